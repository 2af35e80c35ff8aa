package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.LogisticsDispatchChecks;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.SendPrepareOrderResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.SendPrepareOrderService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.inflater.ViewPreInflater;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

/**
 * 跑腿订单出餐：商家自配（跑腿）且骑手已出发有预计延时时，展示出餐倒计时与出餐完成按钮。
 * Its view fields are filled by OrderErrandFoodPrepareViewBinder$ViewHolder_ViewBinding and the
 * prepare response is handled through OrderErrandFoodPrepareViewBinder$2.
 */
public final class OrderErrandFoodPrepareViewBinder extends OrderCacheAdapter {

    static {
        Paladin.record(-8825316279860184525L);
    }

    public String pageTag;
    /*当前 orderTab 类型*/
    public int orderType;

    public OrderErrandFoodPrepareViewBinder(String pageTag, int orderType) {
        this.pageTag = pageTag;
        this.orderType = orderType;
    }

    @Override
    public final View createView(ViewGroup parent) {
        return ViewPreInflater.getInstance().inflate((Activity) parent.getContext(), Paladin.trace(R.layout.new_item_order_errand_food_prepare_layout), parent, false, null);
    }

    @Override
    public final BaseViewHolder<Order> createViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder<Order> {
        public ViewGroup mErrandFoodViewGroup;
        public TextView mErrandFoodTitle;
        public CustomCountDownView mErrandFoodDowntime;
        public CustomCountUpView mErrandFoodButton;
        public TextView mErrandFoodSubContent;
        /**
         * 蒙版
         */
        public View mItemMatte;

        public Order currentOrder;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void bindData(Order order, int position) {
            currentOrder = order;
            bindErrandView(this, order);
            OrderBinderUtil.updateOrderItemVisibility(order, mItemMatte);
        }
    }

    public final void bindErrandView(final ViewHolder holder, final Order order) {
        // 仅商家自配（跑腿）、非预订单、骑手已出发且有预计延时时展示
        boolean show = order != null && order.orderLogistics != null && !order.isPreOrder()
                && LogisticsDispatchChecks.isMerchantDispatched(order.orderLogistics)
                && order.orderLogistics.runLegDelayTime > 0
                && (order.foodDoneInfo == null || !order.foodDoneInfo.isfoodDone());
        holder.mErrandFoodDowntime.stop();
        if (!show) {
            holder.mErrandFoodViewGroup.setVisibility(View.GONE);
            holder.hide();
            return;
        }
        holder.show();
        holder.mErrandFoodViewGroup.setVisibility(View.VISIBLE);
        holder.mErrandFoodTitle.setText(R.string.food_prepare_title);
        holder.mErrandFoodDowntime.startTimer(order.orderLogistics.runLegDelayTime * 1000L);
        holder.mErrandFoodButton.setText(R.string.food_complete);
        holder.mErrandFoodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPrepareOrder(holder, order);
            }
        });
    }

    private void requestPrepareOrder(final ViewHolder holder, Order order) {
        Context context = holder.itemView.getContext();
        WMNetwork.request(
                WMNetwork.getService(SendPrepareOrderService.class).request(order.view_id + "", ""),
                new OrderErrandFoodPrepareViewBinder$2(this, holder, order, context),
                ObjectIdentity.identityOf(context));
    }

    public static void handlePrepareResponse(OrderErrandFoodPrepareViewBinder binder, ViewHolder holder,
                                             SendPrepareOrderResponse response, Order order, Context context) {
        if (response == null || response.data == null) {
            return;
        }
        ToastUtils2.showToast(context, response.data.desc);
        if (response.data.wmOrderVo != null) {
            Order.updateOrderStatus(response.data.wmOrderVo, order, context);
            if (holder.currentOrder != null && holder.currentOrder.view_id == order.view_id) {
                binder.bindErrandView(holder, order);
            }
        }
    }
}
