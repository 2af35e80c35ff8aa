/*
 * Builds and runs one KNB web container page: the constructor lets a load strategy pick the final
 * URL and launch params, then creates the shared KnbContext, the module manager and the WebView
 * delegate, starts the startup tasks, and builds the KnbWebView and loading view. onCreate must
 * follow construction; it forwards creation to the modules and starts startup once, either by
 * waiting on one cached observable or by joining two signals. When startup finishes, the loading
 * view is hidden, environment.ready is set and the page URL is posted to the delegate; failures
 * are logged, reported and passed to the delegate. The lifecycle methods forward to
 * KnbModuleManager and attach per-page crash and metric tags while the page is resumed.
 */
package com.meituan.android.knb.core.runtime;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.aurora.ActivitySwitchCallbacks;
import com.meituan.android.aurora.AuroraApplication;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.ThreadUtils2;
import com.meituan.android.knb.common.metricx.KnbCrashInfo;
import com.meituan.android.knb.common.metricx.KnbMetricTags;
import com.meituan.android.knb.common.raptor.KnbRaptorManager;
import com.meituan.android.knb.common.raptor.KnbRaptorReporter;
import com.meituan.android.knb.core.KnbWebView;
import com.meituan.android.knb.core.config.KnbCoreConfig;
import com.meituan.android.knb.core.utils.KnbInitializationUtil;
import com.meituan.android.knb.offline.config.OfflineConfig2;
import com.meituan.android.knb.pageLoadStrategy.PageLoadResult;
import com.meituan.android.knb.pageLoadStrategy.PageLoadStrategyUtils;
import com.meituan.android.knb.prerender.PrerenderModule;
import com.meituan.android.knb.protocol.KnbCallback;
import com.meituan.android.knb.protocol.KnbError;
import com.meituan.android.knb.protocol.KnbModuleType;
import com.meituan.android.knb.protocol.KnbNamed;
import com.meituan.android.knb.protocol.KnbPageController;
import com.meituan.android.knb.protocol.KnbPageParams;
import com.meituan.android.knb.protocol.PrerenderStatus;
import com.meituan.android.knb.viewManager.KnbLoadingManager;
import com.meituan.metrics.Metrics;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Creates the KNB WebView and drives its startup tasks and lifecycle events
 */
public final class KnbWebViewProvider {

    //region 常量

    public static final String LOG_TAG = "KnbWebViewProvider";

    //endregion

    //region 成员变量

    /**
     * Current Context environment
     */
    public KnbContext environment;

    /**
     * Module lifecycle event dispatcher
     */
    public KnbModuleManager lifecycleHandler;

    /**
     * Current PageController
     */
    public KnbWebViewDelegate pageController;

    /**
     * Default progress loading view
     */
    public KnbLoadingManager loadingView;

    /**
     * Reference to view's loading page
     */
    public KnbWebView webView;

    /**
     * 异步启动任务
     */
    public KnbStartupTask startupTask;

    /**
     * 启动任务信号 —— 仅当离线包同步时使用
     */
    public Observable<Void> startupObservable;

    /**
     * 离线包配置信息
     */
    public OfflineConfig2 offlineConfig;

    /**
     * This Activity's launch params
     */
    public KnbPageParams launchParams;

    /**
     * Main thread scheduler
     */
    public Scheduler mainScheduler = AndroidSchedulers.mainThread();

    /**
     * Determines whether the startup has been executed
     */
    public AtomicBoolean startGuard = new AtomicBoolean(false);

    /**
     * 页面启动性能埋点，用于上报内部指标类型和Raptor事件
     */
    public KnbRaptorReporter raptor;

    /**
     * 页面启动性能埋点，用于上报Crash、日志等使用
     */
    public KnbCrashInfo metricsRecord;

    /**
     * Maps app foreground and background switches to page show and hide on the modules; kept in a
     * field so onDestroy can unregister the same instance.
     */
    public ActivitySwitchCallbacks activitySwitchCallbacks;

    //endregion

    //region 构造函数

