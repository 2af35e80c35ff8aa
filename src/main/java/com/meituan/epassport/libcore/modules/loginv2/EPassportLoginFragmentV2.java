/*
 * Runs a login screen that holds an account page and a mobile page in a pager, plus a WeChat login
 * entry. Clicks on the pages reach this fragment through listeners set on TitlePagerAdapter. They
 * go to EPassportLoginPresenterV2, as a plain login or as login-and-bind-WeChat once isBind is
 * set. Results come back through the IEPassportLoginViewV2 and IEPassportWXLoginView callbacks.
 * Each outcome is first offered to the EpassportPlugins login hook, and the default toast, dialog
 * or activity finish runs only when that hook returns false. isBindMobile and tokenModel carry a
 * token across the bind-phone activity, and interCode and mobile are recorded at mobile login so
 * success hooks receive them.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.core.error.PassportErrorHandler;
import com.meituan.epassport.core.view.extra.TabIndicator;
import com.meituan.epassport.libcore.modules.bindphonev2.EPassportBindPhoneActivityV2;
import com.meituan.epassport.libcore.modules.chooseaccount.EPassportChoseAccountFragment;
import com.meituan.epassport.libcore.modules.chooseaccount.EPassportChoseAccountLoginCallBack;
import com.meituan.epassport.libcore.modules.loginbywx.EPassportWXLoginPresenter;
import com.meituan.epassport.libcore.modules.loginbywx.IEPassportWXLoginView;
import com.meituan.epassport.libcore.modules.loginv2.model.AccountInfoNew;
import com.meituan.epassport.libcore.modules.loginv2.model.MobileInfoNew;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.thirdparty.wxapi.WXUserInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.concurrent.TimeUnit;

/**
 * Acts as the view for both presenters, so each presenter callback must tolerate the host activity
 * already finishing.
 */
