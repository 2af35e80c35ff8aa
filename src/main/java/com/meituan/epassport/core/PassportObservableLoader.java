package com.meituan.epassport.core;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs the request a presenter builds in getObservable: onSubscribe is called first (on the
 * caller's thread), the request runs on the io pool, and onNext/onFailed/onCompleted arrive on the
 * main thread. The returned subscription lets the presenter cancel it.
 */
public class PassportObservableLoader<T> {

    public interface LoaderCallbacks<T> {
        Observable<T> getObservable();

        void onSubscribe();

        void onNext(T t);

        void onFailed(Throwable e);

        void onCompleted();
    }

    private final LoaderCallbacks<T> mCallbacks;

    private PassportObservableLoader(LoaderCallbacks<T> callbacks) {
        mCallbacks = callbacks;
    }

    public static <T> PassportObservableLoader<T> newInstance(LoaderCallbacks<T> callbacks) {
        return new PassportObservableLoader<>(callbacks);
    }

    public Subscription start() {
        Observable<T> observable = mCallbacks.getObservable();
        if (observable == null) {
            return null;
        }
        mCallbacks.onSubscribe();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                        mCallbacks.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mCallbacks.onFailed(e);
                    }

                    @Override
                    public void onNext(T t) {
                        mCallbacks.onNext(t);
                    }
                });
    }
}
