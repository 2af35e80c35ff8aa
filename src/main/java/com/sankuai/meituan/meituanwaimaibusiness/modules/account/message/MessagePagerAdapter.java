package com.sankuai.meituan.meituanwaimaibusiness.modules.account.message;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * One MessageFragment per message type; page i shows type i. The tab titles (and so the number of
 * tabs) are the resource array message_type_titles. Written from its callers (not the original).
 */
public class MessagePagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public MessagePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.titles = context.getResources().getStringArray(R.array.message_type_titles);
    }

    @Override
    public Fragment getItem(int position) {
        return MessageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
