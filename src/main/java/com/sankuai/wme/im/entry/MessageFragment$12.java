package com.sankuai.wme.im.entry;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

/**
 * Keeps the tab titles and indicators in step with the selected page.
 */
final class MessageFragment$12 extends ViewPager.SimpleOnPageChangeListener {
    private final MessageFragment fragment;

    MessageFragment$12(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        applyTabStyles(fragment, position);
    }

    static void applyTabStyles(MessageFragment fragment, int selected) {
        TabLayout tabLayout = MessageFragment.getTabLayout(fragment);
        if (tabLayout == null) {
            return;
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            MessageFragment.setTabTextSelected(fragment, tab, i == selected);
            MessageFragment.setIndicatorVisible(fragment, tab, i == selected);
        }
    }
}
