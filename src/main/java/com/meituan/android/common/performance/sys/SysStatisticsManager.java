package com.meituan.android.common.performance.sys;

import android.content.Context;
import android.os.Build;

import com.meituan.android.common.performance.utils.LogUtil;

/**
 * Reports the device's system data (OS version, model, brand) once per process. ActivityUtil asks for it on each
 * activity creation until it has been reported. There is no system-data endpoint in the sources, so the data is
 * written to the SDK's log only.
 */
public class SysStatisticsManager {
    private static final String TAG = "SysStatisticsManager";
    private static final SysStatisticsManager INSTANCE = new SysStatisticsManager();

    private volatile boolean reported;

    public static SysStatisticsManager getInstance() {
        return INSTANCE;
    }

    public boolean isReported() {
        return reported;
    }

    public synchronized void reportSysDataOnce(Context context) {
        if (reported || context == null) {
            return;
        }
        reported = true;
        LogUtil.i(TAG, "os=" + Build.VERSION.RELEASE + " sdk=" + Build.VERSION.SDK_INT
                + " model=" + Build.MODEL + " brand=" + Build.BRAND);
    }
}
