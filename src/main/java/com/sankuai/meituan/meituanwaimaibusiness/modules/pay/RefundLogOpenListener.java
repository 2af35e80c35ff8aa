/*
 * Click listener for the empty view's button in NeedRefundFragment, opening RefundLogActivity from
 * the activity that hosts the given fragment. The footer link in that fragment does the same
 * through its own anonymous listener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.pay;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class RefundLogOpenListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final NeedRefundFragment fragment;

    public RefundLogOpenListener(NeedRefundFragment needRefundFragment) {
        this.fragment = needRefundFragment;
    }

    @Override
    public final void onClick(View view) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "12c01a2f406e9e86bb2c70b36cb82781", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "12c01a2f406e9e86bb2c70b36cb82781", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The host activity is looked up when the click happens, not when the listener was
        // created. It serves as both the Intent's context and the caller of startActivity.
        this.fragment.getActivity().startActivity(new Intent(this.fragment.getActivity(), RefundLogActivity.class));
    }
}
