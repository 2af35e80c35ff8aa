/*
 * Binds the delivery section of an order card and turns its buttons into delivery actions.
 * createView inflates the item layout, createViewHolder wraps it in ViewHolder, and
 * ViewHolder.bindData hands each Order to bindData. bindData decides whether the card is visible,
 * then takes either the union-delivery path (initUnionDeliveryView, showCampusDetail) or the
 * normal path (bindDistributorButtons, bindLogistics, doBindData), which branches on
 * orderLogistics.status. Click listeners set during binding reach network services, routed pages
 * and dialogs through the handlers near the end of the class. Maps keyed by order view id remember
 * which exposure events were already sent, and the itemsDialog field is shared between the
 * distributor chooser and its rows.
 */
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
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.CampusDeliveryModel;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.OrderChangeToLogisticSelfService;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.SyncLogisticsReasonsApi;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.UnionDeliveryHelper;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.ChangeToLogisticSelfResponse;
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
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.orderapi.bean.CampusVo;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.data.OrderTypeCache;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderStatusHelper;
import android.widget.ImageView;
import android.widget.TextView;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import android.content.DialogInterface;
import android.widget.Toast;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.CampusProtocolApi;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.CancelLogisticsReason;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderBroadcasts;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.util.SelfLogisticsUtil;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.app.Dialog;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus.OrderStatusHistory;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus.OrderStatusListRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.util.ContactHelper;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.order.OrderDrawableRes;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.DispatcherService;
import com.sankuai.meituan.meituanwaimaibusiness.phf.PhfHelper;
import com.sankuai.meituan.meituanwaimaibusiness.util.CampusDeliveryDialogHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.OrderLogisticsDetailView;
import com.sankuai.meituan.retail.workbench2.common.OrderLogisticsNavigator;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.baseui.widget.dialog.CloseDialog;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.retail.IRetail;

/**
 * 配送信息
 */
public final class OrderLogisticsViewBinder extends OrderCacheAdapter {
    static {
        // Registers the class with Paladin once, when the class is first loaded. Nothing else in
        // the binder reads the value passed here.
        Paladin.record(-8529848400539076525L);
    }

    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_UNION = 1;
    public static final String TAG = "OrderLogisticsViewBinder";

    /**
     * Page id for this card's exposure events. The OceanBuilder calls below pass the same text as
     * a literal instead of reading this constant, so changing it here alone changes none of them.
     */
    public static final String PAGE_CID = "c_waimai_e_5hkqeilw";
    /**
     * Extra key under which openLogisticsFee passes the order view id to the fee page.
     * showLogisticsFee and showThirdPartyLogisticsFee write the same key as a literal.
     */
    public static final String ORDER_VIEW_ID_KEY = "orderViewId";
    /**
     * Tab or list type this binder serves, fixed by the constructor. bindData passes it to the
     * OrderBinderUtil tab checks that can hide the card, and every reportOrderTab call and
     * getViewType read it.
     */
    public int bizType;

    /**
     * Most recent distributor chooser, built by showDistributorDialog or buildDistributorDialog.
     * Row listeners read this field when they are clicked, so opening a second chooser replaces
     * the dialog that the first chooser's rows would dismiss.
     */
    public WMItemsDialog itemsDialog;

    /**
     * 新订单页配送详情相关缓存信息
     */
    public Map<Long, List<Integer>> distributorIdsByOrder = new HashMap<>();
    /**
     * Per order view id, the logistics ids whose type-0 resource-tag exposure
     * trackDispatchTypeZero has already sent. A repeat bind for the same order and id sends
     * nothing.
     */
    public Map<Long, List<Integer>> dispatchStatusHistory = new HashMap<>();
    /**
     * Same bookkeeping as dispatchStatusHistory, filled by trackDispatchTypeOne when the POI
     * resource type is 1.
     */
    public Map<Long, List<Integer>> logisticsIdsByOrder = new HashMap<>();
    /**
     * Despite its name, this holds the markers "VALID" and "INVALID" that trackRightValidity adds
     * per order view id. Each rights exposure is therefore sent at most once per order and state.
     */
    public Map<Long, List<String>> reasonTextsByOrder = new HashMap<>();

    /**
     * Stores only the tab type. The context and viewBinder fields read throughout the class are
     * not set here.
     */
    public OrderLogisticsViewBinder(int bizType) {
        this.bizType = bizType;
    }

    /**
     * Inflates the logistics item layout through ViewPreInflater. The parent's context is cast to
     * Activity, so the list must live in an Activity context or this throws ClassCastException.
     */
    @Override
    public final View createView(ViewGroup parent) {
        return ViewPreInflater.getInstance().inflate((Activity) parent.getContext(),
                Paladin.trace(R.layout.new_item_order_logistics_ly), parent, false, null);
    }

    /**
     * Each holder is an inner ViewHolder tied to this binder instance. Its constructor binds the
     * views with ButterKnife and sets the button backgrounds once.
     */
    @Override
    public final BaseViewHolder<Order> createViewHolder(@NonNull View rootView) {
        return new ViewHolder(rootView);
    }

    /**
     * Despite its name, this loads nothing. It forwards the view id and logistics status to
     * trackDeliveryStartClick, which records the start-delivery click; startDelivery calls it
     * before any dispatch request.
     */
    public static void loadOrderLogistics(OrderLogisticsViewBinder logisticsViewBinder, long viewId, int type) {
        logisticsViewBinder.trackDeliveryStartClick(viewId, type);
    }

    /**
     * Asks the server to switch the order to self delivery, identifying the order by its view id
     * as a string. A null order sends nothing. The only feedback is a toast: neither callback
     * changes the order object or the card.
     */
    public static void requestLogisticSelfService(OrderLogisticsViewBinder binder,
                                                  Context context, Order order) {
        // 取消配送，转为自配送
        if (order == null) {
            return;
        }
        // On failure the toast shows the server message, or a null message when no response body
        // came back. On success a fixed submitted text from the context argument is shown.
        final ResponseSubscriber<ChangeToLogisticSelfResponse> callback = new ResponseSubscriber<ChangeToLogisticSelfResponse>() {
            @Override
            public void handleError(@NonNull ResponseWrapper<ChangeToLogisticSelfResponse> wrapper) {
                ToastUtils2.showToast(wrapper.response != null ? wrapper.response.msg : null);
            }

            @Override
            public void onSuccess(@NonNull ChangeToLogisticSelfResponse response) {
                ToastUtils2.showToast(context.getString(R.string.info_submitted));
            }
        };
        // The request is tagged with the identity of binder.context, not of the context argument.
        // The context argument is used only for the success text.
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
        // Without an order or a context there is nothing to show, so no dialog is built and
        // itemsDialog keeps whatever dialog it held before.
        if (order == null || context == null) {
            return;
        }
        OrderLogistics logistics = order.orderLogistics;
        if (logistics == null) {
            return;
        }
        // One dialog row per distributor. Null entries are skipped, and so are entries whose
        // carrierConnectLogisticsName is null or empty, so the row count can be smaller than the
        // list. Example: three distributors with one unnamed give a two-row dialog.
        List<OrderLogistics.Distributor> distributorList = logistics.distributorList;
        final ArrayList<ButtonConfig> list = new ArrayList<>();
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
                // below, since the field is assigned before any item can be clicked. The item
                // then dispatches the order with its own distributor.
                buttonConfig.clickListener = v -> {
                    bindClass.itemsDialog.dismiss();
                    bindClass.sendLogisticsByDistributorType(context, order, distributorIds, viewBinder, holder, distributor);
                };
                list.add(buttonConfig);
            }

