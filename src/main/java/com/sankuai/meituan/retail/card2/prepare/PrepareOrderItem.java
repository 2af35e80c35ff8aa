/*
 * Drives the preparation block of a retail order card. It uses the order's timestamps to decide
 * whether preparation is finished, and shows count-up timers, a complete button that appears only
 * after a time window, an auto-dispatch countdown and a serial-number hint. Pressing complete
 * sends a request through PrepareOrderPresenter; PrepareResponseCallback returns the result to
 * handleSendPrepareData, which shows a toast or an alert whose buttons lead through
 * PrepareAlertClickListener to dispatchLogisticsAction or a DistributePresenter. The field order
 * is shared state: each bind sets it, and the tick listener, bindSnDesc and response handling read
 * it. bindView must run first because every view field is filled there.
 */
package com.sankuai.meituan.retail.card2.prepare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.DeliverySupport;
import com.sankuai.meituan.retail.card.base.OrderBroadcastSender;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.card.footer.UnionDeliveryHelper;
import com.sankuai.meituan.retail.card.logistics.usecase.SelectDeliveryUseCase;
import com.sankuai.meituan.retail.card.prepare.PrepareOrderPresenter;
import com.sankuai.meituan.retail.card.prepare.RetailSendPrepareOrderData;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.util.OrderActionUtils;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.order.RetailMonitorReporter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.retail.OrderSnInfo;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 备货中订单状况模块
 */
public class PrepareOrderItem extends BaseOrderCard {
    public static final String TAG = PrepareOrderItem.class.getSimpleName();
    /**
     * Order currently bound to this card. It is set in bindOrderWithFlags and read later by
     * upCountListener, bindSnDesc and handleSendPrepareData, so it can change while a request is
     * in flight.
     */
    public Order order;
    public TextView statusText;
    public CustomCountUpView timeCountView;
    public CustomCountUpView completeButton;
    public TextView pickCountdownText;
    public TextView outOfStockButton;
    public TextView snDescText;
    public ConstraintLayout prepareLayout;
    /**
     * The single pick countdown this card runs. updatePickCountdown cancels it before starting
     * another, so an earlier timer stops writing when the card is rebound.
     */
    public PickCountDownTimer countDownTimer;

    static {
        Paladin.record(1729533682604549169L);
    }

    @Override
    public final int getType2() {
        return Paladin.trace(R.layout.retail_order_prepare_item_new);
    }

    /**
     * Fills every view field. All bind methods below dereference these fields, so this has to run
     * before any order is bound.
     */
    @Override
    public final void bindView(View view) {
        super.bindView(view);
        prepareLayout = view.findViewById(R.id.prepare_layout);
        statusText = view.findViewById(R.id.food_status);
        timeCountView = view.findViewById(R.id.food_time);
        completeButton = view.findViewById(R.id.food_complete_btn);
        outOfStockButton = view.findViewById(R.id.retail_btn_outofstock);
        pickCountdownText = view.findViewById(R.id.retail_order_pick_countdown);
        snDescText = view.findViewById(R.id.txt_sn_desc);
    }

    /**
     * Stores the order first because bindSnDesc and the count-up listener read the field rather
     * than the argument. The listener is registered here, before updateFoodDoneBlock starts any
     * timer, so the button's count-up reports back to this card.
     */
    @Override
    public final void bindOrderWithFlags(@NonNull Context context, @NonNull Order check, boolean needScrollToTop,
                                   boolean isFirst, int defaultTipFee) {
        this.order = check;
        completeButton.setCustomUpCountListener(upCountListener);
        updateFoodDoneBlock(context, check);
    }

