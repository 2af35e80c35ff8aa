package com.dianping.imagemanager.utils;

/**
 * Reports a measurement of the image library (command, code, request and response sizes, time in
 * ms) to its code log.
 */
public class MonitorUtils {

    public static void monitor(String command, int code, int requestBytes, int responseBytes, int responseTime) {
        CodeLogUtils.i(MonitorUtils.class, "monitor", command + " code=" + code + " request=" + requestBytes
                + " response=" + responseBytes + " time=" + responseTime);
    }
}
