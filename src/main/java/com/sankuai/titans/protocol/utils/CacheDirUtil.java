package com.sankuai.titans.protocol.utils;

import android.os.Environment;

import java.io.File;

/**
 * Storage directories used by the Titans container.
 */
public final class CacheDirUtil {
    private CacheDirUtil() {
    }

    /**
     * The root of the shared external storage (used before Android Q, where pictures are written
     * there directly).
     */
    public static File getExternalStorageDir() {
        return Environment.getExternalStorageDirectory();
    }
}
