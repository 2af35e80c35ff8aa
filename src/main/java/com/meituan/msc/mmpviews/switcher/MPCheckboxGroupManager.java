package com.meituan.msc.mmpviews.switcher;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewGroupManager;
import com.meituan.msc.uimanager.MSCContext;

/**
 * View manager for "MSCCheckboxGroup": each view is an MSCCheckboxGroup, which gathers the
 * checked values of the checkboxes inside it.
 */
public class MPCheckboxGroupManager extends MPShellDelegateViewGroupManager<ViewGroup, MPLayoutShadowNode> {
    public static final String VIEW_NAME = "MSCCheckboxGroup";

    @Override
    public String getName() {
        return VIEW_NAME;
    }

    @Override
    public View createViewInstance(MSCContext context) {
        return new MSCCheckboxGroup(context);
    }
}
