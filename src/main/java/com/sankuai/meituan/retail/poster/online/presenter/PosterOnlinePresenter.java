/*
 * Loads the online poster template categories and drives a TabLayout and a ViewPager from them,
 * acting as presenter for the category view. loadTemplates fetches the list over the network and
 * stores it in the shared categories list. It then builds a RetailSelectThemeAdapter for the
 * pager, calls showCategories to rebuild the tabs, and publishes the result through an
 * activity-scoped RetailShopPosterCategoryViewModel, or null on failure. showCategories ties a tab
 * listener and a page listener together, so tapping a tab moves the pager and swiping the pager
 * selects and restyles the matching tab through highlightTab.
 */
package com.sankuai.meituan.retail.poster.online.presenter;

import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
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
import com.sankuai.meituan.retail.domain.service.RetailPosterService;
import com.sankuai.meituan.retail.poster.list.RetailSelectThemeAdapter;
import com.sankuai.meituan.retail.poster.list.RetailShopPosterCategoryVo;
import com.sankuai.meituan.retail.poster.model.PosterCategoryHolder;
import com.sankuai.meituan.retail.poster.online.contract.RetailPosterCategoryContract;
import com.sankuai.meituan.retail.poster.viewmodel.RetailShopPosterCategoryViewModel;
import com.sankuai.meituan.retail.seed.SeedTracker;
import com.sankuai.meituan.retail.util.sniffer.GoodsSniffer;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

/**
 * The view comes from BasePresenter2 and can be null, so most methods check it before touching any
 * widget.
 */
