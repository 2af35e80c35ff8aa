/*
 * Records how an IDE debugging connection goes through its life and turns each step into a metric;
 * it also keeps a short, time-stamped list of key steps in shared preferences so that the next
 * session can learn how the last one ended. The constructor builds the common parameters, first
 * reports any list left by an earlier session, and then starts a fresh list. Start, connect,
 * background, foreground and crash calls add events, and each one rewrites the stored JSON. Stop,
 * start failure and interrupt calls send their metric and then clear both the in-memory list and
 * the stored copy. At the next start, the stored list is classified as a crash, a background exit
 * or an unknown interrupt, and that result is reported with the earlier session's parameters.
 */
package com.meituan.msc.dev.devtools.debugger.reporter;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.report.ReportHandler;
import com.meituan.msc.common.utils.PreferenceUtils;
import com.meituan.msc.dev.devtools.debugger.utils.GsonUtils2;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.dev.devtools.debugger.utils.VersionUtils;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReportConfig2;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调试连接连接工具类，记录连接在不同生命周期中相关的埋点数据
 */
public final class CustomDebuggerReporter extends DebuggerReporter {
    /**
     * Read by every PatchProxy.isSupport check in this class; when such a check succeeds, the
     * method hands its arguments to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "CustomDebuggerReporter";

    /**
     * Preference key that holds the JSON form of the live DebugEvents. It is written by addEvent,
     * removed by clearEvents, and read and removed by reportLastDebugEvents.
     */
    public static final String CONNECTION_EVENTS_KEY = "msc.ide.connection.event.list";

    static {
        // Registers this class with Paladin once, when the class is loaded.
        Paladin.record(-5956864657464954321L);
    }

    /**
     * Orders events by ascending time, so the last element after a sort is the newest event.
     */
    public static final Comparator<Event> EVENT_TIME_ORDER =
            Comparator.comparingLong(o -> o.time);

    /**
     * Keep stops code shrinking from renaming or removing this class, so Gson can still map the
     * serialized names below onto its fields.
     */
    @Keep
    private static class Event {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("name")
        public final String name;

        @SerializedName("time")
        public final long time;

        public Event(String name, long time) {
            this.name = name;
            this.time = time;
        }
    }

    /**
     * The unit saved to and read back from preferences: the trace id, the common report parameters
     * and the event list. When Gson reads it back, any field missing from the JSON stays null,
     * which is why its readers check events and params for null.
     */
    @Keep
    private static class DebugEvents {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("debugTraceId")
        public String debugTraceId;

        @SerializedName("params")
        public Map<String, Object> params;

        @SerializedName("events")
        public ArrayList<Event> events;

