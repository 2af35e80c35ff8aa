/*
 * Shows pre-orders split into nine date tabs over a ViewPager. onCreateView reads the server time
 * once and fills both timeRanges and the tab labels from that value. The adapter builds one
 * PreOrderListFragment per page from those ranges. A tab click moves the pager. Selecting a page
 * updates the tab highlight and selectedPosition, scrolls the tab strip, calls onDismiss on that
 * page's fragment and logs the page's date. The adapter records the page shown so refresh() can
 * reach it.
 */
package com.sankuai.wme.order.find.pre;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.scrollview.RLHorizontalScrollView;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.fragment.RefreshListFragment;
import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;
import com.sankuai.wme.fragment.refresh.RefreshProgressListener;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PreOrderFragment extends BaseFragment {
    /**
     * Equals the literal 9 used for timeRanges and getCount; all three must change together.
     */
    public static final int TAB_COUNT = 9;
    /**
     * Same width as the literal 60 in smoothScrollToTab.
     */
    public static final int TAB_WIDTH = 60;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Given only to list fragments created after it is set, and only for retail stores.
     */
    public RefreshCompleteListener refreshCallback;
    /**
     * Told the new index on every page selection, for retail stores only.
     */
    public RefreshProgressListener refreshHelper;
    public View rootView;
    public RLHorizontalScrollView tabScrollView;
    public ViewPaperAdapter adapter;
    public ViewPager viewPager;
    public PageTab pageTab;
    public List<PageTab.TabItem> tabItems;
    /**
     * Reapplied to pageTab in onCreateView; it starts at 0, the first tab.
     */
    public int selectedPosition = 0;
    /**
     * One window per page, indexed like the tabs, with start and end millis passed to each page.
     */
    public PreOrderTimeUtil.TimeRange[] timeRanges = new PreOrderTimeUtil.TimeRange[9];

    static {
        Paladin.record(1202776862821842290L);
    }

    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        rootView = layoutInflater.inflate(Paladin.trace(R.layout.fragment_preorder), null);
        tabScrollView = (RLHorizontalScrollView) rootView.findViewById(R.id.hs_bar);
        pageTab = (PageTab) rootView.findViewById(R.id.tab);
        // A single timestamp feeds both the ranges and the labels, so each tab's title and window
        // describe the same day.
        long currentServerMilli = TimeUtil2.getServerTimeMillis();
        PreOrderTimeUtil.fillTimeRanges(timeRanges, currentServerMilli);
        tabItems = buildTabs(currentServerMilli);
        pageTab.setHeaders(tabItems);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        adapter = new ViewPaperAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new onPageChangeListener());
        pageTab.setTabListener(new PageTab.TabClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Moving the pager fires onPageSelected when the index changes, and that listener does
            // the rest of the syncing.
            public final void onTabClick(int tabIndex) {
                viewPager.setCurrentItem(tabIndex);
                reportTomorrowClick(tabIndex);
            }
        });
        pageTab.setSelection(selectedPosition);
        return rootView;
    }

    /**
     * FragmentPagerAdapter keeps page fragments it has created, so getItem runs once per page and
     * each page's arguments stay fixed after that.
     */
    private class ViewPaperAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The object last passed to setPrimaryItem, which is the page currently shown; refresh()
         * reads it.
         */
        public Object primaryItem;

        public ViewPaperAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            Object[] objArr = {PreOrderFragment.this, fragmentManager};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4e45ab8ba7e931f2ec7d7bb2a4496719", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4e45ab8ba7e931f2ec7d7bb2a4496719");
            }
        }

        private Object getPrimaryItem() {
            return primaryItem;
        }

        /**
         * For i = 2 the page gets timeRanges[2].startMillis as begin_time, endMillis as end_time
         * and position 2.
         */
        public Fragment getItem(int i) {
            Bundle bundle = new Bundle();
            bundle.putLong("begin_time", timeRanges[i].startMillis);
            bundle.putLong("end_time", timeRanges[i].endMillis);
            bundle.putInt("position", i);
            PreOrderListFragment preOrderListFragment = new PreOrderListFragment();
            preOrderListFragment.setArguments(bundle);
            if (refreshCallback != null && PoiLicenseHelper.isRetailPoi()) {
                preOrderListFragment.refreshListener = refreshCallback;
            }
            return preOrderListFragment;
        }

        @Override // android.support.v4.app.FragmentPagerAdapter
        public long getItemId(int i) {
            // Keeps the default id, which is the position.
            return super.getItemId(i);
        }

        @Override // android.support.v4.app.FragmentPagerAdapter, android.support.v4.view.PagerAdapter
        public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
            // Recorded before super so getPrimaryItem reflects the latest page.
            this.primaryItem = obj;
            super.setPrimaryItem(viewGroup, i, obj);
        }

        @Override // android.support.v4.view.PagerAdapter
        public void finishUpdate(ViewGroup viewGroup) {
            // A NullPointerException from the base update is logged and swallowed rather than
            // propagated.
            try {
                super.finishUpdate(viewGroup);
            } catch (NullPointerException unused) {
                AppLogger.logDebug("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            }
        }

        @Override // android.support.v4.view.PagerAdapter
        public int getCount() {
            // Pages 0 to 8 index timeRanges directly in getItem.
            return 9;
        }

    }

    /**
     * Logs a click event only when the tab's title equals the fixed label literal below.
     */
    private void reportTomorrowClick(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b834e0cd7cad50cb7783c1d2425d6173", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b834e0cd7cad50cb7783c1d2425d6173");
        } else if (this.tabItems != null && this.tabItems.size() > i && this.tabItems.get(i) != null && "\u660e\u65e5".equals(this.tabItems.get(i).title)) {
            SeedManager.getInstance().seedStore.savePmLog("30009987", "click_find_preorder_page_tomorrow", "click");
        }
    }

    /**
     * Scrolls the tab strip to tab i, then calls onDismiss on that page's list fragment.
     */
    private void showNonCancelableProgress(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cec650d0758fb207efc5e2bb40879018", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cec650d0758fb207efc5e2bb40879018");
            return;
        }
        smoothScrollToTab(i);
        if (adapter != null && i < adapter.getCount()) {
            // instantiateItem returns the fragment already held for the page, or creates it
            // through getItem.
            Object instantiateItem = adapter.instantiateItem(viewPager, i);
            if (instantiateItem instanceof PreOrderListFragment) {
                ((PreOrderListFragment) instantiateItem).onDismiss();
            }
        }
    }

    /**
     * Tab 3 gives 3 * 60 = 180dp, which is converted to pixels, so the strip's scroll position
     * moves to that tab's left edge.
     */
    private void smoothScrollToTab(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c5d0493d02d7bd84fe1ea6ab197d7df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c5d0493d02d7bd84fe1ea6ab197d7df");
            return;
        }
        // each tab is 60dp wide
        tabScrollView.smoothScrollTo(DisplayUtil2.dpToPx(AppEnv.getAppContext(), i * 60), 0);
    }

    /**
     * Makes one type-6 tab per label, so the tab count follows the label list from
     * PreOrderTimeUtil rather than TAB_COUNT.
     */
    private List<PageTab.TabItem> buildTabs(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2fde7370f6ff324b91a0ab8d5c3ffabd", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2fde7370f6ff324b91a0ab8d5c3ffabd");
        }
        List<PageTab.TabItem> arrayList = new ArrayList<>();
        List<String> buildDateLabels = PreOrderTimeUtil.buildDateLabels(j);
        for (int i = 0; i < buildDateLabels.size(); i++) {
            PageTab.TabItem headItem = new PageTab.TabItem();
            headItem.title = buildDateLabels.get(i);
            headItem.type = 6;
            arrayList.add(headItem);
        }
        return arrayList;
    }


    /**
     * Consulted only inside onPageSelected.
     */
    public void setRefreshHelper(RefreshProgressListener refreshProgressListener) {
        this.refreshHelper = refreshProgressListener;
    }



    /**
     * Needs to be set before pages are created to reach them.
     */
    public void setRefreshCallback(RefreshCompleteListener refreshCompleteListener) {
        this.refreshCallback = refreshCompleteListener;
    }

    /**
     * Keeps the tab strip, selectedPosition and the shown fragment in step with swipes and tab
     * clicks.
     */
    class onPageChangeListener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onPageScrolled(int i, float f, int i2) {
        }

        public onPageChangeListener() {
            Object[] objArr = {PreOrderFragment.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "52d1a568a0361946f0c97a9e86677854", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "52d1a568a0361946f0c97a9e86677854");
            }
        }

        @Override // android.support.v4.view.ViewPager.OnPageChangeListener
        public void onPageSelected(int i) {
            // Retail stores only.
            if (refreshHelper != null && PoiLicenseHelper.isRetailPoi()) {
                refreshHelper.onRefreshProgress(i);
            }
            pageTab.setSelection(i);
            selectedPosition = i;
            // Runs after selectedPosition is updated, using the new index.
            showNonCancelableProgress(selectedPosition);
            // Guards the index and logs the window's start as yyyy-MM-dd in the device's default
            // time zone.
            if (timeRanges.length > i) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                SeedManager.getInstance().seedStore.saveLog("30000082", "select_preorder_date", "click", simpleDateFormat.format(new Date(timeRanges[i].startMillis)));
            }

        }

        public void onPageScrollStateChanged(int i) {
        }
    }

    /**
     * Reloads the page of the date tab now shown, when it is a list page.
     */
    public void refresh() {
        if (adapter != null && (adapter.getPrimaryItem() instanceof RefreshListFragment)) {
            ((RefreshListFragment) adapter.getPrimaryItem()).refresh();
        }
    }

    /**
     * Ends the visible page's refresh state instead of reloading it.
     */
    private void refreshCurrentPage() {
        if (adapter != null && (adapter.getPrimaryItem() instanceof RefreshListFragment)) {
            ((RefreshListFragment) adapter.getPrimaryItem()).finishRefresh();
        }
    }
}
