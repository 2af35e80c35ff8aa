/*
 * Opens a group chat for an IM message once the message's group extension arrives on an RxJava
 * stream. ReachIMNoticeView subscribes it for channel 1029 messages. Completion and errors are
 * ignored, so nothing opens unless a value is emitted.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.domain.bean.IMSession;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;

import rx.Subscriber;

public final class OpenSessionAltSubscriber extends Subscriber {

    @NonNull
    private final ReachIMNoticeView owner;
    @NonNull
    private final IMMessage message;

    public OpenSessionAltSubscriber(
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
        // The upstream from loadGroupExtend emits only IMSession.GroupExtend, so this cast holds
        // there.
        IMSession.GroupExtend groupExtend = (IMSession.GroupExtend) obj;
        openSession(groupExtend);
    }

    private void openSession(
            @NonNull
            final IMSession.GroupExtend groupExtend) {
        // The session id comes from the message captured at construction, not from the emitted
        // value.
        RetailIMManager.getInstance()
                .openGroupChat(owner.getContext(),
                        SessionId.obtain(message),
                        groupExtend);
    }
}
