package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.LogisticsDispatchChecks;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.model.LogisticsReasonsList;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.CampusDeliveryModel;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.OrderChangeToLogisticSelfService;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.SyncLogisticsReasonsApi;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.UnionDeliveryHelper;
import com.sankuai.meituan.shell.aspect.RouterAspect;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.Response;
import com.sankuai.meituan.wmnetwork.response.ResultCallback;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.ButtonConfig;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.dialog.WMItemsDialog;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.inflater.ViewPreInflater;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 配送信息
 */
public final class OrderLogisticsViewBinder extends OrderCacheAdapter {
    static {
        Paladin.record(-8529848400539076525L);
    }

    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_UNION = 1;
    public static final String TAG = "OrderLogisticsViewBinder";

    public static final String PAGE_CID = "c_waimai_e_5hkqeilw";
    public static final String ORDER_VIEW_ID_KEY = "orderViewId";
    public int bizType;

    public WMItemsDialog itemsDialog;

    /**
     * 新订单页配送详情相关缓存信息
     */
    public Map<Long, List<Integer>> distributorIdsByOrder = new HashMap<>();
    public Map<Long, List<Integer>> dispatchStatusHistory = new HashMap<>();
    public Map<Long, List<Integer>> logisticsIdsByOrder = new HashMap<>();
    public Map<Long, List<String>> reasonTextsByOrder = new HashMap<>();

    public OrderLogisticsViewBinder(int bizType) {
        this.bizType = bizType;
    }

    @Override
    public final View createView(ViewGroup parent) {
        // The parent's context is cast to Activity, so this binder may only inflate into a view
        // tree whose context is an Activity; any other context throws ClassCastException.
        return ViewPreInflater.getInstance().inflate((Activity) parent.getContext(),
                Paladin.trace(R.layout.new_item_order_logistics_ly), parent, false, null);
    }

    @Override
    public final BaseViewHolder<Order> createViewHolder(@NonNull View rootView) {
        return new ViewHolder(rootView);
    }

    /**
     * This only records the delivery-start click. It loads nothing itself.
     */
    public static void loadOrderLogistics(OrderLogisticsViewBinder logisticsViewBinder, long viewId, int type) {
        logisticsViewBinder.trackDeliveryStartClick(viewId, type);
    }

    public static void requestLogisticSelfService(OrderLogisticsViewBinder binder,
                                                  Context context, Order order) {
        // 取消配送，转为自配送
        if (order == null) {
            return;
        }
        final ResultCallback<Response<String>> callback = new ResultCallback<Response<String>>() {
            @Override
            public void onError(String apiName, String msg, int code) {
                // On error the server's message is shown as it is.
                ToastUtils2.showToast(msg);
            }

            @Override
            public void onDone(Response<String> response) {
                ToastUtils2.showToast(context.getString(R.string.info_submitted));
            }
        };
        // The view id is sent as a string. The request is tied to the identity of binder.context,
        // not to the context parameter, which is used only for the success toast.
        WMNetwork.subscribe(WMNetwork.createService(OrderChangeToLogisticSelfService.class).request("" + order.view_id),
                callback, ObjectIdentity.identityOf(binder.context));
    }

