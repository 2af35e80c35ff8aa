// Stand-in for MRN's MonitorFilter (com.meituan.android.mrn.monitor, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.monitor;

/**
 * Decides which pages are left out of load monitoring; this stand-in leaves none out.
 */
public class MonitorFilter {
    public static boolean isFiltered(String bundleName, String componentName) {
        return false;
    }
}
