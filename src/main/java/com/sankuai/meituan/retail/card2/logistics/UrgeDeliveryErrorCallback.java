/*
 * Response subscriber for a JSON request that does nothing on success. On error it shows the
 * server's message as a toast through the stored context.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

final class UrgeDeliveryErrorCallback extends ResponseSubscriber<BaseResponse<JSONObject>> {

    private final OrderLogisticsCard orderCard;
    private final Context context;

    UrgeDeliveryErrorCallback(OrderLogisticsCard orderCard, Context context) {
        this.orderCard = orderCard;
        this.context = context;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse<JSONObject> data) {
    }

    @Override
    public final void dispatchError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> result) {
        // No toast appears when the wrapper has no response or the message is null or empty, so
        // such errors pass silently.
        if (result.response != null && !TextUtils.isEmpty(result.response.msg)) {
            ToastUtils2.showToast(this.context, result.response.msg);
        }

    }
}
