/*
 * Listens for children added to a ViewGroup and, for each added child that is itself a ViewGroup,
 * asks the shared MrnFspImpl to search it for a RecyclerView and reports any match back to it.
 * Removals are ignored.
 */
package com.meituan.android.mrn.monitor.fsp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Watches views added to a parent and hands any RecyclerView found inside them to MrnFspImpl.
 */
public final class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MrnFspImpl mrnFspImpl;
    public HierarchyListener(MrnFspImpl mrnFspImpl) {
        this.mrnFspImpl = mrnFspImpl;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        Object[] args = {parent, child};
        ChangeQuickRedirect redirect = HierarchyListener.changeQuickRedirect;
        // When the Robust patch check reports support, accessDispatch handles the call and the
        // body below is skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "d57d8483fb6ed1363ce4378d910794e6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d57d8483fb6ed1363ce4378d910794e6");
            return;
        }
        com.facebook.common.logging.b.b("[MRNFspImpl@onChildViewAdded]", "有子View添加 " + child.getClass().getSimpleName());
        // A RecyclerView is a ViewGroup, so plain View children cannot be or contain one and are
        // skipped.
        if (child instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) child;
            final RecyclerView rv = mrnFspImpl.findRecyclerView(viewGroup);
            // If findRecyclerView returns null, nothing is reported for this child.
            if (rv == null) {
                return;
            } else {
                mrnFspImpl.onRecyclerViewAdded(rv);
            }
        }
    }

    /**
     * Removed children are not reported, so MrnFspImpl is never told when a RecyclerView leaves.
     */
    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