    /**
     * After the base click handling, the block is shown only when foodDoneInfo exists and asks for
     * it; the child views are not rebound here.
     */
    @Override
    public final void onOrderClick(Context context, @NonNull Order order, int position) {
        super.onOrderClick(context, order, position);
        if (order.foodDoneInfo == null || !order.foodDoneInfo.isShowFoodDoneBlock()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Plain binding hides the block; only bindOrderWithFlags can make it visible and fill it.
     */
    @Override
    public final void bindOrder(Context context, @NonNull Order order, int position) {
        super.bindOrder(context, order, position);
        view.setVisibility(View.GONE);
    }

    /**
     * A null foodDoneInfo or a false isShowFoodDoneBlock hides the whole block and skips all other
     * binding, including the pick countdown and the serial-number text.
     */
    private void updateFoodDoneBlock(@NonNull Context context, @NonNull Order order) {
        if (order.foodDoneInfo != null && order.foodDoneInfo.isShowFoodDoneBlock()) {
            view.setVisibility(View.VISIBLE);
            bindFoodDoneStatus(context, order);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Requires a non-null foodDoneInfo, which updateFoodDoneBlock has checked. It picks an end
     * timestamp, renders either the finished state or the in-progress state, and then refreshes
     * the pick countdown, the complete-button click handler and the serial-number text.
     */
    @SuppressLint("SimpleDateFormat")
    private void bindFoodDoneStatus(@NonNull final Context context, @NonNull final Order order) {

        // The out-of-stock button shows only when the order asks for it. Its click logs an
        // analytics event and opens the lack-handling page with the order's view_id.
        outOfStockButton.setVisibility(order.lackButtonDisplay ? View.VISIBLE : View.GONE);
        outOfStockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj",
                        "b_ixvoza_online_e_qfhzov1b_mc")
                        .addParam("order_id", String.valueOf(order.view_id))
                        .sendClick();
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                        "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_order_lack_handle"
                                + "&flap_entry=LackHandlePage&moduleName=reco_sc_e_flutter")
                        .putLong("orderId", order.view_id)
                        .open(context);
            }
        });
        // These timestamps are in seconds, as the later * 1000 conversions to milliseconds show.
        long endTimestamp = 0L;
        boolean isCanceled = false;
        boolean isConfirmed = false;
        // The sources are tried in priority order: foodDoneTime, then the logistics fetchTime,
        // then utime for status 9, then confirmTime for status 8, and the first positive one wins.
        // Example: foodDoneTime 0 and fetchTime 1,500 give 1,500 even when status is 9, with
        // neither flag set.
        if (order.foodDoneInfo.foodDoneTime > 0) {
            endTimestamp = order.foodDoneInfo.foodDoneTime;

        } else if (order.orderLogistics != null && order.orderLogistics.fetchTime > 0) {
            endTimestamp = order.orderLogistics.fetchTime;

        } else if (order.order_status == 9) {
            // 状态 9 按已取消处理，取更新时间
            endTimestamp = order.utime;
            isCanceled = true;

        } else if (order.order_status == 8) {
            endTimestamp = order.confirmTime;
            isConfirmed = true;
        }
        /**
         * 有结束时间认为是 “出餐完成”
         * isConfirmed 是 [已确认]
         */
        if (endTimestamp > 0) {
            // Finished state: both count-up views stop and the complete button is hidden.
            // setBound(false) switches to the one-row layout. A fallback that yields 0 falls
            // through to the in-progress branch even if a flag was set.
            timeCountView.stop();
            completeButton.stop();
            completeButton.setVisibility(View.GONE);
            setBound(false);
            statusText.setTextSize(14);
            statusText.setTextColor(TextResources.getColor(R.color.retail_order_color_gray_666666));
            timeCountView.setTextSize(14);
            timeCountView.setTextColor(TextResources.getColor(R.color.retail_order_color_gray_666666));

            // Only the canceled flag changes the wording; a confirmed order shows the same
            // complete text as one finished normally.
            if (!isCanceled && !isConfirmed) {
                statusText.setText(R.string.retail_order_prepare_status_complete);
            } else {
                statusText.setText(isCanceled ?
                        R.string.retail_order_prepare_status_cancel : R.string.retail_order_prepare_status_complete);
            }

            // Scheduled orders show the end moment as a date in the device time zone, and canceled
            // ones show nothing. Example: endTimestamp 86,400 is formatted from 86,400,000 ms.
            if (OrderUtils.isScheduledOrder(order)) {
                if (isCanceled) {
                    timeCountView.setText("");
                } else {
                    timeCountView.setText(new SimpleDateFormat("MM-dd HH:mm").format(new Date(endTimestamp * 1000)));
                }
            } else {
                // Immediate orders show elapsed preparation time, which needs a confirm time;
                // without one the text is blank.
                if (order.confirmTime <= 0) {
                    timeCountView.setText("");
                } else {
                    // Example: confirmTime 1,000 and endTimestamp 1,750 pass 750,000 ms (12 min 30
                    // s) to TimeUtil2.formatHms.
                    final String format = context.getString(
                            R.string.retail_order_prepare_immediate_time_to_wait,
                            TimeUtil2.formatHms((endTimestamp - order.confirmTime) * 1000));
                    timeCountView.setText(format);
                }
            }
        } else { //endTimestamp = 0 代表未出餐
            // In-progress state. The button shows only once server time has passed a reference
            // moment plus foodButtonTimeWindow seconds; upCountListener repeats the same check
            // later.
            boolean isShowComplete = true;
            PoiInfo info = PoiManager.getInstance().getPoiInfo();
            RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
            // Without PoiInfo none of the in-progress views are touched, and they keep what a
            // previous bind set.
            if (info != null) {

                // Pre-sale reference: estimateArrivalTime minus preOrderReminder minutes. Example:
                // arrival 10,000 s, reminder 30 min and window 600 s give a reference of 8,200,000
                // ms, so the button appears after server time 8,800,000 ms.
                if (OrderUtils.isPreSaleOrder(order)) {
                    isShowComplete =
                            TimeUtil2.getServerTimeMillis() - (order.estimateArrivalTime - info.preOrderReminder * 60)
                                    * 1000L
                                    <= TimeUnit.SECONDS.toMillis(retailPoiInfo.foodButtonTimeWindow) ?
                                    false :
                                    true;
                } else if (OrderUtils.hasDeliveryTime(order)) {
                    // Orders with a delivery time use delivery_btime as the base, with the same
                    // reminder offset.
                    isShowComplete =
                            TimeUtil2.getServerTimeMillis() - (order.delivery_btime - info.preOrderReminder * 60) * 1000L
                                    <= TimeUnit.SECONDS.toMillis(retailPoiInfo.foodButtonTimeWindow) ?
                                    false : true;
                } else {
                    // Other orders count from confirmTime. Example: confirmTime 1,000 s and window
                    // 300 s show the button once server time exceeds 1,300,000 ms; at exactly
                    // 1,300,000 it stays hidden because the comparison is <=.
                    isShowComplete = TimeUtil2.getServerTimeMillis() - order.confirmTime * 1000L
                            <= TimeUnit.SECONDS.toMillis(retailPoiInfo.foodButtonTimeWindow) ?
                            false : true;
                }
                completeButton.setText(R.string.retail_order_prepare_status_complete);
                completeButton.setVisibility(isShowComplete ? View.VISIBLE : View.GONE);
                // setBound(true) stacks the time and countdown lines under the status text to make
                // room for the button; false keeps everything on one row.
                setBound(isShowComplete);
                if (isShowComplete) { // 超出出餐按钮时间窗口，展示出餐完成按钮
                    statusText.setTextSize(16);
                    statusText.setTextColor(TextResources.getColor(R.color.retail_order_color_gray_666666));
                    timeCountView.setTextSize(16);
                    timeCountView.setTextColor(TextResources.getColor(R.color.retail_order_color_gray_666666));
                    statusText.setText(R.string.retail_order_prepare_status_doing);
                    completeButton.stop();
                } else {
                    // Inside the window, scheduled orders show the to-do state at 14 sp and other
                    // orders the doing state at 16 sp.
                    if (OrderUtils.isScheduledOrder(order)) {
                        statusText.setTextSize(14);
                        statusText.setTextColor(TextResources.getColor(R.color.retail_order_color_gray_666666));
                        timeCountView.setTextSize(14);
                        timeCountView.setTextColor(TextResources.getColor(R.color.retail_order_color_gray_666666));
                        statusText.setText(R.string.retail_order_prepare_status_todo);
                    } else {
                        statusText.setTextSize(16);
                        statusText.setTextColor(TextResources.getColor(R.color.retail_order_color_gray_666666));
                        timeCountView.setTextSize(16);
                        timeCountView.setTextColor(TextResources.getColor(R.color.retail_order_color_gray_666666));
                        statusText.setText(R.string.retail_order_prepare_status_doing);
                    }
                    // The hidden button still starts a count-up from now, so the listener
                    // registered in bindOrderWithFlags can re-check the window and reveal the
                    // button later.
                    completeButton.startTimer(System.currentTimeMillis());
                }
                // Scheduled orders show no elapsed time. Immediate ones count up, with a prefix,
                // from confirmTime converted to milliseconds.
                if (OrderUtils.isScheduledOrder(order)) {
                    timeCountView.stop();
                    timeCountView.setText("");
                } else {
                    timeCountView.setPrefix(context
                            .getString(R.string.retail_order_prepare_immediate_time_prefix));
                    timeCountView.startTimer(order.confirmTime * 1000);
                }
            }
        }

