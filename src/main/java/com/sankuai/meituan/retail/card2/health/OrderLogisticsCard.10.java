package com.sankuai.meituan.retail.card2.health;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.meituan.retail.card.logistics.OrderLogisticsHelper;
import com.sankuai.meituan.retail.card.logistics.RetailOrderPressureDialogView;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.logistics.OrderPressureListener;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.workbench2.model.OrderPressureResponse;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Order card for the logistics section. It also receives accept-pressure data through
 * OrderPressureListener and shows it in its own rows and dialog.
 */
public class OrderLogisticsCard extends BaseOrderCard implements OrderPressureListener {
    public static final String KEY_SOURCE = "key_source";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int CODE_SIXTEEN = 16;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int MODE_HYBRID = 2;
    public static final String LOGISTICS_FEE_CID = "c_ixvoza_online_e_v9bm0bjj";
    public static final String ONLINE_0OUG_TRACK = "c_ixvoza_online_e_0ougy4jv";
    public RetailPoiInfo poiInfo;
    public ImageView bannerIconOne;
    public TextView bannerTextOne;
    public Group delayPushGroup;
    public TextView bannerText;
    public TextView dispatcherMobileText;
    public ImageView arrowView;
    public TextView bannerTextThree;
    public TextView tipFeeAddedText;
    public TextView realFeeText;
    public TextView actionButton;
    public TextView courierNameText;
    public TextView thirdPlatformText;
    public TextView courierPhoneText;
    public TextView abnormalDescText;

    public TextView acceptDurationText;
    public TextView acceptPressureText;
    public TextView pickCodeText;
    public TextView pickCodeLabel;
    public TextView confirmSendButton;
    public TextView delayDispatchButton;
    public TextView redeliverButton;
    public TextView cancelDispatchButton;
    public View changeLogisticsButton;
    public TextView addTipText;
    public TextView complainButton;
    public View cardView;
    public TextView actionHintText;
    public TextView thirdLogisticsButton;

    public OrderPressureResponse.PressureItem pressureItem;
    public boolean pressureClickable;

    public Dialog pressureDialog;
    public boolean pressureDialogShown;
    public RetailOrderPressureDialogView pressureDialogView;

    private void showFeeRow(@NonNull Context context, @NonNull Order order) {
        Object[] os = {context, order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        // If a patch is registered for this method, the patch runs instead and the body below is
        // skipped. Every guarded method in this class follows the same pattern with its own
        // signature hash.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d59098116cb65406a24481f88ca96683",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "d59098116cb65406a24481f88ca96683");
            return;
        }
        // The tip fee row is only considered for logistics status 0 or 5. Every other status, and
        // a null orderLogistics, hides it.
        if (order.orderLogistics != null && (order.orderLogistics.status == 0 || order.orderLogistics.status == 5)) {
            // && binds tighter than ||, so the tip row hides in two cases: status 0 while
            // delayPushSecond > 0, or a tipFee that is not above zero. The !(x > 0) form also
            // hides zero and negative fees.
            if (order.orderLogistics.status == 0 && order.orderLogistics.delayPushSecond > 0 || !(order.orderLogistics.tipFee > 0)) {
                tipFeeAddedText.setVisibility(View.GONE);
            } else {
                // 已加小费
                tipFeeAddedText.setVisibility(View.VISIBLE);
                tipFeeAddedText.setText(buildFeeText(context, context.getString(R.string.retail_order_logistics_fee_already_added), order.orderLogistics.tipFee));
            }

        } else {
            tipFeeAddedText.setVisibility(View.GONE);
        }
    }

