/*
 * Feeds a ViewPager from two parallel lists, with fragments and titles looked up by the same
 * position and the page count taken from the fragment list alone. The lists are kept as the caller
 * passed them, not copied. destroyItem removes only the page's view from the container.
 */
package com.sankuai.meituan.dev.horn;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;

import java.util.List;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {
    static {
        Paladin.record(2820669419029255264L);
    }

    public List<Fragment> fragments;
    public List<String> titles;
    public FragmentManager fragmentManager;

    public FragmentViewPagerAdapter(FragmentManager fm,
                                    List<Fragment> mFragments, List<String> mTitles) {
        super(fm);
        fragments = mFragments;
        titles = mTitles;
        fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must hold at least as many entries as fragments; a shorter list makes this throw
        // IndexOutOfBoundsException for the later pages.
        return titles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不调用父类方法，避免删除fragment
        container.removeView(fragments.get(position).getView());

    }
}
