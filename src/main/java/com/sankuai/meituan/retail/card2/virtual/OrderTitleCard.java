/*
 * Fills the title strip of a retail order card from an Order: the order number, the delivery or
 * refund line, up to three labels, the on-time insurance badge, a countdown row, the status text
 * and a completion note. bindView caches every view once, and then bindOrderWithFlags calls
 * updateTitle each time an order is bound. The views are reused from order to order, so nearly
 * every branch sets both the shown and the hidden state. bindCountDown takes the first countdown
 * source that applies, in a fixed order, and runs again through refreshOrder when a timer
 * finishes. The two listener fields build explanation dialogs and keep them in the dialog fields
 * so that the dialogs' own buttons can dismiss them. Most methods first ask PatchProxy whether a
 * replacement is registered; if one is, they return its result and skip their body.
 */
package com.sankuai.meituan.retail.card2.virtual;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderTimeHelper;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.title.RetailOrderNewCountDownView;
import com.sankuai.meituan.retail.common.smile.ScreenUtils;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.DateUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.RetailCustomCountDownView;
import com.sankuai.meituan.retail.modules.exfood.view.ClickableLinkSpan;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.ixvoza.roodesign.widgets.label.BRooLabel;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.bean.InsuranceModel;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.retail.RetailRefundOtherInfo;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * The host it reads in updateTitle and buildCycleDesc is inherited from BaseOrderCard, and
 * host.type decides how cycle deliveries are worded.
 */
public final class OrderTitleCard extends BaseOrderCard {
    /**
     * Static and shared by every instance. Each guarded method passes it to PatchProxy.isSupport
     * together with that method's own key string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView cycleDateText;
    public TextView completeText;
    /**
     * Holds the most recent dialog built by deliveryTimeTipListener and stays null until the first
     * click. Each click replaces it with a new dialog, and that dialog's link and OK button
     * dismiss it through this field.
     */
    public AlertDialog deliveryTimeDialog;
    /**
     * Same role as deliveryTimeDialog, but for the dialog built by preOrderTimeTipListener and
     * dismissed by its OK button.
     */
    public AlertDialog preOrderTimeDialog;
    /**
     * titleBg gets the background picked by schedule type and, in dev builds, the long-press
     * toast. titleAboveLayout holds the constraints that updateTitle rewires for the scan-code
     * label.
     */
    public ConstraintLayout titleBg, titleAboveLayout;
    public TextView orderNumText;
    public TextView timeInsuranceText;
    public TextView timeInsuranceStatusText;
    public TextView logisticsCompleteText;
    public TextView logisticsStatusText;
    public ImageView promptIcon;
    /**
     * Shows either a running countdown or static text. bindCountDown is the only code here that
     * changes its listener, visibility or timer.
     */
    public RetailOrderNewCountDownView countDownView;
    /**
     * Shows the cycle, pre-sale or scheduled label, or is hidden. It is only filled in when the
     * order is scheduled or cyclic.
     */
    public BRooLabel preOrderSign;
    /**
     * Shows at most one label, picked by the first matching check in a fixed priority chain.
     */
    public BRooLabel orderSign;
    /**
     * Set on its own, apart from the other two labels. Its position depends on whether the other
     * labels are visible.
     */
    public BRooLabel scanCodeSign;
    public LinearLayout completeLayout;

    static {
        Paladin.record(1805266278490121856L);
    }

    @Override
    public final int getType2() {
        // The layout resource passed through Paladin.trace is the layout whose ids bindView looks
        // up.
        return Paladin.trace(R.layout.retail_order_virtual_good_title_item_new);
    }

    @Override
    public final void bindView(View view) {
        // The base class binds first. Every field below must be filled here before any bind call,
        // because updateTitle uses them without null checks.
        super.bindView(view);
        this.titleBg = (ConstraintLayout) view.findViewById(R.id.order_title_bg);
        this.orderNumText = (TextView) view.findViewById(R.id.txt_order_num);
        this.preOrderSign = (BRooLabel) view.findViewById(R.id.txt_pre_order_sign);
        this.orderSign = (BRooLabel) view.findViewById(R.id.txt_order_sign);
        this.scanCodeSign = (BRooLabel) view.findViewById(R.id.txt_order_scan_code);
        this.logisticsCompleteText = (TextView) view.findViewById(R.id.txt_order_logistics_complete);
        this.logisticsStatusText = (TextView) view.findViewById(R.id.txt_order_logistics_status);
        this.timeInsuranceText = (TextView) view.findViewById(R.id.txt_order_time_insurance);
        this.timeInsuranceStatusText = (TextView) view.findViewById(R.id.txt_order_time_insurance_status);
        this.countDownView = (RetailOrderNewCountDownView) view.findViewById(R.id.view_tip_top);
        this.cycleDateText = (TextView) view.findViewById(R.id.tv_cycle_date);
        this.titleAboveLayout = (ConstraintLayout) view.findViewById(R.id.cl_txt_order_above);
        this.promptIcon = (ImageView) view.findViewById(R.id.iv_prompt);
        this.completeLayout = (LinearLayout) view.findViewById(R.id.ll_order_complete);
        this.completeText = (TextView) view.findViewById(R.id.txt_order_complete);
    }

    @Override
    public final void bindOrderWithFlags(@NonNull final Context context, @NonNull final Order order, boolean enableExtendGood, boolean expand, int position) {
        // The two flags are boxed as Byte 1 or 0 and the position as Integer, so every argument
        // fits the Object array handed to PatchProxy.
        Object[] objArr = {context, order, new Byte(enableExtendGood ? (byte) 1 : (byte) 0), new Byte(expand ? (byte) 1 : (byte) 0), new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a replacement is registered for this key, accessDispatch runs it and the title is
        // not bound by this class.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3ea12d00005729ebe59fed4583793cd6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3ea12d00005729ebe59fed4583793cd6");
            return;
        }
        updateTitle(context, order);
    }

