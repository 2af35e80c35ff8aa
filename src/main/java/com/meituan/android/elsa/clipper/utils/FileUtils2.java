/*
 * Static helpers for preparing, copying and removing files and directories on local storage. Most
 * failures come back as a null or false result or a ClipperLogger line rather than an exception,
 * so callers must check what is returned. copyFile returns nothing to the caller on failure; it
 * only logs the error.
 */
package com.meituan.android.elsa.clipper.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

/**
 * 功能：文件工具设计
 */

public final class FileUtils2 {

    public static final String TAG = "FileUtils";

    /**
     * Makes sure the parent directory exists and removes any file already at the path. The
     * returned File is not itself created on disk. Returns null only when the parent directory
     * cannot be made.
     */
    public static File createFile(String path) {
        File file;

        file = new File(path);
        File parent = file.getParentFile();
        if (!parent.exists()) {
            if (!parent.mkdirs()) {
                ClipperLogger.logWarning(TAG, "createFile: parent mkdir failed.");
                return null;
            }
        }
        if (file.exists()) {
            file.delete();
        }

        return file;
    }

    public static File createSubDirectory(File parentFile, String dirName) {
        File directory;
        if (!parentFile.exists()) {   //父目录不存在
            if (!parentFile.mkdirs()) {
                ClipperLogger.logWarning(TAG, "createFile: parent file return.");
                return null;
            }
        }

        // An existing directory is deleted and made again. The mkdirs results are only logged, not
        // checked, before the directory is returned.
        directory = new File(parentFile, dirName);
        if (!directory.exists()) {
            ClipperLogger.logInfo(TAG, "createFile: " + directory.mkdirs());
        } else {
            directory.delete();
            directory.mkdirs();
            ClipperLogger.logInfo(TAG, "createFile: dir exist.");
        }
        return directory;
    }

    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // A missing path or a directory gives false without any delete being tried.
        if (!file.exists() || !file.isFile()) {
            return false;
        }
        try {
            return file.delete();
        } catch (SecurityException securityException) {
            securityException.printStackTrace();
        }
        return false;
    }

    public static boolean deleteFiles(List<String> filePaths) {
        if (filePaths == null || filePaths.size() == 0) {
            return false;
        }

        // Null or empty entries are skipped and single failures are ignored, so true only means
        // the list was non-empty.
        for (String filePath : filePaths) {
            if (TextUtils.isEmpty(filePath)) {
                continue;
            }
            deleteFile(filePath);
        }
        return true;
    }

    /**
     * Works depth-first, removing children before their parent. The first failure stops the walk
     * with false and leaves the rest in place. A plain file skips the loop and is deleted
     * directly.
     */
    public static boolean deleteDirectory(File directory) {
        ClipperLogger.logInfo(TAG, "deleteDirectory:" + directory.getAbsolutePath());
        if (directory.isDirectory()) {
            String[] children = directory.list();
            for (int i = 0; i < children.length; i++) {
                File subFile = new File(directory, children[i]);
                ClipperLogger.logInfo(TAG, "deleteDirectory: " + subFile.getName());
                boolean success = deleteDirectory(subFile);
                if (!success) {
                    return false;
                }
            }
        }
        // The directory is now empty so delete it
        return directory.delete();
    }

    public static void deleteFilesByPrefix(String filePath, String subfix) {
        File f = new File(filePath);
        if (!f.exists() || !f.isDirectory()) {
            return;
        }
        File[] fs = f.listFiles();
        if (fs != null) {
            for (File cf : fs) {
                // Only files directly inside the directory are matched, and subfix is compared as
                // a name prefix. Subdirectories are left alone.
                if (cf.isFile() && cf.getName().startsWith(subfix)) {
                    cf.delete();
                }
            }
        }
    }

    public static void copyFile(File src, File dst) {
        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            if (!dst.exists()) {
                dst.createNewFile();
            }
            try {
                inChannel = new FileInputStream(src).getChannel();
                // FileOutputStream truncates dst, and transferFrom copies inChannel.size() bytes
                // from position 0, so dst ends up the same length as src.
                outChannel = new FileOutputStream(dst).getChannel();
                outChannel.transferFrom(inChannel, 0, inChannel.size());
            } finally {
                if (inChannel != null) {
                    inChannel.close();
                }

                if (outChannel != null) {
                    outChannel.close();
                }
            }
        } catch (IOException e) {
            ClipperLogger.logError(TAG, "copyFile: error " + e.getLocalizedMessage());
        }
    }

}
