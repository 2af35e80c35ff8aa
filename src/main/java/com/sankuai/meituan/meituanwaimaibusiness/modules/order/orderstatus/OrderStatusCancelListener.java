/*
 * Cancels the network request registered under a fixed tag whenever the dialog this listener is
 * attached to is cancelled, so dismissing a loading dialog also stops its in-flight request.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.ObjectIdentity;

/**
 * loading 框取消时 取消掉对应的请求
 */
public final class OrderStatusCancelListener implements DialogInterface.OnCancelListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag handed to ObjectIdentity.cancelRequest; it is fixed at construction, so one listener
     * always cancels the same request tag.
     */
    public final String tag;

    public OrderStatusCancelListener(String tag) {
        this.tag = tag;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // When PatchProxy reports a replacement for this method, the call is forwarded there and
        // the local cancel is skipped.
        if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "df31f896cdbc9c093c9ee996a7a4bad2", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "df31f896cdbc9c093c9ee996a7a4bad2", new Class[]{DialogInterface.class}, Void.TYPE);
        } else {
            ObjectIdentity.cancelRequest(this.tag);
        }
    }
}
