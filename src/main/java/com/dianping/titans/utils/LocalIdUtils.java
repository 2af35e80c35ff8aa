package com.dianping.titans.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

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
        return Uri.decode(localId.substring(LOCAL_ID_PREFIX.length()));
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
