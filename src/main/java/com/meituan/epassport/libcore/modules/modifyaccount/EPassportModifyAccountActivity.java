/*
 * Hosts the account-rename screen: on creation it drops the title bar, sets the screen layout and
 * places the fragment from EPassportModifyAccountFragment.instance() into the container view.
 */
package com.meituan.epassport.libcore.modules.modifyaccount;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportModifyAccountActivity extends AppCompatActivity {

    static {
        b.a("50463a261dbfb68816bd2ce8f243d8d4");
    }
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When the patch proxy reports a replacement for this method, the call is forwarded and
        // the whole body below, super.onCreate included, is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0a094e57e31c166e6262a7431a2eaf4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0a094e57e31c166e6262a7431a2eaf4b");
            return;
        }
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(b.a(R.layout.epassport_activity_modify_account));
        // Replace discards any fragment already in the container, and commitNow attaches the new
        // one before onCreate returns.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, EPassportModifyAccountFragment.instance())
                .commitNowAllowingStateLoss();
    }

}
