/*
 * Reads one typed value from the cursor's current row by column name. Each helper looks up the
 * index with getColumnIndex and passes it to the matching Cursor getter. The cursor must already
 * be positioned on a row. EntityMapper calls these helpers while filling an entity field by field.
 * Every helper first asks PatchProxy whether a replacement is registered and, if so, returns the
 * dispatched result, unboxing it for the helpers that return primitives.
 */
package com.sankuai.wme.db.mapper;

import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CursorColumns {
    /**
     * Hook field that every read helper passes to PatchProxy.isSupport.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3019750411059339486L);
    }

    /**
     * The name must match a column in the query result exactly, because getColumnIndex returns -1
     * when nothing matches and that index is passed on unchecked.
     */
    public static String readString(@NonNull Cursor cursor, String str) throws CursorIndexOutOfBoundsException {
        if (PatchProxy.isSupport(new Object[]{cursor, str}, null, changeQuickRedirect, true, "b0a319038b5fb2ca8405a99367d9f226", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{cursor, str}, null, changeQuickRedirect, true, "b0a319038b5fb2ca8405a99367d9f226");
        }
        return cursor.getString(cursor.getColumnIndex(str));
    }

    /**
     * NumberFormatException is declared for a stored value that is not numeric. How a SQL NULL
     * converts is left to the Cursor implementation.
     */
    public static int readInt(@NonNull Cursor cursor, String str) throws CursorIndexOutOfBoundsException, NumberFormatException {
        if (PatchProxy.isSupport(new Object[]{cursor, str}, null, changeQuickRedirect, true, "b0f8390fb54890a45ccd7c059078bc97", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{cursor, str}, null, changeQuickRedirect, true, "b0f8390fb54890a45ccd7c059078bc97")).intValue();
        }
        return cursor.getInt(cursor.getColumnIndex(str));
    }

    public static long readLong(@NonNull Cursor cursor, String str) throws CursorIndexOutOfBoundsException, NumberFormatException {
        if (PatchProxy.isSupport(new Object[]{cursor, str}, null, changeQuickRedirect, true, "5aabfb5c6fa93f7896aa4b159857c98f", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{cursor, str}, null, changeQuickRedirect, true, "5aabfb5c6fa93f7896aa4b159857c98f")).longValue();
        }
        return cursor.getLong(cursor.getColumnIndex(str));
    }

    /**
     * Same lookup as readInt; the value is read through getShort, so the narrowing to short
     * happens in the Cursor, not here.
     */
    public static short readShort(@NonNull Cursor cursor, String str) throws CursorIndexOutOfBoundsException, NumberFormatException {
        if (PatchProxy.isSupport(new Object[]{cursor, str}, null, changeQuickRedirect, true, "0a7560ed7a6bffaeeb682b74bb2c5245", 4611686018427387904L)) {
            return ((Short) PatchProxy.accessDispatch(new Object[]{cursor, str}, null, changeQuickRedirect, true, "0a7560ed7a6bffaeeb682b74bb2c5245")).shortValue();
        }
        return cursor.getShort(cursor.getColumnIndex(str));
    }

    public static float readFloat(@NonNull Cursor cursor, String str) throws CursorIndexOutOfBoundsException, NumberFormatException {
        if (PatchProxy.isSupport(new Object[]{cursor, str}, null, changeQuickRedirect, true, "634281c9d1deda0eb7cffe34330ef2a6", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{cursor, str}, null, changeQuickRedirect, true, "634281c9d1deda0eb7cffe34330ef2a6")).floatValue();
        }
        return cursor.getFloat(cursor.getColumnIndex(str));
    }

    /**
     * Column types FLOAT and DOUBLE in EntityMapper select between this reader and readFloat.
     */
    public static double readDouble(@NonNull Cursor cursor, String str) throws CursorIndexOutOfBoundsException, NumberFormatException {
        if (PatchProxy.isSupport(new Object[]{cursor, str}, null, changeQuickRedirect, true, "53a73635cf4acb1a0fbe3d6a8c72b8cc", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{cursor, str}, null, changeQuickRedirect, true, "53a73635cf4acb1a0fbe3d6a8c72b8cc")).doubleValue();
        }
        return cursor.getDouble(cursor.getColumnIndex(str));
    }
}
