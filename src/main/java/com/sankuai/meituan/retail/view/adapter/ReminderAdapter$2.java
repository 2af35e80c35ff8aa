/*
 * Forwards a click to the adapter's current listener as onEnterGroupClick with the reminder
 * captured when the row was bound, and does nothing while that listener is null.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.domain.bean.IMStrongReminderInfo;

// Click handler of the "enter group" button of a reminder item.
public final class ReminderAdapter$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReminderAdapter adapter;
    /**
     * Fixed at construction, so each bind makes a new handler instead of updating this one.
     */
    public final IMStrongReminderInfo info;

    public ReminderAdapter$2(ReminderAdapter reminderAdapter, IMStrongReminderInfo iMStrongReminderInfo) {
        this.adapter = reminderAdapter;
        this.info = iMStrongReminderInfo;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so reassigning it on the adapter affects rows
        // already shown.
        if (ReminderAdapter.getListener(this.adapter) != null) {
            ReminderAdapter.getListener(this.adapter).onEnterGroupClick(this.info);
        }
    }
}
