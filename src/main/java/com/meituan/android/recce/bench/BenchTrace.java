/*
 * Wraps android.os.Trace for benchmarking and counts the open synchronous sections, so logResult
 * can tell whether every beginSection was matched by an endSection. Async sections are matched by
 * name plus cookie and are sent only on API 29 (Q) and later. A separate wall-clock timer starts
 * with markStartTime and reports the milliseconds since then through getElapsedTime.
 */
package com.meituan.android.recce.bench;

import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BenchTrace {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4160418248258993339L);
    }

    public static long startTime;

    public static String TAG = "BenchTrace";

    public static int sectionDepth = 0;//初始化为0，beginSection++，endSection--

    public static String SECTION_TTI = "Recce.Java.startToTTIEnd";
    public static String SECTION_SO_LOAD = "Recce.Java.loadSoAndOfflineRes";
    public static String SECTION_THREAD_SWITCH = "Recce.Java.threadChange";


    public static int LEVEL_LOW = 1;
    public static int LEVEL_MID = 2;
    public static int LEVEL_HIGH = 3;

    public static int MAX_DEPTH = 100;


    /**
     * Increments the count before opening the trace section. Sections can nest, and
     * android.os.Trace needs endSection on the same thread to close each one.
     */
    private static void beginSection(@NonNull String name) {
        sectionDepth++;
        android.os.Trace.beginSection(name);
    }

    /**
     * Closes the section most recently opened on this thread. Calling it when no section is open
     * makes sectionDepth negative.
     */
    private static void endSection() {
        sectionDepth--;
        android.os.Trace.endSection();
    }

    /**
     * A nonzero depth means the calls were unbalanced. Two beginSection calls with one endSection
     * log "Bench Error: 1"; one extra endSection logs "Bench Error: -1".
     */
    public static void logResult() {
        if (sectionDepth != 0) {
            Log.e(TAG, "Bench Error: " + sectionDepth);
        } else {
            Log.i(TAG, "Bench Success");
        }
    }


    /**
     * Does nothing below API 29. endAsyncSection must be given the same name and cookie to close
     * this section, and that call may come from another thread.
     */
    private static void beginAsyncSection(@NonNull String sectionName, int cookie) {
        Object[] objArr = {sectionName, Integer.valueOf(cookie)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "18df3b082ef857f6d415001e7d3c2b04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "18df3b082ef857f6d415001e7d3c2b04");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            android.os.Trace.beginAsyncSection(sectionName, cookie);
        }
    }

    private static void endAsyncSection(@NonNull String sectionName, int cookie) {
        Object[] objArr = {sectionName, Integer.valueOf(cookie)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a94b22fab25fe3d12f479c80123ad0ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a94b22fab25fe3d12f479c80123ad0ee");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            android.os.Trace.endAsyncSection(sectionName, cookie);
        }
    }


    private static void markStartTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ca2298a3a90493bcbf3f50a70d43b1a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ca2298a3a90493bcbf3f50a70d43b1a8");
        } else {
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * Returns milliseconds since markStartTime. If markStartTime was never called, startTime is 0
     * and the result is the current epoch time in milliseconds.
     */
    private static long getElapsedTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cbdd31953b2b002a6cc0a2f3250d27a6", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cbdd31953b2b002a6cc0a2f3250d27a6")).longValue();
        }
        return System.currentTimeMillis() - startTime;
    }

}
