/*
 * Binds one order's title area in a retail order card. It fills in the serial number, the arrival
 * or refund text, the status labels, the insurance badges, the countdown, the modification note
 * and the flash tips, all from an Order. bindView caches the child views once. bindOrderWithFlags
 * then overwrites each part on every bind, in a fixed order: later steps read visibilities set by
 * earlier ones to position labels through ConstraintSet and margins. Small static-free helpers
 * derive the refund scene and the remaining countdown from the first refund item and the server
 * clock. Two click listeners build explanation dialogs and keep them in fields so the dialogs' own
 * buttons can dismiss them.
 */
package com.sankuai.meituan.retail.card2.title;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderTimeHelper;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.RetailCustomCountDownView;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.ixvoza.roodesign.widgets.label.BRooLabel;
import com.sankuai.wme.orderapi.bean.InsuranceModel;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.retail.CommonExtendAttr;
import com.sankuai.wme.orderapi.bean.retail.FlashTips;
import com.sankuai.wme.orderapi.retail.RetailRefundOtherInfo;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.smile.ScreenUtils;
import com.sankuai.meituan.retail.common.util.DateUtils2;
import com.sankuai.meituan.retail.modules.exfood.view.ClickableLinkSpan;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
import com.sankuai.meituan.waimaib.account.PoiManager;

import java.text.SimpleDateFormat;

/**
 * Every bind method dereferences the view fields without null checks, so bindView must have run on
 * the inflated item before any bindOrderWithFlags call.
 */
public final class OrderTitleCard extends BaseOrderCard {

    public static final String ORDER_INFO_CHANGE_URL = "itakeawaybiz://merchant-app.example/mtf?mtf_page=flap&flap_id=retail_order_infochange&flap_entry=RetailOrderInfoChangePage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the layout resource whose view ids bindView looks up, wrapped in Paladin.trace the
     * same way this class wraps its other resource ids.
     */
    @Override
    public int getType2() {
        return Paladin.trace(R.layout.retail_order_title_item_new);
    }

    static {
        Paladin.record(8855199746150513204L);
    }

    /**
     * View references assigned only in bindView. A field stays null if its id is missing from the
     * layout returned by getType2, and the first bind that touches it would then throw.
     */
    public ConstraintLayout orderTitleBg;
    public TextView orderNumText;
    public BRooLabel preOrderSign;
    public View preJointOrderSign;
    public BRooLabel orderSignLabel;
    public BRooLabel scanCodeSign;
    public BRooLabel orderSnLabel;
    public TextView logisticsCompleteText;
    public TextView logisticsStatusText;
    public TextView timeInsuranceText;
    public TextView timeInsuranceStatusText;
    public TextView buyInsuranceText;
    public TextView buyInsuranceStatusText;
    /**
     * Bound to the view_tip_top id. setupCountDown drives it through startCountDown,
     * showNoCountDown, cancelCountDown and the listener on its inner custom countdown view.
     */
    public RetailOrderNewCountDownView countDownView;
    public TextView cycleDateText;
    public ConstraintLayout orderAboveLayout;
    public ImageView promptIcon;
    public LinearLayout orderCompleteLayout;
    public TextView orderCompleteText;
    public TextView etaModifyTag;
    public LinearLayout modifyOverviewLayout;
    public ImageView modifyOverviewJump;
    public TextView modifyOverviewContent;
    public LinearLayout flashOrderTipsLayout;
    public TextView flashOrderTipsContent;
    public ImageView flashOrderTipsJump;
    public BRooLabel sqtSign;
    public BRooLabel gatherOrderSign;

    @Override
    public void bindView(View itemView) {
        // The base class is bound first so any state it prepares from itemView exists before the
        // title views are looked up.
        super.bindView(itemView);
        orderTitleBg = itemView.findViewById(R.id.order_title_bg);
        orderNumText = itemView.findViewById(R.id.txt_order_num);
        preOrderSign = itemView.findViewById(R.id.txt_pre_order_sign);
        preJointOrderSign = itemView.findViewById(R.id.retail_order_pre_joint_order_sign);
        orderSignLabel = itemView.findViewById(R.id.txt_order_sign);
        scanCodeSign = itemView.findViewById(R.id.txt_order_scan_code);
        orderSnLabel = itemView.findViewById(R.id.txt_order_sn);
        logisticsCompleteText = itemView.findViewById(R.id.txt_order_logistics_complete);
        logisticsStatusText = itemView.findViewById(R.id.txt_order_logistics_status);
        timeInsuranceText = itemView.findViewById(R.id.txt_order_time_insurance);
        timeInsuranceStatusText = itemView.findViewById(R.id.txt_order_time_insurance_status);
        buyInsuranceText = itemView.findViewById(R.id.txt_order_buy_insurance);
        buyInsuranceStatusText = itemView.findViewById(R.id.txt_order_buy_insurance_status);
        countDownView = itemView.findViewById(R.id.view_tip_top);
        cycleDateText = itemView.findViewById(R.id.tv_cycle_date);
        orderAboveLayout = itemView.findViewById(R.id.cl_txt_order_above);
        promptIcon = itemView.findViewById(R.id.iv_prompt);
        orderCompleteLayout = itemView.findViewById(R.id.ll_order_complete);
        orderCompleteText = itemView.findViewById(R.id.txt_order_complete);
        etaModifyTag = itemView.findViewById(R.id.eta_modify_tag);
        modifyOverviewLayout = itemView.findViewById(R.id.order_modify_overview);
        modifyOverviewJump = itemView.findViewById(R.id.order_modify_overview_jump);
        modifyOverviewContent = itemView.findViewById(R.id.order_modify_overview_content);
        flashOrderTipsLayout = itemView.findViewById(R.id.flash_order_tips_overview);
        flashOrderTipsContent = itemView.findViewById(R.id.flash_order_tips_content);
        flashOrderTipsJump = itemView.findViewById(R.id.flash_order_tips_jump);
        gatherOrderSign = itemView.findViewById(R.id.retail_order_gather_order_sign);
        sqtSign = itemView.findViewById(R.id.txt_sqt_sign);
    }

