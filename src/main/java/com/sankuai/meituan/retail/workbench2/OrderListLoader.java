/*
 * Loads a list of orders. Before each non-null query it tells an optional OrderCallback that a
 * refresh is starting, then lets OrderDbLoader run the query in the background. Its mapper parses
 * every cursor row into an Order, in cursor order, and logs how long the mapping took.
 */
package com.sankuai.meituan.retail.workbench2;

import android.database.Cursor;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.workbench2.common.OrderCallback;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.wme.db.CursorMapper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;

public final class OrderListLoader extends OrderDbLoader<ArrayList<Order>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    public OrderCallback dataListener;

    public OrderListLoader() {
        super(Order.class);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderListLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "70c095ca15c64ebe2c1e26efbccac0e4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "70c095ca15c64ebe2c1e26efbccac0e4");
            return;
        }
    }

    @Override
    public void onRequest(@Nullable OrderQueries.OrderQuery orderQuery) {
        Object[] objArr = {orderQuery};
        ChangeQuickRedirect changeQuickRedirect = OrderListLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9fe02e85f3b457054fc293e948b23d97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9fe02e85f3b457054fc293e948b23d97");
            return;
        }
        // The refresh notice fires before the query is queued, so the listener hears of the reload
        // before any result arrives; a null query sends no notice and is then ignored by the
        // superclass.
        if (orderQuery != null && this.dataListener != null) {
            this.dataListener.onRefresh();
        }
        super.onRequest(orderQuery);
    }

    @Override
    @WorkerThread
    public CursorMapper<ArrayList<Order>> getRequest() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderListLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dd17929e0e46b6f8cff071c3f738f2c1", 4611686018427387904L)) {
            return (CursorMapper) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dd17929e0e46b6f8cff071c3f738f2c1");
        }
        return new CursorMapper<ArrayList<Order>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ArrayList<Order> map(Cursor cursor) {
                long currentTimeMillis = System.currentTimeMillis();
                ArrayList<Order> arrayList = new ArrayList<>();
                // Null and empty cursors both give an empty list, never null.
                if (cursor != null && cursor.getCount() > 0) {
                    // Starts from the first row whatever the cursor position was; the do-while
                    // then parses rows until moveToNext returns false, so a 3-row cursor yields 3
                    // Orders in row order.
                    cursor.moveToPosition(0);
                    do {
                        arrayList.add(Order.parseOrderFromCursor(cursor));
                    } while (cursor.moveToNext());
                }
                // Logs the milliseconds spent in this method, from before the first row is read to
                // after the last one is parsed.
                AppLogger.logDebug("OrderDBUseCase", "db time consume:" + (System.currentTimeMillis() - currentTimeMillis));
                return arrayList;
            }
        };
    }

    private void setDataListener(@Nullable OrderCallback orderCallback) {
        this.dataListener = orderCallback;
    }

    static {
        Paladin.record(-439669730701171711L);
    }
}
