package com.sankuai.wme.im.entry;

import android.support.design.widget.TabLayout;

/**
 * Posted after the pager is bound to the tabs: applies the selected style to the tab of the
 * current page and the normal style to the others.
 */
final class MessageFragmentTabStyleRunnable implements Runnable {
    private final MessageFragment fragment;

    MessageFragmentTabStyleRunnable(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (!fragment.isAdded() || MessageFragment.getTabLayout(fragment) == null || MessageFragment.getViewPager(fragment) == null) {
            return;
        }
        MessageFragment$12.applyTabStyles(fragment, MessageFragment.getViewPager(fragment).getCurrentItem());
    }
}
