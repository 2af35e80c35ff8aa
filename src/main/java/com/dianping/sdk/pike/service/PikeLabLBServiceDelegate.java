/*
 * Keeps one shared HTTP DNS load-balancing service for the PIKE tunnel type and hands its address
 * entries to callers. init() must run first, because getIpModels, lbFetch, lbNotify and
 * isLabFetchSuccess do nothing (or return empty or false) while SERVICE_ENABLE is false.
 * getInstance lazily builds the singleton, whose constructor creates the service with a fetcher
 * that picks the source host and refresh interval from PikeCoreConfig, then registers a callback
 * that records each fetch result. lbFetch and lbNotify queue fetches on ExecutorTask; getIpModels
 * reads whatever entries the service currently holds.
 */
package com.dianping.sdk.pike.service;

import com.dianping.nvlbservice.GlobalLBService;
import com.dianping.nvlbservice.IHttpDnsFetcher;
import com.dianping.nvlbservice.ILBService;
import com.dianping.nvlbservice.IPModel;
import com.dianping.nvlbservice.TunnelType;
import com.dianping.nvtunnelkit.core.ExecutorTask;
import com.dianping.sdk.pike.PikeCoreConfig;
import com.dianping.sdk.pike.PikeLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class PikeLabLBServiceDelegate {

    public static final String TAG = "PikeLabLBServiceDelegate";

    public static volatile PikeLabLBServiceDelegate INSTANCE;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Plain static flag set only by init(); it is never reset to false here.
     */
    public static boolean SERVICE_ENABLE = false;
    /**
     * Written from the fetch callback and read by isLabFetchSuccess(); volatile so a result stored
     * on the callback thread is visible to other threads.
     */
    public volatile static boolean isLabFetchSuccess = false;
    /**
     * Value passed to fetch on the notify path, in place of the refresh interval used by the
     * normal path.
     */
    public static final long NOTIFY_FETCH_TIME = 500;//ms

    static {
        Paladin.record(502657435407589355L);
    }

    public static boolean isServiceEnable() {
        return SERVICE_ENABLE;
    }

    public static void init() {
        PikeLogger.netLog(TAG, "初始化: ");
        SERVICE_ENABLE = true;
    }

    /**
     * Created once per instance in the constructor; every fetch and lookup in this class goes
     * through it.
     */
    public final ILBService mHttpDnsService;

    public PikeLabLBServiceDelegate() {
        mHttpDnsService = GlobalLBService.createHttpDnsServiceInstance(TunnelType.PIKE, new IHttpDnsFetcher() {
            @Override
            public String getSourceHost() {
                // Uses the experiment DNS host only while the experiment switch is on, otherwise
                // the configured default host.
                return PikeCoreConfig.isExpEnable() ? PikeCoreConfig.getExpDnsHost() : PikeCoreConfig.httpDnsHost;
            }

            @Override
            public int getHttpDnsRefreshIntervalMS() {
                // Config holds seconds, so for example a value of 30 becomes 30000 ms.
                return PikeCoreConfig.httpDnsRefreshInterval * 1000;
            }

            @Override
            public boolean enable() {
                return true;
            }
        });
        mHttpDnsService.addCallback(new ILBService.Callback() {
            @Override
            public void onCompleted(boolean success) {
                // Records success only when the experiment is enabled at callback time, so a
                // successful fetch with the experiment off still stores false.
                isLabFetchSuccess = PikeCoreConfig.isExpEnable() && success;
                PikeLogger.netLog(TAG, "请求接入点结果: success - " + success);
            }
        });
    }

    public static boolean isLabFetchSuccess() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PikeLabLBServiceDelegate.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "60d723a18da938470c483fec5e9fae4f",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "60d723a18da938470c483fec5e9fae4f");
        }
        // Both conditions are needed: a stored success counts only after init() has run.
        return SERVICE_ENABLE && isLabFetchSuccess;
    }

    public static PikeLabLBServiceDelegate getInstance() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PikeLabLBServiceDelegate.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "0adcbffcf27eb8334bea15c4f233ab66",
                4611686018427387904L)) {
            return (PikeLabLBServiceDelegate) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "0adcbffcf27eb8334bea15c4f233ab66");
        }
        // Double-checked locking; the second null test inside the lock stops two threads that both
        // saw null from each building an instance, and INSTANCE being volatile makes the published
        // object visible.
        if (INSTANCE == null) {
            synchronized (PikeLabLBServiceDelegate.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PikeLabLBServiceDelegate();
                }
            }
        }
        return INSTANCE;
    }

    public List<IPModel> getIpModels() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PikeLabLBServiceDelegate.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2640f81dd1f9983e69f95920ea9fdd31",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "2640f81dd1f9983e69f95920ea9fdd31");
        }
        List<IPModel> list = new ArrayList<>();
        if (!SERVICE_ENABLE) {
            return list;
        }
        // IPv4 entries come first and IPv6 entries, when enabled, are appended after them, so
        // callers see IPv4 addresses at the front of the list.
        list.addAll(mHttpDnsService.get(TunnelType.PIKE));
        if (PikeCoreConfig.sIPV6Enable) {
            list.addAll(mHttpDnsService.get(TunnelType.PIKE_IPV6));
        }
        return list;
    }

    public void lbFetch() {
        if (!SERVICE_ENABLE) {
            return;
        }
        // Cancelling before scheduling leaves at most one pending normal fetch when lbFetch is
        // called repeatedly.
        ExecutorTask.getInstance().unschedule(mLBFetchRunnable);
        ExecutorTask.getInstance().schedule(mLBFetchRunnable);
    }

    public final Runnable mLBFetchRunnable = new Runnable() {
        @Override
        public void run() {
            PikeLogger.netLog(TAG, "正常，请求接入点数据: ");
            // Multiplies as long, so an interval of 60 seconds becomes 60000L.
            mHttpDnsService.fetch(PikeCoreConfig.httpDnsRefreshInterval * 1000L);
        }
    };

    public void lbNotify() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PikeLabLBServiceDelegate.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a4da79b479b0b98b203cfe52395e3268",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "a4da79b479b0b98b203cfe52395e3268");
            return;
        }
        if (!SERVICE_ENABLE) {
            return;
        }
        // Cancels any pending normal fetch and any earlier notify fetch, so only one notify fetch
        // with NOTIFY_FETCH_TIME stays queued.
        ExecutorTask.getInstance().unschedule(this.mLBFetchRunnable);
        ExecutorTask.getInstance().unschedule(this.mLBNotifyRunnable);
        ExecutorTask.getInstance().schedule(this.mLBNotifyRunnable);
    }

    public final Runnable mLBNotifyRunnable = new Runnable() {
        @Override
        public void run() {
            PikeLogger.netLog(TAG, "配置更新，请求接入点数据: ");
            mHttpDnsService.fetch(PikeLabLBServiceDelegate.NOTIFY_FETCH_TIME);
        }
    };
}
