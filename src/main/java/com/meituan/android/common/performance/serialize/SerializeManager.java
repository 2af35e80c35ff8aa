/*
 * Front for the serialize layer: map data and crash reporting go to NetSerializeManager, and crash
 * and ANR data go to CrashSerializeManager.
 */
package com.meituan.android.common.performance.serialize;

import com.meituan.android.common.performance.report.PerfData;

import java.util.ArrayList;
import java.util.Map;

public class SerializeManager {
    private static final String LOG_TAG = SerializeManager.class.getSimpleName();

    private NetSerializeManager mNetSerializeManager;
    private CrashSerializeManager mCrashSerializeManager;
    public SerializeManager() {
        mNetSerializeManager = new NetSerializeManager();
        mCrashSerializeManager = new CrashSerializeManager();
    }

    public void startSerialize(Map<String, ArrayList<PerfData>> data) {
        mNetSerializeManager.startSerialize(data);
    }

    /**
     * sync is passed through unchanged; true makes the writes finish before this call returns.
     */
    public void startCrashSerialize(PerfData crashData, PerfData anrData, boolean sync) {
        mCrashSerializeManager.startSerialize(crashData, anrData, sync);
    }

    public void startCrashReport() {
        mNetSerializeManager.startCrashReport();
    }

    /**
     * 资源的清理
     */
    public void release() {
        // The network side is released first, then the CacheDBHelper instance is closed, and only
        // after that is CacheDBHelper.release called.
        mNetSerializeManager.release();
        //关闭数据库
        CacheDBHelper.getInstance().close();
        CacheDBHelper.release();
    }
}
