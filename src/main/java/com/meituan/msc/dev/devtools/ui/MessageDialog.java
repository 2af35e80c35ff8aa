package com.meituan.msc.dev.devtools.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Simple alert used by the debug tools: a title, a message and a row of buttons. A button click
 * closes the dialog and then runs its listener (a null listener only closes it). The primary /
 * positive / confirm buttons are shown in bold.
 */
public class MessageDialog extends Dialog {
    private final TextView titleView;
    private final TextView messageView;
    private final LinearLayout buttonBar;

    public MessageDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, dp(context, 8));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setPadding(0, dp(context, 10), 0, dp(context, 10));
        root.addView(messageView);
        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setGravity(Gravity.END);
        root.addView(buttonBar);
        setContentView(root);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getText(titleId));
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void addButton(int textId, View.OnClickListener listener) {
        addButton(getContext().getText(textId), listener, false);
    }

    public void addConfirmButton(CharSequence text, View.OnClickListener listener) {
        addButton(text, listener, true);
    }

    public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
        addButton(text, listener, true);
    }

    public void setPrimaryButton(CharSequence text, View.OnClickListener listener) {
        addButton(text, listener, true);
    }

    public void setSecondaryButton(CharSequence text, View.OnClickListener listener) {
        addButton(text, listener, false);
    }

    private void addButton(CharSequence text, final View.OnClickListener listener, boolean primary) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = dp(getContext(), 12);
        button.setPadding(pad, pad, pad, pad);
        if (primary) {
            button.setTypeface(Typeface.DEFAULT_BOLD);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        buttonBar.addView(button);
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
