package com.dianping.titans.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Local ids hand local media to web and JS pages as "knb-media://client?url=" followed by the
 * encoded file path or content URI; these helpers turn an id back into the file or URI.
 */
public class LocalIdUtils {

    public static final String LOCAL_ID_PREFIX = "knb-media://client?url=";

    public static boolean isValid(String localId) {
        return !TextUtils.isEmpty(localId) && localId.startsWith(LOCAL_ID_PREFIX);
    }

    private static String getTarget(String localId) {
        if (!isValid(localId)) {
            return null;
        }
        String value = localId.substring(LOCAL_ID_PREFIX.length());
        // Parameters added by Builder follow the encoded url after a raw '&'.
        int paramStart = value.indexOf('&');
        return Uri.decode(paramStart >= 0 ? value.substring(0, paramStart) : value);
    }

    /**
     * The parameters added to the id by Builder.put, e.g. maxWidth or quality; empty when none.
     */
    public static Map<String, String> getParams(String localId) {
        Map<String, String> params = new HashMap<>();
        if (!isValid(localId)) {
            return params;
        }
        String value = localId.substring(LOCAL_ID_PREFIX.length());
        int paramStart = value.indexOf('&');
        if (paramStart < 0) {
            return params;
        }
        for (String pair : value.substring(paramStart + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    /**
     * Builds the local id of a file, with optional parameters appended as "&key=value".
     */
    public static class Builder {
        private final File file;
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder(File file) {
            this.file = file;
        }

        public Builder put(String key, String value) {
            params.put(key, value);
            return this;
        }

        public String encode() {
            StringBuilder builder = new StringBuilder(LOCAL_ID_PREFIX).append(Uri.encode(file.getAbsolutePath()));
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.append('&').append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
            }
            return builder.toString();
        }
    }

    public static boolean isContentResource(String path) {
        return path != null && path.startsWith("content://");
    }

    /**
     * The content URI or file URI the id stands for; null for anything else.
     */
    public static Uri getUri(String localId) {
        String target = getTarget(localId);
        if (TextUtils.isEmpty(target)) {
            return null;
        }
        if (isContentResource(target)) {
            return Uri.parse(target);
        }
        return Uri.fromFile(new File(target.startsWith("file://") ? target.substring("file://".length()) : target));
    }

    /**
     * The file the id stands for; null for content URIs and invalid ids.
     */
    public static File getFile(String localId) {
        String target = getTarget(localId);
        if (TextUtils.isEmpty(target) || isContentResource(target)) {
            return null;
        }
        return new File(target.startsWith("file://") ? target.substring("file://".length()) : target);
    }

    /**
     * Same as getFile; sceneToken names the caller for privacy-checked file access.
     */
    public static File getFile(String localId, String sceneToken) {
        return getFile(localId);
    }
}
