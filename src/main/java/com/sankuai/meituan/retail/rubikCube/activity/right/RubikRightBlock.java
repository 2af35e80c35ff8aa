/*
 * Shows one tab's product list for a category picker and lets the user pick products from it. When
 * a category is posted to the fragment-scoped model, the block loads pages through the presenter,
 * or reuses pages it has already cached for that category. The presenter calls back into
 * onLoadSuccess and onLoadError, which update the cache, the visible rows and the empty or error
 * views. Selection state lives in sets held by the activity-scoped RubikCubeViewModel. Those sets
 * decide which rows are shown and which checkboxes are enabled, and select events posted there
 * keep other blocks' rows in step. Rows attached to the window feed an exposure report that sends
 * each product at most once per block.
 */
package com.sankuai.meituan.retail.rubikCube.activity.right;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
import com.sankuai.meituan.retail.activity.FragmentLifeCycleHost;
import com.sankuai.meituan.retail.base.BaseProductSelectChangeListener;
import com.sankuai.meituan.retail.base.BaseViewDelegate;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CjkTextUtils;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerview.ListDividerDecoration;
import com.sankuai.meituan.retail.common.widget.recyclerview.NoPredictiveLayoutManager;
import com.sankuai.meituan.retail.common.widget.recyclerview.SimpleMultiTypeAdapter;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.domain.model.ModelConfig2;
import com.sankuai.meituan.retail.domain.model.TaggedValue;
import com.sankuai.meituan.retail.domain.viewmodel.RefreshListViewModel;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.HashSetLiveData;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.LinkedHashSetLiveData;
import com.sankuai.meituan.retail.rubikCube.activity.BlockStateListener;
import com.sankuai.meituan.retail.rubikCube.activity.ButtonNameConverter;
import com.sankuai.meituan.retail.rubikCube.data.RubikDataStore;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCategoryItem;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProduct;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProductListBean;
import com.sankuai.meituan.retail.rubikCube.domain.viewModel.RubikCubeFragmentModel;
import com.sankuai.meituan.retail.rubikCube.domain.viewModel.RubikCubeViewModel;
import com.sankuai.meituan.retail.rubikCube.view.RubikCubeProductAdapter;
import com.sankuai.meituan.retail.util.DialogUtil;
import com.sankuai.meituan.retail.util.QualificationDialogs;
import com.sankuai.meituan.retail.view.adapter.ProductSelectFooterVB;
import com.sankuai.meituan.retail.widget.RetailEmptyView;
import com.sankuai.meituan.retail.widget.multiState.RetailMultiStatePopupView;
import com.sankuai.meituan.retail.widget.multiState.StringItemClickListener;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class RubikRightBlock extends BaseViewDelegate implements RubikRightContract.BlockHost, FragmentLifeCycleHost.FragmentLifeCycleCallback {
    static {
        Paladin.record(-5129899377652014666L);
    }

    /**
     * Page size used both to request pages and to judge whether a page was the last one, since a
     * short page means no more data follows.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Row binder that reads selection and lock state from the enclosing block's shared sets
     * instead of holding state of its own.
     */
    private final class ProductAdapter extends RubikCubeProductAdapter {
        public ProductAdapter(BaseProductSelectChangeListener<RubikCubeProduct> listener) {
            super(listener);
        }

        @NonNull
        @Override
        public final RubikCubeProductViewHolder onCreateViewHolder(View itemView) {
            return new RubikCubeProductViewHolder(itemView);
        }

        @Override
        public final int getLayout() {
            return Paladin.trace(R.layout.retail_rubik_cube_product_item);
        }

        @Override
        public final void updateItemState(@NonNull RubikCubeProductViewHolder holder, RubikCubeProduct item) {
            // The state label is always hidden. The checkbox is disabled for products with status
            // 4, which fillList assigns to chosen products in on-sale mode, and for locked
            // products.
            super.updateItemState(holder, item);
            holder.stateText.setVisibility(View.GONE);
            holder.checkBox.setEnabled(item.getCubeProductStatus() != 4 && !item.isLocked());
        }

        @Override
        public final int getSelectedCount() {
            // Counts the shared selection set, so the number includes picks made in other blocks
            // that share the activity view model.
            return selectedProducts.getSet().size();
        }

        private boolean isSelectedProduct(@NonNull RubikCubeProduct item) {
            return selectedProducts.getSet().contains(item);
        }

        private boolean isLockedProduct(RubikCubeProduct item) {
            // A row is treated as locked when the superclass check is true or when the product is
            // already in the chosen set.
            return super.isMagicProductSelected(item) || chosenProducts.getSet().contains(item);
        }

        @Override
        public final boolean isSelected(@NonNull RubikCubeProduct item) {
            return this.isSelectedProduct(item);
        }

        @Override
        public final boolean isMagicProductSelected(RubikCubeProduct item) {
            return this.isLockedProduct(item);
        }

        @Override
        public final void onViewAttachedToWindow(@NonNull RubikCubeProductViewHolder holder, @Nullable RubikCubeProduct item) {
            // Attaching a row to the window counts as an exposure. onProductExposed decides
            // whether to report it now or queue it until the page becomes visible.
            if (item != null && pageController != null) {
                onProductExposed(item);
            }
        }
    }

    /**
     * The single adapter given to the RecyclerView. It dispatches RubikCubeProduct rows and the
     * ModelConfig2 footer to separate binders.
     */
    public SimpleMultiTypeAdapter adapter = new SimpleMultiTypeAdapter();
    /**
     * Pages loaded so far, keyed by category id. cacheProductList merges later pages into the
     * first bean stored for that id.
     */
    public HashMap<Long, RubikCubeProductListBean> productListCache = new HashMap<>();
    /**
     * Rows currently shown: filtered products plus, optionally, loadMoreFooter as the last entry.
     * The list is reused and cleared in place rather than replaced.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * Sentinel footer row. Whether items contains it is how refreshList tells that the footer was
     * showing.
     */
    public ModelConfig2 loadMoreFooter = new ModelConfig2();
    /**
     * These three sets come from the activity-scoped view model in onActivityCreated and stay null
     * until then.
     */
    public HashSetLiveData<RubikCubeProduct> chosenProducts;
    public HashSetLiveData<RubikCubeProduct> lockedProducts;
    public LinkedHashSetLiveData<RubikCubeProduct> selectedProducts;
    public RubikRightPresenter presenter;

    @BindView(R.id.view_tab_state_divider)
    public View divider;

    @BindView(R.id.text_tab_name)
    public TextView topTitleName;

    @BindView(R.id.text_tab_product_count)
    public TextView topTitleCount;

    @BindView(R.id.retailEmptyView)
    public RetailEmptyView retailEmptyView;

    @BindView(R.id.recyclerView)
    public EmptyRecyclerView recyclerView;

    @BindView(R.id.pullRefreshView)
    public PullToRefreshView pullToRefreshView;

    @BindView(R.id.load_next_group)
    public ViewGroup loadNextGroup;

    @BindView(R.id.retail_multi_state_popup_view)
    public RetailMultiStatePopupView retailMultiStatePopupView;

    /**
     * Requests the page that follows what is cached for the current category. The same call serves
     * the button, the empty view's reload button and applyCategory on a cache miss.
     */
    @OnClick(R.id.btn_load_next_page)
    public void startLoad() {
        presenter.onSelectionCountChanged(getNextPageIndex(), PAGE_SIZE);
    }

    /**
     * Products whose rows attached while the page was not visible, held until flushPendingProducts
     * reports them.
     */
    public HashSet<RubikCubeProduct> pendingProducts = new HashSet<>();
    /**
     * Products already reported. Keeping them here stops a second report when a row is re-attached
     * while scrolling.
     */
    public HashSet<RubikCubeProduct> reportedProducts = new HashSet<>();
    public long blockId;
    public BlockStateListener pageController;

    public RubikRightBlock(@NonNull FragmentLifeCycleHost fragment, @NonNull String key, long blockId, @NonNull BlockStateListener pageController) {
        super(fragment, key);
        this.blockId = blockId;
        this.pageController = pageController;
        // Registers this block for the host fragment's lifecycle callbacks, which is how
        // onActivityCreated gets called.
        fragment.addLifeCycle(this);
        // The presenter is created last because it receives this block as its host.
        presenter = new RubikRightPresenter(this);
    }

    @Override
    public final void initViews(View root) {
        // Binding must happen before any view field is touched below.
        ButterKnife.bind(this, root);

        retailEmptyView.setState(0);

        retailEmptyView.setReloadButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoad();
            }
        });

        // Only pulling the footer loads more. Pull-to-refresh from the top is turned off.
        pullToRefreshView.setHeaderRefreshable(false);
        pullToRefreshView.setFooterRefreshale(true);
        ProgressBar progressCircle = pullToRefreshView.findViewById(R.id.pull_to_load_progress);
        if (progressCircle != null) {
            progressCircle.setIndeterminateDrawable(getFragment().getResources().getDrawable(Paladin.trace(R.drawable.retail_select_product_loading_progress_rotate)));
        }

        pullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                TextView loadText = view.findViewById(R.id.pull_to_load_text);
                if (loadText != null) {
                    loadText.setText(getFragment().getString(R.string.retail_loading_more_products));
                }
                // A footer pull asks for the page after the cached ones. For example, 40 cached
                // products give page 3.
                presenter.onSelectionCountChanged(getNextPageIndex(), PAGE_SIZE);
            }
        });
        recyclerView.addItemDecoration(new ListDividerDecoration(getFragment().requireContext()));
        recyclerView.setLayoutManager(new NoPredictiveLayoutManager(getFragment().requireContext(), RecyclerView.VERTICAL, false));
        ProductSelectFooterVB footerViewBinder = new ProductSelectFooterVB(getFragment().getString(R.string.retail_category_no_more_products));
        ProductAdapter adapter = new ProductAdapter(this);
        // One adapter instance serves all product rows, and the footer binder handles the
        // ModelConfig2 sentinel.
        this.adapter.registerViewType(RubikCubeProduct.class, adapter);
        this.adapter.registerViewType(ModelConfig2.class, footerViewBinder);
        recyclerView.setAdapter(this.adapter);
        recyclerView.setEmptyCallback(new EmptyRecyclerView.EmptyCallback() {
            @Override
            public void onEmptyChanged(EmptyRecyclerView emptyRecycleView, boolean isEmpty) {
                // When filtering hides every row, for example when a 20-product page holds only
                // chosen or locked items, the user can fetch the next page instead of seeing an
                // empty state. That happens only while more data may exist, at least one product
                // is cached and the list is not in on-sale mode.
                if (isEmpty) {
                    if (isEditable() && !CollectionUtils2.isEmpty(getSelectedList()) && !isShowingOnSale()) {
                        AppLogger.logInfo("rubikRightBlock", "tab: " + getTabId() + " 显示加载下一页数据!");
                        loadNextGroup.setVisibility(View.VISIBLE);
                    } else if (emptyRecycleView.getVisibility() == View.VISIBLE) {
                        retailEmptyView.setState(3);
                    }
                } else {
                    // With rows present, the empty-view text and the load-next button are hidden.
                    retailEmptyView.getEmptyTextViewGroup().setVisibility(View.GONE);
                    loadNextGroup.setVisibility(View.INVISIBLE);
                }
            }
        });

        retailMultiStatePopupView.setStringItemClickListener(new StringItemClickListener() {
            @Override
            public void onSelected(String item) {
                // Rebuilds the rows for the new filter mode first, then publishes the chosen
                // option to the shared hide-on-sale switch and sends two analytics events.
                refreshList();
                ViewModelProviders.of(getFragment().requireActivity()).get(RubikCubeViewModel.class).getHideOnSaleSwitch().setValue(item);

                AnalyticsHelper.createBuilder("c_ixvoza_online_e_nbku4fo1", "b_shangou_online_e_y9n80w6e_mv")
                        .addParam("tab_id", getTabId())
                        .addParam("button_nm", ButtonNameConverter.parseHideOnSale(item)).sendView();

                AnalyticsHelper.createBuilder("c_ixvoza_online_e_nbku4fo1", "b_ixvoza_online_e_s93vgw0o_mc")
                        .addParam("tab_id", getTabId())
                        .addParam("button_nm", ButtonNameConverter.parseShowOnSale(item)).sendClick();
            }
        });
    }

    public final boolean isShowingOnSale() {
        // On-sale mode is detected by comparing the popup's current text with a string resource,
        // so the check depends on the popup showing exactly that text.
        return TextUtils.equals(retailMultiStatePopupView.getCurrentString(), getFragment().requireActivity().getString(R.string.retail_show_on_sale_products));
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These are activity-scoped, so every block in the same activity shares the same
        // selection, locked and chosen sets.
        selectedProducts = ViewModelProviders.of(getFragment().requireActivity()).get(RubikCubeViewModel.class).getListViewModel();
        lockedProducts = ViewModelProviders.of(getFragment().requireActivity()).get(RubikCubeViewModel.class).getLockedProducts();
        chosenProducts = ViewModelProviders.of(getFragment().requireActivity()).get(RubikCubeViewModel.class).getChosenProducts();

        // Each new category rebuilds this block's list. Null values are ignored so a cleared
        // category leaves the list unchanged.
        ViewModelProviders.of(getFragment()).get(RubikCubeFragmentModel.class).getCategories().observe(getFragment(), new Observer<RubikCategoryItem>() {
            @Override
            public void onChanged(@Nullable RubikCategoryItem rubikCategoryItem) {
                if (rubikCategoryItem == null) {
                    return;
                }
                applyCategory(rubikCategoryItem);
            }
        });
        ViewModelProviders.of(getFragment().requireActivity()).get(RefreshListViewModel.class).getRefreshState().observe(getFragment(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer state) {
                if (state == null) {
                    return;
                }
                // Refresh state 1 only redraws the existing rows, while state 2 rebuilds the rows
                // from the cache.
                if (state == 1) {
                    adapter.notifyDataSetChanged();
                } else if (state == 2) {
                    refreshList();
                }
            }
        });
        ViewModelProviders.of(getFragment().requireActivity()).get(RubikCubeViewModel.class).getSelectEvent().observe(getFragment(), new Observer<TaggedValue<RubikCubeProduct>>() {
            @Override
            public void onChanged(@Nullable TaggedValue<RubikCubeProduct> productTaggedValue) {
                if (productTaggedValue == null) {
                    return;
                }
                // Events this block posted itself are skipped, because the tapped row has already
                // redrawn. Events from other blocks redraw the matching row, if it is shown here.
                if (TextUtils.equals(getBlockKey(), productTaggedValue.message)) {
                    return;
                }
                int index = items.indexOf(productTaggedValue.value);
                if (index >= 0) {
                    adapter.notifyItemChanged(index);
                }
            }
        });
    }

    private String getCategoryTitle(RubikCategoryItem item) {
        // A child category is titled with its parent's name, shortened by
        // CjkTextUtils.truncateWeighted with limit 4, then a slash and its own name.
        return item.isChildNode() ? CjkTextUtils.truncateWeighted(item.getParentName(), 4, false) + "/" + item.getName() : item.getName();
    }

    private void applyCategory(RubikCategoryItem categoryItem) {
        // Rows are cleared before the cache lookup, so a cache miss leaves an empty list for the
        // first loaded page to fill.
        items.clear();
        topTitleName.setText(getCategoryTitle(categoryItem));

        RubikCubeProductListBean listBean = productListCache.get(categoryItem.getId());

        // A footer refresh still running for the previous category is reset so its spinner does
        // not carry over.
        if (pullToRefreshView.isFooterRefreshing()) {
            pullToRefreshView.resetFooter();
        }

        // On a cache miss a load is started and the rest of the setup is left to onLoadSuccess.
        if (listBean == null) {
            this.startLoad();
            return;
        }

        topTitleCount.setVisibility(View.VISIBLE);
        topTitleCount.setText(String.format(getFragment().getString(R.string.retail_count_with_bracket), listBean.getTotalCount()));

        pullToRefreshView.setVisibility(View.VISIBLE);
        retailEmptyView.setVisibility(View.GONE);

        boolean showLoadMore;
        // With all data cached, the footer row is shown only when the total is non-zero and
        // pulling for more is disabled. Otherwise pulling stays enabled and no footer is shown.
        if (listBean.hasLoadAllData()) {
            showLoadMore = listBean.getTotalCount() != 0;
            pullToRefreshView.setFooterRefreshale(false);
        } else {
            pullToRefreshView.setFooterRefreshale(true);
            showLoadMore = false;
        }

        recyclerView.scrollToPosition(0);
        fillList(showLoadMore, listBean.getList());
        adapter.setItems(items);
    }

    public final void refreshList() {
        // Keeps the footer state as it was, then rebuilds from the whole cached list of the
        // current category with the current filter mode.
        boolean showLoadMore = items.contains(loadMoreFooter);
        items.clear();
        fillList(showLoadMore, getSelectedList());
        adapter.setItems(items);
    }

    private void fillList(boolean showLoadMore, List<RubikCubeProduct> list) {
        // Filters in the order given and appends to items without clearing it, so callers that
        // want a fresh list must clear items first. isShowingOnSale is read on each iteration.
        HashSet<RubikCubeProduct> chosenSet = chosenProducts.getSet();
        HashSet<RubikCubeProduct> lockSet = lockedProducts.getSet();
        for (RubikCubeProduct product : list) {
            if (isShowingOnSale()) {
                //在售状态
                if (!lockSet.contains(product)) {
                    // In on-sale mode every product that is not locked is shown, and chosen
                    // products are marked status 4. That mutates the cached product objects
                    // themselves.
                    if (chosenSet.contains(product)) {
                        product.setCubeProductStatus(4);
                    }
                    items.add(product);
                }
            } else {
                // Outside on-sale mode only statuses 1, 2 and 3 are shown, and products that are
                // chosen or locked are left out.
                if (product.getCubeProductStatus() == 1 || product.getCubeProductStatus() == 2 || product.getCubeProductStatus() == 3) {
                    if (!chosenSet.contains(product) && !lockSet.contains(product)) {
                        items.add(product);
                    }
                }
            }
        }
        if (showLoadMore) {
            items.add(loadMoreFooter);
        }
    }

    @Override
    public final boolean isEditable() {
        // Returns true when nothing is cached for the category or when the cached bean reports
        // that not all data has loaded.
        long id = getCurrentCategoryId();
        if (productListCache.get(id) == null) {
            return true;
        } else {
            return !productListCache.get(id).hasLoadAllData();
        }
    }

    @Override
    public final List<RubikCubeProduct> getSelectedList() {
        // Falls back to a new empty list when nothing is cached. Otherwise it returns the cached
        // bean's list, which loads keep growing.
        long id = getCurrentCategoryId();
        if (productListCache.get(id) == null) {
            return new ArrayList<>();
        }
        return productListCache.get(id).getList();
    }

    @Override
    public final long getTabId() {
        return blockId;
    }

    @Override
    public final long getCurrentCategoryId() {
        RubikCategoryItem categoryItem = getCurrentCategoryItem();
        // Id 0 is used when no category has been posted yet.
        return categoryItem != null ? categoryItem.getId() : 0;
    }

    @Override
    @Nullable
    public final RubikCategoryItem getCurrentCategoryItem() {
        // Reads the latest category from the fragment-scoped model, the same LiveData that drives
        // applyCategory.
        RubikCubeFragmentModel viewModel = ViewModelProviders.of(getFragment()).get(RubikCubeFragmentModel.class);
        return viewModel.getCategories().getValue();
    }

    public final int getNextPageIndex() {
        int mPageSize = PAGE_SIZE;
        // Integer division of the cached count by the page size, plus one. For example, 0 cached
        // gives page 1, 20 give page 2, and 45 give page 3.
        int count = getSelectedList().size();
        return count / mPageSize + 1;
    }

    @Override
    public final int trySelectProduct(@NonNull RubikCubeProduct item, boolean selected) {
        // The limit comes from RubikDataStore.pageSize and is checked only when selecting, so
        // deselecting always passes this step. Reaching the limit shows a toast and returns 1.
        if (CollectionUtils2.getSize(selectedProducts.getSet()) >= RubikDataStore.getInstance().pageSize && selected) {
            ToastUtils2.showToast(String.format(Locale.getDefault(), getFragment().getString(R.string.retail_max_selected_count), RubikDataStore.getInstance().pageSize));
            return 1;
        }
        HashSet<RubikCubeProduct> chosenSet = chosenProducts.getSet();
        // Products with status 4 or in the chosen set return 7 without any dialog.
        if (item.getCubeProductStatus() == 4 || chosenSet.contains(item)) {
            return 7;
        }
        // Locked products return 6. A dialog is shown when the product is beyond its sell scope or
        // lacks qualification, and neither case shows anything otherwise.
        if (item.isLocked()) {
            if (item.beyondSellScope()) {
                DialogUtil.showDialog(getFragment().requireActivity(), getFragment().getString(R.string.retail_out_of_manage_range), item.getLockTips(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            } else if (item.lackSellQualification()) {
                QualificationDialogs.showQualificationDialog(getFragment().requireActivity(), getFragment().getString(R.string.retail_out_of_qualification), item.getLockTips());
            }
            return 6;
        }
        // This method does not change the selection sets itself. It posts the event tagged with
        // this block's key and returns 0.
        ViewModelProviders.of(getFragment().requireActivity()).get(RubikCubeViewModel.class).getSelectEvent().setValue(new TaggedValue<>(item, selected, getBlockKey()));
        return 0;
    }

    private String getBlockKey() {
        // Key that tags select events from this block, so its own observer can tell them apart
        // from events posted by other blocks.
        return "right_block_" + blockId;
    }

    @Override
    public final void refreshAdapter() {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void initArguments() {
        // Shows the header, list, empty view and filter popup together. initListeners below hides
        // the same views.
        divider.setVisibility(View.VISIBLE);
        topTitleName.setVisibility(View.VISIBLE);
        topTitleCount.setVisibility(View.VISIBLE);
        pullToRefreshView.setVisibility(View.VISIBLE);
        retailEmptyView.setVisibility(View.VISIBLE);
        retailMultiStatePopupView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void initListeners() {
        divider.setVisibility(View.INVISIBLE);
        topTitleName.setVisibility(View.INVISIBLE);
        topTitleCount.setVisibility(View.INVISIBLE);
        pullToRefreshView.setVisibility(View.INVISIBLE);
        retailEmptyView.setVisibility(View.INVISIBLE);
        retailMultiStatePopupView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onReset() {
        // Resets the views only when no rows are shown, so a list that is already filled is left
        // as it is.
        if (!items.isEmpty()) {
            return;
        }
        retailEmptyView.setState(0);
        topTitleCount.setVisibility(View.INVISIBLE);
        pullToRefreshView.setVisibility(View.INVISIBLE);
        loadNextGroup.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final void onLoadSuccess(Object data, Object tabId, int loadPage) {

        RubikCubeProductListBean listBean = (RubikCubeProductListBean) data;
        Long tab = (Long) tabId;
        // Results for a category other than the current one are dropped. That covers a late
        // response arriving after the user has switched categories.
        if (listBean == null || tab != getCurrentCategoryId()) {
            return;
        }

        pullToRefreshView.resetFooter();
        retailEmptyView.setVisibility(View.GONE);
        loadNextGroup.setVisibility(View.INVISIBLE);
        pullToRefreshView.setVisibility(View.VISIBLE);
        topTitleCount.setVisibility(View.VISIBLE);
        topTitleCount.setText(String.format(getFragment().getString(R.string.retail_count_with_bracket), listBean.getTotalCount()));

        List<RubikCubeProduct> products = listBean.getList();
        int size = CollectionUtils2.getSize(products);
        // A page shorter than PAGE_SIZE is taken as the last page, so pulling for more is turned
        // off. For example, 12 products on page 3 disable the footer pull.
        if (size < PAGE_SIZE) {
            pullToRefreshView.setFooterRefreshale(false);
        } else {
            pullToRefreshView.setFooterRefreshale(true);
        }

        // The cache is updated before the rows are filled, so getNextPageIndex counts this page on
        // the next request.
        cacheProductList(tab, listBean);

        // The footer row is added only for a short page after the first. A first page that is
        // already short gets no footer.
        if (size < PAGE_SIZE && loadPage != 1) {
            fillList(true, products);
        } else {
            fillList(false, products);
        }

        // Only this page's products were appended to items. Earlier pages stay in items from the
        // previous calls.
        adapter.setItems(items);

        if (loadPage == 1) {
            recyclerView.scrollToPosition(0);
        }
    }


    private void cacheProductList(long id, @NonNull RubikCubeProductListBean listBean) {
        // The first page stores its bean, and later pages merge their lists into that bean and
        // take the newest total count.
        RubikCubeProductListBean cacheList = productListCache.get(id);
        if (cacheList == null) {
            productListCache.put(id, listBean);
        } else {
            cacheList.addData(listBean.getList());
            cacheList.setTotalCount(listBean.getTotalCount());
        }
    }

    @Override
    public final void onLoadError(int errorCode, Object tabId, int loadPage) {
        // Errors for a category that is no longer current are ignored.
        if ((Long) tabId != getCurrentCategoryId()) {
            return;
        }

        pullToRefreshView.resetFooter();
        loadNextGroup.setVisibility(View.INVISIBLE);

        // A failed first page hides the list and shows an error state, with error code 0 handled
        // apart from other codes. A failed later page keeps the list and shows a network toast for
        // code 0 or a server toast otherwise.
        if (loadPage == 1) {
            pullToRefreshView.setVisibility(View.GONE);
            switch (errorCode) {
                case 0:
                    retailEmptyView.setState(1);
                    break;
                default:
                    retailEmptyView.setState(2);
            }
        } else {
            retailEmptyView.setVisibility(View.GONE);
            pullToRefreshView.setVisibility(View.VISIBLE);
            if (errorCode == 0) {
                ToastFacade.showNetError(getFragment().requireActivity());
            } else {
                ToastFacade.showServerError(getFragment().requireActivity());
            }
        }
    }

    @Override
    public final String getSelectionTag() {
        return tag;
    }

    @Override
    public final FragmentActivity getHostActivity() {
        return getFragment().requireActivity();
    }

    @Override
    public final Fragment getFragment() {
        return this.fragment.getFragment();
    }

    public final void flushPendingProducts() {
        // Reports the queued products not yet reported, then empties the queue. The add call
        // returns false for products reported in the meantime.
        for (RubikCubeProduct product : pendingProducts) {
            if (reportedProducts.add(product)) {
                reportProductExposure(product);
            }
        }
        pendingProducts.clear();
    }

    public final void onProductExposed(RubikCubeProduct product) {
        if (reportedProducts.contains(product)) {
            return;
        }

        // Reports at once while the page is visible. Otherwise the product waits in
        // pendingProducts until flushPendingProducts runs.
        if (pageController.isPageVisible()) {
            if (reportedProducts.add(product)) {
                reportProductExposure(product);
            }
        } else {
            pendingProducts.add(product);
        }
    }

    private void reportProductExposure(RubikCubeProduct product) {
        // The index sent is the product's position in the current rows, which is -1 if it is no
        // longer among them.
        AppLogger.logInfo("rubik_cube", "埋点item: " + product.getName() + " index: " + items.indexOf(product));
        // The badge value from the shared view model is mapped by ButtonNameConverter into the
        // page source parameter.
        int badge = ViewModelProviders.of(getFragment().requireActivity()).get(RubikCubeViewModel.class).getBadgeViewModel().getIntValue();
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_nbku4fo1", "b_ixvoza_online_e_3loprwkf_mv")
                .addParam("spu_id", product.getId())
                .addParam("st_spu_id", product.getSpId())
                .addParam("product_label_id", product.getSourceLabel())
                .addParam("first_category_id", product.getFirstCategoryId())
                .addParam("second_category_id", product.getSecondCategoryId())
                .addParam("index", items.indexOf(product))
                .addParam("page_source", ButtonNameConverter.mapSourceType(badge)).sendView();

    }
}
