/*
 * Completes a successful login for a hosting Fragment or FragmentActivity. Each onSuccess override
 * casts the result to User and checks that the host is still usable. It then logs the user in
 * through LoginUtils when the inherited shouldLogin flag is set, and reports login success with a
 * null map. If the host is detached or finishing, nothing runs, including the report.
 */
package com.meituan.passport.successcallback;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.passport.exception.skyeyemonitor.module.AccountLoginMonitor;
import com.meituan.passport.pojo.User;
import com.meituan.passport.utils.LoginUtils;

import java.util.Map;

public class UserSuccessCallback extends BaseSuccessCallback {

    public UserSuccessCallback(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public UserSuccessCallback(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(Object u, Fragment fragment) {
        // A result that is not a User throws ClassCastException here.
        showSuccessForFragment((User) u, fragment);
    }

    public void showSuccessForFragment(User user, Fragment fragment) {
        // isAdded ensures getActivity refers to an attached activity before login.
        if (fragment != null && fragment.isAdded()) {
            if (shouldLogin) {
                LoginUtils.login(user, fragment.getActivity(), 100, 100, true);
            }
            //上报登录成功
            AccountLoginMonitor.reportAccountLoginSuccess((Map) null);
        }
    }

    @Override
    public final void onSuccess(Object u, FragmentActivity act) {
        showSuccessForActivity((User) u, act);
    }

    private void showSuccessForActivity(User user, FragmentActivity act) {
        // A finishing activity gets neither the login call nor the success report.
        if (act != null && !act.isFinishing()) {
            if (shouldLogin) {
                LoginUtils.login(user, act, 100, 100, true);
            }
            //上报登录成功
            AccountLoginMonitor.reportAccountLoginSuccess((Map) null);
        }
    }

}
