/*
 * Keeps one process-wide manager that follows the repository's stream of abnormal-logistics orders
 * and passes it on to the rest of the app. Building the instance subscribes at once, and each
 * emission is handled on the main thread in two steps. First the previous list is compared with
 * the new one to find an order that dropped out; that order is stored in currentOrder and
 * announced with a ChangeToNormalEvent. Then the list is replaced, OrderUtil gets the view ids and
 * the registered topics are notified. The abnormal count is kept apart, set from outside through
 * setAbnormalCount. destroy ends the subscription and refresh starts it again.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.data.OrderFilters;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.common.OrderGrayManager;
import com.sankuai.wme.thread.TopicObserverHub;
import com.sankuai.wme.utils.AppLogger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class OrderLogisticsAbnormalManager extends TopicObserverHub {

    // Holder for the lazily created singleton.
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built when InstanceHolder is first touched, which is the first getInstance call; class
         * initialization ensures only one instance is made.
         */
        public static OrderLogisticsAbnormalManager INSTANCE = new OrderLogisticsAbnormalManager();

        public InstanceHolder() {
        }
    }

    public static OrderLogisticsAbnormalManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static final class ChangeToNormalEvent {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static final String LOG_TAG = "AbnormalManager";
    public static final String FRAGMENT_TAG = "OrderAbnormalLogisticsFragment";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    public Subscription orderSubscription;
    /**
     * Replaced by the list each emission carries instead of being copied into, so it holds the
     * stream's own list object.
     */
    public List<Order> orders = new ArrayList<>();
    /**
     * Set by changeToNormalOrder and cleared by clearShownOrder when that same order has been
     * shown.
     */
    public Order currentOrder;
    /**
     * -1 means no count has been set yet or it was reset; getAbnormalCount reports that as 0.
     */
    public int abnormalCount = -1;

    static {
        Paladin.record(-6336426648824096095L);
    }

    private OrderLogisticsAbnormalManager() {
        AppLogger.logDebug(LOG_TAG, "create OrderLogisticsAbnormalManager");
        // Subscribing in the constructor means the first getInstance call already starts
        // listening.
        subscribeToOrders();
    }

    public final void subscribeToOrders() {
        AppLogger.logInfo(LOG_TAG, "init");
        orderSubscription = OrderRepository.getInstance().
                getOrderObservableByFilter(OrderFilters.ABNORMAL_LOGISTICS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Order>>() {
                    @Override
                    public final void call(List<Order> orders) {
                        Object[] objArr = {orders};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "354fe4ae20f6d2ee76e1a886e27f0655", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "354fe4ae20f6d2ee76e1a886e27f0655");
                            return;
                        }
                        // The order matters: the check must see the previous list before
                        // onOrdersLoaded replaces it. Swapped, the new list would be compared with
                        // itself and no dropped order could be found.
                        checkAbnormalOrders(orders);
                        onOrdersLoaded(orders);
                    }

                    // Reports the last tracked order that is no longer in the abnormal list.
                    private void checkAbnormalOrders(List<Order> orders) {
                        OrderLogisticsAbnormalManager orderLogisticsAbnormalManager = OrderLogisticsAbnormalManager.this;
                        Object[] objArr2 = {orders};
                        ChangeQuickRedirect changeQuickRedirect2 = OrderLogisticsAbnormalManager.changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr2, orderLogisticsAbnormalManager, changeQuickRedirect2, false, "ee3ada5b994bafd1dac574db229b27e4", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr2, orderLogisticsAbnormalManager, changeQuickRedirect2, false, "ee3ada5b994bafd1dac574db229b27e4");
                            return;
                        } else if (orders == null) {
                            return;
                        } else {
                            // Walks from the end and stops at the first miss, judged by
                            // Order.equals. Example: old [A, B, C] and new [A] report only C, and
                            // B is never announced.
                            for (int k = OrderLogisticsAbnormalManager.this.orders.size() - 1; k >= 0; k--) {
                                Order order = OrderLogisticsAbnormalManager.this.orders.get(k);
                                if (!orders.contains(order)) {
                                    changeToNormalOrder(order);
                                    return;
                                }
                            }
                        }
                    }

                    private void onOrdersLoaded(List<Order> orders) {
                        OrderLogisticsAbnormalManager orderLogisticsAbnormalManager = OrderLogisticsAbnormalManager.this;
                        Object[] objArr2 = {orders};
                        ChangeQuickRedirect changeQuickRedirect2 = OrderLogisticsAbnormalManager.changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr2, orderLogisticsAbnormalManager, changeQuickRedirect2, false, "b90bf57bbbe3b9d492817a5a417b6dbe", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr2, orderLogisticsAbnormalManager, changeQuickRedirect2, false, "b90bf57bbbe3b9d492817a5a417b6dbe");
                            return;
                        } else if (OrderGrayManager.getInstance().isNotRetail()) {
                            AppLogger.logInfo(OrderLogisticsAbnormalManager.LOG_TAG, "onAbnormalOrderChanged newStruct skipped");
                        } else {
                            if (orders == null) {
                                // A null emission empties the current list in place instead of
                                // storing null.
                                OrderLogisticsAbnormalManager.this.orders.clear();
                            } else {
                                OrderLogisticsAbnormalManager.this.orders = orders;
                            }
                            AppLogger.logInfo(OrderLogisticsAbnormalManager.LOG_TAG, "onLoadOrderComplete size:" + (OrderLogisticsAbnormalManager.this.orders == null ? -1 : OrderLogisticsAbnormalManager.this.orders.size()));
                            if (OrderLogisticsAbnormalManager.this.orders.isEmpty()) {
                                // An empty list is sent as a null array, not as an array of length
                                // zero.
                                OrderUtil.notifyAbnormalOrderChanged(AppEnv.getAppContext(), (long[]) null);
                            } else {
                                // Example: orders with view_id 11 and 12 give {11, 12}, in list
                                // order.
                                long[] viewOrderIds = new long[OrderLogisticsAbnormalManager.this.orders.size()];
                                for (int i = 0; i < OrderLogisticsAbnormalManager.this.orders.size(); i++) {
                                    viewOrderIds[i] = OrderLogisticsAbnormalManager.this.orders.get(i).view_id;
                                }
                                OrderUtil.notifyAbnormalOrderChanged(AppEnv.getAppContext(), viewOrderIds);
                            }
                            // Topics are told only after OrderUtil has the new ids.
                            OrderLogisticsAbnormalManager.this.notifyAllTopics();
                        }
                    }
                });
    }

    private void clearOrders() {
        orders.clear();
        abnormalCount = -1;
        // The count goes back to unknown here, while the repository is told 0.
        OrderRepository.getInstance().setCompletedOrderNumSubject(0);
        notifyAllTopics();
    }

    public final void setAbnormalCount(Context context, int newCount) {
        Object[] objArr = {context, new Integer(newCount)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de4a9c39dd32c123eae4ec678fd8c99b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de4a9c39dd32c123eae4ec678fd8c99b");
            return;
        }
        AppLogger.logInfo(LOG_TAG, "updateAbnormalCount newCount:" + newCount + " mAbnormalCount:" + abnormalCount);
        // Acts only on a real change. Example: -1 to 3 updates the repository and broadcasts, but
        // a second 3 does neither.
        if (abnormalCount != newCount) {
            abnormalCount = newCount;
            OrderRepository.getInstance().setCompletedOrderNumSubject(abnormalCount);
            // Uses the caller's context, unlike OrderBroadcasts, which uses the application.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTIC_ABNORMAL_COUNT_CHANGED"));
        }
    }

    private Order getCurrentOrder() {
        return currentOrder;
    }

    private List<Order> getOrders() {
        return orders;
    }

    public final int getAbnormalCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ce0a9fc1d59d16865c9a7cf2183c2fb8", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ce0a9fc1d59d16865c9a7cf2183c2fb8")).intValue();
        }
        // Clamps the -1 marker to 0, so callers never see a negative count.
        return Math.max(abnormalCount, 0);
    }

    public final void clearShownOrder(Order shownOrder) {
        Object[] objArr = {shownOrder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1a6a6800704e35c8704d8f80eaa0beb4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1a6a6800704e35c8704d8f80eaa0beb4");
        } else if (shownOrder == null) {
        } else {
            AppLogger.logInfo(LOG_TAG, "onShowedChangeToNormalOrder:" + shownOrder.view_id);
            // Only clears the field when the shown order equals the stored one; any other shown
            // order leaves it in place.
            if (shownOrder.equals(currentOrder)) {
                currentOrder = null;
            }
        }
    }

    private void changeToNormalOrder(@NonNull Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "44f911870fb319eb7a17116202aea1f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "44f911870fb319eb7a17116202aea1f1");
            return;
        }
        AppLogger.logInfo(LOG_TAG, "changeToNormalOrder:" + order.view_id);
        // Overwrites any earlier order that has not yet been cleared.
        currentOrder = order;
        // The event carries no data, so subscribers must read the public currentOrder field to
        // learn which order it concerns.
        EventBus.getDefault().post(new ChangeToNormalEvent());
    }

    /**
     * Listens for abnormal-logistics orders again when destroy has ended the subscription (the
     * order pages call it while the POI shows the abnormal-logistics module).
     */
    public final synchronized void refresh() {
        // Subscribes only when no live subscription exists, so repeated calls do not stack up
        // subscribers.
        if (orderSubscription == null || orderSubscription.isUnsubscribed()) {
            subscribeToOrders();
        }
    }

    public final synchronized void destroy() {
        // Topics are cleared before the subscription ends.
        clearTopics();
        AppLogger.logInfo(LOG_TAG, "destroy");
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
            orderSubscription = null;
        }
        // Only the count is reset; orders and currentOrder keep their last values until a new
        // emission or clearShownOrder.
        abnormalCount = -1;
    }
}
