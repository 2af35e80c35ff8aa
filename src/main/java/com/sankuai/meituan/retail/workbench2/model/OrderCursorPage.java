/*
 * Holds one page of orders with a string cursor for the next page; hasNextCursor reports whether
 * more pages exist by checking that cursor.
 */
package com.sankuai.meituan.retail.workbench2.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

public final class OrderCursorPage {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4015741596669427855L);
    }

    @SerializedName("orderList")
    public List<Order> orderList;

    @SerializedName("nextCursor")
    public String nextCursor;

    /**
     * Returns true only for a non-null, non-empty cursor, so null and empty both mean no further
     * page. The patch hook is consulted first and may replace the result.
     */
    public final boolean hasNextCursor() {
        final Object[] objArr = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = OrderCursorPage.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5a05e5597a81348867ffce576605f2cb", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5a05e5597a81348867ffce576605f2cb");
        }
        return !TextUtils.isEmpty(this.nextCursor);
    }
}
