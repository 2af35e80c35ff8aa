package com.sankuai.xm.base.db;

/**
 * Creates and upgrades the tables of a database file when DBManager opens it.
 */
public interface DBOpenListener {

    /**
     * Called once, when the file did not exist yet. Runs inside the open transaction.
     */
    void onCreate(DBDatabase db);

    /**
     * Called when the version asked for is above the stored one.
     */
    void onUpgrade(DBDatabase db, int oldVersion, int newVersion);
}
