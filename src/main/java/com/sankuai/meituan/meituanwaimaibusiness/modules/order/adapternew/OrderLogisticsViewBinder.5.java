package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.LogisticsDispatchChecks;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderCancelChecks;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.ActionTextHelper;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.orderapi.bean.CampusVo;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.MoneyFormatter;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds the logistics section of an order card: status text, times, fees, third-party courier
 * details and action buttons.
 */
public final class OrderLogisticsViewBinder extends OrderCacheAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Map<Long, List<Integer>> dispatchStatusHistory = new HashMap<>();

    /**
     * Fills in the delivery status, dispatcher, time and fee views of an order card
     * and wires their click listeners.
     */
    private void bindLogisticsDetails(final ViewHolder holder, final Context context, final Order order) {
        Object[] objArr = {holder, context, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy supports a redirect for this method, it handles the call and the body
        // below is skipped. The nested blocks follow the same pattern for their own steps.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c2bf8e17cc2555186a6d751767e11c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c2bf8e17cc2555186a6d751767e11c6");
            return;
        }
        // With no logistics data the method returns before any view is reset or any listener is
        // wired.
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }
        CampusVo campusVo = order.unionDelivery;
        if (campusVo != null) {
            AppLogger.logInfo("OrderLogisticsViewBinder", "campusVo.supportUnionDispatcher: " + campusVo.supportUnionDispatcher + " campusVo.deliveryPushType: " + campusVo.deliveryPushType + " campusVo.defaultPushType: " + campusVo.defaultPushType);
        }
        // reset all logistics views to their default state
        Object[] objArr2 = {holder};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "78281a8d373530641af878bf29334d3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "78281a8d373530641af878bf29334d3b");
        } else {
            holder.txtLogisitcsStatusDesc.setText("");
            holder.txtOrderLogisticsTimeNew.setText("");
            holder.txtOrderLogisticsTimeNew.setVisibility(0);
            holder.txtOrderLogisticsStatus.setVisibility(8);
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(8);
            holder.cdvOrderLogisticsWaitTime.setVisibility(8);
            holder.fee.setVisibility(8);
            holder.mTipValue.setVisibility(8);
            holder.realFeeTitle.setVisibility(8);
            holder.arrowRight.setVisibility(8);
            holder.realFee.setVisibility(8);
            bindWaitCountdown(holder, -1L, false, null);
            setLogisticsTag(holder, "", false);
            holder.thirdLogisticInput.setVisibility(8);
            holder.thirdPlatform.setVisibility(8);
            holder.thirdCourierName.setVisibility(8);
            holder.thirdCourierPhone.setVisibility(8);
            holder.mTvFailedMessage.setVisibility(8);
            holder.mConSelectDeliveryLayout.setVisibility(8);
            holder.mLlUnionDeliveryLayout.setVisibility(8);
        }
        // action button texts, then hide all action buttons
        Object[] objArr3 = {holder, context, order};
        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "0b291e5043ac0086cddf8c8864d51062", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "0b291e5043ac0086cddf8c8864d51062");
        } else {
            holder.logisticsCancelView.setText("\u53d6\u6d88\u914d\u9001");
            String selfSendText = TextResources.getString(R.string.order_self_send_food);
            holder.selfView.setText(selfSendText);
            // Status 100 labels the delivery button differently from every other status. This text
            // is set on every bind so a reused holder never keeps the old label.
            if (order.orderLogistics.status == 100) {
                holder.deliveryView.setText("\u91cd\u53d1\u914d\u9001");
            } else {
                holder.deliveryView.setText("\u53d1\u8d77\u914d\u9001");
            }
            Object[] objArr4 = {holder};
            ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "24f7835f119309d7e6cb99f1fbf8375f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "24f7835f119309d7e6cb99f1fbf8375f");
            } else {
                holder.selfView.setVisibility(8);
                holder.logisticSelf.setVisibility(8);
                holder.deliveryView.setVisibility(8);
                holder.logisticsCancelView.setVisibility(8);
                holder.locationImg.setVisibility(8);
                holder.contactImg.setVisibility(8);
            }
            // Clears the rider rating here. Statuses 40 and 100 turn it back on below.
            bindRateForRider(false, holder, order);
        }
        hideAssignLayout(holder);
        final int status = orderLogistics.status;
        // Platform-dispatched orders get a disabled status view with no right arrow. The status -1
        // branch below may enable it again for order status 4.
        if (LogisticsDispatchChecks.isPlatformDispatched(orderLogistics)) {
            holder.txtOrderLogisticsStatus.setEnabled(false);
            ApiCompatUtil.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, -1, -1);
        } else {
            holder.txtOrderLogisticsStatus.setEnabled(true);
            ApiCompatUtil.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, Paladin.trace(R.drawable.order_location_icon_right), -1);
        }
        // Hidden again after the helper calls above, so the status branches always start with both
        // selection layouts gone.
        holder.mConSelectDeliveryLayout.setVisibility(8);
        holder.mLlUnionDeliveryLayout.setVisibility(8);
        if (status == -1) {
            // Only order status 4 that is not platform dispatched gets a tappable status line with
            // the accept time. All other cases disable the line and hide the time.
            if (order.order_status == 4 && !LogisticsDispatchChecks.isPlatformDispatched(orderLogistics)) {
                holder.txtOrderLogisticsStatus.setEnabled(true);
                ApiCompatUtil.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, Paladin.trace(R.drawable.order_location_icon_right), -1);
                bindLogisticsTime(holder, order.confirmFormatTime, this.context.getString(R.string.prompt_user_accepct_order));
            } else {
                holder.txtOrderLogisticsStatus.setEnabled(false);
                ApiCompatUtil.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, -1, -1);
                hideLogisticsTime(holder);
            }
            Object[] objArr4 = {holder, order};
            ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "786b4ca23bee3cd9ca2572721fff8f21", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "786b4ca23bee3cd9ca2572721fff8f21");
            } else {
                boolean tipFeeHidden = PoiLicenseHelper.isTipFeeHidden();
                // Tip fee state is skipped for order statuses 9 and 8 and when the license hides
                // tip fees.
                if (order.order_status != 9 && !tipFeeHidden && order.order_status != 8) {
                    bindTipFeeState(order, holder, true);
                }
            }
            if (order.order_status == 9) {
                holder.txtLogisitcsStatusDesc.setText(R.string.order_logistics_cancel_title_tip);
                setLogisticsTag(holder, "", false);
                // A cancelled order with a negative logistics id hides the whole holder, not just
                // the logistics views.
                if (orderLogistics.id < 0L) {
                    holder.hide();
                }
            } else {
                holder.txtLogisitcsStatusDesc.setText(R.string.order_filter_no_finish_wait_delivery_initialize);
                setLogisticsTag(holder, "", false);
            }
        } else if (status == 20) {
            Object[] objArr4 = {holder, order};
            ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "3604b7636492d5edda95be9adca3a34a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "3604b7636492d5edda95be9adca3a34a");
            } else {
                OrderLogistics logistics = order.orderLogistics;
                if (logistics.dispatcher != null) {
                    holder.txtLogisitcsStatusDesc.setText(logistics.dispatcher.name);
                    setLogisticsTag(holder, resolveDispatcherName(logistics), true);
                }
                if (LogisticsDispatchChecks.isPlatformDispatched(logistics)) {
                    String sendText = ActionTextHelper.getActionText(this.context, R.string.send_food, 5);
                    // Relies on logisticsFormatTime being non-null whenever the status is 20.
                    holder.txtOrderLogisticsTimeNew.setText(logistics.logisticsFormatTime.selfDeliveryTimeDesc + "\u5546\u5bb6\u5df2" + sendText);
                    holder.txtOrderLogisticsTimeNew.setVisibility(0);
                    holder.txtLogisitcsStatusDesc.setText("\u5546\u5bb6\u5df2" + sendText);
                    if (!TextHighlightUtils.isEmptyOrNullText(logistics.name)) {
                        setLogisticsTag(holder, resolveDispatcherName(logistics), true);
                    } else {
                        setLogisticsTag(holder, "", false);
                    }
                } else {
                    // A fetchTime of -1 means no pickup time, so the time line keeps its reset
                    // text.
                    if (logistics.fetchTime != -1L) {
                        String fetchText = ActionTextHelper.getActionText(this.context, R.string.fetch_food_time, 2);
                        bindLogisticsTime(holder, logistics.logisticsFormatTime.fetchTimeDesc, "\u9a91\u624b\u5df2" + fetchText);
                    }
                    updateContactVisibility(holder, logistics, order);
                }
                if (PoiLicenseHelper.supportsThirdLogistics()) {
                    // The third-party courier input and details apply only to logistics type 101.
                    // For other types these views stay hidden from the reset.
                    if (logistics.type == 101) {
                        Object[] objArr5 = {holder, order};
                        ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect6, false, "a883aea60cee00232e909953b9e4d86f", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect6, false, "a883aea60cee00232e909953b9e4d86f");
                        } else if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                            holder.thirdLogisticInput.setVisibility(8);
                        } else {
                            holder.thirdLogisticInput.setVisibility(0);
                            // The button reads as a modify action once a courier phone is present,
                            // and as an input action otherwise.
                            boolean hasCourierPhone = order.thirdLogistics != null && !TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                            holder.thirdLogisticInput.setText(hasCourierPhone ? R.string.order_modify_third_logistics : R.string.order_input_third_logistics);
                            holder.thirdLogisticInput.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showThirdLogisticsInput(order);
                                }
                            });
                        }
                        RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                        Object[] objArr6 = {holder, thirdLogistics};
                        ChangeQuickRedirect changeQuickRedirect7 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr6, this, changeQuickRedirect7, false, "ec759bf91e3e040d02120585a24205bb", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr6, this, changeQuickRedirect7, false, "ec759bf91e3e040d02120585a24205bb");
                        } else if (thirdLogistics == null) {
                            holder.thirdPlatform.setVisibility(8);
                            holder.thirdCourierName.setVisibility(8);
                            holder.thirdCourierPhone.setVisibility(8);
                        } else {
                            // Each third-party line is shown only when its own value is non-empty,
                            // so any subset of platform, name and phone can appear. The format
                            // strings are rendered through Html.fromHtml, so their markup is
                            // applied.
                            if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                                holder.thirdPlatform.setVisibility(8);
                            } else {
                                holder.thirdPlatform.setVisibility(0);
                                String platformText = String.format(this.context.getString(R.string.order_third_platform), thirdLogistics.getLogisticsPlatformName());
                                holder.thirdPlatform.setText(Html.fromHtml(platformText));
                            }
                            if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                                holder.thirdCourierName.setVisibility(8);
                            } else {
                                holder.thirdCourierName.setVisibility(0);
                                String courierNameText = String.format(this.context.getString(R.string.order_third_courier_name), thirdLogistics.getCourierName());
                                holder.thirdCourierName.setText(Html.fromHtml(courierNameText));
                            }
                            if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                                holder.thirdCourierPhone.setVisibility(8);
                            } else {
                                holder.thirdCourierPhone.setVisibility(0);
                                String courierPhoneText = String.format(this.context.getString(R.string.order_third_courier_phone), thirdLogistics.getCourierPhone());
                                holder.thirdCourierPhone.setText(Html.fromHtml(courierPhoneText));
                            }
                        }
                    }
                } else {
                    holder.thirdLogisticInput.setVisibility(8);
                    holder.thirdPlatform.setVisibility(8);
                    holder.thirdCourierName.setVisibility(8);
                    holder.thirdCourierPhone.setVisibility(8);
                }
            }
        } else if (!LogisticsDispatchChecks.isPlatformDispatched(orderLogistics)) {
            if (status == 0) {
                // && binds tighter than ||, so this reads (!successful && !direct) ||
                // delayPushSecond <= 0. The delayed-push tip in the else branch therefore needs
                // delayPushSecond > 0 and either a successful code or direct dispatch. With
                // delayPushSecond 0 this branch always runs.
                if (!DeliveryCodeUtils.isSuccessfulCode(orderLogistics.code) && !LogisticsDispatchChecks.isDirectDispatched(orderLogistics) || orderLogistics.delayPushSecond <= 0) {
                    holder.txtLogisitcsStatusDesc.setText(R.string.prompt_wait_rider_send_food);
                    holder.logisticsCancelView.setVisibility(0);
                    hideAssignLayout(holder);
                } else {
                    holder.txtLogisitcsStatusDesc.setText(R.string.show_before_logistic_wait_tip);
                    Object[] objArr4 = {holder, order};
                    ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "0195bf9263343c8e5d1d8e9c5b4dce57", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "0195bf9263343c8e5d1d8e9c5b4dce57");
                    } else if (order != null) {
                        OrderLogistics logistics = order.orderLogistics;
                        if (logistics == null) {
                            holder.llOrderLogisticsAssign.setVisibility(8);
                        } else {
                            int delayPushMin = logistics.delayPushMin;
                            // Every path of the check below sets the assign layout's visibility
                            // again, so that check decides what is finally shown.
                            if (delayPushMin < 0) {
                                holder.llOrderLogisticsAssign.setVisibility(8);
                            }
                            // A value of -1 in sendTime or delayPushSecond means no delayed push
                            // to count, so the minute hint stays hidden.
                            if (logistics.sendTime != -1L && logistics.delayPushSecond != -1) {
                                // The minute hint is hidden when the license hides delayed
                                // assignment, for pre-orders, and for Qike-distributed orders.
                                if (!PoiLicenseHelper.isDelayAssignHidden() && !order.isPreOrder() && !LogisticsDispatchChecks.isQikeDistributed(logistics)) {
                                    holder.llOrderLogisticsAssign.setVisibility(0);
                                    holder.mBeforeLogisticMinute.setText(String.format(TextResources.getString(R.string.show_before_logistic_wait_minute), String.valueOf(delayPushMin)));
                                } else {
                                    holder.llOrderLogisticsAssign.setVisibility(8);
                                }
                            } else {
                                holder.llOrderLogisticsAssign.setVisibility(8);
                            }
                        }
                    }
                    // During a delayed push the cancel button is hidden. The first branch above
                    // shows it instead.
                    holder.logisticsCancelView.setVisibility(8);
                }
                setLogisticsTag(holder, "", false);
                bindLogisticsStatus(context, holder, order);
            } else if (status == 5) {
                if (DeliveryCodeUtils.isSuccessfulCode(orderLogistics.code) || LogisticsDispatchChecks.isQikeDistributed(orderLogistics)) {
                    holder.txtLogisitcsStatusDesc.setText(R.string.prompt_wait_rider_send_food);
                    hideAssignLayout(holder);
                    setLogisticsTag(holder, "", false);
                }
                bindLogisticsStatus(context, holder, order);
                // At status 5 cancel is shown whatever the code. Only the text and tag depend on
                // the code or Qike distribution.
                holder.logisticsCancelView.setVisibility(0);
            } else if (status == 10) {
                // A confirmTime of -1 leaves the time line as reset.
                if (orderLogistics.confirmTime != -1L) {
                    bindLogisticsTime(holder, orderLogistics.logisticsFormatTime.confirmTimeDesc, this.context.getString(R.string.status_accept_by_rider));
                }
                if (DeliveryCodeUtils.isSuccessfulCode(orderLogistics.code)) {
                    hideAssignLayout(holder);
                }
                Object[] objArr4 = {holder, order};
                ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "9fd46c24ad37d41ef0a952eb6b6a9ab3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "9fd46c24ad37d41ef0a952eb6b6a9ab3");
                } else {
                    OrderLogistics logistics = order.orderLogistics;
                    if (logistics.dispatcher != null) {
                        holder.txtLogisitcsStatusDesc.setText(logistics.dispatcher.name);
                        setLogisticsTag(holder, resolveDispatcherName(logistics), true);
                    }
                    updateContactVisibility(holder, logistics, order);
                }
            } else if (status == 15) {
                Object[] objArr4 = {holder, order};
                ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "c14223493e2f132a3f75720fa5531356", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "c14223493e2f132a3f75720fa5531356");
                } else {
                    OrderLogistics logistics = order.orderLogistics;
                    // At status 15 the arrival time is shown only when a dispatcher is present.
                    if (logistics.dispatcher != null) {
                        holder.txtLogisitcsStatusDesc.setText(logistics.dispatcher.name);
                        setLogisticsTag(holder, resolveDispatcherName(logistics), true);
                        bindLogisticsTime(holder, logistics.logisticsFormatTime.arrivePoiTimeDesc, this.context.getString(R.string.status_rider_arrived));
                    }
                    updateContactVisibility(holder, logistics, order);
                }
            } else if (status == 40) {
                // Without a dispatcher, a fixed text is shown. The tag still uses the logistics
                // name when one exists.
                if (orderLogistics.dispatcher != null) {
                    holder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
                    setLogisticsTag(holder, resolveDispatcherName(orderLogistics), true);
                } else {
                    holder.txtLogisitcsStatusDesc.setText("\u5df2\u9001\u8fbe");
                    if (!TextUtils.isEmpty(orderLogistics.name)) {
                        setLogisticsTag(holder, resolveDispatcherName(orderLogistics), true);
                    } else {
                        setLogisticsTag(holder, "", false);
                    }
                }
                if (orderLogistics.completedTime != -1L) {
                    bindLogisticsTime(holder, orderLogistics.logisticsFormatTime.completedTimeDesc, TextResources.getString(R.string.order_status_accept_by_user) + ActionTextHelper.getActionSuffix(2));
                }
                Object[] objArr4 = {holder, orderLogistics, order};
                ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "06e31e82ae2d5681926312048b24fd29", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "06e31e82ae2d5681926312048b24fd29");
                } else {
                    showRiderLocation(holder);
                    // The contact icon and rider rating need a dispatcher with both a mobile and a
                    // name.
                    if (orderLogistics.dispatcher != null && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile) && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                        holder.contactImg.setVisibility(0);
                        bindRateForRider(true, holder, order);
                    }
                }
            } else if (status == 100) {
                Object[] objArr4 = {holder, order};
                ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "003fc2fbeb2dc5f081acaf03ad372fb6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "003fc2fbeb2dc5f081acaf03ad372fb6");
                } else {
                    OrderLogistics logistics = order.orderLogistics;
                    if (logistics != null) {
                        if (logistics.cancelTime != -1L) {
                            bindLogisticsTime(holder, logistics.logisticsFormatTime.cancelTimeDesc, this.context.getString(R.string.status_cancel_logistic));
                        }
                        // A named dispatcher keeps showing the rider's details after cancellation.
                        // Otherwise the text depends on order status 9 and on the license flag.
                        if (logistics.dispatcher != null && !TextUtils.isEmpty(logistics.dispatcher.name)) {
                            holder.txtLogisitcsStatusDesc.setText(logistics.dispatcher.name);
                            setLogisticsTag(holder, resolveDispatcherName(logistics), true);
                            if (!TextHighlightUtils.isEmptyOrNullText(logistics.dispatcher.mobile)) {
                                holder.contactImg.setVisibility(0);
                            }
                            bindRateForRider(true, holder, order);
                            showRiderLocation(holder);
                        } else {
                            if (order.order_status == 9) {
                                holder.txtLogisitcsStatusDesc.setText(R.string.order_logistics_cancel_title_tip);
                            } else if (PoiLicenseHelper.showWaitDeliveryAfterCancel()) {
                                holder.txtLogisitcsStatusDesc.setText(R.string.order_filter_no_finish_wait_delivery_initialize);
                            } else {
                                holder.txtLogisitcsStatusDesc.setText("\u5df2\u53d6\u6d88\u914d\u9001");
                            }
                            setLogisticsTag(holder, "", false);
                        }
                        // Unlike the status -1 branch, this step does not consult
                        // PoiLicenseHelper.isTipFeeHidden(). It is skipped only for order statuses
                        // 9 and 8.
                        if (order.order_status != 9 && order.order_status != 8) {
                            bindTipFeeState(order, holder, true);
                        }
                    }
                }
            } else if (status == 21) {
                // Relay statuses 21 to 24 share one binder and differ only in which formatted time
                // and label they pass.
                bindRelayStatus(orderLogistics, holder, orderLogistics.logisticsFormatTime.collectTimeDesc, TextResources.getString(R.string.relay_delivery_gather_food));
            } else if (status == 22) {
                bindRelayStatus(orderLogistics, holder, orderLogistics.logisticsFormatTime.departureTimeDesc, TextResources.getString(R.string.relay_delivery_food_transport));
            } else if (status == 23) {
                bindRelayStatus(orderLogistics, holder, orderLogistics.logisticsFormatTime.reachTimeDesc, TextResources.getString(R.string.relay_delivery_arrive_distribution_sites));
            } else if (status == 24) {
                bindRelayStatus(orderLogistics, holder, orderLogistics.logisticsFormatTime.takeTimeDesc, TextResources.getString(R.string.relay_delivery_food_delivery));
            }
        }
        // cancel, self-delivery and complaint buttons
        Object[] objArr4 = {holder, context, order, status};
        ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "ae8132ddec95f2b9630c0401e63fbf3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "ae8132ddec95f2b9630c0401e63fbf3e");
        } else {
            // Cancel stays visible when OrderCancelChecks says it is always shown, or for
            // pre-orders. Otherwise any of the four dispatch or license checks hides it.
            if (!OrderCancelChecks.isCancelAlwaysShown(order) && !order.isPreOrder() && (LogisticsDispatchChecks.isCancelDisabledDispatch(order.orderLogistics) || LogisticsDispatchChecks.isThirdPartyDispatched(order.orderLogistics) || PoiLicenseHelper.isLogisticsCancelHidden() || LogisticsDispatchChecks.isQikeDistributed(order.orderLogistics))) {
                holder.logisticsCancelView.setVisibility(8);
            }
            // A cancel-locked sub code hides cancel once the logistics status is 10, 15, 20, 21 to
            // 24 or 40. Earlier statuses keep it.
            if (DeliveryCodeUtils.isCancelLockedSubCode(order.logisticsSubCode) && (status == 10 || status == 15 || status == 20 || status == 21 || status == 22 || status == 23 || status == 24 || status == 40)) {
                holder.logisticsCancelView.setVisibility(8);
            }
            if (order.isPhfSub()) {
                holder.logisticsCancelView.setVisibility(8);
            }
            // This runs after every cancel rule above. When the switch to self logistics is
            // offered, it also hides cancel, so the two buttons are never shown together. The
            // listener is attached only while the button is visible.
            boolean canChangeSelfLogistics = !order.isPhfSub() && order.isCanChangeSelfLogistics();
            holder.logisticSelf.setVisibility(canChangeSelfLogistics ? 0 : 8);
            if (holder.logisticSelf.getVisibility() == 0) {
                holder.logisticSelf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeToSelfLogistics(context, order);
                    }
                });
                holder.logisticsCancelView.setVisibility(8);
            }
            if (!order.isPhfSub() && order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport()) {
                holder.complainRider.setVisibility(0);
                holder.complainRider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reportRider(context, order);
                    }
                });
            } else {
                holder.complainRider.setVisibility(8);
            }
        }
        // dispatch staff contact stays visible until the privacy period after the order ends
        if (orderLogistics.dispatchMaster != null && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchMaster.mobile) || orderLogistics.dispatchAssistant != null && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchAssistant.mobile)) {
            PoiInfo info = PoiManager.getInstance().getPoiInfo();
            long privacyExpireSeconds = info != null ? info.dispatcherPrivacyExpire * 60L : 0L;
            // The privacy window is stored in minutes and compared in seconds. For example,
            // dispatcherPrivacyExpire 30 gives 1800 s, so an order in status 8 or 9 whose utime is
            // 2000 s old hides the contact icon, and one 1000 s old keeps it. Orders in any other
            // status always show it. If PoiInfo is null the window is 0, so an ended order hides
            // the icon immediately.
            if (order.order_status != 9 && order.order_status != 8 || System.currentTimeMillis() / 1000L - order.utime <= privacyExpireSeconds) {
                holder.contactImg.setVisibility(0);
            } else {
                holder.contactImg.setVisibility(8);
            }
        }
        // The fee area is bound only for merchant, third-party, special and rider dispatch. Other
        // dispatch types keep the fee views hidden from the reset.
        if (LogisticsDispatchChecks.isMerchantDispatched(orderLogistics) || LogisticsDispatchChecks.isThirdPartyDispatched(orderLogistics) || (LogisticsDispatchChecks.isSpecialDispatched(orderLogistics) || LogisticsDispatchChecks.isRiderDispatched(orderLogistics))) {
            Object[] objArr5 = {order, holder, orderLogistics};
            ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect6, false, "1bb7602f164dd25f8d93b505e2efa165", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect6, false, "1bb7602f164dd25f8d93b505e2efa165");
            } else if (orderLogistics != null) {
                int currentStatus = orderLogistics.status;
                boolean tipFeeSupported = PoiLicenseHelper.isTipFeeSupported();
                boolean feeVisible;
                // The real fee and tip are shown only for logistics statuses 10, 15, 20, 40 and
                // 200, and never when the order status is 9.
                if (currentStatus != 10 && currentStatus != 15 && currentStatus != 20 && currentStatus != 40 && currentStatus != 200 || order.order_status == 9) {
                    feeVisible = false;
                } else {
                    feeVisible = true;
                }
                boolean zbDelivery;
                // Only zbType 1 counts as zb delivery. Any other value, including 0, does not.
                if (orderLogistics.zbType == 1) {
                    zbDelivery = true;
                } else {
                    zbDelivery = false;
                }
                // Rider dispatch always binds the tip fee, and adds the real fee only when fees
                // are visible.
                if (LogisticsDispatchChecks.isRiderDispatched(orderLogistics)) {
                    bindTipFee(order, holder);
                    if (feeVisible) {
                        holder.realFeeTitle.setVisibility(0);
                        holder.realFee.setVisibility(0);
                        holder.realFeeTitle.setText(R.string.real_fee);
                        holder.realFee.setText(MoneyFormatter.withCurrency(NumberFormatUtils.formatAmount(orderLogistics.payAmount)));
                        bindTipValue(order, holder);
                    }
                } else if (zbDelivery && feeVisible) {
                    holder.realFeeTitle.setVisibility(0);
                    holder.realFee.setVisibility(0);
                    holder.realFeeTitle.setText(R.string.real_fee);
                    holder.realFee.setText("\u00a5" + NumberFormatUtils.formatAmount(orderLogistics.payAmount));
                    holder.arrowRight.setVisibility(0);
                    bindTipValue(order, holder);
                } else if (!NumberFormatUtils.isZero(orderLogistics.tipFee) && (tipFeeSupported && !zbDelivery || LogisticsDispatchChecks.isThirdPartyDispatched(orderLogistics) || LogisticsDispatchChecks.isSpecialDispatched(orderLogistics)) && feeVisible) {
                    bindTipValue(order, holder);
                } else {
                    holder.realFeeTitle.setVisibility(8);
                    holder.arrowRight.setVisibility(8);
                    holder.realFee.setVisibility(8);
                    bindTipFee(order, holder);
                }
            }
        }
        // The listeners below capture the adapter's own context field, not the context argument
        // used by the self-logistics and complaint listeners above.
        final Context binderContext = this.context;
        Object[] objArr5 = {null, holder, binderContext, order};
        ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect6, false, "0f64cb12603678be97810807ca8955f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect6, false, "0f64cb12603678be97810807ca8955f4");
        } else {
            // Every listener is set again on each bind, replacing the ones from the order
            // previously bound to this reused holder. The logistics object is captured at bind
            // time.
            final OrderLogistics logistics = order.orderLogistics;
            holder.contactImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    contactDispatcher(binderContext, order);
                }
            });
            holder.deliveryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startDelivery(order, binderContext, holder);
                }
            });
            holder.deliveryView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dispatchFirstOption(holder, order, binderContext);
                }
            });
            holder.deliveryView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dispatchSecondOption(holder, order, binderContext);
                }
            });
            holder.logisticLastUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dispatchLastUsed(holder, order, binderContext);
                }
            });
            holder.logisticChooseOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chooseOtherLogistics(order, holder, binderContext);
                }
            });
            holder.logisticsCancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelLogistics(binderContext, order, logistics);
                }
            });
            holder.selfView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchToSelfSend(binderContext, order);
                }
            });
            holder.fee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showFeeDetail(binderContext, order);
                }
            });
            holder.locationImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openRiderMap(binderContext, order);
                }
            });
            holder.txtOrderLogisticsStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openLogisticsTrack(binderContext, logistics, order);
                }
            });
            holder.realFee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRealFeeDetail(logistics, binderContext, order);
                }
            });
        }
    }

}
