/*
 * Decides, for each outgoing request, whether it goes over the plain HTTP service or over the
 * failover service built on the TCP tunnel, and can hold back non-urgent requests so that only a
 * configured number run at once. exec either sends a request straight through execImmediately or,
 * when concurrency control is on, parks it in a priority queue together with its subscriber.
 * processNextRequest then hands it to executeRequest once a semaphore permit is free or its wait
 * has timed out, and completion returns the permit and pumps the queue again. Both paths pick the
 * transport in selectService, which checks configured URL lists, the process, QUIC readiness and
 * body size in a fixed order, while setMaxConcurrentRequests and cancelRequestControl switch
 * queueing on and off.
 */
package com.dianping.nvnetwork.fork;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import com.dianping.monitor.impl.BaseMonitorService;
import com.dianping.nvnetwork.InnerStatusHelper;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.NVGlobalConfig;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.debug.NVDebugEvent;
import com.dianping.nvnetwork.debug.NVDebugEventCode;
import com.dianping.nvnetwork.failover.RxFailoverHttpService;
import com.dianping.nvnetwork.http.RxHttpService;
import com.dianping.nvnetwork.http.impl.RxDefaultHttpService;
import com.dianping.nvnetwork.shark.NvConnectionCallback;
import com.dianping.nvnetwork.shark.monitor.NetMonitorStatus;
import com.dianping.nvnetwork.shark.monitor.NetStatusProvider;
import com.dianping.nvnetwork.shark.monitor.TNNetMonitor;
import com.dianping.nvnetwork.tunnel2.RxForkTunnelService;
import com.dianping.nvnetwork.util.Log;
import com.dianping.nvnetwork.util.NetWorkLog;
import com.dianping.nvnetwork.util.TraceIdManager;
import com.dianping.nvnetwork.util.UtilTool;
import com.dianping.nvtunnelkit.core.ExecutorTask;
import com.dianping.nvtunnelkit.logger.Logger;
import com.dianping.nvtunnelkit.utils.ProcessUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.common.net.request.NetRequestInfo;
import com.sankuai.meituan.common.net.request.RequestListenerFacade;
import com.sankuai.meituan.common.net.request.RequestPriority;
import com.sankuai.meituan.common.net.request.RequestPriorityWrapper;
import com.sankuai.meituan.mquic.MQuicManager;
import com.meituan.mquic.base.probe.ProbeStatusProvider;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Implements RxHttpService so it can stand in for a single transport. instance(Context) returns a
 * shared object, but the public constructor allows more, and every instance shares the static
 * transports below.
 */
public class RxForkHttpService implements RxHttpService {
    public static final String TAG = "RxForkHttpService";
    /**
     * Static redirect hook read by the PatchProxy.isSupport checks in this class; when a check
     * succeeds, the method returns whatever accessDispatch yields and its own body below the check
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so the double-checked locking in instance(Context) never hands out a reference
     * before the constructor has finished.
     */
    public static volatile RxForkHttpService instance = null;
    /**
     * Shared by all instances: the constructor creates it only while it is still null, so later
     * instances reuse the first one.
     */
    public static RxDefaultHttpService httpService;
    /**
     * Stays null in a subprocess unless enableTcpTunnelInSubProcess is set; while it is null,
     * selectService sends everything over httpService.
     */
    public static RxForkTunnelService tunnel;
    /**
     * Created under the same condition as tunnel and right after it, so it receives the tunnel
     * that was just built together with httpService.
     */
    public static RxFailoverHttpService failoverHttpService;
    /**
     * Fixed at construction; it gates the priority lookup in exec, the QUIC switch in isQuicEnable
     * and the subprocess whitelists in selectService and selectByGreenNameList.
     */
    public final boolean isMainProcess;

    // 定时轮询线程池，用于处理等待超时的请求
    public volatile ScheduledExecutorService waitingRequestsExecutor;

    // ==================== 优先级队列控制相关 ====================
    // 默认最大并发请求数
    public static final int DEFAULT_MAX_CONCURRENT_REQUESTS = 4;

    // 优先级队列，按优先级降序排列（优先级值越大，排越前）
    public final PriorityBlockingQueue<Request> requestQueue = new PriorityBlockingQueue<>(40, (r1, r2) -> {
        if (PatchProxy.isSupport(new Object[]{r1, r2}, null, changeQuickRedirect, true, "b25170bc362be10cfff97801c23975b1", 6917529027641081856L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{r1, r2}, null, changeQuickRedirect, true, "b25170bc362be10cfff97801c23975b1");
        }
        // The arguments are swapped so that a larger priority sorts first: for priorities 3 and 1,
        // compare(1, 3) is negative and the request with 3 becomes the head. Requests of equal
        // priority get no guaranteed FIFO order from a PriorityBlockingQueue.
        return Integer.compare(r2.getPriority(), r1.getPriority());
    });

    // 实际最大并发请求数，volatile保证可见性
    public volatile int maxConcurrentReqCount;
    // RxJava subscribers，用于异步回调
    public final Map<String, Subscriber<? super Response>> subscribers = new ConcurrentHashMap<>();

    /**
     * Null until the first setMaxConcurrentRequests with a positive max. Its free permits are the
     * free concurrency slots, so maxConcurrentReqCount minus availablePermits is the number of
     * requests that currently hold one.
     */
    public volatile Semaphore semaphore;

    /**
     * Ids of requests that currently hold a permit. Requests started because their wait timed out
     * never get an entry, so finishing them returns nothing to the semaphore.
     */
    public final Set<String> acquiredRequests = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    /**
     * Turned on by setMaxConcurrentRequests with max > 0, and off by max <= 0 or by
     * cancelRequestControl. exec reads it to decide whether to queue, and processNextRequest and
     * executeRequest read it to choose between permit-based dispatch and draining the queue
     * directly.
     */
    public final AtomicBoolean enableParallelControl = new AtomicBoolean(false);
    /**
     * Keeps the polling task to a single schedule: processNextRequest claims it with
     * compareAndSet, and it returns to false when the task stops itself or control is cancelled.
     */
    public final AtomicBoolean isScheduleRunning = new AtomicBoolean(false);
    /**
     * Counts consecutive polling runs that found the queue empty; any run that sees a queued
     * request resets it to 0.
     */
    public volatile AtomicInteger emptyRequestsScheduleCount = new AtomicInteger(0);

    static {
        Paladin.record(8676186191781513596L);
    }

    public RxForkHttpService(Context context) {
        // Only the application context is kept and passed on, so the long-lived static tunnel
        // holds no reference to a shorter-lived component such as an Activity.
        Context applicationContext = context.getApplicationContext();
        // http
        if (httpService == null) {
            // Because the field is static, only the first constructor call builds the HTTP
            // service.
            httpService = new RxDefaultHttpService();
        }
        // cip
        isMainProcess = ProcessUtil.isMainProcess(applicationContext);
        // Outside the main process the tunnel is built only when enableTcpTunnelInSubProcess is
        // set.
        if (tunnel == null && (isMainProcess || NVGlobalConfig.instance().enableTcpTunnelInSubProcess())) {
            tunnel = new RxForkTunnelService(applicationContext);
        }
        //failoverHttpService
        if (failoverHttpService == null && (isMainProcess || NVGlobalConfig.instance().enableTcpTunnelInSubProcess())) {
            // Must come after the tunnel is built, because the failover service receives the
            // tunnel reference at construction.
            failoverHttpService = new RxFailoverHttpService(httpService, tunnel);
        }

        // Only a starting value: no semaphore exists and enableParallelControl stays false until
        // setMaxConcurrentRequests runs.
        this.maxConcurrentReqCount = DEFAULT_MAX_CONCURRENT_REQUESTS;
    }

