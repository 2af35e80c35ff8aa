/*
 * Maps GroupListItem objects to and from the group_list table for the tinyorm layer. create builds
 * the table description, insert and update turn an entity into ContentValues, where builds the row
 * filter by group id, and query reads one cursor row back into a new entity. Every method keys on
 * GroupListItem's column-name constants, so those constants and the columns here must stay in
 * step. gid is the primary key: insert writes it, but update never does.
 */
package com.sankuai.xm.imui.controller.group.bean;

import android.content.ContentValues;
import android.database.Cursor;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.tinyorm.Column;
import com.sankuai.xm.base.tinyorm.Table;
import com.sankuai.xm.base.tinyorm.TableProxy;

public class GroupListItem$$TableProxy implements TableProxy<GroupListItem> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Table create(GroupListItem groupListItem) {
        if (groupListItem == null) {
            return null;
        }

        // Returns null for a null entity, and otherwise uses the entity only for its class. gid is
        // the primary key with auto-increment off, so each row's key is the group id set on the
        // entity. The numeric second argument of each Column is passed to tinyorm as given.
        Table table = new Table(GroupListItem.TABLE_NAME, groupListItem.getClass());
        Column gid_column = new Column(GroupListItem.GROUP_ID, 5);
        Column.Id id = new Column.Id();
        id.setAutoIncrement(false);
        gid_column.setId(id);
        table.addPrimaryKey(gid_column);
        table.addColumn(GroupListItem.GROUP_ID, gid_column);
        Column name_column = new Column(GroupListItem.GROUP_NAME, 1);
        table.addColumn(GroupListItem.GROUP_NAME, name_column);
        Column uts_column = new Column(GroupListItem.UPDATE_TIME, 5);
        table.addColumn(GroupListItem.UPDATE_TIME, uts_column);
        Column type_column = new Column(GroupListItem.GROUP_TYPE, 6);
        table.addColumn(GroupListItem.GROUP_TYPE, type_column);
        Column channel_column = new Column(GroupListItem.GROUP_CHANNEL, 7);
        table.addColumn(GroupListItem.GROUP_CHANNEL, channel_column);
        return table;
    }

    @Override
    public String where(GroupListItem entity) {
        // The entity must not be null, because its gid is read straight away.
        StringBuilder where = new StringBuilder();
        where.append(GroupListItem.GROUP_ID + '=' + entity.getGid());
        where.append(" AND ");

        // For gid 123 the text is "gid=123 AND " (12 chars). lastIndexOf gives 7, and delete(7,
        // 11) removes " AND", leaving "gid=123 " with one trailing space.
        if (where.toString().endsWith(" AND ")) {
            where.delete(where.lastIndexOf(" AND "), where.length() - 1);
        }
        return where.toString();
    }

    @Override
    public ContentValues insert(GroupListItem entity) {
        if (entity == null) {
            return null;
        }
        // Writes all five columns, including the primary key gid.
        ContentValues insert = new ContentValues();
        insert.put(GroupListItem.GROUP_ID, entity.getGid());
        insert.put(GroupListItem.GROUP_NAME, entity.getName());
        insert.put(GroupListItem.UPDATE_TIME, entity.getUts());
        insert.put(GroupListItem.GROUP_TYPE, entity.getType());
        insert.put(GroupListItem.GROUP_CHANNEL, entity.getChannel());
        return insert;
    }

    /**
     * Matches key against the array ignoring case. A null key, a null array or an empty array
     * gives false.
     */
    private boolean contains(String key, String[] columns) {
        if (key == null || columns == null || columns.length <= 0) {
            return false;
        }
        for (int i = 0; i < columns.length; i++) {
            if (columns[i].compareToIgnoreCase(key) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ContentValues update(GroupListItem entity, String[] updatedColumnNames) {
        if (entity == null) {
            return null;
        }
        // A null column list updates all four non-key columns. Otherwise only the listed names are
        // put, matched ignoring case, so {"NAME"} puts only name. A list naming no known column
        // gives empty ContentValues. gid is never put, so a row's key is not changed here.
        ContentValues update = new ContentValues();
        if (updatedColumnNames == null || contains(GroupListItem.GROUP_NAME, updatedColumnNames)) {
            update.put(GroupListItem.GROUP_NAME, entity.getName());
        }
        if (updatedColumnNames == null || contains(GroupListItem.UPDATE_TIME, updatedColumnNames)) {
            update.put(GroupListItem.UPDATE_TIME, entity.getUts());
        }
        if (updatedColumnNames == null || contains(GroupListItem.GROUP_TYPE, updatedColumnNames)) {
            update.put(GroupListItem.GROUP_TYPE, entity.getType());
        }
        if (updatedColumnNames == null || contains(GroupListItem.GROUP_CHANNEL, updatedColumnNames)) {
            update.put(GroupListItem.GROUP_CHANNEL, entity.getChannel());
        }
        return update;
    }


    @Override
    public GroupListItem query(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        // Reads the cursor's current row without moving the cursor. Each field is set only if its
        // column is present. A missing column keeps the default, so type stays SING_ENTERPRISE (1)
        // and the other fields stay 0 or null.
        GroupListItem groupListItem = new GroupListItem();
        int pos = cursor.getColumnIndex(GroupListItem.GROUP_ID);

        if (pos != -1) {
            groupListItem.setGid(cursor.getLong(pos));
        }

        pos = cursor.getColumnIndex(GroupListItem.GROUP_NAME);

        if (pos != -1) {
            groupListItem.setName(cursor.getString(pos));
        }

        pos = cursor.getColumnIndex(GroupListItem.UPDATE_TIME);

        if (pos != -1) {
            groupListItem.setUts(cursor.getLong(pos));
        }

        pos = cursor.getColumnIndex(GroupListItem.GROUP_TYPE);

        if (pos != -1) {
            groupListItem.setType(cursor.getInt(pos));
        }

        pos = cursor.getColumnIndex(GroupListItem.GROUP_CHANNEL);

        if (pos != -1) {
            groupListItem.setChannel(cursor.getShort(pos));
        }

        return groupListItem;
    }


}
