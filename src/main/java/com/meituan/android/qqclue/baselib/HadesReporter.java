/*
 * Builds and sends Hades business events for this module. reportBiz wraps its arguments in a
 * HadesReportTask and posts it with ClueUtils.postToBackground. On that thread the task calls
 * buildEvents, which turns the arguments into a single HadesBizEvent carrying the Wi-Fi name, city
 * id, network label and SNTP time, and passes the list to the shared static reporter. init
 * separately configures HadesBizReporter with a Store that routes its log calls to BabelHelper and
 * LogUtils2.
 */
package com.meituan.android.qqclue.baselib;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.meituan.android.hades.report.HadesBizEvent;
import com.meituan.android.time.SntpClock;
import com.sankuai.common.utils.NetworkUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class HadesReporter {

    /**
     * Created when the class is first loaded, using the context ClueUtils.getAppContext() returns
     * at that time; the field is public and not final, so getReporter returns whatever was last
     * assigned, which HadesReportTask checks for null.
     */
    public static IReport reporter = new ReportImpl(ClueUtils.getAppContext());

    public static IReport getReporter() {
        return reporter;
    }

    public static List buildEvents(String channel,
                                   String category,
                                   String action,
                                   String resourceId, String source, Map extras, String sessionId) {
        return buildBizEvents(channel,
                category,
                action,
                resourceId, source, extras, sessionId);
    }

    /**
     * The debug value is applied to the global field before the config is built and passed to HadesBizReporter.init.
     */
    public static void init(Context context, final boolean debug, final String environment) {
        if (debug) {
            com.meituan.android.base.SystemInfo.brandName = "meituaninternaltest";
        }
        com.meituan.android.hades.HadesConfig config = new com.meituan.android.hades.HadesConfig();
        config.context = context;
        config.status = 7;
        // The save(...) callbacks go to BabelHelper and the put(...) callbacks go to LogUtils2.
        config.store = new com.meituan.android.hades.Store() {


            @Override
            public final void saveString(String tag, String message) {
                BabelHelper.logMessage(tag, message);
            }

            @Override
            public final void saveMap(String tag, Map<String, Object> extras) {
                BabelHelper.log(tag, extras);
            }

            @Override
            public final void putString(String tag, String log) {
                LogUtils2.logWithTag(tag, log);
            }


            @Override
            public final void putMap(String tag, Map<String, Object> log) {
                LogUtils2.logWithExtras(tag, log);
            }

            // getName and isEnabled return the environment and debug arguments captured from this
            // init call, so each call to init fixes them for the store it creates.
            @Override
            public final String getName() {
                return environment;
            }

            @Override
            public final boolean isEnabled() {
                return debug;
            }

            @Override
            public final int getVersion() {
                return 3;
            }

            @Override
            public final String getUrl() {
                return "";
            }
        };
        com.meituan.android.hades.report.HadesBizReporter.init(config);

    }

    private static void reportBizAsync(final String channel, final String category, final String action,
                                       final String resourceId, final String source, final Map<String, Object> extras, final boolean mergeable,
                                       final String sessionId, boolean isSample, com.meituan.android.hades.report.ReportConfigCallback reportConfigCallback) {
        // Same task as reportBiz but carrying a config callback, which the task uses only on the
        // non-sampled path.
        ClueUtils.postToBackground(new HadesReportTask(isSample, channel, category, action, resourceId, source,
                extras, sessionId, mergeable, reportConfigCallback));
    }

    /**
     * Maps the class code from NetworkUtils2.getNetworkClass to the Chinese label sent as the
     * event's network field; for example code 0 gives the Wi-Fi label and -1 the no-network label,
     * and a code absent from this table makes getNetworkName return null.
     */
    public static final SparseArray<String> networkNames = new SparseArray<String>();

    static {
        networkNames.put(-2, "未知网络状态");
        networkNames.put(-1, "没有网络");
        networkNames.put(0, "WIFI网络");
        networkNames.put(1, "wap");
        networkNames.put(2, "2G网络");
        networkNames.put(3, "3G网络");
        networkNames.put(4, "4G网络");
    }


    private static List<HadesBizEvent> buildBizEvents(String channel, String category, String action,
                                                      String resourceId, String source, Map<String, Object> extras, String sessionId) {

        // The list holds one event on success and stays empty if any step throws, since the catch
        // below returns it as is.
        List<HadesBizEvent> bizEvents = new ArrayList<>();
        try {
            String wifiName = ClueUtils.getWifiSsid("");
            if (TextUtils.isEmpty(wifiName)) {
                wifiName = "unknow";
            }
            if (extras != null) {
                // Writes the SNTP-corrected time into the caller's own map before it is attached
                // as custom data, so the caller sees the "sntp" key afterwards; a map that rejects
                // put throws here and the result is an empty list.
                extras.put("sntp", SntpClock.currentTimeMillis());
            }
            // The event timestamp comes from the device clock while the sntp extra holds the
            // corrected time; the city id becomes the string "-1" when the location singleton is
            // null.
            HadesBizEvent.Builder builder = new HadesBizEvent.Builder(category, action, System.currentTimeMillis())
                    .addWifiName(wifiName)
                    .addSource(source)
                    .addChannel(channel)
                    .addCityId(String.valueOf(com.meituan.android.singleton.CityLocationServiceSingleton.getInstance() != null ? com.meituan.android.singleton.CityLocationServiceSingleton.getInstance().getCityId() : -1));
            HadesBizEvent event = builder
                    .addNetwork(getNetworkName())
                    .addSessionId(sessionId)
                    .addResourceId(resourceId)
                    .addSessionId(sessionId)
                    .addCustom(extras)
                    .build();
            bizEvents.add(event);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bizEvents;
    }

    private static String getNetworkName() {
        String networkName;
        int netType = NetworkUtils2.getNetworkClass(ClueUtils.getAppContext());
        networkName = networkNames.get(netType);
        return networkName;
    }

    public static void reportBiz(String channel, String category, String action, String resourceId,
                                 String source, Map<String, Object> extras, boolean mergeable, String sessionId, boolean
                                         isSample) {
        // Posts without a callback; when isSample is false the task takes the regular path with a
        // null callback.
        ClueUtils.postToBackground(new HadesReportTask(isSample, channel, category, action, resourceId, source,
                extras, sessionId, mergeable, null));
    }

}
