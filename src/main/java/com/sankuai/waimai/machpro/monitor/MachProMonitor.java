/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.monitor;

import com.sankuai.waimai.machpro.MachProManager;

import java.util.HashMap;
import java.util.Map;

/** Bundle download and disk-cleaning metrics, passed to the monitor the app set on MachProManager. */
public final class MachProMonitor {
    private static final MachProMonitor INSTANCE = new MachProMonitor();

    public static MachProMonitor getInstance() {
        return INSTANCE;
    }

    /** A disk-cleaning step (type) and the bytes it concerns. */
    public void record(int type, long size) {
        Map<String, Number> values = new HashMap<>();
        values.put("MPDiskClean", size);
        Map<String, String> tags = new HashMap<>();
        tags.put("type", String.valueOf(type));
        send(values, tags);
    }

    public void report(int type, long size) {
        record(type, size);
    }

    public void reportDownloadSuccess(String bundleName, String bundleVersion) {
        reportDownload(bundleName, bundleVersion, 0);
    }

    public void reportDownloadFailure(String bundleName, String bundleVersion, int errorType) {
        reportDownload(bundleName, bundleVersion, errorType);
    }

    /** How long a bundle download took, in ms. */
    public void reportDownloadTime(String bundleName, String bundleVersion, long duration) {
        Map<String, Number> values = new HashMap<>();
        values.put("MPBundleDownloadTime", duration);
        Map<String, String> tags = new HashMap<>();
        tags.put("bundle_name", String.valueOf(bundleName));
        tags.put("bundle_version", String.valueOf(bundleVersion));
        send(values, tags);
    }

    private void reportDownload(String bundleName, String bundleVersion, int errorType) {
        Map<String, Number> values = new HashMap<>();
        values.put("MPBundleDownload", errorType == 0 ? 1 : 0);
        Map<String, String> tags = new HashMap<>();
        tags.put("bundle_name", String.valueOf(bundleName));
        tags.put("bundle_version", String.valueOf(bundleVersion));
        tags.put("error_code", String.valueOf(errorType));
        send(values, tags);
    }

    private void send(Map<String, Number> values, Map<String, String> tags) {
        a monitor = MachProManager.getInstance().monitor;
        if (monitor != null) {
            monitor.a(values, tags);
        }
    }
}
