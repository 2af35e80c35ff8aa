/*
 * Keeps orders in an in-memory LRU cache keyed by view_id, reloads them from the database, and
 * publishes them as reactive lists and counts. loadOrdersFromDb runs on the order scheduler. It
 * counts the order rows, sends that count down viewIdSubject, and queries the rows that match the
 * OR of every registered filter. The resulting list reaches allOrdersSubject on the main thread
 * through OrderListObserver. Each filter subject, created on first request by
 * getOrderObservableByFilter, filters that list on the computation scheduler and republishes it on
 * the main thread. Writes update both the database and the cache, and any Order change reported by
 * DbManager starts another full reload.
 */
package com.sankuai.wme.data;

import android.database.Cursor;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.TimeoutReportSink;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainEventReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.db.CursorMapper;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.monitor.retail.RetailOrderMonitor;
import com.sankuai.wme.order.horn.OrderConfig;
import com.sankuai.wme.order.horn.OrderHornManager;
import com.sankuai.wme.order.view.base.OrderCountRange;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.SchedulerFactory;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.annotation.Nonnull;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Order存储（内存缓存、持久化、更新）的核心服务类
 */

public final class OrderRepository {
    /**
     * Each load list is sent to allOrdersSubject; each filter pipeline subscribes to it, and
     * newOrderCountSubject follows the NEW_ORDER filter. The other five count subjects change only
     * through their setters.
     */
    private static final String TAG = "OrderRepository";

    /**
     * 全部订单流
     */
    private final BehaviorSubject<List<Order>> allOrdersSubject;
    /**
     * 变更订单流
     */
    private final BehaviorSubject<List<Order>> changedOrdersSubject;
    /**
     * 单个的筛选出来的订单流
     */
    private final Map<OrderFilters.OrderFilter, BehaviorSubject<List<Order>>> orderSubjectsByFilter;
    /**
     * 订单数目流
     */
    public final BehaviorSubject<Integer> newOrderCountSubject = BehaviorSubject.create(0);
    /**
     * The five count subjects below are seeded with 0, so their int getters can unbox getValue()
     * before any setter has run. resetCounts returns them to 0.
     */
    public final BehaviorSubject<Integer> pendingOrderCountSubject = BehaviorSubject.create(0);
    public final BehaviorSubject<Integer> pendingRefundCountSubject = BehaviorSubject.create(0);
    public final BehaviorSubject<Integer> deliveringOrderCountSubject = BehaviorSubject.create(0);
    public final BehaviorSubject<Integer> completedOrderCountSubject = BehaviorSubject.create(0);
    public final BehaviorSubject<Integer> abnormalOrderCountSubject = BehaviorSubject.create(0);
    /**
     * Guards creation of entries in orderSubjectsByFilter, and the reading of its key set when the
     * load query is built.
     */
    private final Object subjectLock = new Object();
    /**
     * Carries the order row count from each load, not an order id; OrderViewIdMapper turns it into
     * a range label. It has no initial value, so rxGetCurrentTabObservable emits nothing before
     * the first load.
     */
    private final BehaviorSubject<Long> viewIdSubject = BehaviorSubject.create();
    /**
     * Created eagerly, so the constructor's first load and its DbManager observer are set up the
     * first time this class is used.
     */
    private static final OrderRepository INSTANCE = new OrderRepository();

    /**
     * Used when the order config is missing or gives a non-positive size.
     */
    private static final int DEFAULT_CACHE_SIZE = 2000;
    /**
     * Every read and write goes through methods or blocks synchronized on this repository. Entries
     * are replaced only by an order whose utime is equal or newer.
     */
    private final LruCache<Long, Order> orderCache;
    /**
     * Set to true when a load starts, and cleared after the list is emitted or after the load
     * fails.
     */
    private volatile boolean loading;
    /**
     * Holds the order row count taken at the start of the most recent load, not a timestamp. It is
     * written on the order scheduler thread.
     */
    private long lastLoadTime;
    /** Order rows in the database at the last load (same count as lastLoadTime). */
    public volatile long allOrderCount;

    /**
     * The last range label emitted by rxGetCurrentTabObservable; a first label equal to this
     * initial value is filtered out and never emitted.
     */
    private String currentTabKey = "0-20单";

    /**
     * Returns the single eager instance, whose constructor has already queued a database load.
     */
    public static OrderRepository getInstance() {
        return INSTANCE;
    }

