/*
 * Runs a tabbed login screen and acts as the view for three presenters: plain account or mobile
 * login, WX login and nation-certificate login. The ViewPager tabs report user input through
 * listeners to accountLogin and mobileLogin, which choose a presenter call by bindType. bindType
 * starts as the default and switches to WX or nation when a third-party login reports that binding
 * is needed, so the next password or SMS login also binds that identity. Each result callback
 * first offers the event to the login hook picked by hookKey, and the fragment shows its own toast
 * or finishes the activity only when the hook returns false. isVoiceVerify, isBindMobile and
 * tokenModel, and interCode and mobile carry state between a request and its later callback.
 */
package com.meituan.epassport.base.login;

import android.app.AlertDialog;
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
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.login.chooseaccount.EPassportChoseAccountFragment;
import com.meituan.epassport.base.login.model.AccountInfoNew;
import com.meituan.epassport.base.login.model.MobileInfoNew;
import com.meituan.epassport.base.manage.ManagerHelper;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.plugins.EPassportSdkPlugins;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.thirdparty.ThirdPartyHelper;
import com.meituan.epassport.base.thirdparty.loginbywx.EPassportWXLoginPresentDelegate;
import com.meituan.epassport.base.thirdparty.loginbywx.IEPassportWXLoginPresenter;
import com.meituan.epassport.base.thirdparty.loginbywx.IEPassportWXLoginView;
import com.meituan.epassport.base.thirdparty.nationcertificate.EPassportNationLoginPresentDelegate;
import com.meituan.epassport.base.thirdparty.nationcertificate.IEPassportNationLoginPresenter;
import com.meituan.epassport.base.thirdparty.nationcertificate.IEPassportNationLoginView;
import com.meituan.epassport.base.ui.TabIndicator;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.concurrent.TimeUnit;

/**
 * Implements the three view interfaces so that one fragment receives callbacks from all three
 * presenters created in onCreate.
 */
