/*
 * Runs the membership check as an Rx source. Each subscription calls the repository's
 * deleteSession with the stored session id and true, and the callback turns the outcome into one
 * Boolean for that subscriber.
 */
package com.sankuai.meituan.retail.presenter;

import com.sankuai.meituan.retail.IMRepository;
import com.sankuai.xm.im.session.SessionId;

import rx.Observable;
import rx.Subscriber;

public final class GroupMemberCheckOnSubscribe implements Observable.OnSubscribe<Boolean> {

    public final GroupInfoPresenter outer;
    public final SessionId sessionId;

    public GroupMemberCheckOnSubscribe(GroupInfoPresenter outer, SessionId sessionId) {
        this.outer = outer;
        this.sessionId = sessionId;
    }

    @Override
    public final void call(Subscriber<? super Boolean> subscriber) {
        checkGroupMember(subscriber);
    }

    private void checkGroupMember(Subscriber<? super Boolean> subscriber) {
        IMRepository.getInstance().deleteSession(sessionId, true, new GroupMemberCheckCallback(this, subscriber));
    }
}
