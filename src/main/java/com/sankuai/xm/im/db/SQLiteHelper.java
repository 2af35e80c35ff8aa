/*
 * Opens the IM SQLite database through SQLiteOpenHelper and builds its tables with TinyORM when
 * the database is first created. The three-argument constructor passes a null cursor factory to
 * the four-argument one, which hands all values to the platform helper. The platform calls
 * onCreate once for a new database, and it creates one table per entity class in a single
 * transaction.
 */
package com.sankuai.xm.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.tinyorm.TinyORM;
import com.sankuai.xm.im.db.bean.DBReceipt;
import com.sankuai.xm.im.db.bean.DBSession;
import com.sankuai.xm.im.db.bean.DBSyncRead;
import com.sankuai.xm.im.db.bean.GroupDBMessage;
import com.sankuai.xm.im.db.bean.PersonalDBMessage;
import com.sankuai.xm.im.db.bean.PubDBMessage;
import com.sankuai.xm.im.session.entry.SessionStamp;

public class SQLiteHelper extends SQLiteOpenHelper {

    /**
     * Hot-patch hook that PatchProxy checks at the start of each method; a supported call is
     * dispatched through it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SQLiteHelper(Context context, String name, int version) {
        // The patch check runs after super() has been called, so a patched constructor cannot skip
        // the platform setup.
        this(context, name, null, version);
        if (PatchProxy.isSupport(new Object[]{context, name, new Integer(version)}, this, changeQuickRedirect, false, "8752fda048c0197df0f9be640471a734", 4611686018427387904L, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, name, new Integer(version)}, this, changeQuickRedirect, false, "8752fda048c0197df0f9be640471a734", new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE);
        }
    }

    public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        if (PatchProxy.isSupport(new Object[]{context, name, factory, new Integer(version)}, this, changeQuickRedirect, false, "d2b07132f38a94131a3d019a20e042eb", 4611686018427387904L, new Class[]{Context.class, String.class, SQLiteDatabase.CursorFactory.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, name, factory, new Integer(version)}, this, changeQuickRedirect, false, "d2b07132f38a94131a3d019a20e042eb", new Class[]{Context.class, String.class, SQLiteDatabase.CursorFactory.class, Integer.TYPE}, Void.TYPE);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (PatchProxy.isSupport(new Object[]{db}, this, changeQuickRedirect, false, "e0a0a4f210c1a84bd8dd709721becb90", 4611686018427387904L, new Class[]{SQLiteDatabase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db}, this, changeQuickRedirect, false, "e0a0a4f210c1a84bd8dd709721becb90", new Class[]{SQLiteDatabase.class}, Void.TYPE);
            return;
        }
        // The table creations run inside one transaction, so they are committed together at
        // endTransaction, after being marked successful.
        db.beginTransaction();
        TinyORM.getInstance().create(db, PersonalDBMessage.class);
        TinyORM.getInstance().create(db, GroupDBMessage.class);
        TinyORM.getInstance().create(db, PubDBMessage.class);
        TinyORM.getInstance().create(db, DBSyncRead.class);
        TinyORM.getInstance().create(db, SessionStamp.class);
        TinyORM.getInstance().create(db, DBSession.class);
        TinyORM.getInstance().create(db, DBReceipt.class);

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * The body is empty, so raising the version passed to the constructor changes no tables here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
