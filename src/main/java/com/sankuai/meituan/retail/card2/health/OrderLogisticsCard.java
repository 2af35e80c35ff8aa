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
import com.sankuai.meituan.retail.card.logistics.usecase.LogisticsReasonsUseCase;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.RetailCustomCountDownView;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.wme.AppContextHolder;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.card.base.DeliverySupport;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.meituan.retail.card.logistics.OrderLogisticsHelper;
import com.sankuai.meituan.retail.card.logistics.RetailOrderPressureDialogView;
import com.sankuai.meituan.retail.card2.logistics.OrderPressureListener;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.retail.workbench2.business.PressureManager;
import com.sankuai.meituan.retail.workbench2.model.OrderPressureResponse;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import android.app.AlertDialog;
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
import com.sankuai.wme.baseui.dialog.RooDialog;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
import com.sankuai.wme.imageloader.ImageLoader;
import com.sankuai.wme.utils.text.TextResources;
import android.support.annotation.StringRes;
import com.sankuai.meituan.retail.card2.health.usecase.HealthOrderSelfCountVerifyService;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.json.JsonUtils2;
import android.graphics.Typeface;
import com.google.gson.Gson;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.card.logistics.LogisticsPrivacyHelper;
import com.sankuai.meituan.retail.card.logistics.OrderHistoryDialog;
import com.sankuai.meituan.retail.card.logistics.RetailOrderLogisticsDetailView;
import com.sankuai.meituan.retail.card2.health.usecase.HealthOrderSelfCountPresenter;
import com.sankuai.meituan.retail.workbench2.common.OrderLogisticsNavigator;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.widget.dialog.CloseDialog;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.UrlUtils2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ToastUtils2;
import java.util.HashMap;
import java.util.Map;
import com.sankuai.meituan.retail.card.logistics.usecase.SelectDeliveryUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import java.util.ArrayList;
import org.json.JSONObject;
import android.annotation.SuppressLint;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.Toast;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.logistics.usecase.QingYunLinkUseCase;
import com.sankuai.meituan.retail.card2.OrderCardAdapter;
import com.sankuai.meituan.retail.common.poi.PoiRights;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import rx.Subscriber;
// The decompiled anonymous-class files are imported so javac enters them before it numbers
// this file's own anonymous classes, which would otherwise take the same $N names.
import com.sankuai.meituan.retail.card2.health.OrderLogisticsCard$20;
import com.sankuai.meituan.retail.card2.health.OrderLogisticsCard$21;
import com.sankuai.meituan.retail.card2.health.OrderLogisticsCard$22;
import com.sankuai.meituan.retail.card2.health.OrderLogisticsCard$25;
import com.sankuai.meituan.retail.card2.health.OrderLogisticsCard$26;
import com.sankuai.meituan.retail.card2.health.OrderLogisticsCard$27;
import com.sankuai.meituan.retail.card2.health.OrderLogisticsCard$29;
import com.sankuai.meituan.retail.card2.health.OrderLogisticsCard$33;
import com.sankuai.meituan.retail.card2.health.OrderLogisticsCard$36;
import com.sankuai.meituan.retail.card2.health.OrderLogisticsCard$38;
import com.sankuai.meituan.retail.card2.health.OrderLogisticsCard$39;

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
     * DeliverySupport.isAnyDeliverySupported(), it first fetches cancel reasons from the server;
     * otherwise it goes straight to a confirmation dialog.
     */
    public static void cancelDelivery(OrderLogisticsCard card, Context context, Order order) {
        Object[] os = {context, order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        // If a Robust patch is installed for this method, isSupport returns true and
        // accessDispatch runs the patched body instead, so none of the branches below execute.
        if (PatchProxy.isSupport(os, card, changeQuickRedirect, false, "d285ae943acb2412a9306f343605063d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, card, changeQuickRedirect, false, "d285ae943acb2412a9306f343605063d");
        } else if (DeliverySupport.isAnyDeliverySupported()) {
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
                card.dispatchText(context.getString(R.string.retail_order_logistics_progress_waiting_hint));
                ParamsRequest params = new ParamsRequest();
                // This path reads order.orderLogistics.status directly, so orderLogistics must be
                // non-null here. A null Integer status goes through String.valueOf(Object) and is
                // sent as the text "null".
                params.putParam("clientLogisticsStatus", String.valueOf(order.orderLogistics.status));
                params.putParam("wmOrderViewId", String.valueOf(order.view_id));
                // context is cast to FragmentActivity, so on this path the caller must pass an
                // activity of that type, or a ClassCastException is thrown.
                PresenterManager.getInstance().attach(new LogisticsReasonsUseCase(ObjectIdentity.identityOf(context)), params,
                        new OrderLogisticsCard$26(card, (FragmentActivity) context, context, order));
            }
        } else {
            // Pre-orders get a fixed message. Other orders have order_num formatted into the
            // string, for example order 12 fills the placeholder with "12".
            String message = OrderUtils.isScheduledOrder(order)
                    ? context.getString(R.string.retail_order_dialog_text_cancel_delivery_preorder)
                    : String.format(context.getString(R.string.retail_order_dialog_text_cancel_delivery),
                    Integer.valueOf(order.order_num));
            // The cancel action runs only from the positive button's
            // listener (OrderLogisticsCard$25). The negative button is given no listener.
            new CommonDialog.Builder(context).setMessage(message)
                    .setNegativeButton(context.getString(R.string.retail_order_btn_delivery_cancel_y), null)
                    .setPositiveButton(R.string.retail_order_btn_delivery_cancel_n,
                    new OrderLogisticsCard$25(card, context, order)).create().show();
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
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_tknrqw9v_mc")
                        .addParam("order_id", Long.valueOf(order.view_id))
                        .addParam("order_status", Integer.valueOf(order.order_status))
                        .addParam("delivery_code", order.orderLogistics.code).sendClick();
            }
            // The route is built with the application context from AppContextHolder, but
            // open(context) launches it from the caller's context.
            MemoryGcHook.createRoute(AppContextHolder.get(),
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
            fourWheel.tagView = (TextView) view.findViewById(R.id.four_wheel_tag);
            fourWheel.fourWheelContainer = (ConstraintLayout) view.findViewById(R.id.cl_four_wheel_container);
            fourWheel.countdownView = (RetailCustomCountDownView) view.findViewById(R.id.txt_four_wheel_countdown);
            fourWheel.noUseView = (TextView) view.findViewById(R.id.txt_four_wheel_no_use);
            fourWheel.updateView = (TextView) view.findViewById(R.id.txt_four_wheel_update);
        }
        countdownView = view.findViewById(R.id.health_delay_logistics_countdown);
    }
    public static final int CODE_TWO = 2;
    public RetailPoiInfo poiInfo;
    public OrderPressureResponse.PressureItem pressureItem;
    public boolean pressureClickable;
    public boolean pressureDialogShown;
    public Dialog pressureDialog;
    public RetailOrderPressureDialogView pressureDialogView;
    public HorizontalScrollView picHorizontalScrollView;
    public LinearLayout picLinearLayout;
    public RemindCountdown remindTimer;
    public AutoDispatchCountdown delayDispatchTimer;

    /**
     * Rebinds the card for an order. Every view toggled here is reset or set again on each bind,
     * because the card is reused across orders.
     */
    @Override
    public final void bindOrderWithFlags(@NonNull Context context, @NonNull Order order, boolean isNewOrder, boolean isHistoryOrder, int position) {
        // A cancelled-logistics or cycle order hides the card and returns before any binding. It
        // still posts a collect task, with false.
        if (OrderUtils.isLogisticsCancelled(order)) {
            view.setVisibility(View.GONE);
            postCollectTask(order, false);
            return;
        }

        if (OrderUtils.isCycleOrder(order)) {
            view.setVisibility(View.GONE);
            postCollectTask(order, false);
            return;
        }
        view.setVisibility(View.VISIBLE);

        // Sends the exposure with isPT 1 only when zbType is 1.
        if (order.orderLogistics != null) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_uj0nqn0i_mv")
                    .addParam("isPT", Integer.valueOf(order.orderLogistics.zbType == 1 ? 1 : 0)).sendView();
        }

        // 配送状态灰阶
        deliveryStatusText.setTextColor(isHistoryOrder ?
                context.getResources().getColor(R.color.retail_order_color_gray_666666) :
                context.getResources().getColor(R.color.retail_order_color_black_222222));

        Object[] logisticsArgs = {context, order};
        ChangeQuickRedirect logisticsRedirect = OrderLogisticsCard.changeQuickRedirect;
        // When PatchProxy reports a registered redirect for this call site, accessDispatch runs in
        // place of the local else branch. The same argument array, receiver and identifiers are
        // passed to both calls, and the same pattern repeats for every block below.
        if (PatchProxy.isSupport(logisticsArgs, this, logisticsRedirect, false, "7104172b767ac7c26ce9c294d78e60db",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(logisticsArgs, this, logisticsRedirect, false, "7104172b767ac7c26ce9c294d78e60db");
        } else {
            poiInfo = RestaurantManager.getRetailPoiInfo();

            setupSendOrderButton(context, order);
            // In the self-logistics path the card shows only the send status and the logistics
            // block. The fee group and bottom info area stay hidden.
            if (OrderLogisticsHelper.needsSelfLogistics(order)) {
                // setupSendOrderButton must run first. In the self-logistics path the whole card
                // is shown only if that call left actionHintText visible.
                if (actionHintText.getVisibility() == View.GONE) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);

                    // 初始化部分控件显示状态
                    resetViews(context);

                    updateCancelButton(context, order);

                    hideFeeGroup();

                    bottomInfoLayout.setVisibility(View.GONE);
                    bottomDivider2.setVisibility(View.GONE);

                    deliveryStatusText.setText(context.getString(R.string.retail_order_logistics_footer_send_status));

                    renderQingyunActions(context, order, order.orderLogistics);
                }
            } else {
                view.setVisibility(View.VISIBLE);
                Object[] platformArgs = {context, order};
                ChangeQuickRedirect platformRedirect = OrderLogisticsCard.changeQuickRedirect;
                if (PatchProxy.isSupport(platformArgs, this, platformRedirect, false, "a673a843b389c7ac5d21e071a3266abb",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(platformArgs, this, platformRedirect, false,
                            "a673a843b389c7ac5d21e071a3266abb");
                } else {
                    // With no orderLogistics nothing inside is bound, but delivery status,
                    // pressure registration and the steps after still run.
                    OrderLogistics orderLogistics = order.orderLogistics;
                    if (orderLogistics != null) {
                        // 初始化部分控件显示状态
                        resetViews(context);

                        updateCancelButton(context, order);

                        hideFeeGroup();

                        // 配送异常描述
                        Object[] abnormalArgs = {order};
                        ChangeQuickRedirect abnormalRedirect = OrderLogisticsCard.changeQuickRedirect;
                        if (PatchProxy.isSupport(abnormalArgs, this, abnormalRedirect, false,
                                "f642712828f297cf30b6ca86303834da", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(abnormalArgs, this, abnormalRedirect, false,
                                    "f642712828f297cf30b6ca86303834da");
                        } else if (order.isAbnormalLogisticOrder()) {
                            abnormalDescText.setVisibility(View.VISIBLE);
                            // An abnormal order with no abnormal info or an empty description
                            // still hides the text.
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

                        // 配送权益角标
                        Object[] rightsArgs = {order};
                        ChangeQuickRedirect rightsRedirect = OrderLogisticsCard.changeQuickRedirect;
                        if (PatchProxy.isSupport(rightsArgs, this, rightsRedirect, false,
                                "8f0ef00dc2db7c42077e41388f3e1d3d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(rightsArgs, this, rightsRedirect, false,
                                    "8f0ef00dc2db7c42077e41388f3e1d3d");
                        } else if (poiInfo.ownRights && poiInfo.poiRights != null && poiInfo.poiRights.isInTime()
                                && !TextUtils.isEmpty(order.rightsIcon)) {
                            rightsLayout.setVisibility(View.VISIBLE);

                            // Color.parseColor throws IllegalArgumentException on a malformed
                            // value, so rightsBgColor must be a color string such as "#FF6600".
                            // The badge background must also be a GradientDrawable for this cast.
                            if (!TextUtils.isEmpty(order.rightsBgColor)) {
                                ((GradientDrawable) rightsLayout.getBackground())
                                        .setColor(Color.parseColor(order.rightsBgColor));//券包背景色
                            }

                            if (!TextUtils.isEmpty(order.rightsIcon)) {
                                ImageLoaderConfig.createConfig().load(order.rightsIcon).into(rightsIconView);// 图标
                            }

                            if (!TextUtils.isEmpty(order.rightsColor)) {
                                rightsText.setTextColor(Color.parseColor(order.rightsColor));// 文字颜色
                            }
                            if (!TextUtils.isEmpty(order.rightsContent)) {
                                rightsText.setText(order.rightsContent);
                            }

                            // Valid and invalid rights send different exposure events.
                            if (order.rightsValid) {
                                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_gm1pdtnq_mv").sendView();
                            } else {
                                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_71m8qvug_mv").sendView();
                            }
                        } else {
                            rightsLayout.setVisibility(View.GONE);
                        }

                        // 压力提示弹窗只创建一次
                        Object[] dialogArgs = new Object[0];
                        ChangeQuickRedirect dialogRedirect = OrderLogisticsCard.changeQuickRedirect;
                        if (PatchProxy.isSupport(dialogArgs, this, dialogRedirect, false,
                                "9ab7e873b394587cdf975cd9743c4d1d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(dialogArgs, this, dialogRedirect, false,
                                    "9ab7e873b394587cdf975cd9743c4d1d");
                        } else if (!pressureDialogShown) {
                            // The flag is set before creation, so the pressure dialog and its view
                            // are built once per card instance and reused on every rebind.
                            // getContext() must be an Activity here, or the cast throws
                            // ClassCastException.
                            pressureDialogShown = true;
                            pressureDialogView = new RetailOrderPressureDialogView(getContext5());
                            pressureDialogView.getComfirmBtn().setOnClickListener(v -> pressureDialog.dismiss());
                            pressureDialog = OrderDialogUtils.createTransparentDialog((Activity) getContext5(), pressureDialogView);
                        }

                        Object[] pressureArgs = {order};
                        ChangeQuickRedirect pressureRedirect = OrderLogisticsCard.changeQuickRedirect;
                        if (PatchProxy.isSupport(pressureArgs, this, pressureRedirect, false,
                                "bedfd1e881106feff4fa9ac433752f56", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(pressureArgs, this, pressureRedirect, false,
                                    "bedfd1e881106feff4fa9ac433752f56");
                        } else if (pressureItem != null && order.orderLogistics != null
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
                                acceptPressureText.setVisibility(View.VISIBLE);
                                AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_3zcb1crn_mv").sendView();
                                StringBuilder desc = new StringBuilder();
                                desc.append(pressureItem.acceptOrderPressureDesc);
                                // Example: pressure "A" with reason "B" and a clickable item reads
                                // "A,B >".
                                if (!TextUtils.isEmpty(pressureItem.slowTakingReason)) {
                                    desc.append(",");
                                    desc.append(pressureItem.slowTakingReason);
                                }

                                // Only a clickable item gets the " >" marker and opens the
                                // pressure dialog.
                                if (pressureClickable) {
                                    desc.append(" >");
                                    // The listener relies on pressureDialog having been created by
                                    // the one-time block above.
                                    acceptPressureText.setOnClickListener(v -> pressureDialog.show());
                                }

                                acceptPressureText.setText(desc.toString());
                            } else {
                                acceptPressureText.setVisibility(View.GONE);
                            }
                        } else {
                            acceptDurationText.setVisibility(View.GONE);
                            acceptPressureText.setVisibility(View.GONE);
                        }

                        // 提货码
                        Object[] pickCodeArgs = {context, order};
                        ChangeQuickRedirect pickCodeRedirect = OrderLogisticsCard.changeQuickRedirect;
                        if (PatchProxy.isSupport(pickCodeArgs, this, pickCodeRedirect, false,
                                "b0658fd83461210c813fdf71fcbfb580", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(pickCodeArgs, this, pickCodeRedirect, false,
                                    "b0658fd83461210c813fdf71fcbfb580");
                        } else if (!TextUtils.isEmpty(order.pickCode)) {
                            pickCodeText.setText(context.getString(R.string.retail_order_logistics_pick_code_title, order.pickCode));
                            pickCodeText.setVisibility(View.VISIBLE);
                            pickCodeLabel.setVisibility(View.VISIBLE);
                        } else {
                            pickCodeText.setVisibility(View.GONE);
                            pickCodeLabel.setVisibility(View.GONE);
                        }

                        // Tag 显示
                        Object[] tagArgs = {orderLogistics};
                        ChangeQuickRedirect tagRedirect = OrderLogisticsCard.changeQuickRedirect;
                        if (PatchProxy.isSupport(tagArgs, this, tagRedirect, false,
                                "dd6c56fb5d4617f9d2b7832f3252811e", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(tagArgs, this, tagRedirect, false,
                                    "dd6c56fb5d4617f9d2b7832f3252811e");
                        } else {
                            mtptTagView.setVisibility(View.GONE);
                            zrzsTagView.setVisibility(View.GONE);
                            // Tags are considered only for status 10 up to but not including 40,
                            // i.e. 10, 15 and 20 to 24. Both tags are reset first, so any other
                            // status leaves them hidden.
                            if (orderLogistics != null && orderLogistics.status.intValue() >= 10
                                    && orderLogistics.status.intValue() < 40 && orderLogistics.logisticsTagList != null) {
                                // Tag 1 needs poiInfo.hasMTPT() and tag 2 needs poiInfo.hasZRZS().
                                // A tag in the list is not enough on its own.
                                if (orderLogistics.logisticsTagList.contains(1) && poiInfo.hasMTPT()) {
                                    mtptTagView.setVisibility(View.VISIBLE);
                                } else {
                                    mtptTagView.setVisibility(View.GONE);
                                }
                                if (orderLogistics.logisticsTagList.contains(2) && poiInfo.hasZRZS()) {
                                    zrzsTagView.setVisibility(View.VISIBLE);
                                } else {
                                    zrzsTagView.setVisibility(View.GONE);
                                }
                            }
                        }

                        // This captured status drives the branches below and is passed to the
                        // action-area block.
                        int status = orderLogistics.status;

                        // 催取货按钮
                        Object[] remindArgs = {order};
                        ChangeQuickRedirect remindRedirect = OrderLogisticsCard.changeQuickRedirect;
                        boolean remindSupported = PatchProxy.isSupport(remindArgs, this, remindRedirect, false,
                                "06072429fa51f1703f85bbfab49ce956", 4611686018427387904L);
                        // defaultExpire is 0 and is read later as the privacy-expiry fallback when
                        // no PoiInfo is available.
                        long defaultExpire = 0L;
                        if (remindSupported) {
                            PatchProxy.accessDispatch(remindArgs, this, remindRedirect, false,
                                    "06072429fa51f1703f85bbfab49ce956");
                        } else {
                            OrderLogistics logistics = order.orderLogistics;
                            boolean isRiderConfirmed = logistics.status.intValue() == 10;
                            int orderRemindRiderStatus = logistics.orderRemindRiderStatus;
                            // The remind button is shown only at logistics status 10 and only for
                            // orderRemindRiderStatus 1 to 3. Any other value hides it.
                            if (isRiderConfirmed && (orderRemindRiderStatus > 0 && orderRemindRiderStatus <= 3)) {
                                RemindCountdown timer = this.remindTimer;
                                // Cancelling first keeps a rebind from leaving an older countdown
                                // writing to grabGoodsButton alongside the new one.
                                if (timer != null) {//移除已经存在的倒计时
                                    timer.cancel();
                                }
                                // remindEnableTime is in seconds and server time in milliseconds.
                                // An enable time 90 s ahead gives 90000 ms, counted down in 1000
                                // ms ticks. A delay of zero or less starts no timer and clears the
                                // field.
                                long remindDelay = logistics.remindEnableTime * 1000L - TimeUtil2.getServerTimeMillis();
                                if (remindDelay > 0L) {
                                    this.remindTimer = new RemindCountdown(remindDelay, 1000L, grabGoodsButton, order, getHost().getAdapter());
                                    this.remindTimer.start();
                                } else {
                                    this.remindTimer = null;
                                }
                                // Status 1 uses the normal background, 2 and 3 the prepare
                                // background, and only 3 changes the label. The exposure below is
                                // sent on every bind that shows the button.
                                switch (orderRemindRiderStatus) {
                                    case 1:
                                        grabGoodsButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_logistics_bg_button_normal));
                                        grabGoodsButton.setText("催取货");
                                        grabGoodsButton.setOnClickListener(v -> showRushConfirmDialog(v, order, host.adapter));
                                        break;
                                    case 2:
                                        grabGoodsButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                                        grabGoodsButton.setText("催取货");
                                        grabGoodsButton.setOnClickListener(new OrderLogisticsCard$33(this, logistics, order));
                                        break;
                                    case 3:
                                        grabGoodsButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                                        grabGoodsButton.setText("已催取货");
                                        grabGoodsButton.setOnClickListener(new OrderLogisticsCard$36(this, logistics, order));
                                        break;
                                    default:
                                        break;
                                }
                                grabGoodsButton.setVisibility(View.VISIBLE);
                                trackRemindExposure(0, order);
                            } else {
                                grabGoodsButton.setVisibility(View.GONE);
                            }
                        }

                        // For dedicated delivery the action button is enabled, with the right
                        // arrow, only for union-order peisong. All other delivery types are always
                        // enabled with the arrow.
                        boolean isUnionOrderPeisong = LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(orderLogistics);
                        if (LogisticsStatusChecks.isCLogistics(orderLogistics)) {
                            actionButton.setEnabled(isUnionOrderPeisong);
                            ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                                    isUnionOrderPeisong
                                            ? Paladin.trace(R.drawable.retail_order_basic_right_icon)
                                            : -1, -1);
                        } else {
                            actionButton.setEnabled(true);
                            ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                                    Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);
                        }

                        // For this status the action button is enabled with an arrow only when
                        // order_status is 4 and delivery is not dedicated. Otherwise it is
                        // disabled with no drawable and the time row is hidden.
                        if (status == -1) { //用户删除
                            if (order.order_status == 4 && !LogisticsStatusChecks.isCLogistics(orderLogistics)) {
                                actionButton.setEnabled(true);
                                ApiCompatUtil.setCompoundDrawables(actionButton,
                                        -1, -1, Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);

                                setTimeAndStatus(formatTime(Long.valueOf(order.confirmTime), false),
                                        context.getString(R.string.retail_order_prompt_user_accept_order));
                            } else {
                                actionButton.setEnabled(false);
                                ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1, -1, -1);

                                hideTimeAndStatus();
                            }

                            PoiLicenseHelper.getDelivery();

                            if (!LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics)) {
                                showDispatchButton(order);
                                showDeliverButton(order);
                            }

                            if (order.order_status == 9) {
                                deliveryStatusText.setText(R.string.retail_order_logistics_status_cancel_desc);
                                bindRiderBlacklist("", false, null);

                                // A cancelled order whose logistics id is negative hides the whole
                                // card.
                                if (orderLogistics.id < 0L) {
                                    view.setVisibility(View.GONE);
                                }
                            } else {
                                // order_status 8 hides the whole card in this status.
                                if (order.order_status != 8) {
                                    deliveryStatusText.setText(R.string.retail_order_logistics_user_send_food);
                                } else {
                                    view.setVisibility(View.GONE);
                                }
                                bindRiderBlacklist("", false, null);
                            }

                            if (order != null && order.healthExtendAttribute != null
                                    && order.healthExtendAttribute.showDelayDispatchButton) {
                                delayDispatchButton.setVisibility(View.VISIBLE);
                                showDeliverButton(order);

                                //显示延迟指派倒计时
                                Object[] delayArgs = {order};
                                ChangeQuickRedirect delayRedirect = OrderLogisticsCard.changeQuickRedirect;
                                if (PatchProxy.isSupport(delayArgs, this, delayRedirect, false,
                                        "0c3de142f97f6c23f0cb7fd838bcd3f1", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(delayArgs, this, delayRedirect, false,
                                            "0c3de142f97f6c23f0cb7fd838bcd3f1");
                                } else if (order != null && order.healthExtendAttribute != null
                                        && order.healthExtendAttribute.delayDispatchLimitTime > 0L) {
                                    // delayDispatchLimitTime is in seconds. A limit 300 s ahead
                                    // gives 300000 ms. No countdown starts once the limit has
                                    // passed.
                                    long delay = order.healthExtendAttribute.delayDispatchLimitTime * 1000L
                                            - TimeUtil2.getServerTimeMillis();
                                    if (delay > 0L) {
                                        countdownView.setVisibility(View.VISIBLE);
                                        delayDispatchTimer = new AutoDispatchCountdown(delay, 1000L, countdownView);
                                        delayDispatchTimer.start();
                                    }
                                }
                            }
                        } else if (status == 20) {
                            Object[] arrangedArgs = {context, order, new Byte((byte) (isUnionOrderPeisong ? 1 : 0))};
                            ChangeQuickRedirect arrangedRedirect = OrderLogisticsCard.changeQuickRedirect;
                            if (PatchProxy.isSupport(arrangedArgs, this, arrangedRedirect, false,
                                    "be6393b72f8219f3f6cef8f26bfe0c6c", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(arrangedArgs, this, arrangedRedirect, false,
                                        "be6393b72f8219f3f6cef8f26bfe0c6c");
                            } else {
                                OrderLogistics logistics = order.orderLogistics;
                                if (logistics.dispatcher != null) {
                                    // UAV orders (bizTagUavDelivery 1) show a fixed UAV label
                                    // instead of the rider name. The same substitution repeats in
                                    // the later status branches.
                                    deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistics.dispatcher.name);//骑手名字
                                    bindRiderBlacklist(getDispatcherTypeName(context, logistics), true, order);
                                }

                                // Dedicated non-union delivery shows its own send time instead of
                                // a fetch time. A negative selfDeliveryTime selects the text
                                // without a time.
                                if (LogisticsStatusChecks.isCLogistics(logistics) && !isUnionOrderPeisong) {
                                    String time = formatTime(logistics.selfDeliveryTime, false);
                                    if (logistics.selfDeliveryTime < 0L) {
                                        deliveryStatusText.setText(R.string.retail_order_logistics_send_food_without_time);
                                    } else {
                                        deliveryStatusText.setText(context.getString(R.string.retail_order_logistics_send_food_with_time, time));
                                    }
                                    bindRiderBlacklist("", false, null);
                                } else {
                                    // -1 marks an unset timestamp. The time row is skipped rather
                                    // than formatted, and the same sentinel applies to the other
                                    // time fields below.
                                    if (logistics.fetchTime.longValue() != -1L) {
                                        setTimeAndStatus(formatTime(logistics.fetchTime, false),
                                                context.getString(R.string.retail_order_logistics_status_fetch_goods));
                                    }

                                    updateCompensateIcons(order, logistics);
                                }

                                // Third-party entry and courier info apply only to logistics type
                                // 101 outside union-order peisong.
                                if (logistics.type.intValue() == 101 && !isUnionOrderPeisong) {
                                    // 录入或修改第三方配送信息按钮
                                    Object[] thirdButtonArgs = {context, order};
                                    ChangeQuickRedirect thirdButtonRedirect = OrderLogisticsCard.changeQuickRedirect;
                                    if (PatchProxy.isSupport(thirdButtonArgs, this, thirdButtonRedirect, false,
                                            "7a363bba2670b0a69120a13982be8a3e", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(thirdButtonArgs, this, thirdButtonRedirect, false,
                                                "7a363bba2670b0a69120a13982be8a3e");
                                    } else if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                                        thirdLogisticsButton.setVisibility(View.GONE);
                                    } else {
                                        thirdLogisticsButton.setVisibility(View.VISIBLE);
                                        // Input mode means no courier phone has been recorded yet.
                                        // Once a phone exists the button offers modification.
                                        boolean isInput;
                                        if (order.thirdLogistics != null
                                                && !TextUtils.isEmpty(order.thirdLogistics.getCourierPhone())) {
                                            isInput = false;
                                        } else {
                                            isInput = true;
                                        }
                                        thirdLogisticsButton.setText(isInput
                                                ? R.string.retail_order_input_third_logistics
                                                : R.string.retail_order_modify_third_logistics);
                                        thirdLogisticsButton.setOnClickListener(new OrderLogisticsCard$29(this, isInput, order, context));
                                    }

                                    // 第三方配送信息
                                    RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                                    Object[] thirdInfoArgs = {context, thirdLogistics};
                                    ChangeQuickRedirect thirdInfoRedirect = OrderLogisticsCard.changeQuickRedirect;
                                    if (PatchProxy.isSupport(thirdInfoArgs, this, thirdInfoRedirect, false,
                                            "74a6e0591548160225870b91f19a0a86", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(thirdInfoArgs, this, thirdInfoRedirect, false,
                                                "74a6e0591548160225870b91f19a0a86");
                                    } else if (thirdLogistics == null) {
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
                                            // For a privacy number at a medical store, commas are
                                            // shown as "转", e.g. "a,b" displays as "a转b".
                                            if (thirdLogistics.isRiderPrivacyPhone() && poiInfo.isMedicalPoi()) {
                                                String phone = thirdLogistics.getCourierPhone().replace(",", "转");
                                                courierPhoneText.setText(phone);
                                            } else {
                                                courierPhoneText.setText(thirdLogistics.getCourierPhone());
                                            }
                                        }
                                    }
                                }

                                // Status 1 offers a clickable confirm-send button and status 2
                                // shows the already-sent notice. Any other value leaves the button
                                // as reset, and only status 1 gets a click listener.
                                if (order.confirmDeliveryStatus == 1 || order.confirmDeliveryStatus == 2) {
                                    confirmSendButton.setVisibility(View.VISIBLE);
                                    confirmSendButton.setText(order.confirmDeliveryStatus == 1 ?
                                            context.getString(R.string.retail_order_confirm_send) :
                                            context.getString(R.string.retail_order_logistics_confirm_send_already_notice));
                                }
                                // 确认发货
                                if (order.confirmDeliveryStatus == 1) {
                                    confirmSendButton.setOnClickListener(new OrderLogisticsCard$20(this, context, order));
                                } else {
                                    confirmSendButton.setClickable(false);
                                }
                            }
                        } else if (status != 0 && status != 1) {
                            // The waiting text and fee hiding apply only when one of these three
                            // conditions holds. The logistics status block below is shown either
                            // way.
                            if (status == 5) {
                                if (DeliverySupport.isLogisticsSupported()
                                        || LogisticsStatusHelper.isTerminalCode(orderLogistics.code)
                                        || LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics)) {
                                    deliveryStatusText.setText(R.string.retail_order_prompt_wait_rider_send_food);

                                    hideFeeGroup();
                                    bindRiderBlacklist("", false, null);
                                }

                                showLogisticsStatus(context, order);

                                //取消指派
                                if (!isUnionOrderPeisong) {
                                    cancelDispatchButton.setVisibility(View.VISIBLE);
                                }
                            } else if (status == 10) {
                                if (orderLogistics.confirmTime.longValue() != -1L) {
                                    setTimeAndStatus(formatTime(orderLogistics.confirmTime, false),
                                            context.getString(R.string.retail_order_status_accept_by_rider));
                                }

                                if (LogisticsStatusHelper.isTerminalCode(orderLogistics.code)
                                        || LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics)) {
                                    hideFeeGroup();
                                }

                                Object[] confirmArgs = {context, order};
                                ChangeQuickRedirect confirmRedirect = OrderLogisticsCard.changeQuickRedirect;
                                if (PatchProxy.isSupport(confirmArgs, this, confirmRedirect, false,
                                        "6058e57103dbe7b3693028012b604455", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(confirmArgs, this, confirmRedirect, false,
                                            "6058e57103dbe7b3693028012b604455");
                                } else {
                                    OrderLogistics logistics = order.orderLogistics;
                                    if (logistics.dispatcher != null) {
                                        deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistics.dispatcher.name);
                                        bindRiderBlacklist(getDispatcherTypeName(context, logistics), true, order);
                                    }
                                    updateCompensateIcons(order, logistics);
                                }
                            } else if (status == 15) {
                                Object[] arrivedArgs = {context, order};
                                ChangeQuickRedirect arrivedRedirect = OrderLogisticsCard.changeQuickRedirect;
                                if (PatchProxy.isSupport(arrivedArgs, this, arrivedRedirect, false,
                                        "c68ae48faf8ecbbb8bcd4794272be224", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(arrivedArgs, this, arrivedRedirect, false,
                                            "c68ae48faf8ecbbb8bcd4794272be224");
                                } else {
                                    OrderLogistics logistics = order.orderLogistics;
                                    if (logistics.dispatcher != null) {
                                        deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistics.dispatcher.name);
                                        bindRiderBlacklist(getDispatcherTypeName(context, logistics), true, order);
                                        setTimeAndStatus(formatTime(logistics.arrivePoiTime, false),
                                                context.getString(R.string.retail_order_status_rider_arrived));
                                    }
                                    updateCompensateIcons(order, logistics);
                                }
                            } else if (status == 40) { //配送完成
                                if (orderLogistics.dispatcher != null) {
                                    deliveryStatusText.setText(
                                            order.bizTagUavDelivery == 1 ? "无人机配送" : orderLogistics.dispatcher.name);
                                    bindRiderBlacklist(getDispatcherTypeName(context, orderLogistics), true, order);
                                } else {
                                    deliveryStatusText.setText(R.string.retail_order_logistics_confirm_send_already_notice);
                                    bindRiderBlacklist("", false, null);
                                }

                                if (orderLogistics.completedTime.longValue() != -1L) {
                                    setTimeAndStatus(formatTime(orderLogistics.completedTime, false),
                                            context.getString(R.string.retail_order_status_accept_by_user));
                                }

                                if (order.noFaceDeliveryInfo != null
                                        && order.noFaceDeliveryInfo.riderHasDeliverySpecifiedPosition) {
                                    // For contactless delivery that reached the specified spot,
                                    // this replaces the action button label.
                                    actionButton.setText("订单已送达指定位置");
                                }

                                Object[] completedArgs = {context, orderLogistics, order};
                                ChangeQuickRedirect completedRedirect = OrderLogisticsCard.changeQuickRedirect;
                                if (PatchProxy.isSupport(completedArgs, this, completedRedirect, false,
                                        "c1e4d4c64c80fc15fe9b7b503b954476", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(completedArgs, this, completedRedirect, false,
                                            "c1e4d4c64c80fc15fe9b7b503b954476");
                                } else {
                                    // The chat entry requires a dispatcher with both name and
                                    // mobile, and is skipped for self-delivery orders.
                                    updateRiderIcon(order);
                                    if (orderLogistics.dispatcher != null
                                            && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile)
                                            && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                                        bannerIconOne.setVisibility(View.VISIBLE);

                                        if (!LogisticsStatusChecks.isCLogistics(order.orderLogistics)) {
                                            bindWorkbenchEntry(context, true, order);
                                        }
                                    }
                                }
                            } else if (status == 100) { //取消配送
                                Object[] cancelArgs = {context, order, new Byte((byte) (isUnionOrderPeisong ? 1 : 0))};
                                ChangeQuickRedirect cancelRedirect = OrderLogisticsCard.changeQuickRedirect;
                                if (PatchProxy.isSupport(cancelArgs, this, cancelRedirect, false,
                                        "dfcbf166c67514a78701bd4dcce678b0", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(cancelArgs, this, cancelRedirect, false,
                                            "dfcbf166c67514a78701bd4dcce678b0");
                                } else {
                                    OrderLogistics logistics = order.orderLogistics;
                                    if (logistics.cancelTime.longValue() != -1L) {
                                        setTimeAndStatus(formatTime(logistics.cancelTime, false),
                                                context.getString(R.string.retail_order_logistics_status_cancel_logistic));
                                    }

                                    if (logistics.dispatcher != null
                                            && !TextUtils.isEmpty(logistics.dispatcher.name)) {
                                        deliveryStatusText.setText(
                                                order.bizTagUavDelivery == 1 ? "无人机配送" : logistics.dispatcher.name);
                                        bindRiderBlacklist(getDispatcherTypeName(context, logistics), true, order);

                                        if (!TextHighlightUtils.isEmptyOrNullText(logistics.dispatcher.mobile)) {
                                            bannerIconOne.setVisibility(View.VISIBLE);

                                            if (!LogisticsStatusChecks.isCLogistics(order.orderLogistics)) {
                                                bindWorkbenchEntry(context, true, order);//聊天入口
                                            }

                                            updateRiderIcon(order);
                                        }
                                    } else {//没有骑手名字
                                        if (order.order_status == 9) {
                                            deliveryStatusText.setText(R.string.retail_order_logistics_status_cancel_desc);
                                        } else {
                                            deliveryStatusText.setText(R.string.retail_order_logistics_status_already_cancel_desc);
                                        }
                                        bindRiderBlacklist("", false, null);
                                    }

                                    // Redelivery is offered on an order that is neither 9 nor 8,
                                    // when a delivery license exists and the dispatch exception
                                    // type is not 7. Otherwise the dispatch button appears only
                                    // when the store delivery's code is a cancelled code.
                                    if (order.order_status != 9 && order.order_status != 8) {
                                        if (PoiLicenseHelper.getDelivery() != null
                                                && (order.logisticsAbnormalInfo == null
                                                || 7 != order.logisticsAbnormalInfo.dispatchExceptionType)) {
                                            setDeliveryButtonText(order.orderLogistics,
                                                    R.string.retail_order_logistics_redeliver_button);
                                            redeliverButton.setVisibility(View.VISIBLE);

                                            refreshBanner(order);
                                        } else {
                                            Object[] mtDeliveryArgs = new Object[0];
                                            ChangeQuickRedirect mtDeliveryRedirect = OrderLogisticsCard.changeQuickRedirect;
                                            boolean isMtDelivery;
                                            // This call site passes a null receiver and true,
                                            // unlike the others. Its dispatched result is unboxed
                                            // as the Boolean used for isMtDelivery.
                                            if (PatchProxy.isSupport(mtDeliveryArgs, null, mtDeliveryRedirect, true,
                                                    "dfb04e23c7258c3fe1d2a3feb7a39c3c", 4611686018427387904L)) {
                                                isMtDelivery = (Boolean) PatchProxy.accessDispatch(mtDeliveryArgs, null,
                                                        mtDeliveryRedirect, true, "dfb04e23c7258c3fe1d2a3feb7a39c3c");
                                            } else {
                                                Delivery delivery = PoiLicenseHelper.getDelivery();
                                                isMtDelivery = delivery == null ? false
                                                        : LogisticsStatusHelper.isCancelledCode(delivery.code);
                                            }
                                            if (isMtDelivery) {
                                                showDispatchButton(order);
                                            }
                                        }
                                    }

                                    // The rights badge is hidden whenever the logistics is
                                    // cancelled, even if it was shown above.
                                    rightsLayout.setVisibility(View.GONE);//配送券隐藏
                                }
                            } else {
                                // Each relay step passes its own timestamp to showRiderStatus.
                                // Other unlisted statuses bind no status text here.
                                if (status == 21) { // 到店
                                    showRiderStatus(context, order, orderLogistics, orderLogistics.collectTime,
                                            R.string.retail_order_relay_delivery_gather_food);
                                } else if (status == 22) { // 离店
                                    showRiderStatus(context, order, orderLogistics, orderLogistics.departureTime,
                                            R.string.retail_order_relay_delivery_food_transport);
                                } else if (status == 23) { // 到达配送站点
                                    showRiderStatus(context, order, orderLogistics, orderLogistics.reachTime,
                                            R.string.retail_order_relay_delivery_arrive_distribution_sites);
                                } else if (status == 24) { // 出站配送
                                    showRiderStatus(context, order, orderLogistics, orderLogistics.takeTime,
                                            R.string.retail_order_relay_delivery_food_delivery);
                                }
                            }
                        } else {
                            // Operator precedence groups this as (not terminal AND not B-side) OR
                            // delayPushSecond <= 0. So the delayed-push wait text appears only for
                            // terminal-code or B-side logistics that have a positive
                            // delayPushSecond. Every other status 0 or 1 case shows the plain
                            // waiting text with cancel allowed.
                            if (!LogisticsStatusHelper.isTerminalCode(orderLogistics.code)
                                    && !LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics)
                                    || orderLogistics.delayPushSecond <= 0) {
                                deliveryStatusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                                cancelDispatchButton.setVisibility(View.VISIBLE);
                                hideFeeGroup();
                            } else {
                                deliveryStatusText.setText(R.string.retail_order_show_before_logistic_wait_tip);

                                // 延迟推单分钟数
                                Object[] delayPushArgs = {order};
                                ChangeQuickRedirect delayPushRedirect = OrderLogisticsCard.changeQuickRedirect;
                                if (PatchProxy.isSupport(delayPushArgs, this, delayPushRedirect, false,
                                        "2b5ab24dd7e5b3e3ab5b10a96d71c2dd", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(delayPushArgs, this, delayPushRedirect, false,
                                            "2b5ab24dd7e5b3e3ab5b10a96d71c2dd");
                                } else {
                                    OrderLogistics logistics = order.orderLogistics;
                                    if (logistics == null) {
                                        delayPushGroup.setVisibility(View.GONE);
                                    } else {
                                        int delayPushMin = logistics.delayPushMin;
                                        if (delayPushMin < 0) {
                                            delayPushGroup.setVisibility(View.GONE);
                                        }
                                        // -1 on either sendTime or delayPushSecond means there is
                                        // nothing to announce, so the group stays hidden.
                                        if (logistics.sendTime.longValue() != -1L
                                                && logistics.delayPushSecond != -1) {
                                            // The delayed-push notice is hidden when delay push is
                                            // disabled for the store or dispatch is restricted for
                                            // the order.
                                            if (!PoiLicenseHelper.isLogisticCountDownInvisible()
                                                    && !OrderUtils.isScheduledOrder(order)) {
                                                delayPushGroup.setVisibility(View.VISIBLE);
                                                // The minute count is inserted as text, e.g.
                                                // delayPushMin 5 fills the placeholder with "5".
                                                bannerText.setText(String.format(TextResources.getString(R.string.retail_order_show_before_logistic_wait_minute),
                                                        String.valueOf(delayPushMin)));
                                            } else {
                                                delayPushGroup.setVisibility(View.GONE);
                                            }
                                        } else {
                                            delayPushGroup.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                cancelDispatchButton.setVisibility(View.GONE);
                            }
                            bindRiderBlacklist("", false, null);
                            showLogisticsStatus(context, order);
                        }

                        // 操作区按钮
                        Object[] actionArgs = {context, order, new Integer(status)};
                        ChangeQuickRedirect actionRedirect = OrderLogisticsCard.changeQuickRedirect;
                        if (PatchProxy.isSupport(actionArgs, this, actionRedirect, false,
                                "65edefee69de73c6af079a411123776d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(actionArgs, this, actionRedirect, false,
                                    "65edefee69de73c6af079a411123776d");
                        } else {
                            // Special or dispatch-restricted orders skip this rule. Otherwise
                            // crowd, aggregate, hybrid or B-side delivery hides cancel.
                            if (!OrderChecker.isSelfPickup(order)
                                    && !OrderUtils.isScheduledOrder(order)
                                    && (LogisticsStatusChecks.isKLogistics(order.orderLogistics)
                                    || LogisticsStatusChecks.isServerManagedLogistics(order.orderLogistics)
                                    || PoiLicenseHelper.isHybridLogistic()
                                    || LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics))) {
                                cancelDispatchButton.setVisibility(View.GONE);
                            }

                            // A forbidden logistics sub-code hides cancel from rider acceptance
                            // onward: statuses 10, 15, 20 to 24 and 40.
                            if (DeliveryCodeUtils.isForbiddenCode(order.logisticsSubCode) && (status == 10
                                    || status == 15 || status == 20 || status == 21 || status == 22
                                    || status == 23 || status == 24 || status == 40)) {
                                cancelDispatchButton.setVisibility(View.GONE);
                            }

                            // This runs after the two hide rules above, so for B-side delivery at
                            // status 0, 5, 10 or 15 it overrides them. dispatchCancelAllow alone
                            // decides the cancel button here.
                            if (LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics)
                                    && (status == 0 || status == 5 || status == 10 || status == 15)) {
                                cancelDispatchButton.setVisibility(order.orderLogistics.dispatchCancelAllow ? View.VISIBLE : View.GONE);
                            }

                            // 是否可以更新物流方式
                            boolean canChangeSelfLogistics = order.isCanChangeSelfLogistics();
                            // This runs after every other cancel-button rule. Whenever switching
                            // to self logistics is offered, the cancel button ends up hidden.
                            changeLogisticsButton.setVisibility(canChangeSelfLogistics ? View.VISIBLE : View.GONE);
                            if (changeLogisticsButton.getVisibility() == View.VISIBLE) {
                                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_vrjfql5o_mv").sendView();
                                changeLogisticsButton.setOnClickListener(new OrderLogisticsCard$21(this, context, order));
                                cancelDispatchButton.setVisibility(View.GONE);
                            }

                            if (order.logisticsAbnormalInfo != null
                                    && order.logisticsAbnormalInfo.isShowLogisticsReport()
                                    && order.bizTagUavDelivery != 1) {
                                // 骑手投诉按钮
                                complainButton.setVisibility(View.VISIBLE);
                                complainButton.setText(R.string.retail_order_logistics_complain_rider_button);
                                complainButton.setOnClickListener(new OrderLogisticsCard$22(this, context, order));
                            } else {
                                complainButton.setVisibility(View.GONE);
                            }
                        }

                        // 隐私号过期后不再显示联系骑手
                        if (orderLogistics.dispatchMaster != null
                                && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchMaster.mobile)
                                || orderLogistics.dispatchAssistant != null
                                && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchAssistant.mobile)) {
                            PoiInfo poi = PoiManager.getInstance().getPoiInfo();
                            // dispatcherPrivacyExpire is multiplied by 60 to compare with the
                            // seconds elapsed since utime, e.g. 30 gives 1800. Without a PoiInfo
                            // the limit is defaultExpire, which is 0.
                            long expireTime = poi != null ? poi.dispatcherPrivacyExpire * 60L : defaultExpire;
                            // Parsed as (order_status neither 9 nor 8) OR (seconds since utime <=
                            // expireTime). Open orders always keep the contact icon. For status 9
                            // or 8, with a 30 minute expiry (1800 s), an order updated 1000 s ago
                            // keeps the icon and one updated 2000 s ago loses it.
                            if (order.order_status != 9 && order.order_status != 8
                                    || System.currentTimeMillis() / 1000L - order.utime <= expireTime) {
                                bannerIconOne.setVisibility(View.VISIBLE);
                            } else {
                                bannerIconOne.setVisibility(View.GONE);
                            }
                        }

                        // 加小费按钮
                        Object[] addTipArgs = {order};
                        ChangeQuickRedirect addTipRedirect = OrderLogisticsCard.changeQuickRedirect;
                        if (PatchProxy.isSupport(addTipArgs, this, addTipRedirect, false,
                                "51c44734c74632e050c7cba38a237424", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(addTipArgs, this, addTipRedirect, false,
                                    "51c44734c74632e050c7cba38a237424");
                        } else {
                            OrderLogistics logistics = order.orderLogistics;
                            if (logistics != null) {
                                // UAV orders never show the tip button. showAddTip 0 hides it, 1
                                // offers adding and 2 offers changing. Other values leave the
                                // visibility from the previous bind.
                                if (order.bizTagUavDelivery == 1) {
                                    addTipText.setVisibility(View.GONE);
                                } else if (logistics.showAddTip == 0) {
                                    addTipText.setVisibility(View.GONE);
                                } else if (logistics.showAddTip == 1) {
                                    addTipText.setText(R.string.retail_order_logistics_add_fee);
                                    addTipText.setVisibility(View.VISIBLE);
                                } else if (logistics.showAddTip == 2) {
                                    addTipText.setText(R.string.retail_order_logistics_change_fee);
                                    addTipText.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        // 配送费
                        if (LogisticsStatusChecks.isZbLogistics(orderLogistics)
                                || LogisticsStatusChecks.isServerManagedLogistics(orderLogistics)
                                || (LogisticsStatusChecks.isCrowdsourcingLogistics(orderLogistics)
                                || LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics))) {
                            Object[] feeArgs = {context, order, orderLogistics};
                            ChangeQuickRedirect feeRedirect = OrderLogisticsCard.changeQuickRedirect;
                            if (PatchProxy.isSupport(feeArgs, this, feeRedirect, false,
                                    "5b803472501dade471d84de53dc15e6a", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(feeArgs, this, feeRedirect, false,
                                        "5b803472501dade471d84de53dc15e6a");
                            } else if (orderLogistics != null) {
                                int logisticsStatus = orderLogistics.status;
                                boolean platformDelivery = DeliverySupport.isPlatformDelivery();
                                boolean isDispatching;
                                // Dispatching means status 10, 15, 20, 40 or 200, and never when
                                // order_status is 9.
                                if (logisticsStatus != 10 && logisticsStatus != 15 && logisticsStatus != 20 && logisticsStatus != 40
                                        && logisticsStatus != 200 || order.order_status == 9) {
                                    isDispatching = false;
                                } else {
                                    isDispatching = true;
                                }
                                boolean isRealFee = orderLogistics.zbType == 1;

                                // A real fee applies only when zbType is 1. It is shown while
                                // dispatching, or at status 0 for an order that is not cancelled;
                                // status 0 also adds the fee row.
                                if (isRealFee && (isDispatching || logisticsStatus == 0 && order.order_status != 9)) {
                                    realFeeText.setVisibility(View.VISIBLE);
                                    realFeeText.setText(buildFeeText(context,
                                            context.getString(R.string.retail_order_real_fee), Double.valueOf(orderLogistics.payAmount)));
                                    if (logisticsStatus == 0) {
                                        showFeeRow(context, order);
                                    }
                                } else if (!NumberFormatUtils.isZero(orderLogistics.tipFee) && (platformDelivery && !isRealFee
                                        || LogisticsStatusChecks.isServerManagedLogistics(orderLogistics)
                                        || LogisticsStatusChecks.isCrowdsourcingLogistics(orderLogistics)) && isDispatching) {
                                    realFeeText.setVisibility(View.GONE);
                                    tipFeeAddedText.setVisibility(View.VISIBLE);
                                    tipFeeAddedText.setText(buildFeeText(context,
                                            context.getString(R.string.retail_order_logistics_fee_already_added),
                                            Double.valueOf(orderLogistics.tipFee)));
                                } else if (!NumberFormatUtils.isZero(orderLogistics.tipFee)
                                        && (orderLogistics.showAddTip == 1 || orderLogistics.showAddTip == 2)) {
                                    if (logisticsStatus == 5) {
                                        realFeeText.setVisibility(View.VISIBLE);
                                        realFeeText.setText(buildFeeText(context,
                                                context.getString(R.string.retail_order_real_fee), Double.valueOf(orderLogistics.payAmount)));
                                    } else {
                                        realFeeText.setVisibility(View.GONE);
                                    }

                                    tipFeeAddedText.setVisibility(View.VISIBLE);
                                    tipFeeAddedText.setText(buildFeeText(context,
                                            context.getString(R.string.retail_order_logistics_fee_already_added),
                                            Double.valueOf(orderLogistics.tipFee)));
                                } else {
                                    if (logisticsStatus == 5) {
                                        realFeeText.setVisibility(View.VISIBLE);
                                        realFeeText.setText(buildFeeText(context,
                                                context.getString(R.string.retail_order_real_fee), Double.valueOf(orderLogistics.payAmount)));
                                    } else {
                                        realFeeText.setVisibility(View.GONE);
                                    }

                                    showFeeRow(context, order);
                                }
                            }
                        }

                        // Union-order or self-delivery always hides delay-dispatch and cancel,
                        // whatever the status branches set. The dispatcher mobile line appears
                        // only when a dispatcher with a non-empty mobile exists.
                        if (isUnionOrderPeisong || LogisticsStatusChecks.isCLogistics(order.orderLogistics)) {
                            delayDispatchButton.setVisibility(View.GONE);
                            cancelDispatchButton.setVisibility(View.GONE);

                            if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.mobile)) {
                                dispatcherMobileText.setVisibility(View.VISIBLE);
                                dispatcherMobileText.setText(context.getString(
                                        R.string.retail_order_logistics_dispatcher_mobile, orderLogistics.dispatcher.mobile));
                            } else {
                                dispatcherMobileText.setVisibility(View.GONE);
                            }
                        }

                        // 是否需要隐藏底部区域
                        Object[] bottomInfoArgs = new Object[0];
                        ChangeQuickRedirect bottomInfoRedirect = OrderLogisticsCard.changeQuickRedirect;
                        // This OR must be computed after every child of the bottom area has been
                        // bound. A change above that shows or hides one of these views must also
                        // be reflected here, or the row would be hidden while it has content.
                        boolean bottomInfoVisible = PatchProxy.isSupport(bottomInfoArgs, this, bottomInfoRedirect, false,
                                "3864a1eed9e9782be1bedd42f94547a1", 4611686018427387904L)
                                ? ((Boolean) PatchProxy.accessDispatch(bottomInfoArgs, this, bottomInfoRedirect, false,
                                "3864a1eed9e9782be1bedd42f94547a1")).booleanValue()
                                : bannerText.getVisibility() == View.VISIBLE
                                || dispatcherMobileText.getVisibility() == View.VISIBLE
                                || bannerTextThree.getVisibility() == View.VISIBLE
                                || actionButton.getVisibility() == View.VISIBLE
                                || tipFeeAddedText.getVisibility() == View.VISIBLE
                                || realFeeText.getVisibility() == View.VISIBLE
                                || courierNameText.getVisibility() == View.VISIBLE
                                || thirdPlatformText.getVisibility() == View.VISIBLE
                                || courierPhoneText.getVisibility() == View.VISIBLE
                                || abnormalDescText.getVisibility() == View.VISIBLE;
                        // && binds tighter than ||. The area also stays visible at status 20 for
                        // dedicated non-union delivery, but only when both the third-party button
                        // and the confirm-send button are visible.
                        if (bottomInfoVisible || status == 20
                                && (LogisticsStatusChecks.isCLogistics(orderLogistics) && !isUnionOrderPeisong)
                                && (thirdLogisticsButton.getVisibility() == View.VISIBLE
                                && confirmSendButton.getVisibility() == View.VISIBLE)) {
                            bottomInfoLayout.setVisibility(View.VISIBLE);
                            bottomDivider2.setVisibility(View.VISIBLE);
                        } else {
                            bottomInfoLayout.setVisibility(View.GONE);
                            bottomDivider2.setVisibility(View.GONE);
                        }

                        // 是否需要隐藏操作区
                        Object[] actionAreaArgs = new Object[0];
                        ChangeQuickRedirect actionAreaRedirect = OrderLogisticsCard.changeQuickRedirect;
                        // As with the bottom area, this must run after all buttons below have had
                        // their visibility set.
                        boolean actionVisible = PatchProxy.isSupport(actionAreaArgs, this, actionAreaRedirect, false,
                                "742f44e9471bbce6680c00479c3ae446", 4611686018427387904L)
                                ? ((Boolean) PatchProxy.accessDispatch(actionAreaArgs, this, actionAreaRedirect, false,
                                "742f44e9471bbce6680c00479c3ae446")).booleanValue()
                                : cardView.getVisibility() == View.VISIBLE
                                || complainButton.getVisibility() == View.VISIBLE
                                || addTipText.getVisibility() == View.VISIBLE
                                || changeLogisticsButton.getVisibility() == View.VISIBLE
                                || cancelDispatchButton.getVisibility() == View.VISIBLE
                                || redeliverButton.getVisibility() == View.VISIBLE
                                || delayDispatchButton.getVisibility() == View.VISIBLE
                                || actionHintText.getVisibility() == View.VISIBLE
                                || confirmSendButton.getVisibility() == View.VISIBLE
                                || thirdLogisticsButton.getVisibility() == View.VISIBLE;
                        if (actionVisible) {
                            actionLayout.setVisibility(View.VISIBLE);
                        } else {
                            actionLayout.setVisibility(View.GONE);
                            bottomDivider.setVisibility(View.GONE);
                        }

                        // Actions are bound after all visibility decisions, so they see the final
                        // state of the views.
                        bindActions((String) null, context, order);

                        showUavStatus(order, orderLogistics);

                        OrderUtils.showLogisticsPics(getContext5(), order, picScrollView, picContainer, order.latestLogisticsStatusPicList, true);
                        renderQingyunActions(context, order, orderLogistics);
                    }
                }
            }
        }

        // This runs on every visible path, including the self-logistics and patched ones.
        updateDeliveryStatus(context, order);

        // 待接单的订单加入压力查询
        Object[] pressureOrderArgs = {order};
        ChangeQuickRedirect pressureOrderRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(pressureOrderArgs, this, pressureOrderRedirect, false, "a99557718233339ff755b4540199e410",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(pressureOrderArgs, this, pressureOrderRedirect, false, "a99557718233339ff755b4540199e410");
        } else {
            OrderLogistics orderLogistics = order.orderLogistics;
            // Only orders whose logistics code is a cancelled code and whose status is 5 are
            // registered. They are keyed by view_id in PressureManager.
            if (orderLogistics != null && LogisticsStatusHelper.isCancelledCode(orderLogistics.code)
                    && orderLogistics.status.intValue() == 5) {
                PressureManager.getInstance().addOrderId(order.view_id);
            }
        }

        updateAbnormalState(order);
        updateRiderArriveGuide(order);

        fourWheel.bind(context, this, order);

        // Reaching the end posts the collect task with true, unlike the early returns that hid the
        // card.
        postCollectTask(order, true);
    }

    /**
     * This is kept as a field so the guide's OK button can dismiss the dialog it belongs to.
     */
    public AlertDialog confirmDialog;


    /**
     * Collection runs only when the gray switch is on. The task is posted to the card view's
     * queue, so it runs after the current pass, not inline.
     */
    private void postCollectTask(Order order, boolean abnormal) {
        if (!CollectorGrayManager.getInstance().gray) {
            AppLogger.logInfo("CollectorGrayManager", "isGray is false");
            return;
        }
        LogisticsCardCollector.CollectTask task = new LogisticsCardCollector.CollectTask(OrderLogisticsCard.this, order, abnormal);
        view.post(task);
    }

    private void updateAbnormalState(final Order order) {
        // When a patch is registered for this method, the call is handed to it and the body below
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "a6efb6bd828c6a191bc3d85a56418da4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "a6efb6bd828c6a191bc3d85a56418da4");
            return;
        }

        if (order.isAbnormalLogisticOrder() && order.logisticsAbnormalInfo != null) {

            // Type 12 hides the normal action row and shows a choice between dropping delivery and
            // keeping it, with a countdown to the intervention deadline.
            if (order.logisticsAbnormalInfo.dispatchExceptionType == 12) {
                //1.先把立即配送还有相关的标签隐藏掉
                actionLayout.setVisibility(View.GONE);
                bottomDivider.setVisibility(View.GONE);
                abnormalLayout.setVisibility(View.VISIBLE);

                //2.然后把倒计时从新计数并且展示
                long residueTime = order.logisticsAbnormalInfo.deliveryTimeAfterFirstIntervention * 1000L
                        - TimeUtil2.getServerTimeMillis();
                if (residueTime > 0) {
                    countDownView.setFormat(2);
                    countDownView.setVisibility(View.VISIBLE);
                    countDownView.startCountDown(residueTime);
                    countDownView.setCustomDownCountListener(new RetailCustomCountDownView.CountDownListener() {
                        @Override
                        public void onTick5(long duration) {

                        }

                        @Override
                        public void onFinish5() {
                            //倒计时结束之后隐藏倒计时及其文案
                            countDownView.setVisibility(View.INVISIBLE);
                            countDownTips.setVisibility(View.INVISIBLE);

                            // When the countdown runs out, delivery is requested with true, the
                            // same value the "需要" path sends, so silence counts as agreeing to
                            // continue.
                            requestDispatch(getContext5(), order, true);
                        }
                    });
                    countDownTips.setVisibility(View.VISIBLE);
                } else {
                    // The automatic request in onFinish only happens while counting down from a
                    // positive remainder. Once the deadline has passed, the timer is cancelled and
                    // nothing is sent.
                    countDownView.setVisibility(View.INVISIBLE);
                    countDownView.cancelTimer();
                    countDownTips.setVisibility(View.INVISIBLE);
                }

                cancelDeliveryBtn.setVisibility(View.VISIBLE);
                closeText.setVisibility(View.VISIBLE);


                cancelDeliveryBtn.setText("不用了");
                closeText.setText("需要");

                cancelDeliveryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RooDialog.Builder builder = new RooDialog.Builder(getContext5());
                        builder.setTitle("确认不用取货配送？");
                        builder.setMessage("确认无需配送后，系统将不会分配骑手前来取货，建议尽快与用户联系并说明原因。");
                        // The positive button only dismisses. The negative button carries the
                        // action, so swapping them would send the request on "取消".
                        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("不用了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // false is sent here. Both the "需要" paths and the countdown finish
                                // send true.
                                requestDispatch(v.getContext(), order, false);
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();

                    }
                });

                closeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showContinueDispatchDialog(v.getContext(), order);
                    }
                });
            } else if (order.logisticsAbnormalInfo.dispatchExceptionType == 13) {
                //1.先把立即配送还有相关的标签隐藏掉
                actionLayout.setVisibility(View.GONE);
                bottomDivider.setVisibility(View.GONE);
                abnormalLayout.setVisibility(View.VISIBLE);
                countDownView.cancelTimer();
                countDownTips.setVisibility(View.INVISIBLE);
                countDownView.setVisibility(View.INVISIBLE);
                cancelDeliveryBtn.setVisibility(View.INVISIBLE);

                closeText.setText("重发配送");
                closeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showContinueDispatchDialog(v.getContext(), order);
                    }
                });
            } else {
                // This stops any countdown left running from an earlier type 12 state before the
                // abnormal area is hidden.
                countDownView.cancelTimer();
                abnormalLayout.setVisibility(View.GONE);
            }
        } else {
            countDownView.cancelTimer();
            abnormalLayout.setVisibility(View.GONE);
        }
    }

    private void showContinueDispatchDialog(final Context context, final Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "b80aa5badb0440846ee3873530a736ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "b80aa5badb0440846ee3873530a736ba");
            return;
        }

        RooDialog.Builder builder = new RooDialog.Builder(getContext5());
        builder.setTitle("确认需要继续配送？");
        builder.setMessage("骑手已经多次取货失败，若您需要继续发起配送，请确保完成拣货并可以交付。");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("需要", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestDispatch(context, order, true);
                dialog.dismiss();
            }
        });
        builder.create().show();

    }


    private void notifyWorkbenchIfFetched(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "a99557718233339ff755b4540199e410", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "a99557718233339ff755b4540199e410");
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        // The order's view_id goes to PressureManager only when the code counts as cancelled and
        // the status is 5.
        if (orderLogistics != null
                && LogisticsStatusHelper.isCancelledCode(orderLogistics.code)
                && orderLogistics.status.intValue() == 5) {
            PressureManager.getInstance().addOrderId(order.view_id);
        }
    }

    private void updateRiderArriveGuide(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "55503eae2b6388429ad8fbcce65e85b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "55503eae2b6388429ad8fbcce65e85b6");
            return;
        }


        // Once qingyunLogistics has started, the arrival icon and text are hidden. This return
        // also comes before the one-time guide dialog, so that dialog is never shown in this case.
        if (order.orderLogistics != null
                && order.orderLogistics.qingyunLogistics != null
                && order.orderLogistics.qingyunLogistics.hasQingyunStarted) {
            riderArriveIcon.setVisibility(View.GONE);
            buttonText.setVisibility(View.GONE);
            return;
        }


        boolean hasEstimated = OrderTimeHelper.hasEstimatedRiderArrival(order);
        SpannableString text = OrderTimeHelper.buildRiderArrivalText(order);

        if (!hasEstimated || text == null) {
            riderArriveIcon.setVisibility(View.GONE);
            buttonText.setVisibility(View.GONE);
            return;
        }

        // The guide dialog is shown once per flag in the local per-POI preferences. The flag is
        // written right after show(), so the dialog does not appear again even if it is closed
        // some other way.
        if (!RetailInfoHelper.getLocalSPForPoi().isHasShowRiderArriveGuideDialog()) {
            View view = LayoutInflater.from(riderArriveIcon.getContext())
                    .inflate(Paladin.trace(R.layout.retail_order_rider_arrive_guide_dialog), null);
            view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is read from the field because the listener is built before
                    // confirmDialog is assigned.
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                }
            });

            view.findViewById(R.id.iv_content).setVisibility(View.VISIBLE);

            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTitle.setText("新功能上线了");

            confirmDialog = new android.app.AlertDialog.Builder(riderArriveIcon.getContext())
                    .setView(view).create();
            // A ColorDrawable of 0 is transparent, so only the inflated layout's own background
            // shows.
            confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.show();

            Window window = confirmDialog.getWindow();
            if (window != null) {
                android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
                // The width is the screen width minus 72dp. Example: a 1080 px screen at density 3
                // loses 216 px, leaving 864 px.
                layoutParams.width = ScreenUtils.getScreenWidth() - DisplayUtil2.dpToPx(72.0F);
                window.setAttributes(layoutParams);
            }

            RetailInfoHelper.getLocalSPForPoi().setHasShowRiderArriveGuideDialog(true).apply();

        }

        riderArriveIcon.setVisibility(View.VISIBLE);
        buttonText.setVisibility(View.VISIBLE);

        // 根据订单状态处理小图标和文字的点击态
        boolean isRiderArriveStatus = isRiderArriveStatus(order);
        riderArriveIcon.setSelected(isRiderArriveStatus);
        buttonText.setSelected(isRiderArriveStatus);

        buttonText.setText(text);

    }


    private boolean isRiderArriveStatus(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "9b0a7bf377b5074395322f4fdb216fd4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "9b0a7bf377b5074395322f4fdb216fd4");
        }

        return order.logistics_status == 10 ||
                order.logistics_status == 15 ||
                order.logistics_status == 20 ||
                order.logistics_status == 21 ||
                order.logistics_status == 22 ||
                order.logistics_status == 23 ||
                order.logistics_status == 24;
    }

    private void updateDeliveryStatus(Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "8ed9715bfe228b8690a37f67772e635f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "8ed9715bfe228b8690a37f67772e635f");
            return;
        }

        OrderLogistics orderLogistics = order.orderLogistics;
        // Only a cancelled-code order with useLogisticsScene 1 and a non-null logisticsScene gets
        // this status text. All other orders leave the views untouched.
        if (orderLogistics == null ||
                !LogisticsStatusHelper.isCancelledCode(orderLogistics.code) ||
                orderLogistics.useLogisticsScene != 1 ||
                orderLogistics.logisticsScene == null) {
            return;
        }

        // A missing dispatcher shows an empty name. A bizTagUavDelivery of 1 overrides the name
        // whatever the dispatcher is.
        String sendLinkName = orderLogistics.dispatcher == null ? "" : orderLogistics.dispatcher.name;
        if (order.bizTagUavDelivery == 1) {
            sendLinkName = "无人机配送";
        }
        String timeStr = formatTime(Long.valueOf(orderLogistics.logisticsScene.operateTime), false);

        // Views change only for stageCode 1. Other stage codes keep whatever an earlier call set.
        if (orderLogistics.logisticsScene.stageCode == 1) {
            deliveryStatusText.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.VISIBLE);
            switch (orderLogistics.logisticsScene.linkCode) {
                case 1:
                case 2:
                    deliveryStatusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                    setTimeAndStatus(timeStr, context.getString(R.string.retail_order_merchant_sent_food));
                    break;
                case 3:
                    deliveryStatusText.setText(sendLinkName);
                    setTimeAndStatus(timeStr, context.getString(R.string.retail_order_status_accept_by_rider));
                    break;
                case 4:
                    deliveryStatusText.setText(sendLinkName);
                    setTimeAndStatus(timeStr, context.getString(R.string.retail_order_status_rider_arrived));
                    break;
                case 5:
                    deliveryStatusText.setText(sendLinkName);
                    setTimeAndStatus(timeStr, context.getString(R.string.retail_order_logistic_rider_fetch));
                    break;
                case 6:
                    deliveryStatusText.setText(sendLinkName);
                    setTimeAndStatus(timeStr, context.getString(R.string.retail_order_status_accept_by_user));
                    break;
                case 7:
                    deliveryStatusText.setText(R.string.retail_order_rediscover_rider);
                    // linkCode 7 passes no time, since it shows a search for a rider rather than a
                    // finished step.
                    setTimeAndStatus(null, context.getString(R.string.retail_order_finding_rider));
                    break;
                case 8:
                    deliveryStatusText.setText(R.string.retail_order_union_delivery_status_cancel);
                    setTimeAndStatus(timeStr, context.getString(R.string.retail_order_delivery_status_order_cancel));
                    break;
                // Unknown linkCodes hide the third banner line and the action button instead of
                // showing a stale time.
                default:
                    deliveryStatusText.setText(R.string.retail_order_doing);
                    bannerTextThree.setVisibility(View.GONE);
                    actionButton.setVisibility(View.GONE);
                    break;
            }
        }
    }
    public static final String ONLINE_IWBC_MV_TRACK = "b_ixvoza_online_e_iwbc27j7_mv";
    public View actionHintView;
    public TextView sendOrderButton;
    public ConstraintLayout bottomActionLayout;

    /**
     * 渲染物流卡片：自配送单只展示配送状态，其余按物流状态展示骑手、费用和操作按钮
     */
    private void renderLogistics(@NonNull Context context, @NonNull Order order) {
        // When a patch is registered for this method, it runs instead of the whole body. The same
        // guard wraps each step below, so a patched step skips only its own block.
        Object[] params = {context, order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "7104172b767ac7c26ce9c294d78e60db",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "7104172b767ac7c26ce9c294d78e60db");
            return;
        }
        // Refreshed on every render; the rights, tag and phone steps read it.
        poiInfo = RestaurantManager.getRetailPoiInfo();
        setupSendOrderButton(context, order);
        if (OrderLogisticsHelper.needsSelfLogistics(order)) {
            // When setupSendOrderButton left the send button hidden, the whole delivery group is hidden
            // and nothing else is set up.
            if (actionHintText.getVisibility() == View.GONE) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                // Kept ahead of updateCancelButton and hideFeeGroup so that those run after the
                // reset.
                resetViews(context);
                updateCancelButton(context, order);
                hideFeeGroup();
                actionLayout.setVisibility(View.GONE);
                bottomDivider2.setVisibility(View.GONE);
                // Set after resetViews so the send-status text is what remains.
                deliveryStatusText.setText(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_footer_send_status));
                renderQingyunActions(context, order, order.orderLogistics);
            }
        } else {
            view.setVisibility(View.VISIBLE);
            Object[] statusParams = {context, order};
            ChangeQuickRedirect statusRedirect = OrderLogisticsCard.changeQuickRedirect;
            if (PatchProxy.isSupport(statusParams, this, statusRedirect, false, "a673a843b389c7ac5d21e071a3266abb",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(statusParams, this, statusRedirect, false, "a673a843b389c7ac5d21e071a3266abb");
            } else {
                OrderLogistics orderLogistics = order.orderLogistics;
                // Without orderLogistics nothing below is rendered, though the group stays
                // visible. Later steps read orderLogistics without their own null check and rely
                // on this guard.
                if (orderLogistics != null) {
                    resetViews(context);
                    updateCancelButton(context, order);
                    hideFeeGroup();
                    // 物流异常描述
                    Object[] abnormalParams = {order};
                    ChangeQuickRedirect abnormalRedirect = OrderLogisticsCard.changeQuickRedirect;
                    if (PatchProxy.isSupport(abnormalParams, this, abnormalRedirect, false, "f642712828f297cf30b6ca86303834da",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(abnormalParams, this, abnormalRedirect, false,
                                "f642712828f297cf30b6ca86303834da");
                    } else if (order.isAbnormalLogisticOrder()) {
                        abnormalDescText.setVisibility(View.VISIBLE);
                        // The abnormal text shows only for abnormal orders with a non-empty
                        // description. A null info object or empty text hides it.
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
                    // 权益信息
                    Object[] rightsParams = {order};
                    ChangeQuickRedirect rightsRedirect = OrderLogisticsCard.changeQuickRedirect;
                    if (PatchProxy.isSupport(rightsParams, this, rightsRedirect, false, "8f0ef00dc2db7c42077e41388f3e1d3d",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(rightsParams, this, rightsRedirect, false,
                                "8f0ef00dc2db7c42077e41388f3e1d3d");
                    } else if (poiInfo.ownRights && poiInfo.poiRights != null && poiInfo.poiRights.isInTime()
                            && !TextUtils.isEmpty(order.rightsIcon)) {
                        rightsLayout.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(order.rightsBgColor)) {
                            ((GradientDrawable) rightsLayout.getBackground()).setColor(Color.parseColor(order.rightsBgColor));
                        }
                        if (!TextUtils.isEmpty(order.rightsIcon)) {
                            ImageLoader.getInstance().load(order.rightsIcon).into(rightsIconView);
                        }
                        if (!TextUtils.isEmpty(order.rightsColor)) {
                            rightsText.setTextColor(Color.parseColor(order.rightsColor));
                        }
                        if (!TextUtils.isEmpty(order.rightsContent)) {
                            rightsText.setText(order.rightsContent);
                        }
                        // rightsValid only selects which exposure event is sent; the display is
                        // the same either way.
                        if (order.rightsValid) {
                            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_gm1pdtnq_mv").sendView();
                        } else {
                            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_71m8qvug_mv").sendView();
                        }
                    } else {
                        rightsLayout.setVisibility(View.GONE);
                    }
                    // 配送压力弹窗只创建一次
                    Object[] dialogParams = new Object[0];
                    ChangeQuickRedirect dialogRedirect = OrderLogisticsCard.changeQuickRedirect;
                    if (PatchProxy.isSupport(dialogParams, this, dialogRedirect, false, "9ab7e873b394587cdf975cd9743c4d1d",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(dialogParams, this, dialogRedirect, false,
                                "9ab7e873b394587cdf975cd9743c4d1d");
                    } else if (!pressureDialogShown) {
                        // The flag is set before building, so the dialog and its view are made
                        // once per card instance and later renders reuse them.
                        pressureDialogShown = true;
                        pressureDialogView = new RetailOrderPressureDialogView(getContext5());
                        // Confirm only dismisses. The dialog is opened from the pressure text
                        // click.
                        pressureDialogView.getComfirmBtn().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (pressureDialog != null) {
                                    pressureDialog.dismiss();
                                }
                            }
                        });
                        // getContext5() must be an Activity here; any other Context fails the
                        // cast.
                        pressureDialog = OrderDialogUtils.createTransparentDialog((Activity) getContext5(), pressureDialogView);
                    }
                    // 接单时效和配送压力
                    Object[] pressureParams = {order};
                    ChangeQuickRedirect pressureRedirect = OrderLogisticsCard.changeQuickRedirect;
                    if (PatchProxy.isSupport(pressureParams, this, pressureRedirect, false, "bedfd1e881106feff4fa9ac433752f56",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(pressureParams, this, pressureRedirect, false,
                                "bedfd1e881106feff4fa9ac433752f56");
                    } else if (pressureItem != null && order.orderLogistics != null
                            && LogisticsStatusHelper.isCancelledCode(order.orderLogistics.code)
                            && order.orderLogistics.status.intValue() == 5) {
                        // Each exposure event is sent on every render that shows its text.
                        if (!TextUtils.isEmpty(pressureItem.acceptOrderDurationDesc)) {
                            acceptDurationText.setVisibility(View.VISIBLE);
                            acceptDurationText.setText(pressureItem.acceptOrderDurationDesc);
                            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_cqxwkwfn_mv").sendView();
                        } else {
                            acceptDurationText.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(pressureItem.acceptOrderPressureDesc)) {
                            acceptPressureText.setVisibility(View.VISIBLE);
                            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_3zcb1crn_mv").sendView();
                            // Text is the description, then the reason after a comma if present,
                            // then " >" when clickable, e.g. "A" and "B" give "A,B >".
                            StringBuilder builder = new StringBuilder();
                            builder.append(pressureItem.acceptOrderPressureDesc);
                            if (!TextUtils.isEmpty(pressureItem.slowTakingReason)) {
                                builder.append(",");
                                builder.append(pressureItem.slowTakingReason);
                            }
                            if (pressureClickable) {
                                builder.append(" >");
                                acceptPressureText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (pressureDialog != null) {
                                            pressureDialog.show();
                                        }
                                    }
                                });
                            }
                            acceptPressureText.setText(builder.toString());
                        } else {
                            acceptPressureText.setVisibility(View.GONE);
                        }
                    } else {
                        acceptDurationText.setVisibility(View.GONE);
                        acceptPressureText.setVisibility(View.GONE);
                    }
                    // 取货码
                    Object[] pickCodeParams = {context, order};
                    ChangeQuickRedirect pickCodeRedirect = OrderLogisticsCard.changeQuickRedirect;
                    if (PatchProxy.isSupport(pickCodeParams, this, pickCodeRedirect, false, "b0658fd83461210c813fdf71fcbfb580",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(pickCodeParams, this, pickCodeRedirect, false,
                                "b0658fd83461210c813fdf71fcbfb580");
                    } else if (!TextUtils.isEmpty(order.pickCode)) {
                        pickCodeText.setText(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_pick_code_title,
                                order.pickCode));
                        pickCodeText.setVisibility(View.VISIBLE);
                        pickCodeLabel.setVisibility(View.VISIBLE);
                    } else {
                        pickCodeText.setVisibility(View.GONE);
                        pickCodeLabel.setVisibility(View.GONE);
                    }
                    // 配送类型标签
                    Object[] tagParams = {orderLogistics};
                    ChangeQuickRedirect tagRedirect = OrderLogisticsCard.changeQuickRedirect;
                    if (PatchProxy.isSupport(tagParams, this, tagRedirect, false, "dd6c56fb5d4617f9d2b7832f3252811e",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(tagParams, this, tagRedirect, false,
                                "dd6c56fb5d4617f9d2b7832f3252811e");
                    } else {
                        // Same logic as updateTagVisibility and the same dispatch key; keep the
                        // two in step.
                        mtptTagView.setVisibility(View.GONE);
                        zrzsTagView.setVisibility(View.GONE);
                        if (orderLogistics != null && orderLogistics.status.intValue() >= 10
                                && orderLogistics.status.intValue() < 40 && orderLogistics.logisticsTagList != null) {
                            if (orderLogistics.logisticsTagList.contains(1) && poiInfo.hasMTPT()) {
                                mtptTagView.setVisibility(View.VISIBLE);
                            } else {
                                mtptTagView.setVisibility(View.GONE);
                            }
                            if (orderLogistics.logisticsTagList.contains(2) && poiInfo.hasZRZS()) {
                                zrzsTagView.setVisibility(View.VISIBLE);
                            } else {
                                zrzsTagView.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Unboxed once here; every status branch below tests this value.
                    int logisticsStatus = orderLogistics.status;
                    // 催取货按钮
                    Object[] remindParams = {order};
                    ChangeQuickRedirect remindRedirect = OrderLogisticsCard.changeQuickRedirect;
                    boolean support = PatchProxy.isSupport(remindParams, this, remindRedirect, false,
                            "06072429fa51f1703f85bbfab49ce956", 4611686018427387904L);
                    // Fallback privacy window, used when PoiManager has no POI info.
                    long defaultPrivacyExpire = 0L;
                    if (support) {
                        PatchProxy.accessDispatch(remindParams, this, remindRedirect, false,
                                "06072429fa51f1703f85bbfab49ce956");
                    } else {
                        final OrderLogistics currentLogistics = order.orderLogistics;
                        // 1 when the logistics status is 10, kept as an int flag.
                        int riderAccepted = currentLogistics.status.intValue() == 10 ? 1 : 0;
                        int orderRemindRiderStatus = currentLogistics.orderRemindRiderStatus;
                        // The remind button shows only at status 10 with orderRemindRiderStatus
                        // from 1 to 3, so the default case below cannot be reached.
                        if (riderAccepted != 0 && (orderRemindRiderStatus > 0 && orderRemindRiderStatus <= 3 ? 1 : 0) != 0) {
                            // The previous countdown is cancelled first so that two timers never
                            // drive grabGoodsButton after a re-render.
                            RemindCountdown timer = this.remindTimer;
                            if (timer != null) {
                                timer.cancel();
                            }
                            // remindEnableTime is in seconds and server time in milliseconds, e.g.
                            // an enable time 90 s after server now gives 90000 ms, counted down in
                            // 1000 ms steps.
                            long remainMillis = currentLogistics.remindEnableTime * 1000L - TimeUtil2.getServerTimeMillis();
                            if (remainMillis > 0L) {
                                // Each countdown gets the button and the order callback; a new one
                                // is made on every render.
                                this.remindTimer = new RemindCountdown(remainMillis, 1000L, grabGoodsButton, order, host.adapter);
                                this.remindTimer.start();
                            } else {
                                // Once the enable time has passed, no countdown runs and the old
                                // reference is dropped.
                                this.remindTimer = null;
                            }
                            switch (orderRemindRiderStatus) {
                                // Active style; a click sends the remind.
                                case 1:
                                    grabGoodsButton.setBackgroundResource(Paladin.trace(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.retail_order_logistics_bg_button_normal));
                                    grabGoodsButton.setText("\u50ac\u53d6\u8d27");
                                    grabGoodsButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showRushConfirmDialog(v, order, host.adapter);
                                        }
                                    });
                                    break;
                                // Disabled style; a click only shows a tip.
                                case 2:
                                    grabGoodsButton.setBackgroundResource(Paladin.trace(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.retail_order_prepare_bg_btn));
                                    grabGoodsButton.setText("\u50ac\u53d6\u8d27");
                                    grabGoodsButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            new OrderLogisticsCard$33(OrderLogisticsCard.this, currentLogistics, order).onClick(v);
                                        }
                                    });
                                    break;
                                // Disabled style with its own label; a click shows the
                                // already-reminded tip.
                                case 3:
                                    grabGoodsButton.setBackgroundResource(Paladin.trace(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.retail_order_prepare_bg_btn));
                                    grabGoodsButton.setText("\u5df2\u50ac\u53d6\u8d27");
                                    grabGoodsButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            new OrderLogisticsCard$36(OrderLogisticsCard.this, currentLogistics, order).onClick(v);
                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                            grabGoodsButton.setVisibility(View.VISIBLE);
                            trackRemindExposure(0, order);
                        } else {
                            grabGoodsButton.setVisibility(View.GONE);
                        }
                    }
                    int hasDetail = LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(orderLogistics) ? 1 : 0;
                    // For self delivery, the action button is enabled and gets the right arrow
                    // only when a detail exists. Other deliveries always get both.
                    if (LogisticsStatusChecks.isCLogistics(orderLogistics)) {
                        actionButton.setEnabled(hasDetail != 0);
                        ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                                hasDetail != 0
                                ? Paladin.trace(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.retail_order_basic_right_icon)
                                : -1, -1);
                    } else {
                        actionButton.setEnabled(true);
                        ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                                Paladin.trace(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.retail_order_basic_right_icon),
                                -1);
                    }
                    // Left unassigned on purpose. Every status branch below must assign it,
                    // because the detail check and the info-area check further down read it, and
                    // Java rejects reading a local that is not definitely assigned.
                    int hasDetailFlag;
                    if (logisticsStatus == -1) {
                        // Only order_status 4 on a non-self delivery enables the action button and
                        // shows confirmTime with the accept prompt. Otherwise the button is
                        // disabled with no drawables and the time row is hidden.
                        if (order.order_status == 4 && !LogisticsStatusChecks.isCLogistics(orderLogistics)) {
                            actionButton.setEnabled(true);
                            ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                                    Paladin.trace(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.retail_order_basic_right_icon),
                                    -1);
                            setTimeAndStatus(formatTime(Long.valueOf(order.confirmTime), false),
                                    context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_prompt_user_accept_order));
                        } else {
                            actionButton.setEnabled(false);
                            ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1, -1, -1);
                            hideTimeAndStatus();
                        }
                        PoiLicenseHelper.getDelivery();
                        // Aggregate deliveries skip the call-logistics and delay-dispatch setup.
                        if (!LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics)) {
                            showDispatchButton(order);
                            showDeliverButton(order);
                        }
                        if (order.order_status == 9) {
                            deliveryStatusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_status_cancel_desc);
                            bindRiderBlacklist("", false, null);
                            // With order_status 9, the group is also hidden when the logistics id
                            // is negative.
                            if (orderLogistics.id < 0L) {
                                view.setVisibility(View.GONE);
                            }
                        } else {
                            // order_status 8 hides the whole group instead of showing the send
                            // text.
                            if (order.order_status != 8) {
                                deliveryStatusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_user_send_food);
                            } else {
                                view.setVisibility(View.GONE);
                            }
                            bindRiderBlacklist("", false, null);
                        }
                        if (order != null && order.healthExtendAttribute != null
                                && order.healthExtendAttribute.showDelayDispatchButton) {
                            delayDispatchButton.setVisibility(View.VISIBLE);
                            showDeliverButton(order);
                            // 延迟呼叫物流倒计时
                            Object[] countdownParams = {order};
                            ChangeQuickRedirect countdownRedirect = OrderLogisticsCard.changeQuickRedirect;
                            if (PatchProxy.isSupport(countdownParams, this, countdownRedirect, false,
                                    "0c3de142f97f6c23f0cb7fd838bcd3f1", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(countdownParams, this, countdownRedirect, false,
                                        "0c3de142f97f6c23f0cb7fd838bcd3f1");
                            } else if (order != null && order.healthExtendAttribute != null
                                    && order.healthExtendAttribute.delayDispatchLimitTime > 0L) {
                                // delayDispatchLimitTime is in seconds, e.g. a limit 300 s after
                                // server now starts a 300000 ms countdown. At or past the limit
                                // the countdown view is not touched.
                                long remainMillis = order.healthExtendAttribute.delayDispatchLimitTime * 1000L
                                        - TimeUtil2.getServerTimeMillis();
                                if (remainMillis > 0L) {
                                    countdownView.setVisibility(View.VISIBLE);
                                    delayDispatchTimer = new AutoDispatchCountdown(remainMillis, 1000L, countdownView);
                                    delayDispatchTimer.start();
                                }
                            }
                        }
                        hasDetailFlag = hasDetail;
                    } else if (logisticsStatus == 20) {
                        // Boxed only for the patch parameter list.
                        Object[] branchParams = {context, order, new Byte((byte) hasDetail)};
                        ChangeQuickRedirect branchRedirect = OrderLogisticsCard.changeQuickRedirect;
                        if (PatchProxy.isSupport(branchParams, this, branchRedirect, false,
                                "be6393b72f8219f3f6cef8f26bfe0c6c", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(branchParams, this, branchRedirect, false,
                                    "be6393b72f8219f3f6cef8f26bfe0c6c");
                        } else {
                            OrderLogistics currentLogistics = order.orderLogistics;
                            if (currentLogistics.dispatcher != null) {
                                // bizTagUavDelivery 1 replaces the rider name with a fixed label.
                                // The same rule repeats in the 10, 15, 40 and 100 branches.
                                deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "\u65e0\u4eba\u673a\u914d\u9001"
                                        : currentLogistics.dispatcher.name);
                                bindRiderBlacklist(getDispatcherTypeName(context, currentLogistics), true, order);
                            }
                            // Self delivery without detail shows the send time instead of rider
                            // info. A negative selfDeliveryTime selects the text without a time.
                            if (LogisticsStatusChecks.isCLogistics(currentLogistics) && hasDetail == 0) {
                                String selfDeliveryTimeText = formatTime(currentLogistics.selfDeliveryTime, false);
                                if (currentLogistics.selfDeliveryTime < 0L) {
                                    deliveryStatusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_send_food_without_time);
                                } else {
                                    deliveryStatusText.setText(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_send_food_with_time,
                                            selfDeliveryTimeText));
                                }
                                bindRiderBlacklist("", false, null);
                            } else {
                                // -1 marks a missing time. The same value guards confirmTime,
                                // completedTime and cancelTime in the branches below.
                                if (currentLogistics.fetchTime.longValue() != -1L) {
                                    setTimeAndStatus(formatTime(currentLogistics.fetchTime, false),
                                            context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_status_fetch_goods));
                                }
                                updateCompensateIcons(order, currentLogistics);
                            }
                            // Type 101 without detail gets the third-party entry button and the
                            // courier info.
                            if (currentLogistics.type.intValue() == 101 && hasDetail == 0) {
                                // 三方物流录入/修改按钮
                                Object[] thirdButtonParams = {context, order};
                                ChangeQuickRedirect thirdButtonRedirect = OrderLogisticsCard.changeQuickRedirect;
                                if (PatchProxy.isSupport(thirdButtonParams, this, thirdButtonRedirect, false,
                                        "7a363bba2670b0a69120a13982be8a3e", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(thirdButtonParams, this, thirdButtonRedirect, false,
                                            "7a363bba2670b0a69120a13982be8a3e");
                                } else if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                                    thirdLogisticsButton.setVisibility(View.GONE);
                                } else {
                                    thirdLogisticsButton.setVisibility(View.VISIBLE);
                                    // Captured as final so the click opens the editor in input
                                    // mode when no courier phone is stored, and in modify mode
                                    // otherwise.
                                    final boolean noCourierPhone;
                                    if (order.thirdLogistics != null
                                            && !TextUtils.isEmpty(order.thirdLogistics.getCourierPhone())) {
                                        noCourierPhone = false;
                                    } else {
                                        noCourierPhone = true;
                                    }
                                    thirdLogisticsButton.setText(noCourierPhone
                                            ? com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_input_third_logistics
                                            : com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_modify_third_logistics);
                                    thirdLogisticsButton.setOnClickListener(new OrderLogisticsCard$29(this, noCourierPhone, order, context));
                                }
                                // 三方物流平台、配送员信息
                                RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                                Object[] thirdParams = {context, thirdLogistics};
                                ChangeQuickRedirect thirdRedirect = OrderLogisticsCard.changeQuickRedirect;
                                if (PatchProxy.isSupport(thirdParams, this, thirdRedirect, false,
                                        "74a6e0591548160225870b91f19a0a86", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(thirdParams, this, thirdRedirect, false,
                                            "74a6e0591548160225870b91f19a0a86");
                                } else if (thirdLogistics == null) {
                                    thirdPlatformText.setVisibility(View.GONE);
                                    courierNameText.setVisibility(View.GONE);
                                    courierPhoneText.setVisibility(View.GONE);
                                } else {
                                    if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                                        thirdPlatformText.setVisibility(View.GONE);
                                    } else {
                                        thirdPlatformText.setVisibility(View.VISIBLE);
                                        thirdPlatformText.setText(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_third_platform,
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
                                        // For privacy numbers on medical POIs, each comma is
                                        // replaced by a fixed character before display. Other
                                        // numbers show as stored.
                                        if (thirdLogistics.isRiderPrivacyPhone() && poiInfo.isMedicalPoi()) {
                                            String courierPhone = thirdLogistics.getCourierPhone().replace(",", "\u8f6c");
                                            courierPhoneText.setText(courierPhone);
                                        } else {
                                            courierPhoneText.setText(thirdLogistics.getCourierPhone());
                                        }
                                    }
                                }
                            }
                            // 1 shows a clickable confirm button. 2 shows it with the
                            // already-confirmed text and makes it unclickable. Other values leave
                            // it untouched here.
                            if (order.confirmDeliveryStatus == 1 || order.confirmDeliveryStatus == 2) {
                                confirmSendButton.setVisibility(View.VISIBLE);
                                confirmSendButton.setText(order.confirmDeliveryStatus == 1
                                        ? context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_confirm_send)
                                        : context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_confirm_send_already_notice));
                            }
                            if (order.confirmDeliveryStatus == 1) {
                                confirmSendButton.setOnClickListener(new OrderLogisticsCard$20(this, context, order));
                            } else {
                                confirmSendButton.setClickable(false);
                            }
                        }
                        hasDetailFlag = hasDetail;
                    } else if (logisticsStatus != 0 && logisticsStatus != 1) {
                        if (logisticsStatus == 5) {
                            if (DeliverySupport.isPlatformDelivery()
                                    || LogisticsStatusHelper.isTerminalCode(orderLogistics.code)
                                    || LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics)) {
                                deliveryStatusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_prompt_wait_rider_send_food);
                                hideFeeGroup();
                                bindRiderBlacklist("", false, null);
                            }
                            // Runs for every status 5 delivery, after the optional wait text
                            // above.
                            showLogisticsStatus(context, order);
                            // Cancel shows only without detail, and later steps can still hide it.
                            if (hasDetail == 0) {
                                cancelDispatchButton.setVisibility(View.VISIBLE);
                                hasDetailFlag = hasDetail;
                            } else {
                                hasDetailFlag = hasDetail;
                            }
                        } else if (logisticsStatus == 10) {
                            if (orderLogistics.confirmTime.longValue() != -1L) {
                                setTimeAndStatus(formatTime(orderLogistics.confirmTime, false),
                                        context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_status_accept_by_rider));
                            }
                            // Delay-push and aggregate deliveries hide the fee group at this
                            // status.
                            if (LogisticsStatusHelper.isTerminalCode(orderLogistics.code)
                                    || LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics)) {
                                hideFeeGroup();
                            }
                            Object[] branchParams = {context, order};
                            ChangeQuickRedirect branchRedirect = OrderLogisticsCard.changeQuickRedirect;
                            if (PatchProxy.isSupport(branchParams, this, branchRedirect, false,
                                    "6058e57103dbe7b3693028012b604455", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(branchParams, this, branchRedirect, false,
                                        "6058e57103dbe7b3693028012b604455");
                            } else {
                                OrderLogistics currentLogistics = order.orderLogistics;
                                if (currentLogistics.dispatcher != null) {
                                    deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "\u65e0\u4eba\u673a\u914d\u9001"
                                            : currentLogistics.dispatcher.name);
                                    bindRiderBlacklist(getDispatcherTypeName(context, currentLogistics), true, order);
                                }
                                updateCompensateIcons(order, currentLogistics);
                            }
                            hasDetailFlag = hasDetail;
                        } else if (logisticsStatus == 15) {
                            Object[] branchParams = {context, order};
                            ChangeQuickRedirect branchRedirect = OrderLogisticsCard.changeQuickRedirect;
                            if (PatchProxy.isSupport(branchParams, this, branchRedirect, false,
                                    "c68ae48faf8ecbbb8bcd4794272be224", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(branchParams, this, branchRedirect, false,
                                        "c68ae48faf8ecbbb8bcd4794272be224");
                            } else {
                                OrderLogistics currentLogistics = order.orderLogistics;
                                if (currentLogistics.dispatcher != null) {
                                    deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "\u65e0\u4eba\u673a\u914d\u9001"
                                            : currentLogistics.dispatcher.name);
                                    bindRiderBlacklist(getDispatcherTypeName(context, currentLogistics), true, order);
                                    // The arrival time is set only when a dispatcher exists.
                                    setTimeAndStatus(formatTime(currentLogistics.arrivePoiTime, false),
                                            context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_status_rider_arrived));
                                }
                                updateCompensateIcons(order, currentLogistics);
                            }
                            hasDetailFlag = hasDetail;
                        } else if (logisticsStatus == 40) {
                            if (orderLogistics.dispatcher != null) {
                                deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "\u65e0\u4eba\u673a\u914d\u9001"
                                        : orderLogistics.dispatcher.name);
                                bindRiderBlacklist(getDispatcherTypeName(context, orderLogistics), true, order);
                            } else {
                                deliveryStatusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_confirm_send_already_notice);
                                bindRiderBlacklist("", false, null);
                            }
                            if (orderLogistics.completedTime.longValue() != -1L) {
                                setTimeAndStatus(formatTime(orderLogistics.completedTime, false),
                                        context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_status_accept_by_user));
                            }
                            // Sets a fixed action text once the rider reports the specified
                            // drop-off position.
                            if (order.noFaceDeliveryInfo != null
                                    && order.noFaceDeliveryInfo.riderHasDeliverySpecifiedPosition) {
                                actionButton.setText("\u8ba2\u5355\u5df2\u9001\u8fbe\u6307\u5b9a\u4f4d\u7f6e");
                            }
                            Object[] branchParams = {context, orderLogistics, order};
                            ChangeQuickRedirect branchRedirect = OrderLogisticsCard.changeQuickRedirect;
                            if (PatchProxy.isSupport(branchParams, this, branchRedirect, false,
                                    "c1e4d4c64c80fc15fe9b7b503b954476", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(branchParams, this, branchRedirect, false,
                                        "c1e4d4c64c80fc15fe9b7b503b954476");
                            } else {
                                updateRiderIcon(order);
                                // Phone setup needs a dispatcher with both a mobile and a name.
                                // Third-party delivery orders get the icon but not the phone
                                // handler.
                                if (orderLogistics.dispatcher != null
                                        && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile)
                                        && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                                    bannerIconOne.setVisibility(View.VISIBLE);
                                    if (!LogisticsStatusChecks.isCLogistics(order.orderLogistics)) {
                                        bindWorkbenchEntry(context, true, order);
                                    }
                                }
                            }
                            hasDetailFlag = hasDetail;
                        } else if (logisticsStatus == 100) {
                            // The assignment inside the array initializer is the only one on the
                            // status-100 path. If it is moved out of the array, add a separate
                            // assignment or the later reads stop compiling.
                            Object[] branchParams = {context, order, new Byte((byte) (hasDetailFlag = hasDetail))};
                            ChangeQuickRedirect branchRedirect = OrderLogisticsCard.changeQuickRedirect;
                            if (PatchProxy.isSupport(branchParams, this, branchRedirect, false,
                                    "dfcbf166c67514a78701bd4dcce678b0", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(branchParams, this, branchRedirect, false,
                                        "dfcbf166c67514a78701bd4dcce678b0");
                            } else {
                                OrderLogistics currentLogistics = order.orderLogistics;
                                if (currentLogistics.cancelTime.longValue() != -1L) {
                                    setTimeAndStatus(formatTime(currentLogistics.cancelTime, false),
                                            context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_status_cancel_logistic));
                                }
                                if (currentLogistics.dispatcher != null
                                        && !TextUtils.isEmpty(currentLogistics.dispatcher.name)) {
                                    deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "\u65e0\u4eba\u673a\u914d\u9001"
                                            : currentLogistics.dispatcher.name);
                                    bindRiderBlacklist(getDispatcherTypeName(context, currentLogistics), true, order);
                                    if (!TextHighlightUtils.isEmptyOrNullText(currentLogistics.dispatcher.mobile)) {
                                        bannerIconOne.setVisibility(View.VISIBLE);
                                        if (!LogisticsStatusChecks.isCLogistics(order.orderLogistics)) {
                                            bindWorkbenchEntry(context, true, order);
                                        }
                                        updateRiderIcon(order);
                                    }
                                } else {
                                    if (order.order_status == 9) {
                                        deliveryStatusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_status_cancel_desc);
                                    } else {
                                        deliveryStatusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_status_already_cancel_desc);
                                    }
                                    bindRiderBlacklist("", false, null);
                                }
                                // Redeliver or call actions are offered only when order_status is
                                // neither 9 nor 8.
                                if (order.order_status != 9 && order.order_status != 8) {
                                    // Redeliver needs a delivery config and an exception type
                                    // other than 7.
                                    if (PoiLicenseHelper.getDelivery() != null
                                            && (order.logisticsAbnormalInfo == null
                                            || 7 != order.logisticsAbnormalInfo.dispatchExceptionType)) {
                                        setDeliveryButtonText(order.orderLogistics,
                                                com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_redeliver_button);
                                        redeliverButton.setVisibility(View.VISIBLE);
                                        refreshBanner(order);
                                    } else {
                                        // Reached when there is no delivery config or the
                                        // exception type is 7. A null config gives false, so the
                                        // call button appears only in the type-7 case, and only if
                                        // the config code passes isCancelledCode.
                                        Object[] deliveryParams = new Object[0];
                                        ChangeQuickRedirect deliveryRedirect = OrderLogisticsCard.changeQuickRedirect;
                                        boolean hasMatchingDelivery;
                                        if (PatchProxy.isSupport(deliveryParams, null, deliveryRedirect, true,
                                                "dfb04e23c7258c3fe1d2a3feb7a39c3c", 4611686018427387904L)) {
                                            hasMatchingDelivery = (Boolean) PatchProxy.accessDispatch(deliveryParams, null,
                                                    deliveryRedirect, true, "dfb04e23c7258c3fe1d2a3feb7a39c3c");
                                        } else {
                                            Delivery delivery = PoiLicenseHelper.getDelivery();
                                            hasMatchingDelivery = delivery == null ? false
                                                    : LogisticsStatusHelper.isCancelledCode(delivery.code);
                                        }
                                        if (hasMatchingDelivery) {
                                            showDispatchButton(order);
                                        }
                                    }
                                }
                                // Rights are hidden for this status even if the rights step showed
                                // them.
                                rightsLayout.setVisibility(View.GONE);
                            }
                        } else {
                            hasDetailFlag = hasDetail;
                            // 接力配送各阶段
                            if (logisticsStatus == 21) {
                                showRiderStatus(context, order, orderLogistics, orderLogistics.collectTime,
                                        com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_relay_delivery_gather_food);
                            } else if (logisticsStatus == 22) {
                                showRiderStatus(context, order, orderLogistics, orderLogistics.departureTime,
                                        com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_relay_delivery_food_transport);
                            } else if (logisticsStatus == 23) {
                                showRiderStatus(context, order, orderLogistics, orderLogistics.reachTime,
                                        com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_relay_delivery_arrive_distribution_sites);
                            } else if (logisticsStatus == 24) {
                                showRiderStatus(context, order, orderLogistics, orderLogistics.takeTime,
                                        com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_relay_delivery_food_delivery);
                            }
                        }
                    } else {
                        // Only statuses 0 and 1 reach this branch.
                        hasDetailFlag = hasDetail;
                        // Operator precedence: the plain waiting text and cancel button show when
                        // the delivery neither supports delay push nor is aggregate, or when
                        // delayPushSecond is 0 or less. Only a positive delay on a delay-push or
                        // aggregate delivery gets the wait banner.
                        if (!LogisticsStatusHelper.isTerminalCode(orderLogistics.code)
                                && !LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics)
                                || orderLogistics.delayPushSecond <= 0) {
                            deliveryStatusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_prompt_wait_rider_send_food);
                            cancelDispatchButton.setVisibility(View.VISIBLE);
                            hideFeeGroup();
                        } else {
                            deliveryStatusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_show_before_logistic_wait_tip);
                            // 延迟推单剩余分钟
                            Object[] delayPushParams = {order};
                            ChangeQuickRedirect delayPushRedirect = OrderLogisticsCard.changeQuickRedirect;
                            if (PatchProxy.isSupport(delayPushParams, this, delayPushRedirect, false,
                                    "2b5ab24dd7e5b3e3ab5b10a96d71c2dd", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(delayPushParams, this, delayPushRedirect, false,
                                        "2b5ab24dd7e5b3e3ab5b10a96d71c2dd");
                            } else {
                                OrderLogistics currentLogistics = order.orderLogistics;
                                if (currentLogistics == null) {
                                    delayPushGroup.setVisibility(View.GONE);
                                } else {
                                    int delayPushMin = currentLogistics.delayPushMin;
                                    if (delayPushMin < 0) {
                                        delayPushGroup.setVisibility(View.GONE);
                                    }
                                    // The banner needs both sendTime and delayPushSecond set (not
                                    // -1), the tip not hidden for the POI, and a non-prescription
                                    // order. It shows delayPushMin as the minute count.
                                    if (currentLogistics.sendTime.longValue() != -1L
                                            && currentLogistics.delayPushSecond != -1) {
                                        if (!PoiLicenseHelper.isLogisticCountDownInvisible()
                                                && !OrderUtils.isScheduledOrder(order)) {
                                            delayPushGroup.setVisibility(View.VISIBLE);
                                            bannerText.setText(String.format(TextResources.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_show_before_logistic_wait_minute),
                                                    String.valueOf(delayPushMin)));
                                        } else {
                                            delayPushGroup.setVisibility(View.GONE);
                                        }
                                    } else {
                                        delayPushGroup.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // Cancel stays hidden while the delay-push wait is shown.
                            cancelDispatchButton.setVisibility(View.GONE);
                        }
                        bindRiderBlacklist("", false, null);
                        showLogisticsStatus(context, order);
                    }
                    // 取消配送、改自配送、投诉骑手按钮
                    Object[] buttonParams = {context, order, new Integer(logisticsStatus)};
                    ChangeQuickRedirect buttonRedirect = OrderLogisticsCard.changeQuickRedirect;
                    if (PatchProxy.isSupport(buttonParams, this, buttonRedirect, false, "65edefee69de73c6af079a411123776d",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(buttonParams, this, buttonRedirect, false,
                                "65edefee69de73c6af079a411123776d");
                    } else {
                        // Pickup and prescription orders are exempt. For other orders, any one of
                        // these conditions hides cancel.
                        if (!OrderChecker.isSelfPickup(order)
                                && !OrderUtils.isScheduledOrder(order)
                                && (LogisticsStatusChecks.isKLogistics(order.orderLogistics)
                                || LogisticsStatusChecks.isServerManagedLogistics(order.orderLogistics)
                                || PoiLicenseHelper.isHybridLogistic()
                                || LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics))) {
                            cancelDispatchButton.setVisibility(View.GONE);
                        }
                        // Orders with a relay sub-code never keep cancel at status 10 or at any
                        // later stage listed here.
                        if (DeliveryCodeUtils.isForbiddenCode(order.logisticsSubCode) && (logisticsStatus == 10 || logisticsStatus == 15
                                || logisticsStatus == 20 || logisticsStatus == 21 || logisticsStatus == 22 || logisticsStatus == 23
                                || logisticsStatus == 24 || logisticsStatus == 40)) {
                            cancelDispatchButton.setVisibility(View.GONE);
                        }
                        // Placed after the general hide rule on purpose. For aggregate deliveries
                        // in status 0, 5, 10 or 15, the server flag dispatchCancelAllow decides,
                        // and it can bring back the button the rule above just hid.
                        if (LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics)
                                && (logisticsStatus == 0 || logisticsStatus == 5 || logisticsStatus == 10 || logisticsStatus == 15)) {
                            cancelDispatchButton.setVisibility(order.orderLogistics.dispatchCancelAllow ? View.VISIBLE : View.GONE);
                        }
                        boolean canChangeSelfLogistics = order.isCanChangeSelfLogistics();
                        changeLogisticsButton.setVisibility(canChangeSelfLogistics ? View.VISIBLE : View.GONE);
                        if (changeLogisticsButton.getVisibility() == View.VISIBLE) {
                            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_vrjfql5o_mv").sendView();
                            changeLogisticsButton.setOnClickListener(new OrderLogisticsCard$21(this, context, order));
                            // When switching to self logistics is offered, cancel is hidden so
                            // only one of the two shows.
                            cancelDispatchButton.setVisibility(View.GONE);
                        }
                        if (order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport()
                                && order.bizTagUavDelivery != 1) {
                            complainButton.setVisibility(View.VISIBLE);
                            complainButton.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_complain_rider_button);
                            complainButton.setOnClickListener(new OrderLogisticsCard$22(this, context, order));
                        } else {
                            complainButton.setVisibility(View.GONE);
                        }
                    }
                    // 已完成或已取消的订单超过隐私号有效期后不再展示联系图标
                    if (orderLogistics.dispatchMaster != null
                            && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchMaster.mobile)
                            || orderLogistics.dispatchAssistant != null
                            && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchAssistant.mobile)) {
                        PoiInfo info = PoiManager.getInstance().getPoiInfo();
                        // dispatcherPrivacyExpire is multiplied by 60 so it can be compared in
                        // seconds, e.g. 30 gives 1800. Without POI info the window is 0, so an
                        // order in status 9 or 8 keeps the icon only if utime is not in the past.
                        long privacyExpire = info != null ? info.dispatcherPrivacyExpire * 60L : defaultPrivacyExpire;
                        // Orders whose status is neither 9 nor 8 always show the icon. For 9 or 8
                        // it stays only while now in seconds minus utime is within the window,
                        // e.g. an update 1000 s ago against an 1800 s window keeps it.
                        if (order.order_status != 9 && order.order_status != 8
                                || System.currentTimeMillis() / 1000L - order.utime <= privacyExpire) {
                            bannerIconOne.setVisibility(View.VISIBLE);
                        } else {
                            bannerIconOne.setVisibility(View.GONE);
                        }
                    }
                    // 加小费按钮
                    Object[] addTipParams = {order};
                    ChangeQuickRedirect addTipRedirect = OrderLogisticsCard.changeQuickRedirect;
                    if (PatchProxy.isSupport(addTipParams, this, addTipRedirect, false,
                            "51c44734c74632e050c7cba38a237424", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(addTipParams, this, addTipRedirect, false,
                                "51c44734c74632e050c7cba38a237424");
                    } else {
                        OrderLogistics currentLogistics = order.orderLogistics;
                        if (currentLogistics != null) {
                            // UAV orders never show the add-tip text. showAddTip 0 hides it, 1
                            // uses the add text, 2 uses the change text, and other values leave
                            // the view as it was.
                            if (order.bizTagUavDelivery == 1) {
                                addTipText.setVisibility(View.GONE);
                            } else if (currentLogistics.showAddTip == 0) {
                                addTipText.setVisibility(View.GONE);
                            } else if (currentLogistics.showAddTip == 1) {
                                addTipText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_add_fee);
                                addTipText.setVisibility(View.VISIBLE);
                            } else if (currentLogistics.showAddTip == 2) {
                                addTipText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_change_fee);
                                addTipText.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // 配送费与小费
                    if (LogisticsStatusChecks.isZbLogistics(orderLogistics)
                            || LogisticsStatusChecks.isServerManagedLogistics(orderLogistics)
                            || (LogisticsStatusChecks.isCrowdsourcingLogistics(orderLogistics)
                            || LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics))) {
                        Object[] feeParams = {context, order, orderLogistics};
                        ChangeQuickRedirect feeRedirect = OrderLogisticsCard.changeQuickRedirect;
                        if (PatchProxy.isSupport(feeParams, this, feeRedirect, false,
                                "5b803472501dade471d84de53dc15e6a", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(feeParams, this, feeRedirect, false,
                                    "5b803472501dade471d84de53dc15e6a");
                        } else if (orderLogistics != null) {
                            int status = orderLogistics.status;
                            boolean tipFeeShown = DeliverySupport.isPlatformDelivery();
                            int inDelivery;
                            // Operator precedence makes inDelivery 0 when the status is outside
                            // 10, 15, 20, 40 and 200, or whenever order_status is 9, whatever the
                            // status.
                            if (status != 10 && status != 15 && status != 20 && status != 40
                                    && status != 200 || order.order_status == 9) {
                                inDelivery = 0;
                            } else {
                                inDelivery = 1;
                            }
                            int isZb;
                            if (orderLogistics.zbType == 1) {
                                isZb = 1;
                            } else {
                                isZb = 0;
                            }
                            // For zbType 1, the real fee shows during delivery, or at status 0
                            // while order_status is not 9. Only the status-0 case also adds the
                            // tip hint.
                            if (isZb != 0 && (inDelivery != 0 || status == 0 && order.order_status != 9)) {
                                realFeeText.setVisibility(View.VISIBLE);
                                realFeeText.setText(buildFeeText(context,
                                        context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_real_fee),
                                        Double.valueOf(orderLogistics.payAmount)));
                                if (status == 0) {
                                    showFeeRow(context, order);
                                }
                            } else if (!NumberFormatUtils.isZero(orderLogistics.tipFee) && (tipFeeShown && isZb == 0
                                    || LogisticsStatusChecks.isServerManagedLogistics(orderLogistics)
                                    || LogisticsStatusChecks.isCrowdsourcingLogistics(orderLogistics)) && inDelivery != 0) {
                                realFeeText.setVisibility(View.GONE);
                                tipFeeAddedText.setVisibility(View.VISIBLE);
                                tipFeeAddedText.setText(buildFeeText(context,
                                        context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_fee_already_added),
                                        Double.valueOf(orderLogistics.tipFee)));
                            } else if (!NumberFormatUtils.isZero(orderLogistics.tipFee)
                                    && (orderLogistics.showAddTip == 1 || orderLogistics.showAddTip == 2)) {
                                if (status == 5) {
                                    realFeeText.setVisibility(View.VISIBLE);
                                    realFeeText.setText(buildFeeText(context,
                                            context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_real_fee),
                                            Double.valueOf(orderLogistics.payAmount)));
                                } else {
                                    realFeeText.setVisibility(View.GONE);
                                }
                                tipFeeAddedText.setVisibility(View.VISIBLE);
                                tipFeeAddedText.setText(buildFeeText(context,
                                        context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_fee_already_added),
                                        Double.valueOf(orderLogistics.tipFee)));
                            } else {
                                // Fallback: real fee only at status 5, plus the tip hint for every
                                // status.
                                if (status == 5) {
                                    realFeeText.setVisibility(View.VISIBLE);
                                    realFeeText.setText(buildFeeText(context,
                                            context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_real_fee),
                                            Double.valueOf(orderLogistics.payAmount)));
                                } else {
                                    realFeeText.setVisibility(View.GONE);
                                }
                                showFeeRow(context, order);
                            }
                        }
                    }
                    // Runs after the button step, so it overrides any cancel or delay-dispatch
                    // button that a status branch or the aggregate rule showed earlier.
                    if (hasDetailFlag != 0 || LogisticsStatusChecks.isCLogistics(order.orderLogistics)) {
                        delayDispatchButton.setVisibility(View.GONE);
                        cancelDispatchButton.setVisibility(View.GONE);
                        if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.mobile)) {
                            dispatcherMobileText.setVisibility(View.VISIBLE);
                            dispatcherMobileText.setText(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_dispatcher_mobile,
                                    orderLogistics.dispatcher.mobile));
                        } else {
                            dispatcherMobileText.setVisibility(View.GONE);
                        }
                    }
                    // 信息区有可见内容时才展示
                    Object[] infoParams = new Object[0];
                    ChangeQuickRedirect infoRedirect = OrderLogisticsCard.changeQuickRedirect;
                    // Runs after every step above has set its views, so it must stay after them.
                    // Any step that can show one of these views has to come first. The second half
                    // keeps the area for status 20 self delivery without detail when both the
                    // third-party button and the confirm button are visible.
                    if ((PatchProxy.isSupport(infoParams, this, infoRedirect, false,
                            "3864a1eed9e9782be1bedd42f94547a1", 4611686018427387904L)
                            ? ((Boolean) PatchProxy.accessDispatch(infoParams, this, infoRedirect, false,
                            "3864a1eed9e9782be1bedd42f94547a1")).booleanValue()
                            : bannerTextOne.getVisibility() == View.VISIBLE || dispatcherMobileText.getVisibility() == View.VISIBLE || bannerTextThree.getVisibility() == View.VISIBLE
                            || actionButton.getVisibility() == View.VISIBLE || tipFeeAddedText.getVisibility() == View.VISIBLE || realFeeText.getVisibility() == View.VISIBLE
                            || courierNameText.getVisibility() == View.VISIBLE || thirdPlatformText.getVisibility() == View.VISIBLE || courierPhoneText.getVisibility() == View.VISIBLE
                            || abnormalDescText.getVisibility() == View.VISIBLE) || logisticsStatus == 20
                            && (LogisticsStatusChecks.isCLogistics(orderLogistics) && hasDetailFlag == 0)
                            && (thirdLogisticsButton.getVisibility() == View.VISIBLE && confirmSendButton.getVisibility() == View.VISIBLE)) {
                        actionLayout.setVisibility(View.VISIBLE);
                        bottomDivider2.setVisibility(View.VISIBLE);
                    } else {
                        actionLayout.setVisibility(View.GONE);
                        bottomDivider2.setVisibility(View.GONE);
                    }
                    // 按钮区有可见按钮时才展示
                    Object[] buttonBarParams = new Object[0];
                    ChangeQuickRedirect buttonBarRedirect = OrderLogisticsCard.changeQuickRedirect;
                    // Same ordering rule as the info area. Hiding the bar also hides
                    // bottomDivider, but showing it leaves bottomDivider as it was.
                    if (PatchProxy.isSupport(buttonBarParams, this, buttonBarRedirect, false,
                            "742f44e9471bbce6680c00479c3ae446", 4611686018427387904L)
                            ? ((Boolean) PatchProxy.accessDispatch(buttonBarParams, this, buttonBarRedirect, false,
                            "742f44e9471bbce6680c00479c3ae446")).booleanValue()
                            : cardView.getVisibility() == View.VISIBLE || complainButton.getVisibility() == View.VISIBLE || addTipText.getVisibility() == View.VISIBLE
                            || changeLogisticsButton.getVisibility() == View.VISIBLE || cancelDispatchButton.getVisibility() == View.VISIBLE || redeliverButton.getVisibility() == View.VISIBLE
                            || delayDispatchButton.getVisibility() == View.VISIBLE || actionHintText.getVisibility() == View.VISIBLE || confirmSendButton.getVisibility() == View.VISIBLE
                            || thirdLogisticsButton.getVisibility() == View.VISIBLE) {
                        actionLayout.setVisibility(View.VISIBLE);
                    } else {
                        actionLayout.setVisibility(View.GONE);
                        bottomDivider.setVisibility(View.GONE);
                    }
                    // These four run for every status, after both layout areas are decided.
                    bindActions((String) null, context, order);
                    updateCompensateIcons(order, orderLogistics);
                    OrderUtils.showLogisticsPics(getContext5(), order, picScrollView, picContainer,
                            order.latestLogisticsStatusPicList, true);
                    renderQingyunActions(context, order, orderLogistics);
                }
            }
        }
    }

    /**
     * 物流已创建且未送达时，按标签展示美团配送、自建配送标识
     */
    private void updateTagVisibility(OrderLogistics logistics) {
        Object[] params = {logistics};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "dd6c56fb5d4617f9d2b7832f3252811e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "dd6c56fb5d4617f9d2b7832f3252811e");
            return;
        }
        // Both tags are hidden first, so every early return leaves them hidden.
        mtptTagView.setVisibility(View.GONE);
        zrzsTagView.setVisibility(View.GONE);
        if (logistics == null) {
            return;
        }
        // Tags show only when 10 <= status < 40, e.g. 10, 15 and 20–24, but not 5 or 40. Tag 1
        // also needs hasMTPT, and tag 2 needs hasZRZS.
        if (logistics.status.intValue() >= 10 && logistics.status.intValue() < 40) {
            if (logistics.logisticsTagList == null) {
                return;
            }
            if (logistics.logisticsTagList.contains(1) && poiInfo.hasMTPT()) {
                mtptTagView.setVisibility(View.VISIBLE);
            } else {
                mtptTagView.setVisibility(View.GONE);
            }
            if (logistics.logisticsTagList.contains(2) && poiInfo.hasZRZS()) {
                zrzsTagView.setVisibility(View.VISIBLE);
            } else {
                zrzsTagView.setVisibility(View.GONE);
            }
            return;
        }
    }
    public TextView dispatchButton;
    public TextView cancelLogisticsButton;
    public TextView remindRiderButton;

    /**
     * Rebinds the whole card from order.orderLogistics and does nothing when that is null.
     * resetViews runs first so values from a previous order do not carry over, and the visibility
     * summaries near the end depend on every earlier step.
     */
    private void refreshOrderLogistics(@NonNull Context context, @NonNull Order order) {
        OrderLogistics orderLogistics = order.orderLogistics;

        if (orderLogistics == null) {
            return;
        }

        resetViews(context);
        updateCancelButton(context, order);
        hideFeeGroup();
        showAbNormalInfo(order);
        showRights(order);
        // The dialog must exist before showWaitTimeAndPressureDesc attaches a listener that calls
        // pressureDialog.show().
        initPressureDialog();
        showWaitTimeAndPressureDesc(order);
        showPickCode(context, order);
        showMTPTFlag(orderLogistics);
        int status = orderLogistics.status;
        showRemindRiderButton(order);

        final boolean hasAbnormalDeliverySituation = !LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(orderLogistics);

        // For self delivery, an abnormal delivery disables the action button and drops its arrow.
        // Other types always start enabled. The status -1 branch below can override this.
        if (LogisticsStatusChecks.isCLogistics(orderLogistics)) {
            actionButton.setEnabled(!hasAbnormalDeliverySituation);
            ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1, !hasAbnormalDeliverySituation
                    ? Paladin.trace(R.drawable.retail_order_basic_right_icon) : -1, -1);
        } else {
            actionButton.setEnabled(true);
            ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                    Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);
        }

        switch (status) {
            case -1:
                // In status -1, only an order_status 4 that is not self-delivered keeps an enabled
                // action button with its arrow and the confirm time. Every other case disables the
                // button and clears its icon.
                if (order.order_status == 4 && !LogisticsStatusChecks.isCLogistics(orderLogistics)) {
                    actionButton.setEnabled(true);
                    ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1,
                            Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);
                    setTimeAndStatus(formatTime(order.confirmTime, false),
                            context.getString(R.string.retail_order_prompt_user_accept_order));
                } else {
                    actionButton.setEnabled(false);
                    ApiCompatUtil.setCompoundDrawables(actionButton, -1, -1, -1, -1);
                    hideTimeAndStatus();
                }

                PoiLicenseHelper.getDelivery();

                if (!LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics)) {
                    showDispatchButton(order);
                    showDeliverButton(order);
                }

                if (order.order_status == 9) {
                    deliveryStatusText.setText(R.string.retail_order_logistics_status_cancel_desc);
                    bindRiderBlacklist("", false, null);
                    // With order_status 9, a negative logistics id hides the whole card content.
                    if ((orderLogistics.id) < 0) {
                        view.setVisibility(View.GONE);
                    }
                } else if (order.order_status != 8) {
                    deliveryStatusText.setText(R.string.retail_order_logistics_user_send_food);
                    bindRiderBlacklist("", false, null);
                } else {
                    view.setVisibility(View.GONE);
                    bindRiderBlacklist("", false, null);
                }

                // The delay-dispatch button comes with the self-delivery button and a countdown to
                // delayDispatchLimitTime.
                if (null != order && null != order.healthExtendAttribute && order.healthExtendAttribute.showDelayDispatchButton) {
                    delayDispatchButton.setVisibility(View.VISIBLE); // 展示延期下发
                    showDeliverButton(order); // 同时展示自配送
                    startDelayDispatchCountDown(order);
                }
                break;

            case 20:
                bindDelivering(context, order, hasAbnormalDeliverySituation);
                break;

            case 0:
            case 1:
                // Operator precedence groups this as (not self-built and not merchant dispatch) or
                // (delayPushSecond at most 0). Only a self-built or merchant-dispatch order with
                // delayPushSecond above 0 takes the delay-push branch.
                if (!LogisticsStatusHelper.isTerminalCode(orderLogistics.code)
                        && !LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics)
                        || orderLogistics.delayPushSecond <= 0) {
                    deliveryStatusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                    cancelDispatchButton.setVisibility(View.VISIBLE);
                    hideFeeGroup();
                } else {
                    deliveryStatusText.setText(R.string.retail_order_show_before_logistic_wait_tip);
                    showDelayPushInfo(order);
                    cancelDispatchButton.setVisibility(View.GONE);
                }
                bindRiderBlacklist("", false, null);
                showLogisticsStatus(context, order);
                break;

            case 5:
                if (DeliverySupport.isLogisticsSupported()
                        || LogisticsStatusHelper.isTerminalCode(orderLogistics.code)
                        || LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics)) {
                    deliveryStatusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                    hideFeeGroup();
                    bindRiderBlacklist("", false, null);
                }
                showLogisticsStatus(context, order);
                if (!hasAbnormalDeliverySituation) {
                    cancelDispatchButton.setVisibility(View.VISIBLE);
                }
                break;

            case 10:
                // -1 marks a missing confirm time, in which case the time line is left out.
                if (orderLogistics.confirmTime.longValue() != -1L) {
                    setTimeAndStatus(formatTime(orderLogistics.confirmTime, false),
                            context.getString(R.string.retail_order_status_accept_by_rider));
                }
                if (LogisticsStatusHelper.isTerminalCode(orderLogistics.code)
                        || LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics)) {
                    hideFeeGroup();
                }
                bindRiderAccepted(context, order);
                break;

            case 15:
                bindRiderArrived(context, order);
                break;

            case 40:
                if (orderLogistics.dispatcher != null) {
                    // Orders with bizTagUavDelivery 1 show a fixed label instead of the dispatcher
                    // name.
                    deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "\u65e0\u4eba\u673a\u914d\u9001"
                            : orderLogistics.dispatcher.name);
                    bindRiderBlacklist(getDispatcherTypeName(context, orderLogistics), true, order);
                } else {
                    deliveryStatusText.setText(R.string.retail_order_logistics_confirm_send_already_notice);
                    bindRiderBlacklist("", false, null);
                }
                // -1 marks a missing completion time; the time line is then left as it was.
                if (orderLogistics.completedTime.longValue() != -1L) {
                    setTimeAndStatus(formatTime(orderLogistics.completedTime, false),
                            context.getString(R.string.retail_order_status_accept_by_user));
                }
                if (order.noFaceDeliveryInfo != null && order.noFaceDeliveryInfo.riderHasDeliverySpecifiedPosition) {
                    actionButton.setText("\u8ba2\u5355\u5df2\u9001\u8fbe\u6307\u5b9a\u4f4d\u7f6e");
                }
                bindComplete(context, orderLogistics, order);
                break;

            case 100:
                bindCancel(context, order, hasAbnormalDeliverySituation);
                break;

            case 21:
                // Each relay stage passes its own timestamp and label.
                showRiderStatus(context, order, orderLogistics, orderLogistics.collectTime,
                        R.string.retail_order_relay_delivery_gather_food);
                break;
            case 22:
                showRiderStatus(context, order, orderLogistics, orderLogistics.departureTime,
                        R.string.retail_order_relay_delivery_food_transport);
                break;
            case 23:
                showRiderStatus(context, order, orderLogistics, orderLogistics.reachTime,
                        R.string.retail_order_relay_delivery_arrive_distribution_sites);
                break;
            case 24:
                showRiderStatus(context, order, orderLogistics, orderLogistics.takeTime,
                        R.string.retail_order_relay_delivery_food_delivery);
                break;

            default:
                break;
        }

        // The cancel button passes through several overrides in order. The status branch sets it,
        // these two blocks hide it, and the merchant-dispatch block may show it again. The
        // change-logistics and abnormal blocks then hide it last, so moving any block changes the
        // result.
        if (!OrderChecker.isSelfPickup(order)
                && !OrderUtils.isScheduledOrder(order)
                && (LogisticsStatusChecks.isKLogistics(order.orderLogistics)
                || LogisticsStatusChecks.isServerManagedLogistics(order.orderLogistics)
                || PoiLicenseHelper.isHybridLogistic()
                || LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics))) {
            cancelDispatchButton.setVisibility(View.GONE);
        }

        // In statuses 10, 15, 20 to 24 and 40, an uncancelable sub-code removes the cancel option.
        if (DeliveryCodeUtils.isForbiddenCode(order.logisticsSubCode)
                && (status == 10
                || status == 15
                || status == 20
                || status == 21
                || status == 22
                || status == 23
                || status == 24
                || status == 40)) {
            cancelDispatchButton.setVisibility(View.GONE);
        }

        // For merchant dispatch in statuses 0, 5, 10 and 15 the server flag decides. This
        // overrides the hide above, which applies to every merchant-dispatch order that is neither
        // auto-printed nor self-pickup.
        if (LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics) && (status == 0
                || status == 5
                || status == 10
                || status == 15)) {
            cancelDispatchButton.setVisibility(order.orderLogistics.dispatchCancelAllow ? View.VISIBLE : View.GONE);
        }

        boolean canChangeLogistics = order.isCanChangeSelfLogistics();
        changeLogisticsButton.setVisibility(canChangeLogistics ? View.VISIBLE : View.GONE);
        // This checks the visibility just set. While the button shows, a module-view event is sent
        // on every refresh and the cancel button is hidden.
        if (changeLogisticsButton.getVisibility() == View.VISIBLE) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj",
                    "b_ixvoza_online_e_vrjfql5o_mv").sendView();
            changeLogisticsButton.setOnClickListener(new OrderLogisticsCard$21(this, context, order));
            cancelDispatchButton.setVisibility(View.GONE);
        }

        // A complaint needs abnormal info that allows reporting, and it is never offered when
        // bizTagUavDelivery is 1.
        if (order.logisticsAbnormalInfo != null
                && order.logisticsAbnormalInfo.isShowLogisticsReport()
                && order.bizTagUavDelivery != 1) {
            complainButton.setVisibility(View.VISIBLE);
            complainButton.setText(R.string.retail_order_logistics_complain_rider_button);

            complainButton.setOnClickListener(new OrderLogisticsCard$22(this, context, order));
        } else {
            complainButton.setVisibility(View.GONE);
        }

        // By precedence this reads "master has a non-blank mobile" or "assistant has a non-blank
        // mobile"; either one is enough.
        boolean has = orderLogistics.dispatchMaster != null && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchMaster.mobile)
                || orderLogistics.dispatchAssistant != null && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchAssistant.mobile);
        if (has) {
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            // dispatcherPrivacyExpire is in minutes and utime is compared in seconds. A value of
            // 30 gives 1800 s, so an order_status 8 or 9 order last updated 1801 s ago hides the
            // icon. With no POI info the window is 0 s, and any elapsed time hides it.
            long expireSeconds = poiInfo != null ? poiInfo.dispatcherPrivacyExpire * 60L : 0L;
            if ((order.order_status == 9 || order.order_status == 8) && (System.currentTimeMillis() / 1000L) - order.utime > expireSeconds) {
                bannerIconOne.setVisibility(View.GONE);
            } else {
                bannerIconOne.setVisibility(View.VISIBLE);
            }
        }

        if (null != order.orderLogistics) {
            // Only showAddTip values 0, 1 and 2 are handled; any other value leaves addTipText
            // untouched.
            if (order.bizTagUavDelivery == 1) {
                addTipText.setVisibility(View.GONE);// 无人机配送不需要加小费
            } else if (order.orderLogistics.showAddTip == 0) {
                addTipText.setVisibility(View.GONE);
            } else if (order.orderLogistics.showAddTip == 1) {
                addTipText.setText(R.string.retail_order_logistics_add_fee);
                addTipText.setVisibility(View.VISIBLE);
            } else if (order.orderLogistics.showAddTip == 2) {
                addTipText.setText(R.string.retail_order_logistics_change_fee);
                addTipText.setVisibility(View.VISIBLE);
            }
        }

        if (LogisticsStatusChecks.isZbLogistics(orderLogistics)
                || LogisticsStatusChecks.isServerManagedLogistics(orderLogistics)
                || (LogisticsStatusChecks.isCrowdsourcingLogistics(orderLogistics)
                || LogisticsStatusChecks.isQikeThirdDistributor(orderLogistics))) {
            // showTipView runs after the status switch, so it can show fee views that a branch hid
            // with hideFeeGroup.
            showTipView(context, order, orderLogistics);
        }

        // Abnormal delivery or abnormal compensation removes delay-dispatch and cancel, overriding
        // every earlier setting.
        if ((hasAbnormalDeliverySituation
                || LogisticsStatusChecks.isCLogistics(order.orderLogistics))) {
            delayDispatchButton.setVisibility(View.GONE);
            cancelDispatchButton.setVisibility(View.GONE);

            // 是否展示骑手电话
            if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.mobile)) {
                dispatcherMobileText.setVisibility(View.VISIBLE);
                dispatcherMobileText.setText(
                        context.getString(R.string.retail_order_logistics_dispatcher_mobile,
                                orderLogistics.dispatcher.mobile));
            } else {
                dispatcherMobileText.setVisibility(View.GONE);
            }
        }

        // 至少有一个信息控件可见才展示
        if (isNotCrowdThroughVisible() || status == 20
                && (LogisticsStatusChecks.isCLogistics(orderLogistics) && !hasAbnormalDeliverySituation)
                && (thirdLogisticsButton.getVisibility() == View.VISIBLE
                && confirmSendButton.getVisibility() == View.VISIBLE)) {
            bottomInfoLayout.setVisibility(View.VISIBLE);
            bottomDivider2.setVisibility(View.VISIBLE);
        } else {
            bottomInfoLayout.setVisibility(View.GONE);
            bottomDivider2.setVisibility(View.GONE);
        }

        // 任一操作按钮可见时展示操作栏
        if (isCrowdThroughInvisibleChild()) {

            actionLayout.setVisibility(View.VISIBLE);
        } else {

            actionLayout.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);
        }

        bindActions(null, context, order);

        showUavStatus(order, orderLogistics);

        // 处理配送中的照片
        OrderUtils.showLogisticsPics(getContext5(), order, picScrollView,
                picContainer, order.latestLogisticsStatusPicList, true);

        renderQingyunActions(context, order, orderLogistics);
    }

    private void showRemindRiderButton(@NonNull Order order) {
        OrderLogistics orderLogistics = order.orderLogistics;
        boolean isDispatched = orderLogistics.status.intValue() == 10;
        int remindStatus = orderLogistics.orderRemindRiderStatus;
        // The button shows only in status 10 with a remind status from 1 to 3. Status 1 sends a
        // reminder, 2 shows the countdown tip and 3 shows the reminded tip.
        if (isDispatched && remindStatus > 0 && remindStatus <= 3) {
            // The previous countdown is cancelled first, so two timers never drive the same button
            // across refreshes.
            if (remindTimer != null) {
                remindTimer.cancel();
            }
            // remindEnableTime is in seconds and server time is in milliseconds. An enable time of
            // 1,000,100 s against a server time of 1,000,040,000 ms leaves 60,000 ms, a 60-tick
            // countdown at one tick per second.
            long remaining = orderLogistics.remindEnableTime * 1000L - TimeUtil2.getServerTimeMillis();
            if (remaining > 0L) {
                remindTimer = new RemindCountdown(remaining, 1000L, grabGoodsButton, order, host.adapter);
                remindTimer.start();
            } else {
                remindTimer = null;
            }
            switch (remindStatus) {
                case 1:
                    grabGoodsButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_logistics_bg_button_normal));
                    grabGoodsButton.setText("\u50ac\u53d6\u8d27");
                    grabGoodsButton.setOnClickListener(v -> showRushConfirmDialog(v, order, host.adapter));
                    break;
                case 2:
                    grabGoodsButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                    grabGoodsButton.setText("\u50ac\u53d6\u8d27");
                    grabGoodsButton.setOnClickListener(new OrderLogisticsCard$33(this, orderLogistics, order));
                    break;
                case 3:
                    grabGoodsButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                    grabGoodsButton.setText("\u5df2\u50ac\u53d6\u8d27");
                    grabGoodsButton.setOnClickListener(new OrderLogisticsCard$36(this, orderLogistics, order));
                    break;
                default:
                    break;
            }
            grabGoodsButton.setVisibility(View.VISIBLE);
            trackRemindExposure(0, order);
        } else {
            grabGoodsButton.setVisibility(View.GONE);
        }
    }

    private void startDelayDispatchCountDown(Order order) {
        if (order != null && order.healthExtendAttribute != null
                && order.healthExtendAttribute.delayDispatchLimitTime > 0L) {
            // delayDispatchLimitTime is in seconds. The countdown starts only when the deadline is
            // still ahead; a past deadline leaves countdownView as it was.
            long remaining = order.healthExtendAttribute.delayDispatchLimitTime * 1000L - TimeUtil2.getServerTimeMillis();
            if (remaining > 0L) {
                countdownView.setVisibility(View.VISIBLE);
                delayDispatchTimer = new AutoDispatchCountdown(remaining, 1000L, countdownView);
                delayDispatchTimer.start();
            }
        }
    }

    private void bindDelivering(@NonNull Context context, @NonNull Order order, boolean hasAbnormalDeliverySituation) {
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "\u65e0\u4eba\u673a\u914d\u9001"
                    : orderLogistics.dispatcher.name);
            bindRiderBlacklist(getDispatcherTypeName(context, orderLogistics), true, order);
        }
        if (LogisticsStatusChecks.isCLogistics(orderLogistics) && !hasAbnormalDeliverySituation) {
            // A negative selfDeliveryTime means no time is known, and the text without a time is
            // used. The formatted value is used only when the time is 0 or more.
            String sendTime = formatTime(orderLogistics.selfDeliveryTime, false);
            if (orderLogistics.selfDeliveryTime < 0L) {
                deliveryStatusText.setText(R.string.retail_order_logistics_send_food_without_time);
            } else {
                deliveryStatusText.setText(context.getString(R.string.retail_order_logistics_send_food_with_time,
                        sendTime));
            }
            bindRiderBlacklist("", false, null);
        } else {
            // -1 marks an absent fetch time. The field must be non-null because longValue() is
            // called on it.
            if (orderLogistics.fetchTime.longValue() != -1L) {
                setTimeAndStatus(formatTime(orderLogistics.fetchTime, false),
                        context.getString(R.string.retail_order_logistics_status_fetch_goods));
            }
            updateCompensateIcons(order, orderLogistics);
        }
        // Type 101 gets the third-party logistics entry and details, unless delivery is abnormal.
        if (orderLogistics.type.intValue() == 101 && !hasAbnormalDeliverySituation) {
            showThirdLogisticsButton(context, order);
            showThirdLogisticsInfo(context, order.thirdLogistics);
        }
        // A confirmDeliveryStatus of 1 shows a clickable confirm button. A value of 2 shows the
        // already-confirmed text with clicks disabled. Other values leave the button as it was.
        if (order.confirmDeliveryStatus == 1 || order.confirmDeliveryStatus == 2) {
            confirmSendButton.setVisibility(View.VISIBLE);
            confirmSendButton.setText(order.confirmDeliveryStatus == 1
                    ? context.getString(R.string.retail_order_confirm_send)
                    : context.getString(R.string.retail_order_logistics_confirm_send_already_notice));
        }
        if (order.confirmDeliveryStatus == 1) {
            confirmSendButton.setOnClickListener(new OrderLogisticsCard$20(this, context, order));
        } else {
            confirmSendButton.setClickable(false);
        }
    }

    private void showThirdLogisticsButton(@NonNull Context context, @NonNull Order order) {
        // The button is hidden only when third-party data exists and forbids changing the type.
        // With no data, it offers input.
        if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
            thirdLogisticsButton.setVisibility(View.GONE);
        } else {
            thirdLogisticsButton.setVisibility(View.VISIBLE);
            // 尚未填写骑手电话时为录入，否则为修改
            boolean isInput = order.thirdLogistics == null
                    || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
            thirdLogisticsButton.setText(isInput
                    ? R.string.retail_order_input_third_logistics
                    : R.string.retail_order_modify_third_logistics);
            thirdLogisticsButton.setOnClickListener(new OrderLogisticsCard$29(this, isInput, order, context));
        }
    }

    private void showThirdLogisticsInfo(@NonNull Context context, RetailThirdLogistics thirdLogistics) {
        if (thirdLogistics == null) {
            thirdPlatformText.setVisibility(View.GONE);
            courierNameText.setVisibility(View.GONE);
            courierPhoneText.setVisibility(View.GONE);
            return;
        }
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
            // The comma replacement applies only to privacy numbers on medical POIs; other numbers
            // are shown as given.
            if (thirdLogistics.isRiderPrivacyPhone() && poiInfo.isMedicalPoi()) {
                String phone = thirdLogistics.getCourierPhone().replace(",", "\u8f6c");
                courierPhoneText.setText(phone);
            } else {
                courierPhoneText.setText(thirdLogistics.getCourierPhone());
            }
        }
    }

    private void bindRiderAccepted(@NonNull Context context, @NonNull Order order) {
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "\u65e0\u4eba\u673a\u914d\u9001"
                    : orderLogistics.dispatcher.name);
            bindRiderBlacklist(getDispatcherTypeName(context, orderLogistics), true, order);
        }
        updateCompensateIcons(order, orderLogistics);
    }

    private void bindRiderArrived(@NonNull Context context, @NonNull Order order) {
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "\u65e0\u4eba\u673a\u914d\u9001"
                    : orderLogistics.dispatcher.name);
            bindRiderBlacklist(getDispatcherTypeName(context, orderLogistics), true, order);
            setTimeAndStatus(formatTime(orderLogistics.arrivePoiTime, false),
                    context.getString(R.string.retail_order_status_rider_arrived));
        }
        updateCompensateIcons(order, orderLogistics);
    }

    /**
     * Rider evaluation is always shown. The call entry needs a dispatcher with both a mobile and a
     * name, and it is withheld under abnormal compensation.
     */
    private void bindComplete(@NonNull Context context, @NonNull OrderLogistics orderLogistics, @NonNull Order order) {
        updateRiderIcon(order);
        if (orderLogistics.dispatcher != null
                && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile)
                && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
            bannerIconOne.setVisibility(View.VISIBLE);
            if (!LogisticsStatusChecks.isCLogistics(order.orderLogistics)) {
                bindWorkbenchEntry(context, true, order);
            }
        }
    }

    private void bindCancel(@NonNull Context context, @NonNull Order order, boolean hasAbnormalDeliverySituation) {
        OrderLogistics orderLogistics = order.orderLogistics;
        // -1 marks a missing cancel time; no time line is set in that case.
        if (orderLogistics.cancelTime.longValue() != -1L) {
            setTimeAndStatus(formatTime(orderLogistics.cancelTime, false),
                    context.getString(R.string.retail_order_logistics_status_cancel_logistic));
        }
        if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
            deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "\u65e0\u4eba\u673a\u914d\u9001"
                    : orderLogistics.dispatcher.name);
            bindRiderBlacklist(getDispatcherTypeName(context, orderLogistics), true, order);
            // Evaluation and call are offered only when the named dispatcher also has a non-blank
            // mobile.
            if (!TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile)) {
                bannerIconOne.setVisibility(View.VISIBLE);
                if (!LogisticsStatusChecks.isCLogistics(order.orderLogistics)) {
                    bindWorkbenchEntry(context, true, order);
                }
                updateRiderIcon(order);
            }
        } else {
            if (order.order_status == 9) {
                deliveryStatusText.setText(R.string.retail_order_logistics_status_cancel_desc);
            } else {
                deliveryStatusText.setText(R.string.retail_order_logistics_status_already_cancel_desc);
            }
            bindRiderBlacklist("", false, null);
        }
        if (order.order_status != 9 && order.order_status != 8) {
            if (PoiLicenseHelper.getDelivery() != null
                    && (order.logisticsAbnormalInfo == null
                    || 7 != order.logisticsAbnormalInfo.dispatchExceptionType)) {
                setDeliveryButtonText(order.orderLogistics, R.string.retail_order_logistics_redeliver_button);
                redeliverButton.setVisibility(View.VISIBLE);
                refreshBanner(order);
            } else if (isRedeliverSupported()) {
                showDispatchButton(order);
            }
        }
        // This runs after showRights, so a cancelled logistics card never keeps the rights banner.
        rightsLayout.setVisibility(View.GONE);
    }

    /**
     * Returns false when the POI has no delivery configuration.
     */
    private static boolean isRedeliverSupported() {
        Delivery delivery = PoiLicenseHelper.getDelivery();
        return delivery == null ? false : LogisticsStatusHelper.isCancelledCode(delivery.code);
    }

    private void showDelayPushInfo(@NonNull Order order) {
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            delayPushGroup.setVisibility(View.GONE);
            return;
        }
        int delayPushMin = orderLogistics.delayPushMin;
        if (delayPushMin < 0) {
            delayPushGroup.setVisibility(View.GONE);
        }
        // The banner needs both sendTime and delayPushSecond set (not -1), delay-push tips not
        // hidden for the POI, and an order that is not self-pickup. The minute count comes from
        // delayPushMin.
        if (orderLogistics.sendTime.longValue() != -1L && orderLogistics.delayPushSecond != -1) {
            if (!PoiLicenseHelper.isLogisticCountDownInvisible() && !OrderUtils.isScheduledOrder(order)) {
                delayPushGroup.setVisibility(View.VISIBLE);
                bannerText.setText(String.format(TextResources.getString(R.string.retail_order_show_before_logistic_wait_minute),
                        String.valueOf(delayPushMin)));
            } else {
                delayPushGroup.setVisibility(View.GONE);
            }
        } else {
            delayPushGroup.setVisibility(View.GONE);
        }
    }

    private void showTipView(@NonNull Context context, @NonNull Order order, OrderLogistics orderLogistics) {
        if (orderLogistics == null) {
            return;
        }
        int status = orderLogistics.status;
        boolean tipFeeEnabled = DeliverySupport.isPlatformDelivery();
        // 骑手已接单且订单未取消
        boolean riderStage = (status == 10 || status == 15 || status == 20 || status == 40 || status == 200)
                && order.order_status != 9;
        boolean isZb = orderLogistics.zbType == 1;
        // A zb order shows the paid amount in any rider stage, or in status 0 when order_status is
        // not 9. The fee countdown runs only in status 0.
        if (isZb && (riderStage || status == 0 && order.order_status != 9)) {
            realFeeText.setVisibility(View.VISIBLE);
            realFeeText.setText(buildFeeText(context,
                    context.getString(R.string.retail_order_real_fee),
                    Double.valueOf(orderLogistics.payAmount)));
            if (status == 0) {
                showFeeRow(context, order);
            }
        } else if (!NumberFormatUtils.isZero(orderLogistics.tipFee) && (tipFeeEnabled && !isZb
                || LogisticsStatusChecks.isServerManagedLogistics(orderLogistics)
                || LogisticsStatusChecks.isCrowdsourcingLogistics(orderLogistics)) && riderStage) {
            realFeeText.setVisibility(View.GONE);
            tipFeeAddedText.setVisibility(View.VISIBLE);
            tipFeeAddedText.setText(buildFeeText(context,
                    context.getString(R.string.retail_order_logistics_fee_already_added),
                    Double.valueOf(orderLogistics.tipFee)));
        } else if (!NumberFormatUtils.isZero(orderLogistics.tipFee)
                && (orderLogistics.showAddTip == 1 || orderLogistics.showAddTip == 2)) {
            if (status == 5) {
                realFeeText.setVisibility(View.VISIBLE);
                realFeeText.setText(buildFeeText(context,
                        context.getString(R.string.retail_order_real_fee),
                        Double.valueOf(orderLogistics.payAmount)));
            } else {
                realFeeText.setVisibility(View.GONE);
            }
            tipFeeAddedText.setVisibility(View.VISIBLE);
            tipFeeAddedText.setText(buildFeeText(context,
                    context.getString(R.string.retail_order_logistics_fee_already_added),
                    Double.valueOf(orderLogistics.tipFee)));
        } else {
            if (status == 5) {
                realFeeText.setVisibility(View.VISIBLE);
                realFeeText.setText(buildFeeText(context,
                        context.getString(R.string.retail_order_real_fee),
                        Double.valueOf(orderLogistics.payAmount)));
            } else {
                realFeeText.setVisibility(View.GONE);
            }
            showFeeRow(context, order);
        }
    }

    /**
     * Returns true when any info view in the bottom section is visible. It reads visibility set
     * earlier in the refresh, so it must be called after every branch has run.
     */
    private boolean isNotCrowdThroughVisible() {
        return bannerTextOne.getVisibility() == View.VISIBLE
                || dispatcherMobileText.getVisibility() == View.VISIBLE
                || bannerTextThree.getVisibility() == View.VISIBLE
                || actionButton.getVisibility() == View.VISIBLE
                || tipFeeAddedText.getVisibility() == View.VISIBLE
                || realFeeText.getVisibility() == View.VISIBLE
                || courierNameText.getVisibility() == View.VISIBLE
                || thirdPlatformText.getVisibility() == View.VISIBLE
                || courierPhoneText.getVisibility() == View.VISIBLE
                || abnormalDescText.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns true when cardView or any action button is visible. The same ordering constraint
     * applies.
     */
    private boolean isCrowdThroughInvisibleChild() {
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

    private void showMTPTFlag(OrderLogistics orderLogistics) {
        // Both tags are cleared first so a refreshed card does not keep tags from the previous
        // order. They come back only for statuses 10 to 39 with a tag list, and poiInfo must be
        // set by then.
        mtptTagView.setVisibility(View.GONE);
        zrzsTagView.setVisibility(View.GONE);
        if (orderLogistics != null && orderLogistics.status.intValue() >= 10
                && orderLogistics.status.intValue() < 40 && orderLogistics.logisticsTagList != null) {
            if (orderLogistics.logisticsTagList.contains(1) && poiInfo.hasMTPT()) {
                mtptTagView.setVisibility(View.VISIBLE);
            } else {
                mtptTagView.setVisibility(View.GONE);
            }
            if (orderLogistics.logisticsTagList.contains(2) && poiInfo.hasZRZS()) {
                zrzsTagView.setVisibility(View.VISIBLE);
            } else {
                zrzsTagView.setVisibility(View.GONE);
            }
        }
    }

    private void showWaitTimeAndPressureDesc(@NonNull Order order) {
        // These texts are shown only for platform delivery in status 5 once pressureItem is set;
        // otherwise both are hidden.
        if (pressureItem != null &&
                order.orderLogistics != null &&
                LogisticsStatusHelper.isCancelledCode(order.orderLogistics.code)
                && order.orderLogistics.status.intValue() == 5) {
            if (!TextUtils.isEmpty(pressureItem.acceptOrderDurationDesc)) {
                acceptDurationText.setVisibility(View.VISIBLE);
                acceptDurationText.setText(pressureItem.acceptOrderDurationDesc);
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_cqxwkwfn_mv").sendView();
            } else {
                acceptDurationText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(pressureItem.acceptOrderPressureDesc)) {
                acceptPressureText.setVisibility(View.VISIBLE);
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_3zcb1crn_mv")
                        .sendView();
                // With desc "A", reason "B" and clickable pressure, the text becomes "A,B >". The
                // trailing " >" appears only when a tap opens the dialog.
                StringBuilder descBuilder = new StringBuilder();
                descBuilder.append(pressureItem.acceptOrderPressureDesc);
                if (!TextUtils.isEmpty(pressureItem.slowTakingReason)) {
                    descBuilder.append(",").append(pressureItem.slowTakingReason);
                }
                if (pressureClickable) {
                    descBuilder.append(" >");
                    acceptPressureText.setOnClickListener(v -> pressureDialog.show());
                }
                acceptPressureText.setText(descBuilder.toString());
            } else {
                acceptPressureText.setVisibility(View.GONE);
            }
        } else {
            acceptDurationText.setVisibility(View.GONE);
            acceptPressureText.setVisibility(View.GONE);
        }
    }

    private void showPickCode(Context context, @NonNull Order order) {
        if (!TextUtils.isEmpty(order.pickCode)) {
            pickCodeText.setText(context.getString(R.string.retail_order_logistics_pick_code_title, order.pickCode));
            pickCodeText.setVisibility(View.VISIBLE);
            pickCodeLabel.setVisibility(View.VISIBLE);
        } else {
            pickCodeText.setVisibility(View.GONE);
            pickCodeLabel.setVisibility(View.GONE);
        }
    }

    private void showRights(Order order) {
        // The banner needs POI-owned rights that are in time and an icon URL; content and colors
        // are optional.
        if (poiInfo.ownRights && poiInfo.poiRights != null
                && poiInfo.poiRights.isInTime() && !TextUtils.isEmpty(order.rightsIcon)) {
            rightsLayout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(order.rightsBgColor)) {
                // The background must be a GradientDrawable or this cast throws. Color.parseColor
                // throws on an unparsable string, so rightsBgColor and rightsColor must be valid
                // color strings.
                GradientDrawable bg = (GradientDrawable) rightsLayout.getBackground();
                bg.setColor(Color.parseColor(order.rightsBgColor));
            }

            if (!TextUtils.isEmpty(order.rightsIcon)) {
                ImageLoader.getInstance().load(order.rightsIcon)
                        .into(rightsIconView);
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
    }

    // Static entry points for the separate OrderLogisticsCard$N listener files and other classes of
    // this package; each hands over to the card's own method.
    public static void openCancelReasonPage(OrderLogisticsCard card, Context context, JSONObject result, Order order) {
        card.openCancelReasonPage(context, result, order);
    }

    public static void showContentDialog(OrderLogisticsCard card, Context context, JSONObject result, Order order) {
        card.showOrderUpdateDialog(context, result, order);
    }

    public static void requestDispatchDelivery(OrderLogisticsCard card, Context context, Order order, boolean isPayOrder) {
        card.requestDispatch(context, order, isPayOrder);
    }

    public static void requestDeliveryDetails(OrderLogisticsCard card, Context context, Order order) {
        card.openDeliveryDetails(context, order);
    }

    public static RetailPoiInfo getPoiInfo(OrderLogisticsCard card) {
        return card.poiInfo;
    }

    public static Dialog getDialog(OrderLogisticsCard card) {
        return card.pressureDialog;
    }

    public static void performDialogAction(OrderLogisticsCard card) {
        card.showPressureDialog();
    }

    private void showPressureDialog() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7034d760cc58a145331966cf2db0426a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "7034d760cc58a145331966cf2db0426a");
            return;
        }
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_3zcb1crn_mc")
                .sendClick();
        // pressureDialog must already exist from initPressureDialog. The width is applied after
        // show(): screen width minus 40dp in total, e.g. 1080px at density 3 gives 1080 − 120 =
        // 960px.
        pressureDialog.show();
        AnalyticsHelper.writePageView(getContext5(), ONLINE_0OUG_TRACK);

        WindowManager.LayoutParams params =
                pressureDialog.getWindow().getAttributes();
        params.width = DisplayUtil2.getScreenWidth(pressureDialog.getContext())
                - DisplayUtil2.dpToPx(pressureDialog.getContext(), 40.0F);
        pressureDialog.getWindow().setAttributes(params);
    }

    /**
     * The text appears only for an abnormal logistics order whose abnormal info has a non-empty
     * description.
     */
    private void showAbNormalInfo(Order order) {
        //显示异常信息
        if (order.isAbnormalLogisticOrder()) {
            abnormalDescText.setVisibility(View.VISIBLE);
            if (order.logisticsAbnormalInfo == null) {
                abnormalDescText.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(order.logisticsAbnormalInfo.logisticsAbnormalDesc)) {
                    abnormalDescText.setText(order.logisticsAbnormalInfo.logisticsAbnormalDesc);
                    abnormalDescText.setVisibility(View.VISIBLE);
                } else {
                    abnormalDescText.setVisibility(View.GONE);
                }
            }
        } else {
            abnormalDescText.setVisibility(View.GONE);
        }
    }
    public static final int MAX_DISPLAY_COUNT = 16;
    public TextView getCollectionButton;
    public TextView addFeeButton;
    public View changeQingyunSendButton;
    public TextView thirdPlatformTv;
    public TextView deliverButton;
    public View divider;
    public TextView selfSendButton;
    public TextView cancelCollectionButton;
    public TextView moreActionButton;
    public ConstraintLayout qingYunLayout;
    public LinearLayout rightsContainer;
    public ImageView rightsIv;
    public TextView rightsTextView;
    public FourWheelDeliveryCard fourWheelViews;
    public TextView logisticsDescTv;
    public TextView logisticsToOtherButton;
    public ImageView bannerTip1Icon;
    public ImageView dispatcherIv;
    public ImageView arrowImageView;
    public TextView tipFeedTV;
    public TextView dispatchMobileTv;
    public TextView bannerTip3;
    public TextView logisticsStatusTv;
    public HorizontalScrollView picScrollParent;
    public TextView bannerTip1;
    public TextView bannerTip2;
    public TextView tipFeeAddedTV;
    public TextView dispatchCostTV;
    public TextView courierNameTv;
    public TextView abnormalDescTV;
    public View qingYunCloseBtn;
    public TextView mCLogisticBottomText;
    public TextView countdownTV;
    public AutoDispatchCountdown cancelLogisticsCountdown;

    private void renderQingyunActions(@NonNull Context context, @NonNull Order order, OrderLogistics orderLogistics) {
        Object[] objArr = {context, order, orderLogistics};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        // When PatchProxy supports this method, the dispatched call replaces the body and nothing
        // below runs. Every method in this class starts with the same guard.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "03732599eac9f042b31d77d77d298547", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "03732599eac9f042b31d77d77d298547");
            return;
        }
        // Without Qingyun data, none of the views or listeners below are touched.
        if (orderLogistics == null || orderLogistics.qingyunLogistics == null) {
            return;
        }
        OrderLogistics.QingyunLogistics qingyunLogistics = orderLogistics.qingyunLogistics;
        // The "more" entry needs at least one of these delivery conditions plus canSendQingyun; in
        // every other case it is hidden. No branch here hides actionLayout, so it keeps its
        // earlier visibility unless hideAllViews runs below.
        if ((order.healthExtendAttribute != null && order.healthExtendAttribute.showDelayDispatchButton) || PoiLicenseHelper.isSelfDelivery() || PoiLicenseHelper.isDeliveryEnabled() || this.poiInfo.hasZRZS() || LogisticsStatusChecks.isCLogistics(orderLogistics)) {
            if (qingyunLogistics.canSendQingyun) {
                // The close button appears only while the bottomDivider is not visible and the per-POI
                // preference says the intro has not been shown. markQingyunIntroShown sets that
                // preference.
                if (this.bottomDivider.getVisibility() != View.VISIBLE && !RetailInfoHelper.getLocalSPForPoi().hasShowQingYunIntro()) {
                    this.qingYunCloseView.setVisibility(View.VISIBLE);
                }
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_shangou_online_e_9z80dbd9_mv").sendView();
                this.actionLayout.setVisibility(View.VISIBLE);
                this.logisticsMore.setVisibility(View.VISIBLE);
            } else {
                this.logisticsMore.setVisibility(View.GONE);
            }
        } else {
            this.logisticsMore.setVisibility(View.GONE);
        }
        if (order.isCanChangeSelfLogistics() && qingyunLogistics.canSendQingyun) {
            // Depends on changeLogisticsButton's visibility having been set before this method
            // runs. The bottom text and the click route are only set up when that button is
            // already visible (0 is View.VISIBLE, 8 is View.GONE).
            if (this.changeLogisticsButton.getVisibility() == View.VISIBLE) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_vrjfql5o_mv").sendView();
                this.bottomLabel.setVisibility(View.VISIBLE);
                this.bottomLabel.setText(R.string.retail_order_btn_delivery_more);
                this.changeLogisticsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_vrjfql5o_mc").sendClick();
                        // The route receives the whole Qingyun data as JSON plus the order's
                        // view_id as a string.
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_self_delivery_selection&flap_entry=SelfDeliverySelectionPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false").putExtra("key_bean_json", JsonUtils2.toJson(qingyunLogistics)).putExtra("order_view_id", String.valueOf(order.view_id)).open(context);
                    }
                });
            } else {
                this.bottomLabel.setVisibility(View.GONE);
            }
        } else {
            this.bottomLabel.setVisibility(View.GONE);
        }
        if (qingyunLogistics.hasQingyunStarted) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_d8nth6uc_mv").sendView();
            this.qingYunBodyText.setVisibility(View.VISIBLE);
            if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                this.bannerIconOne.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(qingyunLogistics.carrierName)) {
                this.carrierView.setVisibility(View.VISIBLE);
                this.carrierView.setEnabled(true);
                this.carrierView.setText(TextResources.getFormattedString(R.string.retail_order_qingyun_carrier_label, qingyunLogistics.carrierName));
                // Removes any listener left from an earlier bind, so the carrier label does
                // nothing when tapped.
                this.carrierView.setOnClickListener(null);
            }
            // Runs after the carrier label and body text are shown, so once Qingyun delivery has
            // started it hides every other action, banner and countdown, including the Qingyun
            // layout and bottom text set above. qingYunBodyText, bannerIconOne and
            // carrierView are not in hideAllViews, so they stay visible.
            hideAllViews();
        } else {
            this.qingYunBodyText.setVisibility(View.GONE);
        }
        // These listeners are bound on every call and replace the previous ones, so each tap uses
        // the context and order of the latest bind.
        this.qingYunCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderLogisticsCard.this.markQingyunIntroShown();
            }
        });
        this.logisticsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_shangou_online_e_9z80dbd9_mc").sendClick();
                OrderLogisticsCard.this.markQingyunIntroShown();
                OrderLogisticsCard.this.requestSelfCountVerify(context, order);
            }
        });
        this.qingYunBodyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_d8nth6uc_mc").sendClick();
                OrderLogisticsCard.requestDeliveryDetails(OrderLogisticsCard.this, context, order);
            }
        });
    }

    /**
     * The second request argument is "1" when the order shows the delay-dispatch button, otherwise
     * "0". The result goes to SelfCountVerifyCallback, and the request is tagged with the identity
     * of the context.
     */
    private void requestSelfCountVerify(Context context, Order order) {
        Object[] objArr = {context, order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4c1758ba99c706a2c8b0d80ae5cd2027", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4c1758ba99c706a2c8b0d80ae5cd2027");
            return;
        }
        SelfCountVerifyCallback callback = new SelfCountVerifyCallback(this, context);
        String str = "0";
        if (order.healthExtendAttribute != null && order.healthExtendAttribute.showDelayDispatchButton) {
            str = "1";
        }
        WMNetwork.sendRequest(WMNetwork.getService(HealthOrderSelfCountVerifyService.class).request(String.valueOf(order.view_id), str), callback, ObjectIdentity.identityOf(context));
    }

    /**
     * Hides only the Qingyun parts shown by renderQingyunActions; actionLayout itself is hidden
     * by hideAllViews.
     */
    private void hideQingyunViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6baee5b4ef44ab880d9a04eaf1ccc283", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6baee5b4ef44ab880d9a04eaf1ccc283");
            return;
        }
        this.qingYunCloseView.setVisibility(View.GONE);
        this.logisticsMore.setVisibility(View.GONE);
        this.qingYunBodyText.setVisibility(View.GONE);
        this.bottomLabel.setVisibility(View.GONE);
    }

    /**
     * The countdown may not exist yet, so it is only cancelled when present.
     */
    private void hideCountdown() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "953d7b5a56917d2de2a0dc75c862a17e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "953d7b5a56917d2de2a0dc75c862a17e");
            return;
        }
        this.countdownView.setVisibility(View.GONE);
        if (this.delayDispatchTimer != null) {
            this.delayDispatchTimer.cancel();
        }
    }

    /**
     * Persists the flag in the per-POI preferences, so the intro close button is not offered again
     * for this POI.
     */
    private void markQingyunIntroShown() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fce91b6c2bc9c22aa9056b099d635aee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fce91b6c2bc9c22aa9056b099d635aee");
            return;
        }
        this.qingYunCloseView.setVisibility(View.GONE);
        RetailInfoHelper.getLocalSPForPoi().setHasShowQingYunIntro(true);
    }

    /**
     * Hides every banner, fee and action view, then the extra views and the countdown.
     * renderQingyunActions relies on this once Qingyun delivery has started.
     */
    private void hideAllViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3d11d52e5d3d4d71d1d2d69ef394b9c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3d11d52e5d3d4d71d1d2d69ef394b9c5");
            return;
        }
        this.badgeIcon.setVisibility(View.GONE);
        this.tipFeeAddedText.setVisibility(View.GONE);
        this.realFeeText.setVisibility(View.GONE);
        this.courierNameText.setVisibility(View.GONE);
        this.thirdPlatformText.setVisibility(View.GONE);
        this.courierPhoneText.setVisibility(View.GONE);
        this.grabGoodsButton.setVisibility(View.GONE);
        this.actionLayout.setVisibility(View.GONE);
        this.locationIcon.setVisibility(View.GONE);
        this.complainButton.setVisibility(View.GONE);
        this.addTipText.setVisibility(View.GONE);
        this.changeLogisticsButton.setVisibility(View.GONE);
        this.bottomLabel.setVisibility(View.GONE);
        this.cancelDispatchButton.setVisibility(View.GONE);
        this.redeliverButton.setVisibility(View.GONE);
        this.bottomDivider.setVisibility(View.GONE);
        this.delayDispatchButton.setVisibility(View.GONE);
        this.confirmSendButton.setVisibility(View.GONE);
        this.thirdLogisticsButton.setVisibility(View.GONE);
        this.rightsLayout.setVisibility(View.GONE);
        hideQingyunViews();
        hideCountdown();
    }

    /**
     * True only when a delivery is configured and its code equals "4033"; a null delivery gives
     * false.
     */
    private static boolean isSpecialCarrier() {
        boolean z = false;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3f1bd8e5a67112c15ed78df17214a793", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "3f1bd8e5a67112c15ed78df17214a793")).booleanValue();
        }
        Delivery delivery = PoiLicenseHelper.getDelivery();
        if (delivery != null && "4033".equals(delivery.code)) {
            return true;
        }
        return z;
    }

    /**
     * With delivery enabled or the special carrier, the button always reads the crowd text.
     * Otherwise isNotHOrCode4033 decides between the crowd text and the caller's string.
     */
    private void setDeliveryButtonText(OrderLogistics orderLogistics, @StringRes int i) {
        Object[] objArr = {orderLogistics, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "37497b011ab4be9ccd4c1ab565401d0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "37497b011ab4be9ccd4c1ab565401d0f");
            return;
        }
        if (!PoiLicenseHelper.isDeliveryEnabled() && !isSpecialCarrier()) {
            if (!LogisticsStatusChecks.isHOrCode4033(orderLogistics)) {
                this.redeliverButton.setText(R.string.retail_order_delivery_crowd);
            } else {
                this.redeliverButton.setText(i);
            }
        } else {
            this.redeliverButton.setText(R.string.retail_order_delivery_crowd);
        }
    }

    /**
     * Only drone orders (bizTagUavDelivery == 1) change the status text. For these, orderLogistics
     * and its status must be non-null because status is unboxed. Statuses other than 10, 15, 20
     * and 40 leave the current text.
     */
    private void showUavStatus(Order order, OrderLogistics orderLogistics) {
        Object[] objArr = {order, orderLogistics};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d767d03cd4eb175466e4d18a1917e8b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d767d03cd4eb175466e4d18a1917e8b6");
        } else if (order.bizTagUavDelivery == 1) {
            switch (orderLogistics.status.intValue()) {
                case 10:
                    this.actionButton.setText("无人机已接单");
                    return;
                case 15:
                    this.actionButton.setText("取货员已到店");
                    return;
                case 20:
                    this.actionButton.setText("取货员已取货");
                    return;
                case 40:
                    this.actionButton.setText("订单已送达");
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Drone orders never show the fee button. showAddTip 0 hides it, 1 shows the add-fee text and
     * 2 the change-fee text. Any other value leaves the button as it was. With no orderLogistics
     * nothing changes.
     */
    private void updateAddTip(@NonNull Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "51c44734c74632e050c7cba38a237424", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "51c44734c74632e050c7cba38a237424");
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }
        if (order.bizTagUavDelivery == 1) {
            this.addTipText.setVisibility(View.GONE);
        } else if (orderLogistics.showAddTip == 0) {
            this.addTipText.setVisibility(View.GONE);
        } else if (orderLogistics.showAddTip == 1) {
            this.addTipText.setText(R.string.retail_order_logistics_add_fee);
            this.addTipText.setVisibility(View.VISIBLE);
        } else if (orderLogistics.showAddTip == 2) {
            this.addTipText.setText(R.string.retail_order_logistics_change_fee);
            this.addTipText.setVisibility(View.VISIBLE);
        }
    }

    private void updateRights(@NonNull Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8f0ef00dc2db7c42077e41388f3e1d3d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8f0ef00dc2db7c42077e41388f3e1d3d");
        } else if (this.poiInfo.ownRights && this.poiInfo.poiRights != null && this.poiInfo.poiRights.isInTime() && !TextUtils.isEmpty(order.rightsIcon)) {
            this.rightsLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(order.rightsBgColor)) {
                ((GradientDrawable) this.rightsLayout.getBackground()).setColor(Color.parseColor(order.rightsBgColor));
            }
            if (!TextUtils.isEmpty(order.rightsIcon)) {
                ImageLoaderConfig.createConfig().load(order.rightsIcon).into(this.rightsIconView);
            }
            if (!TextUtils.isEmpty(order.rightsColor)) {
                this.rightsText.setTextColor(Color.parseColor(order.rightsColor));
            }
            if (!TextUtils.isEmpty(order.rightsContent)) {
                this.rightsText.setText(order.rightsContent);
            }
            // Only the exposure event differs between valid and invalid rights; the banner content
            // is the same.
            if (order.rightsValid) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_gm1pdtnq_mv").sendView();
            } else {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_71m8qvug_mv").sendView();
            }
        } else {
            this.rightsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the card to its empty state before a new bind, so nothing from a previously bound
     * order stays visible.
     */
    private void resetViews(@NonNull Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a46dbf6278f234fd0c7151970d3dcbe0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a46dbf6278f234fd0c7151970d3dcbe0");
            return;
        }
        this.deliveryStatusText.setText("");
        this.bannerTextThree.setVisibility(View.GONE);
        this.actionButton.setVisibility(View.GONE);
        this.countUpView.setVisibility(View.GONE);
        this.bannerTextOne.setVisibility(View.GONE);
        this.tipFeeAddedText.setVisibility(View.GONE);
        this.realFeeText.setVisibility(View.GONE);
        bindWaitCountdown(context, -1L, false);
        bindRiderBlacklist("", false, null);
        this.thirdPlatformText.setVisibility(View.GONE);
        this.courierNameText.setVisibility(View.GONE);
        this.courierPhoneText.setVisibility(View.GONE);
        this.abnormalDescText.setVisibility(View.GONE);
        this.dispatcherMobileText.setVisibility(View.GONE);
        this.picScrollView.setVisibility(View.GONE);
        hideQingyunViews();
        this.fourWheel.hideViews();
        hideCountdown();
    }

    /**
     * Puts the cancel button back to the normal text color once the grey period posted by
     * updateCancelButton has run out.
     */
    public final Runnable resetTextColorTask = new Runnable() {
        @Override
        public final void run() {
            OrderLogisticsCard.this.cancelDispatchButton.setTextColor(TextResources.getColor(R.color.retail_order_color_black_222222));
            OrderLogisticsCard.this.cancelDispatchButton.removeCallbacks(this);
        }
    };

    private void updateCancelButton(@NonNull Context context, @NonNull Order order) {
        Object[] objArr = {context, order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c0c88193cc8e9c73032e0226a447234b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c0c88193cc8e9c73032e0226a447234b");
            return;
        }
        // Drops any color-reset task posted by an earlier bind of this card first; otherwise a
        // stale task could restore the normal color too early for the order now shown.
        this.cancelDispatchButton.removeCallbacks(this.resetTextColorTask);
        this.cancelDispatchButton.setText(R.string.retail_order_logistics_cancel_button);
        if (order.orderLogistics != null) {
            // Status 2 always gets the normal color, status 1 depends on the end time, and any
            // other value gets the disabled color. With no orderLogistics the color is left as it
            // was.
            if (order.orderLogistics.cancelLogisticStatus == 2) {
                this.cancelDispatchButton.setTextColor(TextResources.getColor(R.color.retail_order_color_black_222222));
            } else if (order.orderLogistics.cancelLogisticStatus == 1) {
                // Status 1 greys the button only until cancelLogisticEndTime and then posts
                // resetTextColorTask for the time left. For example, with the end time 30000 ms
                // ahead the task runs in about 30000 ms. Once the end time has passed, the normal
                // color is set at once.
                if (System.currentTimeMillis() < order.orderLogistics.cancelLogisticEndTime) {
                    this.cancelDispatchButton.setTextColor(TextResources.getColor(R.color.retail_order_color_disable));
                    this.cancelDispatchButton.postDelayed(this.resetTextColorTask, order.orderLogistics.cancelLogisticEndTime - System.currentTimeMillis());
                } else {
                    this.cancelDispatchButton.setTextColor(TextResources.getColor(R.color.retail_order_color_black_222222));
                }
            } else {
                this.cancelDispatchButton.setTextColor(TextResources.getColor(R.color.retail_order_color_disable));
            }
        }
        this.delayDispatchButton.setText(R.string.retail_order_self_send_food);
        // Status 100 selects the redeliver text. A null orderLogistics or status falls back to the
        // plain deliver text.
        if (order.orderLogistics != null && order.orderLogistics.status != null && order.orderLogistics.status.intValue() == 100) {
            setDeliveryButtonText(order.orderLogistics, R.string.retail_order_logistics_redeliver_button);
        } else {
            setDeliveryButtonText(order.orderLogistics, R.string.retail_order_logistics_deliver_button);
        }
        hideAllViews2();
        bindWorkbenchEntry(context, false, order);
    }

    /**
     * The view is shown only for an abnormal order whose abnormal info has a non-empty
     * description; the first setVisibility(View.VISIBLE) is overridden by each branch below.
     */
    private void updateAbnormal(@NonNull Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f642712828f297cf30b6ca86303834da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f642712828f297cf30b6ca86303834da");
        } else if (order.isAbnormalLogisticOrder()) {
            this.abnormalDescText.setVisibility(View.VISIBLE);
            if (order.logisticsAbnormalInfo == null) {
                this.abnormalDescText.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(order.logisticsAbnormalInfo.logisticsAbnormalDesc)) {
                this.abnormalDescText.setText(order.logisticsAbnormalInfo.logisticsAbnormalDesc);
                this.abnormalDescText.setVisibility(View.VISIBLE);
            } else {
                this.abnormalDescText.setVisibility(View.GONE);
            }
        } else {
            this.abnormalDescText.setVisibility(View.GONE);
        }
    }
    public static final int REFUND_STATUS_APPLYING = 2;
    /**
     * Same value that bizTagUavDelivery is compared with; those orders hide the comment entry and
     * all rider info.
     */
    public static final int UAV_DELIVERY_TAG = 1;
    /**
     * Same event id that checkRefundBlock sends when it blocks a dispatch action.
     */
    public static final String BID_REFUND_TIP_VIEW = "b_ixvoza_online_e_iwbc27j7_mv";
    public ImageView arrowView;

    /**
     * Sets every click listener for the given order. Listeners that use orderLogistics see the
     * value taken at bind time, while the banner icon and the arrow re-read order.orderLogistics
     * at click time.
     */
    private void bindActions(final String source, @NonNull final Context context,
                             @NonNull final Order order) {
        // When a replacement is registered for this method, the call goes to it and the body below
        // is skipped; the same guard opens every method here.
        if (PatchProxy.isSupport(new Object[]{source, context, order}, this, changeQuickRedirect, false, "600e4c200e80d19e2dddc1834e365505", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{source, context, order}, this, changeQuickRedirect, false, "600e4c200e80d19e2dddc1834e365505");
            return;
        }
        final OrderLogistics orderLogistics = order.orderLogistics;

        bannerIconOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_dksxgmlc_mc", order);
                if (null != order.orderLogistics
                        && null != order.orderLogistics.dispatcher
                        && context instanceof BaseActivity) {
                    // Rider privacy details load only when a rider is assigned and the context is
                    // a BaseActivity; otherwise the tap is only reported.
                    LogisticsPrivacyHelper.loadRiderPrivacy((BaseActivity) context, order);
                }
            }
        });

        redeliverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The intro is shown once: the first tap hides the bottomDivider and clears the flag, so
                // later taps skip this.
                if (RetailInfoHelper.getLocalSPForPoi().canShowSpecialIndividualDeliveryIntro()) {
                    bottomDivider.setVisibility(View.GONE);
                    RetailInfoHelper.getLocalSPForPoi().setShowSpecialIndividualDeliveryIntro(false);
                }

                // The event id depends on the button's current label, since this one button serves
                // both the redeliver text and another text.
                OrderTrackReporter.reportOrderPageView(TextUtils.equals(((TextView) v).getText(), context.getString(R.string.retail_order_logistics_redeliver_button)) ?
                        "b_ixvoza_online_e_392gm3nx_mc" : "b_ixvoza_online_e_wsw38028_mc", order);

                // Extra event, sent only while the tip flipper is on screen at tap time.
                if (tipFlipper.getVisibility() == View.VISIBLE) {
                    OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_4opjqmmg_mc", order);
                }

                // A blocking refund stops the action before the pre-order check and before any
                // logistics handling.
                if (checkRefundBlock(order, context)) return;

                // Pre-orders get a toast and no action when the store flag allows this tip.
                if (order.isPreOrder()
                        && getPoiInfo(OrderLogisticsCard.this).canShowSpecialIndividualDeliveryNotAvailableTips()) {
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_yrh4222t_mv").sendView();
                    ToastUtils2.showToastRes(R.string.retail_order_toast_special_individual_delivery_not_available);
                    return;
                }
                openLogisticsFeePage(context, order, source);
            }
        });
        cancelDispatchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_vcb3tz3g_mc", order);
                cancelDelivery(OrderLogisticsCard.this, context, order);
            }
        });
        delayDispatchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_6funfmhf_mc", order);
                // False when the order or its health attributes are missing, so the presenter
                // never gets a null here.
                boolean showDelayDispatchButton = order != null && order.healthExtendAttribute != null && order.healthExtendAttribute.showDelayDispatchButton;
                final HealthOrderSelfCountPresenter delayPresenter =
                        new HealthOrderSelfCountPresenter(context, order, showDelayDispatchButton);
                // The card must be the listener before attach, so it receives the presenter's
                // results; each tap creates and attaches a new presenter.
                delayPresenter.view = OrderLogisticsCard.this;
                PresenterManager.getInstance().attach(delayPresenter);
            }
        });
        addTipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                openLogisticsFeePage(OrderLogisticsCard.this, context, order);
            }
        });
        locationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // isPT is 1 only when zbType is 1; any other zbType sends 0. No event is sent
                // without logistics, but the map still opens.
                if (order.orderLogistics != null) {
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_rpdylunb_mc")
                            .addParam("isPT", Integer.valueOf(order.orderLogistics.zbType != 1 ? 0 : 1)).sendClick();
                }

                OrderTrackReporter.reportOrderPageView("b_shangou_online_e_w5zk4c4x_mc", order);
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/delivery/logisticMap")
                        .putExtra("order", order).open(context);
            }
        });
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                OrderHistoryDialog
                        .showOrderHistory((Activity) context, String.valueOf(orderLogistics.id), order);
            }
        });
        realFeeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Fee details are offered only for platform delivery; other taps do nothing.
                if (!DeliverySupport.isPlatformDelivery()) {
                    return;
                }
                // The fee detail page opens only when the switch is 1 and detail data is present;
                // otherwise the older detail dialog is shown.
                if (orderLogistics != null
                        && orderLogistics.feeDetailSwitch == 1
                        && orderLogistics.feeDetailVO != null) {
                    // 配送费详情页
                    Map<String, String> params = new HashMap<>();
                    params.put("key_bean_json", new Gson().toJson(orderLogistics.feeDetailVO));//dialog数据
                    params.put(KEY_SOURCE, "list_page");//跳转来源
                    params.put("key_order_view_id", String.valueOf(order.view_id));//订单view_id
                    params.put("key_pay_type", orderLogistics.payType);//支付类型
                    params.put("logisticsCode", orderLogistics.code);//订单code
                    params.put("key_bean_count", NumberFormatUtils.formatTwoDecimals(orderLogistics.payAmount));
                    String mtFactoryUrl = UrlUtils2.appendEncodedParams("itakeawaybiz://bizapp.example/mtf?mtf_page=flap&flap_id=retail_logistics_new_fee&flap_entry=RetailLogisticsFeeDetailPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false", params);
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), mtFactoryUrl).open(context);
                } else {
                    RetailOrderLogisticsDetailView detailView = RetailOrderLogisticsDetailView.create(context, order);
                    new CloseDialog((Activity) context,
                            context.getString(R.string.retail_order_logistics_fee_detail),
                            detailView, null).show();
                }
            }
        });
        carrierView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Tapping the rider marks the blacklist bubble closed and refreshes first, so the
                // bubble stays hidden even when the rider page cannot open.
                SpManager.getInstance().putBoolean("file_name_rider_blacklist",
                        "key_rider_blacklist_close_status", true);
                notifyDataChanged();

                // The rider page needs both a name and an id; without them the tap only closes the
                // bubble.
                if (orderLogistics == null || orderLogistics.dispatcher == null
                        || TextUtils.isEmpty(orderLogistics.dispatcher.name)
                        || orderLogistics.dispatcher.dispatcherId == null) {
                    return;
                }
                Map<String, Object> mtfData = new HashMap<>();
                mtfData.put("orderID", order.view_id);
                mtfData.put("riderName", orderLogistics.dispatcher.name);
                mtfData.put("riderID", orderLogistics.dispatcher.dispatcherId);
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://bizapp.example/mtf?mtf_page=flap&flap_id=retail_order_rider_homepage&flap_entry=RetailRiderHomePage&moduleName=reco_sc_e_flutter")
                        .putExtra("mtf_data", mtfData)
                        .open(context);
            }
        });
        badgeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Same handling as the carrier text, so the badge and the name behave alike.
                SpManager.getInstance().putBoolean("file_name_rider_blacklist",
                        "key_rider_blacklist_close_status", true);
                notifyDataChanged();

                if (orderLogistics == null || orderLogistics.dispatcher == null
                        || TextUtils.isEmpty(orderLogistics.dispatcher.name)
                        || orderLogistics.dispatcher.dispatcherId == null) {
                    return;
                }
                Map<String, Object> mtfData = new HashMap<>();
                mtfData.put("orderID", order.view_id);
                mtfData.put("riderName", orderLogistics.dispatcher.name);
                mtfData.put("riderID", orderLogistics.dispatcher.dispatcherId);
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://bizapp.example/mtf?mtf_page=flap&flap_id=retail_order_rider_homepage&flap_entry=RetailRiderHomePage&moduleName=reco_sc_e_flutter")
                        .putExtra("mtf_data", mtfData)
                        .open(context);
            }
        });
        blacklistBubbleClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                SpManager.getInstance().putBoolean("file_name_rider_blacklist",
                        "key_rider_blacklist_close_status", true);
                // Hidden at once, before the refresh rebuilds the card with the stored closed
                // state.
                blacklistBubbleContainer.setVisibility(View.GONE);
                notifyDataChanged();
            }
        });
    }

    private boolean checkRefundBlock(@NonNull final Order order, @NonNull final Context context) {
        if (PatchProxy.isSupport(new Object[]{order, context}, this, changeQuickRedirect, false, "7151c9a5e1f9e1110759d7bc00ebdb05", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{order, context}, this, changeQuickRedirect, false, "7151c9a5e1f9e1110759d7bc00ebdb05");
        }

        // Only the first refund entry decides; a null first entry never blocks.
        if (order.refundInfoList.size() > 0) {
            RefundInfo orderRefundInfo = order.refundInfoList.get(0);
            if (orderRefundInfo == null) return false;
            // Status 2 equals REFUND_STATUS_APPLYING. The dialog is shown and true is returned, so
            // the caller stops.
            if (orderRefundInfo.refundStatus == 2) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_iwbc27j7_mv")
                        .addParam("order_id", Long.valueOf(order.view_id)).sendView();

                DialogUtils.showStyledAlert((Activity) context, -1, R.string.retail_order_logistics_refund_tip,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        },
                        Color.parseColor("#000000"), R.string.retail_order_return_ok,
                        Typeface.DEFAULT);
                return true;
            }
        }
        return false;
    }

    private void hideFeeGroup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2261318663e5c9e82916e9c331f79186", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2261318663e5c9e82916e9c331f79186");
            return;
        }
        delayPushGroup.setVisibility(View.GONE);
    }

    /**
     * The comment entry shows only for non-UAV orders whose logistics fail isNotCOrCode0, and only
     * when showViewByLogistics is set; the click listener is attached only in that visible case.
     */
    private void bindWorkbenchEntry(@NonNull final Context context, final boolean showViewByLogistics, @NonNull final Order order) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(showViewByLogistics ? (byte)1 : (byte)0), order}, this, changeQuickRedirect, false, "78784daec0a8339fd77bd711ad0f3bbb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(showViewByLogistics ? (byte)1 : (byte)0), order}, this, changeQuickRedirect, false, "78784daec0a8339fd77bd711ad0f3bbb");
            return;
        }
        if (!(order.bizTagUavDelivery == 1) && !!LogisticsStatusChecks.isCOrCode0(order.orderLogistics)) {
            cardView.setVisibility(showViewByLogistics ? View.VISIBLE : View.GONE);
            if (showViewByLogistics) {
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_tmi1iyx9_mc", order);
                        OrderLogisticsNavigator.openLogisticsComment(context, order);
                    }});
            }
        } else {
            cardView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the action views and resets the tip flipper, so a rebind starts with nothing left from
     * an earlier order.
     */
    private void hideAllViews2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d618e5a351998762f30b0a9049db691", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d618e5a351998762f30b0a9049db691");
            return;
        }
        bannerIconOne.setVisibility(View.GONE);
        locationIcon.setVisibility(View.GONE);
        complainButton.setVisibility(View.GONE);
        addTipText.setVisibility(View.GONE);
        changeLogisticsButton.setVisibility(View.GONE);
        bottomLabel.setVisibility(View.GONE);
        cancelDispatchButton.setVisibility(View.GONE);
        redeliverButton.setVisibility(View.GONE);
        bottomDivider.setVisibility(View.GONE);
        delayDispatchButton.setVisibility(View.GONE);
        confirmSendButton.setVisibility(View.GONE);
        thirdLogisticsButton.setVisibility(View.GONE);
        rightsLayout.setVisibility(View.GONE);
        resetTipFlipper();
    }

    /**
     * Stopping and removing the children, not just hiding, keeps old tips from flipping in when
     * the flipper is shown again.
     */
    private void resetTipFlipper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "085821f23ba4a624ae7f8ac76d1ee75f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "085821f23ba4a624ae7f8ac76d1ee75f");
            return;
        }
        tipFlipper.setVisibility(View.GONE);
        tipFlipper.stopFlipping();
        tipFlipper.removeAllViews();
    }

    /**
     * waitTime -1 means no wait: the counter stops and hides. The banner text is hidden only when
     * not waiting as well, so it stays for a waiting state without a time.
     */
    private void bindWaitCountdown(@NonNull Context context, long waitTime, boolean isWaiting) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(waitTime), new Byte(isWaiting ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3c0f80c553fec56f2e42bffacb7d143b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(waitTime), new Byte(isWaiting ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3c0f80c553fec56f2e42bffacb7d143b");
            return;
        }
        if (waitTime != -1) {
            countUpView.setVisibility(View.VISIBLE);
            // Prefix, format and display type are reset on every bind before counting starts,
            // since the view is reused.
            countUpView.setPrefix(context.getString(R.string.retail_order_logistic_wait));
            countUpView.setFormat(0);
            countUpView.setShowType(0);
            countUpView.startTimer(waitTime);
        } else {
            countUpView.setVisibility(View.GONE);
            countUpView.stop();
            if (!isWaiting) {
                bannerTextOne.setVisibility(View.GONE);
            }
        }
    }

    private void bindRiderBlacklist(String dispatcherRisk, boolean showViewByLogistics, Order order) {
        if (PatchProxy.isSupport(new Object[]{dispatcherRisk, new Byte(showViewByLogistics ? (byte) 1 : (byte) 0), order}, this, changeQuickRedirect, false, "5fcce4281496a4bb48ef46d9ac4893e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dispatcherRisk, new Byte(showViewByLogistics ? (byte) 1 : (byte) 0), order}, this, changeQuickRedirect, false, "5fcce4281496a4bb48ef46d9ac4893e2");
            return;
        }
        // UAV orders never show rider info, whatever showViewByLogistics says.
        if (order != null && order.bizTagUavDelivery == 1) {
            hideRiderBlacklist();
            return;
        }
        if (showViewByLogistics) {
            carrierView.setText(dispatcherRisk);
            carrierView.setVisibility(View.VISIBLE);
            // The carrier text is clickable only for a blocked rider, so only then can a tap open
            // the rider page.
            if (order != null && order.blockRider) {
                carrierView.setEnabled(true);
                badgeIcon.setVisibility(View.VISIBLE);
                // The bubble shows only until the user closes it once; the closed flag is stored,
                // not per order.
                if (!SpManager.getInstance().getBoolean("file_name_rider_blacklist",
                        "key_rider_blacklist_close_status", false)) {
                    // End time is in seconds and is turned into milliseconds to compare with
                    // server time, e.g. end 120 s gives 120,000 ms; at server time 100,000 ms,
                    // 20,000 ms remain and the bubble shows, and at 120,000 ms or later it hides.
                    // 1000L keeps the product in long.
                    long showBubbleLong = order.blockRiderReminderEndTime * 1000L
                            - TimeUtil2.getServerTimeMillis();
                    boolean showBubble = showBubbleLong > 0;
                    blacklistBubbleContainer.setVisibility(showBubble ? View.VISIBLE : View.GONE);
                } else {
                    blacklistBubbleContainer.setVisibility(View.GONE);
                }
            } else {
                carrierView.setEnabled(false);
                badgeIcon.setVisibility(View.GONE);
                blacklistBubbleContainer.setVisibility(View.GONE);
            }
        } else {
            hideRiderBlacklist();
        }
    }

    /**
     * The text is cleared as well, so a later bind that only sets the view visible cannot show the
     * old rider name.
     */
    private void hideRiderBlacklist() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a020e6ec1d78d76427cadee5be905a00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a020e6ec1d78d76427cadee5be905a00");
            return;
        }
        carrierView.setEnabled(false);
        badgeIcon.setVisibility(View.GONE);
        blacklistBubbleContainer.setVisibility(View.GONE);
        carrierView.setVisibility(View.GONE);
        carrierView.setText("");
    }
    public static final int MODE_HYBRID = 2;

    /**
     * 展示发配送、指派骑手的时间及倒计时
     */
    private void showLogisticsStatus(@NonNull Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "137533b7a39d2f1ace56636a8a0eef9e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "137533b7a39d2f1ace56636a8a0eef9e");
            return;
        }
        OrderLogistics logistics = order.orderLogistics;
        //无物流
        if (logistics == null) {
            // Returning here leaves bannerTextOne, time and status exactly as an earlier bind left
            // them.
            return;
        }
        boolean isPreOrder = OrderUtils.isScheduledOrder(order);
        if (isPreOrder) {
            bannerTextOne.setText(R.string.retail_order_prompt_pre_order_delivery);
            bannerTextOne.setVisibility(View.VISIBLE);
        } else {
            bannerTextOne.setVisibility(View.GONE);
        }
        if (LogisticsStatusHelper.hasValidDelivery() ||
              LogisticsStatusChecks.isQikeThirdDistributor(logistics)) {
            //预约配送：展示预约配送信息 + 倒计时
            if (isPreOrder) {
                // An empty time hides the time view; when no pre-order info exists a fixed no-time
                // text is shown instead.
                setTimeAndStatus("", !TextHighlightUtils.isEmptyOrNullText(order.pre_order_delivery_info) ?
                        order.pre_order_delivery_info : context.getString(R.string.retail_order_logistics_none_preorder_time));

                bindWaitCountdown(context, -1L, true);
                delayPushGroup.setVisibility(View.GONE);
            } else {
                boolean isCode9002Or9003 = LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(logistics);
                // 新建 or 指派时间+倒计时
                if (logistics.status == 0
                      || isCode9002Or9003 && logistics.status == 1) {
                    if (logistics.sendTime != -1) {
                        // sendTime is in seconds and the formatter takes milliseconds, e.g. 3600 s
                        // becomes 3,600,000 ms.
                        setTimeAndStatus(TimeUtil2.formatTime("HH:mm", logistics.sendTime * 1000L),
                                context.getString(R.string.retail_order_status_already_logistic));
                        // With a delayed push the countdown gets -1 instead of sendTime, the same
                        // value passed when no time is recorded.
                        if (logistics.delayPushSecond > 0) {
                        bindWaitCountdown(context, -1L, false);
                      } else {
                        bindWaitCountdown(context, logistics.sendTime * 1000, false);
                      }
                    } else {
                        hideTimeAndStatus();
                    }
                } else if (logistics.status == 5) {
                    if (logistics.assignTime != -1) {
                        setTimeAndStatus(TimeUtil2.formatTime("HH:mm", logistics.assignTime * 1000L),
                                context.getString(R.string.retail_order_status_assign_rider));
                        bindWaitCountdown(context, logistics.assignTime * 1000, false);
                    } else {
                        hideTimeAndStatus();
                    }
                }
            }
        } else {
            setTimeAndStatus(logistics.sendTime != -1 ? TimeUtil2.formatTime("HH:mm", logistics.sendTime * 1000L) : "",
                    context.getString(R.string.retail_order_status_already_logistic));
            if (logistics.sendTime != -1) {
                bindWaitCountdown(context, logistics.sendTime * 1000, isPreOrder);
            } else bindWaitCountdown(context, -1L, isPreOrder);
            // Runs after the countdown bound just above, so for a cancelled code with status 0 or
            // 5 this block's binding is the last one; for status 5 that means assignTime replaces
            // sendTime as the start.
            if (LogisticsStatusHelper.isCancelledCode(logistics.code)) {
                if (logistics.status == 0) {
                    // 创建状态
                    if (logistics.sendTime != -1) {
                        bindWaitCountdown(context, logistics.sendTime * 1000, isPreOrder);
                    } else bindWaitCountdown(context, -1L, isPreOrder);
                } else if (logistics.status == 5) {
                    // 指派状态
                    if (logistics.assignTime != -1) {
                        bindWaitCountdown(context, logistics.assignTime * 1000, isPreOrder);
                    } else bindWaitCountdown(context, -1L, isPreOrder);
                }
            }
        }

    }

    private void setTimeAndStatus(String time, String status) {
        if (PatchProxy.isSupport(new Object[]{time, status}, this, changeQuickRedirect, false, "b16d76e972e99f20b6ea991a120b3b71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{time, status}, this, changeQuickRedirect, false, "b16d76e972e99f20b6ea991a120b3b71");
            return;
        }
        // Null or empty time hides only the time view; the status text is always set and made
        // visible.
        if (TextHighlightUtils.isEmptyOrNullText(time)) {
            bannerTextThree.setVisibility(View.GONE);
        } else {
            bannerTextThree.setText(time);
            bannerTextThree.setVisibility(View.VISIBLE);
        }
        actionButton.setText(status);
        actionButton.setVisibility(View.VISIBLE);
    }

    private void hideTimeAndStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc05d81085051751d9c9fcae18620b48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc05d81085051751d9c9fcae18620b48");
            return;
        }
        bannerTextThree.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
    }


    /**
     * 订单未取消、未完成且无有效配送时展示配送按钮
     */
    private void showDispatchButton(@NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "2485cd4d1fc0ec83a05a9e19fb3a2495", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "2485cd4d1fc0ec83a05a9e19fb3a2495");
            return;
        }
        // Order statuses 8 and 9 never get the button. This only ever makes it visible, so hiding
        // it is left to whoever resets the card.
        if (order.order_status != 9 && order.order_status != 8
                && !LogisticsStatusHelper.hasValidDelivery()) {
            delayDispatchButton.setVisibility(View.VISIBLE);
        }
    }

    private static boolean isDispatchAllowed() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dfb04e23c7258c3fe1d2a3feb7a39c3c", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dfb04e23c7258c3fe1d2a3feb7a39c3c");
        }
        Delivery delivery = PoiLicenseHelper.getDelivery();
        // Without a delivery record dispatch is never allowed; otherwise it is allowed only when
        // the delivery code counts as cancelled.
        if (delivery == null) {
            return false;
        }
        return LogisticsStatusHelper.isCancelledCode(delivery.code);
    }

    /**
     * 展示发配送按钮
     */
    private void showDeliverButton(@NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "a85169abdbd27a0a6c496ecbd9600157", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "a85169abdbd27a0a6c496ecbd9600157");
            return;
        }
        OrderLogistics logistics = order.orderLogistics;
        boolean isPreProvider = PoiLicenseHelper.needsPreRestaurant();
        // The button is withheld for status 9, for shops needing the pre-restaurant flow, and
        // for dispatch exception type 7.
        if (order.order_status != 9 &&
                !isPreProvider &&
                (order.logisticsAbnormalInfo == null || 7 != order.logisticsAbnormalInfo.dispatchExceptionType)) {
            setDeliveryButtonText(logistics, R.string.retail_order_logistics_deliver_button);
            redeliverButton.setVisibility(View.VISIBLE);
          // Called only after the button is visible, so the banner is refreshed against the shown
          // button.
          refreshBanner(order);
        }
    }

    /**
     * 展示骑手信息
     */
    private void showDispatcher(@NonNull Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "6058e57103dbe7b3693028012b604455", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "6058e57103dbe7b3693028012b604455");
            return;
        }
        OrderLogistics logistics = order.orderLogistics;
        if (logistics.dispatcher != null) {
            // A drone delivery shows a fixed label instead of the rider name. orderLogistics must
            // be non-null here.
            deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistics.dispatcher.name);
            bindRiderBlacklist(getDispatcherTypeName(context, logistics), true, order);
        }
      // Runs even without a dispatcher, so the compensate icons always follow the current
      // logistics.
      updateCompensateIcons(order, logistics);
    }

    /**
     * 展示骑手信息及骑手到店时间
     */
    private void showDispatcherAndArrival(@NonNull Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "c68ae48faf8ecbbb8bcd4794272be224", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "c68ae48faf8ecbbb8bcd4794272be224");
            return;
        }
        OrderLogistics logistics = order.orderLogistics;
        if (logistics.dispatcher != null) {
            deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistics.dispatcher.name);
            bindRiderBlacklist(getDispatcherTypeName(context, logistics), true, order);
            // The arrival time is set only together with the rider; without a dispatcher time and
            // status are left as they were.
            setTimeAndStatus(formatTime(logistics.arrivePoiTime, false),
                    context.getString(R.string.retail_order_status_rider_arrived));
        }
      updateCompensateIcons(order, logistics);
    }

    /**
     * 骑手有电话时展示联系图标
     */
    private void showRiderInfo(@NonNull Context context, OrderLogistics logistics, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, logistics, order}, this, changeQuickRedirect, false, "c1e4d4c64c80fc15fe9b7b503b954476", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, logistics, order}, this, changeQuickRedirect, false, "c1e4d4c64c80fc15fe9b7b503b954476");
            return;
        }
        updateRiderIcon(order);
        // The contact icon needs both a phone and a name; it is only shown here, never hidden.
        if (logistics.dispatcher != null && !TextHighlightUtils.isEmptyOrNullText(logistics.dispatcher.mobile)
                && !TextUtils.isEmpty(logistics.dispatcher.name)) {
            bannerIconOne.setVisibility(View.VISIBLE);
            // Zb backflow orders get the contact icon but no workbench entry.
            if (!LogisticsStatusChecks.isZbBackflowLogistics(order)) {
                bindWorkbenchEntry(context, true, order);
            }
        }
    }

    /**
     * 物流单已取消
     */
    private void showLogisticsInfo(@NonNull Context context, @NonNull Order order, boolean pushCardVisible) {
        if (PatchProxy.isSupport(new Object[]{context, order, new Byte(pushCardVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dfcbf166c67514a78701bd4dcce678b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, new Byte(pushCardVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dfcbf166c67514a78701bd4dcce678b0");
            return;
        }
        OrderLogistics logistics = order.orderLogistics;

        // A cancel time of -1 leaves time and status as they were.
        if (logistics.cancelTime != -1) {
            setTimeAndStatus(formatTime(logistics.cancelTime, false),
                    context.getString(R.string.retail_order_logistics_status_cancel_logistic));
        }
        if (logistics.dispatcher == null || TextUtils.isEmpty(logistics.dispatcher.name)) {
            // With no rider name the text depends on order status 9; the blacklist entry is
            // cleared with a null order.
            if (order.order_status == 9) {
                deliveryStatusText.setText(R.string.retail_order_logistics_status_cancel_desc);
            } else deliveryStatusText.setText(R.string.retail_order_logistics_status_already_cancel_desc);
            bindRiderBlacklist("", false, null);
        } else {
            deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistics.dispatcher.name);
            bindRiderBlacklist(getDispatcherTypeName(context, logistics), true, order);
            if (!TextHighlightUtils.isEmptyOrNullText(logistics.dispatcher.mobile)) {
                bannerIconOne.setVisibility(View.VISIBLE);
                if (!LogisticsStatusChecks.isZbBackflowLogistics(order)) {
                    bindWorkbenchEntry(context, true, order);
                }
              updateRiderIcon(order);
            }
        }
        if (order.order_status != 9 && order.order_status != 8) {
            Delivery delivery = PoiLicenseHelper.getDelivery();
            // logisticsAbnormalInfo is dereferenced without a check and must be non-null here.
            // Dispatch exception type 7 blocks redelivery.
            if (delivery != null && 7 != order.logisticsAbnormalInfo.dispatchExceptionType) {
                setDeliveryButtonText(logistics, R.string.retail_order_logistics_redeliver_button);
                redeliverButton.setVisibility(View.VISIBLE);
              refreshBanner(order);
            } else if (isDispatchAllowed()) {
                showDispatchButton(order);
            }
        }
        // Always hidden for a cancelled logistics order, whichever branch ran above.
        rightsLayout.setVisibility(View.GONE);
    }

    /**
     * 已取货和三方配送
     */
    private void showFetchAndThirdParty(@NonNull Context context, @NonNull Order order,
                                        boolean isFromStart) {
        if (PatchProxy.isSupport(new Object[]{context, order, new Byte(isFromStart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "be6393b72f8219f3f6cef8f26bfe0c6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, new Byte(isFromStart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "be6393b72f8219f3f6cef8f26bfe0c6c");
            return;
        }
        OrderLogistics logistics = order.orderLogistics;
        if (logistics.dispatcher != null) {
            deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistics.dispatcher.name);
            bindRiderBlacklist(getDispatcherTypeName(context, logistics), true, order);
        }
        // For C logistics not opened from the start, the self-delivery text replaces the rider
        // name set just above, and the blacklist entry is cleared.
        if (LogisticsStatusChecks.isCLogistics(logistics) && !isFromStart) {
            String formattedTime = formatTime(logistics.selfDeliveryTime, false);
            // A negative self-delivery time selects the text without a time; the formatted value
            // is then not used.
            if (logistics.selfDeliveryTime < 0) {
                deliveryStatusText.setText(R.string.retail_order_logistics_send_food_without_time);
            } else {
                deliveryStatusText.setText(context.getString(R.string.retail_order_logistics_send_food_with_time, formattedTime));
            }
            bindRiderBlacklist("", false, null);
        } else {
            if (logistics.fetchTime != -1) {
                setTimeAndStatus(formatTime(logistics.fetchTime, false),
                        context.getString(R.string.retail_order_logistics_status_fetch_goods));
            }
          updateCompensateIcons(order, logistics);
        }
        // Type 101 is third-party delivery; the input/modify button and courier details are only
        // handled when not opened from the start.
        if (logistics.type == 101 && !isFromStart) {
            // 三方配送：录入/修改按钮
            if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "7a363bba2670b0a69120a13982be8a3e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "7a363bba2670b0a69120a13982be8a3e");
            } else {
                boolean hasThirdOrder = order.thirdLogistics != null;
                if (hasThirdOrder && !order.thirdLogistics.isAllowAlterType()) {
                    thirdLogisticsButton.setVisibility(View.GONE);
                } else {
                    thirdLogisticsButton.setVisibility(View.VISIBLE);
                    // Captured once when the listener is set, so the click target follows the
                    // courier phone at bind time. A later change needs this method to run again.
                    final boolean showInput = !hasThirdOrder
                            || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                    thirdLogisticsButton.setText(showInput ? R.string.retail_order_input_third_logistics : R.string.retail_order_modify_third_logistics);
                    thirdLogisticsButton.setOnClickListener(new OrderLogisticsCard$29(this, showInput, order, context));
                }
            }
            // 三方配送：平台、骑手姓名和电话
            RetailThirdLogistics thirdLogistics = order.thirdLogistics;
            // Like the block above, this redirect covers only the courier details part.
            if (PatchProxy.isSupport(new Object[]{context, thirdLogistics}, this, changeQuickRedirect, false, "74a6e0591548160225870b91f19a0a86", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{context, thirdLogistics}, this, changeQuickRedirect, false, "74a6e0591548160225870b91f19a0a86");
            } else if (thirdLogistics == null) {
                thirdPlatformText.setVisibility(View.GONE);
                courierNameText.setVisibility(View.GONE);
                courierPhoneText.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                    thirdPlatformText.setVisibility(View.GONE);
                } else {
                    thirdPlatformText.setVisibility(View.VISIBLE);
                    thirdPlatformText.setText(context.getString(R.string.retail_order_logistics_third_platform, thirdLogistics.getLogisticsPlatformName()));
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
                    // Needs poiInfo to be non-null. For a privacy number at a medical shop each
                    // comma becomes 转, e.g. "A,B" shows as "A转B".
                    if (thirdLogistics.isRiderPrivacyPhone() && poiInfo.isMedicalPoi()) {
                        String phoneNumExpService = thirdLogistics.getCourierPhone().replace(",", "转");
                        courierPhoneText.setText(phoneNumExpService);
                    } else {
                        courierPhoneText.setText(thirdLogistics.getCourierPhone());
                    }
                }
            }
        }
        // Status 1 shows the confirm button and status 2 a notice; for any other value the
        // button's visibility is left unchanged.
        if (order.confirmDeliveryStatus == 1
                || order.confirmDeliveryStatus == 2) {
            confirmSendButton.setVisibility(View.VISIBLE);
            confirmSendButton.setText(order.confirmDeliveryStatus == 1
                    ? context.getString(R.string.retail_order_confirm_send)
                    : context.getString(R.string.retail_order_logistics_confirm_send_already_notice));
        }
        if (order.confirmDeliveryStatus == 1) {
            confirmSendButton.setOnClickListener(new OrderLogisticsCard$20(this, context, order));
        } else {
            // setOnClickListener would make the view clickable again, so non-confirmable states
            // turn clicking off explicitly.
            confirmSendButton.setClickable(false);
        }
    }

    /**
     * 配送中状态公共方法：展示骑手信息及状态时间
     */
    private void showRiderStatus(@NonNull Context context, Order order,
                                 OrderLogistics logistics, long time, int statusStrId) {
        if (PatchProxy.isSupport(new Object[]{context, order, logistics, new Long(time), new Integer(statusStrId)}, this, changeQuickRedirect, false, "d74d2930bb6df9013c563993653af4d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, logistics, new Long(time), new Integer(statusStrId)}, this, changeQuickRedirect, false, "d74d2930bb6df9013c563993653af4d3");
            return;
        }
        if (logistics.dispatcher != null) {
            deliveryStatusText.setText(order.bizTagUavDelivery == 1 ? "无人机配送" : logistics.dispatcher.name);
            bindRiderBlacklist(getDispatcherTypeName(context, logistics), true, order);
        }
        updateRiderIcon(order);
        // Unlike showRiderInfo, the icon is shown here even when there is no rider phone or name.
        bannerIconOne.setVisibility(View.VISIBLE);
        // A time of -1 becomes null, which hides the time view, but the status text is still
        // shown.
        setTimeAndStatus(time != -1 ? formatTime(time, false) : null, context.getString(statusStrId));
    }
    public static final String TAG = OrderLogisticsCard.class.getSimpleName();

    private void refreshActionButtons(@NonNull Context context, @NonNull Order order, int i) {
        if (PatchProxy.isSupport(new Object[]{context, order, new Integer(i)}, this, changeQuickRedirect, false, "65edefee69de73c6af079a411123776d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, new Integer(i)}, this, changeQuickRedirect, false, "65edefee69de73c6af079a411123776d");
            return;
        }
        boolean z = false;
        if (!com.sankuai.meituan.retail.printer.utils.OrderChecker.isSelfPickup(order) && !com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils.isScheduledOrder(order) && (com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks.isKLogistics(order.orderLogistics) || com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks.isServerManagedLogistics(order.orderLogistics) || com.sankuai.meituan.waimaib.account.PoiLicenseHelper.isHybridLogistic() || com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics))) {
            // In this method, only the isQikeThirdDistributor rule can make the cancel button
            // visible. Otherwise it keeps its earlier state unless a rule here hides it.
            this.cancelDispatchButton.setVisibility(View.GONE);
        }
        if (com.sankuai.wme.logistics.DeliveryCodeUtils.isForbiddenCode(order.logisticsSubCode) && (i == 10 || i == 15 || i == 20 || i == 21 || i == 22 || i == 23 || i == 24 || i == 40)) {
            this.cancelDispatchButton.setVisibility(View.GONE);
        }
        // This runs after the hiding rules above. For isQikeThirdDistributor at 0, 5, 10 or 15,
        // dispatchCancelAllow alone decides. That includes re-showing a button the forbidden-code
        // rule hid at 10 or 15.
        if (com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks.isQikeThirdDistributor(order.orderLogistics) && (i == 0 || i == 5 || i == 10 || i == 15)) {
            this.cancelDispatchButton.setVisibility(order.orderLogistics.dispatchCancelAllow ? View.VISIBLE : View.GONE);
        }
        if (order.isCanChangeSelfLogistics()) {
            z = true;
        }
        this.changeLogisticsButton.setVisibility(z ? View.VISIBLE : View.GONE);
        // This comes after the isQikeThirdDistributor rule, so the change-logistics button wins.
        // Whenever it is shown, the cancel button is hidden and the view event and click listener
        // are set.
        if (this.changeLogisticsButton.getVisibility() == View.VISIBLE) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_vrjfql5o_mv").sendView();
            this.changeLogisticsButton.setOnClickListener(new OrderLogisticsCard$21(this, context, order));
            this.cancelDispatchButton.setVisibility(View.GONE);
        }
        // The complain button needs logisticsAbnormalInfo with isShowLogisticsReport, and
        // bizTagUavDelivery other than 1. Every other case hides it.
        if (order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport() && order.bizTagUavDelivery != 1) {
            this.complainButton.setVisibility(View.VISIBLE);
            this.complainButton.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_complain_rider_button);
            this.complainButton.setOnClickListener(new OrderLogisticsCard$22(this, context, order));
            return;
        }
        this.complainButton.setVisibility(View.GONE);
    }

    private void setupSendOrderButton(@NonNull Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "01bd36489288fab342a53344cd7c4c40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "01bd36489288fab342a53344cd7c4c40");
            return;
        }
        // The listener is attached even when the hint ends up hidden.
        this.actionHintText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // logistics_status is read at click time, not bind time. A status that reaches 20
                // later gives the toast instead of the presenter. The presenter gets this card as
                // its view.
                if (order.logistics_status < 20) {
                    HealthOrderSelfCountPresenter healthOrderSelfCountPresenter = new HealthOrderSelfCountPresenter(context, order);
                    healthOrderSelfCountPresenter.view = OrderLogisticsCard.this;
                    PresenterManager.getInstance().attach(healthOrderSelfCountPresenter);
                    return;
                }
                com.sankuai.wme.utils.ToastUtils2.showToastRes(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_toast_food_has_sended);
            }
        });
        // order_status 2 hides the hint outright. Otherwise it shows only when
        // isChangeToSelfLogistics holds, or when hasDelivery is false, order_status is 4 and the
        // order is not self-pickup. Even then it needs isThirdLogisticsCode9002Or9003 to fail,
        // order_status not 9, logistics_status below 20, and no pushed union dispatch.
        if (order.order_status == 2) {
            this.actionHintText.setVisibility(View.GONE);
        } else {
            this.actionHintText.setVisibility(View.VISIBLE);
            if (order.isChangeToSelfLogistics() || (!com.sankuai.meituan.waimaib.account.PoiLicenseHelper.hasDelivery() && order.order_status == 4 && !com.sankuai.meituan.retail.printer.utils.OrderChecker.isSelfPickup(order))) {
                if (com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(order.orderLogistics)) {
                    this.actionHintText.setVisibility(View.GONE);
                } else {
                    this.actionHintText.setVisibility(View.VISIBLE);
                    if (order.order_status == 9 || order.logistics_status >= 20) {
                        this.actionHintText.setVisibility(View.GONE);
                    } else {
                        this.actionHintText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_footer_send_button);
                    }
                    if (com.sankuai.meituan.retail.card.footer.UnionDeliveryHelper.isUnionDispatchPushed(order)) {
                        this.actionHintText.setVisibility(View.GONE);
                    }
                }
            } else {
                this.actionHintText.setVisibility(View.GONE);
            }
        }
    }

    private void cancelDelivery(@NonNull Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "d285ae943acb2412a9306f343605063d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "d285ae943acb2412a9306f343605063d");
        } else if (com.sankuai.meituan.retail.card.base.DeliverySupport.isAnyDeliverySupported()) {
            requestLogisticsStatus(context, order);
        } else {
            // The negative button has no listener and only closes the dialog. OrderLogisticsCard$25
            // runs from the positive button. Scheduled orders get a message without the order
            // number.
            new WmAlertDialog.Builder(context).setMessage((com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils.isScheduledOrder(order) ? context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_dialog_text_cancel_delivery_preorder) : String.format(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_dialog_text_cancel_delivery), Integer.valueOf(order.order_num)))).setNegativeButton(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_btn_delivery_cancel_y), null).setPositiveButtonRes(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_btn_delivery_cancel_n, new OrderLogisticsCard$25(this, context, order)).create().show();
        }
    }

    private void requestLogisticsStatus(@NonNull Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "5095c708de8d13daff22f2f5786c14fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "5095c708de8d13daff22f2f5786c14fc");
            return;
        }
        // Progress is shown before the request. The context is cast to FragmentActivity, so
        // callers must pass one, and orderLogistics must be non-null here.
        dispatchText(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_progress_waiting_hint));
        ParamsRequest paramsRequest = new ParamsRequest();
        paramsRequest.putParam("clientLogisticsStatus", String.valueOf(order.orderLogistics.status));
        paramsRequest.putParam("wmOrderViewId", String.valueOf(order.view_id));
        PresenterManager.getInstance().attach(new LogisticsReasonsUseCase(com.sankuai.wme.utils.ObjectIdentity.identityOf(context)), paramsRequest, new OrderLogisticsCard$26(this, (FragmentActivity) context, context, order));
    }

    private void openCancelReasonPage(@NonNull Context context, JSONObject jSONObject, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, jSONObject, order}, this, changeQuickRedirect, false, "19400be084712d57e2b817a7123319a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, jSONObject, order}, this, changeQuickRedirect, false, "19400be084712d57e2b817a7123319a9");
            return;
        }
        // The reason list is sent twice: as the raw JSON string and as a list parsed by Gson.
        String jSONArray = jSONObject.optJSONArray("cancelReasonList").toString();
        ArrayList arrayList = (ArrayList) new Gson().fromJson(jSONArray, new OrderLogisticsCard$27(this).getType());
        String optString = jSONObject.optString("cancelTips");
        String str = "";
        String str2 = str;
        // Rider name and ID are sent together or not at all. Both stay empty unless the name is
        // non-empty and the ID is non-null.
        if (order.orderLogistics != null) {
            if (!(order.orderLogistics.dispatcher == null || TextUtils.isEmpty(order.orderLogistics.dispatcher.name) || order.orderLogistics.dispatcher.dispatcherId == null)) {
                str = order.orderLogistics.dispatcher.name;
                str2 = String.valueOf(order.orderLogistics.dispatcher.dispatcherId);
            }
        }
        // showBlacklist is 1 when blockRider is set, else 0. deliveryStatus is empty when
        // orderLogistics is null.
        com.sankuai.meituan.shell.aspect.MemoryGcHook.createRoute(com.sankuai.wme.WmRouterHelper.getInstance(), "itakeawaybiz://app-router.example/mtf?mtf_page=retail/order/cancel_reason").with("cancelTips", optString).with("cancelReasonList", jSONArray).with("orderID", String.valueOf(order.view_id)).with("deliveryStatus", order.orderLogistics == null ? "" : String.valueOf(order.orderLogistics.status)).with("fastDelivery", String.valueOf(com.sankuai.meituan.retail.card.base.DeliverySupport.isMerchantDelivery())).with("order", order).with("cancelLogisticsReasons", arrayList).with("riderName", str).with("riderID", str2).withInt("showBlacklist", order.blockRider ? 1 : 0).open(context);
    }

    private void showOrderUpdateDialog(@NonNull Context context, JSONObject jSONObject, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, jSONObject, order}, this, changeQuickRedirect, false, "1fa0c9c8bd0cf8f7678fa76c898ed6d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, jSONObject, order}, this, changeQuickRedirect, false, "1fa0c9c8bd0cf8f7678fa76c898ed6d9");
            return;
        }
        String optString = jSONObject.optString("content");
        // The order is updated from wmOrderVo before the dialog opens. The dialog uses the current
        // tracked activity, not the passed context, and has an empty title.
        Order.updateOrderStatus(jSONObject.optJSONObject("wmOrderVo"), order, context);
        com.sankuai.wme.baseui.dialog.DialogUtils.showSimpleDialog(com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker.getCurrentActivityIfIncluded(), "", optString, "知道了", null);
    }

    private void openLogisticsFeePage(@NonNull Context context, @NonNull Order order, String str) {
        if (PatchProxy.isSupport(new Object[]{context, order, str}, this, changeQuickRedirect, false, "fc307a749c3cf52af3e9cd775cbdd3d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, str}, this, changeQuickRedirect, false, "fc307a749c3cf52af3e9cd775cbdd3d8");
        } else if (com.sankuai.meituan.retail.card.footer.UnionDeliveryHelper.isUnionDispatchRefundable(order)) {
            distributeOrder(str, context, order);
        } else {
            // Computed before branching, but only the fee page uses it.
            boolean isFourWheelDeliveryOrder = this.fourWheel.isFourWheelOrder(order);
            if (com.sankuai.meituan.retail.card.base.DeliverySupport.isAnyDeliverySupported()) {
                // When a new logistics request can be sent, the send page opens instead of the fee
                // page.
                if (com.sankuai.meituan.retail.card.base.DeliverySupport.canSendNewLogistics(order.orderLogistics)) {
                    com.sankuai.meituan.retail.card2.util.OrderActionUtils.openSendLogisticsPage(context, order.view_id);
                    return;
                }
                // A null status is passed as -1, and a null orderLogistics as a tip fee of 0.0.
                com.sankuai.meituan.shell.aspect.MemoryGcHook.createRoute(com.sankuai.wme.WmRouterHelper.getInstance(), "itakeawaybiz://app-router.example/mtf?mtf_page=flap&flap_id=retail_logistics_new_fee&flap_entry=RetailLogisticsFeePage&moduleName=reco_sc_e_flutter").with("order", order).with("extra_key_order_view_id", order.view_id).withInt("extra_key_logistics_status", order.orderLogistics == null || order.orderLogistics.status == null ? -1 : order.orderLogistics.status.intValue()).with("extra_key_tipFee", order.orderLogistics == null ? 0.0d : order.orderLogistics.tipFee).with("extra_key_is_four_wheel", isFourWheelDeliveryOrder).open(context);
            } else {
                distributeOrder(str, context, order);
            }
        }
    }

    private void distributeOrder(String str, @NonNull Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{str, context, order}, this, changeQuickRedirect, false, "1475ee240e929f2d4c493181abd5555a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str, context, order}, this, changeQuickRedirect, false, "1475ee240e929f2d4c493181abd5555a");
            return;
        }
        Delivery delivery = com.sankuai.meituan.waimaib.account.PoiLicenseHelper.getDelivery();
        OrderLogistics orderLogistics = order.orderLogistics;
        String str2 = "";
        // The type id is 501 for a refundable union dispatch, else the delivery id. With neither,
        // str2 stays empty and nothing is sent, not even the progress hint.
        if (com.sankuai.meituan.retail.card.footer.UnionDeliveryHelper.isUnionDispatchRefundable(order)) {
            str2 = "501";
        } else if (delivery != null) {
            str2 = String.valueOf(delivery.id);
        }
        com.sankuai.wme.utils.AppLogger.logInfo(TAG, "deliveryTypeId: " + str2 + " - order.view_id: " + order.view_id);
        if (!TextHighlightUtils.isEmptyOrNullText(str2)) {
            // Sent as a one-element bracketed list: id 501 gives "[501]".
            String str3 = "[" + str2 + "]";
            // Trace key for monitoring: view_id 123, status 10 and code 2 give "123_10_2".
            String str4 = order.view_id + "_" + (orderLogistics == null ? null : orderLogistics.status) + "_"
                    + (orderLogistics == null ? null : orderLogistics.code);
            SelectDeliveryUseCase.DeliveryParams deliveryParams = new SelectDeliveryUseCase.DeliveryParams();
            deliveryParams.orderId = order.view_id;
            deliveryParams.logisticsType = str3;
            dispatchText(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_progress_waiting_hint));
            // The callback is bound to the context cast to FragmentActivity. Every outcome below
            // ends with dispatchAction.
            PresenterManager.getInstance().attach(new SelectDeliveryUseCase(str), deliveryParams, new com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback<SelectDeliveryUseCase.DeliveryResult, com.sankuai.meituan.wmnetwork.response.BaseResponse<JSONObject>>((FragmentActivity) context) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleResult(@NonNull SelectDeliveryUseCase.DeliveryResult deliveryResult) {
                    // A success without json is reported as a failure, and the order is left
                    // unchanged.
                    if (deliveryResult.json == null) {
                        com.sankuai.wme.chainmonitor.ChainMonitorManager2.reportException(new com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo("business_order", "order_distribution_no_crowd", "order_distribution_fail", "response null fail" + str4));
                        OrderLogisticsCard.this.dispatchAction();
                        return;
                    }
                    com.sankuai.wme.chainmonitor.ChainMonitorManager2.reportNormal(new com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo("business_order", "order_distribution_no_crowd", "order_distribution_success", null));
                    // The order is updated, broadcast and the card notified before dispatchAction
                    // runs.
                    Order.updateOrderStatus(deliveryResult.json, order, context);
                    com.sankuai.meituan.retail.card.base.OrderBroadcastSender.broadcastOrderChanged(order, "local_preorder_status_change");
                    OrderLogisticsCard.this.notifyDataChanged();
                    OrderLogisticsCard.this.dispatchAction();
                }

                @Override
                public final void onResponse(@NonNull com.sankuai.meituan.wmnetwork.response.ResponseWrapper<com.sankuai.meituan.wmnetwork.response.BaseResponse<JSONObject>> responseWrapper) {
                    com.sankuai.wme.chainmonitor.ChainMonitorManager2.reportException(new com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo("business_order", "order_distribution_no_crowd", "order_distribution_fail", "net error fail " + str4 + responseWrapper.toString()));
                    OrderLogisticsCard.this.dispatchAction();
                    // Only code 6 with a non-empty message gets a dialog. Other failures are only
                    // reported and dispatched.
                    if (responseWrapper.response != null && responseWrapper.response.code == 6 && !TextHighlightUtils.isEmptyOrNullText(responseWrapper.response.msg)) {
                        WmAlertDialog create = new WmAlertDialog.Builder(context).setTitle(TextResources.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.prompt_fail)).setMessage(responseWrapper.response.msg).setNegativeButton(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_common_dialog_confirm), null).create();
                        create.setCancelable(true);
                        create.show();
                    }
                }
            });
        }
    }

    private void updateFeeViews(@NonNull Context context, @NonNull Order order, OrderLogistics orderLogistics) {
        if (PatchProxy.isSupport(new Object[]{context, order, orderLogistics}, this, changeQuickRedirect, false, "5b803472501dade471d84de53dc15e6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, orderLogistics}, this, changeQuickRedirect, false, "5b803472501dade471d84de53dc15e6a");
            return;
        }
        // A null orderLogistics leaves both fee views as they were.
        if (orderLogistics != null) {
            int intValue = orderLogistics.status.intValue();
            boolean isPlatformDelivery = DeliverySupport.isPlatformDelivery();
            // Active means logistics status 10, 15, 20, 40 or 200 while order_status is not 9.
            // Statuses 0 and 5 are never active.
            boolean z = (intValue == 10 || intValue == 15 || intValue == 20 || intValue == 40 || intValue == 200) && order.order_status != 9;
            boolean z2 = orderLogistics.zbType == 1;
            // Two paths. The first applies when zbType is 1 and the status is active, or the
            // status is 0 while order_status is not 9. It shows the real fee, and the fee row
            // follows only at status 0. Every other case goes through the tip checks below.
            if (!z2 || (!z && (intValue != 0 || order.order_status == 9))) {
                // On this path an active status implies zbType is not 1. The tip-only view in the
                // else branch therefore needs an active status and a tipFee for which
                // isWithinTolerance fails. It also needs platform delivery,
                // isServerManagedLogistics or isILogistics.
                if (com.sankuai.wme.utils.NumberFormatUtils.isWithinTolerance(orderLogistics.tipFee) || (((!isPlatformDelivery || z2) && !com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks.isServerManagedLogistics(orderLogistics) && !com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks.isILogistics(orderLogistics)) || !z)) {
                    // The "already added" tip line appears here only when showAddTip is 1 or 2 and
                    // isWithinTolerance fails for tipFee. That branch returns before showFeeRow.
                    if (com.sankuai.wme.utils.NumberFormatUtils.isWithinTolerance(orderLogistics.tipFee) || (orderLogistics.showAddTip != 1 && orderLogistics.showAddTip != 2)) {
                        // On the paths below, the real fee (payAmount) is shown only at logistics
                        // status 5.
                        if (intValue == 5) {
                            this.realFeeText.setVisibility(View.VISIBLE);
                            this.realFeeText.setText(buildFeeText(context, context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_real_fee), Double.valueOf(orderLogistics.payAmount)));
                        } else {
                            this.realFeeText.setVisibility(View.GONE);
                        }
                    } else {
                        if (intValue == 5) {
                            this.realFeeText.setVisibility(View.VISIBLE);
                            this.realFeeText.setText(buildFeeText(context, context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_real_fee), Double.valueOf(orderLogistics.payAmount)));
                        } else {
                            this.realFeeText.setVisibility(View.GONE);
                        }
                        this.tipFeeAddedText.setVisibility(View.VISIBLE);
                        this.tipFeeAddedText.setText(buildFeeText(context, context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_fee_already_added), Double.valueOf(orderLogistics.tipFee)));
                        return;
                    }
                } else {
                    this.realFeeText.setVisibility(View.GONE);
                    this.tipFeeAddedText.setVisibility(View.VISIBLE);
                    this.tipFeeAddedText.setText(buildFeeText(context, context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_logistics_fee_already_added), Double.valueOf(orderLogistics.tipFee)));
                    return;
                }
            } else {
                this.realFeeText.setVisibility(View.VISIBLE);
                this.realFeeText.setText(buildFeeText(context, context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_real_fee), Double.valueOf(orderLogistics.payAmount)));
                if (intValue != 0) {
                    return;
                }
            }
            // Reached from the zbType path at status 0 and from the no-tip path. tipFeeAddedText
            // is not changed on either path.
            showFeeRow(context, order);
        }
    }
    public static final int CODE_SIXTEEN = 16;
    public static final String LOGISTICS_FEE_CID = "c_ixvoza_online_e_v9bm0bjj";
    public static final String ONLINE_0OUG_TRACK = "c_ixvoza_online_e_0ougy4jv";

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
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "retail_third_logistics_alter_type")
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
            locationIcon.setVisibility(View.GONE);
        } else {
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if (poiInfo != null && poiInfo.showRiderPosition) {
                locationIcon.setVisibility(View.VISIBLE);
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
                    .createBuilder(LOGISTICS_FEE_CID, "b_ixvoza_online_e_tknrqw9v_mc")
                    .addParam("order_id", order.view_id)
                    .addParam("order_status", order.order_status)
                    .addParam("delivery_code", order.orderLogistics.code)
                    .sendClick();
        }
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_logistics_new_fee&flap_entry=RetailLogisticsFeePage&moduleName=reco_sc_e_flutter")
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

        pressureDialogView = new RetailOrderPressureDialogView(getContext5());
        pressureDialogView.getComfirmBtn().setOnClickListener(v -> pressureDialog.dismiss());
        // getContext() must be an Activity here, because the cast throws otherwise.
        pressureDialog = OrderDialogUtils.createTransparentDialog((Activity) getContext5(), pressureDialogView);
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

                AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_cqxwkwfn_mv")
                        .sendView();
            } else {
                acceptDurationText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(pressureItem.acceptOrderPressureDesc)) {
                acceptPressureText.setVisibility(View.VISIBLE);

                AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_3zcb1crn_mv")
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
    public static final int MODE_ONE = 1;

    private void refreshBanner(Order data) {
        if (!DeliverySupport.isPlatformDelivery()) {
            this.setBound(false);
            return;
        }
        // The delivery intro takes priority over the image flipper. While it shows, the flipper
        // stays hidden. Closing it stores a flag through getLocalSPForPoi, so it is not shown
        // again.
        if (data.extendAttribute != null && data.extendAttribute.deliveryTipDisplay && poiInfo.hasZRZS() && RetailInfoHelper.getLocalSPForPoi().canShowSpecialIndividualDeliveryIntro()) {
            bottomDivider.setVisibility(View.VISIBLE);
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_v3bdpg5g_mv").sendView();
            bottomDivider.findViewById(R.id.special_individual_intro_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_jfxwfg72_mc").sendClick();
                    bottomDivider.setVisibility(View.GONE);
                    RetailInfoHelper.getLocalSPForPoi().setShowSpecialIndividualDeliveryIntro(false);
                }
            });
            this.setBound(false);

            return;
        }
        bottomDivider.setVisibility(View.GONE);
        // Order of images: the activity label first, then each right's button image. Entries with
        // an empty URL are skipped below.
        List<String> imgUrlList = new ArrayList<>();
        if (poiInfo.zbActivityLabel != null && poiInfo.zbActivityLabel.isInTime()) {
            imgUrlList.add(poiInfo.zbActivityLabel.getPicUrl());
        }
        if (poiInfo.ownRights && poiInfo.poiRightList != null && !poiInfo.poiRightList.isEmpty()) {
            for (int i = 0; i < poiInfo.poiRightList.size(); i++) {
                PoiRights poiRights = poiInfo.poiRightList.get(i);
                if (poiRights != null && !TextUtils.isEmpty(poiRights.buttonImg)) {
                    imgUrlList.add(poiRights.buttonImg);
                }
            }
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_6rpr5woa_mv").sendView();
        }
        if (!imgUrlList.isEmpty()) {
            // Clear the old images first, so rebinding the card does not accumulate views.
            tipFlipper.removeAllViews();

            int countValid = 0;
            for (int i = 0; i < imgUrlList.size(); i++) {
                final String url = imgUrlList.get(i);
                if (!TextUtils.isEmpty(url)) {
                    ImageView imageView = new ImageView(getContext5());
                    imageView.setMinimumHeight(DisplayUtil2.dpToPx(18.0F));
                    imageView.setMinimumWidth(DisplayUtil2.dpToPx(60.0F));
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil2.dpToPx(60.0F), DisplayUtil2.dpToPx(18.0F)));
                    ImageLoaderConfig.createConfig().load(url).into(imageView);
                    countValid++;
                    tipFlipper.addView(imageView);
                }
            }
            // countValid counts only non-empty URLs. The flipper rotates only with two or more
            // images, and a list of only empty URLs hides it.
            if (countValid > 0) {
                this.setBound(true);
                if (countValid > 1) {
                    tipFlipper.startFlipping();
                } else {
                    tipFlipper.stopFlipping();
                }
                return;
            }
        }
        this.setBound(false);
    }

    /**
     * Every call with true sends an exposure event, including on each rebind.
     */
    private void setBound(boolean visible) {
        if (visible) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_4opjqmmg_mv").sendView();
            tipFlipper.setVisibility(View.VISIBLE);
        } else {
            resetTipFlipper();
        }
    }

    private void updateRiderRemindButton(@NonNull final Order order) {
        final OrderLogistics orderLogistics = order.orderLogistics;
        boolean isDelivering = orderLogistics.status.intValue() == 10;
        int orderRemindRiderStatus = orderLogistics.orderRemindRiderStatus;
        // The button shows only when logistics status is 10 and orderRemindRiderStatus is 1, 2 or
        // 3. Both orderLogistics and its status must be non-null here.
        if (!isDelivering || orderRemindRiderStatus <= 0 || orderRemindRiderStatus > 3) {
            grabGoodsButton.setVisibility(View.GONE);
        } else {
            // Cancel the previous timer first, so a rebind never leaves two timers driving the
            // same button.
            if (remindTimer != null) {
                remindTimer.cancel();
            }
            // remindEnableTime is in seconds and the server clock is in milliseconds, so it is
            // scaled before subtracting. The 1000L literal keeps the product in long arithmetic.
            // Example: enabling 30 s after server time gives a 30000 ms countdown. A zero or
            // negative result starts no timer.
            long countDownTime = orderLogistics.remindEnableTime * 1000L - TimeUtil2.getServerTimeMillis();
            if (countDownTime > 0) {
                // This timer is started before the switch below sets the click listener. When it
                // finishes, onFinish replaces that listener, so taps before and after the
                // countdown behave differently.
                remindTimer = new RemindCountdown(countDownTime, 1000L, grabGoodsButton, order, host.adapter);
                remindTimer.start();
            } else {
                remindTimer = null;
            }
            switch (orderRemindRiderStatus) {
                // Status 1 asks for confirmation before reminding the rider. Status 2 shows the
                // countdown toast (OrderLogisticsCard$33), status 3 the already-reminded dialog
                // (OrderLogisticsCard$36).
                case 1:
                    grabGoodsButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_logistics_bg_button_normal));
                    grabGoodsButton.setText("催取货");
                    grabGoodsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showRushConfirmDialog(view, order, host.adapter);
                        }
                    });
                    break;
                case 2:
                    grabGoodsButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                    grabGoodsButton.setText("催取货");
                    grabGoodsButton.setOnClickListener(new OrderLogisticsCard$33(this, orderLogistics, order));
                    break;
                case 3:
                    grabGoodsButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                    grabGoodsButton.setText("已催取货");
                    grabGoodsButton.setOnClickListener(new OrderLogisticsCard$36(this, orderLogistics, order));
                    break;
                default:
                    break;
            }
            grabGoodsButton.setVisibility(View.VISIBLE);
            trackRemindExposure(0, order);
        }
    }

    static void trackRemindExposure(int code, Order order) {
        final OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Reported as status minus one, so statuses 1, 2 and 3 become 0, 1 and 2.
        int isHl = orderLogistics.orderRemindRiderStatus - 1;
        params.put("isHL", isHl);
        params.put("ischangerider", orderLogistics.riderChanged);
        // Only CODE_ONE sends a click event. Any other code, including 0, sends a view event.
        if (code == CODE_ONE) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_oueohjs6_mc")
                    .addParams(params).sendClick();
        } else {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_oueohjs6_mv")
                    .addParams(params).sendView();
        }
    }

    /**
     * 显示确认是否备货完成弹框
     *
     * @param v 所在View，用来获取上下文
     * @param order 订单
     * @param callback 回调
     */
    static void showRushConfirmDialog(final View v, final Order order, final OrderCardAdapter callback) {
        final OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The rider-changed prefix is added only when riderChanged is exactly 1.
        String notify = orderLogistics.riderChanged == 1 ? "已更换骑手，" : "";
        stringBuilder.append(notify).append("请确认该订单已备货完成，系统将为您催促骑手尽快到店取货");
        String message = stringBuilder.toString();
        RooDialog.Builder builder = new RooDialog.Builder(v.getContext());
        builder.setMessage(message);
        // The button labelled as cancel has an empty handler and only dismisses. The negative
        // button below is the one that triggers the intervention.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setNegativeButton("催骑手取货", new OrderLogisticsCard$38(v, order, callback));
        builder.create().show();
        // The literal 1 equals CODE_ONE, so opening the dialog is reported as a click.
        trackRemindExposure(1, order);
    }

    String refreshItem(long timeRemind) {
        // Example: 125000 ms gives 2 minutes 5 seconds, shown as "2分5秒". Below one minute only
        // seconds are shown, and minutes are not capped at 60.
        long second = (timeRemind / 1000) % 60;
        long minute = (timeRemind / 1000) / 60;
        if (minute > 0) {
            return String.format("%d分%d秒", minute, second);
        } else {
            return String.format("%d秒", second);
        }
    }

    /**
     * 根据订单id提交发送外送
     *
     * @param context 上下文
     * @param order 订单
     * @param isPayOrder 作为 needDelivery 参数提交
     */
    private void requestDispatch(final Context context, final Order order, boolean isPayOrder) {
        Map<String, String> params = new HashMap<>();
        params.put("orderViewId", String.valueOf(order.view_id));
        // The boolean is sent as the string "true" or "false".
        params.put("needDelivery", String.valueOf(isPayOrder));
        WMNetwork.a(
                WMNetwork.a(RetailCardService.class).dispatchDelivery(params),
                new OrderLogisticsCard$39(this, context),
                ObjectIdentity.identityOf(context)
        );
    }

    private void openDeliveryDetails(@NonNull final Context context, @NonNull final Order order) {
        // The waiting hint is shown before the request; LinkUrlCallback hides it again when the
        // request completes and opens the returned linkUrl, if any.
        dispatchText(context.getString(R.string.retail_order_logistics_progress_waiting_hint));

        ParamsRequest params = new ParamsRequest();
        params.putParam("orderViewId", String.valueOf(order.view_id));
        params.putParam("epassportToken", EPassportPersistUtil.getToken());
        params.putParam("linkType", "deliveryDetailsLink");
        // The context must be a FragmentActivity, otherwise this cast throws ClassCastException.
        PresenterManager.getInstance().attach(new QingYunLinkUseCase(ObjectIdentity.identityOf(context)), params,
                new LinkUrlCallback(this, (FragmentActivity) context, context));
    }

    /**
     * Clears the waiting hint shown by dispatchText: the host reloads the list through onRetry,
     * the same way the self-count presenter ends its loading state.
     */
    public final void hideLoading() {
        dispatchAction();
    }

    /**
     * 延迟发配送倒计时
     */
    private void startDispatchCountdown(Order order) {
        // delayDispatchLimitTime is an end time in seconds. A value of zero or less means no
        // countdown.
        if (order == null || order.healthExtendAttribute == null || order.healthExtendAttribute.delayDispatchLimitTime <= 0) {
            return;
        }
        long endTime = order.healthExtendAttribute.delayDispatchLimitTime * 1000L;
        long currentTime = TimeUtil2.getServerTimeMillis();
        long remainTime = endTime - currentTime;
        // If the end time has already passed, no timer starts and countdownView keeps whatever
        // visibility it had.
        if (remainTime > 0) {
            countdownView.setVisibility(View.VISIBLE);
            delayDispatchTimer = new AutoDispatchCountdown(remainTime, 1000L, countdownView);
            delayDispatchTimer.start();
        }
    }

    /**
     * Holds the view only weakly, so a running timer does not keep the card's view alive. onFinish
     * hides the view.
     */
    private static final class AutoDispatchCountdown extends CountDownTimer {
        public WeakReference<TextView> viewRef;

        public AutoDispatchCountdown(long millisInFuture, long countDownInterval, TextView view) {
            super(millisInFuture, countDownInterval);
            viewRef = new WeakReference<>(view);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            if (viewRef == null) return;
            TextView view = viewRef.get();
            if (view == null) return;
            String time = formatTime(millisUntilFinished);
            view.setText(time);
        }

        @Override
        public final void onFinish() {
            if (viewRef == null) return;
            TextView view = viewRef.get();
            if (view == null) return;
            view.setVisibility(View.GONE);
        }

        private String formatTime(long millisUntilFinished) {
            // Both fields are taken modulo 60, so whole hours are not shown. Example: 3725000 ms
            // displays "02:05".
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;

            return String.format(Locale.getDefault(), "%02d:%02d 后自动发配送", minutes, seconds);
        }
    }

    /**
     * onTick does nothing, so the button shows no remaining time. Only onFinish changes the
     * button.
     */
    private final static class RemindCountdown extends CountDownTimer {
        public final WeakReference<TextView> viewRef;
        public final Order order;
        public final OrderCardAdapter callback;

        public RemindCountdown(long millisInFuture, long countDownInterval, TextView view, Order order, OrderCardAdapter callback) {
            super(millisInFuture, countDownInterval);
            this.viewRef = new WeakReference<>(view);
            this.order = order;
            this.callback = callback;
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            if (viewRef == null) return;
        }

        @Override
        public final void onFinish() {
            if (viewRef == null) return;
            TextView view = viewRef.get();
            if (view == null) return;
            view.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
            // After the countdown, a tap forces orderRemindRiderStatus to 2 on the shared Order
            // and always goes through the confirm dialog, whatever the status was when the button
            // was bound. The button text is left as it was.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewRef == null) return;
                    TextView view = viewRef.get();
                    if (view == null) return;
                    if (order.orderLogistics != null) {
                        order.orderLogistics.orderRemindRiderStatus = 2;
                    }
                    showRushConfirmDialog(view, order, callback);
                }
            });
        }

    }
}
