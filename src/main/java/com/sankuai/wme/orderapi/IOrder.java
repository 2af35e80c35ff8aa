/*
 * Declares the order module's service contract, an Adapter that callers obtain through
 * OrderApi.getOrder. It covers order lookup and refresh, push and refund notices, private-info
 * fetches, tab and fragment wiring, selection and edit state, and live counts. Most queries return
 * values directly. Counts, summaries and order info are also offered as RxJava Observables, and
 * fetches report through Action1 or ResponseSubscriber callbacks.
 */
package com.sankuai.wme.orderapi;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.adapter.Adapter;
import com.sankuai.wme.orderapi.bean.GetPrivateInformation;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.SettleDynamicVO;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfo;
import com.sankuai.wme.push.PushMessage;

import java.util.HashSet;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Extends Adapter so that AdapterManager can hand out the registered implementation by class;
 * OrderApi.getOrderOperations calls getOrderOperations on whatever that lookup returns.
 */
public interface IOrder extends Adapter {

    android.support.design.widget.BottomSheetDialog createSettleDialog(Context context, SettleDynamicVO settleDynamicVO);

    IMOrderInfo getOrderInfo(long customerId);

    String getOrderTag();

    List<Order> findOrders(String registerId);

    void setCurrentTab(int currentTab);

    void notifyStatusChange(int updateType, String orderNo, int status);

    void updateRefund(int refundType, String orderViewId, int orderPushSeq, int voiceCount, String ttsContent);

    void init(Application application);

    /**
     * Delivers the customer's private information to callback; fetchPrivateInfoWithOptions does
     * the same and also passes the isShowCall and isShowTitle flags.
     */
    void fetchPrivateInfo(Context context, long customerId, Action1<GetPrivateInformation> callback);

    void fetchPrivateInfoWithOptions(Context context, long customerId, boolean isShowCall, boolean isShowTitle, Action1<GetPrivateInformation> callback);

    void handleRefundNotice(Context context, String title, String message, int jumpType, int refundType, String orderViewId);

    void showOrderNotification(Context context, String title, String message, String orderViewId);

    /**
     * Reports a Boolean outcome for action on orderNo to operation, with TAG passed alongside.
     */
    void confirmAction(Context context, String orderNo, String action, Action1<Boolean> operation, final String TAG);

    void handleLogisticMessage(Context context, boolean isPreOrder, long expectDeliveryTime, int logisticsStatus, String title, String message);

    void refreshTodayOrders(Fragment fragment);

    void showFragmentWithIntent(Fragment fragment, Intent statusIntent);

    void updateOrderStatus(Order order, String orderNo);

    void handleSlowOrderPush(PushMessage pushMessage);

    void handlePushWithType(PushMessage pushMessage, int mapPushType);

    void handleLogisticCancel(String message, long orderViewId);

    /**
     * Delivers IMOrderInfo to subscriber; observeOrderInfo and getOrderInfo give the same type
     * through an Observable or a direct return.
     */
    void requestOrderInfo(String registerId, Context context, long orderId, ResponseSubscriber<IMOrderInfo> subscriber);

    void requestAction(String tag, ResponseSubscriber<BaseResponse> baseResponseObserver);

    void setFragments(List<Fragment> fragments);

    void setAutoRefresh(boolean isEdit);

    boolean canAccept(Order currentOrder);

    Order getOrderById(String orderId);

    @NonNull
    OrderOperations getOrderOperations();

    /**
     * Maps a list of order ids to CustomerDisplay rows, delivered as Observable emissions of
     * lists.
     */
    Observable<List<CustomerDisplay>> queryOrderSummaries(List<String> orderIds);

    void setLoading(boolean loading);

    boolean canCancel(Order currentOrder);

    Fragment getOrderFragment();

    Observable<IMOrderInfo> observeOrderInfo(String orderNo);

    Fragment getOrderAutoAccept();

    void notifyRemind(String submitType);

    int getStatusCount(String currentStatus);

    void refresh();

    /**
     * Each count has an Observable form for updates. New, pending and cancel also have plain
     * getters below for the current value; the other counts have only the Observable here.
     */
    Observable<Integer> observeNewCount();

    Observable<Integer> observeCompensateCount();

    Observable<Integer> observeResponsibleCount();

    Observable<Integer> observeReminderCount();

    Observable<Integer> observeRefundCount();

    Observable<Integer> observeAbnormalLogisticCount();

    int getNewCount();

    int getPendingCount();

    int getCancelCount();

    String getSpModelName();

    void reload();

    /** Clears the order tables and sync state, e.g. when the app's database is dropped. */
    void dropAllTables();

    HashSet<String> getSelectedOrderIds();

    boolean isSelectionMode();

    DialogFragment getOrderDialog();

    boolean isEditing();
}
