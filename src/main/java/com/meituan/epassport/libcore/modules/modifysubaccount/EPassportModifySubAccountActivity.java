/*
 * Hosts the sub-account editing screen. It drops the title bar, inflates its layout, and on first
 * creation places the fragment from EPassportModifySubAccountFragment.instance() into
 * R.id.container.
 */
package com.meituan.epassport.libcore.modules.modifysubaccount;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportModifySubAccountActivity extends AppCompatActivity {


    static {
        b.a("2791f0026e090fa8f5a4a37e8594f382");
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When a redirect applies, the dispatched code runs instead, and neither super.onCreate
        // nor the setup below happens here.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "59e39155ae51b7aa214185d44d628abe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "59e39155ae51b7aa214185d44d628abe");
            return;
        }

        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses window feature requests once
        // content has been set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(b.a(R.layout.epassport_activity_modify_sub_account));
        // Commits at once and tolerates saved state, so the fragment is in place when onCreate
        // returns. A restored activity keeps the fragment the manager has already restored.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, EPassportModifySubAccountFragment.instance()).commitNowAllowingStateLoss();
        }
    }


}
