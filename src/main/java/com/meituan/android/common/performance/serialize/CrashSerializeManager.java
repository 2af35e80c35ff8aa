/*
 * Writes crash and ANR records from PerfData batches to storage, either on the caller's thread or
 * on one background thread. startSerialize picks the path from the sync flag, and both paths end
 * in storeData. storeData walks each batch's mData array and sends crash entries to StoreCrashDao
 * when isStored() is true, otherwise to CrashDao, and ANR entries to AnrDao.
 */
package com.meituan.android.common.performance.serialize;

import com.meituan.android.common.performance.report.PerfData;
import com.meituan.android.common.performance.statistics.anr.AnrEntity;
import com.meituan.android.common.performance.statistics.crash.CrashEntity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

public class CrashSerializeManager {

    private static final String LOG_TAG = CrashSerializeManager.class.getSimpleName();

    /**
     * With a single worker thread, asynchronous store requests run one at a time in the order they
     * were submitted.
     */
    private ExecutorService singlePool;

    public CrashSerializeManager() {
        singlePool = Executors.newSingleThreadExecutor();
    }

    /**
     * With sync true the writes finish before this returns; otherwise the work is queued and this
     * returns at once.
     */
    public void startSerialize(final PerfData crashData, final PerfData anrData, final boolean sync) {
        if (sync) {
            storeData(crashData, anrData);
        } else {
            singlePool.submit(new Runnable() {
                @Override
                public void run() {
                    storeData(crashData, anrData);
                }
            });
        }
    }

    private void storeData(PerfData crashData, PerfData anrData) {
        if (crashData != null) {
            for (int i = 0; i < crashData.mData.length(); i++) {
                try {
                    // A JSONException at one index skips only that entry, and the loop goes on.
                    CrashEntity crashEntity = (CrashEntity) crashData.mData.get(i);
                    if (crashEntity.isStored()) {
                        StoreCrashDao.addCrashData(crashEntity);
                    } else {
                        CrashDao.addCrashData(crashEntity);
                    }
                } catch (JSONException e) {
                }
            }
        }

        if (anrData != null) {
            for (int i = 0; i < anrData.mData.length(); i++) {
                try {
                    AnrDao.addAnrData((AnrEntity) anrData.mData.get(i));
                } catch (JSONException e) {
                }
            }
        }
    }

}
