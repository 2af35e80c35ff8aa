package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.LogisticsDispatchChecks;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderStatusHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.OrderChangeToLogisticSelfService;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.baseui.dialog.ButtonConfig;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds the logistics part of an order item: the tip, the action buttons, the self-delivery switch
 * and the complaint entry. Visibility values 0 and 8 are View.VISIBLE and View.GONE.
 */
public final class OrderLogisticsViewBinder  extends OrderCacheAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Map<Long, List<Integer>> dispatchStatusHistory = new HashMap<>();

    private void bindLogisticsTip(final ViewHolder holder, final Order order) {
        Object[] args = new Object[]{holder, order};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the patch proxy supports this method, the call is dispatched there and the body
        // below does not run. Every method here follows this pattern.
        if(PatchProxy.isSupport(args, this, redirect, false, "6a2cdf980664899222147347b1f2f3dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6a2cdf980664899222147347b1f2f3dc");
        } else if(order != null) {
            boolean hasTip = false;
            String logText;
            // Only one tip is shown, chosen in this priority: status description, then
            // abnormal-logistics description, then slow-order pressure info.
            if(order.orderLogistics != null && !TextHighlightUtils.isEmptyOrNullText(order.orderLogistics.statusDesc)) {
                holder.mTipLy.setVisibility(0);
                holder.mErrorLogisticsTip.setText(order.orderLogistics.statusDesc);
                holder.mAbnormalLogisticDetailButton.setVisibility(8);
                logText = order.orderLogistics.statusDesc;
                AppLogger.logInfo("OrderLogisticsViewBinder", "orderLogistics.statusDesc:" + logText);
                hasTip = true;
            } else if(order.isAbnormalLogisticOrder() && order.logisticsAbnormalInfo != null) {
                holder.mTipLy.setVisibility(0);
                holder.mErrorLogisticsTip.setText(order.logisticsAbnormalInfo.logisticsAbnormalDesc);
                holder.mAbnormalLogisticDetailButton.setVisibility(8);
                logText = order.logisticsAbnormalInfo.logisticsAbnormalDesc;
                AppLogger.logInfo("OrderLogisticsViewBinder", "order.logisticsAbnormalInfo.logisticsAbnormalDesc:" + logText);
                hasTip = true;
            } else if(order.orderLogistics != null && !TextHighlightUtils.isEmptyOrNullText(order.orderLogistics.slowOrderPressureInfo)) {
                final String slowOrderPressureInfo = order.orderLogistics.slowOrderPressureInfo;
                holder.mTipLy.setVisibility(0);
                holder.mErrorLogisticsTip.setText(slowOrderPressureInfo);
                // The slow-order tip is the only one that shows the detail button. The other two
                // branches hide it.
                holder.mAbnormalLogisticDetailButton.setVisibility(0);
                // logText holds the poi id here, not the tip text. It is passed to the exposure
                // call as the third argument.
                logText = String.valueOf(order.wm_poi_id);
                OrderBinderUtil.exposeOrderTitle(holder.context2, slowOrderPressureInfo, logText);
                holder.mAbnormalLogisticDetailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderBinderUtil.OrderTitleClick(holder.context2, slowOrderPressureInfo, String.valueOf(order.wm_poi_id));
                    }
                });
                hasTip = true;
                AppLogger.logInfo("OrderLogisticsViewBinder", "order.orderLogistics.slowOrderPressureInfo:" + slowOrderPressureInfo);
            }

            // This check runs after the tip text is chosen, so a Qike third-party order hides the
            // tip layout even when a tip was set above. The detail button's visibility is left as
            // it was.
            if(LogisticsDispatchChecks.isQikeThirdPartyDistributed(order.orderLogistics)) {
                AppLogger.logDebug("OrderLogisticsViewBinder", "isQikeDelivery hide mTipLy");
                holder.mTipLy.setVisibility(8);
            }

            // Holders are reused, so with no tip both the layout and the button are hidden.
            // Otherwise an earlier order's tip could stay visible.
            if(!hasTip) {
                holder.mTipLy.setVisibility(8);
                holder.mAbnormalLogisticDetailButton.setVisibility(8);
            }

            // The phf sub-order description is independent of the tip above. It shows only for phf
            // sub orders with non-empty content.
            if(order.isPhfSub() && order.orderLogistics != null && !TextHighlightUtils.isEmptyOrNullText(order.orderLogistics.phfOperationContent)) {
                holder.mPhfSubOrderDescTv.setVisibility(0);
                holder.mPhfSubOrderDescTv.setText(order.orderLogistics.phfOperationContent);
            } else {
                holder.mPhfSubOrderDescTv.setVisibility(8);
            }
        }

    }

    /**
     * Puts the logistics views back to a blank baseline before a new bind. The time text is
     * cleared but left visible, and everything else is hidden.
     */
    private void resetLogisticsViews(ViewHolder holder) {
        Object[] args = new Object[]{holder};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if(PatchProxy.isSupport(args, this, redirect, false, "78281a8d373530641af878bf29334d3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "78281a8d373530641af878bf29334d3b");
        } else {
            holder.txtLogisitcsStatusDesc.setText("");
            holder.txtOrderLogisticsTimeNew.setText("");
            holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
            holder.txtOrderLogisticsStatus.setVisibility(View.GONE);
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
            holder.cdvOrderLogisticsWaitTime.setVisibility(View.GONE);
            holder.fee.setVisibility(View.GONE);
            holder.mTipValue.setVisibility(View.GONE);
            holder.realFeeTitle.setVisibility(View.GONE);
            holder.arrowRight.setVisibility(View.GONE);
            holder.realFee.setVisibility(View.GONE);
            this.bindWaitCountdown(holder, -1L, false, null);
            this.setLogisticsTag(holder, "", false);
            holder.thirdLogisticInput.setVisibility(View.GONE);
            holder.thirdPlatform.setVisibility(View.GONE);
            holder.thirdCourierName.setVisibility(View.GONE);
            holder.thirdCourierPhone.setVisibility(View.GONE);
            holder.mTvFailedMessage.setVisibility(View.GONE);
            holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
            holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
        }
    }
    private void bindSelfDeliveryButtons(ViewHolder holder, Context context, Order order) {
        Object[] args = new Object[]{holder, context, order};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0b291e5043ac0086cddf8c8864d51062", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0b291e5043ac0086cddf8c8864d51062");
        } else {
            holder.logisticsCancelView.setText("取消配送");
            String selfSendText = TextResources.getString13(R.string.order_self_send_food);
            holder.selfView.setText(selfSendText);
            // orderLogistics and its status must be non-null here, or this line throws. Status 100
            // gets the resend label and every other status gets the initiate label.
            if (order.orderLogistics.status.intValue() == 100) {
                holder.deliveryView.setText("重发配送");
            } else {
                holder.deliveryView.setText("发起配送");
            }

            // hide all delivery action buttons
            if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "24f7835f119309d7e6cb99f1fbf8375f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "24f7835f119309d7e6cb99f1fbf8375f");
            } else {
                holder.selfView.setVisibility(View.GONE);
                holder.logisticSelf.setVisibility(View.GONE);
                holder.deliveryView.setVisibility(View.GONE);
                holder.logisticsCancelView.setVisibility(View.GONE);
                holder.locationImg.setVisibility(View.GONE);
                holder.contactImg.setVisibility(View.GONE);
            }
            this.bindRateForRider(false, holder, order);

        }
    }
    private void bindLogisticsActions(ViewHolder holder, final Context context, final Order order, int status) {
        Object[] args = new Object[]{holder, context, order, Integer.valueOf(status)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if(PatchProxy.isSupport(args, this, redirect, false, "ae8132ddec95f2b9630c0401e63fbf3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ae8132ddec95f2b9630c0401e63fbf3e");
        } else {

            // This method only ever hides the cancel view and never shows it. Its visibility must
            // be set before the call.
            if(!OrderStatusHelper.isSelfPickOrder(order) && !order.isPreOrder() && (LogisticsDispatchChecks.isDirectDispatched(order.orderLogistics) || LogisticsDispatchChecks.isThirdPartyDispatched(order.orderLogistics) || PoiLicenseHelper.isHybridLogistic() || LogisticsDispatchChecks.isQikeDistributed(order.orderLogistics))) {
                holder.logisticsCancelView.setVisibility(8);
            }

            // With a forbidden sub code, cancel is hidden only for the listed statuses. Other
            // statuses keep whatever visibility they had.
            if(DeliveryCodeUtils.isForbiddenCode(order.logisticsSubCode) && (status == 10 || status == 15 || status == 20 || status == 21 || status == 22 || status == 23 || status == 24 || status == 40)) {
                holder.logisticsCancelView.setVisibility(8);
            }

            if(order.isPhfSub()) {
                holder.logisticsCancelView.setVisibility(8);
            }

            boolean canChangeSelf = !order.isPhfSub() && order.isCanChangeSelfLogistics();
            holder.logisticSelf.setVisibility(canChangeSelf?0:8);
            // The listener is attached only when the self-change button was made visible just
            // above. That same case also hides cancel.
            if(holder.logisticSelf.getVisibility() == 0) {
                holder.logisticSelf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ButtonConfig cancelButton = ButtonConfig.builder().listener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).build();
                        ButtonConfig confirmButton = ButtonConfig.builder().listener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog is dismissed before the request starts. The result is
                                // shown by a toast, not in the dialog.
                                dialog.dismiss();
                                OrderLogisticsViewBinder.this.requestLogisticSelfService(context, order);
                            }
                        }).build();
                        WmAlertDialog dialog = (new WmAlertDialog.Builder(context)).title(TextResources.getString13(R.string.order_logistics_self_tips)).content(TextResources.getString13(R.string.order_logistics_self_copywriting)).build();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setPositiveButton(TextResources.getString13(R.string.order_logistics_self_ok), confirmButton);
                        dialog.setNegativeButton(TextResources.getString13(R.string.order_logistics_self_cancel), cancelButton);
                        dialog.show();
                    }
                });
                holder.logisticsCancelView.setVisibility(8);
            }

            // The complaint entry needs abnormal info that allows a report, and it never appears
            // on phf sub orders.
            if(!order.isPhfSub() && order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport()) {
                holder.complainRider.setVisibility(0);
                holder.complainRider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ComplaintLogisticsDialog.ComplaintLogisticsParam param = new ComplaintLogisticsDialog.ComplaintLogisticsParam();
                        param.order = order;
                        param.poiId = order.wm_poi_id;
                        ComplaintLogisticsDialog.show(context, param);
                    }
                });
            } else {
                holder.complainRider.setVisibility(8);
            }

        }
    }
    private void requestLogisticSelfService(final Context context, Order order) {
        Object[] args = new Object[]{context, order};
        ChangeQuickRedirect redirect = changeQuickRedirect;

        if (PatchProxy.isSupport(args, this, redirect, false, "02b9d4868d496c13702c4aff87e306e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "02b9d4868d496c13702c4aff87e306e5");
        } else if (order != null) {
            WMCallbackLight callback = new WMCallbackLight() {
                private boolean isContextAlive() {
                    // Contexts that are not an Activity count as alive. An Activity that is
                    // finishing gets no toast.
                    return !(context instanceof Activity) || !((Activity) context).isFinishing();
                }

                public boolean onFailure(WmNetError error) {
                    if (this.isContextAlive()) {
                        Toast.makeText(context, error.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    return true;
                }

                public void onPreExecute() {
                }

                public void onSuccess(Object response) {
                    if (this.isContextAlive()) {
                        Toast.makeText(context, R.string.order_detail_logistic_self_service_success, Toast.LENGTH_SHORT).show();
                    }
                }
            };
            // The view id is sent as a string. The request is tagged with the identity of the
            // adapter's own context field, not the context argument.
            WMNetwork.sendRequest(WMNetwork.getService(OrderChangeToLogisticSelfService.class).request("" + order.view_id), callback, ObjectIdentity.identityOf(this.context));
        }
    }
}