    /**
     * 显示二级配送商的弹窗
     *
     * @param context
     * @param order
     */
    public static void showDistributorDialog(OrderLogisticsViewBinder bindClass, Context context,
                                             Order order, String distributorIds,
                                             com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback viewBinder,
                                             ViewHolder holder) {
        if (order == null || context == null) {
            return;
        }
        OrderLogistics logistics = order.orderLogistics;
        if (logistics == null) {
            return;
        }
        List<OrderLogistics.Distributor> distributorList = logistics.distributorList;
        final ArrayList<ButtonConfig> list = new ArrayList<>();
        // When distributorList is null, no dialog is built or shown at all.
        if (distributorList != null) {
            for (OrderLogistics.Distributor distributor : distributorList) {
                if (distributor == null) {
                    continue;
                }

                ButtonConfig buttonConfig = new ButtonConfig();
                // 配送商名称为空则不展示
                if (distributor.carrierConnectLogisticsName == null || TextHighlightUtils.isEmptyOrNullText(distributor.carrierConnectLogisticsName)) {
                    continue;
                }
                buttonConfig.text = distributor.carrierConnectLogisticsName;
                // Every item dismisses bindClass.itemsDialog, which is always the dialog built
                // below, since the field is assigned before any item can be clicked. Once the
                // order action reports back, event 1 goes to the view binder.
                buttonConfig.clickListener = (dialog, config, type) -> {
                    bindClass.itemsDialog.dismiss();
                    bindClass.requestOrderAction(context, order, result -> viewBinder.onViewBinderEvent(1));
                };
                list.add(buttonConfig);
            }

            WMItemsDialog.Builder builder = new WMItemsDialog.Builder(context);
            builder.items = list;
            bindClass.itemsDialog = builder.build();
            bindClass.itemsDialog.show();
        }
    }

    /**
     *  联合配送提示
     *
     * @param holder
     * @param order
     */
    public static void bindUnionDeliveryPrompt(OrderLogisticsViewBinder binder,
                                               ViewHolder holder, Order order) {
        if (order == null || order.unionDelivery == null) {
            return;
        }
        // The prompt text depends on the order's delivery push type.
        String deliveryDetail =
                CampusDeliveryModel.deliveryDetail(UnionDeliveryHelper.getDeliveryPushType(order));
        if (!TextHighlightUtils.isEmptyOrNullText(deliveryDetail)) {
            holder.mTvSelectPrompt.setText(deliveryDetail);
            holder.mTvPromptContent.setText(TextResources.getString13(R.string.union_select_update));
        } else {
            // The content is cleared here because view holders are reused, and text from a
            // previous order would otherwise stay visible.
            holder.mTvSelectPrompt.setText(TextResources.getString13(R.string.union_select_prompt));
            holder.mTvPromptContent.setText("");
        }
    }

    public static void cancelDelivery(OrderLogisticsViewBinder binder, Order order) {
        if (order == null) {
            return;
        }

        boolean thirdLogisticsDispatched = LogisticsDispatchChecks.isThirdLogisticsDispatched(order.orderLogistics);
        // The cancel click is logged before either branch, so it is recorded even when a dialog is
        // later dismissed.
        trackDeliveryCancelClick(order.view_id);

        // If the store has its own delivery service or a third party has already been dispatched,
        // the reason list comes from the server first. Otherwise a local confirmation dialog
        // offers the switch to self delivery.
        if (PoiLicenseHelper.hasDeliveryService() || thirdLogisticsDispatched) {
            com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback viewBinder = binder.viewBinder;
            syncLogisticsReasons(binder, viewBinder, order);
        } else {
            String cancelMessage;
            // Orders with a set delivery time get a fixed message. Others have order_num filled
            // into the format string, so order 12 puts 12 in the text.
            if (OrderUtil.isDeliveryTimeSet(order)) {
                cancelMessage = binder.context.getString(R.string.dialog_text_cancel_delivery_preorder);
            } else {
                cancelMessage = String.format(binder.context.getString(
                        R.string.dialog_text_cancel_delivery), Integer.valueOf(order.order_num));
            }
            // Only the positive button sends the self-delivery request. The negative button has a
            // null listener and just closes the dialog.
            new WmAlertDialog.Builder(binder.context)
                    .setMessage2(cancelMessage)
                    .setNegativeButton(binder.context.getString(R.string.btn_delivery_cancel_y), null)
                    .setPositiveButtonRes(R.string.btn_delivery_cancel_n, (dialog, which) ->
                            requestLogisticSelfService(binder, binder.context, order)).create()
                    .show();
        }
    }

