/*
 * Hosts the password-change screen: it hides the window title, inflates a layout with a container
 * view, and puts a new EPassportModifyPasswordFragment into that container. The fragment does all
 * the real work.
 */
package com.meituan.epassport.libcore.modules.modifypassword;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportModifyPasswordActivity extends AppCompatActivity {
    static {
        PaladinResolver.register("a1761cc5edcefa326030d5f8032a3550");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public EPassportModifyPasswordActivity() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When a replacement for this method is registered through changeQuickRedirect, PatchProxy
        // runs it instead and the normal body is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1492a9640fd6ff033c5669a39321ad54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1492a9640fd6ff033c5669a39321ad54");
            return;
        }
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features cannot be requested once
        // content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(PaladinResolver.resolve(R.layout.epassport_activity_modify_password));
        // The commit runs synchronously and does not throw if state was already saved. Because it
        // uses replace, a recreated activity swaps any restored fragment for a new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, EPassportModifyPasswordFragment.instance()).commitNowAllowingStateLoss();
    }
}
