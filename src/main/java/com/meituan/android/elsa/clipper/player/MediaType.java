package com.meituan.android.elsa.clipper.player;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * Kind of a media file; getDisc is the lowercase name handed to the JS side. parse decides by the
 * file extension's MIME type: image/gif is GIF, other image/* IMAGE, video/* VIDEO, audio/* AUDIO,
 * anything else (or no extension) UNKNOWN.
 */
public enum MediaType {
    UNKNOWN("unknown"),
    IMAGE("image"),
    VIDEO("video"),
    GIF("gif"),
    AUDIO("audio");

    private final String disc;

    MediaType(String disc) {
        this.disc = disc;
    }

    public String getDisc() {
        return disc;
    }

    public static MediaType parse(String path) {
        if (TextUtils.isEmpty(path)) {
            return UNKNOWN;
        }
        String name = path;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1 || name.indexOf('/', dot) >= 0) {
            return UNKNOWN;
        }
        String extension = name.substring(dot + 1).toLowerCase(Locale.US);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            return UNKNOWN;
        }
        if ("image/gif".equals(mimeType)) {
            return GIF;
        }
        if (mimeType.startsWith("image/")) {
            return IMAGE;
        }
        if (mimeType.startsWith("video/")) {
            return VIDEO;
        }
        if (mimeType.startsWith("audio/")) {
            return AUDIO;
        }
        return UNKNOWN;
    }
}
