/*
 * Reports usage metrics through the MetricMonitorService held by MonitorManager2, which must be
 * initialised first, or each report is logged and dropped. reportUseType sends the value 1 under a
 * metric named by its argument. reportUseCost converts a duration to whole minutes and sends it
 * under cost, with the use type as a tag. Both add platform, container type, network type and
 * device model tags, then send immediately and only log the outcome.
 */
package com.sankuai.wme.remoteassistance.monitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.Log;

import com.dianping.monitor.impl.MetricMonitorService;
import com.dianping.monitor.metric.MetricSendCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;

import java.util.ArrayList;
import java.util.List;

public class UploadManager {

    static {
        Paladin.record(4578070850117840831L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by getNetworkType for the networkType tag; while it is null, the tag is "unknown".
     */
    public Context context = null;

    public static final String logTag = "[RA]UploadManager";

    public static final String platformKey = "platform";
    public static final String appVersionKey = "appVersion";
    public static final String networkTypeKey = "networkType";
    public static final String modelKey = "model";
    public static final String useTypeKey = "useType";
    public static final String screenShareKey = "screenShare";
    public static final String remoteAssistanceKey = "remoteAssistance";
    public static final String instructionForUseKey = "instructionForUse";
    public static final String costKey = "cost";

    public static UploadManager instance;
    /**
     * Lazily creates one shared instance, checking again inside the class lock so that racing
     * first callers build only one.
     */
    public static UploadManager getInstance() {
        {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "05380abb772997b59e02031894a432b3", 4611686018427387904L)) {
                return (UploadManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "05380abb772997b59e02031894a432b3");
            }
        }
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    private void setContext(Context context) {
        this.context = context;
    }
    public final void reportUseType(final String useType) {
        {
            if (PatchProxy.isSupport(new Object[]{useType}, this, changeQuickRedirect, false, "bfc5806c5f84c99b47f066271b954f4e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{useType}, this, changeQuickRedirect, false, "bfc5806c5f84c99b47f066271b954f4e");
                return;
            }
        }
        // Fetched on every call rather than cached, so a report made after a later
        // MonitorManager2.init still finds the service.
        MetricMonitorService service = MonitorManager2.getInstance().metricService;
        if (service == null) {
            Log.e(logTag, "---->>reportUseType: " + service);
            return;
        }
        // One value of 1.0 per call, so the metric counts uses.
        List<Float> values = new ArrayList<>();
        values.add(1.0f);
        service.addValues(useType, values);
        service.addTags(platformKey, "Android");
        // The appVersion tag carries the container type, turned into a string by concatenation
        // with an empty string.
        service.addTags(appVersionKey, RemoteAssistanceManager.getInstance().containerType + "");
        service.addTags(networkTypeKey, getNetworkType(this.context));
        service.addTags(modelKey, Build.MODEL);
        // Both callbacks only log; a send that fails is not retried here.
        service.sendNow(2, new MetricSendCallback() {
            @Override
            public final void onSent() {
                Log.e(logTag, "---->>onSent: 上报成功");
            }
            @Override
            public final void onNotSent(int code, @Nullable Object data) {
                Log.e(logTag, "---->>onNotSent: " + code + ",data:" + data);
            }
        });
    }
    private void reportUseCost(String useType, long useTime) {
        {
            if (PatchProxy.isSupport(new Object[]{useType, new Long(useTime)}, this, changeQuickRedirect, false, "2f57d82df9ebbac2dc0d1b2249287704", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{useType, new Long(useTime)}, this, changeQuickRedirect, false, "2f57d82df9ebbac2dc0d1b2249287704");
                return;
            }
        }
        // Converts milliseconds to minutes, rounded up, then to float through a string round trip:
        // 90,000 ms gives 1.5, ceil gives 2.0, so cost is 2.0.
        float cost = Float.parseFloat(String.valueOf(Math.ceil(useTime / (60 * 1000.0D))));
        // Keeps 1 to 600 minutes. A time of 0 ms or less gives a cost of 0 or below and is
        // dropped. 36,000,000 ms gives exactly 600 and is sent. 36,000,001 ms rounds up to 601 and
        // is dropped.
        if (cost <= 0 || cost > 10 * 60.0f) {
            return;
        }
        Log.e(logTag, "---->>reportUseCost: " + useType + ",cost:" + cost);
        MetricMonitorService service = MonitorManager2.getInstance().metricService;
        if (service == null) {
            Log.e(logTag, "---->>reportUseCost: " + service);
            return;
        }
        List<Float> values = new ArrayList<>();
        values.add(cost);
        service.addValues(costKey, values);
        service.addTags(platformKey, "Android");
        service.addTags(appVersionKey, RemoteAssistanceManager.getInstance().containerType + "");
        service.addTags(networkTypeKey, getNetworkType(this.context));
        service.addTags(modelKey, Build.MODEL);
        // Unlike reportUseType, the use type goes into a tag here, and the metric name is the
        // fixed cost key.
        service.addTags(useTypeKey, useType);
        service.sendNow(2, new MetricSendCallback() {
            @Override
            public final void onSent() {
                Log.e(logTag, "---->>onSent: 上报成功");
            }
            @Override
            public final void onNotSent(int code, @Nullable Object data) {
                Log.e(logTag, "---->>onNotSent: " + code + ",data:" + data);
            }
        });
    }
    public final String getNetworkType(Context context) {
        {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1773705f67f0b5f484c9ed11a2d1b96c", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1773705f67f0b5f484c9ed11a2d1b96c");
            }
        }
        if (context != null) {
            // getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission.
            ConnectivityManager connMag = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connMag.getActiveNetworkInfo();
            // No active network, or one reported unavailable, falls through to "unknown";
            // otherwise the type name, such as "WIFI" or "MOBILE", is returned.
            if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                return activeNetInfo.getTypeName();
            }
        }
        return "unknown";
    }
}
