/*
 * Declares the operations the order module offers on its orders: lookup, save and removal, tab and
 * detail navigation, printing of pre-orders, reminders and paid orders, accept, confirm and
 * cancel, counts, and selection cleanup. Results arrive as direct returns, Action1 callbacks,
 * Observables or the two nested callback interfaces. IOrder.getOrderOperations and
 * OrderApi.getOrderOperations hand out an instance.
 */
package com.sankuai.wme.orderapi;

import android.content.Context;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.orderapi.bean.common.SyncOrderSummary;
import com.sankuai.wme.push.vo.OrderBaseInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

public interface OrderOperations {

    /**
     * Receives a SyncOrderSummary through onDataLoaded, a non-null Throwable through onError, and
     * onComplete; printOrderWithCallback is the member here that takes it.
     */
    interface ResultCallback {
        void onDataLoaded(SyncOrderSummary summary);

        void onError(@NonNull Throwable throwable);

        void onComplete();
    }

    interface ResponseCallback {
        @MainThread
        void onResult(@NonNull ResponseWrapper<BaseResponse> result);

        @MainThread
        void onSuccess(BaseResponse result);

        void onFinish();
    }

    HashSet<String> getOrderIds();

    void reloadOrders();

    void resetOrders();

    Order findOrder(long orderId);

    /**
     * Stores the order; result, when non-null, receives whether the save succeeded.
     */
    void saveOrder(Order order, Action1<Boolean> result);

    void notifyOrderUpdated(Context context);

    void restoreOrderState(Order order);

    List<Order> getOrdersByTag(String tag);

    /**
     * The request must be non-null, and the summary arrives through the returned Observable;
     * printOrderWithCallback takes the same request type but reports through ResultCallback.
     */
    Observable<SyncOrderSummary> queryOrders(@NonNull OrderRequest request);

    void updateOrder(int type, String orderId, int actionId, String tag);

    void openOrder(Context context);

    void openOrderTab(Context context, int targetTab);

    void openOrderTabWithState(Context context, int targetTab, boolean showDialog);

    void openOrderById(Context context, long orderId);

    void handlePreOrders(Context context, String source, int printMode, List<OrderBaseInfo> printList);

    void handleReminders(Context context, List<OrderBaseInfo> orderList, int printType);

    void handlePayOrders(Context context, List<OrderBaseInfo> orderList, int printType);

    void printOrderWithCallback(@NonNull Context context, String source, @NonNull OrderRequest request, OrderOperations.ResultCallback callback);

    void cancelOrder(String reason);

    void updatePastOrderRequest(String tag);

    void acceptOrder(Order order);

    void confirmOrder(Order order, Action1<Boolean> operation);

    void onPushMessage(String url, byte[] key);

    int getOrderStatus(String status);

    boolean hasPendingOrders();

    int getNetStatus();

    int getPayOrderCount();

    /**
     * Observable counterpart to the plain count getters around it, for callers that follow
     * changes.
     */
    Observable<Integer> observeOrderCount();

    int getReminderCount();

    Map<String, Object> getKeyTags();

    void removeOrder(Order order);

    Order getOrderByNo(String no);

    int getNewOrderCount();

    boolean isActiveOrder(Order order);

    boolean isClosedOrder(Order order);

    void clearSelection();

    void unregisterListeners();

    void clearCompensateCache();

    boolean isNewOrderChain();

    void refreshTodayOrders(Context context, int status);

    void updateTodayOrders(Context context, int status);

    void updateResponsible(Context context, int status);

    void refreshReminder(Context context, int status);
}
