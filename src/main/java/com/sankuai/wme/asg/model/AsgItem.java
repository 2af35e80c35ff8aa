/*
 * Pairs an item type with its delay settings and LayerBean data.
 */
package com.sankuai.wme.asg.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class AsgItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String type;
    /**
     * delayInfo can be null, and no default delays are supplied here.
     */
    public DelayInfo delayInfo;
    public LayerBean data;

    static {
        Paladin.record(5279415745941743325L);
    }
}
