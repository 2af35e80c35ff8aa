/*
 * Passes the start and end of the time range chosen in the joint popup to the fragment. The
 * fragment then updates the header text and the presenter's time range.
 */
package com.sankuai.meituan.retail.workbench2.view;

import com.sankuai.meituan.retail.workbench2.widget.JointOrderFilterPopupWindow;

public final class RetailOrderProcessingFragment2TimeSelectListener implements JointOrderFilterPopupWindow.OnTimeSelectListener {
    public final RetailOrderProcessingFragment2 owner;

    public RetailOrderProcessingFragment2TimeSelectListener(RetailOrderProcessingFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onTimeSelected(long start, long end) {
        RetailOrderProcessingFragment2.updateTimeRange(this.owner, start, end);
    }
}
