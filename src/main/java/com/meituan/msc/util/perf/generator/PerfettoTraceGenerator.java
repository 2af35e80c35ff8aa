package com.meituan.msc.util.perf.generator;

import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.util.perf.PerfClock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

/**
 * Writes trace events in the JSON trace event format ({"traceEvents": [...]}) that Perfetto and
 * chrome://tracing open. PerfClock times are nanoseconds; the format counts microseconds.
 */
public final class PerfettoTraceGenerator {
    private static final String TAG = "PerfettoTraceGenerator";

    private PerfettoTraceGenerator() {
    }

    public static void generate(File saveFile, List<PerfClock> events) {
        JSONArray traceEvents = new JSONArray();
        try {
            for (PerfClock clock : events) {
                if (clock != null && clock.enabled) {
                    traceEvents.put(toTraceEvent(clock));
                }
            }
            JSONObject trace = new JSONObject();
            trace.put("traceEvents", traceEvents);
            trace.put("displayTimeUnit", "ms");
            File dir = saveFile.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(saveFile), Charset.forName("UTF-8"))) {
                writer.write(trace.toString());
            }
        } catch (JSONException | IOException e) {
            ReporterLogger.logError(TAG, e, "generate", saveFile);
        }
    }

    private static JSONObject toTraceEvent(PerfClock clock) throws JSONException {
        JSONObject event = new JSONObject();
        event.put("name", clock.name);
        event.put("ph", clock.phase);
        event.put("pid", clock.pid);
        event.put("tid", clock.tid);
        event.put("ts", clock.timestamp / 1000);
        if (clock.category != null) {
            event.put("cat", clock.category);
        }
        if (clock.duration > 0) {
            event.put("dur", clock.duration / 1000);
        }
        if (clock.id != 0) {
            event.put("id", clock.id);
        }
        JSONObject args = new JSONObject(clock.args.toString());
        for (Map.Entry<String, Object> extra : clock.extras.entrySet()) {
            args.put(extra.getKey(), extra.getValue());
        }
        if (clock.threadName != null) {
            args.put("threadName", clock.threadName);
        }
        event.put("args", args);
        return event;
    }
}
