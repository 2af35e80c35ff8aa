package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

/**
 * Preloads MRN bundles named by the horn config, once after each configured delay.
 */
public class MrnPreLoadManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "MRNPreLoadManager";

    private static volatile MrnPreLoadManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static MrnPreLoadManager getInstance() {
        if (sInstance == null) {
            synchronized (MrnPreLoadManager.class) {
                if (sInstance == null) {
                    sInstance = new MrnPreLoadManager();
                }
            }
        }
        return sInstance;
    }

    /** Schedules a preload of bundleName after every delay (ms) in delayTimes; none when the list is empty. */
    public void preLoadBundle(final String bundleName, List<Long> delayTimes) {
        if (delayTimes == null) {
            return;
        }
        for (Long delay : delayTimes) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    preLoad(bundleName);
                }
            }, delay == null ? 0 : delay);
        }
    }

    private void preLoad(final String bundleName) {
        if (!MrnManager.initialized) {
            MrnManager.initMRN();
        }
        final MRNBundleManager bundleManager = MRNBundleManager.createInstance(AppEnv.getAppContext());
        bundleManager.executeWhenBusinessInitialized(new Runnable() {
            @Override
            public void run() {
                AppLogger.logInfo(TAG, "preLoadBundle: " + bundleName + " found: " + (bundleManager.getBundle(bundleName) != null));
            }
        });
    }

    /** Drops every preload not yet run. */
    public void clearHandler() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
