package com.sankuai.meituan.retail.common.errorcode;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.wme.environment.sdk.other.TopAppInitTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The alert a failed retail request shows on the page in front. */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorNotifierTest {

    // Guards an alert left open on a page that closed (later alerts were dropped until restart).
    @Test
    public void anAlertLeftOnAClosedPageDoesNotBlockTheNextPagesAlert() {
        // The start's task that tracks the page in front, where the alert shows.
        new TopAppInitTask().initialize(RuntimeEnvironment.getApplication());
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        NetworkErrorNotifier.showNetworkError("/api/x", "网络错误", NetworkErrorAlertType.ALERT);
        Dialog firstAlert = ShadowDialog.getLatestDialog();
        // The user leaves the page without answering its alert.
        first.pause().stop().destroy();

        Robolectric.buildActivity(Activity.class).setup();
        NetworkErrorNotifier.showNetworkError("/api/x", "网络错误", NetworkErrorAlertType.ALERT);

        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotSame(firstAlert, alert);
        assertTrue(alert.isShowing());
        alert.dismiss();
    }
}
