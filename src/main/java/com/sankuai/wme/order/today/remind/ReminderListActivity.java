/*
 * Shows the reminder list as a ReminderListFragment: onCreate sets the layout and then replaces
 * fragment_content with the fragment, configured through its arguments with reminder type 2, and
 * onResume logs a page view before the base resume. Each method first checks PatchProxy.isSupport
 * and, when it returns true, hands the call to PatchProxy.accessDispatch and skips its own body.
 */
package com.sankuai.wme.order.today.remind;

import android.os.Bundle;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.order.view.proceed.ReminderListFragment;

public class ReminderListActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("037eb10b70b56d77e293f1157bd8e2dd");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] os = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = ReminderListActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c6fd097359d6c8a07f31a7cda5035794",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "c6fd097359d6c8a07f31a7cda5035794");
            return;
        }
        super.onCreate(savedInstanceState);

        // The layout must be in place before setWebFragment, because its transaction targets
        // R.id.fragment_content inside it.
        setContentView(b.a(R.layout.activity_remind_list));
        setWebFragment();
    }

    private void setWebFragment() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ReminderListActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "edd01a7bdf3ab9b87e32b10b1b592d9e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "edd01a7bdf3ab9b87e32b10b1b592d9e");
            return;
        }
        Bundle arg = new Bundle();
        // The fragment reads this bundle as its arguments, so the key and the value 2 must match
        // what ReminderListFragment expects.
        arg.putInt("arg_reminder_type", 2);

        ReminderListFragment fragment = new ReminderListFragment();
        fragment.setArguments(arg);

        // replace removes whatever already sits in fragment_content, so a recreated activity ends
        // with one list fragment; commitAllowingStateLoss lets the commit proceed even after state
        // has been saved, at the risk of the change being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ReminderListActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "13a958e5bd9370349cd7144f8ecb60a2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "13a958e5bd9370349cd7144f8ecb60a2");
            return;
        }
        OceanTracker.trackPageView(this, "c_zlql1bdu");
        super.onResume();
    }
}
