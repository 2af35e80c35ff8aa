/*
 * Hosts a three-tab poster list whose tab titles can carry a count for each tab. onCreate shows a
 * progress indicator and defers all setup until HealthGrayNetManager calls back. init then builds
 * the plain tab headers, the pager with one RetailHealthPosterListFragment per tab, the view-model
 * observers that rewrite the headers from count lists, and the EventBus subscription that
 * refreshes headers and fragments. mList, mHeaders and mSelectPosition are shared across these
 * paths, and every header rebuild goes through updateHeader, which reapplies the bold selection
 * and the tab styling.
 */
package com.sankuai.meituan.retail.health.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.health.health.HealthGrayNetManager;
import com.sankuai.meituan.retail.health.poster.list.RetailHealthPosterListFragment;
import com.sankuai.meituan.retail.health.poster.list.viewmodel.RetailHealthPosterUpdateTabCountViewModel;
import com.sankuai.meituan.retail.health.seed.SeedStatistics;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.AppLogger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RetailHealthPosterListActivity extends RetailBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Text colours for the tab labels, loaded before binding and applied to each label in
     * updateTabItemBgColor.
     */
    public ColorStateList list;
    /**
     * Last accepted count list, with one entry per tab in tab order. It stays null until a list of
     * exactly PAGE_COUNT entries arrives.
     */
    public List<Integer> mList;
    @BindView(R.id.header)
    public PageTab mPageTab;
    public List<PageTab.TabItem> mHeaders;
    /**
     * Index of the selected tab. Both the pager swipe listener and the tab click listener write
     * it, so header rebuilds keep the same tab bold.
     */
    public int mSelectPosition;
    public ViewPaperAdapter mPagerAdapter;

    @BindView(R.id.viewPager)
    public ViewPagerFixed mViewPager;
    /**
     * Matches the adapter's fixed page count of 3, and count lists of any other size are ignored.
     */
    public static final int PAGE_COUNT = 3;

    static {
        Paladin.record(7678385717534482311L);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.retail_health_activity_poster_list));
        this.list = getResources().getColorStateList(R.color.retail_shop_tv_bg_selector);
        ButterKnife.bind(this);
        showProgress("\u52a0\u8f7d\u4e2d");
        // Build the page once the gray state is known, unless the activity is already gone
        HealthGrayNetManager.refreshGrayState(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                // Without this check, a callback that arrives after the user has left would build
                // views on a finishing or destroyed activity.
                if (RetailHealthPosterListActivity.this.isFinishing() || RetailHealthPosterListActivity.this.isDestroyed()) {
                    return;
                } else {
                    RetailHealthPosterListActivity.this.hideProgress();
                    RetailHealthPosterListActivity.this.init();
                }
            }
        });
    }

    /**
     * The order matters: the pager adapter must exist before the view-model observers and the
     * sticky EventBus registration. Their callbacks can reach refreshFragment, which reads
     * mPagerAdapter, and a sticky event can be delivered during registerSticky itself.
     */
    private void init() {
        // The add control is made visible here, only after the gray-state callback has run.
        findViewById(R.id.addLayout).setVisibility(View.VISIBLE);
        initHeader();
        initViewPager();
        initViewModel();
        initEvnetBus();
    }

    private void initEvnetBus() {
        // registerSticky also delivers the most recent sticky event of each subscribed type
        // straight away, so a topic posted before this page was ready is still handled.
        EventBus.getDefault().registerSticky(this);
    }

    /**
     * EventBus calls this on the main thread for each posted String. Every known topic rebuilds
     * the headers from mList and reloads all pages. The add topic and the picture-edit topic also
     * scroll to the last page, getCount() - 1 = 2, and unknown topics are ignored.
     */
    public void onEventMainThread(String realTopic) {
        if (TextUtils.equals("UPDATE_LIST", realTopic)) {
            refreshUI(this.mList);
        } else if (TextUtils.equals("UPDATE_LIST_AFTER_ADD", realTopic)) {
            refreshUI(this.mList);
            this.mViewPager.setCurrentItem(this.mPagerAdapter.getCount() - 1, true);
        } else if (TextUtils.equals("UPDATE_LIST_AFTER_EDIT", realTopic)) {
            refreshUI(this.mList);
        } else if (TextUtils.equals("UPDATE_LIST_AFTER_EDIT_PIC", realTopic)) {
            refreshUI(this.mList);
            this.mViewPager.setCurrentItem(this.mPagerAdapter.getCount() - 1, true);
        }
    }

    /**
     * Reuses the stored list, so headers change only if mList already holds three entries, while
     * the fragments are reloaded either way.
     */
    private void refreshUI(List<Integer> counts) {
        initHeaderWithCountList(counts);
        refreshFragment();
    }

    /**
     * Restyles every child of the tab strip with the shared background colour, 14 sp text and the
     * selector colours. Any exception, such as a child without tv_page_tab, goes to AppLogger
     * instead of crashing.
     */
    private void updateTabItemBgColor() {
        try {
            int count = this.mPageTab.getChildCount();
            for (int i = 0; i < count; i++) {
                View item = this.mPageTab.getChildAt(i);
                item.setBackgroundColor(getResources().getColor(R.color.retail_shop_list_tab_bg_color));
                TextView tv = (TextView) item.findViewById(R.id.tv_page_tab);
                tv.setTextSize(14.0f);
                tv.setTextColor(this.list);
            }
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
    }

    /**
     * Reloads every page of the pager, and does nothing before initViewPager has run or while the
     * adapter holds no fragments.
     */
    private void refreshFragment() {
        if (this.mPagerAdapter != null && ViewPaperAdapter.getFragments(this.mPagerAdapter) != null && !ViewPaperAdapter.getFragments(this.mPagerAdapter).isEmpty()) {
            for (Fragment item : (List<Fragment>) ViewPaperAdapter.getFragments(this.mPagerAdapter)) {
                if (item instanceof RetailHealthPosterListFragment) {
                    ((RetailHealthPosterListFragment) item).refreshData();
                }
            }
        }
    }

    /**
     * Reloads only the page at position, and skips positions past the end of the fragment list.
     */
    private void refreshFragment(int position) {
        Fragment fragment;
        if (this.mPagerAdapter != null && ViewPaperAdapter.getFragments(this.mPagerAdapter) != null && !ViewPaperAdapter.getFragments(this.mPagerAdapter).isEmpty() && position < ViewPaperAdapter.getFragments(this.mPagerAdapter).size() && (fragment = (Fragment) ViewPaperAdapter.getFragments(this.mPagerAdapter).get(position)) instanceof RetailHealthPosterListFragment) {
            ((RetailHealthPosterListFragment) fragment).refreshData();
        }
    }

    private void initViewModel() {
        RetailHealthPosterUpdateTabCountViewModel viewModel = ViewModelProviders.of(this).get(RetailHealthPosterUpdateTabCountViewModel.class);
        // Each new count list replaces mList and the three titles, while lists that are null or
        // not three long leave the headers as they are.
        viewModel.countList.observe(this, new Observer<List<Integer>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(@Nullable List<Integer> list) {
                RetailHealthPosterListActivity.this.initHeaderWithCountList(list);
            }
        });
        // The emitted value is a tab index passed to deleteHeaderCountDeleteOne, and a null value
        // is ignored.
        viewModel.tabCount.observe(this, new Observer<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(@Nullable Integer index) {
                if (index != null) {
                    RetailHealthPosterListActivity.this.deleteHeaderCountDeleteOne(RetailHealthPosterListActivity.this.mList, index.intValue());
                }
            }
        });
    }

    /**
     * Sets the initial titles without counts, used until the view model delivers a count list.
     * Every tab item here and in the count-based rebuilds gets type 5.
     */
    private void initHeader() {
        this.mHeaders = new ArrayList();
        PageTab.TabItem tab1 = new PageTab.TabItem();
        tab1.title = getString(R.string.retail_shop_decoration_showing);
        tab1.type = 5;
        this.mHeaders.add(tab1);
        PageTab.TabItem tab2 = new PageTab.TabItem();
        tab2.title = getString(R.string.retail_shop_decoration_toshow);
        tab2.type = 5;
        this.mHeaders.add(tab2);
        PageTab.TabItem tab3 = new PageTab.TabItem();
        tab3.title = getString(R.string.retail_shop_decoration_unshown);
        tab3.type = 5;
        this.mHeaders.add(tab3);
        updateHeader();
    }

    /**
     * Example: [4, 2, 1] is stored as mList and gives the three tabs count-formatted titles with
     * 4, 2 and 1 in that order. The list is kept by reference, not copied.
     */
    private void initHeaderWithCountList(List<Integer> countList) {
        if (countList != null && countList.size() == PAGE_COUNT) {
            this.mList = countList;
            this.mHeaders = new ArrayList();
            PageTab.TabItem tab1 = new PageTab.TabItem();
            tab1.title = getString(R.string.retail_shop_decoration_showing_withnum, countList.get(0));
            tab1.type = 5;
            this.mHeaders.add(tab1);
            PageTab.TabItem tab2 = new PageTab.TabItem();
            tab2.title = getString(R.string.retail_shop_decoration_toshow_withnum, countList.get(1));
            tab2.type = 5;
            this.mHeaders.add(tab2);
            PageTab.TabItem tab3 = new PageTab.TabItem();
            tab3.title = getString(R.string.retail_shop_decoration_unshown_withnum, countList.get(2));
            tab3.type = 5;
            this.mHeaders.add(tab3);
            updateHeader();
        }
    }

    /**
     * Shows one fewer item on the tab at index and unchanged counts on the others, then reloads
     * just that tab's page. Example: mList [4, 2, 1] with index 1 gives titles formatted with 4, 1
     * and 1. mList itself is not modified, and nothing happens until a three-entry list has been
     * received.
     */
    private void deleteHeaderCountDeleteOne(List<Integer> countList, int index) {
        if (this.mList != null && this.mList.size() == PAGE_COUNT) {
            this.mHeaders = new ArrayList();
            PageTab.TabItem tab1 = new PageTab.TabItem();
            if (index == 0) {
                tab1.title = getString(R.string.retail_shop_decoration_showing_withnum, Integer.valueOf(this.mList.get(0).intValue() - 1));
            } else {
                tab1.title = getString(R.string.retail_shop_decoration_showing_withnum, this.mList.get(0));
            }
            tab1.type = 5;
            this.mHeaders.add(tab1);
            PageTab.TabItem tab2 = new PageTab.TabItem();
            if (index == 1) {
                tab2.title = getString(R.string.retail_shop_decoration_toshow_withnum, Integer.valueOf(this.mList.get(1).intValue() - 1));
            } else {
                tab2.title = getString(R.string.retail_shop_decoration_toshow_withnum, this.mList.get(1));
            }
            tab2.type = 5;
            this.mHeaders.add(tab2);
            PageTab.TabItem tab3 = new PageTab.TabItem();
            if (index == 2) {
                tab3.title = getString(R.string.retail_shop_decoration_unshown_withnum, Integer.valueOf(countList.get(2).intValue() - 1));
            } else {
                tab3.title = getString(R.string.retail_shop_decoration_unshown_withnum, countList.get(2));
            }
            tab3.type = 5;
            this.mHeaders.add(tab3);
            updateHeader();
            refreshFragment(index);
        }
    }

    /**
     * Every header change goes through here. Setting the headers and then reapplying the bold
     * index and the styling keeps the selection visible after a rebuild.
     */
    private void updateHeader() {
        this.mPageTab.setHeaders(this.mHeaders);
        this.mPageTab.setSelectionBold(this.mSelectPosition);
        updateTabItemBgColor();
    }

    private void initViewPager() {
        this.mPagerAdapter = new ViewPaperAdapter(getSupportFragmentManager());
        this.mViewPager.setAdapter(this.mPagerAdapter);
        // A swipe only updates the bold tab, because the pager already shows the page.
        this.mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageSelected(int position) {
                RetailHealthPosterListActivity.this.mSelectPosition = position;
                RetailHealthPosterListActivity.this.mPageTab.setSelectionBold(RetailHealthPosterListActivity.this.mSelectPosition);
            }
        });
        // A tab click moves the pager and calls updateCount with 0 for that tab. It reports the
        // choice one-based, so the first tab is reported as 1.
        this.mPageTab.setTabListener(new PageTab.TabClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTabClick(int index) {
                RetailHealthPosterListActivity.this.mSelectPosition = index;
                RetailHealthPosterListActivity.this.mViewPager.setCurrentItem(RetailHealthPosterListActivity.this.mSelectPosition);
                RetailHealthPosterListActivity.this.mPageTab.updateCount(index, 0L);
                SeedStatistics.reportAddType(index + 1);
            }
        });
    }

    @OnClick({R.id.addLayout})
    public void navigateToAddPosterPage() {
        // Uses the same route as the guide page's add controls, but this page stays open.
        MemoryGcHook.createRoute(PageContext.getInstance(), "/health/shopDecoration/poster/detail").open(this);
        SeedStatistics.reportEntryClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in init, so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
        HealthGrayNetManager.disableGray();
    }

    /**
     * Builds all three fragments up front and keeps them in fragments. getItem therefore returns
     * the same instance for a position each time, and the activity can reach every page to reload
     * it.
     */
    private class ViewPaperAdapter extends FragmentPagerAdapter {
        public static final int TAB_COUNT = 3;
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<Fragment> fragments;
        public FragmentManager fragmentManager;

        /**
         * Static accessor that the activity's refresh methods use to reach the fragment list.
         */
        public static List getFragments(ViewPaperAdapter adapter) {
            return adapter.fragments;
        }

        public ViewPaperAdapter(FragmentManager fm) {
            super(fm);
            Object[] args = {RetailHealthPosterListActivity.this, fm};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // When PatchProxy.isSupport returns true, PatchProxy.accessDispatch handles the call
            // instead, and the fragment list is not built here.
            if (PatchProxy.isSupport(args, this, redirect, false, "2a0ea88decbb175761632434f97f2e1f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "2a0ea88decbb175761632434f97f2e1f");
                return;
            }
            this.fragmentManager = fm;
            if (this.fragments == null) {
                this.fragments = new ArrayList();
            }
            for (int i = 0; i < 3; i++) {
                this.fragments.add(createFragment(i));
            }
        }

        /**
         * Positions 0 and 1 map to tabId 0 and 1, and every other position falls into tabId 2.
         */
        private Fragment createFragment(int position) {
            Object[] args = {new Integer(position)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "9a7ce30fc78a87df560b7b6a8893f6d4", 4611686018427387904L)) {
                return (Fragment) PatchProxy.accessDispatch(args, this, redirect, false, "9a7ce30fc78a87df560b7b6a8893f6d4");
            }
            Bundle arguments = new Bundle();
            if (position == 0) {
                arguments.putInt("tabId", 0);
            } else if (position == 1) {
                arguments.putInt("tabId", 1);
            } else {
                arguments.putInt("tabId", 2);
            }
            Fragment fragment = new RetailHealthPosterListFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        // POSITION_NONE, so pages are rebuilt on every data set change
        @Override
        public int getItemPosition(Object object) {
            return -2;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        private Fragment getCachedFragment(int position) {
            if (this.fragments != null) {
                return this.fragments.get(position);
            }
            return null;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // Any exception from the base finishUpdate is logged and swallowed, so a failed page
            // transaction does not crash the screen.
            try {
                super.finishUpdate(container);
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
                AppLogger.logDebug("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            }
        }

        @Override
        public int getCount() {
            // Fixed at three, matching PAGE_COUNT and the three fragments built in the
            // constructor.
            return 3;
        }
    }
}
