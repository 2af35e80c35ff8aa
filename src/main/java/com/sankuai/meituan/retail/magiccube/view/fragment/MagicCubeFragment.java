/*
 * Shows the products of the category held in the activity's MagicCubeViewModel and loads pages of
 * 20 through MagicCubePresenter2. Every page received is kept in productListCache, keyed by
 * category id. A category change rebuilds the list from the cache, or leaves it empty when nothing
 * is cached. showProducts and loadProducts take presenter results and drop any whose request
 * category is no longer selected. appendProducts is the only place rows enter items: it filters
 * them against the activity-scoped added and disabled sets and the popup mode, then appends
 * loadMoreItem as a trailing footer. onSelectChanged publishes selection changes tagged with this
 * fragment's tag, and the observers here redraw rows for changes carrying other tags.
 */
package com.sankuai.meituan.retail.magiccube.view.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.base.BaseProductSelectChangeListener;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CjkTextUtils;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.ListDividerDecoration;
import com.sankuai.meituan.retail.common.widget.recyclerview.NoPredictiveLayoutManager;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.domain.model.ModelConfig2;
import com.sankuai.meituan.retail.domain.model.TaggedValue;
import com.sankuai.meituan.retail.domain.viewmodel.RefreshListViewModel;
import com.sankuai.meituan.retail.magiccube.contract.MagicCubeProductListContract;
import com.sankuai.meituan.retail.magiccube.data.MagicCubeCategoryRepository;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProductListBean;
import com.sankuai.meituan.retail.magiccube.domain.viewmodel.MagicCubeViewModel;
import com.sankuai.meituan.retail.magiccube.presenter.MagicCubePresenter2;
import com.sankuai.meituan.retail.magiccube.view.adapter.MagicCubeProductAdapter;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.HashSetLiveData;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.LinkedHashSetLiveData;
import com.sankuai.meituan.retail.util.DialogUtil;
import com.sankuai.meituan.retail.util.QualificationDialogs;
import com.sankuai.meituan.retail.view.adapter.ProductSelectFooterVB;
import com.sankuai.meituan.retail.view.fragment.BaseNetworkFragment;
import com.sankuai.meituan.retail.widget.RetailEmptyView;
import com.sankuai.meituan.retail.widget.multiState.StringItemClickListener;
import com.sankuai.meituan.retail.widget.multiState.RetailMultiStatePopupView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Description:魔方商品列表页面
 */
