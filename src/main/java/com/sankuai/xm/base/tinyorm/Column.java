package com.sankuai.xm.base.tinyorm;

/**
 * A column of a TinyORM table: its name, its value type and, for a key column, its Id.
 */
public class Column {

    public static final int TYPE_STRING = 1;
    public static final int TYPE_BOOLEAN = 2;
    public static final int TYPE_DOUBLE = 3;
    public static final int TYPE_FLOAT = 4;
    public static final int TYPE_LONG = 5;
    public static final int TYPE_INT = 6;
    public static final int TYPE_SHORT = 7;
    public static final int TYPE_BYTE = 8;
    public static final int TYPE_BLOB = 9;

    private final String mName;
    private final int mType;
    private Id mId;

    /**
     * Primary-key settings of a column.
     */
    public static class Id {
        private boolean mAutoIncrement;

        public boolean isAutoIncrement() {
            return mAutoIncrement;
        }

        public void setAutoIncrement(boolean autoIncrement) {
            mAutoIncrement = autoIncrement;
        }
    }

    public Column(String name, int type) {
        mName = name;
        mType = type;
    }

    public String getName() {
        return mName;
    }

    public int getType() {
        return mType;
    }

    public Id getId() {
        return mId;
    }

    public void setId(Id id) {
        mId = id;
    }

    /**
     * The SQLite type the column is created with.
     */
    public String getSqlType() {
        switch (mType) {
            case TYPE_STRING:
                return "TEXT";
            case TYPE_DOUBLE:
            case TYPE_FLOAT:
                return "REAL";
            case TYPE_BLOB:
                return "BLOB";
            default:
                return "INTEGER";
        }
    }
}