        public DebugEvents(String debugTraceId, Map<String, Object> params) {
            Object[] objArr = {debugTraceId, params};
            ChangeQuickRedirect changeQuickRedirect = DebugEvents.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "52115d267e58de6b4fc8daa9d618141d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "52115d267e58de6b4fc8daa9d618141d");
                return;
            }
            this.debugTraceId = debugTraceId;
            this.params = params;
            // A freshly built instance starts with an empty list, so addEvent only has to recreate
            // the list for instances whose events field has been set to null.
            this.events = new ArrayList<>();
        }
    }

    /**
     * Elapsed-realtime mark set by reportDebugStart. The value -1 means start has not been
     * reported, and reportStartDuration skips its metric in that case.
     */
    public long startTime = -1;
    /**
     * Guards debugEvents and its event list. addEvent, clearEvents and the copy step in
     * reportDebugConnectInterrupt all synchronize on this object.
     */
    public Object lock = new Object();
    public String ideVersion;

    /**
     * Null once the session has been cleared. After that point, addEvent records nothing more for
     * this reporter.
     */
    public DebugEvents debugEvents;
    public String traceId;

    public CustomDebuggerReporter(EngineContext engineContext, String type, String ideVersion, String debugType, String debugTraceId, String debugSessionId) {
        Object[] objArr = {engineContext, type, ideVersion, debugType, debugTraceId, debugSessionId};
        ChangeQuickRedirect changeQuickRedirect = CustomDebuggerReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a1059ab82efb101a35cca92add1ca144", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a1059ab82efb101a35cca92add1ca144");
            return;
        }
        this.traceId = debugTraceId;
        this.ideVersion = ideVersion;
        // These common parameters go into baseParams, and getBaseParams later passes them to
        // DebugEvents, so every metric and the stored record carry the same trace, session and IDE
        // fields.
        Map<String, Object> params = ReportConfig2.of(engineContext).getCommonParams();
        params.put("debugSdkVersion", "10.5");
        params.put("debugTraceId", debugTraceId);
        params.put("runMode", type);
        params.put("connectType", "pike");
        params.put("ideVersion", ideVersion);
        params.put("debugType", debugType);
        params.put("debugSessionId", debugSessionId);
        // runMode receives the caller's type, while debugRunType is worked out from this build and
        // app package.
        params.put("debugRunType", resolveRunType());
        params.put("idePkgType", resolvePackageType(ideVersion));
        Object[] putAllArgs = {params};
        ChangeQuickRedirect handlerQuickRedirect = ReportHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(putAllArgs, this, handlerQuickRedirect, false, "3298913110cb90cce3d44ce8ef73a36e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(putAllArgs, this, handlerQuickRedirect, false, "3298913110cb90cce3d44ce8ef73a36e");
        } else {
            // Merges the session parameters into the inherited baseParams, unless the PatchProxy
            // check just above takes over.
            baseParams.putAll(params);
        }

        // Runs before the new list is created, so the previous session's stored record is reported
        // and removed before this session's first addEvent overwrites the same key.
        reportLastDebugEvents(MSCEnvHelper.getContext());
        debugEvents = new DebugEvents(debugTraceId, getBaseParams());
        ReporterLogger.info(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "CustomDebuggerReporter CREATE:" + debugSessionId);
    }

    /**
     * 调试开始
     */
    public void reportDebugStart() {
        // Uses elapsed realtime, not wall time, so the start duration is not affected by clock
        // changes. Event timestamps still use wall time.
        startTime = SystemClock.elapsedRealtime();
        ReporterLogger.info(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportDebugStartEvent->" + traceId);
        createMetric("msc.ide.debug.start.event").value(1.0).send();
        addEvent("msc.ide.debug.start.event");
    }

    /**
     * 调试启动失败
     */
    public void reportDebugStartFailed(int errorCode, String errorMessage) {
        Object[] objArr = {new Integer(errorCode), errorMessage};
        ChangeQuickRedirect changeQuickRedirect = CustomDebuggerReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "80b213a6218bbc6e9501aea20daff4f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "80b213a6218bbc6e9501aea20daff4f7");
            return;
        }
        ReporterLogger.info(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportDebugStartFailed->errCode" + errorCode + ",errorMessage:" + errorMessage + ",traceId:" + traceId);
        createMetric("msc.ide.debug.start.failed")
                .param("errorCode", Integer.valueOf(errorCode))
                .param("errorMessage", errorMessage)
                .value(1.0).send();
        // A failed start ends the session, so the stored list is dropped and the next launch will
        // not report this session as interrupted.
        clearEvents();
    }

    /**
     * 调试建立连接
     */
    public void reportDebugConnected() {
        ReporterLogger.info(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportDebugConnectedEvent->" + traceId);
        createMetric("msc.ide.debug.connected.event").value(1.0).send();

        // Sends the start-to-connect duration only if reportDebugStart ran first and set
        // startTime.
        reportStartDuration();

        addEvent("msc.ide.debug.connected.event");
    }

    /**
     * 调试停止
     */
    public void reportDebugStop(String reason) {
        ReporterLogger.info(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportDebugStopEvent->" + reason + ",traceId:" + traceId);
        createMetric("msc.ide.debug.stop.event").param("reason", reason).value(1.0).send();
        // A normal stop removes the stored list, so the next launch's reportLastDebugEvents finds
        // nothing to report.
        clearEvents();
    }

    /**
     * 调试连接中断
     */
    public void reportDebugConnectInterrupt(int errorCode, String errorMessage) {
        Object[] objArr = {new Integer(errorCode), errorMessage};
        ChangeQuickRedirect changeQuickRedirect = CustomDebuggerReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3358cd7e2e41c8923de452eccd975768", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3358cd7e2e41c8923de452eccd975768");
            return;
        }
        // The events are copied while the lock is held and sorted after it is released. This keeps
        // the lock short and leaves the live list untouched.
        List<Event> events = null;
        synchronized (lock) {
            if (debugEvents != null && debugEvents.events != null) {
                events = new ArrayList<>(debugEvents.events);
            }
        }
        if (events != null && events.size() > 0) {

            // Sorts a copy of the event list taken under lock. Collections.sort is stable, so
            // events with equal times keep the order they were added in.
            Collections.sort(events, EVENT_TIME_ORDER);

            Event lastEvent = events.get(events.size() - 1);
            // If the app was last seen going to the background, the caller's error is replaced by
            // code -2005 with the message "background".
            if ("msc.ide.debug.enter.background".equals(lastEvent.name)) {
                ReporterLogger.info(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportDebugConnectInterruptEvent->errorCode:" + (-2005) + "," + "errorMessage:" + "background " + ",traceId:" + traceId);
                createMetric("msc.ide.debug.connect.interrupt.event").param("errorCode", Integer.valueOf(-2005)).param("errorMessage", "background").value(1.0).send();
                clearEvents();
                return;
            } else if ("msc.ide.debug.enter.foreground".equals(lastEvent.name) && events.size() >= 2) {
                Event lastSecondEvent = events.get(events.size() - 2);
                // Event times are wall-clock milliseconds, so the gap must be measured with the
                // same clock.
                long currentTime = System.currentTimeMillis();
                if ("msc.ide.debug.enter.background".equals(lastSecondEvent.name)
                        && (currentTime - lastEvent.time) < 5000) {
                    ReporterLogger.info(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportDebugConnectInterruptEvent->errorCode:" + (-2005) + "," + "errorMessage:" + "background->foreground " + ",traceId:" + traceId);
                    createMetric("msc.ide.debug.connect.interrupt.event").param("errorCode", Integer.valueOf(-2005)).param("errorMessage", "background->foreground").value(1.0).send();
                    clearEvents();
                    return;
                }
            }
        }
        // Fallback when no background pattern matched or there were no events: the caller's own
        // errorCode and errorMessage are reported.
        ReporterLogger.info(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportDebugConnectInterruptEvent->errorCode:" + errorCode + "," + "errorMessage:" + errorMessage + ",traceId:" + traceId);
        createMetric("msc.ide.debug.connect.interrupt.event").param("errorCode", Integer.valueOf(errorCode)).param("errorMessage", errorMessage).value(1.0).send();
        clearEvents();
    }

    private void reportStartDuration() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CustomDebuggerReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "697a16a698b291016d82ac21852aa6a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "697a16a698b291016d82ac21852aa6a5");
            return;
        }

        // Skips the metric when startTime is still -1, which means reportDebugStart was never
        // called.
        if (startTime <= 0) {
            return;
        }
        long endTime = SystemClock.elapsedRealtime();
        // Example: start at 10000 ms elapsed and connect at 12500 ms gives a metric value of 2500.
        long duration = endTime - startTime;
        ReporterLogger.info(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportDebugStartDuration->" + "duration:" + duration + ",start:" + startTime + ",end:" + endTime + ",traceId" + traceId);
        createMetric("msc.ide.debug.start.duration").value((double) (endTime - startTime)).send();
    }

    /**
     * 调试过程崩溃
     */
    public void reportCrash() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CustomDebuggerReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f02718a2bf14e03b72b10d37ac313a32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f02718a2bf14e03b72b10d37ac313a32");
            return;
        }
        ReporterLogger.info(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportDebugCrash->" + traceId);
        // Sends no metric now. The crash event is only persisted, and the next launch's
        // reportLastDebugEvents reports it as an interrupt plus a crash.
        addEvent("msc.ide.debug.crash");
    }

    /**
     * 调试断开进入后台
     */
    public void reportDebugEnterBackground() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CustomDebuggerReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dbc32e531ae4548901549f4c0cbd94c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dbc32e531ae4548901549f4c0cbd94c6");
            return;
        }
        ReporterLogger.info(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportDebugEnterBackground->" + traceId);
        // Sends an extra metric and also records an event; the event is what lets a later
        // interrupt be classified as caused by the background.
        createExtraMetric("msc.ide.debug.enter.background").value(1.0).send();
        addEvent("msc.ide.debug.enter.background");
    }

    /**
     * 调试断开进入前台
     */
    public void reportDebugEnterForeground() {
        ReporterLogger.info(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportDebugEnterForeground:" + traceId);
        createExtraMetric("msc.ide.debug.enter.foreground").value(1.0).send();
        // Ends the background-then-foreground pair that reportDebugConnectInterrupt checks for
        // within its 5000 ms window.
        addEvent("msc.ide.debug.enter.foreground");
    }

    /**
     * pike 通道连接成功
     */
    private void reportTunnelReady() {
        ReporterLogger.info(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportDebugTunnelReady:" + traceId);
        // Sends an extra metric only; nothing is added to the event list.
        createExtraMetric("msc.ide.debug.pike.tunnel.ready").value(1.0).send();
    }

    /**
     * pike 通道关闭
     */
    private void reportTunnelClosed() {
        ReporterLogger.info(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportDebugTunnelClosed:" + traceId);
        // Sends an extra metric only; nothing is added to the event list.
        createExtraMetric("msc.ide.debug.pike.tunnel.closed").value(1.0).send();
    }

    /**
     * 刷新页面
     */
    public void reportDebugReload(String path) {
        ReporterLogger.info(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportDebugReloadEvent->" + "path:" + path + ",traceId:" + traceId);
        // Every reload attempt is counted, with no IDE version check, unlike the reload success
        // and duration reports.
        createExtraMetric("msc.ide.debug.reload.event").param("path", path).value(1.0).send();
    }

    /**
     * 页面刷新完成累计
     */
    public void reportDebugReloadSuccess() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CustomDebuggerReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d3c07bc1ff11a6d5ecbe14fcc171d6fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d3c07bc1ff11a6d5ecbe14fcc171d6fb");
            return;
        }
        // The IDE version string is turned into a number. If that number is below 11100, the
        // report is skipped with a warning.
        long ideCode = VersionUtils.parseVersionCode(ideVersion);
        if (ideCode < 11100) {
            ReporterLogger.warn(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportDebugReloadSuccess->ideVersion < " + ideCode);
            return;
        }
        ReporterLogger.info(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportDebugReloadSuccess->traceId:" + traceId);
        createExtraMetric("msc.ide.debug.reload.count").value(1.0).send();
    }

    /**
     * 刷新页面完成耗时
     *
     * @param duration 耗时
     */
    public void reportDebugReloadDuration(long duration) {
        Object[] objArr = {new Long(duration)};
        ChangeQuickRedirect changeQuickRedirect = CustomDebuggerReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "69e313a09fe039002221947b579817a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "69e313a09fe039002221947b579817a8");
            return;
        }
        // The same version gate as reportDebugReloadSuccess: codes below 11100 send nothing.
        long ideCode = VersionUtils.parseVersionCode(ideVersion);
        if (ideCode < 11100) {
            ReporterLogger.warn(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportDebugReloadDuration->ideVersion < " + ideCode);
            return;
        }
        ReporterLogger.info(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportDebugReloadDuration->" + "duration:" + duration + ",traceId:" + traceId);
        // The caller's duration is sent as given; this method does not measure anything.
        createExtraMetric("msc.ide.debug.reload.duration").value((double) duration).send();
    }

    /**
     * IDE 离线
     */
    private void reportIdeOffline() {
        ReporterLogger.info(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportDebugIDEOffline->" + traceId);
        // Sends an extra metric only; nothing is added to the event list.
        createExtraMetric("msc.ide.debug.ide.offline").value(1.0).send();
    }

    private void addEvent(String eventName) {
        Object[] objArr = {eventName};
        ChangeQuickRedirect changeQuickRedirect = CustomDebuggerReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e737d9bfe523e4405dddb16e3cc4de98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e737d9bfe523e4405dddb16e3cc4de98");
            return;
        }
        synchronized (lock) {
            // A null debugEvents means the session was already cleared, so late events after a
            // stop, failure or interrupt are dropped.
            if (debugEvents == null) {
                return;
            }
            if (debugEvents.events == null) {
                debugEvents.events = new ArrayList<>();
            }
            ReporterLogger.debug(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "addEvent->" + eventName);
            // The time is wall-clock so it matches the currentTimeMillis comparison in
            // reportDebugConnectInterrupt.
            debugEvents.events.add(new Event(eventName, System.currentTimeMillis()));
            Context context = MSCEnvHelper.getContext();
            if (context != null) {
                // Serialization happens inside the lock.
                PreferenceUtils.of(context).setString(CONNECTION_EVENTS_KEY, GsonUtils2.getGson().toJson(debugEvents));
            }
        }
    }

    private void clearEvents() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CustomDebuggerReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2d873813e70ac6cc7e8b62312f23d92c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2d873813e70ac6cc7e8b62312f23d92c");
            return;
        }
        synchronized (lock) {
            // Only the reference is cleared while the lock is held; after this, addEvent calls
            // return without writing.
            debugEvents = null;
        }
        Context context = MSCEnvHelper.getContext();
        if (context != null) {
            // Removes the stored copy as well, so the next launch has nothing to report for this
            // session.
            PreferenceUtils.of(context).remove(CONNECTION_EVENTS_KEY);
        }
    }

    /**
     * 判断离开时候是否有crash或异常退出
     */
    public static void reportLastDebugEvents(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = CustomDebuggerReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d292609f9786ed89af84b3b27a4552b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d292609f9786ed89af84b3b27a4552b2");
            return;
        }

        if (context == null) {
            return;
        }
        // An empty default means a missing key counts as "no previous session" and the method
        // returns early.
        String lastEvents = PreferenceUtils.of(context).getString(CONNECTION_EVENTS_KEY, "");
        ReporterLogger.debug(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportLastDebugEvents->" + lastEvents);
        if (TextUtils.isEmpty(lastEvents)) {
            return;
        }
        try {
            DebugEvents debugEvents = GsonUtils2.getGson().fromJson(lastEvents, DebugEvents.class);
            // A record with no trace id or no event list is ignored.
            if (debugEvents == null || TextUtils.isEmpty(debugEvents.debugTraceId) || debugEvents.events == null) {
                return;
            }
            String lastDebugTraceId = debugEvents.debugTraceId;
            Map<String, Object> lastParams = debugEvents.params;
            List<Event> events = debugEvents.events;

            // The stored list is appended in call order, but it is sorted here anyway so the crash
            // scan and the last-event check rely on time order.
            Collections.sort(events, EVENT_TIME_ORDER);

            // scan list
            long crashTime = -1;
            boolean hasCrash = false;
            // Stops at the first crash in time order, so crashTime is the earliest crash when
            // there are several.
            for (Event event : events) {
                if ("msc.ide.debug.crash".equals(event.name)) {
                    hasCrash = true;
                    crashTime = event.time;
                    break;
                }
            }


            if (hasCrash) {
                // The key is removed before reporting, and removed again at the end of the method.
                PreferenceUtils.of(context).remove(CONNECTION_EVENTS_KEY);

                // A crash is reported twice, as an interrupt with code -2003 "crash" and as a
                // crash metric. Both use the same lastParams map, so the crash metric also carries
                // the errorCode and errorMessage put there by reportLastInterrupt.
                reportLastInterrupt(lastDebugTraceId, -2003, "crash", lastParams);

                reportLastCrash(lastDebugTraceId, crashTime, lastParams);
            } else {
                boolean hasBackgroundEvent = false;
                // Example: events start, connected, background with no crash give -2005
                // "background". If the list instead ends with foreground, it goes to
                // reportAssertError.
                if (events.size() > 0) {
                    String lastEventName = events.get(events.size() - 1).name;
                    hasBackgroundEvent = "msc.ide.debug.enter.background".equals(lastEventName);
                }
                if (hasBackgroundEvent) {
                    PreferenceUtils.of(context).remove(CONNECTION_EVENTS_KEY);

                    reportLastInterrupt(lastDebugTraceId, -2005, "background", lastParams);
                } else {
                    // Any other ending, including an empty list, is sent as an unknown interrupt
                    // together with the full event list.
                    reportAssertError(debugEvents);
                }
            }
        } catch (Exception e) {
            // A parse or report failure is only printed, and the stored key is still removed just
            // below.
            e.printStackTrace();
        }
        PreferenceUtils.of(context).remove(CONNECTION_EVENTS_KEY);
    }

    private static void reportLastInterrupt(String lastDebugTraceId, int errorCode, String errorMessage, Map<String, Object> lastParams) {
        Object[] objArr = {lastDebugTraceId, new Integer(errorCode), errorMessage, lastParams};
        ChangeQuickRedirect changeQuickRedirect = CustomDebuggerReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ad923c087aa5505bf8562c1d0371c161", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ad923c087aa5505bf8562c1d0371c161");
            return;
        }
        ReporterLogger.debug(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportLastInterrupt->" + "lastDebugTraceId:" + lastDebugTraceId + ",errorCode:" + errorCode + ",errorMessage:" + errorMessage);
        // Uses a plain DebuggerReporter because this static path has no live session. The stored
        // params supply the earlier session's common fields.
        DebuggerReporter reporter = new DebuggerReporter();
        // A record with no params still carries at least its trace id.
        if (lastParams == null) {
            lastParams = new HashMap<>();
            lastParams.put("debugTraceId", lastDebugTraceId);
        }
        // These keys are added to the deserialized map itself, so a later caller that gets the
        // same map also sees them.
        lastParams.put("errorCode", errorCode);
        lastParams.put("errorMessage", errorMessage);
        reporter.createMetric("msc.ide.debug.connect.interrupt.event")
                .params(lastParams).value(1.0).send();
    }

    private static void reportAssertError(DebugEvents debugEvents) {
        Object[] objArr = {debugEvents};
        ChangeQuickRedirect changeQuickRedirect = CustomDebuggerReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "17c54d6d9afaeb8efcace4109b2a9bc7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "17c54d6d9afaeb8efcace4109b2a9bc7");
            return;
        }
        if (debugEvents == null || TextUtils.isEmpty(debugEvents.debugTraceId)) {
            return;
        }

        String lastDebugTraceId = debugEvents.debugTraceId;
        Map<String, Object> lastParams = debugEvents.params;
        ArrayList<Event> events = debugEvents.events;

        DebuggerReporter reporter = new DebuggerReporter();
        if (lastParams == null) {
            lastParams = new HashMap<>();
            lastParams.put("debugTraceId", lastDebugTraceId);
        }
        // The events go in as one JSON string parameter rather than a nested structure.
        lastParams.put("events", GsonUtils2.getGson().toJson(events));
        lastParams.put("assertType","unknown_interrupt");
        reporter.createMetric("msc.ide.debug.assert.error")
                .params(lastParams).value(1.0).send();
    }

    private static void reportLastCrash(String lastDebugTraceId, long crashTime, Map<String, Object> lastParams) {

        Object[] objArr = {lastDebugTraceId, new Long(crashTime), lastParams};
        ChangeQuickRedirect changeQuickRedirect = CustomDebuggerReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a6b1b032fc9571e2a35bbbd990b63490", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a6b1b032fc9571e2a35bbbd990b63490");
            return;
        }
        // A crash time of zero or less, or a missing trace id, means nothing is sent.
        if (crashTime <= 0 || TextUtils.isEmpty(lastDebugTraceId)) {
            return;
        }

        ReporterLogger.info(MessagePrefixes.withKeyPrefix("CustomDebuggerReporter"), "reportLastCrash->" + "traceId:" + lastDebugTraceId + ",crashTime:" + crashTime);

        DebuggerReporter reporter = new DebuggerReporter();
        if (lastParams == null) {
            lastParams = new HashMap<>();
            lastParams.put("debugTraceId", lastDebugTraceId);
        }
        // crashTime is the wall-clock time of the crash event from the earlier session, not the
        // time this report is sent.
        lastParams.put("crashTime", crashTime);
        reporter.createMetric("msc.ide.debug.crash")
                .params(lastParams).value(1.0).send();
    }

    private String resolveRunType() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CustomDebuggerReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f373097c4fa8352648cf5e0b5523cbe2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f373097c4fa8352648cf5e0b5523cbe2");
        }

        // isRC is true only when the literal version string contains SNAPSHOT.
        boolean isRC = "1.71.3.2-wmsj".contains("SNAPSHOT");//哨兵版本

        boolean isSampleDemo = false;//demo apk包
        Context context = MSCEnvHelper.getContext();
        if (context != null) {
            // Without a context, only the isRC check decides the result.
            isSampleDemo = context.getPackageName().equals("com.meituan.android.msc.sample");//demo包
        }
        // Returns DEBUG if either check is true, and TEST otherwise.
        return isRC || isSampleDemo ? "DEBUG" : "TEST";
    }

    private String resolvePackageType(String ideVersion) {
        Object[] objArr = {ideVersion};
        ChangeQuickRedirect changeQuickRedirect = CustomDebuggerReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fdcbbc17e24a6153a2f9f1779e8170c4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fdcbbc17e24a6153a2f9f1779e8170c4");
        }
        // Any ideVersion containing "beta" gives BETA. A null, empty or other value gives RELEASE.
        return !TextUtils.isEmpty(ideVersion) && ideVersion.contains("beta") ? "BETA" : "RELEASE";
    }
}
