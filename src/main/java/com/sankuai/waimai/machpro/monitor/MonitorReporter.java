/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.monitor;

/** Reporter of a bundle fetch's metrics that a fetch is given; the callers only pass it on. */
public interface MonitorReporter {
}
