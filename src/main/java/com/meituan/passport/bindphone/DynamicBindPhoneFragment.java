/*
 * Runs the SMS-code step of binding a phone number: it requests a code, shows a resend countdown,
 * and submits the six-digit code once the verification view reports it. initVariables builds the
 * SMS service, and initViews then either sends a first SMS or restores the action and request code
 * kept in the static savedAction and savedRequestCode fields, which outlive any single fragment
 * instance. A BindTracker keyed by bindToken drives the countdown through onCountDown and
 * onCountDownFinish, and savePendingState starts it after each successful send or restore. SMS
 * results arrive in smsResultCallback and failures in SmsFailureCallback.
 */
package com.meituan.passport.bindphone;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.PassportServiceHolder;
import com.meituan.passport.UserCenter;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.pojo.request.MobileParams;
import com.meituan.passport.pojo.response.SmsRequestCode;
import com.meituan.passport.pojo.response.SmsResult;
import com.meituan.passport.service.LoginService;
import com.meituan.passport.service.NetWorkServiceType;
import com.meituan.passport.utils.BindTracker;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.view.PassportEditText;
import com.meituan.passport.view.TextButton;
import com.meituan.passport.view.VerificationFrameView;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.common.utils.ColorUtils2;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 针对未绑定手机账户的动态密码绑定流程
 */
