/*
 * Fragment variant of the responsibility list that reloads its paged data on every start. The rest
 * of its behaviour comes from ResponsibilityFragment.
 */
package com.sankuai.wme.order.today.responsibility;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.view.proceed.ResponsibilityFragment;

public class DetailResponsibilityFragment extends ResponsibilityFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("25343f2f04b3498a63e53333e75fdbd8");
    }

    @Override
    public void onStart() {
        // If PatchProxy supplies a replacement for onStart, that replacement runs instead, and
        // neither super.onStart() nor the refresh happens.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0791c7f3fd18cd98f11c4ba63f8b4615", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0791c7f3fd18cd98f11c4ba63f8b4615");
            return;
        }
        super.onStart();
        // Called after super.onStart() so that the base fragment has finished starting before the
        // paging loader reloads.
        getPagingLoader().refresh();
    }
}
