package com.sankuai.meituan.retail.mrn.plugin.mrn.util;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.net.URLConnection;

/**
 * Mime type lookups for FileUtils2: by the whole path, or by a file name or extension.
 */
public final class MimeTypeResolver {

    private MimeTypeResolver() {
    }

    /** The type guessed from the path's name, or null. */
    public static String fromPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return URLConnection.guessContentTypeFromName(path);
    }

    /** The type of a file name or an extension such as ".png", or null. */
    public static String fromName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
