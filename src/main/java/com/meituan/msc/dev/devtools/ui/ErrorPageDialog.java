/*
 * Builds a full-window page dialog headed "启动失败" that holds one scrollable, selectable text view.
 * The constructor creates the text view and adds it through the parent dialog's
 * addPageViewWithParams, so the parent's page container must already exist when this runs.
 */
package com.meituan.msc.dev.devtools.ui;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.msc.common.utils.DensityUtils3;

public final class ErrorPageDialog extends PageDialog {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    public TextView logView;

    public ErrorPageDialog(Context context) {
        super(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 30dp on the left and right and 40dp on top, with no bottom margin.
        layoutParams.setMargins(DensityUtils3.dp(30), DensityUtils3.dp(40), DensityUtils3.dp(30), 0);

        logView = new TextView(context);
        logView.setGravity(Gravity.START);
        // ScrollingMovementMethod lets long text scroll inside the view itself instead of growing
        // past the screen.
        logView.setMovementMethod(new ScrollingMovementMethod());
        logView.setTextSize(12);
        logView.setTextIsSelectable(true);
        logView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        addPageViewWithParams(logView, layoutParams);
        setPageTitle("启动失败");
    }

    private void setLogText(String text) {
        logView.setText(text);
    }
}
