/*
 * Click listener handed to the audit last-change view. When the owning view has a controller, it
 * calls revert() and then afterRevert() on that controller, in that order.
 */
package com.sankuai.meituan.retail.framework.component;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class StartPageDynamicView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final StartPageDynamicView dynamicView;

    public StartPageDynamicView$1(StartPageDynamicView view) {
        this.dynamicView = view;
    }

    @Override
    public final void onClick(final View v) {
        if (StartPageDynamicView.getAttrController(dynamicView) != null) {
            StartPageDynamicView.getItemController(dynamicView).revert();
            StartPageDynamicView.getRevertController(dynamicView).afterRevert();
        }
    }
}
