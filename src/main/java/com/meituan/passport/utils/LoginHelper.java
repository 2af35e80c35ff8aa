package com.meituan.passport.utils;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.LoginActivity;
import com.meituan.passport.RecommendHelper;
import com.meituan.passport.interfaces.OperatorProvider;
import com.meituan.passport.login.fragment.presenter.RecommendOperatorContract;
import com.meituan.passport.login.LoginRecord;
import com.meituan.passport.oauthlogin.OAuthLoginCallback;
import com.meituan.passport.onekeylogin.OperatorLoginCenter;

import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;
import java.util.Map;

/**
 * Operator (one-key) login state as the login pages and reporters read it.
 */
public final class LoginHelper {

    /** Masked phone number the operator SDK returned; "" when there is none. */
    public static String getOperatorMaskPhone() {
        return PassportProviderHelper.getOperatorLoginPhone();
    }

    public static String getPhoneNumber() {
        return getOperatorMaskPhone();
    }

    /** True once the operator has supplied a masked phone number to log in with. */
    public static boolean isOperatorLoginSupported() {
        return !TextUtils.isEmpty(getOperatorMaskPhone());
    }

    public static boolean isSupportOperatorLogin() {
        return isOperatorLoginSupported();
    }

    public static boolean isOperatorAvailable() {
        return isOperatorLoginSupported();
    }

    /** Reports a passport event with its parameters (may be null). */
    public static void report(String event, Map<String, String> params) {
        Utils.reportEvent(ContextHolder.getContext(), event, params);
    }

    /**
     * Shows the login page's first page: the recommended accounts in recommend mode, else the
     * one-key operator login when the operator offers it, else the SMS code login.
     */
    public static void startLogin(LoginActivity activity, Map<String, String> params) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LoginRecord.LoginType loginType;
        if (RecommendHelper.getInstance().isRecommendMode()) {
            loginType = LoginRecord.LoginType.RECOMMEND;
        } else if (isOperatorLoginSupported()) {
            loginType = LoginRecord.LoginType.CHINA_MOBILE;
        } else {
            loginType = LoginRecord.LoginType.DYNAMIC;
        }
        activity.switchToFirstFragment(loginType);
    }

    /** Switches the login page to the one-key operator login. */
    public static void showOperatorLogin(LoginActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.switchToFirstFragment(LoginRecord.LoginType.CHINA_MOBILE);
    }

    /**
     * The operator SDK's phone number state as the operator login provider reports it; 1 (SDK not
     * initialised) when no provider is registered.
     */
    public static int getPhoneState() {
        OperatorProvider provider = getOperatorProvider();
        return provider == null ? 1 : provider.getType();
    }

    /** When the last fetch of the operator's masked phone number began (ms); 0 before any. */
    public static long getBeginGetPhoneNumTime() {
        return OperatorLoginCenter.INSTANCE.beginGetPhoneNumTime();
    }

    /** The operator (one-key) login provider registered under "passport.operatorlogin", or null. */
    public static OperatorProvider getOperatorProvider() {
        List<OperatorProvider> services;
        try {
            services = ServiceLoader.getServices(OperatorProvider.class, PassportConstants.operatorLoginKey);
        } catch (Exception e) {
            services = null;
        }
        return services == null || services.isEmpty() ? null : services.get(0);
    }

    /**
     * The intent that starts the third-party (OAuth) login of the provider, such as WeChat or QQ.
     * The third-party login SDKs are not part of this build, so there is none: callers take their
     * "login not available" path.
     */
    public static Intent getOauthIntent(String provider) {
        return null;
    }

    /** Whether third-party (OAuth) login can be offered: a provider's login can be started. */
    public static boolean isOAuthEnabled() {
        return getOauthIntent("weixin") != null || getOauthIntent("tencent") != null;
    }

    /** The operator login presenter of the registered operator provider, or null without one. */
    public static RecommendOperatorContract.RecommendPresenter createRecommendPresenter(Fragment parent,
            RecommendOperatorContract.RecommendView view) {
        OperatorProvider provider = getOperatorProvider();
        return provider == null ? null : provider.createPresenter(parent, view);
    }

    /**
     * Result of the third-party (OAuth) login that a login page started (request code 1): a
     * granted authorization logs in with it, under the page's login type.
     */
    public static void handleActivityResult(Fragment fragment, String loginType, int requestCode, int resultCode,
            Intent data) {
        new OAuthLoginCallback().onActivityResult(fragment, loginType, requestCode, resultCode, data);
    }
}
