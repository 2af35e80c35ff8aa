package com.meituan.epassport.manage;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import com.meituan.epassport.base.network.model.NeedChangeModel;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.rx.RxTransformer;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.passport.login.EPassportUtil;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A sign-in the server answers with "password too weak" opens the change-password dialog over the
 * login screen; submitting a new password shows the loading dialog while the change is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class WeakPasswordFragmentTest {

    @Test
    public void submittingANewPasswordShowsTheLoadingDialog() {
        EPassportUtil.init(RuntimeEnvironment.getApplication());
        WMECustomLoginActivity login = Robolectric.buildActivity(WMECustomLoginActivity.class).setup().get();
        WMECustomLoginFragment loginView = (WMECustomLoginFragment) login.getSupportFragmentManager()
                .findFragmentById(R.id.elogin_fragment_container);
        // The sign-in answer as the login presenter passes it on: its password must be changed.
        TokenBaseModel token = new TokenBaseModel();
        NeedChangeModel needChange = new NeedChangeModel();
        needChange.setNeedChangePassword(true);
        token.setNeedChange(needChange);
        RxTransformer.filterWeakPassword(loginView, token, loginView::onLoginSuccess);
        ShadowLooper.idleMainLooper();

        WeakPasswordFragment weak = (WeakPasswordFragment) login.getSupportFragmentManager()
                .findFragmentByTag(WeakPasswordFragment.class.getSimpleName());
        View form = weak.getView();
        ((EditText) form.findViewById(R.id.origin_pwd)).setText("abc123");
        ((EditText) form.findViewById(R.id.new_pwd)).setText("newpass123");
        form.findViewById(R.id.complete_button).performClick();

        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest instanceof ProgressDialog && latest.isShowing());
    }
}
