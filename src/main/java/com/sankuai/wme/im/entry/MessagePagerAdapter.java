/*
 * Feeds a view pager from two parallel lists, where page i shows fragments[i] under the tab title
 * titles[i]. The constructor turns null lists into empty ones and cuts the longer list from its
 * end, so both lists start at the same length. getItem and getPageTitle answer an out-of-range
 * index with a new empty Fragment or an empty title instead of throwing. addPage appends to both
 * lists together and then calls notifyDataSetChanged.
 */
package com.sankuai.wme.im.entry;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class MessagePagerAdapter extends FragmentPagerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Fragment> fragments;
    public List<String> titles;

    static {
        Paladin.record(-4458727857871369777L);
    }

    public MessagePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        Object[] objArr = {fm, fragments, titles};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1b3f4d0ee74dcde6d0e55243694e12f2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1b3f4d0ee74dcde6d0e55243694e12f2");
            return;
        }
        // The caller's list object is stored, not copied, so the trimming below and any later
        // addPage also change the list the caller holds.
        this.fragments = fragments == null ? new ArrayList<>() : fragments;
        this.titles = titles == null ? new ArrayList<>() : titles;
        // Trim both lists to the same length so every page has a title
        if (this.fragments.size() != this.titles.size()) {
            // Example: 3 fragments and 2 titles give min 2, so the third fragment is removed and
            // the titles are left alone.
            int min = Math.min(this.fragments.size(), this.titles.size());
            while (this.fragments.size() > min) {
                List<Fragment> list = this.fragments;
                list.remove(list.size() - 1);
            }
            while (this.titles.size() > min) {
                List<String> list2 = this.titles;
                list2.remove(list2.size() - 1);
            }
        }
    }

    @Override
    public Fragment getItem(int i) {
        return (i < 0 || i >= this.fragments.size())
                ? new Fragment()
                :this.fragments.get(i);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < 0 || position >= this.titles.size()
                ? ""
                : this.titles.get(position);
    }
    private void addPage(Fragment fragment, String title) {
        Object[] objArr = {fragment, title};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "540e362d94d6a8442c038acb33e560ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "540e362d94d6a8442c038acb33e560ce");
        } else if (fragment != null) {
            this.fragments.add(fragment);
            // A null or empty title is stored as an empty string, so the lists stay the same
            // length; a null fragment adds nothing and triggers no refresh.
            this.titles.add(TextUtils.isEmpty(title) ? "" : title);
            notifyDataSetChanged();
        }
    }
}
