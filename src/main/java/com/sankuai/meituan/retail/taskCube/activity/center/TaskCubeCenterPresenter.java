/*
 * Drives a product-picking list for a task screen. It requests products page by page, filters each
 * page into adapter rows, and routes check-box taps into a selection set shared through
 * activity-scoped view models. loadNextPage asks the loader for up to 20 more products, capped by
 * the page model's maximum, and the outcome arrives through onProductsLoaded or handleLoadResult,
 * which either append rows or switch the empty view. Taps go through selectProduct, which posts a
 * TaggedValue; the observer installed in the lifecycle onCreate applies it to the selected set and
 * redraws when the size limit is reached or left. The on-sale switch and refresh state 2 rebuild
 * every row from the stored products with the current filter.
 */
package com.sankuai.meituan.retail.taskCube.activity.center;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.ActivityLifeCycleHost;
import com.sankuai.meituan.retail.base.ActivityContextHolder;
import com.sankuai.meituan.retail.base.BaseProductSelectChangeListener;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerview.ListDividerDecoration;
import com.sankuai.meituan.retail.common.widget.recyclerview.NoPredictiveLayoutManager;
import com.sankuai.meituan.retail.common.widget.recyclerview.SimpleMultiTypeAdapter;
import com.sankuai.meituan.retail.domain.model.ModelConfig2;
import com.sankuai.meituan.retail.domain.model.TaggedValue;
import com.sankuai.meituan.retail.domain.viewmodel.RefreshListViewModel;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.HashSetLiveData;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.LinkedHashSetLiveData;
import com.sankuai.meituan.retail.rubikCube.activity.ButtonNameConverter;
import com.sankuai.meituan.retail.rubikCube.activity.RubikCubeBlock;
import com.sankuai.meituan.retail.rubikCube.data.RubikDataStore;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProduct;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProductListBean;
import com.sankuai.meituan.retail.rubikCube.domain.viewModel.RubikCubeViewModel;
import com.sankuai.meituan.retail.rubikCube.view.RubikCubeProductAdapter;
import com.sankuai.meituan.retail.taskCube.domain.TaskCubeViewModel;
import com.sankuai.meituan.retail.util.DialogUtil;
import com.sankuai.meituan.retail.util.QualificationDialogs;
import com.sankuai.meituan.retail.view.adapter.ProductSelectFooterVB;
import com.sankuai.meituan.retail.widget.RetailEmptyView;
import com.sankuai.meituan.retail.widget.multiState.StringItemClickListener;
import com.sankuai.meituan.retail.widget.multiState.RetailMultiStatePopupView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public final class TaskCubeCenterPresenter extends ActivityContextHolder implements ActivityLifeCycleHost.ActivityLifeCycleCallback, TaskCubeCenterContract.View2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Rows come from items; they are rebound through setItems or notifyDataSetChanged.
     */
    public SimpleMultiTypeAdapter adapter;
    /**
     * Every product received so far, unfiltered and in page order; its size drives the next page
     * number, the request size and isEditable.
     */
    public List<RubikCubeProduct> products;
    /**
     * Filtered product rows, plus the footer sentinel once the end of the list has been reached.
     */
    public List<Object> items;

    /**
     * Single footer instance, so refreshProductList can detect whether it was present with
     * contains.
     */
    public ModelConfig2 footerItem;

    /**
     * Taken from the last loaded page; it stays 0 until then, which keeps isEditable false.
     */
    public int totalCount;

    /**
     * Backs isSelected, getSelectedCount and the selection limit in selectProduct.
     */
    public LinkedHashSetLiveData<RubikCubeProduct> displayedProducts;

    /**
     * Products to hide in either filter mode.
     */
    public HashSetLiveData<RubikCubeProduct> excludedProducts;

    /**
     * Products that cannot be selected: fillProductList drops them or marks them, and
     * selectProduct refuses them.
     */
    public HashSetLiveData<RubikCubeProduct> lockedProducts;

    public LinkedHashSetLiveData<RubikCubeProduct> selectedProductsLiveData;

    public ViewGroup container;
    /**
     * Offered when every loaded product was filtered out but more could still be fetched.
     */
    public ViewGroup loadNextLayout;
    public PullToRefreshView refreshView;
    public EmptyRecyclerView recyclerView;
    public RetailEmptyView emptyView;

    /**
     * Its displayed text decides the filter in isShowOnSaleOnly.
     */
    public RetailMultiStatePopupView switchView;
    public View divider;

    /**
     * Told once, after the first page loads successfully.
     */
    public RubikCubeBlock callback;

    /**
     * Receives page requests; it is handed this presenter, which implements the handleLoadResult
     * and onProductsLoaded callbacks.
     */
    public TaskCubeCenterPresenter2 loader;

    static {
        Paladin.record(-826605269681431139L);
    }

    /**
     * Collections and the loader are created before onCreate() binds the views and registers row
     * types on adapter, which therefore must already exist. addLifeCycle hooks this object into
     * the activity callbacks below.
     */
    public TaskCubeCenterPresenter(@NonNull ActivityLifeCycleHost activity, @NonNull String tag, @NonNull RubikCubeBlock callback) {
        super(activity, tag);
        // When a patch is installed for this method, PatchProxy runs it and the rest of the body
        // is skipped; the same guard heads most methods below.
        if (PatchProxy.isSupport(new Object[]{activity, tag, callback}, this, changeQuickRedirect, false, "d3c7dc7578e0ff70cbc0fb05879f01f4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, tag, callback}, this, changeQuickRedirect, false, "d3c7dc7578e0ff70cbc0fb05879f01f4");
            return;
        }
        adapter = new SimpleMultiTypeAdapter();
        products = new ArrayList<>();
        items = new ArrayList<>();
        footerItem = new ModelConfig2();
        this.callback = callback;
        this.loader = new TaskCubeCenterPresenter2(this);
        activity.addLifeCycle(this);
        onCreate();
    }

    /**
     * Lifecycle entry: fetches the shared live-data sets from the activity's RubikCubeViewModel,
     * installs the selection and refresh observers, then requests the first page. Both observers
     * are bound to the activity's lifecycle.
     */
    @Override
    public final void onCreate(FragmentActivity fragmentActivity, Bundle savedInstanceState) {
        // displayedProducts and selectedProductsLiveData come from the same getter on the same
        // activity's view model. The selection limit and the row check state read the first; the
        // set-products observer writes the second.
        this.displayedProducts = ViewModelProviders.of(getHostActivity()).
                            get(RubikCubeViewModel.class).
                            getSelectedProductsLiveData();

        excludedProducts = ViewModelProviders.of(getHostActivity()).
                get(RubikCubeViewModel.class).
                getExcludedProducts();

        lockedProducts = ViewModelProviders.of(getHostActivity()).
                get(RubikCubeViewModel.class).
                getLockedProducts();
        selectedProductsLiveData = ViewModelProviders.of(activity.getActivity()).
                get(RubikCubeViewModel.class).
                getSelectedProductsLiveData();
        // Applies each add or remove posted to the set-products live data, such as the ones
        // selectProduct posts. Crossing the page-size limit in either direction posts refresh
        // state 1 so every visible row is redrawn. With pageSize 50, adding the 50th product or
        // removing one to go from 50 to 49 triggers it; other counts do not.
        ViewModelProviders.of(activity.getActivity()).
                get(RubikCubeViewModel.class).
                getSetProductsLiveData().
                observe(
                        activity.getActivity(),
                        new Observer<TaggedValue<RubikCubeProduct>>() {
                            @Override
                            public void onChanged(@Nullable TaggedValue<RubikCubeProduct> taggedValue) {
                                if (taggedValue == null) {
                                    return;
                                }
                                LinkedHashSet<RubikCubeProduct> set = selectedProductsLiveData.getSet();
                                // flag true means checked, so the product joins the set; adding
                                // one already present leaves the size unchanged.
                                if (taggedValue.flag) {
                                    set.add(taggedValue.value);
                                    if (CollectionUtils2.getSize(set) == RubikDataStore.getInstance().pageSize) {
                                        ViewModelProviders.of(activity.getActivity()).
                                                get(RefreshListViewModel.class).
                                                getRefreshState().
                                                setValue(1);
                                    }
                                } else {
                                    set.remove(taggedValue.value);
                                    if (CollectionUtils2.getSize(set) == RubikDataStore.getInstance().pageSize - 1) {
                                        ViewModelProviders.of(activity.getActivity()).
                                                get(RefreshListViewModel.class).
                                                getRefreshState().
                                                setValue(1);
                                    }
                                }
                                // Posting the same set again still notifies observers of
                                // selectedProductsLiveData, although the set was changed in place.
                                selectedProductsLiveData.setValue(set);
                            }
                        }
                );

        ViewModelProviders.of(getHostActivity()).
                get(RefreshListViewModel.class).
                getRefreshState().
                observe(
                        getHostActivity(),
                        new Observer<Integer>() {
                            @Override
                            public void onChanged(@Nullable Integer type) {
                                if (type == null) {
                                    return;
                                }
                                // 1: redraw the list, 2: rebuild it with the current filter
                                if (type == 1) {
                                    adapter.notifyDataSetChanged();
                                } else if (type == 2) {
                                    refreshProductList();
                                }
                            }
                        }
                );

        // First page request; computePageNumber gives 1 while products is still empty.
        loadNextPage();
    }

    @Override
    public final long getTaskId() {
        // The task id comes from TaskCubeViewModel's status model. It tags the switch analytics
        // and picks page_source in logProductExposure.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06c89ed35a4ba56d1f9e84d8eae97af7", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06c89ed35a4ba56d1f9e84d8eae97af7");
        }
        return ViewModelProviders.of(activity.getActivity()).
                get(TaskCubeViewModel.class).
                getStatusModel().
                getLongValue();
    }

    /**
     * Pages hold 20 products, so the next page is one past the number of full pages loaded: 0
     * products give page 1 and 40 give page 3. 45 products also give page 3, because integer
     * division drops the short page.
     */
    private int computePageNumber() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e7f1c0a52b3ee5a43dac07e2df3314a", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e7f1c0a52b3ee5a43dac07e2df3314a");
        }
        return products.size() / 20 + 1;
    }

    /**
     * Asks for at most 20 products without exceeding the page model's maximum: with a maximum of
     * 50 and 40 already loaded, it requests 10 products from page 3.
     */
    public final void loadNextPage() {
        int count = Math.min(getMaxProductCount() - products.size(), 20);
        loader.onSelectionCountChanged(computePageNumber(), count);
    }

    /**
     * Looks up the views in the activity layout, wires the reload button, the pull-up loading, the
     * empty callback and the switch, and registers the product and footer row types. The handlers
     * dereference these view fields without null checks.
     */
    @Override
    public final void onCreate() {
        container = (ViewGroup) activity.getActivity().findViewById(R.id.retail_task_cube_center);
        refreshView = (PullToRefreshView) container.findViewById(R.id.select_product_list_pull_to_fresh_view);
        recyclerView = (EmptyRecyclerView) refreshView.findViewById(R.id.select_product_list_recyclerView);
        divider = container.findViewById(R.id.retail_divider_top_switch);
        switchView = (RetailMultiStatePopupView) container.findViewById(R.id.retail_switch_with_text);
        loadNextLayout = (ViewGroup) container.findViewById(R.id.retail_load_next_cl);
        emptyView = (RetailEmptyView) container.findViewById(R.id.retail_empty_view_list);
        // Same initial state that onReset restores.
        emptyView.setState(0);
        // Reload only requests the next page; nothing is cleared first, so pages already loaded
        // stay.
        emptyView.setReloadButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextPage();
            }
        });
        // Only pull-up paging is enabled. onProductsLoaded turns it off after a page shorter than
        // 20 and back on after a full page.
        refreshView.setHeaderRefreshable(false);
        refreshView.setFooterRefreshale(true);
        ProgressBar loadBar = (ProgressBar) refreshView.findViewById(R.id.pull_to_load_progress);
        // The progress bar may be missing from the layout, so the custom spinner is applied only
        // when it is found.
        if (loadBar != null) {
            loadBar.setIndeterminateDrawable(
                    getHostActivity().getResources().getDrawable(Paladin.trace(R.drawable.retail_select_product_loading_progress_rotate)));
        }

        // Pulling past the footer shows the loading text, when that view exists, and requests the
        // next page. resetFooter in either result callback ends the pull state.
        refreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                TextView footerText = (TextView) view.findViewById(R.id.pull_to_load_text);
                if (footerText != null) {
                    footerText.setText(getHostActivity().getString(R.string.retail_loading_more_products));
                }
                loadNextPage();
            }
        });

        recyclerView.addItemDecoration(new ListDividerDecoration(getHostActivity()));
        recyclerView.setLayoutManager(new NoPredictiveLayoutManager(getHostActivity(), RecyclerView.VERTICAL, false));

        // Rows are dispatched by class: RubikCubeProduct items use the inner ProductItemAdapter,
        // and the ModelConfig2 footer shows the no-more-products text.
        ProductSelectFooterVB footerVB = new ProductSelectFooterVB(getHostActivity().getString(R.string.retail_category_no_more_products));
        ProductItemAdapter itemVB = new ProductItemAdapter(this);
        adapter.registerViewType(RubikCubeProduct.class, itemVB);
        adapter.registerViewType(ModelConfig2.class, footerVB);
        recyclerView.setAdapter(adapter);

        // EmptyRecyclerView reports whether the list is empty. An empty list while products is
        // non-empty, more products can be fetched and the on-sale filter is off means every loaded
        // product was filtered out, so the load-next layout is shown instead of an empty message.
        recyclerView.setEmptyCallback(new EmptyRecyclerView.EmptyCallback() {
            @Override
            public void onEmptyChanged(EmptyRecyclerView recyclerView, boolean isEmpty) {
                if (isEmpty) {
                    if (isEditable() && !CollectionUtils2.isEmpty(products) && !isShowOnSaleOnly()) {
                        loadNextLayout.setVisibility(View.VISIBLE);
                    } else {
                        // Empty state 3 is set only while the list itself is visible. It therefore
                        // does not replace the state handleLoadResult shows for a failed first
                        // page, where the list is GONE.
                        if (recyclerView.getVisibility() == View.VISIBLE) {
                            emptyView.setState(3);
                        }
                    }
                } else {
                    emptyView.getEmptyTextViewGroup().setVisibility(View.GONE);
                    loadNextLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Changing the switch first refilters all stored products. It then publishes the chosen
        // text to the view model's hide-on-sale value and sends a view event and a click event
        // with the task id.
        switchView.setStringItemClickListener(new StringItemClickListener() {
            @Override
            public void onSelected(String s) {
                refreshProductList();
                ViewModelProviders.
                        of(getHostActivity()).
                        get(RubikCubeViewModel.class).
                        getHideOnSaleSwitch().
                        setValue(s);
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_nbku4fo1", "b_shangou_online_e_y9n80w6e_mv")
                        .addParam("tab_id", getTaskId())
                        .addParam("button_nm", ButtonNameConverter.parseHideOnSale(s))
                        .sendView();

                AnalyticsHelper.createBuilder("c_ixvoza_online_e_nbku4fo1", "b_ixvoza_online_e_s93vgw0o_mc")
                        .addParam("tab_id", getTaskId())
                        .addParam("button_nm", ButtonNameConverter.parseShowOnSale(s))
                        .sendClick();
            }
        });
    }

    @Override
    public final void onDestroy2() {
        // Shows the whole block; onRefresh hides it with INVISIBLE, which keeps its layout space.
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRefresh() {
        container.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5461fb6c5592fd2a07f32bb239225702", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5461fb6c5592fd2a07f32bb239225702");
            return;
        }
        // Only a block with no rows is reset; once any product row or the footer is present, the
        // list and its state are kept.
        if (!items.isEmpty()) {
            return;
        }
        emptyView.setState(0);
        refreshView.setVisibility(View.INVISIBLE);
        loadNextLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Appends the rows of dataList that pass the current filter, then the footer if asked. items
     * is not cleared here, so a rebuild must clear it first. With the on-sale switch selected,
     * only excluded products are dropped, and locked ones are kept but set to status 4. Otherwise
     * a product is kept only if its status is 1, 2 or 3 and it is in neither set.
     */
    private void fillProductList(boolean addFooter, List<RubikCubeProduct> dataList) {
        if (PatchProxy.isSupport(new Object[]{new Byte(addFooter ? (byte) 1 : (byte) 0), dataList}, this, changeQuickRedirect, false, "5a4de7338f81f8c2a01d1d18e6c72d64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(addFooter ? (byte) 1 : (byte) 0), dataList}, this, changeQuickRedirect, false, "5a4de7338f81f8c2a01d1d18e6c72d64");
            return;
        }
        HashSet<RubikCubeProduct> lockedProducts = TaskCubeCenterPresenter.this.lockedProducts.getSet();
        HashSet<RubikCubeProduct> excludedProducts = TaskCubeCenterPresenter.this.excludedProducts.getSet();
        for(RubikCubeProduct product:dataList) {
            boolean filter = isShowOnSaleOnly();
            if (filter) {
                if (excludedProducts.contains(product)) {
                    continue;
                }
                if (lockedProducts.contains(product)) {
                    // This changes the product object held in products, so the status stays
                    // through later rebuilds.
                    product.setCubeProductStatus(4);
                }
            } else {
                if ((product.getCubeProductStatus() == 1 ||
                        product.getCubeProductStatus() == 2 ||
                        product.getCubeProductStatus() == 3)
                        && !lockedProducts.contains(product) && !excludedProducts.contains(product)) {
                } else {
                    continue;
                }
            }
            items.add(product);
        }
        if (addFooter) {
            items.add(footerItem);
        }

    }

    /**
     * Rebuilds all rows from every stored product with the current filter. Footer presence is read
     * before clearing, so a list that had reached its end keeps the no-more footer.
     */
    public final void refreshProductList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "696f2a2891a5d14fae9f9db84566859e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "696f2a2891a5d14fae9f9db84566859e");
            return;
        }
        boolean addFooter = items.contains(footerItem);
        items.clear();
        fillProductList(addFooter, products);

        adapter.setItems(items);
    }

    public final boolean isShowOnSaleOnly() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a872cfa5faa57e82b6d182a335a82b69", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a872cfa5faa57e82b6d182a335a82b69");
        }
        // Compares the switch's displayed text with the show-on-sale label resource.
        return TextUtils.equals(switchView.getCurrentString(), getHostActivity().getString(R.string.retail_show_on_sale_products));
    }

    /**
     * Reached each time a product row is attached to the window.
     */
    private void trackProductExposure(RubikCubeProduct product) {
        if (PatchProxy.isSupport(new Object[]{product}, this, changeQuickRedirect, false, "a779ee314e0dadee80cb4afd6f1341b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{product}, this, changeQuickRedirect, false, "a779ee314e0dadee80cb4afd6f1341b3");
            return;
        }
        logProductExposure(product);
    }

    /**
     * Return codes, checked in order: 1 when checking would pass the page-size limit (a toast
     * names the limit); 7 for a status-4 product or one in the locked set; 6 for a product whose
     * own lock flag is set, after a dialog for out-of-range or missing qualification; and 0 once
     * the change is posted for the set-products observer. Unchecking skips the limit test.
     */
    @Override
    public final int selectProduct(@NonNull RubikCubeProduct item, boolean isCheck) {
        if (PatchProxy.isSupport(new Object[]{item, new Byte(isCheck ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d2ff193bfb0573dee692c10af9a7273f", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{item, new Byte(isCheck ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d2ff193bfb0573dee692c10af9a7273f");
        }

        // With pageSize 50 and 50 products already selected, checking a 51st returns 1 and leaves
        // the set unchanged.
        if (CollectionUtils2.getSize(displayedProducts.getSet()) >= RubikDataStore.getInstance().pageSize && isCheck) {
            ToastUtils2.showToast(String.format(Locale.getDefault(), getHostActivity().getString(R.string.retail_max_selected_count), RubikDataStore.getInstance().pageSize));
            return 1;
        }
        HashSet<RubikCubeProduct> lockedProducts = TaskCubeCenterPresenter.this.lockedProducts.getSet();
        if (item.getCubeProductStatus() == 4 || lockedProducts.contains(item)) {
            return 7;
        }
        // A locked product with neither reason still returns 6, just without a dialog.
        if (item.isLocked()) {
            if (item.beyondSellScope()) {
                DialogUtil.showDialog(getHostActivity(), getHostActivity().getString(R.string.retail_out_of_manage_range),
                        item.getLockTips(), new DismissClickListener(this));
            } else if (item.lackSellQualification()) {
                QualificationDialogs.showQualificationDialog(getHostActivity(),
                        getHostActivity().getString(R.string.retail_out_of_qualification), item.getLockTips());
            }
            return 6;
        }
        // The selected set is not changed here; the set-products observer applies this
        // TaggedValue, which carries this page's source tag.
        ViewModelProviders.of(getHostActivity()).
                get(RubikCubeViewModel.class).getSetProductsLiveData().
                setValue(new TaggedValue<RubikCubeProduct>(item, isCheck, getPageSource()));
        return 0;
    }

    private String getPageSource() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a2dd1d4f0c76b4ace2a34e7ff19ba55", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a2dd1d4f0c76b4ace2a34e7ff19ba55");
        }
        return "task_cube_page";
    }

    /**
     * Logs and sends an exposure event with the product's ids, label, categories and position in
     * items. The index is -1 if the product is not among the rows. page_source is 8 when the task
     * id is 3 and 9 otherwise.
     */
    private void logProductExposure(RubikCubeProduct item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "399865d3d6270a20680ba6d3d6dd4543", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "399865d3d6270a20680ba6d3d6dd4543");
            return;
        }
        AppLogger.logInfo("task_cube", "埋点item: " + item.getName() + " index: " + (items.indexOf(item)));
        long taskId = getTaskId();
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_nbku4fo1", "b_ixvoza_online_e_3loprwkf_mv")
                .addParam("spu_id", item.getId())
                .addParam("st_spu_id", item.getSpId())
                .addParam("product_label_id", item.getSourceLabel())
                .addParam("first_category_id", item.getFirstCategoryId())
                .addParam("second_category_id", item.getSecondCategoryId())
                .addParam("index", items.indexOf(item))
                .addParam("page_source", taskId == 3 ? 8 : 9)
                .sendView();
    }

    /**
     * Failure path of a page load. On page 1 the list is hidden and the empty view shows state 1
     * for errorCode 0 and state 2 otherwise. On later pages the rows stay visible, and a
     * network-error toast (errorCode 0) or a server-error toast is shown instead.
     */
    @Override
    public final void handleLoadResult(int errorCode, Long taskId, int pageNo) {
        if (PatchProxy.isSupport(new Object[]{errorCode, taskId, pageNo}, this, changeQuickRedirect, false, "d9b0ab2eadc6f563a1c82a1a020f6492", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorCode, taskId, pageNo}, this, changeQuickRedirect, false, "d9b0ab2eadc6f563a1c82a1a020f6492");
            return;
        }
        // Both branches end the footer pull state and hide the load-next layout.
        refreshView.resetFooter();
        loadNextLayout.setVisibility(View.INVISIBLE);

        if (pageNo == 1) {
            refreshView.setVisibility(View.GONE);
            if (errorCode == 0) {
                emptyView.setState(1);
            } else {
                emptyView.setState(2);
            }
        } else {
            emptyView.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            if (errorCode == 0) {
                ToastFacade.showNetError(getHostActivity());
            } else {
                ToastFacade.showServerError(getHostActivity());
            }
        }
    }

    /**
     * Success path: records the total, appends the raw page to products and its filtered rows to
     * items, then gives the rows to the adapter. A null bean returns before any view is touched,
     * so the footer pull state is left as it was.
     */
    @Override
    public final void onProductsLoaded(RubikCubeProductListBean productListBean, Long taskId, int pageNo) {
        if (PatchProxy.isSupport(new Object[]{productListBean, taskId, pageNo}, this, changeQuickRedirect, false, "642acd038f7258c24c63027745699700", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{productListBean, taskId, pageNo}, this, changeQuickRedirect, false, "642acd038f7258c24c63027745699700");
            return;
        }
        if (productListBean == null) {
            return;
        }

        totalCount = productListBean.getTotalCount();
        refreshView.resetFooter();
        emptyView.setVisibility(View.GONE);
        loadNextLayout.setVisibility(View.INVISIBLE);
        refreshView.setVisibility(View.VISIBLE);

        List<RubikCubeProduct> pageList = productListBean.getList();

        int size = CollectionUtils2.getSize(pageList);
        // A page shorter than 20 is taken as the last one, so pull-up paging is turned off; a full
        // page of 20 keeps it on even if it happens to be the last.
        if (size < 20) {
            refreshView.setFooterRefreshale(false);
        } else {
            refreshView.setFooterRefreshale(true);
        }
        // Products are stored unfiltered so refreshProductList can refilter them when the switch
        // changes.
        products.addAll(productListBean.getList());

        // The no-more footer goes only under a short page after the first. A lone first page of 7
        // shows no footer, while a second page of 7 after a full first page does.
        boolean addFooter = size < 20 && pageNo != 1;

        fillProductList(addFooter, pageList);
        adapter.setItems(items);
        if (pageNo == 1) {
            // The block reports success only for the first page.
            callback.onBlockInitSuccess(4);
        }
    }

    /**
     * Row binder for products; it reads selection and lock state from the presenter's shared sets
     * and receives the presenter as its change listener.
     */
    private final class ProductItemAdapter extends RubikCubeProductAdapter {

        public ProductItemAdapter(BaseProductSelectChangeListener<RubikCubeProduct> changeListener) {
            super(changeListener);
            if (PatchProxy.isSupport(new Object[]{TaskCubeCenterPresenter.this, changeListener}, this, changeQuickRedirect, false, "f7191deaf5d081d4c6948e863228d7cc", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{TaskCubeCenterPresenter.this, changeListener}, this, changeQuickRedirect, false, "f7191deaf5d081d4c6948e863228d7cc");
                return;
            }
        }

        @Override
        @NonNull
        public final RubikCubeProductAdapter.RubikCubeProductViewHolder onCreateViewHolder(View itemView) {
            if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "9f9fd3312b0dddabf3029e908618c52c", 4611686018427387904L)) {
                return (RubikCubeProductAdapter.RubikCubeProductViewHolder) PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "9f9fd3312b0dddabf3029e908618c52c");
            }
            return new RubikCubeProductAdapter.RubikCubeProductViewHolder(itemView);
        }

        @Override
        public final int getLayout() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eab8b3cb2c9666a5250c76c55d9f8761", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eab8b3cb2c9666a5250c76c55d9f8761");
            }
            return Paladin.trace(R.layout.retail_rubik_cube_product_item);
        }

        @Override
        public final boolean isSelected(@NonNull RubikCubeProduct item) {
            if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "a226c3197bdf271ff29b6d09894dfe75", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "a226c3197bdf271ff29b6d09894dfe75");
            }
            // Check state comes from displayedProducts, not from the product object.
            return TaskCubeCenterPresenter.this.displayedProducts.getSet().contains(item);
        }

        @Override
        public final boolean isDisabled(RubikCubeProduct item) {
            if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "f8570b4a1a828a9f3855b08b186517c4", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "f8570b4a1a828a9f3855b08b186517c4");
            }
            // A product in the shared locked set is disabled in addition to the base rule.
            return super.isDisabled(item) || TaskCubeCenterPresenter.this.lockedProducts.getSet().contains(item);
        }

        @Override
        public final int getSelectedCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2785165792f4ebef648f14f39336c11a", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2785165792f4ebef648f14f39336c11a");
            }
            // Same set size that selectProduct compares with pageSize.
            return TaskCubeCenterPresenter.this.displayedProducts.getSet().size();
        }

        @Override
        public final void updateItemState(@NonNull RubikCubeProductAdapter.RubikCubeProductViewHolder holder, RubikCubeProduct item) {
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, "ddb87f0c13d2c1f80d321bc57345b329", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, item}, this, changeQuickRedirect, false, "ddb87f0c13d2c1f80d321bc57345b329");
                return;
            }
            super.updateItemState(holder, item);
            // The status text is always hidden, and the check box is enabled only when the status
            // is not 4 and the product's own lock flag is clear.
            holder.stateText.setVisibility(View.GONE);
            holder.checkBox.setEnabled(item.getCubeProductStatus() != 4 && !item.isLocked());
        }

        @Override
        public final void onViewAttachedToWindow(@NonNull RubikCubeProductAdapter.RubikCubeProductViewHolder holder, @Nullable RubikCubeProduct model) {
            if (PatchProxy.isSupport(new Object[]{holder, model}, this, changeQuickRedirect, false, "6a45f028efca46a79b1903cf0d57acfc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, model}, this, changeQuickRedirect, false, "6a45f028efca46a79b1903cf0d57acfc");
                return;
            }
            // Exposure is logged each time a row attaches, so a row scrolled off and back on is
            // logged again; rows without a model are ignored.
            if (model == null) {
                return;
            }
            trackProductExposure(model);
        }
    }

    /**
     * Apart from onCreate, the lifecycle hooks in this class do no work.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public final void onNewIntent(Intent intent) {
    }

    @Override
    public final void onDestroy() {
    }


    /**
     * Returns every loaded product, not the selected set.
     */
    @Override
    public final List<RubikCubeProduct> getSelectedList() {
        return products;
    }

    @Override
    public final String getSelectionTag() {
        return tag;
    }

    /**
     * True only while fewer products are loaded than the total and the page-model maximum is not
     * yet reached. With 40 loaded of 100 and a maximum of 50 it is true; with 50 loaded it is
     * false. Before the first page totalCount is 0, so it is false.
     */
    @Override
    public final boolean isEditable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f27e207918b1a20375d15567ee831fc", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f27e207918b1a20375d15567ee831fc");
        }
        boolean res = false;
        int size = products.size();
        if (size < totalCount) {
            res = size < getMaxProductCount();
        }
        return res;
    }

    /**
     * Rebinds all rows without refiltering; refreshProductList is the path that rebuilds items.
     */
    @Override
    public final void refreshAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dff42a860ec500edd9bc756a1b2cadaa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dff42a860ec500edd9bc756a1b2cadaa");
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Upper bound on products to load, from TaskCubeViewModel's page model. It is read on every
     * call, so a change there applies to the next request.
     */
    private int getMaxProductCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "687f864c559f02e2b1572dc1f507d353", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "687f864c559f02e2b1572dc1f507d353");
        }
        return ViewModelProviders.
                of(activity.getActivity()).
                get(TaskCubeViewModel.class).
                getPageModel().
                getIntValue();
    }

    /**
     * Returns activity.getActivity(), the activity used by the view-model lookups and resource
     * reads above.
     */
    @Override
    public final FragmentActivity getHostActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "605793936e17ea02d5716002decca084", 4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "605793936e17ea02d5716002decca084");
        }
        return activity.getActivity();
    }

}
