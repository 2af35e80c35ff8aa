/*
 * Keeps order fingerprint records in a local database, prunes records older than a week, and reads
 * stored records back as a list. saveRecord works on the DB worker thread: it checks for an
 * identical row, inserts the record only when none exists, then calls
 * OrderFingerPrintUtils.upload. queryUploadRecords turns the stored rows into objects, and
 * deleteOldRecords deletes rows by timestamp measured against server time. Every method first asks
 * PatchProxy whether to dispatch the call and skips its own body when it does.
 */
package com.sankuai.meituan.meituanwaimaibusiness.bean.record;

import android.database.Cursor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.manager.ThreadManager;
import com.sankuai.meituan.meituanwaimaibusiness.bean.DBOperation;

import java.util.ArrayList;
import java.util.List;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.common.TimeUtil2;

public class OrderFingerPrintDBUtil {
    /**
     * Equals 604,800,000 ms, which is seven days; deleteOldRecords subtracts it from server time
     * to get its cutoff.
     */
    public static final long KEEP_DURATION = 7 * 24 * 60 * 60 * 1000L; // the oldest data that should be uploaded
    public static final String TAG = "RecordInfoDBUtil";
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderFingerPrintDBUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40892c9dd88d8baa4ca90f1493b0c2bf", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40892c9dd88d8baa4ca90f1493b0c2bf", new Class[0], void.class);
        }
    }


    /**
     * A null record is ignored. Otherwise the caller returns at once, and the duplicate check, the
     * insert and the upload happen later on the DB thread.
     */
    public static void saveRecord(OrderFingerPrint recordInfo) {
        if (PatchProxy.isSupport(new Object[]{recordInfo}, null, changeQuickRedirect, true, "68129dc1c9a4de05031817b66d9562bb", 4611686018427387904L, new Class[]{OrderFingerPrint.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{recordInfo}, null, changeQuickRedirect, true, "68129dc1c9a4de05031817b66d9562bb", new Class[]{OrderFingerPrint.class}, void.class);
        } else if (recordInfo != null) {
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.DB, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4864928c8ca2eccc411324486bd1ade9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4864928c8ca2eccc411324486bd1ade9", new Class[0], Void.TYPE);
                    } else {
                        // quoted values are escaped so that a single quote cannot break the where clause
                        boolean isExist = DBOperation.constants(OrderFingerPrint.class, "fingerprintId=" + recordInfo.fingerprintId + " and code=" + recordInfo.code + " and wmOrderViewIds='" + String.valueOf(recordInfo.wmOrderViewIds).replace("'", "''") + "' and nodeJson='" + String.valueOf(recordInfo.nodeJson).replace("'", "''") + "'");
                        // Only a new insert triggers an upload, so saving the same record again
                        // causes no extra upload.
                        if (!isExist) {
                            // ret is only written to the log; whatever the insert returns, the
                            // upload below still runs.
                            long ret = DBOperation.insertOrUpdate(recordInfo);
                            AppLogger.info(TAG, "saveRecord: fingerprintId=" + recordInfo.fingerprintId + " code=" + recordInfo.code + " result:" + ret);
                            OrderFingerPrintUtils.upload();
                        } else {
                            AppLogger.info(TAG, "saveRecord: fingerprintId=" + recordInfo.fingerprintId + " code=" + recordInfo.code + " already exist");
                        }
                    }
                }
            });
        }
    }

    /**
     * 删除过期的缓存数据
     */
    public static void deleteOldRecords() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1102bb2e1a802eedddb555fe78f9a708", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1102bb2e1a802eedddb555fe78f9a708", new Class[0], void.class);
        } else {
            // Deletes synchronously on the caller's thread. For example, with a server time of
            // 1,000,000,000 ms the cutoff is 395,200,000, and only rows with a timestamp below
            // that value are deleted.
            final long time = TimeUtil2.getServerTimeMillis() - KEEP_DURATION;
            DBOperation.delete(OrderFingerPrint.class, "timestamp<" + time);
        }
    }

    public static List<OrderFingerPrint> queryUploadRecords() {
        List<OrderFingerPrint> logs;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1e340b879feb7c0f23d2b267c3340794", 4611686018427387904L, new Class[0], List.class)) {
            logs = (List) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1e340b879feb7c0f23d2b267c3340794", new Class[0], List.class);
        } else {
            logs = null;
            Cursor cursor = null;
            try {
                // The string "200" is passed as the last query argument, and the other arguments
                // are null.
                cursor = DBOperation.query(OrderFingerPrint.class, null, null, null, "200");
                // An empty result or a null cursor leaves logs null rather than an empty list, so
                // callers must handle null.
                if (cursor != null && cursor.moveToPosition(0)) {
                    logs = new ArrayList<>();
                    do {
                        OrderFingerPrint resultLog = OrderFingerPrint.parseOrderFingerPrintFromCursor(cursor);
                        // Rows that fail to parse are skipped, and the rest of the rows are still
                        // collected.
                        if (resultLog != null) {
                            logs.add(resultLog);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception throws away the rows collected so far, and the method returns
                // null.
                logs = null;
            } finally {
                if (cursor != null) {
                    // The finally block closes the cursor on every path, including after an
                    // exception.
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        }
        return logs;
    }

}
