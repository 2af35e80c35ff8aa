/*
 * Receives the group extension data loaded after a tap on a type 1029 banner and opens the group
 * reply chat for the banner's message with it. Results arrive on the main thread because
 * fetchGroupExtend observes there. onCompleted and onError do nothing, so a failed load opens no
 * chat.
 */
package com.sankuai.meituan.retail.im.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.IMSession;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.xm.im.session.SessionId;

import rx.Subscriber;

public final class ReplySubscriber extends Subscriber {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The only route to the dialog, and through it to the activity and message.
     */
    public final NewMessageClickListener listener;

    public ReplySubscriber(final NewMessageClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onNext(Object extend) {
        // The cast relies on fetchGroupExtend emitting IMSession.GroupExtend, which
        // GroupExtendFunc produces from ImMessageUtils.parseGroupExtend.
        this.replyGroupExtend((IMSession.GroupExtend) extend);

    }

    private void replyGroupExtend(IMSession.GroupExtend extend) {
        ChangeQuickRedirect changeQuickRedirect = ReplySubscriber.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{extend}, this, changeQuickRedirect, false, "6e33872140f6aa33cd6ffea1ee176542", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{extend}, this, changeQuickRedirect, false, "6e33872140f6aa33cd6ffea1ee176542");
            return;
        }
        // The session id is built from the dialog's message at delivery time, not at tap time.
        RetailIMManager.getInstance().openGroupReplyChat(this.listener.dialog.activity, SessionId.obtain(NewMessageDialog.getMessage(this.listener.dialog)), extend);
    }
}
