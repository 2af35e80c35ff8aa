/*
 * Renders the logistics part of a retail order card. After bindView looks up the child views,
 * bindOrderWithFlags decides whether the card shows, switches on orderLogistics.status to set
 * status text, time rows and buttons, and then calls renderLogistics, which begins with resetView
 * and bindLogisticsActions so each redraw starts from hidden rows. Helpers that run afterwards
 * (abnormal block, four-wheel button, express list, union dispatcher) can override earlier
 * results, and the info and action containers follow their children's visibility. Pressure data
 * must arrive through onPressureChanged before a bind and is cleared by onOrderChanged.
 */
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
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.text.TextColorHelper;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import com.sankuai.meituan.retail.card.base.DeliverySupport;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.meituan.retail.card.logistics.OrderLogisticsHelper;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
import com.sankuai.meituan.retail.workbench2.business.PressureManager;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import com.sankuai.meituan.retail.card.base.OrderTimeHelper;
import com.sankuai.meituan.retail.card2.collect.CollectorGrayManager;
import com.sankuai.meituan.retail.common.smile.ScreenUtils;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.wme.baseui.dialog.RooDialog;
import com.sankuai.wme.orderapi.bean.retail.ExpressInfo;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import java.util.List;
import com.sankuai.wme.utils.DisplayUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.style.ImageSpan;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.orderapi.bean.retail.ResponsibilityInfo;
import com.sankuai.wme.orderapi.logistics.FourWheelDeliveryButton;
import java.util.HashMap;
import java.util.Map;
import android.graphics.Typeface;
import android.support.annotation.StringRes;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.workbench2.common.OrderLogisticsNavigator;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import android.support.v4.app.FragmentActivity;
import com.google.gson.Gson;
import com.sankuai.meituan.keepalive.util.ActivityTracker;
import com.sankuai.meituan.retail.card.base.OrderBroadcastSender;
import com.sankuai.meituan.retail.card.footer.UnionDeliveryHelper;
import com.sankuai.meituan.retail.card.logistics.usecase.LogisticsReasonsUseCase;
import com.sankuai.meituan.retail.card.logistics.usecase.SelectDeliveryUseCase;
import com.sankuai.meituan.retail.card2.prepare.DistributePresenter;
import com.sankuai.meituan.retail.card2.util.OrderActionUtils;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.chainmonitor.ChainMonitorManager;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.order.RetailMonitorReporter;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringResUtils;
import java.util.ArrayList;
import org.json.JSONObject;
import android.annotation.SuppressLint;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import com.sankuai.meituan.retail.common.poi.PoiRights;
import com.sankuai.wme.utils.DisplayUtils;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.os.CountDownTimer;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.logistics.usecase.QingYunLinkUseCase;
import com.sankuai.meituan.retail.card2.OrderCardAdapter;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import java.lang.ref.WeakReference;

/**
 * 用户物流部分
 */
public class OrderLogisticsCard extends BaseOrderCard implements LogisticsCardContract, OrderPressureListener {
    /**
     * Analytics element and page identifiers handed to AnalyticsHelper. Many methods below pass
     * the same texts as inline literals rather than through these constants, so editing a constant
     * here does not change those calls; search for the literal text as well before renaming or
     * retiring an identifier.
     */
    public static final String CID_LOGISTICS_VIEW_A = "b_ixvoza_online_e_iwbc27j7_mv";
    public static final String CID_LOGISTICS_VIEW_B = "b_ixvoza_online_e_cqxwkwfn_mv";
    public static final String CID_LOGISTICS_VIEW_C = "b_ixvoza_online_e_3zcb1crn_mv";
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
    /**
     * Parameter names for routes and extras. KEY_BEAN_JSON names the parameter that carries the
     * serialized qingyun bean when the self-delivery selection page opens; the rider, blacklist
     * and order keys have the same text as the literal names passed when the cancel reason page
     * opens, so both sides must change together.
     */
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

    /**
     * Preference file and key for the rider blacklist bubble. updateCarrierLabel reads the same
     * texts as literals with a default of false; once the stored value is true the bubble stays
     * hidden whatever the order's reminder end time says.
     */
    public static final String RIDER_BLACKLIST_FILE_NAME = "file_name_rider_blacklist";
    public static final String KEY_RIDER_BLACKLIST_CLOSE_STATUS = "key_rider_blacklist_close_status";
    /**
     * Router targets for the pick code tip page and the delivery status list dialog. The static
     * openLogisticsStatusList opens the second one with orderId, orderNum and logisticsNo as
     * parameters, so that page must accept those three names.
     */
    public static final String URL_LOGISTICS_COMMENT_PICK_CODE_TIP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_logistics_comment&flap_entry=PickCodeTip&moduleName=reco_sc_e_flutter&mtf_opaque=false&mtf_present=true&mtf_animated=false";
    public static final String URL_LOGISTICS_STATUS_LIST_DIALOG = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_logistics_status_list_dialog&flap_entry=LogisticsStatusListDialog&moduleName=reco_sc_e_flutter&mtf_opaque=false&mtf_present=true&mtf_animated=false";
    /**
     * Preference key for the first pick code intro. Every pick code block reads it with a default
     * of true, using the same text as a literal, so the intro may show until some code stores
     * false under this key.
     */
    public static final String KEY_FIRST_PICK_CODE_INTRO = "retail_first_pick_code_intro";

    /**
     * Declared final and assigned in the static block from the simple class name; requestDelivery
     * tags its delivery-type log line with it.
     */
    public static final String LOG_TAG;

    public static final String COUNTDOWN_PLACEHOLDER = "$countdown$";     // 倒计时占位符
    public static final int STATE_ONE = 1;
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int SECONDS_PER_MINUTE = 60;
    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE_ALT = 1;

    /**
     * Redirect handle shared by every PatchProxy check in this class. Where PatchProxy.isSupport
     * returns true for a method's key, accessDispatch runs and the inline body after it is
     * skipped; otherwise the inline body runs as written, so changes to a body only take effect on
     * that second path.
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

    /**
     * Page and element identifiers. ANALYTICS_CATEGORY_ORDER is used by name in openLogisticsFee
     * and updateRightsBanner, and ANALYTICS_CATEGORY_DELIVERY in showPressureDialog; other methods
     * pass the same page texts inline.
     */
    public static final String ANALYTICS_CATEGORY_ORDER = "c_ixvoza_online_e_v9bm0bjj";
    public static final String ANALYTICS_CATEGORY_DELIVERY = "c_ixvoza_online_e_0ougy4jv";
    public static final String CID_CARD_CLICK_W = "c_ixvoza_online_e_qtqpjnzv";
    public static final String CID_CARD_VIEW_X = "b_ixvoza_online_e_4opjqmmg_mv";
    public static final String CID_CARD_CLICK_Y = "b_ixvoza_online_e_4opjqmmg_mc";

    public static final String ANALYTICS_KEY_ORDER_LOGISTICS = "b_ixvoza_online_e_tknrqw9v_mc";

    static {
        // Runs once when the class loads, before any card exists. LOG_TAG is assigned here because
        // it is declared final without an initializer, so the static block is the one place it can
        // be set.
        Paladin.record(-2669183691977323495L);
        LOG_TAG = OrderLogisticsCard.class.getSimpleName();
    }

    /**
     * Child views filled in by bindView from the card layout. They are null until bindView has
     * run, so every bind, render and listener method relies on bindView having been called for the
     * view this card wraps.
     */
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
    /**
     * Secondary line under the four-wheel button; updateFourWheelLogistics shows it only when the
     * button model has a non-empty subContent and hides it in every early exit.
     */
    public TextView fourWheelLogisticLabelView;
    //物流云文案容器
    public LinearLayout cloudContainer;

    /**
     * Refreshed by renderLogistics from RestaurantManager. renderQingyunLogistics,
     * updateRightsBanner, updateThirdLogistics and the tag and third-party code in the render
     * methods read this field, so they see the value from the most recent renderLogistics call on
     * this card.
     */
    public RetailPoiInfo poiInfo;
    /**
     * Set by onPressureChanged and cleared by onOrderChanged. The accept-duration and pressure
     * lines are drawn only while it is non-null and the order is in logistics status 5 with a code
     * that passes LogisticsStatusHelper.isCancelledCode.
     */
    public OrderPressureResponse.PressureItem pressureItem;
    public boolean pressureFlag;
    public boolean pressureDialogFlag;
    /**
     * Built once per card together with pressureDialogView and shown by showPressureDialog or
     * showPopup; both of those require it to exist, which is true only after a render or
     * initPressureDialog has run.
     */
    public Dialog pressureDialog;
    public RetailOrderPressureDialogView pressureDialogView;
    public LogisticsCardDelegate cardDelegate;
    /**
     * Holds the rider-arrival guide dialog so the guide's OK button can dismiss it;
     * showRiderArriveGuide replaces it each time it builds the guide.
     */
    public AlertDialog alertDialog;

    // 将取消配送按钮的文字颜色恢复为默认黑色
    public final Runnable resetCancelColorRunnable = new Runnable() {
        @Override
        public final void run() {
            OrderLogisticsCard.this.cancelDispatchButton.setTextColor(TextColorHelper.getColor(R.color.retail_order_color_black_222222));
            // Removing itself also drops any further queued post of this same runnable, so an
            // older scheduled reset cannot fire after this one has already restored the color.
            OrderLogisticsCard.this.cancelDispatchButton.removeCallbacks(this);
        }
    };

    /**
     * Static accessors that return the card's field at the time of the call; they give null before
     * bindView assigns the views or before the first render builds the pressure dialog or poi
     * info.
     */
    public static LinearLayout getLogisticsStatusListForCloud(OrderLogisticsCard card) {
        return card.cloudContainer;
    }

    /**
     * Forwards to reportRemind. A searchType of 1 sends a click event, any other value a view
     * event, and nothing is sent when the order has no orderLogistics.
     */
    public static void notifyOrderChanged(int searchType, Order order) {
        reportRemind(searchType, order);
    }

    public static void openLogisticsStatusList(OrderLogisticsCard card, Context context, String orderNum, String logisticsNo, String orderId) {
        Object[] args = {context, orderNum, logisticsNo, orderId};
        ChangeQuickRedirect redirect = OrderLogisticsCard.changeQuickRedirect;
        // When PatchProxy supports this key the call is dispatched there and no route is opened
        // here; otherwise the dialog route opens with the three identifiers as parameters.
        if (PatchProxy.isSupport(args, card, redirect, false, "39f251d077aa9bed5f09b58c31dbf5c1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, card, redirect, false, "39f251d077aa9bed5f09b58c31dbf5c1");
        } else {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), URL_LOGISTICS_STATUS_LIST_DIALOG)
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

    public static Dialog getDialog(OrderLogisticsCard card) {
        return card.pressureDialog;
    }

    @Override
    public final void bindView(View view) {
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
        mtptTag = view.findViewById(R.id.meituan_paotui_tag);
        zrzsTag = view.findViewById(R.id.special_individual_tag);
        logisticsMoreView = view.findViewById(R.id.logisticsMoreView);
        qingyunDetailDescView = view.findViewById(R.id.txt_order_qingyun_detail_desc);
        introView = view.findViewById(R.id.qingyun_intro_block);
        logisticSelfLabelView = view.findViewById(R.id.iv_logistic_self_label);
        // The four-wheel helper is created only on the first bindView and then reused; later
        // bindView calls just point its view fields at the new layout's children, so any state it
        // keeps survives a rebind.
        if (cardPresenter == null)
            cardPresenter = new FourWheelLogisticsCard();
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
        // Alias fields: abnormalDescText is abnormalText, pickCodeIntroLayout is
        // firstPickCodeIntroLayout, pickCodeIntroCloseIcon is pickCodeIntroClose,
        // extraActionButton is bottomText and specialIndividualIntroView is bottomDivider. Setting
        // visibility through either name changes the same view, so the container checks see a
        // single state whichever name set it.
        abnormalDescText = abnormalText;
        pickCodeIntroLayout = firstPickCodeIntroLayout;
        pickCodeIntroCloseIcon = pickCodeIntroClose;
        extraActionButton = bottomText;
        specialIndividualIntroView = bottomDivider;
    }
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int CODE_TWO = 2;
    public TextView abnormalDescText;
    public RetailPoiInfo retailPoiInfo;
    /**
     * Set by onPressureChanged. When true the pressure line gets a trailing " >" and a click
     * listener; when false no listener is set in that bind, so one attached by an earlier bind
     * stays on the view.
     */
    public boolean pressureClickable;
    /**
     * Guards one-time creation of pressureDialog. It turns true as soon as the dialog object is
     * built, not when the dialog is shown, so every later render and initPressureDialog skip the
     * build.
     */
    public boolean pressureDialogShown;
    public HorizontalScrollView picScrollView;
    /**
     * 倒数计时
     */
    public RemindTimer remindTimer;
    public LinearLayout pickCodeIntroLayout;
    public ImageView pickCodeIntroCloseIcon;
    public TextView extraActionButton;


    /**
     * Main bind. Cancelled logistics and cycle orders hide the card and return. Self-logistics
     * orders show only the send path; others with orderLogistics run the status switch and then
     * renderLogistics, which resets and redraws the shared views, so its result is what those
     * views finally show. The helpers at the end run after every non-early path and may override
     * both.
     */
    @Override
    public final void bindOrderWithFlags(@NonNull final Context context, @NonNull Order order, boolean checkMarketing, boolean grayed, int position) {
        // Both early exits report a collect event with showCloudLog false before returning, so
        // hidden cards are still reported to the collector.
        if (OrderUtils.isLogisticsCancelled(order)) {
            view.setVisibility(View.GONE);
            postCollectEvent(order, false);
            return;
        }

        if (OrderUtils.isCycleOrder(order)) {
            view.setVisibility(View.GONE);
            postCollectEvent(order, false);
            return;
        }

        view.setVisibility(View.VISIBLE);
        // The isPT parameter is 1 only for zbType 1; every other zbType value reports 0.
        if (order.orderLogistics != null) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs",
                    "b_ixvoza_online_e_uj0nqn0i_mv").addParam("isPT", Integer.valueOf(order.orderLogistics.zbType == 1 ? 1 : 0)).sendView();
        }

        // Grayed cards draw the status text in gray. resetView does not touch this color, so it is
        // set on each bind; otherwise a recycled card would keep the previous order's color.
        statusText.setTextColor(grayed ? context.getResources().getColor(R.color.retail_order_color_gray_666666) : context.getResources().getColor(R.color.retail_order_color_black_222222));
        // Refreshed on every bind. The status code below reads retailPoiInfo, while
        // renderLogistics refreshes and reads poiInfo; both come from the same RestaurantManager
        // call.
        retailPoiInfo = RestaurantManager.getRetailPoiInfo();

        // Must run before the self-logistics test: it sets extraInfoText's visibility, and that
        // visibility decides below whether the whole card shows.
        bindSendButton(context, order);

