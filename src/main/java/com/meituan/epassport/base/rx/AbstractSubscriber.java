package com.meituan.epassport.base.rx;

import rx.Subscriber;

/**
 * A subscriber for one API answer: subclasses handle onNext and onError, completion needs no
 * handling.
 */
public abstract class AbstractSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }
}
