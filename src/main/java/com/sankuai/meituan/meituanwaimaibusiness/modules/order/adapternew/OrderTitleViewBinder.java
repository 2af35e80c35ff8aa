/*
 * Binds an Order to the title card of an order list item: order number, pre-order tag, status
 * text, a three-part logistics time line, a payment badge, an on-time insurance badge, an
 * overdue-delivery tip and a top tip area that shows either a cancel reason or a countdown.
 * createView inflates the layout and createViewHolder wraps it in the inner ViewHolder, whose
 * bindData casts the item to Order and runs the static ...For helpers in a fixed order. Those
 * helpers take the binder instance as an explicit argument, so they can call its private helpers
 * and pass a receiver to each PatchProxy check; a registered patch takes over that call. The top
 * tip and the bottom divider are switched together through setTipVisible, and a finished countdown
 * binds the tip again for the same order.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderStatusHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.OrderCountDownView;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.inflater.ViewPreInflater;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.order.OrderDrawableRes;
import com.sankuai.wme.orderapi.bean.InsuranceModel;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.List;

/**
 * function:订单item的title
 */
public final class OrderTitleViewBinder extends OrderCacheAdapter {
    /**
     * Shared patch hook passed to every PatchProxy check in this class, from both the static
     * helpers and the instance methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3302825984074341117L);
    }

    @Override
    public final BaseViewHolder<Order> createViewHolder(@NonNull final View view) {
        return new ViewHolder(view);
    }

    @Override
    public final View createView(final ViewGroup parent) {
        // The parent's context is cast to Activity, so the parent must belong to an Activity; any
        // other context makes the cast throw ClassCastException.
        return ViewPreInflater.getInstance().inflate((Activity) parent.getContext(), Paladin.trace(R.layout.new_item_order_title_view_layout), parent, false, null);
    }

    /**
     * Holds the twelve views of the title card. ButterKnife fills the fields through the generated
     * binding, and they stay null until bind runs.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txt_order_num)
        public TextView mTxtOrderNum;
        @BindView(R.id.txt_order_logisitcs_status)
        public TextView mTxtOrderLogisitcsStatus;
        @BindView(R.id.view_tip_top)
        public OrderCountDownView mViewTipTop;
        @BindView(R.id.iv_price_pay_info)
        public ImageView ivPricePayInfo;
        @BindView(R.id.order_sure_time)
        public ImageView mSureTime;
        @BindView(R.id.out_time_tip)
        public TextView mOutTimeTip;
        @BindView(R.id.order_tag)
        public TextView mOrderTag;
        @BindView(R.id.bottom_div)
        public View mBottomDiv;
        @BindView(R.id.logistic_type)
        public TextView mLogisticCompleteType;
        @BindView(R.id.logistic_time)
        public TextView mLogisticCompleteTime;
        @BindView(R.id.logistic_arrive)
        public TextView mLogisticCompleteArrive;
        @BindView(R.id.top_bg2)
        public View mTopBg;

        public ViewHolder(final View view) {
            super(view);
            // This must come before the lines below, because mViewTipTop and mTopBg are null until
            // ButterKnife fills them.
            ButterKnife.bind(this, view);
            // Converts 20dp and 10dp to pixels, used as the tip view's horizontal and vertical
            // inner padding.
            final int padingLR = DisplayUtil2.dpToPx(20f);
            final int padingTB = DisplayUtil2.dpToPx(10f);
            mViewTipTop.setRootPadding(padingLR, padingTB, padingLR, padingTB);

            // The card's top background is set once when the holder is built, not on each bind, so
            // every order shown in this holder gets the same background.
            mTopBg.setBackgroundResource(OrderDrawableRes.getCardTopBg());
        }

        @Override
        public final void bindData(final Object o, final int position) {
            // The cast assumes the adapter only feeds Order items; any other type throws
            // ClassCastException.
            final Order order = (Order) o;
            bindItem(order, position);
        }

        private void bindItem(final Order order, final int position) {
            AppLogger.logDebug("BaseGroupRecyclerAdapter onBind position:" + position + " top:" + mTxtOrderNum.getTop() + " orderNum:" + order.order_num);
            // Binding order: the order info (which includes the tip) comes first, then the payment
            // badge, the insurance badge and the overdue tip. On their local paths, these steps
            // set visibility on every branch for the views they handle, so a recycled holder is
            // reset for the new order.
            bindOrderInfoFor(OrderTitleViewBinder.this, context, this, order);
            OrderTitleViewBinder.setPriceIconFor(OrderTitleViewBinder.this, this, order);
            OrderTitleViewBinder.setSureTimeFor(OrderTitleViewBinder.this, this, order);
            OrderTitleViewBinder.bindOutTimeFor(OrderTitleViewBinder.this, this, order);

            // In the dev environment only, a long press shares the order as formatted JSON through
            // a plain-text ACTION_SEND intent. FLAG_ACTIVITY_NEW_TASK lets it start from a context
            // that is not an Activity.
            if (AppEnv.isEnvDev()) {
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, StringUtils2.formatJson(JsonUtils2.toJson10(order)));
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        v.getContext().startActivity(shareIntent);
                        return true;
                    }
                });
            }

        }
    }

    /**
     * Fills the pre-order tag, the order number, the logistics line, the top tip and the status
     * text. There are two patch checks. The first replaces the whole method and returns. The
     * second replaces only the choice of logistics line, after which bindTip and the status text
     * still run.
     */
    public static void bindOrderInfoFor(OrderTitleViewBinder orderTitleViewBinder, final Context context, final ViewHolder holder, final Order order) {
        if (PatchProxy.isSupport(new Object[]{context, holder, order}, orderTitleViewBinder, changeQuickRedirect, false, "8b1bc69af7ccc7a1e0e46e34e32a795f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, holder, order}, orderTitleViewBinder, changeQuickRedirect, false, "8b1bc69af7ccc7a1e0e46e34e32a795f");
            return;
        }
        holder.mOrderTag.setVisibility(order.isPreOrder() ? View.VISIBLE : View.GONE);
        holder.mTxtOrderNum.setText(String.valueOf(order.order_num));
        // In debug mode, a tap on the order number calls testOrderJson on the order captured at
        // this bind. A new listener is set on each bind.
        if (AppEnv.isDebugMode()) {
            holder.mTxtOrderNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    order.testOrderJson();
                }
            });
        }
        // Logistics line priority: self-pickup beats a positive delivery_btime, which beats the
        // estimated arrival time. For example, a self-pickup order with a positive delivery_btime
        // still gets the fetch strings with delivery_btime_fmt, worded for a retail store or not.
        if (PatchProxy.isSupport(new Object[]{context, holder, order}, orderTitleViewBinder, changeQuickRedirect, false, "3513e19560c01d83c4a28f6bc85d02f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, holder, order}, orderTitleViewBinder, changeQuickRedirect, false, "3513e19560c01d83c4a28f6bc85d02f1");
        } else if (OrderStatusHelper.isSelfPickOrder(order)) {
            //顾客自提的情况,显示用户自取时间
            if (PoiLicenseHelper.isRetailPoi()) {
                orderTitleViewBinder.setLogisticsText(holder, R.string.order_fetch_good_type, order.delivery_btime_fmt, R.string.order_fetch_good_arrive);
            } else {
                orderTitleViewBinder.setLogisticsText(holder, R.string.order_fetch_food_type, order.delivery_btime_fmt, R.string.order_fetch_food_arrive);
            }
        } else if (order.delivery_btime > 0) {
            // A positive delivery_btime selects the pre wording with its formatted time. Zero or a
            // negative value falls through to estimateArrivalFormatTime.
            orderTitleViewBinder.setLogisticsText(holder, R.string.order_logistics_pre_type, order.delivery_btime_fmt, R.string.order_logistics_pre_arrive);
        } else {
            long temp = order.environmentalFriendlyOrder;
            orderTitleViewBinder.setLogisticsText(holder, R.string.order_logistics_time_type, order.estimateArrivalFormatTime, R.string.order_logistics_time_arrive);
        }
        // bindTip runs between the logistics line and the status text. Its early returns end only
        // bindTip, so the status text below is still set.
        orderTitleViewBinder.bindTip(context, holder, order);
        /******************** 订单状态 ********************/
        if (order.order_status != 2) {
            // Any status other than 2 shows status_desc. An apply_refund_type of 1 uses the first
            // color and any other value the second. Status 2 clears the text instead and leaves
            // the color from the previous binding.
            holder.mTxtOrderLogisitcsStatus.setText(order.status_desc);
            if (order.apply_refund_type == 1) {
                holder.mTxtOrderLogisitcsStatus.setTextColor(Color.parseColor("#FF5F59"));
            } else {
                holder.mTxtOrderLogisitcsStatus.setTextColor(Color.parseColor("#191A24"));
            }
        } else {
            holder.mTxtOrderLogisitcsStatus.setText("");
        }
    }

    /**
     * Picks one payment badge by first match: isMeituanLogisticsOrder, then self-pickup, then not
     * online pay (with a large-amount variant), then large amount, then environmentalFriendlyOrder
     * == 1; otherwise the badge is hidden. For example, an online-paid order that is both
     * large-amount and environmental shows only the large-amount icon, because that branch is
     * checked first.
     */
    public static void setPriceIconFor(OrderTitleViewBinder orderTitleViewBinder, final ViewHolder holder, final Order order) {
        //支付标记
        if (PatchProxy.isSupport(new Object[]{holder, order}, orderTitleViewBinder, changeQuickRedirect, false, "b7b7b1bb72f30d1c06bb8eaa37d2c1f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, orderTitleViewBinder, changeQuickRedirect, false, "b7b7b1bb72f30d1c06bb8eaa37d2c1f7");
        } else if (OrderStatusHelper.isMeituanLogisticsOrder(order)) { //美团代送
            holder.ivPricePayInfo.setVisibility(View.VISIBLE);
            holder.ivPricePayInfo.setImageResource(Paladin.trace(R.drawable.new_icon_whole_city_stamp));
        } else if (OrderStatusHelper.isSelfPickOrder(order)) { //顾客自取
            holder.ivPricePayInfo.setVisibility(View.VISIBLE);
            holder.ivPricePayInfo.setImageResource(Paladin.trace(R.drawable.new_icon_customer_fetch));
        } else if (!OrderStatusHelper.isOnlinePayOrder(order)) {//非在线支付
            holder.ivPricePayInfo.setVisibility(View.VISIBLE);
            if (order.isLargeAmountOrder()) {
                holder.ivPricePayInfo.setImageResource(Paladin.trace(R.drawable.new_icon_large_amount_offline));
            } else {
                holder.ivPricePayInfo.setImageResource(Paladin.trace(R.drawable.new_icon_pay));
            }
        } else if (order.isLargeAmountOrder()) {//大额订单
            holder.ivPricePayInfo.setVisibility(View.VISIBLE);
            holder.ivPricePayInfo.setImageResource(Paladin.trace(R.drawable.new_icon_large_amount));
        } else if (order.environmentalFriendlyOrder == 1) {//环保餐
            holder.ivPricePayInfo.setVisibility(View.VISIBLE);
            holder.ivPricePayInfo.setImageResource(Paladin.trace(R.drawable.new_icon_environmental));
        } else {
            holder.ivPricePayInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Static bridge to the private bindTip. The countdown listener uses it to bind the tip again
     * when a countdown ends.
     */
    public static void bindTipFor(OrderTitleViewBinder orderTitleViewBinder, final Context context, final ViewHolder holder, final Order order) {
        orderTitleViewBinder.bindTip(context, holder, order);
    }

    /**
     * Shows the on-time insurance badge only when effect is 1 and status is 1 to 4; any other
     * status hides it. A null order or null onTimeInsurance also hides it.
     */
    public static void setSureTimeFor(OrderTitleViewBinder orderTitleViewBinder, final ViewHolder holder, final Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, orderTitleViewBinder, changeQuickRedirect, false, "f067a06918f0b9079d9808a1ed59d827", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, orderTitleViewBinder, changeQuickRedirect, false, "f067a06918f0b9079d9808a1ed59d827");
            return;
        }
        if (order == null || order.onTimeInsurance == null) {
            holder.mSureTime.setVisibility(View.GONE);
            return;
        }

        InsuranceModel insuranceModel = order.onTimeInsurance;

        if (insuranceModel.effect == 1) {

            // The badge is made visible before the status is checked. A status outside 1 to 4 then
            // sets it back to GONE.
            holder.mSureTime.setVisibility(View.VISIBLE);
            // 设置资源
            if (insuranceModel.status == 1) {
                //准时保障未来生效
                holder.mSureTime.setImageResource(Paladin.trace(R.drawable.insure_in_future));
            } else if (insuranceModel.status == 2) {
                //准时保障已完成
                holder.mSureTime.setImageResource(Paladin.trace(R.drawable.insure_done));
            } else if (insuranceModel.status == 3) {
                //准时保障已撤回
                holder.mSureTime.setImageResource(Paladin.trace(R.drawable.insure_have_retreated));
            } else if (insuranceModel.status == 4) {
                //准时保障已索赔
                holder.mSureTime.setImageResource(Paladin.trace(R.drawable.insure_have_claim));
            } else {
                holder.mSureTime.setVisibility(View.GONE);
            }

        } else {
            // 不展示
            holder.mSureTime.setVisibility(View.GONE);
        }
    }

    public static void bindOutTimeFor(OrderTitleViewBinder orderTitleViewBinder, final ViewHolder holder, final Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, orderTitleViewBinder, changeQuickRedirect, false, "9dbbe409a58a61095d04c456b37f76f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, orderTitleViewBinder, changeQuickRedirect, false, "9dbbe409a58a61095d04c456b37f76f3");
            return;
        }
        // The badge is hidden when store info, the order or its logistics data is missing, so a
        // recycled holder never keeps the previous order's tip.
        if (PoiManager.getInstance().getPoiInfo() == null || order == null || order.orderLogistics == null) {
            holder.mOutTimeTip.setVisibility(View.GONE);
            return;
        }
        // The store's arriveTimeout is treated as minutes and turned into seconds. The overrun is
        // completedTime minus estimateArrivalTime, also in seconds. Example: an arriveTimeout of
        // 10 gives a limit of 600. A completion 900 seconds after the estimate gives a timeout of
        // 900, which is over 600, so the tip shows formatDuration(900,000) = "15:00".
        int arriveTimeout = PoiManager.getInstance().getPoiInfo().arriveTimeout;
        long timeoutLimit = arriveTimeout * 60;
        long timeout = order.orderLogistics.completedTime - order.estimateArrivalTime;
        // The comparison is strict. An overrun equal to the limit, an on-time completion or an
        // early one (zero or negative) all hide the tip.
        if (timeout > timeoutLimit) {
            long orderTimeOutMillis = timeout * 1000;
            // The message text is read from the application context, not from the item view's
            // context.
            holder.mOutTimeTip.setText(AppEnv.getAppContext().getString(R.string.order_out_time_tip, orderTitleViewBinder.formatDuration(orderTimeOutMillis)));
            holder.mOutTimeTip.setVisibility(View.VISIBLE);
        } else {
            holder.mOutTimeTip.setVisibility(View.GONE);
        }
    }

    /**
     * Instance form of bindOutTimeFor, with the same null checks, threshold and formatting; see
     * the worked example there.
     */
    private void bindOutTime(final ViewHolder holder, final Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "9dbbe409a58a61095d04c456b37f76f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "9dbbe409a58a61095d04c456b37f76f3");
            return;
        }
        if (PoiManager.getInstance().getPoiInfo() == null || order == null || order.orderLogistics == null) {
            holder.mOutTimeTip.setVisibility(View.GONE);
            return;
        }
        int arriveTimeout = PoiManager.getInstance().getPoiInfo().arriveTimeout;
        long timeoutLimit = arriveTimeout * 60;
        long timeout = order.orderLogistics.completedTime - order.estimateArrivalTime;
        if (timeout > timeoutLimit) {
            long orderTimeOutMillis = timeout * 1000;
            holder.mOutTimeTip.setText(AppEnv.getAppContext().getString(R.string.order_out_time_tip, formatDuration(orderTimeOutMillis)));
            holder.mOutTimeTip.setVisibility(View.VISIBLE);
        } else {
            holder.mOutTimeTip.setVisibility(View.GONE);
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, each padded to at least two digits, and
     * leaves out the hour part when it is zero. Example: 3,725,000 ms gives 1 hour; the remainder
     * of 125,000 ms gives 2 minutes; 5,000 ms gives 5 seconds, so the result is "01:02:05". An
     * input of 125,000 ms gives "02:05". Hours of 100 or more print with all their digits.
     */
    private String formatDuration(long duration) {
        if (PatchProxy.isSupport(new Object[]{duration}, this, changeQuickRedirect, false, "5c241e481bf6afa98088525434659719", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{duration}, this, changeQuickRedirect, false, "5c241e481bf6afa98088525434659719");
        }
        long hour = duration / 3600000; //1小时=1000*60*60
        // Taking the remainder before dividing drops whole hours, so minutes stay in 0 to 59.
        // Seconds use the remainder of a minute in the same way.
        long minute = (duration % 3600000) / 60000;
        long second = (duration % 60000) / 1000;
        String lastHour = hour < 10 ? "0" + hour : hour + "";
        String lastMinute = minute < 10 ? "0" + minute : minute + "";
        String lastSecond = second < 10 ? "0" + second : second + "";
        return (hour > 0 ? lastHour + ":" : "") + lastMinute + ":" + lastSecond;
    }

    /**
     * Same badge logic as setSureTimeFor, except that a null order or a null onTimeInsurance
     * returns without touching the badge, so its previous visibility and image stay.
     */
    private void updateSureTime(final ViewHolder holder, final Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "f067a06918f0b9079d9808a1ed59d827", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "f067a06918f0b9079d9808a1ed59d827");
            return;
        }
        if (order == null || order.onTimeInsurance == null) {
            return;
        }
        InsuranceModel insuranceModel = order.onTimeInsurance;
        if (insuranceModel.effect == 1) {
            holder.mSureTime.setVisibility(View.VISIBLE);
            // 设置资源
            if (insuranceModel.status == 1) {
                //准时保障未来生效
                holder.mSureTime.setImageResource(Paladin.trace(R.drawable.insure_in_future));
            } else if (insuranceModel.status == 2) {
                //准时保障已完成
                holder.mSureTime.setImageResource(Paladin.trace(R.drawable.insure_done));
            } else if (insuranceModel.status == 3) {
                //准时保障已撤回
                holder.mSureTime.setImageResource(Paladin.trace(R.drawable.insure_have_retreated));
            } else if (insuranceModel.status == 4) {
                //准时保障已索赔
                holder.mSureTime.setImageResource(Paladin.trace(R.drawable.insure_have_claim));
            } else {
                holder.mSureTime.setVisibility(View.GONE);
            }
        } else {
            // 不展示
            holder.mSureTime.setVisibility(View.GONE);
        }
    }

    /**
     * Instance form of bindOrderInfoFor. It runs the same tag, number, tip and status steps, but
     * hands the logistics line to bindLogistics, which has its own patch check.
     */
    private void bindOrderInfo(final Context context, final ViewHolder holder, final Order order) {
        if (PatchProxy.isSupport(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "8b1bc69af7ccc7a1e0e46e34e32a795f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "8b1bc69af7ccc7a1e0e46e34e32a795f");
            return;
        }
        holder.mOrderTag.setVisibility(order.isPreOrder() ? View.VISIBLE : View.GONE);
        holder.mTxtOrderNum.setText(String.valueOf(order.order_num));
        if (AppEnv.isDebugMode()) {
            holder.mTxtOrderNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    order.testOrderJson();
                }
            });
        }
        // 物流时间
        bindLogistics(context, holder, order);
        // The tip is bound after the logistics line and before the status text, in the same order
        // as the static form.
        bindTip(context, holder, order);
        /******************** 订单状态 ********************/
        if (order.order_status != 2) {
            holder.mTxtOrderLogisitcsStatus.setText(order.status_desc);

            if (order.apply_refund_type == 1) {
                holder.mTxtOrderLogisitcsStatus.setTextColor(Color.parseColor("#FF5F59"));
            } else {
                holder.mTxtOrderLogisitcsStatus.setTextColor(Color.parseColor("#191A24"));
            }
        } else {
            holder.mTxtOrderLogisitcsStatus.setText("");
        }
    }

    /**
     * Chooses the top tip by priority: cancel reason first, then the refund countdown, then the
     * self-delivery countdown; otherwise the tip is hidden. It starts by hiding the tip, so each
     * early return leaves only the chosen tip visible.
     */
    private void bindTip(final Context context, final ViewHolder holder, final Order order) {
        if (PatchProxy.isSupport(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "5cd9b7970479d27624f1170aae7a82a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "5cd9b7970479d27624f1170aae7a82a7");
            return;
        }
        // 隐藏提示
        setTipVisible(holder, false);
        // 取消原因提示
        if (order.order_status == 9 && !TextUtils.isEmpty(order.cancel_reason)) {
            // Reached only for status 9 with a non-empty cancel_reason. It shows static text after
            // the cancel-reason prefix string and returns before any countdown listener is set.
            holder.mViewTipTop.setIconResource(Paladin.trace(R.drawable.ic_order_top_tip_normal));
            setTipVisible(holder, true);
            holder.mViewTipTop.showDescription(context, context.getString(R.string.cancel_resaon_tips) + order.cancel_reason);
            return;
        }
        // A new listener is set on each bind and captures this call's context, holder and order.
        // When the countdown finishes, bindTipFor runs this method again. The deadline has then
        // passed, so a lower-priority tip, or none, is chosen.
        holder.mViewTipTop.getCustomDownView().setCustomDownCountListener(new CustomCountDownView.DownCountListener() {
            @Override
            public final void onTick4(final long pTime) {

            }

            @Override
            public final void onFinish4() {
                bindTipFor(OrderTitleViewBinder.this, context, holder, order);
            }
        });

        // 退款申请倒计时
        if ((order.pay_status == 5 || order.isPartRefundApply == 1)) {
            // The refund countdown applies when pay_status is 5 or isPartRefundApply is 1, and
            // only when the order is not under appeal.
            if (!order.isAppealApply()) {
                // The tip is made visible before the refund list is checked. If no countdown
                // follows, the final line hides it again unless the self-delivery case shows one.
                setTipVisible(holder, true);
                List<RefundInfo> refundInfoList = order.refundInfoList;
                if (refundInfoList != null && refundInfoList.size() > 0) {
                    // The deadline is in seconds and the server time in milliseconds, and only the
                    // first refund entry counts. Example: a deadline 90 seconds after the current
                    // server time gives 90,000 ms. A result of exactly 0 still shows; a negative
                    // one falls through to the next case.
                    final long timeleft = refundInfoList.get(0).refundDeadlineTime * 1000L - TimeUtil2.getServerTimeMillis();
                    if (timeleft >= 0) {
                        holder.mViewTipTop.showCountdown(context, context.getString(R.string.order_refund_food_tip), timeleft);
                        return; //申请售后可显示的倒计时不用配送信息了
                    }
                }
            }
        }

        // The self-delivery countdown runs until delivery_btime, converted from seconds to
        // milliseconds. Time left is kept at 0 once that moment has passed. It is shown only when
        // store info exists and time remains, with retail or food wording.
        if (OrderStatusHelper.isSelfDeliveryInProgress(order)) {
            long timeleft = 0;
            if (order.delivery_btime * 1000 - TimeUtil2.getServerTimeMillis() > 0) {
                timeleft = order.delivery_btime * 1000 - TimeUtil2.getServerTimeMillis();
            }
            if (PoiManager.getInstance().getPoiInfo() != null && timeleft > 0) {
                setTipVisible(holder, true);
                if (PoiLicenseHelper.isRetailPoi()) {
                    holder.mViewTipTop.showCountdown(context, context.getString(R.string.order_fetch_good_tip), timeleft);
                } else {
                    holder.mViewTipTop.showCountdown(context, context.getString(R.string.order_fetch_food_tip), timeleft);
                }
                return;
            }
        }
        // Fallback for every path that chose no tip, including the refund path that made the tip
        // visible without showing a countdown.
        setTipVisible(holder, false);
    }

    /**
     * Shows the tip view or the bottom divider, never both: making one visible sets the other to
     * GONE.
     */
    private void setTipVisible(final ViewHolder holder, final boolean visible) {
        // The boolean is passed to the patch check as a byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{holder, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "237cd56b9a2a130610a001b0bb14a918", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "237cd56b9a2a130610a001b0bb14a918");
            return;
        }
        holder.mViewTipTop.setVisibility(visible ? View.VISIBLE : View.GONE);
        holder.mBottomDiv.setVisibility(!visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Chooses the three-part logistics line. Self-pickup uses delivery_btime_fmt with retail or
     * food wording. A positive delivery_btime uses the pre wording. Otherwise
     * estimateArrivalFormatTime is used with the time wording.
     */
    private void bindLogistics(final Context context, final ViewHolder holder, final Order order) {
        if (PatchProxy.isSupport(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "3513e19560c01d83c4a28f6bc85d02f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "3513e19560c01d83c4a28f6bc85d02f1");
            return;
        }
        if (OrderStatusHelper.isSelfPickOrder(order)) {
            //顾客自提的情况,显示用户自取时间
            if (PoiLicenseHelper.isRetailPoi()) {
                setLogisticsText(holder, R.string.order_fetch_good_type, order.delivery_btime_fmt, R.string.order_fetch_good_arrive);
            } else {
                setLogisticsText(holder, R.string.order_fetch_food_type, order.delivery_btime_fmt, R.string.order_fetch_food_arrive);
            }
        } else if (order.delivery_btime > 0) {
            setLogisticsText(holder, R.string.order_logistics_pre_type, order.delivery_btime_fmt, R.string.order_logistics_pre_arrive);
        } else {
            long temp = order.environmentalFriendlyOrder;
            setLogisticsText(holder, R.string.order_logistics_time_type, order.estimateArrivalFormatTime, R.string.order_logistics_time_arrive);
        }
    }

    /**
     * Sets the type label, the time and the arrival label. The two ids are string resources, and
     * timeStr is shown as given, so a null or empty time leaves the middle field blank.
     */
    private void setLogisticsText(final ViewHolder holder, @StringRes final int typeID, final String timeStr, @StringRes final int arriveID) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(typeID), timeStr, new Integer(arriveID)}, this, changeQuickRedirect, false, "93ba0abfe4ddb530582f6c9e0608af41", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(typeID), timeStr, new Integer(arriveID)}, this, changeQuickRedirect, false, "93ba0abfe4ddb530582f6c9e0608af41");
            return;
        }
        holder.mLogisticCompleteType.setText(typeID);
        holder.mLogisticCompleteTime.setText(timeStr);
        holder.mLogisticCompleteArrive.setText(arriveID);
    }

    /**
     * Instance form of setPriceIconFor, with the same branch order and the same patch key, so the
     * first-match example given there applies here too.
     */
    private void updatePriceIcon(final ViewHolder holder, final Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "b7b7b1bb72f30d1c06bb8eaa37d2c1f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "b7b7b1bb72f30d1c06bb8eaa37d2c1f7");
            return;
        }
        if (OrderStatusHelper.isMeituanLogisticsOrder(order)) { //美团代送
            holder.ivPricePayInfo.setVisibility(View.VISIBLE);
            holder.ivPricePayInfo.setImageResource(Paladin.trace(R.drawable.new_icon_whole_city_stamp));
        } else if (OrderStatusHelper.isSelfPickOrder(order)) { //顾客自取
            holder.ivPricePayInfo.setVisibility(View.VISIBLE);
            holder.ivPricePayInfo.setImageResource(Paladin.trace(R.drawable.new_icon_customer_fetch));
        } else if (!OrderStatusHelper.isOnlinePayOrder(order)) {//非在线支付
            holder.ivPricePayInfo.setVisibility(View.VISIBLE);
            if (order.isLargeAmountOrder()) {
                holder.ivPricePayInfo.setImageResource(Paladin.trace(R.drawable.new_icon_large_amount_offline));
            } else {
                holder.ivPricePayInfo.setImageResource(Paladin.trace(R.drawable.new_icon_pay));
            }
        } else if (order.isLargeAmountOrder()) {//大额订单
            holder.ivPricePayInfo.setVisibility(View.VISIBLE);
            holder.ivPricePayInfo.setImageResource(Paladin.trace(R.drawable.new_icon_large_amount));
        } else if (order.environmentalFriendlyOrder == 1) {//环保餐
            holder.ivPricePayInfo.setVisibility(View.VISIBLE);
            holder.ivPricePayInfo.setImageResource(Paladin.trace(R.drawable.new_icon_environmental));
        } else {
            holder.ivPricePayInfo.setVisibility(View.GONE);
        }
    }
}
