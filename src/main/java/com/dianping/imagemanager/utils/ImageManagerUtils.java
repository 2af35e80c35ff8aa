/*
 * Small stateless helpers shared by the image library: collection snapshots, URL and network
 * checks, a main-thread guard, byte-pattern matching and ASCII encoding.
 */
package com.dianping.imagemanager.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dianping.imagemanager.base.IMBaseEnvironment;
import com.meituan.android.paladin.Paladin;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ImageManagerUtils {
    static {
        Paladin.record(4303974222811837004l);
    }

    /**
     * Copies the elements into a new list sized to the collection, so later changes to the source
     * do not show in the result; a null collection throws.
     */
    public static <T> List<T> getSnapshot(Collection<T> collection) {
        List<T> list = new ArrayList<T>(collection.size());
        for (T t : collection) {
            list.add(t);
        }
        return list;
    }

    public static boolean isNetworkUrl(String url) {
        return null != url && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static boolean isWIFIConnection(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network counts as not Wi-Fi.
        if (networkInfo == null) {
            return false;
        }
        return networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static int getNetworkType() {
        if (IMBaseEnvironment.getInstance().networkInfoHelper == null) {
            // 0 is returned until a networkInfoHelper has been set on the environment.
            return 0;
        }
        return IMBaseEnvironment.getInstance().networkInfoHelper.getNetworkType();
    }

    public static void assertNotMainThread() {
        Thread thread = Thread.currentThread();
        // Compares thread identity with the main looper's thread, so any background thread passes.
        if (Looper.getMainLooper().getThread() == thread) {
            throw new RuntimeException("you can't execute this method in UI Thread");
        }
    }

    public static boolean matchBytePattern(byte[] data, int offset, byte[] pattern) {
        if (pattern == null || data == null) {
            return false;
        }
        // Rejects a pattern that would run past the end: data of length 10, offset 8 and a 3-byte
        // pattern give 11 > 10, so false. An empty pattern matches at any offset of at most
        // data.length.
        if (pattern.length + offset > data.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (data[offset + i] != pattern[i]) {
                return false;
            }
        }
        return true;
    }

    public static byte[] asciiBytes(String asciiText) {
        try {
            // Characters outside ASCII are replaced by the charset's replacement byte rather than
            // failing; only a missing ASCII charset raises, wrapped in a RuntimeException.
            return asciiText.getBytes("ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("ASCII not found!", e);
        }
    }
}
