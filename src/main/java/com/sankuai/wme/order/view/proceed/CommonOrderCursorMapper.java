/*
 * Turns a database cursor of common order rows into a list of CommonOrderTable objects. Reading
 * each row is left to the mapper that DbManager holds for that class.
 */
package com.sankuai.wme.order.view.proceed;

import android.database.Cursor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.db.CursorMapper;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.orderapi.bean.common.CommonOrderTable;

import java.util.ArrayList;

public final class CommonOrderCursorMapper extends CursorMapper<ArrayList<CommonOrderTable>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final ArrayList<CommonOrderTable> map(final Cursor cursor) {
        // When PatchProxy reports a redirect for this call, its dispatched result is returned and
        // the mapping below is skipped.
        if (PatchProxy.isSupport(new Object[]{cursor}, this, changeQuickRedirect, false, "cb2067e593bd4e030eb79a9d2e897ff1", 4611686018427387904L)) {
            return (ArrayList<CommonOrderTable>) PatchProxy.accessDispatch(new Object[]{cursor}, this, changeQuickRedirect, false, "cb2067e593bd4e030eb79a9d2e897ff1");
        }
        ArrayList<CommonOrderTable> tables = new ArrayList<>();
        // A null or empty cursor yields an empty list, never null. Otherwise the cursor is rewound
        // to row 0 and read until moveToNext fails, so three rows give three entries in cursor
        // order.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(0);
            do {
                tables.add(DbManager.getInstance().getMapper(CommonOrderTable.class).fromCursor(cursor));
            } while (cursor.moveToNext());
        }
        return tables;
    }
}
