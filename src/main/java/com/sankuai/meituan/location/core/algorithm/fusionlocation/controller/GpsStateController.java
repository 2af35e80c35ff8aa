package com.sankuai.meituan.location.core.algorithm.fusionlocation.controller;

import com.sankuai.meituan.location.core.locator.SystemLocator;

/**
 * Switches the GNSS status listening of the system locator for the fusion and tracks whether it
 * runs; the locator reports each start and stop back.
 */
public class GpsStateController {

    private static volatile GpsStateController instance;

    private volatile boolean gpsStateRunning;

    public static GpsStateController getInstance() {
        if (instance == null) {
            synchronized (GpsStateController.class) {
                if (instance == null) {
                    instance = new GpsStateController();
                }
            }
        }
        return instance;
    }

    public boolean isGpsStateRunning() {
        return gpsStateRunning;
    }

    /** Opens or closes the GNSS status listening of the system locator. */
    public void setGpsListenerState(boolean open) {
        SystemLocator locator = SystemLocator.getInstance();
        if (locator == null) {
            return;
        }
        if (open) {
            locator.startGNNSEventListen();
        } else {
            locator.stopGNNSEventListen();
        }
    }

    public void onStartGpsMonitorCallBack() {
        gpsStateRunning = true;
    }

    public void onStopGpsMonitorCallBack() {
        gpsStateRunning = false;
    }
}
