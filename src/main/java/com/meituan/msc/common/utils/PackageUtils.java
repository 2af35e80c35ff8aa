package com.meituan.msc.common.utils;

import android.text.TextUtils;

import java.io.File;

public final class PackageUtils {

    private PackageUtils() {
    }

    /**
     * Deletes the package stored at packagePath: the file, or the directory with everything in it.
     */
    public static boolean deletePackage(String packagePath) {
        if (TextUtils.isEmpty(packagePath)) {
            return false;
        }
        return delete(new File(packagePath));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
