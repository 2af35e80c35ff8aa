package com.meituan.banma.errand.quickpublish.ui;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.banma.errand.quickpublish.QuickPublishEnv;

/**
 * The floating quick-publish button of the errand pages: a button at the bottom right of the activity's content
 * that opens the platform chooser (QuickPublishFragment). refresh() shows it while the host app has quick orders
 * enabled and the page has not hidden it.
 */
public class QuickPublishButtonHelper {
    private static final String FRAGMENT_TAG = "quick_publish";

    private final FragmentActivity activity;
    private TextView button;
    private boolean hidden;

    public QuickPublishButtonHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        refresh();
    }

    public void refresh() {
        boolean show = !hidden && QuickPublishEnv.isQuickOrderEnabled();
        if (button == null) {
            if (!show) {
                return;
            }
            View content = activity.findViewById(android.R.id.content);
            if (!(content instanceof FrameLayout)) {
                return;
            }
            float density = activity.getResources().getDisplayMetrics().density;
            int padding = (int) (12 * density);
            button = new TextView(activity);
            button.setText("一键发单");
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(Color.parseColor("#FF8000"));
            button.setPadding(padding, padding, padding, padding);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null) {
                        new QuickPublishFragment().show(activity.getSupportFragmentManager(), FRAGMENT_TAG);
                    }
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
            params.setMargins(0, 0, padding * 2, padding * 2);
            ((FrameLayout) content).addView(button, params);
        }
        button.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
