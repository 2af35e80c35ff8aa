/*
 * Click handler for the empty-view action of NeedRefundFragment: it records a tracking event under
 * the fragment's page id, then opens RefundLogActivity if the fragment is still attached.
 */
package com.sankuai.wme.order.view.proceed;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.order.today.refund.RefundLogActivity;

public final class RefundLogClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect quickRedirect;
    private final NeedRefundFragment fragment;

    public RefundLogClickListener(NeedRefundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f1eb335b4e9ca0ad044520279b2b545e", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f1eb335b4e9ca0ad044520279b2b545e");
            return;
        }
        // The event is sent before the attach check, so it is recorded even when no screen opens.
        OceanTracker.create(fragment, "c_waimai_e_axhjweu1", "b_waimai_e_rmrc5jls_mc").prepare().send();
        if (fragment.getActivity() != null) {
            Intent intent = new Intent(fragment.getActivity(), RefundLogActivity.class);
            fragment.getActivity().startActivity(intent);
        }
    }
}
