/*
 * Renders the delivery section of one order card in a recycler list and carries out the actions a
 * merchant can take from it. onCreateViewHolder inflates the layout and stores the parent's
 * Context and the adapter's OrderActionCallback in fields. Every later bind, dialog, route and
 * request reads those fields, so all holders made by one binder share them. ViewHolder.bindData
 * hands each Order to bindLogistics, which hides the whole section, fills a campus union-delivery
 * block, or runs bindLogisticsDetail. That method resets the views, labels the buttons, fills
 * status text, times and the wait counter by logistics status, then applies the cancel,
 * self-delivery, complaint, contact-privacy and fee rules. Static and private helpers send the
 * cancel-reason, campus-info and select-logistics requests, open routed screens and write click
 * logs, and most methods first let PatchProxy take over the call when it reports a redirect.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderController;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.CampusDeliveryApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.CampusDeliveryApiHelper;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.CampusDeliveryApiHelper$1;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.SyncLogisticsReasonsApi;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStack;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.BaseDialog;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.RecycleViewAdapter;
import com.sankuai.wme.order.R;
import com.sankuai.wme.order.base.OrderListAdapter2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ContextTagUtils;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

import rx.functions.Action1;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.DispatchHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderChargeHelper;
import com.sankuai.meituan.meituanwaimaibusiness.util.CampusOrderUtils;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.DateUtils2;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.orderapi.bean.CampusVo;
import com.sankuai.wme.orderapi.bean.InsuranceModel;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.utils.ClipboardUtils;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.MoneyUtils;
import com.sankuai.wme.utils.text.DrawableUtils;
import com.sankuai.wme.utils.text.StringUtils;
import android.app.Activity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.complain.ComplainRiderActivity;
import com.sankuai.wme.analysis.Analysis;
import com.sankuai.wme.analysis.EmptyAnalysis;
import com.sankuai.wme.analysis.MTAnalitismType;
import com.sankuai.wme.baseui.dialog.CustomDialogFragmentV2;
import com.sankuai.wme.constant.DataConstant;
import com.sankuai.wme.constant.SystemConstant;
import com.sankuai.wme.logistics.LogisticsConstant;
import com.sankuai.wme.logistics.UniversalLogisticsChangeWay;
import com.sankuai.wme.logistics.UniversalLogisticsStatusType;
import com.sankuai.wme.order.trace.OrderTraceIds;
import com.sankuai.wme.utils.EventUtil;
import java.util.Map;
import com.sankuai.wme.utils.text.StringResUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.CampusDeliveryModel;
import com.sankuai.wme.common.LogisticsStatusUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderTodayHelper;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.LogisticsApi;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.chainmonitor.ChainReporter;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import org.json.JSONArray;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderLogisticsViewBinder extends BaseViewBinder<Order> {
    /**
     * Redirect handle passed to PatchProxy.isSupport by every guarded method of this class. Some
     * methods copy it into a local changeQuickRedirect2 first. When isSupport reports a redirect
     * for the method's key and signature, accessDispatch is called instead and the body that
     * follows is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ALTERNATE = 1;
    public static final String ORDER_VIEW_ID = "orderViewId";
    private static final String TAG = "OrderLogisticsViewBinder";
    /**
     * Set from the parent ViewGroup in onCreateViewHolder and read by the bind methods, dialogs,
     * routes and click listeners. The binder keeps a single field, so the most recent
     * onCreateViewHolder call decides which Context every holder of this binder uses. It stays
     * null until that call.
     */
    public Context context;
    /**
     * Copied from OrderListAdapter2.orderActionCallback in onCreateViewHolder and null until then,
     * or whenever that call received a null adapterListener. The cancel paths call notifyAction or
     * updateCancelState on it without a null check, so they need a holder that was created with a
     * listener.
     */
    private ViewBinderController.OrderActionCallback callback;

    /**
     * The constructor does no setup of its own, so context and callback only get values once
     * onCreateViewHolder runs. Any bind or click before that reads null fields.
     */
    public OrderLogisticsViewBinder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37ae842d10fdcf81f149ca7672931e8b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37ae842d10fdcf81f149ca7672931e8b", new Class[0], Void.TYPE);
        }
    }

    /**
     * The public static methods from here to logExtraInfo take the binder as an explicit first
     * argument. Most of them pass the same redirect key as a private method further down. For
     * example, this one uses trackDeliveryComment's key, so one registered redirect covers both
     * entry points. Here the body writes the delivery-comment click under event id 30009966.
     */
    public static void logCommentClick(OrderLogisticsViewBinder orderLogisticsViewBinder) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "948d0dfe92b7ad21789ba0ab26a2a4a5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "948d0dfe92b7ad21789ba0ab26a2a4a5", new Class[0], Void.TYPE);
            return;
        }
        SeedManager seedManager = SeedManager.getInstance();
        seedManager.getSeedStore().savePmLog("30009966", "click_order_delivery_comment", "click");
    }

    /**
     * Writes a delivery-start click with the order view id j and the status i, both as strings.
     * For example, j 123 and i 0 add the extras "123" and "0" after the event name and action. It
     * shares its redirect key with trackDeliveryStart.
     */
    public static void logDeliveryStart(OrderLogisticsViewBinder orderLogisticsViewBinder, long j, int i) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = {new Long(j), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "a04519db97f6527cde94dd6a80212d12", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "a04519db97f6527cde94dd6a80212d12", new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        SeedManager seedManager = SeedManager.getInstance();
        seedManager.getSeedStore().savePmLog("30009973", "click_order_delivery_start", "click", String.valueOf(j), String.valueOf(i));
    }

    /**
     * Loads campus delivery info for an order. Only a BaseActivity context does anything; any
     * other Context returns silently. The same redirect key guards fetchCampusDetail, and this
     * static form copies the body of CampusDeliveryApiHelper's fetch, including its own nested
     * guard.
     */
    public static void loadCampusInfo(OrderLogisticsViewBinder orderLogisticsViewBinder, Context context, Order order, Action1 action1) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = {context, order, action1};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "89d9ac41ad07690ab7f3335cb2da407f", 4611686018427387904L, new Class[]{Context.class, Order.class, Action1.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "89d9ac41ad07690ab7f3335cb2da407f", new Class[]{Context.class, Order.class, Action1.class}, Void.TYPE);
        } else if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            // The nested guard uses CampusDeliveryApiHelper's redirect handle with the static flag
            // set, so a redirect for the helper's fetch replaces the whole request below.
            // Otherwise the request needs a live, non-finishing activity and a non-null order, or
            // nothing happens and no progress is shown.
            if (PatchProxy.isSupport(new Object[]{baseActivity, order, action1}, null, CampusDeliveryApiHelper.changeQuickRedirect, true, "cd0d3ab285dc890a968d8d12b4397abe", 4611686018427387904L, new Class[]{BaseActivity.class, Order.class, Action1.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{baseActivity, order, action1}, null, CampusDeliveryApiHelper.changeQuickRedirect, true, "cd0d3ab285dc890a968d8d12b4397abe", new Class[]{BaseActivity.class, Order.class, Action1.class}, Void.TYPE);
            } else if (baseActivity == null || baseActivity.isFinishing() || order == null) {
            } else {
                // The loading progress is shown before the request is sent. The callback object
                // CampusDeliveryApiHelper$1 receives the activity, order and action1 and handles
                // the response.
                baseActivity.showProgress(R.string.loading);
                CampusDeliveryApiHelper$1 campusDeliveryApiHelper$1 = new CampusDeliveryApiHelper$1(baseActivity, order, action1);
                // The view id is sent as a string built by "" + view_id, so 123 becomes "123". The
                // activity's network tag ties the request to that activity for the network layer.
                WMNetwork.request(WMNetwork.getService(CampusDeliveryApi.class).fetchCampusInfo("" + order.view_id), campusDeliveryApiHelper$1, baseActivity.getNetWorkTag());
            }
        }
    }

    /**
     * Static pass-through to the private bindUnionPrompt, with no redirect check of its own. The
     * check inside bindUnionPrompt still applies.
     */
    public static void callBindUnionPrompt(OrderLogisticsViewBinder orderLogisticsViewBinder, ViewHolder holder, Order order) {
        orderLogisticsViewBinder.bindUnionPrompt(holder, order);
    }

    /**
     * Starts cancelling an order's delivery. It writes a cancel click log, then does one of two
     * things based on AccountPermissions.isCancelReasonsEnabled: it asks the server for cancel
     * reasons, or it shows a local confirmation dialog. The instance method cancelDelivery shares
     * this redirect key but branches on isNewLogisticsFlow instead.
     */
    public static void cancelDelivery(OrderLogisticsViewBinder orderLogisticsViewBinder, Order order) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "9f0d397fd9e361da3f31b0431f3cbd6d", 4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "9f0d397fd9e361da3f31b0431f3cbd6d", new Class[]{Order.class}, Void.TYPE);
            return;
        }
        // The log step has its own guard with trackDeliveryCancel's redirect key, so it can be
        // replaced separately while the rest of the method still runs. Without a redirect it logs
        // event 30009972 with the view id as a string.
        long j = order.view_id;
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, orderLogisticsViewBinder, changeQuickRedirect, false, "1e030818533159af28b6a758272d091f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, orderLogisticsViewBinder, changeQuickRedirect, false, "1e030818533159af28b6a758272d091f", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            SeedManager.getInstance().getSeedStore().savePmLog("30009972", "click_order_delivery_cancel", "click", String.valueOf(j));
        }
        // Either fetch the cancel reasons from the server, or ask for confirmation directly
        if (AccountPermissions.isCancelReasonsEnabled()) {
            // The callback is read straight from the field. It must have been set by
            // onCreateViewHolder, because notifyAction is called on it below without a null check.
            // The guard with syncLogisticsReasons2's key then lets a redirect replace the whole
            // reasons request.
            ViewBinderController.OrderActionCallback orderActionCallback = orderLogisticsViewBinder.callback;
            if (PatchProxy.isSupport(new Object[]{orderActionCallback, order}, orderLogisticsViewBinder, changeQuickRedirect, false, "02717338c5db4014f47ed3965559cc7a", 4611686018427387904L, new Class[]{ViewBinderController.OrderActionCallback.class, Order.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{orderActionCallback, order}, orderLogisticsViewBinder, changeQuickRedirect, false, "02717338c5db4014f47ed3965559cc7a", new Class[]{ViewBinderController.OrderActionCallback.class, Order.class}, Void.TYPE);
                return;
            }
            // notifyAction(1) is sent before the request goes out. The reply is handled by
            // OrderLogisticsViewBinder$10, which receives the binder, this callback and the order.
            orderActionCallback.notifyAction(1);
            String tag = ContextTagUtils.getTag(orderLogisticsViewBinder.context);
            Context context = orderLogisticsViewBinder.context;
            OrderLogisticsViewBinder$10 orderLogisticsViewBinder$10 = new OrderLogisticsViewBinder$10(orderLogisticsViewBinder, orderActionCallback, order);
            // The inner guard uses SyncLogisticsReasonsApi's redirect handle with the static flag
            // set. If it takes over, the method returns without building the parameters or sending
            // the request.
            if (PatchProxy.isSupport(new Object[]{tag, context, orderLogisticsViewBinder$10, order}, null, SyncLogisticsReasonsApi.changeQuickRedirect, true, "19f4fddc46887182c69ce96d7fde9130", 4611686018427387904L, new Class[]{String.class, Context.class, ResponseCallback.class, Order.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{tag, context, orderLogisticsViewBinder$10, order}, null, SyncLogisticsReasonsApi.changeQuickRedirect, true, "19f4fddc46887182c69ce96d7fde9130", new Class[]{String.class, Context.class, ResponseCallback.class, Order.class}, Void.TYPE);
                return;
            }
            HashMap<String, String> hashMap = new HashMap<>();
            // The server receives the client's current logistics status and the order view id as
            // strings. For example, status 0 and view id 123 become "0" and "123".
            // order.orderLogistics must be non-null at this point, because its status is read
            // directly.
            hashMap.put("clientLogisticsStatus", String.valueOf(order.orderLogistics.status));
            hashMap.put("wmOrderViewId", String.valueOf(order.view_id));
            WMNetwork.request(WMNetwork.getService(SyncLogisticsReasonsApi.SyncLogisticsReasonsService.class).syncLogisticsReasons(hashMap), orderLogisticsViewBinder$10, tag);
            return;
        }
        // Pre-orders get a fixed message. Other orders get their order_num formatted into the
        // cancel text, so order_num 12 fills the placeholder with 12.
        String format = OrderUtil.isPreOrder(order) ? orderLogisticsViewBinder.context.getString(R.string.dialog_text_cancel_delivery_preorder) : String.format(orderLogisticsViewBinder.context.getString(R.string.dialog_text_cancel_delivery), Integer.valueOf(order.order_num));
        // The confirm button carries OrderLogisticsViewBinder$8 with this binder and order; the
        // other button is given a null listener. The dialog is built with the binder's context
        // field.
        new BaseDialog.Builder(orderLogisticsViewBinder.context).setMessage(format).setCancelButton(orderLogisticsViewBinder.context.getString(R.string.btn_delivery_cancel_y), null).setConfirmButton(R.string.btn_delivery_cancel_n, new OrderLogisticsViewBinder$8(orderLogisticsViewBinder, order)).create().show();
    }

    /**
     * Turns a cancel-reasons reply into a list and opens the cancel-reasons screen. The JSON must
     * contain a cancelReasonList array, because the result of optJSONArray is dereferenced
     * immediately. cancelTips comes through optString, which gives an empty string when the key is
     * absent.
     */
    public static void openCancelReasons(OrderLogisticsViewBinder orderLogisticsViewBinder, JSONObject jSONObject, Order order) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = {jSONObject, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "e5d4a127c6c631a997309185e70d010a", 4611686018427387904L, new Class[]{JSONObject.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "e5d4a127c6c631a997309185e70d010a", new Class[]{JSONObject.class, Order.class}, Void.TYPE);
            return;
        }
        // Gson parses the array's JSON text with the element type given by the getType() of the
        // OrderLogisticsViewBinder$11 token, then the result is cast to ArrayList.
        ArrayList arrayList = (ArrayList) new Gson().fromJson(jSONObject.optJSONArray("cancelReasonList").toString(), new OrderLogisticsViewBinder$11(orderLogisticsViewBinder).getType());
        // The routed screen receives the order object, the parsed list and the tips text under the
        // keys order, cancelLogisticsReasons and cancelTips. It navigates from the binder's
        // context field.
        Router.getInstance().build("/meituanwaimaibusiness/modules/delivery/dispatch/CancelLogisticsReasonsActivity").withObject("order", order).withList("cancelLogisticsReasons", arrayList).withString("cancelTips", jSONObject.optString("cancelTips")).navigate(orderLogisticsViewBinder.context);
    }

    /**
     * Returns the binder's callback field, which is null until onCreateViewHolder stores the
     * adapter's callback.
     */
    public static ViewBinderController.OrderActionCallback getCallback(OrderLogisticsViewBinder orderLogisticsViewBinder) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return orderLogisticsViewBinder.callback;
    }

    /**
     * Writes a fee-view click and opens the logistics fee screen with the order attached. It
     * shares its redirect key with showLogisticsFee.
     */
    public static void openLogisticsFee(OrderLogisticsViewBinder orderLogisticsViewBinder, Order order) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "32af945b487876dadd52ad5ed8d1a89d", 4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "32af945b487876dadd52ad5ed8d1a89d", new Class[]{Order.class}, Void.TYPE);
            return;
        }
        Context context = orderLogisticsViewBinder.context;
        OrderLogistics orderLogistics = order.orderLogistics;
        SeedManager seedManager = SeedManager.getInstance();
        // The log extra joins the view id and the logistics status with an underscore, so 123 and
        // 20 give "123_20". orderLogistics must be non-null here.
        seedManager.getSeedStore().saveLog("30000096", "click_view_logistics_fee", "submit", order.view_id + "_" + orderLogistics.status);
        Router.getInstance().build("/meituanwaimaibusiness/modules/delivery/dispatch/fee/LogisticsFeeActivity").withObject("order", order).navigate(context);
    }

    /**
     * Applies a server-sent order change and then tells the user about it. It shares its redirect
     * key with showServerMessage but calls CommonDialog.showAlert rather than CommonDialog.show.
     */
    public static void showStatusUpdateDialog(OrderLogisticsViewBinder orderLogisticsViewBinder, JSONObject jSONObject, Order order) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = {jSONObject, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "ef5871576888a846d389bfe71dabea4b", 4611686018427387904L, new Class[]{JSONObject.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "ef5871576888a846d389bfe71dabea4b", new Class[]{JSONObject.class, Order.class}, Void.TYPE);
            return;
        }
        String optString = jSONObject.optString("content");
        // The message text is read before the order changes. The wmOrderVo object goes to
        // Order.updateOrderStatus together with the binder context; optJSONObject passes null when
        // the key is missing.
        Order.updateOrderStatus(jSONObject.optJSONObject("wmOrderVo"), order, orderLogisticsViewBinder.context);
        // The alert goes on ActivityStack.getTopActivity() rather than the binder context. It has
        // an empty title, the content as its message and a single 知道了 button with no listener.
        CommonDialog.showAlert(ActivityStack.getTopActivity(), "", optString, "知道了", null);
    }

    /**
     * Writes a click on the self-delivery action under event id 30009971. It shares its redirect
     * key with trackSelfDeliveryClick.
     */
    public static void logSelfDelivery(OrderLogisticsViewBinder orderLogisticsViewBinder) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "37deed9914194bc405e7604d6e309fc4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "37deed9914194bc405e7604d6e309fc4", new Class[0], Void.TYPE);
            return;
        }
        SeedManager seedManager = SeedManager.getInstance();
        seedManager.getSeedStore().savePmLog("30009971", "click_order_delivery_self", "click");
    }

    /**
     * Lists two actions in a platform AlertDialog built on the binder context.
     * OrderLogisticsViewBinder$14 gets the binder and the order and receives the tapped position:
     * 0 for 取消配送 and 1 for 查看费用, in array order.
     */
    public static void showDeliveryOptions(OrderLogisticsViewBinder orderLogisticsViewBinder, Order order) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "796c92561a365af03b18456620cdbaf3", 4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "796c92561a365af03b18456620cdbaf3", new Class[]{Order.class}, Void.TYPE);
            return;
        }
        String[] strArr = {"取消配送", "查看费用"};
        // The negative 取消 button uses OrderLogisticsViewBinder$13. setCancelable(true) also lets
        // the back key dismiss the dialog.
        new AlertDialog.Builder(orderLogisticsViewBinder.context).setItems(strArr, new OrderLogisticsViewBinder$14(orderLogisticsViewBinder, order)).setNegativeButton("取消", new OrderLogisticsViewBinder$13(orderLogisticsViewBinder)).setCancelable(true).create().show();
    }

    /**
     * Writes a rider-location click under event id 30009967, with the same redirect key as
     * trackRiderLocationClick.
     */
    public static void logRiderLocation(OrderLogisticsViewBinder orderLogisticsViewBinder) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "337c8a21124a63cbbc07809981307880", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "337c8a21124a63cbbc07809981307880", new Class[0], Void.TYPE);
            return;
        }
        SeedManager seedManager = SeedManager.getInstance();
        seedManager.getSeedStore().savePmLog("30009967", "click_order_delivery_rider_location", "click");
    }

    /**
     * Writes an extra-info click under event id 30009965. logExtraInfoClick writes the same event
     * under the same redirect key.
     */
    public static void logExtraInfo(OrderLogisticsViewBinder orderLogisticsViewBinder) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "fb540147dc9ac5b59fc5be9cd77eef24", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "fb540147dc9ac5b59fc5be9cd77eef24", new Class[0], Void.TYPE);
            return;
        }
        SeedManager seedManager = SeedManager.getInstance();
        seedManager.getSeedStore().savePmLog("30009965", "click_order_delivery_extra_info", "click");
    }

    /**
     * Inflates one delivery section and captures the state that later binds share. The parent's
     * Context is always stored. The adapter's orderActionCallback is stored only when an
     * adapterListener is passed. The listener is cast to OrderListAdapter2 without a check, so any
     * other listener type throws ClassCastException here.
     */
    @Override
    public final BaseRecycleViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup viewGroup, RecycleViewAdapter.AdapterListener adapterListener, int i) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = {viewGroup, adapterListener, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cde31561cec34fd13a3def398117446d", 4611686018427387904L, new Class[]{ViewGroup.class, RecycleViewAdapter.AdapterListener.class, Integer.TYPE}, BaseRecycleViewHolder.class)) {
            return (BaseRecycleViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cde31561cec34fd13a3def398117446d", new Class[]{ViewGroup.class, RecycleViewAdapter.AdapterListener.class, Integer.TYPE}, BaseRecycleViewHolder.class);
        }
        // Overwriting the field on every call means all holders, including older ones, bind with
        // the Context of the latest parent.
        this.context = viewGroup.getContext();
        if (adapterListener != null) {
            this.callback = ((OrderListAdapter2) adapterListener).orderActionCallback;
        }
        // The layout is inflated with attachToRoot false so the RecyclerView can attach the item
        // view itself. ButterKnife then binds the fields in the ViewHolder constructor.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_logistics_adapter, viewGroup, false));
    }
    public static final int TYPE_COMMON_LOGISTICS = 0;
    public static final int TYPE_PREORDER_LOGISTICS = 1;

    /**
     * Decides which of three forms a delivery section takes: fully hidden, the campus
     * union-delivery block, or the standard logistics detail. A campus-delivery order is never
     * hidden here, even when every hide rule matches.
     */
    public final void bindLogistics(ViewHolder holder, Order order) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "967fabaf28a824efbe8d2e284ab4a14d", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "967fabaf28a824efbe8d2e284ab4a14d", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        boolean hideLogistics;
        // The hide decision has its own guard keyed on OrderLogisticsHelper's redirect handle.
        // Without a redirect it is computed inline from the four flags below.
        if (PatchProxy.isSupport(new Object[]{order}, null, OrderLogisticsHelper.changeQuickRedirect, true, "b78d0b055604a26a1e39b64ea234ae0e", 4611686018427387904L, new Class[]{Order.class}, boolean.class)) {
            hideLogistics = (Boolean) PatchProxy.accessDispatch(new Object[]{order}, null, OrderLogisticsHelper.changeQuickRedirect, true, "b78d0b055604a26a1e39b64ea234ae0e", new Class[]{Order.class}, boolean.class);
        } else {
            // The section is hidden if any one flag holds: pickType 1, logistics disabled for the
            // account, order_status below 4 while auto-push is off, or an order switched to self
            // logistics. For example, order_status 3 with auto-push off hides the section, while
            // order_status 4 never trips that flag.
            boolean selfPickup = order.pickType == 1;
            boolean logisticsDisabled = !AccountPermissions.isLogisticsEnabled();
            boolean notPushedYet = order.order_status < 4 && !AccountPermissions.isAutoPushLogistics();
            boolean changeToSelfLogistics = order.isChangeToSelfLogistics();
            hideLogistics = selfPickup || logisticsDisabled || notPushedYet || changeToSelfLogistics;
        }
        // isCampusDelivery is asked twice: once to override the hide decision, and again after
        // showAll to choose the campus or standard branch.
        if (hideLogistics && !CampusOrderUtils.isCampusDelivery(order)) {
            holder.hideAll();
        } else {
            holder.showAll();
            if (CampusOrderUtils.isCampusDelivery(order)) {
                // 校联配单隐藏部分控件
                if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "fc6dfc9640429de631e9185ce1d9157a", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "fc6dfc9640429de631e9185ce1d9157a", new Class[]{ViewHolder.class}, Void.TYPE);
                } else {
                    // For campus delivery every action, pre-order, assign, insurance, third-party,
                    // complaint, fee and rate view is hidden. This is the same view list that
                    // hideLogisticsViews hides. The union block is then filled by
                    // bindCampusDetail.
                    holder.mClActionLayout.setVisibility(View.GONE);
                    holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
                    holder.mTvFailedMessage.setVisibility(View.GONE);
                    holder.mClPreOrderLogisticsLayout.setVisibility(View.GONE);
                    holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                    holder.mClOrderLogisticsLayout.setVisibility(View.GONE);
                    holder.mIvInsureTime.setVisibility(View.GONE);
                    holder.thirdPlatform.setVisibility(View.GONE);
                    holder.thirdCourierName.setVisibility(View.GONE);
                    holder.thirdCourierPhone.setVisibility(View.GONE);
                    holder.complainRider.setVisibility(View.GONE);
                    holder.rateForRiderDivider.setVisibility(View.GONE);
                    holder.realFeeTitle.setVisibility(View.GONE);
                    holder.arrowRight.setVisibility(View.GONE);
                    holder.realFee.setVisibility(View.GONE);
                    holder.rateForRider.setVisibility(View.GONE);
                    holder.tvRateForRider.setVisibility(View.GONE);
                }
                // This passes the binder's context field, not a parameter, so the phone and status
                // click listeners built there capture that Context.
                bindCampusDetail(context, holder, order);
            } else {
                if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "36464ee7fbe9e26ae93cee2d447be8d2", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "36464ee7fbe9e26ae93cee2d447be8d2", new Class[]{ViewHolder.class}, Void.TYPE);
                } else {
                    // The three layouts hidden by the campus branch are made visible again. A
                    // recycled holder may still be in the campus state.
                    holder.mClActionLayout.setVisibility(View.VISIBLE);
                    holder.mClPreOrderLogisticsLayout.setVisibility(View.VISIBLE);
                    holder.mClOrderLogisticsLayout.setVisibility(View.VISIBLE);
                }
                // The rate label is reset to its default text because the cancelled branch later
                // switches it to the cancel wording. Without this reset, a recycled holder would
                // keep the cancel wording for a delivered order.
                holder.tvRateForRider.setText(R.string.rate_for_rider_text);
                // The argument order here is holder then context, the opposite of
                // bindCampusDetail.
                bindLogisticsDetail(holder, context, order);
            }
        }
    }

    /**
     * Fills the union-delivery block of a campus order and hides it for any other order. Status 0,
     * 40 and 100 each pick a pair of status strings and, when the stored time is positive, a time.
     * Any other status leaves both strings empty, and the empty time hides the time view.
     */
    private void bindCampusDetail(Context context, ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "27bd1c5644bc498cc378ac215db98b2f", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "27bd1c5644bc498cc378ac215db98b2f", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        // A missing order or orderLogistics returns before touching any view, so the union block
        // keeps whatever a recycled holder last showed.
        if (order == null || order.orderLogistics == null) {
            return;
        }
        OrderLogistics logisticsInfo = order.orderLogistics;
        final int logisticsStatus = order.orderLogistics.status;
        // Only union deliveries fill the block; every other campus order hides
        // mLlUnionDeliveryLayout in the else branch.
        if (CampusOrderUtils.isUnionDelivery(order)) {
            LogUtils2.debug("OrderLogisticsViewBinder", "showCampusDetail logisticsStatus: " + logisticsStatus);
            long time;
            // 联调实际配送状态
            String unionLogisticsStatusDesc = "";
            String orderLogisticsStatusDesc = "";
            String unionLogisticsTime = "";
            // The name and mobile of the union dispatcher fall back to empty strings when there is
            // none. An empty mobile makes the phone click below do nothing.
            String unionPhoneDisplay = logisticsInfo.unionDispatcher == null ? "" : logisticsInfo.unionDispatcher.name;
            String unionPhoneCall = logisticsInfo.unionDispatcher == null ? "" : logisticsInfo.unionDispatcher.mobile;
            switch (logisticsStatus) {
                case 0:
                    unionLogisticsStatusDesc = DrawableUtils.getString(com.sankuai.wme.order.R.string.union_delivery_status_ing);
                    orderLogisticsStatusDesc = DrawableUtils.getString(com.sankuai.wme.order.R.string.order_delivery_status_ing);
                    // sendTime is stored in seconds and multiplied by 1000 for DateUtils2, so 3600
                    // becomes 3600000 before it is formatted as HH:mm. Zero or a negative value
                    // leaves the time empty.
                    if (logisticsInfo.sendTime > 0) {
                        time = logisticsInfo.sendTime * 1000;
                        String sendTimeHHmm = DateUtils2.format("HH:mm", time);
                        unionLogisticsTime = sendTimeHHmm;
                    }
                    break;
                // Status 40 formats completedTime through formatTime, which also multiplies
                // seconds by 1000 and falls back to --:-- on a failure.
                case 40:
                    unionLogisticsStatusDesc = DrawableUtils.getString(com.sankuai.wme.order.R.string.union_delivery_status_finish);
                    orderLogisticsStatusDesc = DrawableUtils.getString(com.sankuai.wme.order.R.string.order_delivery_status_finish);
                    if (logisticsInfo.completedTime > 0) {
                        unionLogisticsTime = formatTime(logisticsInfo.completedTime, false);
                    }
                    break;
                case 100:
                    // Within status 100, order_status 9 picks the order-cancelled strings and any
                    // other order_status picks the plain delivery-cancelled strings. The cancel
                    // time is added only when cancelTime is positive.
                    if (order.order_status == 9) {
                        unionLogisticsStatusDesc = DrawableUtils.getString(com.sankuai.wme.order.R.string.union_delivery_status_order_cancel);
                        orderLogisticsStatusDesc = DrawableUtils.getString(com.sankuai.wme.order.R.string.order_delivery_status_order_cancel);
                    } else {
                        unionLogisticsStatusDesc = DrawableUtils.getString(com.sankuai.wme.order.R.string.union_delivery_status_cancel);
                        orderLogisticsStatusDesc = DrawableUtils.getString(com.sankuai.wme.order.R.string.order_delivery_status_cancel);
                    }
                    if (logisticsInfo.cancelTime > 0) {
                        unionLogisticsTime = formatTime(logisticsInfo.cancelTime, false);
                    }
                    break;
            }
            // The info log puts the order number, the time and both status strings on one line so
            // a wrong display can be traced from logs.
            LogUtils2.info("OrderLogisticsViewBinder", order.order_num + " - time: " + unionLogisticsTime + " - unionStatus: " + unionLogisticsStatusDesc + "- orderDeliveryStatus: " + orderLogisticsStatusDesc);
            viewHolder.mLlUnionDeliveryLayout.setVisibility(View.VISIBLE);
            viewHolder.mTvUnionPhone.setText(unionPhoneDisplay);
            viewHolder.mTvUnionLogisticsStatus.setText(unionLogisticsStatusDesc);
            if (StringUtils.isEmpty(unionLogisticsTime)) {
                viewHolder.mTvUnionLogisticsTime.setVisibility(View.GONE);
            } else {
                viewHolder.mTvUnionLogisticsTime.setVisibility(View.VISIBLE);
                viewHolder.mTvUnionLogisticsTime.setText(unionLogisticsTime);
            }
            viewHolder.mTvUnionOrderLogistics.setText(orderLogisticsStatusDesc);
            // Tapping the name opens the dialer through ACTION_DIAL with a tel: URI, which fills
            // in the number without placing the call. An empty mobile returns before any Intent is
            // built.
            viewHolder.mTvUnionPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(unionPhoneCall)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + unionPhoneCall));
                    context.startActivity(intent);
                }
            });
            viewHolder.mTvUnionOrderLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the status loads campus info through fetchCampusDetail. That only
                    // works when the captured context is a BaseActivity, and the result is only
                    // written to a debug log.
                    fetchCampusDetail(context, order, new Action1<Integer>() {
                        @Override
                        public void call(Integer result) {
                            LogUtils2.debug("OrderLogisticsViewBinder", order.order_num + " - logisticsStatus: " + logisticsInfo.status + " - campus result: " + result);
                        }
                    });
                }
            });
        } else {
            // For non-union campus orders the block is hidden so a recycled holder does not show
            // an earlier union state.
            viewHolder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the standard delivery section in a fixed order: reset, button labels, status arrow,
     * insurance badge, select-delivery prompt, the branch for the logistics status, cancel and
     * self and complaint rules, contact privacy, fees, and finally bindCallbackStatus. Later steps
     * override earlier ones. For example, the cancel rules run after the status branch and can
     * hide a cancel button that the branch made visible, so reordering steps changes which
     * visibility wins.
     */
    private void bindLogisticsDetail(ViewHolder holder, Context context, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, context, order}, this, changeQuickRedirect, false, "c9c525b86a8295185c0a27e844ea0ec8", 4611686018427387904L, new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order}, this, changeQuickRedirect, false, "c9c525b86a8295185c0a27e844ea0ec8", new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE);
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        // Without orderLogistics the method returns before the reset, so the views keep their
        // previous binding.
        if (orderLogistics == null) {
            return;
        }

        // The campus fields are only logged here; the union block is forced hidden further down
        // for every order that reaches this method.
        CampusVo unionDelivery = order.unionDelivery;
        if (unionDelivery != null) {
            LogUtils2.debug("OrderLogisticsViewBinder", "campusVo.supportUnionDispatcher: " + unionDelivery.supportUnionDispatcher + " campusVo.deliveryPushType: " + unionDelivery.deliveryPushType + " campusVo.defaultPushType: " + unionDelivery.defaultPushType);
        }

        // 重置配送信息
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "8526dc4edb61e5f496f2262ee95ce5a1", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "8526dc4edb61e5f496f2262ee95ce5a1", new Class[]{ViewHolder.class}, Void.TYPE);
        } else {
            holder.txtLogisitcsStatusDesc.setText("");
            holder.txtOrderLogisticsTimeNew.setText("");
            holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
            holder.txtOrderLogisticsStatus.setVisibility(View.GONE);
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
            holder.cdvOrderLogisticsWaitTime.setVisibility(View.GONE);
            holder.fee.setVisibility(View.GONE);
            holder.realFeeTitle.setVisibility(View.GONE);
            holder.arrowRight.setVisibility(View.GONE);
            holder.realFee.setVisibility(View.GONE);

            // bindWaitTime with -1 stops and hides the counter and, for a non-pre-order, the
            // pre-order line as well.
            bindWaitTime(holder, -1L, false);
            bindStatusText(holder, "", false);

            holder.thirdLogisticInput.setVisibility(View.GONE);
            holder.thirdPlatform.setVisibility(View.GONE);
            holder.thirdCourierName.setVisibility(View.GONE);
            holder.thirdCourierPhone.setVisibility(View.GONE);

            holder.mTvFailedMessage.setVisibility(View.GONE);
            holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
            holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
        }

        // 配送操作按钮
        if (PatchProxy.isSupport(new Object[]{holder, context, order}, this, changeQuickRedirect, false, "b8a7840346de6f0b0baa0bfacdacb97b", 4611686018427387904L, new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order}, this, changeQuickRedirect, false, "b8a7840346de6f0b0baa0bfacdacb97b", new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE);
        } else {
            holder.logisticsCancelView.setText("取消配送");
            // The self-send label comes from PoiLabelHelper with argument 5 applied to the
            // self_send_food resource.
            String selfSendText = PoiLabelHelper.getFormattedLabel(context, R.string.self_send_food, 5);
            holder.selfView.setText(selfSendText);
            // A logistics status of 100 labels the delivery button as a resend; every other status
            // uses the start label. status is unboxed through intValue(), so a null status throws
            // here.
            if (order.orderLogistics.status.intValue() == 100) {
                holder.deliveryView.setText("重发配送");
            } else {
                holder.deliveryView.setText("发起配送");
            }
            // Uses the same redirect key as the hide step inside bindDeliveryButtons. All seven
            // action views start hidden, and each later step turns on only the ones its case
            // needs.
            if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "5bd6267b82e975abed91707c54eb2226", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "5bd6267b82e975abed91707c54eb2226", new Class[]{ViewHolder.class}, Void.TYPE);
            } else {
                holder.selfView.setVisibility(View.GONE);
                holder.logisticSelf.setVisibility(View.GONE);
                holder.deliveryView.setVisibility(View.GONE);
                holder.logisticsCancelView.setVisibility(View.GONE);
                holder.locationImg.setVisibility(View.GONE);
                holder.contactImg.setVisibility(View.GONE);
                holder.moreImg.setVisibility(View.GONE);
            }
            // The contact button starts in its hidden form; only the status 40 and status 100
            // branches call bindContactButton with true.
            bindContactButton(false, holder, order);
        }

        // The countdown group starts hidden. In this method only the status 0 delayed-push path
        // can make it visible again.
        hideLogisticsAssign(holder);

        // 绑定配送状态
        int logisticsStatus = orderLogistics.status;

        // A self delivery disables the status label and clears its compound drawables. Every other
        // delivery makes the label enabled and puts order_icon_right in the third slot. The status
        // -1 branch below can override this choice.
        if (DispatchHelper.isSelfDelivery(orderLogistics)) {
            holder.txtOrderLogisticsStatus.setEnabled(false);
            ClipboardUtils.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, -1, -1);
        } else {
            holder.txtOrderLogisticsStatus.setEnabled(true);
            ClipboardUtils.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, R.drawable.order_icon_right, -1);
        }

        // 家保控制
        onImailInsuranceShow(holder, order);

        // When the order may pick a delivery type, the select-delivery layout and its prompt texts
        // are shown. Otherwise the layout stays hidden.
        if (CampusOrderUtils.canSelectDelivery(order)) {
            holder.mConSelectDeliveryLayout.setVisibility(View.VISIBLE);
            bindUnionPrompt(holder, order);
            holder.mConSelectDeliveryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
        }

        // The union block is forced hidden here regardless of what the reset did, so it never
        // shows on the standard path.
        holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);

        // For status -1 the time line shows the order confirm time only when order_status is 4 and
        // the delivery is not self delivery. In every other case the label is disabled and both
        // time and status lines are hidden.
        if (logisticsStatus == -1) {
            // order.confirmTime is boxed with Long.valueOf before formatTime, which multiplies it
            // by 1000 as a seconds value.
            if (order.order_status == 4 && !DispatchHelper.isSelfDelivery(orderLogistics)) {
                holder.txtOrderLogisticsStatus.setEnabled(true);
                ClipboardUtils.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, R.drawable.order_icon_right, -1);
                bindLogisticsTimeAndStatus(holder, formatTime(Long.valueOf(order.confirmTime), false), context.getString(R.string.prompt_user_accepct_order));
            } else {
                holder.txtOrderLogisticsStatus.setEnabled(false);
                ClipboardUtils.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, -1, -1);
                hideLogisticsTime(holder);
            }

            // This guard uses bindSelfView's redirect key. The self-send button shows unless
            // order_status is 9 or 8 or self-send is disabled for the account.
            if (PatchProxy.isSupport(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "8b0feed817be69e0f126d6b524301c5d", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "8b0feed817be69e0f126d6b524301c5d", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
            } else if (order.order_status != 9 && order.order_status != 8 && !LogisticsUtils.isSelfSendDisabled()) {
                holder.selfView.setVisibility(View.VISIBLE);
            }

            // This guard uses bindDeliveryButton's redirect key. The start-delivery button appears
            // only when order_status is not 9 and auto-push is off.
            if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "b4c69ad18d60ca9e525aa3161b5a93b8", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "b4c69ad18d60ca9e525aa3161b5a93b8", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            } else {
                boolean autoPush = AccountPermissions.isAutoPushLogistics();
                if (order.order_status != 9 && !autoPush) {
                    holder.deliveryView.setText("发起配送");
                    holder.deliveryView.setVisibility(View.VISIBLE);
                }
            }

            // order_status 9 sets the order-cancelled description. A negative logistics id then
            // hides the whole section; a null id keeps it.
            if (order.order_status == 9) {
                holder.txtLogisitcsStatusDesc.setText("由于订单取消，配送取消");
                bindStatusText(holder, "", false);
                if (orderLogistics.id != null && orderLogistics.id < 0L) {
                    holder.hideAll();
                }
            } else {
                // For any other order_status, the prompt depends on whether the account uses
                // platform delivery.
                if (AccountPermissions.isPlatformDelivery()) {
                    holder.txtLogisitcsStatusDesc.setText(R.string.prompt_user_send_food);
                } else {
                    holder.txtLogisitcsStatusDesc.setText(R.string.prompt_user_right_send_food);
                }
                bindStatusText(holder, "", false);
            }
        } else if (logisticsStatus == 20) {
            if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "fa72a20a73edc713cafdcbe71a079a68", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "fa72a20a73edc713cafdcbe71a079a68", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            } else {
                OrderLogistics currentLogistics = order.orderLogistics;
                // With a dispatcher, its name and formatted time are shown first. The
                // self-delivery path below then overwrites that description and clears the tag.
                if (currentLogistics.dispatcher != null) {
                    holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                    bindStatusText(holder, formatLogisticsTime(currentLogistics), true);
                }
                if (DispatchHelper.isSelfDelivery(currentLogistics)) {
                    String sendFoodText = PoiLabelHelper.getFormattedLabel(this.context, R.string.send_food, 5);
                    // Self delivery shows 于 followed by the formatted selfDeliveryTime and the
                    // send label. For example, a time that formats as 12:30 gives 于12:30 plus the
                    // label text.
                    holder.txtOrderLogisticsTimeNew.setText("于" + formatTime(currentLogistics.selfDeliveryTime, false) + sendFoodText);
                    holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
                    holder.txtLogisitcsStatusDesc.setText("商家已" + sendFoodText);
                    bindStatusText(holder, "", false);
                } else {
                    // A fetchTime of -1 skips the pickup time line, which keeps its reset state.
                    // fetchTime is unboxed, so a null value throws.
                    if (currentLogistics.fetchTime.longValue() != -1L) {
                        String fetchFoodText = PoiLabelHelper.getFormattedLabel(this.context, R.string.fetch_food_time, 2);
                        bindLogisticsTimeAndStatus(holder, formatTime(currentLogistics.fetchTime, false), "骑手已" + fetchFoodText);
                    }
                    // bindRiderOperations is called only for non-self deliveries, after the pickup
                    // time.
                    bindRiderOperations(holder, currentLogistics, order);
                }
                // Retail POIs with logistics type 101 get the third-party input and courier lines.
                // Other retail types keep the reset state, and non-retail POIs hide all four views
                // explicitly.
                if (AccountPermissions.isRetailPoi()) {
                    if (currentLogistics.type.intValue() == 101) {
                        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "fe92609ebf20736362ed9fd45167dd78", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
                            // This guard uses the same redirect key as the input step of
                            // bindSendingStatus. The input entry is hidden only when
                            // thirdLogistics exists and does not allow a change. With a courier
                            // phone on file the label offers to modify, otherwise to input.
                            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "fe92609ebf20736362ed9fd45167dd78", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
                        } else if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                            holder.thirdLogisticInput.setVisibility(View.GONE);
                        } else {
                            holder.thirdLogisticInput.setVisibility(View.VISIBLE);
                            boolean hasCourierPhone = order.thirdLogistics != null && !TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                            holder.thirdLogisticInput.setText(hasCourierPhone ? R.string.order_modify_third_logistics : R.string.order_input_third_logistics);
                            holder.thirdLogisticInput.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        }
                        // This guard uses the same redirect key as the courier step of
                        // bindSendingStatus. A null thirdLogistics hides all three courier lines.
                        RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                        if (PatchProxy.isSupport(new Object[]{holder, thirdLogistics}, this, changeQuickRedirect, false, "924b9d207b8dcecbe29fdaf88df229a7", 4611686018427387904L, new Class[]{ViewHolder.class, RetailThirdLogistics.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{holder, thirdLogistics}, this, changeQuickRedirect, false, "924b9d207b8dcecbe29fdaf88df229a7", new Class[]{ViewHolder.class, RetailThirdLogistics.class}, Void.TYPE);
                        } else if (thirdLogistics == null) {
                            holder.thirdPlatform.setVisibility(View.GONE);
                            holder.thirdCourierName.setVisibility(View.GONE);
                            holder.thirdCourierPhone.setVisibility(View.GONE);
                        } else {
                            // The platform, courier name and phone each show only when non-empty.
                            // Each value is formatted into its string resource and passed through
                            // Html.fromHtml, so markup in the resource renders.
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
                    // Non-retail POIs hide the input and all three courier lines, which covers a
                    // holder last bound for a retail order.
                    holder.thirdLogisticInput.setVisibility(View.GONE);
                    holder.thirdPlatform.setVisibility(View.GONE);
                    holder.thirdCourierName.setVisibility(View.GONE);
                    holder.thirdCourierPhone.setVisibility(View.GONE);
                }
            }
        } else if (!DispatchHelper.isSelfDelivery(orderLogistics)) {
            // Status 0 splits on delayed push. Platform logistics with delayPushSecond above 0
            // shows the wait tip and the countdown group and hides cancel. Any other case shows
            // the wait-for-rider text with cancel visible and the group hidden.
            if (logisticsStatus == 0) {
                // 待调度
                if (LogisticsUtils.isPlatformLogistics(orderLogistics.code) && orderLogistics.delayPushSecond > 0) {
                    // The countdown step uses bindLogisticsAssign's redirect key.
                    holder.txtLogisitcsStatusDesc.setText(R.string.show_before_logistic_wait_tip);
                    if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "91f4c5913886d7f4e7c600b8f5e98b52", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "91f4c5913886d7f4e7c600b8f5e98b52", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
                    } else if (order != null) {
                        OrderLogistics currentLogistics = order.orderLogistics;
                        if (currentLogistics == null) {
                            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                        } else {
                            // A negative delayPushMin hides the group. Otherwise the group shows
                            // only when sendTime and delayPushSecond are both set, the POI has not
                            // hidden the countdown, and the order is not a pre-order. For example,
                            // delayPushMin 5 fills the minute text with "5".
                            int delayPushMin = currentLogistics.delayPushMin;
                            if (delayPushMin < 0) {
                                holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                            } else if (currentLogistics.sendTime.longValue() != -1L && currentLogistics.delayPushSecond != -1) {
                                boolean countDownInvisible;
                                // The countdown flag has its own guard under AccountPermissions'
                                // redirect handle. Without it, a missing POI info counts as not
                                // hidden.
                                if (PatchProxy.isSupport(new Object[0], null, AccountPermissions.changeQuickRedirect, true, "761f951a7a5debf455d1b3e8e261efd9", 4611686018427387904L, new Class[0], boolean.class)) {
                                    countDownInvisible = (Boolean) PatchProxy.accessDispatch(new Object[0], null, AccountPermissions.changeQuickRedirect, true, "761f951a7a5debf455d1b3e8e261efd9", new Class[0], boolean.class);
                                } else {
                                    PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
                                    countDownInvisible = poiInfo == null ? false : poiInfo.isLogisticCountDownForMSFInvisable();
                                }
                                if (!countDownInvisible && !order.isPreOrder()) {
                                    holder.llOrderLogisticsAssign.setVisibility(View.VISIBLE);
                                    holder.mBeforeLogisticMinute.setText(String.format(DrawableUtils.getString(R.string.show_before_logistic_wait_minute), String.valueOf(delayPushMin)));
                                } else {
                                    holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                                }
                            } else {
                                holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                            }
                        }
                    }
                    holder.logisticsCancelView.setVisibility(View.GONE);
                } else {
                    holder.txtLogisitcsStatusDesc.setText(R.string.prompt_wait_rider_send_food);
                    holder.logisticsCancelView.setVisibility(View.VISIBLE);
                    hideLogisticsAssign(holder);
                }
                // After the text choice, bindLogisticsStatus fills the send time, the pre-order
                // line and the wait counter for status 0.
                bindStatusText(holder, "", false);
                bindLogisticsStatus(context, holder, order);
            } else if (logisticsStatus == 5) {
                // Status 5 sets the wait-for-rider text and hides the countdown group only for
                // platform logistics. It then fills the time and counter and shows cancel for
                // every code.
                if (LogisticsUtils.isPlatformLogistics(orderLogistics.code)) {
                    holder.txtLogisitcsStatusDesc.setText(R.string.prompt_wait_rider_send_food);
                    hideLogisticsAssign(holder);
                    bindStatusText(holder, "", false);
                }
                bindLogisticsStatus(context, holder, order);
                holder.logisticsCancelView.setVisibility(View.VISIBLE);
            } else if (logisticsStatus == 10) {
                // Status 10 shows the rider accept time when confirmTime is set. It hides the
                // countdown group for platform logistics, then shows the dispatcher under
                // bindRiderStatus's redirect key.
                if (orderLogistics.confirmTime != -1) {
                    bindLogisticsTimeAndStatus(holder, formatTime(orderLogistics.confirmTime, false), context.getString(R.string.status_accept_by_rider));
                }
                if (LogisticsUtils.isPlatformLogistics(orderLogistics.code)) {
                    hideLogisticsAssign(holder);
                }
                if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "4c09fcf67eb47c57b9f62a7afb55b28c", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "4c09fcf67eb47c57b9f62a7afb55b28c", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
                } else {
                    OrderLogistics currentLogistics = order.orderLogistics;
                    if (currentLogistics.dispatcher != null) {
                        holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                        bindStatusText(holder, formatLogisticsTime(currentLogistics), true);
                    }
                    bindRiderOperations(holder, currentLogistics, order);
                }
            } else if (logisticsStatus == 15) {
                // Status 15 uses bindArrivedStatus's redirect key. The arrive-at-POI time shows
                // only together with a dispatcher, while rider operations are bound in either
                // case.
                if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "721a6d69af2183f994aed67dc6357547", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "721a6d69af2183f994aed67dc6357547", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
                } else {
                    OrderLogistics currentLogistics = order.orderLogistics;
                    if (currentLogistics.dispatcher != null) {
                        holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                        bindStatusText(holder, formatLogisticsTime(currentLogistics), true);
                        bindLogisticsTimeAndStatus(holder, formatTime(currentLogistics.arrivePoiTime, false), this.context.getString(R.string.status_rider_arrived));
                    }
                    bindRiderOperations(holder, currentLogistics, order);
                }
            } else if (logisticsStatus == 40) {
                // 骑手妥投
                if (orderLogistics.dispatcher != null) {
                    // Status 40 shows the dispatcher's name and formatted time when there is a
                    // dispatcher; without one the description reads 已送达 and the tag is cleared.
                    holder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
                    bindStatusText(holder, formatLogisticsTime(orderLogistics), true);
                } else {
                    holder.txtLogisitcsStatusDesc.setText("已送达");
                    bindStatusText(holder, "", false);
                }

                // The delivered time is added only when completedTime is set. Its label comes from
                // PoiLabelHelper with argument 2.
                if (orderLogistics.completedTime != -1) {
                    bindLogisticsTimeAndStatus(holder, formatTime(orderLogistics.completedTime, false), PoiLabelHelper.getFormattedLabel(context, R.string.status_accept_by_user, 2));
                }

                // This guard uses bindDispatcherContact's redirect key. After hideRiderContact,
                // the contact icon and the contact button show only when the dispatcher has both a
                // non-empty mobile and a name.
                if (PatchProxy.isSupport(new Object[]{holder, orderLogistics, order}, this, changeQuickRedirect, false, "2a229c298d464757d555d1c5795bd5ed", 4611686018427387904L, new Class[]{ViewHolder.class, OrderLogistics.class, Order.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, orderLogistics, order}, this, changeQuickRedirect, false, "2a229c298d464757d555d1c5795bd5ed", new Class[]{ViewHolder.class, OrderLogistics.class, Order.class}, Void.TYPE);
                } else {
                    hideRiderContact(holder);
                    if (orderLogistics.dispatcher != null && !StringUtils.isEmpty(orderLogistics.dispatcher.mobile) && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                        holder.contactImg.setVisibility(View.VISIBLE);
                        bindContactButton(true, holder, order);
                    }
                }
            } else if (logisticsStatus == 100) {
                // 已取消
                if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "e241a2d88e38c7e7f5eccb4776226853", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "e241a2d88e38c7e7f5eccb4776226853", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
                } else {
                    // Status 100 uses bindCancelledStatus's redirect key. When cancelTime is set,
                    // it shows the cancel time and switches the rate label to its cancel text.
                    OrderLogistics currentLogistics = order.orderLogistics;
                    if (currentLogistics.cancelTime != -1) {
                        bindLogisticsTimeAndStatus(holder, formatTime(currentLogistics.cancelTime, false), this.context.getString(R.string.status_cancel_logistic));
                        holder.tvRateForRider.setText(R.string.rate_for_rider_cancel_text);
                    }
                    // A named dispatcher keeps name, time and, when there is a mobile, the contact
                    // views. Without a name the description picks the order-cancelled text for
                    // order_status 9 and the delivery-cancelled text otherwise.
                    if (currentLogistics.dispatcher != null && !TextUtils.isEmpty(currentLogistics.dispatcher.name)) {
                        holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                        bindStatusText(holder, formatLogisticsTime(currentLogistics), true);
                        if (!StringUtils.isEmpty(currentLogistics.dispatcher.mobile)) {
                            holder.contactImg.setVisibility(View.VISIBLE);
                            bindContactButton(true, holder, order);
                            hideRiderContact(holder);
                        }
                    } else {
                        if (order.order_status == 9) {
                            holder.txtLogisitcsStatusDesc.setText("由于订单取消，配送取消");
                        } else {
                            holder.txtLogisitcsStatusDesc.setText("已取消配送");
                        }
                        bindStatusText(holder, "", false);
                    }
                    // Unless the whole order is at order_status 9, the delivery button is
                    // relabelled as a resend and made visible.
                    if (order.order_status != 9) {
                        holder.deliveryView.setText("重发配送");
                        holder.deliveryView.setVisibility(View.VISIBLE);
                    }
                }
            } else if (logisticsStatus == 21) {
                //接驳配送 揽件
                bindDeliveryLogistics(orderLogistics, holder, orderLogistics.collectTime, R.string.relay_delivery_gather_food);
            } else if (logisticsStatus == 22) {
                //接驳配送 运输
                bindDeliveryLogistics(orderLogistics, holder, orderLogistics.departureTime, R.string.relay_delivery_food_transport);
            } else if (logisticsStatus == 23) {
                //接驳配送 到达配送点
                bindDeliveryLogistics(orderLogistics, holder, orderLogistics.reachTime, R.string.relay_delivery_arrive_distribution_sites);
            } else if (logisticsStatus == 24) {
                //接驳配送 妥投
                bindDeliveryLogistics(orderLogistics, holder, orderLogistics.takeTime, R.string.relay_delivery_food_delivery);
            }
        }

        // 取消配送、转自配送、骑手投诉按钮
        if (PatchProxy.isSupport(new Object[]{holder, context, order, new Integer(logisticsStatus)}, this, changeQuickRedirect, false, "48741869db28435d3f040b741a15c0ef", 4611686018427387904L, new Class[]{ViewHolder.class, Context.class, Order.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order, new Integer(logisticsStatus)}, this, changeQuickRedirect, false, "48741869db28435d3f040b741a15c0ef", new Class[]{ViewHolder.class, Context.class, Order.class, int.class}, Void.TYPE);
        } else {
            // Uses bindLogisticsActions' redirect key. Charge orders and pre-orders skip the rules
            // in this block and keep the cancel visibility set by the status branch. For other
            // orders cancel is hidden when the code is one of the four strings below or the
            // capacity is merchant-selected, and otherwise only for hybrid-logistics POIs.
            if (!OrderChargeHelper.isChargeOrder(order) && !order.isPreOrder()) {
                OrderLogistics currentLogistics = order.orderLogistics;
                // The code check has two nested guards, first DispatchHelper's handle and then
                // LogisticsUtils' handle. A null orderLogistics, a null code or any other code
                // gives false.
                boolean fixedLogisticsCode;
                if (PatchProxy.isSupport(new Object[]{currentLogistics}, null, DispatchHelper.changeQuickRedirect, true, "3ed8b847a95e632eac6fbe806d247256", 4611686018427387904L, new Class[]{OrderLogistics.class}, boolean.class)) {
                    fixedLogisticsCode = (Boolean) PatchProxy.accessDispatch(new Object[]{currentLogistics}, null, DispatchHelper.changeQuickRedirect, true, "3ed8b847a95e632eac6fbe806d247256", new Class[]{OrderLogistics.class}, boolean.class);
                } else if (currentLogistics != null) {
                    String code = currentLogistics.code;
                    if (PatchProxy.isSupport(new Object[]{code}, null, LogisticsUtils.changeQuickRedirect, true, "8a8cd2e89a9065d11a04329458bff17a", 4611686018427387904L, new Class[]{String.class}, boolean.class)) {
                        fixedLogisticsCode = (Boolean) PatchProxy.accessDispatch(new Object[]{code}, null, LogisticsUtils.changeQuickRedirect, true, "8a8cd2e89a9065d11a04329458bff17a", new Class[]{String.class}, boolean.class);
                    } else if ("1002".equals(code) || "1001".equals(code) || "30011002".equals(code) || "30011001".equals(code)) {
                        fixedLogisticsCode = true;
                    } else {
                        fixedLogisticsCode = false;
                    }
                } else {
                    fixedLogisticsCode = false;
                }
                if (!fixedLogisticsCode && !DispatchHelper.isMerchantSelectCapacity(order.orderLogistics)) {
                    boolean hybridLogistic;
                    if (PatchProxy.isSupport(new Object[0], null, AccountPermissions.changeQuickRedirect, true, "4b91882de6d2019198290145d95a9a80", 4611686018427387904L, new Class[0], boolean.class)) {
                        hybridLogistic = (Boolean) PatchProxy.accessDispatch(new Object[0], null, AccountPermissions.changeQuickRedirect, true, "4b91882de6d2019198290145d95a9a80", new Class[0], boolean.class);
                    } else {
                        PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
                        hybridLogistic = poiInfo == null ? false : poiInfo.isHybridLogistic();
                    }
                    if (hybridLogistic) {
                        holder.logisticsCancelView.setVisibility(View.GONE);
                    }
                } else {
                    holder.logisticsCancelView.setVisibility(View.GONE);
                }
            }
            // A no-cancel sub code hides cancel once the status is 10, 15, 20 to 24, or 40. Status
            // 0, 5 and 100 keep whatever the earlier steps chose.
            if (LogisticsUtils.isNoCancelSubCode(order.logisticsSubCode) && (logisticsStatus == 10
                    || logisticsStatus == 15 || logisticsStatus == 20 || logisticsStatus == 21 || logisticsStatus == 22
                    || logisticsStatus == 23 || logisticsStatus == 24 || logisticsStatus == 40)) {
                holder.logisticsCancelView.setVisibility(View.GONE);
            }
            // When the switch-to-self entry is shown, cancel is hidden, so the two are not offered
            // side by side at this point.
            boolean canChangeSelfLogistics = order.isCanChangeSelfLogistics();
            holder.logisticSelf.setVisibility(canChangeSelfLogistics ? View.VISIBLE : View.GONE);
            if (holder.logisticSelf.getVisibility() == View.VISIBLE) {
                holder.logisticSelf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                holder.logisticsCancelView.setVisibility(View.GONE);
            }
            // The complaint button shows only when logisticsAbnormalInfo asks for a report. Its
            // text comes from logisticsReportDesc.
            if (order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport()) {
                holder.complainRider.setVisibility(View.VISIBLE);
                holder.complainRider.setText(order.logisticsAbnormalInfo.logisticsReportDesc);
                holder.complainRider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                holder.complainRider.setVisibility(View.GONE);
            }
        }

        // Runs when a dispatch master or assistant has a mobile. At order_status 9 or 8 contact
        // hides once the privacy window has passed; in every other case contact is shown, even if
        // the status branch hid it.
        if (orderLogistics.dispatchMaster != null && !StringUtils.isEmpty(orderLogistics.dispatchMaster.mobile)
                || orderLogistics.dispatchAssistant != null && !StringUtils.isEmpty(orderLogistics.dispatchAssistant.mobile)) {
            PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
            // dispatcherPrivacyExpire is multiplied by 60 and compared with seconds since utime.
            // For example, 30 gives 1800, so an order at order_status 9 last updated 2000 seconds
            // ago hides contact, while one updated 1000 seconds ago keeps it. With no POI info the
            // window is 0.
            long dispatcherDelay = poiInfo != null ? poiInfo.dispatcherPrivacyExpire * 60L : 0L;
            if ((order.order_status == 9 || order.order_status == 8)
                    && (System.currentTimeMillis() / 1000L - order.utime > dispatcherDelay)) {
                holder.contactImg.setVisibility(View.GONE);
            } else {
                holder.contactImg.setVisibility(View.VISIBLE);
            }
        }
        // Fees are decided only for agreed, merchant-selected or agreed-selected capacity. Every
        // other delivery keeps the hidden fee views from the reset.
        if (DispatchHelper.isAgreedCapacity(orderLogistics) || DispatchHelper.isMerchantSelectCapacity(orderLogistics) || DispatchHelper.isAgreedCapacitySelected(orderLogistics)) {
            // 配送费、小费展示
            if (PatchProxy.isSupport(new Object[]{order, holder, orderLogistics}, this, changeQuickRedirect, false, "4855b12bbfbd66b0972e01280392d7c0", 4611686018427387904L, new Class[]{Order.class, ViewHolder.class, OrderLogistics.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{order, holder, orderLogistics}, this, changeQuickRedirect, false, "4855b12bbfbd66b0972e01280392d7c0", new Class[]{Order.class, ViewHolder.class, OrderLogistics.class}, Void.TYPE);
            } else if (orderLogistics != null) {
                // Uses the redirect key of the fee step in bindLogisticsState.
                int currentStatus = orderLogistics.status;
                boolean platformDelivery = AccountPermissions.isPlatformDelivery();
                // The dispatched flag needs status 10, 15, 20, 40 or 200 and an order_status other
                // than 9.
                boolean dispatched = (currentStatus == 10 || currentStatus == 15 || currentStatus == 20 || currentStatus == 40
                        || currentStatus == 200) && order.order_status != 9;
                boolean zbLogistics = orderLogistics.zbType == 1;
                // zbType 1 while dispatched shows the paid amount with a right arrow. Otherwise a
                // non-zero tip shows without the arrow when the order is dispatched and one of
                // three cases holds: platform delivery without zbType 1, merchant-selected
                // capacity, or agreed-selected capacity.
                if (zbLogistics && dispatched) {
                    holder.realFeeTitle.setVisibility(View.VISIBLE);
                    holder.realFee.setVisibility(View.VISIBLE);
                    holder.realFeeTitle.setText(R.string.real_fee);
                    holder.realFee.setText("￥" + MoneyUtils.format(orderLogistics.payAmount));
                    holder.arrowRight.setVisibility(View.VISIBLE);
                } else if (!MoneyUtils.isZero(orderLogistics.tipFee) && (platformDelivery && !zbLogistics
                        || DispatchHelper.isMerchantSelectCapacity(orderLogistics)
                        || DispatchHelper.isAgreedCapacitySelected(orderLogistics))
                        && dispatched) {
                    holder.realFeeTitle.setVisibility(View.VISIBLE);
                    holder.realFee.setVisibility(View.VISIBLE);
                    holder.realFeeTitle.setText(R.string.logistics_tip_fee);
                    holder.realFee.setText("￥" + MoneyUtils.format(orderLogistics.tipFee));
                    holder.arrowRight.setVisibility(View.GONE);
                } else {
                    // When neither fee line applies, all three fee views are hidden and the tip
                    // entry is decided under bindTipFee's redirect key.
                    holder.realFeeTitle.setVisibility(View.GONE);
                    holder.arrowRight.setVisibility(View.GONE);
                    holder.realFee.setVisibility(View.GONE);
                    if (PatchProxy.isSupport(new Object[]{order, holder}, this, changeQuickRedirect, false, "65ef7da070256f1ccb9f341024b56a60", 4611686018427387904L, new Class[]{Order.class, ViewHolder.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{order, holder}, this, changeQuickRedirect, false, "65ef7da070256f1ccb9f341024b56a60", new Class[]{Order.class, ViewHolder.class}, Void.TYPE);
                    } else if (order.orderLogistics != null) {
                        int tipStatus = order.orderLogistics.status;
                        // The tip entry shows for status 5, or for status 0 without a delayed
                        // push. Status 0 with delayPushSecond 30 hides it, while status 0 with 0
                        // shows it. A tip of 3 reads as 3.0 through %.1f, and a tip of zero or
                        // less offers the add-tip text.
                        if ((tipStatus == 0 || tipStatus == 5)
                                && (tipStatus != 0 || order.orderLogistics.delayPushSecond <= 0)) {
                            if (order.orderLogistics != null && order.orderLogistics.tipFee > 0.0) {
                                holder.fee.setText(holder.fee.getContext().getString(R.string.current_tip_fee, String.format("%.1f", Double.valueOf(order.orderLogistics.tipFee))));
                            } else {
                                holder.fee.setText(R.string.add_tip_fee);
                            }
                            holder.fee.setVisibility(View.VISIBLE);
                        } else {
                            holder.fee.setVisibility(View.GONE);
                        }
                    } else {
                        holder.fee.setVisibility(View.GONE);
                    }
                }
            }
        }
        // bindCallbackStatus runs last, after all visibility decisions, and gets null as its first
        // argument along with the binder's context field.
        bindCallbackStatus(null, holder, this.context, order);
    }

    /**
     * Shows the on-time insurance badge. effect 1 with status 1 to 4 picks one of four drawables.
     * Any other status, or any effect other than 1, hides the badge. A null order or insurance
     * returns without touching the view, which keeps its previous state.
     */
    private void onImailInsuranceShow(ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "5331f95d1c4ebba55c5bee44256edfc9", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "5331f95d1c4ebba55c5bee44256edfc9", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        if (order == null || order.onTimeInsurance == null) {
            return;
        }
        InsuranceModel onTimeInsurance = order.onTimeInsurance;
        if (onTimeInsurance.effect == 1) {
            //判断是否呈现家保
            holder.mIvInsureTime.setVisibility(View.VISIBLE);
            if (onTimeInsurance.status == 1) {
                holder.mIvInsureTime.setImageResource(R.drawable.insure_in_future);
            } else if (onTimeInsurance.status == 2) {
                holder.mIvInsureTime.setImageResource(R.drawable.insure_done);
            } else if (onTimeInsurance.status == 3) {
                holder.mIvInsureTime.setImageResource(R.drawable.insure_have_retreated);
            } else if (onTimeInsurance.status == 4) {
                holder.mIvInsureTime.setImageResource(R.drawable.insure_have_claim);
            } else {
                holder.mIvInsureTime.setVisibility(View.GONE);
            }
        } else {
            //不呈现家保logo
            holder.mIvInsureTime.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the status texts and hides the counter, fee, third-party, failure, select-delivery
     * and union views. The reset blocks inside bindLogisticsDetail and bindLogisticsState check
     * the same redirect key, so one redirect replaces all three.
     */
    private void resetViews(ViewHolder holder) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "8526dc4edb61e5f496f2262ee95ce5a1",
                4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "8526dc4edb61e5f496f2262ee95ce5a1", new Class[]{ViewHolder.class}, Void.TYPE);
            return;
        }
        holder.txtLogisitcsStatusDesc.setText("");
        holder.txtOrderLogisticsTimeNew.setText("");
        // The time line is left visible with empty text. bindLogisticsTimeAndStatus or
        // hideLogisticsTime later decide its final visibility.
        holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
        holder.txtOrderLogisticsStatus.setVisibility(View.GONE);
        holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
        holder.cdvOrderLogisticsWaitTime.setVisibility(View.GONE);
        holder.fee.setVisibility(View.GONE);
        holder.realFeeTitle.setVisibility(View.GONE);
        holder.arrowRight.setVisibility(View.GONE);
        holder.realFee.setVisibility(View.GONE);
        // -1 makes bindWaitTime stop and hide the counter. false means the pre-order line is
        // hidden too.
        bindWaitTime(holder, -1L,false);
        bindStatusText(holder, "",false);
        holder.thirdLogisticInput.setVisibility(View.GONE);
        holder.thirdPlatform.setVisibility(View.GONE);
        holder.thirdCourierName.setVisibility(View.GONE);
        holder.thirdCourierPhone.setVisibility(View.GONE);
        holder.mTvFailedMessage.setVisibility(View.GONE);
        holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
        holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
    }

    /**
     * Sets the cancel, self-send and delivery labels, using the resend label for status 100. It
     * then hides all seven action views and calls bindSelfLogistics with false. The same redirect
     * keys guard the matching blocks in bindLogisticsDetail and bindLogisticsState.
     */
    private void bindDeliveryButtons(ViewHolder holder, Context context, Order order) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, context, order}, this, changeQuickRedirect, false, "b8a7840346de6f0b0baa0bfacdacb97b",
                4611686018427387904L, new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order}, this, changeQuickRedirect, false, "b8a7840346de6f0b0baa0bfacdacb97b", new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE);
            return;
        }

        holder.logisticsCancelView.setText("取消配送");
        String selfTitle = PoiLabelHelper.getFormattedLabel(context, R.string.self_send_food, 5);
        holder.selfView.setText(selfTitle);

        // status is compared after auto-unboxing, so a null status throws here as well.
        if (order.orderLogistics.status == 100) {
            holder.deliveryView.setText("重发配送");
        } else {
            holder.deliveryView.setText("发起配送");
        }

        // hide all action buttons before they are shown again as needed
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "5bd6267b82e975abed91707c54eb2226",
                4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "5bd6267b82e975abed91707c54eb2226", new Class[]{ViewHolder.class}, Void.TYPE);
        } else {
            // The inner hide step has its own redirect key, shared with the hide blocks in the two
            // large bind methods.
            holder.selfView.setVisibility(View.GONE);
            holder.logisticSelf.setVisibility(View.GONE);
            holder.deliveryView.setVisibility(View.GONE);
            holder.logisticsCancelView.setVisibility(View.GONE);
            holder.locationImg.setVisibility(View.GONE);
            holder.contactImg.setVisibility(View.GONE);
            holder.moreImg.setVisibility(View.GONE);
        }

        bindSelfLogistics(false, holder, order);
    }

    /**
     * Applies the cancel, switch-to-self and complaint rules for an order and an expected
     * logistics status, in that order, so a later rule can hide what an earlier one left visible.
     * The redirect key matches the inline rule blocks in bindLogisticsDetail and
     * bindLogisticsState.
     */
    private void bindLogisticsActions(ViewHolder holder, Context context, Order order, int expectLogisticsStatus) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, context, order, new Integer(expectLogisticsStatus)}, this, changeQuickRedirect, false, "48741869db28435d3f040b741a15c0ef",
                4611686018427387904L, new Class[]{ViewHolder.class, Context.class, Order.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order, new Integer(expectLogisticsStatus)}, this, changeQuickRedirect, false, "48741869db28435d3f040b741a15c0ef", new Class[]{ViewHolder.class, Context.class, Order.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Charge orders and pre-orders skip the code and hybrid checks and keep their earlier
        // cancel visibility.
        if (!OrderChargeHelper.isChargeOrder(order) && !order.isPreOrder()) {
            OrderLogistics orderLogistics = order.orderLogistics;
            // isMtLogistics is true only for the four literal code strings below. A null
            // orderLogistics or a null code gives false.
            boolean isMtLogistics;
            if (PatchProxy.isSupport(new Object[]{orderLogistics}, null, DispatchHelper.changeQuickRedirect, true, "3ed8b847a95e632eac6fbe806d247256",
                    4611686018427387904L, new Class[]{OrderLogistics.class}, Boolean.TYPE)) {
                isMtLogistics = ((Boolean) PatchProxy.accessDispatch(new Object[]{orderLogistics}, null, DispatchHelper.changeQuickRedirect, true, "3ed8b847a95e632eac6fbe806d247256", new Class[]{OrderLogistics.class}, Boolean.TYPE)).booleanValue();
            } else if (orderLogistics != null) {
                String code = orderLogistics.code;
                if (PatchProxy.isSupport(new Object[]{code}, null, LogisticsUtils.changeQuickRedirect, true, "8a8cd2e89a9065d11a04329458bff17a",
                        4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                    isMtLogistics = ((Boolean) PatchProxy.accessDispatch(new Object[]{code}, null, LogisticsUtils.changeQuickRedirect, true, "8a8cd2e89a9065d11a04329458bff17a", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
                } else {
                    isMtLogistics = "1002".equals(code) || "1001".equals(code) || "30011002".equals(code) || "30011001".equals(code);
                }
            } else {
                isMtLogistics = false;
            }
            // When the code is not listed and the delivery is not third-party, cancel is hidden
            // only for hybrid-logistics POIs. A listed code or a third-party delivery hides it
            // outright.
            if (!isMtLogistics && !DispatchHelper.isThirdPartyLogistics(order.orderLogistics)) {
                // whether the current POI uses hybrid logistics
                boolean isHybridLogistic;
                if (PatchProxy.isSupport(new Object[0], null, AccountPermissions.changeQuickRedirect, true, "4b91882de6d2019198290145d95a9a80",
                        4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    isHybridLogistic = ((Boolean) PatchProxy.accessDispatch(new Object[0], null, AccountPermissions.changeQuickRedirect, true, "4b91882de6d2019198290145d95a9a80", new Class[0], Boolean.TYPE)).booleanValue();
                } else {
                    // POI info comes from getCurrentPoiInfo here, and a missing one counts as not
                    // hybrid.
                    PoiInfo info = AccountManager2.getInstance().getCurrentPoiInfo();
                    isHybridLogistic = info == null ? false : info.isHybridLogistic();
                }
                if (isHybridLogistic) {
                    holder.logisticsCancelView.setVisibility(View.GONE);
                }
            } else {
                holder.logisticsCancelView.setVisibility(View.GONE);
            }
        }

        // A valid sub code hides cancel for statuses 10, 15, 20 to 24, and 40.
        if (LogisticsUtils.isValidSubCode(order.logisticsSubCode) && (expectLogisticsStatus == 10 || expectLogisticsStatus == 15 || expectLogisticsStatus == 20 || expectLogisticsStatus == 21 || expectLogisticsStatus == 22 || expectLogisticsStatus == 23 || expectLogisticsStatus == 24 || expectLogisticsStatus == 40)) {
            holder.logisticsCancelView.setVisibility(View.GONE);
        }
        boolean isChangeSelfDelivery = order.isCanChangeSelfLogistics();
        holder.logisticSelf.setVisibility(isChangeSelfDelivery ? View.VISIBLE : View.GONE);
        if (holder.logisticSelf.getVisibility() == View.VISIBLE) {
            // The switch-to-self click records trace keys and an analysis event, then starts
            // UniversalLogisticsChangeWay for a result with request code 107, so the hosting
            // Activity's onActivityResult gets the answer. The context must be an Activity, since
            // it is cast without a check.
            holder.logisticSelf.setOnClickListener(new View.OnClickListener() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3b211a561605985eeaf9b6cd17a7743a",
                            4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3b211a561605985eeaf9b6cd17a7743a", new Class[]{View.class}, Void.TYPE);
                    } else {
                        MTAnalitismType adapterInstance = MTAnalitismType.getInstance();
                        adapterInstance.addTraceKey("changeWay");
                        adapterInstance.addTraceKey("sendLogistic");
                        MTAnalitismType tag = adapterInstance.setTag(OrderTraceIds.NEW_ORDER_DETAIL_PAGE_CHANGE_WAY);
                        Map<String, Object> map = new HashMap<>();
                        map.put("sendLogistic", order.orderLogistics.code);
                        tag.setMap(map);
                        new EmptyAnalysis(LogisticsConstant.WAIMAIB_ORDER_DETAIL_LOGISTIC_SELF_WAY).sendStat(Analysis.Type.MCC);
                        Intent intent = new Intent(context, (Class<?>) UniversalLogisticsChangeWay.class);
                        intent.putExtra(SystemConstant.ORDER_LOGISTICS_OUT_ORDER_ID, order.orderLogistics.orderId);
                        // The charge-type extra joins 1 or 0 with EventUtil's user type for the
                        // code, depending on whether thirdDeliveryRemark is non-empty or empty.
                        // For example, a present remark gives "1_" followed by that user type.
                        String stringExtra = (TextUtils.isEmpty(order.thirdDeliveryRemark) ? 0 : 1) + "_" + EventUtil.getUserType(order.orderLogistics.code);
                        intent.putExtra(SystemConstant.LOGISTICS_INFO_LOG_CODE, order.orderLogistics.code);
                        intent.putExtra(SystemConstant.LOGISTICS_POI_CHARGE_TYPE, stringExtra);
                        intent.putExtra(SystemConstant.LOGISTICS_CUR_TYPE, UniversalLogisticsStatusType.getTypeFromLogistics(order.orderLogistics));
                        intent.putExtra(SystemConstant.LOGISTICS_CUR_STATUS, order.orderLogistics.status);
                        // availableLogisticsCodeList is copied into a new ArrayList for the
                        // intent, so the list must be non-null or the copy throws.
                        intent.putParcelableArrayListExtra(SystemConstant.LOGISTICS_LAST_UPDATE_AVAILABLE_CODES, new ArrayList(order.availableLogisticsCodeList));
                        ((Activity) context).startActivityForResult(intent, 107);
                        // The more-actions popup is hidden after the screen starts.
                        CustomDialogFragmentV2.hideMorePopWindow();
                    }
                }
            });
            // Here too, the switch-to-self entry hides cancel.
            holder.logisticsCancelView.setVisibility(View.GONE);
        }

        //投诉骑手
        if (order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport()) {
            holder.complainRider.setVisibility(View.VISIBLE);
            holder.complainRider.setText(order.logisticsAbnormalInfo.logisticsReportDesc);
            holder.complainRider.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // The complaint click tags its trace with the order id under
                    // DataConstant.DELIVERYID, sends the analysis event, then opens
                    // ComplainRiderActivity with the order id, logistics order id, code and
                    // open-delivery flag.
                    MTAnalitismType adapterInstance = MTAnalitismType.getInstance();
                    adapterInstance.addTraceKey(DataConstant.DELIVERYID);
                    MTAnalitismType tag = adapterInstance.setTag(OrderTraceIds.ORDER_DETAIL_COMPLAINT);
                    Map<String, Object> map = new HashMap<>();
                    map.put(DataConstant.DELIVERYID, order.orderId);
                    tag.setMap(map);
                    new EmptyAnalysis(OrderTraceIds.ORDER_DETAIL_COMPLAINT)
                            .sendStat(Analysis.Type.MCC);
                    ComplainRiderActivity.startActivity(context, order.orderId, order.orderLogistics.orderId, order.orderLogistics.code, order.isOpenDelivery);
                }
            });
        } else {
            // Orders without a report request hide the complaint button, which clears it from a
            // recycled holder.
            holder.complainRider.setVisibility(View.GONE);
        }
    }

    // 根据配送状态填充配送信息、费用、等待时间以及操作按钮
    private void bindLogisticsState(ViewHolder holder, Context context, Order order) {
        // Renders the same sections as bindLogisticsDetail in the same order and under the same
        // redirect key. It uses a different set of helpers, such as isSelfDispatch,
        // bindLogisticsText and updateDeliveryButtons. Its last step attaches every click listener
        // inline under bindClickListeners' redirect key instead of calling bindCallbackStatus.
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, context, order}, this, changeQuickRedirect, false,
                "c9c525b86a8295185c0a27e844ea0ec8", 4611686018427387904L,
                new Class[]{ViewHolder.class, Context.class, Order.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order}, this, changeQuickRedirect, false,
                    "c9c525b86a8295185c0a27e844ea0ec8", new Class[]{ViewHolder.class, Context.class, Order.class},
                    void.class);
            return;
        }
        // The method returns before any reset when orderLogistics is null.
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }
        CampusVo campusVo = order.unionDelivery;
        if (campusVo != null) {
            LogUtils2.logDebug("OrderLogisticsViewBinder", "campusVo.supportUnionDispatcher: " + campusVo.supportUnionDispatcher
                    + " campusVo.deliveryPushType: " + campusVo.deliveryPushType
                    + " campusVo.defaultPushType: " + campusVo.defaultPushType);
        }

        // 重置配送相关视图
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "8526dc4edb61e5f496f2262ee95ce5a1",
                4611686018427387904L, new Class[]{ViewHolder.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "8526dc4edb61e5f496f2262ee95ce5a1",
                    new Class[]{ViewHolder.class}, void.class);
        } else {
            // This reset matches resetViews view for view, except that it clears the tag through
            // bindLogisticsText rather than bindStatusText.
            holder.txtLogisitcsStatusDesc.setText("");
            holder.txtOrderLogisticsTimeNew.setText("");
            holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
            holder.txtOrderLogisticsStatus.setVisibility(View.GONE);
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
            holder.cdvOrderLogisticsWaitTime.setVisibility(View.GONE);
            holder.fee.setVisibility(View.GONE);
            holder.realFeeTitle.setVisibility(View.GONE);
            holder.arrowRight.setVisibility(View.GONE);
            holder.realFee.setVisibility(View.GONE);
            bindWaitTime(holder, -1L, false);
            bindLogisticsText(holder, "", false);
            holder.thirdLogisticInput.setVisibility(View.GONE);
            holder.thirdPlatform.setVisibility(View.GONE);
            holder.thirdCourierName.setVisibility(View.GONE);
            holder.thirdCourierPhone.setVisibility(View.GONE);
            holder.mTvFailedMessage.setVisibility(View.GONE);
            holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
            holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
        }

        // 配置配送按钮文案
        if (PatchProxy.isSupport(new Object[]{holder, context, order}, this, changeQuickRedirect, false,
                "b8a7840346de6f0b0baa0bfacdacb97b", 4611686018427387904L,
                new Class[]{ViewHolder.class, Context.class, Order.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order}, this, changeQuickRedirect, false,
                    "b8a7840346de6f0b0baa0bfacdacb97b",
                    new Class[]{ViewHolder.class, Context.class, Order.class}, void.class);
        } else {
            // Button labels use the resend text for status 100 and the start text otherwise. All
            // seven action views are then hidden before updateDeliveryButtons(false, ...).
            holder.logisticsCancelView.setText("取消配送");
            String selfSendText = PoiLabelHelper.getFormattedLabel(context, R.string.self_send_food, 5);
            holder.selfView.setText(selfSendText);
            if (order.orderLogistics.status.intValue() == 100) {
                holder.deliveryView.setText("重发配送");
            } else {
                holder.deliveryView.setText("发起配送");
            }
            if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "5bd6267b82e975abed91707c54eb2226",
                    4611686018427387904L, new Class[]{ViewHolder.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false,
                        "5bd6267b82e975abed91707c54eb2226", new Class[]{ViewHolder.class}, void.class);
            } else {
                holder.selfView.setVisibility(View.GONE);
                holder.logisticSelf.setVisibility(View.GONE);
                holder.deliveryView.setVisibility(View.GONE);
                holder.logisticsCancelView.setVisibility(View.GONE);
                holder.locationImg.setVisibility(View.GONE);
                holder.contactImg.setVisibility(View.GONE);
                holder.moreImg.setVisibility(View.GONE);
            }
            updateDeliveryButtons(false, holder, order);
        }

        // The countdown group starts hidden; only the status 0 delayed-push path below can show
        // it.
        hideLogisticsAssign(holder);

        int status = orderLogistics.status;
        // isSelfDispatch decides whether the status label is tappable and shows the right arrow.
        if (DispatchHelper.isSelfDispatch(orderLogistics)) {
            holder.txtOrderLogisticsStatus.setEnabled(false);
            ClipboardUtils.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, -1, -1);
        } else {
            holder.txtOrderLogisticsStatus.setEnabled(true);
            ClipboardUtils.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, R.drawable.order_icon_right, -1);
        }

        // 准时保标识
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false,
                "5331f95d1c4ebba55c5bee44256edfc9", 4611686018427387904L,
                new Class[]{ViewHolder.class, Order.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false,
                    "5331f95d1c4ebba55c5bee44256edfc9", new Class[]{ViewHolder.class, Order.class}, void.class);
        } else if (order != null && order.onTimeInsurance != null) {
            // The insurance badge is set inline under onImailInsuranceShow's redirect key, with
            // the same four status drawables, and hidden for any other status or effect.
            InsuranceModel onTimeInsurance = order.onTimeInsurance;
            if (onTimeInsurance.effect == 1) {
                holder.mIvInsureTime.setVisibility(View.VISIBLE);
                if (onTimeInsurance.status == 1) {
                    holder.mIvInsureTime.setImageResource(R.drawable.insure_in_future);
                } else if (onTimeInsurance.status == 2) {
                    holder.mIvInsureTime.setImageResource(R.drawable.insure_done);
                } else if (onTimeInsurance.status == 3) {
                    holder.mIvInsureTime.setImageResource(R.drawable.insure_have_retreated);
                } else if (onTimeInsurance.status == 4) {
                    holder.mIvInsureTime.setImageResource(R.drawable.insure_have_claim);
                } else {
                    holder.mIvInsureTime.setVisibility(View.GONE);
                }
            } else {
                holder.mIvInsureTime.setVisibility(View.GONE);
            }
        }

        // A tap on the select-delivery layout goes to OrderLogisticsViewBinder$16 with the
        // context, order and holder. bindSelectDelivery sets its texts first.
        if (CampusOrderUtils.canSelectDelivery(order)) {
            holder.mConSelectDeliveryLayout.setVisibility(View.VISIBLE);
            bindSelectDelivery(holder, order);
            holder.mConSelectDeliveryLayout.setOnClickListener(new OrderLogisticsViewBinder$16(this, context,
                    order, holder));
        } else {
            holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
        }
        // The union block is forced hidden on this path as well.
        holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);

        // Status -1 shows the confirm time only for order_status 4 without self dispatch. It shows
        // self-send unless order_status is 9 or 8 or self-send is disabled, and shows the delivery
        // button unless order_status is 9 or sending is disabled.
        if (status == -1) {
            if (order.order_status == 4
                    && !DispatchHelper.isSelfDispatch(orderLogistics)) {
                holder.txtOrderLogisticsStatus.setEnabled(true);
                ClipboardUtils.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, R.drawable.order_icon_right, -1);
                // The confirm time label is read from this.context rather than the context
                // parameter.
                bindLogisticsTimeAndStatus(holder, formatTime(order.confirmTime, false),
                        this.context.getString(R.string.prompt_user_accepct_order));
            } else {
                holder.txtOrderLogisticsStatus.setEnabled(false);
                ClipboardUtils.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, -1, -1);
                hideLogisticsTime(holder);
            }

            if (PatchProxy.isSupport(new Object[]{context, holder, order}, this, changeQuickRedirect, false,
                    "8b0feed817be69e0f126d6b524301c5d", 4611686018427387904L,
                    new Class[]{Context.class, ViewHolder.class, Order.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{context, holder, order}, this, changeQuickRedirect, false,
                        "8b0feed817be69e0f126d6b524301c5d",
                        new Class[]{Context.class, ViewHolder.class, Order.class}, void.class);
            } else if (order.order_status != 9 && order.order_status != 8 && !LogisticsUtils.isSelfSendDisabled()) {
                holder.selfView.setVisibility(View.VISIBLE);
            }

            if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false,
                    "b4c69ad18d60ca9e525aa3161b5a93b8", 4611686018427387904L,
                    new Class[]{ViewHolder.class, Order.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false,
                        "b4c69ad18d60ca9e525aa3161b5a93b8", new Class[]{ViewHolder.class, Order.class},
                        void.class);
            } else {
                // Here the delivery button depends on isSendDeliveryDisabled, where
                // bindLogisticsDetail asks isAutoPushLogistics.
                boolean sendDeliveryDisabled = AccountPermissions.isSendDeliveryDisabled();
                if (order.order_status != 9 && !sendDeliveryDisabled) {
                    holder.deliveryView.setText("发起配送");
                    holder.deliveryView.setVisibility(View.VISIBLE);
                }
            }

            if (order.order_status == 9) {
                holder.txtLogisitcsStatusDesc.setText("由于订单取消，配送取消");
                bindLogisticsText(holder, "", false);
                // A negative logistics id at order_status 9 hides the assign views through the
                // holder; a null id keeps them.
                if (orderLogistics.id != null && orderLogistics.id < 0L) {
                    holder.hideAssignViews();
                }
            } else {
                // The prompt text depends on AccountPermissions.isRiderEnabled here, where
                // bindLogisticsDetail asks isPlatformDelivery.
                if (AccountPermissions.isRiderEnabled()) {
                    holder.txtLogisitcsStatusDesc.setText(R.string.prompt_user_send_food);
                } else {
                    holder.txtLogisitcsStatusDesc.setText(R.string.prompt_user_right_send_food);
                }
                bindLogisticsText(holder, "", false);
            }
        } else if (status == 20) {
            if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false,
                    "fa72a20a73edc713cafdcbe71a079a68", 4611686018427387904L,
                    new Class[]{ViewHolder.class, Order.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false,
                        "fa72a20a73edc713cafdcbe71a079a68", new Class[]{ViewHolder.class, Order.class},
                        void.class);
            } else {
                // Status 20 applies to self and non-self dispatch alike. For self dispatch the
                // merchant-sent line then overwrites the dispatcher text and clears the tag.
                OrderLogistics currentLogistics = order.orderLogistics;
                if (currentLogistics.dispatcher != null) {
                    holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                    bindLogisticsText(holder, formatDispatchTime(currentLogistics), true);
                }
                if (DispatchHelper.isSelfDispatch(currentLogistics)) {
                    String sendFoodText = PoiLabelHelper.getFormattedLabel(this.context, R.string.send_food, 5);
                    holder.txtOrderLogisticsTimeNew.setText("于"
                            + formatTime(currentLogistics.selfDeliveryTime, false) + sendFoodText);
                    holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
                    holder.txtLogisitcsStatusDesc.setText("商家已" + sendFoodText);
                    bindLogisticsText(holder, "", false);
                } else {
                    // fetchTime of -1 skips the pickup time. The comparison unboxes the Long, so a
                    // null value throws.
                    if (currentLogistics.fetchTime != -1) {
                        String fetchText = PoiLabelHelper.getFormattedLabel(this.context, R.string.fetch_food_time, 2);
                        bindLogisticsTimeAndStatus(holder, formatTime(currentLogistics.fetchTime, false), "骑手已" + fetchText);
                    }
                    bindDispatchInfo(holder, currentLogistics, order);
                }
                // The third-party block runs when logistics is enabled for the account and type is
                // 101. Without that permission, the input and all three courier lines are hidden.
                if (AccountPermissions.isLogisticsEnabled()) {
                    // 用户角色具备物流权限
                    if (currentLogistics.type == 101) {
                        // 是第三方配送
                        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false,
                                "fe92609ebf20736362ed9fd45167dd78", 4611686018427387904L,
                                new Class[]{ViewHolder.class, Order.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false,
                                    "fe92609ebf20736362ed9fd45167dd78",
                                    new Class[]{ViewHolder.class, Order.class}, void.class);
                        } else if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                            holder.thirdLogisticInput.setVisibility(View.GONE);
                        } else {
                            holder.thirdLogisticInput.setVisibility(View.VISIBLE);
                            boolean hasCourierPhone = order.thirdLogistics != null
                                    && !TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                            holder.thirdLogisticInput.setText(hasCourierPhone ? R.string.order_modify_third_logistics
                                    : R.string.order_input_third_logistics);
                            // The input click goes to OrderLogisticsViewBinder$15 with the order.
                            holder.thirdLogisticInput.setOnClickListener(new OrderLogisticsViewBinder$15(this,
                                    order));
                        }
                        RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                        if (PatchProxy.isSupport(new Object[]{holder, thirdLogistics}, this, changeQuickRedirect, false,
                                "924b9d207b8dcecbe29fdaf88df229a7", 4611686018427387904L,
                                new Class[]{ViewHolder.class, RetailThirdLogistics.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{holder, thirdLogistics}, this, changeQuickRedirect, false,
                                    "924b9d207b8dcecbe29fdaf88df229a7",
                                    new Class[]{ViewHolder.class, RetailThirdLogistics.class}, void.class);
                        } else if (thirdLogistics == null) {
                            holder.thirdPlatform.setVisibility(View.GONE);
                            holder.thirdCourierName.setVisibility(View.GONE);
                            holder.thirdCourierPhone.setVisibility(View.GONE);
                        } else {
                            // Each courier line shows only for a non-empty value and renders its
                            // resource text through Html.fromHtml.
                            if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                                holder.thirdPlatform.setVisibility(View.GONE);
                            } else {
                                holder.thirdPlatform.setVisibility(View.VISIBLE);
                                String platformText = String.format(this.context.getString(R.string.order_third_platform),
                                        thirdLogistics.getLogisticsPlatformName());
                                holder.thirdPlatform.setText(Html.fromHtml(platformText));
                            }
                            if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                                holder.thirdCourierName.setVisibility(View.GONE);
                            } else {
                                holder.thirdCourierName.setVisibility(View.VISIBLE);
                                String courierNameText = String.format(this.context.getString(R.string.order_third_courier_name),
                                        thirdLogistics.getCourierName());
                                holder.thirdCourierName.setText(Html.fromHtml(courierNameText));
                            }
                            if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                                holder.thirdCourierPhone.setVisibility(View.GONE);
                            } else {
                                holder.thirdCourierPhone.setVisibility(View.VISIBLE);
                                String courierPhoneText = String.format(this.context.getString(R.string.order_third_courier_phone),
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
        } else if (!DispatchHelper.isSelfDispatch(orderLogistics)) {
            // The remaining statuses apply only when the delivery is not self dispatch. Status 0
            // shows the countdown group and hides cancel for a delay code with delayPushSecond
            // above 0; otherwise it shows the wait text with cancel visible.
            if (status == 0) {
                // 开启延时推送的话，显示定时任务
                if (LogisticsUtils.isDelayCode(orderLogistics.code) && orderLogistics.delayPushSecond > 0) {
                    holder.txtLogisitcsStatusDesc.setText(R.string.show_before_logistic_wait_tip);
                    if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false,
                            "91f4c5913886d7f4e7c600b8f5e98b52", 4611686018427387904L,
                            new Class[]{ViewHolder.class, Order.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false,
                                "91f4c5913886d7f4e7c600b8f5e98b52", new Class[]{ViewHolder.class, Order.class},
                                void.class);
                    } else if (order != null) {
                        OrderLogistics currentLogistics = order.orderLogistics;
                        if (currentLogistics == null) {
                            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                        } else {
                            // A delayPushMin below 0 hides the group, and the sendTime and
                            // delayPushSecond check that follows sets the final state. For
                            // example, sendTime -1 hides the group, and 3 minutes on a normal
                            // order fill the minute text with "3".
                            int delayPushMin = currentLogistics.delayPushMin;
                            if (delayPushMin < 0) {
                                holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                            }
                            if (currentLogistics.sendTime != -1
                                    && currentLogistics.delayPushSecond != -1) {
                                boolean countDownInvisible;
                                if (PatchProxy.isSupport(new Object[0], null, AccountPermissions.changeQuickRedirect, true,
                                        "761f951a7a5debf455d1b3e8e261efd9", 4611686018427387904L, new Class[0],
                                        boolean.class)) {
                                    countDownInvisible = (Boolean) PatchProxy.accessDispatch(new Object[0], null,
                                            AccountPermissions.changeQuickRedirect, true, "761f951a7a5debf455d1b3e8e261efd9", new Class[0],
                                            boolean.class);
                                } else {
                                    PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
                                    countDownInvisible = poiInfo == null ? false
                                            : poiInfo.isLogisticCountDownForMSFInvisable();
                                }
                                // The group stays hidden for pre-orders and for POIs that hide the
                                // countdown, even when both times are set.
                                if (!countDownInvisible && !order.isPreOrder()) {
                                    holder.llOrderLogisticsAssign.setVisibility(View.VISIBLE);
                                    holder.mBeforeLogisticMinute.setText(String.format(StringResUtils.getString(R.string.show_before_logistic_wait_minute),
                                            String.valueOf(delayPushMin)));
                                } else {
                                    holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                                }
                            } else {
                                holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                            }
                        }
                    }
                    holder.logisticsCancelView.setVisibility(View.GONE);
                } else {
                    holder.txtLogisitcsStatusDesc.setText(R.string.prompt_wait_rider_send_food);
                    holder.logisticsCancelView.setVisibility(View.VISIBLE);
                    hideLogisticsAssign(holder);
                }
                bindLogisticsText(holder, "", false);

                // bindWaitingRiderState fills the times and the counter for statuses 0 and 5.
                bindWaitingRiderState(context, holder, order);
            } else if (status == 5) {
                // Status 5 sets the wait text and hides the countdown group only for delay codes,
                // but shows cancel for every code.
                if (LogisticsUtils.isDelayCode(orderLogistics.code)) {
                    holder.txtLogisitcsStatusDesc.setText(R.string.prompt_wait_rider_send_food);
                    hideLogisticsAssign(holder);
                    bindLogisticsText(holder, "", false);
                }

                bindWaitingRiderState(context, holder, order);

                // 等待配送时，也显示取消配送
                holder.logisticsCancelView.setVisibility(View.VISIBLE);
            } else if (status == 10) {
                // Status 10 adds the rider accept time when confirmTime is set, then calls
                // bindDispatchInfo under bindRiderStatus's redirect key.
                if (orderLogistics.confirmTime != -1) {
                    bindLogisticsTimeAndStatus(holder, formatTime(orderLogistics.confirmTime, false),
                            this.context.getString(R.string.status_accept_by_rider));
                }

                if (LogisticsUtils.isDelayCode(orderLogistics.code)) {
                    hideLogisticsAssign(holder);
                }

                if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false,
                        "4c09fcf67eb47c57b9f62a7afb55b28c", 4611686018427387904L,
                        new Class[]{ViewHolder.class, Order.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false,
                            "4c09fcf67eb47c57b9f62a7afb55b28c", new Class[]{ViewHolder.class, Order.class},
                            void.class);
                } else {
                    OrderLogistics currentLogistics = order.orderLogistics;
                    if (currentLogistics.dispatcher != null) {
                        holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                        bindLogisticsText(holder, formatDispatchTime(currentLogistics), true);
                    }
                    bindDispatchInfo(holder, currentLogistics, order);
                }
            } else if (status == 15) {
                if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false,
                        "721a6d69af2183f994aed67dc6357547", 4611686018427387904L,
                        new Class[]{ViewHolder.class, Order.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false,
                            "721a6d69af2183f994aed67dc6357547", new Class[]{ViewHolder.class, Order.class},
                            void.class);
                } else {
                    // Status 15 shows the arrive time only together with a dispatcher, then calls
                    // bindDispatchInfo in either case.
                    OrderLogistics currentLogistics = order.orderLogistics;
                    if (currentLogistics.dispatcher != null) {
                        holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                        bindLogisticsText(holder, formatDispatchTime(currentLogistics), true);
                        bindLogisticsTimeAndStatus(holder, formatTime(currentLogistics.arrivePoiTime, false),
                                this.context.getString(R.string.status_rider_arrived));
                    }
                    bindDispatchInfo(holder, currentLogistics, order);
                }
            } else if (status == 40) {
                // Status 40 uses the dispatcher name when present and 已送达 otherwise, and adds the
                // delivered time when completedTime is set.
                if (orderLogistics.dispatcher != null) {
                    holder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
                    bindLogisticsText(holder, formatDispatchTime(orderLogistics), true);
                } else {
                    holder.txtLogisitcsStatusDesc.setText("已送达");
                    bindLogisticsText(holder, "", false);
                }

                if (orderLogistics.completedTime != -1) {
                    bindLogisticsTimeAndStatus(holder, formatTime(orderLogistics.completedTime, false),
                            PoiLabelHelper.getFormattedLabel(context, R.string.status_accept_by_user, 2));
                }

                if (PatchProxy.isSupport(new Object[]{holder, orderLogistics, order}, this, changeQuickRedirect, false,
                        "2a229c298d464757d555d1c5795bd5ed", 4611686018427387904L,
                        new Class[]{ViewHolder.class, OrderLogistics.class, Order.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{holder, orderLogistics, order}, this, changeQuickRedirect, false,
                            "2a229c298d464757d555d1c5795bd5ed",
                            new Class[]{ViewHolder.class, OrderLogistics.class, Order.class}, void.class);
                } else {
                    // resetDeliveryViews runs before the contact check. Contact then shows only
                    // when the dispatcher has both a mobile and a name.
                    resetDeliveryViews(holder);
                    // 存在配送员
                    if (orderLogistics.dispatcher != null && !StringUtils.isEmpty(orderLogistics.dispatcher.mobile)
                            && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                        holder.contactImg.setVisibility(View.VISIBLE);
                        updateDeliveryButtons(true, holder, order);
                    }
                }
            } else if (status == 100) {
                if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false,
                        "e241a2d88e38c7e7f5eccb4776226853", 4611686018427387904L,
                        new Class[]{ViewHolder.class, Order.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false,
                            "e241a2d88e38c7e7f5eccb4776226853", new Class[]{ViewHolder.class, Order.class},
                            void.class);
                } else {
                    // Status 100 follows bindLogisticsDetail's cancelled branch: cancel time and
                    // cancel rate text, dispatcher contact, a cancel message chosen by
                    // order_status, and the resend button unless order_status is 9.
                    OrderLogistics currentLogistics = order.orderLogistics;
                    if (currentLogistics.cancelTime != -1) {
                        bindLogisticsTimeAndStatus(holder, formatTime(currentLogistics.cancelTime, false),
                                this.context.getString(R.string.status_cancel_logistic));
                        holder.tvRateForRider.setText(R.string.rate_for_rider_cancel_text);
                    }

                    // 配送已取消, 存在配送员
                    if (currentLogistics.dispatcher != null
                            && !TextUtils.isEmpty(currentLogistics.dispatcher.name)) {
                        // With a mobile, the contact views show first and resetDeliveryViews then
                        // runs. The order of these calls decides which visibility survives.
                        holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                        bindLogisticsText(holder, formatDispatchTime(currentLogistics), true);
                        if (!StringUtils.isEmpty(currentLogistics.dispatcher.mobile)) {
                            holder.contactImg.setVisibility(View.VISIBLE);
                            updateDeliveryButtons(true, holder, order);
                            resetDeliveryViews(holder);
                        }
                    } else {
                        if (order.order_status == 9) {
                            holder.txtLogisitcsStatusDesc.setText("由于订单取消，配送取消");
                        } else {
                            holder.txtLogisitcsStatusDesc.setText("已取消配送");
                        }
                        bindLogisticsText(holder, "", false);
                    }
                    if (order.order_status != 9) {
                        holder.deliveryView.setText("重发配送");
                        holder.deliveryView.setVisibility(View.VISIBLE);
                    }
                }
            } else if (status == 21) { // 取件中
                bindDeliveryLogistics(orderLogistics, holder, orderLogistics.collectTime, R.string.relay_delivery_gather_food);
            } else if (status == 22) { // 运输中
                bindDeliveryLogistics(orderLogistics, holder, orderLogistics.departureTime, R.string.relay_delivery_food_transport);
            } else if (status == 23) { // 到达网点
                bindDeliveryLogistics(orderLogistics, holder, orderLogistics.reachTime, R.string.relay_delivery_arrive_distribution_sites);
            } else if (status == 24) { // 派送中
                bindDeliveryLogistics(orderLogistics, holder, orderLogistics.takeTime, R.string.relay_delivery_food_delivery);
            }
        }

        // 取消配送、自配送切换及骑手投诉按钮
        if (PatchProxy.isSupport(new Object[]{holder, context, order, new Integer(status)}, this, changeQuickRedirect, false,
                "48741869db28435d3f040b741a15c0ef", 4611686018427387904L,
                new Class[]{ViewHolder.class, Context.class, Order.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order, new Integer(status)}, this, changeQuickRedirect,
                    false, "48741869db28435d3f040b741a15c0ef",
                    new Class[]{ViewHolder.class, Context.class, Order.class, int.class}, void.class);
        } else {
            // These are the cancel rules under bindLogisticsActions' redirect key. Here the
            // union-dispatch check takes the place of bindLogisticsDetail's merchant-select check.
            if (!OrderChargeHelper.isChargeOrder(order)
                    && !order.isPreOrder()) {
                OrderLogistics currentLogistics = order.orderLogistics;
                // isCodeMatched is true only for the four literal codes; a null orderLogistics or
                // code gives false.
                boolean isCodeMatched;
                if (PatchProxy.isSupport(new Object[]{currentLogistics}, null,
                        DispatchHelper.changeQuickRedirect, true,
                        "3ed8b847a95e632eac6fbe806d247256", 4611686018427387904L,
                        new Class[]{OrderLogistics.class}, boolean.class)) {
                    isCodeMatched = (Boolean) PatchProxy.accessDispatch(new Object[]{currentLogistics}, null,
                            DispatchHelper.changeQuickRedirect, true,
                            "3ed8b847a95e632eac6fbe806d247256", new Class[]{OrderLogistics.class},
                            boolean.class);
                } else if (currentLogistics != null) {
                    String code = currentLogistics.code;
                    if (PatchProxy.isSupport(new Object[]{code}, null, LogisticsUtils.changeQuickRedirect, true,
                            "8a8cd2e89a9065d11a04329458bff17a", 4611686018427387904L, new Class[]{String.class},
                            boolean.class)) {
                        isCodeMatched = (Boolean) PatchProxy.accessDispatch(new Object[]{code}, null,
                                LogisticsUtils.changeQuickRedirect, true, "8a8cd2e89a9065d11a04329458bff17a",
                                new Class[]{String.class}, boolean.class);
                    } else if ("1002".equals(code) || "1001".equals(code) || "30011002".equals(code)
                            || "30011001".equals(code)) {
                        isCodeMatched = true;
                    } else {
                        isCodeMatched = false;
                    }
                } else {
                    isCodeMatched = false;
                }
                if (!isCodeMatched
                        && !DispatchHelper.isUnionDispatch(order.orderLogistics)) {
                    boolean isHybridLogistic;
                    if (PatchProxy.isSupport(new Object[0], null, AccountPermissions.changeQuickRedirect, true,
                            "4b91882de6d2019198290145d95a9a80", 4611686018427387904L, new Class[0],
                            boolean.class)) {
                        isHybridLogistic = (Boolean) PatchProxy.accessDispatch(new Object[0], null, AccountPermissions.changeQuickRedirect, true,
                                "4b91882de6d2019198290145d95a9a80", new Class[0], boolean.class);
                    } else {
                        PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
                        isHybridLogistic = poiInfo == null ? false : poiInfo.isHybridLogistic();
                    }
                    if (isHybridLogistic) {
                        holder.logisticsCancelView.setVisibility(View.GONE);
                    }
                } else {
                    holder.logisticsCancelView.setVisibility(View.GONE);
                }
            }
            // A cancel-forbidden sub code hides cancel for statuses 10, 15, 20 to 24, and 40.
            if (LogisticsUtils.isCancelForbiddenSubCode(order.logisticsSubCode) && (status == 10 || status == 15
                    || status == 20 || status == 21 || status == 22 || status == 23 || status == 24
                    || status == 40)) {
                holder.logisticsCancelView.setVisibility(View.GONE);
            }
            boolean canChangeSelfLogistics = order.isCanChangeSelfLogistics();
            holder.logisticSelf.setVisibility(canChangeSelfLogistics ? View.VISIBLE : View.GONE);
            if (holder.logisticSelf.getVisibility() == View.VISIBLE) {
                // The switch-to-self click goes to OrderLogisticsViewBinder$1 with the context and
                // order, and cancel is hidden again.
                holder.logisticSelf.setOnClickListener(new OrderLogisticsViewBinder$1(this, context, order));
                holder.logisticsCancelView.setVisibility(View.GONE);
            }
            if (order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport()) {
                holder.complainRider.setVisibility(View.VISIBLE);
                holder.complainRider.setText(order.logisticsAbnormalInfo.logisticsReportDesc);
                // The complaint click goes to OrderLogisticsViewBinder$12 with the order and
                // context.
                holder.complainRider.setOnClickListener(new OrderLogisticsViewBinder$12(this, order, context));
            } else {
                holder.complainRider.setVisibility(View.GONE);
            }
        }

        // 订单取消或完成后，超过隐私保护时间则隐藏联系入口
        if (orderLogistics.dispatchMaster != null && !StringUtils.isEmpty(orderLogistics.dispatchMaster.mobile) ||
                orderLogistics.dispatchAssistant != null && !StringUtils.isEmpty(orderLogistics.dispatchAssistant.mobile)) {
            // This is the same contact-privacy rule as in bindLogisticsDetail, written in positive
            // form: contact shows when order_status is neither 9 nor 8, or when the elapsed
            // seconds are within the window.
            PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
            // secretTime multiplies dispatcherPrivacyExpire by 60 to match the seconds from
            // now/1000 minus utime. For example, 10 gives 600, so an order at order_status 8 last
            // updated 601 seconds ago hides contact. Without POI info the window is 0.
            long secretTime = poiInfo != null ? poiInfo.dispatcherPrivacyExpire * 60L : 0L;
            if (order.order_status != 9 && order.order_status != 8
                    || System.currentTimeMillis() / 1000L - order.utime <= secretTime) {
                holder.contactImg.setVisibility(View.VISIBLE);
            } else {
                holder.contactImg.setVisibility(View.GONE);
            }
        }

        // Fees are decided for platform, union or relay dispatch; other deliveries keep the hidden
        // fee views from the reset.
        if (DispatchHelper.isPlatformDispatch(orderLogistics)
                || DispatchHelper.isUnionDispatch(orderLogistics)
                || DispatchHelper.isRelayDispatch(orderLogistics)) {
            if (PatchProxy.isSupport(new Object[]{order, holder, orderLogistics}, this, changeQuickRedirect, false,
                    "4855b12bbfbd66b0972e01280392d7c0", 4611686018427387904L,
                    new Class[]{Order.class, ViewHolder.class, OrderLogistics.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{order, holder, orderLogistics}, this, changeQuickRedirect, false,
                        "4855b12bbfbd66b0972e01280392d7c0",
                        new Class[]{Order.class, ViewHolder.class, OrderLogistics.class}, void.class);
            } else if (orderLogistics != null) {
                // 已接单：正在配送、配送完成，展示骑士费用
                int currentStatus = orderLogistics.status;
                boolean enableRiderFee = AccountPermissions.isRiderEnabled();
                // isDelivering needs status 10, 15, 20, 40 or 200 and an order_status other than
                // 9. zbType 1 then shows payAmount with the arrow; otherwise a non-zero tip shows
                // without it for rider-enabled non-zb, union or relay dispatch.
                boolean isDelivering = (currentStatus == 10 || currentStatus == 15 || currentStatus == 20
                        || currentStatus == 40 || currentStatus == 200) && order.order_status != 9;
                boolean isZhongBao = orderLogistics.zbType == 1;
                if (isZhongBao && isDelivering) {
                    holder.realFeeTitle.setVisibility(View.VISIBLE);
                    holder.realFee.setVisibility(View.VISIBLE);
                    holder.realFeeTitle.setText(R.string.real_fee);
                    holder.realFee.setText("￥" + MoneyUtils.formatYuan(orderLogistics.payAmount));
                    holder.arrowRight.setVisibility(View.VISIBLE);
                } else if (!MoneyUtils.isZero(orderLogistics.tipFee) && ((enableRiderFee && !isZhongBao)
                        || DispatchHelper.isUnionDispatch(orderLogistics)
                        || DispatchHelper.isRelayDispatch(orderLogistics))
                        && isDelivering) {
                    holder.realFeeTitle.setVisibility(View.VISIBLE);
                    holder.realFee.setVisibility(View.VISIBLE);
                    holder.realFeeTitle.setText(R.string.logistics_tip_fee);
                    holder.realFee.setText("￥" + MoneyUtils.formatYuan(orderLogistics.tipFee));
                    holder.arrowRight.setVisibility(View.GONE);
                } else {
                    holder.realFeeTitle.setVisibility(View.GONE);
                    holder.arrowRight.setVisibility(View.GONE);
                    holder.realFee.setVisibility(View.GONE);
                    if (PatchProxy.isSupport(new Object[]{order, holder}, this, changeQuickRedirect, false,
                            "65ef7da070256f1ccb9f341024b56a60", 4611686018427387904L,
                            new Class[]{Order.class, ViewHolder.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{order, holder}, this, changeQuickRedirect, false,
                                "65ef7da070256f1ccb9f341024b56a60", new Class[]{Order.class, ViewHolder.class},
                                void.class);
                    } else if (order.orderLogistics != null) {
                        // Status 5 passes the tip-entry test whatever the delay. Status 0 with
                        // delayPushSecond 60 fails the second clause and hides the entry.
                        int logisticsStatus = order.orderLogistics.status;
                        // 待接单且未延时推送时，展示加小费入口
                        if ((logisticsStatus == 0 || logisticsStatus == 5)
                                && (logisticsStatus != 0 || order.orderLogistics.delayPushSecond <= 0)) {
                            if (order.orderLogistics != null && order.orderLogistics.tipFee > 0.0) {
                                holder.fee.setText(holder.fee.getContext()
                                        .getString(R.string.current_tip_fee,
                                                String.format("%.1f", Double.valueOf(order.orderLogistics.tipFee))));
                            } else {
                                holder.fee.setText(R.string.add_tip_fee);
                            }
                            holder.fee.setVisibility(View.VISIBLE);
                        } else {
                            holder.fee.setVisibility(View.GONE);
                        }
                    } else {
                        holder.fee.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Click listeners are attached inline under bindClickListeners' redirect key. Each bind
        // replaces a recycled holder's listeners with new ones that capture this order and the
        // binder context.
        Context binderContext = this.context;
        if (PatchProxy.isSupport(new Object[]{null, holder, binderContext, order}, this, changeQuickRedirect, false,
                "d3290382b84ac9984f8b75775037f57e", 4611686018427387904L,
                new Class[]{String.class, ViewHolder.class, Context.class, Order.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{null, holder, binderContext, order}, this, changeQuickRedirect, false,
                    "d3290382b84ac9984f8b75775037f57e",
                    new Class[]{String.class, ViewHolder.class, Context.class, Order.class}, void.class);
        } else {
            OrderLogistics currentLogistics = order.orderLogistics;
            // The delivery and self-send listeners get null for their extra argument, matching
            // bindClickListeners.
            holder.contactImg.setOnClickListener(new OrderLogisticsViewBinder$20(this, order, binderContext));
            holder.deliveryView.setOnClickListener(new OrderLogisticsViewBinder$21(this, order, binderContext, holder, null));
            holder.logisticsCancelView.setOnClickListener(new OrderLogisticsViewBinder$22(this, order));
            holder.selfView.setOnClickListener(new OrderLogisticsViewBinder$2(this, order, null, binderContext));
            holder.fee.setOnClickListener(new OrderLogisticsViewBinder$3(this, order));
            holder.moreImg.setOnClickListener(new OrderLogisticsViewBinder$4(this, order));
            holder.locationImg.setOnClickListener(new OrderLogisticsViewBinder$5(this, order));
            holder.txtOrderLogisticsStatus.setOnClickListener(new OrderLogisticsViewBinder$6(this, binderContext,
                    currentLogistics, order));
            holder.realFee.setOnClickListener(new OrderLogisticsViewBinder$7(this, binderContext, order));
        }
    }
    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;
    public static final String KEY_ORDER_VIEW_ID = "orderViewId";

    /**
     * Shows a dispatcher's name and info, makes the dispatcher views and contact visible, and
     * writes a time and a status text. The status text comes from LogisticsStatusUtils for the
     * given status with argument 2. A time of -1 passes null as the time string.
     */
    private void bindDispatcher(OrderLogistics logistics, ViewHolder holder, long time, int status) {
        if (PatchProxy.isSupport(new Object[]{logistics, holder, time, status}, this, changeQuickRedirect, false, "600bc3e96810e085a737731fad0aa8ac", 4611686018427387904L, new Class[]{OrderLogistics.class, ViewHolder.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logistics, holder, time, status}, this, changeQuickRedirect, false, "600bc3e96810e085a737731fad0aa8ac", new Class[]{OrderLogistics.class, ViewHolder.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (logistics.dispatcher != null) {
            holder.txtLogisitcsStatusDesc.setText(logistics.dispatcher.name);
            bindDispatcherInfo(holder, getDispatcherInfo(logistics), true);
        }
        showDispatcherViews(holder);
        holder.contactImg.setVisibility(View.VISIBLE);
        bindLogisticsTimeAndStatus(holder, time != -1L ? formatTime(Long.valueOf(time), false) : null, LogisticsStatusUtils.getStatusText(this.context, status, 2));
    }

    /**
     * Hides the countdown group. The status branches call it so a holder last bound to a
     * delayed-push order does not keep its countdown.
     */
    private void hideLogisticsAssign(ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "47ed6505dfc8c7a773c81f7ec7ca1bd6", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "47ed6505dfc8c7a773c81f7ec7ca1bd6", new Class[]{ViewHolder.class}, Void.TYPE);
        } else {
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
        }
    }

    private void bindLogisticsAssign(ViewHolder holder, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "91f4c5913886d7f4e7c600b8f5e98b52", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "91f4c5913886d7f4e7c600b8f5e98b52", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        if (order == null) {
            return;
        }
        if (order.orderLogistics == null) {
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
            return;
        }
        // delayPushMin becomes the minute text when the group shows. For example, 5 gives "5" in
        // the show_before_logistic_wait_minute format.
        int delayPushMin = order.orderLogistics.delayPushMin;
        if (delayPushMin < 0) {
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
        }

        // sendTime or delayPushSecond of -1 hides the group. Otherwise it shows unless the
        // countdown is hidden for the account or the order is a pre-order.
        if (order.orderLogistics.sendTime == -1 || order.orderLogistics.delayPushSecond == -1) {
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
            return;
        } else if(!AccountPermissions.isLogisticCountDownInvisable() && !order.isPreOrder()){
            holder.llOrderLogisticsAssign.setVisibility(View.VISIBLE);
            holder.mBeforeLogisticMinute.setText(String.format(DrawableUtils.getString(R.string.show_before_logistic_wait_minute), String.valueOf(delayPushMin)));
        }else{
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the add-tip or current-tip entry only while the logistics status is 0 or 5. Status 0
     * with a positive delayPushSecond hides it, as does missing logistics.
     */
    private void bindTipFee(Order order, ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{order, viewHolder}, this, changeQuickRedirect, false, "65ef7da070256f1ccb9f341024b56a60", 4611686018427387904L, new Class[]{Order.class, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order, viewHolder}, this, changeQuickRedirect, false, "65ef7da070256f1ccb9f341024b56a60", new Class[]{Order.class, ViewHolder.class}, Void.TYPE);
            return;
        }
        if (order.orderLogistics == null || order.orderLogistics.status != 0 && order.orderLogistics.status != 5) {
            viewHolder.fee.setVisibility(View.GONE);
            return;
        }

        if (order.orderLogistics.status == 0 && order.orderLogistics.delayPushSecond > 0) {
            viewHolder.fee.setVisibility(View.GONE);
            return;
        }

        // A tip above 0 reads as the current tip with one decimal, so 2.5 gives "2.5" and 3 gives
        // "3.0". Zero or less shows the add-tip text.
        if (order.orderLogistics != null && order.orderLogistics.tipFee > 0) {
            viewHolder.fee.setText(
                    viewHolder.fee.getContext().getString(
                            R.string.current_tip_fee, String.format("%.1f", order.orderLogistics.tipFee)));
        } else {
            viewHolder.fee.setText(R.string.add_tip_fee);
        }
        viewHolder.fee.setVisibility(View.VISIBLE);
    }

    /**
     * Formats one time component with its unit. A value of 0 returns an empty string, so the
     * component drops out. For example, 7 with unit "m" gives "07m" and 12 gives "12m".
     */
    private String formatTimeUnit(int value, String unit) {
        if (PatchProxy.isSupport(new Object[]{value, unit}, this, changeQuickRedirect, false, "97f2c53bac013217fff94b73f8173aa8", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value, unit}, this, changeQuickRedirect, false, "97f2c53bac013217fff94b73f8173aa8", new Class[]{Integer.TYPE, String.class}, String.class);
        }
        if (value == 0) {
            return "";
        }
        // Pads single digits with a leading zero.
        return value < 10 ? "0" + value + unit : value + unit;
    }

    /**
     * Fills the time line, pre-order line and wait counter for the waiting statuses. Pre-orders
     * always get the pre-order line. With new logistics, a pre-order shows its delivery info, or a
     * none text when that is empty, and no counter. A non-pre-order uses sendTime for status 0 and
     * assignTime for status 5, and does nothing for other statuses.
     */
    private void bindLogisticsStatus(Context context, ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "90a1c39e95448e2cc27daf83fb9f96a1", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "90a1c39e95448e2cc27daf83fb9f96a1", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }
        // isPreOrder is read once and passed down, so bindWaitTime knows whether to keep the
        // pre-order line when it hides the counter.
        boolean isPreOrder = order.isPreOrder();
        if (isPreOrder) {
            holder.txtLogisticsPreOrderStatusDesc.setText(R.string.prompt_pre_order_delivery);
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.VISIBLE);
        } else {
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
        }
        if (LogisticsUtils.isNewLogistics() && isPreOrder) {
            bindLogisticsTimeAndStatus(holder, "", StringUtils.isEmpty(order.pre_order_delivery_info) ? context.getString(R.string.logistics_none_preorder_time) : order.pre_order_delivery_info);
            bindWaitTime(holder, -1L, isPreOrder);
            hideLogisticsAssign(holder);
        } else {
            if (LogisticsUtils.isNewLogistics() && !isPreOrder) {
                if (orderLogistics.status == 0) {
                    if (orderLogistics.sendTime != -1) {
                        // Times are stored in seconds. A sendTime of 1000 becomes 1000000 ms for
                        // both the HH:mm text and the counter. A positive delayPushSecond shows
                        // the time but passes -1, so no counter runs.
                        bindLogisticsTimeAndStatus(holder, DateUtils2.format("HH:mm", orderLogistics.sendTime * 1000), this.context.getString(R.string.status_already_logistic));
                        if(orderLogistics.delayPushSecond > 0){
                            bindWaitTime(holder, -1, isPreOrder);
                        }else {
                            bindWaitTime(holder, orderLogistics.sendTime * 1000, isPreOrder);
                        }
                    } else {
                        hideLogisticsTime(holder);
                    }
                } else if (orderLogistics.status == 5) {
                    // Status 5 bases both the time and the counter on assignTime. An assignTime of
                    // -1 hides the time and status lines.
                    if (orderLogistics.assignTime != -1) {
                        bindLogisticsTimeAndStatus(holder, DateUtils2.format("HH:mm", orderLogistics.assignTime * 1000L), this.context.getString(R.string.status_assign_rider));
                        bindWaitTime(holder, orderLogistics.assignTime * 1000L, isPreOrder);
                    } else {
                        hideLogisticsTime(holder);
                    }
                }
                // The return keeps the old-logistics path below from also running for
                // new-logistics orders.
                return;
            }
            // Without new logistics the send status text always shows. A sendTime of -1 gives an
            // empty time, which hides the time line, and a stopped counter.
            bindLogisticsTimeAndStatus(holder, orderLogistics.sendTime != -1 ? DateUtils2.format("HH:mm", orderLogistics.sendTime * 1000) : "", this.context.getString(R.string.status_already_logistic));
            if (orderLogistics.sendTime != -1) {
                bindWaitTime(holder, orderLogistics.sendTime * 1000, isPreOrder);
            } else {
                bindWaitTime(holder, -1l, isPreOrder);
            }
        }
    }

    /**
     * Writes the time line and status label as a pair. An empty time hides the time line, while
     * the status label is always made visible, even with empty text.
     */
    private void bindLogisticsTimeAndStatus(ViewHolder holder, String time, String status) {
        if (PatchProxy.isSupport(new Object[]{holder, time, status}, this, changeQuickRedirect, false, "86119f4fabdeb3926355a6f36e8f2000", 4611686018427387904L, new Class[]{ViewHolder.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, time, status}, this, changeQuickRedirect, false, "86119f4fabdeb3926355a6f36e8f2000", new Class[]{ViewHolder.class, String.class, String.class}, Void.TYPE);
            return;
        }
        if (StringUtils.isEmpty(time)) {
            holder.txtOrderLogisticsTimeNew.setVisibility(View.GONE);
        } else {
            holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
            holder.txtOrderLogisticsTimeNew.setText(time);
        }
        holder.txtOrderLogisticsStatus.setText(status);
        holder.txtOrderLogisticsStatus.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both the time line and the status label, which clears what an earlier status left in a
     * recycled holder.
     */
    private void hideLogisticsTime(ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "70582fd6b8c5d31e2ae5dd987dae3811", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "70582fd6b8c5d31e2ae5dd987dae3811", new Class[]{ViewHolder.class}, Void.TYPE);
        } else {
            holder.txtOrderLogisticsTimeNew.setVisibility(View.GONE);
            holder.txtOrderLogisticsStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Drives the wait counter. A destTime other than -1 is a millisecond timestamp passed to
     * startCountDown, with format 0 and show type 0 and the logistic_wait prefix. A destTime of -1
     * hides and stops the counter and, for a non-pre-order, also hides the pre-order line.
     */
    private void bindWaitTime(ViewHolder holder, long destTime, boolean isPreOrder) {
        if (PatchProxy.isSupport(new Object[]{holder, destTime, new Byte(isPreOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "99f6a7985cee81be89fd785942c934e8", 4611686018427387904L, new Class[]{ViewHolder.class, long.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, destTime, new Byte(isPreOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "99f6a7985cee81be89fd785942c934e8", new Class[]{ViewHolder.class, long.class, Boolean.TYPE}, Void.TYPE);
        } else {
            if (destTime != -1) {
                holder.cdvOrderLogisticsWaitTime.setVisibility(View.VISIBLE);
                // The prefix is read from the binder's context field, which onCreateViewHolder
                // must have set.
                holder.cdvOrderLogisticsWaitTime.setPrefix(context.getString(R.string.logistic_wait));
                holder.cdvOrderLogisticsWaitTime.setFormat(0);
                holder.cdvOrderLogisticsWaitTime.setShowType(0);
                holder.cdvOrderLogisticsWaitTime.startCountDown(destTime);
            } else {
                holder.cdvOrderLogisticsWaitTime.setVisibility(View.GONE);
                holder.cdvOrderLogisticsWaitTime.stopCountDown();
                if (!isPreOrder) {
                    holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Uses onImailInsuranceShow's redirect key and logic. effect 1 with status 1 to 4 picks a
     * drawable; other values hide the badge; a null order or insurance returns without touching
     * the view.
     */
    private void bindInsureTime(ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "5331f95d1c4ebba55c5bee44256edfc9", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "5331f95d1c4ebba55c5bee44256edfc9", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        if (order == null || order.onTimeInsurance == null) {
            return;
        }
        InsuranceModel onTimeInsurance = order.onTimeInsurance;
        if (onTimeInsurance.effect == 1) {
            holder.mIvInsureTime.setVisibility(View.VISIBLE);
            if (onTimeInsurance.status == 1) {
                holder.mIvInsureTime.setImageResource(R.drawable.insure_in_future);
            } else if (onTimeInsurance.status == 2) {
                holder.mIvInsureTime.setImageResource(R.drawable.insure_done);
            } else if (onTimeInsurance.status == 3) {
                holder.mIvInsureTime.setImageResource(R.drawable.insure_have_retreated);
            } else if (onTimeInsurance.status == 4) {
                holder.mIvInsureTime.setImageResource(R.drawable.insure_have_claim);
            } else {
                holder.mIvInsureTime.setVisibility(View.GONE);
            }
        } else {
            holder.mIvInsureTime.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the select-delivery prompt for campus union orders. A non-empty delivery detail goes
     * into the prompt with the update hint as content. Otherwise the generic prompt shows and the
     * content is cleared. Without unionDelivery the texts keep their previous values.
     */
    private void bindUnionPrompt(ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "29d36f0bc1977afd910aa3eb9e40fc6c", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "29d36f0bc1977afd910aa3eb9e40fc6c", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        if (order == null || order.unionDelivery == null) {
            return;
        }
        // CampusDeliveryModel.deliveryDetail turns the detail from CampusOrderUtils into the
        // display string; only its emptiness decides the branch.
        String detail = CampusDeliveryModel.deliveryDetail(CampusOrderUtils.getDeliveryDetail(order));
        if (!StringUtils.isEmpty(detail)) {
            holder.mTvSelectPrompt.setText(detail);
            holder.mTvPromptContent.setText(DrawableUtils.getString(com.sankuai.wme.order.R.string.union_select_update)) ;
        } else {
            holder.mTvSelectPrompt.setText(DrawableUtils.getString(com.sankuai.wme.order.R.string.union_select_prompt));
            holder.mTvPromptContent.setText("");
        }
        return;
    }

    /**
     * Uses loadCampusInfo's redirect key. Only a BaseActivity context reaches
     * CampusDeliveryApiHelper.fetchCampusInfo; any other Context returns silently.
     */
    private void fetchCampusDetail(Context context, Order order, Action1<Integer> action1) {
        if (PatchProxy.isSupport(new Object[]{context, order, action1}, this, changeQuickRedirect, false, "89d9ac41ad07690ab7f3335cb2da407f", 4611686018427387904L, new Class[]{Context.class, Order.class, Action1.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, order, action1}, this, changeQuickRedirect, false, "89d9ac41ad07690ab7f3335cb2da407f", new Class[]{Context.class, Order.class, Action1.class}, Void.TYPE);
            return;
        }
        if (!(context instanceof BaseActivity)) {
            return;
        }
        CampusDeliveryApiHelper.fetchCampusInfo((BaseActivity) context, order, action1);
    }

    public static final int STATE_NORMAL = 0;

    public static final int STATE_ALTERNATE = 1;

    /**
     * Returns the dispatcher's typeName for hybrid-logistics POIs when it is non-empty, and the
     * normal rider type string otherwise. getPoiInfo() is dereferenced without a null check here,
     * so POI info must already be loaded.
     */
    private String getRiderTypeName(OrderLogistics orderLogistics) {
        if (PatchProxy.isSupport(new Object[]{orderLogistics}, this, changeQuickRedirect, false, "eb9b42056b0c6ee2833816c289276802", 4611686018427387904L, new Class[]{OrderLogistics.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{orderLogistics}, this, changeQuickRedirect, false, "eb9b42056b0c6ee2833816c289276802", new Class[]{OrderLogistics.class}, String.class);
        }
        return AccountManager2.getInstance().getPoiInfo().isHybridLogistic() && orderLogistics != null && orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.typeName) ? orderLogistics.dispatcher.typeName : context.getResources().getString(R.string.normal_rider_type);
    }

    /**
     * Shows the tag with text when z is true, otherwise hides it and clears its text. A null
     * holder or tag view is ignored.
     */
    private void setLogisticsTag(ViewHolder viewHolder, String str, boolean z) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, str, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4526702e4e03a070ca07246e0e50e117", 4611686018427387904L, new Class[]{ViewHolder.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, str, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4526702e4e03a070ca07246e0e50e117", new Class[]{ViewHolder.class, String.class, Boolean.TYPE}, Void.TYPE);
        } else if (viewHolder != null && viewHolder.logisitcsTag != null) {
            if (z) {
                viewHolder.logisitcsTag.setText(str);
                viewHolder.logisitcsTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.logisitcsTag.setVisibility(View.GONE);
                viewHolder.logisitcsTag.setText("");
            }
        }
    }

    /**
     * Uses the same redirect key as the status 10 block of bindLogisticsDetail. It shows the
     * dispatcher name with the rider type tag, then runs bindContactVisibility whether or not
     * there is a dispatcher.
     */
    private void bindRiderStatus(ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "4c09fcf67eb47c57b9f62a7afb55b28c", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "4c09fcf67eb47c57b9f62a7afb55b28c", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            viewHolder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
            setLogisticsTag(viewHolder, getRiderTypeName(orderLogistics), true);
        }
        bindContactVisibility(viewHolder, orderLogistics, order);
    }

    /**
     * Status 15 variant under the same key as bindLogisticsDetail's status 15 block. The arrive
     * time shows only together with a dispatcher, and contact rules run in either case.
     */
    private void bindArrivedStatus(ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "721a6d69af2183f994aed67dc6357547", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "721a6d69af2183f994aed67dc6357547", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            viewHolder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
            setLogisticsTag(viewHolder, getRiderTypeName(orderLogistics), true);
            bindLogisticsTimeAndStatus(viewHolder, formatTime(orderLogistics.arrivePoiTime, false), this.context.getString(R.string.status_rider_arrived));
        }
        bindContactVisibility(viewHolder, orderLogistics, order);
    }

    /**
     * Status 20 variant under the same redirect key as that branch of bindLogisticsDetail. A
     * self-delivered order shows 于 plus the time and the merchant-sent text and clears the tag.
     * Otherwise it shows the pickup time and applies the contact rules. Retail POIs with type 101
     * then get the third-party lines.
     */
    private void bindSendingStatus(ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "fa72a20a73edc713cafdcbe71a079a68", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "fa72a20a73edc713cafdcbe71a079a68", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            viewHolder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
            setLogisticsTag(viewHolder, getRiderTypeName(orderLogistics), true);
        }
        if (DispatchHelper.isSelfDelivered(orderLogistics)) {
            String str = PoiLabelHelper.getFormattedLabel(this.context, R.string.send_food, 5);
            viewHolder.txtOrderLogisticsTimeNew.setText("于" + formatTime(orderLogistics.selfDeliveryTime, false) + str);
            viewHolder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
            viewHolder.txtLogisitcsStatusDesc.setText("商家已" + str);
            setLogisticsTag(viewHolder, "", false);
        } else {
            // fetchTime is unboxed, so a null value throws; -1 skips the pickup line.
            if (orderLogistics.fetchTime.longValue() != -1) {
                String str2 = PoiLabelHelper.getFormattedLabel(this.context, R.string.fetch_food_time, 2);
                bindLogisticsTimeAndStatus(viewHolder, formatTime(orderLogistics.fetchTime, false), "骑手已" + str2);
            }
            bindContactVisibility(viewHolder, orderLogistics, order);
        }
        if (AccountPermissions.isRetailPoi()) {
            // Third-party courier details for logistics type 101
            if (orderLogistics.type.intValue() == 101) {
                if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "fe92609ebf20736362ed9fd45167dd78", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "fe92609ebf20736362ed9fd45167dd78", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
                } else if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                    viewHolder.thirdLogisticInput.setVisibility(View.GONE);
                } else {
                    viewHolder.thirdLogisticInput.setVisibility(View.VISIBLE);
                    boolean hasCourierPhone = order.thirdLogistics != null && !TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                    viewHolder.thirdLogisticInput.setText(hasCourierPhone ? R.string.order_modify_third_logistics : R.string.order_input_third_logistics);
                    viewHolder.thirdLogisticInput.setOnClickListener(new OrderLogisticsViewBinder$15(this, order));
                }
                RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                if (PatchProxy.isSupport(new Object[]{viewHolder, thirdLogistics}, this, changeQuickRedirect, false, "924b9d207b8dcecbe29fdaf88df229a7", 4611686018427387904L, new Class[]{ViewHolder.class, RetailThirdLogistics.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{viewHolder, thirdLogistics}, this, changeQuickRedirect, false, "924b9d207b8dcecbe29fdaf88df229a7", new Class[]{ViewHolder.class, RetailThirdLogistics.class}, Void.TYPE);
                } else if (thirdLogistics == null) {
                    viewHolder.thirdPlatform.setVisibility(View.GONE);
                    viewHolder.thirdCourierName.setVisibility(View.GONE);
                    viewHolder.thirdCourierPhone.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                        viewHolder.thirdPlatform.setVisibility(View.GONE);
                    } else {
                        viewHolder.thirdPlatform.setVisibility(View.VISIBLE);
                        String platformText = String.format(this.context.getString(R.string.order_third_platform), thirdLogistics.getLogisticsPlatformName());
                        viewHolder.thirdPlatform.setText(Html.fromHtml(platformText));
                    }
                    if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                        viewHolder.thirdCourierName.setVisibility(View.GONE);
                    } else {
                        viewHolder.thirdCourierName.setVisibility(View.VISIBLE);
                        String courierNameText = String.format(this.context.getString(R.string.order_third_courier_name), thirdLogistics.getCourierName());
                        viewHolder.thirdCourierName.setText(Html.fromHtml(courierNameText));
                    }
                    if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                        viewHolder.thirdCourierPhone.setVisibility(View.GONE);
                    } else {
                        viewHolder.thirdCourierPhone.setVisibility(View.VISIBLE);
                        String courierPhoneText = String.format(this.context.getString(R.string.order_third_courier_phone), thirdLogistics.getCourierPhone());
                        viewHolder.thirdCourierPhone.setText(Html.fromHtml(courierPhoneText));
                    }
                }
            }
        } else {
            // Non-retail POIs hide the input and all three courier lines.
            viewHolder.thirdLogisticInput.setVisibility(View.GONE);
            viewHolder.thirdPlatform.setVisibility(View.GONE);
            viewHolder.thirdCourierName.setVisibility(View.GONE);
            viewHolder.thirdCourierPhone.setVisibility(View.GONE);
        }
    }

    /**
     * Decides location, contact and cancel for an active rider. A cancelable delivery shows all
     * three. A delivery with a contactable rider or courier shows location and contact. Otherwise
     * only assigned, picked-up or delivering codes show them. Nothing here hides a view, so hiding
     * relies on the earlier reset of the action buttons.
     */
    private void bindContactVisibility(ViewHolder viewHolder, OrderLogistics orderLogistics, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, orderLogistics, order}, this, changeQuickRedirect, false, "e7231c32357de9b2d7d5a70ef20d4212", 4611686018427387904L, new Class[]{ViewHolder.class, OrderLogistics.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, orderLogistics, order}, this, changeQuickRedirect, false, "e7231c32357de9b2d7d5a70ef20d4212", new Class[]{ViewHolder.class, OrderLogistics.class, Order.class}, Void.TYPE);
        } else if (DispatchHelper.isCancelable(orderLogistics)) {
            showLocationIcon(viewHolder);
            viewHolder.contactImg.setVisibility(View.VISIBLE);
            viewHolder.logisticsCancelView.setVisibility(View.VISIBLE);
        } else if (!DispatchHelper.hasContactableRider(orderLogistics) && !DispatchHelper.hasContactableCourier(orderLogistics)) {
            // This inner check uses DispatchHelper's redirect handle. Without it, a null
            // orderLogistics fails both code checks and a third check for delivering codes
            // follows.
            if (PatchProxy.isSupport(new Object[]{orderLogistics}, null, DispatchHelper.changeQuickRedirect, true, "8476cbbe0565b17ff9f273e63e920fd7", 4611686018427387904L, new Class[]{OrderLogistics.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{orderLogistics}, null, DispatchHelper.changeQuickRedirect, true, "8476cbbe0565b17ff9f273e63e920fd7", new Class[]{OrderLogistics.class}, Boolean.TYPE)).booleanValue() : orderLogistics != null && (LogisticsUtils.isRiderAssignedCode(orderLogistics.code) || LogisticsUtils.isRiderPickedUpCode(orderLogistics.code))) {
                showLocationIcon(viewHolder);
                viewHolder.contactImg.setVisibility(View.VISIBLE);
            } else if (orderLogistics != null && LogisticsUtils.isRiderDeliveringCode(orderLogistics.code)) {
                showLocationIcon(viewHolder);
                viewHolder.contactImg.setVisibility(View.VISIBLE);
            }
        } else {
            showLocationIcon(viewHolder);
            viewHolder.contactImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the rider location icon when the POI allows it and never hides it. getPoiInfo() must
     * be non-null here, and hiding is left to the action-button reset.
     */
    private void showLocationIcon(ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{viewHolder}, this, changeQuickRedirect, false, "1327be89dfba1ba27bdf1939eba53d97", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder}, this, changeQuickRedirect, false, "1327be89dfba1ba27bdf1939eba53d97", new Class[]{ViewHolder.class}, Void.TYPE);
        } else if (AccountManager2.getInstance().getPoiInfo().showRiderPosition) {
            viewHolder.locationImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the location icon when allowed, then shows contact and the rate-for-rider views only
     * when the dispatcher has a non-blank mobile and a name.
     */
    private void bindDispatcherContact(ViewHolder viewHolder, OrderLogistics orderLogistics, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, orderLogistics, order}, this, changeQuickRedirect, false, "2a229c298d464757d555d1c5795bd5ed", 4611686018427387904L, new Class[]{ViewHolder.class, OrderLogistics.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, orderLogistics, order}, this, changeQuickRedirect, false, "2a229c298d464757d555d1c5795bd5ed", new Class[]{ViewHolder.class, OrderLogistics.class, Order.class}, Void.TYPE);
            return;
        }
        showLocationIcon(viewHolder);
        if (orderLogistics.dispatcher != null && !StringUtils.isBlank(orderLogistics.dispatcher.mobile) && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
            viewHolder.contactImg.setVisibility(View.VISIBLE);
            bindRateForRider(true, viewHolder, order);
        }
    }

    /**
     * Toggles the rate label, button and divider together: true gives 0, which is View.VISIBLE,
     * and false gives 8, which is View.GONE. Only the true case sets a click listener, so a hidden
     * button keeps any listener it had before.
     */
    private void bindRateForRider(boolean z, ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), viewHolder, order}, this, changeQuickRedirect, false, "429c160291ce0fa59aeac820f78e655b", 4611686018427387904L, new Class[]{Boolean.TYPE, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), viewHolder, order}, this, changeQuickRedirect, false, "429c160291ce0fa59aeac820f78e655b", new Class[]{Boolean.TYPE, ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        int i = z ? 0 : 8;
        viewHolder.tvRateForRider.setVisibility(i);
        viewHolder.rateForRider.setVisibility(i);
        viewHolder.rateForRiderDivider.setVisibility(i);
        if (z) {
            // Navigation uses the item view's own Context rather than the binder field.
            final Context context = viewHolder.itemView.getContext();
            viewHolder.rateForRider.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5c786bbd603a0226af629e5840a2817a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5c786bbd603a0226af629e5840a2817a", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The click is logged before routing to the comment screen with the order
                    // attached.
                    OrderLogisticsViewBinder.logCommentClick(OrderLogisticsViewBinder.this);
                    Router.getInstance().build("/meituanwaimaibusiness/modules/delivery/dispatch/LogisticsCommentActivity").with("order", order).navigate(context);
                }
            });
        }
    }

    /**
     * Cancelled-status variant under the same key as bindLogisticsDetail's status 100 block. When
     * cancelTime is set it shows the cancel time and cancel rate text. A named dispatcher keeps
     * name, tag and, with a mobile, contact, rating and location. Otherwise it shows a cancel
     * message chosen by order_status and clears the tag.
     */
    private void bindCancelledStatus(ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "e241a2d88e38c7e7f5eccb4776226853", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "e241a2d88e38c7e7f5eccb4776226853", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        // cancelTime is unboxed through longValue(), so a null value throws; -1 skips the cancel
        // line.
        if (orderLogistics.cancelTime.longValue() != -1) {
            bindLogisticsTimeAndStatus(viewHolder, formatTime(orderLogistics.cancelTime, false), this.context.getString(R.string.status_cancel_logistic));
            viewHolder.tvRateForRider.setText(R.string.rate_for_rider_cancel_text);
        }
        if (orderLogistics.dispatcher == null || TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
            if (order.order_status == 9) {
                viewHolder.txtLogisitcsStatusDesc.setText("由于订单取消，配送取消");
            } else {
                viewHolder.txtLogisitcsStatusDesc.setText("已取消配送");
            }
            setLogisticsTag(viewHolder, "", false);
        } else {
            viewHolder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
            setLogisticsTag(viewHolder, getRiderTypeName(orderLogistics), true);
            if (!StringUtils.isBlank(orderLogistics.dispatcher.mobile)) {
                viewHolder.contactImg.setVisibility(View.VISIBLE);
                bindRateForRider(true, viewHolder, order);
                showLocationIcon(viewHolder);
            }
        }
        // Unless the order itself is at order_status 9, the delivery button is relabelled as a
        // resend and shown.
        if (order.order_status != 9) {
            viewHolder.deliveryView.setText("重发配送");
            viewHolder.deliveryView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the self-send button unless order_status is 9 or 8 or self delivery is hidden for the
     * account. It never hides the button, which leaves that to the earlier reset.
     */
    private void bindSelfView(Context context2, ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context2, viewHolder, order}, this, changeQuickRedirect, false, "8b0feed817be69e0f126d6b524301c5d", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context2, viewHolder, order}, this, changeQuickRedirect, false, "8b0feed817be69e0f126d6b524301c5d", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
        } else if (order.order_status != 9 && order.order_status != 8 && !LogisticsUtils.isSelfDeliveryHidden()) {
            viewHolder.selfView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the start-delivery button unless order_status is 9 or the account hides delivery. Like
     * bindSelfView, it only ever turns the button on.
     */
    private void bindDeliveryButton(ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "b4c69ad18d60ca9e525aa3161b5a93b8", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "b4c69ad18d60ca9e525aa3161b5a93b8", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        boolean hideDelivery = AccountPermissions.shouldHideDelivery();
        if (order.order_status != 9 && !hideDelivery) {
            viewHolder.deliveryView.setText("发起配送");
            viewHolder.deliveryView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Re-attaches every action listener for this order on each bind, so a recycled holder never
     * fires listeners built for the previous order. The redirect check passes null in place of
     * str.
     */
    private void bindClickListeners(String str, ViewHolder viewHolder, Context context2, Order order) {
        if (PatchProxy.isSupport(new Object[]{null, viewHolder, context2, order}, this, changeQuickRedirect, false, "d3290382b84ac9984f8b75775037f57e", 4611686018427387904L, new Class[]{String.class, ViewHolder.class, Context.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{null, viewHolder, context2, order}, this, changeQuickRedirect, false, "d3290382b84ac9984f8b75775037f57e", new Class[]{String.class, ViewHolder.class, Context.class, Order.class}, Void.TYPE);
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        // Each listener captures the order and, where needed, context2 at bind time. A later
        // change to the binder's context field does not reach listeners that are already attached.
        viewHolder.contactImg.setOnClickListener(new OrderLogisticsViewBinder$20(this, order, context2));
        viewHolder.deliveryView.setOnClickListener(new OrderLogisticsViewBinder$21(this, order, context2, viewHolder, null));
        viewHolder.logisticsCancelView.setOnClickListener(new OrderLogisticsViewBinder$22(this, order));
        viewHolder.selfView.setOnClickListener(new OrderLogisticsViewBinder$2(this, order, null, context2));
        viewHolder.fee.setOnClickListener(new OrderLogisticsViewBinder$3(this, order));
        viewHolder.moreImg.setOnClickListener(new OrderLogisticsViewBinder$4(this, order));
        viewHolder.locationImg.setOnClickListener(new OrderLogisticsViewBinder$5(this, order));
        viewHolder.txtOrderLogisticsStatus.setOnClickListener(new OrderLogisticsViewBinder$6(this, context2, orderLogistics, order));
        viewHolder.realFee.setOnClickListener(new OrderLogisticsViewBinder$7(this, context2, order));
    }

    /**
     * Private form of logExtraInfo under the same redirect key and event id.
     */
    private void logExtraInfoClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb540147dc9ac5b59fc5be9cd77eef24", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb540147dc9ac5b59fc5be9cd77eef24", new Class[0], Void.TYPE);
        } else {
            SeedManager.getInstance().getSeedStore().savePmLog("30009965", "click_order_delivery_extra_info", "click");
        }
    }

    /**
     * Private form of logCommentClick; it passes an explicit empty extras array to savePmLog.
     */
    private void trackDeliveryComment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "948d0dfe92b7ad21789ba0ab26a2a4a5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "948d0dfe92b7ad21789ba0ab26a2a4a5", new Class[0], Void.TYPE);
        } else {
            SeedManager.getInstance().getSeedStore().savePmLog("30009966", "click_order_delivery_comment", "click", new String[0]);
        }
    }

    /**
     * Private form of logRiderLocation under the same key and event.
     */
    private void trackRiderLocationClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "337c8a21124a63cbbc07809981307880", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "337c8a21124a63cbbc07809981307880", new Class[0], Void.TYPE);
        } else {
            SeedManager.getInstance().getSeedStore().savePmLog("30009967", "click_order_delivery_rider_location", "click", new String[0]);
        }
    }

    /**
     * Private form of logSelfDelivery under the same key and event.
     */
    private void trackSelfDeliveryClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37deed9914194bc405e7604d6e309fc4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37deed9914194bc405e7604d6e309fc4", new Class[0], Void.TYPE);
        } else {
            SeedManager.getInstance().getSeedStore().savePmLog("30009971", "click_order_delivery_self", "click", new String[0]);
        }
    }

    /**
     * Writes the cancel click with the view id as its one extra, so 123 gives "123". The static
     * cancelDelivery runs the same step inline.
     */
    private void trackDeliveryCancel(long viewId) {
        if (PatchProxy.isSupport(new Object[]{new Long(viewId)}, this, changeQuickRedirect, false, "1e030818533159af28b6a758272d091f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(viewId)}, this, changeQuickRedirect, false, "1e030818533159af28b6a758272d091f", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            SeedManager.getInstance().getSeedStore().savePmLog("30009972", "click_order_delivery_cancel", "click", String.valueOf(viewId));
        }
    }

    /**
     * Writes the start-delivery click with view id and status as extras; 123 and 0 give "123" and
     * "0".
     */
    private void trackDeliveryStart(long viewId, int status) {
        if (PatchProxy.isSupport(new Object[]{new Long(viewId), new Integer(status)}, this, changeQuickRedirect, false, "a04519db97f6527cde94dd6a80212d12", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(viewId), new Integer(status)}, this, changeQuickRedirect, false, "a04519db97f6527cde94dd6a80212d12", new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            SeedManager.getInstance().getSeedStore().savePmLog("30009973", "click_order_delivery_start", "click", String.valueOf(viewId), String.valueOf(status));
        }
    }

    /**
     * Private form of openLogisticsFee. It logs view id and status joined by an underscore, then
     * routes to the fee screen using with() instead of withObject().
     */
    private void showLogisticsFee(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "32af945b487876dadd52ad5ed8d1a89d", 4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "32af945b487876dadd52ad5ed8d1a89d", new Class[]{Order.class}, Void.TYPE);
            return;
        }
        Context context = this.context;
        OrderLogistics orderLogistics = order.orderLogistics;
        SeedManager.getInstance().getSeedStore().saveLog("30000096", "click_view_logistics_fee", "submit", order.view_id + "_" + orderLogistics.status);
        Router.getInstance().build("/meituanwaimaibusiness/modules/delivery/dispatch/fee/LogisticsFeeActivity").with("order", order).navigate(context);
    }

    /**
     * Instance form of the static cancelDelivery under the same redirect key. It branches on
     * isNewLogisticsFlow instead: the old flow confirms locally with CancelOrderListener on the
     * positive button, and the new flow fetches reasons through syncLogisticsReasons2.
     */
    private void cancelDelivery(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "9f0d397fd9e361da3f31b0431f3cbd6d", 4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "9f0d397fd9e361da3f31b0431f3cbd6d", new Class[]{Order.class}, Void.TYPE);
            return;
        }
        // The click is logged before either path, so a cancelled dialog still leaves a log entry.
        trackDeliveryCancel(order.view_id);
        if (!AccountPermissions.isNewLogisticsFlow()) {
            // A pre-order gets a fixed message; any other order gets its order_num in the text.
            String str = OrderUtil.isPreOrder(order) ? this.context.getString(R.string.dialog_text_cancel_delivery_preorder) : String.format(this.context.getString(R.string.dialog_text_cancel_delivery), Integer.valueOf(order.order_num));
            new BaseDialog.Builder(this.context).setMessage(str).setNegativeButton(this.context.getString(R.string.btn_delivery_cancel_y), null).setPositiveButton(R.string.btn_delivery_cancel_n, new CancelOrderListener(this, order)).create().show();
            return;
        }
        syncLogisticsReasons2(this.callback, order);
    }

    /**
     * Sends the manual select-logistics request for one order and reports progress through
     * updateSelectState. A null order or context does nothing at all. str is the network tag for
     * the request, and viewHolder is not read in the body.
     */
    private static void selectLogistics(String str, Context context, final Order order, final ViewBinderController.OrderActionCallback orderActionCallback, final ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{str, context, order, orderActionCallback, viewHolder}, null, changeQuickRedirect, true, "49d7722fbea9464dcef836a9a131b200", 4611686018427387904L, new Class[]{String.class, Context.class, Order.class, ViewBinderController.OrderActionCallback.class, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, context, order, orderActionCallback, viewHolder}, null, changeQuickRedirect, true, "49d7722fbea9464dcef836a9a131b200", new Class[]{String.class, Context.class, Order.class, ViewBinderController.OrderActionCallback.class, ViewHolder.class}, Void.TYPE);
        } else if (order != null && context != null) {
            // getDelivery may return null; that case yields an empty id for non-campus orders.
            Delivery delivery = AccountPermissions.getDelivery();
            OrderLogistics orderLogistics = order.orderLogistics;
            // State 1 is raised before the id check. The call then ends in state 2 after a
            // successful response with data, or state 3 on an empty id, a network error or a
            // response without data.
            orderActionCallback.updateSelectState(1);
            // campus orders use the fixed delivery type 501, others the account's delivery type
            String valueOf = CampusOrderUtils.isCampusOrder(order) ? "501" : delivery != null ? String.valueOf(delivery.id) : "";
            LogUtils2.debug("OrderLogisticsViewBinder", "deliveryTypeId: " + valueOf + " - order.view_id: " + order.view_id);
            // Without a delivery type id, no request is sent, nothing is logged and the select
            // state goes to 3.
            if (!StringUtils.isEmpty(valueOf)) {
                StringBuilder sb = new StringBuilder();
                // The id is wrapped as a one-element list string, so 501 becomes "[501]".
                sb.append("[").append(valueOf).append("]");
                final String sb2 = sb.toString();
                // The log and failure reports use view id, status and code joined by underscores.
                // For example, 123, 0 and c1 give "123_0_c1".
                final String str2 = order.view_id + "_" + orderLogistics.status + "_" + orderLogistics.code;
                SeedManager.getInstance().getSeedStore().saveLog("30000094", "click_manu_logistics", "submit", str2);
                WMNetwork.sendRequest(WMNetwork.getService(LogisticsSelectNotzbRequestBuilder.class).request(String.valueOf(order.view_id), sb2), new ResponseCallback<BaseResponse<JSONObject>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onError(@NonNull ResponseError<BaseResponse<JSONObject>> responseError) {
                        if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "3437ed38e134289418d79a6370aea2df", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "3437ed38e134289418d79a6370aea2df", new Class[]{ResponseError.class}, Void.TYPE);
                            return;
                        }
                        // Every error first reports a chain failure with the joined string and the
                        // error text, then sets state 3.
                        ChainReporter.reportFailure(new ChainCompleteReportInfo("business_order", "order_distribution_no_crowd", "order_distribution_fail", "net error fail " + str2 + responseError.toString()));
                        orderActionCallback.updateSelectState(3);
                        // The exception log records the request URL, formed as base URL followed
                        // by the path when no redirect applies. It also records the order id, the
                        // bracketed ids and the throwable message, or an empty string when there
                        // is none.
                        StringBuilder append = new StringBuilder().append("url:")
                                .append(PatchProxy.isSupport(new Object[]{"api/logistics/select/notzb"}, null, LogisticsApi.changeQuickRedirect, true, "0dbbca48e8dfec3a777a9e1d9f89687a", 4611686018427387904L, new Class[]{String.class}, String.class)
                                        ? (String) PatchProxy.accessDispatch(new Object[]{"api/logistics/select/notzb"}, null, LogisticsApi.changeQuickRedirect, true, "0dbbca48e8dfec3a777a9e1d9f89687a", new Class[]{String.class}, String.class)
                                        : String.format("%1$s%2$s", WMNetwork.getInstance().getBaseUrl(), "api/logistics/select/notzb"))
                                .append(",").append("orderId:").append(String.valueOf(order.view_id)).append(",").append("logisticsIds:").append(sb2).append(",")
                                .append(responseError.throwable != null ? responseError.throwable.getMessage() : "");
                        SeedManager.getInstance().getSeedStore().saveLog("60000001", "logistics_select", "exception_response", append.toString());
                        // Response code 6 with a non-empty message shows that message in a
                        // cancelable dialog and skips super.onError. Any other error falls through
                        // to the default handling.
                        if (responseError.response != null && responseError.response.code == 6 && !StringUtils.isEmpty(responseError.response.msg)) {
                            BaseDialog a2 = new BaseDialog.Builder(context).setTitle(DrawableUtils.getString(R.string.prompt_fail)).setMessage(responseError.response.msg).setNegativeButton(context.getString(R.string.order_alert_i_know), null).create();
                            a2.setCancelable(true);
                            a2.show();
                            return;
                        }
                        super.onError(responseError);
                    }

                    @Override
                    public final void onSuccess(BaseResponse<JSONObject> baseResponse) {
                        BaseResponse<JSONObject> baseResponse2 = baseResponse;
                        if (PatchProxy.isSupport(new Object[]{baseResponse2}, this, changeQuickRedirect, false, "08d09761d8307a46c4777d5f91352792", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{baseResponse2}, this, changeQuickRedirect, false, "08d09761d8307a46c4777d5f91352792", new Class[]{BaseResponse.class}, Void.TYPE);
                        } else if (baseResponse2 == null || baseResponse2.data == null) {
                            // A null response or null data counts as failure and sets state 3
                            // without touching the order.
                            ChainReporter.reportFailure(new ChainCompleteReportInfo("business_order", "order_distribution_no_crowd", "order_distribution_fail", "response null fail" + str2));
                            orderActionCallback.updateSelectState(3);
                        } else {
                            ChainReporter.reportSuccess(new ChainCompleteReportInfo("business_order", "order_distribution_no_crowd", "order_distribution_success", null));
                            // On success the response data updates the order, the today list is
                            // notified with the local_preorder_status_change reason, and state 2
                            // is set, in that order.
                            Order.updateOrderStatus(baseResponse2.data, order, context);
                            OrderTodayHelper.notifyOrderChanged(order, "local_preorder_status_change");
                            orderActionCallback.updateSelectState(2);
                        }
                    }
                }, str);
            } else {
                orderActionCallback.updateSelectState(3);
            }
        }
    }

    /**
     * Campus orders and the old logistics flow both send the select-logistics request directly.
     * The new flow for non-campus orders opens the logistics fee screen instead, with the order
     * attached.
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
     * Marks cancel state 1 on the callback, then posts the order's logistics status and view id to
     * the reasons endpoint. SyncLogisticsCallback handles the reply, and the request is tagged
     * with the binder context's tag. The callback must be non-null.
     */
    private void syncLogisticsReasons2(ViewBinderController.OrderActionCallback orderActionCallback, Order order) {
        if (PatchProxy.isSupport(new Object[]{orderActionCallback, order}, this, changeQuickRedirect, false, "02717338c5db4014f47ed3965559cc7a", 4611686018427387904L, new Class[]{ViewBinderController.OrderActionCallback.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderActionCallback, order}, this, changeQuickRedirect, false, "02717338c5db4014f47ed3965559cc7a", new Class[]{ViewBinderController.OrderActionCallback.class, Order.class}, Void.TYPE);
            return;
        }
        orderActionCallback.updateCancelState(1);
        String tag = ContextTagUtils.getTag(this.context);
        Context context = this.context;
        // SyncLogisticsCallback gets the binder, the callback and the order, so the reply can
        // reach both the list and the order.
        SyncLogisticsCallback syncCallback = new SyncLogisticsCallback(this, orderActionCallback, order);
        if (PatchProxy.isSupport(new Object[]{tag, context, syncCallback, order}, null, SyncLogisticsReasonsApi.changeQuickRedirect, true, "19f4fddc46887182c69ce96d7fde9130", 4611686018427387904L, new Class[]{String.class, Context.class, ResponseCallback.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, context, syncCallback, order}, null, SyncLogisticsReasonsApi.changeQuickRedirect, true, "19f4fddc46887182c69ce96d7fde9130", new Class[]{String.class, Context.class, ResponseCallback.class, Order.class}, Void.TYPE);
        } else {
            HashMap<String, String> map = new HashMap<>();
            // Both values are sent as strings, so status 0 and view id 123 become "0" and "123".
            // orderLogistics must be non-null.
            map.put("clientLogisticsStatus", String.valueOf(order.orderLogistics.status));
            map.put("wmOrderViewId", String.valueOf(order.view_id));
            WMNetwork.sendRequest(WMNetwork.getService(SyncLogisticsReasonsApi.SyncLogisticsReasonsService.class).syncLogisticsReasons(map), syncCallback, tag);
        }
    }

    /**
     * Private form of showStatusUpdateDialog. It reads content, updates the order from wmOrderVo,
     * then shows the message with CommonDialog.show on the top activity.
     */
    private void showServerMessage(JSONObject jSONObject, Order order) {
        if (PatchProxy.isSupport(new Object[]{jSONObject, order}, this, changeQuickRedirect, false, "ef5871576888a846d389bfe71dabea4b", 4611686018427387904L, new Class[]{JSONObject.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject, order}, this, changeQuickRedirect, false, "ef5871576888a846d389bfe71dabea4b", new Class[]{JSONObject.class, Order.class}, Void.TYPE);
            return;
        }
        String optString = jSONObject.optString("content");
        Order.updateOrderStatus(jSONObject.optJSONObject("wmOrderVo"), order, this.context);
        CommonDialog.show(ActivityStack.getTopActivity(), "", optString, "知道了", null);
    }

    /**
     * Private form of the static openCancelReasons. cancelReasonList must be present because its
     * toString() is called directly, and CancelReasonsTypeToken supplies the element type for
     * Gson.
     */
    private void openCancelReasons(JSONObject jSONObject, Order order) {
        if (PatchProxy.isSupport(new Object[]{jSONObject, order}, this, changeQuickRedirect, false, "e5d4a127c6c631a997309185e70d010a", 4611686018427387904L, new Class[]{JSONObject.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject, order}, this, changeQuickRedirect, false, "e5d4a127c6c631a997309185e70d010a", new Class[]{JSONObject.class, Order.class}, Void.TYPE);
            return;
        }
        JSONArray optJSONArray = jSONObject.optJSONArray("cancelReasonList");
        ArrayList arrayList = (ArrayList) new Gson().fromJson(optJSONArray.toString(), new CancelReasonsTypeToken(this).getType());
        String optString = jSONObject.optString("cancelTips");
        Router.getInstance().build("/meituanwaimaibusiness/modules/delivery/dispatch/CancelLogisticsReasonsActivity").with("order", order).with("cancelLogisticsReasons", arrayList).with("cancelTips", optString).navigate(this.context);
    }

    private ViewBinderController.Callback viewBinderCallback;

    /**
     * Holds the views of one delivery section, which ButterKnife binds in the constructor from the
     * inflated order_logistics_adapter layout. The fields are public so the binder's methods can
     * set text and visibility on them directly.
     */
    public class ViewHolder extends BaseRecycleViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(com.sankuai.wme.flutter.R.id.ic_responsible_pic)
        public ConstraintLayout mClActionLayout;
        @BindView(com.sankuai.wme.flutter.R.id.theme_tag)
        public TextView mTvSelectPrompt;   // 发起配送提示
        @BindView(com.sankuai.wme.flutter.R.id.img_stroke)
        public RelativeLayout mConSelectDeliveryLayout;
        @BindView(com.sankuai.wme.flutter.R.id.theme_name)
        public TextView mTvFailedMessage;  // 失败原因
        @BindView(com.sankuai.wme.flutter.R.id.theme_number)
        public ConstraintLayout mClPreOrderLogisticsLayout;
        @BindView(com.sankuai.wme.flutter.R.id.theme_origin_price)
        public Group llOrderLogisticsAssign;
        @BindView(com.sankuai.meituan.shell.R.id.iv_video_thumb)
        public ConstraintLayout mClOrderLogisticsLayout;
        @BindView(com.sankuai.meituan.shell.R.id.fl_item_name)
        public ImageView mIvInsureTime;

        @BindView(com.sankuai.meituan.shell.R.id.fl_choose_video)
        public TextView mBeforeLogisticMinute;
        @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.fl_image)
        public TextView thirdCourierName;
        @BindView(com.sankuai.meituan.shell.R.id.tv_relation_limit)
        public TextView txtOrderLogisticsTimeNew;
        @BindView(com.sankuai.meituan.shell.R.id.tv_audit_reject)
        public TextView txtOrderLogisticsStatus;

        @BindView(com.sankuai.meituan.shell.R.id.fl_video_upload)
        public TextView thirdPlatform;
        @BindView(com.sankuai.meituan.shell.R.id.tv_image_update)
        public TextView thirdCourierPhone;
        @BindView(com.sankuai.wme.flutter.R.id.theme_price_tag)
        public TextView txtLogisticsPreOrderStatusDesc;
        @BindView(com.sankuai.meituan.shell.R.id.category)
        public TextView mTvUnionLogisticsTime;
        @BindView(com.sankuai.wme.flutter.R.id.shop_time)
        public TextView txtLogisitcsStatusDesc;
        @BindView(com.sankuai.wme.flutter.R.id.shop_logo)
        public TextView logisitcsTag;
        /**
         * The wait counter that bindWaitTime starts with startCountDown and stops with
         * stopCountDown.
         */
        @BindView(com.sankuai.wme.flutter.R.id.theme_price)
        public CustomCountUpView cdvOrderLogisticsWaitTime;
        @BindView(com.sankuai.wme.flutter.R.id.delete_image)
        public TextView deliveryView;
        @BindView(com.sankuai.wme.flutter.R.id.ic_responsible_camera)
        public TextView logisticsCancelView;
        @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.phone_number)
        public View logisticSelf;
        @BindView(com.sankuai.wme.flutter.R.id.shop_desc)
        public ImageView locationImg;  // 配送员位置
        @BindView(com.sankuai.wme.flutter.R.id.shop_name)
        public ImageView contactImg;   // 联系配送员
        @BindView(com.sankuai.wme.flutter.R.id.signage_mask)
        public ImageView moreImg;      // 更多配送操作
        @BindView(com.sankuai.wme.flutter.R.id.img_food)
        public TextView fee;
        @BindView(com.sankuai.wme.flutter.R.id.theme_unit)
        public TextView selfView;
        @BindView(com.sankuai.meituan.shell.R.id.decrease_box)
        public LinearLayout mLlUnionDeliveryLayout;
        @BindView(com.sankuai.wme.flutter.R.id.category_name)
        public TextView mTvUnionOrderLogistics;
        @BindView(com.sankuai.meituan.shell.R.id.increase_box)
        public TextView mTvUnionPhone;
        @BindView(com.sankuai.meituan.shell.R.id.box_count)
        public TextView mTvUnionLogisticsStatus;
        @BindView(com.sankuai.wme.flutter.R.id.img_buy)
        public TextView mTvPromptContent;
        @BindView(com.sankuai.wme.flutter.R.id.signage_img)
        public TextView thirdLogisticInput;

        // 骑手小费/实付金额
        @BindView(com.sankuai.meituan.shell.R.id.item_price)
        public TextView realFeeTitle;
        @BindView(com.sankuai.meituan.shell.R.id.decrease_price)
        public TextView realFee;
        @BindView(com.sankuai.meituan.shell.R.id.item_price_clear)
        public TextView arrowRight;
        @BindView(com.sankuai.meituan.shell.R.id.item_name_clear)
        public View rateForRiderDivider;
        @BindView(com.sankuai.meituan.shell.R.id.box_price)
        public View rateForRider;
        @BindView(com.sankuai.meituan.shell.R.id.increase_price)
        public TextView tvRateForRider;
        @BindView(com.sankuai.meituan.shell.R.id.item_name)
        public TextView complainRider;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife binds every @BindView field against this item view; a missing id in the
            // layout makes binding fail here.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Casts the item to Order, so a non-Order item throws ClassCastException. The outer
         * binder, not the holder, keeps the Context and callback used while binding.
         */
        @Override
        public final void bindData(Object obj, int position) {
            Order order = (Order) obj;
            OrderLogisticsViewBinder.this.bindLogistics(this, order);
        }

        private void bindOrder(Order order, int position) {
            OrderLogisticsViewBinder.this.bindLogistics(this, order);
        }

    }

    /**
     * 将秒级时间戳格式化为 HH:mm，失败时返回 "--:--" 并记录日志
     */
    private String formatTime(Long time, boolean flag) {
        // Seconds are multiplied by 1000, so 3600 becomes 3600000. The result is formatted as
        // HH:mm in the device's default time zone and locale. A null time throws inside the try,
        // so it returns --:-- and writes an exception log instead of crashing the bind.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String result = "--:--";
        try {
            result = format.format(new Date(time.longValue() * 1000L));
        } catch (Exception e) {
            String message = "OrderLogisticsViewBinder getTime SimpleDateFormat error:" + e.toString();
            // Failures are logged under event 60000005 with the exception text, and the
            // placeholder result is kept.
            SeedManager.getInstance().getSeedStore().saveLog("60000005", "exception", "show", message);
        }
        return result;
    }

    /**
     * 更多配送操作弹窗（取消配送/查看费用）*/
    private void showLogisticsMoreDialog(Order order) {
        // The negative button dismisses the dialog, and setCancelable(true) lets the back key
        // close it as well. The dialog is built on the binder's context field.
        String[] items = {"\u53d6\u6d88\u914d\u9001", "\u67e5\u770b\u8d39\u7528"};
        new AlertDialog.Builder(context).setItems(items, (dialog, which) -> {
        })
                .setNegativeButton("\u53d6\u6d88", (dialog, which) -> dialog.dismiss()).setCancelable(true)
                .create().show();
    }

    /**
     * Returns true only for VISIBLE; INVISIBLE and GONE both give false.
     */
    private boolean isDeliveryViewVisible(ViewHolder holder) {
        return holder.deliveryView.getVisibility() == View.VISIBLE;
    }

    /**
     * 隐藏配送操作按钮*/
    private void hideDeliveryActions(ViewHolder holder) {
        // Hides the same seven action views as the guarded hide blocks in bindLogisticsDetail and
        // bindDeliveryButtons, but without a redirect check.
        holder.selfView.setVisibility(View.GONE);
        holder.logisticSelf.setVisibility(View.GONE);
        holder.deliveryView.setVisibility(View.GONE);
        holder.logisticsCancelView.setVisibility(View.GONE);
        holder.locationImg.setVisibility(View.GONE);
        holder.contactImg.setVisibility(View.GONE);
        holder.moreImg.setVisibility(View.GONE);
    }

    /**
     * 不可发起配送（无法显示下面发起配送/配送中等）*/
    private void hideLogisticsViews(ViewHolder holder){
        //bottom ation bar
        holder.mClActionLayout.setVisibility(View.GONE);
        // 1. 发起配送不可用
        holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
        // 2. 失败按钮以及原因显示不可用
        holder.mTvFailedMessage.setVisibility(View.GONE);
        // 3. 配送状态/联系配送员按钮显示状态不可用
        holder.mClPreOrderLogisticsLayout.setVisibility(View.GONE);
        // 4. 人工发起配送显示不可用
        holder.llOrderLogisticsAssign.setVisibility(View.GONE);
        // 5. 配送中操作不可用
        holder.mClOrderLogisticsLayout.setVisibility(View.GONE);
        // The full list in this method matches the campus block in bindLogistics view for view.
        holder.mIvInsureTime.setVisibility(View.GONE);
        // 7. 第三方配送平台
        holder.thirdPlatform.setVisibility(View.GONE);
        holder.thirdCourierName.setVisibility(View.GONE);
        holder.thirdCourierPhone.setVisibility(View.GONE);
        holder.complainRider.setVisibility(View.GONE);
        // 8. 小费或实付
        holder.rateForRiderDivider.setVisibility(View.GONE);
        holder.realFeeTitle.setVisibility(View.GONE);
        holder.arrowRight.setVisibility(View.GONE);
        holder.realFee.setVisibility(View.GONE);
        holder.rateForRider.setVisibility(View.GONE);
        holder.tvRateForRider .setVisibility(View.GONE);
    }

    /**
     * 需要有发起配送（显示下面发起配送/配送中等）*/
    private void showLogisticsViews(ViewHolder holder) {
        //bottom ation bar
        holder.mClActionLayout.setVisibility(View.VISIBLE);
        // Restores only the three top-level layouts. Inner views hidden by hideLogisticsViews,
        // such as the fee and third-party lines, stay hidden until a bind step shows them again.
        holder.mClPreOrderLogisticsLayout.setVisibility(View.VISIBLE);
        holder.mClOrderLogisticsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示实付金额或骑手小费*/
    private void updateRealFee(Order order, ViewHolder holder, OrderLogistics orderLogistics) {
        // Unguarded form of the fee step. zbType 1 while the delivery is dispatched shows
        // payAmount with the arrow. A non-zero tip shows without the arrow when the delivery is
        // dispatched and either the tip is visible for a non-zb account or DispatchHelper allows a
        // tip. Otherwise the tip entry is offered for status 5, or for status 0 without a delayed
        // push.
        if (orderLogistics == null) {
            return;
        }
        int status = orderLogistics.status;
        boolean isAccountAllowed = AccountPermissions.isTipFeeVisible();

        // isPayStatus needs status 10, 15, 20, 40 or 200 and an order_status other than 9.
        boolean isPayStatus = (status == 10
                || status == 15
                || status == 20
                || status == 40
                || status == 200) && order.order_status != 9;
        boolean showZbView = orderLogistics.zbType == 1;

        if (showZbView && isPayStatus) {
            holder.realFeeTitle.setVisibility(View.VISIBLE);
            holder.realFee.setVisibility(View.VISIBLE);

            holder.realFeeTitle.setText(R.string.real_fee);
            holder.realFee.setText("￥" + MoneyUtils.formatPrice(orderLogistics.payAmount));

            holder.arrowRight.setVisibility(View.VISIBLE);

        } else if (!MoneyUtils.isZero(orderLogistics.tipFee) && (isAccountAllowed && !showZbView || DispatchHelper.canShowTipFee(orderLogistics) || DispatchHelper.canShowExtraTipFee(orderLogistics)) && isPayStatus) {
            holder.realFeeTitle.setVisibility(View.VISIBLE);
            holder.realFee.setVisibility(View.VISIBLE);

            holder.realFeeTitle.setText(R.string.logistics_tip_fee);
            holder.realFee.setText("￥" + MoneyUtils.formatPrice(orderLogistics.tipFee));

            holder.arrowRight.setVisibility(View.GONE);

        } else {
            holder.realFeeTitle.setVisibility(View.GONE);
            holder.arrowRight.setVisibility(View.GONE);
            holder.realFee.setVisibility(View.GONE);

            // 待发起配送时显示加小费入口
            if (order.orderLogistics != null) {
                int currentStatus = order.orderLogistics.status;
                if ((currentStatus == 0 || currentStatus == 5)
                        && (currentStatus != 0 || order.orderLogistics.delayPushSecond <= 0)) {
                    if (order.orderLogistics != null && order.orderLogistics.tipFee > 0.0) {
                        holder.fee.setText(holder.fee.getContext().getString(R.string.current_tip_fee,
                                String.format("%.1f", Double.valueOf(order.orderLogistics.tipFee))));
                    } else {
                        holder.fee.setText(R.string.add_tip_fee);
                    }
                    holder.fee.setVisibility(View.VISIBLE);
                    // The early return keeps the trailing hide below from undoing the tip entry
                    // just shown.
                    return;
                }
            }
            holder.fee.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定第三方配送员电话号码input入口*/
    private void bindThirdLogisticInput(ViewHolder holder, Order order) {
        // The input entry is hidden only when thirdLogistics exists and does not allow a change.
        // isEmpty is the inverse of hasCourierPhone in the guarded blocks, so no phone gives the
        // input label and a phone gives the modify label.
        if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
            holder.thirdLogisticInput.setVisibility(View.GONE);
        } else {
            holder.thirdLogisticInput.setVisibility(View.VISIBLE);

            boolean isEmpty = order.thirdLogistics == null || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
            holder.thirdLogisticInput.setText(isEmpty ? R.string.order_input_third_logistics : R.string.order_modify_third_logistics);
            holder.thirdLogisticInput.setOnClickListener(v -> {
            });
        }
    }

    /**
     * 绑定第三方配送平台*/
    private void bindThirdPlatform(ViewHolder holder, RetailThirdLogistics retailThirdLogistics) {
        // Unguarded form of the courier-lines step. A null value hides all three lines. Otherwise
        // each of platform, name and phone shows only when non-empty, formatted into its resource
        // and rendered through Html.fromHtml.
        if (retailThirdLogistics == null) {
            holder.thirdPlatform.setVisibility(View.GONE);
            holder.thirdCourierName.setVisibility(View.GONE);
            holder.thirdCourierPhone.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(retailThirdLogistics.getLogisticsPlatformName())) {
                holder.thirdPlatform.setVisibility(View.GONE);
            } else {
                holder.thirdPlatform.setVisibility(View.VISIBLE);
                String format = String.format(context.getString(R.string.order_third_platform), retailThirdLogistics.getLogisticsPlatformName());
                holder.thirdPlatform.setText(Html.fromHtml(format));
            }
            if (TextUtils.isEmpty(retailThirdLogistics.getCourierName())) {
                holder.thirdCourierName.setVisibility(View.GONE);
            } else {
                holder.thirdCourierName.setVisibility(View.VISIBLE);
                String format = String.format(context.getString(R.string.order_third_courier_name), retailThirdLogistics.getCourierName());
                holder.thirdCourierName.setText(Html.fromHtml(format));
            }
            if (TextUtils.isEmpty(retailThirdLogistics.getCourierPhone())) {
                holder.thirdCourierPhone.setVisibility(View.GONE);
            } else {
                holder.thirdCourierPhone.setVisibility(View.VISIBLE);
                String format = String.format(context.getString(R.string.order_third_courier_phone), retailThirdLogistics.getCourierPhone());
                holder.thirdCourierPhone.setText(Html.fromHtml(format));
            }
        }
    }
}
