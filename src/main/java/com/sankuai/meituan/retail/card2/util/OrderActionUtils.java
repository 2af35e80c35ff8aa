/*
 * Turns an order and a requested action into navigation: router pages for cancelling, refunding
 * and logistics, an IM session, or dialogs. A broadcast carrying JSON with orderId and actionType
 * enters through handleReturnBroadcast. fetchAndHandleOrder resolves the order from
 * OrderRepository or reloads it through FetchOrderCallback, and dispatchAction picks what to open.
 * Refunds split into cycle-buy and part refunds, and each loads a preview on a BaseActivity behind
 * a progress indicator before routing. confirmBeforeCancel first asks FetchEnableNewCancel whether
 * a notice dialog should come before the cancel or refund page, and the remaining helpers show a
 * fee tips dialog, read order flags, toast errors and parse colors.
 */
package com.sankuai.meituan.retail.card2.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.card.footer.bean.PartRefundPreviewModel;
import com.sankuai.meituan.retail.card.footer.usecase.PartRefundPreviewUseCase;
import com.sankuai.meituan.retail.card.logistics.usecase.ReloadOrderUseCase;
import com.sankuai.meituan.retail.card2.cycle.usecase.CycleBuyRefundPreviewUseCase;
import com.sankuai.meituan.retail.card2.food.MaxHeightRecyclerView;
import com.sankuai.meituan.retail.card2.food.TipsDetailAdapter;
import com.sankuai.meituan.retail.card2.footer.FoodInfo;
import com.sankuai.meituan.retail.card2.logistics.usecase.FetchEnableNewCancel;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.order.RetailMonitorReporter;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.SettlementItemTipsVO;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OrderActionUtils {

    public static final int TOTAL_REFUND_TYPE = 1;
    public static final int PART_REFUND_TYPE = 0;
    /**
     * confirmBeforeCancel compares entryType against the bare values 1 and 0 on its default
     * branch: 1 opens the whole-order cancel page, 0 the refund flow, and any other value opens
     * nothing.
     */
    public static final int ENTRY_TYPE_ALTERNATE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int ENTRY_TYPE_DEFAULT = 0;
    public static final int ENTRY_TYPE_TIPS = 1;
    public static final int ACTION_NONE = 0;
    static {
        Paladin.record(-1396717381772697543L);
    }
    /**
     * Accepted actionType values. dispatchAction calls equals on these constants, so a null or
     * unmatched actionType runs no branch.
     */
    public static final String ACTION_DIAL = "dial";
    public static final String ACTION_IM = "im";
    public static final String ACTION_TOTAL_REFUND = "totalRefund";
    public static final String ACTION_PART_REFUND = "partRefund";
    /**
     * Keys read from the JSON object carried in the broadcast's "data" extra.
     */
    public static final String ACTION_TYPE_KEY = "actionType";
    public static final String ORDER_ID_KEY = "orderId";
    /**
     * Whole-order cancel route; openCancelOrderPage adds orderId, cycleBuy, foodList and, for
     * cycle orders, totalCycleCount as string extras.
     */
    public static final String RETAIL_CANCEL_ORDER_URL = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_order_cancel&flap_entry=RetailCancelOrder&moduleName=reco_sc_e_flutter";

    /**
     * Public wrapper over openCancelOrderPage; confirmBeforeCancel also goes through it for
     * entryType 1.
     */
    public static void openCancelOrder(final Context context, final Order order) {
        OrderActionUtils.openCancelOrderPage(context, order);
    }

    /**
     * FetchOrderCallback calls this once a reloaded order arrives, so network-fetched orders reach
     * the same dispatchAction switch as cached ones.
     */
    public static void handleAction(Context context, Order order, String actionType) {
        OrderActionUtils.dispatchAction(context, order, actionType);
    }

    /**
     * Public wrapper over openRefundPage, which chooses between the cycle-buy and part refund
     * flows; confirmBeforeCancel calls it for entryType 0.
     */
    public static void openRefund(Context context, Order order) {
        OrderActionUtils.openRefundPage(context, order);
    }

    /**
     * Opens the cancel notice dialog route with every value passed as a string extra; order must
     * not be null, since its fields are read directly.
     */
    public static void showCancelNoticeDialog(final Context context, final Order order, int entryType) {

        // When PatchProxy.isSupport reports a registered redirect, the call goes to accessDispatch
        // and the body below does not run; the same guard opens most methods in this class.
        if (PatchProxy.isSupport(new Object[]{context, order, new Integer(entryType)}, null, changeQuickRedirect, true, "81fe2cd701edca35811533294600c485", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, new Integer(entryType)}, null, changeQuickRedirect, true, "81fe2cd701edca35811533294600c485");
            return;
        }

        // phoneEntry is "0" only when phoneBtn is 0, and imEntry is "1" only when orderImValid is
        // exactly 1. For example, phoneBtn 2 and orderImValid 2 give phoneEntry "1" and imEntry
        // "0".
        String orderId = String.valueOf(order.view_id);
        String phoneEntry = String.valueOf(order.phoneBtn == 0 ? 0 : 1);
        String imEntry = String.valueOf(order.orderImValid == 1 ? 1 : 0);

        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_order_cancel&flap_entry=RetailCancelOrderNoticeDialog&moduleName=reco_sc_e_flutter&mtf_opaque=false&mtf_animated=true")
                .putString("orderId", orderId)
                .putString("entryType", String.valueOf(entryType))
                .putString("phoneEntry", phoneEntry)
                .putString("imEntry", imEntry)
                .launch(context);


    }


    /**
     * Routes to the logistics fee page and passes the view id as a long extra, unlike the cancel
     * routes, which send it as a string.
     */
    public static void openSendLogisticsPage(@NonNull final Context context, long orderViewId) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(orderViewId)}, null, changeQuickRedirect, true, "66220587488fcd32c62c95b6955966f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(orderViewId)}, null, changeQuickRedirect, true, "66220587488fcd32c62c95b6955966f2");
            return;
        }
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_logistics_new_fee&flap_entry=SendLogisticsPage&moduleName=reco_sc_e_flutter")
                .putLong("extra_key_order_view_id", orderViewId)
                .launch(context);
    }

    /**
     * 展示结算项费用说明弹窗
     *
     */
    public static void showFeeTipsDialog(final Context context, final SettlementItemTipsVO detail) {
        if (PatchProxy.isSupport(new Object[]{context, detail}, null, changeQuickRedirect, true, "afd7348be86591c19afd4e3f72157745", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, detail}, null, changeQuickRedirect, true, "afd7348be86591c19afd4e3f72157745");
            return;
        }
        // A null context or a finishing Activity ends the call before anything is inflated.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // Inflated without a parent because the AlertDialog below hosts the view. The passed
        // context serves only inflation, resources and the window service.
        View root = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_order_fee_tips_dialog_view), null);
        MaxHeightRecyclerView details = root.findViewById(R.id.tips_details_list);
        TextView desc = root.findViewById(R.id.tips_desc);
        TextView formulaDesc = root.findViewById(R.id.tips_formulaDesc);
        View dividerTop = root.findViewById(R.id.tips_divider_top);
        View dividerBottom = root.findViewById(R.id.tips_divider_bottom);
        TextView feeTitle = root.findViewById(R.id.tips_total);
        TextView feePrice = root.findViewById(R.id.tips_total_price);
        TextView title = root.findViewById(R.id.tips_title);
        Button close = root.findViewById(R.id.tips_close);


        // Title, description and formula each show only for a non-null, non-empty string and are
        // GONE otherwise, so missing fields leave no blank rows.
        if (detail.title != null && !detail.title.isEmpty()){
            title.setText(detail.title);
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

        if (detail.desc != null && !detail.desc.isEmpty()){
            desc.setText(detail.desc);
            desc.setVisibility(View.VISIBLE);
        } else {
            desc.setVisibility(View.GONE);
        }

        if (detail.formulaDesc != null && !detail.formulaDesc.isEmpty()){
            formulaDesc.setText(detail.formulaDesc);
            formulaDesc.setVisibility(View.VISIBLE);
        } else {
            formulaDesc.setVisibility(View.GONE);
        }

        // The detail list is capped at half the screen height, truncated to int; a 2000 px tall
        // display gives a 1000 px maximum.
        if (detail.details != null && !detail.details.isEmpty()) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            details.setMaxHeight((int) (dm.heightPixels * 0.5));
            details.setAdapter(new TipsDetailAdapter(detail.details));
            details.setVisibility(View.VISIBLE);
            dividerBottom.setVisibility(View.VISIBLE);
            // The top divider depends on the desc and formulaDesc visibility set by the blocks
            // above, so those blocks must stay ahead of this one.
            if (desc.getVisibility() == View.VISIBLE
                    || formulaDesc.getVisibility() == View.VISIBLE) {
                dividerTop.setVisibility(View.VISIBLE);
            }
        } else {
            details.setVisibility(View.GONE);
            dividerTop.setVisibility(View.GONE);
            dividerBottom.setVisibility(View.GONE);
        }

        // The price row and its title show only for non-empty priceText. A grey span covers the
        // first occurrence of priceTextGreyDisplayKeyword in that text.
        if (detail.priceText != null && !detail.priceText.isEmpty()) {
            int startIndex;
            if (detail.priceTextGreyDisplayKeyword != null && !detail.priceTextGreyDisplayKeyword.isEmpty()) {
                startIndex = detail.priceText.indexOf(detail.priceTextGreyDisplayKeyword);
            } else {
                startIndex = -1;
            }

            // For priceText "¥12.00 (incl. ¥2)" and keyword "(incl. ¥2)", startIndex is 7 and
            // endIndex is 7 + 10 = 17, so the bracketed part turns grey. A keyword that is absent
            // from the text gives -1 and plain text.
            if (startIndex != -1) {
                int endIndex = startIndex + detail.priceTextGreyDisplayKeyword.length();
                SpannableStringBuilder priceText = new SpannableStringBuilder(detail.priceText);
                priceText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_666666)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                feePrice.setText(priceText);
            } else {
                feePrice.setText(detail.priceText);
            }
            feeTitle.setVisibility(View.VISIBLE);
            feePrice.setVisibility(View.VISIBLE);
        } else {
            feeTitle.setVisibility(View.GONE);
            feePrice.setVisibility(View.GONE);
        }

        // The dialog is built on the activity returned by
        // ActivityStackTracker.getCurrentActivityIfIncluded, not on the passed context, and its
        // background is set only when it has a window.
        AlertDialog dialog = new AlertDialog.Builder(ActivityStackTracker.getCurrentActivityIfIncluded()).setView(root).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(Paladin.trace(R.drawable.retail_order_common_tips_dialog_bg));
        }

        // The listener captures dialog to dismiss it, so that variable must stay effectively
        // final.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Asks FetchEnableNewCancel, keyed by the order's view id, whether a notice should come first.
     * context is cast to FragmentActivity as the callback's lifecycle owner, so any other Context
     * type throws ClassCastException before the request is attached. A null order returns before
     * any request.
     */
    public static void confirmBeforeCancel(@NonNull final Context context, final Order order, final int entryType) {
        if (PatchProxy.isSupport(new Object[]{context, order, new Integer(entryType)}, null, changeQuickRedirect, true, "f3446b8dd9a25f3c4cceffcab954e7e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, new Integer(entryType)}, null, changeQuickRedirect, true, "f3446b8dd9a25f3c4cceffcab954e7e6");
            return;
        }
        if (order == null) {
            return;
        }
        long orderId = order.view_id;

        PresenterManager.getInstance().attach(
                new FetchEnableNewCancel(""),
                new LongRequest(orderId),
                new LifecycleCallback((FragmentActivity) context) {
                    @Override
                    public final void handleResult(@NonNull Object object) {
                        FetchEnableNewCancel.EnableNewCancelResult response = (FetchEnableNewCancel.EnableNewCancelResult) object;
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "3528288e501e7cad4c19f33b82ece3fc", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "3528288e501e7cad4c19f33b82ece3fc");
                            return;
                        }
                        // When data is non-null and haveTips is true, the notice dialog opens with
                        // the same entryType; otherwise a page opens directly.
                        if (response.data != null && response.data.haveTips) {
                            AppLogger.logInfo("RetailCardUtils", "confirmBeforeCancel 接口正常，走灰度新分支. order Id is " + order);
                            OrderActionUtils.showCancelNoticeDialog(context, order, entryType);
                        } else {
                            AppLogger.logInfo("RetailCardUtils", "confirmBeforeCancel 接口正常，走默认分支. order Id is " + order);
                            // Default branch: entryType 1 goes to the whole-order cancel page, 0
                            // to the refund flow, and any other value to nothing.
                            if (entryType == 1) {
                                OrderActionUtils.openCancelOrder(context, order);
                            } else if (entryType == 0) {
                                OrderActionUtils.openRefund(context, order);
                            }
                        }
                    }

                    @Override
                    public final void handleComplete() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df16eed6edccaf9bcea4da8eb049f9cd", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df16eed6edccaf9bcea4da8eb049f9cd");
                            return;
                        }
                        // handleComplete repeats the default branch keyed on entryType and logs it
                        // under the request-error message.
                        AppLogger.logInfo("RetailCardUtils", "confirmBeforeCancel 接口异常，走默认分支. order Id is " + order);

                        if (entryType == 1) {
                            OrderActionUtils.openCancelOrder(context, order);
                        } else if (entryType == 0) {
                            OrderActionUtils.openRefund(context, order);
                        }
                    }
                }
        );
    }

    private static void launchCancelNoticeDialog(@NonNull final Context context, @NonNull final Order order, int entryType) {

        if (PatchProxy.isSupport(new Object[]{context, order, new Integer(entryType)}, null, changeQuickRedirect, true, "81fe2cd701edca35811533294600c485", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, new Integer(entryType)}, null, changeQuickRedirect, true, "81fe2cd701edca35811533294600c485");
            return;
        }

        String orderId = String.valueOf(order.view_id);
        String phoneEntry = String.valueOf(order.phoneBtn == 0 ? 0 : 1);
        String imEntry = String.valueOf(order.orderImValid == 1 ? 1 : 0);

        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_order_cancel&flap_entry=RetailCancelOrderNoticeDialog&moduleName=reco_sc_e_flutter&mtf_opaque=false&mtf_animated=true")
                .putString("orderId", orderId)
                .putString("entryType", String.valueOf(entryType))
                .putString("phoneEntry", phoneEntry)
                .putString("imEntry", imEntry)
                .launch(context);
    }

    /**
     * Needs a non-empty action equal to "com.sankuai.retail.return.communication" and a "data"
     * extra holding a JSON object. For example, {"orderId":"123","actionType":"im"} leads to
     * fetchAndHandleOrder(context, 123, "im"). Every exception inside is logged and swallowed.
     */
    public static void handleReturnBroadcast(@NonNull final Context context, @NonNull final Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, null, changeQuickRedirect, true, "7b492072aa064c331f35e7629484fb5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, null, changeQuickRedirect, true, "7b492072aa064c331f35e7629484fb5a");
            return;
        }
        try {
            final String action = intent.getAction();
            // An intent without an action stops here, before the extra is read.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            String data = intent.getStringExtra("data");
            AppLogger.logInfo("com.sankuai.retail.return.communication", "get data from flap, data is  " + data);
            // Gson parses the data into a plain HashMap. A null data extra gives a null map, which
            // is logged and ends the call.
            Map<String, String> retailData = GsonProvider2.getGson().fromJson(data, new HashMap<String, String>().getClass());
            if (retailData == null) {
                AppLogger.logInfo("com.sankuai.retail.return.communication", "get data from flap, map is empty.");
                return;
            }
            // Both the action match and a non-null orderId value are required. A missing
            // actionType still proceeds as null and later matches no branch.
            if (action.equals("com.sankuai.retail.return.communication") && retailData.containsKey(ORDER_ID_KEY) && retailData.get(ORDER_ID_KEY) != null) {
                // A non-numeric orderId makes parseLong throw NumberFormatException, which the
                // catch below logs, and no action runs.
                long orderId = Long.parseLong(retailData.get(ORDER_ID_KEY));
                String actionType = retailData.get(ACTION_TYPE_KEY);
                AppLogger.logInfo("com.sankuai.retail.return.communication", "orderId is " + orderId + ", actionType is " + actionType);
                fetchAndHandleOrder(context, orderId, actionType);
            }
        } catch (Exception ex) {
            AppLogger.logInfo("com.sankuai.retail.return.communication", "handleReturnCommunicationBroadcast error, message is  " + ex.getMessage());
            AppLogger.logExceptionTagged("com.sankuai.retail.return.communication", ex);
        }
    }

    /**
     * Uses the cached order when the repository has one. Otherwise it reloads the order from the
     * network, but only when the context is an instance of LifecycleOwner. In any other case the action is
     * dropped.
     */
    private static void fetchAndHandleOrder(@NonNull final Context context, long orderId, String actionType) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(orderId), actionType}, null, changeQuickRedirect, true, "7d406c0f38c4c29066f7281e04588505", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(orderId), actionType}, null, changeQuickRedirect, true, "7d406c0f38c4c29066f7281e04588505");
            return;
        }
        // The repository lookup and the reload request share this try, so an exception from either
        // is logged and the action is dropped.
        try {
            final Order order = OrderRepository.getInstance().getOrderById(orderId);
            if (order != null) {
                dispatchAction(context, order, actionType);
            } else if (context instanceof android.arch.lifecycle.LifecycleOwner) {
                // The context doubles as the callback's lifecycle owner, and actionType is carried
                // forward so the action runs when the reload result reaches FetchOrderCallback.
                PresenterManager.getInstance().attach(
                        new ReloadOrderUseCase("RetailCardUtil"),
                        new LongRequest(orderId),
                        new FetchOrderCallback((android.arch.lifecycle.LifecycleOwner) context, context, actionType));
            }

        } catch (Exception ex) {
            AppLogger.logExceptionTagged("com.sankuai.retail.return.communication", ex);
        }

    }

    /**
     * Maps actionType to one of four actions for an order already in hand. An exception thrown
     * inside a branch is caught and logged with the action type and order id instead of reaching
     * the caller.
     */
    private static void dispatchAction(@NonNull final Context context, final Order order, String actionType) {
        if (PatchProxy.isSupport(new Object[]{context, order, actionType}, null, changeQuickRedirect, true, "bafb82ceff83b5bb1dbc09c367cc47f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, actionType}, null, changeQuickRedirect, true, "bafb82ceff83b5bb1dbc09c367cc47f0");
            return;
        }
        try {
            AppLogger.logInfo("com.sankuai.retail.return.communication", "get order success with orderId: " + order.view_id);
            // 拨打电话
            if (ACTION_DIAL.equals(actionType)) {
                // An order whose user is deleted only shows a toast and stops before any tracking
                // event or dialog; openImChat applies the same check.
                if (OrderUtils.isUserDeletedOnly(order)) {
                    ToastUtils2.showToastRes(R.string.retail_order_user_delete_toast);
                    return;
                }
                OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_zunpq2mx_mc", order);
                OrderDialogUtils.showRetailOrderDialogWhenReady(context, order);
                AppLogger.logInfo("com.sankuai.retail.return.communication", "ACTION_TYPE_DIAL success with orderId: " + order.view_id);
            }
            // 打开IM
            else if (ACTION_IM.equals(actionType)) {
                openImChat(context, order);
                AppLogger.logInfo("com.sankuai.retail.return.communication", "ACTION_TYPE_IM success with orderId: " + order.view_id);
            }
            // 整单取消
            else if (ACTION_TOTAL_REFUND.equals(actionType)) {
                openCancelOrderPage(context, order);
                AppLogger.logInfo("com.sankuai.retail.return.communication", "ACTION_TYPE_CANCEL success with orderId: " + order.view_id);
            }
            // 部分取消
            else if (ACTION_PART_REFUND.equals(actionType)) {
                openRefundPage(context, order);
                AppLogger.logInfo("com.sankuai.retail.return.communication", "ACTION_TYPE_PART success with orderId: " + order.view_id);
            }

        } catch (Exception ex) {
            AppLogger.logInfo("com.sankuai.retail.return.communication", actionType + " action type error with orderId: " + order.view_id);
        }
    }

    /**
     * Opens an IM session for the order's wmUserId and view id after two tracking reports, unless
     * the order's user is deleted only, which shows a toast instead.
     */
    private static void openImChat(@NonNull Context context, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, null, changeQuickRedirect, true, "d97304f6c690ade2f679d9dc1af9e9d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, null, changeQuickRedirect, true, "d97304f6c690ade2f679d9dc1af9e9d0");
            return;
        }
        if (OrderUtils.isUserDeletedOnly(order)) {
            ToastUtils2.showToastRes(R.string.retail_order_user_delete_toast);
            return;
        }
        OrderTrackReporter.reportOrderEntryClick(context, order, "RetailOrderProcessingFragment2");
        OrderTrackReporter.reportOrderPageView("b_shangou_online_e_2vin57n0_mc", order);
        // The IIM adapter is looked up at call time and can be null; then the reports above have
        // already been sent but no session opens.
        IIM iim = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
        if (iim != null) {
            iim.openSession(context, order.wmUserId, order.view_id, "", null, -1);
        }
    }

    /**
     * Builds the cancel route's extras and launches it. Any exception while building, such as a
     * null foodList or a food with a null id, is logged and the page does not open.
     */
    private static void openCancelOrderPage(@NonNull Context context, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, null, changeQuickRedirect, true, "497e89286cfc348e0069100ced3e5a50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, null, changeQuickRedirect, true, "497e89286cfc348e0069100ced3e5a50");
            return;
        }
        try {
            // cycleBuy is sent as "true" or "false". totalCycleCount is added only for cycle
            // orders, and is "0" when the order's cycleBuy data is null.
            boolean isCycleOrder = OrderUtils.isCycleOrder(order);
            RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), RETAIL_CANCEL_ORDER_URL)
                    .putString("orderId", String.valueOf(order.view_id))
                    .putString("cycleBuy", String.valueOf(isCycleOrder));
            if (isCycleOrder) {
                routeBuilder.putString("totalCycleCount", order.cycleBuy == null ? "0" : String.valueOf(order.cycleBuy.totalCycleCount));
            }
            // Null entries in foodList are skipped. Every other food becomes a FoodInfo of name,
            // id and picture URL, and Gson serializes the list into the foodList string extra.
            List<FoodInfo> foods = new ArrayList<>();
            for (Food f : order.foodList) {
                if (f == null) {
                    continue;
                }
                foods.add(new FoodInfo(f.food_name, f.id.longValue(), f.food_pic_url));
            }
            routeBuilder.putString("foodList", new Gson().toJson(foods));
            routeBuilder.launch(context);

        } catch (Exception ex) {
            AppLogger.logExceptionTagged("com.sankuai.retail.return.communication", ex);
        }

    }

    /**
     * Cycle-buy orders go to openCycleBuyRefund and all others to openPartRefundPage; exceptions
     * from either are logged here.
     */
    private static void openRefundPage(@NonNull Context context, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, null, changeQuickRedirect, true, "2f026b5f4392dbaa39f02fb7beb505ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, null, changeQuickRedirect, true, "2f026b5f4392dbaa39f02fb7beb505ae");
            return;
        }
        try {
            if (OrderUtils.isCycleOrder(order)) {
                openCycleBuyRefund(context, order);
            } else {
                openPartRefundPage(context, order);
            }
        } catch (Exception ex) {
            AppLogger.logExceptionTagged("com.sankuai.retail.return.communication", ex);
        }
    }

    /**
     * Loads a cycle-buy refund preview and then routes to the cycle refund page with it. Only a
     * BaseActivity context acts: its network tag labels the request. Any other context returns
     * with no effect.
     */
    private static void openCycleBuyRefund(@NonNull Context context, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, null, changeQuickRedirect, true, "29142ceac1ba623d4e6477c73981f1c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, null, changeQuickRedirect, true, "29142ceac1ba623d4e6477c73981f1c0");
            return;
        }
        try {
            if (context instanceof BaseActivity) {
                final BaseActivity activity = (BaseActivity) context;
                // Progress shows before the request is attached, and both callback methods hide
                // it.
                activity.showProgress(R.string.retail_order_loading);
                PresenterManager.getInstance().attach(
                        new CycleBuyRefundPreviewUseCase(((BaseActivity) context).getNetWorkTag()),
                        new LongRequest(order.view_id),
                        new LifecycleCallback(activity) {
                            @Override
                            public final void handleResult(@NonNull Object object) {
                                final CycleBuyRefundPreviewUseCase.RefundPreview previewResult = (CycleBuyRefundPreviewUseCase.RefundPreview) object;
                                // On a result, a monitor event is reported before the route
                                // launches with the order id and the preview.
                                activity.hideProgress();
                                RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_refund_order", false);
                                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/order/cycle_buy_refund")
                                        .putLong("EXTRA_ORDER_ID", order.view_id)
                                        .putSerializable("EXTRA_PART_REFUND_PREVIEW_VO", previewResult.preview)
                                        .launch(context);
                            }

                            @Override
                            public final void handleComplete() {
                                activity.hideProgress();
                            }
                        }
                );
            }

        } catch (Exception ex) {
            AppLogger.logExceptionTagged("com.sankuai.retail.return.communication", ex);
        }
    }

    /**
     * Loads a part refund preview and then routes to the part refund page. The tracking event goes
     * out before the context check, so it is reported even when the context is not a BaseActivity
     * and nothing opens.
     */
    private static void openPartRefundPage(@NonNull Context context, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, null, changeQuickRedirect, true, "17edf3752248a8d66a875acbc2cb01ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, null, changeQuickRedirect, true, "17edf3752248a8d66a875acbc2cb01ac");
            return;
        }
        try {
            OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_ifa9rnao_mc", order);
            if (context instanceof BaseActivity) {
                final BaseActivity activity = (BaseActivity) context;
                activity.showProgress(R.string.retail_order_loading);
                PresenterManager.getInstance().attach(
                        new PartRefundPreviewUseCase(((BaseActivity) context).getNetWorkTag()),
                        new LongRequest(order.view_id),
                        new LifecycleCallback((BaseActivity) context) {

                            @Override
                            public final void handleResult(@NonNull Object object) {
                                final PartRefundPreviewUseCase.PartRefundPreview result = (PartRefundPreviewUseCase.PartRefundPreview) object;
                                // A finished activity drops the result before hideProgress or
                                // routing, so no page launches from it.
                                if (ApiCompatUtil.isActivityFinished(activity)) {
                                    return;
                                }
                                activity.hideProgress();
                                // refundType falls back to -1 when the preview is null; otherwise
                                // it is the preview's partRefundType.
                                int refundType = (result.preview != null) ? result.preview.partRefundType : -1;
                                // The preview travels twice, as a Serializable extra and as a JSON
                                // string built from PartRefundPreviewModel, and the order id goes
                                // both as a long and as a string.
                                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_order_part_refund&flap_entry=RetailPartRefund&moduleName=reco_sc_e_flutter")
                                        .putLong("extra_order_id", order.view_id)
                                        .putSerializable("EXTRA_PART_PRE_INFO", result.preview)
                                        .putString("orderId", String.valueOf(order.view_id))
                                        .putString("refundPreData", new Gson().toJson(new PartRefundPreviewModel(result.preview)))
                                        .putInt("partRefundType", refundType)
                                        .launch(context);
                            }

                            @Override
                            public final void handleComplete() {
                                activity.hideProgress();
                            }

                        });
            }

        } catch (Exception ex) {
            AppLogger.logExceptionTagged("com.sankuai.retail.return.communication", ex);
        }
    }

    /**
     * True only for a non-null order whose commonExtendAttr holds a non-empty wish.
     */
    public static boolean hasWish(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "0355ae4ed58277497095fae782b14bdf", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "0355ae4ed58277497095fae782b14bdf");
        }
        if (order == null) {
            return false;
        }
        if (order.commonExtendAttr == null || TextUtils.isEmpty(order.commonExtendAttr.wish)) {
            return false;
        }
        return true;
    }

    /**
     * True only for a non-null order whose commonExtendAttr exists with modifyWish set.
     */
    public static boolean canModifyWish(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "f69bdf34f0f044bb5e5bb283d96b3f84", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "f69bdf34f0f044bb5e5bb283d96b3f84");
        }
        if (order == null) {
            return false;
        }
        if (order.commonExtendAttr == null || !order.commonExtendAttr.modifyWish) {
            return false;
        }
        return true;
    }

    /**
     * True only for a non-null order whose commonExtendAttr holds non-empty historyOrderTips text.
     */
    public static boolean hasHistoryOrderTips(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "4490f1eccccb2cced70d04cd91d055d2", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "4490f1eccccb2cced70d04cd91d055d2");
        }
        if (order == null) {
            return false;
        }
        if (order.commonExtendAttr == null || TextUtils.isEmpty(order.commonExtendAttr.historyOrderTips)) {
            return false;
        }
        return true;
    }

    /**
     * Toasts the server's msg, or a fixed generic retry message when result, its response or msg
     * is null or empty.
     */
    public static <T> void showResponseError(@NonNull ResponseWrapper<BaseResponse<T>> result) {
        if (PatchProxy.isSupport(new Object[]{result}, null, changeQuickRedirect, true, "3783329f5961ec2580365ed18dc44d36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, null, changeQuickRedirect, true, "3783329f5961ec2580365ed18dc44d36");
            return;
        }
        final String resultErrorMsg = (result != null && result.response != null && !TextUtils.isEmpty(result.response.msg)) ?
                result.response.msg : "系统开小差啦，请重新尝试";
        ToastUtils2.showToast(resultErrorMsg);
    }

    /**
     * Adds "#" when the string lacks it, parses with Color.parseColor, and returns defaultColor
     * when parsing throws IllegalArgumentException.
     */
    public static int parseColorOrDefault(String colorString, int defaultColor) {
        if (PatchProxy.isSupport(new Object[]{colorString, new Integer(defaultColor)}, null, changeQuickRedirect, true, "1b644a3087969fd752448d9a2f7fca93", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{colorString, new Integer(defaultColor)}, null, changeQuickRedirect, true, "1b644a3087969fd752448d9a2f7fca93");
        }
        try {
            // "ff0000" becomes "#ff0000" and parses to 0xFFFF0000. "#80ff0000" parses with alpha
            // 0x80, and the OR below turns it into 0xFFFF0000.
            if (!colorString.startsWith("#")) {
                colorString = "#" + colorString;
            }
            // force a fully opaque alpha channel
            return Color.parseColor(colorString) | 0xFF000000;
        } catch (IllegalArgumentException exception) {
            return defaultColor;
        }
    }
}
