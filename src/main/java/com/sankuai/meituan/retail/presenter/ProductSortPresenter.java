/*
 * Presents one tag's product list on a sorting page. It loads pages of products together with a
 * pinned count and feeds them to a selectable adapter. Pin, unpin, reorder, sort-mode,
 * sell-status, delete and tag-change requests each go through this.state.attach with a callback of
 * their own. Batch actions arrive as LiveData events on a shared SortActionVM and are handled by
 * inner observers bound to the view's lifecycle. Finished requests either reload the first page or
 * reapply the adapter list with a converter chosen by sort type. Two elapsed-time timers, find and
 * select, pause while the page is hidden or the app is in the background.
 */
package com.sankuai.meituan.retail.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.ProductSpuListContract;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.widget.dialog.MessageDialog;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.control.RetailAppForegroundTracker;
import com.sankuai.meituan.retail.control.RetailAppStateManager;
import com.sankuai.meituan.retail.domain.bean.ModifyCategorySpuData;
import com.sankuai.meituan.retail.domain.bean.TagProductGroup;
import com.sankuai.meituan.retail.domain.bean.event.CategorySortEvent;
import com.sankuai.meituan.retail.domain.bean.event.DeleteSortEvent;
import com.sankuai.meituan.retail.domain.bean.event.OnlineSortEvent;
import com.sankuai.meituan.retail.domain.bean.event.RefreshListEvent;
import com.sankuai.meituan.retail.domain.bean.event.TimeSortEvent;
import com.sankuai.meituan.retail.domain.bean.event.UnderlineSortEvent;
import com.sankuai.meituan.retail.domain.bean.event.UpdateTagEvent;
import com.sankuai.meituan.retail.domain.ocean.OceanReporter;
import com.sankuai.meituan.retail.domain.usecase.BatchDeleteSpuUseCase2;
import com.sankuai.meituan.retail.domain.usecase.BatchSpuSellUseCase;
import com.sankuai.meituan.retail.domain.usecase.InsertSpuUseCase;
import com.sankuai.meituan.retail.domain.usecase.PinSpuToTopUseCase;
import com.sankuai.meituan.retail.domain.usecase.ReorderSpuUseCase;
import com.sankuai.meituan.retail.domain.usecase.SortSpuUseCase;
import com.sankuai.meituan.retail.domain.usecase.SpuListUpdateUseCase;
import com.sankuai.meituan.retail.domain.usecase.SpuListUseCase;
import com.sankuai.meituan.retail.domain.usecase.SpuTopCountUseCase;
import com.sankuai.meituan.retail.domain.usecase.UpdateProductTagUseCase;
import com.sankuai.meituan.retail.domain.viewmodel.SortActionVM;
import com.sankuai.meituan.retail.home.taskcenter2.TaskChangeHelper;
import com.sankuai.meituan.retail.modules.exfood.api.response.SetSpuSellResponse;
import com.sankuai.meituan.retail.modules.exfood.data.GetSpuAndTopCount;
import com.sankuai.meituan.retail.presenter.data_converter.ProductConverter;
import com.sankuai.meituan.retail.presenter.data_converter.ProductSortConverter;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.product_list.ProductListContract;
import com.sankuai.meituan.retail.product_list.ProductListPresenter;
import com.sankuai.meituan.retail.view.MaxPriceDialogUtil;
import com.sankuai.meituan.retail.view.adapter.SelectableProductAdapter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.RequestTagUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

/**
 * The view, listAdapter, state and resultCallback members used throughout are not declared here,
 * so they are inherited from ProductListPresenter. Most methods cast listAdapter to
 * SelectableProductAdapter, the type createAdapter builds. Each request method first checks for an
 * attached view and a non-null tagValue; when either is missing, nothing happens.
 */
public final class ProductSortPresenter extends ProductListPresenter implements ProductSpuListContract.ProductSpuListPresenter {
    /**
     * Request tag shared by load-more requests and by the batch sell, delete and tag-change use
     * cases. cancelLoad passes this same string to RequestTagUtil.cancel. The first-page request
     * in refreshList is built with the category name instead.
     */
    public static final String LOAD_SPU_LIST_TAG = "loadSpuListTag";
    public static final String LOG_TAG = "ProductSortFgtPresenter";
    /**
     * Guarded methods pass their arguments and this field to PatchProxy.isSupport. When that
     * returns true, PatchProxy.accessDispatch handles the call and the method returns without
     * running its own body. Everything described below applies only when isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starting page size. It is also the floor that computePageSize applies after a refresh that
     * returns items.
     */
    public static final int DEFAULT_PAGE_SIZE = 20;
    /**
     * Milliseconds the find timer has spent paused since it last started. resumeTimers adds to it,
     * and reportFindTime subtracts it from the elapsed time.
     */
    public long findPausedDuration;
    /**
     * Start of the find timer in epoch milliseconds. attachView and resetFindTimer set it, and
     * reportFindTime zeroes it. While it is zero, pauseTimers leaves the find timer alone.
     */
    public long findStartTime;
    /**
     * True until a find time has been reported. reportFindTime acts only while this is set, so at
     * most one find time is reported per start of the timer.
     */
    public boolean findTimerRunning;
    /**
     * Set by selectAll and cleared by resetSelectTimer. Together with sortSelected it forms the
     * status code from getSelectStatus.
     */
    public boolean hasSelected;
    /**
     * True until the first selection of a round starts the select timer. resetSelectTimer sets it
     * back to true, so the next selection opens a new round.
     */
    public boolean isFirstSelect;
    /**
     * Page visibility from onPageShow and onPageHide. Together with canLoad it decides whether the
     * timers run.
     */
    public boolean isVisible;
    /**
     * Null while the find timer runs. A non-null value marks an open pause that resumeTimers
     * closes by adding its length to findPausedDuration.
     */
    public Long lastFindPauseTime;
    /**
     * Same open-pause marker as lastFindPauseTime, but for the select timer and
     * selectPausedDuration.
     */
    public Long lastSelectPauseTime;
    public RetailAppForegroundTracker.ForegroundListener foregroundListener;
    /**
     * Next page to request, counting from one. A refresh asks for page 1 and leaves this at 2 when
     * the result has items. Each load-more result then adds one.
     */
    public int pageNumber;
    /**
     * Items per page. It starts at DEFAULT_PAGE_SIZE and is replaced by computePageSize after a
     * non-empty refresh. interceptData also divides page sizes by it.
     */
    public int pageSize;
    /**
     * Time a user action started a request. Callbacks and reports subtract it from the current
     * time to get a duration. Where the code checks for 0, 0 means no start was recorded and the
     * duration becomes 0.
     */
    public long requestStartTime;
    /**
     * Item last dragged, set in onItemMoved. SpuOrderCallback reports a move for it once the order
     * is saved. Nothing in this class clears it.
     */
    public WmProductSpuVo selectedSpu;
    public long selectPausedDuration;
    public long selectStartTime;
    /**
     * Obtained with the page activity as scope, so its event streams are shared with other parts
     * of the same activity.
     */
    public SortActionVM sortActionVM;
    public long sortPoiId;
    public long sortShopId;
    public boolean sortSelected;
    public long sortStoreId;
    public TagValue tagValue;
    /**
     * Total count from the last refresh that returned data. SetSortCallback passes it to
     * OceanReporter.putTagTotal after a sort-mode change.
     */
    public long totalNumInTag;
    /**
     * Foreground state from the listener registered in attachView. It starts true.
     */
    public boolean canLoad;

    static {
        Paladin.record(5492039221009609516L);
    }

    /**
     * Page numbers start at one. The find timer is marked running before any start time exists;
     * attachView supplies findStartTime at the end of attachment.
     */
    public ProductSortPresenter() {
        this.pageSize = DEFAULT_PAGE_SIZE;
        this.isFirstSelect = true;
        this.canLoad = true;
        this.findTimerRunning = true;
        this.pageNumber = 1;
    }

