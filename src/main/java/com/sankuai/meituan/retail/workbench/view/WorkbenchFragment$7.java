/*
 * Completion callback that WorkbenchFragment.initViews writes into the public refreshHandler field
 * of the today-orders child. When onRefreshComplete is invoked it stops the workbench header's
 * spinner through stopRefreshOf, which does nothing if the header view is null.
 */
package com.sankuai.meituan.retail.workbench.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;

public final class WorkbenchFragment$7 implements RefreshCompleteListener {
    public static ChangeQuickRedirect quickRedirect;
    public final WorkbenchFragment workbenchFragment;

    public WorkbenchFragment$7(WorkbenchFragment workbenchFragment) {
        this.workbenchFragment = workbenchFragment;
    }

    @Override // com.sankuai.wme.fragment.refresh.RefreshCompleteListener
    public final void onRefreshComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4715856414bc77c383c3a2f4f148c2fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4715856414bc77c383c3a2f4f148c2fe");
        } else {
            WorkbenchFragment.stopRefreshOf(this.workbenchFragment);
        }
    }
}
