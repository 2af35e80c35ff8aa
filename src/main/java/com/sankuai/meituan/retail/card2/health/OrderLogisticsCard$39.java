/*
 * Network subscriber that acts only on errors: when the failed response carries a non-empty msg,
 * that message is toasted in the captured context. Successful responses are ignored.
 */
package com.sankuai.meituan.retail.card2.health;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

public final class OrderLogisticsCard$39 extends ResponseSubscriber<BaseResponse<JSONObject>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context val$context;
    public final OrderLogisticsCard outer;

    public OrderLogisticsCard$39(OrderLogisticsCard orderLogisticsCard, Context context) {
        this.outer = orderLogisticsCard;
        this.val$context = context;
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void dispatchError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {
        // A missing response and an empty msg both skip the toast, so such errors pass without any
        // message to the user.
        if (responseWrapper.response != null && !TextUtils.isEmpty(responseWrapper.response.msg)) {
            ToastUtils2.showToast(this.val$context, responseWrapper.response.msg);
        }
    }

    /**
     * The JSON payload of a successful response is not read here.
     */
    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void onSuccess(@NonNull BaseResponse<JSONObject> baseResponse) {
    }
}
