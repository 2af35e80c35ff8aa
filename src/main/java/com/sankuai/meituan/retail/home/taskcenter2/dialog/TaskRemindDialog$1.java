/*
 * Handles taps on the positive button of a TaskRemindDialog. It closes the dialog, then reports to
 * the dialog's callback whether a second task row was filled and which task id came first.
 */
package com.sankuai.meituan.retail.home.taskcenter2.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaskRemindDialog$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskRemindDialog dialog;

    public TaskRemindDialog$1(TaskRemindDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // If PatchProxy reports a replacement for this method, the click is handed to it and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a3ffc5ddee266e06faa6fa5117858263", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a3ffc5ddee266e06faa6fa5117858263");
            return;
        }
        // Dismissal allows state loss, so the tap still closes the dialog after the host has saved
        // its state. When no callback was set, the dialog closes without reporting anything.
        this.dialog.dismissAllowingStateLoss();
        if (TaskRemindDialog.getCallback(this.dialog) != null) {
            // The task id reported here is always the first task's id, as set by applyTasks. With
            // no non-null first task it is 0.
            TaskRemindDialog.getCallback(this.dialog).onRemindResult(TaskRemindDialog.getHasSecond(this.dialog), TaskRemindDialog.getTaskId(this.dialog));
        }
    }
}
