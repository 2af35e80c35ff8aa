package com.sankuai.ehcore;

import android.app.Activity;
import android.view.View;

import com.sankuai.meituan.android.knb.KNBWebCompat;

/**
 * Hooks of the enhanced-H5 core into a KNB page: the skeleton screen around the web view while the page
 * loads. No skeleton config is delivered in this build, so the web view is shown as it is.
 */
public final class EhCoreHelper {

    private EhCoreHelper() {
    }

    public static View wrapWebView(Activity activity, View webView, KNBWebCompat webCompat, String url) {
        return webView;
    }

    public static void onPageStarted(Activity activity, KNBWebCompat webCompat) {
    }

    public static void onPageFinished(Activity activity) {
    }
}
