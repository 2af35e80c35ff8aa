/*
 * Wraps a dialog builder and its activity so the dialog opens only when the Flutter-side alert
 * queue grants its turn. show installs a dismiss hook and then asks AlertManager for a slot. The
 * granted action id is stored in priority, and the dialog is shown if the activity is still alive;
 * otherwise the slot is released at once. On dismiss, the optional listener runs and the stored id
 * is handed back through completeAction so the queue can move on.
 */
package com.sankuai.wme.baseui.alert_manager;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.utils.ApiCompatUtil;

import java.lang.ref.WeakReference;

/**
 * alert manager 可控制的弹窗包装类
 */

public final class AlertDialogWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly so that a queued dialog does not keep a closed activity in memory.
     */
    public WeakReference<Activity> activityRef;
    public DialogBuilder dialog;
    /**
     * Starts at -1, meaning no slot has been granted yet. After show it holds the granted action
     * id, not the priority that was passed in.
     */
    public int priority;
    @Nullable
    public DialogInterface.OnDismissListener dismissListener;

    static {
        Paladin.record(-4986932023802882986L);
    }

    private AlertDialogWrapper(Activity activity, DialogBuilder dialog) {
        Object[] os = new Object[]{activity, dialog};
        ChangeQuickRedirect changeQuickRedirect = AlertDialogWrapper.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "cf73df2796f460d6be5d29cb04bcd45d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "cf73df2796f460d6be5d29cb04bcd45d");
            return;
        }
        // The value -1 keeps the dismiss hook from calling completeAction before any id has
        // arrived.
        this.priority = -1;
        this.activityRef = new WeakReference<>(activity);
        this.dialog = dialog;
    }

    public static AlertDialogWrapper create(Activity activity, DialogBuilder builder) {
        Object[] os1 = new Object[]{activity, builder};
        ChangeQuickRedirect changeQuickRedirect1 = AlertDialogWrapper.changeQuickRedirect;
        if (PatchProxy.isSupport(os1, null, changeQuickRedirect1, true, "7e259a663b4362f44941251fe9bf7750", 4611686018427387904L)) {
            return (AlertDialogWrapper) PatchProxy.accessDispatch(os1, null, changeQuickRedirect1, true, "7e259a663b4362f44941251fe9bf7750");
        }
        return new AlertDialogWrapper(activity, builder);
    }

    private void setDismissListener(@Nullable DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * With a null dialog, nothing is queued and no listener is set.
     */
    public final void show(int priority) {
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (dismissListener != null) {
                        dismissListener.onDismiss(dialog);
                    }
                    // Example: when there is no channel, the granted id is 0, which still passes
                    // this check, so action 0 is released on dismiss.
                    if (AlertDialogWrapper.this.priority >= 0) {
                        AlertManager.getInstance().completeAction(AlertDialogWrapper.this.priority);
                    }
                }
            });
            AlertManager.getInstance().showDialog(priority, new AlertManager.ActionCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(int actionId) {
                    AlertDialogWrapper.this.priority = actionId;
                    Activity activity = activityRef.get();
                    // If the dialog cannot be shown, the slot is released right away so later
                    // dialogs are not blocked behind it.
                    if (dialog == null || activity == null || ApiCompatUtil.isActivityFinished(activity)) {
                        AlertManager.getInstance().completeAction(AlertDialogWrapper.this.priority);
                    } else {
                        dialog.show();
                    }
                }
            });
        }
    }
}
