/*
 * Shows date tabs over a nine-page ViewPager, where each page is a RetailPreOrderListFragment
 * limited to one time range worked out from the current time when the view is created. Tapping a
 * tab logs an analytics click and moves the pager. The pager's onPageSelected then updates the tab
 * highlight, records currentIndex, scrolls the header strip and asks that page to load.
 * timeRanges, currentIndex and the adapter's recorded primary item are shared by these paths and
 * by the refresh methods that PagingController exposes. onCreateView must run first, because the
 * ranges and the adapter are built there.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailOceanFragment;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.wme.order.find.pre.PreOrderTimeUtil;
import com.sankuai.wme.order.find.pre.PreOrderTimeUtil.TimeRange;
import com.sankuai.meituan.retail.workbench.view.base.PageChangeListener;
import com.sankuai.meituan.retail.workbench.view.base.PagingController;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.wme.baseui.fragment.FragmentVisibilityCallback;
import com.sankuai.wme.baseui.widget.scrollview.RLHorizontalScrollView;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.ImUtils;
import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetailPreOrderFragment extends RetailOceanFragment implements PagingController, FragmentVisibilityCallback {
    public static ChangeQuickRedirect patchRedirect;

    static {
        com.meituan.android.paladin.b.a("9a21ff4f882f52357644a8bbf6e5494d");
    }

    /**
     * Sets both the number of pager pages and the length of timeRanges; getItem indexes timeRanges
     * by position, so the two must match.
     */
    private static final int pageCount = 9;
    /**
     * Header scroll step per tab, in dp; scrollHeaderTo converts it to pixels.
     */
    private static final int tabWidth = 60;

    private View rootView;

    public PageTab pageTab;
    /**
     * Built from PreOrderTimeUtil date labels; the tab listener reads the entry at the tapped
     * index to get the analytics title.
     */
    private List<PageTab.TabItem> tabHeaders;
    private RLHorizontalScrollView headerScrollView;

    private ViewPaperAdapter adapter;
    private ViewPager viewPager;
    protected RefreshCompleteListener pullRefreshListener;

    /**
     * Last page the pager reported as selected; refreshCurrentList reloads this page. It starts at
     * 0, and onCreateView applies it through setSelection.
     */
    private int currentIndex;
    /**
     * One range per page, filled in onCreateView from the same timestamp used for the tab labels,
     * so labels and page ranges refer to the same moment.
     */
    private TimeRange[] timeRanges;
    /**
     * Notified of page changes only while an account is logged in.
     */
    private PageChangeListener pageListener;

    /**
     * Allocates pageCount empty slots here so that fillTimeRanges has an array of the right length
     * to fill later.
     */
    public RetailPreOrderFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f0288e5a3c9f772d3434dc60ce9a42c6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f0288e5a3c9f772d3434dc60ce9a42c6");
            return;
        }
        currentIndex = 0;
        timeRanges = new TimeRange[pageCount];
    }

    /**
     * Reads the time once and uses it for both fillTimeRanges and buildTabHeaders. The ranges are
     * filled before the adapter is attached, because getItem reads them as soon as pages are
     * created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "c5bc92621b58d7d089863924ef66c223", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "c5bc92621b58d7d089863924ef66c223");
        }
        rootView = inflater.inflate(com.meituan.android.paladin.b.a(R.layout.retail_fragment_preorder), null);
        headerScrollView = (RLHorizontalScrollView) rootView.findViewById(R.id.hs_bar);
        pageTab = (PageTab) rootView.findViewById(R.id.tab);
        long systemTime = ImUtils.getCurrentTime();
        PreOrderTimeUtil.fillTimeRanges(timeRanges, systemTime);
        tabHeaders = buildTabHeaders(systemTime);
        pageTab.setHeaders(tabHeaders);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        adapter = new ViewPaperAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new onPageChangeListener());
        pageTab.setTabListener(new PageTab.TabListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onTabSelected(int index) {
                if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, patchRedirect, false, "173f3f2857f57f3e6e8c58074b1c26ae", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, patchRedirect, false, "173f3f2857f57f3e6e8c58074b1c26ae");
                } else {
                    // The tab bar supplies the index, which must be inside tabHeaders for this
                    // lookup to succeed.
                    PageTab.TabItem tab = tabHeaders.get(index);
                    Map<String, Object> infoParams = new HashMap<>();
                    infoParams.put("index", index);
                    infoParams.put("tab_title", tab.title);
                    AnalyticsHelper.createBuilder("c_8b8h6bpd", "b_ixvoza_online_e_md32hm9m_mc")
                            .addParams(infoParams)
                            .sendClick();
                    // When the index differs from the current page, ViewPager reports the change
                    // through onPageSelected, which does the syncing and loading; this handler
                    // only logs and switches.
                    viewPager.setCurrentItem(index);
                }

            }
        });
        // Restores the last chosen tab; on a new fragment this is tab 0.
        pageTab.setSelection(currentIndex);
        return rootView;
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "00dc6ff0fcebcb5501a1b88835d01bfa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "00dc6ff0fcebcb5501a1b88835d01bfa");
            return;
        }
        super.onStart();

    }

    /**
     * Keeps the tab bar, currentIndex and page loading in step with swipes and with programmatic
     * page moves; only onPageSelected does any work.
     */
    class onPageChangeListener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect patchRedirect;

        public onPageChangeListener() {
            if (PatchProxy.isSupport(new Object[]{RetailPreOrderFragment.this}, this, patchRedirect, false, "e068d7a2299c0454e355d2d1d65eb349", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailPreOrderFragment.this}, this, patchRedirect, false, "e068d7a2299c0454e355d2d1d65eb349");
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "3b028da4d9343505d29597603ab2e8e8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "3b028da4d9343505d29597603ab2e8e8");
                return;
            }
            // The outside listener hears about a change only when AccountHelper reports a
            // logged-in user; the local updates below run either way.
            if (pageListener != null && AccountHelper.isLoggedIn()) {
                pageListener.onPageChanged(position);
            }
            pageTab.setSelection(position);
            currentIndex = position;
            // Runs after currentIndex is updated, so a later refreshCurrentList targets this same
            // page.
            RetailPreOrderFragment.this.selectTab(currentIndex);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }

    /**
     * Scrolls the header, then loads the page at index. On a FragmentPagerAdapter, instantiateItem
     * returns the fragment already held for that position or creates one through getItem, so this
     * can build a page that is not yet on screen. The getCount check skips any index past the nine
     * pages.
     */
    private void selectTab(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, patchRedirect, false, "b5e9b351bc813b6c5280584984cc27d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, patchRedirect, false, "b5e9b351bc813b6c5280584984cc27d4");
        } else {
            scrollHeaderTo(index);
            if (adapter != null && index < adapter.getCount()) {
                Object itemFragment = adapter.instantiateItem(viewPager, index);
                if (itemFragment instanceof RetailPreOrderListFragment) {
                    ((RetailPreOrderListFragment) itemFragment).loadData();
                }
            }
        }
    }

    /**
     * Does the same load as selectTab but without scrolling the header. It returns without doing
     * anything before onCreateView has created the adapter, or when the index is out of range.
     */
    private void refreshTabContent(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, patchRedirect, false, "751c8ed0afac907d4cd97b8521b5a925", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, patchRedirect, false, "751c8ed0afac907d4cd97b8521b5a925");
            return;
        }

        if (adapter == null || index >= adapter.getCount()) {
            return;
        }

        Object itemFragment = adapter.instantiateItem(viewPager, index);
        if (itemFragment instanceof RetailPreOrderListFragment) {
            ((RetailPreOrderListFragment) itemFragment).loadData();
        }
    }

    /**
     * Scroll offset is index times tabWidth dp; for example, index 3 gives 180 dp, which
     * DensityUtils2 converts to pixels. The vertical offset stays 0.
     */
    private void scrollHeaderTo(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, patchRedirect, false, "c05621eb26f39799a91eba6c032132c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, patchRedirect, false, "c05621eb26f39799a91eba6c032132c8");
        } else {
            headerScrollView.smoothScrollTo(DensityUtils2.dip2px(AppContext.getContext(), index * tabWidth), 0);
        }
    }

    /**
     * Creates a RetailPreOrderListFragment for each position and remembers which page the pager
     * treats as primary, so refreshCurrentPage can reach it.
     */
    private class ViewPaperAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect patchRedirect;

        /**
         * Null until ViewPager first calls setPrimaryItem.
         */
        protected Object primaryItem;

        public ViewPaperAdapter(FragmentManager fm) {
            super(fm);
            if (PatchProxy.isSupport(new Object[]{RetailPreOrderFragment.this, fm}, this, patchRedirect, false, "3f829de66f5be7fedffd0f780c04ddf7", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailPreOrderFragment.this, fm}, this, patchRedirect, false, "3f829de66f5be7fedffd0f780c04ddf7");
                return;
            }
        }

        public final Object getPrimaryItem() {
            return primaryItem;
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "50df235afeeb7e54bb4bc7c893fcb607", 4611686018427387904L)) {
                return (android.support.v4.app.Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "50df235afeeb7e54bb4bc7c893fcb607");
            }
            // For example, position 4 receives timeRanges[4]'s start and end millis, plus the
            // position itself, as arguments.
            Bundle bundle = new Bundle();
            bundle.putLong("begin_time", timeRanges[position].startMillis);
            bundle.putLong("end_time", timeRanges[position].endMillis);
            bundle.putInt("position", position);
            android.support.v4.app.Fragment fragment = new RetailPreOrderListFragment();
            fragment.setArguments(bundle);
            // A page gets the listener that is present when it is created; pages built before
            // setPullRefreshListener is called do not get it here.
            if (pullRefreshListener != null) {
                ((PagingController) fragment).setPullRefreshListener(pullRefreshListener);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public long getItemId(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "24638c195015ff19a71e93f7d232dfce", 4611686018427387904L)) {
                return (Long) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "24638c195015ff19a71e93f7d232dfce");
            }
            return super.getItemId(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, patchRedirect, false, "82cb4a399b16fdd32abbe2fa86044a91", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, patchRedirect, false, "82cb4a399b16fdd32abbe2fa86044a91");
                return;
            }

            // Recorded before the super call so that getPrimaryItem matches the object ViewPager
            // treats as current.
            primaryItem = object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            if (PatchProxy.isSupport(new Object[]{container}, this, patchRedirect, false, "46531265976a9dc45f4eea4dd0de5b4f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{container}, this, patchRedirect, false, "46531265976a9dc45f4eea4dd0de5b4f");
                return;
            }
            // A NullPointerException thrown by the base finishUpdate is logged through LogUtils
            // and not rethrown.
            try {
                super.finishUpdate(container);
            } catch (NullPointerException e) {
                LogUtils.logException(e);
            }
        }
    }

    /**
     * Makes one header per label from PreOrderTimeUtil.buildDateLabels, in label order, each with
     * type 6. The header count follows the label count, not pageCount.
     */
    private List<PageTab.TabItem> buildTabHeaders(long now) {
        if (PatchProxy.isSupport(new Object[]{new Long(now)}, this, patchRedirect, false, "7b7817fcc96ceb66aa06710019e4ad63", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Long(now)}, this, patchRedirect, false, "7b7817fcc96ceb66aa06710019e4ad63");
        }
        List<PageTab.TabItem> headerArray = new ArrayList<>();
        List<String> titles = PreOrderTimeUtil.buildDateLabels(now);

        for (int i = 0; i < titles.size(); i++) {
            PageTab.TabItem tab = new PageTab.TabItem();
            tab.title = titles.get(i);
            tab.type = 6;
            headerArray.add(tab);
        }
        return headerArray;
    }

    @Override
    public final void setPullRefreshListener(RefreshCompleteListener pullRefreshListener) {
        this.pullRefreshListener = pullRefreshListener;
    }

    /**
     * Stores the listener that onPageSelected notifies while an account is logged in.
     */
    public final void setPageListener(PageChangeListener pageSwitchListener) {
        pageListener = pageSwitchListener;
    }

    /**
     * Always reports refresh as enabled.
     */
    @Override
    public final boolean isRefreshEnabled() {
        return true;
    }

    /**
     * Asks the page the adapter last marked as primary to run refreshAll. Nothing happens before
     * any page has become primary, or when that page is not a PagingController.
     */
    private void refreshCurrentPage() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ed29e746d360d8dbb9f00bc6dc721f1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ed29e746d360d8dbb9f00bc6dc721f1d");
        } else if (adapter != null) {
            Object primaryItem = adapter.getPrimaryItem();
            if (primaryItem instanceof PagingController) {
                ((PagingController) primaryItem).refreshAll();
            }
        }
    }

    /**
     * Reloads page currentIndex through loadData, whereas refreshAll calls refreshAll on the
     * adapter's primary page.
     */
    @Override
    public final void refreshCurrentList() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b26f5748ad0596bddca171302bd229e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b26f5748ad0596bddca171302bd229e9");
        } else {
            refreshTabContent(currentIndex);
        }
    }

    /**
     * Delegates to refreshCurrentPage, so the refresh reaches only the page the adapter marked as
     * primary.
     */
    @Override
    public final void refreshAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d1afc83dfcef962df88d8943456767dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d1afc83dfcef962df88d8943456767dc");
        } else {
            refreshCurrentPage();
        }
    }

    @Nullable
    @Override
    public final String getPageName() {
        return "ixvoza_online_e";
    }

    /**
     * The same id is passed as the first argument to the tab click analytics event.
     */
    @Nullable
    public final String getPageId() {
        return "c_8b8h6bpd";
    }
}
