package com.sankuai.xm.imui.common.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.CookieManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /** A link that asks for the platform's sign-in gets the user's cookies on the platform's host only. */
    @Test
    public void authCookiesAreWrittenForThePlatformHostOnly() {
        open("https://mp.platform.example/page?x=1&__SAit=1");
        String cookie = CookieManager.getInstance().getCookie("mp.platform.example:443");
        assertTrue(cookie, cookie != null && cookie.contains("uid="));

        open("https://pages.other.example/a?x=1&__SAit=1");
        assertNull(CookieManager.getInstance().getCookie("pages.other.example:443"));
    }

    private static void open(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.sankuai.xm.ui.activity.WebViewActivity.class);
        intent.putExtra(WebViewActivity.KEY_LINK, link);
        Robolectric.buildActivity(com.sankuai.xm.ui.activity.WebViewActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
    }
}
