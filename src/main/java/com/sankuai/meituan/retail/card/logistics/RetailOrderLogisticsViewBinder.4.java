package com.sankuai.meituan.retail.card.logistics;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.compensate.CompensateUtils;
import com.sankuai.meituan.retail.printer.utils.OrderPrintUtils;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.PoiInfoManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.widget.recycleview.RecyclerAdapter;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.orderapi.bean.InsuranceModel;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.utils.MoneyUtils;
import com.sankuai.wme.utils.ViewUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextResources;

public final class RetailOrderLogisticsViewBinder extends RecyclerAdapter<Order> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;

    // Fills the logistics card according to the current delivery status of the order.
    private void bindLogistics(ViewHolder holder, Context context, Order order) {
        Object[] objArr = {holder, context, order};
        ChangeQuickRedirect changeQuickRedirect2 = RetailOrderLogisticsViewBinder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "26d87b2b5dc3d47d7ecb6f3d468e39a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "26d87b2b5dc3d47d7ecb6f3d468e39a2");
            return;
        }
        // With no logistics record the card is left exactly as it was, and nothing is reset.
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }
        // Every branch below only switches on the views it needs, so the card starts with all
        // texts cleared and all optional rows hidden (8 is View.GONE, 0 is View.VISIBLE).
        // Otherwise values from an earlier bind would stay on screen.
        Object[] resetArgs = {holder};
        ChangeQuickRedirect resetRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
        if (PatchProxy.isSupport(resetArgs, this, resetRedirect, false, "955a83cbc114a160d07569d7ef585400", 4611686018427387904L)) {
            PatchProxy.accessDispatch(resetArgs, this, resetRedirect, false, "955a83cbc114a160d07569d7ef585400");
        } else {
            holder.txtLogisitcsStatusDesc.setText("");
            holder.txtOrderLogisticsTimeNew.setText("");
            holder.txtOrderLogisticsTimeNew.setVisibility(0);
            holder.txtOrderLogisticsStatus.setVisibility(8);
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(8);
            holder.cdvOrderLogisticsWaitTime.setVisibility(8);
            holder.fee.setVisibility(8);
            holder.realFeeTitle.setVisibility(8);
            holder.arrowRight.setVisibility(8);
            holder.realFee.setVisibility(8);
            // A wait time of -1 with false clears the countdown. The status extra is likewise
            // reset to an empty, hidden tag.
            setWaitTime(holder, -1L, false);
            setStatusExtra(holder, "", false);
            holder.thirdLogisticInput.setVisibility(8);
            holder.thirdPlatform.setVisibility(8);
            holder.thirdCourierName.setVisibility(8);
            holder.thirdCourierPhone.setVisibility(8);
            holder.mTvFailedMessage.setVisibility(8);
            holder.mConSelectDeliveryLayout.setVisibility(8);
            holder.mLlUnionDeliveryLayout.setVisibility(8);
            holder.alreadyNotice.setVisibility(8);
            holder.confirmSend.setVisibility(8);
            holder.riderMobileTV.setVisibility(8);
        }
        Object[] buttonArgs = {holder, context, order};
        ChangeQuickRedirect buttonRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
        if (PatchProxy.isSupport(buttonArgs, this, buttonRedirect, false, "2f3257a03f38b950b894ce50d1571c8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(buttonArgs, this, buttonRedirect, false, "2f3257a03f38b950b894ce50d1571c8b");
        } else {
            holder.logisticsCancelView.setText("\u53d6\u6d88\u914d\u9001");
            holder.selfView.setText(R.string.retail_order_self_send_food);
            // Status 100 gets a different delivery-button label from every other status. The
            // cancelled branch below sets the same label again when it shows the button.
            if (order.orderLogistics.status.intValue() == 100) {
                holder.deliveryView.setText("\u91cd\u53d1\u914d\u9001");
            } else {
                holder.deliveryView.setText("\u53d1\u8d77\u914d\u9001");
            }
            Object[] hideArgs = {holder};
            ChangeQuickRedirect hideRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
            if (PatchProxy.isSupport(hideArgs, this, hideRedirect, false, "7efaafd0b2ee8c5553a2ea891c987892", 4611686018427387904L)) {
                PatchProxy.accessDispatch(hideArgs, this, hideRedirect, false, "7efaafd0b2ee8c5553a2ea891c987892");
            } else {
                holder.selfView.setVisibility(8);
                holder.logisticSelf.setVisibility(8);
                holder.deliveryView.setVisibility(8);
                holder.logisticsCancelView.setVisibility(8);
                holder.locationImg.setVisibility(8);
                holder.contactImg.setVisibility(8);
                holder.moreImg.setVisibility(8);
            }
            updateRiderActions(false, holder, order);
        }
        refreshRiderEntrance(holder);
        // status is a boxed value, as the intValue() call above shows. It has to be non-null here,
        // because unboxing it again in the fee step relies on the same value.
        int intValue = orderLogistics.status;
        int readOnlyFlag = CompensateUtils.isReadOnly(orderLogistics) ? 1 : 0;
        if (CompensateUtils.isSelfDelivery(orderLogistics)) {
            // Self delivery inverts the usual rule: the status row is clickable and gets the right
            // arrow only in read-only mode. All other delivery types are always clickable with the
            // arrow until the status branches below change it.
            holder.txtOrderLogisticsStatus.setEnabled(readOnlyFlag != 0);
            ViewUtils.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1,
                    readOnlyFlag != 0
                    ? com.meituan.android.paladin.b.a(R.drawable.retail_order_icon_right)
                    : -1, -1);
        } else {
            holder.txtOrderLogisticsStatus.setEnabled(true);
            ViewUtils.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1,
                    com.meituan.android.paladin.b.a(R.drawable.retail_order_icon_right),
                    -1);
        }
        Object[] insureArgs = {holder, order};
        ChangeQuickRedirect insureRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
        if (PatchProxy.isSupport(insureArgs, this, insureRedirect, false, "982a089d92d9b1a88e5c079200fc8cd1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(insureArgs, this, insureRedirect, false, "982a089d92d9b1a88e5c079200fc8cd1");
        } else if (order != null && order.onTimeInsurance != null) {
            InsuranceModel onTimeInsurance = order.onTimeInsurance;
            if (onTimeInsurance.effect == 1) {
                holder.mIvInsureTime.setVisibility(0);
                if (onTimeInsurance.status == 1) {
                    holder.mIvInsureTime.setImageResource(com.meituan.android.paladin.b.a(R.drawable.retail_order_insure_in_future));
                } else if (onTimeInsurance.status == 2) {
                    holder.mIvInsureTime.setImageResource(com.meituan.android.paladin.b.a(R.drawable.retail_order_insure_done));
                } else if (onTimeInsurance.status == 3) {
                    holder.mIvInsureTime.setImageResource(com.meituan.android.paladin.b.a(R.drawable.retail_order_insure_have_retreated));
                } else if (onTimeInsurance.status == 4) {
                    holder.mIvInsureTime.setImageResource(com.meituan.android.paladin.b.a(R.drawable.retail_order_insure_have_claim));
                } else {
                    holder.mIvInsureTime.setVisibility(8);
                }
            } else {
                holder.mIvInsureTime.setVisibility(8);
            }
        }
        // These two layouts are hidden again after the reset. No branch below shows them.
        holder.mConSelectDeliveryLayout.setVisibility(8);
        holder.mLlUnionDeliveryLayout.setVisibility(8);
        // Every path through statusBlock assigns hideActions from readOnlyFlag before it is read
        // after the block, so read-only mode is decided once here. It must be assigned before each
        // break, including the ones that leave right after a patch dispatch.
        int hideActions;
        statusBlock: {
            if (intValue == -1) {
                if (order.order_status == 4 && !CompensateUtils.isSelfDelivery(orderLogistics)) {
                    holder.txtOrderLogisticsStatus.setEnabled(true);
                    ViewUtils.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1,
                            com.meituan.android.paladin.b.a(R.drawable.retail_order_icon_right),
                            -1);
                    setLogisticsTime(holder, formatTime(Long.valueOf(order.confirmTime), false),
                            this.context.getString(R.string.retail_order_prompt_user_accept_order));
                } else {
                    // For status -1 this overrides the enabled state and arrow set above. Only
                    // order_status 4 on a delivery that is not self delivery keeps the row
                    // clickable and shows the confirm time.
                    holder.txtOrderLogisticsStatus.setEnabled(false);
                    ViewUtils.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, -1, -1);
                    hideLogisticsTime(holder);
                }
                Object[] selfArgs = {context, holder, order};
                ChangeQuickRedirect selfRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                if (PatchProxy.isSupport(selfArgs, this, selfRedirect, false, "934f79be3b84c9226216f09b60506421",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(selfArgs, this, selfRedirect, false, "934f79be3b84c9226216f09b60506421");
                } else if (order.order_status != 9 && order.order_status != 8 && !LogisticsUtils.isSelfDeliveryHidden()) {
                    holder.selfView.setVisibility(0);
                }
                // hideActions is set inside this argument array so it is already assigned if the
                // patch redirect below takes over and the inline body is skipped.
                Object[] deliveryArgs = {holder, order, new Byte((byte) (hideActions = readOnlyFlag))};
                ChangeQuickRedirect deliveryRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                if (PatchProxy.isSupport(deliveryArgs, this, deliveryRedirect, false, "1c37f3bf5abc6334ac102b8769986d73",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(deliveryArgs, this, deliveryRedirect, false, "1c37f3bf5abc6334ac102b8769986d73");
                } else {
                    boolean deliveryLaunchHidden = AccountHelper.isDeliveryLaunchHidden();
                    // The delivery button is hidden for order_status 9 or when launching delivery
                    // is switched off for the account.
                    if (order.order_status != 9 && !deliveryLaunchHidden) {
                        holder.deliveryView.setText("\u53d1\u8d77\u914d\u9001");
                        holder.deliveryView.setVisibility(0);
                    }
                }
                if (order.order_status == 9) {
                    holder.txtLogisitcsStatusDesc.setText("\u7531\u4e8e\u8ba2\u5355\u53d6\u6d88\uff0c\u914d\u9001\u53d6\u6d88");
                    setStatusExtra(holder, "", false);
                    // A negative logistics id on a cancelled order hides the detail entry as well.
                    if (orderLogistics.id < 0L) {
                        holder.hideLogisticsDetail();
                    }
                } else {
                    if (AccountHelper.isSelfSendPoi()) {
                        holder.txtLogisitcsStatusDesc.setText(R.string.retail_order_prompt_user_send_food);
                    } else {
                        holder.txtLogisitcsStatusDesc.setText(R.string.retail_order_prompt_user_right_send_food);
                    }
                    setStatusExtra(holder, "", false);
                }
            } else if (intValue == 20) {
                Object[] sendingArgs = {holder, order, new Byte((byte) readOnlyFlag)};
                ChangeQuickRedirect sendingRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                if (PatchProxy.isSupport(sendingArgs, this, sendingRedirect, false, "5ea5e2f97a2a9abaabf301675e6a8eeb",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(sendingArgs, this, sendingRedirect, false, "5ea5e2f97a2a9abaabf301675e6a8eeb");
                } else {
                    OrderLogistics currentLogistics = order.orderLogistics;
                    if (currentLogistics.dispatcher != null) {
                        holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                        setStatusExtra(holder, getDispatcherTag(currentLogistics), true);
                    }
                    // Only editable self delivery shows the merchant's own send time. Read-only
                    // self delivery and rider delivery show the pickup time and rider info
                    // instead.
                    if (CompensateUtils.isSelfDelivery(currentLogistics) && readOnlyFlag == 0) {
                        String sendFood = TextResources.getString(R.string.retail_order_send_food);
                        String deliverTime;
                        // Type 101 takes its time from the third-party record when one exists.
                        // Otherwise it uses selfDeliveryTime. An empty result hides the time row
                        // instead of showing an incomplete sentence.
                        if (currentLogistics.type.intValue() == 101 && order.thirdLogistics != null) {
                            deliverTime = order.thirdLogistics.getDeliverTime();
                        } else {
                            deliverTime = formatTime(currentLogistics.selfDeliveryTime, false);
                        }
                        if (TextUtils.isEmpty(deliverTime)) {
                            holder.txtOrderLogisticsTimeNew.setVisibility(8);
                        } else {
                            holder.txtOrderLogisticsTimeNew.setText(String.format("\u4e8e%s%s", deliverTime, sendFood));
                            holder.txtOrderLogisticsTimeNew.setVisibility(0);
                        }
                        holder.txtLogisitcsStatusDesc.setText(String.format("\u5546\u5bb6\u5df2%s", sendFood));
                        setStatusExtra(holder, "", false);
                    } else {
                        // -1 marks a timestamp that is not set. The same sentinel is checked for
                        // confirmTime, completedTime and cancelTime below.
                        if (currentLogistics.fetchTime.longValue() != -1L) {
                            setLogisticsTime(holder, formatTime(currentLogistics.fetchTime, false), "\u9a91\u624b\u5df2\u53d6\u8d27");
                        }
                        bindRiderInfo(holder, currentLogistics);
                    }
                    // The third-party entry and courier rows apply only to type 101 and only when
                    // editable.
                    if (currentLogistics.type.intValue() == 101 && readOnlyFlag == 0) {
                        Object[] inputArgs = {holder, order};
                        ChangeQuickRedirect inputRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                        if (PatchProxy.isSupport(inputArgs, this, inputRedirect, false, "59269485df9d23a4e3ee0db7862698d4",
                                4611686018427387904L)) {
                            PatchProxy.accessDispatch(inputArgs, this, inputRedirect, false, "59269485df9d23a4e3ee0db7862698d4");
                        } else if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                            holder.thirdLogisticInput.setVisibility(8);
                        } else {
                            holder.thirdLogisticInput.setVisibility(0);
                            boolean noCourierPhone;
                            // A missing record or an empty courier phone selects the input label.
                            // A phone that is present selects the modify label. The same flag goes
                            // to the click handler.
                            if (order.thirdLogistics != null
                                    && !TextUtils.isEmpty(order.thirdLogistics.getCourierPhone())) {
                                noCourierPhone = false;
                            } else {
                                noCourierPhone = true;
                            }
                            holder.thirdLogisticInput.setText(noCourierPhone
                                    ? R.string.retail_order_input_third_logistics
                                    : R.string.retail_order_modify_third_logistics);
                            holder.thirdLogisticInput.setOnClickListener(new RetailOrderLogisticsViewBinder$16(this, noCourierPhone,
                                    order));
                        }
                        RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                        Object[] thirdArgs = {holder, thirdLogistics};
                        ChangeQuickRedirect thirdRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                        if (PatchProxy.isSupport(thirdArgs, this, thirdRedirect, false, "d42b823b1dca4629ee9563fc07ec7239",
                                4611686018427387904L)) {
                            PatchProxy.accessDispatch(thirdArgs, this, thirdRedirect, false, "d42b823b1dca4629ee9563fc07ec7239");
                        } else if (thirdLogistics == null) {
                            holder.thirdPlatform.setVisibility(8);
                            holder.thirdCourierName.setVisibility(8);
                            holder.thirdCourierPhone.setVisibility(8);
                        } else {
                            if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                                holder.thirdPlatform.setVisibility(8);
                            } else {
                                holder.thirdPlatform.setVisibility(0);
                                String text = String.format(this.context.getString(R.string.retail_order_third_platform),
                                        thirdLogistics.getLogisticsPlatformName());
                                holder.thirdPlatform.setText(Html.fromHtml(text));
                            }
                            if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                                holder.thirdCourierName.setVisibility(8);
                            } else {
                                holder.thirdCourierName.setVisibility(0);
                                String text = String.format(this.context.getString(R.string.retail_order_third_courier_name),
                                        thirdLogistics.getCourierName());
                                holder.thirdCourierName.setText(Html.fromHtml(text));
                            }
                            if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                                holder.thirdCourierPhone.setVisibility(8);
                            } else {
                                holder.thirdCourierPhone.setVisibility(0);
                                String text = String.format(this.context.getString(R.string.retail_order_third_courier_phone),
                                        thirdLogistics.getCourierPhone());
                                holder.thirdCourierPhone.setText(Html.fromHtml(text));
                            }
                        }
                    }
                    // confirmDeliveryStatus 1 shows the confirm button and 2 shows the notice. Any
                    // other value hides both, and the click handler is attached only for 1.
                    holder.confirmSend.setVisibility(order.confirmDeliveryStatus == 1 ? 0 : 8);
                    holder.alreadyNotice.setVisibility(order.confirmDeliveryStatus == 2 ? 0 : 8);
                    if (order.confirmDeliveryStatus == 1) {
                        holder.confirmSend.setOnClickListener(new RetailOrderLogisticsViewBinder$20(this, order));
                    }
                }
                hideActions = readOnlyFlag;
            } else if (!CompensateUtils.isSelfDelivery(orderLogistics) || readOnlyFlag != 0) {
                // Statuses 0 and 1 both fall out of this chain to the waiting-for-dispatch step
                // after it. Statuses 5, 10, 15, 40, 100 and 21 to 24 each bind their own view and
                // break out. Any other value binds nothing.
                if (intValue != 0) {
                    if (intValue != 1) {
                        if (intValue == 5) {
                            if (LogisticsUtils.isDispatchingCode(orderLogistics.code)) {
                                holder.txtLogisitcsStatusDesc.setText(R.string.retail_order_prompt_wait_rider_send_food);
                                refreshRiderEntrance(holder);
                                setStatusExtra(holder, "", false);
                            }
                            bindWaitingDispatch(context, holder, order);
                            // Cancel is offered while dispatching (status 5) unless read-only.
                            if (readOnlyFlag == 0) {
                                holder.logisticsCancelView.setVisibility(0);
                            }
                            hideActions = readOnlyFlag;
                            break statusBlock;
                        }
                        if (intValue == 10) {
                            if (orderLogistics.confirmTime.longValue() != -1L) {
                                setLogisticsTime(holder, formatTime(orderLogistics.confirmTime, false),
                                        this.context.getString(R.string.retail_order_status_accept_by_rider));
                            }
                            if (LogisticsUtils.isDispatchingCode(orderLogistics.code)) {
                                refreshRiderEntrance(holder);
                            }
                            Object[] acceptedArgs = {holder, order};
                            ChangeQuickRedirect acceptedRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                            if (PatchProxy.isSupport(acceptedArgs, this, acceptedRedirect, false, "fbab858d58f5e43132ba471fce983bb4",
                                    4611686018427387904L)) {
                                PatchProxy.accessDispatch(acceptedArgs, this, acceptedRedirect, false, "fbab858d58f5e43132ba471fce983bb4");
                            } else {
                                OrderLogistics currentLogistics = order.orderLogistics;
                                if (currentLogistics.dispatcher != null) {
                                    holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                                    setStatusExtra(holder, getDispatcherTag(currentLogistics), true);
                                }
                                bindRiderInfo(holder, currentLogistics);
                            }
                        } else {
                            if (intValue != 15) {
                                if (intValue == 40) {
                                    if (orderLogistics.dispatcher != null) {
                                        holder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
                                        setStatusExtra(holder, getDispatcherTag(orderLogistics), true);
                                    } else {
                                        holder.txtLogisitcsStatusDesc.setText("\u5df2\u9001\u8fbe");
                                        setStatusExtra(holder, "", false);
                                    }
                                    if (orderLogistics.completedTime.longValue() != -1L) {
                                        setLogisticsTime(holder, formatTime(orderLogistics.completedTime, false),
                                                context.getString(R.string.retail_order_status_accept_by_user));
                                    }
                                    // The completed-delivery contact actions need a dispatcher
                                    // with both a mobile and a name, and are skipped in read-only
                                    // mode.
                                    if (readOnlyFlag == 0) {
                                        Object[] completedArgs = {holder, orderLogistics, order};
                                        ChangeQuickRedirect completedRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                                        if (PatchProxy.isSupport(completedArgs, this, completedRedirect, false,
                                                "1105d9b492a5e70f68808bfb6e1b0417", 4611686018427387904L)) {
                                            PatchProxy.accessDispatch(completedArgs, this, completedRedirect, false,
                                                    "1105d9b492a5e70f68808bfb6e1b0417");
                                        } else {
                                            showRiderEntrances(holder);
                                            if (orderLogistics.dispatcher != null
                                                    && !StringUtils2.isEmpty(orderLogistics.dispatcher.mobile)
                                                    && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                                                holder.contactImg.setVisibility(0);
                                                updateRiderActions(true, holder, order);
                                            }
                                        }
                                    }
                                    hideActions = readOnlyFlag;
                                    break statusBlock;
                                }
                                if (intValue == 100) {
                                    // hideActions is assigned while the argument array is built,
                                    // so the break after a redirected dispatch still leaves it
                                    // set.
                                    Object[] cancelledArgs = {holder, order, new Byte((byte) (hideActions = readOnlyFlag))};
                                    ChangeQuickRedirect cancelledRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                                    if (PatchProxy.isSupport(cancelledArgs, this, cancelledRedirect, false, "2984de52904adeb48cd1336e59b96137",
                                            4611686018427387904L)) {
                                        PatchProxy.accessDispatch(cancelledArgs, this, cancelledRedirect, false,
                                                "2984de52904adeb48cd1336e59b96137");
                                        break statusBlock;
                                    }
                                    OrderLogistics currentLogistics = order.orderLogistics;
                                    if (currentLogistics.cancelTime.longValue() != -1L) {
                                        setLogisticsTime(holder, formatTime(currentLogistics.cancelTime, false),
                                                this.context.getString(R.string.retail_order_status_cancel_logistic));
                                        // The rate-for-rider text switches to its cancel wording
                                        // only when a cancel time exists and the card is editable.
                                        if (hideActions == 0) {
                                            holder.tvRateForRider.setText(R.string.retail_order_rate_for_rider_cancel_text);
                                        }
                                    }
                                    if (currentLogistics.dispatcher != null
                                            && !TextUtils.isEmpty(currentLogistics.dispatcher.name)) {
                                        holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                                        setStatusExtra(holder, getDispatcherTag(currentLogistics), true);
                                        // Contact actions after a cancel need the dispatcher's
                                        // mobile and an editable card. A dispatcher without a name
                                        // falls to the generic cancelled text.
                                        if (!StringUtils2.isEmpty(currentLogistics.dispatcher.mobile)
                                                && hideActions == 0) {
                                            holder.contactImg.setVisibility(0);
                                            updateRiderActions(true, holder, order);
                                            showRiderEntrances(holder);
                                        }
                                    } else {
                                        if (order.order_status == 9) {
                                            holder.txtLogisitcsStatusDesc.setText("\u7531\u4e8e\u8ba2\u5355\u53d6\u6d88\uff0c\u914d\u9001\u53d6\u6d88");
                                        } else {
                                            holder.txtLogisitcsStatusDesc.setText("\u5df2\u53d6\u6d88\u914d\u9001");
                                        }
                                        setStatusExtra(holder, "", false);
                                    }
                                    // Resending is offered unless order_status is 9 or 8.
                                    if (order.order_status != 9 && order.order_status != 8) {
                                        holder.deliveryView.setText("\u91cd\u53d1\u914d\u9001");
                                        holder.deliveryView.setVisibility(0);
                                    }
                                    break statusBlock;
                                }
                                hideActions = readOnlyFlag;
                                // Statuses 21 to 24 are the relay stages, each shown with its own
                                // stage timestamp.
                                if (intValue == 21) {
                                    bindRelayDeliveryStatus(orderLogistics, holder, orderLogistics.collectTime,
                                            R.string.retail_order_relay_delivery_gather_food);
                                    break statusBlock;
                                }
                                if (intValue == 22) {
                                    bindRelayDeliveryStatus(orderLogistics, holder, orderLogistics.departureTime,
                                            R.string.retail_order_relay_delivery_food_transport);
                                    break statusBlock;
                                }
                                if (intValue == 23) {
                                    bindRelayDeliveryStatus(orderLogistics, holder, orderLogistics.reachTime,
                                            R.string.retail_order_relay_delivery_arrive_distribution_sites);
                                    break statusBlock;
                                }
                                if (intValue == 24) {
                                    bindRelayDeliveryStatus(orderLogistics, holder, orderLogistics.takeTime,
                                            R.string.retail_order_relay_delivery_food_delivery);
                                }
                                break statusBlock;
                            }
                            Object[] arrivedArgs = {holder, order};
                            ChangeQuickRedirect arrivedRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                            if (PatchProxy.isSupport(arrivedArgs, this, arrivedRedirect, false, "9f3f8b1202c9ceaaebe2fc107e2024f3",
                                    4611686018427387904L)) {
                                PatchProxy.accessDispatch(arrivedArgs, this, arrivedRedirect, false, "9f3f8b1202c9ceaaebe2fc107e2024f3");
                            } else {
                                OrderLogistics currentLogistics = order.orderLogistics;
                                if (currentLogistics.dispatcher != null) {
                                    holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                                    setStatusExtra(holder, getDispatcherTag(currentLogistics), true);
                                    // The arrival time is shown only together with a dispatcher.
                                    // Rider info is bound either way.
                                    setLogisticsTime(holder, formatTime(currentLogistics.arrivePoiTime, false),
                                            this.context.getString(R.string.retail_order_status_rider_arrived));
                                }
                                bindRiderInfo(holder, currentLogistics);
                            }
                        }
                        hideActions = readOnlyFlag;
                        break statusBlock;
                    }
                    hideActions = readOnlyFlag;
                } else {
                    hideActions = readOnlyFlag;
                }
                // Waiting-for-dispatch view for statuses 0 and 1. A dispatching code with a
                // positive delayPushSecond means the push is postponed: the delay tip is shown and
                // cancel is hidden. Otherwise cancel stays available.
                if (LogisticsUtils.isDispatchingCode(orderLogistics.code) && orderLogistics.delayPushSecond > 0) {
                    holder.txtLogisitcsStatusDesc.setText(R.string.retail_order_show_before_logistic_wait_tip);
                    Object[] delayArgs = {holder, order};
                    ChangeQuickRedirect delayRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                    if (PatchProxy.isSupport(delayArgs, this, delayRedirect, false, "c0d76bcd6468dad42168e039996addbf",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(delayArgs, this, delayRedirect, false, "c0d76bcd6468dad42168e039996addbf");
                    } else if (order != null) {
                        OrderLogistics currentLogistics = order.orderLogistics;
                        if (currentLogistics == null) {
                            holder.llOrderLogisticsAssign.setVisibility(8);
                        } else {
                            int delayPushMin = currentLogistics.delayPushMin;
                            if (delayPushMin < 0) {
                                holder.llOrderLogisticsAssign.setVisibility(8);
                            }
                            // The assign row needs both sendTime and delayPushSecond set (-1 means
                            // unset), the tip switch on, and an order that is not a pre-order. Its
                            // text is built from delayPushMin.
                            if (currentLogistics.sendTime.longValue() != -1L && currentLogistics.delayPushSecond != -1) {
                                if (!AccountHelper.isDelayPushTipHidden() && !order.isPreOrder()) {
                                    holder.llOrderLogisticsAssign.setVisibility(0);
                                    holder.mBeforeLogisticMinute.setText(String.format(TextResources.getString(R.string.retail_order_show_before_logistic_wait_minute),
                                            String.valueOf(delayPushMin)));
                                } else {
                                    holder.llOrderLogisticsAssign.setVisibility(8);
                                }
                            } else {
                                holder.llOrderLogisticsAssign.setVisibility(8);
                            }
                        }
                    }
                    holder.logisticsCancelView.setVisibility(8);
                } else {
                    holder.txtLogisitcsStatusDesc.setText(R.string.retail_order_prompt_wait_rider_send_food);
                    holder.logisticsCancelView.setVisibility(0);
                    refreshRiderEntrance(holder);
                }
                setStatusExtra(holder, "", false);
                bindWaitingDispatch(context, holder, order);
            } else {
                hideActions = readOnlyFlag;
            }
        }
        Object[] cancelArgs = {holder, context, order, new Integer(intValue)};
        ChangeQuickRedirect cancelRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
        if (PatchProxy.isSupport(cancelArgs, this, cancelRedirect, false, "c5c73335a648f8a0c0e9d20f0a8eea36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(cancelArgs, this, cancelRedirect, false, "c5c73335a648f8a0c0e9d20f0a8eea36");
        } else {
            // Cancel is hidden for ordinary, non-pre-orders on quick or aggregated delivery, or
            // when the account switch hides it.
            if (!OrderPrintUtils.isSpecialOrder(order) && !order.isPreOrder()
                    && (CompensateUtils.isQuickDelivery(order.orderLogistics)
                    || CompensateUtils.isAggregatedDelivery(order.orderLogistics)
                    || AccountHelper.isCancelLogisticsHidden())) {
                holder.logisticsCancelView.setVisibility(8);
            }
            // A cancel-forbidden sub code hides cancel in every rider-accepted, in-transit or
            // delivered status.
            if (LogisticsUtils.isCancelForbiddenSubCode(order.logisticsSubCode) && (intValue == 10 || intValue == 15
                    || intValue == 20 || intValue == 21 || intValue == 22 || intValue == 23 || intValue == 24
                    || intValue == 40)) {
                holder.logisticsCancelView.setVisibility(8);
            }
            boolean canChangeSelfLogistics = order.isCanChangeSelfLogistics();
            holder.logisticSelf.setVisibility(canChangeSelfLogistics ? 0 : 8);
            // Visibility is read back so the listener is attached, and cancel is hidden, only when
            // switching to self logistics is allowed.
            if (holder.logisticSelf.getVisibility() == 0) {
                holder.logisticSelf.setOnClickListener(new RetailOrderLogisticsViewBinder$1(this, context, order));
                holder.logisticsCancelView.setVisibility(8);
            }
            if (order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport()) {
                holder.complainRider.setVisibility(0);
                holder.complainRider.setText(order.logisticsAbnormalInfo.logisticsReportDesc);
                holder.complainRider.setOnClickListener(new RetailOrderLogisticsViewBinder$12(this, order, context));
            } else {
                holder.complainRider.setVisibility(8);
            }
        }
        // && binds tighter than ||, so this reads as (master with a mobile) or (assistant with a
        // mobile).
        if (orderLogistics.dispatchMaster != null
                && !StringUtils2.isEmpty(orderLogistics.dispatchMaster.mobile)
                || orderLogistics.dispatchAssistant != null
                && !StringUtils2.isEmpty(orderLogistics.dispatchAssistant.mobile)) {
            PoiInfo info = PoiInfoManager.getInstance().getPoiInfo();
            // dispatcherPrivacyExpire is in minutes and utime is compared in seconds. For example,
            // 30 minutes gives 1800 s: a finished order whose utime is 1000 s old keeps the
            // contact icon, and one that is 2000 s old loses it. With no PoiInfo the window is 0
            // s.
            long privacyExpireSeconds = info != null ? info.dispatcherPrivacyExpire * 60L : 0L;
            // Finished or cancelled orders only keep the contact entry until the privacy period expires.
            if (order.order_status != 9 && order.order_status != 8
                    || System.currentTimeMillis() / 1000L - order.utime <= privacyExpireSeconds) {
                holder.contactImg.setVisibility(0);
            } else {
                holder.contactImg.setVisibility(8);
            }
        }
        if (CompensateUtils.isPlatformDelivery(orderLogistics)
                || CompensateUtils.isAggregatedDelivery(orderLogistics)
                || CompensateUtils.isPartnerDelivery(orderLogistics)) {
            Object[] feeArgs = {order, holder, orderLogistics};
            ChangeQuickRedirect feeRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
            if (PatchProxy.isSupport(feeArgs, this, feeRedirect, false, "37a95fed5ba1095711da683141a49ba7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(feeArgs, this, feeRedirect, false, "37a95fed5ba1095711da683141a49ba7");
            } else if (orderLogistics != null) {
                int logisticsStatus = orderLogistics.status;
                boolean selfSendPoi = AccountHelper.isSelfSendPoi();
                // Counts as rider-accepted only for logistics status 10, 15, 20, 40 or 200, and
                // never for an order whose order_status is 9.
                int riderAccepted;
                if (logisticsStatus != 10 && logisticsStatus != 15 && logisticsStatus != 20 && logisticsStatus != 40 && logisticsStatus != 200
                        || order.order_status == 9) {
                    riderAccepted = 0;
                } else {
                    riderAccepted = 1;
                }
                int zbDelivery;
                if (orderLogistics.zbType == 1) {
                    zbDelivery = 1;
                } else {
                    zbDelivery = 0;
                }
                // Precedence is delivery fee, then tip fee, then the tip button. Only the
                // payAmount row gets the arrow. The tip row needs a non-zero tipFee, an accepted
                // rider, and one of: a self-send POI with zbType other than 1, aggregated
                // delivery, or partner delivery.
                if (zbDelivery != 0 && riderAccepted != 0) {
                    holder.realFeeTitle.setVisibility(0);
                    holder.realFee.setVisibility(0);
                    holder.realFeeTitle.setText(R.string.retail_order_real_fee);
                    // Amounts are prefixed with a currency sign before the formatted number.
                    holder.realFee.setText("\uffe5" + MoneyUtils.formatAmount(orderLogistics.payAmount));
                    holder.arrowRight.setVisibility(0);
                } else if (!MoneyUtils.isZero(orderLogistics.tipFee) && (selfSendPoi && zbDelivery == 0
                        || CompensateUtils.isAggregatedDelivery(orderLogistics)
                        || CompensateUtils.isPartnerDelivery(orderLogistics)) && riderAccepted != 0) {
                    holder.realFeeTitle.setVisibility(0);
                    holder.realFee.setVisibility(0);
                    holder.realFeeTitle.setText(R.string.retail_order_logistics_tip_fee);
                    holder.realFee.setText("\uffe5" + MoneyUtils.formatAmount(orderLogistics.tipFee));
                    holder.arrowRight.setVisibility(8);
                } else {
                    holder.realFeeTitle.setVisibility(8);
                    holder.arrowRight.setVisibility(8);
                    holder.realFee.setVisibility(8);
                    Object[] tipArgs = {order, holder};
                    ChangeQuickRedirect tipRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
                    if (PatchProxy.isSupport(tipArgs, this, tipRedirect, false, "a306350370cd483483719a4fe1aa846d",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(tipArgs, this, tipRedirect, false, "a306350370cd483483719a4fe1aa846d");
                    } else if (order.orderLogistics != null) {
                        int currentStatus = order.orderLogistics.status;
                        // The add-tip or current-tip button appears only while status is 0 or 5. A
                        // postponed push in status 0 hides it. The tip is shown with one decimal,
                        // so 3.0 prints as "3.0".
                        if (currentStatus == 0 || currentStatus == 5) {
                            if (currentStatus == 0 && order.orderLogistics.delayPushSecond > 0) {
                                holder.fee.setVisibility(8);
                            } else {
                                if (order.orderLogistics != null && order.orderLogistics.tipFee > 0.0) {
                                    holder.fee.setText(holder.fee.getContext()
                                            .getString(R.string.retail_order_current_tip_fee,
                                            String.format("%.1f", Double.valueOf(order.orderLogistics.tipFee))));
                                } else {
                                    holder.fee.setText(R.string.retail_order_add_tip_fee);
                                }
                                holder.fee.setVisibility(0);
                            }
                        } else {
                            holder.fee.setVisibility(8);
                        }
                    } else {
                        holder.fee.setVisibility(8);
                    }
                }
            }
        }
        // This runs after every step that can show an action, so read-only mode always wins. The
        // contact icon re-shown by the dispatcher check above is hidden again here, and the
        // rider's number is shown as plain text instead.
        if (hideActions != 0) {
            holder.contactImg.setVisibility(8);
            holder.locationImg.setVisibility(8);
            holder.selfView.setVisibility(8);
            holder.deliveryView.setVisibility(8);
            holder.logisticsCancelView.setVisibility(8);
            if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.mobile)) {
                holder.riderMobileTV.setVisibility(0);
                holder.riderMobileTV.setText(String.format("\u7535\u8bdd\uff1a%s", orderLogistics.dispatcher.mobile));
            } else {
                holder.riderMobileTV.setVisibility(8);
            }
        }
        // Listeners are attached on every bind, whatever the visibility, so each click handler
        // holds the order currently shown rather than one from an earlier bind.
        Context binderContext = this.context;
        Object[] listenerArgs = {null, holder, binderContext, order};
        ChangeQuickRedirect listenerRedirect = RetailOrderLogisticsViewBinder.changeQuickRedirect;
        if (PatchProxy.isSupport(listenerArgs, this, listenerRedirect, false, "05198492cd35b250e11919c97fa7b55e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(listenerArgs, this, listenerRedirect, false, "05198492cd35b250e11919c97fa7b55e");
        } else {
            OrderLogistics currentLogistics = order.orderLogistics;
            holder.contactImg.setOnClickListener(new RetailOrderLogisticsViewBinder$22(this, order, binderContext));
            holder.deliveryView.setOnClickListener(new RetailOrderLogisticsViewBinder$23(this, order, binderContext, holder, null));
            holder.logisticsCancelView.setOnClickListener(new RetailOrderLogisticsViewBinder$2(this, order));
            holder.selfView.setOnClickListener(new RetailOrderLogisticsViewBinder$3(this, order, binderContext));
            holder.fee.setOnClickListener(new RetailOrderLogisticsViewBinder$4(this, order));
            holder.moreImg.setOnClickListener(new RetailOrderLogisticsViewBinder$5(this, order));
            holder.locationImg.setOnClickListener(new RetailOrderLogisticsViewBinder$6(this, order));
            holder.txtOrderLogisticsStatus.setOnClickListener(new RetailOrderLogisticsViewBinder$7(this, binderContext,
                    currentLogistics, order));
            holder.realFee.setOnClickListener(new RetailOrderLogisticsViewBinder$8(this, binderContext, order));
        }
    }
}
