/*
 * Click listener that passes the FragmentActivity behind the clicked view to
 * ReturnInfoHealthItem.performReturnAction for the owning item.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.base.ActivityFinder;

public final class ReturnInfoHealthItem$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReturnInfoHealthItem this$0;

    public ReturnInfoHealthItem$7(ReturnInfoHealthItem returnInfoHealthItem) {
        this.this$0 = returnInfoHealthItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentActivity findFragmentActivity = ActivityFinder.findFragmentActivity(view.getContext());
        if (findFragmentActivity == null) {
            // performReturnAction only ever receives a non-null activity; otherwise the click does
            // nothing.
            return;
        }
        ReturnInfoHealthItem.performReturnAction(this.this$0, findFragmentActivity);
    }
}
