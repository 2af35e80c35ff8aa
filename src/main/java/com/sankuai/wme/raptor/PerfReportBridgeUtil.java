package com.sankuai.wme.raptor;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the calls that web (KNB), mini program (MMP) and React Native (MRN) pages make into the
 * app's bridges: each call is one sample under BRIDGE_CALL_KEY, tagged with the container and the
 * bridge name.
 */
public final class PerfReportBridgeUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String BRIDGE_CALL_KEY = "bridgeCall";

    public enum ContainerType {
        KNB_TYPE("knb"),
        MMP_TYPE("mmp"),
        MRN_TYPE("mrn");

        public final String tag;

        ContainerType(String tag) {
            this.tag = tag;
        }
    }

    private PerfReportBridgeUtil() {
    }

    public static void reportBridgeCall(ContainerType type, String bridgeName) {
        Map<String, String> tags = new HashMap<>();
        tags.put("container", type == null ? "" : type.tag);
        tags.put("bridge", bridgeName == null ? "" : bridgeName);
        OrderReceiveMetrics.reportCount(BRIDGE_CALL_KEY, tags);
    }

    // Other names of reportBridgeCall used by the bridges.

    public static void reportApiCall(ContainerType type, String apiName) {
        reportBridgeCall(type, apiName);
    }

    public static void report(ContainerType type, String bridgeName) {
        reportBridgeCall(type, bridgeName);
    }

    public static void a(ContainerType type, String bridgeName) {
        reportBridgeCall(type, bridgeName);
    }
}
