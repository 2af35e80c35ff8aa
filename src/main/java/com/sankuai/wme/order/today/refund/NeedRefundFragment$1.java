/*
 * Click handler that opens RefundLogActivity from the activity hosting the given
 * NeedRefundFragment; showEmptyView attaches it to the empty view's button.
 */
package com.sankuai.wme.order.today.refund;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NeedRefundFragment$1 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final NeedRefundFragment fragment;

    public NeedRefundFragment$1(NeedRefundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // When PatchProxy reports a patch for this method, the click is dispatched there and the
        // activity is not started here.
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "d9d524175d540226af6083db9627dbb7", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "d9d524175d540226af6083db9627dbb7", new Class[]{View.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), RefundLogActivity.class);
        fragment.getActivity().startActivity(intent);
    }
}
