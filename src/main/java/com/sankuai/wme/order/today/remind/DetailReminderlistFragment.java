/*
 * Fragment variant of the reminder list that reloads its paged data every time it starts. All
 * other behaviour comes from ReminderListFragment.
 */
package com.sankuai.wme.order.today.remind;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.view.proceed.ReminderListFragment;

public class DetailReminderlistFragment extends ReminderListFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("c96b72690b92fb7618c805a7ce5365e8");
    }

    @Override
    public void onStart() {
        // If PatchProxy reports a replacement for this method, the call goes there instead. The
        // start logic below is then skipped entirely, including super.onStart().
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02d9c6056f9bcfe6daba191f8f566a8e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02d9c6056f9bcfe6daba191f8f566a8e");
            return;
        }
        super.onStart();
        // Runs after super.onStart() so the base fragment has finished starting before the
        // paging loader refreshes.
        getPagingLoader().refresh();
    }
}
