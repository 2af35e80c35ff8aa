package com.meituan.android.recce.views.progressdialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A loading indicator placed inside a page's own layout (not a window): a spinning progress
 * centred in this view. show and dismiss only change its visibility.
 */
public class RecceProgressDialog extends FrameLayout {

    public RecceProgressDialog(Context context) {
        super(context);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        setVisibility(GONE);
    }
}
