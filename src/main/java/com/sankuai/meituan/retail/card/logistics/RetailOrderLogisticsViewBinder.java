/*
 * Renders the delivery card of a retail order in a list and starts the delivery actions a merchant
 * can take from it. onCreateViewHolder inflates the card and stores the parent's context and the
 * adapter's presenter in shared fields; ViewHolder.bindData then calls onBindViewHolder. That
 * method resets every status view of the recycled card, picks texts, times and buttons from
 * orderLogistics.status, applies the cancel, contact, fee and read-only rules over that result,
 * and reattaches click listeners for the current order. Most steps first ask PatchProxy whether a
 * patch replaces them. Click paths end in static helpers that open other screens or attach use
 * cases to PresenterManager; dispatchOrder and redispatchOrder report state 1 to
 * BaseCardPresenter.onDeliveryStatus before a request and 2 or 3 after it.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.card.base.BaseCardPresenter;
import com.sankuai.meituan.retail.card.base.OrderAdapter2;
import com.sankuai.meituan.retail.card.footer.UnionDeliveryHelper;
import com.sankuai.meituan.retail.card.logistics.usecase.CancelLogisticsUseCase;
import com.sankuai.meituan.retail.card.logistics.usecase.LogisticsDetailUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.adapter.AdapterPageInfo;
import com.sankuai.wme.baseui.widget.recycleview.ItemViewBinder;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Action1;
import android.text.Html;
import android.text.TextUtils;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.orderapi.bean.InsuranceModel;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.MoneyUtils;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.utils.text.StringUtil;
import com.sankuai.meituan.retail.card.base.DeliverySupport;
import com.sankuai.meituan.retail.card.compensate.CompensateUtils;
import com.sankuai.meituan.retail.card.logistics.bean.RetailCancelLogisticsReason;
import com.sankuai.meituan.retail.printer.utils.OrderPrintUtils;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.utils.text.TextResources;
import android.app.Activity;
import com.sankuai.wme.common.DateUtils2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import android.content.Intent;
import android.net.Uri;
import com.sankuai.meituan.retail.card.base.OrderBroadcastSender;
import com.sankuai.meituan.retail.card.logistics.usecase.SelectDeliveryUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.retail.order.modules.order.logistics.SelfLogisticsDialog;
import com.sankuai.meituan.retail.order.modules.order.logistics.ThirdLogisticsDialog;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.wme.chainmonitor.ChainMonitor;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import java.lang.reflect.Type;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.meituan.robust.RobustBitConfig;
import com.sankuai.meituan.retail.card.base.BaseCardViewHolder;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import java.text.SimpleDateFormat;
import java.util.Date;

// Binds the logistics card of an order: creates the card's view holder and handles the
// order's logistics actions such as loading details, cancelling and showing cancel options.
public final class RetailOrderLogisticsViewBinder extends ItemViewBinder<Order> {

    // Hot-patch hook, looked up by Robust.
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String ORDER_VIEW_ID_KEY = "orderViewId";

    private static final String TAG = "OrderLogisticsViewBinder";

    public static final int TYPE_LOGISTICS = 0;
    public static final int TYPE_UNION = 1;

    /**
     * Set only in onCreateViewHolder, and only when AdapterPageInfo is given. Every holder of this
     * binder shares it, and click paths such as inputThirdLogistics, cancelLogistics and
     * redispatchOrder read it. It is null before the first holder is created with page info, and a
     * later creation with null info keeps the previous value.
     */
    private BaseCardPresenter mCardPresenter;
    /**
     * Context of the parent of the most recently created holder. Binding, dialogs and routes in
     * this class read it, so it is only usable after onCreateViewHolder has run once. Static
     * helpers read it through their adapter argument.
     */
    public Context context;

    static {
        PaladinResolver.trace("499b90af03ca9f40db0b68e18ae28a35");
    }

    /**
     * Static accessor for the private presenter, so helpers that get the binder as a parameter can
     * reach it. It returns null when no holder has been created with AdapterPageInfo, and callers
     * such as cancelLogistics then fail when they report a state.
     */
    public static BaseCardPresenter getPresenter(RetailOrderLogisticsViewBinder adapter) {
        return adapter.mCardPresenter;
    }

    /**
     * Each creation refreshes the shared context and presenter fields. The info object is cast to
     * OrderAdapter2, so any other AdapterPageInfo type throws ClassCastException here; a null info
     * skips the cast and keeps whatever presenter an earlier creation stored.
     */
    @Override
    public final BaseViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup parent, AdapterPageInfo info, int viewType) {
        context = parent.getContext();
        if (info != null) {
            mCardPresenter = ((OrderAdapter2) info).presenter;
        }
        // attachToRoot is false because the list adds the item view itself; passing the parent
        // still lets the inflater apply the parent's layout params to the card's root.
        View view = LayoutInflater.from(parent.getContext()).inflate(PaladinResolver.resolveLayout(R.layout.retail_order_logistics_adapter), parent, false);
        return new ViewHolder(view);
    }

    /**
     * Shows a progress indicator and requests the logistics detail of order.view_id. The request
     * is only made for a BaseActivity that is not finishing and a non-null order; in every other
     * case the method returns quietly, no progress is shown and doAfterLoading never runs.
     */
    public static void loadOrderDetail(final RetailOrderLogisticsViewBinder adapter, final Context context, final Order order, final Action1<Integer> doAfterLoading) {
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            // Checked before showProgress, so a finishing activity never gets a progress indicator
            // or a request.
            if (activity.isFinishing()) {
                return;
            }
            if (order == null) {
                return;
            }
            activity.showProgress(R.string.retail_order_loading);
            LogisticsDetailUseCase useCase = new LogisticsDetailUseCase(RequestTagUtils.getTag(context));
            // The callback hides the progress, shows the delivery selection for the loaded detail
            // and passes the chosen delivery type on to doAfterLoading.
            PresenterManager.getInstance().attach(useCase, new LongRequest(order.view_id), new LogisticsDetailCallback(adapter, activity, activity, order, doAfterLoading));

        }
    }

    /**
     * 填充联合配送信息
     */
    public static void bindUnionPrompt(RetailOrderLogisticsViewBinder holder, ViewHolder viewHolder, Order order) {
        // Without union delivery data the two prompt views are not touched and keep the texts of
        // the order this holder showed before.
        if (order == null || order.unionDelivery == null) {
            return;
        }
        // The text derives from the order's dispatch push type. A non-empty result goes into the
        // select prompt with the update hint under it; an empty one switches to the generic select
        // prompt and clears the content line, so both views are always rewritten together.
        String unionDeliveryStatusText = RetailCampusDeliveryModel.deliveryDetail(UnionDeliveryHelper.getDispatchPushType(order));
        if (!StringUtils2.isEmpty(unionDeliveryStatusText)) {
            viewHolder.mTvSelectPrompt.setText(unionDeliveryStatusText);
            viewHolder.mTvPromptContent.setText(TextFormatUtils.getString(R.string.retail_order_union_select_update));
        } else {
            viewHolder.mTvSelectPrompt.setText(TextFormatUtils.getString(R.string.retail_order_union_select_prompt));
            viewHolder.mTvPromptContent.setText("");
        }
    }

    /**
     * Two flows, chosen by AccountPermissions.isCancelReasonsEnabled(). When enabled, the cancel
     * request is sent at once and CancelDeliveryCallback decides what to show with the result.
     * When disabled, a confirmation dialog opens instead and no request is sent from here; only
     * its right button continues, into showCancelOptions.
     */
    public static void cancelLogistics(final RetailOrderLogisticsViewBinder adapter, final Order order) {
        if (AccountPermissions.isCancelReasonsEnabled()) {
            // Reads the same value as adapter.mCardPresenter. The presenter must be non-null,
            // since onDeliveryStatus is called on it in the next step.
            final BaseCardPresenter presenter = adapter.getPresenter(adapter);
            // State 1 is reported before the request is attached, the same first state
            // dispatchOrder and redispatchOrder use.
            presenter.onDeliveryStatus(1);
            final ParamsRequest params = new ParamsRequest();
            // Both values travel as strings, e.g. logistics status 20 is sent as "20";
            // order.orderLogistics must be non-null here.
            params.putParam("clientLogisticsStatus", String.valueOf(order.orderLogistics.status));
            params.putParam("wmOrderViewId", String.valueOf(order.view_id));
            // The boolean tells the use case whether this order's logistics is server managed. The
            // callback below casts adapter.context to FragmentActivity, so the binder must have
            // been created inside one or this throws ClassCastException.
            CancelLogisticsUseCase useCase = new CancelLogisticsUseCase(RequestTagUtils.getTag(adapter.context), LogisticsStatusChecks.isServerManagedLogistics(order.orderLogistics));
            // The result decides between the cancel-reason page and the cancel result dialog.
            PresenterManager.getInstance().attach(useCase, params, new CancelDeliveryCallback(adapter, (FragmentActivity) adapter.context, presenter, order));
        } else {
            // Scheduled orders get the fixed preorder message; every other order gets the cancel
            // template with order_num formatted into it.
            final String content = OrderUtils.isScheduledOrder(order) ?
                    adapter.context.getString(R.string.retail_order_dialog_text_cancel_delivery_preorder) :
                    String.format(adapter.context.getString(R.string.retail_order_dialog_text_cancel_delivery), order.order_num);

            // The left button is given a null listener; only the right one leads anywhere.
            DialogInterface.OnClickListener onYesListener = null;
            DialogInterface.OnClickListener onNoListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Leads to showCancelOptions, whose first item calls cancelLogistics again;
                    // while cancel reasons stay disabled, that shows this same dialog once more,
                    // so the loop only ends when the merchant picks the fee page or backs out.
                    adapter.showCancelOptions(adapter, order);
                }
            };

            new CommonDialog.AlertDialogBuilder(adapter.context)
                    .setMessage(content)
                    .setLeftButton(adapter.context.getString(R.string.retail_order_btn_delivery_cancel_y),
                            onYesListener)
                    .setRightButton(R.string.retail_order_btn_delivery_cancel_n, onNoListener)
                    .create()
                    .show();
        }
    }

    /**
     * Requires a cancelReasonList array in jsonObject: optJSONArray returns null when the key is
     * absent, and reasons.toString() then throws. Gson turns each reason object into a Map<String,
     * Object>, where JSON numbers arrive as Double, e.g. {"code":3} gives a code of 3.0.
     * cancelTips falls back to optString's default when absent.
     */
    public static void openCancelReasons(final RetailOrderLogisticsViewBinder adapter, JSONObject jsonObject, Order order) {
        JSONArray reasons = jsonObject.optJSONArray("cancelReasonList");
        ArrayList<Map<String, Object>> cancelLogisticsReasons = new Gson().fromJson(reasons.toString(), new TypeToken<ArrayList<Map<String, Object>>>() {
        }.getType());
        String cancelTips = jsonObject.optString("cancelTips");
        Router.getInstance().build("/retail/delivery/CancelLogisticsReasonsActivity")
                .withParam("order", order)
                .withParam("cancelLogisticsReasons", cancelLogisticsReasons)
                .withParam("cancelTips", cancelTips)
                .navigate(adapter.context);
    }

    /**
     * Opens the fee page for the order, using the binder's shared context as the navigation
     * source.
     */
    public static void openLogisticsFee(final RetailOrderLogisticsViewBinder adapter, Order order) {
        Router.getInstance().build("/retail/delivery/LogisticsFeeActivity")
                .withParam("order", order)
                .navigate(adapter.context);
    }

    /**
     * 取消配送完成提示
     */
    public static void showCancelResult(RetailOrderLogisticsViewBinder adapter, JSONObject resp, Order order) {
        // content is the server's message for the dialog; wmOrderVo carries the changed order,
        // which updateOrderStatus applies to the local order before the dialog is shown.
        String content = resp.optString("content");
        Order.updateOrderStatus(resp.optJSONObject("wmOrderVo"), order, adapter.context);
        // The alert is attached to the top activity from ActivityStackTracker rather than
        // adapter.context, so it appears over whatever screen is in front when the response
        // arrives.
        DialogHelper.showAlert(ActivityStackTracker.getTopActivity(), "", content, "知道了", null);
    }

    /**
     * Positions matter: which is the index into items, so 0 runs cancelLogistics and 1 opens the
     * fee page. Reordering the array must be mirrored in the switch, or taps would start the wrong
     * action.
     */
    public static void showCancelOptions(RetailOrderLogisticsViewBinder adapter, Order order) {
        String[] items = new String[]{"取消配送", "查看费用"};
        new AlertDialog.Builder(adapter.context)
                .setItems(items, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            cancelLogistics(adapter, order);
                            break;
                        case 1:
                            openLogisticsFee(adapter, order);
                            break;
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    //点击取消的回调
                    dialog.dismiss();
                })
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * Builds the card for one order in fixed phases: hide for self logistics, show the three
     * layouts, reset all status views, set button labels, fill status content in the switch, then
     * apply the cancel and self-delivery rules, dispatcher contact, fees, the read-only override
     * and finally the listeners. Later phases overwrite visibility chosen by earlier ones, so
     * moving a phase changes which rule wins.
     */
    public final void onBindViewHolder(ViewHolder viewHolder, Order order) {
        Object[] objArr = {viewHolder, order};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        // PatchProxy.isSupport asks whether a patch is installed for this call with these
        // arguments; when it is, accessDispatch runs it and the local code of that block is
        // skipped. Here a patch takes over the whole method. The same check guards each block
        // below, each with its own key string.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "c579770c98301e00eeae582b5766c8a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "c579770c98301e00eeae582b5766c8a3");
            return;
        }
        // Orders that need self logistics show no card at all; hide() returns before any view of
        // the holder is reset.
        if (OrderLogisticsHelper.needsSelfLogistics(order)) {
            viewHolder.hide();
            return;
        }
        // show() is needed on every bind because a recycled holder may have been hidden by the
        // branch above or by case -1 for a cancelled order with a negative logistics id.
        viewHolder.show();
        Object[] objArr1 = {viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Same three layouts that showActionLayouts makes visible, under its patch key; they are
        // shown again because the holder may come from an order whose card looked different.
        if (PatchProxy.isSupport(objArr1, this, changeQuickRedirect2, false, "50ac47c5532eb6625cfe41903d35ec30", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr1, this, changeQuickRedirect2, false, "50ac47c5532eb6625cfe41903d35ec30");
        } else {
            viewHolder.mClActionLayout.setVisibility(View.VISIBLE);
            viewHolder.mClPreOrderLogisticsLayout.setVisibility(View.VISIBLE);
            viewHolder.mClOrderLogisticsLayout.setVisibility(View.VISIBLE);
        }
        // Reset to the normal rating label on every bind; case 100 with a known cancel time
        // switches it to the cancel label, and without this line that label would stick to the
        // next order bound to the holder.
        viewHolder.tvRateForRider.setText(R.string.retail_order_rate_for_rider_text);
        final Context context2 = this.context;
        Object[] objArr2 = {viewHolder, context2, order};
        ChangeQuickRedirect changeQuickRedirect20 = changeQuickRedirect;
        // A patch under bindLogistics's key replaces everything from here down, including the
        // listeners, and the method returns.
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect20, false, "26d87b2b5dc3d47d7ecb6f3d468e39a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect20, false, "26d87b2b5dc3d47d7ecb6f3d468e39a2");
            return;
        }
        final OrderLogistics orderLogistics = order.orderLogistics;
        // Without orderLogistics nothing below runs, so no status view is reset and the holder
        // keeps the texts, visibility and listeners of its previous order.
        if (orderLogistics != null) {
            Object[] objArr3 = {viewHolder};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "955a83cbc114a160d07569d7ef585400", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "955a83cbc114a160d07569d7ef585400");
            } else {
                // Reset step, the same as resetViews: clears the status texts and hides every
                // status-dependent view, so each case below only has to show what its status
                // needs.
                viewHolder.txtLogisitcsStatusDesc.setText("");
                viewHolder.txtOrderLogisticsTimeNew.setText("");
                // The time view starts visible but empty; bindTimeAndStatus or hideTimeAndStatus
                // decide its final state, and paths that call neither leave it blank.
                viewHolder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
                viewHolder.txtOrderLogisticsStatus.setVisibility(View.GONE);
                viewHolder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
                viewHolder.cdvOrderLogisticsWaitTime.setVisibility(View.GONE);
                viewHolder.fee.setVisibility(View.GONE);
                viewHolder.realFeeTitle.setVisibility(View.GONE);
                viewHolder.arrowRight.setVisibility(View.GONE);
                viewHolder.realFee.setVisibility(View.GONE);
                // -1 means no count-up: the timer view stops and hides, and since false is passed,
                // the preorder hint hides too.
                bindWaitTime(viewHolder, -1L, false);
                setDispatcherDetail(viewHolder, "", false);
                viewHolder.thirdLogisticInput.setVisibility(View.GONE);
                viewHolder.thirdPlatform.setVisibility(View.GONE);
                viewHolder.thirdCourierName.setVisibility(View.GONE);
                viewHolder.thirdCourierPhone.setVisibility(View.GONE);
                viewHolder.mTvFailedMessage.setVisibility(View.GONE);
                viewHolder.mConSelectDeliveryLayout.setVisibility(View.GONE);
                viewHolder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
                viewHolder.alreadyNotice.setVisibility(View.GONE);
                viewHolder.confirmSend.setVisibility(View.GONE);
                viewHolder.riderMobileTV.setVisibility(View.GONE);
            }
            Object[] objArr4 = {viewHolder, context2, order};
            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect4, false, "2f3257a03f38b950b894ce50d1571c8b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect4, false, "2f3257a03f38b950b894ce50d1571c8b");
            } else {
                // Labels are set before any branch decides visibility. Status 100 starts with the
                // resend label; case -1 sets the start label again right before showing that
                // button.
                viewHolder.logisticsCancelView.setText("取消配送");
                viewHolder.selfView.setText(R.string.retail_order_self_send_food);
                if (order.orderLogistics.status == 100) {
                    viewHolder.deliveryView.setText("重发配送");
                } else {
                    viewHolder.deliveryView.setText("发起配送");
                }
                Object[] objArr5 = {viewHolder};
                ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect5, false, "7efaafd0b2ee8c5553a2ea891c987892", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect5, false, "7efaafd0b2ee8c5553a2ea891c987892");
                } else {
                    // All action buttons and icons start hidden; the switch and the later phases
                    // show only what the status allows.
                    viewHolder.selfView.setVisibility(View.GONE);
                    viewHolder.logisticSelf.setVisibility(View.GONE);
                    viewHolder.deliveryView.setVisibility(View.GONE);
                    viewHolder.logisticsCancelView.setVisibility(View.GONE);
                    viewHolder.locationImg.setVisibility(View.GONE);
                    viewHolder.contactImg.setVisibility(View.GONE);
                    viewHolder.moreImg.setVisibility(View.GONE);
                }
                // false hides the rating label, the tappable rating row and its divider; cases 40
                // and 100 show them again when the rider can be contacted.
                updateRiderActions(false, viewHolder, order);
            }
            // Hides the delayed-push countdown row up front; only case 0 or 1 with a terminal code
            // and a positive delayPushSecond can show it again.
            refreshLogisticsIcon(viewHolder);

            final int logisticsStatus = orderLogistics.status;
            // canCompensate comes from the third-logistics check for codes 9002 or 9003. It makes
            // the card read-only: several cases skip their actions when it is set, and the block
            // near the end hides the buttons and shows the rider's number as text instead.
            final boolean canCompensate = LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(orderLogistics);
            // For C logistics the status text is clickable, with the right arrow, only when
            // canCompensate; for every other logistics kind it is always clickable with the arrow.
            // Case -1 may override this choice.
            if (LogisticsStatusChecks.isCLogistics(orderLogistics)) {
                viewHolder.txtOrderLogisticsStatus.setEnabled(canCompensate);
                ApiCompatUtil.setCompoundDrawables(viewHolder.txtOrderLogisticsStatus, -1, -1, canCompensate ? com.meituan.android.paladin.b.a(R.drawable.retail_order_icon_right) : -1, -1);
            } else {
                viewHolder.txtOrderLogisticsStatus.setEnabled(true);
                ApiCompatUtil.setCompoundDrawables(viewHolder.txtOrderLogisticsStatus, -1, -1, com.meituan.android.paladin.b.a(R.drawable.retail_order_icon_right), -1);
            }

            Object[] objArrInsure = {viewHolder, order};
            ChangeQuickRedirect changeQuickRedirectInsure = changeQuickRedirect;
            if (PatchProxy.isSupport(objArrInsure, this, changeQuickRedirectInsure, false, "982a089d92d9b1a88e5c079200fc8cd1", 4611686018427387904L)) {
                // Same rules as bindInsureTime: shown only when effect is 1 and status is 1 to 4,
                // each status selecting its own drawable; any other status or effect hides the
                // icon. A null order.onTimeInsurance leaves the icon as the previous bind left it.
                PatchProxy.accessDispatch(objArrInsure, this, changeQuickRedirectInsure, false, "982a089d92d9b1a88e5c079200fc8cd1");
            } else if (order != null && order.onTimeInsurance != null) {
                InsuranceModel onTimeInsurance = order.onTimeInsurance;
                if (onTimeInsurance.effect == 1) {
                    viewHolder.mIvInsureTime.setVisibility(View.VISIBLE);
                    if (onTimeInsurance.status == 1) {
                        viewHolder.mIvInsureTime.setImageResource(com.meituan.android.paladin.b.a(R.drawable.retail_order_insure_in_future));
                    } else if (onTimeInsurance.status == 2) {
                        viewHolder.mIvInsureTime.setImageResource(com.meituan.android.paladin.b.a(R.drawable.retail_order_insure_done));
                    } else if (onTimeInsurance.status == 3) {
                        viewHolder.mIvInsureTime.setImageResource(com.meituan.android.paladin.b.a(R.drawable.retail_order_insure_have_retreated));
                    } else if (onTimeInsurance.status == 4) {
                        viewHolder.mIvInsureTime.setImageResource(com.meituan.android.paladin.b.a(R.drawable.retail_order_insure_have_claim));
                    } else {
                        viewHolder.mIvInsureTime.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.mIvInsureTime.setVisibility(View.GONE);
                }
            }
            // Hidden again here, which also covers the case where the reset step was taken over by
            // a patch.
            viewHolder.mConSelectDeliveryLayout.setVisibility(View.GONE);
            viewHolder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
            // 自配送且不可赔付时，只处理 -1 与 20 两种状态
            if (logisticsStatus == -1 || logisticsStatus == 20
                    || !LogisticsStatusChecks.isCLogistics(orderLogistics) || canCompensate) {
                // Statuses not listed, such as 200, get no status content; only the phases after
                // the switch apply to them.
                switch (logisticsStatus) {
                    case -1:
                        // An order in status 4 on non-C logistics shows its confirm time with the
                        // accept-order status and an enabled status text with the arrow; every
                        // other order gets a disabled status text, no arrow, and neither time nor
                        // status.
                        if (order.order_status == 4 && !LogisticsStatusChecks.isCLogistics(orderLogistics)) {
                            viewHolder.txtOrderLogisticsStatus.setEnabled(true);
                            ApiCompatUtil.setCompoundDrawables(viewHolder.txtOrderLogisticsStatus, -1, -1, com.meituan.android.paladin.b.a(R.drawable.retail_order_icon_right), -1);
                            // confirmTime is in seconds, like every time formatTime receives; it
                            // is boxed to Long for that call.
                            bindTimeAndStatus(viewHolder, formatTime(Long.valueOf(order.confirmTime), false), this.context.getString(R.string.retail_order_prompt_user_accept_order));
                        } else {
                            viewHolder.txtOrderLogisticsStatus.setEnabled(false);
                            ApiCompatUtil.setCompoundDrawables(viewHolder.txtOrderLogisticsStatus, -1, -1, -1, -1);
                            hideTimeAndStatus(viewHolder);
                        }
                        Object[] objArr6 = {context2, viewHolder, order};
                        ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr6, this, changeQuickRedirect6, false, "934f79be3b84c9226216f09b60506421", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr6, this, changeQuickRedirect6, false, "934f79be3b84c9226216f09b60506421");
                        } else if (order.order_status != 9 && order.order_status != 8 && !LogisticsStatusHelper.hasValidDelivery()) {
                            viewHolder.selfView.setVisibility(View.VISIBLE);
                        }
                        Object[] objArr7 = {viewHolder, order, new Byte((byte) (canCompensate ? 1 : 0))};
                        ChangeQuickRedirect changeQuickRedirect7 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr7, this, changeQuickRedirect7, false, "1c37f3bf5abc6334ac102b8769986d73", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr7, this, changeQuickRedirect7, false, "1c37f3bf5abc6334ac102b8769986d73");
                        } else {
                            // The start button shows unless the order is in status 9 or
                            // PoiLicenseHelper.needsPreRestaurant() is true. canCompensate only
                            // goes into the patch arguments; the local code does not read it.
                            boolean launchDeliveryHidden = PoiLicenseHelper.needsPreRestaurant();
                            if (order.order_status != 9 && !launchDeliveryHidden) {
                                viewHolder.deliveryView.setText("发起配送");
                                viewHolder.deliveryView.setVisibility(View.VISIBLE);
                            }
                        }
                        // For order status 9 the fixed text replaces the description and the tag
                        // is cleared; a logistics id below 0 hides the whole card, and the break
                        // leaves the switch in both cases.
                        if (order.order_status == 9) {
                            viewHolder.txtLogisitcsStatusDesc.setText("由于订单取消，配送取消");
                            setDispatcherDetail(viewHolder, "", false);
                            if (orderLogistics.id < 0) {
                                viewHolder.hide();
                                break;
                            }
                        } else {
                            // Platform delivery selects between the two prompt texts; the tag is
                            // cleared in both.
                            if (DeliverySupport.isPlatformDelivery()) {
                                viewHolder.txtLogisitcsStatusDesc.setText(R.string.retail_order_prompt_user_send_food);
                            } else {
                                viewHolder.txtLogisitcsStatusDesc.setText(R.string.retail_order_prompt_user_right_send_food);
                            }

                            setDispatcherDetail(viewHolder, "", false);
                            break;
                        }
                        break;
                    case 0:
                    case 1:
                        // Case 0 and 1: a terminal code with a positive delayPushSecond shows the
                        // wait tip and, where allowed, the countdown row, and hides the cancel
                        // button. For example code terminal, delayPushSecond 300, delayPushMin 5
                        // shows the row with 5 minutes.
                        if (LogisticsStatusHelper.isTerminalCode(orderLogistics.code) && orderLogistics.delayPushSecond > 0) {
                            viewHolder.txtLogisitcsStatusDesc.setText(R.string.retail_order_show_before_logistic_wait_tip);
                            Object[] objArr8 = {viewHolder, order};
                            ChangeQuickRedirect changeQuickRedirect8 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr8, this, changeQuickRedirect8, false, "c0d76bcd6468dad42168e039996addbf", 4611686018427387904L)) {
                                // Same rules as bindLogisticsAssign: the row hides when sendTime
                                // or delayPushSecond is -1, when the countdown permission hides
                                // it, or for preorders; otherwise it shows delayPushMin formatted
                                // into the minute template.
                                PatchProxy.accessDispatch(objArr8, this, changeQuickRedirect8, false, "c0d76bcd6468dad42168e039996addbf");
                            } else if (order != null) {
                                final OrderLogistics orderLogistics2 = order.orderLogistics;
                                if (orderLogistics2 == null) {
                                    viewHolder.llOrderLogisticsAssign.setVisibility(View.GONE);
                                } else {
                                    final int delayPushMin = orderLogistics2.delayPushMin;
                                    if (delayPushMin < 0) {
                                        viewHolder.llOrderLogisticsAssign.setVisibility(View.GONE);
                                    }
                                    if (orderLogistics2.sendTime == -1L || orderLogistics2.delayPushSecond == -1) {
                                        viewHolder.llOrderLogisticsAssign.setVisibility(View.GONE);
                                    } else if (AccountPermissions.isLogisticCountDownInvisable() || order.isPreOrder()) {
                                        viewHolder.llOrderLogisticsAssign.setVisibility(View.GONE);
                                    } else {
                                        viewHolder.llOrderLogisticsAssign.setVisibility(View.VISIBLE);
                                        viewHolder.mBeforeLogisticMinute.setText(String.format(TextResources.getString(R.string.retail_order_show_before_logistic_wait_minute), String.valueOf(delayPushMin)));
                                    }
                                }
                            }
                            viewHolder.logisticsCancelView.setVisibility(View.GONE);
                        } else {
                            // Otherwise the card shows the wait-for-rider text and offers cancel;
                            // the read-only block near the end hides cancel again when
                            // canCompensate is set.
                            viewHolder.txtLogisitcsStatusDesc.setText(R.string.retail_order_prompt_wait_rider_send_food);
                            viewHolder.logisticsCancelView.setVisibility(View.VISIBLE);
                            refreshLogisticsIcon(viewHolder);
                        }
                        setDispatcherDetail(viewHolder, "", false);
                        // Fills the send or assign time and the count-up timer through
                        // bindLogisticsTime, for both sub-cases.
                        bindWaitingActions(context2, viewHolder, order);
                        break;
                    case 5:
                        // Case 5 changes the description only for a terminal code; otherwise the
                        // description stays empty from the reset step, but the times and, unless
                        // read-only, the cancel button are still bound.
                        if (LogisticsStatusHelper.isTerminalCode(orderLogistics.code)) {
                            viewHolder.txtLogisitcsStatusDesc.setText(R.string.retail_order_prompt_wait_rider_send_food);
                            refreshLogisticsIcon(viewHolder);
                            setDispatcherDetail(viewHolder, "", false);
                        }
                        bindWaitingActions(context2, viewHolder, order);
                        if (!canCompensate) {
                            viewHolder.logisticsCancelView.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 10:
                        // -1 marks an unknown confirm time; the time view then stays as reset,
                        // visible but empty, and no status text appears.
                        if (orderLogistics.confirmTime != -1L) {
                            bindTimeAndStatus(viewHolder, formatTime(orderLogistics.confirmTime, false), this.context.getString(R.string.retail_order_status_accept_by_rider));
                        }
                        if (LogisticsStatusHelper.isTerminalCode(orderLogistics.code)) {
                            refreshLogisticsIcon(viewHolder);
                        }
                        Object[] objArr9 = {viewHolder, order};
                        ChangeQuickRedirect changeQuickRedirect9 = changeQuickRedirect;
                        // Rider details, as bindDispatcherInfo: name and rider-type tag when a
                        // dispatcher exists, then location, contact and possibly cancel from
                        // updateContactVisibility, which runs either way.
                        if (PatchProxy.isSupport(objArr9, this, changeQuickRedirect9, false, "fbab858d58f5e43132ba471fce983bb4", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr9, this, changeQuickRedirect9, false, "fbab858d58f5e43132ba471fce983bb4");
                        } else {
                            final OrderLogistics orderLogistics3 = order.orderLogistics;
                            if (orderLogistics3.dispatcher != null) {
                                viewHolder.txtLogisitcsStatusDesc.setText(orderLogistics3.dispatcher.name);
                                setDispatcherDetail(viewHolder, getDispatcherDetail(orderLogistics3), true);
                            }
                            bindRiderInfo(viewHolder, orderLogistics3);
                        }
                        break;
                    case 15:
                        Object[] objArr10 = {viewHolder, order};
                        ChangeQuickRedirect changeQuickRedirect10 = changeQuickRedirect;
                        // Case 15: the arrival time shows only when a dispatcher exists;
                        // bindRiderInfo runs in both cases.
                        if (PatchProxy.isSupport(objArr10, this, changeQuickRedirect10, false, "9f3f8b1202c9ceaaebe2fc107e2024f3", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr10, this, changeQuickRedirect10, false, "9f3f8b1202c9ceaaebe2fc107e2024f3");
                        } else {
                            final OrderLogistics orderLogistics4 = order.orderLogistics;
                            if (orderLogistics4.dispatcher != null) {
                                viewHolder.txtLogisitcsStatusDesc.setText(orderLogistics4.dispatcher.name);
                                setDispatcherDetail(viewHolder, getDispatcherDetail(orderLogistics4), true);
                                bindTimeAndStatus(viewHolder, formatTime(orderLogistics4.arrivePoiTime, false), this.context.getString(R.string.retail_order_status_rider_arrived));
                            }
                            bindRiderInfo(viewHolder, orderLogistics4);
                        }
                        break;
                    case 20:
                        Object[] objArr11 = {viewHolder, order, new Byte((byte) (canCompensate ? 1 : 0))};
                        ChangeQuickRedirect changeQuickRedirect11 = changeQuickRedirect;
                        // Same steps as bindDeliveryStatus, with canCompensate as its flag.
                        if (PatchProxy.isSupport(objArr11, this, changeQuickRedirect11, false, "5ea5e2f97a2a9abaabf301675e6a8eeb", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr11, this, changeQuickRedirect11, false, "5ea5e2f97a2a9abaabf301675e6a8eeb");
                        } else {
                            final OrderLogistics orderLogistics5 = order.orderLogistics;
                            if (orderLogistics5.dispatcher != null) {
                                viewHolder.txtLogisitcsStatusDesc.setText(orderLogistics5.dispatcher.name);
                                setDispatcherDetail(viewHolder, getDispatcherDetail(orderLogistics5), true);
                            }
                            // C logistics that is not read-only shows the merchant text: the time
                            // comes from the third-party record for type 101, else from
                            // selfDeliveryTime, and the description and cleared tag replace the
                            // dispatcher name set just above.
                            if (LogisticsStatusChecks.isCLogistics(orderLogistics5) && !canCompensate) {
                                final String sendFoodText = TextResources.getString(R.string.retail_order_send_food);
                                String deliverTime;
                                if (orderLogistics5.type == 101 && order.thirdLogistics != null) {
                                    deliverTime = order.thirdLogistics.getDeliverTime();
                                } else {
                                    deliverTime = this.formatTime(orderLogistics5.selfDeliveryTime, false);
                                }
                                // An empty deliver time hides the time view rather than showing
                                // the template with nothing in it.
                                if (TextUtils.isEmpty(deliverTime)) {
                                    viewHolder.txtOrderLogisticsTimeNew.setVisibility(View.GONE);
                                } else {
                                    viewHolder.txtOrderLogisticsTimeNew.setText(String.format("于%s%s", deliverTime, sendFoodText));
                                    viewHolder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
                                }
                                viewHolder.txtLogisitcsStatusDesc.setText(String.format("商家已%s", sendFoodText));
                                setDispatcherDetail(viewHolder, "", false);
                            } else {
                                // Other logistics, or read-only cards, show the fetch time when it
                                // is known and the rider's contact icons.
                                if (orderLogistics5.fetchTime != -1L) {
                                    bindTimeAndStatus(viewHolder, formatTime(orderLogistics5.fetchTime, false), "骑手已取货");
                                }
                                bindRiderInfo(viewHolder, orderLogistics5);
                            }

                            // Type 101 without the read-only flag also gets the third-party input
                            // button and the platform, courier name and courier phone lines.
                            if (orderLogistics5.type == 101 && !canCompensate) {
                                Object[] objArr12 = {viewHolder, order};
                                ChangeQuickRedirect changeQuickRedirect12 = changeQuickRedirect;
                                if (PatchProxy.isSupport(objArr12, this, changeQuickRedirect12, false, "59269485df9d23a4e3ee0db7862698d4", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(objArr12, this, changeQuickRedirect12, false, "59269485df9d23a4e3ee0db7862698d4");
                                } else if (order.thirdLogistics == null || order.thirdLogistics.isAllowAlterType()) {
                                    viewHolder.thirdLogisticInput.setVisibility(View.VISIBLE);
                                    final boolean needInput = order.thirdLogistics == null || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                                    viewHolder.thirdLogisticInput.setText(needInput ? R.string.retail_order_input_third_logistics : R.string.retail_order_modify_third_logistics);
                                    viewHolder.thirdLogisticInput.setOnClickListener(new ThirdLogisticsInputClickListener(this, needInput, order));
                                } else {
                                    viewHolder.thirdLogisticInput.setVisibility(View.GONE);
                                }
                                final RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                                Object[] objArr13 = {viewHolder, thirdLogistics};
                                ChangeQuickRedirect changeQuickRedirect13 = changeQuickRedirect;
                                if (PatchProxy.isSupport(objArr13, this, changeQuickRedirect13, false, "d42b823b1dca4629ee9563fc07ec7239", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(objArr13, this, changeQuickRedirect13, false, "d42b823b1dca4629ee9563fc07ec7239");
                                } else if (thirdLogistics == null) {
                                    viewHolder.thirdPlatform.setVisibility(View.GONE);
                                    viewHolder.thirdCourierName.setVisibility(View.GONE);
                                    viewHolder.thirdCourierPhone.setVisibility(View.GONE);
                                } else {
                                    if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                                        viewHolder.thirdPlatform.setVisibility(View.GONE);
                                    } else {
                                        viewHolder.thirdPlatform.setVisibility(View.VISIBLE);
                                        viewHolder.thirdPlatform.setText(Html.fromHtml(String.format(this.context.getString(R.string.retail_order_third_platform), thirdLogistics.getLogisticsPlatformName())));
                                    }
                                    if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                                        viewHolder.thirdCourierName.setVisibility(View.GONE);
                                    } else {
                                        viewHolder.thirdCourierName.setVisibility(View.VISIBLE);
                                        viewHolder.thirdCourierName.setText(Html.fromHtml(String.format(this.context.getString(R.string.retail_order_third_courier_name), thirdLogistics.getCourierName())));
                                    }
                                    if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                                        viewHolder.thirdCourierPhone.setVisibility(View.GONE);
                                    } else {
                                        viewHolder.thirdCourierPhone.setVisibility(View.VISIBLE);
                                        viewHolder.thirdCourierPhone.setText(Html.fromHtml(String.format(this.context.getString(R.string.retail_order_third_courier_phone), thirdLogistics.getCourierPhone())));
                                    }
                                }
                            }
                            // confirmDeliveryStatus 1 shows the confirm-send button and binds its
                            // click, 2 shows the already-notified text, and any other value hides
                            // both.
                            viewHolder.confirmSend.setVisibility(order.confirmDeliveryStatus == 1 ? View.VISIBLE : View.GONE);
                            viewHolder.alreadyNotice.setVisibility(order.confirmDeliveryStatus == 2 ? View.VISIBLE : View.GONE);
                            if (order.confirmDeliveryStatus == 1) {
                                viewHolder.confirmSend.setOnClickListener(new ReassignClickListener(this, order));
                                break;
                            }
                            break;
                        }
                        break;
                    case 21:
                        // Cases 21 to 24 differ only in which time field and status text they
                        // pass; each shows the dispatcher, the location icon when allowed, and the
                        // contact icon.
                        bindDispatcherLogistics(orderLogistics, viewHolder, orderLogistics.collectTime, R.string.retail_order_relay_delivery_gather_food);
                        break;
                    case 22:
                        bindDispatcherLogistics(orderLogistics, viewHolder, orderLogistics.departureTime, R.string.retail_order_relay_delivery_food_transport);
                        break;
                    case 23:
                        bindDispatcherLogistics(orderLogistics, viewHolder, orderLogistics.reachTime, R.string.retail_order_relay_delivery_arrive_distribution_sites);
                        break;
                    case 24:
                        bindDispatcherLogistics(orderLogistics, viewHolder, orderLogistics.takeTime, R.string.retail_order_relay_delivery_food_delivery);
                        break;
                    case 40:
                        // Case 40: the dispatcher's name and type, or a fixed delivered text with
                        // the tag cleared when there is no dispatcher.
                        if (orderLogistics.dispatcher != null) {
                            viewHolder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
                            setDispatcherDetail(viewHolder, getDispatcherDetail(orderLogistics), true);
                        } else {
                            viewHolder.txtLogisitcsStatusDesc.setText("已送达");
                            setDispatcherDetail(viewHolder, "", false);
                        }
                        if (orderLogistics.completedTime != -1L) {
                            bindTimeAndStatus(viewHolder, formatTime(orderLogistics.completedTime, false), context2.getString(R.string.retail_order_status_accept_by_user));
                        }

                        // Unless read-only: the location icon when the POI allows it, then the
                        // contact icon and rating row, but only when the dispatcher has both a
                        // mobile number and a name.
                        if (!canCompensate) {
                            Object[] objArr14 = {viewHolder, orderLogistics, order};
                            ChangeQuickRedirect changeQuickRedirect14 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr14, this, changeQuickRedirect14, false, "1105d9b492a5e70f68808bfb6e1b0417", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr14, this, changeQuickRedirect14, false, "1105d9b492a5e70f68808bfb6e1b0417");
                            } else {
                                showRateForRider(viewHolder);
                                if (orderLogistics.dispatcher != null && !StringUtil.isEmpty(orderLogistics.dispatcher.mobile) && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                                    viewHolder.contactImg.setVisibility(View.VISIBLE);
                                    updateRiderActions(true, viewHolder, order);
                                }
                            }
                        }
                        break;
                    case 100:
                        // Same steps as updateLogisticsStatus, with canCompensate as its flag.
                        Object[] objArr16 = {viewHolder, order, new Byte((byte) (canCompensate ? 1 : 0))};
                        ChangeQuickRedirect changeQuickRedirect16 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr16, this, changeQuickRedirect16, false, "2984de52904adeb48cd1336e59b96137", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr16, this, changeQuickRedirect16, false, "2984de52904adeb48cd1336e59b96137");
                        } else {
                            final OrderLogistics orderLogistics7 = order.orderLogistics;
                            // A known cancel time shows with the cancel status and, unless
                            // read-only, switches the rating label to its cancel text; the rating
                            // row itself stays hidden unless the dispatcher branch below shows it.
                            if (orderLogistics7.cancelTime != -1L) {
                                bindTimeAndStatus(viewHolder, formatTime(orderLogistics7.cancelTime, false), this.context.getString(R.string.retail_order_status_cancel_logistic));
                                if (!canCompensate) {
                                    viewHolder.tvRateForRider.setText(R.string.retail_order_rate_for_rider_cancel_text);
                                }
                            }
                            // A dispatcher with a name shows it with its type; a mobile number,
                            // without the read-only flag, adds the contact icon, rating row and
                            // location icon. Without a name, the description depends on whether
                            // the order is in status 9.
                            if (orderLogistics7.dispatcher != null && !TextUtils.isEmpty(orderLogistics7.dispatcher.name)) {
                                viewHolder.txtLogisitcsStatusDesc.setText(orderLogistics7.dispatcher.name);
                                setDispatcherDetail(viewHolder, getDispatcherDetail(orderLogistics7), true);
                                if (!StringUtil.isEmpty(orderLogistics7.dispatcher.mobile) && !canCompensate) {
                                    viewHolder.contactImg.setVisibility(View.VISIBLE);
                                    updateRiderActions(true, viewHolder, order);
                                    showRateForRider(viewHolder);
                                }
                            } else {
                                if (order.order_status == 9) {
                                    viewHolder.txtLogisitcsStatusDesc.setText("由于订单取消，配送取消");
                                } else {
                                    viewHolder.txtLogisitcsStatusDesc.setText("已取消配送");
                                }
                                setDispatcherDetail(viewHolder, "", false);
                            }
                            // Orders in status 8 or 9 keep the resend button hidden; all others
                            // show it with the resend label.
                            if (order.order_status == 9 || order.order_status == 8) {
                                break;
                            }
                            viewHolder.deliveryView.setText("重发配送");
                            viewHolder.deliveryView.setVisibility(View.VISIBLE);
                            break;
                        }
                }
            }
            Object[] objArr17 = {viewHolder, context2, order, new Integer(logisticsStatus)};
            ChangeQuickRedirect changeQuickRedirect17 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr17, this, changeQuickRedirect17, false, "c5c73335a648f8a0c0e9d20f0a8eea36", 4611686018427387904L)) {
                // Cancel and self-delivery rules, as bindLogisticsActions. They run after the
                // switch so they can hide a cancel button a case has just shown.
                PatchProxy.accessDispatch(objArr17, this, changeQuickRedirect17, false, "c5c73335a648f8a0c0e9d20f0a8eea36");
            } else {
                // Special orders and preorders keep the cancel button; others lose it for K
                // logistics, server-managed logistics, or a hybrid-logistics POI.
                if (!OrderPrintUtils.isSpecialOrder(order) && !order.isPreOrder()) {
                    if (LogisticsStatusChecks.isKLogistics(order.orderLogistics)
                            || LogisticsStatusChecks.isServerManagedLogistics(order.orderLogistics)
                            || PoiLicenseHelper.isHybridLogistic()) {
                        viewHolder.logisticsCancelView.setVisibility(View.GONE);
                    }
                }

                // A forbidden sub-code hides cancel only for statuses 10, 15, 20 to 24 and 40; for
                // example status 5 with the same sub-code keeps the button.
                if (DeliveryCodeUtils.isForbiddenCode(order.logisticsSubCode) && (logisticsStatus == 10 || logisticsStatus == 15 || logisticsStatus == 20 || logisticsStatus == 21 || logisticsStatus == 22 || logisticsStatus == 23 || logisticsStatus == 24 || logisticsStatus == 40)) {
                    viewHolder.logisticsCancelView.setVisibility(View.GONE);
                }
                boolean canChangeSelfLogistics = order.isCanChangeSelfLogistics();

                viewHolder.logisticSelf.setVisibility(canChangeSelfLogistics ? View.VISIBLE : View.GONE);
                // The self-logistics change button and cancel never show together: whenever the
                // change button is visible, cancel is hidden.
                if (viewHolder.logisticSelf.getVisibility() == View.VISIBLE) {
                    viewHolder.logisticSelf.setOnClickListener(new SelfDeliveryClickListener(this, context2, order));
                    viewHolder.logisticsCancelView.setVisibility(View.GONE);
                }

                // The report entry shows the server's description and opens the report flow
                // through ReportLogisticsClickListener; otherwise it is hidden so a recycled card
                // does not keep an entry from an earlier order.
                if (order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport()) {
                    viewHolder.complainRider.setVisibility(View.VISIBLE);
                    viewHolder.complainRider.setText(order.logisticsAbnormalInfo.logisticsReportDesc);

                    viewHolder.complainRider.setOnClickListener(new ReportLogisticsClickListener(this, order, context2));
                } else {
                    viewHolder.complainRider.setVisibility(View.GONE);
                }
            }
            // A dispatch master or assistant with a mobile number can show the contact icon even
            // when there is no dispatcher. && binds tighter than ||, so each side pairs its own
            // null check with its own mobile check.
            if ((orderLogistics.dispatchMaster != null && !StringUtil.isEmpty(orderLogistics.dispatchMaster.mobile))
                    || (orderLogistics.dispatchAssistant != null && !StringUtil.isEmpty(orderLogistics.dispatchAssistant.mobile))) {

                // dispatcherPrivacyExpire is treated as minutes and multiplied by 60 to compare
                // with elapsed seconds. With 30, the limit is 1800: an order in status 8 last
                // updated 1000 s ago keeps the icon, one updated 2000 s ago loses it. Without POI
                // info the limit is 0, and any other order status always shows the icon.
                PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                long mTime = 0L;
                if (poiInfo != null) {
                    mTime = 60L * poiInfo.dispatcherPrivacyExpire;
                }
                //订单状态为8或9且超过mTime秒后，不显示呼叫骑手按钮
                if ((order.order_status != 9 && order.order_status != 8) ||
                        (((System.currentTimeMillis() / 1000) - order.utime) <= mTime)) {
                    viewHolder.contactImg.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.contactImg.setVisibility(View.GONE);
                }

            }

            // Fee lines only apply when isServerJLogistics, isServerManagedLogistics or
            // isILogistics passes; other logistics keep the fee views hidden by the reset step.
            if (LogisticsStatusChecks.isServerJLogistics(orderLogistics)
                    || LogisticsStatusChecks.isServerManagedLogistics(orderLogistics)
                    || LogisticsStatusChecks.isILogistics(orderLogistics)) {
                Object[] objArr18 = {order, viewHolder, orderLogistics};
                ChangeQuickRedirect changeQuickRedirect18 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr18, this, changeQuickRedirect18, false, "37a95fed5ba1095711da683141a49ba7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr18, this, changeQuickRedirect18, false, "37a95fed5ba1095711da683141a49ba7");
                } else if (orderLogistics != null) {
                    int currentStatus = orderLogistics.status;
                    boolean tipFeePoi = DeliverySupport.isPlatformDelivery();
                    boolean feeVisibleStatus = false;
                    // Fee statuses are 10, 15, 20, 40 and 200, and none of them count when the
                    // order is in status 9.
                    if ((currentStatus == 10 || currentStatus == 15 || currentStatus == 20 || currentStatus == 40 || currentStatus == 200) && order.order_status != 9) {
                        feeVisibleStatus = true;
                    }
                    // zbType 1 in a fee status shows payAmount as the real fee, with the arrow
                    // that leads to the fee detail listener.
                    boolean crowdsourcing = orderLogistics.zbType == 1;
                    if (crowdsourcing && feeVisibleStatus) {
                        viewHolder.realFeeTitle.setVisibility(View.VISIBLE);
                        viewHolder.realFee.setVisibility(View.VISIBLE);
                        viewHolder.realFeeTitle.setText(R.string.retail_order_real_fee);
                        viewHolder.realFee.setText("￥" + MoneyUtils.format(orderLogistics.payAmount));
                        viewHolder.arrowRight.setVisibility(View.VISIBLE);
                    } else if (!MoneyUtils.isZero(orderLogistics.tipFee) && ((tipFeePoi && !crowdsourcing)
                            || (LogisticsStatusChecks.isServerManagedLogistics(orderLogistics) || LogisticsStatusChecks.isILogistics(orderLogistics)))
                            && feeVisibleStatus) {
                        viewHolder.realFeeTitle.setVisibility(View.VISIBLE);
                        viewHolder.realFee.setVisibility(View.VISIBLE);
                        viewHolder.realFeeTitle.setText(R.string.retail_order_logistics_tip_fee);
                        viewHolder.realFee.setText("￥" + MoneyUtils.format(orderLogistics.tipFee));
                        viewHolder.arrowRight.setVisibility(View.GONE);
                    } else {
                        viewHolder.realFeeTitle.setVisibility(View.GONE);
                        viewHolder.arrowRight.setVisibility(View.GONE);
                        viewHolder.realFee.setVisibility(View.GONE);
                        // With no fee line the add-tip button may still appear, by the same rules
                        // as refreshAddDeliverFee.
                        Object[] objArr19 = {order, viewHolder};
                        ChangeQuickRedirect changeQuickRedirect19 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr19, this, changeQuickRedirect19, false, "a306350370cd483483719a4fe1aa846d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr19, this, changeQuickRedirect19, false, "a306350370cd483483719a4fe1aa846d");
                        } else if (order.orderLogistics == null) {
                            viewHolder.fee.setVisibility(View.GONE);
                        } else {
                            final int status4 = order.orderLogistics.status;
                            // The tip button is offered only in statuses 0 and 5, and not in
                            // status 0 while delayPushSecond is positive. An existing tip is shown
                            // with %.1f, e.g. 3 becomes 3.0 and 2.25 becomes 2.3.
                            if (status4 == 0 || status4 == 5) {
                                if (status4 == 0 && order.orderLogistics.delayPushSecond > 0) {
                                    viewHolder.fee.setVisibility(View.GONE);
                                } else {
                                    if (order.orderLogistics != null && order.orderLogistics.tipFee > 0.0) {
                                        viewHolder.fee.setText(viewHolder.fee.getContext().getString(R.string.retail_order_current_tip_fee, String.format("%.1f", order.orderLogistics.tipFee)));
                                    } else {
                                        viewHolder.fee.setText(R.string.retail_order_add_tip_fee);
                                    }
                                    viewHolder.fee.setVisibility(View.VISIBLE);
                                }
                            } else {
                                viewHolder.fee.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            // Read-only override, the last visibility step: contact, location, self-send, start
            // and cancel are hidden whatever earlier steps chose, and the rider's mobile, if any,
            // is shown as plain text in its own view.
            if (canCompensate) {
                viewHolder.contactImg.setVisibility(View.GONE);
                viewHolder.locationImg.setVisibility(View.GONE);
                viewHolder.selfView.setVisibility(View.GONE);
                viewHolder.deliveryView.setVisibility(View.GONE);
                viewHolder.logisticsCancelView.setVisibility(View.GONE);
                if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.mobile)) {
                    viewHolder.riderMobileTV.setVisibility(View.VISIBLE);
                    viewHolder.riderMobileTV.setText(String.format("电话：%s", orderLogistics.dispatcher.mobile));
                } else {
                    viewHolder.riderMobileTV.setVisibility(View.GONE);
                }
            }

            // 控件点击事件封装
            final Context listenerContext = this.context;
            // Listeners are reattached on every bind so a recycled holder acts on the current
            // order; the null sits where bindClickListeners takes its reportTag, matching that
            // method's parameter order under the same patch key.
            Object[] objArr21 = {null, viewHolder, listenerContext, order};
            ChangeQuickRedirect changeQuickRedirect21 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr21, this, changeQuickRedirect21, false, "05198492cd35b250e11919c97fa7b55e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr21, this, changeQuickRedirect21, false, "05198492cd35b250e11919c97fa7b55e");
            } else {
                OrderLogistics currentLogistics = order.orderLogistics;
                viewHolder.contactImg.setOnClickListener(new DispatcherClickListener(this, order, listenerContext));
                viewHolder.deliveryView.setOnClickListener(new DispatchButtonClickListener(this, order, listenerContext, viewHolder, null));
                viewHolder.logisticsCancelView.setOnClickListener(new CancelDeliveryClickListener(this, order));
                viewHolder.selfView.setOnClickListener(new RetailOrderLogisticsViewBinder$3(this, order, listenerContext));
                viewHolder.fee.setOnClickListener(new RetailOrderLogisticsViewBinder$4(this, order));
                viewHolder.moreImg.setOnClickListener(new RetailOrderLogisticsViewBinder$5(this, order));
                viewHolder.locationImg.setOnClickListener(new RetailOrderLogisticsViewBinder$6(this, order));
                // currentLogistics is captured at bind time, so the status listener works on the
                // logistics object of this bind even if order.orderLogistics is later replaced.
                viewHolder.txtOrderLogisticsStatus.setOnClickListener(new RetailOrderLogisticsViewBinder$7(this, listenerContext, currentLogistics, order));
                viewHolder.realFee.setOnClickListener(new RetailOrderLogisticsViewBinder$8(this, listenerContext, order));
            }

        }

    }

    /**
     * Shared reset step: clears the status texts and hides every status-dependent view, leaving
     * only the time view visible but empty, so per-status code only has to show views.
     */
    private void resetViews(ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "955a83cbc114a160d07569d7ef585400", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "955a83cbc114a160d07569d7ef585400");
            return;
        }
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
        bindLogisticsTag(holder, "", false);

        holder.thirdLogisticInput.setVisibility(View.GONE);
        holder.thirdPlatform.setVisibility(View.GONE);
        holder.thirdCourierName.setVisibility(View.GONE);
        holder.thirdCourierPhone.setVisibility(View.GONE);
        holder.mTvFailedMessage.setVisibility(View.GONE);
        holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
        holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);

        holder.alreadyNotice.setVisibility(View.GONE);
        holder.confirmSend.setVisibility(View.GONE);
        holder.riderMobileTV.setVisibility(View.GONE);
    }

    /**
     * Sets the three button labels, then hides every action button and icon and the rating row.
     * Status 100 selects the resend label; order.orderLogistics must be non-null.
     */
    private void bindActionButtons(ViewHolder holder,
                                   final Context context,
                                   final Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, context, order}, this, changeQuickRedirect, false, "2f3257a03f38b950b894ce50d1571c8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order}, this, changeQuickRedirect, false, "2f3257a03f38b950b894ce50d1571c8b");
            return;
        }
        holder.logisticsCancelView.setText("取消配送");
        holder.selfView.setText(R.string.retail_order_self_send_food);
        if (order.orderLogistics.status == 100) {
            holder.deliveryView.setText("重发配送");
        } else {
            holder.deliveryView.setText("发起配送");
        }

        // 隐藏配送操作按钮
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "7efaafd0b2ee8c5553a2ea891c987892", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "7efaafd0b2ee8c5553a2ea891c987892");
        } else {
            holder.selfView.setVisibility(View.GONE);
            holder.logisticSelf.setVisibility(View.GONE);
            holder.deliveryView.setVisibility(View.GONE);
            holder.logisticsCancelView.setVisibility(View.GONE);
            holder.locationImg.setVisibility(View.GONE);
            holder.contactImg.setVisibility(View.GONE);
            holder.moreImg.setVisibility(View.GONE);
        }

        bindRateForRider(false, holder, order);
    }

    /**
     * Rule step applied after the status content: hides cancel where the logistics kind or
     * sub-code forbids it, then shows the self-logistics change button and the report entry. code
     * is the logistics status, compared with the statuses where a forbidden sub-code matters.
     */
    private void bindLogisticsActions(ViewHolder holder,
                                      final Context context,
                                      final Order order, int code) {
        if (PatchProxy.isSupport(new Object[]{holder, context, order, new Integer(code)}, this, changeQuickRedirect, false, "c5c73335a648f8a0c0e9d20f0a8eea36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order, new Integer(code)}, this, changeQuickRedirect, false, "c5c73335a648f8a0c0e9d20f0a8eea36");
            return;
        }
        if (!OrderPrintUtils.isSpecialOrder(order) && !order.isPreOrder() && (LogisticsStatusChecks.isKLogistics(order.orderLogistics)
                || LogisticsStatusChecks.isServerManagedLogistics(order.orderLogistics) || PoiLicenseHelper.isHybridLogistic())) {
            holder.logisticsCancelView.setVisibility(View.GONE);
        }
        // For example a forbidden sub-code with code 5 leaves cancel alone, while with code 20 it
        // hides it.
        if (DeliveryCodeUtils.isForbiddenCode(order.logisticsSubCode)) {
            if (code == 10 || code == 15
                    || code == 20
                    || code == 21 || code == 22
                    || code == 23 || code == 24 || code == 40) {
                holder.logisticsCancelView.setVisibility(View.GONE);
            }
        }
        boolean canChangeSelfLogistics = order.isCanChangeSelfLogistics();
        // 展示自行配送按钮
        holder.logisticSelf.setVisibility(canChangeSelfLogistics ? View.VISIBLE : View.GONE);
        // 展示自行配送按钮时隐藏取消配送按钮
        if (holder.logisticSelf.getVisibility() == View.VISIBLE) {
            holder.logisticSelf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.logisticsCancelView.setVisibility(View.GONE);
        }
        //投诉骑手展示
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

    // Fills the logistics card according to the current delivery status of the order.
    private void bindLogistics(ViewHolder holder, Context context, Order order) {
        // Same phases as onBindViewHolder from the reset step on, but written with a labeled block
        // instead of a switch. Statuses -1 and 20 run for every logistics kind; every other status
        // runs only when the logistics is not C or the read-only flag is set.
        Object[] objArr = {holder, context, order};
        ChangeQuickRedirect changeQuickRedirect2 = RetailOrderLogisticsViewBinder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "26d87b2b5dc3d47d7ecb6f3d468e39a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "26d87b2b5dc3d47d7ecb6f3d468e39a2");
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        // Without logistics the method returns before the reset step, leaving the holder as it
        // was.
        if (orderLogistics == null) {
            return;
        }
        Object[] resetArgs = {holder};
        ChangeQuickRedirect resetRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
        if (PatchProxy.isSupport(resetArgs, this, resetRedirect, false, "955a83cbc114a160d07569d7ef585400", 4611686018427387904L)) {
            PatchProxy.accessDispatch(resetArgs, this, resetRedirect, false, "955a83cbc114a160d07569d7ef585400");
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
            bindWaitTime(holder, -1L, false);
            setStatusExtra(holder, "", false);
            holder.thirdLogisticInput.setVisibility(View.GONE);
            holder.thirdPlatform.setVisibility(View.GONE);
            holder.thirdCourierName.setVisibility(View.GONE);
            holder.thirdCourierPhone.setVisibility(View.GONE);
            holder.mTvFailedMessage.setVisibility(View.GONE);
            holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
            holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
            holder.alreadyNotice.setVisibility(View.GONE);
            holder.confirmSend.setVisibility(View.GONE);
            holder.riderMobileTV.setVisibility(View.GONE);
        }
        Object[] buttonArgs = {holder, context, order};
        ChangeQuickRedirect buttonRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
        if (PatchProxy.isSupport(buttonArgs, this, buttonRedirect, false, "2f3257a03f38b950b894ce50d1571c8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(buttonArgs, this, buttonRedirect, false, "2f3257a03f38b950b894ce50d1571c8b");
        } else {
            holder.logisticsCancelView.setText("\u53d6\u6d88\u914d\u9001");
            holder.selfView.setText(R.string.retail_order_self_send_food);
            if (order.orderLogistics.status.intValue() == 100) {
                holder.deliveryView.setText("\u91cd\u53d1\u914d\u9001");
            } else {
                holder.deliveryView.setText("\u53d1\u8d77\u914d\u9001");
            }
            Object[] hideArgs = {holder};
            ChangeQuickRedirect hideRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
            if (PatchProxy.isSupport(hideArgs, this, hideRedirect, false, "7efaafd0b2ee8c5553a2ea891c987892", 4611686018427387904L)) {
                PatchProxy.accessDispatch(hideArgs, this, hideRedirect, false, "7efaafd0b2ee8c5553a2ea891c987892");
            } else {
                holder.selfView.setVisibility(View.GONE);
                holder.logisticSelf.setVisibility(View.GONE);
                holder.deliveryView.setVisibility(View.GONE);
                holder.logisticsCancelView.setVisibility(View.GONE);
                holder.locationImg.setVisibility(View.GONE);
                holder.contactImg.setVisibility(View.GONE);
                holder.moreImg.setVisibility(View.GONE);
            }
            updateRiderActions(false, holder, order);
        }
        // Hides the countdown row up front, as refreshLogisticsIcon does in onBindViewHolder.
        refreshRiderEntrance(holder);
        int intValue = orderLogistics.status;
        // readOnlyFlag is 1 when the 9002/9003 check passes, else 0; it has the role canCompensate
        // has in onBindViewHolder.
        int readOnlyFlag = LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(orderLogistics) ? 1 : 0;
        if (LogisticsStatusChecks.isCLogistics(orderLogistics)) {
            holder.txtOrderLogisticsStatus.setEnabled(readOnlyFlag != 0);
            ApiCompatUtil.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1,
                    readOnlyFlag != 0
                    ? com.meituan.android.paladin.b.a(R.drawable.retail_order_icon_right)
                    : -1, -1);
        } else {
            holder.txtOrderLogisticsStatus.setEnabled(true);
            ApiCompatUtil.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1,
                    com.meituan.android.paladin.b.a(R.drawable.retail_order_icon_right),
                    -1);
        }
        Object[] insureArgs = {holder, order};
        ChangeQuickRedirect insureRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
        if (PatchProxy.isSupport(insureArgs, this, insureRedirect, false, "982a089d92d9b1a88e5c079200fc8cd1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(insureArgs, this, insureRedirect, false, "982a089d92d9b1a88e5c079200fc8cd1");
        } else if (order != null && order.onTimeInsurance != null) {
            InsuranceModel onTimeInsurance = order.onTimeInsurance;
            if (onTimeInsurance.effect == 1) {
                holder.mIvInsureTime.setVisibility(View.VISIBLE);
                if (onTimeInsurance.status == 1) {
                    holder.mIvInsureTime.setImageResource(com.meituan.android.paladin.b.a(R.drawable.retail_order_insure_in_future));
                } else if (onTimeInsurance.status == 2) {
                    holder.mIvInsureTime.setImageResource(com.meituan.android.paladin.b.a(R.drawable.retail_order_insure_done));
                } else if (onTimeInsurance.status == 3) {
                    holder.mIvInsureTime.setImageResource(com.meituan.android.paladin.b.a(R.drawable.retail_order_insure_have_retreated));
                } else if (onTimeInsurance.status == 4) {
                    holder.mIvInsureTime.setImageResource(com.meituan.android.paladin.b.a(R.drawable.retail_order_insure_have_claim));
                } else {
                    holder.mIvInsureTime.setVisibility(View.GONE);
                }
            } else {
                holder.mIvInsureTime.setVisibility(View.GONE);
            }
        }
        holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
        holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
        // Java's definite assignment rule requires hideActions to be set on every path out of
        // statusBlock before the read-only step reads it, so each branch copies readOnlyFlag into
        // it, sometimes inside an argument expression.
        int hideActions;
        // Each handled status ends with break statusBlock, which jumps to the cancel-rule step the
        // way a switch break would.
        statusBlock: {
            if (intValue == -1) {
                if (order.order_status == 4 && !LogisticsStatusChecks.isCLogistics(orderLogistics)) {
                    holder.txtOrderLogisticsStatus.setEnabled(true);
                    ApiCompatUtil.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1,
                            com.meituan.android.paladin.b.a(R.drawable.retail_order_icon_right),
                            -1);
                    bindTimeAndStatus(holder, formatTime(Long.valueOf(order.confirmTime), false),
                            this.context.getString(R.string.retail_order_prompt_user_accept_order));
                } else {
                    holder.txtOrderLogisticsStatus.setEnabled(false);
                    ApiCompatUtil.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, -1, -1);
                    hideTimeAndStatus(holder);
                }
                Object[] selfArgs = {context, holder, order};
                ChangeQuickRedirect selfRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                if (PatchProxy.isSupport(selfArgs, this, selfRedirect, false, "934f79be3b84c9226216f09b60506421",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(selfArgs, this, selfRedirect, false, "934f79be3b84c9226216f09b60506421");
                } else if (order.order_status != 9 && order.order_status != 8 && !LogisticsStatusHelper.hasValidDelivery()) {
                    holder.selfView.setVisibility(View.VISIBLE);
                }
                // The assignment inside the Byte argument runs when the array is built, before the
                // patch check, so hideActions is set even when this step is patched.
                Object[] deliveryArgs = {holder, order, new Byte((byte) (hideActions = readOnlyFlag))};
                ChangeQuickRedirect deliveryRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                if (PatchProxy.isSupport(deliveryArgs, this, deliveryRedirect, false, "1c37f3bf5abc6334ac102b8769986d73",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(deliveryArgs, this, deliveryRedirect, false, "1c37f3bf5abc6334ac102b8769986d73");
                } else {
                    boolean deliveryLaunchHidden = PoiLicenseHelper.needsPreRestaurant();
                    if (order.order_status != 9 && !deliveryLaunchHidden) {
                        holder.deliveryView.setText("\u53d1\u8d77\u914d\u9001");
                        holder.deliveryView.setVisibility(View.VISIBLE);
                    }
                }
                if (order.order_status == 9) {
                    holder.txtLogisitcsStatusDesc.setText("\u7531\u4e8e\u8ba2\u5355\u53d6\u6d88\uff0c\u914d\u9001\u53d6\u6d88");
                    setStatusExtra(holder, "", false);
                    // Hiding the card here does not end the method: the later rule, fee and
                    // listener steps still bind views of the hidden card.
                    if (orderLogistics.id < 0L) {
                        holder.hide();
                    }
                } else {
                    // This prompt depends on AccountHelper.isSelfSendPoi(), where onBindViewHolder
                    // asks DeliverySupport.isPlatformDelivery().
                    if (AccountHelper.isSelfSendPoi()) {
                        holder.txtLogisitcsStatusDesc.setText(R.string.retail_order_prompt_user_send_food);
                    } else {
                        holder.txtLogisitcsStatusDesc.setText(R.string.retail_order_prompt_user_right_send_food);
                    }
                    setStatusExtra(holder, "", false);
                }
            } else if (intValue == 20) {
                // Status 20 runs for every logistics kind; without the read-only flag, C logistics
                // shows the merchant text, other kinds the fetch time and rider icons.
                Object[] sendingArgs = {holder, order, new Byte((byte) readOnlyFlag)};
                ChangeQuickRedirect sendingRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                if (PatchProxy.isSupport(sendingArgs, this, sendingRedirect, false, "5ea5e2f97a2a9abaabf301675e6a8eeb",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(sendingArgs, this, sendingRedirect, false, "5ea5e2f97a2a9abaabf301675e6a8eeb");
                } else {
                    OrderLogistics currentLogistics = order.orderLogistics;
                    if (currentLogistics.dispatcher != null) {
                        holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                        setStatusExtra(holder, getDispatcherTag(currentLogistics), true);
                    }
                    if (LogisticsStatusChecks.isCLogistics(currentLogistics) && readOnlyFlag == 0) {
                        String sendFood = TextResources.getString(R.string.retail_order_send_food);
                        String deliverTime;
                        // Type 101 reads its time from the third-party record when one exists;
                        // otherwise selfDeliveryTime, in seconds, is formatted.
                        if (currentLogistics.type.intValue() == 101 && order.thirdLogistics != null) {
                            deliverTime = order.thirdLogistics.getDeliverTime();
                        } else {
                            deliverTime = formatTime(currentLogistics.selfDeliveryTime, false);
                        }
                        if (TextUtils.isEmpty(deliverTime)) {
                            holder.txtOrderLogisticsTimeNew.setVisibility(View.GONE);
                        } else {
                            holder.txtOrderLogisticsTimeNew.setText(String.format("\u4e8e%s%s", deliverTime, sendFood));
                            holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
                        }
                        holder.txtLogisitcsStatusDesc.setText(String.format("\u5546\u5bb6\u5df2%s", sendFood));
                        setStatusExtra(holder, "", false);
                    } else {
                        if (currentLogistics.fetchTime.longValue() != -1L) {
                            bindTimeAndStatus(holder, formatTime(currentLogistics.fetchTime, false), "\u9a91\u624b\u5df2\u53d6\u8d27");
                        }
                        bindRiderInfo(holder, currentLogistics);
                    }
                    if (currentLogistics.type.intValue() == 101 && readOnlyFlag == 0) {
                        Object[] inputArgs = {holder, order};
                        ChangeQuickRedirect inputRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                        if (PatchProxy.isSupport(inputArgs, this, inputRedirect, false, "59269485df9d23a4e3ee0db7862698d4",
                                4611686018427387904L)) {
                            PatchProxy.accessDispatch(inputArgs, this, inputRedirect, false, "59269485df9d23a4e3ee0db7862698d4");
                        } else if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                            holder.thirdLogisticInput.setVisibility(View.GONE);
                        } else {
                            holder.thirdLogisticInput.setVisibility(View.VISIBLE);
                            boolean noCourierPhone;
                            if (order.thirdLogistics != null
                                    && !TextUtils.isEmpty(order.thirdLogistics.getCourierPhone())) {
                                noCourierPhone = false;
                            } else {
                                noCourierPhone = true;
                            }
                            holder.thirdLogisticInput.setText(noCourierPhone
                                    ? R.string.retail_order_input_third_logistics
                                    : R.string.retail_order_modify_third_logistics);
                            holder.thirdLogisticInput.setOnClickListener(new ThirdLogisticsInputClickListener(this, noCourierPhone,
                                    order));
                        }
                        RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                        Object[] thirdArgs = {holder, thirdLogistics};
                        ChangeQuickRedirect thirdRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                        if (PatchProxy.isSupport(thirdArgs, this, thirdRedirect, false, "d42b823b1dca4629ee9563fc07ec7239",
                                4611686018427387904L)) {
                            PatchProxy.accessDispatch(thirdArgs, this, thirdRedirect, false, "d42b823b1dca4629ee9563fc07ec7239");
                        } else if (thirdLogistics == null) {
                            holder.thirdPlatform.setVisibility(View.GONE);
                            holder.thirdCourierName.setVisibility(View.GONE);
                            holder.thirdCourierPhone.setVisibility(View.GONE);
                        } else {
                            if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                                holder.thirdPlatform.setVisibility(View.GONE);
                            } else {
                                holder.thirdPlatform.setVisibility(View.VISIBLE);
                                String text = String.format(this.context.getString(R.string.retail_order_third_platform),
                                        thirdLogistics.getLogisticsPlatformName());
                                holder.thirdPlatform.setText(Html.fromHtml(text));
                            }
                            if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                                holder.thirdCourierName.setVisibility(View.GONE);
                            } else {
                                holder.thirdCourierName.setVisibility(View.VISIBLE);
                                String text = String.format(this.context.getString(R.string.retail_order_third_courier_name),
                                        thirdLogistics.getCourierName());
                                holder.thirdCourierName.setText(Html.fromHtml(text));
                            }
                            if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                                holder.thirdCourierPhone.setVisibility(View.GONE);
                            } else {
                                holder.thirdCourierPhone.setVisibility(View.VISIBLE);
                                String text = String.format(this.context.getString(R.string.retail_order_third_courier_phone),
                                        thirdLogistics.getCourierPhone());
                                holder.thirdCourierPhone.setText(Html.fromHtml(text));
                            }
                        }
                    }
                    holder.confirmSend.setVisibility(order.confirmDeliveryStatus == 1 ? View.VISIBLE : View.GONE);
                    holder.alreadyNotice.setVisibility(order.confirmDeliveryStatus == 2 ? View.VISIBLE : View.GONE);
                    if (order.confirmDeliveryStatus == 1) {
                        holder.confirmSend.setOnClickListener(new ReassignClickListener(this, order));
                    }
                }
                hideActions = readOnlyFlag;
            } else if (!LogisticsStatusChecks.isCLogistics(orderLogistics) || readOnlyFlag != 0) {
                // The nested tests send 0 and 1 past the inner block to the delayed-push tail
                // after it; 5, 10, 15, 40, 100 and 21 to 24 each break out of statusBlock inside
                // it.
                if (intValue != 0) {
                    if (intValue != 1) {
                        if (intValue == 5) {
                            if (LogisticsStatusHelper.isTerminalCode(orderLogistics.code)) {
                                holder.txtLogisitcsStatusDesc.setText(R.string.retail_order_prompt_wait_rider_send_food);
                                refreshRiderEntrance(holder);
                                setStatusExtra(holder, "", false);
                            }
                            bindWaitingDispatch(context, holder, order);
                            if (readOnlyFlag == 0) {
                                holder.logisticsCancelView.setVisibility(View.VISIBLE);
                            }
                            hideActions = readOnlyFlag;
                            break statusBlock;
                        }
                        if (intValue == 10) {
                            if (orderLogistics.confirmTime.longValue() != -1L) {
                                bindTimeAndStatus(holder, formatTime(orderLogistics.confirmTime, false),
                                        this.context.getString(R.string.retail_order_status_accept_by_rider));
                            }
                            if (LogisticsStatusHelper.isTerminalCode(orderLogistics.code)) {
                                refreshRiderEntrance(holder);
                            }
                            Object[] acceptedArgs = {holder, order};
                            ChangeQuickRedirect acceptedRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                            if (PatchProxy.isSupport(acceptedArgs, this, acceptedRedirect, false, "fbab858d58f5e43132ba471fce983bb4",
                                    4611686018427387904L)) {
                                PatchProxy.accessDispatch(acceptedArgs, this, acceptedRedirect, false, "fbab858d58f5e43132ba471fce983bb4");
                            } else {
                                OrderLogistics currentLogistics = order.orderLogistics;
                                if (currentLogistics.dispatcher != null) {
                                    holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                                    setStatusExtra(holder, getDispatcherTag(currentLogistics), true);
                                }
                                bindRiderInfo(holder, currentLogistics);
                            }
                        } else {
                            // The test is inverted: status 15 skips this block and lands on the
                            // arrival code after it, then shares the final break with status 10.
                            if (intValue != 15) {
                                if (intValue == 40) {
                                    if (orderLogistics.dispatcher != null) {
                                        holder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
                                        setStatusExtra(holder, getDispatcherTag(orderLogistics), true);
                                    } else {
                                        holder.txtLogisitcsStatusDesc.setText("\u5df2\u9001\u8fbe");
                                        setStatusExtra(holder, "", false);
                                    }
                                    if (orderLogistics.completedTime.longValue() != -1L) {
                                        bindTimeAndStatus(holder, formatTime(orderLogistics.completedTime, false),
                                                context.getString(R.string.retail_order_status_accept_by_user));
                                    }
                                    if (readOnlyFlag == 0) {
                                        Object[] completedArgs = {holder, orderLogistics, order};
                                        ChangeQuickRedirect completedRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                                        if (PatchProxy.isSupport(completedArgs, this, completedRedirect, false,
                                                "1105d9b492a5e70f68808bfb6e1b0417", 4611686018427387904L)) {
                                            PatchProxy.accessDispatch(completedArgs, this, completedRedirect, false,
                                                    "1105d9b492a5e70f68808bfb6e1b0417");
                                        } else {
                                            showRiderEntrances(holder);
                                            if (orderLogistics.dispatcher != null
                                                    && !StringUtils2.isEmpty(orderLogistics.dispatcher.mobile)
                                                    && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                                                holder.contactImg.setVisibility(View.VISIBLE);
                                                updateRiderActions(true, holder, order);
                                            }
                                        }
                                    }
                                    hideActions = readOnlyFlag;
                                    break statusBlock;
                                }
                                // The hideActions assignment sits in the Byte argument so it holds
                                // even when the patch takes over and the block breaks early.
                                if (intValue == 100) {
                                    Object[] cancelledArgs = {holder, order, new Byte((byte) (hideActions = readOnlyFlag))};
                                    ChangeQuickRedirect cancelledRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                                    if (PatchProxy.isSupport(cancelledArgs, this, cancelledRedirect, false, "2984de52904adeb48cd1336e59b96137",
                                            4611686018427387904L)) {
                                        PatchProxy.accessDispatch(cancelledArgs, this, cancelledRedirect, false,
                                                "2984de52904adeb48cd1336e59b96137");
                                        break statusBlock;
                                    }
                                    OrderLogistics currentLogistics = order.orderLogistics;
                                    if (currentLogistics.cancelTime.longValue() != -1L) {
                                        bindTimeAndStatus(holder, formatTime(currentLogistics.cancelTime, false),
                                                this.context.getString(R.string.retail_order_status_cancel_logistic));
                                        if (hideActions == 0) {
                                            holder.tvRateForRider.setText(R.string.retail_order_rate_for_rider_cancel_text);
                                        }
                                    }
                                    if (currentLogistics.dispatcher != null
                                            && !TextUtils.isEmpty(currentLogistics.dispatcher.name)) {
                                        holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                                        setStatusExtra(holder, getDispatcherTag(currentLogistics), true);
                                        if (!StringUtils2.isEmpty(currentLogistics.dispatcher.mobile)
                                                && hideActions == 0) {
                                            holder.contactImg.setVisibility(View.VISIBLE);
                                            updateRiderActions(true, holder, order);
                                            showRiderEntrances(holder);
                                        }
                                    } else {
                                        if (order.order_status == 9) {
                                            holder.txtLogisitcsStatusDesc.setText("\u7531\u4e8e\u8ba2\u5355\u53d6\u6d88\uff0c\u914d\u9001\u53d6\u6d88");
                                        } else {
                                            holder.txtLogisitcsStatusDesc.setText("\u5df2\u53d6\u6d88\u914d\u9001");
                                        }
                                        setStatusExtra(holder, "", false);
                                    }
                                    if (order.order_status != 9 && order.order_status != 8) {
                                        holder.deliveryView.setText("\u91cd\u53d1\u914d\u9001");
                                        holder.deliveryView.setVisibility(View.VISIBLE);
                                    }
                                    break statusBlock;
                                }
                                // Statuses 21 to 24 show their relay time fields; any other
                                // status, such as 200, leaves the card at its reset state.
                                hideActions = readOnlyFlag;
                                if (intValue == 21) {
                                    bindDispatcherLogistics(orderLogistics, holder, orderLogistics.collectTime,
                                            R.string.retail_order_relay_delivery_gather_food);
                                    break statusBlock;
                                }
                                if (intValue == 22) {
                                    bindDispatcherLogistics(orderLogistics, holder, orderLogistics.departureTime,
                                            R.string.retail_order_relay_delivery_food_transport);
                                    break statusBlock;
                                }
                                if (intValue == 23) {
                                    bindDispatcherLogistics(orderLogistics, holder, orderLogistics.reachTime,
                                            R.string.retail_order_relay_delivery_arrive_distribution_sites);
                                    break statusBlock;
                                }
                                if (intValue == 24) {
                                    bindDispatcherLogistics(orderLogistics, holder, orderLogistics.takeTime,
                                            R.string.retail_order_relay_delivery_food_delivery);
                                }
                                break statusBlock;
                            }
                            Object[] arrivedArgs = {holder, order};
                            ChangeQuickRedirect arrivedRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                            if (PatchProxy.isSupport(arrivedArgs, this, arrivedRedirect, false, "9f3f8b1202c9ceaaebe2fc107e2024f3",
                                    4611686018427387904L)) {
                                PatchProxy.accessDispatch(arrivedArgs, this, arrivedRedirect, false, "9f3f8b1202c9ceaaebe2fc107e2024f3");
                            } else {
                                OrderLogistics currentLogistics = order.orderLogistics;
                                if (currentLogistics.dispatcher != null) {
                                    holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                                    setStatusExtra(holder, getDispatcherTag(currentLogistics), true);
                                    bindTimeAndStatus(holder, formatTime(currentLogistics.arrivePoiTime, false),
                                            this.context.getString(R.string.retail_order_status_rider_arrived));
                                }
                                bindRiderInfo(holder, currentLogistics);
                            }
                        }
                        hideActions = readOnlyFlag;
                        break statusBlock;
                    }
                    hideActions = readOnlyFlag;
                } else {
                    hideActions = readOnlyFlag;
                }
                // Shared tail for statuses 0 and 1, reached by falling out of the nested tests
                // above.
                if (LogisticsStatusHelper.isTerminalCode(orderLogistics.code) && orderLogistics.delayPushSecond > 0) {
                    holder.txtLogisitcsStatusDesc.setText(R.string.retail_order_show_before_logistic_wait_tip);
                    Object[] delayArgs = {holder, order};
                    ChangeQuickRedirect delayRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                    if (PatchProxy.isSupport(delayArgs, this, delayRedirect, false, "c0d76bcd6468dad42168e039996addbf",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(delayArgs, this, delayRedirect, false, "c0d76bcd6468dad42168e039996addbf");
                    } else if (order != null) {
                        OrderLogistics currentLogistics = order.orderLogistics;
                        if (currentLogistics == null) {
                            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                        } else {
                            int delayPushMin = currentLogistics.delayPushMin;
                            if (delayPushMin < 0) {
                                holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                            }
                            if (currentLogistics.sendTime.longValue() != -1L && currentLogistics.delayPushSecond != -1) {
                                if (!AccountPermissions.isLogisticCountDownInvisable() && !order.isPreOrder()) {
                                    holder.llOrderLogisticsAssign.setVisibility(View.VISIBLE);
                                    holder.mBeforeLogisticMinute.setText(String.format(TextResources.getString(R.string.retail_order_show_before_logistic_wait_minute),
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
                    holder.txtLogisitcsStatusDesc.setText(R.string.retail_order_prompt_wait_rider_send_food);
                    holder.logisticsCancelView.setVisibility(View.VISIBLE);
                    refreshRiderEntrance(holder);
                }
                setStatusExtra(holder, "", false);
                bindWaitingDispatch(context, holder, order);
            } else {
                hideActions = readOnlyFlag;
            }
        }
        // Rule step after statusBlock, so it overrides a cancel button shown by any branch above.
        Object[] cancelArgs = {holder, context, order, new Integer(intValue)};
        ChangeQuickRedirect cancelRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
        if (PatchProxy.isSupport(cancelArgs, this, cancelRedirect, false, "c5c73335a648f8a0c0e9d20f0a8eea36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(cancelArgs, this, cancelRedirect, false, "c5c73335a648f8a0c0e9d20f0a8eea36");
        } else {
            if (!OrderPrintUtils.isSpecialOrder(order) && !order.isPreOrder()
                    && (LogisticsStatusChecks.isKLogistics(order.orderLogistics)
                    || LogisticsStatusChecks.isServerManagedLogistics(order.orderLogistics)
                    || PoiLicenseHelper.isHybridLogistic())) {
                holder.logisticsCancelView.setVisibility(View.GONE);
            }
            if (DeliveryCodeUtils.isForbiddenCode(order.logisticsSubCode) && (intValue == 10 || intValue == 15
                    || intValue == 20 || intValue == 21 || intValue == 22 || intValue == 23 || intValue == 24
                    || intValue == 40)) {
                holder.logisticsCancelView.setVisibility(View.GONE);
            }
            boolean canChangeSelfLogistics = order.isCanChangeSelfLogistics();
            holder.logisticSelf.setVisibility(canChangeSelfLogistics ? View.VISIBLE : View.GONE);
            if (holder.logisticSelf.getVisibility() == View.VISIBLE) {
                holder.logisticSelf.setOnClickListener(new SelfDeliveryClickListener(this, context, order));
                holder.logisticsCancelView.setVisibility(View.GONE);
            }
            if (order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport()) {
                holder.complainRider.setVisibility(View.VISIBLE);
                holder.complainRider.setText(order.logisticsAbnormalInfo.logisticsReportDesc);
                holder.complainRider.setOnClickListener(new ReportLogisticsClickListener(this, order, context));
            } else {
                holder.complainRider.setVisibility(View.GONE);
            }
        }
        // Same contact rule as in onBindViewHolder; operator precedence pairs each null check with
        // its own mobile check.
        if (orderLogistics.dispatchMaster != null
                && !StringUtils2.isEmpty(orderLogistics.dispatchMaster.mobile)
                || orderLogistics.dispatchAssistant != null
                && !StringUtils2.isEmpty(orderLogistics.dispatchAssistant.mobile)) {
            PoiInfo info = PoiManager.getInstance().getPoiInfo();
            long privacyExpireSeconds = info != null ? info.dispatcherPrivacyExpire * 60L : 0L;
            // Finished or cancelled orders only keep the contact entry until the privacy period expires.
            if (order.order_status != 9 && order.order_status != 8
                    || System.currentTimeMillis() / 1000L - order.utime <= privacyExpireSeconds) {
                holder.contactImg.setVisibility(View.VISIBLE);
            } else {
                holder.contactImg.setVisibility(View.GONE);
            }
        }
        if (LogisticsStatusChecks.isServerJLogistics(orderLogistics)
                || LogisticsStatusChecks.isServerManagedLogistics(orderLogistics)
                || LogisticsStatusChecks.isILogistics(orderLogistics)) {
            Object[] feeArgs = {order, holder, orderLogistics};
            ChangeQuickRedirect feeRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
            if (PatchProxy.isSupport(feeArgs, this, feeRedirect, false, "37a95fed5ba1095711da683141a49ba7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(feeArgs, this, feeRedirect, false, "37a95fed5ba1095711da683141a49ba7");
            } else if (orderLogistics != null) {
                int logisticsStatus = orderLogistics.status;
                // This fee rule reads AccountHelper.isSelfSendPoi() where onBindViewHolder reads
                // DeliverySupport.isPlatformDelivery(), and prints money with
                // MoneyUtils.formatAmount.
                boolean selfSendPoi = AccountHelper.isSelfSendPoi();
                int riderAccepted;
                // riderAccepted and zbDelivery are 0/1 ints used as flags: statuses 10, 15, 20, 40
                // and 200 count as fee statuses unless the order is in status 9, and zbType 1 sets
                // zbDelivery.
                if (logisticsStatus != 10 && logisticsStatus != 15 && logisticsStatus != 20 && logisticsStatus != 40 && logisticsStatus != 200
                        || order.order_status == 9) {
                    riderAccepted = 0;
                } else {
                    riderAccepted = 1;
                }
                int zbDelivery;
                if (orderLogistics.zbType == 1) {
                    zbDelivery = 1;
                } else {
                    zbDelivery = 0;
                }
                if (zbDelivery != 0 && riderAccepted != 0) {
                    holder.realFeeTitle.setVisibility(View.VISIBLE);
                    holder.realFee.setVisibility(View.VISIBLE);
                    holder.realFeeTitle.setText(R.string.retail_order_real_fee);
                    holder.realFee.setText("\uffe5" + MoneyUtils.formatAmount(orderLogistics.payAmount));
                    holder.arrowRight.setVisibility(View.VISIBLE);
                } else if (!MoneyUtils.isZero(orderLogistics.tipFee) && (selfSendPoi && zbDelivery == 0
                        || LogisticsStatusChecks.isServerManagedLogistics(orderLogistics)
                        || LogisticsStatusChecks.isILogistics(orderLogistics)) && riderAccepted != 0) {
                    holder.realFeeTitle.setVisibility(View.VISIBLE);
                    holder.realFee.setVisibility(View.VISIBLE);
                    holder.realFeeTitle.setText(R.string.retail_order_logistics_tip_fee);
                    holder.realFee.setText("\uffe5" + MoneyUtils.formatAmount(orderLogistics.tipFee));
                    holder.arrowRight.setVisibility(View.GONE);
                } else {
                    holder.realFeeTitle.setVisibility(View.GONE);
                    holder.arrowRight.setVisibility(View.GONE);
                    holder.realFee.setVisibility(View.GONE);
                    Object[] tipArgs = {order, holder};
                    ChangeQuickRedirect tipRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                    if (PatchProxy.isSupport(tipArgs, this, tipRedirect, false, "a306350370cd483483719a4fe1aa846d",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(tipArgs, this, tipRedirect, false, "a306350370cd483483719a4fe1aa846d");
                    } else if (order.orderLogistics != null) {
                        int currentStatus = order.orderLogistics.status;
                        if (currentStatus == 0 || currentStatus == 5) {
                            if (currentStatus == 0 && order.orderLogistics.delayPushSecond > 0) {
                                holder.fee.setVisibility(View.GONE);
                            } else {
                                if (order.orderLogistics != null && order.orderLogistics.tipFee > 0.0) {
                                    holder.fee.setText(holder.fee.getContext()
                                            .getString(R.string.retail_order_current_tip_fee,
                                            String.format("%.1f", Double.valueOf(order.orderLogistics.tipFee))));
                                } else {
                                    holder.fee.setText(R.string.retail_order_add_tip_fee);
                                }
                                holder.fee.setVisibility(View.VISIBLE);
                            }
                        } else {
                            holder.fee.setVisibility(View.GONE);
                        }
                    } else {
                        holder.fee.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Read-only override, as at the end of onBindViewHolder: buttons and icons hide and the
        // rider's mobile shows as text.
        if (hideActions != 0) {
            holder.contactImg.setVisibility(View.GONE);
            holder.locationImg.setVisibility(View.GONE);
            holder.selfView.setVisibility(View.GONE);
            holder.deliveryView.setVisibility(View.GONE);
            holder.logisticsCancelView.setVisibility(View.GONE);
            if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.mobile)) {
                holder.riderMobileTV.setVisibility(View.VISIBLE);
                holder.riderMobileTV.setText(String.format("\u7535\u8bdd\uff1a%s", orderLogistics.dispatcher.mobile));
            } else {
                holder.riderMobileTV.setVisibility(View.GONE);
            }
        }
        // Listeners come last, so every path of statusBlock ends with handlers for the current
        // order.
        Context binderContext = this.context;
        Object[] listenerArgs = {null, holder, binderContext, order};
        ChangeQuickRedirect listenerRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
        if (PatchProxy.isSupport(listenerArgs, this, listenerRedirect, false, "05198492cd35b250e11919c97fa7b55e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(listenerArgs, this, listenerRedirect, false, "05198492cd35b250e11919c97fa7b55e");
        } else {
            OrderLogistics currentLogistics = order.orderLogistics;
            holder.contactImg.setOnClickListener(new DispatcherClickListener(this, order, binderContext));
            holder.deliveryView.setOnClickListener(new DispatchButtonClickListener(this, order, binderContext, holder, null));
            holder.logisticsCancelView.setOnClickListener(new CancelDeliveryClickListener(this, order));
            holder.selfView.setOnClickListener(new RetailOrderLogisticsViewBinder$3(this, order, binderContext));
            holder.fee.setOnClickListener(new RetailOrderLogisticsViewBinder$4(this, order));
            holder.moreImg.setOnClickListener(new RetailOrderLogisticsViewBinder$5(this, order));
            holder.locationImg.setOnClickListener(new RetailOrderLogisticsViewBinder$6(this, order));
            holder.txtOrderLogisticsStatus.setOnClickListener(new RetailOrderLogisticsViewBinder$7(this, binderContext,
                    currentLogistics, order));
            holder.realFee.setOnClickListener(new RetailOrderLogisticsViewBinder$8(this, binderContext, order));
        }
    }


    /**
     * Shared by relay statuses 21 to 24. Unlike updateContactVisibility, it always shows the
     * contact icon, and the location icon whenever the POI allows rider positions. time is in
     * seconds, and -1 means unknown.
     */
    private void bindDispatcherLogistics(OrderLogistics orderLogistics, ViewHolder viewHolder, long time, int res) {
        if (PatchProxy.isSupport(new Object[]{orderLogistics, viewHolder, new Long(time), new Integer(res)}, this, changeQuickRedirect, false, "da0b2bd49dfab1234da672d1dc86c7c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderLogistics, viewHolder, new Long(time), new Integer(res)}, this, changeQuickRedirect, false, "da0b2bd49dfab1234da672d1dc86c7c9");
            return;
        }
        if (orderLogistics.dispatcher != null) {
            viewHolder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
            bindLogisticsTag(viewHolder, getRiderTypeName(orderLogistics), true);
        }
        showLocationIcon(viewHolder);
        viewHolder.contactImg.setVisibility(View.VISIBLE);
        // -1 passes null instead of a formatted time, because formatTime would turn -1 into a
        // clock time one second before the epoch.
        bindTimeAndStatus(viewHolder, (time != -1) ? formatTime(Long.valueOf(time), false) : null, context.getString(res));
    }

    /**
     * Insurance icon: effect 1 with status 1, 2, 3 or 4 selects one of four drawables; effect 1
     * with any other status, or any other effect, hides it. A null order or insurance returns
     * without touching the icon, which keeps its previous state.
     */
    private void bindInsureTime(ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "982a089d92d9b1a88e5c079200fc8cd1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "982a089d92d9b1a88e5c079200fc8cd1");
            return;
        }
        if (order == null || order.onTimeInsurance == null) {
            return;
        }
        InsuranceModel insuranceModel = order.onTimeInsurance;
        if (insuranceModel.effect == 1) {
            holder.mIvInsureTime.setVisibility(View.VISIBLE);
            if (insuranceModel.status == 1) {
                holder.mIvInsureTime.setImageResource(PaladinResolver.resolve(R.drawable.retail_order_insure_in_future));
            } else if (insuranceModel.status == 2) {
                holder.mIvInsureTime.setImageResource(PaladinResolver.resolve(R.drawable.retail_order_insure_done));
            } else if (insuranceModel.status == 3) {
                holder.mIvInsureTime.setImageResource(PaladinResolver.resolve(R.drawable.retail_order_insure_have_retreated));
            } else if (insuranceModel.status == 4) {
                holder.mIvInsureTime.setImageResource(PaladinResolver.resolve(R.drawable.retail_order_insure_have_claim));
            } else {
                holder.mIvInsureTime.setVisibility(View.GONE);
            }
        } else{
            holder.mIvInsureTime.setVisibility(View.GONE);
        }
    }

    /**
     * Instance form of loadOrderDetail with this binder as the adapter. The same BaseActivity,
     * finishing and null-order checks end the call silently, and action1 then never runs.
     */
    private void requestLogisticsDetail(Context context, Order order, Action1<Integer> action1) {
        if (PatchProxy.isSupport(new Object[]{context, order, action1}, this, changeQuickRedirect, false, "bf31397331e341874c061d9a0f0fa3ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, action1}, this, changeQuickRedirect, false, "bf31397331e341874c061d9a0f0fa3ac");
            return;
        }
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            if (activity.isFinishing() || order == null) {
                return;
            }

            activity.showProgress(R.string.retail_order_loading);
            PresenterManager.getInstance().attach(new LogisticsDetailUseCase(RequestTagUtils.getTag(context)), new LongRequest(order.view_id), new LogisticsDetailCallback(this, activity, activity, order, action1));
        }
    }

    /**
     * Instance form of bindUnionPrompt, with the same rules for both prompt views and the same
     * early return without union data.
     */
    private void bindUnionSelectPrompt(ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "cbc76bfd226d5411601af0a3a1ed3f84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "cbc76bfd226d5411601af0a3a1ed3f84");
            return;
        }
        if (order == null || order.unionDelivery == null) {
            return;
        }
        String strDetail = RetailCampusDeliveryModel.deliveryDetail(UnionDeliveryHelper.getDispatchPushType(order));
        if (!StringUtils2.isEmpty(strDetail)) {
            holder.mTvSelectPrompt.setText(strDetail);
            holder.mTvPromptContent.setText(TextFormatUtils.getString(R.string.retail_order_union_select_update));
        } else {
            holder.mTvSelectPrompt.setText(TextFormatUtils.getString(R.string.retail_order_union_select_prompt));
            holder.mTvPromptContent.setText("");
        }
    }

    /**
     * Union-delivery box, shown only for orders whose union dispatch is pushed; all other orders
     * get it hidden. Status 0 shows sendTime, 40 completedTime and 100 cancelTime, each only when
     * positive; status 100 picks its texts by whether the order is in status 9. Any other status
     * leaves both texts and the time empty, so the time view hides.
     */
    private void bindCampusDetail(Context context, ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "20db8989b7189bf8d99ea80a47f24c11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "20db8989b7189bf8d99ea80a47f24c11");
            return;
        }
        if (order == null || order.orderLogistics == null) {
            return;
        }

        final OrderLogistics orderLogistics = order.orderLogistics;
        int logisticsStatus = order.orderLogistics.status;
        boolean isValidCainiaoOrder = UnionDeliveryHelper.isUnionDispatchPushed(order);
        if (isValidCainiaoOrder) {
            LogUtils.info("OrderLogisticsViewBinder", "showCampusDetail logisticsStatus: " + logisticsStatus);
            String unionState = "";
            String orderState = "";
            String time = "";
            final String unionName = (orderLogistics.unionDispatcher == null) ? "" : orderLogistics.unionDispatcher.name;
            final String unionPhone = (orderLogistics.unionDispatcher == null) ? "" : orderLogistics.unionDispatcher.mobile;

            switch (logisticsStatus) {
                case 0:
                    unionState = TextFormatUtils.getString(R.string.retail_order_union_delivery_status_ing);
                    orderState = TextFormatUtils.getString(R.string.retail_order_delivery_status_ing);
                    if (orderLogistics.sendTime > 0) {
                        // sendTime is in seconds and multiplied by 1000 before formatting, e.g. 60
                        // becomes 60000.
                        time = DateUtils2.format("HH:mm", orderLogistics.sendTime * 1000L);
                    }
                    break;
                case 40:
                    unionState = TextFormatUtils.getString(R.string.retail_order_union_delivery_status_finish);
                    orderState = TextFormatUtils.getString(R.string.retail_order_delivery_status_finish);
                    if (orderLogistics.completedTime > 0) {
                        time = formatTime(orderLogistics.completedTime, false);
                    }
                    break;
                case 100:
                    if (order.order_status == 9) {
                        unionState = TextFormatUtils.getString(R.string.retail_order_union_delivery_status_order_cancel);
                        orderState = TextFormatUtils.getString(R.string.retail_order_delivery_status_order_cancel);
                    } else {
                        unionState = TextFormatUtils.getString(R.string.retail_order_union_delivery_status_cancel);
                        orderState = TextFormatUtils.getString(R.string.retail_order_delivery_status_cancel);
                    }
                    if (orderLogistics.cancelTime > 0) {
                        time = formatTime(orderLogistics.cancelTime, false);
                    }
                    break;
            }
            LogUtils.debug("OrderLogisticsViewBinder", order.order_num + " - time: " + time + " - unionStatus: " + unionState + "- orderDeliveryStatus: " + orderState);

            holder.mLlUnionDeliveryLayout.setVisibility(View.VISIBLE);
            // The phone view shows the union dispatcher's name; a tap passes both name and number,
            // captured at bind time, to CampusDialogHelper.showCallDialog.
            holder.mTvUnionPhone.setText(unionName);
            holder.mTvUnionLogisticsStatus.setText(unionState);
            if (StringUtils2.isEmpty(time)) {
                holder.mTvUnionLogisticsTime.setVisibility(View.GONE);
            } else {
                holder.mTvUnionLogisticsTime.setVisibility(View.VISIBLE);
                holder.mTvUnionLogisticsTime.setText(time);
            }
            holder.mTvUnionOrderLogistics.setText(orderState);
            holder.mTvUnionPhone.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "de18e37c42cd246752a2c96af93cfdce", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "de18e37c42cd246752a2c96af93cfdce");
                        return;
                    }
                    // The call dialog needs a BaseActivity; with any other context the tap does
                    // nothing.
                    if (context instanceof BaseActivity) {
                        CampusDialogHelper.showCallDialog(null, (BaseActivity) context, unionName, unionPhone);
                    }
                }
            });
            holder.mTvUnionOrderLogistics.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bd6a1dff148accfbb02bbe5461271991", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bd6a1dff148accfbb02bbe5461271991");
                        return;
                    }
                    // Casts context to Activity, so a non-activity context throws
                    // ClassCastException on tap; the history is looked up by the logistics id as a
                    // string.
                    OrderHistoryDialog.showOrderHistory((Activity) context, String.valueOf(orderLogistics.id), order);
                }
            });
        } else {
            holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the countdown row under its own patch key; refreshLogisticsIcon and
     * refreshRiderEntrance both call it.
     */
    private void hideLogisticsAssign(ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{viewHolder}, this, changeQuickRedirect, false, "6f71cfc94f8717c416ebf35294ec9f07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder}, this, changeQuickRedirect, false, "6f71cfc94f8717c416ebf35294ec9f07");
        } else {
            viewHolder.llOrderLogisticsAssign.setVisibility(View.GONE);
        }
    }

    /**
     * Countdown row for a delayed push: hidden without logistics, when sendTime or delayPushSecond
     * is -1, when AccountPermissions.isLogisticCountDownInvisable() is true, or for preorders.
     * Otherwise it shows delayPushMin in the minute template, e.g. 3 shows as 3.
     */
    private void bindLogisticsAssign(ViewHolder holder, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "c0d76bcd6468dad42168e039996addbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "c0d76bcd6468dad42168e039996addbf");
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
        int delayPushMin = orderLogistics.delayPushMin;
        if (delayPushMin < 0) {
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
        }
        if (orderLogistics.sendTime == -1 || orderLogistics.delayPushSecond == -1) {
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
            return;
        } else {
            if (AccountPermissions.isLogisticCountDownInvisable() || order.isPreOrder()) {
                holder.llOrderLogisticsAssign.setVisibility(View.GONE);
            } else {
                holder.llOrderLogisticsAssign.setVisibility(View.VISIBLE);
                holder.mBeforeLogisticMinute.setText(String.format(TextFormatUtils.getString(R.string.retail_order_show_before_logistic_wait_minute), String.valueOf(delayPushMin)));
            }
        }
    }

    /**
     * Add-tip button, with the same rules as refreshAddDeliverFee: statuses 0 and 5 only, and not
     * in status 0 while delayPushSecond is positive. An existing tip shows in the current-tip
     * text, otherwise the add-tip label.
     */
    private void bindTipFee(Order order, final ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{order, holder}, this, changeQuickRedirect, false, "a306350370cd483483719a4fe1aa846d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order, holder}, this, changeQuickRedirect, false, "a306350370cd483483719a4fe1aa846d");
            return;
        }
        if (order.orderLogistics == null){
            holder.fee.setVisibility(View.GONE);
            return;
        }
        int status = order.orderLogistics.status;
        if (status == 0 || status == 5) {
            if (status == 0 &&  order.orderLogistics.delayPushSecond > 0) {
                holder.fee.setVisibility(View.GONE);
            } else {
                if (order.orderLogistics != null && order.orderLogistics.tipFee > 0) {
                    // %.1f keeps one decimal using the default locale, e.g. a tip of 3 shows as
                    // 3.0 and 2.25 as 2.3.
                    holder.fee.setText(holder.fee.getContext().getString(R.string.retail_order_current_tip_fee, String.format("%.1f", order.orderLogistics.tipFee)));
                } else {
                    holder.fee.setText(R.string.retail_order_add_tip_fee);
                }
                holder.fee.setVisibility(View.VISIBLE);
            }
        } else {
            holder.fee.setVisibility(View.GONE);
        }
    }

    // Value padded to two digits followed by its unit; empty when the value is zero.
    private String formatTimeUnit(int value, String unit) {
        if (PatchProxy.isSupport(new Object[]{new Integer(value), unit}, this, changeQuickRedirect, false, "f0ceb20438675db0fe276a54e0446cd0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(value), unit}, this, changeQuickRedirect, false, "f0ceb20438675db0fe276a54e0446cd0");
        }
        // For example value 7 with unit "m" gives "07m", 15 gives "15m", and 0 gives an empty
        // string. Negative values are not padded: -3 gives "-3m".
        return value == 0 ? "" : value < 10 ? "0" + value + unit : value + unit;
    }

    /**
     * Time and count-up for waiting orders. Preorders get the preorder hint and, with logistics
     * supported, the delivery-info text or its fallback and no timer. Supported non-preorders:
     * status 0 shows sendTime with the dispatched status and counts up from it unless
     * delayPushSecond is positive; status 5 does the same with assignTime.
     */
    private void bindLogisticsTime(Context context, ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "30fe20c1d5793af84308d427ecc31013", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "30fe20c1d5793af84308d427ecc31013");
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }
        boolean preOrder = order.isPreOrder();
        if (preOrder) {
            holder.txtLogisticsPreOrderStatusDesc.setText(R.string.retail_order_prompt_pre_order_delivery);
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.VISIBLE);
        } else {
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
        }
        if (DeliverySupport.isLogisticsSupported() && preOrder) {
            bindTimeAndStatus(holder, "",
                    !StringUtils2.isEmpty(order.pre_order_delivery_info) ? order.pre_order_delivery_info
                    : context.getString(R.string.retail_order_logistics_none_preorder_time));
            bindWaitTime(holder, -1L, preOrder);
            hideLogisticsAssign(holder);
            return;
        }
        if (DeliverySupport.isLogisticsSupported() && !preOrder) {
            if (orderLogistics.status.intValue() == 0) {
                if (orderLogistics.sendTime.longValue() != -1L) {
                    bindTimeAndStatus(holder, DateUtils2.format("HH:mm", orderLogistics.sendTime.longValue() * 1000L),
                            this.context.getString(R.string.retail_order_status_already_logistic));
                    if (orderLogistics.delayPushSecond > 0) {
                        bindWaitTime(holder, -1L, preOrder);
                    } else {
                        // The timer starts from sendTime in milliseconds, e.g. 120 seconds becomes
                        // 120000.
                        bindWaitTime(holder, orderLogistics.sendTime.longValue() * 1000L, preOrder);
                    }
                } else {
                    hideTimeAndStatus(holder);
                }
            } else if (orderLogistics.status.intValue() == 5) {
                if (orderLogistics.assignTime != -1) {
                    bindTimeAndStatus(holder, DateUtils2.format("HH:mm", orderLogistics.assignTime * 1000L),
                            this.context.getString(R.string.retail_order_status_assign_rider));
                    bindWaitTime(holder, orderLogistics.assignTime * 1000L, preOrder);
                } else {
                    hideTimeAndStatus(holder);
                }
            }
            // Other statuses return here without touching the time views, so the reset state
            // stays.
            return;
        }
        // When logistics is disabled, the "already dispatched" text is always bound. The send
        // time and the countdown are shown only when sendTime is not -1.
        bindTimeAndStatus(holder, orderLogistics.sendTime.longValue() != -1L
                ? DateUtils2.format("HH:mm", orderLogistics.sendTime.longValue() * 1000L) : "",
                this.context.getString(R.string.retail_order_status_already_logistic));
        if (orderLogistics.sendTime.longValue() != -1L) {
            bindWaitTime(holder, orderLogistics.sendTime.longValue() * 1000L, preOrder);
        } else {
            bindWaitTime(holder, -1L, preOrder);
        }
    }

    /**
     * The status text is always shown, even when time is empty and the time view hides; to hide
     * both, callers use hideTimeAndStatus.
     */
    private void bindTimeAndStatus(ViewHolder holder, String time, String status) {
        if (StringUtils2.isEmpty(time)) {
            holder.txtOrderLogisticsTimeNew.setVisibility(View.GONE);
        } else {
            holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
            holder.txtOrderLogisticsTimeNew.setText(time);
        }
        holder.txtOrderLogisticsStatus.setText(status);
        holder.txtOrderLogisticsStatus.setVisibility(View.VISIBLE);
    }

    private void hideTimeAndStatus(ViewHolder holder) {
        holder.txtOrderLogisticsTimeNew.setVisibility(View.GONE);
        holder.txtOrderLogisticsStatus.setVisibility(View.GONE);
    }

    /**
     * -1 means no timer: the count-up view stops and hides, and for non-preorders the preorder
     * hint hides too, so the reset step's false also clears that hint. Any other value is the
     * start time in milliseconds that the view counts up from.
     */
    private void bindWaitTime(ViewHolder holder, long deliveryWaitTime, boolean isPreOrder) {
        if (deliveryWaitTime != -1) {
            holder.cdvOrderLogisticsWaitTime.setVisibility(View.VISIBLE);
            holder.cdvOrderLogisticsWaitTime.setPrefix(context.getString(R.string.retail_order_logistic_wait));
            holder.cdvOrderLogisticsWaitTime.setFormat(0);
            holder.cdvOrderLogisticsWaitTime.setShowType(0);
            holder.cdvOrderLogisticsWaitTime.startTimer(deliveryWaitTime);
        } else {
            holder.cdvOrderLogisticsWaitTime.setVisibility(View.GONE);
            holder.cdvOrderLogisticsWaitTime.stop();
            if (!isPreOrder) {
                holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据商家身份（混合或纯外卖），获取骑手类型名称
     * @param logistics 配送信息
     * @return 骑手类型名称
     */
    private String getRiderTypeName(OrderLogistics logistics) {
        PoiInfo curPoi = AccountManager2.getInstance().getCurrentPoi();
        // Falls back to the generic rider label when there is no current POI, the POI is not
        // hybrid, or the dispatcher or its typeName is absent or empty.
        if (curPoi != null && curPoi.isHybridLogistic() && logistics != null && logistics.dispatcher != null && !TextUtils.isEmpty(logistics.dispatcher.typeName)) {
            return logistics.dispatcher.typeName;
        } else {
            return context.getResources().getString(R.string.retail_order_normal_rider_type);
        }
    }

    /**
     * The null check tolerates a holder whose tag view is not bound. Hiding also clears the text,
     * so a later visible call shows only its own text.
     */
    private void bindLogisticsTag(ViewHolder holder, String typeName, boolean visible) {
        if (holder == null || holder.logisitcsTag == null) {
            return;
        }
        if (visible) {
            holder.logisitcsTag.setText(typeName);
            holder.logisitcsTag.setVisibility(View.VISIBLE);
        } else {
            holder.logisitcsTag.setVisibility(View.GONE);
            holder.logisitcsTag.setText("");
        }
    }

    /**
     * The dispatcher's detail (its rider type) next to the dispatcher name, in the logistics tag
     * view; false hides and clears it. Same views as bindDispatcherInfo uses for this step.
     */
    private void setDispatcherDetail(ViewHolder holder, String detail, boolean visible) {
        bindLogisticsTag(holder, detail, visible);
    }

    /**
     * The extra line of the status (the dispatcher's rider type) in the logistics tag view; false
     * hides and clears it.
     */
    private void setStatusExtra(ViewHolder holder, String extra, boolean visible) {
        bindLogisticsTag(holder, extra, visible);
    }

    /**
     * The dispatcher's detail text: its type name for a hybrid-logistics POI, else the generic
     * rider type.
     */
    private String getDispatcherDetail(OrderLogistics logistics) {
        return getRiderTypeName(logistics);
    }

    /**
     * The dispatcher's tag text, as in getDispatcherDetail.
     */
    private String getDispatcherTag(OrderLogistics logistics) {
        return getRiderTypeName(logistics);
    }

    /**
     * Rider info of an accepted, arrived or fetching delivery: the location icon, the contact
     * icon and, when the dispatch can be cancelled, the cancel button. Only shows views.
     */
    private void bindRiderInfo(ViewHolder holder, OrderLogistics logistics) {
        updateContactVisibility(holder, logistics);
    }

    /**
     * The rider actions row (rate for rider with its divider); true also binds its click.
     */
    private void updateRiderActions(boolean visible, ViewHolder holder, Order order) {
        bindRateForRider(visible, holder, order);
    }

    /**
     * Rider entrances shown for a finished or cancelled delivery: the rider location icon, when the
     * current POI allows rider positions.
     */
    private void showRiderEntrances(ViewHolder holder) {
        showLocationIcon(holder);
    }

    /**
     * Shown before the rider rating of a finished or cancelled delivery: the rider location icon,
     * when the current POI allows rider positions (the rating row itself is bound by
     * updateRiderActions).
     */
    private void showRateForRider(ViewHolder holder) {
        showLocationIcon(holder);
    }

    /**
     * Resets the logistics assign (delayed-push countdown) row, which only the delayed-push branch
     * shows again.
     */
    private void refreshLogisticsIcon(ViewHolder holder) {
        hideLogisticsAssign(holder);
    }

    /**
     * Resets the rider-assign entrance (the delayed-push countdown row), as refreshLogisticsIcon.
     */
    private void refreshRiderEntrance(ViewHolder holder) {
        hideLogisticsAssign(holder);
    }

    /**
     * Waiting for a rider (status 0 or 5): the send or assign time with its status and the wait
     * countdown.
     */
    private void bindWaitingActions(Context context, ViewHolder holder, Order order) {
        bindLogisticsTime(context, holder, order);
    }

    /**
     * Waiting for dispatch (status 0 or 5), as bindWaitingActions.
     */
    private void bindWaitingDispatch(Context context, ViewHolder holder, Order order) {
        bindLogisticsTime(context, holder, order);
    }

    /**
     * Rider block for status 10: name and type tag only with a dispatcher; updateContactVisibility
     * runs either way and only shows views. order.orderLogistics must be non-null.
     */
    private void bindDispatcherInfo(ViewHolder holder, final Order order) {
        final OrderLogistics logistics = order.orderLogistics;
        if (logistics.dispatcher != null) {
            holder.txtLogisitcsStatusDesc.setText(logistics.dispatcher.name);
            bindLogisticsTag(holder, getRiderTypeName(logistics), true);
        }
        updateContactVisibility(holder, logistics);
    }

    /**
     * Status 15 counterpart: the arrival time, from arrivePoiTime in seconds, shows only with a
     * dispatcher; contact icons are decided either way.
     */
    private void bindArrivedStatus(ViewHolder holder, final Order order) {
        final OrderLogistics logistics = order.orderLogistics;
        if (logistics.dispatcher != null) {
            holder.txtLogisitcsStatusDesc.setText(logistics.dispatcher.name);
            bindLogisticsTag(holder, getRiderTypeName(logistics), true);
            bindTimeAndStatus(holder, formatTime(logistics.arrivePoiTime, false), context.getString(R.string.retail_order_status_rider_arrived));
        }
        updateContactVisibility(holder, logistics);
    }

    /**
     * Status 20 content. showQSLogistics has the read-only role of canCompensate: when true it
     * skips the merchant text and the third-party lines and always takes the rider path.
     */
    private void bindDeliveryStatus(ViewHolder holder, final Order order, boolean showQSLogistics) {
        final OrderLogistics logistics = order.orderLogistics;
        if (logistics.dispatcher != null) {
            holder.txtLogisitcsStatusDesc.setText(logistics.dispatcher.name);
            bindLogisticsTag(holder, getRiderTypeName(logistics), true);
        }
        if (LogisticsStatusChecks.isCLogistics(logistics) && !showQSLogistics) {
            String msg = TextFormatUtils.getString(R.string.retail_order_send_food);
            String deliveryTime;
            // type 101: delivered by a third-party logistics partner
            if (logistics.type == 101 && order.thirdLogistics != null) {
                deliveryTime = order.thirdLogistics.getDeliverTime();
            } else {
                deliveryTime = formatTime(logistics.selfDeliveryTime, false);
            }
            if (TextUtils.isEmpty(deliveryTime)) {
                holder.txtOrderLogisticsTimeNew.setVisibility(View.GONE);
            } else {
                holder.txtOrderLogisticsTimeNew.setText(String.format("于%s%s", deliveryTime, msg));
                holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
            }
            holder.txtLogisitcsStatusDesc.setText(String.format("商家已%s", msg));
            bindLogisticsTag(holder, "", false);
        } else {
            if (logistics.fetchTime != -1) {
                bindTimeAndStatus(holder, formatTime(logistics.fetchTime, false), "骑手已取货");
            }
            updateContactVisibility(holder, logistics);
        }
        if (logistics.type == 101 && !showQSLogistics) {
            setupThirdLogisticsData(holder, order);
            RetailThirdLogistics thirdLogistics = order.thirdLogistics;
            bindThirdLogisticsInfo(holder, thirdLogistics);
        }
        holder.confirmSend.setVisibility(order.confirmDeliveryStatus == 1 ? View.VISIBLE : View.GONE);
        holder.alreadyNotice.setVisibility(order.confirmDeliveryStatus == 2 ? View.VISIBLE : View.GONE);

        // Only status 1 binds the confirm click, which calls confirmDelivery with this order.
        if (order.confirmDeliveryStatus == 1) {
            holder.confirmSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDelivery(order);
                }
            });
        }
    }

    /**
     * Confirm-send of a self-delivered order: asks the merchant to confirm the goods were sent.
     */
    private void confirmDelivery(final Order order) {
        new SelfLogisticsDialog().showConfirmSendDialog(context, order);
    }

    /**
     * Input or change of the third-party courier of a type 101 delivery. Medical stores fill the
     * courier form, other stores the self-logistics form; a successful save refreshes the list.
     */
    void inputThirdLogistics(final Order order) {
        RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
        // The medical check decides which dialog opens. Both completion callbacks refresh through
        // the presenter with state 2 and check it for null, since onCreateViewHolder sets it only
        // when AdapterPageInfo is given.
        if (retailPoiInfo != null && retailPoiInfo.isMedicalPoi()) {
            new ThirdLogisticsDialog().showDialog(context, order, () -> {
                if (mCardPresenter != null) {
                    mCardPresenter.onRefreshStatus(2);
                }
            });
        } else {
            new SelfLogisticsDialog().showLogisticsDialog(context, order, () -> {
                if (mCardPresenter != null) {
                    mCardPresenter.onRefreshStatus(2);
                }
            });
        }
    }

    /**
     * Input button for type 101: hidden only when a record exists and forbids changes.
     * isFirstInput only picks the label; the click opens inputThirdLogistics in both cases.
     */
    private void setupThirdLogisticsData(ViewHolder holder, final Order order) {
        if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
            holder.thirdLogisticInput.setVisibility(View.GONE);
        } else {
            holder.thirdLogisticInput.setVisibility(View.VISIBLE);
            // no courier phone yet means the third-party logistics info is entered for the first time
            boolean isFirstInput;
            if (order.thirdLogistics != null && !TextUtils.isEmpty(order.thirdLogistics.getCourierPhone())) {
                isFirstInput = false;
            } else {
                isFirstInput = true;
            }
            holder.thirdLogisticInput.setText(isFirstInput
                    ? R.string.retail_order_input_third_logistics
                    : R.string.retail_order_modify_third_logistics);
            holder.thirdLogisticInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputThirdLogistics(order);
                }
            });
        }
    }

    /**
     * Same rules as bindThirdLogistics: a null record hides all three lines, and each line
     * otherwise needs its own non-empty value.
     */
    private void bindThirdLogisticsInfo(ViewHolder holder, RetailThirdLogistics thirdLogistics) {
        if (thirdLogistics == null) {
            holder.thirdPlatform.setVisibility(View.GONE);
            holder.thirdCourierName.setVisibility(View.GONE);
            holder.thirdCourierPhone.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
            holder.thirdPlatform.setVisibility(View.GONE);
        } else {
            holder.thirdPlatform.setVisibility(View.VISIBLE);
            String text = String.format(context.getString(R.string.retail_order_third_platform),
                    thirdLogistics.getLogisticsPlatformName());
            holder.thirdPlatform.setText(Html.fromHtml(text));
        }
        if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
            holder.thirdCourierName.setVisibility(View.GONE);
        } else {
            holder.thirdCourierName.setVisibility(View.VISIBLE);
            String text = String.format(context.getString(R.string.retail_order_third_courier_name),
                    thirdLogistics.getCourierName());
            holder.thirdCourierName.setText(Html.fromHtml(text));
        }
        if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
            holder.thirdCourierPhone.setVisibility(View.GONE);
        } else {
            holder.thirdCourierPhone.setVisibility(View.VISIBLE);
            String text = String.format(context.getString(R.string.retail_order_third_courier_phone),
                    thirdLogistics.getCourierPhone());
            holder.thirdCourierPhone.setText(Html.fromHtml(text));
        }
    }

    /**
     * Checks from most to least specific: a cancelable dispatch also gets the cancel button;
     * accepted, arrived, fetched, or an accepted code get only location and contact icons. It
     * never hides a view, so when no check passes the reset state stays.
     */
    private void updateContactVisibility(ViewHolder holder, OrderLogistics logistics) {
        if (CompensateUtils.isCancelable(logistics)) {
            showLocationIcon(holder);
            holder.contactImg.setVisibility(View.VISIBLE);
            holder.logisticsCancelView.setVisibility(View.VISIBLE);
        } else if (CompensateUtils.isRiderAccepted(logistics) || CompensateUtils.isRiderArrived(logistics)) {
            showLocationIcon(holder);
            holder.contactImg.setVisibility(View.VISIBLE);
        } else if (CompensateUtils.isRiderFetched(logistics)) {
            showLocationIcon(holder);
            holder.contactImg.setVisibility(View.VISIBLE);
        } else if (logistics != null && DeliveryCodeUtils.isAcceptedCode(logistics.code)) {
            showLocationIcon(holder);
            holder.contactImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the location icon only when the current POI allows rider positions; it never hides it,
     * so callers rely on the earlier hide step.
     */
    private void showLocationIcon(ViewHolder holder) {
        PoiInfo curPoi = AccountManager2.getInstance().getCurrentPoi();
        if (curPoi != null && curPoi.showRiderPosition) {
            holder.locationImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Contact for a completed delivery: location icon when allowed, and the contact icon with the
     * rating row only when the dispatcher has both a mobile number and a name.
     */
    private void bindContact(ViewHolder holder, OrderLogistics logistics, Order order) {
        showLocationIcon(holder);
        if (logistics.dispatcher != null && !StringUtils2.isEmpty(logistics.dispatcher.mobile) && !TextUtils.isEmpty(logistics.dispatcher.name)) {
            holder.contactImg.setVisibility(View.VISIBLE);
            bindRateForRider(true, holder, order);
        }
    }

    /**
     * Toggles the label, the tappable row and the divider together. The click is bound only when
     * visible; it reports the click and opens the comment page with the item view's context rather
     * than the binder's shared field.
     */
    private void bindRateForRider(boolean visible, ViewHolder holder, final Order order) {
        holder.tvRateForRider.setVisibility(visible ? View.VISIBLE : View.GONE);
        holder.rateForRider.setVisibility(visible ? View.VISIBLE : View.GONE);
        holder.rateForRiderDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            Context context = holder.itemView.getContext();
            final Context finalContext = context;
            holder.rateForRider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickStatistics.reportClick("b_ixvoza_online_e_tmi1iyx9_mc");
                    Router.getInstance().build("/retail/delivery/LogisticsCommentActivity").putExtra("order", order).navigate(finalContext);
                }
            });
        }
    }

    /**
     * Status 100 content. isPreOrderShip has the read-only role: when true it keeps the normal
     * rating label and blocks the contact icons.
     */
    private void updateLogisticsStatus(ViewHolder holder, Order order, boolean isPreOrderShip) {
        OrderLogistics logistics = order.orderLogistics;

        if (logistics.cancelTime != -1) {
            bindTimeAndStatus(holder, formatTime(logistics.cancelTime, false),
                    context.getString(R.string.retail_order_status_cancel_logistic));
            if (!isPreOrderShip) {
                holder.tvRateForRider.setText(R.string.retail_order_rate_for_rider_cancel_text);
            }
        }
        if (logistics.dispatcher == null || TextUtils.isEmpty(logistics.dispatcher.name)) {
            if (order.order_status == 9) {
                holder.txtLogisitcsStatusDesc.setText("由于订单取消，配送取消");
            } else {
                holder.txtLogisitcsStatusDesc.setText("已取消配送");
            }
            bindLogisticsTag(holder, "", false);
        } else {
            holder.txtLogisitcsStatusDesc.setText(logistics.dispatcher.name);
            bindLogisticsTag(holder, getRiderTypeName(logistics), true);
            if (!StringUtils2.isEmpty(logistics.dispatcher.mobile) && !isPreOrderShip) {
                holder.contactImg.setVisibility(View.VISIBLE);
                bindRateForRider(true, holder, order);
                showLocationIcon(holder);
            }
        }
        if (order.order_status != 9 && order.order_status != 8) {
            holder.deliveryView.setText("重发配送");
            holder.deliveryView.setVisibility(View.VISIBLE);
        }
    }

    private void showSelfDeliveryButton(Context context, ViewHolder holder, Order order) {
        // 有tts权限时不显示自配送按钮
        if (order.order_status != 9 && order.order_status != 8 && !LogisticsStatusHelper.hasValidDelivery()) {
            holder.selfView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Start button for status -1: hidden for order status 9 or when AccountHelper.isShipInSelf()
     * is true. It only shows the button and never hides it.
     */
    private void showStartDeliveryButton(ViewHolder holder, Order order, boolean isCalFeeEnable) {
        boolean isShipInSelf = AccountHelper.isShipInSelf();
        if (order.order_status != 9 && !isShipInSelf) {
            holder.deliveryView.setText("发起配送");
            holder.deliveryView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attaches every action listener of the card for the current order. Most handlers read order
     * at click time, but the status-text handler uses the orderLogistics captured here.
     */
    private void bindClickListeners(final String reportTag, final ViewHolder holder, final Context context, final Order order) {
        final OrderLogistics orderLogistics = order.orderLogistics;
        holder.contactImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderLogistics logistics = order.orderLogistics;
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission; without a dispatcher mobile the tap does nothing.
                if (logistics.dispatcher != null && !StringUtils2.isEmpty(logistics.dispatcher.mobile)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + logistics.dispatcher.mobile));
                    context.startActivity(intent);
                }
            }
        });

        holder.deliveryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reportTag becomes the event id of the dispatch request when onDeliveryClick ends
                // in dispatchOrder.
                onDeliveryClick(context, order, reportTag, mCardPresenter, holder);
            }
        });
        holder.logisticsCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDelivery(order);
            }
        });
        holder.selfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("/retail/delivery/SelfDeliveryStatusChangeActivity").putExtra("order", order).navigate(context);
            }
        });
        holder.fee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLogisticsFeeActivity(order);
            }
        });
        // The more icon and the fee button both open the same fee page.
        holder.moreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLogisticsFeeActivity(order);
            }
        });
        holder.locationImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates with the binder's shared context field rather than the context
                // parameter.
                Router.getInstance().build("/retail/delivery/GrabZoneActivity").putExtra("order", order)
                        .navigate(RetailOrderLogisticsViewBinder.this.context);
            }
        });
        holder.txtOrderLogisticsStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当配送状态为骑手接单时才响应
                if (orderLogistics.status != 6) {
                    return;
                }
                Router.getInstance().build("/retail/delivery/GrabZoneActivity").putExtra("order", order).navigate(context);
            }
        });
        holder.realFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh RetailOrderLogisticsViewBinder$8 is created per tap and the click is
                // forwarded to it.
                new RetailOrderLogisticsViewBinder$8(RetailOrderLogisticsViewBinder.this, context, order).onClick(v);
            }
        });
    }

    /**
     * 打开配送费页面
     */
    private void openLogisticsFeeActivity(Order order) {
        Router.getInstance().build("/retail/delivery/LogisticsFeeActivity").putExtra("order", order).navigate(context);
    }

    /**
     * When DeliverySupport.isAnyDeliverySupported() is true the request goes out without asking.
     * Otherwise a dialog asks first, with the preorder message for scheduled orders; only the
     * positive button sends, and the negative button has a null listener.
     */
    private void cancelDelivery(final Order order) {
        if (DeliverySupport.isAnyDeliverySupported()) {
            redispatchOrder(mCardPresenter, order);
        } else {
            String dialogText = OrderUtils.isScheduledOrder(order) ?
                    context.getString(R.string.retail_order_dialog_text_cancel_delivery_preorder)
                    : String.format(context.getString(R.string.retail_order_dialog_text_cancel_delivery), order.order_num);
            new CommonDialog.AlertDialogBuilder(context)
                    .setMessage(dialogText)
                    .setNegativeButton(context.getString(R.string.retail_order_btn_delivery_cancel_y), null)
                    .setPositiveButton(R.string.retail_order_btn_delivery_cancel_n, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            redispatchOrder(mCardPresenter, order);
                        }
                    }).create().show();
        }
    }

    /**
     * 按当前配送方式发起订单配送
     */
    private static void dispatchOrder(String EventId, final Context context, final Order order, final BaseCardPresenter presenter, final ViewHolder holder) {
        // A null order or context returns before any state is reported. After this, orderLogistics
        // and presenter must be non-null, since both are dereferenced.
        if (order == null || context == null) {
            return;
        }
        final Delivery delivery = AccountHelper.getDelivery();
        final OrderLogistics orderLogistics = order.orderLogistics;
        // Dispatch state goes to 1 before the request, 2 on success, and 3 on a missing delivery
        // type, a null order payload or a network error.
        presenter.onDeliveryStatus(1);
        String deliveryTypeId = "";
        // A refundable union dispatch always uses type id 501; otherwise the account's Delivery id
        // is used. With neither, the id stays empty and state 3 ends the attempt without a
        // request.
        if (UnionDeliveryHelper.isUnionDispatchRefundable(order)) {
            deliveryTypeId = "501";
        } else if (delivery != null) {
            deliveryTypeId = String.valueOf(delivery.id);
        }
        LogUtils.i("OrderLogisticsViewBinder", "deliveryTypeId: " + deliveryTypeId + " - order.view_id: " + order.view_id);
        if (StringUtils2.isEmpty(deliveryTypeId)) {
            presenter.onDeliveryStatus(3);
            return;
        }
        // The type id is wrapped in brackets, e.g. id 7 is sent as [7]. reportTag joins view id,
        // status and code, e.g. 123, 20 and 0 give 123_20_0, and appears only in the failure
        // reports.
        final String deliveryTypeTag = "[" + deliveryTypeId + "]";
        final String reportTag = order.view_id + "_" + orderLogistics.status + "_" + orderLogistics.code;
        SelectDeliveryUseCase.DeliveryParams mParams = new SelectDeliveryUseCase.DeliveryParams();
        mParams.orderId = order.view_id;
        mParams.logisticsType = deliveryTypeTag;

        // The callback is bound to context as a FragmentActivity, so the cast requires one.
        PresenterManager.getInstance().attach(
                new SelectDeliveryUseCase(EventId), mParams, new LifecycleResponseCallback<SelectDeliveryUseCase.DeliveryResult, BaseResponse>((FragmentActivity) context) {
                    @Override
                    public final void handleResult(@NonNull SelectDeliveryUseCase.DeliveryResult data) {
                        SelectDeliveryUseCase.DeliveryResult mResponse = data;
                        // A result without json counts as failure: it is reported to ChainMonitor
                        // with the report tag, and state 3 follows.
                        if (mResponse.json == null) {
                            ChainMonitor.reportFailure(new ChainCompleteReportInfo(
                                    "business_order", "order_distribution_no_crowd", "order_distribution_fail", "response null fail" + reportTag));
                            presenter.onDeliveryStatus(3);
                            return;
                        }
                        // 分发成功叶子点信息上报
                        ChainMonitor.reportSuccess(new ChainCompleteReportInfo(
                                "business_order", "order_distribution_no_crowd", "order_distribution_success", null));
                        // On success the returned order JSON is applied to the local order first,
                        // then the change is broadcast, then state 2 is reported, so receivers get
                        // the updated order.
                        Order.updateOrderStatus(mResponse.json, order, context);
                        OrderBroadcastSender.broadcastOrderChanged(order, "local_preorder_status_change");
                        presenter.onDeliveryStatus(2);
                    }

                    @Override
                    public final void onResponse(@NonNull ResponseWrapper<BaseResponse> error) {
                        ChainMonitor.reportFailure(new ChainCompleteReportInfo(
                                "business_order", "order_distribution_no_crowd", "order_distribution_fail", "net error fail " + reportTag + error.toString()));
                        presenter.onDeliveryStatus(3);

                        // Only error code 6 with a non-empty message shows that message in a
                        // dialog; every other error only reports failure and state 3.
                        if (error.response != null && error.response.code == 6 && !StringUtils2.isEmpty(error.response.msg)) {
                            CommonDialog commonDialog = new CommonDialog.AlertDialogBuilder(context)
                                    .setTitle(TextFormatUtils.getString(R.string.prompt_fail))
                                    .setMessage(error.response.msg)
                                    .setNegativeButton(context.getString(R.string.retail_common_dialog_confirm), null)
                                    .create();
                            commonDialog.setCancelable(true);
                            commonDialog.show();
                        }
                    }

                });
    }

    /**
     * 配送方式点击
     */
    public static void onDeliveryClick(Context context, final Order order, final String reportTag, final BaseCardPresenter mCardPresenter, final ViewHolder holder) {
        // A refundable union dispatch is checked first and always dispatches directly, even when
        // other delivery types are supported. Otherwise supported delivery opens the fee page and
        // everything else dispatches directly.
        if (UnionDeliveryHelper.isUnionDispatchRefundable(order)) {
            dispatchOrder(reportTag, context, order, mCardPresenter, holder);
            return;
        }

        if (DeliverySupport.isAnyDeliverySupported()) {
            // 打开配送费页面
            Router.getInstance().build("/retail/delivery/LogisticsFeeActivity").putExtra("order", order).navigate(context);
        } else {
            dispatchOrder(reportTag, context, order, mCardPresenter, holder);
        }
    }

    /**
     * 按当前配送状态提交配送请求
     */
    private void redispatchOrder(final BaseCardPresenter presenter, final Order order) {
        // Sends the same request as the cancel-reasons flow of cancelLogistics, with the client's
        // status and the view id, but only reports state: handleResult gives 2 and handleComplete
        // gives 3. context must be a FragmentActivity for the callback.
        presenter.onDeliveryStatus(1);
        ParamsRequest params = new ParamsRequest();
        params.putParam("clientLogisticsStatus", String.valueOf(order.orderLogistics.status));
        params.putParam("wmOrderViewId", String.valueOf(order.view_id));
        PresenterManager.getInstance().attach(
                new CancelLogisticsUseCase(RequestTagUtils.getTag(context), LogisticsStatusChecks.isServerManagedLogistics(order.orderLogistics)), params, new LifecycleCallback<CancelLogisticsUseCase.JsonResult>((FragmentActivity) context) {
                    @Override
                    public void handleResult(@NonNull CancelLogisticsUseCase.JsonResult data) {
                        presenter.onDeliveryStatus(2);
                    }

                    @Override
                    public void handleComplete() {
                        presenter.onDeliveryStatus(3);
                    }
                });
    }

    /**
     * 解析返回信息，刷新订单状态并弹出提示
     */
    private void showServerMessage(JSONObject jsonObject, Order order) {
        // Instance form of showCancelResult: applies wmOrderVo to the local order, then shows
        // content over the top activity.
        String bubbleStr = jsonObject.optString("content");
        JSONObject wmOrderVo = jsonObject.optJSONObject("wmOrderVo");
        Order.updateOrderStatus(wmOrderVo, order, context);
        DialogHelper.showAlert(ActivityStackTracker.getTopActivity(), "", bubbleStr, "知道了", null);
    }

    /**
     * 解析服务器返回信息，并打开取消理由选择页
     */
    private void openCancelReasons(JSONObject jsonObject, Order order) {
        // Same precondition as the static form: cancelReasonList must be present, or
        // array.toString() throws. Here the reasons become typed beans and travel as extras via
        // putExtra.
        JSONArray array = jsonObject.optJSONArray("cancelReasonList");
        Gson gson = new Gson();
        // TypeToken keeps the generic element type, so Gson builds RetailCancelLogisticsReason
        // items rather than maps.
        Type listType = new TypeToken<ArrayList<RetailCancelLogisticsReason>>() {
        }.getType();
        ArrayList<RetailCancelLogisticsReason> cancelLogisticsReasons = gson.fromJson(array.toString(), listType);
        String cancelTips = jsonObject.optString("cancelTips");
        Router.getInstance().build("/retail/delivery/CancelLogisticsReasonsActivity")
                .putExtra("order", order)
                .putExtra("cancelLogisticsReasons", cancelLogisticsReasons)
                .putExtra("cancelTips", cancelTips)
                .navigate(context);
    }

    public class ViewHolder extends BaseCardViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        //修改第三方配送
        @BindView(R.id.logistic_input)
        public TextView thirdLogisticInput;

        @BindView(2131494875)
        public TextView selfView;
        @BindView(2131493366)
        public TextView deliveryView;
        @BindView(2131494146)
        public TextView logisticsCancelView;
        @BindView(2131494143)
        public View logisticSelf;
        @BindView(2131494493)
        public TextView realFee;
        @BindView(2131494127)
        public ImageView locationImg;
        @BindView(2131493299)
        public ImageView contactImg;
        @BindView(2131494212)
        public ImageView moreImg;
        @BindView(R.id.cdv_order_logistics_wait_time)
        public CustomCountUpView cdvOrderLogisticsWaitTime;
        @BindView(R.id.cl_action_layout)
        public ConstraintLayout mClActionLayout;
        @BindView(R.id.con_select_delivery_layout)
        public RelativeLayout mConSelectDeliveryLayout;
        @BindView(R.id.tv_failed_message)
        public TextView mTvFailedMessage;
        @BindView(R.id.tv_select_prompt)
        public TextView mTvSelectPrompt;
        @BindView(R.id.cl_pre_order_logistics_layout)
        public ConstraintLayout mClPreOrderLogisticsLayout;
        @BindView(R.id.ll_order_logistics_assign)
        public Group llOrderLogisticsAssign;
        @BindView(R.id.cl_order_logistics_layout)
        public ConstraintLayout mClOrderLogisticsLayout;
        @BindView(R.id.txt_order_logistics_status)
        public TextView txtOrderLogisticsStatus;
        @BindView(R.id.txt_order_logistics_time_new)
        public TextView txtOrderLogisticsTimeNew;
        @BindView(R.id.txt_logisitcs_status_desc)
        public TextView txtLogisitcsStatusDesc;
        @BindView(R.id.txt_logisitcs_preorder_status_desc)
        public TextView txtLogisticsPreOrderStatusDesc;
        @BindView(R.id.fee)
        public TextView fee;
        @BindView(R.id.realFeeTitle)
        public TextView realFeeTitle;
        @BindView(R.id.arrowRight)
        public TextView arrowRight;
        @BindView(R.id.confirm_send)
        public TextView confirmSend;
        @BindView(R.id.already_notice_s)
        public TextView alreadyNotice;
        @BindView(R.id.tv_prompt_content)
        public TextView mTvPromptContent;
        @BindView(R.id.union_delivery)
        public LinearLayout mLlUnionDeliveryLayout;
        @BindView(R.id.tv_union_logistics_status)
        public TextView mTvUnionLogisticsStatus;
        @BindView(R.id.tv_union_logistics_time)
        public TextView mTvUnionLogisticsTime;
        @BindView(R.id.tv_union_order_logistics)
        public TextView mTvUnionOrderLogistics;
        @BindView(R.id.tv_union_phone)
        public TextView mTvUnionPhone;
        @BindView(R.id.third_platform)
        public TextView thirdPlatform;
        @BindView(R.id.third_courier_name)
        public TextView thirdCourierName;
        @BindView(R.id.third_courier_phone)
        public TextView thirdCourierPhone;
        @BindView(R.id.cm_insure_time)
        public ImageView mIvInsureTime;
        @BindView(R.id.complain_rider)
        public TextView complainRider;
        @BindView(R.id.rate_for_rider_divider)
        public View rateForRiderDivider;
        @BindView(R.id.rateForRider)
        public View rateForRider;
        @BindView(R.id.tv_rate_for_rider)
        public TextView tvRateForRider;
        @BindView(R.id.rider_mobile_tv)
        public TextView riderMobileTV;

        @BindView(R.id.logisitcsTag)
        public TextView logisitcsTag;
        @BindView(R.id.before_logistic_minute)
        public TextView mBeforeLogisticMinute;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind runs after super(view) so every view field is set before the first
            // bindData.
            if (PatchProxy.isSupport(new Object[]{RetailOrderLogisticsViewBinder.this, view}, this, changeQuickRedirect, false, "7d725f896456cd720fc0fd97c2df7fbd", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailOrderLogisticsViewBinder.this, view}, this, changeQuickRedirect, false, "7d725f896456cd720fc0fd97c2df7fbd");
                return;
            }
            ButterKnife.bind(this, view);
        }

        /**
         * Entry point from the list: passes only the order on to the outer onBindViewHolder with
         * this holder; index goes only into the patch arguments.
         */
        @Override
        public final void bindData(Order obj, int index) {
            Order order = obj;
            if (PatchProxy.isSupport(new Object[]{order, Integer.valueOf(index)},this,changeQuickRedirect,false,"0a956662a22b2c0b92c3fe73d5b11195",RobustBitConfig.DEFAULT_VALUE)){
                PatchProxy.accessDispatch(new Object[]{order, Integer.valueOf(index)},this,changeQuickRedirect,false,"0a956662a22b2c0b92c3fe73d5b11195");
            } else {
                onBindViewHolder(this, order);
            }
        }

        private void bindOrderData(Order order, int index) {
            if (PatchProxy.isSupport(new Object[]{order, Integer.valueOf(index)}, this, changeQuickRedirect, false, "0a956662a22b2c0b92c3fe73d5b11195", RobustBitConfig.DEFAULT_VALUE)) {
                PatchProxy.accessDispatch(new Object[]{order, Integer.valueOf(index)}, this, changeQuickRedirect, false, "0a956662a22b2c0b92c3fe73d5b11195");
                return;
            }
            onBindViewHolder(this, order);
        }
    }

    /**
     * time is in seconds and formatted in the default time zone and locale, e.g. 3600 prints as
     * 01:00 when the zone is UTC; needDate adds month and day. A null time throws on unboxing
     * inside the try and comes back as --:--.
     */
    private String formatTime(Long time, boolean needDate) {
        if (PatchProxy.isSupport(new Object[]{time, Byte.valueOf(needDate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a516ebfaf80ee16ad324e08affe7504b", RobustBitConfig.DEFAULT_VALUE)) {
            return (String) PatchProxy.accessDispatch(new Object[]{time, Byte.valueOf(needDate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a516ebfaf80ee16ad324e08affe7504b");
        }
        SimpleDateFormat formatter = needDate ? new SimpleDateFormat("MM-dd HH:mm") : new SimpleDateFormat("HH:mm");
        String tm;
        try {
            // time is given in seconds
            tm = formatter.format(new Date(time * 1000L));
        } catch (Exception e) {
            LogUtils.logException(e);
            tm = "--:--";
        }
        return tm;
    }

    /**
     * Action menu like showCancelOptions, but every choice first asks StoreCenterHelper whether
     * the store is closed and, if so, shows only the closed-store message. Item 0 cancels and item
     * 1 opens the fee page when the store is open; other indexes only ever show that message.
     */
    private void showDeliveryDialog(final Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "29ba9bf0546611011625d5ccdfcfa76f", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "29ba9bf0546611011625d5ccdfcfa76f");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String[] items;
        items = new String[]{"取消配送", "查看费用"};

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        if (StoreCenterHelper.getInstance().isStoreClosed()) {
                            new AlertDialog.Builder(context)
                                    .setCancelable(true)
                                    .setMessage(context.getResources().getString(R.string.wmm_order_register_detail_is_in_closed))
                                    .setPositiveButton(R.string.ok, null).create().show();
                        }else{
                            cancelLogistics(RetailOrderLogisticsViewBinder.this, order);
                        }
                        break;
                    case 1:
                        if (StoreCenterHelper.getInstance().isStoreClosed()) {
                            new AlertDialog.Builder(context)
                                    .setCancelable(true)
                                    .setMessage(context.getResources().getString(R.string.wmm_order_register_detail_is_in_closed))
                                    .setPositiveButton(R.string.ok, null).create().show();
                        }else {
                            openLogisticsFee(RetailOrderLogisticsViewBinder.this, order);
                        }
                        break;
                    default:
                        if (StoreCenterHelper.getInstance().isStoreClosed()) {
                            new AlertDialog.Builder(context)
                                    .setCancelable(true)
                                    .setMessage(context.getResources().getString(R.string.wmm_order_register_detail_is_in_closed))
                                    .setPositiveButton(R.string.ok, null).create().show();
                        }
                        break;
                }
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    private boolean isDeliveryVisible(final ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "e02898858c93528016e00361af1b5f4f", RobustBitConfig.DEFAULT_VALUE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "e02898858c93528016e00361af1b5f4f");
        }
        return holder.deliveryView.getVisibility() == View.VISIBLE;
    }


    /**
     * Hides every action button and icon; the bind paths run the same step inline under this patch
     * key.
     */
    private void hideDeliveryViews(final ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "7efaafd0b2ee8c5553a2ea891c987892", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "7efaafd0b2ee8c5553a2ea891c987892");
            return;
        }
        holder.selfView.setVisibility(View.GONE);
        holder.logisticSelf.setVisibility(View.GONE);
        holder.deliveryView.setVisibility(View.GONE);
        holder.logisticsCancelView.setVisibility(View.GONE);
        holder.locationImg.setVisibility(View.GONE);
        holder.contactImg.setVisibility(View.GONE);
        holder.moreImg.setVisibility(View.GONE);
    }

    /**
     * Collapses the card body: action row, layouts, countdown, insurance, third-party lines,
     * report, fee and rating views. showActionLayouts brings back only the three layouts.
     */
    private void hideActionViews(final ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "f9b53fd6e4abb8a42bbfddc3ca49cd0a", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "f9b53fd6e4abb8a42bbfddc3ca49cd0a");
            return;
        }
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

    private void showActionLayouts(final ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "50ac47c5532eb6625cfe41903d35ec30", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "50ac47c5532eb6625cfe41903d35ec30");
            return;
        }
        holder.mClActionLayout.setVisibility(View.VISIBLE);
        holder.mClPreOrderLogisticsLayout.setVisibility(View.VISIBLE);
        holder.mClOrderLogisticsLayout.setVisibility(View.VISIBLE);
    }

    private void bindRealFee(Order fullOrder, final ViewHolder holder, OrderLogistics orderLogistics) {
        if (PatchProxy.isSupport(new Object[]{fullOrder, holder, orderLogistics}, this, changeQuickRedirect, false, "37a95fed5ba1095711da683141a49ba7", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[]{fullOrder, holder, orderLogistics}, this, changeQuickRedirect, false, "37a95fed5ba1095711da683141a49ba7");
            return;
        }
        if (orderLogistics == null) {
            return;
        }
        // status is an Integer; comparing it with int literals unboxes it, so a null status
        // throws.
        Integer logisticsStatus = orderLogistics.status;
        boolean isAdmin = DeliverySupport.isPlatformDelivery();
        // logistics states in which the fee is shown, unless the order is in status 9
        boolean inFeeState = (logisticsStatus == 10
                || logisticsStatus == 15
                || logisticsStatus == 20
                || logisticsStatus == 40
                || logisticsStatus == 200)
                && fullOrder.order_status != 9;
        boolean isMT = orderLogistics.zbType == 1;
        if (!isMT || !inFeeState) {
            if (!MoneyUtils.isZero(orderLogistics.tipFee) && (
                    (isAdmin && !isMT) || LogisticsStatusChecks.isServerManagedLogistics(orderLogistics) || LogisticsStatusChecks.isILogistics(orderLogistics)) &&
                    inFeeState) {
                holder.realFeeTitle.setVisibility(View.VISIBLE);
                holder.realFee.setVisibility(View.VISIBLE);
                holder.realFeeTitle.setText(R.string.retail_order_logistics_tip_fee);
                holder.realFee.setText("￥" + MoneyUtils.format(orderLogistics.tipFee));
                holder.arrowRight.setVisibility(View.GONE);
            }else{
                holder.realFeeTitle.setVisibility(View.GONE);
                holder.arrowRight.setVisibility(View.GONE);
                holder.realFee.setVisibility(View.GONE);
                refreshAddDeliverFee(fullOrder, holder);

            }
        } else {
            holder.realFeeTitle.setVisibility(View.VISIBLE);
            holder.realFee.setVisibility(View.VISIBLE);
            holder.realFeeTitle.setText(R.string.retail_order_real_fee);
            holder.realFee.setText("￥" + MoneyUtils.format(orderLogistics.payAmount));
            holder.arrowRight.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Every visible case returns early; falling through means no logistics or a status other than
     * 0 and 5, and the button hides.
     */
    private void refreshAddDeliverFee(Order order, ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{order, holder}, this, changeQuickRedirect, false, "a306350370cd483483719a4fe1aa846d", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[]{order, holder}, this, changeQuickRedirect, false, "a306350370cd483483719a4fe1aa846d");
            return;
        }

        if (order.orderLogistics != null) {
            int type = order.orderLogistics.status;
            // states in which a tip can still be added
            if (type==0||type==5) {
                if(type==0 && order.orderLogistics.delayPushSecond>0){
                    holder.fee.setVisibility(View.GONE);
                    return;
                } else if(order.orderLogistics != null && order.orderLogistics.tipFee>0d){
                    holder.fee.setText(holder.fee.getContext().getString(R.string.retail_order_current_tip_fee,String.format("%.1f", order.orderLogistics.tipFee)));
                } else {
                    holder.fee.setText(R.string.retail_order_add_tip_fee);
                }
                holder.fee.setVisibility(View.VISIBLE);
                return;
            }
        }
        holder.fee.setVisibility(View.GONE);
    }

    /**
     * needInput picks only the label; both click branches call inputThirdLogistics with the same
     * order.
     */
    private void bindThirdLogisticInput(final ViewHolder holder, final Order fullOrder) {
        if (PatchProxy.isSupport(new Object[]{holder, fullOrder}, this, changeQuickRedirect, false, "59269485df9d23a4e3ee0db7862698d4", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[]{holder, fullOrder}, this, changeQuickRedirect, false, "59269485df9d23a4e3ee0db7862698d4");
            return;
        }
        if (fullOrder.thirdLogistics!=null && !fullOrder.thirdLogistics.isAllowAlterType()) {
            holder.thirdLogisticInput.setVisibility(View.GONE);
        } else {
            holder.thirdLogisticInput.setVisibility(View.VISIBLE);
            final boolean needInput = fullOrder.thirdLogistics == null || TextUtils.isEmpty(fullOrder.thirdLogistics.getCourierPhone());
            holder.thirdLogisticInput.setText(needInput ? R.string.retail_order_input_third_logistics : R.string.retail_order_modify_third_logistics);
            holder.thirdLogisticInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (needInput) {
                        inputThirdLogistics(fullOrder);
                    } else {
                        inputThirdLogistics(fullOrder);
                    }
                }
            });
        }
    }

    /**
     * Patchable form of bindThirdLogisticsInfo with the same per-line rules and HTML templates.
     */
    private void bindThirdLogistics(final ViewHolder holder, final RetailThirdLogistics thirdLogistics) {
        if (PatchProxy.isSupport(new Object[]{holder, thirdLogistics}, this, changeQuickRedirect, false, "d42b823b1dca4629ee9563fc07ec7239", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[]{holder, thirdLogistics}, this, changeQuickRedirect, false, "d42b823b1dca4629ee9563fc07ec7239");
            return;
        }
        if (thirdLogistics == null) {
            holder.thirdPlatform.setVisibility(View.GONE);
            holder.thirdCourierName.setVisibility(View.GONE);
            holder.thirdCourierPhone.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                holder.thirdPlatform.setVisibility(View.GONE);
            } else {
                holder.thirdPlatform.setVisibility(View.VISIBLE);
                String content = String.format(context.getString(R.string.retail_order_third_platform), thirdLogistics.getLogisticsPlatformName());
                holder.thirdPlatform.setText(Html.fromHtml(content));
            }

            if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                holder.thirdCourierName.setVisibility(View.GONE);
            } else {
                holder.thirdCourierName.setVisibility(View.VISIBLE);
                String content = String.format(context.getString(R.string.retail_order_third_courier_name), thirdLogistics.getCourierName());
                holder.thirdCourierName.setText(Html.fromHtml(content));
            }

            if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                holder.thirdCourierPhone.setVisibility(View.GONE);
            } else {
                holder.thirdCourierPhone.setVisibility(View.VISIBLE);
                String content = String.format(context.getString(R.string.retail_order_third_courier_phone), thirdLogistics.getCourierPhone());
                holder.thirdCourierPhone.setText(Html.fromHtml(content));
            }
        }
    }
}
