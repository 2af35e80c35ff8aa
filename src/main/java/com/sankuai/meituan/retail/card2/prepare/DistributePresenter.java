/*
 * Sends the request that marks an order as distributed and mirrors its progress on an attached
 * order card. createObservable first puts the card into a waiting state and stamps the order with
 * the current time, then calls the distribute service with the order's view id.
 * handleDistributeResponse applies the returned status, broadcasts the change and finishes the
 * card's action. isSuccess and onBefore shape failure handling, with onBefore showing a toast and
 * sending the fail action. The card is reached only through the view field, and every UI step is
 * skipped while it is null.
 */
package com.sankuai.meituan.retail.card2.prepare;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.base.OrderBroadcastSender;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.order.RetailMonitorReporter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

import rx.Observable;

public final class DistributePresenter extends UseCaseWithResponse {

    /**
     * Action codes for dispatchAction, set in the static block: WAIT is 1, DONE is 1 << 1 = 2 and
     * FAIL is 3, so the three values are distinct.
     */
    public static int ACTION_WAIT;
    public static int ACTION_DONE;
    public static int ACTION_FAIL;

    public Order order;
    public BaseOrderCard view;
    public Context context;

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        EmptyRequest request2 = (EmptyRequest) request;
        // The waiting text and the local time stamp are applied before the request is built, so
        // the card shows "请稍后" while the call is in flight.
        dispatchAction(ACTION_WAIT);
        updateDistributedTime();
        HashMap<String, String> params = new HashMap<>();
        // The service identifies the order by its view id alone, sent as a string value.
        params.put("orderViewId", String.valueOf(this.order.view_id));
        return WMNetwork.getService(RetailCardService.class).distribute(params);
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        return handleDistributeResponse(response);
    }

    public DistributePresenter(Context context, @NonNull Order order) {
        super(ObjectIdentity.identityOf(context));
        this.order = order;
        this.context = context;
    }

    private void setView(BaseOrderCard view) {
        this.view = view;
    }


    @Nullable
    private EmptyResponse2 handleDistributeResponse(@NonNull BaseResponse<JSONObject> baseResponse) {
        // The response data is passed to Order.updateOrderStatus to refresh the local order. The
        // changed order is then broadcast so other receivers can pick up the new status.
        Order.updateOrderStatus(baseResponse.data, order, context);
        OrderBroadcastSender.broadcastOrderChanged(order, "local_preorder_status_change");
        dispatchAction(ACTION_DONE);
        // The monitor event depends on the card type: a PrepareOrderItem counts as completing
        // goods, and any other card counts as self delivery.
        if (view instanceof PrepareOrderItem) {
            RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_complete_goods", false);
        } else {
            RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_self_delivery", false);
        }
        // No response object is produced; the result lives in the updated order and in the card
        // calls above.
        return null;
    }

    @Nullable
    private Observable<BaseResponse<JSONObject>> createObservable(@Nullable EmptyRequest request) {
        dispatchAction(ACTION_WAIT);
        updateDistributedTime();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderViewId", String.valueOf(this.order.view_id));
        return WMNetwork.getService(RetailCardService.class).distribute(params);
    }

    @Override
    public final void onBefore(@NonNull ResponseWrapper wrapper) {
        super.onBefore(wrapper);
        // Shows the server's message when a response exists, otherwise a generic network failure
        // text. It then sends FAIL, which calls the card's dispatchAction without
        // notifyDataChanged.
        ToastUtils2.showToast(wrapper.response != null ? wrapper.response.msg : "网络请求失败");
        dispatchAction(ACTION_FAIL);
    }

    @Override
    public final boolean isSuccess(@NonNull BaseResponse response) {
        // A response with no data is reported as unsuccessful before the base class check runs.
        if (response.data == null) {
            return false;
        }
        return super.isSuccess(response);
    }

    private void updateDistributedTime() {
        // Formats the current device time as hours and minutes, e.g. 14:05, and stores it on the
        // order before passing the order to OrderUtils.acceptOrder.
        String nowTime = new SimpleDateFormat("HH:mm").format(new Date());
        if (!TextUtils.isEmpty(nowTime) && order != null) {
            order.distributed_time = nowTime;
            OrderUtils.acceptOrder(order);
        }
    }

    private void dispatchAction(int action) {
        if (view != null) {
            // Each code maps to fixed card calls: WAIT sets placeholder text, DONE refreshes data
            // and then dispatches the action, and FAIL only dispatches. Any other value does
            // nothing.
            if (action == ACTION_WAIT) {
                view.dispatchText("请稍后");
            } else if (action == ACTION_DONE) {
                view.notifyDataChanged();
                view.dispatchAction();
            } else if (action == ACTION_FAIL) {
                view.dispatchAction();
            }
        }
    }

    static {
        Paladin.record(2886982433207846628L);
        ACTION_WAIT = 0x1;
        ACTION_DONE = ACTION_WAIT << 0x1;
        ACTION_FAIL = 0x3;
    }
}
