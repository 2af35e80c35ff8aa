/*
 * Phone-number login screen with an SMS code and an optional image captcha. onViewCreated binds
 * the views, wires the three click listeners, reads accountType from the arguments set by
 * newInstance, gets the model and colours the buttons for that type. Clicks lead to
 * requestLoginCode, login or the model's loadCaptcha, and results come back through the Otto
 * @Subscribe handlers, which start the 60 second resend countdown, show server errors, reveal the
 * captcha row when verifyRequired is set, or finish the activity on success. The check methods
 * fill phone, smsCode and verifyCode, and later model calls and captcha reloads read them, so a
 * check must run before these fields hold current input. Nearly every method first lets a
 * PatchProxy redirect take over its body.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.banma.errand.common.ui.CommonBaseFragment;
import com.meituan.banma.errand.common.utility.ToastUtil;
import com.meituan.banma.errand.quickpublish.R;
import com.meituan.banma.errand.quickpublish.events.login.LoadCaptchaErrorEvent;
import com.meituan.banma.errand.quickpublish.events.login.LoadCaptchaOkEvent;
import com.meituan.banma.errand.quickpublish.events.login.LoginErrorEvent;
import com.meituan.banma.errand.quickpublish.events.login.LoginSuccessEvent;
import com.meituan.banma.errand.quickpublish.events.login.SendVerifyCodeErrorEvent;
import com.meituan.banma.errand.quickpublish.events.login.SendVerifyCodeSuccessEvent;
import com.meituan.banma.errand.quickpublish.model.QuickPublishModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.otto.Subscribe;

import pnf.this_.object.does.not.Exist;

public class QuickMobileLoginFragment extends CommonBaseFragment {
    /**
     * Patch hook shared by all instances; when PatchProxy finds a patch for a method through it,
     * that method's own body is skipped.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Set only through setVerifyRequired; while false, captcha load results never reveal
     * verifyView, so checkVerifyCode keeps skipping the captcha field.
     */
    private boolean verifyRequired;
    public TextView errorText;
    public EditText mobileEdit;
    /**
     * Trimmed phone from the last checkPhone call, kept even when that check failed; the captcha
     * reload paths reuse it without validating it again.
     */
    public String phone;
    public LinearLayout dynamicView;
    public LinearLayout verifyView;
    public EditText verifyCodeEdit;
    public EditText dynamicCodeEdit;
    public ImageView captchaImage;
    public TextView getCodeButton;
    public TextView loginButton;
    public QuickPublishModel model;
    /**
     * Stays 0 until onViewCreated reads the argument; 1, 2 and 3 select the blue, red and yellow
     * button styles, and any other value gets green.
     */
    public int accountType = 0;
    /**
     * Built in onViewCreated and rebuilt on demand in onSendVerifyCodeSuccess; onDestroyView
     * cancels it without a null check.
     */
    public CountDownTimer countDownTimer;
    /**
     * Captcha text, read from verifyCodeEdit only while verifyView is visible; otherwise it keeps
     * its previous value, which is null at first, and that value is still passed to the login
     * call.
     */
    public String verifyCode;
    public String smsCode;

    /**
     * The constructor only offers PatchProxy a redirect; the arguments that onViewCreated reads
     * have to be attached by newInstance.
     */
    public QuickMobileLoginFragment() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "6020844a701ed901d57a148e8d845703", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "6020844a701ed901d57a148e8d845703", new Class[0], Void.TYPE);
        }
    }

    /**
     * Sets up the screen after the layout is inflated; the view binding of initViews and the
     * styling of updateButtonStyle are repeated inline here under the same redirect keys, so
     * patches for those methods still apply.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, redirect, false, "7a71d6eedc6b0e050e8a12e897f76ddd", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, redirect, false, "7a71d6eedc6b0e050e8a12e897f76ddd", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        if (PatchProxy.isSupport(new Object[]{view}, this, redirect, false, "eff3a113b93883054c312f9ef0f331b5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, redirect, false, "eff3a113b93883054c312f9ef0f331b5", new Class[]{View.class}, Void.TYPE);
        } else {
            this.mobileEdit = (EditText) view.findViewById(R.id.mobile);
            this.dynamicCodeEdit = (EditText) view.findViewById(R.id.dynamicCode);
            this.getCodeButton = (TextView) view.findViewById(R.id.getCode);
            this.dynamicView = (LinearLayout) view.findViewById(R.id.dynamic_view);
            this.errorText = (TextView) view.findViewById(R.id.error_text);
            this.loginButton = (TextView) view.findViewById(R.id.mobile_login);
            this.captchaImage = (ImageView) view.findViewById(R.id.image_verify_code);
            this.verifyView = (LinearLayout) view.findViewById(R.id.verify_view);
            this.verifyCodeEdit = (EditText) view.findViewById(R.id.verify_code);
            this.getCodeButton.setOnClickListener(new GetCodeClickListener(this));
            this.loginButton.setOnClickListener(new LoginClickListener(this));
            this.captchaImage.setOnClickListener(new CaptchaClickListener(this));
        }
        // getArguments() comes from newInstance; a fragment built with the bare constructor has no
        // arguments, so getInt would be called on null.
        this.accountType = getArguments().getInt("accountType");
        this.model = QuickPublishModel.getInstance(this.accountType);
        // The timer must exist before any SendVerifyCodeSuccessEvent starts it, and onDestroyView
        // cancels it assuming it is non-null.
        createCountDownTimer();
        // A redirect for the styling step returns here, so the layout's default button colours
        // stay in place.
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "3f038a064f2ad263bb003fdd4e1afb0e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "3f038a064f2ad263bb003fdd4e1afb0e", new Class[0], Void.TYPE);
            return;
        }
        // For example, accountType 3 gives a yellow login button with dark text, while 0 (what
        // getInt returns when the key is absent) falls through to green.
        switch (this.accountType) {
            case 1:
                this.getCodeButton.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.errand_qp_blue_text_color_selector));
                this.loginButton.setBackgroundResource(R.drawable.errand_qp_button_blue);
                this.loginButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                return;
            case 2:
                this.getCodeButton.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.errand_qp_red_text_color_selector));
                this.loginButton.setBackgroundResource(R.drawable.errand_qp_button_red);
                this.loginButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                return;
            case 3:
                this.getCodeButton.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.errand_qp_yellow_text_color_selector));
                this.loginButton.setBackgroundResource(R.drawable.errand_qp_button_yellow);
                this.loginButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.errand_qp_black_heavy));
                return;
            default:
                this.getCodeButton.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.errand_qp_green_text_color_selector));
                this.loginButton.setBackgroundResource(R.drawable.errand_qp_button_green);
                this.loginButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                return;
        }
    }

    /**
     * Finds each input and button by id and attaches one listener object per clickable view; each
     * listener holds a reference back to this fragment.
     */
    private void initViews(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, redirect, false, "eff3a113b93883054c312f9ef0f331b5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, redirect, false, "eff3a113b93883054c312f9ef0f331b5", new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.mobileEdit = (EditText) view.findViewById(R.id.mobile);
        this.dynamicCodeEdit = (EditText) view.findViewById(R.id.dynamicCode);
        this.getCodeButton = (TextView) view.findViewById(R.id.getCode);
        this.dynamicView = (LinearLayout) view.findViewById(R.id.dynamic_view);
        this.errorText = (TextView) view.findViewById(R.id.error_text);
        this.loginButton = (TextView) view.findViewById(R.id.mobile_login);
        this.captchaImage = (ImageView) view.findViewById(R.id.image_verify_code);
        this.verifyView = (LinearLayout) view.findViewById(R.id.verify_view);
        this.verifyCodeEdit = (EditText) view.findViewById(R.id.verify_code);
        this.getCodeButton.setOnClickListener(new GetCodeClickListener(this));
        this.loginButton.setOnClickListener(new LoginClickListener(this));
        this.captchaImage.setOnClickListener(new CaptchaClickListener(this));
    }

    /**
     * Sets the get-code text from a colour state list, which lets its colour follow the button's
     * state, such as disabled during the countdown, and styles the login button to match
     * accountType.
     */
    private void updateButtonStyle() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "3f038a064f2ad263bb003fdd4e1afb0e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "3f038a064f2ad263bb003fdd4e1afb0e", new Class[0], Void.TYPE);
            return;
        }
        switch (this.accountType) {
            case 1:
                this.getCodeButton.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.errand_qp_blue_text_color_selector));
                this.loginButton.setBackgroundResource(R.drawable.errand_qp_button_blue);
                this.loginButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                return;
            case 2:
                this.getCodeButton.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.errand_qp_red_text_color_selector));
                this.loginButton.setBackgroundResource(R.drawable.errand_qp_button_red);
                this.loginButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                return;
            case 3:
                this.getCodeButton.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.errand_qp_yellow_text_color_selector));
                this.loginButton.setBackgroundResource(R.drawable.errand_qp_button_yellow);
                this.loginButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.errand_qp_black_heavy));
                return;
            default:
                this.getCodeButton.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.errand_qp_green_text_color_selector));
                this.loginButton.setBackgroundResource(R.drawable.errand_qp_button_green);
                this.loginButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                return;
        }
    }

    /**
     * Creates the 60 second resend countdown without starting it; onSendVerifyCodeSuccess starts
     * it.
     */
    private void createCountDownTimer() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "35c209a383822983da68d7ab76f1b48e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "35c209a383822983da68d7ab76f1b48e", new Class[0], Void.TYPE);
        } else {
            // 60 second cooldown before another code can be requested
            this.countDownTimer = new CountDownTimer(60000, 1000) {
                // The anonymous timer has its own patch hook, separate from the fragment's.
                public static ChangeQuickRedirect redirect;

                // Called about once a second with the time left in milliseconds; integer division
                // truncates, so 59999 shows as 59s and 1500 as 1s. The button is disabled again on
                // each tick.
                @Override
                public final void onTick(long j) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, redirect, false, "371060899ca249e952d75b4f4b021c9d", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, redirect, false, "371060899ca249e952d75b4f4b021c9d", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        QuickMobileLoginFragment.this.getCodeButton.setEnabled(false);
                        QuickMobileLoginFragment.this.getCodeButton.setText(String.valueOf(j / 1000) + "s");
                    }
                }

                // Runs when the 60 seconds are over, re-enabling the button and restoring its
                // label; the cancel() in onDestroyView keeps this from firing after the view is
                // gone.
                @Override
                public final void onFinish() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, redirect, false, "2e1d0e3a5b2e2158dfd3d0b893a06311", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, redirect, false, "2e1d0e3a5b2e2158dfd3d0b893a06311", new Class[0], Void.TYPE);
                    } else {
                        QuickMobileLoginFragment.this.getCodeButton.setEnabled(true);
                        QuickMobileLoginFragment.this.getCodeButton.setText("获取验证码");
                    }
                }
            };
        }
    }

    /**
     * Builds the fragment with accountType stored in its arguments, which onViewCreated reads
     * back; for example, newInstance(2) gives the red button style.
     */
    public static QuickMobileLoginFragment newInstance(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, null, redirect, true, "1a63bb75a8a3eb1301b4c565514003bf", 4611686018427387904L, new Class[]{Integer.TYPE}, QuickMobileLoginFragment.class)) {
            return (QuickMobileLoginFragment) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, null, redirect, true, "1a63bb75a8a3eb1301b4c565514003bf", new Class[]{Integer.TYPE}, QuickMobileLoginFragment.class);
        }
        QuickMobileLoginFragment quickMobileLoginFragment = new QuickMobileLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("accountType", i);
        quickMobileLoginFragment.setArguments(bundle);
        return quickMobileLoginFragment;
    }

    /**
     * Otto handler for a successful login; when no redirect is registered it closes the host
     * activity through finishWithSuccess.
     */
    @Subscribe
    public void onLoginByVerifyCodeSuccess(LoginSuccessEvent loginSuccessEvent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{loginSuccessEvent}, this, redirect, false, "64906ecf8d8b99eadedcf8a77313a6e6", 4611686018427387904L, new Class[]{LoginSuccessEvent.class}, Void.TYPE)) {
            finishWithSuccess();
        } else {
            PatchProxy.accessDispatch(new Object[]{loginSuccessEvent}, this, redirect, false, "64906ecf8d8b99eadedcf8a77313a6e6", new Class[]{LoginSuccessEvent.class}, Void.TYPE);
        }
    }

    /**
     * Sets RESULT_OK (-1) for a caller that started the host activity for a result, then finishes
     * it; nothing happens when getActivity() is null because the fragment is detached.
     */
    private void finishWithSuccess() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "12c767bf94269f74fbd3e4d4288c047b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "12c767bf94269f74fbd3e4d4288c047b", new Class[0], Void.TYPE);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.setResult(-1);
            activity.finish();
        }
    }

    /**
     * Shows the server's message in errorText, which login() hides again on the next attempt.
     */
    @Subscribe
    public void onLoginByVerifyCodeError(LoginErrorEvent loginErrorEvent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{loginErrorEvent}, this, redirect, false, "7ebd54aa25661f1eac66da2dfd274ecf", 4611686018427387904L, new Class[]{LoginErrorEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loginErrorEvent}, this, redirect, false, "7ebd54aa25661f1eac66da2dfd274ecf", new Class[]{LoginErrorEvent.class}, Void.TYPE);
            return;
        }
        this.errorText.setVisibility(View.VISIBLE);
        this.errorText.setText(loginErrorEvent.message);
        // Load a fresh captcha on error code 10001 or when the captcha is already shown
        if (loginErrorEvent.code == 10001 || this.verifyView.getVisibility() == View.VISIBLE) {
            // The reload uses the phone saved by the login attempt's checkPhone; the new image is
            // shown only if verifyRequired is set.
            this.model.loadCaptcha(this.phone);
        }
    }

    /**
     * Checks the phone, then the SMS code, then the captcha, and stops at the first failure, so
     * only one toast appears and later fields are not re-read; for example, an empty phone leaves
     * smsCode with its earlier value.
     */
    private boolean checkAllInputs() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "e2cd7743d2bee0334a2adebbfe5d4dd7", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "e2cd7743d2bee0334a2adebbfe5d4dd7", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (checkPhone()) {
            if (checkSmsCode() && checkVerifyCode()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the trimmed text in phone even when it fails, then accepts only a non-empty value of
     * exactly 11 characters. For example, "138 0013 8000" is 13 long and is rejected, while "
     * 13800138000 " trims to 11 and passes. The characters themselves are not checked, so any 11
     * characters pass.
     */
    private boolean checkPhone() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "e5ad589682388c4627093231b11c0c71", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "e5ad589682388c4627093231b11c0c71", new Class[0], Boolean.TYPE)).booleanValue();
        }
        this.phone = this.mobileEdit.getText().toString().trim();
        if (TextUtils.isEmpty(this.phone)) {
            ToastUtil.show(getActivity(), "手机号码为空！", true);
            return false;
        } else if (this.phone.length() != 11) {
            ToastUtil.show(getActivity(), "手机号有误，请重新输入", true);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only checks that the trimmed SMS code is non-empty; no length or digit check is made.
     */
    private boolean checkSmsCode() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "b0c1772aa93714533c52fb405dd3e8be", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "b0c1772aa93714533c52fb405dd3e8be", new Class[0], Boolean.TYPE)).booleanValue();
        }
        this.smsCode = this.dynamicCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(this.smsCode)) {
            ToastUtil.show(getActivity(), "短信验证码为空！", true);
            return false;
        }
        return true;
    }

    /**
     * The captcha is required only while verifyView is visible; when the row is hidden the method
     * returns true without reading the field, so verifyCode is not updated.
     */
    private boolean checkVerifyCode() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "bee28aaea550f117e44260645bb6e6f0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "bee28aaea550f117e44260645bb6e6f0", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (this.verifyView.getVisibility() != View.VISIBLE) {
            return true;
        }
        this.verifyCode = this.verifyCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(this.verifyCode)) {
            ToastUtil.show(getActivity(), "验证码为空", true);
            return false;
        }
        return true;
    }

    /**
     * Removes this fragment through the activity's fragment manager; it does nothing when there is
     * no activity or the activity is already finishing.
     */
    private void dismiss() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "c18b77ccb88f947b9336589cc5e4bd30", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "c18b77ccb88f947b9336589cc5e4bd30", new Class[0], Void.TYPE);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    /**
     * Cancels the countdown together with the view, so pending ticks no longer update
     * getCodeButton, which belongs to the destroyed view.
     */
    @Override
    public void onDestroyView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "7dcd0151a5d39faeafa2e678d4ce2431", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "7dcd0151a5d39faeafa2e678d4ce2431", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        this.countDownTimer.cancel();
    }

    /**
     * Layout resource for this screen, supplied to the base class; unlike the other methods, it
     * has no patch check.
     */
    @Override
    public final int getLayoutId() {
        Exist.b(Exist.a() ? 1 : 0);
        return R.layout.errand_qp_quick_mobile_login_fragment;
    }

    /**
     * Validates the phone first; an invalid number only shows a toast and sends no request. The
     * countdown starts only on SendVerifyCodeSuccessEvent, so a failed send leaves the button
     * usable.
     */
    public final void requestLoginCode() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "20a0e251afe7720b898c6267ee77be66", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "20a0e251afe7720b898c6267ee77be66", new Class[0], Void.TYPE);
        } else if (checkPhone()) {
            this.model.requestVerifyCode(this.phone);
        }
    }

    /**
     * Hides any earlier error before validating, then sends the phone, SMS code and captcha text;
     * the captcha text can be null when the captcha row was never shown.
     */
    public final void login() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "b0a40d4d53345eb7df4264839d555686", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "b0a40d4d53345eb7df4264839d555686", new Class[0], Void.TYPE);
            return;
        }
        this.errorText.setVisibility(View.GONE);
        if (checkAllInputs()) {
            this.model.loginByVerifyCode(this.phone, this.smsCode, this.verifyCode);
        }
    }

    /**
     * Starts the resend lockout only after the send has succeeded, rebuilding the timer if it is
     * missing; disabling the button here also covers the moment before the first onTick.
     */
    @Subscribe
    public void onSendVerifyCodeSuccess(SendVerifyCodeSuccessEvent sendVerifyCodeSuccessEvent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{sendVerifyCodeSuccessEvent}, this, redirect, false, "60cd82db0c4187145398dc55fc554635", 4611686018427387904L, new Class[]{SendVerifyCodeSuccessEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sendVerifyCodeSuccessEvent}, this, redirect, false, "60cd82db0c4187145398dc55fc554635", new Class[]{SendVerifyCodeSuccessEvent.class}, Void.TYPE);
            return;
        }
        if (this.countDownTimer == null) {
            createCountDownTimer();
        }
        this.countDownTimer.start();
        this.getCodeButton.setEnabled(false);
        ToastUtil.show(getActivity(), "验证码发送成功，请注意查收", true);
    }

    /**
     * A failed send shows the message but leaves the button enabled, so another request can be
     * made right away.
     */
    @Subscribe
    public void onSendVerifyCodeError(SendVerifyCodeErrorEvent sendVerifyCodeErrorEvent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{sendVerifyCodeErrorEvent}, this, redirect, false, "36a00a2b88808cf0b61a69808cf96008", 4611686018427387904L, new Class[]{SendVerifyCodeErrorEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sendVerifyCodeErrorEvent}, this, redirect, false, "36a00a2b88808cf0b61a69808cf96008", new Class[]{SendVerifyCodeErrorEvent.class}, Void.TYPE);
            return;
        }
        this.errorText.setVisibility(View.VISIBLE);
        this.errorText.setText(sendVerifyCodeErrorEvent.message);
    }

    /**
     * Even when the captcha fails to load, the row is shown while verifyRequired is set, so a tap
     * on the image, handled by CaptchaClickListener, can request another; any earlier bitmap stays
     * in place.
     */
    @Subscribe
    public void onLoadCaptchaError(LoadCaptchaErrorEvent loadCaptchaErrorEvent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{loadCaptchaErrorEvent}, this, redirect, false, "5748419c9441119e468a56f2a6d06a2a", 4611686018427387904L, new Class[]{LoadCaptchaErrorEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loadCaptchaErrorEvent}, this, redirect, false, "5748419c9441119e468a56f2a6d06a2a", new Class[]{LoadCaptchaErrorEvent.class}, Void.TYPE);
        } else if (this.verifyRequired) {
            this.verifyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the row and the new bitmap only when verifyRequired is set; otherwise the loaded image
     * is dropped.
     */
    @Subscribe
    public void onLoadCaptchaOk(LoadCaptchaOkEvent loadCaptchaOkEvent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{loadCaptchaOkEvent}, this, redirect, false, "d3ea46bbaff3f8669dc6e9bc0b4b9b4d", 4611686018427387904L, new Class[]{LoadCaptchaOkEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loadCaptchaOkEvent}, this, redirect, false, "d3ea46bbaff3f8669dc6e9bc0b4b9b4d", new Class[]{LoadCaptchaOkEvent.class}, Void.TYPE);
        } else if (this.verifyRequired) {
            this.verifyView.setVisibility(View.VISIBLE);
            this.captchaImage.setImageBitmap(loadCaptchaOkEvent.bitmap);
        }
    }

    /**
     * Loads a captcha for the stored phone; CaptchaClickListener makes the same call after
     * checking this method's redirect key.
     */
    private void sendVerifyCode() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "fc7d32d6d7043525a3d25af3f9175e9b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "fc7d32d6d7043525a3d25af3f9175e9b", new Class[0], Void.TYPE);
        } else {
            this.model.loadCaptcha(this.phone);
        }
    }

    /**
     * Both captcha handlers read this flag when an event arrives, so it has to be set before the
     * captcha events it should affect.
     */
    public final void setVerifyRequired(boolean z) {
        this.verifyRequired = z;
    }
}
