/*
 * Handles clicks on the quick-input section's tip icon. It logs a click event through
 * AnalyticsReporter, then shows a QuickInputTipFragment using the host activity's support fragment
 * manager.
 */
package com.sankuai.meituan.retail.framework.component;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.AnalyticsReporter;
import com.sankuai.meituan.retail.dialog.QuickInputTipFragment;

public final class SectionDynamicView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SectionDynamicView this$0;

    public SectionDynamicView$1(SectionDynamicView this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View v) {
        // When PatchProxy reports that a redirect supports this method, the click is dispatched
        // through that redirect and the local body below is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7e3ec112f9a7cf620ab6ab773eb7367e", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7e3ec112f9a7cf620ab6ab773eb7367e");
            return;
        }
        AnalyticsReporter.create("c_rqzhovbq", "b_ixvoza_online_e_udb6c4jj_mc")
                .report();
        new QuickInputTipFragment().show(this.this$0.getActivity().getSupportFragmentManager(), SectionDynamicView.class.getSimpleName());
    }
}
