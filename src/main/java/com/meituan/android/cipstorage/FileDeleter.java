package com.meituan.android.cipstorage;

import android.os.StatFs;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;

/**
 * Sizes, walks and deletes files and directory trees for the cleaners.
 */
public final class FileDeleter {

    public static ChangeQuickRedirect changeQuickRedirect;

    private FileDeleter() {
    }

    /**
     * Told of each file and directory of a walk: visitFile on the way down, visitFileDetail on the
     * way back up with the bytes below it and its depth (the root is 0). The walk does not read
     * contents, so md5 is null.
     */
    public abstract static class FileVisitor2 {

        public abstract void visitFile(File file);

        public abstract void visitFileDetail(File file, long size, int level, String md5);
    }

    /**
     * The file for path, or null for an empty path.
     */
    public static File getFile(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    /**
     * Bytes of the file, or of every file below the directory; 0 for null or a missing file.
     */
    public static long getFileSize(File file) {
        return CIPStorageCenter.sizeOf(file);
    }

    /**
     * Deletes the file, or the directory with everything below it, and returns the bytes freed.
     */
    public static long deleteFile(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        long freed = 0;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    freed += deleteFile(child);
                }
            }
            file.delete();
            return freed;
        }
        long length = file.length();
        return file.delete() ? length : 0;
    }

    public static long getTotalBytes(StatFs statFs) {
        return statFs.getBlockCountLong() * statFs.getBlockSizeLong();
    }

    public static long getAvailableBytes(StatFs statFs) {
        return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
    }

    /**
     * Walks the tree below root depth first and returns its bytes.
     */
    public static long traverse(File root, FileVisitor2 visitor) {
        return traverse(root, visitor, 0);
    }

    private static long traverse(File file, FileVisitor2 visitor, int level) {
        visitor.visitFile(file);
        long size = 0;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    size += traverse(child, visitor, level + 1);
                }
            }
        } else {
            size = file.length();
        }
        visitor.visitFileDetail(file, size, level, null);
        return size;
    }
}
