/*
 * Shares one SQLiteDatabase per SQLiteOpenHelper among its callers and counts the open handles.
 * getInstance returns the manager registered for a helper and creates it on first use. Each
 * getWritableDatabase or getReadableDatabase call increments the counter, and the first one opens
 * the database; closeDatabase decrements it and closes the database when it returns to zero. Every
 * get must therefore be paired with one closeDatabase.
 */
package com.dianping.dataservice.cache.impl;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One manager per helper, matched by the helper object's equals and hashCode.
     */
    public static ConcurrentHashMap<SQLiteOpenHelper,DatabaseManager> databaseManagers = new ConcurrentHashMap<SQLiteOpenHelper,DatabaseManager>();

    /**
     * Number of gets not yet matched by a closeDatabase call.
     */
    public AtomicInteger mOpenCounter = new AtomicInteger();


    public SQLiteOpenHelper mDatabaseHelper;
    public SQLiteDatabase mDatabase;

    static {
        Paladin.record(-2058999822531954239L);
    }

    public static synchronized DatabaseManager getInstance(SQLiteOpenHelper databaseHelper) {
        Object[] args = {databaseHelper};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ac6dcec655aa51c239ab72d1efee8d87", 4611686018427387904L)) {
            return (DatabaseManager) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "ac6dcec655aa51c239ab72d1efee8d87");
        }
        // Because the method is static and synchronized, the check and the insert happen as one
        // step, so two threads asking for the same helper get the same manager.
        if (databaseManagers.containsKey(databaseHelper)) return  databaseManagers.get(databaseHelper);
       DatabaseManager manager = new DatabaseManager(databaseHelper);
       databaseManagers.put(databaseHelper,manager);
       return manager;
    }

    public DatabaseManager(SQLiteOpenHelper helper) {
       Object[] args = {helper};
       if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9f67b23fde5f4134963a9ff7b92ef3be", 6917529027641081856L)) {
           PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9f67b23fde5f4134963a9ff7b92ef3be");
           return;
       }
       mDatabaseHelper = helper;
    }

    public synchronized SQLiteDatabase getWritableDatabase() {
        // Only the call that raises the counter from 0 to 1 opens a database; later callers get
        // the same object, whether it was opened writable or readable.
        if(mOpenCounter.incrementAndGet() == 1) {
            // Opening new database
            mDatabase = mDatabaseHelper.getWritableDatabase();
        }
        return mDatabase;
    }

    public synchronized SQLiteDatabase getReadableDatabase() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "afef657e9ccbbd0140248cb685444d8a", 4611686018427387904L)) {
            return (SQLiteDatabase) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "afef657e9ccbbd0140248cb685444d8a");
        }
        if(mOpenCounter.incrementAndGet() == 1) {
            // Opening new database
            mDatabase = mDatabaseHelper.getReadableDatabase();
        }
        return mDatabase;
    }

    public synchronized void closeDatabase() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5d18551f70f8e23d48d702f955f219af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5d18551f70f8e23d48d702f955f219af");
            return;
        }
        // Closes the database only when the last holder releases it; the next get then reopens it.
        if(mOpenCounter.decrementAndGet() == 0) {
            // Closing database
            mDatabase.close();

        }
    }
}
