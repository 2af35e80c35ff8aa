/*
 * Source of refreshSpace's chain: on subscribe it counts auto-reply sessions in the presenter's
 * adapter by the same rules as AutoReplyPresenter.getView, emits that one number and completes.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * @description 发射至目前为止回复的数量
 */
public final class ReplyCountOnSubscribe implements Observable.OnSubscribe<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final AutoReplyPresenter presenter;

    public ReplyCountOnSubscribe(AutoReplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Subscriber<? super Integer> subscriber) {
        emitCount(subscriber);
    }

    private void emitCount(Subscriber<? super Integer> subscriber) {
        // 统计自动回复会话数量，会话列表为空时为 -1
        int count = 0;
        Object[] params = new Object[0];
        // The guard uses the presenter's redirect field and getView's identifier, so a redirect
        // installed for getView also supplies the count here.
        if (PatchProxy.isSupport(params, presenter, AutoReplyPresenter.changeQuickRedirect, false, "d8d48fe5796cca0cd1b27e0ed6d62b7b", 4611686018427387904L)) {
            count = (Integer) PatchProxy.accessDispatch(params, presenter, AutoReplyPresenter.changeQuickRedirect, false, "d8d48fe5796cca0cd1b27e0ed6d62b7b");
        } else {
            // This reads the adapter's list off the main thread, as refreshSpace subscribes on
            // Schedulers.io().
            List<IMSessionUIModel> sessions = presenter.adapter.sessions;
            if (CollectionUtils2.isEmpty(sessions)) {
                count = -1;
            } else {
                for (IMSessionUIModel session : sessions) {
                    if (session != null && session.getBaseInfo() != null && session.getBaseInfo().getExtend() != null
                            && session.getBaseInfo().getExtend().isAutoReplyMsg()) {
                        count++;
                    }
                }
            }
        }
        // A subscriber that has already unsubscribed gets neither the value nor completion;
        // otherwise exactly one onNext is followed by onCompleted.
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.onNext(count);
            subscriber.onCompleted();
        }
    }
}
