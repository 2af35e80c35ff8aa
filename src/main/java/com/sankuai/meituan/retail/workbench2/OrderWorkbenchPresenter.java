/*
 * Loads a batch of orders for a query off the main thread and hands it to the loader's callback.
 * onRequest starts a task on the ORDER thread type. That task runs buildOrderData in the
 * background and, on success, wraps the batch in a ValueBox for the callback. buildOrderData runs
 * two database queries with the same where clause: one counts the matching rows through
 * OrderCounter, and the other fetches the orders in the query's ordering. Each method first asks
 * PatchProxy whether a patch handles the call; if one does, the call is dispatched there and the
 * rest of the body is skipped.
 */
package com.sankuai.meituan.retail.workbench2;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.workbench2.common.OrderBatch;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.wme.db.CursorMapper;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.thread.ThreadManager;

public final class OrderWorkbenchPresenter extends OrderDbLoader<OrderBatch> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7446191837253495037L);
    }

    public OrderWorkbenchPresenter() {
        // Passes Order as the loader's entity type.
        super(Order.class);
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "da0aec2843362d52bfa19351a699bedd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "da0aec2843362d52bfa19351a699bedd");
        }
    }

    @Override
    public final CursorMapper<OrderBatch> getRequest() {
        return null;
    }

    @Override
    public final void onRequest(@Nullable final OrderQueries.OrderQuery orderQuery) {
        Object[] objArr = {orderQuery};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5954529489f3ccdc5b1e7fb3cbc58893", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5954529489f3ccdc5b1e7fb3cbc58893");
        } else if (orderQuery == null) {
        } else {
            // Reached only for a non-null query, so a null query never reaches the callback. The
            // database work runs on the ORDER thread type and is tagged with the loader's tag.
            new ThreadManager.ThreadTask<Void, OrderBatch>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final OrderBatch doInBackground(Void aVoid) {
                    Object[] objArr2 = {aVoid};
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect, false, "4b22974e165fa9ba269fcbc26bb20fc8", 4611686018427387904L)) {
                        return (OrderBatch) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "4b22974e165fa9ba269fcbc26bb20fc8");
                    }
                    return OrderWorkbenchPresenter.this.buildOrderData(orderQuery);
                }

                @Override
                public final void onSuccess(OrderBatch orderBatch) {
                    Object[] objArr2 = {orderBatch};
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect, false, "1ff9c9330b0a134fc229a85d7b796ec1", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "1ff9c9330b0a134fc229a85d7b796ec1");
                    } else if (OrderWorkbenchPresenter.this.callback != null) {
                        OrderWorkbenchPresenter.this.callback.onResult(new ValueBox(orderBatch));
                    }
                }
            }.execute(ThreadManager.ThreadType.ORDER, tag);
        }
    }

    private OrderBatch buildOrderData(OrderQueries.OrderQuery orderQuery) {
        Object[] objArr = {orderQuery};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6eb8bd76b84912332c1bce1842a40293", 4611686018427387904L)) {
            return (OrderBatch) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6eb8bd76b84912332c1bce1842a40293");
        }
        OrderBatch orderBatch = new OrderBatch();
        // threshold holds the count of rows matching where; no ordering is passed because ordering
        // cannot change a count.
        orderBatch.threshold = DbHelper.queryInt(new OrderCounter(this), Order.class, orderQuery.where, null);
        // orders use the same where clause, sorted by orderBy and parsed by the order list parser.
        orderBatch.orders = DbHelper.queryFirst(OrderDbUtils.createOrderListParser(), Order.class, orderQuery.where, orderQuery.orderBy);
        return orderBatch;
    }
}
