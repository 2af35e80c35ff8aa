/*
 * Sets up a two-tab city picker. Once a view is attached, it builds a domestic and an
 * international city-list fragment and gives the current city to the fragment that matches its
 * level. It then hands the view a pager adapter and two tab items. The fragments list is shared
 * state: it is filled before the adapter is created, and the adapter reads its size and entries by
 * position, so list order must match tab order.
 */
package com.sankuai.meituan.retail.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.CityTabContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.domain.bean.CityBean;
import com.sankuai.meituan.retail.view.fragment.DomesticCityListFragment;
import com.sankuai.meituan.retail.view.fragment.InternationalCityListFragment;
import com.sankuai.wme.tab.PageTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择页的Presenter
 */
public final class CitySelectFragmentPresenter extends BasePresenter2<CityTabContract.CityTabView> implements CityTabContract.CitySelectPresenterApi {
    static {
        Paladin.record(-8185935562188927753L);
    }

    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public final boolean isTabsReady() {
        // True when no view is attached; attachView then returns early, so fragments and tabs are
        // built only for a non-null view.
        return view == null;
    }

    @Override
    public final FragmentPagerAdapter getPagerAdapter() {
        // A fresh adapter is built on each call from the view's fragment manager, so an attached
        // view is required.
        return new CityFragmentPagerAdapter(view.getFragmentManager());
    }

    @Override
    public final void attachView(CityTabContract.CityTabView citySelectView, @Nullable Bundle savedInstanceState) {
        super.attachView(citySelectView, savedInstanceState);
        if (isTabsReady()) {
            return;
        }
        // Fragments must be added before setupTabs creates the adapter that reads them.
        getView();
        setupTabs();
    }

    private void getView() {
        DomesticCityListFragment domesticCityListFragment = new DomesticCityListFragment();
        InternationalCityListFragment internationalCityListFragment = new InternationalCityListFragment();
        CityBean cityBean = view.getCity();
        // A null city leaves both fragments without arguments; a city whose level_desc is
        // "country" goes to the international fragment, and any other city goes to the domestic
        // one.
        if (cityBean != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("city", view.getCity());
            if (isCountryCity(cityBean)) {
                internationalCityListFragment.setArguments(bundle);
            } else {
                domesticCityListFragment.setArguments(bundle);
            }
        }
        // Domestic goes at index 0 and international at index 1, matching the tab order from
        // createTabs; entries are only appended, so each run adds two more.
        fragments.add(domesticCityListFragment);
        fragments.add(internationalCityListFragment);
    }

    private void setupTabs() {
        view.setPagerAdapter(getPagerAdapter());
        CityBean cityBean = view.getCity();
        // Preselects the tab holding the city's list: a "country" city selects index 1, while a
        // null or other city selects 0.
        view.setTabs(createTabs(), isCountryCity(cityBean) ? 1 : 0);
    }

    private boolean isCountryCity(CityBean cityBean) {
        return cityBean != null && "country".equals(cityBean.level_desc);
    }

    private List<PageTab.TabItem> createTabs() {
        List<PageTab.TabItem> tabItems = new ArrayList<>();
        PageTab.TabItem tabItem = new PageTab.TabItem();
        tabItem.title = "国内";
        tabItem.type = 5;
        PageTab.TabItem tabItem1 = new PageTab.TabItem();
        tabItem1.title = "国际";
        tabItem1.type = 5;
        tabItems.add(tabItem);
        tabItems.add(tabItem1);
        return tabItems;
    }

    private void initPages(CityTabContract.CityTabView citySelectView, @Nullable Bundle savedInstanceState) {
        super.attachView(citySelectView, savedInstanceState);
        if (isTabsReady()) {
            return;
        }
        getView();
        setupTabs();
    }

    private class CityFragmentPagerAdapter extends FragmentPagerAdapter {
        public CityFragmentPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Counts the shared fragments list, so the pages follow whatever getView added.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
