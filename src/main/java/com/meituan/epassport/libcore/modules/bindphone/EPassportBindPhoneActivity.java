/*
 * Hosts the phone-binding screen. The CURRENT_ACCOUNT_ALREADY_BINDED intent extra, which defaults
 * to false, picks the re-bind fragment when true and the first-time bind fragment otherwise, and
 * that fragment is placed in the container.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.constants.BizConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportBindPhoneActivity extends AppCompatActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("eaa9af2ac93ce95fd1f84fd9c0492e0c");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0039db9e84255607d5bb33d096ad812f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0039db9e84255607d5bb33d096ad812f");
            return;
        }
        super.onCreate(savedInstanceState);
        BaseFragment fragment = getIntent().getBooleanExtra(BizConstants.CURRENT_ACCOUNT_ALREADY_BINDED, false) ?
                EPassportReBindPhoneFragment.instance() : EPassportBindPhoneFragment.instance();
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(b.a(R.layout.epassport_activity_bind_mobile));
        // commitNowAllowingStateLoss applies the replace synchronously. Because it runs on every
        // onCreate, a recreated activity also gets a new fragment instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNowAllowingStateLoss();
    }

}
