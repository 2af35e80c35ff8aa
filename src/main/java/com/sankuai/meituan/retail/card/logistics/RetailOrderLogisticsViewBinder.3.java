package com.sankuai.meituan.retail.card.logistics;

import android.content.Context;
import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.compensate.CompensateUtils;
import com.sankuai.meituan.retail.printer.utils.OrderPrintUtils;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.wme.baseui.widget.recycleview.RecyclerAdapter;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.orderapi.bean.Order;

/**
 * 零售订单【配送信息卡片】
 */
public final class RetailOrderLogisticsViewBinder extends RecyclerAdapter<Order> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Puts every optional view back to its default state so that nothing a previous bind showed
     * carries over. Of these views, only the logistics time text is left visible.
     */
    private void resetViews(ViewHolder holder) {
        // If a Robust patch is registered for this method, the call goes to the patch and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "955a83cbc114a160d07569d7ef585400", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "955a83cbc114a160d07569d7ef585400");
            return;
        }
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
        bindLogisticsTag(holder, "", false);

        holder.thirdLogisticInput.setVisibility(View.GONE);
        holder.thirdPlatform.setVisibility(View.GONE);
        holder.thirdCourierName.setVisibility(View.GONE);
        holder.thirdCourierPhone.setVisibility(View.GONE);
        holder.mTvFailedMessage.setVisibility(View.GONE);
        holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
        holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);

        holder.alreadyNotice.setVisibility(View.GONE);
        holder.confirmSend.setVisibility(View.GONE);
        holder.riderMobileTV.setVisibility(View.GONE);
    }

    /**
     * Sets the button labels, then hides all action buttons. Nothing here makes a button visible
     * again.
     */
    private void bindActionButtons(ViewHolder holder,
                                   final Context context,
                                   final Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, context, order}, this, changeQuickRedirect, false, "2f3257a03f38b950b894ce50d1571c8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order}, this, changeQuickRedirect, false, "2f3257a03f38b950b894ce50d1571c8b");
            return;
        }
        holder.logisticsCancelView.setText("取消配送");
        holder.selfView.setText(R.string.retail_order_self_send_food);
        // Status 100 gives the "重发配送" label and any other status gives "发起配送". orderLogistics must
        // not be null.
        if (order.orderLogistics.status == 100) {
            holder.deliveryView.setText("重发配送");
        } else {
            holder.deliveryView.setText("发起配送");
        }

        // 隐藏配送操作按钮
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "7efaafd0b2ee8c5553a2ea891c987892", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "7efaafd0b2ee8c5553a2ea891c987892");
        } else {
            holder.selfView.setVisibility(View.GONE);
            holder.logisticSelf.setVisibility(View.GONE);
            holder.deliveryView.setVisibility(View.GONE);
            holder.logisticsCancelView.setVisibility(View.GONE);
            holder.locationImg.setVisibility(View.GONE);
            holder.contactImg.setVisibility(View.GONE);
            holder.moreImg.setVisibility(View.GONE);
        }

        bindRateForRider(false, holder, order);
    }

    /**
     * The cancel button is only ever hidden here, never shown, so its visibility must already be
     * set before this call.
     */
    private void bindLogisticsActions(ViewHolder holder,
                                      final Context context,
                                      final Order order, int code) {
        if (PatchProxy.isSupport(new Object[]{holder, context, order, new Integer(code)}, this, changeQuickRedirect, false, "c5c73335a648f8a0c0e9d20f0a8eea36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order, new Integer(code)}, this, changeQuickRedirect, false, "c5c73335a648f8a0c0e9d20f0a8eea36");
            return;
        }
        // Special orders and pre-orders skip this rule. Other orders lose the cancel button when
        // they have compensation, when compensation is in progress, or when the account is
        // restricted.
        if (!OrderPrintUtils.isSpecialOrder(order) && !order.isPreOrder() && (CompensateUtils.hasCompensation(order.orderLogistics)
                || CompensateUtils.isCompensating(order.orderLogistics) || AccountHelper.isRestrictedAccount())) {
            holder.logisticsCancelView.setVisibility(View.GONE);
        }
        if (LogisticsUtils.isRestrictedSubCode(order.logisticsSubCode)) {
            // Restricted sub codes hide cancel only for these codes. Any other code leaves the
            // button as it was.
            if (code == 10 || code == 15
                    || code == 20
                    || code == 21 || code == 22
                    || code == 23 || code == 24 || code == 40) {
                holder.logisticsCancelView.setVisibility(View.GONE);
            }
        }
        boolean canChangeSelfLogistics = order.isCanChangeSelfLogistics();
        // 展示自行配送按钮
        holder.logisticSelf.setVisibility(canChangeSelfLogistics ? View.VISIBLE : View.GONE);
        // 展示自行配送按钮时隐藏取消配送按钮
        if (holder.logisticSelf.getVisibility() == View.VISIBLE) {
            holder.logisticSelf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.logisticsCancelView.setVisibility(View.GONE);
        }
        //投诉骑手展示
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
}