        // Self-logistics path. If bindSendButton hid the send text there is nothing to show, so
        // the card hides and the collect event carries false.
        if (OrderLogisticsHelper.needsSelfLogistics(order)) {
            if (extraInfoText.getVisibility() == View.GONE) {
                postCollectEvent(order, false);
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                resetView(context);
                bindLogisticsActions(context, order);

                // The info block is hidden and the footer send status string is shown;
                // renderLogistics then repeats this same branch and adds the qingyun entries on
                // top.
                hideDispatchGroup();
                infoGroup.setVisibility(View.GONE);
                infoDivider.setVisibility(View.GONE);
                statusText.setText(context.getString(R.string.retail_order_logistics_footer_send_status));
                renderLogistics(context, order);
            }
        } else {
            view.setVisibility(View.VISIBLE);

            OrderLogistics orderLogistics = order.orderLogistics;

            // Without orderLogistics this branch draws nothing and the card stays visible; only
            // the trailing helpers still run for it.
            if (orderLogistics != null) {
                resetView(context);
                bindLogisticsActions(context, order);
                hideDispatchGroup();
                // The abnormal line shows only for an abnormal order whose abnormal info exists
                // and has a non-empty description; each other case hides it.
                if (order.isAbnormalLogisticOrder()) {
                    abnormalDescText.setVisibility(View.VISIBLE);
                    if (order.logisticsAbnormalInfo == null) {
                        abnormalDescText.setVisibility(View.GONE);
                    } else if (!TextUtils.isEmpty(order.logisticsAbnormalInfo.logisticsAbnormalDesc)) {
                        abnormalDescText.setText(order.logisticsAbnormalInfo.logisticsAbnormalDesc);
                        abnormalDescText.setVisibility(View.VISIBLE);
                    } else {
                        abnormalDescText.setVisibility(View.GONE);

                    }
                } else {
                    abnormalDescText.setVisibility(View.GONE);
                }


                // The rights banner needs the poi to own rights, rights within their time window
                // and a non-empty icon on the order. The layout background must be a
                // GradientDrawable for the cast, and Color.parseColor throws
                // IllegalArgumentException on a color string it cannot parse, so server colors
                // must be well formed.
                if (retailPoiInfo.ownRights && retailPoiInfo.poiRights != null && retailPoiInfo.poiRights.isInTime()
                        && !TextUtils.isEmpty(order.rightsIcon)) {
                    rightsLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(order.rightsBgColor)) {
                        GradientDrawable bgDrawable = (GradientDrawable) rightsLayout.getBackground();
                        bgDrawable.setColor(Color.parseColor(order.rightsBgColor));
                    }

                    if (!TextUtils.isEmpty(order.rightsIcon)) {
                        ImageLoaderConfig.createConfig().load(order.rightsIcon).into(rightsIcon);
                    }

                    if (!TextUtils.isEmpty(order.rightsColor)) {
                        rightsText.setTextColor(Color.parseColor(order.rightsColor));
                    }

                    if (!TextUtils.isEmpty(order.rightsContent)) {
                        rightsText.setText(order.rightsContent);
                    }
                    // Which of the two view events is sent depends only on order.rightsValid, not
                    // on which of the fields above were drawn.
                    if (order.rightsValid) {
                        AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj",
                                "b_ixvoza_online_e_gm1pdtnq_mv").sendView();
                    } else {
                        AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj",
                                "b_ixvoza_online_e_71m8qvug_mv").sendView();
                    }

                } else {

                    rightsLayout.setVisibility(View.GONE);
                }

                // One-time dialog build shared with renderLogistics and renderLogistics2;
                // whichever runs first on this card sets pressureDialogShown and the others skip
                // it.
                if (!pressureDialogShown) {
                    pressureDialogShown = true;
                    pressureDialogView = new RetailOrderPressureDialogView(getContext5());
                    pressureDialogView.getComfirmBtn().setOnClickListener(new LogisticsDismissClickListener(this));
                    pressureDialog = OrderDialogUtils.createTransparentDialog((Activity) getContext5(), pressureDialogView);

                }

                // The pressure lines need a pressure item, orderLogistics, a code that passes
                // isCancelledCode and status 5; if any of these fails both lines hide.
                if (pressureItem == null || order.orderLogistics == null || !(
                        LogisticsStatusHelper.isCancelledCode(order.orderLogistics.code)) || !(
                        order.orderLogistics.status == 5)) {
                    acceptDurationText.setVisibility(View.GONE);
                    pressureText.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(pressureItem.acceptOrderDurationDesc)) {
                        acceptDurationText.setVisibility(View.VISIBLE);
                        acceptDurationText.setText(pressureItem.acceptOrderDurationDesc);
                        AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs",
                                "b_ixvoza_online_e_cqxwkwfn_mv").sendView();
                    } else {
                        acceptDurationText.setVisibility(View.GONE);

                    }
                    if (!TextUtils.isEmpty(pressureItem.acceptOrderPressureDesc)) {
                        pressureText.setVisibility(View.VISIBLE);
                        AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs",
                                "b_ixvoza_online_e_3zcb1crn_mv").sendView();

                        // The text is the pressure description, then a comma and the slow-taking
                        // reason when present, then " >" when clickable. For example description
                        // D, reason R and clickable true give "D,R >"; with no reason and not
                        // clickable it is just "D".
                        StringBuilder builder = new StringBuilder();
                        builder.append(pressureItem.acceptOrderPressureDesc);
                        if (!TextUtils.isEmpty(pressureItem.slowTakingReason)) {
                            builder.append(",").append(pressureItem.slowTakingReason);
                        }

                        if (pressureClickable) {

                            builder.append(" ").append(">");
                            pressureText.setOnClickListener(new LogisticsRefreshClickListener(this));
                        }

                        pressureText.setText(builder.toString());
                    } else {
                        pressureText.setVisibility(View.GONE);

                    }

                }
                OrderLogistics pickLogistics = order.orderLogistics;
                if (!TextUtils.isEmpty(pickLogistics.pickCode)) {
                    pickCodeText.setText(pickLogistics.pickCode);
                    pickCodeText.setVisibility(View.VISIBLE);
                    // Highlighted codes get 4dp side and 2dp vertical padding, red text and a
                    // stroke background. Plain codes set padding, color and background explicitly
                    // so a recycled view does not keep the highlight from a previous order.
                    if (pickLogistics.hightlight) {
                        pickCodeText.setPadding(DisplayUtil2.dpToPx(context, 4.0F), DisplayUtil2.dpToPx(context, 2.0F), DisplayUtil2.dpToPx(context, 4.0F), DisplayUtil2.dpToPx(context, 2.0F));
                        pickCodeText.setTextColor(TextResources.getColor(R.color.retail_order_color_FF192D));
                        pickCodeText.setBackground(TextResources.getDrawable(Paladin.trace(R.drawable.retail_order_ride_code_stroke)));
                    } else {
                        pickCodeText.setPadding(0, DisplayUtil2.dpToPx(context, 2.0F), 0, DisplayUtil2.dpToPx(context, 2.0F));
                        pickCodeText.setTextColor(TextResources.getColor(R.color.retail_order_color_black_222222));
                        pickCodeText.setBackground(null);
                    }

                    // The intro shows only while the preference (default true) is still true and
                    // the order's commonExtendAttr marks it precious; a null commonExtendAttr
                    // hides it.
                    if (SpManager.getInstance().getBoolean("retail_first_pick_code_intro", true)) {
                        if (order.commonExtendAttr != null && order.commonExtendAttr.precious) {
                            pickCodeIntroLayout.setVisibility(View.VISIBLE);
                            pickCodeIntroCloseIcon.setOnClickListener(new PickCodeIntroDismissListener(this));
                        } else {
                            pickCodeIntroLayout.setVisibility(View.GONE);
                        }

                    } else {
                        pickCodeIntroLayout.setVisibility(View.GONE);
                    }
                } else {
                    pickCodeText.setVisibility(View.GONE);
                    pickCodeIntroLayout.setVisibility(View.GONE);
                }

                // Description, help icon and not-supported text are decided independently of the
                // pick code itself, so they can show even when no code is present.
                if (!TextUtils.isEmpty(pickLogistics.pickCodeDesc)) {
                    pickCodeDescText.setText(pickLogistics.pickCodeDesc);
                    pickCodeDescText.setVisibility(View.VISIBLE);
                } else {
                    pickCodeDescText.setVisibility(View.GONE);
                }

                // The window's description and footDesc are read now and handed to the listener,
                // so a later change to those fields is not seen by the existing listener until the
                // next bind replaces it.
                if (pickLogistics.pickCodeWindow != null) {
                    String description = pickLogistics.pickCodeWindow.description;
                    String footDesc = pickLogistics.pickCodeWindow.footDesc;
                    pickCodeHelpIcon.setOnClickListener(new PickCodeTipOpenListener(this,
                            description, footDesc, context));
                    pickCodeHelpIcon.setVisibility(View.VISIBLE);
                } else {

                    pickCodeHelpIcon.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(pickLogistics.pickCodeNotSupportDesc)) {
                    pickCodeNotSupportText.setText(pickLogistics.pickCodeNotSupportDesc);
                    pickCodeNotSupportText.setVisibility(View.VISIBLE);
                } else {
                    pickCodeNotSupportText.setVisibility(View.GONE);
                }
                //PT MTPT 判断
                mtptTag.setVisibility(View.GONE);
                zrzsTag.setVisibility(View.GONE);
                // A tag needs a status from 10 up to but not including 40, a non-null tag list
                // holding its code (1 or 2), and support by the poi. Outside that range both stay
                // hidden from the two lines above.
                if (orderLogistics != null && orderLogistics.status >= 10 && orderLogistics.status < 40
                        && orderLogistics.logisticsTagList != null) {
                    // 是mtpt且门店支持
                    if (orderLogistics.logisticsTagList.contains(1) && retailPoiInfo.hasMTPT()) {
                        mtptTag.setVisibility(View.VISIBLE);
                    } else {
                        mtptTag.setVisibility(View.GONE);
                    }
                    // 是zrzs且门店支持
                    if (orderLogistics.logisticsTagList.contains(2) && retailPoiInfo.hasZRZS()) {
                        zrzsTag.setVisibility(View.VISIBLE);
                    } else {
                        zrzsTag.setVisibility(View.GONE);
                    }
                }


                // Remind button. Only status 10 together with orderRemindRiderStatus 1, 2 or 3
                // shows it; any other combination hides it.
                int status = orderLogistics.status;
                OrderLogistics logistics = order.orderLogistics;
                boolean isStatusTen = logistics.status == 10;
                int orderRemindRiderStatus = logistics.orderRemindRiderStatus;
                if (isStatusTen && (orderRemindRiderStatus > 0 && orderRemindRiderStatus <= 3)) {
                    if (remindTimer != null) {
                        remindTimer.cancel();
                    }
                    // remindEnableTime is in seconds and server time in milliseconds. Example: an
                    // enable time 60 s after server now gives 60000 ms, so a RemindTimer starts
                    // ticking each 1000 ms; zero or less clears the timer slot instead. The
                    // earlier timer is cancelled first so an old timer does not keep driving this
                    // button.
                    long remindTimeMills = logistics.remindEnableTime * 1000L - TimeUtil2.getServerTimeMillis();
                    if (remindTimeMills > 0) {
                        remindTimer = new RemindTimer(remindTimeMills,
                                1000L, remindButton, order, getHost().getAdapter());
                        remindTimer.start();
                    } else {
                        remindTimer = null;
                    }

                    // Status 1 gets the normal background, 2 the prepare background with the urge
                    // label, 3 the prepare background with the already-urged label; each status
                    // gets its own listener class. Values outside 1 to 3 cannot reach here because
                    // of the check above.
                    switch (orderRemindRiderStatus) {
                        case 1:
                            remindButton.setBackgroundResource(Paladin.trace
                                    (R.drawable.retail_order_logistics_bg_button_normal));
                            remindButton.setText("催取货");
                            remindButton.setOnClickListener(new UrgeDeliveryCountdownListener(this, logistics, order));
                            break;
                        case 2:
                            remindButton.setBackgroundResource(Paladin.trace
                                    (R.drawable.retail_order_prepare_bg_btn));
                            remindButton.setText("催取货");
                            remindButton.setOnClickListener(new LogisticsDetailClickListener2
                                    (this, order));
                            break;
                        case 3:
                            remindButton.setBackgroundResource(Paladin.trace
                                    (R.drawable.retail_order_prepare_bg_btn));
                            remindButton.setText("已催取货");
                            remindButton.setOnClickListener(new UrgeDeliveryDialogListener(this, logistics, order));
                            break;
                    }

                    // Each time the button is shown a view event is reported with type 0.
                    remindButton.setVisibility(View.VISIBLE);
                    reportRemind(0, order);
                } else {
                    remindButton.setVisibility(View.GONE);
                }
                // True for the third-party codes 9002 or 9003 as LogisticsStatusChecks judges;
                // below it enables the action row for C logistics and removes the call and cancel
                // controls.
                boolean isQYTPosCode9002 = LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(orderLogistics);
                final String centerDesc;
                final String centerTime;
                // The latest delivery pair is used only when both description and time are
                // present; otherwise both stay empty and each status falls back to its own
                // formatted time and default text.
                if (!TextUtils.isEmpty(order.orderLogistics.latestDeliveryDesc)
                        && !TextUtils.isEmpty(order.orderLogistics.latestDeliveryTime)) {
                    centerDesc = order.orderLogistics.latestDeliveryDesc;
                    centerTime = order.orderLogistics.latestDeliveryTime;
                } else {
                    centerDesc = "";
                    centerTime = "";
                }

                // For C logistics the action row is tappable and carries the arrow only for
                // 9002/9003 codes; every other logistics kind is tappable with the arrow. Status
                // -1 can change this again below.
                if (LogisticsStatusChecks.isCLogistics(orderLogistics)) {
                    actionButton.setEnabled(isQYTPosCode9002);
                    ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                            isQYTPosCode9002 ? Paladin.trace(R.drawable.retail_order_basic_right_icon) : -1, -1);
                } else {
                    actionButton.setEnabled(true);
                    ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                            Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);
                }

                // Status -1: the time row shows the confirm time (or the latest time) only for
                // order_status 4 outside C logistics; any other case disables the action row,
                // removes its arrow and hides both rows.
                if (status == -1) {
                    if (order.order_status == 4 && !LogisticsStatusChecks.isCLogistics(orderLogistics)) {
                        actionButton.setEnabled(true);
                        ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                                Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);
                        String time = formatTime(order.confirmTime,
                                false);
                        showTitleAndDescription(TextUtils.isEmpty(centerTime) ? time : centerTime,
                                TextUtils.isEmpty(centerDesc) ?
                                        context.getString(R.string.retail_order_prompt_user_accept_order)
                                        :
                                        centerDesc);
                    } else {
                        actionButton.setEnabled(false);
                        ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1, -1, -1);
                        hideTitleAndDescription();

                    }
                    PoiLicenseHelper.getDelivery();

                    // Outside the qike third distributor the call tip may show, and a deliver
                    // button is offered unless the order is in status 9, the shop needs a
                    // pre-restaurant step, or the dispatch exception type is 7. The button text
                    // comes from setDeliverButtonText.
                    if (!LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics)) {
                        showStatusTip(order);

                        boolean needsPreRestaurant = PoiLicenseHelper.needsPreRestaurant();

                        if (order.order_status != 9
                                && !needsPreRestaurant &&
                                (order.logisticsAbnormalInfo == null || 7 != order.logisticsAbnormalInfo
                                        .dispatchExceptionType)) {
                            setDeliverButtonText(order.orderLogistics,
                                    R.string.retail_order_logistics_deliver_button);
                            deliverButton.setVisibility(View.VISIBLE);
                            updateRightsBanner(order);
                        }
                    }

                    // order_status 9 shows the cancel text and hides the card when the logistics
                    // id is negative; status 8 hides the card; other statuses show the user-send
                    // text. The carrier label is cleared in each case.
                    if (order.order_status == 9) {
                        statusText.setText(R.string.retail_order_logistics_status_cancel_desc);
                        updateCarrierLabel("", false, null);
                        if (orderLogistics.id < 0) {
                            view.setVisibility(View.GONE);
                        }
                    } else {
                        if (order.order_status != 8) {
                            statusText.setText(R.string.retail_order_logistics_user_send_food);
                        } else {
                            view.setVisibility(View.GONE);
                        }
                        updateCarrierLabel("", false, null);
                    }
                } else if (status == 20) {
                    // 热修复补丁分发
                    Object[] patchArgs = {context, order, new Byte((byte) (isQYTPosCode9002 ? 1 : 0)), centerTime, centerDesc};
                    // Status 20. When PatchProxy supports the key it handles the whole branch.
                    // Otherwise the dispatcher name, or the drone text for bizTagUavDelivery 1,
                    // heads the card; C logistics outside 9002/9003 show the self-delivery time
                    // (negative means no time), while others show the fetch time and rider entries
                    // through updateDispatcherInfo.
                    if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "56f77a690e3fb5b18ca82cd61a9bb5f0",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false,
                                "56f77a690e3fb5b18ca82cd61a9bb5f0");
                    } else {
                        OrderLogistics currentLogistics = order.orderLogistics;
                        if (currentLogistics.dispatcher != null) {
                            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" :
                                    currentLogistics.dispatcher.name);
                            updateCarrierLabel(getDispatcherType(context, currentLogistics), true, order);
                        }
                        if (LogisticsStatusChecks.isCLogistics(currentLogistics) && !isQYTPosCode9002) {
                            String time = formatTime(currentLogistics.selfDeliveryTime, false);
                            if (currentLogistics.selfDeliveryTime < 0L) {
                                statusText.setText(R.string.retail_order_logistics_send_food_without_time);
                            } else {
                                statusText.setText(context.getString(R.string.retail_order_logistics_send_food_with_time,
                                        time));
                            }
                            updateCarrierLabel("", false, null);
                        } else {
                            if (currentLogistics.fetchTime != -1L) {
                                String time = formatTime(currentLogistics.fetchTime, false);
                                showTitleAndDescription(TextUtils.isEmpty(centerTime) ? time : centerTime,
                                        TextUtils.isEmpty(centerDesc) ?
                                                context.getString(R.string.retail_order_logistics_status_fetch_goods)
                                                : centerDesc);
                            }
                            updateDispatcherInfo(getContext5(), currentLogistics, order);
                        }
                        // Type 101 outside 9002/9003 gets the third-party entry: hidden when the
                        // third-party data forbids changing the type, otherwise labelled as input
                        // when no courier phone is known and as modify once one is.
                        if (currentLogistics.type.intValue() == 101 && !isQYTPosCode9002) {
                            if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                                thirdLogisticsButton.setVisibility(View.GONE);
                            } else {
                                thirdLogisticsButton.setVisibility(View.VISIBLE);
                                boolean needInput = order.thirdLogistics == null
                                        || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                                thirdLogisticsButton.setText(needInput
                                        ? R.string.retail_order_input_third_logistics
                                        : R.string.retail_order_modify_third_logistics);
                                thirdLogisticsButton.setOnClickListener(new CancelLogisticsClickListener(this, needInput, order, context));
                            }
                            // Platform, courier name and courier phone rows each show only when
                            // their text is non-empty; missing third-party data hides all three.
                            RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                            if (thirdLogistics == null) {
                                thirdPlatformText.setVisibility(View.GONE);
                                courierNameView.setVisibility(View.GONE);
                                courierPhoneView.setVisibility(View.GONE);
                            } else {
                                if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                                    thirdPlatformText.setVisibility(View.GONE);
                                } else {
                                    thirdPlatformText.setVisibility(View.VISIBLE);
                                    thirdPlatformText.setText(context.getString(R.string.retail_order_logistics_third_platform,
                                            thirdLogistics.getLogisticsPlatformName()));
                                }
                                if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                                    courierNameView.setVisibility(View.GONE);
                                } else {
                                    courierNameView.setVisibility(View.VISIBLE);
                                    courierNameView.setText(thirdLogistics.getCourierName());
                                }
                                if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                                    courierPhoneView.setVisibility(View.GONE);
                                } else {
                                    courierPhoneView.setVisibility(View.VISIBLE);
                                    // For medical pois with a privacy phone, commas are replaced
                                    // by the transfer character, so a number with extension "N,E"
                                    // reads "N转E".
                                    if (thirdLogistics.isRiderPrivacyPhone() && retailPoiInfo.isMedicalPoi()) {
                                        String phone = thirdLogistics.getCourierPhone().replace(",", "转");
                                        courierPhoneView.setText(phone);
                                    } else {
                                        courierPhoneView.setText(thirdLogistics.getCourierPhone());
                                    }
                                }
                            }
                        }
                        // confirmDeliveryStatus 1 shows the confirm-send entry and makes it
                        // tappable; 2 shows the already-confirmed notice and only clears
                        // clickability; other values leave the entry as the reset left it.
                        if (order.confirmDeliveryStatus == 1 || order.confirmDeliveryStatus == 2) {
                            confirmSendText.setVisibility(View.VISIBLE);
                            confirmSendText.setText(order.confirmDeliveryStatus == 1
                                    ? context.getString(R.string.retail_order_confirm_send)
                                    : context.getString(R.string.retail_order_logistics_confirm_send_already_notice));
                        }
                        if (order.confirmDeliveryStatus == 1) {
                            confirmSendText.setOnClickListener(new LogisticsOpenListener(this, context, order));
                        } else {
                            confirmSendText.setClickable(false);
                        }
                    }
                } else if (status != 0 && status != 1) {
                    // Status 5: the waiting text shows when logistics is supported, the code is
                    // terminal or the distributor is qike. updateStatus then fills the time row
                    // and the count-up; the call button shows unless the code is 9002/9003, and
                    // the rules after the switch may still hide it.
                    if (status == 5) {
                        if (DeliverySupport.isLogisticsSupported() || (LogisticsStatusHelper.isTerminalCode(orderLogistics
                                .code
                        ) ||
                                LogisticsStatusChecks.isQikeThirdDistributor
                                        (orderLogistics))) {
                            statusText.setText(R.string.retail_order_prompt_wait_rider_send_food);

                            hideDispatchGroup();
                            updateCarrierLabel("", false, null);
                        }
                        updateStatus(context, order, centerTime, centerDesc);

                        if (!isQYTPosCode9002) {
                            dispatchCallButton.setVisibility(View.VISIBLE);
                        }
                    } else if (status == 10) {
                        // Status 10: a confirm time of -1 means unknown, in which case no time row
                        // is drawn and only the dispatcher heading and rider entries appear.
                        if (orderLogistics.confirmTime != -1L) {
                            String time2 = formatTime(orderLogistics.confirmTime, false);
                            showTitleAndDescription(TextUtils.isEmpty(centerTime) ? time2 :
                                            centerTime,
                                    TextUtils.isEmpty(centerDesc) ?
                                            context.getString(R.string.retail_order_status_accept_by_rider)
                                            :
                                            centerDesc);
                        }

                        // Terminal codes and the qike distributor hide the delayed-dispatch wait
                        // group.
                        if (LogisticsStatusHelper.isTerminalCode(orderLogistics.code) || LogisticsStatusChecks
                                .isQikeThirdDistributor(orderLogistics)) {
                            hideDispatchGroup();
                        }
                        if (orderLogistics.dispatcher != null) {
                            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" :
                                    orderLogistics.dispatcher.name);
                            updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
                        }
                        updateDispatcherInfo(getContext5(), orderLogistics, order);
                    } else if (status == 15) {
                        // Status 15: a supported PatchProxy key takes over. The arrive-at-poi time
                        // is shown only when a dispatcher exists; rider entries are updated either
                        // way.
                        Object[] patchArgs = {context, order, centerTime, centerDesc};
                        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false,
                                "1b3dd67ee4424cd194d6b0beefad8e54", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false,
                                    "1b3dd67ee4424cd194d6b0beefad8e54");
                        } else {
                            OrderLogistics currentLogistics = order.orderLogistics;
                            if (currentLogistics.dispatcher != null) {
                                statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" :
                                        currentLogistics.dispatcher.name);
                                updateCarrierLabel(getDispatcherType(context, currentLogistics), true, order);
                                String time = formatTime(currentLogistics.arrivePoiTime, false);
                                showTitleAndDescription(TextUtils.isEmpty(centerTime) ? time : centerTime,
                                        TextUtils.isEmpty(centerDesc) ?
                                                context.getString(R.string.retail_order_status_rider_arrived)
                                                : centerDesc);
                            }
                            updateDispatcherInfo(getContext5(), currentLogistics, order);
                        }
                    } else if (status == 40) {
                        // Status 40 falls back to the already-confirmed text when no dispatcher is
                        // set. The no-face flag swaps the action text, and the phone and receive
                        // entries need both a mobile and a name.
                        if (orderLogistics.dispatcher != null) {
                            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" :
                                    orderLogistics.dispatcher.name);
                            updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
                        } else {
                            statusText.setText(R.string.retail_order_logistics_confirm_send_already_notice);
                            updateCarrierLabel("", false, null);
                        }
                        if (orderLogistics.completedTime != -1L) {
                            String time3 = formatTime(orderLogistics.completedTime,
                                    false);
                            showTitleAndDescription(TextUtils.isEmpty(centerTime) ? time3 :
                                            centerTime,
                                    TextUtils.isEmpty(centerDesc) ?
                                            context.getString
                                                    (R.string.retail_order_status_accept_by_user) :
                                            centerDesc);
                        }
                        if (order.noFaceDeliveryInfo != null && order.noFaceDeliveryInfo.riderHasDeliverySpecifiedPosition) {
                            actionButton.setText("订单已送达指定位置");
                        }
                        updateRiderPosition(order);
                        if (orderLogistics.dispatcher != null && (!TextHighlightUtils
                                .isEmptyOrNullText(orderLogistics.dispatcher.mobile)
                        ) && !TextUtils.isEmpty(orderLogistics
                                .dispatcher.name)) {
                            phoneIcon.setVisibility(View.VISIBLE);
                            if (!LogisticsStatusChecks.isZbBackflowLogistics(order)) {
                                updateReceiveEntry(context, true, order);
                            }
                        }
                    } else if (status == 100) {
                        // Status 100 packs its arguments by hand for PatchProxy, with the
                        // 9002/9003 flag boxed as a Byte of 1 or 0 so the redirect sees the same
                        // shape as the other status branches.
                        Object[] patchArgs = new Object[5];
                        patchArgs[0] = context;
                        patchArgs[1] = order;
                        patchArgs[2] = new Byte((byte) (isQYTPosCode9002 ? 1 : 0));
                        patchArgs[3] = centerTime;
                        patchArgs[4] = centerDesc;
                        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false,
                                "ac1b67a628f93a79fbc0b970da7807f3", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false,
                                    "ac1b67a628f93a79fbc0b970da7807f3");
                        } else {
                            OrderLogistics currentLogistics = order.orderLogistics;
                            // A cancel time of -1 means unknown and draws no time row; otherwise
                            // the latest pair wins over the formatted cancel time and cancel text.
                            if (currentLogistics.cancelTime != -1L) {
                                String time = formatTime(currentLogistics.cancelTime, false);
                                showTitleAndDescription(TextUtils.isEmpty(centerTime) ? time : centerTime,
                                        TextUtils.isEmpty(centerDesc) ?
                                                context.getString(R.string.retail_order_logistics_status_cancel_logistic)
                                                : centerDesc);
                            }
                            // With a named dispatcher the rider stays on the card with heading,
                            // phone, receive and map entries; otherwise the cancel text depends on
                            // whether order_status is 9.
                            if (currentLogistics.dispatcher != null
                                    && !TextUtils.isEmpty(currentLogistics.dispatcher.name)) {
                                statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" :
                                        currentLogistics.dispatcher.name);
                                updateCarrierLabel(getDispatcherType(context, currentLogistics), true, order);
                                if (!TextHighlightUtils.isEmptyOrNullText(currentLogistics.dispatcher.mobile)) {
                                    phoneIcon.setVisibility(View.VISIBLE);
                                    if (!LogisticsStatusChecks.isZbBackflowLogistics(order)) {
                                        updateReceiveEntry(context, true, order);
                                    }
                                    updateRiderPosition(order);
                                }
                            } else {
                                if (order.order_status == 9) {
                                    statusText.setText(R.string.retail_order_logistics_status_cancel_desc);
                                } else {
                                    statusText.setText(R.string.retail_order_logistics_status_already_cancel_desc);
                                }
                                updateCarrierLabel("", false, null);
                            }
                            // Open orders (not 8 or 9) get a redeliver button when the account has
                            // a Delivery and the exception type is not 7; otherwise a call tip
                            // appears only when the account Delivery exists with a code passing
                            // isCancelledCode. The rights banner is hidden afterwards in every
                            // case.
                            if (order.order_status != 9 && order.order_status != 8) {
                                if (PoiLicenseHelper.getDelivery() != null
                                        && (order.logisticsAbnormalInfo == null || 7 != order.logisticsAbnormalInfo.dispatchExceptionType)) {
                                    setDeliverButtonText(order.orderLogistics,
                                            R.string.retail_order_logistics_redeliver_button);
                                    deliverButton.setVisibility(View.VISIBLE);
                                    updateRightsBanner(order);
                                } else {
                                    Delivery delivery = PoiLicenseHelper.getDelivery();
                                    if (delivery != null && LogisticsStatusHelper.isCancelledCode(delivery.code)) {
                                        showStatusTip(order);
                                    }
                                }
                            }
                            rightsLayout.setVisibility(View.GONE);
                        }
                    } else if (status == 21) {
                        // Relay statuses 21 to 24 share updateStatusTime and differ only in the
                        // timestamp field and the default text resource passed in.
                        updateStatusTime(context, order, orderLogistics, orderLogistics.collectTime,
                                R.string.retail_order_relay_delivery_gather_food, centerTime,
                                centerDesc);
                    } else if (status == 22) {
                        updateStatusTime(context, order, orderLogistics, orderLogistics.departureTime,
                                R.string.retail_order_relay_delivery_food_transport, centerTime,
                                centerDesc);
                    } else if (status == 23) {
                        updateStatusTime(context, order, orderLogistics, orderLogistics.reachTime,
                                R.string.retail_order_relay_delivery_arrive_distribution_sites,
                                centerTime, centerDesc);
                    } else if (status == 24) {
                        updateStatusTime(context, order, orderLogistics, orderLogistics.takeTime,
                                R.string.retail_order_relay_delivery_food_delivery, centerTime,
                                centerDesc);
                    }
                } else {
                    // Status 0 or 1. With a terminal code or qike distributor and a positive
                    // delayPushSecond, the card shows the delayed-dispatch text with the minutes
                    // wait group and hides the call button; otherwise it shows the plain waiting
                    // text with the call button.
                    if ((LogisticsStatusHelper.isTerminalCode(orderLogistics.code) || LogisticsStatusChecks
                            .isQikeThirdDistributor
                                    (orderLogistics)) && orderLogistics.delayPushSecond > 0) {
                        statusText.setText(R.string.retail_order_show_before_logistic_wait_tip);
                        if (orderLogistics == null) {
                            waitGroup.setVisibility(View.GONE);
                        } else {
                            // A negative delayPushMin hides the group, yet the checks that follow
                            // set the final state and can make it visible again. Example:
                            // delayPushMin 5 with a known sendTime, visible countdowns and a
                            // non-scheduled order shows the minutes text with 5.
                            int waitTime = orderLogistics.delayPushMin;
                            if (waitTime < 0) {
                                waitGroup.setVisibility(View.GONE);
                            }
                            if (orderLogistics.sendTime == -1L || orderLogistics.delayPushSecond == -1) {
                                waitGroup.setVisibility(View.GONE);
                            } else {
                                if (PoiLicenseHelper.isLogisticCountDownInvisible() || OrderUtils
                                        .isScheduledOrder(order)) {
                                    waitGroup.setVisibility(View.GONE);
                                } else {
                                    waitGroup.setVisibility(View.VISIBLE);
                                    beforeLogisticWaitTimeView.setText(String.format(TextResources.getString(R.string
                                                    .retail_order_show_before_logistic_wait_minute),
                                            String.valueOf(waitTime)));
                                }
                            }
                        }
                        dispatchCallButton.setVisibility(View.GONE);

                    } else {
                        statusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                        dispatchCallButton.setVisibility(View.VISIBLE);
                        hideDispatchGroup();
                    }
                    updateCarrierLabel("", false, null);
                    updateStatus(context, order, centerTime, centerDesc);

                }

                // Rules across statuses start here; they run after the status branches so they can
                // hide what a branch showed. Non-pickup, non-scheduled orders on K,
                // server-managed, hybrid or qike logistics lose the call button.
                if (!OrderChecker.isSelfPickup(order) && !OrderUtils.isScheduledOrder(order)) {
                    if (LogisticsStatusChecks.isKLogistics(order.orderLogistics) || LogisticsStatusChecks
                            .isServerManagedLogistics(order.orderLogistics)
                            || PoiLicenseHelper.isHybridLogistic()
                            || LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics)) {
                        dispatchCallButton.setVisibility(View.GONE);
                    }
                }
                // A sub code that DeliveryCodeUtils marks forbidden hides the call button in
                // statuses 10, 15, 20 to 24 and 40.
                if (DeliveryCodeUtils.isForbiddenCode(order.logisticsSubCode) && (status == 10 ||
                        status == 15
                        ||
                        status == 20 || status == 21 || status == 22 || status == 23 || status == 24
                        || status == 40)) {
                    dispatchCallButton.setVisibility(View.GONE);
                }
                // For the qike distributor in statuses 0, 5, 10 and 15, dispatchCancelAllow alone
                // decides, overriding both rules above in either direction.
                if (LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics) && (status ==
                        0 || status
                        == 5 || status == 10 || status == 15)) {
                    dispatchCallButton.setVisibility(order.orderLogistics.dispatchCancelAllow ?
                            View.VISIBLE : View
                            .GONE);
                }

                // When switching to self logistics is allowed the entry shows, a view event is
                // sent, and the call button hides so the two are not offered together.
                boolean canSelfLogistics = order.isCanChangeSelfLogistics();
                changeSelfLogisticsView.setVisibility(canSelfLogistics ? View.VISIBLE : View.GONE);
                if (changeSelfLogisticsView.getVisibility() == View.VISIBLE) {
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj",
                            "b_ixvoza_online_e_vrjfql5o_mv").sendView();
                    changeSelfLogisticsView.setOnClickListener(new SelfDeliveryDialogListener(this, context, order));
                    dispatchCallButton.setVisibility(View.GONE);

                }

                // The complaint entry needs abnormal info that allows a report and an order that
                // is not a drone delivery.
                if (order.logisticsAbnormalInfo == null || !order.logisticsAbnormalInfo
                        .isShowLogisticsReport() || order
                        .bizTagUavDelivery == 1) {
                    complainButton.setVisibility(View.GONE);
                } else {
                    complainButton.setVisibility(View.VISIBLE);
                    complainButton.setText(R.string.retail_order_logistics_complain_rider_button);
                    complainButton.setOnClickListener(new WorkbenchOpenListener(this, context, order));
                }


                // With a master or assistant mobile, the phone icon hides only for closed orders
                // (8 or 9) whose update time is older than the poi's privacy window, and shows
                // otherwise. Without either mobile the icon keeps the state set above.
                if (orderLogistics.dispatchMaster != null && (!TextHighlightUtils
                        .isEmptyOrNullText
                                (orderLogistics.dispatchMaster.mobile))
                        || (orderLogistics.dispatchAssistant != null && (!TextHighlightUtils
                        .isEmptyOrNullText(orderLogistics.dispatchAssistant.mobile)))) {
                    PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                    // dispatcherPrivacyExpire is in minutes. Example: 30 gives 1800 s, so an order
                    // closed 2000 s ago hides the icon while one closed 1000 s ago keeps it. A
                    // null poi gives a 0 s window, which hides it for any closed order updated in
                    // the past.
                    long privacyExpireSeconds = poiInfo != null ? 60L * poiInfo.dispatcherPrivacyExpire : 0L;
                    boolean expired = (order.order_status == 9 || order.order_status == 8) &&
                            System.currentTimeMillis() / 1000L - order.utime > privacyExpireSeconds;
                    phoneIcon.setVisibility(!expired ? View.VISIBLE : View.GONE);
                }


                // showAddTip 0 hides, 1 shows the add text, 2 the change text; any other value
                // leaves the button as hideActionViews left it, which is hidden. Drone orders hide
                // it.
                if (orderLogistics != null) {
                    if (order.bizTagUavDelivery == 1) {
                        addTipButton.setVisibility(View.GONE);
                    } else {
                        if (orderLogistics.showAddTip == 0) {
                            addTipButton.setVisibility(View.GONE);
                        } else if (orderLogistics.showAddTip == 1) {
                            addTipButton.setText(R.string.retail_order_logistics_add_fee);
                            addTipButton.setVisibility(View.VISIBLE);
                        } else if (orderLogistics.showAddTip == 2) {
                            addTipButton.setText(R.string.retail_order_logistics_change_fee);
                            addTipButton.setVisibility(View.VISIBLE);
                        }
                    }
                }

                //费用展示
                if ((LogisticsStatusChecks.isServerJLogistics(orderLogistics) || LogisticsStatusChecks
                        .isServerManagedLogistics
                                (orderLogistics) || LogisticsStatusChecks.isILogistics(orderLogistics)
                        || LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics)) &&
                        orderLogistics != null) {

                    final int logisticsStatus = orderLogistics.status;
                    boolean isPlatformLogistics = DeliverySupport.isPlatformDelivery();
                    boolean inDelivery = (logisticsStatus == 10 ||
                            logisticsStatus == 15 ||
                            logisticsStatus == 20 ||
                            logisticsStatus == 40 ||
                            logisticsStatus == 200) && order.order_status != 9;
                    boolean isZbLogisticsType = orderLogistics.zbType == 1;
                    // zbType 1 shows the paid amount while in delivery or at status 0 (order not
                    // 9); at status 0 bindTipFee also decides the tip line. Example: zbType 1,
                    // status 10, order status 4 shows only the paid amount.
                    if (isZbLogisticsType && (inDelivery || (logisticsStatus == 0 && order.order_status !=
                            9))) {
                        realFeeText.setVisibility(View.VISIBLE);
                        realFeeText.setText(buildPriceSpan(context, context.getString(R.string
                                .retail_order_real_fee), Double.valueOf(orderLogistics.payAmount)));

                        if (logisticsStatus == 0) {
                            bindTipFee(context, order);
                        }
                    } else if (!NumberFormatUtils.isWithinTolerance(orderLogistics.tipFee) && (((isPlatformLogistics &&
                            !isZbLogisticsType) ||
                            LogisticsStatusChecks.isServerManagedLogistics(orderLogistics) ||
                            LogisticsStatusChecks.isILogistics(orderLogistics)) && inDelivery)) {
                        realFeeText.setVisibility(View.GONE);
                        tipFeeText.setVisibility(View.VISIBLE);
                        tipFeeText.setText(buildPriceSpan(context, context.getString(R.string
                                .retail_order_logistics_fee_already_added), Double.valueOf(orderLogistics.tipFee)));
                    } else if (!NumberFormatUtils.isWithinTolerance(orderLogistics.tipFee) && (orderLogistics.showAddTip == 1 ||
                            orderLogistics.showAddTip == 2)) {
                        // Otherwise a tip with an add or change entry shows; the paid amount joins
                        // it only at status 5.
                        if (logisticsStatus == 5) {
                            realFeeText.setVisibility(View.VISIBLE);
                            realFeeText.setText(buildPriceSpan(context, context.getString(R.string
                                    .retail_order_real_fee), Double.valueOf(orderLogistics.payAmount)));
                        } else {
                            realFeeText.setVisibility(View.GONE);
                        }
                        tipFeeText.setVisibility(View.VISIBLE);
                        tipFeeText.setText(buildPriceSpan(context, context.getString(R.string
                                .retail_order_logistics_fee_already_added), Double.valueOf(orderLogistics.tipFee)));
                    } else {
                        // Last case: status 5 shows the paid amount and bindTipFee decides the tip
                        // line, which it draws only for statuses 0 and 5.
                        if (logisticsStatus == 5) {
                            realFeeText.setVisibility(View.VISIBLE);
                            realFeeText.setText(buildPriceSpan(context, context.getString(R.string
                                    .retail_order_real_fee), Double.valueOf(orderLogistics.payAmount)));
                        } else {
                            realFeeText.setVisibility(View.GONE);
                        }
                        bindTipFee(context, order);
                    }
                }

                // 9002/9003 codes and zb backflow orders drop the call and cancel buttons and show
                // the dispatcher's mobile as plain text when one is known.
                if (isQYTPosCode9002 || LogisticsStatusChecks.isZbBackflowLogistics(order)) {
                    cancelDispatchButton.setVisibility(View.GONE);
                    dispatchCallButton.setVisibility(View.GONE);
                    if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.mobile)) {
                        dispatcherMobileText.setVisibility(View.VISIBLE);
                        dispatcherMobileText.setText(context.getString(R.string.retail_order_logistics_dispatcher_mobile, orderLogistics.dispatcher.mobile));
                    } else {
                        dispatcherMobileText.setVisibility(View.GONE);
                    }
                }

                // The info container shows when any child ended up visible, so this check must
                // stay after every rule that toggles those children.
                boolean showInfoGroup = deliveryTimeText.getVisibility() == View.VISIBLE ||
                        dispatcherMobileText.getVisibility() == View.VISIBLE ||
                        dispatchCodeView.getVisibility() == View.VISIBLE ||
                        actionButton.getVisibility() == View.VISIBLE ||
                        tipFeeText.getVisibility() == View.VISIBLE ||
                        realFeeText.getVisibility() == View.VISIBLE ||
                        courierNameView.getVisibility() == View.VISIBLE ||
                        thirdPlatformText.getVisibility() == View.VISIBLE ||
                        courierPhoneView.getVisibility() == View.VISIBLE ||
                        abnormalDescText.getVisibility() == View.VISIBLE;

                // A status 20 C-logistics order outside 9002/9003 with both the third-party and
                // confirm entries visible also opens the container.
                if (status == 20 && LogisticsStatusChecks.isCLogistics(orderLogistics) && !isQYTPosCode9002
                        && thirdLogisticsButton.getVisibility() == View.VISIBLE && confirmSendText
                        .getVisibility() == View.VISIBLE) {
                    showInfoGroup = true;
                }
                if (showInfoGroup) {
                    infoGroup.setVisibility(View.VISIBLE);
                    infoDivider.setVisibility(View.VISIBLE);
                } else {
                    infoGroup.setVisibility(View.GONE);
                    infoDivider.setVisibility(View.GONE);
                }
                // The action container likewise follows its children; when it hides, the bottom
                // divider (the same view as the special intro) hides with it.
                boolean showActionGroup = topDivider.getVisibility() == View.VISIBLE ||
                        complainButton.getVisibility() == View.VISIBLE ||
                        addTipButton.getVisibility() == View.VISIBLE ||
                        changeSelfLogisticsView.getVisibility() == View.VISIBLE ||
                        dispatchCallButton.getVisibility() == View.VISIBLE ||
                        deliverButton.getVisibility() == View.VISIBLE ||
                        cancelDispatchButton.getVisibility() == View.VISIBLE ||
                        extraInfoText.getVisibility() == View.VISIBLE ||
                        confirmSendText.getVisibility() == View.VISIBLE ||
                        thirdLogisticsButton.getVisibility() == View.VISIBLE ||
                        extraActionButton.getVisibility() == View.VISIBLE;
                if (showActionGroup) {
                    actionGroup.setVisibility(View.VISIBLE);
                } else {
                    actionGroup.setVisibility(View.GONE);
                    bottomDivider.setVisibility(View.GONE);

                }

                final OrderLogistics logistic = order.orderLogistics;

                // Listeners are rebound on every bind with the current order and context,
                // replacing ones that captured the previous order on a recycled card.
                phoneIcon.setOnClickListener(new OrderLogisticsOpenListener(this, order, context));
                deliverButton.setOnClickListener(new RedeliverClickListener
                        (this, context, order, null));
                dispatchCallButton.setOnClickListener(new CancelDeliveryListener(this, order, context));
                cancelDispatchButton.setOnClickListener(new SelfDeliveryListener(this, order, context));
                addTipButton.setOnClickListener(new DeliveryActionListener(this, context, order));
                detailIcon.setOnClickListener(new LogisticMapClickListener(this, order, context));
                actionButton.setOnClickListener(new LogisticsDetailClickListener(this, context, logistic, order));
                realFeeText.setOnClickListener(new FeeDetailClickListener(this, logistic, order, context));
                callButton.setOnClickListener(new RiderHomeClickListener(this, logistic, order, context));
                callIcon.setOnClickListener(new RiderHomeAltClickListener(this, logistic, order, context));
                closeIcon.setOnClickListener(new DismissRiderBannerListener(this));
                // Drone orders replace the action text for statuses 10, 15, 20 and 40 after all
                // other rules, so these labels win over the default texts set above.
                if (order.bizTagUavDelivery == 1) {
                    switch (orderLogistics.status) {
                        case 10:
                            actionButton.setText("无人机已接单");
                            break;

                        case 15:
                            actionButton.setText("取货员已到店");
                            break;

                        case 20:
                            actionButton.setText("取货员已取货");
                            break;

                        case 40:
                            actionButton.setText("订单已送达");
                            break;
                    }

                }

                OrderUtils.showLogisticsPics(getContext5(), order, picScrollView, picContainer, order
                        .latestLogisticsStatusPicList, true);
                // renderLogistics begins with resetView and bindLogisticsActions and then redraws
                // the shared views, so for every view that both set, what renderLogistics leaves
                // is what the card shows.
                renderLogistics(context, order);
            }
        }

        // Scene override. When the code passes isCancelledCode, useLogisticsScene is 1 and a scene
        // exists, stage 1 picks the status and time texts by linkCode; it runs after
        // renderLogistics, so it replaces that method's texts.
        if (order.orderLogistics != null && (LogisticsStatusHelper.isCancelledCode(order.orderLogistics.code) &&
                (order.orderLogistics.useLogisticsScene == 1) &&
                (order.orderLogistics.logisticsScene != null))) {
            OrderLogistics sceneLogistics = order.orderLogistics;
            // stageDesc is the dispatcher name or empty, replaced by the drone text for drone
            // orders; link codes 3 to 6 show it as the heading.
            String stageDesc = sceneLogistics.dispatcher == null ? "" : sceneLogistics.dispatcher.name;
            if (order.bizTagUavDelivery == 1) {
                stageDesc = "无人机配送";
            }
            final String centerDesc;
            final String centerTime;
            if (!TextUtils.isEmpty(order.orderLogistics.latestDeliveryDesc)
                    && !TextUtils.isEmpty(order.orderLogistics.latestDeliveryTime)) {
                centerDesc = order.orderLogistics.latestDeliveryDesc;
                centerTime = order.orderLogistics.latestDeliveryTime;
            } else {
                centerDesc = "";
                centerTime = "";
            }

            // The time comes from the latest delivery time when both latest fields exist, else
            // from the scene's operateTime, which formatTime treats as seconds.
            String time = TextUtils.isEmpty(centerTime) ? formatTime((long) sceneLogistics.logisticsScene
                    .operateTime, false) :
                    centerTime;
            // Only stage 1 changes anything; both rows are made visible first so the linkCode
            // cases can fill them.
            if (sceneLogistics.logisticsScene.stageCode == 1) {
                statusText.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.VISIBLE);
                // linkCode 7 shows no time row, 8 the cancel texts, 3, 4, 5 and 6 the dispatcher
                // heading with their own default texts, 1 and 2 the waiting texts; any other value
                // shows the in-progress text and hides the time and action rows.
                switch (sceneLogistics.logisticsScene.linkCode) {
                    case 7:
                        statusText.setText(R.string.retail_order_rediscover_rider);
                        showTitleAndDescription(null, TextUtils.isEmpty(centerDesc) ? context
                                .getString(R.string.retail_order_finding_rider) : centerDesc);
                        break;
                    case 8:
                        statusText.setText(R.string.retail_order_union_delivery_status_cancel);
                        showTitleAndDescription(time, TextUtils.isEmpty(centerDesc) ? context
                                .getString(R.string.retail_order_delivery_status_order_cancel) :
                                centerDesc);
                        break;

                    case 3:
                        statusText.setText(stageDesc);

                        showTitleAndDescription(time, TextUtils.isEmpty(centerDesc) ?
                                context
                                        .getString(R.string.retail_order_status_accept_by_rider)
                                : centerDesc);
                        break;
                    case 6:
                        statusText.setText(stageDesc);
                        showTitleAndDescription(time, TextUtils.isEmpty(centerDesc) ? context
                                .getString(R.string.retail_order_status_accept_by_user) :
                                centerDesc);
                        break;
                    case 4:
                        statusText.setText(stageDesc);
                        showTitleAndDescription(time, TextUtils.isEmpty(centerDesc) ? context
                                .getString(R.string.retail_order_status_rider_arrived) : centerDesc);
                        break;
                    case 5:
                        statusText.setText(stageDesc);
                        showTitleAndDescription(time, TextUtils.isEmpty(centerDesc) ? context
                                .getString(R.string.retail_order_logistic_rider_fetch) : centerDesc);
                        break;
                    case 1:
                    case 2:
                        statusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                        showTitleAndDescription(time, TextUtils.isEmpty(centerDesc) ? context
                                .getString(R.string.retail_order_merchant_sent_food) : centerDesc);
                        break;
                    default:
                        statusText.setText(R.string.retail_order_doing);
                        dispatchCodeView.setVisibility(View.GONE);
                        actionButton.setVisibility(View.GONE);
                        break;
                }
            }
        }

        // Orders in status 5 whose code passes isCancelledCode register their view_id with
        // PressureManager on every bind; how repeated adds of the same id are handled is up to
        // PressureManager.
        OrderLogistics pressureLogistics = order.orderLogistics;
        if (pressureLogistics != null && LogisticsStatusHelper.isCancelledCode(pressureLogistics.code) && pressureLogistics.status == 5) {
            PressureManager.getInstance().addOrderId(order.view_id);
        }
        // Trailing helpers run in this order on every non-early path. showAbnormalLogistics can
        // hide the action group, and updateFourWheelLogistics, running later, can show it again.
        showRiderArriveGuide(order);
        showAbnormalLogistics(order);
        updateResponsibilityInfo(order);
        updateFourWheelLogistics(order);
        showExpressList(order);
        hideAppleCloud(order);
        cardPresenter.updateCard(context, this, order);
        returnInfoView.updateReturnInfo(order);
        // Runs last, so a shown union dispatcher name replaces whatever status text the paths
        // above set.
        showDispatcher(order);

        // The closing collect event carries true unless the card was hidden on the self-logistics
        // path, which already reported false.
        if (!OrderLogisticsHelper.needsSelfLogistics(order) || extraInfoText.getVisibility() != View.GONE) {
            postCollectEvent(order, true);
        }
    }

    /**
     * Reports only while the collector gray switch is on. The task is posted to the view's queue,
     * so it runs after this bind has returned and the views hold their final state.
     */
    private void postCollectEvent(Order order, boolean showCloudLog) {
        if(!CollectorGrayManager.getInstance().gray) {
            AppLogger.logInfo("CollectorGrayManager", "isGray is false");
            return;
        }
        view.post(new LogisticsCardReporter.ReportTask(this, order, showCloudLog));
    }

    /**
     * Builds one row per express entry in commonExtendAttr and shows the container; a null order,
     * a null attribute or an empty list hides it instead.
     */
    private void showExpressList(Order order) {
        if (PatchProxy.isSupport(new Object[] {order}, this, changeQuickRedirect, false,
                "152c28e5657b37d362d7533796894a7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {order}, this, changeQuickRedirect, false,
                    "152c28e5657b37d362d7533796894a7e");
            return;
        }
        if (order == null) {
            cloudContainer.setVisibility(View.GONE);
            return;
        }
        if (order.commonExtendAttr == null || CollectionUtil.isEmpty(order.commonExtendAttr.expressInfo)) {
            cloudContainer.setVisibility(View.GONE);
            return;
        }
        List<ExpressInfo> expressInfo = order.commonExtendAttr.expressInfo;

        // Existing rows are removed first so a rebind replaces rather than stacks them.
        cloudContainer.removeAllViews();

        for (final ExpressInfo info : expressInfo) {
            View v =
                    LayoutInflater.from(cloudContainer.getContext()).inflate(Paladin.trace(R.layout.retail_order_logistics_status_cloud_item),
                            cloudContainer, false);

            TextView status = v.findViewById(R.id.retail_order_cloud_item_status);
            status.setText(info.logisticsStatusDesc);
            // The gray flag picks the gray text color, otherwise black.
            if(info.logisticsStatusDescGray) {
                status.setTextColor(status.getContext().getResources().getColor(R.color
                        .retail_order_color_gray_999999));
            } else {
                status.setTextColor(status.getContext().getResources().getColor(R.color
                        .retail_order_color_black_222222));
            }

            TextView desc = v.findViewById(R.id.retail_order_cloud_item_desc);
            if (TextUtils.isEmpty(info.latestExpressDesc)) {
                desc.setVisibility(View.GONE);
            } else {
                desc.setText(info.latestExpressDesc);
                desc.setVisibility(View.VISIBLE);
                // The description, when present, opens the status list for this entry's
                // logisticsNo together with the order's serial number and view_id; an empty
                // description hides the line and sets no listener.
                desc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openLogisticsStatusList(cloudContainer.getContext(), order.serialNumber, info.logisticsNo, String.valueOf(order.view_id));
                    }
                });
            }

            cloudContainer.addView(v);
        }
        cloudContainer.setVisibility(View.VISIBLE);
    }

    private void hideAppleCloud(final Order order) {
        if (PatchProxy.isSupport(new Object[] {order}, this, changeQuickRedirect, false,
                "37738dee65f9a8a38ae70f6569219ae2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {order}, this, changeQuickRedirect, false,
                    "37738dee65f9a8a38ae70f6569219ae2");
            return;
        }

        // Orders flagged appleCloudOrder lose the deliver button and the time and action rows; it
        // runs after the status rendering so it overrides it.
        if (order.commonExtendAttr != null && order.commonExtendAttr.appleCloudOrder) {
            deliverButton.setVisibility(View.GONE);
            hideTitleAndDescription();
        }
    }

    private void showDispatcher(Order order) {
        if (PatchProxy.isSupport(new Object[] {order}, this, changeQuickRedirect, false,
                "605344d6dc6a5fea39476a0db66fa97b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {order}, this, changeQuickRedirect, false,
                    "605344d6dc6a5fea39476a0db66fa97b");
            return;
        }

        if (order.orderLogistics == null) {
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        int status = orderLogistics.status;
        // Nothing changes without a union dispatcher name; a name that is empty or not marked show
        // also leaves the card alone.
        if (orderLogistics.unionDispatcher==null || orderLogistics.unionDispatcher.name == null){
            return;
        }
        final String dispatchAdapterName = orderLogistics.unionDispatcher.name;
        // A shown name replaces the status text, hides the rate entry (topDivider) and shows the
        // phone icon.
        if (orderLogistics.unionDispatcher.show && !dispatchAdapterName.isEmpty()) {
            statusText.setText(dispatchAdapterName);
            topDivider.setVisibility(View.GONE);
            phoneIcon.setVisibility(View.VISIBLE);
            
            // Status 10 or below, or 100, hides the map entry; 10 or below also hides the
            // count-up. Strictly between 10 and 100 shows the map entry. Example: 5 hides both, 40
            // shows the map, 100 hides only the map, 200 changes neither.
            if (status <= 10 || status == 100) {
                detailIcon.setVisibility(View.GONE);
                if (status <= 10) {
                    countUpView.setVisibility(View.GONE);
                }
            } else if (status < 100) {
                detailIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Draws the abnormal dispatch block by dispatchExceptionType: 12 offers a need or not-needed
     * choice with a countdown, 13 only a redeliver button, any other type or a non-abnormal order
     * hides the block and cancels the countdown.
     */
    private void showAbnormalLogistics(final Order order) {
        if (order.isAbnormalLogisticOrder() && order.logisticsAbnormalInfo != null) {
            if (order.logisticsAbnormalInfo.dispatchExceptionType == 12) {
                actionGroup.setVisibility(View.GONE);
                bottomDivider.setVisibility(View.GONE);
                abnormalLayout.setVisibility(View.VISIBLE);
                // deliveryTimeAfterFirstIntervention is in seconds. Example: 300 s after server
                // now gives 300000 ms for the countdown; a time already past gives zero or less,
                // and the countdown is hidden and cancelled.
                long countOut =
                        order.logisticsAbnormalInfo.deliveryTimeAfterFirstIntervention * 1000L - TimeUtil2.getServerTimeMillis();
                if (countOut > 0) {
                    countDownView.setFormat(2);
                    countDownView.setVisibility(View.VISIBLE);
                    countDownView.startCountDown(countOut);
                    // When the countdown ends, the views hide and dispatchDelivery2 is sent with
                    // needDelivery true, so reaching zero requests delivery without a tap. onTick5
                    // does nothing.
                    countDownView.setCustomDownCountListener(new RetailCustomCountDownView.CountDownListener() {
                        @Override
                        public void onTick5(long secondsUntilFinished) {

                        }

                        @Override
                        public void onFinish5() {
                            countDownView.setVisibility(View.INVISIBLE);
                            countDownLabel.setVisibility(View.INVISIBLE);
                            dispatchDelivery2(OrderLogisticsCard.this, getContext5(), order, true);
                        }
                    });
                    countDownLabel.setVisibility(View.VISIBLE);
                } else {
                    countDownView.setVisibility(View.INVISIBLE);
                    countDownView.cancelTimer();
                    countDownLabel.setVisibility(View.INVISIBLE);
                }

                // Both buttons and their labels are set here because type 13 below hides one and
                // relabels the other, and the views are shared between binds.
                cancelDeliveryButton.setVisibility(View.VISIBLE);
                retryDeliveryButton.setVisibility(View.VISIBLE);
                cancelDeliveryButton.setText("不用了");
                retryDeliveryButton.setText("需要");

                // The confirm dialog's positive button, labelled cancel, only dismisses; its
                // negative button sends needDelivery false through the tapped view's context.
                cancelDeliveryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        //不需要启动物流服务
                        new RooDialog.Builder(getContext5())
                                .setTitle("确认不用取货配送？")
                                .setMessage("确认无需配送后，系统将不会分配骑手前来取货，建议尽快与用户联系并说明原因。")
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                                .setNegativeButton("不用了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dispatchDelivery2(OrderLogisticsCard.this, view.getContext(), order, false);
                                        dialogInterface.dismiss();
                                    }
                                })
                                .create().show();

                    }
                });

                retryDeliveryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showRedeliverConfirm(view.getContext(), order);
                    }
                });
            } else if (order.logisticsAbnormalInfo.dispatchExceptionType == 13) {
                // Type 13 hides the countdown and the not-needed button, leaving one relabelled
                // retry button that uses the same confirmation as type 12.
                actionGroup.setVisibility(View.GONE);
                bottomDivider.setVisibility(View.GONE);
                abnormalLayout.setVisibility(View.VISIBLE);
                countDownView.cancelTimer();
                countDownLabel.setVisibility(View.INVISIBLE);
                countDownView.setVisibility(View.INVISIBLE);
                cancelDeliveryButton.setVisibility(View.INVISIBLE);
                retryDeliveryButton.setText("重发配送");

                retryDeliveryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showRedeliverConfirm(view.getContext(), order);
                    }
                });
            } else {
                // Any other exception type cancels the countdown timer and hides the block, so a
                // countdown from an earlier bind cannot finish and dispatch for this order.
                countDownView.cancelTimer();
                abnormalLayout.setVisibility(View.GONE);
            }

        } else {
            countDownView.cancelTimer();
            abnormalLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Asks before resuming delivery. Only the negative button, labelled as needed, calls
     * dispatchDelivery2 with true, using the context passed in; the positive button only
     * dismisses.
     */
    private void showRedeliverConfirm(final Context context, final Order order){
        new RooDialog.Builder(getContext5())
                .setTitle("确认需要继续配送？")
                .setMessage("骑手已经多次取货失败，若您需要继续发起配送，请确保完成拣货并可以交付。")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton("需要", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dispatchDelivery2(OrderLogisticsCard.this, context, order, true);
                        dialogInterface.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Adds the order's view_id to PressureManager under the same check as the end of
     * bindOrderWithFlags: a code that passes isCancelledCode and status 5.
     */
    private void notifyWorkbench( final Order order) {
        final OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics != null && LogisticsStatusHelper.isCancelledCode(orderLogistics.code)
                && orderLogistics.status == 5) {
            PressureManager.getInstance().addOrderId(order.view_id);
        }
    }

    private void showRiderArriveGuide(Order order) {
        if (order.orderLogistics != null && order.orderLogistics.qingyunLogistics != null
                && order.orderLogistics.qingyunLogistics.hasQingyunStarted) {
            // 发起亲送时不显示
            riderArriveIcon.setVisibility(View.GONE);
            riderArriveInfoView.setVisibility(View.GONE);
            return;
        }

        // Hidden when OrderTimeHelper reports no estimate or builds no text.
        boolean show = OrderTimeHelper.hasEstimatedRiderArrival(order);
        SpannableString riderTimeText = OrderTimeHelper.buildRiderArrivalText(order);
        if (!show || riderTimeText == null) {
            riderArriveIcon.setVisibility(View.GONE);
            riderArriveInfoView.setVisibility(View.GONE);
            return;
        }

        // 首次展示弹框
        if (!RetailInfoHelper.getLocalSPForPoi().isHasShowRiderArriveGuideDialog()) {
            // The first time for this poi a guide dialog is built from its own layout, with an OK
            // button that dismisses alertDialog only when it is showing.
            View dialogView = LayoutInflater.from(riderArriveIcon.getContext())
                    .inflate(Paladin.trace(R.layout.retail_order_rider_arrive_guide_dialog), null);

            dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            });

            dialogView.findViewById(R.id.iv_content).setVisibility(View.VISIBLE);

            TextView title = dialogView.findViewById(R.id.tv_title);
            title.setText("新功能上线了");

            // The transparent window background lets the layout's own shape show; outside taps do
            // not close it.
            alertDialog = new AlertDialog.Builder(riderArriveIcon.getContext()).setView(dialogView)
                    .create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();

            // 设置宽度
            Window window = alertDialog.getWindow();
            // The width is set after show() to the screen width minus 72dp.
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ScreenUtils.getScreenWidth() - DisplayUtil2.dpToPx(72.0F);
                window.setAttributes(attributes);
            }

            // The flag is stored right after show(), not when OK is tapped, so the guide appears
            // once however it is closed.
            RetailInfoHelper.getLocalSPForPoi().setHasShowRiderArriveGuideDialog(true).apply();
        }

        riderArriveIcon.setVisibility(View.VISIBLE);
        riderArriveInfoView.setVisibility(View.VISIBLE);

        // 骑手是否已经到店
        boolean arrived = isRiderArrived(order);

        // Selected state is true when isRiderArrived holds; the look of that state comes from the
        // views' state resources.
        riderArriveIcon.setSelected(arrived);
        riderArriveInfoView.setSelected(arrived);
        riderArriveInfoView.setText(riderTimeText);
    }

    /**
     * Uses the order's own logistics_status; statuses 10, 15 and 20 to 24 count as arrived, while
     * 40 and every other value do not.
     */
    private boolean isRiderArrived(Order order) {
        return order.logistics_status == 10 || order.logistics_status == 15 || order.logistics_status == 20
                || order.logistics_status == 21 || order.logistics_status == 22 || order.logistics_status == 23
                || order.logistics_status == 24;
    }

    /**
     * Scene rendering as a method: returns unless the code passes isCancelledCode,
     * useLogisticsScene equals CODE_ONE_Q (1) and a scene exists; only stage 1 draws anything.
     */
    private void showLogisticsStage(final Context context, @NonNull Order order) {
        final OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null || !LogisticsStatusHelper.isCancelledCode(orderLogistics.code)
                || orderLogistics.useLogisticsScene != CODE_ONE_Q || orderLogistics.logisticsScene == null) {
            return;
        }

        String courierName = orderLogistics.dispatcher == null ? "" : orderLogistics.dispatcher.name;
        if (order.bizTagUavDelivery == 1) {
            courierName = "无人机配送";
        }
        // title stays empty unless both latest fields exist, then falls back to the formatted
        // operateTime, so past that point it is never empty (formatTime yields "--:--" at worst).
        String title = "", desc = "";

        if (!TextUtils.isEmpty(order.orderLogistics.latestDeliveryDesc) && !TextUtils.isEmpty(order.orderLogistics.latestDeliveryTime)) {
            desc = order.orderLogistics.latestDeliveryDesc;
            title = order.orderLogistics.latestDeliveryTime;
        }

        if (TextUtils.isEmpty(title)) {
            title = formatTime((long) orderLogistics.logisticsScene.operateTime, false);
        }

        final String tempTitle = title;
        final String tempDesc = desc;
        if (orderLogistics.logisticsScene.stageCode == 1) {
            statusText.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.VISIBLE);
            switch (orderLogistics.logisticsScene.linkCode) {
                case 1:
                case 2:
                    statusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                    showTitleAndDescription(tempTitle, TextUtils.isEmpty(tempDesc) ? context.getString(R.string.retail_order_merchant_sent_food): tempDesc);
                    break;
                case 3:  //接单
                    statusText.setText(courierName);
                    showTitleAndDescription(tempTitle, TextUtils.isEmpty(tempDesc) ? context.getString(R.string.retail_order_status_accept_by_rider) : tempDesc);
                    break;
                case 4:  //到店
                    statusText.setText(courierName);
                    showTitleAndDescription(tempTitle, TextUtils.isEmpty(tempDesc) ? context.getString(R.string.retail_order_status_rider_arrived) : tempDesc);
                    break;
                case 5:   //取餐
                    statusText.setText(courierName);
                    showTitleAndDescription(tempTitle, TextUtils.isEmpty(tempDesc) ? context.getString(R.string.retail_order_logistic_rider_fetch) : tempDesc);
                    break;
                case 6:   // 送达
                    statusText.setText(courierName);
                    showTitleAndDescription(tempTitle, TextUtils.isEmpty(tempDesc) ? context.getString(R.string.retail_order_status_accept_by_user) : tempDesc);

                    break;
                case 7:  //重新找骑手
                    statusText.setText(R.string.retail_order_rediscover_rider);
                    showTitleAndDescription(null, TextUtils.isEmpty(tempDesc) ? context.getString(R.string.retail_order_finding_rider) : tempDesc);
                    break;
                case 8:  // 取消配送
                    statusText.setText(R.string.retail_order_union_delivery_status_cancel);
                    showTitleAndDescription(tempTitle, TextUtils.isEmpty(tempDesc) ? context.getString(R.string.retail_order_delivery_status_order_cancel) : tempDesc);
                    break;
                // default sits above case 9, so any linkCode not listed shares the in-progress
                // body with 9.
                default:
                case 9:  //配送中
                    statusText.setText(R.string.retail_order_doing);
                    dispatchCodeView.setVisibility(View.GONE);
                    actionButton.setVisibility(View.GONE);
                    break;
            }
        }
    }
    public static final int TYPE_PLATFORM_DELIVERY = 2;

    //所有订单共用的逻辑，共用控件的展示工作
    private void renderLogistics(@NonNull final Context context, @NonNull final Order order) {
        // Refreshed here and read by the tag, third-party and qingyun code below and by
        // updateRightsBanner.
        poiInfo = RestaurantManager.getRetailPoiInfo();
        // Runs again so extraInfoText's visibility is current for the self-logistics test that
        // follows.
        bindSendButton(context, order);
        if (OrderLogisticsHelper.needsSelfLogistics(order)) {
            if (extraInfoText.getVisibility() == View.GONE) {
                postCollectEvent(order, false);
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                resetView(context);
                bindLogisticsActions(context, order);
                hideDispatchGroup();
                infoGroup.setVisibility(View.GONE);
                infoDivider.setVisibility(View.GONE);
                statusText.setText(context.getString(R.string.retail_order_logistics_footer_send_status));
                // Self-logistics orders still get the qingyun entries, drawn after the footer send
                // status.
                renderQingyunLogistics(context, order, order.orderLogistics);
            }
        } else {
            view.setVisibility(View.VISIBLE);
            OrderLogistics orderLogistics = order.orderLogistics;
            // A missing orderLogistics returns after making the card visible, leaving the other
            // views as they were.
            if (orderLogistics == null)
                return;
            // resetView and bindLogisticsActions hide the text rows and buttons; each later rule
            // only turns on what applies, so the order of the rules decides the final state.
            resetView(context);
            bindLogisticsActions(context, order);
            hideDispatchGroup();
            if (order.isAbnormalLogisticOrder()) {
                abnormalText.setVisibility(View.VISIBLE);
                if (order.logisticsAbnormalInfo == null) {
                    abnormalText.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(order.logisticsAbnormalInfo.logisticsAbnormalDesc)) {
                    abnormalText.setText(order.logisticsAbnormalInfo.logisticsAbnormalDesc);
                    abnormalText.setVisibility(View.VISIBLE);
                } else {
                    abnormalText.setVisibility(View.GONE);
                }
            } else {
                abnormalText.setVisibility(View.GONE);
            }

            if (poiInfo.ownRights && poiInfo.poiRights != null && poiInfo.poiRights.isInTime() && !TextUtils.isEmpty(order.rightsIcon)) {
                rightsLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(order.rightsBgColor)) {
                    ((GradientDrawable) rightsLayout.getBackground()).setColor(Color.parseColor(order.rightsBgColor));
                }
                if (!TextUtils.isEmpty(order.rightsIcon)) {
                    ImageLoaderConfig.createConfig().load(order.rightsIcon).into(rightsIcon);
                }
                if (!TextUtils.isEmpty(order.rightsColor)) {
                    rightsText.setTextColor(Color.parseColor(order.rightsColor));
                }
                if (!TextUtils.isEmpty(order.rightsContent)) {
                    rightsText.setText(order.rightsContent);
                }

                if (order.rightsValid) {
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_gm1pdtnq_mv").sendView();
                } else {
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_71m8qvug_mv").sendView();
                }
            } else {
                rightsLayout.setVisibility(View.GONE);
            }

            // The pressure dialog and its view are built once per card instance. The flag stops
            // each re-render from creating another dialog. getContext() must be an Activity
            // here, because it is cast for the dialog.
            if (!pressureDialogShown) {
                pressureDialogShown = true;
                pressureDialogView = new RetailOrderPressureDialogView(getContext5());
                pressureDialogView.getComfirmBtn().setOnClickListener(new LogisticsDismissClickListener(this));
                pressureDialog = OrderDialogUtils.createTransparentDialog((Activity) getContext5(), pressureDialogView);
            }
            // status.intValue() unboxes, so a null status here throws; the check needs status 5
            // and a code that passes isCancelledCode.
            if (pressureItem != null && order.orderLogistics != null
                    && LogisticsStatusHelper.isCancelledCode(order.orderLogistics.code)
                    && order.orderLogistics.status.intValue() == 5) {
                if (!TextUtils.isEmpty(pressureItem.acceptOrderDurationDesc)) {
                    acceptDurationText.setVisibility(View.VISIBLE);
                    acceptDurationText.setText(pressureItem.acceptOrderDurationDesc);
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_cqxwkwfn_mv").sendView();
                } else {
                    acceptDurationText.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(pressureItem.acceptOrderPressureDesc)) {
                    pressureText.setVisibility(View.VISIBLE);
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_3zcb1crn_mv").sendView();
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(pressureItem.acceptOrderPressureDesc);
                    if (!TextUtils.isEmpty(pressureItem.slowTakingReason)) {
                        stringBuilder.append(",");
                        stringBuilder.append(pressureItem.slowTakingReason);
                    }
                    if (pressureClickable) {
                        stringBuilder.append(" >");
                        pressureText.setOnClickListener(new LogisticsRefreshClickListener(this));
                    }

                    pressureText.setText(stringBuilder.toString());
                } else {
                    pressureText.setVisibility(View.GONE);
                }
            } else {
                acceptDurationText.setVisibility(View.GONE);
                pressureText.setVisibility(View.GONE);
            }

            // Highlighted codes get padding, red text and a stroke; plain ones set all three back
            // so a recycled view does not keep them.
            if (!TextUtils.isEmpty(orderLogistics.pickCode)) {
                pickCodeText.setText(orderLogistics.pickCode);
                pickCodeText.setVisibility(View.VISIBLE);
                if (orderLogistics.hightlight) {
                    pickCodeText.setPadding(DisplayUtil.dpToPx(context, 4.0F), DisplayUtil.dpToPx(context, 2.0F), DisplayUtil.dpToPx(context, 4.0F), DisplayUtil.dpToPx(context, 2.0F));
                    pickCodeText.setTextColor(TextResources.getColor(R.color.retail_order_color_FF192D));
                    pickCodeText.setBackground(TextResources.getDrawable(Paladin.trace(R.drawable.retail_order_ride_code_stroke)));
                } else {
                    pickCodeText.setPadding(0, DisplayUtil.dpToPx(context, 2.0F), 0, DisplayUtil.dpToPx(context, 2.0F));
                    pickCodeText.setTextColor(TextResources.getColor(R.color.retail_order_color_black_222222));
                    pickCodeText.setBackground(null);
                }

                // The intro needs the preference (default true) and a precious commonExtendAttr;
                // the close listener is bound each time it shows.
                boolean shouldShowFirstPickCodeIntro = SpManager.getInstance()
                        .getBoolean("retail_first_pick_code_intro", true);
                if (shouldShowFirstPickCodeIntro
                        && order.commonExtendAttr != null && order.commonExtendAttr.precious) {
                    firstPickCodeIntroLayout.setVisibility(View.VISIBLE);
                    pickCodeIntroClose.setOnClickListener(new PickCodeIntroDismissListener(this));
                } else {
                    firstPickCodeIntroLayout.setVisibility(View.GONE);
                }
            } else {
                pickCodeText.setVisibility(View.GONE);
                firstPickCodeIntroLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(orderLogistics.pickCodeDesc)) {
                pickCodeDescText.setText(orderLogistics.pickCodeDesc);
                pickCodeDescText.setVisibility(View.VISIBLE);
            } else {
                pickCodeDescText.setVisibility(View.GONE);
            }

            if (orderLogistics.pickCodeWindow != null) {
                final String description = orderLogistics.pickCodeWindow.description;
                final String footDesc = orderLogistics.pickCodeWindow.footDesc;
                pickCodeHelpIcon.setOnClickListener(new PickCodeTipOpenListener(this, description, footDesc, context));
                pickCodeHelpIcon.setVisibility(View.VISIBLE);
            } else {
                pickCodeHelpIcon.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(orderLogistics.pickCodeNotSupportDesc)) {
                pickCodeNotSupportText.setText(orderLogistics.pickCodeNotSupportDesc);
                pickCodeNotSupportText.setVisibility(View.VISIBLE);
            } else {
                pickCodeNotSupportText.setVisibility(View.GONE);
            }

            // Both tags reset to hidden, then the status window [10, 40), the tag list code and
            // poi support decide each one.
            mtptTag.setVisibility(View.GONE);
            zrzsTag.setVisibility(View.GONE);
            if (orderLogistics != null
                    && orderLogistics.status.intValue() >= 10
                    && orderLogistics.status.intValue() < 40
                    && orderLogistics.logisticsTagList != null) {
                if (orderLogistics.logisticsTagList.contains(1)
                        && poiInfo.hasMTPT()) {
                    mtptTag.setVisibility(View.VISIBLE);
                } else {
                    mtptTag.setVisibility(View.GONE);
                }

                if (orderLogistics.logisticsTagList.contains(2)
                        && poiInfo.hasZRZS()) {
                    zrzsTag.setVisibility(View.VISIBLE);
                } else {
                    zrzsTag.setVisibility(View.GONE);
                }
            }
            // Unboxes status; orders that reach this point must carry a non-null status.
            int status = orderLogistics.status;
            boolean autoAcceptAndUrgeable = order.orderLogistics.status.intValue() == 10;
            final int remindButtonStatus = order.orderLogistics.orderRemindRiderStatus;
            if (autoAcceptAndUrgeable && remindButtonStatus > 0 && remindButtonStatus <= 3) {
                if (this.remindTimer != null) {
                    this.remindTimer.cancel();
                }
                // Seconds-to-milliseconds remainder for the remind countdown; host.adapter is
                // handed to the timer, which passes it on to urgeRider after it finishes.
                long remainTime = orderLogistics.remindEnableTime * 1000L - TimeUtil2.getServerTimeMillis();
                if (remainTime > 0L) {
                    this.remindTimer = new RemindTimer(remainTime, 1000L, remindButton, order, host.adapter);
                    this.remindTimer.start();
                } else {
                    this.remindTimer = null;
                }
                switch (remindButtonStatus) {
                    case 1:
                        remindButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_logistics_bg_button_normal));
                        remindButton.setText("催取货");
                        remindButton.setOnClickListener(new UrgeDeliveryCountdownListener(this, orderLogistics, order));
                        break;
                    case 2:
                        remindButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                        remindButton.setText("催取货");
                        remindButton.setOnClickListener(new LogisticsDetailClickListener2(this, order));
                        break;
                    case 3:
                        remindButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                        remindButton.setText("已催取货");
                        remindButton.setOnClickListener(new UrgeDeliveryDialogListener(this, orderLogistics, order));
                        break;
                    default:
                        break;
                }
                remindButton.setVisibility(View.VISIBLE);
                reportRemind(0, order);
            } else {
                remindButton.setVisibility(View.GONE);
            }
            // isOneBike is the 9002/9003 check; it drives the action row, the status 20 branch and
            // the cancel and call rules below.
            boolean isOneBike = LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(orderLogistics);
            String latestDeliveryTime = "";
            String latestDeliveryDesc = "";
            // The latest delivery pair is taken only when both fields are present; else both stay
            // empty strings and each case uses its own time and text.
            if (!TextUtils.isEmpty(order.orderLogistics.latestDeliveryDesc)
                    && !TextUtils.isEmpty(order.orderLogistics.latestDeliveryTime)) {
                latestDeliveryDesc = order.orderLogistics.latestDeliveryDesc;
                latestDeliveryTime = order.orderLogistics.latestDeliveryTime;
            }
            if (LogisticsStatusChecks.isCLogistics(orderLogistics)) {
                actionButton.setEnabled(isOneBike);
                ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                        isOneBike ? Paladin.trace(R.drawable.retail_order_basic_right_icon) : -1, -1);

            } else {
                actionButton.setEnabled(true);
                ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                        Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);
            }
            // 不同的status设置相应的位置信息
            switch (status) {
                // Status -1 shows the confirm time only for order_status 4 outside C logistics,
                // and offers the deliver button outside the qike distributor unless the order is
                // 9, needs a pre-restaurant step or has exception type 7.
                case -1: {
                    boolean canShowOrderTime = order.order_status == 4
                            && !LogisticsStatusChecks.isCLogistics(orderLogistics);
                    if (canShowOrderTime) {
                        actionButton.setEnabled(true);
                        ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                                Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);

                        String confirmTimeStr = formatTime(order.confirmTime, false);
                        String orderTime = TextUtils.isEmpty(latestDeliveryTime) ? confirmTimeStr : latestDeliveryTime;
                        String orderDesc = TextUtils.isEmpty(latestDeliveryDesc)
                                ? context.getString(R.string.retail_order_prompt_user_accept_order) : latestDeliveryDesc;
                        showTitleAndDescription(orderTime, orderDesc);
                    } else {
                        actionButton.setEnabled(false);
                        ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1, -1, -1);
                        hideTitleAndDescription();
                    }

                    PoiLicenseHelper.getDelivery();
                    boolean secondLogistics = LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics);
                    if (!secondLogistics) {
                        showStatusTip(order);
                        boolean needPre = PoiLicenseHelper.needsPreRestaurant();
                        if (order.order_status != 9 && !needPre
                                && (order.logisticsAbnormalInfo == null || 7 != order.logisticsAbnormalInfo.dispatchExceptionType)) {
                            setDeliverButtonText(order.orderLogistics, R.string.retail_order_logistics_deliver_button);
                            deliverButton.setVisibility(View.VISIBLE);
                            updateRightsBanner(order);
                        }
                    }

                    // Status 8 hides the card and status 9 hides it only for a negative logistics
                    // id; other statuses show the user-send text.
                    if (order.order_status == 9) {
                        statusText.setText(R.string.retail_order_logistics_status_cancel_desc);
                        updateCarrierLabel("", false, null);
                        // 结单未分配骑手的不显示底部动作栏和贴底icon
                        if (orderLogistics.id < 0L) {
                            view.setVisibility(View.GONE);
                        }
                    } else if (order.order_status == 8) {
                        view.setVisibility(View.GONE);
                        updateCarrierLabel("", false, null);
                    } else {
                        statusText.setText(R.string.retail_order_logistics_user_send_food);
                        updateCarrierLabel("", false, null);
                    }
                    break;
                }
                // Status 20. Rider extras here come from updateCompensateView, so the map, phone
                // and cancel entries depend on the logistics kind it tests.
                case 20: {
                    Object[] os = {context, order, new Byte((byte) (isOneBike ? 1 : 0)), latestDeliveryTime, latestDeliveryDesc};
                    ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
                    if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "56f77a690e3fb5b18ca82cd61a9bb5f0",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                                "56f77a690e3fb5b18ca82cd61a9bb5f0");
                    } else {
                        if (orderLogistics.dispatcher != null) {
                            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
                            updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
                        }
                        if (LogisticsStatusChecks.isCLogistics(orderLogistics) && !isOneBike) {
                            String selfDeliveryTimeStr = formatTime(orderLogistics.selfDeliveryTime, false);
                            if (orderLogistics.selfDeliveryTime < 0L) {
                                statusText.setText(R.string.retail_order_logistics_send_food_without_time);
                            } else {
                                statusText.setText(context.getString(R.string.retail_order_logistics_send_food_with_time,
                                        selfDeliveryTimeStr));
                            }
                            updateCarrierLabel("", false, null);
                        } else {
                            if (orderLogistics.fetchTime.longValue() != -1L) {
                                String fetchTimeStr = formatTime(orderLogistics.fetchTime, false);
                                showTitleAndDescription(!TextUtils.isEmpty(latestDeliveryTime) ? latestDeliveryTime : fetchTimeStr,
                                        !TextUtils.isEmpty(latestDeliveryDesc) ? latestDeliveryDesc
                                                : context.getString(R.string.retail_order_logistics_status_fetch_goods));
                            }
                            updateCompensateView(order, orderLogistics);
                        }
                        // type.intValue() unboxes, so type must be set; the third-party entry and
                        // courier rows follow the same rules as elsewhere.
                        if (orderLogistics.type.intValue() == 101 && !isOneBike) {
                            if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                                thirdLogisticsButton.setVisibility(View.GONE);
                            } else {
                                thirdLogisticsButton.setVisibility(View.VISIBLE);
                                boolean noCourierPhone = order.thirdLogistics == null
                                        || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                                thirdLogisticsButton.setText(noCourierPhone
                                        ? R.string.retail_order_input_third_logistics
                                        : R.string.retail_order_modify_third_logistics);
                                thirdLogisticsButton.setOnClickListener(new CancelLogisticsClickListener(this, noCourierPhone, order, context));
                            }
                            RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                            if (thirdLogistics == null) {
                                thirdPlatformText.setVisibility(View.GONE);
                                courierNameView.setVisibility(View.GONE);
                                courierPhoneView.setVisibility(View.GONE);
                            } else {
                                if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                                    thirdPlatformText.setVisibility(View.GONE);
                                } else {
                                    thirdPlatformText.setVisibility(View.VISIBLE);
                                    thirdPlatformText.setText(context.getString(R.string.retail_order_logistics_third_platform,
                                            thirdLogistics.getLogisticsPlatformName()));
                                }
                                if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                                    courierNameView.setVisibility(View.GONE);
                                } else {
                                    courierNameView.setVisibility(View.VISIBLE);
                                    courierNameView.setText(thirdLogistics.getCourierName());
                                }
                                if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                                    courierPhoneView.setVisibility(View.GONE);
                                } else {
                                    courierPhoneView.setVisibility(View.VISIBLE);
                                    if (thirdLogistics.isRiderPrivacyPhone() && poiInfo.isMedicalPoi()) {
                                        String privacyPhone = thirdLogistics.getCourierPhone().replace(",", "转");
                                        courierPhoneView.setText(privacyPhone);
                                    } else {
                                        courierPhoneView.setText(thirdLogistics.getCourierPhone());
                                    }
                                }
                            }
                        }
                        // Confirm entry: 1 gives the tappable confirm text, 2 the
                        // already-confirmed notice without clicks.
                        if (order.confirmDeliveryStatus == 1 || order.confirmDeliveryStatus == 2) {
                            confirmSendText.setVisibility(View.VISIBLE);
                            confirmSendText.setText(order.confirmDeliveryStatus == 1
                                    ? context.getString(R.string.retail_order_confirm_send)
                                    : context.getString(R.string.retail_order_logistics_confirm_send_already_notice));
                        }
                        if (order.confirmDeliveryStatus == 1) {
                            confirmSendText.setOnClickListener(new LogisticsOpenListener(this, context, order));
                        } else {
                            confirmSendText.setClickable(false);
                        }
                    }
                    break;
                }
                // Status 5: waiting text for supported logistics, terminal codes or the qike
                // distributor; updateStatus sets the times; the cancel button shows outside
                // 9002/9003 and the rules after the switch may hide it.
                case 5: {
                    if (DeliverySupport.isLogisticsSupported()
                            || LogisticsStatusHelper.isTerminalCode(orderLogistics.code)
                            || LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics)) {
                        statusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                        hideDispatchGroup();
                        updateCarrierLabel("", false, null);
                    }
                    updateStatus(context, order, latestDeliveryTime, latestDeliveryDesc);
                    if (!isOneBike) {
                        cancelDispatchButton.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                // Status 10: confirm time row when known, wait group hidden for terminal codes and
                // qike, dispatcher heading, then the compensate entries.
                case 10: {
                    if (orderLogistics.confirmTime.longValue() != -1L) {
                        String confirmTimeStr = formatTime(orderLogistics.confirmTime, false);
                        showTitleAndDescription(!TextUtils.isEmpty(latestDeliveryTime) ? latestDeliveryTime : confirmTimeStr,
                                TextUtils.isEmpty(latestDeliveryDesc)
                                        ? context.getString(R.string.retail_order_status_accept_by_rider)
                                        : latestDeliveryDesc);
                    }
                    if (LogisticsStatusHelper.isTerminalCode(orderLogistics.code)
                            || LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics)) {
                        hideDispatchGroup();
                    }
                    if (orderLogistics.dispatcher != null) {
                        statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
                        updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
                    }
                    updateCompensateView(order, orderLogistics);
                    break;
                }
                // Status 15: PatchProxy may take over; the arrive time and heading need a
                // dispatcher, while the compensate entries are updated either way.
                case 15: {
                    Object[] os = {context, order, latestDeliveryTime, latestDeliveryDesc};
                    ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
                    if (PatchProxy.isSupport(os, this, changeQuickRedirect, false,
                            "1b3dd67ee4424cd194d6b0beefad8e54", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                                "1b3dd67ee4424cd194d6b0beefad8e54");
                    } else {
                        if (orderLogistics.dispatcher != null) {
                            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
                            updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
                            String arriveTimeStr = formatTime(orderLogistics.arrivePoiTime, false);
                            showTitleAndDescription(!TextUtils.isEmpty(latestDeliveryTime) ? latestDeliveryTime : arriveTimeStr,
                                    TextUtils.isEmpty(latestDeliveryDesc)
                                            ? context.getString(R.string.retail_order_status_rider_arrived)
                                            : latestDeliveryDesc);
                        }
                        updateCompensateView(order, orderLogistics);
                    }
                    break;
                }
                // Status 40: dispatcher heading or the already-confirmed fallback, completed time
                // when known, then rider position; phone and receive entries need both mobile and
                // name.
                case 40: {
                    if (orderLogistics.dispatcher != null) {
                        statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
                        updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
                    } else {
                        statusText.setText(R.string.retail_order_logistics_confirm_send_already_notice);
                        updateCarrierLabel("", false, null);
                    }
                    if (orderLogistics.completedTime.longValue() != -1L) {
                        String completedTimeStr = formatTime(orderLogistics.completedTime, false);
                        showTitleAndDescription(!TextUtils.isEmpty(latestDeliveryTime) ? latestDeliveryTime : completedTimeStr,
                                TextUtils.isEmpty(latestDeliveryDesc)
                                        ? context.getString(R.string.retail_order_status_accept_by_user)
                                        : latestDeliveryDesc);
                    }

                    if (order.noFaceDeliveryInfo != null) {
                        if (order.noFaceDeliveryInfo.riderHasDeliverySpecifiedPosition) {
                            actionButton.setText("订单已送达指定位置");
                        }
                    }
                    updateRiderPosition(order);

                    if (orderLogistics.dispatcher != null
                            && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile)
                            && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                        phoneIcon.setVisibility(View.VISIBLE);
                        if (!LogisticsStatusChecks.isZbBackflowLogistics(order)) {
                            updateReceiveEntry(context, true, order);
                        }
                    }
                    break;
                }
                // Status 100: cancel time and text; rider entries with a named dispatcher; for
                // open orders a redeliver button or a call tip; rights banner hidden.
                case 100: {
                    Object[] os = {context, order, new Byte((byte) (isOneBike ? 1 : 0)), latestDeliveryTime, latestDeliveryDesc};
                    ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
                    if (PatchProxy.isSupport(os, this, changeQuickRedirect, false,
                            "ac1b67a628f93a79fbc0b970da7807f3", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                                "ac1b67a628f93a79fbc0b970da7807f3");
                    } else {
                        if (orderLogistics.cancelTime.longValue() != -1L) {
                            String cancelTimeStr = formatTime(orderLogistics.cancelTime, false);
                            String orderTime = TextUtils.isEmpty(latestDeliveryTime) ? cancelTimeStr : latestDeliveryTime;
                            String orderDesc = TextUtils.isEmpty(latestDeliveryDesc)
                                    ? context.getString(R.string.retail_order_logistics_status_cancel_logistic)
                                    : latestDeliveryDesc;
                            showTitleAndDescription(orderTime, orderDesc);
                        }
                        if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
                            updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
                            if (!TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile)) {
                                phoneIcon.setVisibility(View.VISIBLE);
                                if (!LogisticsStatusChecks.isZbBackflowLogistics(order)) {
                                    updateReceiveEntry(context, true, order);
                                }
                                updateRiderPosition(order);
                            }
                        } else {
                            if (order.order_status == 9) {
                                statusText.setText(R.string.retail_order_logistics_status_cancel_desc);
                            } else {
                                statusText.setText(R.string.retail_order_logistics_status_already_cancel_desc);
                            }
                            updateCarrierLabel("", false, null);
                        }
                        // 结单不显示帮送达
                        if (order.order_status != 9
                                && order.order_status != 8) {
                            // A redeliver button needs an account Delivery and a dispatch
                            // exception type other than 7; the call tip otherwise needs a Delivery
                            // whose code passes isCancelledCode.
                            Delivery delivery = PoiLicenseHelper.getDelivery();
                            if (delivery != null &&
                                    (order.logisticsAbnormalInfo == null || 7 != order.logisticsAbnormalInfo.dispatchExceptionType)) {
                                setDeliverButtonText(order.orderLogistics, R.string.retail_order_logistics_redeliver_button);
                                deliverButton.setVisibility(View.VISIBLE);
                                updateRightsBanner(order);
                            } else {
                                Delivery delivery2 = PoiLicenseHelper.getDelivery();
                                boolean definedDelivery = delivery2 == null ? false
                                        : LogisticsStatusHelper.isCancelledCode(delivery2.code);
                                if (definedDelivery) {
                                    showStatusTip(order);
                                }
                            }
                        }

                        rightsLayout.setVisibility(View.GONE);
                    }
                    break;
                }
                // Relay statuses 21 to 24: each passes its own timestamp field and default text to
                // updateStatusTime.
                case 21:
                    updateStatusTime(context, order, orderLogistics, orderLogistics.collectTime,
                            R.string.retail_order_relay_delivery_gather_food,
                            latestDeliveryTime, latestDeliveryDesc);
                    break;
                case 22:
                    updateStatusTime(context, order, orderLogistics, orderLogistics.departureTime,
                            R.string.retail_order_relay_delivery_food_transport,
                            latestDeliveryTime, latestDeliveryDesc);
                    break;
                case 23:
                    updateStatusTime(context, order, orderLogistics, orderLogistics.reachTime,
                            R.string.retail_order_relay_delivery_arrive_distribution_sites,
                            latestDeliveryTime, latestDeliveryDesc);
                    break;
                case 24:
                    updateStatusTime(context, order, orderLogistics, orderLogistics.takeTime,
                            R.string.retail_order_relay_delivery_food_delivery,
                            latestDeliveryTime, latestDeliveryDesc);
                    break;
                case 0:
                case 1: {
                    // Precedence groups this as (!terminal && !qike) || delayPushSecond <= 0, so
                    // the plain waiting text shows unless the code is terminal or qike and the
                    // push is delayed. Example: a terminal code with delayPushSecond 120 takes the
                    // else branch; qike with 0 takes this one.
                    if (!LogisticsStatusHelper.isTerminalCode(orderLogistics.code)
                            && !LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics)
                            || orderLogistics.delayPushSecond <= 0) {
                        statusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                        cancelDispatchButton.setVisibility(View.VISIBLE);
                        hideDispatchGroup();
                    } else {
                        statusText.setText(R.string.retail_order_show_before_logistic_wait_tip);
                        if (orderLogistics == null) {
                            waitGroup.setVisibility(View.GONE);
                        } else {
                            // The wait group shows delayPushMin minutes only when sendTime and
                            // delayPushSecond are not -1, countdowns are visible and the order is
                            // not scheduled; a negative value hides it first, but these checks
                            // decide the end state.
                            int delayPushMin = orderLogistics.delayPushMin;
                            if (delayPushMin < 0) {
                                waitGroup.setVisibility(View.GONE);
                            }
                            if (orderLogistics.sendTime.longValue() != -1L && orderLogistics.delayPushSecond != -1) {
                                if (!PoiLicenseHelper.isLogisticCountDownInvisible() && !OrderUtils.isScheduledOrder(order)) {
                                    waitGroup.setVisibility(View.VISIBLE);
                                    String waitTimeString = String.valueOf(delayPushMin);
                                    beforeLogisticWaitTimeView.setText(String.format(
                                            TextResources.getString(R.string.retail_order_show_before_logistic_wait_minute),
                                            waitTimeString));
                                } else {
                                    waitGroup.setVisibility(View.GONE);
                                }
                            } else {
                                waitGroup.setVisibility(View.GONE);
                            }
                        }
                        // A delayed push hides the cancel button; the rules after the switch can
                        // still set it.
                        cancelDispatchButton.setVisibility(View.GONE);
                    }
                    // Both 0/1 outcomes clear the carrier label and then let updateStatus fill the
                    // time row and count-up.
                    updateCarrierLabel("", false, null);
                    updateStatus(context, order, latestDeliveryTime, latestDeliveryDesc);
                    break;
                }
                default:
                    break;
            }
            // Rules after the switch act on cancelDispatchButton in order: logistics kind,
            // forbidden sub code, then qike dispatchCancelAllow for statuses 0, 5, 10 and 15; the
            // self-logistics entry below can hide it once more.
            if (!OrderChecker.isSelfPickup(order)
                    && !OrderUtils.isScheduledOrder(order)
                    && (LogisticsStatusChecks.isKLogistics(order.orderLogistics)
                    || LogisticsStatusChecks.isServerManagedLogistics(order.orderLogistics)
                    || PoiLicenseHelper.isHybridLogistic()
                    || LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics))) {
                cancelDispatchButton.setVisibility(View.GONE);
            }
            if (DeliveryCodeUtils.isForbiddenCode(order.logisticsSubCode) && (
                    status == 10
                            || status == 15
                            || status == 20
                            || status == 21
                            || status == 22
                            || status == 23
                            || status == 24
                            || status == 40)) {
                cancelDispatchButton.setVisibility(View.GONE);
            }

            if (LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics)
                    && (status == 0
                    || status == 5
                    || status == 10
                    || status == 15)) {
                cancelDispatchButton.setVisibility(order.orderLogistics.dispatchCancelAllow ? View.VISIBLE : View.GONE);
            }

            // The self-logistics entry shows when allowed, reports a view and then hides the
            // cancel button.
            boolean isSelfLogisticsOrder = order.isCanChangeSelfLogistics();
            changeSelfLogisticsView.setVisibility(isSelfLogisticsOrder ?
                    View.VISIBLE : View.GONE);
            if (changeSelfLogisticsView.getVisibility() == View.VISIBLE) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_vrjfql5o_mv").sendView();
                changeSelfLogisticsView.setOnClickListener(new SelfDeliveryDialogListener(this, context, order));
                cancelDispatchButton.setVisibility(View.GONE);
            }
            // The complaint entry requires reportable abnormal info and a non-drone order.
            if (order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport()
                    && order.bizTagUavDelivery != 1) {
                complainButton.setVisibility(View.VISIBLE);
                complainButton.setText(R.string.retail_order_logistics_complain_rider_button);
                complainButton.setOnClickListener(new WorkbenchOpenListener(this, context, order));
            } else {
                complainButton.setVisibility(View.GONE);
            }

            // 骑手电话在结单或取消后超过隐私号有效期则不再展示
            if ((orderLogistics.dispatchMaster != null && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchMaster.mobile)) ||
                    (orderLogistics.dispatchAssistant != null && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchAssistant.mobile))) {
                // Privacy window in seconds: minutes times 60, or 0 without a poi; e.g. 10 minutes
                // gives 600 s, so a closed order updated 700 s ago hides the icon.
                PoiInfo poiInfoEntity = PoiManager.getInstance().getPoiInfo();
                long privacyExpire = poiInfoEntity != null ? poiInfoEntity.dispatcherPrivacyExpire * 60L : 0L;
                if ((order.order_status == 9 || order.order_status == 8)
                        && (System.currentTimeMillis() / 1000L - order.utime) > privacyExpire) {
                    phoneIcon.setVisibility(View.GONE);
                } else {
                    phoneIcon.setVisibility(View.VISIBLE);
                }
            }

            // Tip button by showAddTip, hidden for drone orders.
            if (order.orderLogistics != null) {

                // 无人机订单无法加小费
                if (order.bizTagUavDelivery == 1) {
                    addTipButton.setVisibility(View.GONE);
                } else {
                    if (order.orderLogistics.showAddTip == 0) {
                        addTipButton.setVisibility(View.GONE);
                    } else if (order.orderLogistics.showAddTip == 1) {
                        addTipButton.setText(R.string.retail_order_logistics_add_fee);
                        addTipButton.setVisibility(View.VISIBLE);
                    } else if (order.orderLogistics.showAddTip == 2) {
                        addTipButton.setText(R.string.retail_order_logistics_change_fee);
                        addTipButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            boolean showRealFee = LogisticsStatusChecks.isServerJLogistics(orderLogistics)
                    || LogisticsStatusChecks.isServerManagedLogistics(orderLogistics)
                    || LogisticsStatusChecks.isILogistics(orderLogistics)
                    || LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics);
            boolean showTipFee = showRealFee && orderLogistics != null;
            if (showTipFee) {
                int currentState = orderLogistics.status;
                boolean isShowable = DeliverySupport.isPlatformDelivery();
                boolean isDispatcherShow = (currentState == 10
                        || currentState == 15
                        || currentState == 20
                        || currentState == 40
                        || currentState == 200)
                        && order.order_status != 9;

                // currentCategory is true for zbType 1. Four cases follow: zb paid amount, tip
                // already added in delivery, tip with an add or change entry, and the status 5
                // paid amount with bindTipFee.
                boolean currentCategory = orderLogistics.zbType == 1;
                //展示实付标签
                if (currentCategory && (isDispatcherShow || (currentState == 0
                        && order.order_status != 9))) {
                    realFeeText.setVisibility(View.VISIBLE);
                    realFeeText.setText(buildPriceSpan(context,
                            context.getString(R.string.retail_order_real_fee),
                            Double.valueOf(orderLogistics.payAmount)));
                    if (currentState == 0) {
                        bindTipFee(context, order);
                    }
                } else if (!NumberFormatUtils.isWithinTolerance(orderLogistics.tipFee)
                        && ((isShowable && !currentCategory)
                        || LogisticsStatusChecks.isServerManagedLogistics(orderLogistics)
                        || LogisticsStatusChecks.isILogistics(orderLogistics))
                        && isDispatcherShow) {
                    //隐藏实付标签
                    realFeeText.setVisibility(View.GONE);
                    //展示小费标签
                    tipFeeText.setVisibility(View.VISIBLE);
                    tipFeeText.setText(buildPriceSpan(context,
                            context.getString(R.string.retail_order_logistics_fee_already_added),
                            Double.valueOf(orderLogistics.tipFee)));
                } else if (!NumberFormatUtils.isWithinTolerance(orderLogistics.tipFee) &&
                        //添加小费或者编辑小费
                        (orderLogistics.showAddTip == 1
                                || orderLogistics.showAddTip == 2)) {
                    if (currentState == 5) {
                        realFeeText.setVisibility(View.VISIBLE);
                        realFeeText.setText(buildPriceSpan(context,
                                context.getString(R.string.retail_order_real_fee),
                                Double.valueOf(orderLogistics.payAmount)));
                    } else {
                        realFeeText.setVisibility(View.GONE);
                    }
                    tipFeeText.setVisibility(View.VISIBLE);
                    tipFeeText.setText(buildPriceSpan(context,
                            context.getString(R.string.retail_order_logistics_fee_already_added),
                            Double.valueOf(orderLogistics.tipFee)));
                } else {
                    if (currentState == 5) {
                        realFeeText.setVisibility(View.VISIBLE);
                        realFeeText.setText(buildPriceSpan(context,
                                context.getString(R.string.retail_order_real_fee),
                                Double.valueOf(orderLogistics.payAmount)));
                    } else {
                        realFeeText.setVisibility(View.GONE);
                    }
                    bindTipFee(context, order);
                }
            }

            // 9002/9003 and zb backflow orders lose both call and cancel buttons and show the
            // dispatcher's mobile as text when there is one.
            if (isOneBike || LogisticsStatusChecks.isZbBackflowLogistics(order)) {
                dispatchCallButton.setVisibility(View.GONE);
                cancelDispatchButton.setVisibility(View.GONE);
                if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.mobile)) {
                    dispatcherMobileText.setVisibility(View.VISIBLE);
                    dispatcherMobileText.setText(context.getString(R.string.retail_order_logistics_dispatcher_mobile, orderLogistics.dispatcher.mobile));
                } else {
                    dispatcherMobileText.setVisibility(View.GONE);
                }
            }

            // The info container follows its children, plus the status 20 C-logistics case with
            // both the third-party and confirm entries visible.
            boolean isInfoGroupNotNull = deliveryTimeText.getVisibility() == View.VISIBLE
                    || dispatcherMobileText.getVisibility() == View.VISIBLE
                    || dispatchCodeView.getVisibility() == View.VISIBLE
                    || actionButton.getVisibility() == View.VISIBLE
                    || tipFeeText.getVisibility() == View.VISIBLE
                    || realFeeText.getVisibility() == View.VISIBLE
                    || courierNameView.getVisibility() == View.VISIBLE
                    || thirdPlatformText.getVisibility() == View.VISIBLE
                    || courierPhoneView.getVisibility() == View.VISIBLE
                    || abnormalText.getVisibility() == View.VISIBLE;
            if (isInfoGroupNotNull ||
                    (status == 20 && LogisticsStatusChecks.isCLogistics(orderLogistics)
                            && !isOneBike && thirdLogisticsButton.getVisibility() == View.VISIBLE
                            && confirmSendText.getVisibility() == View.VISIBLE)) {
                infoGroup.setVisibility(View.VISIBLE);
                infoDivider.setVisibility(View.VISIBLE);
            } else {
                infoGroup.setVisibility(View.GONE);
                infoDivider.setVisibility(View.GONE);
            }
            // The action container follows its children, including bottomText from the four-wheel
            // button; hiding it also hides the bottom divider.
            boolean isActionGroupNotNull = topDivider.getVisibility() == View.VISIBLE
                    || complainButton.getVisibility() == View.VISIBLE
                    || addTipButton.getVisibility() == View.VISIBLE
                    || changeSelfLogisticsView.getVisibility() == View.VISIBLE
                    || cancelDispatchButton.getVisibility() == View.VISIBLE
                    || deliverButton.getVisibility() == View.VISIBLE
                    || dispatchCallButton.getVisibility() == View.VISIBLE
                    || extraInfoText.getVisibility() == View.VISIBLE
                    || confirmSendText.getVisibility() == View.VISIBLE
                    || thirdLogisticsButton.getVisibility() == View.VISIBLE
                    || bottomText.getVisibility() == View.VISIBLE;
            if (isActionGroupNotNull) {
                actionGroup.setVisibility(View.VISIBLE);
            } else {
                actionGroup.setVisibility(View.GONE);
                bottomDivider.setVisibility(View.GONE);
            }
            // Rebinding on each render replaces listeners that captured the previous order.
            phoneIcon.setOnClickListener(new OrderLogisticsOpenListener(this, order, context));
            deliverButton.setOnClickListener(new RedeliverClickListener(this, context, order, null));
            // 取消配送
            cancelDispatchButton.setOnClickListener(new CancelDeliveryListener(this, order, context));
            dispatchCallButton.setOnClickListener(new SelfDeliveryListener(this, order, context));
            // 补充配送费
            addTipButton.setOnClickListener(new DeliveryActionListener(this, context, order));
            detailIcon.setOnClickListener(new LogisticMapClickListener(this, order, context));
            actionButton.setOnClickListener(new LogisticsDetailClickListener(this, context, orderLogistics, order));
            realFeeText.setOnClickListener(new FeeDetailClickListener(this, orderLogistics, order, context));
            callButton.setOnClickListener(new RiderHomeClickListener(this, orderLogistics, order, context));
            callIcon.setOnClickListener(new RiderHomeAltClickListener(this, orderLogistics, order, context));
            closeIcon.setOnClickListener(new DismissRiderBannerListener(this));
            //  所有的无人机订单都需要替换无人机字样
            if (order.bizTagUavDelivery == 1) {
                int type = orderLogistics.status;
                switch (type) {
                    case 10:
                        actionButton.setText("无人机已接单");
                        break;
                    case 15:
                        actionButton.setText("取货员已到店");
                        break;
                    case 20:
                        actionButton.setText("取货员已取货");
                        break;
                    case 40:
                        actionButton.setText("订单已送达");
                        break;
                    default:
                        break;
                }
            }

            // Status pictures are drawn, then the qingyun entries, which run last so their
            // hideDeliveryViews call can clear the rows drawn above.
            OrderUtils.showLogisticsPics(getContext5(), order, logisticsStatusPicsScrollView,
                    picContainer, order.latestLogisticsStatusPicList, true);
            renderQingyunLogistics(context, order, orderLogistics);

        }
    }

    /**
     * 更新订单的配送标识信息
     */
    private void updateTagVisibility(OrderLogistics logistics) {
        // Hides both tags, then shows each only for status 10 up to 40 (exclusive) when the tag
        // list holds its code and poiInfo supports it; a null list leaves both hidden.
        mtptTag.setVisibility(View.GONE);
        zrzsTag.setVisibility(View.GONE);

        if (logistics == null) {
            return;
        }
        // 物流状态在 [10, 40) 区间内才展示配送标识
        if (logistics.status.intValue() >= 10 && logistics.status.intValue() < 40) {
            if (logistics.logisticsTagList == null) {
                return;
            }

            if (logistics.logisticsTagList.contains(1) && poiInfo.hasMTPT()) {
                mtptTag.setVisibility(View.VISIBLE);
            } else {
                mtptTag.setVisibility(View.GONE);
            }

            if (logistics.logisticsTagList.contains(2) && poiInfo.hasZRZS()) {
                zrzsTag.setVisibility(View.VISIBLE);
            } else {
                zrzsTag.setVisibility(View.GONE);
            }
        }
    }

    private void updateFourWheelLogistics(final Order order) {
        Object[] args = {order};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cd25735e1fa664ec18a9f03eb4c78173",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "cd25735e1fa664ec18a9f03eb4c78173");
            return;
        }
        // A missing order, logistics or button model hides both four-wheel views; so does a button
        // that is not marked shown or has empty content.
        if (order == null || order.orderLogistics == null) {
            bottomText.setVisibility(View.GONE);
            fourWheelLogisticLabelView.setVisibility(View.GONE);
            return;
        }

        if (order.orderLogistics.fourWheelDeliveryButtonVo == null) {
            bottomText.setVisibility(View.GONE);
            fourWheelLogisticLabelView.setVisibility(View.GONE);
            return;
        }

        final FourWheelDeliveryButton fourWheelButton = order.orderLogistics.fourWheelDeliveryButtonVo;

        if (!fourWheelButton.isShow || TextUtils.isEmpty(fourWheelButton.content)) {
            bottomText.setVisibility(View.GONE);
            fourWheelLogisticLabelView.setVisibility(View.GONE);
            return;
        }

        // hideResendDispatch hides the deliver button; when the flag is off the button keeps the
        // state set earlier.
        if (order.commonExtendAttr != null && order.commonExtendAttr.hideResendDispatch) {
            deliverButton.setVisibility(View.GONE);
        }

        // The action group is forced visible because bottomText sits in it; this runs after
        // showAbnormalLogistics, so it can reopen a group that method hid.
        actionGroup.setVisibility(View.VISIBLE);
        bottomText.setVisibility(View.VISIBLE);

        final Map params = new HashMap<>();
        params.put("order_id", order.view_id);

        // Button type 1 and all other types report under different element ids, for both the view
        // here and the click below.
        if (1 == (fourWheelButton.type)) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qtqpjnzv", "b_shangou_online_e_e3fca7x1_mv", (Object) params).sendView();
        } else {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qtqpjnzv", "b_ixvoza_online_e_t3b9120c_mv", (Object) params).sendView();
        }

        bottomText.setText(fourWheelButton.content);
        if (TextUtils.isEmpty(fourWheelButton.subContent)) {
            fourWheelLogisticLabelView.setVisibility(View.GONE);
        } else {
            fourWheelLogisticLabelView.setVisibility(View.VISIBLE);
            fourWheelLogisticLabelView.setText(fourWheelButton.subContent);
        }

        // On tap the click event is sent, then a non-empty linkUrl opens the web route; any
        // exception in this handler is logged and swallowed so a bad link does not crash the tap.
        bottomText.setOnClickListener(view -> {
            try {
                if (1 == (fourWheelButton.type)) {
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_qtqpjnzv", "b_shangou_online_e_e3fca7x1_mc", (Object) params).sendClick();
                } else {
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_qtqpjnzv", "b_ixvoza_online_e_t3b9120c_mc", (Object) params).sendClick();
                }

                final String linkUrl = fourWheelButton.linkUrl;
                if (TextUtils.isEmpty(linkUrl)) {
                    return;
                }

                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web").withString("url", linkUrl).navigate(view.getContext());
            } catch (Exception e) {
                AppLogger.logExceptionWithTag("updateFourWheelLogistics", e);
            }
        });
    }

    /**
     * 更新订单的配送责任说明
     */
    private void updateResponsibilityInfo(final Order order) {
        Object[] args = {order};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6b9c7816b387099b88bd8119e1d017d0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6b9c7816b387099b88bd8119e1d017d0");
            return;
        }
        // Hidden when there is no order, logistics, responsibility info or description.
        if (order == null || order.orderLogistics == null || order.orderLogistics.responsibilityInfo == null) {
            flashOrderResponsibilityView.setVisibility(View.GONE);
            return;
        }

        final ResponsibilityInfo responsibilityInfo = order.orderLogistics.responsibilityInfo;
        if (TextUtils.isEmpty(responsibilityInfo.description)) {
            flashOrderResponsibilityView.setVisibility(View.GONE);
            return;
        }

        // The text is the description, then a space and the link text when present; e.g. "D" and
        // "L" give "D L".
        StringBuilder stringBuilder = new StringBuilder(responsibilityInfo.description);
        if (!TextUtils.isEmpty(responsibilityInfo.linkText)) {
            stringBuilder.append(" ");
            stringBuilder.append(responsibilityInfo.linkText);
        }
        String content = stringBuilder.toString();

        flashOrderResponsibilityView.setVisibility(View.VISIBLE);
        // With a link URL the view becomes tappable and the text gets a trailing arrow icon;
        // without one, plain text is set and the listener cleared so a recycled view does not open
        // an old link.
        if (!TextUtils.isEmpty(responsibilityInfo.linkUrl)) {
            flashOrderResponsibilityView.setOnClickListener(view -> {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web").withString("url", responsibilityInfo.linkUrl).withInt("exit_type", 0)
                        .navigate(getFlashOrderResponsibilityView(OrderLogisticsCard.this).getContext());
            });

            // Two spaces are appended and the last one is replaced by the icon span, leaving one
            // space before it; e.g. "D L" becomes "D L  " of length 5 with the span on index 4.
            // The drawable is enlarged by 12 px in each dimension.
            SpannableString spannable = new SpannableString(content + "  ");
            Drawable drawable = ContextCompat.getDrawable(getContext5(),
                    Paladin.trace(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.retail_order_basic_right_icon));
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() + 12, drawable.getIntrinsicHeight()+ 12);
                ImageSpan imageSpan = new ImageSpan(drawable);
                int maxSize = spannable.length();
                spannable.setSpan(imageSpan, maxSize - 1, maxSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            flashOrderResponsibilityView.setText(spannable);
        } else {
            flashOrderResponsibilityView.setText(content);
            flashOrderResponsibilityView.setOnClickListener(null);
        }
    }
    public static final String BID_LOGISTICS_CLICK = "b_ixvoza_online_e_tknrqw9v_mc";
    public TextView carrierLabelText;
    public ImageView carrierArrowIcon;
    public ImageView riderIcon;

    /**
     * Renders the shared views without renderLogistics' self-logistics branch or poiInfo refresh;
     * it reads poiInfo as last set and binds its map and carrier listeners to riderIcon,
     * carrierLabelText and carrierArrowIcon.
     */
    private void renderLogistics2(@NonNull final Context context, @NonNull final Order order) {
        final OrderLogistics logistic = order.orderLogistics;
        if (logistic == null) {
            return;
        }
        // Starts from resetView and bindLogisticsActions so each rule below only has to turn on
        // what applies.
        resetView(context);
        bindLogisticsActions(context, order);
        hideDispatchGroup();
        if (order.isAbnormalLogisticOrder()) {
            abnormalText.setVisibility(View.VISIBLE);
            if (order.logisticsAbnormalInfo == null) {
                abnormalText.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(order.logisticsAbnormalInfo.logisticsAbnormalDesc)) {
                abnormalText.setText(order.logisticsAbnormalInfo.logisticsAbnormalDesc);
                abnormalText.setVisibility(View.VISIBLE);
            } else {
                abnormalText.setVisibility(View.GONE);
            }
        } else {
            abnormalText.setVisibility(View.GONE);
        }

        if (poiInfo.ownRights && poiInfo.poiRights != null && poiInfo.poiRights.isInTime() && !TextUtils.isEmpty(order.rightsIcon)) {
            rightsLayout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(order.rightsBgColor)) {
                ((GradientDrawable) rightsLayout.getBackground()).setColor(Color.parseColor(order.rightsBgColor));
            }
            if (!TextUtils.isEmpty(order.rightsIcon)) {
                ImageLoaderConfig.getInstance().load(order.rightsIcon).into(rightsIcon);
            }
            if (!TextUtils.isEmpty(order.rightsColor)) {
                rightsText.setTextColor(Color.parseColor(order.rightsColor));
            }
            if (!TextUtils.isEmpty(order.rightsContent)) {
                rightsText.setText(order.rightsContent);
            }

            if (order.rightsValid) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_gm1pdtnq_mv").sendView();
            } else {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_71m8qvug_mv").sendView();
            }
        } else {
            rightsLayout.setVisibility(View.GONE);
        }

        // One-time pressure dialog build, guarded by pressureDialogShown.
        if (!pressureDialogShown) {
            pressureDialogShown = true;
            pressureDialogView = new RetailOrderPressureDialogView(getContext5());
            pressureDialogView.getComfirmBtn().setOnClickListener(new LogisticsDismissClickListener(this));
            pressureDialog = OrderDialogUtils.createTransparentDialog((Activity) getContext5(), pressureDialogView);
        }
        if (pressureItem != null
                && order.orderLogistics != null
                && LogisticsStatusHelper.isCancelledCode(order.orderLogistics.code)
                && order.orderLogistics.status == 5) {
            if (!TextUtils.isEmpty(pressureItem.acceptOrderDurationDesc)) {
                acceptDurationText.setVisibility(View.VISIBLE);
                acceptDurationText.setText(pressureItem.acceptOrderDurationDesc);
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_cqxwkwfn_mv").sendView();
            } else {
                acceptDurationText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(pressureItem.acceptOrderPressureDesc)) {
                this.pressureText.setVisibility(View.VISIBLE);
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_3zcb1crn_mv").sendView();
                final StringBuilder descBuilder = new StringBuilder();
                descBuilder.append(pressureItem.acceptOrderPressureDesc);
                if (!TextUtils.isEmpty(pressureItem.slowTakingReason)) {
                    descBuilder.append(",");
                    descBuilder.append(pressureItem.slowTakingReason);
                }
                if (pressureClickable) {
                    descBuilder.append(" >");
                    pressureText.setOnClickListener(new LogisticsRefreshClickListener(this));
                }
                this.pressureText.setText(descBuilder.toString());
            } else {
                this.pressureText.setVisibility(View.GONE);
            }
        } else {
            acceptDurationText.setVisibility(View.GONE);
            this.pressureText.setVisibility(View.GONE);
        }

        // 取餐码
        if (!TextUtils.isEmpty(logistic.pickCode)) {
            pickCodeText.setText(logistic.pickCode);
            pickCodeText.setVisibility(View.VISIBLE);
            // 是否高亮取件码
            if (logistic.hightlight) {
                pickCodeText.setPadding(DisplayUtil2.dp2px(context, 4), DisplayUtil2.dp2px(context, 2),
                        DisplayUtil2.dp2px(context, 4), DisplayUtil2.dp2px(context, 2));
                pickCodeText.setTextColor(TextResources.getColor(R.color.retail_order_color_FF192D));
                pickCodeText.setBackground(TextResources.getDrawable(Paladin.trace(R.drawable.retail_order_ride_code_stroke)));
            } else {
                pickCodeText.setPadding(0, DisplayUtil2.dp2px(context, 2), 0, DisplayUtil2.dp2px(context, 2));
                pickCodeText.setTextColor(TextResources.getColor(R.color.retail_order_color_black_222222));
                pickCodeText.setBackground(null);
            }
            // 首次展示取件码解析
            if (SpManager.getInstance().getBoolean("retail_first_pick_code_intro", true) && order.commonExtendAttr != null
                    && order.commonExtendAttr.precious) {
                firstPickCodeIntroLayout.setVisibility(View.VISIBLE);
                pickCodeIntroClose.setOnClickListener(new PickCodeIntroDismissListener(this));
            } else {
                firstPickCodeIntroLayout.setVisibility(View.GONE);
            }
        } else {
            pickCodeText.setVisibility(View.GONE);
            firstPickCodeIntroLayout.setVisibility(View.GONE);
        }

        // 取件码解释文案
        if (!TextUtils.isEmpty(logistic.pickCodeDesc)) {
            pickCodeDescText.setText(logistic.pickCodeDesc);
            pickCodeDescText.setVisibility(View.VISIBLE);
        } else {
            pickCodeDescText.setVisibility(View.GONE);
        }

        //点击了解取件码
        if (logistic.pickCodeWindow != null) {
            final String title = logistic.pickCodeWindow.description;
            final String footDesc = logistic.pickCodeWindow.footDesc;
            pickCodeHelpIcon.setOnClickListener(new PickCodeTipOpenListener(this, title, footDesc, context));
            pickCodeHelpIcon.setVisibility(View.VISIBLE);
        } else {
            pickCodeHelpIcon.setVisibility(View.GONE);
        }

        //取件码暂未开通
        if (!TextUtils.isEmpty(logistic.pickCodeNotSupportDesc)) {
            pickCodeNotSupportText.setText(logistic.pickCodeNotSupportDesc);
            pickCodeNotSupportText.setVisibility(View.VISIBLE);
        } else {
            pickCodeNotSupportText.setVisibility(View.GONE);
        }

        mtptTag.setVisibility(View.GONE);
        zrzsTag.setVisibility(View.GONE);
        if (logistic != null && logistic.status >= 10 && logistic.status < 40 && logistic.logisticsTagList != null) {
            // MTPT 标签
            if (logistic.logisticsTagList.contains(1) && poiInfo.hasMTPT()) {
                mtptTag.setVisibility(View.VISIBLE);
            } else {
                mtptTag.setVisibility(View.GONE);
            }
            // ZRZS 标签
            if (logistic.logisticsTagList.contains(2) && poiInfo.hasZRZS()) {
                zrzsTag.setVisibility(View.VISIBLE);
            } else {
                zrzsTag.setVisibility(View.GONE);
            }
        }

        // Statuses here go through an if-chain; 0 and 1 are tested last, and values such as 200
        // match no branch.
        final int status = logistic.status;
        final boolean isRiderAccepted = order.orderLogistics.status == 10;
        // 是否可以催单
        final int remindStatus = order.orderLogistics.orderRemindRiderStatus;
        if (isRiderAccepted && (remindStatus > 0 && remindStatus <= 3)) {
            if (remindTimer != null) {
                remindTimer.cancel();
            }
            final long ms = order.orderLogistics.remindEnableTime * 1000L - TimeUtil2.getServerTimeMillis();
            if (ms > 0) {
                remindTimer = new RemindTimer(ms, 1000L, remindButton, order, host.adapter);
                remindTimer.start();
            } else {
                remindTimer = null;
            }

            switch (remindStatus) {
                case 1:
                    remindButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_logistics_bg_button_normal));
                    remindButton.setText("催取货");
                    remindButton.setOnClickListener(new UrgeDeliveryCountdownListener(this, logistic, order));
                    break;
                case 2:
                    remindButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                    remindButton.setText("催取货");
                    remindButton.setOnClickListener(new LogisticsDetailClickListener2(this, order));
                    break;
                case 3:
                    remindButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                    remindButton.setText("已催取货");
                    remindButton.setOnClickListener(new UrgeDeliveryDialogListener(this, logistic, order));
                    break;
            }
            remindButton.setVisibility(View.VISIBLE);
            reportRemind(0, order);
        } else {
            remindButton.setVisibility(View.GONE);
        }

        // 第三方配送
        boolean isThirdCode = LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(logistic);
        // 设置送达时间
        final String deliverTitle;
        String deliverTime = "";

        // deliverTitle and deliverTime are set only when both latest fields are present;
        // deliverTime stays mutable because statuses 10, 15 and 40 overwrite an empty value with
        // their formatted time.
        if (!TextUtils.isEmpty(order.orderLogistics.latestDeliveryDesc)
                && !TextUtils.isEmpty(order.orderLogistics.latestDeliveryTime)) {
            deliverTitle = order.orderLogistics.latestDeliveryDesc;
            deliverTime = order.orderLogistics.latestDeliveryTime;
        } else {
            deliverTitle = "";
        }

        if (LogisticsStatusChecks.isCLogistics(logistic)) {
            actionButton.setEnabled(isThirdCode);
            ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                    isThirdCode ? Paladin.trace(R.drawable.retail_order_basic_right_icon) : -1, -1);
        } else {
            actionButton.setEnabled(true);
            ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1, Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);
        }
        // Status -1 uses the same rules as the other render paths.
        if (status == -1) {
            if (order.order_status == 4 && !LogisticsStatusChecks.isCLogistics(logistic)) {
                actionButton.setEnabled(true);
                ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1, Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);
                final String confirmTime = formatTime(order.confirmTime, false);
                final String timeStr = TextUtils.isEmpty(deliverTime) ? confirmTime : deliverTime;
                final String tipText = TextUtils.isEmpty(deliverTitle) ? context.getString(R.string.retail_order_prompt_user_accept_order) : deliverTitle;
                showTitleAndDescription(timeStr, tipText);
            } else {
                actionButton.setEnabled(false);
                ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1, -1, -1);
                hideTitleAndDescription();
            }

            PoiLicenseHelper.getDelivery();
            if (!LogisticsStatusChecks.isQikeThirdDistributor(logistic)) {
                showStatusTip(order);
                final boolean hasPreRestaurant = PoiLicenseHelper.needsPreRestaurant();
                if (order.order_status != 9 && !hasPreRestaurant
                        && (order.logisticsAbnormalInfo == null || 7 != order.logisticsAbnormalInfo.dispatchExceptionType)) {
                    setDeliverButtonText(order.orderLogistics, R.string.retail_order_logistics_deliver_button);
                    deliverButton.setVisibility(View.VISIBLE);
                    updateRightsBanner(order);
                }
            }
            if (order.order_status == 9) {
                statusText.setText(R.string.retail_order_logistics_status_cancel_desc);
                updateCarrierLabel("", false, null);
                if (logistic.id < 0) {
                    view.setVisibility(View.GONE);
                }
            } else {
                if (order.order_status != 8) {
                    statusText.setText(R.string.retail_order_logistics_user_send_food);
                } else {
                    view.setVisibility(View.GONE);
                }
                updateCarrierLabel("", false, null);
            }
        } else if (status == 20) {// 骑手取货
            // Status 20 boxes the 9002/9003 flag as a Byte for PatchProxy before its own
            // rendering.
            Object[] os = {context, order, new Byte((byte) (isThirdCode ? 1 : 0)), deliverTime, deliverTitle};
            ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "56f77a690e3fb5b18ca82cd61a9bb5f0",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "56f77a690e3fb5b18ca82cd61a9bb5f0");
            } else {
                if (logistic.dispatcher != null) {
                    statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistic.dispatcher.name);
                    updateCarrierLabel(getDispatcherType(context, logistic), true, order);
                }
                if (LogisticsStatusChecks.isCLogistics(logistic) && !isThirdCode) {
                    final String selfTime = formatTime(logistic.selfDeliveryTime, false);
                    if (logistic.selfDeliveryTime < 0L) {
                        statusText.setText(R.string.retail_order_logistics_send_food_without_time);
                    } else {
                        statusText.setText(context.getString(R.string.retail_order_logistics_send_food_with_time, selfTime));
                    }
                    updateCarrierLabel("", false, null);
                } else {
                    if (logistic.fetchTime != -1) {
                        final String fetchTime = formatTime(logistic.fetchTime, false);
                        final String timeText = TextUtils.isEmpty(deliverTime) ? fetchTime : deliverTime;
                        final String tipText = TextUtils.isEmpty(deliverTitle) ? context.getString(R.string.retail_order_logistics_status_fetch_goods) : deliverTitle;
                        showTitleAndDescription(timeText, tipText);
                    }
                    updateCompensateView(order, logistic);
                }
                if (logistic.type == 101 && !isThirdCode) {
                    if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                        thirdLogisticsButton.setVisibility(View.GONE);
                    } else {
                        thirdLogisticsButton.setVisibility(View.VISIBLE);
                        final boolean isInput = order.thirdLogistics == null
                                || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                        thirdLogisticsButton.setText(isInput ? R.string.retail_order_input_third_logistics
                                : R.string.retail_order_modify_third_logistics);
                        thirdLogisticsButton.setOnClickListener(new CancelLogisticsClickListener(this, isInput, order, context));
                    }
                    final RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                    if (thirdLogistics == null) {
                        thirdPlatformText.setVisibility(View.GONE);
                        courierNameView.setVisibility(View.GONE);
                        courierPhoneView.setVisibility(View.GONE);
                    } else {
                        if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                            thirdPlatformText.setVisibility(View.GONE);
                        } else {
                            thirdPlatformText.setVisibility(View.VISIBLE);
                            thirdPlatformText.setText(context.getString(R.string.retail_order_logistics_third_platform,
                                    thirdLogistics.getLogisticsPlatformName()));
                        }
                        if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                            courierNameView.setVisibility(View.GONE);
                        } else {
                            courierNameView.setVisibility(View.VISIBLE);
                            courierNameView.setText(thirdLogistics.getCourierName());
                        }
                        if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                            courierPhoneView.setVisibility(View.GONE);
                        } else {
                            courierPhoneView.setVisibility(View.VISIBLE);
                            if (thirdLogistics.isRiderPrivacyPhone() && poiInfo.isMedicalPoi()) {
                                final String phone = thirdLogistics.getCourierPhone().replace(",", "转");
                                courierPhoneView.setText(phone);
                            } else {
                                courierPhoneView.setText(thirdLogistics.getCourierPhone());
                            }
                        }
                    }
                }
                if (order.confirmDeliveryStatus == 1 || order.confirmDeliveryStatus == 2) {
                    confirmSendText.setVisibility(View.VISIBLE);
                    confirmSendText.setText(order.confirmDeliveryStatus == 1
                            ? context.getString(R.string.retail_order_confirm_send)
                            : context.getString(R.string.retail_order_logistics_confirm_send_already_notice));
                }
                if (order.confirmDeliveryStatus == 1) {
                    confirmSendText.setOnClickListener(new LogisticsOpenListener(this, context, order));
                } else {
                    confirmSendText.setClickable(false);
                }
            }
        } else if (status == 5) {
            if (DeliverySupport.isLogisticsSupported() || LogisticsStatusHelper.isTerminalCode(logistic.code)
                    || LogisticsStatusChecks.isQikeThirdDistributor(logistic)) {
                statusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                hideDispatchGroup();
                updateCarrierLabel("", false, null);
            }
            updateStatus(context, order, deliverTime, deliverTitle);
            if (!isThirdCode) {
                cancelDispatchButton.setVisibility(View.VISIBLE);
            }
        } else if (status == 10) {// 骑手接单
            // A known confirm time fills an empty deliverTime; e.g. a confirm time formatting as
            // 14:05 becomes the time row when no latest time was given.
            if (logistic.confirmTime != -1) {
                final String statusTime = formatTime(logistic.confirmTime, false);
                deliverTime = TextUtils.isEmpty(deliverTime) ? statusTime : deliverTime;
                final String tipText = TextUtils.isEmpty(deliverTitle) ? context.getString(R.string.retail_order_status_accept_by_rider) : deliverTitle;
                showTitleAndDescription(deliverTime, tipText);
            }

            if (LogisticsStatusHelper.isTerminalCode(logistic.code) || LogisticsStatusChecks.isQikeThirdDistributor(logistic)) {
                hideDispatchGroup();
            }

            if (logistic.dispatcher != null) {
                statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistic.dispatcher.name);
                updateCarrierLabel(getDispatcherType(context, logistic), true, order);
            }
            updateCompensateView(order, logistic);
        } else if (status == 15) {// 骑手到店
            Object[] os = {context, order, deliverTime, deliverTitle};
            ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "1b3dd67ee4424cd194d6b0beefad8e54",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "1b3dd67ee4424cd194d6b0beefad8e54");
            } else {
                if (logistic.dispatcher != null) {
                    statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistic.dispatcher.name);
                    updateCarrierLabel(getDispatcherType(context, logistic), true, order);
                    String statusTime = formatTime(logistic.arrivePoiTime, false);
                    deliverTime = TextUtils.isEmpty(deliverTime) ? statusTime : deliverTime;
                    final String tipText = TextUtils.isEmpty(deliverTitle) ? context.getString(R.string.retail_order_status_rider_arrived) : deliverTitle;
                    showTitleAndDescription(deliverTime, tipText);
                }
                updateCompensateView(order, logistic);
            }
        } else if (status == 40) {// 已送达
            if (logistic.dispatcher != null) {
                statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistic.dispatcher.name);
                updateCarrierLabel(getDispatcherType(context, logistic), true, order);
            } else {
                statusText.setText(R.string.retail_order_logistics_confirm_send_already_notice);
                updateCarrierLabel("", false, null);
            }
            if (logistic.completedTime != -1) {
                String deliveryTime = formatTime(logistic.completedTime, false);
                deliverTime = TextUtils.isEmpty(deliverTime) ? deliveryTime : deliverTime;
                final String tipText = TextUtils.isEmpty(deliverTitle) ? context.getString(R.string.retail_order_status_accept_by_user) : deliverTitle;
                showTitleAndDescription(deliverTime, tipText);
            }
            if (order.noFaceDeliveryInfo != null && order.noFaceDeliveryInfo.riderHasDeliverySpecifiedPosition) {
                actionButton.setText("订单已送达指定位置");
            }
            updateRiderPosition(order);
            if (logistic.dispatcher != null
                    && !TextHighlightUtils.isEmpty(logistic.dispatcher.mobile) && !TextUtils.isEmpty(logistic.dispatcher.name)) {
                phoneIcon.setVisibility(View.VISIBLE);
                if (!LogisticsStatusChecks.isZbBackflowLogistics(order)) {
                    updateReceiveEntry(context, true, order);
                }
            }
        } else if (status == 100) { // 配送取消
            Object[] os = {context, order, new Byte((byte) (isThirdCode ? 1 : 0)), deliverTime, deliverTitle};
            ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ac1b67a628f93a79fbc0b970da7807f3",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "ac1b67a628f93a79fbc0b970da7807f3");
            } else {
                if (logistic.cancelTime != -1) {
                    final String rawTime = formatTime(logistic.cancelTime, false);
                    final String timeText = TextUtils.isEmpty(deliverTime) ? rawTime : deliverTime;
                    final String tip = TextUtils.isEmpty(deliverTitle) ? context.getString(R.string.retail_order_logistics_status_cancel_logistic) : deliverTitle;
                    showTitleAndDescription(timeText, tip);
                }

                if (logistic.dispatcher != null
                        && !TextUtils.isEmpty(logistic.dispatcher.name)) {
                    statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistic.dispatcher.name);
                    updateCarrierLabel(getDispatcherType(context, logistic), true, order);
                    if (!TextHighlightUtils.isEmpty(logistic.dispatcher.mobile)) {
                        phoneIcon.setVisibility(View.VISIBLE);
                        if (!LogisticsStatusChecks.isZbBackflowLogistics(order)) {
                            updateReceiveEntry(context, true, order);
                        }
                        updateRiderPosition(order);
                    }
                } else {
                    if (order.order_status == 9) {
                        statusText.setText(R.string.retail_order_logistics_status_cancel_desc);
                    } else {
                        statusText.setText(R.string.retail_order_logistics_status_already_cancel_desc);
                    }
                    updateCarrierLabel("", false, null);
                }
                if (order.order_status != 9
                        && order.order_status != 8) {
                    // The test is written as the negation of the one in renderLogistics: a missing
                    // Delivery or exception type 7 goes to the call-tip path, anything else to the
                    // redeliver button.
                    if (PoiLicenseHelper.getDelivery() == null
                            || order.logisticsAbnormalInfo != null && 7 == order.logisticsAbnormalInfo.dispatchExceptionType) {
                        final Delivery entry = PoiLicenseHelper.getDelivery();
                        final boolean isPre = entry != null && LogisticsStatusHelper.isCancelledCode(entry.code);
                        if (isPre) {
                            showStatusTip(order);
                        }
                    } else {
                        setDeliverButtonText(order.orderLogistics, R.string.retail_order_logistics_redeliver_button);
                        deliverButton.setVisibility(View.VISIBLE);
                        updateRightsBanner(order);
                    }
                }
                rightsLayout.setVisibility(View.GONE);
            }
        } else if (status == 21) {
            updateStatusTime(context, order, logistic, logistic.collectTime, R.string.retail_order_relay_delivery_gather_food, deliverTime, deliverTitle);
        } else if (status == 22) {
            updateStatusTime(context, order, logistic, logistic.departureTime, R.string.retail_order_relay_delivery_food_transport, deliverTime, deliverTitle);
        } else if (status == 23) {
            updateStatusTime(context, order, logistic, logistic.reachTime, R.string.retail_order_relay_delivery_arrive_distribution_sites, deliverTime, deliverTitle);
        } else if (status == 24) {
            updateStatusTime(context, order, logistic, logistic.takeTime, R.string.retail_order_relay_delivery_food_delivery, deliverTime, deliverTitle);
        } else if (status == 0 || status == 1) {
            // Delayed dispatch for terminal or qike codes with delayPushSecond above 0; the wait
            // group rules match those in renderLogistics.
            if ((LogisticsStatusHelper.isTerminalCode(logistic.code) || LogisticsStatusChecks.isQikeThirdDistributor(logistic))
                    && logistic.delayPushSecond > 0//延迟发单
                    ) {
                statusText.setText(R.string.retail_order_show_before_logistic_wait_tip);
                if (logistic == null) {
                    waitGroup.setVisibility(View.GONE);
                } else {
                    int delayPushMin = logistic.delayPushMin;
                    if (delayPushMin < 0) {
                        waitGroup.setVisibility(View.GONE);
                    }
                    if (logistic.sendTime != -1 && logistic.delayPushSecond != -1) {
                        if (!PoiLicenseHelper.isLogisticCountDownInvisible() && !OrderUtils.isScheduledOrder(order)) {
                            waitGroup.setVisibility(View.VISIBLE);
                            beforeLogisticWaitTimeView.setText(String.format(TextResources.getString(R.string.retail_order_show_before_logistic_wait_minute), String.valueOf(delayPushMin)));
                        } else {
                            waitGroup.setVisibility(View.GONE);
                        }
                    } else {
                        waitGroup.setVisibility(View.GONE);
                    }
                }
                cancelDispatchButton.setVisibility(View.GONE);
            } else {
                statusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                cancelDispatchButton.setVisibility(View.VISIBLE);
                hideDispatchGroup();
            }
            updateCarrierLabel("", false, null);
            updateStatus(context, order, deliverTime, deliverTitle);
        }

        // Cancel-button rules after the chain, in the same order as the other render paths.
        if (!OrderChecker.isSelfPickup(order)
                && !OrderUtils.isScheduledOrder(order)
                && (LogisticsStatusChecks.isKLogistics(order.orderLogistics)
                || LogisticsStatusChecks.isServerManagedLogistics(order.orderLogistics)
                || PoiLicenseHelper.isHybridLogistic()
                || LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics))) {
            cancelDispatchButton.setVisibility(View.GONE);
        }

        // 平台配送子业务码下，骑手接单后不展示取消配送
        if (DeliveryCodeUtils.isForbiddenCode(order.logisticsSubCode) && (status == 10
                || status == 15 || status == 20 || status == 21 || status == 22
                || status == 23 || status == 24 || status == 40)) {
            cancelDispatchButton.setVisibility(View.GONE);
        }

        // 取消配送按钮按 dispatchCancelAllow 展示
        if (LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics)
                && (status == 0 ||
                status == 5 ||
                status == 10 ||
                status == 15)) {
            cancelDispatchButton.setVisibility(order.orderLogistics.dispatchCancelAllow ? View.VISIBLE : View.GONE);
        }

        // 更改配送方式入口
        final boolean showChangeSelfLogistics = order.isCanChangeSelfLogistics();
        changeSelfLogisticsView.setVisibility(showChangeSelfLogistics ? View.VISIBLE : View.GONE);
        // 更改配送方式展示埋点
        if (changeSelfLogisticsView.getVisibility() == View.VISIBLE) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_vrjfql5o_mv").sendView();
            changeSelfLogisticsView.setOnClickListener(new SelfDeliveryDialogListener(this,context, order));
            cancelDispatchButton.setVisibility(View.GONE);
        }

        // 是否显示异常工单入口
        if (order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport() && order.bizTagUavDelivery != 1) {
            complainButton.setVisibility(View.VISIBLE);
            complainButton.setText(R.string.retail_order_logistics_complain_rider_button);
            complainButton.setOnClickListener(new WorkbenchOpenListener(this, context, order));
        } else {
            complainButton.setVisibility(View.GONE);
        }

        //显示骑手电话入口
        if ((logistic.dispatchMaster != null && !TextHighlightUtils.isEmpty(logistic.dispatchMaster.mobile))
                || (logistic.dispatchAssistant != null && !TextHighlightUtils.isEmpty(logistic.dispatchAssistant.mobile))) {
            final PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            // Privacy window: minutes times 60, or 0 without a poi.
            final long expireSeconds = poiInfo == null ? 0 : poiInfo.dispatcherPrivacyExpire * 60L;
            // 运单已完成/已取消,超过骑手保护时间,则不显示电话图标
            if ((order.order_status == 8 || order.order_status == 9)
                    && (System.currentTimeMillis() / 1000 - order.utime > expireSeconds)) {
                phoneIcon.setVisibility(View.GONE);
            } else {
                phoneIcon.setVisibility(View.VISIBLE);
            }

        }

        // 加小费金额
        if (logistic != null) {
            if (order.bizTagUavDelivery == 1) {
                addTipButton.setVisibility(View.GONE);
            } else if (logistic.showAddTip == 0) {
                addTipButton.setVisibility(View.GONE);
            } else if (logistic.showAddTip == 1) {
                addTipButton.setText(R.string.retail_order_logistics_add_fee);
                addTipButton.setVisibility(View.VISIBLE);
            } else if (logistic.showAddTip == 2) {
                addTipButton.setText(R.string.retail_order_logistics_change_fee);
                addTipButton.setVisibility(View.VISIBLE);
            }
        }

        // 配送费
        if (LogisticsStatusChecks.isServerJLogistics(logistic) || LogisticsStatusChecks.isServerManagedLogistics(logistic)
                || LogisticsStatusChecks.isILogistics(logistic) || LogisticsStatusChecks.isQikeThirdDistributor(logistic)) {
            // Same four fee cases as renderLogistics; payAmount and tipFee go to buildPriceSpan as
            // they are.
            if (logistic != null) {
                final int statusCode = logistic.status;
                final boolean tipFeeEnabled = DeliverySupport.isPlatformDelivery();
                // 指定状态下且订单未取消时展示实付配送费
                final boolean showPayAmount = (statusCode == 10 || statusCode == 15
                        || statusCode == 20 || statusCode == 40 || statusCode == 200)
                        && order.order_status != 9;
                final boolean isZbDispatch = logistic.zbType == 1;
                if (isZbDispatch && (showPayAmount || (statusCode == 0 && order.order_status != 9))) {
                    this.realFeeText.setVisibility(View.VISIBLE);
                    this.realFeeText.setText(buildPriceSpan(context, context.getString(R.string.retail_order_real_fee), logistic.payAmount));

                    if (statusCode == 0) {
                        bindTipFee(context, order);
                    }
                } else if (!NumberFormatUtils.isZero(logistic.tipFee)
                        && ((tipFeeEnabled && !isZbDispatch) || LogisticsStatusChecks.isServerManagedLogistics(logistic)
                        || LogisticsStatusChecks.isILogistics(logistic))
                        && showPayAmount) {
                    this.realFeeText.setVisibility(View.GONE);
                    this.tipFeeText.setVisibility(View.VISIBLE);
                    this.tipFeeText.setText(buildPriceSpan(context, context.getString(R.string.retail_order_logistics_fee_already_added), logistic.tipFee));
                } else if (!NumberFormatUtils.isZero(logistic.tipFee) && (logistic.showAddTip == 1 || logistic.showAddTip == 2)) {
                    if (statusCode == 5) {
                        this.realFeeText.setVisibility(View.VISIBLE);
                        this.realFeeText.setText(buildPriceSpan(context, context.getString(R.string.retail_order_real_fee), logistic.payAmount));
                    } else {
                        this.realFeeText.setVisibility(View.GONE);
                    }
                    tipFeeText.setVisibility(View.VISIBLE);
                    tipFeeText.setText(buildPriceSpan(context, context.getString(R.string.retail_order_logistics_fee_already_added), logistic.tipFee));
                } else {
                    if (statusCode == 5) {
                        this.realFeeText.setVisibility(View.VISIBLE);
                        this.realFeeText.setText(buildPriceSpan(context, context.getString(R.string.retail_order_real_fee), logistic.payAmount));
                    } else {
                        this.realFeeText.setVisibility(View.GONE);
                    }
                    bindTipFee(context, order);
                }
            }
        }

        // 第三方配送或自配送
        if (isThirdCode || LogisticsStatusChecks.isZbBackflowLogistics(order)) {
            dispatchCallButton.setVisibility(View.GONE);
            cancelDispatchButton.setVisibility(View.GONE);
            if (logistic.dispatcher != null
                    && !TextUtils.isEmpty(logistic.dispatcher.mobile)) {
                dispatcherMobileText.setVisibility(View.VISIBLE);
                dispatcherMobileText.setText(context.getString(R.string.retail_order_logistics_dispatcher_mobile, logistic.dispatcher.mobile));
            } else {
                dispatcherMobileText.setVisibility(View.GONE);
            }
        }

        // 是否显示配送信息部分
        boolean isLastInfoShow =
                deliveryTimeText.getVisibility() == View.VISIBLE
                        || dispatcherMobileText.getVisibility() == View.VISIBLE
                        || dispatchCodeView.getVisibility() == View.VISIBLE
                        || actionButton.getVisibility() == View.VISIBLE
                        || tipFeeText.getVisibility() == View.VISIBLE
                        || realFeeText.getVisibility() == View.VISIBLE
                        || courierNameView.getVisibility() == View.VISIBLE
                        || thirdPlatformText.getVisibility() == View.VISIBLE
                        || courierPhoneView.getVisibility() == View.VISIBLE
                        || abnormalText.getVisibility() == View.VISIBLE;
        // showSendGroup keeps the info container open for status 20 C-logistics with both
        // third-party and confirm entries visible.
        boolean showSendGroup = status == 20
                && LogisticsStatusChecks.isCLogistics(logistic)
                && !isThirdCode
                && thirdLogisticsButton.getVisibility() == View.VISIBLE
                && confirmSendText.getVisibility() == View.VISIBLE;

        if (isLastInfoShow || showSendGroup) {
            infoGroup.setVisibility(View.VISIBLE);
            infoDivider.setVisibility(View.VISIBLE);
        } else {
            infoGroup.setVisibility(View.GONE);
            infoDivider.setVisibility(View.GONE);
        }

        // 底部按钮部分
        boolean isActionShow = topDivider.getVisibility() == View.VISIBLE
                || complainButton.getVisibility() == View.VISIBLE
                || addTipButton.getVisibility() == View.VISIBLE
                || changeSelfLogisticsView.getVisibility() == View.VISIBLE
                || cancelDispatchButton.getVisibility() == View.VISIBLE
                || deliverButton.getVisibility() == View.VISIBLE
                || dispatchCallButton.getVisibility() == View.VISIBLE
                || extraInfoText.getVisibility() == View.VISIBLE
                || confirmSendText.getVisibility() == View.VISIBLE
                || thirdLogisticsButton.getVisibility() == View.VISIBLE
                || bottomText.getVisibility() == View.VISIBLE;

        if (isActionShow) {
            actionGroup.setVisibility(View.VISIBLE);
        } else {
            actionGroup.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);
        }
        // The listeners capture the same logistics object the render read.
        final OrderLogistics currentLogistics = order.orderLogistics;
        phoneIcon.setOnClickListener(new OrderLogisticsOpenListener(this, order, context));
        deliverButton.setOnClickListener(new RedeliverClickListener(this, context, order, null));
        cancelDispatchButton.setOnClickListener(new CancelDeliveryListener(this, order, context));
        dispatchCallButton.setOnClickListener(new SelfDeliveryListener(this, order, context));
        addTipButton.setOnClickListener(new DeliveryActionListener(this, context, order));
        riderIcon.setOnClickListener(new LogisticMapClickListener(this, order, context));
        actionButton.setOnClickListener(new LogisticsDetailClickListener(this, context, currentLogistics, order));
        realFeeText.setOnClickListener(new FeeDetailClickListener(this, currentLogistics, order, context));
        carrierLabelText.setOnClickListener(new RiderHomeClickListener(this, currentLogistics, order, context));
        carrierArrowIcon.setOnClickListener(new RiderHomeAltClickListener(this, currentLogistics, order, context));
        closeIcon.setOnClickListener(new DismissRiderBannerListener(this));
        // 无人机配送的状态文案
        if (order.bizTagUavDelivery == 1) {
            final int uavStatus = logistic.status;
            if (uavStatus == 10) {
                actionButton.setText("无人机已接单");
            } else if (uavStatus == 15) {
                actionButton.setText("取货员已到店");
            } else if (uavStatus == 20) {
                actionButton.setText("取货员已取货");
            } else if (uavStatus == 40) {
                actionButton.setText("订单已送达");
            }
        }
        OrderUtils.showLogisticsPics(getContext5(), order,
                logisticsStatusPicsScrollView, picContainer, order.latestLogisticsStatusPicList, true);
        renderQingyunLogistics(context, order, logistic);
    }

    private void renderQingyunLogistics(@NonNull Context context, @NonNull Order data, OrderLogistics logistics) {
        // Without qingyun data this returns, leaving those views as resetView hid them.
        if (logistics == null || logistics.qingyunLogistics == null) {
            return;
        }
        OrderLogistics.QingyunLogistics qingyunLogistics = logistics.qingyunLogistics;
        // 无相关配送权限时不展示入口
        if (!PoiLicenseHelper.isSelfDelivery() && !PoiLicenseHelper.isDeliveryEnabled()
                && !poiInfo.hasZRZS() && !LogisticsStatusChecks.isCLogistics(logistics)) {
            // Without self delivery, enabled delivery, ZRZS support or C logistics, the
            // more-logistics entry hides; otherwise canSendQingyun decides.
            logisticsMoreView.setVisibility(View.GONE);
        } else {
            if (qingyunLogistics.canSendQingyun) {
                // The intro shows only when the bottom divider (also the special intro view) is
                // hidden and the intro has not been dismissed for this poi, so the two intros do
                // not appear together.
                if (bottomDivider.getVisibility() != View.VISIBLE && !RetailInfoHelper.getLocalSPForPoi().hasShowQingYunIntro()) {
                    introView.setVisibility(View.VISIBLE);
                }
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_shangou_online_e_9z80dbd9_mv").sendView();
                // The action group is forced visible because the more-logistics entry sits in it.
                actionGroup.setVisibility(View.VISIBLE);
                logisticsMoreView.setVisibility(View.VISIBLE);
            } else {
                logisticsMoreView.setVisibility(View.GONE);
            }
        }
        // When switching to self logistics is allowed and qingyun can be sent, a visible switch
        // entry gets a label and a new listener that replaces the one set earlier in the bind,
        // opening the self-delivery selection page with the bean JSON and the view id.
        if (data.isCanChangeSelfLogistics() && qingyunLogistics.canSendQingyun) {
            if (changeSelfLogisticsView.getVisibility() == View.VISIBLE) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_vrjfql5o_mv").sendView();
                logisticSelfLabelView.setVisibility(View.VISIBLE);
                logisticSelfLabelView.setText(R.string.retail_order_btn_delivery_more);
                changeSelfLogisticsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_vrjfql5o_mc").sendClick();
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                                "itakeawaybiz://app-router.example/mtf?mtf_page=flap&flap_id=retail_self_delivery_selection&flap_entry=SelfDeliverySelectionPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false")
                                .appendParam(KEY_BEAN_JSON, JsonUtils2.toJson(qingyunLogistics))
                                .appendParam("order_view_id", String.valueOf(data.view_id))
                                .open(context);
                    }
                });
            } else {
                logisticSelfLabelView.setVisibility(View.GONE);
            }
        } else {
            logisticSelfLabelView.setVisibility(View.GONE);
        }

        // Once qingyun has started, its detail line, carrier label and phone icon show, and
        // hideDeliveryViews clears the regular rider, fee and button views, including the action
        // group; a later four-wheel button can show the group again.
        if (qingyunLogistics.hasQingyunStarted) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_d8nth6uc_mv").sendView();
            qingyunDetailDescView.setVisibility(View.VISIBLE);
            if (logistics.dispatcher != null && !TextUtils.isEmpty(logistics.dispatcher.name)) {
                phoneIcon.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(qingyunLogistics.carrierName)) {
                callButton.setVisibility(View.VISIBLE);
                callButton.setEnabled(true);
                // The carrier label stays enabled but its listener is cleared, so tapping it does
                // nothing.
                callButton.setText(TextResources.getFormattedString(R.string.retail_order_qingyun_carrier_label, qingyunLogistics.carrierName));
                callButton.setOnClickListener(null);
            }
            hideDeliveryViews();
        } else {
            qingyunDetailDescView.setVisibility(View.GONE);
        }

        // These listeners are attached even while the views are hidden, so they are ready when a
        // later bind shows them.
        introView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideIntro(OrderLogisticsCard.this);
            }
        });

        logisticsMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_shangou_online_e_9z80dbd9_mc").sendClick();
                hideIntro(OrderLogisticsCard.this);
                openDeliveryDetails(OrderLogisticsCard.this, context, data);
            }
        });

        qingyunDetailDescView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_d8nth6uc_mc").sendClick();
                openDeliveryDetails(OrderLogisticsCard.this, context, data);
            }
        });
    }

    /**
     * Called from resetView so every render starts with no qingyun entries.
     */
    private void hideQingyunViews() {
        introView.setVisibility(View.GONE);
        logisticsMoreView.setVisibility(View.GONE);
        qingyunDetailDescView.setVisibility(View.GONE);
        logisticSelfLabelView.setVisibility(View.GONE);
    }

    /**
     * Hides the intro and records that for the poi so renderQingyunLogistics does not show it
     * again.
     */
    private void dismissQingYunIntro() {
        introView.setVisibility(View.GONE);
        RetailInfoHelper.getLocalSPForPoi().setHasShowQingYunIntro(true);
    }


    /**
     * Used once qingyun has started; besides the rider and fee rows it hides the action group and
     * rights banner and stops the notice flipper.
     */
    private void hideDeliveryViews() {
        callIcon.setVisibility(View.GONE);

        tipFeeText.setVisibility(View.GONE);
        realFeeText.setVisibility(View.GONE);
        courierNameView.setVisibility(View.GONE);
        thirdPlatformText.setVisibility(View.GONE);
        courierPhoneView.setVisibility(View.GONE);
        remindButton.setVisibility(View.GONE);
        actionGroup.setVisibility(View.GONE);
        detailIcon.setVisibility(View.GONE);
        complainButton.setVisibility(View.GONE);
        addTipButton.setVisibility(View.GONE);
        changeSelfLogisticsView.setVisibility(View.GONE);
        logisticSelfLabelView.setVisibility(View.GONE);
        cancelDispatchButton.setVisibility(View.GONE);
        deliverButton.setVisibility(View.GONE);
        bottomDivider.setVisibility(View.GONE);
        dispatchCallButton.setVisibility(View.GONE);
        confirmSendText.setVisibility(View.GONE);
        thirdLogisticsButton.setVisibility(View.GONE);

        rightsLayout.setVisibility(View.GONE);
        hideNoticeFlipper();
    }

    /**
     * True when the account Delivery's code equals "4033"; false without a Delivery.
     */
    private static boolean isDeliveryCodeBlocked() {
        Delivery delivery = PoiLicenseHelper.getDelivery();
        return delivery != null && "4033".equals(delivery.code);
    }

    /**
     * Crowd text when delivery is enabled or the account code is 4033, and also whenever
     * LogisticsStatusChecks.isHOrCode4033 is false for the logistics; defaultRes is used only when
     * that check holds and neither earlier condition does.
     */
    private void setDeliverButtonText(OrderLogistics logistics, @StringRes int defaultRes) {
        if (PoiLicenseHelper.isDeliveryEnabled() || isDeliveryCodeBlocked()) {
            deliverButton.setText(R.string.retail_order_delivery_crowd);
        } else if (!LogisticsStatusChecks.isHOrCode4033(logistics)) {
            deliverButton.setText(R.string.retail_order_delivery_crowd);
        } else {
            deliverButton.setText(defaultRes);
        }
    }

    /**
     * Drone action texts by status; other statuses and non-drone orders keep the current text.
     */
    private void showUavStatus(Order data, OrderLogistics logistics) {
        if (data.bizTagUavDelivery != 1) {
            return;
        }
        switch (logistics.status) {
            case 10:
                actionButton.setText("无人机已接单");
                break;
            case 15:
                actionButton.setText("取货员已到店");
                break;
            case 20:
                actionButton.setText("取货员已取货");
                break;
            case 40:
                actionButton.setText("订单已送达");
                break;
            default:
                break;
        }
    }

    /**
     * Tip button by showAddTip: 0 hides, 1 add text, 2 change text, other values leave it; drone
     * orders hide it. Returns early without logistics.
     */
    private void updateAddTip(@NonNull Order data) {
        OrderLogistics logistics = data.orderLogistics;
        if (logistics == null)
            return;
        //订单类型是无人机时，隐藏加小费按钮
        if (data.bizTagUavDelivery == 1) {
            addTipButton.setVisibility(View.GONE);
        } else {
            if (logistics.showAddTip == 0) {
                addTipButton.setVisibility(View.GONE);
            } else if (logistics.showAddTip == 1) {
                addTipButton.setText(R.string.retail_order_logistics_add_fee);
                addTipButton.setVisibility(View.VISIBLE);
            } else if (logistics.showAddTip == 2) {
                addTipButton.setText(R.string.retail_order_logistics_change_fee);
                addTipButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateRights(@NonNull Order data) {
        // Rights banner: owned rights within their time window and a non-empty order icon; colors
        // must parse and the background must be a GradientDrawable.
        if (poiInfo.ownRights
                && poiInfo.poiRights != null
                && poiInfo.poiRights.isInTime()
                && !TextUtils.isEmpty(data.rightsIcon)) {
            rightsLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.rightsBgColor)) {
                GradientDrawable drawable = (GradientDrawable) rightsLayout.getBackground();
                drawable.setColor(Color.parseColor(data.rightsBgColor));
            }
            if (!TextUtils.isEmpty(data.rightsIcon)) {
                ImageConfig.ImageRequestBuilder config = ImageLoaderConfig.createConfig();
                config.load(data.rightsIcon).into(rightsIcon);
            }
            if (!TextUtils.isEmpty(data.rightsColor)) {
                rightsText.setTextColor(Color.parseColor(data.rightsColor));
            }
            if (!TextUtils.isEmpty(data.rightsContent)) {
                rightsText.setText(data.rightsContent);
            }
            if (data.rightsValid) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_gm1pdtnq_mv").sendView();
            } else {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_71m8qvug_mv").sendView();
            }
        } else {
            rightsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Baseline for each render: clears the status text, hides the time, fee, third-party,
     * abnormal, mobile and picture rows, stops the count-up, clears the carrier label, and hides
     * the qingyun and four-wheel views.
     */
    private void resetView(@NonNull Context context) {
        statusText.setText("");
        dispatchCodeView.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
        countUpView.setVisibility(View.GONE);
        deliveryTimeText.setVisibility(View.GONE);
        tipFeeText.setVisibility(View.GONE);
        realFeeText.setVisibility(View.GONE);
        // -1 with showEta false stops the count-up and also hides the delivery time row.
        updateCountDown(context, -1, false);
        updateCarrierLabel("", false, null);
        thirdPlatformText.setVisibility(View.GONE);
        courierNameView.setVisibility(View.GONE);
        courierPhoneView.setVisibility(View.GONE);
        abnormalText.setVisibility(View.GONE);
        dispatcherMobileText.setVisibility(View.GONE);
        logisticsStatusPicsScrollView.setVisibility(View.GONE);
        hideQingyunViews();
        cardPresenter.hideFourWheelViews();
    }


    private void bindLogisticsActions(@NonNull Context context, @NonNull Order data) {
        // A reset scheduled by an earlier bind is removed first, so it cannot recolor the button
        // while it shows this order.
        cancelDispatchButton.removeCallbacks(resetCancelColorRunnable);
        // 初始化订单文案
        cancelDispatchButton.setText(R.string.retail_order_logistics_cancel_button);
        //检查目前是否正在进行取消配送操作（客户端倒计时）
        if (data.orderLogistics != null) {
            // cancelLogisticStatus 2 is black, 1 is gray until cancelLogisticEndTime and black
            // after, any other value gray. The end time is compared with System.currentTimeMillis,
            // so it is device-clock milliseconds; e.g. an end 5000 ms ahead posts the reset 5000
            // ms later.
            if (data.orderLogistics.cancelLogisticStatus == 2) {
                cancelDispatchButton.setTextColor(TextResources.getColor(R.color.retail_order_color_black_222222));
            } else if (data.orderLogistics.cancelLogisticStatus == 1) {
                if (System.currentTimeMillis() < data.orderLogistics.cancelLogisticEndTime) {
                    cancelDispatchButton.setTextColor(TextResources.getColor(R.color.retail_order_color_disable));
                    cancelDispatchButton.postDelayed(resetCancelColorRunnable, data.orderLogistics.cancelLogisticEndTime - System.currentTimeMillis());
                } else {
                    cancelDispatchButton.setTextColor(TextResources.getColor(R.color.retail_order_color_black_222222));
                }
            } else {
                cancelDispatchButton.setTextColor(TextResources.getColor(R.color.retail_order_color_disable));
            }
        }
        dispatchCallButton.setText(R.string.retail_order_self_send_food);
        // Status 100 gets the redeliver default text and every other status the deliver text;
        // setDeliverButtonText may still choose the crowd text. A null logistics or status takes
        // the deliver text.
        if (data.orderLogistics != null && data.orderLogistics.status != null
                && data.orderLogistics.status.intValue() == 100) {
            setDeliverButtonText(data.orderLogistics, R.string.retail_order_logistics_redeliver_button);
        } else {
            setDeliverButtonText(data.orderLogistics, R.string.retail_order_logistics_deliver_button);
        }
        // hideActionViews hides every button and icon; updateReceiveEntry with false hides the
        // rate entry until a status case asks for it.
        hideActionViews();
        updateReceiveEntry(context, false, data);
    }

    /**
     * Abnormal line: shown only for an abnormal order whose info has a non-empty description.
     */
    private void updateAbnormalInfo(@NonNull Order data) {
        if (data.isAbnormalLogisticOrder()) {
            abnormalText.setVisibility(View.VISIBLE);
            if (data.logisticsAbnormalInfo == null) {
                abnormalText.setVisibility(View.GONE);
                return;
            }
            if (!TextUtils.isEmpty(data.logisticsAbnormalInfo.logisticsAbnormalDesc)) {
                abnormalText.setText(data.logisticsAbnormalInfo.logisticsAbnormalDesc);
                abnormalText.setVisibility(View.VISIBLE);
                return;
            }
        }
        abnormalText.setVisibility(View.GONE);
    }

    /**
     * Binds every tap handler for one order; codeFlag goes only to the deliver button's listener.
     */
    private void bindClickListeners(String codeFlag, @NonNull Context context, @NonNull Order data) {
        final OrderLogistics orderLogistics = data.orderLogistics;
        phoneIcon.setOnClickListener(new OrderLogisticsOpenListener(this, data, context));
        deliverButton.setOnClickListener(new RedeliverClickListener(this, context, data, codeFlag));
        cancelDispatchButton.setOnClickListener(new CancelDeliveryListener(this, data, context));
        dispatchCallButton.setOnClickListener(new SelfDeliveryListener(this, data, context));
        addTipButton.setOnClickListener(new DeliveryActionListener(this, context, data));
        detailIcon.setOnClickListener(new LogisticMapClickListener(this, data, context));
        actionButton.setOnClickListener(new LogisticsDetailClickListener(this, context, orderLogistics, data));
        realFeeText.setOnClickListener(new FeeDetailClickListener(this, orderLogistics, data, context));
        callButton.setOnClickListener(new RiderHomeClickListener(this, orderLogistics, data, context));
        callIcon.setOnClickListener(new RiderHomeAltClickListener(this, orderLogistics, data, context));
        closeIcon.setOnClickListener(new DismissRiderBannerListener(this));
    }

    /**
     * Instance form of the status list opener, used by the express rows.
     */
    private void openLogisticsStatusList(@NonNull Context context, @NonNull String orderNum, @NonNull String logisticsNo, @NonNull String orderId) {
        if (PatchProxy.isSupport(new Object[]{context, orderNum, logisticsNo, orderId}, this, changeQuickRedirect, false, "39f251d077aa9bed5f09b58c31dbf5c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, orderNum, logisticsNo, orderId}, this, changeQuickRedirect, false, "39f251d077aa9bed5f09b58c31dbf5c1");
            return;
        }

        //打开配送状态列表弹窗
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                "itakeawaybiz://app-router.example/mtf?mtf_page=flap&flap_id=retail_logistics_status_list_dialog&flap_entry=LogisticsStatusListDialog&moduleName=reco_sc_e_flutter&mtf_opaque=false&mtf_present=true&mtf_animated=false")
                .appendParam("orderId", orderId)
                .appendParam("orderNum", orderNum)
                .appendParam("logisticsNo", logisticsNo)
                .open(context);
    }

    private boolean handleRefundTip(@NonNull Order data, @NonNull Context context) {
        // refundInfoList must be non-null; only its first entry is checked, and status 2 shows the
        // dialog and returns true so the caller can stop.
        if (data.refundInfoList.size() <= 0) {
            return false;
        }
        RefundInfo refundInfo = data.refundInfoList.get(0);
        if (refundInfo == null || refundInfo.refundStatus != 2) {
            return false;
        }

        AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_iwbc27j7_mv")
                .addParam("order_id", Long.valueOf(data.view_id))
                .sendView();


        DialogUtils.showStyledAlert((Activity) context, -1,
                R.string.retail_order_logistics_refund_tip,
                new DialogDismissListener(this),
                Color.parseColor("#000000"),
                R.string.retail_order_return_ok,
                Typeface.DEFAULT);
        return true;
    }

    /**
     * The wait group holds the delayed-dispatch minutes row.
     */
    private void hideDispatchGroup() {
        waitGroup.setVisibility(View.GONE);
    }

    /**
     * topDivider doubles as the rate-rider entry: hidden for drone orders or when isCOrCode0 is
     * false; otherwise hasReceive decides, and a shown entry reports a click and opens the comment
     * page. A hidden entry keeps whatever listener it had.
     */
    private void updateReceiveEntry(@NonNull Context context, boolean hasReceive, @NonNull Order data) {
        //无人机订单，隐藏配送单
        if (data.bizTagUavDelivery == 1 || !LogisticsStatusChecks.isCOrCode0(data.orderLogistics)) {
            topDivider.setVisibility(View.GONE);
        } else {
            topDivider.setVisibility(hasReceive ? View.VISIBLE : View.GONE);
            if (hasReceive) {
                topDivider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_tmi1iyx9_mc", data);
                        OrderLogisticsNavigator.openLogisticsComment(context, data);
                    }
                });
            }
        }
    }

    /**
     * Hides every action button and icon; hideNoticeFlipper also stops the label flipper so it
     * does not keep cycling images from the last order.
     */
    private void hideActionViews() {
        phoneIcon.setVisibility(View.GONE);
        detailIcon.setVisibility(View.GONE);
        complainButton.setVisibility(View.GONE);
        addTipButton.setVisibility(View.GONE);
        changeSelfLogisticsView.setVisibility(View.GONE);
        logisticSelfLabelView.setVisibility(View.GONE);
        cancelDispatchButton.setVisibility(View.GONE);
        deliverButton.setVisibility(View.GONE);
        bottomDivider.setVisibility(View.GONE);
        dispatchCallButton.setVisibility(View.GONE);
        confirmSendText.setVisibility(View.GONE);
        thirdLogisticsButton.setVisibility(View.GONE);

        rightsLayout.setVisibility(View.GONE);
        hideNoticeFlipper();
    }

    private void hideNoticeFlipper() {
        deliveryLabelFlipper.setVisibility(View.GONE);
        deliveryLabelFlipper.stopFlipping();
        deliveryLabelFlipper.removeAllViews();
    }

    /**
     * countDownTimestamp is in milliseconds and the count-up counts from it. -1 hides and stops
     * the count-up, and hides the delivery time row unless showEta is true, as scheduled orders
     * ask.
     */
    private void updateCountDown(@NonNull Context context, long countDownTimestamp, boolean showEta) {
        if (countDownTimestamp != -1) {
            countUpView.setVisibility(View.VISIBLE);
            countUpView.setPrefix(context.getString(R.string.retail_order_logistic_wait));
            countUpView.setFormat(0);
            countUpView.setShowType(0);
            countUpView.startTimer(countDownTimestamp);
        } else {
            countUpView.setVisibility(View.GONE);
            countUpView.stop();
            if (!showEta) {
                deliveryTimeText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Carrier label and blacklist bubble. Drone orders and hasCarrier false hide both; a carrier
     * with a blocked rider shows a tappable label with its arrow, any other carrier a disabled
     * label.
     */
    private void updateCarrierLabel(String carrierLabel, boolean hasCarrier, Order data) {
        //无人机没有运营商,且隐藏骑手催单黑名单
        if (data != null && data.bizTagUavDelivery == 1) {
            hideCarrierLabel();
        } else {
            if (hasCarrier) {
                callButton.setText(carrierLabel);
                callButton.setVisibility(View.VISIBLE);
                if (data != null && data.blockRider) {
                    boolean isShowBubble = true;
                    callButton.setEnabled(true);
                    callIcon.setVisibility(View.VISIBLE);
                    // The bubble stays hidden once the user closed it; otherwise it shows while
                    // the reminder end time, in seconds, is ahead of server time. Example: an end
                    // time 100 s ahead shows it; an end time already past hides it.
                    boolean isCloseBubble = SpManager.getInstance().getBoolean("file_name_rider_blacklist", "key_rider_blacklist_close_status", false);
                    if (!isCloseBubble) {
                        isShowBubble = data.blockRiderReminderEndTime * 1000L - TimeUtil2.getServerTimeMillis() > 0;
                        blacklistBubbleContainer.setVisibility(isShowBubble ? View.VISIBLE : View.GONE);
                    } else {
                        blacklistBubbleContainer.setVisibility(View.GONE);
                    }
                } else {
                    callButton.setEnabled(false);
                    callIcon.setVisibility(View.GONE);
                    blacklistBubbleContainer.setVisibility(View.GONE);
                }
            } else {
                hideCarrierLabel();
            }
        }
    }

    /**
     * Hides the label, its arrow and the bubble, and clears the text so a recycled view shows
     * nothing.
     */
    private void hideCarrierLabel() {
        callButton.setEnabled(false);
        callIcon.setVisibility(View.GONE);
        blacklistBubbleContainer.setVisibility(View.GONE);
        callButton.setVisibility(View.GONE);
        callButton.setText("");
    }

    public static final int CONFIRM_STATUS_PENDING = 1;
    public static final int CONFIRM_STATUS_DONE = 2;

    /**
     * 更新运送状态文案以及倒计时
     *
     * @param order         订单
     */
    private void updateStatus(@NonNull Context context, @NonNull Order order, String dispatchCodeText, String actionText) {
        if (PatchProxy.isSupport(new Object[]{context, order, dispatchCodeText, actionText}, this, changeQuickRedirect, false, "40ba7eaefd01134f6a282c104e8a444d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, dispatchCodeText, actionText}, this, changeQuickRedirect, false, "40ba7eaefd01134f6a282c104e8a444d");
            return;
        }
        // Returns without logistics. Scheduled orders also show the pre-order prompt in the
        // delivery time row.
        final OrderLogistics logistics = order.orderLogistics;
        if (null == logistics) return;
        boolean isScheduledOrder = OrderUtils.isScheduledOrder(order);
        if (isScheduledOrder) {
            deliveryTimeText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_prompt_pre_order_delivery);
            deliveryTimeText.setVisibility(View.VISIBLE);
        } else {
            deliveryTimeText.setVisibility(View.GONE);
        }
        // Three cases follow from the two tests. No valid delivery and not qike: show the send
        // time. Valid delivery, not scheduled: the time depends on status 0/1 or 5. Valid
        // delivery, scheduled: the pre-order text with no count-up.
        if (!LogisticsStatusHelper.hasValidDelivery() && !LogisticsStatusChecks.isQikeThirdDistributor(logistics) || !isScheduledOrder) {
            if (!LogisticsStatusHelper.hasValidDelivery() && !LogisticsStatusChecks.isQikeThirdDistributor(logistics) || isScheduledOrder) {
                // sendTime is in seconds; -1 means unknown and gives a null time, which hides the
                // time row unless dispatchCodeText is set.
                String date = logistics.sendTime != -1L ? TimeUtil2.formatTime("HH:mm", logistics.sendTime * 1000L) : null;
                showTitleAndDescription(!TextUtils.isEmpty(dispatchCodeText) ? dispatchCodeText : date,
                        !TextUtils.isEmpty(actionText) ? actionText
                        : context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_status_already_logistic));
                if (logistics.sendTime != -1L) {
                    updateCountDown(context, logistics.sendTime * 1000L, isScheduledOrder);
                } else {
                    updateCountDown(context, -1L, isScheduledOrder);
                }
                // A code passing isCancelledCode at status 5 restarts the count-up from
                // assignTime; status 0 repeats the send time. Example: assignTime 1000 s gives a
                // count-up from 1000000 ms.
                if (LogisticsStatusHelper.isCancelledCode(logistics.code)) {
                    if (logistics.status == 0) {
                        if (logistics.sendTime != -1L) {
                            updateCountDown(context, logistics.sendTime * 1000L, isScheduledOrder);
                        } else {
                            updateCountDown(context, -1L, isScheduledOrder);
                        }
                    } else if (logistics.status == 5) {
                        if (logistics.assignTime != -1) {
                            updateCountDown(context, logistics.assignTime * 1000L, isScheduledOrder);
                        } else {
                            updateCountDown(context, -1L, isScheduledOrder);
                        }
                    }
                }
                return;
            }
            // Non-scheduled order with delivery: time depends on the logistics status
            boolean isThird9002Or9003 = LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(logistics);
            // Precedence groups this as status 0 || (9002/9003 && status 1). A delayed push
            // (delayPushSecond above 0) shows the send time without a count-up.
            if (logistics.status == 0 || isThird9002Or9003 && logistics.status == 1) {
                if (logistics.sendTime != -1L) {
                    String date = TimeUtil2.formatTime("HH:mm", logistics.sendTime * 1000L);
                    showTitleAndDescription(!TextUtils.isEmpty(dispatchCodeText) ? dispatchCodeText : date,
                            !TextUtils.isEmpty(actionText) ? actionText
                            : context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_status_already_logistic));
                    if (logistics.delayPushSecond > 0) {
                        updateCountDown(context, -1L, false);
                    } else {
                        updateCountDown(context, logistics.sendTime * 1000L, false);
                    }
                } else {
                    hideTitleAndDescription();
                }
            } else if (logistics.status == 5) {
                // Status 5 counts up from the assign time; other statuses leave the rows as reset.
                if (logistics.assignTime != -1) {
                    String date = TimeUtil2.formatTime("HH:mm", logistics.assignTime * 1000L);
                    showTitleAndDescription(!TextUtils.isEmpty(dispatchCodeText) ? dispatchCodeText : date,
                            !TextUtils.isEmpty(actionText) ? actionText
                            : context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_status_assign_rider));
                    updateCountDown(context, logistics.assignTime * 1000L, false);
                } else {
                    hideTitleAndDescription();
                }
            }
            return;
        }
        // Scheduled order with delivery: show the pre-order delivery info without a countdown
        String preOrderText = !TextHighlightUtils.isEmptyOrNullText(order.pre_order_delivery_info) ? order.pre_order_delivery_info
                : context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_none_preorder_time);
        // The time row shows only dispatchCodeText; the action text falls back to the order's
        // pre-order info, then to the none-preorder string.
        showTitleAndDescription(!TextUtils.isEmpty(dispatchCodeText) ? dispatchCodeText : "",
                !TextUtils.isEmpty(actionText) ? actionText : preOrderText);
        updateCountDown(context, -1L, true);
        hideDispatchGroup();
    }

    private void showTitleAndDescription(String dispatchCodeText, String actionText) {
        // The time row hides when the text is empty as isEmptyOrNullText judges; the action row is
        // shown in every case with the given text.
        if (TextHighlightUtils.isEmptyOrNullText(dispatchCodeText)) {
            dispatchCodeView.setVisibility(View.GONE);
        } else {
            dispatchCodeView.setText(dispatchCodeText);
            dispatchCodeView.setVisibility(View.VISIBLE);
        }
        actionButton.setText(actionText);
        actionButton.setVisibility(View.VISIBLE);
    }

    private void hideTitleAndDescription() {
        dispatchCodeView.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
    }

    /**
     * Call button for open orders (not 8 or 9) without a valid account delivery.
     */
    private void showStatusTip(@NonNull Order order) {
        if (order.order_status != 9 && order.order_status != 8
                && !LogisticsStatusHelper.hasValidDelivery()) {
            dispatchCallButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True only when the account has a Delivery whose code passes isCancelledCode.
     */
    private static boolean isAccountDeliveryCancelled() {
        Delivery delivery = PoiLicenseHelper.getDelivery();
        if (delivery == null) {
            return false;
        }
        return LogisticsStatusHelper.isCancelledCode(delivery.code);
    }

    /**
     * Deliver button with rights banner; the text comes from setDeliverButtonText with the deliver
     * default.
     */
    private void showDeliverButton(@NonNull Order order) {
        boolean isNeedRestaurant = PoiLicenseHelper.needsPreRestaurant();
        // Status 9, shops where isNeedRestaurant holds, and dispatch exception type 7 get no
        // deliver button.
        if (order.order_status != 9 && !isNeedRestaurant && (order.logisticsAbnormalInfo == null || 7 != order.logisticsAbnormalInfo.dispatchExceptionType)) {
            setDeliverButtonText(order.orderLogistics, com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_deliver_button);
            deliverButton.setVisibility(View.VISIBLE);
            updateRightsBanner(order);
        }
    }

    /**
     * Dispatcher heading, then the compensate entries, which depend on the logistics kind.
     */
    private void updateDispatcher(@NonNull Context context, @NonNull Order order) {
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
            updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
        }
        updateCompensateView(order, orderLogistics);
    }

    /**
     * Status 15: the arrive time and text appear only with a dispatcher; missing texts fall back
     * to the formatted time and the arrived string.
     */
    private void updateArrived(@NonNull Context context, @NonNull Order order, String dispatchCodeText, String actionText) {
        if (PatchProxy.isSupport(new Object[]{context, order, dispatchCodeText, actionText}, this, changeQuickRedirect, false, "1b3dd67ee4424cd194d6b0beefad8e54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, dispatchCodeText, actionText}, this, changeQuickRedirect, false, "1b3dd67ee4424cd194d6b0beefad8e54");
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
            updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
            String timeStr = formatTime(orderLogistics.arrivePoiTime, false);
            dispatchCodeText = TextUtils.isEmpty(dispatchCodeText) ? timeStr : dispatchCodeText;
            actionText = TextUtils.isEmpty(actionText) ? context.getString(
                    com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_status_rider_arrived) : actionText;
            showTitleAndDescription(dispatchCodeText, actionText);
        }
        updateCompensateView(order, orderLogistics);
    }

    /**
     * Rider position, then phone and receive entries when the dispatcher has a mobile and a name;
     * zb backflow orders skip the receive entry.
     */
    private void updateDispatcherInfo(@NonNull Context context, OrderLogistics orderLogistics, @NonNull Order order) {
        updateRiderPosition(order);
        if (orderLogistics.dispatcher != null && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile)
                && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
            phoneIcon.setVisibility(View.VISIBLE);
            if (!LogisticsStatusChecks.isZbBackflowLogistics(order)) {
                updateReceiveEntry(context, true, order);
            }
        }
    }

    /**
     * Status 100: the time row needs a known cancel time; the rider, redeliver and call-tip rules
     * follow.
     */
    private void updateCancelled(@NonNull Context context, @NonNull Order order, boolean isTimeChanged, String dispatchCodeText, String actionText) {
        if (PatchProxy.isSupport(new Object[]{context, order, new Byte(isTimeChanged ? (byte) 1 : (byte) 0), dispatchCodeText, actionText}, this, changeQuickRedirect, false, "ac1b67a628f93a79fbc0b970da7807f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, new Byte(isTimeChanged ? (byte) 1 : (byte) 0), dispatchCodeText, actionText}, this, changeQuickRedirect, false, "ac1b67a628f93a79fbc0b970da7807f3");
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.cancelTime != -1L) {
            String timeStr = formatTime(orderLogistics.cancelTime, false);
            dispatchCodeText = TextUtils.isEmpty(dispatchCodeText) ? timeStr : dispatchCodeText;
            actionText = TextUtils.isEmpty(actionText) ? context.getString(
                    com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_status_cancel_logistic) : actionText;
            showTitleAndDescription(dispatchCodeText, actionText);
        }
        if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
            updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
            if (!TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile)) {
                phoneIcon.setVisibility(View.VISIBLE);
                if (!LogisticsStatusChecks.isZbBackflowLogistics(order)) {
                    updateReceiveEntry(context, true, order);
                }
                updateRiderPosition(order);
            }
        } else {
            if (order.order_status == 9) {
                statusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_status_cancel_desc);
            } else {
                statusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_status_already_cancel_desc);
            }
            updateCarrierLabel("", false, null);
        }

        if (order.order_status != 9 && order.order_status != 8) {
            // A redeliver button needs an account Delivery and a dispatch exception type other
            // than 7. Otherwise the call tip appears only when the account Delivery exists and
            // has a cancelled code.
            if (PoiLicenseHelper.getDelivery() != null && (order.logisticsAbnormalInfo == null || 7 != order.logisticsAbnormalInfo.dispatchExceptionType)) {
                setDeliverButtonText(order.orderLogistics, com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_redeliver_button);
                deliverButton.setVisibility(View.VISIBLE);
                updateRightsBanner(order);
            } else {
                Delivery delivery = PoiLicenseHelper.getDelivery();
                boolean isCanceledCode = delivery != null && LogisticsStatusHelper.isCancelledCode(delivery.code);
                if (isCanceledCode) {
                    showStatusTip(order);
                }
            }
        }
        rightsLayout.setVisibility(View.GONE);
    }

    /**
     * Status 20. isTimeChanged plays the part of the 9002/9003 flag: true skips both the
     * C-logistics self-delivery text and the third-party entry.
     */
    private void updateFetched(@NonNull Context context, @NonNull Order order, boolean isTimeChanged, String dispatchCodeText, String actionText) {
        if (PatchProxy.isSupport(new Object[]{context, order, new Byte(isTimeChanged ? (byte) 1 : (byte) 0), dispatchCodeText, actionText}, this, changeQuickRedirect, false, "56f77a690e3fb5b18ca82cd61a9bb5f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, new Byte(isTimeChanged ? (byte) 1 : (byte) 0), dispatchCodeText, actionText}, this, changeQuickRedirect, false, "56f77a690e3fb5b18ca82cd61a9bb5f0");
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
            updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
        }

        if (LogisticsStatusChecks.isCLogistics(orderLogistics) && !isTimeChanged) {
            String timeStr = formatTime(orderLogistics.selfDeliveryTime, false);
            if (orderLogistics.selfDeliveryTime < 0L) {
                statusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_send_food_without_time);
            } else {
                statusText.setText(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_send_food_with_time, timeStr));
            }
            updateCarrierLabel("", false, null);
        } else {
            if (orderLogistics.fetchTime != -1L) {
                String timeStr = formatTime(orderLogistics.fetchTime, false);
                dispatchCodeText = TextUtils.isEmpty(dispatchCodeText) ? timeStr : dispatchCodeText;
                actionText = TextUtils.isEmpty(actionText) ? context.getString(
                        com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_status_fetch_goods) : actionText;
                showTitleAndDescription(dispatchCodeText, actionText);
            }
            updateCompensateView(order, orderLogistics);
        }

        if (orderLogistics.type == 101 && !isTimeChanged) {
            if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                thirdLogisticsButton.setVisibility(View.GONE);
            } else {
                thirdLogisticsButton.setVisibility(View.VISIBLE);
                boolean isShowInput = order.thirdLogistics == null
                        || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                thirdLogisticsButton.setText(isShowInput
                        ? com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_input_third_logistics
                        : com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_modify_third_logistics);
                thirdLogisticsButton.setOnClickListener(new CancelLogisticsClickListener(this, isShowInput, order, context));
            }

            RetailThirdLogistics logistics = order.thirdLogistics;
            if (null != logistics) {
                //展示配送平台
                if (TextUtils.isEmpty(logistics.getLogisticsPlatformName())) {
                    thirdPlatformText.setVisibility(View.GONE);
                } else {
                    thirdPlatformText.setVisibility(View.VISIBLE);
                    thirdPlatformText.setText(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_third_platform,
                            logistics.getLogisticsPlatformName()));
                }
                //展示配送员姓名
                if (TextUtils.isEmpty(logistics.getCourierName())) {
                    courierNameView.setVisibility(View.GONE);
                } else {
                    courierNameView.setVisibility(View.VISIBLE);
                    courierNameView.setText(logistics.getCourierName());
                }
                //展示配送员电话
                if (TextUtils.isEmpty(logistics.getCourierPhone())) {
                    courierPhoneView.setVisibility(View.GONE);
                } else {
                    courierPhoneView.setVisibility(View.VISIBLE);
                    if (logistics.isRiderPrivacyPhone() && poiInfo.isMedicalPoi()) {
                        String text = logistics.getCourierPhone().replace(",", "转");
                        courierPhoneView.setText(text);
                    } else {
                        courierPhoneView.setText(logistics.getCourierPhone());
                    }
                }
            } else {
                thirdPlatformText.setVisibility(View.GONE);
                courierNameView.setVisibility(View.GONE);
                courierPhoneView.setVisibility(View.GONE);
            }
        }

        if (order.confirmDeliveryStatus == 1
                || order.confirmDeliveryStatus == 2) {
            confirmSendText.setVisibility(View.VISIBLE);
            confirmSendText.setText(order.confirmDeliveryStatus == 1 ? context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_confirm_send) : context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_confirm_send_already_notice));
        }

        if (order.confirmDeliveryStatus == 1) {
            confirmSendText.setOnClickListener(new LogisticsOpenListener(this, context, order));
        } else {
            confirmSendText.setClickable(false);
        }
    }

    /**
     * Relay status rendering. The phone icon is shown whatever the dispatcher; timestamp -1 gives
     * a null time, so the time row hides unless dispatchCodeText is set.
     */
    private void updateStatusTime(@NonNull Context context, Order order, OrderLogistics orderLogistics,
                                  long timestamp, int defaultDvcResId, String dispatchCodeText, String actionText) {
        if (PatchProxy.isSupport(new Object[]{context, order, orderLogistics, new Long(timestamp), new
                Integer(defaultDvcResId), dispatchCodeText, actionText},
                this, changeQuickRedirect, false, "8ead86be89f8860aed88ba84f3471016", 4611686018427387904L)) {
            PatchProxy.
                    accessDispatch(new Object[]{context, order, orderLogistics, new
                                    Long(timestamp), new Integer(defaultDvcResId),
                                    dispatchCodeText, actionText}, this, changeQuickRedirect, false,
                            "8ead86be89f8860aed88ba84f3471016");
            return;
        }
        if (orderLogistics.dispatcher != null) {
            statusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
            updateCarrierLabel(getDispatcherType(context, orderLogistics), true, order);
        }
        updateRiderPosition(order);
        phoneIcon.setVisibility(View.VISIBLE);
        String timeStr = timestamp != -1L ? formatTime(Long.valueOf(timestamp), false) : null;
        String defaultDvc = context.getString(defaultDvcResId);
        dispatchCodeText = TextUtils.isEmpty(dispatchCodeText) ? timeStr : dispatchCodeText;
        actionText = TextUtils.isEmpty(actionText) ? defaultDvc : actionText;
        showTitleAndDescription(dispatchCodeText, actionText);
    }

  /**
   * Cancel-button and side-entry rules after a status case, in the order of the render methods:
   * logistics kind, forbidden sub code, qike dispatchCancelAllow, then the self-logistics entry
   * and the complaint entry.
   */
  private void updateActionButtons(@NonNull Context context, @NonNull Order order, int status) {
    boolean isLocalPreOrder =
        OrderChecker.isSelfPickup(order) || OrderUtils.isScheduledOrder(order);
    if (!isLocalPreOrder
        && (LogisticsStatusChecks.isKLogistics(order.orderLogistics)
            || LogisticsStatusChecks.isServerManagedLogistics(order.orderLogistics)
            || PoiLicenseHelper.isHybridLogistic()
            || LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics))) {
      cancelDispatchButton.setVisibility(View.GONE);
    }
    if (DeliveryCodeUtils.isForbiddenCode(order.logisticsSubCode)) {
      switch (status) {
        case 10:
        case 15:
        case 20:
        case 21:
        case 22:
        case 23:
        case 24:
        case 40:
          cancelDispatchButton.setVisibility(View.GONE);
          break;
        default:
          break;
      }
    }

    // 是否可取消配送由配送商决定
    if (LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics)) {
      switch (status) {
        case 0:
        case 5:
        case 10:
        case 15:
          cancelDispatchButton.setVisibility(
              order.orderLogistics.dispatchCancelAllow ? View.VISIBLE : View.GONE);
          break;
        default:
          break;
      }
    }
    // 通知外卖切换自配送
    boolean isCanChangeSelfLogistics = order.isCanChangeSelfLogistics();
    changeSelfLogisticsView.setVisibility(isCanChangeSelfLogistics ? View.VISIBLE : View.GONE);
    if (changeSelfLogisticsView.getVisibility() == View.VISIBLE) {
      AnalyticsHelper
          .createBuilder(
              "c_ixvoza_online_e_v9bm0bjj",
              "b_ixvoza_online_e_vrjfql5o_mv")
          .sendView();
      changeSelfLogisticsView.setOnClickListener(new SelfDeliveryDialogListener(OrderLogisticsCard.this, context, order));
      // 显示切换自配送按钮时，不显示取消配送
      cancelDispatchButton.setVisibility(View.GONE);
    }
    if (order.logisticsAbnormalInfo != null
        && order.logisticsAbnormalInfo.isShowLogisticsReport()
        && order.bizTagUavDelivery != 1) {
      complainButton.setVisibility(View.VISIBLE);
      complainButton.setText(R.string.retail_order_logistics_complain_rider_button);
      complainButton.setOnClickListener(new WorkbenchOpenListener(OrderLogisticsCard.this, context, order));
    } else {
      complainButton.setVisibility(View.GONE);
    }
  }

  private void bindSendButton(@NonNull final Context context, @NonNull final Order order) {
    // The listener is rebound each bind so it captures this order and context.
    extraInfoText.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // logistics_status below 20 starts the distribute flow with this card as the
            // presenter's view; at 20 or above only a toast appears.
            if (order.logistics_status < 20) {
              RetailMonitorReporter.getInstance()
                  .reportRetailMonitorData("retail_self_delivery", true);
              DistributePresenter presenter = new DistributePresenter(context, order);
              presenter.view = OrderLogisticsCard.this;
              PresenterManager.getInstance().attach(presenter);
            } else {
              ToastUtils2.showToastRes(R.string.retail_order_toast_food_has_sended);
            }
          }
        });

    // order_status 2 hides the button. Otherwise it shows only for orders switched to self
    // logistics, or without account delivery in status 4 that are not self pickup, and then not
    // for 9002/9003 codes, status 9, logistics_status 20 or above, or a pushed union dispatch.
    if (order.order_status == 2) {
      extraInfoText.setVisibility(View.GONE);
    } else {
      extraInfoText.setVisibility(View.VISIBLE);
      if (order.isChangeToSelfLogistics()
          || (!PoiLicenseHelper.hasDelivery()
              && order.order_status == 4
              && !OrderChecker.isSelfPickup(order))) {
        if (LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(order.orderLogistics)) {
          extraInfoText.setVisibility(View.GONE);
        } else {
          extraInfoText.setVisibility(View.VISIBLE);
          if ((order.order_status != 9) && order.logistics_status < 20) {
            extraInfoText.setText(R.string.retail_order_logistics_footer_send_button);
          } else {
            extraInfoText.setVisibility(View.GONE);
          }
          if (UnionDeliveryHelper.isUnionDispatchPushed(order)) {
            extraInfoText.setVisibility(View.GONE);
          }
        }
      } else {
        extraInfoText.setVisibility(View.GONE);
      }
    }
  }

  private void cancelDelivery(@NonNull final Context context, @NonNull final Order order) {
    // With any delivery supported, the waiting hint shows and cancel reasons are fetched for
    // DeliveryDialogCallback; otherwise a confirm dialog appears whose positive button runs
    // CancelDeliveryDialogListener.
    if (DeliverySupport.isAnyDeliverySupported()) {
      dispatchText(context.getString(R.string.retail_order_logistics_progress_waiting_hint));
      ParamsRequest request = new ParamsRequest();
      request.putParam("clientLogisticsStatus", String.valueOf(order.orderLogistics.status));
      request.putParam("wmOrderViewId", String.valueOf(order.view_id));
      PresenterManager.getInstance()
          .attach(
              new LogisticsReasonsUseCase(ObjectIdentity.of(context)),
              request,
              new DeliveryDialogCallback(OrderLogisticsCard.this, (FragmentActivity) context, context, order));
    } else {
      // 如果是预订单
      int msgRes =
          OrderUtils.isScheduledOrder(order)
              ? R.string.retail_order_dialog_text_cancel_delivery_preorder
              : R.string.retail_order_dialog_text_cancel_delivery;
      // Only the non-scheduled message takes a format argument, the order number.
      String msg = msgRes == R.string.retail_order_dialog_text_cancel_delivery ? String.format(context.getString(msgRes), order.order_num) : context.getString(msgRes);
      new WmAlertDialog.Builder(context)
          .setMessage(msg)
          .setNegativeButton(context.getString(R.string.retail_order_btn_delivery_cancel_y), null)
          .setPositiveButtonRes(
              R.string.retail_order_btn_delivery_cancel_n,
              new CancelDeliveryDialogListener(OrderLogisticsCard.this, context, order))
          .create()
          .show();
    }
  }

  private void refreshLogisticsStatus(@NonNull final Context context, @NonNull final Order order) {
    dispatchText(context.getString(R.string.retail_order_logistics_progress_waiting_hint));
    ParamsRequest request = new ParamsRequest();
    request.putParam("clientLogisticsStatus", String.valueOf(order.orderLogistics.status));
    request.putParam("wmOrderViewId", String.valueOf(order.view_id));
    PresenterManager.getInstance()
        .attach(
            new LogisticsReasonsUseCase(ObjectIdentity.of(context)),
            request,
            new DeliveryDialogCallback(OrderLogisticsCard.this, (FragmentActivity) context, context, order));
  }

  private void openCancelReasonPage(
      @NonNull final Context context, JSONObject obj, @NonNull Order order) {
    // optJSONArray returns null when the key is missing, so the result must carry
    // cancelReasonList.
    String cancelReasonList = obj.optJSONArray("cancelReasonList").toString();
    ArrayList reasons =
        new Gson().fromJson(cancelReasonList, new CancelReasonTypeToken(OrderLogisticsCard.this).getType());
    String cancelTips = obj.optString("cancelTips");

    // Rider name and id are sent only when both exist; otherwise both are empty strings.
    String riderName = "";
    String riderId = "";
    if (order.orderLogistics != null
        && order.orderLogistics.dispatcher != null
        && !TextUtils.isEmpty(order.orderLogistics.dispatcher.name)
        && order.orderLogistics.dispatcher.dispatcherId != null) {
      riderName = order.orderLogistics.dispatcher.name;
      riderId = String.valueOf(order.orderLogistics.dispatcher.dispatcherId);
    }

    MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
            "itakeawaybiz://router.example/mtf?mtf_page=retail/order/cancel_reason")
        .a("cancelTips", cancelTips)
        .a("cancelReasonList", cancelReasonList)
        .a("orderID", String.valueOf(order.view_id))
        .a("deliveryStatus",
                (order.orderLogistics == null ? "" : order.orderLogistics.status + ""))
        .a("fastDelivery", String.valueOf(DeliverySupport.isMerchantDelivery()))
        .a("order", order)
        .a("cancelLogisticsReasons", reasons)
        .a("riderName", riderName)
        .a("riderID", riderId)
        .b("showBlacklist", order.blockRider ? 1 : 0).a(context);
  }

  private void showOrderUpdateDialog(
      @NonNull final Context context, JSONObject obj, @NonNull final Order order) {
    String content = obj.optString("content");
    // Order state is refreshed from wmOrderVo before the dialog appears on the foreground
    // activity.
    Order.updateOrderStatus(obj.optJSONObject("wmOrderVo"), order, context);
    DialogUtils.showSimpleDialog(
        ActivityTracker.getForegroundActivity(), "", content, "知道了", null);
  }

  private void openLogisticsPage(
      @NonNull final Context context, @NonNull final Order order, String deliveryFrom) {
    RetailMonitorReporter.getInstance()
        .reportRetailMonitorData("retail_order_delivery", true);
    // Union refundable orders go straight to requestDelivery; with any delivery supported the send
    // page or the fee page opens; otherwise requestDelivery runs.
    if (UnionDeliveryHelper.isUnionDispatchRefundable(order)) {
      requestDelivery(deliveryFrom, context, order);
      return;
    }
    boolean isFourWheelOrder =
        order.orderLogistics != null
            && order.orderLogistics.alreadyFourWheelDeliveryOrder;
    boolean isFastDeliveryOrder = DeliverySupport.isAnyDeliverySupported();
    if (isFastDeliveryOrder) {
      if (DeliverySupport.canSendNewLogistics(order.orderLogistics)) {
        OrderActionUtils.openSendLogisticsPage(context, order.view_id);
      } else {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_logistics_new_fee&flap_entry=RetailLogisticsFeePage&moduleName=reco_sc_e_flutter")
            .a("order", order)
            .a("extra_key_order_view_id", order.view_id)
            .b(
                "extra_key_logistics_status",
                order.orderLogistics == null || order.orderLogistics.status == null
                    ? -1 : order.orderLogistics.status)
            .a(
                "extra_key_tipFee",
                order.orderLogistics == null ? 0 : order.orderLogistics.tipFee)
            .a("extra_key_is_four_wheel", isFourWheelOrder)
            .a(context);
      }
    } else {
      requestDelivery(deliveryFrom, context, order);
    }
  }

  private void requestDelivery(
      final String deliveryFrom, @NonNull final Context context, @NonNull final Order order) {
    // Delivery type id: "501" for union refundable orders, else the account Delivery id, else
    // empty, in which case only the log line is written and no request is made.
    Delivery delivery = PoiLicenseHelper.getDelivery();
    OrderLogistics orderLogistics = order.orderLogistics;
    String deliveryTypeId = "";
    if (UnionDeliveryHelper.isUnionDispatchRefundable(order)) {
      deliveryTypeId = "501";
    } else if (delivery != null) {
      deliveryTypeId = String.valueOf(delivery.id);
    }
    AppLogger.logInfo(LOG_TAG, "deliveryTypeId: " + deliveryTypeId + " - order.view_id: " + order.view_id);
    if (!TextHighlightUtils.isEmptyOrNullText(deliveryTypeId)) {
      // Wrapped in brackets, e.g. id 7 becomes "[7]".
      String deliveryId = "[" + deliveryTypeId + "]";
      // The id joins view, status and code, e.g. 123, 10 and 5 give "123_10_5". It is used only
      // to tag monitor reports.
      final String msgId = order.view_id + "_" + (orderLogistics == null ? null : orderLogistics.status) + "_"
          + (orderLogistics == null ? null : orderLogistics.code);
      SelectDeliveryUseCase.DeliveryParams params = new SelectDeliveryUseCase.DeliveryParams();
      params.orderId = order.view_id;
      params.logisticsType = deliveryId;
      // The waiting hint shows before the request; dispatchAction is called on both result paths.
      dispatchText(context.getString(R.string.retail_order_logistics_progress_waiting_hint));
      PresenterManager.getInstance()
          .attach(
              new SelectDeliveryUseCase(deliveryFrom),
              params,
              new LifecycleResponseCallback<SelectDeliveryUseCase.DeliveryResult, BaseResponse<JSONObject>>((FragmentActivity) context) {
                @Override
                public void handleResult(@NonNull SelectDeliveryUseCase.DeliveryResult deliveryResult) {
                  // A null JSON result is reported as an exception; a present one updates the
                  // order, broadcasts the change, refreshes the card and reports success.
                  if (deliveryResult.json == null) {
                    ChainMonitorManager2.reportException(
                        new ChainCompleteReportInfo(
                            "business_order",
                            "order_distribution_no_crowd",
                            "order_distribution_fail",
                            "response null fail" + msgId));
                    OrderLogisticsCard.this.dispatchAction();
                  } else {
                    ChainMonitorManager2.reportNormal(
                        new ChainCompleteReportInfo(
                            "business_order",
                            "order_distribution_no_crowd",
                            "order_distribution_success",
                            null));
                    Order.updateOrderStatus(deliveryResult.json, order, context);
                    OrderBroadcastSender.broadcastOrderChanged(order, "local_preorder_status_change");
                    OrderLogisticsCard.this.notifyDataChanged();
                    OrderLogisticsCard.this.dispatchAction();
                    RetailMonitorReporter.getInstance()
                        .reportRetailMonitorData("retail_order_delivery", false);
                  }
                }

                // Treated here as the failure path: the error is reported, and code 6 with a
                // message shows a cancelable failure dialog.
                @Override
                public void onResponse(@NonNull ResponseWrapper<BaseResponse<JSONObject>> response) {
                  ChainMonitorManager2.reportException(
                      new ChainCompleteReportInfo(
                          "business_order",
                          "order_distribution_no_crowd",
                          "order_distribution_fail",
                          "net error fail " + msgId + response.toString()));
                  OrderLogisticsCard.this.dispatchAction();
                  if (response.response != null
                      && response.response.code == 6
                      && !TextHighlightUtils.isEmptyOrNullText(response.response.msg)) {
                    WmAlertDialog dialog =
                        new WmAlertDialog.Builder(context)
                            .setTitle(StringResUtils.getString(R.string.prompt_fail))
                            .setMessage(response.response.msg)
                            .setNegativeButton(
                                context.getString(R.string.retail_common_dialog_confirm), null)
                            .create();
                    dialog.setCancelable(true);
                    dialog.show();
                  }
                }
              });
    }
  }

  /**
   * Fee rows for one logistics. zbType 1 shows the paid amount and returns unless status is 0; the
   * two tip cases return after drawing; the fall-through sets the paid amount at status 5 and
   * calls bindTipFee.
   */
  private void bindFeeViews(
      @NonNull final Context context, @NonNull final Order order, OrderLogistics orderLogistics) {
    if (orderLogistics == null) {
      return;
    }
    int status = orderLogistics.status;
    boolean isHybridLogistics = DeliverySupport.isPlatformDelivery();
    // 配送进行中且订单未完成
    boolean dispatching =
        (status == 10
                || status == 15
                || status == 20
                || status == 40
                || status == 200)
            && order.order_status != 9;
    boolean isZbOrder = orderLogistics.zbType == 1;
    if (isZbOrder && (dispatching || status == 0 && order.order_status != 9)) {
      realFeeText.setVisibility(View.VISIBLE);
      realFeeText.setText(
          buildPriceSpan(
              context,
              context.getString(R.string.retail_order_real_fee),
              orderLogistics.payAmount));
      if (status != 0) {
        return;
      }
    } else if (!NumberFormatUtils.isWithinTolerance(orderLogistics.tipFee)
        && (
            ((isHybridLogistics && !isZbOrder)
                    || LogisticsStatusChecks.isServerManagedLogistics(orderLogistics)
                    || LogisticsStatusChecks.isILogistics(orderLogistics))
                && dispatching)) {
      realFeeText.setVisibility(View.GONE);
      tipFeeText.setVisibility(View.VISIBLE);
      tipFeeText.setText(
          buildPriceSpan(
              context,
              context.getString(R.string.retail_order_logistics_fee_already_added),
              orderLogistics.tipFee));
      return;
    } else if (!NumberFormatUtils.isWithinTolerance(orderLogistics.tipFee)
        && (orderLogistics.showAddTip == 1 || orderLogistics.showAddTip == 2)) {
      if (status == 5) {
        realFeeText.setVisibility(View.VISIBLE);
        realFeeText.setText(
            buildPriceSpan(
                context,
                context.getString(R.string.retail_order_real_fee),
                orderLogistics.payAmount));
      } else {
        realFeeText.setVisibility(View.GONE);
      }
      tipFeeText.setVisibility(View.VISIBLE);
      tipFeeText.setText(
          buildPriceSpan(
              context,
              context.getString(R.string.retail_order_logistics_fee_already_added),
              orderLogistics.tipFee));
      return;
    } else if (status == 5) {
      realFeeText.setVisibility(View.VISIBLE);
      realFeeText.setText(
          buildPriceSpan(
              context,
              context.getString(R.string.retail_order_real_fee),
              orderLogistics.payAmount));
    } else {
      realFeeText.setVisibility(View.GONE);
    }
    bindTipFee(context, order);
  }

  /**
   * Tip line only for statuses 0 and 5: hidden when status 0 has a delayed push or the tip is not
   * above 0.0; e.g. status 5 with tip 3.5 shows it. Other statuses and missing logistics hide it.
   */
  private void bindTipFee(@NonNull Context context, @NonNull Order order) {
    if (order.orderLogistics != null) {
      int status = order.orderLogistics.status;
      if (status == 0 || status == 5) {
        if (status == 0 && order.orderLogistics.delayPushSecond > 0
            || !(order.orderLogistics.tipFee > 0.0)) {
          tipFeeText.setVisibility(View.GONE);
        } else {
          tipFeeText.setVisibility(View.VISIBLE);
          tipFeeText.setText(
              buildPriceSpan(
                  context,
                  context.getString(R.string.retail_order_logistics_fee_already_added),
                  order.orderLogistics.tipFee));
        }
        return;
      }
    }
    tipFeeText.setVisibility(View.GONE);
  }

  /**
   * 绑定第三方配送文案
   */
  private void bindThirdLogisticsButton(@NonNull final Context context, @NonNull final Order order) {
    // Shown when there is no third-party data or the data allows changing the type; the text
    // depends on whether a courier phone is known.
    if (order.thirdLogistics == null || order.thirdLogistics.isAllowAlterType()) {
      thirdLogisticsButton.setVisibility(View.VISIBLE);
      boolean isEmptyCourierPhone =
          order.thirdLogistics == null
              || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
      thirdLogisticsButton.setText(
          isEmptyCourierPhone
              ? R.string.retail_order_input_third_logistics
              : R.string.retail_order_modify_third_logistics);
      thirdLogisticsButton.setOnClickListener(
          new CancelLogisticsClickListener(OrderLogisticsCard.this, isEmptyCourierPhone, order, context));
    } else {
      thirdLogisticsButton.setVisibility(View.GONE);
    }
  }

    /**
     * Alias of bottomDivider set in bindView; updateRightsBanner shows or hides the special intro
     * through it.
     */
    public View specialIndividualIntroView;

    /**
     * Platform, courier name and courier phone rows, each shown only when non-empty; null data
     * hides all three.
     */
    private void updateThirdLogistics(@NonNull Context context, RetailThirdLogistics logistics) {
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

        // A negative delayPushMin hides the group, yet the last step can still show it with that
        // value.
        if (transfer < 0) {
            this.waitGroup.setVisibility(View.GONE);
        }

        // A sendTime or delayPushSecond of -1, hidden countdowns or a scheduled order hide the
        // group and return.
        if (orderLogistics.sendTime == -1 || orderLogistics.delayPushSecond == -1) {
            this.waitGroup.setVisibility(View.GONE);
            return;
        }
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

    private void updateCompensateView(Order order, OrderLogistics logistics) {
        // J logistics show position, phone and the cancel button; server-managed, I, zb backflow,
        // A/D, pending codes and qike show position and phone; anything else changes nothing.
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
     * Only turns the map entry on, when the poi allows rider position; hiding relies on
     * hideActionViews having run earlier. Drone orders hide it.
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
        // Click report, monitor report, then the fee page with status -1 and tip 0.0 when
        // logistics data is missing.
        if (order.orderLogistics != null) {
            AnalyticsHelper.createBuilder(ANALYTICS_CATEGORY_ORDER, "b_ixvoza_online_e_tknrqw9v_mc")
                    .addParam("order_id", order.view_id)
                    .addParam("order_status", order.order_status)
                    .addParam("delivery_code", order.orderLogistics.code)
                    .sendClick();
        }
        RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_add_fee", true);
        // 去补差
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_logistics_new_fee&flap_entry=RetailLogisticsFeePage&moduleName=reco_sc_e_flutter")
                .putExtra("order", order)
                .putExtra("extra_key_order_view_id", order.view_id)
                .putInt("extra_key_logistics_status",
                        order.orderLogistics == null || order.orderLogistics.status == null ? -1
                                : order.orderLogistics.status.intValue())
                .putExtra("extra_key_tipFee", order.orderLogistics == null ? 0.0 : order.orderLogistics.tipFee)
                .start(context);
    }


    private void initPressureDialog() {
        // 已构建过 则不必重新构建
        if (pressureDialogShown) {
            return;
        }
        pressureDialogShown = true;
        pressureDialogView = new RetailOrderPressureDialogView(getContext5());
        // The confirm button dismisses the same dialog; it reads pressureDialog at click time,
        // which is set just below.
        pressureDialogView.getComfirmBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressureDialog.dismiss();
            }
        });

        pressureDialog = OrderDialogUtils.createTransparentDialog((Activity) getContext5(), pressureDialogView);
    }

    /**
     * Requires initPressureDialog or a render to have built the dialog. The width is set after
     * show() to the screen width minus 40dp.
     */
    private void showPressureDialog() {
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_3zcb1crn_mc")
                .sendClick();
        pressureDialog.show();
        AnalyticsHelper.writePageView(getContext5(), ANALYTICS_CATEGORY_DELIVERY);
        WindowManager.LayoutParams attributes = pressureDialog.getWindow().getAttributes();
        attributes.width = DisplayUtils.getScreenWidth(pressureDialog.getContext()) - DisplayUtils.dpToPx(pressureDialog.getContext(), 40.0F);
        pressureDialog.getWindow().setAttributes(attributes);
    }

    /**
     * Only stores the data; it reaches the view on the next bind or updatePressureView call.
     */
    @Override
    public final void onPressureChanged(Order order, OrderPressureResponse.PressureItem item, boolean clickable) {
        pressureItem = item;
        pressureClickable = clickable;
    }

    /**
     * Clears the pressure item, so the next bind hides the pressure lines.
     */
    @Override
    public final void onOrderChanged(Order order) {
        pressureItem = null;
    }

    private void updatePressureView(Order order) {

        // Pressure lines as a method; clickable items open the dialog, building it first when
        // needed.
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
                    "b_ixvoza_online_e_cqxwkwfn_mv").sendView();
        } else {
            this.acceptDurationText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(pressureItem.acceptOrderPressureDesc)) {
            this.pressureText.setVisibility(View.VISIBLE);
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_3zcb1crn_mv").sendView();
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
        final OrderLogistics orderLogistics = order.orderLogistics;
        // orderLogistics must be non-null. Closing the intro here only hides the layout; no
        // preference is written.
        if (!TextUtils.isEmpty(orderLogistics.pickCode)) {
            this.pickCodeText.setText(orderLogistics.pickCode);
            this.pickCodeText.setVisibility(View.VISIBLE);
            if (orderLogistics.hightlight) {
                this.pickCodeText.setPadding(DisplayUtils.dpToPx(context, 4.0F), DisplayUtils.dpToPx(context, 2.0F), DisplayUtils.dpToPx(context, 4.0F), DisplayUtils.dpToPx(context, 2.0F));
                this.pickCodeText.setTextColor(TextResources.getColor(R.color.retail_order_color_FF192D));
                this.pickCodeText.setBackground(TextResources.getDrawable(Paladin.trace(R.drawable.retail_order_ride_code_stroke)));
            } else {
                this.pickCodeText.setPadding(0, DisplayUtils.dpToPx(context, 2.0F), 0, DisplayUtils.dpToPx(context, 2.0F));
                this.pickCodeText.setTextColor(TextResources.getColor(R.color.retail_order_color_black_222222));
                this.pickCodeText.setBackground(null);
            }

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
        // The help icon opens a plain dialog with the window's description as title and footDesc
        // as message.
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
        // showTime true adds month and day. The conversion sits inside the try, so a null time
        // unboxes into an exception there and the result is "--:--"; the device's default time
        // zone applies.
        SimpleDateFormat timeFormat = showTime ? new SimpleDateFormat("MM-dd HH:mm") : new SimpleDateFormat("HH:mm");
        String timeDiff = "--:--";
        try {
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
        // Hybrid-logistics pois and the qike distributor show the dispatcher's typeName when it is
        // non-empty; everything else shows the normal rider string.
        String dispatchType;
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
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
        // Builds "prefix ￥amount" with the amount at two decimals.
        String content = prefix + " ￥" + NumberFormatUtils.formatTwoDecimals(price);
        SpannableString priceSpan = new SpannableString(content);
        // Color starts at prefix.length() + 1, the currency sign after the space. The bold span
        // starts at constant index 5, which is the currency sign only for a four-character prefix;
        // e.g. "ABCD ￥3.50" bolds "￥3.50".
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

    /**
     * Any-of check over the info rows.
     */
    private boolean hasDeliveryInfoVisible() {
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

    /**
     * Any-of check over the action entries, including the bottom divider and bottomText.
     */
    private boolean hasOtherInfoVisible() {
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

    /**
     * Re-evaluates visibility only, with no redraw. Cycle orders keep their state.
     */
    @Override
    public final void onOrderClick(Context context, @NonNull Order order, int position) {
        super.onOrderClick(context, order, position);

        if (OrderUtils.isCycleOrder(order)) {
            return;
        }

        // For self logistics the card shows only when bindSendButton left the send text visible.
        if (OrderLogisticsHelper.needsSelfLogistics(order)) {
            bindSendButton(context, order);
            // For self logistics, the card is visible only when the send text ended up
            // visible after bindSendButton.
            if (this.extraInfoText.getVisibility() == View.GONE) {
                this.view.setVisibility(View.GONE);
            } else {
                this.view.setVisibility(View.VISIBLE);
            }
        } else {
            // Status -1 hides the card for order status 8, and for status 9 only with a negative
            // logistics id; every other case shows it.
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
        // The plain bind hides the card; bindOrderWithFlags or onOrderClick decides when it shows.
        this.view.setVisibility(View.GONE);
    }

    /**
     * Layout id of the card, passed through Paladin.trace.
     */
    @Override
    public final int getType2() {
        return Paladin.trace(R.layout.retail_order_logistics_item_new);
    }

    private void updateRightsBanner(Order order) {
        // Label row under the deliver button. Non-platform delivery hides it.
        if (!DeliverySupport.isPlatformDelivery()) {
            setBound(false);
            return;
        }
        // The special delivery intro takes priority when the order asks for the tip, the poi
        // supports ZRZS and the poi preference allows it; closing it stores false so it stops
        // appearing.
        if (order.extendAttribute != null && order.extendAttribute.deliveryTipDisplay && poiInfo.hasZRZS()
                && RetailInfoHelper.getLocalSPForPoi().canShowSpecialIndividualDeliveryIntro()) {
            specialIndividualIntroView.setVisibility(View.VISIBLE);
            AnalyticsHelper.createBuilder(ANALYTICS_CATEGORY_ORDER, "b_ixvoza_online_e_v3bdpg5g_mv").sendView();
            specialIndividualIntroView.findViewById(R.id.special_individual_intro_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    AnalyticsHelper.createBuilder(ANALYTICS_CATEGORY_ORDER, "b_ixvoza_online_e_jfxwfg72_mc").sendClick();
                    specialIndividualIntroView.setVisibility(View.GONE);
                    RetailInfoHelper.getLocalSPForPoi().setShowSpecialIndividualDeliveryIntro(false);
                }
            });
            setBound(false);
            return;
        }
        specialIndividualIntroView.setVisibility(View.GONE);
        // Image URLs: the zb activity label when in time, then each poi right's button image;
        // entries with empty images are skipped.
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
            AnalyticsHelper.createBuilder(ANALYTICS_CATEGORY_ORDER, "b_ixvoza_online_e_6rpr5woa_mv").sendView();
        }
        int noticeNum = 0;
        if (!urls.isEmpty()) {
            deliveryLabelFlipper.removeAllViews();
            // One 60x18 dp image view per non-empty URL. Two or more images flip; one is shown
            // still; none hides the row. Example: three URLs with one empty give two images that
            // flip.
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i);
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                ImageView imageView = new ImageView(this.getContext5());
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
        // Showing sends a view event; hiding also stops and empties the flipper.
        if (bound) {
            AnalyticsHelper.createBuilder(ANALYTICS_CATEGORY_ORDER, "b_ixvoza_online_e_4opjqmmg_mv").sendView();
            deliveryLabelFlipper.setVisibility(View.VISIBLE);
        } else {
            hideNoticeFlipper();
        }
    }

    private void updateRemindButton(@NonNull Order order) {
        boolean canRemind = false;
        final OrderLogistics orderLogistics = order.orderLogistics;
        boolean waitingPickup = orderLogistics.status.intValue() == 10;
        int remindStatus = orderLogistics.orderRemindRiderStatus;
        // The button is only shown for logistics status 10 with a remind status from 1 to 3.
        if (remindStatus > 0 && remindStatus <= 3) {
            canRemind = true;
        }
        if (!waitingPickup || !canRemind) {
            this.remindButton.setVisibility(View.GONE);
            return;
        }
        if (this.remindTimer != null) {
            this.remindTimer.cancel();
        }
        // Example: remindEnableTime 30 s ahead of server time gives 30000 ms and a timer ticking
        // each second.
        long remainingMillis = (orderLogistics.remindEnableTime * 1000L) - TimeUtil2.getServerTimeMillis();
        if (remainingMillis > 0) {
            this.remindTimer = new RemindTimer(remainingMillis, 1000L, this.remindButton, order, this.host.adapter);
            this.remindTimer.start();
        } else {
            this.remindTimer = null;
        }
        switch (remindStatus) {
            case 1:
                this.remindButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_logistics_bg_button_normal));
                this.remindButton.setText("催取货");
                this.remindButton.setOnClickListener(new UrgeDeliveryCountdownListener(this, orderLogistics, order));
                break;
            case 2:
                this.remindButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                this.remindButton.setText("催取货");
                this.remindButton.setOnClickListener(new LogisticsDetailClickListener2(this, order));
                break;
            case 3:
                this.remindButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                this.remindButton.setText("已催取货");
                this.remindButton.setOnClickListener(new UrgeDeliveryDialogListener(this, orderLogistics, order));
                break;
        }
        this.remindButton.setVisibility(View.VISIBLE);
        reportRemind(0, order);
    }

    // type 1 reports a click, any other value a view.
    private static void reportRemind(int type, Order order) {
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }
        HashMap params = new HashMap();
        // isHL is the remind status minus 1, e.g. status 3 reports 2; ischangerider is the
        // riderChanged value as is.
        params.put("isHL", Integer.valueOf(orderLogistics.orderRemindRiderStatus - 1));
        params.put("ischangerider", Integer.valueOf(orderLogistics.riderChanged));
        if (type == 1) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_oueohjs6_mc").addParams(params).sendClick();
        } else {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_oueohjs6_mv").addParams(params).sendView();
        }
    }

    /**
     * Urge dialog; the message is prefixed with the rider-changed text when riderChanged is 1, and
     * opening it reports a click.
     */
    private static void showUrgeDialog(View view, Order order, OrderCardAdapter orderCardAdapter) {
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }
        RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_urge_delivery", true);
        RooDialog.Builder builder = new RooDialog.Builder(view.getContext());
        builder.setMessage(((orderLogistics.riderChanged == 1 ? "已更换骑手，" : "") + "请确认该订单已备货完成，系统将为您催促骑手尽快到店取货").toString());
        builder.setNegativeButton("取消", new UrgeDeliveryLogListener());
        builder.setPositiveButton("催骑手取货", new UrgeDeliveryCancelListener(view, order, orderCardAdapter));
        builder.create().show();
        reportRemind(1, order);
    }

    /**
     * Example: 125000 ms gives 125 s, 2 min and 5 s, so "2分5秒"; 45000 ms gives "45秒". Partial
     * seconds are dropped.
     */
    private String refreshItem(long millis) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        int secondsPart = (int) (seconds % 60);
        if (minutes > 0) {
            return String.format("%d分%d秒", Long.valueOf(minutes), Integer.valueOf(secondsPart));
        }
        return String.format("%d秒", Integer.valueOf(secondsPart));
    }

    /**
     * Sends the view id and needDelivery as strings, e.g. "true", through RetailCardService; the
     * request is tied to the context's identity.
     */
    private void dispatchDelivery(Context context, Order order, boolean needDelivery) {
        Map<String, String> params = new HashMap<>();
        params.put("orderViewId", String.valueOf(order.view_id));
        params.put("needDelivery", String.valueOf(needDelivery));
        WMNetwork.a(WMNetwork.a(RetailCardService.class).dispatchDelivery(params), new UrgeDeliveryErrorCallback(this, context), ObjectIdentity.identityOf(context));
    }

    private void requestDeliveryProgress(@NonNull Context context, @NonNull Order order) {
        dispatchText(context.getString(R.string.retail_order_logistics_progress_waiting_hint));
        ParamsRequest paramsRequest = new ParamsRequest();
        paramsRequest.putParam("orderViewId", String.valueOf(order.view_id));
        // The delivery details link request carries the order view id, the stored passport token
        // and the deliveryDetailsLink type.
        paramsRequest.putParam("epassportToken", EPassportPersistUtil.getToken());
        paramsRequest.putParam("linkType", "deliveryDetailsLink");
        PresenterManager.getInstance().attach(new QingYunLinkUseCase(ObjectIdentity.identityOf(context)), paramsRequest, new LinkOpenSubscriber(this, (FragmentActivity) context, context));
    }

    /**
     * Static form used by the abnormal block's dialogs and countdown.
     */
    public static void dispatchDelivery2(OrderLogisticsCard orderLogisticsCard, Context context, Order order, boolean needDelivery) {
        Map<String, String> params = new HashMap<>();
        params.put("orderViewId", String.valueOf(order.view_id));
        params.put("needDelivery", String.valueOf(needDelivery));
        WMNetwork.a(WMNetwork.a(RetailCardService.class).dispatchDelivery(params), new UrgeDeliveryErrorCallback(orderLogisticsCard, context), ObjectIdentity.identityOf(context));
    }

    /**
     * The same confirmation as showRedeliverConfirm, built from listener classes.
     */
    public static void showReconfirmDeliveryDialog(OrderLogisticsCard orderLogisticsCard, Context context, Order order) {
        RooDialog.Builder builder = new RooDialog.Builder(orderLogisticsCard.getContext5());
        builder.setTitle("确认需要继续配送？");
        builder.setMessage("骑手已经多次取货失败，若您需要继续发起配送，请确保完成拣货并可以交付。");
        builder.setNegativeButton("取消", new DialogDismissListener2(orderLogisticsCard));
        builder.setPositiveButton("需要", new ReconfirmDeliveryListener(orderLogisticsCard, context, order));
        builder.create().show();
    }

    /**
     * Static form of dismissQingYunIntro used by the qingyun listeners.
     */
    public static void hideIntro(OrderLogisticsCard orderLogisticsCard) {
        orderLogisticsCard.introView.setVisibility(View.GONE);
        RetailInfoHelper.getLocalSPForPoi().setHasShowQingYunIntro(true);
    }

    public static void openDeliveryDetails(OrderLogisticsCard orderLogisticsCard, Context context, Order order) {
        // Shows the waiting hint, then requests the delivery details link; LinkOpenSubscriber
        // receives the result.
        orderLogisticsCard.dispatchText(context.getString(R.string.retail_order_logistics_progress_waiting_hint));
        ParamsRequest paramsRequest = new ParamsRequest();
        paramsRequest.putParam("orderViewId", String.valueOf(order.view_id));
        paramsRequest.putParam("epassportToken", EPassportPersistUtil.getToken());
        paramsRequest.putParam("linkType", "deliveryDetailsLink");
        PresenterManager.getInstance().attach(new QingYunLinkUseCase(ObjectIdentity.identityOf(context)), paramsRequest, new LinkOpenSubscriber(orderLogisticsCard, (FragmentActivity) context, context));
    }

    // Shows the refund tip when the first refund has status 2; returns whether it was shown.
    public static boolean showRefundTipIfNeeded(OrderLogisticsCard orderLogisticsCard, Order order, Context context) {
        // refundInfoList must be non-null; only its first entry counts.
        int size = order.refundInfoList.size();
        boolean shown = false;
        if (size > 0) {
            RefundInfo info = order.refundInfoList.get(0);
            if (info != null && info.refundStatus == 2) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_iwbc27j7_mv")
                        .addParam("order_id", Long.valueOf(order.view_id)).sendView();
                DialogHelper.showTipDialog((Activity) context, -1,
                        R.string.retail_order_logistics_refund_tip,
                        new DialogDismissListener2(orderLogisticsCard), Color.parseColor("#000000"),
                        R.string.retail_order_return_ok, Typeface.DEFAULT);
                shown = true;
            }
        }
        return shown;
    }

    public static void handleDeliveryClick(OrderLogisticsCard orderLogisticsCard, Context context, Order order, String message) {
        RetailMonitorReporter reporter = RetailMonitorReporter.getInstance();
        // fourWheel starts true and turns false when logistics is missing or not already a
        // four-wheel order; it matters only for the fee page.
        boolean fourWheel = true;
        reporter.reportRetailMonitorData("retail_order_delivery", true);
        if (!UnionDeliveryHelper.isUnionDispatchRefundable(order)) {
            FourWheelLogisticsCard cardPresenter = orderLogisticsCard.cardPresenter;
            if (order.orderLogistics == null || !order.orderLogistics.alreadyFourWheelDeliveryOrder) {
                fourWheel = false;
            }
            // With any delivery supported: the send page when new logistics can be sent, else the
            // fee page. Union refundable orders and shops without delivery fall through to
            // requestDelivery, with message passed as deliveryFrom.
            if (DeliverySupport.isAnyDeliverySupported()) {
                if (DeliverySupport.canSendNewLogistics(order.orderLogistics)) {
                    OrderActionUtils.openSendLogisticsPage(context, order.view_id);
                    return;
                }
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                        "itakeawaybiz://app-router.example/mtf?mtf_page=flap&flap_id=retail_logistics_new_fee&flap_entry=RetailLogisticsFeePage&moduleName=reco_sc_e_flutter")
                        .putExtra("order", order).putExtra("extra_key_order_view_id", order.view_id)
                        .putIntExtra("extra_key_logistics_status",
                        order.orderLogistics == null || order.orderLogistics.status == null ? -1 : order.orderLogistics.status.intValue())
                        .putExtra("extra_key_tipFee", order.orderLogistics == null ? 0.0 : order.orderLogistics.tipFee)
                        .putExtra("extra_key_is_four_wheel", fourWheel).open(context);
                return;
            }
        }
        orderLogisticsCard.requestDelivery(message, context, order);
    }

    public static void confirmCancelDelivery(OrderLogisticsCard orderLogisticsCard, Context context, Order order) {
        // Static form of cancelDelivery; orderLogistics must be non-null when any delivery is
        // supported, because its status is sent.
        if (DeliverySupport.isAnyDeliverySupported()) {
            orderLogisticsCard.dispatchText(context.getString(R.string.retail_order_logistics_progress_waiting_hint));
            ParamsRequest paramsRequest = new ParamsRequest();
            paramsRequest.putParam("clientLogisticsStatus", String.valueOf(order.orderLogistics.status));
            paramsRequest.putParam("wmOrderViewId", String.valueOf(order.view_id));
            PresenterManager.getInstance().attach(new LogisticsReasonsUseCase(ObjectIdentity.identityOf(context)), paramsRequest, new DeliveryDialogCallback(orderLogisticsCard, (FragmentActivity) context, context, order));
        } else {
            // Only the non-scheduled message is formatted, with the order number as argument.
            String dialogMessage = OrderUtils.isScheduledOrder(order)
                    ? context.getString(R.string.retail_order_dialog_text_cancel_delivery_preorder)
                    : String.format(context.getString(R.string.retail_order_dialog_text_cancel_delivery), Integer.valueOf(order.order_num));
            new WmAlertDialog.Builder(context).setMessage(dialogMessage).setNegativeButton(context.getString(R.string.retail_order_btn_delivery_cancel_y), null).setPositiveButtonRes(R.string.retail_order_btn_delivery_cancel_n, new CancelDeliveryDialogListener(orderLogisticsCard, context, order)).create().show();
        }
    }

    public static void openAddFee(OrderLogisticsCard orderLogisticsCard, Context context, Order order) {
        if (order.orderLogistics != null) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_tknrqw9v_mc").addParam("order_id", (Object) Long.valueOf(order.view_id)).addParam("order_status", (Object) Integer.valueOf(order.order_status)).addParam("delivery_code", (Object) order.orderLogistics.code).sendClick();
        }
        RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_add_fee", true);
        // Fee page with status -1 and tip 0.0 when logistics data is missing.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://app-router.example/mtf?mtf_page=flap&flap_id=retail_logistics_new_fee&flap_entry=RetailLogisticsFeePage&moduleName=reco_sc_e_flutter").putExtra("order", order).putExtra("extra_key_order_view_id", order.view_id).putIntExtra("extra_key_logistics_status", order.orderLogistics == null || order.orderLogistics.status == null ? -1 : order.orderLogistics.status.intValue()).putExtra("extra_key_tipFee", order.orderLogistics == null ? 0.0d : order.orderLogistics.tipFee).open(context);
    }

    public static void openCancelReasons(OrderLogisticsCard orderLogisticsCard, Context context, JSONObject result, Order order) {
        // The result must carry cancelReasonList; optJSONArray yields null without it.
        String reasonListJson = result.optJSONArray("cancelReasonList").toString();
        ArrayList reasons = (ArrayList) new Gson().fromJson(reasonListJson, new CancelReasonTypeToken(orderLogisticsCard).getType());
        String cancelTips = result.optString("cancelTips");
        String riderName = "";
        String riderId = "";
        if (order.orderLogistics != null && order.orderLogistics.dispatcher != null
                && !TextUtils.isEmpty(order.orderLogistics.dispatcher.name)
                && order.orderLogistics.dispatcher.dispatcherId != null) {
            riderName = order.orderLogistics.dispatcher.name;
            riderId = String.valueOf(order.orderLogistics.dispatcher.dispatcherId);
        }
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                "itakeawaybiz://app-router.example/mtf?mtf_page=retail/order/cancel_reason").putExtra("cancelTips", cancelTips)
                .putExtra("cancelReasonList", reasonListJson).putExtra("orderID", String.valueOf(order.view_id))
                .putExtra("deliveryStatus", order.orderLogistics == null ? "" : String.valueOf(order.orderLogistics.status))
                .putExtra("fastDelivery", String.valueOf(DeliverySupport.isMerchantDelivery())).putExtra("order", order).putExtra("cancelLogisticsReasons", reasons)
                .putExtra("riderName", riderName).putExtra("riderID", riderId).putIntExtra("showBlacklist", order.blockRider ? 1 : 0).open(context);
    }

    public static void showMessage(OrderLogisticsCard orderLogisticsCard, Context context, JSONObject result, Order order) {
        String content = result.optString("content");
        Order.updateOrderStatus(result.optJSONObject("wmOrderVo"), order, context);
        // The order is updated from wmOrderVo before the message appears on the current activity
        // from ActivityStackTracker.
        DialogUtils.showSimpleDialog(ActivityStackTracker.getCurrentActivityIfIncluded(), "", content, "知道了", null);
    }

    public static void showPopup(OrderLogisticsCard orderLogisticsCard) {
        // Static form of showPressureDialog; the dialog must already exist.
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_3zcb1crn_mc").sendClick();
        orderLogisticsCard.pressureDialog.show();
        AnalyticsHelper.writePageView(orderLogisticsCard.getContext5(), "c_ixvoza_online_e_0ougy4jv");
        WindowManager.LayoutParams attributes = orderLogisticsCard.pressureDialog.getWindow().getAttributes();
        attributes.width = DisplayUtil2.getScreenWidth(orderLogisticsCard.pressureDialog.getContext()) - DisplayUtil2.dpToPx(orderLogisticsCard.pressureDialog.getContext(), 40.0F);
        orderLogisticsCard.pressureDialog.getWindow().setAttributes(attributes);
    }

    /**
     * Static twin of refreshItem; e.g. 61000 ms gives "1分1秒".
     */
    public static String formatDuration(OrderLogisticsCard orderLogisticsCard, long millis) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        int secondsPart = (int) (seconds % 60);
        if (minutes > 0) {
            return String.format("%d分%d秒", Long.valueOf(minutes), Integer.valueOf(secondsPart));
        }
        return String.format("%d秒", Integer.valueOf(secondsPart));
    }

    public static void urgeRider(View view, Order order, OrderCardAdapter orderCardAdapter) {
        OrderLogistics orderLogistics = order.orderLogistics;
        // Nothing happens without logistics; otherwise the confirm dialog appears and a click is
        // reported with type 1.
        if (orderLogistics != null) {
            RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_urge_delivery", true);
            RooDialog.Builder builder = new RooDialog.Builder(view.getContext());
            builder.setMessage(((orderLogistics.riderChanged == 1 ? "已更换骑手，" : "") + "请确认该订单已备货完成，系统将为您催促骑手尽快到店取货").toString());
            builder.setNegativeButton("取消", new UrgeDeliveryLogListener());
            builder.setPositiveButton("催骑手取货", new UrgeDeliveryCancelListener(view, order, orderCardAdapter));
            builder.create().show();
            reportRemind(1, order);
        }
    }

    // Counts down until the rider may be urged, then re-enables the remind button.
    static final class RemindTimer extends CountDownTimer {
        public static ChangeQuickRedirect changeQuickRedirect;
        public OrderCardAdapter listener;
        public Order order;
        /**
         * The button is held weakly so a pending timer does not keep a recycled card's view alive.
         */
        public WeakReference<TextView> viewRef;

        public static WeakReference getViewRef(RemindTimer remindTimer) {
            return remindTimer.viewRef;
        }

        public static Order getOrder(RemindTimer remindTimer) {
            return remindTimer.order;
        }

        public static OrderCardAdapter getListener(RemindTimer remindTimer) {
            return remindTimer.listener;
        }

        public RemindTimer(long millisInFuture, long countDownInterval, TextView textView, Order order, OrderCardAdapter orderCardAdapter) {
            // super must run first; when PatchProxy takes over, the fields stay null and onFinish
            // returns without touching any view.
            super(millisInFuture, countDownInterval);
            Object[] args = {new Long(millisInFuture), new Long(countDownInterval), textView, order, orderCardAdapter};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c7d3bee5806931da04e6932639ee48d7", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c7d3bee5806931da04e6932639ee48d7");
                return;
            }
            this.viewRef = new WeakReference<>(textView);
            this.order = order;
            this.listener = orderCardAdapter;
        }

        /**
         * onTick does nothing visible; the button keeps its look until onFinish.
         */
        @Override
        public final void onTick(long millisUntilFinished) {
            if (this.viewRef != null) {
            }
        }

        @Override
        public final void onFinish() {
            TextView textView;
            // The view may have been collected by the time the countdown ends; then nothing
            // happens.
            if (this.viewRef == null || (textView = this.viewRef.get()) == null) {
                return;
            }
            // On finish the button gets the prepare background and a listener that urges the
            // rider.
            textView.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
            textView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (RemindTimer.this.viewRef == null) {
                        return;
                    }
                    TextView textView = RemindTimer.this.viewRef.get();
                    if (textView == null) {
                        return;
                    }
                    // The remind status is set to 2 in memory before the dialog opens, so a later
                    // bind of this order object draws status 2.
                    if (RemindTimer.this.order.orderLogistics != null) {
                        RemindTimer.this.order.orderLogistics.orderRemindRiderStatus = 2;
                    }
                    OrderLogisticsCard.urgeRider(textView, RemindTimer.this.order, RemindTimer.this.listener);
                }
            });
        }
    }
}
