/*
 * Wraps a single priority number in a kept class.
 */
package com.sankuai.wme.asg.event;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class Priority {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    public int priority;

    static {
        Paladin.record(-8147075428722579851L);
    }
}
