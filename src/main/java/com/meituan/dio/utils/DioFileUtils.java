package com.meituan.dio.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.FileTime;

/**
 * File helpers for dio archives.
 */
public final class DioFileUtils {

    private DioFileUtils() {
    }

    /**
     * Sets the file's last access time to now, so access-time based cleaning treats it as just used.
     */
    public static boolean updateAccessTime(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        try {
            Files.setAttribute(file.toPath(), "lastAccessTime", FileTime.fromMillis(System.currentTimeMillis()));
            return true;
        } catch (IOException | UnsupportedOperationException e) {
            return false;
        }
    }
}
