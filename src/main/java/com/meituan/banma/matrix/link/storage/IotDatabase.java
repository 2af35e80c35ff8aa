/*
 * Defines the Room database that holds data and link records, and hands out one lazily built
 * instance. getInstance builds it under a class lock and runs a probe query to force it open; on
 * corruption it deletes the file and builds a fresh, empty database. reset closes the current
 * instance and builds a new one through the same path.
 */
package com.meituan.banma.matrix.link.storage;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;

import com.meituan.banma.matrix.Matrix2;
import com.meituan.banma.matrix.link.storage.dao.DataDao;
import com.meituan.banma.matrix.link.storage.dao.LinkInfoDao;
import com.meituan.banma.matrix.link.storage.entity.DataEntity;
import com.meituan.banma.matrix.link.storage.entity.LinkInfo;
import com.meituan.banma.matrix.log.MatrixLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Version 4 with destructive fallback: when the stored schema version differs and no migration is
 * supplied, Room drops the tables and the stored records are lost.
 */
@Database(entities = {DataEntity.class, LinkInfo.class}, version = 4, exportSchema = false)
public abstract class IotDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "iot_database";
    public static ChangeQuickRedirect changeQuickRedirect;
    // Volatile, so the double-checked read in getInstance sees a fully built instance published by
    // another thread.
    public static volatile IotDatabase INSTANCE;

    public abstract DataDao getDataDao();

    public abstract LinkInfoDao getLinkInfoDao();

    public static IotDatabase getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2ce30659ce71fb72f2a3d83ee2920dcf",
                4611686018427387904L)) {
            return (IotDatabase) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2ce30659ce71fb72f2a3d83ee2920dcf");
        }
        if (INSTANCE == null) {
            synchronized (IotDatabase.class) {
                if (INSTANCE == null) {
                    // Building alone does not open the file; the probe query below does, and that
                    // is where corruption surfaces.
                    IotDatabase database = buildDatabase();
                    try {
                        //probe database
                        database.getLinkInfoDao().getLinkInfoById(0L);
                    } catch (SQLiteDatabaseCorruptException t) {
                        MatrixLog.debugObject("database", t);
                        // Closed before the file is deleted, so it is not held open while removed;
                        // the rebuilt instance is not probed again.
                        database.close();
                        //delete broken database
                        Matrix2.getInstance().context.deleteDatabase(DATABASE_NAME);
                        //rebuild again
                        database = buildDatabase();
                    } catch (Exception e) {
                        // Other failures are only logged, and the unprobed instance is still kept
                        // as the singleton.
                        MatrixLog.debugObject("database", e);
                    }
                    INSTANCE = database;
                }
            }
        }
        return INSTANCE;
    }

    private static IotDatabase buildDatabase() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c835daf7aec2bf2854c6bc07f16824da",
                4611686018427387904L)) {
            return (IotDatabase) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c835daf7aec2bf2854c6bc07f16824da");
        }
        // Main-thread queries are permitted, so calls such as LinkReporter's constructor do not
        // throw on the UI thread; TRUNCATE journal mode is used instead of write-ahead logging.
        return Room.databaseBuilder(Matrix2.getInstance().context, IotDatabase.class, DATABASE_NAME)
                .allowMainThreadQueries()
                .setJournalMode(JournalMode.TRUNCATE)
                .fallbackToDestructiveMigration()
                .build();
    }

    @Deprecated
    public static void reset() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "11da2ca678463c47a29ff0a5965acc9c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "11da2ca678463c47a29ff0a5965acc9c");
            return;
        }
        try {
            // If no instance has been built yet, this dereference throws, and the catch below
            // absorbs it before the fresh build.
            if (INSTANCE.isOpen()) {
                INSTANCE.close();
            }
        } catch (Exception ignore) {
            //ignored
        }
        // Cleared so that getInstance takes the build path and assigns a new instance.
        INSTANCE = null;
        getInstance();
    }

}
