/*
 * Finds orders that still need food marked as done and summarizes them. loadFoodDoneOrders reads
 * matching orders from the local database and sorts them with PrepareFoodUtils$1. It drops orders
 * with no food-done block shown, or already done or fetched. filterOrdersByWindow keeps only
 * orders whose food-button window has opened, and buildNeedPrepareFoodData counts the overdue ones
 * and those whose logistics status is 10 or 15. The two query methods do the database work on the
 * ORDER thread, deliver results to an Action1 on the UI thread, and bracket the work with
 * ChainReporter start and end reports.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.prepare_food;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.chainmonitor.ChainReporter;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.common.DateUtils2;
import com.sankuai.meituan.retail.workbench2.usecase.OrderListCursorMapper;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public final class PrepareFoodUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Keep
    public static class NeedPrepareFoodListData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int acceptOrderCount;
        public int needPrepareFoodCount;
        public int outTimeCount;

        /**
         * Null when buildNeedPrepareFoodData was given a null list; the counts then stay 0.
         */
        @Nullable
        public List<Order> prepareFoodList;

        public NeedPrepareFoodListData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f92b2f1f6a13b51e9a3585778c70b14", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f92b2f1f6a13b51e9a3585778c70b14", new Class[0], Void.TYPE);
                return;
            }
            this.needPrepareFoodCount = 0;
            this.outTimeCount = 0;
            this.acceptOrderCount = 0;
        }

        /**
         * Compares only the three counts and ignores prepareFoodList, so summaries of different
         * orders with equal counts are equal.
         */
        @Override
        public boolean equals(Object obj) {
            return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ba338c55b86185f8c5eba6b9d8f2740e", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ba338c55b86185f8c5eba6b9d8f2740e", new Class[]{Object.class}, Boolean.TYPE)).booleanValue() : (obj instanceof NeedPrepareFoodListData) && ((NeedPrepareFoodListData) obj).needPrepareFoodCount == this.needPrepareFoodCount && ((NeedPrepareFoodListData) obj).outTimeCount == this.outTimeCount && ((NeedPrepareFoodListData) obj).acceptOrderCount == this.acceptOrderCount;
        }
    }

    public PrepareFoodUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2495b61ad98525babe6cc712269d2c14", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2495b61ad98525babe6cc712269d2c14", new Class[0], Void.TYPE);
        }
    }

    /**
     * Delegates to loadFoodDoneOrders, a blocking database read; the callers here run it on the
     * ORDER thread.
     */
    public static List queryFoodDoneOrders() {
        return loadFoodDoneOrders();
    }

    public static List filterPrepareFoodOrders(List list) {
        return filterOrdersByWindow(list);
    }

    /**
     * Filters the list by window, then makes one pass that counts the overdue orders and those
     * with logistics status 10 or 15.
     */
    public static NeedPrepareFoodListData buildNeedPrepareFoodData(List<Order> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "324c1a4ee1ba3d3f02c4f8c2a190dffa", 4611686018427387904L, new Class[]{List.class}, NeedPrepareFoodListData.class)) {
            return (NeedPrepareFoodListData) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "324c1a4ee1ba3d3f02c4f8c2a190dffa", new Class[]{List.class}, NeedPrepareFoodListData.class);
        }
        // The window filter runs here, so callers pass the unfiltered list; an already filtered
        // list is filtered again against the current time.
        List<Order> filterOrdersByWindow = filterOrdersByWindow(list);
        NeedPrepareFoodListData needPrepareFoodListData = new NeedPrepareFoodListData();
        needPrepareFoodListData.prepareFoodList = filterOrdersByWindow;
        if (filterOrdersByWindow != null) {
            // The filtered size counts pre-orders and SLA orders alike.
            needPrepareFoodListData.needPrepareFoodCount = filterOrdersByWindow.size();
            for (Order order : filterOrdersByWindow) {
                boolean isPreOrder = order.isPreOrder();
                // An SLA order is late once foodSendOutTimeDeadline, in seconds, times 1000 is at
                // or before now; SLA pre-orders never count as late.
                if (order.isSlaOrder()) {
                    if (!isPreOrder && order.foodDoneInfo != null && order.foodDoneInfo.foodSendOutTimeDeadline * 1000L <= DateUtils2.currentTimeMillis()) {
                        needPrepareFoodListData.outTimeCount++;
                    }
                } else if (!isPreOrder) {
                    // Minutes allowed after confirmTime: 30 when there is no logistics info or its
                    // code is not successful. It is diningMinutes for self logistics or the listed
                    // statuses, and 0 otherwise, which turns the check off.
                    long limitMinutes = 0;
                    if (order.orderLogistics != null && DeliveryCodeUtils.isSuccessfulCode(order.orderLogistics.code)) {
                        if ((order.isChangeToSelfLogistics() || order.logistics_status == 0 || order.logistics_status == 5 || order.logistics_status == 10 || order.logistics_status == 15 || order.logistics_status == 100 || order.logistics_status == 200) && order.foodDoneInfo != null) {
                            limitMinutes = order.foodDoneInfo.diningMinutes;
                        }
                    } else {
                        limitMinutes = 30;
                    }
                    // Example: confirmTime 1000 s, a limit of 30 min and now at 2,900,000 ms give
                    // 1,900,000 ms elapsed. That is over 1,800,000, so the order counts as late.
                    if (limitMinutes > 0 && DateUtils2.currentTimeMillis() - order.confirmTime * 1000L > TimeUnit.MINUTES.toMillis(limitMinutes)) {
                        needPrepareFoodListData.outTimeCount++;
                    }
                }
                // Checked for every filtered order, pre-orders included; status is unboxed, so it
                // must be non-null whenever orderLogistics is present.
                if (order.orderLogistics != null && (order.orderLogistics.status.intValue() == 10 || order.orderLogistics.status.intValue() == 15)) {
                    needPrepareFoodListData.acceptOrderCount++;
                }
            }
        }
        return needPrepareFoodListData;
    }

    private static List<Order> loadFoodDoneOrders() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3b23b7b3e16e34e5db6197faeb947e92", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3b23b7b3e16e34e5db6197faeb947e92", new Class[0], List.class);
        }
        // Selects rows with a non-empty foodDoneInfoStr whose order_status is none of 2, 3, 8 or
        // 9; the values are formatted in as quoted text.
        String str = " foodDoneInfoStr <>'' " + String.format(" and order_status<>'%s' and order_status<>'%s'", 2, 3) + String.format(" and order_status<>'%s' and order_status<>'%s'", 9, 8);
        List<Order> list = DbHelper.queryFirst(new OrderListCursorMapper(), Order.class, str, null);
        // If the query gives null, null is returned unsorted.
        if (list != null) {
            // Sorting comes before removal, so the surviving orders keep the time-then-order_num
            // order.
            Collections.sort(list, new PrepareFoodUtils$1());
            Iterator<Order> it = list.iterator();
            while (it.hasNext()) {
                Order next = it.next();
                // Removal goes through the iterator so the list can shrink while it is walked;
                // each dropped order is logged with its order_num.
                if (next.foodDoneInfo == null || !next.foodDoneInfo.isShowFoodDoneBlock()) {
                    it.remove();
                    LogUtils2.log("remove by foodDoneInfo is null or !isShowFoodDoneBlock ,order_num:" + next.order_num);
                } else if (next.foodDoneInfo.foodDoneTime > 0 || (next.orderLogistics != null && next.orderLogistics.fetchTime > 0)) {
                    it.remove();
                    LogUtils2.log("remove by foodDoneTime >0 or fetchTime > 0, order_num:" + next.order_num);
                }
            }
        }
        return list;
    }

    /**
     * Same threading as queryPossiblePrepareFoodList, but the window filter is applied on the
     * ORDER thread. The end of the chain is reported right after the load, before filtering and
     * off the UI thread.
     */
    private static void queryNeedPrepareFoodList(final Action1<List<Order>> action1) {
        if (PatchProxy.isSupport(new Object[]{action1}, null, changeQuickRedirect, true, "0bf6a07035591bda9212863b1153aefa", 4611686018427387904L, new Class[]{Action1.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{action1}, null, changeQuickRedirect, true, "0bf6a07035591bda9212863b1153aefa", new Class[]{Action1.class}, Void.TYPE);
        } else {
            ChainReporter.reportStart(new ChainStartReportInfo("business_order", "query_need_prepare_food_list", "start", ""));
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.ORDER, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf1089eddef0dd1dc2a253a7ba03530a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf1089eddef0dd1dc2a253a7ba03530a", new Class[0], Void.TYPE);
                        return;
                    }
                    List queryFoodDoneOrders = PrepareFoodUtils.queryFoodDoneOrders();
                    ChainReporter.reportComplete(new ChainCompleteReportInfo("business_order", "query_need_prepare_food_list", "end", ""));
                    // Filtering stays on the worker thread so the UI step only invokes the
                    // callback; the final local lets the UI runnable capture it.
                    final List filterPrepareFoodOrders = PrepareFoodUtils.filterPrepareFoodOrders(queryFoodDoneOrders);
                    ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "692b80fa2098398a4d34fbe4be651530", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "692b80fa2098398a4d34fbe4be651530", new Class[0], Void.TYPE);
                            } else if (action1 != null) {
                                action1.call(filterPrepareFoodOrders);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Reports the chain start on the caller's thread, then queues PrepareFoodUtils$3, which loads
     * without window filtering and reports the end on the UI thread.
     */
    public static void queryPossiblePrepareFoodList(Action1<List<Order>> action1) {
        if (PatchProxy.isSupport(new Object[]{action1}, null, changeQuickRedirect, true, "fedf37b0c3c7267c411909770ac685f1", 4611686018427387904L, new Class[]{Action1.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{action1}, null, changeQuickRedirect, true, "fedf37b0c3c7267c411909770ac685f1", new Class[]{Action1.class}, Void.TYPE);
        } else {
            ChainReporter.reportStart(new ChainStartReportInfo("business_order", "query_possible_prepare_food_list", "start", ""));
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.ORDER, new PrepareFoodUtils$3(action1));
        }
    }

    /**
     * Works on a new ArrayList copy, so the caller's list is left unchanged; null input returns
     * null.
     */
    private static List<Order> filterOrdersByWindow(List<Order> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "827398fc75877ff6f617c2748fde6b21", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "827398fc75877ff6f617c2748fde6b21", new Class[]{List.class}, List.class);
        }
        if (list == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList(list);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // POI info is read again for each order; while it is null the order is kept, so with
            // no POI info every order passes.
            PoiInfo poiInfo = AccountPermissions.getPoiInfo();
            // advance even without POI info so the loop always terminates
            Order order = (Order) it.next();
            if (poiInfo != null) {
                if (order.isPreOrder()) {
                    // A pre-order's window starts at delivery_btime minus preOrderReminder
                    // minutes, and the order is kept once now is past that start by more than
                    // foodButtonTimeWindow seconds. Example: delivery_btime 10000 s, a reminder of
                    // 20 min and a window of 300 s put the start at 8800 s, so the order stays
                    // only after 9,100,000 ms.
                    if (!(DateUtils2.currentTimeMillis() - ((order.delivery_btime - (poiInfo.preOrderReminder * 60)) * 1000L) > TimeUnit.SECONDS.toMillis(poiInfo.foodButtonTimeWindow))) {
                        it.remove();
                    }
                } else if (!order.isSlaOrder()) {
                    if (!(DateUtils2.currentTimeMillis() - (order.confirmTime * 1000L) > TimeUnit.SECONDS.toMillis(poiInfo.foodButtonTimeWindow))) {
                        it.remove();
                    }
                }
            }
        }
        return arrayList;
    }
}
