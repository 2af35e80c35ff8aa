package com.sankuai.wme.data.horn.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.sankuai.meituan.meituanwaimaibusiness.mrn.HornGuideCallback;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GuideDialogManagerTest {

    @Test
    public void theFirstConfiguredSelfStartGuideIsShown() throws Exception {
        // Two guides without a condition of their own, so either may show.
        new HornGuideCallback().onChanged(true, "{\"selftStartGuide\":["
                + "{\"id\":900,\"title\":\"First\"},{\"id\":901,\"title\":\"Second\"}]}");
        Activity activity = Robolectric.setupActivity(Activity.class);

        GuideDialogManager.getInstance().showSelfStartGuide(activity);
        // The guide is picked a second later on a background thread and shown on the main one.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        assertEquals("First", ((WmAlertDialog) ShadowDialog.getLatestDialog()).titleView.getText().toString());
    }
}
