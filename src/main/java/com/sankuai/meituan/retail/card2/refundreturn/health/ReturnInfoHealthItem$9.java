/*
 * Click listener that runs ReturnInfoHealthItem.performOrderAction with the FragmentActivity
 * behind the clicked view, but only when both that activity and the item's order are present.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.base.ActivityFinder;

public final class ReturnInfoHealthItem$9 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReturnInfoHealthItem this$0;

    public ReturnInfoHealthItem$9(ReturnInfoHealthItem returnInfoHealthItem) {
        this.this$0 = returnInfoHealthItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentActivity findFragmentActivity = ActivityFinder.findFragmentActivity(view.getContext());
        if (findFragmentActivity == null) {
            return;
        }
        // The order is checked after the activity, so performOrderAction is only reached when
        // getOrder returns non-null at click time.
        if (ReturnInfoHealthItem.getOrder(this.this$0) == null) {
            return;
        }
        ReturnInfoHealthItem.performOrderAction(this.this$0, findFragmentActivity);
    }
}
