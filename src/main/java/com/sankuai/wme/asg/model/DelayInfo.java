/*
 * Holds two delays, one before run and one after finish.
 */
package com.sankuai.wme.asg.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class DelayInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Primitive ints default to 0 when absent, so no delay is the fallback.
     */
    public int delayBeforeRun;
    public int delayAfterFinish;

    static {
        Paladin.record(-4288293212219663274L);
    }
}
