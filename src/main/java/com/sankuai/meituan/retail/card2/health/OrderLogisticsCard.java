package com.sankuai.meituan.retail.card2.health;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.CancelReasonConfig;
import com.sankuai.meituan.retail.card.logistics.usecase.LogisticsReasonsUseCase;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.RequestParams;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.RetailCustomCountDownView;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.shell.aspect.RouterAspect;
import com.sankuai.wme.AppContextHolder;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;

/**
 * Order card for the logistics section of a health order. Every view field stays null until
 * bindView runs, and is reassigned on each later bindView call.
 */
public class OrderLogisticsCard extends BaseOrderCard implements com.sankuai.meituan.retail.card2.logistics.OrderPressureListener {
    public static final String KEY_SOURCE = "key_source";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int CODE_ONE = 1;
    public static final int MODE_DISPATCH_RETRY = 2;
    public View cardView;
    public TextView complainButton;
    public TextView addTipText;
    public View changeLogisticsButton;
    public TextView cancelDispatchButton;
    public TextView grabGoodsButton;
    public TextView redeliverButton;
    public ViewFlipper tipFlipper;
    public View bottomDivider;
    public TextView delayDispatchButton;
    public TextView actionHintText;
    public TextView confirmSendButton;
    public TextView thirdLogisticsButton;
    public ConstraintLayout bottomInfoLayout;
    public ConstraintLayout actionLayout;
    public View bottomDivider2;
    public LinearLayout rightsLayout;
    public ImageView rightsIconView;
    public TextView rightsText;
    public LinearLayout blacklistBubbleContainer;
    public ImageView blacklistBubbleClose;
    public TextView acceptDurationText;
    public TextView acceptPressureText;
    public ImageView riderArriveIcon;
    public TextView buttonText;
    public TextView pickCodeText;
    public FourWheelDeliveryCard fourWheel;
    public TextView deliveryStatusText;
    public TextView carrierView;
    public ImageView badgeIcon;
    public CustomCountUpView countUpView;
    public Group delayPushGroup;
    public TextView bannerText;
    public ImageView bannerIconOne;
    public ImageView locationIcon;
    public TextView bannerTextOne;
    public TextView dispatcherMobileText;
    public TextView bannerTextThree;
    public TextView actionButton;
    public HorizontalScrollView picScrollView;
    public LinearLayout picContainer;
    public TextView tipFeeAddedText;
    public TextView realFeeText;
    public TextView courierNameText;
    public TextView thirdPlatformText;
    public TextView courierPhoneText;
    public TextView abnormalDescText;
    public TextView pickCodeLabel;
    public ConstraintLayout abnormalLayout;
    public RetailCustomCountDownView countDownView;
    public TextView countDownTips;
    public TextView cancelDeliveryBtn;
    public TextView closeText;
    public TextView mtptTagView;
    public View zrzsTagView;
    public TextView logisticsMore;
    public TextView qingYunBodyText;
    public View qingYunCloseView;
    public TextView bottomLabel;
    public TextView countdownView;

