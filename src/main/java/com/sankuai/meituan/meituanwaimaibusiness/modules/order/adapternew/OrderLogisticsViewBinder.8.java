package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.CancelLogisticsReason;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.LogisticsDispatchChecks;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderBroadcasts;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.SyncLogisticsReasonsApi;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.SelfLogisticsUtil;
import com.sankuai.meituan.meituanwaimaibusiness.util.UnionDeliveryHelper;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Action1;

public final class OrderLogisticsViewBinder extends OrderCacheAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int bizType;

    private void trackDeliveryCancelClick(final long orderId) {
        if (PatchProxy.isSupport(new Object[]{orderId}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderId}, this, changeQuickRedirect, false, "");
            return;
        }
        SeedManager.getInstance().seedStore.savePmLog("", "click_order_delivery_cancel",
                "click", String.valueOf(orderId));
    }

    private void trackDeliveryStartClick(final long orderId, final int status) {
        if (PatchProxy.isSupport(new Object[]{orderId, status}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderId, status}, this, changeQuickRedirect, false, "");
            return;
        }
        SeedManager.getInstance().seedStore.savePmLog("", "click_order_delivery_start",
                "click", String.valueOf(orderId), String.valueOf(status));
    }

    /**
     * 众包设置小费
     */
    private void showLogisticsFee(final Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "");
            return;
        }
        if (order == null || order.orderLogistics == null) return;
        final Context context = hostContext;
        final OrderLogistics orderLogistics = order.orderLogistics;

        // 小费已达上限，无法修改小费
        if (orderLogistics != null && orderLogistics.tipFee >= 20.0) {
            ToastUtils2.showToast("小费已达上限，不支持修改");
            return;
        }
        final boolean isThirdDelivery = LogisticsDispatchChecks.isRiderDispatched(orderLogistics);
        final int thirdLogisticsId = orderLogistics != null && orderLogistics.id != null ? orderLogistics.id.intValue() : 0;
        String strTag = order.view_id + "_" + orderLogistics.status;
        SeedManager.getInstance().seedStore.saveLog("", "click_view_logistics_fee",
                "submit", strTag);
        WmRouterHelper.getInstance()
                .newRouter("delivery/logistics_fee")
                .withLong("orderViewId", order.view_id)
                .withBoolean("isThirdDelivery", isThirdDelivery)
                .withInt("thirdLogisticsId", thirdLogisticsId)
                .withBoolean("isCrowdLogistics", PoiLicenseHelper.isDeliveryEnabled())
                .withLong("zbLogisticsId", PoiLicenseHelper.getDelivery() != null ? PoiLicenseHelper.getDelivery().id : 0L)
                .withDouble("", orderLogistics.tipFee)
                .withInt("logisticsStatus", orderLogistics.status.intValue())
                .navigate(context);
    }

    /**
     * 取消配送
     */
    private void cancelDelivery(final Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "");
            return;
        }
        if (order == null) {
            return;
        }
        final boolean isThirdDelivery = LogisticsDispatchChecks.isRiderDispatched(order.orderLogistics);
        trackDeliveryCancelClick(order.view_id);
        if (!PoiLicenseHelper.hasDeliveryService() && !isThirdDelivery) {
            String message = hostContext.getString(R.string.dialog_text_cancel_delivery);
            if (OrderUtil.isDeliveryTimeSet(order)) {
                // 该订单为预约单，不再显示多余的msg
                message = hostContext.getString(R.string.dialog_text_cancel_delivery_preorder);
            } else {
                message = String.format(message, order.order_num);
            }
            new WmAlertDialog.Builder(hostContext)
                    .setMessage2(message)
                    .setNegativeButton(hostContext.getString(R.string.btn_delivery_cancel_y), null)
                    .setPositiveButton(R.string.btn_delivery_cancel_n, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            syncCancelReasons(viewBinderCallback, order);
                        }
                    }).create().show();
        } else {
            syncCancelReasons(viewBinderCallback, order);
        }
    }

    private static void selectNotzbLogistics(String operationCode, final Context context, final Order order,
            final ViewBinderCallback viewBinder, ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{operationCode, context, order, viewBinder, holder}, null,
                changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{operationCode, context, order, viewBinder, holder}, null,
                    changeQuickRedirect, true, "");
            return;
        }
        if (order == null || context == null) {
            return;
        }
        final Delivery delivery = PoiLicenseHelper.getDelivery();
        final OrderLogistics orderLogistics = order.orderLogistics;

        viewBinder.onPageChanged(1);
        String deliveryTypeId = "";
        if (UnionDeliveryHelper.isUnionDispatchActive(order)) {
            deliveryTypeId = "501";
        } else if (delivery != null) {
            deliveryTypeId = String.valueOf(delivery.id);
        }
        AppLogger.logInfo("OrderLogisticsViewBinder", "deliveryTypeId: " + deliveryTypeId + " - order.view_id: " + order.view_id);

        if (!TextHighlightUtils.isEmptyOrNullText(deliveryTypeId)) {
            final String finalLogisticsId = "[" + deliveryTypeId + "]";
            final String strTag = order.view_id + "_" + orderLogistics.status + "_" + orderLogistics.code;
            SeedManager.getInstance().seedStore.saveLog("", "click_manu_logistics",
                    "submit", strTag);
            ResponseSubscriber<BaseResponse<JSONObject>> subscriber =
                    new ResponseSubscriber<BaseResponse<JSONObject>>() {

                        @Override
                        public void onSuccess(BaseResponse<JSONObject> response) {

                            if (response != null && response.data != null) {

                                ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo(
                                        "business_order",
                                        "order_distribution_no_crowd",
                                        "order_distribution_success",
                                        null));

                                Order.updateOrderStatus(response.data, order, context);
                                OrderBroadcasts.broadcastOrderChanged(order, "local_preorder_status_change");
                                viewBinder.onPageChanged(2);

                            } else {

                                ChainMonitorManager2.reportException(new ChainCompleteReportInfo(
                                        "business_order",
                                        "order_distribution_no_crowd",
                                        "order_distribution_fail",
                                        "response null fail" + strTag));

                                viewBinder.onPageChanged(3);
                            }
                        }

                        @Override
                        public void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> errorResponse) {

                            ChainMonitorManager2.reportException(new ChainCompleteReportInfo(
                                    "business_order",
                                    "order_distribution_no_crowd",
                                    "order_distribution_fail",
                                    "net error fail " + strTag + errorResponse.toString()));

                            viewBinder.onPageChanged(3);
                            StringBuilder sb = new StringBuilder();
                            sb.append("url:").append(ApiUrls.withBaseHost("api/logistics/select/notzb")).append(",")
                                    .append("orderId:").append(order.view_id).append(",")
                                    .append("logisticsIds:").append(finalLogisticsId).append(",")
                                    .append(errorResponse.error != null ? errorResponse.error.getMessage() : "");

                            SeedManager.getInstance().seedStore.saveLog("", "logistics_select",
                                    "exception_response", sb.toString());

                            if (errorResponse.response != null && errorResponse.response.code == 6 && !TextHighlightUtils.isEmptyOrNullText(errorResponse.response.msg)) {
                                //发配送失败弹窗
                                WmAlertDialog dialog = new WmAlertDialog.Builder(context)
                                        .setTitle3(TextResources.getString13(R.string.prompt_fail))
                                        .setMessage2(errorResponse.response.msg)
                                        .setNegativeButton(context.getString(R.string.order_alert_i_know), null)
                                        .create();
                                dialog.setCancelable(true);
                                dialog.show();
                            } else {
                                super.handleError(errorResponse);
                            }
                        }
                    };
            WMNetwork.sendRequest(WMNetwork.getService(LogisticsSelectNotzbRequestBuilder.class).request(String.valueOf(order.view_id), finalLogisticsId), subscriber, operationCode);
        }
    }

    public final void onDistributorSelected(Context context, Order order, String operationCode,
            ViewBinderCallback viewBinder,
            ViewHolder holder, OrderLogistics.Distributor distributor) {
        if (PatchProxy.isSupport(new Object[]{context, order, operationCode, viewBinder, holder, distributor}, this,
                changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, operationCode, viewBinder, holder, distributor}, this,
                    changeQuickRedirect, false, "");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("order_logistics_code", distributor.logisticsCode);
        map.put("order_logistics_buttonname", distributor.carrierConnectLogisticsName);
        OceanBuilder.forPageWithIds(hostContext, "",
                "").withParams(map).build().report();
        sendLogisticsByDistributorType(context, order, operationCode, viewBinder, holder, distributor);
    }

    public final void sendLogisticsByDistributorType(Context context, final Order order, String operationCode,
            ViewBinderCallback viewBinder,
            final ViewHolder holder, OrderLogistics.Distributor distributor) {
        if (PatchProxy.isSupport(new Object[]{context, order, operationCode, viewBinder, holder, distributor}, this,
                changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, operationCode, viewBinder, holder, distributor}, this,
                    changeQuickRedirect, false, "");
            return;
        }
        if (distributor == null || order == null || order.orderLogistics == null) return;
        if (order.order_status != 9) {
            OrderBinderUtil.reportOrderTab(context, bizType, "", "");
        }
        trackDeliveryStartClick(order.view_id, order.orderLogistics.status.intValue());

        int type = distributor.logisticsType;

        AppLogger.logInfo("OrderLogisticsViewBinder", "sendLogisticsByDistributorType:  " + type + "order_id" + order.view_id);

        boolean isThirdPartyLogistics = DeliveryCodeUtils.isModeThree(type);
        boolean isSelfLogistic = DeliveryCodeUtils.isModeOne(type);

        if (isThirdPartyLogistics) {
            showThirdPartyLogisticsFee(context, order, distributor, isThirdPartyLogistics);
        } else if (isSelfLogistic) {
            sendLogisticsNormal(context, order, operationCode, viewBinder, holder);
        } else {
            if (UnionDeliveryHelper.isUnionDispatchable(order)) {
                int pushType = UnionDeliveryHelper.getDeliveryPushType(order);
                if (pushType == 0){
                    requestOrderAction(context, order, new Action1<Integer>() {

                        @Override
                        public void call(Integer type) {
                            AppLogger.logInfo("OrderLogisticsViewBinder", "type: " + type);
                            bindUnionDeliveryPrompt(OrderLogisticsViewBinder.this, holder, order);
                        }
                    });
                } else {
                    sendLogisticsNormal(context, order, operationCode, viewBinder, holder);
                }
            } else {
                sendLogisticsNormal(context, order, operationCode, viewBinder, holder);
            }
        }
    }

    private void showThirdPartyLogisticsFee(Context context, Order order, OrderLogistics.Distributor distributor, boolean isThirdPartyLogistics) {
        if (PatchProxy.isSupport(new Object[]{context, order, distributor,
                        new Byte(isThirdPartyLogistics ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, distributor,
                    new Byte(isThirdPartyLogistics ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "");
            return;
        }
        if (distributor == null || order == null) return;
        final int logisticsId = distributor.specificLogisticsId;
        WmRouterHelper.getInstance()
                .newRouter("delivery/logistics_fee")
                .withLong("orderViewId", order.view_id)
                .withBoolean("isThirdDelivery", isThirdPartyLogistics)
                .withBoolean("isCrowdLogistics", PoiLicenseHelper.isDeliveryEnabled())
                .withLong("zbLogisticsId", PoiLicenseHelper.getDelivery() != null ? PoiLicenseHelper.getDelivery().id : 0L)
                .withInt("logisticsStatus", -1)
                .withInt("thirdLogisticsId", logisticsId)
                .navigate(context);
    }

    private void sendLogisticsNormal(Context context, Order order, String operationCode, ViewBinderCallback viewBinder, ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{context, order, operationCode, viewBinder, holder}, this,
                changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, operationCode, viewBinder, holder}, this,
                    changeQuickRedirect, false, "");
            return;
        }
        if (null == order) {
            return;
        }
        OrderBinderUtil.reportOrderTab(context, bizType, "", "");
        trackSelfClick();
        if (order.logistics_status < 20 || order.logistics_status == 100) {
            SelfLogisticsUtil.submitSelfLogistics(operationCode, context, order, viewBinder);
        } else {
            ToastUtils2.showContextToast(context, PoiLabelHelper.getFormattedLabel(context, R.string.toast_food_has_sended, 2));
        }
    }

    public static void sendLogistics(Context context, Order order, String operationCode, ViewBinderCallback viewBinder,
            ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{context, order, operationCode, viewBinder, holder}, null,
                changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, operationCode, viewBinder, holder}, null,
                    changeQuickRedirect, true, "");
            return;
        }
        if (null == order) {
            return;
        }

        if (UnionDeliveryHelper.isUnionDispatchActive(order)) {
            selectNotzbLogistics(operationCode, context, order, viewBinder, holder);
            return;
        }

        // 众包，去发单页面
        if (PoiLicenseHelper.isDeliveryEnabled()) {
            WmRouterHelper.getInstance()
                    .newRouter("delivery/logistics_fee")
                    .withLong("orderViewId", order.view_id)
                    .withBoolean("isThirdDelivery", false)
                    .withBoolean("isCrowdLogistics",
                            PoiLicenseHelper.isDeliveryEnabled())
                    .withLong("zbLogisticsId",
                            PoiLicenseHelper.getDelivery() != null ?
                                    PoiLicenseHelper.getDelivery().id : 0L)
                    .withInt("logisticsStatus", -1)
                    .navigate(context);
        } else {
            selectNotzbLogistics(operationCode, context, order, viewBinder, holder);
        }
    }

    private void syncCancelReasons(final ViewBinderCallback viewBinder, final Order order) {
        if (PatchProxy.isSupport(new Object[]{viewBinder, order}, this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewBinder, order}, this, changeQuickRedirect, false, "");
            return;
        }
        viewBinder.onItemExpanded(1);
        SyncLogisticsReasonsApi.syncLogisticsReasons2(ObjectIdentity.identityOf(hostContext), hostContext,
                new ResponseSubscriber<BaseResponse<JSONObject>>() {
                    @Override
                    public void onSuccess(BaseResponse<JSONObject> response) {
                        viewBinder.onItemExpanded(2);
                        if (response != null && response.data != null) {
                            openCancelReasonsPage(response.data, order);
                        }
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> errorResponse) {
                        viewBinder.onItemExpanded(3);
                        super.handleError(errorResponse);
                    }
                }, order);
    }

    private void showUpdateDialog(JSONObject data, Order order) {
        if (PatchProxy.isSupport(new Object[]{data, order}, this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data, order}, this, changeQuickRedirect, false, "");
            return;
        }
        String deliveryTimeText = data.optString("content");
        JSONObject dataObj = data.optJSONObject("");
        Order.updateOrderStatus(dataObj, order, hostContext);

        DialogUtils.showSimpleDialog(ActivityStackTracker.getCurrentActivityIfIncluded(),
                "", deliveryTimeText, "", null);
    }

    private void openCancelReasonsPage(JSONObject data, Order order) {
        if (PatchProxy.isSupport(new Object[]{data, order}, this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data, order}, this, changeQuickRedirect, false, "");
            return;
        }
        JSONArray jsonArray = data.optJSONArray("cancelReasonList");
        Gson gson = new Gson();
        ArrayList<CancelLogisticsReason> list = gson
                .fromJson(jsonArray.toString(), new TypeToken<ArrayList<CancelLogisticsReason>>() {}.getType());
        final String cancelTips = data.optString("cancelTips");
        MemoryGcHook.newRouter(WmRouterHelper.getInstance(),
                "/meituanwaimaibusiness/modules/delivery/dispatch/CancelLogisticsReasonsActivity")
                .withSerializable("order", order)
                .withSerializable("cancelLogisticsReasons", list)
                .withString("cancelTips", cancelTips)
                .navigate(hostContext);
    }

    /**
     * Formats a time given in seconds.
     */
    private String formatTime(Long second, boolean hasDate) {
        SimpleDateFormat simpleDateFormat;
        if (hasDate) {
            simpleDateFormat = new SimpleDateFormat("");
        } else {
            simpleDateFormat = new SimpleDateFormat("");
        }
        String nowStr = "--:--";
        try {
            Date now = new Date(second * 1000);
            nowStr = simpleDateFormat.format(now);
        } catch (Exception e) {
            String log = "OrderLogisticsViewBinder getTime SimpleDateFormat error:" + e.toString();
            AppLogger.logThrowableWithTag(e);
        }
        return nowStr;
    }

    private boolean isDeliveryViewVisible(ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "");
        }
        return ((holder.deliveryView.getVisibility() == View.VISIBLE) ? true : false);
    }
}
