/*
 * Reports order-receive, sync, auto-accept, print and cancel events as counter metrics keyed by
 * the string constants below. Each report builds a fresh MetricMonitorService from the app id, the
 * app context and the network union id, and records one value under the given key: 1 from
 * reportCount, 0 from reportEmptyCount. It then tags the value with platform=android plus any
 * caller tags and sends it. Calls share no state apart from changeQuickRedirect, so they can be
 * made in any order.
 */
package com.sankuai.wme.raptor;

import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.AppEnv;

import java.util.Arrays;
import java.util.Map;

public final class OrderReceiveMetrics {

    /**
     * Metric keys that callers pass as the key argument of reportCount or reportEmptyCount.
     */
    public static final String receiveDefaultKey = "orderReceiveDefalt";
    public static final String receivePushKey = "orderReceivePush";
    public static final String receivePollingKey = "orderReceivePolling";
    /**
     * Null unless assigned elsewhere; when set, PatchProxy.isSupport can route each method below
     * to it instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String receiveRefreshKey = "orderReceiveRefresh";
    public static final String receiveLightKey = "orderReceiveLight";
    public static final String receiveAwakenKey = "orderReceiveAwaken";
    public static final String receiveSharkKey = "orderReceiveShark";
    public static final String receiveFirstKey = "orderReceiveFirst";
    public static final String orderParseKey = "orderParse";
    public static final String orderInsertKey = "orderInsert";
    public static final String receiveRingKey = "orderReceiveRing"; // 新订单来振铃
    public static final String syncNewKey = "orderSyncNew";
    public static final String syncChangeKey = "orderSyncChange"; // 订单变更
    public static final String syncKey = "orderSync"; // 同步

    public static final String autoAcceptKey = "orderAutoAccept";
    public static final String autoAccept5001Key = "orderAuto5001";
    public static final String autoAccept2001Key = "orderAuto2001";
    public static final String autoNotOrderKey = "orderAutoNotOrder";
    public static final String autoAcceptRetryFailKey = "orderAutoAcceptRetryFail";
    public static final String autoAcceptRingKey = "orderAutoAcceptRing";
    public static final String autoAcceptFailRingKey = "orderAutoAcceptFailRing";

    public static final String printKey = "orderPrint";
    public static final String autoPrintKey = "orderAutoPrint";

    public static final String cancelRingKey = "orderCancelRing";
    static {
        Paladin.record(3708460617218494747L);
    }

    /**
     * Sends one metric value of 1 under key, so each call adds one to that key's count.
     */
    public static void reportCount(String key, Map<String, String> tags) {
        // The redirect is checked first; when it handles the call, no metric is built or sent
        // here.
        if (PatchProxy.isSupport(new Object[]{key, tags}, null, changeQuickRedirect, true, "ed6fd065b544d5fd5065241a46cbed97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, tags}, null, changeQuickRedirect, true, "ed6fd065b544d5fd5065241a46cbed97");
            return;
        }
        // A new service object is made per call, so values and tags from one report never leak
        // into the next.
        MetricMonitorService monitorService = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), WMNetwork.getInstance().getUnionId());
        // Exactly one value, 1.0f, is recorded for this send.
        monitorService.addValues(key, Arrays.asList(Float.valueOf("1")));
        monitorService.addTags("platform", "android");
        // Null and empty maps take the same path, so the metric still goes out, tagged only with
        // the platform.
        if (tags == null || tags.size() == 0) {
            monitorService.send();
            return;
        }
        // Caller tags are added after the platform tag, one addTags call per map entry.
        for (Map.Entry<String, String> tag : tags.entrySet()) {
            monitorService.addTags(tag.getKey(), tag.getValue());
        }
        monitorService.send();
    }

    /**
     * Follows the same flow as reportCount, but the single recorded value is 0 instead of 1.
     */
    public static void reportEmptyCount(String key, Map<String, String> tags) {
        if (PatchProxy.isSupport(new Object[]{key, tags}, null, changeQuickRedirect, true, "770feec785bb7eb8a197999bacbc0d52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, tags}, null, changeQuickRedirect, true, "770feec785bb7eb8a197999bacbc0d52");
            return;
        }
        MetricMonitorService monitorService = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), WMNetwork.getInstance().getUnionId());
        monitorService.addValues(key, Arrays.asList(Float.valueOf("0")));
        monitorService.addTags("platform", "android");
        // As in reportCount, missing tags still send the metric with only the platform tag.
        if (tags == null || tags.size() == 0) {
            monitorService.send();
            return;
        }
        for (Map.Entry<String, String> tag : tags.entrySet()) {
            monitorService.addTags(tag.getKey(), tag.getValue());
        }
        monitorService.send();
    }
}
