package com.sankuai.wme.monitor;

/**
 * Records lifecycle steps of one page on a speed meter named after it; finish() or report() sends
 * the steps recorded so far.
 */
public class MonitorLogger {

    public final com.meituan.metrics.speedmeter.d meter;

    public MonitorLogger(String name) {
        this.meter = com.meituan.metrics.speedmeter.d.a(name);
    }

    public MonitorLogger record(String step) {
        meter.e(step);
        return this;
    }

    public MonitorLogger recordStep(String step) {
        return record(step);
    }

    public void finish() {
        meter.a(null, null);
    }

    public void report() {
        finish();
    }
}
