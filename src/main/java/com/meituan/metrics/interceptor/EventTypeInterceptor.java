/*
 * Routes metrics events to handlers chosen by runtime class, once when an event is created
 * (onNewEvent) and again when it is reported (onReportEvent). Both dispatchers test the same types
 * in the same order, and the first matching branch wins. An event that is an instance of several
 * listed types therefore reaches only the earliest handler. FPS samplers take different paths in
 * the two dispatchers: creation skips them, while reporting passes them to the public onNewFps.
 */
package com.meituan.metrics.interceptor;

import com.meituan.metrics.laggy.LaggySample;
import com.meituan.metrics.model.MetricsEvent;
import com.meituan.metrics.sampler.cpu.CpuSample;
import com.meituan.metrics.sampler.fps.BaseFpsSampler;
import com.meituan.metrics.sampler.memory.MemoryRecord;
import com.meituan.metrics.speedmeter.SpeedMeterSample;
import com.meituan.metrics.traffic.TrafficSample;
import com.meituan.robust.ChangeQuickRedirect;

public class EventTypeInterceptor implements EventInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.meituan.metrics.interceptor.EventInterceptor
    public final void onNewEvent(MetricsEvent metricsEvent) {
        // instanceof is false for null, so a null event, or one of any type not listed, falls
        // through every branch with no cast and no handler call.
        if (metricsEvent instanceof CpuSample) {
            onNewCpu((CpuSample) metricsEvent);
        } else if (metricsEvent instanceof MemoryRecord) {
            onNewMemory((MemoryRecord) metricsEvent);
        } else if (metricsEvent instanceof BaseFpsSampler) {
            // new FPS samples are not dispatched
        } else if (metricsEvent instanceof SpeedMeterSample) {
            onNewSpeedMeter((SpeedMeterSample) metricsEvent);
        } else if (metricsEvent instanceof TrafficSample) {
            onNewTraffic((TrafficSample) metricsEvent);
        } else if (metricsEvent instanceof LaggySample) {
            onNewLaggy((LaggySample) metricsEvent);
        }
    }

    private void onNewLaggy(LaggySample laggySample) {
    }

    private void onNewTraffic(TrafficSample trafficSample) {
    }

    private void onNewSpeedMeter(SpeedMeterSample speedMeterSample) {
    }

    private void onNewMemory(MemoryRecord memoryRecord) {
    }

    private void onNewCpu(CpuSample cpuSample) {
    }

    /**
     * Public and non-final, unlike every other handler here, so it is the only one a subclass can
     * override; onReportEvent calls it for BaseFpsSampler events.
     */
    public void onNewFps(BaseFpsSampler baseFpsSampler) {
    }

    @Override // com.meituan.metrics.interceptor.EventInterceptor
    public final void onReportEvent(MetricsEvent metricsEvent) {
        if (metricsEvent instanceof CpuSample) {
            onReportCpu((CpuSample) metricsEvent);
        } else if (metricsEvent instanceof MemoryRecord) {
            onReportMemory((MemoryRecord) metricsEvent);
        } else if (metricsEvent instanceof BaseFpsSampler) {
            onNewFps((BaseFpsSampler) metricsEvent);
        } else if (metricsEvent instanceof SpeedMeterSample) {
            onReportSpeedMeter((SpeedMeterSample) metricsEvent);
        } else if (metricsEvent instanceof TrafficSample) {
            onReportTraffic((TrafficSample) metricsEvent);
        } else if (metricsEvent instanceof LaggySample) {
            onReportLaggy((LaggySample) metricsEvent);
        }
    }

    private void onReportLaggy(LaggySample laggySample) {
    }

    private void onReportTraffic(TrafficSample trafficSample) {
    }

    private void onReportSpeedMeter(SpeedMeterSample speedMeterSample) {
    }

    private void onReportMemory(MemoryRecord memoryRecord) {
    }

    private void onReportCpu(CpuSample cpuSample) {
    }

    private void onReportFps(BaseFpsSampler baseFpsSampler) {
    }
}
