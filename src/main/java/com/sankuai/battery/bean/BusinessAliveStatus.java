/*
 * Holds one business's alive flag and attribute map; BatteryBusinessManager keeps one per business
 * name and reads aliveStatus when recording background durations.
 */
package com.sankuai.battery.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 业务存活状态管理实体类
 */
public final class BusinessAliveStatus {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1661563822607521253L);
    }

    public boolean aliveStatus;
    public Map<String, Object> attributes = new ConcurrentHashMap<>();
}
