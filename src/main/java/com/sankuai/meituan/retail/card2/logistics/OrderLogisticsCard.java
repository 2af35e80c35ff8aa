package com.sankuai.meituan.retail.card2.logistics;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.logistics.RetailOrderPressureDialogView;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.logistics.returnInfo.ReturnInfoView;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.widget.RetailCustomCountDownView;
import com.sankuai.meituan.retail.workbench2.model.OrderPressureResponse;
import com.sankuai.meituan.shell.aspect.RouterAspect;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.text.TextColorHelper;

/**
 * 用户物流部分
 */
public class OrderLogisticsCard extends BaseOrderCard implements LogisticsCardContract {
    public static final String CID_LOGISTICS_VIEW_A = "b_ixvoza_online_e_iwbc27j7_mv";
    public static final String CID_LOGISTICS_VIEW_B = "b_ixvoza_online_e_cqxwkwfn_mv";
    public static final String CID_LOGISTICS_VIEW_C = "b_ixvoza_online_e_3zcb1crn_mv";
    /**
     * Click (_mc) and view (_mv) IDs for one element share the middle token, e.g. VIEW_C and
     * CLICK_D. Keep a pair in step when changing one of them.
     */
    public static final String CID_LOGISTICS_CLICK_D = "b_ixvoza_online_e_3zcb1crn_mc";
    public static final String CID_LOGISTICS_VIEW_E = "b_ixvoza_online_e_v3bdpg5g_mv";
    public static final String CID_LOGISTICS_CLICK_F = "b_ixvoza_online_e_jfxwfg72_mc";
    public static final String CID_LOGISTICS_VIEW_G = "b_ixvoza_online_e_yrh4222t_mv";
    public static final String CID_LOGISTICS_CLICK_H = "b_shangou_online_e_9z80dbd9_mc";
    public static final String CID_LOGISTICS_VIEW_I = "b_shangou_online_e_9z80dbd9_mv";
    public static final String CID_LOGISTICS_CLICK_J = "b_ixvoza_online_e_d8nth6uc_mc";
    public static final String CID_LOGISTICS_VIEW_K = "b_ixvoza_online_e_d8nth6uc_mv";
    public static final String CID_LOGISTICS_CLICK_L = "b_ixvoza_online_e_vrjfql5o_mc";
    public static final String CID_LOGISTICS_VIEW_M = "b_ixvoza_online_e_vrjfql5o_mv";
    public static final String CID_COURIER_CARD = "c_ixvoza_online_e_qw7uwbgs";
    public static final String KEY_ORDER_VIEW_ID = "key_order_view_id";
    public static final String KEY_BEAN_COUNT = "key_bean_count";
    public static final String KEY_PAY_TYPE = "key_pay_type";
    public static final String KEY_BEAN_JSON = "key_bean_json";
    public static final String KEY_SOURCE = "key_source";
    public static final String KEY_RIDER_NAME = "riderName";
    public static final String KEY_RIDER_ID = "riderID";
    public static final String KEY_LOGISTICS_CODE = "logisticsCode";
    public static final String KEY_SHOW_BLACKLIST = "showBlacklist";
    public static final String KEY_ORDER_ID = "orderID";

    public static final String RIDER_BLACKLIST_FILE_NAME = "file_name_rider_blacklist";
    public static final String KEY_RIDER_BLACKLIST_CLOSE_STATUS = "key_rider_blacklist_close_status";
    public static final String URL_LOGISTICS_COMMENT_PICK_CODE_TIP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_logistics_comment&flap_entry=PickCodeTip&moduleName=reco_sc_e_flutter&mtf_opaque=false&mtf_present=true&mtf_animated=false";
    /**
     * openLogisticsStatusList opens this URL. Its query flags are fixed, and per-call values are
     * appended with putParam rather than by editing this string.
     */
    public static final String URL_LOGISTICS_STATUS_LIST_DIALOG = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_logistics_status_list_dialog&flap_entry=LogisticsStatusListDialog&moduleName=reco_sc_e_flutter&mtf_opaque=false&mtf_present=true&mtf_animated=false";
    public static final String KEY_FIRST_PICK_CODE_INTRO = "retail_first_pick_code_intro";

