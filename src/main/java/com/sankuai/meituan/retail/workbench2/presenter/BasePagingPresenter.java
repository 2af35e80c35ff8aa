/*
 * Serves a paged order list: subclasses supply a query through getQuery, and the presenter wires a
 * PagingLoader that reports results to itself and load-type changes to the view through
 * PageLoadAction. When a query exists it also wires an OrderListLoader whose data listener is an
 * OrderEventReporter. attachView sets up both loaders once, and subscribeData then hands the
 * loader, the query and a shared callback to PresenterManager. Results reach onOrdersLoaded, which
 * feeds the reporter and publishes the list through orderData. getState makes every Order change
 * in DbManager resubscribe until unregisterOrderObserver is called, and detachView cancels the
 * order loader.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.workbench2.OrderListLoader;
import com.sankuai.meituan.retail.workbench2.common.OrderCallback;
import com.sankuai.meituan.retail.workbench2.common.OrderEventReporter;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.fragment.page.PagingResultListener;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public abstract class BasePagingPresenter<V extends PagedListView>
        extends BasePresenter2<V> implements PagingResultListener {

    public static final String TAG = "ag";
    public static final int PAGE_SIZE = 20;
    /**
     * Set after the first attachView so that later attaches skip initLoader and keep the loaders
     * already built.
     */
    public boolean loaderInitialized;

    @NonNull
    public PagingLoader pagingLoader;

    @Nullable
    public OrderListLoader loadController;
    @Nullable
    public ModelCallback<ValueBox<ArrayList<Order>>> loadSubscriber;
    public MutableLiveData<List<Order>> orderData;
    public MutableLiveData<Boolean> loadingState;

    @NonNull
    public OrderCallback orderAdapter;

    public BasePagingPresenter() {
        this(false);
    }

    /**
     * includeData goes straight to the OrderEventReporter; the no-argument constructor passes
     * false.
     */
    public BasePagingPresenter(boolean includeData) {
        pagingLoader = new PagingLoader("");
        orderData = new MutableLiveData<>();
        loadingState = new MutableLiveData<>();
        orderAdapter = new OrderEventReporter(includeData);
    }

    @Override
    public void attachView(V v, @Nullable Bundle data) {
        super.attachView(v, data);
        if (!loaderInitialized) {
            initLoader();
        }
        loaderInitialized = true;
    }

    public void onOrdersLoaded(ArrayList<Order> orders) {
        // Order matters: the reporter receives the orders before LiveData observers are notified,
        // and onFinish runs only after setValue, which LiveData requires on the main thread.
        orderAdapter.onOrders(orders);
        orderData.setValue(orders);
        orderAdapter.onFinish();
    }

    public final void reload() {
        AppLogger.logDebug(TAG, getClass().getSimpleName() + " reload");
        pagingLoader.load(PagingLoader.PagingLoadType.RELOAD);
    }


    public void subscribeData() {
        // Returns before any callback is created when there is no order loader, either because
        // getQuery was null during initLoader or because no view has been attached yet.
        if (loadController == null) {
            return;
        }
        if (loadSubscriber == null) {
            loadSubscriber = new ModelCallback<ValueBox<ArrayList<Order>>>(this) {
                @Override
                public final void handleResult(@NonNull ValueBox<ArrayList<Order>> valueBox) {
                    onOrdersLoaded(valueBox.value);
                }

                @Override
                public final void handleComplete() {
                    // doNothing
                }
            };
        }
        // getQuery is evaluated again on each call, so a subscription always uses the query as it
        // stands at that moment.
        PresenterManager.getInstance().attach(loadController, getQuery(), loadSubscriber);
    }

    private void initLoader() {
        AppLogger.logDebug(TAG, getClass().getSimpleName() + " initLoader");
        // Runs during the first attachView, so getQuery must already give its final null or
        // non-null answer by then.
        if (getQuery() != null) {
            loadController = new OrderListLoader();
            loadController.dataListener = orderAdapter;
        }
        // This presenter receives paging results, while PageLoadAction forwards each load type to
        // the view.
        pagingLoader.resultListener = this;
        pagingLoader.loadTypeAction = new PageLoadAction(this);
    }

    public final void refresh() {
        AppLogger.logDebug(TAG, getClass().getSimpleName() + " refresh");
        pagingLoader.refresh();
    }

    public final void loadMore() {
        pagingLoader.load(PagingLoader.PagingLoadType.LOAD_MORE);
    }

    @Override
    public final void detachView() {
        super.detachView();
        if (loadController != null) {
            // Only the order loader is cancelled here; orderObserver stays registered with
            // DbManager until unregisterOrderObserver runs.
            loadController.cancel();
        }
    }

    /**
     * A null return means no OrderListLoader is created, so subscribeData never attaches anything.
     */
    @Nullable
    public abstract OrderQueries.OrderQuery getQuery();

    public final void loadPage(PagingLoader.PagingLoadType loadType, boolean sendRequest) {
        pagingLoader.load(loadType, sendRequest);
    }

    private void loadPageWithOptions(PagingLoader.PagingLoadType loadType, boolean sendRequest,
                                     boolean visibleOrInvisible, int count) {
        pagingLoader.load(loadType, sendRequest, visibleOrInvisible, count);
    }

    /**
     * Registers orderObserver for Order changes and returns nothing; pair each call with
     * unregisterOrderObserver.
     */
    public final void getState() {
        DbManager.getInstance().addObserver(Order.class, orderObserver);
    }

    public final void unregisterOrderObserver() {
        DbManager.getInstance().removeObserver(Order.class, orderObserver);
    }

    private MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    private PagingResultListener asPageListener() {
        return this;
    }

    private MutableLiveData<List<Order>> getView() {
        return orderData;
    }

    /**
     * Each DbManager notification resubscribes through subscribeData and ignores the Observable
     * and its argument.
     */
    public Observer orderObserver = new Observer() {
        @Override
        public final void update(Observable o, Object arg) {
            subscribeData();
        }
    };
}
