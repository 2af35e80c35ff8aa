package com.meituan.android.yoda.widget.tool;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message dialog that is set up again for each message and reused: an optional title, the
 * message and one or two buttons (texts in sp sizes).
 */
public final class MessageDialogBuilder {

    private final Dialog dialog;
    private final TextView titleView;
    private final TextView messageView;
    private final Button positiveButton;
    private final Button negativeButton;

    public MessageDialogBuilder(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        messageView = new TextView(context);
        LinearLayout buttons = new LinearLayout(context);
        negativeButton = new Button(context);
        positiveButton = new Button(context);
        buttons.addView(negativeButton);
        buttons.addView(positiveButton);
        content.addView(titleView);
        content.addView(messageView);
        content.addView(buttons);
        dialog = new AlertDialog.Builder(context).setView(content).setCancelable(false).create();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public MessageDialogBuilder setMessage(String message, float textSizeSp) {
        messageView.setText(message);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        return this;
    }

    public MessageDialogBuilder setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
        return this;
    }

    public MessageDialogBuilder setPositiveButton(String text, int textSizeSp, View.OnClickListener listener) {
        setButton(positiveButton, text, textSizeSp, listener);
        return this;
    }

    public MessageDialogBuilder setNegativeButton(String text, int textSizeSp, View.OnClickListener listener) {
        setButton(negativeButton, text, textSizeSp, listener);
        return this;
    }

    /** Only the negative button stays. */
    public MessageDialogBuilder setSingleButton() {
        positiveButton.setVisibility(View.GONE);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private static void setButton(Button button, String text, int textSizeSp, View.OnClickListener listener) {
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        button.setOnClickListener(listener);
    }
}
