/*
 * Dialog view listener: a click closes the dialog and then, if the fragment has a presenter,
 * clears the presenter's dialog-showing flag.
 */
package com.sankuai.meituan.retail.home.taskcenter.view;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;

public final class TaskCenterFragment$17 implements SimpleViewDialog.OnViewCreatedListener {
    public static ChangeQuickRedirect changeRedirect;
    public final TaskCenterFragment this$0;

    public TaskCenterFragment$17(TaskCenterFragment taskCenterFragment) {
        this.this$0 = taskCenterFragment;
    }

    @Override
    public final void onClick(Dialog dialog, View view) {
        Object[] objArr = new Object[]{dialog, view};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        // If PatchProxy.isSupport accepts this call, PatchProxy.accessDispatch handles it and the
        // dismiss logic below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6a002a3622837a8a271911fc308075a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6a002a3622837a8a271911fc308075a8");
            return;
        }
        dialog.dismiss();
        // The null check lets a click with no presenter still dismiss the dialog without a
        // NullPointerException.
        if (this.this$0.getPresenter() != null) {
            this.this$0.getPresenter().setDialogShowing(false);
        }
    }
}
