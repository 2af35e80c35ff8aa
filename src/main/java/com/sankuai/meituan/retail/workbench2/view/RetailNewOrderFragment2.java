/*
 * Shows the new-order tab of a retail workbench. A presenter loads the orders; when that list
 * comes back empty, the fragment may fetch a separate stream of entities into its own
 * RecyclerView, at most once per 30 seconds. showOrders is the hub: it decides whether to start
 * the stream load, refreshes the auto-accept status banner and rewrites the empty-state text from
 * the current store info. The store-info observer registered in onCreateView, and the auto-accept
 * listener held between onStart and onStop, feed the same UI from outside the load path.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.workbench2.business.adpter.RetailStreamAdapter;
import com.sankuai.meituan.retail.workbench2.business.entity.RetailStreamEntity;
import com.sankuai.meituan.retail.workbench2.business.load.RetailStreamLoader;
import com.sankuai.meituan.retail.workbench2.common.AutoAcceptCallback;
import com.sankuai.meituan.retail.workbench2.presenter.WorkbenchListContract;
import com.sankuai.meituan.retail.workbench2.presenter.WorkbenchListPresenter;
import com.sankuai.meituan.retail.workbench2.widget.AcceptStatusView2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class RetailNewOrderFragment2 extends RetailOrderBaseFragment2<WorkbenchListPresenter> implements WorkbenchListContract.WorkbenchView {

    static {
        Paladin.record(5767008070483660816L);
    }

    /**
     * Registered with SpManager for PoiInfo in onCreateView. On each change it moves to the UI
     * thread and rewrites the empty-state text through registerReceivers.
     */
    public Observer poiObserver;
    public AcceptStatusView2 acceptStatusView;
    public RecyclerView orderList;
    public RetailStreamAdapter orderAdapter;
    public RetailStreamLoader orderLoader;
    public AutoAcceptCallback autoOrderListener;
    /**
     * Time in milliseconds of the last stream load started from showOrders. The initial -1 means
     * none yet, so the first empty result always starts a load.
     */
    public long lastLoadTime = -1;

    public RetailNewOrderFragment2() {
        poiObserver = new Observer() {
            @Override
            public final void update(Observable o, Object arg) {
                ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                    @Override
                    public final void run() {
                        registerReceivers();
                    }
                });
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SpManager.getInstance().observe(PoiInfo.class, poiObserver);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void initViews(@NonNull View view) {
        super.initViews(view);
        acceptStatusView = (AcceptStatusView2) view.findViewById(R.id.accept_status_view);
        autoOrderListener = new AutoAcceptCallback(this);

        orderList = (RecyclerView) view.findViewById(R.id.business_info_list);
        orderAdapter = new RetailStreamAdapter();
        orderList.setAdapter(orderAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateAcceptStatus();
    }

    /**
     * Posted to the UI thread so any caller can use it. It reads the presenter's current order
     * data rather than a passed-in list, and treats a missing presenter as empty.
     */
    @Override
    public final void updateAcceptStatus() {
        ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public final void run() {
                boolean isEmpty = getPresenter() == null || CollectionUtil.isEmpty((List<Order>) getPresenter().orderData.getValue());
                // The banner shows only when there are no new orders and auto-accept is fully on
                // or the store is self-service. For example, three pending orders hide it even
                // with every switch on.
                if (isEmpty && (AutoAcceptHelper.isAllSwitchesOn() || AutoAcceptHelper.isSelfServicePoi())) {
                    showSummary();
                } else {
                    showSummaryError();
                }
            }
        });
    }

    @Override
    public final void showSummary() {
        if (acceptStatusView == null) return;
        acceptStatusView.setVisibility(View.VISIBLE);
        acceptStatusView.refreshStatus();
    }

    @Override
    public final void showSummaryError() {
        if (acceptStatusView == null) return;
        acceptStatusView.setVisibility(View.GONE);
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_order_fragment_new_order);
    }

    @Override
    public final int getEmptyTextRes() {
        return R.string.retail_order_empty_new;
    }

    @Override
    public final int getEmptyIconRes() {
        return Paladin.trace(R.drawable.retail_order_ic_order_empty_one);
    }

    /**
     * Reloads from the first page instead of appending, then recomputes the banner because the
     * order data changes.
     */
    @Override
    public final void onVisibleReload() {
        super.onVisibleReload();
        getPresenter().reloadData(PagingLoader.PagingLoadType.RELOAD);
        updateAcceptStatus();
    }

    @Override
    public final String getPageParams() {
        return "OrderNewFragment";
    }

    @Override
    @Nullable
    public final String getPageName() {
        return "c_rstxapst";
    }

    /**
     * This tab has no paging, so no further pages are requested.
     */
    @Override
    public final boolean hasMore() {
        return false;
    }

    /**
     * The stream list visibility and the banner are settled before the superclass renders the
     * orders. The empty text is rewritten afterwards.
     */
    @Override
    public final void showOrders(List<Order> orders) {
        if (CollectionUtil.isEmpty(orders)) {
            // Throttle example: with lastLoadTime at 100000 and the clock at 120000, the gap is
            // 20000, which is not over 30000, so the stream list is hidden instead of reloaded. At
            // 131000 the gap is 31000 and a load starts.
            if (unregisterReceivers()) {
                lastLoadTime = System.currentTimeMillis();
                onBecomeVisible();
            } else {
                orderList.setVisibility(View.GONE);
            }
        } else {
            // Stream entities only appear on an empty order list, so any real order hides them.
            orderList.setVisibility(View.GONE);
        }
        updateAcceptStatus();
        super.showOrders(orders);
        registerReceivers();
    }

    // true once more than 30 seconds have passed since the last stream load
    private boolean unregisterReceivers() {
        // Both values are wall-clock milliseconds. The initial -1 gives a gap larger than 30000 on
        // the first call.
        return System.currentTimeMillis() - lastLoadTime > 30 * 1000;
    }

    @Override
    public final void handleIntent(Intent intent) {
    }

    @Override
    public final void refreshData() {
    }

    /**
     * Only ends the pull-to-refresh indicator and reloads no data; reloading goes through
     * onVisibleReload.
     */
    @Override
    public final void refresh() {
        if(refreshHelper != null){
            refreshHelper.onRefreshComplete();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-ordering is triggered only when the fragment is both shown and marked visible to
        // the user, so a hidden tab that starts does not trigger it.
        if (isVisible() && getUserVisibleHint()) {
            if (getPresenter() != null) {
                getPresenter().autoOrder();
            }
        }
        // Added on every start and removed in onStop, so the listener is registered only while the
        // fragment is started.
        AutoAcceptManager.getInstance().addListener(autoOrderListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        AutoAcceptManager.getInstance().removeListener(autoOrderListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getPresenter() != null) {
            SpManager.getInstance().observeList(PoiInfo.class, poiObserver);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) {
            getPresenter().destroy();
        }
    }

    /**
     * Despite the name, this only sets the empty-state text: the store's own status description
     * when its status is 3, otherwise the default new-order empty message. It touches emptyText,
     * so it runs on the UI thread.
     */
    public final void registerReceivers() {
        PoiInfo info = PoiManager.getInstance().getPoiInfo();
        if (info != null && info.status == 3L) {
            emptyText.setText(info.statusDescInfo);
        } else {
            emptyText.setText(R.string.retail_order_empty_new);
        }
    }

    @Override
    public final int getCardType() {
        return 3;
    }

    /**
     * Each call to the provider's getPresenter builds a fresh WorkbenchListPresenter; nothing is
     * cached here.
     */
    @Override
    public final PresenterProvider2<WorkbenchListPresenter> createPresenter() {
        return new PresenterProvider2<WorkbenchListPresenter>() {
            @Override
            public final WorkbenchListPresenter getPresenter() {
                return newPresenter();
            }

            private WorkbenchListPresenter newPresenter() {
                return new WorkbenchListPresenter();
            }
        };
    }

    /**
     * The loader is created once, titled from getTitle(), and then reused. Each call attaches it
     * again with a new subscriber bound to the host activity's lifecycle.
     */
    private void onBecomeVisible() {
        if (orderLoader == null) {
            orderLoader = new RetailStreamLoader(getTitle());
        }
        PresenterManager.getInstance().attach(orderLoader, new OrderListSubscriber(activity));
    }

    /**
     * Receives stream-load results. handleResult fills the adapter and shows the list when
     * entities exist, and otherwise hides it.
     */
    private final class OrderListSubscriber extends LifecycleCallback {

        public OrderListSubscriber(@NonNull LifecycleOwner lifecycle) {
            super(lifecycle);
        }

        @Override
        public final void handleResult(@NonNull Object result) {
            // The cast assumes the loader delivers a StreamResult; any other type throws
            // ClassCastException.
            showOrders((RetailStreamLoader.StreamResult) result);
        }

        private void showOrders(@NonNull RetailStreamLoader.StreamResult result) {
            List<RetailStreamEntity> entities = result.entities;
            if (entities != null && entities.size() > 0) {
                getOrderAdapter(RetailNewOrderFragment2.this).setEntities(entities);
                getRecyclerView(RetailNewOrderFragment2.this).setVisibility(View.VISIBLE);
            } else {
                getRecyclerView(RetailNewOrderFragment2.this).setVisibility(View.GONE);
            }
        }

        /**
         * Hides the stream list when the loader reports completion.
         */
        @Override
        public final void handleComplete() {
            getRecyclerView(RetailNewOrderFragment2.this).setVisibility(View.GONE);
        }
    }

    /**
     * Static accessors that OrderListSubscriber uses to reach the fragment's list and adapter.
     */
    public static RecyclerView getRecyclerView(RetailNewOrderFragment2 fragment) {
        return fragment.orderList;
    }

    public static RetailStreamAdapter getOrderAdapter(RetailNewOrderFragment2 fragment) {
        return fragment.orderAdapter;
    }
}
