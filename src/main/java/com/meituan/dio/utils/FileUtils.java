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
