/*
 * Handles a click on one tip-fee cell in the fee grid. It moves the activity's selected index to
 * this cell's position, or clears it, then refreshes the fee summary and redraws the grid.
 * FeeAdapter creates a new listener on every bind, so position is the adapter position at bind
 * time.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FeeItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LogisticsFeeActivity.FeeAdapter adapter;
    public final int position;

    public FeeItemClickListener(LogisticsFeeActivity.FeeAdapter feeAdapter, int i) {
        this.adapter = feeAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // When PatchProxy.isSupport reports a redirect, the click goes to accessDispatch and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "93a9c00d9eff6fc09d5b365d25def31e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "93a9c00d9eff6fc09d5b365d25def31e", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Clicking the cell that is already selected clears the selection only before dispatch.
        // Example: with index 2 selected, tapping cell 2 before dispatch sets -1, but after
        // logistics was sent the index stays 2.
        if (!this.adapter.activity.alreadySendLogistic && this.adapter.activity.mSelectedItemIndex == this.position) {
            this.adapter.activity.mSelectedItemIndex = -1;
        } else {
            this.adapter.activity.mSelectedItemIndex = this.position;
        }
        // updateFeeContent reads the new selection through getSelectedTipFee, so it must run after
        // the index changes. notifyDataSetChanged rebinds every cell so both the old and the new
        // selected backgrounds update.
        this.adapter.activity.updateFeeContent();
        this.adapter.notifyDataSetChanged();
    }
}
