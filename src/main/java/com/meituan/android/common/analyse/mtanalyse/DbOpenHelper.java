/*
 * Creates and upgrades the SQLite database behind the event store, keeping one process-wide helper
 * in a static field. getInstance builds the helper on its first call and returns that same object
 * afterwards, ignoring the context and file name of later calls. The table holds an auto-increment
 * _id, the text columns NM, LOC and VAL, and an integer TM. An upgrade drops the table and
 * recreates it, so stored events are lost.
 */
package com.meituan.android.common.analyse.mtanalyse;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class DbOpenHelper extends SQLiteOpenHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single shared helper, written only under the class lock in getInstance.
     */
    private static SQLiteOpenHelper sqLiteOpenHelper;
    public DbOpenHelper(Context context, String name){
        super(context, name, null, SCHEMA_VERSION);
        // super has already run at this point, so even a redirected constructor leaves the helper
        // bound to this context, name and SCHEMA_VERSION.
        if (PatchProxy.isSupport(new Object[]{context, name}, this, changeQuickRedirect, false, "a7f74c977c3fbac13d20cd7fa3f49bc1", 6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, name}, this, changeQuickRedirect, false, "a7f74c977c3fbac13d20cd7fa3f49bc1", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
    }

    public static SQLiteOpenHelper getInstance(Context context, String fn){
        Exist.b(Exist.a() ? 1 : 0);
        // Locking on the class makes the null check and the creation one step, so concurrent first
        // calls still share one helper. The first caller's context and file name fix the database
        // for the life of the process.
        synchronized (DbOpenHelper.class) {
            if (PatchProxy.isSupport(new Object[]{context, fn}, null, changeQuickRedirect, true, "c270320e693e43d419409fdc3c5ea5a4", 6917529027641081856L, new Class[]{Context.class, String.class}, SQLiteOpenHelper.class)) {
                return (SQLiteOpenHelper) PatchProxy.accessDispatch(new Object[]{context, fn}, null, changeQuickRedirect, true, "c270320e693e43d419409fdc3c5ea5a4", new Class[]{Context.class, String.class}, SQLiteOpenHelper.class);
            }
            if (sqLiteOpenHelper == null) {
                sqLiteOpenHelper =  new DbOpenHelper(context,fn);
            }
        }
        return sqLiteOpenHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{sqLiteDatabase}, this, changeQuickRedirect, false, "68f5b4fd200a88dc3ddd05fb4123664c", 6917529027641081856L, new Class[]{SQLiteDatabase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sqLiteDatabase}, this, changeQuickRedirect, false, "68f5b4fd200a88dc3ddd05fb4123664c", new Class[]{SQLiteDatabase.class}, Void.TYPE);
            return;
        }
        // onCreate runs on a fresh database and again after onUpgrade drops the table. The table
        // is absent both times, so no IF NOT EXISTS guard is used.
        createTable(sqLiteDatabase,false);
    }
    public static void createTable (SQLiteDatabase db, boolean ifNotExists){
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d17ae804238b43f11425d0692e0bbd02", 6917529027641081856L, new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d17ae804238b43f11425d0692e0bbd02", new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Builds CREATE TABLE, then IF NOT EXISTS when asked, then 'event' with _id as INTEGER
        // PRIMARY KEY AUTOINCREMENT followed by NM, LOC, VAL and TM. Without the guard the
        // statement throws if the table already exists. This column order is what DbController's
        // positional reads expect, and AUTOINCREMENT keeps new ids above all earlier ones.
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append(ifNotExists? "IF NOT EXISTS " : "").append("'event' ").append("('_id' INTEGER PRIMARY KEY AUTOINCREMENT ,").append("'NM' TEXT,").append("'LOC' TEXT,").append("'VAL' TEXT,").append("'TM' INTEGER);").toString());



    }
    public static void dropTable(SQLiteDatabase db, boolean ifExists){
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "32ae34c789dda3774f929345f9b086c8", 6917529027641081856L, new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "32ae34c789dda3774f929345f9b086c8", new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Without IF EXISTS the statement throws when the table is missing. onUpgrade passes true,
        // so it works either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'event'";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{sqLiteDatabase, new Integer(i), new Integer(i1)}, this, changeQuickRedirect, false, "38543eabfc72e70ab3adcc5a20cac15c", 6917529027641081856L, new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sqLiteDatabase, new Integer(i), new Integer(i1)}, this, changeQuickRedirect, false, "38543eabfc72e70ab3adcc5a20cac15c", new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // i and i1 are the old and new versions and are ignored, so every upgrade discards all
        // stored events and rebuilds an empty table.
        dropTable(sqLiteDatabase, true);
        onCreate(sqLiteDatabase);
    }
    /**
     * Passed to the super constructor. Raising it triggers onUpgrade the next time a device with
     * an older database opens it.
     */
    public static final int SCHEMA_VERSION = 3;
}
