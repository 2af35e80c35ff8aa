/*
 * Runs a combined phone-number login and sign-up screen: the user picks an entry from the code
 * dropdown, types a phone number, asks for an SMS or voice code and submits, while the presenters
 * do the network work and report back through the view callbacks here. A WeChat path runs beside
 * it: tapping the other-login icon asks the WeChat presenter for a platform token, a returned code
 * is exchanged for a login, and when the server asks for binding the next phone login carries the
 * WeChat code. State is shared across these paths in interCode, verifyType, isVoiceVerify and
 * isBind. onCreate must build both presenters and read the hook key before initView wires clicks
 * that call them.
 */
package com.meituan.epassport.base.loginandsignup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.constants.EPassportConstants;
import com.meituan.epassport.base.error.EpassportException;
import com.meituan.epassport.base.error.PassportErrorHandler;
import com.meituan.epassport.base.login.EPassportChoseAccountLoginCallBack;
import com.meituan.epassport.base.login.chooseaccount.EPassportChoseAccountFragment;
import com.meituan.epassport.base.login.model.MobileInfoNew;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.plugins.EPassportSdkPlugins;
import com.meituan.epassport.base.staterx.StateObservable;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.thirdparty.ThirdPartyHelper;
import com.meituan.epassport.base.thirdparty.loginbywx.EPassportWXLoginPresentDelegate;
import com.meituan.epassport.base.thirdparty.loginbywx.IEPassportWXLoginPresenter;
import com.meituan.epassport.base.thirdparty.loginbywx.IEPassportWXLoginView;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.ViewUtils;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.base.widgets.EPassportFormEditText;
import com.meituan.epassport.base.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.base.widgets.dropdown.MobileDropModel;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.concurrent.TimeUnit;

/**
 * 合并登陆注册fragment
 */
public class EPassportLoginOrSignUpFragment extends BaseFragment implements IEPassportLoginOrSignUpView, IEPassportWXLoginView {
    /**
     * 短信验证码
     */
    private static final String VERIFY_RECEIPT_TYPE = "SMS";
    /**
     * 语音验证码
     */
    private static final String VERIFY_RECEIPT_TYPE_VOICE = "VOICE";
    /**
     * Created in onCreate with this fragment as its view, so its results return through
     * onSendSmsSuccess, onSendSmsFailed, onLoginOrSignUpSuccess, onNeedChooseAccount and
     * onLoginOrSignUpFailed.
     */
    public EPassportLoginOrSignUpPresenter presenter;
    /**
     * Built from the SDK manager's third bind type and scan URI; it serves the other-login icon
     * and supplies the WeChat code when a bound login is sent.
     */
    public IEPassportWXLoginPresenter wxLoginPresenter;
    /**
     * Sent with every login request. It starts as SMS, getVoiceCode switches it to VOICE and
     * sending an SMS code sets it back to SMS.
     */
    public String verifyType = VERIFY_RECEIPT_TYPE;
    /**
     * Built in addCaptchaFormRightView, so it stays null when the captcha form is missing;
     * startCount checks for that.
     */
    public CountdownButton codeDownButton;
    public EPassportDropDown interCodeDropDown;
    public EPassportFormEditText phoneForm;
    public EPassportFormEditText captchaForm;
    public LinearLayout otherLoginLayout;
    public TextView wxInfoLayout;
    /**
     * Set to 86 when the dropdown is built and replaced by the value of each selected
     * MobileDropModel; every code request and login sends it.
     */
    public int interCode;
    /**
     * Read from the activity intent extra "epassport_hook" and passed to EPassportSdkPlugins to
     * pick the login hook; getStringExtra yields null when the extra is absent.
     */
    public String hookKey;
    /**
     * True after a voice code request and false after an SMS request; onSendSmsSuccess starts the
     * countdown only while it is false.
     */
    public boolean isVoiceVerify = false;
    /**
     * Only onWXLoginNeedBind sets this, and only to true; once set, doLogin uses the bind variant
     * for the rest of the fragment's life.
     */
    public boolean isBind;
    /**
     * Taken from ThirdPartyHelper in onCreate and read by initView; onWXLoginNeedBind overwrites
     * it with the server's choice.
     */
    public boolean isOtherLoginVisible;

    static {
        Paladin.record(-5306790366093011143L);
    }

