package com.sankuai.wme.im.entry;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Runs once the tab title is laid out: sizes the tab's indicator bar to the title's width.
 */
final class MessageFragmentTabIndicatorRunnable implements Runnable {
    private final MessageFragment fragment;
    private final TextView titleView;
    private final View indicator;
    private final FrameLayout container;

    MessageFragmentTabIndicatorRunnable(MessageFragment fragment, TextView titleView, View indicator, FrameLayout container) {
        this.fragment = fragment;
        this.titleView = titleView;
        this.indicator = indicator;
        this.container = container;
    }

    @Override
    public final void run() {
        if (indicator == null || titleView.getWidth() <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        if (params != null) {
            params.width = titleView.getWidth();
            indicator.setLayoutParams(params);
        }
        if (container != null) {
            container.requestLayout();
        }
    }
}
