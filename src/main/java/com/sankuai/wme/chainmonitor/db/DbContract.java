/*
 * Names the chain_monitor table and its columns so the helper's SQL strings and ContentValues keys
 * share one spelling, and defines integer values for true and false.
 */
package com.sankuai.wme.chainmonitor.db;

import android.provider.BaseColumns;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DbContract {
    /**
     * SQLite has no boolean column type, so true and false are stored as these integers.
     */
    public static final int FLAG_TRUE = 1;
    public static final int FLAG_FALSE = 0;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4322912544866304311L);
    }

    /**
     * Implementing BaseColumns brings in the _id column name, which CREATE_TABLE_SQL uses as the
     * primary key.
     */
    public static final class ChainMonitorColumns implements BaseColumns {
        public static final String TABLE_NAME = "chain_monitor";
        /**
         * Each column constant must match a name in CREATE_TABLE_SQL. A misspelling leaves the
         * insert and query calls naming a column the table lacks.
         */
        public static final String COLUMN_C_TIME = "cTime";
        public static final String COLUMN_TIME_OUT = "timeOut";
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String COLUMN_LOG = "log";
        public static final String COLUMN_BUSINESS = "business";
        public static final String COLUMN_CHAIN_KEY = "chainKey";
        public static final String COLUMN_NODE_NAME = "nodeName";
        public static final String COLUMN_TAG = "tag";
        public static final String COLUMN_TASK_ID = "taskId";
        public static final String COLUMN_IGNORE_LAST_PROCESS = "ignoreLastProcess";
        public static final String COLUMN_LAST_PROCESS = "lastProcess";
    }
}
