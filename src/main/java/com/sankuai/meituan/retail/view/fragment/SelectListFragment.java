/*
 * Base for paged product-picking lists: it reads a type and category id from its arguments, asks
 * the presenter for pages of 20, and shows them in a RecyclerView with product and footer row
 * types. Each successful page is added to products and handed to the subclass's appendProducts,
 * which fills items, the list the adapter actually shows. Activity-scoped view models tie it to
 * sibling screens: a refresh signal redraws everything, a single-item change redraws one row, and
 * a show-existing flag shapes the empty state. A failed first page swaps in an error view, while a
 * failed later page only shows a toast.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.callback.ProductItemSelectCallback;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.contract.ProductListContract;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;
import com.sankuai.meituan.retail.domain.model.ModelConfig2;
import com.sankuai.meituan.retail.domain.model.ProductItemWrapper;
import com.sankuai.meituan.retail.domain.viewmodel.ProductSetLiveData;
import com.sankuai.meituan.retail.domain.viewmodel.ProductSingleItemSelectViewModel;
import com.sankuai.meituan.retail.domain.viewmodel.RefreshListViewModel;
import com.sankuai.meituan.retail.domain.viewmodel.SelectedProductsViewModel;
import com.sankuai.meituan.retail.domain.viewmodel.ShowExistProductViewModel;
import com.sankuai.meituan.retail.interfaces.RecyclerViewProvider;
import com.sankuai.meituan.retail.presenter.AbstractKeywordPresenter;
import com.sankuai.meituan.retail.view.adapter.ProductSelectAdapter2;
import com.sankuai.meituan.retail.view.adapter.ProductSelectFooterVB;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 选商品基础类
 *
 */
public abstract class SelectListFragment<P extends AbstractKeywordPresenter> extends BaseNetworkFragment<P> implements ProductListContract.ProductListView, ProductItemSelectCallback, RecyclerViewProvider {

    /**
     * Argument keys read in onCreate; a missing key leaves type or categoryId at 0.
     */
    public static final String KEY_TYPE = "bundle_key_type";
    public static final String KEY_CATEGORY_ID = "bundle_key_category_id";

    /**
     * 每次加载的页大小
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Every product loaded so far, in load order; its size drives getNextPage, so removing entries
     * changes which page is requested next.
     */
    public List<ProductItemBean> products = new ArrayList<>();
    //所有项(包括尾布局)集合
    public List<Object> items = new ArrayList<>();
    //尾布局模型
    public ModelConfig2 selectionModel = new ModelConfig2();
    //商品列表
    public EmptyRecyclerView recyclerView;
    //空布局
    public TextView emptyText;
    /**
     * Read from arguments; also returned by getPosition and built into the isDataLoaded and
     * getNetWorkTag keys.
     */
    public int type;
    public long categoryId;
    public DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
    public LinearLayoutManager layoutManager;
    public ViewGroup loadNextContainer;
    public PullToRefreshView pullRefreshView;
    public RetailPoiInfo poiInfo;
    /**
     * Taken from an activity-scoped view model, so every fragment in the same activity sees the
     * same selected set.
     */
    public ProductSetLiveData selectedProductsViewModel;
    /**
     * 记录上次加载商品数量
     */
    public int lastLoadedCount;

