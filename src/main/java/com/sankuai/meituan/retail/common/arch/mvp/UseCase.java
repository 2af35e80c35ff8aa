package com.sankuai.meituan.retail.common.arch.mvp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A single piece of business logic run on behalf of a presenter. {@link #execute} keeps the request
 * and hands it to {@link #onRequest}; the subclass reports its outcome through {@link #callback}.
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> {

    @Nullable
    public Q request;
    @Nullable
    public UseCaseCallback<P> callback;

    public void execute(@Nullable Q request) {
        this.request = request;
        onRequest(request);
    }

    public abstract void onRequest(@Nullable Q request);

    /** Input of a use case. */
    public interface RequestValues {
    }

    /** Output of a use case. */
    public interface ResponseValue {
    }

    public interface Request extends RequestValues {
    }

    public interface Response extends ResponseValue {
    }

    public interface Request2 extends RequestValues {
    }

    public interface Response2 extends ResponseValue {
    }

    /** How a use case reports to whoever runs it. */
    public interface UseCaseCallback<R> {
        void onSuccess(@NonNull R response);

        void onError();
    }

    /** How a presenter receives the result of a use case, then its end. Same as BasePresenter3's, so either runner takes it. */
    public interface PresenterCallback<R> extends BasePresenter3.PresenterCallback<R> {
        void onResult(@NonNull R result);

        void onComplete();
    }
}
