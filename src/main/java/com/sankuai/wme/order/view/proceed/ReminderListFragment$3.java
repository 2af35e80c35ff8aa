/*
 * Opens ReminderListActivity from the fragment's current activity when the view it is attached to
 * is clicked.
 */
package com.sankuai.wme.order.view.proceed;

import android.content.Intent;
import android.view.View;

import com.sankuai.wme.order.today.remind.ReminderListActivity;

public final class ReminderListFragment$3 implements View.OnClickListener {
    private final ReminderListFragment fragment;

    public ReminderListFragment$3(ReminderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // getActivity() is null while the fragment is detached, so a click then does nothing.
        if (fragment.getActivity() != null) {
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), ReminderListActivity.class);
            fragment.getActivity().startActivity(intent);
        }
    }
}
