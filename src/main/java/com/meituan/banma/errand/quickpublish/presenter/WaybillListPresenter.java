package com.meituan.banma.errand.quickpublish.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.banma.errand.common.bus.BusManager;
import com.meituan.banma.errand.common.log.AppLog;
import com.meituan.banma.errand.common.utility.AppContext;
import com.meituan.banma.errand.quickpublish.bean.OrderDetail;
import com.meituan.banma.errand.quickpublish.bean.RelatedOrder;
import com.meituan.banma.errand.quickpublish.bean.RelatedOrderList;
import com.meituan.banma.errand.quickpublish.events.QuickPublishEvents;
import com.meituan.banma.errand.quickpublish.model.QuickPublishModel;
import com.meituan.banma.errand.quickpublish.net.legworkb.subscriber.LegworkBSubscriber;
import com.meituan.banma.errand.quickpublish.ui.WaybillView;
import com.meituan.peisong.paotui.capture.CaptureManager;
import com.meituan.peisong.paotui.capture.bean.BillBean;
import com.meituan.peisong.paotui.capture.bean.OrderList;
import com.meituan.peisong.paotui.capture.bean.ShopBean;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Drives the waybill list of one platform account (accountType is the platform id): loads the account's shops,
 * then the bills of the current shop page by page, filters them by serial number (daySn) for a search, and asks
 * which bills already have errand orders, so that picking such a bill first asks for confirmation.
 * Model results arrive on the module's bus while the presenter is started.
 */
public class WaybillListPresenter {
    private static final String TAG = "WaybillListPresenter";
    private static final int FIRST_PAGE = 1;

    private final WaybillView view;
    private final int accountType;
    private final QuickPublishModel model;
    private final List<BillBean> bills = new ArrayList<>();
    private final HashMap<String, List<OrderDetail>> relatedOrders = new HashMap<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private int page = FIRST_PAGE;
    private boolean hasMore;
    private boolean loading;
    private boolean registered;
    private boolean refreshPending;
    @Nullable
    private String query;

    public WaybillListPresenter(@NonNull WaybillView view, int accountType) {
        this.view = view;
        this.accountType = accountType;
        this.model = QuickPublishModel.getInstance(accountType);
    }

    public void start() {
        if (!registered) {
            BusManager.getInstance().register(this);
            registered = true;
        }
        view.showProgress(AppContext.getContext().getString(R.string.errand_qp_loading_text));
        model.requestShopList();
    }

    /** Reloads the first page of the current shop's bills; nothing happens while no shop is chosen. */
    public void refresh() {
        if (model.getCurrentShop() == null) {
            return;
        }
        if (loading) {
            refreshPending = true;
            return;
        }
        loading = true;
        page = FIRST_PAGE;
        model.refreshOrders(page);
    }

    public void loadMore() {
        if (loading || !hasMore || model.getCurrentShop() == null) {
            view.setLoadMoreComplete();
            return;
        }
        loading = true;
        page++;
        model.refreshOrders(page);
    }

    public boolean hasMore() {
        return hasMore;
    }

    /** Shows the loaded bills whose serial number contains the query ("#26" or "26"); a blank query shows all. */
    public void search(@Nullable String text) {
        String keyword = text == null ? "" : text.trim();
        if (keyword.startsWith("#")) {
            keyword = keyword.substring(1).trim();
        }
        query = TextUtils.isEmpty(keyword) ? null : keyword;
        view.showSearchResult(query, filter(query));
    }

    public void selectShop(ShopBean shop) {
        if (shop == null) {
            return;
        }
        model.setCurrentShop(accountType, shop);
        view.showCurrentShop(shop);
    }

    /** A bill that already has errand orders is confirmed first; any other opens the editor at once. */
    public void selectBill(@NonNull BillBean bill) {
        List<OrderDetail> orders = bill.billId == null ? null : relatedOrders.get(bill.billId);
        if (orders != null && !orders.isEmpty()) {
            view.showConfirmDialog(bill, orders);
        } else {
            openEditor(bill);
        }
    }

    public void confirmBill(BillBean bill) {
        if (bill != null) {
            openEditor(bill);
        }
    }

    public void destroy() {
        if (registered) {
            BusManager.getInstance().unregister(this);
            registered = false;
        }
        subscriptions.unsubscribe();
    }

