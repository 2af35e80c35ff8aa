/*
 * Implements DataDao on Room's adapter classes: the constructor builds an insertion adapter, a
 * deletion adapter, an update adapter and a shared delete-by-time statement, all tied to one
 * RoomDatabase, and the DAO methods drive them. Each write opens a transaction, marks it
 * successful only after the statement returns, and ends it in finally, so an exception leaves it
 * unmarked and Room rolls its changes back. The two reads build a RoomSQLiteQuery, turn each
 * cursor row into a new DataEntity by looking up columns by name, and close the cursor and release
 * the query in finally. Most methods first call PatchProxy.isSupport with changeQuickRedirect and,
 * when that returns true, return the result of PatchProxy.accessDispatch instead of running their
 * own body.
 */
package com.meituan.banma.matrix.link.storage.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.matrix.link.storage.entity.DataEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class DataDaoImpl implements DataDao {
    /**
     * Passed to each PatchProxy.isSupport call in the outer class; each anonymous adapter declares
     * its own field of the same name for its own checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The one database that every adapter and statement below is created against; the DAO methods
     * also use it directly to open transactions and run the two SELECT queries.
     */
    public RoomDatabase database;
    /**
     * Created once and shared by insertData and insertAllData, so both write the same column list
     * in the same order.
     */
    public EntityInsertionAdapter insertionAdapter;
    /**
     * Deletes by primary key only; used by deleteData.
     */
    public EntityDeletionOrUpdateAdapter deletionAdapter;
    /**
     * Rewrites every column of the row matched by id; used by updateData.
     */
    public EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * Shared DELETE statement; deleteBefore must acquire it before binding and release it
     * afterwards so it can be reused.
     */
    public SharedSQLiteStatement deleteBeforeStatement;

    static {
        Paladin.record(5253624667620807234L);
    }

    public DataDaoImpl(RoomDatabase roomDatabase) {
        if (PatchProxy.isSupport(new Object[]{roomDatabase}, this, changeQuickRedirect, false, "2920dc5cf58db79cddda82a25170faae", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{roomDatabase}, this, changeQuickRedirect, false, "2920dc5cf58db79cddda82a25170faae");
            return;
        }
        // Stored before the adapters are created because each write and read goes through this
        // field, while the adapters only receive the instance through their constructors.
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.arch.persistence.room.SharedSQLiteStatement
            public final String createQuery() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cecd80de419921dc0646db035384a44e", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cecd80de419921dc0646db035384a44e");
                }
                // nullif turns an id of 0 into NULL, so entities that were never saved (id still
                // 0) are not all written with key 0, and the id the database actually assigns is
                // what insertData returns. OR ABORT makes a constraint violation throw.
                return "INSERT OR ABORT INTO `iot_data`(`id`,`type`,`time`,`data`,`status`,`linkId`,`flag`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override // android.arch.persistence.room.EntityInsertionAdapter
            public final void bind(SupportSQLiteStatement statement, Object obj) {
                DataEntity dataEntity = (DataEntity) obj;
                if (PatchProxy.isSupport(new Object[]{statement, dataEntity}, this, changeQuickRedirect, false, "38312306bf8302444acdb9c8c993a626", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{statement, dataEntity}, this, changeQuickRedirect, false, "38312306bf8302444acdb9c8c993a626");
                    return;
                }
                statement.bindLong(1, dataEntity.getId());
                // type and data are the only nullable fields and are bound as SQL NULL; the
                // numeric fields are always bound as longs.
                if (dataEntity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, dataEntity.getType());
                }
                statement.bindLong(3, dataEntity.getTime());
                if (dataEntity.getData() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, dataEntity.getData());
                }
                statement.bindLong(5, dataEntity.getStatus());
                statement.bindLong(6, dataEntity.getLinkId());
                statement.bindLong(7, dataEntity.getFlag());
            }

            private void bind(SupportSQLiteStatement statement, DataEntity dataEntity) {
                if (PatchProxy.isSupport(new Object[]{statement, dataEntity}, this, changeQuickRedirect, false, "38312306bf8302444acdb9c8c993a626", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{statement, dataEntity}, this, changeQuickRedirect, false, "38312306bf8302444acdb9c8c993a626");
                    return;
                }
                statement.bindLong(1, dataEntity.getId());
                if (dataEntity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, dataEntity.getType());
                }
                statement.bindLong(3, dataEntity.getTime());
                if (dataEntity.getData() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, dataEntity.getData());
                }
                statement.bindLong(5, dataEntity.getStatus());
                statement.bindLong(6, dataEntity.getLinkId());
                statement.bindLong(7, dataEntity.getFlag());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.arch.persistence.room.SharedSQLiteStatement
            public final String createQuery() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2796e4bd776bcdce5544b0c4c22b943", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2796e4bd776bcdce5544b0c4c22b943");
                }
                // Only the key identifies the row; any other field on the entity is ignored, so a
                // stale copy still deletes the current row.
                return "DELETE FROM `iot_data` WHERE `id` = ?";
            }

            @Override // android.arch.persistence.room.EntityDeletionOrUpdateAdapter
            public final void bind(SupportSQLiteStatement statement, Object obj) {
                DataEntity dataEntity = (DataEntity) obj;
                if (PatchProxy.isSupport(new Object[]{statement, dataEntity}, this, changeQuickRedirect, false, "113cc4f388b06887e056747e5fb70daf", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{statement, dataEntity}, this, changeQuickRedirect, false, "113cc4f388b06887e056747e5fb70daf");
                    return;
                }
                statement.bindLong(1, dataEntity.getId());
            }

            private void bind(SupportSQLiteStatement statement, DataEntity dataEntity) {
                if (PatchProxy.isSupport(new Object[]{statement, dataEntity}, this, changeQuickRedirect, false, "113cc4f388b06887e056747e5fb70daf", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{statement, dataEntity}, this, changeQuickRedirect, false, "113cc4f388b06887e056747e5fb70daf");
                    return;
                }
                statement.bindLong(1, dataEntity.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.arch.persistence.room.SharedSQLiteStatement
            public final String createQuery() {
                // The key appears twice: the SET clause writes it back unchanged and the WHERE
                // clause picks the row, so an update can never move a row to another id.
                return "UPDATE OR ABORT `iot_data` SET `id` = ?,`type` = ?,`time` = ?,`data` = ?,`status` = ?,`linkId` = ?,`flag` = ? WHERE `id` = ?";
            }

            @Override // android.arch.persistence.room.EntityDeletionOrUpdateAdapter
            public final void bind(SupportSQLiteStatement statement, Object obj) {
                DataEntity dataEntity = (DataEntity) obj;
                // Parameters 1 to 7 mirror the insert order; parameter 8 fills the WHERE clause.
                statement.bindLong(1, dataEntity.getId());
                if (dataEntity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, dataEntity.getType());
                }
                statement.bindLong(3, dataEntity.getTime());
                if (dataEntity.getData() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, dataEntity.getData());
                }
                statement.bindLong(5, dataEntity.getStatus());
                statement.bindLong(6, dataEntity.getLinkId());
                statement.bindLong(7, dataEntity.getFlag());
                // Same id as parameter 1; if the two ever differed, the row would be renumbered.
                statement.bindLong(8, dataEntity.getId());
            }

            private void bind(SupportSQLiteStatement statement, DataEntity dataEntity) {
                statement.bindLong(1, dataEntity.getId());
                if (dataEntity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, dataEntity.getType());
                }
                statement.bindLong(3, dataEntity.getTime());
                if (dataEntity.getData() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, dataEntity.getData());
                }
                statement.bindLong(5, dataEntity.getStatus());
                statement.bindLong(6, dataEntity.getLinkId());
                statement.bindLong(7, dataEntity.getFlag());
                statement.bindLong(8, dataEntity.getId());
            }
        };
        this.deleteBeforeStatement = new SharedSQLiteStatement(roomDatabase) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.arch.persistence.room.SharedSQLiteStatement
            public final String createQuery() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a10064b262aa3ed1226149aaec936e15", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a10064b262aa3ed1226149aaec936e15");
                }
                // Has one parameter, bound by deleteBefore on each call.
                return "DELETE FROM iot_data WHERE time < ?";
            }
        };
    }

    @Override // com.meituan.banma.matrix.link.storage.dao.DataDao
    public final long insertData(DataEntity dataEntity) {
        if (PatchProxy.isSupport(new Object[]{dataEntity}, this, changeQuickRedirect, false, "c449f93d9d304378aabbe263dc9e690a", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{dataEntity}, this, changeQuickRedirect, false, "c449f93d9d304378aabbe263dc9e690a");
        }
        // The insert runs inside its own transaction, so a failure leaves nothing behind.
        this.database.beginTransaction();
        try {
            // Returns the row id that SQLite assigned, which for an entity saved with id 0 is the
            // newly generated key.
            long id = this.insertionAdapter.insertAndReturnId(dataEntity);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.meituan.banma.matrix.link.storage.dao.DataDao
    public final long[] insertAllData(DataEntity[] dataEntityArr) {
        if (PatchProxy.isSupport(new Object[]{dataEntityArr}, this, changeQuickRedirect, false, "60dc3b940fb5985845fa1fc96377b11b", 4611686018427387904L)) {
            return (long[]) PatchProxy.accessDispatch(new Object[]{dataEntityArr}, this, changeQuickRedirect, false, "60dc3b940fb5985845fa1fc96377b11b");
        }
        this.database.beginTransaction();
        try {
            // All rows go in one transaction: with three entities the result holds three ids in
            // input order, and if the second insert throws, the first is rolled back as well.
            long[] ids = this.insertionAdapter.insertAndReturnIdsArray(dataEntityArr);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.meituan.banma.matrix.link.storage.dao.DataDao
    public final int deleteData(List<DataEntity> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "c0a4eb6aabe7f3252569ae3eb4b06d55", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "c0a4eb6aabe7f3252569ae3eb4b06d55");
        }
        this.database.beginTransaction();
        try {
            // handleMultiple runs the delete once per entity and adds up the affected rows; for
            // three entities where one id no longer exists the result is 2, and an empty list
            // gives 0.
            int count = this.deletionAdapter.handleMultiple(list) + 0;
            this.database.setTransactionSuccessful();
            return count;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.meituan.banma.matrix.link.storage.dao.DataDao
    public final void updateData(List<DataEntity> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "63a18ba85623bd1179ab52e7a5395033", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "63a18ba85623bd1179ab52e7a5395033");
            return;
        }
        this.database.beginTransaction();
        try {
            // The affected-row count is discarded, so entities whose id matches no row change
            // nothing and give no error.
            this.updateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.meituan.banma.matrix.link.storage.dao.DataDao
    public final int deleteBefore(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "013737306cce7b82f1960d9a4e62fecb", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "013737306cce7b82f1960d9a4e62fecb");
        }
        // Acquired outside the try but released in its finally, so the shared statement is always
        // handed back once the transaction has ended.
        SupportSQLiteStatement statement = this.deleteBeforeStatement.acquire();
        this.database.beginTransaction();
        try {
            // With time 1000, rows at 999 are removed and rows at 1000 are kept.
            statement.bindLong(1, time);
            // Returns how many rows were deleted, 0 when none are older than the cutoff.
            int count = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return count;
        } finally {
            this.database.endTransaction();
            // Released after endTransaction so that a throwing executeUpdateDelete still frees the
            // statement for the next caller.
            this.deleteBeforeStatement.release(statement);
        }
    }

    @Override // com.meituan.banma.matrix.link.storage.dao.DataDao
    public final List<DataEntity> getPendingData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44a776dd260f279bbb1538f540276ffa", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44a776dd260f279bbb1538f540276ffa");
        }
        // Takes no bind arguments; the realTime filter comes from the LinkInfo subquery.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM iot_data WHERE status = 0 AND linkId in (SELECT id from LinkInfo where realTime = 0)", 0);
        Cursor cursor = this.database.query(query);
        try {
            // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if
            // the result set lacks a column, so a schema rename fails loudly instead of reading
            // the wrong field.
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("type");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("time");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("data");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("status");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("linkId");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("flag");
            // Sized by the row count so the list is not grown while rows are added.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                DataEntity dataEntity = new DataEntity();
                dataEntity.setId(cursor.getLong(columnIndexOrThrow));
                // Nullable text columns come back as null via getString, matching how the insert
                // binds them.
                dataEntity.setType(cursor.getString(columnIndexOrThrow2));
                dataEntity.setTime(cursor.getLong(columnIndexOrThrow3));
                dataEntity.setData(cursor.getString(columnIndexOrThrow4));
                dataEntity.setStatus(cursor.getInt(columnIndexOrThrow5));
                dataEntity.setLinkId(cursor.getLong(columnIndexOrThrow6));
                dataEntity.setFlag(cursor.getInt(columnIndexOrThrow7));
                arrayList.add(dataEntity);
            }
            return arrayList;
        } finally {
            // Runs after a normal return and after an exception, so the cursor is never left open
            // and the query is returned to Room.
            cursor.close();
            query.release();
        }
    }

    @Override // com.meituan.banma.matrix.link.storage.dao.DataDao
    public final List<DataEntity> getPendingDataByLinkIds(Long[] linkIds, int limit) {
        if (PatchProxy.isSupport(new Object[]{linkIds, new Integer(limit)}, this, changeQuickRedirect, false, "1adb54aa3c51aaa445a371b220e2cfdb", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{linkIds, new Integer(limit)}, this, changeQuickRedirect, false, "1adb54aa3c51aaa445a371b220e2cfdb");
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        // For three link ids the finished SQL reads "... linkId in (?,?,?) ORDER BY time DESC
        // LIMIT ?"; with an empty array it becomes "in ()", which SQLite accepts and which matches
        // no row.
        builder.append("SELECT * FROM iot_data WHERE status = 0 AND linkId in (");
        // A null array throws NullPointerException here, before any query is built.
        int length = linkIds.length;
        StringUtil.appendPlaceholders(builder, length);
        builder.append(") ORDER BY time DESC LIMIT ");
        builder.append("?");
        // one placeholder per link id plus the trailing LIMIT argument
        int argCount = length + 1;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), argCount);
        // Bind positions are 1-based, so the link ids fill 1..length and the LIMIT takes the slot
        // after them.
        int argIndex = 1;
        for (Long l : linkIds) {
            // A null element is bound as NULL; SQL IN never matches NULL, so it just adds no rows.
            if (l == null) {
                query.bindNull(argIndex);
            } else {
                query.bindLong(argIndex, l.longValue());
            }
            argIndex++;
        }
        // Example: ids {5, 8} with limit 10 bind 5 and 8 to slots 1 and 2 and 10 to slot 3,
        // returning at most the 10 newest pending rows of those two links.
        query.bindLong(argCount, limit);
        Cursor cursor = this.database.query(query);
        try {
            // Same row mapping as getPendingData; both must change together if the entity's
            // columns change.
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("type");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("time");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("data");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("status");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("linkId");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("flag");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                DataEntity dataEntity = new DataEntity();
                dataEntity.setId(cursor.getLong(columnIndexOrThrow));
                dataEntity.setType(cursor.getString(columnIndexOrThrow2));
                dataEntity.setTime(cursor.getLong(columnIndexOrThrow3));
                dataEntity.setData(cursor.getString(columnIndexOrThrow4));
                dataEntity.setStatus(cursor.getInt(columnIndexOrThrow5));
                dataEntity.setLinkId(cursor.getLong(columnIndexOrThrow6));
                dataEntity.setFlag(cursor.getInt(columnIndexOrThrow7));
                arrayList.add(dataEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
