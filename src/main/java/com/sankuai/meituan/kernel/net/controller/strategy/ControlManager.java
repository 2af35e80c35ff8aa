/*
 * Holds one process-wide request-control state: two URL prefix lists that raise request priority,
 * a cap on concurrent requests, and the page Uri that owns the control. applyConfig installs that
 * state and pushes the cap to RxForkHttpService. resolvePriority reads the prefix lists for each
 * request. releaseControl clears the lists right away and, if a cap was set, raises it step by
 * step on a scheduled thread until it passes a configured ceiling, then cancels the control. The
 * shared fields are volatile and are copied into locals before use, so each call sees one
 * consistent value.
 */
package com.sankuai.meituan.kernel.net.controller.strategy;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.dianping.nvnetwork.fork.RxForkHttpService;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.common.net.request.NetRequestInfo;
import com.sankuai.meituan.common.net.request.RequestPriority;
import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig2;
import com.sankuai.meituan.kernel.net.utils.DpMonitorUtil;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 管控大盘类
 * 负责请求发起 业务发起控量
 */
public class ControlManager {
    /**
     * Lazily created by getInstance with double-checked locking; volatile so other threads see a
     * fully built object.
     */
    public volatile static ControlManager instance;
    public Context context;


    /**
     * Scheme-less prefixes matched against request URLs; null after clearPrefixes, which turns
     * VeryHigh matching off.
     */
    public volatile List<String> veryHighPrefixes;

    public volatile List<String> highPrefixes;
    //最大总量为0时，不管控
    public volatile int maxConcurrent = 0;
    /**
     * Page that owns the current control; releaseControl compares against it, and the auto-release
     * task checks it on each run.
     */
    public volatile Uri pageUri;
    public ControlListener listener;

    public ControlManager() {}

    private ControlManager(Context context) {
        this.context = context;

    }