    public SelectListFragment() {
        poiInfo = RestaurantManager.getRetailPoiInfo();
        // -1 means nothing has loaded yet, so getPageParams stays false and the load-next button
        // cannot appear before the first page arrives.
        lastLoadedCount = -1;
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_select_product_list_fragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(KEY_TYPE, 0);
            categoryId = getArguments().getLong(KEY_CATEGORY_ID, 0);
        }
        //初始化ViewModel
        selectedProductsViewModel = ViewModelProviders.of(requireActivity()).get(SelectedProductsViewModel.class).getSelectedProducts();
        //监听数据刷新
        ViewModelProviders.of(requireActivity()).get(RefreshListViewModel.class).getRefreshState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer refreshState) {
                handleRefreshState(refreshState);
            }

            // The view model is activity-scoped, so any screen in the activity can post this
            // signal; only state 1 triggers a full redraw, and null or any other value is ignored.
            private void handleRefreshState(@Nullable Integer refreshState) {
                if (refreshState == null) {
                    return;
                }
                if (refreshState == 1) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        //监听某一个item数据发生变化，adapter刷新特定item
        ViewModelProviders.of(requireActivity()).get(ProductSingleItemSelectViewModel.class).getSingleItem().observe(this, new Observer<ProductItemWrapper>() {
            @Override
            public void onChanged(@Nullable ProductItemWrapper productItemWrapper) {
                handleItemChanged(productItemWrapper);
            }

            private void handleItemChanged(@Nullable ProductItemWrapper productItemWrapper) {
                if (productItemWrapper == null) {
                    return;
                }
                // A change tagged with this fragment's own key is ignored; changes from other
                // lists are mirrored here by redrawing the matching row.
                if (TextUtils.equals(SelectListFragment.this.isDataLoaded(), productItemWrapper.message)) {
                    return;
                }
                // indexOf compares with equals, so -1 means the product is not shown in this list
                // and nothing is redrawn.
                int index = items.indexOf(productItemWrapper.productItem);
                if (index >= 0) {
                    adapter.notifyItemChanged(index);
                }
            }
        });
    }

    @Override
    public final void findViews(@NonNull View view) {
        pullRefreshView = (PullToRefreshView) view.findViewById(R.id.select_product_list_pull_to_fresh_view);
        recyclerView = (EmptyRecyclerView) view.findViewById(R.id.select_product_list_recyclerView);
        emptyText = (TextView) view.findViewById(R.id.select_products_empty_tv);
        loadingProgressBar = (ProgressBar) view.findViewById(R.id.select_product_list_loading);
        // contentView2 and emptyView must be found before their reload buttons
        // are looked up inside them.
        contentView2 = view.findViewById(R.id.retail_select_list_network_failed_content);
        emptyView = view.findViewById(R.id.retail_select_list_system_error_content);
        retryView = contentView2.findViewById(R.id.retail_network_failed_reload_btn);
        errorRetryView = emptyView.findViewById(R.id.retail_system_error_reload_btn);

        loadNextContainer = (ViewGroup) view.findViewById(R.id.retail_load_next_cl);
        View loadNextButton = view.findViewById(R.id.retail_load_next_button);
        loadNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same request as the footer pull: the page after those already held, e.g. 40
                // loaded products ask for page 3.
                getPresenter().loadPage(getNextPage(), PAGE_SIZE);
            }
        });
    }

    @Override
    public void initViews(@NonNull View view) {
        super.initViews(view);
        // Only pull-up loading is enabled; the header never refreshes.
        pullRefreshView.setHeaderRefreshable(false);
        pullRefreshView.setFooterRefreshale(true);
        ProgressBar progress = (ProgressBar) pullRefreshView.findViewById(R.id.pull_to_load_progress);
        // The footer progress view may be absent from the widget's layout, so its drawable is
        // replaced only when it is found.
        if (progress != null) {
            progress.setIndeterminateDrawable(getResources().getDrawable(Paladin.trace(R.drawable.retail_select_product_loading_progress_rotate)));
        }
        // 底部加载监听
        pullRefreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                //设置为上拉时的text
                TextView txt = (TextView) view.findViewById(R.id.pull_to_load_text);
                if (null != txt) {
                    txt.setText(getString(R.string.retail_loading_more_products));
                }

                getPresenter().loadPage(getNextPage(), PAGE_SIZE);
            }
        });
        //设置分割线
        int divideColor = getResources().getColor(R.color.retail_divider_line_e1e1e1);
        // Two equal colours give a flat line, and setSize(1, 1) keeps it one pixel thick.
        int colors[] = {divideColor, divideColor};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        //分割线粗细
        gradientDrawable.setSize(1, 1);
        // 初始化list
        recyclerView.addItemDecoration(new DividerItemDecoration2(requireContext(), LinearLayoutManager.VERTICAL, 0, gradientDrawable));
        layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setEmptyCallback(new EmptyRecyclerView.EmptyCallback() {
            @Override
            public void onEmptyChanged(EmptyRecyclerView recyclerView, boolean isEmpty) {
                // 列表为空时，显示继续加载按钮或空布局
                if (isEmpty) {
                    // items can be empty while products is not, because appendProducts decides
                    // which loaded products enter items. If the last page was full, something was
                    // loaded and the show-existing flag is not true, the load-next button replaces
                    // the empty text; otherwise the empty text appears only while the list itself
                    // is visible. E.g. lastLoadedCount 20, 20 products all left out of items, flag
                    // null: button shown.
                    if (getPageParams() && !products.isEmpty() && !clearSelection()) {
                        AppLogger.logInfo("create_recommend", "显示继续加载按钮");
                        loadNextContainer.setVisibility(View.VISIBLE);
                        //隐藏默认空布局
                        emptyText.setVisibility(View.INVISIBLE);
                    } else if (recyclerView.getVisibility() == View.VISIBLE) {
                        emptyText.setVisibility(View.VISIBLE);
                    }
                } else {
                    emptyText.setVisibility(View.INVISIBLE);
                    loadNextContainer.setVisibility(View.GONE);
                }
            }
        });
        // initAdapter registers the row types the adapter will be asked to bind, so it runs before
        // setAdapter.
        initAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * True once the latest page came back full (20 or more), meaning another page may exist; false
     * before any load because lastLoadedCount starts at -1.
     */
    private boolean getPageParams() {
        return lastLoadedCount >= PAGE_SIZE;
    }

    /**
     * Reads the activity-wide show-existing flag; an unset (null) value counts as false.
     */
    public final boolean clearSelection() {
        Boolean shouldClearSelection = ViewModelProviders.of(requireActivity()).get(ShowExistProductViewModel.class).getShowExist().getValue();
        if (shouldClearSelection == null) {
            return false;
        }
        return shouldClearSelection;
    }

    private void initAdapter() {
        ProductSelectFooterVB selectionV = new ProductSelectFooterVB();
        // Product rows use the subclass's binder and ModelConfig2 rows the footer binder, so items
        // may mix both kinds.
        adapter.registerViewType(ProductItemBean.class, onBusySelected());
        adapter.registerViewType(ModelConfig2.class, selectionV);
    }

    @NonNull
    public abstract ProductSelectAdapter2 onBusySelected();

    @Override
    public final void onSelectionChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds simple class name, type and categoryId joined by underscores, e.g. type 2 and
     * category 15 give Name_2_15; onCreate compares it with item-change messages.
     */
    public final String isDataLoaded() {
        return this.getClass().getSimpleName() + "_" + type + "_" + categoryId;
    }

    @Override
    public final Fragment getFragment() {
        return this;
    }


    /**
     * Pages are 1-based and derived from how many products are held: 0 gives 1, 19 gives 1, 40
     * gives 3.
     */
    public final int getNextPage() {
        return (products.size() / PAGE_SIZE) + 1;
    }

    @Override
    public final int getPosition() {
        return type;
    }

    @Override
    public final long getPoiId() {
        return categoryId;
    }

    @Override
    public void showLoadingProgressBar() {
        // The spinner covers only the very first load; once items holds rows, later page loads
        // leave the list in place instead of hiding it.
        if (!items.isEmpty()) {
            return;
        }
        super.showLoadingProgressBar();
        pullRefreshView.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        loadNextContainer.setVisibility(View.GONE);
    }

    @Override
    public final void showEmpty() {
        // Only ends an active pull-up load; the empty state itself is left to the RecyclerView
        // empty callback.
        if (pullRefreshView.isFooterRefreshing()) {
            pullRefreshView.resetFooter();
        }
    }

    @Override
    public final void showItems(List<ProductItemBean> productItems, int total, long categoryId, int page) {
        // A successful load hides the spinner, both error views and the load-next button before
        // showing the list.
        loadingProgressBar.setVisibility(View.GONE);
        contentView2.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        loadNextContainer.setVisibility(View.GONE);
        pullRefreshView.setVisibility(View.VISIBLE);

        // Only the first page reports its total and category to the inherited callback.
        if (callback != null && page == 1) {
            callback.onFirstPageDataLoadSuccess(total, categoryId);
        }

        if (productItems == null) {
            productItems = new ArrayList<>();
        }
        int size = CollectionUtils2.getSize(productItems);
        // Recorded for getPageParams; a page shorter than 20 also turns off pull-up loading, e.g.
        // 7 items disables it and 20 keeps it on.
        lastLoadedCount = size;
        if (size < PAGE_SIZE) {
            pullRefreshView.setFooterRefreshale(false);
        } else {
            pullRefreshView.setFooterRefreshale(true);
        }
        products.addAll(productItems);
        // noMoreData is true only for a short page after the first, e.g. page 3 with 7 items; a
        // short first page passes false, though pull-up loading is already off. appendProducts
        // runs after products already holds the new page and must fill items before setItems hands
        // that list to the adapter.
        appendProducts(size < PAGE_SIZE && page != 1, productItems);
        adapter.setItems(items);
    }

    @Override
    public final void updateItem(final int errorCode, int total, long category, int page) {
        loadingProgressBar.setVisibility(View.GONE);
        loadNextContainer.setVisibility(View.GONE);

        // A failed first page leaves nothing to show, so the list is hidden; errorCode 0 picks the
        // network-failure view and any other code the system-error view.
        if (page == 1) {
            if (callback != null) {
                callback.onFirstPageDataLoadFailed(errorCode, total, category);
            }
            pullRefreshView.setVisibility(View.GONE);
            if (errorCode == 0) {
                contentView2.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                contentView2.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            // A failed later page keeps loaded rows visible and only toasts: the network message
            // for 0, the server message otherwise.
            pullRefreshView.setVisibility(View.VISIBLE);
            if (errorCode == 0) {
                ToastFacade.showNetError(requireActivity());
            } else {
                ToastFacade.showServerError(requireActivity());
            }
        }
    }

    /**
     * Called from showItems with the page just loaded; implementations put the rows to display
     * into items.
     */
    public abstract void appendProducts(boolean noMoreData, List<ProductItemBean> newItems);

    @Override
    public String getNetWorkTag() {
        // Same key as isDataLoaded, so each type and category pair gets its own tag.
        return this.getClass().getSimpleName() + "_" + type + "_" + categoryId;
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