        // Runs after the state above so that an active pick countdown can hide timeCountView
        // again.
        updatePickCountdown(order);

        // The handler is replaced on every bind, so it captures the current order and context.
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderTrackReporter.reportOrderPageView("b_shangou_online_e_0xir7z3z_mc", order);

                RetailMonitorReporter.getInstance()
                        .reportRetailMonitorData("retail_complete_goods", true);

                // The stored value is the wmPoiId for which the confirmation was last shown. A
                // different id shows the confirmation once and stores the new id. With a null
                // PoiInfo the request is sent directly.
                final String peopleID = SpManager.getInstance().getString(
                        "key_clicked_prepare_food", null);
                PoiInfo info = PoiManager.getInstance().getPoiInfo();
                if (info != null && !TextUtils.equals(peopleID, info.wmPoiId)) {
                    SpManager.getInstance().putString("key_clicked_prepare_food", info.wmPoiId);
                    WmAlertDialog dialog = new WmAlertDialog.Builder(context)
                            .setTitleRes(R.string.retail_order_goods_complete)
                            .setMessageRes(R.string.retail_order_dialog_first_click_prepare_goods)
                            .setPositiveButtonRes(R.string.retail_order_dialog_confirm_complete, new DialogInterface
                                    .OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming clicks the button again. The stored id now
                                    // matches, so the second pass goes straight to requestPrepare.
                                    v.performClick();
                                }
                            })
                            .setNegativeButtonRes(R.string.retail_common_cancel, null)
                            .create();
                    dialog.show();
                    // Only the negative button is recolored, after show, and only when the dialog
                    // returns it.
                    final Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    if (button != null) {
                        button.setTextColor(ApiCompatUtil
                                .getColor(v.getContext(),
                                        R.color.retail_order_dialog_negative_text_color));
                    }
                } else {
                    // Sends the request. The tab-click report that follows does not wait for the
                    // result.
                    requestPrepare(context, order);
                    OrderTrackReporter.reportOrderTabClick(v.getContext(), order, host.name);
                }
            }
        });
        bindSnDesc();
    }

    /**
     * Shows the serial-number hint only when the extended attributes carry an orderSnInfo marked
     * isShow with a non-empty desc; otherwise the hint is hidden.
     */
    private void bindSnDesc() {
        try {
            if (order.commonExtendAttr != null && order.commonExtendAttr.orderSnInfo != null &&
                    order.commonExtendAttr.orderSnInfo.isShow
                    && !TextUtils.isEmpty(order.commonExtendAttr.orderSnInfo.desc)) {
                OrderSnInfo snInfo = order.commonExtendAttr.orderSnInfo;
                //识别需要变色文案
                int start = snInfo.desc.indexOf(snInfo.highlight);
                // Only the first occurrence of highlight is colored. Example: desc abcXYZdef and
                // highlight XYZ give start 3 and end 6, coloring characters 3 to 5. With no match,
                // desc is shown uncolored.
                if (start != -1) {
                    int end = start + snInfo.highlight.length();
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(snInfo.desc);
                    ForegroundColorSpan color = new ForegroundColorSpan(getContext5().getResources().getColor(R
                            .color.retail_order_sn_color_FF6A00));
                    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span
                    // uncolored.
                    spannableString.setSpan(color, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    snDescText.setText(spannableString);
                } else {
                    snDescText.setText(snInfo.desc);
                }
                snDescText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click opens uploadLink only when it is not empty; otherwise it does
                        // nothing.
                        if (!TextHighlightUtils.isEmptyOrNullText(snInfo.uploadLink)) {
                            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), snInfo.uploadLink)
                                    .open(getContext5());
                        }

                    }
                });
                snDescText.setVisibility(View.VISIBLE);
            } else {
                snDescText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception in this method, for example from indexOf with a null highlight, is
            // logged and not rethrown.
            AppLogger.logExceptionTagged(TAG, e);
        }
    }

    //根据是否展示出餐完成按钮调整布局约束
    private void setBound(boolean isShow) {
        // Rebuilds constraints from the layout's current state on each call. In ConstraintSet,
        // side 3 is TOP, 4 is BOTTOM, 6 is START and 7 is END; target 0 is the parent, and margins
        // are in pixels.
        ConstraintLayout layout = prepareLayout;
        if (!isShow) {
            // One-row layout with the button hidden. The status is centered vertically in the
            // parent with 12 px margins. The time and the pick countdown are centered vertically
            // and sit 8 px after the status's end.
            ConstraintSet constraintSet = new ConstraintSet();
            outOfStockButton.setTextSize(12);
            constraintSet.clone(layout);
            constraintSet.connect(R.id.food_status,
                    3,
                    0,
                    3,
                    12);
            constraintSet.connect(R.id.food_status,
                    4,
                    0,
                    4,
                    12);
            constraintSet.connect(R.id.food_time,
                    3,
                    0,
                    3,
                    0);
            constraintSet.connect(R.id.food_time,
                    4,
                    0,
                    4,
                    0);
            constraintSet.connect(R.id.food_time,
                    6,
                    R.id.food_status,
                    7,
                    8);
            constraintSet.connect(R.id.retail_order_pick_countdown,
                    3,
                    0,
                    3,
                    0);
            constraintSet.connect(R.id.retail_order_pick_countdown,
                    4,
                    0,
                    4,
                    0);
            constraintSet.connect(R.id.retail_order_pick_countdown, 6, R.id.food_status, 7, 8);
            constraintSet.applyTo(layout);
        } else {
            // Stacked layout with the button shown. The status sits 12 px from the parent top. The
            // time is start-aligned with the status, 8 px below it, and the pick countdown is
            // start-aligned with the status, 8 px below the complete button.
            outOfStockButton.setTextSize(14);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(layout);
            constraintSet.connect(R.id.food_status,
                    3,
                    0,
                    3,
                    12);
            constraintSet.connect(R.id.food_time,
                    6,
                    R.id.food_status,
                    6,
                    0);
            constraintSet.connect(R.id.food_time,
                    3,
                    R.id.food_status,
                    4,
                    8);
            constraintSet.connect(R.id.retail_order_pick_countdown,
                    6,
                    R.id.food_status,
                    6,
                    0);
            constraintSet.connect(R.id.retail_order_pick_countdown,
                    3,
                    R.id.food_complete_btn,
                    4,
                    8);
            constraintSet.applyTo(layout);
        }
    }

    /**
     * Shows the auto-dispatch countdown from pickAutoDeliveryTime until pickCountDownTime minutes
     * later. Example: 1,000 s and 5 min give a range of 1,000,000 to 1,300,000 ms, and at
     * 1,100,000 ms server time the timer runs for 200,000 ms. Orders without a countdown, or with
     * a negative start, only cancel an earlier timer and show the count-up text again.
     */
    private void updatePickCountdown(Order order) {
        if (order == null) {
            return;
        }
        // Hidden first, so every early return below leaves the countdown text off unless a new
        // timer starts.
        this.pickCountdownText.setVisibility(View.GONE);

        // Cancels the timer from an earlier bind, since the card view can be reused for another
        // order.
        PickCountDownTimer oldCountDownTimer = this.countDownTimer;
        if (oldCountDownTimer != null) {
            oldCountDownTimer.cancel();
        }
        // The count-up view is made visible again here; only the active-countdown branch hides it.
        timeCountView.setVisibility(View.VISIBLE);
        if (!hasPickCountDown(order)) {
            return;
        }
        if (order.pickAutoDeliveryTime < 0) {
            return;
        }

        long endTime = order.pickAutoDeliveryTime * 1000L + order.pickCountDownTime * 60 * 1000;

        long startTime = order.pickAutoDeliveryTime * 1000L;
        // Both bounds are exclusive. Outside them, the count-up text shown above stays.
        if (TimeUtil2.getServerTimeMillis() > startTime && TimeUtil2.getServerTimeMillis() < endTime) {
            pickCountdownText.setText("");
            pickCountdownText.setVisibility(View.VISIBLE);
            timeCountView.setText("");
            timeCountView.stop();
            timeCountView.setVisibility(View.GONE);
            // Remaining time comes from server time, matching the window check rather than device
            // time.
            final long remain = endTime - TimeUtil2.getServerTimeMillis();
            // The timer receives timeCountView as its completeView. When the timer finishes, the
            // count-up view reappears, stopped and with empty text, and the countdown text is
            // hidden.
            this.countDownTimer = new PickCountDownTimer(remain, 1000, this.pickCountdownText, timeCountView);
            countDownTimer.start();
        }
    }

    /**
     * True only for a non-null order with a positive pickCountDownTime; the caller checks the
     * start time.
     */
    private boolean hasPickCountDown(Order order) {
        if (order == null) {
            return false;
        }
        if (order.pickCountDownTime <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Builds a request with the order's view_id and an empty reason. A PrepareOrderPresenter keyed
     * by the context's identity performs the call. The callback casts context to FragmentActivity,
     * so this path requires an activity context.
     */
    private void requestPrepare(@NonNull Context context, @NonNull Order order) {

        final PrepareOrderPresenter.PrepareOrderRequest request = new PrepareOrderPresenter.PrepareOrderRequest();
        request.orderId = order.view_id;
        request.reason = "";
        PresenterManager.getInstance().attach(new PrepareOrderPresenter(ObjectIdentity.identityOf(context)), request,
                new PrepareResponseCallback(this, (FragmentActivity) context, context, order));
    }

    /**
     * Receives the server's answer to the prepare request. A toast type reports the monitor flag
     * as false and shows desc. Any other type shows desc in an alert with one button per
     * alertInfoList entry, up to three. In both cases a returned wmOrderVo is then merged into the
     * order.
     */
    void handleSendPrepareData(@NonNull Context context, RetailSendPrepareOrderData checkData,
                                       @NonNull Order orderData) {
        // A null result does nothing, not even a toast.
        if (checkData == null) {
            return;
        }
        if (checkData.isTypeToast()) {
            RetailMonitorReporter.getInstance()
                    .reportRetailMonitorData("retail_complete_goods", false);
            ToastUtils2.showToast(context, checkData.desc);
        } else {
            WmAlertDialog.Builder builder = new WmAlertDialog.Builder(context)
                    .setMessage(checkData.desc);

            PrepareAlertClickListener listener = new PrepareAlertClickListener(this,
                    checkData, context, orderData);
            //不同的type 跳转的场景 目前收口代码处理
            if (checkData.alertInfoList.size() > 0) {
                // Each button is labelled with its entry's desc, and the shared listener maps the
                // pressed button back to the same index.
                builder.setPositiveButton(checkData.alertInfoList.get(0).desc, listener);
            }
            if (checkData.alertInfoList.size() > 1) {
                builder.setNegativeButton(checkData.alertInfoList.get(1).desc, listener);
            }
            if (checkData.alertInfoList.size() > 2) {
                builder.setNeutralButton(checkData.alertInfoList.get(2).desc, listener);
            }
            builder.create().show();
        }

        // updateOrderStatus writes into orderData, the order captured when the request was sent.
        if (checkData.wmOrderVo != null) {
            final Order oldOrder = this.order;
            Order.updateOrderStatus(checkData.wmOrderVo, orderData, context);
            // The block is redrawn only if the card still shows that same order. If the card was
            // rebound meanwhile, or never bound, the update stays on the order object only.
            // Example: a request for view_id 42 while the card now shows 57 causes no redraw.
            if (oldOrder == null || oldOrder.view_id != orderData.view_id) {
                return;
            }
            updateFoodDoneBlock(context, orderData);
        }
    }

    /**
     * Union-refundable orders, and cases where DeliverySupport reports no supported delivery, go
     * straight to requestDistribution; otherwise a logistics page opens.
     */
    void dispatchLogisticsAction(@NonNull Context context, @NonNull Order order, String identity) {
        if (UnionDeliveryHelper.isUnionDispatchRefundable(order)) {
            requestDistribution(identity, context, order);

        } else if (DeliverySupport.isAnyDeliverySupported()) {
            RetailMonitorReporter.getInstance()
                    .reportRetailMonitorData("retail_complete_goods", false);

            // When canSendNewLogistics allows it, the native send-logistics page opens. Otherwise
            // the fee page gets the order, its view_id, the logistics status (-1 when unknown) and
            // the tip fee (0.00 without logistics).
            if (DeliverySupport.canSendNewLogistics(order.orderLogistics)) {
                OrderActionUtils.openSendLogisticsPage(context, order.view_id);
            } else {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                        "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_logistics_new_fee"
                                + "&flap_entry=RetailLogisticsFeePage&moduleName=reco_sc_e_flutter")
                        .putSerializable("order", order)
                        .putLong("extra_key_order_view_id", order.view_id)
                        .putInt("extra_key_logistics_status",
                                order.orderLogistics == null || order.orderLogistics.status == null ?
                                -1 : order.orderLogistics.status.intValue())
                        .putDouble("extra_key_tipFee", order.orderLogistics == null ?
                                0.00 : order.orderLogistics.tipFee)
                        .open(context);
            }
        } else {
            requestDistribution(identity, context, order);

        }
    }

    /**
     * Requests distribution with a delivery type. The type is 501 for union-refundable orders,
     * otherwise the default delivery's id, otherwise empty. The waiting hint is shown first, even
     * when an empty type means no request follows.
     */
    private void requestDistribution(String identity, @NonNull Context context, @NonNull Order order) {
        final Delivery delivery = RestaurantManager.getDefaultDelivery();
        OrderLogistics orderLogistics = order.orderLogistics;
        dispatchText(context.getString(R.string.retail_order_logistics_progress_waiting_hint));
        String deliveryTypeId = "";
        if (UnionDeliveryHelper.isUnionDispatchRefundable(order)) {
            deliveryTypeId = "501";
        } else if (delivery != null) {
            deliveryTypeId = String.valueOf(delivery.id);
        }
        AppLogger.logInfo(TAG, "deliveryTypeId: " + deliveryTypeId + " - order.view_id: " + order.view_id);
        if (!TextHighlightUtils.isEmptyOrNullText(deliveryTypeId)) {
            // The id is sent as one-element list text. Example: delivery id 7 becomes [7].
            deliveryTypeId = "[" + deliveryTypeId + "]";
            // orderInfo only labels the monitoring reports. Example: view_id 123 without logistics
            // gives 123_null_null.
            String orderInfo = order.view_id + "_" + (orderLogistics == null ? null : orderLogistics.status) + "_"
                    + (orderLogistics == null ? null : orderLogistics.code);
            SelectDeliveryUseCase.DeliveryParams deliveryParams = new SelectDeliveryUseCase.DeliveryParams();
            deliveryParams.orderId = order.view_id;
            deliveryParams.logisticsType = deliveryTypeId;
            // The callback casts context to FragmentActivity for lifecycle binding. Every outcome
            // below ends in dispatchAction.
            PresenterManager.getInstance().attach(new SelectDeliveryUseCase(identity), deliveryParams,
                    new LifecycleResponseCallback<SelectDeliveryUseCase.DeliveryResult, BaseResponse>((FragmentActivity) context) {
                        @Override
                        public void onResponse(@NonNull ResponseWrapper wrapper) {
                            // This path is reported as a distribution failure, together with the
                            // wrapper's text.
                            ChainMonitorManager2.reportException(
                                    new ChainCompleteReportInfo(
                                            "business_order",
                                            "order_distribution_no_crowd",
                                            "order_distribution_fail",
                                            "net error fail " + orderInfo + wrapper.toString()));
                            dispatchAction();
                            // Only code 6 with a non-empty message gets a cancelable dialog
                            // showing that message; other responses on this path are only
                            // reported.
                            if (wrapper.response != null && wrapper.response.code == 6
                                    && !TextHighlightUtils.isEmptyOrNullText(wrapper.response.msg)) {
                                WmAlertDialog dialog = new WmAlertDialog.Builder(context)
                                        .setTitle(TextResources.getString(R.string.prompt_fail))
                                        .setMessage(wrapper.response.msg)
                                        .setPositiveButton(
                                                context.getString(R.string.retail_common_dialog_confirm),
                                                null)
                                        .create();
                                dialog.setCancelable(true);
                                dialog.show();
                            }
                        }

                        @Override
                        public void handleResult(@NonNull SelectDeliveryUseCase.DeliveryResult communication) {
                            // A result without json counts as a failure, and no order state
                            // changes.
                            if (null == communication.json) {
                                ChainMonitorManager2.reportException(
                                        new ChainCompleteReportInfo(
                                                "business_order",
                                                "order_distribution_no_crowd",
                                                "order_distribution_fail",
                                                "response null fail" + orderInfo));
                                dispatchAction();
                            } else {
                                ChainMonitorManager2.reportNormal(
                                        new ChainCompleteReportInfo(
                                                "business_order",
                                                "order_distribution_no_crowd",
                                                "order_distribution_success",
                                                null));
                                // On success the returned json is merged into the order, a
                                // broadcast announces the change, and the card list is refreshed
                                // before dispatchAction runs.
                                Order.updateOrderStatus(communication.json, order, context);
                                OrderBroadcastSender.broadcastOrderChanged(order,
                                        "local_preorder_status_change");
                                notifyDataChanged();
                                dispatchAction();
                                RetailMonitorReporter.getInstance()
                                        .reportRetailMonitorData("retail_complete_goods", false);

                            }
                        }
                    });
        }
    }

    //计时回调：超出出餐按钮时间窗口后切换为可出餐完成状态
    public CustomCountUpView.UpCountListener upCountListener = new CustomCountUpView.UpCountListener() {
        // Re-runs the window check from bindFoodDoneStatus for the current field order, with the
        // same three reference moments. A true result shows the button in the doing state; a false
        // result hides it and keeps the one-row layout.
        @Override
        public void onTick() {
            final Order order = PrepareOrderItem.this.order;
            if (order == null) {
                return;
            }
            final PoiInfo info = PoiManager.getInstance().getPoiInfo();
            RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
            // Without PoiInfo, as without an order, nothing changes on this tick.
            if (info == null) {
                return;
            }

            boolean isShowComplete = true;
            if (OrderUtils.isPreSaleOrder(order)) {
                isShowComplete =
                        TimeUtil2.getServerTimeMillis() - (order.estimateArrivalTime - info.preOrderReminder * 60)
                                * 1000L
                                <= TimeUnit.SECONDS.toMillis(retailPoiInfo.foodButtonTimeWindow) ?
                                false :
                                true;
            } else if (OrderUtils.hasDeliveryTime(order)) {
                isShowComplete =
                        TimeUtil2.getServerTimeMillis() - (order.delivery_btime - info.preOrderReminder * 60) * 1000L
                                <= TimeUnit.SECONDS.toMillis(retailPoiInfo.foodButtonTimeWindow) ?
                                false : true;
            } else {
                isShowComplete = TimeUtil2.getServerTimeMillis() - order.confirmTime * 1000L
                        <= TimeUnit.SECONDS.toMillis(retailPoiInfo.foodButtonTimeWindow) ?
                        false : true;
            }
            completeButton.setVisibility(isShowComplete ? View.VISIBLE : View.GONE);
            setBound(isShowComplete);
            if (isShowComplete) {
                statusText.setTextSize(16);
                statusText.setTextColor(
                        TextResources.getColor(R.color.retail_order_color_gray_666666));
                timeCountView.setTextSize(16);
                timeCountView.setTextColor(
                        TextResources.getColor(R.color.retail_order_color_gray_666666));
                statusText.setText(R.string.retail_order_prepare_status_doing);
                // The button's count-up is stopped once it has revealed the button, and its label
                // is set again.
                completeButton.stop();
                completeButton.setText(R.string.retail_order_prepare_status_complete);
            }
        }
    };

    /**
     * Counts down to the auto-dispatch moment using Android's CountDownTimer. Its views are held
     * only through weak references, so a pending timer does not keep them alive; once a view is
     * collected, the callbacks return without doing anything.
     */
    private static final class PickCountDownTimer extends CountDownTimer {

        public WeakReference<TextView> countdownTextRef;
        public WeakReference<View> completeViewRef;

        public PickCountDownTimer(long millisInFuture, long countDownInterval, final TextView countdownText,
                                  final View completeView) {
            super(millisInFuture, countDownInterval);
            this.countdownTextRef = new WeakReference<>(countdownText);
            this.completeViewRef = new WeakReference<>(completeView);

        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // Each tick shows the text and rewrites it as hours:minutes:seconds inside the
            // message.
            if (countdownTextRef == null) {
                return;
            }
            final TextView countdownText = this.countdownTextRef.get();
            if (countdownText == null) {
                return;
            }
            countdownText.setVisibility(View.VISIBLE);
            countdownText.setText(formatCountdown(millisUntilFinished));
        }

        @Override
        public final void onFinish() {
            if (countdownTextRef == null) {
                return;
            }
            final TextView countdownText = this.countdownTextRef.get();
            final View completeView = this.completeViewRef.get();
            // Both views must still exist; the countdown text is then hidden and the count-up view
            // shown.
            if (countdownText == null || completeView == null) {
                return;
            }
            countdownText.setVisibility(View.GONE);
            completeView.setVisibility(View.VISIBLE);
        }

        /**
         * Hours are not wrapped, so a day or more shows as 24 or above. Example: 3,725,000 ms
         * gives 1 h, 62 % 60 = 2 min and 3,725 % 60 = 5 s, so the message reads 01:02:05.
         */
        private String formatCountdown(long millisUntilFinished) {
            long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
            long minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
            long second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
            return String.format(Locale.getDefault(), "将在%02d:%02d:%02d后自动呼叫骑手", hours, minute, second);
        }
    }

}
