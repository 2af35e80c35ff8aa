/*
 * Starts and hands out prerendered web containers under remotely configured switches, keyed by
 * urlSetId. prerender validates its input and config, then either submits a load-control block
 * whose degrade() queues the work or queues it at once. Queuing cancels every existing task and
 * posts startTask, which creates a PrerenderController, stores it in tasks and calls its bridge's
 * onCreate. takePrerendered removes the entry and returns its bridge when it is ready, while
 * discardTask and cancelAllTasks remove entries and call prerenderAsync on them. Every change to
 * tasks is made while holding its monitor.
 */
package com.meituan.android.knb.core.prerender;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.StartupParamsUtils;
import com.meituan.android.knb.common.StrategyUrlMatcher;
import com.meituan.android.knb.common.ThreadUtils2;
import com.meituan.android.knb.common.UrlUtils2;
import com.meituan.android.knb.common.config.KnbRemoteConfigManager;
import com.meituan.android.knb.common.loadcontrol.LoadControlUtils;
import com.meituan.android.knb.common.loadcontrol.PrerenderPreloadBlock;
import com.meituan.android.knb.common.raptor.KnbRaptorReporter;
import com.meituan.android.knb.core.config.RemoteConfigRegistry;
import com.meituan.android.knb.core.runtime.KnbWebViewProvider;
import com.meituan.android.knb.prerender.config.PrerenderBlackListConfig;
import com.meituan.android.knb.prerender.config.PrerenderConfig;
import com.meituan.android.knb.protocol.DefaultKnbCallback;
import com.meituan.android.knb.protocol.KnbPageParams;
import com.meituan.android.knb.protocol.PrerenderResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PrerenderManager {

    public static final String TAG = "KnbPrerenderManager";
    /**
     * Created lazily with double-checked locking; volatile keeps other threads from seeing a
     * half-built instance.
     */
    public static volatile PrerenderManager instance;
    public final Map<String, PrerenderController> tasks = new ConcurrentHashMap<>();

    public static PrerenderManager getInstance() {
        if (instance == null) {
            synchronized (PrerenderManager.class) {
                if (instance == null) {
                    instance = new PrerenderManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the page params from all query parameters of url and takes the page URL from its url
     * parameter, so for a query url=X the page prerendered is X.
     */
    private PrerenderResult prerenderWithParams(Context context, String url) {
        Map<String, String> params = UrlUtils2.getQueryParams(url);
        KnbPageParams pageParams = StartupParamsUtils.fromParams(params);
        return prerender(context, params.get("url"), pageParams);
    }

    public final PrerenderResult prerender(Context context, String url, KnbPageParams pageParams) {
        RemoteConfigRegistry.registerAll();
        // 功能未开启
        if (!isPrerenderEnabled()) {
            KnbLog.debug("knb_core", TAG, "prerender is disabled");
            return PrerenderResult.PRERENDER_DISABLED;
        }
        // 参数非法
        if (context == null || TextUtils.isEmpty(url) || pageParams == null) {
            KnbLog.debug("knb_core", TAG, "prerender failed, invalid params");
            return PrerenderResult.INVALID_PARAMS;
        }
        Uri uri = UrlUtils2.parseUri(url);
        // URL非法
        if (uri == null) {
            KnbLog.debug("knb_core", TAG, "prerender failed, invalid url");
            return PrerenderResult.INVALID_URL;
        }
        // 非法UrlSetId
        String urlSetId = StartupParamsUtils.getTitle(pageParams);
        if (TextUtils.isEmpty(urlSetId)) {
            KnbLog.debug("knb_core", TAG, "prerender failed, invalid urlSetId");
            return PrerenderResult.INVALID_URL_SET_ID;
        }
        // URL不匹配
        if (!StrategyUrlMatcher.matches(url, urlSetId)) {
            KnbLog.debug("knb_core", TAG, "prerender failed, url not matched urlSetId exactly");
            return PrerenderResult.URL_NOT_MATCHED;
        }
        // URLSETID黑名单
        if (isBlacklisted(urlSetId)) {
            KnbLog.debug("knb_core", TAG, "prerender failed, urlSetId in blacklist");
            return PrerenderResult.PRERENDER_DISABLED;
        }
        // 正在预渲染中
        synchronized (tasks) {
            if (tasks.containsKey(urlSetId)) {
                return PrerenderResult.TASK_EXISTS;
            }
        }
        // 执行预渲染
        if (KnbRemoteConfigManager.getInstance().getConfig(PrerenderConfig.class, new PrerenderConfig()).resourceDegradeSwitch) {
            postPrerender(context, pageParams, uri, urlSetId);
        } else {
            queuePrerender(context, pageParams, uri, urlSetId, false);
        }
        return PrerenderResult.CALL_SUCCESS;
    }

    private void postPrerender(Context context, KnbPageParams pageParams, Uri uri, String urlSetId) {
        LoadControlUtils.submitPreloadBlock(new PrerenderPreloadBlock(urlSetId) {
            @Override
            public final void degrade() {
                queuePrerender(context, pageParams, uri, urlSetId, true);
            }
        });
    }

    /**
     * 加入预渲染队列
     */
    private void queuePrerender(Context context, KnbPageParams pageParams, Uri uri, String urlSetId, boolean isPreload) {
        // 只同时执行一个预渲染
        cancelAllTasks();
        KnbLog.info("knb_core", TAG, "prerender task add to queue: " + urlSetId);
        // startTask runs later through ThreadUtils2.post, after cancelAllTasks has already emptied
        // the map.
        ThreadUtils2.post(() -> startTask(urlSetId, pageParams, uri, context, isPreload));
    }

    private void startTask(String taskKey, KnbPageParams pageParams, Uri uri, Context context, boolean isPreload) {
        try {
            synchronized (tasks) {
                // Covers a task for this key that was stored between posting and running, so two
                // queued starts for the same urlSetId create only one controller.
                if (tasks.containsKey(taskKey)) {
                    return;
                }
                KnbLog.info("knb_core", TAG, "prerender task start: " + taskKey);
                KnbRaptorReporter raptorReporter = new KnbRaptorReporter(pageParams, uri.toString());
                raptorReporter.reportEvent("knb.prerender.start");
                final PrerenderController service = new PrerenderController(context, uri, pageParams, raptorReporter, isPreload);
                tasks.put(taskKey, service);
                // On onSuccess the entry is removed from tasks and prerenderAsync is called on its
                // controller, the same step discardTask takes on every other path.
                DefaultKnbCallback callback = new DefaultKnbCallback() {
                    @Override
                    public final void onSuccess() {
                        super.onSuccess();
                        discardTask(taskKey);
                    }
                };
                service.bridge.setEventCallback(callback);
                // 开始预渲染
                if (service.started.compareAndSet(false, true)) {
                    service.bridge.onCreate();
                }
            }
        } catch (Exception e) {
            // Any failure while building or starting removes the partly stored entry, so a later
            // prerender for this urlSetId does not get TASK_EXISTS.
            KnbLog.error("knb_core", TAG, "prerender task start failed: " + taskKey, e);
            discardTask(taskKey);
        }
    }

    /**
     * 使用预渲染容器
     */
    public final KnbWebViewProvider takePrerendered(String urlSetId) {
        synchronized (tasks) {
            // Removing first means each controller is handed out at most once; a second take for
            // the same urlSetId returns null.
            PrerenderController service = tasks.remove(urlSetId);
            if (service == null) {
                return null;
            }
            KnbWebViewProvider service1 = service.getReadyBridge();
            // A controller that is not ready is not put back: prerenderAsync is called on it and
            // null is returned.
            if (service1 == null) {
                // not ready, discard
                service.prerenderAsync();
                return null;
            }
            if (service.preload) {
                // 从预渲染块预渲染完成后，通过此入口进入页面，修改trace标记
                LoadControlUtils.traceWhenPreloadUsed("prerender", urlSetId);
            }
            return service1;
        }
    }

    private void cancelAllTasks() {
        synchronized (tasks) {
            // prerenderAsync is called on each controller before the map is cleared, the same
            // handling discardTask gives a single entry.
            for (PrerenderController pair : tasks.values()) {
                pair.prerenderAsync();
            }
            tasks.clear();
        }
    }

    private void discardTask(String urlSetId) {
        synchronized (tasks) {
            PrerenderController controller = tasks.remove(urlSetId);
            if (controller != null) {
                // discard
                controller.prerenderAsync();
            }
        }
    }

    private static boolean isPrerenderEnabled() {
        PrerenderConfig config = KnbRemoteConfigManager.getInstance().getConfig(PrerenderConfig.class, new PrerenderConfig());
        return config.prerenderSwitch;
    }

    private static boolean isBlacklisted(String urlSetId) {
        PrerenderBlackListConfig config = KnbRemoteConfigManager.getInstance().getConfig(PrerenderBlackListConfig.class, new PrerenderBlackListConfig());
        // A missing list or an empty id counts as not blacklisted.
        return config.urlSetIds != null && !TextUtils.isEmpty(urlSetId) && config.urlSetIds.contains(urlSetId);
    }
}
