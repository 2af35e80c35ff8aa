/*
 * Connects a NoMoreDataVH to its row view and later undoes that connection. The constructor stores
 * the holder and assigns mTipTV from the view with id retail_tv_no_more_data. unbind clears both
 * the stored holder and mTipTV. The stored holder also serves as a flag: unbind succeeds once
 * after a normal construction, and a second call throws IllegalStateException.
 */
package com.sankuai.meituan.retail.order.modules.pass.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.order.R;

import pnf.this_.object.does.not.Exist;

public class PassNoMoreDataVB$NoMoreDataVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PassNoMoreDataVB.NoMoreDataVH holder;

    @UiThread
    public PassNoMoreDataVB$NoMoreDataVH_ViewBinding(PassNoMoreDataVB.NoMoreDataVH noMoreDataVH, View view) {
        // If PatchProxy takes over construction, neither holder nor mTipTV is set here, so a later
        // unbind reaches the exception.
        if (PatchProxy.isSupport(new Object[]{noMoreDataVH, view}, this, changeQuickRedirect, false, "d2bd3a61991b8c9dc526907a48d15aff", 6917529027641081856L, new Class[]{PassNoMoreDataVB.NoMoreDataVH.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{noMoreDataVH, view}, this, changeQuickRedirect, false, "d2bd3a61991b8c9dc526907a48d15aff", new Class[]{PassNoMoreDataVB.NoMoreDataVH.class, View.class}, Void.TYPE);
            return;
        }
        this.holder = noMoreDataVH;
        // findRequiredViewAsType fails when the view has no child with this id or the child is not
        // a TextView; the quoted field name is used in that error message.
        noMoreDataVH.mTipTV = Utils.findRequiredViewAsType(view, R.id.retail_tv_no_more_data, "field 'mTipTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "387ccb8cc6ee28a64a8e319972ded845", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "387ccb8cc6ee28a64a8e319972ded845", new Class[0], Void.TYPE);
            return;
        }
        PassNoMoreDataVB.NoMoreDataVH noMoreDataVH = this.holder;
        // A null holder means the bindings were already cleared or were never set, and only the
        // non-null path clears mTipTV.
        if (noMoreDataVH != null) {
            this.holder = null;
            noMoreDataVH.mTipTV = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
