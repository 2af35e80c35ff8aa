package com.meituan.ssologin.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.meituan.ssologin.SsoEnvironment;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The SSO login page in WebViewActivity: on a successful sign-in the page calls the JsToNative
 * bridge's loginSuccess, which stores the ticket (TGC) as a cookie of the SSO host and hands the
 * sign-in back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void theTicketCookieOfASignInKeepsItsExpiry() {
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        // As PwdLoginObserver does for a login that the server hands to its web page.
        WebViewActivity.start(caller.get(), "https://example.com/sso/login", 3, "zhangsan", "");
        Intent started = Shadows.shadowOf(caller.get()).getNextStartedActivityForResult().intent;
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, started).setup();
        WebViewActivity activity = controller.get();
        WebView web = (WebView) activity.findViewById(R.id.mWebView);
        WebViewActivity.JsBridge bridge = (WebViewActivity.JsBridge) Shadows.shadowOf(web).getJavascriptInterface("JsToNative");

        // The ticket is valid for a day.
        bridge.loginSuccess("{\"data\":{\"ssoid\":\"s1\",\"account\":\"zhangsan\",\"tgc\":\"T1\","
                + "\"tgcCookieName\":\"sso_tgc\",\"tgcCookieExpireTime\":86400}}");
        assertTrue(activity.isFinishing());
        CookieManager cookies = CookieManager.getInstance();
        String ssoHost = "https://" + SsoEnvironment.getEnvironment().getSsoHost();
        assertEquals("sso_tgc=T1", cookies.getCookie(ssoHost));
        // A cookie without a readable expiry is a session cookie: it ends with the web view's session.
        cookies.removeSessionCookies(null);

        assertEquals("sso_tgc=T1", cookies.getCookie(ssoHost));
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }
}
