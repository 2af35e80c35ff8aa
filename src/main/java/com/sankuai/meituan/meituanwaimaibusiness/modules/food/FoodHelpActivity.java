/*
 * Deprecated activity that only sets the activity_food_help layout as its content and runs Butter
 * Knife binding on itself. It declares no bound views or click handlers of its own.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;

import pnf.this_.object.does.not.Exist;

@Deprecated
public class FoodHelpActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FoodHelpActivity() {
        // When a patch is installed for the constructor, PatchProxy dispatches to it. Otherwise
        // construction does nothing extra.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f49f425974b9df6c78db985505ab190", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f49f425974b9df6c78db985505ab190", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "cc08532cc3ed1cd8b6d11681d07dbb07", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "cc08532cc3ed1cd8b6d11681d07dbb07", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_food_help);
        // Must come after setContentView, because binding looks up views in the layout that was
        // just set.
        ButterKnife.bind(this);
    }
}
