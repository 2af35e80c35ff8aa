/*
 * Warms up the WebView stack in up to four segments. Each segment is gated on the app being in the
 * foreground, on time since the last activity resume, on CPU rate and on live thread count, and
 * runs when the main looper is idle or when a scroll listener allows. The chain starts in
 * enterPreload and goes backgroundInitTask → first segment (engine init on a new thread) →
 * userAgentTask (step-by-step tasks or default user agent) → preCreateTask → third segment (cache
 * a WebView, multiplex preloads) → fourth segment on an executor (app load). Activity lifecycle
 * callbacks write inBackground and lastResumeTime, which the idle tasks read, and per-task
 * counters cap how often a busy system can defer a task. When segment control is enabled, each
 * segment goes through the degrade resource manager, and the chain moves on only if it calls
 * degrade().
 */
package com.meituan.msc.modules.page.render.webview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.common.metricx.PreloadInjection;
import com.meituan.android.degrade.interfaces.resource.DegradeResource;
import com.meituan.android.degrade.interfaces.resource.ResourceCallback;
import com.meituan.android.degrade.interfaces.resource.ResourceManagerProxy;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.common.lib.multiplex.MultiplexInitializer;
import com.meituan.msc.common.lib.multiplex.MultiplexManager;
import com.meituan.msc.common.utils.CpuUtils;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.apploader.AppLoadModule;
import com.meituan.msc.modules.engine.ActiveRuntimeHolder;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.preload.MSCHornPreloadConfig;
import com.meituan.msc.modules.preload.PreloadStrategyUtil;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.mtwebkit.MTWebView;
import com.meituan.mtwebkit.internal.optim.ChromiumStepByStep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Singleton whose public fields are shared state between the idle tasks, the background init
 * thread and the activity lifecycle callbacks.
 */
public class PreloadWebViewManager {

    /**
     * Key passed to WebViewCacheManager.isEnabled to choose MT_WEB_VIEW over CHROME, and the key
     * under which the pre-created WebView is cached.
     */
    public static final String PRELOAD_WEBVIEW_KEY = "preload_webview";
    public static final String TAG = "PreloadWebViewManager";
    /**
     * Static hook read by the PatchProxy guard at the top of each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by any activity pause and cleared by any activity resume; while it is set, every idle
     * task returns true and waits for a later idle pass.
     */
    public boolean inBackground;
    /**
     * Elapsed-realtime stamp taken in enterPreload; it is only handed to the reporter for
     * idle-duration metrics.
     */
    public long enterTime = 0L;
    /**
     * Wall-clock length of the first segment's init; it decides whether the chain continues, and
     * preCreateTask scales it into its post-resume delay.
     */
    public long backgroundInitDuration = 0L;
    /**
     * Counts preCreateTask deferrals; the task gives up once this exceeds 2, so at most three
     * deferrals happen.
     */
    public long preCreateDelayTimes = 0L;
    /**
     * Counts userAgentTask deferrals, compared against the configured maximum.
     */
    public long userAgentDelayTimes = 0L;
    /**
     * Wall-clock time of the latest activity resume, or of enterPreload if no resume had been
     * seen; 0 means neither, and backgroundInitTask keeps waiting.
     */
    public long lastResumeTime = 0L;
    /**
     * Records whether the current run was entered from background; when true, preCreateTask also
     * reports idle duration.
     */
    public boolean fromBackground;
    /**
     * Index of the last step-by-step task run; it starts at -1 so the first step recorded is 0.
     */
    public int rollbackStep = -1;
    /**
     * Number of busy-system backoffs in the first segment, reset to 0 by enterPreload before
     * backgroundInitTask is posted.
     */
    public int retreatCount = 0;
    /**
     * These three flags are set at the start of the first, second and third segment methods,
     * before their work runs, so they record that a segment began, not that it succeeded.
     */
    public boolean firstSegmentPreloaded = false;
    public boolean secondSegmentPreloaded = false;
    public boolean cacheFirstWebViewDone = false;

    static {
        Paladin.record(-7445936973850338344L);
    }

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance.
     */
    public static volatile PreloadWebViewManager instance;

