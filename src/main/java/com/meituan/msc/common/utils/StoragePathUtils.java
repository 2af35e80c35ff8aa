package com.meituan.msc.common.utils;

import android.content.Context;

import com.meituan.msi.util.file.MsiFileUtils;

import java.io.File;

/**
 * Where a mini program's files lie: MSC's file APIs are MSI's, so each app folder under MSI's
 * base directory holds a "temp" and a "usr" folder.
 */
public final class StoragePathUtils {
    public static final String TEMP_DIR = "temp";
    public static final String USR_DIR = "usr";

    private StoragePathUtils() {
    }

    public static String getBaseDir(Context context) {
        return MsiFileUtils.getBaseDir(context);
    }

    public static String joinPath(String parent, String child) {
        return new File(parent, child).getPath();
    }

    public static File getTempDir(String appDir) {
        return makeDir(new File(appDir, TEMP_DIR));
    }

    public static File getUsrDir(String appDir) {
        return makeDir(new File(appDir, USR_DIR));
    }

    private static File makeDir(File dir) {
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }
}
