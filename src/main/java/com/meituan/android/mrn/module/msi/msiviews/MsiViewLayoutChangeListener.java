/*
 * Keeps the MSI view covering its MRNMSIViewGroup by laying it out at the group's full size
 * whenever the group's layout changes.
 */
package com.meituan.android.mrn.module.msi.msiviews;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class MsiViewLayoutChangeListener implements View.OnLayoutChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MRNMSIViewGroup group;
    public final View msiView;

    public MsiViewLayoutChangeListener(MRNMSIViewGroup msi, View view) {
        super();
        this.group = msi;
        this.msiView = view;
    }

    @Override
    public final void onLayoutChange(View viewCanary, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        // The listener is registered on the group, so viewCanary is the group; for a group 320
        // wide and 200 high, the child gets bounds (0, 0, 320, 200) in the group's coordinates.
        this.msiView.layout(0, 0, viewCanary.getWidth(), viewCanary.getHeight());
    }
}
