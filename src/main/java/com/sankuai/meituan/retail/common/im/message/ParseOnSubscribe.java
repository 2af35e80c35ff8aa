/*
 * Sends the delegate's parse result for one stored message and then completes, acting as the
 * source of MsgProcessDelegate's parse step.
 */
package com.sankuai.meituan.retail.common.im.message;

import rx.Observable;
import rx.Subscriber;

/**
 * 解析原始消息
 */
public final class ParseOnSubscribe implements Observable.OnSubscribe {
    private final MsgProcessDelegate delegate;
    private final Object message;

    public  ParseOnSubscribe(MsgProcessDelegate messageUpdateHelper, Object dataMessage) {
        this.delegate = messageUpdateHelper;
        message = dataMessage;
    }

    @Override
    public void call(Object subscriber) {
        emitResult(subscriber);
    }

    private void emitResult(Object subscriber) {
        Subscriber<Object> sub = (Subscriber<Object>) subscriber;
        // A downstream that has already unsubscribed gets nothing, not even completion.
        if (sub == null || sub.isUnsubscribed()) {
            return;
        }

        // Without a parser only onCompleted is sent, so the pipeline yields no model.
        if (this.delegate.parser != null) {
            sub.onNext(this.delegate.parser.parse(this.message));
        }
        sub.onCompleted();
    }
}
