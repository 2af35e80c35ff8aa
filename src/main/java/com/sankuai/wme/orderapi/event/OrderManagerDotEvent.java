/*
 * Event with a single flag telling receivers whether to show or hide the order-manager dot.
 */
package com.sankuai.wme.orderapi.event;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class OrderManagerDotEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5270681545016731947L);
    }

    /**
     * Set by the constructor but still public and mutable.
     */
    public boolean show;

    public OrderManagerDotEvent(boolean show) {
        this.show = show;
    }
}
