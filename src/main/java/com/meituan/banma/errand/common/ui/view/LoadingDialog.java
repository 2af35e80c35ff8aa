package com.meituan.banma.errand.common.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The errand screens' progress dialog: the spinning {@link PaotuiLoadingView} with an optional
 * line of text under it, on a dark rounded-free panel.
 */
public class LoadingDialog extends Dialog {

    private TextView textView;
    private String loadingText;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        panel.setBackgroundColor(0xCC000000);
        panel.addView(new PaotuiLoadingView(context));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        panel.addView(textView);
        setContentView(panel);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        applyText();
    }

    /** The line shown under the spinner; empty hides it. */
    public void setLoadingText(String text) {
        this.loadingText = text;
        applyText();
    }

    private void applyText() {
        if (textView != null) {
            textView.setText(loadingText);
            textView.setVisibility(TextUtils.isEmpty(loadingText) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
}
