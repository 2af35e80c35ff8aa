/*
 * Shows a ResponsibilityFragment configured with responsibility type 1: onCreate sets
 * activity_responsible_list as the layout, then setWebFragment replaces fragment_content with the
 * fragment. Both methods first check PatchProxy.isSupport and, when it returns true, hand the call
 * to PatchProxy.accessDispatch and return early.
 */
package com.sankuai.wme.order.today.responsibility;

import android.os.Bundle;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.order.view.proceed.ResponsibilityFragment;

public class ResponsibleListActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("040e1de53d1182358109afecaff66732");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] os = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = ResponsibleListActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8d1e2ed28c9f3321128d9ec7ddce426d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "8d1e2ed28c9f3321128d9ec7ddce426d");
            return;
        }
        super.onCreate(savedInstanceState);

        // The layout has to be set before setWebFragment, since the transaction targets
        // R.id.fragment_content in it.
        setContentView(b.a(R.layout.activity_responsible_list));
        setWebFragment();
    }
    private void setWebFragment() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ResponsibleListActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "f55e732eec511725538fbf80f24c1709",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "f55e732eec511725538fbf80f24c1709");
            return;
        }
        Bundle arg = new Bundle();
        arg.putInt("arg_responsibility_type", 1);

        ResponsibilityFragment fragment = new ResponsibilityFragment();
        fragment.setArguments(arg);

        // replace drops any fragment already in the container, so a recreated activity ends up
        // with a single ResponsibilityFragment; commitAllowingStateLoss avoids an exception when
        // state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, fragment).commitAllowingStateLoss();
    }
}