    /**
     * Takes no arguments; everything the screen needs comes from the SDK manager and the activity
     * intent in onCreate.
     */
    public static EPassportLoginOrSignUpFragment instance() {
        return new EPassportLoginOrSignUpFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenters are built here, before any view exists, because the click subscriptions
        // set up in initView call straight into them.
        presenter = new EPassportLoginOrSignUpPresenter(this);
        wxLoginPresenter = new EPassportWXLoginPresentDelegate(this, EPassportSdkManager.getThirdBindType(), EPassportSdkManager.getScanUri());
        isOtherLoginVisible = ThirdPartyHelper.getShowThirdParty();
        hookKey = getActivity().getIntent().getStringExtra("epassport_hook");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        final View view = inflater.inflate(Paladin.trace(R.layout.epassport_login_or_signup_fragment), container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up only after super has run, once the inflated hierarchy is passed in.
        initView(view);
    }

    public void initView(final View rootView) {
        phoneForm = rootView.findViewById(R.id.ep_input_mobile);
        captchaForm = rootView.findViewById(R.id.ep_input_smscode);
        final Button loginBtn = rootView.findViewById(R.id.mobile_login_btn);
        final TextView voiceLoginTV = rootView.findViewById(R.id.tv_voice_login);
        // The theme decides whether the voice code entry is offered at all.
        voiceLoginTV.setVisibility(BizThemeManager.THEME.isShowVoiceSmsBtn() ? View.VISIBLE : View.GONE);
        loginBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawableResId());

        showMobileLeftView();
        addCaptchaFormRightView();

        // throttleFirst acts on the first click in each one-second window and drops the rest, so a
        // quick double tap sends one login rather than two.
        RxView.clicks(loginBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(empty -> doLogin());
        RxView.clicks(voiceLoginTV).throttleFirst(1, TimeUnit.SECONDS).subscribe(empty -> getVoiceCode());

        otherLoginLayout = rootView.findViewById(R.id.third_platform_layout);
        if (isOtherLoginVisible) {
            otherLoginLayout.setVisibility(View.VISIBLE);
        } else {
            otherLoginLayout.setVisibility(View.GONE);
        }
        // The WeChat icon is wired even when its layout is hidden, so the layout can be shown
        // later by onWXLoginNeedBind.
        RxView.clicks(rootView.findViewById(R.id.other_login_icon)).throttleFirst(1, TimeUnit.SECONDS).subscribe(empty -> wxLoginPresenter.requestThirdPlatformToken());
        wxInfoLayout = rootView.findViewById(R.id.wx_info_layout);
        StateObservable.assemble().appendTextView(phoneForm.getEditText()).appendTextView(captchaForm.getEditText()).subscribe(loginBtn);
    }

    private void showMobileLeftView() {
        if (phoneForm == null) {
            return;
        }
        // Set before the dropdown is built so the value matches the default label shown until the
        // user picks another entry.
        interCode = 86;
        // The listener reads the interCodeDropDown field that this call's result is assigned to;
        // this works because the listener runs only on a later selection.
        interCodeDropDown = ViewUtils.interCodeDropDown(getActivity(), EPassportConstants.INTER_CODE_ARRAY, getString(R.string.epassport_phone_inter_code_default), selectItem -> {
            if (selectItem instanceof MobileDropModel) {
                MobileDropModel model = (MobileDropModel) selectItem;
                interCodeDropDown.setText(model.getNickName());
                interCode = model.getValue();
            }
        });
        // When the helper returns null, no dropdown is added and interCode stays 86.
        if (interCodeDropDown != null) {
            phoneForm.addLeftView(interCodeDropDown);
        }
    }

    private void addCaptchaFormRightView() {
        if (captchaForm == null) {
            return;
        }
        codeDownButton = new CountdownButton(getContext());
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        codeDownButton.setLayoutParams(params);
        codeDownButton.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.epassport_sign_up_color_get_captcha));
        codeDownButton.setTextSize(14);
        codeDownButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.epassport_color_transparent));
        codeDownButton.setText(getString(R.string.epassport_retrieve_code));
        codeDownButton.setNeedThemeColor(true);
        // The phone is checked, then its spaces are stripped, so "138 0013 8000" is sent as
        // "13800138000"; SMS mode is restored so the countdown starts on success.
        codeDownButton.setOnClickListener(v -> {
            if (!checkFormEditText(phoneForm, true)) {
                showToast(R.string.epassport_mobile_can_not_be_null);
                return;
            }
            String phone = phoneForm.getText().replace(" ", "");
            isVoiceVerify = false;
            verifyType = VERIFY_RECEIPT_TYPE;
            presenter.sendSmsCode(interCode, phone);
        });
        // When the countdown ends the button is enabled again so the user can ask for a new code.
        codeDownButton.setCompletionListener(() -> codeDownButton.setButtonEnabled());
        captchaForm.addRightView(codeDownButton);
    }


    /**
     * Validates both fields, strips spaces from each, then picks the plain request or the
     * WeChat-bind request, all using the current interCode and verifyType.
     */
    public void doLogin() {
        if (!checkMobileLoginParams()) {
            return;
        }
        String phone = phoneForm.getText().replace(" ", "");
        String captcha = captchaForm.getText().replace(" ", "");
        // wxLoginPresenter is always set in onCreate, so in practice isBind alone picks the
        // branch.
        if (isBind && wxLoginPresenter != null) {
            presenter.mobileLoginOrSignUpWithBindWX(interCode, phone, captcha, verifyType, wxLoginPresenter.getWXCode());
        } else {
            presenter.mobileLoginOrSignUp(interCode, phone, captcha, verifyType);
        }
    }

    /**
     * The phone is checked first and the method returns early, so when both fields are blank only
     * the phone error is shown and the captcha field gets no error state.
     */
    private boolean checkMobileLoginParams() {
        if (!checkFormEditText(phoneForm, true)) {
            showToast(R.string.epassport_login_phone_number_hint);
            return false;
        }
        if (!checkFormEditText(captchaForm, false)) {
            showToast(R.string.epassport_retrieve_code_hint);
            return false;
        }
        return true;
    }

    /**
     * Unlike the SMS button, this path starts no countdown, because isVoiceVerify is set to true
     * before the request.
     */
    private void getVoiceCode() {
        if (!checkFormEditText(phoneForm, true)) {
            showToast(R.string.epassport_mobile_can_not_be_null);
            return;
        }
        String phone = phoneForm.getText().replace(" ", "");
        verifyType = VERIFY_RECEIPT_TYPE_VOICE;
        isVoiceVerify = true;
        presenter.sendVoiceCode(interCode, phone);
    }

    /**
     * A null form returns false with no message; text that is blank after spaces are removed (so "
     * " counts as empty) gets an error message chosen by isPhone, the error state, and false.
     */
    private boolean checkFormEditText(EPassportFormEditText formEditText, boolean isPhone) {
        if (formEditText != null) {
            String text = formEditText.getText().replace(" ", "");
            if (StringUtils.isBlank(text)) {
                if (isPhone) {
                    formEditText.setErrorMsg(formEditText.getContext().getString(R.string.epassport_register_error_need_phone));
                } else {
                    formEditText.setErrorMsg(formEditText.getContext().getString(R.string.epassport_register_error_need_captcha));
                }
                formEditText.setErrorViewState();
                return false;
            }
            return true;
        }
        return false;
    }

    private void startCount() {
        if (codeDownButton != null) {
            codeDownButton.startTicker();
        }
    }


    @Override
    public void onSendSmsSuccess() {
        // Skipped when LifecycleUtils reports the activity as finished, so no toast or countdown
        // is started on a closing screen.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        showToast(R.string.epassport_login_send_sms_success);
        // Voice requests set isVoiceVerify, so only SMS requests start the countdown.
        if (!isVoiceVerify) {
            startCount();
        }
    }

    @Override
    public void onSendSmsFailed(Throwable throwable) {
        // Only a ServerException shows its message; any other failure is silent.
        if (throwable instanceof ServerException) {
            showToast(((ServerException) throwable).getErrorMsg());
        }
    }


    @Override
    public void onLoginOrSignUpSuccess(TokenBaseModel tokenBaseModel) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        String toastStr = getString(R.string.epassport_login_success);
        if (!TextUtils.isEmpty(toastStr)) {
            showToast(toastStr);
        }
        // A successful login closes the hosting activity.
        getActivity().finish();
    }

    @Override
    public void onNeedChooseAccount(MobileInfoNew mobileInfo, MobileSwitchResponse mobileSwitchResult, boolean newUser, String unifyUserToken) {
        // Opens the account chooser in the child fragment manager and passes the fixed string
        // "THIRDPARTY_WX" together with the server's account data and unified token.
        EPassportChoseAccountFragment.of(getChildFragmentManager(), null, mobileInfo, mobileSwitchResult, "THIRDPARTY_WX", unifyUserToken, new EPassportChoseAccountLoginCallBack() {

            @Override
            public boolean onLoginSuccess(TokenBaseModel model) {
                final FragmentActivity fragmentActivity = EPassportLoginOrSignUpFragment.this.getActivity();
                final String phone = phoneForm.getText().replace(" ", "");
                // getActivity returns a FragmentActivity, so this test fails only when the
                // fragment is detached and the result is null.
                if (fragmentActivity instanceof FragmentActivity) {
                    // The hook is asked only when the phone field is not blank; if it returns true
                    // it has handled the success itself, otherwise this callback shows the toast
                    // and finishes the activity.
                    boolean interceptByHook = !TextUtils.isEmpty(phone) && EPassportSdkPlugins.getEPassportLoginHook(hookKey)
                            .onLoginSuccess(getFragmentActivity(), model, interCode, phone);
                    if (!interceptByHook) {
                        showToast(R.string.epassport_login_success);
                        getActivity().finish();
                    }
                }
                return true;
            }

            @Override
            public boolean onLoginFailure(Throwable throwable) {
                // The throwable is turned into an EpassportException first; the hook gets the
                // first chance, and a toast is shown only if the hook did not handle it and the
                // exception is non-null and marked to be shown.
                final EpassportException exception = PassportErrorHandler.singleInstance().caughtException(throwable);
                boolean hadIntercept = EPassportSdkPlugins.getEPassportLoginHook(hookKey).onLoginFailure(getFragmentActivity(), exception);
                if (!hadIntercept && exception != null && exception.isShow()) {
                    showToast(exception.getShowMessage());
                }
                return true;
            }
        });
    }

    @Override
    public void onLoginOrSignUpFailed(Throwable throwable) {
        // As with the send callbacks, only a ServerException produces a toast.
        if (throwable instanceof ServerException) {
            showToast(((ServerException) throwable).getErrorMsg());
        }
    }

    @Override
    public void onWxBindSuccess() {
        // Both bind results go straight to the hook chosen by hookKey.
        EPassportSdkPlugins.getEPassportLoginHook(hookKey).onWxBindSuccess(getActivity());
    }

    @Override
    public void onWxBindFail(Throwable throwable) {
        EPassportSdkPlugins.getEPassportLoginHook(hookKey).onWxBindFail(getActivity(), throwable);
    }


    @Override
    public FragmentActivity getFragmentActivity() {
        // Gives the presenters the hosting activity, which is null while the fragment is detached.
        return EPassportLoginOrSignUpFragment.this.getActivity();
    }

    @Override
    public void showLoading() {
        // The progress call is skipped once the activity is finishing.
        if (LifecycleUtils.isActivityFinish(this.getActivity())) {
            return;
        }
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        if (LifecycleUtils.isActivityFinish(this.getActivity())) {
            return;
        }
        showProgress(false);
    }

    @Override
    public void onWXCodeFail() {

    }

    @Override
    public void onWXLoginFail(Throwable throwable) {
        // A server error with an empty message falls back to a fixed text; other throwable types
        // show nothing.
        if (throwable instanceof ServerException) {
            ServerException exception = (ServerException) throwable;
            if (TextUtils.isEmpty(exception.getErrorMsg())) {
                ToastUtil.showCenterToast(getFragmentActivity(), "微信登录失败");
            } else {
                ToastUtil.showCenterToast(getFragmentActivity(), exception.getErrorMsg());
            }
        }
    }

    @Override
    public void onWXLoginSuccess(TokenBaseModel tokenBaseModel) {
        if (LifecycleUtils.isActivityFinish(this.getActivity())) {
            return;
        }
        showToast(R.string.epassport_login_success);
        getActivity().finish();
    }

    @Override
    public void onWXCodeSuccess(String code) {
        // An empty code is ignored; otherwise it is exchanged for a login under the platform
        // string "WECHAT_MOBILE_APP".
        if (TextUtils.isEmpty(code)) {
            return;
        }
        wxLoginPresenter.wxPlatformLogin("WECHAT_MOBILE_APP", code);
    }

    @Override
    public void onWXLoginNeedBind(String weChatToken, boolean hideThirdParty) {
        // The visibility flag is always recorded, but isBind and the WeChat info view change only
        // once the view has been built.
        isOtherLoginVisible = !hideThirdParty;
        if (otherLoginLayout == null) {
            return;
        }
        if (hideThirdParty) {
            otherLoginLayout.setVisibility(View.GONE);
        } else {
            otherLoginLayout.setVisibility(View.VISIBLE);
        }
        isBind = true;
        // Shows the WeChat info view to the user after binding is turned on.
        wxInfoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        // Both presenters are paused before the fragment's own pause runs.
        presenter.onPause();
        wxLoginPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Both presenters are released before super.onDestroy.
        presenter.onDestroy();
        wxLoginPresenter.onDestroy();
        super.onDestroy();
    }

}
