/*
 * Collects static helpers for order work: form-encoded requests for day counts, settlement
 * amounts, incremental sync and private customer details, plus checks on Order fields. New-order
 * handling runs from promptNewOrders through a background query of order view ids into
 * handleNewOrders, which updates the shared static newOrderCount, broadcasts the change locally,
 * plays or skips the new-order sound and shows or cancels the notification. Abnormal orders follow
 * a similar count-change path through the static abnormalOrderCount. Sync work is queued rather
 * than run inline: syncOrderObservable adds an OrderMessage to OrderSyncManager and startPolling
 * adds a NewOrderMessage to NewOrderSyncManager. Many methods first ask PatchProxy.isSupport and,
 * when it answers true, return through accessDispatch without running their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.common.sync.CommonOrderLoader;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderpast.PastOrderRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.AbnormalOrderNotifier;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.SyncOrderResponseListener;
import com.sankuai.meituan.meituanwaimaibusiness.util.OrderNotificationUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.OrderCountAmount;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.data.polling.IPolling;
import com.sankuai.wme.data.privacy.GetPrivateInformationRequestBuilder;
import com.sankuai.wme.data.privacy.PrivacyInfoCache;
import com.sankuai.wme.media.MediaCompletionCallback;
import com.sankuai.wme.media.SoundRequest;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.order.sound.OrderSoundPlayer;
import com.sankuai.wme.order.sync.NewOrderMessage;
import com.sankuai.wme.order.sync.OrderMessage;
import com.sankuai.wme.order.sync.OrderSyncManager;
import com.sankuai.wme.order.sync.NewOrderSyncManager;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.OrderOperations;
import com.sankuai.wme.orderapi.bean.GetPrivateInformation;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.ServerOrderInfo;
import com.sankuai.wme.orderapi.bean.SyncOrderInfo;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.orderapi.bean.common.OrderGrayManager;
import com.sankuai.wme.orderapi.bean.common.SyncOrderSummary;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.printer.PrintOrderLogger;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.text.ArrayFormat;
import com.sankuai.wme.utils.text.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Utility for operate orders.
 */
@SuppressWarnings("WeakerAccess")
public final class OrderUtil {

    public final static String requestTag = "orderUtilNetworkRequestTag";
    public static final String TAG = "OrderUtil";
    public static final String dayCountUrl = "api/order/v5/dayOrders/totalCount";
    public static final String settlementStatisticsUrl = "api/order/v5/settlement/statistics/count/amount";
    /**
     * Passed to every PatchProxy.isSupport guard here; when a guard answers true, the method hands
     * its arguments to accessDispatch and returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7665224602948537827L);
    }

    /**
     * Builds three form fields and posts them to dayCountUrl; the two int conditions travel as
     * decimal strings, e.g. 2 becomes "2". The response goes to callback, and tag lets WMNetwork
     * group the request.
     */
    public static void requestOrderCount(String tag, String date, int orderStatusCondition, int orderPayType,
                                        ResponseSubscriber<BaseResponse<JSONObject>> callback) {
        if (PatchProxy.isSupport(new Object[]{tag, date, new Integer(orderStatusCondition), new Integer(orderPayType), callback}, null, changeQuickRedirect, true, "4801e3e708245a428f0f537fe42fa8ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, date, new Integer(orderStatusCondition), new Integer(orderPayType), callback}, null, changeQuickRedirect, true, "4801e3e708245a428f0f537fe42fa8ad");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("date", date);
        params.put("orderStatusCondition", String.valueOf(orderStatusCondition));
        params.put("orderPayType", String.valueOf(orderPayType));
        WMNetwork.send(WMNetwork.create(OrderApiService.class).getDayCount(params), callback, tag);
    }

    /**
     * Looks up the current new-order view ids off the calling thread, then hands them to
     * handleNewOrders. Nothing happens for a null context or when OrderGrayManager reports a
     * non-retail store.
     */
    public static void promptNewOrders(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "ed0a7f9a96157865ef15dc5ca52fe309", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "ed0a7f9a96157865ef15dc5ca52fe309");
            return;
        }
        // This gray check comes before the null-context check, so the skip is logged even when
        // context is null.
        if (OrderGrayManager.getInstance().isNotRetail()) {
            LogUtil.log("OrderUtil", "newOrder prompt newStruct skipped");
            return;
        }
        LogUtil.log("prompt orders");
        if (context == null) {
            return;
        }

        // The query goes through execute(ThreadType.ORDER) and its result arrives in
        // onPostExecute, with getThreadType returning UI; context is captured for that later call.
        new ThreadManager.ThreadTask<Void, long[]>() {
            @Override
            public long[] doInBackground(Void aVoid) {
                return CommonOrderLoader.queryOrderViewIds();
            }

            @Override
            public void onPostExecute(long[] result) {
                handleNewOrders(result, context);
            }

            @Override
            public ThreadManager.ThreadType getThreadType() {
                return ThreadManager.ThreadType.UI;
            }

        }.execute(ThreadManager.ThreadType.ORDER);
    }

