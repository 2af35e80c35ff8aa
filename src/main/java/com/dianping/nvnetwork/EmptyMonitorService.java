/*
 * Implements MonitorService so that it has no effect: every pv, pv3, pv4 and pvCat overload
 * ignores its arguments, flush does nothing, and getCommand returns null. An instance can be
 * handed to any code that needs a MonitorService when no reporting should happen.
 */
package com.dianping.nvnetwork;

import com.dianping.monitor.MonitorService;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

public class EmptyMonitorService implements MonitorService {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first loaded, and passes a fixed identifier to Paladin.
        Paladin.record(-9112669915354482720L);
    }

    @Override
    public void pv(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes, int responseTime) {
    }

    @Override
    public void pv3(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes, int responseTime, String ip) {
    }

    @Override
    public void pv3(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes, int responseTime, String ip, int sampleRate) {
    }

    @Override
    public void pv4(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes, int responseTime, String ip, String extend) {
    }

    @Override
    public void pv4(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes, int responseTime, String ip, String extend, int sampleRate) {
    }

    @Override
    public void pvCat(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes, int responseTime, int sampleRate, String ip, String extend, int level, String category, String tag, String message, HashMap<String, String> tags, HashMap<String, String> extras, String traceId, String url) {
    }

    /**
     * Returns null for every url, so callers must cope with a null command.
     */
    @Override
    public String getCommand(String url) {
        return null;
    }

    /**
     * No calls are buffered, so there is nothing to flush.
     */
    @Override
    public void flush() {
    }
}
