/*
 * Keeps the title-and-back behaviour of BaseTitleBackActivity but overrides showProgress and
 * hideProgress with empty bodies, so progress requests on this activity display nothing. The
 * constructor only runs the PatchProxy check, which hands construction to a patch when one is
 * registered.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;

public class BaseEditFoodActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseEditFoodActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95ff11ca0a8be536817c41a3ac76641b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95ff11ca0a8be536817c41a3ac76641b", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void showProgress(String str) {
    }

    @Override
    public void hideProgress() {
    }
}
