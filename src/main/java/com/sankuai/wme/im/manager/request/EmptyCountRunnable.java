/*
 * Reports a successful count with a new, default ReplyCountData to the stored callback when run;
 * ReplyApi posts it on the UI thread type when there are no user ids to send to the server.
 */
package com.sankuai.wme.im.manager.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.im.manager.bean.ReplyCountData;

import pnf.this_.object.does.not.Exist;

final class EmptyCountRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReplyApi.ReplyCountCallback callback;

    EmptyCountRunnable(ReplyApi.ReplyCountCallback replyCountCallback) {
        this.callback = replyCountCallback;
    }

    @Override
    public final void run() {
        Exist.b(Exist.a() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aba7bcb987166dabef091985e115ceab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Success is true even though nothing was queried, so callers get a result object
            // rather than the null data passed on failures.
            this.callback.onCountResult(true, new ReplyCountData());
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aba7bcb987166dabef091985e115ceab", new Class[0], Void.TYPE);
        }
    }
}
