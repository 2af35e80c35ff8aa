package com.sankuai.xm.base.util;

import android.webkit.MimeTypeMap;

/**
 * The MIME type of a file, from the extension of its path.
 */
public class FileMimeType {

    public static final String DEFAULT_MIME_TYPE = "*/*";

    /**
     * The MIME type of the path's extension; {@link #DEFAULT_MIME_TYPE} for none or an unknown one.
     */
    public static String getMIMEType(String path) {
        if (path == null) {
            return DEFAULT_MIME_TYPE;
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot == path.length() - 1 || path.indexOf('/', dot) >= 0) {
            return DEFAULT_MIME_TYPE;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase());
        return type == null ? DEFAULT_MIME_TYPE : type;
    }
}
