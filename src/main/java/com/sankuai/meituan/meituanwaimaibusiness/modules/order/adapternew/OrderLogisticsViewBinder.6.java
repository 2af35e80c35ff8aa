package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.LogisticsDispatchChecks;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.CampusDeliveryModel;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.CampusProtocolApi;
import com.sankuai.meituan.meituanwaimaibusiness.util.UnionDeliveryHelper;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Binds the logistics, dispatcher, tip fee, wait countdown and campus/union delivery views of an order row.
 */
public final class OrderLogisticsViewBinder extends OrderCacheAdapter {


    /**
     * Each method first passes this field to PatchProxy.isSupport. When that returns true,
     * accessDispatch handles the call and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Map<Long, List<Integer>> dispatchStatusHistory = new HashMap<>();

    private void bindDispatcher(final OrderLogistics orderLogistics, ViewHolder holder, String dispatchTime, String statusText) {
        Object[] objArr = {orderLogistics, holder, dispatchTime, statusText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ae42f3bb88c89c8772aba880ac433e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5ae42f3bb88c89c8772aba880ac433e1");
            return;
        }
        // With no dispatcher, the status description and tag keep what was bound before. The rider
        // location, contact icon and time row are updated either way.
        if (orderLogistics.dispatcher != null) {
            holder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
            setLogisticsTag(holder, resolveDispatcherName(orderLogistics), true);

        }

        // The rider location and contact icon are shown whether or not a dispatcher is present.
        showRiderLocation(holder);

        holder.contactImg.setVisibility(View.VISIBLE);

        bindLogisticsTime(holder, dispatchTime, statusText);

    }


    /**
     * 请求相关订单接口，协议推送等
     *
     * @param context       上下文环境信息
     * @param mOrder        当前订单信息
     * @param responseModel 请求的consumer对象
     */
    private void requestOrderAction(Context context, Order mOrder, Action1<Integer> responseModel) {
        Object[] objArr = {context, mOrder, responseModel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "66a2b31758505b043f59426021802ece", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "66a2b31758505b043f59426021802ece");
        } else if (context instanceof BaseActivity) {
            CampusProtocolApi.fetchCampusProtocol((BaseActivity) context, mOrder, responseModel);
        }
    }

    private void bindUnionDeliveryPrompt(final ViewHolder holder, Order order) {
        Object[] objArr = {holder, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "71d1d60c3e2374e1e0bf2131d83deb1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "71d1d60c3e2374e1e0bf2131d83deb1e");
        } else if (order == null || order.unionDelivery == null) {
        } else {
            String promptMsft = CampusDeliveryModel.deliveryDetail(UnionDeliveryHelper.getDeliveryPushType(order));
            // Without a push-type detail, the default select prompt shows and the content line is
            // cleared so a reused row does not keep old text.
            if (TextHighlightUtils.isEmptyOrNullText(promptMsft)) {
                holder.mTvSelectPrompt.setText(TextResources.getString13(R.string.union_select_prompt));
                holder.mTvPromptContent.setText("");
                return;
            }
            holder.mTvSelectPrompt.setText(promptMsft);
            holder.mTvPromptContent.setText(TextResources.getString13(R.string.union_select_update));
        }
    }

    private void bindCampusDelivery(Context context, ViewHolder holder, Order order) {

        Object[] objArr = {context, holder, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b9e1d28dac7c1614631f5aaef825f775", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b9e1d28dac7c1614631f5aaef825f775");
            return;
        }
        if (order != null && order.orderLogistics != null) {

            OrderLogistics unionLogistics = order.orderLogistics;
            int logisticsStatus = order.orderLogistics.status;
            if (UnionDeliveryHelper.isUnionDeliveryType(order)) {
                AppLogger.logInfo("OrderLogisticsViewBinder", "showCampusDetail logisticsStatus: " + logisticsStatus);
                String orderDeliveryStatus = "";
                String time = "";
                // A missing unionDispatcher yields an empty name and phone. The empty phone then
                // hides the call button.
                String dispatcher = unionLogistics.unionDispatcher == null ? "" : unionLogistics.unionDispatcher.name;
                String phone = unionLogistics.unionDispatcher == null ? "" : unionLogistics.unionDispatcher.mobile;
                // Status codes follow the case labels. An unlisted status leaves the status text
                // and time empty, which hides the time view.
                switch (logisticsStatus) {
                    //外送中
                    case 0:
                        orderDeliveryStatus = TextResources.getString13(R.string.order_delivery_status_ing);
                        // Each time appears only when its raw timestamp is positive. Status 0
                        // formats sendTime itself, while the other statuses use the preformatted
                        // descriptions.
                        if (unionLogistics.sendTime > 0) {
                            time = TimeUtil2.formatTime("HH:mm", unionLogistics.sendTime * 1000L);
                        }
                        break;
                    //骑手已接单
                    case 10:
                        orderDeliveryStatus = TextResources.getString13(R.string.status_accept_by_rider);
                        if (unionLogistics.confirmTime > 0) {
                            time = unionLogistics.logisticsFormatTime.confirmTimeDesc;
                        }
                        break;
                    //已到店
                    case 15:
                        orderDeliveryStatus = TextResources.getString13(R.string.status_rider_arrived);
                        if (unionLogistics.arrivePoiTime > 0) {
                            time = unionLogistics.logisticsFormatTime.arrivePoiTimeDesc;
                        }
                        break;
                    //骑手已取货
                    case 20:
                        orderDeliveryStatus = TextResources.getString13(R.string.order_filter_no_finish_delivery_dispatch_completed_food);
                        if (unionLogistics.fetchTime > 0) {
                            time = unionLogistics.logisticsFormatTime.fetchTimeDesc;
                        }
                        break;
                    //已送达
                    case 40:
                        orderDeliveryStatus = TextResources.getString13(R.string.order_filter_no_finish_delivery_completed);
                        if (unionLogistics.completedTime > 0) {
                            time = unionLogistics.logisticsFormatTime.completedTimeDesc;
                        }
                        break;
                    //配送已取消
                    case 100:
                        orderDeliveryStatus = TextResources.getString13(R.string.order_delivery_status_is_cancel);
                        if (unionLogistics.cancelTime > 0) {
                            time = unionLogistics.logisticsFormatTime.cancelTimeDesc;
                        }
                        break;
                    default: break;

                }
                AppLogger.logDebug("OrderLogisticsViewBinder", order.order_num + " - time: " + time + "- orderDeliveryStatus: " + orderDeliveryStatus);
                holder.mLlUnionDeliveryLayout.setVisibility(View.VISIBLE);
                holder.mTvUnionLogisticsStatus.setText(dispatcher);
                // The tag is written only for a non-empty logisticsName; otherwise the previous
                // text stays.
                if (order.unionDelivery != null && !TextUtils.isEmpty(order.unionDelivery.logisticsName)) {
                    holder.mTvUnionLogisticsTag.setText(order.unionDelivery.logisticsName);
                }
                if (TextHighlightUtils.isEmptyOrNullText(time)) {
                    holder.mTvUnionLogisticsTime.setVisibility(View.GONE);
                } else {
                    holder.mTvUnionLogisticsTime.setVisibility(View.VISIBLE);
                    holder.mTvUnionLogisticsTime.setText(time);
                }
                holder.mTvUnionOrderLogistics.setText(orderDeliveryStatus);

                if (TextHighlightUtils.isEmptyOrNullText(phone)) {
                    holder.mUnionPhone.setVisibility(View.GONE);
                }else {
                    holder.mUnionPhone.setVisibility(View.VISIBLE);
                    holder.mUnionPhone.setOnClickListener(new View.OnClickListener() {
                        final Context finalContext = context;
                        final String finalName = dispatcher;
                        final String finalPhone = phone;

                        @Override
                        public void onClick(View v) {
                            DialogUtil.showPhoneActionDialog(finalContext, finalName, finalPhone,
                                ConstantInterface.ediPosition.ORDERS_PHONE_COLUMN,
                                MobileUtils.FETCH_TYPE_LOGISTICS_CALL);

                        }
                    });
                }

                holder.mTvUnionOrderLogistics.setOnClickListener(new View.OnClickListener() {

                    final Context finalContext = context;
                    final OrderLogistics finalLogistics = unionLogistics;
                    final Order finalOrder = order;

                    @Override
                    public void onClick(View v) {

                        if (UnionDeliveryHelper.isUnionDeliveryType(finalOrder) && finalLogistics != null) {

                            String logisticsExplain = null;
                            OrderLogisticsExplain orderLogisticsExplain = finalOrder.unionDeliveryDetail;
                            if (orderLogisticsExplain != null) {
                                logisticsExplain = orderLogisticsExplain.logisticsExplain;
                            }
                            final String logisticsExplainTmpl = logisticsExplain;

                            // When the protocol must be shown, the explain page opens only after
                            // requestOrderAction reports a non-zero result. Otherwise it opens at
                            // once.
                            if (SelectUnionCourierUtils.judgeShowSelectUnionCourierProtocol(finalContext, 0)) {
                                requestOrderAction(context, finalOrder, new Action1<Integer>() {
                                    final Order finalLambdaOrder = finalOrder;
                                    final OrderLogistics mOrderLogistics = finalLogistics;
                                    final String mExplainTmpl = logisticsExplainTmpl;

                                    @Override
                                    public void call(Integer integer) {
                                        if (integer != 0) {
                                            UnionDeliveryDialogUtils.jumpUnionDeliveryExplain(finalContext, finalLambdaOrder,
                                                mOrderLogistics, mExplainTmpl);
                                        }
                                    }
                                });
                            }else {
                                UnionDeliveryDialogUtils.jumpUnionDeliveryExplain(finalContext, finalOrder, finalLogistics,
                                    logisticsExplainTmpl);
                            }

                        }
                    }
                });

            } else {
                // Non-union orders hide the union block. A null order or orderLogistics leaves the
                // block as it was.
                holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
            }
        }


    }


    private void hideAssignLayout(ViewHolder holder) {
        Object[] objArr = {holder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5a04da89cbd74e49d431f68a482d461a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5a04da89cbd74e49d431f68a482d461a");
        } else {
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
        }
    }

    private void bindLogisticsAssign(ViewHolder holder, @NonNull Order order) {
        Object[] objArr = {holder, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0195bf9263343c8e5d1d8e9c5b4dce57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0195bf9263343c8e5d1d8e9c5b4dce57");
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
        final int minuteDelayPushTime = orderLogistics.delayPushMin;
        // A negative delayPushMin hides the layout here. The sendTime/delayPushSecond check below
        // still decides the final visibility.
        if (minuteDelayPushTime < 0) {
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
        }

        // A -1 in sendTime or delayPushSecond hides the layout. Otherwise the layout shows, with
        // the minute count in its text, only if PoiLicenseHelper does not mark the countdown
        // invisible, the order is not a pre-order and it is not Qike-distributed.
        if (orderLogistics.sendTime == -1 || orderLogistics.delayPushSecond == -1) {
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
        } else {

            boolean show = (!PoiLicenseHelper.isLogisticCountDownInvisible() && !order.isPreOrder() && !LogisticsDispatchChecks.isQikeDistributed(orderLogistics));
            if (show) {
                holder.llOrderLogisticsAssign.setVisibility(View.VISIBLE);
                holder.mBeforeLogisticMinute.setText(String.format(TextResources.getString13(R.string.show_before_logistic_wait_minute), String.valueOf(minuteDelayPushTime)));
            } else {
                holder.llOrderLogisticsAssign.setVisibility(View.GONE);
            }

        }
    }

    private void bindTipFee(Order order, ViewHolder holder) {
        Object[] objArr = {order, holder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0fc3dd867b25d9112a92389bdf167ce1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0fc3dd867b25d9112a92389bdf167ce1");
            return;
        }
        // isPhfSub orders never show tip views, whatever their logistics status.
        if (order.isPhfSub()) {
            holder.fee.setVisibility(View.GONE);
            holder.mTipValue.setVisibility(View.GONE);
            return;
        }
        // Tip views exist only for logistics status 0 or 5. A null orderLogistics or any other
        // status hides both the button and the value.
        if (order.orderLogistics == null || (order.orderLogistics.status != 0 && order.orderLogistics.status != 5)) {
            holder.fee.setVisibility(View.GONE);
            holder.mTipValue.setVisibility(View.GONE);
            return;
        }
        if (order.orderLogistics.status == 0 && order.orderLogistics.delayPushSecond > 0) {
            holder.fee.setVisibility(View.GONE);
            holder.mTipValue.setVisibility(View.GONE);
        } else {
            // The tip value is bound only for a positive tip. The button text is "add" when
            // isWithinTolerance accepts the tip fee and "modify" otherwise.
            if (order.orderLogistics.tipFee > 0.0d) {
                bindTipValue(order, holder);
            } else {
                holder.mTipValue.setVisibility(View.GONE);
            }
            if (NumberFormatUtils.isWithinTolerance(order.orderLogistics.tipFee)) {
                holder.fee.setText(R.string.add_tip_fee);
            } else {
                holder.fee.setText(R.string.modify_tip_fee_title);
            }
            holder.fee.setVisibility(View.VISIBLE);
        }
        // This check runs last, so Qike-distributed orders lose the fee button even after it was
        // made visible above. The tip value keeps the visibility set earlier.
        if (LogisticsDispatchChecks.isQikeDistributed(order.orderLogistics)) {
            holder.fee.setVisibility(View.GONE);
        }
    }

    private void bindTipValue(Order order, ViewHolder holder) {
        Object[] objArr = {order, holder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68d47d966bbe6ee6310f7c3e915e8852", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68d47d966bbe6ee6310f7c3e915e8852");
        } else if (order == null || order.orderLogistics == null || NumberFormatUtils.isWithinTolerance(order.orderLogistics.tipFee)) {
            holder.mTipValue.setVisibility(View.GONE);
        } else {
            // The tip is formatted to one decimal in the default locale, e.g. a tip of 5 renders
            // as "5.0" and 2.5 as "2.5".
            String tipFeeText = context.getString(R.string.current_add_tip_fee, String.format("%.1f", Double.valueOf(order.orderLogistics.tipFee)));
            holder.mTipValue.setText(tipFeeText);
            holder.mTipValue.setVisibility(View.VISIBLE);
        }
    }

    private String formatTimeUnit(int time, String unit) {
        Object[] objArr = {new Integer(time), unit};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b49de4ad69d35b1a238862e988985345", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b49de4ad69d35b1a238862e988985345");
        }
        // Zero yields an empty string. Values below 10 are padded to two digits, e.g. (5, unit)
        // gives "05" + unit and (12, unit) gives "12" + unit.
        if (time == 0) {
            return "";
        } else if (time < 10) {
            return "0" + time + unit;
        } else {
            return time + unit;
        }
    }


    private void bindLogisticsStatus(Context context, ViewHolder holder, Order orders) {
        Object[] objArr = {context, holder, orders};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e56639aa9e41636aa630460692ceac89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e56639aa9e41636aa630460692ceac89");
            return;
        }

        OrderLogistics orderLogistics = orders.orderLogistics;

        if (orderLogistics == null) {
            return;
        }

        boolean isPreOrder = orders.isPreOrder();

        if (isPreOrder && !TextUtils.isEmpty(orders.orderLogistics.preOrderPressureInfo)) {
            holder.txtLogisticsPreOrderStatusDesc.setText(orders.orderLogistics.preOrderPressureInfo);
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.VISIBLE);
        } else {
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
        }


        // Pre-orders under a valid current delivery never show the wait countdown or the assign
        // layout. The time row is set only for status 0 (dispatched text) or 5 (assign-rider
        // text), and only when sendTime is not -1.
        if (DeliveryCodeUtils.isCurrentDeliveryValid() && isPreOrder) {

            String dispatchTime = "";
            if (orderLogistics.sendTime != -1) {
                // Timestamps are in seconds. Multiplying by 1000L gives milliseconds in long
                // arithmetic, e.g. 1500 s becomes 1500000 ms.
                dispatchTime = TimeUtil2.formatTime("HH:mm", orderLogistics.sendTime * 1000L);
                if (orderLogistics.status == 0) {
                    bindLogisticsTime(holder, dispatchTime, this.context.getString(R.string.status_already_logistic));
                } else if (orderLogistics.status == 5) {
                    bindLogisticsTime(holder, dispatchTime, this.context.getString(R.string.status_assign_rider));
                }
            }

            // Passing -1 hides the countdown and stops it.
            bindWaitCountdown(holder, -1, isPreOrder, orders);
            hideAssignLayout(holder);
            return;
        }

        // Other orders under a valid current delivery count the wait from sendTime at status 0 and
        // from assignTime at status 5. Any other status returns without touching the time row or
        // the countdown.
        if (DeliveryCodeUtils.isCurrentDeliveryValid() && !isPreOrder) {

            String dispatchTime = "";
            if (orderLogistics.status == 0) {
                if (orderLogistics.sendTime != -1) {
                    dispatchTime = TimeUtil2.formatTime("HH:mm", orderLogistics.sendTime * 1000L);
                    bindLogisticsTime(holder, dispatchTime, this.context.getString(R.string.status_already_logistic));
                    // While delayPushSecond is positive, the countdown is hidden instead of
                    // started. The same condition hides the tip views in bindTipFee.
                    if (orderLogistics.delayPushSecond > 0) {
                        bindWaitCountdown(holder, -1, isPreOrder, orders);
                    } else {
                        bindWaitCountdown(holder, orderLogistics.sendTime * 1000L, isPreOrder, orders);
                    }
                } else {
                    hideLogisticsTime(holder);
                }

            } else if (orderLogistics.status == 5) {

                if (orderLogistics.assignTime != -1) {
                    dispatchTime = TimeUtil2.formatTime("HH:mm", orderLogistics.assignTime * 1000L);
                    bindLogisticsTime(holder, dispatchTime, this.context.getString(R.string.status_assign_rider));
                    // The status-5 wait counts from the assignment time, not from sendTime.
                    bindWaitCountdown(holder, orderLogistics.assignTime * 1000L, isPreOrder, orders);
                } else {
                    hideLogisticsTime(holder);
                }

            }
            return;
        }

        // This path runs when the current delivery is not valid. Qike-distributed orders at status
        // 5 get the assign-rider text and everything else gets the dispatched text. The countdown
        // runs from sendTime unless sendTime is -1.
        String dispatchTime = TimeUtil2.formatTime("HH:mm", orderLogistics.sendTime * 1000L);
        if (LogisticsDispatchChecks.isQikeDistributed(orderLogistics) && orderLogistics.status == 5) {
            bindLogisticsTime(holder, dispatchTime, this.context.getString(R.string.status_assign_rider));
        } else {
            bindLogisticsTime(holder, dispatchTime, this.context.getString(R.string.status_already_logistic));
        }

        if (orderLogistics.sendTime != -1) {
            bindWaitCountdown(holder, orderLogistics.sendTime * 1000L, isPreOrder, orders);
        } else {
            bindWaitCountdown(holder, -1, isPreOrder, orders);
        }


    }

    /**
     * 设置配送时间和文案
     */
    private void bindLogisticsTime(ViewHolder holder, String dispatchTime, String text) {
        Object[] objArr = {holder, dispatchTime, text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "76b5fdf9def5ef099cedae5c41bca62d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "76b5fdf9def5ef099cedae5c41bca62d");
            return;
        }
        if (TextHighlightUtils.isEmptyOrNullText(dispatchTime)) {
            holder.txtOrderLogisticsTimeNew.setVisibility(View.GONE);
        } else {
            holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
            holder.txtOrderLogisticsTimeNew.setText(dispatchTime);
        }
        holder.txtOrderLogisticsStatus.setText(text);
        holder.txtOrderLogisticsStatus.setVisibility(View.VISIBLE);
    }

    /**
     * 配送时间不展示
     */
    private void hideLogisticsTime(ViewHolder holder) {
        Object[] objArr = {holder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1e139156ef95e632fd2388854dba374f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1e139156ef95e632fd2388854dba374f");
            return;
        }
        holder.txtOrderLogisticsTimeNew.setVisibility(View.GONE);
        holder.txtOrderLogisticsStatus.setVisibility(View.GONE);
    }

    private void bindWaitCountdown(final ViewHolder holder, long startTime, boolean isPreOrder, Order order) {
        Object[] objArr = {holder, new Long(startTime), new Byte(isPreOrder ? (byte) 1 : (byte) 0), order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ed200b355c88f4f5c2a49452c5a1edda", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ed200b355c88f4f5c2a49452c5a1edda");
            return;
        }
        // -1 is the sentinel for no countdown. The view is hidden and its countdown stopped, so a
        // reused holder does not keep ticking for an earlier order.
        if (startTime != -1) {

            // Abnormal logistic orders get a different countdown text colour from normal ones.
            if (order != null && order.isAbnormalLogisticOrder()) {
                holder.cdvOrderLogisticsWaitTime.setTextColor(Color.parseColor("#FF5F59"));
            } else {
                holder.cdvOrderLogisticsWaitTime.setTextColor(Color.parseColor("#575859"));
            }

            holder.cdvOrderLogisticsWaitTime.setVisibility(View.VISIBLE);
            holder.cdvOrderLogisticsWaitTime.setPrefix(context.getString(R.string.logistic_timing_tip));
            holder.cdvOrderLogisticsWaitTime.setFormat(0);
            holder.cdvOrderLogisticsWaitTime.setShowType(0);
            holder.cdvOrderLogisticsWaitTime.startCountDown(startTime);
        } else {
            holder.cdvOrderLogisticsWaitTime.setVisibility(View.GONE);
            holder.cdvOrderLogisticsWaitTime.stopCountDown();
            // For non-pre-orders the pre-order description is hidden as well. Pre-orders keep
            // whatever bindLogisticsStatus set on it.
            if (!isPreOrder) {
                holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 解析获取配送名称
     */
    private String resolveDispatcherName(OrderLogistics orderLogistics) {
        Object[] objArr = {orderLogistics};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "113c2230d1d4864f8335e331d32d49c2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "113c2230d1d4864f8335e331d32d49c2");
        } else if (orderLogistics != null) {
            // Precedence is a non-empty orderLogistics.name, then dispatcher.typeName for a
            // hybrid-logistic POI, then the normal rider type string. A null orderLogistics gives
            // "".
            PoiInfo mPoiInfo = PoiManager.getInstance().getPoiInfo();
            if (!TextUtils.isEmpty(orderLogistics.name)) {
                return orderLogistics.name;
            }
            if (mPoiInfo != null && mPoiInfo.isHybridLogistic() && orderLogistics != null && orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.typeName)) {
                return orderLogistics.dispatcher.typeName;
            }
            return context.getResources().getString(R.string.normal_rider_type);
        } else {
            return "";
        }
    }

}
