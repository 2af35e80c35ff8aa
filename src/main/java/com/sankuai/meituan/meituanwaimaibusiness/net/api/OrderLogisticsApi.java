/*
 * Sends this app's order-logistics requests through WMNetwork: dispatching an order, cancelling a
 * delivery, choosing crowd-sourced delivery and changing tip fees. Each public static method
 * builds form fields from the order or the given ids. It creates a service from one of the nested
 * interfaces and hands the resulting Observable, the caller's callback and a tag to
 * WMNetwork.sendRequest. cancelDelivery alone handles its own reply. It picks one of four cancel
 * endpoints, then either finishes the host Activity with a toast or shows a dialog chosen by the
 * server's dialogType, and its confirm dialog calls cancelDelivery again. Most methods first let
 * PatchProxy take over the call through the shared static changeQuickRedirect.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderTimeHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.LogisticsDispatchChecks;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.model.LogisticsFee;
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.report.LogisticReportApi;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.order.today.logistic.CancelLogisticsReasonsActivity;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.NumberFormatUtil;
import com.sankuai.wme.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

import rx.Observable;

public final class OrderLogisticsApi {
    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 0;
    /**
     * The numbers 0 to 3 are the dialogType values that a non-third-party cancel reply can carry;
     * onSuccess compares against the same numbers as literals.
     */
    public static final int DIALOG_TYPE_DEFAULT = 0;
    /**
     * Shared by the static methods of this class: each one passes it to PatchProxy.isSupport and,
     * when that returns true, hands its arguments to PatchProxy.accessDispatch and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int DIALOG_TYPE_UPDATE_STATUS = 1;
    public static final int DIALOG_TYPE_NOTICE = 2;
    public static final int DIALOG_TYPE_CONFIRM = 3;
    /**
     * Values for the haveShowDebitTips form field of a non-third-party cancel; the confirm
     * dialog's retry sends 1, the DEBIT_TIPS_SHOWN value.
     */
    public static final int DEBIT_TIPS_NOT_SHOWN = 0;
    public static final int DEBIT_TIPS_SHOWN = 1;

    static {
        // Runs once, when the class is initialised.
        Paladin.record(5755754793535850537L);
    }

    /**
     * Posts one logistics report through LogisticReportApi with the given type, content and
     * status; the reply goes straight to the caller's callback.
     */
    private static void reportLogistics(String tag, String reportType, String reportContent, int reportStatus, ResponseCallback<LogisticReportApi.ReportResult> responseCallback) {
        Object[] args = {tag, reportType, reportContent, Integer.valueOf(reportStatus), responseCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The same PatchProxy check guards each method below that has one; the string is a
        // per-method key and must stay unique to that method.
        if (PatchProxy.isSupport(args, null, redirect, true, "9f4912b85ad2cc6e51c6bc3478e3e301", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "9f4912b85ad2cc6e51c6bc3478e3e301");
        } else {
            WMNetwork.sendRequest(WMNetwork.createService(LogisticReportApi.class).reportLogistics(reportType, reportContent, reportStatus), responseCallback, tag);
        }
    }

    /**
     * Asks the server to dispatch the order, keyed by its view id; the reply goes unchanged to the
     * given subscriber.
     */
    public static void requestDistributedOrder(String tag, Context context, Order order, ResponseSubscriber<BaseResponse<JSONObject>> responseCallback) {
        Object[] args = {tag, context, order, responseCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ff6524753cb3b89912e6274ab9761b2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "ff6524753cb3b89912e6274ab9761b2f");
            return;
        }
        // The current local time, for example "09:05", is stored on the order before the request
        // is sent, so it is recorded even if dispatch then fails.
        OrderTimeHelper.recordDispatchTime(new SimpleDateFormat("HH:mm").format(new Date()), order);
        HashMap hashMap = new HashMap();
        hashMap.put("orderViewId", String.valueOf(order.view_id));
        WMNetwork.sendRequest(WMNetwork.createService(DistributedOrderService.class).request(hashMap), responseCallback, tag);
    }

    /**
     * Cancels non-crowd-sourced logistics by sending only the order's view id, as the single
     * "orderId" field.
     */
    public static void cancelLogistics(String tag, Order order, ResponseCallback<BaseResponse<JSONObject>> responseCallback) {
        Object[] args = {tag, order, responseCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "9e4856df7941505ebf1914b704d20f9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "9e4856df7941505ebf1914b704d20f9c");
        } else {
            WMNetwork.sendRequest(WMNetwork.createService(LogisticsApiService.class).cancelLogistics(String.valueOf(order.view_id)), responseCallback, tag);
        }
    }

    /**
     * Cancels the order's delivery and drives the host Activity from the reply. haveShowDebitTips
     * is 0 or 1. queryResult matters only for third-party orders: false starts the cancellation,
     * true asks for its result. A null order returns at once with no request, no callback and no
     * change to the Activity.
     */
    public static void cancelDelivery(final String tag, final String cancelReasonCode, final String cancelReason, final Activity activity, final Order order, final String cancelReasonRemark, int haveShowDebitTips, final boolean queryResult) {
        Object[] args = {tag, cancelReasonCode, cancelReason, activity, order, cancelReasonRemark, Integer.valueOf(haveShowDebitTips), Byte.valueOf(queryResult ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "dacc361ef08b33dae3c4314176404436", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "dacc361ef08b33dae3c4314176404436");
            return;
        }
        if (order == null) {
            return;
        }
        // Third-party and other orders use different field names: deliveryStatus and cancelReason
        // versus clientLogisticsStatus and cancelReasonContent. Only the non-third-party map
        // carries the remark and the debit-tips flag.
        final boolean isThirdParty = order != null && LogisticsDispatchChecks.isThirdPartyDispatched(order.orderLogistics);
        HashMap hashMap = new HashMap();
        if (isThirdParty) {
            hashMap.put("wmOrderViewId", String.valueOf(order.view_id));
            hashMap.put("deliveryStatus", String.valueOf(order.orderLogistics.status));
            hashMap.put("cancelReasonCode", cancelReasonCode);
            hashMap.put("cancelReason", cancelReason);
        } else {
            hashMap.put("cancelReasonCode", cancelReasonCode);
            hashMap.put("cancelReasonContent", cancelReason);
            hashMap.put("wmOrderViewId", String.valueOf(order.view_id));
            hashMap.put("clientLogisticsStatus", String.valueOf(order.orderLogistics.status));
            hashMap.put("cancelReasonRemark", cancelReasonRemark);
            hashMap.put("haveShowDebitTips", String.valueOf(haveShowDebitTips));
        }
        // Captured here so the success log and the endpoint choice below both read this logistics
        // object.
        final OrderLogistics orderLogistics = order.orderLogistics;
        // Shared by all four cancel endpoints; it captures the caller's arguments so that the
        // confirm dialog can repeat the same cancellation.
        ResponseCallback<BaseResponse<JSONObject>> callback = new ResponseCallback<BaseResponse<JSONObject>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Shows a two-button dialog with the reply's "content" text. optString gives an empty
            // message when the key is absent.
            private void showDialogWithContent(final String requestTag, JSONObject jSONObject) {
                Object[] innerArgs = {requestTag, jSONObject};
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "407a87d2578653c5f77d21e591c16cb1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false, "407a87d2578653c5f77d21e591c16cb1");
                    return;
                }
                String optString = jSONObject.optString("content");
                // Confirming retries the cancellation with the debit tips marked as shown
                DialogHelper.showConfirmDialog(activity, "", optString, "确定", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        // queryResult is false here, so a third-party order goes back to the
                        // cancelThird endpoint rather than the result query.
                        OrderLogisticsApi.cancelDelivery(requestTag, cancelReasonCode, cancelReason, activity, order, cancelReasonRemark, 1, false);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        // Declining closes the Activity without sending another request.
                        activity.finish();
                    }
                });
            }

            // Applies the reply's wmOrderVo to the local order, then shows the reply's message.
            private void handleOrderUpdate(JSONObject jSONObject) {
                Object[] innerArgs = {jSONObject};
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "5f92a37fa0cdd7be0a5b4786d434da30", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false, "5f92a37fa0cdd7be0a5b4786d434da30");
                    return;
                }
                Order.updateOrderStatus(jSONObject.optJSONObject("wmOrderVo"), order, activity);
                showKnownDialog(jSONObject.optString("content"));
            }

            // Shows the reply's message without touching the order.
            private void handleContent(JSONObject jSONObject) {
                Object[] innerArgs = {jSONObject};
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "83ee2eb0f073c404a7d48e6c27cf0fea", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false, "83ee2eb0f073c404a7d48e6c27cf0fea");
                } else {
                    showKnownDialog(jSONObject.optString("content"));
                }
            }

            // Single-button alert; tapping its button finishes the Activity, so the alert ends the
            // cancel flow.
            private void showKnownDialog(String message) {
                Object[] innerArgs = {message};
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "d3d7b3e92e54a5dd911744b073d5cee0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false, "d3d7b3e92e54a5dd911744b073d5cee0");
                } else {
                    DialogHelper.showAlertDialog(activity, "", message, "知道了", new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            activity.finish();
                        }
                    });
                }
            }

            // Handles a plain success: it updates the order from wmOrderVo, shows a toast and
            // finishes the Activity.
            private void onCancelSuccess(JSONObject jSONObject) {
                Object[] innerArgs = {jSONObject};
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (!PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "c82365f5ffc8463a991cd0c0d1f469c1", 4611686018427387904L)) {
                    // Null data leaves the Activity open with no toast.
                    if (jSONObject == null) {
                        return;
                    }
                    // The log value joins the order view id, logistics id and logistics status
                    // with underscores, for example "123_45_20".
                    SeedManager.getInstance().logService.saveLog("10000004", "cancel_delivery", order.view_id + "_" + orderLogistics.id + "_" + orderLogistics.status);
                    JSONObject optJSONObject = jSONObject.optJSONObject("wmOrderVo");
                    // The literal is the fallback toast, used when the reply has no
                    // cancelSuccessToast.
                    String optString = jSONObject.optString("cancelSuccessToast", "取消配送成功");
                    Order.updateOrderStatus(optJSONObject, order, activity);
                    ToastUtils.showToast(optString);
                    // Finishing comes after the order update and the toast, so both happen before
                    // the screen closes.
                    activity.finish();
                    return;
                }
                PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false, "c82365f5ffc8463a991cd0c0d1f469c1");
            }

            @Override
            public final void onSuccess(@NonNull BaseResponse<JSONObject> baseResponse) {
                // data may be null; each branch below either checks for that or only runs when it
                // is non-null.
                JSONObject jSONObject = baseResponse.data;
                // Third-party replies ignore dialogType. A result query counts as final success. A
                // fresh request only switches CancelLogisticsReasonsActivity into its progress
                // state, and any other Activity gets no feedback.
                if (isThirdParty) {
                    if (queryResult) {
                        onCancelSuccess(jSONObject);
                        return;
                    } else if (activity instanceof CancelLogisticsReasonsActivity) {
                        ((CancelLogisticsReasonsActivity) activity).showAsyncProgress();
                        return;
                    } else {
                        return;
                    }
                }
                // dialogType selects how the server wants the result presented
                int optInt = jSONObject == null ? 0 : jSONObject.optInt("dialogType", 0);
                // Null data maps to 0, so onCancelSuccess runs and returns at once. The four ifs
                // test one value, so at most one of them fires.
                if (optInt == 0) {
                    onCancelSuccess(jSONObject);
                }
                if (1 == optInt) {
                    // Repeats handleOrderUpdate inline under the same PatchProxy key, so a patch
                    // for that method also covers this path.
                    Object[] innerArgs = {jSONObject};
                    ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "5f92a37fa0cdd7be0a5b4786d434da30", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false, "5f92a37fa0cdd7be0a5b4786d434da30");
                    } else {
                        Order.updateOrderStatus(jSONObject.optJSONObject("wmOrderVo"), order, activity);
                        showKnownDialog(jSONObject.optString("content"));
                    }
                }
                if (2 == optInt) {
                    // Repeats handleContent inline under the same PatchProxy key.
                    Object[] contentArgs = {jSONObject};
                    ChangeQuickRedirect contentRedirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(contentArgs, this, contentRedirect, false, "83ee2eb0f073c404a7d48e6c27cf0fea", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(contentArgs, this, contentRedirect, false, "83ee2eb0f073c404a7d48e6c27cf0fea");
                    } else {
                        showKnownDialog(jSONObject.optString("content"));
                    }
                }
                // The outer tag is passed on so that the retried request carries the same tag.
                if (3 == optInt) {
                    showDialogWithContent(tag, jSONObject);
                }
            }

            @Override
            public final void onFailure(@NonNull ErrorResponse<BaseResponse<JSONObject>> errorResponse) {
                // The toast prefers the server's msg; without a response body it falls back to the
                // generic load-failure string.
                super.onFailure(errorResponse);
                if (errorResponse.response != null) {
                    ToastUtils.showToast(errorResponse.response.msg);
                } else {
                    ToastUtils.showToastRes(R.string.load_data_fail);
                }
            }
        };
        // The K-logistics check comes first, so such an order uses cancelKs even if it is also
        // third-party dispatched, and it sends whichever field map was built above.
        if (LogisticsStatusChecks.isKLogistics(orderLogistics)) {
            WMNetwork.sendRequest(WMNetwork.createService(CancelLogisticService.class).cancelKs(hashMap), callback, tag);
        } else if (isThirdParty) {
            if (queryResult) {
                WMNetwork.sendRequest(WMNetwork.createService(CancelLogisticService.class).cancelThirdResultQuery(hashMap), callback, tag);
            } else {
                WMNetwork.sendRequest(WMNetwork.createService(CancelLogisticService.class).cancelThird(hashMap), callback, tag);
            }
        } else {
            // Everything else, neither K-logistics nor third-party, goes to the crowd-sourced (zb)
            // endpoint.
            WMNetwork.sendRequest(WMNetwork.createService(CancelLogisticService.class).cancelZb(hashMap), callback, tag);
        }
    }

    /**
     * Changes the order's tip fee; the reply goes unchanged to the caller's callback.
     */
    public static void updateTipFee(String tag, ResponseCallback<BaseResponse<JSONObject>> responseCallback, long orderViewId, double tipFee) {
        Object[] args = {tag, responseCallback, Long.valueOf(orderViewId), Double.valueOf(tipFee)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "6ba4c98f60e4387c76671cae39e7d5f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "6ba4c98f60e4387c76671cae39e7d5f8");
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("orderViewId", String.valueOf(orderViewId));
        // The tip is formatted with NumberFormatUtil.formatDecimal, unlike submitLogistics, which
        // sends String.valueOf(tipFee).
        hashMap.put("tipFee", NumberFormatUtil.formatDecimal(tipFee));
        WMNetwork.sendRequest(WMNetwork.createService(UpdateTipFeeService.class).request(hashMap), responseCallback, tag);
    }

    /**
     * Picks the crowd-sourced (zb) delivery for an order at the predicted fee plus the chosen tip.
     * Missing values are sent as "" for the order and "-1" for the delivery id and shipping fee.
     */
    public static void submitLogistics(String tag, Order order, Delivery delivery, LogisticsFee logisticsFee, double tipFee, ResponseCallback<BaseResponse<JSONObject>> responseCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("orderViewId", order == null ? "" : String.valueOf(order.view_id));
        hashMap.put("logisticsId", delivery == null ? "-1" : String.valueOf(delivery.id));
        hashMap.put("shippingFee", logisticsFee == null ? "-1" : String.valueOf(logisticsFee.shippingFee));
        // String.valueOf always includes a decimal point, so a tip of 5 is sent as "5.0".
        hashMap.put("tipFee", String.valueOf(tipFee));
        WMNetwork.sendRequest(WMNetwork.createService(SelectDeliveryZbService.class).request(hashMap), responseCallback, tag);
    }

    /**
     * Asks a third-party deliverer to add a tip. The answer comes asynchronously (push or
     * timeout), after which confirmAddTipFee fetches the result.
     */
    public static void requestAddTipFee(String tag, ResponseCallback<BaseResponse<JSONObject>> responseCallback, long orderViewId, int thirdPartySpecificLogisticsId, double tipFee) {
        WMNetwork.sendRequest(WMNetwork.createService(ThirdTipFeeService.class).request(thirdTipFeeParams(orderViewId, thirdPartySpecificLogisticsId, tipFee)), responseCallback, tag);
    }

    /**
     * Queries the result of requestAddTipFee with the same values; the reply holds the order's
     * updated logistics.
     */
    public static void confirmAddTipFee(String tag, ResponseCallback<BaseResponse<JSONObject>> responseCallback, long orderViewId, int thirdPartySpecificLogisticsId, double tipFee) {
        WMNetwork.sendRequest(WMNetwork.createService(ThirdTipFeeService.class).queryResult(thirdTipFeeParams(orderViewId, thirdPartySpecificLogisticsId, tipFee)), responseCallback, tag);
    }

    /**
     * Both third-party tip calls build their fields here, so the result query sends exactly the
     * keys and formatting of the original request.
     */
    private static HashMap<String, String> thirdTipFeeParams(long orderViewId, int thirdPartySpecificLogisticsId, double tipFee) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("wmOrderViewId", String.valueOf(orderViewId));
        hashMap.put("thirdPartySpecificLogisticsId", String.valueOf(thirdPartySpecificLogisticsId));
        hashMap.put("tipFee", NumberFormatUtil.formatDecimal(tipFee));
        return hashMap;
    }

    /**
     * Each cancel endpoint is a form-encoded POST whose fields come from the map built in
     * cancelDelivery.
     */
    public interface CancelLogisticService {
        @FormUrlEncoded
        @POST("api/logistics/cancel/ks/confirm")
        Observable<BaseResponse<JSONObject>> cancelKs(@FieldMap HashMap<String, String> hashMap);

        @FormUrlEncoded
        @POST("api/logistics/third/cancel/confirm")
        Observable<BaseResponse<JSONObject>> cancelThird(@FieldMap HashMap<String, String> hashMap);

        /**
         * Queried with the same fields as cancelThird once the third-party cancel is ready to be
         * read.
         */
        @FormUrlEncoded
        @POST("api/logistics/third/cancel/confirm/queryResult")
        Observable<BaseResponse<JSONObject>> cancelThirdResultQuery(@FieldMap HashMap<String, String> hashMap);

        @FormUrlEncoded
        @POST("api/logistics/cancel/zb/confirm")
        Observable<BaseResponse<JSONObject>> cancelZb(@FieldMap HashMap<String, String> hashMap);
    }

    public interface DistributedOrderService {
        @FormUrlEncoded
        @POST("api/order/v5/dispatch")
        Observable<BaseResponse<JSONObject>> request(@FieldMap HashMap<String, String> hashMap);
    }

    /**
     * Unlike the other services, this one takes one named field instead of a field map.
     */
    public interface LogisticsApiService {
        @FormUrlEncoded
        @POST("api/logistics/cancel/notzb")
        Observable<BaseResponse<JSONObject>> cancelLogistics(@Field("orderId") String orderId);
    }

    public interface UpdateTipFeeService {
        @FormUrlEncoded
        @POST("api/logistics/update/tipfee")
        Observable<BaseResponse<JSONObject>> request(@FieldMap HashMap<String, String> hashMap);
    }

    /**
     * Both paths come from ApiUrls constants; request and queryResult share one parameter shape.
     */
    public interface ThirdTipFeeService {
        @FormUrlEncoded
        @POST(ApiUrls.logisticsThirdUpdateTipfee)
        Observable<BaseResponse<JSONObject>> request(@FieldMap HashMap<String, String> hashMap);

        @FormUrlEncoded
        @POST(ApiUrls.logisticsThirdUpdateTipfeeQueryResult)
        Observable<BaseResponse<JSONObject>> queryResult(@FieldMap HashMap<String, String> hashMap);
    }

    /**
     * Receives the fields built by submitLogistics.
     */
    public interface SelectDeliveryZbService {
        @FormUrlEncoded
        @POST("api/logistics/select/zb/v2")
        Observable<BaseResponse<JSONObject>> request(@FieldMap HashMap<String, String> hashMap);
    }
}
