package com.sankuai.meituan.retail.rubikCube.activity.center.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikTabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the tab list into pager pages, creating one RubikCubeFragment per tab from its id and tag
 * list.
 */
public class RubikCubePagerAdapter extends FragmentStatePagerAdapter {
    static {
        Paladin.record(-60354304153234079L);
    }

    /**
     * The presenter writes this list directly and calls notifyDataSetChanged itself.
     */
    public List<RubikTabItem> tabs;

    public RubikCubePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment each time the pager asks, so tabs must be non-null and contain the
        // position.
        return RubikCubeFragment.newInstance(tabs.get(position).getId(), tabs.get(position).getTagVos());
    }

    @Override
    public int getCount() {
        // The page count comes from CollectionUtils2.getSize of the current tabs.
        return CollectionUtils2.getSize(tabs);
    }

    private void setTabs(List<RubikTabItem> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    private List<RubikTabItem> getTabs() {
        return tabs == null ? new ArrayList<>(0) : tabs;
    }
}
