/*
 * Opens the IM UI database and lays out its first schema. The three-argument constructor passes a
 * null cursor factory to the four-argument one, so SQLiteOpenHelper uses its default cursors.
 * onCreate runs when SQLiteOpenHelper finds no existing database file, and it sets up VCard
 * storage through TinyORM inside a transaction. onUpgrade is empty, so a higher version number
 * leaves existing tables and rows as they are.
 */
package com.sankuai.xm.imui.controller.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.tinyorm.TinyORM;
import com.sankuai.xm.im.vcard.db.VCard;

public class CommonSQLiteHelper extends SQLiteOpenHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommonSQLiteHelper(Context context, String name, int version) {
        // A null factory makes SQLite use its default cursor class.
        this(context, name, null, version);
        // The redirect check runs after the delegated constructor, so the helper is already fully
        // set up by then.
        if (PatchProxy.isSupport(new Object[]{context, name, new Integer(version)}, this, changeQuickRedirect, false, "30d2a018412c6560ab22349e705c5e70", 6917529027641081856L, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, name, new Integer(version)}, this, changeQuickRedirect, false, "30d2a018412c6560ab22349e705c5e70", new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE);
        }
    }

    public CommonSQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
        if (PatchProxy.isSupport(new Object[]{context, name, cursorFactory, new Integer(version)}, this, changeQuickRedirect, false, "fe7fd864c2613ee7c6a05a8dec9b8269", 6917529027641081856L, new Class[]{Context.class, String.class, SQLiteDatabase.CursorFactory.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, name, cursorFactory, new Integer(version)}, this, changeQuickRedirect, false, "fe7fd864c2613ee7c6a05a8dec9b8269", new Class[]{Context.class, String.class, SQLiteDatabase.CursorFactory.class, Integer.TYPE}, Void.TYPE);
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase database) {
        if (PatchProxy.isSupport(new Object[]{database}, this, changeQuickRedirect, false, "2adcfe55456a909b2a527c8dfbb09677", 6917529027641081856L, new Class[]{SQLiteDatabase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{database}, this, changeQuickRedirect, false, "2adcfe55456a909b2a527c8dfbb09677", new Class[]{SQLiteDatabase.class}, Void.TYPE);
            return;
        }
        // The create step runs in a transaction, so its schema changes are committed together.
        database.beginTransaction();
        // VCard is the only type set up here; adding a table means adding another create call in
        // this transaction.
        TinyORM.getInstance().create(database, VCard.class);
        // Marking success before endTransaction is what commits the work; endTransaction without
        // it would roll back.
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
