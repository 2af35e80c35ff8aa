/*
 * Checks WebView requests for privacy-sensitive data in their URLs and logs matches.
 * interceptWebRequest drops static-resource URLs. When the network_privacy_monitor_switch
 * preference is on, it moves the check to a background thread, which tests the request URL first
 * and the Referer header only if the URL produced no report. Both report methods reject empty
 * input and then share recordNetworkRequest, which gets flags from the Privacy net filter and logs
 * through PrivacyEncryptConfig when those flags have a description. A true result means something
 * was logged.
 */
package com.sankuai.meituan.shell.aspect;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.PrivacyEncryptConfig;

public final class WebPrivacyMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5885088525775652659L);
    }

    public static boolean reportUrlIfNotEmpty(String rawUrl, String clazzName) {
        if (PatchProxy.isSupport(new Object[]{rawUrl, clazzName}, null, changeQuickRedirect, true, "6e41c4ee58454cde0d9aa42f8a2c0003", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{rawUrl, clazzName}, null, changeQuickRedirect, true, "6e41c4ee58454cde0d9aa42f8a2c0003")).booleanValue();
        } else if (TextUtils.isEmpty(rawUrl)) {
            return false;
        } else {
            // Null or empty rawUrl returns false without consulting the filter; otherwise the
            // result comes from recordNetworkRequest.
            return recordNetworkRequest(rawUrl, clazzName);
        }
    }

    public static boolean reportReferrerIfNotEmpty(String referrerUrl, String rawUrl, String clazzName) {
        if (PatchProxy.isSupport(new Object[]{referrerUrl, rawUrl, clazzName}, null, changeQuickRedirect, true, "5ca14d5fe0082af8b48eb41ab5623ca2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{referrerUrl, rawUrl, clazzName}, null, changeQuickRedirect, true, "5ca14d5fe0082af8b48eb41ab5623ca2")).booleanValue();
        } else if (TextUtils.isEmpty(rawUrl) || TextUtils.isEmpty(referrerUrl)) {
            return false;
        } else {
            return recordNetworkRequest(referrerUrl, clazzName);
        }
    }

    private static boolean recordNetworkRequest(String url, String clazzName) {
        if (PatchProxy.isSupport(new Object[]{url, clazzName}, null, changeQuickRedirect, true, "aebc9c2f2b0fd5fb864a8fe1319eb2ba", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{url, clazzName}, null, changeQuickRedirect, true, "aebc9c2f2b0fd5fb864a8fe1319eb2ba")).booleanValue();
        }
        long urlPrivacyFlags = Privacy.createNetFilter().setUrl(url).getResult();
        String privacyDesc = PrivacyEncryptConfig.describePrivacyFlags(urlPrivacyFlags);
        // An empty description of the flags is treated as nothing sensitive found, so nothing is
        // logged and false comes back.
        if (TextUtils.isEmpty(privacyDesc)) {
            return false;
        }
        PrivacyEncryptConfig.logUrlFilter(urlPrivacyFlags, url, privacyDesc, clazzName);
        return true;
    }

    // Static resources are skipped; other requests (or their referrer) are checked in the background.
    public static void interceptWebRequest(WebViewClient self, WebView webView, final WebResourceRequest request) {
        if (PatchProxy.isSupport(new Object[]{self, webView, request}, null, changeQuickRedirect, true, "304728ed0556c16efc24519a805b1266", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{self, webView, request}, null, changeQuickRedirect, true, "304728ed0556c16efc24519a805b1266");
        } else if (request != null) {
            final String requestUrl = request.getUrl().toString();
            // The suffix check is exact and case-sensitive, so "a.js" is skipped while "a.JS" or
            // "a.js?v=1" is still checked.
            if (!requestUrl.endsWith(".js") && !requestUrl.endsWith(".png") && !requestUrl.endsWith(".webp") && !requestUrl.endsWith(".jpg") && !requestUrl.endsWith(".css")) {
                // The switch defaults to false, so with no stored value no check is scheduled.
                if (SpManager.clearObservers().getBoolean("network_privacy_monitor_switch", false)) {
                    ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            try {
                                // The Referer is checked only when the URL itself was not
                                // reported, for example an empty URL or one whose flags have no
                                // description; a reported URL never has its Referer checked.
                                if (!WebPrivacyMonitor.reportUrlIfNotEmpty(request.getUrl().toString(), "web") && request.getRequestHeaders().containsKey("Referer")) {
                                    WebPrivacyMonitor.reportReferrerIfNotEmpty(request.getRequestHeaders().get("Referer"), requestUrl, "web");
                                }
                            } catch (Exception e) {
                                // Any Exception from the filter or from header access is logged
                                // here so it does not escape the background task.
                                AppLogger.logThrowableWithTag(e);
                            }
                        }
                    });
                }
            }
        }
    }
}
