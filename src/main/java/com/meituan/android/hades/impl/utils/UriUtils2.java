/*
 * Strips the query and fragment from a URI string using android.net.Uri's builder.
 */
package com.meituan.android.hades.impl.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * URI 工具类
 */
public final class UriUtils2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5070602446150163060L);
    }


    /**
     * 清除掉URI中的query和fragment
     */
    public static String cleanUrl(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return "";
        }
        // Null or empty input returns an empty string. Otherwise the URI is rebuilt with the query
        // cleared and the fragment set to empty.
        return Uri.parse(uri).buildUpon().clearQuery().fragment("").build().toString();
    }
}
