/*
 * Groups lifecycle constants: three integer state codes (idle is zero, started and stopped are
 * adjacent codes), a log tag, and a zero long used as an empty time.
 */
package com.sankuai.meituan.mapsdk.mt.common;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LifecycleConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int STATE_IDLE = 0;
    public static final int STATE_STARTED = 1000;
    public static final int STATE_STOPPED = 1001;
    public static final String LIFECYCLE_TAG = "[lifecycle]";
    public static final long NO_TIME = 0L;
    static {
        Paladin.record(-631919452218489622L);
    }

}
