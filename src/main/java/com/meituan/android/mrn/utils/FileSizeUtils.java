package com.meituan.android.mrn.utils;

import java.io.File;

/**
 * Sizes of files and folders on disk.
 */
public class FileSizeUtils {
    /** Bytes of a file, or of everything under a folder; 0 when it does not exist. */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        return file.isDirectory() ? getFolderSize(file) : file.length();
    }

    /** Bytes of all files under folder. */
    public static long getFolderSize(File folder) {
        long size = 0;
        File[] children = folder == null ? null : folder.listFiles();
        if (children == null) {
            return 0;
        }
        for (File child : children) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }
}
