package com.sankuai.common.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Whole-file text storage. A relative path is taken under the app's files dir, an absolute one
 * as given. Reads give null when the file is missing or unreadable.
 */
public final class PrefsFileUtils {

    private PrefsFileUtils() {
    }

    private static File resolve(Context context, String path) {
        File file = new File(path);
        if (file.isAbsolute() || context == null) {
            return file;
        }
        return new File(context.getFilesDir(), path);
    }

    public static String readString(Context context, String path) {
        if (path == null) {
            return null;
        }
        File file = resolve(context, path);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            CloseUtils.closeQuietly(in);
        }
    }

    public static boolean writeString(Context context, String path, String text) {
        if (path == null || text == null) {
            return false;
        }
        File file = resolve(context, path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(text.getBytes("UTF-8"));
            out.flush();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            CloseUtils.closeQuietly(out);
        }
    }

    public static String readFile(Context context, String path) {
        return readString(context, path);
    }

    public static boolean writeFile(Context context, String path, String text) {
        return writeString(context, path, text);
    }
}
