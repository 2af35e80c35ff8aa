/*
 * Helpers for paths inside the app's files directory and for deleting files. The two path builders
 * append a subdirectory name and a separator to Context.getFilesDir(). deleteRecursively passes a
 * file or directory to deleteFiles with no whitelist; deleteFiles walks depth first, skips any
 * entry whose canonical path matches a whitelist entry, and returns the summed sizes of the
 * regular files actually removed. renameFile moves a path with File.renameTo, and getRootPath
 * returns a string produced by StringDecoder.
 */
package com.meituan.android.qq.dylib.utils;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.StringDecoder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.List;

/**
 * File 相关工具类
 *
 */
@SuppressWarnings("unused")
public final class FileUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4372642932942450616L);
    }

    /**
     * With a files directory of /data/x/files the result is "/data/x/files/dyfile/", ending in a
     * separator so file names can be appended directly.
     */
    private static String getDyFileDir(Context context) {
        // 获取沙盒 包名 files 目录
        return context.getFilesDir().getAbsolutePath()
                + File.separator
                + "dyfile"
                + File.separator;
    }

    /**
     * The empty middle segment leaves two separators in a row, e.g. "/data/x/files//".
     */
    private static String getDyFileRootDir(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "");
        }
        // 获取沙盒 包名 files 目录
        return context.getFilesDir().getAbsolutePath()
                + File.separator
                + ""
                + File.separator;
    }


    /**
     * 删除目录及文件，返回删除的大小
     */
    private static long deleteRecursively(File file) {

        if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[]{file}, null, changeQuickRedirect, true, "");
        }
        // A null whitelist makes isExcluded return false for every path, so the whole tree is
        // attempted.
        return deleteFiles(file, null);
    }

    /**
     * 遍历删除
     *
     * @param file  被删除文件
     * @param clean 白名单
     * @return 大小
     */
    private static long deleteFiles(File file, List<String> clean) {
        long size = 0;
        // A null or missing path adds nothing to the total.
        if (file == null || !file.exists()) {
            return 0;
        }

        // An excluded directory is skipped with its whole subtree, so the parent directory stays
        // non-empty and its own delete does not succeed.
        if (isExcluded(clean, file)) {
            return 0;
        }

        if (file.isFile()) {
            // The length is read before deleting, because a deleted file reports 0, and it only
            // counts when delete returns true.
            long fileSize = file.length();
            if (file.delete()) {
                size += fileSize;
            }
        } else if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // listFiles can return null, for example on an I/O error, in which case the
            // directory's children are not visited.
            if (listFiles != null) {
                for (File listFile : listFiles) {
                    size += deleteFiles(listFile, clean);
                }
            }
            // Directories contribute no bytes, and the result of removing them is not checked.
            file.delete();
        }
        return size;
    }

    private static boolean isExcluded(List<String> whitelist, File file) {
        if (whitelist == null || file == null) {
            return false;
        }
        try {
            // Canonical paths let differently written paths to the same file compare equal, e.g.
            // "a/../b" and "b".
            String filePath = file.getCanonicalPath();
            for (String name : whitelist) {
                if (new File(name).getCanonicalPath().equals(filePath))
                    return true;
            }
            return false;
        } catch (Throwable e) {
            return false;
        }
    }

    private static boolean renameFile(String source, String target) {
        // Identical strings return false without touching the file system; otherwise the result is
        // File.renameTo's boolean, which reports failure without throwing.
        if (source.equals(target)) {
            return false;
        }
        File src = new File(source);
        File dst = new File(target);

        return src.renameTo(dst);
    }

    public static String getRootPath() {
        return StringDecoder.decode("");
    }


}
