package com.meituan.android.yoda.util;

import android.net.Uri;

/** Helpers for the addresses of the verification web pages. */
public final class ViewTreeUtil {

    /** The env value of the production verification service. */
    private static final String ENV_PRODUCTION = "prod";

    private ViewTreeUtil() {
    }

    /** A colour as six hex digits (RRGGBB) for a query value. */
    public static String formatColor(int color) {
        return String.format("%06X", color & 0xFFFFFF);
    }

    /** Encodes what an address may not hold, keeping its separators. */
    public static String encodeUrl(String url) {
        return Uri.encode(url, ":/?&=#%");
    }

    public static String getEnvName() {
        return ENV_PRODUCTION;
    }
}
