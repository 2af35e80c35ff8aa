package com.sankuai.meituan.mapfoundation.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.sankuai.meituan.mapfoundation.base.AppContextHolder;

import java.io.File;

/**
 * Storage of the map foundation: named preferences and files under the app's files directory,
 * through the context AppContextHolder holds. The mode is the storage kind the callers pass; the
 * data stays private to the app either way.
 */
public final class StorageUtil2 {

    private StorageUtil2() {
    }

    /** Null while no context is held. */
    public static SharedPreferences getSharedPreferences(String name, int mode) {
        Context context = AppContextHolder.getAppContext();
        return context != null ? context.getSharedPreferences(name, Context.MODE_PRIVATE) : null;
    }

    /** The directory or file of that name under the files directory; null without a context. */
    public static File getFile(String name, boolean cache) {
        Context context = AppContextHolder.getAppContext();
        if (context == null) {
            return null;
        }
        return new File(cache ? context.getCacheDir() : context.getFilesDir(), name);
    }

    /** A file under the business's directory; the directory is created when missing. */
    public static File getFile(String biz, String name, boolean cache) {
        File dir = getFile(biz, cache);
        if (dir == null) {
            return null;
        }
        File file = new File(dir, name);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }

    /** Deletes a file, or a directory with everything in it. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