    /**
     * Refreshes every title element for the given order, in order: arrival text and prompt icon,
     * cycle date, background and pre-order sign, main label, scan-code label, constraints, sn
     * label and margin, sqt label, time insurance, countdown, purchased insurance, status text,
     * completion text, modification overview, flash tips, gather label. The constraint and margin
     * steps read visibilities set earlier in this same call, so moving a visibility step after
     * them changes the layout.
     */
    @Override
    public void bindOrderWithFlags(@NonNull final Context context, @NonNull final Order order, boolean hasFooterNavi, boolean
            isOrderList, int cardPosition) {

        // The long-click listener is added only while AppEnv.isEnvDev() is true. It captures this
        // bind's order, so a later bind of the same card replaces it with a listener for the new
        // order.
        if (AppEnv.isEnvDev()) {
            orderTitleBg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Shares the whole order as formatted JSON text through the system share sheet.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, StringUtils2.formatJson(JsonUtils2.toJson(order)));
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the view's
                    // context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(intent);
                    // Returning true consumes the long press, so the view does not also run a
                    // normal click afterwards.
                    return true;
                }
            });
        }

        // A null or empty serial number becomes "" so the text view is always overwritten and
        // never keeps a recycled card's number.
        String orderNum = TextUtils.isEmpty(order.serialNumber) ? "" : order.serialNumber;
        orderNumText.setText(orderNum);

        // The arrival text is chosen by priority. A server-supplied orderEtaDesc wins, then a
        // refund scene's sub-status, and otherwise text built locally for cycle or regular orders.
        String arriveTimeTips = "";
        if (order.commonExtendAttr != null && !TextUtils.isEmpty(order.commonExtendAttr.orderEtaDesc)) {
            arriveTimeTips = order.commonExtendAttr.orderEtaDesc;
            // In this branch the description is shown verbatim; etaDescSuffix is not appended
            // because the suffix step only runs in the final else branch.
            logisticsCompleteText.setText(arriveTimeTips);
        } else if (hasRefundScene(order) && order.refundOtherInfos != null) {
            // When the sub-status description is empty, setText is not called here, so
            // logisticsCompleteText keeps whatever text it held before this bind.
            if (!TextUtils.isEmpty(order.refundOtherInfos.getReturnSubStatusDesc())) {
                logisticsCompleteText.setText(order.refundOtherInfos.getReturnSubStatusDesc());
            }
        } else {
            if (OrderUtils.isCycleOrder(order)) {
                // A cycle order without cycleBuy data gets an empty arrival text. The suffix may
                // still be appended below.
                if (order.cycleBuy == null) {
                    arriveTimeTips = "";
                } else {
                    // The cycle branch is chosen by the static host.type, not by a
                    // field of this order. Every cycle card bound while it holds a given value
                    // takes the same branch.
                    if (host.type == 3) {
                        // Fills the cycle send-time resource with the total cycle count, the date
                        // with weekday, the estimate description and the delivery rule, in that
                        // argument order.
                        arriveTimeTips = context.getString(R.string.retail_order_cycle_send_time_new,
                                order.cycleBuy.totalCycleCount,
                                order.cycleBuy.getDateWithWeek(),
                                order.cycleBuy.estimateTimeDesc,
                                order.cycleBuy.deliveryRule);
                    } else if (host.type == 1 ||
                            host.type == 11) {
                        // For host types 1 and 11 the text is a summary built from the total,
                        // unprocessed, finished and cancelled cycle counts, not a date.
                        arriveTimeTips = OrderUtils.buildCycleSummary(order.cycleBuy.totalCycleCount,
                                order.cycleBuy.unprocessCycleCount,
                                order.cycleBuy.alreadyFinishCycleCount,
                                order.cycleBuy.cancelCycleCount);
                    } else {
                        // Any other host type shows the current cycle's date, replaced by 今日 when
                        // it falls on the server's current day, together with the cycle index, the
                        // total count and the estimate description.
                        String date = TimeUtil2.isSameDayAsServer(order.cycleBuy.getDateTimeInMillions()) ?
                                "今日" : order.cycleBuy.getDate();
                        arriveTimeTips = context.getString(R.string.retail_order_cycle_send_time_cycle,
                                order.cycleBuy.index, order.cycleBuy.totalCycleCount, date,
                                order.cycleBuy.estimateTimeDesc);
                    }
                }
            } else {
                // Collects a start~end range. It stays empty unless one of the dated cases below
                // matches, and emptiness decides whether the single-time fallback is used.
                StringBuilder arrivedTimeAsServer = new StringBuilder();
                // The bounds are epoch seconds. A missing bound (zero or negative) skips all range
                // formatting.
                if (order.estimateArrivalTimeLeft > 0 && order.estimateArrivalTimeRight > 0) {
                    // Multiplying by the long literal 1000L keeps the conversion to milliseconds
                    // in long arithmetic.
                    long startTimeMills = order.estimateArrivalTimeLeft * 1000L;
                    long endTimeMills = order.estimateArrivalTimeRight * 1000L;
                    // case1: 今日 00:00~06:00
                    if (TimeUtil2.isSameDayAsServer(startTimeMills) &&
                            TimeUtil2.isSameDayAsServer(endTimeMills) &&
                            order.estimateArrivalTimeLeft < order.estimateArrivalTimeRight) {
                        // Example: bounds at 10:00 and 12:00 on the server's current day give 今日
                        // 10:00~12:00. Every case in this chain also requires left < right, so an
                        // equal or reversed pair matches none of them.
                        arrivedTimeAsServer.append("今日")
                                .append(" ")
                                .append(TimeUtil2.formatTime("HH:mm", startTimeMills))
                                .append("~")
                                .append(TimeUtil2.formatTime("HH:mm", endTimeMills));
                        // case2: 今日 00:00~明日 06:00
                    } else if (TimeUtil2.isSameDayAsServer(startTimeMills) &&
                            DateUtils2.isTomorrow(endTimeMills) &&
                            order.estimateArrivalTimeLeft < order.estimateArrivalTimeRight) {
                        // Example: start 22:00 today and end 01:00 tomorrow give 今日 22:00~明日
                        // 01:00.
                        arrivedTimeAsServer.append("今日")
                                .append(" ")
                                .append(TimeUtil2.formatTime("HH:mm", startTimeMills))
                                .append("~")
                                .append("明日")
                                .append(" ")
                                .append(TimeUtil2.formatTime("HH:mm", endTimeMills));
                        // case3: 今日 00:00~yyyy-MM-dd 06:00
                    } else if (TimeUtil2.isSameDayAsServer(startTimeMills) &&
                            !DateUtils2.isTomorrow(endTimeMills) &&
                            !TimeUtil2.isSameDayAsServer(endTimeMills) &&
                            order.estimateArrivalTimeLeft < order.estimateArrivalTimeRight) {
                        // The end lies neither today nor tomorrow, so it is written with its full
                        // date while the start keeps the 今日 prefix.
                        arrivedTimeAsServer.append("今日")
                                .append(" ")
                                .append(TimeUtil2.formatTime("HH:mm", startTimeMills))
                                .append("~")
                                .append(TimeUtil2.formatTime("yyyy-MM-dd HH:mm", endTimeMills));
                        // case4: 明日 00:00~06:00
                    } else if (DateUtils2.isTomorrow(startTimeMills) &&
                            DateUtils2.isTomorrow(endTimeMills) &&
                            order.estimateArrivalTimeLeft < order.estimateArrivalTimeRight) {
                        // Both bounds tomorrow: only the start carries the 明日 prefix and the end
                        // shows just HH:mm.
                        arrivedTimeAsServer.append("明日")
                                .append(" ")
                                .append(TimeUtil2.formatTime("HH:mm", startTimeMills))
                                .append("~")
                                .append(TimeUtil2.formatTime("HH:mm", endTimeMills));
                        // case5: 明日 00:00~yyyy-MM-dd 06:00
                    } else if (DateUtils2.isTomorrow(startTimeMills) &&
                            !DateUtils2.isTomorrow(endTimeMills) &&
                            order.estimateArrivalTimeLeft < order.estimateArrivalTimeRight) {
                        // Start tomorrow with the end on any other day. Given left < right the end
                        // can only be later, so it gets a full date.
                        arrivedTimeAsServer.append("明日")
                                .append(" ")
                                .append(TimeUtil2.formatTime("HH:mm", startTimeMills))
                                .append("~")
                                .append(TimeUtil2.formatTime("yyyy-MM-dd HH:mm", endTimeMills));
                            // case6: yyyy-MM-dd 00:00~06:00
                    } else if (TimeUtil2.isSameDay(startTimeMills, endTimeMills) &&
                            order.estimateArrivalTimeLeft < order.estimateArrivalTimeRight){
                        // Reached only when start and end share a calendar day that earlier cases
                        // did not claim (neither today nor tomorrow). Example: a range two days
                        // ahead shows yyyy-MM-dd 09:00~11:00.
                        arrivedTimeAsServer.append(TimeUtil2.formatTime("yyyy-MM-dd HH:mm", startTimeMills))
                                .append("~")
                                .append(TimeUtil2.formatTime("HH:mm", endTimeMills));
                            // case7: yyyy-MM-dd 00:00~yyyy-MM-dd+i 06:00(不考虑今日明日内的日期)
                    }  else if (!TimeUtil2.isSameDayAsServer(startTimeMills) &&
                            !DateUtils2.isTomorrow(startTimeMills) &&
                            !TimeUtil2.isSameDayAsServer(endTimeMills) &&
                            !DateUtils2.isTomorrow(endTimeMills) &&
                            !TimeUtil2.isSameDay(startTimeMills, endTimeMills) &&
                            order.estimateArrivalTimeLeft < order.estimateArrivalTimeRight) {
                        // Both bounds lie away from today and tomorrow and on different days, so
                        // both are written with full dates.
                        arrivedTimeAsServer.append(TimeUtil2.formatTime("yyyy-MM-dd HH:mm", startTimeMills))
                                .append("~")
                                .append(TimeUtil2.formatTime("yyyy-MM-dd HH:mm", endTimeMills));
                    } else {
                        // case8: yyyy-MM-dd 00:00~今日 06:00(考虑今日明日内的日期)
                        // case9: yyyy-MM-dd 00:00~明日 06:00(考虑今日明日内的日期)
                        if (!TimeUtil2.isSameDayAsServer(startTimeMills) &&
                                !DateUtils2.isTomorrow(startTimeMills) &&
                                order.estimateArrivalTimeLeft < order.estimateArrivalTimeRight) {
                            // This remaining path covers a start on a date other than today or
                            // tomorrow with an end today or tomorrow. Example: start yesterday
                            // 23:00 and end today 01:00 give <yesterday's date> 23:00~今日 01:00. If
                            // the end is neither day, nothing is appended.
                            String dateLeft = TimeUtil2.formatTime("yyyy-MM-dd HH:mm", startTimeMills);
                            if (TimeUtil2.isSameDayAsServer(endTimeMills)) {
                                arrivedTimeAsServer.append(dateLeft)
                                        .append("~")
                                        .append("今日")
                                        .append(" ")
                                        .append(TimeUtil2.formatTime("HH:mm", endTimeMills));
                            } else if (DateUtils2.isTomorrow(endTimeMills)) {
                                arrivedTimeAsServer.append(dateLeft)
                                        .append("~")
                                        .append("明日")
                                        .append(" ")
                                        .append(TimeUtil2.formatTime("HH:mm", endTimeMills));
                            }
                        }
                    }
                }

                // time keeps the bare range or time without surrounding wording, so the logistics
                // override below can rebuild the sentence from it.
                String time = "";
                // TextUtils.isEmpty takes any CharSequence, so the builder is tested directly
                // before toString.
                if (!TextUtils.isEmpty(arrivedTimeAsServer)) {
                    time = arrivedTimeAsServer.toString();
                    // Self-pickup is tested before scheduled, so a scheduled self-pickup order
                    // still uses the fetch-goods wording.
                    if (OrderChecker.isSelfPickup(order)) {
                        arriveTimeTips = String.format(context.getString(R.string.retail_order_title_fetch_good_time), time);
                    } else if (OrderUtils.isScheduledOrder(order)) {
                        arriveTimeTips = String.format(context.getString(R.string.retail_order_title_logistics_pre_time_interval), time);
                    } else {
                        arriveTimeTips = String.format(context.getString(R.string.retail_order_title_logistics_time_interval), time);
                    }
                } else {
                    // No usable range: fall back to a single time whose source depends on the
                    // order kind, with the same self-pickup-first priority.
                    if (OrderChecker.isSelfPickup(order)) {
                        // 自提单：取货时间使用delivery_btime_fmt
                        arriveTimeTips = String.format(context.getString(R.string.retail_order_title_fetch_good_time),
                                order.delivery_btime_fmt);
                        time = order.delivery_btime_fmt;
                    } else if (OrderUtils.isScheduledOrder(order)) {
                        if (OrderUtils.isPreSaleOrder(order)) {
                            // 预售单：使用格式化后的estimateArrivalTime
                            arriveTimeTips = String.format(context.getString(R.string.retail_order_title_logistics_pre_time),
                                    OrderUtils.formatDeliveryTime(order.estimateArrivalTime));
                            // formatDeliveryTime is called a second time here only to store the
                            // same value in time.
                            time = OrderUtils.formatDeliveryTime(order.estimateArrivalTime);
                        } else {
                            // 预约单：使用delivery_btime_fmt
                            arriveTimeTips = String.format(context.getString(R.string.retail_order_title_logistics_pre_time),
                                    order.delivery_btime_fmt);
                            time = order.delivery_btime_fmt;
                        }
                    } else {
                        // 即时单：预计送达时间取estimateArrivalTime的HH:mm
                        arriveTimeTips = String.format(context.getString(R.string.retail_order_title_logistics_time),
                                TimeUtil2.formatTime("HH:mm", order.estimateArrivalTime * 1000L));
                        // estimateArrivalTime is in seconds; only its HH:mm part is shown, so the
                        // date is dropped.
                        time = TimeUtil2.formatTime("HH:mm", order.estimateArrivalTime * 1000L);
                    }

                }
                // 配送信息有效且非自提时，使用新的送达时间文案
                if (order.orderLogistics != null && OrderTimeHelper.isLogisticsValid(order) && !OrderChecker
                        .isSelfPickup(order)) {
                    // When logistics info is present, valid and not self-pickup, the wording
                    // chosen above is discarded and rebuilt from time alone. isPreOrder chooses
                    // the wording here, while isScheduledOrder chose it above, so the two choices
                    // can differ for the same order.
                    if (!order.isPreOrder()) {
                        arriveTimeTips = TextResources.getFormattedString(R.string.retail_order_logistics_time_new, time);
                    } else {
                        arriveTimeTips = TextResources.getFormattedString(R.string.retail_order_logistics_pre_time_new, time);
                    }
                }
            }

            // The optional suffix is appended to both the cycle and the regular text. The two
            // earlier branches never reach this step.
            if (order.commonExtendAttr != null && !TextUtils.isEmpty(order.commonExtendAttr.etaDescSuffix)) {
                arriveTimeTips += order.commonExtendAttr.etaDescSuffix;
            }
            logisticsCompleteText.setText(arriveTimeTips);
        }
        // Unlike the wording override, this test does not check orderLogistics for null. It relies
        // on OrderTimeHelper.isLogisticsValid alone.
        if (OrderTimeHelper.isLogisticsValid(order) && !OrderChecker.isSelfPickup(order)) {
            promptIcon.setVisibility(View.VISIBLE);
            // Non-pre orders get the store-set-time explanation and pre orders get the
            // customer-reserved-time explanation. Both listeners are shared fields of this card.
            if (!order.isPreOrder()) {
                promptIcon.setOnClickListener(storeArriveTipListener);
            } else {
                promptIcon.setOnClickListener(customerArriveTipListener);
            }
        } else {
            promptIcon.setVisibility(View.GONE);
            // Clearing the listener while hiding stops a recycled card from keeping a click
            // handler that belonged to a previous order.
            promptIcon.setOnClickListener(null);
        }

        // Computed once and reused by the sign, label and constraint logic below.
        final boolean isCycleOrder = OrderUtils.isCycleOrder(order);
        final boolean isPreSaleOrder = OrderUtils.isPreSaleOrder(order);
        boolean hasDeliveryTime = OrderUtils.hasDeliveryTime(order);

        if (isCycleOrder) {
            cycleDateText.setVisibility(View.VISIBLE);
            // A new SimpleDateFormat uses the device's default locale and time zone, unlike the
            // TimeUtil2 helpers that compare against the server day. customer_order_time is in
            // seconds, hence the multiplication.
            cycleDateText.setText(new SimpleDateFormat("MM月dd日").format((order.customer_order_time) * 1000L));
        } else {
            cycleDateText.setVisibility(View.GONE);
        }

        if (OrderUtils.isScheduledOrder(order) || isCycleOrder) {
            // Scheduled and cycle orders share the pre-order background; every other order gets
            // the normal one in the else branch.
            orderTitleBg.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_pre_container));
            // Sign priority: cycle count, then pre-sale, then plain pre-order, then joint
            // pre-order. A cycle order whose cycleBuy is null falls through to the later tests.
            if (order.cycleBuy != null && isCycleOrder) {
                preOrderSign.setVisibility(View.VISIBLE);
                preOrderSign.setText(context.getString(R.string.retail_order_cycle_title_label, order.cycleBuy.totalCycleCount));
                preJointOrderSign.setVisibility(View.GONE);
            } else if (isPreSaleOrder) { //预售单角标展示 一定程度覆盖预约单角标
                preOrderSign.setVisibility(View.VISIBLE);
                preOrderSign.setText(context.getString(R.string.retail_order_title_pre_sale_sign));
                preJointOrderSign.setVisibility(View.GONE);
            } else if (hasDeliveryTime && !order.jointOrder) {
                preOrderSign.setVisibility(View.VISIBLE);
                preOrderSign.setText(context.getString(R.string.retail_order_title_pre_sign));
                preJointOrderSign.setVisibility(View.GONE);
            } else if (hasDeliveryTime && order.jointOrder) {
                preOrderSign.setVisibility(View.GONE);
                preJointOrderSign.setVisibility(View.VISIBLE);
            } else {
                preOrderSign.setVisibility(View.GONE);
                preJointOrderSign.setVisibility(View.GONE);
            }
        } else {
            orderTitleBg.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_normal_container));
            preOrderSign.setVisibility(View.GONE);
            preJointOrderSign.setVisibility(View.GONE);
        }

        // Only one main label is shown, and the first matching condition wins. Every label uses
        // red text and stroke except the frozen one, which uses blue.
        if (OrderChecker.isAppleCloudOrder(order)) {
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_warehouse_order));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (order.flashOrder) {
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_flash));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (order.commonExtendAttr != null && order.commonExtendAttr.precious) {
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_precious));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (OrderChecker.isLogistics1040(order) || OrderChecker.isLogistics4015(order)) {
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
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_large_delivery_sign));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (OrderUtils.isFrozen(order)) {
            // 冻结单
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_freeze_sign));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.retail_order_color_froze_blue));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.retail_order_color_froze_blue));
        } else if (order.isLargeAmountOrder()) {
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_large_amount_sign));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (order.healthExtendAttribute != null && order.healthExtendAttribute.coldChainOrder) {
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_cold));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else {
            orderSignLabel.setVisibility(View.GONE);
        }

        // The scan-code label is decided independently of the main label chain, so both can be
        // visible together.
        if (OrderChecker.isScanCodeDeliver(order)) {
            scanCodeSign.setVisibility(View.VISIBLE);
            scanCodeSign.setText(context.getString(R.string.retail_order_title_scan_code_sign));
            scanCodeSign.setTextColor(context.getResources().getColor(R.color.gray_FF666666));
            scanCodeSign.setStrokeColor(context.getResources().getColor(R.color.gray_FF666666));
        } else {
            scanCodeSign.setVisibility(View.GONE);
        }

        // Cloning copies the layout's current constraints, so only the scan-code start edge
        // changes when the set is applied.
        ConstraintSet cs = new ConstraintSet();
        cs.clone(orderAboveLayout);
        // When the scan-code label is the only badge (main label, pre sign and cycle date all
        // gone), it anchors to the order number with 4dp. Otherwise it anchors to the main label
        // with 2dp.
        if (OrderChecker.isScanCodeDeliver(order) && orderSignLabel.getVisibility() == View.GONE &&
                preOrderSign.getVisibility() == View.GONE && cycleDateText.getVisibility() == View.GONE) {
            cs.connect(R.id.txt_order_scan_code, ConstraintSet.START, R.id.txt_order_num, ConstraintSet.END, DisplayUtil2.dpToPx
                    (4));
        } else {
            cs.connect(R.id.txt_order_scan_code, ConstraintSet.START, R.id.txt_order_sign, ConstraintSet.END, DisplayUtil2.dpToPx
                    (2));
        }

        // Applying at this point uses the visibilities decided above. The sqt step later clones
        // the layout again and builds on this result.
        cs.applyTo(orderAboveLayout);

        // sn 展示逻辑
        if (OrderChecker.isGovernmentVoucher(order)) {
            // The sn label text, text color and stroke all come from resources, using the same
            // color for text and stroke.
            orderSnLabel.setText(context.getString(R.string.retail_order_title_sn));
            int color = context.getResources().getColor(R.color.retail_order_sn_color_FF6A00);
            orderSnLabel.setTextColor(color);
            orderSnLabel.setStrokeColor(color);
            orderSnLabel.setVisibility(View.VISIBLE);
        } else {
            orderSnLabel.setVisibility(View.GONE);
        }

        //动态设置sn与其他的角标的间隔
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup
                .MarginLayoutParams) orderSnLabel
                .getLayoutParams();
        // A 4dp start margin is used only when sn is the sole badge. Any other visible badge gives
        // the tighter 2dp spacing.
        if (OrderChecker.isGovernmentVoucher(order) && scanCodeSign.getVisibility() != View.VISIBLE &&
                this.orderSignLabel.getVisibility() != View.VISIBLE
                && preOrderSign.getVisibility() != View.VISIBLE && cycleDateText.getVisibility() != View.VISIBLE) {
            layoutParams.setMarginStart(DisplayUtil2.dpToPx(4));
        } else {
            layoutParams.setMarginStart(DisplayUtil2.dpToPx(2));
        }
        // Setting the params back is what makes the view pick up the changed margin.
        orderSnLabel.setLayoutParams(layoutParams);

        // sqt 标签
        if (order.isSqtOrder) {
            // The click listener is created per bind with this bind's context and order.
            sqtSign.setOnClickListener(new OrderTitleSqtUrlClickListener(context, order));
            // sqt 标签在左，预约标签排在其后以免重叠
            if (preOrderSign.getVisibility() == View.VISIBLE) {
                // The clone is taken after the scan-code constraints were applied, so that change
                // survives. The pre sign is then moved to follow the sqt label with 2dp.
                ConstraintSet sqtCs = new ConstraintSet();
                sqtCs.clone(orderAboveLayout);
                sqtCs.connect(R.id.txt_pre_order_sign, ConstraintSet.START, R.id.txt_sqt_sign, ConstraintSet.END, DisplayUtil2
                        .dpToPx(2));
                sqtCs.applyTo(orderAboveLayout);
            }
            sqtSign.setVisibility(View.VISIBLE);
        }

        // 时效险
        if (order.onTimeInsurance != null && order.onTimeInsurance.effect == 1) {
            // The time insurance badge appears only when effect is 1 and status is 1 to 4. Any
            // other status hides both views again.
            timeInsuranceText.setVisibility(View.VISIBLE);
            timeInsuranceStatusText.setVisibility(View.VISIBLE);
            InsuranceModel insuranceStatus = order.onTimeInsurance;
            if (insuranceStatus.status == 1) {
                timeInsuranceStatusText.setText(context.getString(R.string
                        .retail_order_title_time_insurance_status_in_future));
                timeInsuranceStatusText.setBackgroundResource(Paladin.trace(R.drawable
                        .retail_order_title_bg_time_insurance_status_other));
            } else if (insuranceStatus.status == 2) {
                timeInsuranceStatusText.setText(context.getString(R.string
                        .retail_order_title_time_insurance_status_done));
                timeInsuranceStatusText.setBackgroundResource(Paladin.trace(R.drawable
                        .retail_order_title_bg_time_insurance_status_other));
            } else if (insuranceStatus.status == 3) {
                timeInsuranceStatusText.setText(context.getString(R.string
                        .retail_order_title_time_insurance_status_retreated));
                timeInsuranceStatusText.setBackgroundResource(Paladin.trace(R.drawable
                        .retail_order_title_bg_time_insurance_status_other));
            } else if (insuranceStatus.status == 4) {
                // Status 4 is the only one with the claim background; statuses 1 to 3 share the
                // other background.
                timeInsuranceStatusText.setText(context.getString(R.string
                        .retail_order_title_time_insurance_status_claim));
                timeInsuranceStatusText.setBackgroundResource(Paladin.trace(R.drawable
                        .retail_order_title_bg_time_insurance_status_claim));
            } else {
                timeInsuranceText.setVisibility(View.GONE);
                timeInsuranceStatusText.setVisibility(View.GONE);
            }
        } else {
            timeInsuranceText.setVisibility(View.GONE);
            timeInsuranceStatusText.setVisibility(View.GONE);
        }

        // The countdown is set up after the badges. It may start a timer whose finish callback
        // runs setupCountDown again with this same order.
        setupCountDown(context, order);

        bindOrderInsure(context, order);

        // The status text uses the refund status description in a refund scene. Otherwise
        // status_desc is shown, except for order_status 2, which uses a fixed resource string.
        if (hasRefundScene(order) && order.refundOtherInfos != null) {
            logisticsStatusText.setText(order.refundOtherInfos.getReturnStatusDesc());
        } else {
            if (order.order_status != 2) {
                logisticsStatusText.setText(order.status_desc);
            } else {
                logisticsStatusText.setText(context.getString(R.string.retail_order_title_new_order_status));
            }
        }
        // TextStyleUtils.isEmptyOrNull decides whether the completion row is shown at all.
        if (!TextStyleUtils.isEmptyOrNull(order.orderCompleteText)) {
            orderCompleteLayout.setVisibility(View.VISIBLE);
            orderCompleteText.setText(order.orderCompleteText);
        } else {
            orderCompleteLayout.setVisibility(View.GONE);
        }
        // These three helpers each hide their own views when there is nothing to show.
        bindModifyOverview(context, order);
        bindFlashTips(context, order);
        bindGatherOrderSign(order);
    }

    /**
     * Produces the same title state as bindOrderWithFlags by calling bindStatusTags and
     * bindTimeInsurance in place of the inline blocks. It does not call bindGatherOrderSign.
     */
    private void bindOrderTitle(@NonNull final Context context, @NonNull final Order order) {
        if (AppEnv.isEnvDev()) {
            orderTitleBg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Shares the whole order as formatted JSON text through the system share sheet.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, StringUtils2.formatJson(JsonUtils2.toJson(order)));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(intent);
                    return true;
                }
            });
        }

        String orderNum = TextUtils.isEmpty(order.serialNumber) ? "" : order.serialNumber;
        orderNumText.setText(orderNum);

        // bindStatusTags covers everything from the arrival text through the sqt label, in the
        // same order and with the same constraint dependencies as the inline version.
        bindStatusTags(context, order);

        // Same visibility and text rules as the inline time-insurance block, written with an early
        // return for a null model.
        bindTimeInsurance(context, order);

        setupCountDown(context, order);

        bindOrderInsure(context, order);

        if (hasRefundScene(order) && order.refundOtherInfos != null) {
            logisticsStatusText.setText(order.refundOtherInfos.getReturnStatusDesc());
        } else {
            if (order.order_status != 2) {
                logisticsStatusText.setText(order.status_desc);
            } else {
                logisticsStatusText.setText(context.getString(R.string.retail_order_title_new_order_status));
            }
        }
        if (!TextStyleUtils.isEmptyOrNull(order.orderCompleteText)) {
            orderCompleteLayout.setVisibility(View.VISIBLE);
            orderCompleteText.setText(order.orderCompleteText);
        } else {
            orderCompleteLayout.setVisibility(View.GONE);
        }
        bindModifyOverview(context, order);
        bindFlashTips(context, order);
    }

    // 订单修改概要展示
    private void bindModifyOverview(Context context, Order order) {
        // A null context or order hides only the overview row. etaModifyTag is not changed on this
        // path.
        if (context == null || order == null) {
            modifyOverviewLayout.setVisibility(View.GONE);
            return;
        }
        // The ETA-modified tag depends only on the modifyEta flag, independent of whether overview
        // text exists.
        if (order.commonExtendAttr != null && order.commonExtendAttr.modifyEta) {
            etaModifyTag.setVisibility(View.VISIBLE);
        } else {
            etaModifyTag.setVisibility(View.GONE);
        }
        if (order.commonExtendAttr != null && !TextUtils.isEmpty(order.commonExtendAttr.modifyOverview)) {
            // A SpannableStringBuilder is used so a color span can be attached to part of the
            // overview text.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(order.commonExtendAttr.modifyOverview);
            if (!TextUtils.isEmpty(order.commonExtendAttr.grayCopy)) {
                // Only the first occurrence of grayCopy is colored. Example: overview "abcxyz"
                // with grayCopy "xyz" gives begin 3 and end 6, so characters 3 to 5 turn gray.
                if (order.commonExtendAttr.modifyOverview.indexOf(order.commonExtendAttr.grayCopy) != -1) {
                    ForegroundColorSpan grayForegroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R
                            .color.retail_order_color_gray_666666));
                    int beginIndex = order.commonExtendAttr.modifyOverview.indexOf(order.commonExtendAttr.grayCopy);
                    int endIndex = beginIndex + order.commonExtendAttr.grayCopy.length();
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at
                    // either edge of the span.
                    spannableString.setSpan(grayForegroundColorSpan, beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            modifyOverviewContent.setText(spannableString);
            // The jump listener is attached only when the overview is shown, and it captures this
            // bind's order and context.
            modifyOverviewJump.setOnClickListener(new ModifyInfoJumpListener(order, context));
            modifyOverviewLayout.setVisibility(View.VISIBLE);
        } else {
            modifyOverviewLayout.setVisibility(View.GONE);
        }
    }

    //Flash订单title区域提示
    private void bindFlashTips(Context context, Order order) {
        // Without context or order the flash tips row is hidden and nothing else is touched.
        if (context == null || order == null) {
            flashOrderTipsLayout.setVisibility(View.GONE);
            return;
        }
        if (order.commonExtendAttr != null && order.commonExtendAttr.flashTips != null) {
            FlashTips flashTips = order.commonExtendAttr.flashTips;
            // Tips with empty text hide the row even when a highlight or URL is present.
            if (TextUtils.isEmpty(flashTips.text)) {
                flashOrderTipsLayout.setVisibility(View.GONE);
            } else {
                SpannableString flashTipsSpanText = new SpannableString(flashTips.text);
                // The contains check guarantees indexOf finds a match, so begin is never -1.
                // Example: text "abc123" with highlight "123" colors characters 3 to 5 with
                // red_FF192D.
                if (!TextUtils.isEmpty(flashTips.highlight) && flashTips.text.contains(flashTips.highlight)) {
                    ForegroundColorSpan grayForegroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R
                            .color.red_FF192D));
                    int beginIndex = flashTips.text.indexOf(flashTips.highlight);
                    int endIndex = beginIndex + flashTips.highlight.length();
                    flashTipsSpanText.setSpan(grayForegroundColorSpan, beginIndex, endIndex, Spanned
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                flashOrderTipsContent.setText(flashTipsSpanText);
                // The jump listener is attached only when a URL is present.
                if (!TextUtils.isEmpty(flashTips.url)) {
                    flashOrderTipsJump.setOnClickListener(new OrderTitleFlashTipsJumpUrlListener(flashTips));
                }
                flashOrderTipsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            flashOrderTipsLayout.setVisibility(View.GONE);
        }
    }

    //保险
    private void bindOrderInsure(@NonNull Context context, @NonNull Order order) {
        // The purchased insurance views are shown when orderInsureInfo exists and its status is
        // nonzero. Their text is not set here.
        if (order.orderInsureInfo != null && order.orderInsureInfo.status != 0) {
            buyInsuranceText.setVisibility(View.VISIBLE);
            buyInsuranceStatusText.setVisibility(View.VISIBLE);
        } else {
            buyInsuranceText.setVisibility(View.GONE);
            buyInsuranceStatusText.setVisibility(View.GONE);
        }
    }

    /**
     * Decides the countdown area by priority: cancel reason, refund deadline, self-pickup time,
     * the prepare-meal window after confirmation, then an auto-complete message or nothing. Only
     * the middle three start a timer.
     */
    private void setupCountDown(@NonNull final Context context, @NonNull final Order order) {
        // 已取消且取消原因不为空时，展示取消原因
        if (order.order_status == 9 &&
                !TextUtils.isEmpty(order.cancel_reason)) {
            // Any running timer is cancelled before the static cancel text is shown. The early
            // return skips the finish listener, so a cancelled order is never re-evaluated by a
            // timer.
            countDownView.cancelCountDown();
            countDownView.setVisibility(View.VISIBLE);
            countDownView.showNoCountDown(context, context.getString(R.string.retail_order_cancel_resaon_tips) + order
                    .cancel_reason);
            return;
        }

        // The listener is replaced on every call and captures the current order. onFinish5 re-runs
        // this method, so once a timer ends the area falls through to the next matching case.
        countDownView.getCustomDownView().setCustomDownCountListener(new RetailCustomCountDownView.CountDownListener() {
            @Override
            public void onTick5(long l) {
            }

            @Override
            public void onFinish5() {
                setupCountDown(context, order);
            }
        });
        // The refund countdown needs a refund scene, other-info data, a non-empty description and
        // a deadline still in the future.
        if (hasRefundScene(order) && order.refundOtherInfos != null
                && hasCountDownDesc(order.refundOtherInfos) && getRefundCountDownMillis(order) > 0) {
            // 售后订单倒计时
            countDownView.setVisibility(View.VISIBLE);
            // hasCountDownDesc has already checked this same description, so this test always
            // passes here.
            if (!TextUtils.isEmpty(order.refundOtherInfos.getCountDownDesc())) {
                // The remaining time is computed again here, so it can be a few milliseconds
                // smaller than the value tested in the condition.
                countDownView.startCountDown(context, order.refundOtherInfos.getCountDownDesc(),
                        getRefundCountDownMillis(order));
            }
        } else if (OrderChecker.isSelfPickupInProgress(order) && order.delivery_btime * 1000L - TimeUtil2
                .getServerTimeMillis() > 0
                && PoiManager.getInstance().getPoiInfo() != null && order.delivery_btime * 1000L - TimeUtil2
                .getServerTimeMillis() > 0) {
            // 自提单取货倒计时
            long countDownMillis = order.delivery_btime * 1000L - TimeUtil2.getServerTimeMillis();
            // Example: delivery_btime 600 seconds after the server's current time gives a
            // countdown of 600000 ms. The branch also requires POI info to be loaded.
            countDownView.setVisibility(View.VISIBLE);
            countDownView.startCountDown(context, context.getString(R.string.retail_order_fetch_good_tip), countDownMillis);
            // 倒计时提示，一分钟退款
        } else if (order.order_status == 4 && (!OrderUtils
                .isScheduledOrder(order) || OrderChecker.isSelfPickup(order)) &&
                PoiManager.getInstance().getPoiInfo() != null && PoiManager.getInstance()
                .getPoiInfo().prepareMealTime * 1000 > 0 &&
                TimeUtil2.getServerTimeMillis() - order.confirmTime * 1000L > 0 &&
                TimeUtil2.getServerTimeMillis() - order.confirmTime * 1000L < PoiManager.getInstance()
                .getPoiInfo().prepareMealTime * 1000) {

            // Applies to order_status 4 when the order is not scheduled or is self-pickup.
            // Example: prepareMealTime 60 and confirmation 20 s ago give passedTime 20000 and a
            // 40000 ms countdown. The window is open only while 0 < passedTime <
            // prepareMealTime*1000.
            long passedTime = TimeUtil2.getServerTimeMillis() - order.confirmTime * 1000L;
            long countDownTime = PoiManager.getInstance().getPoiInfo().prepareMealTime * 1000 - passedTime;
            countDownView.setVisibility(View.VISIBLE);
            countDownView.startCountDown(context, context.getString(R.string.retail_order_title_one_minute_refund_tip),
                    countDownTime);
        } else {
            // Any timer left from an earlier bind is stopped before the static message is shown or
            // the view is hidden.
            countDownView.cancelCountDown();
            // 自动完成提示
            if (!TextUtils.isEmpty(order.autoCompleteMsg)) {

                countDownView.setVisibility(View.VISIBLE);
                countDownView.showNoCountDown(context, order.autoCompleteMsg);
            } else {
                countDownView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mirrors the inline time-insurance block, with an early return for a null model.
     */
    private void bindTimeInsurance(@NonNull Context context, @NonNull Order order) {
        // 时效险
        if (order.onTimeInsurance == null) {
            timeInsuranceText.setVisibility(View.GONE);
            timeInsuranceStatusText.setVisibility(View.GONE);
            return;
        }

        InsuranceModel insuranceStatus = order.onTimeInsurance;
        // Only effect 1 shows the badge. Statuses outside 1 to 4 hide it again below.
        if (insuranceStatus.effect == 1) {
            timeInsuranceText.setVisibility(View.VISIBLE);
            timeInsuranceStatusText.setVisibility(View.VISIBLE);

            if (insuranceStatus.status == 1) {
                timeInsuranceStatusText.setText(context.getString(R.string
                        .retail_order_title_time_insurance_status_in_future));
                timeInsuranceStatusText.setBackgroundResource(Paladin.trace(R.drawable
                        .retail_order_title_bg_time_insurance_status_other));
            } else if (insuranceStatus.status == 2) {
                timeInsuranceStatusText.setText(context.getString(R.string
                        .retail_order_title_time_insurance_status_done));
                timeInsuranceStatusText.setBackgroundResource(Paladin.trace(R.drawable
                        .retail_order_title_bg_time_insurance_status_other));
            } else if (insuranceStatus.status == 3) {
                timeInsuranceStatusText.setText(context.getString(R.string
                        .retail_order_title_time_insurance_status_retreated));
                timeInsuranceStatusText.setBackgroundResource(Paladin.trace(R.drawable
                        .retail_order_title_bg_time_insurance_status_other));
            } else if (insuranceStatus.status == 4) {
                timeInsuranceStatusText.setText(context.getString(R.string
                        .retail_order_title_time_insurance_status_claim));
                timeInsuranceStatusText.setBackgroundResource(Paladin.trace(R.drawable
                        .retail_order_title_bg_time_insurance_status_claim));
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
     * Sets the arrival text, prompt icon, cycle date, background, pre sign, main label, scan-code
     * label, constraints, sn label and sqt label. The steps match the inline code in
     * bindOrderWithFlags, and their order must stay the same because later steps read earlier
     * visibilities.
     */
    private void bindStatusTags(@NonNull final Context context, @NonNull Order order) {
        String arriveTimeTips = "";
        // The server description takes priority and skips the suffix, exactly as in the inline
        // version.
        if (order.commonExtendAttr != null && !TextUtils.isEmpty(order.commonExtendAttr.orderEtaDesc)) {
            arriveTimeTips = order.commonExtendAttr.orderEtaDesc;
            logisticsCompleteText.setText(arriveTimeTips);
        } else if (hasRefundScene(order) && order.refundOtherInfos != null) {
            if (!TextUtils.isEmpty(order.refundOtherInfos.getReturnSubStatusDesc())) {
                logisticsCompleteText.setText(order.refundOtherInfos.getReturnSubStatusDesc());
            }
        } else {
            if (OrderUtils.isCycleOrder(order)) {
                if (order.cycleBuy == null) {
                    arriveTimeTips = "";
                } else {
                    // Same three-way split on host.type as in bindOrderWithFlags and
                    // buildCycleText, so a change to one of them needs the same change in the
                    // others to keep the texts consistent.
                    if (host.type == 3) {
                        arriveTimeTips = context.getString(R.string.retail_order_cycle_send_time_new,
                                order.cycleBuy.totalCycleCount,
                                order.cycleBuy.getDateWithWeek(),
                                order.cycleBuy.estimateTimeDesc,
                                order.cycleBuy.deliveryRule);
                    } else if (host.type == 1 ||
                            host.type == 11) {
                        arriveTimeTips = OrderUtils.buildCycleSummary(order.cycleBuy.totalCycleCount,
                                order.cycleBuy.unprocessCycleCount,
                                order.cycleBuy.alreadyFinishCycleCount,
                                order.cycleBuy.cancelCycleCount);
                    } else {
                        String date = TimeUtil2.isSameDayAsServer(order.cycleBuy.getDateTimeInMillions()) ?
                                "今日" : order.cycleBuy.getDate();
                        arriveTimeTips = context.getString(R.string.retail_order_cycle_send_time_cycle,
                                order.cycleBuy.index, order.cycleBuy.totalCycleCount, date,
                                order.cycleBuy.estimateTimeDesc);
                    }
                }
            } else {
                // The nine dated cases below produce the same strings as formatEtaRange, written
                // as appends instead of returns.
                StringBuilder arrivedTimeAsServer = new StringBuilder();
                if (order.estimateArrivalTimeLeft > 0 && order.estimateArrivalTimeRight > 0) {
                    long startTimeMills = order.estimateArrivalTimeLeft * 1000L;
                    long endTimeMills = order.estimateArrivalTimeRight * 1000L;
                    // case1: 今日 00:00~06:00
                    if (TimeUtil2.isSameDayAsServer(startTimeMills) &&
                            TimeUtil2.isSameDayAsServer(endTimeMills) &&
                            order.estimateArrivalTimeLeft < order.estimateArrivalTimeRight) {
                        arrivedTimeAsServer.append("今日")
                                .append(" ")
                                .append(TimeUtil2.formatTime("HH:mm", startTimeMills))
                                .append("~")
                                .append(TimeUtil2.formatTime("HH:mm", endTimeMills));
                        // case2: 今日 00:00~明日 06:00
                    } else if (TimeUtil2.isSameDayAsServer(startTimeMills) &&
                            DateUtils2.isTomorrow(endTimeMills) &&
                            order.estimateArrivalTimeLeft < order.estimateArrivalTimeRight) {
                        arrivedTimeAsServer.append("今日")
                                .append(" ")
                                .append(TimeUtil2.formatTime("HH:mm", startTimeMills))
                                .append("~")
                                .append("明日")
                                .append(" ")
                                .append(TimeUtil2.formatTime("HH:mm", endTimeMills));
                        // case3: 今日 00:00~yyyy-MM-dd 06:00
                    } else if (TimeUtil2.isSameDayAsServer(startTimeMills) &&
                            !DateUtils2.isTomorrow(endTimeMills) &&
                            !TimeUtil2.isSameDayAsServer(endTimeMills) &&
                            order.estimateArrivalTimeLeft < order.estimateArrivalTimeRight) {
                        arrivedTimeAsServer.append("今日")
                                .append(" ")
                                .append(TimeUtil2.formatTime("HH:mm", startTimeMills))
                                .append("~")
                                .append(TimeUtil2.formatTime("yyyy-MM-dd HH:mm", endTimeMills));
                        // case4: 明日 00:00~06:00
                    } else if (DateUtils2.isTomorrow(startTimeMills) &&
                            DateUtils2.isTomorrow(endTimeMills) &&
                            order.estimateArrivalTimeLeft < order.estimateArrivalTimeRight) {
                        arrivedTimeAsServer.append("明日")
                                .append(" ")
                                .append(TimeUtil2.formatTime("HH:mm", startTimeMills))
                                .append("~")
                                .append(TimeUtil2.formatTime("HH:mm", endTimeMills));
                        // case5: 明日 00:00~yyyy-MM-dd 06:00
                    } else if (DateUtils2.isTomorrow(startTimeMills) &&
                            !DateUtils2.isTomorrow(endTimeMills) &&
                            order.estimateArrivalTimeLeft < order.estimateArrivalTimeRight) {
                        arrivedTimeAsServer.append("明日")
                                .append(" ")
                                .append(TimeUtil2.formatTime("HH:mm", startTimeMills))
                                .append("~")
                                .append(TimeUtil2.formatTime("yyyy-MM-dd HH:mm", endTimeMills));
                        // case6: yyyy-MM-dd 00:00~06:00
                    } else if (TimeUtil2.isSameDay(startTimeMills, endTimeMills) &&
                            order.estimateArrivalTimeLeft < order.estimateArrivalTimeRight){
                        arrivedTimeAsServer.append(TimeUtil2.formatTime("yyyy-MM-dd HH:mm", startTimeMills))
                                .append("~")
                                .append(TimeUtil2.formatTime("HH:mm", endTimeMills));
                        // case7: yyyy-MM-dd 00:00~yyyy-MM-dd+i 06:00(不考虑今日明日内的日期)
                    }  else if (!TimeUtil2.isSameDayAsServer(startTimeMills) &&
                            !DateUtils2.isTomorrow(startTimeMills) &&
                            !TimeUtil2.isSameDayAsServer(endTimeMills) &&
                            !DateUtils2.isTomorrow(endTimeMills) &&
                            !TimeUtil2.isSameDay(startTimeMills, endTimeMills) &&
                            order.estimateArrivalTimeLeft < order.estimateArrivalTimeRight) {
                        arrivedTimeAsServer.append(TimeUtil2.formatTime("yyyy-MM-dd HH:mm", startTimeMills))
                                .append("~")
                                .append(TimeUtil2.formatTime("yyyy-MM-dd HH:mm", endTimeMills));
                    } else {
                        // case8: yyyy-MM-dd 00:00~今日 06:00(考虑今日明日内的日期)
                        // case9: yyyy-MM-dd 00:00~明日 06:00(考虑今日明日内的日期)
                        if (!TimeUtil2.isSameDayAsServer(startTimeMills) &&
                                !DateUtils2.isTomorrow(startTimeMills) &&
                                order.estimateArrivalTimeLeft < order.estimateArrivalTimeRight) {
                            String dateLeft = TimeUtil2.formatTime("yyyy-MM-dd HH:mm", startTimeMills);
                            if (TimeUtil2.isSameDayAsServer(endTimeMills)) {
                                arrivedTimeAsServer.append(dateLeft)
                                        .append("~")
                                        .append("今日")
                                        .append(" ")
                                        .append(TimeUtil2.formatTime("HH:mm", endTimeMills));
                            } else if (DateUtils2.isTomorrow(endTimeMills)) {
                                arrivedTimeAsServer.append(dateLeft)
                                        .append("~")
                                        .append("明日")
                                        .append(" ")
                                        .append(TimeUtil2.formatTime("HH:mm", endTimeMills));
                            }
                        }
                    }
                }

                String time = "";
                // A non-empty range wins over the single-time fallback, with the same self-pickup,
                // scheduled, instant priority.
                if (!TextUtils.isEmpty(arrivedTimeAsServer)) {
                    time = arrivedTimeAsServer.toString();
                    if (OrderChecker.isSelfPickup(order)) {
                        arriveTimeTips = String.format(context.getString(R.string.retail_order_title_fetch_good_time), time);
                    } else if (OrderUtils.isScheduledOrder(order)) {
                        arriveTimeTips = String.format(context.getString(R.string.retail_order_title_logistics_pre_time_interval), time);
                    } else {
                        arriveTimeTips = String.format(context.getString(R.string.retail_order_title_logistics_time_interval), time);
                    }
                } else {
                    if (OrderChecker.isSelfPickup(order)) {
                        // 自提单：取货时间使用delivery_btime_fmt
                        arriveTimeTips = String.format(context.getString(R.string.retail_order_title_fetch_good_time),
                                order.delivery_btime_fmt);
                        time = order.delivery_btime_fmt;
                    } else if (OrderUtils.isScheduledOrder(order)) {
                        if (OrderUtils.isPreSaleOrder(order)) {
                            // 预售单：使用格式化后的estimateArrivalTime
                            arriveTimeTips = String.format(context.getString(R.string.retail_order_title_logistics_pre_time),
                                    OrderUtils.formatDeliveryTime(order.estimateArrivalTime));
                            time = OrderUtils.formatDeliveryTime(order.estimateArrivalTime);
                        } else {
                            // 预约单：使用delivery_btime_fmt
                            arriveTimeTips = String.format(context.getString(R.string.retail_order_title_logistics_pre_time),
                                    order.delivery_btime_fmt);
                            time = order.delivery_btime_fmt;
                        }
                    } else {
                        // 即时单：预计送达时间取estimateArrivalTime的HH:mm
                        arriveTimeTips = String.format(context.getString(R.string.retail_order_title_logistics_time),
                                TimeUtil2.formatTime("HH:mm", order.estimateArrivalTime * 1000L));
                        time = TimeUtil2.formatTime("HH:mm", order.estimateArrivalTime * 1000L);
                    }

                }
                // 配送信息有效且非自提时，使用新的送达时间文案
                if (order.orderLogistics != null && OrderTimeHelper.isLogisticsValid(order) && !OrderChecker
                        .isSelfPickup(order)) {
                    // The logistics wording override again discards the sentence built above and
                    // keeps only time.
                    if (!order.isPreOrder()) {
                        arriveTimeTips = TextResources.getFormattedString(R.string.retail_order_logistics_time_new, time);
                    } else {
                        arriveTimeTips = TextResources.getFormattedString(R.string.retail_order_logistics_pre_time_new, time);
                    }
                }
            }

            if (order.commonExtendAttr != null && !TextUtils.isEmpty(order.commonExtendAttr.etaDescSuffix)) {
                arriveTimeTips += order.commonExtendAttr.etaDescSuffix;
            }
            // The final text, plus any suffix, is written once at the end of this branch.
            logisticsCompleteText.setText(arriveTimeTips);
        }
        if (OrderTimeHelper.isLogisticsValid(order) && !OrderChecker.isSelfPickup(order)) {
            promptIcon.setVisibility(View.VISIBLE);
            if (!order.isPreOrder()) {
                promptIcon.setOnClickListener(storeArriveTipListener);
            } else {
                promptIcon.setOnClickListener(customerArriveTipListener);
            }
        } else {
            promptIcon.setVisibility(View.GONE);
            // Removing the listener keeps a hidden icon from keeping a handler bound for another
            // order.
            promptIcon.setOnClickListener(null);
        }

        final boolean isCycleOrder = OrderUtils.isCycleOrder(order);
        final boolean isPreSaleOrder = OrderUtils.isPreSaleOrder(order);
        boolean hasDeliveryTime = OrderUtils.hasDeliveryTime(order);

        if (isCycleOrder) {
            cycleDateText.setVisibility(View.VISIBLE);
            cycleDateText.setText(new SimpleDateFormat("MM月dd日").format((order.customer_order_time) * 1000L));
        } else {
            cycleDateText.setVisibility(View.GONE);
        }

        if (OrderUtils.isScheduledOrder(order) || isCycleOrder) {
            orderTitleBg.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_pre_container));
            if (order.cycleBuy != null && isCycleOrder) {
                preOrderSign.setVisibility(View.VISIBLE);
                preOrderSign.setText(context.getString(R.string.retail_order_cycle_title_label, order.cycleBuy.totalCycleCount));
                preJointOrderSign.setVisibility(View.GONE);
            } else if (isPreSaleOrder) { //预售单角标展示 一定程度覆盖预约单角标
                preOrderSign.setVisibility(View.VISIBLE);
                preOrderSign.setText(context.getString(R.string.retail_order_title_pre_sale_sign));
                preJointOrderSign.setVisibility(View.GONE);
            } else if (hasDeliveryTime && !order.jointOrder) {
                preOrderSign.setVisibility(View.VISIBLE);
                preOrderSign.setText(context.getString(R.string.retail_order_title_pre_sign));
                preJointOrderSign.setVisibility(View.GONE);
            } else if (hasDeliveryTime && order.jointOrder) {
                preOrderSign.setVisibility(View.GONE);
                preJointOrderSign.setVisibility(View.VISIBLE);
            } else {
                preOrderSign.setVisibility(View.GONE);
                preJointOrderSign.setVisibility(View.GONE);
            }
        } else {
            orderTitleBg.setBackgroundResource(Paladin.trace(R.drawable.retail_order_title_bg_normal_container));
            preOrderSign.setVisibility(View.GONE);
            preJointOrderSign.setVisibility(View.GONE);
        }

        // The same first-match label chain as the inline version. The frozen branch is the only
        // one colored blue.
        if (OrderChecker.isAppleCloudOrder(order)) {
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_warehouse_order));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (order.flashOrder) {
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_flash));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (order.commonExtendAttr != null && order.commonExtendAttr.precious) {
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_precious));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (OrderChecker.isLogistics1040(order) || OrderChecker.isLogistics4015(order)) {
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
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_large_delivery_sign));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (OrderUtils.isFrozen(order)) {
            // 冻结单
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_freeze_sign));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.retail_order_color_froze_blue));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.retail_order_color_froze_blue));
        } else if (order.isLargeAmountOrder()) {
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_large_amount_sign));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else if (order.healthExtendAttribute != null && order.healthExtendAttribute.coldChainOrder) {
            orderSignLabel.setVisibility(View.VISIBLE);
            orderSignLabel.setText(context.getString(R.string.retail_order_title_cold));
            orderSignLabel.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            orderSignLabel.setStrokeColor(context.getResources().getColor(R.color.red_FF192D));
        } else {
            orderSignLabel.setVisibility(View.GONE);
        }

        if (OrderChecker.isScanCodeDeliver(order)) {
            scanCodeSign.setVisibility(View.VISIBLE);
            scanCodeSign.setText(context.getString(R.string.retail_order_title_scan_code_sign));
            scanCodeSign.setTextColor(context.getResources().getColor(R.color.gray_FF666666));
            scanCodeSign.setStrokeColor(context.getResources().getColor(R.color.gray_FF666666));
        } else {
            scanCodeSign.setVisibility(View.GONE);
        }

        // The scan-code constraint is recomputed from the visibilities just set and applied before
        // the sn margin step.
        ConstraintSet cs = new ConstraintSet();
        cs.clone(orderAboveLayout);
        if (OrderChecker.isScanCodeDeliver(order) && orderSignLabel.getVisibility() == View.GONE &&
                preOrderSign.getVisibility() == View.GONE && cycleDateText.getVisibility() == View.GONE) {
            cs.connect(R.id.txt_order_scan_code, ConstraintSet.START, R.id.txt_order_num, ConstraintSet.END, DisplayUtil2.dpToPx
                    (4));
        } else {
            cs.connect(R.id.txt_order_scan_code, ConstraintSet.START, R.id.txt_order_sign, ConstraintSet.END, DisplayUtil2.dpToPx
                    (2));
        }

        cs.applyTo(orderAboveLayout);

        // sn 展示逻辑
        if (OrderChecker.isGovernmentVoucher(order)) {
            orderSnLabel.setText(context.getString(R.string.retail_order_title_sn));
            int color = context.getResources().getColor(R.color.retail_order_sn_color_FF6A00);
            orderSnLabel.setTextColor(color);
            orderSnLabel.setStrokeColor(color);
            orderSnLabel.setVisibility(View.VISIBLE);
        } else {
            orderSnLabel.setVisibility(View.GONE);
        }

        //动态设置sn与其他的角标的间隔
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup
                .MarginLayoutParams) orderSnLabel
                .getLayoutParams();
        // Same 4dp versus 2dp rule as the inline code: 4dp only when sn is the sole badge.
        if (OrderChecker.isGovernmentVoucher(order) && scanCodeSign.getVisibility() != View.VISIBLE &&
                this.orderSignLabel.getVisibility() != View.VISIBLE
                && preOrderSign.getVisibility() != View.VISIBLE && cycleDateText.getVisibility() != View.VISIBLE) {
            layoutParams.setMarginStart(DisplayUtil2.dpToPx(4));
        } else {
            layoutParams.setMarginStart(DisplayUtil2.dpToPx(2));
        }
        orderSnLabel.setLayoutParams(layoutParams);

        // sqt 标签
        if (order.isSqtOrder) {
            sqtSign.setOnClickListener(new OrderTitleSqtUrlClickListener(context, order));
            // sqt 标签在左，预约标签排在其后以免重叠
            if (preOrderSign.getVisibility() == View.VISIBLE) {
                // Cloned after the first constraint set is applied, so the scan-code placement is
                // kept when the pre sign is re-anchored to the sqt label.
                ConstraintSet sqtCs = new ConstraintSet();
                sqtCs.clone(orderAboveLayout);
                sqtCs.connect(R.id.txt_pre_order_sign, ConstraintSet.START, R.id.txt_sqt_sign, ConstraintSet.END, DisplayUtil2
                        .dpToPx(2));
                sqtCs.applyTo(orderAboveLayout);
            }
            sqtSign.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 聚合单标签
     */
    private void bindGatherOrderSign(Order order) {
        // A null order or missing extend attributes hide the gather label.
        if (order == null) {
            gatherOrderSign.setVisibility(View.GONE);
            return;
        }
        CommonExtendAttr extendAttr = order.commonExtendAttr;
        if (extendAttr == null) {
            gatherOrderSign.setVisibility(View.GONE);
            return;
        }
        // The label shows only when the gather flag is set and the label text is non-empty, and it
        // uses the server's text as is.
        if (extendAttr.gatherOrder && !TextUtils.isEmpty(extendAttr.gatherLabelText)) {
            gatherOrderSign.setText(extendAttr.gatherLabelText);
            gatherOrderSign.setVisibility(View.VISIBLE);
        } else {
            gatherOrderSign.setVisibility(View.GONE);
        }
    }

    /**
     * Builds and shows a new dialog on each click explaining the store-set arrival time. It
     * contains a highlighted phrase and a tappable link that closes the dialog and opens the
     * delivery-time setting page.
     */
    public View.OnClickListener storeArriveTipListener = new View.OnClickListener() {

        @Override
        public final void onClick(final View view) {
            // The span offsets below are fixed character positions in this string, so any edit to
            // the wording must update them or the highlight and link will cover the wrong
            // characters.
            String tipText = "\"门店设置送达时间\"是根据商家后台设置的送达时长计算出的时间，" +
                    "不代表跑腿骑手实际配送的时间" +
                    "。\n为了避免产生不必要的纠纷，建议您按照骑手实际配送情况合理设置门店送达时间。" +
                    "去设置>";
            SpannableString spannableString = new SpannableString(tipText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(TextResources.getColor4(R
                    .color.retail_order_rider_arrive_high_light));
            // The link span's click first dismisses the current dialog, then records the click and
            // navigates. Its second argument is the link color.
            ClickableLinkSpan clickableLinkSpan = new ClickableLinkSpan(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // storeSetDialog is the field set when this dialog is created below, so the
                    // link closes whichever dialog was opened last.
                    if (storeSetDialog != null && storeSetDialog.isShowing()) {
                        storeSetDialog.dismiss();
                    }
                    // A click event with fixed identifiers is sent before navigation so the event
                    // is recorded even if routing fails.
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_x24fm3tc", "b_ixvoza_online_e_m29d34uc_mc").sendClick();

                    // isMedicalPoi on the retail POI info picks between two router targets. Both
                    // open through the app router with the link view's context.
                    String route = RestaurantManager.getRetailPoiInfo().isMedicalPoi()
                            ? "itakeawaybiz://merchant-app.example/mtf?mtf_page=flap&flap_id=yiyao_delivery&flap_entry=YiyaoDeliveryDurationPage&moduleName=yiyao_fe_shangjia_flutter"
                            : "itakeawaybiz://merchant-app.example/mtf?mtf_page=retail/order/delivery_time";
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), route).open(v.getContext());
                }
            }, TextResources.getColor4(R.color.retail_order_rider_arrive_set_color));
            // Highlights characters 31 to 44 (the end index is exclusive).
            spannableString.setSpan(foregroundColorSpan, 31, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The link runs from index 84 to the end of the text. LinkMovementMethod, set on the
            // content view below, is what makes the span respond to taps.
            spannableString.setSpan(clickableLinkSpan, 84, tipText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Inflated with a null parent because AlertDialog.Builder.setView attaches the view
            // itself.
            View dialogView = LayoutInflater.from(view.getContext()).inflate(Paladin.trace(R.layout
                    .retail_order_rider_arrive_guide_dialog), null, false);
            dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeSetDialog != null && storeSetDialog.isShowing()) {
                        storeSetDialog.dismiss();
                    }
                }
            });
            ((TextView) dialogView.findViewById(R.id.tv_title)).setText("门店设置送达时间");
            ((TextView) dialogView.findViewById(R.id.tv_content)).setText(spannableString);
            ((TextView) dialogView.findViewById(R.id.tv_content)).setMovementMethod(LinkMovementMethod.getInstance());
            // Each click replaces the field with a new dialog, so the field always holds the most
            // recent one.
            storeSetDialog = new AlertDialog.Builder(view.getContext()).setView(dialogView).create();
            // The transparent window background lets the inflated layout's own background be the
            // only visible frame.
            storeSetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Tapping outside does not close the dialog; the OK button or the link must be used.
            storeSetDialog.setCanceledOnTouchOutside(false);
            storeSetDialog.show();
            Window window = storeSetDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Set after show() so it is the last width applied to the window. Example: a 1080
                // px screen at density 3 gives 1080 − 216 = 864 px.
                params.width = ScreenUtils.getScreenWidth() - DisplayUtil2.dpToPx(72);
                window.setAttributes(params);
            }
        }
    };

    /**
     * Same dialog pattern as storeArriveTipListener but with plain text and no link. It stores the
     * dialog in customerReserveDialog so the OK button can dismiss it.
     */
    public View.OnClickListener customerArriveTipListener = new View.OnClickListener() {
        @Override
        public final void onClick(final View view) {
            String tipText = "\"顾客预约送达时间\"是顾客下单时选择的期望送达时间，" +
                    "不代表跑腿骑手实际配送的时间" +
                    "。";
            SpannableString spannableString = new SpannableString(tipText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(TextResources.getColor4(R
                    .color.retail_order_rider_arrive_high_light));
            // Highlights characters 26 to 39 of tipText. These fixed offsets must move with any
            // change to the wording.
            spannableString.setSpan(foregroundColorSpan, 26, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView contentView = new TextView(view.getContext());
            contentView.setSingleLine(false);
            contentView.setText(spannableString);
            View dialogView = LayoutInflater.from(view.getContext()).inflate(Paladin.trace(R.layout
                    .retail_order_rider_arrive_guide_dialog), null, false);
            dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customerReserveDialog != null && customerReserveDialog.isShowing()) {
                        customerReserveDialog.dismiss();
                    }
                }
            });
            ((TextView) dialogView.findViewById(R.id.tv_title)).setText("顾客预约送达时间");
            ((TextView) dialogView.findViewById(R.id.tv_content)).setText(spannableString);
            // Replaces the field on every click; the OK button dismisses the dialog held in the
            // field.
            customerReserveDialog = new AlertDialog.Builder(view.getContext()).setView(dialogView).create();
            customerReserveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customerReserveDialog.setCanceledOnTouchOutside(false);
            customerReserveDialog.show();
            Window window = customerReserveDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ScreenUtils.getScreenWidth() - DisplayUtil2.dpToPx(72);
                window.setAttributes(params);
            }
        }
    };

    /**
     * Each holds the latest dialog created by its listener and is read by that dialog's own
     * dismiss handlers.
     */
    public AlertDialog storeSetDialog;
    public AlertDialog customerReserveDialog;

    /**
     * Builds the arrival sentence from formatEtaRange and buildCycleText. It applies the same
     * fallback and logistics-override rules as the inline code, but it does not handle
     * orderEtaDesc, refund scenes or etaDescSuffix.
     */
    private String buildEtaText(@NonNull Context context, @NonNull Order order) {
        if (OrderUtils.isCycleOrder(order)) {
            // Cycle text is returned as is, skipping the logistics override below.
            return buildCycleText(context, order);
        }
        long startTime = order.estimateArrivalTimeLeft;
        long endTime = order.estimateArrivalTimeRight;
        String pattern = "";
        // A zero or negative bound leaves pattern empty, which selects the single-time fallback.
        if (startTime > 0 && endTime > 0) {
            pattern = formatEtaRange(startTime, endTime);
        }

        String baseEtaText;
        if (!TextUtils.isEmpty(pattern)) {
            if (OrderChecker.isSelfPickup(order)) {
                baseEtaText = String.format(context.getString(R.string.retail_order_title_fetch_good_time), pattern);
            } else if (OrderUtils.isScheduledOrder(order)) {
                baseEtaText = String.format(context.getString(R.string.retail_order_title_logistics_pre_time_interval),
                        pattern);
            } else {
                baseEtaText = String.format(context.getString(R.string.retail_order_title_logistics_time_interval), pattern);
            }
        } else if (OrderChecker.isSelfPickup(order)) {
            baseEtaText = String.format(context.getString(R.string.retail_order_title_fetch_good_time),
                    order.delivery_btime_fmt);
            // pattern is reassigned to the bare time so the logistics override can reuse it in
            // place of the range.
            pattern = order.delivery_btime_fmt;
        } else if (OrderUtils.isScheduledOrder(order)) {
            if (OrderUtils.isPreSaleOrder(order)) {
                baseEtaText = String.format(context.getString(R.string.retail_order_title_logistics_pre_time),
                        OrderUtils.formatDeliveryTime(order.estimateArrivalTime));
                pattern = OrderUtils.formatDeliveryTime(order.estimateArrivalTime);
            } else {
                baseEtaText = String.format(context.getString(R.string.retail_order_title_logistics_pre_time),
                        order.delivery_btime_fmt);
                pattern = order.delivery_btime_fmt;
            }
        } else {
            baseEtaText = String.format(context.getString(R.string.retail_order_title_logistics_time),
                    TimeUtil2.formatTime("HH:mm", order.estimateArrivalTime * 1000L));
            pattern = TimeUtil2.formatTime("HH:mm", order.estimateArrivalTime * 1000L);
        }

        // When logistics info is valid and the order is not self-pickup, the override replaces
        // baseEtaText entirely, using only pattern.
        if (order.orderLogistics != null && OrderTimeHelper.isLogisticsValid(order) && !OrderChecker.isSelfPickup(order)) {
            if (!order.isPreOrder()) {
                baseEtaText = TextResources.getFormattedString(R.string.retail_order_logistics_time_new, pattern);
            } else {
                baseEtaText = TextResources.getFormattedString(R.string.retail_order_logistics_pre_time_new, pattern);
            }
        }
        return baseEtaText;
    }

    /**
     * This returns an empty string when cycleBuy is null, so callers always get non-null text. The
     * branch is again chosen by the static host.type.
     */
    @NonNull
    private String buildCycleText(@NonNull Context context, @NonNull Order order) {
        // With no cycle data the method returns "", so callers always receive non-null text.
        if (order.cycleBuy == null) {
            return "";
        }
        // Host type 3 shows the total count, the date with weekday, the estimate description and
        // the delivery rule.
        if (host.type == 3) {
            return context.getString(R.string.retail_order_cycle_send_time_new,
                    order.cycleBuy.totalCycleCount,
                    order.cycleBuy.getDateWithWeek(),
                    order.cycleBuy.estimateTimeDesc,
                    order.cycleBuy.deliveryRule);
        }
        if (host.type == 1 ||
                host.type == 11) {
            return OrderUtils.buildCycleSummary(order.cycleBuy.totalCycleCount,
                    order.cycleBuy.unprocessCycleCount,
                    order.cycleBuy.alreadyFinishCycleCount,
                    order.cycleBuy.cancelCycleCount);
        }
        // Other host types show 今日 when the cycle date is the server's current day, and otherwise
        // the cycle's own date string.
        String datePart = TimeUtil2.isSameDayAsServer(order.cycleBuy.getDateTimeInMillions()) ? "今日"
                : order.cycleBuy.getDate();
        return context.getString(R.string.retail_order_cycle_send_time_cycle,
                order.cycleBuy.index,
                order.cycleBuy.totalCycleCount,
                datePart,
                order.cycleBuy.estimateTimeDesc);
    }

    /**
     * Takes epoch seconds and returns the same range strings as the inline case chain, or "" when
     * no case fits. Each return requires startSeconds < endSeconds except the final one, which is
     * reached only after the reversed pair has been routed to "".
     */
    private String formatEtaRange(long startSeconds, long endSeconds) {
        long startMillis = startSeconds * 1000L;
        // Example: 10:00 and 12:00 on the server's current day return 今日 10:00~12:00.
        if (TimeUtil2.isSameDayAsServer(startMillis) && TimeUtil2.isSameDayAsServer(endSeconds * 1000L) && startSeconds < endSeconds) {
            return "今日 " + TimeUtil2.formatTime("HH:mm", startMillis) + "~"
                    + TimeUtil2.formatTime("HH:mm", endSeconds * 1000L);
        }
        // Example: 22:00 today and 01:00 tomorrow return 今日 22:00~明日 01:00.
        if (TimeUtil2.isSameDayAsServer(startMillis) && DateUtils2.isTomorrow(endSeconds * 1000L) && startSeconds < endSeconds) {
            return "今日 " + TimeUtil2.formatTime("HH:mm", startMillis) + "~明日 "
                    + TimeUtil2.formatTime("HH:mm", endSeconds * 1000L);
        }
        if (TimeUtil2.isSameDayAsServer(startMillis) && !DateUtils2.isTomorrow(endSeconds * 1000L)
                && !TimeUtil2.isSameDayAsServer(endSeconds * 1000L) && startSeconds < endSeconds) {
            return "今日 " + TimeUtil2.formatTime("HH:mm", startMillis) + "~"
                    + TimeUtil2.formatTime("yyyy-MM-dd HH:mm", endSeconds * 1000L);
        }
        if (DateUtils2.isTomorrow(startMillis) && DateUtils2.isTomorrow(endSeconds * 1000L) && startSeconds < endSeconds) {
            return "明日 " + TimeUtil2.formatTime("HH:mm", startMillis) + "~"
                    + TimeUtil2.formatTime("HH:mm", endSeconds * 1000L);
        }
        if (DateUtils2.isTomorrow(startMillis) && !DateUtils2.isTomorrow(endSeconds * 1000L) && startSeconds < endSeconds) {
            return "明日 " + TimeUtil2.formatTime("HH:mm", startMillis) + "~"
                    + TimeUtil2.formatTime("yyyy-MM-dd HH:mm", endSeconds * 1000L);
        }
        // Only dates not claimed by the earlier returns reach this point, so it covers same-day
        // ranges away from today and tomorrow.
        if (TimeUtil2.isSameDay(startMillis, endSeconds * 1000L) && startSeconds < endSeconds) {
            return TimeUtil2.formatTime("yyyy-MM-dd HH:mm", startMillis) + "~"
                    + TimeUtil2.formatTime("HH:mm", endSeconds * 1000L);
        }
        // This is the negation of the condition for fully dated ranges. Any bound on today or
        // tomorrow, a same-day pair or a reversed pair enters here, and only the far-start cases
        // below can still produce text.
        if (TimeUtil2.isSameDayAsServer(startMillis) || DateUtils2.isTomorrow(startMillis)
                || TimeUtil2.isSameDayAsServer(endSeconds * 1000L) || DateUtils2.isTomorrow(endSeconds * 1000L)
                || TimeUtil2.isSameDay(startMillis, endSeconds * 1000L) || startSeconds >= endSeconds) {
            // Example: start yesterday 23:00 and end today 01:00 return <yesterday's date>
            // 23:00~今日 01:00.
            if (!TimeUtil2.isSameDayAsServer(startMillis) && !DateUtils2.isTomorrow(startMillis)
                    && startSeconds < endSeconds) {
                String startText = TimeUtil2.formatTime("yyyy-MM-dd HH:mm", startMillis);
                String endText = TimeUtil2.formatTime("HH:mm", endSeconds * 1000L);
                if (TimeUtil2.isSameDayAsServer(endSeconds * 1000L)) {
                    return startText + "~今日 " + endText;
                }
                if (DateUtils2.isTomorrow(endSeconds * 1000L)) {
                    return startText + "~明日 " + endText;
                }
            }
            // Reversed or equal bounds, and combinations that no case covers, end here as an empty
            // string, which makes the caller use the single-time fallback.
            return "";
        }
        // Both bounds are away from today and tomorrow, on different days and in order, so both
        // carry full dates.
        return TimeUtil2.formatTime("yyyy-MM-dd HH:mm", startMillis) + "~"
                + TimeUtil2.formatTime("yyyy-MM-dd HH:mm", endSeconds * 1000L);
    }

    /**
     * Only the first refund goods item is consulted. An empty list, a null first item or scene
     * type 100 means no refund scene.
     */
    private static boolean hasRefundScene(@NonNull Order order) {
        if (CollectionUtil.isEmpty(order.refundGoodsInfoList)) {
            return false;
        }
        RetailReturnInfo retailReturnInfo = order.refundGoodsInfoList.get(0);
        if (retailReturnInfo == null) {
            return false;
        }
        // Any scene type other than 100 counts as a refund scene, including zero or negative
        // values.
        return retailReturnInfo.getSceneType() != 100;
    }

    /**
     * True only when the countdown description is non-empty. The description is then used as the
     * countdown label.
     */
    private boolean hasCountDownDesc(@NonNull RetailRefundOtherInfo otherInfo) {
        if (TextUtils.isEmpty(otherInfo.getCountDownDesc())) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 when there is no first refund item. Otherwise it returns milliseconds until the
     * deadline, which is negative once the deadline has passed.
     */
    private long getRefundCountDownMillis(@NonNull Order order) {
        if (CollectionUtils2.isEmpty(order.refundGoodsInfoList)) {
            return 0;
        }
        RetailReturnInfo retailReturnInfo = order.refundGoodsInfoList.get(0);
        if (retailReturnInfo == null) {
            return 0;
        }
        // The deadline is in seconds. Example: a deadline 120 s after the server's current time
        // returns 120000; one 30 s in the past returns −30000, which the caller's > 0 test
        // rejects.
        return retailReturnInfo.getRefundDeadlineTime() * 1000L - TimeUtil2.getServerTimeMillis();
    }
}
