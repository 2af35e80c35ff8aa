package com.meituan.retrofit2.androidadapter;

import android.content.Context;
import android.support.v4.content.Loader;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Loader that subscribes to the given observable and delivers its last item, or its error, as a
 * LoadResult. With retain set, a delivered result is handed out again on restart instead of
 * subscribing anew.
 */
public class RxLoader<D> extends Loader<LoadResult<D>> {
    private final Observable<D> observable;
    private final boolean retain;
    private LoadResult<D> result;
    private Subscription subscription;

    public RxLoader(Context context, Observable<D> observable, boolean retain) {
        super(context);
        this.observable = observable;
        this.retain = retain;
    }

    @Override
    protected void onStartLoading() {
        if (retain && result != null) {
            deliverResult(result);
        } else {
            forceLoad();
        }
    }

    @Override
    protected void onForceLoad() {
        unsubscribe();
        subscription = observable.last().subscribe(new Subscriber<D>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                deliverResult(new LoadResult<D>(e));
            }

            @Override
            public void onNext(D d) {
                deliverResult(new LoadResult<>(d));
            }
        });
    }

    @Override
    public void deliverResult(LoadResult<D> data) {
        result = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStopLoading() {
        unsubscribe();
    }

    @Override
    protected void onReset() {
        unsubscribe();
        result = null;
    }

    private void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
    }
}