    @Override
    public final void attachView(ProductListContract.ProductListView productListView, @Nullable Bundle bundle) {
        Object[] objArr = {productListView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1856f0f97c4477ec297c0ff29f0fb3bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1856f0f97c4477ec297c0ff29f0fb3bb");
            return;
        }
        // Runs first, so the getView() calls below, which read the inherited view field, come
        // after the base attach.
        super.attachView(productListView, bundle);
        // The observers below are tied to this lifecycle owner, so LiveData stops delivering to
        // them once the owner is destroyed.
        final LifecycleOwner lifecycleOwner = getView().getLifecycleOwner();
        this.sortActionVM = ViewModelProviders.of(getView().getPageActivity()).get(SortActionVM.class);
        // Each stream maps to one handler. typeEvents goes to offline, categoryEvents to online
        // and refreshEvents to delete. searchEvents goes to the tag change, priceEvents to sale
        // time and filterEvents to the list update. confirmEvents goes to the batch report,
        // resetEvents to sort finish and clearEvents to the report flush.
        this.sortActionVM.typeEvents.observe(lifecycleOwner, new OfflineObserver());
        this.sortActionVM.categoryEvents.observe(lifecycleOwner, new OnlineObserver());
        this.sortActionVM.refreshEvents.observe(lifecycleOwner, new DeleteSpuObserver());
        this.sortActionVM.searchEvents.observe(lifecycleOwner, new ModifyCategoryObserver());
        this.sortActionVM.priceEvents.observe(lifecycleOwner, new SaleTimeObserver());
        this.sortActionVM.filterEvents.observe(lifecycleOwner, new SpuListUpdateObserver());
        this.sortActionVM.confirmEvents.observe(lifecycleOwner, new RefreshSpuObserver());
        this.sortActionVM.resetEvents.observe(lifecycleOwner, new SortFinishObserver());
        this.sortActionVM.clearEvents.observe(lifecycleOwner, new ClearDataObserver());
        // tagValue is read before refreshList(true), because refreshList does nothing while
        // tagValue is null.
        this.tagValue = getView().getPageParams();
        this.sortPoiId = getView().getCategoryId();
        this.sortShopId = getView().getShopId();
        this.sortStoreId = getView().getStoreId();
        // Loads the first page at once and dismisses any open dialog first.
        refreshList(true);
        // The listener copies the app's foreground state into canLoad and re-evaluates the timers,
        // so going to the background pauses them. detachView unregisters it.
        this.foregroundListener = new RetailAppForegroundTracker.ForegroundListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onForegroundChange(boolean z) {
                Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "f45cf42591e66459e01de1e7c80271b0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "f45cf42591e66459e01de1e7c80271b0");
                    return;
                }
                AppLogger.logInfo(ProductSortPresenter.LOG_TAG, "onForegroundChange");
                ProductSortPresenter.this.canLoad = z;
                ProductSortPresenter.this.updateTimerState();
            }
        };
        AppLogger.logInfo(LOG_TAG, "registerForegroundListener");
        RetailAppStateManager.getInstance().addListener(this.foregroundListener);
        // Starts the find timer at attach. It runs until the first item check or select-all
        // reports it through reportFindTime.
        this.findStartTime = System.currentTimeMillis();
    }

    @Override
    public final void onPageShow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "835909736ca120675f07c0a540410276", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "835909736ca120675f07c0a540410276");
            return;
        }
        // Visibility is one half of isLoadAllowed. updateTimerState then resumes or pauses the
        // timers to match.
        this.isVisible = true;
        updateTimerState();
    }

    @Override
    public final void onPageHide() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e645c37cf558757fae055c60fe4a16fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e645c37cf558757fae055c60fe4a16fe");
            return;
        }
        // Hiding the page pauses both timers unless they are already paused or not started.
        this.isVisible = false;
        updateTimerState();
    }

    /**
     * Called on every visibility or foreground change. Pause and resume are each idempotent per
     * timer, so repeated calls in the same state do not count time twice.
     */
    private void updateTimerState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "99d453d8472bbf42a71890d9a0f08594", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "99d453d8472bbf42a71890d9a0f08594");
            return;
        }
        if (isLoadAllowed()) {
            resumeTimers();
        } else {
            pauseTimers();
        }
    }

    // Timers only run while the page is visible and the app is in the foreground.
    private boolean isLoadAllowed() {
        return this.isVisible && this.canLoad;
    }

    private void pauseTimers() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d0604a8eacdd99043e882e446913c857", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d0604a8eacdd99043e882e446913c857");
            return;
        }
        // Only a timer that has started (start > 0) and is not already paused gets a pause
        // timestamp. A second hide therefore keeps the earlier timestamp.
        if (this.selectStartTime > 0L && this.lastSelectPauseTime == null) {
            this.lastSelectPauseTime = System.currentTimeMillis();
            AppLogger.logInfo(LOG_TAG, "pauseTimerIfRunning: lastSelectPauseTime: " + this.lastSelectPauseTime);
        }
        if (this.findStartTime > 0L && this.lastFindPauseTime == null) {
            this.lastFindPauseTime = System.currentTimeMillis();
            AppLogger.logInfo(LOG_TAG, "pauseTimerIfRunning: lastFindPauseTime: " + this.lastFindPauseTime);
        }
    }

    private void resumeTimers() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "311fff665276301d7976e6ae86687022", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "311fff665276301d7976e6ae86687022");
            return;
        }
        // Example: a pause at 5000 ms resumed at 8000 ms adds 3000 to selectPausedDuration. A
        // later report at 10000 for a start of 1000 then gives 10000 - 1000 - 3000 = 6000.
        if (this.lastSelectPauseTime != null) {
            this.selectPausedDuration += System.currentTimeMillis() - this.lastSelectPauseTime;
            AppLogger.logInfo(LOG_TAG, "resumeTimerIfPaused: lastSelectPauseTime: " + this.lastSelectPauseTime + ", selectPausedDuration: " + this.selectPausedDuration);
            this.lastSelectPauseTime = null;
        }
        // The find timer follows the same pattern: the open pause is closed, its length is added
        // to findPausedDuration, and the marker goes back to null.
        if (this.lastFindPauseTime != null) {
            this.findPausedDuration += System.currentTimeMillis() - this.lastFindPauseTime;
            AppLogger.logInfo(LOG_TAG, "resumeTimerIfPaused: lastFindPauseTime: " + this.lastFindPauseTime + ", findPausedDuration: " + this.findPausedDuration);
            this.lastFindPauseTime = null;
        }
    }

    @Override
    public final void detachView() {
        super.detachView();
        // Removes the listener registered in attachView. The null check covers a detach with no
        // earlier attach.
        if (this.foregroundListener != null) {
            AppLogger.logInfo(LOG_TAG, "unregisterForegroundListener");
            RetailAppStateManager.getInstance().removeListener(this.foregroundListener);
        }
    }

    private void bindSortViewModel() {
        final LifecycleOwner lifecycleOwner = getView().getLifecycleOwner();
        this.sortActionVM = ViewModelProviders.of(getView().getPageActivity()).get(SortActionVM.class);
        this.sortActionVM.typeEvents.observe(lifecycleOwner, new OfflineObserver());
        this.sortActionVM.categoryEvents.observe(lifecycleOwner, new OnlineObserver());
        this.sortActionVM.refreshEvents.observe(lifecycleOwner, new DeleteSpuObserver());
        this.sortActionVM.searchEvents.observe(lifecycleOwner, new ModifyCategoryObserver());
        this.sortActionVM.priceEvents.observe(lifecycleOwner, new SaleTimeObserver());
        this.sortActionVM.filterEvents.observe(lifecycleOwner, new SpuListUpdateObserver());
        this.sortActionVM.confirmEvents.observe(lifecycleOwner, new RefreshSpuObserver());
        this.sortActionVM.resetEvents.observe(lifecycleOwner, new SortFinishObserver());
        this.sortActionVM.clearEvents.observe(lifecycleOwner, new ClearDataObserver());
    }

    @Override
    public final ItemTouchHelper getItemTouchHelper() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c9851fb50f5f5965c3398b4734b4bbc", 4611686018427387904L)) {
            return (ItemTouchHelper) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1c9851fb50f5f5965c3398b4734b4bbc");
        }
        // The cast assumes listAdapter is a SelectableProductAdapter, which supplies the drag
        // helper.
        return ((SelectableProductAdapter) this.listAdapter).obtainItemTouchHelper();
    }

    @Override
    public final void bindAdapter(MultiTypeAdapter2 multiTypeAdapter2) {
        Object[] objArr = {multiTypeAdapter2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e384c4e9f7cd7bbdcc078fe6468eb61e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e384c4e9f7cd7bbdcc078fe6468eb61e");
            return;
        }
        // The load-more listener decides per page whether more data exists (interceptData) and
        // adds a trailing item after applied data (onDataApplied).
        multiTypeAdapter2.listener = new LoadMoreCallback();
    }

    @Override
    public final void refreshList(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5083a75a38fa98de30e5b89be8995fa5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5083a75a38fa98de30e5b89be8995fa5");
            return;
        }
        // Without a view or a tag there is nothing to load, so the call is ignored.
        if (isViewAttached() && this.tagValue != null) {
            if (z) {
                getView().dismissDialog();
            }
            // The selection is cleared, requests under LOAD_SPU_LIST_TAG are cancelled and paging
            // restarts at 1, all before the first page is requested.
            getView().clearSelection();
            cancelLoad();
            resetPageNumber();
            // The request carries the tag id, page 1 and the current pageSize. RefreshListCallback
            // handles the result, updating paging, pageSize and scroll.
            SpuTopCountUseCase pagedSearchUseCase = new SpuTopCountUseCase(getView().getCategoryName());
            SpuTopCountUseCase.SpuTopCountRequest params = new SpuTopCountUseCase.SpuTopCountRequest(-1, this.tagValue.id, this.pageNumber, this.pageSize);
            this.state.attach(pagedSearchUseCase, params, new RefreshListCallback(getView().getLifecycleOwner()));
        }
    }

    @Override
    public final void loadMore() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "210332691913e40d102e029c23d2c28f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "210332691913e40d102e029c23d2c28f");
            return;
        }
        // Uses the current pageNumber, which RefreshListCallback advanced to 2 after a non-empty
        // first page. LoadMoreListCallback advances it again after each page.
        if (isViewAttached() && this.tagValue != null) {
            loadTagSpuList(new LoadMoreListCallback(getView().getLifecycleOwner()));
        }
    }

    private void loadTagSpuList(LifecycleCallback<SpuTopCountUseCase.SpuTopCountResponse> callback) {
        Object[] objArr = {callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1224ac528ecc3b825516bd5b9c50764f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1224ac528ecc3b825516bd5b9c50764f");
            return;
        }
        // Built with LOAD_SPU_LIST_TAG, the same string cancelLoad passes to
        // RequestTagUtil.cancel.
        SpuTopCountUseCase.SpuTopCountRequest request = new SpuTopCountUseCase.SpuTopCountRequest(-1, this.tagValue.id, this.pageNumber, this.pageSize);
        SpuTopCountUseCase spuTopCountUseCase = new SpuTopCountUseCase(LOAD_SPU_LIST_TAG);
        this.state.attach(spuTopCountUseCase, request, callback);
    }

    @Override
    public final void cancelLoad() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "06d9ec0fd4cec720d0352d7f6aa2ef8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "06d9ec0fd4cec720d0352d7f6aa2ef8f");
            return;
        }
        RequestTagUtil.cancel(LOAD_SPU_LIST_TAG);
    }

    private void resetPageNumber() {
        this.pageNumber = 1;
    }

    /**
     * Called by both list callbacks after a page arrives. RefreshListCallback calls
     * resetPageNumber just before it, so the result there is always 2.
     */
    public final void incrementPageNumber() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "60fed27c2b776612c5c91beb8d10269e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "60fed27c2b776612c5c91beb8d10269e");
            return;
        }
        this.pageNumber++;
    }

    @Override
    public final void startSort(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "46a915389ce079fd7e21766a90648cc7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "46a915389ce079fd7e21766a90648cc7");
            return;
        }
        // Stamps the start, so SetSortCallback can report how long the sort request took.
        this.requestStartTime = System.currentTimeMillis();
        requestSort(z);
    }

    @Override
    public final void selectAll(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9f8ef5aeda38201b9f72de6b01e6a10c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9f8ef5aeda38201b9f72de6b01e6a10c");
            return;
        }
        // The select-all report is sent before the adapter selection is updated.
        OceanReporter.reportSelectAll(this.tagValue, z ? 1 : 0);
        ((SelectableProductAdapter) this.listAdapter).refreshSelection(z, true);
        // hasSelected stays true until resetSelectTimer, so getSelectStatus returns 2 or 3 for
        // this round.
        this.hasSelected = true;
        // The select timer starts only on the first selection of a round; later calls keep the
        // original start. Both selectAll and the item-check listener use this same block.
        if (this.isFirstSelect) {
            this.selectStartTime = System.currentTimeMillis();
            this.selectPausedDuration = 0L;
            this.lastSelectPauseTime = null;
            this.isFirstSelect = false;
        }
        // Select-all ends the find timer. reportFindTime acts only while findTimerRunning, so 9999
        // is sent as the id only when no item check has reported first.
        reportFindTime(9999L);
    }

    @Override
    public final SelectableProductAdapter getAdapter() {
        return (SelectableProductAdapter) this.listAdapter;
    }

    @Override
    public final ProductSpuListContract.ProductSpuListView getView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5690e6133e5232f62b9ebcc64f51ffc3", 4611686018427387904L)) {
            return (ProductSpuListContract.ProductSpuListView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5690e6133e5232f62b9ebcc64f51ffc3");
        }
        // Narrows the inherited view to the sort list view. Other methods read the category name,
        // tab index and page size from it.
        return (ProductSpuListContract.ProductSpuListView) this.view;
    }

    @Override
    public final boolean isViewAttached() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b89e761a45e0fbae8a5321aa3a6322d", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b89e761a45e0fbae8a5321aa3a6322d");
        }
        // Being attached means only that the view reference is not null.
        return getView() != null;
    }

    @Override
    public final MultiTypeAdapter2 createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ddb5691ed5fc0ab9a03b2b9a95e916fd", 4611686018427387904L)) {
            return (MultiTypeAdapter2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ddb5691ed5fc0ab9a03b2b9a95e916fd");
        }
        SelectableProductAdapter selectableProductAdapter = new SelectableProductAdapter();
        // The selection listener turns adapter events into presenter work. Checks start the
        // timers, and tapping a non-first item pins it. List order changes save the order, and
        // adding or removing moves an item into or out of the pinned section.
        selectableProductAdapter.listener = new SelectableProductAdapter.OnSelectionChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemCheckChanged(boolean z, WmProductSpuVo wmProductSpuVo) {
                Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0), wmProductSpuVo};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "37d32156ecb985040dc75ae45b405bbb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "37d32156ecb985040dc75ae45b405bbb");
                    return;
                }
                // sortSelected is set on every check change, unchecks included, and feeds
                // getSelectStatus.
                ProductSortPresenter.this.sortSelected = true;
                if (ProductSortPresenter.this.isFirstSelect) {
                    ProductSortPresenter.this.selectStartTime = System.currentTimeMillis();
                    ProductSortPresenter.this.selectPausedDuration = 0L;
                    ProductSortPresenter.this.lastSelectPauseTime = null;
                    ProductSortPresenter.this.isFirstSelect = false;
                }
                // Only a check on a non-null item ends the find timer, which reports that item's
                // id.
                if (z && wmProductSpuVo != null) {
                    ProductSortPresenter.this.reportFindTime(wmProductSpuVo.id);
                }
            }

            @Override
            public final void onSelectionCheckChanged(boolean z, List<WmProductSpuVo> list) {
                Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0), list};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "34318882b359d3ff2cbeb46aa9af713c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "34318882b359d3ff2cbeb46aa9af713c");
                    return;
                }
                if (!ProductSortPresenter.this.isViewAttached()) {
                    return;
                }
                // The UpdateTagEvent carries the current tag and the changed list to other
                // observers of sortEvents.
                ProductSortPresenter.this.getView().setProgressVisible(z);
                ProductSortPresenter.this.sortActionVM.sortEvents.setValue(new UpdateTagEvent(new TagProductGroup(ProductSortPresenter.this.tagValue, list)));
            }

            @Override
            public final void onItemSelected(WmProductSpuVo wmProductSpuVo) {
                Object[] objArr = {wmProductSpuVo};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "1a39821475c0f559eab9306d50876494", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "1a39821475c0f559eab9306d50876494");
                    return;
                }
                // Stamps the start before deciding, so PinTopCallback measures from the tap.
                ProductSortPresenter.this.requestStartTime = System.currentTimeMillis();
                List<WmProductSpuVo> list = ((SelectableProductAdapter) ProductSortPresenter.this.listAdapter).productList;
                // indexOf returns -1 for an absent item and 0 for the first item. So only an item
                // that is in the list and not at the top triggers a pin. Example: the item at
                // index 3 is pinned; the item at index 0 is ignored.
                if (!CollectionUtils2.isEmpty(list) && list.indexOf(wmProductSpuVo) > 0) {
                    ProductSortPresenter.this.pinSpuToTop(wmProductSpuVo);
                    return;
                }
            }

            @Override
            public final void onSelectedListChanged(List<WmProductSpuVo> list) {
                Object[] objArr = {list};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "c32ff9f5b71e4350e25b66991d11a3ee", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "c32ff9f5b71e4350e25b66991d11a3ee");
                    return;
                }
                // The passed list goes to SpuOrderCallback, while saveSpuOrder sends the adapter's
                // current productList to the server.
                ProductSortPresenter.this.saveSpuOrder(list);
            }

            @Override
            public final void onItemMoved(WmProductSpuVo wmProductSpuVo) {
                Object[] objArr = {wmProductSpuVo};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "ebf698d6613a3b3dd95698d43c6be561", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "ebf698d6613a3b3dd95698d43c6be561");
                    return;
                }
                // Records the dragged item and the start time, which SpuOrderCallback uses for its
                // move report.
                ProductSortPresenter.this.requestStartTime = System.currentTimeMillis();
                ProductSortPresenter.this.selectedSpu = wmProductSpuVo;
            }

            @Override
            public final void onItemAdded(WmProductSpuVo wmProductSpuVo) {
                Object[] objArr = {wmProductSpuVo};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "437fbf4ef7e3db9614ad59e4b84e5690", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "437fbf4ef7e3db9614ad59e4b84e5690");
                    return;
                }
                ProductSortPresenter.this.requestStartTime = System.currentTimeMillis();
                // Stamps the start so AddToTopCallback can report the elapsed time.
                ProductSortPresenter.this.addToTop(wmProductSpuVo);
            }

            @Override
            public final void onItemRemoved(WmProductSpuVo wmProductSpuVo) {
                Object[] objArr = {wmProductSpuVo};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "8136e7c50016caacdb0c2273a41816c7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "8136e7c50016caacdb0c2273a41816c7");
                    return;
                }
                ProductSortPresenter.this.requestStartTime = System.currentTimeMillis();
                // Stamps the start so RemoveFromTopCallback can report the elapsed time.
                ProductSortPresenter.this.removeFromTop(wmProductSpuVo);
            }
        };
        return selectableProductAdapter;
    }

    @Override
    public final void pinSpuToTop(WmProductSpuVo wmProductSpuVo) {
        Object[] objArr = {wmProductSpuVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9e6402ad7cb354b335e9884df1012528", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9e6402ad7cb354b335e9884df1012528");
            return;
        }
        if (isViewAttached() && this.tagValue != null) {
            PinSpuToTopUseCase pinSpuToTopUseCase = new PinSpuToTopUseCase();
            // The request carries the tag id, the view's tab index as from-index and its
            // getPageSize value as to-index. It also carries the category name as keyword, the
            // whole product list and the item to pin.
            PinSpuToTopUseCase.PinSpuParams.Builder builder = new PinSpuToTopUseCase.PinSpuParams.Builder().withRequestId(this.tagValue.id);
            builder.withFromIndex(getView().getTabIndex());
            builder.withToIndex(getView().getPageSize());
            builder.withKeyword(getView().getCategoryName());
            builder.withSpuList(((SelectableProductAdapter) this.listAdapter).productList);
            builder.withPinnedSpu(wmProductSpuVo);
            PinSpuToTopUseCase.PinSpuParams params = builder.build();
            // The progress message is shown before the request. PinTopCallback calls
            // onBusySelected in both its result and completion paths.
            getView().showMessage("请求中");
            this.state.attach(pinSpuToTopUseCase, params, new PinTopCallback(getView().getLifecycleOwner(), wmProductSpuVo));
            return;
        }
    }

    @Override
    public final void requestSort(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7285f7326344eb6d90cd7525d95e7bc4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7285f7326344eb6d90cd7525d95e7bc4");
            return;
        }
        if (isViewAttached() && this.tagValue != null) {
            int sortType;
            // Example: z true gives sort type 2 with from-index equal to the tab index. z false
            // gives type 1 with from-index 0.
            if (z) {
                sortType = 2;
            } else {
                sortType = 1;
            }
            List<WmProductSpuVo> spuList = ((SelectableProductAdapter) this.listAdapter).productList;
            SpuListUseCase sortSpuListUseCase = new SpuListUseCase();
            // SortParams carry the tag id as shopId, the pinned count as fromIndex and the sort
            // type as toIndex (the order saveSpuSeq2 sends them in).
            SortSpuUseCase.SortParams request = new SortSpuUseCase.SortParams();
            request.shopId = this.tagValue.id;
            request.fromIndex = z ? getView().getTabIndex() : 0;
            request.toIndex = sortType;
            request.spuList = spuList;
            request.requestTag = getView().getCategoryName();
            getView().showMessage("请求中");
            // The sort type and flag are kept in SetSortCallback for the success report, the
            // scroll and the converter choice.
            this.state.attach(sortSpuListUseCase, request, new SetSortCallback(getView().getLifecycleOwner(), sortType, z));
            return;
        }
    }

    @Override
    public final void saveSpuOrder(List<WmProductSpuVo> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c044c50297f69de706cdb1f6f4052422", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c044c50297f69de706cdb1f6f4052422");
            return;
        }
        if (isViewAttached() && this.tagValue != null) {
            ReorderSpuUseCase reorderSpuUseCase = new ReorderSpuUseCase();
            // setOffset receives the tag id, limit gets the tab index and position gets the
            // getPageSize value. Unlike addToTop and removeFromTop, no keyword is set.
            SpuListUpdateUseCase.SpuListUpdateParams.Builder builder = new SpuListUpdateUseCase.SpuListUpdateParams.Builder().setOffset(this.tagValue.id);
            builder.limit = getView().getTabIndex();
            builder.position = getView().getPageSize();
            builder.spuList = ((SelectableProductAdapter) this.listAdapter).productList;
            SpuListUpdateUseCase.SpuListUpdateParams request = builder.build();
            getView().showMessage("请求中");
            // SpuOrderCallback keeps the caller's list and reapplies it as the first page when the
            // request completes.
            this.state.attach(reorderSpuUseCase, request, new SpuOrderCallback(getView().getLifecycleOwner(), list));
            return;
        }
    }

    @Override
    public final void addToTop(WmProductSpuVo wmProductSpuVo) {
        Object[] objArr = {wmProductSpuVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "07e04b504ae52158ef91fd2f499d7900", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "07e04b504ae52158ef91fd2f499d7900");
            return;
        }
        if (isViewAttached() && this.tagValue != null) {
            // The one-based position is the new pinned count, so the item lands last in the pinned section.
            ReorderSpuUseCase addToTopUseCase = new ReorderSpuUseCase();
            SpuListUpdateUseCase.SpuListUpdateParams.Builder builder = new SpuListUpdateUseCase.SpuListUpdateParams.Builder().setOffset(this.tagValue.id);
            builder.limit = getView().getTabIndex() + 1;
            builder.position = getView().getPageSize();
            builder.spuList = ((SelectableProductAdapter) this.listAdapter).productList;
            builder.keyword = getView().getCategoryName();
            // The moved item is attached with setSpuItem(..., true); removeFromTop passes false
            // instead.
            SpuListUpdateUseCase.SpuListUpdateParams request = builder.setSpuItem(wmProductSpuVo, true).build();
            getView().showMessage("请求中");
            // AddToTopCallback adds the same +1 when placing the item locally. Example: with a tab
            // index of 3, the request sends 4 and the item is placed at 4.
            this.state.attach(addToTopUseCase, request, new AddToTopCallback(getView().getLifecycleOwner(), wmProductSpuVo));
            return;
        }
    }

    @Override
    public final void removeFromTop(WmProductSpuVo wmProductSpuVo) {
        Object[] objArr = {wmProductSpuVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fce6533e2431b375260857e479173f16", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fce6533e2431b375260857e479173f16");
            return;
        }
        if (isViewAttached() && this.tagValue != null) {
            // The zero-based index is the new pinned count, so the item lands first after the pinned section.
            InsertSpuUseCase removeFromTopUseCase = new InsertSpuUseCase();
            SpuListUpdateUseCase.SpuListUpdateParams.Builder builder = new SpuListUpdateUseCase.SpuListUpdateParams.Builder();
            builder.keyword = getView().getCategoryName();
            builder.spuList = ((SelectableProductAdapter) this.listAdapter).productList;
            builder.position = getView().getPageSize();
            // Example: a tab index of 3 sends 2, and RemoveFromTopCallback places the item with
            // that same 2.
            builder.limit = getView().getTabIndex() - 1;
            SpuListUpdateUseCase.SpuListUpdateParams request = builder.setOffset(this.tagValue.id).setSpuItem(wmProductSpuVo, false).build();
            getView().showMessage("请求中");
            this.state.attach(removeFromTopUseCase, request, new RemoveFromTopCallback(getView().getLifecycleOwner(), wmProductSpuVo));
            return;
        }
    }

    @Override
    public final void setSellStatus(int sellStatus) {
        Object[] objArr = {Integer.valueOf(sellStatus)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3016696ee1ca1b0f3f113a4a55e7b2f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3016696ee1ca1b0f3f113a4a55e7b2f5");
            return;
        }
        // The batch report is sent before the null and empty checks, so it goes out even when the
        // action stops here.
        OceanReporter.reportCategoryBatch(this.tagValue, ((SelectableProductAdapter) this.listAdapter).selectedList, sellStatus);
        if (this.tagValue == null) {
            return;
        }
        List<WmProductSpuVo> selectedList = ((SelectableProductAdapter) this.listAdapter).selectedList;
        // With nothing selected, a hint toast is shown and no request is sent.
        if (CollectionUtils2.isEmpty(selectedList)) {
            ToastUtils2.showToastRes(R.string.retail_product_sort_check_selected);
            return;
        }
        // Non-zero codes (OfflineObserver yields 1) first go through TaskChangeHelper with the
        // selected spId values. Only its second runnable goes on, with the flag set to true; the
        // first runnable does nothing. Code 0 (from OnlineObserver) skips this check.
        if (sellStatus != 0) {
            List<Long> list = new ArrayList<>();
            for (WmProductSpuVo wmProductSpuVo : selectedList) {
                list.add(Long.valueOf(wmProductSpuVo.spId));
            }
            TaskChangeHelper.checkEffectedTasks(getView().getPageActivity(), list, true, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                }
            }, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    ProductSortPresenter.this.changeSellStatus(sellStatus, true);
                }
            }, "c_ixvoza_online_e_bys45mgh");
        } else if (SwitchConfig.getSwitch("switch_retail_product_max_price_dialog_degree", false)) {
            changeSellStatus(sellStatus, false);
        } else {
            checkMaxPrice(sellStatus);
        }
    }

    private void checkMaxPrice(int sellStatus) {
        Object[] objArr = {Integer.valueOf(sellStatus)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d89641f1fa1dd0d2ff6b22fb61f1007", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d89641f1fa1dd0d2ff6b22fb61f1007");
            return;
        }
        // With no over-price items, the change goes straight out. Otherwise a dialog lists them,
        // and only its positive button goes on. Without a view or activity, nothing happens.
        if (CollectionUtil.isEmpty(getOverPriceSpus())) {
            changeSellStatus(sellStatus, false);
        } else if (getView() != null && getView().getPageActivity() != null) {
            MaxPriceDialogUtil.showMaxPriceDialog(getView().getPageActivity(), getOverPriceSpus(), (dialog, which) -> changeSellStatus(sellStatus, false), (dialog, which) -> {
            });
        }
    }

    // Selected items that are on sale, not combined, and priced above the allowed maximum.
    private List<WmProductSpuVo> getOverPriceSpus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dd47c639a803784ae49f5b4a2d69c13c", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dd47c639a803784ae49f5b4a2d69c13c");
        }
        List<WmProductSpuVo> list = new ArrayList<>();
        // A missing adapter or an empty selection gives an empty list, not null. Null entries are
        // skipped, and combined products are never included.
        if (this.listAdapter != null && !CollectionUtil.isEmpty(((SelectableProductAdapter) this.listAdapter).selectedList)) {
            for (WmProductSpuVo wmProductSpuVo : ((SelectableProductAdapter) this.listAdapter).selectedList) {
                if (wmProductSpuVo != null && wmProductSpuVo.sellStatus != 0 && !wmProductSpuVo.combineProduct
                        && NumberUtils.greaterThan(wmProductSpuVo.price, MaxPriceDialogUtil.getMaxPrice())) {
                    list.add(wmProductSpuVo);
                }
            }
            return list;
        }
        return list;
    }

    void changeSellStatus(int sellStatus, boolean z) {
        Object[] objArr = {Integer.valueOf(sellStatus), Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32ea0cac3d4e7abe5e3a156e18209726", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32ea0cac3d4e7abe5e3a156e18209726");
            return;
        }
        // Code 0 shows the online text; any other code shows the offline text.
        getView().showMessage(TextResources.getString(sellStatus == 0
                ? R.string.retail_product_sort_online_text
                : R.string.retail_product_sort_underline_text));
        // Built with LOAD_SPU_LIST_TAG, the string cancelLoad passes to RequestTagUtil.cancel.
        // SpuSellCallback receives this presenter and the code.
        BatchSpuSellUseCase setSpuSellStatusUseCase = new BatchSpuSellUseCase(LOAD_SPU_LIST_TAG,
                new SpuSellCallback(this, sellStatus));
        // Sends the selected list, the code, the tag id, the current pageSize and the flag from
        // setSellStatus. The flag is true only on the path through the task check.
        BatchSpuSellUseCase.BatchSellParams request = new BatchSpuSellUseCase.BatchSellParams(((SelectableProductAdapter) this.listAdapter).selectedList, sellStatus, this.tagValue.id, this.pageSize, z);
        // RefreshListCallback casts the result to SpuTopCountResponse, so this use case has to
        // produce a first-page response.
        this.state.attach(setSpuSellStatusUseCase, request, new RefreshListCallback(getView().getLifecycleOwner()));
    }

    void recordSpuSellResult(int i, SetSpuSellResponse setSpuSellResponse) {
        Object[] objArr = {Integer.valueOf(i), setSpuSellResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0466d81edf54043975caeb21d6605531", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0466d81edf54043975caeb21d6605531");
            return;
        }
        // Duration is 0 when no start was recorded. Code 0 reports an online result; any other
        // code reports an offline result, both with the current selection.
        long duration = this.requestStartTime != 0L ? System.currentTimeMillis() - this.requestStartTime : 0L;
        if (i == 0) {
            OceanReporter.reportOnlineResult(((SelectableProductAdapter) this.listAdapter).selectedList, setSpuSellResponse.data, duration);
        } else {
            OceanReporter.reportOfflineResult(((SelectableProductAdapter) this.listAdapter).selectedList, setSpuSellResponse.data, duration);
        }
    }

    @Override
    public final void deleteSpus(ModifyCategorySpuData data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "666a0d511eaaf5bbf4b3ced55adeb19f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "666a0d511eaaf5bbf4b3ced55adeb19f");
            return;
        }
        if (this.tagValue == null) {
            return;
        }
        getView().showMessage(TextResources.getString(R.string.retail_del_spu));
        // SpuDeleteCallback receives data, which carries the start time set in the delete dialog.
        BatchDeleteSpuUseCase2 deleteSpuUseCase = new BatchDeleteSpuUseCase2(LOAD_SPU_LIST_TAG, new SpuDeleteCallback(this, data));
        // Only data.spuVos is sent, not the adapter's live selection. The result also goes through
        // RefreshListCallback.
        BatchDeleteSpuUseCase2.BatchDeleteParams request = new BatchDeleteSpuUseCase2.BatchDeleteParams(data.spuVos, this.tagValue.id, this.pageSize);
        this.state.attach(deleteSpuUseCase, request, new RefreshListCallback(getView().getLifecycleOwner()));
    }

    @Override
    public final void changeSpuTag(ModifyCategorySpuData data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42dde0151a63c50992453e3c6bf3a2b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42dde0151a63c50992453e3c6bf3a2b7");
            return;
        }
        if (this.tagValue == null) {
            return;
        }
        // The checks run in order: no tag returns silently, no target tags shows one toast, and no
        // selection shows another. Only after all three does a request go out.
        if (CollectionUtils2.isEmpty(data.tagValues)) {
            ToastUtils2.showToastRes(R.string.retail_product_tagvalue_check_selected);
            return;
        }
        List<WmProductSpuVo> selectedList = ((SelectableProductAdapter) this.listAdapter).selectedList;
        if (CollectionUtils2.isEmpty(selectedList)) {
            ToastUtils2.showToastRes(R.string.retail_product_sort_check_selected);
            return;
        }
        UpdateProductTagUseCase.BatchUpdateParams request = new UpdateProductTagUseCase.BatchUpdateParams(this.tagValue.id, selectedList, data.tagValues);
        // Built with LOAD_SPU_LIST_TAG like the other batch use cases. BatchTagUpdateCallback
        // receives this presenter and the data.
        UpdateProductTagUseCase changeSpuTagUseCase = new UpdateProductTagUseCase(LOAD_SPU_LIST_TAG, new BatchTagUpdateCallback(this, data));
        this.state.attach(changeSpuTagUseCase, request, new RefreshListCallback(getView().getLifecycleOwner()));
    }

    // First page replaces the adapter data, later pages are appended.
    private void applySpuAdapter(boolean z, int sortType, List<WmProductSpuVo> list) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0), Integer.valueOf(sortType), list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "392c4e26af8a591c25a10a481eca275d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "392c4e26af8a591c25a10a481eca275d");
            return;
        }
        // The converter is chosen from sortType before either branch, so replacing and appending
        // format items the same way.
        MultiTypeAdapter2.DataConverter<WmProductSpuVo> dataConverter = getDataConverter(sortType);
        if (z) {
            ((SelectableProductAdapter) this.listAdapter).setProductList(list, dataConverter);
        } else {
            ((SelectableProductAdapter) this.listAdapter).appendProducts(list, dataConverter);
        }
    }

    private MultiTypeAdapter2.DataConverter<WmProductSpuVo> getDataConverter(int sortType) {
        Object[] objArr = {Integer.valueOf(sortType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae7287802628413fe27efb0e8232da50", 4611686018427387904L)) {
            return (MultiTypeAdapter2.DataConverter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae7287802628413fe27efb0e8232da50");
        }
        // Type 1 uses the plain ProductConverter; any other value uses ProductSortConverter built
        // with the current tab index. Example: 2 gives ProductSortConverter with that tab index.
        return sortType == 1 ? new ProductConverter()
                : new ProductSortConverter(getView().getTabIndex());
    }

    @Override
    public final ProductListContract.DataCallback<List<WmProductSpuVo>> createCallback() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e1f0504e61bbd61d9c5d27c16c1eae0d", 4611686018427387904L)) {
            return (ProductListContract.DataCallback) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e1f0504e61bbd61d9c5d27c16c1eae0d");
        }
        return new ProductListContract.DataCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onResult(boolean z, Object obj) {
                // The raw Object is cast to a product list and passed to the typed overload below.
                onResult(z, (List<WmProductSpuVo>) obj);
            }

            private void onResult(boolean z, List<WmProductSpuVo> list) {
                Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0), list};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "d0a8737f06175b354d88536a142f1330", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "d0a8737f06175b354d88536a142f1330");
                    return;
                }
                // The view's getPageSize value is passed as sortType, the same value the pin,
                // reorder, unpin and add callbacks use. z true replaces the adapter data; false
                // appends to it.
                ProductSortPresenter.this.applySpuAdapter(z, ProductSortPresenter.this.getView().getPageSize(), list);
            }
        };
    }

    /**
     * Encodes which kinds of selection happened this round. 3 means both select-all and an item
     * check, 2 select-all only, 1 item check only, 0 neither. Example: selectAll followed by an
     * item check gives 3.
     */
    private int getSelectStatus() {
        if (this.hasSelected && this.sortSelected) {
            return 3;
        }
        if (this.hasSelected) {
            return 2;
        }
        if (this.sortSelected) {
            return 1;
        }
        return 0;
    }

    private void resetSelectTimer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "085a60b609d439aa6ecd65c0507cc15e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "085a60b609d439aa6ecd65c0507cc15e");
            return;
        }
        // Reports only if the timer started, and the time sent leaves out paused spans. Example:
        // start 1000, 2000 ms paused, now 9000 gives 6000.
        if (this.selectStartTime != 0L) {
            long viewTime = System.currentTimeMillis() - this.selectStartTime - this.selectPausedDuration;
            AppLogger.logInfo(LOG_TAG, "reportSelectTime, viewTime: " + viewTime + ", sortViewTime: " + this.selectStartTime + ", selectPausedDuration: " + this.selectPausedDuration);
            OceanReporter.reportOpType(((SelectableProductAdapter) this.listAdapter).selectedList, viewTime, getSelectStatus());
        }
        // The state is cleared even when nothing was reported, so the next selection starts a
        // fresh round.
        this.selectStartTime = 0L;
        this.selectPausedDuration = 0L;
        this.hasSelected = false;
        this.sortSelected = false;
        this.isFirstSelect = true;
        this.lastSelectPauseTime = null;
    }

    private void reportFindTime(long spuId) {
        Object[] objArr = {Long.valueOf(spuId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "711606158bbcaa6bdab228ee9f6eca15", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "711606158bbcaa6bdab228ee9f6eca15");
            return;
        }
        // Reports once per start: the flag is cleared here and set again only by resetFindTimer.
        if (this.findTimerRunning) {
            // A zero start skips the report but still stops the timer.
            if (this.findStartTime != 0L) {
                long viewTime = System.currentTimeMillis() - this.findStartTime - this.findPausedDuration;
                AppLogger.logInfo(LOG_TAG, "reportFindTime, viewTime: " + viewTime + ", findViewTime: " + this.findStartTime + ", findPausedDuration: " + this.findPausedDuration);
                OceanReporter.reportViewTime(spuId, viewTime);
            }
            this.findStartTime = 0L;
            this.findPausedDuration = 0L;
            this.findTimerRunning = false;
            this.lastFindPauseTime = null;
        }
    }

    void resetFindTimer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "923b0f664644a8ab8e2869034fdbee48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "923b0f664644a8ab8e2869034fdbee48");
            return;
        }
        // Restarts from now with no pause recorded. SortFinishObserver calls it, so the next find
        // is measured from the end of a sort.
        this.findStartTime = System.currentTimeMillis();
        this.findPausedDuration = 0L;
        this.findTimerRunning = true;
        this.lastFindPauseTime = null;
    }

    // Page size is at least the default and never smaller than the pinned count.
    private int computePageSize(int topCount) {
        Object[] objArr = {Integer.valueOf(topCount)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9d88403ce1013955e3bdab91b687e246", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9d88403ce1013955e3bdab91b687e246");
        }
        // Example: topCount 5 gives 20, topCount 20 gives 20 and topCount 35 gives 35.
        return topCount <= DEFAULT_PAGE_SIZE ? DEFAULT_PAGE_SIZE : topCount;
    }

    private final class ClearDataObserver implements Observer<Object> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onChanged(@Nullable Object obj) {
            // Calls OceanReporter.flushReport each time clearEvents delivers a value.
            OceanReporter.flushReport();
        }
    }

    private final class SortFinishObserver implements Observer<Object> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SortFinishObserver() {
            Object[] objArr = {ProductSortPresenter.this};
            ChangeQuickRedirect changeQuickRedirect1 = SortFinishObserver.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "97c2b69697c40574d16a5acf32fb0a3b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "97c2b69697c40574d16a5acf32fb0a3b");
            }
        }

        @Override
        public final void onChanged(@Nullable Object obj) {
            Object[] objArr = {obj};
            ChangeQuickRedirect changeQuickRedirect1 = SortFinishObserver.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "2cbe5f618280ff7fcf20dab72d39a5a3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "2cbe5f618280ff7fcf20dab72d39a5a3");
                return;
            }
            // Duration falls back to 0 when there is no start. The summary is reported while the
            // selection still exists; only then is the selection cleared, the find timer restarted
            // and the first page reloaded.
            long duration = ProductSortPresenter.this.requestStartTime != 0L ? System.currentTimeMillis() - ProductSortPresenter.this.requestStartTime : 0L;
            OceanReporter.reportSpuSummary(((SelectableProductAdapter) ProductSortPresenter.this.listAdapter).selectedList, duration);
            ((SelectableProductAdapter) ProductSortPresenter.this.listAdapter).refreshSelection(false, true);
            ProductSortPresenter.this.resetFindTimer();
            ProductSortPresenter.this.refreshList(true);
        }
    }

    private final class RefreshSpuObserver implements Observer<Object> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onChanged(@Nullable Object obj) {
            List<WmProductSpuVo> list = ((SelectableProductAdapter) ProductSortPresenter.this.listAdapter).selectedList;
            // Sends batch code 2 and the edit report for the current selection, then ends the
            // select round.
            OceanReporter.reportCategoryBatch(ProductSortPresenter.this.tagValue, list, 2);
            OceanReporter.reportEdit(list);
            ProductSortPresenter.this.resetSelectTimer();
        }
    }

    private final class SpuListUpdateObserver implements Observer {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SpuListUpdateObserver() {
            Object[] objArr = {ProductSortPresenter.this};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "b3eba3d6127d70503a87bb6217373ede", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "b3eba3d6127d70503a87bb6217373ede");
            }
        }

        @Override
        public final void onChanged(@Nullable Object obj) {
            handleSpuList((RefreshListEvent) obj);
        }

        private void handleSpuList(@Nullable RefreshListEvent refreshListEvent) {
            Object[] objArr = {refreshListEvent};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "e5e65ec288a7ffc4dedd3ec1448a5ad4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "e5e65ec288a7ffc4dedd3ec1448a5ad4");
                return;
            }
            // A missing group is ignored. Otherwise the tag switches to the event's tag, its items
            // are appended and the first page is reloaded for that tag.
            TagProductGroup tagProductGroup = refreshListEvent.data;
            if (tagProductGroup == null) {
                return;
            }
            ProductSortPresenter.this.tagValue = tagProductGroup.tagValue;
            ((SelectableProductAdapter) ProductSortPresenter.this.listAdapter).appendData(tagProductGroup.spuList);
            ProductSortPresenter.this.refreshList(true);
        }
    }

    private final class ModifyCategoryObserver implements Observer {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ModifyCategoryObserver() {
            Object[] objArr = {ProductSortPresenter.this};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "0e0b0be7f313c4cb10632c738b315233", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "0e0b0be7f313c4cb10632c738b315233");
            }
        }

        @Override
        public final void onChanged(@Nullable Object obj) {
            handleModifyCategory((CategorySortEvent) obj);
        }

        private void handleModifyCategory(@Nullable CategorySortEvent categorySortEvent) {
            Object[] objArr = {categorySortEvent};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "f317aa6c1c25b9170b8ee8f5a4ddaa08", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "f317aa6c1c25b9170b8ee8f5a4ddaa08");
                return;
            }
            if (!ProductSortPresenter.this.isViewAttached()) {
                return;
            }
            // Delegates to changeSpuTag, which checks the tag, the target tags and the selection.
            ProductSortPresenter.this.changeSpuTag(categorySortEvent.data);
        }
    }

    private final class SaleTimeObserver implements Observer {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SaleTimeObserver() {
            Object[] objArr = {ProductSortPresenter.this};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "2c6b159851db67bef978c874cd477ea3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "2c6b159851db67bef978c874cd477ea3");
            }
        }

        @Override
        public final void onChanged(@Nullable Object obj) {
            handleSaleTime((TimeSortEvent) obj);
        }

        private void handleSaleTime(@Nullable TimeSortEvent timeSortEvent) {
            Object[] objArr = {timeSortEvent};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "88e3a78c6f70196f4009ccd90b16a0d1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "88e3a78c6f70196f4009ccd90b16a0d1");
                return;
            }
            if (!ProductSortPresenter.this.isViewAttached()) {
                return;
            }
            List<WmProductSpuVo> list = ((SelectableProductAdapter) ProductSortPresenter.this.listAdapter).selectedList;
            // Batch code 4 and the sale-time report go out before the empty check.
            OceanReporter.reportCategoryBatch(ProductSortPresenter.this.tagValue, list, 4);
            OceanReporter.reportSaleTime(list);
            if (CollectionUtils2.isEmpty(list)) {
                ToastUtils2.showToastRes(R.string.retail_product_sort_check_selected);
                return;
            }
            // Takes the tagName of the first non-null selected item. A selection made only of
            // nulls leaves the empty string.
            String tagName = "";
            for (WmProductSpuVo wmProductSpuVo : list) {
                if (wmProductSpuVo != null) {
                    tagName = wmProductSpuVo.tagName;
                    break;
                }
            }
            // Ends the select round and stamps the start before leaving for the sale-time page.
            ProductSortPresenter.this.resetSelectTimer();
            ProductSortPresenter.this.requestStartTime = System.currentTimeMillis();
            // Opens the route with the selected ids and the tag name as extras. The result is
            // requested on the page activity with request code 232.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                    "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=retail_product_setsaletime&flap_entry=RetailProductSaleTimePage&moduleName=reco_sc_e_flutter")
                    .putExtra("flutter_retail_data",
                            FoodUtil.buildFlutterSaleTimeModel("", FoodUtil.createProductSpuIdStrs(list), true, tagName))
                    .startForResult(ProductSortPresenter.this.getView().getPageActivity(), 232);
        }
    }

    final class DeleteSpuObserver implements Observer {
        public static ChangeQuickRedirect changeQuickRedirect;

        private DeleteSpuObserver() {
            Object[] objArr = {ProductSortPresenter.this};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "0ff28bed8c6d0231a1353802e6999b2f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "0ff28bed8c6d0231a1353802e6999b2f");
            }
        }

        @Override
        public final void onChanged(@Nullable Object obj) {
            handleDeleteSpu((DeleteSortEvent) obj);
        }

        private void handleDeleteSpu(@Nullable DeleteSortEvent deleteSortEvent) {
            Object[] objArr = {deleteSortEvent};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "261dc19b7fdde7047308947db16a30b7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "261dc19b7fdde7047308947db16a30b7");
                return;
            }
            if (!ProductSortPresenter.this.isViewAttached()) {
                return;
            }
            List<WmProductSpuVo> list = ((SelectableProductAdapter) ProductSortPresenter.this.listAdapter).selectedList;
            // Batch code 3 and the delete report go out before the empty check.
            OceanReporter.reportCategoryBatch(ProductSortPresenter.this.tagValue, list, 3);
            OceanReporter.reportDelete(list);
            if (CollectionUtils2.isEmpty(list)) {
                ToastUtils2.showToastRes(R.string.retail_product_sort_check_selected);
                return;
            }
            // The select round ends when the dialog opens, before the user confirms.
            ProductSortPresenter.this.resetSelectTimer();
            showDeleteDialog(list);
        }

        private void showDeleteDialog(List<WmProductSpuVo> list) {
            Object[] objArr = {list};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "4a1c4c5a65969f6d1377d09eed657f3d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "4a1c4c5a65969f6d1377d09eed657f3d");
                return;
            }
            Context context = ProductSortPresenter.this.getView().getPageActivity();
            // Without an activity, no dialog is shown.
            if (context == null) {
                return;
            }
            // The message is formatted with the selection size. The negative button does nothing,
            // and only the positive one sends the delete.
            new MessageDialog.MessageDialogBuilder(context)
                    .setTitle(context.getString(R.string.retail_product_sort_delete_dialog_title))
                    .setContent(String.format(context.getString(R.string.retail_product_sort_dialog_msg),
                            Integer.valueOf(list.size())))
                    .setPositiveButton(context.getString(R.string.retail_product_sort_delete_dialog_confirm),
                            (dialog, which) -> {
                                // The start time is kept on the presenter and carried in the data,
                                // so SpuDeleteCallback can report the elapsed time.
                                ProductSortPresenter.this.requestStartTime = System.currentTimeMillis();
                                ModifyCategorySpuData data = new ModifyCategorySpuData(null, list, ProductSortPresenter.this.requestStartTime);
                                ProductSortPresenter.this.deleteSpus(data);
                            })
                    .setNegativeButton(context.getString(R.string.retail_product_sort_delete_dialog_cancel),
                            (dialog, which) -> {
                            }).dialog.show();
        }
    }

    // Maps a sell-status event to the status code passed to setSellStatus.
    protected abstract class SellStatusObserver<D> implements Observer<D> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SellStatusObserver() {
        }

        @Override
        public void onChanged(@Nullable D event) {
            Object[] objArr = {event};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "6ca063f30e6094f503b7f02923c16184", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "6ca063f30e6094f503b7f02923c16184");
                return;
            }
            if (!ProductSortPresenter.this.isViewAttached()) {
                return;
            }
            // toSellStatus runs first and can have side effects, such as reports, a timer reset
            // and a start stamp, before setSellStatus uses the code.
            ProductSortPresenter.this.setSellStatus(toSellStatus(event));
        }

        public abstract int toSellStatus(D event);
    }

    private final class OfflineObserver extends SellStatusObserver {
        public static ChangeQuickRedirect changeQuickRedirect;

        private OfflineObserver() {
            super();
            Object[] objArr = {ProductSortPresenter.this};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "5d2c2e3b888ed540f68fbde0ef648853", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "5d2c2e3b888ed540f68fbde0ef648853");
            }
        }

        @Override
        public final int toSellStatus(Object obj) {
            return toSellStatus((UnderlineSortEvent) obj);
        }

        private int toSellStatus(UnderlineSortEvent underlineSortEvent) {
            Object[] objArr = {underlineSortEvent};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "ad47df56d2b5ec4359d27952be52a30e", 4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "ad47df56d2b5ec4359d27952be52a30e");
            }
            // Reports the offline action, ends the select round and stamps the start. It returns
            // 1, which setSellStatus sends through the task check.
            OceanReporter.reportOffline(((SelectableProductAdapter) ProductSortPresenter.this.listAdapter).selectedList);
            ProductSortPresenter.this.resetSelectTimer();
            ProductSortPresenter.this.requestStartTime = System.currentTimeMillis();
            return 1;
        }
    }

    private final class OnlineObserver extends SellStatusObserver {
        public static ChangeQuickRedirect changeQuickRedirect;

        private OnlineObserver() {
            super();
            Object[] objArr = {ProductSortPresenter.this};
            ChangeQuickRedirect changeQuickRedirect1 = OnlineObserver.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "6afd30045b429bf501c1ca992b97a73c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "6afd30045b429bf501c1ca992b97a73c");
            }
        }

        @Override
        public final int toSellStatus(Object obj) {
            return toSellStatus((OnlineSortEvent) obj);
        }

        private int toSellStatus(OnlineSortEvent onlineSortEvent) {
            Object[] objArr = {onlineSortEvent};
            ChangeQuickRedirect changeQuickRedirect1 = OnlineObserver.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "61e9c64a8e364e18926373f149e464f2", 4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "61e9c64a8e364e18926373f149e464f2");
            }
            // Reports the online action, ends the select round and stamps the start. It returns 0,
            // which setSellStatus routes through the switch and price checks.
            OceanReporter.reportOnline(((SelectableProductAdapter) ProductSortPresenter.this.listAdapter).selectedList);
            ProductSortPresenter.this.resetSelectTimer();
            ProductSortPresenter.this.requestStartTime = System.currentTimeMillis();
            return 0;
        }
    }

    protected final class LoadMoreCallback implements MultiTypeAdapter2.DataListener<WmProductSpuVo> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LoadMoreCallback() {
            Object[] objArr = {ProductSortPresenter.this};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "bdbe1c130f50bc845767113023ec2cc4", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "bdbe1c130f50bc845767113023ec2cc4");
            }
        }

        // True when the page is empty or shorter than a full page, i.e. nothing more to load.
        @Override
        public final boolean interceptData(List<WmProductSpuVo> list) {
            boolean z = true;
            Object[] objArr = {list};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "dec1aa354bc7218512721eb57bc944f1", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "dec1aa354bc7218512721eb57bc944f1");
            }
            // Example with pageSize 20: null gives false, 0 items give true, 20 or 40 items give
            // false and 35 items give true.
            return list == null || list.size() != 0 && list.size() % ProductSortPresenter.this.pageSize == 0 ? false : z;
        }

        @Override
        public final void onDataApplied(List<MultiTypeAdapter2.Item> list) {
            Object[] objArr = {list};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "a5b1c86853ba817a653f27a4133f38dd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "a5b1c86853ba817a653f27a4133f38dd");
                return;
            }
            if (CollectionUtils2.isEmpty(list)) {
                return;
            }
            // Each non-empty applied list gets an extra item of view type 5 at its end; an empty
            // list gets none.
            list.add(new MultiTypeAdapter2.Item(5, ""));
        }
    }

    public final class SetSortCallback extends LifecycleCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int sortType;
        public boolean isOnline;

        private SetSortCallback(@NonNull Lifecycle lifecycle, int sortType, boolean isOnline) {
            super(lifecycle);
            Object[] objArr = {ProductSortPresenter.this, lifecycle, Integer.valueOf(sortType), Byte.valueOf(isOnline ? (byte) 1 : 0)};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "dbf1c041677df680538beaac13d65056", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "dbf1c041677df680538beaac13d65056");
                return;
            }
            // Stores the requested sort type and the online flag for the handlers below.
            this.sortType = sortType;
            this.isOnline = isOnline;
        }

        public SetSortCallback(@NonNull LifecycleOwner lifecycleOwner, int sortType, boolean isOnline) {
            super(lifecycleOwner);
            Object[] objArr = {ProductSortPresenter.this, lifecycleOwner, Integer.valueOf(sortType), Byte.valueOf(isOnline ? (byte) 1 : 0)};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "517958a413412c4bf1f3435986be7edf", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "517958a413412c4bf1f3435986be7edf");
                return;
            }
            this.sortType = sortType;
            this.isOnline = isOnline;
        }

        @Override
        public final void handleResult(@NonNull Object obj) {
            onSortSuccess((SortSpuUseCase.SortSuccessEvent) obj);
        }

        private void onSortSuccess(@NonNull SortSpuUseCase.SortSuccessEvent result) {
            ProductSortPresenter.this.getView().onBusySelected();
            OceanReporter.reportTagSelect(ProductSortPresenter.this.tagValue, this.isOnline);
            // The view time is measured from requestStartTime, stamped in startSort.
            OceanReporter.addViewTime(System.currentTimeMillis() - ProductSortPresenter.this.requestStartTime);
            // totalNumInTag comes from the last refresh that returned data.
            OceanReporter.putTagTotal(ProductSortPresenter.this.tagValue.id, ProductSortPresenter.this.totalNumInTag);
            applySortType(this.sortType);
        }

        /**
         * Calls onBusySelected, then scrolls to the type opposite the requested one through
         * revertSortType.
         */
        @Override
        public final void handleComplete() {
            ProductSortPresenter.this.getView().onBusySelected();
            revertSortType(this.sortType);
        }

        private void applySortType(int sortType) {
            Object[] objArr = {Integer.valueOf(sortType)};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "79a84c881fb143b82b89f5b91312ec28", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "79a84c881fb143b82b89f5b91312ec28");
                return;
            }
            List<WmProductSpuVo> list = ((SelectableProductAdapter) ProductSortPresenter.this.listAdapter).productList;
            // Type 1 scrolls with a pinned count of 0; other types use the tab index. The current
            // list is then reapplied with the converter for the new type.
            int topCount = sortType != 1 ? ProductSortPresenter.this.getView().getTabIndex() : 0;
            ProductSortPresenter.this.getView().scrollToPosition(sortType, topCount);
            ProductSortPresenter.this.applySpuAdapter(true, sortType, list);
        }

        // Sort types 1 and 2 are swapped back when the request fails.
        private void revertSortType(int sortType) {
            Object[] objArr = {Integer.valueOf(sortType)};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "3301c6171dfd5e4931740c292dc9fdef", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "3301c6171dfd5e4931740c292dc9fdef");
                return;
            }
            // Example: 2 becomes 1 with count 0, and 1 becomes 2 with the tab index as count.
            int previousSortType = 3 - sortType;
            int topCount = previousSortType != 1 ? ProductSortPresenter.this.getView().getTabIndex() : 0;
            ProductSortPresenter.this.getView().scrollToPosition(previousSortType, topCount);
        }
    }

    private final class PinTopCallback extends LifecycleCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final WmProductSpuVo spuVo;

        private PinTopCallback(@NonNull Lifecycle lifecycle, WmProductSpuVo spuVo) {
            super(lifecycle);
            this.spuVo = spuVo;
        }

        public PinTopCallback(@NonNull LifecycleOwner lifecycleOwner, WmProductSpuVo spuVo) {
            super(lifecycleOwner);
            this.spuVo = spuVo;
        }

        @Override
        public final void handleResult(@NonNull Object obj) {
            onPinSuccess((SortSpuUseCase.SortSuccessEvent) obj);
        }

        private void onPinSuccess(@NonNull SortSpuUseCase.SortSuccessEvent result) {
            ProductSortPresenter.this.getView().onBusySelected();
            // The report depends on the getPageSize value: 1 reports a move with 0, 2 reports a
            // top operation with 2, and any other value reports neither.
            if (ProductSortPresenter.this.getView().getPageSize() == 1) {
                OceanReporter.reportSpuMove(ProductSortPresenter.this.tagValue, this.spuVo, 0);
            } else if (ProductSortPresenter.this.getView().getPageSize() == 2) {
                OceanReporter.reportTopOperate(ProductSortPresenter.this.tagValue, this.spuVo, 2);
            }
            OceanReporter.recordSpu(this.spuVo, System.currentTimeMillis() - ProductSortPresenter.this.requestStartTime);
            // moveToFront returns the reordered list, which replaces the adapter data as a first
            // page.
            List<WmProductSpuVo> list = ((SelectableProductAdapter) ProductSortPresenter.this.listAdapter).moveToFront(this.spuVo);
            ProductSortPresenter.this.applySpuAdapter(true, ProductSortPresenter.this.getView().getPageSize(), list);
        }

        @Override
        public final void handleComplete() {
            ProductSortPresenter.this.getView().onBusySelected();
        }
    }

    private final class SpuOrderCallback extends LifecycleCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<WmProductSpuVo> spuList;

        private SpuOrderCallback(@NonNull Lifecycle lifecycle, List<WmProductSpuVo> spuList) {
            super(lifecycle);
            Object[] objArr = {ProductSortPresenter.this, lifecycle, spuList};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "f0b451c82f263c62d993d3cca1851ac8", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "f0b451c82f263c62d993d3cca1851ac8");
                return;
            }
            this.spuList = spuList;
        }

        public SpuOrderCallback(@NonNull LifecycleOwner lifecycleOwner, List<WmProductSpuVo> spuList) {
            super(lifecycleOwner);
            Object[] objArr = {ProductSortPresenter.this, lifecycleOwner, spuList};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "4a0af3af42f76f8b971ecf0eda9216f4", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "4a0af3af42f76f8b971ecf0eda9216f4");
                return;
            }
            this.spuList = spuList;
        }

        @Override
        public final void handleResult(@NonNull Object obj) {
            onOrderSaved((SortSpuUseCase.SortSuccessEvent) obj);
        }

        private void onOrderSaved(@NonNull SortSpuUseCase.SortSuccessEvent result) {
            // A move is reported only if a drag has recorded selectedSpu; the elapsed time runs
            // from the drag stamp.
            if (ProductSortPresenter.this.selectedSpu != null) {
                OceanReporter.reportSpuMove(ProductSortPresenter.this.tagValue, ProductSortPresenter.this.selectedSpu, 1);
                OceanReporter.recordSpu(ProductSortPresenter.this.selectedSpu, System.currentTimeMillis() - ProductSortPresenter.this.requestStartTime);
            }
            ProductSortPresenter.this.getView().onBusySelected();
        }

        @Override
        public final void handleComplete() {
            ProductSortPresenter.this.getView().onBusySelected();
            // The list given to saveSpuOrder is reapplied here as the first page, with the
            // converter for the getPageSize value.
            ProductSortPresenter.this.applySpuAdapter(true, ProductSortPresenter.this.getView().getPageSize(), this.spuList);
        }
    }

    private final class RemoveFromTopCallback extends LifecycleCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final WmProductSpuVo spuVo;

        private RemoveFromTopCallback(@NonNull Lifecycle lifecycle, WmProductSpuVo spuVo) {
            super(lifecycle);
            this.spuVo = spuVo;
        }

        public RemoveFromTopCallback(@NonNull LifecycleOwner lifecycleOwner, WmProductSpuVo spuVo) {
            super(lifecycleOwner);
            this.spuVo = spuVo;
        }

        @Override
        public final void handleResult(@NonNull Object obj) {
            onRemoved((SortSpuUseCase.SortSuccessEvent) obj);
        }

        private void onRemoved(@NonNull SortSpuUseCase.SortSuccessEvent result) {
            ProductSortPresenter.this.getView().onBusySelected();
            OceanReporter.reportTopOperate(ProductSortPresenter.this.tagValue, this.spuVo, 1);
            OceanReporter.recordSpu(this.spuVo, System.currentTimeMillis() - ProductSortPresenter.this.requestStartTime);
            // Example: a tab index of 3 gives topCount 2. The view scrolls, and placeProductInList
            // places the item at 2, the same value removeFromTop sent.
            int sortType = ProductSortPresenter.this.getView().getPageSize();
            int topCount = ProductSortPresenter.this.getView().getTabIndex() - 1;
            ProductSortPresenter.this.getView().scrollToPosition(sortType, topCount);
            ((SelectableProductAdapter) ProductSortPresenter.this.listAdapter).placeProductInList(this.spuVo, topCount);
            ProductSortPresenter.this.applySpuAdapter(true, sortType, ((SelectableProductAdapter) ProductSortPresenter.this.listAdapter).productList);
        }

        @Override
        public final void handleComplete() {
            ProductSortPresenter.this.getView().onBusySelected();
        }
    }

    private final class AddToTopCallback extends LifecycleCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public WmProductSpuVo spuVo;

        private AddToTopCallback(@NonNull Lifecycle lifecycle, WmProductSpuVo spuVo) {
            super(lifecycle);
            Object[] objArr = {ProductSortPresenter.this, lifecycle, spuVo};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "8fc6fa399a5f60ed37bb8e80335c6daa", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "8fc6fa399a5f60ed37bb8e80335c6daa");
                return;
            }
            this.spuVo = spuVo;
        }

        public AddToTopCallback(@NonNull LifecycleOwner lifecycleOwner, WmProductSpuVo spuVo) {
            super(lifecycleOwner);
            Object[] objArr = {ProductSortPresenter.this, lifecycleOwner, spuVo};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "aaa1bfa29eb4a494e9d7fab8418de2f9", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "aaa1bfa29eb4a494e9d7fab8418de2f9");
                return;
            }
            this.spuVo = spuVo;
        }

        @Override
        public final void handleResult(@NonNull Object obj) {
            onAdded((SortSpuUseCase.SortSuccessEvent) obj);
        }

        @Override
        public final void handleComplete() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "88eafad65b7ce99f5bce97efae6d3598", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "88eafad65b7ce99f5bce97efae6d3598");
                return;
            }
            ProductSortPresenter.this.getView().onBusySelected();
        }

        private void onAdded(@NonNull SortSpuUseCase.SortSuccessEvent result) {
            Object[] objArr = {result};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "28cea582d5f75a2fd74a6725ff7767a3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "28cea582d5f75a2fd74a6725ff7767a3");
                return;
            }
            ProductSortPresenter.this.getView().onBusySelected();
            OceanReporter.reportTopOperate(ProductSortPresenter.this.tagValue, this.spuVo, 0);
            OceanReporter.recordSpu(this.spuVo, System.currentTimeMillis() - ProductSortPresenter.this.requestStartTime);
            // Example: a tab index of 3 gives topCount 4, the limit addToTop sent. The item is
            // placed at 4 and the list reapplied.
            int sortType = ProductSortPresenter.this.getView().getPageSize();
            int topCount = ProductSortPresenter.this.getView().getTabIndex() + 1;
            ProductSortPresenter.this.getView().scrollToPosition(sortType, topCount);
            ((SelectableProductAdapter) ProductSortPresenter.this.listAdapter).placeProductAt(this.spuVo, topCount);
            ProductSortPresenter.this.applySpuAdapter(true, sortType, ((SelectableProductAdapter) ProductSortPresenter.this.listAdapter).productList);
        }
    }

    public final class LoadMoreListCallback extends LifecycleCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private LoadMoreListCallback(@NonNull Lifecycle lifecycle) {
            super(lifecycle);
        }

        public LoadMoreListCallback(@NonNull LifecycleOwner lifecycleOwner) {
            super(lifecycleOwner);
        }

        @Override
        public final void handleResult(@NonNull Object obj) {
            onPageLoaded((SpuTopCountUseCase.SpuTopCountResponse) obj);
        }

        private void onPageLoaded(@NonNull SpuTopCountUseCase.SpuTopCountResponse response) {
            ProductSortPresenter.this.getView().showLoadingDialog();
            // A null payload returns without paging or applying anything.
            GetSpuAndTopCount data = response.spuAndTopCount;
            if (data == null) {
                return;
            }
            ArrayList<WmProductSpuVo> spuList = data.getSpuList();
            // isListenerHandled on the new page decides whether it is the last one. An empty or
            // last page shows the empty view, yet the page is still applied below.
            boolean lastPage = ((SelectableProductAdapter) ProductSortPresenter.this.listAdapter).isListenerHandled(spuList);
            if (CollectionUtils2.isEmpty(spuList) || lastPage) {
                ProductSortPresenter.this.getView().showEmptyView();
            }
            // The page number advances even for an empty page.
            ProductSortPresenter.this.incrementPageNumber();
            // False asks for an append; the DataCallback from createCallback passes this flag to
            // applySpuAdapter.
            ProductSortPresenter.this.resultCallback.onResult(false, spuList);
        }

        @Override
        public final void handleComplete() {
            ProductSortPresenter.this.getView().showLoadingDialog();
        }
    }

    final class RefreshListCallback extends LifecycleCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private RefreshListCallback(@NonNull Lifecycle lifecycle) {
            super(lifecycle);
            Object[] objArr = {ProductSortPresenter.this, lifecycle};
            ChangeQuickRedirect changeQuickRedirect1 = RefreshListCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "aaf9326c1e13429501584c733afecb67", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "aaf9326c1e13429501584c733afecb67");
                return;
            }
        }

        public RefreshListCallback(@NonNull LifecycleOwner lifecycleOwner) {
            super(lifecycleOwner);
            Object[] objArr = {ProductSortPresenter.this, lifecycleOwner};
            ChangeQuickRedirect changeQuickRedirect1 = RefreshListCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "766c0dbef63ff1493f3157357a552ea0", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "766c0dbef63ff1493f3157357a552ea0");
                return;
            }
        }

        @Override
        public final void handleResult(@NonNull Object obj) {
            onFirstPageLoaded((SpuTopCountUseCase.SpuTopCountResponse) obj);
        }

        private void onFirstPageLoaded(@NonNull SpuTopCountUseCase.SpuTopCountResponse response) {
            Object[] objArr = {response};
            ChangeQuickRedirect changeQuickRedirect1 = RefreshListCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "7cdebfba64bbfec60700c4096b643520", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "7cdebfba64bbfec60700c4096b643520");
                return;
            }
            ProductSortPresenter.this.getView().showLoadingDialog();
            GetSpuAndTopCount data = response.spuAndTopCount;
            // Missing data only refreshes the tabs. When data exists, totalNumInTag is updated
            // even if the list then turns out empty.
            if (data == null) {
                ProductSortPresenter.this.getView().refreshTabs();
                return;
            }
            ProductSortPresenter.this.totalNumInTag = data.totalNumInTag;
            ArrayList<WmProductSpuVo> spuList = data.getSpuList();
            if (CollectionUtils2.isEmpty(spuList)) {
                ProductSortPresenter.this.getView().refreshTabs();
                return;
            }
            // The page number is set to 2 only when the first page has items. An empty result
            // leaves it as it was, so load-more would ask for that page again.
            ProductSortPresenter.this.resetPageNumber();
            ProductSortPresenter.this.incrementPageNumber();
            // Example: topCount 30 sets pageSize to 30, so later load-more requests ask for 30
            // items per page.
            ProductSortPresenter.this.pageSize = ProductSortPresenter.this.computePageSize(data.topCount);
            if (((SelectableProductAdapter) ProductSortPresenter.this.listAdapter).isListenerHandled(spuList)) {
                ProductSortPresenter.this.getView().showEmptyView();
            }
            // Scrolls using the sort type and pinned count in the response, before the list is
            // replaced.
            ProductSortPresenter.this.getView().scrollToPosition(data.sortType, data.topCount);
            // True replaces the adapter data instead of appending.
            ProductSortPresenter.this.resultCallback.onResult(true, spuList);
        }

        @Override
        public final void handleComplete() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect1 = RefreshListCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "1c84a2bd75bde226e04518f73381d1d4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "1c84a2bd75bde226e04518f73381d1d4");
                return;
            }
            // Calls showLoadingDialog and then notifyDataSetChanged, so the adapter redraws after
            // the request completes.
            ProductSortPresenter.this.getView().showLoadingDialog();
            ((SelectableProductAdapter) ProductSortPresenter.this.listAdapter).notifyDataSetChanged();
        }
    }
}