    public static final String LOG_TAG;

    public static final String COUNTDOWN_PLACEHOLDER = "$countdown$";     // 倒计时占位符
    /**
     * STATE_ONE and STATE_ONE_ALT hold the same value 1, and several constants below also repeat
     * 0, 1 and 2. Each is its own constant, so changing one leaves the others as they are.
     */
    public static final int STATE_ONE = 1;
    /**
     * Conversion factors: 90000 ms / 1000 = 90 s, and 90 s / 60 = 1 min in int division, which
     * drops the 30 s remainder.
     */
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int SECONDS_PER_MINUTE = 60;
    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE_ALT = 1;

    /**
     * openLogisticsStatusList reads this to decide whether that call is redirected. As a static
     * field it starts null.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int CODE_ZERO = 0;
    public static final int CODE_ONE = 1;
    public static final int CODE_SEVEN = 7;
    public static final int CODE_TWELVE = 12;
    public static final int CODE_THIRTEEN = 13;
    public static final int CODE_SIXTEEN = 16;
    public static final int CODE_ZERO_ALT = 0;
    public static final int TYPE_SELF_DELIVERY = 1;
    public static final int CODE_TWO_N = 2;

    public static final int CODE_THREE = 3;
    public static final int CODE_ZERO_P = 0;
    public static final int CODE_ONE_Q = 1;
    public static final int CODE_TWO_R = 2;
    public static final int CODE_ONE_S = 1;
    public static final int CODE_TWO_T = 2;

    public static final String ANALYTICS_CATEGORY_ORDER = "c_ixvoza_online_e_v9bm0bjj";
    public static final String ANALYTICS_CATEGORY_DELIVERY = "c_ixvoza_online_e_0ougy4jv";
    public static final String CID_CARD_CLICK_W = "c_ixvoza_online_e_qtqpjnzv";
    public static final String CID_CARD_VIEW_X = "b_ixvoza_online_e_4opjqmmg_mv";
    public static final String CID_CARD_CLICK_Y = "b_ixvoza_online_e_4opjqmmg_mc";

    public static final String ANALYTICS_KEY_ORDER_LOGISTICS = "b_ixvoza_online_e_tknrqw9v_mc";

    static {
        // Runs once at class load. LOG_TAG is final and assigned here, so it holds the simple
        // class name "OrderLogisticsCard".
        Paladin.record(-2669183691977323495L);
        LOG_TAG = OrderLogisticsCard.class.getSimpleName();
    }

    public TextView statusText;
    public TextView callButton;
    public ImageView callIcon;
    public CustomCountUpView countUpView;
    public Group waitGroup;
    public TextView beforeLogisticWaitTimeView;
    public ImageView phoneIcon;
    public ImageView detailIcon;
    public TextView deliveryTimeText;
    public TextView dispatcherMobileText;
    public TextView dispatchCodeView;
    public TextView actionButton;
    public HorizontalScrollView logisticsStatusPicsScrollView;
    public LinearLayout picContainer;
    public TextView tipFeeText;
    public TextView realFeeText;
    public TextView courierNameView;
    public TextView thirdPlatformText;
    public TextView courierPhoneView;
    public TextView abnormalText;
    public View topDivider;
    public TextView complainButton;
    public TextView addTipButton;
    public View changeSelfLogisticsView;
    public TextView cancelDispatchButton;
    public TextView remindButton;
    public TextView deliverButton;
    public ViewFlipper deliveryLabelFlipper;
    public View bottomDivider;
    public TextView dispatchCallButton;
    public TextView extraInfoText;
    public TextView confirmSendText;
    public TextView thirdLogisticsButton;
    public ConstraintLayout infoGroup;
    public ConstraintLayout actionGroup;
    public View infoDivider;
    public LinearLayout rightsLayout;
    public ImageView rightsIcon;
    public TextView rightsText;
    public LinearLayout blacklistBubbleContainer;
    public ImageView closeIcon;
    public TextView acceptDurationText;
    public TextView pressureText;
    public ImageView riderArriveIcon;
    public TextView riderArriveInfoView;
    public TextView pickCodeText;
    public TextView pickCodeDescText;
    public ImageView pickCodeHelpIcon;
    public LinearLayout firstPickCodeIntroLayout;
    public ImageView pickCodeIntroClose;
    public TextView pickCodeNotSupportText;
    public ConstraintLayout abnormalLayout;
    public RetailCustomCountDownView countDownView;
    public TextView countDownLabel;
    public TextView cancelDeliveryButton;
    public TextView retryDeliveryButton;
    //美团跑腿标签
    public TextView mtptTag;
    //专属个配标签
    public View zrzsTag;
    //更多物流
    public TextView logisticsMoreView;
    //轻运详情说明
    public TextView qingyunDetailDescView;
    //轻运介绍
    public View introView;
    //商家自行配送-商家自配标签
    public TextView logisticSelfLabelView;
    //四轮配送
    public FourWheelLogisticsCard cardPresenter;
    //退货信息
    public ReturnInfoView returnInfoView;
    //闪购订单责任方
    public TextView flashOrderResponsibilityView;
    //四轮配送
    public TextView bottomText;
    public TextView fourWheelLogisticLabelView;
    //物流云文案容器
    public LinearLayout cloudContainer;

    public RetailPoiInfo poiInfo;
    public OrderPressureResponse.PressureItem pressureItem;
    public boolean pressureFlag;
    public boolean pressureDialogFlag;
    public Dialog pressureDialog;
    public RetailOrderPressureDialogView pressureDialogView;
    public LogisticsCardDelegate cardDelegate;
    public AlertDialog alertDialog;

    // 将取消配送按钮的文字颜色恢复为默认黑色
    public final Runnable resetCancelColorRunnable = new Runnable() {
        @Override
        public final void run() {
            OrderLogisticsCard.this.cancelDispatchButton.setTextColor(TextColorHelper.getColor(R.color.retail_order_color_black_222222));
            OrderLogisticsCard.this.cancelDispatchButton.removeCallbacks(this);
        }
    };

    /**
     * These static accessors read the given card's field directly. card must not be null, and the
     * result is null before bindView has run.
     */
    public static LinearLayout getLogisticsStatusListForCloud(OrderLogisticsCard card) {
        return card.cloudContainer;
    }

