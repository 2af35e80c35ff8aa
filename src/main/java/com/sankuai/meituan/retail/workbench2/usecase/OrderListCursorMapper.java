/*
 * Turns each row of a database cursor into an Order and collects the orders in row order.
 * NeedRefundUseCase uses it to map the result of its refund query.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.database.Cursor;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.db.CursorMapper;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;

public final class OrderListCursorMapper extends CursorMapper<ArrayList<Order>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public ArrayList<Order> map(Cursor cursor) {
        ArrayList<Order> orders = new ArrayList<>();
        // A null or empty cursor yields an empty list, never null.
        if (cursor != null && cursor.getCount() > 0) {
            // Moving to row 0 first lets the do-while read that row before the first moveToNext.
            // For a three-row cursor it reads rows 0, 1 and 2, then stops when moveToNext returns
            // false.
            cursor.moveToPosition(0);
            do {
                orders.add(Order.parseOrderFromCursor(cursor));
            } while (cursor.moveToNext());
        }

        return orders;
    }

    private ArrayList<Order> readOrders(Cursor cursor) {

        ArrayList<Order> orders = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(0);
            do {
                orders.add(Order.parseOrderFromCursor(cursor));
            } while (cursor.moveToNext());
        }

        return orders;
    }
}
