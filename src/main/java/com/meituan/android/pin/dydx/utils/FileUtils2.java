/*
 * Builds directory paths under the app's internal files directory and deletes files or directory
 * trees, returning how many bytes were freed. deleteFile runs the recursive deleteFileExcluding
 * with no exclusion list. isExcluded matches exclusions by canonical path. renameFile wraps
 * File.renameTo.
 */
package com.meituan.android.pin.dydx.utils;

import android.content.Context;

import com.meituan.android.pin.StringDecoder;

import java.io.File;
import java.util.List;

/**
 * 文件工具类。主要是一些文件相关的简单操作：删除文件/文件重命名
 * <p/>
 * 一些路径的获取的方法
 */
public final class FileUtils2 {

    /**
     * 获取files目录下dyfile子目录的路径，以分隔符结尾
     */
    public static String getDyFileDir(Context context) {
        // The trailing separator lets callers append a file name directly.
        return context.getFilesDir().getAbsolutePath() + File.separator + "dyfile" + File.separator;
    }

    /**
     * 获取files目录下的子目录路径，以分隔符结尾
     */
    public static String getFilesRootDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "" + File.separator;
    }

    /**
     * 删除文件或者文件夹
     */
    public static long deleteFile(File f) {
        return deleteFileExcluding(f, null);
    }

    /**
     * 删除文件或者文件夹，跳过filterFiles中的路径，返回删除的文件大小
     */
    private static long deleteFileExcluding(File f, List<String> filterFiles) {
        long sizeDeleted = 0;
        // An excluded directory is skipped together with its whole subtree, because the recursion
        // never enters it.
        if (f != null && f.exists() && !isExcluded(filterFiles, f)) {
            if (f.isFile()) {
                long size = f.length();
                if (f.delete()) {
                    // If the delete fails, the file's size is not counted and 0 is returned.
                    return size;
                }
            } else if (f.isDirectory()) {
                // listFiles returns null on an I/O error, and then only the directory itself is
                // attempted.
                File[] files = f.listFiles();
                if (files != null) {
                    for (File file : files) {
                        sizeDeleted += deleteFileExcluding(file, filterFiles);
                    }
                }
                // Children go first because File.delete removes only empty directories; if an
                // excluded child remains, this call fails and the directory stays. Its result is
                // ignored, and a directory adds no size of its own.
                f.delete();
            }
        }
        return sizeDeleted;
    }

    /**
     * 文件的规范路径是否在filterFiles中
     */
    private static boolean isExcluded(List<String> filterFiles, File file) {
        if (filterFiles == null || file == null) {
            return false;
        }
        try {
            // Canonical paths let relative or symlinked spellings of the same file match; any
            // exception makes the file count as not excluded.
            String filePath = file.getCanonicalPath();
            for (String s : filterFiles) {
                if (new File(s).getCanonicalPath().equals(filePath)) {
                    return true;
                }
            }
        } catch (Throwable t) {
            // no ops
        }
        return false;
    }

    /**
     * 文件重命名
     */
    private static boolean renameFile(String oldPath, String newPath) {
        // Only identical strings are short-circuited; different spellings of the same path still
        // reach renameTo.
        if (oldPath.equals(newPath)) {
            // 原始和需要重命名的文件路径一样时，不进行处理
            return false;
        }

        File oldFile = new File(oldPath);
        File newFile = new File(newPath);
        // 返回重命名的是否成功
        return oldFile.renameTo(newFile);
    }

    public static String getDefaultPath() {
        return StringDecoder.decode("");
    }
}
