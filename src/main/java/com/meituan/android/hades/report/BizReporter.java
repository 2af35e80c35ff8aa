/*
 * Filters a batch of business events before handing it to a subclass's reportEvents. handleReport
 * takes the event type and model name from the first event, then applies checks in order: a global
 * event whitelist, a frequency check, and, for report types other than 1, a blacklist and a
 * category whitelist on "model#event". A batch that fails any check is dropped, and only the first
 * two kinds of rejection are logged to Babel. Events that pass may be stamped with ids and the
 * process name, and type 1 events have their custom fields trimmed, using switches and lists held
 * as static state on HadesBizReporter.
 */
package com.meituan.android.hades.report;

import android.util.Pair;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.hades.utils.HadesConfigStorage;
import com.meituan.android.singleton.AppHolder;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply only reportEvents; handleReport is final, so every batch goes through the same
 * filters before reaching it.
 */
public abstract class BizReporter {
    /**
     * Keys and tags for the extra maps logged when a batch is rejected; the two filter keys record
     * which switch was on and which event type was dropped.
     */
    public static final String FILTER_EVENT_KEY = "mtHadesFilterEvent";
    public static final String FILTER_SWITCH_KEY = "mtHadesFilterSwitch";
    public static final String ERROR_FILTER_WHITE_KEY = "mtHadesErrorFilterWhite";

    public static final String ERROR_FILTER_FREQUENCY_KEY = "mtHadesErrorFilterFrequency";
    public static final String REPORT_CUSTOM_KEY = "keyHadesErrorReportCustom";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Called only at the end of handleReport, after every filter has passed, with the same list
     * instance whose events may have been mutated along the way.
     */
    public abstract void reportEvents(List<HadesBizEvent> eventList, String source,
                              ReportConfigCallback callback);

    public final void handleReport(int reportType, List<HadesBizEvent> eventList, String source,
                        StringPairCallback eventListener, ReportConfigCallback configCallback) {
        // When the redirect reports support, it takes over the call and the rest of the method is
        // skipped; the same guard opens every method in both files.
        Object[] objArr = {Integer.valueOf(reportType), eventList, source, eventListener, configCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bf6d0d99e1fbf5163784696a76337d26", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bf6d0d99e1fbf5163784696a76337d26");
            return;
        }

        // Only the first event decides the filters for the whole batch; a null or empty list
        // leaves both values empty, so the batch is checked as an empty event in an empty
        // category.
        String event = "";
        String category = "";
        if (eventList != null && !eventList.isEmpty()) {
            event = eventList.get(0).eventType;
            category = eventList.get(0).modelName;
        }

        // whiteSwitch 为 true 时跳过白名单匹配；类型 2、3 由配置决定
        boolean whiteSwitch;
        // Type 1 and unknown types always skip the category whitelist; types 2 and 3 skip it only
        // when their sample flag equals "1", and unknown types also leave a trace in the store.
        switch (reportType) {
            case 2:
                whiteSwitch = "1".equals(HadesBizReporter.reportLogOpenSample);
                break;
            case 3:
                whiteSwitch = "1".equals(HadesBizReporter.productLinkOpenSample);
                break;
            case 1:
                whiteSwitch = true;
                break;
            default:
                HadesBizReporter.store.saveString("HadesBizReporter", "handleProcess reportType = else");
                whiteSwitch = true;
        }
        // Global gate: when the whitelist switch is on, an event type not whitelisted for this
        // report type drops the whole batch and is logged under ERROR_FILTER_WHITE_KEY.
        if (HadesBizReporter.isReportEnableWhite() && !BizReportFilter.isInWhiteSet(reportType, event)) {
            Map<String, Object> extra = new HashMap<>();
            extra.put(FILTER_SWITCH_KEY, HadesBizReporter.isReportEnableWhite() ? "1" : "2");
            extra.put(FILTER_EVENT_KEY, event);
            reportErrorFilterEvent(extra);
            HadesBizReporter.store.saveString("HadesBizReporter", "has not switch white or eventType has not at whitelist");
            return;
        }
        // The frequency gate runs only after the whitelist passes; a refusal logs the last and
        // current report times and drops the batch.
        if (HadesBizReporter.isProductLinkFrequency() && !BizReportFilter.isFrequencyAllowed(reportType, event, eventList)) {
            reportFrequencyControl(eventList, event);
            return;
        }

