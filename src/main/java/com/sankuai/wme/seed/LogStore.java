/*
 * Persists, counts and reads Log rows, and supplies an Rx Scheduler.
 */
package com.sankuai.wme.seed;

import java.util.List;

import rx.Scheduler;

public interface LogStore {
    int countLogs(String sql);

    void insert(Log log);

    void insertAll(List<Log> logs);

    List<Log> queryLogs(int limit);

    Scheduler scheduler();
}
