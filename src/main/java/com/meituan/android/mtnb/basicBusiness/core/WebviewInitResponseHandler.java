/*
 * Turns the data of a webview-init result into browser cookies. onHanderResult converts
 * result.data into a WebViewCookie through the inherited getDataInstance. It then asks five
 * helpers for the cityid, uuid, network, token and latlng cookies, in that order, and passes each
 * one to CookieUtils.setCookie. Each helper returns null for a null holder, or when its source
 * field is empty or, for cityid, still -1. Otherwise it builds an HttpCookie with its own
 * lifetime. WebViewCookie's ci starts at the InvalidCi sentinel, so an absent city can be told
 * apart from a real id.
 */
package com.meituan.android.mtnb.basicBusiness.core;

import android.text.TextUtils;

import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractResponseHandler;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.mtnb.util.CookieUtils;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.HttpCookie;

public class WebviewInitResponseHandler extends JsAbstractResponseHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("1805e8cd4138bfcf04476a1e6ad5d39c");
    }

    /**
     * Holder for the init data. Its string fields stay null unless set, while ci starts at -1.
     */
    public static class WebViewCookie {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Sentinel meaning "no city". Being static, it is one class-wide value rather than
         * per-instance data.
         */
        public static transient int InvalidCi = -1;
        /**
         * City id. getCiCookie compares it with InvalidCi, so -1 means no cityid cookie is built.
         */
        public long ci;
        public String lat;
        public String lon;
        public String network;
        public String time;
        public String token;
        public String uuid;

        public WebViewCookie() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ed36d2b1a54ac060dd93307d0cb7e305", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ed36d2b1a54ac060dd93307d0cb7e305");
                return;
            }
            // Runs only when no patch is supported. This line is what makes an unset ci read as -1
            // instead of 0. A 0 would pass the check in getCiCookie and produce a cityid of "0".
            this.ci = (long) InvalidCi;
        }

        public String getUuid() {
            return this.uuid;
        }

        public void setUuid(String str) {
            this.uuid = str;
        }

        public String getLon() {
            return this.lon;
        }

        public void setLon(String str) {
            this.lon = str;
        }

        public String getLat() {
            return this.lat;
        }

        public void setLat(String str) {
            this.lat = str;
        }

        public String getTime() {
            return this.time;
        }

        public void setTime(String str) {
            this.time = str;
        }

        public String getNetwork() {
            return this.network;
        }

        public void setNetwork(String str) {
            this.network = str;
        }

        public long getCi() {
            return this.ci;
        }

        public void setCi(long j) {
            // The long is boxed into the argument array only for the patch check.
            Object[] objArr = {new Long(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c890764b1d6335f6a354e9fbfd889cb4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c890764b1d6335f6a354e9fbfd889cb4");
                return;
            }
            this.ci = j;
        }

        public String getToken() {
            return this.token;
        }

        public void setToken(String str) {
            this.token = str;
        }
    }

    public WebviewInitResponseHandler(JsBridge jsBridge) {
        super(jsBridge);
        Object[] objArr = {jsBridge};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8e586d6f2d1031097156a682ad5ebe4b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8e586d6f2d1031097156a682ad5ebe4b");
        }
    }

    @Override
    public void onHanderResult(JsCommandResult result) {
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de636053eeced6a722cd192a1f947a26", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de636053eeced6a722cd192a1f947a26");
        } else if (result != null) {
            // If the conversion gives null, no cookies are set at all.
            WebViewCookie webViewCookie = getDataInstance(result.data, WebViewCookie.class);
            if (webViewCookie != null) {
                // Each helper returns null when its source field is empty, and that value is
                // passed along here as it is.
                CookieUtils.setCookie(getCiCookie(webViewCookie));
                CookieUtils.setCookie(getUUIDCookie(webViewCookie));
                CookieUtils.setCookie(getNetworkCookie(webViewCookie));
                CookieUtils.setCookie(getTokenCookie(webViewCookie));
                CookieUtils.setCookie(getLocationCookie(webViewCookie));
            }
        }
    }

    private HttpCookie getTokenCookie(WebViewCookie webViewCookie) {
        Object[] objArr = {webViewCookie};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4907d31899ac02ca073a16a98a5455a5", 4611686018427387904L)) {
            return (HttpCookie) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4907d31899ac02ca073a16a98a5455a5");
        } else if (webViewCookie == null) {
            return null;
        } else {
            // TextUtils.isEmpty treats both null and "" as empty, so either one skips the token
            // cookie.
            if (TextUtils.isEmpty(webViewCookie.getToken())) {
                return null;
            }
            // No max age is set, so this cookie keeps HttpCookie's default of -1 (unspecified),
            // unlike the other four.
            return new HttpCookie("token", webViewCookie.getToken());
        }
    }

    /**
     * Uses the same empty check as token, but gives the cookie a long lifetime.
     */
    private HttpCookie getUUIDCookie(WebViewCookie webViewCookie) {
        Object[] objArr = {webViewCookie};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ac1eb452aa8ae0b15be0f1158ba0663b", 4611686018427387904L)) {
            return (HttpCookie) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ac1eb452aa8ae0b15be0f1158ba0663b");
        } else if (webViewCookie == null) {
            return null;
        } else {
            if (TextUtils.isEmpty(webViewCookie.getUuid())) {
                return null;
            }
            HttpCookie httpCookie = new HttpCookie("uuid", webViewCookie.getUuid());
            // 314496000 seconds is 3640 days (314496000 / 86400).
            httpCookie.setMaxAge(314496000L);
            return httpCookie;
        }
    }

    private HttpCookie getCiCookie(WebViewCookie webViewCookie) {
        Object[] objArr = {webViewCookie};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "313af0fbc2c7e6137e3e507bc9cada55", 4611686018427387904L)) {
            return (HttpCookie) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "313af0fbc2c7e6137e3e507bc9cada55");
        } else if (webViewCookie == null) {
            return null;
        } else {
            // Compares against the sentinel rather than zero, so a ci of 0 still produces a
            // cookie.
            if (webViewCookie.getCi() == ((long) WebViewCookie.InvalidCi)) {
                return null;
            }
            // Concatenating with "" turns the long into text; for example, ci 10 gives cityid=10.
            HttpCookie httpCookie = new HttpCookie("cityid", webViewCookie.getCi() + "");
            // Same 3640-day lifetime as the uuid cookie.
            httpCookie.setMaxAge(314496000L);
            return httpCookie;
        }
    }

    private HttpCookie getLocationCookie(WebViewCookie webViewCookie) {
        Object[] objArr = {webViewCookie};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "14a71a0faf4a85850da7e51c164aa715", 4611686018427387904L)) {
            return (HttpCookie) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "14a71a0faf4a85850da7e51c164aa715");
        } else if (webViewCookie == null) {
            return null;
        } else {
            // Only lat is checked; lon and time are joined exactly as they are.
            if (TextUtils.isEmpty(webViewCookie.getLat())) {
                return null;
            }
            // The value is lat, lon and time joined by commas. For example, lat "39.9", lon
            // "116.4" and time "5" give "39.9,116.4,5".
            HttpCookie httpCookie = new HttpCookie("latlng", webViewCookie.getLat() + "," + webViewCookie.getLon() + "," + webViewCookie.getTime());
            // 3600 seconds is one hour, the shortest lifetime set here.
            httpCookie.setMaxAge(3600);
            return httpCookie;
        }
    }

    private HttpCookie getNetworkCookie(WebViewCookie webViewCookie) {
        Object[] objArr = {webViewCookie};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1e3cee327a0668fcef65cf71cc691e6e", 4611686018427387904L)) {
            return (HttpCookie) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1e3cee327a0668fcef65cf71cc691e6e");
        } else if (webViewCookie == null) {
            return null;
        } else {
            if (TextUtils.isEmpty(webViewCookie.getNetwork())) {
                return null;
            }
            HttpCookie httpCookie = new HttpCookie("network", webViewCookie.getNetwork());
            // 86400 seconds is one day.
            httpCookie.setMaxAge(86400);
            return httpCookie;
        }
    }
}
