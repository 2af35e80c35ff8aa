/*
 * Hosts the pre-order tab bar over a ViewPager whose pages come from PreOrderPagerAdapter, with
 * one tab per MenuConfig in the presenter's poiList. initViews must run before initData. initData
 * fills the tabs, installs the adapter with its readiness condition, and links tab and page
 * selection both ways while reporting each tab click. Page-enter and show events are passed on to
 * the adapter's current page, and a date change reported by the presenter refreshes the list and
 * the tab titles. onDestroy detaches the listeners.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.poi.MenuConfig;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.workbench2.common.Checker;
import com.sankuai.meituan.retail.workbench2.common.Condition2;
import com.sankuai.meituan.retail.workbench2.common.RefreshCallback;
import com.sankuai.meituan.retail.workbench2.presenter.PoiListPresenter;
import com.sankuai.meituan.retail.workbench2.presenter.WorkbenchContracts;
import com.sankuai.ixvoza.roodesign.widgets.scroller.BRooTabLayout;
import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约单父Tab页
 *
 */
public class RetailPreOrderTabFragment extends RetailMVPFragment<PoiListPresenter> implements WorkbenchContracts.WorkbenchViewContract,
    RefreshCallback {

    public BRooTabLayout tabLayout;
    public ViewPager viewPager;
    public PreOrderPagerAdapter pagerAdapter;
    /**
     * While this is null, the adapter's readiness condition reports false.
     */
    public Checker emptyChecker;

    @Override
    public final void initViews(@NonNull View view) {
        super.initViews(view);
        tabLayout = view.findViewById(R.id.tl_tab);
        viewPager = view.findViewById(R.id.vp_content);
    }

    @Override
    public final void initData() {
        super.initData();

        // Tabs are built from poiList as it stands now, which needs tabLayout to have been found
        // in initViews.
        refreshTabs();

        pagerAdapter = new PreOrderPagerAdapter(getChildFragmentManager());
        pagerAdapter.listener = new Condition2() {
            @Override
            public final boolean isReady() {
                // The condition is true only when this fragment is visible and an empty checker is
                // both set and passing.
                return isVisible() && emptyChecker != null && emptyChecker.check();
            }
        };
        viewPager.setAdapter(pagerAdapter);

        // Together these two listeners keep pager and tabs in step: a swiped page selects its tab,
        // and a tapped tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // tab.getPosition() indexes straight into poiList, so tabs and poiList must have the same
                // order and size. Analytics then reports both that index and the title.
                MenuConfig config = getPresenter().poiList.get(tab.getPosition());
                Map<String, Object> params = new HashMap<>();
                params.put("index", tab.getPosition());
                params.put("tab_title", config.name);
                AnalyticsHelper
                    .createBuilder("c_8b8h6bpd", "b_ixvoza_online_e_md32hm9m_mc")
                    .addParams(params)
                    .sendClick();
            }
        });
    }

    private void refreshTabs() {
        List<MenuConfig> poiList = getPresenter().poiList;
        // Clearing first stops repeated calls from appending duplicate tabs. An empty poiList
        // leaves the bar with no tabs.
        tabLayout.removeAllTabs();
        for (MenuConfig config : poiList) {
            tabLayout.addTitleTab(config.name);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.retail_order_fragment_pre;
    }

    @Override
    public final PresenterProvider2<PoiListPresenter> createPresenter() {
        return new PresenterProvider2<PoiListPresenter>() {
            @Override
            public final PoiListPresenter getPresenter() {
                return new PoiListPresenter();
            }
        };
    }

    @Nullable
    @Override
    public final String getChannelName() {
        return "ixvoza_online_e";
    }

    @Nullable
    @Override
    public final String getPageName() {
        return "c_8b8h6bpd";
    }

    @Override
    public final void onRefreshRequested(RefreshCompleteListener listener) {

    }

    @Override
    public final void onPageEnter() {
        // pagerAdapter is set in initData, so this relies on initData having run. Only a current
        // page that implements RefreshCallback is told.
        Object currentItem = pagerAdapter.currentItem;
        if (currentItem instanceof RefreshCallback) {
            ((RefreshCallback) currentItem).onPageEnter();
        }
    }

    private void setEmptyChecker(Checker checker) {
        this.emptyChecker = checker;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the current page reloads if it is a
        // RetailOrderBaseFragment2. The null check covers a call made before initData.
        if (!hidden && pagerAdapter != null) {
            Object currentItem = pagerAdapter.currentItem;
            if (currentItem instanceof RetailOrderBaseFragment2) {
                ((RetailOrderBaseFragment2) currentItem).onVisibleReload();
            }
        }
        // 日期变化后重新加载列表并刷新Tab标题
        if (!hidden && getPresenter() != null && getPresenter().hasDateChanged()) {
            // Titles are reset from getPoiNames instead of rebuilding the tabs through
            // refreshTabs. Tab selection still indexes poiList by tab position, so the tab count
            // and poiList's size must stay equal.
            getPresenter().refreshPoiList();
            tabLayout.setTitles(getPresenter().getPoiNames());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are cleared after the base teardown. Each null check covers a fragment
        // destroyed before initViews or initData ran.
        releaseViews();
    }

    private void releaseViews() {
        if (tabLayout != null) {
            tabLayout.clearOnTabSelectedListeners();
        }
        if (viewPager != null) {
            viewPager.clearOnPageChangeListeners();
        }
        if (pagerAdapter != null) {
            // The anonymous condition holds a reference to this fragment, so clearing it cuts the
            // adapter's link back here.
            pagerAdapter.listener = null;
        }
    }
}
