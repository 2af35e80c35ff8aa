/*
 * Reports one record per HTTP permit or intercept decision. The two public methods differ only in
 * the action value. Each stamps the time from SntpClock, builds a map in buildRecord and passes it
 * to TrafficManager.saveIntercept.
 */
package com.meituan.android.hades.monitor.hpc;

import com.meituan.android.hades.monitor.traffic.TrafficManager;
import com.meituan.android.hades.monitor.traffic.HadesTrafficManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.time.SntpClock;

import java.util.HashMap;

/**
 * 管控放行/拦截数据上报
 */
public final class HpcStatistics {

    public static final String TAG = "HpcStatistics";

    static {
        Paladin.record(-7512516367934314823L);
    }

    public static void reportPermit(String flag, String caller, boolean intercepting, long interceptTimes, boolean riskControlHit, boolean riskControlPermitted, String occasion) {
        // Parameters are stored under other keys: flag as token, caller as actionMsg, intercepting
        // as screenOff, interceptTimes as sOffTimes and occasion as hpc; time is stored as a
        // decimal string of milliseconds.
        buildRecord("http", "permit", caller, flag, String.valueOf(SntpClock.currentTimeMillis()), intercepting, interceptTimes, riskControlHit, riskControlPermitted, occasion);
    }

    public static void reportIntercept(String flag, String caller, boolean intercepting, long interceptTimes, boolean riskControlHit, boolean riskControlPermitted, String occasion) {
        buildRecord("http", "intercept", caller, flag, String.valueOf(SntpClock.currentTimeMillis()), intercepting, interceptTimes, riskControlHit, riskControlPermitted, occasion);
    }

    private static void buildRecord(String source, String action, String actionMsg, String id, String time,
                                    boolean screenOff, long sOffTimes, boolean hasRiskControl, boolean riskControl, String occasion) {
        HashMap<String, Object> record = new HashMap<>();
        record.put("source", source);
        record.put("action", action);
        record.put("actionMsg", actionMsg);
        record.put("token", id);
        record.put("time", time);
        record.put("screenOff", screenOff);
        record.put("sOffTimes", sOffTimes);
        record.put("hpc", occasion);
        // The riskControl key is present only when hasRiskControl is true, so a missing key is
        // distinct from a false value.
        if (hasRiskControl) {
            record.put("riskControl", riskControl);
        }
        sendRecord(record);
    }

    private static void sendRecord(HashMap<String, Object> record) {
        // The returned instance is discarded; the call is made before every save.
        HadesTrafficManager.getInstance();
        TrafficManager.getInstance().saveIntercept(record);
    }

}