    /**
     * Forwards both arguments unchanged to reportRemind.
     */
    public static void notifyOrderChanged(int searchType, Order order) {
        reportRemind(searchType, order);
    }

    /**
     * Static so it can be called with any card. When PatchProxy reports a redirect for this
     * method, the call is handed to accessDispatch and no route opens. The args array must keep
     * the parameter order (context, orderNum, logisticsNo, orderId), because the redirected call
     * receives it as built.
     */
    public static void openLogisticsStatusList(OrderLogisticsCard card, Context context, String orderNum, String logisticsNo, String orderId) {
        Object[] args = {context, orderNum, logisticsNo, orderId};
        ChangeQuickRedirect redirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(args, card, redirect, false, "39f251d077aa9bed5f09b58c31dbf5c1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, card, redirect, false, "39f251d077aa9bed5f09b58c31dbf5c1");
        } else {
            // Builds the route from the fixed dialog URL and appends the three ids as params. The
            // values are passed on without null or empty checks.
            RouterAspect.createRoute(WmRouterHelper.getInstance(), URL_LOGISTICS_STATUS_LIST_DIALOG)
                    .putParam("orderId", orderId)
                    .putParam("orderNum", orderNum)
                    .putParam("logisticsNo", logisticsNo)
                    .open(context);
        }
    }

