package com.sankuai.meituan.meituanwaimaibusiness.modules.reminder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The two pages of ReminderFragment: position 0 the unprocessed reminders (arg_reminder_type 1),
 * position 1 the processed ones (arg_reminder_type 2, as ReminderListActivity opens them).
 */
final class ReminderPagerAdapter extends FragmentPagerAdapter {
    private final ReminderFragment fragment;

    ReminderPagerAdapter(ReminderFragment fragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("arg_reminder_type", position == 0 ? 1 : 2);
        ReminderListFragment reminderListFragment = new ReminderListFragment();
        reminderListFragment.setArguments(bundle);
        return reminderListFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