public class EPassportLoginFragment extends BaseFragment implements IEPassportLoginView,
        IEPassportWXLoginView, IEPassportNationLoginView {

    static {
        Paladin.record(-487208551447489965L);
    }

    /**
     * Starts true, is overwritten from the arguments in onCreate, and is flipped by the need-bind
     * callbacks; initView reads it to show or hide the third-party row.
     */
    public boolean isOtherLoginvisible = true;
    public IEPassportLoginPresenter loginPresenter;
    public IEPassportWXLoginPresenter wxLoginPresenter;
    public IEPassportNationLoginPresenter nationLoginPresenter;
    public TitlePagerAdapter mPagerAdapter;
    public TabIndicator mTabIndicator;
    public ImageView closeView;
    public TextView mWaringText;
    public ViewPager mViewPager;
    /**
     * interCode and mobile are written only by mobileLogin; after an account login mobile stays
     * null, so the success paths skip the mobile-aware hook overload.
     */
    public int interCode;
    public String mobile;
    public boolean isShowRememberLayout;
    public boolean isShowInterCode;
    public boolean isHideClose;
    /**
     * Takes "THIRDPARTY_DEFAULT", "THIRDPARTY_WX" or "THIRDPARTY_NATION"; the last two are set
     * only by the need-bind callbacks and are never reset in this class.
     */
    public String bindType = "THIRDPARTY_DEFAULT";
    /**
     * Holds the token from a login that finished while the bind-phone activity was pending, for
     * onActivityResult to hand to the hooks.
     */
    public TokenBaseModel tokenModel;
    /**
     * Set before launching the bind-phone activity; the next onLoginSuccess sees it, stores the
     * token in tokenModel and clears it instead of finishing.
     */
    public boolean isBindMobile;
    /**
     * Request code passed to startActivityForResult in onNeedBindPhone and matched in
     * onActivityResult.
     */
    public static final int BIND_MOBILE_REQUEST_CODE = 100;
    public TextView thirdPartyInfoLayout;
    public LinearLayout otherLoginLayout;
    /**
     * Records whether the latest code request was voice (true) or SMS (false), so onSendSmsSuccess
     * can skip the resend countdown for voice.
     */
    public boolean isVoiceVerify = false;
    /**
     * Key passed to every EPassportSdkPlugins.getEPassportLoginHook call, choosing which hook
     * receives this screen's events.
     */
    public String hookKey;

    // 是否显示国际区号
    public static final String SHOW_INTERCODE = "show_intercode";
    // 是否是记住账号密码功能，默认为false
    public static final String REMEMBER_PW = "remember_pw";
    // 是否显示第三方登录图标
    public static final String SHOW_OTHER_LOGIN = "show_other_login";
    // 是否隐藏close键
    public static final String HIDE_CLOSE = "hide_close";


    /**
     * Uses no international code, and takes the keep-password and third-party flags from the theme
     * and ThirdPartyHelper.
     */
    public static EPassportLoginFragment instance() {
        return instance(false, BizThemeManager.THEME.isShowKeepPwd(), ThirdPartyHelper.getShowThirdParty());
    }

    // showInterCode会搜索对应Bundle Key值，是否显示国际区号
    public static EPassportLoginFragment instance(boolean showInterCode, boolean rememberPw, boolean showOtherLogin) {
        // Fills in a visible close button and the hook key "epassport".
        return instance(showInterCode, rememberPw, showOtherLogin, false, "epassport");
    }

    /**
     * Stores every option in the arguments Bundle instead of fields, so onCreate can read them
     * back, including after the system recreates the fragment.
     */
    public static EPassportLoginFragment instance(boolean showInterCode, boolean rememberPw, boolean showOtherLogin, boolean hideCloseBtn, String hookKey) {
        EPassportLoginFragment fragment = new EPassportLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(REMEMBER_PW, rememberPw);
        bundle.putBoolean(SHOW_INTERCODE, showInterCode);
        bundle.putBoolean(SHOW_OTHER_LOGIN, showOtherLogin);
        bundle.putBoolean(HIDE_CLOSE, hideCloseBtn);
        bundle.putString("epassport_hook", hookKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the booleans keep their field defaults (isOtherLoginvisible true, the
        // rest false) and hookKey stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isShowRememberLayout = bundle.getBoolean(REMEMBER_PW);
            isShowInterCode = bundle.getBoolean(SHOW_INTERCODE);
            isOtherLoginvisible = bundle.getBoolean(SHOW_OTHER_LOGIN);
            isHideClose = bundle.getBoolean(HIDE_CLOSE);
            hookKey = bundle.getString("epassport_hook");
        }
        // The presenters are built here, before any view exists, so onPause, onDestroy and
        // onHiddenChanged can call all three without null checks.
        loginPresenter = new EPassportLoginPresenter(this);
        wxLoginPresenter = new EPassportWXLoginPresentDelegate(this, EPassportSdkManager.getThirdBindType()
                , EPassportSdkManager.getScanUri());
        nationLoginPresenter = new EPassportNationLoginPresentDelegate(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.epassport_fragment_login_layout), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public void initView(View view) {
        // Uses the child fragment manager so the tab fragments belong to this fragment;
        // getmFragmentList on this adapter is what startCount and setLoginBtnText iterate.
        mPagerAdapter = new TitlePagerAdapter(getChildFragmentManager(), isShowInterCode, isShowRememberLayout, hookKey);
        // Account tabs report through accountLogin, so bindType applies to them.
        mPagerAdapter.setAccountListener(this::accountLogin);
        mPagerAdapter.setMobileListener(new OnMobileLoginListener() {
            @Override
            public void onLoginClick(int interCode, String mobile, String code, String token) {
                mobileLogin(interCode, mobile, code, token);
            }

            @Override
            public void onSendSmsClick(int interCode, String mobile) {
                // The flag must be set before the request, because onSendSmsSuccess reads it when
                // the presenter reports back.
                isVoiceVerify = false;
                loginPresenter.sendSmsCode(interCode, mobile);
            }

            @Override
            public void onSendVoiceClick(int interCode, String mobile) {
                // Voice requests share onSendSmsSuccess with SMS; this true value is what stops
                // the countdown there.
                isVoiceVerify = true;
                loginPresenter.sendVoiceCode(interCode, mobile);

            }

        });
        mViewPager = view.findViewById(R.id.login_view_pager);
        mViewPager.setAdapter(mPagerAdapter);
        mTabIndicator = view.findViewById(R.id.title_ti);
        mTabIndicator.setViewPager(mViewPager);
        closeView = view.findViewById(R.id.close_btn);
        // isHideClose comes from the HIDE_CLOSE argument; the default instance() passes false, so
        // the button shows.
        if (isHideClose) {
            closeView.setVisibility(View.GONE);
        } else {
            closeView.setVisibility(View.VISIBLE);
        }
        // throttleFirst keeps only the first tap in each one-second window, so a double tap cannot
        // run the hook or finish twice.
        RxView.clicks(closeView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // A hook returning true consumes the close, and the activity stays open.
                    if (EPassportSdkPlugins.getEPassportLoginHook(hookKey)
                            .onBackPressed(getFragmentActivity())) {
                        return;
                    }

                    closeActivity();

                });
        mWaringText = view.findViewById(R.id.register_warning_tv);
        mWaringText.setOnClickListener(v -> toRegister());
        // The theme decides whether the register link shows; when shown it is also tinted with the
        // theme color.
        if (BizThemeManager.THEME.isShowRegisterText()) {
            mWaringText.setVisibility(View.VISIBLE);
            mWaringText.setClickable(true);
            RxView.clicks(mWaringText)
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .subscribe(aVoid -> toRegister());
            mWaringText.setTextColor(BizThemeManager.THEME.getThemeColor());
        } else {
            mWaringText.setVisibility(View.GONE);
        }
        otherLoginLayout = view.findViewById(R.id.third_party_layout);
        // Applies the SHOW_OTHER_LOGIN argument; the need-bind callbacks may change this
        // visibility later.
        if (isOtherLoginvisible) {
            otherLoginLayout.setVisibility(View.VISIBLE);
        } else {
            otherLoginLayout.setVisibility(View.GONE);
        }
        ConstraintLayout wxLoginLayout = view.findViewById(R.id.wx_login_layout);
        // The WX and nation entries are toggled separately by ThirdPartyHelper, inside the row
        // controlled above.
        if (ThirdPartyHelper.getShowWX()) {
            wxLoginLayout.setVisibility(View.VISIBLE);
        } else {
            wxLoginLayout.setVisibility(View.GONE);
        }

        ConstraintLayout nationLoginLayout = view.findViewById(R.id.nation_login_layout);
        if (ThirdPartyHelper.getShowCT()) {
            nationLoginLayout.setVisibility(View.VISIBLE);
        } else {
            nationLoginLayout.setVisibility(View.GONE);
        }

        // Starts the WX flow; the presenter answers through onWXCodeSuccess or onWXCodeFail.
        RxView.clicks(view.findViewById(R.id.wx_login_icon))
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> wxLoginPresenter.requestThirdPlatformToken());
        // Starts the nation flow; the presenter answers through onNationCodeSuccess or
        // onNationCodeFail.
        RxView.clicks(view.findViewById(R.id.nation_login_icon))
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> nationLoginPresenter.requestThirdPlatformCode());

        thirdPartyInfoLayout = view.findViewById(R.id.wx_info_layout);
        // getI18nText takes a key and a fallback text; this hint stays in the layout's default
        // visibility until a need-bind callback makes it visible and may replace it with the
        // nation wording.
        thirdPartyInfoLayout.setText(EpassportTextUtils.getI18nText("ep_sdk_login_bind_wechat", "请登录您的账号与微信绑定，以便下次使用微信登录"));
        ((TextView) view.findViewById(R.id.wx_login_text)).setText(EpassportTextUtils.getI18nText("ep_sdk_wechat_login", "微信登录"));
        ((TextView) view.findViewById(R.id.nation_login_text)).setText(EpassportTextUtils.getI18nText("ep_sdk_national_eid_login", "国家网证登录"));
        // The register label falls back to the string resource when the key has no translation.
        mWaringText.setText(EpassportTextUtils.getI18nText("ep_sdk_register_account", getString(R.string.epassport_account_register)));
    }

    @Override
    public void showToast(@StringRes int resID) {
        // Resolves the resource id to text and reuses ToastUtil.show; the other callbacks call an
        // inherited showToast that takes a String.
        ToastUtil.show(getContext(), getString(resID));
    }

    /**
     * Does nothing once the activity is finishing; otherwise the sign-up activity starts only when
     * the hook does not handle the click.
     */
    private void toRegister() {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        if (!EPassportSdkPlugins.getEPassportLoginHook(hookKey).onRegisterClick(getActivity())) {
            EPassportSdkManager.startSignUpActivity(getContext());
        }
    }

    /**
     * Routes by bindType; for example, after onWXLoginNeedBind sets "THIRDPARTY_WX", a password
     * login goes to accountLoginAndBindWX with the WX code the WX presenter holds.
     */
    public void accountLogin(String account, String password, boolean showRememberLayout, int interCode) {
        if (bindType.equals("THIRDPARTY_WX") && wxLoginPresenter != null) {
            loginPresenter.accountLoginAndBindWX(account, password, showRememberLayout, interCode, wxLoginPresenter.getWXCode());
        } else if (bindType.equals("THIRDPARTY_NATION") && nationLoginPresenter != null) {
            loginPresenter.accountLoginAndBindNation(account, password, showRememberLayout, interCode, nationLoginPresenter.getTicketCode());
        } else {
            loginPresenter.accountLogin(account, password, showRememberLayout, interCode);
        }
    }

    /**
     * interCode and mobile are saved before dispatch so that onLoginSuccess, the choose-account
     * callback and onActivityResult can pass them to the mobile-aware hook.
     */
    public void mobileLogin(int interCode, String mobile, String code, String token) {
        this.interCode = interCode;
        this.mobile = mobile;
        if (bindType.equals("THIRDPARTY_WX") && wxLoginPresenter != null) {
            loginPresenter.mobileLoginAndBindWX(interCode, mobile, code, token, wxLoginPresenter.getWXCode());
        } else if (bindType.equals("THIRDPARTY_NATION") && nationLoginPresenter != null) {
            loginPresenter.mobileLoginAndBindNation(interCode, mobile, code, token, nationLoginPresenter.getTicketCode());
        } else {
            loginPresenter.mobileLogin(interCode, mobile, code, token);
        }

    }

    @Override
    public void onSendSmsSuccess() {
        // Callbacks can arrive after the activity starts finishing; this guard keeps the hook and
        // the toast from running against it.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // The success toast shows only when the hook returns false; the countdown below runs
        // either way.
        if (!EPassportSdkPlugins.getEPassportLoginHook(hookKey).onSendSmsSuccess(getActivity())) {
            showToast(EpassportTextUtils.getI18nText("ep_sdk_sms_sent",
                    getString(R.string.epassport_login_send_sms_success)));
        }

        // 若为语音验证码，则不开启发送验证码倒计时
        if (isVoiceVerify) {
            // Voice requests leave the countdown alone, so the SMS resend control stays as it was.
            return;
        }

        // Runs for SMS success even when the hook handled the message.
        startCount();
    }

    /**
     * Starts the countdown on every mobile tab in the adapter's list; it returns early if the
     * adapter or its list is missing, as before initView.
     */
    private void startCount() {
        if (mPagerAdapter == null || mPagerAdapter.getmFragmentList() == null) {
            return;
        }

        for (Fragment fragment : mPagerAdapter.getmFragmentList()) {
            if (fragment instanceof EPassportMobileLoginFragment) {
                ((EPassportMobileLoginFragment) fragment).startCount();
            }
        }
    }

    @Override
    public void onSendSmsFailed(Throwable e) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        if (!EPassportSdkPlugins.getEPassportLoginHook(hookKey).onSendSmsFailure(getActivity(), e)) {
            if (e instanceof ServerException) {
                showToast(((ServerException) e).getErrorMsg());
            }
        }

    }

    @Override
    public void onLoginSuccess(TokenBaseModel model) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // A login that follows onNeedBindPhone is held back; the stored token is reported from
        // onActivityResult once the bind-phone activity returns.
        if (isBindMobile) {
            tokenModel = model;
            isBindMobile = false;
            return;
        }

        String successStr = EpassportTextUtils.getI18nText("ep_sdk_login_successfully",
                getString(R.string.epassport_login_success));

        // Example: after a mobile login with mobile "13800000000" the four-argument hook is asked
        // first; if it returns false, the two-argument hook is still asked below.
        if (!TextUtils.isEmpty(mobile) && EPassportSdkPlugins.getEPassportLoginHook(hookKey)
                .onLoginSuccess(getFragmentActivity(), model, interCode, mobile)) {
            return;
        }

        if (EPassportSdkPlugins.getEPassportLoginHook(hookKey).onLoginSuccess(getFragmentActivity(), model)) {
            return;
        }

        // The toast is skipped when the translated text is empty, but the activity still finishes.
        if (!TextUtils.isEmpty(successStr)) {
            showToast(successStr);
        }
        getActivity().finish();
    }

    @Override
    public void onNeedChooseAccount(MobileInfoNew mobileInfoList, MobileSwitchResponse checkTokenResponse, String checkToken, String phone) {
        // Shows an account picker as a child fragment; its callbacks run the same hook order as
        // onLoginSuccess, without the finishing-activity or phone-bind checks.
        EPassportChoseAccountFragment.of(getChildFragmentManager(), null, mobileInfoList, checkTokenResponse, checkToken, phone, new EPassportChoseAccountLoginCallBack() {

            @Override
            public boolean onLoginSuccess(TokenBaseModel model) {
                // getActivity() returns null once the fragment is detached, so this test also
                // guards the calls below.
                if (getActivity() instanceof FragmentActivity) {

                    if (!TextUtils.isEmpty(mobile) && EPassportSdkPlugins.getEPassportLoginHook(hookKey)
                            .onLoginSuccess(getFragmentActivity(), model, interCode, mobile)) {
                        return true;
                    }

                    if (!EPassportSdkPlugins.getEPassportLoginHook(hookKey).onLoginSuccess(getFragmentActivity(), model)) {
                        String successStr = EpassportTextUtils.getI18nText("ep_sdk_login_successfully",
                                getString(R.string.epassport_login_success));
                        showToast(successStr);
                        getActivity().finish();
                    }
                }
                // Returns true on every path, including a detached fragment.
                return true;
            }

            @Override
            public boolean onLoginFailure(Throwable e) {
                if (!EPassportSdkPlugins.getEPassportLoginHook(hookKey).onLoginFailure(getFragmentActivity(), e)) {
                    if (e instanceof ServerException) {
                        showToast(((ServerException) e).getErrorMsg());
                    }
                }

                // Returns true whether or not a message was shown.
                return true;
            }
        });
    }

    @Override
    public void onNeedBindPhone(AccountInfoNew accountInfoNew, String token) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        isBindMobile = true;
        // Starts the bind-phone activity named by ManagerHelper's manager interface, passing the
        // account info and token as extras.
        Intent intent = new Intent(getContext(), ManagerHelper.getManagerInterface().getBindPhoneActivityClass());
        intent.putExtra("INTENT_KEY_ACCOUNT_INFO", accountInfoNew);
        intent.putExtra("INTENT_KEY_ACCOUNT_TOKEN", token);
        // Started from the host activity with BIND_MOBILE_REQUEST_CODE, the code onActivityResult
        // matches.
        getFragmentActivity().startActivityForResult(intent, BIND_MOBILE_REQUEST_CODE);
    }

    /**
     * Finishes the host activity unless it is already finishing; used by the close button and the
     * register choice in the account dialog.
     */
    private void closeActivity() {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        getActivity().finish();
    }

    @Override
    public void onLoginFailed(Throwable e) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        if (!EPassportSdkPlugins.getEPassportLoginHook(hookKey).onLoginFailure(getActivity(), e)) {
            if (e instanceof ServerException) {
                showToast(((ServerException) e).getErrorMsg());
            }
        }
    }

    @Override
    public void accountNotExisted(final String account) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        if (!EPassportSdkPlugins.getEPassportLoginHook(hookKey).onAccountNotExisted(getActivity(), account)) {
            new AlertDialog.Builder(getContext())
                    .setTitle(EpassportTextUtils.getI18nText("ep_sdk_account_does_not_exist", "帐号不存在"))
                    .setMessage(account)
                    .setNegativeButton(EpassportTextUtils.getI18nText("ep_sdk_go_to_register", "去注册"), (dialog, which) -> {
                        EPassportSdkManager.startSignUpActivity(getContext());
                        closeActivity();
                    })
                    .setPositiveButton(EpassportTextUtils.getI18nText("ep_sdk_change_phone_number", "更换手机号"), null)
                    .show();
        }

    }

    @Override
    public void onWxBindSuccess() {
        // WX and nation bind results go only to the hook; this fragment adds no UI for them.
        EPassportSdkPlugins.getEPassportLoginHook(hookKey).onWxBindSuccess(getActivity());
    }

    @Override
    public void onWxBindFail(Throwable e) {
        EPassportSdkPlugins.getEPassportLoginHook(hookKey).onWxBindFail(getActivity(), e);
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        // showProgress is inherited from BaseFragment; skipping it while finishing avoids touching
        // a closing screen.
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

    @Override
    public void onPause() {
        // Presenters are paused before super.onPause, and destroyed before super.onDestroy below,
        // in the same order.
        loginPresenter.onPause();
        wxLoginPresenter.onPause();
        nationLoginPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        loginPresenter.onDestroy();
        wxLoginPresenter.onDestroy();
        nationLoginPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards visibility changes to all three presenters.
        loginPresenter.onHiddenChanged(hidden);
        wxLoginPresenter.onHiddenChanged(hidden);
        nationLoginPresenter.onHiddenChanged(hidden);
    }

    @Override
    public void onNationCodeSuccess(String ticket, String code) {
        // An empty ticket or code ends the flow with no message; otherwise both go to nationLogin
        // with the platform type "CT_DID_APP".
        if (TextUtils.isEmpty(ticket) || TextUtils.isEmpty(code)) {
            return;
        }
        nationLoginPresenter.nationLogin("CT_DID_APP", ticket, code);
    }

    @Override
    public void onNationCodeFail() {
    }

    @Override
    public void onNationLoginSuccess(TokenBaseModel model) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // Unless the hook handles it, shows the success toast and finishes, the same as a password
        // login.
        if (!EPassportSdkPlugins.getEPassportLoginHook(hookKey).onNationLoginSuccess(getActivity(), model)) {
            showToast(EpassportTextUtils.getI18nText("ep_sdk_login_successfully",
                    getString(R.string.epassport_login_success)));
            getActivity().finish();
        }
    }

    @Override
    public void onNationBindSuccess() {
        EPassportSdkPlugins.getEPassportLoginHook(hookKey).onNationBindSuccess(getActivity());
    }

    @Override
    public void onNationBindFail(Throwable e) {
        EPassportSdkPlugins.getEPassportLoginHook(hookKey).onNationBindFail(getActivity(), e);
    }

    @Override
    public void onNationLoginFail(Throwable e) {
        // Nothing runs after a hook returns true; otherwise a ServerException shows a centered
        // toast with its message or a fixed fallback, and other error types show nothing.
        if (EPassportSdkPlugins.getEPassportLoginHook(hookKey).onNationLoginFailed(getActivity(), e)) {
            return;
        }

        if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            if (TextUtils.isEmpty(serverException.getErrorMsg())) {
                ToastUtil.showCenterToast(getFragmentActivity(), "国家网证登录失败");
            } else {
                ToastUtil.showCenterToast(getFragmentActivity(), serverException.getErrorMsg());
            }
        }
    }

    @Override
    public void onNationLoginNeedBind(String ticket, boolean hasBind) {
        // The flag is stored even when there is no view, so initView applies it when the view is
        // created later.
        if (hasBind) {
            isOtherLoginvisible = false;
        } else {
            isOtherLoginvisible = true;
        }
        // Without a view it returns here, so bindType, the button text and the hint stay
        // unchanged.
        if (otherLoginLayout == null) {
            return;
        }
        if (hasBind) {
            otherLoginLayout.setVisibility(View.GONE);
        } else {
            otherLoginLayout.setVisibility(View.VISIBLE);
        }
        // Renames the login buttons on every tab and switches bindType, so the next accountLogin
        // or mobileLogin call binds the stored nation ticket.
        setLoginBtnText(EpassportTextUtils.getI18nText("ep_sdk_login_and_bind",
                getString(R.string.epassport_login_bind_text)));
        bindType = "THIRDPARTY_NATION";
        thirdPartyInfoLayout.setVisibility(View.VISIBLE);
        thirdPartyInfoLayout.setText(EpassportTextUtils.getI18nText("ep_sdk_login_bind_national_credential",
                "请登录您的账号与国家网证绑定，以便下次使用国家网证登录"));
    }

    @Override
    public void onWXLoginFail(Throwable e) {
        // Same order as onNationLoginFail, but the empty-message fallback goes through
        // getI18nText.
        if (EPassportSdkPlugins.getEPassportLoginHook(hookKey).onWXLoginFailed(getActivity(), e)) {
            return;
        }

        if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            if (TextUtils.isEmpty(serverException.getErrorMsg())) {
                ToastUtil.showCenterToast(getFragmentActivity(), EpassportTextUtils.getI18nText("ep_sdk_wechat_login_failed", "微信登录失败"));
            } else {
                ToastUtil.showCenterToast(getFragmentActivity(), serverException.getErrorMsg());
            }
        }
    }

    @Override
    public void onWXLoginSuccess(TokenBaseModel model) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // Unless the hook handles it, toasts and finishes.
        if (!EPassportSdkPlugins.getEPassportLoginHook(hookKey).onWXLoginSuccess(getActivity(), model)) {
            showToast(EpassportTextUtils.getI18nText("ep_sdk_login_successfully",
                    getString(R.string.epassport_login_success)));
            getActivity().finish();
        }
    }

    @Override
    public void onWXCodeSuccess(String code) {
        // An empty code ends the flow with no message; otherwise the code is sent with the
        // platform type "WECHAT_MOBILE_APP".
        if (TextUtils.isEmpty(code)) {
            return;
        }
        wxLoginPresenter.wxPlatformLogin("WECHAT_MOBILE_APP", code);
    }

    @Override
    public void onWXCodeFail() {
    }

    @Override
    public void onWXLoginNeedBind(String code, boolean hasBind) {
        if (hasBind) {
            isOtherLoginvisible = false;
        } else {
            isOtherLoginvisible = true;
        }
        if (otherLoginLayout == null) {
            return;
        }
        if (hasBind) {
            otherLoginLayout.setVisibility(View.GONE);
        } else {
            otherLoginLayout.setVisibility(View.VISIBLE);
        }
        setLoginBtnText(EpassportTextUtils.getI18nText("ep_sdk_login_and_bind",
                getString(R.string.epassport_login_bind_text)));
        bindType = "THIRDPARTY_WX";
        thirdPartyInfoLayout.setVisibility(View.VISIBLE);
        thirdPartyInfoLayout.setText(EpassportTextUtils.getI18nText("ep_sdk_login_bind_wechat",
                "请登录您的账号与微信绑定，以便下次使用微信登录"));
    }

    /**
     * Only mobile and account tab fragments get the text; other fragments in the list are skipped,
     * and nothing runs before the adapter exists.
     */
    private void setLoginBtnText(String text) {
        if (mPagerAdapter == null || mPagerAdapter.getmFragmentList() == null) {
            return;
        }

        for (Fragment fragment : mPagerAdapter.getmFragmentList()) {
            if (fragment instanceof EPassportMobileLoginFragment) {
                EPassportMobileLoginFragment mobileLoginFragment = (EPassportMobileLoginFragment) fragment;
                mobileLoginFragment.setLoginBtnText(text);
            } else if (fragment instanceof EPassportAccountLoginFragment) {
                EPassportAccountLoginFragment accountLoginFragment = (EPassportAccountLoginFragment) fragment;
                accountLoginFragment.setLoginBtnText(text);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls PrivacyAspect before and after the result is handled, and the second call runs on
        // every path because nothing returns early.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BIND_MOBILE_REQUEST_CODE) {

            // Runs only when a token was stored by onLoginSuccess during the bind; without one,
            // returning from the bind activity does nothing here.
            if (getFragmentActivity() instanceof FragmentActivity && tokenModel != null) {

                // Asks the mobile-aware hook only when mobile is known; if it is skipped or
                // declines, the generic hook decides whether the default toast and finish run.
                if (TextUtils.isEmpty(mobile) || !EPassportSdkPlugins.getEPassportLoginHook(hookKey)
                        .onLoginSuccess(getFragmentActivity(), tokenModel, interCode, mobile)) {
                    if (!EPassportSdkPlugins.getEPassportLoginHook(hookKey).onLoginSuccess(getFragmentActivity(), tokenModel)) {
                        String successStr = EpassportTextUtils.getI18nText("ep_sdk_login_successfully",
                                getString(R.string.epassport_login_success));
                        showToast(successStr);
                        getActivity().finish();
                    }
                }
            }
        }
        PrivacyAspect.afterActivityResult();
    }

}
