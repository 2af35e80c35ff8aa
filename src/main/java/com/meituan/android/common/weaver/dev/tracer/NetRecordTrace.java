/*
 * Mirrors each TrafficRecord delivered to its listener's onRequest into the Weaver tracer. Each
 * one becomes an "ffp.net.handler" section wrapping a section named after the URL, with an instant
 * event carrying the request's duration. register() on the getInstance singleton adds the listener
 * on its first call only.
 */
package com.meituan.android.common.weaver.dev.tracer;

import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.common.weaver.interfaces.tracer.ITracer;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.traffic.TrafficRecord;
import com.meituan.metrics.traffic.report.h;

public class NetRecordTrace {
    public static volatile NetRecordTrace sTrace;

    public boolean mRegistered;

    static {
        Paladin.record(1804312135589479827L);
    }

    public static NetRecordTrace getInstance() {
        if (sTrace == null) {
            synchronized(NetRecordTrace.class) {
                if (sTrace == null) {
                    sTrace = new NetRecordTrace();
                }
            }
        }
        return sTrace;
    }

    public synchronized void register() {
        if (mRegistered) {
            return;
        }
        mRegistered = true;
        registerInner();
    }

    private void registerInner() {
        h sender = h.a();
        h.c listener = new h.c() {
            @Override
            public void onRequest(TrafficRecord trafficRecord) {
                ITracer tracer = Weaver.sTracer;
                // A request is dropped before any section opens when there is no tracer or the URL
                // is null, so begin and end calls stay paired.
                if (tracer != null) {
                    String url = trafficRecord.getUrl();
                    if (url == null) {
                        return;
                    }
                    tracer.beginSection("ffp.net.handler");
                    // URLs over 127 characters keep only characters 6 to 126, so a 200-character
                    // URL becomes a 121-character section name.
                    tracer.beginSection(url.length() > 127 ? url.substring(6, 127) : url);
                    tracer.traceInstant("cost: " + trafficRecord.getDuration());
                    tracer.endSection();
                    tracer.endSection();
                }
            }
        };
        synchronized (sender.v) {
            sender.v.add(listener);
        }
    }
}