            // The dialog is built and shown whenever distributorList is non-null, even if every
            // entry was skipped and the row list is empty. A null list shows no dialog at all.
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
        // The prompt text comes from the order's delivery push type. When CampusDeliveryModel
        // returns a detail, it becomes the prompt and the update hint fills the second line. When
        // it returns null or empty text, the generic select prompt shows and the second line is
        // cleared. Orders without unionDelivery leave both views untouched.
        String deliveryDetail =
                CampusDeliveryModel.deliveryDetail(UnionDeliveryHelper.getDeliveryPushType(order));
        if (!TextHighlightUtils.isEmptyOrNullText(deliveryDetail)) {
            holder.mTvSelectPrompt.setText(deliveryDetail);
            holder.mTvPromptContent.setText(TextResources.getString13(R.string.union_select_update));
        } else {
            holder.mTvSelectPrompt.setText(TextResources.getString13(R.string.union_select_prompt));
            holder.mTvPromptContent.setText("");
        }
    }

    /**
     * Entry point for cancelling dispatch, with two flows. If the POI has a delivery service or
     * the order was dispatched to a third party, the cancel reasons are fetched and their page is
     * opened. Otherwise a confirmation dialog appears, and its positive button converts the order
     * to self delivery instead.
     */
    public static void cancelDelivery(OrderLogisticsViewBinder binder, Order order) {
        if (order == null) {
            return;
        }

        boolean thirdLogisticsDispatched = LogisticsDispatchChecks.isThirdPartyDispatched(order.orderLogistics);
        // The cancel click is logged before either flow starts, so it is recorded even when the
        // user then backs out of the dialog.
        trackDeliveryCancelClick(order.view_id);

        if (PoiLicenseHelper.hasDeliveryService() || thirdLogisticsDispatched) {
            com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback viewBinder = binder.viewBinder;
            syncLogisticsReasons(binder, viewBinder, order);
        } else {
            String cancelMessage;
            // Orders with a set delivery time get the fixed preorder message. Other orders get the
            // general message with order_num formatted into it; for example, order_num 12 fills
            // the placeholder with 12.
            if (OrderUtil.isDeliveryTimeSet(order)) {
                cancelMessage = binder.context.getString(R.string.dialog_text_cancel_delivery_preorder);
            } else {
                cancelMessage = String.format(binder.context.getString(
                        R.string.dialog_text_cancel_delivery), Integer.valueOf(order.order_num));
            }
            // The negative button only closes the dialog. The positive button, labelled with
            // btn_delivery_cancel_n, calls requestLogisticSelfService with the binder's own
            // context.
            new WmAlertDialog.Builder(binder.context)
                    .setMessage(cancelMessage)
                    .setNegativeButton(binder.context.getString(R.string.btn_delivery_cancel_y), null)
                    .setPositiveButtonRes(R.string.btn_delivery_cancel_n, (dialog, which) ->
                            requestLogisticSelfService(binder, binder.context, order)).create()
                    .show();
        }
    }

    /**
     * Records the cancel-delivery click, with the order view id as the extra value.
     */
    private static void trackDeliveryCancelClick(long viewId) {
        SeedManager.getInstance().seedStore.savePmLog("30009972", "click_order_delivery_cancel",
                "click", String.valueOf(viewId));
    }

    /**
     * Fetches the cancel reasons for the order and opens the reasons page. onItemExpanded(1) is
     * sent before the request and onItemExpanded(0) after either outcome, so the callback always
     * receives a matching end signal for the start signal.
     */
    private static void syncLogisticsReasons(OrderLogisticsViewBinder binder, com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback viewBinder, Order order) {
        viewBinder.onItemExpanded(1);
        SyncLogisticsReasonsApi.syncLogisticsReasons2(
                ObjectIdentity.identityOf(binder.context), binder.context, new ResponseSubscriber<BaseResponse<JSONObject>>() {

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> wrapper) {
                        viewBinder.onItemExpanded(0);
                        // A failed request shows the server message when a response body exists,
                        // and a null message otherwise.
                        ToastUtils2.showToast(wrapper.response != null ? wrapper.response.msg : null);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<JSONObject> reasons) {
                        viewBinder.onItemExpanded(0);
                        // The JSON payload is handed on unchanged; openCancelReasons reads
                        // cancelReasonList and cancelTips from it.
                        openCancelReasons(binder, reasons.data, order);
                    }
                },
                order);
    }

    /**
     * These three static reporters ignore their binder argument and record one fixed click event
     * each. The private instance methods of the same names further down log the same event names
     * with a different first argument.
     */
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

    /**
     * Opens the tip-fee page for the order. Orders without logistics do nothing. A tip of 20.0 or
     * more shows a limit toast instead of the page; for example, tipFee 20.0 is refused and 19.5
     * opens the page.
     */
    public static void openLogisticsFee(OrderLogisticsViewBinder binder, Order order) {
        if (order == null || order.orderLogistics == null) {
            return;
        }
        Context context = binder.context;
        OrderLogistics logistics = order.orderLogistics;
        if (logistics != null && logistics.tipFee >= 20.0) {
            ToastUtils2.showToast("小费已达上限，不支持修改");
            return;
        }

        boolean thirdLogisticsDispatched = LogisticsDispatchChecks.isThirdPartyDispatched(logistics);
        // thirdLogisticsId stays 0 when the logistics id is missing. Otherwise the Long id is
        // narrowed to int, which keeps only the low 32 bits of a larger value.
        int logisticsId = 0;

        if (logistics != null && logistics.id != null) {
            logisticsId = logistics.id.intValue();
        }

        // 订单id和配送状态
        String refreshKey = order.view_id + "_" + logistics.status;
        // The log key joins the view id and the logistics status with an underscore; for example,
        // view id 1001 and status 10 give "1001_10".
        SeedManager.getInstance().seedStore.saveLog(
                "30000096", "click_view_logistics_fee", "submit", refreshKey);

        // The page receives the order view id, whether the order went to a third party, the
        // logistics id, PoiLicenseHelper.isDeliveryEnabled(), the POI delivery id (0 when there is
        // none), the current tip and the status. status.intValue() throws if the status is null.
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

    /**
     * Changes no visibility despite its name. It only writes the self-delivery click log.
     */
    public static void hide() {
        // Static accessor for the self-delivery click report (the only static no-arg helper).
        trackSelfClick();
    }

    /**
     * Updates the order from the response's wmOrderVo object, then shows the content text in a
     * one-button dialog. The dialog is attached to the current Activity from ActivityStackTracker,
     * not to the binder's context.
     */
    public static void showOrderStatusDialog(OrderLogisticsViewBinder binderClass, JSONObject jsonObject, Order order) {
        String content = jsonObject.optString("content");
        Order.updateOrderStatus(jsonObject.optJSONObject("wmOrderVo"), order, binderClass.context);
        DialogUtils.showSimpleDialog(ActivityStackTracker.getCurrentActivityIfIncluded(), "", content,
                "知道了", null);
    }

    public static void openCancelReasons(OrderLogisticsViewBinder binder, JSONObject jsonObject, Order order) {
        // A missing cancelReasonList leaves array null, and array.toString() then throws
        // NullPointerException, so the payload must contain the list.
        JSONArray array = jsonObject.optJSONArray("cancelReasonList");
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds
        // CancelLogisticsReason objects rather than plain maps.
        Type type = new TypeToken<ArrayList<CancelLogisticsReason>>() {
        }.getType();
        ArrayList reasons = (ArrayList) new Gson().fromJson(array.toString(), type);
        String cancelTips = jsonObject.optString("cancelTips");

        // The order, the parsed reasons and the tips text are passed as route extras to the
        // cancel-reasons page, which is started from the binder's context.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                "/meituanwaimaibusiness/modules/delivery/dispatch/CancelLogisticsReasonsActivity")
                .with("order", order)
                .with("cancelLogisticsReasons", reasons)
                .with("cancelTips", cancelTips).start(binder.context);
    }

    /**
     * Every getControlBinder accessor returns the same viewBinder field, and every getContext
     * accessor returns the same context field. The letter suffixes make no difference in
     * behaviour.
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
     * Returns bizType, the tab type given to the constructor, not one of the VIEW_TYPE constants.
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
     * Static route to requestOrderAction. The callback runs only when context is a BaseActivity;
     * with any other context nothing happens.
     */
    public static void dispatchOrderAction(OrderLogisticsViewBinder strategyAdapter2, Context context, Order order, Action1 callback) {
        strategyAdapter2.requestOrderAction(context, order, callback);
    }

    /**
     * Static accessor for the status history dialog; the String is the request tag.
     */
    public static void loadOrderStatusHistory(OrderLogisticsViewBinder binder, Activity activity, String loadingId, Order order) {
        // Static route to the private loader. It shows a progress dialog, requests the order's
        // status list, and cancels the request tagged loadingId if the dialog is cancelled.
        binder.loadOrderStatusHistory(activity, loadingId, order);
    }

    /**
     * Read by every PatchProxy check in the class. Because it is static, one value governs all
     * binder instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Map<Long, List<Integer>> reportedStatusMap = new HashMap<>();
    // Per order view id, the logistics rights exposures ("VALID" / "INVALID") already reported
    public Map<Long, List<String>> logisticsRightReportMap = new HashMap<>();

        /**
         * Binds one order into the card. The order must be non-null, because its type is logged
         * before any check. The steps run in this order: the attention check, the rights tag, tab
         * visibility, and then either the union path or the normal path of distributor buttons,
         * status views and tips.
         */
        public final void bindData(ViewHolder holder, Order order) {
            Object[] bindArgs = {holder, order};
            // When PatchProxy reports a replacement for this method, the arguments are dispatched
            // to it and none of the code below runs. Every later check of this form does the same
            // for its own block.
            if (PatchProxy.isSupport(bindArgs, this, changeQuickRedirect, false, "8716916ff0363660d610e114cc086aea", 4611686018427387904L)) {
                PatchProxy.accessDispatch(bindArgs, this, changeQuickRedirect, false, "8716916ff0363660d610e114cc086aea");
                return;
            }
            AppLogger.logInfo("OrderLogisticsViewBinder", "bindData orderType: " + order.orderType);
            // Orders that need attention hide the whole card and stop here. Union-delivery orders
            // are the exception: they fall through and are bound like any other order.
            if (OrderBinderUtil.isOrderNeedAttention(order) && !UnionDeliveryHelper.isUnionDeliveryType(order)) {
                holder.hide();
                return;
            }

            // Logistics rights tag
            Object[] rightArgs = {holder, order};
            // Rights tag: the group is shown only when the logistics carry a non-empty
            // logisticsRight. Otherwise the group, the text and the icon are all hidden.
            if (PatchProxy.isSupport(rightArgs, this, changeQuickRedirect, false, "641ef052ef01764ecf8e0d1629b53003", 4611686018427387904L)) {
                PatchProxy.accessDispatch(rightArgs, this, changeQuickRedirect, false, "641ef052ef01764ecf8e0d1629b53003");
            } else if (order != null && order.orderLogistics != null && order.orderLogistics.logisticsRight != null
                    && !order.orderLogistics.logisticsRight.isEmpty()) {
                holder.logisticRightGroup.setVisibility(View.VISIBLE);
                // The icon is loaded only from a non-empty URL, with fading, and the text is set
                // only when it is non-null.
                if (!TextUtils.isEmpty(order.orderLogistics.logisticsRight.rightsIcon)) {
                    ImageLoaderConfig.getInstance().with(this.context).load(order.orderLogistics.logisticsRight.rightsIcon)
                            .setFadeEnabled(true).into(holder.orderlogisticMark);
                    holder.orderlogisticMark.setVisibility(View.VISIBLE);
                }
                if (order.orderLogistics.logisticsRight.rightsContent != null) {
                    holder.orderlogisticText.setText(order.orderLogistics.logisticsRight.rightsContent);
                    holder.orderlogisticText.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(order.orderLogistics.logisticsRight.rightsColor)) {
                    // Color.parseColor throws IllegalArgumentException for a malformed colour
                    // string, so an invalid rightsColor or rightsBgColor aborts this bind.
                    holder.orderlogisticText.setTextColor(Color.parseColor(order.orderLogistics.logisticsRight.rightsColor));
                }
                if (!TextUtils.isEmpty(order.orderLogistics.logisticsRight.rightsBgColor)) {
                    holder.logisticRightGroup.setBackgroundColor(Color.parseColor(order.orderLogistics.logisticsRight.rightsBgColor));
                }
                // Report the rights exposure once per order and state
                Object[] reportArgs = {order};
                if (PatchProxy.isSupport(reportArgs, this, changeQuickRedirect, false, "a9c2349584200bc0615409de4b8807fd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(reportArgs, this, changeQuickRedirect, false, "a9c2349584200bc0615409de4b8807fd");
                } else {
                    // The map is recreated when the public field has been set to null, so the
                    // lookups below always have a map to work on.
                    if (logisticsRightReportMap == null) {
                        logisticsRightReportMap = new HashMap<>();
                    }
                    // Each order gets one marker list. The first bind with a valid right sends the
                    // valid exposure and stores "VALID", and later binds skip it. If the same
                    // order is later bound with an invalid right, the invalid exposure is sent
                    // once as well, so each order sends at most one of each.
                    if (logisticsRightReportMap.get(order.view_id) == null) {
                        logisticsRightReportMap.put(order.view_id, new ArrayList<>());
                    }
                    if (order.orderLogistics.logisticsRight.rightValid) {
                        if (!logisticsRightReportMap.get(order.view_id).contains("VALID")) {
                            OceanBuilder.forPageWithIds(this.context, "c_waimai_e_5hkqeilw", "b_waimai_e_4i73nfb3_mv").build().send();
                            logisticsRightReportMap.get(order.view_id).add("VALID");
                        }
                    } else if (!logisticsRightReportMap.get(order.view_id).contains("INVALID")) {
                        OceanBuilder.forPageWithIds(this.context, "c_waimai_e_5hkqeilw", "b_waimai_e_o65uwta1_mv").build().send();
                        logisticsRightReportMap.get(order.view_id).add("INVALID");
                    }
                }
            } else {
                holder.logisticRightGroup.setVisibility(View.GONE);
                holder.orderlogisticText.setVisibility(View.GONE);
                holder.orderlogisticMark.setVisibility(View.GONE);
            }

            // In the new/prepare and remind/responsible tabs, the card is hidden unless
            // OrderTypeCache has the order enabled for this tab. In every other tab it is shown.
            // This runs after the rights tag, so a hidden card still has its tag bound.
            if ((OrderBinderUtil.isNewOrPrepareTab(bizType) || OrderBinderUtil.isRemindOrResponsibleTab(bizType)) && !OrderTypeCache.getInstance().isEnabled(bizType, order.view_id)) {
                holder.hide();
            } else {
                holder.show();
            }

            // Union-delivery orders stop here. The normal sections are hidden and campus detail is
            // bound; bindDistributorButtons, bindLogistics and doBindData are not called.
            if(UnionDeliveryHelper.isUnionDeliveryType(order)){
                initUnionDeliveryView(holder);
                showCampusDetail(holder, order);
                return;
            }
            // Non-union orders first make the four main sections visible. This undoes what
            // initUnionDeliveryView hid if the holder last showed a union order.
            Object[] showArgs = {holder};
            if (PatchProxy.isSupport(showArgs, this, changeQuickRedirect, false, "9d52d9d699c128ba7a2b3aac4a708641", 4611686018427387904L)) {
                PatchProxy.accessDispatch(showArgs, this, changeQuickRedirect, false, "9d52d9d699c128ba7a2b3aac4a708641");
            } else {
                holder.mClActionLayout.setVisibility(View.VISIBLE);
                holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.VISIBLE);
                holder.mClOrderLogisticsLayout.setVisibility(View.VISIBLE);
                holder.mActionLy.setVisibility(View.VISIBLE);
            }

            // Passing false hides every distributor button. bindLogistics calls the method again
            // with true for the statuses where a new dispatch may be started.
            bindDistributorButtons(order, holder, false);
            bindLogistics(holder, order);
            // doBindData binds the warning tip and the sub-order note after the status views are
            // in place.
            doBindData(holder, order);
        }

        /**
         * Sets the status, time, tag, action buttons, third-party info, fee rows and listeners of
         * a non-union card. Everything is first reset to hidden or empty. The branch for
         * orderLogistics.status then turns views back on, and the button, contact, fee and
         * listener blocks run for every status.
         */
        private void bindLogistics(ViewHolder holder, Order order) {
            Context context = this.context;
            Object[] logisticsArgs = {holder, context, order};
            if (PatchProxy.isSupport(logisticsArgs, this, changeQuickRedirect, false, "6c2bf8e17cc2555186a6d751767e11c6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(logisticsArgs, this, changeQuickRedirect, false, "6c2bf8e17cc2555186a6d751767e11c6");
                return;
            }
            // With no logistics object, nothing below runs.
            OrderLogistics orderLogistics = order.orderLogistics;
            if (orderLogistics == null) {
                return;
            }
            // This is logged for diagnosis only; no view here depends on unionDelivery.
            CampusVo unionDelivery = order.unionDelivery;
            if (unionDelivery != null) {
                AppLogger.logInfo("OrderLogisticsViewBinder", "campusVo.supportUnionDispatcher: " + unionDelivery.supportUnionDispatcher + " campusVo.deliveryPushType: " + unionDelivery.deliveryPushType + " campusVo.defaultPushType: " + unionDelivery.defaultPushType);
            }
            // Reset the logistics views
            Object[] resetArgs = {holder};
            if (PatchProxy.isSupport(resetArgs, this, changeQuickRedirect, false, "78281a8d373530641af878bf29334d3b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(resetArgs, this, changeQuickRedirect, false, "78281a8d373530641af878bf29334d3b");
            } else {
                // Reset step: clears the texts and hides the optional views so a recycled holder
                // shows nothing from its previous order. bindWaitCountdown with -1 stops the
                // counter, and setLogisticsTag with false hides and clears the tag.
                holder.txtLogisitcsStatusDesc.setText("");
                holder.txtOrderLogisticsTimeNew.setText("");
                holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
                holder.txtOrderLogisticsStatus.setVisibility(View.GONE);
                holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
                holder.cdvOrderLogisticsWaitTime.setVisibility(View.GONE);
                holder.fee.setVisibility(View.GONE);
                holder.mTipValue.setVisibility(View.GONE);
                holder.realFeeTitle.setVisibility(View.GONE);
                holder.arrowRight.setVisibility(View.GONE);
                holder.realFee.setVisibility(View.GONE);
                bindWaitCountdown(holder, -1L, false, null);
                setLogisticsTag(holder, "", false);
                holder.thirdLogisticInput.setVisibility(View.GONE);
                holder.thirdPlatform.setVisibility(View.GONE);
                holder.thirdCourierName.setVisibility(View.GONE);
                holder.thirdCourierPhone.setVisibility(View.GONE);
                holder.mTvFailedMessage.setVisibility(View.GONE);
                holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
                holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
            }
            // Action buttons
            Object[] actionArgs = {holder, context, order};
            // Action step: sets the button labels, then hides every action button. The status
            // branches below switch on only the buttons that apply.
            if (PatchProxy.isSupport(actionArgs, this, changeQuickRedirect, false, "0b291e5043ac0086cddf8c8864d51062", 4611686018427387904L)) {
                PatchProxy.accessDispatch(actionArgs, this, changeQuickRedirect, false, "0b291e5043ac0086cddf8c8864d51062");
            } else {
                holder.logisticsCancelView.setText("\u53d6\u6d88\u914d\u9001");
                String selfSendText = TextResources.getString(R.string.order_self_send_food);
                holder.selfView.setText(selfSendText);
                // Status 100 selects the second label for the dispatch button; every other status
                // selects the first.
                if (order.orderLogistics.status.intValue() == 100) {
                    holder.deliveryView.setText("\u91cd\u53d1\u914d\u9001");
                } else {
                    holder.deliveryView.setText("\u53d1\u8d77\u914d\u9001");
                }
                Object[] hideActionArgs = {holder};
                if (PatchProxy.isSupport(hideActionArgs, this, changeQuickRedirect, false, "24f7835f119309d7e6cb99f1fbf8375f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(hideActionArgs, this, changeQuickRedirect, false, "24f7835f119309d7e6cb99f1fbf8375f");
                } else {
                    holder.selfView.setVisibility(View.GONE);
                    holder.logisticSelf.setVisibility(View.GONE);
                    holder.deliveryView.setVisibility(View.GONE);
                    holder.logisticsCancelView.setVisibility(View.GONE);
                    holder.locationImg.setVisibility(View.GONE);
                    holder.contactImg.setVisibility(View.GONE);
                }
                // Passing false hides the rate-for-rider entry. Status branches can show it again
                // by passing true.
                bindRateForRider(false, holder, order);
            }
            hideAssignLayout(holder);
            // The status is unboxed here, so a logistics object with a null status throws
            // NullPointerException.
            int logisticsStatus = orderLogistics.status;
            // For platform-dispatched logistics the status line is not clickable and has no arrow.
            // For all others it is enabled with the right-arrow drawable, and the status -1 branch
            // may change that again.
            if (LogisticsDispatchChecks.isPlatformDispatched(orderLogistics)) {
                holder.txtOrderLogisticsStatus.setEnabled(false);
                ApiCompatUtil.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, -1, -1);
            } else {
                holder.txtOrderLogisticsStatus.setEnabled(true);
                ApiCompatUtil.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, Paladin.trace(R.drawable.order_location_icon_right), -1);
            }
            
            holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
            holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);

            // Status -1 branch. The time line shows the confirm time with the user-accepted prompt
            // only when the order status is 4 and the order is not platform-dispatched. Otherwise
            // the line is disabled and the time views are hidden.
            if (logisticsStatus == -1) {

                if (order.order_status == 4 && !LogisticsDispatchChecks.isPlatformDispatched(orderLogistics)) {
                    holder.txtOrderLogisticsStatus.setEnabled(true);
                    ApiCompatUtil.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, Paladin.trace(R.drawable.order_location_icon_right), -1);
                    bindLogisticsTime(holder, order.confirmFormatTime, context.getString(R.string.prompt_user_accepct_order));
                } else {
                    holder.txtOrderLogisticsStatus.setEnabled(false);
                    ApiCompatUtil.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, -1, -1);
                    hideLogisticsTime(holder);
                }

                Object[] selectArgs = {holder, order};
                if (PatchProxy.isSupport(selectArgs, this, changeQuickRedirect, false, "786b4ca23bee3cd9ca2572721fff8f21", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(selectArgs, this, changeQuickRedirect, false, "786b4ca23bee3cd9ca2572721fff8f21");
                } else {
                    // Distributor buttons are offered unless the order status is 9 or 8, or
                    // PoiLicenseHelper.isSelfDelivery() is true for the POI.
                    boolean selfDeliveryPoi = PoiLicenseHelper.isSelfDelivery();
                    if (order.order_status != 9 && !selfDeliveryPoi && order.order_status != 8) {
                        bindDistributorButtons(order, holder, true);
                    }
                }

                // Order status 9 shows the cancel tip, and a negative logistics id (for example
                // -1) also hides the whole card. Other order statuses show the
                // waiting-for-dispatch text.
                if (order.order_status == 9) {
                    holder.txtLogisitcsStatusDesc.setText(R.string.order_logistics_cancel_title_tip);
                    setLogisticsTag(holder, "", false);
                    if (orderLogistics.id != null && orderLogistics.id < 0L) {
                        holder.hide();
                    }
                } else {
                    holder.txtLogisitcsStatusDesc.setText(R.string.order_filter_no_finish_wait_delivery_initialize);
                    setLogisticsTag(holder, "", false);
                }
            } else if (logisticsStatus == 20) {
                Object[] fetchedArgs = {holder, order};
                if (PatchProxy.isSupport(fetchedArgs, this, changeQuickRedirect, false, "3604b7636492d5edda95be9adca3a34a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(fetchedArgs, this, changeQuickRedirect, false, "3604b7636492d5edda95be9adca3a34a");
                } else {
                    OrderLogistics fetchedLogistics = order.orderLogistics;
                    if (fetchedLogistics.dispatcher != null) {
                        holder.txtLogisitcsStatusDesc.setText(fetchedLogistics.dispatcher.name);
                        setLogisticsTag(holder, resolveDispatcherName(fetchedLogistics), true);
                    }
                    if (LogisticsDispatchChecks.isPlatformDispatched(fetchedLogistics)) {
                        // For platform dispatch, the time line is the self-delivery time
                        // description followed by a fixed prefix and a label from PoiLabelHelper.
                        // The status text repeats the prefix and the label.
                        String sendFoodText = PoiLabelHelper.getFormattedLabel(context, R.string.send_food, 5);
                        holder.txtOrderLogisticsTimeNew.setText(fetchedLogistics.logisticsFormatTime.selfDeliveryTimeDesc
                                + "\u5546\u5bb6\u5df2" + sendFoodText);
                        holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
                        holder.txtLogisitcsStatusDesc.setText("\u5546\u5bb6\u5df2" + sendFoodText);
                        if (!TextHighlightUtils.isEmptyOrNullText(fetchedLogistics.name)) {
                            setLogisticsTag(holder, resolveDispatcherName(fetchedLogistics), true);
                        } else {
                            setLogisticsTag(holder, "", false);
                        }
                    } else {
                        // A fetchTime of -1 means there is no fetch time, so the time row keeps
                        // the state the reset step gave it.
                        if (fetchedLogistics.fetchTime.longValue() != -1L) {
                            String fetchFoodText = PoiLabelHelper.getFormattedLabel(context, R.string.fetch_food_time, 2);
                            bindLogisticsTime(holder, fetchedLogistics.logisticsFormatTime.fetchTimeDesc, "\u9a91\u624b\u5df2" + fetchFoodText);
                        }
                        updateContactVisibility(holder, fetchedLogistics, order);
                    }
                    // The third-party input and courier rows apply only to retail POIs, and within
                    // those only to logistics type 101. Other types in a retail POI keep the rows
                    // hidden from the reset step.
                    if (PoiLicenseHelper.isRetailPoi()) {
                        if (fetchedLogistics.type.intValue() == 101) {
                            Object[] inputArgs = {holder, order};
                            if (PatchProxy.isSupport(inputArgs, this, changeQuickRedirect, false, "a883aea60cee00232e909953b9e4d86f", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(inputArgs, this, changeQuickRedirect, false, "a883aea60cee00232e909953b9e4d86f");
                            } else if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                                holder.thirdLogisticInput.setVisibility(View.GONE);
                            } else {
                                holder.thirdLogisticInput.setVisibility(View.VISIBLE);
                                boolean hasCourierPhone = order.thirdLogistics != null
                                        && !TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                                holder.thirdLogisticInput.setText(hasCourierPhone ? R.string.order_modify_third_logistics
                                        : R.string.order_input_third_logistics);
                                holder.thirdLogisticInput.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        inputThirdLogistics(order);
                                    }
                                });
                            }
                            RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                            // The platform, courier-name and courier-phone rows each show only
                            // when their text is non-empty. The formatted resource text goes
                            // through Html.fromHtml, so markup in the resource is rendered.
                            Object[] thirdArgs = {holder, thirdLogistics};
                            if (PatchProxy.isSupport(thirdArgs, this, changeQuickRedirect, false, "ec759bf91e3e040d02120585a24205bb", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(thirdArgs, this, changeQuickRedirect, false, "ec759bf91e3e040d02120585a24205bb");
                            } else if (thirdLogistics == null) {
                                holder.thirdPlatform.setVisibility(View.GONE);
                                holder.thirdCourierName.setVisibility(View.GONE);
                                holder.thirdCourierPhone.setVisibility(View.GONE);
                            } else {
                                if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                                    holder.thirdPlatform.setVisibility(View.GONE);
                                } else {
                                    holder.thirdPlatform.setVisibility(View.VISIBLE);
                                    String platformText = String.format(context.getString(R.string.order_third_platform),
                                            thirdLogistics.getLogisticsPlatformName());
                                    holder.thirdPlatform.setText(Html.fromHtml(platformText));
                                }
                                if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                                    holder.thirdCourierName.setVisibility(View.GONE);
                                } else {
                                    holder.thirdCourierName.setVisibility(View.VISIBLE);
                                    String courierNameText = String.format(context.getString(R.string.order_third_courier_name),
                                            thirdLogistics.getCourierName());
                                    holder.thirdCourierName.setText(Html.fromHtml(courierNameText));
                                }
                                if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                                    holder.thirdCourierPhone.setVisibility(View.GONE);
                                } else {
                                    holder.thirdCourierPhone.setVisibility(View.VISIBLE);
                                    String courierPhoneText = String.format(context.getString(R.string.order_third_courier_phone),
                                            thirdLogistics.getCourierPhone());
                                    holder.thirdCourierPhone.setText(Html.fromHtml(courierPhoneText));
                                }
                            }
                        }
                    } else {
                        holder.thirdLogisticInput.setVisibility(View.GONE);
                        holder.thirdPlatform.setVisibility(View.GONE);
                        holder.thirdCourierName.setVisibility(View.GONE);
                        holder.thirdCourierPhone.setVisibility(View.GONE);
                    }
                }
            } else if (!LogisticsDispatchChecks.isPlatformDispatched(orderLogistics)) {
                if (logisticsStatus == 0) {
                    // Operator precedence groups this as (code not successful and
                    // isQikeThirdPartyDistributed false) or delayPushSecond <= 0. Examples:
                    // delayPushSecond 0 always takes this branch; a successful code with
                    // delayPushSecond 120 takes the delayed branch; a failed code with
                    // delayPushSecond 120 and isQikeThirdPartyDistributed false takes this branch.
                    if (!DeliveryCodeUtils.isSuccessfulCode(orderLogistics.code) && !LogisticsDispatchChecks.isQikeThirdPartyDistributed(orderLogistics)
                            || orderLogistics.delayPushSecond <= 0) {
                        // While the order waits for a rider, the cancel button is offered and the
                        // delayed-dispatch group is hidden.
                        holder.txtLogisitcsStatusDesc.setText(R.string.prompt_wait_rider_send_food);
                        holder.logisticsCancelView.setVisibility(View.VISIBLE);
                        hideAssignLayout(holder);
                    } else {
                        // Dispatch is delayed: show the minutes left before it is pushed
                        holder.txtLogisitcsStatusDesc.setText(R.string.show_before_logistic_wait_tip);
                        // Delayed-dispatch group. A negative delayPushMin hides it, but the
                        // send-time check below decides the final visibility. The group is shown
                        // when sendTime and delayPushSecond are both not -1, the POI shows the
                        // countdown, the order is not a preorder and isQikeDistributed is false.
                        // Example: delayPushMin 3 fills the minute text with "3".
                        Object[] assignArgs = {holder, order};
                        if (PatchProxy.isSupport(assignArgs, this, changeQuickRedirect, false, "0195bf9263343c8e5d1d8e9c5b4dce57", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(assignArgs, this, changeQuickRedirect, false, "0195bf9263343c8e5d1d8e9c5b4dce57");
                        } else if (order != null) {
                            OrderLogistics assignLogistics = order.orderLogistics;
                            if (assignLogistics == null) {
                                holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                            } else {
                                int delayPushMin = assignLogistics.delayPushMin;
                                if (delayPushMin < 0) {
                                    holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                                }
                                if (assignLogistics.sendTime.longValue() != -1L
                                        && assignLogistics.delayPushSecond != -1) {
                                    if (!PoiLicenseHelper.isLogisticCountDownInvisible() && !order.isPreOrder()
                                            && !LogisticsDispatchChecks.isQikeDistributed(assignLogistics)) {
                                        holder.llOrderLogisticsAssign.setVisibility(View.VISIBLE);
                                        holder.mBeforeLogisticMinute.setText(String.format(TextResources.getString(R.string.show_before_logistic_wait_minute),
                                                String.valueOf(delayPushMin)));
                                    } else {
                                        holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                                    }
                                } else {
                                    holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                                }
                            }
                        }
                        // During a delayed dispatch the cancel button stays hidden.
                        holder.logisticsCancelView.setVisibility(View.GONE);
                    }
                    setLogisticsTag(holder, "", false);
                    // Clears the tag and lets bindLogisticsStatus set the dispatch time and the
                    // waiting counter.
                    bindLogisticsStatus(context, holder, order);
                } else if (logisticsStatus == 5) {
                    // Status 5: a successful code, or logistics for which isQikeDistributed is
                    // true, shows the waiting text. In every case the time and counter are bound
                    // and cancel is offered.
                    if (DeliveryCodeUtils.isSuccessfulCode(orderLogistics.code) || LogisticsDispatchChecks.isQikeDistributed(orderLogistics)) {
                        holder.txtLogisitcsStatusDesc.setText(R.string.prompt_wait_rider_send_food);
                        hideAssignLayout(holder);
                        setLogisticsTag(holder, "", false);
                    }
                    bindLogisticsStatus(context, holder, order);
                    holder.logisticsCancelView.setVisibility(View.VISIBLE);
                } else if (logisticsStatus == 10) {
                    // Status 10: the rider-accepted time shows when confirmTime is not -1, and a
                    // successful code hides the delayed-dispatch group. The dispatcher name, tag
                    // and contact icons follow.
                    if (orderLogistics.confirmTime.longValue() != -1L) {
                        bindLogisticsTime(holder, orderLogistics.logisticsFormatTime.confirmTimeDesc, context.getString(R.string.status_accept_by_rider));
                    }
                    if (DeliveryCodeUtils.isSuccessfulCode(orderLogistics.code)) {
                        hideAssignLayout(holder);
                    }
                    Object[] confirmArgs = {holder, order};
                    if (PatchProxy.isSupport(confirmArgs, this, changeQuickRedirect, false, "9fd46c24ad37d41ef0a952eb6b6a9ab3", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(confirmArgs, this, changeQuickRedirect, false, "9fd46c24ad37d41ef0a952eb6b6a9ab3");
                    } else {
                        OrderLogistics confirmLogistics = order.orderLogistics;
                        if (confirmLogistics.dispatcher != null) {
                            holder.txtLogisitcsStatusDesc.setText(confirmLogistics.dispatcher.name);
                            setLogisticsTag(holder, resolveDispatcherName(confirmLogistics), true);
                        }
                        // updateContactVisibility shows the location and contact icons according
                        // to how the order was dispatched.
                        updateContactVisibility(holder, confirmLogistics, order);
                    }
                } else if (logisticsStatus == 15) {
                    Object[] arriveArgs = {holder, order};
                    if (PatchProxy.isSupport(arriveArgs, this, changeQuickRedirect, false, "c14223493e2f132a3f75720fa5531356", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(arriveArgs, this, changeQuickRedirect, false, "c14223493e2f132a3f75720fa5531356");
                    } else {
                        // Status 15: the name, tag and arrival time appear only when a dispatcher
                        // exists, while the contact icons are bound in both cases.
                        OrderLogistics arriveLogistics = order.orderLogistics;
                        if (arriveLogistics.dispatcher != null) {
                            holder.txtLogisitcsStatusDesc.setText(arriveLogistics.dispatcher.name);
                            setLogisticsTag(holder, resolveDispatcherName(arriveLogistics), true);
                            bindLogisticsTime(holder, arriveLogistics.logisticsFormatTime.arrivePoiTimeDesc,
                                    context.getString(R.string.status_rider_arrived));
                        }
                        updateContactVisibility(holder, arriveLogistics, order);
                    }
                } else if (logisticsStatus == 40) {
                    // Status 40 shows the dispatcher name when there is a dispatcher. Otherwise it
                    // shows a fixed text, with the logistics name as the tag if one is present.
                    if (orderLogistics.dispatcher != null) {
                        holder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
                        setLogisticsTag(holder, resolveDispatcherName(orderLogistics), true);
                    } else {
                        holder.txtLogisitcsStatusDesc.setText("\u5df2\u9001\u8fbe");
                        if (!TextUtils.isEmpty(orderLogistics.name)) {
                            setLogisticsTag(holder, resolveDispatcherName(orderLogistics), true);
                        }else{
                        	setLogisticsTag(holder, "", false);
                        }
                    }
                    // A completedTime of -1 means there is no completion time. Otherwise the time
                    // shows with the accepted-by-user text followed by a POI label.
                    if (orderLogistics.completedTime.longValue() != -1L) {
                        bindLogisticsTime(holder, orderLogistics.logisticsFormatTime.completedTimeDesc, TextResources.getString(R.string.order_status_accept_by_user) + PoiLabelHelper.getLabel(2));
                    }
                    Object[] completedArgs = {holder, orderLogistics, order};
                    if (PatchProxy.isSupport(completedArgs, this, changeQuickRedirect, false, "06e31e82ae2d5681926312048b24fd29", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(completedArgs, this, changeQuickRedirect, false, "06e31e82ae2d5681926312048b24fd29");
                    } else {
                        showRiderLocation(holder);
                        // Contact and rating are offered only when the dispatcher has both a
                        // mobile and a name.
                        if (orderLogistics.dispatcher != null && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile)
                                && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                            holder.contactImg.setVisibility(View.VISIBLE);
                            bindRateForRider(true, holder, order);
                        }
                    }
                } else if (logisticsStatus == 100) {
                    Object[] cancelArgs = {holder, order};
                    if (PatchProxy.isSupport(cancelArgs, this, changeQuickRedirect, false, "003fc2fbeb2dc5f081acaf03ad372fb6", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(cancelArgs, this, changeQuickRedirect, false, "003fc2fbeb2dc5f081acaf03ad372fb6");
                    } else {
                        // Status 100 shows the cancel time, then either the former dispatcher's
                        // details or a text chosen by order status, and finally offers the
                        // distributor buttons again.
                        OrderLogistics cancelLogistics = order.orderLogistics;
                        if (cancelLogistics != null) {
                            if (cancelLogistics.cancelTime.longValue() != -1L) {
                                bindLogisticsTime(holder, cancelLogistics.logisticsFormatTime.cancelTimeDesc,
                                        context.getString(R.string.status_cancel_logistic));
                            }
                            if (cancelLogistics.dispatcher != null
                                    && !TextUtils.isEmpty(cancelLogistics.dispatcher.name)) {
                                holder.txtLogisitcsStatusDesc.setText(cancelLogistics.dispatcher.name);
                                setLogisticsTag(holder, resolveDispatcherName(cancelLogistics), true);
                                // The contact icon needs a non-empty mobile, but the rate entry
                                // and the location icon are bound whenever the dispatcher has a
                                // name.
                                if (!TextHighlightUtils.isEmptyOrNullText(cancelLogistics.dispatcher.mobile)) {
                                    holder.contactImg.setVisibility(View.VISIBLE);
                                }
                                bindRateForRider(true, holder, order);
                                showRiderLocation(holder);
                            } else {
                                // Without a dispatcher name: order status 9 shows the cancel tip,
                                // POIs where isAutoPush is true show the waiting-for-dispatch
                                // text, and all others show a fixed cancelled text.
                                if (order.order_status == 9) {
                                    holder.txtLogisitcsStatusDesc.setText(R.string.order_logistics_cancel_title_tip);
                                } else if (PoiLicenseHelper.isAutoPush()) {
                                    holder.txtLogisitcsStatusDesc.setText(R.string.order_filter_no_finish_wait_delivery_initialize);
                                } else {
                                    holder.txtLogisitcsStatusDesc.setText("\u5df2\u53d6\u6d88\u914d\u9001");
                                }
                                setLogisticsTag(holder, "", false);
                            }
                            // The distributor buttons come back so the order can be dispatched
                            // again, unless the order status is 9 or 8.
                            if (order.order_status != 9 && order.order_status != 8) {
                                bindDistributorButtons(order, holder, true);
                            }
                        }
                    }
                } else if (logisticsStatus == 21) {
                    // Statuses 21 to 24 each show the dispatcher plus the time field and label for
                    // that step; for example, 21 uses collectTimeDesc and 24 uses takeTimeDesc.
                    bindDispatcher(orderLogistics, holder, orderLogistics.logisticsFormatTime.collectTimeDesc, TextResources.getString(R.string.relay_delivery_gather_food));
                } else if (logisticsStatus == 22) {
                    bindDispatcher(orderLogistics, holder, orderLogistics.logisticsFormatTime.departureTimeDesc, TextResources.getString(R.string.relay_delivery_food_transport));
                } else if (logisticsStatus == 23) {
                    bindDispatcher(orderLogistics, holder, orderLogistics.logisticsFormatTime.reachTimeDesc, TextResources.getString(R.string.relay_delivery_arrive_distribution_sites));
                } else if (logisticsStatus == 24) {
                    bindDispatcher(orderLogistics, holder, orderLogistics.logisticsFormatTime.takeTimeDesc, TextResources.getString(R.string.relay_delivery_food_delivery));
                }
            }
            // Cancel, self delivery and complaint buttons
            Object[] buttonArgs = {holder, context, order, Integer.valueOf(logisticsStatus)};
            // The button rules run for every status after the branches above, so they can hide a
            // cancel button that a branch just showed.
            if (PatchProxy.isSupport(buttonArgs, this, changeQuickRedirect, false, "ae8132ddec95f2b9630c0401e63fbf3e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(buttonArgs, this, changeQuickRedirect, false, "ae8132ddec95f2b9630c0401e63fbf3e");
            } else {
                // Cancel is hidden when the order does not need the cancel button, is not a
                // preorder, and was dispatched by the merchant, by a third party, by an
                // isHybridLogistic POI, or isQikeDistributed is true.
                if (!order.needShowCancelButton()
                        && !order.isPreOrder()
                        && (LogisticsDispatchChecks.isMerchantDispatched(order.orderLogistics)
                        || LogisticsDispatchChecks.isThirdPartyDispatched(order.orderLogistics)
                        || PoiLicenseHelper.isHybridLogistic()
                        || LogisticsDispatchChecks.isQikeDistributed(order.orderLogistics))) {
                    holder.logisticsCancelView.setVisibility(View.GONE);
                }
                // A forbidden sub-code hides cancel once the order is in status 10, 15, 20, 21,
                // 22, 23, 24 or 40. Statuses 0, 5 and 100 are not affected by this rule.
                if (DeliveryCodeUtils.isForbiddenCode(order.logisticsSubCode) && (logisticsStatus == 10 || logisticsStatus == 15
                        || logisticsStatus == 20 || logisticsStatus == 21 || logisticsStatus == 22 || logisticsStatus == 23
                        || logisticsStatus == 24 || logisticsStatus == 40)) {
                    holder.logisticsCancelView.setVisibility(View.GONE);
                }
                // Orders for which isPhfSub is true never show cancel.
                if (order.isPhfSub()) {
                    holder.logisticsCancelView.setVisibility(View.GONE);
                }
                // The switch-to-self button shows when the order allows the switch and isPhfSub is
                // false. Whenever it is shown, cancel is hidden, so the two buttons never appear
                // together.
                boolean canChangeSelfLogistics = !order.isPhfSub() && order.isCanChangeSelfLogistics();
                holder.logisticSelf.setVisibility(canChangeSelfLogistics ? View.VISIBLE : View.GONE);
                if (holder.logisticSelf.getVisibility() == View.VISIBLE) {
                    holder.logisticSelf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            changeToSelfLogistics(context, order);
                        }
                    });
                    holder.logisticsCancelView.setVisibility(View.GONE);
                }
                // The complaint button needs an order for which isPhfSub is false and whose
                // abnormal info asks for the report.
                if (!order.isPhfSub() && order.logisticsAbnormalInfo != null
                        && order.logisticsAbnormalInfo.isShowLogisticsReport()) {
                    holder.complainRider.setVisibility(View.VISIBLE);
                    holder.complainRider.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            complainRider(context, order);
                        }
                    });
                } else {
                    holder.complainRider.setVisibility(View.GONE);
                }
            }
            // The dispatcher's phone is hidden once a finished order is older than the privacy period
            if (orderLogistics.dispatchMaster != null && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchMaster.mobile)
                    || orderLogistics.dispatchAssistant != null && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchAssistant.mobile)) {
                // Contact visibility is recomputed when a dispatch master or assistant has a
                // mobile, overriding the status branches. dispatcherPrivacyExpire is multiplied by
                // 60 and compared with seconds, so it is read as minutes; for example, 30 gives
                // 1800 seconds.
                PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                long dispatcherExpireTime = 0L;
                if(poiInfo!=null) {
                    dispatcherExpireTime = poiInfo.dispatcherPrivacyExpire * 60L;
                }
                // Only orders with status 9 or 8 can lose the icon, and only once more than the
                // privacy window has passed since utime. Example: utime 2000 seconds ago with an
                // 1800-second window hides it. Without POI info the window is 0, so any such order
                // whose utime lies in the past loses the icon.
                if ((order.order_status == 9 || order.order_status == 8)
                        && (System.currentTimeMillis() / 1000L - order.utime > dispatcherExpireTime)) {
                    holder.contactImg.setVisibility(View.GONE);
                } else {
                    holder.contactImg.setVisibility(View.VISIBLE);
                }
            }
            // The fee rows apply only to merchant, third-party, special or rider dispatch.
            if(LogisticsDispatchChecks.isMerchantDispatched(orderLogistics) || LogisticsDispatchChecks.isThirdPartyDispatched(orderLogistics) || LogisticsDispatchChecks.isSpecialDispatched(orderLogistics) || LogisticsDispatchChecks.isRiderDispatched(orderLogistics)){
                Object[] feeArgs = {order, holder, orderLogistics};
                if (PatchProxy.isSupport(feeArgs, this, changeQuickRedirect, false, "1bb7602f164dd25f8d93b505e2efa165", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(feeArgs, this, changeQuickRedirect, false, "1bb7602f164dd25f8d93b505e2efa165");
                } else if (orderLogistics != null) {
                    int feeStatus = orderLogistics.status;
                    boolean tipFeeEnabled = PoiLicenseHelper.isDeliveryEnabled();
                    // showRealFee is true when the logistics status is 10, 15, 20, 40 or 200 and
                    // the order status is not 9. Example: status 20 on an open order gives true;
                    // status 5 gives false.
                    boolean showRealFee = !(feeStatus != 10 && feeStatus != 15 && feeStatus != 20 && feeStatus != 40 && feeStatus != 200
                            || order.order_status == 9);
                    boolean zbDelivery = orderLogistics.zbType == 1;
                    // Rider dispatch binds the tip button first, then the paid amount and the tip
                    // value when showRealFee is true.
                    if (LogisticsDispatchChecks.isRiderDispatched(orderLogistics)) {
                        bindTipFee(order, holder);
                        if (showRealFee) {
                            holder.realFeeTitle.setVisibility(View.VISIBLE);
                            holder.realFee.setVisibility(View.VISIBLE);
                            holder.realFeeTitle.setText(R.string.real_fee);
                            holder.realFee.setText(FormatUtils.formatPrice(NumberFormatUtils.formatAmount(orderLogistics.payAmount)));
                            bindTipValue(order, holder);
                        }
                    } else if (zbDelivery && showRealFee) {
                        holder.realFeeTitle.setVisibility(View.VISIBLE);
                        holder.realFee.setVisibility(View.VISIBLE);
                        holder.realFeeTitle.setText(R.string.real_fee);
                        holder.realFee.setText("\u00a5" + NumberFormatUtils.formatAmount(orderLogistics.payAmount));
                        holder.arrowRight.setVisibility(View.VISIBLE);
                        bindTipValue(order, holder);
                    } else if (!NumberFormatUtils.isZero(orderLogistics.tipFee) && (tipFeeEnabled && !zbDelivery
                            || LogisticsDispatchChecks.isThirdPartyDispatched(orderLogistics)
                            || LogisticsDispatchChecks.isSpecialDispatched(orderLogistics))
                            && showRealFee) {
                        bindTipValue(order, holder);
                    } else {
                        holder.realFeeTitle.setVisibility(View.GONE);
                        holder.arrowRight.setVisibility(View.GONE);
                        holder.realFee.setVisibility(View.GONE);
                        bindTipFee(order, holder);
                    }
                }
            }
            // Click listeners
            Object[] listenerArgs = {null, holder, context, order};
            if (PatchProxy.isSupport(listenerArgs, this, changeQuickRedirect, false, "0f64cb12603678be97810807ca8955f4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(listenerArgs, this, changeQuickRedirect, false, "0f64cb12603678be97810807ca8955f4");
            } else {
                // The cancel, status-line and real-fee listeners use the logistics object captured
                // at this bind. The other listeners read the order when they are clicked.
                OrderLogistics clickLogistics = order.orderLogistics;
                // Each listener forwards to a private handler below. They are set on every bind,
                // even on buttons left hidden, so a button shown later needs no extra wiring.
                holder.contactImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactDispatcher(context, order);
                    }
                });
                holder.deliveryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startDelivery(context, order, holder);
                    }
                });
                holder.deliveryView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first and second dispatch buttons read distributorList again at
                        // click time, not the entries that were shown during this bind.
                        startFirstDelivery(holder, order, context);
                    }
                });
                holder.deliveryView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSecondDelivery(holder, order, context);
                    }
                });
                holder.logisticLastUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        useLastLogistics(holder, order, context);
                    }
                });
                holder.logisticChooseOther.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseOtherLogistics(order, holder, context);
                    }
                });
                holder.logisticsCancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel receives the captured logistics, which cancelLogistics uses to
                        // choose its confirmation dialog.
                        cancelLogistics(context, order, clickLogistics);
                    }
                });
                holder.selfView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selfDelivery(context, order);
                    }
                });
                holder.fee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showFeeDetail(context, order);
                    }
                });
                holder.locationImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openRiderMap(context, order);
                    }
                });
                holder.txtOrderLogisticsStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the status line opens the order's status history, from an
                        // Activity context only.
                        showLogisticsDetail(context, clickLogistics, order);
                    }
                });
                holder.realFee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRealFeeDetail(clickLogistics, context, order);
                    }
                });
            }
        }

        /**
         * Hides the normal card sections for union orders. The union layout itself is shown by
         * showCampusDetail.
         */
        private void initUnionDeliveryView(ViewHolder holder) {
            Object[] unionArgs = {holder};
            if (PatchProxy.isSupport(unionArgs, this, changeQuickRedirect, false, "89bd2954f7476f48132f41b042409375", 4611686018427387904L)) {
                PatchProxy.accessDispatch(unionArgs, this, changeQuickRedirect, false, "89bd2954f7476f48132f41b042409375");
                return;
            }
            holder.mClActionLayout.setVisibility(View.GONE);
            holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
            holder.mTvFailedMessage.setVisibility(View.GONE);
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);

            holder.mClOrderLogisticsLayout.setVisibility(View.GONE);

            holder.thirdPlatform.setVisibility(View.GONE);
            holder.thirdCourierName.setVisibility(View.GONE);
            holder.thirdCourierPhone.setVisibility(View.GONE);
            holder.complainRider.setVisibility(View.GONE);
            holder.realFeeTitle.setVisibility(View.GONE);
            holder.arrowRight.setVisibility(View.GONE);
            holder.realFee.setVisibility(View.GONE);
            holder.rateForRider.setVisibility(View.GONE);
            holder.mTipLy.setVisibility(View.GONE);
            holder.mActionLy.setVisibility(View.GONE);
            holder.mTipValue.setVisibility(View.GONE);
        }

        /**
         * Binds the union-delivery row from the logistics status. The status selects a text and,
         * when its timestamp is positive, a time. Statuses other than 0, 10, 15, 20, 40 and 100
         * leave both empty, which hides the time view.
         */
        private void showCampusDetail(ViewHolder holder, Order order) {

            Context context = this.context;
            Object[] campusArgs = {context, holder, order};
            if (PatchProxy.isSupport(campusArgs, this, changeQuickRedirect, false, "b9e1d28dac7c1614631f5aaef825f775", 4611686018427387904L)) {
                PatchProxy.accessDispatch(campusArgs, this, changeQuickRedirect, false, "b9e1d28dac7c1614631f5aaef825f775");
                return;
            }
            if (order == null || order.orderLogistics == null) {
                return;
            }
            OrderLogistics orderLogistics = order.orderLogistics;
            int logisticsStatus = orderLogistics.status;
            // This repeats the union check that bindData made, so calling the method directly for
            // a non-union order only hides the union row.
            if (!UnionDeliveryHelper.isUnionDeliveryType(order)) {
                holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
                return;
            }
            AppLogger.logInfo("OrderLogisticsViewBinder", "showCampusDetail logisticsStatus: " + logisticsStatus);

            String orderDeliveryStatus = "";
            String time = "";

            // A missing unionDispatcher leaves the name and the phone empty, and the empty phone
            // hides the call button below.
            String dispatcherName;
            if (orderLogistics.unionDispatcher == null) {
                dispatcherName = "";
            } else {
                dispatcherName = orderLogistics.unionDispatcher.name;
            }

            String mobile;
            if (orderLogistics.unionDispatcher == null) {
                mobile = "";
            } else {
                mobile = orderLogistics.unionDispatcher.mobile;
            }

            switch (logisticsStatus) {
                case 0:
                    orderDeliveryStatus = TextResources.getString(R.string.order_delivery_status_ing);
                    // For status 0 the time is sendTime in seconds, multiplied by 1000 and
                    // formatted as hours and minutes. The other statuses use the prepared
                    // description strings.
                    if (orderLogistics.sendTime > 0L) {
                        time = TimeUtil2.formatTime("HH:mm", orderLogistics.sendTime.longValue() * 1000L);
                    }
                    break;
                case 10:
                    orderDeliveryStatus = TextResources.getString(R.string.status_accept_by_rider);
                    if (orderLogistics.confirmTime > 0L) {
                        time = orderLogistics.logisticsFormatTime.confirmTimeDesc;
                    }
                    break;
                case 15:
                    orderDeliveryStatus = TextResources.getString(R.string.status_rider_arrived);
                    if (orderLogistics.arrivePoiTime > 0L) {
                        time = orderLogistics.logisticsFormatTime.arrivePoiTimeDesc;
                    }
                    break;
                case 20:
                    orderDeliveryStatus = TextResources.getString(R.string.order_filter_no_finish_delivery_dispatch_completed_food);
                    if (orderLogistics.fetchTime > 0L) {
                        time = orderLogistics.logisticsFormatTime.fetchTimeDesc;
                    }
                    break;
                case 40:
                    orderDeliveryStatus = TextResources.getString(R.string.order_filter_no_finish_delivery_completed);
                    if (orderLogistics.completedTime > 0L) {
                        time = orderLogistics.logisticsFormatTime.completedTimeDesc;
                    }
                    break;
                case 100:
                    orderDeliveryStatus = TextResources.getString(R.string.order_delivery_status_is_cancel);
                    if (orderLogistics.cancelTime > 0L) {
                        time = orderLogistics.logisticsFormatTime.cancelTimeDesc;
                    }
                    break;
                default:
                    break;
            }
            AppLogger.logDebug("OrderLogisticsViewBinder", order.order_num + " - time: " + time + "- orderDeliveryStatus: " + orderDeliveryStatus);

            // The union row is shown even when no case matched; the name line may then be empty.
            holder.mLlUnionDeliveryLayout.setVisibility(View.VISIBLE);
            holder.mTvUnionLogisticsStatus.setText(dispatcherName);
            CampusVo unionDelivery = order.unionDelivery;
            // The tag is set only when unionDelivery has a non-empty logisticsName.
            if (unionDelivery != null && !TextUtils.isEmpty(unionDelivery.logisticsName)) {
                holder.mTvUnionLogisticsTag.setText(unionDelivery.logisticsName);
            }
            if (TextHighlightUtils.isEmptyOrNullText(time)) {
                holder.mTvUnionLogisticsTime.setVisibility(View.GONE);
            } else {
                holder.mTvUnionLogisticsTime.setVisibility(View.VISIBLE);
                holder.mTvUnionLogisticsTime.setText(time);
            }
            holder.mTvUnionOrderLogistics.setText(orderDeliveryStatus);

            // The call button appears only when there is a mobile, and its listener keeps the name
            // and number from this bind.
            if (TextHighlightUtils.isEmptyOrNullText(mobile)) {
                holder.mUnionPhone.setVisibility(View.GONE);
            } else {
                holder.mUnionPhone.setVisibility(View.VISIBLE);
                holder.mUnionPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callDispatcher(context, dispatcherName, mobile);
                    }
                });
            }
            // Tapping the union status text opens the order's status history, as the normal status
            // line does.
            holder.mTvUnionOrderLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLogisticsDetail(context, orderLogistics, order);
                }
            });
        }

        /**
         * Binds the warning tip and the sub-order note. The first matching source wins:
         * statusDesc, then the abnormal-order description, then slow-order pressure info, which
         * also gets a detail button.
         */
        private void doBindData(ViewHolder holder, Order order) {
            Object[] tipArgs = {holder, order};
            if (PatchProxy.isSupport(tipArgs, this, changeQuickRedirect, false, "6a2cdf980664899222147347b1f2f3dc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(tipArgs, this, changeQuickRedirect, false, "6a2cdf980664899222147347b1f2f3dc");
                return;
            }
            if (order == null) {
                return;
            }
            boolean showTip = true;
            if (order.orderLogistics != null && !TextHighlightUtils.isEmptyOrNullText(order.orderLogistics.statusDesc)) {
                holder.mTipLy.setVisibility(View.VISIBLE);
                holder.mErrorLogisticsTip.setText(order.orderLogistics.statusDesc);
                holder.mAbnormalLogisticDetailButton.setVisibility(View.GONE);
                AppLogger.logInfo("OrderLogisticsViewBinder", "orderLogistics.statusDesc:" + order.orderLogistics.statusDesc);
            } else if (order.isAbnormalLogisticOrder() && order.logisticsAbnormalInfo != null) {
                holder.mTipLy.setVisibility(View.VISIBLE);
                holder.mErrorLogisticsTip.setText(order.logisticsAbnormalInfo.logisticsAbnormalDesc);
                holder.mAbnormalLogisticDetailButton.setVisibility(View.GONE);
                AppLogger.logInfo("OrderLogisticsViewBinder", "order.logisticsAbnormalInfo.logisticsAbnormalDesc:" + order.logisticsAbnormalInfo.logisticsAbnormalDesc);
            } else if(order.orderLogistics != null && !TextHighlightUtils.isEmptyOrNullText(order.orderLogistics.slowOrderPressureInfo)){
                final String slowOrderPressureInfo = order.orderLogistics.slowOrderPressureInfo;
                holder.mTipLy.setVisibility(View.VISIBLE);
                holder.mErrorLogisticsTip.setText(slowOrderPressureInfo);
                holder.mAbnormalLogisticDetailButton.setVisibility(View.VISIBLE);
                // The slow-order exposure is sent on every bind that reaches this branch; there is
                // no once-per-order check.
                OrderBinderUtil.exposeOrderTitle(holder.context, slowOrderPressureInfo, String.valueOf(order.wm_poi_id));
                holder.mAbnormalLogisticDetailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSlowOrderDetail(holder, order);
                    }
                });
                AppLogger.logInfo("OrderLogisticsViewBinder", "order.orderLogistics.slowOrderPressureInfo:" + slowOrderPressureInfo);
            } else{
                showTip = false;
            }
            // When isQikeThirdPartyDistributed is true, the tip is hidden even if a text was set
            // above.
            if (LogisticsDispatchChecks.isQikeThirdPartyDistributed(order.orderLogistics)) {
                AppLogger.logDebug("OrderLogisticsViewBinder", "isQikeDelivery hide mTipLy");
                holder.mTipLy.setVisibility(View.GONE);
            }
            // When no source matched, the tip and its detail button are hidden, which clears any
            // state left on a recycled holder.
            if (!showTip) {
                holder.mTipLy.setVisibility(View.GONE);
                holder.mAbnormalLogisticDetailButton.setVisibility(View.GONE);
            }
            // The sub-order note shows only for orders where isPhfSub is true and
            // phfOperationContent is not empty.
            if(order.isPhfSub()){
                if (order.orderLogistics != null && !TextHighlightUtils.isEmptyOrNullText(order.orderLogistics.phfOperationContent)) {
                    holder.mPhfSubOrderDescTv.setVisibility(View.VISIBLE);
                    holder.mPhfSubOrderDescTv.setText(order.orderLogistics.phfOperationContent);
                }else {
                    holder.mPhfSubOrderDescTv.setVisibility(View.GONE);
                }

            }else {
                holder.mPhfSubOrderDescTv.setVisibility(View.GONE);
            }
        }

    /**
     * Binds the rights tag like the block in bindData, with two differences. The icon is loaded
     * with circle cropping, and the exposure is recorded through trackRightValidity in
     * reasonTextsByOrder instead of logisticsRightReportMap.
     */
    private void bindLogisticsRight(ViewHolder holder, Order order) {
        if (order != null && order.orderLogistics != null && order.orderLogistics.logisticsRight != null && !order.orderLogistics.logisticsRight.isEmpty()) {
            holder.logisticRightGroup.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(order.orderLogistics.logisticsRight.rightsIcon)) {
                ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                builder.context = context;
                ImageConfig.Builder loadBuilder = builder.load(order.orderLogistics.logisticsRight.rightsIcon);
                loadBuilder.cropCircle = true;
                loadBuilder.into(holder.orderlogisticMark);
                holder.orderlogisticMark.setVisibility(View.VISIBLE);
            }
            if (order.orderLogistics.logisticsRight.rightsContent != null) {
                holder.orderlogisticText.setText(order.orderLogistics.logisticsRight.rightsContent);
                holder.orderlogisticText.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(order.orderLogistics.logisticsRight.rightsColor)){
                holder.orderlogisticText.setTextColor(Color.parseColor(order.orderLogistics.logisticsRight.rightsColor));
            }
            if(!TextUtils.isEmpty(order.orderLogistics.logisticsRight.rightsBgColor)){
                holder.logisticRightGroup.setBackgroundColor(Color.parseColor(order.orderLogistics.logisticsRight.rightsBgColor));
            }
            // 添加right本地权益埋点
            trackRightValidity(order);
        } else {
            holder.logisticRightGroup.setVisibility(View.GONE);
            holder.orderlogisticText.setVisibility(View.GONE);
            holder.orderlogisticMark.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the valid or invalid rights exposure at most once per order view id and state. The
     * order's logisticsRight must be non-null.
     */
    private void trackRightValidity(Order order) {
        if (reasonTextsByOrder == null) {
            reasonTextsByOrder = new HashMap<>();
        }
        if (reasonTextsByOrder.get(order.view_id) == null) {
            reasonTextsByOrder.put(order.view_id, new ArrayList<String>());
        }
        if (order.orderLogistics.logisticsRight.rightValid) {
            if (!reasonTextsByOrder.get(order.view_id).contains("VALID")) {
                OceanBuilder.forPageWithIds(context, "c_waimai_e_5hkqeilw",
                        "b_waimai_e_4i73nfb3_mv").build().send();
                reasonTextsByOrder.get(order.view_id).add("VALID");
            }
        } else {
            if (!reasonTextsByOrder.get(order.view_id).contains("INVALID")) {
                OceanBuilder.forPageWithIds(context, "c_waimai_e_5hkqeilw",
                        "b_waimai_e_o65uwta1_mv").build().send();
                reasonTextsByOrder.get(order.view_id).add("INVALID");
            }
        }
    }

    /**
     * Shows up to three dispatch choices: a last-used button, the first two distributors, or a
     * choose-other entry. Everything is hidden first, and when showButtons is false the method
     * stops there; this is how bindData clears the buttons.
     */
    private void bindDistributorButtons(final Order order, final ViewHolder holder, boolean showButtons) {

        if (order == null || order.orderLogistics == null) {
            return;
        }
        // Orders for which isPhfSub is true lose the generic dispatch button, even when
        // showButtons is false.
        if(order.isPhfSub()) {
            holder.deliveryView.setVisibility(View.GONE);
        }

        List<OrderLogistics.Distributor> distributorList = order.orderLogistics.distributorList;

        // lastUse is separate from distributorList. The list supplies only its first two entries
        // for the inline buttons.
        final OrderLogistics.Distributor lastUseDistributor = order.orderLogistics.lastUse;
        OrderLogistics.Distributor distributor1 = null;
        OrderLogistics.Distributor distributor2 = null;
        int distributorSize = 0;
        if (distributorList != null) {
            AppLogger.logInfo("OrderLogisticsViewBinder", "bindSendButtonData order_id: " + order.view_id);
            distributorSize = distributorList.size();
            if (distributorSize > 0) {
                distributor1 = distributorList.get(0);
            }
            if (distributorSize > 1) {
                distributor2 = distributorList.get(1);
            }
        }
        holder.deliveryView1.setVisibility(View.GONE);
        holder.deliveryView2.setVisibility(View.GONE);
        holder.logisticLastUse.setVisibility(View.GONE);
        holder.deliveryTag1.setVisibility(View.GONE);
        holder.deliveryTag2.setVisibility(View.GONE);
        holder.lastUseTag.setVisibility(View.GONE);
        holder.logisticChooseOther.setVisibility(View.GONE);

        if (!showButtons) {
            return;
        }

        // With a named last-used distributor, that button and its tag are shown and styled by
        // logistics code. More than one distributor adds the choose-other entry, and exactly one
        // adds the first button as well. Example: a last-used entry and three distributors give
        // last-used plus choose-other.
        if (lastUseDistributor != null && !TextHighlightUtils.isEmptyOrNullText(lastUseDistributor.carrierConnectLogisticsName)) {
            holder.logisticLastUse.setVisibility(View.VISIBLE);
            trackDistributorExposure(order.view_id, lastUseDistributor);
            bindDistributorTag(holder.lastUseTag, order.view_id, lastUseDistributor);
            holder.logisticLastUse.setText(lastUseDistributor.carrierConnectLogisticsName);
            setButtonStyle(holder.logisticLastUse, lastUseDistributor.logisticsCode);
            AppLogger.logInfo("OrderLogisticsViewBinder", "order_id: " + order.view_id + " lastUseDistributor:" + lastUseDistributor.toString());

            if (distributorSize > 1) {
                holder.logisticChooseOther.setVisibility(View.VISIBLE); //展示其他方式配送
            } else if (distributorSize == 1 && distributor1 != null &&
                    !TextHighlightUtils.isEmptyOrNullText(distributor1.carrierConnectLogisticsName)) {
                bindFirstDistributor(holder, order.view_id, distributor1);
                holder.deliveryView1.setText(distributor1.carrierConnectLogisticsName);
                AppLogger.logInfo("OrderLogisticsViewBinder", "order_id: " + order.view_id + " distributor1:" + distributor1.toString());
            }
        } else {
            // Without a last-used distributor: more than two distributors give only choose-other,
            // exactly two give both inline buttons, and one gives the first button. Example: two
            // named distributors show deliveryView1 and deliveryView2.
            if (distributorSize > 2) {
                holder.logisticChooseOther.setVisibility(View.VISIBLE);
            } else if (distributorSize == 2) {
                if (distributor1 != null &&
                        !TextHighlightUtils.isEmptyOrNullText(distributor1.carrierConnectLogisticsName)) {
                    bindFirstDistributor(holder, order.view_id, distributor1);
                    holder.deliveryView1.setText(distributor1.carrierConnectLogisticsName);
                    AppLogger.logInfo("OrderLogisticsViewBinder", "order_id: " + order.view_id + " distributor1:" + distributor1.toString());
                    setButtonStyle(holder.deliveryView1, distributor1.logisticsCode);
                }
                if (distributor2 != null &&
                        !TextHighlightUtils.isEmptyOrNullText(distributor2.carrierConnectLogisticsName)) {
                    holder.deliveryView2.setVisibility(View.VISIBLE);
                    trackDistributorExposure(order.view_id, distributor2);
                    bindDistributorTag(holder.deliveryTag2, order.view_id, distributor2);
                    holder.deliveryView2.setText(distributor2.carrierConnectLogisticsName);
                    AppLogger.logInfo("OrderLogisticsViewBinder", "order_id: " + order.view_id + " distributor2:" + distributor2.toString());
                }
            } else if (distributorSize == 1 && distributor1 != null &&
                    !TextHighlightUtils.isEmptyOrNullText(distributor1.carrierConnectLogisticsName)) {
                bindFirstDistributor(holder, order.view_id, distributor1);
                holder.deliveryView1.setText(distributor1.carrierConnectLogisticsName);
                AppLogger.logInfo("OrderLogisticsViewBinder", "order_id: " + order.view_id + " distributor1:" + distributor1.toString());
                setButtonStyle(holder.deliveryView1, distributor1.logisticsCode);
            }
        }
    }

    /**
     * Sends the distributor exposure once per order view id and logistics id. Example: the first
     * bind of order 1001 with logistics id 3 sends the event and stores [3]; later binds of the
     * same pair return at once. Entries are never removed here, so they last as long as the
     * binder.
     */
    private void trackDistributorExposure(long orderId, OrderLogistics.Distributor distributor) {
        if (distributorIdsByOrder.containsKey(orderId) && distributorIdsByOrder.get(orderId).contains(distributor.logisticsId)) {
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        // The event parameters are the distributor's logistics code and button name.
        maps.put("order_logistics_code", distributor.logisticsCode);
        maps.put("order_logistics_buttonname", distributor.carrierConnectLogisticsName);
        OceanBuilder.forPageWithIds(context, "c_waimai_e_5hkqeilw",
                "b_waimai_e_tujpjftm_mv").withParams(maps).build().send();
        List<Integer> logisticsIds = distributorIdsByOrder.get(orderId);
        if (logisticsIds == null) {
            logisticsIds = new ArrayList<>();
            distributorIdsByOrder.put(orderId, logisticsIds);
        }
        logisticsIds.add(distributor.logisticsId);
    }

    /**
     * 埋点：按运力资源类型上报配送方式曝光
     */
    private void trackDispatchByType(long orderId, OrderLogistics.Distributor distributor) {
        trackDispatchTypeZero(orderId, distributor);
        trackDispatchTypeOne(orderId, distributor);
    }

    private void trackDispatchTypeZero(long orderId, OrderLogistics.Distributor distributor) {
        // When POI info exists, its zbResourceInfo must be non-null. The event is sent with an
        // empty parameter map, once per order and logistics id.
        if (PoiLicenseHelper.getPoiInfo() != null && PoiLicenseHelper.getPoiInfo().zbResourceInfo.type == 0) {
            if (!(dispatchStatusHistory.containsKey(orderId) && dispatchStatusHistory.get(orderId).contains(distributor.logisticsId))) {
                HashMap<String, Object> values = new HashMap<>();
                OceanBuilder.forPageWithIds(context, "c_waimai_e_5hkqeilw",
                        "b_waimai_e_4zelq9ry_mv").withParams(values).build().send();
                List<Integer> logisticsIds = dispatchStatusHistory.get(orderId);
                if (logisticsIds == null) {
                    logisticsIds = new ArrayList<>();
                    dispatchStatusHistory.put(orderId, logisticsIds);
                }
                logisticsIds.add(distributor.logisticsId);
            }
        }
    }

    private void trackDispatchTypeOne(long orderId, OrderLogistics.Distributor distributor) {
        // Same as trackDispatchTypeZero for resource type 1, recorded in logisticsIdsByOrder.
        if (PoiLicenseHelper.getPoiInfo() != null && PoiLicenseHelper.getPoiInfo().zbResourceInfo.type == 1) {
            if(!(logisticsIdsByOrder.containsKey(orderId) && logisticsIdsByOrder.get(orderId).contains(distributor.logisticsId))) {
                HashMap<String, Object> values = new HashMap<>();
                OceanBuilder.forPageWithIds(context, "c_waimai_e_5hkqeilw",
                        "b_waimai_e_w2me3git_mv").withParams(values).build().send();
                List<Integer> logisticsIds = logisticsIdsByOrder.get(orderId);
                if (logisticsIds == null) {
                    logisticsIds = new ArrayList<>();
                    logisticsIdsByOrder.put(orderId, logisticsIds);
                }
                logisticsIds.add(distributor.logisticsId);
            }
        }
    }

    /**
     * 第一个按钮的样式
     */
    private void bindFirstDistributor(final ViewHolder holder, long orderId, OrderLogistics.Distributor distributor) {
        // Shows the first dispatch button, sends its exposure once per order and id, and binds its
        // resource tag.
        holder.deliveryView1.setVisibility(View.VISIBLE);
        trackDistributorExposure(orderId, distributor);
        bindDistributorTag(holder.deliveryTag1, orderId, distributor);
    }

    private void bindDistributorTag(ImageView view, long orderId, OrderLogistics.Distributor distributor) {
        // Shows the resource tag image only when three conditions hold: the distributor asks for a
        // tag, the POI has resource info, and the current server time in seconds lies within the
        // resource window, inclusive at both ends. Example: a window from 100 to 200 shows the tag
        // at 200 and hides it at 201.
        if (distributor == null) {
            return;
        }

        final PoiInfo currentPoi = PoiManager.getInstance().getPoiInfo();
        final long currentTime = TimeUtil2.getServerTimeMillis() / 1000;
        if (distributor.showTag() && currentPoi != null && currentPoi.zbResourceInfo != null &&
                currentTime >= currentPoi.zbResourceInfo.startTime && currentTime <= currentPoi.zbResourceInfo.endTime) {
            // Showing the tag also triggers the type exposure, so tag exposures are reported only
            // for tags that are visible.
            trackDispatchByType(orderId, distributor);
            view.setVisibility(View.VISIBLE);
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = context;
            ImageConfig.Builder loadBuilder = builder.load(currentPoi.zbResourceInfo.picUrl);
            loadBuilder.cropCircle = true;
            loadBuilder.into(view);
        } else {
            view.setVisibility(View.GONE);
        }

    }

    // 设置颜色
    private void setButtonStyle(TextView textView, String logisticsCode) {
        // Code "0000" gets the black style; any other code, including null, gets the yellow style.
        if ("0000".equals(logisticsCode)) {
            applyBlackStyle(textView);
        } else {
            applyYellowStyle(textView);
        }
    }

    private void applyBlackStyle(TextView textView) {
        // Null-safe: does nothing when no view is passed.
        if (textView != null) {
            textView.setBackgroundResource(Paladin.trace(R.drawable.order_logistics_black_action_bg));
            textView.setTextColor(TextResources.getColor4(R.color.black));
        }
    }

    private void applyYellowStyle(TextView textView) {
        if (textView != null) {
            textView.setBackgroundResource(Paladin.trace(R.drawable.order_logistics_yellow_aciton_bg));
            textView.setTextColor(TextResources.getColor4(R.color.yellow_F87C00));
        }
    }

    /**
     * Applies the same priority rules as doBindData. The difference is the slow-order detail
     * button: here it only reports the click and does not open the detail page.
     */
    private void bindLogisticsTip(final ViewHolder holder, final Order order) {
        Object[] args = new Object[]{holder, order};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if(PatchProxy.isSupport(args, this, redirect, false, "6a2cdf980664899222147347b1f2f3dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6a2cdf980664899222147347b1f2f3dc");
        } else if(order != null) {
            boolean hasTip = false;
            String logText;
            if(order.orderLogistics != null && !TextHighlightUtils.isEmptyOrNullText(order.orderLogistics.statusDesc)) {
                holder.mTipLy.setVisibility(View.VISIBLE);
                holder.mErrorLogisticsTip.setText(order.orderLogistics.statusDesc);
                holder.mAbnormalLogisticDetailButton.setVisibility(View.GONE);
                logText = order.orderLogistics.statusDesc;
                AppLogger.logInfo("OrderLogisticsViewBinder", "orderLogistics.statusDesc:" + logText);
                hasTip = true;
            } else if(order.isAbnormalLogisticOrder() && order.logisticsAbnormalInfo != null) {
                holder.mTipLy.setVisibility(View.VISIBLE);
                holder.mErrorLogisticsTip.setText(order.logisticsAbnormalInfo.logisticsAbnormalDesc);
                holder.mAbnormalLogisticDetailButton.setVisibility(View.GONE);
                logText = order.logisticsAbnormalInfo.logisticsAbnormalDesc;
                AppLogger.logInfo("OrderLogisticsViewBinder", "order.logisticsAbnormalInfo.logisticsAbnormalDesc:" + logText);
                hasTip = true;
            } else if(order.orderLogistics != null && !TextHighlightUtils.isEmptyOrNullText(order.orderLogistics.slowOrderPressureInfo)) {
                final String slowOrderPressureInfo = order.orderLogistics.slowOrderPressureInfo;
                holder.mTipLy.setVisibility(View.VISIBLE);
                holder.mErrorLogisticsTip.setText(slowOrderPressureInfo);
                holder.mAbnormalLogisticDetailButton.setVisibility(View.VISIBLE);
                logText = String.valueOf(order.wm_poi_id);
                OrderBinderUtil.exposeOrderTitle(holder.context, slowOrderPressureInfo, logText);
                holder.mAbnormalLogisticDetailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderBinderUtil.clickOrderTitle(holder.context, slowOrderPressureInfo, String.valueOf(order.wm_poi_id));
                    }
                });
                hasTip = true;
                AppLogger.logInfo("OrderLogisticsViewBinder", "order.orderLogistics.slowOrderPressureInfo:" + slowOrderPressureInfo);
            }

            if(LogisticsDispatchChecks.isQikeThirdPartyDistributed(order.orderLogistics)) {
                AppLogger.logDebug("OrderLogisticsViewBinder", "isQikeDelivery hide mTipLy");
                holder.mTipLy.setVisibility(View.GONE);
            }

            if(!hasTip) {
                holder.mTipLy.setVisibility(View.GONE);
                holder.mAbnormalLogisticDetailButton.setVisibility(View.GONE);
            }

            if(order.isPhfSub() && order.orderLogistics != null && !TextHighlightUtils.isEmptyOrNullText(order.orderLogistics.phfOperationContent)) {
                holder.mPhfSubOrderDescTv.setVisibility(View.VISIBLE);
                holder.mPhfSubOrderDescTv.setText(order.orderLogistics.phfOperationContent);
            } else {
                holder.mPhfSubOrderDescTv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Performs the same reset as the first block of bindLogistics, under the same redirect key.
     */
    private void resetLogisticsViews(ViewHolder holder) {
        Object[] args = new Object[]{holder};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if(PatchProxy.isSupport(args, this, redirect, false, "78281a8d373530641af878bf29334d3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "78281a8d373530641af878bf29334d3b");
        } else {
            holder.txtLogisitcsStatusDesc.setText("");
            holder.txtOrderLogisticsTimeNew.setText("");
            holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
            holder.txtOrderLogisticsStatus.setVisibility(View.GONE);
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
            holder.cdvOrderLogisticsWaitTime.setVisibility(View.GONE);
            holder.fee.setVisibility(View.GONE);
            holder.mTipValue.setVisibility(View.GONE);
            holder.realFeeTitle.setVisibility(View.GONE);
            holder.arrowRight.setVisibility(View.GONE);
            holder.realFee.setVisibility(View.GONE);
            this.bindWaitCountdown(holder, -1L, false, null);
            this.setLogisticsTag(holder, "", false);
            holder.thirdLogisticInput.setVisibility(View.GONE);
            holder.thirdPlatform.setVisibility(View.GONE);
            holder.thirdCourierName.setVisibility(View.GONE);
            holder.thirdCourierPhone.setVisibility(View.GONE);
            holder.mTvFailedMessage.setVisibility(View.GONE);
            holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
            holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Sets the action labels, then hides every action button and the rate entry, as bindLogistics
     * does inline. The self-delivery text comes from getString13.
     */
    private void bindSelfDeliveryButtons(ViewHolder holder, Context context, Order order) {
        Object[] args = new Object[]{holder, context, order};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0b291e5043ac0086cddf8c8864d51062", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0b291e5043ac0086cddf8c8864d51062");
        } else {
            holder.logisticsCancelView.setText("取消配送");
            String selfSendText = TextResources.getString13(R.string.order_self_send_food);
            holder.selfView.setText(selfSendText);
            if (order.orderLogistics.status.intValue() == 100) {
                holder.deliveryView.setText("重发配送");
            } else {
                holder.deliveryView.setText("发起配送");
            }

            // hide all delivery action buttons
            if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "24f7835f119309d7e6cb99f1fbf8375f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "24f7835f119309d7e6cb99f1fbf8375f");
            } else {
                holder.selfView.setVisibility(View.GONE);
                holder.logisticSelf.setVisibility(View.GONE);
                holder.deliveryView.setVisibility(View.GONE);
                holder.logisticsCancelView.setVisibility(View.GONE);
                holder.locationImg.setVisibility(View.GONE);
                holder.contactImg.setVisibility(View.GONE);
            }
            this.bindRateForRider(false, holder, order);

        }
    }
    /**
     * Applies button rules like those in bindLogistics, with two differences. The first cancel
     * rule tests isSelfPickOrder and isDirectDispatched, and the self-delivery button asks for
     * confirmation before calling requestLogisticSelfService.
     */
    private void bindLogisticsActions(ViewHolder holder, final Context context, final Order order, int status) {
        Object[] args = new Object[]{holder, context, order, Integer.valueOf(status)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if(PatchProxy.isSupport(args, this, redirect, false, "ae8132ddec95f2b9630c0401e63fbf3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ae8132ddec95f2b9630c0401e63fbf3e");
        } else {

            if(!OrderStatusHelper.isSelfPickOrder(order) && !order.isPreOrder() && (LogisticsDispatchChecks.isDirectDispatched(order.orderLogistics) || LogisticsDispatchChecks.isThirdPartyDispatched(order.orderLogistics) || PoiLicenseHelper.isHybridLogistic() || LogisticsDispatchChecks.isQikeDistributed(order.orderLogistics))) {
                holder.logisticsCancelView.setVisibility(View.GONE);
            }

            if(DeliveryCodeUtils.isForbiddenCode(order.logisticsSubCode) && (status == 10 || status == 15 || status == 20 || status == 21 || status == 22 || status == 23 || status == 24 || status == 40)) {
                holder.logisticsCancelView.setVisibility(View.GONE);
            }

            if(order.isPhfSub()) {
                holder.logisticsCancelView.setVisibility(View.GONE);
            }

            boolean canChangeSelf = !order.isPhfSub() && order.isCanChangeSelfLogistics();
            holder.logisticSelf.setVisibility(canChangeSelf?View.VISIBLE:View.GONE);
            if(holder.logisticSelf.getVisibility() == View.VISIBLE) {
                holder.logisticSelf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        };
                        DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                OrderLogisticsViewBinder.this.requestLogisticSelfService(context, order);
                            }
                        };
                        WmAlertDialog dialog = new WmAlertDialog.Builder(context)
                                .setTitle(TextResources.getString13(R.string.order_logistics_self_tips))
                                .setMessage(TextResources.getString13(R.string.order_logistics_self_copywriting))
                                .setPositiveButton(TextResources.getString13(R.string.order_logistics_self_ok), confirmListener)
                                .setNegativeButton(TextResources.getString13(R.string.order_logistics_self_cancel), cancelListener)
                                .create();
                        // Touching outside the dialog closes it like the cancel button, without
                        // sending anything.
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    }
                });
                holder.logisticsCancelView.setVisibility(View.GONE);
            }

            if(!order.isPhfSub() && order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport()) {
                holder.complainRider.setVisibility(View.VISIBLE);
                holder.complainRider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        complainRider(context, order);
                    }
                });
            } else {
                holder.complainRider.setVisibility(View.GONE);
            }

        }
    }
    /**
     * Sends the change-to-self request for the order. The callbacks show a toast only while the
     * context is not a finishing Activity; a non-Activity context always counts as alive.
     */
    private void requestLogisticSelfService(final Context context, Order order) {
        Object[] args = new Object[]{context, order};
        ChangeQuickRedirect redirect = changeQuickRedirect;

        if (PatchProxy.isSupport(args, this, redirect, false, "02b9d4868d496c13702c4aff87e306e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "02b9d4868d496c13702c4aff87e306e5");
        } else if (order != null) {
            ResponseSubscriber<ChangeToLogisticSelfResponse> callback = new ResponseSubscriber<ChangeToLogisticSelfResponse>() {
                private boolean isContextAlive() {
                    return !(context instanceof Activity) || !((Activity) context).isFinishing();
                }

                @Override
                public void handleError(@NonNull ResponseWrapper<ChangeToLogisticSelfResponse> wrapper) {
                    if (this.isContextAlive()) {
                        // A missing response body gives an empty message rather than null.
                        Toast.makeText(context, wrapper.response != null ? wrapper.response.msg : "", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onSuccess(@NonNull ChangeToLogisticSelfResponse response) {
                    if (this.isContextAlive()) {
                        Toast.makeText(context, R.string.order_detail_logistic_self_service_success, Toast.LENGTH_SHORT).show();
                    }
                }
            };
            // The request is tagged with the identity of the binder's context, not of the context
            // argument.
            WMNetwork.sendRequest(WMNetwork.getService(OrderChangeToLogisticSelfService.class).request("" + order.view_id), callback, ObjectIdentity.identityOf(this.context));
        }
    }

    /**
     * Fills in the delivery status, dispatcher, time and fee views of an order card
     * and wires their click listeners.
     */
    private void bindLogisticsDetails(final ViewHolder holder, final Context context, final Order order) {
        // Differs from bindLogistics in several places. Status -1 binds the tip button instead of
        // distributor buttons, and status 100 binds the tip button too. The third-party rows
        // depend on hasThirdDelivery rather than a retail POI, status 0 tests isDirectDispatched,
        // complaints go through reportRider, and the listeners use the binder's context.
        Object[] objArr = {holder, context, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c2bf8e17cc2555186a6d751767e11c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c2bf8e17cc2555186a6d751767e11c6");
            return;
        }
        // With no logistics object nothing is bound, exactly as in bindLogistics.
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }
        CampusVo campusVo = order.unionDelivery;
        if (campusVo != null) {
            AppLogger.logInfo("OrderLogisticsViewBinder", "campusVo.supportUnionDispatcher: " + campusVo.supportUnionDispatcher + " campusVo.deliveryPushType: " + campusVo.deliveryPushType + " campusVo.defaultPushType: " + campusVo.defaultPushType);
        }
        // reset all logistics views to their default state
        Object[] objArr2 = {holder};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "78281a8d373530641af878bf29334d3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "78281a8d373530641af878bf29334d3b");
        } else {
            holder.txtLogisitcsStatusDesc.setText("");
            holder.txtOrderLogisticsTimeNew.setText("");
            holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
            holder.txtOrderLogisticsStatus.setVisibility(View.GONE);
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
            holder.cdvOrderLogisticsWaitTime.setVisibility(View.GONE);
            holder.fee.setVisibility(View.GONE);
            holder.mTipValue.setVisibility(View.GONE);
            holder.realFeeTitle.setVisibility(View.GONE);
            holder.arrowRight.setVisibility(View.GONE);
            holder.realFee.setVisibility(View.GONE);
            bindWaitCountdown(holder, -1L, false, null);
            setLogisticsTag(holder, "", false);
            holder.thirdLogisticInput.setVisibility(View.GONE);
            holder.thirdPlatform.setVisibility(View.GONE);
            holder.thirdCourierName.setVisibility(View.GONE);
            holder.thirdCourierPhone.setVisibility(View.GONE);
            holder.mTvFailedMessage.setVisibility(View.GONE);
            holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
            holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
        }
        // action button texts, then hide all action buttons
        Object[] objArr3 = {holder, context, order};
        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "0b291e5043ac0086cddf8c8864d51062", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "0b291e5043ac0086cddf8c8864d51062");
        } else {
            holder.logisticsCancelView.setText("\u53d6\u6d88\u914d\u9001");
            String selfSendText = TextResources.getString(R.string.order_self_send_food);
            holder.selfView.setText(selfSendText);
            if (order.orderLogistics.status == 100) {
                holder.deliveryView.setText("\u91cd\u53d1\u914d\u9001");
            } else {
                holder.deliveryView.setText("\u53d1\u8d77\u914d\u9001");
            }
            Object[] objArr4 = {holder};
            ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "24f7835f119309d7e6cb99f1fbf8375f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "24f7835f119309d7e6cb99f1fbf8375f");
            } else {
                holder.selfView.setVisibility(View.GONE);
                holder.logisticSelf.setVisibility(View.GONE);
                holder.deliveryView.setVisibility(View.GONE);
                holder.logisticsCancelView.setVisibility(View.GONE);
                holder.locationImg.setVisibility(View.GONE);
                holder.contactImg.setVisibility(View.GONE);
            }
            bindRateForRider(false, holder, order);
        }
        // The delayed-dispatch group is hidden before any status branch, so only status 0 with a
        // pending push can show it.
        hideAssignLayout(holder);
        final int status = orderLogistics.status;
        if (LogisticsDispatchChecks.isPlatformDispatched(orderLogistics)) {
            holder.txtOrderLogisticsStatus.setEnabled(false);
            ApiCompatUtil.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, -1, -1);
        } else {
            holder.txtOrderLogisticsStatus.setEnabled(true);
            ApiCompatUtil.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, Paladin.trace(R.drawable.order_location_icon_right), -1);
        }
        holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
        holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
        // Status -1 here offers the tip button where bindLogistics offers distributor buttons.
        if (status == -1) {
            if (order.order_status == 4 && !LogisticsDispatchChecks.isPlatformDispatched(orderLogistics)) {
                holder.txtOrderLogisticsStatus.setEnabled(true);
                ApiCompatUtil.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, Paladin.trace(R.drawable.order_location_icon_right), -1);
                bindLogisticsTime(holder, order.confirmFormatTime, this.context.getString(R.string.prompt_user_accepct_order));
            } else {
                holder.txtOrderLogisticsStatus.setEnabled(false);
                ApiCompatUtil.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, -1, -1);
                hideLogisticsTime(holder);
            }
            Object[] objArr4 = {holder, order};
            ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "786b4ca23bee3cd9ca2572721fff8f21", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "786b4ca23bee3cd9ca2572721fff8f21");
            } else {
                // The tip button appears unless the order status is 9 or 8, or
                // needsPreRestaurant() is true for the POI.
                boolean tipFeeHidden = PoiLicenseHelper.needsPreRestaurant();
                if (order.order_status != 9 && !tipFeeHidden && order.order_status != 8) {
                    bindTipFee(order, holder);
                }
            }
            if (order.order_status == 9) {
                holder.txtLogisitcsStatusDesc.setText(R.string.order_logistics_cancel_title_tip);
                setLogisticsTag(holder, "", false);
                // The logistics id is unboxed here, so this branch expects a non-null id. A
                // negative id hides the card.
                if (orderLogistics.id < 0L) {
                    holder.hide();
                }
            } else {
                holder.txtLogisitcsStatusDesc.setText(R.string.order_filter_no_finish_wait_delivery_initialize);
                setLogisticsTag(holder, "", false);
            }
        } else if (status == 20) {
            // Status 20 uses the same steps as in bindLogistics, except for the condition on the
            // third-party rows.
            Object[] objArr4 = {holder, order};
            ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "3604b7636492d5edda95be9adca3a34a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "3604b7636492d5edda95be9adca3a34a");
            } else {
                OrderLogistics logistics = order.orderLogistics;
                if (logistics.dispatcher != null) {
                    holder.txtLogisitcsStatusDesc.setText(logistics.dispatcher.name);
                    setLogisticsTag(holder, resolveDispatcherName(logistics), true);
                }
                if (LogisticsDispatchChecks.isPlatformDispatched(logistics)) {
                    String sendText = PoiLabelHelper.getFormattedLabel(this.context, R.string.send_food, 5);
                    holder.txtOrderLogisticsTimeNew.setText(logistics.logisticsFormatTime.selfDeliveryTimeDesc + "\u5546\u5bb6\u5df2" + sendText);
                    holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
                    holder.txtLogisitcsStatusDesc.setText("\u5546\u5bb6\u5df2" + sendText);
                    if (!TextHighlightUtils.isEmptyOrNullText(logistics.name)) {
                        setLogisticsTag(holder, resolveDispatcherName(logistics), true);
                    } else {
                        setLogisticsTag(holder, "", false);
                    }
                } else {
                    // A fetchTime of -1 leaves the time row as the reset step set it.
                    if (logistics.fetchTime != -1L) {
                        String fetchText = PoiLabelHelper.getFormattedLabel(this.context, R.string.fetch_food_time, 2);
                        bindLogisticsTime(holder, logistics.logisticsFormatTime.fetchTimeDesc, "\u9a91\u624b\u5df2" + fetchText);
                    }
                    updateContactVisibility(holder, logistics, order);
                }
                // Here the third-party rows depend on PoiLicenseHelper.hasThirdDelivery.
                if (PoiLicenseHelper.hasThirdDelivery()) {
                    if (logistics.type == 101) {
                        Object[] objArr5 = {holder, order};
                        ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect6, false, "a883aea60cee00232e909953b9e4d86f", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect6, false, "a883aea60cee00232e909953b9e4d86f");
                        } else if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                            holder.thirdLogisticInput.setVisibility(View.GONE);
                        } else {
                            holder.thirdLogisticInput.setVisibility(View.VISIBLE);
                            boolean hasCourierPhone = order.thirdLogistics != null && !TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                            holder.thirdLogisticInput.setText(hasCourierPhone ? R.string.order_modify_third_logistics : R.string.order_input_third_logistics);
                            holder.thirdLogisticInput.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showThirdLogisticsInput(order);
                                }
                            });
                        }
                        RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                        Object[] objArr6 = {holder, thirdLogistics};
                        ChangeQuickRedirect changeQuickRedirect7 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr6, this, changeQuickRedirect7, false, "ec759bf91e3e040d02120585a24205bb", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr6, this, changeQuickRedirect7, false, "ec759bf91e3e040d02120585a24205bb");
                        } else if (thirdLogistics == null) {
                            holder.thirdPlatform.setVisibility(View.GONE);
                            holder.thirdCourierName.setVisibility(View.GONE);
                            holder.thirdCourierPhone.setVisibility(View.GONE);
                        } else {
                            if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                                holder.thirdPlatform.setVisibility(View.GONE);
                            } else {
                                holder.thirdPlatform.setVisibility(View.VISIBLE);
                                String platformText = String.format(this.context.getString(R.string.order_third_platform), thirdLogistics.getLogisticsPlatformName());
                                holder.thirdPlatform.setText(Html.fromHtml(platformText));
                            }
                            if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                                holder.thirdCourierName.setVisibility(View.GONE);
                            } else {
                                holder.thirdCourierName.setVisibility(View.VISIBLE);
                                String courierNameText = String.format(this.context.getString(R.string.order_third_courier_name), thirdLogistics.getCourierName());
                                holder.thirdCourierName.setText(Html.fromHtml(courierNameText));
                            }
                            if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                                holder.thirdCourierPhone.setVisibility(View.GONE);
                            } else {
                                holder.thirdCourierPhone.setVisibility(View.VISIBLE);
                                String courierPhoneText = String.format(this.context.getString(R.string.order_third_courier_phone), thirdLogistics.getCourierPhone());
                                holder.thirdCourierPhone.setText(Html.fromHtml(courierPhoneText));
                            }
                        }
                    }
                } else {
                    holder.thirdLogisticInput.setVisibility(View.GONE);
                    holder.thirdPlatform.setVisibility(View.GONE);
                    holder.thirdCourierName.setVisibility(View.GONE);
                    holder.thirdCourierPhone.setVisibility(View.GONE);
                }
            }
        } else if (!LogisticsDispatchChecks.isPlatformDispatched(orderLogistics)) {
            // Statuses other than -1 and 20 are skipped for platform dispatch, as in
            // bindLogistics.
            if (status == 0) {
                // Same grouping as in bindLogistics, with isDirectDispatched in place of the
                // third-party check: (not successful and not direct) or no pending delay.
                if (!DeliveryCodeUtils.isSuccessfulCode(orderLogistics.code) && !LogisticsDispatchChecks.isDirectDispatched(orderLogistics) || orderLogistics.delayPushSecond <= 0) {
                    holder.txtLogisitcsStatusDesc.setText(R.string.prompt_wait_rider_send_food);
                    holder.logisticsCancelView.setVisibility(View.VISIBLE);
                    hideAssignLayout(holder);
                } else {
                    holder.txtLogisitcsStatusDesc.setText(R.string.show_before_logistic_wait_tip);
                    Object[] objArr4 = {holder, order};
                    ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "0195bf9263343c8e5d1d8e9c5b4dce57", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "0195bf9263343c8e5d1d8e9c5b4dce57");
                    } else if (order != null) {
                        OrderLogistics logistics = order.orderLogistics;
                        if (logistics == null) {
                            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                        } else {
                            int delayPushMin = logistics.delayPushMin;
                            if (delayPushMin < 0) {
                                holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                            }
                            // The group is shown only when sendTime and delayPushSecond are both
                            // not -1, and the countdown is allowed for this POI and order.
                            if (logistics.sendTime != -1L && logistics.delayPushSecond != -1) {
                                if (!PoiLicenseHelper.isLogisticCountDownInvisible() && !order.isPreOrder() && !LogisticsDispatchChecks.isQikeDistributed(logistics)) {
                                    holder.llOrderLogisticsAssign.setVisibility(View.VISIBLE);
                                    holder.mBeforeLogisticMinute.setText(String.format(TextResources.getString(R.string.show_before_logistic_wait_minute), String.valueOf(delayPushMin)));
                                } else {
                                    holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                                }
                            } else {
                                holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                            }
                        }
                    }
                    holder.logisticsCancelView.setVisibility(View.GONE);
                }
                setLogisticsTag(holder, "", false);
                bindLogisticsStatus(context, holder, order);
            } else if (status == 5) {
                // Status 5 offers cancel and binds the time and counter whatever the code is.
                if (DeliveryCodeUtils.isSuccessfulCode(orderLogistics.code) || LogisticsDispatchChecks.isQikeDistributed(orderLogistics)) {
                    holder.txtLogisitcsStatusDesc.setText(R.string.prompt_wait_rider_send_food);
                    hideAssignLayout(holder);
                    setLogisticsTag(holder, "", false);
                }
                bindLogisticsStatus(context, holder, order);
                holder.logisticsCancelView.setVisibility(View.VISIBLE);
            } else if (status == 10) {
                // A confirmTime of -1 means the rider has no accept time to show.
                if (orderLogistics.confirmTime != -1L) {
                    bindLogisticsTime(holder, orderLogistics.logisticsFormatTime.confirmTimeDesc, this.context.getString(R.string.status_accept_by_rider));
                }
                if (DeliveryCodeUtils.isSuccessfulCode(orderLogistics.code)) {
                    hideAssignLayout(holder);
                }
                Object[] objArr4 = {holder, order};
                ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "9fd46c24ad37d41ef0a952eb6b6a9ab3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "9fd46c24ad37d41ef0a952eb6b6a9ab3");
                } else {
                    OrderLogistics logistics = order.orderLogistics;
                    if (logistics.dispatcher != null) {
                        holder.txtLogisitcsStatusDesc.setText(logistics.dispatcher.name);
                        setLogisticsTag(holder, resolveDispatcherName(logistics), true);
                    }
                    updateContactVisibility(holder, logistics, order);
                }
            } else if (status == 15) {
                Object[] objArr4 = {holder, order};
                ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "c14223493e2f132a3f75720fa5531356", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "c14223493e2f132a3f75720fa5531356");
                } else {
                    OrderLogistics logistics = order.orderLogistics;
                    if (logistics.dispatcher != null) {
                        holder.txtLogisitcsStatusDesc.setText(logistics.dispatcher.name);
                        setLogisticsTag(holder, resolveDispatcherName(logistics), true);
                        bindLogisticsTime(holder, logistics.logisticsFormatTime.arrivePoiTimeDesc, this.context.getString(R.string.status_rider_arrived));
                    }
                    updateContactVisibility(holder, logistics, order);
                }
            } else if (status == 40) {
                // Status 40 has the same name and tag fallback as in bindLogistics.
                if (orderLogistics.dispatcher != null) {
                    holder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
                    setLogisticsTag(holder, resolveDispatcherName(orderLogistics), true);
                } else {
                    holder.txtLogisitcsStatusDesc.setText("\u5df2\u9001\u8fbe");
                    if (!TextUtils.isEmpty(orderLogistics.name)) {
                        setLogisticsTag(holder, resolveDispatcherName(orderLogistics), true);
                    } else {
                        setLogisticsTag(holder, "", false);
                    }
                }
                if (orderLogistics.completedTime != -1L) {
                    bindLogisticsTime(holder, orderLogistics.logisticsFormatTime.completedTimeDesc, TextResources.getString(R.string.order_status_accept_by_user) + PoiLabelHelper.getLabel(2));
                }
                Object[] objArr4 = {holder, orderLogistics, order};
                ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "06e31e82ae2d5681926312048b24fd29", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "06e31e82ae2d5681926312048b24fd29");
                } else {
                    showRiderLocation(holder);
                    if (orderLogistics.dispatcher != null && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile) && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                        holder.contactImg.setVisibility(View.VISIBLE);
                        bindRateForRider(true, holder, order);
                    }
                }
            } else if (status == 100) {
                // Status 100 shows the former dispatcher or a fallback text, then the tip button.
                Object[] objArr4 = {holder, order};
                ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "003fc2fbeb2dc5f081acaf03ad372fb6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "003fc2fbeb2dc5f081acaf03ad372fb6");
                } else {
                    OrderLogistics logistics = order.orderLogistics;
                    if (logistics != null) {
                        if (logistics.cancelTime != -1L) {
                            bindLogisticsTime(holder, logistics.logisticsFormatTime.cancelTimeDesc, this.context.getString(R.string.status_cancel_logistic));
                        }
                        // The dispatcher name decides between showing the dispatcher's details and
                        // the fallback text.
                        if (logistics.dispatcher != null && !TextUtils.isEmpty(logistics.dispatcher.name)) {
                            holder.txtLogisitcsStatusDesc.setText(logistics.dispatcher.name);
                            setLogisticsTag(holder, resolveDispatcherName(logistics), true);
                            if (!TextHighlightUtils.isEmptyOrNullText(logistics.dispatcher.mobile)) {
                                holder.contactImg.setVisibility(View.VISIBLE);
                            }
                            bindRateForRider(true, holder, order);
                            showRiderLocation(holder);
                        } else {
                            // The fallback text is chosen by order status 9 first, then by
                            // isAutoPush.
                            if (order.order_status == 9) {
                                holder.txtLogisitcsStatusDesc.setText(R.string.order_logistics_cancel_title_tip);
                            } else if (PoiLicenseHelper.isAutoPush()) {
                                holder.txtLogisitcsStatusDesc.setText(R.string.order_filter_no_finish_wait_delivery_initialize);
                            } else {
                                holder.txtLogisitcsStatusDesc.setText("\u5df2\u53d6\u6d88\u914d\u9001");
                            }
                            setLogisticsTag(holder, "", false);
                        }
                        // Unlike the status -1 branch, this step does not consult
                        // PoiLicenseHelper.needsPreRestaurant(). It is skipped only for order statuses
                        // 9 and 8.
                        if (order.order_status != 9 && order.order_status != 8) {
                            bindTipFee(order, holder);
                        }
                    }
                }
            } else if (status == 21) {
                // The relay statuses bind the dispatcher and the step time just as bindLogistics
                // does.
                bindDispatcher(orderLogistics, holder, orderLogistics.logisticsFormatTime.collectTimeDesc, TextResources.getString(R.string.relay_delivery_gather_food));
            } else if (status == 22) {
                bindDispatcher(orderLogistics, holder, orderLogistics.logisticsFormatTime.departureTimeDesc, TextResources.getString(R.string.relay_delivery_food_transport));
            } else if (status == 23) {
                bindDispatcher(orderLogistics, holder, orderLogistics.logisticsFormatTime.reachTimeDesc, TextResources.getString(R.string.relay_delivery_arrive_distribution_sites));
            } else if (status == 24) {
                bindDispatcher(orderLogistics, holder, orderLogistics.logisticsFormatTime.takeTimeDesc, TextResources.getString(R.string.relay_delivery_food_delivery));
            }
        }
        // cancel, self-delivery and complaint buttons
        Object[] objArr4 = {holder, context, order, status};
        ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "ae8132ddec95f2b9630c0401e63fbf3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "ae8132ddec95f2b9630c0401e63fbf3e");
        } else {
            // Same cancel rules as in bindLogistics.
            if (!order.needShowCancelButton() && !order.isPreOrder() && (LogisticsDispatchChecks.isMerchantDispatched(order.orderLogistics) || LogisticsDispatchChecks.isThirdPartyDispatched(order.orderLogistics) || PoiLicenseHelper.isHybridLogistic() || LogisticsDispatchChecks.isQikeDistributed(order.orderLogistics))) {
                holder.logisticsCancelView.setVisibility(View.GONE);
            }
            // A forbidden sub-code hides cancel for the same list of statuses.
            if (DeliveryCodeUtils.isForbiddenCode(order.logisticsSubCode) && (status == 10 || status == 15 || status == 20 || status == 21 || status == 22 || status == 23 || status == 24 || status == 40)) {
                holder.logisticsCancelView.setVisibility(View.GONE);
            }
            if (order.isPhfSub()) {
                holder.logisticsCancelView.setVisibility(View.GONE);
            }
            // The switch-to-self button and cancel exclude each other here too.
            boolean canChangeSelfLogistics = !order.isPhfSub() && order.isCanChangeSelfLogistics();
            holder.logisticSelf.setVisibility(canChangeSelfLogistics ? View.VISIBLE : View.GONE);
            if (holder.logisticSelf.getVisibility() == View.VISIBLE) {
                holder.logisticSelf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeToSelfLogistics(context, order);
                    }
                });
                holder.logisticsCancelView.setVisibility(View.GONE);
            }
            if (!order.isPhfSub() && order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport()) {
                holder.complainRider.setVisibility(View.VISIBLE);
                holder.complainRider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Complaints go through reportRider, which forwards to complainRider.
                        reportRider(context, order);
                    }
                });
            } else {
                holder.complainRider.setVisibility(View.GONE);
            }
        }
        // dispatch staff contact stays visible until the privacy period after the order ends
        if (orderLogistics.dispatchMaster != null && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchMaster.mobile) || orderLogistics.dispatchAssistant != null && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchAssistant.mobile)) {
            PoiInfo info = PoiManager.getInstance().getPoiInfo();
            // Same privacy window as in bindLogistics: the POI minutes times 60, or 0 without POI
            // info.
            long privacyExpireSeconds = info != null ? info.dispatcherPrivacyExpire * 60L : 0L;
            // Gives the same outcome as in bindLogistics, written as the visible case: unfinished
            // orders, or orders still within the window, keep the icon.
            if (order.order_status != 9 && order.order_status != 8 || System.currentTimeMillis() / 1000L - order.utime <= privacyExpireSeconds) {
                holder.contactImg.setVisibility(View.VISIBLE);
            } else {
                holder.contactImg.setVisibility(View.GONE);
            }
        }
        // The fee rows cover the same dispatch kinds as in bindLogistics.
        if (LogisticsDispatchChecks.isMerchantDispatched(orderLogistics) || LogisticsDispatchChecks.isThirdPartyDispatched(orderLogistics) || (LogisticsDispatchChecks.isSpecialDispatched(orderLogistics) || LogisticsDispatchChecks.isRiderDispatched(orderLogistics))) {
            Object[] objArr5 = {order, holder, orderLogistics};
            ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect6, false, "1bb7602f164dd25f8d93b505e2efa165", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect6, false, "1bb7602f164dd25f8d93b505e2efa165");
            } else if (orderLogistics != null) {
                int currentStatus = orderLogistics.status;
                boolean tipFeeSupported = PoiLicenseHelper.isDeliveryEnabled();
                boolean feeVisible;
                // feeVisible matches showRealFee in bindLogistics: statuses 10, 15, 20, 40 or 200,
                // and an order status other than 9.
                if (currentStatus != 10 && currentStatus != 15 && currentStatus != 20 && currentStatus != 40 && currentStatus != 200 || order.order_status == 9) {
                    feeVisible = false;
                } else {
                    feeVisible = true;
                }
                boolean zbDelivery;
                if (orderLogistics.zbType == 1) {
                    zbDelivery = true;
                } else {
                    zbDelivery = false;
                }
                // Rider dispatch binds the tip button, then the paid amount when the fee is
                // visible.
                if (LogisticsDispatchChecks.isRiderDispatched(orderLogistics)) {
                    bindTipFee(order, holder);
                    if (feeVisible) {
                        holder.realFeeTitle.setVisibility(View.VISIBLE);
                        holder.realFee.setVisibility(View.VISIBLE);
                        holder.realFeeTitle.setText(R.string.real_fee);
                        holder.realFee.setText(FormatUtils.formatPrice(NumberFormatUtils.formatAmount(orderLogistics.payAmount)));
                        bindTipValue(order, holder);
                    }
                } else if (zbDelivery && feeVisible) {
                    holder.realFeeTitle.setVisibility(View.VISIBLE);
                    holder.realFee.setVisibility(View.VISIBLE);
                    holder.realFeeTitle.setText(R.string.real_fee);
                    holder.realFee.setText("\u00a5" + NumberFormatUtils.formatAmount(orderLogistics.payAmount));
                    holder.arrowRight.setVisibility(View.VISIBLE);
                    bindTipValue(order, holder);
                } else if (!NumberFormatUtils.isZero(orderLogistics.tipFee) && (tipFeeSupported && !zbDelivery || LogisticsDispatchChecks.isThirdPartyDispatched(orderLogistics) || LogisticsDispatchChecks.isSpecialDispatched(orderLogistics)) && feeVisible) {
                    bindTipValue(order, holder);
                } else {
                    holder.realFeeTitle.setVisibility(View.GONE);
                    holder.arrowRight.setVisibility(View.GONE);
                    holder.realFee.setVisibility(View.GONE);
                    bindTipFee(order, holder);
                }
            }
        }
        // The listeners capture this.context rather than the context argument.
        final Context binderContext = this.context;
        Object[] objArr5 = {null, holder, binderContext, order};
        ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect6, false, "0f64cb12603678be97810807ca8955f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect6, false, "0f64cb12603678be97810807ca8955f4");
        } else {
            // The cancel, status and real-fee listeners keep this logistics object from the bind.
            final OrderLogistics logistics = order.orderLogistics;
            holder.contactImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    contactDispatcher(binderContext, order);
                }
            });
            holder.deliveryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // startDelivery(order, context, holder) only reorders its arguments and calls
                    // the main overload.
                    startDelivery(order, binderContext, holder);
                }
            });
            holder.deliveryView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dispatchFirstOption(holder, order, binderContext);
                }
            });
            holder.deliveryView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dispatchSecondOption(holder, order, binderContext);
                }
            });
            holder.logisticLastUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dispatchLastUsed(holder, order, binderContext);
                }
            });
            holder.logisticChooseOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chooseOtherLogistics(order, holder, binderContext);
                }
            });
            holder.logisticsCancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelLogistics(binderContext, order, logistics);
                }
            });
            holder.selfView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchToSelfSend(binderContext, order);
                }
            });
            holder.fee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showFeeDetail(binderContext, order);
                }
            });
            holder.locationImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openRiderMap(binderContext, order);
                }
            });
            holder.txtOrderLogisticsStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openLogisticsTrack(binderContext, logistics, order);
                }
            });
            holder.realFee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRealFeeDetail(logistics, binderContext, order);
                }
            });
        }
    }

    /**
     * Used for statuses 21 to 24. It sets the dispatcher name and tag when a dispatcher exists,
     * then shows the contact icon and the step time in every case, and the location icon when the
     * POI allows it.
     */
    private void bindDispatcher(final OrderLogistics orderLogistics, ViewHolder holder, String dispatchTime, String statusText) {
        Object[] objArr = {orderLogistics, holder, dispatchTime, statusText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ae42f3bb88c89c8772aba880ac433e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5ae42f3bb88c89c8772aba880ac433e1");
            return;
        }
        if (orderLogistics.dispatcher != null) {
            holder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
            setLogisticsTag(holder, resolveDispatcherName(orderLogistics), true);

        }

        showRiderLocation(holder);

        // The contact icon is shown even when there is no dispatcher.
        holder.contactImg.setVisibility(View.VISIBLE);

        bindLogisticsTime(holder, dispatchTime, statusText);

    }


    /**
     * 请求相关订单接口，协议推送等
     *
     * @param context       上下文环境信息
     * @param mOrder        当前订单信息
     * @param responseModel 请求的consumer对象
     */
    private void requestOrderAction(Context context, Order mOrder, Action1<Integer> responseModel) {
        Object[] objArr = {context, mOrder, responseModel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "66a2b31758505b043f59426021802ece", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "66a2b31758505b043f59426021802ece");
        } else if (context instanceof BaseActivity) {
            CampusProtocolApi.fetchCampusProtocol((BaseActivity) context, mOrder, responseModel);
        }
    }

    /**
     * Instance form of the static prompt binder. A null order, or one without unionDelivery,
     * leaves the prompt views unchanged.
     */
    private void bindUnionDeliveryPrompt(final ViewHolder holder, Order order) {
        Object[] objArr = {holder, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "71d1d60c3e2374e1e0bf2131d83deb1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "71d1d60c3e2374e1e0bf2131d83deb1e");
        } else if (order == null || order.unionDelivery == null) {
        } else {
            String promptMsft = CampusDeliveryModel.deliveryDetail(UnionDeliveryHelper.getDeliveryPushType(order));
            if (TextHighlightUtils.isEmptyOrNullText(promptMsft)) {
                holder.mTvSelectPrompt.setText(TextResources.getString13(R.string.union_select_prompt));
                holder.mTvPromptContent.setText("");
                return;
            }
            holder.mTvSelectPrompt.setText(promptMsft);
            holder.mTvPromptContent.setText(TextResources.getString13(R.string.union_select_update));
        }
    }

    /**
     * Same steps as showCampusDetail, with texts from getString13. The status-line listener checks
     * again, at click time, that the order is still a union-delivery order.
     */
    private void bindCampusDelivery(Context context, ViewHolder holder, Order order) {

        Object[] objArr = {context, holder, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b9e1d28dac7c1614631f5aaef825f775", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b9e1d28dac7c1614631f5aaef825f775");
            return;
        }
        if (order != null && order.orderLogistics != null) {

            OrderLogistics unionLogistics = order.orderLogistics;
            int logisticsStatus = order.orderLogistics.status;
            if (UnionDeliveryHelper.isUnionDeliveryType(order)) {
                AppLogger.logInfo("OrderLogisticsViewBinder", "showCampusDetail logisticsStatus: " + logisticsStatus);
                String orderDeliveryStatus = "";
                String time = "";
                String dispatcher = unionLogistics.unionDispatcher == null ? "" : unionLogistics.unionDispatcher.name;
                String phone = unionLogistics.unionDispatcher == null ? "" : unionLogistics.unionDispatcher.mobile;
                // Each status picks its text, and a time only when the matching timestamp is
                // positive.
                switch (logisticsStatus) {
                    //外送中
                    case 0:
                        orderDeliveryStatus = TextResources.getString13(R.string.order_delivery_status_ing);
                        // sendTime is in seconds and is converted to milliseconds for formatting.
                        if (unionLogistics.sendTime > 0) {
                            time = TimeUtil2.formatTime("HH:mm", unionLogistics.sendTime * 1000L);
                        }
                        break;
                    //骑手已接单
                    case 10:
                        orderDeliveryStatus = TextResources.getString13(R.string.status_accept_by_rider);
                        if (unionLogistics.confirmTime > 0) {
                            time = unionLogistics.logisticsFormatTime.confirmTimeDesc;
                        }
                        break;
                    //已到店
                    case 15:
                        orderDeliveryStatus = TextResources.getString13(R.string.status_rider_arrived);
                        if (unionLogistics.arrivePoiTime > 0) {
                            time = unionLogistics.logisticsFormatTime.arrivePoiTimeDesc;
                        }
                        break;
                    //骑手已取货
                    case 20:
                        orderDeliveryStatus = TextResources.getString13(R.string.order_filter_no_finish_delivery_dispatch_completed_food);
                        if (unionLogistics.fetchTime > 0) {
                            time = unionLogistics.logisticsFormatTime.fetchTimeDesc;
                        }
                        break;
                    //已送达
                    case 40:
                        orderDeliveryStatus = TextResources.getString13(R.string.order_filter_no_finish_delivery_completed);
                        if (unionLogistics.completedTime > 0) {
                            time = unionLogistics.logisticsFormatTime.completedTimeDesc;
                        }
                        break;
                    //配送已取消
                    case 100:
                        orderDeliveryStatus = TextResources.getString13(R.string.order_delivery_status_is_cancel);
                        if (unionLogistics.cancelTime > 0) {
                            time = unionLogistics.logisticsFormatTime.cancelTimeDesc;
                        }
                        break;
                    default: break;

                }
                AppLogger.logDebug("OrderLogisticsViewBinder", order.order_num + " - time: " + time + "- orderDeliveryStatus: " + orderDeliveryStatus);
                holder.mLlUnionDeliveryLayout.setVisibility(View.VISIBLE);
                holder.mTvUnionLogisticsStatus.setText(dispatcher);
                // The tag keeps its previous text unless unionDelivery has a logistics name.
                if (order.unionDelivery != null && !TextUtils.isEmpty(order.unionDelivery.logisticsName)) {
                    holder.mTvUnionLogisticsTag.setText(order.unionDelivery.logisticsName);
                }
                if (TextHighlightUtils.isEmptyOrNullText(time)) {
                    holder.mTvUnionLogisticsTime.setVisibility(View.GONE);
                } else {
                    holder.mTvUnionLogisticsTime.setVisibility(View.VISIBLE);
                    holder.mTvUnionLogisticsTime.setText(time);
                }
                holder.mTvUnionOrderLogistics.setText(orderDeliveryStatus);

                // An empty phone hides the call button; otherwise the listener keeps the name and
                // number from this bind.
                if (TextHighlightUtils.isEmptyOrNullText(phone)) {
                    holder.mUnionPhone.setVisibility(View.GONE);
                }else {
                    holder.mUnionPhone.setVisibility(View.VISIBLE);
                    holder.mUnionPhone.setOnClickListener(new View.OnClickListener() {
                        final Context finalContext = context;
                        final String finalName = dispatcher;
                        final String finalPhone = phone;

                        @Override
                        public void onClick(View v) {
                            callDispatcher(finalContext, finalName, finalPhone);

                        }
                    });
                }

                holder.mTvUnionOrderLogistics.setOnClickListener(new View.OnClickListener() {

                    final Context finalContext = context;
                    final OrderLogistics finalLogistics = unionLogistics;
                    final Order finalOrder = order;

                    @Override
                    public void onClick(View v) {

                        // This check runs at click time, so a click after the order stopped being
                        // union delivery does nothing.
                        if (UnionDeliveryHelper.isUnionDeliveryType(finalOrder) && finalLogistics != null) {

                            showLogisticsDetail(finalContext, finalLogistics, finalOrder);

                        }
                    }
                });

            } else {
                holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
            }
        }


    }


    /**
     * Hides the delayed-dispatch group. It is called before each status branch, and again when a
     * branch finds that no delay applies.
     */
    private void hideAssignLayout(ViewHolder holder) {
        Object[] objArr = {holder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5a04da89cbd74e49d431f68a482d461a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5a04da89cbd74e49d431f68a482d461a");
        } else {
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
        }
    }

    /**
     * Standalone form of the delayed-dispatch logic. The group is hidden without logistics, and
     * hidden when sendTime or delayPushSecond is -1. Otherwise it shows the minute count if the
     * POI, preorder and isQikeDistributed checks allow it. Example: delayPushMin 5 fills the text
     * with "5".
     */
    private void bindLogisticsAssign(ViewHolder holder, @NonNull Order order) {
        Object[] objArr = {holder, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0195bf9263343c8e5d1d8e9c5b4dce57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0195bf9263343c8e5d1d8e9c5b4dce57");
            return;
        }
        if (order == null) {
            return;
        }

        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
            return;
        }
        final int minuteDelayPushTime = orderLogistics.delayPushMin;
        // A negative minute count hides the group, but the send-time check below still runs and
        // can show it again.
        if (minuteDelayPushTime < 0) {
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
        }

        if (orderLogistics.sendTime == -1 || orderLogistics.delayPushSecond == -1) {
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
        } else {

            boolean show = (!PoiLicenseHelper.isLogisticCountDownInvisible() && !order.isPreOrder() && !LogisticsDispatchChecks.isQikeDistributed(orderLogistics));
            if (show) {
                holder.llOrderLogisticsAssign.setVisibility(View.VISIBLE);
                holder.mBeforeLogisticMinute.setText(String.format(TextResources.getString13(R.string.show_before_logistic_wait_minute), String.valueOf(minuteDelayPushTime)));
            } else {
                holder.llOrderLogisticsAssign.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Binds the add/modify tip button and the tip value. Only statuses 0 and 5 can show them.
     * Orders for which isPhfSub is true never do, and neither does status 0 while a delayed push
     * is pending.
     */
    private void bindTipFee(Order order, ViewHolder holder) {
        Object[] objArr = {order, holder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0fc3dd867b25d9112a92389bdf167ce1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0fc3dd867b25d9112a92389bdf167ce1");
            return;
        }
        if (order.isPhfSub()) {
            holder.fee.setVisibility(View.GONE);
            holder.mTipValue.setVisibility(View.GONE);
            return;
        }
        if (order.orderLogistics == null || (order.orderLogistics.status != 0 && order.orderLogistics.status != 5)) {
            holder.fee.setVisibility(View.GONE);
            holder.mTipValue.setVisibility(View.GONE);
            return;
        }
        if (order.orderLogistics.status == 0 && order.orderLogistics.delayPushSecond > 0) {
            holder.fee.setVisibility(View.GONE);
            holder.mTipValue.setVisibility(View.GONE);
        } else {
            // A positive tip shows the tip value; otherwise the value is hidden.
            if (order.orderLogistics.tipFee > 0.0d) {
                bindTipValue(order, holder);
            } else {
                holder.mTipValue.setVisibility(View.GONE);
            }
            // A tip within NumberFormatUtils tolerance of zero gets the add label, and any other
            // tip gets the modify label. Example: 0.0 shows add; 3.5 shows modify with the tip
            // value.
            if (NumberFormatUtils.isWithinTolerance(order.orderLogistics.tipFee)) {
                holder.fee.setText(R.string.add_tip_fee);
            } else {
                holder.fee.setText(R.string.modify_tip_fee_title);
            }
            holder.fee.setVisibility(View.VISIBLE);
        }
        // When isQikeDistributed is true the button is hidden last, after the branches above may
        // have shown it.
        if (LogisticsDispatchChecks.isQikeDistributed(order.orderLogistics)) {
            holder.fee.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the tip value unless there is no logistics object or the tip is within tolerance of
     * zero. The amount has one decimal, so 3.0 becomes "3.0" and 12.5 stays "12.5". String.format
     * uses the default locale, so the decimal separator follows the device locale.
     */
    private void bindTipValue(Order order, ViewHolder holder) {
        Object[] objArr = {order, holder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68d47d966bbe6ee6310f7c3e915e8852", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68d47d966bbe6ee6310f7c3e915e8852");
        } else if (order == null || order.orderLogistics == null || NumberFormatUtils.isWithinTolerance(order.orderLogistics.tipFee)) {
            holder.mTipValue.setVisibility(View.GONE);
        } else {
            String tipFeeText = context.getString(R.string.current_add_tip_fee, String.format("%.1f", Double.valueOf(order.orderLogistics.tipFee)));
            holder.mTipValue.setText(tipFeeText);
            holder.mTipValue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Formats a time part with its unit, padded to two digits. 0 returns an empty string, 1 to 9
     * get a leading zero, and larger values are unchanged. Example: 5 with unit "m" gives "05m";
     * 12 gives "12m".
     */
    private String formatTimeUnit(int time, String unit) {
        Object[] objArr = {new Integer(time), unit};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b49de4ad69d35b1a238862e988985345", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b49de4ad69d35b1a238862e988985345");
        }
        if (time == 0) {
            return "";
        } else if (time < 10) {
            return "0" + time + unit;
        } else {
            return time + unit;
        }
    }


    /**
     * Binds the dispatch time and the waiting counter for statuses 0 and 5. Preorders show their
     * pressure text first. Three cases follow, depending on
     * DeliveryCodeUtils.isCurrentDeliveryValid and on whether the order is a preorder. Times
     * arrive in seconds and are multiplied by 1000 for formatting and for the counter.
     */
    private void bindLogisticsStatus(Context context, ViewHolder holder, Order orders) {
        Object[] objArr = {context, holder, orders};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e56639aa9e41636aa630460692ceac89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e56639aa9e41636aa630460692ceac89");
            return;
        }

        OrderLogistics orderLogistics = orders.orderLogistics;

        if (orderLogistics == null) {
            return;
        }

        boolean isPreOrder = orders.isPreOrder();

        // The preorder pressure line shows only for preorders that have text; all other orders
        // hide it.
        if (isPreOrder && !TextUtils.isEmpty(orders.orderLogistics.preOrderPressureInfo)) {
            holder.txtLogisticsPreOrderStatusDesc.setText(orders.orderLogistics.preOrderPressureInfo);
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.VISIBLE);
        } else {
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
        }


        // Valid delivery and a preorder: the send time shows with the status text, but the counter
        // is stopped and the delayed-dispatch group hidden.
        if (DeliveryCodeUtils.isCurrentDeliveryValid() && isPreOrder) {

            String dispatchTime = "";
            if (orderLogistics.sendTime != -1) {
                dispatchTime = TimeUtil2.formatTime("HH:mm", orderLogistics.sendTime * 1000L);
                if (orderLogistics.status == 0) {
                    bindLogisticsTime(holder, dispatchTime, this.context.getString(R.string.status_already_logistic));
                } else if (orderLogistics.status == 5) {
                    bindLogisticsTime(holder, dispatchTime, this.context.getString(R.string.status_assign_rider));
                }
            }

            bindWaitCountdown(holder, -1, isPreOrder, orders);
            hideAssignLayout(holder);
            return;
        }

        // Valid delivery and not a preorder: status 0 shows the send time, and status 5 shows the
        // assign time. A missing time hides the time row.
        if (DeliveryCodeUtils.isCurrentDeliveryValid() && !isPreOrder) {

            String dispatchTime = "";
            if (orderLogistics.status == 0) {
                if (orderLogistics.sendTime != -1) {
                    dispatchTime = TimeUtil2.formatTime("HH:mm", orderLogistics.sendTime * 1000L);
                    bindLogisticsTime(holder, dispatchTime, this.context.getString(R.string.status_already_logistic));
                    // When delayPushSecond is above 0, the counter is stopped and only the time
                    // shows. Otherwise the counter runs from sendTime.
                    if (orderLogistics.delayPushSecond > 0) {
                        bindWaitCountdown(holder, -1, isPreOrder, orders);
                    } else {
                        bindWaitCountdown(holder, orderLogistics.sendTime * 1000L, isPreOrder, orders);
                    }
                } else {
                    hideLogisticsTime(holder);
                }

            } else if (orderLogistics.status == 5) {

                // For status 5 the counter runs from assignTime, for example assignTime 100 starts
                // at 100000 milliseconds.
                if (orderLogistics.assignTime != -1) {
                    dispatchTime = TimeUtil2.formatTime("HH:mm", orderLogistics.assignTime * 1000L);
                    bindLogisticsTime(holder, dispatchTime, this.context.getString(R.string.status_assign_rider));
                    bindWaitCountdown(holder, orderLogistics.assignTime * 1000L, isPreOrder, orders);
                } else {
                    hideLogisticsTime(holder);
                }

            }
            return;
        }

        // Fallback when delivery is not valid. The send time is empty when sendTime is -1.
        String dispatchTime = orderLogistics.sendTime != -1
                ? TimeUtil2.formatTime("HH:mm", orderLogistics.sendTime * 1000L) : "";
        // The assigned-rider text is used only for status 5 when isQikeDistributed is true; every
        // other order gets the already-dispatched text.
        if (LogisticsDispatchChecks.isQikeDistributed(orderLogistics) && orderLogistics.status == 5) {
            bindLogisticsTime(holder, dispatchTime, this.context.getString(R.string.status_assign_rider));
        } else {
            bindLogisticsTime(holder, dispatchTime, this.context.getString(R.string.status_already_logistic));
        }

        // The counter runs from sendTime when it is set, and is stopped when sendTime is -1.
        if (orderLogistics.sendTime != -1) {
            bindWaitCountdown(holder, orderLogistics.sendTime * 1000L, isPreOrder, orders);
        } else {
            bindWaitCountdown(holder, -1, isPreOrder, orders);
        }


    }

    /**
     * 设置配送时间和文案
     */
    private void bindLogisticsTime(ViewHolder holder, String dispatchTime, String text) {
        // An empty or null time hides the time view, but the status text is always set and shown.
        Object[] objArr = {holder, dispatchTime, text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "76b5fdf9def5ef099cedae5c41bca62d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "76b5fdf9def5ef099cedae5c41bca62d");
            return;
        }
        if (TextHighlightUtils.isEmptyOrNullText(dispatchTime)) {
            holder.txtOrderLogisticsTimeNew.setVisibility(View.GONE);
        } else {
            holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
            holder.txtOrderLogisticsTimeNew.setText(dispatchTime);
        }
        holder.txtOrderLogisticsStatus.setText(text);
        holder.txtOrderLogisticsStatus.setVisibility(View.VISIBLE);
    }

    /**
     * 配送时间不展示
     */
    private void hideLogisticsTime(ViewHolder holder) {
        // Hides both the time and the status text.
        Object[] objArr = {holder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1e139156ef95e632fd2388854dba374f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1e139156ef95e632fd2388854dba374f");
            return;
        }
        holder.txtOrderLogisticsTimeNew.setVisibility(View.GONE);
        holder.txtOrderLogisticsStatus.setVisibility(View.GONE);
    }

    private void bindWaitCountdown(final ViewHolder holder, long startTime, boolean isPreOrder, Order order) {
        // -1 means no counter: it hides and stops the count-up view and, for orders that are not
        // preorders, also hides the preorder text. Any other value is a start time in
        // milliseconds, and abnormal orders get a different text colour.
        Object[] objArr = {holder, new Long(startTime), new Byte(isPreOrder ? (byte) 1 : (byte) 0), order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ed200b355c88f4f5c2a49452c5a1edda", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ed200b355c88f4f5c2a49452c5a1edda");
            return;
        }
        if (startTime != -1) {

            if (order != null && order.isAbnormalLogisticOrder()) {
                holder.cdvOrderLogisticsWaitTime.setTextColor(Color.parseColor("#FF5F59"));
            } else {
                holder.cdvOrderLogisticsWaitTime.setTextColor(Color.parseColor("#575859"));
            }

            holder.cdvOrderLogisticsWaitTime.setVisibility(View.VISIBLE);
            holder.cdvOrderLogisticsWaitTime.setPrefix(context.getString(R.string.logistic_timing_tip));
            holder.cdvOrderLogisticsWaitTime.setFormat(0);
            holder.cdvOrderLogisticsWaitTime.setShowType(0);
            holder.cdvOrderLogisticsWaitTime.startTimer(startTime);
        } else {
            holder.cdvOrderLogisticsWaitTime.setVisibility(View.GONE);
            holder.cdvOrderLogisticsWaitTime.stop();
            if (!isPreOrder) {
                holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 解析获取配送名称
     */
    private String resolveDispatcherName(OrderLogistics orderLogistics) {
        // Chooses the tag text in order: the logistics name if present, then the dispatcher's type
        // name for isHybridLogistic POIs, then the normal-rider resource. A null logistics object
        // gives an empty string.
        Object[] objArr = {orderLogistics};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "113c2230d1d4864f8335e331d32d49c2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "113c2230d1d4864f8335e331d32d49c2");
        } else if (orderLogistics != null) {
            PoiInfo mPoiInfo = PoiManager.getInstance().getPoiInfo();
            if (!TextUtils.isEmpty(orderLogistics.name)) {
                return orderLogistics.name;
            }
            if (mPoiInfo != null && mPoiInfo.isHybridLogistic() && orderLogistics != null && orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.typeName)) {
                return orderLogistics.dispatcher.typeName;
            }
            return context.getResources().getString(R.string.normal_rider_type);
        } else {
            return "";
        }
    }

    private void setLogisticsTag(final OrderLogisticsViewBinder.ViewHolder v, String dispatchOrgName, boolean show) {
        // Null-safe on the holder and on the tag view. Hiding also clears the text, so a later
        // show starts clean.
        if (v == null || v.logisitcsTag == null) {
            return;
        }
        if (show) {
            v.logisitcsTag.setText(dispatchOrgName);
            v.logisitcsTag.setVisibility(View.VISIBLE);
        } else {
            v.logisitcsTag.setVisibility(View.GONE);
            v.logisitcsTag.setText("");
        }
    }

    private void bindDispatcherStatus(final OrderLogisticsViewBinder.ViewHolder holder,
                                      final Order order) {
        // Sets the dispatcher name and tag when a dispatcher exists, then the contact icons; these
        // are the same steps as the status 10 block.
        final OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            holder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);

            setLogisticsTag(holder, resolveDispatcherName(orderLogistics), true);
        }
        updateContactVisibility(holder, orderLogistics, order);

    }

    private void bindArrivedStatus(final OrderLogisticsViewBinder.ViewHolder holder,
                                   final Order order) {
        // Arrival form: the name, tag and arrival time need a dispatcher, while the contact icons
        // are bound either way.
        final OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            holder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
            setLogisticsTag(holder, resolveDispatcherName(orderLogistics), true);
            bindLogisticsTime(holder, orderLogistics.logisticsFormatTime.arrivePoiTimeDesc,
                    context.getString(R.string.status_rider_arrived));

        }
        updateContactVisibility(holder, orderLogistics, order);
    }

    private void bindDeliveryStatus(final OrderLogisticsViewBinder.ViewHolder holder,
                                    final Order order) {
        // Status 20 form. The platform-dispatch text is built from the label alone, without the
        // prefix bindLogistics adds, and the third-party rows depend on a retail POI.
        final OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            holder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
            setLogisticsTag(holder, resolveDispatcherName(orderLogistics), true);
        }
        if (LogisticsDispatchChecks.isPlatformDispatched(orderLogistics)) {
            String strSelfDelivery = PoiLabelHelper.getFormattedLabel(context, R.string.send_food, 5);
            final String selfDelivery = "" + strSelfDelivery;
            holder.txtOrderLogisticsTimeNew.setText(orderLogistics.logisticsFormatTime.selfDeliveryTimeDesc + selfDelivery);
            holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
            holder.txtLogisitcsStatusDesc.setText("" + strSelfDelivery);
            if (!TextHighlightUtils.isEmptyOrNullText(orderLogistics.name)) {
                setLogisticsTag(holder, resolveDispatcherName(orderLogistics), true);
            } else {
                setLogisticsTag(holder, "", false);
            }
        } else {
            if (orderLogistics.fetchTime != -1) {
                String strFetchFood = PoiLabelHelper.getFormattedLabel(context, R.string.fetch_food_time, 2);
                String fetchFood = "" + strFetchFood;
                bindLogisticsTime(holder, orderLogistics.logisticsFormatTime.fetchTimeDesc, fetchFood);
            }
            updateContactVisibility(holder, orderLogistics, order);
        }
        /**
         * 零售第三方物流
         */
        if (PoiLicenseHelper.isRetailPoi()) {
            if (orderLogistics.type == 101) {
                if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                    holder.thirdLogisticInput.setVisibility(View.GONE);
                } else {
                    holder.thirdLogisticInput.setVisibility(View.VISIBLE);
                    boolean noCourierPhone = order.thirdLogistics == null
                            || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                    holder.thirdLogisticInput.setText(noCourierPhone ? R.string.order_input_third_logistics
                            : R.string.order_modify_third_logistics);
                    holder.thirdLogisticInput.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showThirdLogisticsInput(order);
                        }
                    });
                }
                RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                if (thirdLogistics == null) {
                    holder.thirdPlatform.setVisibility(View.GONE);
                    holder.thirdCourierName.setVisibility(View.GONE);
                    holder.thirdCourierPhone.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                        holder.thirdPlatform.setVisibility(View.GONE);
                    } else {
                        holder.thirdPlatform.setVisibility(View.VISIBLE);
                        String platform = String.format(context.getString(R.string.order_third_platform),
                                thirdLogistics.getLogisticsPlatformName());
                        holder.thirdPlatform.setText(Html.fromHtml(platform));
                    }
                    if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                        holder.thirdCourierName.setVisibility(View.GONE);
                    } else {
                        holder.thirdCourierName.setVisibility(View.VISIBLE);
                        String courierName = String.format(context.getString(R.string.order_third_courier_name),
                                thirdLogistics.getCourierName());
                        holder.thirdCourierName.setText(Html.fromHtml(courierName));
                    }
                    if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                        holder.thirdCourierPhone.setVisibility(View.GONE);
                    } else {
                        holder.thirdCourierPhone.setVisibility(View.VISIBLE);
                        String courierPhone = String.format(context.getString(R.string.order_third_courier_phone),
                                thirdLogistics.getCourierPhone());
                        holder.thirdCourierPhone.setText(Html.fromHtml(courierPhone));
                    }
                }
            }
        } else {
            holder.thirdLogisticInput.setVisibility(View.GONE);
            holder.thirdPlatform.setVisibility(View.GONE);
            holder.thirdCourierName.setVisibility(View.GONE);
            holder.thirdCourierPhone.setVisibility(View.GONE);
        }

    }


    private void updateContactVisibility(ViewHolder holder, OrderLogistics orderLogistics, Order ord) {

        // Shows the location and contact icons for the first matching dispatch kind, and only
        // merchant dispatch also shows cancel. Logistics that match none of the checks and have no
        // pending code leave the icons as they were.
        if (LogisticsDispatchChecks.isMerchantDispatched(orderLogistics)) {
            showRiderLocation(holder);
            holder.contactImg.setVisibility(View.VISIBLE);
            holder.logisticsCancelView.setVisibility(View.VISIBLE);
        } else if (LogisticsDispatchChecks.isRiderDispatched(orderLogistics)) {
            showRiderLocation(holder);
            holder.contactImg.setVisibility(View.VISIBLE);
        } else if (LogisticsDispatchChecks.isThirdPartyDispatched(orderLogistics)
                || LogisticsDispatchChecks.isSpecialDispatched(orderLogistics)
                || LogisticsDispatchChecks.isQikeDistributed(orderLogistics)) {
            showRiderLocation(holder);
            holder.contactImg.setVisibility(View.VISIBLE);
        } else if (LogisticsDispatchChecks.isPlatformOrRiderDispatched(orderLogistics)) {
            showRiderLocation(holder);
            holder.contactImg.setVisibility(View.VISIBLE);
        } else if (orderLogistics != null && DeliveryCodeUtils.isPendingCode(orderLogistics.code)) {
            showRiderLocation(holder);
            holder.contactImg.setVisibility(View.VISIBLE);
        }

    }

    private void showRiderLocation(ViewHolder holder) {
        // Only ever shows the icon. Hiding it is left to the action-button reset.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null && poiInfo.showRiderPosition) {
            holder.locationImg.setVisibility(View.VISIBLE);
        }
    }

    private void bindRiderContact(ViewHolder holder, OrderLogistics orderLogistics, final Order order) {
        // Shows the location icon, then contact and rating only when the dispatcher has both a
        // mobile and a name.
        showRiderLocation(holder);
        if (orderLogistics.dispatcher == null || TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile) || TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
            return;

        }
        holder.contactImg.setVisibility(View.VISIBLE);
        bindRateForRider(true, holder, order);
    }

    private void bindRateForRider(final boolean isRiderSend, final ViewHolder holder, final Order order) {
        // Orders for which isPhfSub is true never get the rate entry. The listener reports the
        // tab, logs the comment click and opens the comment page with the view id and dispatch
        // order id in the page name; for example, 55 and 9 give orderViewId=55&dispatchOrderId=9.
        // A missing logistics object passes -1.
        final boolean showRate = isRiderSend && !(order != null && order.isPhfSub());
        holder.rateForRider.setVisibility(showRate ? View.VISIBLE : View.GONE);
        if (showRate) {
            final Context context = holder.itemView.getContext();
            holder.rateForRider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderBinderUtil.reportOrderTab(context,
                            bizType,
                            "",
                            ""
                    );
                    trackDeliveryComment();

                    WmRouterHelper.getInstance()
                            .buildMtfPage("order_logistic_comment&orderViewId=" + order.view_id
                                            + "&dispatchOrderId=" + (order.orderLogistics == null ? -1L : order.orderLogistics.dispatchOrderId))
                            .start(context);
                }
            });
        }

    }

    private void bindCancelStatus(final OrderLogisticsViewBinder.ViewHolder holder,
                                  final Order order) {
        // Status 100 form. Unlike bindLogistics, it chooses the fallback text by hasThirdDelivery,
        // clears the text in the last case, and binds the tip button instead of distributor
        // buttons.
        final OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }
        if (orderLogistics.cancelTime != -1) {
            bindLogisticsTime(holder, orderLogistics.logisticsFormatTime.cancelTimeDesc,
                    context.getString(R.string.status_cancel_logistic));
        }
        if (orderLogistics.dispatcher == null || TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
            if (order.order_status == 9) {
                holder.txtLogisitcsStatusDesc.setText(R.string.order_logistics_cancel_title_tip);
            } else if (PoiLicenseHelper.hasThirdDelivery()) {
                holder.txtLogisitcsStatusDesc.setText(R.string.order_filter_no_finish_wait_delivery_initialize);
            } else {
                holder.txtLogisitcsStatusDesc.setText("");
            }
            setLogisticsTag(holder, "", false);
        } else {
            holder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
            setLogisticsTag(holder, resolveDispatcherName(orderLogistics), true);
            if (!TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile)) {
                holder.contactImg.setVisibility(View.VISIBLE);
            }

            bindRateForRider(true, holder, order);
            showRiderLocation(holder);


        }
        if (order.order_status != 9 && order.order_status != 8) {
            bindTipFee(order, holder);
        }
    }


    private void showSelfView(final Context context, final OrderLogisticsViewBinder.ViewHolder holder, final Order order) {

        // Shows the self-delivery button unless the order status is 9 or 8 or needsPreRestaurant()
        // is true.
        if (order.order_status == 9 || order.order_status == 8
                || PoiLicenseHelper.needsPreRestaurant()) {
            return;
        }
        holder.selfView.setVisibility(View.VISIBLE);
    }

    private void bindStatusFooter(final OrderLogisticsViewBinder.ViewHolder holder, final Order order) {
        // Binds the tip button under the same three conditions as showSelfView.
        boolean isStationPoi = PoiLicenseHelper.needsPreRestaurant();
        if (order.order_status == 9 || isStationPoi
                || order.order_status == 8) {
            return;
        }
        bindTipFee(order, holder);

    }


    private void bindClickListeners(final String reportSeq, final ViewHolder holder,
                                    final Context context, final Order order) {
        // Sets the same listeners as bindLogistics, but the dispatch buttons also report the tab
        // with the current status text, and the fee button logs its click.
        final OrderLogistics orderLogistics = order.orderLogistics;

        holder.contactImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactDispatcher(context, order);
            }
        });

        holder.deliveryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDelivery(context, order, holder);
                // The status text is read at click time, so the report carries what the card shows
                // when it is tapped.
                OrderBinderUtil.reportOrderTab(context,
                        bizType,
                        "",
                        holder.txtLogisitcsStatusDesc.getText().toString()
                );

            }
        });
        holder.deliveryView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFirstDelivery(holder, order, context);
                OrderBinderUtil.reportOrderTab(context,
                        bizType,
                        "",
                        holder.txtLogisitcsStatusDesc.getText().toString()
                );

            }
        });
        holder.deliveryView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSecondDelivery(holder, order, context);
                OrderBinderUtil.reportOrderTab(context,
                        bizType,
                        "",
                        holder.txtLogisitcsStatusDesc.getText().toString()
                );

            }
        });
        holder.logisticLastUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderBinderUtil.reportOrderTab(context,
                        bizType,
                        "",
                        holder.txtLogisitcsStatusDesc.getText().toString()
                );
                useLastLogistics(holder, order, context);
            }
        });
        holder.logisticChooseOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseOtherLogistics(order, holder, context);
            }
        });
        holder.logisticsCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelLogistics(context, order, orderLogistics);
            }
        });

        holder.selfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selfDelivery(context, order);
            }
        });


        holder.fee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFeeDetail(context, order);
                trackExtraInfoClick();
            }
        });

        holder.locationImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRiderMap(context, order);
            }
        });

        holder.txtOrderLogisticsStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogisticsDetail(context, orderLogistics, order);
            }
        });
        holder.realFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderBinderUtil.reportOrderTab(context,
                        bizType,
                        "",
                        ""
                );
                showRealFeeDetail(orderLogistics, context, order);
            }
        });
    }

    private void trackExtraInfoClick() {
        // These private reporters log the same fixed click event names as the static reporters
        // above.
        SeedManager.getInstance().seedStore
                .savePmLog("",
                        "click_order_delivery_extra_info",
                        "click");
    }

    private void trackDeliveryComment() {
        SeedManager.getInstance().seedStore
                .savePmLog("",
                        "click_order_delivery_comment",
                        "click");
    }

    private void trackRiderLocationClick() {
        SeedManager.getInstance().seedStore
                .savePmLog("",
                        "click_order_delivery_rider_location",
                        "click");
    }

    private static void trackSelfClick() {
        SeedManager.getInstance().seedStore
                .savePmLog("",
                        "click_order_delivery_self",
                        "click");
    }

    private void trackDeliveryStartClick(final long orderId, final int status) {
        // Logs the start-delivery click with the view id and the logistics status as strings.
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
        // Fee-page variant of openLogisticsFee. The third-delivery flag comes from
        // isRiderDispatched instead of isThirdPartyDispatched, the page opens with navigate, and
        // the same 20.0 tip limit applies.
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "");
            return;
        }
        if (order == null || order.orderLogistics == null) return;
        final Context context = OrderLogisticsViewBinder.this.context;
        final OrderLogistics orderLogistics = order.orderLogistics;

        // 小费已达上限，无法修改小费
        if (orderLogistics != null && orderLogistics.tipFee >= 20.0) {
            ToastUtils2.showToast("小费已达上限，不支持修改");
            return;
        }
        final boolean isThirdDelivery = LogisticsDispatchChecks.isRiderDispatched(orderLogistics);
        // Same id narrowing as openLogisticsFee: 0 when there is no id.
        final int thirdLogisticsId = orderLogistics != null && orderLogistics.id != null ? orderLogistics.id.intValue() : 0;
        String strTag = order.view_id + "_" + orderLogistics.status;
        SeedManager.getInstance().seedStore.saveLog("", "click_view_logistics_fee",
                "submit", strTag);
        // The order view id, flags, ids, tip and status are passed as extras, as in
        // openLogisticsFee.
        WmRouterHelper.getInstance()
                .buildMtfPage("delivery/logistics_fee")
                .withLong("orderViewId", order.view_id)
                .withBoolean("isThirdDelivery", isThirdDelivery)
                .withInt("thirdLogisticsId", thirdLogisticsId)
                .withBoolean("isCrowdLogistics", PoiLicenseHelper.isDeliveryEnabled())
                .withLong("zbLogisticsId", PoiLicenseHelper.getDelivery() != null ? PoiLicenseHelper.getDelivery().id : 0L)
                .with("tipFee", orderLogistics.tipFee)
                .withInt("logisticsStatus", orderLogistics.status.intValue())
                .navigate(context);
    }

    /**
     * 取消配送
     */
    private void cancelDelivery(final Order order) {
        // Cancels delivery for this binder. Without a delivery service and without rider dispatch,
        // a confirmation dialog comes first; otherwise the cancel reasons are fetched right away.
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
            String message = OrderLogisticsViewBinder.this.context.getString(R.string.dialog_text_cancel_delivery);
            // Preorders get the fixed message; other orders have order_num formatted into the
            // message.
            if (OrderUtil.isDeliveryTimeSet(order)) {
                // 该订单为预约单，不再显示多余的msg
                message = OrderLogisticsViewBinder.this.context.getString(R.string.dialog_text_cancel_delivery_preorder);
            } else {
                message = String.format(message, order.order_num);
            }
            new WmAlertDialog.Builder(OrderLogisticsViewBinder.this.context)
                    .setMessage(message)
                    .setNegativeButton(OrderLogisticsViewBinder.this.context.getString(R.string.btn_delivery_cancel_y), null)
                    .setPositiveButtonRes(R.string.btn_delivery_cancel_n, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            syncCancelReasons(OrderLogisticsViewBinder.this.viewBinder, order);
                        }
                    }).create().show();
        } else {
            syncCancelReasons(OrderLogisticsViewBinder.this.viewBinder, order);
        }
    }

    private static void selectNotzbLogistics(String operationCode, final Context context, final Order order,
            final ViewBinderCallback viewBinder, ViewHolder holder) {
        // Dispatches an order without crowd delivery. onPageChanged(1) is sent first, then 2 on
        // success or 3 on any failure, including when no delivery type id can be found.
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
        // Active union dispatch uses the fixed id "501"; otherwise the POI delivery id is used.
        // With neither, no id is set and no request is made.
        if (UnionDeliveryHelper.isUnionDispatchActive(order)) {
            deliveryTypeId = "501";
        } else if (delivery != null) {
            deliveryTypeId = String.valueOf(delivery.id);
        }
        AppLogger.logInfo("OrderLogisticsViewBinder", "deliveryTypeId: " + deliveryTypeId + " - order.view_id: " + order.view_id);

        if (!TextHighlightUtils.isEmptyOrNullText(deliveryTypeId)) {
            // The id is sent as a one-element bracketed list; for example, delivery id 12 becomes
            // "[12]".
            final String finalLogisticsId = "[" + deliveryTypeId + "]";
            // The log tag joins the view id, the logistics status and the code; for example, 1001,
            // 0 and code X give "1001_0_X".
            final String strTag = order.view_id + "_" + orderLogistics.status + "_" + orderLogistics.code;
            SeedManager.getInstance().seedStore.saveLog("", "click_manu_logistics",
                    "submit", strTag);
            ResponseSubscriber<BaseResponse<JSONObject>> subscriber =
                    new ResponseSubscriber<BaseResponse<JSONObject>>() {

                        @Override
                        public void onSuccess(BaseResponse<JSONObject> response) {

                            // A response without data counts as a failure and is reported as one.
                            if (response != null && response.data != null) {

                                ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo(
                                        "business_order",
                                        "order_distribution_no_crowd",
                                        "order_distribution_success",
                                        null));

                                // On success the order is updated from the response, an
                                // order-changed broadcast goes out, and the page is notified.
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
                            // The failure details (url, order id, ids and error message) are
                            // written to the exception log before any dialog appears.
                            StringBuilder sb = new StringBuilder();
                            sb.append("url:").append(ApiUrls.withBaseHost("api/logistics/select/notzb")).append(",")
                                    .append("orderId:").append(order.view_id).append(",")
                                    .append("logisticsIds:").append(finalLogisticsId).append(",")
                                    .append(errorResponse.error != null ? errorResponse.error.getMessage() : "");

                            SeedManager.getInstance().seedStore.saveLog("", "logistics_select",
                                    "exception_response", sb.toString());

                            // Server code 6 with a message shows that message in a failure dialog.
                            if (errorResponse.response != null && errorResponse.response.code == 6 && !TextHighlightUtils.isEmptyOrNullText(errorResponse.response.msg)) {
                                //发配送失败弹窗
                                WmAlertDialog dialog = new WmAlertDialog.Builder(context)
                                        .setTitle(TextResources.getString13(R.string.prompt_fail))
                                        .setMessage(errorResponse.response.msg)
                                        .setNegativeButton(context.getString(R.string.order_alert_i_know), null)
                                        .create();
                                dialog.setCancelable(true);
                                dialog.show();
                            } else {
                                // Any other error goes to the default handler.
                                super.handleError(errorResponse);
                            }
                        }
                    };
            WMNetwork.sendRequest(WMNetwork.getService(LogisticsSelectNotzbRequestBuilder.class).request(String.valueOf(order.view_id), finalLogisticsId), subscriber, operationCode);
        } else {
            viewBinder.onPageChanged(3);
        }
    }

    public final void onDistributorSelected(Context context, Order order, String operationCode,
            ViewBinderCallback viewBinder,
            ViewHolder holder, OrderLogistics.Distributor distributor) {
        // Reports the distributor click with its code and button name, then dispatches with that
        // distributor.
        if (PatchProxy.isSupport(new Object[]{context, order, operationCode, viewBinder, holder, distributor}, this,
                changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, operationCode, viewBinder, holder, distributor}, this,
                    changeQuickRedirect, false, "");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("order_logistics_code", distributor.logisticsCode);
        map.put("order_logistics_buttonname", distributor.carrierConnectLogisticsName);
        OceanBuilder.forPageWithIds(OrderLogisticsViewBinder.this.context, "",
                "").withParams(map).build().report();
        sendLogisticsByDistributorType(context, order, operationCode, viewBinder, holder, distributor);
    }

    public final void sendLogisticsByDistributorType(Context context, final Order order, String operationCode,
            ViewBinderCallback viewBinder,
            final ViewHolder holder, OrderLogistics.Distributor distributor) {
        // Routes a chosen distributor by its logisticsType. DeliveryCodeUtils.isModeThree opens
        // the third-party fee page, isModeOne sends normally, and any other type goes through the
        // union check.
        if (PatchProxy.isSupport(new Object[]{context, order, operationCode, viewBinder, holder, distributor}, this,
                changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, operationCode, viewBinder, holder, distributor}, this,
                    changeQuickRedirect, false, "");
            return;
        }
        if (distributor == null || order == null || order.orderLogistics == null) return;
        // The tab is reported unless the order status is 9; the start click is logged in every
        // case.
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
            // A union-dispatchable order with push type 0 first fetches the campus protocol and
            // then refreshes the prompt. Other push types, and orders that are not
            // union-dispatchable, are sent normally.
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
        // Opens the fee page for a third-party distributor, with status -1 and the distributor's
        // specificLogisticsId.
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
                .buildMtfPage("delivery/logistics_fee")
                .withLong("orderViewId", order.view_id)
                .withBoolean("isThirdDelivery", isThirdPartyLogistics)
                .withBoolean("isCrowdLogistics", PoiLicenseHelper.isDeliveryEnabled())
                .withLong("zbLogisticsId", PoiLicenseHelper.getDelivery() != null ? PoiLicenseHelper.getDelivery().id : 0L)
                .withInt("logisticsStatus", -1)
                .withInt("thirdLogisticsId", logisticsId)
                .navigate(context);
    }

    private void sendLogisticsNormal(Context context, Order order, String operationCode, ViewBinderCallback viewBinder, ViewHolder holder) {
        // Sends through SelfLogisticsUtil only while order.logistics_status is below 20 or equal
        // to 100; otherwise a food-sent toast is shown. Example: 10 and 100 send; 20 and 40 do
        // not.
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
        // Static dispatch entry. Active union dispatch goes to selectNotzbLogistics, POIs with
        // delivery enabled open the fee page, and all other orders also go to
        // selectNotzbLogistics.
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
                    .buildMtfPage("delivery/logistics_fee")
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
        // Like the static syncLogisticsReasons, but it signals onItemExpanded(2) on success and 3
        // on failure, and opens the reasons page only when data is present.
        if (PatchProxy.isSupport(new Object[]{viewBinder, order}, this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewBinder, order}, this, changeQuickRedirect, false, "");
            return;
        }
        viewBinder.onItemExpanded(1);
        SyncLogisticsReasonsApi.syncLogisticsReasons2(ObjectIdentity.identityOf(OrderLogisticsViewBinder.this.context), OrderLogisticsViewBinder.this.context,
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
        Order.updateOrderStatus(dataObj, order, OrderLogisticsViewBinder.this.context);

        DialogUtils.showSimpleDialog(ActivityStackTracker.getCurrentActivityIfIncluded(),
                "", deliveryTimeText, "", null);
    }

    private void openCancelReasonsPage(JSONObject data, Order order) {
        // Parses cancelReasonList, which must be present, and opens the reasons page with the
        // order, the list and the tips.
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
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                "/meituanwaimaibusiness/modules/delivery/dispatch/CancelLogisticsReasonsActivity")
                .withSerializable("order", order)
                .withSerializable("cancelLogisticsReasons", list)
                .withString("cancelTips", cancelTips)
                .navigate(OrderLogisticsViewBinder.this.context);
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
        // Any exception while formatting, including a null second, leaves the fallback "--:--" and
        // is logged.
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
        // True only when the generic dispatch button is visible.
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "");
        }
        return ((holder.deliveryView.getVisibility() == View.VISIBLE) ? true : false);
    }

    private void showStatusHistory(Context context, OrderStatusHistory orderStatusHistory, Order order) {
    }

    private void buildDistributorDialog(Context context, Order order, String mOrderViewId, ViewBinderCallback callback, ViewHolder holder) {
        // Builds the distributor chooser like showDistributorDialog, but each row dispatches first
        // and only then closes the dialog.
        if (order == null || context == null || order.orderLogistics == null) {
            return;
        }

        List<OrderLogistics.Distributor> distributorList = order.orderLogistics.distributorList;
        ArrayList<ButtonConfig> mActions = new ArrayList<>();
        if (distributorList != null) {
            for (OrderLogistics.Distributor distributor : distributorList) {
                if (distributor == null) {
                    continue;
                }

                ButtonConfig item = new ButtonConfig();

                if (distributor.carrierConnectLogisticsName == null || TextHighlightUtils.isEmptyOrNullText(distributor.carrierConnectLogisticsName)) {
                    continue;
                }
                item.text = distributor.carrierConnectLogisticsName;
                // The listener captures this distributor, so each row dispatches to it and closes the
                // dialog, as the rows of showDistributorDialog do.
                item.clickListener = v -> {
                    sendLogisticsByDistributorType(context, order, mOrderViewId, callback, holder, distributor);
                    // The dismiss is skipped when itemsDialog is null or already closed.
                    if (itemsDialog != null && itemsDialog.isShowing()) {
                        itemsDialog.dismiss();
                    }
                };
                mActions.add(item);
            }
            WMItemsDialog.Builder builder = new WMItemsDialog.Builder(context);
            builder.items = mActions;
            itemsDialog = builder.build();
            itemsDialog.show();
        }
    }

    // Click handlers bound in bindData and bindLogisticsDetails. Their bodies follow the
    // anonymous listeners kept beside this file (OrderLogisticsViewBinder$N).
    private void contactDispatcher(Context context, Order order) {
        // The tab is reported before the dispatcher check, so a tap on an order without a
        // dispatcher is still reported.
        OrderBinderUtil.reportOrderTab(context, bizType, "", "");
        if (order.orderLogistics == null || order.orderLogistics.dispatcher == null) {
            return;
        }
        // The privacy dialog needs a BaseActivity; with any other context nothing happens.
        if (context instanceof BaseActivity) {
            DispatcherService.showRiderPrivacy((BaseActivity) context, order);
        }
    }

    private void startDelivery(Context context, final Order order, final ViewHolder holder) {
        // Main dispatch handler. It reports the tab unless the order status is 9 and logs the
        // start click. It then fetches the campus protocol for union-dispatchable orders with push
        // type 0, and sends normally otherwise. The logistics status is unboxed, so logistics must
        // be present.
        if (order.order_status != 9) {
            OrderBinderUtil.reportOrderTab(context, bizType, "", "");
        }
        loadOrderLogistics(this, order.view_id, order.orderLogistics.status.intValue());
        if (UnionDeliveryHelper.isUnionDispatchable(order) && UnionDeliveryHelper.getDeliveryPushType(order) == 0) {
            requestOrderAction(context, order, result -> bindUnionDeliveryPrompt(this, holder, order));
        } else {
            sendLogistics(context, order, ObjectIdentity.identityOf(context), viewBinder, holder);
        }
    }

    private void startDelivery(Order order, Context context, ViewHolder holder) {
        startDelivery(context, order, holder);
    }

    private void selectDistributor(ViewHolder holder, Order order, Context context, OrderLogistics.Distributor distributor) {
        // Null distributors, such as a missing last-used entry, are ignored.
        if (distributor != null) {
            onDistributorSelected(context, order, ObjectIdentity.identityOf(context), viewBinder, holder, distributor);
            AppLogger.logInfo(TAG, "chooseDistributor:" + distributor.toString() + " order_id: " + order.view_id);
        }
    }

    private void startFirstDelivery(ViewHolder holder, Order order, Context context) {
        // Reads the list at click time and needs at least one entry; startSecondDelivery needs at
        // least two.
        if (order != null && order.orderLogistics != null && order.orderLogistics.distributorList != null
                && order.orderLogistics.distributorList.size() > 0) {
            selectDistributor(holder, order, context, order.orderLogistics.distributorList.get(0));
        }
    }

    private void startSecondDelivery(ViewHolder holder, Order order, Context context) {
        if (order != null && order.orderLogistics != null && order.orderLogistics.distributorList != null
                && order.orderLogistics.distributorList.size() > 1) {
            selectDistributor(holder, order, context, order.orderLogistics.distributorList.get(1));
        }
    }

    private void useLastLogistics(ViewHolder holder, Order order, Context context) {
        if (order != null && order.orderLogistics != null) {
            selectDistributor(holder, order, context, order.orderLogistics.lastUse);
        }
    }

    private void dispatchFirstOption(ViewHolder holder, Order order, Context context) {
        startFirstDelivery(holder, order, context);
    }

    private void dispatchSecondOption(ViewHolder holder, Order order, Context context) {
        startSecondDelivery(holder, order, context);
    }

    private void dispatchLastUsed(ViewHolder holder, Order order, Context context) {
        useLastLogistics(holder, order, context);
    }

    private void chooseOtherLogistics(Order order, ViewHolder holder, Context context) {
        // Opens the chooser listing every named distributor, with the identity of the context as
        // the operation code.
        if (order != null) {
            showDistributorDialog(this, context, order, ObjectIdentity.identityOf(context), viewBinder, holder);
        }
    }

    private void cancelLogistics(Context context, final Order order, OrderLogistics logistics) {
        // Cancel flow. isPhfMain orders confirm through PhfHelper. Orders where
        // isQikeThirdPartyDistributed is true confirm through a warning dialog whose negative
        // button confirms. All other orders cancel directly.
        OrderBinderUtil.reportOrderTab(context, bizType, "", "");
        if (order.isPhfMain()) {
            PhfHelper.showDialog(context, null, PhfHelper.getCancelDeliveryMessage(order),
                    (dialog, which) -> cancelDelivery(this, order), null);
        } else if (LogisticsDispatchChecks.isQikeThirdPartyDistributed(logistics)) {
            new WmAlertDialog.Builder(context).setMessage(TextResources.getString(R.string.order_delivery_cancel_tip))
                    .setNegativeButton(context.getString(R.string.btn_delivery_cancel_sure), (dialog, which) -> cancelDelivery(this, order))
                    .setPositiveButtonRes(R.string.btn_delivery_cancel_back, null).create().show();
        } else {
            cancelDelivery(this, order);
        }
    }

    private void selfDelivery(Context context, Order order) {
        // Submits self delivery only while logistics_status is below 20. Unlike
        // sendLogisticsNormal, status 100 is refused with the food-sent toast.
        OrderBinderUtil.reportOrderTab(context, bizType, "", "");
        trackSelfClick();
        if (order.logistics_status < 20) {
            SelfLogisticsUtil.submitSelfLogistics(ObjectIdentity.identityOf(context), context, order, viewBinder);
            return;
        }
        ToastUtils2.showToast(context, PoiLabelHelper.getFormattedLabel(context, R.string.toast_food_has_sended, 2));
    }

    private void switchToSelfSend(Context context, Order order) {
        selfDelivery(context, order);
    }

    private void showFeeDetail(Context context, Order order) {
        // Reports the tab, then opens the tip-fee page through openLogisticsFee.
        OrderBinderUtil.reportOrderTab(context, bizType, "", "");
        openLogisticsFee(this, order);
    }

    private void openRiderMap(Context context, Order order) {
        // Opens the rider-location page with the view id, then logs the click.
        OrderBinderUtil.reportOrderTab(context, bizType, "", "");
        MemoryGcHook.createRoute(PageContext.getInstance(), "/order/riderLocation").appendParam("orderId", "" + order.view_id).open(context);
        trackRiderLocationClick();
    }

    private void showLogisticsDetail(Context context, OrderLogistics logistics, Order order) {
        // Loads the status history only from an Activity context.
        OrderBinderUtil.reportOrderTab(context, bizType, "", "");
        if (context instanceof Activity) {
            loadOrderStatusHistory((Activity) context, ObjectIdentity.identityOf(context), order);
        }
    }

    private void openLogisticsTrack(Context context, OrderLogistics logistics, Order order) {
        showLogisticsDetail(context, logistics, order);
    }

    private void showRealFeeDetail(OrderLogistics logistics, Context context, Order order) {
        // The fee-detail dialog needs delivery enabled for the POI, dispatch that is not by a
        // rider, and an Activity context.
        if (PoiLicenseHelper.isDeliveryEnabled() && !LogisticsDispatchChecks.isRiderDispatched(logistics)
                && context instanceof Activity) {
            new CloseDialog((Activity) context, context.getString(R.string.logistics_fee_detail),
                    OrderLogisticsDetailView.createView(context, order), null).show();
        }
    }

    private void changeToSelfLogistics(final Context context, final Order order) {
        // Converts the order to self delivery after confirmation. isPhfMain orders confirm through
        // PhfHelper. Other orders get a message chosen by whether the POI hides phone or address,
        // and the negative button is the confirm action.
        OrderBinderUtil.reportOrderTab(context, bizType, "", "");
        if (order.isPhfMain()) {
            PhfHelper.showDialog(context, null, PhfHelper.getSendTogetherMessage(order),
                    (dialog, which) -> requestLogisticSelfService(context, order), null);
            return;
        }
        PoiInfo poiInfo = PoiLicenseHelper.getPoiInfo();
        String message = (poiInfo == null || (!poiInfo.isNeedHidePhone() && !poiInfo.isNeedHideAddress()))
                ? context.getString(R.string.dialog_logistic_self_content_non_hide) : context.getString(R.string.dialog_logistic_self_content);
        WmAlertDialog dialog = new WmAlertDialog.Builder(context).setTitleRes(R.string.dialog_logistic_self_title).setMessage(message)
                .setNegativeButtonRes(R.string.dialog_ok, (d, which) -> requestLogisticSelfService(context, order))
                .setPositiveButtonRes(R.string.cancel, null).create();
        dialog.show();
        // The button exists only after show(), so it is recoloured here. A null button is skipped.
        android.widget.Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (button != null) {
            button.setTextColor(ApiCompatUtil.getColor(context, R.color.order_dialog_negative_text_color));
        }
    }

    private void complainRider(Context context, Order order) {
        // Opens the logistics report page for the order.
        OrderLogisticsNavigator.openLogisticsReport(context, order);
    }

    private void reportRider(Context context, Order order) {
        complainRider(context, order);
    }

    private void callDispatcher(Context context, String name, String phone) {
        // Reports the tab, then shows the call dialog with the name and number if the context is a
        // BaseActivity.
        OrderBinderUtil.reportOrderTab(context, bizType, "", "");
        if (context instanceof BaseActivity) {
            CampusDeliveryDialogHelper.showCallPhoneDialog(null, (BaseActivity) context, name, phone);
        }
    }

    private void showThirdLogisticsInput(Order order) {
        // Opens the retail input dialog only when OrderApi provides a retail module.
        IRetail retail = OrderApi.getRetail();
        if (retail != null) {
            retail.showLogisticsInputDialog(this.context, order);
        }
    }

    private void inputThirdLogistics(Order order) {
        showThirdLogisticsInput(order);
    }

    private void showSlowOrderDetail(ViewHolder holder, Order order) {
        // Opens a routed detail dialog with a title and content from resources, then reports the
        // click with the view id and the POI id.
        MemoryGcHook.createRoute(PageContext.getInstance(),
                "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=atmos_desc_dialog&flap_entry=OrderAtmosDescDialog&moduleName=waimai_e_flutter_order&mtf_opaque=false")
                .appendParam("title", AppEnv.getAppContext().getString(R.string.order_pressure_title))
                .appendParam("content", AppEnv.getAppContext().getString(R.string.order_pressure_content)).open(holder.context);
        OrderBinderUtil.clickOrderTitle(holder.context, String.valueOf(order.view_id), String.valueOf(order.wm_poi_id));
    }

    /**
     * Holds the card's views, bound by ButterKnife in the constructor, plus the last order it
     * bound.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_order_time)
        public ConstraintLayout mClActionLayout;

        // 升级为补填第三方配送信息
        @BindView(R.id.item_order_order_logisitcs_manual_assign_input)
        public TextView thirdLogisticInput;
        @BindView(R.id.item_order_select_delivery_layout)
        public RelativeLayout mConSelectDeliveryLayout;
        @BindView(R.id.item_order_select_delivery_prompt)
        public TextView mTvSelectPrompt;
        @BindView(2131429891)
        public TextView mTvPromptContent;
        @BindView(R.id.failed_notification) public TextView mTvFailedMessage;
        @BindView(R.id.txt_order_logistics_pre_status_desc)
        public TextView txtLogisticsPreOrderStatusDesc;
        @BindView(R.id.ll_order_logistics_assign)
        public Group llOrderLogisticsAssign;
        @BindView(R.id.con_order_logistics_assign_layout)
        public ConstraintLayout mClOrderLogisticsLayout;

        @BindView(R.id.tv_order_third_platfrom)
        public TextView thirdPlatform;
        @BindView(R.id.tv_order_third_courierName)
        public TextView thirdCourierName;
        @BindView(R.id.tv_order_third_courierPhone)
        public TextView thirdCourierPhone;

        @BindView(R.id.tv_order_logistics_call_courier)
        public TextView selfView;
        @BindView(R.id.tv_order_logistics_call_courier2)
        public TextView logisticSelf;
        @BindView(R.id.deliveryView)
        public TextView deliveryView;
        @BindView(R.id.deliveryView1)
        public TextView deliveryView1;
        @BindView(R.id.deliveryView2)
        public TextView deliveryView2;
        @BindView(2131428584)
        public TextView logisticsCancelView;
        @BindView(R.id.toOtherDelivery)
        public TextView logisticChooseOther;
        @BindView(R.id.fee)
        public TextView fee;
        @BindView(R.id.rl_complain)
        public TextView complainRider;
        @BindView(R.id.real_fee_title)
        public TextView realFeeTitle;
        @BindView(R.id.right_arrow)
        public TextView arrowRight;
        @BindView(R.id.real_fee)
        public TextView realFee;
        @BindView(R.id.order_just_rate_for_rider)
        public View rateForRider;

        @BindView(R.id.txt_order_logisitcs_status_desc)
        public TextView txtLogisitcsStatusDesc;
        @BindView(R.id.txt_order_logisitcs_time_new)
        public TextView txtOrderLogisticsTimeNew;
        @BindView(R.id.txt_order_logisitcs_status)
        public TextView txtOrderLogisticsStatus;

        @BindView(R.id.ll)
        public View mLlUnionDeliveryLayout;

        @BindView(R.id.tv_union_logistics_status)
        public TextView mTvUnionLogisticsStatus;
        @BindView(R.id.logisitcs_tag)
        public TextView logisitcsTag;
        @BindView(R.id.union_phone)
        public RelativeLayout mUnionPhone;
        @BindView(R.id.tv_union_logistics_time)
        public TextView mTvUnionLogisticsTime;
        @BindView(R.id.union_logistics_tag)
        public TextView mTvUnionLogisticsTag;
        @BindView(R.id.location_img)
        public ImageView locationImg;
        @BindView(R.id.contact_img)
        public ImageView contactImg;
        @BindView(R.id.orderlogistic_mark)
        public ImageView orderlogisticMark;
        @BindView(R.id.orderlogistic_text)
        public TextView orderlogisticText;
        @BindView(R.id.error_logistics_tip)
        public TextView mErrorLogisticsTip;
        @BindView(R.id.tv_order_container)
        public ImageView deliveryTag1;
        @BindView(R.id.tv_order_container1)
        public ImageView deliveryTag2;
        @BindView(R.id.error_abnormal_delivery)
        public TextView mAbnormalLogisticDetailButton;
        @BindView(R.id.error_abnormal_delivery_workorder)
        public TextView logisticLastUse;
        @BindView(R.id.last_logistics_time_label)
        public TextView mTvUnionOrderLogistics;
        @BindView(R.id.last_logistics_time)
        public TextView mBeforeLogisticMinute;
        @BindView(R.id.cdv_wait_time)
        public CustomCountUpView cdvOrderLogisticsWaitTime;
        @BindView(R.id.order_about_to_pick_up_tv)
        public TextView mPhfSubOrderDescTv;
        @BindView(R.id.right_group)
        public LinearLayout logisticRightGroup;
        @BindView(R.id.last_used_tag)
        public ImageView lastUseTag;
        @BindView(R.id.tip_ly)
        public RelativeLayout mTipLy;
        @BindView(R.id.item_matte)
        public View mItemMatte;
        @BindView(R.id.tip_value)
        public TextView mTipValue;
        @BindView(R.id.item_order_order_logistics_layout_layout)
        public View mActionLy;

        /**
         * The last order passed to bindData.
         */
        public Order order;

        /**
         * The raw item must be an Order, or the cast throws ClassCastException. After the binder
         * fills the card, the matte view is updated for the order.
         */
        @Override
        public final void bindData(Object rawData, int position) {
            this.order = (Order) rawData;
            OrderLogisticsViewBinder.this.bindData(this, order);
            OrderBinderUtil.updateOrderItemVisibility(order, mItemMatte);
        }

        public ViewHolder(View mItemView) {
            // Backgrounds are set once per holder: the action buttons share one style and cancel
            // uses its own.
            super(mItemView);
            ButterKnife.bind(this, mItemView);

            logisticSelf.setBackgroundResource(OrderDrawableRes.getLogisticsYellowActionBgAlt());
            selfView.setBackgroundResource(OrderDrawableRes.getLogisticsYellowActionBgAlt());
            deliveryView.setBackgroundResource(OrderDrawableRes.getLogisticsYellowActionBgAlt());
            deliveryView1.setBackgroundResource(OrderDrawableRes.getLogisticsYellowActionBgAlt());
            deliveryView2.setBackgroundResource(OrderDrawableRes.getLogisticsYellowActionBgAlt());
            logisticChooseOther.setBackgroundResource(OrderDrawableRes.getLogisticsYellowActionBgAlt());
            fee.setBackgroundResource(OrderDrawableRes.getLogisticsYellowActionBgAlt());
            logisticsCancelView.setBackgroundResource(OrderDrawableRes.getLogisticsActionButtonBg());
        }

        private void bindData(Order order, int position) {
            // Same steps as the public bindData, for an order that is already typed.
            this.order = order;
            OrderLogisticsViewBinder.this.bindData(this, order);
            OrderBinderUtil.updateOrderItemVisibility(order, mItemMatte);
        }

    }

    private void hideSelfViews(ViewHolder holder) {
        // Hides every action button and both icons, the same set the action step hides.
        holder.selfView.setVisibility(View.GONE);
        holder.logisticSelf.setVisibility(View.GONE);
        holder.deliveryView.setVisibility(View.GONE);
        holder.logisticsCancelView.setVisibility(View.GONE);
        holder.locationImg.setVisibility(View.GONE);
        holder.contactImg.setVisibility(View.GONE);
    }

    private void hideLogisticsViews(ViewHolder holder) {
        // Hides the same set of views as initUnionDeliveryView.
        holder.mClActionLayout.setVisibility(View.GONE);
        holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
        holder.mTvFailedMessage.setVisibility(View.GONE);
        holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
        holder.llOrderLogisticsAssign.setVisibility(View.GONE);
        holder.mClOrderLogisticsLayout.setVisibility(View.GONE);

        holder.thirdPlatform.setVisibility(View.GONE);
        holder.thirdCourierName.setVisibility(View.GONE);
        holder.thirdCourierPhone.setVisibility(View.GONE);
        holder.complainRider.setVisibility(View.GONE);
        holder.realFeeTitle.setVisibility(View.GONE);
        holder.arrowRight.setVisibility(View.GONE);
        holder.realFee.setVisibility(View.GONE);
        holder.rateForRider.setVisibility(View.GONE);
        holder.mTipLy.setVisibility(View.GONE);
        holder.mActionLy.setVisibility(View.GONE);
        holder.mTipValue.setVisibility(View.GONE);
    }

    private void showActionViews(ViewHolder holder) {
        // Makes the four main sections visible again, as bindData does for non-union orders.
        holder.mClActionLayout.setVisibility(View.VISIBLE);
        holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.VISIBLE);
        holder.mClOrderLogisticsLayout.setVisibility(View.VISIBLE);
        holder.mActionLy.setVisibility(View.VISIBLE);
    }

    private void bindLogisticsFee(Order order, ViewHolder holder, OrderLogistics orderLogistics) {
        // Fee rows like the block in bindLogistics, except that amounts use formatTwoDecimals and
        // the tip test uses isWithinTolerance instead of isZero.
        if (orderLogistics == null) {
            return;
        }
        int logisticsStatus = orderLogistics.status;
        boolean isSupportLogistics = PoiLicenseHelper.isDeliveryEnabled();
        boolean isOrderLogistics = (logisticsStatus == 10
                || logisticsStatus == 15
                || logisticsStatus == 20
                || logisticsStatus == 40
                || logisticsStatus == 200)
                && order.order_status != 9;
        boolean usedMt = orderLogistics.zbType == 1;

        if (LogisticsDispatchChecks.isRiderDispatched(orderLogistics)) {
            bindTipFee(order, holder);
            if (isOrderLogistics) {
                holder.realFeeTitle.setVisibility(View.VISIBLE);
                holder.realFee.setVisibility(View.VISIBLE);
                holder.realFeeTitle.setText(R.string.real_fee);
                holder.realFee.setText(FormatUtils.prefixYuan(NumberFormatUtils.formatTwoDecimals(orderLogistics.payAmount)));
                bindTipValue(order, holder);
            }
        } else if (usedMt && isOrderLogistics) {
            holder.realFeeTitle.setVisibility(View.VISIBLE);
            holder.realFee.setVisibility(View.VISIBLE);
            holder.realFeeTitle.setText(R.string.real_fee);
            holder.realFee.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimals(orderLogistics.payAmount)));
            holder.arrowRight.setVisibility(View.VISIBLE);
            bindTipValue(order, holder);
        } else if (!NumberFormatUtils.isWithinTolerance(orderLogistics.tipFee)
                && ((isSupportLogistics && !usedMt) || LogisticsDispatchChecks.isThirdPartyDispatched(orderLogistics) || LogisticsDispatchChecks.isSpecialDispatched(orderLogistics))
                && isOrderLogistics) {
            bindTipValue(order, holder);
        } else {
            holder.realFeeTitle.setVisibility(View.GONE);
            holder.arrowRight.setVisibility(View.GONE);
            holder.realFee.setVisibility(View.GONE);
            bindTipFee(order, holder);
        }
    }

    private void bindThirdLogisticInput(ViewHolder holder,
                                        Order order) {
        // Same rules as the inline input entry. Exceptions thrown while opening the dialog are
        // caught and printed.
        if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
            // 后端判定不可编辑，则将入口关闭
            holder.thirdLogisticInput.setVisibility(View.GONE);
            return;
        }
        holder.thirdLogisticInput.setVisibility(View.VISIBLE);
        boolean hasModify = order.thirdLogistics == null || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
        holder.thirdLogisticInput.setText(hasModify ? R.string.order_input_third_logistics : R.string.order_modify_third_logistics);
        holder.thirdLogisticInput.setOnClickListener(v -> {
            /** 填写配送信息 **/
            try {
                showThirdLogisticsInput(order);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    private void bindThirdLogistics(ViewHolder holder, RetailThirdLogistics thirdLogistics) {
        // Same three rows as the inline third-party block, each shown only for non-empty text.
        if (thirdLogistics == null) {
            // 未接入三方配送

            holder.thirdPlatform.setVisibility(View.GONE);
            holder.thirdCourierName.setVisibility(View.GONE);
            holder.thirdCourierPhone.setVisibility(View.GONE);
        } else {
            // 接入三方配送
            if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                holder.thirdPlatform.setVisibility(View.GONE);
            } else {
                holder.thirdPlatform.setVisibility(View.VISIBLE);
                String thirdPlatformString = String.format(context.getString(R.string.order_third_platform),
                        thirdLogistics.getLogisticsPlatformName());
                holder.thirdPlatform.setText(Html.fromHtml(thirdPlatformString));
            }

            if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                holder.thirdCourierName.setVisibility(View.GONE);
            } else {
                holder.thirdCourierName.setVisibility(View.VISIBLE);
                String thirdCourierNameString = String.format(context.getString(R.string.order_third_courier_name),
                        thirdLogistics.getCourierName());
                holder.thirdCourierName.setText(Html.fromHtml(thirdCourierNameString));
            }

            if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                holder.thirdCourierPhone.setVisibility(View.GONE);
            } else {
                holder.thirdCourierPhone.setVisibility(View.VISIBLE);
                String thirdCourierPhoneString = String.format(context.getString(R.string.order_third_courier_phone),
                        thirdLogistics.getCourierPhone());
                holder.thirdCourierPhone.setText(Html.fromHtml(thirdCourierPhoneString));
            }
        }
    }

    private void loadOrderStatusHistory(Activity activity, String loadingId, Order order) {
        // Loads and shows the order's status history behind a progress dialog. Without an order
        // nothing happens.
        if (order == null) return;
        Dialog loadingDialog = ContactHelper.showProgressDialog(activity, activity.getString(R.string.loading_data));
        if (loadingDialog != null) {
            // Cancelling the progress dialog cancels the request by loadingId, which is also the
            // tag the request is sent under.
            loadingDialog.setOnCancelListener((dialog) -> {
                WMNetwork.cancelRequest(loadingId);
            });

        }

        ResponseSubscriber<BaseResponse<OrderStatusHistory>> subscriber = new ResponseSubscriber<BaseResponse<OrderStatusHistory>>() {

            @Override
            public void onSuccess(BaseResponse<OrderStatusHistory> response) {

                dismissDialog();
                OrderStatusHistory orderStatusHistory = response.data;
                AppLogger.logDebug("orderStatusHistory:" + orderStatusHistory);
                // The result is shown only if the Activity is not finishing.
                if (!activity.isFinishing()) {
                    showStatusHistory(activity, orderStatusHistory, order);

                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<OrderStatusHistory>> errorWrapper) {
                // Default error handling runs first, then the dialog closes and an empty-data
                // toast appears.
                super.handleError(errorWrapper);
                dismissDialog();
                ToastUtils2.showToastById(activity, R.string.order_empty_data_error);

            }

            private void dismissDialog() {
                // Dismiss exceptions are swallowed in release builds and rethrown in debug mode.
                if (loadingDialog != null
                        && loadingDialog.isShowing()) {
                    try {
                        loadingDialog.dismiss();
                    } catch (Exception ignored) {
                        if (AppEnv.isDebugMode()) {
                            throw ignored;
                        }
                    }
                }
            }
        };

        // The view id is sent as a string.
        String orderViewId = order.view_id + "";
        WMNetwork.sendRequest(WMNetwork.getService(OrderStatusListRequestBuilder.class).request(orderViewId), subscriber, loadingId);

    }

}
