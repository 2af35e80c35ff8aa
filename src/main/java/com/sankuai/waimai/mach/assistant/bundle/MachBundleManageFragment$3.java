/*
 * Handles taps on nodes of the bundle tree for the MachBundleManageFragment it holds: it either
 * rotates a row's arrow or asks the fragment to open a template by its file path.
 */
package com.sankuai.waimai.mach.assistant.bundle;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;

public final class MachBundleManageFragment$3 implements TreeAdapter.NodeListener {
    public final MachBundleManageFragment fragment;

    public MachBundleManageFragment$3(MachBundleManageFragment fragment) {
        this.fragment = fragment;
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    public final boolean onNodeClick(BundleNode node, RecyclerView.ViewHolder rawHolder) {
        if (!node.isFolder()) {
            // Passes the inverse of the node's current expanded flag, so a collapsed node rotates
            // its arrow by +90 degrees and an expanded one by -90.
            animateArrow(!node.expanded, rawHolder);
        } else if (node.item instanceof BundleFileItem) {
            fragment.openTemplate(((BundleFileItem) node.item).path);
        }
        // Reports the click as handled in both branches, and also when neither branch applies.
        return true;
    }

    @Override
    public final boolean onNodeLongClick(BundleNode node, RecyclerView.ViewHolder rawHolder) {
        return false;
    }

    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    public final void animateArrow(boolean isExpanded, RecyclerView.ViewHolder rawHolder) {
        // The holder must be a DirViewHolder; any other holder type throws ClassCastException.
        DirItemAdapter.DirViewHolder holder = (DirItemAdapter.DirViewHolder) rawHolder;
        holder.arrowView.animate().rotationBy(isExpanded ? 90 : -90).start();
    }
}
