/*
 * Hands a map of PerfData lists to a single background thread for localSerialize, and shuts that
 * thread down on release.
 */
package com.meituan.android.common.performance.serialize;

import com.meituan.android.common.performance.report.PerfData;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalSerializeManager {
    private static final String LOG_TAG = LocalSerializeManager.class.getSimpleName();

    private ExecutorService singlePool;

    public LocalSerializeManager() {
        singlePool = Executors.newSingleThreadExecutor();
    }

    /**
     * 扔到单线程池里做存储操作
     */
    public void startSerialize(final Map<String, ArrayList<PerfData>> data) {
        //提交任务
        if (singlePool != null && !singlePool.isShutdown()) {
            singlePool.submit(new Runnable() {
                @Override
                public void run() {
                    localSerialize(data);
                }
            });
        }
    }

    private void localSerialize(Map<String, ArrayList<PerfData>> data) {
    }

    /**
     * 资源的清理
     */
    public void release() {
        if (singlePool != null) {
            singlePool.shutdown();
        }
        // With the pool nulled, later startSerialize calls are rejected, while tasks already
        // queued before shutdown still run.
        singlePool = null;
    }
}
