/*
 * RxJava map step for a TGC login response. On code 200 it stores the TGC, writes it as a cookie
 * for both the http and https SSO host, flushes the cookie store and logs the cookies. The same
 * response is then returned unchanged. Any Throwable in this step is logged rather than sent
 * downstream. On API 21 and above the two cookie writes report their results through
 * HttpCookieCallback and HttpsCookieCallback, which log through this mapper's manager.
 */
package com.meituan.ssologin;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.entity.response.TgcLoginResponse;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.TgcStore;

import io.reactivex.functions.Function;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TgcRenewMapper implements Function<TgcLoginResponse, TgcLoginResponse> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used for logging here and by the two cookie callbacks.
     */
    public final SsoLoginManager manager;

    public TgcRenewMapper(SsoLoginManager manager) {
        this.manager = manager;
    }

    @Override
    public final TgcLoginResponse apply(TgcLoginResponse loginResponse) throws Exception {
        // 更新Tgc和Cookie
        return setTgcCookies(loginResponse);
    }

    /**
     * 更新本地tgc和Cookie
     */
    private TgcLoginResponse setTgcCookies(TgcLoginResponse response) {
        // When PatchProxy reports support for this method, its dispatched result is returned in
        // place of the response.
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "db5805d806007e112b0df88843d81182", 4611686018427387904L)) {
            return (TgcLoginResponse) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "db5805d806007e112b0df88843d81182");
        }
        try {
            // toString runs before the code check, so a null response goes to the catch and null
            // is returned.
            CommonUtils.logMessage(manager, "renewalSsoid apply response = " + response.toString());
            // Non-200 responses skip all storage and are returned unchanged.
            if (response.getCode() == 200) {
                TgcStore.getInstance().saveTgc(response.getData().getTgc());

                //写入Cookie
                android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
                // Lets the app's WebView instances send and accept cookies.
                cookieManager.setAcceptCookie(true);

                try {
                    long expires = response.getData().getTgcCookieExpireTime();
                    // The expire time is in seconds, so 3600 gives a date one hour from now. The
                    // date follows Expires= in the GMT cookie date format.
                    Date cookieExpires = new Date(System.currentTimeMillis() + expires * 1000);
                    // Locale.US keeps the day and month names in English, and the GMT zone matches
                    // the literal GMT suffix, whatever the device's locale and zone.
                    SimpleDateFormat expiresFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                    expiresFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    String expired = expiresFormat.format(cookieExpires);

                    // From API 21 setCookie runs asynchronously and reports a result through a
                    // callback. Older versions use the two-argument form with no result.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        String url = "http://" + SsoEnvironment.getEnvironment().getSsoHost();
                        // The same name=value pair, with the TGC URL-encoded as UTF-8, is set for
                        // http and https on the SSO host. Only the scheme differs.
                        cookieManager.setCookie(url, response.getData().getTgcCookieName() + "=" + URLEncoder.encode(response.getData().getTgc(), "UTF-8") + ";Expires="
                                + expired, new HttpCookieCallback(this));

                        url = "https://" + SsoEnvironment.getEnvironment().getSsoHost();
                        cookieManager.setCookie(url, response.getData().getTgcCookieName() + "=" + URLEncoder.encode(response.getData().getTgc(), "UTF-8") + ";Expires="
                                + expired, new HttpsCookieCallback(this));
                    } else {
                        String url = "http://" + SsoEnvironment.getEnvironment().getSsoHost();
                        cookieManager.setCookie(url, response.getData().getTgcCookieName() + "=" + URLEncoder.encode(response.getData().getTgc(), "UTF-8") + ";Expires="
                                + expired);

                        url = "https://" + SsoEnvironment.getEnvironment().getSsoHost();
                        cookieManager.setCookie(url, response.getData().getTgcCookieName() + "=" + URLEncoder.encode(response.getData().getTgc(), "UTF-8") + ";Expires="
                                + expired);
                    }
                } catch (UnsupportedEncodingException e) {
                    // Java always supports UTF-8, so this catch only meets the checked exception.
                    // The flush and the logging below still run.
                    CommonUtils.logException(e);
                }

                // flush persists cookies on API 21 and above. CookieSyncManager.getInstance needs
                // an earlier createInstance call, or it throws and the outer catch logs it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    cookieManager.flush();
                } else {
                    CookieSyncManager.getInstance().sync();
                }

                // Runs only for code 200, after the flush.
                manager.writeCookieToLog("renewalSsoid");
            }
        } catch (Throwable throwable) {
            // Catching Throwable keeps any failure, such as a null data, out of the stream, and
            // the response is still returned.
            CommonUtils.logException(throwable);
        }
        return response;
    }
}
