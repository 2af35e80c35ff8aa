/*
 * Handles a tab click by running the base click handling first and then, if a tab listener was
 * given, reporting the clicked view and the stored index to it.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class RetailTabActionBarView$1 extends RetailTabActionBarView.ClickListenerBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailTabActionBarView this$0$;
    public final RetailTabActionBarView.OnTabClickListener val$listener;
    public final RetailTabActionBarView.Index val$viewIndex;

    public RetailTabActionBarView$1(RetailTabActionBarView view, RetailTabActionBarView.Index index,
            RetailTabActionBarView.OnTabClickListener onTabClickListener, RetailTabActionBarView.Index index2) {
        // ClickListenerBase is an inner class of RetailTabActionBarView, so it is built through
        // the view; the first index goes to the base and the second is kept for the callback.
        view.super(index);
        this.this$0$ = view;
        this.val$listener = onTabClickListener;
        this.val$viewIndex = index2;
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        if (this.val$listener != null) {
            this.val$listener.onTabClick(v, this.val$viewIndex);
        }
    }
}
