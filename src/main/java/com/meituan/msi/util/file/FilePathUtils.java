package com.meituan.msi.util.file;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/**
 * Path checks for file APIs.
 */
public final class FilePathUtils {

    private FilePathUtils() {
    }

    /**
     * Whether path lies inside dir (or is dir itself), after resolving "..", "." and links. Empty
     * arguments give false.
     */
    public static boolean isSubPath(String path, String dir) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(dir)) {
            return false;
        }
        try {
            String child = new File(path).getCanonicalPath();
            String parent = new File(dir).getCanonicalPath();
            return child.equals(parent) || child.startsWith(parent.endsWith(File.separator) ? parent : parent + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
