/*
 * Fetches new orders by id from the server and routes the outcome back to each waiting order
 * message. syncNewOrders sends the current day-sequence and the joined ids. NewOrderResponseAction
 * parses the raw response as it arrives. The body is then unwrapped and handed on the main thread
 * to a NewOrderListener, which forwards success or error to each message's callback and to the
 * polling service. The cancelled flag of NewOrderSyncManager is read before the request and again
 * in each listener method, since it can change while the request is in flight.
 */
package com.sankuai.wme.order.common.sync.polling;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.NewOrderListener;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.data.polling.IPolling;
import com.sankuai.wme.order.common.sync.CommonOrderSyncState;
import com.sankuai.wme.order.common.sync.CommonSyncResponse;
import com.sankuai.wme.order.common.sync.SyncCommonOrderService;
import com.sankuai.wme.order.sync.NewOrderMessage;
import com.sankuai.wme.order.sync.NewOrderSyncManager;
import com.sankuai.wme.order.sync.strategy.polling.PollingSyncStrategy;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 新的综合轮询的同步的地方
 */
public final class NewOrderPollingStrategy implements PollingSyncStrategy {

    public static final String TAG = "NewGetNewOrderStrategy";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the static initializer; getInstance returns this same object.
     */
    public static NewOrderPollingStrategy INSTANCE;

    static {
        Paladin.record(2643723826174561451L);
        INSTANCE = new NewOrderPollingStrategy();
    }

    public static NewOrderPollingStrategy getInstance() {
        return INSTANCE;
    }

    @Override
    public void syncNewOrders(Set<Long> orderIdList, @NonNull List<NewOrderMessage> orders) {
        // The copy is taken first and shared by the response action and the listener, so later
        // changes to the caller's list do not reach the callbacks.
        final List<NewOrderMessage> orderListener = new ArrayList<>(orders);
        // When cancelled or offline the method returns without calling any callback, so the
        // messages get no onSuccess, onResult or onFinish from this call.
        if (isSyncDisabled()) {
            return;
        }
        if (WMNetwork.isNetworkAvailable()) {
            String dateAndSeq = CommonOrderSyncState.getInstance().getDaySeq();
            // Example: ids {101, 102} give "101,102", in the set's iteration order.
            String orderViewId = TextUtils.join(",", orderIdList);
            Map<String, String> params = new HashMap<>();
            params.put("dateAndSeq", dateAndSeq);
            params.put("orderViewId", orderViewId);
            AppLogger.logInfo(TAG, "getNewOrder dateAndSeq:" + dateAndSeq + ",orderViewId:" + orderViewId);
            Observable<Response<BaseResponse<CommonSyncResponse>>> observable = WMNetwork.getService(SyncCommonOrderService.class).getNewOrdersResponse(params);
            // doOnNext sits before observeOn, so parsing runs on whichever thread emits the
            // response; only the listener below is moved to the main thread.
            observable.doOnNext(new NewOrderResponseAction(NewOrderPollingStrategy.this, orderIdList, orderListener, orderViewId))
                    .map(new Func1<Response<BaseResponse<CommonSyncResponse>>, BaseResponse<CommonSyncResponse>>() {
                        @Override
                        public BaseResponse<CommonSyncResponse> call(Response<BaseResponse<CommonSyncResponse>> response) {
                            // A null Response becomes a null body for the listener.
                            return response == null ? null : response.body();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NewOrderListener(null, false, orderIdList) {
                        @Override
                        public final void onSuccess(@NonNull BaseResponse response) {
                            if (isSyncDisabled()) {
                                return;
                            }
                            super.onSuccess(response);
                            IPolling polling = OrderApi.getPolling();
                            for (NewOrderMessage order : orderListener) {
                                if (order.callback != null) {
                                    order.callback.onSuccess(response);
                                }
                                // A polling task of the message's own type is scheduled after its
                                // callback runs.
                                polling.postPollingTaskByType(order.type);
                            }
                        }

                        @Override
                        public final void handleError(
                                @NonNull ResponseWrapper<BaseResponse> responseWrapper) {
                            if (isSyncDisabled()) {
                                return;
                            }
                            super.handleError(responseWrapper);
                            IPolling polling = OrderApi.getPolling();
                            for (NewOrderMessage order : orderListener) {
                                if (order.callback != null) {
                                    order.callback.onResult(responseWrapper);
                                }
                                // The message falls back to an empty string when the wrapper
                                // carries no error.
                                polling.notifyPollingEvent(null,
                                        responseWrapper.error != null
                                                ? responseWrapper.error.getMessage()
                                                : "",
                                        order.type);
                            }
                        }
                    });
        }
    }

    private boolean isSyncDisabled() {
        return NewOrderSyncManager.getInstance().cancelled;
    }

    /**
     * 供同包内的回调判断同步是否已取消
     */
    public static boolean isSyncCancelled(NewOrderPollingStrategy strategy) {
        // Reads the same cancelled flag as isSyncDisabled, from a static method that package
        // classes can call.
        return NewOrderSyncManager.getInstance().cancelled;
    }
}
