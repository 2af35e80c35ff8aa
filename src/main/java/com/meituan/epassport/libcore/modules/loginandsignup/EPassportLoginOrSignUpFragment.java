/*
 * Runs a phone-number login-or-register form. The user picks a dialing code, types a mobile
 * number, asks for an SMS or voice code and submits. The EPassportLoginOrSignUpPresenter makes the
 * requests and answers through the view callbacks here. A second presenter handles WeChat login.
 * When it reports that binding is needed, the next submit sends the WeChat access token and openId
 * along with the phone login. A successful login finishes the host activity, and a number with
 * several accounts opens a chooser child fragment. Both presenters are built in onCreate and
 * receive the pause, resume and destroy events, while the views are wired in onViewCreated.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.core.error.PassportErrorHandler;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.libcore.modules.chooseaccount.EPassportChoseAccountFragment;
import com.meituan.epassport.libcore.modules.chooseaccount.EPassportChoseAccountLoginCallBack;
import com.meituan.epassport.libcore.modules.loginbywx.EPassportWXLoginPresenter;
import com.meituan.epassport.libcore.modules.loginbywx.IEPassportWXLoginView;
import com.meituan.epassport.libcore.modules.loginv2.model.MobileInfoNew;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.libcore.ui.ViewUtils;
import com.meituan.epassport.base.constants.EPassportConstants;
import com.meituan.epassport.base.thirdparty.wxapi.WXUserInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.base.widgets.dropdown.MobileDropModel;
import com.meituan.epassport.widgets.edittext.EPassportFormEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.concurrent.TimeUnit;

public class EPassportLoginOrSignUpFragment extends BaseFragment implements IEPassportLoginOrSignUpView, IEPassportWXLoginView {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView voiceVerify;
    private LinearLayout otherLoginLayout;
    private EPassportFormEditText phoneForm;
    private EPassportFormEditText captchaForm;
    private EPassportDropDown interCodeDropDown;
    private CountdownButton codeDownButton;
    private Button loginBtn;

    private EPassportLoginOrSignUpPresenter presenter;
    private EPassportWXLoginPresenter wxLoginPresenter;
    /**
     * Dialing code sent with every code request and login. It starts at
     * EPassportConstants.DEFAULT_INTER_CODE in showMobileLeftView and is replaced by the value of
     * whichever dropdown item is picked.
     */
    private int interCode;
    /**
     * Either "SMS" or "VOICE", set by whichever code request ran last, and passed to the login
     * call so the server knows which kind of code was typed.
     */
    private String verifyType = "SMS";
    /**
     * Read by onSendSmsSuccess to decide whether to start the countdown. The voice path sets it
     * true, so the SMS button is not locked after a voice request.
     */
    private boolean isVoiceVerify = false;
    /**
     * Applied to the third-party login area in onViewCreated. onWXLoginNeedBind can change it
     * before the view exists, and the stored value is then used once the layout is built.
     */
    private boolean isOtherLoginVisible = true;

    /**
     * Set true only by onWXLoginNeedBind and never cleared in this class; doLogin reads it to
     * choose the bind path.
     */
    private boolean isBind; //标记是否需要绑定微信
    private ConstraintLayout wxInfoLayout;
    private TextView wxName;

    public EPassportLoginOrSignUpFragment() {
    }

    public static EPassportLoginOrSignUpFragment instance() {
        return new EPassportLoginOrSignUpFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenters are built here because onResume, onPause and onDestroy call them without a
        // null check.
        presenter = new EPassportLoginOrSignUpPresenter(this);
        wxLoginPresenter = new EPassportWXLoginPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.epassport_login_or_signup_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phoneForm = (EPassportFormEditText) view.findViewById(R.id.ep_input_mobile);
        captchaForm = (EPassportFormEditText) view.findViewById(R.id.ep_input_smscode);
        loginBtn = (Button) view.findViewById(R.id.mobile_login_btn);
        voiceVerify = (TextView) view.findViewById(R.id.tv_voice_login);
        // The login button background comes from the current business theme.
        loginBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());
        // Both helpers return early when their form is null, so they must run after the
        // findViewById calls above.
        showMobileLeftView();
        addCaptchaFormRightView();
        // throttleFirst keeps only the first tap in each one-second window, so a double tap sends
        // one request, not two.
        RxView.clicks(loginBtn).throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> doLogin());
        RxView.clicks(voiceVerify).throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> getVoiceCode());

        otherLoginLayout = view.findViewById(R.id.third_platform_layout);
        if (isOtherLoginVisible) {
            otherLoginLayout.setVisibility(View.VISIBLE);
        } else {
            otherLoginLayout.setVisibility(View.GONE);
        }

        // Starts the WeChat token request; the results come back through the IEPassportWXLoginView
        // callbacks further down.
        RxView.clicks(view.findViewById(R.id.other_login_icon)).throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> wxLoginPresenter.requestThirdPlatformToken());

        wxInfoLayout = view.findViewById(R.id.wx_info_layout);
        wxName = view.findViewById(R.id.wx_name);
    }

    @Override
    public void onResume() {
        wxLoginPresenter.onResume();
        super.onResume();
    }

    private void showMobileLeftView() {
        if (phoneForm == null) {
            return;
        }
        interCode = EPassportConstants.DEFAULT_INTER_CODE;
        // Only MobileDropModel items are handled; any other clicked object is ignored, and
        // interCode keeps its previous value.
        interCodeDropDown = ViewUtils.interCodeDropDown(getActivity(), EPassportConstants.INTER_CODE_ARRAY, getString(R.string.epassport_phone_inter_code_default), new ViewUtils.OnDropDownItemClickListener() {
            @Override
            public void OnItemClick(Object view) {
                if (view instanceof MobileDropModel) {
                    MobileDropModel model = (MobileDropModel) view;
                    interCodeDropDown.setText(model.getNickName());
                    interCode = model.getValue();
                }
            }
        });
        // Attach the dropdown only if ViewUtils returned one; otherwise the phone field has no
        // code picker and interCode stays at the default.
        if (interCodeDropDown != null) {
            phoneForm.addLeftView(interCodeDropDown);
        }
    }

    private void addCaptchaFormRightView() {
        if (captchaForm == null) {
            return;
        }
        // The countdown button sits at the right end of the captcha field and doubles as the "get
        // code" trigger.
        codeDownButton = new CountdownButton(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        codeDownButton.setLayoutParams(layoutParams);
        codeDownButton.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.epassport_sign_up_color_get_captcha));
        codeDownButton.setTextSize(14);
        codeDownButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.epassport_color_transparent));
        codeDownButton.setText(getString(R.string.epassport_retrieve_code));
        codeDownButton.setNeedThemeColor(true);
        codeDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkFormEditText also puts the phone field into its error state, so the user
                // sees both the toast and an inline message.
                if (!checkFormEditText(phoneForm, true)) {
                    showToast(R.string.epassport_mobile_can_not_be_null);
                    return;
                }
                // Spaces are stripped, so input such as "138 0000 0000" is sent as "13800000000".
                String mobile = phoneForm.getText().replace(" ", "");
                // Switching back to SMS makes the next login send type "SMS" and lets a successful
                // send start the countdown.
                isVoiceVerify = false;
                verifyType = "SMS";
                presenter.sendSmsCode(interCode, mobile);
            }
        });
        // When the countdown ends, the button is enabled again so a new code can be requested.
        codeDownButton.setCompletionListener(() -> codeDownButton.setButtonEnabled());
        captchaForm.addRightView(codeDownButton);
    }

    private void doLogin() {
        // Nothing is sent unless both fields hold non-blank text; the phone field is checked
        // first, so at most one toast shows.
        if (checkMobileLoginParams()) {
            String mobile = phoneForm.getText().replace(" ", "");
            String sms_code = captchaForm.getText().replace(" ", "");
            // The bind path is taken only after onWXLoginNeedBind has run; it adds the token and
            // openId the WeChat presenter holds.
            if (isBind && wxLoginPresenter != null) {
                //已登录微信
                presenter.mobileLoginOrSignUpWithBindWX(interCode, mobile, sms_code, verifyType, wxLoginPresenter.getAccessToken(), wxLoginPresenter.getOpenId());
            } else {
                //未登录微信
                presenter.mobileLoginOrSignUp(interCode, mobile, sms_code, verifyType);
            }
        }
    }

    /**
     * Returns false at the first blank field, showing the hint that matches that field.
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
     * Voice path: it checks the phone field like the SMS button does, but sets the flags so no
     * countdown starts on success.
     */
    private void getVoiceCode() {
        String mobile;
        if (!checkFormEditText(phoneForm, true)) {
            showToast(R.string.epassport_mobile_can_not_be_null);
            return;
        }
        mobile = phoneForm.getText().replace(" ", "");
        verifyType = "VOICE";
        isVoiceVerify = true;
        presenter.sendVoiceCode(interCode, mobile);
    }

    /**
     * Text counts as blank after spaces are removed. On blank, isPhone picks the error text, the
     * error state is shown and false is returned. A null form also returns false, but sets no
     * message.
     */
    private boolean checkFormEditText(EPassportFormEditText epFormEditText, boolean isPhone) {
        if (epFormEditText != null) {
            if (StringUtils.isBlank(epFormEditText.getText().replace(" ",""))) {
                if (isPhone) {
                    epFormEditText.setErrorMsg(epFormEditText.getContext().getString(R.string.epassport_register_error_need_phone));
                } else {
                    epFormEditText.setErrorMsg(epFormEditText.getContext().getString(R.string.epassport_register_error_need_captcha));
                }
                epFormEditText.setErrorViewState();
                return false;
            } else {
                return true;
            }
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
        // Callbacks can arrive after the activity is finishing, so each UI update is skipped in
        // that case.
        if (LifecycleUtils.isActivityFinish(getActivity())) return;
        showToast(R.string.epassport_login_send_sms_success);
        // Only an SMS request starts the countdown.
        if (!isVoiceVerify) {
            startCount();
        }
    }

    @Override
    public void onSendSmsFailed(Throwable e) {
        if (LifecycleUtils.isActivityFinish(getActivity())) return;
        showToast("发送失败");
    }

    @Override
    public void onLoginOrSignUpSuccess(TokenBaseModel model) {
        if (LifecycleUtils.isActivityFinish(getActivity())) return;
        String message = getString(R.string.epassport_login_success);
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
        // Finishing the host activity closes the whole login flow.
        getActivity().finish();
    }

    @Override
    public void onNeedChooseAccount(MobileInfoNew mobileInfoNew, final MobileSwitchResponse mobileSwitchResponse, boolean isThirdLogin, String channel, String openId) {
        // Shows the account chooser in the child fragment manager; the callback below handles what
        // the user picks.
        EPassportChoseAccountFragment.of(getChildFragmentManager(), null, mobileInfoNew, mobileSwitchResponse, isThirdLogin, channel, openId, new EPassportChoseAccountLoginCallBack() {
            @Override
            public boolean onLoginSuccess(MobileSwitchResponse mobileSwitchResponse) {
                FragmentActivity activity = getActivity();
                final String mobile = phoneForm.getText().replace(" ", "");
                if (activity instanceof FragmentActivity){
                    // The phone-aware hook gets the first try, with interCode and mobile. If the
                    // mobile is empty or that hook declines, the plain hook is asked. The fragment
                    // toasts and finishes itself only when both decline.
                    if (TextUtils.isEmpty(mobile) || !EpassportPlugins.getInstance().getEPassportLoginHookV2().onLoginSuccess(getFragmentActivity(), mobileSwitchResponse, interCode, mobile)) {

                        if (!EpassportPlugins.getInstance().getEPassportLoginHookV2().onLoginSuccess(getFragmentActivity(), mobileSwitchResponse)) {
                            showToast(R.string.epassport_login_success);
                            getActivity().finish();
                        }
                    }
                }
                return true;
            }

            @Override
            public boolean onLoginFailure(Throwable throwable) {
                // The throwable is turned into an EpassportException. The plugin hook may handle
                // it; if not, a toast is shown only when the exception exists and is marked to be
                // shown.
                EpassportException epassportException = PassportErrorHandler.singleInstance().caughtException(throwable);
                if (!EpassportPlugins.getInstance().getEPassportLoginHookV2().onLoginFailure(getFragmentActivity(), epassportException)) {
                    if (epassportException != null && epassportException.isShow()) {
                        showToast(epassportException.getShowMessage());
                    }
                }
                return true;
            }
        });


    }

    @Override
    public void onLoginOrSignUpFailed(Throwable e) {
        if (LifecycleUtils.isActivityFinish(getActivity())) return;
        showToast("失败");
    }


    //region 登录基础方法
    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        // showProgress is skipped once the activity is finishing, like the other view callbacks.
        if (LifecycleUtils.isActivityFinish(getActivity())) return;
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        if (LifecycleUtils.isActivityFinish(getActivity())) return;
        showProgress(false);
    }

    //endregion

    @Override
    public void onPause() {
        // Both presenters are paused before the fragment's own onPause.
        presenter.onPause();
        wxLoginPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        wxLoginPresenter.onDestroy();
        super.onDestroy();
    }

    //region 微信登录
    @Override
    public void onWXGetTokenFailed() {

    }

    @Override
    public void onWXUserInfoFail() {
    }

    @Override
    public void onWXUserInfoSuccess(WXUserInfo userInfo) {
        // A null user info leaves the name label unchanged.
        if (userInfo == null) return;
        wxName.setText(userInfo.getNickname());
    }

    @Override
    public void onWXLoginNeedBind(String accessToken, String openId, boolean isNeedVerify) {
        // When verification is needed, the third-party entry is hidden. The flag is stored first
        // so a later onViewCreated applies the same state if the layout is not built yet.
        isOtherLoginVisible = !isNeedVerify;
        // With no layout yet, the method stops here, so isBind and the WeChat panel stay
        // unchanged.
        if (otherLoginLayout == null){
            return;
        }
        if (isNeedVerify){
            otherLoginLayout.setVisibility(View.GONE);
        } else {
            otherLoginLayout.setVisibility(View.VISIBLE);
        }
        // From here on doLogin takes the bind path. The WeChat info panel is shown and the theme
        // stops showing the tenant.
        isBind = true;
        wxInfoLayout.setVisibility(View.VISIBLE);
        BizThemeManager.THEME.setShowTenant(false);
    }

    @Override
    public void onWXLoginFail(Throwable error) {
        // Only a ServerException gives a toast, with a generic WeChat failure text when its
        // message is empty; other errors are ignored.
        if (error instanceof ServerException) {
            ServerException e = (ServerException) error;
            if (TextUtils.isEmpty(e.getErrorMsg())) {
                ToastUtil.showCenterToast(getFragmentActivity(), "微信登录失败");
            } else {
                ToastUtil.showCenterToast(getFragmentActivity(), e.getErrorMsg());
            }
        }
    }

    @Override
    public void onWXLoginSuccess(User user) {

    }

    @Override
    public void onWXLoginSuccess(TokenBaseModel user) {
        // Same end as a phone login: toast, then finish the host activity.
        if (LifecycleUtils.isActivityFinish(getActivity())) return;
        showToast(R.string.epassport_login_success);
        getActivity().finish();
    }

    @Override
    public void onWxBindSuccess() {

    }

    @Override
    public void onWxBindFail(Throwable throwable) {

    }
    //endregion


}
