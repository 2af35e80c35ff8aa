/*
 * Hosts the merchant sign-up screen. It drops the window title and inflates the shared container
 * layout. On a fresh start only, it places a sign-up fragment built with the localized
 * registration title, an empty subtitle and the go-to-login link shown.
 */
package com.meituan.epassport.base.signup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportSignUpActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(440514022988699089L);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this call has to stay ahead
        // of the layout inflation.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Paladin.trace(R.layout.epassport_activity_common_layout));
        // A non-null bundle means the fragment manager restores the earlier fragment with its
        // saved fields, so a second one is not added on top.
        if (savedInstanceState == null) {
            EPassportSignUpFragment mEPassportSignUpFragment=EPassportSignUpFragment.instance(EpassportTextUtils.getI18nText("ep_sdk_merchant_registration_process","商家注册"),"",true);
            // The commit runs synchronously and still succeeds if state was already saved; a
            // restored activity keeps the fragment the manager has already restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.container,mEPassportSignUpFragment).commitNowAllowingStateLoss();
        }
    }
}
