package com.sankuai.xm.base.tinyorm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A TinyORM table: its name, the entity class stored in it, its columns in the order added and
 * its primary-key columns.
 */
public class Table {

    private final String mName;
    private final Class<?> mEntityClass;
    private final Map<String, Column> mColumns = new LinkedHashMap<>();
    private final List<Column> mPrimaryKeys = new ArrayList<>();

    public Table(String name, Class<?> entityClass) {
        mName = name;
        mEntityClass = entityClass;
    }

    public String getName() {
        return mName;
    }

    public Class<?> getEntityClass() {
        return mEntityClass;
    }

    public void addColumn(String name, Column column) {
        mColumns.put(name, column);
    }

    public void addPrimaryKey(Column column) {
        mPrimaryKeys.add(column);
    }

    public Map<String, Column> getColumns() {
        return mColumns;
    }

    public List<Column> getPrimaryKeys() {
        return mPrimaryKeys;
    }

    /**
     * The CREATE TABLE IF NOT EXISTS statement of the table.
     */
    public String createSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(mName).append(" (");
        boolean singleAutoKey = mPrimaryKeys.size() == 1 && mPrimaryKeys.get(0).getId() != null
                && mPrimaryKeys.get(0).getId().isAutoIncrement();
        boolean first = true;
        for (Column column : mColumns.values()) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append(column.getName()).append(' ').append(column.getSqlType());
            if (singleAutoKey && column == mPrimaryKeys.get(0)) {
                sql.append(" PRIMARY KEY AUTOINCREMENT");
            }
        }
        if (!singleAutoKey && !mPrimaryKeys.isEmpty()) {
            sql.append(", PRIMARY KEY (");
            for (int i = 0; i < mPrimaryKeys.size(); i++) {
                if (i > 0) {
                    sql.append(", ");
                }
                sql.append(mPrimaryKeys.get(i).getName());
            }
            sql.append(')');
        }
        sql.append(')');
        return sql.toString();
    }
}
