/*
 * Shares one fetch among load calls that come close together. Each load stores its loader and
 * sends a trigger into triggerSubject. A ThrottleTransformer holds each burst of triggers for 50
 * ms on the main thread, after which flatMap calls the stored loader's fetch. The fetched items
 * flow into resultSubject, and load hands back the first of them on the main thread.
 */
package com.sankuai.wme.im.chat.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public final class DebouncedLoader<T> {

    public PublishSubject<T> triggerSubject;
    public PublishSubject<T> resultSubject;
    public Subscription subscription;
    public Loader2 loader;

    static {
        Paladin.record(7430924232269470625L);
    }

    public static Loader2 getLoader(DebouncedLoader debounced) {
        return debounced.loader;
    }

    public interface Loader2<T> {

        Observable<T> fetch();
    }

    public DebouncedLoader() {
        initSubscription();
    }

    private void initSubscription() {
        this.triggerSubject = PublishSubject.create();
        this.resultSubject = PublishSubject.create();
        // Triggers within 50 ms are merged into a single fetch
        this.subscription = this.triggerSubject.compose(new ThrottleTransformer<Object, Object>(50L) {
            @Override
            public final Object accumulate(@Nullable Object pending, Object value) {
                return new Object();
            }
        }).flatMap(new Func1() {

            @Override
            public final Object call(Object o) {
                // The loader is read when the delayed trigger arrives, not when load ran. If loads
                // with loaders A and then B come within 50 ms, only B's fetch runs, and both
                // callers get its result.
                return getLoader(DebouncedLoader.this).fetch();
            }

            private Observable<T> fetchObservable(Object o) {
                return getLoader(DebouncedLoader.this).fetch();
            }

        }).subscribe(this.resultSubject);

    }

    public final Observable<T> load(@NonNull Loader2<T> loader) {
        this.loader = loader;
        // After close the subscription is unsubscribed, so the subjects and the pipeline are
        // rebuilt before the trigger goes out.
        if (subscription != null && subscription.isUnsubscribed()) {
            initSubscription();
        }
        triggerSubject.onNext(null);

        // resultSubject keeps no earlier items, so a caller that subscribes within the 50 ms delay
        // sees the next fetched item.
        return resultSubject.asObservable().first().observeOn(AndroidSchedulers.mainThread());
    }

    public final void close() {
        this.subscription.unsubscribe();
        this.triggerSubject.onCompleted();
        this.resultSubject.onCompleted();
    }

}
