/*
 * Opens a group session for an IM message once its group extension arrives on an RxJava stream.
 * ReachIMNoticeView subscribes it for channel 1027 messages. Completion and errors are no-ops, so
 * a stream that ends without a value opens nothing.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.domain.bean.IMSession;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;

import rx.Subscriber;

public final class OpenSessionSubscriber extends Subscriber {

    @NonNull
    private final ReachIMNoticeView owner;
    @NonNull
    private final IMMessage message;

    public OpenSessionSubscriber(
            @NonNull
                    ReachIMNoticeView owner,
            @NonNull
                    IMMessage message) {
        super();
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onCompleted() {
        // do nothing
    }

    @Override
    public void onError(
            @Nullable
                    Throwable e) {
        // do nothing
    }

    @Override
    public void onNext(
            @NonNull
            final Object obj) {
        // The upstream emits IMSession.GroupExtend values only, so the unchecked cast holds for
        // that source.
        IMSession.GroupExtend groupExtend = (IMSession.GroupExtend) obj;
        openSession(groupExtend);
    }

    private void openSession(
            @NonNull
            final IMSession.GroupExtend groupExtend) {
        // Calls openGroupSession, where OpenSessionAltSubscriber calls openGroupChat; the session
        // id is obtained from the captured message.
        RetailIMManager.getInstance()
                .openGroupSession(owner.getContext(),
                        SessionId.obtain(message),
                        groupExtend);
    }
}
