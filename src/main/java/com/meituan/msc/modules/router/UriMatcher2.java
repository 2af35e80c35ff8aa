package com.meituan.msc.modules.router;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Tells whether an incoming URI points at the same target as a configured one: scheme and host
 * compared ignoring case, path compared exactly. Query and fragment are not compared.
 */
public final class UriMatcher2 {

    private UriMatcher2() {
    }

    public static boolean matches(Uri uri, Uri target) {
        if (uri == null || target == null) {
            return false;
        }
        return equalsIgnoreCase(uri.getScheme(), target.getScheme())
                && equalsIgnoreCase(uri.getHost(), target.getHost())
                && TextUtils.equals(uri.getPath(), target.getPath());
    }

    private static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
