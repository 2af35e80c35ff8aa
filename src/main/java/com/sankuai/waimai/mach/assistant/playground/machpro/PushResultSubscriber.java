/*
 * Receives the reply to each upload sent by MPAutoTestFragment; it holds the fragment but takes no
 * action on completion, error or emitted value.
 */
package com.sankuai.waimai.mach.assistant.playground.machpro;

import rx.Subscriber;

public final class PushResultSubscriber extends Subscriber<Object> {

    private final MPAutoTestFragment fragment;

    public PushResultSubscriber(MPAutoTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onNext(Object result) {
    }
}
