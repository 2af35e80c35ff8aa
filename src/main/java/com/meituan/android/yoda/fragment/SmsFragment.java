/*
 * Runs the SMS verification screen: a phone field with a country code, a send-code button with a
 * resend countdown, a code field and a verify button. Setup reads the server data in yodaInfo to
 * prefill the mobile number, country and tip text, and may send a code at once; after that the
 * text watchers SmsFragment$1 and $2 keep the clear icons and buttons current. Sending goes
 * through requestInfo with SmsFragment$3, which may lead to an extra check handled by
 * SmsFragment$4, and submitting goes through requestVerify with SmsFragment$5. The static
 * accessors give those listener classes access to this fragment's private views and methods.
 */
package com.meituan.android.yoda.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.callbacks.MessengerProvider;
import com.meituan.android.yoda.callbacks.YodaVerifyHelper;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.interfaces.CountryCodeListener;
import com.meituan.android.yoda.interfaces.FragmentCallback;
import com.meituan.android.yoda.interfaces.IntCallback;
import com.meituan.android.yoda.util.CommonUtils;
import com.meituan.android.yoda.util.CountDownHelper;
import com.meituan.android.yoda.util.KeyboardUtils;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.BaseEditText;
import com.meituan.android.yoda.widget.view.BaseTextView;
import com.meituan.android.yoda.widget.view.BaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SmsFragment extends BaseFragment implements CountryCodeListener {
    /**
     * Mobile number from the server data; when non-empty the phone field is prefilled,
     * SmsFragment$1 leaves the send button alone, and requestSmsCode sends an empty mobile instead
     * of the field text.
     */
    private String mobile;
    /**
     * Tip text for the cannot-get-code view; loadArguments nulls it for a preset number whose code
     * is not 86, which keeps the tip hidden.
     */
    private String switchText;
    private BaseEditText phoneEditText;
    private BaseEditText codeEditText;
    private BaseButton sendCodeButton;
    private BaseButton verifyButton;
    private BaseTextView chooseCountryCodeText;
    private TextView countryCodeText;
    private BaseTextView cannotGetCodeTip;
    private BaseView clearPhoneView;
    private BaseView clearCodeView;
    /**
     * Non-null from startCountdown until onCountdownFinish, or until release cancels a running
     * timer; SmsFragment$1 reads it to keep sending disabled during the wait.
     */
    private CountDownHelper countDownTimer;
    /**
     * Built on first use by showPhoneIssueDialog and dismissed and dropped in onDestroyView.
     */
    private Dialog phoneIssueDialog;
    /**
     * Set by requestSmsCode and not reset in this class, so the cannot-get-code tip can appear
     * only after a send has been attempted.
     */
    private boolean sendPending = false;
    private View.OnClickListener clickListener;

    public SmsFragment() {
        // The same listener instance is attached to every clickable view in bindViews; onClick
        // tells them apart by id.
        clickListener = this::onClick;
    }

    /**
     * These static accessors let the SmsFragment$ listener classes read private fields and call
     * private methods.
     */
    public static String getMobile(SmsFragment fragment) {
        return fragment.mobile;
    }

    public static void startVerification(SmsFragment fragment, String requestCode) {
        fragment.startVerification(requestCode);
    }

    public static void setSendButtonEnabled(SmsFragment fragment, boolean enabled) {
        fragment.setSendButtonEnabled(enabled);
    }

    public static BaseEditText getPhoneEditText(SmsFragment fragment) {
        return fragment.phoneEditText;
    }

    public static BaseView getClearPhoneView(SmsFragment fragment) {
        return fragment.clearPhoneView;
    }

    public static TextView getCountryCodeText(SmsFragment fragment) {
        return fragment.countryCodeText;
    }

    public static CountDownHelper getCountDownTimer(SmsFragment fragment) {
        return fragment.countDownTimer;
    }

    public static BaseButton getSendCodeButton(SmsFragment fragment) {
        return fragment.sendCodeButton;
    }

    public static void refreshVerifyButton(SmsFragment fragment) {
        fragment.updateVerifyButton();
    }

    public static BaseView getClearCodeView(SmsFragment fragment) {
        return fragment.clearCodeView;
    }

    public static void startCountdown(SmsFragment fragment) {
        fragment.startCountdown();
    }

    public static BaseEditText getCodeEditText(SmsFragment fragment) {
        return fragment.codeEditText;
    }

    public static void requestSmsCode(SmsFragment fragment) {
        fragment.requestSmsCode();
    }

    public static BaseButton getVerifyButton(SmsFragment fragment) {
        return fragment.verifyButton;
    }

    /**
     * The callbacks are kept on the instance, not in the arguments Bundle; only request_code goes
     * into the arguments.
     */
    private static Fragment newInstance(String requestCode, FragmentCallback callback, IntCallback<Integer> onRequestAnother) {
        SmsFragment fragment = new SmsFragment();
        Bundle args = new Bundle();
        fragment.callback = callback;
        fragment.intCallback = onRequestAnother;
        args.putString("request_code", requestCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes only when the fragment has no parent fragment.
        if (getParentFragment() == null) {
            setRetainInstance(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_sms_voice, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // loadArguments writes into the views found by bindViews, so the order of these two calls
        // matters.
        loadArguments();
        bindClick(view, R.id.yoda_sms_voice_choose_other_type, "b_eidl1in8", this::clearFocusAll);
    }

    @Override
    public void onDestroyView() {
        // Dismissed and nulled with the view, so showPhoneIssueDialog builds a fresh dialog the
        // next time.
        if (phoneIssueDialog != null) {
            phoneIssueDialog.dismiss();
            phoneIssueDialog = null;
        }
        super.onDestroyView();
    }

    private void bindViews(View view) {
        view.findViewById(R.id.yoda_sms_voice_choose_country_code_parent).setVisibility(View.VISIBLE);
        view.findViewById(R.id.yoda_sms_voice_cuttingLine).setVisibility(View.VISIBLE);
        view.findViewById(R.id.yoda_sms_voice_right_arrow_view).setBackground(
                new com.meituan.android.yoda.widget.drawable.ArrowDrawable().pointRight().setStrokeWidth(1.5f)
                        .setColor(UiConfig.getInstance().getArrowColor()));

        chooseCountryCodeText = view.findViewById(R.id.yoda_sms_voice_choose_country_code);
        chooseCountryCodeText.setOnClickListener(clickListener);
        countryCodeText = view.findViewById(R.id.yoda_sms_voice_country_code);
        clearPhoneView = view.findViewById(R.id.yoda_sms_voice_clear_phone);
        phoneEditText = view.findViewById(R.id.yoda_sms_voice_editText_phone);
        setBid(phoneEditText, "b_41qfrkzg");
        // Watchers are attached before loadArguments fills the fields, so the prefilled mobile
        // also passes through SmsFragment$1.
        phoneEditText.addTextChangedListener(new SmsFragment$1(this));

        sendCodeButton = view.findViewById(R.id.yoda_sms_voice_btn_send_code);
        sendCodeButton.setText(R.string.yoda_sms_get_confirm_code);
        setBid(sendCodeButton, "b_6c42l7x0");
        codeEditText = view.findViewById(R.id.yoda_sms_voice_editText_code);
        setBid(codeEditText, "b_hxmpuuck");
        codeEditText.setCursorVisible(true);
        codeEditText.addTextChangedListener(new SmsFragment$2(this));
        clearCodeView = view.findViewById(R.id.yoda_sms_voice_clear_confirm_code);
        verifyButton = view.findViewById(R.id.yoda_sms_voice_btn_verify);
        setBid(verifyButton, "b_2zo66yoa");
        cannotGetCodeTip = view.findViewById(R.id.yoda_sms_voice_cannot_get_code_tip_textView);

        clearPhoneView.setOnClickListener(clickListener);
        sendCodeButton.setOnClickListener(clickListener);
        verifyButton.setOnClickListener(clickListener);
        clearCodeView.setOnClickListener(clickListener);
        cannotGetCodeTip.setOnClickListener(clickListener);
    }

    private void loadArguments() {
        // getArguments() is not null-checked; newInstance always sets the arguments.
        requestCode = getArguments().getString("request_code");
        // Without yodaInfo nothing below runs and every view keeps its layout defaults.
        if (yodaInfo != null) {
            Map<String, Object> map = yodaInfo.yodaResult.data;
            Object obj = map.get("mobile");
            if (obj != null) {
                mobile = obj.toString();
            }
            obj = map.get("autoSend");
            boolean autoSend = false;
            if (obj != null) {
                // Only the string "true", in any letter case and after trimming, turns auto-send
                // on; anything else leaves it off.
                autoSend = Boolean.parseBoolean(obj.toString().trim());
            }
            Object interCode = map.get("mobileInterCode");
            if (interCode != null) {
                // The code is shown with a leading '+', e.g. 86 appears as "+86";
                // getCountryCodeDigits and the subSequence(1, ...) calls strip it again.
                countryCodeText.setText("+" + interCode.toString());
            }
            obj = map.get("country");
            if (obj != null) {
                chooseCountryCodeText.setText(obj.toString());
            }
            obj = map.get("switchText");
            if (obj != null) {
                switchText = obj.toString();
            }
            if (!TextUtils.isEmpty(mobile)) {
                // 手机号不为空，不需要输入手机号，选择国家码不可点击
                phoneEditText.setText(mobile);
                // With a preset number sending is allowed at once, and the country code can no
                // longer be chosen.
                setSendButtonEnabled(true);
                chooseCountryCodeText.setEnabled(false);
                if (interCode != null && !"86".equals(interCode.toString())) {
                    // 中国以外的手机号，不展示提示文案
                    switchText = null;
                }
            } else {
                // 手机号为空，需要输入手机号，此时验证码按钮禁用
                if (interCode != null) {
                    // Sets the phone length limit for the country code from the server: 11
                    // characters for 86, no practical limit for any other code.
                    updateInputFilter(interCode.toString());
                }
                updateVerifyButton();
                setSendButtonEnabled(false);
                phoneEditText.setEnabled(true);
                // Focus and keyboard are posted on the phone field to run 300 ms later.
                phoneEditText.postDelayed(this::focusPhoneInput, 300);
            }
            // Auto-send runs after the button states are set above; requestSmsCode disables
            // sending again until SmsFragment$3 answers.
            if (autoSend) {
                requestSmsCode();
                showCannotGetTip();
            } else if (!TextUtils.isEmpty(mobile)) {
                setSendButtonEnabled(true);
            }
        }
    }

    private void focusPhoneInput() {
        phoneEditText.requestFocus();
        KeyboardUtils.showKeyboard(phoneEditText);
    }

    private void clearFocusAll() {
        if (phoneEditText != null) {
            phoneEditText.clearFocus();
        }

        if (codeEditText != null) {
            codeEditText.clearFocus();
        }
    }

    /**
     * Single handler for all clickable views, chosen by id; any other id does nothing.
     */
    private void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.yoda_sms_voice_clear_phone) {
            //清空电话号码
            phoneEditText.setText("");
        } else if (id == R.id.yoda_sms_voice_btn_send_code) {
            //发送短信
            requestSmsCode();
            showCannotGetTip();
        } else if (id == R.id.yoda_sms_voice_clear_confirm_code) {
            //清空验证码
            codeEditText.setText("");
        } else if (id == R.id.yoda_sms_voice_btn_verify) {
            //提交验证码
            KeyboardUtils.hideKeyboard(verifyButton);
            submitVerifyCode();
        } else if (id == R.id.yoda_sms_voice_choose_country_code) {
            if (callback != null) {
                registerMessenger();
                // registerMessenger adds this fragment, a CountryCodeListener, to the activity
                // when it is a MessengerProvider, then the host is called through onFail with a
                // fixed result code; nothing happens without a callback.
                callback.onFail(requestCode, 2147483643, null);
            }
        } else if (id == R.id.yoda_sms_voice_cannot_get_code_tip_textView) {
            showPhoneIssueDialog();
        }
    }

    private void requestSmsCode() {
        // Setting sendPending first lets the showCannotGetTip call that follows each send show the
        // tip.
        sendPending = true;
        showProgress();
        setSendButtonEnabled(false);
        HashMap<String, String> params = new HashMap<>();
        // e.g. typed phone 13800000000 with "+86" sends mobile=13800000000 and mobileInterCode=86;
        // with a preset mobile the mobile value is an empty string.
        params.put("mobile", TextUtils.isEmpty(mobile) ? phoneEditText.getText().toString() : "");
        params.put("mobileInterCode", getCountryCodeDigits());
        requestInfo(params, new SmsFragment$3(this));
    }

    private void startVerification(String requestCode) {
        // Nothing is started once the fragment is unavailable.
        if(isUnavailable()) return;
        YodaVerifyHelper helper = new YodaVerifyHelper(getActivity(), new SmsFragment$4(this));
        helper.startVerify(requestCode);
    }

    private void showCannotGetTip() {
        // The tip shows only after a send attempt, with tip text present, the tip not yet visible,
        // and the country text exactly "+86".
        if (sendPending && !TextUtils.isEmpty(switchText) &&
                cannotGetCodeTip.getVisibility() != View.VISIBLE && "+86".equals(countryCodeText.getText())) {
            // The text is filled only when the view is empty, so a later switchText change does
            // not reach a tip that was already filled.
            if (cannotGetCodeTip.getText().length() == 0) {
                cannotGetCodeTip.setText(switchText);
                if (!UiConfig.getInstance().isDefaultStyle()) {
                    cannotGetCodeTip.setTextColor(UiConfig.getInstance().getTipTextColor());
                }
            }
            cannotGetCodeTip.setVisibility(View.VISIBLE);
        }
    }

    private void hideCannotGetTip() {
        // Hides the tip only when tip text exists and the tip is visible; sendPending stays set,
        // so the tip can return.
        if (!TextUtils.isEmpty(switchText) && cannotGetCodeTip.getVisibility() == View.VISIBLE) {
            cannotGetCodeTip.setVisibility(View.GONE);
        }
    }

    private void submitVerifyCode() {
        showProgress();
        // Verify stays disabled until SmsFragment$5 re-enables it.
        setViewEnabled(verifyButton,false);

        HashMap<String, String> params = new HashMap<>();
        params.put("smscode", codeEditText.getText().toString());   //验证码
        params.put("mobileInterCode", getCountryCodeDigits());   //手机国家码
        requestVerify(params, new SmsFragment$5(this));
    }

    private void startCountdown() {
        // Any earlier timer is cancelled first so that only one countdown drives the button label
        // at a time.
        setSendButtonEnabled(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 60000 ms in 1000 ms steps, so about 60 ticks, each handing a label to setSendButtonText,
        // and then onCountdownFinish.
        countDownTimer = CountDownHelper.create(60000L, 1000L,
                this::setSendButtonText,
                this::onCountdownFinish);
        countDownTimer.start();
    }

    private void setSendButtonText(String text) {
        sendCodeButton.setText(text);
    }

    private void onCountdownFinish() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Once unavailable the label reset is skipped, but the button enable and timer clearing
        // still happen.
        if (!isUnavailable()) {
            sendCodeButton.setText(CommonUtils.getString(R.string.yoda_sms_get_confirm_code));
        }
        setSendButtonEnabled(true);
        // A null timer lets SmsFragment$1 enable sending again for a valid phone.
        countDownTimer = null;
    }

    private void showPhoneIssueDialog() {
        if (phoneIssueDialog == null) {
            // Items are in fixed order, yoda_sms_phone_num_is_in_use at index 0 and
            // yoda_sms_phone_num_is_deprecated at index 1, which onDialogClick relies on.
            phoneIssueDialog = com.meituan.android.yoda.widget.tool.DialogBuilder.from(getActivity())
                    .setItems(new String[]{getResources().getString(R.string.yoda_sms_phone_num_is_in_use),
                            getResources().getString(R.string.yoda_sms_phone_num_is_deprecated)},
                            this::onDialogClick)
                    .setTitle(getResources().getString(R.string.yoda_sms_cant_receive_code))
                    .setNegativeButton(getResources().getString(R.string.yoda_sms_dialog_negative_button), this::dismissDialog)
                    .build();
        }
        phoneIssueDialog.show();
        com.meituan.android.yoda.model.behavior.BehaviorRecorder.recordDialog(phoneIssueDialog);
    }

    private void onDialogClick(DialogInterface dialog, int which) {
        // which is the tapped item's index; any other value is ignored.
        switch (which) {
            case 0:
                phoneIssueDialog.dismiss();
                onPhoneInUseSelected();
                break;
            case 1:
                phoneIssueDialog.dismiss();
                onCantReceiveSelected();
                break;
            default:
                break;
        }
    }

    private void dismissDialog(View view) {
        phoneIssueDialog.dismiss();
    }

    private void onPhoneInUseSelected() {
        if (callback != null) {
            ArrayList<Integer> data = new ArrayList<>(1);
            data.add(Integer.valueOf(40));
            // Looks for an entry equal to the one-element list [40] in optionPicker; its position
            // is reported through onSuccess, and nothing happens if no entry matches.
            int index = yodaInfo.optionPicker.indexOf(data);
            if (index >= 0) {
                callback.onSuccess(requestCode, index, null);
            }
        }
    }

    private void onCantReceiveSelected() {
        if (callback != null) {
            // The host is told through onFail with a fixed result code and no extra.
            callback.onFail(requestCode, 2147483645, null);
        }
    }

    /**
     * Enabled state and text colour always change together, one colour for enabled and another for
     * disabled.
     */
    private void setSendButtonEnabled(boolean enabled) {
        if (enabled) {
            sendCodeButton.setEnabled(true);
            sendCodeButton.setTextColor(Color.parseColor("#666666"));
        } else {
            sendCodeButton.setEnabled(false);
            sendCodeButton.setTextColor(Color.parseColor("#B6B6B6"));
        }
    }

    private void updateVerifyButton() {
        // Verify is enabled only when a code is typed and either the mobile is preset or the typed
        // phone is valid for the country digits, the text after the first character.
        if ((TextUtils.isEmpty(mobile) && !CommonUtils.isValidPhone(countryCodeText.getText().subSequence(1, countryCodeText.getText().length()).toString(), phoneEditText.getText().toString())) || TextUtils.isEmpty(codeEditText.getText())) {
            setViewEnabled(verifyButton,false);
        } else {
            setViewEnabled(verifyButton,true);
        }
    }

    private void registerMessenger() {
        if (getActivity() instanceof MessengerProvider) {
            ((MessengerProvider) getActivity()).addMessenger(this);
        }
    }

    private void unregisterMessenger() {
        if (getActivity() instanceof MessengerProvider) {
            ((MessengerProvider) getActivity()).removeMessenger(this);
        }
    }

    private String getCountryCodeDigits() {

        // e.g. "+86" gives "86"; text without a leading '+' is returned unchanged.
        String codeDigits = countryCodeText.getText().toString();
        // 去掉前面的+号
        if (codeDigits.startsWith("+")) {
            codeDigits = codeDigits.substring(1);
        }

        return codeDigits;
    }

    @Override
    public void setCountryCode(String[] country) {
        // country needs at least two elements: the display name at 0 and the code with '+' at 1.
        chooseCountryCodeText.setText(country[0]);
        countryCodeText.setText(country[1]);
        // The tip is toggled only while the phone field is enabled.
        if (phoneEditText.isEnabled()) {
            if ("+86".equals(country[1])) {
                showCannotGetTip();
            } else {
                hideCannotGetTip();
            }
        }
        updateInputFilter(country[1]);
    }

    private void updateInputFilter(String countryCode) {
        if (countryCode != null) {
            if (countryCode.startsWith("+")) {
                countryCode = countryCode.substring(1);
            }
            // e.g. "+86" or "86" limits the phone to 11 characters; "+1" sets Integer.MAX_VALUE,
            // which is no practical limit.
            InputFilter[] filters = {new InputFilter.LengthFilter("86".equals(countryCode) ? 11 : Integer.MAX_VALUE)};
            phoneEditText.setFilters(filters);
        }
    }

    @Override
    public final void clearInputs(boolean userSwitch) {
        // Inputs are cleared only on a user switch; the phone field is emptied only while it is
        // enabled, the code field always.
        if (userSwitch) {
            if (phoneEditText.isEnabled()) {
                phoneEditText.setText("");
            }
            codeEditText.setText("");
        }
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final int getVerifyType() {
        return 4;
    }

    @Override
    public final String getCid() {
        return "c_iw8mjqjd";
    }

    @Override
    public final void release() {
        // Only a running timer is cancelled and dropped; clearing the send and verify listeners
        // means taps after release do nothing.
        if (countDownTimer != null && countDownTimer.isRunning()) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        unregisterMessenger();
        if (sendCodeButton != null) {
            sendCodeButton.setOnClickListener(null);
        }
        if (verifyButton != null) {
            verifyButton.setOnClickListener(null);
        }
    }

    @Override
    public void setBackground(int colorId) {
        // 不支持界面变色
    }
}
