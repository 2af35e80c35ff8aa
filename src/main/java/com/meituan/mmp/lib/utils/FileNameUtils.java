package com.meituan.mmp.lib.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * File name helpers.
 */
public final class FileNameUtils {

    private FileNameUtils() {
    }

    /**
     * The suffix of the last path segment of a URL or path, dot included, e.g. ".zip" for
     * "https://host/a/b.zip?x=1"; empty when the name has none.
     */
    public static String getFileSuffix(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : "";
    }
}
