package com.meituan.android.mrn.util;

import android.net.Uri;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Opens a stream for a network image uri (http/https); other schemes are read elsewhere.
 */
public final class UriStreamUtils {

    private UriStreamUtils() {
    }

    public static boolean canHandle(Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public static URLConnection openConnection(Uri uri) throws IOException {
        return new URL(uri.toString()).openConnection();
    }
}