    /**
     * Gate for the first segment. When run as a main-queue idle handler, returning true keeps it
     * registered for the next idle pass and false removes it.
     */
    public ScrollChecker backgroundInitTask = new ScrollChecker() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final boolean check() {
            // Reports idle duration on every check, including the retries.
            WebViewPreloadReporter.getInstance().reportPreloadIdleDuration(enterTime);
            // No resume time yet, so the post-resume delay cannot be measured; try again later.
            if (lastResumeTime == 0L) {
                return true;
            }
            // WebView init has already happened, so this task ends without starting the first
            // segment.
            if (WebViewCacheManager.isBackgroundInited()) {
                ReporterLogger.info(TAG, "isBackgroundInited", WebViewCacheManager.isBackgroundInited());
                return false;
            }
            if (inBackground) {
                return true;
            }
            // Waits out the configured delay after a resume; for example, with a 3000 ms delay and
            // a resume 1000 ms ago it returns true and retries.
            if ((System.currentTimeMillis() - lastResumeTime) < MSCHornPreloadConfig.getBackgroundDelay()) {
                return true;
            }
            // Takes a fresh CPU sample so the worker thread's getCpuRate reads a current value.
            CpuUtils.refresh();
            // The heavy check and init run on a new thread so they stay off the main thread; this
            // task returns false below, and any retry is posted again by that thread.
            Jarvis.newThread("msc-background-init-webview", new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    final double currentRate = CpuUtils.getCpuRate();
                    final int activeCount = Thread.activeCount();
                    final int retreatThreshold = MSCHornPreloadConfig.getRetreatThreshold();
                    final long retreatDelayTime = MSCHornPreloadConfig.getRetreatDelayTime();
                    // CPU 或线程数超过阈值时退避，稍后重新排入空闲任务
                    if (currentRate > MSCHornPreloadConfig.getCpuThreshold() ||
                            activeCount > MSCHornPreloadConfig.getThreadCountThreshold()) {
                        // Example: with a threshold of 3, the first three busy checks repost at
                        // once and the fourth and later ones sleep retreatDelayTime before
                        // reposting.
                        retreatCount++;
                        if (retreatCount > retreatThreshold) {
                            try {
                                // The sleep blocks only this worker thread, not the main looper.
                                Thread.sleep(retreatDelayTime);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reposts this same task, so the next idle check may start another worker
                        // thread.
                        postIdleTask(backgroundInitTask);
                    } else {
                        // When segment control is on, the segment runs only if the resource
                        // manager calls degrade(); onResponse only logs, so if degrade() is never
                        // called no later segment is posted.
                        if (MSCHornPreloadConfig.isControlSegmentPreloadEnabled()) {
                            ResourceManagerProxy.getInstance().loadResource(new DegradeResource() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void degrade() {
                                    ReporterLogger.info(TAG, "doSegmentPreload by degradeFramework, step:1");
                                    doFirstSegmentPreload(retreatThreshold, retreatDelayTime);
                                }

                                @Override
                                public String getName() {
                                    return "MSC";
                                }

                                @Override
                                public String getVersion() {
                                    return "webViewSegmentPreload1";
                                }

                                @Override
                                public String getUrl() {
                                    return "webview";
                                }
                            }, new ResourceCallback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onResponse(String reason, JSONObject data) {
                                    ReporterLogger.info(TAG, "doSegmentPreload is rejected by degradeFramework, step:1, reason:" + reason);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        } else {
                            ReporterLogger.info(TAG, "doSegmentPreload by normal, step:1");
                            doFirstSegmentPreload(retreatThreshold, retreatDelayTime);
                        }
                    }
                }
            }).start();
            return false;
        }
    };

