/*
 * Shows a title-less screen whose layout holds a container, and fills that container with the
 * fragment from EPassportWaiMaiVerifyFragment.instance(). Nothing is done in the activity after
 * the fragment is placed.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportWaiMaiVerifyActivity extends AppCompatActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("3bb73cc43ba59122b76ad1cb93c623af");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Hot-patch hook: a loaded patch replaces this method's body
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                "fb4ee76f03aa18d75dbaba0e4c25f9eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                    false, "fb4ee76f03aa18d75dbaba0e4c25f9eb");
        } else {
            super.onCreate(savedInstanceState);

            // This has to run before setContentView, because Android throws if a window feature is
            // requested after content is set.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(b.a(R.layout.epassport_activity_waimai_verify));

            // The replace swaps out any fragment already in the container, such as one restored
            // after recreation, rather than stacking a second one. The commit runs at once and
            // does not throw if state was already saved.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, EPassportWaiMaiVerifyFragment.instance())
                    .commitNowAllowingStateLoss();
        }
    }
}
