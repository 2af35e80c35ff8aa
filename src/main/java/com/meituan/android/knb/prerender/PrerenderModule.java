/*
 * Tracks the lifecycle of a prerendered page container and tears it down when it stalls. A single
 * shared status moves from WAITING to SUCCESS (isReady), then USED (cancel), then ACTIVE
 * (onStart). Three timers started in the constructor can force it to FAILED through start(), and
 * an error can do the same. Each forward step cancels the timer it satisfies. Becoming ACTIVE
 * dispatches a prerenderActive event and starts a prefetch off the main thread. The timer fields
 * are guarded by the instance monitor, while status changes use the status object's lock or
 * compare-and-set.
 */
package com.meituan.android.knb.prerender;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.ThreadUtils2;
import com.meituan.android.knb.common.UrlUtils2;
import com.meituan.android.knb.bridge.util.KnbBridgeInjector;
import com.meituan.android.knb.core.prerender.PrerenderHealthChecker;
import com.meituan.android.knb.core.runtime.PrerenderActiveEvent;
import com.meituan.android.knb.core.utils.KnbUrlUtils;
import com.meituan.android.knb.plugin.QueryPluginHelper;
import com.meituan.android.knb.protocol.KnbBaseModule;
import com.meituan.android.knb.protocol.KnbCallback;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbError;
import com.meituan.android.knb.protocol.KnbModuleType;
import com.meituan.android.knb.protocol.KnbNamed;
import com.meituan.android.knb.protocol.PrerenderStatus;
import com.meituan.android.knb.protocol.prefetch.PrefetchHandler;
import com.meituan.android.knb.protocol.prerender.PrerenderController;
import com.meituan.android.paladin.Paladin;
import com.sankuai.android.jarvis.Jarvis;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Acts as both a container module and the PrerenderController that callers query for status and
 * drive through transitions.
 */
public final class PrerenderModule extends KnbBaseModule implements PrerenderController {
    public static final String MODULE_NAME = "KnbPrerenderModule";

    public static final long CHECK_DELAY_MS = 60000L; // 1分钟未成功 -> 销毁
    public static final long USED_TIMEOUT_MS = 300000L; // 5分钟未使用 -> 销毁
    /**
     * Delay handed to PrerenderHealthChecker, whose trigger calls start() and so marks the
     * prerender FAILED.
     */
    public static final long DESTROY_DELAY_MS = 5000L;
    /**
     * The single source of truth for the state machine; null only before the constructor sets it.
     */
    public final AtomicReference<PrerenderStatus> status = new AtomicReference<>();
    /**
     * Held so it can be removed from the UI queue; reset to null once cancelled, so cancelling
     * twice is harmless.
     */
    public Runnable successTimeoutTask;
    public Runnable usedTimeoutTask;
    public PrerenderHealthChecker destroyScheduler;

    static {
        Paladin.record(5348393478861185790L);
    }

    public PrerenderModule(KnbContext host) {
        super(host, MODULE_NAME);
        synchronized (status) {
            // A host that is not rendering gets NO_PRERENDER and no timers, so every later
            // transition method becomes a no-op for it.
            if (!host.isRendering()) {
                status.set(PrerenderStatus.NO_PRERENDER);
                return;
            }

            status.set(PrerenderStatus.WAITING);
        }
        // Timers are scheduled outside the status lock, after the state is already WAITING.
        startPrerender();
    }

    @Override
    public PrerenderStatus getStatus() {
        return status.get();
    }

    private void startPrerender() {
        KnbLog.log(host, "knb_prerender", MODULE_NAME, "start prerender check");
        scheduleSuccessTimeout();
        scheduleUsedTimeout();
        scheduleDestroy();
    }

    @Override
    public boolean isReady() {
        // Compare-and-set makes only the first caller see true. For example, two calls in WAITING
        // return true, then false.
        if (status.compareAndSet(PrerenderStatus.WAITING, PrerenderStatus.SUCCESS)) {
            KnbLog.log(host, "knb_prerender", MODULE_NAME, "prerender success");
            // 先取消成功网页超时任务
            cancelSuccessTimeout();
            return true;
        }
        return false;
    }

