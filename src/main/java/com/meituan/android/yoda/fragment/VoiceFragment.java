/*
 * Runs a voice-call verification step: the user confirms or types a phone number, asks for a code
 * read out by phone, then submits the code they heard. Fragment arguments and verifyData feed
 * initViews, which sets the starting state. The send button opens a confirm dialog, and the
 * dialog's confirm choice calls requestVoiceCode. Its reply, VoiceFragment$3, starts a countdown
 * that locks the send button. The verify button calls submitVoiceCode, whose reply VoiceFragment$5
 * forwards to callback. The numbered helper classes reach private state only through the public
 * static accessors, and widget fields stay null until initViews has run.
 */
package com.meituan.android.yoda.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.BaseEditText;
import com.meituan.android.yoda.widget.view.BaseView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class VoiceFragment extends BaseFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Number read from the "mobile" entry of verifyData. When it is non-empty, the phone watcher
     * skips its checks, updateVerifyButton treats the phone as known, and requestVoiceCode sends
     * no mobile parameter.
     */
    private String mobile;
    /**
     * Hint view that stays as laid out until a successful send makes showTipView reveal it.
     */
    private View tipView;
    private BaseEditText phoneInput;
    private BaseView clearPhoneView;
    private BaseButton sendButton;
    private BaseEditText codeInput;
    private BaseView clearCodeView;
    private BaseButton verifyButton;
    /**
     * Confirmation dialog. showTipDialog builds it lazily, and onDestroyView releases it.
     */
    private AlertDialog dialog;
    // 计时器
    private com.meituan.android.yoda.util.CountDownHelper countDownTimer;
    /**
     * A single listener shared by four widgets: clear-phone, send, verify and clear-code.
     * onViewClick tells them apart by view id.
     */
    private View.OnClickListener clickListener;

    public VoiceFragment() {
        // If the patch redirect handles the constructor, dispatch replaces the whole body,
        // including the listener binding below.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9e21d3f05c9a5856224746318733bcef", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9e21d3f05c9a5856224746318733bcef", new Class[0], Void.TYPE);
        } else {
            // Created once per instance, so every view that initViews wires gets the same listener
            // object.
            this.clickListener = this::onViewClick;
        }
    }

    // 供同包回调类访问的方法
    public static String getMobile(VoiceFragment fragment) {
        return fragment.mobile;
    }

    public static void startYodaVerifyOf(VoiceFragment fragment, String requestCode) {
        fragment.startYodaVerify(requestCode);
    }

    /**
     * Callback classes use this to enable or disable sending. It also switches the button's text
     * colour.
     */
    public static void setSendButtonState(VoiceFragment fragment, boolean isClickable) {
        fragment.updateSendButton(isClickable);
    }

    public static BaseEditText getPhoneInput(VoiceFragment fragment) {
        return fragment.phoneInput;
    }

    public static BaseView getClearPhoneView(VoiceFragment fragment) {
        return fragment.clearPhoneView;
    }

    public static com.meituan.android.yoda.util.CountDownHelper getCountDownTimer(VoiceFragment fragment) {
        return fragment.countDownTimer;
    }

    public static BaseButton getSendButton(VoiceFragment fragment) {
        return fragment.sendButton;
    }

    /**
     * Both text watchers call this to re-check verify readiness from the two input fields.
     */
    public static void refreshVerifyButton(VoiceFragment fragment) {
        fragment.updateVerifyButton();
    }

    public static BaseView getClearCodeView(VoiceFragment fragment) {
        return fragment.clearCodeView;
    }

    public static void startCountDownOf(VoiceFragment fragment) {
        fragment.startCountDown();
    }

    public static BaseEditText getCodeInput(VoiceFragment fragment) {
        return fragment.codeInput;
    }

    public static void showTipViewOf(VoiceFragment fragment) {
        fragment.showTipView();
    }

    public static void requestVoiceCodeOf(VoiceFragment fragment) {
        fragment.requestVoiceCode();
    }

    public static BaseButton getVerifyButton(VoiceFragment fragment) {
        return fragment.verifyButton;
    }

    private static Fragment newInstance(String requestCode, com.meituan.android.yoda.interfaces.FragmentCallback callback, com.meituan.android.yoda.interfaces.IntCallback<Integer> intCallback) {
        if (PatchProxy.isSupport(new Object[]{requestCode, callback, intCallback}, null, patchRedirect, true, "b49e24e6a5980912c6396a7c9bc742f0", 4611686018427387904L, new Class[]{String.class, com.meituan.android.yoda.interfaces.FragmentCallback.class, com.meituan.android.yoda.interfaces.IntCallback.class}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{requestCode, callback, intCallback}, null, patchRedirect, true, "b49e24e6a5980912c6396a7c9bc742f0", new Class[]{String.class, com.meituan.android.yoda.interfaces.FragmentCallback.class, com.meituan.android.yoda.interfaces.IntCallback.class}, Fragment.class);
        } else {
            VoiceFragment fragment = new VoiceFragment();
            Bundle args = new Bundle();
            fragment.callback = callback;
            fragment.intCallback = intCallback;
            args.putString("request_code", requestCode);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "ba2bcb32c91a4463b3775014dce29dae", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "ba2bcb32c91a4463b3775014dce29dae", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Only a top-level fragment is retained across configuration changes, because the fragment
        // framework does not support retaining fragments nested in another fragment. Retaining
        // keeps fields such as mobile, dialog and countDownTimer alive while the view is rebuilt.
        if (getParentFragment() == null) {
            setRetainInstance(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "5171fc275c464691d13dd9f0a957fca7", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "5171fc275c464691d13dd9f0a957fca7", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The last argument, false, inflates without attaching, because the fragment manager adds
        // the returned view to container itself.
        return inflater.inflate(R.layout.yoda_fragment_sms_voice, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "57f6d11076bcfde32b8dad535444ed5b", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "57f6d11076bcfde32b8dad535444ed5b", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Widget setup is deferred through runWhenReady, while the choose-other-type binding below
        // is made at once. So its clearFocus handler may run before the input fields exist.
        runWhenReady(() -> initViews(view));
        bindClick(view, R.id.yoda_sms_voice_choose_other_type, "b_eidl1in8", this::clearFocus);
    }

    @Override
    public void onDestroyView() {
        // Dismissing here avoids leaving a dialog window up for a destroyed view. Nulling the
        // field makes showTipDialog build a fresh dialog for the next view, which matters because
        // a retained instance keeps this field across view rebuilds.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroyView();
    }

    private void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "7308b9092c9d468c550adc1ce473f9e9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "7308b9092c9d468c550adc1ce473f9e9", new Class[]{View.class}, Void.TYPE);
            return;
        }
        tipView = view.findViewById(R.id.yoda_sms_voice_tip_after_send);
        clearPhoneView = (BaseView) view.findViewById(R.id.yoda_sms_voice_clear_phone);
        setViewBid(clearPhoneView, "");

        //电话号码输入框
        phoneInput = (BaseEditText) view.findViewById(R.id.yoda_sms_voice_editText_phone);
        phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        setViewBid(phoneInput, "b_20j2aot6");
        phoneInput.addTextChangedListener(new VoiceFragment$1(this));

        // 发送按钮
        sendButton = (BaseButton) view.findViewById(R.id.yoda_sms_voice_btn_send_code);
        sendButton.setText(getResources().getString(R.string.yoda_voice_query_code));

        setViewBid(sendButton, "b_06ucgp03");

        //验证码输入框
        codeInput = (BaseEditText) view.findViewById(R.id.yoda_sms_voice_editText_code);

        setViewBid(codeInput, "b_7o8pvkaz");

        codeInput.setCursorVisible(true);

        codeInput.addTextChangedListener(new VoiceFragment$2(this));

        //清空输入验证码按钮
        clearCodeView = (BaseView) view.findViewById(R.id.yoda_sms_voice_clear_confirm_code);
        setViewBid(clearCodeView, "");

        // 验证按钮
        verifyButton = (BaseButton) view.findViewById(R.id.yoda_sms_voice_btn_verify);

        setViewBid(verifyButton, "b_2zo66yoa");

        clearPhoneView.setOnClickListener(clickListener);
        sendButton.setOnClickListener(clickListener);
        verifyButton.setOnClickListener(clickListener);
        clearCodeView.setOnClickListener(clickListener);
    }

    /**
     * Looks up every widget and wires the listeners, then reads the request code and the preset
     * mobile number and sets the starting button states. This must finish before any watcher,
     * click or network callback touches the widget fields.
     */
    private void initViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "1481e2c2b401493644c1aa581a84ad88", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "1481e2c2b401493644c1aa581a84ad88", new Class[]{View.class}, Void.TYPE);
        } else {
            // The first block does the widget lookup and wiring. The second block, below, does the
            // argument and data reading. Each block sits under its own patch check.
            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "7308b9092c9d468c550adc1ce473f9e9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "7308b9092c9d468c550adc1ce473f9e9", new Class[]{View.class}, Void.TYPE);
            } else {
                tipView = view.findViewById(R.id.yoda_sms_voice_tip_after_send);
                clearPhoneView = (BaseView) view.findViewById(R.id.yoda_sms_voice_clear_phone);
                setViewBid(clearPhoneView, "");

                //电话号码输入框
                phoneInput = (BaseEditText) view.findViewById(R.id.yoda_sms_voice_editText_phone);
                // Caps the phone field at 11 characters. The filter drops anything beyond that,
                // whether typed or pasted.
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

                setViewBid(phoneInput, "b_20j2aot6");
                // The phone watcher is attached before setText(mobile) runs further down, so that
                // call already passes through VoiceFragment$1.
                phoneInput.addTextChangedListener(new VoiceFragment$1(this));

                // 发送按钮
                sendButton = (BaseButton) view.findViewById(R.id.yoda_sms_voice_btn_send_code);
                // Starting label. The countdown later overwrites it, and onCountDownFinish writes
                // the same string back.
                sendButton.setText(getResources().getString(R.string.yoda_voice_query_code));

                setViewBid(sendButton, "b_06ucgp03");

                //验证码输入框
                codeInput = (BaseEditText) view.findViewById(R.id.yoda_sms_voice_editText_code);

                setViewBid(codeInput, "b_7o8pvkaz");

                codeInput.setCursorVisible(true);

                codeInput.addTextChangedListener(new VoiceFragment$2(this));

                //清空输入验证码按钮
                clearCodeView = (BaseView) view.findViewById(R.id.yoda_sms_voice_clear_confirm_code);
                setViewBid(clearCodeView, "");

                // 验证按钮
                verifyButton = (BaseButton) view.findViewById(R.id.yoda_sms_voice_btn_verify);

                setViewBid(verifyButton, "b_2zo66yoa");

                // All four clickable widgets go through clickListener, so any new clickable widget
                // also needs a branch in onViewClick.
                clearPhoneView.setOnClickListener(clickListener);
                sendButton.setOnClickListener(clickListener);
                verifyButton.setOnClickListener(clickListener);
                clearCodeView.setOnClickListener(clickListener);
            }
            // 获取arguments中的requestCode
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a0e56971ad24aa8c29a7ec9599068315", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a0e56971ad24aa8c29a7ec9599068315", new Class[0], Void.TYPE);
            } else {
                // getArguments() must be non-null and hold "request_code". Otherwise this line
                // throws, and nothing after it in initViews runs.
                requestCode = getArguments().getString("request_code");
                // Without verifyData or its yodaResult this block is skipped entirely, and no
                // starting button state is set.
                if (verifyData != null && verifyData.yodaResult != null) {
                    // A missing entry leaves mobile unchanged; it does not clear it.
                    Object mobileObj = verifyData.yodaResult.data.get("mobile");
                    if (mobileObj != null) {
                        mobile = mobileObj.toString();
                    }

                    // With a preset number, the number is shown in the field and sending is
                    // allowed at once. Otherwise the user must type one: verify readiness is
                    // re-checked, sending stays blocked until VoiceFragment$1 sees a valid number,
                    // and focus moves to the phone field.
                    if (!TextUtils.isEmpty(mobile)) {
                        phoneInput.setText(mobile);
                        updateSendButton(true);
                    } else {
                        updateVerifyButton();
                        updateSendButton(false);
                        // 先允许电话框输入
                        phoneInput.setEnabled(true);
                        // View.postDelayed runs focusPhoneInput on the UI thread 300 ms later.
                        phoneInput.postDelayed(this::focusPhoneInput, 300);
                    }
                }
            }
        }
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a0e56971ad24aa8c29a7ec9599068315", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a0e56971ad24aa8c29a7ec9599068315", new Class[0], Void.TYPE);
        } else {
            // 获取arguments中的requestCode
            requestCode = getArguments().getString("request_code");
            if (verifyData != null && verifyData.yodaResult != null) {
                Object mobileObj = verifyData.yodaResult.data.get("mobile");
                if (mobileObj != null) {
                    mobile = mobileObj.toString();
                }

                if (!TextUtils.isEmpty(mobile)) {
                    phoneInput.setText(mobile);
                    updateSendButton(true);
                } else {
                    updateVerifyButton();
                    updateSendButton(false);
                    // 先允许电话框输入
                    phoneInput.setEnabled(true);
                    phoneInput.postDelayed(this::focusPhoneInput, 300);
                }
            }
        }
    }

    private void focusPhoneInput() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a9fcce760befe504f5d5893de370765e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a9fcce760befe504f5d5893de370765e", new Class[0], Void.TYPE);
        } else {
            // Focus is requested first so that the keyboard opened next is attached to the phone
            // field.
            phoneInput.requestFocus();
            com.meituan.android.yoda.util.KeyboardUtils.showKeyboard(phoneInput);
        }
    }

    /**
     * Handler of the dialog's confirm button: it closes the dialog, then sends the request. It is
     * reachable only from that button, so dialog is non-null here.
     */
    private void dismissAndRequest(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "b1f20b56868274129be442f24d786acd", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "b1f20b56868274129be442f24d786acd", new Class[]{View.class}, Void.TYPE);
        } else {
            dialog.dismiss();
            requestVoiceCode();
        }
    }

    private void clearFocus() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "36c27a8c0a3b6333c54395363764b2fc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "36c27a8c0a3b6333c54395363764b2fc", new Class[0], Void.TYPE);
        } else {
            // Either input can still be null if the choose-other-type widget is tapped before the
            // deferred initViews has run.
            if (phoneInput != null) {
                phoneInput.clearFocus();
            }
            if (codeInput != null) {
                codeInput.clearFocus();
            }
        }
    }

    private void requestVoiceCode() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "31b39f151bba42aa4c27e0ec7e2866d4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "31b39f151bba42aa4c27e0ec7e2866d4", new Class[0], Void.TYPE);
            return;
        }
        // Shows the loading indicator and disables sending before the request goes out.
        // VoiceFragment$3 then either starts the countdown, which keeps sending disabled,
        // re-enables sending, or hands off to extra verification.
        if (!isUnavailable()) {
            showLoading();
            // 置灰发送按钮
            updateSendButton(false);

            //构建请求
            final HashMap<String, String> result = new HashMap<>();
            // Example: with no preset mobile and "12345678901" typed, the map is
            // {mobile=12345678901}. With a preset mobile, the map passed to sendCode is empty.
            if (TextUtils.isEmpty(mobile)) {
                //未设置mobile，使用用户输入
                result.put("mobile", phoneInput.getText().toString());
            }
            sendCode(result, new VoiceFragment$3(this));
        }
    }

    private void startYodaVerify(String requestCode) {
        if (PatchProxy.isSupport(new Object[]{requestCode}, this, patchRedirect, false, "205326196ab00e04165928e324e663cc", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode}, this, patchRedirect, false, "205326196ab00e04165928e324e663cc", new Class[]{String.class}, Void.TYPE);
        } else if (!isUnavailable()) {
            // Starts verification for the given request code with VoiceFragment$4 as the listener.
            // That listener sends the voice-code request again on success and re-enables sending
            // on cancel or on an unhandled error.
            new com.meituan.android.yoda.callbacks.YodaVerifyHelper(getActivity(), new VoiceFragment$4(this)).start(requestCode);
        }
    }

    //点击确定按钮触发此方法
    private void submitVoiceCode() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7163d07630639e07d42aa02d8017f994", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7163d07630639e07d42aa02d8017f994", new Class[0], Void.TYPE);
            return;
        }
        if (!isUnavailable()) {
            showLoading();
            // Disabling verify blocks a second submission while one is pending; VoiceFragment$5
            // re-enables it.
            setButtonEnabled(verifyButton, false);

            //构建请求
            HashMap<String, String> result = new HashMap<>();
            // The typed code is sent under the "voicecode" key. Before this point it was only
            // required to be non-empty, by updateVerifyButton.
            result.put("voicecode", codeInput.getText().toString());
            verifyCode(result, new VoiceFragment$5(this));
        }
    }

    private void startCountDown() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "423dfd9648813fa3409918f6c0bedfb5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "423dfd9648813fa3409918f6c0bedfb5", new Class[0], Void.TYPE);
            return;
        }
        // 置灰发送按钮
        updateSendButton(false);
        // A running timer is cancelled before a new one replaces it, so two timers never write to
        // the send button at the same time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The arguments are 60 * 1000 = 60000 and 1000. setSendButtonText receives each string the
        // helper produces, and onCountDownFinish restores the label and re-enables sending.
        countDownTimer = com.meituan.android.yoda.util.CountDownHelper.create(60 * 1000, 1000, this::setSendButtonText, this::onCountDownFinish);
        countDownTimer.start();
    }

    private void onViewClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "d4a57d46fdd5765dbfcc2acfd2d6995d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "d4a57d46fdd5765dbfcc2acfd2d6995d", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The send button does not send anything directly. It opens the confirm dialog, and only
        // that dialog's confirm choice calls requestVoiceCode.
        int id = v.getId();
        if (id == R.id.yoda_sms_voice_clear_phone) {
            phoneInput.setText("");
        } else if (id == R.id.yoda_sms_voice_btn_send_code) {
            // 显示提示语
            showTipDialog();
        } else if (id == R.id.yoda_sms_voice_clear_confirm_code) {
            codeInput.setText("");
        } else if (id == R.id.yoda_sms_voice_btn_verify) {
            com.meituan.android.yoda.util.KeyboardUtils.hideKeyboard(verifyButton);
            // The keyboard is hidden first, then the typed code is submitted.
            submitVoiceCode();
        }
    }

    /**
     * The enabled state and the text colour always change together: the first colour goes with
     * enabled, the second with disabled. sendButton is dereferenced without a null check, so every
     * caller must run after initViews.
     */
    private void updateSendButton(boolean isClickable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isClickable ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "4a552e27557d71a03a1b51de61c5fd66", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isClickable ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "4a552e27557d71a03a1b51de61c5fd66", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (isClickable) {
            sendButton.setEnabled(true);
            sendButton.setTextColor(Color.parseColor("#666666"));
        } else {
            sendButton.setEnabled(false);
            sendButton.setTextColor(Color.parseColor("#B6B6B6"));
        }
    }

    /**
     * Target of the countdown ticks. It writes the given string onto the send button as is.
     */
    private void setSendButtonText(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, patchRedirect, false, "d597e2b9313914a45cb37685741415cd", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, patchRedirect, false, "d597e2b9313914a45cb37685741415cd", new Class[]{String.class}, Void.TYPE);
        } else {
            sendButton.setText(s);
        }
    }

    private void updateVerifyButton() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fe6c8cf47b99547f93c8ccc4c81f4bdd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fe6c8cf47b99547f93c8ccc4c81f4bdd", new Class[0], Void.TYPE);
        } else if ((!TextUtils.isEmpty(mobile) || com.meituan.android.yoda.util.CommonUtils.isPhoneValid("86", phoneInput.getText().toString())) && !TextUtils.isEmpty(codeInput.getText())) {
            setButtonEnabled(verifyButton, true);
        } else {
            setButtonEnabled(verifyButton, false);
        }
    }

    private void showTipDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a1dc37ad83867f79e02e5711b0de9928", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a1dc37ad83867f79e02e5711b0de9928", new Class[0], Void.TYPE);
            return;
        }
        if (!isUnavailable()) {
            // The dialog is built once per view and reused on later taps, keeping the listeners
            // from its first build.
            if (dialog == null) {
                FragmentActivity context = getActivity();
                // The outer padding is 20 dp converted to pixels and truncated to int.
                // smallPadding below is half of that through a right shift by one: for example, 60
                // px gives 30 px.
                int padding = (int) com.meituan.android.yoda.util.CommonUtils.dp2px(20.0F);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                {
                    TextView textView = new TextView(context);
                    textView.setText(com.meituan.android.yoda.util.CommonUtils.getString(R.string.yoda_voice_user_tips1));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    textView.setTextColor(Color.BLACK);
                    textView.setPadding(padding, padding, padding, padding);
                    linearLayout.addView(textView);
                }

                int smallPadding = padding >> 1;

                {
                    LinearLayout buttonLayout = new LinearLayout(context);
                    buttonLayout.setOrientation(LinearLayout.HORIZONTAL);

                    {
                        // Decline button: it closes the dialog without sending, and the send
                        // button stays enabled.
                        TextView inconvenientButton = (TextView) LayoutInflater.from(context).inflate(R.layout.yoda_button_effective_other_confirm, null);
                        inconvenientButton.setTextColor(UiConfig.getInstance().getThemeColor());
                        inconvenientButton.setPadding(padding, smallPadding, padding, smallPadding);
                        inconvenientButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        inconvenientButton.setText(com.meituan.android.yoda.util.CommonUtils.getString(R.string.yoda_voice_user_tips3_inconvenient));
                        inconvenientButton.setOnClickListener(this::dismissDialog);
                        buttonLayout.addView(inconvenientButton);

                        TextView convenientButton = (TextView) LayoutInflater.from(context).inflate(R.layout.yoda_button_effective_other_confirm, null);
                        convenientButton.setTextColor(UiConfig.getInstance().getThemeColor());
                        convenientButton.setPadding(padding, smallPadding, padding, smallPadding);
                        convenientButton.setText(com.meituan.android.yoda.util.CommonUtils.getString(R.string.yoda_voice_user_tips2_convenient));
                        convenientButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        // Confirm button: dismissAndRequest closes the dialog and sends the
                        // request.
                        convenientButton.setOnClickListener(this::dismissAndRequest);
                        buttonLayout.addView(convenientButton);
                    }

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The button row is right-aligned under the message, with a bottom margin of
                    // smallPadding.
                    lp.gravity = Gravity.RIGHT;
                    lp.bottomMargin = smallPadding;

                    linearLayout.addView(buttonLayout, lp);
                }

                dialog = new AlertDialog.Builder(context)
                        .setView(linearLayout).create();
                // A touch outside the dialog does not close it.
                dialog.setCanceledOnTouchOutside(false);
            }
            dialog.show();
        }
    }

    private void dismissDialog(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "1f59f8c7cfb1f06ece4829d115382a82", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "1f59f8c7cfb1f06ece4829d115382a82", new Class[]{View.class}, Void.TYPE);
        } else {
            // dialog is non-null here because only a button inside that dialog calls this method.
            dialog.dismiss();
        }
    }

    private void showTipView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "16fc48ae8aac1fc9bcaee550c728f16b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "16fc48ae8aac1fc9bcaee550c728f16b", new Class[0], Void.TYPE);
        } else {
            // Nothing in this class hides the tip again once it has been shown.
            tipView.setVisibility(View.VISIBLE);
        }
    }

    // 取消计时器
    @Override
    public final void cancelCountDown() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2dfb1f555401b5d25aa483d39e6e0de5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2dfb1f555401b5d25aa483d39e6e0de5", new Class[0], Void.TYPE);
        } else {
            // Only a running timer is cancelled and dropped. Unlike onCountDownFinish, this leaves
            // the send button's enabled state and label as they are.
            if (countDownTimer != null && countDownTimer.isRunning()) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }

    // 计时器回调
    private void onCountDownFinish() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b8056a3f1cc6735e591a68cc89a81fae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b8056a3f1cc6735e591a68cc89a81fae", new Class[0], Void.TYPE);
        } else {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The default label is restored only while the fragment is usable. Sending is
            // re-enabled and the timer is dropped in either case, so VoiceFragment$1 no longer
            // sees a running countdown.
            if (!isUnavailable()) {
                setSendButtonText(com.meituan.android.yoda.util.CommonUtils.getString(R.string.yoda_voice_query_code));
            }
            updateSendButton(true);
            countDownTimer = null;
        }
    }

    @Override
    public final void clearInput(boolean includeVcode) {
        if (PatchProxy.isSupport(new Object[]{new Byte(includeVcode ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d62d7d3e9e89ff993045d4b48f6bb85e", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(includeVcode ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d62d7d3e9e89ff993045d4b48f6bb85e", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (includeVcode) {
            if (phoneInput.isEnabled()) {
                phoneInput.setText("");
            }
            codeInput.setText("");
        }
    }

    @Override
    public final int getFragmentType() {
        // Fixed values this screen reports through its BaseFragment overrides; nothing in this
        // class reads them back.
        return 1;
    }

    @Override
    public final int getCodeLength() {
        return 40;
    }

    @Override
    public final String getPageId() {
        return "c_c177hug3";
    }
}
