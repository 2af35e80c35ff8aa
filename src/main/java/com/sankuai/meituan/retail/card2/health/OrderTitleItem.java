/*
 * Fills the header row of a retail health order card from an Order. It sets the order number, a
 * time or refund line, a status line, up to three tag labels, an on-time insurance pair, and a
 * prompt icon that opens one of two explanatory dialogs. bindView caches the child views in public
 * fields. bindOrderWithFlags, and the private bindOrder, bindTitleContent and bindInsurance that
 * repeat its steps, then rewrite those fields from the order, so bindView must run first or those
 * writes hit null views. The time line comes from buildTimeText, which hands two-sided arrival
 * windows to formatTimeRange. Each dialog is kept in a field so its own buttons can dismiss it.
 */
package com.sankuai.meituan.retail.card2.health;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderTimeHelper;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.smile.ScreenUtils;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.DateUtils2;
import com.sankuai.meituan.retail.modules.exfood.view.ClickableLinkSpan;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.ixvoza.roodesign.widgets.label.BRooLabel;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.orderapi.bean.InsuranceModel;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.text.SimpleDateFormat;

/**
 * 订单卡片标题
 */
public final class OrderTitleItem extends BaseOrderCard {
    /**
     * Each view field is filled by bindView and rewritten on every bind. None is reset between
     * orders except where a bind method writes it.
     */
    public TextView orderNumText;
    /**
     * Shows presale, preset-delivery or cycle-count text, or is GONE. Its visibility is read again
     * when the scan-code constraint is chosen.
     */
    public BRooLabel preOrderSignLabel;
    /**
     * Shows at most one tag, picked by a first-match priority chain. Its visibility also feeds the
     * scan-code constraint decision.
     */
    public BRooLabel orderSignLabel;
    /**
     * Visible only for scan-code delivery orders. Its start edge is re-anchored on every bind
     * through a ConstraintSet.
     */
    public BRooLabel scanCodeLabel;
    /**
     * Receives the text from buildTimeText, or the refund sub-status for refund orders.
     */
    public TextView logisticsCompleteText;
    /**
     * Receives the refund return status, the fixed new-order string, or status_desc.
     */
    public TextView logisticsStatusText;
    /**
     * Shown and hidden together with timeInsuranceStatusText. Only the status view's text and
     * background change per status.
     */
    public TextView timeInsuranceText;
    public TextView timeInsuranceStatusText;
    /**
     * Its background is swapped between the pre-order and normal container drawables. In the dev
     * environment it also receives the long-press share listener.
     */
    public ConstraintLayout orderTitleBg;
    /**
     * Parent ConstraintLayout whose constraints are cloned, edited and reapplied on each bind.
     */
    public ConstraintLayout titleContainer;
    /**
     * Visible only for cycle orders, where it shows customer_order_time as month and day.
     */
    public TextView cycleDateText;
    /**
     * Visible only when logistics is valid and the order is not self-pickup. Its click listener is
     * replaced or cleared on each bind.
     */
    public ImageView promptIcon;
    /**
     * Holds the last dialog built by preOrderGuideClickListener, so that its OK button and its
     * link can dismiss it. Each tap overwrites this reference.
     */
    public AlertDialog preOrderDialog;
    /**
     * Holds the last dialog built by appointmentGuideClickListener, so that its OK button can
     * dismiss it. It is reassigned on every tap.
     */
    public AlertDialog appointmentDialog;

    static {
        Paladin.record(-9072088258423966430L);
    }

    @Override
    public int getType2() {
        // Returns the layout for this card. bindView expects the view it receives to contain every
        // id it looks up, because findViewById returns null for a missing id and the bind methods
        // then fail on first use.
        return Paladin.trace(R.layout.retail_health_order_title_item_new);
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // Lookups are by id inside the given view. Renaming an id in the layout without changing
        // it here leaves that field null.
        orderTitleBg = view.findViewById(R.id.order_title_bg);
        orderNumText = view.findViewById(R.id.txt_order_num);
        preOrderSignLabel = view.findViewById(R.id.txt_pre_order_sign);
        orderSignLabel = view.findViewById(R.id.txt_order_sign);
        scanCodeLabel = view.findViewById(R.id.txt_order_scan_code);
        logisticsCompleteText = view.findViewById(R.id.txt_order_logistics_complete);
        logisticsStatusText = view.findViewById(R.id.txt_order_logistics_status);
        timeInsuranceText = view.findViewById(R.id.txt_order_time_insurance);
        timeInsuranceStatusText = view.findViewById(R.id.txt_order_time_insurance_status);
        cycleDateText = view.findViewById(R.id.tv_cycle_date);
        titleContainer = view.findViewById(R.id.cl_txt_order_above);
        promptIcon = view.findViewById(R.id.iv_prompt);
    }

