/*
 * Converts a database Cursor into a result of type T: subclasses implement map, and isSingle
 * returns false unless overridden. Two static factories build anonymous mappers. One returns the
 * cursor unchanged and reports isSingle as true. The other turns the cursor into its row count.
 * The factories and the counting methods first ask PatchProxy.isSupport whether a replacement is
 * registered on changeQuickRedirect; if so, they return the result of accessDispatch instead of
 * running their own body.
 */
package com.sankuai.wme.db;

import android.database.Cursor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class CursorMapper<T> {

    /**
     * Hook checked by the static factories; each anonymous mapper declares its own field of the
     * same name, which shadows this one inside its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract T map(Cursor cursor);

    public boolean isSingle() {
        return false;
    }

    /**
     * The mapper built here returns the same cursor object it receives, without reading it or
     * moving its position.
     */
    private static CursorMapper<Cursor> cursorMapper() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ca4cff73d9c07bce9bc9b8399a693476", 4611686018427387904L)) {
            return (CursorMapper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ca4cff73d9c07bce9bc9b8399a693476");
        }
        return new CursorMapper<Cursor>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean isSingle() {
                return true;
            }

            @Override
            public final Cursor map(Cursor cursor) {
                return cursor;
            }
        };
    }

    /**
     * The result is the number of rows, e.g. 3 for a three-row cursor and 0 for a null cursor.
     */
    public static CursorMapper<Integer> countMapper() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ac172afad5bcce5f109ac0e033882cad", 4611686018427387904L)) {
            return (CursorMapper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ac172afad5bcce5f109ac0e033882cad");
        }
        return new CursorMapper<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private Integer count(Cursor cursor) {
                if (PatchProxy.isSupport(new Object[]{cursor}, this, changeQuickRedirect, false, "c9e092b74d5e44428f79e68ef6825e11", 4611686018427387904L)) {
                    return (Integer) PatchProxy.accessDispatch(new Object[]{cursor}, this, changeQuickRedirect, false, "c9e092b74d5e44428f79e68ef6825e11");
                }
                return cursor != null ? cursor.getCount() : 0;
            }

            @Override
            public final Integer map(Cursor cursor) {
                // Uses the same PatchProxy key string as count above, so one registered
                // replacement serves both methods.
                if (PatchProxy.isSupport(new Object[]{cursor}, this, changeQuickRedirect, false, "c9e092b74d5e44428f79e68ef6825e11", 4611686018427387904L)) {
                    return (Integer) PatchProxy.accessDispatch(new Object[]{cursor}, this, changeQuickRedirect, false, "c9e092b74d5e44428f79e68ef6825e11");
                }
                return Integer.valueOf(cursor != null ? cursor.getCount() : 0);
            }
        };
    }
}
