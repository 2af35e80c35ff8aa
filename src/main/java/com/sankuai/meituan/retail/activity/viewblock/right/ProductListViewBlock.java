/*
 * Shows a paged, pull-to-refreshable list of retail products for the selected tag and sell status,
 * and keeps it in step with tag, status and lifecycle changes. The block inflates one of two
 * refresh layouts chosen by a remote switch, binds a RecyclerView to a RetailProductAdapter, and
 * asks a CategoryProductPresenter for pages. Results come back through showProducts, which merges
 * them into productItems according to pageIndex and loadMode, marks the last page with a trailing
 * null entry and updates the footer, the scroll position and the guides. Tag and status changes
 * from callers and from TagViewModel reset pagination before the next request. Host lifecycle
 * callbacks restore status, schedule refreshes after edit screens, and remove posted tasks, popups
 * and listeners.
 */
package com.sankuai.meituan.retail.activity.viewblock.right;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.ActivityLifeCycleHost;
import com.sankuai.meituan.retail.activity.RetailProductsActivity;
import com.sankuai.meituan.retail.activity.viewblock.GuideManager2;
import com.sankuai.meituan.retail.activity.viewblock.ViewBlock;
import com.sankuai.meituan.retail.adapter.RetailProductAdapter;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.pulltorefresh.RetailPullToRefreshView;
import com.sankuai.meituan.retail.contract.PoiAuditStatus;
import com.sankuai.meituan.retail.domain.viewmodel.TagTypeViewModel;
import com.sankuai.meituan.retail.domain.viewmodel.TagViewModel;
import com.sankuai.meituan.retail.ffp.FeatureFlag;
import com.sankuai.meituan.retail.model.PoiAuditStatistics;
import com.sankuai.meituan.retail.model.ShopConfigResponse;
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdFormatEntity;
import com.sankuai.meituan.retail.pm.mix.switcher.AuditMixSwitcher;
import com.sankuai.meituan.retail.product.adapter.RetailBaseProductAdapter;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.util.product.list.ProductListTracker;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.meituan.retail.widget.popupwindow.PromptPopupWindow;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextResources;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's click, status and event listener, as the presenter's view, and as a
 * lifecycle callback of the host, which the constructor registers it with.
 */
public final class ProductListViewBlock extends ViewBlock implements RetailProductAdapter.ProductEventCallback, RetailProductAdapter.ProductStatusCallback, RetailProductAdapter.ProductEventListener, TagListContract.View2, ActivityLifeCycleHost.ActivityLifeCycleCallback {
    /**
     * Static hook checked by PatchProxy.isSupport at the top of most methods; when it takes a
     * call, accessDispatch handles it and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * loadMode holds FLAG_NONE or FLAG_REFRESH. FLAG_LOAD_MORE has the same value as FLAG_REFRESH,
     * so a test against either one matches the same state.
     */
    public static final int FLAG_NONE = 0;
    public static final int FLAG_REFRESH = 1;
    public static final int FLAG_LOAD_MORE = FLAG_REFRESH;
    /**
     * Passed to the presenter with every request as its limit argument.
     */
    public static final int LOAD_LIMIT = 100;
    /**
     * Number of items asked for per page; a result with fewer items than this is taken as the last
     * page and ends footer loading.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Source type handed to RetailRouter when a product editor is opened from this list.
     */
    public static final int SOURCE_TYPE = 4;
    /**
     * Bundle key under which onSaveInstanceState writes sellStatus and restoreState reads it back.
     */
    public static final String SELL_STATUS_KEY = "mConcreteSellStatus";
    public LinearLayout container;
    public PullToRefreshView oldRefreshView;
    public RetailPullToRefreshView newRefreshView;
    public EmptyRecyclerView productList;
    public EmptyView emptyView;
    public LinearLayoutManager layoutManager;
    public ProgressBar progressBar;
    public BottomClickStatusListener bottomListener;
    public ActivityLifeCycleHost fragment;
    public GuideManager2 blockCallback;
    public RetailProductAdapter productAdapter;
    /**
     * Backing list for the adapter, created lazily in showProducts and shared with
     * exposureBlock.spuList. It may end with a null entry that marks the last page.
     */
    public ArrayList<WmProductSpuVo> productItems;
    /**
     * Item at the first visible position, captured on scroll idle and before a refresh after
     * editing; restoreScrollPosition scrolls back to it by id.
     */
    public WmProductSpuVo firstVisibleSpu;
    /**
     * A tag id of -1 together with sellStatus -1 is the case isAllTagSelected accepts; several
     * paths pass -1 to the adapter when this is null.
     */
    public TagValue selectedTag;
    /**
     * One-based page counter: footer refresh increments it, and resetPagination sets it back to 1.
     */
    public int pageIndex;
    public int loadMode;
    public int sellStatus;
    /**
     * -1 means no override; any other value replaces sellStatus as the status sent in
     * loadProducts.
     */
    public int filterMode;
    /**
     * Created on the constructing thread and shared with the adapter; onDestroy removes every
     * callback and message posted to it.
     */
    public Handler handler;
    public String pageSource;
    public CategoryProductPresenter dataLoader;
    public ProductExposureBlock exposureBlock;
    /**
     * True while show() has the container hidden; blocks hideLoadingIfReady from hiding the
     * progress bar.
     */
    public boolean hidden;
    /**
     * Set by onLoadFailed and cleared by onLoadingFinished; while true the progress bar stays
     * visible.
     */
    public boolean loadingFailed;
    public View magicCubeLayout;
    public ImageView emptyIcon;
    public TextView cubeTitle;
    public TextView cubeDescription;
    public View anchorView;
    public TextView cubeButton;
    public ImageView cubeArrow;

    public View lastCreateAnchor;
    /**
     * Set once the last-create guide is posted and not reset in this class, so the guide is posted
     * at most once per instance.
     */
    public boolean guideShown;
    /**
     * Kept so onDestroy can remove the posted guide task before it runs.
     */
    public Runnable guideRunnable;
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * Created once per instance and not cleared after dismissal, so showFilterTip shows the tip at
     * most once per instance.
     */
    public PromptPopupWindow filterTipPopup;
    public PoiAuditStatistics auditStatistics;
    /**
     * Raw result of the last showProducts call, before merging; hide() sends it to the bottom
     * listener again.
     */
    public List<WmProductSpuVo> lastSpuList;
    /**
     * Time of the last accepted detail click, used for the 500 ms debounce in
     * onProductDetailClick.
     */
    public long lastClickTime;

    static {
        Paladin.record(-1695724058937931134L);
    }

