package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.CampusDeliveryModel;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.CampusDeliveryApiHelper;
import com.sankuai.meituan.meituanwaimaibusiness.util.CampusOrderUtils;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.DateUtils2;
import com.sankuai.wme.common.LogisticsStatusUtils;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.order.R;
import com.sankuai.wme.orderapi.bean.InsuranceModel;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.text.DrawableUtils;
import com.sankuai.wme.utils.text.StringUtils;

import rx.functions.Action1;

// Binds delivery status, union delivery details, tip fee, wait time and insurance icons of an order row.
public class OrderLogisticsViewBinder extends com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewBinder<Order> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;
    public static final String KEY_ORDER_VIEW_ID = "orderViewId";
    public Context context;

    /**
     * A time of -1 means there is no time: null is passed on, so only the status is shown. The
     * contact icon and dispatcher views are shown even when there is no dispatcher.
     */
    private void bindDispatcher(OrderLogistics logistics, ViewHolder holder, long time, int status) {
        // When a patch is registered for this method, the call goes to it and the body below is
        // skipped. The argument and type arrays must match the parameter list in order.
        if (PatchProxy.isSupport(new Object[]{logistics, holder, time, status}, this, changeQuickRedirect, false, "600bc3e96810e085a737731fad0aa8ac", 4611686018427387904L, new Class[]{OrderLogistics.class, ViewHolder.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logistics, holder, time, status}, this, changeQuickRedirect, false, "600bc3e96810e085a737731fad0aa8ac", new Class[]{OrderLogistics.class, ViewHolder.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (logistics.dispatcher != null) {
            holder.txtLogisitcsStatusDesc.setText(logistics.dispatcher.name);
            bindDispatcherInfo(holder, getDispatcherInfo(logistics), true);
        }
        showDispatcherViews(holder);
        holder.contactImg.setVisibility(View.VISIBLE);
        bindLogisticsTimeAndStatus(holder, time != -1L ? formatTime(Long.valueOf(time), false) : null, LogisticsStatusUtils.getStatusText(this.context, status, 2));
    }

    /**
     * Fills the union delivery block for union delivery orders and hides it for all others. A null
     * order or null logistics returns before the block is touched, so its visibility stays as it
     * was.
     */
    private void bindCampusDetail(Context context, ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "27bd1c5644bc498cc378ac215db98b2f", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "27bd1c5644bc498cc378ac215db98b2f", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        if (order == null || order.orderLogistics == null) {
            return;
        }
        OrderLogistics logisticsInfo = order.orderLogistics;
        final int logisticsStatus = order.orderLogistics.status;
        if (CampusOrderUtils.isUnionDelivery(order)) {
            LogUtils2.debug("OrderLogisticsViewBinder", "showCampusDetail logisticsStatus: " + logisticsStatus);
            long time;
            // 联调实际配送状态
            String unionLogisticsStatusDesc = "";
            String orderLogisticsStatusDesc = "";
            String unionLogisticsTime = "";
            String unionPhoneDisplay = logisticsInfo.unionDispatcher == null ? "" : logisticsInfo.unionDispatcher.name;
            String unionPhoneCall = logisticsInfo.unionDispatcher == null ? "" : logisticsInfo.unionDispatcher.mobile;
            // Only statuses 0, 40 and 100 fill in text. Any other status leaves both descriptions
            // and the time empty, which clears the status labels and hides the time view.
            switch (logisticsStatus) {
                case 0:
                    unionLogisticsStatusDesc = DrawableUtils.getString(com.sankuai.wme.order.R.string.union_delivery_status_ing);
                    orderLogisticsStatusDesc = DrawableUtils.getString(com.sankuai.wme.order.R.string.order_delivery_status_ing);
                    // sendTime is in seconds and the formatter takes milliseconds, hence the
                    // factor of 1000. Zero or less means no send time, so the time view ends up
                    // hidden.
                    if (logisticsInfo.sendTime > 0) {
                        time = logisticsInfo.sendTime * 1000;
                        String sendTimeHHmm = DateUtils2.format("HH:mm", time);
                        unionLogisticsTime = sendTimeHHmm;
                    }
                    break;
                case 40:
                    unionLogisticsStatusDesc = DrawableUtils.getString(com.sankuai.wme.order.R.string.union_delivery_status_finish);
                    orderLogisticsStatusDesc = DrawableUtils.getString(com.sankuai.wme.order.R.string.order_delivery_status_finish);
                    if (logisticsInfo.completedTime > 0) {
                        unionLogisticsTime = formatTime(logisticsInfo.completedTime, false);
                    }
                    break;
                case 100:
                    // Order status 9 picks the order-cancel wording. Every other order status
                    // picks the delivery-cancel wording.
                    if (order.order_status == 9) {
                        unionLogisticsStatusDesc = DrawableUtils.getString(com.sankuai.wme.order.R.string.union_delivery_status_order_cancel);
                        orderLogisticsStatusDesc = DrawableUtils.getString(com.sankuai.wme.order.R.string.order_delivery_status_order_cancel);
                    } else {
                        unionLogisticsStatusDesc = DrawableUtils.getString(com.sankuai.wme.order.R.string.union_delivery_status_cancel);
                        orderLogisticsStatusDesc = DrawableUtils.getString(com.sankuai.wme.order.R.string.order_delivery_status_cancel);
                    }
                    if (logisticsInfo.cancelTime > 0) {
                        unionLogisticsTime = formatTime(logisticsInfo.cancelTime, false);
                    }
                    break;
            }
            LogUtils2.info("OrderLogisticsViewBinder", order.order_num + " - time: " + unionLogisticsTime + " - unionStatus: " + unionLogisticsStatusDesc + "- orderDeliveryStatus: " + orderLogisticsStatusDesc);
            viewHolder.mLlUnionDeliveryLayout.setVisibility(View.VISIBLE);
            viewHolder.mTvUnionPhone.setText(unionPhoneDisplay);
            viewHolder.mTvUnionLogisticsStatus.setText(unionLogisticsStatusDesc);
            if (StringUtils.isEmpty(unionLogisticsTime)) {
                viewHolder.mTvUnionLogisticsTime.setVisibility(View.GONE);
            } else {
                viewHolder.mTvUnionLogisticsTime.setVisibility(View.VISIBLE);
                viewHolder.mTvUnionLogisticsTime.setText(unionLogisticsTime);
            }
            viewHolder.mTvUnionOrderLogistics.setText(orderLogisticsStatusDesc);
            // The listener is set again on every bind, so it always dials the number of the row
            // being bound. An empty number makes the tap do nothing. ACTION_DIAL only opens the
            // dialer with the number filled in; it does not place the call.
            viewHolder.mTvUnionPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(unionPhoneCall)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + unionPhoneCall));
                    context.startActivity(intent);
                }
            });
            // The fetched campus result is only logged. Nothing happens unless the context is a
            // BaseActivity.
            viewHolder.mTvUnionOrderLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchCampusDetail(context, order, new Action1<Integer>() {
                        @Override
                        public void call(Integer result) {
                            LogUtils2.debug("OrderLogisticsViewBinder", order.order_num + " - logisticsStatus: " + logisticsInfo.status + " - campus result: " + result);
                        }
                    });
                }
            });
        } else {
            viewHolder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
        }
    }

    private void hideLogisticsAssign(ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "47ed6505dfc8c7a773c81f7ec7ca1bd6", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "47ed6505dfc8c7a773c81f7ec7ca1bd6", new Class[]{ViewHolder.class}, Void.TYPE);
        } else {
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
        }
    }

    private void bindLogisticsAssign(ViewHolder holder, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "91f4c5913886d7f4e7c600b8f5e98b52", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "91f4c5913886d7f4e7c600b8f5e98b52", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        if (order == null) {
            return;
        }
        if (order.orderLogistics == null) {
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
            return;
        }
        int delayPushMin = order.orderLogistics.delayPushMin;
        if (delayPushMin < 0) {
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
        }

        // A value of -1 in either field means it is absent, and the assign row is hidden.
        if (order.orderLogistics.sendTime == -1 || order.orderLogistics.delayPushSecond == -1) {
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
            return;
        } else if(!AccountPermissions.isLogisticCountDownInvisable() && !order.isPreOrder()){
            holder.llOrderLogisticsAssign.setVisibility(View.VISIBLE);
            holder.mBeforeLogisticMinute.setText(String.format(DrawableUtils.getString(R.string.show_before_logistic_wait_minute), String.valueOf(delayPushMin)));
        }else{
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
        }
    }

    private void bindTipFee(Order order, ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{order, viewHolder}, this, changeQuickRedirect, false, "65ef7da070256f1ccb9f341024b56a60", 4611686018427387904L, new Class[]{Order.class, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order, viewHolder}, this, changeQuickRedirect, false, "65ef7da070256f1ccb9f341024b56a60", new Class[]{Order.class, ViewHolder.class}, Void.TYPE);
            return;
        }
        // The && binds tighter than ||, so this reads as "no logistics, or status is neither 0 nor
        // 5". The tip row is only ever shown in statuses 0 and 5.
        if (order.orderLogistics == null || order.orderLogistics.status != 0 && order.orderLogistics.status != 5) {
            viewHolder.fee.setVisibility(View.GONE);
            return;
        }

        // In status 0, a positive delayPushSecond hides the tip row as well, even though the
        // status would allow it.
        if (order.orderLogistics.status == 0 && order.orderLogistics.delayPushSecond > 0) {
            viewHolder.fee.setVisibility(View.GONE);
            return;
        }

        // The fee is formatted to one decimal in the default locale, e.g. 3.46 gives "3.5". Some
        // locales use a comma instead of a point. A fee of zero or less shows the add-tip text
        // instead.
        if (order.orderLogistics != null && order.orderLogistics.tipFee > 0) {
            viewHolder.fee.setText(
                    viewHolder.fee.getContext().getString(
                            R.string.current_tip_fee, String.format("%.1f", order.orderLogistics.tipFee)));
        } else {
            viewHolder.fee.setText(R.string.add_tip_fee);
        }
        viewHolder.fee.setVisibility(View.VISIBLE);
    }

    /**
     * Zero gives an empty string, so the unit is dropped too. Other values get the unit appended,
     * e.g. (5, "m") gives "05m" and (12, "m") gives "12m".
     */
    private String formatTimeUnit(int value, String unit) {
        if (PatchProxy.isSupport(new Object[]{value, unit}, this, changeQuickRedirect, false, "97f2c53bac013217fff94b73f8173aa8", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value, unit}, this, changeQuickRedirect, false, "97f2c53bac013217fff94b73f8173aa8", new Class[]{Integer.TYPE, String.class}, String.class);
        }
        if (value == 0) {
            return "";
        }
        // Pads single digits with a leading zero.
        return value < 10 ? "0" + value + unit : value + unit;
    }

    /**
     * Pre-orders under new logistics show the delivery info with no time, no countdown and no
     * assign row. Other orders under new logistics bind the send time for status 0 and the assign
     * time for status 5. Old logistics always binds the send time.
     */
    private void bindLogisticsStatus(Context context, ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "90a1c39e95448e2cc27daf83fb9f96a1", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "90a1c39e95448e2cc27daf83fb9f96a1", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }
        boolean isPreOrder = order.isPreOrder();
        if (isPreOrder) {
            holder.txtLogisticsPreOrderStatusDesc.setText(R.string.prompt_pre_order_delivery);
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.VISIBLE);
        } else {
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
        }
        if (LogisticsUtils.isNewLogistics() && isPreOrder) {
            // An empty pre_order_delivery_info falls back to the no-preorder-time text. The empty
            // time string hides the time view.
            bindLogisticsTimeAndStatus(holder, "", StringUtils.isEmpty(order.pre_order_delivery_info) ? context.getString(R.string.logistics_none_preorder_time) : order.pre_order_delivery_info);
            bindWaitTime(holder, -1L, isPreOrder);
            hideLogisticsAssign(holder);
        } else {
            if (LogisticsUtils.isNewLogistics() && !isPreOrder) {
                if (orderLogistics.status == 0) {
                    if (orderLogistics.sendTime != -1) {
                        bindLogisticsTimeAndStatus(holder, DateUtils2.format("HH:mm", orderLogistics.sendTime * 1000), this.context.getString(R.string.status_already_logistic));
                        // While a delayed push is pending, the send time and status are still
                        // shown but the countdown is stopped and hidden.
                        if(orderLogistics.delayPushSecond > 0){
                            bindWaitTime(holder, -1, isPreOrder);
                        }else {
                            bindWaitTime(holder, orderLogistics.sendTime * 1000, isPreOrder);
                        }
                    } else {
                        hideLogisticsTime(holder);
                    }
                } else if (orderLogistics.status == 5) {
                    if (orderLogistics.assignTime != -1) {
                        bindLogisticsTimeAndStatus(holder, DateUtils2.format("HH:mm", orderLogistics.assignTime * 1000L), this.context.getString(R.string.status_assign_rider));
                        bindWaitTime(holder, orderLogistics.assignTime * 1000L, isPreOrder);
                    } else {
                        hideLogisticsTime(holder);
                    }
                }
                // Returning keeps the old-logistics binding below from overwriting what was just
                // set. Statuses other than 0 and 5 return without rebinding anything, so the time,
                // status and countdown views keep their previous state.
                return;
            }
            bindLogisticsTimeAndStatus(holder, DateUtils2.format("HH:mm", orderLogistics.sendTime * 1000), this.context.getString(R.string.status_already_logistic));
            if (orderLogistics.sendTime != -1) {
                bindWaitTime(holder, orderLogistics.sendTime * 1000, isPreOrder);
            } else {
                bindWaitTime(holder, -1l, isPreOrder);
            }
        }
    }

    /**
     * A null or empty time hides only the time view. The status text is always set and made
     * visible.
     */
    private void bindLogisticsTimeAndStatus(ViewHolder holder, String time, String status) {
        if (PatchProxy.isSupport(new Object[]{holder, time, status}, this, changeQuickRedirect, false, "86119f4fabdeb3926355a6f36e8f2000", 4611686018427387904L, new Class[]{ViewHolder.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, time, status}, this, changeQuickRedirect, false, "86119f4fabdeb3926355a6f36e8f2000", new Class[]{ViewHolder.class, String.class, String.class}, Void.TYPE);
            return;
        }
        if (StringUtils.isEmpty(time)) {
            holder.txtOrderLogisticsTimeNew.setVisibility(View.GONE);
        } else {
            holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
            holder.txtOrderLogisticsTimeNew.setText(time);
        }
        holder.txtOrderLogisticsStatus.setText(status);
        holder.txtOrderLogisticsStatus.setVisibility(View.VISIBLE);
    }

    private void hideLogisticsTime(ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "70582fd6b8c5d31e2ae5dd987dae3811", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "70582fd6b8c5d31e2ae5dd987dae3811", new Class[]{ViewHolder.class}, Void.TYPE);
        } else {
            holder.txtOrderLogisticsTimeNew.setVisibility(View.GONE);
            holder.txtOrderLogisticsStatus.setVisibility(View.GONE);
        }
    }

    /**
     * A destTime of -1 hides the countdown and stops it. Any other value is a millisecond
     * timestamp the countdown starts from, e.g. a send time of 1700000000 s is passed as
     * 1700000000000.
     */
    private void bindWaitTime(ViewHolder holder, long destTime, boolean isPreOrder) {
        if (PatchProxy.isSupport(new Object[]{holder, destTime, new Byte(isPreOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "99f6a7985cee81be89fd785942c934e8", 4611686018427387904L, new Class[]{ViewHolder.class, long.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, destTime, new Byte(isPreOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "99f6a7985cee81be89fd785942c934e8", new Class[]{ViewHolder.class, long.class, Boolean.TYPE}, Void.TYPE);
        } else {
            if (destTime != -1) {
                holder.cdvOrderLogisticsWaitTime.setVisibility(View.VISIBLE);
                holder.cdvOrderLogisticsWaitTime.setPrefix(context.getString(R.string.logistic_wait));
                holder.cdvOrderLogisticsWaitTime.setFormat(0);
                holder.cdvOrderLogisticsWaitTime.setShowType(0);
                holder.cdvOrderLogisticsWaitTime.startCountDown(destTime);
            } else {
                holder.cdvOrderLogisticsWaitTime.setVisibility(View.GONE);
                holder.cdvOrderLogisticsWaitTime.stopCountDown();
                // Non-pre-orders lose the pre-order prompt here too. bindLogisticsStatus sets that
                // prompt's visibility before calling this, so this must run after it.
                if (!isPreOrder) {
                    holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * The icon shows only when effect is 1 and status is 1 to 4; each status has its own drawable.
     * A null order or insurance leaves the icon as it was.
     */
    private void bindInsureTime(ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "5331f95d1c4ebba55c5bee44256edfc9", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "5331f95d1c4ebba55c5bee44256edfc9", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        if (order == null || order.onTimeInsurance == null) {
            return;
        }
        InsuranceModel onTimeInsurance = order.onTimeInsurance;
        if (onTimeInsurance.effect == 1) {
            holder.mIvInsureTime.setVisibility(View.VISIBLE);
            if (onTimeInsurance.status == 1) {
                holder.mIvInsureTime.setImageResource(R.drawable.insure_in_future);
            } else if (onTimeInsurance.status == 2) {
                holder.mIvInsureTime.setImageResource(R.drawable.insure_done);
            } else if (onTimeInsurance.status == 3) {
                holder.mIvInsureTime.setImageResource(R.drawable.insure_have_retreated);
            } else if (onTimeInsurance.status == 4) {
                holder.mIvInsureTime.setImageResource(R.drawable.insure_have_claim);
            } else {
                holder.mIvInsureTime.setVisibility(View.GONE);
            }
        } else {
            holder.mIvInsureTime.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty delivery detail shows the detail with the update text. Otherwise the select
     * prompt is shown and the content line is cleared. A null order or null unionDelivery changes
     * nothing.
     */
    private void bindUnionPrompt(ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "29d36f0bc1977afd910aa3eb9e40fc6c", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "29d36f0bc1977afd910aa3eb9e40fc6c", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        if (order == null || order.unionDelivery == null) {
            return;
        }
        String detail = CampusDeliveryModel.deliveryDetail(CampusOrderUtils.getDeliveryDetail(order));
        if (!StringUtils.isEmpty(detail)) {
            holder.mTvSelectPrompt.setText(detail);
            holder.mTvPromptContent.setText(DrawableUtils.getString(com.sankuai.wme.order.R.string.union_select_update)) ;
        } else {
            holder.mTvSelectPrompt.setText(DrawableUtils.getString(com.sankuai.wme.order.R.string.union_select_prompt));
            holder.mTvPromptContent.setText("");
        }
        return;
    }

    /**
     * Does nothing unless the context is a BaseActivity, and in that case action1 is never called.
     */
    private void fetchCampusDetail(Context context, Order order, Action1<Integer> action1) {
        if (PatchProxy.isSupport(new Object[]{context, order, action1}, this, changeQuickRedirect, false, "89d9ac41ad07690ab7f3335cb2da407f", 4611686018427387904L, new Class[]{Context.class, Order.class, Action1.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, order, action1}, this, changeQuickRedirect, false, "89d9ac41ad07690ab7f3335cb2da407f", new Class[]{Context.class, Order.class, Action1.class}, Void.TYPE);
            return;
        }
        if (!(context instanceof BaseActivity)) {
            return;
        }
        CampusDeliveryApiHelper.fetchCampusInfo((BaseActivity) context, order, action1);
    }
}
