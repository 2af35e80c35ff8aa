package com.meituan.msc;

import java.util.Map;

/**
 * 统计数据提供者
 */
public interface StatsProvider {

    /**
     * 获取统计数据
     *
     * @return 统计数据
     */
    Map<String, Long> getStatistics();

    /**
     * Its effect is left to implementers. This interface defines no contract beyond the name.
     */
    void flush();
}
