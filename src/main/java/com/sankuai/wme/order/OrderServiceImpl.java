/*
 * A single shared object that carries out the order operations declared by OrderOperations by
 * handing each call to a helper: OrderRepository, OrderDbUtils, OrderUtil, ReminderManager,
 * RefundOrderCounter, PrivacyInfoCache and others. Many methods first pack their arguments into an
 * Object array and ask PatchProxy.isSupport whether the redirect in changeQuickRedirect takes the
 * call; if it does, PatchProxy.accessDispatch runs in place of the method body. The only state the
 * class touches is held by those helpers. Privacy information is keyed by an order's view_id
 * turned into a string: restoreOrderState reads entries under that key, and cancelOrder and
 * removeOrder delete them. Callers reach the object only through getInstance(), because the
 * constructor is private.
 */
package com.sankuai.wme.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.meituan.meituanwaimaibusiness.bean.record.OrderFingerPrint;
import com.sankuai.meituan.meituanwaimaibusiness.bean.record.RecordInfoDBUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.CompensateSPModel;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderpast.PastOrderRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderResponsibleUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.CompensateCountUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.UnreadMessageCountUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.pay.controller.RefundOrderCounter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderManager;
import android.app.Activity;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.NewOrderListener;
import com.sankuai.meituan.meituanwaimaibusiness.sharkpush.SharkPushDispatcher;
import com.sankuai.wme.data.privacy.PrivacyInfoCache;
import com.sankuai.wme.order.find.pre.PreOrderUtil;
import com.sankuai.wme.orderapi.bean.common.OrderGrayManager;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.orderapi.OrderOperations;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.orderapi.bean.common.SyncOrderSummary;
import com.sankuai.wme.push.vo.OrderBaseInfo;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implementation of OrderOperations that forwards each call to the order, reminder, pay and privacy
 * helpers. Only one instance exists; obtain it through getInstance().
 */
public final class OrderServiceImpl implements OrderOperations {
    /**
     * Shared by every redirectable method of the outer class, including the static getInstance().
     * It is passed unchanged, with the packed arguments, to both PatchProxy.isSupport and
     * PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates INSTANCE, only on first
     * use. Class initialization runs once and is serialized across threads, so no explicit locking
     * is needed.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created when SingletonHolder is initialized, not when OrderServiceImpl is loaded.
         */
        public static final OrderServiceImpl INSTANCE = new OrderServiceImpl();

        public SingletonHolder() {
        }

