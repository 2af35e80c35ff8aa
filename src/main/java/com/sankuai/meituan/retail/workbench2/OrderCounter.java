/*
 * Turns a query cursor into its row count, boxed as an Integer; the presenter uses it to count the
 * orders that match a filter.
 */
package com.sankuai.meituan.retail.workbench2;

import android.database.Cursor;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.db.CursorMapper;

public final class OrderCounter extends CursorMapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderWorkbenchPresenter presenter;

    public OrderCounter(OrderWorkbenchPresenter orderWorkbenchPresenter) {
        this.presenter = orderWorkbenchPresenter;
    }

    @Override
    public final Object map(Cursor cursor) {
        // A null cursor yields 0 instead of throwing.
        return Integer.valueOf(cursor == null ? 0 : cursor.getCount());
    }
}
