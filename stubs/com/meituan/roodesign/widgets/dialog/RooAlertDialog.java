// Stand-in for RooDesign's RooAlertDialog: a plain android.app.AlertDialog with the builder calls used here (not the original).
package com.meituan.roodesign.widgets.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class RooAlertDialog {

    private RooAlertDialog() {
    }

    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setMessage(int messageId) {
            builder.setMessage(messageId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        public AlertDialog show() {
            return builder.show();
        }
    }
}
