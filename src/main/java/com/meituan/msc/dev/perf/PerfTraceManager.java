/*
 * Controls a tracing flag and turns the current engine's recorded performance events into trace
 * files on disk. startTracing and stopTracing toggle the flag under the class lock. generateTrace,
 * called directly or through exportTraceAsync on PerfTracer2's executor, reads the events through
 * collectPerfEvents and hands a TraceWriteFunction to the resulting future's a method; that
 * function's apply calls writeTraceFiles. writeTraceFiles moves aside an older file of the same
 * name, optionally writes a Chrome JSON file sorted by EVENT_COMPARATOR and a Perfetto file, then
 * empties the shared recorder through releaseRecorder. Many methods first ask PatchProxy.isSupport
 * and, when it returns true, return what PatchProxy.accessDispatch gives instead of running their
 * own body.
 */
package com.meituan.msc.dev.perf;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.dev.aop.ContainerControllerAop;
import com.meituan.msc.dev.performance.PerfDebugSettings;
import com.meituan.msc.dev.utils.ConsoleLogger;
import com.meituan.msc.dev.utils.TimeUtils2;
import com.meituan.msc.modules.api.report.MSCReportApi;
import com.meituan.msc.modules.container.ContainerController;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.trace.PerfettoTrace;
import com.meituan.msc.trace.interfaces.TraceManager;
import com.meituan.msc.util.perf.PerfClock;
import com.meituan.msc.util.perf.PerfEventRecorder2;
import com.meituan.msc.util.perf.PerfTracer2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Trace管理：Trace的开关控制、事件收集、事件转Perfetto和Chrome Trace格式、排序、写文件
 */

