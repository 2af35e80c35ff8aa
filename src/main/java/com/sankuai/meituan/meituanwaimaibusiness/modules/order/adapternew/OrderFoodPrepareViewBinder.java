/*
 * Binds the food-preparation part of an order card in a list. For each order it picks between a
 * regular block and an SLA block, which live in one layout and are switched by visibility, and
 * shows whether preparation is done, its timers, the "complete" button and a slow-meal appeal
 * notice. bindData calls setOrder and then bindPrepareView. bindPrepareView calls updateTipTop,
 * which runs a countdown banner and then updateFoodButtons to show or hide the whole holder. A tap
 * on the complete button, once a time window has passed, goes through requestPrepareOrder to
 * handlePrepareResponse, which updates the order in place and rebinds only if the holder still
 * shows that order. The timer listeners read the holder's currentOrder, so setOrder must run
 * before any bound timer fires.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.LogisticsDispatchChecks;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderStatusHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.SendPrepareOrderResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.SendPrepareOrderService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.OrderCountDownView;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.CheckPoiAppealApi;
import com.sankuai.meituan.meituanwaimaibusiness.phf.DialogParams;
import com.sankuai.meituan.meituanwaimaibusiness.phf.PhfHelper;
import com.sankuai.meituan.meituanwaimaibusiness.phf.PhfOrderUtils;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.data.OrderTypeCache;
import com.sankuai.wme.inflater.ViewPreInflater;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.order.OrderDrawableRes;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Adapter for one card section; the tab type passed in changes which holders are hidden and
 * whether a server reply rebinds the card.
 */
public final class OrderFoodPrepareViewBinder extends OrderCacheAdapter {
    /**
     * Date pattern used both by TimeUtil2.formatTime and by SimpleDateFormat to print a
     * pre-order's completion clock time instead of an elapsed duration.
     */
    private final static String FORMAT_DELIVERY_TIME = "";

    /**
     * Wraps the view that createView inflated; ViewHolder's constructor binds all fields and
     * builds the timer listeners once per holder.
     */
    @Override
    public final BaseViewHolder<Order> createViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    static {
        Paladin.record(-8825316279860184524L);
    }

    public String pageTag;
    /*当前 orderTab 类型*/
    public int orderType;

    public OrderFoodPrepareViewBinder(String pageTag, int orderType) {
        this.pageTag = pageTag;
        this.orderType = orderType;
    }
    @Override
    public final View createView(ViewGroup parent) {
        // The parent's context is cast to Activity for the pre-inflater, so this binder only works
        // in lists hosted directly in an Activity context; any other context type throws
        // ClassCastException.
        return ViewPreInflater.getInstance().inflate((Activity) parent.getContext(), Paladin.trace(R.layout.new_item_order_food_prepare_layout), parent, false, null);
    }

    /**
     * Holds both the regular and the SLA views of one card; a recycled holder keeps whatever
     * visibility the last bindPrepareView left, which is why that method first resets notices and
     * tags.
     */
    public class ViewHolder extends BaseViewHolder<Order> {
        /**
         * Each field is filled by ButterKnife.bind in the constructor and must match a view in the
         * inflated layout, or binding fails at construction.
         */
        @BindView(2131427548)
        public LinearLayout foodPrepareBottomLine;
        @BindView(2131428118)
        public TextView foodStatus;
        /**
         * Count-up view used as the regular "complete" button; it stays a timer only so that
         * foodCompleteListener can re-check the time window on each tick.
         */
        @BindView(2131428105)
        public CustomCountUpView foodComplete;
        @BindView(2131428104)
        public TextView foodAlreadyComplete;
        @BindView(2131428106)
        public TextView foodDec;
        @BindView(2131429635)
        public TextView mTimePreTitle;
        /**
         * Elapsed time since confirmation for non-pre-orders, or a fixed text once preparation is
         * done.
         */
        @BindView(2131428119)
        public CustomCountUpView foodTime;
        @BindView(2131428110)
        public TextView foodPhfExplain;
        @BindView(2131429460)
        public TextView slaAlreadyComplete;
        @BindView(2131429470)
        public TextView slaFoodtimeDec;
        @BindView(2131429475)
        public TextView mSlaTimePreTitle;
        /**
         * Countdown to the SLA send-out deadline; when it ends, slaFoodDowntimeListener swaps it
         * for slaFoodUptime.
         */
        @BindView(2131429462)
        public CustomCountDownView slaFoodDowntime;
        @BindView(2131429469)
        public CustomCountUpView slaFoodUptime;
        /**
         * Count-up view used as the SLA "complete" button, driven the same way as foodComplete.
         */
        @BindView(2131429461)
        public CustomCountUpView slaFoodButton;
        @BindView(2131429468)
        public TextView slaFoodStatus;
        @BindView(2131429464)
        public TextView slaFoodPhfExplain;
        @BindView(2131429465)
        public ConstraintLayout slaFoodRl;
        /**
         * Not-on-time tag of the regular block; its SLA twin is slaNonMealOnTimeTag, and
         * bindPrepareView shows at most one of them.
         */
        @BindView(2131428842)
        public TextView nonMealOnTimeTag;
        @BindView(2131429471)
        public TextView slaNonMealOnTimeTag;
        /**
         * Appeal countdown of the regular block; the appeal section in bindPrepareView starts it
         * with the remaining appeal time.
         */
        @BindView(2131428112)
        public CustomCountDownView foodPrepareSlowButton;
        @BindView(2131428486)
        public LinearLayout llFoodPrepareSlowButton;
        @BindView(2131429296)
        public RelativeLayout rlSlowNoticeGrey;
        @BindView(2131429474)
        public TextView slaTextGrey;
        @BindView(2131428115)
        public TextView foodPrepareTextGrey;
        @BindView(2131429350)
        public ImageView salQuestionGrey;
        @BindView(2131428160)
        public ImageView greyFoodQuestion;
        @BindView(2131429310)
        public RelativeLayout rlSlaNoticeGrey;
        @BindView(2131429309)
        public RelativeLayout rlSlaFoodSlowNotice;
        @BindView(2131428114)
        public TextView foodPrepareText;
        @BindView(2131429295)
        public RelativeLayout rlFoodPrepareSlowNotice;
        @BindView(2131429473)
        public TextView slaText;
        @BindView(2131429466)
        public CustomCountDownView slaFoodSlowBtn;
        /**
         * Top banner whose countdown updateTipTop starts and restarts.
         */
        @BindView(2131430154)
        public OrderCountDownView viewTipTop;
        @BindView(2131428539)
        public LinearLayout llSlaFoodSlowButton;

        /**
         * 蒙版
         */
        @BindView(2131428159)
        public View mItemMatte;

        /**
         * Listeners are made once in the constructor and re-attached by setOrder, so they read the
         * current order rather than one captured at creation.
         */
        public CustomCountUpView.UpCountListener foodCompleteListener;
        public CustomCountUpView.UpCountListener slaFoodButtonListener;

        public CustomCountDownView.DownCountListener slaFoodDowntimeListener;
        public CustomCountDownView.DownCountListener slaFoodSlowListener;

        public CustomCountDownView.DownCountListener foodPrepareSlowListener;

