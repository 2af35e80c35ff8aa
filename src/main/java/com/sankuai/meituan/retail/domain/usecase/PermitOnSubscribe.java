/*
 * Each subscription to the Observable from fetchPermits starts one group permit query for the
 * stored session. GroupQueryManager receives a PermitCallback that emits the flag and completes
 * the subscriber, and the true argument is passed to queryGroupPermits as given.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.im.manager.GroupQueryManager;
import com.sankuai.xm.im.session.SessionId;

import rx.Observable;
import rx.Subscriber;

final class PermitOnSubscribe implements Observable.OnSubscribe<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SessionId sessionId;
    /**
     * Package-visible so PermitCallback can pass this use case to checkFbPermit.
     */
    final GroupStatusUseCase useCase;

    public PermitOnSubscribe(GroupStatusUseCase groupStatusUseCase, SessionId sessionId2) {
        this.useCase = groupStatusUseCase;
        this.sessionId = sessionId2;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        subscribePermits(subscriber);
    }

    private void subscribePermits(Subscriber<? super Boolean> subscriber) {
        GroupQueryManager.getInstance().queryGroupPermits(this.sessionId, true, new PermitCallback(this, subscriber));
    }
}