    private OrderRepository() {

        // The subjects and the filter map are assigned before the first load is queued, because
        // the load's callable reads orderSubjectsByFilter on another thread.
        loading = false;
        lastLoadTime = 0;
        subscriptions = new CompositeSubscription();
        allOrdersSubject = BehaviorSubject.create();
        changedOrdersSubject = BehaviorSubject.create();
        orderSubjectsByFilter = new HashMap<>();

        // 初始化缓存
        int cacheSize;
        // Cache size example: a null config gives 2000, maxCachedOrder 0 or -5 gives 2000, and 500
        // gives 500.
        OrderConfig config = OrderHornManager.getOrderConfig();
        if (config == null) {
            cacheSize = DEFAULT_CACHE_SIZE;
        } else {
            cacheSize = config.maxCachedOrder;
            if (cacheSize <= 0) {
                cacheSize = DEFAULT_CACHE_SIZE;
            }
        }

        orderCache = new LruCache<>(cacheSize);
        AppLogger.logInfo(TAG, " init orderCacheSize = " + cacheSize);

        // If this load's callable runs before any filter is registered, getAllOrdersFromDb returns
        // an empty list. The NEW_ORDER registration below queues another load that includes that
        // filter.
        loadOrdersFromDb();

        // Any Order change reported by DbManager reloads the whole filtered set, then sends a
        // broadcast so listeners outside this class can refresh too.
        DbManager.getInstance().addObserver(Order.class, new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // The reload runs asynchronously, so the broadcast below can go out before the new
                // list reaches allOrdersSubject.
                loadOrdersFromDb();
                // notify flutter to refresh order list
                BroadcastUtil.sendMapBroadcast("waimai_e_flutter_order/orderDBchanged", null);
                AppLogger.logInfo(TAG, "native侧发广播：" + "waimai_e_flutter_order/orderDBchanged");
            }
        });

        // 订阅新订单数更新
        getNewOrderObservable().map(new Func1<List<Order>, Integer>() {
            @Override
            public Integer call(List<Order> orders) {
                // Each NEW_ORDER list becomes its size in newOrderCountSubject, so getNewOrderNum
                // changes only when a load completes.
                int count = CollectionUtil.size(orders);
                AppLogger.logInfo(TAG, "call: getNewOrderObservable+ getsize=" + count);
                return count;
            }
        }).subscribe(newOrderCountSubject);

    }

    /**
     * Reads only view_id and utime first. If the cached order is at least as new as the row (for
     * example cached utime 120 against row 100), the cached instance is returned after
     * restoreOrderState. Otherwise, for example cached 90 against row 100, the full row is parsed
     * and offered to the cache. Callers can therefore receive the same Order instance that other
     * code already holds.
     */
    @Nullable
    private Order getOrderFromCursor(Cursor cursor) {
        long viewId = cursor.getLong(cursor.getColumnIndex("view_id"));
        long utime = cursor.getLong(cursor.getColumnIndex("utime"));
        // Uses the same monitor as the synchronized cache methods. The lock is released before
        // parsing, and putOrderToCache checks utime again when it stores the result.
        synchronized (this) {
            Order order = orderCache.get(viewId);
            if (order != null) {
                if (order.utime >= utime) {
                    OrderApi.getOrder().getOrderOperations().restoreOrderState(order);
                    return order;
                }
            }
        }
        // Parsing happens outside the lock, so a slow row does not block other cache users. With a
        // retail store the cache stays empty, and every row is parsed.
        Order order = Order.parseOrderFromCursor(cursor);
        putOrderToCache(order);
        return order;
    }

    /**
     * Each call starts its own asynchronous load; loading is not checked first, so overlapping
     * calls each emit a list to allOrdersSubject. The query runs on the order scheduler and the
     * result is delivered on the main thread.
     */
    public void loadOrdersFromDb() {
        loading = true;

        rx.Observable.fromCallable(new Callable<ArrayList<Order>>() {
            @Override
            public ArrayList<Order> call() throws Exception {

                // The count is published before the query runs, so the tab-label stream reacts
                // ahead of the new list.
                lastLoadTime = DbHelper.count(Order.class);
                allOrderCount = lastLoadTime;
                viewIdSubject.onNext(lastLoadTime);
                return getAllOrdersFromDb();
            }
        }).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // Starts the load meter; OrderListObserver.notifyOrders ends it with a bucket of
                // the list size divided by 10.
                MonitorManager2.getInstance().startMeter("order_repository_load", "start");

            }
        })
                .subscribeOn(SchedulerFactory.getOrderScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderListObserver(this), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure nothing is emitted, so every filter subject keeps its
                        // previous list, and loading is cleared here instead of in notifyOrders.
                        AppLogger.logError("loadOrdersFromDb error: " + throwable);
                        loading = false;
                    }
                });
    }

    /**
     * Returns the row count stored by the latest load.
     */
    private long getLastLoadTime() {
        return lastLoadTime;
    }

    /**
     * Maps each load's row count to a range label with OrderCountRange, drops labels equal to
     * currentTabKey, then records the new label. Successive counts in the same range emit nothing.
     * currentTabKey is a single field shared by every subscription to this stream.
     */
    public rx.Observable<String> rxGetCurrentTabObservable() {
        return viewIdSubject
                .onBackpressureLatest()
                .map(new OrderViewIdMapper(this))
                .filter(new OrderTabKeyChangeFilter(this))
                .doOnNext(new OrderTabKeyUpdater(this));
    }

    /**
     * Returns 0 when the subject holds no value. The value itself comes from the NEW_ORDER list
     * size.
     */
    public int getNewOrderNum() {
        return newOrderCountSubject.getValue() == null ? 0 : newOrderCountSubject.getValue().intValue();
    }

    /**
     * The count getters below share this shape: onBackpressureLatest keeps only the newest count
     * when the main thread falls behind, and observeOn delivers every value on the main thread.
     */
    private rx.Observable<Integer> getNewOrderNumObservable() {
        return newOrderCountSubject.asObservable()
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 设置未接单数目
     * @param num
     */
    public void setPendingOrderNumValue(int num) {

        // Emits on the caller's thread. Subscribers of the private count stream receive the value
        // on the main thread.
        pendingOrderCountSubject.onNext(num);
    }

    /**
     * 获取未接单订单数流
     */
    private rx.Observable<Integer> getPendingOrderNumObservable() {

        return pendingOrderCountSubject.asObservable()
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unboxes directly; this cannot see null because the subject starts at 0 and its setter takes
     * an int.
     */
    private int getPendingOrderNumValue() {
        return pendingOrderCountSubject.getValue();
    }

    /**
     * 获取未处理退款数目的流
     */
    private rx.Observable<Integer> getPendingRefundNumObservable() {
        return pendingRefundCountSubject.asObservable()
            .onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread());
    }

    private int getPendingRefundNumValue() {

        return pendingRefundCountSubject.getValue();
    }

    /**
     * 设置退款数目
     * @param num
     */
    public void setPendingRefundNumValue(int num) {

        // Same pattern as setPendingOrderNumValue: emitted on the caller's thread.
        pendingRefundCountSubject.onNext(num);
    }

    /**
     * 获取配送中数目的流
     */
    private rx.Observable<Integer> getDeliveringOrderNumObservable() {
        return deliveringOrderCountSubject.asObservable()
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread());

    }

    private int getDeliveringOrderNumValue() {
        return deliveringOrderCountSubject.getValue();
    }

    /**
     * 设置配送中订单数目
     * @param num
     */
    public void setDeliveringOrderNumValue(int num) {

        deliveringOrderCountSubject.onNext(num);
    }

    /**
     * 完成订单数目
     * @param num
     */
    public void setCompletedOrderNumSubject(int num) {

        completedOrderCountSubject.onNext(num);
    }

    private rx.Observable<Integer> getCompletedOrderNumObservable() {
        return
                completedOrderCountSubject.asObservable()
                .onBackpressureLatest().observeOn(AndroidSchedulers.mainThread());

    }

    private int getCompletedOrderNumValue() {
        return
                completedOrderCountSubject.getValue();

    }

    /**
     * 获取异常数目的流
     */
    private rx.Observable<Integer> getAbnormalOrderNumObservable() {
        return
                abnormalOrderCountSubject.asObservable()
                        .onBackpressureLatest().observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unboxes the current value, which starts at 0.
     */
    public int getAbnormalOrderNumValue() {
        return
                abnormalOrderCountSubject.getValue();
    }

    /**
     * 设置异常订单数量
     * @param num 异常订单数目
     */
    public void setAbnormalOrderNumValue(Integer num) {
        // Takes a boxed Integer, unlike the other count setters; the value is emitted as given.
        abnormalOrderCountSubject.onNext(num);
    }

    /**
     * 获取退款数目的流
     */
    private rx.Observable<Integer> getRefundOrderNumObservable() {

        // Counts the CANCEL-filter orders whose refundType is between 1 and 5. For example, refund
        // types 0, 2, 5 and 6 give 2. The first call registers CANCEL and triggers a load.
        return getOrderObservableByFilter(OrderFilters.CANCEL).map(new Func1<List<Order>, Integer>() {
            @Override
            public Integer call(List<Order> orders) {
                int num = 0;

                if (!CollectionUtil.isEmpty(orders)) {
                    for (Order o : orders) {
                        // 退款类型1到5计入退款数目
                        if (o.refundType == 1 || o.refundType == 2
                                        || o.refundType == 3
                                        || o.refundType == 4
                                        || o.refundType == 5) {
                            num++;
                        }
                    }
                }
                return num;
            }
        });
    }

    /**
     * 新订单流
     */
    private rx.Observable<List<Order>> getNewOrderObservable() {
        // The first call registers the NEW_ORDER filter and triggers a load, and the constructor
        // does this at start-up.
        return getOrderObservableByFilter(OrderFilters.NEW_ORDER);
    }

    public void clearSubscriptions() {
        // clear() unsubscribes whatever is in the composite but leaves it usable for later
        // additions.
        subscriptions.clear();

    }

    /**
     * 变更订单流
     */
    private rx.Observable<List<Order>> getChangedOrdersObservable() {
        // Delivered on the main thread, keeping only the newest list under backpressure.
        return changedOrdersSubject.asObservable()
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<List<Order>>() {
                    @Override
                    public void call(List<Order> orderList) {
                    }
                });
    }

    /**
     * RUNNING 筛选的订单流
     */
    private rx.Observable<List<Order>> getWaitingPaymentObservable() {
        return getOrderObservableByFilter(OrderFilters.RUNNING);
    }

    /**
     * 获取指定筛选条件的订单流，首次获取时创建并触发一次数据库加载
     */
    public rx.Observable<List<Order>> getOrderObservableByFilter(@Nonnull final OrderFilters.OrderFilter filter) {
        // Creates one subject per filter, using the map's key equality, under double-checked
        // locking. Later calls with an equal filter return the same subject, which replays its
        // latest filtered list to new subscribers. A new subject has no value until a load
        // finishes after it was registered.
        AppLogger.logInfo(TAG, "getOrderObservableByFilter " + filter.getName());
        if (!orderSubjectsByFilter.containsKey(filter)) {
            synchronized (subjectLock) {
                if (!orderSubjectsByFilter.containsKey(filter)) {
                    final BehaviorSubject<List<Order>> currentSubject = BehaviorSubject.create();
                    //从流里面取出订单
                    allOrdersSubject.onBackpressureLatest()
                            .skip(1)
                            .observeOn(Schedulers.computation())
                            .map(new Func1<List<Order>, List<Order>>() {
                                @Override
                                public List<Order> call(List<Order> orders) {
                                    AppLogger.logInfo(TAG, "orderDBFilter call " + filter.getName());
                                    //内存中过滤
                                    return filter.filterOrders(orders);
                                }
                            }).doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Starts this filter's meter on subscription; each emitted list then
                            // commits an end mark.
                            MonitorManager2.getInstance().startMeter(filter.getCacheKey(), "start");

                        }
                    })
                            .doOnNext(new Action1<List<Order>>() {
                                @Override
                                public void call(List<Order> orders) {
                                    // The bucket is the size divided by 10 in integer division: 47
                                    // orders give "end4" and 9 give "end0".
                                    MonitorManager2.getInstance().startMeter(filter.getCacheKey(), "end" +
                                            CollectionUtil.size(orders) / 10).commit();
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(currentSubject);
                    // Registered only after the pipeline is subscribed, so a concurrent caller
                    // that finds the key gets a live subject.
                    orderSubjectsByFilter.put(filter, currentSubject);
                    // The reload's query now includes this filter, because getAllOrdersFromDb
                    // reads the key set under subjectLock.
                    loadOrdersFromDb();
                }
            }
        }
        return orderSubjectsByFilter.get(filter);
    }

    /**
     * Re-filters the current full list synchronously on the caller's thread and pushes the result.
     * For an unregistered filter it registers one instead, which also queues a load.
     */
    private void refreshOrderObservable(@Nonnull OrderFilters.OrderFilter filter) {
        final BehaviorSubject<List<Order>> subject = orderSubjectsByFilter.get(filter);
        if (subject != null) {
            subject.onNext(filter.filterOrders(allOrdersSubject.getValue()));
        } else {
            getOrderObservableByFilter(filter);
        }
    }

    /**
     * LOGISTICS 筛选的订单流
     */
    private rx.Observable<List<Order>> getHistoryOrderObservable() {
        // Returns the LOGISTICS filter subject, creating it on first use.
        return getOrderObservableByFilter(OrderFilters.LOGISTICS);
    }

    /**
     * SLOW 筛选的订单流
     */
    private rx.Observable<List<Order>> getSlowOrderObservable() {
        return getOrderObservableByFilter(OrderFilters.SLOW);
    }

    /**
     * Does nothing for a retail store. An order is stored when no entry exists or the entry's
     * utime is not newer, and every accepted store increments tempVersion. Example: with a cached
     * utime of 100, a new order at 100 replaces it and bumps tempVersion, while one at 90 is
     * ignored.
     */
    private synchronized void putOrderToCache(Order order) {
        if (PoiLicenseHelper.isRetailPoi()) {
            return;
        }

        Order oldOrder = orderCache.get(order.view_id);
        //缓存中没有或新数据不旧于缓存数据时才放入
        if (oldOrder == null || oldOrder.utime <= order.utime) {
            order.tempVersion++;
            orderCache.put(order.view_id, order);
        }
    }

    /**
     * Empties the whole cache except for a retail store, where the cache is never filled.
     */
    private synchronized void evictCache() {
        if (PoiLicenseHelper.isRetailPoi()) {
            return;
        }
        orderCache.evictAll();
    }

    /**
     * Holds the repository monitor for the whole batch, so no lookup sees a half-applied batch.
     * putOrderToCache re-enters the same monitor.
     */
    private synchronized void cacheOrders(List<Order> orders) {
        if (!CollectionUtil.isEmpty(orders)) {
            for (Order order : orders) {
                putOrderToCache(order);
            }
        }
    }


    /**
     * Walks every row from the first one. Each row goes through getOrderFromCursor, so unchanged
     * rows reuse cached instances. A null or empty cursor gives an empty list.
     */
    private final CursorMapper<ArrayList<Order>> listMapper = new CursorMapper<ArrayList<Order>>() {
        @Override
        public ArrayList<Order> map(Cursor cursor) {
            final ArrayList<Order> orders = new ArrayList<>();
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToPosition(0);
                do {
                    Order order = getOrderFromCursor(cursor);
                    if (order != null) {
                        orders.add(order);
                    }
                } while (cursor.moveToNext());
            }
            return orders;
        }
    };
    private CompositeSubscription subscriptions;

    /**
     * The query's where clause is the filters' toString values joined with " or ". For example,
     * two filters printing "a" and "b" give "a or b", and their order follows the HashMap's
     * iteration. With no filters registered it returns an empty list without querying. The lock
     * covers only the key-set read, not the query.
     */
    @WorkerThread
    private ArrayList<Order> getAllOrdersFromDb() {
        String selection;
        synchronized (this.subjectLock) {
            AppLogger.logInfo(TAG, "getAllOrdersFromDB: start");
            final Set<OrderFilters.OrderFilter> filters = orderSubjectsByFilter.keySet();
            if (CollectionUtil.isEmpty(filters)) {
                return new ArrayList<>();
            }

            selection = TextUtils.join(" or ", filters);
        }

        // Opens a chain-monitor span that is closed by reportCompleteNormal after the query; a
        // failing query leaves it open for the TimeoutReportSink.
        ChainMonitorManager2.reportStart(
                new ChainStartReportInfo("native侧订单逻辑", "repository_query", "node_start", " getAllOrdersFromDB start "),
                new TimeoutReportSink(20));
        AppLogger.logInfo(TAG, "getAllOrdersFromDB where=" + selection);
        final ArrayList<Order> orders = DbHelper.queryFirst(listMapper, Order.class, selection, null);

        ChainMonitorManager2.reportCompleteNormal(new ChainCompleteReportInfo("native侧订单逻辑",
                        "repository_query", "node_end", " getAllOrdersFromDB end "));
        AppLogger.logInfo(TAG, "getAllOrdersFromDB: end" + CollectionUtil.size(orders));
        return orders;
    }

    //单条订单的游标映射
    private final CursorMapper<Order> singleOrderMapper = new CursorMapper<Order>() {
        @Override
        public Order map(Cursor cursor) {
            // Maps only the first row, through getOrderFromCursor so the cache is consulted. It
            // returns null when there is no cursor or no rows.
            Order order = null;
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToPosition(0);
                order = getOrderFromCursor(cursor);
            }
            return order;
        }
    };

    /**
     * 更新物流信息
     * @param logisticsStr
     * @param idStr
     */
    public void updateLogistics(final String logisticsStr, final String idStr) {
        // The id string is parsed and the order looked up on the ORDER thread. An order that
        // cannot be found ends the task without saving anything.
        new ThreadManager.ThreadTask<Void, Order>() {
            @Override
            public Order doInBackground(Void param) {
                long viewId = Long.parseLong(idStr);
                return getOrderById(viewId);
            }

            @Override
            public void onPostExecute(Order order) {
                if (order == null) {
                    return;
                }

                OrderLogistics logistics = Order.parseLogistics(logisticsStr);
                // The raw string is always stored, and the parsed logistics only when parsing
                // gives a non-null value. The order may be the shared cached instance, so the
                // change is visible before the save below runs.
                order.logistics = logisticsStr;
                if (logistics != null) {
                    order.setOrderLogistics(logistics);
                }
                insertOrUpdateOrder(order);
            }
        }.execute(ThreadManager.ThreadType.ORDER);
    }

    /**
     * 插入订单
     * @param order
     */
    public void insertOrUpdateOrder(final Order order) {
        // The same as insertOrUpdate with no completion callback.
        insertOrUpdate(order, null);
    }

    private void insertOrderFromJson(final String json) {
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.ORDER, new Runnable() {
            @Override
            public void run() {
                // When parsing throws, order stays null and insertOrUpdate returns without
                // scheduling a write.
                Order order = null;
                try {
                    order = JsonUtils2.fromJson20(json, Order.class);
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }
                insertOrUpdate(order, null);
            }
        });
    }

    /**
     * 先放入缓存
     * 一次insert放入数据库 或者是update
     *
     * @param order
     */
    public void insertOrUpdate(final Order order, final Action1<Boolean> callback) {
        // A null order does nothing and its callback is never called. Otherwise the order is put
        // in the cache before the database replace, and the cache entry is not removed when
        // replaceAndNotify returns a non-positive result.
        if (order == null) {
            return;
        }

        ThreadManager.getInstance().execute(ThreadManager.ThreadType.ORDER, new Runnable() {
            @Override
            public void run() {
                ChainMonitorManager2.reportStart(
                        new ChainStartReportInfo("native侧订单逻辑", "repository_insert_or_update", "node_start",
                                "insertOrUpdateOrder start "), new TimeoutReportSink(20));

                putOrderToCache(order);
                ChainMonitorManager2.reportEvent(
                        new ChainEventReportInfo("native侧订单逻辑", "repository_insert_or_update", "node_add_to_cache",
                                "insertOrUpdateOrder addOrderToCache "));

                //如果已经存在，则会更新，如果不存在，则会插入
                final long result = DbHelper.replaceAndNotify(order, order.view_id);
                if (result > 0) {
                    RetailOrderMonitor.reportDbUpdateOrder(1);
                } else {
                    RetailOrderMonitor.reportDbUpdateOrder(0);
                }
                ChainMonitorManager2.reportCompleteNormal(
                        new ChainCompleteReportInfo("native侧订单逻辑", "repository_insert_or_update", "node_end",
                                "insertOrUpdateOrder complete "));
                // The callback gets whether replaceAndNotify returned a positive result, on the
                // ORDER thread.
                if (callback != null) {
                    callback.call(result > 0);
                }
                AppLogger.logInfo("insertOrUpdateOrder orderId:" + order.view_id + " result:" + result);
            }
        });
    }

    /**
     * Builds an IN clause from the ids, for example [3, 7] gives "view_id in (3,7)". An empty or
     * null list returns an empty list without querying. Rows go through listMapper, so they also
     * update the cache.
     */
    @WorkerThread
    private List<Order> queryOrdersByIds(List<Long> orderIds) {
        if (CollectionUtil.isEmpty(orderIds)) {
            return new ArrayList<>();
        }
        String selection = String.format("view_id in (%s)", TextUtils.join(",", orderIds));
        return DbHelper.queryFirst(listMapper, Order.class, selection, null);
    }

    /**
     * 根据viewId 先在缓存中查找，再查数据库
     *
     * @param viewId
     */
    @Nullable
    @WorkerThread
    public synchronized Order getOrderById(long viewId) {
        // A negative id gives null; -100, the default for a missing id in updateChangedOrders,
        // takes this branch. A cache hit returns the cached instance. A miss queries by view_id
        // and caches the parsed row through singleOrderMapper. The repository monitor stays held
        // during that query, so other cache users wait for it.
        if (viewId < 0) {
            return null;
        }

        if (orderCache.get(viewId) != null) {
            return orderCache.get(viewId);
        }

        String selection = String.format("view_id='%s'", viewId);
        return DbHelper.queryFirst(singleOrderMapper, Order.class, selection, null);
    }

    /**
     * Holds the repository monitor and re-enters it in getOrderById. The order is changed in
     * place, possibly the cached instance, and then saved asynchronously through
     * insertOrUpdateOrder.
     */
    @WorkerThread
    public synchronized void restoreOrderPrivacy(long id) {
        final Order order = getOrderById(id);
        if (order != null) {
            OrderApi.getOrder().getOrderOperations().restoreOrderState(order);
            order.privacyDegrade = 0;
            insertOrUpdateOrder(order);
        }
    }

    /**
     * @param orderStatusJsonArray
     */
    @WorkerThread
    public boolean updateChangedOrders(String uuid, JSONArray orderStatusJsonArray) {
        // A null array counts as success. Each entry is looked up by wm_order_id_view, and unknown
        // ids are logged and skipped without affecting the result. Found orders are changed in
        // place and replaced in one batch. It returns true when the batch count equals the number
        // of found orders: 5 entries with 2 unknown and 3 saved give true, while 3 found and 2
        // saved give false.
        if (orderStatusJsonArray == null) {
            return true;
        }
        final int length = orderStatusJsonArray.length();
        List<Order> changedOrders = new ArrayList<>();
        ChainMonitorManager2.reportStart(
                new ChainStartReportInfo("native侧订单逻辑", "repository_update_changed_orders", "node_start",
                        "updateChangedOrders start "), new TimeoutReportSink(20));

        for (int i = 0; i < length; ++i) {
            final JSONObject orderStatusJsonObject = orderStatusJsonArray.optJSONObject(i);
            final long viewId = orderStatusJsonObject.optLong("wm_order_id_view", -100l);
            Order order = getOrderById(viewId);
            if (order == null) {
                AppLogger.logError("Update the order that not exist in DB, id: " + viewId);
                continue;
            }
            // The order may be the cached instance, so this change is visible to other holders
            // before the database write.
            Order.updateOrderWithJSON(order, orderStatusJsonObject);
            changedOrders.add(order);
        }

        ChainMonitorManager2.reportEvent(
                new ChainEventReportInfo("native侧订单逻辑", "repository_update_changed_orders", "node_parse_changed_orders",
                        "updateChangedOrders parsed "));

        boolean allSaved = true;
        //批量更新
        final int updateCount = DbHelper.replaceList(changedOrders, new DbHelper.ItemCallback<Order>() {
            @Override
            public void onItemStart(Order obj) {

            }

            @Override
            public void onItemFailed(Order obj, String msg) {
                RetailOrderMonitor.reportDbSaveOrder(0, "updateChangedOrders_error");
                AppLogger.logInfo("updateChangedOrders_error", msg);
            }

            @Override
            public void onItemSaved(Order obj) {

            }
        });

        allSaved = updateCount == changedOrders.size();


        ChainMonitorManager2.reportEvent(
                new ChainEventReportInfo("native侧订单逻辑", "repository_update_changed_orders", "node_update_db_success",
                        "updateChangedOrders parsed "));
        if (allSaved) {
            // Re-putting the already cached instances, whose utime is equal or newer, bumps their
            // tempVersion. After a partial failure this step is skipped.
            cacheOrders(changedOrders);

        }
        ChainMonitorManager2.reportCompleteNormal(
                new ChainCompleteReportInfo("native侧订单逻辑", "repository_update_changed_orders", "node_end",
                        "updateChangedOrders complete "));

        return allSaved;
    }


    /**
     * 插入数据库中尚不存在的订单，并把新插入的订单放入内存缓存
     *
     * @param orders
     * @param callback
     * @return 已存在的条数与新插入的条数之和
     */
    @WorkerThread
    public int syncInsertNewOrders(List<Order> orders, DbHelper.ItemCallback<Order> callback) {
        // Looks up which incoming view_ids already exist. Existing orders get only onItemStart and
        // are never written, and the incoming copy of them is dropped. Every other order is passed
        // to insertList. The return is the existing count plus insertList's count; for example 2
        // existing and an insertList result of 3 give 5. Two incoming orders with the same new id
        // are both passed to insertList.
        ChainMonitorManager2.reportStart(
                new ChainStartReportInfo("native侧订单逻辑", "module_repository_insert_new", "node_start",
                        "syncInsertNewOrders start "), new TimeoutReportSink(20));

        List<Order> insertOrders = new ArrayList<>();

        List<Long> viewIds = new ArrayList<>();
        for (Order order : orders) {
            viewIds.add(order.view_id);
        }

        // The existing rows go through listMapper, which may also put them into the cache.
        List<Order> findOrders = queryOrdersByIds(viewIds);

        final int existCount = findOrders.size();
        for (Order order : findOrders) {
            if (callback != null) {
                callback.onItemStart(order);
            }
        }
        boolean found;
        for (Order order : orders) {
            found = false;
            // Linear search per incoming order, so the cost grows with incoming times existing
            // orders.
            for (Order existOrder : findOrders) {
                if (existOrder.view_id == order.view_id) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                insertOrders.add(order);
            }
        }

        ChainMonitorManager2.reportEvent(
                new ChainEventReportInfo("native侧订单逻辑", "module_repository_insert_new", "node_find_exists",
                        "syncInsertNewOrders findExists "));

        // 返回最新插入或者更新的条数
        final List<Order> savedOrders = new ArrayList<>();
        final DbHelper.ItemCallback<Order> outerCallback = callback;
        int insertCount = DbHelper.insertList(insertOrders, new DbHelper.ItemCallback<Order>() {
            @Override
            public void onItemStart(Order obj) {
                if (outerCallback != null) {
                    outerCallback.onItemStart(obj);
                }
            }

            @Override
            public void onItemFailed(Order obj, String msg) {
                if (outerCallback != null) {
                    outerCallback.onItemFailed(obj, msg);
                }
            }

            @Override
            public void onItemSaved(Order obj) {
                savedOrders.add(obj);
                if (outerCallback != null) {
                    outerCallback.onItemSaved(obj);
                }
            }
        });
        // Existing rows are counted as updates although no write is made for them.
        int updateCount = existCount;
        int totalCount = updateCount + insertCount;

        ChainMonitorManager2.reportEvent(
                new ChainEventReportInfo("native侧订单逻辑", "module_repository_insert_new", "node_add_to_cache",
                        "syncInsertNewOrders addToCache "));
        // Only the newly inserted orders that were saved go to the cache.
        cacheOrders(savedOrders);

        ChainMonitorManager2.reportCompleteNormal(
                new ChainCompleteReportInfo("native侧订单逻辑", "module_repository_insert_new", "node_end",
                        "syncInsertNewOrders complete insertCount=" + insertCount));
        return totalCount;
    }

    /**
     * A null or empty list still opens and closes the chain span and returns 0. Otherwise it
     * returns replaceList's count, and each failed item is reported to the retail monitor and
     * logged.
     */
    @WorkerThread
    public int insertOrUpdateOrders(List<Order> orders) {
        int totalCount = 0;

        ChainMonitorManager2.reportStart(
                new ChainStartReportInfo("native侧订单逻辑", "module_repository_insert_or_update_list", "node_start",
                        "insertOrUpdateOrders start "), new TimeoutReportSink(20));

        if (CollectionUtil.isEmpty(orders)) {
            ChainMonitorManager2.reportCompleteNormal(
                    new ChainCompleteReportInfo("native侧订单逻辑", "module_repository_insert_or_update_list", "node_end",
                            "insertOrUpdateOrders end "));
            return 0;
        }

        final List<Order> savedOrders = new ArrayList<>();
        totalCount = DbHelper.replaceList(orders, new DbHelper.ItemCallback<Order>() {
            @Override
            public void onItemStart(Order obj) {

            }

            @Override
            public void onItemFailed(Order obj, String msg) {
                RetailOrderMonitor.reportDbSaveOrder(0, "insertOrUpdateOrders_error");
                AppLogger.logInfo("insertOrUpdateOrders_error", msg);
            }

            @Override
            public void onItemSaved(Order obj) {
                savedOrders.add(obj);
            }
        });
        ChainMonitorManager2.reportEvent(
                new ChainEventReportInfo("native侧订单逻辑", "module_repository_insert_or_update_list", "node_update_db_success",
                        "insertOrUpdateOrders update db "));
        // Only the orders that were saved are cached, so a failed write never reaches the cache
        // and a saved one still replaces an older cached copy.
        cacheOrders(savedOrders);

        ChainMonitorManager2.reportCompleteNormal(
                new ChainCompleteReportInfo("native侧订单逻辑", "module_repository_insert_or_update_list", "node_end",
                        "insertOrUpdateOrders end "));

        return totalCount;
    }

    /**
     * Resets only the five setter-driven counts. newOrderCountSubject is left alone because the
     * NEW_ORDER list drives it.
     */
    public void resetCounts() {
        this.setPendingOrderNumValue(0);
        this.setPendingRefundNumValue(0);
        this.setDeliveringOrderNumValue( 0);
        setCompletedOrderNumSubject(0);
        setAbnormalOrderNumValue(0);

    }

    /**
     * True from the start of loadOrdersFromDb until the list is emitted or the load fails.
     */
    private boolean isLoading() {
        return loading;
    }

    /**
     * 数据库加载完成后，把订单推送到全部订单流
     */
    private static class OrderListObserver implements Action1<List<Order>> {
        /**
         * A static class, so it holds the repository through this field rather than an implicit
         * outer reference.
         */
        private final OrderRepository orderRepository;

        public OrderListObserver(OrderRepository orderRepository) {
            this.orderRepository = orderRepository;
        }

        @Override
        public void call(List<Order> orders) {
            //orders插入到全部订单流
            notifyOrders(orders);
        }

        /**
         * Runs on the main thread because of observeOn in loadOrdersFromDb. The list goes to
         * allOrdersSubject, which feeds every filter pipeline.
         */
        private void notifyOrders(List<Order> orders) {
            AppLogger.logInfo(TAG, "mAllOrderBehaviorSubject notify: ");
            // Closes the load meter opened in doOnSubscribe, with the size divided by 10 as the
            // bucket; 25 orders give "end2".
            MonitorManager2.getInstance().startMeter("order_repository_load", "end" + CollectionUtil.size(orders) / 10)
                    .commit();

            // When the stored userDiffUtil flag is true, the list is first narrowed by
            // OrderPoiFilter to the current store's orders.
            if (SpManager.getInstance().getBoolean("userDiffUtil", false)) {
                orders = CollectionUtil.filter(orders, new OrderPoiFilter(this));
            }
            orderRepository.allOrdersSubject.onNext(orders);
            // loading is cleared only after the list has been emitted. A load that ends in an
            // error has it cleared by the error action in loadOrdersFromDb.
            orderRepository.loading = false;
        }
    }

    /**
     * Keeps an order when no current store is set or the order has no positive store id. Otherwise
     * it keeps the order only when the ids match.
     */
    private static class OrderPoiFilter implements Func1<Order, Boolean> {
        private final OrderRepository.OrderListObserver orderListObserver;

        public OrderPoiFilter(OrderRepository.OrderListObserver orderListObserver) {
            this.orderListObserver = orderListObserver;
        }

        @Override
        public Boolean call(Order orders) {
            //当前门店存在且订单带门店id时，只保留当前门店的订单，否则保留
            if (PoiManager.getInstance().getPoi() != null && orders.wm_poi_id > 0) {
                // Example: with current store id 10, orders with wm_poi_id 10, 11 and 0 give true,
                // false and true.
                return Boolean.valueOf(PoiManager.getInstance().getPoi().id == orders.wm_poi_id);
            } else {
                return true;
            }
        }
    }

    /**
     * 记录变化后的订单数区间标签
     */
    private class OrderTabKeyUpdater implements Action1<String> {
        /**
         * An inner class that writes the outer currentTabKey, so the change filter compares every
         * later label with this one.
         */
        private final OrderRepository orderRepository;

        public OrderTabKeyUpdater(OrderRepository orderRepository) {
            this.orderRepository = orderRepository;
        }

        @Override
        public void call(String tabKey) {
            // Runs in doOnNext after the change filter, so only labels that differ from the
            // previous one are recorded here.
            setCurrentTabKey(tabKey);
        }

        private void setCurrentTabKey(String key) {
            currentTabKey = key;
        }
    }



    /**
     * Receives the load's row count from viewIdSubject and turns it into a range label through
     * OrderCountRange.
     */
    private class OrderViewIdMapper implements Func1<Long, String> {
        private final OrderRepository orderRepository;

        public OrderViewIdMapper(OrderRepository orderRepository) {
            this.orderRepository = orderRepository;
        }

        @Override
        public String call(Long viewId) {
            return mapIdToDisplay(viewId);
        }

        private String mapIdToDisplay(Long viewId) {
            return OrderCountRange.getOrderRangeLabel(viewId);
        }
    }

    /**
     * Passes a label only when it differs from currentTabKey; TextUtils.equals treats two nulls as
     * equal.
     */
    private class OrderTabKeyChangeFilter implements Func1<String, Boolean> {
        private final OrderRepository orderRepository;

        public OrderTabKeyChangeFilter(OrderRepository orderRepository) {
            this.orderRepository = orderRepository;
        }

        /**
         * 对当前的筛选词进行比较
         *
         * @param tag
         */
        @Override
        public Boolean call(String tag) {
            return isTabKeyChanged(tag);
        }

        private Boolean isTabKeyChanged(String key) {
            return !TextUtils.equals(currentTabKey, key);
        }
    }
}
