/*
 * Polls the server for the status of a shop category task, identified by taskInfo.taskId, and
 * reports each stage to TaskManager: started, processing while the status is 0, success when it is
 * 1, and failure for any other status or a request error. A single shared instance keeps one
 * RxJava subscription per TaskInfo in a map, so restarting a task replaces its running loop
 * instead of adding a second one. Each round sends one request. A completed round is repeated
 * after taskInfo.sleepTime milliseconds, while an error ends the loop for good. Callers begin with
 * restartPolling and end with stopPolling.
 */
package com.sankuai.meituan.retail.shop_category;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.category.domain.bean.TemplateTagStatusBean;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.net.api.service.CategoryRequestManager;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 轮询任务管理者，采用Rxjava
 */

public class CategoryStatusPoller {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG;

    /**
     * Holds at most one live polling chain per task, keyed by TaskInfo equality. startPolling
     * unsubscribes and overwrites an existing entry, while stopPolling unsubscribes but leaves the
     * entry in place.
     */
    public Map<TaskInfo, Subscription> subscriptions = new HashMap<>();

    static {
        Paladin.record(-5504328897328614573L);
        // The simple class name is the log tag for every message written here.
        TAG = CategoryStatusPoller.class.getSimpleName();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Returns the one shared poller. The JVM initializes InstanceHolder on its first access, so
     * the instance is created lazily and only once.
     */
    public static CategoryStatusPoller getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "16fe64e594aa68d9ac56e2bf8a286999", 4611686018427387904L)) {
            return (CategoryStatusPoller) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "16fe64e594aa68d9ac56e2bf8a286999");
        }
        return InstanceHolder.getInstance();
    }

    private CategoryStatusPoller() {
    }

    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final CategoryStatusPoller INSTANCE = new CategoryStatusPoller();

        public static CategoryStatusPoller getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 轮询状态
     */
    private void startPolling(@NonNull final TaskInfo taskInfo) {
        // When a patch redirect is installed for this method, PatchProxy runs it and the body is
        // skipped. The same guard opens every method in this file.
        if (PatchProxy.isSupport(new Object[]{taskInfo}, this, changeQuickRedirect, false, "a1513391608c0d69855626b6b903c5fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskInfo}, this, changeQuickRedirect, false, "a1513391608c0d69855626b6b903c5fa");
            return;
        }

        AppLogger.logVerbose(TAG, "startGetStatusByRxjava item: " + taskInfo.toString());
        // Start is reported before any request goes out, so listeners see it even if the first
        // request fails.
        TaskManager.getInstance().notifyStarted(taskInfo);

        // Each subscription to this source sends exactly one status request. The repeatWhen below
        // resubscribes after every onCompleted, and that is what turns the single request into a
        // loop.
        Subscription subscription = Observable.create(new Observable.OnSubscribe<RetailBaseResponse<TemplateTagStatusBean>>() {

            @Override
            public void call(Subscriber<? super RetailBaseResponse<TemplateTagStatusBean>> subscriber) {
                if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "ea05bba236c9a6ef75ab5f4ed50f8cc8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "ea05bba236c9a6ef75ab5f4ed50f8cc8");
                    return;
                }
                subscribeIfActive(subscriber);
            }

            private void subscribeIfActive(final Subscriber<? super RetailBaseResponse<TemplateTagStatusBean>> subscriber) {
                if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "ea05bba236c9a6ef75ab5f4ed50f8cc8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "ea05bba236c9a6ef75ab5f4ed50f8cc8");
                    return;
                }

                // The request is skipped when the chain has already been unsubscribed, for example
                // by stopPolling, so no request is sent for a dropped task.
                if (subscriber != null && !subscriber.isUnsubscribed()) {
                    // The request is tagged with taskInfo.tag, the same value that restartPolling
                    // and stopPolling pass to WMNetwork.a.
                    CategoryRequestManager.getInstance().getTemplateTagStatus2(taskInfo.taskId, new ResponseSubscriber<RetailBaseResponse<TemplateTagStatusBean>>() {
                        @Override
                        public void handleError(@NonNull ResponseWrapper<RetailBaseResponse<TemplateTagStatusBean>> responseWrapper) {
                            if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "d82a6c71deb58055ab11b09e39449740", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "d82a6c71deb58055ab11b09e39449740");
                                return;
                            }

                            // onError terminates the whole chain, because repeatWhen reacts only
                            // to completion. A request error therefore stops polling right after
                            // the failure is reported.
                            subscriber.onError(responseWrapper.error);
                            TaskManager.getInstance().notifyFailed(taskInfo, "店内分类更\uf901新失败，请重试");
                        }

                        @Override
                        public void onSuccess(@NonNull RetailBaseResponse<TemplateTagStatusBean> response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "2c9cf1e761ad8c7d064c171f9b76dc4d", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "2c9cf1e761ad8c7d064c171f9b76dc4d");
                                return;
                            }

                            handleTagStatus(response);
                        }

                        private void handleTagStatus(@NonNull RetailBaseResponse<TemplateTagStatusBean> response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "2c9cf1e761ad8c7d064c171f9b76dc4d", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "2c9cf1e761ad8c7d064c171f9b76dc4d");
                                return;
                            }

                            // A response without data is passed on and completed like a task still
                            // in progress, so polling continues. The observer's handleResponse
                            // ignores it, so no progress is reported for that round.
                            if (response.data == null) {
                                subscriber.onNext(response);
                                subscriber.onCompleted();
                                return;
                            }

                            // The callback thread is logged here because the switch to the main
                            // thread happens only later, at observeOn.
                            AppLogger.logVerbose(TAG, "onSuccess status: " + response.data.status + " thread: " + Thread.currentThread().getName());
                            // 状态0表示任务仍在进行中
                            if (response.data.status != 0) {
                                // Status 1 means success, and the saved task id is reset to 0
                                // before TaskManager is told. Any other non-zero value, such as 2,
                                // takes the failure branch with the server's message.
                                if (response.data.status == 1) {
                                    // 状态为成功时，重置保存的taskId
                                    LocalSP sp = RetailInfoHelper.getLocalSPForPoi();
                                    sp.setTaskId(0);
                                    sp.apply();
                                    TaskManager.getInstance().notifySuccess(taskInfo, response.data.message, response.data.noTagSpu);
                                } else {
                                    TaskManager.getInstance().notifyFailed(taskInfo, response.data.message);
                                }
                                // 无论结果成功或失败，都结束轮询
                                subscriber.onError(new Throwable("无论结果成功或失败，都结束轮询!"));
                            } else {
                                // For status 0, the response is emitted for a progress update and
                                // then completed, so repeatWhen schedules the next round. With
                                // sleepTime 3000 and statuses 0, 0, 1, there are two progress
                                // reports, each next request starts 3000 ms after the previous
                                // completion, and then success ends the loop.
                                subscriber.onNext(response);
                                subscriber.onCompleted();
                            }
                        }
                    }, taskInfo.tag);
                } else {
                    AppLogger.logError(TAG, "call subscriber is unavailable!");
                }
            }

        }).repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
            // 每次请求完成后，间隔sleepTime毫秒再次请求
            @Override
            public Observable<?> call(Observable<? extends Void> obs) {
                // obs emits once per completion of the source. Delaying it by sleepTime and
                // returning it makes each completion resubscribe after that pause. Errors never
                // reach this handler, so any error ends the loop.
                return delayObservable(obs);
            }

            private Observable<?> delayObservable(Observable<? extends Void> obs) {
                return obs.delay(taskInfo.sleepTime, TimeUnit.MILLISECONDS);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetailBaseResponse<TemplateTagStatusBean>>() {
                    // Nothing happens on completion, because in this file the chain finishes only
                    // through onError while repeatWhen keeps resubscribing.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "534de9ba1eda8f593e4febdb9fdb21c4", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "534de9ba1eda8f593e4febdb9fdb21c4");
                            return;
                        }
                        // Both real failures and the Throwable that deliberately ends polling
                        // arrive here, so this log line appears after every finished task, success
                        // included.
                        AppLogger.logError(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(RetailBaseResponse<TemplateTagStatusBean> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "e35aa4118a2f2967f30918293074891f", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "e35aa4118a2f2967f30918293074891f");
                            return;
                        }

                        handleResponse(response);
                    }

                    private void handleResponse(RetailBaseResponse<TemplateTagStatusBean> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "e35aa4118a2f2967f30918293074891f", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "e35aa4118a2f2967f30918293074891f");
                            return;
                        }

                        if (response == null || response.data == null) {
                            return;
                        }
                        // Because of observeOn, this runs on the main thread and forwards the
                        // server's progress message for each round that emitted data.
                        TaskManager.getInstance().notifyProcessing(taskInfo, response.data.message);
                    }
                });

        // The new chain is already running before the old one is cancelled. Unsubscribing and then
        // replacing the entry keeps a single subscription per task in the map.
        Subscription previousSubscription = subscriptions.get(taskInfo);
        if (previousSubscription != null) {
            previousSubscription.unsubscribe();
        }
        subscriptions.put(taskInfo, subscription);
    }

    /**
     * 重新启动轮询
     */
    public final void restartPolling(@NonNull final TaskInfo taskInfo) {
        if (PatchProxy.isSupport(new Object[]{taskInfo}, this, changeQuickRedirect, false, "e353d024497d2d778e6435b53e54a9c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskInfo}, this, changeQuickRedirect, false, "e353d024497d2d778e6435b53e54a9c3");
            return;
        }
        //停止之前的网络请求
        WMNetwork.a(taskInfo.tag);
        // startPolling is private, so this is the only public entry point that begins polling.
        // startPolling itself cancels any earlier chain for the same task.
        startPolling(taskInfo);
    }

    /**
     * 停止轮询
     */
    public final void stopPolling(@NonNull final TaskInfo taskInfo) {
        if (PatchProxy.isSupport(new Object[]{taskInfo}, this, changeQuickRedirect, false, "f98ddce585c862199a9ccd180db9c6ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskInfo}, this, changeQuickRedirect, false, "f98ddce585c862199a9ccd180db9c6ee");
            return;
        }
        //停止之前的网络请求
        WMNetwork.a(taskInfo.tag);
        // The entry stays in the map after it is unsubscribed. A later restart unsubscribes it
        // again, which RxJava ignores for a subscription that is already unsubscribed.
        Subscription previousSubscription = subscriptions.get(taskInfo);
        if (previousSubscription != null) {
            previousSubscription.unsubscribe();
        }
    }
}
