/*
 * Drives the online poster theme screen: it requests the template categories, then turns them into
 * one custom tab per category and keeps the tab strip and view pager in step. loadThemes shows
 * progress and fires the request; PosterOnlineThemeLoadCallback fills categoryList and
 * themeAdapter through the static accessors and then calls showCategories. The tab listener moves
 * the pager and the page listener highlights the matching tab through updateTabSelection, which
 * recolours every tab title and shows only the selected tab's indicator. Most methods return early
 * when the view is null.
 */
package com.sankuai.meituan.retail.health.poster.online.presenter;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.health.domain.service.RetailHealthPosterService;
import com.sankuai.meituan.retail.health.poster.list.RetailHealthSelectThemeAdapter;
import com.sankuai.meituan.retail.health.poster.list.RetailHealthShopPosterCategoryVo;
import com.sankuai.meituan.retail.health.poster.online.contract.PosterCategoryContract;
import com.sankuai.meituan.retail.health.seed.SeedStatistics;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public final class PosterOnlineThemePresenter extends BasePresenter2<PosterCategoryContract.PosterCategoryView> implements PosterCategoryContract.PosterCategoryPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * -1 is the value updateTabSelection treats as no tab to select.
     */
    public static final int INVALID_INDEX = -1;
    public static final int FIRST_INDEX = 0;
    /**
     * Page the pager is moved to when there are no categories; showCategories uses the literal 1
     * for it.
     */
    public static final int PLACEHOLDER_TAB_INDEX = 1;
    /**
     * The list instance created in the constructor is the one the load callback clears and
     * refills; the page listener reads its size to tell category pages from later pages.
     */
    public ArrayList<RetailHealthShopPosterCategoryVo> categoryList;
    public FragmentActivity activity;
    /**
     * Replaced by the load callback on each successful response.
     */
    public RetailHealthSelectThemeAdapter themeAdapter;
    /**
     * Kept so the next showCategories call can remove the previous listener before adding a new
     * one, so listeners do not stack across reloads.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    static {
        Paladin.record(910488131670513860L);
    }

    /**
     * Static accessors used by PosterOnlineThemeLoadCallback to reach this presenter's fields;
     * setThemeAdapter returns the adapter it stored.
     */
    public static RetailHealthSelectThemeAdapter setThemeAdapter(PosterOnlineThemePresenter presenter, RetailHealthSelectThemeAdapter adapter) {
        presenter.themeAdapter = adapter;
        return adapter;
    }

    public static ArrayList<RetailHealthShopPosterCategoryVo> getCategoryList(PosterOnlineThemePresenter presenter) {
        return presenter.categoryList;
    }

    public static RetailHealthSelectThemeAdapter getThemeAdapter(PosterOnlineThemePresenter presenter) {
        return presenter.themeAdapter;
    }

    public static FragmentActivity getActivity(PosterOnlineThemePresenter presenter) {
        return presenter.activity;
    }

    public PosterOnlineThemePresenter(final FragmentActivity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "39670192b0aa04d5334bde084fc5936b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "39670192b0aa04d5334bde084fc5936b");
            return;
        }
        // The list starts empty, so showCategories sees an empty list until a response with items
        // arrives.
        this.categoryList = new ArrayList<>();
        this.activity = activity;
    }

    public void loadThemes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3162b37c75a97ff74cad22931da8ad74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3162b37c75a97ff74cad22931da8ad74");
            return;
        }
        // Progress is hidden again by the load callback on both success and error.
        if (this.view != null) {
            this.view.showProgress3();
        }
        FragmentActivity fragmentActivity = this.activity;
        // The network tag stays empty unless the activity is a BaseTitleBackActivity that supplies
        // one.
        String str = "";
        if (fragmentActivity instanceof BaseTitleBackActivity) {
            str = ((BaseTitleBackActivity) fragmentActivity).getNetWorkTag();
        }
        // The result is delivered to PosterOnlineThemeLoadCallback, which holds this presenter and
        // drives the rest of the screen setup.
        WMNetwork.request(WMNetwork.getService(RetailHealthPosterService.class).getTemplate(), new PosterOnlineThemeLoadCallback(this), str);
    }

    @Override // com.sankuai.meituan.retail.health.poster.online.contract.PosterCategoryContract.PosterCategoryPresenter
    public final void showCategories(List<RetailHealthShopPosterCategoryVo> categories) {
        Object[] objArr = {categories};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ba21241359fc3e0283edb299e2c55a54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ba21241359fc3e0283edb299e2c55a54");
            return;
        }
        if (this.view == null) {
            return;
        }
        // Previous listeners are removed before the tabs are rebuilt; the old tab listener still
        // captures the previous categories argument, so leaving it attached would index the wrong
        // list.
        this.view.getTabLayout().removeOnTabSelectedListener(this.tabSelectedListener);
        this.view.getViewPager().removeOnPageChangeListener(this.pageChangeListener);
        this.view.getTabLayout().removeAllTabs();
        for (int i = 0; i < categories.size(); i++) {
            TabLayout.Tab tab = this.view.getTabLayout().newTab();
            // Each tab gets its own inflated view with a title and a second line; the second line
            // is hidden when the label is null or empty.
            View inflate = LayoutInflater.from(this.activity).inflate(Paladin.trace(R.layout.retail_health_item_page_tab_picture_theme), null);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_page_tab_one);
            TextView textView2 = (TextView) inflate.findViewById(R.id.tv_page_tab_two);
            textView.setText(categories.get(i).categoryName);
            if (TextUtils.isEmpty(categories.get(i).label)) {
                textView2.setVisibility(View.GONE);
            } else {
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(categories.get(i).label);
            }
            tab.setCustomView(inflate);
            this.view.getTabLayout().addTab(tab);
        }
        // This listener captures the categories argument, so its lookups by tab position rely on
        // tab i having been built from categories[i].
        this.tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.support.design.widget.TabLayout.b
            public final void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override // android.support.design.widget.TabLayout.b
            public final void onTabSelected(TabLayout.Tab tab) {
                PosterOnlineThemePresenter.this.view.getViewPager().setCurrentItem(tab.getPosition());
                // Only a fresh selection is reported; reselecting a tab just moves the pager
                // again.
                SeedStatistics.reportTemplateCategory(categories.get(tab.getPosition()).id, categories.get(tab.getPosition()).categoryName);
            }

            @Override // android.support.design.widget.TabLayout.b
            public final void onTabReselected(TabLayout.Tab tab) {
                PosterOnlineThemePresenter.this.view.getViewPager().setCurrentItem(tab.getPosition());
            }
        };
        this.view.getTabLayout().addOnTabSelectedListener(this.tabSelectedListener);
        this.pageChangeListener = new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.support.v4.view.ViewPager.OnPageChangeListener
            public void onPageScrollStateChanged(int state) {
            }

            @Override // android.support.v4.view.ViewPager.OnPageChangeListener
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override // android.support.v4.view.ViewPager.OnPageChangeListener
            public void onPageSelected(int pos) {
                // Pages at or past the category count clear the highlight: with 3 categories, page
                // 3 calls updateTabSelection(-1).
                if (pos < PosterOnlineThemePresenter.this.categoryList.size()) {
                    PosterOnlineThemePresenter.this.updateTabSelection(pos);
                } else {
                    PosterOnlineThemePresenter.this.updateTabSelection(-1);
                }
            }
        };
        this.view.getViewPager().addOnPageChangeListener(this.pageChangeListener);
        // With no categories there are no tabs, so the pager goes to page 1 and no tab is
        // highlighted.
        if (categories.isEmpty()) {
            this.view.getViewPager().setCurrentItem(1);
            return;
        }
        // updateTabSelection is called directly because ViewPager does not report a page change
        // when it is already on page 0.
        this.view.getViewPager().setCurrentItem(0);
        updateTabSelection(0);
    }

    /**
     * Selects the tab at targetPosition unless it is -1, then repaints every tab so only that one
     * has the selected colour and a visible indicator; with -1, all tabs show as unselected.
     */
    private void updateTabSelection(int targetPosition) {
        Object[] objArr = {new Integer(targetPosition)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab698f596373d4d23221e632c83e72ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab698f596373d4d23221e632c83e72ed");
            return;
        }
        if (this.view == null) {
            return;
        }
        if (targetPosition != -1) {
            // Selecting through the tab layout can call back into the tab listener, which sets the
            // pager to this same position.
            this.view.getTabLayout().getTabAt(targetPosition).select();
        }
        for (int i = 0; i < this.view.getTabLayout().getTabCount(); i++) {
            View tabView = this.view.getTabLayout().getTabAt(i).getCustomView();
            TextView textView = (TextView) tabView.findViewById(R.id.tv_page_tab_one);
            View findViewById = tabView.findViewById(R.id.them_indicator);
            if (targetPosition == i) {
                textView.setTextColor(TextResources.getColor(R.color.retail_shop_add_poster_online_theme_tab_selected_color));
                findViewById.setVisibility(View.VISIBLE);
            } else {
                textView.setTextColor(TextResources.getColor(R.color.retail_shop_add_poster_online_theme_tab_unselected_color));
                // INVISIBLE, unlike GONE, keeps each indicator's space, so tab layout does not
                // shift when the selection changes.
                findViewById.setVisibility(View.INVISIBLE);
            }
        }
    }
}
