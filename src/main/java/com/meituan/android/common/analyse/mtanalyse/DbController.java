/*
 * Stores analytics events in the "event" table through a SQLiteOpenHelper, and reads, counts and
 * deletes them. Inserts and both delete paths hold one lock object, so writes from different
 * threads run one at a time; query and count run without it. Every method swallows database errors
 * and returns a neutral value: insert does nothing, query returns an empty or partial list, count
 * returns zero, and the deletes return false. Deletes work by row _id, so rows to remove are first
 * obtained from query.
 */
package com.meituan.android.common.analyse.mtanalyse;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.android.common.analyse.mtanalyse.dao.Event;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class DbController {
    private SQLiteOpenHelper sqLiteOpenHelper;
    /**
     * Guards writes only, and is private so no outside code can hold it.
     */
    private Object mLockObj;
    public static ChangeQuickRedirect changeQuickRedirect;
    public final static String TABLENAME = "event";
    /**
     * Where clause selecting rows whose _id is greater than one bound argument, for stepping
     * through the table with query.
     */
    public final static String WHERE = "_id > ?";

    public DbController(SQLiteOpenHelper sqLiteOpenHelper) {
        if (PatchProxy.isSupport(new Object[]{sqLiteOpenHelper}, this, changeQuickRedirect, false, "7f83b01d6921247acee9bac578cbb66f", 6917529027641081856L, new Class[]{SQLiteOpenHelper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sqLiteOpenHelper}, this, changeQuickRedirect, false, "7f83b01d6921247acee9bac578cbb66f", new Class[]{SQLiteOpenHelper.class}, Void.TYPE);
            return;
        }
        mLockObj = new Object();
        this.sqLiteOpenHelper = sqLiteOpenHelper;
    }

    public void insert(Event event) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "59d8f31f18da18503d2accd0490f3ecc", 6917529027641081856L, new Class[]{Event.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "59d8f31f18da18503d2accd0490f3ecc", new Class[]{Event.class}, Void.TYPE);
            return;
        }
        synchronized (mLockObj) {
            try {
                // The keys nm, tm, val and loc must name the columns built in DbOpenHelper. SQLite
                // matches column names regardless of case, so the upper-case names there still
                // fit.
                SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
                ContentValues value = new ContentValues();
                value.put("nm", event.getNm());
                value.put("tm", event.getTm());
                value.put("val", event.getVal());
                value.put("loc", event.getLoc());
                // SQLiteDatabase.insert returns -1 on failure rather than throwing, and the result
                // is ignored here, so a failed insert goes unnoticed.
                db.insert(TABLENAME, null, value);
            } catch (Exception e) {
            }
        }


    }

    public List<Event> query(String where, String[] whereArgs, int limit) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{where, whereArgs, new Integer(limit)}, this, changeQuickRedirect, false, "e829242cafb8651660fed19ed4d174d3", 6917529027641081856L, new Class[]{String.class, String[].class, Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{where, whereArgs, new Integer(limit)}, this, changeQuickRedirect, false, "e829242cafb8651660fed19ed4d174d3", new Class[]{String.class, String[].class, Integer.TYPE}, List.class);
        }
        List<Event> events = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
            // Null columns selects all of them, so positions follow the table definition: _id, NM,
            // LOC, VAL, TM. Ordering by _id with the limit returns the oldest matching rows. For
            // example, limit 50 on 120 rows yields the 50 lowest ids.
            cursor = db.query(TABLENAME, null, where, whereArgs, null, null, "_id", String.valueOf(limit));
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                do {
                    // Columns are read by position in that order, and a NULL column becomes null
                    // rather than 0 or an empty string.
                    Event event = new Event(cursor.isNull(0) ? null : cursor.getLong(0),
                            cursor.isNull(1) ? null : cursor.getString(1),
                            cursor.isNull(2) ? null : cursor.getString(2),
                            cursor.isNull(3) ? null : cursor.getString(3),
                            cursor.isNull(4) ? null : cursor.getInt(4));
                    events.add(event);
                } while (cursor.moveToNext());
            }
        } catch (Throwable ex) {
        } finally {
            // Closing in finally frees the cursor even when reading throws. Any events read before
            // the error are still returned.
            if (cursor != null)
                cursor.close();
        }

        return events;
    }

    public int count() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee6462914bb384f14463940e273982d5", 6917529027641081856L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee6462914bb384f14463940e273982d5", new Class[0], Integer.TYPE)).intValue();
        }
        int count = 0;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
            // COUNT(0) counts a non-null constant per row, so it counts every row, as COUNT(*)
            // would.
            cursor = db.rawQuery("SELECT COUNT(0) FROM event", null);
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                count = cursor.getInt(0);
            }
        } catch (Exception ex) {
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return count;
    }

    /**
     * Runs all deletes in one transaction, so either every listed row goes or none does. An empty
     * list commits an empty transaction and returns true.
     */
    public boolean delete(List<Event> events) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{events}, this, changeQuickRedirect, false, "ec368aef8ebaaa25a1f3945f08200766", 6917529027641081856L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{events}, this, changeQuickRedirect, false, "ec368aef8ebaaa25a1f3945f08200766", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        }
        // false when ending the transaction fails
        boolean transactionEnded = true;
        synchronized (mLockObj) {
            SQLiteDatabase db = null;
            try {
                db = sqLiteOpenHelper.getWritableDatabase();
                db.beginTransaction();
                for (Event event : events) {
                    db.delete(TABLENAME, "_id=?", new String[]{String.valueOf(event.getId())});
                }
                // Without this mark, endTransaction rolls back every delete made in the loop.
                db.setTransactionSuccessful();

            } catch (Exception e) {
                // The finally block still runs before this return, ending the transaction without
                // the success mark, so it rolls back.
                return false;
            } finally {
                if (db != null)
                    try {
                        db.endTransaction();
                    } catch (Exception e) {
                        transactionEnded = false;
                    }
            }
        }
        return transactionEnded;
    }

    /**
     * Same transactional delete as delete, but it takes raw row ids. A null element becomes the
     * text "null" through String.valueOf and matches no integer _id.
     */
    public boolean deleteById(List<Long> events) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{events}, this, changeQuickRedirect, false, "faa81eaea70d9ce71a0be49b5c76177d", 6917529027641081856L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{events}, this, changeQuickRedirect, false, "faa81eaea70d9ce71a0be49b5c76177d", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        }
        // false when ending the transaction fails
        boolean transactionEnded = true;
        synchronized (mLockObj) {
            SQLiteDatabase db = null;
            try {
                db = sqLiteOpenHelper.getWritableDatabase();
                db.beginTransaction();
                for (Long event : events) {
                    db.delete(TABLENAME, "_id=?", new String[]{String.valueOf(event)});
                }
                db.setTransactionSuccessful();

            } catch (Exception e) {
                return false;
            } finally {
                if (db != null)
                    try {
                        db.endTransaction();
                    } catch (Exception e) {
                        transactionEnded = false;
                    }
            }
        }
        return transactionEnded;
    }

}
