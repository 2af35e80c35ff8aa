/*
 * Wraps an NVDefaultNetworkService so MAPI requests can be run with handler callbacks delivered on
 * a chosen Rx scheduler, besides plain async and sync execution. For a non-main scheduler,
 * execWithScheduler records a RespSubscriber under the request id in the shared static map. It
 * then subscribes the service observable on a single-thread queue and observes results on that
 * scheduler. The static progress pipeline reads the same map to route upload/download progress to
 * FullRequestHandler callbacks. Entries leave the map when a response or error arrives or when
 * abort is called, so duplicate detection and progress routing only apply while a request is in
 * flight.
 */
package com.dianping.dataservice.mapi.impl;

import com.dianping.dataservice.mapi.utils.LogUtils;
import com.dianping.dataservice.mapi.utils.MapiConfig;
import com.dianping.dataservice.mapi.utils.ThreadScheduler;
import com.dianping.nvnetwork.FullRequestHandler;
import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.RequestHandler;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.cache.RxCacheService;
import com.dianping.nvnetwork.http.impl.RxDefaultHttpService;
import com.dianping.nvnetwork.util.RxBus;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Impl of MAPI service, base on NVNetworkService.
 */
public class MapiNVNetworkServiceWrapper {
    public NVDefaultNetworkService service;
    public static final String TAG = "MAPI-SDK";

    /**
     * Map request-id-> non-main-thread-handler. Only add entries here when handler scheduler is non-main-thread.
     */
    public final static ConcurrentHashMap<String, RespSubscriber> sRequestsRecords = new ConcurrentHashMap<>();
    /**
     * Both executors are single-threaded, so all progress lookups happen one at a time and all
     * scheduled request subscriptions start in submission order.
     */
    public final static Scheduler progressHandlerScheduler = Schedulers.from(Jarvis.newSingleThreadExecutor("mapi-progress-dispatcher"));
    public final static Scheduler mapiQueueScheduler = Schedulers.from(Jarvis.newSingleThreadExecutor("mapi-sdk-exec-thread"));

