/*
 * Opens the sub-account registration screen as a title-less activity whose container holds
 * EPassportRegisterSubAccountFragment.
 */
package com.meituan.epassport.libcore.modules.registersubaccount;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportRegisterSubAccountActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("46da96ecbd2d13391de07001def1881c");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // If PatchProxy has a redirect for onCreate, it runs instead, and neither the layout nor
        // the fragment is set up here.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0349c392c04c917fba5b7be383b104c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0349c392c04c917fba5b7be383b104c0");
            return;
        }
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because a window feature cannot be requested after
        // content exists.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(b.a(R.layout.epassport_activity_register_sub_account));
        // The fragment is added only on first creation, so a restored one is kept across
        // recreation, and the commit is synchronous even after the state is saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, EPassportRegisterSubAccountFragment.instance()).commitNowAllowingStateLoss();
        }
    }
}
