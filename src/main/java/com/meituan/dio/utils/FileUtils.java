package com.meituan.dio.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * File helpers for packing a work directory.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Every regular file under directory, subfolders included; an empty array for a missing or
     * unreadable directory.
     */
    public static File[] listFiles(File directory) {
        List<File> result = new ArrayList<>();
        collect(directory, result);
        return result.toArray(new File[0]);
    }

    /**
     * Deletes the file, or the directory with everything under it; true when nothing is left. A null or
     * missing file counts as deleted.
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    private static void collect(File directory, List<File> result) {
        File[] children = directory == null ? null : directory.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, result);
            } else if (child.isFile()) {
                result.add(child);
            }
        }
    }
}
