package com.meituan.android.pin.bosswifi.tracker;

/**
 * Which entry started a connect; WifiTracker suffixes the event names of CONNECT with "_for_connect".
 */
public enum ConnectSource {
    CONNECT,
    AUTH_CONNECT
}
