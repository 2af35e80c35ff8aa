/*
 * Persists and prunes device-state samples in the DeviceReportInfos table. saveRecord writes on
 * the DB thread and can chain an upload attempt. deleteOldRecords and loadRecords run
 * synchronously on the caller's thread. UploadTask calls them together in its background step,
 * pruning first, so only samples from the last seven days are loaded.
 */
package com.sankuai.meituan.meituanwaimaibusiness.bean.record.deviceinfo;

import android.database.Cursor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.db.CursorMapper;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: DeviceReportInfo表操作
 */

public final class DeviceReportInfoDbUtil {
    static {
        Paladin.record(848569078160957913L);
    }

    public static final String TAG = "DeviceReportInfoDBUtil";

    //保留的数据时间长
    public static final long RETENTION_MILLIS = 7L * 24 * 3600 * 1000;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns before the write happens, and a null info is dropped without any work. When
     * uploadAfterSave is true, uploadDeviceInfo runs only after replace returns, so the new row is
     * already stored when that upload loads records.
     */
    public static void saveRecord(DeviceReportInfo info, boolean uploadAfterSave) {
        Object[] objArr = {info, new Byte(uploadAfterSave ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b8bbf16fb91c55d88f39109914cbf74c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b8bbf16fb91c55d88f39109914cbf74c");
            return;
        }
        if (info == null) {
            return;
        }
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.DB, new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                // The returned value is only logged; a failed write does not stop the optional
                // upload below.
                long saveResult = DbHelper.replace(info);
                AppLogger.logDebug(TAG, "saveRecord:" + info + " result:" + saveResult);
                // The upload still passes through the throttle and flag checks in
                // uploadDeviceInfo, so many saves in a short time lead to at most one upload per
                // gap.
                if (uploadAfterSave) {
                    DeviceReportInfoUtils.uploadDeviceInfo();
                }
            }
        });
    }

    // 只清理历史数据
    public static int deleteOldRecords() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a0da56f28decd605b8651043454af09f", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a0da56f28decd605b8651043454af09f")).intValue();
        }
        // The cutoff uses the same server clock as the stored timestamps. Example: server time
        // 1,000,000,000,000 gives a cutoff of 999,395,200,000. A row stamped exactly at the cutoff
        // is kept because the test is strict.
        long date = TimeUtil2.getServerTimeMillis() - RETENTION_MILLIS;
        // The count returned by deleteWhere is logged and passed back to the caller.
        int num = DbHelper.deleteWhere(DeviceReportInfo.class, "timestamp<" + date);
        AppLogger.logInfo(TAG, "deleteOldRecords count:" + num);

        return num;
    }

    /**
     * Runs the query synchronously, so callers keep it off the main thread; UploadTask calls it
     * from its background step. The mapper below turns the cursor into the result list.
     */
    public static List<DeviceReportInfo> loadRecords() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "953ee60823a08b53a28f0f8b4b169d50", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "953ee60823a08b53a28f0f8b4b169d50");
        }
        return DbHelper.queryOrderedWithArgs(new CursorMapper<List<DeviceReportInfo>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final List<DeviceReportInfo> map(Cursor cursor) {
                Object[] objArr = {cursor};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "887de9e6bd75a7853733058bba52e5f8", 4611686018427387904L) ? (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "887de9e6bd75a7853733058bba52e5f8") : parseCursor(cursor);
            }

            private List<DeviceReportInfo> parseCursor(Cursor cursor) {
                Object[] objArr = new Object[1];
                objArr[0] = cursor;
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "887de9e6bd75a7853733058bba52e5f8", 4611686018427387904L)) {
                    return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "887de9e6bd75a7853733058bba52e5f8");
                }
                List<DeviceReportInfo> deviceReportInfos = new ArrayList<>();
                // A null cursor, or one with no first row, yields an empty list rather than null.
                // moveToPosition(0) places the cursor before the do-while, so the first row is
                // read as well.
                if (cursor != null && cursor.moveToPosition(0)) {
                    do {
                        DeviceReportInfo info = DeviceReportInfo.parseFromCursor(cursor);
                        // Rows the mapper cannot turn into an object are skipped, so the list can
                        // be shorter than the row count.
                        if (info != null) {
                            deviceReportInfos.add(info);
                        }
                    } while (cursor.moveToNext());
                }
                return deviceReportInfos;
            }
        }, DeviceReportInfo.class, null, null, null, "200");
    }
}
