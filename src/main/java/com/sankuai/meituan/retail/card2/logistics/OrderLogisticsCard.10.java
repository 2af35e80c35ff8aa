package com.sankuai.meituan.retail.card2.logistics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.DeliverySupport;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.meituan.retail.card.logistics.OrderLogisticsHelper;
import com.sankuai.meituan.retail.card.logistics.RetailOrderPressureDialogView;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.poi.PoiRights;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.workbench2.model.OrderPressureResponse;
import com.sankuai.meituan.shell.aspect.RouterAspect;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.order.RetailMonitorReporter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtils;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.text.TextResources;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 订单卡片中的物流信息区域
 */
public class OrderLogisticsCard extends BaseOrderCard implements OrderPressureListener {

    public static final String KEY_BEAN_JSON = "key_bean_json";

    public static final int TYPE_SELF_DELIVERY = 1;

    public static final int CODE_ONE_Q = 1;

    public static final int CODE_TWO_R = 2;

    public static final int CODE_TWO_T = 2;

    public static final String ANALYTICS_CATEGORY_ORDER = "c_ixvoza_online_e_v9bm0bjj";

    public static final String ANALYTICS_CATEGORY_DELIVERY = "c_ixvoza_online_e_0ougy4jv";

    public TextView courierNameView;

    public TextView thirdPlatformText;

    public TextView courierPhoneView;

    public TextView deliveryTimeText;

    public View topDivider;

    public TextView complainButton;

    public TextView addTipButton;

    public View changeSelfLogisticsView;

    public TextView cancelDispatchButton;

    public TextView deliverButton;

    public ViewFlipper deliveryLabelFlipper;

    public View specialIndividualIntroView;

    public TextView extraInfoText;

    public TextView confirmSendText;

    public TextView thirdLogisticsButton;

    public TextView bottomDivider;

    public TextView acceptDurationText;

    public RetailPoiInfo poiInfo;

    public OrderPressureResponse.PressureItem pressureItem;

    public boolean pressureClickable;

    /**
     * 压力弹框是否已构建
     */
    public boolean pressureDialogShown;

    public Dialog pressureDialog;

    public RetailOrderPressureDialogView pressureDialogView;

    public Group waitGroup;

    public TextView beforeLogisticWaitTimeView;

    public ImageView phoneIcon;

    public ImageView detailIcon;

    public TextView abnormalText;

    public TextView dispatchCallButton;

    public TextView dispatcherMobileText;

    public TextView dispatchCodeView;

    public TextView tipFeeText;

    public TextView realFeeText;

    public TextView pressureText;

    public TextView pickCodeText;

    public TextView pickCodeDescText;

    public ImageView pickCodeHelpIcon;

    public LinearLayout firstPickCodeIntroLayout;

    public ImageView pickCodeIntroClose;

    public TextView pickCodeNotSupportText;

    public TextView bottomText;

    private void updateThirdLogistics(@NonNull Context context, RetailThirdLogistics logistics) {
        // A null logistics object hides the platform, courier name and phone views.
        if (logistics != null) {
            if (!TextUtils.isEmpty(logistics.getLogisticsPlatformName())) {
                thirdPlatformText.setVisibility(View.VISIBLE);
                thirdPlatformText.setText(
                        context.getString(
                                R.string.retail_order_logistics_third_platform,
                                logistics.getLogisticsPlatformName()
                        )
                );
            } else {
                thirdPlatformText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(logistics.getCourierName())) {
                courierNameView.setVisibility(View.VISIBLE);
                courierNameView.setText(logistics.getCourierName());
            } else {
                courierNameView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(logistics.getCourierPhone())) {
                courierPhoneView.setVisibility(View.VISIBLE);

                // 医药门店的骑手隐私号以“转”连接分机号展示
                if (logistics.isRiderPrivacyPhone() && poiInfo.isMedicalPoi()) {
                    String phoneNum = logistics.getCourierPhone().replace(",", "转");
                    courierPhoneView.setText(phoneNum);
                } else {
                    courierPhoneView.setText(logistics.getCourierPhone());
                }

            } else {
                courierPhoneView.setVisibility(View.GONE);
            }
        } else {
            thirdPlatformText.setVisibility(View.GONE);
            courierNameView.setVisibility(View.GONE);
            courierPhoneView.setVisibility(View.GONE);
        }

    }


