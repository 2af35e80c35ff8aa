package com.meituan.android.common.performance.serialize;

import com.meituan.android.common.performance.report.PerfData;
import com.meituan.android.common.performance.utils.LogUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends collected performance data to the report server: one request per URL key, whose body holds each
 * PerfData's entries under its JSON key. Requests run one at a time on a single worker thread.
 */
public class NetSerializeManager {
    private static final String LOG_TAG = NetSerializeManager.class.getSimpleName();

    private ExecutorService singlePool;

    public NetSerializeManager() {
        singlePool = Executors.newSingleThreadExecutor();
    }

    public void startSerialize(final Map<String, ArrayList<PerfData>> data) {
        // After release() the data is dropped.
        if (singlePool != null && !singlePool.isShutdown()) {
            singlePool.submit(new Runnable() {
                @Override
                public void run() {
                    netSerialize(data);
                }
            });
        }
    }

    private void netSerialize(Map<String, ArrayList<PerfData>> data) {
        for (Map.Entry<String, ArrayList<PerfData>> entry : data.entrySet()) {
            String url = entry.getKey();
            // Caches without a URL key have nowhere to go.
            if (url == null || entry.getValue() == null) {
                continue;
            }
            try {
                JSONObject body = new JSONObject();
                for (PerfData perfData : entry.getValue()) {
                    if (perfData != null && perfData.mJsonKey != null) {
                        body.put(perfData.mJsonKey, perfData.mData);
                    }
                }
                NetReport.report(url, body.toString());
            } catch (Throwable e) {
                LogUtil.e(LOG_TAG, "serialize " + url + " failed", e);
            }
        }
    }

    /**
     * Crashes are kept by CrashDao and StoreCrashDao; the sources name no crash endpoint, so they stay stored and
     * only their count is logged.
     */
    public void startCrashReport() {
        if (singlePool != null && !singlePool.isShutdown()) {
            singlePool.submit(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i(LOG_TAG, "stored crashes: " + CrashDao.getCrashData(Integer.MAX_VALUE).size());
                }
            });
        }
    }

    public void release() {
        if (singlePool != null) {
            singlePool.shutdown();
        }
        singlePool = null;
    }
}
