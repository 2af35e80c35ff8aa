// Stand-in for the web container's offline MIME helper (outside code, not the original); written from its caller.
package com.dianping.titans.offline.util;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public final class MimeUtil {

    private MimeUtil() {
    }

    /**
     * MIME type for an offline resource: "text/html" when the headers say html, else the type
     * of the url's file extension, or null when the extension is unknown.
     */
    public static String getDefaultMime(String url, boolean isHtml) {
        if (isHtml) {
            return "text/html";
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (TextUtils.isEmpty(extension)) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }
}
