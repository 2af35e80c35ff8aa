package com.sankuai.xm.base.db;

/**
 * An error from the IM database layer, carrying the SQLite exception that caused it. Unchecked,
 * so database work inside Runnables can throw it.
 */
public class DBException extends RuntimeException {

    public DBException(Exception e) {
        super(e);
    }

    public DBException(String message) {
        super(message);
    }
}
