/*
 * Maps a query result to a two-element array holding the first row's columns 0 and 1 as strings;
 * queryTimeRange in PollingLogStats uses it to read minTime and maxTime. A null cursor or one with
 * no rows yields null, which buildReport shows as an empty time range.
 */
package com.sankuai.wme.polling.log;

import android.database.Cursor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.db.CursorMapper;

public final class TimeRangeParser extends CursorMapper<String[]> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * moveToFirst is needed because a new cursor sits before its first row. Only that row is read,
     * which fits the single row that a min/max aggregate query returns.
     */
    @Override
    public final String[] map(Cursor cursor) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{cursor}, this, changeQuickRedirect2, false, "bd57081dbf03ac80cb6b271980539825", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{cursor}, this, changeQuickRedirect2, false, "bd57081dbf03ac80cb6b271980539825");
        } else if (cursor == null || !cursor.moveToFirst()) {
            return null;
        } else {
            return new String[]{cursor.getString(0), cursor.getString(1)};
        }
    }

    private String[] parseTimeRange(Cursor cursor) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{cursor}, this, changeQuickRedirect2, false, "bd57081dbf03ac80cb6b271980539825", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{cursor}, this, changeQuickRedirect2, false, "bd57081dbf03ac80cb6b271980539825");
        } else if (cursor == null || !cursor.moveToFirst()) {
            return null;
        } else {
            return new String[]{cursor.getString(0), cursor.getString(1)};
        }
    }
}
