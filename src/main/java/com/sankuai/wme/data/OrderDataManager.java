package com.sankuai.wme.data;

import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * Order lists and tab counts for the order screens, served from OrderRepository (memory cache and
 * database) through the OrderFilters filters.
 */
public final class OrderDataManager {
    private static final OrderDataManager INSTANCE = new OrderDataManager();

    private final OrderRepository repository = OrderRepository.getInstance();
    /**
     * Counts that no filter derives; they hold the last value given and start at 0.
     */
    private final BehaviorSubject<Integer> cancelledCountSubject = BehaviorSubject.create(0);
    private final BehaviorSubject<Integer> aftersaleCountSubject = BehaviorSubject.create(0);
    private final BehaviorSubject<Integer> overdueCountSubject = BehaviorSubject.create(0);
    private final BehaviorSubject<List<Order>> firstTabOrdersSubject = BehaviorSubject.create(Collections.<Order>emptyList());
    private final BehaviorSubject<List<Order>> secondTabOrdersSubject = BehaviorSubject.create(Collections.<Order>emptyList());
    private final BehaviorSubject<List<Order>> pendingPSubject = BehaviorSubject.create(Collections.<Order>emptyList());
    private final BehaviorSubject<List<Order>> pendingQSubject = BehaviorSubject.create(Collections.<Order>emptyList());
    private final BehaviorSubject<List<Order>> pendingRSubject = BehaviorSubject.create(Collections.<Order>emptyList());
    private final BehaviorSubject<List<Order>> pendingSSubject = BehaviorSubject.create(Collections.<Order>emptyList());
    private volatile boolean tabCounting;

    public static OrderDataManager getInstance() {
        return INSTANCE;
    }

    private OrderDataManager() {
    }

    private static OrderFilters.OrderFilter filterOf(DataType type) {
        switch (type) {
            case TODAY_CANCELED:
                return OrderFilters.CANCEL;
            case NEED_REFUND:
                return OrderFilters.NEED_REFUND;
            case ABNORMAL_LOGISTICS:
                return OrderFilters.ABNORMAL_LOGISTICS;
            case TODAY_ALL:
            default:
                return OrderFilters.ALL;
        }
    }

    public Observable<List<Order>> getOrders(DataType type) {
        return repository.getOrderObservableByFilter(filterOf(type));
    }

    public Observable<List<Order>> queryOrders(DataType type) {
        return getOrders(type);
    }

    public Observable<List<Order>> observeOrders() {
        return repository.getOrderObservableByFilter(OrderFilters.ALL);
    }

    public Observable<List<Order>> getRunningOrdersObservable() {
        return repository.getOrderObservableByFilter(OrderFilters.RUNNING);
    }

    public Observable<List<Order>> getNewOrders() {
        return repository.getOrderObservableByFilter(OrderFilters.NEW_ORDER);
    }

    public Observable<List<Order>> getSlowOrders() {
        return repository.getOrderObservableByFilter(OrderFilters.SLOW);
    }

    public Observable<List<Order>> getLogisticsOrders() {
        return repository.getOrderObservableByFilter(OrderFilters.LOGISTICS);
    }

    public Observable<List<Order>> getNeedPrepareOrders() {
        return repository.getOrderObservableByFilter(OrderFilters.RUNNING);
    }

    public Observable<Integer> getTodayCanceledCount() {
        return getOrders(DataType.TODAY_CANCELED).map(new Func1<List<Order>, Integer>() {
            @Override
            public Integer call(List<Order> orders) {
                return CollectionUtil.size(orders);
            }
        });
    }

    public Observable<Integer> observeNewOrderCount() {
        return repository.newOrderCountSubject.asObservable();
    }

    public int getNewOrderCount() {
        return repository.getNewOrderNum();
    }

    public Observable<Integer> observeUnconfirmedCount() {
        return repository.pendingOrderCountSubject.asObservable();
    }

    public int getUnconfirmedCount() {
        return valueOf(repository.pendingOrderCountSubject);
    }

    public Observable<Integer> observeRefundCount() {
        return repository.pendingRefundCountSubject.asObservable();
    }

    public int getRefundCount() {
        return valueOf(repository.pendingRefundCountSubject);
    }

    public Observable<Integer> observeCancelledCount() {
        return cancelledCountSubject.asObservable();
    }

    public int getCancelledCount() {
        return valueOf(cancelledCountSubject);
    }

    public Observable<Integer> observeAftersaleCount() {
        return aftersaleCountSubject.asObservable();
    }

    public int getAftersaleCount() {
        return valueOf(aftersaleCountSubject);
    }

    public Observable<Integer> observeOverdueCount() {
        return overdueCountSubject.asObservable();
    }

    public int getOverdueCount() {
        return valueOf(overdueCountSubject);
    }

    public Observable<List<Order>> observeFirstTabOrders() {
        return firstTabOrdersSubject.asObservable();
    }

    public Observable<List<Order>> observeSecondTabOrders() {
        return secondTabOrdersSubject.asObservable();
    }

    public Observable<List<Order>> observePendingP() {
        return pendingPSubject.asObservable();
    }

    public Observable<List<Order>> observePendingQ() {
        return pendingQSubject.asObservable();
    }

    public Observable<List<Order>> observePendingR() {
        return pendingRSubject.asObservable();
    }

    public Observable<List<Order>> observePendingS() {
        return pendingSSubject.asObservable();
    }

    public void enableTabCounting() {
        tabCounting = true;
    }

    public void disableTabCounting() {
        tabCounting = false;
    }

    /**
     * No paging source exists behind the local store; everything is loaded at once.
     */
    public boolean hasMore() {
        return false;
    }

    public void updateOrder(Order order) {
        repository.insertOrUpdateOrder(order);
    }

    public void insertOrders(List<Order> orders) {
        repository.insertOrUpdateOrders(orders);
    }

    public boolean applyChanges(String tag, JSONArray changes) {
        return repository.updateChangedOrders(tag, changes);
    }

    private static int valueOf(BehaviorSubject<Integer> subject) {
        Integer value = subject.getValue();
        return value == null ? 0 : value;
    }
}