    /**
     * The Context from the first call is kept; later calls return the same instance and ignore
     * their argument.
     */
    public static ControlManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ControlManager.class) {
                if (instance == null) {
                    instance = new ControlManager(context);
                }
            }
        }
        return instance;
    }

    // 设置监听器
    private void setListener(ControlListener l) {
        this.listener = l;
    }

    // 解析请求优先级并回调
    public final RequestPriority resolvePriority(NetRequestInfo request) {
        if (request == null) {
            return RequestPriority.Medium;
        }
        String url = request.name;
        if (url == null || url.length() < 8) {
            return RequestPriority.Medium;
        }

        String stripped = stripScheme(url);

        List<String> veryHigh = this.veryHighPrefixes;
        List<String> high = this.highPrefixes;
        RequestPriority priority = RequestPriority.Medium;
        //匹配优先级
        if (veryHigh != null && !veryHigh.isEmpty() && matchesAnyPrefix(stripped, veryHigh)) {
            priority = RequestPriority.VeryHigh;
        }
        if (high != null && !high.isEmpty() && matchesAnyPrefix(stripped, high)) {
            priority = RequestPriority.High;
        }
        ControlListener l = this.listener;
        if (l != null) {
            l.onPriorityResolved(request, priority);
        }
        return priority;
    }

    // 回调请求
    public final void notifyRequest(NetRequestInfo request) {
        ControlListener l = this.listener;
        if (l != null) {
            l.onRequest(request);
        }
    }


    /**
     * Returns without changing anything when the instance was built with a null Context. A cap of
     * 0 or less is stored, but the service limit is left alone.
     */
    public final void applyConfig(@NonNull ControlConfig config, Uri pageId) {
        if(context==null){
            return;
        }

        pageUri = pageId;
        veryHighPrefixes = config.veryHighPrefixes;
        highPrefixes = config.highPrefixes;
        maxConcurrent = config.maxConcurrent;

        if (config.maxConcurrent > 0) {
            RxForkHttpService.instance(context).setMaxConcurrentRequests(config.maxConcurrent);
        }
        // The short-link high limit is only set for a non-null page, so releaseControl resets it
        // under the same condition.
        if (TunnelConfig2.isShortLinkEnabled() && pageId != null) {
            NetStrategy.getInstance().setHighLimit();
        }
    }

    public final void releaseControl(Uri pageId) {
        // Compares object identity, so the caller must pass the same Uri object it gave to
        // applyConfig.
        if (pageId != pageUri) return;
        try {
            //释放优先级管控
            clearPrefixes();
            //释放量级管控
            if (maxConcurrent > 0) {

                // Without an auto-release config the method returns here, which also skips the
                // short-link reset below.
                TunnelConfig2.ConcurrentConfig autoReleaseConfig = TunnelConfig2.getAutoReleaseConfig();
                if(autoReleaseConfig==null) return;
                ScheduledExecutorService single = Jarvis.newSingleThreadScheduledExecutor("net-controller-autorelaseconcurrent");
                Runnable executable = new Runnable() {
                    @Override
                    public void run() {
                        //检查当前页面是否保持
                        if (pageId != null && !pageId.equals(pageUri)) {
                            DpMonitorUtil.report("net_controller:control_manager:quitControl_autoRelease:pageId:" + pageId.toString() + " is not current page: " + pageUri);
                            single.shutdown();
                        } else if (maxConcurrent > autoReleaseConfig.maxRequestConcurrentCnt) {
                            DpMonitorUtil.report("net_controller:control_manager:quitControl_autoRelease:pageId:" + pageId + " cancelRequestControl cause max concurrent" + maxConcurrent + "_" + autoReleaseConfig.maxRequestConcurrentCnt);
                            RxForkHttpService.instance(context).cancelRequestControl();
                            clearPrefixes();
                            maxConcurrent = 0;
                            single.shutdown();
                        } else {
                            // Each run multiplies the cap by the ratio and truncates. A cap of 1
                            // is forced to 2 so it can still grow. With a ratio of 1.5 and a
                            // ceiling of 10, the cap goes 4 → 6 → 9 → 13, and on the next run 13 >
                            // 10 cancels control.
                            maxConcurrent = maxConcurrent == 1 ? 2 : (int) (maxConcurrent * autoReleaseConfig.autoReleaseConcurrentRatio);
                            if (maxConcurrent <= 0) {
                                DpMonitorUtil.report("net_controller:control_manager:quitControl_autoRelease:pageId:" + pageId + " setMaxConcurrentRequests_1.5x: on zero- quit");
                                single.shutdown();
                            } else {
                                RxForkHttpService.instance(context).setMaxConcurrentRequests(maxConcurrent);
                                // this is the Runnable itself, so the task reschedules itself on
                                // the same single thread until one of the shutdown branches runs.
                                single.schedule(this, autoReleaseConfig.autoReleaseConcurrentInterval, TimeUnit.MILLISECONDS);
                            }
                        }
                    }
                };
                DpMonitorUtil.report("net_controller:control_manager:quitControl:pageId:" + pageId + " setMaxConcurrentRequests:" + maxConcurrent);
                single.schedule(executable, autoReleaseConfig.autoReleaseConcurrentInterval, TimeUnit.MILLISECONDS);
            }
            if (TunnelConfig2.isShortLinkEnabled() && pageId != null) {
                NetStrategy.getInstance().resetHighLimit();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private void clearPrefixes() {
        this.veryHighPrefixes = null;
        this.highPrefixes = null;
    }

    public static String stripScheme(String url) {
        if (url == null) return null;
        if (url.startsWith("https://")) {
            return url.substring(8);
        }
        if (url.startsWith("http://")) {
            return url.substring(7);
        }
        return url;
    }

    /**
     * Returns false for a null URL or an empty or null list; otherwise it returns true on the
     * first prefix that matches.
     */
    public static boolean matchesAnyPrefix(String url, List<String> prefixes) {
        if (url == null || prefixes == null || prefixes.isEmpty()) return false;
        for (String prefix : prefixes) {
            if (url.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    public static final class ControlConfig {
        public int maxConcurrent;
        public List<String> veryHighPrefixes;
        public List<String> highPrefixes;

        public ControlConfig(int maxConcurrent, List<String> veryHighPrefixes, List<String> highPrefixes) {
            this.maxConcurrent = maxConcurrent;
            this.veryHighPrefixes = veryHighPrefixes;
            this.highPrefixes = highPrefixes;
        }
    }

    public interface ControlListener {
        void onRequest(NetRequestInfo request);
        void onPriorityResolved(NetRequestInfo request, RequestPriority priority);
    }


}
