/*
 * Metric monitor for the MRN container that forwards every builder and send call to one wrapped
 * MetricMonitorService. The constructor picks the send manager from CatGlobalConfig. With the new
 * MRN protocol on, the MRN-specific manager carries the common fields itself. Otherwise the shared
 * MetricSendManager is used, and the same fields are added here as tags.
 */
package com.dianping.monitor.mrn;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dianping.monitor.CatGlobalConfig;
import com.dianping.monitor.UtilTools;
import com.dianping.monitor.impl.MetricMonitor;
import com.dianping.monitor.impl.MetricMonitorService;
import com.dianping.monitor.impl.MetricSendManager;
import com.dianping.monitor.impl.MetricSendNow;
import com.dianping.monitor.metric.MetricSendCallback;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MRNMetricMonitorService implements MetricMonitor, MetricSendNow {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MetricMonitorService service;

    public MRNMetricMonitorService(int monitorType, Context context, String version, String mrnVersion, String env) {
        // version goes to the service, but mrnVersion and env only reach the MRN manager's
        // singleton, which keeps the values from its first creation and ignores them on later
        // calls.
        service = new MetricMonitorService(monitorType, context, version,
                CatGlobalConfig.isMrnMetricNewProtocolEnable() ?
                        MRNMetricSendManager.getInstance(context, mrnVersion, env):
                        MetricSendManager.getInstance(context));

        // Tags are added only on the old protocol path. A null mrnVersion or env passes through
        // transformNullString before it is stored.
        if (!CatGlobalConfig.isMrnMetricNewProtocolEnable()) {
            // 插入公共标签
            addTags("platform", UtilTools.obtainPlatform());
            addTags("app_version", UtilTools.obtainAppVersion(context));
            addTags("system_version", UtilTools.obtainSysVersion());
            addTags("model", UtilTools.obtainModel());
            addTags("mrn_version", UtilTools.transformNullString(mrnVersion));
            addTags("env", UtilTools.transformNullString(env));
        }
    }

    /**
     * The builder methods return this wrapper rather than the inner service, so chained calls stay
     * on the MRN monitor.
     */
    @Override
    public MetricMonitor addValues(String key, List<Float> values) {
        service.addValues(key, values);
        return this;
    }

    @Override
    public MetricMonitor addTags(String key, String value) {
        service.addTags(key, value);
        return this;
    }

    @Override
    public MetricMonitor addExtra(String extra) {
        service.addExtra(extra);
        return this;
    }

    @Override
    public void send() {
        service.send();
    }

    @Override
    public void sendNow(MetricSendCallback callback) {
        service.sendNow(callback);
    }

    /**
     * samplingRate is passed through unchanged; MetricMonitorService decides how it is applied.
     */
    @Override
    public void sendNow(int samplingRate, MetricSendCallback callback) {
        service.sendNow(samplingRate, callback);
    }

    @Override
    public void resendNow(@NonNull Object resendData, MetricSendCallback callback) {
        service.resendNow(resendData, callback);
    }

    @Override
    public void sendCpuUpload(String key, Float... values) {
        service.sendCpuUpload(key, values);
    }

    @Override
    public void sendFpsUplaod(String key, Float... values) {
        service.sendFpsUplaod(key, values);
    }

    @Override
    public void sendMemUplaod(String key, Float... values) {
        service.sendMemUplaod(key, values);
    }
}
