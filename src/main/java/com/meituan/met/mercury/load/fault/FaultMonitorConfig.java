/*
 * Holds fault monitoring settings as plain public fields: an on/off switch, a report sample, and
 * window, consecutive-failure, failure-rate and minimum-request thresholds. Nothing in this class
 * reads or checks them.
 */
package com.meituan.met.mercury.load.fault;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class FaultMonitorConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean enable;

    public double reportSample;

    public int windowSeconds;
    public int consecutiveFailThreshold;
    public double failRateThreshold;
    public int minRequestCount;

    static {
        Paladin.record(7363762482939883665L);
    }
}
