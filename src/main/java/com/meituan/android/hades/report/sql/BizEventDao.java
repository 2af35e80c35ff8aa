/*
 * Contract for storing business event logs: query up to a limit, insert a list, delete given
 * events, delete by ids, or clear the table. The delete methods return row counts, and queryEvents
 * may return null.
 */
package com.meituan.android.hades.report.sql;

import android.support.annotation.Nullable;

import com.meituan.android.hades.report.HadesBizEvent;

import java.util.List;

public interface BizEventDao {
    /**
     * 查询事件日志
     *
     * @param limit  查询的数据条数
     */
    @Nullable
    HadesBizEvent[] queryEvents(final int limit);

    /**
     * 插入事件日志
     *
     */
    void insertEvents(List<HadesBizEvent> resolveLogs);

    /**
     * 删除事件
     *
     * @return 返回删除数据的条数
     */
    int deleteEvents(final List<HadesBizEvent> events);

    /**
     * 删除表中全部数据
     */
    int removeAll();

    /**
     * 通过id删除数据
     */
    int deleteByIds(final long... ids);
}
