package com.meituan.android.knb.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.sankuai.waimai.router.common.a;
import com.sankuai.waimai.router.common.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The KNB web container: the app's "/knb" route opens StandardKnbActivity, which loads the page
 * named by the route's url parameter into its web view.
 */
@RunWith(RobolectricTestRunner.class)
public class StandardKnbActivityTest {

    private static final String PAGE = "https://example.com/shop/notice?poi=7";

    @Test
    public void theKnbRouteLoadsItsUrlInTheWebContainer() {
        Application app = RuntimeEnvironment.getApplication();
        com.sankuai.waimai.router.b.a(new a(app));
        b request = new b(app, "itakeawaybiz://www.meituan.com/knb?url=" + Uri.encode(PAGE));
        request.b(Intent.FLAG_ACTIVITY_NEW_TASK);
        com.sankuai.waimai.router.b.a(request);
        Intent started = shadowOf(app).getNextStartedActivity();

        ActivityController<StandardKnbActivity> controller =
                Robolectric.buildActivity(StandardKnbActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        StandardKnbActivity activity = controller.get();

        assertFalse(activity.isFinishing());
        WebView web = (WebView) activity.mKnbWebViewProvider.webView.getChildAt(0);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        controller.pause().stop().destroy();
    }
}
