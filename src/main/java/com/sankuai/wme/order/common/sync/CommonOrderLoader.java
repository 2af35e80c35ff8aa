/*
 * Reads order view IDs from the common-order tab index table and hands them to the new-order
 * handling code. promptOrders runs queryOrderViewIds on the ORDER thread and passes the resulting
 * array to OrderUtil.handleNewOrders on the UI thread. Both queries turn rows into a long array
 * through the shared orderViewIdMapper, which reads only the wmOrderViewId column. The query
 * methods are marked @WorkerThread, so direct callers must keep them off the main thread.
 */
package com.sankuai.wme.order.common.sync;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.WorkerThread;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.wme.db.CursorMapper;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.orderapi.bean.common.CommonTabIndexTable;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

public final class CommonOrderLoader {
    /**
     * When PatchProxy reports support for a call, the result of accessDispatch replaces the method
     * body; otherwise the body runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3824742012848224008L);
    }
    // Reads the wmOrderViewId column of every row into an array.
    public static final CursorMapper<long[]> orderViewIdMapper = new CursorMapper<long[]>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final long[] map(final Cursor cursor) {
            ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
            return PatchProxy.isSupport(new Object[] { cursor }, this, changeQuickRedirect, false, "9ba29a7199b758d70a2cea267875a6f5", 4611686018427387904L) ? (long[])PatchProxy.accessDispatch(new Object[] { cursor }, this, changeQuickRedirect, false, "9ba29a7199b758d70a2cea267875a6f5") : this.readOrderViewIds(cursor);
        }

        private long[] readOrderViewIds(final Cursor cursor) {
            // The array gets one slot per row from getCount, and a null cursor yields an empty
            // array. Example: a cursor with 3 rows gives a length-3 array, filled at indices 0, 1
            // and 2.
            long[] ids = new long[cursor == null ? 0 : cursor.getCount()];
            int i = 0;
            // On an empty cursor moveToFirst returns false, so the zero-length array comes back.
            // The cursor is not closed here.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ids[i] = cursor.getLong(cursor.getColumnIndex("wmOrderViewId"));
                    i++;
                } while (cursor.moveToNext());
            }
            return ids;
        }
    };

    /**
     * The call is logged even when context is null, but then no query starts. The task keeps the
     * context for use in onResult.
     */
    public static void promptOrders(final Context context) {
        ChangeQuickRedirect changeQuickRedirect = CommonOrderLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] { context }, null, changeQuickRedirect, true, "a7bce6cf0359cf60426b96fecdf12817", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { context }, null, changeQuickRedirect, true, "a7bce6cf0359cf60426b96fecdf12817");
            return;
        }
        AppLogger.logInfo("prompt orders");
        if (context == null) {
            return;
        }
        new ThreadManager.ThreadTask<Void, long[]>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onResult(final long[] array) {
                final ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[] { array }, this, changeQuickRedirect, false, "001dc8dc1ed05a51ae801b2674e63dd3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[] { array }, this, changeQuickRedirect, false, "001dc8dc1ed05a51ae801b2674e63dd3");
                    return;
                }
                OrderUtil.handleNewOrders(array, context);
            }

            @Override
            public final ThreadManager.ThreadType getResultThreadType() {
                // onResult runs on the UI thread, while runInBackground runs on the ORDER thread
                // passed to execute.
                return ThreadManager.ThreadType.UI;
            }

            @Override
            public final long[] runInBackground(final Void params) {
                final ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
                return PatchProxy.isSupport(new Object[] { params }, this, changeQuickRedirect, false, "599bf7de7f5a69569ac642031a02f025", 4611686018427387904L) ? (long[])PatchProxy.accessDispatch(new Object[] { params }, this, changeQuickRedirect, false, "599bf7de7f5a69569ac642031a02f025") : queryOrderViewIds();
            }
        }.execute(ThreadManager.ThreadType.ORDER);
    }

    @WorkerThread
    public static long[] queryOrderViewIds() {
        // String.format yields the selection tabIndex='0'. Only wmOrderViewId is projected, and it
        // is the one column the mapper reads.
        return DbHelper.queryOrderedWithArgs(CommonOrderLoader.orderViewIdMapper, CommonTabIndexTable.class, String.format("tabIndex='%s'", 0), new String[] { "wmOrderViewId" }, null, null);
    }

    @WorkerThread
    public static long[] queryRecentOrderViewIds() {
        final ChangeQuickRedirect changeQuickRedirect = CommonOrderLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b5be7731f4619094eab7a6cef843b402", 4611686018427387904L)) {
            return (long[])PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b5be7731f4619094eab7a6cef843b402");
        }
        // Keeps rows with tabIndex '3' whose view ID has a CommonOrderTable row with order_time at
        // or after the OrderDbUtils cutoff. The cutoff is built into the SQL text, so a cutoff of
        // 1000 gives the condition order_time>=1000.
        return DbHelper.queryFirst(CommonOrderLoader.orderViewIdMapper, CommonTabIndexTable.class, "tabIndex = '3' and wmOrderViewId in (select wmOrderViewId from CommonOrderTable where order_time>=" + OrderDbUtils.getLogisticsCutoffSeconds() + ")", "");
    }
}
