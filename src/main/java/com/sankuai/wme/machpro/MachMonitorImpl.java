/*
 * Forwards monitoring events from the MachPro runtime to several reporting backends: CAT page-view
 * reports, metric monitor batches, Sniffer events, Logan log lines, speed-meter steps, NovaCodeLog
 * errors and Babel first-frame reports. Every override first asks PatchProxy whether the call
 * should be dispatched elsewhere, and returns early if so. The two metric methods build a fresh
 * MetricMonitorService on each call from the CAT app id, the global context and a synchronously
 * fetched UUID, then add values and tags and send. The static fields are the only state shared
 * between calls, and the speed method drains the caller's step map while holding the class lock.
 */
package com.sankuai.wme.machpro;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.codelog.NovaCodeLog;
import com.dianping.monitor.impl.MetricMonitorService;
import com.dianping.networklog.Logan;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.common.weaver.interfaces.ffp.FFPReportListener;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.uuid.GetUUID;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.cat.CatMonitorService;
import com.sankuai.waimai.mach.log.MachLog;
import com.sankuai.waimai.mach.utils.JsonUtil2;
import com.sankuai.waimai.machpro.MachProConfig;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MachMonitorImpl implements com.sankuai.waimai.machpro.monitor.a {

    static {
        Paladin.record(-3069384007115040100L);
    }

    /**
     * Tag for the Log.d debug lines written before CAT and Sniffer reports.
     */
    public static final String LOG_TAG = "WMMPMachMonitorImpl";

    /**
     * Level names written into Logan entries, chosen from the MachLog level constants.
     */
    public static final String LEVEL_INFO = "info";
    public static final String LEVEL_ERROR = "error";

    /**
     * Passed to every PatchProxy check and dispatch in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public and non-final, so it can be reassigned; it is the Logan category and also the
     * fallback log text when a tag or message is null.
     */
    public static String LOG_CATEGORY = "MachLogan";

    /**
     * Used as the business name for both Sniffer and Logan entries.
     */
    public static String BUSINESS_NAME = "waimai";


    /**
     * Sends one CAT pv stamped with the current wall-clock time; code and duration go into their
     * slots and the remaining numeric slots are zero.
     */
    @Override
    public final void a(int code, @NonNull String cmd, int duration) {
        // When PatchProxy reports support, the call is handled by accessDispatch and the body
        // below never runs.
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code), cmd, Integer.valueOf(duration)}, this, changeQuickRedirect, false, "4653a121259cb8a577acaa9f8b4b8978", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code), cmd, Integer.valueOf(duration)}, this, changeQuickRedirect, false, "4653a121259cb8a577acaa9f8b4b8978");
            return;
        }
        Log.d(LOG_TAG, "onCatReport::code=" + code + ",cmd=" + cmd + ",duration=" + duration);
        CatMonitorService.getInstance().pv(System.currentTimeMillis(), cmd, 0, 0, code, 0, 0, duration);
    }

    /**
     * Each Number is converted to float and wrapped in a one-element list, so {"fps": 58} becomes
     * addValues("fps", [58.0]). A null or empty map is skipped, but send is still called.
     */
    @Override
    public final void a(Map<String, Number> values, Map<String, String> tags) {
        if (PatchProxy.isSupport(new Object[]{values, tags}, this, changeQuickRedirect, false, "f6f691596cc3ea1f7633d0d9a9aedacd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{values, tags}, this, changeQuickRedirect, false, "f6f691596cc3ea1f7633d0d9a9aedacd");
            return;
        }
        int appId = WMNetwork.getInstance().getCatAppId();
        Context context = ContextHolder.getContext();
        MetricMonitorService metricMonitorService = new MetricMonitorService(appId, context, GetUUID.getInstance().getSyncUUID(context, null));
        if (values != null && values.size() > 0) {
            for (Map.Entry<String, Number> entry : values.entrySet()) {
                metricMonitorService.addValues(entry.getKey(), Collections.singletonList(entry.getValue().floatValue()));
            }
        }
        if (tags != null && tags.size() > 0) {
            for (Map.Entry<String, String> tagEntry : tags.entrySet()) {
                metricMonitorService.addTags(tagEntry.getKey(), tagEntry.getValue());
            }
        }
        metricMonitorService.send();
    }

    /**
     * Values are added only when the key is non-empty and the list is non-empty; tags are still
     * added and send still runs when the values are skipped.
     */
    @Override
    public final void a(String key, List<Float> values, Map<String, String> tags) {
        if (PatchProxy.isSupport(new Object[]{key, values, tags}, this, changeQuickRedirect, false, "46b3cfd04a5a65aa4ad1df88c9fe9edb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, values, tags}, this, changeQuickRedirect, false, "46b3cfd04a5a65aa4ad1df88c9fe9edb");
            return;
        }
        int appId = WMNetwork.getInstance().getCatAppId();
        Context context = ContextHolder.getContext();
        MetricMonitorService metricMonitorService = new MetricMonitorService(appId, context, GetUUID.getInstance().getSyncUUID(context, null));
        if (!TextUtils.isEmpty(key) && values != null && values.size() > 0) {
            metricMonitorService.addValues(key, values);
        }
        if (tags != null && tags.size() > 0) {
            for (Map.Entry<String, String> entry : tags.entrySet()) {
                metricMonitorService.addTags(entry.getKey(), entry.getValue());
            }
        }
        metricMonitorService.send();
    }

    /**
     * extra appears only in the debug log; Sniffer.normal receives just the business, module, type
     * and description.
     */
    @Override
    public final void a(String module, String type, String description, Map<String, Object> extra) {
        if (PatchProxy.isSupport(new Object[]{module, type, description, extra}, this, changeQuickRedirect, false, "ec613c419527437b592ee59a9fb70bef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{module, type, description, extra}, this, changeQuickRedirect, false, "ec613c419527437b592ee59a9fb70bef");
            return;
        }
        Log.d(LOG_TAG, "onSnifferNormal::module=" + module + ",type=" + type + ",description=" + description + ",extra=" + JsonUtil2.newGson().toJson(extra));
        Sniffer.normal(BUSINESS_NAME, module, type, description);
    }

    /**
     * Unlike the normal variant, extra is passed on to Sniffer.smell as a JSON string, and a null
     * extra becomes the empty string.
     */
    @Override
    public final void b(String module, String type, String description, Map<String, Object> extra) {
        if (PatchProxy.isSupport(new Object[]{module, type, description, extra}, this, changeQuickRedirect, false, "7259801700f09dcc51f1fd44be657bb6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{module, type, description, extra}, this, changeQuickRedirect, false, "7259801700f09dcc51f1fd44be657bb6");
            return;
        }
        Log.d(LOG_TAG, "onSnifferNormal::module=" + module + ",type=" + type + ",description=" + description + ",extra=" + JsonUtil2.newGson().toJson(extra));
        String extraJson = extra != null ? new JSONObject(extra).toString() : "";
        Sniffer.smell(BUSINESS_NAME, module, type, description, extraJson);
    }

    /**
     * Builds one JSON line for Logan. A level that matches neither MachLog constant gets an empty
     * level name.
     */
    @Override
    public final void a(int level, String tag, String message) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(level), tag, message}, this, changeQuickRedirect, false, "b82f79f0ea39b677c4e7440361d95b46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(level), tag, message}, this, changeQuickRedirect, false, "b82f79f0ea39b677c4e7440361d95b46");
            return;
        }
        try {
            JSONObject logObject = new JSONObject();
            String levelName = "";
            if (level == MachLog.levelLow) {
                levelName = LEVEL_INFO;
            } else if (level == MachLog.levelHigh) {
                levelName = LEVEL_ERROR;
            }
            logObject.put("level", levelName);
            logObject.put("business", BUSINESS_NAME);
            logObject.put("category", LOG_CATEGORY);
            // If either part is missing, the category name stands in as the log text; otherwise
            // "render" and "ok" give "render,ok".
            if (message == null || tag == null) {
                logObject.put("log", LOG_CATEGORY);
            } else {
                logObject.put("log", tag + "," + message);
            }
            Logan.w(logObject.toString(), 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void a(com.sankuai.waimai.machpro.monitor.b speedInfo) {
        if (PatchProxy.isSupport(new Object[]{speedInfo}, this, changeQuickRedirect, false, "eed5a980fe08a68315e00ff3cc2cdbda", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{speedInfo}, this, changeQuickRedirect, false, "eed5a980fe08a68315e00ff3cc2cdbda");
            return;
        }
        // A null info or a null step map reports nothing.
        if (speedInfo != null) {
            com.meituan.metrics.speedmeter.d speedTask = com.meituan.metrics.speedmeter.d.a(speedInfo.b);
            // Current wall-clock time minus elapsedRealtime gives the wall-clock time of boot.
            // With now = 1,000,000 and elapsed = 400, base = 999,600, so a step value of 350 is
            // recorded as 999,950.
            long baseTime = System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime();
            if (speedInfo.d != null) {
                // The class lock stops two threads from interleaving steps or clearing the map
                // mid-report. Clearing the map after the report keeps a reused info object from
                // reporting the same steps again.
                synchronized (MachMonitorImpl.class) {
                    // Steps hold offsets from the base time; record them as absolute times, then report
                    for (Map.Entry<String, Long> entry : speedInfo.d.entrySet()) {
                        speedTask.b(entry.getKey(), entry.getValue().longValue() + baseTime);
                    }
                    speedTask.a(null, null);
                    speedInfo.d.clear();
                }
            }
        }
    }

    /**
     * Forwards the class, tag and message unchanged to NovaCodeLog.e.
     */
    @Override
    public final void a(Class clazz, String tag, String message) {
        if (PatchProxy.isSupport(new Object[]{clazz, tag, message}, this, changeQuickRedirect, false, "f55d754a57fe24f4ec0f5b2fa3e4b2c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{clazz, tag, message}, this, changeQuickRedirect, false, "f55d754a57fe24f4ec0f5b2fa3e4b2c3");
            return;
        }
        NovaCodeLog.e(clazz, tag, message);
    }

    /**
     * Each call logs two Babel entries: the raw first-frame time in ms and a pass flag that is 1
     * when the time is at most 1000 ms, so 850 gives 1 and 1200 gives 0.
     */
    @Override
    public final void a(FFPReportListener.IReportEvent reportEvent, Map<String, Object> extra) {
        // Declared long so that both arms of the flag ternary are long values.
        long success = 1;
        if (PatchProxy.isSupport(new Object[]{reportEvent, extra}, this, changeQuickRedirect, false, "29dc238733614dc638adffe791e6c918", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reportEvent, extra}, this, changeQuickRedirect, false, "29dc238733614dc638adffe791e6c918");
            return;
        }
        // The debug flag is read on every call. In debug mode the entries go to the _Test tags and
        // the method returns, so the production tags receive nothing.
        boolean isTest = MachProConfig.getInstance().debugEnabled;
        if (isTest) {
            Babel.log(new com.meituan.android.common.kitefly.Log.Builder("").tag("MPFFPTime_Test").generalChannelStatus(true).optional(extra).value(reportEvent.ffpInMs()).build());
            Babel.log(new com.meituan.android.common.kitefly.Log.Builder("").tag("MPFFP_Test").generalChannelStatus(true).optional(extra).value(reportEvent.ffpInMs() <= 1000 ? success : 0L).build());
            return;
        }
        Babel.log(new com.meituan.android.common.kitefly.Log.Builder("").tag("MPFFPTime").generalChannelStatus(true).optional(extra).value(reportEvent.ffpInMs()).build());
        Babel.log(new com.meituan.android.common.kitefly.Log.Builder("").tag("MPFFP").generalChannelStatus(true).optional(extra).value(reportEvent.ffpInMs() <= 1000 ? success : 0L).build());
    }
}
