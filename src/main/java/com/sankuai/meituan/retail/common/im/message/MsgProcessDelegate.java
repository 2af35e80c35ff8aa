/*
 * Runs one incoming message through a lazy RxJava pipeline. If the subclass's shouldIntercept
 * accepts it, the shared parser turns it into a model via ParseOnSubscribe. Null models are
 * dropped, and models flagged by shouldCache are passed to dealCacheData before being emitted.
 * Subclasses supply only the two decision methods and may override dealCacheData.
 */
package com.sankuai.meituan.retail.common.im.message;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.im.message.parser.MessageParser;
import com.sankuai.wme.utils.AppLogger;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 消息处理逻辑抽象类
 * 包含 消息拦截、解析、缓存
 *
 * rx回调链
 * 拦截->解析->缓存
 *
 */
public abstract class MsgProcessDelegate<M, D> {
    public static final String TAG = "MsgProcessDelegate::";

    public MessageParser<M, D> parser;

    public MsgProcessDelegate(@NonNull MessageParser parser) {
        this.parser = parser;
    }

    private MessageParser<M, D> getParser() {
        return parser;
    }

    public Observable<D> process(M message) {
        // Runs the whole chain, including interception, parsing and caching, on the io scheduler.
        // Nothing runs until the returned Observable is subscribed.
        return processMessage(message).subscribeOn(Schedulers.io());
    }

    public Observable<D> processMessage(M message) {
        return Observable.just(message)
                .filter(new Func1<M, Boolean>() {

                    @Override
                    public Boolean call(M m) {
                        AppLogger.logVerbose(TAG, "intercept:" + Thread.currentThread().getName());
                        // When shouldIntercept returns true the message is dropped, so the stream
                        // completes with no item.
                        return !MsgProcessDelegate.this.shouldIntercept(m);
                    }
                })
                .flatMap(new Func1<M, Observable<D>>() {

                    @Override
                    public Observable<D> call(M dataMessage) {
                        AppLogger.logVerbose(TAG, "parseObserver:" + Thread.currentThread().getName());
                        // Each message yields at most one model, since ParseOnSubscribe emits once
                        // or not at all.
                        return parseObservable(dataMessage);
                    }
                })
                .filter(new Func1<D, Boolean>() {
                    @Override
                    public Boolean call(D dataMsgModel) {
                        // A parser that returns null ends the stream empty rather than handing
                        // null to shouldCache or to subscribers.
                        return dataMsgModel != null;
                    }
                })
                .flatMap(new Func1<D, Observable<D>>() {
                    @Override
                    public Observable<D> call(D dataMsgModel) {
                        // 如果消息需要缓存，则交给子类缓存
                        if (shouldCache(dataMsgModel)) {
                            // Caching runs synchronously before the model is emitted, so
                            // subscribers receive it only after dealCacheData returns.
                            dealCacheData(dataMsgModel);
                        }
                        return Observable.just(dataMsgModel);
                    }
                });
    }

    private Observable<D> parseObservable(M message) {
        return Observable.create(new ParseOnSubscribe(this, message));
    }

    /**
     * 处理需要缓存的消息
     * @param msgModel 需要缓存的消息
     */
    public void dealCacheData(D msgModel) {
        // By default this only logs the current thread; storing is left to subclasses that
        // override it.
        AppLogger.logVerbose(TAG, "dealCacheData:" + Thread.currentThread().getName());
    }

    /**
     * 判断是否需要缓存当前消息
     */
    public abstract boolean shouldCache(D msgModel);

    /**
     * 是否需要拦截当前消息
     */
    public abstract boolean shouldIntercept(M message);
}
