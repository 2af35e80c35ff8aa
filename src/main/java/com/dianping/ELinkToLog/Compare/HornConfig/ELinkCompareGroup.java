package com.dianping.ELinkToLog.Compare.HornConfig;

import android.support.annotation.Keep;

import java.util.List;

/**
 * One compare group of an ELinkCompareRule: the anchor position, the positions computed relative to
 * it, an optional precondition and the sample rate.
 */
@Keep
public class ELinkCompareGroup {
    public String id;
    public PositionInfo anchor;
    public List<PositionInfo> restComputeItems;
    public PreCondition preCondition;
    public Double compareSample;

    /**
     * The group is compared only when the value at position is one of value.
     */
    @Keep
    public static class PreCondition {
        public String position;
        public List<String> value;
    }
}
