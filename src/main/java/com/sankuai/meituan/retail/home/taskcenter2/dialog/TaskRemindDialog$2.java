/*
 * Closes a TaskRemindDialog when its close control is tapped. Unlike the positive button, it never
 * notifies the RemindCallback.
 */
package com.sankuai.meituan.retail.home.taskcenter2.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaskRemindDialog$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskRemindDialog dialog;

    public TaskRemindDialog$2(TaskRemindDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "adcbfb5b7a41fa5e87882e98abf151d6", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "adcbfb5b7a41fa5e87882e98abf151d6");
        } else {
            // Allowing state loss lets the dismissal go through even when the host's state has
            // already been saved.
            this.dialog.dismissAllowingStateLoss();
        }
    }
}
