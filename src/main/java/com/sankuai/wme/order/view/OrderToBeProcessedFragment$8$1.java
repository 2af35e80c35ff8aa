/*
 * Positive-button listener for the dialog shown by OrderToBeProcessedFragment$8. It reaches the
 * fragment through this$1.this$0 and starts the main activity built by
 * RouterHelper.createMainIntent, with extra_page_code set to 16.
 */
package com.sankuai.wme.order.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.router.RouterHelper;

public final class OrderToBeProcessedFragment$8$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderToBeProcessedFragment$8 this$1;

    public OrderToBeProcessedFragment$8$1(final OrderToBeProcessedFragment$8 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "85ded951f9caf35ed687fca6f8fd1d3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "85ded951f9caf35ed687fca6f8fd1d3f");
            return;
        }
        // The dialog can still be clicked after its host activity is gone. With no live,
        // non-finishing activity there is no context for the intent, so the click is ignored.
        if (this.this$1.this$0.getActivity() == null) {
            return;
        }
        if (this.this$1.this$0.getActivity().isFinishing()) {
            return;
        }
        final Intent intent = RouterHelper.createMainIntent((Context) this.this$1.this$0.getActivity());
        // The receiving activity decides which screen page code 16 opens.
        intent.putExtra("extra_page_code", 16);
        this.this$1.this$0.startActivity(intent);
    }
}