    /**
     * Second gate, reached from the first segment only when split mode is on and the MT WebView is
     * enabled. It either feeds step-by-step tasks one per idle pass or fetches the default user
     * agent and moves on to preCreateTask.
     */
    public ScrollChecker userAgentTask = new ScrollChecker() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final boolean check() {
            ReporterLogger.debug(TAG, "callGetDefaultUAForMTWebViewTask queueIdle");
            // In background: wait without counting a deferral.
            if (inBackground) {
                return true;
            }
            final long maxDelayTimes = MSCHornPreloadConfig.getMaxUserAgentDelayTimes();
            // The check is >, so with a maximum of 2 the task defers at counts 0, 1 and 2 and
            // gives up on the fourth busy-or-not check once the count reaches 3.
            if (userAgentDelayTimes > maxDelayTimes) {
                ReporterLogger.info(TAG, "getDefaultUserAgentDelayTimes:", userAgentDelayTimes, "exceed",
                        maxDelayTimes);
                return false;
            }
            // Treats a resume within the configured interval as busy, just like high CPU or thread
            // load.
            final boolean isRecentResumed =
                    (System.currentTimeMillis() - lastResumeTime) < MSCHornPreloadConfig.getRecentResumeInterval();
            final double currentRate = CpuUtils.getCpuRate();
            final int activeCount = Thread.activeCount();
            if (isRecentResumed || currentRate > MSCHornPreloadConfig.getCpuThreshold()
                    || activeCount > MSCHornPreloadConfig.getThreadCountThreshold()) {
                // A busy check counts one deferral and keeps the task queued.
                userAgentDelayTimes++;
                return true;
            } else {

                if (MSCHornPreloadConfig.isStepByStepOptimEnabled() && ChromiumStepByStep.isSupported()) {
                    // hasNextTask is read before dispatch, so the return value does not depend on
                    // whether the resource manager runs the segment.
                    final boolean hasNextTask = ChromiumStepByStep.hasNextTask();
                    if (MSCHornPreloadConfig.isControlSegmentPreloadEnabled()) {
                        ResourceManagerProxy.getInstance().loadResource(new DegradeResource() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void degrade() {
                                ReporterLogger.info(TAG, "doSegmentPreload by degradeFramework, step:2");
                                doSecondSegmentPreload(hasNextTask);
                            }

                            @Override
                            public String getName() {
                                return "MSC";
                            }

                            @Override
                            public String getVersion() {
                                return "webViewSegmentPreload2";
                            }

                            @Override
                            public String getUrl() {
                                return "webview";
                            }
                        }, new ResourceCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onResponse(String reason, JSONObject data) {
                                ReporterLogger.info(TAG, "doSegmentPreload is rejected by degradeFramework, step:2, reason:" + reason);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    } else {
                        ReporterLogger.info(TAG, "doSegmentPreload by normal, step:2");
                        doSecondSegmentPreload(hasNextTask);
                    }
                    // Returning hasNextTask keeps this task queued while step-by-step work
                    // remains, so one step runs per idle pass; the last step hands off to
                    // preCreateTask inside doSecondSegmentPreload.
                    return hasNextTask;

                } else {
                    // Without step-by-step support, fetching the default user agent is the whole
                    // second segment and preCreateTask follows directly.
                    WebViewCacheManager.getInstance().getDefaultUserAgent();
                    ReporterLogger.info(TAG, "complete getDefaultUserAgent, wait to preCreate");
                    postIdleTask(preCreateTask);
                    return false;
                }
            }
        }
    };

