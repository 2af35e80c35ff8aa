package com.sankuai.meituan.meituanwaimaibusiness.modules.reminder;

import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.view.PageTab;

/**
 * Moves ReminderFragment's pager to the tab tapped in its header.
 */
final class TabSelectListener implements PageTab.OnTabSelectListener {
    private final ReminderFragment fragment;

    TabSelectListener(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int position) {
        fragment.viewPager.setCurrentItem(position);
    }
}
