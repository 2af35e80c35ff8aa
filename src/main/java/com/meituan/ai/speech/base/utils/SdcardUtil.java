// Stand-in for the Meituan speech SDK's SdcardUtil: written from the SDK's calls (not the original).
package com.meituan.ai.speech.base.utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File helpers for the SDK's local log files.
 */
public final class SdcardUtil {

    private SdcardUtil() {
    }

    /**
     * The directory at {@code path}, created with its parents if missing; null if it cannot be
     * created.
     */
    public static File createDirectory(String path) {
        File dir = new File(path);
        if (dir.isDirectory() || dir.mkdirs()) {
            return dir;
        }
        return null;
    }

    /**
     * {@code millis} formatted with {@code pattern} in the default time zone, e.g. "2026-12-15".
     */
    public static String millis2CalendarString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The file {@code name} in {@code folder}, created if missing; null if it cannot be created.
     */
    public static File createFile(File folder, String name) {
        File file = new File(folder, name);
        try {
            if (file.isFile() || file.createNewFile()) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
