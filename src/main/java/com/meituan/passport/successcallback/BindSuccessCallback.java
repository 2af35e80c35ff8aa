package com.meituan.passport.successcallback;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.passport.exception.skyeyemonitor.module.OauthUnbindedMonitor;
import com.meituan.passport.pojo.User;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.OauthUtil;

/**
 * Success of a login that bound a phone number to a third-party account: the user is logged in
 * (source 600 for WeChat, 700 otherwise, as the bind pages use) with the given user creation
 * source (0 login, 3 sign-up), the bind is reported and the page closes.
 */
public class BindSuccessCallback extends BaseSuccessCallback<User> {
    private final int userCreationSource;
    private final String loginType;
    private final String currentPage;

    public BindSuccessCallback(FragmentActivity activity, int userCreationSource, String loginType, String currentPage) {
        super(activity);
        this.userCreationSource = userCreationSource;
        this.loginType = loginType;
        this.currentPage = currentPage;
    }

    @Override
    public void onSuccess(User user, Fragment fragment) {
        if (fragment != null) {
            onSuccess(user, fragment.getActivity());
        }
    }

    @Override
    public void onSuccess(User user, FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        OauthUnbindedMonitor.reportSuccess(loginType);
        OauthUtil.setOauthResult(true);
        LoadingHelper.getInstance().reportLoginSuccess(activity, currentPage, loginType);
        LoginUtils.login(user, activity, TextUtils.equals(loginType, "weixin") ? 600 : 700, userCreationSource, true);
    }
}
