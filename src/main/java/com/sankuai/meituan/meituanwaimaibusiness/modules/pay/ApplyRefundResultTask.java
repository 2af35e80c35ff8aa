/*
 * Runs on the DB thread and passes the JSON reply captured by ApplyRefundListener to
 * NeedRefundFragment.saveRefundOrders. It adds the fragment, context and notify flag taken from
 * the listener's task.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.pay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public final class ApplyRefundResultTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ApplyRefundListener listener;
    /**
     * This is the raw reply. run casts it to JSONObject, so a reply of any other type fails there
     * with ClassCastException.
     */
    public final Object result;

    public ApplyRefundResultTask(ApplyRefundListener applyRefundListener, Object obj) {
        this.listener = applyRefundListener;
        this.result = obj;
    }

    @Override
    public final void run() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a8fafb3373787cde012cb45cf4659da", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a8fafb3373787cde012cb45cf4659da", new Class[0], Void.TYPE);
        } else {
            // The notify flag decides whether a reply with empty "change" and "new" arrays sends
            // the no-update broadcast.
            NeedRefundFragment.saveRefundOrders(this.listener.task.fragment, (JSONObject) this.result, this.listener.task.context, this.listener.task.notifyIfNoChanges);
        }
    }
}
