package com.sankuai.meituan.retail.card.logistics;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.footer.OrderFooterUtils;
import com.sankuai.meituan.retail.card.logistics.usecase.LogisticsDetailUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.OrderIdRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseExecutor;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.widget.recycleview.RecyclerAdapter;
import com.sankuai.wme.common.ImUtils;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.network.NetworkResult;
import com.sankuai.wme.orderapi.bean.InsuranceModel;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import rx.functions.Action1;

/**
 * Binds the logistics part of an order card: rider and dispatcher status, delivery times,
 * countdowns, tip fee, on-time insurance, delayed-push hints and the campus or union delivery
 * block.
 */
public final class RetailOrderLogisticsViewBinder extends RecyclerAdapter<Order> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;


    private void bindDispatcherLogistics(OrderLogistics orderLogistics, ViewHolder viewHolder, long time, int res) {
        // Every method starts with this check. When a patch is registered for the method, the call
        // is handed to it and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{orderLogistics, viewHolder, new Long(time), new Integer(res)}, this, changeQuickRedirect, false, "da0b2bd49dfab1234da672d1dc86c7c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderLogistics, viewHolder, new Long(time), new Integer(res)}, this, changeQuickRedirect, false, "da0b2bd49dfab1234da672d1dc86c7c9");
            return;
        }
        if (orderLogistics.dispatcher != null) {
            viewHolder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
            bindLogisticsTag(viewHolder, getRiderTypeName(orderLogistics), true);
        }
        showLocationIcon(viewHolder);
        viewHolder.contactImg.setVisibility(View.VISIBLE);
        // A time of -1 means no time is known, so null goes in as the time text and only the
        // status string from res is shown.
        bindTimeAndStatus(viewHolder, (time != -1) ? formatTime(Long.valueOf(time), false) : null, context.getString(res));
    }

    private void bindInsureTime(ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "982a089d92d9b1a88e5c079200fc8cd1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "982a089d92d9b1a88e5c079200fc8cd1");
            return;
        }
        if (order == null || order.onTimeInsurance == null) {
            return;
        }
        InsuranceModel insuranceModel = order.onTimeInsurance;
        // The badge shows only when effect is 1. Status 1 to 4 each pick a drawable, and any other
        // status hides the badge.
        if (insuranceModel.effect == 1) {
            holder.mIvInsureTime.setVisibility(View.VISIBLE);
            if (insuranceModel.status == 1) {
                holder.mIvInsureTime.setImageResource(PaladinResolver.resolve(R.drawable.retail_order_insure_in_future));
            } else if (insuranceModel.status == 2) {
                holder.mIvInsureTime.setImageResource(PaladinResolver.resolve(R.drawable.retail_order_insure_done));
            } else if (insuranceModel.status == 3) {
                holder.mIvInsureTime.setImageResource(PaladinResolver.resolve(R.drawable.retail_order_insure_have_retreated));
            } else if (insuranceModel.status == 4) {
                holder.mIvInsureTime.setImageResource(PaladinResolver.resolve(R.drawable.retail_order_insure_have_claim));
            } else {
                holder.mIvInsureTime.setVisibility(View.GONE);
            }
        } else{
            holder.mIvInsureTime.setVisibility(View.GONE);
        }
    }

    private void requestLogisticsDetail(Context context, Order order, Action1<Integer> action1) {
        if (PatchProxy.isSupport(new Object[]{context, order, action1}, this, changeQuickRedirect, false, "bf31397331e341874c061d9a0f0fa3ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, action1}, this, changeQuickRedirect, false, "bf31397331e341874c061d9a0f0fa3ac");
            return;
        }
        // The request needs a BaseActivity for the progress dialog and the handler, so any other
        // context does nothing.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            if (activity.isFinishing() || order == null) {
                return;
            }

            activity.showProgress(R.string.retail_order_loading);
            UseCaseExecutor.getInstance().execute(new LogisticsDetailUseCase(RequestTagUtils.getTag(context)), new OrderIdRequest(order.view_id), new RetailUseCaseHandler<OrderLogistics>(activity, activity) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(NetworkResult<OrderLogistics> response) {
                }


            });
        }
    }

    private void bindUnionSelectPrompt(ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "cbc76bfd226d5411601af0a3a1ed3f84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "cbc76bfd226d5411601af0a3a1ed3f84");
            return;
        }
        if (order == null || order.unionDelivery == null) {
            return;
        }
        String strDetail = RetailCampusDeliveryModel.deliveryDetail(OrderFooterUtils.getUnionDeliveryInfo(order));
        // With a union delivery detail, the detail is shown with an "updated" hint. Otherwise the
        // generic prompt is shown and the content line is set to an empty string rather than left
        // as it was, because the holder is reused.
        if (!StringUtils2.isEmpty(strDetail)) {
            holder.mTvSelectPrompt.setText(strDetail);
            holder.mTvPromptContent.setText(TextFormatUtils.getString(R.string.retail_order_union_select_update));
        } else {
            holder.mTvSelectPrompt.setText(TextFormatUtils.getString(R.string.retail_order_union_select_prompt));
            holder.mTvPromptContent.setText("");
        }
    }

    private void bindCampusDetail(Context context, ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "20db8989b7189bf8d99ea80a47f24c11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "20db8989b7189bf8d99ea80a47f24c11");
            return;
        }
        if (order == null || order.orderLogistics == null) {
            return;
        }

        final OrderLogistics orderLogistics = order.orderLogistics;
        int logisticsStatus = order.orderLogistics.status;
        boolean isValidCainiaoOrder = OrderFooterUtils.isCampusDelivery(order);
        if (isValidCainiaoOrder) {
            LogUtils.info("OrderLogisticsViewBinder", "showCampusDetail logisticsStatus: " + logisticsStatus);
            String unionState = "";
            String orderState = "";
            String time = "";
            // These are final and never null so the click listener below can capture them; they
            // are empty when there is no union dispatcher.
            final String unionName = (orderLogistics.unionDispatcher == null) ? "" : orderLogistics.unionDispatcher.name;
            final String unionPhone = (orderLogistics.unionDispatcher == null) ? "" : orderLogistics.unionDispatcher.mobile;

            // Only statuses 0, 40 and 100 fill the texts. Any other status leaves state and time
            // empty, which hides the time view below.
            switch (logisticsStatus) {
                case 0:
                    unionState = TextFormatUtils.getString(R.string.retail_order_union_delivery_status_ing);
                    orderState = TextFormatUtils.getString(R.string.retail_order_delivery_status_ing);
                    if (orderLogistics.sendTime > 0) {
                        // sendTime is multiplied by 1000 here, so it is treated as seconds while
                        // the formatter takes milliseconds. For example, 1000 seconds becomes
                        // 1,000,000 ms.
                        time = ImUtils.format("HH:mm", orderLogistics.sendTime * 1000L);
                    }
                    break;
                case 40:
                    unionState = TextFormatUtils.getString(R.string.retail_order_union_delivery_status_finish);
                    orderState = TextFormatUtils.getString(R.string.retail_order_delivery_status_finish);
                    if (orderLogistics.completedTime > 0) {
                        time = formatTime(orderLogistics.completedTime, false);
                    }
                    break;
                case 100:
                    // For order_status 9, the cancel strings for a cancelled order are used
                    // instead of those for a cancelled delivery.
                    if (order.order_status == 9) {
                        unionState = TextFormatUtils.getString(R.string.retail_order_union_delivery_status_order_cancel);
                        orderState = TextFormatUtils.getString(R.string.retail_order_delivery_status_order_cancel);
                    } else {
                        unionState = TextFormatUtils.getString(R.string.retail_order_union_delivery_status_cancel);
                        orderState = TextFormatUtils.getString(R.string.retail_order_delivery_status_cancel);
                    }
                    if (orderLogistics.cancelTime > 0) {
                        time = formatTime(orderLogistics.cancelTime, false);
                    }
                    break;
            }
            LogUtils.debug("OrderLogisticsViewBinder", order.order_num + " - time: " + time + " - unionStatus: " + unionState + "- orderDeliveryStatus: " + orderState);

            holder.mLlUnionDeliveryLayout.setVisibility(View.VISIBLE);
            // mTvUnionPhone shows the dispatcher name, and tapping it opens a call dialog with the
            // captured name and phone.
            holder.mTvUnionPhone.setText(unionName);
            holder.mTvUnionLogisticsStatus.setText(unionState);
            if (StringUtils2.isEmpty(time)) {
                holder.mTvUnionLogisticsTime.setVisibility(View.GONE);
            } else {
                holder.mTvUnionLogisticsTime.setVisibility(View.VISIBLE);
                holder.mTvUnionLogisticsTime.setText(time);
            }
            holder.mTvUnionOrderLogistics.setText(orderState);
            holder.mTvUnionPhone.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "de18e37c42cd246752a2c96af93cfdce", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "de18e37c42cd246752a2c96af93cfdce");
                        return;
                    }
                    if (context instanceof BaseActivity) {
                        RiderContactHelper.showCallDialog(null, (BaseActivity) context, unionName, unionPhone);
                    }
                }
            });
            holder.mTvUnionOrderLogistics.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bd6a1dff148accfbb02bbe5461271991", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bd6a1dff148accfbb02bbe5461271991");
                        return;
                    }
                    LogisticsLauncher.launch((Activity) context, String.valueOf(orderLogistics.id), order);
                }
            });
        } else {
            holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
        }
    }

    private void hideLogisticsAssign(ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{viewHolder}, this, changeQuickRedirect, false, "6f71cfc94f8717c416ebf35294ec9f07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder}, this, changeQuickRedirect, false, "6f71cfc94f8717c416ebf35294ec9f07");
        } else {
            viewHolder.llOrderLogisticsAssign.setVisibility(View.GONE);
        }
    }

    private void bindLogisticsAssign(ViewHolder holder, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "c0d76bcd6468dad42168e039996addbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "c0d76bcd6468dad42168e039996addbf");
            return;
        }
        if (order == null) {
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
            return;
        }
        int delayPushMin = orderLogistics.delayPushMin;
        // A negative delayPushMin hides the row but does not return. The sendTime,
        // delayPushSecond, account and pre-order checks below set the final visibility.
        if (delayPushMin < 0) {
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
        }
        // Either value being -1 means there is no delayed push to show.
        if (orderLogistics.sendTime == -1 || orderLogistics.delayPushSecond == -1) {
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
            return;
        } else {
            // Accounts flagged to hide delayed push and pre-orders never show the row.
            if (AccountHelper.shouldHideDelayPush() || order.isPreOrder()) {
                holder.llOrderLogisticsAssign.setVisibility(View.GONE);
            } else {
                holder.llOrderLogisticsAssign.setVisibility(View.VISIBLE);
                // The minutes are inserted as text. For example, delayPushMin 3 fills the format
                // argument with "3".
                holder.mBeforeLogisticMinute.setText(String.format(TextFormatUtils.getString(R.string.retail_order_show_before_logistic_wait_minute), String.valueOf(delayPushMin)));
            }
        }
    }

    private void bindTipFee(Order order, final ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{order, holder}, this, changeQuickRedirect, false, "a306350370cd483483719a4fe1aa846d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order, holder}, this, changeQuickRedirect, false, "a306350370cd483483719a4fe1aa846d");
            return;
        }
        if (order.orderLogistics == null){
            holder.fee.setVisibility(View.GONE);
            return;
        }
        int status = order.orderLogistics.status;
        // The tip entry shows only while the status is 0 or 5. With status 0 and a delayed push
        // still pending (delayPushSecond > 0), it stays hidden.
        if (status == 0 || status == 5) {
            if (status == 0 &&  order.orderLogistics.delayPushSecond > 0) {
                holder.fee.setVisibility(View.GONE);
            } else {
                if (order.orderLogistics != null && order.orderLogistics.tipFee > 0) {
                    // The tip fee is shown with one decimal. For example, 2.5 becomes "2.5" and 3
                    // becomes "3.0". A fee of 0 or less shows the "add tip" text instead.
                    holder.fee.setText(holder.fee.getContext().getString(R.string.retail_order_current_tip_fee, String.format("%.1f", order.orderLogistics.tipFee)));
                } else {
                    holder.fee.setText(R.string.retail_order_add_tip_fee);
                }
                holder.fee.setVisibility(View.VISIBLE);
            }
        } else {
            holder.fee.setVisibility(View.GONE);
        }
    }

    // Value padded to two digits followed by its unit; empty when the value is zero.
    private String formatTimeUnit(int value, String unit) {
        if (PatchProxy.isSupport(new Object[]{new Integer(value), unit}, this, changeQuickRedirect, false, "f0ceb20438675db0fe276a54e0446cd0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(value), unit}, this, changeQuickRedirect, false, "f0ceb20438675db0fe276a54e0446cd0");
        }
        // For example, (5, "m") gives "05m", (12, "m") gives "12m" and (0, "m") gives "".
        return value == 0 ? "" : value < 10 ? "0" + value + unit : value + unit;
    }

    private void bindLogisticsTime(Context context, ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "30fe20c1d5793af84308d427ecc31013", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "30fe20c1d5793af84308d427ecc31013");
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }
        boolean preOrder = order.isPreOrder();
        // The pre-order label is set on both branches so that a reused holder never keeps the
        // previous order's state.
        if (preOrder) {
            holder.txtLogisticsPreOrderStatusDesc.setText(R.string.retail_order_prompt_pre_order_delivery);
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.VISIBLE);
        } else {
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
        }
        // Pre-orders with logistics enabled show the delivery info text, or a fallback when it is
        // empty. The countdown is turned off with -1 and the delayed-push row is hidden.
        if (LogisticsUtils.isLogisticsEnabled() && preOrder) {
            bindTimeAndStatus(holder, "",
                    !StringUtils2.isEmpty(order.pre_order_delivery_info) ? order.pre_order_delivery_info
                    : context.getString(R.string.retail_order_logistics_none_preorder_time));
            bindCountdown(holder, -1L, preOrder);
            hideLogisticsAssign(holder);
            return;
        }
        if (LogisticsUtils.isLogisticsEnabled() && !preOrder) {
            // Status 0 counts from sendTime and status 5 from assignTime, and both are converted
            // from seconds to milliseconds. A time of -1 shows the "no logistics time" state
            // instead. Other statuses leave the views as they were.
            if (orderLogistics.status.intValue() == 0) {
                if (orderLogistics.sendTime.longValue() != -1L) {
                    bindTimeAndStatus(holder, ImUtils.format("HH:mm", orderLogistics.sendTime.longValue() * 1000L),
                            this.context.getString(R.string.retail_order_status_already_logistic));
                    // While a delayed push is pending, the send time is shown but no countdown
                    // runs.
                    if (orderLogistics.delayPushSecond > 0) {
                        bindCountdown(holder, -1L, preOrder);
                    } else {
                        bindCountdown(holder, orderLogistics.sendTime.longValue() * 1000L, preOrder);
                    }
                } else {
                    bindNoLogisticsTime(holder);
                }
            } else if (orderLogistics.status.intValue() == 5) {
                if (orderLogistics.assignTime != -1) {
                    bindTimeAndStatus(holder, ImUtils.format("HH:mm", orderLogistics.assignTime * 1000L),
                            this.context.getString(R.string.retail_order_status_assign_rider));
                    bindCountdown(holder, orderLogistics.assignTime * 1000L, preOrder);
                } else {
                    bindNoLogisticsTime(holder);
                }
            }
            return;
        }
        // When logistics is disabled, the send time and "already dispatched" text are always
        // bound. The countdown is started only when sendTime is not -1.
        bindTimeAndStatus(holder, ImUtils.format("HH:mm", orderLogistics.sendTime.longValue() * 1000L),
                this.context.getString(R.string.retail_order_status_already_logistic));
        if (orderLogistics.sendTime.longValue() != -1L) {
            bindCountdown(holder, orderLogistics.sendTime.longValue() * 1000L, preOrder);
        } else {
            bindCountdown(holder, -1L, preOrder);
        }
    }
}
