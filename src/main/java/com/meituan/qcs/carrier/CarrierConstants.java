/*
 * Holds the string constants used to name and classify Carrier events. The three event types share
 * the carrier_ prefix.
 */
package com.meituan.qcs.carrier;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class CarrierConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String PREFIX = "carrier_";
    public static final String MODULE = "carrier";
    public static final String PLATFORM = "Android";
    public static final String LOG_TAG = "qcs_log";
    /**
     * Built from PREFIX, so this is carrier_throwable, and the hits and metrics types follow the
     * same pattern.
     */
    public static final String THROWABLE_TYPE = PREFIX + "throwable";
    public static final String HITS_TYPE = PREFIX + "hits";
    public static final String METRICS_TYPE = PREFIX + "metrics";

    static {
        Paladin.record(-3540948032397087608L);
    }
}
