/*
 * Starts the background startup work for a page context: loading the offline bundle, preparing and
 * loading the URL, document prefetch, API prefetch, bridge script loading and DOM snapshot
 * preload. Each task is an Rx Observable built as a cached chain, and the constructor subscribes
 * to all of them, so the work begins as soon as an instance is created. The processed URL feeds
 * document prefetch. API prefetch waits through zip for both the URL and the offline bundle
 * signal. The static startAll wires a similar set of chains without keeping them in fields.
 */
package com.meituan.android.knb.core.runtime;

import android.support.annotation.NonNull;

import com.meituan.android.knb.bridge.util.BridgeScriptLoader;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.core.config.KnbCoreConfig;
import com.meituan.android.knb.core.utils.KnbUrlUtils;
import com.meituan.android.knb.docPrefetch.DocPrefetchModule;
import com.meituan.android.knb.domcache.DomCacheModule;
import com.meituan.android.knb.offline.OfflineModule;
import com.meituan.android.knb.prefetch.PrefetchModule;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbModuleType;
import com.meituan.android.knb.protocol.KnbNamed;
import com.meituan.android.paladin.Paladin;
import com.sankuai.android.jarvis.Jarvis;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class KnbStartupTask {
    /**
     * Built once in the static block from the Jarvis executor, and every subscribeOn in the class
     * uses it, so the deferred tasks run off the caller's thread.
     */
    public static final Scheduler scheduler;
    public static final String TAG = "StartupTask";
    /**
     * Emits a single null and completes. This happens either when the offline module's load
     * callback fires or at once when no offline module is registered.
     */
    public final Observable<Void> offlineTask;

    /**
     * 处理url的耗时任务，值为处理后的url
     */
    public final Observable<String> processedUrl;

    /**
     * 依赖url的预加载文档任务
     */
    public final Observable<Void> docPrefetch;

    /**
     * 依赖offline组件的预加载任务，预加载服务端下发api
     */
    public final Observable<Void> prefetchTask;

    /**
     * bridge加载任务
     */
    public final Observable<String> bridgeInit;

    /**
     * DOM缓存模块任务
     */
    public final Observable<Void> domCache;

    /**
     * It is neither cached nor subscribed in the constructor. Each subscription maps the cached
     * URL to one null item, so it never reruns the URL work.
     */
    public final Observable<Void> nullSignal;

    private KnbStartupTask(@NonNull KnbContext builder) {
        // Falls back to a fresh KnbCoreConfig when the context provides none.
        KnbCoreConfig config = builder.getService(KnbCoreConfig.class, new KnbCoreConfig());
        offlineTask = loadOfflineBundle(builder).subscribeOn(scheduler).cache();
        // With optimization on, Observable.just evaluates processUrl here on the constructing
        // thread, so the URL is prepared and loaded before the constructor returns. Otherwise the
        // defer in deferProcessUrl moves that work onto the scheduler.
        if (config.startupOptimizeEnable) {
            processedUrl = Observable.just(processUrl(builder)).cache();
        } else {
            processedUrl = deferProcessUrl(builder).subscribeOn(scheduler).cache();
        }
        // Runs once the URL is available and only completes, without emitting items.
        docPrefetch = processedUrl.flatMap(s -> prefetchDocumentIfEnabled(builder, s)).subscribeOn(scheduler).cache();
        // zip pairs the single item from each source, so the API prefetch starts only after both
        // the offline signal and the URL are ready, and it receives the URL.
        prefetchTask = Observable
                .zip(offlineTask, processedUrl, (v, s) -> s)
                .flatMap(s -> runPrefetch(builder, s))
                .subscribeOn(scheduler)
                .cache();
        // The bridge script is loaded on the scheduler when the chain is subscribed, and the
        // loaded script is emitted to subscribers.
        bridgeInit = Observable.defer(() -> initBridge(builder)).subscribeOn(scheduler).cache();
        // defer postpones the module lookup and snapshot preload until subscription, which puts
        // them on the scheduler instead of the constructor's thread.
        domCache = Observable.defer(() -> runDomCache(builder)).subscribeOn(scheduler).cache();

        // 当url处理完成， 则发哥信号
        nullSignal = processedUrl.flatMap(s -> Observable.just(null));

        // These subscriptions start every task immediately. Through cache(), the chains built on
        // offlineTask and processedUrl, and any later subscribers, share this one run instead of
        // repeating loading or prefetch work.
        offlineTask.subscribe();
        processedUrl.subscribe();
        docPrefetch.subscribe();
        prefetchTask.subscribe();
        bridgeInit.subscribe();
        domCache.subscribe();
    }

    public static KnbStartupTask create(KnbContext builder) {
        // Each call builds a new instance and so starts a fresh set of tasks.
        return new KnbStartupTask(builder);
    }

    /**
     * 获取url处理完成的信号，正常情况下会在url拼装完成的时候返回
     */
    private Observable<Void> getNullSignal() {
        return nullSignal;
    }

    /**
     * 获取离线包任务，在离线包获取结束时返回一次
     */
    private Observable<Void> getOfflineTask() {
        return offlineTask;
    }

    /**
     * 开始启动Knb框架的异步任务，完成离线包更新，api预拉取和处理url
     * 这些任务会在调用接口后，进入执行队列，最后由jarvis调度执行时机，不保证能够在页面加载前完成
     *
     * @return 返回一个Observable，在离线包任务和url处理都完成后触发
     */
    @Deprecated
    public static Observable<Void> startAll(final KnbContext builder) {
        // offlineTask and url are cached so that the prefetch chains below and the returned zip
        // share a single run of each.
        final Observable<Void> offlineTask = loadOfflineBundle(builder).subscribeOn(scheduler).cache();
        // defer keeps processUrl, including its loadUrl call, on the scheduler thread.
        final Observable<String> url = Observable.defer(() -> processUrlSync(builder)).subscribeOn(scheduler).cache();
        final KnbNamed prefetchDocModule = builder.getModule(KnbModuleType.KNB_PREFETCH_DOC);
        // The instanceof check here is what makes the cast inside prefetchDocument valid.
        if (prefetchDocModule instanceof DocPrefetchModule && ((DocPrefetchModule) prefetchDocModule).isOfflineEnabled()) {
            url.flatMap((Func1<String, Observable<Void>>) s -> prefetchDocument(prefetchDocModule, s)).subscribeOn(scheduler).subscribe();
        }

        Observable.zip(offlineTask, url, (v, s) -> s)
                .flatMap(s -> prefetchModule(builder, s))
                .subscribeOn(scheduler)
                .subscribe();

        Observable.defer(() -> initBridge(builder))
                .subscribeOn(scheduler)
                .subscribe();

        final KnbNamed domModule = builder.getModule(KnbModuleType.KNB_DOM_CACHE);
        if (domModule instanceof DomCacheModule) {
            Observable.defer(() -> domCacheTask(domModule))
                    .subscribeOn(scheduler)
                    .subscribe();
        }
        // Emits one null after both tasks finish. Subscribing again replays the cached results.
        return Observable.zip(offlineTask, url, KnbStartupTask::ignoreVoid);
    }

    private static Observable<String> processUrlSync(KnbContext builder) {
        return Observable.just(processUrl(builder));
    }

    /**
     * Expects a DocPrefetchModule, since the cast below is not checked.
     */
    private static Observable<Void> prefetchDocument(KnbNamed prefetchDocModule, String s) {
        KnbLog.b("knb_core", TAG, "start prefetch document");
        ((DocPrefetchModule) prefetchDocModule).requestPrefetch(s);
        KnbLog.b("knb_core", TAG, "end prefetch document");
        return Observable.empty();
    }

    private static Observable<Void> prefetchModule(KnbContext builder, String s) {
        KnbLog.a(builder, "knb_core", TAG, "start prefetch");
        KnbNamed prefetchModule = builder.getModule(KnbModuleType.KNB_PREFETCH);
        // API prefetch is skipped while the context reports it is rendering, or when no
        // PrefetchModule is registered.
        if (!builder.isRendering() && prefetchModule instanceof PrefetchModule) {
            ((PrefetchModule) prefetchModule).startPrefetch(s);
        }
        KnbLog.a(builder, "knb_core", TAG, "end prefetch");
        return Observable.empty();
    }

    private static Observable<String> initBridge(KnbContext builder) {
        return Observable.just(BridgeScriptLoader.getBridgeScript(builder));
    }

    /**
     * Expects a DomCacheModule, since the cast below is not checked.
     */
    private static Observable<Void> domCacheTask(KnbNamed domModule) {
        KnbLog.b("knb_core", TAG, "start dom cache module task");
        ((DomCacheModule) domModule).preloadSnapshot();
        KnbLog.b("knb_core", TAG, "end dom cache module task");
        return Observable.empty();
    }

    /**
     * Serves as a zip combiner that drops both values, so its output only signals that both
     * sources have emitted.
     */
    private static Void ignoreVoid(Void v, String s) {
        return null;
    }

    private static Observable<Void> loadOfflineBundle(final KnbContext builder) {
        // Observable.create runs fetchOfflineBundle again for each subscription, which is why
        // callers wrap it with cache().
        return Observable.create(subscriber -> fetchOfflineBundle(builder, subscriber));
    }

    private static void fetchOfflineBundle(final KnbContext builder, final Subscriber subscriber) {
        KnbLog.a(builder, "knb_core", TAG, "start get offline bundle");
        KnbNamed module = builder.getModule(KnbModuleType.KNB_OFFLINE);
        // Without an offline module the signal is sent right away, so zips that depend on it are
        // not held up.
        if (!(module instanceof OfflineModule)) {
            KnbLog.b("knb_core", TAG, "end get offline bundle");
            subscriber.onNext(null);
            subscriber.onCompleted();
            return;
        }
        OfflineModule offline = (OfflineModule) module;
        // Completion is left to the module's callback. Until that callback fires, offlineTask
        // emits nothing and the API prefetch zip keeps waiting.
        offline.loadOfflinePackage(res -> onOfflineBundleReady(builder, subscriber, res));
    }

    private static void onOfflineBundleReady(final KnbContext builder, final Subscriber subscriber, boolean result) {
        // The load result is only logged. Success and failure both emit the same null and
        // complete, so prefetch proceeds either way.
        KnbLog.a(builder, "knb_core", TAG, "end get offline bundle:" + result);
        subscriber.onNext(null);
        subscriber.onCompleted();
    }

    private Observable<String> deferProcessUrl(KnbContext builder) {
        return Observable.defer(() -> processUrlOnce(builder));
    }

    private static Observable<String> processUrlOnce(KnbContext builder) {
        return Observable.just(processUrl(builder));
    }

    /**
     * 文档预加载流程，模块开启时发起预加载
     */
    private Observable<Void> docPrefetchFlow(KnbContext builder) {
        // Builds the same chain as the docPrefetch field, but without subscribeOn or cache. Each
        // subscription therefore requests the prefetch again, on the subscribing thread.
        return processedUrl.flatMap(s -> prefetchDocumentIfEnabled(builder, s));
    }

    private static Observable<Void> prefetchDocumentIfEnabled(KnbContext builder, String s) {
        KnbNamed prefetchDocModule = builder.getModule(KnbModuleType.KNB_PREFETCH_DOC);
        if (prefetchDocModule instanceof DocPrefetchModule) {
            DocPrefetchModule mod = (DocPrefetchModule) prefetchDocModule;
            // The module's offline flag must be on, otherwise the URL is ignored.
            if (mod.isOfflineEnabled()) {
                KnbLog.a(builder, "knb_core", TAG, "start prefetch");
                mod.requestPrefetch(s);
                KnbLog.a(builder, "knb_core", TAG, "end prefetch");
            }
        }
        return Observable.empty();
    }

    /**
     * 离线包任务和url处理都完成后执行api预拉取
     */
    private Observable<Void> prefetchFlow(KnbContext builder) {
        // Same wiring as prefetchTask, but without subscribeOn or cache, so each subscription
        // triggers another API prefetch.
        return Observable
                .zip(offlineTask, processedUrl, (v, s) -> s)
                .flatMap(s -> runPrefetch(builder, s));
    }

    /**
     * 执行api预拉取
     */
    private static Observable<Void> runPrefetch(KnbContext builder, String s) {
        KnbLog.a(builder, "knb_core", TAG, "start prefetch");
        KnbNamed prefetchModule = builder.getModule(KnbModuleType.KNB_PREFETCH);
        if (!builder.isRendering() && prefetchModule instanceof PrefetchModule) {
            ((PrefetchModule) prefetchModule).startPrefetch(s);
        }
        KnbLog.a(builder, "knb_core", TAG, "end prefetch");
        return Observable.empty();
    }

    private Observable<Void> domCacheFlow(KnbContext builder) {
        // Deferred so the module lookup and preload happen at subscription time.
        return Observable.defer(() -> runDomCache(builder));
    }

    private static Observable runDomCache(KnbContext builder) {
        KnbNamed domModule = builder.getModule(KnbModuleType.KNB_DOM_CACHE);
        if (domModule instanceof DomCacheModule) {
            KnbLog.b("knb_core", TAG, "start dom cache module task");
            ((DomCacheModule) domModule).preloadSnapshot();
            KnbLog.b("knb_core", TAG, "end dom cache module task");
        }
        return Observable.empty();
    }

    static {
        Paladin.record(4113217305645651587L);
        // Runs when the class is initialized, before any constructor or startAll call can use the
        // scheduler.
        scheduler = Schedulers.from(Jarvis.obtainExecutor());
    }

    private static String processUrl(KnbContext builder) {
        KnbLog.a(builder, "knb_core", TAG, "start process url");
        // The URL is built from the context and its title text, then loaded into the context
        // before being returned. Any path that emits a processed URL has therefore already started
        // the page load.
        String processedUrl = KnbUrlUtils.prepareUrl(builder, builder.getTitleText());
        builder.loadUrl(processedUrl);
        KnbLog.a(builder, "knb_core", TAG, "end process url");
        return processedUrl;
    }
}
