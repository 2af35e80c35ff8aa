/*
 * Forwards ITracer calls to android.os.Trace and mirrors section begins, ends and instant marks to
 * PerfTraceAop. Construction registers network, looper and activity-callback tracing. Instants are
 * recorded as empty sections. An instant name containing "ffp.start" opens the FFP_SECTION async
 * section, and one containing "ffp.result" closes it.
 */
package com.meituan.android.common.weaver.dev.tracer;

import android.os.Build;
import android.os.Trace;
import android.support.annotation.NonNull;

import com.meituan.android.common.weaver.interfaces.tracer.ITracer;
import com.meituan.msc.dev.aop.PerfTraceAop;

import java.util.Map;

public class SysTrace implements ITracer {

    public static final String FFP_SECTION = "秒开2.0检测段";

    public SysTrace() {
        NetRecordTrace.getInstance().register();
        LooperTrace.getInstance().register();
        ActivityCallbackTrace.register();
    }

    @Override
    public void beginSection(@NonNull String name) {
        PerfTraceAop.pushPerfSpan(this,name);
        // PerfTraceAop gets the full name; Trace.beginSection throws for names longer than 127
        // characters, so only the platform call sees the truncated name.
        if (name.length() > 127){
            name = name.substring(0 , 127);
        }
        Trace.beginSection(name);
    }

    @Override
    public void endSection() {
        PerfTraceAop.popPerfSpan(this);
        Trace.endSection();
    }

    @Override
    public void endSection(@NonNull Map<String, Object> properties) {
        PerfTraceAop.popPerfSpanWithArgs(this,properties);
        // Each property is emitted as a "key=value" instant inside the still-open section, before
        // it is closed.
        for (String key : properties.keySet()){
            traceInstant(key + "=" + properties.get(key));
        }
        Trace.endSection();
    }

    @Override
    public void setCounter(@NonNull String name, long value) {
        // Counters and async sections need API 29; on older devices these calls do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Trace.setCounter(name, value);
        }
    }

    @Override
    public void traceInstant(@NonNull String name) {
        PerfTraceAop.markPerfEvent(this,name);
        beginSection(name);
        endSection();
        // A name that contains both markers opens and then immediately closes the async section.
        if (name.contains("ffp.start")) {
            asyncBeginSection(FFP_SECTION);
        }

        if (name.contains("ffp.result")) {
            asyncEndSection(FFP_SECTION);
        }
    }

    @Override
    public void asyncBeginSection(@NonNull String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The cookie is the name's hashCode, so begin and end calls with the same name pair
            // up; overlapping sections with one name share a single cookie.
            Trace.beginAsyncSection(name, name.hashCode());
        }
    }

    @Override
    public void asyncEndSection(@NonNull String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Trace.endAsyncSection(name, name.hashCode());
        }
    }
}