public final class PerfTraceManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "PerfTraceManager";

    static {
        Paladin.record(2937624936555496835L);
    }

    /**
     * Set by collectPerfEvents to the current engine's perfEventRecorder, or to null when there is
     * no engine, and cleared by releaseRecorder after files are written.
     */
    public static PerfEventRecorder2 recorder;
    /**
     * Assigned only through setConfigs.
     */
    public static PerfRule[] configs;
    /**
     * Written only inside the synchronized start and stop methods; isTracing reads it without
     * taking the lock.
     */
    public static boolean tracing = false;

    public static boolean isTracing() {
        return tracing;
    }

    /**
     * 开启事件的记录
     */
    public static synchronized void startTracing(Context context) {
        // A second start while already tracing returns early, so the tracer is registered and
        // PerfTracer2 enabled only on a false-to-true change.
        if (tracing) {
            return;
        }
        // 注册Perfetto Trace实现
        TraceManager.setTracer(new PerfettoTrace());
        // The Perfetto tracer is registered before PerfTracer2 is enabled and before the flag is
        // set.
        PerfTracer2.enable();
        tracing = true;
    }

    /**
     * 停止事件的记录
     */
    public static synchronized void stopTracing(Context context) {
        if (!tracing) {
            return;
        }
        // Only the flag is cleared here; the recorded events stay until writeTraceFiles calls
        // releaseRecorder.
        tracing = false;
    }

    /**
     * 开启子线程写Trace文件
     */
    public static synchronized void exportTraceAsync(Context context, boolean writeChromeTrace) {
        if (PatchProxy.isSupport(new Object[]{context, writeChromeTrace ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, "8b8f2600206abeeb8018fcbf54a304fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, writeChromeTrace ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, "8b8f2600206abeeb8018fcbf54a304fe");
            return;
        }
        // The lock covers only submitting the task. The task itself takes the class lock again
        // inside generateTrace, always with Perfetto output on.
        PerfTracer2.getExecutor().execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                generateTrace(context, writeChromeTrace, false);
            }
        });
    }

    private static String formatTime(long timeStamp) {
        if (PatchProxy.isSupport(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, "47bd26bab12a1d7c3ea615559ebf5f5a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, "47bd26bab12a1d7c3ea615559ebf5f5a");
        }
        // Produces names such as "2023_01_05_14:03:09" (pattern yyyy_MM_dd_HH:mm:ss), which
        // writeTraceFiles uses as the suffix for a renamed file.
        return new SimpleDateFormat("yyyy_MM_dd_HH:mm:ss", Locale.getDefault())
                .format(new Date(timeStamp));
    }

    private static CompletableFuture<List<PerfClock>> collectPerfEvents() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "79ab77bc17d3af6796f40ce2a1ac63c8", 4611686018427387904L)) {
            return (CompletableFuture) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "79ab77bc17d3af6796f40ce2a1ac63c8");
        }
        CompletableFuture<List<PerfClock>> result = new CompletableFuture<>();
        // Events are taken from whichever container controller ContainerControllerAop reports as
        // current. A missing controller or engine context leads to a null recorder and a null
        // event list.
        ContainerController controller = ContainerControllerAop.getCurrentController();
        EngineContext engineContext = null;
        if (controller != null) {
            engineContext = controller.engineContext;
        }
        if (engineContext != null) {
            recorder = engineContext.perfEventRecorder;  // 获得最新事件Buffer
            // The engine's report module is flushed before the events are read. A missing module
            // is only logged, and the read still happens.
            MSCReportApi metricsApi = engineContext.getModule(MSCReportApi.class);
            if (metricsApi != null) {
                metricsApi.flush();
            } else {
                ReporterLogger.d(TAG, "metricsModule is null");
            }
            // The one-second pause sits between the flush and the getEvents read below, and it
            // runs while the class lock is held by generateTrace. An interrupt is rethrown as
            // RuntimeException.
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } else {
            recorder = null;
        }
        // With no recorder, null is passed to result.g. writeChromeJson later treats a null list
        // as empty.
        result.g(recorder != null ? recorder.getEvents() : null);
        return result;
    }

    private static void releaseRecorder() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "23923554cd68b444fe7f4108d702b31e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "23923554cd68b444fe7f4108d702b31e");
            return;
        }
        // Clearing empties the engine recorder's buffer itself, not just this reference, so events
        // already written are not exported again.
        if (recorder != null) {
            recorder.clear();
            recorder = null;
        }
    }

    public synchronized static CompletableFuture<File> generateTrace(
        Context context, boolean writeChromeTrace, boolean disablePerfetto) {
        if (PatchProxy.isSupport(new Object[]{context, writeChromeTrace ? (byte) 1 : (byte) 0, disablePerfetto ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, "98c73f707ccbfb0b80a032489df15870", 4611686018427387904L)) {
            return (CompletableFuture) PatchProxy.accessDispatch(new Object[]{context, writeChromeTrace ? (byte) 1 : (byte) 0, disablePerfetto ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, "98c73f707ccbfb0b80a032489df15870");
        }
        // Event collection, including the one-second pause, runs on the calling thread under the
        // class lock before any file is chosen.
        CompletableFuture<List<PerfClock>> perfEventList = collectPerfEvents();
        CompletableFuture<List<PerfClock>> lastPerfEventList = perfEventList == null ? CompletableFuture.completedFuture(null) : perfEventList;
        ReporterLogger.d(TAG, "MSCTrace 开始生成Trace文件");

        // The target is always the path returned for the "msc_trace" directory and the
        // "android.pbtrace" name, so every export competes for the same file, and writeTraceFiles
        // moves the previous one aside.
        File traceFile = CIPStorageCenter.requestExternalFilePath(context, "msc_trace", "android.pbtrace");
        // The writing flags and context are captured in a TraceWriteFunction, whose apply calls
        // writeTraceFiles with the event list.
        return lastPerfEventList.a(new TraceWriteFunction(traceFile, writeChromeTrace, context, disablePerfetto));
    }

    public static File writeTraceFiles(File file, boolean writeChromeTrace, Context context, boolean disablePerfetto, List<PerfClock> perfEvents) {
        if (PatchProxy.isSupport(new Object[]{file, writeChromeTrace ? (byte) 1 : (byte) 0, context, disablePerfetto ? (byte) 1 : (byte) 0, perfEvents}, null, changeQuickRedirect, true, "f3987d488cfdc3853f399b899ec94bc3", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(new Object[]{file, writeChromeTrace ? (byte) 1 : (byte) 0, context, disablePerfetto ? (byte) 1 : (byte) 0, perfEvents}, null, changeQuickRedirect, true, "f3987d488cfdc3853f399b899ec94bc3");
        }
        // Example: an existing "android.pbtrace" splits into ["android", "pbtrace"] and is renamed
        // to "android_<formatted mtime>.pbtrace". A name with no dot gets the extension "pbtrace".
        // With several dots, only the first and last pieces are kept.
        if (file.exists()) {
            // 如果文件已经存在，重命名之前的文件，文件名中添加其最后修改时间
            String[] pieces = file.getName().split("\\.");
            String newName = pieces[0] + "_" + formatTime(file.lastModified());
            String ext = pieces.length > 1 ? pieces[pieces.length - 1] : "pbtrace";
            File newFile = new File(file.getParentFile(), newName + "." + ext);
            // On a failed rename, file is reassigned, so the Chrome JSON path and the returned
            // file both follow the fallback name.
            if (!file.renameTo(newFile)) {
                // The old trace stays under its name; the new one goes to a fresh name beside it.
                file = new File(file.getParentFile(), pieces[0] + "_" + System.currentTimeMillis() + "." + ext);
                ReporterLogger.d(TAG, "MSCTrace 已存在同名Trace文件，重命名失败，新Trace文件写入：", file);
            } else {
                ReporterLogger.d(TAG, "MSCTrace 已存在同名Trace文件，已有文件重命名为：", newFile);
            }
        }

        if (writeChromeTrace) {
            // The JSON file sits beside the trace with ".json" appended, for example
            // "android.pbtrace.json".
            File chromeTraceFile = new File(file.toString() + ".json");
            writeChromeJson(context, chromeTraceFile, perfEvents);
        }
        // If Chrome JSON is off and Perfetto is disabled, no file is written, but the recorder is
        // still cleared and the path is still returned.
        if (!disablePerfetto) {
            //生成Perfetto Trace文件
            TraceManager.generatePerfettoTraceFile(file, perfEvents);
            ReporterLogger.d(TAG, "MSCTrace 生成Perfetto Trace文件完成，Trace文件路径：", file);
        }
        // Runs whether or not any file was written, so the engine's buffered events are dropped
        // after every call.
        releaseRecorder();
        ReporterLogger.d(TAG, "MSCTrace 生成Trace文件完成，缓存的埋点数据已全部清理");
        return file;
    }

    private static void writeChromeJson(Context context, File file, List<PerfClock> perfEvents) {

        if (PatchProxy.isSupport(new Object[]{context, file, perfEvents}, null, changeQuickRedirect, true, "8dea4745117668a532251c487cac1602", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, file, perfEvents}, null, changeQuickRedirect, true, "8dea4745117668a532251c487cac1602");
            return;
        }
        // Creates the parent directories for a new file. The mkdirs result is ignored, and a
        // failure surfaces later as an IOException from FileOutputStream.
        if (!file.exists()) {
            // noinspection ResultOfMethodCallIgnored
            file.getParentFile().mkdirs();
        }

        // Merges three sources in order: the passed events (skipped when null), PerfTracer2's
        // cached events, then its pending events.
        final ArrayList<PerfClock> traceList = new ArrayList<>();
        if (perfEvents != null) {
            traceList.addAll(perfEvents);
        }
        traceList.addAll(PerfTracer2.getCachedEvents());
        traceList.addAll(PerfTracer2.getPendingEvents());
        // Collections.sort is stable, so events with equal timestamps keep the merge order above.
        Collections.sort(traceList, EVENT_COMPARATOR);

        // The append flag equals file.exists(), so an existing JSON file from an earlier export is
        // extended with the new lines rather than replaced.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file, file.exists())) {
            for (PerfClock renderEvent : traceList) {
                String json = eventToJson(renderEvent) + "\n";
                // Each line is written as one JSON object followed by a newline, and is also
                // echoed to the console when logcat printing is on.
                if (PerfDebugSettings.isPrintTraceToLogcat()) {
                    ConsoleLogger.printLines("MSC-I-perf", json);
                }
                fileOutputStream.write(json.getBytes());
            }
        } catch (IOException e) {
            // A write error is only logged; the completion message below is still printed, and
            // writeTraceFiles carries on to Perfetto and cleanup.
            ReporterLogger.error(e);
        }
        ReporterLogger.d(TAG, "MSCTrace 生成Chrome JSON Trace文件完成，Trace文件路径：", file);

    }

    public static final Comparator<PerfClock> EVENT_COMPARATOR = new Comparator<PerfClock>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int compare(PerfClock lhs, PerfClock rhs) {
            if (PatchProxy.isSupport(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, "fdb6d343d28072e7e75155a3a365f5b5", 4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, "fdb6d343d28072e7e75155a3a365f5b5");
            }
            // Orders events by ascending timestamp. The reference check returns 0 for the same
            // object, and equal timestamps also compare as 0.
            return (lhs == rhs) ? 0 : Long.compare(lhs.timestamp, rhs.timestamp);
        }
    };

    private static String eventToJson(PerfClock event) {
        if (PatchProxy.isSupport(new Object[]{event}, null, changeQuickRedirect, true, "2cda3c96f858d7d9c0d64828009c2287", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{event}, null, changeQuickRedirect, true, "2cda3c96f858d7d9c0d64828009c2287");
        }
        // A JSONException stops filling the object, and the keys added so far are still returned.
        JSONObject data = new JSONObject();
        try {
            data.put("name", event.name);
            data.put("ph", event.phase);
            data.put("pid", event.pid);
            data.put("tid", event.tid);
            data.put("tname", event.threadName);
            // The timestamp is divided by 1,000,000 and rounded up at scale 0: 1,500,001 gives 2,
            // and 3,000,000 gives 3.
            data.put("ts", new BigDecimal(event.timestamp).divide(new BigDecimal(1000000), RoundingMode.CEILING));
            data.put("unixTs", event.unixTs);
            data.put("humanTimeStamp", TimeUtils2.formatTime(event.unixTs));
            // Extras are written after the fixed keys, so an extra named "name" or "ts" replaces
            // that field. The keys written later ("dur", "s", "args", "sid") in turn replace any
            // extra with the same name.
            for (Map.Entry<String, Object> entry : event.extras.entrySet()) {
                data.put(entry.getKey(), entry.getValue());
            }
            // "dur" appears only for a positive duration; zero or negative durations are left out.
            long duration = event.getDuration();
            if (duration > 0) {
                data.put("dur", duration);
            }
            // Instant events (phase "i") get the scope field "s" set to "p".
            if ("i".equals(event.phase)) {
                data.put("s", "p");
            }
            if (event.args != null) {
                data.put("args", event.args);
            }
            if (event.sid != null) {
                data.put("sid", event.sid);
            }
        } catch (JSONException ignored) {
        }
        return data.toString();
    }

    /**
     * The only writer of the static configs field.
     */
    private static void setConfigs(PerfRule[] configs) {
        PerfTraceManager.configs = configs;
    }

    private static void initPlaceholder(Context context) {
    }

    private static void resetPlaceholder() {
    }

    private static void releasePlaceholder(Context context) {
    }
}
