/*
 * Builds and shows two product-audit dialogs from string resources. The first is a three-button
 * dialog for cancelling an audit: the caller's reason is its message, and a caller listener sits
 * behind each button. The second is a delete confirmation whose cancel button only dismisses the
 * dialog and whose delete button runs the caller's listener. Both methods show the dialog at once
 * and return nothing, so any follow-up happens in the listeners, which receive the dialog and the
 * clicked view.
 */
package com.sankuai.meituan.retail.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.MessageDialog;
import com.sankuai.meituan.retail.common.widget.dialog.ThreeStateDialog;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;

public final class DialogUtil2 {
    /**
     * Patch hook read by PatchProxy: when a redirect is reported for a method, that redirect
     * handles the call and the method returns before building any dialog.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7015422299315529934L);
    }

    public static void showCancelAuditDialog(Activity activity, String reason,
                                             SimpleViewDialog.OnViewCreatedListener giveUpClickListener,
                                             SimpleViewDialog.OnViewCreatedListener modifyClickListener,
                                             SimpleViewDialog.OnViewCreatedListener dismissClickListener) {
        if (PatchProxy.isSupport(new Object[]{activity, reason, giveUpClickListener,
                modifyClickListener, dismissClickListener}, null, changeQuickRedirect, true,
                "0163331b56f788673dd9a0fc9fbf2bc9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[]{activity, reason, giveUpClickListener, modifyClickListener,
                            dismissClickListener}, null, changeQuickRedirect, true,
                    "0163331b56f788673dd9a0fc9fbf2bc9");
            return;
        }
        // The top, middle and bottom buttons carry the give-up, modify and dismiss texts, each
        // bound to the listener passed in the same position.
        ThreeStateDialog auditDialog = new ThreeStateDialog(activity);
        auditDialog.titleView.setText(R.string.retail_product_audit_cancel_dialog_title);
        // The caller's reason string becomes the message body as given.
        auditDialog.messageView.setText(reason);
        auditDialog.setTopButton(R.string.retail_product_audit_cancel_dialog_give_up_button,
                giveUpClickListener);
        auditDialog.setMiddleButton(R.string.retail_product_audit_cancel_dialog_modify_button,
                modifyClickListener);
        auditDialog.setBottomButton(R.string.retail_product_audit_cancel_dialog_dismiss_button,
                dismissClickListener);
        auditDialog.show();
    }

    public static void showDeleteConfirmDialog(Context context,
                                               SimpleViewDialog.OnViewCreatedListener deleteOnViewCreatedListener) {
        if (PatchProxy.isSupport(new Object[]{context, deleteOnViewCreatedListener}, null,
                changeQuickRedirect, true, "ba71108545a0612a43eed8502663cd93",
                4611686018427387904L)) {
            PatchProxy
                    .accessDispatch(new Object[]{context, deleteOnViewCreatedListener}, null,
                            changeQuickRedirect, true,
                            "ba71108545a0612a43eed8502663cd93");
            return;
        }
        // A null context returns without showing anything, because both the builder and every
        // string lookup below need it.
        if (context == null) {
            return;
        }
        MessageDialog.MessageDialogBuilder deleteDialogBuilder = new MessageDialog.MessageDialogBuilder(
                context, true);
        deleteDialogBuilder.setTitle(context.getString(R.string.retail_product_audit_delete_title));
        deleteDialogBuilder
                .setContent(context.getString(R.string.retail_product_audit_delete_content));
        // The cancel button needs no caller code: its listener only dismisses the dialog it is
        // attached to.
        deleteDialogBuilder
                .setNegativeButton(context.getString(R.string.retail_common_cancel),
                        new SimpleViewDialog.OnViewCreatedListener() {
                            @Override
                            public final void onClick(Dialog dialog, View view) {
                                dialog.dismiss();
                            }
                        });
        // The delete button passes its click, with the dialog and view, to the caller's listener.
        deleteDialogBuilder
                .setPositiveButton(context.getString(R.string.retail_delete),
                        deleteOnViewCreatedListener);
        // The builder keeps the dialog it built in its dialog field, and that dialog is shown here
        // directly.
        deleteDialogBuilder.dialog.show();
    }
}
