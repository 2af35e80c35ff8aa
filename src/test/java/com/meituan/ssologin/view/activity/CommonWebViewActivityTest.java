package com.meituan.ssologin.view.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * CommonWebViewActivity, the SSO screens' page for links and verification steps: a page whose
 * certificate fails validation is not loaded, even when the user taps "继续" on its warning.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {
    private static final String URL = "https://example.com/ssofe/activate-account?accountName=zhangsan";

    @Test
    public void continuingPastACertificateWarningDoesNotLoadThePage() {
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        // As JTLoginActivity does to open a disabled account's activation page.
        CommonWebViewActivity.startWebview(caller.get(), URL);
        Intent started = Shadows.shadowOf(caller.get()).getNextStartedActivity();
        ActivityController<CommonWebViewActivity> controller =
                Robolectric.buildActivity(CommonWebViewActivity.class, started).setup();
        WebView web = (WebView) controller.get().findViewById(R.id.mWebView);
        final StringBuilder answer = new StringBuilder();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answer.append("proceed");
            }

            @Override
            public void cancel() {
                answer.append("cancel");
            }
        };

        Shadows.shadowOf(web).getWebViewClient().onReceivedSslError(web, handler,
                new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, URL));
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("cancel", answer.toString());
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }
}
