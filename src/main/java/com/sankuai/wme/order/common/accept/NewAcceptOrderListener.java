/*
 * Handles the result of an accept-order request by widening which response codes count as valid,
 * reporting metrics per code and showing a toast from the response data. For code 5001 it also
 * updates the order with a status JSON and opens a dialog whose second button routes to the
 * sign-agreement page. Both the success and error paths trigger a silent order reload tagged
 * "autoAccept". The order and context come from the constructor and are held in public fields.
 */
package com.sankuai.wme.order.common.accept;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.orderapi.bean.common.OrderSummary;
import com.sankuai.wme.raptor.OrderReceiveMetrics;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

public class NewAcceptOrderListener extends ResponseSubscriber<BaseResponse<JSONObject>> {

    public static final String TAG = "NewAcceptOrderListener";
    @NonNull
    public OrderSummary order;

    public Context context;

    public NewAcceptOrderListener(Context context, @NonNull OrderSummary order) {
        this.order = order;
        this.context = context;
    }

    /**
     * Declared final, so subclasses cannot change which codes are accepted.
     */
    @Override
    public final boolean isValidResponse(BaseResponse<JSONObject> baseResponse) {
        int code = baseResponse.code;
        // Codes 5001 and 2001 also count as valid, so they reach onSuccess instead of the error
        // path.
        return super.isValidResponse(baseResponse) || code == 5001 || code == 2001;
    }

    @Override
    public void onSuccess(BaseResponse<JSONObject> baseResponse) {
        // The reload runs before any code check, so it happens for every response that reaches
        // onSuccess, including 5001 and 2001.
        reportAutoAccept();
        if (baseResponse.code == 5001) {
            OrderReceiveMetrics.reportCount("orderAuto5001", null);
            JSONObject status = new JSONObject();
            try {
                status.put("result", "自动接单接口code码为5001");
            } catch (Exception e) {
                AppLogger.logExceptionWithTag(TAG, e);
            }
            // The view id is concatenated with an empty string so it is passed as text.
            OrderApi.getOrderOperations().updateOrder(40700, order.getViewId() + "", 0,
                    status.toString());

            DialogUtils.showTextDialog(ActivityStackTracker.getCurrentActivityIfIncluded(), "", baseResponse.msg
                    , "知道了", null, "去看看", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    RouterHelper.openSignAgreement(ActivityStackTracker.getCurrentActivityIfIncluded());

                }
            });

            // With code 5001 and null data this returns before the orderAutoAccept metric. With
            // data present it falls through, and because the code is not 0 it records an empty
            // count and then shows the toast.
            if (baseResponse.data == null) {
                return;
            }

        } else if (baseResponse.code == 2001) {
            OrderReceiveMetrics.reportCount("orderAuto2001", null);
        }

        // 接单接口成功
        if (baseResponse.code == 0) {
            OrderReceiveMetrics.reportCount("orderAutoAccept", null);
        } else {
            OrderReceiveMetrics.reportEmptyCount("orderAutoAccept", null);
        }

        if (baseResponse.data == null) {
            return;
        }

        showToastInfo(baseResponse.data, context);
    }

    @Override
    public void handleError(@NonNull final ResponseWrapper<BaseResponse<JSONObject>> wrapper) {
        // The parent class handles the error first, and then a reload is triggered so that failed
        // requests also refresh.
        super.handleError(wrapper);
        reportAutoAccept();
    }

    private void showToastInfo(Object data, Context context) {
        JSONObject innerObj = (JSONObject) data;
        if (innerObj != null) {
            // Because the default is empty, a missing or blank toastInfo shows no toast.
            String toastInfo = innerObj.optString("toastInfo", "");
            if (!TextUtils.isEmpty(toastInfo)) {
                ToastUtils2.showToast(context, toastInfo);
            }
        }
    }

    /**
     * The tag and silent flag are set before load().
     */
    private void reportAutoAccept() {
        OrderRequest orderRequest = OrderRequest.create();
        orderRequest.tag = "autoAccept";
        orderRequest.silent = true;
        orderRequest.load();
    }
}
