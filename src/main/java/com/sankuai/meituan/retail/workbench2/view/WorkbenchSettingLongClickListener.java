/*
 * Handles a long press on the workbench settings icon, which the fragment attaches only in the dev
 * environment, by opening the test route from the fragment's activity.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.view.View;

import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

public final class WorkbenchSettingLongClickListener implements View.OnLongClickListener {
    private final WorkbenchFragment2 fragment;

    public WorkbenchSettingLongClickListener(WorkbenchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/test").open(fragment.getActivity());
        // Returning true consumes the long press, so the normal click listener does not also fire.
        return true;
    }
}
