/*
 * Buffers report strings in a private SharedPreferences file and separately gzips text into a byte
 * array. addReportItem stores each item under its zero-based index as the key and raises a count
 * kept as a decimal string. shouldReport checks whether that count has reached 20, and
 * getAllReportItems reads items 0 to count-1 in order and then wipes the file so the count
 * restarts at "0". getReportCount is the shared reader that the three store methods use to turn
 * the stored count into an int. Every method first asks PatchProxy.isSupport and, when it answers
 * true, returns whatever PatchProxy.accessDispatch gives instead of running its own body.
 */
package com.sankuai.meituan.android.knb.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public final class PerfReportUtil {

    /**
     * Name of the preferences file that every store method opens with mode 0,
     * Context.MODE_PRIVATE.
     */
    private static final String REPORT_NAME = "fe_report";
    /**
     * The count is stored as a string, not an int. Item keys are "0", "1", and so on, so they
     * never collide with this key.
     */
    private static final String KEY_REPORT_COUNT = "report_count";
    /**
     * Has the same value as the threshold of 20 items checked in shouldReport.
     */
    private static final int COUNT = 20;
    public static ChangeQuickRedirect changeQuickRedirect;

    public PerfReportUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc393fd50dc1abb6b3251fa11aad86ab", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc393fd50dc1abb6b3251fa11aad86ab", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns false for a null context. Otherwise it returns true once at least 20 items are
     * buffered, for example after 20 addReportItem calls with no drain in between. A stored count
     * that cannot be parsed reads as 0, so the answer is false.
     */
    public static boolean shouldReport(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "2fb9151097fb2f1ebdcb57fce783ae58", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "2fb9151097fb2f1ebdcb57fce783ae58", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        if (context == null) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(REPORT_NAME, 0);
        return getReportCount(sharedPreferences) >= 20;
    }

    /**
     * With a stored count of n, writes the item under key String.valueOf(n) and the count n+1 in
     * one editor. The first item therefore lands at "0" and the count becomes "1". A null context
     * does nothing. apply() updates the in-memory values at once and writes to disk in the
     * background.
     */
    public static void addReportItem(Context context, String item) {
        if (PatchProxy.isSupport(new Object[]{context, item}, null, changeQuickRedirect, true, "76014497f262b07eb0e36dbbc5dea232", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, item}, null, changeQuickRedirect, true, "76014497f262b07eb0e36dbbc5dea232", new Class[]{Context.class, String.class}, Void.TYPE);
        } else if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(REPORT_NAME, 0);
            int reportCount = getReportCount(sharedPreferences);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(KEY_REPORT_COUNT, String.valueOf(reportCount + 1));
            // Using the old count as the key keeps the keys contiguous from "0", which the index
            // loop in getAllReportItems depends on.
            edit.putString(String.valueOf(reportCount), item);
            edit.apply();
        }
    }

    /**
     * Returns null for a null context. Otherwise it returns every buffered item in insertion
     * order, with "" for any missing index; a count of "3" yields the values under "0", "1" and
     * "2". The read happens before the store is cleared.
     */
    public static List<String> getAllReportItems(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "4068c604df9baa1442fe3494695382e1", 4611686018427387904L, new Class[]{Context.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "4068c604df9baa1442fe3494695382e1", new Class[]{Context.class}, List.class);
        }
        if (context == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        SharedPreferences sharedPreferences = context.getSharedPreferences(REPORT_NAME, 0);
        int reportCount = getReportCount(sharedPreferences);
        for (int i = 0; i < reportCount; i++) {
            arrayList.add(sharedPreferences.getString(String.valueOf(i), ""));
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // An editor applies clear() before its other edits, whatever the call order, so the count
        // written next survives as "0" while all item keys are removed.
        edit.clear();
        edit.putString(KEY_REPORT_COUNT, "0");
        edit.apply();
        return arrayList;
    }

    /**
     * A missing key defaults to "0". A non-numeric value such as "abc" makes parseInt throw, and
     * that exception is swallowed, leaving the count at 0.
     */
    private static int getReportCount(SharedPreferences sharedPreferences) {
        if (PatchProxy.isSupport(new Object[]{sharedPreferences}, null, changeQuickRedirect, true, "17d111ec0d396534471b8474da272e68", 4611686018427387904L, new Class[]{SharedPreferences.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{sharedPreferences}, null, changeQuickRedirect, true, "17d111ec0d396534471b8474da272e68", new Class[]{SharedPreferences.class}, Integer.TYPE)).intValue();
        }
        int count = 0;
        String value = sharedPreferences.getString(KEY_REPORT_COUNT, "0");
        try {
            count = Integer.parseInt(value);
        } catch (Exception ignored) {
        }
        return count;
    }

    /**
     * Returns null for null or empty content. A null or empty charset falls back to UTF-8. The
     * content is encoded with the charset, deflated through GZIPOutputStream, and the bytes are
     * taken only after the gzip stream is closed, so the trailer is included. Any IOException,
     * including UnsupportedEncodingException for an unknown charset, or any other Throwable makes
     * the method close the streams and return null.
     */
    public static byte[] stringToGzipData(String content, String charsetName) {
        if (PatchProxy.isSupport(new Object[]{content, charsetName}, null, changeQuickRedirect, true, "813247772acd7ade69693095e0b7b211", 4611686018427387904L, new Class[]{String.class, String.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{content, charsetName}, null, changeQuickRedirect, true, "813247772acd7ade69693095e0b7b211", new Class[]{String.class, String.class}, byte[].class);
        }
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (TextUtils.isEmpty(charsetName)) {
            charsetName = "UTF-8";
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GZIPOutputStream gzipOutputStream = null;
        byte[] data;
        try {
            gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(content.getBytes(charsetName));
            gzipOutputStream.flush();
            // Closing a ByteArrayOutputStream has no effect, so the gzip close on the next line
            // can still write its trailer into it.
            byteArrayOutputStream.close();
            gzipOutputStream.close();
            // Taken after gzipOutputStream.close(), because that close finishes the deflater and
            // appends the gzip trailer.
            data = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            try {
                byteArrayOutputStream.close();
                if (gzipOutputStream != null) {
                    gzipOutputStream.close();
                }
                return null;
            } catch (IOException ignored) {
                return null;
            }
        } catch (Throwable th) {
            try {
                byteArrayOutputStream.close();
                if (gzipOutputStream != null) {
                    gzipOutputStream.close();
                }
                return null;
            } catch (IOException ignored) {
                return null;
            }
        }
        // The result is already captured here, so an IOException from these repeated closes is
        // ignored and the bytes are still returned.
        try {
            byteArrayOutputStream.close();
            gzipOutputStream.close();
        } catch (IOException ignored) {
        }
        return data;
    }
}
