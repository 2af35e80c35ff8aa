package com.sankuai.wme.im.entry;

import android.view.View;

import com.sankuai.meituan.retail.util.widget.CustomViewPager;

/**
 * Repeat-measure gray: when the pager's height changes, measures and lays it out once more so the
 * child pages pick up the new height.
 */
final class MessageFragment$18 implements View.OnLayoutChangeListener {
    private final MessageFragment fragment;
    private final CustomViewPager viewPager;

    MessageFragment$18(MessageFragment fragment, CustomViewPager viewPager) {
        this.fragment = fragment;
        this.viewPager = viewPager;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom - top != oldBottom - oldTop) {
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    viewPager.requestLayout();
                }
            });
        }
    }
}
