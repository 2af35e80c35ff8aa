/*
 * Runs a network request through RxJava and WMNetwork and routes the outcome back to a presenter
 * callback. execute records the request and callback, asks the subclass for an Observable through
 * createObservable, and subscribes to it under the presenter's tag. Success is passed through
 * convert and then deliver, while failure goes to onError and then dispatchError. The stored
 * request and callback let later calls repeat or vary the last call: retryWith swaps the request,
 * setCallback swaps the callback, and executeStored reuses the request with a lifecycle-bound
 * callback.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import rx.Observable;

/**
 * 执行网络请求的Presenter类。
 * createObservable 返回 RxJava Observable<T>，成功的结果经 convert 转换后回调。
 *
 * @param <Req> 传入的请求参数
 * @param <Res> Response转化之后的返回结果
 * @param <T>   原生的Response
 */
@Deprecated
public abstract class NetworkPresenter<Req extends BasePresenter3.Request2, Res extends BasePresenter3.Response2, T extends BaseResponse> extends TaggedPresenter<Req, Res> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * TaggedPresenter keeps the tag, and execute hands it to WMNetwork.subscribe on every call.
     */
    public NetworkPresenter(String tag) {
        super(tag);
        Object[] objArr = {tag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "8f40839519f0338fcb579bdfe1c53b83", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "8f40839519f0338fcb579bdfe1c53b83");
        }
    }

    public void execute(@Nullable Req req, @Nullable BasePresenter3.PresenterCallback<Res> presenterCallback) {
        Object[] objArr = {req, presenterCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "318d2e841dc5eaae380c876794396e72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "318d2e841dc5eaae380c876794396e72");
            return;
        }
        // Both fields are overwritten before anything else, even when no Observable is produced,
        // so the helpers that reuse them act on the latest call.
        this.callback = presenterCallback;
        this.request = req;
        Observable<T> createObservable = createObservable(req);
        // A null Observable means nothing is subscribed and the callback is never invoked for this
        // call.
        if (createObservable != null) {
            WMNetwork.subscribe(createObservable, new ResponseSubscriber<T>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull T t) {
                    Object[] objArr = {t};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "a84ef27544b9334d6af7b6da58de3d79", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "a84ef27544b9334d6af7b6da58de3d79");
                        return;
                    }
                    // A null conversion result is dropped, so deliver is not called for this
                    // success.
                    Res convert = NetworkPresenter.this.convert(t);
                    if (convert != null) {
                        NetworkPresenter.this.deliver(convert);
                    }
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper<T> responseWrapper) {
                    Object[] objArr = {responseWrapper};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "e716c6f3ed9a65bf6923713d0948e885", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "e716c6f3ed9a65bf6923713d0948e885");
                        return;
                    }
                    // The order is fixed: the subscriber's own error handling first, then the
                    // subclass onError hook, then dispatchError on the presenter.
                    super.handleError(responseWrapper);
                    NetworkPresenter.this.onError(responseWrapper);
                    // The value passed on is built from the server response when one exists, and
                    // otherwise from the error.
                    NetworkPresenter.this.dispatchError(responseWrapper.response != null
                            ? new com.sankuai.meituan.wmnetwork.response.b<T>(responseWrapper.response)
                            : new com.sankuai.meituan.wmnetwork.response.b<T>(responseWrapper.error));
                }
            }, this.tag);
        }
    }

    /**
     * Maps the raw response to the presenter's result type; returning null suppresses delivery.
     */
    @Nullable
    public abstract Res convert(@NonNull T t);

    /**
     * Builds the request Observable from req, which may be null; returning null skips the network
     * call.
     */
    @Nullable
    public abstract Observable<T> createObservable(@Nullable Req req);

    /**
     * Empty hook run on every failure before dispatchError; override it to react to the raw
     * wrapper.
     */
    public void onError(@NonNull ResponseWrapper<T> responseWrapper) {
    }

    /**
     * Repeats the last request with the last callback, both as stored by the previous execute.
     */
    private void getRequest() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "fa045844f142c20148dd38f02a3284f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "fa045844f142c20148dd38f02a3284f0");
            return;
        }
        execute(this.request, this.callback);
    }

    /**
     * Runs a new request but keeps the stored callback; execute then stores req in place of the
     * old request.
     */
    private void retryWith(@Nullable Req req) {
        Object[] objArr = {req};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "7642689826904a12a271fcd491708866", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "7642689826904a12a271fcd491708866");
            return;
        }
        execute(req, this.callback);
    }

    /**
     * Starts a new call right away: the stored request is rerun with the given callback, which
     * then replaces the stored one.
     */
    private void setCallback(@Nullable BasePresenter3.PresenterCallback<Res> presenterCallback) {
        Object[] objArr = {presenterCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "eb95e222138adc3ab8b46de685a39a6e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "eb95e222138adc3ab8b46de685a39a6e");
            return;
        }
        execute(this.request, presenterCallback);
    }

    /**
     * Reruns the request stored by the most recent execute, this time with a callback bound to a
     * lifecycle.
     */
    public final void executeStored(@Nullable LifecycleResponseCallback<Res, T> lifecycleResponseCallback) {
        Object[] objArr = {lifecycleResponseCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "c0eed1603ae30fc11c16fda68d62a083", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "c0eed1603ae30fc11c16fda68d62a083");
        } else {
            executeWithHandler(this.request, lifecycleResponseCallback);
        }
    }

    public final void executeWithHandler(@Nullable Req req, @Nullable LifecycleResponseCallback<Res, T> lifecycleResponseCallback) {
        Object[] objArr = {req, lifecycleResponseCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "9458128814e304b1f61c28f063568f62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "9458128814e304b1f61c28f063568f62");
            return;
        }
        // The raw cast lets a LifecycleResponseCallback typed on Res and T be stored as the
        // presenter's callback for Res.
        execute(req, (BasePresenter3.PresenterCallback) lifecycleResponseCallback);
    }

    @Override
    public final void onRequest(@Nullable Req req) {
        Object[] objArr = {req};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5eb04bf70f62e95a0142414b40eb8038", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "5eb04bf70f62e95a0142414b40eb8038");
            return;
        }
        // This second check uses the same redirect key as retryWith, so this method behaves as
        // retryWith(req): new request, stored callback.
        Object[] retryArgs = {req};
        ChangeQuickRedirect retryRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(retryArgs, this, retryRedirect, false, "7642689826904a12a271fcd491708866", 4611686018427387904L)) {
            PatchProxy.accessDispatch(retryArgs, this, retryRedirect, false, "7642689826904a12a271fcd491708866");
            return;
        }
        execute(req, this.callback);
    }
}
