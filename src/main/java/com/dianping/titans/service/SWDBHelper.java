/*
 * Owns the SQLite file sw.db that holds the service-worker cache and config tables, and exposes
 * one lazily built helper per process. getInstance builds the helper from the ServiceWorkerManager
 * context. When the database file is not yet on disk, it first calls onUpgrade with old version
 * -1, which wipes FileUtil's base directory. The framework calls onCreate the first time the
 * database is opened, and it creates both tables in a single transaction.
 */
package com.dianping.titans.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebManager;

import pnf.this_.object.does.not.Exist;

public class SWDBHelper extends SQLiteOpenHelper {
    /**
     * Robust patch hook: when it holds a patch for a method, PatchProxy.accessDispatch runs the
     * patch with that method's arguments and returns its result in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "knb_sw_db";
    private static final String DB_NAME = "sw.db";
    /**
     * Sentinel old version meaning no database existed; onUpgrade treats -1 as the signal to
     * delete stored files.
     */
    private static final int DB_VERSION_NONE = -1;
    private static final int DB_VERSION = 1;

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed helper.
     */
    private static volatile SWDBHelper mInstance;


    public static SWDBHelper getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5373b3d26b6533a275c2361081abebfb", 4611686018427387904L, new Class[0], SWDBHelper.class)) {
            return (SWDBHelper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5373b3d26b6533a275c2361081abebfb", new Class[0], SWDBHelper.class);
        }
        // The unlocked test keeps the common path lock-free; the second test inside the lock stops
        // two threads that both saw null from building two helpers.
        if (mInstance == null) {
            synchronized (SWDBHelper.class) {
                if (mInstance == null) {
                    ServiceWorkerManager manager = ServiceWorkerManager.getInstance();
                    // Throws rather than returning null, so ServiceWorkerManager must be set up
                    // before the first call; once the helper exists, the manager is not checked
                    // again.
                    if (manager == null) {
                        throw new IllegalStateException("no manager");
                    }
                    Context context = manager.getContext();
                    mInstance = new SWDBHelper(context);
                    // Checked right after construction, which does not itself create the file. A
                    // missing file takes the -1 branch of onUpgrade, which deletes FileUtil's base
                    // directory; passing a null db works only because that branch never uses db.
                    if (!context.getDatabasePath(SWDBHelper.DB_NAME).exists()) {
                        if (KNBWebManager.isDebug()) {
                            Log.w(SWDBHelper.TAG, "no db exists, do clear");
                        }
                        mInstance.onUpgrade(null, -1, 1);
                    }
                }
            }
        }
        return mInstance;
    }

    public SWDBHelper(Context context) {
        // Same name and version as DB_NAME and DB_VERSION; the framework calls onUpgrade with the
        // stored old number once this version is raised above it.
        super(context, "sw.db", (SQLiteDatabase.CursorFactory)null, 1);
        if (PatchProxy.isSupport(new Object[] { context }, this, changeQuickRedirect, false, "d1e6031f01fee6bb2a8772c9e7d3c6ab", 6917529027641081856L, new Class[] { Context.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { context }, this, changeQuickRedirect, false, "d1e6031f01fee6bb2a8772c9e7d3c6ab", new Class[] { Context.class }, void.class);
            return;
        }
    }

    public void onCreate(SQLiteDatabase db) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[] { db }, this, changeQuickRedirect, false, "b89e69ba543dfd1b399e78d5075beea2", 4611686018427387904L, new Class[] { SQLiteDatabase.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { db }, this, changeQuickRedirect, false, "b89e69ba543dfd1b399e78d5075beea2", new Class[] { SQLiteDatabase.class }, void.class);
            return;
        }
        // Both statements use IF NOT EXISTS, so running them against a database that already has
        // the tables changes nothing.
        String createCacheSql = "CREATE TABLE IF NOT EXISTS cache ( id  integer PRIMARY KEY autoincrement , key text not null , scope text not null , hc integer not null default 0 , stamp int8 not null default 0 , hash text , header text ); ";
        String createConfigSql = "CREATE TABLE IF NOT EXISTS s_config ( id  integer PRIMARY KEY autoincrement , scope text not null , url text , file text , mime text , headers text , maxAge integer not null default 0 , exclude integer not null default 0 , noQuery integer not null default 0 , hash text ); ";
        if (KNBWebManager.isDebug()) {
            Log.d("knb_sw_db", "cache: " + createCacheSql + " config: " + createConfigSql);
        }
        // Both tables go in one transaction: if either execSQL throws, the error is only logged,
        // setTransactionSuccessful is skipped, and endTransaction in finally rolls back, so
        // neither table is kept alone.
        db.beginTransaction();
        try {
            db.execSQL(createCacheSql);
            db.execSQL(createConfigSql);
            db.setTransactionSuccessful();
        } catch (Throwable t) {
            if (KNBWebManager.isDebug()) {
                Log.e("knb_sw_db", null, t);
            }
        }
        finally {
            db.endTransaction();
        }
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{db, Integer.valueOf(oldVersion), Integer.valueOf(newVersion)}, this, changeQuickRedirect, false, "004d2621d316e9723a77f587a4496808", 4611686018427387904L, new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, Integer.valueOf(oldVersion), Integer.valueOf(newVersion)}, this, changeQuickRedirect, false, "004d2621d316e9723a77f587a4496808", new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (KNBWebManager.isDebug()) {
            Log.d("knb_sw_db", "onUpgrade: " + oldVersion + " - " + newVersion);
        }
        // Only the -1 sentinel does any work; a real version change such as 1 to 2 just logs and
        // leaves the schema and rows as they are.
        if (oldVersion == -1) {
            try {
                // A failed delete is logged in debug builds and otherwise ignored, so getInstance
                // still returns the helper.
                FileUtil.deleteFileForce(FileUtil.getBaseDir());
            } catch (Throwable t) {
                if (KNBWebManager.isDebug()) {
                    Log.e("knb_sw_db", null, t);
                }
            }
        }
    }
}
