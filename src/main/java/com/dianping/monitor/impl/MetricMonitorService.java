package com.dianping.monitor.impl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.dianping.monitor.metric.MetricData;
import com.dianping.monitor.metric.MetricSendCallback;
import com.dianping.monitor.metric.MetricSender2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义指标：addValues / addTags / addExtra 累积一条指标，send / sendNow 把它作为 {@link MetricData} 交给发送方后清空。
 * 未指定发送方时用本地发送方：写入 logcat 并在内存中保留最近的若干条；没有可用的服务端，不往外发送。
 */
public class MetricMonitorService implements MetricMonitor, MetricSendNow {

    private static final String TAG = "CatMetric";

    private final int appId;
    private final Context context;
    private final String unionId;
    private final MetricSender2 sender;

    private Map<String, List<Float>> values = new HashMap<>();
    private Map<String, String> tags = new HashMap<>();
    private String extra;

    public MetricMonitorService(int appId, Context context) {
        this(appId, context, "");
    }

    public MetricMonitorService(int appId, Context context, String unionId) {
        this(appId, context, unionId, LocalMetricSender.INSTANCE);
    }

    public MetricMonitorService(int appId, Context context, String unionId, MetricSender2 sender) {
        this.appId = appId;
        this.context = context == null ? null : context.getApplicationContext();
        this.unionId = unionId;
        this.sender = sender == null ? LocalMetricSender.INSTANCE : sender;
    }

    @Override
    public synchronized MetricMonitor addValues(String key, List<Float> values) {
        if (key != null && values != null) {
            List<Float> list = this.values.get(key);
            if (list == null) {
                list = new ArrayList<>();
                this.values.put(key, list);
            }
            list.addAll(values);
        }
        return this;
    }

    @Override
    public synchronized MetricMonitor addTags(String key, String value) {
        if (key != null) {
            tags.put(key, value);
        }
        return this;
    }

    @Override
    public synchronized MetricMonitor addExtra(String extra) {
        this.extra = extra;
        return this;
    }

    @Override
    public void send() {
        MetricData data = takeMetricData(MetricSendNow.DEFAULT_MAX_TRY_COUNT);
        if (data != null) {
            sender.send(data);
        }
    }

    @Override
    public void sendNow(MetricSendCallback callback) {
        sendNow(MetricSendNow.DEFAULT_MAX_TRY_COUNT, callback);
    }

    @Override
    public void sendNow(int maxTryCount, MetricSendCallback callback) {
        MetricData data = takeMetricData(maxTryCount);
        if (data == null) {
            if (callback != null) {
                callback.onNotSent(MetricSendCallback.REASON_EMPTY_DATA, null);
            }
            return;
        }
        sender.sendNow(data, callback);
    }

    /**
     * 重发 sendNow 未发出的数据（回调 onNotSent 给出的 data），超过最大次数后不再发送。
     */
    @Override
    public void resendNow(@NonNull Object sendData, MetricSendCallback callback) {
        if (!(sendData instanceof MetricData)) {
            if (callback != null) {
                callback.onNotSent(MetricSendCallback.REASON_EMPTY_DATA, sendData);
            }
            return;
        }
        MetricData data = (MetricData) sendData;
        if (data.tryCount >= data.maxTryCount) {
            if (callback != null) {
                callback.onNotSent(MetricSendCallback.REASON_REQUEST_FAILED, data);
            }
            return;
        }
        data.tryCount++;
        sender.sendNow(data, callback);
    }

    @Override
    public void sendCpuUpload(String key, Float... values) {
        sendSingle(key, "cpu", values);
    }

    @Override
    public void sendFpsUplaod(String key, Float... values) {
        sendSingle(key, "fps", values);
    }

    @Override
    public void sendMemUplaod(String key, Float... values) {
        sendSingle(key, "mem", values);
    }

    /**
     * 单独发送一项性能数据，不影响正在累积的指标。
     */
    private void sendSingle(String key, String type, Float... values) {
        if (key == null || values == null || values.length == 0) {
            return;
        }
        Map<String, List<Float>> kvs = new HashMap<>();
        kvs.put(key, new ArrayList<>(Arrays.asList(values)));
        Map<String, String> typeTag = new HashMap<>();
        typeTag.put("type", type);
        sender.send(newMetricData(kvs, typeTag, null, MetricSendNow.DEFAULT_MAX_TRY_COUNT));
    }

    private synchronized MetricData takeMetricData(int maxTryCount) {
        if (values.isEmpty()) {
            return null;
        }
        MetricData data = newMetricData(values, tags, extra, maxTryCount);
        values = new HashMap<>();
        tags = new HashMap<>();
        extra = null;
        return data;
    }

    private MetricData newMetricData(Map<String, List<Float>> kvs, Map<String, String> customTags, String extra,
            int maxTryCount) {
        MetricData data = new MetricData();
        data.appId = String.valueOf(appId);
        data.unionId = unionId;
        data.ts = System.currentTimeMillis();
        data.customKvs = kvs;
        data.customTags = customTags;
        data.extra = extra;
        data.tryCount = 1;
        data.maxTryCount = maxTryCount;
        return data;
    }

    /**
     * 本地发送方：记下指标，不往外发送；sendNow 回调 onNotSent(REASON_SEND_DISABLED)。
     */
    private static final class LocalMetricSender implements MetricSender2 {

        static final LocalMetricSender INSTANCE = new LocalMetricSender();
        private static final int MAX_RECENT = 200;

        private final ArrayDeque<MetricData> recent = new ArrayDeque<>();

        @Override
        public void send(MetricData metricData) {
            synchronized (recent) {
                if (recent.size() >= MAX_RECENT) {
                    recent.pollFirst();
                }
                recent.addLast(metricData);
            }
            if (BaseMonitorService.DEBUG) {
                Log.d(TAG, "metric " + metricData.toJSON());
            }
        }

        @Override
        public void sendNow(MetricData metricData, MetricSendCallback callback) {
            send(metricData);
            if (callback != null) {
                callback.onNotSent(MetricSendCallback.REASON_SEND_DISABLED, metricData);
            }
        }
    }
}
