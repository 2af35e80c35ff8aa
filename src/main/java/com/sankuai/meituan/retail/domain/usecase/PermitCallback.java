/*
 * Adapts the IM permit-query callback to an Rx subscriber. A success emits whether the permits
 * contain an enabled "fb" entry, and a failure emits false. Both paths complete the stream so zip
 * can proceed, and nothing is sent once the subscriber has unsubscribed.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.imui.controller.group.bean.GroupPermit;

import java.util.List;

import rx.Subscriber;

final class PermitCallback implements Callback<List<GroupPermit>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PermitOnSubscribe owner;
    private final Subscriber<? super Boolean> downstream;

    public PermitCallback(PermitOnSubscribe permitOnSubscribe, Subscriber<? super Boolean> subscriber) {
        this.owner = permitOnSubscribe;
        this.downstream = subscriber;
    }

    /**
     * A failed permit query is not turned into an error; it counts as "not forbidden by permit",
     * so the status result still reaches the callback.
     */
    @Override
    public final void onFailure(int i, String str) {
        Subscriber<? super Boolean> subscriber = this.downstream;
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            this.downstream.onNext(false);
            this.downstream.onCompleted();
        }
    }

    @Override
    public final void onSuccess(List<GroupPermit> list) {
        Subscriber<? super Boolean> subscriber = this.downstream;
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            this.downstream.onNext(GroupStatusUseCase.checkFbPermit(this.owner.useCase, list));
            this.downstream.onCompleted();
        }
    }

    private void deliverPermits(List<GroupPermit> list) {
        Subscriber<? super Boolean> subscriber = this.downstream;
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            this.downstream.onNext(GroupStatusUseCase.checkFbPermit(this.owner.useCase, list));
            this.downstream.onCompleted();
        }
    }
}
