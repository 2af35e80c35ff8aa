/*
 * Uploads persisted events in batches. startPeriodicUpload runs UploadTask on the given scheduler,
 * and each run reads every event from the EventStore, cuts them into slices of at most 20 and
 * sends each slice through uploadSync. uploadSync groups a slice by session into request bodies
 * that share the same device and app fields, then posts them all in one blocking call. A slice is
 * deleted from the store only when that call returns a successful response, so failed slices stay
 * cached and are retried on a later run.
 */
package com.meituan.qcs.carrier;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.time.SntpClock;
import com.meituan.qcs.carrier.cache.EventStore;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 持久化数据的上报
 */
public class CarrierReporter {

    public static final String TAG = CarrierReporter.class.getSimpleName();

    public EventStore cache;
    public LeopardService api;
    public ScheduledExecutorService scheduler;

    /**
     * A null callFactory falls back to a default one. The first converter factory added reads a
     * response body as a plain String when String is the requested type and passes any other type
     * on to its superclass.
     */
    public CarrierReporter(@Nullable com.sankuai.meituan.retrofit2.raw.c.a callFactory,
                    @NonNull EventStore cache,
                    @NonNull ScheduledExecutorService scheduler) {
        api = new Retrofit.Builder().baseUrl("https://reporting.example")
                .addConverterFactory(new com.sankuai.meituan.retrofit2.j.a() {
                    @Override
                    public com.sankuai.meituan.retrofit2.j<ResponseBody, ?> a(Type type, Annotation[] annotations,
                            Retrofit retrofit) {
                        if (type == String.class) {
                            return new com.sankuai.meituan.retrofit2.j<ResponseBody, Object>() {
                                @Override
                                public Object a(ResponseBody responseBody) throws IOException {
                                    return readString(responseBody);
                                }

                                private String readString(ResponseBody responseBody) throws IOException {
                                    return responseBody.string();
                                }
                            };
                        }
                        return super.a(type, annotations, retrofit);
                    }
                })
                .addConverterFactory(com.sankuai.meituan.retrofit2.converter.gson.e.a(GsonProvider2.getGson()))
                .callFactory(callFactory == null
                        ? com.sankuai.meituan.retrofit2.callfactory.urlconnection.b.a(10000, 10000)
                        : callFactory)
                .build().create(LeopardService.class);
        this.cache = cache;
        this.scheduler = scheduler;
    }

    void startPeriodicUpload() {
        // The first upload runs at once. With a fixed delay, each later run starts 10 seconds
        // after the previous one ends, so runs of this task never overlap.
        scheduler.scheduleWithFixedDelay(new UploadTask(this), 0, 10, TimeUnit.SECONDS);
    }

    private static class UploadTask implements Runnable {
        private final CarrierReporter reporter;

        public UploadTask(CarrierReporter reporter) {
            this.reporter = reporter;
        }

        @Override
        public void run() {
            // Checked before reading the store, so an offline device does not load every cached
            // event only to fail each batch.
            if (!CarrierUtils.isNetworkAvailable()) {
                CarrierUtils.logDebug(TAG, "Network not available, return");
                return;
            }
            CarrierEvent[] events = reporter.cache.queryAll();
            if (events != null && events.length > 0) {
                int total = events.length;
                // Example: 45 events give ceil(45/20) = 3 batches, covering [0,20), [20,40) and
                // [40,45).
                int batchCount = (int) Math.ceil(total * 1.0 / 20);  //单批上限20
                for (int i = 0; i < batchCount; i++) {
                    reporter.uploadBatch(events, i * 20, Math.min((i + 1) * 20, total));
                }
            } else {
                CarrierUtils.logDebug(TAG, "There is no cache");
            }
        }
    }

    private void uploadBatch(CarrierEvent[] events, int from, int to) {
        List<CarrierEvent> list = new ArrayList<>();
        for (int i = from; i < to; i++) {
            list.add(events[i]);
        }
        // A failed batch stays cached, and because every run queries the whole store again, it is
        // sent again on the next run along with newer events.
        if (uploadSync(list)) {
            cache.deleteEvents(list);
        }
    }

    private List<ReportRequest> buildReportBodies(@NonNull List<CarrierEvent> events) {
        // Sorts the caller's list in place by CarrierEvent's natural order, so events within a
        // session keep that order. The LinkedHashMap keeps sessions in the order of their first
        // event.
        Collections.sort(events);
        Map<String, List<CarrierEvent>> map = new LinkedHashMap<>();
        for (CarrierEvent e : events) {
            if (!map.containsKey(e.session)) {
                map.put(e.session, new ArrayList<CarrierEvent>());
            }
            map.get(e.session).add(e);
        }
        String app = CarrierUtils.getPackageName();
        String os = "Android";
        String osVersion = Build.VERSION.RELEASE;
        String deviceModel = Build.MODEL;
        String appVersionName = CarrierUtils.getVersionInfo().first;
        int appVersionCode = CarrierUtils.getVersionInfo().second;
        String deviceProvider = Build.MANUFACTURER;
        String sdkVersion = "1.2.2.1";
        CarrierConfig config = Carrier.getConfig();
        // When there is no config, these three fields are sent as null.
        String deviceId = config == null ? null : config.getDeviceId();
        String channel = config == null ? null : config.getChannel();
        String md5 = config == null ? null : config.getMd5();
        // One synced-clock time is shared by every body built in this call.
        long reportTime = SntpClock.currentTimeMillis();
        List<ReportRequest> list = new ArrayList<>();
        for (String session : map.keySet()) {
            ReportRequest body = new ReportRequest();
            body.category = "qcs_log";
            body.app = app;
            body.os = os;
            body.osVersion = osVersion;
            body.appVersionName = appVersionName;
            body.appVersionCode = appVersionCode;
            body.deviceModel = deviceModel;
            body.deviceProvider = deviceProvider;
            body.sdkVersion = sdkVersion;
            body.deviceId = deviceId;
            body.channel = channel;
            body.md5 = md5;
            body.reportTime = reportTime;
            body.session = session;
            body.events = new ArrayList<>();
            body.events.addAll(map.get(session));
            list.add(body);
        }
        return list;
    }

    /**
     * An empty list returns true, so the caller deletes nothing and treats it as done. False means
     * offline, a non-successful response or an exception, and in that case the caller keeps the
     * events.
     */
    public boolean uploadSync(@NonNull List<CarrierEvent> events) {
        CarrierUtils.logDebug(TAG, "uploadSync,events size:" + events.size());
        if (events.isEmpty()) {
            return true;
        }
        if (!CarrierUtils.isNetworkAvailable()) {
            return false;
        }
        try {
            List<ReportRequest> bodies = buildReportBodies(events);
            return api.report(bodies).execute().isSuccessful();
        } catch (Exception e) {
            CarrierUtils.logInfo(TAG, e.getLocalizedMessage());
        }
        return false;
    }
}