    @UiThread
    public KnbWebViewProvider(@NonNull final Context context, @NonNull final String url, @NonNull final KnbPageParams launchParams) {
        // Public entry for a normal, non-prerender page with no caller-supplied reporter, so the
        // full constructor creates its own.
        this(context, url, launchParams, false, null);
    }

    @Deprecated
    @UiThread
    private KnbWebViewProvider(@NonNull final Context context, @NonNull final String url, @NonNull final KnbPageParams launchParams, @Nullable final KnbRaptorReporter raptor) {
        this(context, url, launchParams, false, raptor);
    }

    /**
     * Order matters: launchParams is replaced by the strategy's startupParams before anything
     * reads it, the reporter exists before the context that carries it, and the WebView is built
     * before initLoadingView, which may attach the loading view to it.
     */
    @UiThread
    public KnbWebViewProvider(@NonNull final Context context, @NonNull final String url, @NonNull final KnbPageParams launchParams,
                               final boolean isPreRender, @Nullable final KnbRaptorReporter raptor) {
        KnbLog.log("knb_core", LOG_TAG, "KnbPageLoadStrategy决策入口 URL: " + url);
        KnbLog.log("knb_core", LOG_TAG, "KnbPageLoadStrategy决策入口 KNB启动参数: " + launchParams);

        // KNB 容器启动前决策，返回决策后的 URL 和 KnbPageParams 启动参数对象
        final PageLoadResult pageLoadResult = PageLoadStrategyUtils.getPageLoadResultByStrategy(url, launchParams, isPreRender, context);
        // From here on finalUrl, not the url argument, is what the context, the reporter and the
        // page load use.
        final String finalUrl = pageLoadResult.finalUrl;

        KnbLog.log("knb_core", LOG_TAG, "KnbPageLoadStrategy决策结果 URL: " + finalUrl);
        KnbLog.log("knb_core", LOG_TAG, "KnbPageLoadStrategy决策结果 KNB启动参数: " + pageLoadResult.startupParams);

        this.launchParams = pageLoadResult.startupParams;

        KnbInitializationUtil.executeInitTask(context);

        // Start Raptor Reporter
        this.raptor = raptor == null ? new KnbRaptorReporter(this.launchParams, finalUrl) : raptor;
        // Runs before environment is assigned, so createBaseParams builds its tags with only
        // launchParams set at this point.
        applyPrerenderMode(this.raptor, isPreRender);
        // The hit reason is reported only when the strategy was both enabled and matched this URL.
        if (pageLoadResult.enabled && pageLoadResult.matched) {
            this.raptor.reportValue("knb.load.strategy.hit.reason", pageLoadResult.reason, pageLoadResult.detail);
        }
        this.raptor.reportEvent("knb.load.container.onCreate");

        // KnbContainer runtime context init
        this.environment = new KnbContext(context, finalUrl, this.launchParams, isPreRender, this.raptor);
        // The module manager and the delegate share this one context; setWebView then hands the
        // delegate back to the context.
        this.lifecycleHandler = new KnbModuleManager(this.environment);
        this.pageController = new KnbWebViewDelegate(this.environment, this.lifecycleHandler);
        this.environment.setWebView(this.pageController);

        // Registered before the WebView exists, so foreground or background switches from now on
        // reach the modules.
        registerActivityCallbacks();

        // Initialize offline config and startup task
        this.offlineConfig = environment.getService(OfflineConfig2.class, new OfflineConfig2());
        // Exactly one of startupTask and startupObservable is set; runStartup picks its path from
        // the same enableOfflineNoBlock flag.
        if (offlineConfig.enableOfflineNoBlock) {
            // New mode: async startup
            this.startupTask = KnbStartupTask.create(environment);
            this.startupObservable = null; // Not used in new mode
        } else {
            // Old mode: Synchronize waiting and initialize the container after all tasks are completed
            this.startupTask = null;
            // cache() plus the immediate subscribe starts the tasks at construction and lets
            // awaitStartup subscribe later and get the replayed result without running them again.
            this.startupObservable = KnbStartupTask.startAll(environment).cache();
            startupObservable.subscribe(); // Start Execution
        }

        // KNB 容器初始化
        KnbLog.logWithContext(this.environment, "knb_core", LOG_TAG, "new KnbWebView begin");
        this.environment.getRawView().reportEvent("knb.load.web.view.onCreate");
        webView = new KnbWebView(context, this.pageController);
        this.environment.getRawView().reportEvent("knb.load.web.view.success");
        KnbLog.logWithContext(this.environment, "knb_core", LOG_TAG, "new KnbWebView end");

        // Default progress loading view
        initLoadingView(context);
    }

