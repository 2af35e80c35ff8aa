/*
 * Declares what a login provider must supply to the passport flow. It covers setup and enablement
 * with a login callback, and the identifiers a request needs (uuid, timestamp, app key, type). It
 * also covers entry points to start login or verification from an activity, a fragment or a
 * plugin, plus hooks that hand back a login-result listener, a plugin config and a presenter for
 * the recommend screen. No call order is fixed here; each implementation decides it.
 */
package com.meituan.passport.interfaces;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.passport.LoginActivity;
import com.meituan.passport.login.fragment.presenter.RecommendOperatorContract;
import com.meituan.passport.plugins.LoginConfigCallback;

public interface OperatorProvider {

    void setup(Context context, LoginCallback callback);

    boolean isEnabled();

    void registerCallback(final LoginCallback callback);

    String getUuid();

    long getTimestamp();

    String getAppKey();

    void startLogin(final FragmentActivity activity);

    int getType();

    void loginWithPlugin(final String loginType, final LoginActivity.PreloginListener callback);

    void startVerify(final String loginType, final int subLoginType,
            final Fragment fragment, RecommendOperatorContract.RecommendPresenter presenter);

    void setUmcListener(UmcLoginListener listener);

    LoginConfigCallback getLoginPlugin(Context context);

    RecommendOperatorContract.RecommendPresenter createPresenter(Fragment parent, RecommendOperatorContract.RecommendView view);
}
