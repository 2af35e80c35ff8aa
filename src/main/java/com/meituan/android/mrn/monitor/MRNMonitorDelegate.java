// Stand-in for MRN's MRNMonitorDelegate (com.meituan.android.mrn.monitor, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.monitor;

/**
 * The part of an MRN page that owns its page-load monitor.
 */
public class MRNMonitorDelegate {
    private final MRNMonitor monitor = new MRNMonitor();

    public MRNMonitor getMonitor() {
        return monitor;
    }
}