    //endregion

    //region 方法

    public final void onCreate() {
        KnbLog.logWithContext(environment, "knb_core", LOG_TAG, "onCreate");
        // Modules receive onCreate before the startup path is started.
        lifecycleHandler.onCreate();
        runStartup();
    }

    private void runStartup() {
        // 启动任务只执行一次
        if (!startGuard.compareAndSet(false, true)) {
            return;
        }
        // Catches exceptions thrown while wiring up the subscriptions; errors emitted later by the
        // observables go to the subscribers' onError instead.
        try {
            if (offlineConfig != null && offlineConfig.enableOfflineNoBlock) {
                runStartupDeferred();
            } else {
                awaitStartup();
            }
        } catch (Exception e) {
            handleError(e);
        }
    }

    private void onStart() {
        KnbLog.log("knb_core", LOG_TAG, "onStart");
        lifecycleHandler.onStart();
    }

    private void onResume() {

        KnbLog.log("knb_core", LOG_TAG, "onResume");
        lifecycleHandler.onResume();

        // imgUrl and traceId may be null when launchParams or raptor is missing; the tags are
        // rebuilt on every resume.
        final String imgUrl = launchParams != null ? launchParams.getSubtitle() : null;
        final String traceId = raptor != null ? raptor.traceId : null;
        // Kept in a field so onPause removes exactly the instance added here.
        metricsRecord = new KnbCrashInfo(imgUrl, traceId);
        com.meituan.crashreporter.CrashReporter.getInstance().addCustomInfo(metricsRecord);
        Metrics.getInstance().addTags(new KnbMetricTags(imgUrl, traceId));

    }

    private void onPause() {
        KnbLog.log("knb_core", LOG_TAG, "onPause");
        lifecycleHandler.onPause();
        com.meituan.crashreporter.CrashReporter.getInstance().removeCustomInfo(metricsRecord);
    }

    private void onStop() {
        KnbLog.log("knb_core", LOG_TAG, "onStop");
        lifecycleHandler.onStop();
    }

    public final void onDestroy() {
        KnbLog.log("knb_core", LOG_TAG, "onDestroy");
        loadingView.hide(false);
        // Modules are detached from foreground and background switches before their onDestroy, so
        // no page show or hide reaches them afterwards.
        unregisterActivityCallbacks();
        lifecycleHandler.onDestroy();
        // fusionView may be null, so it is destroyed only when present.
        if (pageController.fusionView != null) {
            pageController.fusionView.destroy();
        }
    }

    private void onActivityResult(int requestCode, int resultCode, Intent data) {
        lifecycleHandler.onActivityResult(requestCode, resultCode, data);
    }

    private void setErrorCallback(KnbPageController pageController) {
        this.environment.pageHandler = pageController;
    }

    /**
     * Replaces any earlier callback; the context holds a single pageState.
     */
    public final void setEventCallback(KnbCallback pageState) {
        this.environment.pageState = pageState;
    }

    /**
     * FFP tags of this page: the same url-set and trace ids its crash and metric tags carry.
     */
    @NonNull
    public final Map<String, Object> getFfpTags() {
        final String imgUrl = launchParams != null ? launchParams.getSubtitle() : null;
        final String traceId = raptor != null ? raptor.traceId : null;
        // Copied into a new HashMap so callers can change the result without touching the
        // KnbMetricTags instance.
        return new HashMap<String, Object>(new KnbMetricTags(imgUrl, traceId).getTags());
    }

