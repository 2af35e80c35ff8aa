package com.meituan.android.knb.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
 * named by the route's url parameter into its web view, with the KNB user agent; back walks the
 * page's own history first.
 */
@RunWith(RobolectricTestRunner.class)
public class StandardKnbActivityTest {

    private static final String PAGE = "https://example.com/shop/notice?poi=7";

    private static ActivityController<StandardKnbActivity> openKnbRoute() {
        Application app = RuntimeEnvironment.getApplication();
        com.sankuai.waimai.router.b.a(new a(app));
        b request = new b(app, "itakeawaybiz://www.meituan.com/knb?url=" + Uri.encode(PAGE));
        request.b(Intent.FLAG_ACTIVITY_NEW_TASK);
        com.sankuai.waimai.router.b.a(request);
        Intent started = shadowOf(app).getNextStartedActivity();

        ActivityController<StandardKnbActivity> controller =
                Robolectric.buildActivity(StandardKnbActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static WebView webViewOf(StandardKnbActivity activity) {
        return (WebView) activity.mKnbWebViewProvider.webView.getChildAt(0);
    }

    @Test
    public void theKnbRouteLoadsItsUrlInTheWebContainer() {
        ActivityController<StandardKnbActivity> controller = openKnbRoute();
        StandardKnbActivity activity = controller.get();

        assertFalse(activity.isFinishing());
        assertEquals(PAGE, shadowOf(webViewOf(activity)).getLastLoadedUrl());
        controller.pause().stop().destroy();
    }

    @Test
    public void theWebContainerSendsTheKnbUserAgent() {
        ActivityController<StandardKnbActivity> controller = openKnbRoute();
        WebView web = webViewOf(controller.get());

        String userAgent = web.getSettings().getUserAgentString();
        assertTrue(userAgent, userAgent.contains(" KNB/"));
        assertFalse(web.getSettings().getDefaultTextEncodingName().contains("KNB/"));
        controller.pause().stop().destroy();
    }

    @Test
    public void backAfterFollowingALinkReturnsToTheFirstPage() {
        ActivityController<StandardKnbActivity> controller = openKnbRoute();
        StandardKnbActivity activity = controller.get();
        WebView web = webViewOf(activity);
        // The user follows a link on the page: two entries in the web view's history.
        shadowOf(web).pushEntryToHistory(PAGE);
        shadowOf(web).pushEntryToHistory("https://example.com/shop/notice/detail?id=3");

        activity.onBackPressed();

        assertEquals(PAGE, web.getUrl());
        assertFalse(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
