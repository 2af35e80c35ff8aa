/*
 * Runs Rx-based requests and tracks their subscribers by tag so they can be cancelled in groups.
 * execute subscribes on the IO scheduler and delivers results on the main thread, then records the
 * subscriber in its tag's set. cancel(tag) unsubscribes one group, while start unsubscribes every
 * group and empties the map. addCallback removes a subscriber from every set without unsubscribing
 * it. Every access to the map happens while holding lock.
 */
package com.sankuai.meituan.wmnetwork.retrofit;

import android.app.Application;
import android.support.annotation.NonNull;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.WMNetworkApi;
import com.sankuai.meituan.wmnetwork.WMNetworkConfig;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.shark.SharkNetworkBase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class RetrofitManager2 implements WMNetworkApi {
    public static final String TAG = "RetrofitManager";
    // <tags, Set<Subscriptions>>
    public HashMap<String, HashSet<Subscription>> subscriptions = new HashMap<>();
    public final Object lock = new Object();

    static {
        Paladin.record(-5234852379766527911L);
    }

    @Override
    public final void init(Application application, WMNetworkConfig networkConfig, SharkNetworkBase sharkNetwork) {
    }

    /**
     * 调用executeRequest，在内部执行从请求到subscribe的过程，然后把callback添加到管理队列
     */
    @Override
    public final <T extends BaseResponse> void execute(Observable<T> observable, @NonNull ResponseSubscriber<T> callback, String tag) {
        // The returned Subscription is discarded, because the subscriber itself is what gets
        // tracked.
        executeRequest(observable, callback, tag, AndroidSchedulers.mainThread());
    }

    /**
     * 将callback对象从所有队列中移除
     */
    @Override
    public final void addCallback(ResponseSubscriber callback) {
        unmarkRequest(callback);
    }

    /**
     * 执行从请求到subscribe的过程，然后把callback添加到管理队列
     */
    private <T> Subscription executeRequest(@NonNull Observable<T> observable, @NonNull Subscriber<T> callback, String tag, @NonNull Scheduler scheduler) {
        // Work runs on the IO scheduler and results arrive on the given scheduler. Subscribing
        // happens first, and the tag is recorded afterwards.
        return markRequest(tag, observable.subscribeOn(Schedulers.io()).observeOn(scheduler).subscribe(callback), callback);
    }

    /**
     * 根据tag, 将callback存入队列 HashMap<String, Set<Subscription>>
     */
    private <T> Subscription markRequest(String tag, @NonNull Subscription subscription, @NonNull Subscriber<T> callback) {
        Log.d(TAG, "markRequest : tag = " + tag + " " + subscription.toString());
        // A null tag skips tracking, so that request cannot be cancelled by tag. The subscription
        // is still returned.
        if (tag != null) {
            synchronized (lock) {
                HashSet<Subscription> set = subscriptions.get(tag);
                if (set == null) {
                    set = new HashSet<>();
                    // The subscriber is stored, not the returned Subscription. In RxJava 1 a
                    // Subscriber is itself a Subscription, so cancel and unmarkRequest act on this
                    // same object.
                    set.add(callback);
                    subscriptions.put(tag, set);
                } else {
                    set.add(callback);
                }
            }
        }
        return subscription;
    }

    /**
     * 将callback对象从所有队列中移除
     */
    private void unmarkRequest(@NonNull Subscription callback) {
        Log.d(TAG, "unmarkRequest : " + callback.toString());
        synchronized (lock) {
            // Every tag's set is scanned, so a subscriber recorded under several tags is removed
            // from all of them. Sets emptied this way stay in the map.
            for (HashSet<Subscription> set : subscriptions.values()) {
                if (set != null && set.contains(callback)) {
                    set.remove(callback);
                }
            }
        }
    }

    /**
     * 取消所有请求，清除队列
     */
    @Override
    public final void start() {
        synchronized (lock) {
            if (subscriptions == null || subscriptions.size() <= 0) {
                return;
            }
            for (Map.Entry<String, HashSet<Subscription>> entry : subscriptions.entrySet()) {
                HashSet<Subscription> set = entry.getValue();
                if (set == null) return;
                for (Subscription subscription : set) {
                    // Subscriptions that have already finished or been cancelled are skipped.
                    if (!subscription.isUnsubscribed()) {
                        subscription.unsubscribe();
                    }
                }
                set.clear();
            }
            subscriptions.clear();
        }
    }

    /**
     * 根据tag 取消对应的请求
     */
    @Override
    public final void cancel(String tag) {
        synchronized (lock) {
            HashSet<Subscription> set = subscriptions.get(tag);
            if (set == null) {
                return;
            }
            for (Subscription subscription : set) {
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
            set.clear();
            // Removing the tag lets a later request with the same tag start a fresh set.
            subscriptions.remove(tag);
        }
    }
}