    /**
     * Third gate. It waits until the app is idle long enough after a resume, then caches the first
     * WebView through the third segment.
     */
    public ScrollChecker preCreateTask = new ScrollChecker() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final boolean check() {
            ReporterLogger.info(TAG, "preCreateWebViewTask queueIdle");
            final double currentRate = CpuUtils.getCpuRate();
            // The idle duration is reported here only for runs entered from background; otherwise
            // backgroundInitTask has already reported it.
            if (fromBackground) {
                WebViewPreloadReporter.getInstance().reportPreloadIdleDuration(enterTime);
            }
            if (inBackground) {
                return true;
            }
            final long currentTime = System.currentTimeMillis();
            // Post-resume delay scaled from init time; for example, 400 ms of init with a ratio of
            // 0.5 gives 200 ms. When the first segment did not run in this instance,
            // backgroundInitDuration is 0, so only the CPU and thread checks gate.
            final long delayTime = (long) (backgroundInitDuration * MSCHornPreloadConfig.getPreCreateDelayRatio());
            final int activeCount = Thread.activeCount();

            // After three deferrals the cancellation is reported with the current measurements and
            // the task ends without creating a WebView.
            if (preCreateDelayTimes > 2) {
                WebViewPreloadReporter.getInstance()
                        .reportCancelPreCreate(currentTime - lastResumeTime, delayTime,
                                currentRate, MSCHornPreloadConfig.getCpuThreshold(),
                                activeCount, MSCHornPreloadConfig.getThreadCountThreshold());
                ReporterLogger.info(TAG, "preCreateWebViewIdleHandler delayTimes", preCreateDelayTimes);
                return false;
            }

            // Any one condition defers: resumed too recently, CPU rate over threshold, or too many
            // live threads.
            if ((currentTime - lastResumeTime) < delayTime || currentRate > MSCHornPreloadConfig.getCpuThreshold()
                    || activeCount
                    > MSCHornPreloadConfig.getThreadCountThreshold()) {
                preCreateDelayTimes++;
                return true;
            } else {
                if (MSCHornPreloadConfig.isControlSegmentPreloadEnabled()) {
                    ResourceManagerProxy.getInstance().loadResource(new DegradeResource() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void degrade() {
                            ReporterLogger.info(TAG, "doSegmentPreload by degradeFramework, step:3");
                            doThirdSegmentPreload();
                        }

                        @Override
                        public String getName() {
                            return "MSC";
                        }

                        @Override
                        public String getVersion() {
                            return "webViewSegmentPreload3";
                        }

                        @Override
                        public String getUrl() {
                            return "webview";
                        }
                    }, new ResourceCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResponse(String reason, JSONObject data) {
                            ReporterLogger.info(TAG, "doSegmentPreload is rejected by degradeFramework, step:3, reason:" + reason);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    ReporterLogger.info(TAG, "doSegmentPreload by normal, step:3");
                    doThirdSegmentPreload();
                }
                // The task ends once the third segment has been dispatched, whether or not the
                // resource manager accepts it.
                return false;
            }
        }
    };

