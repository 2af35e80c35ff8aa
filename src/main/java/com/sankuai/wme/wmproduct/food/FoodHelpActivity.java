/*
 * Shows the activity_food_help layout inside the base title-and-back activity and runs Butter
 * Knife binding on it. The class is marked deprecated.
 */
package com.sankuai.wme.wmproduct.food;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;

@Deprecated
public class FoodHelpActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("6457c2d99af933273e8d806400eae720");
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patched onCreate returns here without reaching super.onCreate, so the dispatched code
        // has to make that call itself.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a6ea0da9c774d1767acbd67e2da8d91", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a6ea0da9c774d1767acbd67e2da8d91");
            return;
        }
        super.onCreate(bundle);
        setContentView(com.meituan.android.paladin.b.a(R.layout.activity_food_help));
        // Binding must follow setContentView, because Butter Knife finds views in the layout
        // already set on the activity.
        ButterKnife.bind(this);
    }
}
