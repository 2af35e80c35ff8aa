package com.sankuai.meituan.print.common;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers for print templates. Readers return "" when the text cannot be had.
 */
public final class FileUtil2 {

    private FileUtil2() {
    }

    /**
     * Reads an asset as UTF-8 text.
     */
    public static String readAssetText(Context context, String assetName) {
        if (context == null || TextUtils.isEmpty(assetName)) {
            return "";
        }
        try {
            return readStream(context.getAssets().open(assetName));
        } catch (IOException e) {
            PrintLogger.logThrowable(e);
            return "";
        }
    }

    /**
     * Reads the file as UTF-8 text, but only when its MD5 equals md5 (case ignored).
     */
    public static String readFileIfChecksumMatches(String path, String md5) {
        String fileMd5 = Md5Utils.getFileMd5(path);
        if (TextUtils.isEmpty(fileMd5) || !fileMd5.equalsIgnoreCase(md5)) {
            return "";
        }
        try {
            return readStream(new FileInputStream(path));
        } catch (IOException e) {
            PrintLogger.logThrowable(e);
            return "";
        }
    }

    /**
     * Moves the file at oldPath to newPath, replacing whatever is there, and creates the parent
     * directory when needed.
     */
    public static boolean moveFile(String oldPath, String newPath) {
        File source = new File(oldPath);
        if (!source.exists()) {
            return false;
        }
        File target = new File(newPath);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (target.exists()) {
            target.delete();
        }
        return source.renameTo(target);
    }

    /**
     * Returns the file path of a file:// uri, or "" for any other uri.
     */
    public static String getPathFromUri(Uri uri) {
        if (uri == null || !"file".equals(uri.getScheme())) {
            return "";
        }
        String path = uri.getPath();
        return path == null ? "" : path;
    }

    private static String readStream(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