public class EPassportLoginFragmentV2 extends BaseFragment implements IEPassportWXLoginView,
        IEPassportLoginViewV2 {

    private EPassportLoginPresenterV2 loginPresenter;
    private EPassportWXLoginPresenter wxLoginPresenter;

    private ViewPager mViewPager;
    private TabIndicator mTabIndicator;
    private TitlePagerAdapter mPagerAdapter;
    private ImageView closeView;
    private TextView mWaringText;
    private LinearLayout otherLoginLayout;
    private ConstraintLayout wxInfoLayout;
    private TextView wxName;

    /**
     * Set to true by the constructor, then replaced by the SHOW_OTHER_LOGIN argument in onCreate
     * and later by onWXLoginNeedBind.
     */
    private boolean isOtherLoginvisible;
    /**
     * Records whether the last code request was by voice, so that onSendSmsSuccess starts the page
     * countdown only after an SMS request.
     */
    private boolean isVoiceVerify = false;

    private static final String REMEMBER_PW = "remember_pw";
    private static final String SHOW_INTERCODE = "show_intercode";
    private static final String SHOW_OTHER_LOGIN = "show_other_login";
    private static final String HIDE_CLOSE = "hide_close";

    private boolean isShowRememberLayout;
    private boolean isShowInterCode;
    private boolean isHideClose;

    /**
     * Set to true only in onWXLoginNeedBind, and nothing in this class sets it back. From then on,
     * account and mobile logins also bind the WeChat account using wxLoginPresenter's access token
     * and open id.
     */
    private boolean isBind;
    /**
     * True between onNeedBindPhone and the next onLoginSuccess, which then stores the token
     * instead of finishing the activity.
     */
    private boolean isBindMobile;

    /**
     * Request code for the bind-phone activity, matched in onActivityResult.
     */
    public static final int BIND_MOBILE_REQUEST_CODE = 100;

    /**
     * Token held from onLoginSuccess while the bind-phone activity runs; onActivityResult
     * completes the login with it.
     */
    private TokenBaseModel tokenModel;

    /**
     * Region code and number from the latest mobile login; a non-empty mobile makes success
     * handling try the phone-aware hook first.
     */
    private int interCode;
    private String mobile;

    /**
     * Keeps the other-login row visible by default for when the fragment is created without an
     * arguments bundle.
     */
    public EPassportLoginFragmentV2() {
        isOtherLoginvisible = true;
    }

    /**
     * Defaults are no international code, no remember-password option, third-party login shown and
     * close button shown.
     */
    public static EPassportLoginFragmentV2 instance() {
        return instance(false, false, true);
    }

    public static EPassportLoginFragmentV2 instance(boolean showIntercode, boolean rememberPw, boolean showOtherLogin) {
        return instance(showIntercode, rememberPw, showOtherLogin, false);
    }

    /**
     * @param isShowIntercode       是否显示国际代码
     * @param isShowRememberPwd     是否显示记住密码
     * @param isShowOtherPartyLogin 是否显示第三方登录
     * @param isHideCloseButton     是否隐藏关闭按钮
     */
    public static EPassportLoginFragmentV2 instance(boolean isShowIntercode,
                                                    boolean isShowRememberPwd,
                                                    boolean isShowOtherPartyLogin,
                                                    boolean isHideCloseButton) {
        // Flags travel in the arguments bundle, which Android keeps when it recreates the
        // fragment, and onCreate reads them back.
        EPassportLoginFragmentV2 fragment = new EPassportLoginFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putBoolean(REMEMBER_PW, isShowRememberPwd);
        bundle.putBoolean(SHOW_INTERCODE, isShowIntercode);
        bundle.putBoolean(SHOW_OTHER_LOGIN, isShowOtherPartyLogin);
        bundle.putBoolean(HIDE_CLOSE, isHideCloseButton);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the constructor is used directly, so each flag keeps its field
        // default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isShowRememberLayout = bundle.getBoolean(REMEMBER_PW);
            isShowInterCode = bundle.getBoolean(SHOW_INTERCODE);
            isOtherLoginvisible = bundle.getBoolean(SHOW_OTHER_LOGIN);
            isHideClose = bundle.getBoolean(HIDE_CLOSE);
        }
        // Both presenters are created here, before any view exists, because the resume, pause,
        // destroy and hidden-changed overrides call them unconditionally.
        loginPresenter = new EPassportLoginPresenterV2(this);
        // The WeChat presenter takes its bind type and scan URI from EPassportSdkManager when it
        // is built.
        wxLoginPresenter = new EPassportWXLoginPresenter(this,
                EPassportSdkManager.getThirdBindType(), EPassportSdkManager.getScanUri());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.epassport_fragment_login_layout_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        wxLoginPresenter.onResume();
    }

    /**
     * Builds the pager, connects page callbacks to this fragment and sets visibility from the
     * argument flags and the theme.
     */
    private void initView(View view) {
        mPagerAdapter = new TitlePagerAdapter(getChildFragmentManager(), isShowInterCode,
                isShowRememberLayout);
        mPagerAdapter.setAccountListener(new OnAccountLoginListener() {
            @Override
            public void onLoginClick(String phone, String password, boolean rememberPW, int dynamicValue) {
                accountLogin(phone, password, rememberPW, dynamicValue);
            }
        });
        mPagerAdapter.setMobileListener(new OnMobileLoginListener() {
            @Override
            public void onSendSmsClick(int regionCode, String mobile) {
                // The flag is set before the request, so a later onSendSmsSuccess knows which kind
                // of code was sent.
                isVoiceVerify = false;
                loginPresenter.sendSmsCode(regionCode, mobile);
            }

            @Override
            public void onLoginClick(int regionCode, String mobile, String smsCode, String dynamicPassword) {
                mobileLogin(regionCode, mobile, smsCode, dynamicPassword);
            }

            @Override
            public void onSendVoiceClick(int regionCode, String mobile) {
                isVoiceVerify = true;
                loginPresenter.sendVoiceCode(regionCode, mobile);
            }
        });
        mViewPager = view.findViewById(R.id.login_view_pager);
        mViewPager.setAdapter(mPagerAdapter);
        mTabIndicator = view.findViewById(R.id.title_ti);
        mTabIndicator.setViewPager(mViewPager);
        closeView = view.findViewById(R.id.close_btn);
        if (isHideClose) {
            closeView.setVisibility(View.GONE);
        } else {
            closeView.setVisibility(View.VISIBLE);
        }
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap 300 ms apart finishes the activity once.
        RxView.clicks(closeView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> closeActivity());

        mWaringText = view.findViewById(R.id.register_warning_tv);
        // RxView.clicks below installs its own click listener on this view and replaces this one.
        // When the register text is shown, clicks therefore go through the one-second throttle.
        mWaringText.setOnClickListener(v -> {
            toRegister();
        });
        if (BizThemeManager.THEME.isShowRegisterText()) {
            mWaringText.setVisibility(View.VISIBLE);
            mWaringText.setClickable(true);
            RxView.clicks(mWaringText)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(aVoid -> toRegister());
            mWaringText.setTextColor(BizThemeManager.THEME.getThemeColor());
        } else {
            mWaringText.setVisibility(View.GONE);
        }
        otherLoginLayout = view.findViewById(R.id.third_platform_layout);
        if (isOtherLoginvisible) {
            otherLoginLayout.setVisibility(View.VISIBLE);
        } else {
            otherLoginLayout.setVisibility(View.GONE);
        }
        // The WeChat icon starts the third-party token request, and its outcome arrives in the
        // onWX callbacks further down.
        RxView.clicks(view.findViewById(R.id.other_login_icon))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> wxLoginPresenter.requestThirdPlatformToken());
        // The WeChat info row becomes visible in onWXLoginNeedBind, and onWXUserInfoSuccess fills
        // in the name.
        wxInfoLayout = view.findViewById(R.id.wx_info_layout);
        wxName = view.findViewById(R.id.wx_name);
    }

    @Override
    public void showToast(@StringRes int resId) {
        ToastUtil.show(getContext(), getString(resId));
    }

    /**
     * Stops if the activity is finishing, and lets the hook take over registration by returning
     * true; otherwise the SDK sign-up screen opens.
     */
    private void toRegister() {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        if (EpassportPlugins.getInstance().getEPassportLoginHookV2().onRegisterClick(getActivity())) {
            return;
        }
        EPassportSDK.getInstance().startNewSignUpActivity(getContext());
    }

    private void accountLogin(String phone, String password, boolean rememberPW, int dynamicValue) {
        // With a pending WeChat bind, the WeChat token and open id are sent along with the
        // credentials.
        if (isBind && wxLoginPresenter != null) {
            loginPresenter.accountLoginAndBindWX(phone, password, rememberPW, dynamicValue, wxLoginPresenter.getAccessToken(), wxLoginPresenter.getOpenId());
        } else {
            loginPresenter.accountLogin(phone, password, rememberPW, dynamicValue);
        }
    }

    private void mobileLogin(int regionCode, String mobile, String smsCode, String dynamicPassword) {
        // The number is saved before the request so that onLoginSuccess and onActivityResult can
        // hand it to the phone-aware hook.
        this.interCode = regionCode;
        this.mobile = mobile;
        if (isBind && wxLoginPresenter != null) {
            loginPresenter.mobileLoginAndBindWX(regionCode, mobile, smsCode, dynamicPassword, wxLoginPresenter.getAccessToken(), wxLoginPresenter.getOpenId());
        } else {
            loginPresenter.mobileLogin(regionCode, mobile, smsCode, dynamicPassword);
        }
    }

    @Override
    public void onSendSmsSuccess() {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // The hook can suppress the toast, but the countdown below still starts for SMS whatever
        // the hook returns.
        if (!EpassportPlugins.getInstance().getEPassportLoginHookV2().onSendSmsSuccess(getActivity())) {
            showToast(R.string.epassport_login_send_sms_success);
        }
        if (!isVoiceVerify) {
            startCount();
        }


    }

    /**
     * Starts the resend countdown on every mobile page in the adapter's fragment list, and does
     * nothing if the adapter has not been built yet.
     */
    private void startCount() {
        if (mPagerAdapter != null && mPagerAdapter.getmFragmentList() != null) {
            for (Fragment fragment : mPagerAdapter.getmFragmentList()) {
                if (fragment instanceof EPassportMobileLoginFragmentV2) {
                    ((EPassportMobileLoginFragmentV2) fragment).startCount();
                }
            }
        }
    }

    @Override
    public void onSendSmsFailed(Throwable throwable) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // The hook is called even when caughtException returns null, and a toast appears only for
        // a non-null exception marked to be shown.
        EpassportException exception = PassportErrorHandler.singleInstance().caughtException(throwable);
        if (!EpassportPlugins.getInstance().getEPassportLoginHookV2().onSendSmsFailure(getActivity(), exception) && exception != null &&
                exception.isShow()) {
            showToast(exception.getShowMessage());
        }
    }

    @Override
    public void onLoginSuccess(TokenBaseModel model) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // During a phone bind the token is parked and the flag cleared, and onActivityResult
        // finishes the login after the bind activity returns.
        if (isBindMobile) {
            this.tokenModel = model;
            isBindMobile = false;
            return;
        }
        String toastMsg = getString(R.string.epassport_login_success);
        if (!TextUtils.isEmpty(mobile)) {
            if (EpassportPlugins.getInstance().getEPassportLoginHookV2().
                    onLoginSuccess(getFragmentActivity(), model, interCode, mobile)) {
                return;
            }
        }
        if (!EpassportPlugins.getInstance().getEPassportLoginHookV2().onLoginSuccess(getFragmentActivity(), model)) {
            if (!TextUtils.isEmpty(toastMsg)) {
                showToast(toastMsg);
            }
            getActivity().finish();
        }
    }

    @Override
    public void onNeedChooseAccount(MobileInfoNew mobileInfoNew, MobileSwitchResponse response, boolean rememberPW,
                                    String password, String sessionId) {
        // Opens the account chooser in the child fragment manager, and each callback returns true
        // after handling the outcome here.
        EPassportChoseAccountFragment.of(this.getChildFragmentManager(), null,
                mobileInfoNew,

                response, rememberPW, password,
                sessionId, new EPassportChoseAccountLoginCallBack() {

                    @Override
                    public boolean onLoginSuccess(MobileSwitchResponse response) {
                        // getActivity is typed as FragmentActivity, so this test fails only when
                        // the fragment is detached and the activity is null.
                        if (getActivity() instanceof FragmentActivity) {
                            if (!TextUtils.isEmpty(mobile)) {
                                if (EpassportPlugins.getInstance().getEPassportLoginHookV2()
                                        .onLoginSuccess(getFragmentActivity(), response, interCode, mobile)
                                ) {
                                    return true;
                                }
                            }
                            if (!EpassportPlugins.getInstance().getEPassportLoginHookV2().onLoginSuccess(getFragmentActivity(), response)) {
                                showToast(R.string.epassport_login_success);
                                getActivity().finish();
                            }
                        }
                        return true;
                    }

                    @Override
                    public boolean onLoginFailure(Throwable throwable) {
                        // Uses the same rule as onLoginFailed: the hook first, then a toast only
                        // for a non-null exception marked to be shown.
                        EpassportException exception = PassportErrorHandler.singleInstance().caughtException(throwable);
                        if (!EpassportPlugins.getInstance().getEPassportLoginHookV2().onLoginFailure(getFragmentActivity(), exception) &&
                                exception != null &&
                                exception.isShow()) {
                            showToast(exception.getShowMessage());
                        }
                        return true;
                    }
                });
    }

    @Override
    public void onNeedBindPhone(AccountInfoNew accountInfoNew, String accessToken) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // The flag must be set before the bind activity starts so that the next onLoginSuccess
        // stores the token instead of finishing.
        isBindMobile = true;
        Intent intent = new Intent(getContext(), EPassportBindPhoneActivityV2.class);
        intent.putExtra("INTENT_KEY_ACCOUNT_INFO", accountInfoNew);
        intent.putExtra("INTENT_KEY_ACCOUNT_TOKEN", accessToken);

        // Started from the host activity with BIND_MOBILE_REQUEST_CODE, which onActivityResult
        // below matches.
        getFragmentActivity().startActivityForResult(intent, BIND_MOBILE_REQUEST_CODE);
    }

    /**
     * Finishes the host only when LifecycleUtils does not report it as already finishing.
     */
    private void closeActivity() {
        if (!LifecycleUtils.isActivityFinish(getActivity())) {
            getActivity().finish();
        }
    }

    @Override
    public void onLoginFailed(Throwable throwable) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // Converts the raw throwable into an EpassportException, whose isShow and getShowMessage
        // decide whether a toast appears and what it says.
        EpassportException exception = PassportErrorHandler.singleInstance().caughtException(throwable);
        if (!EpassportPlugins.getInstance().getEPassportLoginHookV2().onLoginFailure(getActivity(), exception) && exception != null &&
                exception.isShow()) {
            showToast(exception.getShowMessage());
        }

    }

    @Override
    public void accountNotExisted(String account) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // Unless the hook handles it, shows a dialog titled "account does not exist" with the
        // account as the message. "Go register" opens the register activity and closes this one,
        // and "change phone number" has no listener, so it only dismisses the dialog.
        if (!EpassportPlugins.getInstance().getEPassportLoginHookV2().onAccountNotExisted(getActivity(), account)) {
            new AlertDialog.Builder(getContext())
                    .setTitle("帐号不存在")
                    .setMessage(account)
                    .setNegativeButton("去注册", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EPassportSDK.getInstance().startRegisterActivity(getContext());
                            closeActivity();
                        }
                    })
                    .setPositiveButton("更换手机号", null)
                    .show();

        }

    }

    /**
     * Returns null while the fragment is not attached, and several callers check for that.
     */
    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        showProgress(false);
    }


    /**
     * These WeChat callbacks leave the screen unchanged.
     */
    @Override
    public void onWXGetTokenFailed() {

    }

    @Override
    public void onWXLoginSuccess(TokenBaseModel model) {

    }

    @Override
    public void onWXUserInfoFail() {

    }

    @Override
    public void onWxBindSuccess() {

    }

    @Override
    public void onWxBindFail(Throwable throwable) {

    }

    @Override
    public void onPause() {
        // Presenters are paused before super.onPause, and in onDestroy they are destroyed before
        // super.onDestroy.
        loginPresenter.onPause();
        wxLoginPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        loginPresenter.onDestroy();
        wxLoginPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the visibility change on to both presenters.
        loginPresenter.onHiddenChanged(hidden);
        wxLoginPresenter.onHiddenChanged(hidden);
    }

    @Override
    public void onWXLoginFail(Throwable throwable) {
        // Only a ServerException produces a centered toast, showing its message or "WeChat login
        // failed" when the message is empty; any other throwable shows nothing.
        if (throwable instanceof ServerException) {
            ServerException serverException = (ServerException) throwable;
            if (TextUtils.isEmpty(serverException.getErrorMsg())) {
                ToastUtil.showCenterToast(getFragmentActivity(), "微信登录失败");
            } else {
                ToastUtil.showCenterToast(getFragmentActivity(), serverException.getErrorMsg());
            }
        }
    }

    @Override
    public void onWXUserInfoSuccess(WXUserInfo info) {
        // A null user info is ignored, and the name field keeps whatever it showed before.
        if (info == null) {
            return;
        }
        wxName.setText(info.getNickname());
    }

    @Override
    public void onWXLoginSuccess(User user) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // Unless the hook takes over, shows the success toast and closes the activity.
        if (!EpassportPlugins.getInstance().getEPassportLoginHookV2().onWXLoginSuccess(getActivity(), user)) {
            showToast(R.string.epassport_login_success);
            getActivity().finish();
        }
    }

    @Override
    public void onWXLoginNeedBind(String openId, String openPlatFormCode, boolean hideOtherLogin) {
        // The flag is updated before the null check so the choice is kept even when the view has
        // not been built. In that case the method returns early and isBind stays unchanged.
        isOtherLoginvisible = !hideOtherLogin;
        if (otherLoginLayout == null) {
            return;
        }
        if (hideOtherLogin) {
            otherLoginLayout.setVisibility(View.GONE);
        } else {
            otherLoginLayout.setVisibility(View.VISIBLE);
        }
        // Relabels the login buttons for binding, turns on bind mode and shows the WeChat info
        // row. It also turns off tenant display in the shared theme, which affects every later
        // reader of BizThemeManager.THEME.
        setLoginBtnText(getString(R.string.epassport_login_bind_text));
        isBind = true;
        wxInfoLayout.setVisibility(View.VISIBLE);
        BizThemeManager.THEME.setShowTenant(false);
    }

    /**
     * Applies the text to every mobile and account page in the adapter's fragment list, and does
     * nothing if the adapter is not built.
     */
    private void setLoginBtnText(String text) {
        if (mPagerAdapter != null && mPagerAdapter.getmFragmentList() != null) {
            for (Fragment fragment : mPagerAdapter.getmFragmentList()) {
                if (fragment instanceof EPassportMobileLoginFragmentV2) {
                    ((EPassportMobileLoginFragmentV2) fragment).setLoginBtnText(text);
                } else if (fragment instanceof EPassportAccountLoginFragmentV2) {
                    ((EPassportAccountLoginFragmentV2) fragment).setLoginBtnText(text);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BIND_MOBILE_REQUEST_CODE) {
            if (getFragmentActivity() instanceof FragmentActivity && tokenModel != null) {
                if (!TextUtils.isEmpty(mobile)) {
                    if (EpassportPlugins.getInstance().getEPassportLoginHookV2()
                            .onLoginSuccess(getFragmentActivity(), tokenModel, interCode, mobile)
                    ) {
                        return;
                    }
                }
                if (!EpassportPlugins.getInstance().getEPassportLoginHookV2().onLoginSuccess(getFragmentActivity(), tokenModel)) {
                    showToast(R.string.epassport_login_success);
                    getActivity().finish();
                }
            }
        }
    }
}
