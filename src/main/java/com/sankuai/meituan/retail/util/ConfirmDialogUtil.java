/*
 * Shows confirm and message dialogs from a lazily created singleton, and dismisses them only when
 * their host activity is not finishing. showConfirmDialog fills a DialogConfig and hands it to
 * DialogManager: the primary button just closes the dialog, while the secondary button runs the
 * caller's listener first and then closes it. showCustomDialog builds a MessageDialog directly
 * from the caller's texts, gravity and listeners.
 */
package com.sankuai.meituan.retail.util;

import com.meituan.robust.ChangeQuickRedirect;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.meituan.retail.common.widget.dialog.DialogManager;
import com.sankuai.meituan.retail.common.widget.dialog.MessageDialog;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.common.widget.dialog.config.DialogConfig;

public final class ConfirmDialogUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The JVM initializes Holder on the first call to getInstance, so the single instance is
     * created once and only when first needed.
     */
    private static final class Holder {
        public static final ConfirmDialogUtil instance = new ConfirmDialogUtil();

        public static ConfirmDialogUtil getInstance() {
            return instance;
        }
    }

    public static ConfirmDialogUtil getInstance() {
        return Holder.getInstance();
    }

    /**
     * 显示带标题，双按钮的confirm dialog
     */
    public void showConfirmDialog(@NonNull final FragmentActivity context, @NonNull String title,
                                   @NonNull String content, @NonNull String button1Name, @NonNull String button2Name,
                                   int alignType, final OnPositiveClickListener listener) {
        DialogConfig config = new DialogConfig();
        config.title = title;
        config.subtitle = content;
        config.setPrimary(button1Name, new SimpleViewDialog.OnViewCreatedListener() {
            @Override
            public void onClick(Dialog dialog, View view) {
                dismissDialog(dialog);
            }
        });
        // button2Name is the confirming action: only this button calls listener, and it does so
        // before dismissing.
        config.setSecondary(button2Name, new SimpleViewDialog.OnViewCreatedListener() {
            @Override
            public void onClick(Dialog dialog, View view) {
                listener.onPositiveButtonClick();
                dismissDialog(dialog);
            }
        });
        config.type = alignType;
        DialogManager.getInstance().showListDialog(config, context, content);
    }

    public void showCustomDialog(final Context context, String title,
                                  String content, int align,
                                  boolean isNegativeButtonHidden,
                                  String negativeButtonText, final SimpleViewDialog.OnViewCreatedListener negativeButtonClickListener,
                                  String positiveButtonText, final SimpleViewDialog.OnViewCreatedListener positiveButtonClickListener) {

        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(context, 2);
        builder.setTitle(title);
        builder.setContent(content);
        builder.setGravity(align);
        builder.setNegativeButton(negativeButtonText, negativeButtonClickListener);
        builder.setPositiveButton(positiveButtonText, positiveButtonClickListener);
        // When isNegativeButtonHidden is true the negative button is hidden, but its text and
        // listener are still handed to the builder.
        builder.setNegativeHidden(isNegativeButtonHidden);
        builder.dialog.show();
    }

    /**
     * Does nothing for a null or already hidden dialog, and skips dismissing while the owning
     * activity is finishing. When no activity is found, the dialog is still dismissed.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            Activity ownerActivity = obtainOwnerActivity(dialog);
            if (ownerActivity == null || !ownerActivity.isFinishing()) {
                dialog.dismiss();
            }
        }
    }

    private static Activity obtainOwnerActivity(Dialog dialog) {
        Activity ownerActivity = dialog.getOwnerActivity();
        // Prefers the activity set on the dialog, and otherwise resolves one from the dialog's
        // context; the caller treats a null result as having no owner.
        return (ownerActivity == null) ? com.sankuai.meituan.retail.util.ActivityUtil.findActivity(dialog.getContext()) : ownerActivity;
    }
}
