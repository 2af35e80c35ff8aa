/*
 * Persists fingerprint records and reads them back for the uploader. save hands each record to the
 * DB thread and skips it when a row with the same fingerprintId, code, wmOrderViewIds and nodeJson
 * exists. Otherwise it writes the record and triggers OrderFingerPrintUtils.upload. The upload
 * round calls cleanExpired and then queryAll, which maps a bounded batch from the cursor into
 * OrderFingerPrint objects.
 */
package com.sankuai.meituan.meituanwaimaibusiness.bean.record;

import android.database.Cursor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.db.CursorMapper;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public final class RecordInfoDBUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7500948426504732261L);
    }

    public static final String TAG = "RecordInfoDBUtil";

    /**
     * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in int arithmetic before widening to
     * long.
     */
    public static final long RETENTION_MILLIS = 7 * 24 * 60 * 60 * 1000; //保存7天

    public static void save(final OrderFingerPrint orderFingerPrint) {
        if (PatchProxy.isSupport(new Object[]{orderFingerPrint}, null, changeQuickRedirect, true, "68129dc1c9a4de05031817b66d9562bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderFingerPrint}, null, changeQuickRedirect, true, "68129dc1c9a4de05031817b66d9562bb");
            return;
        }
        // A null record is dropped without posting any task.
        if (orderFingerPrint == null) {
            return;
        }
        // The existence check and the write run on the DB thread, not the caller's thread.
        ThreadManager.getInstance().post(ThreadManager.ThreadType.DB, new Runnable() {
            @Override
            public final void run() {

                //去重处理
                int fpId = orderFingerPrint.fingerprintId;
                int code = orderFingerPrint.code;
                String wmOrderViewIds = orderFingerPrint.wmOrderViewIds;
                String nodeJson = orderFingerPrint.nodeJson;
                // Numbers go inline, and strings sit inside single quotes after escaping, so a
                // quote in the view ids or node JSON cannot end the literal early.
                boolean exist = DbHelper.exists(OrderFingerPrint.class, "fingerprintId=" + fpId
                        + " and code=" + code + " and wmOrderViewIds='" + escapeSql(wmOrderViewIds)
                        + "' and nodeJson='" + escapeSql(nodeJson) + "'");

                if (!exist) {
                    // The row result is only logged; no branch depends on it.
                    long result = DbHelper.replace(orderFingerPrint);
                    if (AppEnv.isDebugMode()) {
                        AppLogger.logDebug(TAG, "saveRecord: fingerprintId=" + fpId + " code=" + code
                                + " result:" + result);
                    }
                    // Only a newly written row triggers upload, and the gap check there makes most
                    // calls return early.
                    OrderFingerPrintUtils.upload();

                } else if (AppEnv.isDebugMode()) {
                    AppLogger.logDebug(TAG, "saveRecord: fingerprintId=" + fpId + " code=" + code + " already exist");
                }
            }
        });
    }

    // 转义 SQL 字符串字面量中的单引号
    private static String escapeSql(String value) {
        // Doubles each single quote, so a'b becomes a''b. Null stays null.
        return value == null ? null : value.replace("'", "''");
    }

    //清除过期数据
    public static void cleanExpired() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1102bb2e1a802eedddb555fe78f9a708", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1102bb2e1a802eedddb555fe78f9a708");
            return;
        }
        // Example: at server time T, rows with timestamp below T − 604,800,000 are deleted. A row
        // exactly at the threshold is kept.
        long threshold = TimeUtil2.getServerTimeMillis() - RETENTION_MILLIS;
        DbHelper.deleteWhere(OrderFingerPrint.class, "timestamp<" + threshold);
    }

    public static List<OrderFingerPrint> queryAll() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1e340b879feb7c0f23d2b267c3340794", 4611686018427387904L))
            return (List) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1e340b879feb7c0f23d2b267c3340794");

        // Builds a fresh mapper on each call, so no list is shared between queries.
        CursorMapper<ArrayList<OrderFingerPrint>> mapper = createListMapper();
        //最多200条
        List<OrderFingerPrint> list = DbHelper.queryOrderedWithArgs(
                mapper,
                OrderFingerPrint.class, null, null, null, "200");
        // Any rows beyond this batch wait for later upload rounds, since only the returned rows
        // are deleted after success.
        return list;
    }

    private static CursorMapper<ArrayList<OrderFingerPrint>> createListMapper() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f8e581f92aff00d67fecf2ec60578787", 4611686018427387904L))
            return (CursorMapper<ArrayList<OrderFingerPrint>>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f8e581f92aff00d67fecf2ec60578787");

        return new CursorMapper<ArrayList<OrderFingerPrint>>() {

            @Override
            public final ArrayList<OrderFingerPrint> map(Cursor cursor) {
                if (PatchProxy.isSupport(new Object[]{cursor}, this, changeQuickRedirect, false, "078980f6f1fb1db4336546d6224846fd", 4611686018427387904L))

                    return (ArrayList<OrderFingerPrint>) PatchProxy.accessDispatch(new Object[]{cursor}, this, changeQuickRedirect, false, "078980f6f1fb1db4336546d6224846fd");

                final ArrayList<OrderFingerPrint> list = new ArrayList<>();
                // moveToPosition(0) is false for an empty cursor, so a null or empty result gives
                // an empty list, not null.
                if (cursor != null && cursor.moveToPosition(0)) {
                    do {
                        OrderFingerPrint item = OrderFingerPrint.parseOrderFingerPrintFromCursor(cursor);
                        // Rows the table mapper cannot turn into an object are skipped.
                        if (item != null)
                            list.add(item);
                    } while (cursor.moveToNext());
                }

                return list;
            }
        };
    }
}
