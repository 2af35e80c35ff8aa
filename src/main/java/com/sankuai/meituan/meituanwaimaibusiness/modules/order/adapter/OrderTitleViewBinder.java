/*
 * Fills the title row of an order list. onCreateViewHolder inflates the row into a ViewHolder,
 * whose bindData hands its Order to bindOrder. bindOrder sets the order number, then the logistics
 * line through bindLogistics, then the top tip through bindTip, then the status text. bindTip
 * shows a cancel reason, a refund countdown or a self-delivery countdown, or hides the tip. Its
 * countdown listener calls bindTip again when a countdown ends, so the tip is re-chosen against
 * the current time. In debug builds a long press on the row shares the order as formatted JSON.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderStatusHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.OrderCountDownView;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.RecycleViewAdapter;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.DateUtils2;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.order.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.text.TextFormatter;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class OrderTitleViewBinder extends BaseViewBinder<Order> {
    /**
     * Checked by PatchProxy.isSupport at the top of each method; when that reports support,
     * accessDispatch takes the call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderTitleViewBinder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a2d47b9fa228884fb4d99728848ee86", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a2d47b9fa228884fb4d99728848ee86", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final BaseRecycleViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup viewGroup, RecycleViewAdapter.AdapterListener adapterListener, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewGroup, adapterListener, new Integer(i)}, this, changeQuickRedirect, false, "8702d6ff1ce6aae4d329fd054bec5536", 4611686018427387904L, new Class[]{ViewGroup.class, RecycleViewAdapter.AdapterListener.class, Integer.TYPE}, BaseRecycleViewHolder.class)) {
            return (BaseRecycleViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, adapterListener, new Integer(i)}, this, changeQuickRedirect, false, "8702d6ff1ce6aae4d329fd054bec5536", new Class[]{ViewGroup.class, RecycleViewAdapter.AdapterListener.class, Integer.TYPE}, BaseRecycleViewHolder.class);
        }
        // attachToRoot is false because the list adds the row itself, while passing the parent
        // still gives the row the parent's layout params.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_title_view_layout, viewGroup, false));
    }

    private void bindOrder(Context context, ViewHolder viewHolder, Order order) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "07abcb5c41a2f015848e6016765f0e60", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "07abcb5c41a2f015848e6016765f0e60", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        viewHolder.mTxtOrderNum.setText(String.valueOf(order.order_num));
        bindLogistics(context, viewHolder, order);
        bindTip(context, viewHolder, order);
        // Status 2 gets empty status text and every other status gets status_desc; both branches
        // set text so a recycled holder never keeps the previous order's status.
        if (order.order_status != 2) {
            viewHolder.mTxtOrderLogisitcsStatus.setText(order.status_desc);
        } else {
            viewHolder.mTxtOrderLogisitcsStatus.setText("");
        }
    }

    private void bindTip(Context context, ViewHolder viewHolder, Order order) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "2514e3c6556ae23f43288d70be8a939c", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "2514e3c6556ae23f43288d70be8a939c", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        // Hidden first so that every path below starts from a hidden tip and only a chosen case
        // makes it visible.
        viewHolder.mViewTipTop.setVisibility(View.GONE);
        // Status 9 with a non-empty cancel_reason shows the tip prefix followed by the reason, and
        // returns before any countdown listener is attached.
        if (order.order_status == 9 && !TextUtils.isEmpty(order.cancel_reason)) {
            viewHolder.mViewTipTop.setIconResource(R.drawable.ic_order_top_tip_normal);
            viewHolder.mViewTipTop.setVisibility(View.VISIBLE);
            viewHolder.mViewTipTop.showDescription(context, context.getString(R.string.cancel_resaon_tips) + order.cancel_reason);
            return;
        }
        // The listener is replaced on each bind, so a recycled tip view re-runs bindTip only for
        // the order last bound to it. onFinish re-evaluates with the same context, holder and
        // order, so an expired countdown falls through to the next case or hides the tip.
        viewHolder.mViewTipTop.cdvCountdown.setCustomDownCountListener(new CustomCountDownView.CountDownListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTick(long j) {
            }

            @Override
            public final void onFinish() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cfae64626c3a637665dbc313ca03cad7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cfae64626c3a637665dbc313ca03cad7", new Class[0], Void.TYPE);
                } else {
                    OrderTitleViewBinder.this.bindTip(context, viewHolder, order);
                }
            }
        });
        // The refund tip applies when pay_status is 5 or a partial refund is applied for, unless
        // isAppealApply is true. Visibility is set before the countdown is known; if the list is
        // empty or the deadline has passed, control falls through and the last line hides the tip
        // again unless the self-delivery case shows one.
        if ((order.pay_status == 5 || order.isPartRefundApply == 1) && !order.isAppealApply()) {
            viewHolder.mViewTipTop.setVisibility(View.VISIBLE);
            List<RefundInfo> list = order.refundInfoList;
            if (list != null && list.size() > 0) {
                // Only the first RefundInfo counts; its deadline in seconds is scaled by 1000 to
                // compare with the millisecond clock. A deadline 90 s ahead gives j = 90000 and a
                // countdown, while one 5 s past gives -5000 and falls through.
                long j = (list.get(0).refundDeadlineTime * 1000L) - DateUtils2.currentTimeMillis();
                if (j >= 0) {
                    viewHolder.mViewTipTop.showCountdown(context, context.getString(R.string.order_refund_food_tip), j);
                    return;
                }
            }
        }
        if (OrderStatusHelper.isSelfDeliveryInProgress(order)) {
            // Time left until delivery_btime in milliseconds, clamped at zero. For example, 120 s
            // ahead gives 120000, while a time already passed gives 0, which the j2 > 0 check
            // below then skips.
            long j2 = (order.delivery_btime * 1000L) - DateUtils2.currentTimeMillis() > 0 ? (order.delivery_btime * 1000L) - DateUtils2.currentTimeMillis() : 0L;
            // Needs a logged-in user; retail accounts get the goods wording and all others the
            // food wording.
            if (AccountManager2.getInstance().getCurrentUser() != null && j2 > 0) {
                viewHolder.mViewTipTop.setVisibility(View.VISIBLE);
                if (AccountPermissions.isRetail()) {
                    viewHolder.mViewTipTop.showCountdown(context, context.getString(R.string.order_fetch_good_tip), j2);
                    return;
                } else {
                    viewHolder.mViewTipTop.showCountdown(context, context.getString(R.string.order_fetch_food_tip), j2);
                    return;
                }
            }
        }
        // Reached when no case returned, including a refund case whose list was empty or whose
        // deadline had passed.
        viewHolder.mViewTipTop.setVisibility(View.GONE);
    }

    // Picks the logistics time text, its colour and the order number label by order type.
    private void bindLogistics(Context context, ViewHolder viewHolder, Order order) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "c6a8ac6f1f65890430c152935a2a09b7", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "c6a8ac6f1f65890430c152935a2a09b7", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        int color;
        String text;
        int labelRes;
        // Branches are tried in order: self-pick first, then a booked time (delivery_btime > 0),
        // then environmentalFriendlyOrder == 1, then the default. A self-pick order with
        // delivery_btime set therefore still gets the blue fetch text.
        if (OrderStatusHelper.isSelfPickOrder(order)) {
            text = AccountPermissions.isRetail() ? String.format(context.getString(R.string.order_fetch_good_time), order.delivery_btime_fmt) : String.format(context.getString(R.string.order_fetch_food_time), order.delivery_btime_fmt);
            color = context.getResources().getColor(R.color.blue_5FA6ED);
            labelRes = R.drawable.order_v5_icon_label_blue;
        } else if (order.delivery_btime > 0) {
            text = String.format(context.getString(R.string.order_logistics_pre_time), order.delivery_btime_fmt);
            color = context.getResources().getColor(R.color.yellow_F89800);
            labelRes = R.drawable.order_v5_icon_label_yellow;
        } else if (order.environmentalFriendlyOrder == 1) {
            // estimateArrivalTime is in seconds, so it is scaled to milliseconds before HH:mm
            // formatting. The green and default branches share this text and differ only in colour
            // and label.
            text = String.format(context.getString(R.string.order_logistics_time), DateUtils2.format("HH:mm", order.estimateArrivalTime * 1000L));
            color = context.getResources().getColor(R.color.green_37B559);
            labelRes = R.drawable.order_v5_icon_label_green;
        } else {
            text = String.format(context.getString(R.string.order_logistics_time), DateUtils2.format("HH:mm", order.estimateArrivalTime * 1000L));
            color = context.getResources().getColor(R.color.gray_36394D);
            labelRes = R.drawable.order_v5_icon_label_black;
        }
        // A large-amount order keeps the text its branch chose, but its colour and label are
        // overridden to red whichever branch ran.
        if (order.isLargeAmountOrder()) {
            color = context.getResources().getColor(R.color.red_FF5F59);
            labelRes = R.drawable.order_v5_icon_label_red;
        }
        // The label drawable goes on the order number's container, while the colour and text go on
        // the logistics line.
        viewHolder.mLlTxtOrderNum.setBackgroundResource(labelRes);
        viewHolder.mTxtOrderLogisitcsComplete.setTextColor(color);
        viewHolder.mTxtOrderLogisitcsComplete.setText(text);
    }

    /**
     * Inner, non-static class so bindData can call the enclosing binder's bindOrder. Its fields
     * are filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends BaseRecycleViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.biz_iv_login_history_arrow)
        public View mLlTxtOrderNum;
        @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.biz_tv_username)
        public View mOrderTitleTopBg;
        @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.biz_container_pwd)
        public TextView mTxtOrderLogisitcsComplete;
        @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.biz_tv_password_left)
        public TextView mTxtOrderLogisitcsStatus;
        @BindView(com.sankuai.wme.flutter.R.id.ll_product_add)
        public TextView mTxtOrderNum;
        @BindView(com.sankuai.wme.flutter.R.id.product_img)
        public OrderCountDownView mViewTipTop;

        public ViewHolder(View view) {
            super(view);
            // When a patch takes this constructor, ButterKnife.bind is not called here.
            if (PatchProxy.isSupport(new Object[]{OrderTitleViewBinder.this, view}, this, changeQuickRedirect, false, "7e6be538537575362ce0ca7003b07eb1", 6917529027641081856L, new Class[]{OrderTitleViewBinder.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{OrderTitleViewBinder.this, view}, this, changeQuickRedirect, false, "7e6be538537575362ce0ca7003b07eb1", new Class[]{OrderTitleViewBinder.class, View.class}, Void.TYPE);
            } else {
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public final void bindData(Object o, int i) {
            Exist.b(Exist.a() ? 1 : 0);
            // The cast comes before the patch check so the patch receives a typed Order; an item
            // that is not an Order throws ClassCastException here.
            final Order order = (Order) o;
            if (PatchProxy.isSupport(new Object[]{order, new Integer(i)}, this, changeQuickRedirect, false, "ba2c70fd8f9889aa83c6b804d4c21619", 4611686018427387904L, new Class[]{Order.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{order, new Integer(i)}, this, changeQuickRedirect, false, "ba2c70fd8f9889aa83c6b804d4c21619", new Class[]{Order.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Logs the adapter position, the number view's top coordinate and the order number for
            // each bind.
            LogUtils2.log("BaseGroupRecyclerAdapter onBind position:" + i + " top:" + this.mTxtOrderNum.getTop() + " orderNum:" + order.order_num);
            // The holder's context is passed on for the strings, colours and countdown views used
            // by the bind methods.
            OrderTitleViewBinder.this.bindOrder(this.context, this, order);
            // In debug builds the listener is set on every bind and captures the order just bound,
            // so a recycled row shares the order it currently shows.
            if (AppContext.isDebug()) {
                this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final boolean onLongClick(View view) {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "dfd4388434010bfebabff3dfad8fcc40", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE)) {
                            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "dfd4388434010bfebabff3dfad8fcc40", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
                        }
                        // ACTION_SEND with text/plain opens the system share chooser with the
                        // order's JSON, pretty-printed by TextFormatter. NEW_TASK is added because
                        // the view's context may not be an activity. Returning true consumes the
                        // long press.
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", TextFormatter.formatJson(JsonUtils2.toJson(order)));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(intent);
                        return true;
                    }
                });
            }
        }
    }
}