public class DynamicBindPhoneFragment extends BaseBindPhoneFragment implements BindTracker.CountDownListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public TextButton sendCodeButton;
    public TextView sendToText;
    public TextView loginErrorTextView;

    /**
     * Built once by getOrCreateSmsService and reused for every send, including resends from the
     * button.
     */
    public LoginService<MobileParams, SmsResult> smsService;

    static {
        Paladin.record(8791687472535357907L);
    }

    /**
     * Both setters write the shared static value and return it, so callers can use them inline.
     */
    public static int setSavedAction(int savedAction) {
        DynamicBindPhoneFragment.savedAction = savedAction;
        return savedAction;
    }
    public static String setSavedRequestCode(String savedRequestCode) {
        DynamicBindPhoneFragment.savedRequestCode = savedRequestCode;
        return savedRequestCode;
    }
    /**
     * These static accessors let other classes in the package, such as SmsFailureCallback, reach
     * instance members.
     */
    public static TextView getSendToText(DynamicBindPhoneFragment dynamicBindPhoneFragment) {
        return dynamicBindPhoneFragment.sendToText;
    }
    public static LoginService getSmsService(DynamicBindPhoneFragment dynamicBindPhoneFragment) {
        return dynamicBindPhoneFragment.smsService;
    }
    public static TextButton getSendCodeButton(DynamicBindPhoneFragment dynamicBindPhoneFragment) {
        return dynamicBindPhoneFragment.sendCodeButton;
    }
    public static void applyPendingState(DynamicBindPhoneFragment dynamicBindPhoneFragment) {
        dynamicBindPhoneFragment.savePendingState();
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.passport_fragment_dynamic_code_input_bindphone);
    }

    @Override
    public final void initVariables(Bundle savedInstanceState) {
        // Must run before initViews, which calls smsService.execute() with no null check.
        super.initVariables(savedInstanceState);
        // init sms service
        getOrCreateSmsService();
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        sendCodeButton = view.findViewById(R.id.send_code_and_time_btn);
        sendCodeButton.setClickAction(new ClickAction() {
            @Override
            public final void onClick(View view) {
                // A resend clears the previous error and relabels the button, then reuses the
                // request parameters built when the service was created.
                LoadingHelper.getInstance().reportGetCodeClick(getContext(), getLoginTypeName(loginType));
                loginErrorTextView.setText("");
                sendCodeButton.setText(R.string.passport_bindmobile_message_send);
                smsService.execute();
            }
        });
        // 验证码
        verificationView = view.findViewById(R.id.input_dynamic_code);
        verificationView.setLoginType(loginType, "验证码", "短信绑定输入验证码");
        verificationView.setVerifyListener(verifyCallback);
        verificationView.addTextChangeListener(new PassportEditText.TextChangeListener() {
            @Override
            public final void afterTextChanged(Editable s) {
                FragmentActivity activity = getActivity();
                // Once any code has been typed, the quit alert on BindPhoneActivity is turned off.
                if(activity instanceof BindPhoneActivity && !TextUtils.isEmpty(s)) {
                    ((BindPhoneActivity) activity).setShowQuitAlertDialogDynamic(false);
                }
            }
        });
        verificationView.setLength(6);

        // widget
        loginErrorTextView = view.findViewById(R.id.passport_error_tips);
        sendToText = view.findViewById(R.id.phone_number);

        // Every tracker call below uses this per-number token.
        bindToken = "BIND_PHONE_" + phoneNumber;
        tracker = new BindTracker(phoneNumber, this);
        // A fresh SMS is sent when the last countdown ended, the tracker reports a timeout, or no
        // request code was kept. For example, an empty savedRequestCode after resetSavedState
        // forces this branch even in the middle of a countdown.
        if (tracker.isCountDownFinished(bindToken) || tracker.isTimeout(bindToken) || TextUtils.isEmpty(savedRequestCode)) {
            tracker.reset(bindToken);
            // 首次获取短信
            savedAction = 0;
            savedRequestCode = "";
            loginErrorTextView.setText("");
            smsService.execute();
        } else {
            // 恢复上次发送短信后保存的状态
            request.action = savedAction;
            // Restoring reuses the kept action and request code, so the code already sent can
            // still be verified, and savePendingState restarts the tracker instead of sending
            // again.
            request.requestCode = ClickAction.wrap(savedRequestCode);
            savePendingState();
            sendToText.setText(Utils.formatString(getContext(), R.string.passport_sms_will_send_to_mobile, new Object[]{getFormattedMobile()}));
            verificationView.focusInput();
        }

        // textView
        if (!TextUtils.isEmpty(getFormattedMobile())) {
            showLoginTypeHint(sendToText, loginType, "短信绑定输入验证码");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LoadingHelper.getInstance().reportPageView(getLoginTypeName(loginType), "c_group_y20tkrhr");
    }

    @Override
    public void onStop() {
        super.onStop();
        Utils.hideKeyboard(this);
        // The countdown is stopped and cleared only when the user is already logged in; otherwise
        // the tracker keeps running when the screen is left.
        if (UserCenter.getInstance(ContextHolder.getContext()).isLogin()) {
            tracker.stop(bindToken);
            tracker.reset(bindToken);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the tracker; onStop has already stopped it if the user was logged in.
        tracker.release();
    }

    //重置保存状态
    public static void resetSavedState() {
        // With savedRequestCode empty, the next initViews takes the fresh-send branch.
        savedAction = 0;
        savedRequestCode = "";
    }

    private LoginService getOrCreateSmsService() {
        if (smsService == null) {
            // phoneNumber, countryCode, ticket and loginType are read once here, so later changes
            // to those fields do not reach resends.
            smsService = PassportServiceHolder.getService().getService(NetWorkServiceType.TYPE_BP_SEND_SMS_CODE);
            smsService.setContainer(this);
            MobileParams mobileParams = new MobileParams();
            mobileParams.serviceType = NetWorkServiceType.TYPE_BP_SEND_SMS_CODE;
            mobileParams.mobile = ClickAction.wrap(new Mobile(phoneNumber, countryCode));
            mobileParams.addExtraFieldParam("ticket", ClickAction.wrap(ticket));
            mobileParams.addExtraFieldParam("loginType", ClickAction.wrap(loginType));
            smsService.setRequest(mobileParams);
            smsService.setSuccessCallback(smsResultCallback);
            // Each new SmsFailureCallback holds this fragment so it can update the fragment's
            // views on failure.
            smsService.setErrorCallback(new SmsFailureCallback(this));
        }
        return smsService;
    }

    private void applySmsResult(SmsResult smsResult) {
        sendToText.setText(Utils.formatString(getContext(), R.string.passport_sms_will_send_to_mobile, new Object[]{getFormattedMobile()}));

        verificationView.requestFocus();
        // The returned action and request code go into the pending login request and into the
        // static fields, so a recreated fragment can restore them; savePendingState then starts
        // the countdown.
        request.action = smsResult.action;
        setSavedAction(smsResult.action);
        request.requestCode = ClickAction.wrap(smsResult.requestCode);
        setSavedRequestCode(smsResult.requestCode);
        savePendingState();
        verificationView.clearAndFocus();
    }

    private void applyRequestCode(SmsRequestCode prc) {
        if (request == null || prc == null) { return; }
        request.action = prc.action;
        request.requestCode = ClickAction.wrap(prc.value);
    }

    private void savePendingState() {
        tracker.start(bindToken);
    }

    public final String getFormattedMobile() {
        // 区号解析失败时默认使用 86
        int region = NumberUtils.parseInt(countryCode, 86);
        // region only picks the number formatter, and the printed prefix uses countryCode as
        // given. For example, "1" prints " +1 " followed by the number formatted for region 1,
        // while an unparsable code formats with region 86 but still prints unchanged.
        return " +" + countryCode + " " + PassportServiceHolder.getService().getController(region).formatNumber(phoneNumber);
    }

    public VerificationFrameView.VerifyListener verifyCallback = new VerificationFrameView.VerifyListener() {
        @Override
        public final void onVerify() {
            Utils.hideKeyboard(DynamicBindPhoneFragment.this);
            // The code entered in the view becomes the parameter of the login service obtained
            // from the base class.
            LoginService loginService = getOrCreateLoginService(verificationView.getParam());
            loginService.execute();
        }
    };

    @Override
    public final void onCountDown(int i) {
        // Tick callbacks can arrive after the fragment is detached, so isAdded guards every view
        // update.
        if (isAdded()) {
            // A value above 59 puts the button back in the send state. For example, 60 re-enables
            // it, while 45 shows 45 in the retry text and keeps the button unclickable.
            if (i > 59) {
                //重新发送验证码
                sendCodeButton.setText(R.string.passport_bindmobile_message_send);
                sendCodeButton.setClickable(true);
                sendCodeButton.setTextColor(ColorUtils2.parseColor("#ff0A77F5", -16777216));
            } else {
                //显示倒计时
                String text = String.format(Utils.getString(R.string.passport_bindmobile_retry_delay_certain_seconds), i);
                sendCodeButton.setText(text);
                sendCodeButton.setClickable(false);
                sendCodeButton.setTextColor(ColorUtils2.parseColor("#ff999999", -16777216));
            }
        }
    }

    @Override
    public final void onCountDownFinish() {
        if (isAdded()) {
            sendCodeButton.setText(R.string.passport_bindmobile_message_send);
            sendCodeButton.setTextColor(ColorUtils2.parseColor("#ff0A77F5", -16777216));
            sendCodeButton.setClickable(true);
            // Stops the tracker without resetting it; reset happens only in initViews and in
            // onStop after a login.
            tracker.stop(bindToken);
        }
    }

    public SuccessCallback<SmsResult> smsResultCallback = new SuccessCallback<SmsResult>() {
        @Override
        public final void onSuccess(SmsResult smsResult) {
            applySmsResult(smsResult);
        }
    };

    /**
     * Static, so these values persist across fragment instances until resetSavedState or a fresh
     * send clears them.
     */
    public static int savedAction;
    public static String savedRequestCode = "";
}