    @Override
    public Observable<Response> exec(final Request request) {
        try {
            RequestPriorityWrapper requestPriorityWrapper =
                    RequestListenerFacade.getRequestPriority(new NetRequestInfo(request.url(), request.reqId()), "shark");

            // The queueing path needs all of these: main process, RequestListenerFacade.isDebug(),
            // a non-null priority for this URL and id, control switched on, and a priority other
            // than VeryHigh. Every other case, and any exception below, falls through to
            // execImmediately.
            if (isMainProcess && RequestListenerFacade.isDebug() && requestPriorityWrapper != null) {
                // The priority is stored even when the request is not queued, because
                // selectService later reads it for perf data and to keep VeryHigh requests off
                // QUIC.
                request.setPriority(requestPriorityWrapper.priority.getValue());

                // VeryHigh requests are never queued, so the semaphore never limits them.
                if (enableParallelControl.get() && requestPriorityWrapper.priority != RequestPriority.VeryHigh) {
                    // Nothing is queued until the caller subscribes; each subscription offers the
                    // same request again and replaces the stored subscriber under its reqId.
                    return Observable.create(new Observable.OnSubscribe<Response>() {
                        @Override
                        public void call(Subscriber<? super Response> subscriber) {
                            // This start time drives both the timeout check in
                            // checkWaitTimeoutRequestAndExecute and the queueWaitTime metric
                            // written by executeRequest.
                            request._internalSetWaitStartTime(System.currentTimeMillis());
                            // The subscriber must be registered before the offer, because
                            // processNextRequest, on this thread or another, may start the request
                            // at once, and executeRequest looks the subscriber up by reqId.
                            subscribers.put(request.reqId(), subscriber);
                            requestQueue.offer(request);
                            Logger.shark(TAG, "request: " + request.reqId() + " 进入队列（" + requestQueue.size() + "个）, 请求优先级:" +
                                    request.getPriority() + ", url:" + request.url());
                            // Dispatch is tried right away on the subscribing thread, which can
                            // block there for up to 100 ms in tryAcquire.
                            processNextRequest();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while looking up or applying the priority only costs the queueing; the
            // request still runs unqueued below.
            NetWorkLog.w("exec with request control exception, req:" + request.reqId() + ", msg:" + e.getMessage());
            //ignore
        }
        return execImmediately(request);
    }

    private void processNextRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c638b94ae8a274762be663b3ab594aa8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c638b94ae8a274762be663b3ab594aa8");
            return;
        }
        try {
            // 未开启并发管控时，直接执行从队列里取出的下一个请求
            if (!enableParallelControl.get()) {
                // With control off, one request is polled here and executeRequest's finally block
                // calls back into this method, so the whole queue drains one request per nested
                // call.
                final Request nextRequest = requestQueue.poll();
                if (nextRequest != null) {
                    Logger.d(TAG, "已取消并发管控，直接执行请求，url:" + nextRequest.url());
                    executeRequest(nextRequest);
                }
                return;
            }
            // 1. 检查队首请求是否等待超时
            if (checkWaitTimeoutRequestAndExecute()) {
                // A head that has waited past the limit runs without a permit and ends this pass,
                // so the number of running requests can exceed maxConcurrentReqCount.
                return;
            }

            // 2. 尝试获取 Semaphore 信号量
            boolean acquired = false;
            // A null semaphore means limits were never configured; acquired stays false, and only
            // the poller below can release queued requests, by timeout.
            if (semaphore != null) {
                acquired = semaphore.tryAcquire(100, TimeUnit.MILLISECONDS);
            }
            if (acquired) {
                // The polled request is whichever has the highest priority now, not necessarily
                // the one whose arrival triggered this call.
                final Request nextRequest = requestQueue.poll();
                // When another thread has already emptied the queue, the else branch gives the
                // permit back; otherwise that slot would stay taken and the limit would shrink by
                // one.
                if (nextRequest != null) {
                    // 【关键】记录这个请求占用了一个信号量
                    acquiredRequests.add(nextRequest.reqId());
                    executeRequest(nextRequest);
                } else {
                    //队列为空，但拿到了信号量，那得把信号量还回去
                    semaphore.release();
                }
            } else {
                // 如果没拿到信号量（说明到达最大并发数），且定时任务未启动，则启动它。
                if (isScheduleRunning.compareAndSet(false, true)) {
                    // Failing to get a permit is what starts the poller; later failures find the
                    // flag already set and rely on the running task or on a finishing request to
                    // pump the queue. The executor is null after cancelRequestControl or after the
                    // task shut itself down, so a fresh one is made.
                    if (waitingRequestsExecutor == null) {
                        waitingRequestsExecutor = Jarvis.newSingleThreadScheduledExecutor("shark_priority_request_scheduler");
                    }
                    // Both settings are read once here; a running task keeps the values it was
                    // scheduled with.
                    final int requestWaitingScheduleInterval = NVGlobalConfig.instance().getRequestWaitingScheduleInterval();
                    final int requestsScheduleMaxCount = NVGlobalConfig.instance().getRequestScheduleMaxCount();
                    // Runs first with no delay, then with requestWaitingScheduleInterval between
                    // runs. With an interval of 100 ms and a max count of 5, runs at about 0, 100,
                    // 200, 300 and 400 ms that all see an empty queue stop the task at the fifth.
                    waitingRequestsExecutor.scheduleWithFixedDelay(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                //可能存在waitingRequestsExecutor后续设置为空
                                Logger.d(TAG, "shark_priority_request_scheduler, run....");
                                if (requestQueue.size() > 0) {
                                    emptyRequestsScheduleCount.set(0);
                                    // Keeps executing heads while they have timed out, stopping at
                                    // the first head still within its wait limit or when the queue
                                    // is empty; these requests bypass the semaphore.
                                    while (true) {
                                        if (!checkWaitTimeoutRequestAndExecute()) {
                                            break;
                                        }
                                    }
                                } else {
                                    if (emptyRequestsScheduleCount.incrementAndGet() >= requestsScheduleMaxCount) {
                                        Logger.shark(TAG, "队列为空，超过最大轮询次数，结束定时任务");
                                        // The task shuts down its own executor and clears the
                                        // flag, so the next failed tryAcquire schedules a new one.
                                        waitingRequestsExecutor.shutdown();
                                        waitingRequestsExecutor = null;
                                        isScheduleRunning.set(false);
                                    }
                                }
                            } catch (Exception ie) {
                                Logger.shark(TAG, "shark_priority_request_scheduler exception", ie);
                            }
                        }
                    }, 0, requestWaitingScheduleInterval, TimeUnit.MILLISECONDS);
                }
            }
        } catch (Exception e) {
            // A failure here, such as an interrupted tryAcquire, would otherwise leave queued
            // requests waiting with no trigger; the whole pass is retried once after 1000 ms on
            // ExecutorTask.
            Logger.shark(TAG, "processNextRequest exception", e);
            ExecutorTask.getInstance().schedule(() -> {
                if (PatchProxy.isSupport(new Object[0], RxForkHttpService.this, changeQuickRedirect, false, "ed55c83bf11b0c7308d55d0c1c906cac", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(new Object[0], RxForkHttpService.this, changeQuickRedirect, false, "ed55c83bf11b0c7308d55d0c1c906cac");
                } else {
                    processNextRequest();
                }
            }, 1000L);
        }
    }

    private boolean checkWaitTimeoutRequestAndExecute() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e919fe0d9a11e9777ce617ff5d7d68f", 6917529027641081856L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e919fe0d9a11e9777ce617ff5d7d68f");
        }
        final int waitTimeout = NVGlobalConfig.instance().getRequestWaitMaxTimeoutMs();
        // Only the head is examined, so a low-priority request held behind higher-priority ones is
        // not released by timeout until it reaches the head.
        final Request nextRequest = requestQueue.peek();
        if (nextRequest != null) {
            long waitTime = System.currentTimeMillis() - nextRequest.getWaitStartTime();
            // Example: with a limit of 3000 ms, a request queued at time 1000 and checked at 4200
            // has waited 3200 ms and runs now.
            if (waitTime >= waitTimeout) {
                // remove returns false when another thread has already taken this request by poll
                // or remove, so only the thread whose remove succeeds runs it.
                if (requestQueue.remove(nextRequest)) {
                    // 请求超过最大等待时间，直接执行
                    try {
                        // Monitoring failures are swallowed by the Throwable catch so that they
                        // never keep the request from running.
                        Logger.shark(TAG, "请求超过最大等待时间 (" + (waitTime) + "ms)，直接执行，req:" + nextRequest.reqId());
                        ((BaseMonitorService) NVGlobal.monitorService()).pvShark(nextRequest.getWaitStartTime(), "shark_request_wait_timeout", 0, 0, 0, 0, 0, 0, 0, (int) waitTime, null, null, 100, nextRequest.url(), null, nextRequest.method(), null, null, null, null, null);
                    } catch (Throwable e) {
                        // 监控上报失败不影响请求执行
                    }
                    // No permit is taken and the id is not added to acquiredRequests.
                    executeRequest(nextRequest);
                    return true;
                }
            }
        }
        return false;
    }

    private void executeRequest(final Request request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "3141ced38ef8726b42d262174f1ff3c8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "3141ced38ef8726b42d262174f1ff3c8");
            return;
        }
        try {
            // The end time closes the queue wait: queueWaitTime is end minus start, so a request
            // queued at 1000 and started at 1350 records "350".
            request._internalSetWaitEndTime(System.currentTimeMillis());
            final long waitTimeCost = request.getWaitEndTime() - request.getWaitStartTime();
            request.getPerfExtraMap().put("queueWaitTime", String.valueOf(waitTimeCost));
            // Counts the requests still waiting after this one has left the queue.
            int queueSize = requestQueue.size();
            request.getPerfExtraMap().put("queueWaitCount", String.valueOf(queueSize));
            // Example: max 4 with 1 permit free gives 3, counting this request if it took a
            // permit. Extra permits added by cancelRequestControl can push availablePermits above
            // the max, which is why only non-negative values are recorded.
            final int curCount = maxConcurrentReqCount - semaphore.availablePermits();
            if (curCount >= 0) {
                request.getPerfExtraMap().put("parallelReqCount", String.valueOf(curCount));
            }
            //post请求需要设置Content-Type
            if (request.input() != null
                    && (request.headers() == null || !mapContainsKeyIgnoreCase(request.headers(), "Content-Type"))) {
                // The header check ignores case. A debug build fails hard with AssertionError, an
                // Error that passes through the catch (Exception) below; release builds quietly
                // add a form-urlencoded Content-Type.
                if (NVGlobal.debug()) {
                    Log.e("request body is not empty and must be set http header Content-Type");
                    throw new AssertionError("request body is not empty and must be set http header Content-Type");
                } else {
                    request.addHeaders("Content-Type", "application/x-www-form-urlencoded");
                }
            }
            // Every executed request carries the current trace id in the M-SHARK-TRACEID header.
            request.addHeaders("M-SHARK-TRACEID", TraceIdManager.instance().getTraceid());
            if (NVGlobal.debug()) {
                final StringBuilder sbWait = new StringBuilder("开始执行");
                sbWait.append(", 排队开始时间:")
                        .append(request.getWaitStartTime())
                        .append(", 排队结束时间:" )
                        .append(request.getWaitEndTime())
                        .append(", 排队时间:")
                        .append(waitTimeCost)
                        .append("ms")
                        .append(", 队列等待请求数:")
                        .append(requestQueue.size())
                        .append(", 并发请求数:")
                        .append(curCount)
                        .append(", url:")
                        .append(request.url());
                Logger.d(TAG, sbWait.toString());
            }
            Logger.shark(TAG, "请求排队结束，req: " + request.reqId());
            // selectService can throw, for example on a malformed URL; the catch below then
            // releases the permit and reports the error to the waiting subscriber.
            RxHttpService service = selectService(request);
            // Only the failover service counts as the tunnel path for the debug counters; any
            // other service counts as HTTP.
            if (service instanceof RxFailoverHttpService) {
                NVDebugEvent.post(NVDebugEventCode.NV_DEBUG_EVENT_CODE_SHARK_CIP_REQUEST_COUNT_ADD);
            } else {
                NVDebugEvent.post(NVDebugEventCode.NV_DEBUG_EVENT_CODE_SHARK_HTTP_REQUEST_COUNT_ADD);
            }
            // doOnTerminate fires on both completion and error, so the permit comes back either
            // way. The queue is pumped here only while control is on, because with control off the
            // finally block has already done it.
            Observable<Response> upstream = service.exec(request).doOnTerminate(() -> {
                if (PatchProxy.isSupport(new Object[]{request}, RxForkHttpService.this, changeQuickRedirect, false, "09c19401e1f36fce4e40bfacaebb1cb8", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(new Object[]{request}, RxForkHttpService.this, changeQuickRedirect, false, "09c19401e1f36fce4e40bfacaebb1cb8");
                    return;
                }
                Logger.shark(TAG, "请求完成，req: " + request.reqId() + ", priority:" + request.getPriority() + ", queueWaitCount:" + requestQueue.size());
                safeReleaseSemaphore(request.reqId());
                if (enableParallelControl.get()) {
                    processNextRequest();
                }
            });
            // Subscribing here starts the transport request at once, independent of the caller's
            // own subscription; results reach the caller only through the subscribers map.
            upstream.subscribe(new Action1<Response>() {
                @Override
                public void call(Response response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "66917b648cb9e5b9278bfa202ae7672b", 6917529027641081856L)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "66917b648cb9e5b9278bfa202ae7672b");
                        return;
                    }
                    final String reqId = request.reqId();
                    final Subscriber<? super Response> subscriber = subscribers.get(reqId);
                    // A caller that has unsubscribed gets nothing, but the entry is still removed;
                    // after the first response the entry is gone, so any later emission is not
                    // forwarded.
                    if (subscriber != null && !subscriber.isUnsubscribed()) {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                    subscribers.remove(reqId);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Errors use the same lookup as success, through notifySubscriberError, which
                    // also removes the entry.
                    notifySubscriberError(request.reqId(), throwable);
                }
            });
        } catch (Exception e) {
            // Covers failures before the transport subscription, so the permit is returned and the
            // caller is sent onError.
            safeReleaseSemaphore(request.reqId());
            notifySubscriberError(request.reqId(), e);
            Logger.shark(TAG, "executeRequest, req:" + request.reqId() + ", exception", e);
        } finally {
            //未开启并发管控时，继续执行队列中的下一个请求
            if (!enableParallelControl.get()) {
                // Because this runs in finally, the next queued request starts even when this one
                // failed.
                Logger.d(TAG, "已取消并发管控，直接取队列下一个请求");
                processNextRequest();
            }
        }
    }

    private void safeReleaseSemaphore(String reqId) {
        if (PatchProxy.isSupport(new Object[]{reqId}, this, changeQuickRedirect, false, "7bbdf58e5210b71be7b46faacc4141e0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{reqId}, this, changeQuickRedirect, false, "7bbdf58e5210b71be7b46faacc4141e0");
            return;
        }
        // A null semaphore means control was never enabled, so there is nothing to give back.
        if (semaphore == null) {
            // 尚未开启过并发管控
            return;
        }
        // 只有当这个请求曾经成功获取过信号量时，才进行释放
        if (acquiredRequests.contains(reqId)) {
            // Only ids added in processNextRequest return a permit; removing the id in finally
            // stops a second call for the same id from releasing twice.
            try {
                semaphore.release();
                Logger.d(TAG, "释放并发槽位, reqId: " + reqId);
            } catch (Exception e) {
                // 兜底操作
                Logger.shark(TAG, "释放信号量异常", e);
            } finally {
                // 从追踪集合中移除，防止重复释放
                acquiredRequests.remove(reqId);
            }
        }
    }

    private void notifySubscriberError(String reqId, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{reqId, throwable}, this, changeQuickRedirect, false, "27177f26ef99441b7b3acafc3d6c58f9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{reqId, throwable}, this, changeQuickRedirect, false, "27177f26ef99441b7b3acafc3d6c58f9");
            return;
        }
        // Removing before notifying means each stored subscriber gets at most one error from here.
        final Subscriber<? super Response> subscriber = subscribers.remove(reqId);
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.onError(throwable);
        }
    }

    public static RxForkHttpService instance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "6594e443b37e35d11b86d26f529118fc", 6917529027641081856L)) {
            return (RxForkHttpService) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "6594e443b37e35d11b86d26f529118fc");
        } else {
            // The first call builds the shared instance; later calls ignore the context they pass.
            if (instance == null) {
                synchronized (RxForkHttpService.class) {
                    if (instance == null) {
                        instance = new RxForkHttpService(context.getApplicationContext());
                    }
                }
            }
            return instance;
        }
    }

    /**
     * 获取 tunnel 状态
     *
     * @return tunnel 状态
     */
    public int tunnelStatus() {
        // Gives -10000 when the NIO tunnel is configured or there is no tunnel; tunnelBestConnRtt
        // uses the opposite test on isUseNioTunnel.
        return !NVGlobalConfig.instance().isUseNioTunnel() && tunnel != null ? tunnel.tunnelStatus() : -10000;
    }

    public int sharkTunnelStatus() {
        // Same as tunnelStatus but without the isUseNioTunnel test.
        return tunnel != null ? tunnel.tunnelStatus() : -10000;
    }

    /**
     * 获取 tunnel 中最好连接的 rtt
     *
     * @return 返回 tunnel 中的最好连接 rtt
     */
    public int tunnelBestConnRtt() {
        // Integer.MAX_VALUE when no value is available, so callers comparing round-trip times
        // treat it as the worst.
        return NVGlobalConfig.instance().isUseNioTunnel() && tunnel != null ? tunnel.tunnelBestConnRtt() : Integer.MAX_VALUE; // 不可用时返回最大值
    }

    private Observable<Response> execImmediately(final Request request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "67c31c5e38ff306e12b164ace646fc86", 6917529027641081856L)) {
            return (Observable<Response>) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "67c31c5e38ff306e12b164ace646fc86");
        }
        // Same header preparation and transport choice as executeRequest, but with no queue
        // metrics and no permits. Exceptions become Observable.error and surface only when the
        // caller subscribes; the debug AssertionError is not an Exception and is thrown straight
        // out of exec.
        try {
            //post请求需要设置Content-Type
            if (request.input() != null
                    && (request.headers() == null || !mapContainsKeyIgnoreCase(request.headers(), "Content-Type"))) {
                // Header names are matched case-insensitively, so a header named "content-type"
                // already satisfies this check.
                if (NVGlobal.debug()) {
                    Log.e("request body is not empty and must be set http header Content-Type");
                    throw new AssertionError("request body is not empty and must be set http header Content-Type");
                } else {
                    request.addHeaders("Content-Type", "application/x-www-form-urlencoded");
                }
            }
            request.addHeaders("M-SHARK-TRACEID", TraceIdManager.instance().getTraceid());
            RxHttpService service = selectService(request);
            if (service instanceof RxFailoverHttpService) {
                NVDebugEvent.post(NVDebugEventCode.NV_DEBUG_EVENT_CODE_SHARK_CIP_REQUEST_COUNT_ADD);
            } else {
                NVDebugEvent.post(NVDebugEventCode.NV_DEBUG_EVENT_CODE_SHARK_HTTP_REQUEST_COUNT_ADD);
            }
            return service.exec(request);
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }


    public void addTcpTunnel(RequestPriority priority, int count) {
        // Only VeryHigh is forwarded; any other priority, or a missing tunnel, makes the call do
        // nothing.
        if (tunnel != null && priority == RequestPriority.VeryHigh) {
            Logger.shark(TAG, "addTcpTunnel, priority:" + priority.getValue() + ", connectionCount:" + count);
            tunnel.addTcpTunnel(priority, count);
        }
    }

    public void drainTcpTunnel(RequestPriority priority) {
        // Same filter as addTcpTunnel.
        if (tunnel != null && priority == RequestPriority.VeryHigh) {
            Logger.shark(TAG, "drainTcpTunnel, priority:" + priority.getValue());
            tunnel.drainTcpTunnel(priority);
        }
    }

    /**
     * 设置最大并发请求数
     */
    public synchronized void setMaxConcurrentRequests(final int max) {
        if (PatchProxy.isSupport(new Object[]{new Integer(max)}, this, changeQuickRedirect, false, "97f5c2f1a9b04c8f047882026a2f44d7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(max)}, this, changeQuickRedirect, false, "97f5c2f1a9b04c8f047882026a2f44d7");
            return;
        }
        // A positive max turns control on and sizes the semaphore; zero or a negative value turns
        // control off and drains the queue.
        if (max > 0) {
            Logger.shark(TAG, "setMaxConcurrentRequests: old:" + this.maxConcurrentReqCount + ", new:" + max);
            final int oldMax = this.maxConcurrentReqCount;
            final int diff = max - oldMax;
            // Written first so the grow path keeps the new value; the shrink path below overwrites
            // it with what it could actually take away.
            this.maxConcurrentReqCount = max;
            // Created here as well as in processNextRequest, so an executor exists as soon as
            // control is first enabled.
            if (waitingRequestsExecutor == null) {
                waitingRequestsExecutor = Jarvis.newSingleThreadScheduledExecutor("shark_priority_request_scheduler");
            }
            enableParallelControl.set(true);
            if (semaphore == null) {
                // The first call sizes the semaphore directly; later calls adjust it by the
                // difference, so raising 4 to 6 releases 2 permits.
                semaphore = new Semaphore(max);
            } else if (diff > 0){
                semaphore.release(diff);
            } else if (diff < 0) {
                // 缩减
                final int currentAvail = semaphore.availablePermits();
                // 计算过多的名额
                final int wantToReduce = -diff;
                // 最多只能减掉当前可用的名额
                final int reduceCount = Math.min(currentAvail, wantToReduce);
                // Permits held by running requests can't be taken back, so the cut is limited to
                // free ones. Example: old max 4, new max 2, 3 running and 1 free: reduceCount is
                // min(1, 2) = 1, one permit is taken, and maxConcurrentReqCount ends at 3, not 2.
                Logger.shark(TAG, "Current available permits:" + currentAvail + ", wantToReduce:" + wantToReduce);
                if (reduceCount > 0) {
                    try {
                        // 逐个尝试获取可用名额，获取失败即停止
                        int actualReduced = 0;
                        // Each tryAcquire waits at most 10 ms, and the loop stops at the first
                        // permit it can't get, so actualReduced can be below reduceCount.
                        for (int i = 0; i < reduceCount && semaphore.tryAcquire(10, TimeUnit.MILLISECONDS); i++) {
                            actualReduced++;
                        }
                        this.maxConcurrentReqCount = oldMax - actualReduced;
                        Logger.shark(TAG, "reduced permits by " + actualReduced + ", 最大并发数：" + this.maxConcurrentReqCount);
                        // 如果减得不够，就不减了
                    } catch (InterruptedException e) {
                        Logger.shark(TAG, "Interrupted while reducing permits");
                        // Restores the interrupt flag that tryAcquire cleared when it threw.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else {
            // The semaphore and any running poller are left in place.
            enableParallelControl.set(false);
            if (!requestQueue.isEmpty()) {
                // With control now off, this drains the whole queue through executeRequest's
                // finally block.
                processNextRequest();
            }
        }
    }

    /**
     * 停止请求并发管控，并继续执行队列中等待的请求
     */
    public synchronized void cancelRequestControl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b406a12d4d0cb9e2ab2b799de5b3a92a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b406a12d4d0cb9e2ab2b799de5b3a92a");
            return;
        }
        // compareAndSet below makes repeated calls, and calls when control was never on, do
        // nothing.
        Logger.shark(TAG, "取消并发请求管控");
        // 仅当原值为 true 时设置为 false 并返回 true
        if (enableParallelControl.compareAndSet(true, false)) {
            try {
                final int curQueueSize = requestQueue.size();
                if (semaphore != null && curQueueSize > 0) {
                    // Adds one permit per queued request on top of the current ones, so
                    // availablePermits can exceed maxConcurrentReqCount afterwards.
                    semaphore.release(curQueueSize);
                }
            } catch (Exception e) {
                //ignore
            }
            // 队列不为空时继续执行队列中的请求
            if (!requestQueue.isEmpty()) {
                // The queue is drained before the poller stops; with control off, each
                // executeRequest pulls the next request.
                processNextRequest();
            }
            try {
                if (waitingRequestsExecutor != null) {
                    waitingRequestsExecutor.shutdown();
                    waitingRequestsExecutor = null;
                }
            } finally {
                // The flag is reset even if shutdown throws, so a later control session can start
                // a new poller.
                isScheduleRunning.set(false);
            }
        }
    }

    public void addNvConnectionCallback(@NonNull NvConnectionCallback nvConnectionCallback) {
        // Shares the instance monitor with setMaxConcurrentRequests and cancelRequestControl; the
        // null check still guards callers that ignore @NonNull.
        synchronized (RxForkHttpService.this) {
            if (tunnel != null && nvConnectionCallback != null) {
                tunnel.addNvConnectionCallback(nvConnectionCallback);
            }
        }
    }

    public void removeNvConnectionCallback(@NonNull NvConnectionCallback nvConnectionCallback) {
        synchronized (RxForkHttpService.this) {
            if (tunnel != null && nvConnectionCallback != null) {
                tunnel.removeNvConnectionCallback(nvConnectionCallback);
            }
        }
    }

    private boolean mapContainsKeyIgnoreCase(final Map<String, String> map, final String key) {
        if (PatchProxy.isSupport(new Object[]{map, key}, this, changeQuickRedirect, false, "62070e23fba7cf9ab5be71ab904e9e80", 6917529027641081856L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{map, key}, this, changeQuickRedirect, false, "62070e23fba7cf9ab5be71ab904e9e80");
        }
        // A null map counts as having no headers, which makes callers add Content-Type or fail in
        // debug.
        if (map == null) {
            return (false);
        }
        for (Iterator<Map.Entry<String, String>> iteratoris = map.entrySet().iterator(); iteratoris.hasNext(); ) {
            final Map.Entry<String, String> m = iteratoris.next();
            // A linear scan over all headers.
            if (m.getKey().equalsIgnoreCase(key)) {
                return (true);
            }
        }
        return (false);
    }

    public Observable<Response> exec(final Request request, final int tunnelType) {
        if (PatchProxy.isSupport(new Object[]{request, new Integer(tunnelType)}, this, changeQuickRedirect, false, "8f1b3e2c0bbaae0cdd6999ef8a949144", 6917529027641081856L)) {
            return (Observable<Response>) PatchProxy.accessDispatch(new Object[]{request, new Integer(tunnelType)}, this, changeQuickRedirect, false, "8f1b3e2c0bbaae0cdd6999ef8a949144");
        } else {
            // Skips selectService with its lists, QUIC and size checks, and adds no headers; the
            // caller's tunnelType goes straight to getDefaultTunnel with an empty forceKey.
            RxHttpService service = getDefaultTunnel(request, tunnelType, "");
            if (service instanceof RxFailoverHttpService) {
                NVDebugEvent.post(NVDebugEventCode.NV_DEBUG_EVENT_CODE_SHARK_CIP_REQUEST_COUNT_ADD);
            } else {
                NVDebugEvent.post(NVDebugEventCode.NV_DEBUG_EVENT_CODE_SHARK_HTTP_REQUEST_COUNT_ADD);
            }
            return service.exec(request);
        }
    }

    private RxHttpService supportHttpsGreenNameList(Request request, String hostPath, String forceKey) {
        if (PatchProxy.isSupport(new Object[]{request, hostPath, forceKey}, this, changeQuickRedirect, false, "47c564fb3446220ff9cfe146a9daf918", 6917529027641081856L)) {
            return (RxHttpService) PatchProxy.accessDispatch(new Object[]{request, hostPath, forceKey}, this, changeQuickRedirect, false, "47c564fb3446220ff9cfe146a9daf918");
        } else {
            NVGlobalConfig globalConfig = NVGlobalConfig.instance();
            List<String> httpsGreenNameList = globalConfig.getHttpsGreenNameList();
            int defaultTunnel = globalConfig.getDefaultTunnel();
            // The debug override of the default tunnel applies here as well.
            if (NVGlobal.debug() && NVGlobal.forceTunnel() != -1) {
                defaultTunnel = NVGlobal.forceTunnel();
            }
            // A null or empty green list, or a default tunnel of 4, sends HTTPS to HTTP with
            // reason "7".
            if (httpsGreenNameList != null && !httpsGreenNameList.isEmpty() && defaultTunnel != 4) {
                // The failover service needs all of: TCP tunnel not closed, hostPath listed or the
                // list being exactly ["*"], a default tunnel of 2, isEncriptVersion true and
                // isCloseEncrypt false. A list such as ["*", "a.com/x"] has size 2, so "*" matches
                // nothing there and only "a.com/x" qualifies.
                if (!globalConfig.isCloseTcpTunnel() && (httpsGreenNameList.contains(hostPath) || httpsGreenNameList.size() == 1 && httpsGreenNameList.contains("*")) && defaultTunnel == 2 && globalConfig.isEncriptVersion() && !globalConfig.isCloseEncrypt()) {
                    return failoverHttpService;
                } else {
                    RxForkHttpMonitor.monitorForceHttpReason(request, "8", forceKey);
                    return httpService;
                }
            } else {
                RxForkHttpMonitor.monitorForceHttpReason(request, "7", forceKey);
                return httpService;
            }
        }
    }

    private RxHttpService selectByGreenNameList(Request request, String hostPath, String forceKey) {
        if (PatchProxy.isSupport(new Object[]{request, hostPath, forceKey}, this, changeQuickRedirect, false, "f4eb13e6c4e444b4de9d83617ebde7b7", 6917529027641081856L)) {
            return (RxHttpService) PatchProxy.accessDispatch(new Object[]{request, hostPath, forceKey}, this, changeQuickRedirect, false, "f4eb13e6c4e444b4de9d83617ebde7b7");
        } else {
            RxHttpService service = supportHttpsGreenNameList(request, hostPath, forceKey);
            // In a subprocess, the failover choice also needs hostPath, or a "*" entry, in
            // getUrlWhiteListInSubProcess; otherwise HTTP with reason "9".
            if (!isMainProcess && service == failoverHttpService) {
                Set<String> urlWhiteList = NVGlobalConfig.instance().getUrlWhiteListInSubProcess();
                if (!urlWhiteList.contains("*") && !urlWhiteList.contains(hostPath)) {
                    RxForkHttpMonitor.monitorForceHttpReason(request, "9", forceKey);
                    return httpService;
                }
            }
            return service;
        }
    }

    private boolean isSupportHttpsGreenNameList(String hostPath) {
        boolean supportTunnelHttps = false;
        if (PatchProxy.isSupport(new Object[]{hostPath}, this, changeQuickRedirect, false, "79baa1cba222fe89a970d13cefaaf3ed", 6917529027641081856L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{hostPath}, this, changeQuickRedirect, false, "79baa1cba222fe89a970d13cefaaf3ed");
        } else {
            NVGlobalConfig globalConfig = NVGlobalConfig.instance();
            List<String> httpsGreenNameList = globalConfig.getHttpsGreenNameList();
            // Same list rule as supportHttpsGreenNameList, but without the tunnel-type and
            // closed-tunnel conditions; only the cip special list check in selectService calls it.
            if (httpsGreenNameList != null && (httpsGreenNameList.contains(hostPath) || httpsGreenNameList.size() == 1 && httpsGreenNameList.contains("*")) && globalConfig.isEncriptVersion() && !globalConfig.isCloseEncrypt()) {
                supportTunnelHttps = true;
            }
            return supportTunnelHttps;
        }
    }

    private RxHttpService selectService(Request request) throws Exception {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "44fa64775909592a4cbe33708f0ad36b", 6917529027641081856L)) {
            return (RxHttpService) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "44fa64775909592a4cbe33708f0ad36b");
        } else {
            // The checks below run in a fixed order and the first that decides returns, so moving
            // one changes which rule wins. Without both tunnel services, or when the request
            // forces HTTP, everything goes over HTTP.
            if (tunnel != null && failoverHttpService != null && !request.forceHttpTunnel()) {
                String url = request.url();
                // new URL throws MalformedURLException for a bad URL, and the exception propagates
                // to executeRequest or execImmediately.
                URL reqURL = new URL(request.url());
                String host = reqURL.getHost();
                String path = reqURL.getPath();
                NVGlobalConfig globalConfig = NVGlobalConfig.instance();
                String hostPath = host + path;
                InputStream is = request.input();
                Set<String> forceHttpList = globalConfig.getMonitorForceHttpList();
                String forceKey = null;
                // "*" takes precedence over an exact entry; forceKey stays null when neither
                // matches, and it is passed along with every monitorForceHttpReason call.
                if (forceHttpList != null && forceHttpList.size() > 0) {
                    if (forceHttpList.contains("*")) {
                        forceKey = "*";
                    } else if (forceHttpList.contains(hostPath)) {
                        forceKey = hostPath;
                    }
                }
                if (request.getPriority() > 0) {
                    request.getPerfExtraMap().put("priority", String.valueOf(request.getPriority()));
                }
                final String abTestFlag = globalConfig.getAbTestFlag();
                request.getPerfExtraMap().put("abTag", abTestFlag);
                NetMonitorStatus netMonitorStatus = NetStatusProvider.getInstance().getCurrentStatus();
                request.getPerfExtraMap().put("netStatus", netMonitorStatus.getType() + "");
                int reqSize = 0;
                if (is != null) {
                    // available() counts the bytes readable without blocking, and this value
                    // serves as the body size for the QUIC and maxpostdata limits.
                    reqSize = is.available();
                }
                // Mark requests in the refuse list as refused
                Set<String> urlList1 = globalConfig.getRefuseUrlList();
                // Only sets a flag; routing continues.
                if (urlList1 != null && urlList1.size() > 0 && urlList1.contains(hostPath)) {
                    request.setIsRefused(true);
                }
                // Paths ending with these types go through http
                List<String> typeArray = globalConfig.getContentType();
                if (typeArray != null && typeArray.size() > 0) {
                    Iterator typeIterator = typeArray.iterator();
                    while (typeIterator.hasNext()) {
                        String type = (String) typeIterator.next();
                        // Suffix test on the path: an entry ".jpg" sends "/img/a.jpg" to HTTP with
                        // reason "2". Because this check comes first, it overrides the tcp-only,
                        // failover and QUIC lists.
                        if (path != null && path.endsWith(type)) {
                            RxForkHttpMonitor.monitorForceHttpReason(request, "2", forceKey);
                            return httpService;
                        }
                    }
                }
                // tcp only
                Set<String> tcpOnlyUrlList = globalConfig.getTcpOnlyList();
                if (tcpOnlyUrlList != null && tcpOnlyUrlList.size() > 0 && tcpOnlyUrlList.contains(hostPath)) {
                    request.setIsOnlyTcp(true);
                    // Tunnel type 2 yields the failover service unless it is missing or the TCP
                    // tunnel is closed.
                    return this.getDefaultTunnel(request, 2, forceKey);
                }
                // Enable failover for urls in forceFailoverList
                Set<String> forceFailoverList = globalConfig.getForceFailoverList();
                if (forceFailoverList != null && forceFailoverList.size() > 0 &&
                        forceFailoverList.contains(hostPath)) {
                    request.setIsFailOver(true);
                    request.setIsPostFailOver(true);
                }
                //如果forceNotFailoverList有，表示安卓需要关闭failover功能
                Set<String> forceFailoverNotList = globalConfig.getForceNotFailoverList();
                // Applied after the force list, so a hostPath in both lists ends up with failover
                // off.
                if (forceFailoverNotList != null && forceFailoverNotList.size() > 0 &&
                        forceFailoverNotList.contains(hostPath)) {
                    request.setIsFailOver(false);
                    request.setIsPostFailOver(false);
                }
                // If this is not in white list of sub process, otherwise roll back to HTTP.
                if (!isMainProcess) {
                    // Matched on host alone, not hostPath; a missing or empty whitelist sends
                    // every subprocess request to HTTP.
                    Set<String> subProcessWhiteList = globalConfig.getHostWhiteListInSubProcess();
                    if (subProcessWhiteList == null || subProcessWhiteList.size() <= 0) {
                        RxForkHttpMonitor.monitorForceHttpReason(request, "4", forceKey);
                        return httpService;
                    }
                    if (!subProcessWhiteList.contains("*") && !subProcessWhiteList.contains(host)) {
                        RxForkHttpMonitor.monitorForceHttpReason(request, "4", forceKey);
                        return httpService;
                    }
                }
                //choose tunnel type
                if (NVGlobal.debug() && NVGlobal.forceTunnel() != -1) {
                    // A debug forced tunnel skips the special lists, QUIC and the body size limit.
                    Log.d("force select nioTunnel :" + tunnel(NVGlobal.forceTunnel()));
                    if (UtilTool.isHttps(url)) {
                        return this.selectByGreenNameList(request, hostPath, forceKey);
                    }
                    return this.getDefaultTunnel(request, NVGlobal.forceTunnel(), forceKey);
                }
                // some special situations
                Set<String> specialList = globalConfig.getHttpSpecialList();
                // needCheckSpecialList ignores a list whose target type is already the default
                // tunnel, so the HTTP special list is skipped when the default is 3.
                if (this.needCheckSpecialList(specialList, globalConfig.getDefaultTunnel(), 3) &&
                        specialList.contains(hostPath)) {
                    RxForkHttpMonitor.monitorForceHttpReason(request, "5", forceKey);
                    return httpService;
                }
                Set<String> cipSpecialList = globalConfig.getCipSpecialList();
                if (failoverHttpService != null && !NVGlobalConfig.instance().isCloseTcpTunnel() &&
                        this.needCheckSpecialList(cipSpecialList, globalConfig.getDefaultTunnel(), 2) &&
                        cipSpecialList.contains(hostPath)) {
                    // Even on the cip special list, HTTPS also needs the green list test from
                    // isSupportHttpsGreenNameList.
                    if (UtilTool.isHttps(url) && !isSupportHttpsGreenNameList(hostPath)) {
                        RxForkHttpMonitor.monitorForceHttpReason(request, "6", forceKey);
                        return httpService;
                    }
                    return failoverHttpService;
                }
                // Check whether QUIC can be used.
                boolean quicEnable = isQuicEnable(globalConfig);
                request.getPerfExtraMap().put("quic_enable", quicEnable ? "1" : "0");
                boolean platformSendEnable = false;
                boolean quicLoadedOk = false;
                boolean quicVersionOk = false;
                if (quicEnable) {
                    // The device check is computed in both branches for the perf map; library load
                    // and version are probed only when QUIC is enabled, otherwise they stay false
                    // and QUIC can't be chosen below.
                    platformSendEnable = UtilTool.is64Bit() && android.os.Build.VERSION.SDK_INT >= globalConfig.getQuicRequiredVersion();
                    quicLoadedOk = MQuicManager.isQuicLoadedOk();
                    request.getPerfExtraMap().put("quic_loadStatus", String.valueOf(MQuicManager.soLoadStatus.get()));
                    quicVersionOk = MQuicManager.isQuicVersionOk();
                    request.getPerfExtraMap().put("quic_versionOk", quicVersionOk ? "1" : "0");
                } else {
                    platformSendEnable = UtilTool.is64Bit() && android.os.Build.VERSION.SDK_INT >= globalConfig.getQuicRequiredVersion();
                }
                request.getPerfExtraMap().put("quic_deviceSupport", platformSendEnable ? "1" : "0");
                // The UDP probe result is recorded per request, both in the perf map and in
                // InnerStatusHelper under the reqId.
                boolean udpProbeEnable = ProbeStatusProvider.getInstance(NVGlobal.context()).isUdpOk();
                request.getPerfExtraMap().put("quic_udpOk", udpProbeEnable ? "1" : "0");
                //按请求记录 UDP 探测结果
                InnerStatusHelper.status(request.reqId()).isUdpOk = udpProbeEnable;
                boolean enableUdpProbe = ProbeStatusProvider.getInstance(NVGlobal.context()).isEnableUdpProbe();
                request.getPerfExtraMap().put("quic_enableUdpProbe", enableUdpProbe ? "1" : "0");
                boolean enableQuicWithTcpRTT = globalConfig.isQuicTcpRttThresholdEnable();
                request.getPerfExtraMap().put("quic_enableWithTcpRtt", enableQuicWithTcpRTT ? "1" : "0");
                //Controls whether shark-quic is used based on the client-server RTT
                boolean enableWithTcpRTT = true;
                // With the RTT switch on, TNNetMonitor decides per host. Otherwise the bad-network
                // switch, when on, allows QUIC only while the network status is BAD; when it is
                // off, network status puts no limit on QUIC.
                if (enableQuicWithTcpRTT) {
                    enableWithTcpRTT = TNNetMonitor.instance(NVGlobal.context()).enableQuicByTcpRTT(host);
                } else {
                    //Controls whether shark-quic is enabled based on the network of the client.
                    boolean enableWithBadNet = globalConfig.quicEnableQuicWithBadNet;
                    request.getPerfExtraMap().put("quic_enableBadNet", enableWithBadNet ? "1" : "0");
                    if (enableWithBadNet && (!(netMonitorStatus == NetMonitorStatus.BAD))) {
                        enableWithTcpRTT = false;
                    }
                }
                // VeryHigh requests never take QUIC.
                if (quicEnable && platformSendEnable && quicLoadedOk && quicVersionOk
                        && udpProbeEnable && enableWithTcpRTT && (request.getPriority() != RequestPriority.VeryHigh.getValue())) {
                    Set<String> quicOnlyList = globalConfig.getQuicOnlyUrlList();
                    Set<String> quicOnlyPrefixList = globalConfig.getQuicPrefixMatchUrlList();
                    if (globalConfig.isQuicEnableLogTunnelSelect()) {
                        NetWorkLog.w("Start to enter the QUIC channel.");
                    }
                    // Here "*" counts anywhere in the list, unlike the green list rule. A body
                    // over getQuicMaxPostData returns HTTP with reason "10" at once, even if the
                    // prefix list could have matched; a blacklisted hostPath moves on to the
                    // prefix list.
                    if (quicOnlyList != null && quicOnlyList.size() > 0 && (quicOnlyList.contains(hostPath) || quicOnlyList.contains("*"))) {
                        if (reqSize > globalConfig.getQuicMaxPostData()) {
                            request.getPerfExtraMap().put("quic_notUseReason", "size");
                            RxForkHttpMonitor.monitorForceHttpReason(request, "10", forceKey);
                            return httpService;
                        } else {
                            if (!isQuicBlackUrl(hostPath)) {
                                // If valid in quicOnlyList,QUIC is preferentially chosen
                                request.setIsOnlyQuic(true);
                                // Tunnel type 5 maps to the same failover service as 2; the QUIC
                                // preference travels in the isOnlyQuic flag.
                                return this.getDefaultTunnel(request, 5, forceKey);
                            } else {
                                request.getPerfExtraMap().put("quic_notUseReason", "black");
                            }
                        }
                    }
                    if (quicOnlyPrefixList != null && quicOnlyPrefixList.size() > 0) {
                        Iterator prefixIterator = quicOnlyPrefixList.iterator();
                        while (prefixIterator.hasNext()) {
                            String item = (String) prefixIterator.next();
                            // Prefixes are tried in set order, and the first match returns unless
                            // hostPath is blacklisted, in which case the loop goes on.
                            if (hostPath.startsWith(item)) {
                                if (reqSize > globalConfig.getQuicMaxPostData()) {
                                    request.getPerfExtraMap().put("quic_notUseReason", "size");
                                    RxForkHttpMonitor.monitorForceHttpReason(request, "10", forceKey);
                                    return httpService;
                                } else {
                                    if (!isQuicBlackUrl(hostPath)) {
                                        request.setIsOnlyQuic(true);
                                        return this.getDefaultTunnel(request, 5, forceKey);
                                    } else {
                                        request.getPerfExtraMap().put("quic_notUseReason", "black");
                                    }
                                }
                            }
                        }
                    }
                    // Reached when neither QUIC list produced a route; routing continues with the
                    // size, HTTPS and default-tunnel rules.
                    request.getPerfExtraMap().put("quic_notUseReason", "white");
                    if (globalConfig.isQuicEnableLogTunnelSelect()) {
                        NetWorkLog.w("Failed to enter the QUIC channel.");
                    }
                } else if (quicEnable && globalConfig.isQuicEnableLogTunnelSelect()) {
                    NetWorkLog.w("Failed to enter the QUIC channel. The reasons are: is64 " + UtilTool.is64Bit() + " version " +
                            android.os.Build.VERSION.SDK_INT + " isQuicLoadedOk " + MQuicManager.isQuicLoadedOk() +
                            " isQuicVersionOk " + MQuicManager.isQuicVersionOk());
                }
                //Bodies larger than maxpostdata go through http unless whitelisted
                if (reqSize > globalConfig.getMaxpostdata()) {
                    // Checked only after the QUIC lists. Example: maxpostdata 10240 and a
                    // 20000-byte body go to HTTP with reason "1" unless hostPath is in the ignore
                    // list and 20000 is within getIgnoreBodySizeWhiteListMaxSize.
                    Set<String> ignoreBodyListByUrl = globalConfig.getIgnoreBodySizeWhiteList();
                    boolean isWhiteListInclude = ignoreBodyListByUrl != null && ignoreBodyListByUrl.size() > 0 && ignoreBodyListByUrl.contains(hostPath);
                    boolean haveSpecialCode = isWhiteListInclude && (reqSize <= globalConfig.getIgnoreBodySizeWhiteListMaxSize());
                    if (!haveSpecialCode) {
                        RxForkHttpMonitor.monitorForceHttpReason(request, "1", forceKey);
                        return httpService;
                    }
                }
                //https greenlist
                if (UtilTool.isHttps(url)) {
                    // HTTPS always goes through the green list; plain HTTP uses the configured
                    // default tunnel.
                    return this.selectByGreenNameList(request, hostPath, forceKey);
                } else {
                    return this.getDefaultTunnel(request, globalConfig.getDefaultTunnel(), forceKey);
                }
            } else {
                // forceKey "*" is passed here regardless of the force list.
                RxForkHttpMonitor.monitorForceHttpReason(request, "4", "*");
                return httpService;
            }
        }
    }

    private boolean isQuicEnable(NVGlobalConfig globalConfig) {
        if (PatchProxy.isSupport(new Object[]{globalConfig}, this, changeQuickRedirect, false, "89fdc668b4f8ef63791d82d753f9b6ca", 6917529027641081856L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{globalConfig}, this, changeQuickRedirect, false, "89fdc668b4f8ef63791d82d753f9b6ca");
        } else {
            // The main process and subprocesses read separate QUIC switches.
            return isMainProcess ? globalConfig.isQuicGlobalEnable() : globalConfig.enableQuicTunnelInSubProcess();
        }
    }

    private boolean isQuicBlackUrl(String hostPath) {
        if (PatchProxy.isSupport(new Object[]{hostPath}, this, changeQuickRedirect, false, "5a263002762ec7f2e188a109e425a885", 6917529027641081856L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{hostPath}, this, changeQuickRedirect, false, "5a263002762ec7f2e188a109e425a885");
        } else {
            Set<String> quicBlackUrlList = NVGlobalConfig.instance().getQuicBlackUrlList();
            Set<String> quicBlackPrefixList = NVGlobalConfig.instance().getQuicBlackPrefixMatchUrlList();
            // Exact match first, then prefixes; a null prefix set means only exact matches count.
            if (quicBlackUrlList != null && quicBlackUrlList.contains(hostPath)) {
                return true;
            } else if (quicBlackPrefixList == null) {
                return false;
            } else {
                Iterator prefixIterator = quicBlackPrefixList.iterator();
                String item;
                // Returns true at the first prefix that hostPath starts with, and false once the
                // prefixes run out.
                do {
                    if (!prefixIterator.hasNext()) {
                        return false;
                    }
                    item = (String) prefixIterator.next();
                } while (!hostPath.startsWith(item));
                return true;
            }
        }
    }

    private RxHttpService getDefaultTunnel(Request request, int defaultTunnel, String forceKey) {
        if (PatchProxy.isSupport(new Object[]{request, new Integer(defaultTunnel), forceKey}, this, changeQuickRedirect, false, "25f1c302b115a8b6e7ec9fc01f4096fe", 6917529027641081856L)) {
            return (RxHttpService) PatchProxy.accessDispatch(new Object[]{request, new Integer(defaultTunnel), forceKey}, this, changeQuickRedirect, false, "25f1c302b115a8b6e7ec9fc01f4096fe");
        }
        // 2 and 5 give the failover service unless it is null or the TCP tunnel is closed (reason
        // "3"); 3 gives HTTP with reason "4"; any other value gives HTTP with reason "9".
        switch (defaultTunnel) {
            case 2:
            case 5:
                if (failoverHttpService == null || NVGlobalConfig.instance().isCloseTcpTunnel()) {
                    RxForkHttpMonitor.monitorForceHttpReason(request, "3", forceKey);
                    return httpService;
                }

                return failoverHttpService;
            case 3:
                RxForkHttpMonitor.monitorForceHttpReason(request, "4", forceKey);
                return httpService;
            default:
                RxForkHttpMonitor.monitorForceHttpReason(request, "9", forceKey);
                return httpService;
        }
    }

    private boolean needCheckSpecialList(Set<String> specialList, int defautlTunnel, int tunnelType) {
        // True only when the list exists and the default tunnel differs from the list's tunnel
        // type.
        return PatchProxy.isSupport(new Object[]{specialList, defautlTunnel, tunnelType}, this, changeQuickRedirect, false, "3264b10ed1c837298c0c3234228c0c7a", 6917529027641081856L) ? (Boolean) PatchProxy.accessDispatch(new Object[]{specialList, defautlTunnel, tunnelType}, this, changeQuickRedirect, false, "3264b10ed1c837298c0c3234228c0c7a") : specialList != null && defautlTunnel != tunnelType;
    }

    public String tunnel(int tunnelType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tunnelType)}, this, changeQuickRedirect, false, "9c286d21753e75e17bb898b3d658d5ae", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(tunnelType)}, this, changeQuickRedirect, false, "9c286d21753e75e17bb898b3d658d5ae");
        } else {
            // Used only for the debug log in selectService; 5 and any unlisted type give "?".
            switch (tunnelType) {
                case 2:
                    return "cip";
                case 3:
                    return "http";
                case 4:
                    return "wns";
                default:
                    return "?";
            }
        }
    }
}
