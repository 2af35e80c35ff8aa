/*
 * Shows a recycler-list card with third-party delivery details for an order, or hides the card
 * when the order does not qualify. onCreateViewHolder inflates the card and stores the parent's
 * context, and each bind then passes the Order through renderLogistics. renderLogistics runs the
 * display checks and then fills the expected-delivery time, the input/modify button, the platform
 * and courier lines and the notice buttons. The stored context is shared by every holder this
 * binder creates and is used again inside click listeners, so onCreateViewHolder must have run
 * before any bind.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.widget.rv.BindableViewHolder;
import com.sankuai.meituan.retail.order.modules.order.logistics.OrderLogisticsHelper;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.ItemViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.adapter.AdapterPageInfo;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;

/**
 * 零售立即配送三方配送ViewBinder
 */
@Deprecated
public final class Retail3rdLogisticsViewBinder extends ItemViewBinder<Order> {

    /**
     * Overwritten by each onCreateViewHolder call and read by every bind helper and click listener
     * to resolve strings and start OrderLogisticsHelper actions; it stays null until the first
     * holder is created.
     */
    private Context context;

    static {
        Paladin.record("a5ac38e9552d5bba0443993c0fd3bab5");
    }

    @Override
    public final BaseViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup parent, AdapterPageInfo pageInfo, int viewType) {
        // Stored before inflation so the bind helpers, which take no Context parameter, can format
        // resource strings later.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_order_third_logistics), parent, false);
        return new ViewHolder(view);
    }

    /**
     * Inner (non-static) class, so its bind path can reach the outer binder's context and
     * renderLogistics.
     */
    public class ViewHolder extends BindableViewHolder {

        @BindView(R.id.third_logistics_input)
        public TextView thirdLogisticInput;   // 填写 & 修改配送信息
        @BindView(R.id.tv_third_platform)
        public TextView thirdPlatform;  // 三方平台
        @BindView(R.id.tv_courier_name)
        public TextView thirdCourierName;
        @BindView(R.id.tv_third_courier_phone)
        public TextView thirdCourierPhone;  // 三方骑手号码
        @BindView(R.id.retail_order_send_time)
        public TextView deliverSendTime;  // 预计送达时间
        //提前告知三方
        @BindView(R.id.retail_confirm_send)
        public TextView confirmSend;
        // 已通知配送
        @BindView(R.id.retail_already_notice)
        public TextView alreadyNotice;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        /**
         * The adapter hands over an untyped Object; the cast assumes every item this binder
         * receives is an Order and throws ClassCastException otherwise.
         */
        @Override
        public final void bind(Object obj, int position) {
            Order order = (Order) obj;
            renderOrder(order, position);
        }

        /**
         * The position is accepted but unused; all rendering is delegated to the outer
         * renderLogistics with this holder.
         */
        private void renderOrder(final Order order, int position) {
            renderLogistics(this, order);
        }
    }


    /*
      满足展示条件且为三方配送(类型 101、状态 >= 20)时展示三方配送信息，否则隐藏
     */
    private void renderLogistics(ViewHolder holder, final Order order) {
        // Short-circuit order matters: orderLogistics is null-checked before its type and status
        // are read, so an order with no logistics record hides the card instead of throwing.
        if (shouldShowLogistics(order) && order.orderLogistics != null
                && order.orderLogistics.type == 101
                && order.orderLogistics.status >= 20) {

            holder.showItem();
            bindDeliverSendTime(holder, order);
            // 填写三方配送信息
            bindThirdLogisticInput(holder, order);
            // 绑定三方配送信息
            bindThirdLogistics(holder, order.thirdLogistics);
            // Both notice views are driven by the same field: 1 shows only the confirm button, 2
            // shows only the already-notified label, and any other value hides both.
            holder.confirmSend.setVisibility(order.confirmDeliveryStatus == 1 ? View.VISIBLE : View.GONE);
            holder.alreadyNotice.setVisibility(order.confirmDeliveryStatus == 2 ? View.VISIBLE : View.GONE);
            // The click listener is attached only in the state where the confirm button is
            // visible.
            if (order.confirmDeliveryStatus == 1) {
                holder.confirmSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new OrderLogisticsHelper().confirmDelivery(context, order);
                    }
                });
            }
        } else {
            // Hiding the whole item covers every failed condition, including self pickup or type
            // not 101.
            holder.hideItem();
        }
    }

    /**
     * Example: pickType 2, new-order mode on, order_status 3 with early status allowed, and not
     * switched to self delivery gives all four flags false, so the method returns true.
     */
    private boolean shouldShowLogistics(Order order) {
        boolean isSelfPickup = order.pickType == 1;
        boolean isNotNewOrder = !RestaurantManager.isNewOrder();
        boolean isStatusOver = order.order_status < 4 && !RestaurantManager.isEarlyStatusAllowed();
        boolean isChangeToMyself = order.isChangeToSelfLogistics();
        // Any single true condition is enough to hide the card. isStatusOver needs both
        // order_status below 4 and early status not allowed.
        return !(isSelfPickup || isNotNewOrder || isStatusOver || isChangeToMyself);
    }


    /**
     * 绑定预计送达时间
     */
    private void bindDeliverSendTime(ViewHolder holder, Order order) {
        // The line is shown only when a non-empty deliver time exists; null logistics and an empty
        // string both hide it.
        if (order.thirdLogistics != null && !TextUtils.isEmpty(order.thirdLogistics.getDeliverTime())) {
            holder.deliverSendTime.setVisibility(View.VISIBLE);
            // The time is inserted into a resource format string, so that resource must contain
            // exactly one string placeholder.
            String text = String.format(context.getString(R.string.retail_order_third_deliver_time),
                    order.thirdLogistics.getDeliverTime());
            holder.deliverSendTime.setText(text);

        } else {
            holder.deliverSendTime.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定三方配送按钮
     */
    private void bindThirdLogisticInput(ViewHolder holder, final Order order) {
        // INVISIBLE rather than GONE keeps the button's layout space when alteration is not
        // allowed; a null thirdLogistics falls to the visible branch.
        if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
            // 不能使用外卖代送则不显示
            holder.thirdLogisticInput.setVisibility(View.INVISIBLE);
        } else {
            holder.thirdLogisticInput.setVisibility(View.VISIBLE);
            // Captured once as final so the click listener reports the same state the label
            // showed. For example, null thirdLogistics or an empty phone gives true and the
            // "input" label, and a phone present gives the "modify" label.
            final boolean empty = order.thirdLogistics == null || TextUtils.isEmpty(order.
                    thirdLogistics.getCourierPhone());
            holder.thirdLogisticInput.setText(empty ?
                    R.string.retail_order_input_third_logistics :
                    R.string.retail_order_modify_third_logistics);

            holder.thirdLogisticInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports a different statistics ID for the input case and the modify case
                    // before opening the editor.
                    ClickStatistics.reportClick(empty ? "b_shangou_online_e_2s1c4qf0_mc" :
                            "b_ixvoza_online_e_kps62uv7_mc");
                    new OrderLogisticsHelper().editThirdLogistics(context, order);
                }
            });
        }

    }

    /**
     * Each of the three lines is shown only when its own field is non-empty, so a partial record
     * can show, for example, the platform alone.
     */
    private void bindThirdLogistics(ViewHolder holder, RetailThirdLogistics logistics) {
        if (logistics == null) {
            holder.thirdPlatform.setVisibility(View.GONE);
            holder.thirdCourierName.setVisibility(View.GONE);
            holder.thirdCourierPhone.setVisibility(View.GONE);

        } else {
            // 三位平台名称
            if (TextUtils.isEmpty(logistics.getLogisticsPlatformName())) {
                holder.thirdPlatform.setVisibility(View.GONE);
            } else {
                holder.thirdPlatform.setVisibility(View.VISIBLE);
                String orderNo = String.format(context.getString(R.string.retail_order_third_platform),
                        logistics.getLogisticsPlatformName());
                // The formatted resource is parsed as HTML, so markup in the format string is
                // rendered, and the inserted platform name is parsed as markup as well.
                holder.thirdPlatform.setText(Html.fromHtml(orderNo));
            }

            if (TextUtils.isEmpty(logistics.getCourierName())) {
                holder.thirdCourierName.setVisibility(View.GONE);
            } else {
                holder.thirdCourierName.setVisibility(View.VISIBLE);
                String courierName = String.format(
                        context.getString(R.string.retail_order_third_courier_name),
                        logistics.getCourierName());
                holder.thirdCourierName.setText(Html.fromHtml(courierName));
            }
            // The phone line uses the same emptiness test that bindThirdLogisticInput uses to pick
            // the input or modify label, so the phone being shown and the "modify" label go
            // together.
            if (TextUtils.isEmpty(logistics.getCourierPhone())) {
                holder.thirdCourierPhone.setVisibility(View.GONE);
            } else {
                holder.thirdCourierPhone.setVisibility(View.VISIBLE);
                String courierPhone = String.format(context.getString(R.string.retail_order_third_courier_phone),
                        logistics.getCourierPhone());
                holder.thirdCourierPhone.setText(Html.fromHtml(courierPhone));
            }
        }

    }

}