    public static PreloadWebViewManager getInstance() {
        // When the patch hook claims this method, its result is returned and the body is skipped;
        // the same guard opens the other methods.
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "0e90ee521c95f670322beae4378ce5c6",
                4611686018427387904L)) {
            return (PreloadWebViewManager) PatchProxy
                    .accessDispatch(new Object[]{}, null, changeQuickRedirect, true,
                            "0e90ee521c95f670322beae4378ce5c6");
        }
        // Double-checked locking: the unsynchronized read serves the common case and the inner
        // check stops two threads from both creating an instance.
        if (instance == null) {
            synchronized (PreloadWebViewManager.class) {
                if (instance == null) {
                    instance = new PreloadWebViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * Entry point of the preload chain. It picks the first task to post based on the preload
     * config, whether the MT WebView is enabled and already created, and whether the run comes
     * from background.
     */
    private void enterPreload(boolean fromBackground, Activity activity) {
        if (PatchProxy.isSupport(new Object[]{new Byte(fromBackground ? (byte) 1 : (byte) 0), activity}, this,
                changeQuickRedirect, false,
                "cbb392c466df1f5311b7ac290161617d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(fromBackground ? (byte) 1 : (byte) 0), activity}, this,
                    changeQuickRedirect, false,
                    "cbb392c466df1f5311b7ac290161617d");
            return;
        }
        // With preload disabled, only the start metrics are reported and nothing is queued.
        if (!MSCHornPreloadConfig.isPreloadEnabled()) {
            ReporterLogger.info(TAG, "no preload WebView", "homePageFpsOptimizeStrategy:",
                    MSCHornPreloadConfig.getHomePageFpsOptimizeStrategy());
            PreloadInjection.notifyPreloadWillStart(getPreloadKey(),"noPreloadWebView");
            PreloadInjection.notifyPreloadWillStart("homePageFpsOptimizeStrategy", 
                MSCHornPreloadConfig.getHomePageFpsOptimizeStrategy() + "");  
            WebViewPreloadReporter.getInstance().reportPreloadStartCount(false, getPreloadKey());
            return;
        } else {
            WebViewPreloadReporter.getInstance().reportPreloadStartCount(true, getPreloadKey());
            ReporterLogger.info(TAG, "preload WebView", "enableScrollRetreatAndSplit:",
                    MSCHornPreloadConfig.isScrollRetreatAndSplitEnabled(), "strategy: C",
                    "homePageFpsOptimizeStrategy", MSCHornPreloadConfig.getHomePageFpsOptimizeStrategy());
            PreloadInjection.notifyPreloadWillStart(getPreloadKey(),"PreloadWebView");
            PreloadInjection.notifyPreloadWillStart("homePageFpsOptimizeStrategy", 
                MSCHornPreloadConfig.getHomePageFpsOptimizeStrategy() + "");             
        }
        // enterTime and fromBackground are set before any task is posted because the tasks read
        // them.
        enterTime = SystemClock.elapsedRealtime();
        this.fromBackground = fromBackground;
        // Enabled means the MT WebView type is chosen, as in getPreloadKey and
        // doFirstSegmentPreload.
        final boolean enable = WebViewCacheManager.getInstance().isEnabled(PRELOAD_WEBVIEW_KEY);
        // If the MT WebView already exists, init is skipped and the chain jumps straight to
        // preCreateTask.
        if (MSCHornPreloadConfig.isPreloadWhenCreatedEnabled() && enable && MTWebView.getMTWebViewIsCreate()) {
            enterSecondPart(true);
        } else if (fromBackground && !enable) {
            WebViewPreloadReporter.getInstance()
                    .reportPreloadBeforeInit(false, true);
            WebViewFirstPreloadStateManager.getInstance()
                    .setPreloadState(WebViewFirstPreloadStateManager.PreloadState.BACKGROUND_INIT);
            postIdleTask(preCreateTask);
        } else {
            // Seeds the resume time so backgroundInitTask's delay is measured from here when no
            // resume has been seen yet.
            if (lastResumeTime == 0L) {
                lastResumeTime = System.currentTimeMillis();
            }
            // Resets the backoff count so the retreat threshold applies fresh to this run.
            retreatCount = 0;
            postIdleTask(backgroundInitTask);
        }
    }

    /**
     * Skips init and goes to pre-create; the enable argument is only passed on to the reporter.
     */
    private void enterSecondPart(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this,
                PreloadWebViewManager.changeQuickRedirect, false,
                "c638f4e8ea1c9477dbe6a6d782630b4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this,
                    PreloadWebViewManager.changeQuickRedirect,
                    false, "c638f4e8ea1c9477dbe6a6d782630b4e");
            return;
        }
        ReporterLogger.info(TAG, "#enterPart2");
        WebViewPreloadReporter.getInstance()
                .reportPreloadBeforeInit(enable, fromBackground);
        WebViewFirstPreloadStateManager.getInstance()
                .setPreloadState(WebViewFirstPreloadStateManager.PreloadState.BACKGROUND_INIT);
        postIdleTask(preCreateTask);
    }

    /**
     * Queues a gate task either with the scroll listener or as a main-looper idle handler that
     * reruns while check() returns true.
     */
    private void postIdleTask(final ScrollChecker task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false,
                "886f5adc1e6ba40ce7330da71d4728f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false,
                    "886f5adc1e6ba40ce7330da71d4728f3");
            return;
        }
        if (MSCHornPreloadConfig.isScrollListenerEnabled()) {
            // When no listener is registered, the task is not queued and the chain stops at this
            // step.
            if (ScrollCheckerHolder.getListener() != null) {
                ScrollCheckerHolder.getListener().postCheck(task);
            }
        } else {
            // Adapts a ScrollChecker to an IdleHandler: check() returning true keeps the handler,
            // false removes it.
            final MessageQueue.IdleHandler handler = new MessageQueue.IdleHandler() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean queueIdle() {
                    if (task.check()) {
                        return true;
                    }
                    return false;
                }
            };
            // Looper.getQueue exists only from API 23, so older devices post to the main thread
            // and add the handler to its own queue there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        Looper.myQueue().addIdleHandler(handler);
                    }
                });
            } else {
                Looper.getMainLooper().getQueue().addIdleHandler(handler);
            }
        }
    }

    /**
     * Feeds activity lifecycle events into inBackground and lastResumeTime for the gate tasks.
     * Callbacks are registered on the Application, so every activity counts.
     */
    private void registerLifecycleListener(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "b83735f5213753021608b69c7a0d901d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "b83735f5213753021608b69c7a0d901d");
            return;
        }
        ReporterLogger.info(TAG, "registerLifecycleListener");
        // registerActivityLifecycleCallbacks exists only from API 14; below that, no state is
        // tracked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ((Application) context.getApplicationContext())
                    .registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                        @Override
                        public final void onActivityCreated(@NonNull Activity activity,
                                @Nullable Bundle savedInstanceState) {

                        }

                        @Override
                        public final void onActivityStarted(@NonNull Activity activity) {

                        }

                        @Override
                        public final void onActivityResumed(@NonNull Activity activity) {
                            // A resume restarts the post-resume delays measured by all three gate
                            // tasks.
                            lastResumeTime = System.currentTimeMillis();
                            inBackground = false;
                        }

                        @Override
                        public final void onActivityPaused(@NonNull Activity activity) {
                            // When switching activities, the pause sets this and the next
                            // activity's resume clears it.
                            inBackground = true;
                        }

                        @Override
                        public final void onActivityStopped(@NonNull Activity activity) {

                        }

                        @Override
                        public final void onActivitySaveInstanceState(@NonNull Activity activity,
                                @NonNull Bundle outState) {

                        }

                        @Override
                        public final void onActivityDestroyed(@NonNull Activity activity) {

                        }
                    });
        }
    }

    /**
     * 在线程池中执行第四段预加载
     */
    private void postSegmentPreload() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "7e36c8e61c7d76c0e7df62c33ddd3fea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "7e36c8e61c7d76c0e7df62c33ddd3fea");
            return;
        }
        // The fourth segment needs both general preload and segment preload enabled; otherwise the
        // chain ends after the third segment.
        if (!MSCHornPreloadConfig.isPreloadEnabled() || !MSCHornPreloadConfig.isSegmentPreloadEnabled()) {
            return;
        }
        // Runs on the shared executor, not the main looper, and with no load gate, unlike the
        // first three segments.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (MSCHornPreloadConfig.isControlSegmentPreloadEnabled()) {
                    ResourceManagerProxy.getInstance().loadResource(new DegradeResource() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void degrade() {
                            ReporterLogger.info(TAG, "doSegmentPreload by degradeFramework, step:4");
                            doFourthSegmentPreload();
                        }

                        @Override
                        public String getName() {
                            return "MSC";
                        }

                        @Override
                        public String getVersion() {
                            return "webViewSegmentPreload4";
                        }

                        @Override
                        public String getUrl() {
                            return "webview";
                        }
                    }, new ResourceCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResponse(String reason, JSONObject data) {
                            ReporterLogger.info(TAG, "doSegmentPreload is rejected by degradeFramework, step:4, reason:" + reason);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    ReporterLogger.info(TAG, "doSegmentPreload by normal, step:4");
                    doFourthSegmentPreload();
                }
            }
        });
    }

    /**
     * First segment: initializes the WebView stack, times it, reports it, and continues the chain
     * only if init was quick enough. The two arguments are used only as report extras.
     */
    private void doFirstSegmentPreload(int retreatDelayThreshold, long retreatDelayTime) {
        if (PatchProxy.isSupport(new Object[]{retreatDelayThreshold, retreatDelayTime}, this, PreloadWebViewManager.changeQuickRedirect, false, "23b7f7716f0f1f4543ce3b10e020c508", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{retreatDelayThreshold, retreatDelayTime}, this, PreloadWebViewManager.changeQuickRedirect, false, "23b7f7716f0f1f4543ce3b10e020c508");
            return;
        }
        // Set before init, so it is true even when init throws.
        firstSegmentPreloaded = true;
        ReporterLogger.info(TAG, "#doFirstSegmentPreload");
        long currentTime = System.currentTimeMillis();

        String key = getPreloadKey();
        // The started and end notifications bracket init under the BACKGROUND_INIT state name and
        // the current preload key.
        PreloadInjection.notifyPreloadStarted(WebViewFirstPreloadStateManager.PreloadState.BACKGROUND_INIT.name(), key);
        boolean initResult = false;
        // Any Throwable from init is logged and leaves initResult false, but timing, reporting and
        // markPreloadDone still run.
        try {
            WebViewCacheManager.WebViewType webViewType =
                    WebViewCacheManager.getInstance().isEnabled(PRELOAD_WEBVIEW_KEY) ? WebViewCacheManager.WebViewType.MT_WEB_VIEW : WebViewCacheManager.WebViewType.CHROME;
            WebViewCacheManager.init(MSCEnvHelper.getContext(), webViewType);
            initResult = true;

        } catch (Throwable t) {
            ReporterLogger.error(TAG, t, "init on background");
        }
        PreloadInjection.notifyPreloadEnd(WebViewFirstPreloadStateManager.PreloadState.BACKGROUND_INIT.name(), key);
        // Measured with wall-clock time and stored, because preCreateTask later scales it into its
        // delay.
        backgroundInitDuration = System.currentTimeMillis() - currentTime;

        Map<String, Object> extras = new HashMap<>();
        extras.put("retreatCount", retreatCount);
        extras.put("retreatDelayThreshold", retreatDelayThreshold);
        extras.put("retreatDelayTime", retreatDelayTime);
        WebViewPreloadReporter.getInstance()
                .reportBackgroundInitDuration(backgroundInitDuration, initResult, extras);
        WebViewFirstPreloadStateManager.getInstance().markPreloadDone();
        // A slow init cancels the rest of the chain; for example, with a 1000 ms threshold, a 1200
        // ms init only reports the cancellation.
        if (backgroundInitDuration < MSCHornPreloadConfig.getBackgroundInitDelayThreshold()) {
            CpuUtils.refresh();
            // Split mode with the MT WebView goes through userAgentTask; otherwise the chain goes
            // straight to pre-create.
            if (MSCHornPreloadConfig.isScrollRetreatAndSplitEnabled()
                    && WebViewCacheManager.getInstance().isEnabled(PRELOAD_WEBVIEW_KEY)) {
                postIdleTask(userAgentTask);
            } else {
                postIdleTask(preCreateTask);
            }
        } else {
            WebViewPreloadReporter.getInstance()
                    .reportCancelPrewarm(backgroundInitDuration, MSCHornPreloadConfig.getBackgroundInitDelayThreshold());
        }
    }

    /**
     * Runs one step-by-step task when one remains, or moves on to preCreateTask once none is left.
     */
    private void doSecondSegmentPreload(boolean hasNextTask) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasNextTask ? (byte) 1 : (byte) 0)}, this, PreloadWebViewManager.changeQuickRedirect, false, "ffa5a8253d013538d796e7e939bab15e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasNextTask ? (byte) 1 : (byte) 0)}, this, PreloadWebViewManager.changeQuickRedirect, false, "ffa5a8253d013538d796e7e939bab15e");
            return;
        }
        secondSegmentPreloaded = true;
        ReporterLogger.info(TAG, "doSecondSegmentPreload hasNextTask:" + hasNextTask);
        if (hasNextTask) {
            // Pre-increment from -1 makes the first step index 0, so the notification keys run
            // rollbackWebViewStepByStep0, 1, and so on.
            rollbackStep++;
            String content = MSCHornPreloadConfig.isStepByStepOptimEnabled()
                    + "," + ChromiumStepByStep.isSupported();
            PreloadInjection.notifyPreloadStarted("rollbackWebViewStepByStep" + rollbackStep, content);
            ChromiumStepByStep.runNextTask();
            PreloadInjection.notifyPreloadEnd("rollbackWebViewStepByStep" + rollbackStep, content);
            // Caches the latest step index with the multiplex manager after each step.
            MultiplexManager.getInstance().cache("Wscurrent", rollbackStep);
        } else {
            postIdleTask(preCreateTask);
        }
    }

    /**
     * Third segment: optional multiplex preloads, then creation of the cached WebView, then the
     * fourth segment is queued.
     */
    private void doThirdSegmentPreload() {

        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "619224989ba0b7726e5dd6dc954c7590", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "619224989ba0b7726e5dd6dc954c7590");
            return;
        }
        // Set before any work, so it is true even if WebView creation fails.
        cacheFirstWebViewDone = true;

        ReporterLogger.info(TAG, "doSegmentWebViewPreload:3 enableControlWebViewSegmentPreload:" + MSCHornPreloadConfig.isControlSegmentPreloadEnabled());
        boolean webViewEnable = WebViewCacheManager.getInstance().isEnabled(PRELOAD_WEBVIEW_KEY);

        // Multiplex preloads run only with the MT WebView enabled and multiplex preload not
        // disabled.
        if (webViewEnable && !MSCHornPreloadConfig.isMultiplexPreloadDisabled()) {
            MultiplexManager.getInstance().preload("msc_preload", MSCEnvHelper.getContext());
            // The second preload key is added only under the F strategy when the preload check
            // returns false.
            if (PreloadStrategyUtil.isFStrategy() && !PreloadStrategyUtil.isPreloadAllowed()) {
                MultiplexManager.getInstance().preload("mmp_preload", MSCEnvHelper.getContext());
            }
        }

        ReporterLogger.info(TAG, "cacheFirstWebView");
        Map<String, Object> initInfoMap = new HashMap<>();
        // Creates the WebView for the PRE_CREATE scene under PRELOAD_WEBVIEW_KEY, passing a new
        // empty map as initInfoMap.
        WebViewCacheManager.getInstance()
                .createWebView(MSCEnvHelper.getContext(), WebViewCacheManager.WebViewCreateScene.PRE_CREATE,
                        PRELOAD_WEBVIEW_KEY, initInfoMap);

        // The fourth segment is queued only after the WebView create call returns.
        postSegmentPreload();

        // Under the F strategy the multiplex initializer runs last, after the fourth segment has
        // been queued.
        if (PreloadStrategyUtil.isFStrategy()) {
            MultiplexInitializer.init(MSCEnvHelper.getContext());
        }
    }

    /**
     * Fourth segment: loads the app module of the active engine, if there is one.
     */
    private void doFourthSegmentPreload() {
        if (PatchProxy.isSupport(new Object[]{}, this, PreloadWebViewManager.changeQuickRedirect, false, "8da99a51276cbc1121725a2ae018d0e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, PreloadWebViewManager.changeQuickRedirect, false, "8da99a51276cbc1121725a2ae018d0e8");
            return;
        }
        ReporterLogger.info(TAG, "doSegmentWebViewPreload:4 enableControlWebViewSegmentPreload:" + MSCHornPreloadConfig.isControlSegmentPreloadEnabled());
        EngineContext engineContext = ActiveRuntimeHolder.getEngineContext();
        // With no active engine context there is nothing to load, so the segment ends quietly.
        if (engineContext == null) {
            return;
        }

        engineContext.getModule(AppLoadModule.class).load();
    }

    private boolean isFromBackground() {
        return fromBackground;
    }

    /**
     * Builds the key used for preload notifications and start-count reports; it is recomputed on
     * each call from the current config.
     */
    public final String getPreloadKey() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "47ccb79c3b6800f93b7ebccf7c867fd7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "47ccb79c3b6800f93b7ebccf7c867fd7");
        }

        WebViewCacheManager.WebViewType webViewType =
                WebViewCacheManager.getInstance().isEnabled(PRELOAD_WEBVIEW_KEY) ? WebViewCacheManager.WebViewType.MT_WEB_VIEW : WebViewCacheManager.WebViewType.CHROME;

        // For example, a type whose toString is CHROME with split mode off yields
        // MSC_PRELOAD_CHROME, and with split mode on it gets _C appended.
        String extraKey = MSCHornPreloadConfig.isScrollRetreatAndSplitEnabled() ? "_C" : "";
        return "MSC_PRELOAD" + "_" + webViewType.toString() + extraKey;
    }

    private int getRollbackStep() {
        return rollbackStep;
    }

    private boolean isFirstSegmentPreloaded() {
        return firstSegmentPreloaded;
    }

    private boolean isSecondSegmentPreloaded() {
        return secondSegmentPreloaded;
    }

    private boolean isCacheFirstWebViewDone() {
        return cacheFirstWebViewDone;
    }

}
