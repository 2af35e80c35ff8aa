/*
 * Resets the arrow on the joint filter button when the joint popup closes. The arrow is white when
 * a time is already selected and plain otherwise, mirroring the up arrows that showJointPopup sets
 * when the popup opens.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.widget.PopupWindow;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class RetailOrderProcessingFragment2DismissListener implements PopupWindow.OnDismissListener {
    public final RetailOrderProcessingFragment2 owner;

    public RetailOrderProcessingFragment2DismissListener(RetailOrderProcessingFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onDismiss() {
        int drawableId = R.drawable.retail_order_ic_down_arrow;
        // The popup is looked up through the fragment on each dismiss, so the check sees whether a
        // time is selected at the moment of closing.
        if (RetailOrderProcessingFragment2.getJointPopup(this.owner) != null && RetailOrderProcessingFragment2.getJointPopup(this.owner).hasSelectedTime()) {
            drawableId = R.drawable.retail_order_ic_down_arrow_white;
        }
        RetailOrderProcessingFragment2.getPreWithJointButton(this.owner).setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
    }
}
