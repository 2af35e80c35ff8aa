/*
 * Shows product categories as a row of tabs over a pager of per-category pages, with a built-in
 * first tab of id 0 for all products, and switches the screen between a loading bar, the tabs and
 * two error views. showTabs rebuilds categoryTabs, gives it to the pager adapter, then setupTabs
 * puts a custom text view on each tab. setCurrentTab and showLoadingProgressBar hide the tabs and
 * pager again. Child pages report first-page load results through the FirstPageDataCallback
 * methods, which pass on only results for id 0 to the outer callback. getRecyclerView exposes the
 * list of the page the adapter currently treats as primary.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.callback.FirstPageDataCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.contract.ProductTabContract;
import com.sankuai.meituan.retail.domain.bean.ProductCategoryTabItemBean;
import com.sankuai.meituan.retail.interfaces.RecyclerViewProvider;
import com.sankuai.meituan.retail.presenter.ProblemPresenter;
import com.sankuai.meituan.retail.view.adapter.HotSaleViewPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotSaleFragment extends BaseNetworkFragment<ProblemPresenter> implements ProductTabContract.ProductTabView, FirstPageDataCallback, RecyclerViewProvider {
    public TabLayout tabLayout;

    public ViewPager viewPager;

    public HotSaleViewPagerAdapter viewPagerAdapter;

    /**
     * Set after the page-view analytics event is sent, so reportPageShow sends it at most once per
     * fragment instance.
     */
    public boolean stageStatReported;

    /**
     * After showTabs, index i matches tab i and pager page i, and index 0 holds the all-products
     * bean.
     */
    public List<ProductCategoryTabItemBean> categoryTabs = new ArrayList<>();

    /**
     * Becomes true only after a success has actually been passed on, so later successes for id 0
     * are dropped.
     */
    public boolean firstPageNotified = false;
    static {
        Paladin.record(-5507161847957356498L);
    }

    public static HotSaleFragment newInstance() {
        // Arguments are an empty Bundle.
        HotSaleFragment fragment = new HotSaleFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    // 创建'全部商品'虚拟tab
    private ProductCategoryTabItemBean createAllCategoryBean() {
        ProductCategoryTabItemBean allCategory = new ProductCategoryTabItemBean();
        // Id 0 is what the two onFirstPageDataLoad methods check to recognise this tab.
        allCategory.id = 0;
        allCategory.name = getString(R.string.retail_all_products);
        return allCategory;
    }

    @Override
    public final void findViews(@NonNull View view) {
        // The error containers must be found before their reload buttons are looked up inside them
        // further down.
        loadingProgressBar = view.findViewById(R.id.retail_select_list_loading_progress);
        contentView2 = view.findViewById(R.id.retail_select_list_network_failed_content);
        emptyView = view.findViewById(R.id.retail_select_list_system_error_content);
        tabLayout = view.findViewById(R.id.hot_sale_tab);
        viewPager = view.findViewById(R.id.hot_sale_view_pager);
        // Built with the child fragment manager, so the page fragments are nested under this
        // fragment; setupWithViewPager then makes the tab row follow the adapter's pages.
        viewPagerAdapter = new HotSaleViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        retryView = contentView2.findViewById(R.id.retail_network_failed_reload_btn);
        errorRetryView = emptyView.findViewById(R.id.retail_system_error_reload_btn);
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_select_product_hot_sale_fragment);
    }

    @Override
    public void showLoadingProgressBar() {
        // Also hides tabs and pager, so only the loader shows while loading.
        super.showLoadingProgressBar();
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
    }

    @Override
    public final void showTabs(List<ProductCategoryTabItemBean> tabs) {
        loadingProgressBar.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        contentView2.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // Clearing first keeps repeated calls from stacking old categories. For server tabs [A, B]
        // the list becomes [all products, A, B].
        categoryTabs.clear();
        ProductCategoryTabItemBean allCategory = createAllCategoryBean();
        categoryTabs.add(allCategory);
        categoryTabs.addAll(tabs);
        // The adapter gets its data before setupTabs, which loops over the adapter's count and
        // reads names from categoryTabs by the same index.
        viewPagerAdapter.setCategoryTabs(categoryTabs);
        setupTabs();
    }

    private void setupTabs() {
        // Colours a tab's name with the primary colour when selected and with the grey colour when
        // unselected; tabs without a custom view or name view are skipped.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab.getCustomView() != null){
                    TextView tabName = tab.getCustomView().findViewById(R.id.retail_hot_sale_tab_name);
                    if(tabName != null){
                        tabName.setTextColor(ContextCompat.getColor(requireContext(),R.color.retail_product_select_primary_color));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab.getCustomView() != null){
                    TextView tabName = tab.getCustomView().findViewById(R.id.retail_hot_sale_tab_name);
                    if(tabName != null){
                        tabName.setTextColor(ContextCompat.getColor(requireContext(),R.color.retail_im_base_color_999999));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        for(int i=0; i<viewPagerAdapter.getCount();i++){
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if(tabAt != null){
                // getCustomView is not null right after setCustomView, so the lookup below is not
                // null-checked.
                tabAt.setCustomView(Paladin.trace(R.layout.retail_select_hot_sale_tab_item));
                TextView tabName = tabAt.getCustomView().findViewById(R.id.retail_hot_sale_tab_name);
                // The listener only reacts to selection changes, so the first tab's name is marked
                // selected here as its starting state.
                if(i == 0){
                    tabName.setSelected(true);
                }
                tabName.setText(categoryTabs.get(i).name);
            }
        }
    }

    @Override
    public final PresenterProvider2<ProblemPresenter> createPresenter() {
        return new PresenterProvider2<ProblemPresenter>() {
            @Override
            public ProblemPresenter getPresenter() {
                // Each presenter is created with this fragment's network tag.
                return new ProblemPresenter(getNetWorkTag());
            }
        };
    }

    // which 为 0 时展示网络异常页，否则展示系统错误页
    @Override
    public final void setCurrentTab(int which){
        // Besides choosing the error view, hides the loader, tabs and pager so only that one error
        // view remains.
        loadingProgressBar.setVisibility(View.GONE);
        if(which == 0){
            contentView2.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }else{
            contentView2.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
    }

    // 仅“全部商品”tab(id为0)首次加载成功时回调一次
    @Override
    public void onFirstPageDataLoadSuccess(int status, long categoryId) {
        // If callback is null the flag stays false, so a later success can still be passed on once
        // a callback exists.
        if(categoryId == 0 && !firstPageNotified && callback != null){
            callback.onFirstPageDataLoadSuccess(status,categoryId);
            firstPageNotified = true;
        }
    }

    @Override
    public void onFirstPageDataLoadFailed(int status, int errorCode, long categoryId) {
        // Unlike success, failures for id 0 are passed on every time, with no once-only flag.
        if(categoryId == 0){
            if(callback != null){
                callback.onFirstPageDataLoadFailed(status,errorCode,categoryId);
            }
        }
    }

    @Override
    public final void reportPageShow() {
        // stage_type is 0 when isNewPoi is true and 1 otherwise.
        if (!stageStatReported) {
            AnalyticsHelper.createBuilder(getPageName(), "b_shangou_online_e_1xd33j5o_mv")
                    .addParam("stage_type", RestaurantManager.getRetailPoiInfo().isNewPoi() ? 0 : 1)
                    .sendView();
            stageStatReported = true;
        }
    }

    @Nullable
    @Override
    public final String getPageName() {
        return "c_ixvoza_online_e_ajs0hztp";
    }

    @Override
    public final Fragment getFragment() { return this; }

    @Nullable
    @Override
    public final Map<String,Object> getCustomPageParams(){
        final Map<String,Object> customParams = new HashMap<>();
        // Same stage_type mapping as in reportPageShow: 0 for a new poi, otherwise 1.
        customParams.put("stage_type",RestaurantManager.getRetailPoiInfo().isNewPoi()? 0:1);
        return customParams;
    }

    @Nullable
    @Override
    public final RecyclerView getRecyclerView(){
        // primaryItem is the adapter's current page; null is returned when it is not a
        // SelectListFragment.
        Object object = viewPagerAdapter.primaryItem;
        if(object instanceof SelectListFragment){
            return ((SelectListFragment) object).recyclerView;
        }
        return null;
    }
}
