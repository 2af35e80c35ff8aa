/*
 * Shows shop posters in three swipeable tabs, each backed by a RetailPosterListFragment that the
 * inner pager adapter builds with a "tabId" argument of 0, 1 or 2. Tab titles start without
 * counts, then are rebuilt with counts whenever the view model publishes a three-item count list,
 * which is kept in mList. String events from EventBus rebuild the titles from mList and refresh
 * every fragment, and a single-tab change shows one tab's count minus one and refreshes only that
 * tab. Page swipes and tab taps both write mSelectPosition, so each title rebuild keeps the
 * selected tab bold.
 */
package com.sankuai.meituan.retail.view;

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
import com.sankuai.meituan.retail.poster.list.RetailPosterListFragment;
import com.sankuai.meituan.retail.poster.list.viewmodel.RetailPosterUpdateTabCountViewModel;
import com.sankuai.meituan.retail.seed.SeedTracker;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.AppLogger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RetailPosterListActivity extends RetailBaseActivity {
    /**
     * Number of tabs: the title builders accept only count lists of exactly this size, and the
     * adapter reports it as its page count.
     */
    public static final int PAGE_COUNT = 3;
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.layout.retail_item_analyse_picture)
    public PageTab mPageTab;
    @BindView(2131498681)
    public ViewPagerFixed mViewPager;
    public List<PageTab.TabItem> mHeaders;
    public ViewPaperAdapter mPagerAdapter;
    /**
     * Index of the selected tab, written by both page swipes and tab taps; updateHeader re-applies
     * bold to it after every title rebuild.
     */
    public int mSelectPosition;
    /**
     * Selector colors loaded in onCreate and set as the text color of every tab title in
     * updateTabItemBgColor.
     */
    public ColorStateList list;
    /**
     * Last accepted three-item count list; it stays null until one arrives, so refresh events
     * before that leave the titles alone but still refresh the fragments.
     */
    public List<Integer> mList;

    static {
        Paladin.record(-1404831250637761675L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_activity_poster_list));
        list = getResources().getColorStateList(R.color.retail_shop_tv_bg_selector);
        // Binding has to come before initHeader, because updateHeader calls into mPageTab.
        ButterKnife.bind(this);
        initHeader();
        initViewPager();
        initViewModel();
        // A sticky registration can deliver a pending String event at once, so it runs last, once
        // the pager and adapter exist for refreshUI to use.
        initEvnetBus();

    }

    private void initEvnetBus() {
        // When PatchProxy.isSupport returns true, the call goes to PatchProxy.accessDispatch and
        // the body below does not run; the other guarded methods work the same way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e00a603633ff3a75b5441bc86cbec5b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e00a603633ff3a75b5441bc86cbec5b4");
            return;
        }
        EventBus.getDefault().registerSticky(this);
    }

    /**
     * EventBus calls this on the main thread for String events. All four known strings rebuild the
     * titles from mList and refresh every fragment, and any other string is ignored.
     */
    public void onEventMainThread(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "91f4d40cf1d1f538e37a6241acef6cbc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "91f4d40cf1d1f538e37a6241acef6cbc");
        } else if (TextUtils.equals("UPDATE_LIST", str)) {
            refreshUI(mList);
        } else if (TextUtils.equals("UPDATE_LIST_AFTER_ADD", str)) {
            refreshUI(mList);
            // getCount() returns PAGE_COUNT, so this smooth-scrolls to index 2, the third tab.
            mViewPager.setCurrentItem(mPagerAdapter.getCount() - 1, true);
        } else if (TextUtils.equals("UPDATE_LIST_AFTER_EDIT", str)) {
            refreshUI(mList);
        } else if (TextUtils.equals("UPDATE_LIST_AFTER_EDIT_PIC", str)) {
            refreshUI(mList);
            mViewPager.setCurrentItem(mPagerAdapter.getCount() - 1, true);
        }
    }

    /**
     * Titles are rebuilt first, then the fragments. A null or wrong-size list leaves the titles
     * unchanged, but the fragments still refresh.
     */
    private void refreshUI(List<Integer> integers) {
        if (PatchProxy.isSupport(new Object[]{integers}, this, changeQuickRedirect, false, "77b949142a7feea2c1665358efaf277b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{integers}, this, changeQuickRedirect, false, "77b949142a7feea2c1665358efaf277b");
        } else {
            initHeaderWithCountList(integers);
            refreshFragment();
        }
    }

    /**
     * Gives every direct child of the tab strip the tab background color, and gives its
     * tv_page_tab title a 14sp size and the selector colors. If any child throws, the exception is
     * logged and the children after it are not styled.
     */
    private void updateTabItemBgColor() {
        int childCount;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d1b40312816c3c124613ad6043413c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d1b40312816c3c124613ad6043413c8");
            return;
        }
        try {
            childCount = mPageTab.getChildCount();

            for (int i = 0; i < childCount; i++) {
                View childAt = mPageTab.getChildAt(i);
                childAt.setBackgroundColor(getResources().getColor(R.color.retail_shop_list_tab_bg_color));

                TextView tvTitle = (TextView) childAt.findViewById(R.id.tv_page_tab);
                tvTitle.setTextSize(14);
                tvTitle.setTextColor(list);

            }
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }
    }

    private void refreshFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe59be0c5008ccfc2de9b79c6ef6c605", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe59be0c5008ccfc2de9b79c6ef6c605");
            return;
        }
        // Nothing to refresh before initViewPager has built the adapter and its fragments.
        if (null == mPagerAdapter || null == mPagerAdapter.fragments || mPagerAdapter.fragments.isEmpty()) {
            return;
        }
        // The list holds the instances that getItem hands to the pager, so these are the fragments
        // on screen.
        for (Fragment fragment : mPagerAdapter.fragments) {
            if (fragment instanceof RetailPosterListFragment) {
                ((RetailPosterListFragment) fragment).refresh();
            }
        }
    }

    /**
     * Refreshes only the fragment at index tabId. Ids at or beyond the fragment count are ignored.
     */
    private void refreshFragment(int tabId) {
        if (PatchProxy.isSupport(new Object[]{tabId}, this, changeQuickRedirect, false, "41474fbe31c2fbfb73f03d32606ece23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tabId}, this, changeQuickRedirect, false, "41474fbe31c2fbfb73f03d32606ece23");
            return;
        }
        if (null == mPagerAdapter || null == mPagerAdapter.fragments || mPagerAdapter.fragments.isEmpty() || tabId >= mPagerAdapter.fragments.size()) {
            return;
        }
        Fragment fragment = mPagerAdapter.fragments.get(tabId);
        if (fragment instanceof RetailPosterListFragment) {
            ((RetailPosterListFragment) fragment).refresh();
        }
    }

    private void initViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "832ffec8639b138cf25dc5b758684cb3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "832ffec8639b138cf25dc5b758684cb3");
            return;
        }
        // Scoped to this activity, with both observers tied to its lifecycle. tabCounts carries
        // whole count lists, and tabCount carries the id of one tab whose count should show one
        // less.
        RetailPosterUpdateTabCountViewModel viewModel = ViewModelProviders.of(this).get(RetailPosterUpdateTabCountViewModel.class);
        viewModel.tabCounts.observe(this, this::onCountListChanged);
        viewModel.tabCount.observe(this, this::onDeleteCountChanged);
    }

    private void onCountListChanged(@Nullable List<Integer> integers) {
        if (PatchProxy.isSupport(new Object[]{integers}, this, changeQuickRedirect, false, "74c17e9e82b09eec8e2e544a368a65e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{integers}, this, changeQuickRedirect, false, "74c17e9e82b09eec8e2e544a368a65e1");
            return;
        }
        initHeaderWithCountList(integers);
    }

    private void onDeleteCountChanged(@Nullable Integer tabId) {
        // A null id is ignored.
        if (tabId != null) {
            deleteHeaderCountDeleteOne(mList, tabId);
        }
    }

    /**
     * Titles without counts, shown until the first count list arrives. All three tabs use type 5,
     * and the order showing, to-show, unshown matches fragment tabIds 0, 1, 2.
     */
    private void initHeader() {
        mHeaders = new ArrayList<>();
        PageTab.TabItem header1 = new PageTab.TabItem();
        header1.title = getString(R.string.retail_shop_decoration_showing);
        header1.type = 5;
        mHeaders.add(header1);

        PageTab.TabItem header2 = new PageTab.TabItem();
        header2.title = getString(R.string.retail_shop_decoration_toshow);
        header2.type = 5;
        mHeaders.add(header2);

        PageTab.TabItem header3 = new PageTab.TabItem();
        header3.title = getString(R.string.retail_shop_decoration_unshown);
        header3.type = 5;
        mHeaders.add(header3);

        updateHeader();
    }

    /**
     * Ignores null lists and lists whose size is not 3. Otherwise it keeps a reference to the list
     * in mList and formats one count into each title by position. For example, [4, 0, 7] gives 4
     * to showing, 0 to to-show and 7 to unshown.
     */
    private void initHeaderWithCountList(List<Integer> integers) {
        if (PatchProxy.isSupport(new Object[]{integers}, this, changeQuickRedirect, false, "d0348e869162b942652a02de3a3db945", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{integers}, this, changeQuickRedirect, false, "d0348e869162b942652a02de3a3db945");
            return;
        }
        if (null == integers || integers.size() != PAGE_COUNT) {
            return;
        }


        mList = integers;
        mHeaders = new ArrayList<>();
        PageTab.TabItem header1 = new PageTab.TabItem();
        header1.title = getString(R.string.retail_shop_decoration_showing_withnum, integers.get(0));
        header1.type = 5;
        mHeaders.add(header1);

        PageTab.TabItem header2 = new PageTab.TabItem();
        header2.title = getString(R.string.retail_shop_decoration_toshow_withnum, integers.get(1));
        header2.type = 5;
        mHeaders.add(header2);

        PageTab.TabItem header3 = new PageTab.TabItem();
        header3.title = getString(R.string.retail_shop_decoration_unshown_withnum, integers.get(2));
        header3.type = 5;
        mHeaders.add(header3);

        updateHeader();
    }

    /**
     * The parameter fragment is a tab index. That tab's title shows its stored count minus one,
     * and the others keep theirs. mList itself is not changed, so with [5, 3, 2] and index 1 the
     * titles read 5, 2, 2, and a second call for index 1 still shows 2. Only that tab's fragment
     * is then refreshed.
     */
    private void deleteHeaderCountDeleteOne(List<Integer> list, int fragment) {
        if (PatchProxy.isSupport(new Object[]{list, fragment}, this, changeQuickRedirect, false, "57d0799e4ce4c2e206f46dba79a6af35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list, fragment}, this, changeQuickRedirect, false, "57d0799e4ce4c2e206f46dba79a6af35");
            return;
        }

        if (null == mList || mList.size() != PAGE_COUNT) {
            return;
        }
        mHeaders = new ArrayList<>();
        PageTab.TabItem header1 = new PageTab.TabItem();
        if (fragment == 0) {
            header1.title = getString(R.string.retail_shop_decoration_showing_withnum, mList.get(0) - 1);
        } else {
            header1.title = getString(R.string.retail_shop_decoration_showing_withnum, mList.get(0));
        }
        header1.type = 5;
        mHeaders.add(header1);

        PageTab.TabItem header2 = new PageTab.TabItem();
        if (fragment == 1) {
            header2.title = getString(R.string.retail_shop_decoration_toshow_withnum, mList.get(1) - 1);
        } else {
            header2.title = getString(R.string.retail_shop_decoration_toshow_withnum, mList.get(1));
        }
        header2.type = 5;
        mHeaders.add(header2);

        PageTab.TabItem header3 = new PageTab.TabItem();
        if (fragment == 2) {
            // This title reads the list parameter, which hides the ColorStateList field; the only
            // caller passes mList.
            header3.title = getString(R.string.retail_shop_decoration_unshown_withnum, list.get(2) - 1);
        } else {
            header3.title = getString(R.string.retail_shop_decoration_unshown_withnum, list.get(2));
        }
        header3.type = 5;
        mHeaders.add(header3);

        updateHeader();
        refreshFragment(fragment);
    }

    /**
     * Every title builder ends here: the new titles are set, then bold is restored on the selected
     * tab and every tab is restyled.
     */
    private void updateHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f596abb45a27b0d332880497698d107", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f596abb45a27b0d332880497698d107");
            return;
        }
        mPageTab.setHeaders(mHeaders);
        mPageTab.setSelectionBold(mSelectPosition);
        updateTabItemBgColor();
    }


    private void initViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af9917f368cac68d2005f5ef761359aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af9917f368cac68d2005f5ef761359aa");
            return;
        }
        mPagerAdapter = new ViewPaperAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // A swipe updates the selection and moves the bold to the new tab.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mSelectPosition = position;
                mPageTab.setSelectionBold(mSelectPosition);

            }
        });
        // A tap moves the pager, which may fire onPageSelected as well. It also passes 0 as the
        // tapped tab's count and reports the position one-based, so the first tab reports 1.
        mPageTab.setTabListener(tabPosition -> {
            mSelectPosition = tabPosition;
            mViewPager.setCurrentItem(mSelectPosition);
            mPageTab.updateCount(tabPosition, 0L);
            SeedTracker.reportOrderType(tabPosition + 1);
        });
    }


    /**
     * Wired to the addLayout click by the view binding. It opens the poster detail route, then
     * reports the action.
     */
    @OnClick(2131493002)
    public void navigateToAddPosterPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42f907e22f517b38111fdc235de5224c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42f907e22f517b38111fdc235de5224c");
            return;
        }
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shopDecoration/poster/detail").start(this);
        SeedTracker.reportOrderConfirm();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the sticky registration in onCreate, so no further events reach this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 海报列表各标签页的FragmentPagerAdapter
     */
    private class ViewPaperAdapter extends FragmentPagerAdapter {

        /**
         * Number of fragments built in the constructor. getItem indexes the list, so this must be
         * at least PAGE_COUNT, which getCount returns.
         */
        public static final int TAB_COUNT = 3;
        public static ChangeQuickRedirect changeQuickRedirect;
        public FragmentManager fragmentManager;
        public List<Fragment> fragments;

        public ViewPaperAdapter(FragmentManager fm) {
            super(fm);
            if (PatchProxy.isSupport(new Object[]{RetailPosterListActivity.this, fm}, this, changeQuickRedirect, false, "48517b50113991eb9121c0bb627c734f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailPosterListActivity.this, fm}, this, changeQuickRedirect, false, "48517b50113991eb9121c0bb627c734f");
                return;
            }

            fragmentManager = fm;
            // A new instance starts with fragments null, so the list is always created here.
            if (fragments == null) {
                fragments = new ArrayList<>();
            }

            // All three fragments are built up front and kept, so getItem and refreshFragment
            // reach the same instances.
            for (int tabId = 0; tabId < TAB_COUNT; tabId++) {
                fragments.add(createTabFragment(tabId));
            }
        }

        /**
         * 创建某个tab上的Fragment
         */
        private Fragment createTabFragment(int tabId) {
            Bundle args = new Bundle();
            // Ids 0 and 1 map to themselves and any other value maps to 2.
            if (0 == tabId) {
                args.putInt("tabId", 0);
            } else if (1 == tabId) {
                args.putInt("tabId", 1);
            } else {
                args.putInt("tabId", 2);
            }

            Fragment fragment = new RetailPosterListFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            // Hands out the prebuilt instance rather than building a new one on each call.
            return fragments.get(position);
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }


        /**
         * 获取指定位置的fragment
         */
        private Fragment getFragmentAt(int position) {
            if (null != fragments) {
                return fragments.get(position);
            }
            return null;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            try {
                // Any exception from committing the pending fragment transaction is logged and
                // swallowed, so the activity keeps running.
                super.finishUpdate(container);
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
                AppLogger.logDebug("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            }
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the ViewPager, whenever it checks after a data-set change, that
            // every item has moved.
            return POSITION_NONE;
        }
    }
}