    private View getWebView() {
        return webView;
    }


    private boolean isReady() {
        return this.environment.ready;
    }

    private boolean hasPendingLoad() {
        return pageController.hasPendingLoad();
    }

    private void resetPage() {
        pageController.resetPage();
    }

    private void registerActivityCallbacks() {
        final Application application = AuroraApplication.getInstance();
        activitySwitchCallbacks = new ActivitySwitchCallbacks() {
            @Override
            public final void onForeground() {
                KnbWebViewProvider.this.lifecycleHandler.onPageShow();
            }

            @Override
            public final void onBackground() {
                KnbWebViewProvider.this.lifecycleHandler.onPageHide();
            }
        };
        // With no AuroraApplication instance the callbacks object is still created but never
        // registered; unregisterActivityCallbacks checks the same two conditions.
        if (application != null) {
            application.registerActivityLifecycleCallbacks(
                    activitySwitchCallbacks
            );
        }
    }

    private void unregisterActivityCallbacks() {
        final Application application = AuroraApplication.getInstance();
        if (application != null && activitySwitchCallbacks != null) {
            application.unregisterActivityLifecycleCallbacks(
                    activitySwitchCallbacks
            );
        }
    }

    private void setUrl(final String url) {
        this.environment.pageUrl = url;
    }


    public void preloadPrerender() {
        // Cancels the module registered under KNB_PRERENDER when it is a PrerenderModule; a
        // missing or other module is ignored.
        final KnbNamed knbNamed = lifecycleHandler.getModule(KnbModuleType.KNB_PRERENDER);
        if (knbNamed instanceof PrerenderModule) {
            ((PrerenderModule) knbNamed).cancel();
        }
    }

    public boolean isPrerenderSuccess() {
        final KnbNamed knbNamed = lifecycleHandler.getModule(KnbModuleType.KNB_PRERENDER);
        // False when no module is registered, when it is not a PrerenderModule, or when its status
        // is anything other than SUCCESS.
        return knbNamed instanceof PrerenderModule && ((PrerenderModule) knbNamed).getStatus() == PrerenderStatus.SUCCESS;
    }

    private void setContext(@NonNull Context context) {
        this.environment.context = context;
    }

    private KnbRaptorReporter getRaptor() {
        return raptor;
    }

    @Nullable
    @UiThread
    private String getCurrentUrl() {
        return this.environment.getCurrentUrl();
    }

    /**
     * 创建基础埋点参数
     *
     * @return 埋点参数
     */
    public final HashMap<String, Object> createBaseParams() {
        // Copies the manager's tags into a fresh map so callers such as applyPrerenderMode can add
        // keys to it.
        return new HashMap<>(KnbRaptorManager.getInstance().buildRaptorTags(environment, launchParams));
    }

    /**
     * 附加预渲染模式信息
     *
     * @param mRaptor  埋点实例
     * @param isPrerender 是否预渲染
     */
    private void applyPrerenderMode(final KnbRaptorReporter mRaptor, final boolean isPrerender) {
        final HashMap<String, Object> params = createBaseParams();
        params.put("isPrerenderMode", isPrerender);
        mRaptor.reportErrorMap(params);
    }

    private void initLoadingView(Context context) {
        loadingView = new KnbLoadingManager();

        // Only landscape configs attach the loading view to the WebView and show it at once;
        // otherwise it is created but not shown, and the later hide calls still run on it.
        if (environment != null && environment.config != null && environment.config.isLandscape()) {
            loadingView.setContainer(webView);
            loadingView.show();
        }
    }

    private void reportEvent(String eventName, Map<String, Object> args) {
        // Skips reporting when no reporter is set.
        if (raptor != null) {
            raptor.reportTags(eventName, args);
        }
    }

    private void handleError(Throwable throwable) {
        KnbLog.logError(environment, "knb_core", "KnbWebViewProvider", "KNB容器启动任务执行失败", throwable);

        Map<String, Object> map = new HashMap<>();
        // The message is added only when non-empty, so a null throwable or a blank message yields
        // an empty tag map.
        if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
            map.put("exceptionMessage", throwable.getMessage());
        }

