/*
 * Counts the order rows a query matches. It reuses OrderDbLoader's background query and supplies a
 * mapper that turns the result cursor into its row count instead of reading the rows.
 */
package com.sankuai.meituan.retail.workbench2;

import android.database.Cursor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.db.CursorMapper;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderCountLoader extends OrderDbLoader<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderCountLoader() {
        // Queries run against the Order entity.
        super(Order.class);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderCountLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ed99cd33a3a243e99707d50076119316", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ed99cd33a3a243e99707d50076119316");
            return;
        }
    }

    static {
        Paladin.record(8551357610087310257L);
    }

    @Override
    public CursorMapper<Integer> getRequest() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderCountLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a2e8260f15b8aa00cd0af59da02bb3fe", 4611686018427387904L)) {
            return (CursorMapper) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a2e8260f15b8aa00cd0af59da02bb3fe");
        }
        // A new mapper is built on each call; getRequest is invoked from the loader's background
        // task.
        return new CursorMapper<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Integer map(Cursor cursor) {
                // A null cursor is reported as 0 rather than null, and a cursor holding 5 rows
                // yields 5.
                if (cursor != null) {
                    return Integer.valueOf(cursor.getCount());
                }
                return Integer.valueOf(0);
            }
        };
    }
}
