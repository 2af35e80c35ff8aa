/*
 * Response that holds three raw device time readings as longs: the current time, the startup time
 * and the system sleep time.
 */
package com.meituan.msi.api.time;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;

/**
 * 原始返回数据
 */

@MsiSupport
public class GetCurrentTimeResponse {

    static {
        Paladin.record(-2277012919991946977L);
    }

    /**
     * 设备当前时间
     */
    public long deviceTime;

    /**
     * 设备当前startup time
     */
    public long deviceStartupTime;

    /**
     * 系统睡眠时间
     */
    public long systemSleepTime;
}
