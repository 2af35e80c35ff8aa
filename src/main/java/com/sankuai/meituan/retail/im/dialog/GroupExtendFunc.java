/*
 * Maps an emitted message to a one-item Observable of the group extension data parsed from the
 * owning dialog's message, and is used as the flatMap step in NewMessageDialog.fetchGroupExtend.
 * Each method first asks PatchProxy.isSupport and, when it returns true, returns the result of
 * accessDispatch instead of running its own body.
 */
package com.sankuai.meituan.retail.im.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.IMSession;
import com.sankuai.meituan.retail.utils.ImMessageUtils;
import com.sankuai.xm.im.message.bean.IMMessage;

import rx.Observable;
import rx.functions.Func1;

public final class GroupExtendFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Dialog whose message is parsed; it is set once in the constructor and read on every call.
     */
    public final NewMessageDialog dialog;

    public GroupExtendFunc(final NewMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object call(Object o) {

        ChangeQuickRedirect changeQuickRedirect = GroupExtendFunc.changeQuickRedirect;
        Object[] objArr = {(IMMessage) o};
        // The parsed value is read from the dialog, not from o, so it matches the argument because
        // fetchGroupExtend is always called with the dialog's own message. The cast still throws
        // ClassCastException if o is not an IMMessage.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b1ac6ee64e4580c6bd8598a8774b59ae", 4611686018427387904L)
                ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b1ac6ee64e4580c6bd8598a8774b59ae")
                : Observable.just(ImMessageUtils.parseGroupExtend(NewMessageDialog.getMessage(this.dialog)));

    }

    /**
     * Typed form of call that returns the same one-item Observable of the dialog's parsed group
     * extension, also behind the PatchProxy check.
     */
    private Observable<IMSession.GroupExtend> loadGroupExtend(IMMessage message) {
        ChangeQuickRedirect changeQuickRedirect = GroupExtendFunc.changeQuickRedirect;
        Object[] objArr = {message};
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b1ac6ee64e4580c6bd8598a8774b59ae", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b1ac6ee64e4580c6bd8598a8774b59ae") : Observable.just(ImMessageUtils.parseGroupExtend(NewMessageDialog.getMessage(this.dialog)));

    }
}
