/*
 * Lists orders that still need to be prepared, sorts them on a worker thread, and hosts two helper
 * controllers that share the page's root view. onViewCreated creates the scan and balance
 * controllers and adds them as lifecycle observers. When the gray switch is on, it also registers
 * a local broadcast receiver that refetches balance tips. Pull-to-refresh refetches both
 * controllers' data, and refreshAdapter, which the balance controller calls after each tip update,
 * refreshes the scan layout. onDestroyView removes the observers, unregisters the receiver and
 * drops pending handler posts.
 */
package com.sankuai.wme.order.view.proceed.prepare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.b;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.data.OrderDataManager;
import com.sankuai.wme.order.view.base.BaseDBOrderFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;

/**
 * 待出餐订单列表
 */
public class NeedPrepareOrderFragment extends BaseDBOrderFragment {

    public static final String PAGE_CID = "c_waimai_e_4fxki442";
    public static final String TAG = "NeedPrepareOrderFragment";

    /**
     * Set only when the gray switch is on in onViewCreated; null means there is nothing to
     * unregister.
     */
    private BroadcastReceiver broadcastReceiver;

    @Nullable
    private ScanPrepareController scanPrepareController;
    private BalanceActionController balanceActionController;

    /**
     * Bound to the main looper at construction; every message it holds is removed in
     * onDestroyView.
     */
    private Handler handler;

    public NeedPrepareOrderFragment() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Static accessor that the nested receiver uses to reach the private field.
     */
    public static BalanceActionController getBalanceActionController(NeedPrepareOrderFragment target) {
        return target.balanceActionController;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.info(TAG, "onViewCreated");

        // Both controllers bind their views from rootView and keep a reference to this fragment.
        scanPrepareController = new ScanPrepareController(this, rootView);
        balanceActionController = new BalanceActionController(this, rootView);
        getLifecycle().addObserver(scanPrepareController);
        // As an observer, the balance controller fetches tips on each ON_RESUME of this fragment.
        getLifecycle().addObserver(balanceActionController);
        setEmptyView(b.a(R.drawable.ic_order_empty_one),
                getString(R.string.wait_dining_out_dialog_fragment_no_need_prepare_order));
        // Uses the same gray key that fetchBalanceTips checks, so the broadcast path exists only
        // where that fetch can run.
        if (CommonGrayManager.isGray("33385ef7-c33d-4e7d-a189-34b20a408f3d")) {
            broadcastReceiver = new NeedPrepareOrderFragmentBroadcastReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_UPDATE_PREPARE_FOOD_TIP");
            // Registered with the app-wide LocalBroadcastManager, so it stays active until
            // onDestroyView unregisters it.
            LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.info(TAG, "onActivityCreated");
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public final Observable<List<Order>> getOrderObservable() {
        return OrderDataManager.getInstance().getNeedPrepareOrders();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token clears every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        // Only unregisters when onViewCreated actually registered a receiver.
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(AppContext.getContext()).unregisterReceiver(broadcastReceiver);
        }
        // Removing the observers stops further ON_RESUME fetches by the old view's controllers.
        if (scanPrepareController != null) {
            getLifecycle().removeObserver(scanPrepareController);
        }
        if (balanceActionController != null) {
            getLifecycle().removeObserver(balanceActionController);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final int getLayoutId() {
        return b.a(R.layout.order_fragment_need_prepare);
    }

    @Nullable
    @Override
    public final String getPageCid() {
        return PAGE_CID;
    }

    @Override
    public final boolean isRefreshable() {
        return true;
    }

    @Override
    public final boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public final boolean isSearchable() {
        return false;
    }

    @Override
    public final int getPageType() {
        return 6;
    }

    @Override
    @WorkerThread
    public final void processOrders(List<Order> statusOrders) {
        // Sorts the given list in place; that is how the result reaches the caller, since nothing
        // is returned.
        Collections.sort(statusOrders, new Comparator<Order>() {
            @Override
            public final int compare(Order o1, Order o2) {
                return compareOrders(o1, o2);
            }

            private int compareOrders(Order order1, Order order2) {
                // Orders whose formatted times are both at least five characters long and share
                // the same first five are ordered by order_num, e.g. order_num 3 against 5 gives
                // -2, so 3 comes first.
                if (!TextUtils.isEmpty(order1.customer_order_time_fmt)
                        && !TextUtils.isEmpty(order2.customer_order_time_fmt)
                        && order1.customer_order_time_fmt.length() >= 5 && order2.customer_order_time_fmt.length() >= 5
                        && TextUtils.equals(order1.customer_order_time_fmt.substring(0, 5),
                        order2.customer_order_time_fmt.substring(0, 5))) {
                    return order1.order_num - order2.order_num;
                } else {
                    // Otherwise the earlier customer_order_time comes first, which includes the
                    // case where either formatted time is empty or shorter than five characters.
                    return (int) (order1.customer_order_time - order2.customer_order_time);
                }
            }
        });
    }

    @Override
    public final void onRefresh() {
        super.onRefresh();
        // After the base refresh, pull-to-refresh also reloads the scan entrance info and the
        // balance tips.
        if (scanPrepareController != null) {
            scanPrepareController.requestEntranceInfo();
        }
        if (balanceActionController != null) {
            balanceActionController.fetchBalanceTips();
        }
    }

    /**
     * Returns true only when the balance controller exists and reports that it is showing a tip.
     */
    public final boolean getOrderCacheKey() {
        return balanceActionController != null && balanceActionController.isShowingTips();
    }

    /**
     * BalanceActionController calls this after each tip update; it re-lays out the scan area and
     * refetches its entrance info.
     */
    public final void refreshAdapter() {
        if (scanPrepareController != null) {
            scanPrepareController.refreshScanLayout();
            scanPrepareController.requestEntranceInfo();
        }
    }

    static class NeedPrepareOrderFragmentBroadcastReceiver extends BroadcastReceiver {
        /**
         * Held weakly so the registered receiver does not keep a destroyed fragment reachable.
         */
        public WeakReference<NeedPrepareOrderFragment> fragmentRef;

        public NeedPrepareOrderFragmentBroadcastReceiver(NeedPrepareOrderFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            LogUtils.info(TAG, "NeedPrepareOrderFragment, action: " + action);
            // Any other action is ignored, and nothing happens once the fragment has been
            // collected or while its balance controller does not yet exist.
            if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION_UPDATE_PREPARE_FOOD_TIP".equals(action)) {
                NeedPrepareOrderFragment fragment = fragmentRef.get();
                if (fragment != null && getBalanceActionController(fragment) != null) {
                    getBalanceActionController(fragment).fetchBalanceTips();
                }
            }
        }
    }
}
