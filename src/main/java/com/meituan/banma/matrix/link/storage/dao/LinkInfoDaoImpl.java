/*
 * Stores and reads LinkInfo rows in a Room database table, mapping each entity's six fields to SQL
 * columns and back. Inserts and updates go through two adapters built once in the constructor.
 * Each adapter binds an entity's fields to a fixed SQL statement, and the DAO runs it inside a
 * transaction. Lookups acquire a pooled query, bind arguments, copy cursor rows into new LinkInfo
 * objects, and always close the cursor and release the query. Booleans are written as 1 or 0 and
 * read back as true for any nonzero value. Most methods first ask PatchProxy whether a redirect is
 * registered and, if so, return its dispatched result instead of running their own body.
 */
package com.meituan.banma.matrix.link.storage.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.matrix.link.storage.entity.LinkInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class LinkInfoDaoImpl implements LinkInfoDao {
    /**
     * Checked by each method that calls PatchProxy.isSupport; when isSupport returns false, the
     * method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every DAO method for transactions and queries, and handed to both adapters, which
     * prepare their statements against it.
     */
    public final RoomDatabase database;
    /**
     * Built once and reused for each insert; its SQL comes from createQuery and its parameter
     * values from bind.
     */
    public final android.arch.persistence.room.EntityInsertionAdapter insertionAdapter;
    /**
     * Built once and reused for each update; its seven parameters are filled by bind, the last one
     * feeding the WHERE clause.
     */
    public final android.arch.persistence.room.EntityDeletionOrUpdateAdapter updateAdapter;

    static {
        Paladin.record(-8910000835491637397L);
    }

    public LinkInfoDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<LinkInfo>(roomDatabase) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void bind(SupportSQLiteStatement statement, LinkInfo linkInfo) {
                Object[] args = {statement, linkInfo};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                // If a redirect is registered for this call, it does the binding and nothing below
                // runs.
                if (PatchProxy.isSupport(args, this, redirect, false, "26bc5f8a15e22295c49051fde62c9951", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "26bc5f8a15e22295c49051fde62c9951");
                    return;
                }
                // Positions 1 to 6 follow the column order in createQuery's INSERT. Nullable
                // strings are bound as NULL explicitly, and booleans become 1 or 0; for example, a
                // compressed entity binds 1 at position 5.
                statement.bindLong(1, linkInfo.getId());
                if (linkInfo.getRelativeUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, linkInfo.getRelativeUrl());
                }
                statement.bindLong(3, linkInfo.isRealTime() ? 1L : 0L);
                if (linkInfo.getLinkType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, linkInfo.getLinkType());
                }
                statement.bindLong(5, linkInfo.isCompressed() ? 1L : 0L);
                statement.bindLong(6, linkInfo.isArrayData() ? 1L : 0L);
            }

            @Override
            public final String createQuery() {
                Object[] args = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                // nullif(?, 0) turns an id of 0 into NULL, so such an entity is written with a
                // NULL id rather than 0. OR ABORT makes a constraint conflict abort the statement
                // with an exception instead of replacing the existing row.
                return PatchProxy.isSupport(args, this, redirect, false, "f73e5ec2907f2c5d1a90a83bffed60ea", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(args, this, redirect, false, "f73e5ec2907f2c5d1a90a83bffed60ea") : "INSERT OR ABORT INTO `LinkInfo`(`id`,`relativeUrl`,`realTime`,`linkType`,`compressed`,`arrayData`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.updateAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<LinkInfo>(roomDatabase) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void bind(SupportSQLiteStatement statement, LinkInfo linkInfo) {
                Object[] args = {statement, linkInfo};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "8c5d39ded83d2c9a19be209374fe00ef", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "8c5d39ded83d2c9a19be209374fe00ef");
                    return;
                }
                // Positions 1 to 6 mirror the insertion adapter's binding and fill the SET list.
                statement.bindLong(1, linkInfo.getId());
                if (linkInfo.getRelativeUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, linkInfo.getRelativeUrl());
                }
                statement.bindLong(3, linkInfo.isRealTime() ? 1L : 0L);
                if (linkInfo.getLinkType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, linkInfo.getLinkType());
                }
                statement.bindLong(5, linkInfo.isCompressed() ? 1L : 0L);
                statement.bindLong(6, linkInfo.isArrayData() ? 1L : 0L);
                // Position 7 fills the WHERE clause with the same id. An entity with id 5 rewrites
                // only the row whose id is 5, and if no such row exists nothing changes.
                statement.bindLong(7, linkInfo.getId());
            }

            @Override
            public final String createQuery() {
                Object[] args = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                return PatchProxy.isSupport(args, this, redirect, false, "80862255ee842434b65914a721c777c6", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(args, this, redirect, false, "80862255ee842434b65914a721c777c6") : "UPDATE OR ABORT `LinkInfo` SET `id` = ?,`relativeUrl` = ?,`realTime` = ?,`linkType` = ?,`compressed` = ?,`arrayData` = ? WHERE `id` = ?";
            }
        };
    }

    @Override // com.meituan.banma.matrix.link.storage.dao.LinkInfoDao
    public final long insertLinkInfo(LinkInfo linkInfo) {
        Object[] args = {linkInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f2d3084c9dfae9eb69050e73c46eb98f", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(args, this, redirect, false, "f2d3084c9dfae9eb69050e73c46eb98f")).longValue();
        }
        // setTransactionSuccessful is reached only if insertAndReturnId returns normally. An
        // exception leaves the transaction unmarked, so endTransaction in the finally block rolls
        // it back.
        this.database.beginTransaction();
        try {
            // Yields the row id SQLite assigned to the inserted row, which becomes the method's
            // result.
            long rowId = this.insertionAdapter.insertAndReturnId(linkInfo);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.meituan.banma.matrix.link.storage.dao.LinkInfoDao
    public final void updateLinkInfo(LinkInfo linkInfo) {
        // Same transaction pattern as insertLinkInfo: the change is committed only if handle
        // returns without throwing.
        this.database.beginTransaction();
        try {
            // handle runs the UPDATE for this one entity. Its count of affected rows is discarded,
            // so updating an id that isn't stored passes silently.
            this.updateAdapter.handle(linkInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.meituan.banma.matrix.link.storage.dao.LinkInfoDao
    public final LinkInfo getLinkInfoByTypeAndPath(String linkType, String relativeUrl) {
        LinkInfo linkInfo;
        Object[] args = {linkType, relativeUrl};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b84eb330a7e84f6233fdfbee1727f346", 4611686018427387904L)) {
            return (LinkInfo) PatchProxy.accessDispatch(args, this, redirect, false, "b84eb330a7e84f6233fdfbee1727f346");
        }
        // The table name is lowercase here while the adapters quote LinkInfo; SQLite matches table
        // names case-insensitively, so both refer to the same table.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from linkinfo where linkType =? AND relativeUrl = ?", 2);
        // A null argument is bound as SQL NULL, but a comparison with NULL is never true in SQL. A
        // null type or path therefore finds no row, and the method returns null.
        if (linkType == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, linkType);
        }
        if (relativeUrl == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, relativeUrl);
        }
        Cursor cursor = this.database.query(query);
        try {
            // Column indexes are resolved by name once before any row is read; a missing column
            // makes getColumnIndexOrThrow throw IllegalArgumentException.
            int idColumn = cursor.getColumnIndexOrThrow("id");
            int relativeUrlColumn = cursor.getColumnIndexOrThrow("relativeUrl");
            int realTimeColumn = cursor.getColumnIndexOrThrow("realTime");
            int linkTypeColumn = cursor.getColumnIndexOrThrow("linkType");
            int compressedColumn = cursor.getColumnIndexOrThrow("compressed");
            int arrayDataColumn = cursor.getColumnIndexOrThrow("arrayData");
            // Only the first matching row is read, so if several rows share the same type and path
            // the rest are ignored; an empty result yields null.
            if (cursor.moveToFirst()) {
                linkInfo = new LinkInfo();
                linkInfo.setId(cursor.getLong(idColumn));
                linkInfo.setRelativeUrl(cursor.getString(relativeUrlColumn));
                // Any nonzero stored value reads back as true, matching the 1 or 0 written by the
                // adapters.
                linkInfo.setRealTime(cursor.getInt(realTimeColumn) != 0);
                linkInfo.setLinkType(cursor.getString(linkTypeColumn));
                linkInfo.setCompressed(cursor.getInt(compressedColumn) != 0);
                linkInfo.setArrayData(cursor.getInt(arrayDataColumn) != 0);
            } else {
                linkInfo = null;
            }
            return linkInfo;
        } finally {
            // Runs on every path, including exceptions. release hands the query object back to
            // Room's shared pool, so it must not be touched afterwards.
            cursor.close();
            query.release();
        }
    }

    @Override // com.meituan.banma.matrix.link.storage.dao.LinkInfoDao
    public final LinkInfo getLinkInfoById(long id) {
        Object[] args = {new Long(id)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4e3111a6cca1f5897dd6f75aacbe055c", 4611686018427387904L)) {
            return (LinkInfo) PatchProxy.accessDispatch(args, this, redirect, false, "4e3111a6cca1f5897dd6f75aacbe055c");
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from linkinfo where id = ?", 1);
        // Matches on the exact id; when nothing matches, the cursor is empty and null is returned.
        query.bindLong(1, id);
        Cursor cursor = this.database.query(query);
        try {
            int idColumn = cursor.getColumnIndexOrThrow("id");
            int relativeUrlColumn = cursor.getColumnIndexOrThrow("relativeUrl");
            int realTimeColumn = cursor.getColumnIndexOrThrow("realTime");
            int linkTypeColumn = cursor.getColumnIndexOrThrow("linkType");
            int compressedColumn = cursor.getColumnIndexOrThrow("compressed");
            int arrayDataColumn = cursor.getColumnIndexOrThrow("arrayData");
            // Stays null unless moveToFirst finds a row; at most one entity is built even if
            // several rows were returned.
            LinkInfo linkInfo = null;
            if (cursor.moveToFirst()) {
                LinkInfo entry = new LinkInfo();
                entry.setId(cursor.getLong(idColumn));
                entry.setRelativeUrl(cursor.getString(relativeUrlColumn));
                entry.setRealTime(cursor.getInt(realTimeColumn) != 0);
                entry.setLinkType(cursor.getString(linkTypeColumn));
                entry.setCompressed(cursor.getInt(compressedColumn) != 0);
                entry.setArrayData(cursor.getInt(arrayDataColumn) != 0);
                linkInfo = entry;
            }
            return linkInfo;
        } finally {
            // Cursor and pooled query are freed here whether the read succeeded or threw.
            cursor.close();
            query.release();
        }
    }

    @Override // com.meituan.banma.matrix.link.storage.dao.LinkInfoDao
    public final List<LinkInfo> getAllLinkInfos() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9506531ce1486311543d33b94fc79299", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, this, redirect, false, "9506531ce1486311543d33b94fc79299");
        }
        // With no WHERE or ORDER BY, every row is returned, in whatever order SQLite yields them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from linkinfo", 0);
        Cursor cursor = this.database.query(query);
        try {
            int idColumn = cursor.getColumnIndexOrThrow("id");
            int relativeUrlColumn = cursor.getColumnIndexOrThrow("relativeUrl");
            int realTimeColumn = cursor.getColumnIndexOrThrow("realTime");
            int linkTypeColumn = cursor.getColumnIndexOrThrow("linkType");
            int compressedColumn = cursor.getColumnIndexOrThrow("compressed");
            int arrayDataColumn = cursor.getColumnIndexOrThrow("arrayData");
            // Pre-sized from the row count. An empty table gives an empty list, never null.
            ArrayList linkInfos = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // and stops after the last.
            while (cursor.moveToNext()) {
                LinkInfo linkInfo = new LinkInfo();
                linkInfo.setId(cursor.getLong(idColumn));
                linkInfo.setRelativeUrl(cursor.getString(relativeUrlColumn));
                // Starts true and is cleared only when the stored value is 0, which gives the same
                // result as the != 0 rule used for the other flags.
                boolean arrayData = true;
                linkInfo.setRealTime(cursor.getInt(realTimeColumn) != 0);
                linkInfo.setLinkType(cursor.getString(linkTypeColumn));
                linkInfo.setCompressed(cursor.getInt(compressedColumn) != 0);
                if (cursor.getInt(arrayDataColumn) == 0) {
                    arrayData = false;
                }
                linkInfo.setArrayData(arrayData);
                linkInfos.add(linkInfo);
            }
            return linkInfos;
        } finally {
            // Same cleanup as the single-row lookups: close the cursor, then return the query to
            // the pool.
            cursor.close();
            query.release();
        }
    }
}
