package com.sankuai.ehcore.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * String helpers of the EH core: url normalising and page names for reports.
 */
public final class EHStringUtil {

    private EHStringUtil() {
    }

    /** URL-decoded text of one "|"-separated skeleton text segment. */
    public static String decodeSegment(String segment) {
        return segment == null ? "" : Uri.decode(segment);
    }

    /** The url trimmed and URL-decoded, "" for null. */
    public static String normalize(String url) {
        return url == null ? "" : Uri.decode(url.trim());
    }

    /** Last path segment of the url, or null when it has none. */
    public static String extractPageName(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return Uri.parse(url).getLastPathSegment();
        } catch (Exception e) {
            return null;
        }
    }

    /** Page name without its file extension (e.g. "index.html" -> "index"). */
    public static String formatPageName(String name) {
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
