/*
 * Builds a phone-number login form in which the user picks a country code from a dropdown, enters
 * a number, requests an SMS or voice code and signs in. initView finds the views, adds the
 * dropdown and a countdown "get code" button, and wires throttled clicks and localized texts. Each
 * action validates the fields, strips spaces and forwards the values to the OnMobileLoginListener.
 * interCode and verifyType are shared between these paths: the dropdown sets the first, and the
 * last code request sets the second, which is then sent with the login. The countdown does not
 * start on its own; the host calls startCount.
 */
package com.meituan.epassport.base.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.meituan.epassport.base.staterx.StateObservable;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.PrivacyView;
import com.meituan.epassport.base.ui.ViewUtils;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.widgets.EPassportFormEditText;
import com.meituan.epassport.base.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.base.widgets.dropdown.MobileDropModel;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.concurrent.TimeUnit;

public class EPassportMobileLoginFragment extends BaseFragment {
    static {
        Paladin.record(-2016182976149672338L);
    }

    /**
     * Sent along with every login. It becomes "VOICE" when a voice code is requested through
     * getVoiceCode, and "SMS" again when an SMS code is requested.
     */
    public String verifyType = "SMS";

    public EPassportFormEditText phoneForm;
    public OnMobileLoginListener loginListener;
    public EPassportFormEditText captchaForm;
    public Button loginBtn;
    public CountdownButton codeDownButton;
    public PrivacyView privacyView;
    public TextView voiceVerify;

    public EPassportDropDown interCodeDropDown;
    /**
     * Seeded from EPassportSdkManager.getInterCode() when the view is built, then replaced by each
     * dropdown pick; it is passed with every send and login call.
     */
    public int interCode;


    /**
     * Must be set before the user taps: the SMS and voice handlers silently do nothing while it is
     * null.
     */
    public void setLoginListener(OnMobileLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public EPassportMobileLoginFragment() {
    }


    /**
     * Takes no arguments; all configuration comes from the theme, the SDK manager and the listener
     * set afterwards.
     */
    public static EPassportMobileLoginFragment instance() {
        return new EPassportMobileLoginFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(Paladin.trace(R.layout.epassport_fragment_mobile_login), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public void initView(View root) {
        phoneForm = root.findViewById(R.id.ep_input_mobile);
        captchaForm = root.findViewById(R.id.ep_input_smscode);
        loginBtn = root.findViewById(R.id.mobile_login_btn);
        voiceVerify = root.findViewById(R.id.tv_voice_login);
        // The "cannot receive code" link exists only when the theme enables voice codes; otherwise
        // it is GONE and takes no space.
        voiceVerify.setVisibility(BizThemeManager.THEME.isShowVoiceSmsBtn() ? View.VISIBLE : View.GONE);
        loginBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawableResId());
        privacyView = root.findViewById(R.id.privacy_view);
        // Both helpers return early when their form is null, so they must run after the
        // findViewById calls above.
        showMobileLeftView();
        addCaptchaFormRightView();

        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // triggers one login or one voice request, not two.
        RxView.clicks(loginBtn).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignore -> doLogin());
        RxView.clicks(voiceVerify).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignore -> getVoiceCode());

        // Combines the privacy view and both edit texts into one state stream and subscribes
        // loginBtn to it, so the button follows all three inputs.
        StateObservable.assemble()
                .appendObservable(privacyView)
                .appendTextView(phoneForm.getEditText())
                .appendTextView(captchaForm.getEditText())
                .subscribe(loginBtn);

        // Each getI18nText call takes a translation key and a built-in fallback text used when no
        // translation is found.
        phoneForm.setContentViewHint(EpassportTextUtils.getI18nText("ep_sdk_input_phone_number",
                "\u8f93\u5165\u624b\u673a\u53f7"));
        phoneForm.setLabelViewText(EpassportTextUtils.getI18nText("ep_sdk_phone_number",
                "\u624b\u673a\u53f7"));

        captchaForm.setContentViewHint(EpassportTextUtils.getI18nText("ep_sdk_enter_sms_code",
                "\u8f93\u5165\u77ed\u4fe1\u9a8c\u8bc1\u7801"));
        captchaForm.setLabelViewText(EpassportTextUtils.getI18nText("ep_sdk_verification_code",
                "\u9a8c\u8bc1\u7801"));

        loginBtn.setText(EpassportTextUtils.getI18nText("ep_sdk_sign_in",
                "\u767b\u5f55"));

        voiceVerify.setText(EpassportTextUtils.getI18nText("ep_sdk_cannot_receive_verification_code",
                "\u6536\u4e0d\u5230\u9a8c\u8bc1\u7801"));
    }

    private void showMobileLeftView() {
        if (phoneForm == null) {
            return;
        }
        interCode = EPassportSdkManager.getInterCode();
        interCodeDropDown = ViewUtils.interCodeDropDown(getActivity(), EPassportConstants.INTER_CODE_ARRAY, EPassportSdkManager.getInterCodeShowName(),
                o -> {
                    if (o instanceof MobileDropModel) {
                        MobileDropModel mobileDropModel = (MobileDropModel) o;
                        interCodeDropDown.setText(mobileDropModel.getNickName());
                        interCode = mobileDropModel.getValue();
                    }
                });
        // ViewUtils may return no dropdown, in which case the phone field gets no left view and
        // interCode keeps the SDK default.
        if (interCodeDropDown != null) {
            phoneForm.addLeftView(interCodeDropDown);
        }
    }

