/*
 * Holds the shared offline log category and the fallback resource-stream timeout used by
 * OfflineConfig2.
 */
package com.meituan.android.knb.offline.constants;

import com.meituan.android.paladin.Paladin;

public final class OfflineConstants {
    public static final String logCategory = "knb_offline";
    public static final long defaultTimeout = 150;

    static {
        Paladin.record(-2825364182336756686L);
    }
}
