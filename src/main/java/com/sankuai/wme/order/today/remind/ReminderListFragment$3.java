/*
 * Click handler that opens ReminderListActivity from the fragment's hosting activity;
 * setupEmptyView attaches it to the footer text of type 1 lists. It keeps the fragment rather than
 * the activity and looks the activity up only when clicked.
 */
package com.sankuai.wme.order.today.remind;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReminderListFragment$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ReminderListFragment fragment;

    public ReminderListFragment$3(ReminderListFragment reminderListFragment) {
        this.fragment = reminderListFragment;
    }

    @Override
    public final void onClick(View view) {
        // When a patch for this method is installed, PatchProxy runs it in place of the body
        // below.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6b63f57f8071f6bd4e70acfbe7b42037", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6b63f57f8071f6bd4e70acfbe7b42037", new Class[]{View.class}, Void.TYPE);
        } else if (this.fragment.getActivity() != null) {
            Intent intent = new Intent();
            intent.setClass(this.fragment.getActivity(), ReminderListActivity.class);
            this.fragment.getActivity().startActivity(intent);
        }
    }
}
