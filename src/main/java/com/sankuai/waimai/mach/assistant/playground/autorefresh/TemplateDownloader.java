/*
 * Downloads a template from the given url through a Retrofit service and turns the raw response
 * into an R with the supplied ResponseConverter. createObservable builds the pipeline both
 * download paths share: the service call is mapped through converter.convert, so conversion runs
 * on the io scheduler with the request, and an exception from it reaches the error callback.
 * download subscribes asynchronously, delivers on the main thread and keeps the Subscription so
 * cancel can stop it. downloadBlocking runs the same pipeline, waits on a latch, and returns or
 * rethrows on the calling thread.
 */
package com.sankuai.waimai.mach.assistant.playground.autorefresh;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 模板下载器，支持响应体转换
 *
 * @param <R> 下载结果
 */
public final class TemplateDownloader<R> {
    /**
     * 模板下载的 Retrofit
     */
    public TemplateDownloadService service;

    public Context context;

    /**
     * Called for every response on the io thread, together with the url of that request.
     */
    public ResponseConverter<R> converter;

    /*
     * 订阅下载 observable
     */
    public Subscription downloadSubscription;

    public TemplateDownloader(@NonNull Context context, @NonNull ResponseConverter<R> converter) {
        this.context = context;
        this.converter = converter;
        // Each request takes its address from the url argument of downloadTemplate; the localhost
        // base URL is set on the builder regardless.
        this.service = new Retrofit.Builder()
                .callFactory(com.sankuai.meituan.retrofit2.callfactory.urlconnection.b.a())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.a())
                .baseUrl("http://localhost/")
                .build()
                .create(TemplateDownloadService.class);
    }

    /**
     * 异步下载模板
     * <p>
     * 无需在主线程调用，结束后主线程回调
     * <p>
     * onSuccess 和 onError 方法在主线程
     *
     * @param url       模板地址
     * @param headers   请求头
     * @param callback  UI 线程回调
     */
    public final void download(String url, Map<String, String> headers, final DownloadCallback<R> callback) {
        // Each call replaces downloadSubscription, so cancel only stops the most recent download.
        // A null callback is allowed, and the result or error is then dropped.
        downloadSubscription = createObservable(url, headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<R>() {
                    @Override
                    public final void call(R r) {
                        if (callback != null) {
                            callback.onSuccess(r);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public final void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }
                });
    }

    /**
     * 阻塞下载模板
     * <p>
     * 需要在子线程调用
     *
     * @param url       模板地址
     * @param headers   请求头
     * @return 返回模板结果，或抛出错误
     */
    public final R downloadBlocking(String url, Map<String, String> headers) throws Throwable {
        // Slot 0 holds the converted result and slot 1 the error; the latch, counted once,
        // releases the waiting thread after whichever callback fires first.
        final Object[] results = new Object[2];
        CountDownLatch latch = new CountDownLatch(1);
        createObservable(url, headers)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<R>() {
                    @Override
                    public final void call(R r) {
                        results[0] = r;
                        latch.countDown();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public final void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                        results[1] = throwable;
                        latch.countDown();
                    }
                });
        // An interrupt ends the wait but does not unsubscribe; it is rethrown only if neither a
        // result nor an error arrived by then.
        InterruptedException interruptedException = null;
        try {
            latch.await();
        } catch (InterruptedException e) {
            interruptedException = e;
        }
        // A result wins over an error. A converter that returns null leaves slot 0 empty, so with
        // no error and no interrupt the call ends in TemplateDownloadException, while the async
        // path would pass that null to onSuccess.
        if (results[0] != null) {
            return (R) results[0];
        } else if (results[1] != null) {
            throw (Throwable) results[1];
        } else if (interruptedException != null) {
            throw interruptedException;
        } else {
            throw new TemplateDownloadException("未知错误");
        }
    }

    /**
     * 返回异步调用 Observable
     *
     * @param url       模板地址
     * @param headers   模板下载附加请求头
     * @return          下载 Observable
     */
    private Observable<R> createObservable(String url, Map<String, String> headers) {
        return service.downloadTemplate(url, headers).map(new Func1<com.sankuai.meituan.retrofit2.Response<ResponseBody>, R>() {
            @Override
            public final R call(com.sankuai.meituan.retrofit2.Response<ResponseBody> response) {
                return convertResponse(response);
            }

            private R convertResponse(com.sankuai.meituan.retrofit2.Response<ResponseBody> response) {
                return converter.convert(response, url);
            }
        });
    }

    /**
     * 取消下载
     */
    void cancel() {
        // Does nothing when download was never called or its subscription has already ended.
        if (downloadSubscription != null && !downloadSubscription.isUnsubscribed()) {
            downloadSubscription.unsubscribe();
        }
    }

    /**
     * 下载回调（主线程）
     *
     * @param <R> 返回数据类型
     */
    public interface DownloadCallback<R> {
        /**
         * 下载成功时回调
         *
         * @param result 下载的对象，可以为 null
         */
        void onSuccess(R result);

        /**
         * 下载失败时回调
         * <p>
         * 包括网络不通、服务器后端错误、反序列化失败等
         *
         * @param throwable 错误
         */
        void onError(Throwable throwable);
    }
}