public class MagicCubeFragment extends BaseNetworkFragment<MagicCubePresenter2> implements
        MagicCubeProductListContract.ProductListPresenter, BaseProductSelectChangeListener<MagicCubeProduct> {
    /**
     * 魔方顶部标题：选择的分类名字
     */
    @BindView(R.id.top_title_name)
    public TextView topTitleName;

    /**
     * 魔方顶部标题：商品数量
     */
    @BindView(R.id.top_title_count)
    public TextView topTitleCount;

    /**
     * 魔方商品列表
     */
    @BindView(R.id.magic_cube_pull_to_refresh)
    public PullToRefreshView pullToRefreshView;

    /**
     * 魔方商品列表recycleView
     */
    @BindView(R.id.magic_cube_list_recycle_view)
    public EmptyRecyclerView recyclerView;

    /**
     * 错误状态显示布局
     */
    @BindView(R.id.empty_view)
    public RetailEmptyView retailEmptyView;

    /**
     * 继续加载按钮
     */
    @BindView(R.id.load_next_page_group)
    public ViewGroup loadNextGroup;

    /**
     * 多状态下拉框
     */
    @BindView(R.id.multi_state)
    public RetailMultiStatePopupView retailMultiStatePopupView;

    /**
     * Single adapter for the list. items is pushed into it with setItems after every rebuild, and
     * onViewCreated registers a view type for product rows and one for the ModelConfig2 footer.
     */
    public DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();

    /**
     * From MagicCubeViewModel.getProducts(). Its members are the rows drawn as checked, and
     * onSelectChanged compares its size with the repository pageSize. It is assigned in
     * onActivityCreated, so it is null before then.
     */
    public LinkedHashSetLiveData<MagicCubeProduct> productSource;
    /**
     * From getMainProducts(). Products in this set are left out of the list in both popup modes.
     */
    public HashSetLiveData<MagicCubeProduct> addedProducts;
    /**
     * From getSecondaryProducts(). These products are hidden in the normal mode, and
     * onSelectChanged rejects them with code 5.
     */
    public HashSetLiveData<MagicCubeProduct> disabledProducts;

    /**
     * Every page loaded so far, per category id. The first response for a category is stored as-is
     * and cacheProductList merges later pages into it. hasMoreData, getProducts and getPageParams
     * all read this map.
     */
    public HashMap<Long, MagicCubeProductListBean> productListCache = new HashMap<>();

    /**
     * Backing list for the adapter: filtered products in load order, optionally ending with
     * loadMoreItem. It is changed in place and set on the adapter again after each change.
     */
    public List<Object> items = new ArrayList<>();

    /**
     * One shared footer instance. clearSelection finds it with items.contains, so it must stay the
     * same object.
     */
    public ModelConfig2 loadMoreItem = new ModelConfig2();

    /**
     * Products already sent by reportProductShown. Nothing in this class clears it, so each
     * product is reported at most once per fragment instance.
     */
    public HashSet<MagicCubeProduct> loggedProducts = new HashSet<>();

    private static MagicCubeFragment newInstance() {
        return new MagicCubeFragment();
    }

    @Override
    public final void initData() {
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_magic_cube_fragment);
    }

    @Override
    public final PresenterProvider2<MagicCubePresenter2> createPresenter() {
        return new PresenterProvider2() {
            @Override
            public final BasePresenter2 getPresenter() {
                return buildPresenter();
            }

            private MagicCubePresenter2 buildPresenter() {
                return new MagicCubePresenter2(getNetWorkTag());
            }
        };
    }

    /**
     * Sends the same request as a pull-up: the page number from getPageParams with a page size of
     * 20.
     */
    @OnClick(R.id.click_to_load_next_page)
    public void loadNextPageData() {
        getPresenter().selectTab(getPageParams(), 20);
    }

    /**
     * True when nothing is cached for the selected category, or when the cached bean has not
     * loaded all its data. With no selection the category id is 0, so cache key 0 is checked.
     */
    public final boolean hasMoreData() {
        long categoryId = getCategoryId2();
        if (productListCache.get(categoryId) == null) {
            return true;
        }
        return !productListCache.get(categoryId).hasLoadAllData();
    }

    /**
     * A child category shows its parent name, passed through CjkTextUtils.truncateWeighted with
     * limit 4, then a slash, then its own name. A top-level category shows only its own name.
     */
    private String getCategoryTitle(MagicCubeCategoryBean categoryBean) {
        if (categoryBean.isChildNode()) {
            return CjkTextUtils.truncateWeighted(categoryBean.getParentName(), 4, false) + "/" + categoryBean
                    .getName();
        } else {
            return categoryBean.getName();
        }
    }

    /**
     * Empties items and pushes it to the adapter first, so rows of the previous category never
     * stay on screen, and resets any running footer refresh. With no cache entry the list stays
     * empty and getCategoryId() is called. With a cache entry the cached products are replayed
     * through appendProducts and the list scrolls to the top.
     */
    private void showCategory(MagicCubeCategoryBean categoryBean) {
        boolean contain = false;
        items.clear();
        adapter.setItems(items);
        topTitleName.setText(getCategoryTitle(categoryBean));
        if (pullToRefreshView.isFooterRefreshing()) {
            pullToRefreshView.resetFooter();
        }

        MagicCubeProductListBean listBean = productListCache.get(categoryBean.getId());
        if (listBean == null) {
            getCategoryId();
        } else {
            topTitleCount.setVisibility(View.VISIBLE);
            topTitleCount.setText(formatCount(listBean.getTotalProductCount()));
            pullToRefreshView.setVisibility(View.VISIBLE);
            retailEmptyView.setVisibility(View.GONE);
            // When everything is loaded, the footer row appears only if the category has at least
            // one product, and pull-up loading is turned off. Otherwise pull-up stays on and no
            // footer is added.
            if (listBean.hasLoadAllData()) {
                contain = listBean.getTotalProductCount() != 0;
                pullToRefreshView.setFooterRefreshale(false);
            } else {
                contain = false;
                pullToRefreshView.setFooterRefreshale(true);
            }
            recyclerView.scrollToPosition(0);
            appendProducts(contain, listBean.getDataList());
            adapter.setItems(items);
        }
    }

    /**
     * Caps the shown count. For example, 1000 gives (999+), while 999 goes through the
     * retail_count_with_bracket format.
     */
    private String formatCount(int totalProductCount) {
        if (totalProductCount > 999) {
            return "(999+)";
        } else {
            return String.format(getString(R.string.retail_count_with_bracket), totalProductCount);
        }
    }

    /**
     * Cached products of the selected category, or a new empty list when nothing is cached. Unlike
     * items, the result is not filtered.
     */
    private List<MagicCubeProduct> getProducts() {
        long categoryId = getCategoryId2();
        if (productListCache.get(categoryId) == null) {
            return new ArrayList<>();
        }
        return productListCache.get(categoryId).getDataList();
    }

    /**
     * Header refresh is off, so only pull-up paging is enabled. The category observer below is
     * tied to the view's lifecycle and calls showCategory for each non-null value.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        pullToRefreshView.setHeaderRefreshable(false);
        pullToRefreshView.setFooterRefreshale(true);
        ProgressBar progressBar = (ProgressBar) pullToRefreshView.findViewById(R.id.pull_to_load_progress);
        if (progressBar != null) {
            progressBar.setIndeterminateDrawable(getResources()
                    .getDrawable(Paladin.trace(R.drawable.retail_select_product_loading_progress_rotate)));
        }
        pullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            @Override
            public final void onFooterRefresh(final PullToRefreshView view) {
                TextView loadingText = (TextView) view.findViewById(R.id.pull_to_load_text);
                if (loadingText != null) {
                    loadingText.setText(getString(R.string.retail_loading_more_products));
                }
                // Asks for page getPageParams() with a size of 20, the same request as the
                // continue-loading button.
                getPresenter().selectTab(getPageParams(), 20);
            }
        });


        recyclerView.addItemDecoration(new ListDividerDecoration(requireActivity()));
        recyclerView.setLayoutManager(new NoPredictiveLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));

        adapter.registerViewType(MagicCubeProduct.class, new ProductAdapter(this));

        ProductSelectFooterVB selectFooterVB = new ProductSelectFooterVB(getString(R.string.retail_category_no_more_products));

        // Rows are told apart by class, so loadMoreItem renders as the no-more-products footer.
        adapter.registerViewType(ModelConfig2.class, selectFooterVB);

        recyclerView.setAdapter(adapter);

        // An empty list while the selected category still has more pages and cached products,
        // outside onBusySelected() mode, means appendProducts filtered out every loaded product.
        // In that case the continue-loading button is shown instead of an empty state. Otherwise
        // state 3 is set, but only if the list view itself is visible.
        recyclerView.setEmptyCallback(new EmptyRecyclerView.EmptyCallback() {
            @Override
            public final void onEmptyChanged(final EmptyRecyclerView view, final boolean empty) {
                if (empty) {
                    if (hasMoreData() && !CollectionUtils2.isEmpty(getProducts()) && !onBusySelected()) {
                        AppLogger.logInfo("magic_cube", "显示继续加载按钮");
                        loadNextGroup.setVisibility(View.VISIBLE);
                    } else {
                        if (view.getVisibility() == View.VISIBLE) {
                            retailEmptyView.setState(3);
                        }
                    }
                } else {
                    retailEmptyView.getEmptyTextViewGroup().setVisibility(View.GONE);
                    loadNextGroup.setVisibility(View.INVISIBLE);
                }
            }
        });

        retailMultiStatePopupView.setStringItemClickListener(new StringItemClickListener() {
            @Override
            public final void onSelected(String item) {
                // Each popup choice changes how appendProducts filters, so the list is rebuilt
                // from the cache.
                clearSelection();
            }
        });

        ViewModelProviders.of(requireActivity()).get(MagicCubeViewModel.class).getCategory().observe(getViewLifecycleOwner(), new Observer<MagicCubeCategoryBean>() {
            @Override
            public final void onChanged(@Nullable final MagicCubeCategoryBean value) {
                onCategoryChanged(value);
            }

            private void onCategoryChanged(@Nullable MagicCubeCategoryBean categoryBean) {
                if (categoryBean == null) {
                    return;
                }
                showCategory(categoryBean);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each of the three sets comes from the same activity-scoped MagicCubeViewModel, so other
        // users of that view model see the same contents.
        productSource = ViewModelProviders.of(requireActivity()).get(MagicCubeViewModel.class).getProducts();
        addedProducts = ViewModelProviders.of(requireActivity()).get(MagicCubeViewModel.class).getMainProducts();
        disabledProducts = ViewModelProviders.of(requireActivity()).get(MagicCubeViewModel.class).getSecondaryProducts();

        // Bound to the fragment's lifecycle rather than the view's, so it keeps observing while
        // the view is gone.
        ViewModelProviders.of(requireActivity()).get(MagicCubeViewModel.class).getProductResult().observe(this, new Observer<TaggedValue<MagicCubeProduct>>() {
            @Override
            public final void onChanged(@Nullable final TaggedValue<MagicCubeProduct> value) {
                onProductChanged(value);
            }

            private void onProductChanged(@Nullable TaggedValue<MagicCubeProduct> productTaggedValue) {
                if (productTaggedValue == null) {
                    return;
                }
                // Changes tagged with this fragment's own tag come from onSelectChanged here and are
                // skipped. Other changes redraw the matching row.
                if (TextUtils.equals(getFragmentTag(), productTaggedValue.message)) {
                    return;
                }
                // indexOf relies on MagicCubeProduct equality. A product that was filtered out of
                // items has no row and is skipped.
                int index = items.indexOf(productTaggedValue.value);
                if (index >= 0) {
                    adapter.notifyItemChanged(index);
                }
            }
        });

        ViewModelProviders.of(requireActivity()).get(RefreshListViewModel.class).getRefreshState().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(@Nullable final Integer integer) {
                onRefreshStateChanged(integer);
            }

            private void onRefreshStateChanged(@Nullable Integer value) {
                if (value == null) {
                    return;
                }
                // State 1 only redraws every row. State 2 rebuilds items from the cache, so
                // products newly added or disabled drop out. Other values do nothing.
                if (value == 1) {
                    adapter.notifyDataSetChanged();
                } else if (value == 2) {
                    clearSelection();
                }
            }
        });

    }


    @Override
    public final long getCategoryId2() {
        MagicCubeCategoryBean categoryBean = getSelectedCategory();
        if (categoryBean != null) {
            return categoryBean.getId();
        }
        return 0L;
    }

    @Nullable
    private MagicCubeCategoryBean getSelectedCategory() {
        return ViewModelProviders.of(requireActivity()).get(MagicCubeViewModel.class).getCategory().getValue();
    }

    @Override
    public void showLoadingProgressBar() {
        // The full-page loading state is shown only when nothing is listed yet. While paging,
        // items is not empty, so the current rows stay visible.
        if (!items.isEmpty()) {
            return;
        }
        topTitleCount.setVisibility(View.INVISIBLE);
        pullToRefreshView.setVisibility(View.INVISIBLE);
        retailEmptyView.setState(0);
        loadNextGroup.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showProducts(MagicCubeProductListBean productListBean, long requestCategoryId, int
            refreshStatus) {
        // Drops a null bean, and also a response whose request category is no longer selected, so
        // a slow reply cannot mix into another category.
        if (productListBean == null || requestCategoryId != getCategoryId2()) {
            return;
        }

        pullToRefreshView.resetFooter();
        retailEmptyView.setVisibility(View.GONE);
        loadNextGroup.setVisibility(View.INVISIBLE);
        pullToRefreshView.setVisibility(View.VISIBLE);

        topTitleCount.setVisibility(View.VISIBLE);
        topTitleCount.setText(formatCount(productListBean.getTotalProductCount()));

        List<MagicCubeProduct> products = productListBean.getDataList();
        int productSize = CollectionUtils2.getSize(products);
        // A page with fewer than 20 products is treated as the last one, so pull-up loading is
        // turned off.
        if (productSize < 20) {
            pullToRefreshView.setFooterRefreshale(false);
        } else {
            pullToRefreshView.setFooterRefreshale(true);
        }

        // The page is cached before it is appended. items is not cleared here, so the page's rows
        // go after the rows already listed.
        cacheProductList(requestCategoryId, productListBean);
        // For example, a 12-product later page appends its rows plus loadMoreItem, while a
        // 20-product page appends rows only. With refreshStatus 1 the footer is never added here.
        if (productSize < 20 && refreshStatus != 1) {
            appendProducts(true, products);
        } else {
            appendProducts(false, products);
        }
        adapter.setItems(items);
        // With refreshStatus 1 the list scrolls to the top and the one-time guide is scheduled.
        if (refreshStatus == 1) {
            recyclerView.scrollToPosition(0);
            showGuide();
        }
    }

    private void showGuide() {
        // Posted so the guide runs after the recycler view has laid out, when its first child
        // exists.
        recyclerView.post(new MagicCubeFragment$9(this));
    }

    /**
     * Rebuilds items from the unfiltered cache using the current filters. The footer row is kept
     * only if it was present before.
     */
    public final void clearSelection() {
        boolean hasFooter = items.contains(loadMoreItem);
        items.clear();
        appendProducts(hasFooter, getProducts());
        adapter.setItems(items);
    }

    /**
     * The first bean for a category is stored as-is. Later beans only add their data list and
     * overwrite the total, so the stored bean grows page by page while the other fields of
     * incoming beans are ignored.
     */
    private void cacheProductList(long categoryId, MagicCubeProductListBean productListBean) {
        MagicCubeProductListBean listBean = productListCache.get(categoryId);
        if (listBean == null) {
            productListCache.put(categoryId, productListBean);
        } else {
            listBean.addData(productListBean.getDataList());
            listBean.setTotalProductCount(productListBean.getTotalProductCount());
        }
    }

    /**
     * True when the popup's current text equals the retail_show_exist_products string. This
     * switches appendProducts to its other filter and blocks the continue-loading button.
     */
    public final boolean onBusySelected() {
        return TextUtils.equals(retailMultiStatePopupView.getCurrentString(),
                getString(R.string.retail_show_exist_products));
    }

    /**
     * Appends to items without clearing it. When onBusySelected() is true, only products in
     * addedProducts are left out. Otherwise products that already exist, are disabled, or are
     * added are all left out. When hasFooter is set, the footer goes after the products. Both sets
     * are assigned in onActivityCreated, which must have run first.
     */
    private void appendProducts(boolean hasFooter, List<MagicCubeProduct> products) {
        HashSet<MagicCubeProduct> disabledItems = disabledProducts.getSet();
        HashSet<MagicCubeProduct> addedItems = addedProducts.getSet();
        for (MagicCubeProduct product : products) {
            if (onBusySelected()) {
                if (!addedItems.contains(product)) {
                    items.add(product);
                }
                continue;
            }
            if (product.isExist() || disabledItems.contains(product) || addedItems.contains(product)) {
                continue;
            }
            items.add(product);
        }
        if (hasFooter) {
            items.add(loadMoreItem);
        }
    }

    @Override
    public final void loadProducts(int errorCode, long requestCategoryId, int refreshStatus) {
        // Results for a category that is no longer selected are ignored, as in showProducts.
        if (requestCategoryId != getCategoryId2()) {
            return;
        }
        pullToRefreshView.resetFooter();
        loadNextGroup.setVisibility(View.INVISIBLE);
        // With refreshStatus 1 the list is hidden and the empty view takes state 1 for errorCode
        // 0, or state 2 otherwise. Any other refreshStatus keeps the list on screen and shows a
        // network-error toast for errorCode 0, or a server-error toast otherwise.
        if (refreshStatus == 1) {
            pullToRefreshView.setVisibility(View.GONE);
            if (errorCode == 0) {
                retailEmptyView.setState(1);
            } else {
                retailEmptyView.setState(2);
            }
        } else {
            retailEmptyView.setVisibility(View.GONE);
            pullToRefreshView.setVisibility(View.VISIBLE);
            if (errorCode == 0) {
                ToastFacade.showNetError(requireActivity());
            } else {
                ToastFacade.showServerError(requireActivity());
            }
        }
    }

    @Override
    public final void findViews(@NonNull final View view) {
        // Fills the base class's loading, content, empty and retry fields from sub-views of
        // retailEmptyView, so every state view comes from that one widget.
        loadingProgressBar = retailEmptyView.getLoadingProgressBar();
        contentView2 = retailEmptyView.getNetworkFailedContent();
        emptyView = retailEmptyView.getSystemErrorContent();
        retryView = retailEmptyView.getNetworkFailedReloadButton();
        errorRetryView = retailEmptyView.getSystemErrorReloadButton();
    }

    @Override
    public final Fragment getFragment() {
        return this;
    }

    /**
     * 返回值：1 超过可选数量，5 已存在或不可选，6 商品被锁定，0 可选
     */
    @Override
    public final int onSelectChanged(@NonNull MagicCubeProduct magicCubeProduct, boolean desiredSelectedState) {
        int canSelectValue = 0;
        // The limit applies only to selecting. For example, with pageSize 10 and 10 products
        // selected, selecting another one toasts and returns 1, while deselecting still goes
        // through.
        if (CollectionUtils2.getSize(productSource.getSet()) >= MagicCubeCategoryRepository
                .getInstance().pageSize && desiredSelectedState) {
            ToastUtils2.showToast(String.format(Locale.getDefault(), getString(R.string.retail_max_selected_count),
                    MagicCubeCategoryRepository.getInstance().pageSize));
            return 1;
        }
        HashSet<MagicCubeProduct> disabledItems = disabledProducts.getSet();
        // Existing or disabled products return 5 before the lock check, and no dialog is shown.
        if (magicCubeProduct.isExist() || disabledItems.contains(magicCubeProduct)) {
            canSelectValue = 5;
        } else if (!magicCubeProduct.isLocked()) {
            // An unlocked product is only published to getProductResult, tagged with
            // getFragmentTag() so this fragment's own observer skips it. This method does not
            // change productSource directly, and it returns 0.
            ViewModelProviders.of(requireActivity())
                    .get(MagicCubeViewModel.class)
                    .getProductResult()
                    .setValue(new TaggedValue<MagicCubeProduct>(magicCubeProduct, desiredSelectedState,
                            getFragmentTag())
                    );
        } else {
            // A locked product returns 6. A dialog explains the lock only when the product is out
            // of sell scope or lacks qualification; otherwise nothing is shown.
            canSelectValue = 6;
            if (magicCubeProduct.beyondSellScope()) {
                DialogUtil.showDialog(requireActivity(),
                        getString(R.string.retail_out_of_manage_range),
                        magicCubeProduct.getLockTips(),
                        new MagicCubeFragment$5(this));
            } else if (magicCubeProduct.lackSellQualification()) {
                QualificationDialogs.showQualificationDialog(
                        requireActivity(),
                        getString(R.string.retail_out_of_qualification),
                        magicCubeProduct.getLockTips());
            }

        }
        return canSelectValue;
    }

    public final String getFragmentTag() {
        // The simple class name, so every instance of this class has the same tag.
        return getClass().getSimpleName();
    }

    @Override
    public final void onSelectionChanged() {
        adapter.notifyDataSetChanged();
    }

    public final int getPageParams() {
        // Next page number from the cached count at 20 per page. For example, 0 products gives 1
        // and 40 products give 3; 45 products also give 3, since 45 / 20 truncates to 2.
        return getProducts().size() / 20 + 1;
    }

    /**
     * Product row binder. Selection and selectability read the activity-scoped sets at bind time,
     * and each attach to the window triggers the once-per-product exposure report.
     */
    private final class ProductAdapter extends MagicCubeProductAdapter {

        public ProductAdapter(final BaseProductSelectChangeListener<MagicCubeProduct> listener) {
            super(listener);
        }

        @Override
        public final int getSelectedCount() {
            return productSource.getSet().size();
        }

        @Override
        public final boolean isProductSelectable(final MagicCubeProduct magicCubeProduct) {
            HashSet<MagicCubeProduct> disabledItems = disabledProducts.getSet();
            // True when the base class allows the product, or when the product is in
            // disabledProducts.
            return super.isProductSelectable(magicCubeProduct) || disabledItems.contains(magicCubeProduct);
        }

        @Override
        public final boolean isSelected(@NonNull final MagicCubeProduct object) {
            return isProductChecked(object);
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(final View view) {
            return createViewHolder(view);
        }

        @Override
        public final void onViewAttachedToWindow(@NonNull final RecyclerView.ViewHolder holder, @Nullable Object product) {
            // Reports the row's product through reportProductShown, using the holder's current
            // adapter position.
            bindViewHolder((MagicCubeProductAdapter.ProductViewHolder) holder, (MagicCubeProduct) product);
        }

        @Override
        public final int getLayout() {
            return Paladin.trace(R.layout.retail_quick_shelf_product_item);
        }

        private boolean isProductChecked(@NonNull MagicCubeProduct product) {
            return productSource.getSet().contains(product);
        }

        @NonNull
        private MagicCubeProductAdapter.ProductViewHolder createViewHolder(final View view) {
            return new MagicCubeProductAdapter.ProductViewHolder(view);
        }

        private void bindViewHolder(@NonNull final MagicCubeProductAdapter.ProductViewHolder holder, @Nullable final MagicCubeProduct viewModel) {
            if (viewModel == null) {
                return;
            }
            reportProductShown(viewModel, holder.getAdapterPosition());
        }
    }

    /**
     * The product is marked as logged before the category check, so with no selected category it
     * is marked and never sent. For a child category, category1_id is the parent id and
     * category2_id is its own id. For a top-level category, category1_id is its id and
     * category2_id is -1.
     */
    private void reportProductShown(MagicCubeProduct productViewModel, int position) {
        if (loggedProducts.contains(productViewModel)) {
            return;
        }
        loggedProducts.add(productViewModel);
        MagicCubeCategoryBean categoryBean = getSelectedCategory();
        if (categoryBean == null) {
            return;
        }
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_aygsvoll", "b_ixvoza_online_e_0lvsmhwy_mv")
                .addParam("spu_id", productViewModel.getId())
                .addParam("st_spu_id", productViewModel.getSpId())
                .addParam("product_label_id", productViewModel.getSources().toString())
                .addParam("category1_id", categoryBean.isChildNode() ? categoryBean.getParentId() : categoryBean.getId())
                .addParam("category2_id", categoryBean.isChildNode() ? categoryBean.getId() : -1L)
                .addParam("index", position)
                .addParam("product_status", ViewModelProviders.of(requireActivity())
                        .get(MagicCubeViewModel.class).getSelectedIndex().getValue())
                .sendView();
    }
}
