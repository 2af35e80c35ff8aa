package com.meituan.android.common.locate.reporter;

import org.json.JSONObject;

/** Holds the beacon reporting configuration delivered by Horn; initialized once one was parsed. */
public class LocateReporter {

    private static volatile LocateReporter instance;

    public volatile boolean initialized;

    public volatile JSONObject beaconConfig;

    public static LocateReporter getInstance() {
        if (instance == null) {
            synchronized (LocateReporter.class) {
                if (instance == null) {
                    instance = new LocateReporter();
                }
            }
        }
        return instance;
    }

    public void parseConfig(JSONObject config) {
        if (config == null) {
            return;
        }
        beaconConfig = config;
        initialized = true;
    }
}
