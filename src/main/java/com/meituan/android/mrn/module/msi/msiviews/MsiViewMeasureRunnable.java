/*
 * Posted by MRNMSIViewGroup.postMeasureAndLayout, this remeasures the MSI view at the group's size
 * at the time the runnable runs, then lays it out again.
 */
package com.meituan.android.mrn.module.msi.msiviews;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class MsiViewMeasureRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MRNMSIViewGroup group;
    public final View msiView;

    public MsiViewMeasureRunnable(MRNMSIViewGroup msi, View view) {
        super();
        this.group = msi;
        this.msiView = view;
    }

    @Override
    public final void run() {
        int width = this.group.getWidth();
        int height = this.group.getHeight();
        // With a group 320 wide and 200 high, the child is measured as exactly 320 by 200. The
        // layout call keeps the child's current bounds, and MsiViewLayoutChangeListener resizes
        // those bounds on the group's layout changes.
        this.msiView.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        this.msiView.layout(msiView.getLeft(), msiView.getTop(), msiView.getRight(), msiView.getBottom());
    }
}
