/*
 * Implements OperatorProvider by forwarding each call to the shared OperatorLoginCenter, to
 * OperatorLoginUtil, to the mobile operator presenter or to OneKeyLoginHelper. It keeps no state
 * of its own. Several method names do not match what they return, so rely on each method's target
 * as given below.
 */
package com.meituan.passport.onekeylogin.moduleinterface;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.LoginActivity;
import com.meituan.passport.interfaces.OperatorProvider;
import com.meituan.passport.interfaces.LoginCallback;
import com.meituan.passport.interfaces.UmcLoginListener;
import com.meituan.passport.login.fragment.presenter.RecommendOperatorContract;
import com.meituan.passport.onekeylogin.MobileOperatorLoginPresenter;
import com.meituan.passport.onekeylogin.OperatorLoginCenter;
import com.meituan.passport.onekeylogin.OneKeyLoginHelper;
import com.meituan.passport.onekeylogin.OperatorLoginUtil;
import com.meituan.passport.plugins.LoginConfigCallback;

public class OperatorModuleInterface implements OperatorProvider {
    static {
        Paladin.record(-4122277520552030046L);
    }
    @Override
    public void startLogin(final FragmentActivity activity) {
        // Only initialises the login center with the activity; no dialog or login is started here.
        OperatorLoginCenter.INSTANCE.init(activity);
    }

    @Override
    public boolean isEnabled() {
        return OperatorLoginCenter.INSTANCE.supportOperatorLogin();
    }

    @Override
    public LoginConfigCallback getLoginPlugin(Context context) {
        return OperatorLoginUtil.getInstance(context).getLoginConfigCallback();
    }

    @Override
    public void loginWithPlugin(String source, LoginActivity.PreloginListener preloginListener) {
        // Uses the context held by ContextHolder, not a caller's context, to init and prelogin for
        // the given source.
        OperatorLoginCenter.INSTANCE.initAndPrelogin(ContextHolder.getContext(), source, preloginListener);
    }

    @Override
    public String getUuid() {
        // Returns the China Mobile security phone from the center.
        return OperatorLoginCenter.INSTANCE.getChinaMobileSecurityPhone();
    }

    @Override
    public int getType() {
        // Returns the center's prelogin state.
        return OperatorLoginCenter.INSTANCE.getPreloginState();
    }

    @Override
    public String getAppKey() {
        // Returns the center's security phone scene type.
        return OperatorLoginCenter.INSTANCE.getSecurityPhoneSceneType();
    }

    @Override
    public long getTimestamp() {
        // Returns the value of beginGetPhoneNumTime from the center.
        return OperatorLoginCenter.INSTANCE.beginGetPhoneNumTime();
    }

    @Override
    public void setup(Context context, LoginCallback loginCallback) {
        OperatorLoginCenter.INSTANCE.addOperatorInitListener(context, loginCallback);
    }

    @Override
    public void registerCallback(LoginCallback loginCallback) {
        // Removes the callback from the center's init listeners, undoing what setup added.
        OperatorLoginCenter.INSTANCE.removeOperatorInitListener(loginCallback);
    }

    @Override
    public RecommendOperatorContract.RecommendPresenter createPresenter(Fragment fragment, RecommendOperatorContract.RecommendView recommendView) {
        return new MobileOperatorLoginPresenter(fragment, recommendView);
    }

    @Override
    public void startVerify(String source, int preType, Fragment fragment, RecommendOperatorContract.RecommendPresenter mediator) {
        // Hands the same arguments to the helper's login failure handling.
        OneKeyLoginHelper.handleLoginFailure(source, preType, fragment, mediator);
    }

    @Override
    public void setUmcListener(UmcLoginListener listener) {
        // Passes the listener to obtainPhoneResult on the util for the held context.
        OperatorLoginUtil.getInstance(ContextHolder.getContext()).obtainPhoneResult(listener);
    }
}
