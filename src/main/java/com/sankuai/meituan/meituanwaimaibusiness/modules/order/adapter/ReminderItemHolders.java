package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.Reminder;

/**
 * Row holders of the reminder lists: an order row that also carries its reminder.
 */
public final class ReminderItemHolders {

    private ReminderItemHolders() {
    }

    public static class ReminderItemHolder extends OrderItemHolders.ItemHolder {
        public Reminder reminder;

        public ReminderItemHolder(OrderItemHolders.ItemHolder inner) {
            super(inner);
        }
    }
}
