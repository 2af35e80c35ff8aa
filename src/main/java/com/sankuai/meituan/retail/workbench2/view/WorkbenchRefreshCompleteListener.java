/*
 * Finishes the workbench pull-to-refresh animation when a refresh completes; bindTabContent puts
 * it into RefreshManager, and onDestroyView clears that slot.
 */
package com.sankuai.meituan.retail.workbench2.view;

public final class WorkbenchRefreshCompleteListener implements com.sankuai.wme.fragment.refresh.RefreshCompleteListener {
    private final WorkbenchFragment2 fragment;

    public WorkbenchRefreshCompleteListener(WorkbenchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshComplete() {
        if(fragment.refreshHeader != null) {
            fragment.refreshHeader.finishRefresh();
        }
    }
}
