/*
 * Hosts the reminder log. It inflates its layout and puts a RetailReminderListFragment in
 * fragment_content with REMINDER_TYPE_KEY set to 2, the value that fragment treats as log mode.
 * Each resume records a page view and then calls the base onResume.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.wme.ocean.OceanTracker;

public class RetailReminderListActivity extends RetailBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("04847e3ba12b8bbc4ee8a7c0c0b91070");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "41047d28fea11f3f4d6865f35f2c6e8e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "41047d28fea11f3f4d6865f35f2c6e8e");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.retail_activity_remind_list));
        setWebFragment();
    }


    private void setWebFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4fbbbf148f6e45f86937e9c9adc0819", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4fbbbf148f6e45f86937e9c9adc0819");
            return;
        }
        Bundle bundle = new Bundle();
        // 2 is the only value for which RetailReminderListFragment sets isReminderLog. That gives
        // the log variant, with header and footer refresh and no broadcast receiver.
        bundle.putInt(RetailReminderListFragment.REMINDER_TYPE_KEY, 2);
        Fragment fragment = new RetailReminderListFragment();
        // Arguments are attached before the commit so the fragment's onCreate can read them.
        // Because this runs on every onCreate, a recreated activity replaces any restored fragment
        // with a new one.
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c50580ee98fcf92bf280edc5dfb44f46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c50580ee98fcf92bf280edc5dfb44f46");
        } else {
            OceanTracker.trackPageView(this, "c_zlql1bdu");
            super.onResume();
        }
    }
}
