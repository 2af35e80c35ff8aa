/*
 * Writes a login ticket into the WebView CookieManager as a cookie for the SSO host, once under
 * http and once under https, then persists the cookie store. saveTgcCookie and saveLoginCookie
 * only unpack expiry, name and value from their response data and hand them to setLoginCookie,
 * which does all the work. A single shared instance is created lazily by getInstance.
 */
package com.meituan.ssologin.utils.business;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.SsoEnvironment;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.entity.response.TgcLoginResponse;
import com.meituan.ssologin.utils.CommonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CookieHelper {

    /**
     * Volatile, so the double-checked locking in getInstance cannot hand another thread a
     * reference before the constructed object is visible to it.
     */
    public volatile static CookieHelper instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1694739585341299067L);
    }

    public static CookieHelper getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "581c9de1347cc2b61cbb58d3f0a82223", 4611686018427387904L)) {
            return (CookieHelper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "581c9de1347cc2b61cbb58d3f0a82223");
        }
        // The unlocked check keeps later calls lock-free. The second check inside the lock stops
        // two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (CookieHelper.class) {
                if (instance == null) {
                    instance = new CookieHelper();
                }
            }
        }
        return instance;
    }

    public void saveTgcCookie(TgcLoginResponse.Data data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "39a8344070e9224291f3baec63921eba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "39a8344070e9224291f3baec63921eba");
        } else {
            // data must be non-null, because its getters are called on it directly.
            setLoginCookie(data.getTgcCookieExpireTime(), data.getTgcCookieName(), data.getTgc());
        }
    }

    public final void saveLoginCookie(LoginResponse.Data data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "a26cc781b29fb4b5eeca2e491f0b7ab3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "a26cc781b29fb4b5eeca2e491f0b7ab3");
        } else {
            setLoginCookie(data.getTgcCookieExpireTime(), data.getTgcCookieName(), data.getTgc());
        }
    }

    /**
     * expireSeconds is relative to now: 3600 puts the expiry 3,600,000 ms ahead. The Expires
     * attribute carries the date in the GMT cookie date format.
     */
    public final void setLoginCookie(long expireSeconds, String cookieName, String tgc) {
        if (PatchProxy.isSupport(new Object[]{new Long(expireSeconds), cookieName, tgc}, this, changeQuickRedirect, false, "8b0de28a9101d629e4c36ef46c74b33f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(expireSeconds), cookieName, tgc}, this, changeQuickRedirect, false, "8b0de28a9101d629e4c36ef46c74b33f");
            return;
        }
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            SimpleDateFormat expiresFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            expiresFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            // expireSeconds is a long, so the product is computed in long arithmetic and cannot
            // overflow int. Zero or negative values give a date at or before now, which under
            // cookie rules expires the cookie instead of keeping it.
            String expires = expiresFormat.format(new Date(System.currentTimeMillis() + 1000 * expireSeconds));
            // The callback overload of setCookie and flush are only used from LOLLIPOP on, so both
            // steps branch on the same API-level check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The value is URL-encoded as UTF-8 so that characters such as ';' or '=' in tgc
                // cannot split the cookie string. A null tgc makes URLEncoder.encode throw
                // NullPointerException, which the catch below does not handle.
                cookieManager.setCookie("http://" + SsoEnvironment.getEnvironment().getSsoHost(), cookieName + "=" + URLEncoder.encode(tgc, "UTF-8") + ";Expires=" + expires + ";Secure", new ValueCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    private void logSetCookieResult(Boolean result) {
                        CommonUtils.logMessage("CookieHelper", "renewalSsoid http setCookie  = " + result);
                    }

                    // Receives setCookie's Boolean outcome asynchronously and only logs it;
                    // nothing waits for it before the flush below.
                    @Override
                    public final void onReceiveValue(Object value) {
                        CommonUtils.logMessage("CookieHelper", "renewalSsoid http setCookie  = " + (Boolean) value);
                    }
                });
                cookieManager.setCookie("https://" + SsoEnvironment.getEnvironment().getSsoHost(), cookieName + "=" + URLEncoder.encode(tgc, "UTF-8") + ";Expires=" + expires + ";Secure", new ValueCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    private void logSetCookieResult(Boolean result) {
                        CommonUtils.logMessage("CookieHelper", "renewalSsoid https setCookie  = " + result);
                    }

                    @Override
                    public final void onReceiveValue(Object value) {
                        CommonUtils.logMessage("CookieHelper", "renewalSsoid https setCookie  = " + (Boolean) value);
                    }
                });
            } else {
                cookieManager.setCookie("http://" + SsoEnvironment.getEnvironment().getSsoHost(), cookieName + "=" + URLEncoder.encode(tgc, "UTF-8") + ";Expires=" + expires + ";Secure");
                cookieManager.setCookie("https://" + SsoEnvironment.getEnvironment().getSsoHost(), cookieName + "=" + URLEncoder.encode(tgc, "UTF-8") + ";Expires=" + expires + ";Secure");
            }
            // Pushes the in-memory cookie store to persistent storage so the ticket outlasts the
            // process; older API levels use CookieSyncManager.sync instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        } catch (UnsupportedEncodingException e) {
            CommonUtils.logException(e);
        }
    }
}
