// Stand-in for the Meituan speech SDK's CatMonitor: written from the SDK's calls (not the original).
package com.meituan.ai.speech.base.log;

import android.content.Context;

import com.dianping.monitor.impl.BaseMonitorService;
import com.dianping.monitor.impl.MetricMonitorService;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Reports the speech SDK's network and custom indicators to CAT under the app id given to init.
 * Until init has run, every upload is dropped.
 */
public final class CatMonitor {
    public static final CatMonitor INSTANCE = new CatMonitor();

    private static Context context;
    private static int catId;
    private static String uuid;
    private static BaseMonitorService monitorService;

    private CatMonitor() {
    }

    public static synchronized void init(Context context, int catId, final String uuid) {
        CatMonitor.context = context.getApplicationContext();
        CatMonitor.catId = catId;
        CatMonitor.uuid = uuid;
        monitorService = new BaseMonitorService(CatMonitor.context, catId) {
            @Override
            public String getUnionid() {
                return uuid;
            }
        };
    }

    /**
     * One network request: result code, request and response sizes in bytes, duration in ms and
     * url. The headers are not sent.
     */
    public static void uploadNetIndicator(int code, String tag, int requestSize, int responseSize, int duration,
            String url, Map<String, String> requestHeaders, Map<String, String> responseHeaders, int samplingRate,
            String extra) {
        BaseMonitorService service = monitorService;
        if (service == null) {
            return;
        }
        service.pv4(System.currentTimeMillis(), url, 0, 0, code, requestSize, responseSize, duration, null,
                extra, samplingRate);
    }

    /**
     * Custom indicators: each pair is an indicator name with its values; the tags are name/value
     * pairs sent with them.
     */
    public static void uploadCustomIndicator(Context context, List<Pair<String, List<Float>>> indicators,
            List<Pair<String, String>> tags) {
        if (monitorService == null || indicators == null) {
            return;
        }
        MetricMonitorService metric = new MetricMonitorService(catId, context != null ? context : CatMonitor.context, uuid);
        for (Pair<String, List<Float>> indicator : indicators) {
            metric.addValues(indicator.getFirst(), indicator.getSecond());
        }
        if (tags != null) {
            for (Pair<String, String> tag : tags) {
                metric.addTags(tag.getFirst(), tag.getSecond());
            }
        }
        metric.send();
    }
}