    /**
     * Private variant whose steps and order match bindOrderWithFlags. It writes every header view
     * from the order and relies on bindView having filled the fields.
     */
    private void bindOrder(@NonNull final Context context, @NonNull final Order order) {
        // This is a developer-environment aid. A long press on the header sends the whole order as
        // pretty-printed JSON plain text to any app handling ACTION_SEND, and logs its view_id.
        // FLAG_ACTIVITY_NEW_TASK lets the share start even when the view's context is not an
        // Activity.
        if (AppEnv.isEnvDev()) {
            orderTitleBg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    String data = JsonUtils2.toJson10(order);
                    share.putExtra(Intent.EXTRA_TEXT, StringUtils2.formatJson(data));
                    share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(share);
                    AppLogger.logError("TitleNewCardItem", "id:" + order.view_id);
                    return true;
                }
            });
        }

        // String.valueOf matters if order_num is an int, because TextView.setText(int) treats an
        // int as a string resource id.
        orderNumText.setText(String.valueOf(order.order_num));

        // Refund orders show the return sub-status instead of the time. When that sub-status is
        // empty, the view is not written at all and keeps whatever text it held before this bind.
        // A refund order whose refundOtherInfos is null takes the time branch instead.
        if (hasRefundGoods(order) && order.refundOtherInfos != null) {
            if (!TextUtils.isEmpty(order.refundOtherInfos.getReturnSubStatusDesc())) {
                logisticsCompleteText.setText(order.refundOtherInfos.getReturnSubStatusDesc());
            }
        } else {
            logisticsCompleteText.setText(buildTimeText(context, order));
        }

        // The icon hides and loses its listener when logistics is invalid or the order is
        // self-pickup. Otherwise a non-pre-order gets preOrderGuideClickListener and a pre-order
        // gets appointmentGuideClickListener, as the code maps them.
        if (!OrderTimeHelper.isLogisticsValid(order) || OrderChecker.isSelfPickup(order)) {
            promptIcon.setVisibility(View.GONE);
            promptIcon.setOnClickListener(null);
        } else {
            promptIcon.setVisibility(View.VISIBLE);
            if (!order.isPreOrder()) {
                promptIcon.setOnClickListener(preOrderGuideClickListener);
            } else {
                promptIcon.setOnClickListener(appointmentGuideClickListener);
            }
        }

        // These three flags are computed once and reused by the cycle date, background and
        // pre-order label branches below.
        boolean isCycle = OrderUtils.isCycleOrder(order);
        boolean isPreSale = OrderUtils.isPreSaleOrder(order);
        boolean hasDeliverTime = OrderUtils.hasDeliveryTime(order);

        if (isCycle) {
            cycleDateText.setVisibility(View.VISIBLE);
            // customer_order_time is in seconds. Multiplying by 1000L gives milliseconds in long
            // arithmetic: for example, 1,700,000,000 becomes 1,700,000,000,000. The formatter
            // prints two-digit month and day in the default time zone, and a new SimpleDateFormat
            // per bind avoids sharing a formatter that is not thread-safe.
            cycleDateText.setText(new SimpleDateFormat("MM月dd日").format(order.customer_order_time * 1000L));
        } else {
            cycleDateText.setVisibility(View.GONE);
        }

        // Scheduled and cycle orders share the pre-order background. A cycle order with cycleBuy
        // present shows its total cycle count. A cycle order whose cycleBuy is null falls back to
        // the presale and delivery-time checks like a scheduled order, and with neither flag set
        // the label is hidden.
        if (OrderUtils.isScheduledOrder(order) || isCycle) {
            orderTitleBg.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_pre_container));
            if (order.cycleBuy == null || !isCycle) {
                if (isPreSale) {
                    preOrderSignLabel.setVisibility(View.VISIBLE);
                    preOrderSignLabel.setText(context.getString(R.string.retail_order_title_pre_sale_sign));
                } else if (hasDeliverTime) {
                    preOrderSignLabel.setVisibility(View.VISIBLE);
                    preOrderSignLabel.setText(context.getString(R.string.retail_order_title_pre_sign));
                } else {
                    preOrderSignLabel.setVisibility(View.GONE);
                }
            } else {
                preOrderSignLabel.setVisibility(View.VISIBLE);
                preOrderSignLabel.setText(context
                        .getString(R.string.retail_order_cycle_title_label, order.cycleBuy.totalCycleCount));
            }
        } else {
            orderTitleBg.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_normal_container));
            preOrderSignLabel.setVisibility(View.GONE);
        }

        // The first matching case wins, so only one tag shows, in this order: whole-city
        // logistics, self-pickup, large amount when not prepaid, frozen, and large amount when
        // prepaid. For example, a prepaid, large-amount, frozen order skips the third case because
        // isPrePay is true, and shows the frozen tag.
        if (OrderChecker.isLogistics1040(order) || OrderChecker.isLogistics4015(order)) {
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_whole_city_sign));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (OrderChecker.isSelfPickup(order)) {
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_arrival_sign));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (!OrderChecker.isPrePay(order) && order.isLargeAmountOrder()) {
            //大额送 大额金额订单
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_large_delivery_sign));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (OrderUtils.isFrozen(order)) {
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_freeze_sign));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.retail_order_color_froze_blue));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.retail_order_color_froze_blue));
        } else if (order.isLargeAmountOrder()) {
            //普通大额订单
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_large_amount_sign));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else {
            orderSignLabel.setVisibility(View.GONE);
        }

        // The scan-code tag does not depend on the chain above and can show beside any of its
        // tags.
        if (OrderChecker.isScanCodeDeliver(order)) {
            scanCodeLabel.setVisibility(View.VISIBLE);
            scanCodeLabel.setText(context.getString(R.string.retail_order_title_scan_code_sign));
            scanCodeLabel.setTextColor(context.getResources().getColor(R.color.gray_FF666666));
            scanCodeLabel.setStrokeColor(context.getResources().getColor(R.color.gray_FF666666));
        } else {
            scanCodeLabel.setVisibility(View.GONE);
        }

        // This must run after the three labels' visibility is set, because the test below reads
        // it. When scan-code is the only marker (no order sign, pre-order sign or cycle date), it
        // anchors to the order number with 4dp. Otherwise it anchors to the order sign with 2dp.
        // Both branches write the constraint, so a previous order's anchor never carries over.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(titleContainer);
        if (OrderChecker.isScanCodeDeliver(order)
                && orderSignLabel.getVisibility() == View.GONE
                && preOrderSignLabel.getVisibility() == View.GONE
                && cycleDateText.getVisibility() == View.GONE) {
            constraintSet.connect(R.id.txt_order_scan_code, ConstraintSet.START,
                    R.id.txt_order_num, ConstraintSet.END, DisplayUtil2.dpToPx(4.0F));
        } else {
            constraintSet.connect(R.id.txt_order_scan_code, ConstraintSet.START,
                    R.id.txt_order_sign, ConstraintSet.END, DisplayUtil2.dpToPx(2.0F));
        }
        constraintSet.applyTo(titleContainer);

        // The pair shows only when insurance exists and effect is 1. Statuses 1 to 3 use the
        // shared background, status 4 uses the claim background, and any other status hides both
        // views again.
        if (order.onTimeInsurance != null && order.onTimeInsurance.effect == 1) {
            timeInsuranceText.setVisibility(View.VISIBLE);
            timeInsuranceStatusText.setVisibility(View.VISIBLE);
            if (order.onTimeInsurance.status == 1) {
                timeInsuranceStatusText.setText(context
                        .getString(R.string.retail_order_title_time_insurance_status_in_future));
                timeInsuranceStatusText.setBackgroundResource(
                        Paladin.trace(R.drawable.retail_order_title_bg_time_insurance_status_other));
            } else if (order.onTimeInsurance.status == 2) {
                timeInsuranceStatusText.setText(context
                        .getString(R.string.retail_order_title_time_insurance_status_done));
                timeInsuranceStatusText.setBackgroundResource(
                        Paladin.trace(R.drawable.retail_order_title_bg_time_insurance_status_other));
            } else if (order.onTimeInsurance.status == 3) {
                timeInsuranceStatusText.setText(context
                        .getString(R.string.retail_order_title_time_insurance_status_retreated));
                timeInsuranceStatusText.setBackgroundResource(
                        Paladin.trace(R.drawable.retail_order_title_bg_time_insurance_status_other));
            } else if (order.onTimeInsurance.status == 4) {
                timeInsuranceStatusText.setText(context
                        .getString(R.string.retail_order_title_time_insurance_status_claim));
                timeInsuranceStatusText.setBackgroundResource(
                        Paladin.trace(R.drawable.retail_order_title_bg_time_insurance_status_claim));
            } else {
                timeInsuranceText.setVisibility(View.GONE);
                timeInsuranceStatusText.setVisibility(View.GONE);
            }
        } else {
            timeInsuranceText.setVisibility(View.GONE);
            timeInsuranceStatusText.setVisibility(View.GONE);
        }

        // Refund orders take the return status description and clear the text when it is empty.
        // Otherwise order_status 2 shows the fixed new-order string instead of status_desc.
        if (hasRefundGoods(order) && order.refundOtherInfos != null) {
            logisticsStatusText.setText(order.refundOtherInfos.getReturnStatusDesc());
        } else {
            if (order.order_status != 2) {
                logisticsStatusText.setText(order.status_desc);
            } else {
                logisticsStatusText.setText(context.getString(R.string.retail_order_title_new_order_status));
            }
        }
    }

    /**
     * Public entry that binds the whole header from an order. Its steps and their order match
     * bindOrder, so both paths give the same header for the same order.
     */
    @Override
    public void bindOrderWithFlags(@NonNull final Context context, @NonNull final Order order, boolean isFirstWave,
            boolean isInWave, final int position) {
        // Dev-only long-press share of the order JSON, built the same way as in bindOrder.
        if (AppEnv.isEnvDev()) {
            orderTitleBg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    String data = JsonUtils2.toJson10(order);
                    share.putExtra(Intent.EXTRA_TEXT, StringUtils2.formatJson(data));
                    share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(share);
                    AppLogger.logError("TitleNewCardItem", "id:" + order.view_id);
                    return true;
                }
            });
        }

        orderNumText.setText(String.valueOf(order.order_num));

        // An empty refund sub-status leaves the previous text in place, exactly as in bindOrder.
        if (hasRefundGoods(order) && order.refundOtherInfos != null) {
            if (!TextUtils.isEmpty(order.refundOtherInfos.getReturnSubStatusDesc())) {
                logisticsCompleteText.setText(order.refundOtherInfos.getReturnSubStatusDesc());
            }
        } else {
            logisticsCompleteText.setText(buildTimeText(context, order));
        }

        // Hidden with a cleared listener for invalid logistics or self-pickup. Otherwise the
        // listener is chosen by isPreOrder.
        if (!OrderTimeHelper.isLogisticsValid(order) || OrderChecker.isSelfPickup(order)) {
            promptIcon.setVisibility(View.GONE);
            promptIcon.setOnClickListener(null);
        } else {
            promptIcon.setVisibility(View.VISIBLE);
            if (!order.isPreOrder()) {
                promptIcon.setOnClickListener(preOrderGuideClickListener);
            } else {
                promptIcon.setOnClickListener(appointmentGuideClickListener);
            }
        }

        boolean isCycle = OrderUtils.isCycleOrder(order);
        boolean isPreSale = OrderUtils.isPreSaleOrder(order);
        boolean hasDeliverTime = OrderUtils.hasDeliveryTime(order);

        if (isCycle) {
            cycleDateText.setVisibility(View.VISIBLE);
            // Seconds times 1000L gives milliseconds: for example, 1,650,000,000 becomes
            // 1,650,000,000,000 before month-day formatting.
            cycleDateText.setText(new SimpleDateFormat("MM月dd日").format(order.customer_order_time * 1000L));
        } else {
            cycleDateText.setVisibility(View.GONE);
        }

        // A cycle order with a null cycleBuy still gets the pre-order background, but its label
        // falls back to the presale or delivery-time text.
        if (OrderUtils.isScheduledOrder(order) || isCycle) {
            orderTitleBg.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_pre_container));
            if (order.cycleBuy == null || !isCycle) {
                if (isPreSale) {
                    preOrderSignLabel.setVisibility(View.VISIBLE);
                    preOrderSignLabel.setText(context.getString(R.string.retail_order_title_pre_sale_sign));
                } else if (hasDeliverTime) {
                    preOrderSignLabel.setVisibility(View.VISIBLE);
                    preOrderSignLabel.setText(context.getString(R.string.retail_order_title_pre_sign));
                } else {
                    preOrderSignLabel.setVisibility(View.GONE);
                }
            } else {
                preOrderSignLabel.setVisibility(View.VISIBLE);
                preOrderSignLabel.setText(context
                        .getString(R.string.retail_order_cycle_title_label, order.cycleBuy.totalCycleCount));
            }
        } else {
            orderTitleBg.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_normal_container));
            preOrderSignLabel.setVisibility(View.GONE);
        }

        // Priority example: a non-prepaid large-amount order that is also frozen shows the
        // large-delivery tag, because that case is tested before isFrozen.
        if (OrderChecker.isLogistics1040(order) || OrderChecker.isLogistics4015(order)) {
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_whole_city_sign));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (OrderChecker.isSelfPickup(order)) {
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_arrival_sign));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (!OrderChecker.isPrePay(order) && order.isLargeAmountOrder()) {
            //大额送 大额金额订单
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_large_delivery_sign));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (OrderUtils.isFrozen(order)) {
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_freeze_sign));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.retail_order_color_froze_blue));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.retail_order_color_froze_blue));
        } else if (order.isLargeAmountOrder()) {
            //普通大额订单
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_large_amount_sign));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else {
            orderSignLabel.setVisibility(View.GONE);
        }

        if (OrderChecker.isScanCodeDeliver(order)) {
            scanCodeLabel.setVisibility(View.VISIBLE);
            scanCodeLabel.setText(context.getString(R.string.retail_order_title_scan_code_sign));
            scanCodeLabel.setTextColor(context.getResources().getColor(R.color.gray_FF666666));
            scanCodeLabel.setStrokeColor(context.getResources().getColor(R.color.gray_FF666666));
        } else {
            scanCodeLabel.setVisibility(View.GONE);
        }

        // The visibility written just above decides the anchor. Scan-code alone sits 4dp after the
        // order number; any other combination sits 2dp after the order sign.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(titleContainer);
        if (OrderChecker.isScanCodeDeliver(order)
                && orderSignLabel.getVisibility() == View.GONE
                && preOrderSignLabel.getVisibility() == View.GONE
                && cycleDateText.getVisibility() == View.GONE) {
            constraintSet.connect(R.id.txt_order_scan_code, ConstraintSet.START,
                    R.id.txt_order_num, ConstraintSet.END, DisplayUtil2.dpToPx(4.0F));
        } else {
            constraintSet.connect(R.id.txt_order_scan_code, ConstraintSet.START,
                    R.id.txt_order_sign, ConstraintSet.END, DisplayUtil2.dpToPx(2.0F));
        }
        constraintSet.applyTo(titleContainer);

        // For example, effect 1 with status 4 shows the claim text on the claim background. Effect
        // 1 with status 5 reaches the else branch and hides both views.
        if (order.onTimeInsurance != null && order.onTimeInsurance.effect == 1) {
            timeInsuranceText.setVisibility(View.VISIBLE);
            timeInsuranceStatusText.setVisibility(View.VISIBLE);
            if (order.onTimeInsurance.status == 1) {
                timeInsuranceStatusText.setText(context
                        .getString(R.string.retail_order_title_time_insurance_status_in_future));
                timeInsuranceStatusText.setBackgroundResource(
                        Paladin.trace(R.drawable.retail_order_title_bg_time_insurance_status_other));
            } else if (order.onTimeInsurance.status == 2) {
                timeInsuranceStatusText.setText(context
                        .getString(R.string.retail_order_title_time_insurance_status_done));
                timeInsuranceStatusText.setBackgroundResource(
                        Paladin.trace(R.drawable.retail_order_title_bg_time_insurance_status_other));
            } else if (order.onTimeInsurance.status == 3) {
                timeInsuranceStatusText.setText(context
                        .getString(R.string.retail_order_title_time_insurance_status_retreated));
                timeInsuranceStatusText.setBackgroundResource(
                        Paladin.trace(R.drawable.retail_order_title_bg_time_insurance_status_other));
            } else if (order.onTimeInsurance.status == 4) {
                timeInsuranceStatusText.setText(context
                        .getString(R.string.retail_order_title_time_insurance_status_claim));
                timeInsuranceStatusText.setBackgroundResource(
                        Paladin.trace(R.drawable.retail_order_title_bg_time_insurance_status_claim));
            } else {
                timeInsuranceText.setVisibility(View.GONE);
                timeInsuranceStatusText.setVisibility(View.GONE);
            }
        } else {
            timeInsuranceText.setVisibility(View.GONE);
            timeInsuranceStatusText.setVisibility(View.GONE);
        }

        // Refund orders show the return status as given, even when empty. Otherwise status 2 uses
        // the fixed new-order string and every other status shows status_desc.
        if (hasRefundGoods(order) && order.refundOtherInfos != null) {
            logisticsStatusText.setText(order.refundOtherInfos.getReturnStatusDesc());
        } else {
            if (order.order_status != 2) {
                logisticsStatusText.setText(order.status_desc);
            } else {
                logisticsStatusText.setText(context.getString(R.string.retail_order_title_new_order_status));
            }
        }
    }

    /**
     * Applies the same insurance rules as the bind methods, with an early return. A null
     * onTimeInsurance hides both views before effect is read.
     */
    private void bindInsurance(@NonNull Context context, @NonNull Order order) {
        if (order.onTimeInsurance == null) {
            timeInsuranceText.setVisibility(View.GONE);
            timeInsuranceStatusText.setVisibility(View.GONE);
            return;
        }
        InsuranceModel onTimeInsurance = order.onTimeInsurance;
        // Only effect 1 makes the pair visible. Statuses outside 1 to 4 then hide it again, so a
        // visible pair always has a known status text.
        if (onTimeInsurance.effect == 1) {
            timeInsuranceText.setVisibility(View.VISIBLE);
            timeInsuranceStatusText.setVisibility(View.VISIBLE);
            if (onTimeInsurance.status == 1) {
                timeInsuranceStatusText.setText(context
                        .getString(R.string.retail_order_title_time_insurance_status_in_future));
                timeInsuranceStatusText.setBackgroundResource(
                        Paladin.trace(R.drawable.retail_order_title_bg_time_insurance_status_other));
            } else if (onTimeInsurance.status == 2) {
                timeInsuranceStatusText.setText(context
                        .getString(R.string.retail_order_title_time_insurance_status_done));
                timeInsuranceStatusText.setBackgroundResource(
                        Paladin.trace(R.drawable.retail_order_title_bg_time_insurance_status_other));
            } else if (onTimeInsurance.status == 3) {
                timeInsuranceStatusText.setText(context
                        .getString(R.string.retail_order_title_time_insurance_status_retreated));
                timeInsuranceStatusText.setBackgroundResource(
                        Paladin.trace(R.drawable.retail_order_title_bg_time_insurance_status_other));
            } else if (onTimeInsurance.status == 4) {
                timeInsuranceStatusText.setText(context
                        .getString(R.string.retail_order_title_time_insurance_status_claim));
                timeInsuranceStatusText.setBackgroundResource(
                        Paladin.trace(R.drawable.retail_order_title_bg_time_insurance_status_claim));
            } else {
                timeInsuranceText.setVisibility(View.GONE);
                timeInsuranceStatusText.setVisibility(View.GONE);
            }
        } else {
            timeInsuranceText.setVisibility(View.GONE);
            timeInsuranceStatusText.setVisibility(View.GONE);
        }
    }

    /**
     * Covers the time line, prompt icon, cycle date, background, tags and scan-code constraint. It
     * does not touch the order number, the insurance pair, the status line or the dev long-press.
     */
    private void bindTitleContent(@NonNull Context context, @NonNull Order order) {
        // A refund with an empty sub-status writes nothing, leaving the earlier text.
        if (hasRefundGoods(order) && order.refundOtherInfos != null) {
            if (!TextUtils.isEmpty(order.refundOtherInfos.getReturnSubStatusDesc())) {
                logisticsCompleteText.setText(order.refundOtherInfos.getReturnSubStatusDesc());
            }
        } else {
            logisticsCompleteText.setText(buildTimeText(context, order));
        }

        if (!OrderTimeHelper.isLogisticsValid(order) || OrderChecker.isSelfPickup(order)) {
            promptIcon.setVisibility(View.GONE);
            promptIcon.setOnClickListener(null);
        } else {
            promptIcon.setVisibility(View.VISIBLE);
            if (!order.isPreOrder()) {
                promptIcon.setOnClickListener(preOrderGuideClickListener);
            } else {
                promptIcon.setOnClickListener(appointmentGuideClickListener);
            }
        }

        boolean isCycle = OrderUtils.isCycleOrder(order);
        boolean isPreSale = OrderUtils.isPreSaleOrder(order);
        boolean hasDeliverTime = OrderUtils.hasDeliveryTime(order);

        // Shown only for cycle orders, with the seconds field scaled by 1000L to milliseconds.
        if (isCycle) {
            cycleDateText.setVisibility(View.VISIBLE);
            cycleDateText.setText(new SimpleDateFormat("MM月dd日").format(order.customer_order_time * 1000L));
        } else {
            cycleDateText.setVisibility(View.GONE);
        }

        // Background and pre-order label follow the same scheduled-or-cycle rules as in bindOrder.
        if (OrderUtils.isScheduledOrder(order) || isCycle) {
            orderTitleBg.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_pre_container));
            if (order.cycleBuy == null || !isCycle) {
                if (isPreSale) {
                    preOrderSignLabel.setVisibility(View.VISIBLE);
                    preOrderSignLabel.setText(context.getString(R.string.retail_order_title_pre_sale_sign));
                } else if (hasDeliverTime) {
                    preOrderSignLabel.setVisibility(View.VISIBLE);
                    preOrderSignLabel.setText(context.getString(R.string.retail_order_title_pre_sign));
                } else {
                    preOrderSignLabel.setVisibility(View.GONE);
                }
            } else {
                preOrderSignLabel.setVisibility(View.VISIBLE);
                preOrderSignLabel.setText(context
                        .getString(R.string.retail_order_cycle_title_label, order.cycleBuy.totalCycleCount));
            }
        } else {
            orderTitleBg.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_normal_container));
            preOrderSignLabel.setVisibility(View.GONE);
        }

        // Same first-match tag chain as in bindOrder, so tag priority is identical across all
        // binding paths.
        if (OrderChecker.isLogistics1040(order) || OrderChecker.isLogistics4015(order)) {
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_whole_city_sign));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (OrderChecker.isSelfPickup(order)) {
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_arrival_sign));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (!OrderChecker.isPrePay(order) && order.isLargeAmountOrder()) {
            //大额送 大额金额订单
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_large_delivery_sign));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (OrderUtils.isFrozen(order)) {
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_freeze_sign));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.retail_order_color_froze_blue));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.retail_order_color_froze_blue));
        } else if (order.isLargeAmountOrder()) {
            //普通大额订单
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_large_amount_sign));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else {
            orderSignLabel.setVisibility(View.GONE);
        }

        if (OrderChecker.isScanCodeDeliver(order)) {
            scanCodeLabel.setVisibility(View.VISIBLE);
            scanCodeLabel.setText(context.getString(R.string.retail_order_title_scan_code_sign));
            scanCodeLabel.setTextColor(context.getResources().getColor(R.color.gray_FF666666));
            scanCodeLabel.setStrokeColor(context.getResources().getColor(R.color.gray_FF666666));
        } else {
            scanCodeLabel.setVisibility(View.GONE);
        }

        // The clone reads the container's current constraints; only the scan-code start edge is
        // replaced before applyTo writes them back.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(titleContainer);
        if (OrderChecker.isScanCodeDeliver(order)
                && orderSignLabel.getVisibility() == View.GONE
                && preOrderSignLabel.getVisibility() == View.GONE
                && cycleDateText.getVisibility() == View.GONE) {
            constraintSet.connect(R.id.txt_order_scan_code, ConstraintSet.START,
                    R.id.txt_order_num, ConstraintSet.END, DisplayUtil2.dpToPx(4.0F));
        } else {
            constraintSet.connect(R.id.txt_order_scan_code, ConstraintSet.START,
                    R.id.txt_order_sign, ConstraintSet.END, DisplayUtil2.dpToPx(2.0F));
        }
        constraintSet.applyTo(titleContainer);
    }

    /**
     * Returns the header time line. Cycle orders get cycle text; other orders get an arrival
     * window or a single time wrapped in a template. A valid logistics object can then replace the
     * template while keeping the time.
     */
    private String buildTimeText(@NonNull Context context, @NonNull Order order) {
        String timeText = "";
        // Cycle orders return before any arrival-window logic. A null cycleBuy gives an empty
        // string.
        if (OrderUtils.isCycleOrder(order)) {
            if (order.cycleBuy == null) {
                return timeText;
            }
            // host.type selects the wording. Value 3 gives total count, weekday date, estimate
            // text and delivery rule. Values 1 or 11 give a count summary. Any other value gives
            // index of total, with the literal 今日 when the cycle date is the server's current day.
            int roleType = host.type;
            if (roleType == 3) {
                timeText = context.getString(R.string.retail_order_cycle_send_time_new,
                        order.cycleBuy.totalCycleCount, order.cycleBuy.getDateWithWeek(),
                        order.cycleBuy.estimateTimeDesc, order.cycleBuy.deliveryRule);
            } else if (roleType == 1 || roleType == 11) {
                timeText = OrderUtils.buildCycleSummary(order.cycleBuy.totalCycleCount,
                        order.cycleBuy.unprocessCycleCount, order.cycleBuy.alreadyFinishCycleCount,
                        order.cycleBuy.cancelCycleCount);
            } else {
                timeText = context.getString(R.string.retail_order_cycle_send_time_cycle, order.cycleBuy.index,
                        order.cycleBuy.totalCycleCount,
                        TimeUtil2.isSameDayAsServer(order.cycleBuy.getDateTimeInMillions())
                                ? "今日" : order.cycleBuy.getDate(), order.cycleBuy.estimateTimeDesc);
            }
            return timeText;
        }

        String beginTime = "";
        // Both window ends must be positive. formatTimeRange can still return an empty string, for
        // example when left is not before right, and then the single-time fallback below is used.
        if (order.estimateArrivalTimeLeft > 0 && order.estimateArrivalTimeRight > 0) {
            beginTime = formatTimeRange(order.estimateArrivalTimeLeft, order.estimateArrivalTimeRight);
        }

        String dateText;
        // Here beginTime is the formatted window. The template is chosen by self-pickup first,
        // then scheduled, then instant delivery.
        if (!TextUtils.isEmpty(beginTime)) {
            if (OrderChecker.isSelfPickup(order)) {
                dateText = String.format(context.getString(R.string.retail_order_title_fetch_good_time), beginTime);
            } else if (OrderUtils.isScheduledOrder(order)) {
                dateText = String.format(context.getString(R.string.retail_order_title_logistics_pre_time_interval),
                        beginTime);
            } else {
                dateText = String.format(context.getString(R.string.retail_order_title_logistics_time_interval),
                        beginTime);
            }
        } else {
            // Each fallback also stores its bare time in beginTime, because the logistics override
            // below formats beginTime, not dateText. Self-pickup and non-presale scheduled orders
            // use delivery_btime_fmt, presale orders use formatted estimateArrivalTime, and
            // instant orders use estimateArrivalTime in seconds times 1000L as HH:mm.
            if (OrderChecker.isSelfPickup(order)) {
                dateText = String.format(context.getString(R.string.retail_order_title_fetch_good_time),
                        order.delivery_btime_fmt);
                beginTime = order.delivery_btime_fmt;
            } else if (OrderUtils.isScheduledOrder(order)) {
                if (OrderUtils.isPreSaleOrder(order)) {
                    dateText = String.format(context.getString(R.string.retail_order_title_logistics_pre_time),
                            OrderUtils.formatDeliveryTime(order.estimateArrivalTime));
                    beginTime = OrderUtils.formatDeliveryTime(order.estimateArrivalTime);
                } else {
                    dateText = String.format(context.getString(R.string.retail_order_title_logistics_pre_time),
                            order.delivery_btime_fmt);
                    beginTime = order.delivery_btime_fmt;
                }
            } else {
                dateText = String.format(context.getString(R.string.retail_order_title_logistics_time),
                        TimeUtil2.formatTime("HH:mm", order.estimateArrivalTime * 1000L));
                beginTime = TimeUtil2.formatTime("HH:mm", order.estimateArrivalTime * 1000L);
            }
        }

        // With a non-null orderLogistics, valid logistics and no self-pickup, dateText is replaced
        // by a logistics template around beginTime. Pre-orders and other orders use different
        // templates. For example, a window of 今日 09:00~10:30 passes unchanged into the chosen
        // template.
        if (order.orderLogistics != null && OrderTimeHelper.isLogisticsValid(order)
                && !OrderChecker.isSelfPickup(order)) {
            if (!order.isPreOrder()) {
                dateText = TextResources.getFormattedString(R.string.retail_order_logistics_time_new, beginTime);
            } else {
                dateText = TextResources.getFormattedString(R.string.retail_order_logistics_pre_time_new, beginTime);
            }
        }

        return dateText;
    }

    /**
     * @param start 左区间时间戳
     * @param end 右区间时间戳
     */
    private String formatTimeRange(long start, long end) {
        String beginTime = "";
        // start and end are long, so start * 1000 is long arithmetic and does not overflow for
        // second-based timestamps.
        if (TimeUtil2.isSameDayAsServer(start * 1000)
                && TimeUtil2.isSameDayAsServer(end * 1000) && start < end) {
            beginTime = "今日 " + TimeUtil2.formatTime("HH:mm", (start * 1000))
                    + "~" + TimeUtil2.formatTime("HH:mm", (end * 1000));
        } else if (TimeUtil2.isSameDayAsServer(start * 1000)
                && DateUtils2.isTomorrow(end * 1000) && start < end) {
            // Today start and tomorrow end give a labelled end, for example 今日 22:00~明日 01:00.
            beginTime = "今日 " + TimeUtil2.formatTime("HH:mm", (start * 1000))
                    + "~明日 " + TimeUtil2.formatTime("HH:mm", (end * 1000));
        } else if (TimeUtil2.isSameDayAsServer(start * 1000)
                && !DateUtils2.isTomorrow(end * 1000)
                && !TimeUtil2.isSameDayAsServer(end * 1000)
                && start < end) {
            // Today start with an end on neither today nor tomorrow prints the end with its full
            // date.
            beginTime = "今日 " + TimeUtil2.formatTime("HH:mm", (start * 1000))
                    + "~" + TimeUtil2.formatTime("yyyy-MM-dd HH:mm", (end * 1000));
        } else if (DateUtils2.isTomorrow(start * 1000)
                && DateUtils2.isTomorrow(end * 1000) && start < end) {
            // Both ends tomorrow share the 明日 prefix, and the end is a bare HH:mm.
            beginTime = "明日 " + TimeUtil2.formatTime("HH:mm", (start * 1000))
                    + "~" + TimeUtil2.formatTime("HH:mm", (end * 1000));
        } else if (DateUtils2.isTomorrow(start * 1000)
                && !DateUtils2.isTomorrow(end * 1000)
                && start < end) {
            // Tomorrow start with the end on a later day prints the end with its full date.
            beginTime = "明日 " + TimeUtil2.formatTime("HH:mm", (start * 1000))
                    + "~" + TimeUtil2.formatTime("yyyy-MM-dd HH:mm", (end * 1000));
        } else if (!TimeUtil2.isSameDayAsServer(start * 1000)
                && !DateUtils2.isTomorrow(start * 1000)
                && TimeUtil2.isSameDay(start * 1000, end * 1000)
                && start < end) {
            // A start on neither today nor tomorrow, with an end on the same calendar day per
            // TimeUtil2.isSameDay, gets a full start and a bare end time.
            beginTime = TimeUtil2.formatTime("yyyy-MM-dd HH:mm", (start * 1000))
                    + "~" + TimeUtil2.formatTime("HH:mm", (end * 1000));
        } else if (!TimeUtil2.isSameDayAsServer(start * 1000)
                && !DateUtils2.isTomorrow(start * 1000)
                && !TimeUtil2.isSameDayAsServer(end * 1000)
                && !DateUtils2.isTomorrow(end * 1000)
                && !TimeUtil2.isSameDay(start * 1000, end * 1000)
                && start < end) {
            // Both ends on different days, and neither end today or tomorrow, print both with full
            // date and time.
            beginTime = TimeUtil2.formatTime("yyyy-MM-dd HH:mm", (start * 1000))
                    + "~" + TimeUtil2.formatTime("yyyy-MM-dd HH:mm", (end * 1000));
        } else if (!TimeUtil2.isSameDayAsServer(start * 1000)
                && !DateUtils2.isTomorrow(start * 1000)
                && start < end) {
            // What reaches here is a start on neither today nor tomorrow, with an end today or
            // tomorrow on a different day. The end gets the matching label, and if neither inner
            // test holds, beginTime stays empty.
            String startText = TimeUtil2.formatTime("yyyy-MM-dd HH:mm", (start * 1000));
            String endText = TimeUtil2.formatTime("HH:mm", (end * 1000));
            if (TimeUtil2.isSameDayAsServer(end * 1000)) {
                beginTime = startText + "~今日 " + endText;
            } else if (DateUtils2.isTomorrow(end * 1000)) {
                beginTime = startText + "~明日 " + endText;
            }
        }
        return beginTime;
    }

    /**
     * Produces the same string as the cycle branch of buildTimeText for the same host.type and
     * cycleBuy. It returns an empty string, never null, when cycleBuy is null.
     */
    @NonNull
    private String buildCycleText(@NonNull Context context, @NonNull Order order) {
        if (order.cycleBuy == null) {
            return "";
        }
        String cycleText;
        int roleType = host.type;
        if (roleType == 3) {
            cycleText = context.getString(R.string.retail_order_cycle_send_time_new,
                    order.cycleBuy.totalCycleCount, order.cycleBuy.getDateWithWeek(), order.cycleBuy.estimateTimeDesc,
                    order.cycleBuy.deliveryRule);
        } else if (roleType == 1 || roleType == 11) {
            cycleText = OrderUtils.buildCycleSummary(order.cycleBuy.totalCycleCount,
                    order.cycleBuy.unprocessCycleCount, order.cycleBuy.alreadyFinishCycleCount,
                    order.cycleBuy.cancelCycleCount);
        } else {
            cycleText = context.getString(R.string.retail_order_cycle_send_time_cycle, order.cycleBuy.index,
                    order.cycleBuy.totalCycleCount,
                    (TimeUtil2.isSameDayAsServer(order.cycleBuy.getDateTimeInMillions())
                            ? "今日" : order.cycleBuy.getDate()),
                    order.cycleBuy.estimateTimeDesc);
        }
        return cycleText;
    }

    /**
     * True when refundGoodsInfoList is non-empty according to CollectionUtil.isEmpty. Every refund
     * branch also checks refundOtherInfos for null before reading its descriptions.
     */
    private static boolean hasRefundGoods(@NonNull Order order) {
        return !CollectionUtil.isEmpty(order.refundGoodsInfoList);
    }

    /**
     * Each tap builds a new explanatory dialog with a highlighted phrase and a tappable link,
     * shows it, and narrows it to the screen width minus 72dp.
     */
    public View.OnClickListener preOrderGuideClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The span offsets below are character indexes into this exact concatenated text.
            // Editing any appended piece shifts what the highlight and the link cover.
            String text = new StringBuilder()
                    .append("\"门店设置送达时间\"是根据商家后台设置的送达时长计算出的时间，")
                    .append("不代表跑腿骑手实际配送的时间")
                    .append("。\n为了避免产生不必要的纠纷，建议您按照骑手实际配送情况合理设置门店送达时间。")
                    .append("去设置>")
                    .toString();
            SpannableString spannableString = new SpannableString(text);
            // Colours characters 31 up to but not including 45. SPAN_EXCLUSIVE_EXCLUSIVE means
            // text inserted at either edge would not join the span.
            spannableString.setSpan(
                    new ForegroundColorSpan(TextResources.getColor4(R.color.retail_order_rider_arrive_high_light)), 31,
                    45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A link tap first dismisses the dialog, then sends a click event, then starts the
            // routed page with the tapped view's context.
            ClickableLinkSpan spanGoSet =
                    new ClickableLinkSpan(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (preOrderDialog != null && preOrderDialog.isShowing()) {
                                preOrderDialog.dismiss();
                            }
                            AnalyticsHelper.createBuilder("c_ixvoza_online_e_x24fm3tc", "b_ixvoza_online_e_m29d34uc_mc")
                                    .sendClick();
                            MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                                    "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=yiyao_delivery&flap_entry=YiyaoDeliveryDurationPage&moduleName=yiyao_fe_shangjia_flutter").start(view.getContext());
                        }
                    }, TextResources.getColor4(R.color.retail_order_rider_arrive_set_color));
            // The clickable part runs from offset 84 to the end of the text. It only receives taps
            // because tv_content gets LinkMovementMethod below.
            spannableString.setSpan(spanGoSet, 84, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            View dialogView = LayoutInflater.from(view.getContext())
                    .inflate(Paladin.trace(R.layout.retail_order_rider_arrive_guide_dialog), null, false);
            // The OK button only dismisses. The null and isShowing checks keep dismiss from
            // running on a missing or already closed dialog.
            dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (preOrderDialog != null && preOrderDialog.isShowing()) {
                        preOrderDialog.dismiss();
                    }
                }
            });
            ((TextView) dialogView.findViewById(R.id.tv_title)).setText("门店设置送达时间");
            ((TextView) dialogView.findViewById(R.id.tv_content)).setText(spannableString);
            ((TextView) dialogView.findViewById(R.id.tv_content)).setMovementMethod(LinkMovementMethod.getInstance());
            // Reassigning the field on each tap means the inner listeners, which read the field
            // when clicked, always act on the newest dialog.
            preOrderDialog = new AlertDialog.Builder(view.getContext())
                    .setView(dialogView)
                    .create();
            // A transparent background (color 0) removes the default dialog frame around the
            // inflated layout. Touching outside the dialog does not close it.
            preOrderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            preOrderDialog.setCanceledOnTouchOutside(false);
            preOrderDialog.show();
            Window window = preOrderDialog.getWindow();
            if (window != null) {
                // 宽度为屏幕宽度减去 72dp
                WindowManager.LayoutParams lp = window.getAttributes();
                // For example, a 1080 px screen where dpToPx(72) is 216 px gives an 864 px wide
                // dialog. The width is written after show().
                lp.width = ScreenUtils.getScreenWidth() - DisplayUtil2.dpToPx(72.0F);
                window.setAttributes(lp);
            }
        }
    };

    /**
     * Built like preOrderGuideClickListener but without a link. Only a colour span is added, so
     * tv_content needs no movement method.
     */
    public View.OnClickListener appointmentGuideClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String text = new StringBuilder()
                    .append("\"顾客预约送达时间\"是顾客下单时选择的期望送达时间，")
                    .append("不代表跑腿骑手实际配送的时间")
                    .append("。")
                    .toString();
            SpannableString spannableString = new SpannableString(text);
            // Colours characters 26 up to but not including 40 of the text above. Changing the
            // text shifts this range.
            spannableString.setSpan(
                    new ForegroundColorSpan(TextResources.getColor4(R.color.retail_order_rider_arrive_high_light)), 26,
                    40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView specialStatusTip = new TextView(view.getContext());
            specialStatusTip.setSingleLine(false);
            specialStatusTip.setText(spannableString);
            View dialogView = LayoutInflater.from(view.getContext())
                    .inflate(Paladin.trace(R.layout.retail_order_rider_arrive_guide_dialog), null, false);
            // Dismisses only a dialog that exists and is showing. The check reads
            // appointmentDialog when OK is tapped, after the assignment below has run.
            dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (appointmentDialog != null && appointmentDialog.isShowing()) {
                        appointmentDialog.dismiss();
                    }
                }
            });
            ((TextView) dialogView.findViewById(R.id.tv_title)).setText("顾客预约送达时间");
            ((TextView) dialogView.findViewById(R.id.tv_content)).setText(spannableString);
            // Each tap creates a new dialog and overwrites the field, so the OK listener above
            // closes this newest instance.
            appointmentDialog = new AlertDialog.Builder(view.getContext())
                    .setView(dialogView)
                    .create();
            appointmentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            appointmentDialog.setCanceledOnTouchOutside(false);
            // Shown before its width is adjusted; touching outside does not close it.
            appointmentDialog.show();

            Window window = appointmentDialog.getWindow();
            if (window != null) {
                // 宽度为屏幕宽度减去 72dp
                WindowManager.LayoutParams lp = window.getAttributes();
                // Same sizing as the other dialog: screen width minus dpToPx(72), for example 1080
                // − 216 = 864 px.
                lp.width = ScreenUtils.getScreenWidth() - DisplayUtil2.dpToPx(72.0F);
                window.setAttributes(lp);
            }
        }
    };
}
