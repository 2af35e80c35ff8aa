package com.sankuai.meituan.retrofit2.adapter.rxjava;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.e;
import com.sankuai.meituan.retrofit2.exception.HttpException;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Lets service methods return RxJava Observable, Single or Completable. Each subscription runs a
 * fresh copy of the call synchronously, on the given scheduler when there is one. An
 * Observable&lt;Response&lt;T&gt;&gt; emits the whole response; an Observable&lt;T&gt; emits the
 * body, or fails with {@link HttpException} when the status was not successful.
 */
public final class RxJavaCallAdapterFactory extends e.a {
    private final Scheduler scheduler;

    private RxJavaCallAdapterFactory(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static RxJavaCallAdapterFactory create() {
        return new RxJavaCallAdapterFactory(null);
    }

    public static RxJavaCallAdapterFactory createWithScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return new RxJavaCallAdapterFactory(scheduler);
    }

    public static RxJavaCallAdapterFactory a() {
        return create();
    }

    public static RxJavaCallAdapterFactory a(Scheduler scheduler) {
        return createWithScheduler(scheduler);
    }

    @Override
    public e<?> a(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = a(returnType);
        boolean isSingle = rawType == Single.class;
        boolean isCompletable = rawType == Completable.class;
        if (rawType != Observable.class && !isSingle && !isCompletable) {
            return null;
        }
        if (isCompletable) {
            return new RxCallAdapter(Void.class, scheduler, false, false, true);
        }
        if (!(returnType instanceof ParameterizedType)) {
            String name = isSingle ? "Single" : "Observable";
            throw new IllegalStateException(name + " return type must be parameterized as "
                    + name + "<Foo> or " + name + "<? extends Foo>");
        }
        Type observableType = a(0, (ParameterizedType) returnType);
        if (a(observableType) == Response.class) {
            if (!(observableType instanceof ParameterizedType)) {
                throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
            }
            return new RxCallAdapter(a(0, (ParameterizedType) observableType), scheduler, true, isSingle, false);
        }
        return new RxCallAdapter(observableType, scheduler, false, isSingle, false);
    }

    private static final class RxCallAdapter implements e<Object> {
        private final Type responseType;
        private final Scheduler scheduler;
        private final boolean wholeResponse;
        private final boolean isSingle;
        private final boolean isCompletable;

        RxCallAdapter(Type responseType, Scheduler scheduler, boolean wholeResponse, boolean isSingle,
                boolean isCompletable) {
            this.responseType = responseType;
            this.scheduler = scheduler;
            this.wholeResponse = wholeResponse;
            this.isSingle = isSingle;
            this.isCompletable = isCompletable;
        }

        @Override
        public Type a() {
            return responseType;
        }

        @Override
        public Object a(final Call call) {
            Observable<Object> observable = Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    final Call<?> copy = call.clone();
                    subscriber.add(Subscriptions.create(new Action0() {
                        @Override
                        public void call() {
                            copy.cancel();
                        }
                    }));
                    Response<?> response;
                    try {
                        response = copy.execute();
                    } catch (Throwable t) {
                        Exceptions.throwIfFatal(t);
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onError(t);
                        }
                        return;
                    }
                    if (subscriber.isUnsubscribed()) {
                        return;
                    }
                    if (wholeResponse) {
                        subscriber.onNext(response);
                    } else if (response.isSuccessful()) {
                        subscriber.onNext(response.body());
                    } else {
                        subscriber.onError(new HttpException(response));
                        return;
                    }
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                    }
                }
            });
            if (scheduler != null) {
                observable = observable.subscribeOn(scheduler);
            }
            if (isSingle) {
                return observable.toSingle();
            }
            if (isCompletable) {
                return observable.toCompletable();
            }
            return observable;
        }
    }
}
