package com.sankuai.xm.base.db;

/**
 * Told about errors that database work raised, after they were caught by the proxy that ran it.
 */
public interface DBErrorHandler {

    /**
     * @param dbName the database file the error happened on
     * @param e      the error, a DBCorruptException or DBFullException when SQLite said so
     */
    void onError(String dbName, DBException e);
}
