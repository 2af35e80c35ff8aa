/*
 * Runs one process-wide countdown. getInstance hands out a lazily created singleton; execute
 * cancels any running countdown, calls onStart, then starts a timer whose ticks become descending
 * values delivered to the listener on the UI scheduler. The current timer lives in mSubscription,
 * which execute and stop share, so at most one countdown runs through this instance, and stop
 * cancels it without telling the listener. There is no completion callback: the beat 0 marks the
 * end.
 */
package com.meituan.epassport.utils;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.base.BaseSchedulerProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 倒计时
 */

public class CountDownHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first getInstance call and reused from then on.
     */
    private static CountDownHandler mInstance;

    static {
        PaladinResolver.register("67a8a4ac7989ef035922a5cd95c4a217");
    }

    /**
     * The running countdown; replaced by each execute and cancelled by stop.
     */
    private Subscription mSubscription;

    public static CountDownHandler getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "70a96fcd3edd3194477f9b9d1b362807", 4611686018427387904L)) {
            return (CountDownHandler) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "70a96fcd3edd3194477f9b9d1b362807");
        }
        // The outer check skips locking once the instance exists; the inner check keeps two
        // threads that both saw null from each creating one.
        if (mInstance == null) {
            synchronized (CountDownHandler.class) {
                if (mInstance == null) {
                    mInstance = new CountDownHandler();
                }
            }
        }

        return mInstance;
    }

    public void execute(BaseSchedulerProvider schedulerProvider, @NonNull final CountDownListener countDownListener) {
        if (PatchProxy.isSupport(new Object[]{schedulerProvider, countDownListener}, this, changeQuickRedirect, false, "927e50250ecae79dcb5d0c356015c038", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{schedulerProvider, countDownListener}, this, changeQuickRedirect, false, "927e50250ecae79dcb5d0c356015c038");
            return;
        }

        // Cancelling first makes a second execute restart from 60 instead of leaving two timers
        // that both call back.
        stop();
        // onStart runs synchronously on the calling thread, before any beat, and beats arrive on
        // the UI scheduler.
        countDownListener.onStart();
        // 延迟2秒后每秒一次，从60倒数到0

        mSubscription = Observable.interval(2, 1, TimeUnit.SECONDS)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        if (PatchProxy.isSupport(new Object[]{aLong}, this, changeQuickRedirect, false, "1bda1c86532b316be509ee741fd04b0f", 4611686018427387904L)) {
                            return (Integer) PatchProxy.accessDispatch(new Object[]{aLong}, this, changeQuickRedirect, false, "1bda1c86532b316be509ee741fd04b0f");
                        }
                        // Tick n arrives 2 + n seconds after subscribing and becomes 60 - n, so
                        // tick 0 gives 60 at 2 s and tick 60 gives 0 at 62 s.
                        return 60 - aLong.intValue();
                    }
                })
                .takeUntil(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer integer) {
                        if (PatchProxy.isSupport(new Object[]{integer}, this, changeQuickRedirect, false, "5bd513aaebd9c1af330519dbcda4c67a", 4611686018427387904L)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{integer}, this, changeQuickRedirect, false, "5bd513aaebd9c1af330519dbcda4c67a");
                        }
                        // takeUntil passes the matching value on before completing, so 0 is
                        // delivered as the last beat and 61 beats reach the listener in total.
                        return integer == 0;
                    }
                })
                .onBackpressureDrop()
                .observeOn(schedulerProvider.ui())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        if (PatchProxy.isSupport(new Object[]{integer}, this, changeQuickRedirect, false, "e1b852aac8bd71d3f406b13961e0ed0f", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{integer}, this, changeQuickRedirect, false, "e1b852aac8bd71d3f406b13961e0ed0f");
                            return;
                        }
                        // The listener stays referenced by the subscription until the countdown
                        // completes or stop is called.
                        countDownListener.onBeating(integer);
                    }
                });

    }


    public void stop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e804135c39c7dc5635a83708f0d90d04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e804135c39c7dc5635a83708f0d90d04");
            return;
        }

        // Nothing to cancel before the first execute or after a countdown has completed; repeated
        // stop calls do nothing further.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * onStart fires once per execute, then onBeating once for each remaining value.
     */
    public interface CountDownListener {
        void onStart();

        void onBeating(Integer beat);
    }

}
