/*
 * Holds the probe settings in one lazily created object shared across the process: flags for UDP
 * probing and tunnelling, loop and per-task timing, task count, a storage expiry and a
 * loss-difference bound. loadFromJson overwrites these from a JSONObject and keeps that object in
 * config. Any key absent from the JSON takes the fallback written in its opt call.
 */
package com.meituan.mquic.base.probe;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ProbeConfig {
    static {
        Paladin.record(371583671966864151L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean enableUdpProbe = false;
    public boolean enableTunnel = false;

    public long loopTimeInterval = 30000;
    public long taskTimeout = 700;
    public int taskCount = 5;
    public long taskTimeInterval = 5;

    /**
     * 24 * 3600 * 1000 is 86,400,000, computed in int arithmetic and then widened; it stays below
     * Integer.MAX_VALUE, so nothing overflows.
     */
    public long storeExpiryTime = 24 * 3600 * 1000;
    public double maxLossDiff = 0.4;

    /**
     * Starts as an empty object, so config is non-null before any JSON is applied.
     */
    public JSONObject config = new JSONObject();

    // 单例类；
    public static volatile ProbeConfig instance;

    public static ProbeConfig getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "78ad079841ffed9acc6293ac4ae00e63", 4611686018427387904L)) {
            return (ProbeConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "78ad079841ffed9acc6293ac4ae00e63");
        }
        // Double-checked locking: the volatile field lets this unlocked read skip the lock once
        // the instance is set, and the second check inside the lock stops two racing threads from
        // each creating one.
        if (instance == null) {
            synchronized (ProbeConfig.class) {
                if (instance == null) {
                    instance = new ProbeConfig();
                }
            }
        }
        return instance;
    }

    private void loadFromJson(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "b1088c7068dccb96d70f95474fd43ddb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "b1088c7068dccb96d70f95474fd43ddb");
            return;
        }
        // A null argument leaves every field, config included, unchanged.
        if (jSONObject == null) {
            return;
        }
        // Stores the caller's reference, so later changes the caller makes to that JSONObject show
        // through config.
        config = jSONObject;

        enableUdpProbe = config.optBoolean("probe.enableUDPProbe", false);
        enableTunnel = config.optBoolean("probe.enableTunnel", false);

        loopTimeInterval = config.optLong("probe.loopTimeInterval", 30000);
        // Missing keys fall back to 750 for taskTimeout and 1 for taskTimeInterval, not the 700
        // and 5 the fields start with.
        taskTimeout = config.optLong("probe.taskTimeout", 750);
        taskCount = config.optInt("probe.taskCount", 5);
        taskTimeInterval = config.optLong("probe.taskTimeInterval", 1);

        storeExpiryTime = config.optLong("probe.storeExpiryTime", 24 * 3600 * 1000);
        maxLossDiff = config.optDouble("probe.maxLossDiff", 0.4);
    }

}