    /**
     * Sets pagination defaults (page 1, no pending refresh, no filter override), keeps the
     * collaborators, registers with the host's lifecycle and creates the presenter, which reports
     * back to this block as its view.
     */
    public ProductListViewBlock(@NonNull ActivityLifeCycleHost fragment, String parentSource,
                                BottomClickStatusListener bottomClickStatusListener, GuideManager2 blockCallback) {
        super(fragment.getActivity());
        if (PatchProxy.isSupport(new Object[]{fragment, parentSource, bottomClickStatusListener, blockCallback}, this, changeQuickRedirect, false, "e1f78d92c5d9a7d8ed24ccf7a4be2968", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, parentSource, bottomClickStatusListener, blockCallback}, this, changeQuickRedirect, false, "e1f78d92c5d9a7d8ed24ccf7a4be2968");
            return;
        }
        this.pageIndex = 1;
        this.loadMode = 0;
        this.filterMode = -1;
        this.handler = new Handler();
        this.hidden = false;
        this.loadingFailed = false;
        this.bottomListener = bottomClickStatusListener;
        this.fragment = fragment;
        this.blockCallback = blockCallback;
        // Registration makes the host forward onCreate, onSaveInstanceState, onActivityResult and
        // onDestroy here.
        this.fragment.addLifeCycle(this);
        this.pageSource = parentSource;
        this.dataLoader = new CategoryProductPresenter(this.fragment.getActivity(), this);
    }

    @Override
    public final View createView(@NonNull LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot true, LayoutInflater.inflate returns the container itself, so the
        // lookups below search the whole container and not only the inflated layout.
        this.rootView = inflater.inflate(Paladin.trace(R.layout.retail_product_list_right), container, true);
        this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.retail_product_right_block_progress);
        this.anchorView = this.rootView.findViewById(R.id.v_anchor);
        this.lastCreateAnchor = this.rootView.findViewById(R.id.retail_anchor_last_create);
        this.container = (LinearLayout) this.rootView.findViewById(R.id.refresh_food_container);
        // Needs the container found above, because both refresh layouts are inflated into it.
        initRefreshViews(inflater);
        return this.rootView;
    }

    /**
     * Inflates the legacy or the newer pull-to-refresh layout and wires header and footer
     * listeners to it. Only one of oldRefreshView and newRefreshView is set and the other stays
     * null, which is why later code checks the old view first and then the new one.
     */
    private void initRefreshViews(LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, this, changeQuickRedirect, false, "52343537039e7d87ef290f740c71040b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{inflater}, this, changeQuickRedirect, false, "52343537039e7d87ef290f740c71040b");
            return;
        }
        // The switch defaults to false, so without a remote value the newer
        // RetailPullToRefreshView is used.
        if (SwitchConfig.getSwitch("switch_retail_product_loading_degree", false)) {
            inflater.inflate(Paladin.trace(R.layout.retail_product_list_pull_to_refresh_old), this.container, true);
            oldRefreshView = (PullToRefreshView) container.findViewById(R.id.refresh_food);
            oldRefreshView.setHeaderRefreshable(true);
            oldRefreshView.setFooterRefreshale(true);
            oldRefreshView.setOnHeaderRefreshListener(new HeaderRefreshListener(this));
            oldRefreshView.setOnFooterRefreshListener(new FooterRefreshListener(this));
        } else {
            inflater.inflate(Paladin.trace(R.layout.retail_product_list_pull_to_refresh_new), this.container, true);
            newRefreshView = (RetailPullToRefreshView) container.findViewById(R.id.refresh_food);
            newRefreshView.setHeaderRefreshable(true);
            newRefreshView.setFooterRefreshale(true);
            newRefreshView.setOnHeaderRefreshListener(new RetailHeaderRefreshListener(this));
            newRefreshView.setOnFooterRefreshListener(new RetailFooterRefreshListener(this));
        }
        // Both refresh layouts are expected to supply these ids; the lookups run after inflation
        // so they find the chosen layout's views.
        productList = (EmptyRecyclerView) this.container.findViewById(R.id.list_food);
        emptyView = (EmptyView) this.container.findViewById(R.id.food_empty);
        magicCubeLayout = this.container.findViewById(R.id.magic_cube_layout);
        emptyIcon = (ImageView) this.container.findViewById(R.id.retail_empty_icon);
        cubeTitle = (TextView) this.container.findViewById(R.id.magic_cube_title);
        cubeDescription = (TextView) this.container.findViewById(R.id.magic_cube_description);
        cubeButton = (TextView) this.container.findViewById(R.id.retail_product_cube_btn);
        cubeArrow = (ImageView) this.container.findViewById(R.id.retail_product_guide_arrow);

        // The null check feeds only the log line below; nothing else reads it.
        boolean allNotEmpty = productList != null
                && emptyView != null
                && magicCubeLayout != null
                && emptyIcon != null
                && cubeTitle != null
                && cubeDescription != null
                && cubeButton != null
                && cubeArrow != null;
        Log.i("swlog", "allNotEmpty=" + allNotEmpty);
    }

    @Override
    public final void onViewReady() {
        // setupRecyclerView relies on the views looked up in createView, so the view must be
        // created first.
        super.onViewReady();
        setupRecyclerView();

        // Observes the TagViewModel tag LiveData with the activity as lifecycle owner; each
        // non-null value goes to onSellStatusLoaded, which resets pagination and requests the
        // first page.
        ViewModelProviders.of(fragment.getActivity()).get(TagViewModel.class).getTag().observe(fragment.getActivity(), new Observer() {

            private void onChangedEntity(@Nullable GetCountByTagIdFormatEntity value) {
                if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "cd5604c9aff46f575e8522fe52e3d128", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "cd5604c9aff46f575e8522fe52e3d128");
                    return;
                }
                // A null value is ignored, so clearing the LiveData leaves the list unchanged.
                if (value == null) {
                    return;
                }
                onSellStatusLoaded(value);
            }

            @Override
            public final void onChanged(@Nullable Object value) {
                // The observer is raw, so the value is cast here; a value of another type would
                // throw ClassCastException.
                onChangedEntity((GetCountByTagIdFormatEntity) value);
            }
        });
    }

    /**
     * Builds the list: vertical layout manager, divider, and an adapter that starts with no items
     * and the current sell status and tag id (-1 without a tag). This block, the shared handler
     * and the guide manager are then handed to the adapter.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this.fragment.getActivity());
        productList.setLayoutManager(layoutManager);
        productList.addItemDecoration(new DividerItemDecoration2(this.fragment.getActivity(), 1, 0, this.fragment.getActivity().getResources().getColor(R.color.retail_food_line)));
        productAdapter = new RetailProductAdapter(this.fragment.getActivity(), null, sellStatus, selectedTag != null ? selectedTag.id : -1L);
        productList.setAdapter(productAdapter);
        productAdapter.handler = handler;
        productAdapter.layoutManager = layoutManager;
        productAdapter.productClickListener = this;
        productAdapter.productStatusListener = this;
        productAdapter.productEventListener = this;
        productAdapter.guideManager = blockCallback;
        // EmptyRecyclerView switches to emptyView while the adapter has no items.
        productList.setEmptyView(emptyView);
        // The scroll listener that can show the filter tip is added only while the tip has not yet
        // been recorded as shown; FilterTipDismissListener sets that flag.
        if (!RetailInfoHelper.getLocalSPForPoi().isShowFilterProductTip()) {
            productList.addOnScrollListener(new LoadMoreScrollListener(this));
        }
        // The tracker is created here because setupRecyclerView runs once per view and the
        // exposure block must exist before any showProducts call shares productItems with it.
        initProductTracker(productList);
        addIdleScrollListener(productList);
    }

    private void addIdleScrollListener(RecyclerView recyclerView) {
        if (PatchProxy.isSupport(new Object[]{recyclerView}, this, changeQuickRedirect, false, "fa67ea395fb3df718aa18181e78d049d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView}, this, changeQuickRedirect, false, "fa67ea395fb3df718aa18181e78d049d");
            return;
        }
        // The null check keeps a second call from attaching a second idle listener; onDestroy
        // removes the one kept here.
        if (scrollListener == null) {
            scrollListener = new ProductListIdleScrollListener(this);
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    private void initProductTracker(RecyclerView recyclerView) {
        if (PatchProxy.isSupport(new Object[]{recyclerView}, this, changeQuickRedirect, false, "375f6066fc861744b041313ac752ebc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView}, this, changeQuickRedirect, false, "375f6066fc861744b041313ac752ebc0");
        } else {
            // One ProductExposureBlock serves as both the adapter's exposure callback and its
            // exposure listener.
            exposureBlock = new ProductExposureBlock(recyclerView);
            productAdapter.exposureCallback = exposureBlock;
            productAdapter.exposureListener = exposureBlock;
        }
    }

    /**
     * Requests a page for tagValue, then loads audit statistics for the all-products view or
     * clears them otherwise. During a pending refresh (loadMode FLAG_REFRESH), the page argument
     * is ignored and page 1 is sent with a size that covers everything shown. Otherwise the given
     * page is sent with PAGE_SIZE, so page 3 requests items 41 to 60.
     */
    public final void loadProducts(TagValue tagValue, int page, boolean isLoadMore, boolean isPullRefresh) {
        if (PatchProxy.isSupport(new Object[]{tagValue, new Integer(page), new Byte(isLoadMore ? (byte) 1 : (byte) 0), new Byte(isPullRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b7231617ef0caddf4b63172f20c69018", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tagValue, new Integer(page), new Byte(isLoadMore ? (byte) 1 : (byte) 0), new Byte(isPullRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b7231617ef0caddf4b63172f20c69018");
            return;
        }
        // With filterMode -1 and sellStatus 2, status is 2; with filterMode 1, status is 1
        // whatever sellStatus holds.
        int status = filterMode == -1 ? sellStatus : filterMode;
        int requestPage = 1;
        int requestSize;
        if (loadMode == FLAG_REFRESH) {
            // reload everything shown so far as a single first page
            requestSize = CollectionUtils2.getSize(productItems);
            // getSize counts every entry, so 40 products plus the trailing null end marker ask for
            // 41; when it reports zero, PAGE_SIZE is used.
            if (requestSize <= 0) {
                requestSize = PAGE_SIZE;
            }
        } else {
            requestPage = page;
            requestSize = PAGE_SIZE;
        }
        // The product request goes out before the statistics request, and both reuse the same
        // presenter.
        dataLoader.onTagSelected(pageSource, tagValue, status, requestPage, requestSize, isLoadMore, LOAD_LIMIT, isPullRefresh);
        if (isAllTagSelected()) {
            dataLoader.loadPoiAuditStatistics();
            return;
        }
        // Passing null clears the adapter's statistics and turns audit mixing off, so rows from
        // the all-products view do not carry over.
        showAuditStatistics((PoiAuditStatistics) null);
    }

    /**
     * Stores the tag and passes its id to the adapter without loading. With a refresh pending,
     * pageIndex and loadMode are kept so the next load reloads what is shown, and only footer
     * loading is turned back on. Otherwise pagination goes back to page 1. The cube layout shows
     * only when count is 0.
     */
    public final void onTagChanged(TagValue tagValue, ArrayList<TagValue> tagList, int count, ShopConfigResponse.ShopConfig shopConfig) {
        if (PatchProxy.isSupport(new Object[]{tagValue, tagList, new Integer(count), shopConfig}, this, changeQuickRedirect, false, "191104a497eeb456557eda18cbd0b119", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tagValue, tagList, new Integer(count), shopConfig}, this, changeQuickRedirect, false, "191104a497eeb456557eda18cbd0b119");
            return;
        }
        this.selectedTag = tagValue;
        if (this.productAdapter != null) {
            productAdapter.setSelectedTagId(tagValue != null ? tagValue.id : -1L);
        }
        if (loadMode == FLAG_LOAD_MORE) {
            if (oldRefreshView != null) {
                oldRefreshView.setFooterRefreshale(true);
            } else if (newRefreshView != null) {
                newRefreshView.setFooterRefreshale(true);
            }
        } else {
            resetPagination();
        }
        magicCubeLayout.setVisibility(count != 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * True only when both the cube layout and its icon are visible, which is the state updateTag
     * sets up when no cube button is shown and onTagChanged sets up for a count of 0.
     */
    public boolean isEmptyViewVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e7445e00cba502d484fcdcebf964b83", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e7445e00cba502d484fcdcebf964b83")).booleanValue();
        }
        return magicCubeLayout != null && emptyIcon != null
                && magicCubeLayout.getVisibility() == View.VISIBLE
                && emptyIcon.getVisibility() == View.VISIBLE;
    }

    /**
     * Fills the empty-state cube layout. When shopConfig is non-null and unityCubeBtnDisplay is
     * set, it shows a clickable cube button and hides the icon and arrow, and logs an exposure
     * event. Otherwise it shows the icon, an HTML-formatted message and the arrow, and disables
     * the button. A null shopConfig takes the second branch.
     */
    private void updateTag(ShopConfigResponse.ShopConfig shopConfig) {
        if (PatchProxy.isSupport(new Object[]{shopConfig}, this, changeQuickRedirect, false, "25028eaa36324c3da1f20e36ce8d07a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{shopConfig}, this, changeQuickRedirect, false, "25028eaa36324c3da1f20e36ce8d07a7");
            return;
        }
        boolean showCube = (shopConfig != null) && shopConfig.unityCubeBtnDisplay;
        if (showCube) {
            AnalyticsHelper.createBuilder("b_shangou_online_e_3nzg3s4p_mv").sendView();
            emptyIcon.setVisibility(View.GONE);
            cubeTitle.setText(TextResources.getString(R.string.retail_audit_empty_product_cube_tip_title));
            cubeDescription.setText(TextResources.getString(R.string.retail_audit_empty_product_cube_tip_message));
            cubeButton.setVisibility(View.VISIBLE);
            cubeButton.setEnabled(true);
            cubeButton.setOnClickListener(new MagicCubeClickListener(this));
            cubeArrow.setVisibility(View.GONE);
        } else {
            emptyIcon.setVisibility(View.VISIBLE);
            cubeTitle.setText(R.string.retail_audit_empty_product_tip_title);
            String message = cubeDescription.getResources().getString(R.string.retail_audit_empty_product_tip_message);
            // The message string is parsed with Html.fromHtml, so markup in it is rendered and not
            // shown as text.
            cubeDescription.setText(Html.fromHtml(message));
            cubeButton.setVisibility(View.GONE);
            cubeButton.setEnabled(false);
            cubeArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showProducts(List<WmProductSpuVo> spus, boolean loadMore) {
        if (PatchProxy.isSupport(new Object[]{spus, new Byte(loadMore ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false,
                "c212428f6b88590a0294b871bf5b498d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spus, new Byte(loadMore ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false,
                    "c212428f6b88590a0294b871bf5b498d");
            return;
        }
        // A null result is treated as an empty one, and the bottom listener gets this raw list
        // before any null end marker is added.
        List<WmProductSpuVo> currentList = spus != null ? spus : new ArrayList<WmProductSpuVo>();
        lastSpuList = currentList;
        notifyBottomStatus(currentList);
        // Created on first use and handed to the exposure block, so both then work on the same
        // list object.
        if (productItems == null) {
            productItems = new ArrayList<>();
            if (exposureBlock != null) {
                exposureBlock.spuList = productItems;
            }
        }
        boolean hasData = !CollectionUtil.isEmpty(currentList);
        // Runs only while the guide has not been shown; showLastCreateGuide checks
        // shouldShowGuideTip again and sets guideShown, so this block runs at most until a guide
        // is posted.
        if (hasData && productAdapter != null && !guideShown) {
            boolean shouldShow = shouldShowGuideTip();
            productAdapter.magicCubeEnabled = shouldShow;
            showLastCreateGuide();
        }

        // A first-page result replaces what was there; later pages are appended.
        if (pageIndex == 1) {
            // Returning here leaves loadMode as it was, so a pending refresh is still pending for
            // the next load.
            if (currentList.isEmpty()) {
                productItems.clear();
                if (exposureBlock != null) {
                    exposureBlock.clearExposeVos();
                }
                productAdapter.setProductItems(productItems);
                return;
            }
            productItems.clear();
        }

        // A result during a refresh, full-size or not, replaces the list instead of being
        // appended, because the refresh request re-fetches everything already shown as one first
        // page.
        if (loadMode == FLAG_REFRESH) {
            productItems.clear();
        }
        // A short page means no more pages: the null entry marks the end for the adapter, and
        // footer loading is switched off until resetPagination or onTagChanged turns it back on.
        if (currentList.size() < PAGE_SIZE) {
            productItems.addAll(currentList);
            productItems.add(null);
            if (oldRefreshView != null) {
                oldRefreshView.setFooterRefreshale(false);
            } else if (newRefreshView != null) {
                newRefreshView.setFooterRefreshale(false);
            }
        } else {
            productItems.addAll(currentList);
        }

        productAdapter.setProductItems(productItems);
        // Only non-load-more results touch scrolling: a fresh load (FLAG_NONE) jumps to the top, a
        // refresh keeps the position, and either way loadMode returns to FLAG_NONE.
        if (!loadMore) {
            if (loadMode == FLAG_NONE) {
                scrollToTop(productItems);
            }
            loadMode = FLAG_NONE;
        }
        scrollToFirstAuditItem();
    }

    /**
     * Clears the adapter's scrolledToAudit flag, then on a first page with more than 5 entries
     * scrolls to the first item whose auditStatus is 7, unless the grace-period switch is on or
     * there is no guide manager. Only the first size minus 5 positions are searched: with 12
     * entries, indexes 0 to 6. A hit at 3 scrolls to 3, or to 4 when audit mixing is on.
     */
    private void scrollToFirstAuditItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca82c5412eb388a0309e1a4880c1d88d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca82c5412eb388a0309e1a4880c1d88d");
            return;
        }

        productAdapter.scrolledToAudit = false;
        if (pageIndex != 1 || CollectionUtil.isEmpty(productItems) || productItems.size() <= 5 || blockCallback == null) {
            return;
        }
        if (RetailInfoHelper.getLocalSPForPoi().getSwitchStatus("show_grace_period_tip", false)) {
            return;
        }

        List<WmProductSpuVo> searchList = productItems.subList(0, productItems.size() - 5);
        for (int i = 0; i < searchList.size(); i++) {
            if (productItems.get(i) != null && productItems.get(i).auditStatus == 7) {
                if (productList != null && productAdapter != null && productList.getLayoutManager() != null) {
                    LinearLayoutManager lm = (LinearLayoutManager) productList.getLayoutManager();
                    // With audit mixing on, the target position is shifted by one, so the item is
                    // reached at i + 1.
                    int position = isMixSwitchEnabled() ? i + 1 : i;
                    lm.scrollToPositionWithOffset(position, 0);
                    productAdapter.scrolledToAudit = true;
                    return;
                }
            }
        }
    }

    /**
     * Posts the last-create guide when the anchor and list exist, the context is an Activity and
     * shouldShowGuideTip holds. guideShown is set before posting, so a second call before the task
     * runs posts nothing.
     */
    private void showLastCreateGuide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02c5411244b880146ff55104863db74f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02c5411244b880146ff55104863db74f");
            return;
        }
        if (lastCreateAnchor == null || productList == null || !(context instanceof Activity) || !shouldShowGuideTip()) {
            return;
        }
        Activity activity = (Activity) context;
        guideShown = true;
        guideRunnable = new LastCreateGuideTask(this, activity);
        // View.post queues the task on the UI thread, so the guide appears after this method
        // returns; onDestroy removes it if it has not run.
        productList.post(guideRunnable);
    }


    /**
     * The spinner is hidden only when the last load did not fail and the container is not hidden
     * by show().
     */
    private void hideLoadingIfReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ac7b22a0de5a017481379135c6cd262", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ac7b22a0de5a017481379135c6cd262");
            return;
        }
        if (!loadingFailed && !hidden) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public final void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9c67e97c0ff36f747b62bd5e0ddd84f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9c67e97c0ff36f747b62bd5e0ddd84f");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Returns to page 1 with no pending refresh and turns footer loading back on for whichever
     * refresh view was inflated.
     */
    private void resetPagination() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c10d18f816cbac7c3dabd550c3b9bd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c10d18f816cbac7c3dabd550c3b9bd4");
            return;
        }
        loadMode = 0;
        pageIndex = 1;
        if (oldRefreshView != null) {
            oldRefreshView.setFooterRefreshale(true);
        } else if (newRefreshView != null) {
            newRefreshView.setFooterRefreshale(true);
        }
    }

    /**
     * Skips scrolling for a null or empty list; with items, moves position 0 to the top edge.
     */
    private void scrollToTop(ArrayList<WmProductSpuVo> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "415c875f0c2167aab13ada3752c9b2aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "415c875f0c2167aab13ada3752c9b2aa");
            return;
        }
        if (items != null && !items.isEmpty()) {
            LinearLayoutManager llm = (LinearLayoutManager) productList.getLayoutManager();
            llm.scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * Hands the raw page result to the bottom listener; bottomListener comes from the constructor
     * and is used without a null check.
     */
    private void notifyBottomStatus(@NonNull List<WmProductSpuVo> spus) {
        if (PatchProxy.isSupport(new Object[]{spus}, this, changeQuickRedirect, false, "fb515615eab462810536c5bcf7977321", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spus}, this, changeQuickRedirect, false, "fb515615eab462810536c5bcf7977321");
            return;
        }
        bottomListener.setBottomClickStatus(spus);
    }

    /**
     * Needs productAdapter, so it must be called after onViewReady; the shop config then selects
     * the empty-state variant through updateTag.
     */
    public void updateEmptyState(PoiAuditStatus poiAuditStatus, ShopConfigResponse.ShopConfig shopConfig) {
        if (PatchProxy.isSupport(new Object[]{poiAuditStatus, shopConfig}, this, changeQuickRedirect, false, "cae39eceb8bc524300ad4a2dfec8c833", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiAuditStatus, shopConfig}, this, changeQuickRedirect, false, "cae39eceb8bc524300ad4a2dfec8c833");
            return;
        }
        productAdapter.setAuditStatus(poiAuditStatus);
        updateTag(shopConfig);
    }

    private void clearEmptyText() {
        // Passes -1 and an empty string as the image and text of the empty view.
        emptyView.setEmptyTextImage(-1, "");
    }

    @Override
    public final void showTag(TagValue tagValue) {
        if (PatchProxy.isSupport(new Object[]{tagValue}, this, changeQuickRedirect, false, "45972a3965cd1452c92d939fee691920", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tagValue}, this, changeQuickRedirect, false, "45972a3965cd1452c92d939fee691920");
            return;
        }
        if (filterMode == 1) {
            emptyView.setEmptyTextImage(Paladin.trace(R.drawable.retail_ic_empty_food_page), fragment.getActivity().getString(R.string.retail_exfood_first_offline_spu_list_empty));
        } else {
            emptyView.setEmptyTextImage(Paladin.trace(R.drawable.retail_ic_empty_food_page), TextResources.getString(R.string.retail_exfood_spu_list_empty));
            emptyView.setSubEmptyText("");
        }
    }

    /**
     * exposureBlock exists only after onViewReady, so calling this earlier throws
     * NullPointerException.
     */
    public AppBarLayout.OnOffsetChangedListener getOffsetListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a164acd61e844405d74bc4287421764", 4611686018427387904L)) {
            return (AppBarLayout.OnOffsetChangedListener) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a164acd61e844405d74bc4287421764");
        }
        return exposureBlock.getAppBarListener();
    }

    private void setProductAdapterOffset(int offsetX, int offsetY) {
        if (PatchProxy.isSupport(new Object[]{new Integer(offsetX), new Integer(offsetY)}, this, changeQuickRedirect, false, "e763816e9797b961af0f5f0f141b4e2c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(offsetX), new Integer(offsetY)}, this, changeQuickRedirect, false, "e763816e9797b961af0f5f0f141b4e2c");
            return;
        }
        productAdapter.offsetX = offsetX;
        productAdapter.offsetY = offsetY;
    }

    /**
     * Resetting itemCallbackConsumed lets the adapter treat the new callback as not yet used.
     */
    private void setItemCallback(RetailProductAdapter.ItemCallback itemCallback) {
        if (PatchProxy.isSupport(new Object[]{itemCallback}, this, changeQuickRedirect, false, "9369221506edeaa676124d3d87d4ce5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{itemCallback}, this, changeQuickRedirect, false, "9369221506edeaa676124d3d87d4ce5a");
            return;
        }
        productAdapter.itemCallback = itemCallback;
        productAdapter.itemCallbackConsumed = false;
    }

    /**
     * Shows the filter tip below anchorView only if no popup was created yet, the POI is new, the
     * tip has not been recorded as shown and the activity is not finishing. Dismissing it records
     * the flag in the POI's local preferences, which also stops setupRecyclerView from adding the
     * tip's scroll listener later.
     */
    private void showFilterTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0eb5cf8932c0d8ab513bf43da2d6ce9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0eb5cf8932c0d8ab513bf43da2d6ce9");
            return;
        }
        LocalSP spForPoi = RetailInfoHelper.getLocalSPForPoi();
        RetailPoiInfo info = RestaurantManager.getRetailPoiInfo();
        if (filterTipPopup != null || !info.isNewPoi() || spForPoi.isShowFilterProductTip() || fragment.getActivity().isFinishing()) {
            return;
        }

        filterTipPopup = new PromptPopupWindow(context);
        filterTipPopup.setPrompt(R.string.retail_filter_product_tip);
        filterTipPopup.setOnDismissListener(new FilterTipDismissListener(this, spForPoi));
        filterTipPopup.showAsDropDown(anchorView);
        // Closes the tip after 5000 ms; clearHandlerCallbacks in onDestroy drops this task if the
        // block goes away first.
        handler.postDelayed(new FilterTipDismissTask(this), 5000L);
    }

    private void dismissFilterTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39cad4e0a9f3a19b82afde47cc68c5d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39cad4e0a9f3a19b82afde47cc68c5d5");
            return;
        }
        if (filterTipPopup != null) {
            filterTipPopup.dismiss();
        }
    }

    private void markNextLoadReplace() {
        // Makes the next load reload everything shown as one first page, and makes showProducts
        // keep the scroll position.
        loadMode = FLAG_REFRESH;
    }


    private void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1c3d54b69d53e2f567b555abfafa60e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1c3d54b69d53e2f567b555abfafa60e");
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * True only while no guide has been posted, the all-products view is active and
     * isOpenShopSpuEligible holds.
     */
    private boolean shouldShowGuideTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9a98b42af14165df671a6ee7d553cfd", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9a98b42af14165df671a6ee7d553cfd");
        }
        return !guideShown && isAllTagSelected() && isOpenShopSpuEligible();
    }

    /**
     * Requires getOpenShopSpuStatus to be 1, then passes when the shop is not in online status 1,
     * or is but with getOnlineTime below 2592000. Example: status 1 with time 100000 passes,
     * status 1 with 3000000 fails, status 0 passes whatever the time.
     */
    private boolean isOpenShopSpuEligible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe956df01738e3379aa7ea57141e4520", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe956df01738e3379aa7ea57141e4520");
        }
        LocalSP sp = RetailInfoHelper.getLocalSPForPoi();
        boolean openedByPoi = sp.getOpenShopSpuStatus() == 1;
        if (!openedByPoi) {
            return false;
        }
        // 2592000 = 30 days in seconds
        boolean feedbackFree = sp.getOnlineStatus() != 1
                || (sp.getOnlineStatus() == 1 && sp.getOnlineTime() < 2592000L);
        return feedbackFree;
    }

    private boolean isAllTagSelected() {
        // The all-products view needs both values at -1; sellStatus -1 with a null tag does not
        // count.
        return sellStatus == -1 && selectedTag != null && selectedTag.id == -1L;
    }

    /**
     * Audit mixing needs statistics with a positive total, the all-products view and the global
     * AuditMixSwitcher setting; missing statistics turn it off.
     */
    private boolean isMixSwitchEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b9896efbec82ae4f16ddbb8c8b4a498", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b9896efbec82ae4f16ddbb8c8b4a498");
        }
        boolean isAllTagSelected = (auditStatistics != null) && isAllTagSelected() && auditStatistics.getTotalNum() > 0;
        return isAllTagSelected && AuditMixSwitcher.isPmMixEnabled();
    }

    private boolean isSpecialTag() {
        return selectedTag != null && selectedTag.id == 10L;
    }

    /**
     * Receives the raw list from each showProducts call, before any null end marker, and
     * lastSpuList again from hide().
     */
    public interface BottomClickStatusListener {
        void setBottomClickStatus(List<WmProductSpuVo> productSpuVoList);
    }

    @UiThread
    public final void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d60e43281a79ff2efd82475d40c482e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d60e43281a79ff2efd82475d40c482e");
            return;
        }
        if (!FeatureFlag.isEnabled()) {
            return;
        }
        if (container != null && container.getVisibility() == View.VISIBLE) {
            container.setVisibility(View.INVISIBLE);
            hidden = true;
            showLoading();
        }
    }

    @UiThread
    public final void hide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e27795e6b8299f638290c4b7deea1ac3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e27795e6b8299f638290c4b7deea1ac3");
            return;
        }
        if (!FeatureFlag.isEnabled()) {
            return;
        }
        if (container != null) {
            container.setVisibility(View.VISIBLE);
            hidden = false;
            hideLoadingIfReady();
        }
        // If container is null, hidden keeps its previous value, so a container hidden earlier
        // blocks the bottom update.
        if (!hidden && !loadingFailed) {
            List<WmProductSpuVo> spuList = (lastSpuList != null) ? lastSpuList : new ArrayList<WmProductSpuVo>();
            notifyBottomStatus(spuList);
        }
    }

    @Override
    public final void recordFirstVisibleSpu() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4080583abe39331c7ba617a3c3194e7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4080583abe39331c7ba617a3c3194e7f");
            return;
        }
        if (productItems == null) {
            return;
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        // findFirstVisibleItemPosition returns -1 when nothing is laid out; the range check skips
        // that and any position past the list.
        if (first >= 0 && first < productItems.size()) {
            firstVisibleSpu = productItems.get(first);
        }
    }

    @Override
    public final void setSellStatus(int sellStatus) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sellStatus)}, this, changeQuickRedirect, false, "c5a5bd33e92a35d81d6a4eb89a2e56b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(sellStatus)}, this, changeQuickRedirect, false, "c5a5bd33e92a35d81d6a4eb89a2e56b1");
            return;
        }
        this.sellStatus = sellStatus;
        if (exposureBlock != null) {
            exposureBlock.currentTab = this.sellStatus;
        }
        if (productAdapter != null) {
            productAdapter.sellStatus = this.sellStatus;
            productAdapter.setSelectedTagId(selectedTag != null ? selectedTag.id : -1L);
        }
        ViewModelProviders.of(fragment.getActivity()).get(TagViewModel.class).getTagCount().setValue(sellStatus);
    }

    private void setVisible(boolean visible) {
    }

    private void setFilterMode(int mode) {
        filterMode = mode;
    }

    @Override
    public final void onLoadingFinished() {
        loadingFailed = false;
        hideLoadingIfReady();
    }

    @Override
    public final void onLoadFailed(String errorMessage) {
        if (productAdapter != null) {
            if (exposureBlock != null) {
                exposureBlock.clearExposeVos();
            }
            RetailBaseProductAdapter baseAdapter = productAdapter;
            if (baseAdapter.items != null && !baseAdapter.items.isEmpty()) {
                baseAdapter.items.clear();
                baseAdapter.notifyDataSetChanged();
            }
            emptyView.setVisibility(View.INVISIBLE);
        }
        loadingFailed = true;
        showLoading();
    }

    @Override
    public final void resetHeaderOrFooter() {
        if (oldRefreshView != null) {
            if (oldRefreshView.isHeaderRefreshing()) {
                oldRefreshView.resetHeader();
            }
            if (oldRefreshView.isFooterRefreshing()) {
                oldRefreshView.resetFooter();
            }
        } else if (newRefreshView != null) {
            boolean headerLoading = newRefreshView.headerState == 4;
            if (headerLoading) {
                newRefreshView.resetHeader();
            }
            if (newRefreshView.footerState == 4) {
                newRefreshView.resetFooter();
            }
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onCreate(FragmentActivity activity, Bundle savedInstanceState) {
        applySellStatus(-1);
        restoreState(savedInstanceState);
    }

    /**
     * Reads filterMode from the "sell_status" key and sellStatus from SELL_STATUS_KEY, each
     * defaulting to -1 when absent. onSaveInstanceState writes only SELL_STATUS_KEY.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "36fd631ed5e698f864e1db028a73b509", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "36fd631ed5e698f864e1db028a73b509");
            return;
        }
        if (savedInstanceState != null) {
            filterMode = savedInstanceState.getInt("sell_status", -1);
            applySellStatus(savedInstanceState.getInt(SELL_STATUS_KEY, -1));
        }
    }

    @Override
    public final void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d054748541f76ced52baa78185bce0b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d054748541f76ced52baa78185bce0b4");
        } else {
            if (productList != null && guideRunnable != null) {
                productList.removeCallbacks(guideRunnable);
            }
            if (productAdapter != null) {
                productAdapter.cancelDismissMagicCubeButtonTask();
            }
        }
        super.onDestroy();
        dismissFilterTip();
        // Removing all callbacks also drops the 5000 ms popup dismiss task and anything the
        // adapter posted through the shared handler.
        clearHandlerCallbacks();
        if (exposureBlock != null) {
            exposureBlock.removeExposureScroll();
            exposureBlock.removeScrollListener();
            EventBus.getDefault().unregister(exposureBlock);
        }
        if (scrollListener != null) {
            // scrollListener is set only in setupRecyclerView, after productList is bound, so
            // productList is non-null whenever this runs.
            productList.removeOnScrollListener(scrollListener);
        }
    }

    /**
     * Removes the posted guide task and cancels the adapter's cube-button dismiss task, matching
     * the first step of onDestroy.
     */
    private void removeCallbacks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d054748541f76ced52baa78185bce0b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d054748541f76ced52baa78185bce0b4");
            return;
        }
        if (productList != null && guideRunnable != null) {
            productList.removeCallbacks(guideRunnable);
        }
        if (productAdapter != null) {
            productAdapter.cancelDismissMagicCubeButtonTask();
        }
    }

    private void clearHandlerCallbacks() {
        // A null token makes removeCallbacksAndMessages remove every pending callback and message
        // on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putInt(SELL_STATUS_KEY, sellStatus);
        }
    }

    @Override
    public final void onProductDetailClick(boolean isNewEdit, long spuId) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isNewEdit ? (byte)1 : (byte)0), new Long(spuId)}, this, changeQuickRedirect, false, "ce775aef1ce02be01fb19c78ead775fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isNewEdit ? (byte)1 : (byte)0), new Long(spuId)}, this, changeQuickRedirect, false, "ce775aef1ce02be01fb19c78ead775fb");
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500L) {
            return;
        }
        lastClickTime = now;
        RetailRouter.openEditProductById(fragment.getActivity(), spuId, selectedTag, SOURCE_TYPE, 1, isNewEdit);
    }

    @Override
    public final void onProductItemClick(int position, WmProductSpuVo vo) {
    }

    @Override
    public final void showAuditStatistics(PoiAuditStatistics statistics) {
        if (PatchProxy.isSupport(new Object[]{statistics}, this, changeQuickRedirect, false, "afab15405202ac8caac574e38662c13d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{statistics}, this, changeQuickRedirect, false, "afab15405202ac8caac574e38662c13d");
            return;
        }
        auditStatistics = statistics;
        productAdapter.auditStatistics = statistics;
        productAdapter.setAuditMixEnabled(isMixSwitchEnabled());
        if (statistics != null && statistics.getTotalNum() > 0) {
            magicCubeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showTagCounts(List<GetCountByTagIdFormatEntity> counts) {
        if (PatchProxy.isSupport(new Object[]{counts}, this, changeQuickRedirect, false, "e8d3f87faa4c9adccac832b4dd4ec2af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{counts}, this, changeQuickRedirect, false, "e8d3f87faa4c9adccac832b4dd4ec2af");
            return;
        }
        ViewModelProviders.of(fragment.getActivity()).get(TagTypeViewModel.class).getTagTypes().setValue(counts);
    }

    @Override
    public final void onNewIntent(Intent intent) {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 4) {
            loadMode = FLAG_REFRESH;
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            recordFirstVisibleSpu();
            loadMode = FLAG_REFRESH;
        }
    }

    /**
     * Stores the status and pushes it to the exposure block, the adapter (with the current tag id)
     * and the TagViewModel count LiveData. The null checks let it run from onCreate, before the
     * view exists.
     */
    public final void applySellStatus(int sellStatus) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sellStatus)}, this, changeQuickRedirect, false, "328509f2eb0ffe2db8c67c5267b72b7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(sellStatus)}, this, changeQuickRedirect, false, "328509f2eb0ffe2db8c67c5267b72b7c");
            return;
        }
        this.sellStatus = sellStatus;
        if (exposureBlock != null) {
            exposureBlock.currentTab = this.sellStatus;
        }
        if (productAdapter != null) {
            productAdapter.sellStatus = this.sellStatus;
            productAdapter.setSelectedTagId(selectedTag != null ? selectedTag.id : -1L);
        }
        ViewModelProviders.of(fragment.getActivity()).get(TagViewModel.class).getTagCount().setValue(sellStatus);
    }

    /**
     * Switches to a tag and loads its first page. The tag is set before applySellStatus so the
     * adapter gets the new id. resetPagination clears loadMode, so showProducts treats the result
     * as a fresh load and scrolls to the top.
     */
    public final void selectTag(TagValue tag) {
        selectedTag = tag;
        applySellStatus(-1);
        resetPagination();
        loadProducts(tag, pageIndex, false, false);
    }

    /**
     * Applies the status carried by the entity: updates the adapter and exposure block, logs
     * tracking, resets to page 1 and requests it directly. The request uses the entity's status
     * even when filterMode is set, unlike loadProducts. It then loads or clears audit statistics
     * and drops the recorded first visible item.
     */
    public final void onSellStatusLoaded(GetCountByTagIdFormatEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "63867afb3fc8ba15a0d9c3e889510c94", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "63867afb3fc8ba15a0d9c3e889510c94");
            return;
        }
        sellStatus = entity.getSellStatus();
        if (productAdapter != null) {
            productAdapter.sellStatus = sellStatus;
            productAdapter.setSelectedTagId(selectedTag != null ? selectedTag.id : -1L);
        }
        if (exposureBlock != null) {
            exposureBlock.currentTab = sellStatus;
            // Marks the tab as exposed for the new status so exposure tracking follows the status
            // switch.
            exposureBlock.markTabExposed(true);
        }
        ProductListTracker.trackAuditStatus(entity.getSellStatus());
        resetPagination();
        dataLoader.onTagSelected(pageSource, selectedTag, entity.getSellStatus(), pageIndex, PAGE_SIZE, false, LOAD_LIMIT, false);

        boolean isAuditStatus = sellStatus == -1
                && selectedTag != null
                && selectedTag.id == -1L;
        if (isAuditStatus) {
            dataLoader.loadPoiAuditStatistics();
        } else {
            showAuditStatistics((PoiAuditStatistics) null);
        }

        if (entity.getSellStatus() == 8) {
            AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_ixvoza_online_e_r31rjxd0_mv").sendView();
        }

        // Cleared so a later restoreScrollPosition does not jump to an item from the previous
        // status.
        if (firstVisibleSpu != null) {
            firstVisibleSpu = null;
        }
    }

    @Override
    public final void restoreScrollPosition() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a92a32347e58dafbd256dd5b33991614", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a92a32347e58dafbd256dd5b33991614");
            return;
        }
        if (firstVisibleSpu != null && productItems != null && !productItems.isEmpty()) {
            long targetId = firstVisibleSpu.id;
            int index = 0;
            for (int i = 0; i < productItems.size(); i++) {
                WmProductSpuVo spu = productItems.get(i);
                if (spu != null && targetId == spu.id) {
                    index = i;
                    break;
                }
            }
            if (index < 1) {
                return;
            }
            LinearLayoutManager manager = (LinearLayoutManager) productList.getLayoutManager();
            manager.scrollToPositionWithOffset(index, 0);
        }
    }

    /**
     * On dismissal, records in the POI's local preferences that the filter tip was shown;
     * showFilterTip and setupRecyclerView check that flag.
     */
    private static class FilterTipDismissListener implements PopupWindow.OnDismissListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ProductListViewBlock block;
        private final LocalSP sp;

        FilterTipDismissListener(ProductListViewBlock block, LocalSP sp) {
            this.block = block;
            this.sp = sp;
        }

        @Override
        public void onDismiss() {
            sp.setShowFilterProductTip(true);
            sp.apply();
        }
    }

    /**
     * Logs a click event, then opens the magic cube only when the context is a
     * RetailProductsActivity; in any other context the click does nothing further.
     */
    private static class MagicCubeClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ProductListViewBlock block;

        MagicCubeClickListener(ProductListViewBlock block) {
            this.block = block;
        }

        @Override
        public void onClick(View v) {
            AnalyticsHelper.createBuilder("b_shangou_online_e_53l32w5x_mc").sendClick();
            if (block.context != null && block.context instanceof RetailProductsActivity) {
                ((RetailProductsActivity)block.context).goToMagicCube(false, 0);
            }
        }
    }

    /**
     * Posted by showLastCreateGuide; blockCallback is read when the task runs, so a guide manager
     * that is null by then causes no call.
     */
    private static class LastCreateGuideTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ProductListViewBlock block;
        private final Activity activity;

        LastCreateGuideTask(ProductListViewBlock block, Activity activity) {
            this.block = block;
            this.activity = activity;
        }

        @Override
        public void run() {
            if (block.blockCallback != null) {
                block.blockCallback.showLastCreateGuide(activity, block.lastCreateAnchor);
            }
        }
    }

    /**
     * Dismisses the filter tip after the delay set in showFilterTip; PopupWindow.dismiss triggers
     * the dismiss listener, which records the tip as shown.
     */
    private static class FilterTipDismissTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ProductListViewBlock block;

        FilterTipDismissTask(ProductListViewBlock block) {
            this.block = block;
        }

        @Override
        public void run() {
            if (block.filterTipPopup != null) {
                block.filterTipPopup.dismiss();
            }
        }
    }

    /**
     * Shows the filter tip when scrolling stops with the first visible position greater than the
     * visible span, then removes itself. First 12 and last 18 give 12 > 6, so it fires; first 3
     * and last 9 give 3 > 6, so it does not. It removes itself even if showFilterTip then returns
     * early.
     */
    private static class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ProductListViewBlock block;

        LoadMoreScrollListener(ProductListViewBlock block) {
            this.block = block;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int firstVisible = block.layoutManager.findFirstVisibleItemPosition();
                int lastVisible = block.layoutManager.findLastVisibleItemPosition();

                if (firstVisible > (lastVisible - firstVisible)) {
                    block.showFilterTip();
                    block.productList.removeOnScrollListener(this);
                }
            }
        }
    }

    /**
     * Footer pull on the newer view: increments the page before requesting it as load-more, so
     * page 2 follows page 1.
     */
    private static class RetailFooterRefreshListener implements RetailPullToRefreshView.OnFooterRefreshListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ProductListViewBlock block;

        RetailFooterRefreshListener(ProductListViewBlock block) {
            this.block = block;
        }

        @Override
        public void onFooterRefresh(RetailPullToRefreshView view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "40f37d794f28cc56a19d145b5179959f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "40f37d794f28cc56a19d145b5179959f");
                return;
            }
            block.pageIndex++;
            block.loadProducts(block.selectedTag, block.pageIndex, true, false);
        }
    }

    /**
     * Header pull on the newer view: resets to page 1 with no pending refresh, then requests it as
     * a pull-to-refresh load.
     */
    private static class RetailHeaderRefreshListener implements RetailPullToRefreshView.OnHeaderRefreshListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ProductListViewBlock block;

        RetailHeaderRefreshListener(ProductListViewBlock block) {
            this.block = block;
        }

        @Override
        public void onHeaderRefresh(RetailPullToRefreshView view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ad81b247c62c0ba6f1bf1198cf20cd0c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ad81b247c62c0ba6f1bf1198cf20cd0c");
                return;
            }
            block.resetPagination();
            block.loadProducts(block.selectedTag, block.pageIndex, false, true);
        }
    }

    /**
     * Footer pull on the legacy view, with the same page increment and load-more request as the
     * newer view.
     */
    private static class FooterRefreshListener implements PullToRefreshView.OnFooterRefreshListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ProductListViewBlock block;

        FooterRefreshListener(ProductListViewBlock block) {
            this.block = block;
        }

        @Override
        public void onFooterRefresh(PullToRefreshView view) {
            block.pageIndex++;
            block.loadProducts(block.selectedTag, block.pageIndex, true, false);
        }
    }

    /**
     * Header pull on the legacy view, with the same reset to page 1 and pull-to-refresh request as
     * the newer view.
     */
    private static class HeaderRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ProductListViewBlock block;

        HeaderRefreshListener(ProductListViewBlock block) {
            this.block = block;
        }

        @Override
        public void onHeaderRefresh(PullToRefreshView view) {
            block.resetPagination();
            block.loadProducts(block.selectedTag, block.pageIndex, false, true);
        }
    }

    /**
     * Records the first visible item each time scrolling stops, so a refresh after editing can
     * return to it.
     */
    private static class ProductListIdleScrollListener extends RecyclerView.OnScrollListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ProductListViewBlock block;

        ProductListIdleScrollListener(ProductListViewBlock block) {
            this.block = block;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                block.recordFirstVisibleSpu();
            }
        }
    }
}
