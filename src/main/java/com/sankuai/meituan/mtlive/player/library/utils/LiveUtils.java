/*
 * Static helpers for the live player: a stream key built from the live id in a URL plus a time
 * value and hashed with MD5, and a millisecond timestamp string used in log reports. generateKey
 * runs extractLiveId and then md5; both fall back rather than throw, to an empty id or to the
 * unhashed text.
 */
package com.sankuai.meituan.mtlive.player.library.utils;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;

public class LiveUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7687763950561952723L);
    }

    public static final String TAG = LiveUtils.class.getSimpleName();

    /**
     * Takes the text between the last slash and the next underscore, so ".../abc_720.flv" gives
     * "abc". A URL with no slash, ending in a slash, or with no underscore after the last slash
     * (substring then throws and is caught) gives an empty string.
     */
    private static String extractLiveId(String url) {

        Object[] args = {url};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6393fef4920be61f081780f89dc734c2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "6393fef4920be61f081780f89dc734c2");
        }

        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            int lastPos = url.lastIndexOf("/") + 1;
            if (lastPos > 0 && lastPos < url.length()) {
                int suffixPos = url.indexOf("_", lastPos);
                String res = url.substring(lastPos, suffixPos);
                Log.d(TAG, "getLiveId: " + res + ",streamUrl:" + url);
                return res;
            }
        } catch (Exception ignore) {

        }
        return "";
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the UTF-8 bytes; bytes below 16 get a leading
     * 0 so each byte is two digits. Any failure returns the input text unchanged.
     */
    private static String md5(String text) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] md5Bytes = md5.digest(text.getBytes("UTF-8"));
            if (md5Bytes == null || md5Bytes.length == 0) {
                return text;
            }
            StringBuilder hexValue = new StringBuilder(md5Bytes.length * 2);
            for (byte md5Byte : md5Bytes) {
                int val = ((int) md5Byte) & 0xFF;
                if (val < 16)
                    hexValue.append("0");
                hexValue.append(Integer.toHexString(val));
            }
            return hexValue.toString();
        } catch (Exception e) {
            return text;
        }
    }

    public static String generateKey(String url, long time) {

        Object[] args = {url, Long.valueOf(time)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8c8eab4324fb47096bea9083d9193efb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "8c8eab4324fb47096bea9083d9193efb");
        }

        String liveId = extractLiveId(url);
        // The time is appended in decimal, so id "abc" with time 42 hashes the text "abc42"; an
        // empty id hashes only the digits.
        String res = new StringBuilder(liveId).append(time).toString();
        return md5(res);
    }

    public static String getCurrentTime() {

        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0cd4b12fd941db9b5e96c3286db9326b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "0cd4b12fd941db9b5e96c3286db9326b");
        }
        // A new formatter is built per call, so no formatter instance is shared between threads;
        // the output uses local time with milliseconds after a colon.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        return formatter.format(System.currentTimeMillis());
    }
}
