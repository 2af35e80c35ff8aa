/*
 * Builds the handler that Observable.retryWhen takes in RxJava 1. Each error in the error stream
 * becomes either a timer, which triggers one more resubscription after the delay, or an error that
 * ends the sequence. The outer call flatMaps the error stream through ErrorRetryFunc.
 * ErrorRetryFunc reads and bumps the owning DelayedRetry's fields through its static accessors.
 * retryCount lives on the instance and only the constructor sets it to 0, so one instance allows
 * maxRetries retries in total across every subscription that shares it.
 */
package com.meituan.msc.dev.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class DelayedRetry implements Func1<Observable<? extends Throwable>, Observable<?>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Number of errors that still earn a retry. The error after that is passed downstream.
     */
    public int maxRetries;
    /**
     * Counts errors seen so far. It is incremented before the comparison with maxRetries.
     */
    public int retryCount;
    public int delay;
    public TimeUnit timeUnit;
    /**
     * When true the timer runs on Schedulers.immediate(); otherwise Observable.timer uses its
     * default scheduler.
     */
    public boolean immediate;

    public static final class ErrorRetryFunc implements Func1<Throwable, Observable<?>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final DelayedRetry retry;

        public ErrorRetryFunc(DelayedRetry delayedRetry) {
            this.retry = delayedRetry;
        }

        @Override // rx.functions.Func1
        public Observable<?> call(Throwable th) {
            Object[] objArr = {th};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // With maxRetries 2, the first error makes the count 1 and the second makes it 2, so
            // each gets a timer. The third makes it 3, which exceeds 2, so Observable.error(th)
            // ends the retries. With maxRetries 0 the first error is passed on.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "980e75e2d6f800141cf2804f61de215f", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "980e75e2d6f800141cf2804f61de215f") : DelayedRetry.incrementRetryCount(this.retry) <= DelayedRetry.getMaxRetries(this.retry) ? DelayedRetry.isImmediate(this.retry) ? Observable.timer(DelayedRetry.getDelay(this.retry), DelayedRetry.getTimeUnit(this.retry), Schedulers.immediate()) : Observable.timer(DelayedRetry.getDelay(this.retry), DelayedRetry.getTimeUnit(this.retry)) : Observable.error(th);
        }
    }

    static {
        Paladin.record(8775999294871509724L);
    }

    /**
     * Pre-increment returns the new value, so the count compared includes the error being handled.
     */
    public static int incrementRetryCount(DelayedRetry delayedRetry) {
        return ++delayedRetry.retryCount;
    }

    public static int getMaxRetries(DelayedRetry delayedRetry) {
        return delayedRetry.maxRetries;
    }

    public static boolean isImmediate(DelayedRetry delayedRetry) {
        return delayedRetry.immediate;
    }

    public static int getDelay(DelayedRetry delayedRetry) {
        return delayedRetry.delay;
    }

    public static TimeUnit getTimeUnit(DelayedRetry delayedRetry) {
        return delayedRetry.timeUnit;
    }

    /**
     * i is the retry limit, i2 the delay measured in timeUnit, and z selects the immediate
     * scheduler.
     */
    public DelayedRetry(int i, int i2, TimeUnit timeUnit, boolean z) {
        Object[] objArr = {new Integer(i), new Integer(i2), timeUnit, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dc7a3214c7c3ac74bb6d717468a39fa4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dc7a3214c7c3ac74bb6d717468a39fa4");
            return;
        }
        this.retryCount = 0;
        this.maxRetries = i;
        this.delay = i2;
        this.timeUnit = timeUnit;
        this.immediate = z;
    }

    /**
     * Delegates with immediate set to false, so retries wait on the timer's default scheduler.
     */
    private DelayedRetry(int i, int i2, TimeUnit timeUnit) {
        this(i, i2, timeUnit, false);
        Object[] objArr = {new Integer(i), new Integer(i2), timeUnit};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e6876eeb65890b0df64ebeb255be96e9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e6876eeb65890b0df64ebeb255be96e9");
        }
    }

    /**
     * flatMap gives each error its own inner observable. An error that arrives while an earlier
     * timer is pending still increments the shared count.
     */
    private Observable<?> applyRetry(Observable<? extends Throwable> observable) {
        return observable.flatMap(new ErrorRetryFunc(this));
    }

    @Override // rx.functions.Func1
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return applyRetry(observable);
    }
}
