/*
 * Sends a remind-rider request for one order and reports the outcome with toasts. createObservable
 * ignores its request argument and uses the view_id of the order given at construction. isSuccess
 * rejects a response with null data before deferring to the base check. transform applies the
 * returned JSON to the order, shows a success toast and logs an analytics view. onBefore shows the
 * server's message, or a fallback text when there is none. The order and context fields are shared
 * by all these steps.
 */
package com.sankuai.meituan.retail.card2.logistics.usecase;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.HashMap;

import org.json.JSONObject;

import rx.Observable;

public final class RemindRiderUseCase extends UseCaseWithResponse {

    static {
        Paladin.record(-4679005670075463865L);
    }

    public Order order;
    public Context context;

    public RemindRiderUseCase(Context context, @NonNull Order order) {
        // The identity comes from the context, not from the order.
        super(ObjectIdentity.identityOf(context));
        this.order = order;
        this.context = context;
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable final BasePresenter3.Request2 request) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderViewId", String.valueOf(order.view_id));
        // The order's view_id is sent as a string, so a view_id of 42 becomes "42".
        return WMNetwork.getService(RetailCardService.class)
                .remindRider(String.valueOf(order.view_id));
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse data) {
        // The raw response is handed to a helper typed for a JSONObject payload.
        return buildGrabResult(data);
    }

    @Nullable
    private EmptyResponse2 buildGrabResult(@NonNull BaseResponse<JSONObject> data) {
        // The order status is updated from the response before the success toast and the analytics
        // event, using the context passed at construction.
        Order.updateOrderStatus(data.data, order, context);
        ToastUtils2.showToast(context, "\u2705\u50ac\u53d6\u8d27\u6210\u529f\uff0c\u7cfb\u7edf\u5df2\u5e2e\u60a8\u50ac\u9a91\u624b\u5c3d\u5feb\u53d6\u8d27");
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_ewu9cvcg_mv").sendView();
        return new EmptyResponse2();
    }

    @Nullable
    private Observable<BaseResponse<JSONObject>> setCallback(@Nullable final EmptyRequest request) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderViewId", String.valueOf(order.view_id));
        return WMNetwork.getService(RetailCardService.class)
                .remindRider(String.valueOf(order.view_id));
    }

    @Override
    public final void onBefore(@NonNull ResponseWrapper data) {
        super.onBefore(data);
        // This fallback text stays in place when the wrapper, its response, or the message is null
        // or empty.
        String errorMsg = "\u7cfb\u7edf\u5f00\u5c0f\u5dee\u5566\uff0c\u8bf7\u91cd\u65b0\u5c1d\u8bd5";
        if (data != null && data.response != null && !TextUtils.isEmpty(data.response.msg)) {
            errorMsg = data.response.msg;
        }
        // A toast is shown on every call, with either the server message or the fallback.
        ToastUtils2.showToast(context, errorMsg);
    }

    @Override
    public final boolean isSuccess(@NonNull BaseResponse response) {
        // A response without a payload counts as a failure, whatever the base check would decide.
        if (response.data == null) {
            return false;
        }
        return super.isSuccess(response);
    }
}
