/*
 * Reacts to a successful phone binding by recording the bound number with UserCenter2 and then
 * closing the activity that ran the binding flow.
 */
package com.sankuai.wme.flutter.plugins.business.account;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.BindPhoneCallback;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;

public final class LoginResultCallback implements BindPhoneCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7654778439979315829L);
    }
    @Override
    public final void onPhoneBound(FragmentActivity fragmentActivity, String str) {
        // The number is stored before the null check, so it is kept even when no activity is
        // passed in to finish.
        UserCenter2.setBindPhone(str);
        if (fragmentActivity != null) {
            fragmentActivity.finish();
        }
    }

    @Override
    public final void onBindFailed(FragmentActivity activity, Throwable error) {

    }
}
