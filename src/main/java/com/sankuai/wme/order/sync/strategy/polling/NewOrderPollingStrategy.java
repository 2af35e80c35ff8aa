/*
 * Polls the server for new orders. It joins the given new-order view ids, adds the stored
 * date-and-sequence value, and calls getNewOrder. The response is then parsed through
 * GetNewOrderUtil before the NewOrderListener subscriber runs on the main thread. Every
 * NewOrderMessage in the list is told the outcome, and for its type either a polling task is
 * posted or a polling event is reported. The NewOrderSyncManager cancelled flag is checked before
 * the request and at every stage. The request is skipped when gray access is allowed, the sync is
 * cancelled, or the network is unavailable.
 */
package com.sankuai.wme.order.sync.strategy.polling;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.GetNewOrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.NewOrderListener;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.data.polling.IPolling;
import com.sankuai.wme.order.sync.NewOrderMessage;
import com.sankuai.wme.order.sync.NewOrderSyncManager;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.ServerOrderInfo;
import com.sankuai.wme.orderapi.bean.common.OrderGrayManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 轮询新订单
 */
public final class NewOrderPollingStrategy implements PollingSyncStrategy {

    public static final String TAG = "GetNewOrderStrategy";

    /**
     * isSyncCancelled reads the cancelled flag through this shared instance.
     */
    public static NewOrderPollingStrategy INSTANCE = new NewOrderPollingStrategy();

    public static NewOrderPollingStrategy getInstance() {
        return INSTANCE;
    }

    /**
     * 轮询新订单
     */
    @Override
    public void syncNewOrders(Set<Long> allNewOrderViewId, @NonNull List<NewOrderMessage> messages) {
        // Returns before any request, without touching message callbacks or polling.
        if (OrderGrayManager.getInstance().isGrayAllowed()) {
            AppLogger.logInfo(TAG, "isHealthB2C stop syncNewOrders");
            return;
        }
        // Copied so that later changes to the caller's list do not change which messages are
        // notified.
        final List<NewOrderMessage> messageList = new ArrayList<>(messages);
        // These early returns notify no message and post no polling task.
        if (isSyncCancelled(this) || !WMNetwork.isNetworkAvailable()) {
            return;
        }
        // Sent as an empty string when no date-and-sequence value has been stored.
        String dayseq = SpManager.getInstance().getString("key_order_sync_dayseq", "");
        String orderViewId = TextUtils.join(",", allNewOrderViewId);//拼接多个orderviewId,逗号分隔
        Map<String, String> params = new HashMap<>();
        params.put("dateAndSeq", dayseq);
        params.put("orderViewId", orderViewId);
        AppLogger.logInfo(TAG, "getNewOrder dateAndSeq:" + dayseq + ",orderViewId:" + orderViewId);
        if(!CollectionUtil.isEmpty(allNewOrderViewId)){
            for(Long orderViewId1:allNewOrderViewId){
                orderViewId1.longValue();
            }
        }
        WMNetwork.getService(OrderUtil.OrderApiService.class).getNewOrder(params)
                .doOnNext(new Action1<BaseResponse<ServerOrderInfo>>() {
                    @Override
                    public void call(BaseResponse<ServerOrderInfo> response) {
                        // Runs on the emitting thread, before observeOn. A missing response,
                        // missing data, or a cancelled sync takes the else branch, which calls
                        // onFinish on every non-null message callback on the UI thread.
                        if (!isSyncCancelled(NewOrderPollingStrategy.this) && response != null && response.data != null) {
                            // 解析出新订单实体
                            AppLogger.logInfo("SyncNewOrderManager parseNewOrder");
                            try {
                                // Parse exceptions are swallowed and logged together with the
                                // order ids, so onSuccess still runs.
                                GetNewOrderUtil.parseNewOrder(allNewOrderViewId, messageList, null, AppEnv.getAppContext(), response.data);
                            } catch (Exception e){
                                if (AppEnv.isDebugMode()) {
                                    ToastUtils2.showToast("新订单同步逻辑出错");
                                }
                                AppLogger.logInfo("native侧订单逻辑","新订单同步逻辑出错:" + e.toString() + "订单号：" +  String.valueOf(allNewOrderViewId));
                            }
                        } else {
                            ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                                @Override
                                public void run() {
                                    for (NewOrderMessage message : messageList) {
                                        if (message.callback != null) {
                                            message.callback.onFinish();
                                        }
                                    }
                                }
                            });
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewOrderListener(null, false, allNewOrderViewId) {
                    @Override
                    public void onSuccess(@NonNull BaseResponse response) {
                        // Once cancelled, neither the base listener nor any message is notified,
                        // and no polling task is posted.
                        if (isSyncCancelled(NewOrderPollingStrategy.this)) {
                            return;
                        }
                        // The base listener's handling runs first. Then each message's callback
                        // gets the response, and a polling task is posted for that message's type
                        // even when its callback is null.
                        super.onSuccess(response);
                        IPolling polling = OrderApi.getPolling();
                        for (NewOrderMessage message : messageList) {
                            if (message.callback != null) {
                                message.callback.onSuccess(response);
                            }
                            polling.postPollingTaskByType(message.type);
                        }
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse> responseWrapper) {
                        if (isSyncCancelled(NewOrderPollingStrategy.this)) {
                            return;
                        }
                        // The base handler runs first, and then each message with a callback
                        // receives the whole wrapper through onResult.
                        super.handleError(responseWrapper);
                        IPolling polling = OrderApi.getPolling();
                        for (NewOrderMessage message : messageList) {
                            if (message.callback != null) {
                                message.callback.onResult(responseWrapper);
                            }
                            // Reports the error's message, or an empty string when the wrapper
                            // carries no error, once for each message type.
                            polling.notifyPollingEvent(null, responseWrapper.error != null ? responseWrapper.error.getMessage() : "", message.type);
                        }
                    }
                });
    }

    /**
     * Ignores its argument and returns the cancelled flag of the NewOrderSyncManager singleton,
     * read through INSTANCE.
     */
    public static boolean isSyncCancelled(NewOrderPollingStrategy newOrderPollingStrategy) {
        return INSTANCE.checkCanceled();
    }


    private boolean checkCanceled() {
        return NewOrderSyncManager.getInstance().cancelled;
    }

}
