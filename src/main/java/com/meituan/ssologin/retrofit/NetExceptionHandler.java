package com.meituan.ssologin.retrofit;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

/**
 * Turns request failures into exceptions whose message can be shown to the user.
 */
public class NetExceptionHandler {

    /**
     * Error-resume step of RxHelper's chain: re-emits the failure as a readable exception.
     */
    public static class HttpResponseFunc<T> implements Function<Throwable, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(Throwable throwable) {
            return Observable.error(handleException(throwable));
        }
    }

    public static Throwable handleException(Throwable e) {
        if (e instanceof HttpException) {
            return new Exception("网络错误(" + ((HttpException) e).code() + ")", e);
        }
        if (e instanceof SocketTimeoutException) {
            return new Exception("网络连接超时，请稍后重试", e);
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new Exception("网络连接失败，请检查网络", e);
        }
        return e;
    }
}
