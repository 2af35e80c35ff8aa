/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.monitor;

/** The load steps of one page, kept under a metric name such as "MPPageLoadTime_foo". */
public class MPMetricsRecord extends LoadMonitor {
    public final String name;

    public MPMetricsRecord(String name) {
        this.name = name;
    }
}
