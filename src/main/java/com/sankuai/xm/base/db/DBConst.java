package com.sankuai.xm.base.db;

/**
 * Constants of the IM database layer.
 */
public class DBConst {

    /**
     * Error code reported to callbacks when a database task can not run or fails.
     */
    public static final int ERROR_CODE_DB = 10019;

    /**
     * State of a proxy's database file, as kept by BaseDBProxy.
     */
    public enum State {
        CLOSED,
        OPENING,
        OPENED
    }
}