        // Reports under CONTAINER_START_UP_FAIL and then passes the same error code to the
        // delegate.
        environment.getRawView().reportErrorWithTags("webViewLoadError", KnbError.CONTAINER_START_UP_FAIL, map);
        pageController.notifyError(KnbError.CONTAINER_START_UP_FAIL);
    }

    /**
     * 新模式：两个启动信号都完成后隐藏LoadingView；
     * 根据配置立即加载URL，或等待第二个信号完成后再加载URL。
     */
    private void runStartupDeferred() {
        // first() takes one emission from each signal and completes; a signal that completes
        // without emitting becomes an error that reaches handleError.
        final Observable<Void> s1 = startupTask.offlineTask.first();
        final Observable<Void> s2 = startupTask.nullSignal.first();
        // zip waits for both first emissions before onNext; for example, if the offline task
        // finishes first, the loading view stays until nullSignal also emits.
        Observable.zip(s1, s2, KnbWebViewProvider::mergeSignals)
                .observeOn(mainScheduler)
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        KnbWebViewProvider.this.handleError(throwable);
                    }

                    @Override
                    public void onNext(final Void signal) {
                        KnbLog.logWithContext(KnbWebViewProvider.this.environment, "knb_core", KnbWebViewProvider.LOG_TAG, "启动任务执行完成，隐藏LoadingView");
                        loadingView.hide(true);
                        environment.ready = true;
                    }
                });

        // With startupOptimizeEnable the URL load is posted right away through ThreadUtils2,
        // without waiting for either signal, so loading can overlap the startup tasks; otherwise
        // it waits for the first nullSignal emission.
        if (environment.getService(KnbCoreConfig.class, new KnbCoreConfig()).startupOptimizeEnable) {
            KnbLog.logWithContext(environment, "knb_core", LOG_TAG, "启动任务执行完成，开始加载URL");
            ThreadUtils2.post(() -> loadUrl());
        } else {
            // s2 is subscribed here a second time, separately from the zip above, and its first
            // emission triggers the load on the main thread.
            s2
                    .observeOn(mainScheduler)
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(final Throwable throwable) {
                            KnbWebViewProvider.this.handleError(throwable);
                        }

                        @Override
                        public void onNext(final Void signal) {
                            KnbLog.logWithContext(KnbWebViewProvider.this.environment, "knb_core", KnbWebViewProvider.LOG_TAG, "启动任务执行完成，开始加载URL");
                            pageController.postLoadUrl(environment.pageUrl);
                            environment.getRawView().reportEvent("knb.load.loadUrl");
                        }
                    });
        }
    }

    /**
     * Always returns null; the zip result serves only as a signal that both sources emitted.
     */
    private static Void mergeSignals(final Void signal1, final Void signal2) {
        return null;
    }

    /**
     * Reports the loadUrl event before posting, the reverse of the order used in the other two
     * load paths.
     */
    private void loadUrl() {
        environment.getRawView().reportEvent("knb.load.loadUrl");
        pageController.postLoadUrl(environment.pageUrl);
    }

    /**
     * 旧模式：等待启动任务完成后加载URL
     */
    @Deprecated
    private void awaitStartup() {
        // Subscribes to the observable cached in the constructor; if the tasks already finished,
        // the result is replayed at once, and the callbacks run on mainScheduler.
        startupObservable
                .observeOn(mainScheduler)
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        KnbWebViewProvider.this.handleError(throwable);
                    }

                    @Override
                    public void onNext(final Void signal) {
                        KnbLog.log("knb_core", "KnbWebViewProvider", "startup task complete, start load url");
                        // Hides the loading view, marks the context ready and posts the URL in one
                        // step, where the deferred mode can post the URL independently of
                        // readiness.
                        loadingView.hide(true);
                        environment.ready = true;
                        pageController.postLoadUrl(environment.pageUrl);
                        environment.getRawView().reportEvent("knb.load.loadUrl");
                    }
                });
    }

    //endregion
}
