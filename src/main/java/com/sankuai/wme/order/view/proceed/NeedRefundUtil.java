/*
 * Submits a refund request for orders on behalf of a Flutter method call and merges the returned
 * order changes into the local repository. applyRefund builds the order list JSON on the ORDER
 * thread, then requestRefund sends it as the orderList form field. On success, order updates run
 * on the ORDER thread before the Flutter result is answered on the UI thread. On failure, the
 * result receives an error built from the response code and message.
 */
package com.sankuai.wme.order.view.proceed;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.modules.pay.controller.RefundOrderCounter;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.ToastUtils2;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;

public final class NeedRefundUtil {
    /**
     * Retrofit-style declaration: the field map is sent as URL-encoded form fields to the refund
     * endpoint.
     */
    public interface NeedRefundOrdersService {

        @FormUrlEncoded
        @POST("api/order/supplement/applyRefund")
        Observable<BaseResponse<JSONObject>> request(@FieldMap HashMap<String, String> parames);
    }
    public static void applyRefund(Activity activity, MethodChannel.Result methodResult){
        new ThreadManager.ThreadTask<Void, String>(){
            @Override
            public String doInBackground(Void param) {
                return RefundOrderCounter.getOrderListJson(activity);
            }

            @Override
            public void onPostExecute(String param) {
                // The JSON string from doInBackground becomes the request's orderList field.
                requestRefund(activity, methodResult, param);
            }
        }.execute(ThreadManager.ThreadType.ORDER);
    }

    private static void requestRefund(final Activity activity, final MethodChannel.Result result, String orderList){
        HashMap<String,String> parames = new HashMap<>();
        parames.put("orderList",orderList);
        ResponseSubscriber<BaseResponse<JSONObject>> observer = new ResponseSubscriber<BaseResponse<JSONObject>>(NetworkErrorAlertType.ALERT) {
            @Override
            public void onSuccess(final BaseResponse<JSONObject> response) {
                final int code = response.code;
                // Repository updates run on the ORDER thread, and the Flutter result is answered
                // only after them, through a second post to the UI thread.
                ThreadManager.getInstance().post(ThreadManager.ThreadType.ORDER, new Runnable() {
                    @Override
                    public void run() {
                        // A 2001 code also triggers a full order reload, whether or not data was
                        // returned.
                        if (code == 2001) {
                            OrderRequest.create().load();
                        }
                        if (response.data != null) {
                            updateOrders(activity, response.data);
                        }
                        // Success is reported even when data is null and nothing was updated.
                        ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                            @Override
                            public void run() {
                                result.success("success");
                            }
                        });
                    }
                });

            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {
                // The superclass handling runs first; then the Flutter caller gets the response
                // code and message, or a fixed fallback error when there is no response body.
                super.handleError(responseWrapper);
                BaseResponse<JSONObject> errorData = responseWrapper.response;
                if (errorData != null) {
                    result.error(String.valueOf(errorData.code), errorData.msg, null);
                } else {
                    result.error("", "errorMessage is null", "not exists");
                }
            }
        };
        WMNetwork.subscribe(WMNetwork.getService(NeedRefundOrdersService.class).request(parames), observer, null);
    }


    private static void updateOrdersLocal(Activity activity, final JSONObject data) {
        JSONArray changeOrders = data.optJSONArray("change");
        JSONArray newOrders = data.optJSONArray("new");

        OrderRepository.getInstance().updateChangedOrders(null, changeOrders);
        OrderRepository.getInstance().insertOrUpdateOrders(Order.parseOrders(newOrders));

        if (changeOrders != null && changeOrders.length() == 0 && newOrders != null && newOrders.length() == 0 && activity != null) {
            ToastUtils2.showToastById(activity,R.string.order_no_more_data);
        }
    }

    /**
     * Applies the "change" array through updateChangedOrders and inserts or updates the parsed
     * "new" orders; optJSONArray returns null for a missing or non-array key.
     */
    public static void updateOrders(Activity activity, final JSONObject data) {
        JSONArray changeOrders = data.optJSONArray("change");
        JSONArray newOrders = data.optJSONArray("new");

        OrderRepository.getInstance().updateChangedOrders(null, changeOrders);
        OrderRepository.getInstance().insertOrUpdateOrders(Order.parseOrders(newOrders));

        // The no-more-data toast shows only when both arrays exist and are empty and an activity
        // was given, so a missing array suppresses it.
        if (changeOrders != null && changeOrders.length() == 0 && newOrders != null && newOrders.length() == 0 && activity != null) {
            ToastUtils2.showToastById(activity,R.string.order_no_more_data);
        }
    }
}
