/*
 * Runs when the user pulls the workbench header to refresh. It reloads the outer fragment's tab
 * data and tip, then passes the refresh on to the today-orders child fragment if one is attached.
 * The header's spinner is stopped here on each path where no RetailOrderTodayFragment can take
 * over. When one does take over, stopping is left to the completion listeners that initViews gives
 * that child.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.reco.refreshhoverlayout.base.RefreshListener;
import com.sankuai.wme.baseui.manager.TopTabType;

public final class WorkbenchFragment$6 implements RefreshListener {
    public static ChangeQuickRedirect quickRedirect;
    public final WorkbenchFragment workbenchFragment;

    public WorkbenchFragment$6(WorkbenchFragment workbenchFragment) {
        this.workbenchFragment = workbenchFragment;
    }

    @Override // com.sankuai.reco.refreshhoverlayout.base.RefreshListener
    public final void onRefresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e6f3be13a8d065cc2b0475ca2630725e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e6f3be13a8d065cc2b0475ca2630725e");
            return;
        }
        // Tab reload calls the presenter without its own null check, so it is skipped here when
        // there is no presenter; the tip refresh below still runs.
        if (this.workbenchFragment.getPresenter() != null) {
            WorkbenchFragment.refreshTabsOf(this.workbenchFragment);
        }
        WorkbenchFragment.updateTipOf(this.workbenchFragment);
        FragmentManager fragmentManager = WorkbenchFragment.fragmentManagerOf(this.workbenchFragment);
        // With no host activity no child can be looked up, so the spinner is stopped directly and
        // nothing else is asked to stop it.
        if (fragmentManager == null) {
            this.workbenchFragment.refreshHeader.stopRefresh();
            return;
        }
        Fragment findFragmentByTag = fragmentManager.findFragmentByTag(TopTabType.TODAY.name());
        if (findFragmentByTag != null && findFragmentByTag.isAdded()) {
            if (findFragmentByTag instanceof RetailOrderTodayFragment) {
                ((RetailOrderTodayFragment) findFragmentByTag).refreshCurrentPage();
            } else {
                this.workbenchFragment.refreshHeader.stopRefresh();
            }
        } else {
            this.workbenchFragment.refreshHeader.stopRefresh();
        }
    }
}
