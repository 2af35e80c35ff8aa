/*
 * Runs a network request for a presenter and turns its outcome into a result that carries the
 * response code and message. execute stores the callback and request, asks the subclass for an
 * Observable and hands it to WMNetwork with a ResponseCallback. Successes, and failures whose code
 * the subclass intercepts, go through convert and deliver. Other failures reach onError and then
 * dispatchError.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * 用于数据转换的Presenter；
 * 拓展{@link NetworkPresenter}，增加一个拦截器方法{@link #shouldInterceptCode}，以处理特定code；
 *
 * <p>T：网络返回；
 * <br>Res：Presenter产生的结果；
 */
public abstract class NetworkPresenter2<Req extends BasePresenter3.Request2, Res extends NetworkPresenter2.ResultModel, T extends BaseResponse> extends NetworkPresenter<Req, Res, T> {

    public NetworkPresenter2(String tag) {
        super(tag);
    }

    @Override
    public final void execute(@Nullable Req parameter, @Nullable BasePresenter3.PresenterCallback<Res> callback) {

        this.callback = callback;
        this.request = parameter;

        // 由子类创建请求网络的Observable
        Observable<T> observable = createObservable(parameter);
        // A null Observable ends the call without notifying the callback, although the callback
        // and request are already stored.
        if (observable == null) {
            return;
        }

        // 执行网络请求
        WMNetwork.a(observable, new ResponseCallback(), tag);
    }

    /**
     * Returning true turns a failure with that code into a normal result: for example, returning
     * true for code 1 means a failed response with code 1 is converted and delivered with code 1
     * and its message.
     */
    public abstract boolean shouldInterceptCode(int code);

    public static class ResultModel implements BasePresenter3.Response2 {

        public int code;
        public String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * 网络结果回调
     */
    public final class ResponseCallback extends com.sankuai.meituan.wmnetwork.response.c<T> {
        @Override
        public final void a(@NonNull T response) {
            Res convert = convert(response);
            if (convert != null) {
                // Code and message are copied after convert, so they overwrite any values convert
                // set; a null conversion delivers nothing.
                convert.setCode(response.code);
                convert.setMsg(response.msg);
                deliver(convert);
            }
        }

        @Override
        public final void a(@NonNull com.sankuai.meituan.wmnetwork.response.b<T> b1) {
            // 被拦截的code按成功结果处理
            if (b1.b != null && shouldInterceptCode(b1.b.code)) {
                a(b1.b);
                return;
            }

            super.a(b1);

            // onError runs before dispatchError, so the presenter's own hook sees the failure
            // before the callback is notified.
            NetworkPresenter2.this.onError(b1);
            dispatchError(b1);
        }
    }

}
