package com.dianping.imagemanager.utils;

import android.text.TextUtils;

/**
 * An image address with its kind read from the scheme: a local file (file:// or a bare path), a
 * content:// URI, an asset, or a network URL.
 */
public class ImageUri {

    public enum Type {
        FILE,
        CONTENT,
        ASSET,
        HTTP,
        UNKNOWN
    }

    private static final String FILE_PREFIX = "file://";
    private static final String CONTENT_PREFIX = "content://";
    private static final String ASSET_PREFIX = "asset://";

    private final String originUri;
    private final Type type;

    public ImageUri(String uri) {
        this.originUri = uri;
        if (TextUtils.isEmpty(uri)) {
            type = Type.UNKNOWN;
        } else if (uri.startsWith(CONTENT_PREFIX)) {
            type = Type.CONTENT;
        } else if (uri.startsWith(ASSET_PREFIX)) {
            type = Type.ASSET;
        } else if (uri.startsWith("http://") || uri.startsWith("https://")) {
            type = Type.HTTP;
        } else if (uri.startsWith(FILE_PREFIX) || uri.startsWith("/")) {
            type = Type.FILE;
        } else {
            type = Type.UNKNOWN;
        }
    }

    public Type getType() {
        return type;
    }

    public String getOriginUri() {
        return originUri;
    }

    /**
     * The address without its file:// or asset:// scheme; other kinds are returned whole.
     */
    public String getUriWithoutPrefix() {
        if (type == Type.FILE && originUri.startsWith(FILE_PREFIX)) {
            return originUri.substring(FILE_PREFIX.length());
        }
        if (type == Type.ASSET) {
            return originUri.substring(ASSET_PREFIX.length());
        }
        return originUri;
    }

    @Override
    public String toString() {
        return originUri;
    }
}