    @Subscribe
    public void onShopListLoaded(QuickPublishEvents.ShopListLoadedEvent event) {
        if (event.type != accountType) {
            return;
        }
        view.dismissProgress();
        List<ShopBean> shops = model.getShopList();
        if (shops == null || shops.isEmpty()) {
            view.showEmptyViewWithRes(R.string.errand_qp_empty_waybill_list);
            return;
        }
        ShopBean current = shops.get(0);
        ShopBean saved = model.getCurrentShop();
        if (saved != null) {
            for (ShopBean shop : shops) {
                if (shop != null && TextUtils.equals(shop.id, saved.id)) {
                    current = shop;
                    break;
                }
            }
        }
        model.setCurrentShop(accountType, current);
        view.initAfterLoadShop(shops, current);
        refresh();
    }

    @Subscribe
    public void onShopListError(QuickPublishEvents.ShopListErrorEvent event) {
        if (event.type != accountType) {
            return;
        }
        view.dismissProgress();
        view.showWaybillErrorView(errorText(event.error == null ? null : event.error.message));
    }

    @Subscribe
    public void onOrderListLoaded(QuickPublishEvents.OrderListLoadedEvent event) {
        if (event.platform != accountType) {
            return;
        }
        if (finishLoading()) {
            return;
        }
        OrderList orderList = event.orderList;
        List<BillBean> pageBills = orderList == null || orderList.data == null
                ? Collections.<BillBean>emptyList() : orderList.data;
        hasMore = orderList != null && orderList.hasMore;
        if (page == FIRST_PAGE) {
            bills.clear();
            relatedOrders.clear();
            query = null;
            view.clearOrderAndQuery();
        }
        bills.addAll(pageBills);
        if (query != null) {
            view.showSearchResult(query, filter(query));
        } else {
            view.addOrderToListView(pageBills);
        }
        view.setLoadMoreComplete();
        queryRelatedOrders(pageBills);
    }

    @Subscribe
    public void onOrderListError(QuickPublishEvents.OrderListErrorEvent event) {
        if (event.error == null || event.error.platform != accountType) {
            return;
        }
        if (finishLoading()) {
            return;
        }
        if (page == FIRST_PAGE) {
            view.showWaybillErrorView(errorText(event.error.message));
        } else {
            page--;
            view.setLoadMoreError();
        }
    }

    /** Ends the load in flight; true when a refresh asked for meanwhile was started instead. */
    private boolean finishLoading() {
        loading = false;
        if (!refreshPending) {
            return false;
        }
        refreshPending = false;
        refresh();
        return true;
    }

    private void openEditor(@NonNull BillBean bill) {
        String session = CaptureManager.getPlatform(AppContext.getContext(), accountType).getSessionId();
        view.openEditBillActivity(bill, session);
    }

    private List<BillBean> filter(@Nullable String keyword) {
        if (keyword == null) {
            return new ArrayList<>(bills);
        }
        List<BillBean> matched = new ArrayList<>();
        for (BillBean bill : bills) {
            if (bill != null && String.valueOf(bill.daySn).contains(keyword)) {
                matched.add(bill);
            }
        }
        return matched;
    }

    private String errorText(String message) {
        return TextUtils.isEmpty(message) ? AppContext.getContext().getString(R.string.errand_qp_error_retry) : message;
    }

    private void queryRelatedOrders(List<BillBean> pageBills) {
        if (pageBills.isEmpty()) {
            return;
        }
        subscriptions.add(model.queryRelatedOrders(pageBills).toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LegworkBSubscriber<RelatedOrderList>() {
                    @Override
                    public void onSuccess(RelatedOrderList data) {
                        if (data == null || data.relationOrderList == null) {
                            return;
                        }
                        for (RelatedOrder related : data.relationOrderList) {
                            if (related != null && related.sourceOrderId != null
                                    && related.mtOrderList != null && !related.mtOrderList.isEmpty()) {
                                relatedOrders.put(related.sourceOrderId, related.mtOrderList);
                            }
                        }
                        view.showRelatedOrders(new HashMap<>(relatedOrders));
                    }

                    @Override
                    public void onFailure(boolean networkError, int code, String message) {
                        AppLog.log(TAG, "queryRelatedOrders failed: " + code + " " + message);
                    }
                }));
    }
}