        if (reportType != 1) {
            // For example, modelName "home" and eventType "click" give "home#click"; the blacklist
            // is checked first and blocks the batch even when whiteSwitch is true.
            String linkType = category + "#" + event;
            if (BizReportFilter.isBlocked(linkType)) {
                HadesBizReporter.store.saveString("HadesBizReporter", "has matchBlackEvent !!!");
                return;
            }
            if (!whiteSwitch && !BizReportFilter.isReportAllowed(category, linkType)) {
                HadesBizReporter.store.saveString("HadesBizReporter", "has not matchWhiteEvent !!!");
                return;
            }
        } else {
            TimeUtil.currentSysDate();
            // Type 1 batches bypass both lists and instead notify the optional listener with the
            // category and event of the first event.
            if (eventListener != null) {
                eventListener.onPair(category, event);
            }
        }
        // Id stamping mutates the caller's events and creates custom when it is missing; an empty
        // list is only logged, and the batch still continues to reportEvents.
        if (HadesBizReporter.isAutoIdSwitch()) {
            if (eventList == null || eventList.isEmpty()) {
                HadesBizReporter.store.saveString("HadesBizReporter", "eventList is null or empty");
            } else {
                for (HadesBizEvent event2 : eventList) {
                    if (event2.custom == null) {
                        event2.custom = new HashMap();
                    }
                    // Queried per event with that event's own type, not the first event's type
                    // used by the filters above.
                    Pair<Integer, Integer> pair = HadesBizReporter.queryDbPair(reportType, event2.eventType);
                    event2.custom.put("seqId", pair.first);
                    event2.custom.put("eventTypeId", pair.second);
                    event2.custom.put("reportProcess", ProcessUtils.getCurrentProcessName());
                    HadesBizReporter.store.saveString("HadesBizReporter", "current report type ："+reportType +"  ,total id ："+pair.first+" ,eventTypeId :"+pair.second+" ,currentReportProcess :"+ProcessUtils.getCurrentProcessName());
                }
            }
        }
        // Trimming runs after id stamping, so for an event type listed in the custom white list,
        // seqId, eventTypeId and reportProcess are removed unless the list names them.
        if (reportType == 1) {
            filterCustomFields(eventList);// 过滤自定义字段
        }
        reportEvents(eventList, source, configCallback);
    }

    /**
     * 按事件类型配置的字段白名单,过滤上报事件中的自定义字段(header 和 body 除外)
     */
    private static void filterCustomFields(List<HadesBizEvent> eventList) {
        Object[] objArr = {eventList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d673fee93cc8272aec11765c8b0a64e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d673fee93cc8272aec11765c8b0a64e3");
            return;
        }
        // Nothing is trimmed unless the sample switch is on and the white list has entries; event
        // types absent from the list keep all their fields.
        if (!HadesBizReporter.isSampleSwitchOn() || HadesBizReporter.customWhiteList == null || HadesBizReporter.customWhiteList.isEmpty()) {
            return;
        }
        for (HadesBizEvent event : eventList) {
            try {
                String eventType = event.eventType;
                if (HadesBizReporter.customWhiteList.containsKey(eventType)) {
                    List<String> allowedKeys = HadesBizReporter.customWhiteList.get(eventType);
                    Map<String, Object> custom = event.custom;
                    if (custom != null) {
                        Iterator<Map.Entry<String, Object>> iterator = custom.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, Object> entry = iterator.next();
                            // Example: custom {header, body, a, b} with allowed keys [a] becomes
                            // {header, body, a}. Removal goes through the iterator so the map is
                            // not modified behind the loop.
                            if (!"header".equals(entry.getKey()) && !"body".equals(entry.getKey())) {
                                if (!allowedKeys.contains(entry.getKey())) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A failure on one event, such as a null allowed-key list, is logged and the loop
                // continues with the next event, leaving that event partly filtered.
                HadesBizReporter.store.saveString("HadesBizReporter", "Error adjusting event: " + e.getMessage());
            }
        }
    }

    private void reportFrequencyControl(List<HadesBizEvent> eventList, String event) {
        Object[] objArr = {eventList, event};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5a584df3852acb7a4e0dbf2d9865cb83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5a584df3852acb7a4e0dbf2d9865cb83");
            return;
        }
        Map<String, Object> extra = new HashMap<>();
        extra.put(FILTER_SWITCH_KEY, HadesBizReporter.isProductLinkFrequency() ? "1" : "2");
        extra.put(FILTER_EVENT_KEY, event);

        // The stored last report time is read here only for the log; this method neither decides
        // nor updates the frequency state.
        long lastTime = HadesConfigStorage.getProductLinkTypeFrequency(AppHolder.getApplication(), event);
        long currentTime = System.currentTimeMillis();
        extra.put("lastReportTime", lastTime);
        extra.put("currentReportTime", currentTime);
        // 添加 source 和 scene 字段
        if (eventList != null) {
            try {
                // Only wake_up events copy source and scene from the first event's custom map;
                // keys that are absent are put as null values.
                if (!eventList.isEmpty() && event.equals("wake_up")) {
                    Map<String, Object> custom = eventList.get(0).custom;
                    if (custom != null && !custom.isEmpty()) {
                        extra.put("source", custom.get("source"));
                        extra.put("scene", custom.get("scene"));
                    }
                }
            } catch (Exception e) {
                extra.put("error", "exception " + e.toString());
            }
        }

        // Frequency rejections are always logged, unlike whitelist rejections, which pass through
        // a sample check first.
        logWithTag(ERROR_FILTER_FREQUENCY_KEY, extra);
        HadesBizReporter.store.saveString("HadesBizReporter", "has not switch frequency or not match frequency control");
    }

    /**
     * 记录eventType的白名单拦截日志
     */
    private void reportErrorFilterEvent(Map<String, Object> extra) {
        Object[] objArr = {extra};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "60cd35d1bf0195863b13a45562d90e53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "60cd35d1bf0195863b13a45562d90e53");
            return;
        }
        try {
            // The whitelist rejection reaches Babel only when shouldSkip returns true; otherwise
            // nothing is logged.
            if (BabelReportSampleUtils.shouldSkip(AppHolder.getApplication())) {
                Log.Builder builder = new Log.Builder("");
                builder.tag(ERROR_FILTER_WHITE_KEY).optional(extra).generalChannelStatus(true);
                Babel.log(builder.build());
            }
        } catch (Exception e) {
            HadesBizReporter.store.saveString("HadesBizReporter", "reportErrorFilterEventType e:" + e.toString());
        }
    }

    /**
     * Sends extra to Babel under the given tag with the general channel on; failures are swallowed
     * and written to the store with the same message prefix as reportErrorFilterEvent.
     */
    private void logWithTag(String tag, Map<String, Object> extra) {
        Object[] objArr = {tag, extra};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "03bf422dc63f0ef380c33dc53ebeee4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "03bf422dc63f0ef380c33dc53ebeee4a");
            return;
        }
        try {
            Log.Builder builder = new Log.Builder("");
            builder.tag(tag).optional(extra).generalChannelStatus(true);
            Babel.log(builder.build());
        } catch (Exception e) {
            HadesBizReporter.store.saveString("HadesBizReporter", "reportErrorFilterEventType e:" + e.toString());
        }
    }

    public final String joinEventTypes(List<HadesBizEvent> eventList) {
        Object[] objArr = {eventList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "34e9718ee62740e973a5db9acc2b5c36", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "34e9718ee62740e973a5db9acc2b5c36");
        }
        // Joins event types in list order with commas and no trailing separator, so types a and b
        // give "a,b"; an empty list gives "" and a null event type appears as "null".
        StringBuilder events = new StringBuilder();
        for (HadesBizEvent event : eventList) {
            if (events.length() > 0) {
                events.append(",");
            }
            events.append(event.eventType);
        }
        return events.toString();
    }
}