    @Override
    public void start() {
        synchronized (status) {
            PrerenderStatus current = status.get();
            // Already-terminal states return early, so repeated failures from timers, errors or
            // the health check run the teardown only once.
            if (current == PrerenderStatus.NO_PRERENDER || current == PrerenderStatus.FAILED) {
                return;
            }

            status.set(PrerenderStatus.FAILED);
        }
        KnbLog.log(host, "knb_prerender", MODULE_NAME, "prerender failed, start destroy");
        cancelSuccessTimeout();
        cancelUsedTimeout();
        cancelDestroy();
        // The host callback is told onSuccess even though this path marks the prerender FAILED.
        KnbCallback callback = host.getCallback();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void cancel() {
        // Only a SUCCESS status becomes USED, which also stops the 5-minute unused timer. A
        // WAITING page is left unchanged.
        if (status.compareAndSet(PrerenderStatus.SUCCESS, PrerenderStatus.USED)) {
            KnbLog.log(host, "knb_prerender", MODULE_NAME, "prerender used");
            cancelUsedTimeout();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only USED moves to ACTIVE, so a later onStart in ACTIVE does not dispatch the event
        // again.
        if (status.compareAndSet(PrerenderStatus.USED, PrerenderStatus.ACTIVE)) {
            KnbLog.log(host, "knb_prerender", MODULE_NAME, "prerender active");
            cancelDestroy();
            // Parameter collection, event dispatch and prefetch run on a background executor
            // rather than the lifecycle thread.
            Jarvis.obtainExecutor().execute(() -> notifyPrerenderActive());
        }
    }

    private void notifyPrerenderActive() {
        Map<String, String> map = QueryPluginHelper.collectPluginParams(host, host.getAppName());
        dispatchPrerenderActive();
        notifyPrefetch(map);
    }

    @Override
    public void onError(KnbError error) {
        super.onError(error);
        // A null error is logged with an empty message. Any container error then ends the
        // prerender through start().
        KnbLog.log(host, "knb_prerender", MODULE_NAME, "container error: " + (error != null ? error.getErrorMessage() : ""));
        start();
    }

    private void dispatchPrerenderActive() {
        if (host == null) {
            return;
        }
        Map<String, String> queryMap = UrlUtils2.getQueryParams(KnbUrlUtils.prepareUrl(host, host.getAppName()));
        // Copies the URL's query parameters into a new map that becomes the event payload.
        Map<String, String> eventData = new HashMap<>(queryMap);
        KnbBridgeInjector.dispatchEvent(host, "prerenderActive", new PrerenderActiveEvent(eventData));
        // Without a raw view, the event is still dispatched but no API request or report is sent.
        if (host.getRawView() == null) {
            return;
        }
        host.getRawView().sendApiRequest(host.getRawView().buildStrategyMap("prerender"));
        host.getRawView().reportEvent("knb.prerender.active");
    }

    private void notifyPrefetch(Map<String, String> params) {
        KnbNamed moduleNamed = host.getModule(KnbModuleType.KNB_PREFETCH);
        // Prefetch starts only if the registered prefetch module implements PrefetchHandler.
        // Otherwise the collected params are dropped.
        if (moduleNamed instanceof PrefetchHandler) {
            String container = host.getAppName();
            String prefetchUrl = QueryPluginHelper.appendParams(container, params);
            ((PrefetchHandler) moduleNamed).startPrefetch(prefetchUrl);
        }
    }

    @Override
    public void onDestroy() {
        // Only the timers are cleared here; status keeps whatever value it last had.
        super.onDestroy();
        cancelSuccessTimeout();
        cancelUsedTimeout();
        cancelDestroy();
    }

    // 调度
    private synchronized void scheduleSuccessTimeout() {
        successTimeoutTask = () -> onSuccessTimeout();
        ThreadUtils2.runOnUiThreadDelayed(successTimeoutTask, CHECK_DELAY_MS);
    }

    private void onSuccessTimeout() {
        synchronized (status) {
            // Any status other than SUCCESS when the minute ends counts as a load timeout. In
            // practice this means WAITING, because isReady cancels this task on success.
            if (status.get() != PrerenderStatus.SUCCESS) {
                KnbLog.log(host, "knb_prerender", MODULE_NAME, "prerender success timeout, destroy");
                if (host.getRawView() != null) {
                    host.getRawView().reportError("prerenderError", KnbError.PRERENDER_LOAD_TIMEOUT);
                }
                start();
            }
        }
    }

    private synchronized void scheduleUsedTimeout() {
        usedTimeoutTask = () -> onUsedTimeout();
        ThreadUtils2.runOnUiThreadDelayed(usedTimeoutTask, USED_TIMEOUT_MS);
    }

    private void onUsedTimeout() {
        synchronized (status) {
            // This runs at 5 minutes unless cancel() removed it on reaching USED. So a page still
            // in WAITING or SUCCESS is reported and failed.
            if (status.get() != PrerenderStatus.USED) {
                KnbLog.log(host, "knb_prerender", MODULE_NAME, "prerender used timeout, destroy");
                if (host.getRawView() != null) {
                    host.getRawView().reportError("prerenderError", KnbError.PRERENDER_TIMEOUT_DESTROYED);
                }
                start();
            }
        }
    }

    private synchronized void scheduleDestroy() {
        destroyScheduler = new PrerenderHealthChecker(host);
        // Passing this::start means a failed health check goes through the same FAILED teardown as
        // the timeouts.
        destroyScheduler.scheduleHealthCheck(DESTROY_DELAY_MS, this::start);
    }

    private synchronized void cancelSuccessTimeout() {
        if (successTimeoutTask != null) {
            ThreadUtils2.removeUiCallbacks(successTimeoutTask);
            successTimeoutTask = null;
        }
    }

    // 销毁
    private synchronized void cancelUsedTimeout() {
        if (usedTimeoutTask != null) {
            ThreadUtils2.removeUiCallbacks(usedTimeoutTask);
            usedTimeoutTask = null;
        }
    }

    private synchronized void cancelDestroy() {
        // Nulling the checker after cancelling lets onDestroy and start() both call this without
        // error.
        if (destroyScheduler != null) {
            destroyScheduler.cancelHealthCheck();
            destroyScheduler = null;
        }
    }
}
