/*
 * Sends an order through OrderLogisticsApi.requestDistributedOrder and reports progress to a
 * ViewBinderCallback as tab indices: 1 before the request, then 2 from onSuccess or 3 from
 * handleError. On success the order is updated from the response data, a change broadcast is sent
 * and a log entry is saved; on failure a toast follows the base error handling.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderBroadcasts;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.OrderLogisticsApi;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

public final class SelfLogisticsUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8521326103292140114L);
    }

    public static void submitSelfLogistics(String str, Context context, Order order, ViewBinderCallback viewBinderCallback) {
        // Copied into final locals so the anonymous subscriber below can capture them.
        final Context context2 = context;
        final Order order2 = order;
        final ViewBinderCallback viewBinderCallback2 = viewBinderCallback;
        Object[] objArr = {str, context2, order2, viewBinderCallback2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a94e7383ffd2f1d3f7e96bca7971f648", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a94e7383ffd2f1d3f7e96bca7971f648");
            return;
        }
        // Called before the request is sent, so the callback sees 1 even if the request later
        // fails; a null viewBinderCallback throws here.
        viewBinderCallback2.onTabSelected(1);
        OrderLogisticsApi.requestDistributedOrder(str, context2, order2, new ResponseSubscriber<BaseResponse<JSONObject>>(NetworkErrorAlertType.NONE) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Rejects a response whose data is null before the base check runs, so a null payload
            // is never reported as valid.
            @Override
            public final boolean isValidResponse(@NonNull BaseResponse<JSONObject> baseResponse) {
                if (baseResponse.data == null) {
                    return false;
                }
                return super.isValidResponse(baseResponse);
            }

            @Override
            public final void onSuccess(@NonNull BaseResponse<JSONObject> baseResponse) {
                // Updates order2 from the response first, so the broadcast below carries the new
                // status.
                Order.updateOrderStatus(baseResponse.data, order2, context2);
                OrderBroadcasts.broadcastOrderChanged(order2, "local_preorder_status_change");
                // Logs the order's view_id, converted with String.valueOf, alongside fixed event
                // strings.
                SeedManager.getInstance().logger.saveLog("30000093", "click_self_logisitics", "submit", String.valueOf(order2.view_id));
                viewBinderCallback2.onTabSelected(2);
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {
                // Base handling runs first, with the NetworkErrorAlertType.NONE given to the
                // constructor, then the formatted failure toast, then tab 3.
                super.handleError(responseWrapper);
                ToastUtils2.showToast(context2, PoiLabelHelper.getFormattedLabel(context2, R.string.toast_send_food_failed, 2));
                viewBinderCallback2.onTabSelected(3);
            }
        });
    }
}