        /**
         * Order last passed to setOrder; timer callbacks and handlePrepareResponse read it to act
         * on, or compare against, the card now shown.
         */
        public Order currentOrder;
        /**
         * True only while the regular food-done block is shown; bindPrepareView and
         * updateFoodButtons use it, with slaFoodRl's visibility, to know whether any food block is
         * on screen.
         */
        public boolean foodDoneState = false; // 准备完成状态

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // On each tick, checks whether the complete button's time window has passed; once it
            // has, the count-up stops and the button takes the action style with its final label.
            foodCompleteListener = new CustomCountUpView.UpCountListener() {
                @Override
                public void onTick() {
                    Order order = getCurrentOrder();
                    if (order == null) {
                        return;
                    }
                    PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                    if (poiInfo == null) {
                        return;
                    }
                    boolean isPreOrder = order.isPreOrder();
                    // Reference time in seconds is confirmTime, or for a pre-order delivery_btime
                    // minus preOrderReminder minutes. For example, confirmTime 1000 and
                    // foodButtonTimeWindow 120 give 1,100,000 − 1,000,000 = 100,000 ms at server
                    // time 1,100,000 ms, not over 120,000 ms, so nothing changes; at 1,121,000 ms
                    // the 121,000 ms difference is over it. A pre-order with delivery_btime 5000
                    // and reminder 10 uses 4400 instead.
                    boolean isGray = TimeUtil2.getServerTimeMillis() - (isPreOrder ? order.delivery_btime - (poiInfo.preOrderReminder * 60) : order.confirmTime) * 1000L > TimeUnit.SECONDS.toMillis(poiInfo.foodButtonTimeWindow);
                    ViewHolder.this.foodComplete.setVisibility(View.VISIBLE);
                    if (isGray) {
                        ViewHolder.this.foodComplete.stop();
                        applyActionStyle(ViewHolder.this.foodComplete);
                        ViewHolder.this.foodComplete.setText(poiInfo.isDessert() ? R.string.food_complete : R.string.goods_complete);
                    }
                }
            };
            // Same window check as foodCompleteListener, applied to the SLA complete button.
            slaFoodButtonListener = new CustomCountUpView.UpCountListener() {
                @Override
                public void onTick() {
                    Order order = getCurrentOrder();
                    if (order == null) {
                        return;
                    }
                    PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                    if (poiInfo == null) {
                        return;
                    }
                    boolean isPreOrder = order.isPreOrder();
                    boolean isGray = TimeUtil2.getServerTimeMillis() - (isPreOrder ? order.delivery_btime - (poiInfo.preOrderReminder * 60) : order.confirmTime) * 1000L > TimeUnit.SECONDS.toMillis(poiInfo.foodButtonTimeWindow);
                    ViewHolder.this.slaFoodButton.setVisibility(View.VISIBLE);
                    if (isGray) {
                            ViewHolder.this.slaFoodButton.stop();
                            applyActionStyle(ViewHolder.this.slaFoodButton);
                            // The label chosen here depends on isDessert, while bindPrepareView
                            // always sets food_complete on this button, so the text can change at
                            // the tick that ends the window.
                            ViewHolder.this.slaFoodButton.setText(poiInfo.isDessert() ? R.string.food_complete : R.string.goods_complete);
                    }
                }
            };