public final class PosterOnlinePresenter extends BasePresenter2<RetailPosterCategoryContract.CategoryView> implements RetailPosterCategoryContract.CategoryPresenter {
    /**
     * Each method checks this hook first; when PatchProxy reports a patch for that method, the
     * patch handles the call and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The value highlightTab treats as no tab; the code itself passes the literal -1.
     */
    public static final int NO_SELECTION = -1;
    public static final int FIRST_TAB = 0;
    /**
     * The pager index shown when the category list is empty; showCategories uses the literal 1.
     */
    public static final int EMPTY_PAGE_TAB = 1;
    public RetailSelectThemeAdapter themeAdapter;
    /**
     * One list created in the constructor and afterward only cleared and refilled, so
     * onPageSelected and the tab listeners read the same contents the tabs were built from.
     */
    public ArrayList<RetailShopPosterCategoryVo> categories;
    /**
     * Used for the network tag, for inflating tab views and as the ViewModel scope, so everything
     * in this activity shares one category LiveData.
     */
    public FragmentActivity activity;
    /**
     * Kept so the next showCategories call can detach these listeners before attaching new ones.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    static {
        Paladin.record(6639701302199896052L);
    }

    public PosterOnlinePresenter(FragmentActivity fragmentActivity) {
        Object[] objArr = {fragmentActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch handles the call, the constructor returns before categories and activity
        // are set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "56c7fda4cbb3dafc0cfb8fb8f19d1a14", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "56c7fda4cbb3dafc0cfb8fb8f19d1a14");
            return;
        }
        this.categories = new ArrayList<>();
        this.activity = fragmentActivity;
    }

    public void loadTemplates() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b5c3868d1b3bf40fb9202552d0e30232", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b5c3868d1b3bf40fb9202552d0e30232");
            return;
        }
        // Progress is hidden in both onSuccess and handleError, so each completed request ends the
        // loading state.
        if (this.view != null) {
            this.view.showLoading();
        }
        FragmentActivity fragmentActivity = this.activity;
        // Only a BaseTitleBackActivity supplies a tag; any other activity sends the request with
        // an empty tag.
        String netWorkTag = fragmentActivity instanceof BaseTitleBackActivity ? ((BaseTitleBackActivity) fragmentActivity).getNetWorkTag() : "";
        WMNetwork.request(WMNetwork.getService(RetailPosterService.class).getTemplate(), new ResponseSubscriber<BaseResponse<ArrayList<RetailShopPosterCategoryVo>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<ArrayList<RetailShopPosterCategoryVo>> baseResponse) {
                Object[] objArr2 = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "d120ff7235fedd7227b7e72c0ae47b57", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "d120ff7235fedd7227b7e72c0ae47b57");
                    return;
                }
                if (PosterOnlinePresenter.this.view != null) {
                    PosterOnlinePresenter.this.view.hideProgress();
                }
                if (baseResponse != null) {
                    // A null or empty data list leaves categories untouched. A reload that returns
                    // nothing keeps the previous categories, and a first load stays empty and
                    // takes the empty-page branch in showCategories.
                    if (!CollectionUtil.isEmpty(baseResponse.data)) {
                        PosterOnlinePresenter.this.categories.clear();
                        PosterOnlinePresenter.this.categories.addAll(baseResponse.data);
                    }
                    if (PosterOnlinePresenter.this.view != null) {
                        // A fresh adapter is built on each success, bound to the fragment manager
                        // the view provides for the pager.
                        PosterOnlinePresenter.this.themeAdapter = new RetailSelectThemeAdapter(PosterOnlinePresenter.this.view.getPagerFragmentManager());
                        RetailSelectThemeAdapter retailSelectThemeAdapter = PosterOnlinePresenter.this.themeAdapter;
                        ArrayList arrayList = PosterOnlinePresenter.this.categories;
                        // Copies the categories into the adapter's own list, or only clears it
                        // when given null, then notifies the pager that the data changed.
                        Object[] objArr3 = {arrayList};
                        ChangeQuickRedirect changeQuickRedirect4 = RetailSelectThemeAdapter.changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr3, retailSelectThemeAdapter, changeQuickRedirect4, false, "2214a7e87a64902c07e3dfe393b35e6a", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr3, retailSelectThemeAdapter, changeQuickRedirect4, false, "2214a7e87a64902c07e3dfe393b35e6a");
                        } else {
                            if (arrayList == null) {
                                retailSelectThemeAdapter.categories.clear();
                            } else {
                                retailSelectThemeAdapter.categories.clear();
                                retailSelectThemeAdapter.categories.addAll(arrayList);
                            }
                            retailSelectThemeAdapter.notifyDataSetChanged();
                        }
                        // The adapter is attached before the tabs are built, so the setCurrentItem
                        // calls in showCategories have pages to move to.
                        PosterOnlinePresenter.this.view.getViewPager().setAdapter(PosterOnlinePresenter.this.themeAdapter);
                        PosterOnlinePresenter.this.showCategories(PosterOnlinePresenter.this.categories);
                        PosterCategoryHolder posterCategoryHolder = new PosterCategoryHolder(PosterOnlinePresenter.this.categories);
                        // LiveData.setValue must run on the main thread; observers of the
                        // activity-scoped ViewModel receive a holder wrapping the current list.
                        ViewModelProviders.of(PosterOnlinePresenter.this.activity).get(RetailShopPosterCategoryViewModel.class).categoryLiveData.setValue(posterCategoryHolder);
                    }
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<ArrayList<RetailShopPosterCategoryVo>>> responseWrapper) {
                Object[] objArr2 = {responseWrapper};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "26c02f34257eea819941ee0cfcdad009", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "26c02f34257eea819941ee0cfcdad009");
                    return;
                }
                // The base error handling runs first, then the progress indicator is hidden.
                super.handleError(responseWrapper);
                if (PosterOnlinePresenter.this.view != null) {
                    PosterOnlinePresenter.this.view.hideProgress();
                }
                GoodsSniffer.report("retail_add_poster_online", "banner_online_template_fail");
                // Null tells observers of the shared LiveData that loading failed, unlike the
                // holder set on success.
                ViewModelProviders.of(PosterOnlinePresenter.this.activity).get(RetailShopPosterCategoryViewModel.class).categoryLiveData.setValue(null);
            }
        }, netWorkTag);
    }

    @Override
    public final void showCategories(List<RetailShopPosterCategoryVo> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "58ebe6d4359035ccb46d3f1ffe7fc1f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "58ebe6d4359035ccb46d3f1ffe7fc1f2");
        } else if (this.view == null) {
        } else {
            // Detaching the previous pair first stops a reload from stacking a second pair, and
            // keeps the old listeners from reacting while tabs are removed and re-added.
            this.view.getTabLayout().removeOnTabSelectedListener(this.tabSelectedListener);
            this.view.getViewPager().removeOnPageChangeListener(this.pageChangeListener);
            this.view.getTabLayout().removeAllTabs();
            // The TabLayout is emptied first, so tab i matches list item i.
            for (int i = 0; i < list.size(); i++) {
                TabLayout.Tab tab = this.view.getTabLayout().newTab();
                // Each tab gets a custom view with a name line and an optional label line;
                // highlightTab later looks up tv_page_tab_one and them_indicator inside this view.
                View inflate = LayoutInflater.from(this.activity).inflate(Paladin.trace(R.layout.retail_item_page_tab_picture_theme), null);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_page_tab_one);
                TextView textView2 = (TextView) inflate.findViewById(R.id.tv_page_tab_two);
                textView.setText(list.get(i).categoryName);
                // A null or empty label hides the second line with GONE so it takes no space in
                // the tab.
                if (TextUtils.isEmpty(list.get(i).label)) {
                    textView2.setVisibility(View.GONE);
                } else {
                    textView2.setVisibility(View.VISIBLE);
                    textView2.setText(list.get(i).label);
                }
                tab.setCustomView(inflate);
                this.view.getTabLayout().addTab(tab);
            }
            this.tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public final void onTabSelected(TabLayout.Tab tab) {
                    // Moving the pager fires onPageSelected, which calls highlightTab to restyle
                    // the tabs; the reported id and name are taken from the list this
                    // showCategories call received.
                    PosterOnlinePresenter.this.view.getViewPager().setCurrentItem(tab.getPosition());
                    SeedTracker.reportTemplateCat(list.get(tab.getPosition()).id, list.get(tab.getPosition()).categoryName);
                }

                @Override
                public final void onTabReselected(TabLayout.Tab tab) {
                    Object[] objArr2 = {tab};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "c4ded4222a2ce340eac13792dafb8cd5", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "c4ded4222a2ce340eac13792dafb8cd5");
                    } else {
                        // Reselection happens, for example, when highlightTab(0) selects the first
                        // tab that addTab already marked selected; setting the same item again
                        // leaves the pager on its current page.
                        PosterOnlinePresenter.this.view.getViewPager().setCurrentItem(tab.getPosition());
                    }
                }
            };
            this.view.getTabLayout().addOnTabSelectedListener(this.tabSelectedListener);
            this.pageChangeListener = new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPageScrollStateChanged(int i2) {
                }

                @Override
                public void onPageScrolled(int i2, float f, int i3) {
                }

                @Override
                public void onPageSelected(int i2) {
                    Object[] objArr2 = {Integer.valueOf(i2)};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "351f7851b516d7be593d6d14de32cd8c", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "351f7851b516d7be593d6d14de32cd8c");
                    } else if (i2 < PosterOnlinePresenter.this.categories.size()) {
                        PosterOnlinePresenter.this.highlightTab(i2);
                    } else {
                        // Pages past the category list have no tab, so none is highlighted
                        PosterOnlinePresenter.this.highlightTab(-1);
                    }
                }
            };
            this.view.getViewPager().addOnPageChangeListener(this.pageChangeListener);
            // With no categories there are no tabs, so the pager is sent to index 1 and no tab is
            // highlighted.
            if (list.isEmpty()) {
                this.view.getViewPager().setCurrentItem(1);
                return;
            }
            // Otherwise the first page is shown. highlightTab(0) is still needed because the loop
            // above set no colors or indicator state on the new tabs.
            this.view.getViewPager().setCurrentItem(0);
            highlightTab(0);
        }
    }

    /**
     * Selects tab i unless it is -1, then repaints every tab's text color and indicator so only
     * tab i looks selected; with -1, every tab is drawn unselected. For example, with three tabs
     * and i = 1, tab 1 gets the selected color and a visible indicator, while tabs 0 and 2 get the
     * unselected color and a hidden indicator.
     */
    private void highlightTab(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "efcc8c03880d78fc47845e631c0c5123", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "efcc8c03880d78fc47845e631c0c5123");
        } else if (this.view == null) {
        } else {
            if (i != -1) {
                // select() fires the tab listener: onTabSelected if the selection changes, or
                // onTabReselected if this tab was already selected.
                this.view.getTabLayout().getTabAt(i).select();
            }
            for (int i2 = 0; i2 < this.view.getTabLayout().getTabCount(); i2++) {
                View tabView = this.view.getTabLayout().getTabAt(i2).getCustomView();
                TextView textView = (TextView) tabView.findViewById(R.id.tv_page_tab_one);
                View findViewById = tabView.findViewById(R.id.them_indicator);
                if (i == i2) {
                    textView.setTextColor(TextResources.getColor4(R.color.retail_shop_add_poster_online_theme_tab_selected_color));
                    findViewById.setVisibility(View.VISIBLE);
                } else {
                    textView.setTextColor(TextResources.getColor4(R.color.retail_shop_add_poster_online_theme_tab_unselected_color));
                    // INVISIBLE rather than GONE keeps the indicator's space, so the tab's layout
                    // does not shift between selected and unselected states.
                    findViewById.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
