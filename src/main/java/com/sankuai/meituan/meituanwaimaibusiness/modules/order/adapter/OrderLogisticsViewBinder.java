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
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewBinder;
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

/**
 * Binds Order rows to the order_logistics_adapter layout. The static helpers take the binder as
 * their first argument and read its context and callback. Both of these are set only once
 * onCreateViewHolder has run.
 */
public class OrderLogisticsViewBinder extends BaseRecycleViewBinder<Order> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ALTERNATE = 1;
    public static final String ORDER_VIEW_ID = "orderViewId";
    private static final String TAG = "OrderLogisticsViewBinder";
    public Context context;
    private ViewBinderController.OrderActionCallback callback;

    public OrderLogisticsViewBinder() {
        // When PatchProxy reports a replacement, construction is forwarded to it. Otherwise the
        // constructor does nothing.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37ae842d10fdcf81f149ca7672931e8b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37ae842d10fdcf81f149ca7672931e8b", new Class[0], Void.TYPE);
        }
    }

    public static void logCommentClick(OrderLogisticsViewBinder orderLogisticsViewBinder) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The same pattern is used throughout. If PatchProxy has a replacement for this method,
        // the call goes there and the body below is skipped.
        if (PatchProxy.isSupport(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "948d0dfe92b7ad21789ba0ab26a2a4a5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "948d0dfe92b7ad21789ba0ab26a2a4a5", new Class[0], Void.TYPE);
            return;
        }
        SeedManager seedManager = SeedManager.getInstance();
        seedManager.getLogger().savePmLog("30009966", "click_order_delivery_comment", "click");
    }

    public static void logDeliveryStart(OrderLogisticsViewBinder orderLogisticsViewBinder, long j, int i) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = {new Long(j), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "a04519db97f6527cde94dd6a80212d12", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "a04519db97f6527cde94dd6a80212d12", new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        SeedManager seedManager = SeedManager.getInstance();
        // Both values are logged as decimal strings, so 42 and 3 become "42" and "3".
        seedManager.getLogger().savePmLog("30009973", "click_order_delivery_start", "click", String.valueOf(j), String.valueOf(i));
    }

    public static void loadCampusInfo(OrderLogisticsViewBinder orderLogisticsViewBinder, Context context, Order order, Action1 action1) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = {context, order, action1};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "89d9ac41ad07690ab7f3335cb2da407f", 4611686018427387904L, new Class[]{Context.class, Order.class, Action1.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "89d9ac41ad07690ab7f3335cb2da407f", new Class[]{Context.class, Order.class, Action1.class}, Void.TYPE);
        } else if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            if (PatchProxy.isSupport(new Object[]{baseActivity, order, action1}, null, CampusDeliveryApiHelper.changeQuickRedirect, true, "cd0d3ab285dc890a968d8d12b4397abe", 4611686018427387904L, new Class[]{BaseActivity.class, Order.class, Action1.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{baseActivity, order, action1}, null, CampusDeliveryApiHelper.changeQuickRedirect, true, "cd0d3ab285dc890a968d8d12b4397abe", new Class[]{BaseActivity.class, Order.class, Action1.class}, Void.TYPE);
            } else if (baseActivity == null || baseActivity.isFinishing() || order == null) {
            } else {
                // Progress is shown before the request goes out. CampusDeliveryApiHelper$1
                // receives the same activity, order and caller's action.
                baseActivity.showProgress(R.string.loading);
                CampusDeliveryApiHelper$1 campusDeliveryApiHelper$1 = new CampusDeliveryApiHelper$1(baseActivity, order, action1);
                // The view id is sent as its decimal string, built by string concatenation.
                WMNetwork.request(WMNetwork.getService(CampusDeliveryApi.class).fetchCampusInfo("" + order.view_id), campusDeliveryApiHelper$1, baseActivity.getNetWorkTag());
            }
        }
    }

    public static void callBindUnionPrompt(OrderLogisticsViewBinder orderLogisticsViewBinder, ViewHolder holder, Order order) {
        orderLogisticsViewBinder.bindUnionPrompt(holder, order);
    }

    public static void cancelDelivery(OrderLogisticsViewBinder orderLogisticsViewBinder, Order order) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "9f0d397fd9e361da3f31b0431f3cbd6d", 4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "9f0d397fd9e361da3f31b0431f3cbd6d", new Class[]{Order.class}, Void.TYPE);
            return;
        }
        long j = order.view_id;
        // Unlike the outer check, a replacement here takes over only the logging. The cancel flow
        // below still runs.
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, orderLogisticsViewBinder, changeQuickRedirect, false, "1e030818533159af28b6a758272d091f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, orderLogisticsViewBinder, changeQuickRedirect, false, "1e030818533159af28b6a758272d091f", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            SeedManager.getInstance().getLogger().savePmLog("30009972", "click_order_delivery_cancel", "click", String.valueOf(j));
        }
        // Either fetch the cancel reasons from the server, or ask for confirmation directly
        if (AccountPermissions.isCancelReasonsEnabled()) {
            // This branch requires callback, which is set only when onCreateViewHolder got a
            // non-null listener. notifyAction is called on it directly.
            ViewBinderController.OrderActionCallback orderActionCallback = orderLogisticsViewBinder.callback;
            if (PatchProxy.isSupport(new Object[]{orderActionCallback, order}, orderLogisticsViewBinder, changeQuickRedirect, false, "02717338c5db4014f47ed3965559cc7a", 4611686018427387904L, new Class[]{ViewBinderController.OrderActionCallback.class, Order.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{orderActionCallback, order}, orderLogisticsViewBinder, changeQuickRedirect, false, "02717338c5db4014f47ed3965559cc7a", new Class[]{ViewBinderController.OrderActionCallback.class, Order.class}, Void.TYPE);
                return;
            }
            // The callback hears action 1 before the reasons request is sent.
            // OrderLogisticsViewBinder$10 keeps the same callback and order for the response.
            orderActionCallback.notifyAction(1);
            String tag = ContextTagUtils.getTag(orderLogisticsViewBinder.context);
            Context context = orderLogisticsViewBinder.context;
            OrderLogisticsViewBinder$10 orderLogisticsViewBinder$10 = new OrderLogisticsViewBinder$10(orderLogisticsViewBinder, orderActionCallback, order);
            if (PatchProxy.isSupport(new Object[]{tag, context, orderLogisticsViewBinder$10, order}, null, SyncLogisticsReasonsApi.changeQuickRedirect, true, "19f4fddc46887182c69ce96d7fde9130", 4611686018427387904L, new Class[]{String.class, Context.class, ResponseCallback.class, Order.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{tag, context, orderLogisticsViewBinder$10, order}, null, SyncLogisticsReasonsApi.changeQuickRedirect, true, "19f4fddc46887182c69ce96d7fde9130", new Class[]{String.class, Context.class, ResponseCallback.class, Order.class}, Void.TYPE);
                return;
            }
            HashMap<String, String> hashMap = new HashMap<>();
            // This needs order.orderLogistics to be non-null. The status and the view id are both
            // sent as decimal strings.
            hashMap.put("clientLogisticsStatus", String.valueOf(order.orderLogistics.status));
            hashMap.put("wmOrderViewId", String.valueOf(order.view_id));
            WMNetwork.request(WMNetwork.getService(SyncLogisticsReasonsApi.SyncLogisticsReasonsService.class).syncLogisticsReasons(hashMap), orderLogisticsViewBinder$10, tag);
            return;
        }
        // Pre-orders get a fixed message. Other orders have order_num formatted into the text.
        String format = OrderUtil.isPreOrder(order) ? orderLogisticsViewBinder.context.getString(R.string.dialog_text_cancel_delivery_preorder) : String.format(orderLogisticsViewBinder.context.getString(R.string.dialog_text_cancel_delivery), Integer.valueOf(order.order_num));
        // The cancel-side button has no listener. Only the confirm-side button passes the order
        // on, to OrderLogisticsViewBinder$8.
        new BaseDialog.Builder(orderLogisticsViewBinder.context).setMessage(format).setCancelButton(orderLogisticsViewBinder.context.getString(R.string.btn_delivery_cancel_y), null).setConfirmButton(R.string.btn_delivery_cancel_n, new OrderLogisticsViewBinder$8(orderLogisticsViewBinder, order)).create().show();
    }

    public static void openCancelReasons(OrderLogisticsViewBinder orderLogisticsViewBinder, JSONObject jSONObject, Order order) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = {jSONObject, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "e5d4a127c6c631a997309185e70d010a", 4611686018427387904L, new Class[]{JSONObject.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "e5d4a127c6c631a997309185e70d010a", new Class[]{JSONObject.class, Order.class}, Void.TYPE);
            return;
        }
        // The response must carry cancelReasonList as an array. optJSONArray returns null when it
        // is missing or not an array, and toString on that null would throw. The type from
        // OrderLogisticsViewBinder$11 decides what Gson builds for each element.
        ArrayList arrayList = (ArrayList) new Gson().fromJson(jSONObject.optJSONArray("cancelReasonList").toString(), new OrderLogisticsViewBinder$11(orderLogisticsViewBinder).getType());
        // optString gives an empty string when cancelTips is absent, so the screen always receives
        // a non-null tip.
        Router.getInstance().build("/meituanwaimaibusiness/modules/delivery/dispatch/CancelLogisticsReasonsActivity").withObject("order", order).withList("cancelLogisticsReasons", arrayList).withString("cancelTips", jSONObject.optString("cancelTips")).navigate(orderLogisticsViewBinder.context);
    }

    public static ViewBinderController.OrderActionCallback getCallback(OrderLogisticsViewBinder orderLogisticsViewBinder) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        // This is null until onCreateViewHolder has been given a non-null listener.
        return orderLogisticsViewBinder.callback;
    }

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
        // The logged value joins view id and logistics status with an underscore, so 123456 and 20
        // give "123456_20". order.orderLogistics must be non-null here.
        seedManager.getLogger().saveLog("30000096", "click_view_logistics_fee", "submit", order.view_id + "_" + orderLogistics.status);
        Router.getInstance().build("/meituanwaimaibusiness/modules/delivery/dispatch/fee/LogisticsFeeActivity").withObject("order", order).navigate(context);
    }

    public static void showStatusUpdateDialog(OrderLogisticsViewBinder orderLogisticsViewBinder, JSONObject jSONObject, Order order) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = {jSONObject, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "ef5871576888a846d389bfe71dabea4b", 4611686018427387904L, new Class[]{JSONObject.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "ef5871576888a846d389bfe71dabea4b", new Class[]{JSONObject.class, Order.class}, Void.TYPE);
            return;
        }
        String optString = jSONObject.optString("content");
        // The order is updated from wmOrderVo before the alert is built, so the update is applied
        // whatever happens with the dialog.
        Order.updateOrderStatus(jSONObject.optJSONObject("wmOrderVo"), order, orderLogisticsViewBinder.context);
        // The alert goes to the top activity rather than to the binder's stored context. It has an
        // empty title and a button with no listener.
        CommonDialog.showAlert(ActivityStack.getTopActivity(), "", optString, "知道了", null);
    }

    public static void logSelfDelivery(OrderLogisticsViewBinder orderLogisticsViewBinder) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "37deed9914194bc405e7604d6e309fc4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "37deed9914194bc405e7604d6e309fc4", new Class[0], Void.TYPE);
            return;
        }
        SeedManager seedManager = SeedManager.getInstance();
        seedManager.getLogger().savePmLog("30009971", "click_order_delivery_self", "click");
    }

    public static void showDeliveryOptions(OrderLogisticsViewBinder orderLogisticsViewBinder, Order order) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "796c92561a365af03b18456620cdbaf3", 4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "796c92561a365af03b18456620cdbaf3", new Class[]{Order.class}, Void.TYPE);
            return;
        }
        // OrderLogisticsViewBinder$14 receives the tapped position, so reordering these labels
        // changes which action each one triggers.
        String[] strArr = {"取消配送", "查看费用"};
        new AlertDialog.Builder(orderLogisticsViewBinder.context).setItems(strArr, new OrderLogisticsViewBinder$14(orderLogisticsViewBinder, order)).setNegativeButton("取消", new OrderLogisticsViewBinder$13(orderLogisticsViewBinder)).setCancelable(true).create().show();
    }

    public static void logRiderLocation(OrderLogisticsViewBinder orderLogisticsViewBinder) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "337c8a21124a63cbbc07809981307880", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "337c8a21124a63cbbc07809981307880", new Class[0], Void.TYPE);
            return;
        }
        SeedManager seedManager = SeedManager.getInstance();
        seedManager.getLogger().savePmLog("30009967", "click_order_delivery_rider_location", "click");
    }

    public static void logExtraInfo(OrderLogisticsViewBinder orderLogisticsViewBinder) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "fb540147dc9ac5b59fc5be9cd77eef24", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, orderLogisticsViewBinder, changeQuickRedirect2, false, "fb540147dc9ac5b59fc5be9cd77eef24", new Class[0], Void.TYPE);
            return;
        }
        SeedManager seedManager = SeedManager.getInstance();
        seedManager.getLogger().savePmLog("30009965", "click_order_delivery_extra_info", "click");
    }

    @Override
    public final BaseRecycleViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup viewGroup, RecycleViewAdapter.AdapterListener adapterListener, int i) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = {viewGroup, adapterListener, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cde31561cec34fd13a3def398117446d", 4611686018427387904L, new Class[]{ViewGroup.class, RecycleViewAdapter.AdapterListener.class, Integer.TYPE}, BaseRecycleViewHolder.class)) {
            return (BaseRecycleViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cde31561cec34fd13a3def398117446d", new Class[]{ViewGroup.class, RecycleViewAdapter.AdapterListener.class, Integer.TYPE}, BaseRecycleViewHolder.class);
        }
        // The context is overwritten every time a holder is created. All static helpers use the
        // context from the most recent call.
        this.context = viewGroup.getContext();
        if (adapterListener != null) {
            // A non-null listener must be an OrderListAdapter2, or the cast throws
            // ClassCastException.
            this.callback = ((OrderListAdapter2) adapterListener).orderActionCallback;
        }
        // attachToRoot is false because the RecyclerView adds the item view itself. The parent is
        // passed only so the layout params are resolved against it.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_logistics_adapter, viewGroup, false));
    }
}