        public static OrderServiceImpl getInstance() {
            return INSTANCE;
        }
    }

    static {
        // Runs once, when the class is initialized, before any instance exists.
        Paladin.record(4995097656707160540L);
    }

    /**
     * Private, so the only instance is the one SingletonHolder builds.
     */
    private OrderServiceImpl() {
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final Order findOrder(long orderId) {
        // Looks the order up through the OrderRepository singleton, not through OrderDbUtils as
        // the key-based lookups below do.
        return OrderRepository.getInstance().getOrderById(orderId);
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final List<Order> getOrdersByTag(String key) {
        // The key is passed straight to OrderDbUtils.getOrdersByUserId, so the returned list is
        // whatever that query yields for the key.
        return OrderDbUtils.getOrdersByUserId(key);
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final int getOrderStatus(String key) {
        // The int returned is the count from OrderDbUtils.countValidOrdersByUser for the key, not
        // a status code.
        return OrderDbUtils.countValidOrdersByUser(key);
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final HashSet<String> getOrderIds() {
        // Returns the set from OrderDbUtils.getImValidUserIds unchanged.
        return OrderDbUtils.getImValidUserIds();
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void saveOrder(Order order, @Nullable Action1<Boolean> callback) {
        // The callback may be null. It is handed on with the order to
        // OrderRepository.insertOrUpdate, which confirmOrder also uses.
        OrderRepository.getInstance().insertOrUpdate(order, callback);
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void acceptOrder(Order order) {
        // Uses insertOrUpdateOrder, the repository variant that takes no callback.
        OrderRepository.getInstance().insertOrUpdateOrder(order);
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void notifyOrderUpdated(Context context) {
        // The context goes to OrderUtil.promptNewOrders; nothing is returned to the caller.
        OrderUtil.promptNewOrders(context);
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final boolean isActiveOrder(Order order) {
        // The result is whatever OrderUtil.isPrivacyProtectExpired reports for the order.
        return OrderUtil.isPrivacyProtectExpired(order);
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final boolean isClosedOrder(Order order) {
        // The result is whatever OrderUtil.isAddressForbidden reports for the order.
        return OrderUtil.isAddressForbidden(order);
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void openOrderById(Context context, long orderId) {
        // The long is boxed so that it fits the Object array; the order of the values must match
        // the parameter order that the redirect receives.
        Object[] args = {context, new Long(orderId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a redirect is installed for this method, the call goes to accessDispatch and the
        // polling below is skipped. The same test guards every method that packs its arguments
        // this way.
        if (PatchProxy.isSupport(args, this, redirect, false, "79f9741d78a0f2fe1a0267030404b81b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "79f9741d78a0f2fe1a0267030404b81b");
        } else {
            // The context is wrapped by ObjectIdentity.from before polling starts for the given
            // order id. The null and the 2 are passed as they are.
            OrderUtil.startPolling(ObjectIdentity.from(context), orderId, null, 2);
        }
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void clearSelection() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a23d2e0c2f8109e4c693c8329cfc3c33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a23d2e0c2f8109e4c693c8329cfc3c33");
        } else {
            // The cast gives the null argument the type String for the call to setBaseUrl.
            ObjectIdentity.setBaseUrl((String) null);
        }
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final int getNewOrderCount() {
        // Reads the current count from OrderUtil; it does not subscribe to changes the way
        // observeOrderCount does.
        return OrderUtil.getNewOrderCount();
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final boolean hasPendingOrders() {
        // True exactly when PreOrderUtil reports an active pre-order reminder.
        return PreOrderUtil.hasActivePreOrderReminder();
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final Observable<Integer> observeOrderCount() {
        // asObservable hides the subject so that callers cannot push values into it.
        // onBackpressureLatest keeps only the newest count for a slow subscriber, and observeOn
        // delivers on the Android main thread. For example, if 3, 4 and 5 are emitted while the
        // main thread is busy, the subscriber can receive 3 and then 5, skipping 4.
        return OrderRepository.getInstance().newOrderCountSubject.asObservable().onBackpressureLatest().observeOn(AndroidSchedulers.mainThread());
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final int getPayOrderCount() {
        // Returns the refund count that RefundOrderCounter holds.
        return RefundOrderCounter.getRefundCount();
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final int getReminderCount() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "797dea420071b76afd776e7e2566ff52", 4611686018427387904L)) {
            // The redirected result is cast to Integer and unboxed, so the redirect must return a
            // non-null Integer or intValue throws.
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "797dea420071b76afd776e7e2566ff52")).intValue();
        }
        return ReminderManager.getReminderCount();
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void openOrderTab(Context context, int type) {
        Object[] args = {context, new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "820f15463e3e64e9e2764087057dce43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "820f15463e3e64e9e2764087057dce43");
        } else {
            // Stores the given type as the reminder count through ReminderManager.
            ReminderManager.setReminderCount(context, type);
        }
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void handleReminders(Context context, List<OrderBaseInfo> orders, int type) {
        Object[] args = {context, orders, new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "340098262d9a051e5d89a3dc3f533975", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "340098262d9a051e5d89a3dc3f533975");
        } else if (orders != null) {
            ReminderManager.setReminderCountFromOrders(context, orders);
        }
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void refreshTodayOrders(Context context, int type) {
        // Forwards to CompensateCountUtil with the context and type.
        CompensateCountUtil.updateCompensateCount(context, type);
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void updateTodayOrders(Context context, int type) {
        // Forwards to UnreadMessageCountUtil with the context and type.
        UnreadMessageCountUtil.updateUnreadMessageCount(context, type);
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void updateResponsible(Context context, int type) {
        Object[] args = {context, new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "393e7f0abcf6cb29e723abb491dc9b70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "393e7f0abcf6cb29e723abb491dc9b70");
        } else {
            // Runs only when no redirect takes the call, and updates the responsibility count for
            // the given type.
            OrderResponsibleUtil.updateResponsibilityCount(context, type);
        }
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void openOrderTabWithState(Context context, int type, boolean flag) {
        // The boolean is boxed as a Byte of 1 or 0, because the args array carries it in that
        // form.
        Object[] args = {context, new Integer(type), new Byte(flag ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "33e30623375b500a9b59c2f0f967708f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "33e30623375b500a9b59c2f0f967708f");
        } else {
            // Only the context and type reach RefundOrderCounter.setRefundCount.
            RefundOrderCounter.setRefundCount(context, type);
        }
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void handlePayOrders(Context context, List<OrderBaseInfo> orders, int type) {
        Object[] args = {context, orders, new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "49c032554cfa1e2c68e93e33e23d3b5c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "49c032554cfa1e2c68e93e33e23d3b5c");
        } else if (orders != null) {
            // Same null rule as handleReminders: a null list is ignored, and type is not passed
            // on.
            RefundOrderCounter.setRefundCountFromOrders(context, orders);
        }
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void resetOrders() {
        // Resets the counters held by the OrderRepository singleton.
        OrderRepository.getInstance().resetCounts();
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void printOrderWithCallback(@NonNull Context context, String key, @NonNull OrderRequest request, OrderOperations.ResultCallback listener) {
        // The key, the request and the listener go unchanged to OrderUtil.syncOrders. The result
        // arrives through the listener rather than as a return value.
        OrderUtil.syncOrders(context, key, request, listener);
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final Observable<SyncOrderSummary> queryOrders(@NonNull OrderRequest request) {
        // The Observable form of the same sync. The scheduler is whatever
        // OrderUtil.syncOrderObservable sets; no observeOn is added here, unlike
        // observeOrderCount.
        return OrderUtil.syncOrderObservable(request);
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final Order getOrderByNo(String key) {
        // Returns the latest order for the key as found by OrderDbUtils.getLatestOrderByUser.
        return OrderDbUtils.getLatestOrderByUser(key);
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void onPushMessage(String topic, byte[] data) {
        Object[] args = {topic, data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c72c24f3198175fe2949a4500ae8a2a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c72c24f3198175fe2949a4500ae8a2a7");
        } else {
            // The topic and the raw payload bytes are passed unchanged to SharkPushDispatcher.
            SharkPushDispatcher.dispatchPush(topic, data);
        }
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final Map<String, Object> getKeyTags() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4febe4d94b6745dc8e9a89ba3161c310", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, this, redirect, false, "4febe4d94b6745dc8e9a89ba3161c310");
        }
        // A new map is built on each call, so callers can change it without affecting later calls.
        HashMap hashMap = new HashMap();
        // The single entry "orderCount" holds the repository's current new-order number, boxed as
        // needed.
        hashMap.put("orderCount", OrderRepository.getInstance().getNewOrderNum());
        return hashMap;
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final boolean isNewOrderChain() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2ea012a98140ebd8c082ecd46f59fe1a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "2ea012a98140ebd8c082ecd46f59fe1a")).booleanValue();
        }
        // Returns OrderGrayManager's isNotRetail flag as it stands.
        return OrderGrayManager.getInstance().isNotRetail();
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void handlePreOrders(Context context, String key, int type, List<OrderBaseInfo> orders) {
        // The arguments are reordered for PreOrderUtil.notifyPreOrder, with the list moving from
        // last place to last after key and type.
        PreOrderUtil.notifyPreOrder(context, key, type, orders);
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void refreshReminder(Context context, int type) {
        // Forwards the context and type to ReminderManager.updateTipReminder.
        ReminderManager.updateTipReminder(context, type);
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void updateOrder(int code, String key, int subCode, String detail) {
        Object[] args = {new Integer(code), key, new Integer(subCode), detail};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "820dced50bd9d955310436e3a6287a64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "820dced50bd9d955310436e3a6287a64");
        } else {
            // The four values go to OrderFingerPrint.createRecordInfo in the order received, and
            // the record it builds is saved through RecordInfoDBUtil.
            RecordInfoDBUtil.save(OrderFingerPrint.createRecordInfo(code, key, subCode, detail));
        }
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void updatePastOrderRequest(String key) {
        Object[] args = {key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f211d32f68e187ab3cfd97506904fe04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f211d32f68e187ab3cfd97506904fe04");
        } else {
            // Hands the key to PastOrderRequestBuilder.fetchPastOrders; nothing is returned.
            PastOrderRequestBuilder.fetchPastOrders(key);
        }
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void reloadOrders() {
        // Asks the OrderRepository singleton to load orders from the database again.
        OrderRepository.getInstance().loadOrdersFromDb();
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void unregisterListeners() {
        // Clears the subscriptions that the OrderRepository singleton holds.
        OrderRepository.getInstance().clearSubscriptions();
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void clearCompensateCache() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a4b95c8f2656a57ebcbd0c1050e3e2ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a4b95c8f2656a57ebcbd0c1050e3e2ba");
        } else {
            // The SpManager entry is keyed by the fully qualified name of CompensateSPModel, so
            // only that one entry is removed.
            SpManager.getInstance().remove(CompensateSPModel.class.getName());
        }
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void restoreOrderState(Order order) {
        Object[] args = {order};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9e34c51e54326a96bc1bd9b3b1550ae7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9e34c51e54326a96bc1bd9b3b1550ae7");
        } else if (order == null) {
        } else {
            // A null order does nothing. Otherwise the privacy information cached under
            // String.valueOf(order.view_id), for example "123" for view_id 123, is applied to the
            // order. cancelOrder and removeOrder delete entries under that same key.
            OrderUtil.applyPrivateInformation(order, PrivacyInfoCache.getInstance().getInformation(String.valueOf(order.view_id)));
        }
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void cancelOrder(String key) {
        Object[] args = {key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6681c8094573550bd74e94a6398279ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6681c8094573550bd74e94a6398279ab");
            return;
        }
        // This inlines PrivacyInfoCache's removal, locking its map as every access to it does.
        PrivacyInfoCache privacyInfoCache = PrivacyInfoCache.getInstance();
        // TextUtils.isEmpty is true for both null and "", so neither one touches the map.
        if (!TextUtils.isEmpty(key)) {
            // The map is locked only for the removal, and the lock is taken on the map object
            // itself.
            synchronized (privacyInfoCache.informationMap) {
                privacyInfoCache.informationMap.remove(key);
            }
        }
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final int getNetStatus() {
        // Returns the current value of the static field in NewOrderListener, read with no locking.
        return NewOrderListener.selfServiceType;
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void openOrder(Context context) {
        // Opens the main page on the default page code, as the order notifications do.
        if (context instanceof Activity) {
            RouterHelper.openMainWithPageCode((Activity) context, RouterHelper.DEFAULT_PAGE_CODE);
        }
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void confirmOrder(Order order, Action1<Boolean> operation) {
        // Does the same as saveOrder; operation is the callback that insertOrUpdate receives.
        OrderRepository.getInstance().insertOrUpdate(order, operation);
    }

    @Override // com.sankuai.wme.orderapi.OrderOperations
    public final void removeOrder(Order order) {
        // Drops the cached privacy information of the order, keyed by its view_id as a string.
        if (order != null) {
            // Goes through cancelOrder, so a redirect installed for cancelOrder also applies here,
            // and the key has the same string form that restoreOrderState reads.
            cancelOrder(String.valueOf(order.view_id));
        }
    }

    @NonNull
    public static OrderServiceImpl getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Being static, the method passes null as the receiver and true as the static flag.
        // Without a redirect it returns the holder's instance, which is created on first use.
        return PatchProxy.isSupport(args, null, redirect, true, "98b95b435857833548cbb9074752bb94", 4611686018427387904L) ? (OrderServiceImpl) PatchProxy.accessDispatch(args, null, redirect, true, "98b95b435857833548cbb9074752bb94") : SingletonHolder.getInstance();
    }
}