    /**
     * Runs in a fixed order: order number, title labels, insurance badge, countdown, status text,
     * completion note. The labels step must finish setting visibilities before it rewires the
     * constraints, because that choice reads those visibilities.
     */
    private void updateTitle(@NonNull final Context context, @NonNull final Order order) {
        Object[] objArr = {context, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6dc031866854919a3f1a718464f8d9e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6dc031866854919a3f1a718464f8d9e8");
            return;
        }
        // Dev builds only. A long press shows the order view id and the host list type. Returning false leaves
        // the long press unconsumed. In other builds no listener is set here.
        if (AppEnv.isEnvDev()) {
            this.titleBg.setOnLongClickListener(new View.OnLongClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnLongClickListener
                public final boolean onLongClick(View view) {
                    // The toast reads the order captured by this bind. Each later bind in a dev
                    // build installs a new listener that captures its own order.
                    Toast.makeText(view.getContext(), "OrderUUID: " + order.view_id + "\n" + OrderTitleCard.this.host.type, Toast.LENGTH_LONG).show();
                    return false;
                }
            });
        }
        // String.valueOf turns the numeric order number into text; no prefix or padding is added.
        this.orderNumText.setText(String.valueOf(order.order_num));
        // This guard uses the same key as bindTitleSigns, and the block below matches that method
        // step for step, so a change to one belongs in the other. Unlike the outer guard it does
        // not return, so the insurance, countdown and status steps still run after a dispatch.
        Object[] objArr1 = {context, order};
        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr1, this, changeQuickRedirect4, false, "8f3359885c9146a021c9ad7ed3efb595", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr1, this, changeQuickRedirect4, false, "8f3359885c9146a021c9ad7ed3efb595");
        } else {
            // With refund goods and refund info present, the refund sub-status replaces the
            // delivery text, but only when it is non-empty. An empty value leaves whatever text
            // the view already holds.
            if (hasRefundGoods(order) && order.refundOtherInfos != null) {
                if (!TextUtils.isEmpty(order.refundOtherInfos.getReturnSubStatusDesc())) {
                    this.logisticsCompleteText.setText(order.refundOtherInfos.getReturnSubStatusDesc());
                }
            } else {
                this.logisticsCompleteText.setText(buildDeliveryDesc(context, order));
            }
            // The tip icon shows only for a valid logistics order that is not a self pickup.
            // isPreOrder picks which explanation dialog opens. In the other case the listener is
            // cleared, so a reused view cannot open a dialog for an earlier order.
            if (OrderTimeHelper.isLogisticsValid(order) && !OrderChecker.isSelfPickup(order)) {
                this.promptIcon.setVisibility(View.VISIBLE);
                if (!order.isPreOrder()) {
                    this.promptIcon.setOnClickListener(this.deliveryTimeTipListener);
                } else {
                    this.promptIcon.setOnClickListener(this.preOrderTimeTipListener);
                }
            } else {
                this.promptIcon.setVisibility(View.GONE);
                this.promptIcon.setOnClickListener(null);
            }
            // All three flags are read once and reused by the date, background and pre-order label
            // steps below.
            boolean isCycle = OrderUtils.isCycleOrder(order);
            boolean isPreSale = OrderUtils.isPreSaleOrder(order);
            boolean hasDeliveryTime = OrderUtils.hasDeliveryTime(order);
            if (isCycle) {
                this.cycleDateText.setVisibility(View.VISIBLE);
                // customer_order_time is in seconds and is multiplied by 1000 because
                // DateFormat.format takes a Number as epoch milliseconds. The pattern gives month
                // and day only, in the device's time zone.
                this.cycleDateText.setText(new SimpleDateFormat("MM月dd日").format(Long.valueOf(order.customer_order_time * 1000L)));
            } else {
                this.cycleDateText.setVisibility(View.GONE);
            }
            // Orders that are neither scheduled nor cyclic get the normal background and no
            // pre-order label. A cyclic order whose cycleBuy is null skips the cycle label and is
            // then tested as pre-sale and for a delivery time.
            if (!OrderUtils.isScheduledOrder(order) && !isCycle) {
                this.titleBg.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_normal_container));
                this.preOrderSign.setVisibility(View.GONE);
            } else {
                this.titleBg.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_pre_container));
                if (order.cycleBuy != null && isCycle) {
                    this.preOrderSign.setVisibility(View.VISIBLE);
                    this.preOrderSign.setText(context.getString(R.string.retail_order_cycle_title_label, Integer.valueOf(order.cycleBuy.totalCycleCount)));
                } else if (isPreSale) {
                    this.preOrderSign.setVisibility(View.VISIBLE);
                    this.preOrderSign.setText(context.getString(R.string.retail_order_title_pre_sale_sign));
                } else if (hasDeliveryTime) {
                    this.preOrderSign.setVisibility(View.VISIBLE);
                    this.preOrderSign.setText(context.getString(R.string.retail_order_title_pre_sign));
                } else {
                    this.preOrderSign.setVisibility(View.GONE);
                }
            }
            // The first match wins. For example, a large-amount order that is not prepay gets the
            // large-delivery label even if frozen. A prepay large-amount frozen order gets the
            // freeze label in blue. A prepay large-amount order that is not frozen falls to the
            // large-amount label.
            if (VirtualCardManager.getInstance().isVirtualOrder(order)) {
                this.orderSign.setVisibility(View.VISIBLE);
                this.orderSign.setText(context.getString(R.string.retail_order_title_virtual_sign));
                this.orderSign.setTextColor(context.getResources().getColor(R.color.red_FF192D));
                this.orderSign.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
            } else if (OrderChecker.isLogistics1040(order) || OrderChecker.isLogistics4015(order)) {
                this.orderSign.setVisibility(View.VISIBLE);
                this.orderSign.setText(context.getString(R.string.retail_order_title_whole_city_sign));
                this.orderSign.setTextColor(context.getResources().getColor(R.color.red_FF192D));
                this.orderSign.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
            } else if (OrderChecker.isSelfPickup(order)) {
                this.orderSign.setVisibility(View.VISIBLE);
                this.orderSign.setText(context.getString(R.string.retail_order_title_arrival_sign));
                this.orderSign.setTextColor(context.getResources().getColor(R.color.red_FF192D));
                this.orderSign.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
            } else if (!OrderChecker.isPrePay(order) && order.isLargeAmountOrder()) {
                this.orderSign.setVisibility(View.VISIBLE);
                this.orderSign.setText(context.getString(R.string.retail_order_title_large_delivery_sign));
                this.orderSign.setTextColor(context.getResources().getColor(R.color.red_FF192D));
                this.orderSign.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
            } else if (OrderUtils.isFrozen(order)) {
                this.orderSign.setVisibility(View.VISIBLE);
                this.orderSign.setText(context.getString(R.string.retail_order_title_freeze_sign));
                this.orderSign.setTextColor(context.getResources().getColor(R.color.retail_order_color_froze_blue));
                this.orderSign.setStrokeColor(context.getResources().getColor(R.color.retail_order_color_froze_blue));
            } else if (order.isLargeAmountOrder()) {
                this.orderSign.setVisibility(View.VISIBLE);
                this.orderSign.setText(context.getString(R.string.retail_order_title_large_amount_sign));
                this.orderSign.setTextColor(context.getResources().getColor(R.color.red_FF192D));
                this.orderSign.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
            } else {
                this.orderSign.setVisibility(View.GONE);
            }
            // Set on its own, so it can appear next to any orderSign label, always in gray.
            if (OrderChecker.isScanCodeDeliver(order)) {
                this.scanCodeSign.setVisibility(View.VISIBLE);
                this.scanCodeSign.setText(context.getString(R.string.retail_order_title_scan_code_sign));
                this.scanCodeSign.setTextColor(context.getResources().getColor(R.color.gray_FF666666));
                this.scanCodeSign.setStrokeColor(context.getResources().getColor(R.color.gray_FF666666));
            } else {
                this.scanCodeSign.setVisibility(View.GONE);
            }
            // the scan code label follows the order number when no other label is shown
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(this.titleAboveLayout);
            // ConstraintSet.START is 6 and END is 7, so the label's start is tied to the order
            // number's end with a 4dp margin. In every other case it is tied to orderSign's end
            // with 2dp. The visibilities read here are the ones just set above.
            if (OrderChecker.isScanCodeDeliver(order) && this.orderSign.getVisibility() == View.GONE && this.preOrderSign.getVisibility() == View.GONE && this.cycleDateText.getVisibility() == View.GONE) {
                constraintSet.connect(R.id.txt_order_scan_code, 6, R.id.txt_order_num, 7, DisplayUtil2.dpToPx(4.0f));
            } else {
                constraintSet.connect(R.id.txt_order_scan_code, 6, R.id.txt_order_sign, 7, DisplayUtil2.dpToPx(2.0f));
            }
            // applyTo writes the cloned and edited constraints back. Without it the connect calls
            // would change nothing on screen.
            constraintSet.applyTo(this.titleAboveLayout);
        }
        // Same key and the same mapping as bindTimeInsurance. The badge shows only when effect is
        // 1 and status is 1 to 4. Statuses 1 to 3 share one background and 4 uses the claim
        // background. Any other effect or status, or a null model, hides both views.
        Object[] objArr2 = {context, order};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f2c843f10b528e2fa40a6b1d81ac148d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f2c843f10b528e2fa40a6b1d81ac148d");
        } else if (order.onTimeInsurance != null) {
            InsuranceModel insuranceModel = order.onTimeInsurance;
            if (insuranceModel.effect == 1) {
                this.timeInsuranceText.setVisibility(View.VISIBLE);
                this.timeInsuranceStatusText.setVisibility(View.VISIBLE);
                if (insuranceModel.status == 1) {
                    this.timeInsuranceStatusText.setText(context.getString(R.string.retail_order_title_time_insurance_status_in_future));
                    this.timeInsuranceStatusText.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_time_insurance_status_other));
                } else if (insuranceModel.status == 2) {
                    this.timeInsuranceStatusText.setText(context.getString(R.string.retail_order_title_time_insurance_status_done));
                    this.timeInsuranceStatusText.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_time_insurance_status_other));
                } else if (insuranceModel.status == 3) {
                    this.timeInsuranceStatusText.setText(context.getString(R.string.retail_order_title_time_insurance_status_retreated));
                    this.timeInsuranceStatusText.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_time_insurance_status_other));
                } else if (insuranceModel.status == 4) {
                    this.timeInsuranceStatusText.setText(context.getString(R.string.retail_order_title_time_insurance_status_claim));
                    this.timeInsuranceStatusText.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_time_insurance_status_claim));
                } else {
                    this.timeInsuranceText.setVisibility(View.GONE);
                    this.timeInsuranceStatusText.setVisibility(View.GONE);
                }
            } else {
                this.timeInsuranceText.setVisibility(View.GONE);
                this.timeInsuranceStatusText.setVisibility(View.GONE);
            }
        } else {
            this.timeInsuranceText.setVisibility(View.GONE);
            this.timeInsuranceStatusText.setVisibility(View.GONE);
        }
        // Runs after the labels but does not depend on them. It is also the method that
        // refreshOrder re-enters when a timer ends.
        bindCountDown(context, order);
        // The refund status text takes priority. Otherwise any order_status except 2 shows the
        // server's status_desc, and status 2 shows a fixed resource string.
        if (hasRefundGoods(order) && order.refundOtherInfos != null) {
            this.logisticsStatusText.setText(order.refundOtherInfos.getReturnStatusDesc());
        } else if (order.order_status != 2) {
            this.logisticsStatusText.setText(order.status_desc);
        } else {
            this.logisticsStatusText.setText(context.getString(R.string.retail_order_title_new_order_status));
        }
        // The note is shown only when TextStyleUtils.isEmptyOrNull is false. The early return
        // keeps the layout visible, and every other path hides it.
        if (!TextStyleUtils.isEmptyOrNull(order.orderCompleteText)) {
            this.completeLayout.setVisibility(View.VISIBLE);
            this.completeText.setText(order.orderCompleteText);
            return;
        }
        this.completeLayout.setVisibility(View.GONE);
    }

    /**
     * Tries sources in order and stops at the first that applies: a status-9 cancel reason, a
     * positive refund deadline, a positive self-pickup time, then the status-4 preparation window.
     * If none applies, it cancels the timer and shows autoCompleteMsg as static text or hides the
     * row.
     */
    private void bindCountDown(@NonNull final Context context, @NonNull final Order order) {
        Object[] objArr = {context, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "543e9e33bcce6e0a42ff056ff90c87d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "543e9e33bcce6e0a42ff056ff90c87d4");
            return;
        }
        // Status 9 with a reason shows static text and returns before the finish listener is set.
        // The previous listener on the reused view stays attached, so its timer is cancelled first.
        if (order.order_status == 9 && !TextUtils.isEmpty(order.cancel_reason)) {
            this.countDownView.cancelCountDown();
            this.countDownView.setVisibility(View.VISIBLE);
            this.countDownView.showNoCountDown(context, context.getString(R.string.retail_order_cancel_resaon_tips) + order.cancel_reason);
            return;
        }
        // The listener is replaced on every bind that gets this far and captures that order. When
        // a timer ends, onFinish5 runs bindCountDown again for the same order; the expired time
        // now fails its greater-than-zero check, so a later branch is chosen.
        this.countDownView.getCustomDownView().setCustomDownCountListener(new RetailCustomCountDownView.CountDownListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.common.widget.RetailCustomCountDownView.CountDownListener
            public final void onTick5(long millis) {
            }

            @Override // com.sankuai.meituan.retail.common.widget.RetailCustomCountDownView.CountDownListener
            public final void onFinish5() {
                OrderTitleCard.refreshOrder(OrderTitleCard.this, context, order);
            }
        });
        // getRefundCountDownMillis is read twice, once to test and once to start the timer, and
        // the server clock may move between the two reads. The inner emptiness check repeats
        // hasCountDownDesc. If it were false, control would fall through to the checks below.
        if (hasRefundGoods(order) && order.refundOtherInfos != null && hasCountDownDesc(order.refundOtherInfos) && getRefundCountDownMillis(order) > 0) {
            this.countDownView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(order.refundOtherInfos.getCountDownDesc())) {
                this.countDownView.startCountDown(context, order.refundOtherInfos.getCountDownDesc(), getRefundCountDownMillis(order));
                return;
            }
        }
        if (OrderChecker.isSelfPickupInProgress(order)) {
            // Remaining pickup time in milliseconds, clamped at zero. For example, delivery_btime
            // 600 seconds after the server's current time gives 600000.
            long serverTimeMillis = ((order.delivery_btime * 1000L) - TimeUtil2.getServerTimeMillis()) > 0 ? (order.delivery_btime * 1000L) - TimeUtil2.getServerTimeMillis() : 0L;
            // A null PoiInfo skips the pickup countdown even though the value does not use it.
            if (PoiManager.getInstance().getPoiInfo() != null && serverTimeMillis > 0) {
                this.countDownView.setVisibility(View.VISIBLE);
                this.countDownView.startCountDown(context, context.getString(R.string.retail_order_fetch_good_tip), serverTimeMillis);
                return;
            }
        }
        // Status 4 orders that are not scheduled, or that are self pickups, count down the
        // preparation window. For example, prepareMealTime 60 with confirmation 20 seconds ago
        // gives elapsed 20000 and a countdown of 40000 ms. Once elapsed reaches prepareMillis the
        // branch is skipped.
        if (order.order_status == 4 && (!OrderUtils.isScheduledOrder(order) || OrderChecker.isSelfPickup(order))) {
            long serverTimeMillis2 = TimeUtil2.getServerTimeMillis() - (order.confirmTime * 1000L);
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if (poiInfo != null) {
                long prepareMillis = poiInfo.prepareMealTime * 1000;
                if (prepareMillis > 0 && serverTimeMillis2 > 0 && serverTimeMillis2 < prepareMillis) {
                    this.countDownView.setVisibility(View.VISIBLE);
                    this.countDownView.startCountDown(context, context.getString(R.string.retail_order_title_one_minute_refund_tip), prepareMillis - serverTimeMillis2);
                    return;
                }
            }
        }
        // Reached only when no branch above started a timer, so any timer left from an earlier
        // binding of this reused view is stopped before the static text or the hide.
        this.countDownView.cancelCountDown();
        if (!TextUtils.isEmpty(order.autoCompleteMsg)) {
            this.countDownView.setVisibility(View.VISIBLE);
            this.countDownView.showNoCountDown(context, order.autoCompleteMsg);
            return;
        }
        this.countDownView.setVisibility(View.GONE);
    }

    /**
     * Same mapping as the insurance block in updateTitle and the same key. Here the guard is
     * inverted: the body runs when no replacement is registered, and the dispatch sits at the end.
     */
    private void bindTimeInsurance(@NonNull Context context, @NonNull Order order) {
        Object[] objArr = {context, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f2c843f10b528e2fa40a6b1d81ac148d", 4611686018427387904L)) {
            if (order.onTimeInsurance == null) {
                this.timeInsuranceText.setVisibility(View.GONE);
                this.timeInsuranceStatusText.setVisibility(View.GONE);
                return;
            }
            InsuranceModel insuranceModel = order.onTimeInsurance;
            if (insuranceModel.effect == 1) {
                this.timeInsuranceText.setVisibility(View.VISIBLE);
                this.timeInsuranceStatusText.setVisibility(View.VISIBLE);
                if (insuranceModel.status == 1) {
                    this.timeInsuranceStatusText.setText(context.getString(R.string.retail_order_title_time_insurance_status_in_future));
                    this.timeInsuranceStatusText.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_time_insurance_status_other));
                    return;
                } else if (insuranceModel.status == 2) {
                    this.timeInsuranceStatusText.setText(context.getString(R.string.retail_order_title_time_insurance_status_done));
                    this.timeInsuranceStatusText.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_time_insurance_status_other));
                    return;
                } else if (insuranceModel.status == 3) {
                    this.timeInsuranceStatusText.setText(context.getString(R.string.retail_order_title_time_insurance_status_retreated));
                    this.timeInsuranceStatusText.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_time_insurance_status_other));
                    return;
                } else if (insuranceModel.status == 4) {
                    this.timeInsuranceStatusText.setText(context.getString(R.string.retail_order_title_time_insurance_status_claim));
                    this.timeInsuranceStatusText.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_time_insurance_status_claim));
                    return;
                } else {
                    this.timeInsuranceText.setVisibility(View.GONE);
                    this.timeInsuranceStatusText.setVisibility(View.GONE);
                    return;
                }
            }
            this.timeInsuranceText.setVisibility(View.GONE);
            this.timeInsuranceStatusText.setVisibility(View.GONE);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f2c843f10b528e2fa40a6b1d81ac148d");
    }

    /**
     * Same steps and key as the labels block inlined in updateTitle: delivery or refund line, tip
     * icon, cycle date, background, pre-order label, orderSign chain, scan-code label and its
     * constraint.
     */
    private void bindTitleSigns(@NonNull Context context, @NonNull Order order) {
        Object[] objArr = {context, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8f3359885c9146a021c9ad7ed3efb595", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8f3359885c9146a021c9ad7ed3efb595");
            return;
        }
        if (hasRefundGoods(order) && order.refundOtherInfos != null) {
            if (!TextUtils.isEmpty(order.refundOtherInfos.getReturnSubStatusDesc())) {
                this.logisticsCompleteText.setText(order.refundOtherInfos.getReturnSubStatusDesc());
            }
        } else {
            this.logisticsCompleteText.setText(buildDeliveryDesc(context, order));
        }
        if (OrderTimeHelper.isLogisticsValid(order) && !OrderChecker.isSelfPickup(order)) {
            this.promptIcon.setVisibility(View.VISIBLE);
            if (!order.isPreOrder()) {
                this.promptIcon.setOnClickListener(this.deliveryTimeTipListener);
            } else {
                this.promptIcon.setOnClickListener(this.preOrderTimeTipListener);
            }
        } else {
            this.promptIcon.setVisibility(View.GONE);
            this.promptIcon.setOnClickListener(null);
        }
        boolean isCycle = OrderUtils.isCycleOrder(order);
        boolean isPreSale = OrderUtils.isPreSaleOrder(order);
        boolean hasDeliveryTime = OrderUtils.hasDeliveryTime(order);
        if (isCycle) {
            this.cycleDateText.setVisibility(View.VISIBLE);
            this.cycleDateText.setText(new SimpleDateFormat("MM月dd日").format(Long.valueOf(order.customer_order_time * 1000L)));
        } else {
            this.cycleDateText.setVisibility(View.GONE);
        }
        if (!OrderUtils.isScheduledOrder(order) && !isCycle) {
            this.titleBg.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_normal_container));
            this.preOrderSign.setVisibility(View.GONE);
        } else {
            this.titleBg.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_pre_container));
            if (order.cycleBuy != null && isCycle) {
                this.preOrderSign.setVisibility(View.VISIBLE);
                this.preOrderSign.setText(context.getString(R.string.retail_order_cycle_title_label, Integer.valueOf(order.cycleBuy.totalCycleCount)));
            } else if (isPreSale) {
                this.preOrderSign.setVisibility(View.VISIBLE);
                this.preOrderSign.setText(context.getString(R.string.retail_order_title_pre_sale_sign));
            } else if (hasDeliveryTime) {
                this.preOrderSign.setVisibility(View.VISIBLE);
                this.preOrderSign.setText(context.getString(R.string.retail_order_title_pre_sign));
            } else {
                this.preOrderSign.setVisibility(View.GONE);
            }
        }
        if (VirtualCardManager.getInstance().isVirtualOrder(order)) {
            this.orderSign.setVisibility(View.VISIBLE);
            this.orderSign.setText(context.getString(R.string.retail_order_title_virtual_sign));
            this.orderSign.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            this.orderSign.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (OrderChecker.isLogistics1040(order) || OrderChecker.isLogistics4015(order)) {
            this.orderSign.setVisibility(View.VISIBLE);
            this.orderSign.setText(context.getString(R.string.retail_order_title_whole_city_sign));
            this.orderSign.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            this.orderSign.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (OrderChecker.isSelfPickup(order)) {
            this.orderSign.setVisibility(View.VISIBLE);
            this.orderSign.setText(context.getString(R.string.retail_order_title_arrival_sign));
            this.orderSign.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            this.orderSign.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (!OrderChecker.isPrePay(order) && order.isLargeAmountOrder()) {
            this.orderSign.setVisibility(View.VISIBLE);
            this.orderSign.setText(context.getString(R.string.retail_order_title_large_delivery_sign));
            this.orderSign.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            this.orderSign.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (OrderUtils.isFrozen(order)) {
            this.orderSign.setVisibility(View.VISIBLE);
            this.orderSign.setText(context.getString(R.string.retail_order_title_freeze_sign));
            this.orderSign.setTextColor(context.getResources().getColor(R.color.retail_order_color_froze_blue));
            this.orderSign.setStrokeColor(context.getResources().getColor(R.color.retail_order_color_froze_blue));
        } else if (order.isLargeAmountOrder()) {
            this.orderSign.setVisibility(View.VISIBLE);
            this.orderSign.setText(context.getString(R.string.retail_order_title_large_amount_sign));
            this.orderSign.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            this.orderSign.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else {
            this.orderSign.setVisibility(View.GONE);
        }
        if (OrderChecker.isScanCodeDeliver(order)) {
            this.scanCodeSign.setVisibility(View.VISIBLE);
            this.scanCodeSign.setText(context.getString(R.string.retail_order_title_scan_code_sign));
            this.scanCodeSign.setTextColor(context.getResources().getColor(R.color.gray_FF666666));
            this.scanCodeSign.setStrokeColor(context.getResources().getColor(R.color.gray_FF666666));
        } else {
            this.scanCodeSign.setVisibility(View.GONE);
        }
        // the scan code label follows the order number when no other label is shown
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this.titleAboveLayout);
        if (OrderChecker.isScanCodeDeliver(order) && this.orderSign.getVisibility() == View.GONE && this.preOrderSign.getVisibility() == View.GONE && this.cycleDateText.getVisibility() == View.GONE) {
            constraintSet.connect(R.id.txt_order_scan_code, 6, R.id.txt_order_num, 7, DisplayUtil2.dpToPx(4.0f));
        } else {
            constraintSet.connect(R.id.txt_order_scan_code, 6, R.id.txt_order_sign, 7, DisplayUtil2.dpToPx(2.0f));
        }
        constraintSet.applyTo(this.titleAboveLayout);
    }

    /**
     * Cycle orders return buildCycleDesc at once. For other orders, timeRange is set in every
     * branch so that the final logistics wording can reuse it. The returned value is either str or
     * that logistics text.
     */
    private String buildDeliveryDesc(@NonNull Context context, @NonNull Order order) {
        Object[] objArr = {context, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a33703de89a60ded9a8778bec87e5083", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a33703de89a60ded9a8778bec87e5083");
        }
        if (OrderUtils.isCycleOrder(order)) {
            return buildCycleDesc(context, order);
        }
        String str;
        String timeRange = "";
        // A window is formatted only when both bounds are positive. formatTimeRange can still
        // return an empty string, and then the branches below apply as if there were no window.
        if (order.estimateArrivalTimeLeft > 0 && order.estimateArrivalTimeRight > 0) {
            timeRange = formatTimeRange(order.estimateArrivalTimeLeft, order.estimateArrivalTimeRight);
        }
        if (!TextUtils.isEmpty(timeRange)) {
            // The template follows the same order as the branches below: self pickup first, then
            // scheduled, then the plain interval.
            str = OrderChecker.isSelfPickup(order) ? String.format(context.getString(R.string.retail_order_title_fetch_good_time), timeRange) : OrderUtils.isScheduledOrder(order) ? String.format(context.getString(R.string.retail_order_title_logistics_pre_time_interval), timeRange) : String.format(context.getString(R.string.retail_order_title_logistics_time_interval), timeRange);
        } else if (OrderChecker.isSelfPickup(order)) {
            str = String.format(context.getString(R.string.retail_order_title_fetch_good_time), order.delivery_btime_fmt);
            timeRange = order.delivery_btime_fmt;
        } else if (OrderUtils.isScheduledOrder(order)) {
            if (OrderUtils.isPreSaleOrder(order)) {
                str = String.format(context.getString(R.string.retail_order_title_logistics_pre_time), OrderUtils.formatDeliveryTime(order.estimateArrivalTime));
                timeRange = OrderUtils.formatDeliveryTime(order.estimateArrivalTime);
            } else {
                str = String.format(context.getString(R.string.retail_order_title_logistics_pre_time), order.delivery_btime_fmt);
                timeRange = order.delivery_btime_fmt;
            }
        } else {
            // The single-time case: estimateArrivalTime is in seconds, so it is multiplied by 1000
            // and shown as hours and minutes only.
            str = String.format(context.getString(R.string.retail_order_title_logistics_time), TimeUtil2.formatTime("HH:mm", order.estimateArrivalTime * 1000L));
            timeRange = TimeUtil2.formatTime("HH:mm", order.estimateArrivalTime * 1000L);
        }
        // With logistics data present and valid and no self pickup, str is dropped and timeRange
        // is put into the logistics template, pre or normal by isPreOrder. In every other case str
        // is returned as built.
        return (order.orderLogistics == null || !OrderTimeHelper.isLogisticsValid(order) || OrderChecker.isSelfPickup(order)) ? str : !order.isPreOrder() ? TextResources.getFormattedString(R.string.retail_order_logistics_time_new, timeRange) : TextResources.getFormattedString(R.string.retail_order_logistics_pre_time_new, timeRange);
    }

    @NonNull
    private String buildCycleDesc(@NonNull Context context, @NonNull Order order) {
        Object[] objArr = {context, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c6733725b7fd626227b989e8c28f41b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c6733725b7fd626227b989e8c28f41b");
        }
        // A null cycleBuy gives an empty line, and updateTitle then sets that empty text.
        if (order.cycleBuy == null) {
            return "";
        }
        // the page the card is shown on decides how the cycle delivery is described
        int pageType = this.host.type;
        // Type 3 gets the full wording with date and weekday, estimate and delivery rule. Types
        // other than 1 and 11 get index of total and either the literal 今日 ("today"), when
        // isSameDayAsServer holds, or the plain date. Types 1 and 11 fall through to the count
        // summary.
        if (pageType == 3) {
            return context.getString(R.string.retail_order_cycle_send_time_new, Integer.valueOf(order.cycleBuy.totalCycleCount), order.cycleBuy.getDateWithWeek(), order.cycleBuy.estimateTimeDesc, order.cycleBuy.deliveryRule);
        } else if (pageType != 1 && pageType != 11) {
            String date = TimeUtil2.isSameDayAsServer(order.cycleBuy.getDateTimeInMillions()) ? "今日" : order.cycleBuy.getDate();
            return context.getString(R.string.retail_order_cycle_send_time_cycle, Integer.valueOf(order.cycleBuy.index), Integer.valueOf(order.cycleBuy.totalCycleCount), date, order.cycleBuy.estimateTimeDesc);
        }
        return OrderUtils.buildCycleSummary(order.cycleBuy.totalCycleCount, order.cycleBuy.unprocessCycleCount, order.cycleBuy.alreadyFinishCycleCount, order.cycleBuy.cancelCycleCount);
    }

    private static boolean hasRefundGoods(@NonNull Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Static, so PatchProxy gets null as the target and true as the static flag. The result is
        // true only when refundGoodsInfoList is non-empty per CollectionUtil.isEmpty.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7737197259cf542b9cefb214749ee95e", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7737197259cf542b9cefb214749ee95e")).booleanValue() : !CollectionUtil.isEmpty(order.refundGoodsInfoList);
    }

    private boolean hasCountDownDesc(@NonNull RetailRefundOtherInfo retailRefundOtherInfo) {
        Object[] objArr = {retailRefundOtherInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // True when the countdown description is non-empty. bindCountDown requires this before it
        // starts a refund timer.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b31b6386eb8d58fc10fee5e92f6d631", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8b31b6386eb8d58fc10fee5e92f6d631")).booleanValue() : !TextUtils.isEmpty(retailRefundOtherInfo.getCountDownDesc());
    }

    private long getRefundCountDownMillis(@NonNull Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "788163da249a166b2bf810503d264c9a", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "788163da249a166b2bf810503d264c9a")).longValue();
        }
        // Only the first refund entry counts. An empty list or a null first entry gives 0, which
        // bindCountDown treats as no countdown.
        List<RetailReturnInfo> list = order.refundGoodsInfoList;
        if (CollectionUtils2.isEmpty(list)) {
            return 0L;
        }
        RetailReturnInfo retailReturnInfo = list.get(0);
        if (retailReturnInfo == null) {
            return 0L;
        }
        // The deadline is in seconds and the server time in milliseconds. A deadline 90 seconds
        // ahead gives 90000, and a past deadline gives a negative value.
        return retailReturnInfo.getRefundDeadlineTime() * 1000L - TimeUtil2.getServerTimeMillis();
    }

    /**
     * Static bridge that lets the anonymous countdown listener reach the private bindCountDown on
     * the card it belongs to.
     */
    public static void refreshOrder(OrderTitleCard orderTitleCard, Context context, Order order) {
        orderTitleCard.bindCountDown(context, order);
    }

    /**
     * Each click builds a new dialog and stores it in deliveryTimeDialog. The dialog has a
     * transparent window background, ignores outside touches, and is sized after show() to the
     * screen width minus 72dp.
     */
    public View.OnClickListener deliveryTimeTipListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            String str = "\"门店设置送达时间\"是根据商家后台设置的送达时长计算出的时间，不代表跑腿骑手实际配送的时间。\n为了避免产生不必要的纠纷，建议您按照骑手实际配送情况合理设置门店送达时间。去设置>";
            SpannableString spannableString = new SpannableString(str);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(TextResources.getColor4(R.color.retail_order_rider_arrive_high_light));
            ClickableLinkSpan linkSpan = new ClickableLinkSpan(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    // The link first closes the current dialog, then sends the click analytics
                    // event, then opens the settings route with the tapped view's context.
                    if (OrderTitleCard.this.deliveryTimeDialog != null && OrderTitleCard.this.deliveryTimeDialog.isShowing()) {
                        OrderTitleCard.this.deliveryTimeDialog.dismiss();
                    }
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_x24fm3tc", "b_ixvoza_online_e_m29d34uc_mc").sendClick();
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/order/delivery_time").open(view2.getContext());
                }
            }, TextResources.getColor4(R.color.retail_order_rider_arrive_set_color));
            // highlight the rider sentence and make the trailing "go to settings" text clickable
            spannableString.setSpan(foregroundColorSpan, 31, 45, 33);
            // Both offsets are fixed to this literal text, so editing it means recounting them,
            // and an end past the length makes setSpan throw IndexOutOfBoundsException. 33 is
            // SPAN_EXCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(linkSpan, 84, str.length(), 33);
            View inflate = LayoutInflater.from(view.getContext()).inflate(Paladin.trace(R.layout.retail_order_rider_arrive_guide_dialog), null, false);
            inflate.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    if (OrderTitleCard.this.deliveryTimeDialog != null && OrderTitleCard.this.deliveryTimeDialog.isShowing()) {
                        OrderTitleCard.this.deliveryTimeDialog.dismiss();
                    }
                }
            });
            ((TextView) inflate.findViewById(R.id.tv_title)).setText("门店设置送达时间");
            ((TextView) inflate.findViewById(R.id.tv_content)).setText(spannableString);
            ((TextView) inflate.findViewById(R.id.tv_content)).setMovementMethod(LinkMovementMethod.getInstance());
            // The LinkMovementMethod set on the content view just above is what lets the link span
            // receive taps.
            OrderTitleCard.this.deliveryTimeDialog = new AlertDialog.Builder(view.getContext()).setView(inflate).create();
            OrderTitleCard.this.deliveryTimeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            OrderTitleCard.this.deliveryTimeDialog.setCanceledOnTouchOutside(false);
            OrderTitleCard.this.deliveryTimeDialog.show();
            Window window = OrderTitleCard.this.deliveryTimeDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Applied after show() through the window's attributes, giving a 36dp margin on
                // each side.
                attributes.width = ScreenUtils.getScreenWidth() - DisplayUtil2.dpToPx(72.0f);
                window.setAttributes(attributes);
            }
        }
    };
    /**
     * Same dialog shape as deliveryTimeTipListener, but with one highlighted span and no link, so
     * only the OK button closes it.
     */
    public View.OnClickListener preOrderTimeTipListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            String str = "\"顾客预约送达时间\"是顾客下单时选择的期望送达时间，不代表跑腿骑手实际配送的时间。";
            SpannableString spannableString = new SpannableString(str);
            // Highlights characters 26 to 39 of the literal text; the offsets must be recounted if
            // the text changes.
            spannableString.setSpan(new ForegroundColorSpan(TextResources.getColor4(R.color.retail_order_rider_arrive_high_light)), 26, 40, 33);
            TextView textView = new TextView(view.getContext());
            textView.setSingleLine(false);
            textView.setText(spannableString);
            View inflate = LayoutInflater.from(view.getContext()).inflate(Paladin.trace(R.layout.retail_order_rider_arrive_guide_dialog), null, false);
            inflate.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    if (OrderTitleCard.this.preOrderTimeDialog != null && OrderTitleCard.this.preOrderTimeDialog.isShowing()) {
                        OrderTitleCard.this.preOrderTimeDialog.dismiss();
                    }
                }
            });
            ((TextView) inflate.findViewById(R.id.tv_title)).setText("顾客预约送达时间");
            ((TextView) inflate.findViewById(R.id.tv_content)).setText(spannableString);
            OrderTitleCard.this.preOrderTimeDialog = new AlertDialog.Builder(view.getContext()).setView(inflate).create();
            OrderTitleCard.this.preOrderTimeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            OrderTitleCard.this.preOrderTimeDialog.setCanceledOnTouchOutside(false);
            OrderTitleCard.this.preOrderTimeDialog.show();
            Window window = OrderTitleCard.this.preOrderTimeDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ScreenUtils.getScreenWidth() - DisplayUtil2.dpToPx(72.0f);
                window.setAttributes(attributes);
            }
        }
    };

    /**
     * Both arguments are epoch seconds, and every branch requires startTime less than endTime, or
     * the result is an empty string. Days are labeled with the literals 今日 ("today") and 明日
     * ("tomorrow"), or written as a full date. For example, a start and an end on the server's
     * current day at 10:00 and 11:00 give "今日 10:00~11:00".
     */
    private String formatTimeRange(long startTime, long endTime) {
        Object[] objArr = {new Long(startTime), new Long(endTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c873aadda772089446ae4d2d0fd1a2ed", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c873aadda772089446ae4d2d0fd1a2ed");
        }
        long startMillis = startTime * 1000;
        // Start on the server's day: the end is either the same day (time only), tomorrow
        // (prefixed 明日) or a later day (full date).
        if (TimeUtil2.isSameDayAsServer(startMillis) && TimeUtil2.isSameDayAsServer(endTime * 1000) && startTime < endTime) {
            return "今日 " + TimeUtil2.formatTime("HH:mm", startMillis) + "~" + TimeUtil2.formatTime("HH:mm", endTime * 1000);
        } else if (TimeUtil2.isSameDayAsServer(startMillis) && DateUtils2.isTomorrow(endTime * 1000) && startTime < endTime) {
            return "今日 " + TimeUtil2.formatTime("HH:mm", startMillis) + "~明日 " + TimeUtil2.formatTime("HH:mm", endTime * 1000);
        } else if (TimeUtil2.isSameDayAsServer(startMillis) && !DateUtils2.isTomorrow(endTime * 1000) && !TimeUtil2.isSameDayAsServer(endTime * 1000) && startTime < endTime) {
            return "今日 " + TimeUtil2.formatTime("HH:mm", startMillis) + "~" + TimeUtil2.formatTime("yyyy-MM-dd HH:mm", endTime * 1000);
        } else if (DateUtils2.isTomorrow(startMillis) && DateUtils2.isTomorrow(endTime * 1000) && startTime < endTime) {
            return "明日 " + TimeUtil2.formatTime("HH:mm", startMillis) + "~" + TimeUtil2.formatTime("HH:mm", endTime * 1000);
        } else if (DateUtils2.isTomorrow(startMillis) && !DateUtils2.isTomorrow(endTime * 1000) && startTime < endTime) {
            return "明日 " + TimeUtil2.formatTime("HH:mm", startMillis) + "~" + TimeUtil2.formatTime("yyyy-MM-dd HH:mm", endTime * 1000);
        } else if (!TimeUtil2.isSameDayAsServer(startMillis) && !DateUtils2.isTomorrow(startMillis) && TimeUtil2.isSameDay(startMillis, endTime * 1000) && startTime < endTime) {
            return TimeUtil2.formatTime("yyyy-MM-dd HH:mm", startMillis) + "~" + TimeUtil2.formatTime("HH:mm", endTime * 1000);
        } else if (!TimeUtil2.isSameDayAsServer(startMillis) && !DateUtils2.isTomorrow(startMillis) && !TimeUtil2.isSameDayAsServer(endTime * 1000) && !DateUtils2.isTomorrow(endTime * 1000) && !TimeUtil2.isSameDay(startMillis, endTime * 1000) && startTime < endTime) {
            return TimeUtil2.formatTime("yyyy-MM-dd HH:mm", startMillis) + "~" + TimeUtil2.formatTime("yyyy-MM-dd HH:mm", endTime * 1000);
        } else if (!TimeUtil2.isSameDayAsServer(startMillis) && !DateUtils2.isTomorrow(startMillis) && startTime < endTime) {
            String startText = TimeUtil2.formatTime("yyyy-MM-dd HH:mm", startMillis);
            String endText = TimeUtil2.formatTime("HH:mm", endTime * 1000);
            if (TimeUtil2.isSameDayAsServer(endTime * 1000)) {
                return startText + "~今日 " + endText;
            } else if (DateUtils2.isTomorrow(endTime * 1000)) {
                return startText + "~明日 " + endText;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }
}
