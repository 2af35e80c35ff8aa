/*
 * Shows the login history screen: after the base activity's own setup in super.onCreate, onCreate
 * only sets the content layout, whose id is resolved through PaladinResolver.
 */
package com.sankuai.wme.me.account;

import android.os.Bundle;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;

public class LoginHistoryActivity extends BaseTitleBackActivity {
    /**
     * Hook read by onCreate: when PatchProxy.isSupport accepts the call, accessDispatch handles it
     * and the shown body, including super.onCreate and setContentView, is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("6ce63d284a6e659feef376256e570db6");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3723e949a868b283af41a59e0dae09e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3723e949a868b283af41a59e0dae09e6");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolveResource(R.layout.activity_login_history));
    }
}
