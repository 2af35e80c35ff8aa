package com.meituan.msc.mmpviews.view;

import android.view.ViewGroup;

import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewGroupManager;

/**
 * View manager for "MSCView", the plain container component: each view is an MPViewGroup laid out
 * by an MPLayoutShadowNode.
 */
public class MPViewManager extends MPShellDelegateViewGroupManager<ViewGroup, MPLayoutShadowNode> {
    public static final String VIEW_NAME = "MSCView";

    @Override
    public String getName() {
        return VIEW_NAME;
    }
}