    /**
     * The view id is logged as a decimal string.
     */
    private static void trackDeliveryCancelClick(long viewId) {
        SeedManager.getInstance().seedStore.savePmLog("30009972", "click_order_delivery_cancel",
                "click", String.valueOf(viewId));
    }

    private static void syncLogisticsReasons(OrderLogisticsViewBinder binder, com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback viewBinder, Order order) {
        // This is set to 1 for the length of the request and back to 0 in both onError and onDone.
        // Any new exit path must also reset it to 0.
        viewBinder.onItemExpanded(1);
        SyncLogisticsReasonsApi.syncLogisticsReasons2(
                ObjectIdentity.identityOf(binder.context), binder.context, new ResultCallback<JSONObject>() {

                    @Override
                    public void onError(String api, String msg, int resultCode) {
                        viewBinder.onItemExpanded(0);
                        ToastUtils2.showToast(msg);
                    }

                    @Override
                    public void onDone(JSONObject reasons) {
                        viewBinder.onItemExpanded(0);
                        // The expanded state is reset before the reasons page opens, so it is not
                        // left at 1 behind the new screen.
                        openCancelReasons(binder, reasons, order);
                    }
                },
                order);
    }

    public static void trackDeliveryComment(OrderLogisticsViewBinder binder) {
        SeedManager.getInstance().seedStore.savePmLog("30009966", "click_order_delivery_comment",
                "click");
    }

    public static void trackExtraInfoClick(OrderLogisticsViewBinder binder) {
        SeedManager.getInstance().seedStore.savePmLog("30009965", "click_order_delivery_extra_info",
                "click");
    }

    public static void trackRiderLocationClick(OrderLogisticsViewBinder binder) {
        SeedManager.getInstance().seedStore.savePmLog("30009967", "click_order_delivery_rider_location",
                "click");
    }

    public static void openLogisticsFee(OrderLogisticsViewBinder binder, Order order) {
        if (order == null || order.orderLogistics == null) {
            return;
        }
        Context context = binder.context;
        OrderLogistics logistics = order.orderLogistics;
        // Tips of 20.0 or more block editing. For example, 20.0 shows the toast and 19.5 opens the
        // fee page.
        if (logistics != null && logistics.tipFee >= 20.0) {
            ToastUtils2.showToast("小费已达上限，不支持修改");
            return;
        }

        boolean thirdLogisticsDispatched = LogisticsDispatchChecks.isThirdLogisticsDispatched(logistics);
        // This stays 0 when the logistics record has no id, and 0 is what the fee page then
        // receives as thirdLogisticsId.
        int logisticsId = 0;

        if (logistics != null && logistics.id != null) {
            logisticsId = logistics.id;
        }

        // 订单id和配送状态
        String refreshKey = order.view_id + "_" + logistics.status;
        SeedManager.getInstance().seedStore.saveLog(
                "30000096", "click_view_logistics_fee", "submit", refreshKey);

        WmRouterHelper.getInstance().buildMtfPage("delivery/logistics_fee")
                .with(ORDER_VIEW_ID_KEY, order.view_id)
                .with("isThirdDelivery", thirdLogisticsDispatched)
                .withInt("thirdLogisticsId", logisticsId)
                .with("isCrowdLogistics", PoiLicenseHelper.isDeliveryEnabled())
                .with("zbLogisticsId", PoiLicenseHelper.getDelivery() != null ?
                        PoiLicenseHelper.getDelivery().id : 0L)
                .with("tipFee", logistics.tipFee)
                .withInt("logisticsStatus", logistics.status.intValue())
                .start(context);
    }

    public static void hide() {
        // This only delegates to onHide().
        onHide();
    }

    public static void showOrderStatusDialog(OrderLogisticsViewBinder binderClass, JSONObject jsonObject, Order order) {
        String content = jsonObject.optString("content");
        // The order's status is updated from wmOrderVo before the dialog appears, and the dialog
        // has an empty title.
        Order.updateOrderStatus(jsonObject.optJSONObject("wmOrderVo"), order, binderClass.context);
        DialogUtils.showSimpleDialog(ActivityStackTracker.getCurrentActivityIfIncluded(), "", content,
                "知道了", null);
    }

