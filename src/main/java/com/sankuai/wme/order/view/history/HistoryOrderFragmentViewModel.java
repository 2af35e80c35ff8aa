/*
 * Tracks how many of today's cancelled orders the merchant has not yet seen and publishes that
 * number as a badge. Once registered as a lifecycle observer, the ON_CREATE hook subscribes to
 * today's cancelled-order count and the ON_DESTROY hook drops that subscription. Every recompute
 * goes through updateExistCanceled, which subtracts a per-store "seen" count kept in shared
 * preferences. setCanceledCount then pushes the result to LiveData and to a local broadcast.
 * markRead and setQueryDate both trigger that recompute after changing the stored count or the
 * date.
 */
package com.sankuai.wme.order.view.history;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.common.DateUtils2;
import com.sankuai.wme.data.OrderDataManager;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.LogUtils;

import java.util.Date;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class HistoryOrderFragmentViewModel extends ViewModel implements LifecycleObserver {
    private static final String TAG = "HistoryOrderViewModel";
    private MutableLiveData<Integer> canceledLiveData = new MutableLiveData<>();
    private int cancelCount = 0;
    /**
     * Starts at the current server time, so the badge is computed for today until setQueryDate
     * supplies another date.
     */
    private Date queryDate = new Date(TimeUtil2.getServerTimeMillis());
    private CompositeSubscription subscriptions = new CompositeSubscription();


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Subscription subscription = OrderDataManager.getInstance().getTodayCanceledCount()
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // The total is stored before refreshing so that updateExistCanceled
                        // subtracts from the latest value.
                        assignCancelCount(integer);
                        refreshCanceledCount();
                    }
                });
        subscriptions.add(subscription);
    }

    private void assignCancelCount(Integer integer) {
        cancelCount = integer;
    }

    private void refreshCanceledCount() {
        updateExistCanceled();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        // clear unsubscribes the held subscriptions but leaves the container usable, so a later
        // ON_CREATE can add to it again.
        subscriptions.clear();
    }

    /**
     * 标记未读为已读
     */
    public final void markRead() {
        PoiInfo info = AccountManager2.getInstance().getCurrentPoi();
        if (info == null) {
            return;
        }
        LogUtils.debug(TAG, "setRead: " + cancelCount);
        // Saves the current total as seen under this store's id, so the next recompute gives
        // cancelCount minus this value, which is 0 until new cancellations arrive.
        SpHelper.getInstance().put("key_order_cancel_count", info.wmPoiId, cancelCount);
        SpHelper.getInstance().put("key_order_cancel_count_time", TimeUtil2.getServerTimeMillis());
        updateExistCanceled();
    }

    /**
     * 设置日期
     */
    public final void setQueryDate(Date queryDate) {
        this.queryDate = queryDate;
        updateExistCanceled();
    }

    /**
     * 更新当前取消订单数量
     */
    private void updateExistCanceled() {
        LogUtils.debug(TAG, "updateExistCanceled: ");
        PoiInfo info = AccountManager2.getInstance().getCurrentPoi();
        // The badge only applies to today: no store, no date or a past date all yield 0.
        if (info == null || queryDate == null || !DateUtils2.isToday(queryDate.getTime())) {
            setCanceledCount(0);
            return;
        }
        // A timestamp from an earlier day means the saved counts belong to that day, so every
        // per-store entry is cleared and the timestamp is reset; otherwise yesterday's seen count
        // would be subtracted from today's total.
        if (!DateUtils2.isToday(SpHelper.getInstance().get("key_order_cancel_count_time", 0L))) {
            SpHelper.getInstance().clearFile("key_order_cancel_count");
            SpHelper.getInstance().put("key_order_cancel_count_time", TimeUtil2.getServerTimeMillis());
        }
        int savedCount =
                SpHelper.getInstance().get("key_order_cancel_count", info.wmPoiId, 0);
        // For example, 7 cancelled today with 5 already marked read gives a badge of 2.
        setCanceledCount(cancelCount - savedCount);
    }

    /**
     * 设置当前取消订单数量
     *
     * @param canceledCount 新的取消订单数
     */
    private void setCanceledCount(int canceledCount) {
        LogUtils.debug(TAG, "setCanceledCount: " + canceledCount);
        canceledLiveData.setValue(canceledCount);
        sendFindBroadcast(canceledCount);
    }

    /**
     * 发送取消订单广播
     *
     * @param canceledCount 新的取消订单数
     */
    private void sendFindBroadcast(int canceledCount) {
        Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_order_find");
        // Listeners only learn whether a dot should show, which is true for any count above 0.
        intent.putExtra("com.sankuai.meituan.meituanwaimaibusiness.order_find_dot", canceledCount > 0);
        Context context = AppContext.getContext();
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * 历史订单中取消订单的角标数据变化
     *
     * @return 数据对象
     */
    public final MutableLiveData<Integer> getCanceledLiveData() {
        return canceledLiveData;
    }
}
