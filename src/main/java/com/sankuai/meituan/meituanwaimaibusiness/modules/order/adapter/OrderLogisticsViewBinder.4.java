package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderController;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.DispatchHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderChargeHelper;
import com.sankuai.meituan.meituanwaimaibusiness.util.CampusOrderUtils;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewBinder;
import com.sankuai.wme.common.ResStringUtils;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.order.R;
import com.sankuai.wme.orderapi.bean.CampusVo;
import com.sankuai.wme.orderapi.bean.InsuranceModel;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.utils.ClipboardUtils;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.MoneyUtils;
import com.sankuai.wme.utils.text.StringResUtils;
import com.sankuai.wme.utils.text.StringUtils;

import pnf.this_.object.does.not.Exist;

/**
 * Binds an Order's delivery section into a reused row: the status text, times, fees, third-party
 * courier details and the action buttons with their listeners.
 */
public class OrderLogisticsViewBinder extends BaseRecycleViewBinder<Order> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ALTERNATE = 1;

    public static final String ORDER_VIEW_ID = "orderViewId";
    /**
     * Several branches read strings through this field rather than the context argument: status
     * -1, 20, 10, 15 and 100, and the listener block. It must be set before binding, or those
     * branches throw.
     */
    public Context context;

    private ViewBinderController.OrderActionCallback callback;

    // 根据配送状态填充配送信息、费用、等待时间以及操作按钮
    private void bindLogisticsState(ViewHolder holder, Context context, Order order) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        // Each PatchProxy.isSupport / accessDispatch pair follows the same rule. When isSupport
        // returns true, accessDispatch handles the step and the inline else-branch is skipped
        // entirely. The Object[] arguments and the Class[] types must stay in the same order and
        // match each other.
        if (PatchProxy.isSupport(new Object[]{holder, context, order}, this, changeQuickRedirect, false,
                "c9c525b86a8295185c0a27e844ea0ec8", 4611686018427387904L,
                new Class[]{ViewHolder.class, Context.class, Order.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order}, this, changeQuickRedirect, false,
                    "c9c525b86a8295185c0a27e844ea0ec8", new Class[]{ViewHolder.class, Context.class, Order.class},
                    void.class);
            return;
        }
        // A missing orderLogistics returns before any reset, so the holder's views are left
        // exactly as they were.
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }
        CampusVo campusVo = order.unionDelivery;
        if (campusVo != null) {
            LogUtils2.logDebug("OrderLogisticsViewBinder", "campusVo.supportUnionDispatcher: " + campusVo.supportUnionDispatcher
                    + " campusVo.deliveryPushType: " + campusVo.deliveryPushType
                    + " campusVo.defaultPushType: " + campusVo.defaultPushType);
        }

        // 重置配送相关视图
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "8526dc4edb61e5f496f2262ee95ce5a1",
                4611686018427387904L, new Class[]{ViewHolder.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "8526dc4edb61e5f496f2262ee95ce5a1",
                    new Class[]{ViewHolder.class}, void.class);
        } else {
            // The holder is reused across rows, so every view a later branch may switch on is
            // hidden or cleared here first. Later code mostly only turns views on. Anything
            // dropped from this reset would show stale content from the previously bound order.
            // This block must run before the status branches.
            holder.txtLogisitcsStatusDesc.setText("");
            holder.txtOrderLogisticsTimeNew.setText("");
            holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
            holder.txtOrderLogisticsStatus.setVisibility(View.GONE);
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
            holder.cdvOrderLogisticsWaitTime.setVisibility(View.GONE);
            holder.fee.setVisibility(View.GONE);
            holder.realFeeTitle.setVisibility(View.GONE);
            holder.arrowRight.setVisibility(View.GONE);
            holder.realFee.setVisibility(View.GONE);
            // Waiting time and logistics text are cleared through the same helpers the status
            // branches use later.
            bindWaitTime(holder, -1L, false);
            bindLogisticsText(holder, "", false);
            holder.thirdLogisticInput.setVisibility(View.GONE);
            holder.thirdPlatform.setVisibility(View.GONE);
            holder.thirdCourierName.setVisibility(View.GONE);
            holder.thirdCourierPhone.setVisibility(View.GONE);
            holder.mTvFailedMessage.setVisibility(View.GONE);
            holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
            holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
        }

        // 配置配送按钮文案
        if (PatchProxy.isSupport(new Object[]{holder, context, order}, this, changeQuickRedirect, false,
                "b8a7840346de6f0b0baa0bfacdacb97b", 4611686018427387904L,
                new Class[]{ViewHolder.class, Context.class, Order.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order}, this, changeQuickRedirect, false,
                    "b8a7840346de6f0b0baa0bfacdacb97b",
                    new Class[]{ViewHolder.class, Context.class, Order.class}, void.class);
        } else {
            holder.logisticsCancelView.setText("取消配送");
            String selfSendText = ResStringUtils.getString(context, R.string.self_send_food, 5);
            holder.selfView.setText(selfSendText);
            // Status 100 changes the button label to resend. The button stays hidden here and is
            // only shown by the status branches.
            if (order.orderLogistics.status.intValue() == 100) {
                holder.deliveryView.setText("重发配送");
            } else {
                holder.deliveryView.setText("发起配送");
            }
            if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "5bd6267b82e975abed91707c54eb2226",
                    4611686018427387904L, new Class[]{ViewHolder.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false,
                        "5bd6267b82e975abed91707c54eb2226", new Class[]{ViewHolder.class}, void.class);
            } else {
                holder.selfView.setVisibility(View.GONE);
                holder.logisticSelf.setVisibility(View.GONE);
                holder.deliveryView.setVisibility(View.GONE);
                holder.logisticsCancelView.setVisibility(View.GONE);
                holder.locationImg.setVisibility(View.GONE);
                holder.contactImg.setVisibility(View.GONE);
                holder.moreImg.setVisibility(View.GONE);
            }
            // This runs after every action button is hidden, so it starts from an all-hidden row;
            // status 40 and 100 call it again with true.
            updateDeliveryButtons(false, holder, order);
        }

        // The assign row is hidden up front; only the status 0 delay path can show it again.
        hideLogisticsAssign(holder);

        // The status is unboxed into an int here and at line 104, so a null status throws
        // NullPointerException. orderLogistics.status must be non-null.
        int status = orderLogistics.status;
        // The status text is only clickable, with a right arrow, when dispatch is not self
        // dispatch. Status -1 recomputes this from order_status below.
        if (DispatchHelper.isSelfDispatch(orderLogistics)) {
            holder.txtOrderLogisticsStatus.setEnabled(false);
            ClipboardUtils.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, -1, -1);
        } else {
            holder.txtOrderLogisticsStatus.setEnabled(true);
            ClipboardUtils.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, R.drawable.order_icon_right, -1);
        }

        // 准时保标识
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false,
                "5331f95d1c4ebba55c5bee44256edfc9", 4611686018427387904L,
                new Class[]{ViewHolder.class, Order.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false,
                    "5331f95d1c4ebba55c5bee44256edfc9", new Class[]{ViewHolder.class, Order.class}, void.class);
        } else if (order != null && order.onTimeInsurance != null) {
            InsuranceModel onTimeInsurance = order.onTimeInsurance;
            // The icon shows only when effect is 1 and status is 1 to 4. Any other status hides
            // it.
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

        if (CampusOrderUtils.canSelectDelivery(order)) {
            holder.mConSelectDeliveryLayout.setVisibility(View.VISIBLE);
            bindSelectDelivery(holder, order);
            // The listener is set on each bind so it captures this order and holder, not a
            // previous row's.
            holder.mConSelectDeliveryLayout.setOnClickListener(new OrderLogisticsViewBinder$16(this, context,
                    order, holder));
        } else {
            holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
        }
        // The union delivery layout is always hidden here, whatever canSelectDelivery decided
        // above.
        holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);

        if (status == -1) {
            // With status -1, only order_status 4 under non-self dispatch shows the confirm time
            // with the accepted prompt. Every other case hides the time row and disables the
            // status text.
            if (order.order_status == 4
                    && !DispatchHelper.isSelfDispatch(orderLogistics)) {
                holder.txtOrderLogisticsStatus.setEnabled(true);
                ClipboardUtils.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, R.drawable.order_icon_right, -1);
                bindLogisticsTimeAndStatus(holder, formatTime(order.confirmTime, false),
                        this.context.getString(R.string.prompt_user_accepct_order));
            } else {
                holder.txtOrderLogisticsStatus.setEnabled(false);
                ClipboardUtils.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, -1, -1);
                hideLogisticsTime(holder);
            }

            if (PatchProxy.isSupport(new Object[]{context, holder, order}, this, changeQuickRedirect, false,
                    "8b0feed817be69e0f126d6b524301c5d", 4611686018427387904L,
                    new Class[]{Context.class, ViewHolder.class, Order.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{context, holder, order}, this, changeQuickRedirect, false,
                        "8b0feed817be69e0f126d6b524301c5d",
                        new Class[]{Context.class, ViewHolder.class, Order.class}, void.class);
            } else if (order.order_status != 9 && order.order_status != 8 && !LogisticsUtils.isSelfSendDisabled()) {
                holder.selfView.setVisibility(View.VISIBLE);
            }

            if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false,
                    "b4c69ad18d60ca9e525aa3161b5a93b8", 4611686018427387904L,
                    new Class[]{ViewHolder.class, Order.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false,
                        "b4c69ad18d60ca9e525aa3161b5a93b8", new Class[]{ViewHolder.class, Order.class},
                        void.class);
            } else {
                boolean sendDeliveryDisabled = AccountPermissions.isSendDeliveryDisabled();
                if (order.order_status != 9 && !sendDeliveryDisabled) {
                    holder.deliveryView.setText("发起配送");
                    holder.deliveryView.setVisibility(View.VISIBLE);
                }
            }

            if (order.order_status == 9) {
                holder.txtLogisitcsStatusDesc.setText("由于订单取消，配送取消");
                bindLogisticsText(holder, "", false);
                // Assign views are hidden only when the logistics id is negative.
                if (orderLogistics.id < 0L) {
                    holder.hideAssignViews();
                }
            } else {
                if (AccountPermissions.isRiderEnabled()) {
                    holder.txtLogisitcsStatusDesc.setText(R.string.prompt_user_send_food);
                } else {
                    holder.txtLogisitcsStatusDesc.setText(R.string.prompt_user_right_send_food);
                }
                bindLogisticsText(holder, "", false);
            }
        } else if (status == 20) {
            if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false,
                    "fa72a20a73edc713cafdcbe71a079a68", 4611686018427387904L,
                    new Class[]{ViewHolder.class, Order.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false,
                        "fa72a20a73edc713cafdcbe71a079a68", new Class[]{ViewHolder.class, Order.class},
                        void.class);
            } else {
                OrderLogistics currentLogistics = order.orderLogistics;
                if (currentLogistics.dispatcher != null) {
                    holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                    bindLogisticsText(holder, formatDispatchTime(currentLogistics), true);
                }
                // Self dispatch overwrites any dispatcher name and time text set just above with
                // the merchant's own send time.
                if (DispatchHelper.isSelfDispatch(currentLogistics)) {
                    String sendFoodText = ResStringUtils.getString(this.context, R.string.send_food, 5);
                    holder.txtOrderLogisticsTimeNew.setText("于"
                            + formatTime(currentLogistics.selfDeliveryTime, false) + sendFoodText);
                    holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
                    holder.txtLogisitcsStatusDesc.setText("商家已" + sendFoodText);
                    bindLogisticsText(holder, "", false);
                } else {
                    // A fetchTime of -1 means no fetch time, and the time row stays as reset.
                    if (currentLogistics.fetchTime != -1) {
                        String fetchText = ResStringUtils.getString(this.context, R.string.fetch_food_time, 2);
                        bindLogisticsTimeAndStatus(holder, formatTime(currentLogistics.fetchTime, false), "骑手已" + fetchText);
                    }
                    bindDispatchInfo(holder, currentLogistics, order);
                }
                // Third-party courier details need both the logistics permission and type 101.
                // With the permission but another type, these views keep their reset state
                // (hidden).
                if (AccountPermissions.isLogisticsEnabled()) {
                    // 用户角色具备物流权限
                    if (currentLogistics.type == 101) {
                        // 是第三方配送
                        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false,
                                "fe92609ebf20736362ed9fd45167dd78", 4611686018427387904L,
                                new Class[]{ViewHolder.class, Order.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false,
                                    "fe92609ebf20736362ed9fd45167dd78",
                                    new Class[]{ViewHolder.class, Order.class}, void.class);
                        } else if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                            holder.thirdLogisticInput.setVisibility(View.GONE);
                        } else {
                            holder.thirdLogisticInput.setVisibility(View.VISIBLE);
                            boolean hasCourierPhone = order.thirdLogistics != null
                                    && !TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                            // If a courier phone already exists, the label switches to the modify
                            // wording; otherwise the input wording is used.
                            holder.thirdLogisticInput.setText(hasCourierPhone ? R.string.order_modify_third_logistics
                                    : R.string.order_input_third_logistics);
                            holder.thirdLogisticInput.setOnClickListener(new OrderLogisticsViewBinder$15(this,
                                    order));
                        }
                        RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                        if (PatchProxy.isSupport(new Object[]{holder, thirdLogistics}, this, changeQuickRedirect, false,
                                "924b9d207b8dcecbe29fdaf88df229a7", 4611686018427387904L,
                                new Class[]{ViewHolder.class, RetailThirdLogistics.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{holder, thirdLogistics}, this, changeQuickRedirect, false,
                                    "924b9d207b8dcecbe29fdaf88df229a7",
                                    new Class[]{ViewHolder.class, RetailThirdLogistics.class}, void.class);
                        } else if (thirdLogistics == null) {
                            holder.thirdPlatform.setVisibility(View.GONE);
                            holder.thirdCourierName.setVisibility(View.GONE);
                            holder.thirdCourierPhone.setVisibility(View.GONE);
                        } else {
                            if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                                holder.thirdPlatform.setVisibility(View.GONE);
                            } else {
                                holder.thirdPlatform.setVisibility(View.VISIBLE);
                                // The format resources are rendered through Html.fromHtml. The
                                // platform, courier name and phone are substituted unescaped, so
                                // any markup in them is rendered too.
                                String platformText = String.format(this.context.getString(R.string.order_third_platform),
                                        thirdLogistics.getLogisticsPlatformName());
                                holder.thirdPlatform.setText(Html.fromHtml(platformText));
                            }
                            if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                                holder.thirdCourierName.setVisibility(View.GONE);
                            } else {
                                holder.thirdCourierName.setVisibility(View.VISIBLE);
                                String courierNameText = String.format(this.context.getString(R.string.order_third_courier_name),
                                        thirdLogistics.getCourierName());
                                holder.thirdCourierName.setText(Html.fromHtml(courierNameText));
                            }
                            if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                                holder.thirdCourierPhone.setVisibility(View.GONE);
                            } else {
                                holder.thirdCourierPhone.setVisibility(View.VISIBLE);
                                String courierPhoneText = String.format(this.context.getString(R.string.order_third_courier_phone),
                                        thirdLogistics.getCourierPhone());
                                holder.thirdCourierPhone.setText(Html.fromHtml(courierPhoneText));
                            }
                        }
                    }
                } else {
                    holder.thirdLogisticInput.setVisibility(View.GONE);
                    holder.thirdPlatform.setVisibility(View.GONE);
                    holder.thirdCourierName.setVisibility(View.GONE);
                    holder.thirdCourierPhone.setVisibility(View.GONE);
                }
            }
        } else if (!DispatchHelper.isSelfDispatch(orderLogistics)) {
            if (status == 0) {
                // 开启延时推送的话，显示定时任务
                if (LogisticsUtils.isDelayCode(orderLogistics.code) && orderLogistics.delayPushSecond > 0) {
                    holder.txtLogisitcsStatusDesc.setText(R.string.show_before_logistic_wait_tip);
                    if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false,
                            "91f4c5913886d7f4e7c600b8f5e98b52", 4611686018427387904L,
                            new Class[]{ViewHolder.class, Order.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false,
                                "91f4c5913886d7f4e7c600b8f5e98b52", new Class[]{ViewHolder.class, Order.class},
                                void.class);
                    } else if (order != null) {
                        OrderLogistics currentLogistics = order.orderLogistics;
                        if (currentLogistics == null) {
                            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                        } else {
                            int delayPushMin = currentLogistics.delayPushMin;
                            // A negative delayPushMin hides the assign row here, but the
                            // sendTime/delayPushSecond check below can still make it visible
                            // again.
                            if (delayPushMin < 0) {
                                holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                            }
                            if (currentLogistics.sendTime != -1
                                    && currentLogistics.delayPushSecond != -1) {
                                boolean countDownInvisible;
                                if (PatchProxy.isSupport(new Object[0], null, AccountPermissions.changeQuickRedirect, true,
                                        "761f951a7a5debf455d1b3e8e261efd9", 4611686018427387904L, new Class[0],
                                        boolean.class)) {
                                    countDownInvisible = (Boolean) PatchProxy.accessDispatch(new Object[0], null,
                                            AccountPermissions.changeQuickRedirect, true, "761f951a7a5debf455d1b3e8e261efd9", new Class[0],
                                            boolean.class);
                                } else {
                                    PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
                                    // With no PoiInfo the countdown is treated as allowed. It
                                    // still only shows for orders that are not pre-orders.
                                    countDownInvisible = poiInfo == null ? false
                                            : poiInfo.isLogisticCountDownForMSFInvisable();
                                }
                                if (!countDownInvisible && !order.isPreOrder()) {
                                    holder.llOrderLogisticsAssign.setVisibility(View.VISIBLE);
                                    // The minute count is inserted as plain text. For example,
                                    // delayPushMin 3 fills the format argument with "3".
                                    holder.mBeforeLogisticMinute.setText(String.format(StringResUtils.getString(R.string.show_before_logistic_wait_minute),
                                            String.valueOf(delayPushMin)));
                                } else {
                                    holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                                }
                            } else {
                                holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                            }
                        }
                    }
                    // While a delayed push is still pending, cancel stays hidden. The plain
                    // waiting state below shows it.
                    holder.logisticsCancelView.setVisibility(View.GONE);
                } else {
                    holder.txtLogisitcsStatusDesc.setText(R.string.prompt_wait_rider_send_food);
                    holder.logisticsCancelView.setVisibility(View.VISIBLE);
                    hideLogisticsAssign(holder);
                }
                bindLogisticsText(holder, "", false);

                // Both waiting layouts, delayed or not, finish through bindWaitingRiderState,
                // which runs after the description text has been set.
                bindWaitingRiderState(context, holder, order);
            } else if (status == 5) {
                if (LogisticsUtils.isDelayCode(orderLogistics.code)) {
                    holder.txtLogisitcsStatusDesc.setText(R.string.prompt_wait_rider_send_food);
                    hideLogisticsAssign(holder);
                    bindLogisticsText(holder, "", false);
                }

                // For status 5, cancel is shown after bindWaitingRiderState, so the checks near
                // the end of the method can still hide it.
                bindWaitingRiderState(context, holder, order);

                // 等待配送时，也显示取消配送
                holder.logisticsCancelView.setVisibility(View.VISIBLE);
            } else if (status == 10) {
                // A confirmTime of -1 leaves the time row as reset.
                if (orderLogistics.confirmTime != -1) {
                    bindLogisticsTimeAndStatus(holder, formatTime(orderLogistics.confirmTime, false),
                            this.context.getString(R.string.status_accept_by_rider));
                }

                // For delay codes, the assign row is hidden once a rider has accepted.
                if (LogisticsUtils.isDelayCode(orderLogistics.code)) {
                    hideLogisticsAssign(holder);
                }

                if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false,
                        "4c09fcf67eb47c57b9f62a7afb55b28c", 4611686018427387904L,
                        new Class[]{ViewHolder.class, Order.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false,
                            "4c09fcf67eb47c57b9f62a7afb55b28c", new Class[]{ViewHolder.class, Order.class},
                            void.class);
                } else {
                    OrderLogistics currentLogistics = order.orderLogistics;
                    if (currentLogistics.dispatcher != null) {
                        holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                        bindLogisticsText(holder, formatDispatchTime(currentLogistics), true);
                    }
                    bindDispatchInfo(holder, currentLogistics, order);
                }
            } else if (status == 15) {
                if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false,
                        "721a6d69af2183f994aed67dc6357547", 4611686018427387904L,
                        new Class[]{ViewHolder.class, Order.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false,
                            "721a6d69af2183f994aed67dc6357547", new Class[]{ViewHolder.class, Order.class},
                            void.class);
                } else {
                    OrderLogistics currentLogistics = order.orderLogistics;
                    if (currentLogistics.dispatcher != null) {
                        holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                        bindLogisticsText(holder, formatDispatchTime(currentLogistics), true);
                        // The arrive time is shown only when a dispatcher exists. arrivePoiTime is
                        // not checked against -1 here.
                        bindLogisticsTimeAndStatus(holder, formatTime(currentLogistics.arrivePoiTime, false),
                                this.context.getString(R.string.status_rider_arrived));
                    }
                    bindDispatchInfo(holder, currentLogistics, order);
                }
            } else if (status == 40) {
                if (orderLogistics.dispatcher != null) {
                    holder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
                    bindLogisticsText(holder, formatDispatchTime(orderLogistics), true);
                } else {
                    holder.txtLogisitcsStatusDesc.setText("已送达");
                    bindLogisticsText(holder, "", false);
                }

                if (orderLogistics.completedTime != -1) {
                    bindLogisticsTimeAndStatus(holder, formatTime(orderLogistics.completedTime, false),
                            ResStringUtils.getString(context, R.string.status_accept_by_user, 2));
                }

                if (PatchProxy.isSupport(new Object[]{holder, orderLogistics, order}, this, changeQuickRedirect, false,
                        "2a229c298d464757d555d1c5795bd5ed", 4611686018427387904L,
                        new Class[]{ViewHolder.class, OrderLogistics.class, Order.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{holder, orderLogistics, order}, this, changeQuickRedirect, false,
                            "2a229c298d464757d555d1c5795bd5ed",
                            new Class[]{ViewHolder.class, OrderLogistics.class, Order.class}, void.class);
                } else {
                    // The delivery views are reset before contact and buttons are re-enabled, so
                    // contact shows only when the dispatcher has both a mobile number and a name.
                    resetDeliveryViews(holder);
                    // 存在配送员
                    if (orderLogistics.dispatcher != null && !StringUtils.isEmpty(orderLogistics.dispatcher.mobile)
                            && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                        holder.contactImg.setVisibility(View.VISIBLE);
                        updateDeliveryButtons(true, holder, order);
                    }
                }
            } else if (status == 100) {
                if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false,
                        "e241a2d88e38c7e7f5eccb4776226853", 4611686018427387904L,
                        new Class[]{ViewHolder.class, Order.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false,
                            "e241a2d88e38c7e7f5eccb4776226853", new Class[]{ViewHolder.class, Order.class},
                            void.class);
                } else {
                    OrderLogistics currentLogistics = order.orderLogistics;
                    // The cancel time and the cancel rating text appear only when cancelTime is
                    // not -1.
                    if (currentLogistics.cancelTime != -1) {
                        bindLogisticsTimeAndStatus(holder, formatTime(currentLogistics.cancelTime, false),
                                this.context.getString(R.string.status_cancel_logistic));
                        holder.tvRateForRider.setText(R.string.rate_for_rider_cancel_text);
                    }

                    // 配送已取消, 存在配送员
                    if (currentLogistics.dispatcher != null
                            && !TextUtils.isEmpty(currentLogistics.dispatcher.name)) {
                        holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                        bindLogisticsText(holder, formatDispatchTime(currentLogistics), true);
                        if (!StringUtils.isEmpty(currentLogistics.dispatcher.mobile)) {
                            holder.contactImg.setVisibility(View.VISIBLE);
                            updateDeliveryButtons(true, holder, order);
                            // In status 100, resetDeliveryViews runs after updateDeliveryButtons,
                            // unlike status 40 where it runs before.
                            resetDeliveryViews(holder);
                        }
                    } else {
                        if (order.order_status == 9) {
                            holder.txtLogisitcsStatusDesc.setText("由于订单取消，配送取消");
                        } else {
                            holder.txtLogisitcsStatusDesc.setText("已取消配送");
                        }
                        bindLogisticsText(holder, "", false);
                    }
                    // Resend is offered whenever the order itself is not status 9, whether or not
                    // a dispatcher was shown.
                    if (order.order_status != 9) {
                        holder.deliveryView.setText("重发配送");
                        holder.deliveryView.setVisibility(View.VISIBLE);
                    }
                }
            } else if (status == 21) { // 取件中
                // Statuses 21 to 24 share one binder and differ only in the timestamp and the
                // status string passed.
                bindDeliveryLogistics(orderLogistics, holder, orderLogistics.collectTime, R.string.relay_delivery_gather_food);
            } else if (status == 22) { // 运输中
                bindDeliveryLogistics(orderLogistics, holder, orderLogistics.departureTime, R.string.relay_delivery_food_transport);
            } else if (status == 23) { // 到达网点
                bindDeliveryLogistics(orderLogistics, holder, orderLogistics.reachTime, R.string.relay_delivery_arrive_distribution_sites);
            } else if (status == 24) { // 派送中
                bindDeliveryLogistics(orderLogistics, holder, orderLogistics.takeTime, R.string.relay_delivery_food_delivery);
            }
        }

        // 取消配送、自配送切换及骑手投诉按钮
        if (PatchProxy.isSupport(new Object[]{holder, context, order, new Integer(status)}, this, changeQuickRedirect, false,
                "48741869db28435d3f040b741a15c0ef", 4611686018427387904L,
                new Class[]{ViewHolder.class, Context.class, Order.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order, new Integer(status)}, this, changeQuickRedirect,
                    false, "48741869db28435d3f040b741a15c0ef",
                    new Class[]{ViewHolder.class, Context.class, Order.class, int.class}, void.class);
        } else {
            // Charge orders and pre-orders skip this check. For the rest, cancel is hidden for
            // codes 1001, 1002, 30011001 and 30011002, for union dispatch, and for hybrid-logistic
            // POIs. This block and the two checks after it only ever hide the cancel button;
            // showing it is left to the status branches.
            if (!OrderChargeHelper.isChargeOrder(order)
                    && !order.isPreOrder()) {
                OrderLogistics currentLogistics = order.orderLogistics;
                boolean isCodeMatched;
                if (PatchProxy.isSupport(new Object[]{currentLogistics}, null,
                        DispatchHelper.changeQuickRedirect, true,
                        "3ed8b847a95e632eac6fbe806d247256", 4611686018427387904L,
                        new Class[]{OrderLogistics.class}, boolean.class)) {
                    isCodeMatched = (Boolean) PatchProxy.accessDispatch(new Object[]{currentLogistics}, null,
                            DispatchHelper.changeQuickRedirect, true,
                            "3ed8b847a95e632eac6fbe806d247256", new Class[]{OrderLogistics.class},
                            boolean.class);
                } else if (currentLogistics != null) {
                    String code = currentLogistics.code;
                    if (PatchProxy.isSupport(new Object[]{code}, null, LogisticsUtils.changeQuickRedirect, true,
                            "8a8cd2e89a9065d11a04329458bff17a", 4611686018427387904L, new Class[]{String.class},
                            boolean.class)) {
                        isCodeMatched = (Boolean) PatchProxy.accessDispatch(new Object[]{code}, null,
                                LogisticsUtils.changeQuickRedirect, true, "8a8cd2e89a9065d11a04329458bff17a",
                                new Class[]{String.class}, boolean.class);
                    } else if ("1002".equals(code) || "1001".equals(code) || "30011002".equals(code)
                            || "30011001".equals(code)) {
                        isCodeMatched = true;
                    } else {
                        isCodeMatched = false;
                    }
                } else {
                    isCodeMatched = false;
                }
                if (!isCodeMatched
                        && !DispatchHelper.isUnionDispatch(order.orderLogistics)) {
                    boolean isHybridLogistic;
                    if (PatchProxy.isSupport(new Object[0], null, AccountPermissions.changeQuickRedirect, true,
                            "4b91882de6d2019198290145d95a9a80", 4611686018427387904L, new Class[0],
                            boolean.class)) {
                        isHybridLogistic = (Boolean) PatchProxy.accessDispatch(new Object[0], null, AccountPermissions.changeQuickRedirect, true,
                                "4b91882de6d2019198290145d95a9a80", new Class[0], boolean.class);
                    } else {
                        PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
                        // A missing PoiInfo counts as not hybrid, so cancel stays as the status
                        // branch left it.
                        isHybridLogistic = poiInfo == null ? false : poiInfo.isHybridLogistic();
                    }
                    if (isHybridLogistic) {
                        holder.logisticsCancelView.setVisibility(View.GONE);
                    }
                } else {
                    holder.logisticsCancelView.setVisibility(View.GONE);
                }
            }
            // A cancel-forbidden sub code hides cancel only for statuses 10, 15, 20 to 24 and 40.
            // Statuses -1, 0, 5 and 100 keep their earlier setting.
            if (LogisticsUtils.isCancelForbiddenSubCode(order.logisticsSubCode) && (status == 10 || status == 15
                    || status == 20 || status == 21 || status == 22 || status == 23 || status == 24
                    || status == 40)) {
                holder.logisticsCancelView.setVisibility(View.GONE);
            }
            boolean canChangeSelfLogistics = order.isCanChangeSelfLogistics();
            holder.logisticSelf.setVisibility(canChangeSelfLogistics ? View.VISIBLE : View.GONE);
            // The self-logistics switch and the cancel button are never both visible. When the
            // switch shows, cancel is forced off and the switch's listener is rebound to this
            // order.
            if (holder.logisticSelf.getVisibility() == View.VISIBLE) {
                holder.logisticSelf.setOnClickListener(new OrderLogisticsViewBinder$1(this, context, order));
                holder.logisticsCancelView.setVisibility(View.GONE);
            }
            if (order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport()) {
                holder.complainRider.setVisibility(View.VISIBLE);
                holder.complainRider.setText(order.logisticsAbnormalInfo.logisticsReportDesc);
                holder.complainRider.setOnClickListener(new OrderLogisticsViewBinder$12(this, order, context));
            } else {
                holder.complainRider.setVisibility(View.GONE);
            }
        }

        // 订单取消或完成后，超过隐私保护时间则隐藏联系入口
        if (orderLogistics.dispatchMaster != null && !StringUtils.isEmpty(orderLogistics.dispatchMaster.mobile) ||
                orderLogistics.dispatchAssistant != null && !StringUtils.isEmpty(orderLogistics.dispatchAssistant.mobile)) {
            PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
            long secretTime = poiInfo != null ? poiInfo.dispatcherPrivacyExpire * 60L : 0L;
            if (order.order_status != 9 && order.order_status != 8
                    || System.currentTimeMillis() / 1000L - order.utime <= secretTime) {
                holder.contactImg.setVisibility(View.VISIBLE);
            } else {
                holder.contactImg.setVisibility(View.GONE);
            }
        }

        if (DispatchHelper.isPlatformDispatch(orderLogistics)
                || DispatchHelper.isUnionDispatch(orderLogistics)
                || DispatchHelper.isRelayDispatch(orderLogistics)) {
            if (PatchProxy.isSupport(new Object[]{order, holder, orderLogistics}, this, changeQuickRedirect, false,
                    "4855b12bbfbd66b0972e01280392d7c0", 4611686018427387904L,
                    new Class[]{Order.class, ViewHolder.class, OrderLogistics.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{order, holder, orderLogistics}, this, changeQuickRedirect, false,
                        "4855b12bbfbd66b0972e01280392d7c0",
                        new Class[]{Order.class, ViewHolder.class, OrderLogistics.class}, void.class);
            } else if (orderLogistics != null) {
                // 已接单：正在配送、配送完成，展示骑士费用
                int currentStatus = orderLogistics.status;
                boolean enableRiderFee = AccountPermissions.isRiderEnabled();
                // Status 200 counts as delivering for fee display only. No status branch above
                // handles 200. Order status 9 suppresses the fee whatever the logistics status.
                boolean isDelivering = (currentStatus == 10 || currentStatus == 15 || currentStatus == 20
                        || currentStatus == 40 || currentStatus == 200) && order.order_status != 9;
                boolean isZhongBao = orderLogistics.zbType == 1;
                if (isZhongBao && isDelivering) {
                    holder.realFeeTitle.setVisibility(View.VISIBLE);
                    holder.realFee.setVisibility(View.VISIBLE);
                    holder.realFeeTitle.setText(R.string.real_fee);
                    // payAmount is formatted by MoneyUtils.formatYuan with a "￥" prefix. Only this
                    // branch shows the right arrow.
                    holder.realFee.setText("￥" + MoneyUtils.formatYuan(orderLogistics.payAmount));
                    holder.arrowRight.setVisibility(View.VISIBLE);
                } else if (!MoneyUtils.isZero(orderLogistics.tipFee) && ((enableRiderFee && !isZhongBao)
                        || DispatchHelper.isUnionDispatch(orderLogistics)
                        || DispatchHelper.isRelayDispatch(orderLogistics))
                        && isDelivering) {
                    holder.realFeeTitle.setVisibility(View.VISIBLE);
                    holder.realFee.setVisibility(View.VISIBLE);
                    holder.realFeeTitle.setText(R.string.logistics_tip_fee);
                    holder.realFee.setText("￥" + MoneyUtils.formatYuan(orderLogistics.tipFee));
                    holder.arrowRight.setVisibility(View.GONE);
                } else {
                    holder.realFeeTitle.setVisibility(View.GONE);
                    holder.arrowRight.setVisibility(View.GONE);
                    holder.realFee.setVisibility(View.GONE);
                    if (PatchProxy.isSupport(new Object[]{order, holder}, this, changeQuickRedirect, false,
                            "65ef7da070256f1ccb9f341024b56a60", 4611686018427387904L,
                            new Class[]{Order.class, ViewHolder.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{order, holder}, this, changeQuickRedirect, false,
                                "65ef7da070256f1ccb9f341024b56a60", new Class[]{Order.class, ViewHolder.class},
                                void.class);
                    } else if (order.orderLogistics != null) {
                        int logisticsStatus = order.orderLogistics.status;
                        // 待接单且未延时推送时，展示加小费入口
                        if ((logisticsStatus == 0 || logisticsStatus == 5)
                                && (logisticsStatus != 0 || order.orderLogistics.delayPushSecond <= 0)) {
                            // The tip text is chosen by tipFee > 0.0, while the branch above used
                            // MoneyUtils.isZero. The two checks are separate.
                            if (order.orderLogistics != null && order.orderLogistics.tipFee > 0.0) {
                                holder.fee.setText(holder.fee.getContext()
                                        .getString(R.string.current_tip_fee,
                                                String.format("%.1f", Double.valueOf(order.orderLogistics.tipFee))));
                            } else {
                                holder.fee.setText(R.string.add_tip_fee);
                            }
                            holder.fee.setVisibility(View.VISIBLE);
                        } else {
                            holder.fee.setVisibility(View.GONE);
                        }
                    } else {
                        holder.fee.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Listeners use the field context, not the context argument, and are rebound on each call
        // so each click acts on the order currently bound to the row.
        Context binderContext = this.context;
        if (PatchProxy.isSupport(new Object[]{null, holder, binderContext, order}, this, changeQuickRedirect, false,
                "d3290382b84ac9984f8b75775037f57e", 4611686018427387904L,
                new Class[]{String.class, ViewHolder.class, Context.class, Order.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{null, holder, binderContext, order}, this, changeQuickRedirect, false,
                    "d3290382b84ac9984f8b75775037f57e",
                    new Class[]{String.class, ViewHolder.class, Context.class, Order.class}, void.class);
        } else {
            OrderLogistics currentLogistics = order.orderLogistics;
            holder.contactImg.setOnClickListener(new OrderLogisticsViewBinder$20(this, order, binderContext));
            holder.deliveryView.setOnClickListener(new OrderLogisticsViewBinder$21(this, order, binderContext, holder, null));
            holder.logisticsCancelView.setOnClickListener(new OrderLogisticsViewBinder$22(this, order));
            holder.selfView.setOnClickListener(new OrderLogisticsViewBinder$2(this, order, null, binderContext));
            holder.fee.setOnClickListener(new OrderLogisticsViewBinder$3(this, order));
            holder.moreImg.setOnClickListener(new OrderLogisticsViewBinder$4(this, order));
            holder.locationImg.setOnClickListener(new OrderLogisticsViewBinder$5(this, order));
            holder.txtOrderLogisticsStatus.setOnClickListener(new OrderLogisticsViewBinder$6(this, binderContext,
                    currentLogistics, order));
            holder.realFee.setOnClickListener(new OrderLogisticsViewBinder$7(this, binderContext, order));
        }
    }
}
