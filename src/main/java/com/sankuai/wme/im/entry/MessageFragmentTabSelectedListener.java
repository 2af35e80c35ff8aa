package com.sankuai.wme.im.entry;

import android.support.design.widget.TabLayout;

/**
 * Applies the selected / normal style to a tab when its selection changes.
 */
final class MessageFragmentTabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final MessageFragment fragment;

    MessageFragmentTabSelectedListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        MessageFragment.setTabTextSelected(fragment, tab, true);
        MessageFragment.setIndicatorVisible(fragment, tab, true);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        MessageFragment.setTabTextSelected(fragment, tab, false);
        MessageFragment.setIndicatorVisible(fragment, tab, false);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