    /**
     * Static, with the card passed explicitly. Cancelling a delivery takes one of two routes: if
     * CancelReasonConfig is enabled, it first fetches cancel reasons from the server; otherwise it
     * goes straight to a confirmation dialog.
     */
    public static void cancelDelivery(OrderLogisticsCard card, Context context, Order order) {
        Object[] os = {context, order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        // If a Robust patch is installed for this method, isSupport returns true and
        // accessDispatch runs the patched body instead, so none of the branches below execute.
        if (PatchProxy.isSupport(os, card, changeQuickRedirect, false, "d285ae943acb2412a9306f343605063d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, card, changeQuickRedirect, false, "d285ae943acb2412a9306f343605063d");
        } else if (CancelReasonConfig.isEnabled()) {
            // Load the cancel reasons first, then let the callback continue the flow
            Object[] os1 = {context, order};
            ChangeQuickRedirect changeQuickRedirect1 = OrderLogisticsCard.changeQuickRedirect;
            // The cancel-reasons request has its own patch point, so it can be replaced without
            // replacing the whole cancel flow.
            if (PatchProxy.isSupport(os1, card, changeQuickRedirect1, false, "5095c708de8d13daff22f2f5786c14fc",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os1, card, changeQuickRedirect1, false, "5095c708de8d13daff22f2f5786c14fc");
            } else {
                // The progress indicator is shown before the request is queued. The request runs
                // asynchronously, so this method returns while the progress is still visible.
                card.showProgress(context.getString(R.string.retail_order_logistics_progress_waiting_hint));
                RequestParams params = new RequestParams();
                // This path reads order.orderLogistics.status directly, so orderLogistics must be
                // non-null here. A null Integer status goes through String.valueOf(Object) and is
                // sent as the text "null".
                params.put("clientLogisticsStatus", String.valueOf(order.orderLogistics.status));
                params.put("wmOrderViewId", String.valueOf(order.view_id));
                // context is cast to FragmentActivity, so on this path the caller must pass an
                // activity of that type, or a ClassCastException is thrown.
                PresenterManager.getInstance().execute(new LogisticsReasonsUseCase(ObjectIdentity.from(context)), params,
                        new CancelReasonsCallback(card, (FragmentActivity) context, context, order));
            }
        } else {
            // Pre-orders get a fixed message. Other orders have order_num formatted into the
            // string, for example order 12 fills the placeholder with "12".
            String message = OrderUtils.isPreOrder(order)
                    ? context.getString(R.string.retail_order_dialog_text_cancel_delivery_preorder)
                    : String.format(context.getString(R.string.retail_order_dialog_text_cancel_delivery),
                    Integer.valueOf(order.order_num));
            // The cancel action runs only from the positive button's
            // ConfirmCancelDeliveryListener. The negative button is given no listener.
            new CommonDialog.Builder(context).setMessage(message)
                    .setNegativeButton(context.getString(R.string.retail_order_btn_delivery_cancel_y), null)
                    .setPositiveButton(R.string.retail_order_btn_delivery_cancel_n,
                    new ConfirmCancelDeliveryListener(card, context, order)).create().show();
        }
    }

    /**
     * Opens the logistics fee page. A missing orderLogistics or status does not block navigation,
     * because defaults are passed instead.
     */
    public static void openLogisticsFeePage(OrderLogisticsCard card, Context context, Order order) {
        Object[] os = {context, order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(os, card, changeQuickRedirect, false, "9d4170bcd94f067d254a3ac589ec2b34",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, card, changeQuickRedirect, false, "9d4170bcd94f067d254a3ac589ec2b34");
        } else {
            // Tracking reads orderLogistics.code, so the click event is sent only when logistics
            // data exists. The page opens either way.
            if (order.orderLogistics != null) {
                AnalyticsHelper.clickEvent("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_tknrqw9v_mc")
                        .put("order_id", Long.valueOf(order.view_id))
                        .put("order_status", Integer.valueOf(order.order_status))
                        .put("delivery_code", order.orderLogistics.code).send();
            }
            // The route is built with the application context from AppContextHolder, but
            // open(context) launches it from the caller's context.
            RouterAspect.build(AppContextHolder.get(),
                    "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=retail_logistics_new_fee&flap_entry=RetailLogisticsFeePage&moduleName=reco_sc_e_flutter")
                    .putExtra("order", order).putExtra("extra_key_order_view_id", order.view_id)
                    .putIntExtra("extra_key_logistics_status",
                    order.orderLogistics == null || order.orderLogistics.status == null ? -1 : order.orderLogistics.status.intValue())
                    .putExtra("extra_key_tipFee", order.orderLogistics == null ? 0.0 : order.orderLogistics.tipFee).open(context);
        }
    }

    @Override
    public final void bindView(View view) {
        // The base card binds its own views first; the lookups below only fill this card's fields.
        super.bindView(view);
        deliveryStatusText = (TextView) view.findViewById(R.id.txt_order_logistics_status_desc);
        carrierView = view.findViewById(R.id.logistics_tag);
        badgeIcon = view.findViewById(R.id.logistics_tag_arrow);
        countUpView = view.findViewById(R.id.cuv_order_logistics_time);
        delayPushGroup = view.findViewById(R.id.ll_order_logistics_assign);
        bannerText = view.findViewById( R.id.before_logistic_wait_time);
        bannerIconOne = (ImageView) view.findViewById(R.id.contactImg);
        locationIcon = (ImageView) view.findViewById(R.id.locationImg);
        bannerTextOne = view.findViewById( R.id.txt_pre_order_logisitcs_status_desc);
        dispatcherMobileText = (TextView) view.findViewById(R.id.tv_rider_mobile);
        bannerTextThree = view.findViewById(R.id.txt_order_logistics_time);
        actionButton = (TextView) view.findViewById(R.id.txt_order_logistics_status);
        picScrollView = view.findViewById(R.id.hsv_order_logistics_status_pics_container);
        picContainer = view.findViewById(R.id.ll_order_logistics_status_pics_container);
        tipFeeAddedText = (TextView) view.findViewById(R.id.tv_already_added_fee);
        realFeeText = view.findViewById(R.id.tv_real_pay_amount);
        courierNameText = (TextView) view.findViewById(R.id.tv_courier_name);
        thirdPlatformText = (TextView) view.findViewById(R.id.tv_third_platform);
        courierPhoneText = (TextView) view.findViewById(R.id.tv_third_courier_phone);
        abnormalDescText = (TextView) view.findViewById(R.id.view_abnormal_tip_top);
        cardView = view.findViewById(R.id.rate_for_rider);
        complainButton = (TextView) view.findViewById(R.id.complain_rider);
        addTipText = (TextView) view.findViewById(R.id.add_fee);
        changeLogisticsButton = view.findViewById(R.id.logistic_self);
        cancelDispatchButton = view.findViewById(R.id.logisticsCancelView);
        grabGoodsButton = (TextView) view.findViewById(R.id.logisticsRemindView);
        redeliverButton = (TextView) view.findViewById(R.id.deliveryView);
        tipFlipper = view.findViewById(R.id.deliveryView_label_list);
        bottomDivider = view.findViewById(R.id.special_individual_intro_block);
        delayDispatchButton =  view.findViewById(R.id.selfView);
        actionHintText = (TextView) view.findViewById(R.id.tv_footer_logistic);
        confirmSendButton = (TextView) view.findViewById(R.id.retail_confirm_send);
        thirdLogisticsButton = (TextView) view.findViewById(R.id.third_logistics_input);
        bottomInfoLayout = view.findViewById(R.id.cl_logistics_desc_container);
        actionLayout = view.findViewById(R.id.cl_button_container);
        bottomDivider2 = view.findViewById(R.id.bottom_gap);
        rightsLayout = (LinearLayout) view.findViewById(R.id.ll_order_logistics_vaild_container);
        rightsIconView = (ImageView) view.findViewById(R.id.iv_order_logistics_vaild_icon);
        rightsText = (TextView) view.findViewById(R.id.txt_order_logistics_vaild_content);
        blacklistBubbleContainer = (LinearLayout) view.findViewById(R.id.blacklist_bubble_container);
        blacklistBubbleClose = (ImageView) view.findViewById(R.id.blacklist_bubble_close);
        acceptDurationText = (TextView) view.findViewById(R.id.txt_order_accept_duration_desc);
        acceptPressureText = (TextView) view.findViewById(R.id.txt_order_receiving_pressure_desc);
        riderArriveIcon = view.findViewById(R.id.iv_ic_rider_arrive);
        buttonText = view.findViewById(R.id.tv_rider_arrive_info);
        pickCodeText = (TextView) view.findViewById(R.id.txt_order_logistics_pick_code);
        pickCodeLabel = (TextView) view.findViewById(R.id.txt_order_logistics_pick_str);
        abnormalLayout = (ConstraintLayout) view.findViewById(R.id.cl_btn_container);
        countDownView = view.findViewById(R.id.redelivery_cdv);
        countDownTips = view.findViewById(R.id.tv_count_down_tips);
        cancelDeliveryBtn = view.findViewById(R.id.btn_cancel_delivery);
        closeText = view.findViewById(R.id.btn_retry_delivery);
        mtptTagView = view.findViewById(R.id.meituan_paotui_tag);
        zrzsTagView = view.findViewById(R.id.special_individual_tag);
        logisticsMore = view.findViewById(R.id.logisticsMoreView);
        qingYunBodyText = view.findViewById(R.id.txt_order_qingyun_detail_desc);
        qingYunCloseView = view.findViewById(R.id.qingyun_intro_block);
        bottomLabel =  view.findViewById(R.id.iv_logistic_self_label);

        // The FourWheelDeliveryCard is created on the first bind and reused afterwards. Later
        // binds only repoint its view references at the new layout.
        if (this.fourWheel == null) {
            this.fourWheel = new FourWheelDeliveryCard();
        }
        FourWheelDeliveryCard fourWheel = this.fourWheel;
        Object[] os = {view};
        ChangeQuickRedirect changeQuickRedirect = FourWheelDeliveryCard.changeQuickRedirect;
        // The four-wheel sub-binding has its own patch point. When a patch takes it over, the five
        // four-wheel fields are not assigned here.
        if (PatchProxy.isSupport(os, fourWheel, changeQuickRedirect, false, "f4e60683dd5d0d6b2e7a739f491f981f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, fourWheel, changeQuickRedirect, false, "f4e60683dd5d0d6b2e7a739f491f981f");
        } else {
            fourWheel.tagText = (TextView) view.findViewById(R.id.four_wheel_tag);
            fourWheel.containerLayout = (ConstraintLayout) view.findViewById(R.id.cl_four_wheel_container);
            fourWheel.countDownView = (RetailCustomCountDownView) view.findViewById(R.id.txt_four_wheel_countdown);
            fourWheel.noUseText = (TextView) view.findViewById(R.id.txt_four_wheel_no_use);
            fourWheel.updateText = (TextView) view.findViewById(R.id.txt_four_wheel_update);
        }
        countdownView = view.findViewById(R.id.health_delay_logistics_countdown);
    }
}
