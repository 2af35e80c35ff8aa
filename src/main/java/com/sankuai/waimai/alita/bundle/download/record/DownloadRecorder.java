package com.sankuai.waimai.alita.bundle.download.record;

import android.os.SystemClock;

import com.sankuai.waimai.alita.core.utils.AlitaLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the records of one bundle load and logs them with the time taken when the load ends.
 */
public final class DownloadRecorder {

    public final long startTime = SystemClock.uptimeMillis();
    public final List<DownloadRecord> records = new ArrayList<>();

    public synchronized void record(DownloadRecord record) {
        if (record != null) {
            records.add(record);
        }
    }

    public synchronized void success() {
        AlitaLog.log("bundle load success in " + (SystemClock.uptimeMillis() - startTime) + "ms: " + records);
    }

    public synchronized void failure() {
        AlitaLog.log("bundle load failure in " + (SystemClock.uptimeMillis() - startTime) + "ms: " + records);
    }
}
