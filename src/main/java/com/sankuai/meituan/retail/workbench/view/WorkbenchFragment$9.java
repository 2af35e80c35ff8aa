/*
 * Stored by initViews as the today-orders child's pageListener, so any visibility question the
 * child asks is answered with the outer WorkbenchFragment's own isVisible() result.
 */
package com.sankuai.meituan.retail.workbench.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.workbench.view.base.VisibilityChecker;

public final class WorkbenchFragment$9 implements VisibilityChecker {
    public static ChangeQuickRedirect quickRedirect;
    public final WorkbenchFragment workbenchFragment;

    public WorkbenchFragment$9(WorkbenchFragment workbenchFragment) {
        this.workbenchFragment = workbenchFragment;
    }

    @Override // com.sankuai.meituan.retail.workbench.view.base.VisibilityChecker
    public final boolean isVisible() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // When a redirect is reported the dispatched result is unboxed as a Boolean; otherwise the
        // fragment's own visibility is returned.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "32fdda344e811173da0017a464510c75", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "32fdda344e811173da0017a464510c75")).booleanValue() : this.workbenchFragment.isVisible();
    }
}
