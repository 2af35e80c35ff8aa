package com.meituan.banma.errand.quicklibrary.recivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.meituan.banma.errand.quickpublish.activity.QuickPublishSettingsActivityV2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.environment.sdk.other.TopAppInitTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * Opening the errand quick-publish settings by its action: the app's start registers the handler
 * for "paotuib:open_quick_order_setting_view", and a local broadcast of it opens the settings
 * screen over the page in front, with the account settings group hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenQuickOrderSettingHandlerTest {

    @Test
    public void theOpenSettingActionOpensTheSettingsScreenOverThePageInFront() {
        Application app = RuntimeEnvironment.getApplication();
        // The start's task that tracks the page in front, which the handler opens the screen over.
        new TopAppInitTask().initialize(app);
        ActivityController<Activity> front = Robolectric.buildActivity(Activity.class).setup();

        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("paotuib:open_quick_order_setting_view"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Intent started = Shadows.shadowOf(front.get()).getNextStartedActivity();
        assertEquals(QuickPublishSettingsActivityV2.class.getName(), started.getComponent().getClassName());
        ActivityController<QuickPublishSettingsActivityV2> settings =
                Robolectric.buildActivity(QuickPublishSettingsActivityV2.class, started).setup();
        QuickPublishSettingsActivityV2 screen = settings.get();
        assertFalse(screen.isFinishing());
        assertEquals(View.GONE, screen.findViewById(R.id.meituan_setting_view).getVisibility());
        settings.pause().stop().destroy();
        front.pause().stop().destroy();
    }
}
