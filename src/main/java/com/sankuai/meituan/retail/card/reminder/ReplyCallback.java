/*
 * Carries the reminder status fetched by ReminderPresenter back to the manager, which then decides
 * whether to ask about the IM switch or to open the reply options. The callback is tied to the
 * lifecycle owner given at construction.
 */
package com.sankuai.meituan.retail.card.reminder;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;

final class ReplyCallback extends LifecycleCallback<ReminderPresenter.ReminderStatus> {

    private final RetailReminderReplyManager manager;

    ReplyCallback(final RetailReminderReplyManager manager, final LifecycleOwner lifecycle) {
        super(lifecycle);

        this.manager = manager;
    }

    @Override
    public final void handleResult(@NonNull ReminderPresenter.ReminderStatus reminderStatus) {
        manager.handleSwitchAction(reminderStatus.state);
    }

    @Override
    public final void handleComplete() {

    }
}
