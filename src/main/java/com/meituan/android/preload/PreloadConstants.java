package com.meituan.android.preload;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.preload.util.CommonParams;
import com.sankuai.meituan.android.knb.KNBWebCompactFactory;

/**
 * Checks of the web view preload for a page about to be opened.
 */
public final class PreloadConstants {

    /**
     * The page the old preload framework keeps warm in its pool. Empty until the host names one,
     * and PreloadManager.init builds no pool while it is not a valid url.
     */
    public static String PRELOAD_URL = "";

    /**
     * The KNB host type of preload containers.
     */
    public static final int DEFAULT_PARAM = KNBWebCompactFactory.TYPE_FRAGMENT;

    /**
     * The arguments of preload containers: none of their own, the page that takes one supplies
     * them.
     */
    public static final Bundle FALLBACK_PARAM = null;

    /**
     * The host's callback, handed to every container built after it is set.
     */
    public static ITitansXWebView.LoadCallback loadCallback;

    private PreloadConstants() {
    }

    /**
     * Whether the page at url can be shown in a preloaded web view of bizName: it must be an
     * http(s) Enlight page, that is carry the el_page parameter naming the business page.
     */
    public static boolean isSupportPreload(Context context, String bizName, String url) {
        if (TextUtils.isEmpty(bizName) || TextUtils.isEmpty(url)) {
            return false;
        }
        return CommonParams.isPrefetchable(Uri.parse(url)) && !TextUtils.isEmpty(CommonParams.getQueryParameter(url, "el_page"));
    }
}