            // Only onFinish matters: when the send-out deadline countdown reaches zero, the block
            // switches to counting up past the deadline.
            slaFoodDowntimeListener = new CustomCountDownView.DownCountListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    Order order = getCurrentOrder();
                    if (order == null) {
                        return;
                    }
                    // Both helpers set the shared mSlaTimePreTitle, so the later call, here with
                    // false, decides that title's visibility.
                    ViewHolder.this.setSlaUptimeVisible(true);
                    ViewHolder.this.setSlaDowntimeVisible(false);
                    ViewHolder.this.slaFoodtimeDec.setText(R.string.sla_foodtime_up_title);
                    // As in bindPrepareView, a count-up start is an epoch time in ms, so this
                    // counts from the deadline (seconds × 1000).
                    ViewHolder.this.slaFoodUptime.startTimer(order.foodDoneInfo.foodSendOutTimeDeadline * 1000L);
                }
            };

            // When the SLA appeal countdown ends, asks for the order again by view_id so the card
            // can be rebuilt with the expired appeal state.
            slaFoodSlowListener = new CustomCountDownView.DownCountListener() {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    Order order = getCurrentOrder();
                    if (order == null) {
                        return;
                    }
                    //刷新接口
                    OrderRequest.builder().timeout(order.view_id).build().load();
                }
            };

            // Same refresh as slaFoodSlowListener, for the regular block's appeal countdown.
            foodPrepareSlowListener = new CustomCountDownView.DownCountListener() {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    Order order = getCurrentOrder();
                    if (order == null) {
                        return;
                    }
                    //刷新接口
                    OrderRequest.builder().timeout(order.view_id).build().load();
                }
            };
        }

        private Order getCurrentOrder() {
            return currentOrder;
        }

        /**
         * Records the order and re-attaches all five timer listeners; bindData calls it first, and
         * updateTipTop calls it again on each banner refresh.
         */
        public final void setOrder(Order order) {
            currentOrder = order;
            foodComplete.setCustomUpCountListener(foodCompleteListener);
            slaFoodButton.setCustomUpCountListener(slaFoodButtonListener);
            slaFoodDowntime.setCustomDownCountListener(slaFoodDowntimeListener);
            slaFoodSlowBtn.setCustomDownCountListener(slaFoodSlowListener);
            foodPrepareSlowButton.setCustomDownCountListener(foodPrepareSlowListener);
        }

        /**
         * Retail shops get the goods wording and all other shops the food wording.
         */
        private void updateCompleteText() {
            if (PoiLicenseHelper.isRetailPoi()) {
                foodAlreadyComplete.setText(R.string.good_ready);
            } else {
                foodAlreadyComplete.setText(R.string.food_ready);
            }
        }

        /**
         * Shows or hides the whole regular block, including the elapsed-time row, and records the
         * state for later checks.
         */
        private void setFoodDoneState(boolean state){
            foodDoneState = state;
            foodStatus.setVisibility(state ? View.VISIBLE : View.GONE);
            foodComplete.setVisibility(state ? View.VISIBLE : View.GONE);
            foodAlreadyComplete.setVisibility(state ? View.VISIBLE : View.GONE);
            foodDec.setVisibility(state ? View.VISIBLE : View.GONE);
            setTimeVisible(state);
            // A hidden block's timer stops with it.
            if (!state) {
                foodComplete.stop();
            }
        }

        private void setTimeVisible(final boolean visible) {
            mTimePreTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
            foodTime.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * Shares mSlaTimePreTitle with setSlaDowntimeVisible; of each pair of calls, the one made
         * last sets the title.
         */
        private void setSlaUptimeVisible(final boolean visible) {
            mSlaTimePreTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
            slaFoodUptime.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * See setSlaUptimeVisible: the title follows whichever of the two helpers ran last.
         */
        private void setSlaDowntimeVisible(final boolean visible) {
            mSlaTimePreTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
            slaFoodDowntime.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public final void bindData(Order order, int position) {
            setOrder(order);
            bindPrepareView(this, order);
            OrderBinderUtil.updateOrderItemVisibility(order, mItemMatte);
        }
    }

    /**
     * Rebuilds the whole food section for one order: block choice, titles, done or pending state
     * with timers, description texts, tags, click handlers and the appeal notice. It is also
     * called again from handlePrepareResponse after a successful request.
     */
    public final void bindPrepareView(final ViewHolder holder, Order order) {
        // Both appeal notices start hidden; the appeal section at the end shows one again only
        // when there is notice content.
        holder.rlSlaFoodSlowNotice.setVisibility(View.GONE);
        holder.rlFoodPrepareSlowNotice.setVisibility(View.GONE);
        boolean isPreOrder = order.isPreOrder();
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();

        // A food block is shown only with shop info, a foodDoneInfo that asks for it, and neither
        // rider nor merchant dispatch. SLA orders get slaFoodRl and other orders get the regular
        // block; the other one is hidden.
        if (poiInfo != null && order != null && order.foodDoneInfo != null && order.foodDoneInfo.isShowFoodDoneBlock() && !LogisticsDispatchChecks.isRiderDispatched(order.orderLogistics) && !LogisticsDispatchChecks.isMerchantDispatched(order.orderLogistics)) {
            if (order.isSlaOrder()) {
                holder.slaFoodRl.setVisibility(View.VISIBLE);
                holder.setFoodDoneState(false);
            } else {
                holder.setFoodDoneState(true);
                holder.slaFoodRl.setVisibility(View.GONE);
            }
        } else {
            holder.setFoodDoneState(false);
            holder.slaFoodRl.setVisibility(View.GONE);
            // With no food block, the bottom line is hidden only for a merchant-dispatched
            // non-pre-order whose runLegDelayTime is above zero; every other case shows it.
            if (LogisticsDispatchChecks.isMerchantDispatched(order.orderLogistics) && !isPreOrder) {
                if (order.orderLogistics.runLegDelayTime > 0) {
                    holder.foodPrepareBottomLine.setVisibility(View.GONE);
                } else {
                    holder.foodPrepareBottomLine.setVisibility(View.VISIBLE);
                }
            } else {
                holder.foodPrepareBottomLine.setVisibility(View.VISIBLE);
            }
        }

        holder.nonMealOnTimeTag.setVisibility(View.GONE);
        holder.slaNonMealOnTimeTag.setVisibility(View.GONE);

        // Runs before the early return below, so the banner and the holder's show or hide decision
        // are made even when no food block is shown.
        updateTipTop(holder.itemView.getContext(), holder, order);

        // Stops when neither block is shown; everything below reads order.foodDoneInfo, which is
        // non-null whenever either block was made visible above.
        if (!holder.foodDoneState && holder.slaFoodRl.getVisibility() == View.GONE) {
            return;
        }

        // Retail shops always use the goods title on the regular view; for other shops the title
        // goes to the block that matches the order type.
        if (PoiLicenseHelper.isRetailPoi()) {
            holder.foodStatus.setText(isPreOrder ? R.string.pre_order_good_prepare_title : R.string.good_prepare_title);
        } else {
            if (order.isSlaOrder()) {
                holder.slaFoodtimeDec.setText(isPreOrder ? R.string.pre_order_food_prepare_title : R.string.food_prepare_title);
            } else {
                holder.foodStatus.setText(isPreOrder ? R.string.pre_order_food_prepare_title : R.string.food_prepare_title);
            }
        }
        holder.updateCompleteText();

        // Completion time in seconds, chosen in this order: foodDoneTime, then logistics
        // fetchTime, then utime for status 9, marked not completed, then confirmTime for status 8,
        // with no duration shown. For example, foodDoneTime 0 and fetchTime 1700 give completeTime
        // 1700, unComplete false and showDowntime true. Zero means still in preparation.
        long completeTime = 0;
        boolean unComplete = false;
        boolean showDowntime = true;
        if (order.foodDoneInfo.foodDoneTime > 0) {
            completeTime = order.foodDoneInfo.foodDoneTime;

        } else if (order.orderLogistics != null && order.orderLogistics.fetchTime > 0) {
            completeTime = order.orderLogistics.fetchTime;

        } else if (order.order_status == 9) {
            completeTime = order.utime;
            unComplete = true;

        } else if (order.order_status == 8) {
            //订单确认时间
            completeTime = order.confirmTime;
            showDowntime = false;

        }
        final boolean isOrderStatus8 = order.order_status == 8 ? true : false;

        // A positive completeTime means preparation has ended one way or another, so buttons and
        // running timers are stopped and a fixed result is shown.
        if (completeTime > 0) {
            if (order.isSlaOrder()) {
                holder.slaFoodButton.stop();
                holder.slaFoodButton.setVisibility(View.GONE);
                holder.slaAlreadyComplete.setVisibility(View.VISIBLE);
                holder.slaFoodStatus.setVisibility(View.GONE);
                holder.slaFoodUptime.stop();
                holder.slaFoodDowntime.stop();
                // Called in this order, mSlaTimePreTitle ends up visible with the downtime view,
                // which now carries fixed text instead of a countdown.
                holder.setSlaUptimeVisible(false);
                holder.setSlaDowntimeVisible(true);
                if (unComplete == true) {
                    holder.slaFoodtimeDec.setText(R.string.food_prepare_title);
                    holder.slaAlreadyComplete.setText(R.string.food_un_complete);
                } else {
                    holder.slaFoodtimeDec.setText(R.string.sla_food_prepare_ready_time_title);
                    holder.slaAlreadyComplete.setText(R.string.food_ready);
                }
                // For pre-orders the title and status are overridden, and the downtime view shows
                // the completion clock time rather than a duration.
                if (isPreOrder) {
                    holder.slaFoodtimeDec.setText(R.string.pre_order_food_prepare_title);
                    holder.slaFoodStatus.setVisibility(View.GONE);
                    holder.slaAlreadyComplete.setVisibility(View.VISIBLE);
                    if (unComplete == true) {
                        holder.slaAlreadyComplete.setText(R.string.food_un_complete);
                    } else {
                        holder.slaAlreadyComplete.setText(R.string.food_ready);
                    }
                    holder.slaFoodDowntime.setText(TimeUtil2.formatTime(FORMAT_DELIVERY_TIME, completeTime * 1000L));
                } else {
                    if (showDowntime) {
                        //已经完成准备，显示 “准备/送出用时”
                        holder.slaFoodDowntime.setText(order.confirmTime <= 0 ? "" : TimeUtil2.formatChinese((completeTime - order.confirmTime) * 1000L));
                    } else {
                        holder.slaFoodDowntime.setText("");
                    }
                }
            } else {
                holder.foodComplete.stop();
                holder.foodComplete.setVisibility(View.GONE);
                int foodReadyResId = R.string.food_prepare_complete;
                // Both branches use the same colour; the text ends up as food_un_complete when
                // unComplete is set, otherwise food_prepare_complete for retail and food_ready for
                // everyone else.
                if (unComplete == false && isOrderStatus8 == false) {
                    holder.foodAlreadyComplete.setTextColor(TextResources.getColor4(R.color.gray_91949E));
                    holder.foodAlreadyComplete.setText(!PoiLicenseHelper.isRetailPoi() ? R.string.food_ready : foodReadyResId);
                } else {
                    holder.foodAlreadyComplete.setTextColor(TextResources.getColor4(R.color.gray_91949E));
                    holder.foodAlreadyComplete.setText(unComplete ? R.string.food_un_complete : (PoiLicenseHelper.isRetailPoi() ? foodReadyResId : R.string.food_ready));
                }
                holder.foodAlreadyComplete.setVisibility(View.VISIBLE);
                holder.foodTime.stop();
                // Pre-orders show the completion clock time; other orders show the H:M:S elapsed
                // time from confirmation, left empty for status 8 or a missing confirmTime.
                if (isPreOrder) {
                    holder.foodTime.setText(new SimpleDateFormat(FORMAT_DELIVERY_TIME).format(new Date(completeTime * 1000L)));
                } else {
                    holder.foodTime.setText(order.confirmTime <= 0 || !showDowntime ? "" :
                            TimeUtil2.formatHms((completeTime - order.confirmTime) * 1000L));
                }
            }
        } else {
            //如果是餐快达
            if (order.isSlaOrder()) {
                // With no shop info nothing in the pending SLA state is updated, because the
                // window check needs shop settings.
                if (poiInfo != null) {
                    holder.slaAlreadyComplete.setVisibility(View.GONE);
                    // PHF sub-orders get no complete button.
                    if (order.isPhfSub()) {
                        holder.slaFoodButton.stop();
                        holder.slaFoodButton.setVisibility(View.GONE);
                    } else {
                        holder.slaFoodButton.setVisibility(View.VISIBLE);
                        OrderBinderUtil.reportOrderTabOnly(holder.context, PoiLicenseHelper.getAccountId(), String.valueOf(order.view_id));
                        // 当前时间
                        long currentTime = TimeUtil2.getServerTimeMillis();
                        // 计算准备完成按钮
                        long diffTime = currentTime - (isPreOrder ? order.delivery_btime - poiInfo.preOrderReminder * 60 : order.confirmTime) * 1000L;
                        boolean isGray = diffTime > TimeUnit.SECONDS.toMillis(poiInfo.foodButtonTimeWindow);
                        // Before the window has passed, the button is gray and a count-up starts
                        // so that slaFoodButtonListener's onTick re-checks the window and switches
                        // the style when it passes; after the window it is static in the action
                        // style.
                        if (!isGray) {
                            applyGrayStyle(holder.slaFoodButton);
                            holder.slaFoodButton.setDisplayTime(false);
                            holder.slaFoodButton.startTimer(System.currentTimeMillis());
                        } else {
                            applyActionStyle(holder.slaFoodButton);
                            holder.slaFoodButton.stop();
                        }
                        holder.slaFoodButton.setText(R.string.food_complete);
                    }
                    // Pre-orders show a fixed description and no timers at all.
                    if (isPreOrder) {
                        holder.slaFoodStatus.setVisibility(View.VISIBLE);
                        holder.slaFoodStatus.setText(R.string.pre_order_food_prepare_dec);
                        holder.slaFoodDowntime.stop();
                        holder.slaFoodUptime.stop();
                        holder.setSlaDowntimeVisible(false);
                        holder.setSlaUptimeVisible(false);
                    } else {
                        holder.slaFoodStatus.setVisibility(View.GONE);
                        // Before the send-out deadline, counts down the remaining ms, for example
                        // deadline 2000 s at server time 1,900,000 ms gives 100,000 ms;
                        // afterwards, counts up from the deadline. The countdown's end hands over
                        // to count-up through slaFoodDowntimeListener.
                        if (order.foodDoneInfo.foodSendOutTimeDeadline * 1000L > TimeUtil2.getServerTimeMillis()) {
                            holder.setSlaDowntimeVisible(true);
                            holder.setSlaUptimeVisible(false);
                            holder.slaFoodtimeDec.setText(R.string.sla_foodtime_down_title);
                            holder.slaFoodDowntime.startTimer(order.foodDoneInfo.foodSendOutTimeDeadline * 1000L - TimeUtil2.getServerTimeMillis());
                        } else {
                            holder.setSlaUptimeVisible(true);
                            holder.setSlaDowntimeVisible(false);
                            holder.slaFoodtimeDec.setText(R.string.sla_foodtime_up_title);
                            holder.slaFoodUptime.startTimer(order.foodDoneInfo.foodSendOutTimeDeadline * 1000L);
                        }
                    }
                }
            } else {
                // Regular pending state: the same window logic as the SLA path, but the label
                // depends on isDessert.
                if (poiInfo != null) {
                    if (order.isPhfSub()) {
                        holder.foodComplete.stop();
                        holder.foodComplete.setVisibility(View.GONE);
                    } else {
                        // 当前时间
                        long currentTime = TimeUtil2.getServerTimeMillis();
                        // 计算准备完成按钮
                        long diffTime = currentTime - (isPreOrder ? order.delivery_btime - poiInfo.preOrderReminder * 60 : order.confirmTime) * 1000L;
                        boolean isGray = diffTime > TimeUnit.SECONDS.toMillis(poiInfo.foodButtonTimeWindow);
                        holder.foodComplete.setText(poiInfo.isDessert() ? R.string.food_complete : R.string.goods_complete);
                        holder.foodComplete.setVisibility(View.VISIBLE);
                        OrderBinderUtil.reportOrderTabOnly(holder.context, PoiLicenseHelper.getAccountId(), String.valueOf(order.view_id));
                        if (!isGray) {
                            applyGrayStyle(holder.foodComplete);
                            holder.foodComplete.setDisplayTime(false);
                            holder.foodComplete.startTimer(System.currentTimeMillis());
                        } else {
                            applyActionStyle(holder.foodComplete);
                            holder.foodComplete.stop();
                        }
                    }
                    holder.foodAlreadyComplete.setVisibility(View.GONE);
                    // Pre-orders hide the elapsed row; other orders count up from confirmation
                    // (seconds × 1000).
                    if (isPreOrder) {
                        holder.foodTime.stop();
                        holder.foodTime.setText("");
                        holder.setTimeVisible(false);
                    } else {
                        holder.foodTime.startTimer(order.confirmTime * 1000L);
                    }
                }
            }
        }

        // Chooses the regular block's description line; the SLA block has only the device and PHF
        // texts below.
        if (!order.isSlaOrder()) {
            Context context = holder.itemView.getContext();
            // unComplete is checked too because status 9 with utime 0 leaves completeTime at 0
            // while marking the order not completed; that case shows no description.
            if (completeTime <= 0 && unComplete == false) {
                if (isPreOrder) {
                    int foodReadyResId = PoiLicenseHelper.isRetailPoi() ? R.string.pre_order_good_prepare_dec : R.string.pre_order_food_prepare_dec;
                    holder.foodDec.setVisibility(View.VISIBLE);
                    holder.foodDec.setText(foodReadyResId);
                } else {
                    // Without logistics, or without a successful logistics code, the generic
                    // prompt is shown. Otherwise the text depends on self delivery and on
                    // logistics_status: status 0 and the listed statuses get the minutes message,
                    // and any other status hides the line.
                    if (order.orderLogistics == null || !DeliveryCodeUtils.isSuccessfulCode(order.orderLogistics.code)) {
                        int foodReadyResId = R.string.food_prepare_dec;
                        if (PoiLicenseHelper.isRetailPoi()) {
                            foodReadyResId = R.string.good_prepare_dec;
                        }
                        holder.foodDec.setVisibility(View.VISIBLE);
                        holder.foodDec.setText(foodReadyResId);
                    } else {
                        if (order.isChangeToSelfLogistics()) {
                            //自配送X分钟送达
                            int foodReadyResId = PoiLicenseHelper.isRetailPoi() ? R.string.good_prepare_dec_x_minute : R.string.food_prepare_dec_x_minute;
                            holder.foodDec.setVisibility(View.VISIBLE);
                            // diningMinutes fills the string resource's placeholder, so 15 shows
                            // as "15" in the text.
                            holder.foodDec.setText(String.format(context.getString(foodReadyResId), String.valueOf(order.foodDoneInfo.diningMinutes)));
                        } else if (order.logistics_status == 0) {
                            holder.foodDec.setVisibility(View.VISIBLE);
                            int foodReadyResId = PoiLicenseHelper.isRetailPoi() ? R.string.good_prepare_dec_x_minute_plz_dispatch_rider : R.string.food_prepare_dec_x_minute_plz_dispatch_rider;
                            holder.foodDec.setText(String.format(context.getString(foodReadyResId), String.valueOf(order.foodDoneInfo.diningMinutes)));
                        } else if (order.logistics_status == 5 ||
                                order.logistics_status == 10 ||
                                order.logistics_status == 15 ||
                                order.logistics_status == 100 ||
                                order.logistics_status == 200
                        ) {
                            int foodReadyResId = PoiLicenseHelper.isRetailPoi() ? R.string.good_prepare_dec_x_minute : R.string.food_prepare_dec_x_minute;
                            holder.foodDec.setVisibility(View.VISIBLE);
                            holder.foodDec.setText(String.format(context.getString(foodReadyResId), String.valueOf(order.foodDoneInfo.diningMinutes)));
                        } else {
                            holder.foodDec.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                holder.foodDec.setVisibility(View.GONE);
            }
            // Device info, when present, overrides whatever description was chosen above and
            // forces the line visible.
            if (!TextUtils.isEmpty(order.foodDoneInfo.foodSendDeviceInfo)) {
                holder.foodDec.setVisibility(View.VISIBLE);
                holder.foodDec.setText(order.foodDoneInfo.foodSendDeviceInfo);
            }
            holder.foodPhfExplain.setVisibility(View.GONE);
            // The PHF explanation shows for a sub-order below logistics status 20 with content; a
            // main order also needs food done. Both write the same view, so when both hold the
            // text is the same.
            if (order.isPhfSub() && order.logistics_status < 20 && !TextUtils.isEmpty(order.foodDoneInfo.phfFoodDoneContent)) {
                holder.foodPhfExplain.setVisibility(View.VISIBLE);
                holder.foodPhfExplain.setText(order.foodDoneInfo.phfFoodDoneContent);
            }
            if (order.isPhfMain() && order.foodDoneInfo.isfoodDone() && order.logistics_status < 20 && !TextUtils.isEmpty(order.foodDoneInfo.phfFoodDoneContent)) {
                holder.foodPhfExplain.setVisibility(View.VISIBLE);
                holder.foodPhfExplain.setText(order.foodDoneInfo.phfFoodDoneContent);
            }
        } else {
            // In the SLA block, device info reuses the status line, replacing any text set there
            // earlier.
            if (!TextUtils.isEmpty(order.foodDoneInfo.foodSendDeviceInfo)) {
                holder.slaFoodStatus.setVisibility(View.VISIBLE);
                holder.slaFoodStatus.setText(order.foodDoneInfo.foodSendDeviceInfo);
            }

            holder.slaFoodPhfExplain.setVisibility(View.GONE);
            if (order.isPhfSub() && order.logistics_status < 20 && !TextUtils.isEmpty(order.foodDoneInfo.phfFoodDoneContent)) {
                holder.slaFoodPhfExplain.setVisibility(View.VISIBLE);
                holder.slaFoodPhfExplain.setText(order.foodDoneInfo.phfFoodDoneContent);
            }
            if (order.isPhfMain() && order.foodDoneInfo.isfoodDone() && order.logistics_status < 20 && !TextUtils.isEmpty(order.foodDoneInfo.phfFoodDoneContent)) {
                holder.slaFoodPhfExplain.setVisibility(View.VISIBLE);
                holder.slaFoodPhfExplain.setText(order.foodDoneInfo.phfFoodDoneContent);
            }
        }

        // With the gray flag on, notOnTimeSendoutTips is used as is, and empty tips hide both
        // tags; otherwise the tips show only when sendoutSlow is set.
        String lunchDesc = null;
        if (CommonGrayManager.isGray("")) {
            lunchDesc = order.notOnTimeSendoutTips;
        } else if (order.sendoutSlow && !TextUtils.isEmpty(order.sendoutSlowTips)) {
            lunchDesc = order.sendoutSlowTips;
        }

        // Only the tag of the block matching the order type is shown.
        if (!TextUtils.isEmpty(lunchDesc)) {
            if (!order.isSlaOrder()) {
                holder.nonMealOnTimeTag.setVisibility(View.VISIBLE);
                holder.nonMealOnTimeTag.setText(lunchDesc);
                holder.slaNonMealOnTimeTag.setVisibility(View.GONE);
            } else {
                holder.slaNonMealOnTimeTag.setVisibility(View.VISIBLE);
                holder.slaNonMealOnTimeTag.setText(lunchDesc);
                holder.nonMealOnTimeTag.setVisibility(View.GONE);
            }
        } else {
            holder.nonMealOnTimeTag.setVisibility(View.GONE);
            holder.slaNonMealOnTimeTag.setVisibility(View.GONE);
        }


        // Last word on the "already complete" label for non-retail shops. Status 8 is checked
        // before fetchTime here, and fetchTime or status 9 give food_un_complete. For example,
        // foodDoneTime 0 with fetchTime set replaces the food_ready chosen earlier with
        // food_un_complete; with none of these conditions the label is hidden.
        if (!PoiLicenseHelper.isRetailPoi()) {
            TextView alreadyCompleteShow = order.isSlaOrder() ? holder.slaAlreadyComplete : holder.foodAlreadyComplete;
            TextView alreadyCompleteHide = order.isSlaOrder() ? holder.foodAlreadyComplete : holder.slaAlreadyComplete;
            alreadyCompleteHide.setVisibility(View.GONE);
            alreadyCompleteShow.setVisibility(View.VISIBLE);
            if (order.foodDoneInfo.foodDoneTime > 0) {
                alreadyCompleteShow.setText(R.string.food_ready);
            } else if (order.order_status == 8) {
                alreadyCompleteShow.setText(R.string.food_un_complete);
            } else if (order.orderLogistics != null && order.orderLogistics.fetchTime > 0) {
                alreadyCompleteShow.setText(R.string.food_un_complete);
            } else if (order.order_status == 9) {
                alreadyCompleteShow.setText(R.string.food_un_complete);
            } else {
                alreadyCompleteShow.setVisibility(View.GONE);
            }
        }
        // Click handlers are set again on every bind and capture this call's order and poiInfo; a
        // later bind replaces them.
        holder.llSlaFoodSlowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAppealClick(v, poiInfo, order, holder);
            }
        });
        holder.llFoodPrepareSlowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAppealClick(v, poiInfo, order, holder);
            }
        });
        // The window is checked again at tap time, since the button's style may lag. Too early
        // shows a toast; otherwise the tap is reported, and PHF main orders may first get a
        // confirmation dialog. This path never shows onFoodCompleteClick's first-tap dialog.
        holder.slaFoodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 当前时间
                long currentTime = TimeUtil2.getServerTimeMillis();
                // 计算准备完成按钮
                long diffTime = currentTime - (isPreOrder ? order.delivery_btime - poiInfo.preOrderReminder * 60 : order.confirmTime) * 1000L;
                boolean isGray = diffTime > TimeUnit.SECONDS.toMillis(poiInfo.foodButtonTimeWindow);
                if (!isGray) {
                    if (isPreOrder) {
                        ToastUtils2.showToastRes(R.string.prepare_gray_pre_desc);
                    } else {
                        ToastUtils2.showToastRes(R.string.prepare_gray_desc);
                    }
                } else {
                    OrderBinderUtil.reportOrderTabWithOrder(view.getContext(), orderType, "", "", String.valueOf(order.view_id));
                    if (order.isPhfMain() && PhfHelper.shouldShowCompleteDialog()) {
                        PhfHelper.showDialog(holder.itemView.getContext(), "", PhfHelper.getCompleteConfirmMessage(order), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPrepareOrder(holder, order);
                            }
                        }, null, new DialogParams.PhfDialogCallback() {
                            // Either button records the dialog as shown when its checkbox was
                            // ticked; only the confirm listener sends the request.
                            @Override
                            public void onNegative(DialogInterface dialog, boolean check) {
                                if (check) {
                                    PhfHelper.markCompleteShown();
                                }
                            }

                            @Override
                            public void onPositive(DialogInterface dialog, boolean check) {
                                if (check) {
                                    PhfHelper.markCompleteShown();
                                }
                            }
                        }).show();
                    } else {
                        requestPrepareOrder(holder, order);
                    }
                }
            }
        });

        // Same window check as the SLA button, but passing taps go through onFoodCompleteClick and
        // its first-tap dialog.
        holder.foodComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 当前时间
                long currentTime = TimeUtil2.getServerTimeMillis();
                // 计算准备完成按钮
                long diffTime = currentTime - (isPreOrder ? order.delivery_btime - poiInfo.preOrderReminder * 60 : order.confirmTime) * 1000L;
                boolean isGray = diffTime > TimeUnit.SECONDS.toMillis(poiInfo.foodButtonTimeWindow);
                if (!isGray) {
                    if (isPreOrder) {
                        ToastUtils2.showToastRes(R.string.prepare_gray_pre_desc);
                    } else {
                        ToastUtils2.showToastRes(R.string.prepare_gray_desc);
                    }
                } else {
                    OrderBinderUtil.reportOrderTabWithOrder(v.getContext(), orderType, "", "", String.valueOf(order.view_id));
                    onFoodCompleteClick(holder, order, v);
                }
            }
        });

        // The appeal section runs only when there is non-empty notice content; otherwise the else
        // branch clears all four notice layouts.
        if (!(order == null || order.appealInfo == null || order.appealInfo.appealStatusInfo == null || order.appealInfo.appealStatusInfo.orderAppealNoticeContent == null || order.appealInfo.appealStatusInfo.orderAppealNoticeContent.equals(""))) {
            int orderAppealStatus = order.appealInfo.appealStatusInfo.orderAppealStatus;
            String orderAppealNoticeContent = order.appealInfo.appealStatusInfo.orderAppealNoticeContent;
            // Whole minutes for the notice dialog by integer division: 1800 s gives "30" and 90 s
            // gives "1".
            String orderAppealTimeout = String.valueOf(order.appealInfo.appealStatusInfo.orderAppealTimeout / 60);
            // 剩余可申请时间
            long endTime = (order.appealInfo.appealStatusInfo.riderNoticeMealSlowTime + order.appealInfo.appealStatusInfo.orderAppealTimeout) * 1000L - TimeUtil2.getServerTimeMillis();
            int mealSlowType = order.appealInfo.appealStatusInfo.mealSlowType;
            holder.slaFoodSlowBtn.setFormat(2);
            holder.foodPrepareSlowButton.setFormat(2);
            RelativeLayout relativeLayoutYellow,relativeLayoutRed;
            LinearLayout sdlaRedLL,prepareRedLL;
            TextView slaTitle,prepareFoodTitle;
            CustomCountDownView sdlaRedTime;
            RelativeLayout relativeLayoutSlaGray,relativeLayoutSlaGrayYellow;
            TextView greySlaTitle,prepareFoodTitleGray;
            PoiInfo poiInfoApply;
            ImageView salQuestionImage;
            // The locals are filled by order type: relativeLayoutYellow, sdlaRedLL, slaTitle,
            // sdlaRedTime, relativeLayoutSlaGray, greySlaTitle and salQuestionImage point at the
            // matching block's views, and relativeLayoutRed, prepareRedLL, prepareFoodTitle,
            // relativeLayoutSlaGrayYellow and prepareFoodTitleGray point at the other block's
            // views, which are hidden.
            if (order.isSlaOrder()) {
                relativeLayoutYellow = holder.rlSlaFoodSlowNotice;
                relativeLayoutRed = holder.rlFoodPrepareSlowNotice;
                sdlaRedLL = holder.llSlaFoodSlowButton;
                prepareRedLL = holder.llFoodPrepareSlowButton;
                slaTitle = holder.slaText;
                prepareFoodTitle = holder.foodPrepareText;
                sdlaRedTime = holder.slaFoodSlowBtn;
                relativeLayoutSlaGray = holder.rlSlaNoticeGrey;
                relativeLayoutSlaGrayYellow = holder.rlSlowNoticeGrey;
                greySlaTitle = holder.slaTextGrey;
                prepareFoodTitleGray = holder.foodPrepareTextGrey;
                salQuestionImage = holder.salQuestionGrey;
                poiInfoApply = poiInfo;
            } else {
                relativeLayoutYellow = holder.rlFoodPrepareSlowNotice;
                relativeLayoutRed = holder.rlSlaFoodSlowNotice;
                sdlaRedLL = holder.llFoodPrepareSlowButton;
                prepareRedLL = holder.llSlaFoodSlowButton;
                slaTitle = holder.foodPrepareText;
                prepareFoodTitle = holder.slaText;
                sdlaRedTime = holder.foodPrepareSlowButton;
                relativeLayoutSlaGray = holder.rlSlowNoticeGrey;
                relativeLayoutSlaGrayYellow = holder.rlSlaNoticeGrey;
                greySlaTitle = holder.foodPrepareTextGrey;
                prepareFoodTitleGray = holder.slaTextGrey;
                salQuestionImage = holder.greyFoodQuestion;
                poiInfoApply = poiInfo;
            }
            // Default state: the active notice with its button, countdown view and text, and the
            // gray notices hidden; the cases below narrow it.
            relativeLayoutYellow.setVisibility(View.VISIBLE);
            relativeLayoutRed.setVisibility(View.GONE);
            sdlaRedLL.setVisibility(View.VISIBLE);
            prepareRedLL.setVisibility(View.GONE);
            slaTitle.setVisibility(View.VISIBLE);
            prepareFoodTitle.setVisibility(View.GONE);
            relativeLayoutSlaGray.setVisibility(View.GONE);
            relativeLayoutSlaGrayYellow.setVisibility(View.GONE);
            greySlaTitle.setVisibility(View.VISIBLE);
            prepareFoodTitleGray.setVisibility(View.GONE);
            sdlaRedTime.setVisibility(View.VISIBLE);
            slaTitle.setText(orderAppealNoticeContent);
            greySlaTitle.setText(orderAppealNoticeContent);
            salQuestionImage.setVisibility(View.VISIBLE);
            // PHF sub-orders never get the appeal button.
            if (order.isPhfSub()) {
                sdlaRedLL.setVisibility(View.GONE);
            }
            // Type 1 hides the button. Type 2 depends on the appeal status, and statuses other
            // than 1 and 3 keep the default state. Any other type hides the active notice.
            if (mealSlowType == 1) {
                sdlaRedLL.setVisibility(View.GONE);
            } else if (mealSlowType == 2) {
                if (orderAppealStatus == 1 && !order.isPhfSub()) {
                    // While time remains, the button shows, an exposure is reported and the
                    // countdown runs; its end refreshes the order through the slow listeners. With
                    // no time left both notices go away.
                    if (endTime > 0) {
                        sdlaRedLL.setVisibility(View.VISIBLE);
                        //曝光
                        OrderBinderUtil.exposeOrderCard(holder.context, poiInfoApply.wmPoiId, String.valueOf(order.view_id));
                        sdlaRedTime.startTimer(endTime);
                    } else {
                        //隐藏
                        relativeLayoutYellow.setVisibility(View.GONE);
                        relativeLayoutRed.setVisibility(View.GONE);
                    }
                } else if (orderAppealStatus == 3) {
                    relativeLayoutYellow.setVisibility(View.GONE);
                    relativeLayoutRed.setVisibility(View.GONE);
                    relativeLayoutSlaGray.setVisibility(View.VISIBLE);
                    salQuestionImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showSlowTimeNotice(orderAppealTimeout, holder.context);
                        }
                    });
                }
            } else {
                relativeLayoutSlaGray.setVisibility(View.GONE);
                relativeLayoutYellow.setVisibility(View.GONE);
            }
        } else {
            holder.rlSlaNoticeGrey.setVisibility(View.GONE);
            holder.rlSlowNoticeGrey.setVisibility(View.GONE);
            holder.rlFoodPrepareSlowNotice.setVisibility(View.GONE);
            holder.rlSlaFoodSlowNotice.setVisibility(View.GONE);
        }
    }

    /**
     * The first tap per shop shows an explanation, keyed by shop id under
     * "key_clicked_prepare_food". Its confirm button calls performClick on the tapped view, which
     * runs the click handler again; the stored id now matches, so that second pass skips the
     * dialog and goes on to the request. Without shop info the dialog is always skipped.
     */
    private void onFoodCompleteClick(final ViewHolder holder, final Order order, View view) {
        String clickedPoiId = SpManager.clearObservers().getString("key_clicked_prepare_food", (String) null);
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null && !TextUtils.equals(clickedPoiId, poiInfo.wmPoiId)) {
            // clicked
            SpManager.clearObservers().putString("key_clicked_prepare_food", poiInfo.wmPoiId);
            boolean isDessert = poiInfo.isDessert();
            int contentResId = isDessert ? R.string.dialog_first_click_prepare_food : R.string.dialog_first_click_prepare_goods;
            int titleId = isDessert ? R.string.food_complete : R.string.goods_complete;
            WmAlertDialog dialog = new WmAlertDialog.Builder(holder.itemView.getContext())
                    .setTitleRes(titleId)
                    .setMessageRes(contentResId)
                    .setNegativeButtonRes(R.string.dialog_confirm_complete, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            view.performClick();
                        }
                    })
                    .setPositiveButtonRes(R.string.cancel, null)
                    .create();
            dialog.show();
            // The confirm button is coloured after show(); the null check skips this when the
            // dialog has no such button.
            if (dialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(ApiCompatUtil.getColor(view.getContext(),
                                R.color.order_dialog_negative_text_color));
            }
        } else {
            // PHF main orders may need a confirmation dialog first; all other orders send the
            // request at once.
            if (order.isPhfMain() && PhfHelper.shouldShowCompleteDialog()) {
                PhfHelper.showDialog(
                        holder.itemView.getContext(),
                        "",
                        PhfHelper.getCompleteConfirmMessage(order),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPrepareOrder(holder, order);
                            }
                        },
                        null,
                        new DialogParams.PhfDialogCallback() {
                            @Override
                            public void onPositive(DialogInterface dialog, boolean check) {
                                if (check) {
                                    PhfHelper.markCompleteShown();
                                }
                            }

                            @Override
                            public void onNegative(DialogInterface dialog, boolean check) {
                                if (check) {
                                    PhfHelper.markCompleteShown();
                                }
                            }
                        })
                        .show();
            } else {
                requestPrepareOrder(holder, order);
            }
        }
    }

    /**
     * Reports the tap, then opens the complaint page directly when the gray flag is off; with it
     * on, the page opens only after checkPoiAppealResult succeeds, and nothing here handles a
     * failure.
     */
    private void handleAppealClick(View v, PoiInfo poiInfo, Order order, ViewHolder holder) {
        OrderBinderUtil.clickOrderCard(v.getContext(), poiInfo.wmPoiId, String.valueOf(order.view_id));
        if (!CommonGrayManager.isGray("")) {
            openSlowComplaintPage(order, holder);
        } else {
            WMNetwork.request(
                    WMNetwork.getService(CheckPoiAppealApi.CheckPoiAppealService.class).checkPoiAppealResult(),
                    new ResponseSubscriber<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            openSlowComplaintPage(order, holder);
                        }
                    },
                    ObjectIdentity.identityOf(holder.itemView.getContext())
            );
        }
    }

    /**
     * Sends the view id to mark preparation done; the request is tied to the item's context
     * identity, and only a successful reply reaches handlePrepareResponse.
     */
    void requestPrepareOrder(final ViewHolder holder, Order order) {
        String viewId = order.view_id + "";
        final Context context = holder.itemView.getContext();
        WMNetwork.request(
                WMNetwork.getService(SendPrepareOrderService.class).request(viewId, ""),
                new ResponseSubscriber<SendPrepareOrderResponse>() {

                    @Override
                    public void onSuccess(SendPrepareOrderResponse response) {
                        handlePrepareResponse(holder, response, order, context);
                    }
                }, ObjectIdentity.identityOf(holder.itemView.getContext())
        );
    }

    /**
     * Shows the preparation banner for status 4 orders whose logistics are not complete, or for
     * self-pickup, within prepareMealTime of confirmation. The countdown's end reruns this method
     * for the same order, which then hides the banner and re-checks holder visibility.
     */
    private void updateTipTop(final Context context, final ViewHolder holder, Order order) {
        holder.setOrder(order);
        holder.viewTipTop.getCustomDownView().setCustomDownCountListener(new CustomCountDownView.DownCountListener() {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                updateTipTop(context, holder, order);
            }
        });
        boolean needShowTop = false;
        if (order.order_status == 4 && (!OrderUtil.isLogisticsComplete(order) || OrderStatusHelper.isSelfPickOrder(order))) {
            // Time since confirmation in ms. For example, prepareMealTime 300 gives a limit of
            // 300,000 ms; confirmed 120 s ago gives an interval of 120,000 ms and a 180,000 ms
            // countdown.
            final long confirmInterval = TimeUtil2.getServerTimeMillis() - order.confirmTime * 1000L;
            final PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if (poiInfo != null) {
                final long limitTime = poiInfo.prepareMealTime * 1000;
                if (limitTime > 0 && confirmInterval > 0 && confirmInterval < limitTime) {
                    needShowTop = true;
                    holder.viewTipTop.setVisibility(View.VISIBLE);
                    if (PoiLicenseHelper.isRetailPoi()) {
                        holder.viewTipTop.showCountdown(context, context.getString(R.string.order_prepare_good_tip), limitTime - confirmInterval);
                    } else {
                        holder.viewTipTop.showCountdown(context, context.getString(R.string.order_prepare_food_tip), limitTime - confirmInterval);
                    }
                }
            }
        }

        // The countdown is stopped along with the banner so a hidden banner's timer cannot fire
        // updateTipTop later.
        if (!needShowTop) {
            holder.viewTipTop.cdvCountdown.stop();
            holder.viewTipTop.setVisibility(View.GONE);
        }
        // Must run after the banner decision, since holder visibility depends on it.
        updateFoodButtons(holder, order);
    }

    private boolean isTipTopVisible(ViewHolder holder) {
        return holder.viewTipTop.getVisibility() == View.VISIBLE;
    }

    /**
     * Hides the holder when no banner or food block is visible. On new and error tabs the holder
     * is also hidden unless OrderTypeCache enables this view id.
     */
    private void updateFoodButtons(ViewHolder holder, Order order) {
        if (!isTipTopVisible(holder) && !holder.foodDoneState && holder.slaFoodRl.getVisibility() != View.VISIBLE) {
            holder.hide();
        } else {
            if (OrderBinderUtil.isNewTab(orderType) || OrderBinderUtil.isErrorTab(orderType)) {
                if (!OrderTypeCache.getInstance().isEnabled(orderType, order.view_id)) {
                    holder.hide();
                } else {
                    holder.show();
                }
            } else {
                holder.show();
            }
        }
    }

    /**
     * Style for a button whose window has passed, which is when taps send the request.
     */
    private void applyActionStyle(final TextView view) {
        view.setTextColor(Color.parseColor("#0d47a1"));
        view.setBackgroundResource(OrderDrawableRes.getNormalActionBgAlt());
    }

    /**
     * Style for a button still inside its window, where taps only show a toast.
     */
    private void applyGrayStyle(final TextView view) {
        view.setTextColor(Color.parseColor("#000000"));
        view.setBackgroundResource(Paladin.trace(R.drawable.order_gray_action_bg));
    }

    /**
     * slowMinutes fills the slow_time_notice format.
     */
    private void showSlowTimeNotice(String slowMinutes, Context context) {
        new WmAlertDialog.Builder(context)
                .setTitle("")
                .setMessage(TextResources.getFormattedString(R.string.slow_time_notice, slowMinutes))
                .setNegativeButton("", null)
                .create().show();
    }

    /**
     * Opens the slow-meal complaint page, passing the view id, rider notice time and appeal
     * timeout as query values; it reads appealInfo.appealStatusInfo without null checks, so that
     * data must exist.
     */
    private void openSlowComplaintPage(Order order, ViewHolder holder) {
        WmRouterHelper.getInstance()
                .buildMtfPage("flap&flap_id=meal_slow_complaint&flap_entry=MealSlowComplaintPage&moduleName=waimai_e_flutter_order&orderViewId="
                        + order.view_id + "&riderNoticeMealSlowTime=" + order.appealInfo.appealStatusInfo.riderNoticeMealSlowTime
                        + "&orderAppealTimeout=" + order.appealInfo.appealStatusInfo.orderAppealTimeout)
                .open(holder.context);
    }

    /**
     * A reply with data shows a toast, or a dialog with up to three buttons. Then, if an updated
     * order came back, the order is changed in place, and the card is rebound only when it still
     * shows that same order and the tab is not 6.
     */
    private void handlePrepareResponse(ViewHolder holder, SendPrepareOrderResponse response, Order order, Context context) {
        if (response != null && response.data != null) {
            if (response.data.isTypeToast()) {
                ToastUtils2.showToast(context, response.data.desc);
            } else {
                WmAlertDialog.Builder dialog = new WmAlertDialog.Builder(context)
                        .setMessage(response.data.desc);
                // Button to entry: negative is alertInfoList index 0, positive index 1 and neutral
                // index 2; each opens that entry's url, and a failure to open is ignored.
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                try {
                                    WmRouterHelper.getInstance().buildMtfPage(response.data.alertInfoList.get(0).url).open(context);
                                } catch (Exception e) {

                                }
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                try {
                                    WmRouterHelper.getInstance().buildMtfPage(response.data.alertInfoList.get(1).url).open(context);
                                } catch (Exception e) {

                                }
                                break;
                            case DialogInterface.BUTTON_NEUTRAL:
                                try {
                                    WmRouterHelper.getInstance().buildMtfPage(response.data.alertInfoList.get(2).url).open(context);
                                } catch (Exception e) {

                                }
                                break;
                        }
                    }
                };
                // Buttons are added only for entries that exist; for example, a two-entry list
                // gives negative and positive buttons and no neutral one.
                if (response.data.alertInfoList.size() > 0) {
                    dialog.setNegativeButton(response.data.alertInfoList.get(0).desc, onClickListener);
                }
                if (response.data.alertInfoList.size() > 1) {
                    dialog.setPositiveButton(response.data.alertInfoList.get(1).desc, onClickListener);
                }
                if (response.data.alertInfoList.size() > 2) {
                    dialog.setNeutralButton(response.data.alertInfoList.get(2).desc, onClickListener);
                }
                dialog.create().show();
            }
            if (response.data.wmOrderVo != null) {
                // Read before the update so the check below can tell whether the holder has been
                // recycled to another order while the request was running.
                Order oldOrder = holder.getCurrentOrder();
                Order.updateOrderStatus(response.data.wmOrderVo, order, context);
                if (order.isPhfMain()) {
                    PhfOrderUtils.handleSubOrders(order);
                }
                if (oldOrder != null && oldOrder.view_id == order.view_id && orderType != 6) {
                    bindPrepareView(holder, order);
                }
            }
        }
    }

    // Accessors for the listener classes kept in their own files.
    static ViewBinderCallback getControlBinder(OrderFoodPrepareViewBinder binder) {
        // Gives helpers in this package the viewBinder field that this binder inherits.
        return binder.viewBinder;
    }

    /**
     * Returns the same field as getControlBinder.
     */
    static ViewBinderCallback getControlBinderCopy(OrderFoodPrepareViewBinder binder) {
        return binder.viewBinder;
    }

    /**
     * Lets package classes open the complaint page through the private method; it needs the same
     * appealInfo data.
     */
    static void openSlowComplaintPage(OrderFoodPrepareViewBinder binder, Order order, ViewHolder holder) {
        binder.openSlowComplaintPage(order, holder);
    }
}
