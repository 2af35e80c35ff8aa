package com.meituan.android.common.performance.serialize;

import android.content.ContentValues;

import com.meituan.android.common.performance.statistics.anr.AnrEntity;

/**
 * Stores detected ANRs in tb_anr, as CrashDao does for crashes.
 */
public class AnrDao {
    private static CacheDBHelper mDB;

    static {
        mDB = CacheDBHelper.getInstance();
    }

    /**
     * @return false if anrEntity is null, otherwise true (the insert result is not checked)
     */
    public static boolean addAnrData(AnrEntity anrEntity) {
        if (anrEntity == null) {
            return false;
        }
        ContentValues cv = new ContentValues();
        cv.put(CacheDBHelper.ANR_MAIN, anrEntity.getMainThread());
        cv.put(CacheDBHelper.ANR_OTHER, anrEntity.getOtherThreads());
        cv.put(CacheDBHelper.ANR_ACTIVITY, anrEntity.getActivity());
        cv.put(CacheDBHelper.ANR_GUID, anrEntity.getGuid());
        cv.put(CacheDBHelper.ANR_VERSION, anrEntity.getVersion());
        cv.put(CacheDBHelper.ANR_UUID, anrEntity.getUuid());
        cv.put(CacheDBHelper.ANR_NET, anrEntity.getNet());
        cv.put(CacheDBHelper.ANR_CITY, anrEntity.getCity());
        cv.put(CacheDBHelper.ANR_CH, anrEntity.getCh());
        cv.put(CacheDBHelper.ANR_TS, anrEntity.getTs());
        mDB.insert(CacheDBHelper.ANR_TABLE_NAME, cv);
        return true;
    }
}
