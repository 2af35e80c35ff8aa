/*
 * Holds one parsed step of an anchor path, its compute unit, plus the rest positions that
 * generateAnchorNodeList attaches at that step.
 */
package com.dianping.ELinkToLog.Compare;

import android.support.annotation.Keep;

import com.dianping.ELinkToLog.Compare.HornConfig.PositionInfo;
import com.dianping.ELinkToLog.Compare.HornConfig.ToComputeUnit;
import com.meituan.android.paladin.Paladin;

import java.util.List;

@Keep
public class ComputeNode {
    static {
        Paladin.record(3800367935836508720L);
    }
    /**
     * 计算单元
     */
    public ToComputeUnit mToComputeUnit = new ToComputeUnit();
    /**
     * 相关的相对位置
     */
    public List<PositionInfo> mRelatedPositionInfoList;
}