    public static void openCancelReasons(OrderLogisticsViewBinder binder, JSONObject jsonObject, Order order) {
        JSONArray array = jsonObject.optJSONArray("cancelReasonList");
        // The TypeToken keeps the element type LogisticsReasons through erasure, so Gson builds
        // typed reason objects rather than generic maps.
        Type type = new TypeToken<ArrayList<LogisticsReasonsList.LogisticsReasons>>() {
        }.getType();
        ArrayList reasons = (ArrayList) new Gson().fromJson(array.toString(), type);
        String cancelTips = jsonObject.optString("cancelTips");

        // The reasons list, the raw order and the tips text are all passed to the cancel-reasons
        // page in a single route.
        RouterAspect.buildPage(WmRouterHelper.getInstance(),
                "/meituanwaimaibusiness/modules/delivery/dispatch/CancelLogisticsReasonsActivity")
                .with("order", order)
                .with("cancelLogisticsReasons", reasons)
                .with("cancelTips", cancelTips).start(binder.context);
    }

    /**
     * Every getControlBinder accessor returns the same viewBinder field, and they differ only in
     * name.
     */
    public static com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback getControlBinderC(OrderLogisticsViewBinder getControlBinderC) {
        return getControlBinderC.viewBinder;
    }

    public static com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback getControlBinderD(OrderLogisticsViewBinder getControlBinderD) {
        return getControlBinderD.viewBinder;
    }

    public static com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback getControlBinderE(OrderLogisticsViewBinder getControlBinderE) {
        return getControlBinderE.viewBinder;
    }

    public static com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback getControlBinderF(OrderLogisticsViewBinder getControlBinderF) {
        return getControlBinderF.viewBinder;
    }

    public static com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback getControlBinderG(OrderLogisticsViewBinder getControlBinderG) {
        return getControlBinderG.viewBinder;
    }

    /**
     * Every getContext accessor returns the same context field.
     */
    public static Context getContextH(OrderLogisticsViewBinder getContextH) {
        return getContextH.context;
    }

    public static Context getContextI(OrderLogisticsViewBinder getContextI) {
        return getContextI.context;
    }

    public static com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback getControlBinderJ(OrderLogisticsViewBinder getControlBinderJ) {
        return getControlBinderJ.viewBinder;
    }

    public static Context getContextK(OrderLogisticsViewBinder getContextK) {
        return getContextK.context;
    }

    /**
     * This returns bizType, the value given to the constructor, not a layout type.
     */
    public static int getViewType(OrderLogisticsViewBinder getViewType) {
        return getViewType.bizType;
    }

    public static com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback getControlBinderN(OrderLogisticsViewBinder getControlBinderN) {
        return getControlBinderN.viewBinder;
    }

    public static Context getContextO(OrderLogisticsViewBinder getContextO) {
        return getContextO.context;
    }

    public static Context getContextP(OrderLogisticsViewBinder getContextP) {
        return getContextP.context;
    }

    public static com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback getControlBinderQ(OrderLogisticsViewBinder getControlBinderQ) {
        return getControlBinderQ.viewBinder;
    }

    public static com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback getControlBinderR(OrderLogisticsViewBinder getControlBinderR) {
        return getControlBinderR.viewBinder;
    }

    public static Context getContextS(OrderLogisticsViewBinder getContextS) {
        return getContextS.context;
    }

    public static Context getContextT(OrderLogisticsViewBinder getContextT) {
        return getContextT.context;
    }

    /**
     * The context passed in is forwarded, not binder.context.
     */
    public static void dispatchOrderAction(OrderLogisticsViewBinder strategyAdapter2, Context context, Order order, Action1 callback) {
        strategyAdapter2.requestOrderAction(context, order, callback);
    }

}
