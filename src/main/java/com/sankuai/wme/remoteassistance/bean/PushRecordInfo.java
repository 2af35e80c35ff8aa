/*
 * Holds an anchor id and a viewer id as longs, with a toString that prints both.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class PushRecordInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6351777460778338586L);
    }

    /**
     * 主播ID
     */
    public long anchorId;

    /**
     * 观众ID
     */
    public long viewerId;

    @Override
    public String toString() {
        // Numbers are wrapped in quotes like strings, so anchorId 12 prints as anchorId='12'.
        return "PushRecordInfo{" +
                "anchorId='" + anchorId + '\'' +
                ", viewerId='" + viewerId + '\'' +
                '}';
    }
}
