/*
 * Implements the Room database for two tables, iot_data and LinkInfo. createOpenHelper builds the
 * SQLite open helper whose delegate creates, drops and checks the schema,
 * createInvalidationTracker watches both tables, and each DAO getter hands out one lazily made DAO
 * bound to this database. Every method first asks PatchProxy.isSupport whether a replacement is
 * registered under its key string; if so, it returns the accessDispatch result and skips its own
 * body. clearAllTables empties both tables in one transaction and then compacts the file. The
 * CREATE statements, the column maps in validateMigration and the identity hash describe one
 * schema and have to be changed together.
 */
package com.meituan.banma.matrix.link.storage;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.matrix.link.storage.dao.DataDao;
import com.meituan.banma.matrix.link.storage.dao.DataDaoImpl;
import com.meituan.banma.matrix.link.storage.dao.LinkInfoDao;
import com.meituan.banma.matrix.link.storage.dao.LinkInfoDaoImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.HashSet;

public class IotDatabase_Impl extends IotDatabase {
    /**
     * Set once by getDataDao under the lock on this; volatile so a thread that reads a non-null
     * value outside the lock sees a fully built DataDaoImpl.
     */
    public volatile DataDao dataDao;
    /**
     * Set once by getLinkInfoDao under the same lock on this, volatile for the same reason as
     * dataDao.
     */
    public volatile LinkInfoDao linkInfoDao;
    /**
     * Passed to PatchProxy.isSupport in every method of this class to decide whether a registered
     * replacement runs instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6833681889083809688L);
    }

    @Override // android.arch.persistence.room.RoomDatabase
    public final void clearAllTables() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b3cb0b9afe46b88b2e69e933e831dc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8b3cb0b9afe46b88b2e69e933e831dc0");
            return;
        }
        // Room forbids this call on the main thread, and assertNotMainThread throws there before
        // any data is touched.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction, so if the second fails, endTransaction runs
            // without setTransactionSuccessful and the first is rolled back too.
            super.beginTransaction();
            db.execSQL("DELETE FROM `iot_data`");
            db.execSQL("DELETE FROM `LinkInfo`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so a failing DELETE still closes the transaction
            // before the exception leaves the method.
            super.endTransaction();
            // The full checkpoint copies the write-ahead log back into the main database file, so
            // the freed pages are in the file VACUUM then rewrites.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it runs only when no outer
            // transaction opened by the caller is still active; otherwise the file is left
            // uncompacted.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // android.arch.persistence.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ea5b5ad5cf612f8af2b30d9ab335c0a6", 4611686018427387904L)) {
            return (InvalidationTracker) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ea5b5ad5cf612f8af2b30d9ab335c0a6");
        }
        // Both table names are registered so observers of either table are told when a write
        // touches it.
        return new InvalidationTracker(this, "iot_data", "LinkInfo");
    }

    @Override // android.arch.persistence.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        Object[] objArr = {configuration};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "17deee2bede76fec58afc128a7f8f17d", 4611686018427387904L)) {
            return (SupportSQLiteOpenHelper) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "17deee2bede76fec58afc128a7f8f17d");
        }
        // RoomOpenHelper, given schema version 4, decides on each open whether to call
        // createAllTables, a migration path or validateMigration. The first hash string at the end
        // matches the identity_hash that createAllTables writes into room_master_table, which is
        // what the open compares against.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) { // from class: com.meituan.banma.matrix.link.storage.IotDatabase_Impl.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.arch.persistence.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase db) {
                Object[] objArr = {db};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b30b62003a2eb4ed4ef32d0c61e533ec", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b30b62003a2eb4ed4ef32d0c61e533ec");
                    return;
                }
                // IF EXISTS lets this run when either table is already missing, so dropping never
                // fails halfway because of an absent table.
                db.execSQL("DROP TABLE IF EXISTS `iot_data`");
                db.execSQL("DROP TABLE IF EXISTS `LinkInfo`");
            }

            @Override // android.arch.persistence.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase db) {
                Object[] objArr = {db};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0cd49a8e5d98485e5457ad3211d9eaab", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0cd49a8e5d98485e5457ad3211d9eaab");
                    return;
                }
                // Each NOT NULL column here must appear with notNull true in validateMigration,
                // and id must be primary-key position 1 there, or every later open fails the
                // schema check.
                db.execSQL("CREATE TABLE IF NOT EXISTS `iot_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `time` INTEGER NOT NULL, `data` TEXT, `status` INTEGER NOT NULL, `linkId` INTEGER NOT NULL, `flag` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `LinkInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `relativeUrl` TEXT, `realTime` INTEGER NOT NULL, `linkType` TEXT, `compressed` INTEGER NOT NULL, `arrayData` INTEGER NOT NULL)");
                // room_master_table keeps a single row, id 42, replaced on each create, whose
                // identity_hash records which schema built this file.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2d1e97e555e485a525ebf264a301c0a2\")");
            }

            @Override // android.arch.persistence.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase db) {
                Object[] objArr = {db};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a57450cf4aa25980a2041e0842fe6370", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a57450cf4aa25980a2041e0842fe6370");
                    return;
                }
                // The open connection is kept in mDatabase and the invalidation tracker is
                // prepared on it on every open, before any query depends on change tracking.
                IotDatabase_Impl.this.mDatabase = db;
                IotDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (IotDatabase_Impl.this.mCallbacks != null) {
                    int size = IotDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        // callbacks are looked up but not invoked here
                        RoomDatabase.Callback callback = IotDatabase_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            @Override // android.arch.persistence.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase db) {
                Object[] objArr = {db};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a540f9deaf3f74480fa52c95718e35cc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a540f9deaf3f74480fa52c95718e35cc");
                } else if (IotDatabase_Impl.this.mCallbacks != null) {
                    int size = IotDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        // callbacks are looked up but not invoked here
                        RoomDatabase.Callback callback = IotDatabase_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            @Override // android.arch.persistence.room.RoomOpenHelper.Delegate
            public final void validateMigration(SupportSQLiteDatabase db) {
                Object[] objArr = {db};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "155291bb53100a0bf9d8f68c9d503a98", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "155291bb53100a0bf9d8f68c9d503a98");
                    return;
                }
                // The boolean marks notNull and the last argument is the primary-key position, 1
                // for id and 0 for every other column; index and foreign-key sets are empty.
                HashMap hashMap = new HashMap(7);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                hashMap.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                hashMap.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
                hashMap.put("data", new TableInfo.Column("data", "TEXT", false, 0));
                hashMap.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
                hashMap.put("linkId", new TableInfo.Column("linkId", "INTEGER", true, 0));
                hashMap.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0));
                TableInfo expectedData = new TableInfo("iot_data", hashMap, new HashSet(0), new HashSet(0));
                // TableInfo.read inspects the live table, and equals compares name, columns and
                // key sets, so a column added, dropped, retyped or with changed nullability makes
                // the open fail with IllegalStateException that prints both layouts.
                TableInfo existingData = TableInfo.read(db, "iot_data");
                if (!expectedData.equals(existingData)) {
                    throw new IllegalStateException("Migration didn't properly handle iot_data(com.meituan.banma.matrix.link.storage.entity.DataEntity).\n Expected:\n" + expectedData + "\n Found:\n" + existingData);
                }
                // LinkInfo is checked the same way, and only after iot_data has passed.
                HashMap hashMap2 = new HashMap(6);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                hashMap2.put("relativeUrl", new TableInfo.Column("relativeUrl", "TEXT", false, 0));
                hashMap2.put("realTime", new TableInfo.Column("realTime", "INTEGER", true, 0));
                hashMap2.put("linkType", new TableInfo.Column("linkType", "TEXT", false, 0));
                hashMap2.put("compressed", new TableInfo.Column("compressed", "INTEGER", true, 0));
                hashMap2.put("arrayData", new TableInfo.Column("arrayData", "INTEGER", true, 0));
                TableInfo expectedLinkInfo = new TableInfo("LinkInfo", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo existingLinkInfo = TableInfo.read(db, "LinkInfo");
                if (!expectedLinkInfo.equals(existingLinkInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle LinkInfo(com.meituan.banma.matrix.link.storage.entity.LinkInfo).\n Expected:\n" + expectedLinkInfo + "\n Found:\n" + existingLinkInfo);
                }
            }
        }, "2d1e97e555e485a525ebf264a301c0a2", "8fe67ff2e422ffbf5b62e9d7c38a0e7d")).build());
    }

    @Override // com.meituan.banma.matrix.link.storage.IotDatabase
    public final DataDao getDataDao() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "53288fdef6289b944d7001f98ecce652", 4611686018427387904L)) {
            return (DataDao) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "53288fdef6289b944d7001f98ecce652");
        }
        // The fast path returns without locking once the DAO exists.
        if (this.dataDao != null) {
            return this.dataDao;
        }
        // The lock on this plus the second null check ensure only one DataDaoImpl is created even
        // when several threads arrive while the field is null.
        synchronized (this) {
            if (this.dataDao == null) {
                this.dataDao = new DataDaoImpl(this);
            }
        }
        return this.dataDao;
    }

    @Override // com.meituan.banma.matrix.link.storage.IotDatabase
    public final LinkInfoDao getLinkInfoDao() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b242c9ba5d60f5e26b0083e873351f08", 4611686018427387904L)) {
            return (LinkInfoDao) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b242c9ba5d60f5e26b0083e873351f08");
        }
        // Same double-checked pattern as getDataDao, sharing the lock on this.
        if (this.linkInfoDao != null) {
            return this.linkInfoDao;
        }
        synchronized (this) {
            if (this.linkInfoDao == null) {
                this.linkInfoDao = new LinkInfoDaoImpl(this);
            }
        }
        return this.linkInfoDao;
    }
}
