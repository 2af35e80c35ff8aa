package com.sankuai.meituan.meituanwaimaibusiness.bean.db;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;

import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs an order query off the main thread and hands the orders to onQueryComplete on the main
 * thread. Each query carries a token; cancelling a token drops the results of the queries started
 * with it before the cancel. startQueryForObj takes a where clause and order-by; startQuery takes a
 * selection whose values come as selectionArgs. cancelOperation and cancelQuery name the same cancel.
 */
public abstract class DBAsyncQueryHandler {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SparseIntArray generations = new SparseIntArray();

    public abstract void onQueryComplete(int token, ArrayList<Order> orders);

    public final void startQueryForObj(final int token, final Class beanClass, final String where, final String orderBy) {
        final int generation = generations.get(token);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<Order> orders = DbHelper.queryOrdered(OrderDbUtils.createOrderListParser(), beanClass, where, orderBy, null);
                deliver(token, generation, orders);
            }
        });
    }

    public final void startQuery(final int token, final Class beanClass, final String selection, final String[] selectionArgs) {
        final int generation = generations.get(token);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String table = DbManager.getInstance().getMapper(beanClass).getTableName();
                String sql = "SELECT * FROM " + table + (selection == null || selection.length() == 0 ? "" : " WHERE " + selection);
                Cursor cursor = DbHelper.rawQuery(sql, selectionArgs);
                ArrayList<Order> orders;
                try {
                    orders = OrderDbUtils.createOrderListParser().map(cursor);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                deliver(token, generation, orders);
            }
        });
    }

    public final void cancelOperation(int token) {
        generations.put(token, generations.get(token) + 1);
    }

    public final void cancelQuery(int token) {
        cancelOperation(token);
    }

    private void deliver(final int token, final int generation, final ArrayList<Order> orders) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (generations.get(token) == generation) {
                    onQueryComplete(token, orders == null ? new ArrayList<Order>() : orders);
                }
            }
        });
    }
}
