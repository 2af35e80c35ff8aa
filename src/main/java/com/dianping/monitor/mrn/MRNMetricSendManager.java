/*
 * Singleton sender for MRN metrics on the new protocol. It holds six common header values captured
 * at creation and hands buffering, sampling and sending to a MetricDataSendHelper built with this
 * object as its callback. getUrl and transformSendData build the request URL and body from this
 * instance's data. The instance registers with MetricSenderBgTaskMgr, so a global flush reaches
 * its helper.
 */
package com.dianping.monitor.mrn;

import android.content.Context;
import android.net.Uri;

import com.dianping.monitor.BLog;
import com.dianping.monitor.UtilTools;
import com.dianping.monitor.impl.BaseMonitorService;
import com.dianping.monitor.impl.CatConfig;
import com.dianping.monitor.metric.MetricData;
import com.dianping.monitor.metric.MetricDataSendHelper;
import com.dianping.monitor.metric.MetricSendCallback;
import com.dianping.monitor.metric.MetricSender2;
import com.dianping.monitor.metric.MetricSenderBgTaskMgr;
import com.dianping.monitor.metric.MetricUtils;
import com.dianping.networklog.Logan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class MRNMetricSendManager implements MetricDataSendHelper.Callback, MetricSender2 {
    public static final int VERSION = 1;
    public static final String TAG = "CatMetric/Mrn";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean DEBUG = BaseMonitorService.DEBUG;
    public static volatile MRNMetricSendManager INSTANCE;

    public static MRNMetricSendManager getInstance(Context context, String mrnVersion, String env) {
        Object[] args = {context, mrnVersion, env};
        ChangeQuickRedirect redirect = MRNMetricSendManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "027c33a7f7613b99d2311deca9678231",
                6917529027641081856L)) {
            return (MRNMetricSendManager) PatchProxy.accessDispatch(args, null, redirect, true,
                    "027c33a7f7613b99d2311deca9678231");
        }
        // Double-checked locking on the volatile field. Once an instance exists, the arguments of
        // later calls are ignored.
        if (INSTANCE == null) {
            synchronized (MRNMetricSendManager.class) {
                if (INSTANCE == null) {
                    MRNMetricSendManager instance = new MRNMetricSendManager(context, mrnVersion, env);
                    // The sampling config is set up before the instance is published to INSTANCE,
                    // so no other thread gets an instance without it.
                    instance.initSamplingConfig();
                    INSTANCE = instance;
                }
            }
        }
        return INSTANCE;
    }

    public static final String[] LOGAN_TAGS = {"mrnmetrics"};

    public final MetricDataSendHelper metricDataSendHelper;
    // 用于发送对象
    public final List<String> commonTags = new ArrayList<>();

    public MRNMetricSendManager(Context context, String mrnVersion, String env) {
        // No keys are stored, so the entries are identified only by their order: platform, app
        // version, system version, model, MRN version, env. The list is passed as it stands to
        // generateMetricProtocolData.
        commonTags.add(UtilTools.obtainPlatform());//cat的需要的headers数据
        commonTags.add(UtilTools.obtainAppVersion(context));
        commonTags.add(UtilTools.obtainSysVersion());
        commonTags.add(UtilTools.obtainModel());
        commonTags.add(UtilTools.transformNullString(mrnVersion));
        commonTags.add(UtilTools.transformNullString(env));

        metricDataSendHelper = new MetricDataSendHelper(this, true);

        // Registration happens in the constructor, so every instance created, including any built
        // outside getInstance, joins the global flush list.
        MetricSenderBgTaskMgr.getInstance().register(this);
    }

    private void initSamplingConfig() {
        metricDataSendHelper.initSamplingConfig();
    }

    @Override
    public int getConfigRateData(String versionInfo) {
        return metricDataSendHelper.getConfigRateData(versionInfo);
    }

    @Override
    public void send(MetricData metricData) {
        metricDataSendHelper.send(metricData);
    }

    @Override
    public void sendNow(MetricData metricData, MetricSendCallback callback) {
        metricDataSendHelper.sendNow(metricData, callback);
    }

    @Override
    public String getUrl(String product, String unionId, String urlString) {
        String udid = unionId;

        Uri.Builder uriBuilder;
        // With no explicit URL, the configured MRN endpoint is used and v=1 is appended. A URL
        // supplied by the caller gets no v parameter.
        if (urlString == null) {
            uriBuilder = Uri.parse(CatConfig.getMetrixMrnUrl()).buildUpon();
            uriBuilder.appendQueryParameter("v", String.valueOf(VERSION));
        } else {
            uriBuilder = Uri.parse(urlString).buildUpon();
        }

        uriBuilder.appendQueryParameter("p", product);
        // A null unionId leaves the parameter out. Example: on the default path, product demo with
        // unionId u1 gives the endpoint with ?v=1&p=demo&unionId=u1.
        if (udid != null) {
            uriBuilder.appendQueryParameter("unionId", udid);
        }

        String result = uriBuilder.toString();
        BLog.info(TAG, "metric url: " + result);
        return result;
    }

    @Override
    public String transformSendData(List<MetricData> metricDataList) {
        // The built payload is logged twice, once to BLog and once to Logan under the mrnmetrics
        // tag, before it is returned for sending.
        String sendData = MetricUtils.generateMetricProtocolData(commonTags, metricDataList);
        BLog.info(TAG, "mrn metric send data: " + sendData);
        Logan.w(sendData, 5, LOGAN_TAGS);
        return sendData;
    }

    @Override
    public void flush() {
        // Reached from MetricSenderBgTaskMgr.flush; it forwards straight to the helper's flush.
        metricDataSendHelper.flush();
    }
}
