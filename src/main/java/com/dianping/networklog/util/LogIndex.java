/*
 * Hands out increasing log sequence numbers from an in-memory counter that starts at 1. The
 * counter is saved under one preference key after each use and restored from it on demand; saves
 * pass PrefsHelper's throttle, so the stored value can lag behind.
 */
package com.dianping.networklog.util;

import android.support.annotation.VisibleForTesting;

import com.dianping.networklog.Logan;
import com.dianping.networklog.LoganConfig;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 日志记录序号
 */
public class LogIndex {
    @VisibleForTesting
    public static final AtomicLong index = new AtomicLong(1);

    public static void restoreIndex() {
        long lastIndex = PrefsHelper.getLong(Logan.getContext(), "sp_key_log_index");
        // If the key is missing or the throttled read is skipped, the read yields 0 and the
        // counter is reset to 0.
        index.compareAndSet(index.get(), lastIndex);
    }

    public static long nextIndex() {
        long nextId = index.getAndIncrement();
        saveIndex();
        return nextId;
    }

    public static void saveIndex() {
        if (LoganConfig.getBabelSpEnable()) {
            PrefsHelper.putLong2(Logan.getContext(), "sp_key_log_index", index.get());
        }
    }
}
