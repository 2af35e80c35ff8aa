/*
 * Defines the base presenter contract: a typed request goes in through onRequest, and a typed
 * response or an error comes back to one stored callback. Callers set request and callback first
 * and then start the work. Subclasses finish by calling deliver or dispatchError, and both read
 * that stored callback.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;

/**
 * 返回结果的Presenter；
 *
 * <p>可以通过{@link PresenterManager}来执行；
 */
public abstract class BasePresenter3<Q extends BasePresenter3.Request2, P extends BasePresenter3.Response2> {

    /**
     * Public so that PresenterManager.attach and NetworkPresenter2.execute can assign it directly
     * before work starts; it may be null.
     */
    public Q request;

    /**
     * When this is null, deliver and dispatchError silently drop results and errors.
     */
    public PresenterCallback<P> callback;

    private void setRequest(Q request) {
        this.request = request;
    }

    @Nullable
    private Q getRequest() {
        return request;
    }

    private PresenterCallback<P> getCallback() {
        return callback;
    }

    private void setCallback(@Nullable PresenterCallback<P> callback) {
        this.callback = callback;
    }

    /**
     * 子类启动当前任务的方法；
     * <p>可以通过{@link Request2}类型的parameter来传参；
     * <p>处理完成后，需要通过{@link #deliver}将{@link Response2}返回；
     */
    public abstract void onRequest(@Nullable Q parameter);

    /**
     * 子类派遣结果的方法；
     */
    public final void deliver(P result) {
        // onResult runs synchronously on whatever thread calls deliver; no executor is involved.
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public final <T extends BaseResponse> void dispatchError(@NonNull com.sankuai.meituan.wmnetwork.response.b<T> b1) {
        if (callback == null) {
            return;
        }

        // A LifecycleResponseCallback receives the raw failure object, while any other callback
        // gets only onComplete, with no error details.
        if (callback instanceof LifecycleResponseCallback) {
            ((LifecycleResponseCallback) callback).dispatchResponse(b1);
        } else {
            callback.onComplete();
        }
    }

    /**
     * 请求参数接口；
     * <p>有实际入参时，子类需要实现该接口；</p>
     */
    public interface Request2 {
    }

    /**
     * 结果对象接口；
     * <p>子类需要实现该接口；</p>
     */
    public interface Response2 {
    }

    /**
     * 结果回调接口
     */
    public interface PresenterCallback<R> {

        /**
         * 结果回调；
         */
        void onResult(@NonNull R result);

        void onComplete();
    }


}
