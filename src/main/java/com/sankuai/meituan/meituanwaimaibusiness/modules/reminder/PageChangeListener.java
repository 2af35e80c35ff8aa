package com.sankuai.meituan.meituanwaimaibusiness.modules.reminder;

import android.support.v4.view.ViewPager;

/**
 * Keeps ReminderFragment's tab header on the page swiped to, and refreshes that page.
 */
final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final ReminderFragment fragment;

    PageChangeListener(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.pageTab.setSelection(position);
        fragment.refresh();
    }
}
