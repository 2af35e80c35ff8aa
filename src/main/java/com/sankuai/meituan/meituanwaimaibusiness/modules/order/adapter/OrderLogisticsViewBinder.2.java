package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.sankuai.wme.common.DateUtils2;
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
import com.sankuai.wme.utils.text.DrawableUtils;
import com.sankuai.wme.utils.text.StringUtils;

import pnf.this_.object.does.not.Exist;

/**
 * <p>
 * 有配送信息的订单列表
 */
public class OrderLogisticsViewBinder extends BaseRecycleViewBinder<Order> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TYPE_COMMON_LOGISTICS = 0;
    public static final int TYPE_PREORDER_LOGISTICS = 1;
    public static final String ORDER_VIEW_ID = "orderViewId";
    /**
     * Used for string lookups and for starting the dialer. bindLogistics passes this field on, so
     * it must be non-null before the first bind.
     */
    public Context context;
    private ViewBinderController.OrderActionCallback callback;

    /**
     * Entry point for one list row. It either hides the whole logistics area or shows it and fills
     * either the campus union-delivery view or the regular logistics view. It reads the context
     * field, so that field must be set before any bind.
     */
    public final void bindLogistics(ViewHolder holder, Order order) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a replacement is registered for this method through PatchProxy, it runs instead and
        // the body below is skipped. The same guard wraps the inline blocks throughout this class.
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "967fabaf28a824efbe8d2e284ab4a14d", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "967fabaf28a824efbe8d2e284ab4a14d", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        boolean hideLogistics;
        if (PatchProxy.isSupport(new Object[]{order}, null, OrderLogisticsHelper.changeQuickRedirect, true, "b78d0b055604a26a1e39b64ea234ae0e", 4611686018427387904L, new Class[]{Order.class}, boolean.class)) {
            hideLogistics = (Boolean) PatchProxy.accessDispatch(new Object[]{order}, null, OrderLogisticsHelper.changeQuickRedirect, true, "b78d0b055604a26a1e39b64ea234ae0e", new Class[]{Order.class}, boolean.class);
        } else {
            // The logistics block is hidden for self-pickup orders (pickType 1), for accounts
            // without logistics, for orders with order_status below 4 while auto-push is off, and
            // for orders switched to self logistics.
            boolean selfPickup = order.pickType == 1;
            boolean logisticsDisabled = !AccountPermissions.isLogisticsEnabled();
            boolean notPushedYet = order.order_status < 4 && !AccountPermissions.isAutoPushLogistics();
            boolean changeToSelfLogistics = order.isChangeToSelfLogistics();
            hideLogistics = selfPickup || logisticsDisabled || notPushedYet || changeToSelfLogistics;
        }
        // Campus delivery orders are always shown, even when one of the hide conditions above
        // holds.
        if (hideLogistics && !CampusOrderUtils.isCampusDelivery(order)) {
            holder.hideAll();
        } else {
            holder.showAll();
            if (CampusOrderUtils.isCampusDelivery(order)) {
                // 校联配单隐藏部分控件
                if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "fc6dfc9640429de631e9185ce1d9157a", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "fc6dfc9640429de631e9185ce1d9157a", new Class[]{ViewHolder.class}, Void.TYPE);
                } else {
                    holder.mClActionLayout.setVisibility(View.GONE);
                    holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
                    holder.mTvFailedMessage.setVisibility(View.GONE);
                    holder.mClPreOrderLogisticsLayout.setVisibility(View.GONE);
                    holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                    holder.mClOrderLogisticsLayout.setVisibility(View.GONE);
                    holder.mIvInsureTime.setVisibility(View.GONE);
                    holder.thirdPlatform.setVisibility(View.GONE);
                    holder.thirdCourierName.setVisibility(View.GONE);
                    holder.thirdCourierPhone.setVisibility(View.GONE);
                    holder.complainRider.setVisibility(View.GONE);
                    holder.rateForRiderDivider.setVisibility(View.GONE);
                    holder.realFeeTitle.setVisibility(View.GONE);
                    holder.arrowRight.setVisibility(View.GONE);
                    holder.realFee.setVisibility(View.GONE);
                    holder.rateForRider.setVisibility(View.GONE);
                    holder.tvRateForRider.setVisibility(View.GONE);
                }
                bindCampusDetail(context, holder, order);
            } else {
                if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "36464ee7fbe9e26ae93cee2d447be8d2", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "36464ee7fbe9e26ae93cee2d447be8d2", new Class[]{ViewHolder.class}, Void.TYPE);
                } else {
                    holder.mClActionLayout.setVisibility(View.VISIBLE);
                    holder.mClPreOrderLogisticsLayout.setVisibility(View.VISIBLE);
                    holder.mClOrderLogisticsLayout.setVisibility(View.VISIBLE);
                }
                // Status 100 further down swaps this label to the cancel wording, and holders are
                // reused across rows, so the default text is restored on every non-campus bind;
                // without it a reused row would keep the cancel text.
                holder.tvRateForRider.setText(R.string.rate_for_rider_text);
                bindLogisticsDetail(holder, context, order);
            }
        }
    }

    /**
     * Fills the union-delivery (campus) layout: status text, optional time and dispatcher name.
     * Returns silently when the order or its logistics is null.
     */
    private void bindCampusDetail(Context context, ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "27bd1c5644bc498cc378ac215db98b2f", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "27bd1c5644bc498cc378ac215db98b2f", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        if (null == order || null == order.orderLogistics) {
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        int logisticsStatus = order.orderLogistics.status;
        if (CampusOrderUtils.isCampusDelivery(order)) {
            LogUtils2.debug("OrderLogisticsViewBinder", "showCampusDetail logisticsStatus: " + logisticsStatus);
            String campusStatus = "";
            String proDegStatus = "";
            String proDegTime = "";
            // Without a union dispatcher, the name and phone stay empty, so the name label is
            // blank and tapping it does nothing.
            String name = orderLogistics.unionDispatcher == null ? "" : orderLogistics.unionDispatcher.name;
            String tel = orderLogistics.unionDispatcher == null ? "" : orderLogistics.unionDispatcher.mobile;
            // Only statuses 0, 40 and 100 produce text. Any other status leaves all three strings
            // empty, which also hides the time view.
            switch (logisticsStatus) {
                case 0:
                    campusStatus = DrawableUtils.getString(R.string.union_delivery_status_ing);
                    proDegStatus = DrawableUtils.getString(R.string.order_delivery_status_ing);
                    if (orderLogistics.sendTime > 0) {
                        // sendTime is in seconds and is scaled to milliseconds, e.g. 1,600,000,000
                        // s becomes 1,600,000,000,000 ms. The time is shown only when sendTime is
                        // above 0.
                        proDegTime = DateUtils2.format("HH:mm", orderLogistics.sendTime * 1000L);
                    }
                    break;
                case 40:
                    campusStatus = DrawableUtils.getString(R.string.union_delivery_status_finish);
                    proDegStatus = DrawableUtils.getString(R.string.order_delivery_status_finish);
                    if (orderLogistics.completedTime > 0) {
                        proDegTime = formatTime(orderLogistics.completedTime, false);
                    }
                    break;
                case 100:
                    // Status 100 uses the order-cancelled wording when order_status is 9, and the
                    // delivery-cancelled wording otherwise.
                    if (order.order_status == 9) {
                        campusStatus = DrawableUtils.getString(R.string.union_delivery_status_order_cancel);
                        proDegStatus = DrawableUtils.getString(R.string.order_delivery_status_order_cancel);
                    } else {
                        campusStatus = DrawableUtils.getString(R.string.union_delivery_status_cancel);
                        proDegStatus = DrawableUtils.getString(R.string.order_delivery_status_cancel);
                    }
                    if (orderLogistics.cancelTime > 0) {
                        proDegTime = formatTime(orderLogistics.cancelTime, false);
                    }
                    break;
                default:
                    break;
            }
            LogUtils2.info("OrderLogisticsViewBinder", order.order_num + " - time: " + proDegTime + " - unionStatus: " + campusStatus + "- orderDeliveryStatus: " + proDegStatus);
            holder.mLlUnionDeliveryLayout.setVisibility(View.VISIBLE);
            holder.mTvUnionPhone.setText(name);
            holder.mTvUnionLogisticsStatus.setText(campusStatus);
            if (StringUtils.isEmpty(proDegTime)) {
                holder.mTvUnionLogisticsTime.setVisibility(View.GONE);
            } else {
                holder.mTvUnionLogisticsTime.setVisibility(View.VISIBLE);
                holder.mTvUnionLogisticsTime.setText(proDegTime);
            }
            holder.mTvUnionOrderLogistics.setText(proDegStatus);
            final String dispatcherName = name;
            final String dispatcherPhone = tel;
            holder.mTvUnionPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(dispatcherPhone)) {
                        // ACTION_DIAL only opens the dialer with the number filled in and needs no
                        // call permission. Nothing happens when the phone is empty.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dispatcherPhone));
                        context.startActivity(intent);
                    }
                }
            });

            holder.mTvUnionOrderLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else {
            holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the regular logistics area in fixed phases: reset all views, set default action
     * buttons, bind the status-specific content, apply the cancel, switch-to-self and complaint
     * rules, then the contact and fee rules. Later phases override earlier ones, so their order
     * matters. Returns without changes when the order has no logistics.
     */
    private void bindLogisticsDetail(ViewHolder holder, Context context, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, context, order}, this, changeQuickRedirect, false, "c9c525b86a8295185c0a27e844ea0ec8", 4611686018427387904L, new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order}, this, changeQuickRedirect, false, "c9c525b86a8295185c0a27e844ea0ec8", new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE);
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }

        CampusVo unionDelivery = order.unionDelivery;
        if (unionDelivery != null) {
            LogUtils2.debug("OrderLogisticsViewBinder", "campusVo.supportUnionDispatcher: " + unionDelivery.supportUnionDispatcher + " campusVo.deliveryPushType: " + unionDelivery.deliveryPushType + " campusVo.defaultPushType: " + unionDelivery.defaultPushType);
        }

        // 重置配送信息
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "8526dc4edb61e5f496f2262ee95ce5a1", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "8526dc4edb61e5f496f2262ee95ce5a1", new Class[]{ViewHolder.class}, Void.TYPE);
        } else {
            // Holders are reused across rows, so every view the status branches below may show is
            // reset first. Without this, text, times or buttons from the previously bound order
            // would stay on screen. Each branch then only turns on what its status needs.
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

            bindWaitTime(holder, -1L, false);
            bindStatusText(holder, "", false);

            holder.thirdLogisticInput.setVisibility(View.GONE);
            holder.thirdPlatform.setVisibility(View.GONE);
            holder.thirdCourierName.setVisibility(View.GONE);
            holder.thirdCourierPhone.setVisibility(View.GONE);

            holder.mTvFailedMessage.setVisibility(View.GONE);
            holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
            holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
        }

        // 配送操作按钮
        if (PatchProxy.isSupport(new Object[]{holder, context, order}, this, changeQuickRedirect, false, "b8a7840346de6f0b0baa0bfacdacb97b", 4611686018427387904L, new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order}, this, changeQuickRedirect, false, "b8a7840346de6f0b0baa0bfacdacb97b", new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE);
        } else {
            holder.logisticsCancelView.setText("取消配送");
            String selfSendText = ResStringUtils.getString(context, R.string.self_send_food, 5);
            holder.selfView.setText(selfSendText);
            // Status 100 means the previous delivery was cancelled, so the button offers a
            // re-send.
            if (order.orderLogistics.status.intValue() == 100) {
                holder.deliveryView.setText("重发配送");
            } else {
                holder.deliveryView.setText("发起配送");
            }
            if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "5bd6267b82e975abed91707c54eb2226", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "5bd6267b82e975abed91707c54eb2226", new Class[]{ViewHolder.class}, Void.TYPE);
            } else {
                holder.selfView.setVisibility(View.GONE);
                holder.logisticSelf.setVisibility(View.GONE);
                holder.deliveryView.setVisibility(View.GONE);
                holder.logisticsCancelView.setVisibility(View.GONE);
                holder.locationImg.setVisibility(View.GONE);
                holder.contactImg.setVisibility(View.GONE);
                holder.moreImg.setVisibility(View.GONE);
            }
            bindContactButton(false, holder, order);
        }

        hideLogisticsAssign(holder);

        // 绑定配送状态
        int logisticsStatus = orderLogistics.status;

        // Self-delivered orders get a disabled status line without the right arrow; every other
        // order gets an enabled line with the arrow. Status -1 below may change this again.
        if (DispatchHelper.isSelfDelivery(orderLogistics)) {
            holder.txtOrderLogisticsStatus.setEnabled(false);
            ClipboardUtils.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, -1, -1);
        } else {
            holder.txtOrderLogisticsStatus.setEnabled(true);
            ClipboardUtils.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, R.drawable.order_icon_right, -1);
        }

        // 家保控制
        onImailInsuranceShow(holder, order);

        if (CampusOrderUtils.canSelectDelivery(order)) {
            holder.mConSelectDeliveryLayout.setVisibility(View.VISIBLE);
            bindUnionPrompt(holder, order);
            holder.mConSelectDeliveryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
        }

        holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);

        // Status -1 is the state before a delivery is started. Only an order with order_status 4
        // that is not self-delivered shows its confirm time with the accepted prompt, and the
        // status arrow is turned back on for it.
        if (logisticsStatus == -1) {
            if (order.order_status == 4 && !DispatchHelper.isSelfDelivery(orderLogistics)) {
                holder.txtOrderLogisticsStatus.setEnabled(true);
                ClipboardUtils.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, R.drawable.order_icon_right, -1);
                bindLogisticsTimeAndStatus(holder, formatTime(Long.valueOf(order.confirmTime), false), context.getString(R.string.prompt_user_accepct_order));
            } else {
                holder.txtOrderLogisticsStatus.setEnabled(false);
                ClipboardUtils.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, -1, -1);
                hideLogisticsTime(holder);
            }

            if (PatchProxy.isSupport(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "8b0feed817be69e0f126d6b524301c5d", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "8b0feed817be69e0f126d6b524301c5d", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
            } else if (order.order_status != 9 && order.order_status != 8 && !LogisticsUtils.isSelfSendDisabled()) {
                holder.selfView.setVisibility(View.VISIBLE);
            }

            if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "b4c69ad18d60ca9e525aa3161b5a93b8", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "b4c69ad18d60ca9e525aa3161b5a93b8", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            } else {
                boolean autoPush = AccountPermissions.isAutoPushLogistics();
                // With auto-push on, the start-delivery button is never shown here; it is also
                // hidden for order_status 9.
                if (order.order_status != 9 && !autoPush) {
                    holder.deliveryView.setText("发起配送");
                    holder.deliveryView.setVisibility(View.VISIBLE);
                }
            }

            if (order.order_status == 9) {
                holder.txtLogisitcsStatusDesc.setText("由于订单取消，配送取消");
                bindStatusText(holder, "", false);
                // For a cancelled order (order_status 9) whose logistics id is negative, the whole
                // area is hidden after the setup above.
                if (orderLogistics.id < 0L) {
                    holder.hideAll();
                }
            } else {
                if (AccountPermissions.isPlatformDelivery()) {
                    holder.txtLogisitcsStatusDesc.setText(R.string.prompt_user_send_food);
                } else {
                    holder.txtLogisitcsStatusDesc.setText(R.string.prompt_user_right_send_food);
                }
                bindStatusText(holder, "", false);
            }
        } else if (logisticsStatus == 20) {
            if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "fa72a20a73edc713cafdcbe71a079a68", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "fa72a20a73edc713cafdcbe71a079a68", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            } else {
                OrderLogistics currentLogistics = order.orderLogistics;
                if (currentLogistics.dispatcher != null) {
                    holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                    bindStatusText(holder, formatLogisticsTime(currentLogistics), true);
                }
                if (DispatchHelper.isSelfDelivery(currentLogistics)) {
                    String sendFoodText = ResStringUtils.getString(this.context, R.string.send_food, 5);
                    holder.txtOrderLogisticsTimeNew.setText("于" + formatTime(currentLogistics.selfDeliveryTime, false) + sendFoodText);
                    holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
                    holder.txtLogisitcsStatusDesc.setText("商家已" + sendFoodText);
                    bindStatusText(holder, "", false);
                } else {
                    // A time of -1 means "not set" throughout this method. The fetch line is shown
                    // only when a fetch time exists.
                    if (currentLogistics.fetchTime.longValue() != -1L) {
                        String fetchFoodText = ResStringUtils.getString(this.context, R.string.fetch_food_time, 2);
                        bindLogisticsTimeAndStatus(holder, formatTime(currentLogistics.fetchTime, false), "骑手已" + fetchFoodText);
                    }
                    bindRiderOperations(holder, currentLogistics, order);
                }
                if (AccountPermissions.isRetailPoi()) {
                    // Only retail stores with logistics type 101 get the third-party input and
                    // courier fields. The input is hidden only when third-party data exists and
                    // does not allow changes; with no data it is shown as "input", and with a
                    // courier phone as "modify".
                    if (currentLogistics.type.intValue() == 101) {
                        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "fe92609ebf20736362ed9fd45167dd78", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "fe92609ebf20736362ed9fd45167dd78", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
                        } else if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                            holder.thirdLogisticInput.setVisibility(View.GONE);
                        } else {
                            holder.thirdLogisticInput.setVisibility(View.VISIBLE);
                            boolean hasCourierPhone = order.thirdLogistics != null && !TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                            holder.thirdLogisticInput.setText(hasCourierPhone ? R.string.order_modify_third_logistics : R.string.order_input_third_logistics);
                            holder.thirdLogisticInput.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        }
                        RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                        if (PatchProxy.isSupport(new Object[]{holder, thirdLogistics}, this, changeQuickRedirect, false, "924b9d207b8dcecbe29fdaf88df229a7", 4611686018427387904L, new Class[]{ViewHolder.class, RetailThirdLogistics.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{holder, thirdLogistics}, this, changeQuickRedirect, false, "924b9d207b8dcecbe29fdaf88df229a7", new Class[]{ViewHolder.class, RetailThirdLogistics.class}, Void.TYPE);
                        } else if (thirdLogistics == null) {
                            holder.thirdPlatform.setVisibility(View.GONE);
                            holder.thirdCourierName.setVisibility(View.GONE);
                            holder.thirdCourierPhone.setVisibility(View.GONE);
                        } else {
                            // Each third-party field is shown only when its value is non-empty.
                            // The resource format is passed through Html.fromHtml, so markup in
                            // the string resource is rendered.
                            if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                                holder.thirdPlatform.setVisibility(View.GONE);
                            } else {
                                holder.thirdPlatform.setVisibility(View.VISIBLE);
                                String platformText = String.format(this.context.getString(R.string.order_third_platform), thirdLogistics.getLogisticsPlatformName());
                                holder.thirdPlatform.setText(Html.fromHtml(platformText));
                            }
                            if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                                holder.thirdCourierName.setVisibility(View.GONE);
                            } else {
                                holder.thirdCourierName.setVisibility(View.VISIBLE);
                                String courierNameText = String.format(this.context.getString(R.string.order_third_courier_name), thirdLogistics.getCourierName());
                                holder.thirdCourierName.setText(Html.fromHtml(courierNameText));
                            }
                            if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                                holder.thirdCourierPhone.setVisibility(View.GONE);
                            } else {
                                holder.thirdCourierPhone.setVisibility(View.VISIBLE);
                                String courierPhoneText = String.format(this.context.getString(R.string.order_third_courier_phone), thirdLogistics.getCourierPhone());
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
        } else if (!DispatchHelper.isSelfDelivery(orderLogistics)) {
            if (logisticsStatus == 0) {
                // 待调度
                if (LogisticsUtils.isPlatformLogistics(orderLogistics.code) && orderLogistics.delayPushSecond > 0) {
                    holder.txtLogisitcsStatusDesc.setText(R.string.show_before_logistic_wait_tip);
                    if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "91f4c5913886d7f4e7c600b8f5e98b52", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "91f4c5913886d7f4e7c600b8f5e98b52", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
                    } else if (order != null) {
                        OrderLogistics currentLogistics = order.orderLogistics;
                        if (currentLogistics == null) {
                            holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                        } else {
                            int delayPushMin = currentLogistics.delayPushMin;
                            // The countdown row needs delayPushMin of 0 or more, a sendTime and
                            // delayPushSecond that are not -1, a store that does not hide the
                            // countdown, and a non-preorder order. Any missing condition hides the
                            // row.
                            if (delayPushMin < 0) {
                                holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                            } else if (currentLogistics.sendTime.longValue() != -1L && currentLogistics.delayPushSecond != -1) {
                                boolean countDownInvisible;
                                if (PatchProxy.isSupport(new Object[0], null, AccountPermissions.changeQuickRedirect, true, "761f951a7a5debf455d1b3e8e261efd9", 4611686018427387904L, new Class[0], boolean.class)) {
                                    countDownInvisible = (Boolean) PatchProxy.accessDispatch(new Object[0], null, AccountPermissions.changeQuickRedirect, true, "761f951a7a5debf455d1b3e8e261efd9", new Class[0], boolean.class);
                                } else {
                                    PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
                                    // With no PoiInfo the countdown is treated as not hidden.
                                    countDownInvisible = poiInfo == null ? false : poiInfo.isLogisticCountDownForMSFInvisable();
                                }
                                if (!countDownInvisible && !order.isPreOrder()) {
                                    holder.llOrderLogisticsAssign.setVisibility(View.VISIBLE);
                                    holder.mBeforeLogisticMinute.setText(String.format(DrawableUtils.getString(R.string.show_before_logistic_wait_minute), String.valueOf(delayPushMin)));
                                } else {
                                    holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                                }
                            } else {
                                holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                            }
                        }
                    }
                    holder.logisticsCancelView.setVisibility(View.GONE);
                } else {
                    holder.txtLogisitcsStatusDesc.setText(R.string.prompt_wait_rider_send_food);
                    holder.logisticsCancelView.setVisibility(View.VISIBLE);
                    hideLogisticsAssign(holder);
                }
                bindStatusText(holder, "", false);
                bindLogisticsStatus(context, holder, order);
            } else if (logisticsStatus == 5) {
                if (LogisticsUtils.isPlatformLogistics(orderLogistics.code)) {
                    holder.txtLogisitcsStatusDesc.setText(R.string.prompt_wait_rider_send_food);
                    hideLogisticsAssign(holder);
                    bindStatusText(holder, "", false);
                }
                bindLogisticsStatus(context, holder, order);
                holder.logisticsCancelView.setVisibility(View.VISIBLE);
            } else if (logisticsStatus == 10) {
                if (orderLogistics.confirmTime != -1) {
                    bindLogisticsTimeAndStatus(holder, formatTime(orderLogistics.confirmTime, false), context.getString(R.string.status_accept_by_rider));
                }
                if (LogisticsUtils.isPlatformLogistics(orderLogistics.code)) {
                    hideLogisticsAssign(holder);
                }
                if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "4c09fcf67eb47c57b9f62a7afb55b28c", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "4c09fcf67eb47c57b9f62a7afb55b28c", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
                } else {
                    OrderLogistics currentLogistics = order.orderLogistics;
                    if (currentLogistics.dispatcher != null) {
                        holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                        bindStatusText(holder, formatLogisticsTime(currentLogistics), true);
                    }
                    bindRiderOperations(holder, currentLogistics, order);
                }
            } else if (logisticsStatus == 15) {
                if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "721a6d69af2183f994aed67dc6357547", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "721a6d69af2183f994aed67dc6357547", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
                } else {
                    OrderLogistics currentLogistics = order.orderLogistics;
                    if (currentLogistics.dispatcher != null) {
                        holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                        bindStatusText(holder, formatLogisticsTime(currentLogistics), true);
                        // The arrival time is shown only when a dispatcher is known.
                        bindLogisticsTimeAndStatus(holder, formatTime(currentLogistics.arrivePoiTime, false), this.context.getString(R.string.status_rider_arrived));
                    }
                    bindRiderOperations(holder, currentLogistics, order);
                }
            } else if (logisticsStatus == 40) {
                // 骑手妥投
                if (orderLogistics.dispatcher != null) {
                    holder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
                    bindStatusText(holder, formatLogisticsTime(orderLogistics), true);
                } else {
                    holder.txtLogisitcsStatusDesc.setText("已送达");
                    bindStatusText(holder, "", false);
                }

                if (orderLogistics.completedTime != -1) {
                    bindLogisticsTimeAndStatus(holder, formatTime(orderLogistics.completedTime, false), ResStringUtils.getString(context, R.string.status_accept_by_user, 2));
                }

                if (PatchProxy.isSupport(new Object[]{holder, orderLogistics, order}, this, changeQuickRedirect, false, "2a229c298d464757d555d1c5795bd5ed", 4611686018427387904L, new Class[]{ViewHolder.class, OrderLogistics.class, Order.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, orderLogistics, order}, this, changeQuickRedirect, false, "2a229c298d464757d555d1c5795bd5ed", new Class[]{ViewHolder.class, OrderLogistics.class, Order.class}, Void.TYPE);
                } else {
                    hideRiderContact(holder);
                    // The contact button needs both a dispatcher name and a mobile.
                    if (orderLogistics.dispatcher != null && !StringUtils.isEmpty(orderLogistics.dispatcher.mobile) && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                        holder.contactImg.setVisibility(View.VISIBLE);
                        bindContactButton(true, holder, order);
                    }
                }
            } else if (logisticsStatus == 100) {
                // 已取消
                if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "e241a2d88e38c7e7f5eccb4776226853", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "e241a2d88e38c7e7f5eccb4776226853", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
                } else {
                    OrderLogistics currentLogistics = order.orderLogistics;
                    if (currentLogistics.cancelTime != -1) {
                        bindLogisticsTimeAndStatus(holder, formatTime(currentLogistics.cancelTime, false), this.context.getString(R.string.status_cancel_logistic));
                        holder.tvRateForRider.setText(R.string.rate_for_rider_cancel_text);
                    }
                    if (currentLogistics.dispatcher != null && !TextUtils.isEmpty(currentLogistics.dispatcher.name)) {
                        holder.txtLogisitcsStatusDesc.setText(currentLogistics.dispatcher.name);
                        bindStatusText(holder, formatLogisticsTime(currentLogistics), true);
                        if (!StringUtils.isEmpty(currentLogistics.dispatcher.mobile)) {
                            holder.contactImg.setVisibility(View.VISIBLE);
                            bindContactButton(true, holder, order);
                            hideRiderContact(holder);
                        }
                    } else {
                        if (order.order_status == 9) {
                            holder.txtLogisitcsStatusDesc.setText("由于订单取消，配送取消");
                        } else {
                            holder.txtLogisitcsStatusDesc.setText("已取消配送");
                        }
                        bindStatusText(holder, "", false);
                    }
                    // Re-sending a delivery is offered after a logistics cancel, but not when the
                    // order itself has order_status 9.
                    if (order.order_status != 9) {
                        holder.deliveryView.setText("重发配送");
                        holder.deliveryView.setVisibility(View.VISIBLE);
                    }
                }
            } else if (logisticsStatus == 21) {
                //接驳配送 揽件
                bindDeliveryLogistics(orderLogistics, holder, orderLogistics.collectTime, R.string.relay_delivery_gather_food);
            } else if (logisticsStatus == 22) {
                //接驳配送 运输
                bindDeliveryLogistics(orderLogistics, holder, orderLogistics.departureTime, R.string.relay_delivery_food_transport);
            } else if (logisticsStatus == 23) {
                //接驳配送 到达配送点
                bindDeliveryLogistics(orderLogistics, holder, orderLogistics.reachTime, R.string.relay_delivery_arrive_distribution_sites);
            } else if (logisticsStatus == 24) {
                //接驳配送 妥投
                bindDeliveryLogistics(orderLogistics, holder, orderLogistics.takeTime, R.string.relay_delivery_food_delivery);
            }
        }

        // 取消配送、转自配送、骑手投诉按钮
        if (PatchProxy.isSupport(new Object[]{holder, context, order, new Integer(logisticsStatus)}, this, changeQuickRedirect, false, "48741869db28435d3f040b741a15c0ef", 4611686018427387904L, new Class[]{ViewHolder.class, Context.class, Order.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order, new Integer(logisticsStatus)}, this, changeQuickRedirect, false, "48741869db28435d3f040b741a15c0ef", new Class[]{ViewHolder.class, Context.class, Order.class, int.class}, Void.TYPE);
        } else {
            // Charge orders and preorders skip this block and keep the cancel visibility set
            // above. For other orders, cancel is hidden for the four fixed codes below, for
            // merchant-selected capacity, and for hybrid-logistics stores.
            if (!OrderChargeHelper.isChargeOrder(order) && !order.isPreOrder()) {
                OrderLogistics currentLogistics = order.orderLogistics;
                boolean fixedLogisticsCode;
                if (PatchProxy.isSupport(new Object[]{currentLogistics}, null, DispatchHelper.changeQuickRedirect, true, "3ed8b847a95e632eac6fbe806d247256", 4611686018427387904L, new Class[]{OrderLogistics.class}, boolean.class)) {
                    fixedLogisticsCode = (Boolean) PatchProxy.accessDispatch(new Object[]{currentLogistics}, null, DispatchHelper.changeQuickRedirect, true, "3ed8b847a95e632eac6fbe806d247256", new Class[]{OrderLogistics.class}, boolean.class);
                } else if (currentLogistics != null) {
                    String code = currentLogistics.code;
                    if (PatchProxy.isSupport(new Object[]{code}, null, LogisticsUtils.changeQuickRedirect, true, "8a8cd2e89a9065d11a04329458bff17a", 4611686018427387904L, new Class[]{String.class}, boolean.class)) {
                        fixedLogisticsCode = (Boolean) PatchProxy.accessDispatch(new Object[]{code}, null, LogisticsUtils.changeQuickRedirect, true, "8a8cd2e89a9065d11a04329458bff17a", new Class[]{String.class}, boolean.class);
                    } else if ("1002".equals(code) || "1001".equals(code) || "30011002".equals(code) || "30011001".equals(code)) {
                        fixedLogisticsCode = true;
                    } else {
                        fixedLogisticsCode = false;
                    }
                } else {
                    fixedLogisticsCode = false;
                }
                if (!fixedLogisticsCode && !DispatchHelper.isMerchantSelectCapacity(order.orderLogistics)) {
                    boolean hybridLogistic;
                    if (PatchProxy.isSupport(new Object[0], null, AccountPermissions.changeQuickRedirect, true, "4b91882de6d2019198290145d95a9a80", 4611686018427387904L, new Class[0], boolean.class)) {
                        hybridLogistic = (Boolean) PatchProxy.accessDispatch(new Object[0], null, AccountPermissions.changeQuickRedirect, true, "4b91882de6d2019198290145d95a9a80", new Class[0], boolean.class);
                    } else {
                        PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
                        // With no PoiInfo the store is treated as not hybrid, so the cancel button
                        // keeps its earlier state.
                        hybridLogistic = poiInfo == null ? false : poiInfo.isHybridLogistic();
                    }
                    if (hybridLogistic) {
                        holder.logisticsCancelView.setVisibility(View.GONE);
                    }
                } else {
                    holder.logisticsCancelView.setVisibility(View.GONE);
                }
            }
            // Sub-codes that forbid cancelling hide the button once a rider is involved: statuses
            // 10, 15, 20 to 24, and 40.
            if (LogisticsUtils.isNoCancelSubCode(order.logisticsSubCode) && (logisticsStatus == 10
                    || logisticsStatus == 15 || logisticsStatus == 20 || logisticsStatus == 21 || logisticsStatus == 22
                    || logisticsStatus == 23 || logisticsStatus == 24 || logisticsStatus == 40)) {
                holder.logisticsCancelView.setVisibility(View.GONE);
            }
            boolean canChangeSelfLogistics = order.isCanChangeSelfLogistics();
            holder.logisticSelf.setVisibility(canChangeSelfLogistics ? View.VISIBLE : View.GONE);
            // The switch-to-self button and the cancel button never show together: when this
            // button is visible it wins and cancel is hidden. This must run after every earlier
            // cancel-visibility decision, because it overrides them.
            if (holder.logisticSelf.getVisibility() == View.VISIBLE) {
                holder.logisticSelf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                holder.logisticsCancelView.setVisibility(View.GONE);
            }
            if (order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport()) {
                holder.complainRider.setVisibility(View.VISIBLE);
                holder.complainRider.setText(order.logisticsAbnormalInfo.logisticsReportDesc);
                holder.complainRider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                holder.complainRider.setVisibility(View.GONE);
            }
        }

        // Runs after the status branches and overrides whatever they set on contactImg. The
        // contact icon stays visible while a dispatch master or assistant has a mobile, except
        // when order_status is 9 or 8 and the privacy window since the order's last update (utime,
        // in seconds) has passed.
        if (orderLogistics.dispatchMaster != null && !StringUtils.isEmpty(orderLogistics.dispatchMaster.mobile)
                || orderLogistics.dispatchAssistant != null && !StringUtils.isEmpty(orderLogistics.dispatchAssistant.mobile)) {
            PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
            // dispatcherPrivacyExpire is in minutes and is turned into seconds to match utime,
            // e.g. 30 gives 1800 s. With no PoiInfo the window is 0, so on a 9 or 8 order any
            // elapsed time hides the icon.
            long dispatcherDelay = poiInfo != null ? poiInfo.dispatcherPrivacyExpire * 60L : 0L;
            if ((order.order_status == 9 || order.order_status == 8)
                    && (System.currentTimeMillis() / 1000L - order.utime > dispatcherDelay)) {
                holder.contactImg.setVisibility(View.GONE);
            } else {
                holder.contactImg.setVisibility(View.VISIBLE);
            }
        }
        // Fee and tip rows appear only for agreed, merchant-selected or agreed-and-selected
        // capacity; otherwise they keep the reset (hidden) state.
        if (DispatchHelper.isAgreedCapacity(orderLogistics) || DispatchHelper.isMerchantSelectCapacity(orderLogistics) || DispatchHelper.isAgreedCapacitySelected(orderLogistics)) {
            // 配送费、小费展示
            if (PatchProxy.isSupport(new Object[]{order, holder, orderLogistics}, this, changeQuickRedirect, false, "4855b12bbfbd66b0972e01280392d7c0", 4611686018427387904L, new Class[]{Order.class, ViewHolder.class, OrderLogistics.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{order, holder, orderLogistics}, this, changeQuickRedirect, false, "4855b12bbfbd66b0972e01280392d7c0", new Class[]{Order.class, ViewHolder.class, OrderLogistics.class}, Void.TYPE);
            } else if (orderLogistics != null) {
                int currentStatus = orderLogistics.status;
                boolean platformDelivery = AccountPermissions.isPlatformDelivery();
                // Counts as dispatched only for statuses 10, 15, 20, 40 and 200, and never on an
                // order with order_status 9.
                boolean dispatched = (currentStatus == 10 || currentStatus == 15 || currentStatus == 20 || currentStatus == 40
                        || currentStatus == 200) && order.order_status != 9;
                boolean zbLogistics = orderLogistics.zbType == 1;
                // Deliveries with zbType 1 show the paid amount with a detail arrow. Otherwise a
                // non-zero tip is shown without an arrow, for platform non-zb, merchant-selected
                // or agreed-and-selected deliveries that are dispatched.
                if (zbLogistics && dispatched) {
                    holder.realFeeTitle.setVisibility(View.VISIBLE);
                    holder.realFee.setVisibility(View.VISIBLE);
                    holder.realFeeTitle.setText(R.string.real_fee);
                    holder.realFee.setText("￥" + MoneyUtils.format(orderLogistics.payAmount));
                    holder.arrowRight.setVisibility(View.VISIBLE);
                } else if (!MoneyUtils.isZero(orderLogistics.tipFee) && (platformDelivery && !zbLogistics
                        || DispatchHelper.isMerchantSelectCapacity(orderLogistics)
                        || DispatchHelper.isAgreedCapacitySelected(orderLogistics))
                        && dispatched) {
                    holder.realFeeTitle.setVisibility(View.VISIBLE);
                    holder.realFee.setVisibility(View.VISIBLE);
                    holder.realFeeTitle.setText(R.string.logistics_tip_fee);
                    holder.realFee.setText("￥" + MoneyUtils.format(orderLogistics.tipFee));
                    holder.arrowRight.setVisibility(View.GONE);
                } else {
                    holder.realFeeTitle.setVisibility(View.GONE);
                    holder.arrowRight.setVisibility(View.GONE);
                    holder.realFee.setVisibility(View.GONE);
                    if (PatchProxy.isSupport(new Object[]{order, holder}, this, changeQuickRedirect, false, "65ef7da070256f1ccb9f341024b56a60", 4611686018427387904L, new Class[]{Order.class, ViewHolder.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{order, holder}, this, changeQuickRedirect, false, "65ef7da070256f1ccb9f341024b56a60", new Class[]{Order.class, ViewHolder.class}, Void.TYPE);
                    } else if (order.orderLogistics != null) {
                        int tipStatus = order.orderLogistics.status;
                        // The add-tip button appears for statuses 0 and 5, except status 0 with a
                        // pending push delay. For example, status 5 always shows it, and status 0
                        // with delayPushSecond 30 hides it.
                        if ((tipStatus == 0 || tipStatus == 5)
                                && (tipStatus != 0 || order.orderLogistics.delayPushSecond <= 0)) {
                            if (order.orderLogistics != null && order.orderLogistics.tipFee > 0.0) {
                                // An existing tip is shown with one decimal, for example 2 becomes
                                // "2.0". A tip of 0 or less shows the add-tip label instead.
                                holder.fee.setText(holder.fee.getContext().getString(R.string.current_tip_fee, String.format("%.1f", Double.valueOf(order.orderLogistics.tipFee))));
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
        bindCallbackStatus(null, holder, this.context, order);
    }

    /**
     * Shows the on-time insurance icon only when effect is 1 and status is 1 to 4, each status
     * with its own image. Any other status or effect hides it. Returns without touching the icon
     * when the order or its insurance is null.
     */
    private void onImailInsuranceShow(ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "5331f95d1c4ebba55c5bee44256edfc9", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "5331f95d1c4ebba55c5bee44256edfc9", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        if (order == null || order.onTimeInsurance == null) {
            return;
        }
        InsuranceModel onTimeInsurance = order.onTimeInsurance;
        if (onTimeInsurance.effect == 1) {
            //判断是否呈现家保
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
            //不呈现家保logo
            holder.mIvInsureTime.setVisibility(View.GONE);
        }
    }
}
