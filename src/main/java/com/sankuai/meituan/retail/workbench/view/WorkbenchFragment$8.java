/*
 * Same completion behaviour as $7, but handed to the today-orders child through setRefreshHandler
 * rather than written to its field. initViews installs both, so either route the child uses ends
 * in stopRefreshOf and stops the header spinner.
 */
package com.sankuai.meituan.retail.workbench.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;

public final class WorkbenchFragment$8 implements RefreshCompleteListener {
    public static ChangeQuickRedirect quickRedirect;
    public final WorkbenchFragment workbenchFragment;

    public WorkbenchFragment$8(WorkbenchFragment workbenchFragment) {
        this.workbenchFragment = workbenchFragment;
    }

    @Override // com.sankuai.wme.fragment.refresh.RefreshCompleteListener
    public final void onRefreshComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "190328c9cece4c1807bab5b7a9a2bd6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "190328c9cece4c1807bab5b7a9a2bd6c");
        } else {
            WorkbenchFragment.stopRefreshOf(this.workbenchFragment);
        }
    }
}
