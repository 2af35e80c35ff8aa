/*
 * Lazily builds one shared MonitorService and sends page-view counters through it. reportPv is the
 * entry point: it waits for NVGlobal to be initialised, serialises the caller's JSON as the bid
 * argument and hands everything to pv4. URLs are reduced to host plus path before they become
 * command names.
 */
package com.meituan.android.risk.mtretrofit.monitor.report;

import com.dianping.monitor.MonitorService;
import com.dianping.monitor.impl.BaseMonitorService;
import com.dianping.nvnetwork.NVGlobal;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;

import java.net.MalformedURLException;
import java.net.URL;

public class MonitorReporter {
    static {
        Paladin.record(7204540572684777924L);
    }
    public static final int SERVICE_TYPE = 8;
    public static final int PV_TYPE = 10;

    public static volatile MonitorService monitorService = null;

    private static MonitorService getMonitorService() {
        try {
            // Double-checked locking on the volatile field, so concurrent first calls create at
            // most one service.
            if (monitorService == null) {
                synchronized (MonitorReporter.class) {
                    if (monitorService == null) {
                        monitorService = new BaseMonitorService(NVGlobal.context(), NVGlobal.appId()) {
                            @Override
                            public final String getUnionid() {
                                return NVGlobal.unionid();
                            }

                            @Override
                            public final String getCommand(String url) {
                                // When the URL fails to parse, extractHostPath yields an empty
                                // string and the raw url is used instead; a null url yields the
                                // empty string.
                                String hostWithPath = simplifyUrl(url);
                                return hostWithPath.isEmpty() && url != null ? url : hostWithPath;
                            }
                        };
                    }
                }
            }
            return monitorService;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void reportPv(String commandName, int code, int value, JsonObject user, int rate) {
        try {
            // Nothing is sent before NVGlobal is initialised. If construction failed, the service
            // is null and the call below throws; the catch swallows that exception.
            if (NVGlobal.isInit()) {
                String bid = user != null ? user.toString() : null;
                getMonitorService().pv4(System.currentTimeMillis(), commandName,
                        0, SERVICE_TYPE, code, PV_TYPE, PV_TYPE,
                        value, null, bid, rate);
            }
        } catch (Exception ignored) {
        }
    }

    public static String simplifyUrl(String origin) {
        return extractHostPath(origin);
    }

    private static String extractHostPath(String urlString) {
        try {
            URL url = new URL(urlString);
            String hostWithPath = url.getHost() + url.getPath();
            return hostWithPath;
        } catch (MalformedURLException e) {
        }
        return "";
    }

}
