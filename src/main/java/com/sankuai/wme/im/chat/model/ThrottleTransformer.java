package com.sankuai.wme.im.chat.model;

import android.support.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Lets the first item of a burst through, waits the given delay and then emits the value
 * accumulated from all items of that burst.
 */
public abstract class ThrottleTransformer<T, R> implements Observable.Transformer<T, R> {
    /**
     * Holds per-stream state, so one instance must serve only one stream.
     */
    public R pendingValue;

    /**
     * Receives null for the first item of a burst.
     */
    public abstract R accumulate(@Nullable R acc, T next);


    public boolean emitted ;
    public long delayMillis;

    public ThrottleTransformer(long delayMillis) {
        emitted = false;
        this.delayMillis = delayMillis;
    }

    R getPendingValue() {
        return pendingValue;
    }

    void setPendingValue(R pendingValue) {
        this.pendingValue = pendingValue;
    }

    boolean isEmitted() {
        return emitted;
    }

    void setEmitted(boolean emitted) {
        this.emitted = emitted;
    }

    @Override
    public Observable<R> call(Observable<T> o) {
        // With a delay of 50: items at 0, 20 and 40 ms give one emission at about 50 ms carrying
        // all three; an item at 60 ms starts a new burst.
        return o.observeOn(AndroidSchedulers.mainThread())
                .filter(new ThrottleFilterFunc(this))
                .delay(this.delayMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(new ThrottleResetFunc(this));
    }

}
