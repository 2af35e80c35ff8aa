package com.meituan.android.common.locate.api;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The businesses that keep GPS monitoring on. Nothing in this app turns monitoring on, so the
 * set stays empty.
 */
public class GpsMonitorStateManager {

    private static volatile GpsMonitorStateManager instance;

    private final Set<String> bizNames = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    public static GpsMonitorStateManager getInstance() {
        if (instance == null) {
            synchronized (GpsMonitorStateManager.class) {
                if (instance == null) {
                    instance = new GpsMonitorStateManager();
                }
            }
        }
        return instance;
    }

    /** A copy of the names. */
    public Set<String> getBizNames() {
        return new java.util.HashSet<>(bizNames);
    }
}
