package com.meituan.android.base.util;

import android.text.TextUtils;

/**
 * Tidies an image URL before size directives are appended to it: surrounding blanks are dropped
 * and runs of '/' after the scheme's "//" become one.
 */
public final class UrlNormalizer {

    private UrlNormalizer() {
    }

    public static String normalize(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String trimmed = url.trim();
        int scheme = trimmed.indexOf("://");
        int start = scheme >= 0 ? scheme + 3 : 0;
        StringBuilder sb = new StringBuilder(trimmed.length());
        sb.append(trimmed, 0, start);
        char previous = 0;
        for (int i = start; i < trimmed.length(); i++) {
            char c = trimmed.charAt(i);
            if (c == '?' || c == '#') {
                sb.append(trimmed, i, trimmed.length());
                break;
            }
            if (c != '/' || previous != '/') {
                sb.append(c);
            }
            previous = c;
        }
        return sb.toString();
    }
}
