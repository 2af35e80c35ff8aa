package com.meituan.mtwebkit.internal.reporter;

import com.meituan.mtwebkit.internal.env.EnvInfo;
import com.meituan.mtwebkit.internal.env.EnvInfoManager;
import com.meituan.mtwebkit.internal.update.model.UpdateState;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the web view's metrics through the environment's reporter (see EnvInfoManager): metrics
 * of the app, and the reports the kernel sends over its message channel, each kind marked by its
 * "type" tag with the kernel's value under "value".
 */
public final class EnvReporter {

    private EnvReporter() {
    }

    public static void report(String tag, long value, Map<String, Object> tags) {
        EnvInfoManager.getInstance().getReporter().report(ReportItem.create(tag, value, tags));
    }

    /**
     * State of the message channel to the kernel ("MTWebViewChannelStatusReport" with its status
     * code) and the kernel's own channel reports.
     */
    public static void reportChannel(String key, String value) {
        reportKernelValue("channel", key, value);
    }

    public static void reportBabel(String key, String value) {
        reportKernelValue("babel", key, value);
    }

    public static void reportNetTraffic(String key, String value) {
        reportKernelValue("netTraffic", key, value);
    }

    public static void reportHyperPlugin(String key, String value) {
        reportKernelValue("hyperPlugin", key, value);
    }

    private static void reportKernelValue(String type, String key, String value) {
        Map<String, Object> tags = new HashMap<>();
        tags.put("type", type);
        tags.put("value", value);
        report(key, 1, tags);
    }
    /**
     * An update check that was started and never reported: the stage it had reached and what it
     * recorded there, with the host's identity and the external update state.
     */
    public static void reportUpdateMiss(EnvInfo envInfo, String stage, String info, UpdateState externalState) {
        Map<String, Object> tags = new HashMap<>();
        tags.put("stage", stage);
        tags.put("info", info);
        tags.put("externalState", externalState != null ? externalState.state : -1);
        if (envInfo != null) {
            tags.put("uuid", envInfo.getUuid());
            tags.put("channel", envInfo.getChannel());
        }
        report("MTWebViewUpdateMiss", 1, tags);
    }
}
