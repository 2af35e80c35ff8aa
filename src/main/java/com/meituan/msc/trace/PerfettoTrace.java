/*
 * Bridges the Tracer contract to a native library through JNI. Loading the class loads that
 * library and sets tracing off. startTracing sets the shared enabled flag and opens a native
 * session. While the flag is set, the begin, end and instant calls forward to the native side;
 * otherwise they return silently. stopTracing closes the native session and clears the flag. Each
 * public method except isTracing first lets a patch installed on changeQuickRedirect take over the
 * call.
 */
package com.meituan.msc.trace;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.trace.interfaces.Tracer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PerfettoTrace implements Tracer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static and volatile, so every instance and thread reads one flag. It is the single gate that
     * decides whether event calls reach native code.
     */
    public static volatile boolean enabled;

    @Override
    public final synchronized boolean isTracing() {
        return enabled;
    }

    static {
        Paladin.record(8767016518535214215L);
        // The library loads during static initialization, so it is in place before any native
        // method below can be called.
        System.loadLibrary(Paladin.trace("tracejni"));
        enabled = false;
    }

    static private native void jniStartTracing(String trace_tag);

    static private native void jniStopTracing();

    static private native void jniTraceEventBegin(String event_name, String track_name, long clock_timestamp, long flow_id, String key_values);

    static private native void jniTraceEventEnd(String track_name, long clock_timestamp, long flow_id, String key_values);

    static private native void jniTraceEventInstant(String event_name, String track_name, long clock_timestamp, long flow_id, String key_values);

    @Override
    public final synchronized void startTracing(String traceTag) {
        Object[] objArr = {traceTag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered for this method, the dispatched patch runs instead and the
        // original body is skipped; the same check opens the methods below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d8a3574d2e890d3cef13fb98f87877ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d8a3574d2e890d3cef13fb98f87877ba");
            return;
        }
        // A second start while a session is open is ignored, so the native side never gets a start
        // for a session that is already running.
        if (enabled) {
            return;
        }
        enabled = true;
        jniStartTracing(traceTag);
    }

    @Override
    public final synchronized void stopTracing() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6fb02cd1d6545af294c018c6d3a206fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6fb02cd1d6545af294c018c6d3a206fa");
        } else {
            // Stopping without an open session does nothing. The native stop call runs before the
            // flag is cleared, and both happen under the same lock.
            if (!enabled) {
                return;
            }
            jniStopTracing();
            enabled = false;
        }
    }

    @Override
    public final synchronized void traceEventBegin(String eventName, long clockTimestamp, long flowId, String key_values) {
        Object[] objArr = {eventName, new Long(clockTimestamp), new Long(flowId), key_values};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9d1ecc13c4f6f34a1b71487c0b30aa45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9d1ecc13c4f6f34a1b71487c0b30aa45");
        } else {
            if (!enabled) {
                return;
            }
            // The event name is passed as both the event and the track name, so each name gets its
            // own track; e.g. traceEventBegin("load", ...) writes event "load" on track "load".
            jniTraceEventBegin(eventName, eventName, clockTimestamp, flowId, key_values);
        }
    }

    @Override
    public final synchronized void traceEventEnd(String eventName, long clockTimestamp, long flowId, String key_values) {
        Object[] objArr = {eventName, new Long(clockTimestamp), new Long(flowId), key_values};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "61d04db241ac56cc2a12bec7c30edcff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "61d04db241ac56cc2a12bec7c30edcff");
        } else {
            if (!enabled) {
                return;
            }
            // The native end call takes no event name, only a track, and eventName fills that
            // slot, so the end lands on the same track its matching begin used.
            jniTraceEventEnd(eventName, clockTimestamp, flowId, key_values);
        }
    }

    @Override
    public final synchronized void traceEventInstant(String eventName, long clockTimestamp, long flowId, String key_values) {
        Object[] objArr = {eventName, new Long(clockTimestamp), new Long(flowId), key_values};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a364f9dadeed07ec4fa36a39d6fb302d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a364f9dadeed07ec4fa36a39d6fb302d");
        } else {
            if (!enabled) {
                return;
            }
            jniTraceEventInstant(eventName, eventName, clockTimestamp, flowId, key_values);
        }
    }
}
