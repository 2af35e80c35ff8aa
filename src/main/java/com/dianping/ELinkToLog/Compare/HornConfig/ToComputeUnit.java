/*
 * Describes one step of a parsed position path: its unit type, key name and index. The parser sets
 * index only for indexed array access, and otherwise it stays 0.
 */
package com.dianping.ELinkToLog.Compare.HornConfig;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class ToComputeUnit {
    static {
        Paladin.record(495387085188434356L);
    }
    public ToComputeUnit() {
    }
    public ToComputeUnit(ComputeUnitType type, String name, int index) {
        this.type = type;
        this.name = name;
        this.index = index;
    }
    /**
     * 计算类型
     */
    public ComputeUnitType type;
    /**
     * key 的名字
     */
    public String name;
    /**
     * 数组下标, 如 name[2] 中的 2
     */
    public int index;
}
