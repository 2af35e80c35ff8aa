/*
 * A phone-number login form: the user picks a dialing code, types a number, asks for an SMS or
 * voice code, enters it and taps login. The fragment only validates input locally and forwards
 * each action to an OnMobileLoginListener given through setLoginListener; it sends no requests
 * itself. The fields interCode and verifyType carry the current dialing code and code channel from
 * the request actions into doLogin. The host calls startCount to run the countdown on the get-code
 * button and setLoginBtnText to relabel the login button. Both do nothing until onViewCreated has
 * built the views.
 */
package com.meituan.epassport.libcore.modules.loginv2;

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
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.libcore.ui.ViewUtils;
import com.meituan.epassport.base.constants.EPassportConstants;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.base.widgets.dropdown.MobileDropModel;
import com.meituan.epassport.widgets.edittext.EPassportFormEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.concurrent.TimeUnit;

public class EPassportMobileLoginFragmentV2 extends BaseFragment {

    /**
     * Passed to each PatchProxy.isSupport guard below as the redirect to consult for that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private EPassportFormEditText phoneForm;
    private EPassportFormEditText captchaForm;
    private CountdownButton codeDownButton;
    /**
     * Dialing code passed to all three listener callbacks. It is set to
     * EPassportConstants.DEFAULT_INTER_CODE when the dropdown is built and replaced by the value
     * of each chosen dropdown item.
     */
    private int interCode;
    private EPassportDropDown interCodeDropDown;
    private Button loginBtn;
    private TextView voiceVerify;
    /**
     * Passed to onLoginClick as the channel the code was asked for. It starts as SMS, returns to
     * SMS on each send-SMS request, and becomes VOICE once getVoiceCode passes its phone check.
     */
    private String verifyType;

    static {
        Paladin.record("6eaef41424646333b29561bd9cd4f80a");
    }

