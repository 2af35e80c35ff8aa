package com.meituan.passport.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Content of a dialog with a message on top and its choices as full-width buttons stacked
 * below it, in the order they are added. Meant as the view of an AlertDialog.
 */
public class VerticalButtonDialog extends LinearLayout {

    private final TextView messageView;

    public VerticalButtonDialog(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        messageView.setVisibility(GONE);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sets the message; an empty one hides it. */
    public VerticalButtonDialog a(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
        return this;
    }

    /** Adds a button with the text of textRes, calling listener when tapped. */
    public VerticalButtonDialog a(int textRes, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(textRes);
        button.setOnClickListener(listener);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }
}
