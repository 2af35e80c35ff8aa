/*
 * Hands out a sequence number for each log entry that restarts at 1 each day and is kept across
 * restarts in the shared key-value store. initialize must run first to open storage and load the
 * saved day start and counter. nextIndex then checks the day, takes the current value and writes
 * the next one back at most once per 200 ms, while persistIndex forces a write.
 */
package com.dianping.networklog;

import android.content.Context;

import com.dianping.networklog.util.DateUtil2;
import com.dianping.networklog.util.DebugLog;

import java.util.concurrent.atomic.AtomicLong;

public class LogIndexProducer {
    /**
     * Holds the next number to hand out, not the last one given, and that next value is what gets
     * saved.
     */
    public final AtomicLong index = new AtomicLong(1);
    public long lastSaveTime;
    public long startOfDay;
    public final String indexKey;
    public final String timeKey;

    // 索引生产器，日志索引保存在本地存储中。
    public LogIndexProducer(String indexNamespace) {
        indexKey = "key_log_index_" + indexNamespace;
        timeKey = "key_log_index_time";
    }

    private synchronized void resetIndexIfNewDay() {
        if (LogStorage.getStorage() == null) {
            return;
        }

        long now = DateUtil2.currentTime();
        // 86400000 ms is 24 hours. With startOfDay still 0, any time past the first day counts as
        // a new day, as does a clock set back to or before startOfDay.
        boolean isNewDay = !(now > startOfDay && now < startOfDay + 86400000L);
        if (!isNewDay) {
            return;
        }

        Logan.WARN("logan-import", "handleIndexTime->新的一天重置日志索引 startOfDay:" + startOfDay + ",now:" + now + ",index:" + index.get(), 1, null);
        DebugLog.log("LogIndexProducer", "handleIndexTime: 新的一天" + now + ",startOfDay:" + startOfDay + "，index:" + index.get());
        startOfDay = DateUtil2.todayStart();
        LogStorage.getStorage().setLong(timeKey, startOfDay);
        index.set(1);
        persistIndex();
    }

    public long nextIndex() {
        resetIndexIfNewDay();
        long inc = index.getAndIncrement();
        // Throttles writes to one per 200 ms; numbers taken in between are saved by the next call
        // that passes this check or by persistIndex.
        if (DateUtil2.currentTime() - lastSaveTime >= 200) {
            lastSaveTime = DateUtil2.currentTime();
            if (LogStorage.getStorage() != null) {
                LogStorage.getStorage().setLong(indexKey, index.get());
            }
        }
        return inc;
    }


    public synchronized boolean initialize(Context context) {
        LogStorage.initStorage(context);

        if (LogStorage.getStorage() == null) {
            return false;
        }

        if (startOfDay == 0) {
            startOfDay = LogStorage.getStorage().getLong(timeKey, 0);
            if (startOfDay == 0) {
                startOfDay = DateUtil2.todayStart();
                LogStorage.getStorage().setLong(timeKey, startOfDay);
                DebugLog.log("LogIndexProducer", "handleIndexTime: 本地没有记录时间：" + startOfDay);
            }
        }
        long index = LogStorage.getStorage().getLong(indexKey, 1);
        // 使用CAS保证原子性
        this.index.compareAndSet(this.index.get(), index == 0 ? 1 : index);
        return true;
    }

    public void persistIndex() {
        if (LogStorage.getStorage() == null) {
            return;
        }
        // Zeroing the timestamp makes the next nextIndex call pass the 200 ms check and save
        // again.
        lastSaveTime = 0;
        LogStorage.getStorage().setLong(indexKey, index.get());
    }
}
