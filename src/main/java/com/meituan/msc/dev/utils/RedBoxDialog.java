package com.meituan.msc.dev.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.msc.devsupport.interfaces.DevToolsSessionInfo;

/**
 * Full red screen that shows an error message and its stack frames during development.
 */
public class RedBoxDialog extends Dialog {
    private final TextView textView;

    public RedBoxDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ScrollView scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(Color.rgb(204, 0, 0));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextIsSelectable(true);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        scrollView.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scrollView);
    }

    /** Shows title followed by one line per frame; null frames show the title alone. */
    public void setExceptionDetails(String title, DevToolsSessionInfo[] frames) {
        StringBuilder builder = new StringBuilder(title == null ? "" : title).append("\n\n");
        if (frames != null) {
            for (DevToolsSessionInfo frame : frames) {
                builder.append(frame).append('\n');
            }
        }
        textView.setText(builder.toString());
    }
}
