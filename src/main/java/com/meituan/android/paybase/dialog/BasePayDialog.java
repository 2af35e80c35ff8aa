package com.meituan.android.paybase.dialog;

import android.app.Dialog;
import android.content.Context;

import com.meituan.android.paybase.common.dialog.DialogFactory;

/**
 * The pay pages' alert dialog: built with BasePayDialog.Builder (the pay alert builder of
 * DialogFactory); its button listeners are told the dialog, which is dismissed after the call.
 * The pay screens' listeners use three names for the same "button pressed" callback.
 */
public class BasePayDialog {

    public interface OnClickListener extends DialogFactory.OnClickListener {
    }

    public interface OnDialogActionListener {
        void onDialogAction(Dialog dialog);
    }

    public interface OnDialogClickListener {
        void onDialogClick(Dialog dialog);
    }

    public static class Builder extends DialogFactory.AlertDialogBuilder {
        public Builder(Context context) {
            super(context);
        }
    }
}
