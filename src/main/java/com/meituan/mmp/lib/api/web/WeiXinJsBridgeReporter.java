/*
 * Sends one metric, a name with a list of float values and optional string tags, to the monitoring
 * service, keyed by the host app's numeric ID and by a device UUID used as the session. Each call
 * builds a fresh MetricMonitorService, loads the values and tags into it, then sends at once. A
 * callback resends the same payload once on one specific failure. If the app ID does not parse as
 * an int, the error is logged and nothing is sent, and a hotfix patch may replace the whole call.
 */
package com.meituan.mmp.lib.api.web;

import android.content.Context;
import android.support.annotation.Nullable;

import com.dianping.monitor.impl.CatConfig;
import com.dianping.monitor.impl.MetricMonitorService;
import com.dianping.monitor.metric.MetricSendCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.DebugHelper;
import com.meituan.mmp.lib.config.ConfigHelper;
import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.mmp.main.MMPEnvHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.uuid.GetUUID;

import java.util.List;
import java.util.Map;

public final class WeiXinJsBridgeReporter {

    public static final String TAG = "MMPWeiXinJSBridgeReporter";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5720090317913858967L);
    }

    public static void reportMetrics(String metricsName, List<Float> value, Map<String, String> tags) {
        // Robust hotfix dispatch
        Object[] args = {metricsName, value, tags};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ded69168a61868e0eb29654187386d04",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "ded69168a61868e0eb29654187386d04");
            return;
        }
        // The beta endpoint is used only when both the debug flag and the beta-URL config are on,
        // and it is set again on every call.
        CatConfig.setIsBetaUrl(DebugHelper.isDebug() && ConfigHelper.isBetaUrlEnabled());
        final Context cx = MMPEnvHelper.getContext();
        String sessionId = GetUUID.getInstance().getSyncUUID(cx, null);

        // 如果 appID 不是 int，则上报无意义，所以走下面的 catch 分支
        int appId;
        try {
            appId = Integer.parseInt(MMPEnvHelper.getEnvInfo().getAppID());
        } catch (NumberFormatException e) {
            TraceLogger.error(TAG, e);
            return;
        }
        // A new service is built on each call, so values and tags from earlier reports never mix
        // into this one.
        final MetricMonitorService monitorService = new MetricMonitorService(appId, cx, sessionId);
        monitorService.addValues(metricsName, value);
        // Null tags simply adds no tags; each map entry is copied in key by key.
        if (tags != null) {
            for (String key : tags.keySet()) {
                monitorService.addTags(key, tags.get(key));
            }
        }
        monitorService.sendNow(3, new MetricSendCallback() {
            // The same callback object is handed to resendNow, so this flag carries over from the
            // first send to its resend.
            private boolean resent;

            @Override
            public void onSent() {
            }

            @Override
            public void onNotSent(int reason, @Nullable Object data) {
                // Only reason 1003 with non-null data is resent; any other failure is dropped.
                // The resent flag limits this to a single resend, so a resend that again fails
                // with 1003 is not resent.
                if (reason == 1003 && data != null && !resent) {
                    resent = true;
                    monitorService.resendNow(data, this);
                    TraceLogger.info("Raptor", "Report retry! data: " + data);
                }
            }
        });
    }
}
