package com.meituan.ssologin.retrofit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for one login request: onStart receives the subscription so the caller can cancel
 * it, onResult each parsed response, and onFailure the message of any error (already turned
 * into a readable message by NetExceptionHandler when the stream went through RxHelper).
 */
public abstract class KNetObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onStart(d);
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e != null ? e.getMessage() : null);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onStart(Disposable d);

    public abstract void onResult(T result);

    public abstract void onFailure(String message);
}
