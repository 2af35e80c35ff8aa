/*
 * A subscriber that ignores every item, the completion and any error, so a stream can run without
 * anyone handling its outcome.
 */
package com.sankuai.wme.im.chat.model;

import com.meituan.android.paladin.Paladin;

import rx.Subscriber;

public final class EmptySubscriber extends Subscriber {

    static {
        Paladin.record(7403526319011677334L);
    }

    public EmptySubscriber() {

    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable error) {

    }

    @Override
    public final void onNext(Object obj) {
    }
}
