/*
 * Provides an Rx transformer that unwraps HTTP Response objects. Each response is flat-mapped to a
 * one-item stream of its body when the response is successful. Otherwise it becomes an error
 * stream carrying a ServerException with the status code and message. Callers compose it onto a
 * request stream, so subscribers see only bodies in onNext and HTTP failures in onError.
 */
package com.meituan.android.edfu.cardscanner.rx;

import com.meituan.android.edfu.cardscanner.netservice.entity.BaseResult;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public final class ResponseTransformer {
    static {
        Paladin.record(-3207681956079425270L);
    }
    public static <T> Observable.Transformer<Response<BaseResult<T>>, BaseResult<T>> unwrapResponse()
    {
        return observable -> flatMapResponse(observable);
    }
    private static Observable flatMapResponse(Observable observable) {
        return observable.flatMap(new Func1<Response, Observable>() {
            public Observable call(Response response) {
                return toObservable(response);
            }
        });
    }
    private static Observable toObservable(Response response)
    {
        if (response.isSuccessful())
        {
            // The body is emitted as it is, with no null check, so subscribers must handle a null
            // body.
            return just(response.body());
        }
        else {
            // The builder serves only as a holder; its fields are read back at once to construct
            // the exception.
            ServerException.ServerExceptionBuilder builder = new ServerException.ServerExceptionBuilder();
            builder.httpCode = response.code();
            builder.reason = response.message();
            return Observable.error(new ServerException(builder.httpCode, builder.reason));
        }
    }
    private static <T> Observable<T> just(final T data)
    {
        return Observable.create(subscriber -> emitResult(data, subscriber));
    }
    /**
     * If onNext throws, the error goes to onError and onCompleted is skipped, so the throw does
     * not escape the create callback.
     */
    private static void emitResult(Object data, Subscriber subscriber) {
        try
        {
            subscriber.onNext(data);
            subscriber.onCompleted();
        }
        catch (Throwable error)
        {
            subscriber.onError(error);
        }
    }
}
