package com.sankuai.wme.baseui.dialog;

import android.content.Context;

/**
 * The alert dialog (CommonDialog) under the name some screens use.
 */
public class AlertDialog2 extends CommonDialog {

    public AlertDialog2(Context context) {
        super(context);
    }

    public static class AlertDialogBuilder extends CommonDialog.Builder<AlertDialogBuilder, AlertDialog2> {

        public AlertDialogBuilder(Context context) {
            super(context);
        }

        @Override
        public AlertDialog2 newDialog(Context context) {
            return new AlertDialog2(context);
        }
    }
}
