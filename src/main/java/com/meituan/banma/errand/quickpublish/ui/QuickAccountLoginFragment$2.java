/*
 * Click listener for the login button that runs the fragment's onLoginClick steps inline, with
 * validateInputs expanded in place. It clears the old error, reads and trims the account, password
 * and, only while the captcha row is visible, the code. Each value is stored on the fragment. The
 * listener then calls the model's login only when every check passes, and records a click event
 * every time.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.text.TextUtils;
import android.view.View;

import com.meituan.banma.errand.common.utility.ToastUtil;
import com.meituan.banma.errand.quickpublish.utility.AccountTypeUtil;
import com.meituan.banma.errand.quickpublish.utility.PageTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class QuickAccountLoginFragment$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final QuickAccountLoginFragment this$0;

    public QuickAccountLoginFragment$2(QuickAccountLoginFragment this_) {
        this.this$0 = this_;
    }

    @Override
    public final void onClick(View view) {
        Exist.check(Exist.isEnabled() ? 1 : 0);
        // Starts false, so any failed check skips the login call.
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9156d8a324f32d3162a0445eccbd111f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9156d8a324f32d3162a0445eccbd111f", new Class[]{View.class}, Void.TYPE);
            return;
        }
        QuickAccountLoginFragment quickAccountLoginFragment = this.this$0;
        // Same redirect key as onLoginClick, so a patch there covers this button too.
        if (PatchProxy.isSupport(new Object[0], quickAccountLoginFragment, QuickAccountLoginFragment.changeQuickRedirect, false, "5f5cb3e3c3252cc256f88e16b5facdeb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], quickAccountLoginFragment, QuickAccountLoginFragment.changeQuickRedirect, false, "5f5cb3e3c3252cc256f88e16b5facdeb", new Class[0], Void.TYPE);
            return;
        }
        // Hides the previous server error before the new attempt.
        quickAccountLoginFragment.errorTextView.setVisibility(View.GONE);
        // Key shared with validateInputs: a patched validator's boolean decides whether login
        // runs.
        if (PatchProxy.isSupport(new Object[0], quickAccountLoginFragment, QuickAccountLoginFragment.changeQuickRedirect, false, "89add96413158c4b58df72572b5d550e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            z = ((Boolean) PatchProxy.accessDispatch(new Object[0], quickAccountLoginFragment, QuickAccountLoginFragment.changeQuickRedirect, false, "89add96413158c4b58df72572b5d550e", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            // Stored on the fragment so the captcha listener and the error handler reuse the same
            // trimmed name.
            quickAccountLoginFragment.accountName = quickAccountLoginFragment.accountNameView.getText().toString().trim();
            if (TextUtils.isEmpty(quickAccountLoginFragment.accountName)) {
                ToastUtil.show(quickAccountLoginFragment.getActivity(), "账号为空！", true);
            } else {
                quickAccountLoginFragment.password = quickAccountLoginFragment.passwordView.getText().toString().trim();
                if (TextUtils.isEmpty(quickAccountLoginFragment.password)) {
                    ToastUtil.show(quickAccountLoginFragment.getActivity(), "密码为空！", true);
                } else if (quickAccountLoginFragment.verifyLayout.getVisibility() == View.VISIBLE) {
                    quickAccountLoginFragment.verifyCode = quickAccountLoginFragment.verifyCodeView.getText().toString().trim();
                    if (TextUtils.isEmpty(quickAccountLoginFragment.verifyCode)) {
                        ToastUtil.show(quickAccountLoginFragment.getActivity(), "验证码为空", true);
                    } else {
                        z = true;
                    }
                } else {
                    z = true;
                }
            }
        }
        if (z) {
            quickAccountLoginFragment.quickPublishModel.login(quickAccountLoginFragment.accountName, quickAccountLoginFragment.password, quickAccountLoginFragment.verifyCode);
        }
        // Recorded on every tap, including taps that fail validation. The parameters are derived
        // from the fragment's accountType.
        PageTracker.trackClick(quickAccountLoginFragment, "paotui_b_outacctlogin_login_ck", "", AccountTypeUtil.getStatisticsParams(quickAccountLoginFragment.accountType));
    }
}
