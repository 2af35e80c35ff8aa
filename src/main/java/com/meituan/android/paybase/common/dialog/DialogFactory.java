// Stand-in for the pay base library's dialog factory (outside code no registry serves; not the original): only the alert builder the id-card pages use, over the platform AlertDialog.
package com.meituan.android.paybase.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds the pay pages' confirm dialogs.
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    /**
     * Told which dialog's button was pressed; the dialog is dismissed after the call.
     */
    public interface OnClickListener {
        void onClick(Dialog dialog);
    }

    /**
     * Chained setters, then create(). A null button listener just dismisses the dialog.
     */
    public static class AlertDialogBuilder {
        private final AlertDialog.Builder builder;
        private boolean canceledOnTouchOutside = true;
        private Dialog dialog;

        public AlertDialogBuilder(Context context) {
            this.builder = new AlertDialog.Builder(context);
        }

        public AlertDialogBuilder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public AlertDialogBuilder setPositiveButton(CharSequence text, OnClickListener listener) {
            builder.setPositiveButton(text, wrap(listener));
            return this;
        }

        public AlertDialogBuilder setNegativeButton(CharSequence text, OnClickListener listener) {
            builder.setNegativeButton(text, wrap(listener));
            return this;
        }

        public AlertDialogBuilder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public AlertDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Dialog create() {
            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }

        private DialogInterface.OnClickListener wrap(final OnClickListener listener) {
            return new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (listener != null) {
                        listener.onClick(dialog);
                    }
                    d.dismiss();
                }
            };
        }
    }
}