    private void updateWaitTime(@NonNull Order order) {

        OrderLogistics orderLogistics = order.orderLogistics;

        if (orderLogistics == null) {
            this.waitGroup.setVisibility(View.GONE);
            return;
        }

        int transfer = orderLogistics.delayPushMin;

        if (transfer < 0) {
            this.waitGroup.setVisibility(View.GONE);
        }

        // A value of -1 in sendTime or delayPushSecond means there is no countdown, so the wait
        // group is hidden.
        if (orderLogistics.sendTime == -1 || orderLogistics.delayPushSecond == -1) {
            this.waitGroup.setVisibility(View.GONE);
            return;
        }
        // The countdown is also hidden when the license turns it off, and for scheduled orders.
        if (PoiLicenseHelper.isLogisticCountDownInvisible() || OrderUtils.isScheduledOrder(order)) {
            this.waitGroup.setVisibility(View.GONE);
            return;
        }
        this.waitGroup.setVisibility(View.VISIBLE);
        this.beforeLogisticWaitTimeView.setText(
                String.format(
                        TextResources.getString(R.string.retail_order_show_before_logistic_wait_minute),
                        String.valueOf(transfer))
        );
    }

    /**
     * The first matching check wins, and only the J-logistics branch shows the cancel-dispatch
     * button. When no branch matches, the views keep their current visibility.
     */
    private void updateCompensateView(Order order, OrderLogistics logistics) {
        if (LogisticsStatusChecks.isServerJLogistics(logistics)) {
            updateRiderPosition(order);
            this.phoneIcon.setVisibility(View.VISIBLE);
            this.cancelDispatchButton.setVisibility(View.VISIBLE);
        } else if ((LogisticsStatusChecks.isServerManagedLogistics(logistics)) || LogisticsStatusChecks.isILogistics(logistics)
                || LogisticsStatusChecks.isZbBackflowLogistics(order)) {
            updateRiderPosition(order);
            phoneIcon.setVisibility(View.VISIBLE);
        } else if (LogisticsStatusChecks.isAOrDLogistics(logistics)) {
            updateRiderPosition(order);
            this.phoneIcon.setVisibility(View.VISIBLE);
        } else if (logistics != null && DeliveryCodeUtils.isPendingCode(logistics.code)) {
            updateRiderPosition(order);
            this.phoneIcon.setVisibility(View.VISIBLE);
        } else if (LogisticsStatusChecks.isQikeThirdDistributor(logistics)) {
            updateRiderPosition(order);
            this.phoneIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drone delivery orders never show the detail icon. Otherwise this method only ever turns the
     * icon on, when the current store allows rider position.
     */
    private void updateRiderPosition(Order order) {
        // 无人机配送订单，隐藏查看详情按钮
        if (order != null && order.bizTagUavDelivery == 1) {
            detailIcon.setVisibility(View.GONE);
            return;
        }

        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            if (poiInfo.showRiderPosition) {
                this.detailIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    private void openLogisticsFee(@NonNull Context context, @NonNull Order order) {
        // The click is reported only when logistics exist, because the event carries the delivery
        // code.
        if (order.orderLogistics != null) {
            AnalyticsHelper.createBuilder(ANALYTICS_CATEGORY_ORDER, "b_ixvoza_online_e_tknrqw9v_mc")
                    .put("order_id", order.view_id)
                    .put("order_status", order.order_status)
                    .put("delivery_code", order.orderLogistics.code)
                    .reportClick();
        }
        RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_add_fee", true);
        // 去补差
        RouterAspect.route(WmRouterHelper.getInstance(),
                "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_logistics_new_fee&flap_entry=RetailLogisticsFeePage&moduleName=reco_sc_e_flutter")
                .putExtra("order", order)
                .putExtra("extra_key_order_view_id", order.view_id)
                .putInt("extra_key_logistics_status",
                        order.orderLogistics == null || order.orderLogistics.status == null ? -1
                                : order.orderLogistics.status.intValue())
                .putExtra("extra_key_tipFee", order.orderLogistics == null ? 0.0 : order.orderLogistics.tipFee)
                .start(context);
    }


    /**
     * The flag records that the dialog was built, not that it was shown. It makes building happen
     * once per card. The context must be an Activity, because of the cast below.
     */
    private void initPressureDialog() {
        // 已构建过 则不必重新构建
        if (pressureDialogShown) {
            return;
        }
        pressureDialogShown = true;
        pressureDialogView = new RetailOrderPressureDialogView(getCardContext());
        // The listener reads the pressureDialog field only when clicked, which is after the
        // assignment below has run.
        pressureDialogView.getComfirmBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressureDialog.dismiss();
            }
        });

        pressureDialog = OrderDialogUtils.createTransparentDialog((Activity) getCardContext(), pressureDialogView);
    }

    /**
     * This must be called after initPressureDialog, otherwise pressureDialog is null.
     */
    private void showPressureDialog() {
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_3zcb1crn_mc")
                .reportClick();
        pressureDialog.show();
        AnalyticsHelper.writePageView(getCardContext(), ANALYTICS_CATEGORY_DELIVERY);
        // The window width is set after show(). It is the screen width minus 40dp, leaving about
        // 20dp on each side. For a 360dp-wide screen the dialog is 320dp wide.
        WindowManager.LayoutParams attributes = pressureDialog.getWindow().getAttributes();
        attributes.width = DisplayUtils.getScreenWidth(pressureDialog.getContext()) - DisplayUtils.dpToPx(pressureDialog.getContext(), 40.0F);
        pressureDialog.getWindow().setAttributes(attributes);
    }

    @Override
    public final void onPressureChanged(Order order, OrderPressureResponse.PressureItem item, boolean clickable) {
        pressureItem = item;
        pressureClickable = clickable;
    }

    @Override
    public final void onOrderChanged(Order order) {
        // The pressure item is cleared when the order changes, so one order's pressure text is
        // never shown on another order.
        pressureItem = null;
    }

    private void updatePressureView(Order order) {

        // The pressure row is shown only when a pressure item has been received, logistics exist,
        // the code is a cancelled code and status equals 5. Comparing status with 5 unboxes it, so
        // status must be non-null once the earlier checks pass.
        if (pressureItem == null || order.orderLogistics == null
                || !LogisticsStatusHelper.isCancelledCode(order.orderLogistics.code)
                || order.orderLogistics.status != 5) {
            this.acceptDurationText.setVisibility(View.GONE);
            this.pressureText.setVisibility(View.GONE);
            return;
        }

        if (!TextUtils.isEmpty(pressureItem.acceptOrderDurationDesc)) {
            this.acceptDurationText.setVisibility(View.VISIBLE);
            this.acceptDurationText.setText(pressureItem.acceptOrderDurationDesc);
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs",
                    "b_ixvoza_online_e_cqxwkwfn_mv").reportView();
        } else {
            this.acceptDurationText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(pressureItem.acceptOrderPressureDesc)) {
            this.pressureText.setVisibility(View.VISIBLE);
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_3zcb1crn_mv").reportView();
            // The text is built as description, then ",reason" if a reason exists, then " >" if
            // clickable. For example, "desc,reason >".
            StringBuilder builder = new StringBuilder();
            builder.append(pressureItem.acceptOrderPressureDesc);
            if (!TextUtils.isEmpty(pressureItem.slowTakingReason)) {
                builder.append(",").append(pressureItem.slowTakingReason);
            }
            if( pressureClickable ){
                builder.append(" >");
                this.pressureText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initPressureDialog();
                        showPressureDialog();
                    }
                });
            }
            this.pressureText.setText(builder.toString());
        } else {
            pressureText.setVisibility(View.GONE);
        }
    }

    private void updatePickCode(final Context context, Order order) {
        // orderLogistics is dereferenced without a null check, so callers must pass an order whose
        // logistics are present.
        final OrderLogistics orderLogistics = order.orderLogistics;
        if (!TextUtils.isEmpty(orderLogistics.pickCode)) {
            this.pickCodeText.setText(orderLogistics.pickCode);
            this.pickCodeText.setVisibility(View.VISIBLE);
            if (orderLogistics.hightlight) {
                // A highlighted code gets 4dp horizontal and 2dp vertical padding, with red text
                // inside a stroke background. The other branch resets padding, color and
                // background, so a reused view does not keep the highlight.
                this.pickCodeText.setPadding(DisplayUtils.dpToPx(context, 4.0F), DisplayUtils.dpToPx(context, 2.0F), DisplayUtils.dpToPx(context, 4.0F), DisplayUtils.dpToPx(context, 2.0F));
                this.pickCodeText.setTextColor(TextResources.getColor(R.color.retail_order_color_FF192D));
                this.pickCodeText.setBackground(TextResources.getDrawable(Paladin.trace(R.drawable.retail_order_ride_code_stroke)));
            } else {
                this.pickCodeText.setPadding(0, DisplayUtils.dpToPx(context, 2.0F), 0, DisplayUtils.dpToPx(context, 2.0F));
                this.pickCodeText.setTextColor(TextResources.getColor(R.color.retail_order_color_black_222222));
                this.pickCodeText.setBackground(null);
            }

            // The intro shows while the preference "retail_first_pick_code_intro" is true, which
            // is its default, and the order is marked precious. Closing the intro only hides this
            // view and writes no preference.
            if (SpManager.getInstance().getBoolean("retail_first_pick_code_intro", true)
                    && order.commonExtendAttr != null && order.commonExtendAttr.precious) {
                this.firstPickCodeIntroLayout.setVisibility(View.VISIBLE);
                this.pickCodeIntroClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firstPickCodeIntroLayout.setVisibility(View.GONE);
                    }
                });
            } else {
                this.firstPickCodeIntroLayout.setVisibility(View.GONE);
            }

        } else {
            this.pickCodeText.setVisibility(View.GONE);
            this.firstPickCodeIntroLayout.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(orderLogistics.pickCodeDesc)) {
            this.pickCodeDescText.setText(orderLogistics.pickCodeDesc);
            this.pickCodeDescText.setVisibility(View.VISIBLE);
        } else {
            this.pickCodeDescText.setVisibility(View.GONE);
        }
        // The help icon is shown only when a pick-code window exists. Its dialog uses description
        // as the title and footDesc as the message.
        if (orderLogistics.pickCodeWindow != null) {
            final String pickCodeDesc = orderLogistics.pickCodeWindow.description;
            final String footerDesc = orderLogistics.pickCodeWindow.footDesc;
            this.pickCodeHelpIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(context)
                            .setTitle(pickCodeDesc)
                            .setMessage(footerDesc)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
            });
            this.pickCodeHelpIcon.setVisibility(View.VISIBLE);
        } else {
            this.pickCodeHelpIcon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderLogistics.pickCodeNotSupportDesc)) {
            this.pickCodeNotSupportText.setText(orderLogistics.pickCodeNotSupportDesc);
            this.pickCodeNotSupportText.setVisibility(View.VISIBLE);
        } else {
            this.pickCodeNotSupportText.setVisibility(View.GONE);
        }
    }

    /**
     * 格式化物流时间（time 单位为秒）
     */
    @SuppressLint("SimpleDateFormat")
    private String formatTime(Long time, boolean showTime) {
        // With showTime the output includes the date, as in "03-05 14:30". Otherwise it is only
        // "14:30". A new formatter is made on every call.
        SimpleDateFormat timeFormat = showTime ? new SimpleDateFormat("MM-dd HH:mm") : new SimpleDateFormat("HH:mm");
        String timeDiff = "--:--";
        try {
            // The time is in seconds and Date expects milliseconds, hence the factor 1000. For
            // example, 1,000,000 seconds becomes 1,000,000,000 ms. Unboxing a null time throws
            // inside the try, so a null or failing value returns "--:--" instead of crashing.
            timeDiff = timeFormat.format(new Date(time * 1000L));
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return timeDiff;
    }

    /**
     * 获取配送员类型
     */
    private String getDispatcherType(@NonNull Context context, OrderLogistics logistics) {
        String dispatchType;
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // The dispatcher's own type name is used for hybrid-logistics stores or Qike third-party
        // distributors, and only if it is non-empty. Otherwise the generic rider type string is
        // used.
        if (poiInfo != null && poiInfo.isHybridLogistic() && logistics != null && logistics.dispatcher != null && !TextUtils.isEmpty(logistics.dispatcher.typeName)) {
            dispatchType = logistics.dispatcher.typeName;
        } else if (logistics != null && logistics.dispatcher != null && !TextUtils.isEmpty(logistics.dispatcher.typeName) && LogisticsStatusChecks.isQikeThirdDistributor(logistics)) {
            dispatchType = logistics.dispatcher.typeName;
        } else {
            dispatchType = context.getResources().getString(R.string.retail_order_normal_rider_type);
        }
        return dispatchType;
    }

    private SpannableString buildPriceSpan(@NonNull Context context, String prefix, Double price) {
        // The content is always prefix, a space, "￥" and then the amount from formatTwoDecimals.
        String content = prefix + " ￥" + NumberFormatUtils.formatTwoDecimals(price);
        SpannableString priceSpan = new SpannableString(content);
        // The color span starts at prefix.length() + 1, which is the "￥" sign, because the prefix
        // is followed by a space and then "￥". For a 2-character prefix the span covers index 3 to
        // the end, so the currency sign and amount are drawn in the dark color.
        priceSpan.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.retail_order_color_black_222222)),
                prefix.length() + 1,
                priceSpan.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        priceSpan.setSpan(
                new StyleSpan(Typeface.BOLD),
                5,
                priceSpan.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return priceSpan;
    }

    private boolean hasDeliveryInfoVisible() {
        // This returns true as soon as any one of the delivery detail views is visible.
        return abnormalText.getVisibility() == View.VISIBLE ||
                dispatchCallButton.getVisibility() == View.VISIBLE ||
                dispatcherMobileText.getVisibility() == View.VISIBLE ||
                dispatchCodeView.getVisibility() == View.VISIBLE ||
                tipFeeText.getVisibility() == View.VISIBLE ||
                realFeeText.getVisibility() == View.VISIBLE ||
                courierNameView.getVisibility() == View.VISIBLE ||
                thirdPlatformText.getVisibility() == View.VISIBLE ||
                courierPhoneView.getVisibility() == View.VISIBLE ||
                deliveryTimeText.getVisibility() == View.VISIBLE
                ;
    }

    private boolean hasOtherInfoVisible() {
        // This returns true as soon as any one of the action, divider or footer views is visible.
        return topDivider.getVisibility() == View.VISIBLE ||
                complainButton.getVisibility() == View.VISIBLE ||
                addTipButton.getVisibility() == View.VISIBLE ||
                changeSelfLogisticsView.getVisibility() == View.VISIBLE ||
                cancelDispatchButton.getVisibility() == View.VISIBLE ||
                deliverButton.getVisibility() == View.VISIBLE ||
                extraInfoText.getVisibility() == View.VISIBLE ||
                confirmSendText.getVisibility() == View.VISIBLE ||
                thirdLogisticsButton.getVisibility() == View.VISIBLE ||
                bottomDivider.getVisibility() == View.VISIBLE ||
                bottomText.getVisibility() == View.VISIBLE;
    }

    @Override
    public final void onOrderClick(Context context, @NonNull Order order, int position) {
        super.onOrderClick(context, order, position);

        // Cycle orders return here, so the card stays hidden as bindOrder left it.
        if (OrderUtils.isCycleOrder(order)) {
            return;
        }

        if (OrderLogisticsHelper.needsSelfLogistics(order)) {
            bindSendButton(context, order);
            // For self logistics, the card is visible only when the send-confirm text ended up
            // visible after bindSendButton.
            if (this.confirmSendText.getVisibility() == View.GONE) {
                this.view.setVisibility(View.GONE);
            } else {
                this.view.setVisibility(View.VISIBLE);
            }
        } else {
            // && binds tighter than ||, so the card is hidden in two cases. One is logistics
            // status -1 with order status 9 and a negative logistics id. The other is logistics
            // status -1 with order status 8. Comparing status with -1 unboxes it, so status must
            // not be null when orderLogistics is present.
            if (order.orderLogistics != null
                    && order.orderLogistics.status == -1
                    && order.order_status == 9
                    && order.orderLogistics.id < 0
                    || order.orderLogistics != null
                    && order.orderLogistics.status == -1
                    && order.order_status == 8) {
                this.view.setVisibility(View.GONE);
            } else {
                this.view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void bindOrder(Context context, @NonNull Order o, int position) {
        super.bindOrder(context, o, position);
        // The card starts hidden on every bind. In this class only onOrderClick makes it visible
        // again.
        this.view.setVisibility(View.GONE);
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_order_logistics_item_new);
    }

    private void updateRightsBanner(Order order) {
        // The banner is used only for platform delivery. Otherwise the flipper is hidden.
        if (!DeliverySupport.isPlatformDelivery()) {
            setBound(false);
            return;
        }
        // The special-delivery intro takes priority over the banner. While the intro is shown, the
        // flipper stays hidden.
        if (order.extendAttribute != null && order.extendAttribute.deliveryTipDisplay && poiInfo.hasZRZS()
                && RetailInfoHelper.getLocalSPForPoi().canShowSpecialIndividualDeliveryIntro()) {
            specialIndividualIntroView.setVisibility(View.VISIBLE);
            AnalyticsHelper.createBuilder(ANALYTICS_CATEGORY_ORDER, "b_ixvoza_online_e_v3bdpg5g_mv").reportView();
            specialIndividualIntroView.findViewById(R.id.special_individual_intro_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    AnalyticsHelper.createBuilder(ANALYTICS_CATEGORY_ORDER, "b_ixvoza_online_e_jfxwfg72_mc").reportClick();
                    specialIndividualIntroView.setVisibility(View.GONE);
                    // Dismissing the intro is stored for the store, so it is not offered again.
                    RetailInfoHelper.getLocalSPForPoi().setShowSpecialIndividualDeliveryIntro(false);
                }
            });
            setBound(false);
            return;
        }
        specialIndividualIntroView.setVisibility(View.GONE);
        // The order of URLs is the activity label first, then each right's button image. Null
        // rights and empty images are skipped.
        List<String> urls = new ArrayList<>();
        if (poiInfo.zbActivityLabel != null && poiInfo.zbActivityLabel.isInTime()) {
            urls.add(poiInfo.zbActivityLabel.getPicUrl());
        }
        // 店铺权益
        if (poiInfo.ownRights && poiInfo.poiRightList != null && !poiInfo.poiRightList.isEmpty()) {
            for (int i = 0; i < poiInfo.poiRightList.size(); i++) {
                PoiRights poiRights = poiInfo.poiRightList.get(i);
                if (poiRights == null || TextUtils.isEmpty(poiRights.buttonImg)) {
                    continue;
                }
                urls.add(poiRights.buttonImg);
            }
            AnalyticsHelper.createBuilder(ANALYTICS_CATEGORY_ORDER, "b_ixvoza_online_e_6rpr5woa_mv").reportView();
        }
        int noticeNum = 0;
        if (!urls.isEmpty()) {
            // The flipper is rebuilt from scratch only when there are URLs. If every URL is empty,
            // noticeNum stays 0 and the flipper is hidden below.
            deliveryLabelFlipper.removeAllViews();
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i);
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                ImageView imageView = new ImageView(this.getCardContext());
                // Each label is an image of 60 by 18 dp.
                imageView.setMinimumHeight(DisplayUtils.dpToPx(18.0F));
                imageView.setMinimumWidth(DisplayUtils.dpToPx(60.0F));
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((DisplayUtils.dpToPx(60.0F)), DisplayUtils.dpToPx(18.0F));
                imageView.setLayoutParams(layoutParams);
                ImageLoaderConfig.createConfig().load(url).into(imageView);
                noticeNum++;
                deliveryLabelFlipper.addView(imageView);
            }
            if (noticeNum > 0) {
                setBound(true);
                // Flipping starts only with more than one image. A single image is stopped so it
                // stays still.
                if (noticeNum > 1) {
                    deliveryLabelFlipper.startFlipping();
                } else {
                    deliveryLabelFlipper.stopFlipping();
                }
                return;
            }
        }
        setBound(false);
    }

    /**
     * 控制标签轮播区域的显示
     */
    private void setBound(boolean bound) {
        if (bound) {
            AnalyticsHelper.createBuilder(ANALYTICS_CATEGORY_ORDER, "b_ixvoza_online_e_4opjqmmg_mv").reportView();
            deliveryLabelFlipper.setVisibility(View.VISIBLE);
        } else {
            // Hiding is delegated to hideNoticeFlipper.
            hideNoticeFlipper();
        }
    }

}