    static {
        // Registered once per class load; every progress event from the HTTP layer passes through
        // here, whichever wrapper instance sent the request.
        RxBus.getDefault().toObserverable(RxDefaultHttpService.Progress.class)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(progressHandlerScheduler)
                .flatMap(new Func1<RxDefaultHttpService.Progress, Observable<ProgressCallback>>() {
                    @Override
                    public Observable<ProgressCallback> call(RxDefaultHttpService.Progress progress) {
                        // Only requests started through the non-main branch of execWithScheduler
                        // are in the map, so progress for other requests falls through to the
                        // no-op callback.
                        RespSubscriber subscriber = sRequestsRecords.get(progress.requestId());
                        if (null != subscriber && subscriber.handler instanceof FullRequestHandler) {
                            if (null != subscriber.scheduler) {
                                // Hops to the request's own scheduler so onRequestProgress runs on
                                // the same thread family as its start and finish callbacks.
                                return Observable.just(new ProgressCallback(((FullRequestHandler) subscriber.handler),
                                        subscriber.request, progress.total(), progress.count())).observeOn(subscriber.scheduler);
                            }
                        }
                        // A callback with null handler and request does nothing in invoke, letting
                        // unmatched events flow through without filtering the stream.
                        return Observable.just(new ProgressCallback(null, null, 0, 0));
                    }
                })
                .subscribe(new Subscriber<ProgressCallback>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.loge("failed.handle.request.progress", "Handle request progress error.", e, true);
                    }

                    @Override
                    public void onNext(ProgressCallback progressCallback) {
                        // Handler exceptions are caught here because letting them reach onError
                        // would end this shared subscription and silence progress for all later
                        // requests.
                        try {
                            progressCallback.invoke();
                        } catch (Throwable e) {
                            LogUtils.loge("failed.handle.request.progress", "Handle request progress error.", e, true);
                        }
                    }
                });
    }

    private static class ProgressCallback {

        private ProgressCallback(FullRequestHandler handler, Request request, int total, int count) {
            this.handler = handler;
            this.request = request;
            this.total = total;
            this.progress = count;
        }

        public FullRequestHandler handler;
        public Request request;
        public int total;
        public int progress;

        /**
         * The constructor stores count as progress, so a Progress with total 1000 and count 250
         * calls onRequestProgress(request, 250, 1000).
         */
        private void invoke() {
            if (null != handler && null != request) {
                handler.onRequestProgress(request, progress, total);
            }
        }

        ;
    }

    public MapiNVNetworkServiceWrapper(NVDefaultNetworkService service) {
        this.service = service;
    }

    public void execWithScheduler(final Request request, final RequestHandler handler, final Scheduler scheduler) {
        // Main-thread or null schedulers skip the record map entirely and use the service's own
        // handler dispatch.
        if (scheduler == AndroidSchedulers.mainThread() || scheduler == null) {
            exec(request, handler);
            return;
        }
        // Keyed by reqId, so resending the same request while it is still pending is ignored with
        // a warning instead of overwriting the first subscriber.
        if (sRequestsRecords.containsKey(request.reqId())) {
            LogUtils.logw("cannot exec duplicate request (same instance)", true);
            return;
        }
        if (MapiConfig.get().isDisplayRequestLogs()) {
            LogUtils.logRequestStart("SchedulerExec", request);
        }

        if (handler instanceof FullRequestHandler) {
            // Posted to the target scheduler so onRequestStart runs on the same scheduler as the
            // later finish or failure callbacks.
            ThreadScheduler.runOnGivenScheduler(scheduler, new Runnable() {
                @Override
                public void run() {
                    ((FullRequestHandler) handler).onRequestStart(request);
                }
            });
        }

        Observable<Response> observable = service.exec(request);
        RespSubscriber subrscriber = new RespSubscriber(request, handler, scheduler);
        // Stored before subscribing so progress events and abort can find the subscriber from the
        // moment the request starts.
        sRequestsRecords.put(request.reqId(), subrscriber);
        Subscription subscription = observable.subscribeOn(mapiQueueScheduler)
                .observeOn(scheduler)
                .subscribe(subrscriber);
        // Kept so abort can cancel the subscription as well as the subscriber.
        subrscriber.subscription = subscription;
    }

    /**
     * Execute a given request asynchronously.
     */
    public void exec(Request request, RequestHandler handler) {
        if (MapiConfig.get().isDisplayRequestLogs()) {
            LogUtils.logRequestStart("Exec", request);
        }

        service.exec(request, handler);
    }

    /**
     * Execute a given request synchronously.
     *
     * @return response from server
     */
    public Response execSync(Request request) {
        if (MapiConfig.get().isDisplayRequestLogs()) {
            LogUtils.logRequestStart("SyncExec", request);
        }
        return service.execSync(request);
    }

    public void abort(Request request) {
        // The underlying service is aborted first; the map cleanup below only matters for requests
        // started on a non-main scheduler.
        service.abort(request);
        try {
            if (null != request) {
                RespSubscriber subscriber = sRequestsRecords.remove(request.reqId());
                if (subscriber != null) {
                    subscriber.unsubscribe();
                    if (subscriber.subscription != null) {
                        subscriber.subscription.unsubscribe();
                    }
                    // Clearing the handler drops the reference to the caller's callback.
                    subscriber.handler = null;
                }
            }
        } catch (Throwable throwable) {
            LogUtils.loge("failed.abort.request", "Failed abort request: " + request.url(), throwable, true);
        }
    }

    public RxCacheService cacheService() {
        return service.cacheService();
    }

    /**
     * Bridges the service observable to a RequestHandler, delivering on whatever scheduler
     * observeOn selected.
     */
    private static class RespSubscriber extends Subscriber<Response> {
        public RequestHandler handler;
        public Request request;
        public Scheduler scheduler;
        public Subscription subscription;

        public RespSubscriber(Request request, RequestHandler handler, Scheduler scheduler) {
            this.handler = handler;
            this.request = request;
            this.scheduler = scheduler;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Removing the record first frees the request id for reuse and stops further progress
            // routing.
            sRequestsRecords.remove(request.reqId());
            // Internal Rx errors are reported as a failed response with status code -170 carrying
            // the throwable; this call is not wrapped, unlike onNext.
            Response response = (new Response.Builder()).statusCode(-170).error(e).build();
            handler.onRequestFailed(request, response);
            LogUtils.loge("mapi.met.inner.error", "Met inner error: " + request.url(), e, true);
        }

        @Override
        public void onNext(Response response) {
            sRequestsRecords.remove(request.reqId());
            try {
                // isSuccess chooses the callback: a successful response goes to onRequestFinish,
                // anything else to onRequestFailed.
                if (response.isSuccess())
                    handler.onRequestFinish(request, response);
                else
                    handler.onRequestFailed(request, response);
            } catch (Exception e) {
                LogUtils.loge("mapi.handle.req.finish.error", "Handle request callback failed: " + request.url(), e, true);
            }
        }
    }

}
