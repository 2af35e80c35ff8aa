/*
 * Sends page-view style monitoring records through a lazily built, process-wide MonitorService
 * whose command field is reduced to host plus path. reportPv checks that NVGlobal is initialised,
 * turns the optional JSON extras into a string, and calls pv4 with fixed module and category
 * codes. getMonitorService builds the service on first use from NVGlobal's context and app id,
 * using double-checked locking on the class. Exceptions thrown while building or reporting are
 * swallowed, so a failed report is dropped and is not passed back to the caller.
 */
package com.meituan.android.risk.mapi.monitor.report;

import com.dianping.monitor.MonitorService;
import com.dianping.monitor.impl.BaseMonitorService;
import com.dianping.nvnetwork.NVGlobal;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;

import java.net.MalformedURLException;
import java.net.URL;

public class MapiReporter {
    static {Paladin.record(3626447824992962337L);}

    public static final int moduleId = 8;
    public static final int categoryCode = 10;

    /**
     * Volatile so that the double-checked lazy initialisation in getMonitorService hands other
     * threads a fully constructed service.
     */
    public static volatile MonitorService monitorService;


    public static String toHostAndPath(String url) {
        return extractHostAndPath(url);
    }

    private static MonitorService getMonitorService() {
        try {
            if (monitorService == null) {
                synchronized (MapiReporter.class) {
                    if (monitorService == null) {
                        monitorService = new BaseMonitorService(NVGlobal.context(), NVGlobal.appId()) {
                            @Override
                            public final String getUnionid() {
                                return NVGlobal.unionid();
                            }

                            @Override
                            public final String getCommand(String command) {
                                String hostAndPath = toHostAndPath(command);
                                return hostAndPath.isEmpty() && command != null ? command : hostAndPath;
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

    private static String extractHostAndPath(String url) {
        try {
            URL parsedUrl = new URL(url);
            // Scheme, port, query and fragment are all dropped, so two URLs that differ only in
            // those parts report under the same command.
            return parsedUrl.getHost() + parsedUrl.getPath();
        } catch (MalformedURLException e) {
            return "";
        }
    }

    /**
     * @param command       命令名
     * @param networkType   网络类型
     * @param statusCode    响应状态码
     * @param jsonObject    扩展标签
     * @param customizeRate 采样率
     */
    public static void reportPv(String command, int networkType, int statusCode, JsonObject jsonObject, int customizeRate) {
        try {
            if (NVGlobal.isInit()) {
                String exts = null;
                if (jsonObject != null) {
                    exts = jsonObject.toString();
                }
                // The extras are null when no JSON object was given. If getMonitorService returned
                // null, this call throws and the catch below absorbs it, so the record is not
                // sent.
                getMonitorService().pv4(System.currentTimeMillis(), command, 0, moduleId, networkType, categoryCode, 10, statusCode, null, exts, customizeRate);
            }
        } catch (Exception ignored) {

        }
    }
}
