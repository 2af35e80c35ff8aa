package com.sankuai.wme.flutter.utils;

import com.sankuai.wme.monitor.MonitorBuilder;
import com.sankuai.wme.monitor.MonitorManager2;

/**
 * Flutter 初始化各阶段的测速打点
 */
public final class FlutterInitTracer {
    /**
     * One speed task covers all stages, and each stage adds its key to the same builder.
     */
    public final MonitorBuilder monitor;

    private FlutterInitTracer(String tag) {
        // Timing starts when the tracer is constructed.
        this.monitor = MonitorManager2.startSpeedTask(tag);
    }

    private void traceStartInitialization() {
        monitor.withKey("startInitialization");
    }

    private void traceInitializationComplete() {
        monitor.withKey("ensureInitializationComplete");
    }

    private void traceCreateNativeView() {
        monitor.withKey("createFlutterNativeView");
    }

    private void traceCreateFlutterView() {
        monitor.withKey("createFlutterView");
    }

    private void traceDartInitState() {
        // Only this stage calls commit(), so it ends the measurement and must be traced last.
        monitor.withKey("dartInitState").commit();
    }

    /**
     * Called when the Flutter page reports its init state, which ends the measurement: the last
     * stage, dartInitState, is traced and the speed task committed.
     */
    public void clearTimer() {
        traceDartInitState();
    }
}