    public EPassportMobileLoginFragmentV2() {
        // Most methods here open with this guard. When PatchProxy.isSupport reports a dispatch for
        // the method, accessDispatch runs instead and the body is skipped. Methods with results
        // return the dispatched value cast to their type.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "e8b1854476e4f5abc65c423947c2a870", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "e8b1854476e4f5abc65c423947c2a870");
            return;
        }
        // Starts as SMS, so a login after only tapping the get-code button reports the SMS
        // channel.
        verifyType = "SMS";
    }

    /**
     * May stay null. The send-SMS click, the voice request and doLogin each check it before
     * calling out.
     */
    private OnMobileLoginListener loginListener;

    public void setLoginListener(OnMobileLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * Builds a plain instance with no arguments bundle; all setup happens in the view callbacks.
     */
    public static EPassportMobileLoginFragmentV2 instance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "7e4885064ff285368d508a8dc9b5ecc5", 4611686018427387904L)) {
            return (EPassportMobileLoginFragmentV2) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "7e4885064ff285368d508a8dc9b5ecc5");
        }
        return new EPassportMobileLoginFragmentV2();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ee1c6bea36493262cc362eb8c4773dbb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ee1c6bea36493262cc362eb8c4773dbb");
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "a0e1682f0529425a8af2a3b43d49e888", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "a0e1682f0529425a8af2a3b43d49e888");
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
                Paladin.trace(R.layout.epassport_fragment_mobile_login_v2),
                container,
                false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "50656d782c30734020b750d195a9793d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "50656d782c30734020b750d195a9793d");
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // These lookups must run first: showMobileLeftView and addCaptchaFormRightView return
        // early when their form is null.
        phoneForm = (EPassportFormEditText) view.findViewById(R.id.ep_input_mobile);
        captchaForm = (EPassportFormEditText) view.findViewById(R.id.ep_input_smscode);
        loginBtn = (Button) view.findViewById(R.id.mobile_login_btn);
        voiceVerify = (TextView) view.findViewById(R.id.tv_voice_login);

        loginBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());

        showMobileLeftView();

        addCaptchaFormRightView();


        // throttleFirst passes only the first tap in each one-second window. Taps at 0 ms, 400 ms
        // and 1200 ms give logins at 0 and 1200 only, which blocks double submits.
        RxView.clicks(loginBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "f2bf95261e5dbced693e2a515c07f646", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "f2bf95261e5dbced693e2a515c07f646");
                        return;
                    }
                    doLogin();
                });

        // The voice-code link uses the same one-second throttle, so rapid taps request at most one
        // voice code per second.
        RxView.clicks(voiceVerify)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "456c682dce858fc2596e9977c76bbf58", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "456c682dce858fc2596e9977c76bbf58");
                        return;
                    }
                    getVoiceCode();
                });

    }

    /**
     * Builds the dialing-code dropdown and puts it at the left of the phone field. The click
     * listener updates both the shown label and interCode, so the two stay in step.
     */
    private void showMobileLeftView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "91cb139701f2c736e48dd9e1824e267c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "91cb139701f2c736e48dd9e1824e267c");
            return;
        }
        if (phoneForm == null) {
            return;
        }
        // Reset to the default before building the dropdown, whose initial label is the matching
        // default string resource.
        interCode = EPassportConstants.DEFAULT_INTER_CODE;
        interCodeDropDown = ViewUtils.interCodeDropDown(getActivity(), EPassportConstants.INTER_CODE_ARRAY, getString(R.string.epassport_phone_inter_code_default), new ViewUtils.OnDropDownItemClickListener() {
            @Override
            public void OnItemClick(Object model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "0816617eca43577b38c0adc27a175a06", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "0816617eca43577b38c0adc27a175a06");
                    return;
                }
                // Items that are not MobileDropModel are ignored, leaving label and code
                // unchanged. The label comes from getNickName and the code from getValue.
                if (model instanceof MobileDropModel) {
                    MobileDropModel mobilModel = (MobileDropModel) model;
                    interCodeDropDown.setText(mobilModel.getNickName());
                    EPassportMobileLoginFragmentV2.this.interCode = mobilModel.getValue();
                }
            }
        });
        // The dropdown is added only if ViewUtils returned one; otherwise interCode keeps the
        // default.
        if (interCodeDropDown != null) {
            phoneForm.addLeftView(interCodeDropDown);
        }

    }

    /**
     * Puts a CountdownButton at the right of the code field. Tapping it asks the listener to send
     * an SMS code. Its countdown is started only from outside, through startCount.
     */
    private void addCaptchaFormRightView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "62913c4e653430ebf2d8c1ddae2234bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "62913c4e653430ebf2d8c1ddae2234bd");
            return;
        }
        if (captchaForm == null) {
            return;
        }
        codeDownButton = new CountdownButton(getContext());
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams.gravity = Gravity.CENTER_VERTICAL;
        codeDownButton.setLayoutParams(linearParams);
        codeDownButton.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.epassport_sign_up_color_get_captcha));
        codeDownButton.setTextSize(14f);
        codeDownButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.epassport_color_transparent));
        codeDownButton.setText(getString(R.string.epassport_retrieve_code));
        codeDownButton.setNeedThemeColor(true);
        // With no listener the tap does nothing, not even validation. Spaces are stripped from the
        // number, so "123 4567 8901" is sent as "12345678901". The countdown is not started here.
        codeDownButton.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "574ace5e5a366a0aea8f047ed37b70ac", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "574ace5e5a366a0aea8f047ed37b70ac");
                return;
            }
            if (loginListener == null) {
                return;
            }
            if (!checkFormEditText(phoneForm, true)) {
                showToast(R.string.epassport_mobile_can_not_be_null);
                return;
            }
            String mobile = phoneForm.getText().replace(" ", "");
            // Resetting to SMS means a voice request followed by an SMS request logs in with the
            // SMS channel.
            verifyType = "SMS";
            loginListener.onSendSmsClick(interCode, mobile);
        });

        // When a countdown ends, the button is re-enabled so the user can ask for another code.
        codeDownButton.setCompletionListener(() -> {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a0fe2810581b483ba27150ee4ce8705f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a0fe2810581b483ba27150ee4ce8705f");
                return;
            }
            codeDownButton.setButtonEnabled();
        });
        captchaForm.addRightView(codeDownButton);
    }


    /**
     * Validates both fields, strips spaces and hands the dialing code, number, code and channel to
     * the listener.
     */
    private void doLogin() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "71f7cef1b883434bbc707388a2723edf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "71f7cef1b883434bbc707388a2723edf");
            return;
        }

        if (!checkMobileLoginParams()) {
            return;
        }
        // Both texts are known to be non-blank here, because checkMobileLoginParams passed.
        String mobile = phoneForm.getText().replace(" ", "");
        String smsCode = captchaForm.getText().replace(" ", "");
        // Like the send-SMS click, a tap with no listener is ignored.
        if (loginListener != null) {
            loginListener.onLoginClick(interCode, mobile, smsCode, verifyType);
        }
    }


    /**
     * Checks the phone field first, then the code field, and stops at the first failure. Only one
     * toast shows, while checkFormEditText also marks that field with an inline error.
     */
    private boolean checkMobileLoginParams() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "0f0c31d40c6094c40bdae84e1bc47411", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "0f0c31d40c6094c40bdae84e1bc47411");
        }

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
     * Validates the phone field and asks the listener for a voice code. Like the SMS path, it does
     * not start the countdown.
     */
    private void getVoiceCode() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "fb404cc206fc35be299e8c2d4204dfe2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "fb404cc206fc35be299e8c2d4204dfe2");
            return;
        }
        if (!checkFormEditText(phoneForm, true)) {
            showToast(R.string.epassport_mobile_can_not_be_null);
            return;
        }
        String mobile = phoneForm.getText().replace(" ", "");
        // Set before the listener check, so even with no listener a later login reports the VOICE
        // channel.
        verifyType = "VOICE";
        if (loginListener != null) {
            loginListener.onSendVoiceClick(interCode, mobile);
        }
    }

    /**
     * Returns true only when the form exists and its text, with spaces removed, is not blank; a
     * text of "   " fails. On failure the flag picks the message: true gives the need-phone
     * message, false the need-code message. A null form returns false without showing any message.
     */
    private boolean checkFormEditText(EPassportFormEditText formEdit, boolean isNeedMobileHint) {
        if (PatchProxy.isSupport(new Object[]{formEdit, new Byte(isNeedMobileHint ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9465a09e4b4bd38680833807bcf900c8", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{formEdit, new Byte(isNeedMobileHint ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9465a09e4b4bd38680833807bcf900c8");
        }

        if (formEdit != null) {
            if (StringUtils.isBlank(formEdit.getText().replace(" ", ""))) {
                if (isNeedMobileHint) {
                    formEdit.setErrorMsg(formEdit.getContext().getString(R.string.epassport_register_error_need_phone));
                } else {
                    formEdit.setErrorMsg(formEdit.getContext().getString(R.string.epassport_register_error_need_captcha));
                }
                formEdit.setErrorViewState();
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }


    /**
     * Meant for the host to call once a code has been sent. Before onViewCreated the button is
     * null and the call does nothing.
     */
    public void startCount() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a4b24b8439f37b3e5054880b35f1ee28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a4b24b8439f37b3e5054880b35f1ee28");
            return;
        }
        if(codeDownButton != null){
            codeDownButton.startTicker();
        }
    }


    /**
     * Lets the host relabel the login button; it does nothing before the view exists.
     */
    public void setLoginBtnText(String status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, "77d0d6e0644b250bdc10790a11a86ebf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, "77d0d6e0644b250bdc10790a11a86ebf");
            return;
        }

        if (loginBtn == null) {
            return;
        }
        loginBtn.setText(status);

    }


}