    private void addCaptchaFormRightView() {
        if (captchaForm == null) {
            return;
        }
        codeDownButton = new CountdownButton(getContext());
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        codeDownButton.setLayoutParams(layoutParams);
        codeDownButton.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.epassport_sign_up_color_get_captcha));
        codeDownButton.setTextSize(14);
        codeDownButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.epassport_color_transparent));
        codeDownButton.setText(EpassportTextUtils.getI18nText("ep_sdk_get_verification_code",
                getString(R.string.epassport_retrieve_code)));
        // The text color is set above, and the theme color is also requested here.
        codeDownButton.setNeedThemeColor(true);
        codeDownButton.setOnClickListener(v -> {
            if (loginListener == null) {
                return;
            }
            // With checkPhone true, a blank number gets an inline error on the field as well as
            // this toast.
            if (!checkFormEditText(phoneForm, true)) {

                showToast(EpassportTextUtils.getI18nText("ep_sdk_phone_required",
                        getString(R.string.epassport_mobile_can_not_be_null)));
                return;
            }
            // Spaces typed or inserted by formatting are removed, e.g. "123 4567" becomes
            // "1234567".
            String phone = phoneForm.getText().replace(" ", "");

            // Switching back to SMS here undoes an earlier voice request, so the next login
            // reports the type of the most recent code sent.
            verifyType = "SMS";
            loginListener.onSendSmsClick(interCode, phone);
        });
        // Re-enables the button when the countdown finishes so the user can request another code.
        codeDownButton.setCompletionListener(() -> {
            codeDownButton.setButtonEnabled();
        });

        captchaForm.addRightView(codeDownButton);
    }

    /**
     * Validates the phone first and then the code, stops at the first failure, and sends the
     * space-free values together with the current interCode and verifyType.
     */
    public void doLogin() {
        if (!checkMobileLoginParams()) {
            return;
        }
        //去空格
        String phone = phoneForm.getText().replace(" ", "");
        //去空格
        String captcha = captchaForm.getText().replace(" ", "");
        loginListener.onLoginClick(interCode, phone, captcha, verifyType);
    }

    /**
     * Each failed check shows a toast and also, through checkFormEditText, an inline error on that
     * field.
     */
    private boolean checkMobileLoginParams() {
        if (!checkFormEditText(phoneForm, true)) {

            showToast(EpassportTextUtils.getI18nText("ep_sdk_enter_phone_number", getString(R.string.epassport_login_phone_number_hint)));
            return false;
        }

        if (!checkFormEditText(captchaForm, false)) {

            showToast(EpassportTextUtils.getI18nText("ep_sdk_input_sms_verification_code_v2", getString(R.string.epassport_retrieve_code_hint)));
            return false;
        }
        return true;
    }

    /**
     * Marks the session as voice-verified before calling the listener, so a later login sends
     * "VOICE" even when no listener is set.
     */
    private void getVoiceCode() {
        if (!checkFormEditText(phoneForm, true)) {
            showToast(EpassportTextUtils.getI18nText("ep_sdk_phone_required",
                    getString(R.string.epassport_mobile_can_not_be_null)));
            return;
        }
        String phone = phoneForm.getText().replace(" ", "");
        verifyType = "VOICE";
        if (loginListener != null) {
            loginListener.onSendVoiceClick(interCode, phone);
        }

    }

    /**
     * Checks only that the field is non-blank after spaces are removed, not its format or length.
     * On a blank field it sets the phone or code message, chosen by checkPhone, and puts the field
     * into its error state. A null form returns false without any message.
     */
    private boolean checkFormEditText(EPassportFormEditText formEditText, boolean checkPhone) {

        if (formEditText != null) {
            String text = formEditText.getText().replace(" ", "");
            if (StringUtils.isBlank(text)) {
                if (checkPhone) {
                    formEditText.setErrorMsg(EpassportTextUtils.getI18nText("ep_sdk_phone_not_entered",
                            formEditText.getContext().getString(R.string.epassport_register_error_need_phone)));
                } else {
                    formEditText.setErrorMsg(EpassportTextUtils.getI18nText("ep_sdk_code_not_entered",
                            formEditText.getContext().getString(R.string.epassport_register_error_need_captcha)));
                }
                formEditText.setErrorViewState();

                return false;
            }

            return true;
        }
        return false;
    }

    /**
     * Called by the host once a code has been sent; it does nothing until addCaptchaFormRightView
     * has created the button.
     */
    public void startCount() {
        if (codeDownButton != null) {
            codeDownButton.startTicker();
        }
    }

    /**
     * Ignored before the view exists, because loginBtn is assigned only in initView.
     */
    public void setLoginBtnText(String text) {
        if (loginBtn == null) {
            return;
        }
        loginBtn.setText(text);
    }
}
