package com.sankuai.meituan.retail.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.tab.PageTab;

import java.util.ArrayList;
import java.util.List;

/**
 * City picker with two tabs: domestic cities and international cities. The "city" argument, when
 * present, is handed to both list pages as the currently selected city.
 */
public class CitySelectFragment extends Fragment {

    private static final int TAB_DOMESTIC = 0;
    private static final int TAB_INTERNATIONAL = 1;

    public PageTab mPageTab;
    public ViewPager mViewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.retail_fragment_city_select, container, false);
        ButterKnife.bind(this, view);
        initTabs();
        return view;
    }

    private void initTabs() {
        List<PageTab.TabItem> headers = new ArrayList<>();
        headers.add(newTab("国内", TAB_DOMESTIC));
        headers.add(newTab("国际", TAB_INTERNATIONAL));
        mPageTab.setHeaders(headers);
        mPageTab.setSelectionBold(TAB_DOMESTIC);

        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = position == TAB_INTERNATIONAL
                        ? new InternationalCityListFragment() : new DomesticCityListFragment();
                if (getArguments() != null) {
                    fragment.setArguments(new Bundle(getArguments()));
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPageTab.setSelectionBold(position);
            }
        });
        mPageTab.setTabListener(new PageTab.TabClickListener() {
            @Override
            public void onTabClick(int position) {
                mViewPager.setCurrentItem(position);
            }
        });
    }

    private static PageTab.TabItem newTab(String title, int index) {
        PageTab.TabItem item = new PageTab.TabItem();
        item.title = title;
        item.tabType = index;
        item.type = PageTab.TabItem.TYPE_TEXT;
        return item;
    }
}
