/*
 * Shows a reminder list by placing a ReminderListFragment in the activity_remind_list layout.
 * onCreate sets the layout, then setWebFragment gives the fragment reminder type 2 and puts it
 * into the fragment_content container. Each method first asks PatchProxy whether a patch handles
 * the call and, if so, hands it over.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.reminder;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class ReminderListActivity extends BaseTitleBackActivity {
    /**
     * Static hook shared by all instances and passed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReminderListActivity() {
        // No return follows this dispatch because the constructor has no further body to skip.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "866c6accd9a9300ae24350b29cee7847", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "866c6accd9a9300ae24350b29cee7847", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        // A hot-fix patch, when installed, replaces this method's body
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "1866ac29d86148144cbddf22c56d6e7e", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "1866ac29d86148144cbddf22c56d6e7e", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The layout is set before setWebFragment so the fragment_content container the
        // transaction fills is in place.
        setContentView(R.layout.activity_remind_list);
        setWebFragment();
    }

    private void setWebFragment() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13ba44b092cca4930bc18a9a39ae3194", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13ba44b092cca4930bc18a9a39ae3194", new Class[0], Void.TYPE);
            return;
        }
        Bundle bundle = new Bundle();
        // The reminder type goes in through the arguments Bundle, so Android keeps it if the
        // fragment is recreated.
        bundle.putInt("arg_reminder_type", 2);
        ReminderListFragment reminderListFragment = new ReminderListFragment();
        reminderListFragment.setArguments(bundle);
        // replace removes any fragment already in the container. commitAllowingStateLoss does not
        // throw after the state is saved, but the change may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, reminderListFragment).commitAllowingStateLoss();
    }
}
