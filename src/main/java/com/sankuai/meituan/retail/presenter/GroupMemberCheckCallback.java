/*
 * Turns the IM library's UI-thread callback into Rx signals: success emits true and failure emits
 * false, each followed by onCompleted. The subscriber therefore gets exactly one value, and no
 * error is sent from here.
 */
package com.sankuai.meituan.retail.presenter;

import com.sankuai.xm.im.UICallback;

import rx.Subscriber;

public final class GroupMemberCheckCallback extends UICallback {

    public final GroupMemberCheckOnSubscribe outer;
    public final Subscriber subscriber;

    public  GroupMemberCheckCallback(GroupMemberCheckOnSubscribe outer, Subscriber subscriber) {
        this.outer = outer;
        this.subscriber = subscriber;
    }

    @Override
    public final void onSuccessOnUIThread(Object data) {
        // Skips emitting when the subscriber is null or already unsubscribed, so a torn-down
        // stream receives nothing.
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.onNext(true);
            subscriber.onCompleted();
        }
    }

    @Override
    public final void onFailureOnUIThread(int code, String reason) {
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.onNext(false);
            subscriber.onCompleted();
        }
    }
}
