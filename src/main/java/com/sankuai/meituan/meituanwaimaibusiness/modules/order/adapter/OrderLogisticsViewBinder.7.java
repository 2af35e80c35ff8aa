package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderController;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderTodayHelper;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.LogisticsApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.SyncLogisticsReasonsApi;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStack;
import com.sankuai.meituan.meituanwaimaibusiness.util.CampusOrderUtils;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.dialog.BaseDialog;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewBinder;
import com.sankuai.wme.chainmonitor.ChainReporter;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.order.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.Router;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.ContextTagUtils;
import com.sankuai.wme.utils.text.DrawableUtils;
import com.sankuai.wme.utils.text.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Binds an Order row's delivery actions. It handles manual logistics selection, delivery
 * cancellation, the fee screen and click tracking, and reports outcomes through
 * ViewBinderController.OrderActionCallback.
 */
public class OrderLogisticsViewBinder extends BaseRecycleViewBinder<Order> {
    public static final int TYPE_DEFAULT = 0;
    public static final String KEY_ORDER_VIEW_ID = "orderViewId";
    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewBinderController.OrderActionCallback callback;
    public Context context;

    /**
     * Each track method saves one click event. The cancel event also carries the order view id,
     * and the start event carries the view id and the status, all as strings.
     */
    private void trackDeliveryComment() {
        // When PatchProxy reports support for this method, the call goes through accessDispatch
        // and the body below is skipped. Every method here follows this pattern.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "948d0dfe92b7ad21789ba0ab26a2a4a5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "948d0dfe92b7ad21789ba0ab26a2a4a5", new Class[0], Void.TYPE);
        } else {
            SeedManager.getInstance().getLogger().savePmLog("30009966", "click_order_delivery_comment", "click", new Object[0]);
        }
    }

    private void trackRiderLocationClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "337c8a21124a63cbbc07809981307880", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "337c8a21124a63cbbc07809981307880", new Class[0], Void.TYPE);
        } else {
            SeedManager.getInstance().getLogger().savePmLog("30009967", "click_order_delivery_rider_location", "click", new Object[0]);
        }
    }

    private void trackSelfDeliveryClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37deed9914194bc405e7604d6e309fc4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37deed9914194bc405e7604d6e309fc4", new Class[0], Void.TYPE);
        } else {
            SeedManager.getInstance().getLogger().savePmLog("30009971", "click_order_delivery_self", "click", new Object[0]);
        }
    }

    private void trackDeliveryCancel(long viewId) {
        if (PatchProxy.isSupport(new Object[]{new Long(viewId)}, this, changeQuickRedirect, false, "1e030818533159af28b6a758272d091f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(viewId)}, this, changeQuickRedirect, false, "1e030818533159af28b6a758272d091f", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            SeedManager.getInstance().getLogger().savePmLog("30009972", "click_order_delivery_cancel", "click", String.valueOf(viewId));
        }
    }

    private void trackDeliveryStart(long viewId, int status) {
        if (PatchProxy.isSupport(new Object[]{new Long(viewId), new Integer(status)}, this, changeQuickRedirect, false, "a04519db97f6527cde94dd6a80212d12", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(viewId), new Integer(status)}, this, changeQuickRedirect, false, "a04519db97f6527cde94dd6a80212d12", new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            SeedManager.getInstance().getLogger().savePmLog("30009973", "click_order_delivery_start", "click", String.valueOf(viewId), String.valueOf(status));
        }
    }

    private void showLogisticsFee(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "32af945b487876dadd52ad5ed8d1a89d", 4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "32af945b487876dadd52ad5ed8d1a89d", new Class[]{Order.class}, Void.TYPE);
            return;
        }
        Context context = this.context;
        OrderLogistics orderLogistics = order.orderLogistics;
        // The log value is view_id and logistics status joined by an underscore, e.g. view_id 123
        // with status 10 gives "123_10".
        SeedManager.getInstance().getLogger().saveLog("30000096", "click_view_logistics_fee", "submit", order.view_id + "_" + orderLogistics.status);
        // This opens the same fee screen that handleLogisticsClick uses for the new logistics
        // flow.
        Router.getInstance().build("/meituanwaimaibusiness/modules/delivery/dispatch/fee/LogisticsFeeActivity").with("order", order).navigate(context);
    }

    private void cancelDelivery(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "9f0d397fd9e361da3f31b0431f3cbd6d", 4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "9f0d397fd9e361da3f31b0431f3cbd6d", new Class[]{Order.class}, Void.TYPE);
            return;
        }
        // The cancel click is tracked before either flow runs, so it is logged even if no dialog
        // or request follows.
        trackDeliveryCancel(order.view_id);
        // The old flow asks for confirmation locally. The new flow first asks the server for
        // cancel reasons.
        if (!AccountPermissions.isNewLogisticsFlow()) {
            // Pre-orders get a message without the order number. Other orders have order_num
            // formatted into the text.
            String str = OrderUtil.isPreOrder(order) ? this.context.getString(R.string.dialog_text_cancel_delivery_preorder) : String.format(this.context.getString(R.string.dialog_text_cancel_delivery), Integer.valueOf(order.order_num));
            // Only the positive button runs CancelOrderListener. The negative button has no
            // listener.
            new BaseDialog.Builder(this.context).setMessage(str).setNegativeButton(this.context.getString(R.string.btn_delivery_cancel_y), null).setPositiveButton(R.string.btn_delivery_cancel_n, new CancelOrderListener(this, order)).create().show();
            return;
        }
        syncLogisticsReasons2(this.callback, order);
    }

    /**
     * Sends a manual logistics selection for one order. Select state is set to 1 before the
     * request, 3 on every failure path and 2 only after a successful response with data. str is
     * passed on as the request tag. viewHolder is not read here.
     */
    private static void selectLogistics(String str, Context context, final Order order, final ViewBinderController.OrderActionCallback orderActionCallback, final ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{str, context, order, orderActionCallback, viewHolder}, null, changeQuickRedirect, true, "49d7722fbea9464dcef836a9a131b200", 4611686018427387904L, new Class[]{String.class, Context.class, Order.class, ViewBinderController.OrderActionCallback.class, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, context, order, orderActionCallback, viewHolder}, null, changeQuickRedirect, true, "49d7722fbea9464dcef836a9a131b200", new Class[]{String.class, Context.class, Order.class, ViewBinderController.OrderActionCallback.class, ViewHolder.class}, Void.TYPE);
        } else if (order != null && context != null) {
            Delivery delivery = AccountPermissions.getDelivery();
            OrderLogistics orderLogistics = order.orderLogistics;
            orderActionCallback.updateSelectState(1);
            // campus orders use the fixed delivery type 501, others the account's delivery type
            String valueOf = CampusOrderUtils.isCampusOrder(order) ? "501" : delivery != null ? String.valueOf(delivery.id) : "";
            LogUtils2.debug("OrderLogisticsViewBinder", "deliveryTypeId: " + valueOf + " - order.view_id: " + order.view_id);
            // Without a delivery type id, no request is sent and nothing is logged.
            if (!StringUtils.isEmpty(valueOf)) {
                StringBuilder sb = new StringBuilder();
                // The id is sent as a one-element bracketed list, e.g. "501" becomes "[501]".
                sb.append("[").append(valueOf).append("]");
                final String sb2 = sb.toString();
                // str2 identifies the attempt in logs and failure reports, e.g. view_id 123,
                // status 10 and code 2 give "123_10_2".
                final String str2 = order.view_id + "_" + orderLogistics.status + "_" + orderLogistics.code;
                SeedManager.getInstance().getLogger().saveLog("30000094", "click_manu_logistics", "submit", str2);
                WMNetwork.sendRequest(WMNetwork.getService(LogisticsSelectNotzbRequestBuilder.class).request(String.valueOf(order.view_id), sb2), new ResponseCallback<BaseResponse<JSONObject>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onError(@NonNull ResponseError<BaseResponse<JSONObject>> responseError) {
                        if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "3437ed38e134289418d79a6370aea2df", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "3437ed38e134289418d79a6370aea2df", new Class[]{ResponseError.class}, Void.TYPE);
                            return;
                        }
                        ChainReporter.reportFailure(new ChainCompleteReportInfo("business_order", "order_distribution_no_crowd", "order_distribution_fail", "net error fail " + str2 + responseError.toString()));
                        orderActionCallback.updateSelectState(3);
                        // The log rebuilds the endpoint URL the same way LogisticsApi does: the
                        // network base URL followed by api/logistics/select/notzb.
                        StringBuilder append = new StringBuilder().append("url:")
                                .append(PatchProxy.isSupport(new Object[]{"api/logistics/select/notzb"}, null, LogisticsApi.changeQuickRedirect, true, "0dbbca48e8dfec3a777a9e1d9f89687a", 4611686018427387904L, new Class[]{String.class}, String.class)
                                        ? (String) PatchProxy.accessDispatch(new Object[]{"api/logistics/select/notzb"}, null, LogisticsApi.changeQuickRedirect, true, "0dbbca48e8dfec3a777a9e1d9f89687a", new Class[]{String.class}, String.class)
                                        : String.format("%1$s%2$s", WMNetwork.getInstance().getBaseUrl(), "api/logistics/select/notzb"))
                                .append(",").append("orderId:").append(String.valueOf(order.view_id)).append(",").append("logisticsIds:").append(sb2).append(",")
                                .append(responseError.throwable != null ? responseError.throwable.getMessage() : "");
                        SeedManager.getInstance().getLogger().saveLog("60000001", "logistics_select", "exception_response", append.toString());
                        // Only response code 6 with a non-empty message shows the server text in a
                        // cancelable dialog and skips the default error handling.
                        if (responseError.response != null && responseError.response.code == 6 && !StringUtils.isEmpty(responseError.response.msg)) {
                            BaseDialog a2 = new BaseDialog.Builder(context).setTitle(DrawableUtils.getString(R.string.prompt_fail)).setMessage(responseError.response.msg).setNegativeButton(context.getString(R.string.order_alert_i_know), null).create();
                            a2.setCancelable(true);
                            a2.show();
                            return;
                        }
                        // Every other error falls back to the default handling of
                        // ResponseCallback.
                        super.onError(responseError);
                    }

                    @Override
                    public final void onSuccess(BaseResponse<JSONObject> baseResponse) {
                        BaseResponse<JSONObject> baseResponse2 = baseResponse;
                        if (PatchProxy.isSupport(new Object[]{baseResponse2}, this, changeQuickRedirect, false, "08d09761d8307a46c4777d5f91352792", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{baseResponse2}, this, changeQuickRedirect, false, "08d09761d8307a46c4777d5f91352792", new Class[]{BaseResponse.class}, Void.TYPE);
                        } else if (baseResponse2 == null || baseResponse2.data == null) {
                            ChainReporter.reportFailure(new ChainCompleteReportInfo("business_order", "order_distribution_no_crowd", "order_distribution_fail", "response null fail" + str2));
                            orderActionCallback.updateSelectState(3);
                        } else {
                            ChainReporter.reportSuccess(new ChainCompleteReportInfo("business_order", "order_distribution_no_crowd", "order_distribution_success", null));
                            // The server data is applied to the order before the change is
                            // broadcast, so listeners see the new status.
                            Order.updateOrderStatus(baseResponse2.data, order, context);
                            OrderTodayHelper.notifyOrderChanged(order, "local_preorder_status_change");
                            orderActionCallback.updateSelectState(2);
                        }
                    }
                }, str);
            }
        }
    }

    /**
     * Campus orders always use direct selection, whatever the account's flow. Other orders use
     * direct selection only in the old flow and otherwise open the fee screen.
     */
    public static void handleLogisticsClick(Context context, Order order, String str, ViewBinderController.OrderActionCallback orderActionCallback, ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{context, order, str, orderActionCallback, viewHolder}, null, changeQuickRedirect, true, "c38677e8c32ba7f92a362975f5c06b7b", 4611686018427387904L, new Class[]{Context.class, Order.class, String.class, ViewBinderController.OrderActionCallback.class, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, order, str, orderActionCallback, viewHolder}, null, changeQuickRedirect, true, "c38677e8c32ba7f92a362975f5c06b7b", new Class[]{Context.class, Order.class, String.class, ViewBinderController.OrderActionCallback.class, ViewHolder.class}, Void.TYPE);
        } else if (CampusOrderUtils.isCampusOrder(order)) {
            selectLogistics(str, context, order, orderActionCallback, viewHolder);
        } else if (!AccountPermissions.isNewLogisticsFlow()) {
            selectLogistics(str, context, order, orderActionCallback, viewHolder);
        } else {
            Router.getInstance().build("/meituanwaimaibusiness/modules/delivery/dispatch/fee/LogisticsFeeActivity").with("order", order).navigate(context);
        }
    }

    /**
     * Cancel state is set to 1 before the reasons request. SyncLogisticsCallback receives the
     * result for this order and callback.
     */
    private void syncLogisticsReasons2(ViewBinderController.OrderActionCallback orderActionCallback, Order order) {
        if (PatchProxy.isSupport(new Object[]{orderActionCallback, order}, this, changeQuickRedirect, false, "02717338c5db4014f47ed3965559cc7a", 4611686018427387904L, new Class[]{ViewBinderController.OrderActionCallback.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderActionCallback, order}, this, changeQuickRedirect, false, "02717338c5db4014f47ed3965559cc7a", new Class[]{ViewBinderController.OrderActionCallback.class, Order.class}, Void.TYPE);
            return;
        }
        orderActionCallback.updateCancelState(1);
        // The context tag is used as the request tag, which ties the request to this context.
        String tag = ContextTagUtils.getTag(this.context);
        Context context = this.context;
        SyncLogisticsCallback syncCallback = new SyncLogisticsCallback(this, orderActionCallback, order);
        // This is the same dispatch check SyncLogisticsReasonsApi uses. Without it, the request is
        // built here from a map.
        if (PatchProxy.isSupport(new Object[]{tag, context, syncCallback, order}, null, SyncLogisticsReasonsApi.changeQuickRedirect, true, "19f4fddc46887182c69ce96d7fde9130", 4611686018427387904L, new Class[]{String.class, Context.class, ResponseCallback.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, context, syncCallback, order}, null, SyncLogisticsReasonsApi.changeQuickRedirect, true, "19f4fddc46887182c69ce96d7fde9130", new Class[]{String.class, Context.class, ResponseCallback.class, Order.class}, Void.TYPE);
        } else {
            HashMap<String, String> map = new HashMap<>();
            // The server receives the logistics status the client currently shows, together with
            // the order view id.
            map.put("clientLogisticsStatus", String.valueOf(order.orderLogistics.status));
            map.put("wmOrderViewId", String.valueOf(order.view_id));
            WMNetwork.sendRequest(WMNetwork.getService(SyncLogisticsReasonsApi.SyncLogisticsReasonsService.class).syncLogisticsReasons(map), syncCallback, tag);
        }
    }

    private void showServerMessage(JSONObject jSONObject, Order order) {
        if (PatchProxy.isSupport(new Object[]{jSONObject, order}, this, changeQuickRedirect, false, "ef5871576888a846d389bfe71dabea4b", 4611686018427387904L, new Class[]{JSONObject.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject, order}, this, changeQuickRedirect, false, "ef5871576888a846d389bfe71dabea4b", new Class[]{JSONObject.class, Order.class}, Void.TYPE);
            return;
        }
        // optString gives an empty string when "content" is missing, so the dialog still shows.
        String optString = jSONObject.optString("content");
        // The order is updated from "wmOrderVo" before the dialog appears.
        Order.updateOrderStatus(jSONObject.optJSONObject("wmOrderVo"), order, this.context);
        // The dialog is shown on the top activity, not on this.context, with an empty title and no
        // button listener.
        CommonDialog.show(ActivityStack.getTopActivity(), "", optString, "知道了", null);
    }

    private void openCancelReasons(JSONObject jSONObject, Order order) {
        if (PatchProxy.isSupport(new Object[]{jSONObject, order}, this, changeQuickRedirect, false, "e5d4a127c6c631a997309185e70d010a", 4611686018427387904L, new Class[]{JSONObject.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject, order}, this, changeQuickRedirect, false, "e5d4a127c6c631a997309185e70d010a", new Class[]{JSONObject.class, Order.class}, Void.TYPE);
            return;
        }
        // "cancelReasonList" is parsed with Gson into the ArrayList type given by
        // CancelReasonsTypeToken.
        JSONArray optJSONArray = jSONObject.optJSONArray("cancelReasonList");
        ArrayList arrayList = (ArrayList) new Gson().fromJson(optJSONArray.toString(), new CancelReasonsTypeToken(this).getType());
        // optString gives an empty string when "cancelTips" is missing.
        String optString = jSONObject.optString("cancelTips");
        // The reasons screen receives the order, the parsed list and the tips text.
        Router.getInstance().build("/meituanwaimaibusiness/modules/delivery/dispatch/CancelLogisticsReasonsActivity").with("order", order).with("cancelLogisticsReasons", arrayList).with("cancelTips", optString).navigate(this.context);
    }
}
