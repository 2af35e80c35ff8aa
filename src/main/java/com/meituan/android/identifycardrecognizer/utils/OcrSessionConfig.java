/*
 * Keeps per-session strings (customer id, user id, page url, request id, server link, token) in
 * static fields shared across the process. Accessors set and read them, and clearAll resets them
 * together. Helpers read a named cookie through the WebView CookieManager and pick the entry page
 * url. Only when IdCardInitializer.isDebuggable() is true, other helpers read override links from
 * shared storage. The nested AnalyseParams copies a map into an AnalyseUtils params builder so it
 * can be chained.
 */
package com.meituan.android.identifycardrecognizer.utils;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.identifycardrecognizer.IdCardInitializer;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.paybase.common.analyse.AnalyseUtils;
import com.meituan.android.paybase.config.PayBaseConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public final class OcrSessionConfig {
    public static final String customerIdKey = "customerId";
    public static final String bizIdKey = "bizId";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8917337049208787940L);
    }

    public static String getCustomerId() {
        return customerId;
    }

    public static void setCustomerId(String customerId) {
        OcrSessionConfig.customerId = customerId;
    }

    public static String getServerLink() {
        return serverLink;
    }

    public static void setServerLink(String serverLink) {
        OcrSessionConfig.serverLink = serverLink;
    }

    /**
     * Returns the user id, or "0" when none is set.
     */
    public static String getUserId() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // An unset or empty userId comes back as "0", so the unpatched path never returns null or
        // an empty string.
        return (String) (PatchProxy.isSupport(new Object[0], null, redirect, true, "9c4cd3abe2c86198f32c5056b16fb349", 4611686018427387904L) ? PatchProxy.accessDispatch(new Object[0], null, redirect, true, "9c4cd3abe2c86198f32c5056b16fb349") : TextUtils.isEmpty(userId) ? "0" : userId);
    }

    public static void setUserId(String userId) {
        OcrSessionConfig.userId = userId;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        OcrSessionConfig.token = token;
    }


    private static String getPageUrl() {
        return pageUrl;
    }

    public static void setPageUrl(String pageUrl) {
        OcrSessionConfig.pageUrl = pageUrl;
    }

    public static String getRequestId() {
        return requestId;
    }

    public static void setRequestId(String requestId) {
        OcrSessionConfig.requestId = requestId;
    }
    
    public static String getEntryUrl() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Uses the demo link when one is stored and non-empty, otherwise the production resource
        // url. getDemoLink is called twice, so storage is read twice. Outside debuggable builds
        // the result is always the production url.
        return (String) (PatchProxy.isSupport(new Object[0], null, redirect, true, "2ce950aca69ffcfb7dd824dde0e5c07b", 4611686018427387904L) ? PatchProxy.accessDispatch(new Object[0], null, redirect, true, "2ce950aca69ffcfb7dd824dde0e5c07b") : !TextUtils.isEmpty(getDemoLink()) ? getDemoLink() : RecognizerConstants.npayResourceUrl);
    }
    
    /**
     * Looks up the value of the named cookie stored for the given url.
     */
    public static String getCookieValue(String url, String key) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{url, key}, null, redirect, true, "651ed8b29bee36d6098f78eca465d373", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, key}, null, redirect, true, "651ed8b29bee36d6098f78eca465d373");
        } else if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            try {
                // The cookie string has the form "a=1; b=2=3". Each part is trimmed and split at
                // its first "=" only, so a value may itself contain "=". Looking up "b" returns
                // "2=3". Names are matched case-sensitively, the first match wins, and parts
                // without "=" are skipped.
                String cookies = CookieManager.getInstance().getCookie(url);
                String[] perCookies = cookies != null ? cookies.split(";") : null;
                for (int i = 0; perCookies != null && i < perCookies.length; i++) {
                    String[] perCookiesValues = perCookies[i].trim().split("=", 2);
                    if (perCookiesValues != null && perCookiesValues.length >= 2) {
                        if (key.equals(perCookiesValues[0])) {
                            return perCookiesValues[1];
                        }
                    }
                }
                return null;
            } catch (Exception ex) {
                return null;
            }
        } else {
            // An empty url or key returns null without touching CookieManager.
            return null;
        }
    }


    public static void clearAll() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, redirect, true, "97f0f5024e2eb4b1c76a56045ef8daa6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, redirect, true, "97f0f5024e2eb4b1c76a56045ef8daa6");
            return;
        }
        // Resets all six session fields; afterwards getUserId returns "0" until a new id is set.
        userId = null;
        customerId = null;
        pageUrl = null;
        requestId = null;
        serverLink = null;
        token = null;
    }

    private static String getDemoLink() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Returns null outside debuggable builds, which makes getEntryUrl fall back to the
        // production url.
        return (String) (PatchProxy.isSupport(new Object[0], null, redirect, true, "02686ae6f812fe24887e0b071f37ad3b", 4611686018427387904L) ? PatchProxy.accessDispatch(new Object[0], null, redirect, true, "02686ae6f812fe24887e0b071f37ad3b") : IdCardInitializer.isDebuggable() ? StorageUtil.getSharedValue(PayBaseConfig.getInstance().getApplicationContext(), "pay_ocr_demoLink") : null);
    }

    /**
     * Returns the stored server link; only read in debuggable builds.
     */
    public static String getStoredServerLink() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Read from shared storage under its own key, so the result is independent of
        // setServerLink and of the serverLink field.
        return (String) (PatchProxy.isSupport(new Object[0], null, redirect, true, "9acc26620c7dcf26226afd86bd9922c8", 4611686018427387904L) ? PatchProxy.accessDispatch(new Object[0], null, redirect, true, "9acc26620c7dcf26226afd86bd9922c8") : IdCardInitializer.isDebuggable() ? StorageUtil.getSharedValue(PayBaseConfig.getInstance().getApplicationContext(), "pay_ocr_serverLink") : null);
    }

    private static String getTestUrl() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Returns the stable test page constant unless a patch overrides it.
        return (String) (PatchProxy.isSupport(new Object[0], null, redirect, true, "4bb5bb80bc9eb9dc7efc7abc9db096c0", 4611686018427387904L) ? PatchProxy.accessDispatch(new Object[0], null, redirect, true, "4bb5bb80bc9eb9dc7efc7abc9db096c0") : RecognizerConstants.stableTestPageUrl);
    }

    /**
     * Public and static, so other code can write these fields directly, bypassing the setters;
     * clearAll still resets them.
     */
    public static String customerId;
    public static String userId;
    public static String pageUrl;
    public static String requestId;
    public static String serverLink;
    public static String token;

    public static final class AnalyseParams extends AnalyseUtils.ParamsBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public AnalyseParams() {
        }

        /**
         * A null map adds nothing. Otherwise each entry is passed to the inherited add in the
         * map's iteration order. Returning this lets calls be chained.
         */
        public final AnalyseParams addParams(Map<String, Object> params) {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{params}, this, redirect, false, "289b660e4ebf07cf5c8d9df33fcda3fa", 4611686018427387904L)) {
                return (OcrSessionConfig.AnalyseParams) PatchProxy.accessDispatch(new Object[]{params}, this, redirect, false, "289b660e4ebf07cf5c8d9df33fcda3fa");
            } else {
                if (params != null) {
                    Iterator<Entry<String, Object>> iterator = params.entrySet().iterator();

                    while (iterator.hasNext()) {
                        Entry<String, Object> stringObjectEntry = iterator.next();
                        Entry<String, Object> indexEntry = stringObjectEntry;
                        add(indexEntry.getKey(), indexEntry.getValue());
                    }
                }
                return this;
            }
        }
    }

}
