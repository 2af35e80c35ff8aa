/*
 * Binds reminder rows in an order list. createView inflates the reminder layout, createViewHolder
 * wraps it in a ReminderViewHolder that looks up its child views once, and bindData fills them
 * only when the bound Order is a Reminder. Binding reads the last entry of the reminder's
 * reminderOrderList to set the count, time and reply state, and wires the reply button to a
 * ReminderReplyController. The shop id given at construction drives the tab visibility check and
 * the click report.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.Reminder;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.GroupedAdapter;
import com.sankuai.wme.data.OrderTypeCache;
import com.sankuai.wme.order.OrderDrawableRes;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.text.TextHighlightUtils;

public final class ReminderViewBinder extends OrderCacheAdapter {

    public static final String TAG = "OrderReminderViewBinder";
    public static final String EXTRA_REMINDER_ID = "extra_reminder_id";
    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_ENABLED_IM = "extra_enabled_im";
    public static final String EXTRA_ORDER_ID = "extra_order_id";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4293999761828505210L);
    }

    public GroupedAdapter.GroupInfo adapter;

    /**
     * Shop id passed to OrderBinderUtil and OrderTypeCache to decide visibility, and sent with the
     * reply-click report.
     */
    public int shopId;

    public ReminderViewBinder(int shopId) {
        this.shopId = shopId;
    }

    @Override
    public BaseViewHolder<Order> createViewHolder(@NonNull View itemView) {
        return new ReminderViewHolder(itemView);
    }

    @Override
    public View createView(final ViewGroup container) {
        // Inflated with attachToRoot false, so the list's adapter, not this method, attaches the
        // row to its parent.
        View itemView = LayoutInflater.from(container.getContext())
                .inflate(Paladin.trace(R.layout.new_item_order_reminder), container, false);
        return itemView;
    }

    /**
     * 催单
     */
    private void bindReminderView(final Context context, ReminderViewHolder viewHolder, final Reminder reminder) {
        // When PatchProxy reports support for this call, it handles the call through
        // accessDispatch and the binding below is skipped.
        Object[] args = {context, viewHolder, reminder};
        if(PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            return;
        }
        // An empty reminder list hides the whole row and leaves every child view as it was.
        if (reminder.reminderOrderList.size() == 0) {
            viewHolder.container.setVisibility(View.GONE);
        } else {
            // The row is hidden only when the shop is on the refundable tab and the reminder's
            // view_id type is not enabled for that shop; in every other case it is shown.
            if (OrderBinderUtil.isRefundableTab(shopId) && !OrderTypeCache.getInstance().isEnabled(shopId, reminder.view_id)) {
                viewHolder.container.setVisibility(View.GONE);
            } else {
                viewHolder.container.setVisibility(View.VISIBLE);
            }
            // Only the last entry in the list feeds the time and reply state, while the title
            // shows the count of all entries: for three entries the title reads "3".
            Reminder.ReminderOrder order = reminder.reminderOrderList.get(reminder.reminderOrderList.size() - 1);
            viewHolder.titleView.setText("" + reminder.reminderOrderList.size() + "");
            if (!TextUtils.isEmpty(order.reminderTime)) {
                viewHolder.timeView.setVisibility(View.VISIBLE);
                viewHolder.timeView.setText(order.reminderTime);
            } else {
                viewHolder.timeView.setVisibility(View.GONE);
            }
            // A reply already exists: the status text says replied and the reply button is hidden.
            // With no reply, the button is offered unless order_status is 9, which shows the
            // un-reply status text instead.
            if(TextHighlightUtils.isEmptyOrNullText(order.responseContent)) {
                if (reminder.order_status == 9) {//未回复
                    viewHolder.replyStatusView.setVisibility(View.VISIBLE);
                    viewHolder.replyView.setVisibility(View.GONE);
                    viewHolder.replyStatusView.setText(R.string.string_reminder_un_reply);
                } else {
                    viewHolder.replyStatusView.setVisibility(View.GONE);
                    viewHolder.replyView.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.replyStatusView.setVisibility(View.VISIBLE);
                viewHolder.replyView.setVisibility(View.GONE);
                viewHolder.replyStatusView.setText(R.string.string_reminder_reply);
            }
            // A new listener is set on every bind, replacing the one from the row's previous
            // binding, so the click always uses the currently bound reminder.
            viewHolder.replyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The click is reported first, then a controller is built from the reminder's
                    // id, user id and view_id, and it requests the IM condition.
                    OrderBinderUtil.reportOrderTab(context, shopId, "", "");
                    ReminderReplyController controller =
                            new ReminderReplyController(v.getContext(), reminder.reminderId, reminder.wmUserId, reminder.view_id);
                    controller.requestImCondition();
                }
            });
        }
    }

    final class ReminderViewHolder extends BaseViewHolder<Order> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View container;
        public TextView titleView;
        public TextView timeView;
        public TextView replyStatusView;
        public TextView replyView;
        public View backgroundView;

        public Reminder reminder;

        public ReminderViewHolder(@NonNull View itemView) {
            super(itemView);
            Object[] args = {ReminderViewBinder.this, itemView};
            // As in bindReminderView, a supported PatchProxy dispatch returns before the child
            // views are looked up.
            if(PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
                return;
            }
            container = itemView.findViewById(R.id.reminder_item);
            titleView = (TextView) itemView.findViewById(R.id.tv_reminder_title);
            timeView = (TextView) itemView.findViewById(R.id.tv_reminder_time);
            replyStatusView = (TextView) itemView.findViewById(R.id.tv_reminder_reply_status);
            replyView = (TextView) itemView.findViewById(R.id.tv_reminder_reply);
            backgroundView = itemView.findViewById(R.id.grep_bg);
            // The reply button background is set once here rather than on each bind.
            replyView.setBackgroundResource(OrderDrawableRes.getReminderButtonBg());
        }

        @Override
        public void bindData(Order o, int p) {
            // Rows backed by any other Order type are hidden, so this holder shows content only
            // for Reminder items.
            if(o instanceof Reminder) {
                show();
                reminder = (Reminder) o;
                bindReminderView(context, this, reminder);
                // Runs after the reminder views are bound, passing the order and the background
                // view to OrderBinderUtil to set the item's visibility state.
                OrderBinderUtil.updateOrderItemVisibility(o, backgroundView);
            } else {
                hide();
            }
        }
    }

}
