package com.meituan.android.yoda.widget.tool;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/** Builds a list dialog: a title, the items to choose from and a button that closes it. */
public final class DialogBuilder {

    private final AlertDialog.Builder builder;
    private String negativeText;
    private View.OnClickListener negativeListener;

    private DialogBuilder(Context context) {
        this.builder = new AlertDialog.Builder(context);
    }

    public static DialogBuilder from(Context context) {
        return new DialogBuilder(context);
    }

    /** A click on an item closes the dialog, then goes to listener. */
    public DialogBuilder setItems(String[] items, DialogInterface.OnClickListener listener) {
        builder.setItems(items, listener);
        return this;
    }

    public DialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public DialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public Dialog build() {
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, null);
        }
        final AlertDialog dialog = builder.create();
        if (negativeListener != null) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    if (button != null) {
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                negativeListener.onClick(v);
                            }
                        });
                    }
                }
            });
        }
        return dialog;
    }
}
