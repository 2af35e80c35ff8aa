/*
 * Sends a distribute command for one order and moves an attached order card through loading, done
 * and failed states. createObservable stamps the order with the local HH:mm time and then posts
 * its view id, plus a flag for delayed-dispatch orders, through RetailCardService.distribute. A
 * response with null data counts as unsuccessful. transform writes the returned data back into the
 * order, broadcasts the change and marks the card done. onBefore shows the server message or a
 * fallback toast and marks the card failed. Card updates need a view to be set; without one,
 * setState does nothing.
 */
package com.sankuai.meituan.retail.card2.health.usecase;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.base.OrderBroadcastSender;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public final class HealthOrderSelfCountPresenter extends UseCaseWithResponse<EmptyRequest, EmptyResponse2, JSONObject> {
    static {
        Paladin.record(2779622710755264811L);
    }

    /**
     * @see UseCaseWithResponse
     */
    public HealthOrderSelfCountPresenter(Context context, @NonNull Order order) {
        // The use-case identity comes from the context, so presenters built with the same context
        // share it.
        super(ObjectIdentity.identityOf(context));
        mOrder = order;
        mContext = context;
    }


    @Override
    @Nullable
    public final Observable<BaseResponse<JSONObject>> createObservable(@Nullable EmptyRequest request) {
        setState(STATE_LOADING);
        // Runs before the request is built, so the order carries the new local time and has passed
        // through OrderUtils.acceptOrder even when the request later fails.
        markDistributedTime();
        Map<String, String> params = new HashMap<>();
        // For example, view_id 123 on a delayed order gives the params orderViewId="123" and
        // isDelayDispatchOrder="1"; on a normal order the second key is left out.
        params.put("orderViewId", String.valueOf(mOrder.view_id));
        if (this.isDelayDispatch) {
            // 订单属于延送单
            params.put("isDelayDispatchOrder", "1");
        }
        return WMNetwork.a(RetailCardService.class).distribute(params);
    }



    @Override
    public final boolean isSuccess(@NonNull BaseResponse<JSONObject> response) {
        // A response whose data is null fails here even if the base check would accept it, so
        // transform is never given null data through this check.
        if (response.data == null) {
            return false;
        }
        return super.isSuccess(response);
    }

    @Override
    public final void onBefore(@NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {
        super.onBefore(responseWrapper);
        // Falls back to the fixed send-failed string when the wrapper, its response or its msg is
        // null or empty; otherwise the server's own msg is shown.
        if (responseWrapper == null || responseWrapper.response == null || TextUtils.isEmpty(responseWrapper.response.msg)){
            ToastUtils2.showToastById(mContext, R.string.retail_order_toast_send_food_failed);
        }else {
            ToastUtils2.showToast(responseWrapper.response.msg);
        }
        setState(STATE_FAILED);
    }

    @Override
    @Nullable
    public final EmptyResponse2 transform(@NonNull BaseResponse<JSONObject> response) {
        // The returned JSON is applied to the held order in place before the broadcast, so
        // listeners see the updated status.
        Order.updateOrderStatus(response.data, mOrder, mContext);
        OrderBroadcastSender.broadcastOrderChanged(mOrder, "local_preorder_status_change");
        setState(STATE_DONE);
        // Nothing is returned, because the result is delivered through the updated order and the
        // broadcast.
        return null;
    }

    public Context mContext;
    public Order mOrder;
    public BaseOrderCard view;
    private void setView(BaseOrderCard view) {
        this.view = view;
    }
    // 延时配送单
    public boolean isDelayDispatch;
    /**
     * Same as the two-argument constructor, but it also sets whether the request carries the
     * delayed-dispatch flag.
     */
    public HealthOrderSelfCountPresenter(Context context, @NonNull Order order, boolean isDelayDispatch){
        this(context, order);
        this.isDelayDispatch = isDelayDispatch;
    }

    public static int STATE_LOADING = 1;
    public static int STATE_DONE = 2;
    public static int STATE_FAILED = 3;
    /**
     * Maps each state to a card call. Loading shows a wait text. Done refreshes the card data and
     * then runs its action. Failed only runs the action. Any other value is ignored.
     */
    private void setState(int state) {
        if (view == null) {
            return;
        }
        if (state == STATE_LOADING) {
            view.dispatchText("请稍后");
        } else if (state == STATE_DONE) {
            view.notifyDataChanged();
            view.dispatchAction();
        } else if (state == STATE_FAILED){
            view.dispatchAction();
        }
    }

    /**
     * 发出配送指令。
     *
     * @return 请求
     */
    @Nullable
    private Observable<BaseResponse<JSONObject>> distributeRequest(@Nullable EmptyRequest request) {
        setState(STATE_LOADING);
        markDistributedTime();
        Map<String, String> params = new HashMap<>();
        params.put("orderViewId", String.valueOf(mOrder.view_id));
        if (this.isDelayDispatch) {
            // 订单属于延送单
            params.put("isDelayDispatchOrder", "1");
        }
        return WMNetwork.a(RetailCardService.class).distribute(params);
    }

    private void markDistributedTime() {
        // The pattern gives 24-hour time in the device's default zone, for example 14:05.
        String localTime = new SimpleDateFormat("HH:mm").format(new Date());
        if (!TextUtils.isEmpty(localTime) && mOrder != null) {
            mOrder.distributed_time = localTime;
            OrderUtils.acceptOrder(mOrder);
        }
    }
}
