/*
 * Hosts the login-or-sign-up fragment in a container without a title bar and routes activity
 * results to a fragment tagged "sso" when one is attached.
 */
package com.meituan.epassport.base.loginandsignup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportLoginOrSignUpActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6647490593841017753L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView installs the decor, so this call
        // has to stay ahead of it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Paladin.trace(R.layout.epassport_activity_common_layout));

        EPassportLoginOrSignUpFragment fragment = EPassportLoginOrSignUpFragment.instance();
        // Runs the transaction at once and does not throw if state was already saved; on
        // recreation a fresh fragment replaces any restored one.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNowAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These PrivacyAspect calls bracket the handling; afterActivityResult runs on both exit
        // paths, so any new return must call it too.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);

        if (getSupportFragmentManager().findFragmentByTag("sso") != null) {
            getSupportFragmentManager().findFragmentByTag("sso").onActivityResult(requestCode, resultCode, data);
            PrivacyAspect.afterActivityResult();
            return;
        }
        PrivacyAspect.afterActivityResult();

    }
}
