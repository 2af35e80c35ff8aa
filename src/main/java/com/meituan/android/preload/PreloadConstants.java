package com.meituan.android.preload;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.preload.util.CommonParams;

/**
 * Checks of the web view preload for a page about to be opened.
 */
public final class PreloadConstants {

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
