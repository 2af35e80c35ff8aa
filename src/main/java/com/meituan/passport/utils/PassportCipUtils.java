/*
 * Offers a way to run code on the main thread and opens the passport key-value store that
 * CommonHornUtils reads and writes.
 */
package com.meituan.passport.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;

public final class PassportCipUtils {
    static {
        Paladin.record(2093911608078426674L);
    }

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(@NonNull Runnable runnable) {
        // Off the main thread the runnable is queued and runs later; on it, the runnable runs
        // synchronously before returning.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    public static CIPStorageCenter getCipStorage() {
        CIPStorageCenter cipStorage = null;
        // Any Throwable yields null, so callers must handle a missing store, as CommonHornUtils
        // does.
        try {
            cipStorage = CIPStorageCenter.instance(ContextHolder.getContext(), "homepage_passport", 2);
        } catch (Throwable e) {
            LogUtils3.log("getPassportCip", "e =" + e.getMessage(), "");
        }
        return cipStorage;
    }
}