    /**
     * Always calls notifyNewOrderChanged first, then shows the notification for a non-empty array
     * or cancels it for a null or empty one. The show or cancel runs on every call, even when the
     * count is unchanged and notifyNewOrderChanged returned early.
     */
    public static void handleNewOrders(long[] result, Context context) {
        if (PatchProxy.isSupport(new Object[]{result, context}, null, changeQuickRedirect, true, "4e6e5eb99921227dbef9ea694a7c07cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result, context}, null, changeQuickRedirect, true, "4e6e5eb99921227dbef9ea694a7c07cf");
            return;
        }
        notifyNewOrderChanged(context, result);
        if (result != null && result.length > 0) {
            OrderNotificationUtil.showNewOrderNotification(context);
        } else {
            OrderNotificationUtil.cancelNewOrderNotification(context);
        }
    }

    /**
     * Last count notifyNewOrderChanged acted on. It starts at 0 and is written only there, so a
     * first call with no new orders does nothing beyond logging.
     */
    public static int newOrderCount;

    public static int getNewOrderCount() {
        return newOrderCount;
    }

    /**
     * Compares the new array length with newOrderCount and acts only on a change. Example: stored
     * 2, array of 3 ids, so 3 is stored and broadcast, then the sound plays unless auto-accept is
     * both enabled and available.
     */
    private static void notifyNewOrderChanged(Context context, long[] newOrders) {
        if (PatchProxy.isSupport(new Object[]{context, newOrders}, null, changeQuickRedirect, true, "3924295c1a664f4f2902768a378c3388", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, newOrders}, null, changeQuickRedirect, true, "3924295c1a664f4f2902768a378c3388");
            return;
        }
        // A null array counts as zero orders, the same as an empty one.
        int count = newOrders == null ? 0 : newOrders.length;
        int oldCount = newOrderCount;
        LogUtil.log(TAG, "onNewOrderChanged newCount:" + count + " oldCount:" + oldCount + " orders:" + ArrayFormat.format(newOrders));
        LogUtil.log("新订单到达", "新订单铃声播放新订单个数：" + count + "新订单列表：" + ArrayFormat.format(newOrders) + " oldCount:" + oldCount + "两者相同则不播放新订单铃声");
        // Only react when the number of new orders changed.
        if (oldCount == count) {
            return;
        }
        // The new count is stored before the broadcast and the sound, so a repeated call with the
        // same length returns early even if playback fails.
        newOrderCount = count;
        // Listeners of this local action read the count from the "newOrderCount" int extra; being
        // local, the broadcast leaves the app process.
        Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.ACTION_NEW_ORDER_COUNT_CHANGED");
        intent.putExtra("newOrderCount", count);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        // When auto-accept is enabled, available and the count is nonzero, the new-order sound is
        // skipped and only logged. Every other change, including a drop to 0, reaches
        // OrderSoundPlayer.play with the current array, which may be null or empty.
        if (AutoAcceptHelper.isAutoAcceptEnabled() && AutoAcceptHelper.isAutoAcceptAvailable() && count != 0) {
            PrintOrderLogger.logAutoAcceptSoundSkipped(count);
        } else {
            if (context != null) {
                LogUtil.log("新订单到达", "新订单铃声播放声音类型：新订单(110),当前手机音量：" + SoundManager.getStreamVolume2(context) + "新订单列表：" + ArrayFormat.format(newOrders));
            }
            // The log above labels sound type 110 as the new-order ring. The checker passed last
            // lets the player ask, through a fresh query, whether any new order still exists; its
            // inner log describes it as the check made before the ring resumes.
            OrderSoundPlayer.playSoundWithCallbacks(context, 110, newOrders, new MediaCompletionCallback(), new SoundRequest.AvailabilityChecker() {
                @Override
                public Observable<Boolean> check() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4ae22e724d894773765c3c89beea008", 4611686018427387904L)) {
                        return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4ae22e724d894773765c3c89beea008");
                    }
                    // Each subscription runs its own query, then emits exactly one Boolean and
                    // completes; nothing is cached between subscriptions.
                    return Observable.create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(final Subscriber<? super Boolean> subscriber) {
                            new ThreadManager.ThreadTask<Void, long[]>() {
                                @Override
                                public long[] doInBackground(Void aVoid) {
                                    return CommonOrderLoader.queryOrderViewIds();
                                }

                                @Override
                                public void onPostExecute(long[] result) {
                                    // True only for a non-null, non-empty array, matching the
                                    // show-notification rule in handleNewOrders.
                                    boolean newOrderExists = result != null && result.length > 0;
                                    LogUtil.log(TAG, "新订单铃声恢复播放前获取新订单个数：" + (result == null ? 0 : result.length));
                                    subscriber.onNext(newOrderExists);
                                    subscriber.onCompleted();
                                }

                                @Override
                                public ThreadManager.ThreadType getThreadType() {
                                    return ThreadManager.ThreadType.UI;
                                }
                            }.execute(ThreadManager.ThreadType.ORDER);
                        }
                    });
                }
            });
        }
    }

    /**
     * Last abnormal-order count acted on by notifyAbnormalOrderChanged; it starts at 0 and is
     * separate from the count OrderRepository holds.
     */
    public static int abnormalOrderCount;

    /**
     * 发出异常订单数量变更通知
     *
     * @param context
     * @param abnormalOrders
     */
    public static void notifyAbnormalOrderChanged(Context context, long[] abnormalOrders) {
        if (PatchProxy.isSupport(new Object[]{context, abnormalOrders}, null, changeQuickRedirect, true, "1194ff3b3806f29193a41ad0f0af50c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, abnormalOrders}, null, changeQuickRedirect, true, "1194ff3b3806f29193a41ad0f0af50c3");
            return;
        }
        int count = abnormalOrders == null ? 0 : abnormalOrders.length;
        LogUtil.log(TAG, "onAbnormalOrderChanged newCount:" + count + " oldCount:" + OrderRepository.getInstance().getAbnormalOrderNumValue() + " orders:" + ArrayFormat.format(abnormalOrders));
        // The test uses the static abnormalOrderCount, not the repository value printed as
        // oldCount in the log above.
        if (abnormalOrderCount == count) {
            return;
        }
        abnormalOrderCount = count;
        // The notifier runs before both gray checks, so listeners learn of the new count even when
        // the sound is skipped.
        AbnormalOrderNotifier.getInstance().notifyCountChanged(context, count);
        // When this gray flag is on, the method ends after the notifier call and plays no sound.
        if (CommonGrayManager.isGray("0fa03590-0dfe-4793-b056-8b4aaf11abd3")) {
            return;
        }
        // Under either gray flag the abnormal-order push plays this sound (see PushMessageManager),
        // so it is not played here as well.
        if (PoiLicenseHelper.isRetailPoi() && CommonGrayManager.isSgGrayPlay()) {
            return;
        }
        // The array goes to the player unchanged and may be null or empty when the count dropped
        // to 0.
        OrderSoundPlayer.playSound(context, 75, abnormalOrders);
    }

    /**
     * 从服务器获取各种新订单详情（自动接受）
     *
     * @param context  context instance
     * @param tag      request tag
     * @param request  order request
     * @param callback result callback
     */
    public static void syncOrders(Context context, String tag,
                                  OrderRequest request, OrderOperations.ResultCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, tag, request, callback}, null, changeQuickRedirect, true, "8f95f525ff5a2b7cc60ceb5371e16eb0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, tag, request, callback}, null, changeQuickRedirect, true, "8f95f525ff5a2b7cc60ceb5371e16eb0");
            return;
        }
        // Starts a sync with empty synCtime and synUtime strings; results and errors reach
        // callback through doSyncOrders.
        doSyncOrders(tag, request, "", "", callback);
    }

    /**
     * Order count and sales of one day's orders of one status: the "date" (yyyy-MM-dd) and "status"
     * fields the older order filter list sends to the settlement statistics path.
     */
    public static void loadOrderCountAmount(String tag, String date, int status, ResponseSubscriber<BaseResponse<OrderCountAmount>> callback) {
        // Only the two fields are sent, with status as a decimal string. This path uses
        // WMNetwork.getService and WMNetwork.request, unlike requestOrderCount.
        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        map.put("status", String.valueOf(status));
        WMNetwork.request(WMNetwork.getService(OrderApiService.class).getOrderCountAmount(map), callback, tag);
    }

    public interface OrderApiService {

        /**
         * 增量获取新订单
         *
         * @return {@link ServerOrderInfo}
         */
        @FormUrlEncoded
        @POST("api/order/v5/new/interval/increment")
        Observable<BaseResponse<ServerOrderInfo>> getNewOrder(@FieldMap Map<String, String> request);

        /**
         * Called by requestOrderCount with date, orderStatusCondition and orderPayType.
         */
        @FormUrlEncoded
        @POST(dayCountUrl)
        Observable<BaseResponse<JSONObject>> getDayCount(@FieldMap Map<String, String> request);

        /**
         * Called by loadOrderCountAmount with date and status.
         */
        @FormUrlEncoded
        @POST(settlementStatisticsUrl)
        Observable<BaseResponse<OrderCountAmount>> getOrderCountAmount(@FieldMap Map<String, String> request);

    }

    /**
     * 同步订单
     */

    public interface SyncAcceptOrdersService {
        /**
         * Called by doSyncOrders with synCtime, synUtime and orderViewId.
         */
        @FormUrlEncoded
        @POST("api/order/v5/supplement/increment/orders")
        Observable<BaseResponse<SyncOrderInfo>> request(@FieldMap HashMap<String, String> request);
    }

    /**
     * Returns a cold Observable: nothing is queued until someone subscribes, and each subscription
     * queues its own OrderMessage for the same request. The "订单同步开始" log runs once when the
     * Observable is built, not per subscription.
     */
    @SuppressWarnings("unchecked")
    public static Observable<SyncOrderSummary> syncOrderObservable(
            @NonNull final OrderRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, null, changeQuickRedirect, true, "ae42985f463209045a0aeb83272cafe8", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{request}, null, changeQuickRedirect, true, "ae42985f463209045a0aeb83272cafe8");
        }
        LogUtil.log("订单同步", "订单同步开始");
        // The callback below maps onDataLoaded to onNext then onCompleted, onError to onError, and
        // onComplete to a bare onCompleted with no value.
        return Observable.create(new Observable.OnSubscribe<SyncOrderSummary>() {
            @Override
            public void call(final Subscriber<? super SyncOrderSummary> subscriber) {
                if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "7394620e2cec6b1be156cc7ec72ec651", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "7394620e2cec6b1be156cc7ec72ec651");
                } else {
                    enqueueSyncOrder(subscriber);
                }
            }


            // Wraps the subscriber in a ResultCallback and queues it with the request; when the
            // work runs is up to OrderSyncManager.
            private void enqueueSyncOrder(final Subscriber<? super SyncOrderSummary> subscriber) {
                if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "7394620e2cec6b1be156cc7ec72ec651", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "7394620e2cec6b1be156cc7ec72ec651");
                    return;
                }
                OrderOperations.ResultCallback callback = new OrderOperations.ResultCallback() {
                    @Override
                    public void onDataLoaded(SyncOrderSummary summary) {
                        if (PatchProxy.isSupport(new Object[]{summary}, this, changeQuickRedirect, false, "998a0abf302673b09516afa04e77359a", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{summary}, this, changeQuickRedirect, false, "998a0abf302673b09516afa04e77359a");
                            return;
                        }
                        // Results that arrive after unsubscription are dropped instead of being
                        // pushed to a finished subscriber.
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        subscriber.onNext(summary);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // The same unsubscription check guards errors, so a late failure is
                        // dropped silently.
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        subscriber.onError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df24bff7b10008e71e87845ff026c6b9", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df24bff7b10008e71e87845ff026c6b9");
                            return;
                        }
                        // This path completes without any onNext, so a subscriber may see an empty
                        // stream.
                        subscriber.onCompleted();
                    }
                };
                // request is captured from the outer method, so every subscription queues the same
                // OrderRequest object.
                OrderSyncManager.getInstance().addOrderMessage(new OrderMessage(request, callback));
            }

        });

    }

    /**
     * Posts one incremental-sync request and reports through callback, which may be null. After
     * sending, it also asks requestPastOrder to retry past orders, without waiting for this
     * response.
     */
    private static void doSyncOrders(final String tag, @NonNull final OrderRequest request,
                                     final String synCtime, final String synUtime,
                                     final OrderOperations.ResultCallback callback) {
        if (PatchProxy.isSupport(new Object[]{tag, request, synCtime, synUtime, callback}, null, changeQuickRedirect, true, "27ab1ce99f2352a57734df860814a2b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, request, synCtime, synUtime, callback}, null, changeQuickRedirect, true, "27ab1ce99f2352a57734df860814a2b2");
            return;
        }
        // The listener is built with request.alertType and wraps the base success and error
        // handling with the callback calls below.
        SyncOrderResponseListener responseSubscriber =
                new SyncOrderResponseListener(request.alertType) {
                    @Override
                    public void onSuccess(BaseResponse<SyncOrderInfo> baseResponse) {
                        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "3b223c3200901152d71a849ba530fb10", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "3b223c3200901152d71a849ba530fb10");
                            return;
                        }
                        // The base handler runs before the callback, so its work is done by the
                        // time callers see the summary.
                        super.onSuccess(baseResponse);
                        // With null data the callback gets neither onDataLoaded nor onError, so a
                        // caller waiting on it gets no answer.
                        if (baseResponse.data != null) {
                            if (callback != null) {
                                callback.onDataLoaded(
                                        SyncOrderSummary.fromSyncOrderInfo(baseResponse.data));
                            }
                        }
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<SyncOrderInfo>> wrapper) {
                        if (PatchProxy.isSupport(new Object[]{wrapper}, this, changeQuickRedirect, false, "392734efb5367e97c6594edbd9491396", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{wrapper}, this, changeQuickRedirect, false, "392734efb5367e97c6594edbd9491396");
                            return;
                        }
                        // On error the base handler runs first, then callback.onError receives
                        // wrapper.error.
                        super.handleError(wrapper);
                        if (callback != null) {
                            callback.onError(wrapper.error);
                        }
                    }
                };

        // The two time values go as given; from syncOrders both are empty strings.
        final HashMap<String, String> params = new HashMap<>();
        params.put("synCtime", synCtime);
        params.put("synUtime", synUtime);
        params.put("orderViewId", String.valueOf(request.timeout));
        WMNetwork.send(WMNetwork.create(SyncAcceptOrdersService.class).request(params), responseSubscriber,
                tag);
        // Runs on every sync call with the same tag, right after the sync request is handed to
        // WMNetwork.
        requestPastOrder(tag);
    }

    /**
     * 历史订单请求失败次数未达上限时重新拉取历史订单
     */
    public static void requestPastOrder(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, null, changeQuickRedirect, true, "7635de014fd6a750b04f66f37f0f498a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, null, changeQuickRedirect, true, "7635de014fd6a750b04f66f37f0f498a");
            return;
        }
        final int failCount = PastOrderRequestBuilder.getPastOrderFailCount();
        if (failCount == -1 || failCount >= 3) {
            return;
        }
        LogUtil.debug("requestPastOrder failCount:" + failCount);
        PastOrderRequestBuilder.fetchPastOrders(tag);
    }


    /**
     * Uses maxViewId -1, no callback and type 2.
     */
    public static void startPolling(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, null, changeQuickRedirect, true, "55cf11de05ab296efc97324c0b07b34e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, null, changeQuickRedirect, true, "55cf11de05ab296efc97324c0b07b34e");
            return;
        }
        startPolling(tag, -1L, null, 2);
    }

    public static void startPolling(String tag, @Nullable OrderOperations.ResponseCallback callback) {
        if (PatchProxy.isSupport(new Object[]{tag, callback}, null, changeQuickRedirect, true, "49cffff0e32fc073611380c667142f24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, callback}, null, changeQuickRedirect, true, "49cffff0e32fc073611380c667142f24");
            return;
        }
        // The int -1 widens to the long parameter, so this matches the one-argument overload apart
        // from the callback.
        startPolling(tag, -1, callback, 2);
    }

    /**
     * Records the start on the polling instance when one exists, then queues a sync message. Type
     * 3 is the only value passed as the immediate flag.
     */
    public static void startPolling(String tag, long maxViewId,
                                    @Nullable OrderOperations.ResponseCallback callback, int type) {
        if (PatchProxy.isSupport(new Object[]{tag, new Long(maxViewId), callback, new Integer(type)}, null, changeQuickRedirect, true, "f603d68a99898195daec0d85e0337030", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, new Long(maxViewId), callback, new Integer(type)}, null, changeQuickRedirect, true, "f603d68a99898195daec0d85e0337030");
            return;
        }
        IPolling polling = OrderApi.getPolling();
        if (polling != null) {
            // Without a polling instance the start record is skipped, but the sync task below is
            // still enqueued. (IPolling.start leads back here, so only the start is recorded.)
            polling.postPollingTask(tag, type);
        }
        dispatchSyncTask(type == 3, tag, maxViewId, type, callback);
    }


    private static void dispatchSyncTask(boolean immediate, String tag, long maxViewId, int type, @Nullable OrderOperations.ResponseCallback callback) {
        if (PatchProxy.isSupport(new Object[]{new Byte(immediate ? (byte) 1 : (byte) 0), tag, new Long(maxViewId), new Integer(type), callback}, null, changeQuickRedirect, true, "16c2027b28f2cc78cbdbf0a6fb348fd3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(immediate ? (byte) 1 : (byte) 0), tag, new Long(maxViewId), new Integer(type), callback}, null, changeQuickRedirect, true, "16c2027b28f2cc78cbdbf0a6fb348fd3");
            return;
        }
        // Every call queues a new NewOrderMessage on NewOrderSyncManager, which decides when it
        // runs.
        NewOrderSyncManager.getInstance().addNewOrderMessage(new NewOrderMessage(maxViewId, callback, type));
    }

    /**
     * True only for a positive delivery_btime; order must not be null, since its field is read
     * directly.
     */
    public static boolean isDeliveryTimeSet(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "bcb3f2d048320f42717f1443b1689a97", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "bcb3f2d048320f42717f1443b1689a97");
        }
        return order.delivery_btime > 0;
    }

    /** The rider of the order can be commented on once the delivery is complete. */
    public static boolean isCommentable(Order order) {
        // A null order gives false here through isLogisticsComplete.
        return isLogisticsComplete(order);
    }

    public static boolean isDeliveryCommentable(Order order) {
        // Same result as isCommentable for every order, null included.
        return isCommentable(order);
    }

    /** The order is finished (status 8) or cancelled (status 9); a null order counts as ended. */
    public static boolean isOrderEnded(Order order) {
        return order == null || order.order_status == 8 || order.order_status == 9;
    }

    /** The delivery wait timer is hidden once the order has ended. */
    public static boolean isWaitTimerHidden(Order order) {
        // Same result as isOrderEnded, so a null order also hides the timer.
        return isOrderEnded(order);
    }

    /**
     * Null order or null logistics gives false. Otherwise true for logistics status 40, or for
     * status 100 with a dispatcher whose name is non-empty and whose mobile is not blank.
     */
    public static boolean isLogisticsComplete(Order order) {
        if (order == null) {
            return false;
        }
        OrderLogistics logistics = order.orderLogistics;
        boolean result = false;
        if (logistics != null) {
            if (logistics.status == 40) {
                result = true;
            }
            // The !result guard skips the status-100 check once status 40 has already matched.
            if (!result && (logistics.status == 100 && logistics.dispatcher != null
                    && !TextUtils.isEmpty(logistics.dispatcher.name)
                    && !StringUtil.isBlank(logistics.dispatcher.mobile))) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 比较同步时间是否不早于上次同步的时间
     *
     * @param ctime 本次的ctime
     * @param utime 本次的utime
     * @return 是否新于上次同步的时间
     */
    public static boolean isSyncTimeNewer(long ctime, long utime) {
        if (PatchProxy.isSupport(new Object[]{new Long(ctime), new Long(utime)}, null, changeQuickRedirect, true, "5b1da6918738dd73042c838204bc5a56", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Long(ctime), new Long(utime)}, null, changeQuickRedirect, true, "5b1da6918738dd73042c838204bc5a56");
        }
        boolean isSyncTimeNewer = false;
        // With nothing stored both defaults are 0, so any non-negative pair counts as newer.
        long lastSyncCtime = SpManager.getInstance().getLong("key_order_sync_ctime", 0L);
        long lastSyncUtime = SpManager.getInstance().getLong("key_order_sync_utime", 0L);

        LogUtil.debug("compare times : the lastSyncCtime = " + lastSyncCtime + " the new syncCtime = " + ctime
                + "the lastSyncUtime =  " + lastSyncUtime + " the new syncUtime = " + utime);

        if (ctime >= lastSyncCtime && utime >= lastSyncUtime) {
            isSyncTimeNewer = true;
        }
        return isSyncTimeNewer;
    }

    //把订单中的viewId数组存于string中
    public static String joinViewIds(List<Order> orders) {
        if (PatchProxy.isSupport(new Object[]{orders}, null, changeQuickRedirect, true, "b1c3e1612e64c5e3361d28dc626ecc4a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{orders}, null, changeQuickRedirect, true, "b1c3e1612e64c5e3361d28dc626ecc4a");
        }
        if (orders == null || orders.size() == 0) return "";
        StringBuilder builder = new StringBuilder();
        int last = orders.size() - 1;
        // The comma is added before every id except the first one written, which is the list's
        // last element, so there is no leading or trailing comma.
        for (int i = last; i >= 0; i--) {
            long viewId = orders.get(i).view_id;
            if (i != last) builder.append(",");
            builder.append(viewId);
        }
        return builder.toString();
    }


    /**
     * 判断是否隐私保护时间已过期
     *
     * @param order
     * @return true 已过期需要提示
     */
    public static boolean isPrivacyProtectExpired(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "14c4818f86cb2fc9d71356ceb83d7dec", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "14c4818f86cb2fc9d71356ceb83d7dec");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // The zero and negative checks here keep a missing or disabled setting from marking every
        // order as expired.
        if (order.utime <= 0 || poiInfo == null || poiInfo.privacyProtectHours <= 0) {
            return false;
        }
        LogUtil.log("Privacy privacyProtectHours :" + poiInfo.privacyProtectHours + " :" + order.order_status);

        // utime is in seconds and becomes milliseconds through * 1000L; hours become milliseconds
        // through * 3600000L. Example: 24 hours is 86,400,000 ms, so an order with utime 1,000
        // (1,000,000 ms) expires once server time passes 87,400,000 ms.
        return TimeUtil2.getServerTimeMillis() - order.utime * 1000L > poiInfo.privacyProtectHours * 3600000L ? order.pay_status != 5 && (order.order_status == 8 || order.order_status == 9) : false;

    }

    /**
     * 判断订单地址是否已禁止查看
     *
     * @param order
     * @return
     */
    public static boolean isAddressForbidden(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "0fe6bebe4b275935954fc0222ce461b5", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "0fe6bebe4b275935954fc0222ce461b5");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (order.utime <= 0 || poiInfo == null || poiInfo.address_forbid_hour <= 0) {
            return false;
        }
        LogUtil.log("Privacy address_forbid_hour :" + poiInfo.address_forbid_hour + " :" + order.order_status);
        // Same unit conversion: utime seconds times 1000, hours times 3,600,000, compared against
        // server time in milliseconds.
        return TimeUtil2.getServerTimeMillis() - order.utime * 1000L > poiInfo.address_forbid_hour * 3600000L ? order.pay_status != 5 && (order.order_status == 8 || order.order_status == 9) : false;
    }

    /**
     * 从服务器获取订单的隐私信息
     *
     * @param context
     * @param orderViewId
     * @param callback
     */
    public static void getPrivateInformation(final Context context, final long orderViewId, final Action1<GetPrivateInformation> callback) {
        // Shows the normal error alert for code 10 and never removes the order on failure.
        fetchPrivateInformation(context, orderViewId, true, false, callback);
    }

    /**
     * Requests private details for one order view id. On success it caches the data and applies it
     * to the stored order in the background; on failure it passes null to callback and, if asked,
     * removes the order. The two flags change only the error path.
     */
    public static void fetchPrivateInformation(final Context context, final long orderViewId,
                                               final boolean alertOnErrorCode10,
                                               final boolean removeOrderOnError,
                                               final Action1<GetPrivateInformation> callback) {

        final HashMap<String, String> params = new HashMap<>();
        final String orderIdStr = String.valueOf(orderViewId);
        if (!TextUtils.isEmpty(orderIdStr)) {
            params.put("orderViewId", orderIdStr);
        }

        // The request is tagged with ObjectIdentity.identityOf(context).
        WMNetwork.send(WMNetwork.create(GetPrivateInformationRequestBuilder.class).request(params), new ResponseSubscriber<BaseResponse<GetPrivateInformation>>() {
            @Override
            public void onSuccess(BaseResponse<GetPrivateInformation> baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "71e2cc2308c4820358b9a0ac9dc12388", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "71e2cc2308c4820358b9a0ac9dc12388");
                    return;
                }
                // data may be null on success; then nothing is cached or applied, but callback
                // still receives null.
                final GetPrivateInformation data = baseResponse.data;
                if (data != null) {
                    LogUtil.debug("recipient_address: " + data.recipient_address + "- isPicSecurity：" + data.isPicSecurity);
                    // The cache key is the decimal string of the view id, the same string sent as
                    // orderViewId.
                    PrivacyInfoCache.getInstance().saveInformation(orderIdStr, data);
                    // The repository reads and writes happen on a background thread, while
                    // callback below is called right away without waiting for them.
                    ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                        @Override
                        public void run() {
                            // The order is read before restoreOrderPrivacy runs, and
                            // applyPrivateInformation writes onto that earlier copy.
                            Order order = OrderRepository.getInstance().getOrderById(orderViewId);
                            OrderRepository.getInstance().restoreOrderPrivacy(orderViewId);

                            applyPrivateInformation(order, data);
                        }
                    });
                }
                if (callback != null) {
                    callback.call(data);
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<GetPrivateInformation>> wrapper) {
                // With alertOnErrorCode10 false, a response code of 10 is only logged and the base
                // error handling is skipped; every other failure goes through the base handler.
                if (!alertOnErrorCode10 && wrapper.response != null && wrapper.response.code == 10) {
                    LogUtil.log("WMNetwork", "url:" + this.url + " error:" + wrapper.error);
                } else {
                    super.handleError(wrapper);
                }

                // Callers always get an answer on failure, as null, so a null argument can mean
                // either an error or a success without data.
                if (callback != null) {
                    callback.call(null);
                }
                // Removal looks the order up by id on a background thread and passes it to
                // removeOrder, which receives null if the order is not stored.
                if (removeOrderOnError) {
                    ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                        @Override
                        public void run() {
                            Order order = OrderRepository.getInstance().getOrderById(orderViewId);
                            OrderApi.getOrderOperations().removeOrder(order);
                        }
                    });
                }
            }
        }, ObjectIdentity.identityOf(context));
    }

    /**
     * Copies the six privacy fields from info onto order, replacing any values there; it does
     * nothing if either argument is null.
     */
    public static void applyPrivateInformation(Order order, GetPrivateInformation info) {
        if (PatchProxy.isSupport(new Object[]{order, info}, null, changeQuickRedirect, true, "e79508792fd451eae03a7e1589c0515e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order, info}, null, changeQuickRedirect, true, "e79508792fd451eae03a7e1589c0515e");
            return;
        }
        if (order != null && info != null) {
            order.phoneShow = info.phoneShow;
            order.customer_address = info.recipient_address;
            order.customer_phone = info.recipient_phone;
            order.mBindedPrivacyPhoneList = info.bindedPrivacyPhoneList;
            order.isUsePrivacyPhone = info.isUsePrivacyPhone;
            order.privacyPhoneStatus = info.privacyPhoneStatus;
        }
    }
}
