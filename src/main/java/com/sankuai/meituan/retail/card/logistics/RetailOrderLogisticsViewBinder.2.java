package com.sankuai.meituan.retail.card.logistics;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.compensate.LogisticsTypeHelper;
import com.sankuai.meituan.retail.printer.utils.PrinterOrderUtils;
import com.sankuai.meituan.waimaib.account.AccountConfig;
import com.sankuai.meituan.waimaib.account.PoiInfoManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.widget.recycleview.RecyclerAdapter;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.orderapi.bean.InsuranceModel;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.utils.DrawableUtils;
import com.sankuai.wme.utils.MoneyUtils;
import com.sankuai.wme.utils.text.ResUtils;
import com.sankuai.wme.utils.text.StringUtil;

/**
 * 零售订单配送情况展示
 */
public final class RetailOrderLogisticsViewBinder extends RecyclerAdapter<Order> {

    /**
     * This is the patch hook checked at the start of each guarded block. When a patch supports a
     * block, the patched body runs in its place.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This must be set before the first bind, because several branches read strings through it.
     */
    public Context context;

    /**
     * Binds one order's delivery card. It first resets every view, then enables what the logistics
     * status allows, then applies cross-status overrides in a fixed order: cancel rules, rider
     * contact, fees, compensation. Finally it rebinds all click listeners.
     */
    public final void onBindViewHolder(ViewHolder viewHolder, Order order) {
        Object[] objArr = {viewHolder, order};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        // When changeQuickRedirect supports this signature, the patched body runs instead and
        // nothing below executes.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "c579770c98301e00eeae582b5766c8a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "c579770c98301e00eeae582b5766c8a3");
            return;
        }
        // An invalid order only hides the row and returns. No view is reset and no listener is
        // rebound.
        if (OrderChecks.isInvalidOrder(order)) {
            viewHolder.hide();
            return;
        }
        viewHolder.show();
        Object[] objArr1 = {viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patched dispatch here does not return. Binding goes on with whatever the patch did to
        // the three layouts.
        if (PatchProxy.isSupport(objArr1, this, changeQuickRedirect2, false, "50ac47c5532eb6625cfe41903d35ec30", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr1, this, changeQuickRedirect2, false, "50ac47c5532eb6625cfe41903d35ec30");
        } else {
            viewHolder.mClActionLayout.setVisibility(0);
            viewHolder.mClPreOrderLogisticsLayout.setVisibility(0);
            viewHolder.mClOrderLogisticsLayout.setVisibility(0);
        }
        // This is reset on every bind because the 100 branch can switch it to the cancel wording.
        // A recycled holder would otherwise keep that text for an order in another status.
        viewHolder.tvRateForRider.setText(R.string.retail_order_rate_for_rider_text);
        final Context context2 = this.context;
        Object[] objArr2 = {viewHolder, context2, order};
        ChangeQuickRedirect changeQuickRedirect20 = changeQuickRedirect;
        // Unlike the guard above, a patched dispatch here returns and skips all logistics binding.
        // The reset, the switch and the listeners below are then left to the patch.
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect20, false, "26d87b2b5dc3d47d7ecb6f3d468e39a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect20, false, "26d87b2b5dc3d47d7ecb6f3d468e39a2");
            return;
        }
        // Everything from here on needs a non-null orderLogistics. When it is null, only the three
        // layouts and the rider-rate text above have been set.
        final OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics != null) {
            Object[] objArr3 = {viewHolder};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "955a83cbc114a160d07569d7ef585400", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "955a83cbc114a160d07569d7ef585400");
            } else {
                // The holder is recycled, so every view that a status branch may turn on is hidden
                // or cleared here first. Each branch then only has to switch on what it needs. A
                // new view added to any branch must also be reset in this block.
                viewHolder.txtLogisitcsStatusDesc.setText("");
                viewHolder.txtOrderLogisticsTimeNew.setText("");
                viewHolder.txtOrderLogisticsTimeNew.setVisibility(0);
                viewHolder.txtOrderLogisticsStatus.setVisibility(8);
                viewHolder.txtLogisticsPreOrderStatusDesc.setVisibility(8);
                viewHolder.cdvOrderLogisticsWaitTime.setVisibility(8);
                viewHolder.fee.setVisibility(8);
                viewHolder.realFeeTitle.setVisibility(8);
                viewHolder.arrowRight.setVisibility(8);
                viewHolder.realFee.setVisibility(8);
                // -1 with false clears any countdown left from the previous order.
                setCountdownTime(viewHolder, -1L, false);
                setDispatcherDetail(viewHolder, "", false);
                viewHolder.thirdLogisticInput.setVisibility(8);
                viewHolder.thirdPlatform.setVisibility(8);
                viewHolder.thirdCourierName.setVisibility(8);
                viewHolder.thirdCourierPhone.setVisibility(8);
                viewHolder.mTvFailedMessage.setVisibility(8);
                viewHolder.mConSelectDeliveryLayout.setVisibility(8);
                viewHolder.mLlUnionDeliveryLayout.setVisibility(8);
                viewHolder.alreadyNotice.setVisibility(8);
                viewHolder.confirmSend.setVisibility(8);
                viewHolder.riderMobileTV.setVisibility(8);
            }
            Object[] objArr4 = {viewHolder, context2, order};
            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect4, false, "2f3257a03f38b950b894ce50d1571c8b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect4, false, "2f3257a03f38b950b894ce50d1571c8b");
            } else {
                viewHolder.logisticsCancelView.setText("取消配送");
                viewHolder.selfView.setText(R.string.retail_order_self_send_food);
                // This is the initial label only. The -1 branch sets it to the launch text again,
                // and the 100 branch sets the resend text before showing it.
                if (order.orderLogistics.status == 100) {
                    viewHolder.deliveryView.setText("重发配送");
                } else {
                    viewHolder.deliveryView.setText("发起配送");
                }
                Object[] objArr5 = {viewHolder};
                ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect5, false, "7efaafd0b2ee8c5553a2ea891c987892", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect5, false, "7efaafd0b2ee8c5553a2ea891c987892");
                } else {
                    viewHolder.selfView.setVisibility(8);
                    viewHolder.logisticSelf.setVisibility(8);
                    viewHolder.deliveryView.setVisibility(8);
                    viewHolder.logisticsCancelView.setVisibility(8);
                    viewHolder.locationImg.setVisibility(8);
                    viewHolder.contactImg.setVisibility(8);
                    viewHolder.moreImg.setVisibility(8);
                }
                // All rider actions start turned off. Branches 40 and 100 turn them back on only
                // when a dispatcher mobile is present and the delivery is not compensable.
                updateRiderActions(false, viewHolder, order);
            }
            refreshLogisticsIcon(viewHolder);

            final int logisticsStatus = orderLogistics.status;
            final boolean canCompensate = LogisticsTypeHelper.canCompensate(orderLogistics);
            // A self-delivery status line is clickable and shows the right arrow only when it can
            // be compensated. Every other delivery type is always clickable with the arrow.
            if (LogisticsTypeHelper.isSelfDelivery(orderLogistics)) {
                viewHolder.txtOrderLogisticsStatus.setEnabled(canCompensate);
                DrawableUtils.setCompoundDrawables(viewHolder.txtOrderLogisticsStatus, -1, -1, canCompensate ? com.meituan.android.paladin.b.a(R.drawable.retail_order_icon_right) : -1, -1);
            } else {
                viewHolder.txtOrderLogisticsStatus.setEnabled(true);
                DrawableUtils.setCompoundDrawables(viewHolder.txtOrderLogisticsStatus, -1, -1, com.meituan.android.paladin.b.a(R.drawable.retail_order_icon_right), -1);
            }

            Object[] objArrInsure = {viewHolder, order};
            ChangeQuickRedirect changeQuickRedirectInsure = changeQuickRedirect;
            if (PatchProxy.isSupport(objArrInsure, this, changeQuickRedirectInsure, false, "982a089d92d9b1a88e5c079200fc8cd1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArrInsure, this, changeQuickRedirectInsure, false, "982a089d92d9b1a88e5c079200fc8cd1");
            } else if (order != null && order.onTimeInsurance != null) {
                InsuranceModel onTimeInsurance = order.onTimeInsurance;
                if (onTimeInsurance.effect == 1) {
                    viewHolder.mIvInsureTime.setVisibility(0);
                    if (onTimeInsurance.status == 1) {
                        viewHolder.mIvInsureTime.setImageResource(com.meituan.android.paladin.b.a(R.drawable.retail_order_insure_in_future));
                    } else if (onTimeInsurance.status == 2) {
                        viewHolder.mIvInsureTime.setImageResource(com.meituan.android.paladin.b.a(R.drawable.retail_order_insure_done));
                    } else if (onTimeInsurance.status == 3) {
                        viewHolder.mIvInsureTime.setImageResource(com.meituan.android.paladin.b.a(R.drawable.retail_order_insure_have_retreated));
                    } else if (onTimeInsurance.status == 4) {
                        viewHolder.mIvInsureTime.setImageResource(com.meituan.android.paladin.b.a(R.drawable.retail_order_insure_have_claim));
                    } else {
                        viewHolder.mIvInsureTime.setVisibility(8);
                    }
                } else {
                    viewHolder.mIvInsureTime.setVisibility(8);
                }
            }
            viewHolder.mConSelectDeliveryLayout.setVisibility(8);
            viewHolder.mLlUnionDeliveryLayout.setVisibility(8);
            // 自配送且不可赔付时，只处理 -1 与 20 两种状态
            if (logisticsStatus == -1 || logisticsStatus == 20
                    || !LogisticsTypeHelper.isSelfDelivery(orderLogistics) || canCompensate) {
                switch (logisticsStatus) {
                    case -1:
                        // Only order_status 4 on a non-self delivery gets a clickable status line
                        // with the confirm time. Every other case clears the time and disables the
                        // line.
                        if (order.order_status == 4 && !LogisticsTypeHelper.isSelfDelivery(orderLogistics)) {
                            viewHolder.txtOrderLogisticsStatus.setEnabled(true);
                            DrawableUtils.setCompoundDrawables(viewHolder.txtOrderLogisticsStatus, -1, -1, com.meituan.android.paladin.b.a(R.drawable.retail_order_icon_right), -1);
                            setLogisticsStatusTime(viewHolder, formatTime(Long.valueOf(order.confirmTime), false), this.context.getString(R.string.retail_order_prompt_user_accept_order));
                        } else {
                            viewHolder.txtOrderLogisticsStatus.setEnabled(false);
                            DrawableUtils.setCompoundDrawables(viewHolder.txtOrderLogisticsStatus, -1, -1, -1, -1);
                            clearLogisticsStatusTime(viewHolder);
                        }
                        Object[] objArr6 = {context2, viewHolder, order};
                        ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr6, this, changeQuickRedirect6, false, "934f79be3b84c9226216f09b60506421", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr6, this, changeQuickRedirect6, false, "934f79be3b84c9226216f09b60506421");
                        } else if (order.order_status != 9 && order.order_status != 8 && !LogisticsUtils.isSelfSendHidden()) {
                            viewHolder.selfView.setVisibility(0);
                        }
                        Object[] objArr7 = {viewHolder, order, new Byte((byte) (canCompensate ? 1 : 0))};
                        ChangeQuickRedirect changeQuickRedirect7 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr7, this, changeQuickRedirect7, false, "1c37f3bf5abc6334ac102b8769986d73", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr7, this, changeQuickRedirect7, false, "1c37f3bf5abc6334ac102b8769986d73");
                        } else {
                            boolean launchDeliveryHidden = AccountConfig.isLaunchDeliveryHidden();
                            // Launching delivery is offered unless order_status is 9 or the
                            // account hides the launch action. Order status 8 still shows it here,
                            // unlike self-send.
                            if (order.order_status != 9 && !launchDeliveryHidden) {
                                viewHolder.deliveryView.setText("发起配送");
                                viewHolder.deliveryView.setVisibility(0);
                            }
                        }
                        if (order.order_status == 9) {
                            viewHolder.txtLogisitcsStatusDesc.setText("由于订单取消，配送取消");
                            setDispatcherDetail(viewHolder, "", false);
                            // A negative logistics id on a cancelled order hides the whole row.
                            if (orderLogistics.id < 0) {
                                viewHolder.hide();
                                // This break only leaves the switch. The cancel, contact, fee and
                                // compensation steps below still run on the hidden row, so the
                                // holder is still fully bound if it is shown again.
                                break;
                            }
                        } else {
                            if (AccountConfig.isTipFeePoi()) {
                                viewHolder.txtLogisitcsStatusDesc.setText(R.string.retail_order_prompt_user_send_food);
                            } else {
                                viewHolder.txtLogisitcsStatusDesc.setText(R.string.retail_order_prompt_user_right_send_food);
                            }

                            setDispatcherDetail(viewHolder, "", false);
                            break;
                        }
                        break;
                    case 0:
                    case 1:
                        // A platform delivery with a delayed push shows the waiting tip and never
                        // the cancel button. Otherwise the cancel button is shown, but the cancel
                        // step after the switch may hide it again.
                        if (LogisticsUtils.isPlatformLogistics(orderLogistics.code) && orderLogistics.delayPushSecond > 0) {
                            viewHolder.txtLogisitcsStatusDesc.setText(R.string.retail_order_show_before_logistic_wait_tip);
                            Object[] objArr8 = {viewHolder, order};
                            ChangeQuickRedirect changeQuickRedirect8 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr8, this, changeQuickRedirect8, false, "c0d76bcd6468dad42168e039996addbf", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr8, this, changeQuickRedirect8, false, "c0d76bcd6468dad42168e039996addbf");
                            } else if (order != null) {
                                final OrderLogistics orderLogistics2 = order.orderLogistics;
                                if (orderLogistics2 == null) {
                                    viewHolder.llOrderLogisticsAssign.setVisibility(8);
                                } else {
                                    final int delayPushMin = orderLogistics2.delayPushMin;
                                    if (delayPushMin < 0) {
                                        viewHolder.llOrderLogisticsAssign.setVisibility(8);
                                    }
                                    // The assign tip is hidden when sendTime or delayPushSecond is
                                    // -1, when the account hides it, or for pre-orders. Otherwise
                                    // delayPushMin is inserted as text. For example, 5 is
                                    // formatted as "5" into the minute string.
                                    if (orderLogistics2.sendTime == -1L || orderLogistics2.delayPushSecond == -1) {
                                        viewHolder.llOrderLogisticsAssign.setVisibility(8);
                                    } else if (AccountConfig.isAssignTipHidden() || order.isPreOrder()) {
                                        viewHolder.llOrderLogisticsAssign.setVisibility(8);
                                    } else {
                                        viewHolder.llOrderLogisticsAssign.setVisibility(0);
                                        viewHolder.mBeforeLogisticMinute.setText(String.format(ResUtils.getString(R.string.retail_order_show_before_logistic_wait_minute), String.valueOf(delayPushMin)));
                                    }
                                }
                            }
                            viewHolder.logisticsCancelView.setVisibility(8);
                        } else {
                            viewHolder.txtLogisitcsStatusDesc.setText(R.string.retail_order_prompt_wait_rider_send_food);
                            viewHolder.logisticsCancelView.setVisibility(0);
                            refreshLogisticsIcon(viewHolder);
                        }
                        setDispatcherDetail(viewHolder, "", false);
                        bindWaitingActions(context2, viewHolder, order);
                        break;
                    case 5:
                        if (LogisticsUtils.isPlatformLogistics(orderLogistics.code)) {
                            viewHolder.txtLogisitcsStatusDesc.setText(R.string.retail_order_prompt_wait_rider_send_food);
                            refreshLogisticsIcon(viewHolder);
                            setDispatcherDetail(viewHolder, "", false);
                        }
                        bindWaitingActions(context2, viewHolder, order);
                        // The cancel button is shown only when the delivery cannot be compensated.
                        // A compensable delivery has it hidden again at the end anyway.
                        if (!canCompensate) {
                            viewHolder.logisticsCancelView.setVisibility(0);
                        }
                        break;
                    case 10:
                        // -1 marks a missing confirm time. In that case the time line stays as it
                        // was reset.
                        if (orderLogistics.confirmTime != -1L) {
                            setLogisticsStatusTime(viewHolder, formatTime(orderLogistics.confirmTime, false), this.context.getString(R.string.retail_order_status_accept_by_rider));
                        }
                        if (LogisticsUtils.isPlatformLogistics(orderLogistics.code)) {
                            refreshLogisticsIcon(viewHolder);
                        }
                        Object[] objArr9 = {viewHolder, order};
                        ChangeQuickRedirect changeQuickRedirect9 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr9, this, changeQuickRedirect9, false, "fbab858d58f5e43132ba471fce983bb4", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr9, this, changeQuickRedirect9, false, "fbab858d58f5e43132ba471fce983bb4");
                        } else {
                            final OrderLogistics orderLogistics3 = order.orderLogistics;
                            // With no dispatcher, the status description keeps the empty text set
                            // during the reset. Rider info is bound either way.
                            if (orderLogistics3.dispatcher != null) {
                                viewHolder.txtLogisitcsStatusDesc.setText(orderLogistics3.dispatcher.name);
                                setDispatcherDetail(viewHolder, getDispatcherDetail(orderLogistics3), true);
                            }
                            bindRiderInfo(viewHolder, orderLogistics3);
                        }
                        break;
                    case 15:
                        Object[] objArr10 = {viewHolder, order};
                        ChangeQuickRedirect changeQuickRedirect10 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr10, this, changeQuickRedirect10, false, "9f3f8b1202c9ceaaebe2fc107e2024f3", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr10, this, changeQuickRedirect10, false, "9f3f8b1202c9ceaaebe2fc107e2024f3");
                        } else {
                            final OrderLogistics orderLogistics4 = order.orderLogistics;
                            if (orderLogistics4.dispatcher != null) {
                                viewHolder.txtLogisitcsStatusDesc.setText(orderLogistics4.dispatcher.name);
                                setDispatcherDetail(viewHolder, getDispatcherDetail(orderLogistics4), true);
                                // The arrival time is shown only together with the dispatcher.
                                // arrivePoiTime is passed to formatTime without a -1 check.
                                setLogisticsStatusTime(viewHolder, formatTime(orderLogistics4.arrivePoiTime, false), this.context.getString(R.string.retail_order_status_rider_arrived));
                            }
                            bindRiderInfo(viewHolder, orderLogistics4);
                        }
                        break;
                    case 20:
                        Object[] objArr11 = {viewHolder, order, new Byte((byte) (canCompensate ? 1 : 0))};
                        ChangeQuickRedirect changeQuickRedirect11 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr11, this, changeQuickRedirect11, false, "5ea5e2f97a2a9abaabf301675e6a8eeb", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr11, this, changeQuickRedirect11, false, "5ea5e2f97a2a9abaabf301675e6a8eeb");
                        } else {
                            final OrderLogistics orderLogistics5 = order.orderLogistics;
                            if (orderLogistics5.dispatcher != null) {
                                viewHolder.txtLogisitcsStatusDesc.setText(orderLogistics5.dispatcher.name);
                                setDispatcherDetail(viewHolder, getDispatcherDetail(orderLogistics5), true);
                            }
                            // A non-compensable self-delivery shows the merchant's own send time
                            // instead of rider details. This overrides any dispatcher name set
                            // just above.
                            if (LogisticsTypeHelper.isSelfDelivery(orderLogistics5) && !canCompensate) {
                                final String sendFoodText = ResUtils.getString(R.string.retail_order_send_food);
                                String deliverTime;
                                // Type 101 takes its time string from thirdLogistics when that
                                // object is present. Otherwise selfDeliveryTime is formatted.
                                if (orderLogistics5.type == 101 && order.thirdLogistics != null) {
                                    deliverTime = order.thirdLogistics.getDeliverTime();
                                } else {
                                    deliverTime = this.formatTime(orderLogistics5.selfDeliveryTime, false);
                                }
                                // An empty time hides the line. Otherwise, for example,
                                // deliverTime "12:30" produces "于12:30" followed by the send-food
                                // text.
                                if (TextUtils.isEmpty(deliverTime)) {
                                    viewHolder.txtOrderLogisticsTimeNew.setVisibility(8);
                                } else {
                                    viewHolder.txtOrderLogisticsTimeNew.setText(String.format("于%s%s", deliverTime, sendFoodText));
                                    viewHolder.txtOrderLogisticsTimeNew.setVisibility(0);
                                }
                                viewHolder.txtLogisitcsStatusDesc.setText(String.format("商家已%s", sendFoodText));
                                setDispatcherDetail(viewHolder, "", false);
                            } else {
                                if (orderLogistics5.fetchTime != -1L) {
                                    setLogisticsStatusTime(viewHolder, formatTime(orderLogistics5.fetchTime, false), "骑手已取货");
                                }
                                bindRiderInfo(viewHolder, orderLogistics5);
                            }

                            // The third-party courier section applies only to type 101 deliveries
                            // that cannot be compensated.
                            if (orderLogistics5.type == 101 && !canCompensate) {
                                Object[] objArr12 = {viewHolder, order};
                                ChangeQuickRedirect changeQuickRedirect12 = changeQuickRedirect;
                                if (PatchProxy.isSupport(objArr12, this, changeQuickRedirect12, false, "59269485df9d23a4e3ee0db7862698d4", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(objArr12, this, changeQuickRedirect12, false, "59269485df9d23a4e3ee0db7862698d4");
                                } else if (order.thirdLogistics == null || order.thirdLogistics.isAllowAlterType()) {
                                    viewHolder.thirdLogisticInput.setVisibility(View.VISIBLE);
                                    final boolean needInput = order.thirdLogistics == null || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                                    viewHolder.thirdLogisticInput.setText(needInput ? R.string.retail_order_input_third_logistics : R.string.retail_order_modify_third_logistics);
                                    viewHolder.thirdLogisticInput.setOnClickListener(new ThirdLogisticsInputClickListener(this, needInput, order));
                                } else {
                                    viewHolder.thirdLogisticInput.setVisibility(View.GONE);
                                }
                                final RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                                Object[] objArr13 = {viewHolder, thirdLogistics};
                                ChangeQuickRedirect changeQuickRedirect13 = changeQuickRedirect;
                                if (PatchProxy.isSupport(objArr13, this, changeQuickRedirect13, false, "d42b823b1dca4629ee9563fc07ec7239", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(objArr13, this, changeQuickRedirect13, false, "d42b823b1dca4629ee9563fc07ec7239");
                                } else if (thirdLogistics == null) {
                                    viewHolder.thirdPlatform.setVisibility(View.GONE);
                                    viewHolder.thirdCourierName.setVisibility(View.GONE);
                                    viewHolder.thirdCourierPhone.setVisibility(View.GONE);
                                } else {
                                    if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                                        viewHolder.thirdPlatform.setVisibility(View.GONE);
                                    } else {
                                        viewHolder.thirdPlatform.setVisibility(View.VISIBLE);
                                        viewHolder.thirdPlatform.setText(Html.fromHtml(String.format(this.context.getString(R.string.retail_order_third_platform), thirdLogistics.getLogisticsPlatformName())));
                                    }
                                    if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                                        viewHolder.thirdCourierName.setVisibility(View.GONE);
                                    } else {
                                        viewHolder.thirdCourierName.setVisibility(View.VISIBLE);
                                        viewHolder.thirdCourierName.setText(Html.fromHtml(String.format(this.context.getString(R.string.retail_order_third_courier_name), thirdLogistics.getCourierName())));
                                    }
                                    if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                                        viewHolder.thirdCourierPhone.setVisibility(View.GONE);
                                    } else {
                                        viewHolder.thirdCourierPhone.setVisibility(View.VISIBLE);
                                        viewHolder.thirdCourierPhone.setText(Html.fromHtml(String.format(this.context.getString(R.string.retail_order_third_courier_phone), thirdLogistics.getCourierPhone())));
                                    }
                                }
                            }
                            // Only confirmDeliveryStatus 1 shows the confirm button, and only 2
                            // shows the notice. Any other value hides both. The click listener is
                            // attached only in the status 1 case.
                            viewHolder.confirmSend.setVisibility(order.confirmDeliveryStatus == 1 ? View.VISIBLE : View.GONE);
                            viewHolder.alreadyNotice.setVisibility(order.confirmDeliveryStatus == 2 ? View.VISIBLE : View.GONE);
                            if (order.confirmDeliveryStatus == 1) {
                                viewHolder.confirmSend.setOnClickListener(new ConfirmDeliveryClickListener(this, order));
                                break;
                            }
                            break;
                        }
                        break;
                    case 21:
                        // Relay statuses 21 to 24 share one binder and differ only in which time
                        // field and which label they pass.
                        bindRelayStatus(orderLogistics, viewHolder, orderLogistics.collectTime, R.string.retail_order_relay_delivery_gather_food);
                        break;
                    case 22:
                        bindRelayStatus(orderLogistics, viewHolder, orderLogistics.departureTime, R.string.retail_order_relay_delivery_food_transport);
                        break;
                    case 23:
                        bindRelayStatus(orderLogistics, viewHolder, orderLogistics.reachTime, R.string.retail_order_relay_delivery_arrive_distribution_sites);
                        break;
                    case 24:
                        bindRelayStatus(orderLogistics, viewHolder, orderLogistics.takeTime, R.string.retail_order_relay_delivery_food_delivery);
                        break;
                    case 40:
                        // Without a dispatcher, the fixed delivered text is shown and the
                        // dispatcher detail is cleared.
                        if (orderLogistics.dispatcher != null) {
                            viewHolder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
                            setDispatcherDetail(viewHolder, getDispatcherDetail(orderLogistics), true);
                        } else {
                            viewHolder.txtLogisitcsStatusDesc.setText("已送达");
                            setDispatcherDetail(viewHolder, "", false);
                        }
                        // -1 marks a missing completion time, and the time line then stays
                        // cleared.
                        if (orderLogistics.completedTime != -1L) {
                            setLogisticsStatusTime(viewHolder, formatTime(orderLogistics.completedTime, false), context2.getString(R.string.retail_order_status_accept_by_user));
                        }

                        if (!canCompensate) {
                            Object[] objArr14 = {viewHolder, orderLogistics, order};
                            ChangeQuickRedirect changeQuickRedirect14 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr14, this, changeQuickRedirect14, false, "1105d9b492a5e70f68808bfb6e1b0417", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr14, this, changeQuickRedirect14, false, "1105d9b492a5e70f68808bfb6e1b0417");
                            } else {
                                showRateForRider(viewHolder);
                                // Contact and rider actions need a dispatcher with both a mobile
                                // and a name. Rating is offered to every non-compensable delivery
                                // in this status.
                                if (orderLogistics.dispatcher != null && !StringUtil.isEmpty(orderLogistics.dispatcher.mobile) && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                                    viewHolder.contactImg.setVisibility(0);
                                    updateRiderActions(true, viewHolder, order);
                                }
                            }
                        }
                        break;
                    case 100:
                        Object[] objArr16 = {viewHolder, order, new Byte((byte) (canCompensate ? 1 : 0))};
                        ChangeQuickRedirect changeQuickRedirect16 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr16, this, changeQuickRedirect16, false, "2984de52904adeb48cd1336e59b96137", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr16, this, changeQuickRedirect16, false, "2984de52904adeb48cd1336e59b96137");
                        } else {
                            final OrderLogistics orderLogistics7 = order.orderLogistics;
                            // The cancel wording for the rating text is used only when a cancel
                            // time exists and the delivery cannot be compensated.
                            if (orderLogistics7.cancelTime != -1L) {
                                setLogisticsStatusTime(viewHolder, formatTime(orderLogistics7.cancelTime, false), this.context.getString(R.string.retail_order_status_cancel_logistic));
                                if (!canCompensate) {
                                    viewHolder.tvRateForRider.setText(R.string.retail_order_rate_for_rider_cancel_text);
                                }
                            }
                            // A dispatcher without a name is treated like no dispatcher. The text
                            // then depends on whether the whole order was cancelled.
                            if (orderLogistics7.dispatcher != null && !TextUtils.isEmpty(orderLogistics7.dispatcher.name)) {
                                viewHolder.txtLogisitcsStatusDesc.setText(orderLogistics7.dispatcher.name);
                                setDispatcherDetail(viewHolder, getDispatcherDetail(orderLogistics7), true);
                                if (!StringUtil.isEmpty(orderLogistics7.dispatcher.mobile) && !canCompensate) {
                                    viewHolder.contactImg.setVisibility(0);
                                    updateRiderActions(true, viewHolder, order);
                                    showRateForRider(viewHolder);
                                }
                            } else {
                                if (order.order_status == 9) {
                                    viewHolder.txtLogisitcsStatusDesc.setText("由于订单取消，配送取消");
                                } else {
                                    viewHolder.txtLogisitcsStatusDesc.setText("已取消配送");
                                }
                                setDispatcherDetail(viewHolder, "", false);
                            }
                            // Resending is not offered once order_status is 8 or 9.
                            if (order.order_status == 9 || order.order_status == 8) {
                                break;
                            }
                            viewHolder.deliveryView.setText("重发配送");
                            viewHolder.deliveryView.setVisibility(0);
                            break;
                        }
                }
            }
            Object[] objArr17 = {viewHolder, context2, order, new Integer(logisticsStatus)};
            ChangeQuickRedirect changeQuickRedirect17 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr17, this, changeQuickRedirect17, false, "c5c73335a648f8a0c0e9d20f0a8eea36", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr17, this, changeQuickRedirect17, false, "c5c73335a648f8a0c0e9d20f0a8eea36");
            } else {
                // The cancel button is hidden here only when the order does not allow cancelling,
                // is not a pre-order, and at least one restriction applies. These are a restricted
                // type, tip delivery, or an account setting.
                if (!PrinterOrderUtils.isCancelAllowed(order) && !order.isPreOrder()) {
                    if (LogisticsTypeHelper.isCancelRestricted(order.orderLogistics)
                            || LogisticsTypeHelper.isTipDelivery(order.orderLogistics)
                            || AccountConfig.isCancelDeliveryHidden()) {
                        viewHolder.logisticsCancelView.setVisibility(View.GONE);
                    }
                }

                // A cancel-forbidden sub code hides cancel for the listed statuses, whatever the
                // earlier branches chose.
                if (LogisticsUtils.isCancelForbidden(order.logisticsSubCode) && (logisticsStatus == 10 || logisticsStatus == 15 || logisticsStatus == 20 || logisticsStatus == 21 || logisticsStatus == 22 || logisticsStatus == 23 || logisticsStatus == 24 || logisticsStatus == 40)) {
                    viewHolder.logisticsCancelView.setVisibility(View.GONE);
                }
                boolean canChangeSelfLogistics = order.isCanChangeSelfLogistics();

                // This is shown from the order flag alone. While it is visible it replaces the
                // cancel button, so this step must stay after the cancel checks above.
                viewHolder.logisticSelf.setVisibility(canChangeSelfLogistics ? View.VISIBLE : View.GONE);
                if (viewHolder.logisticSelf.getVisibility() == View.VISIBLE) {
                    viewHolder.logisticSelf.setOnClickListener(new SelfLogisticsClickListener(this, context2, order));
                    viewHolder.logisticsCancelView.setVisibility(View.GONE);
                }

                // The complaint entry follows only logisticsAbnormalInfo and is hidden whenever
                // that info is missing or says not to show it.
                if (order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport()) {
                    viewHolder.complainRider.setVisibility(View.VISIBLE);
                    viewHolder.complainRider.setText(order.logisticsAbnormalInfo.logisticsReportDesc);

                    viewHolder.complainRider.setOnClickListener(new ComplainRiderClickListener(this, order, context2));
                } else {
                    viewHolder.complainRider.setVisibility(View.GONE);
                }
            }
            // This runs after the status switch and the cancel block. When the dispatch master or
            // assistant has a mobile, it can show contactImg again even though an earlier branch
            // left it hidden. Only the compensation step below can hide it again.
            if ((orderLogistics.dispatchMaster != null && !StringUtil.isEmpty(orderLogistics.dispatchMaster.mobile))
                    || (orderLogistics.dispatchAssistant != null && !StringUtil.isEmpty(orderLogistics.dispatchAssistant.mobile))) {

                PoiInfo poiInfo = PoiInfoManager.getInstance().getPoiInfo();
                long mTime = 0L;
                if (poiInfo != null) {
                    // dispatcherPrivacyExpire is scaled by 60 to get seconds. For example, 30
                    // gives a window of 1800 seconds. With no PoiInfo, mTime stays 0.
                    mTime = 60L * (long) poiInfo.dispatcherPrivacyExpire;
                }
                //订单状态为8或9且超过mTime秒后，不显示呼叫骑手按钮
                if ((order.order_status != 9 && order.order_status != 8) ||
                        (((System.currentTimeMillis() / 1000) - order.utime) <= mTime)) {
                    viewHolder.contactImg.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.contactImg.setVisibility(View.GONE);
                }

            }

            if (LogisticsTypeHelper.isFeeDelivery(orderLogistics)
                    || LogisticsTypeHelper.isTipDelivery(orderLogistics)
                    || LogisticsTypeHelper.isExtendedTipDelivery(orderLogistics)) {
                Object[] objArr18 = {order, viewHolder, orderLogistics};
                ChangeQuickRedirect changeQuickRedirect18 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr18, this, changeQuickRedirect18, false, "37a95fed5ba1095711da683141a49ba7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr18, this, changeQuickRedirect18, false, "37a95fed5ba1095711da683141a49ba7");
                } else if (orderLogistics != null) {
                    int currentStatus = orderLogistics.status;
                    boolean tipFeePoi = AccountConfig.isTipFeePoi();
                    boolean feeVisibleStatus = false;
                    // Fees are displayed only in statuses 10, 15, 20, 40 and 200, and never for
                    // order_status 9.
                    if ((currentStatus == 10 || currentStatus == 15 || currentStatus == 20 || currentStatus == 40 || currentStatus == 200) && order.order_status != 9) {
                        feeVisibleStatus = true;
                    }
                    boolean crowdsourcing = orderLogistics.zbType == 1;
                    // A crowdsourced delivery (zbType 1) shows the paid amount with an arrow, and
                    // its tip is never shown here.
                    if (crowdsourcing && feeVisibleStatus) {
                        viewHolder.realFeeTitle.setVisibility(View.VISIBLE);
                        viewHolder.realFee.setVisibility(View.VISIBLE);
                        viewHolder.realFeeTitle.setText(R.string.retail_order_real_fee);
                        viewHolder.realFee.setText("￥" + MoneyUtils.format(orderLogistics.payAmount));
                        viewHolder.arrowRight.setVisibility(View.VISIBLE);
                    } else if (!MoneyUtils.isZero(orderLogistics.tipFee) && ((tipFeePoi && !crowdsourcing)
                            || (LogisticsTypeHelper.isTipDelivery(orderLogistics) || LogisticsTypeHelper.isExtendedTipDelivery(orderLogistics)))
                            && feeVisibleStatus) {
                        viewHolder.realFeeTitle.setVisibility(View.VISIBLE);
                        viewHolder.realFee.setVisibility(View.VISIBLE);
                        viewHolder.realFeeTitle.setText(R.string.retail_order_logistics_tip_fee);
                        viewHolder.realFee.setText("￥" + MoneyUtils.format(orderLogistics.tipFee));
                        viewHolder.arrowRight.setVisibility(View.GONE);
                    } else {
                        viewHolder.realFeeTitle.setVisibility(View.GONE);
                        viewHolder.arrowRight.setVisibility(View.GONE);
                        viewHolder.realFee.setVisibility(View.GONE);
                        Object[] objArr19 = {order, viewHolder};
                        ChangeQuickRedirect changeQuickRedirect19 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr19, this, changeQuickRedirect19, false, "a306350370cd483483719a4fe1aa846d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr19, this, changeQuickRedirect19, false, "a306350370cd483483719a4fe1aa846d");
                        } else if (order.orderLogistics == null) {
                            viewHolder.fee.setVisibility(View.GONE);
                        } else {
                            final int status4 = order.orderLogistics.status;
                            // The add-tip button exists only in status 0 or 5. In status 0 it is
                            // hidden while a delayed push is pending.
                            if (status4 == 0 || status4 == 5) {
                                if (status4 == 0 && order.orderLogistics.delayPushSecond > 0) {
                                    viewHolder.fee.setVisibility(View.GONE);
                                } else {
                                    if (order.orderLogistics != null && order.orderLogistics.tipFee > 0.0) {
                                        // The tip is formatted with one decimal in the default
                                        // locale. For example, 3.46 becomes "3.5".
                                        viewHolder.fee.setText(viewHolder.fee.getContext().getString(R.string.retail_order_current_tip_fee, String.format("%.1f", order.orderLogistics.tipFee)));
                                    } else {
                                        viewHolder.fee.setText(R.string.retail_order_add_tip_fee);
                                    }
                                    viewHolder.fee.setVisibility(View.VISIBLE);
                                }
                            } else {
                                viewHolder.fee.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            // This must stay after every other visibility step. For a compensable delivery it
            // hides contact, location, self-send, launch and cancel, even when an earlier branch
            // or the dispatcher-mobile check turned them on. The rider's phone is shown as plain
            // text instead.
            if (canCompensate) {
                viewHolder.contactImg.setVisibility(View.GONE);
                viewHolder.locationImg.setVisibility(View.GONE);
                viewHolder.selfView.setVisibility(View.GONE);
                viewHolder.deliveryView.setVisibility(View.GONE);
                viewHolder.logisticsCancelView.setVisibility(View.GONE);
                if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.mobile)) {
                    viewHolder.riderMobileTV.setVisibility(View.VISIBLE);
                    viewHolder.riderMobileTV.setText(String.format("电话：%s", orderLogistics.dispatcher.mobile));
                } else {
                    viewHolder.riderMobileTV.setVisibility(View.GONE);
                }
            }

            // 控件点击事件封装
            final Context listenerContext = this.context;
            Object[] objArr21 = {null, viewHolder, listenerContext, order};
            ChangeQuickRedirect changeQuickRedirect21 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr21, this, changeQuickRedirect21, false, "05198492cd35b250e11919c97fa7b55e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr21, this, changeQuickRedirect21, false, "05198492cd35b250e11919c97fa7b55e");
            } else {
                OrderLogistics currentLogistics = order.orderLogistics;
                viewHolder.contactImg.setOnClickListener(new ContactRiderClickListener(this, order, listenerContext));
                viewHolder.deliveryView.setOnClickListener(new DeliveryClickListener(this, order, listenerContext, viewHolder, null));
                viewHolder.logisticsCancelView.setOnClickListener(new CancelLogisticsClickListener(this, order));
                viewHolder.selfView.setOnClickListener(new SelfSendClickListener(this, order, listenerContext));
                viewHolder.fee.setOnClickListener(new TipFeeClickListener(this, order));
                viewHolder.moreImg.setOnClickListener(new MoreActionClickListener(this, order));
                viewHolder.locationImg.setOnClickListener(new RiderLocationClickListener(this, order));
                viewHolder.txtOrderLogisticsStatus.setOnClickListener(new LogisticsStatusClickListener(this, listenerContext, currentLogistics, order));
                viewHolder.realFee.setOnClickListener(new RealFeeClickListener(this, listenerContext, order));
            }

        }

    }
}
