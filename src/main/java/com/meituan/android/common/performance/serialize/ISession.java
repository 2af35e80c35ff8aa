package com.meituan.android.common.performance.serialize;

/**
 * A statistic that keeps session data (fps, traffic ...) and hands it to {@link SessionManager} for
 * reporting.
 */
public interface ISession {

    /** Registration key of the session. */
    String getKey();

    /** Report type of the data: "logs" or "tsd". */
    String getType();

    /** The session data kept in memory, "" or null when there is none. */
    String getSession();

    /** The session data stored in the database by an earlier run. */
    String getSessionFromDB();

    void clearDB();
}