    public static TextView getFlashOrderResponsibilityView(OrderLogisticsCard card) {
        return card.flashOrderResponsibilityView;
    }

    public static RetailPoiInfo getPoiInfo(OrderLogisticsCard card) {
        return card.poiInfo;
    }

    /**
     * Returns whatever pressureDialog holds, which is null until a dialog is assigned.
     */
    public static Dialog getDialog(OrderLogisticsCard card) {
        return card.pressureDialog;
    }

    @Override
    public final void bindView(View view) {
        // Base binding runs first. Every lookup below is redone on each call. findViewById returns
        // null for an id missing from the given layout, so any field can be null after binding.
        super.bindView(view);
        statusText = (TextView) view.findViewById(R.id.txt_order_logistics_status_desc);
        callButton = (TextView) view.findViewById(R.id.logistics_tag);
        callIcon = (ImageView) view.findViewById(R.id.logistics_tag_arrow);
        countUpView = (CustomCountUpView)view.findViewById(R.id.cuv_order_logistics_time);
        waitGroup = (android.support.constraint.Group)view.findViewById(R.id.ll_order_logistics_assign);
        beforeLogisticWaitTimeView = (TextView) view.findViewById(R.id.before_logistic_wait_time);
        phoneIcon = (ImageView) view.findViewById(R.id.contactImg);
        detailIcon = (ImageView) view.findViewById(R.id.locationImg);
        deliveryTimeText = (TextView) view.findViewById(R.id.txt_pre_order_logisitcs_status_desc);
        dispatcherMobileText = (TextView) view.findViewById(R.id.tv_rider_mobile);
        dispatchCodeView = (TextView) view.findViewById(R.id.txt_order_logistics_time);
        actionButton = (TextView) view.findViewById(R.id.txt_order_logistics_status);
        logisticsStatusPicsScrollView = (HorizontalScrollView) view.findViewById(R.id.hsv_order_logistics_status_pics_container);
        picContainer = (LinearLayout) view.findViewById(R.id.ll_order_logistics_status_pics_container);
        tipFeeText = (TextView) view.findViewById(R.id.tv_already_added_fee);
        realFeeText = (TextView) view.findViewById(R.id.tv_real_pay_amount);
        courierNameView = (TextView) view.findViewById(R.id.tv_courier_name);
        thirdPlatformText = (TextView) view.findViewById(R.id.tv_third_platform);
        courierPhoneView = (TextView) view.findViewById(R.id.tv_third_courier_phone);
        abnormalText = (TextView) view.findViewById(R.id.view_abnormal_tip_top);
        // Some field names differ from their ids: topDivider is rate_for_rider and bottomDivider
        // is special_individual_intro_block. Trace layouts by id, not by field name.
        topDivider = view.findViewById(R.id.rate_for_rider);
        complainButton = (TextView) view.findViewById(R.id.complain_rider);
        addTipButton = (TextView) view.findViewById(R.id.add_fee);
        changeSelfLogisticsView = view.findViewById(R.id.logistic_self);
        cancelDispatchButton = (TextView) view.findViewById(R.id.logisticsCancelView);
        remindButton = (TextView) view.findViewById(R.id.logisticsRemindView);
        deliverButton = (TextView) view.findViewById(R.id.deliveryView);
        deliveryLabelFlipper = (ViewFlipper) view.findViewById(R.id.deliveryView_label_list);
        bottomDivider = view.findViewById(R.id.special_individual_intro_block);
        dispatchCallButton = (TextView) view.findViewById(R.id.selfView);
        extraInfoText = (TextView) view.findViewById(R.id.tv_footer_logistic);
        confirmSendText = (TextView) view.findViewById(R.id.retail_confirm_send);
        thirdLogisticsButton = (TextView) view.findViewById(R.id.third_logistics_input);
        infoGroup = (ConstraintLayout) view.findViewById(R.id.cl_logistics_desc_container);
        actionGroup = (ConstraintLayout) view.findViewById(R.id.cl_button_container);
        infoDivider = view.findViewById(R.id.bottom_gap);
        rightsLayout = (LinearLayout) view.findViewById(R.id.ll_order_logistics_vaild_container);
        rightsIcon = (ImageView) view.findViewById(R.id.iv_order_logistics_vaild_icon);
        rightsText = (TextView) view.findViewById(R.id.txt_order_logistics_vaild_content);
        blacklistBubbleContainer = (LinearLayout) view.findViewById(R.id.blacklist_bubble_container);
        closeIcon = (ImageView) view.findViewById(R.id.blacklist_bubble_close);
        acceptDurationText = (TextView) view.findViewById(R.id.txt_order_accept_duration_desc);
        pressureText = (TextView) view.findViewById(R.id.txt_order_receiving_pressure_desc);
        riderArriveIcon = (ImageView) view.findViewById(R.id.iv_ic_rider_arrive);
        riderArriveInfoView = (TextView) view.findViewById(R.id.tv_rider_arrive_info);
        pickCodeText = (TextView) view.findViewById(R.id.txt_order_logistics_pick_code);
        pickCodeDescText = (TextView) view.findViewById(R.id.txt_order_logistics_pick_desc);
        pickCodeHelpIcon = (ImageView) view.findViewById(R.id.iv_order_logistics_pick_question);
        firstPickCodeIntroLayout = (LinearLayout) view.findViewById(R.id.retail_order_ride_code_intro_layout);
        pickCodeIntroClose = (ImageView) view.findViewById(R.id.retail_order_ride_code_intro_close);
        pickCodeNotSupportText = (TextView) view.findViewById(R.id.txt_order_logistics_not_support_pick_desc);
        abnormalLayout = (ConstraintLayout) view.findViewById(R.id.cl_btn_container);
        countDownView = (RetailCustomCountDownView)view.findViewById(R.id.redelivery_cdv);
        countDownLabel = (TextView) view.findViewById(R.id.tv_count_down_tips);
        cancelDeliveryButton = (TextView) view.findViewById(R.id.btn_cancel_delivery);
        retryDeliveryButton = (TextView) view.findViewById(R.id.btn_retry_delivery);
        // From here on the generic findViewById is used without explicit casts, and the target
        // type is inferred from the field.
        mtptTag = view.findViewById(R.id.meituan_paotui_tag);
        zrzsTag = view.findViewById(R.id.special_individual_tag);
        logisticsMoreView = view.findViewById(R.id.logisticsMoreView);
        qingyunDetailDescView = view.findViewById(R.id.txt_order_qingyun_detail_desc);
        introView = view.findViewById(R.id.qingyun_intro_block);
        logisticSelfLabelView = view.findViewById(R.id.iv_logistic_self_label);
        // The presenter is created only on the first bind. Later binds reuse it, so any state it
        // holds survives a rebind, while its view fields below are repointed.
        if (cardPresenter == null)
            cardPresenter = new FourWheelLogisticsCard();
        // These five presenter fields are overwritten on every bind, so the presenter never keeps
        // views from an earlier root.
        cardPresenter.tagView = view.findViewById(R.id.four_wheel_tag);
        cardPresenter.fourWheelContainer = view.findViewById(R.id.cl_four_wheel_container);
        cardPresenter.countDownView = view.findViewById(R.id.txt_four_wheel_countdown);
        cardPresenter.noUseView = view.findViewById(R.id.txt_four_wheel_no_use);
        cardPresenter.updateView = view.findViewById(R.id.txt_four_wheel_update);
        returnInfoView = view.findViewById(R.id.riv_return_info);
        flashOrderResponsibilityView = view.findViewById(R.id.retail_order_flash_order_responsibility);
        bottomText = view.findViewById(R.id.four_wheel_logistic);
        fourWheelLogisticLabelView = view.findViewById(R.id.four_wheel_logistic_label);
        cloudContainer = view.findViewById(R.id.logistics_status_list_for_cloud);
    }
}