    private void bindThirdLogisticsButton(@NonNull Context context, @NonNull Order order) {
        Object[] os = {context, order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7a363bba2670b0a69120a13982be8a3e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "7a363bba2670b0a69120a13982be8a3e");
            return;
        }
        // The entry shows when there is no third-party logistics yet or its type may be altered.
        if (order.thirdLogistics == null || order.thirdLogistics.isAllowAlterType()) {
            thirdLogisticsButton.setVisibility(View.VISIBLE);
            // This flag picks both the button text ("input" vs "modify") and the route source. The
            // lambda captures it at bind time.
            boolean empty = order.thirdLogistics == null || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
            thirdLogisticsButton.setText(empty ? R.string.retail_order_input_third_logistics : R.string.retail_order_modify_third_logistics);
            // Each bind replaces the listener, so the click always uses the order last bound.
            // roadtype is "NONE" without orderLogistics.
            thirdLogisticsButton.setOnClickListener(v -> {
                // 三方配送入口点击
                MemoryGcHook.createRoute(WmRouterHelper.getAppContext(), "retail_third_logistics_alter_type")
                    .putExtra("source", empty ? "input" : "update")
                    .putExtra("order", "" + order.view_id)
                    .putExtra("roadtype", "" + (order.orderLogistics != null ? order.orderLogistics.code : "NONE"))
                    .start(context);
            });
        } else {
            thirdLogisticsButton.setVisibility(View.GONE);
        }
    }

    private void bindThirdLogistics(@NonNull Context context, RetailThirdLogistics thirdLogistics) {
        Object[] os = {context, thirdLogistics};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "74a6e0591548160225870b91f19a0a86",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "74a6e0591548160225870b91f19a0a86");
            return;
        }
        // Each third-party row hides on its own when its field is empty. A null object hides all
        // three.
        if (thirdLogistics == null) {
            thirdPlatformText.setVisibility(View.GONE);
            courierNameText.setVisibility(View.GONE);
            courierPhoneText.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                thirdPlatformText.setVisibility(View.GONE);
            } else {
                thirdPlatformText.setVisibility(View.VISIBLE);
                thirdPlatformText.setText(context.getString(R.string.retail_order_logistics_third_platform,
                    thirdLogistics.getLogisticsPlatformName()));
            }
            if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                courierNameText.setVisibility(View.GONE);
            } else {
                courierNameText.setVisibility(View.VISIBLE);
                courierNameText.setText(thirdLogistics.getCourierName());
            }
            if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                courierPhoneText.setVisibility(View.GONE);
            } else {
                courierPhoneText.setVisibility(View.VISIBLE);
                // Privacy numbers for medical POIs show the comma separator as "转", so "A,B"
                // displays as "A转B". The poiInfo field is only read when the number is a privacy
                // phone, thanks to the && short-circuit.
                if (thirdLogistics.isRiderPrivacyPhone() && poiInfo.isMedicalPoi()){
                    String medicalPoiPhone = thirdLogistics.getCourierPhone().replace(",", "转");
                    courierPhoneText.setText(medicalPoiPhone);
                }else {
                    courierPhoneText.setText(thirdLogistics.getCourierPhone());
                }
            }
        }
    }

    /**
     * 计算等待时间
     */
    private void bindWaitMinute(@NonNull final Order order) {
        Object[] os = {order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2b5ab24dd7e5b3e3ab5b10a96d71c2dd",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "2b5ab24dd7e5b3e3ab5b10a96d71c2dd");
            return;
        }
        if (null == order.orderLogistics) {
            delayPushGroup.setVisibility(View.GONE);
            return;
        }
        int waitMinute = order.orderLogistics.delayPushMin;

        if (waitMinute < 0) {
            delayPushGroup.setVisibility(View.GONE);
        }
        // sendTime 以及 delayPushSecond 为合法  并且 没有展示倒计时
        if (order.orderLogistics.sendTime != -1 && order.orderLogistics.delayPushSecond != -1 && !PoiLicenseHelper.isLogisticCountDownInvisible() && !OrderUtils.isScheduledOrder(order)) {
            delayPushGroup.setVisibility(View.VISIBLE);
            // waitMinute is inserted as a string, e.g. 5 becomes "5".
            bannerText.setText(String.format(TextResources.getString(R.string.retail_order_show_before_logistic_wait_minute), String.valueOf(waitMinute)));
        } else {
            delayPushGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 更新icon
     */
    private void updateCompensateIcons(Order order, OrderLogistics logistics) {
        Object[] os = {order, logistics};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "f06d3735b79c086fd12ab38e43712170",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "f06d3735b79c086fd12ab38e43712170");
            return;
        }
        // Checks run in this order and the first match wins. Only J logistics also shows the
        // cancel-dispatch button. When nothing matches, these views keep whatever visibility they
        // already had.
        if (LogisticsStatusChecks.isServerJLogistics(logistics)) {
            updateRiderIcon(order);
            bannerIconOne.setVisibility(View.VISIBLE);
            cancelDispatchButton.setVisibility(View.VISIBLE);
        } else if (LogisticsStatusChecks.isServerManagedLogistics(logistics)
                || LogisticsStatusChecks.isILogistics(logistics)
                || LogisticsStatusChecks.isZbBackflowLogistics(order)) {
            updateRiderIcon(order);
            bannerIconOne.setVisibility(View.VISIBLE);
        } else if (LogisticsStatusChecks.isAOrDLogistics(logistics)) {
            updateRiderIcon(order);
            bannerIconOne.setVisibility(View.VISIBLE);
        } else if (logistics != null && DeliveryCodeUtils.isPendingCode(logistics.code)) {
            updateRiderIcon(order);
            bannerIconOne.setVisibility(View.VISIBLE);
        } else if (LogisticsStatusChecks.isQikeThirdDistributor(logistics)) {
            updateRiderIcon(order);
            bannerIconOne.setVisibility(View.VISIBLE);
        }
    }

    private void updateRiderIcon(Order order) {
        Object[] os = {order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3d5768baca09c1962425ec711b9ed908",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "3d5768baca09c1962425ec711b9ed908");
            return;
        }
        // Drone delivery (bizTagUavDelivery == 1) always hides the arrow. Otherwise the arrow is
        // only ever turned on here, when the current POI allows showing the rider position.
        if (order != null && order.bizTagUavDelivery == 1) {
            arrowView.setVisibility(View.GONE);
        } else {
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if (poiInfo != null && poiInfo.showRiderPosition) {
                arrowView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void openFeeDetail(@NonNull Context context, @NonNull Order order) {
        Object[] os = {context, order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9d4170bcd94f067d254a3ac589ec2b34",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "9d4170bcd94f067d254a3ac589ec2b34");
            return;
        }
        // The click is only logged when logistics data exists, but the fee page opens either way.
        if (order.orderLogistics != null) {
            AnalyticsHelper
                    .builder(LOGISTICS_FEE_CID, "b_ixvoza_online_e_tknrqw9v_mc")
                    .addParam("order_id", order.view_id)
                    .addParam("order_status", order.order_status)
                    .addParam("delivery_code", order.orderLogistics.code)
                    .sendClick();
        }
        MemoryGcHook.createRoute(WmRouterHelper.getAppContext(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_logistics_new_fee&flap_entry=RetailLogisticsFeePage&moduleName=reco_sc_e_flutter")
                .putExtra("order", order)
                .putExtra("extra_key_order_view_id", order.view_id)
                .putInt("extra_key_logistics_status", order.orderLogistics == null || order.orderLogistics.status == null ? -1 : order.orderLogistics.status.intValue())
                .putExtra("extra_key_tipFee", order.orderLogistics == null? 0.0:order.orderLogistics.tipFee)
                .start(context);
    }

    private void initPressureDialog() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9ab7e873b394587cdf975cd9743c4d1d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "9ab7e873b394587cdf975cd9743c4d1d");
            return;
        }
        // Builds the dialog once per card. The flag is set before construction, so later calls
        // return early even if construction throws.
        if (pressureDialogShown) {
            return;
        }
        pressureDialogShown = true;

        pressureDialogView = new RetailOrderPressureDialogView(getContext());
        pressureDialogView.getComfirmBtn().setOnClickListener(v -> pressureDialog.dismiss());
        // getContext() must be an Activity here, because the cast throws otherwise.
        pressureDialog = OrderDialogUtils.createTransparentDialog((Activity) getContext(), pressureDialogView);
    }

    private void showPressureDialog() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7034d760cc58a145331966cf2db0426a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "7034d760cc58a145331966cf2db0426a");
            return;
        }
        AnalyticsHelper.builder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_3zcb1crn_mc")
                .sendClick();
        // pressureDialog must already exist from initPressureDialog. The width is applied after
        // show(): screen width minus 40dp in total, e.g. 1080px at density 3 gives 1080 − 120 =
        // 960px.
        pressureDialog.show();
        AnalyticsHelper.writePageView2(getContext(), ONLINE_0OUG_TRACK);

        WindowManager.LayoutParams params =
                pressureDialog.getWindow().getAttributes();
        params.width = DisplayUtil2.getScreenWidth(pressureDialog.getContext())
                - DisplayUtil2.dpToPx(pressureDialog.getContext(), 40.0F);
        pressureDialog.getWindow().setAttributes(params);
    }

    @Override
    public final void onPressureChanged(Order order, OrderPressureResponse.PressureItem pressureItem, boolean pressureClickable) {
        // Only stores the values. Nothing is redrawn until updatePressureText runs for the order.
        this.pressureItem = pressureItem;
        this.pressureClickable = pressureClickable;
    }

    @Override
    public final void onOrderChanged(Order order) {
        // A new order drops the previous order's pressure data so updatePressureText cannot show
        // stale text. pressureClickable is left as it was.
        pressureItem = null;
    }

    private void updatePressureText(Order order) {
        Object[] os = {order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "bedfd1e881106feff4fa9ac433752f56",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "bedfd1e881106feff4fa9ac433752f56");
            return;
        }
        // Pressure text appears only for a cancelled logistics code with status 5 and after
        // pressure data has arrived. In every other case both rows are hidden.
        if (pressureItem != null && order.orderLogistics != null
                && LogisticsStatusHelper.isCancelledCode(order.orderLogistics.code)
                && order.orderLogistics.status == 5) {
            if (!TextUtils.isEmpty(pressureItem.acceptOrderDurationDesc)) {
                acceptDurationText.setVisibility(View.VISIBLE);
                acceptDurationText.setText(pressureItem.acceptOrderDurationDesc);

                AnalyticsHelper.builder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_cqxwkwfn_mv")
                        .sendView();
            } else {
                acceptDurationText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(pressureItem.acceptOrderPressureDesc)) {
                acceptPressureText.setVisibility(View.VISIBLE);

                AnalyticsHelper.builder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_3zcb1crn_mv")
                        .sendView();

                // Example: desc "X", reason "Y" and clickable give "X,Y >". Without a reason the
                // comma is omitted.
                StringBuilder sb = new StringBuilder();
                sb.append(pressureItem.acceptOrderPressureDesc);
                if (!TextUtils.isEmpty(pressureItem.slowTakingReason)) {
                    sb.append(",");
                    sb.append(pressureItem.slowTakingReason);
                }
                // The " >" marker and the dialog listener are added together, so the arrow only
                // appears when tapping opens the dialog.
                if (pressureClickable) {
                    sb.append(" >");
                    acceptPressureText.setOnClickListener((v) -> showPressureDialog());
                }
                acceptPressureText.setText(sb.toString());
            } else {
                acceptPressureText.setVisibility(View.GONE);
            }
        } else {
            acceptDurationText.setVisibility(View.GONE);
            acceptPressureText.setVisibility(View.GONE);
        }
    }

    private void bindPickCode(Context context, Order order) {
        Object[] os = {context, order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b0658fd83461210c813fdf71fcbfb580",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "b0658fd83461210c813fdf71fcbfb580");
            return;
        }
        // The pick code and its label are always shown or hidden together.
        if (!TextUtils.isEmpty(order.pickCode)) {
            pickCodeText.setText(context.getString(R.string.retail_order_logistics_pick_code_title, order.pickCode));
            pickCodeText.setVisibility(View.VISIBLE);
            pickCodeLabel.setVisibility(View.VISIBLE);
        } else {
            pickCodeText.setVisibility(View.GONE);
            pickCodeLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Returns "HH:mm", or "MM-dd HH:mm" when isDayAndTime is true. A new formatter is created on
     * each call.
     */
    @SuppressLint("SimpleDateFormat")
    private String formatTime(Long timestamp, boolean isDayAndTime) {
        SimpleDateFormat format;
        if (isDayAndTime) {
            format = new SimpleDateFormat("MM-dd HH:mm");
        } else {
            format = new SimpleDateFormat("HH:mm");
        }
        String time = "--:--";
        try {
            // The timestamp is in seconds and Long unboxes to long, so * 1000 cannot overflow int.
            // A null timestamp throws inside the try and falls back to "--:--". Uses the device
            // default time zone.
            time = format.format(new Date(timestamp * 1000));
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return time;
    }

    /**
     * 获取配送方类型名称，无可用名称时使用默认骑手类型
     */
    private String getDispatcherTypeName(@NonNull Context context, OrderLogistics logistics) {
        Object[] os = {context, logistics};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8a8d6f5f1072f13bd8df6d39317c4e5d",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "8a8d6f5f1072f13bd8df6d39317c4e5d");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // Hybrid POIs use any non-empty dispatcher typeName. Other POIs use it only for Qike third
        // distributors (below), and everything else gets the default rider label.
        if (poiInfo != null && poiInfo.isHybridLogistic() && logistics != null && logistics.dispatcher != null && !TextUtils.isEmpty(logistics.dispatcher.typeName)) {
            return logistics.dispatcher.typeName;
        }

        if (null != logistics
                && null != logistics.dispatcher
                && !TextUtils.isEmpty(logistics.dispatcher.typeName)
                && LogisticsStatusChecks.isQikeThirdDistributor(logistics)) {
            return logistics.dispatcher.typeName;
        }

        // 兜底字段
        return context.getResources().getString(R.string.retail_order_normal_rider_type);
    }

    private SpannableString buildFeeText(@NonNull Context context, String text, Double fee) {
        Object[] os = {context, text, fee};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9e4209697bdb600ffde8cbccb322c82b",
                4611686018427387904L)) {
            return (SpannableString) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "9e4209697bdb600ffde8cbccb322c82b");
        }
        SpannableString retVal = new SpannableString(text + " ￥" + NumberFormatUtils.formatTwoDecimals(fee));
        retVal.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.retail_order_color_black_222222)), text.length() + 1, retVal.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Both spans start at index 5 only when text has 4 characters. For example, "abcd" with
        // fee 3.5 gives "abcd ￥3.50": the colour runs from text.length() + 1, so it covers "￥3.50"
        // but not the space, and the bold also starts at 5. For any other label length the bold
        // start stays at 5 and no longer lines up with the amount.
        retVal.setSpan(new StyleSpan(Typeface.BOLD), 5, retVal.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return retVal;
    }

    /**
     * 是否有物流信息
     */
    private boolean hasLogisticsInfo() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3864a1eed9e9782be1bedd42f94547a1",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "3864a1eed9e9782be1bedd42f94547a1");
        }
        // Reflects current view visibility, so it is only meaningful after the rows have been
        // bound.
        return bannerTextOne.getVisibility() == View.VISIBLE
                || dispatcherMobileText.getVisibility() == View.VISIBLE
                || bannerTextThree.getVisibility() == View.VISIBLE
                || actionButton.getVisibility() == View.VISIBLE
                || tipFeeAddedText.getVisibility() == View.VISIBLE
                || realFeeText.getVisibility() == View.VISIBLE
                || courierNameText.getVisibility() == View.VISIBLE
                || thirdPlatformText.getVisibility() == View.VISIBLE
                || courierPhoneText.getVisibility() == View.VISIBLE
                || abnormalDescText.getVisibility() == View .VISIBLE;
    }

    /**
     * 是否有骑手相关信息
     */
    private boolean hasRiderInfo() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "742f44e9471bbce6680c00479c3ae446",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "742f44e9471bbce6680c00479c3ae446");
        }
        // Like hasLogisticsInfo, this reads current visibility and must follow binding.
        return cardView.getVisibility() == View.VISIBLE
                || complainButton.getVisibility() == View.VISIBLE
                || addTipText.getVisibility() == View.VISIBLE
                || changeLogisticsButton.getVisibility() == View.VISIBLE
                || cancelDispatchButton.getVisibility() == View.VISIBLE
                || redeliverButton.getVisibility() == View.VISIBLE
                || delayDispatchButton.getVisibility() == View.VISIBLE
                || actionHintText.getVisibility() == View.VISIBLE
                || confirmSendButton.getVisibility() == View.VISIBLE
                || thirdLogisticsButton.getVisibility() == View.VISIBLE;
    }

    @Override
    public final void onOrderClick(Context context, @NonNull Order order, int position) {
        super.onOrderClick(context, order, position);
        // Cycle orders stop after super, so the card stays hidden from bindOrder.
        if (OrderUtils.isCycleOrder(order)) return;

        if (OrderLogisticsHelper.needsSelfLogistics(order)) {
            setupSendOrderButton(context, order);
            // After setupSendOrderButton the card's visibility follows actionHintText: a hidden
            // hint hides the whole card.
            if (actionHintText.getVisibility() == View.GONE) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        } else if ((order.orderLogistics != null && order.orderLogistics.status == -1 && order.order_status == 9 && order.orderLogistics.id < 0)
                || (order.orderLogistics != null && order.orderLogistics.status == -1 && order.order_status == 8)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void bindOrder(Context context, @NonNull Order order, int position) {
        super.bindOrder(context, order, position);
        // The card starts hidden on every bind. In this class only onOrderClick makes it visible
        // again.
        view.setVisibility(View.GONE);
    }

    @Override
    public final int getType2() {
        return Paladin.trace(R.layout.health_order_logistics_item_new);
    }
}
