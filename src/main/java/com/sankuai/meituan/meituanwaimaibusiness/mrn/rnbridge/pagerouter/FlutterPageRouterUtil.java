/*
 * Normalizes a route URL and then opens it through MrnPageRouter.openUrlWithData. Web URLs are
 * wrapped into the app's web route, a debug MRN path becomes the plain MRN path, and a Flutter
 * page route becomes the mtf page route.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.pagerouter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.utils.AppLogger;

/**
 * Flutter 页面路由工具类
 */

public final class FlutterPageRouterUtil {

    public static final String LOG_TAG = "FlutterPageRouterUtil";

    public static final String MRN_DEBUG_PATH = "/mrn/debug";

    public static final String FLUTTER_PATH = "/flutter";

    public static final String FLUTTER_PAGE_ROUTE = "flutter?pageRoute";

    public static final String MTF_PAGE_ROUTE = "mtf?mtf_page";

    public static final String HTTP_SCHEME = "http";

    public static final String HTTPS_SCHEME = "https";

    public static final String APP_BASE_URI = "itakeawaybiz://router.example";

    public static final String WEB_PATH_SEGMENT = "web";

    public static final String URL_PARAM = "url";

    static {
        Paladin.record(-8617065419271260007L);
    }

    /**
     * 规整 url 后通过 MRN 的路由实现跳转
     */
    public static void routeUrl(final Activity activity, final String url, final int requestCode, final Object platformBundle) {
        // A null activity or an empty URL makes the call a no-op. Any exception from normalizing
        // or routing is only logged, so callers get no failure signal.
        if (activity != null && !TextUtils.isEmpty(url)) {
            try {
                String finalUrl = normalizeUrl(url);
                MrnPageRouter.openUrlWithData(activity, finalUrl, requestCode, platformBundle);
            } catch (Exception e) {
                AppLogger.logExceptionWithTag(LOG_TAG, e);
            }
        }
    }

    private static String normalizeUrl(String url) {
        String finalUrl = url;
        Uri uri = Uri.parse(url);
        String uriScheme = uri.getScheme();
        // Only http and https URLs are wrapped. The original string, encoded by the Uri builder,
        // becomes the url query parameter under the web segment.
        if (HTTP_SCHEME.equals(uriScheme)
                || HTTPS_SCHEME.equals(uriScheme)) {
            finalUrl = Uri.parse(APP_BASE_URI)
                    .buildUpon()
                    .appendPath(WEB_PATH_SEGMENT)
                    .appendQueryParameter(URL_PARAM, url)
                    .build()
                    .toString();
            // Re-parsing makes the path checks below see the wrapped path /web, so a wrapped web
            // URL never gets the debug or Flutter rewrite.
            uri = Uri.parse(finalUrl);
        }
        String path = uri.getPath();
        if (MRN_DEBUG_PATH.equals(path)) {
            finalUrl = finalUrl.replace(MRN_DEBUG_PATH, "/mrn");
        } else if (FLUTTER_PATH.equals(path)) {
            // Example: path /flutter with query pageRoute=home becomes /mtf?mtf_page=home. If
            // pageRoute is not the first query key, the text is left unchanged.
            finalUrl = finalUrl.replace(FLUTTER_PAGE_ROUTE, MTF_PAGE_ROUTE);
        }
        return finalUrl;
    }
}
