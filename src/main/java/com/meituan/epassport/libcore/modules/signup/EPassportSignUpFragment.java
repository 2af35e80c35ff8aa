/*
 * Runs a phone-number sign-up screen. The user picks a calling code, enters a phone number,
 * requests an SMS code, types it, accepts a privacy statement and submits. Input is checked
 * locally, then passed to EPassportSignUpPresenter, which reports back through the onSendSms and
 * onSignUp success and failure callbacks. Most outcomes and the login and privacy links go first
 * to the plugin hook, then to signUpCallBack, and use built-in behaviour only when neither returns
 * true. After a code is sent, a nested CaptchaTimer counts down while resetRegisterBtnState
 * recomputes both buttons after every text or checkbox change.
 */
package com.meituan.epassport.libcore.modules.signup;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.utils.DensityUtil;
import com.meituan.epassport.base.constants.EPassportConstants;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.epassport.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.base.widgets.dropdown.MobileDropModel;
import com.meituan.epassport.widgets.edittext.EPassportFormEditText;
import com.meituan.epassport.widgets.v2.EPassportTitleBar;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class EPassportSignUpFragment extends BaseFragment implements IEPassportSignUpView,
        EPassportFormEditText.EditTextChange {
    private EPassportTitleBar titleBar;
    private EPassportFormEditText phoneForm;
    private EPassportFormEditText captchaForm;
    private TextView captchaButton;
    private TextView registerButton;
    private TextView loginView;
    private TextView titleView;
    private TextView smallTitle;
    private CheckBox privacyCheckView;
    private TextView privacyCheckTextView;
    private TextView privacyCheckErrorView;
    private EPassportSignUpPresenter signUpPresenter;
    /**
     * Calling code sent with both the SMS request and the sign-up call. It starts at the library
     * default and changes only when an item is chosen in the drop-down.
     */
    private int interCode = EPassportConstants.DEFAULT_INTER_CODE;
    /**
     * Set when a countdown starts and cleared by CaptchaTimer.onFinish. While it is non-null,
     * resetRegisterBtnState keeps the captcha button disabled.
     */
    private CaptchaTimer captchaTimer;
    /**
     * Default instance, so the listeners can call it without a null check. Any replacement passed
     * to setSignUpCallBack must also be non-null, because it is dereferenced directly.
     */
    private EPassportSignUpCallBack signUpCallBack = new EPassportSignUpCallBack();
    /**
     * Fixed lead-in of the privacy sentence. Its length decides where the clickable span begins in
     * initView.
     */
    private String privacyText = "我已阅读并同意 ";
    private String dynamicPrivacyText;
    private String titleName;
    private String smallTitleName;
    private boolean isShowLogin = true;

    /**
     * Factory that only stores the display options in fields. They must be set before
     * onViewCreated, because initView reads them once while building the views. An empty title
     * keeps the layout's own title, an empty small title hides that line, and isShowLogin false
     * hides the login link.
     */
    public static EPassportSignUpFragment instance(String dynamicPrivacyText, String titleName, String smallTitleName, boolean isShowLogin) {
        EPassportSignUpFragment signUpFragment = new EPassportSignUpFragment();
        signUpFragment.setDynamicPrivacyText(dynamicPrivacyText);
        signUpFragment.setShowLogin(isShowLogin);
        signUpFragment.setTitleName(titleName);
        signUpFragment.setSmallTitleName(smallTitleName);
        return signUpFragment;
    }

    public void setSignUpCallBack(EPassportSignUpCallBack signUpCallBack) {
        this.signUpCallBack = signUpCallBack;
    }

    public void setDynamicPrivacyText(String dynamicPrivacyText) {
        this.dynamicPrivacyText = dynamicPrivacyText;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setSmallTitleName(String smallTitleName) {
        this.smallTitleName = smallTitleName;
    }

    public void setShowLogin(boolean showLogin) {
        isShowLogin = showLogin;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created with this view before any view exists, so it is ready when
        // initView wires the buttons. onPause and onDestroy forward to it.
        signUpPresenter = new EPassportSignUpPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(com.meituan.android.paladin.b.a(R.layout.epassport_sign_up_fragment_layout),
                container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        titleBar = view.findViewById(R.id.title_bar);
        titleView = view.findViewById(R.id.title_view);
        smallTitle = view.findViewById(R.id.title_view_small);
        if (!TextUtils.isEmpty(titleName)) {
            titleView.setText(titleName);
        }
        if (TextUtils.isEmpty(smallTitleName)) {
            smallTitle.setVisibility(View.GONE);
        } else {
            smallTitle.setVisibility(View.VISIBLE);
            smallTitle.setText(smallTitleName);
        }
        phoneForm = view.findViewById(R.id.user_register_phone);
        captchaForm = view.findViewById(R.id.user_register_captcha);
        registerButton = view.findViewById(R.id.user_register_button_submit);
        loginView = view.findViewById(R.id.user_register_login);
        privacyCheckView = view.findViewById(R.id.cb_privacy_check);
        privacyCheckTextView = view.findViewById(R.id.tv_privacy_check_text);
        privacyCheckErrorView = view.findViewById(R.id.tv_privacy_error_msg);
        loginView.setText(Html.fromHtml(getString(R.string.epassport_sign_up_submit_login)));
        if (isShowLogin) {
            loginView.setVisibility(View.VISIBLE);
        } else {
            loginView.setVisibility(View.GONE);
        }
        // The captcha button is built in code and placed at the right edge of the captcha field.
        // It starts disabled and is enabled only by resetRegisterBtnState once the phone field has
        // text.
        captchaButton = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        captchaButton.setLayoutParams(params);
        captchaButton.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.epassport_sign_up_color_get_captcha));
        captchaButton.setEnabled(false);
        captchaButton.setTextSize(14);
        captchaButton.setText(R.string.epassport_retrieve_code);
        captchaForm.addRightView(captchaButton);
        captchaButton.setOnClickListener(v -> getCaptcha());
        phoneForm.addLeftView(interCodeDropDown());
        registerButton.setOnClickListener(v -> register());
        // Login link: stop if the activity is finishing, and let the plugin hook and then
        // signUpCallBack take over. Otherwise, open the login screen and close this activity.
        loginView.setOnClickListener(v -> {
            if (LifecycleUtils.isActivityFinish(getActivity())) {
                return;
            }
            if (EpassportPlugins.getInstance().getEPassportNewSignUpHook().onLoginClick(getActivity())) {
                return;
            }
            if (signUpCallBack.onLoginClick()) {
                return;
            }
            EPassportSDK.getInstance().startLoginActivityV2(getContext());
            getFragmentActivity().finish();
        });
        phoneForm.setTextChangeListener(this);
        captchaForm.setTextChangeListener(this);
        // Example: if dynamicPrivacyText is a 10-character name, fullPrivacyText has 18 characters
        // and the span covers indices 8 to 18, so only the appended text is clickable.
        String fullPrivacyText = privacyText;
        if (!TextUtils.isEmpty(dynamicPrivacyText)) {
            fullPrivacyText += dynamicPrivacyText;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(fullPrivacyText);
        // The clickable part starts after the fixed 8-character prefix
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Unlike the login link, the privacy link has no built-in fallback. If neither the
                // plugin hook nor signUpCallBack handles it, the tap does nothing.
                if (LifecycleUtils.isActivityFinish(getActivity())) {
                    return;
                }
                if (EpassportPlugins.getInstance().getEPassportNewSignUpHook().onPrivacyClick(getActivity())) {
                    return;
                }
                if (signUpCallBack.onPrivacyClick()) {
                    return;
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so the default link colour and underline are not applied.
                // The text is drawn in a fixed grey instead.
                ds.setColor(Color.parseColor("#555555"));
            }
        }, 8, fullPrivacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        privacyCheckTextView.setMovementMethod(LinkMovementMethod.getInstance());
        privacyCheckTextView.setText(builder);
        privacyCheckView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box hides an error shown by a failed register(). Unchecking it does
                // not bring the error back; it only disables the register button through
                // resetRegisterBtnState.
                if (isChecked) {
                    if (privacyCheckErrorView != null) {
                        privacyCheckErrorView.setVisibility(View.GONE);
                    }
                }
                resetRegisterBtnState();
            }
        });
        // Enter in the captcha field submits like the register button. Only ACTION_DOWN triggers,
        // so one key press does not register twice, and returning true consumes the event.
        captchaForm.setOnKeyListener((view1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                register();
                return true;
            }
            return false;
        });
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentActivity().finish();
            }
        });
    }

    /**
     * Builds the calling-code selector shown left of the phone field, filled from the
     * INTER_CODE_ARRAY list. Choosing an item updates both its label and interCode.
     */
    private View interCodeDropDown() {
        List<MobileDropModel> dropModels = EPassportConstants.INTER_CODE_ARRAY;
        EPassportDropDown<MobileDropModel> dropDown = new EPassportDropDown<>(getFragmentActivity());
        dropDown.setData(dropModels);
        dropDown.setText(getString(R.string.epassport_phone_inter_code_default));
        dropDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The arrow icon is scaled to 12 dp square. setBounds is needed because
        // setCompoundDrawables uses the drawable's bounds as they are set.
        int arrowSize = DensityUtil.dip2px(getContext(), 12);
        dropDown.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Drawable drawable = ContextCompat.getDrawable(getContext(),
                com.meituan.android.paladin.b.a(R.drawable.epassport_dropdown_arrow));
        if (drawable != null) {
            drawable.setBounds(0, 0, arrowSize, arrowSize);
            dropDown.setCompoundDrawables(null, null, drawable, null);
        }
        int padding = DensityUtil.dip2px(getContext(), 5);
        dropDown.setPadding(padding, padding, padding, padding);
        dropDown.setOnClickListener(view -> {
            // A tap on a selected drop-down only clears the selected state instead of opening the
            // list again.
            if (view.isSelected()) {
                view.setSelected(false);
            } else {
                dropDown.showDropDown();
            }
        });
        dropDown.setOnItemClickListener(new EPassportDropDown.OnDropDownItemClickListener() {
            @Override
            public void OnItemClick(Object object) {
                // Items of any other type are ignored, leaving the label and interCode unchanged.
                if (object instanceof MobileDropModel) {
                    MobileDropModel model = (MobileDropModel) object;
                    dropDown.setText(model.getNickName());
                    interCode = model.getValue();
                }
            }
        });
        return dropDown;
    }

    /**
     * The register button needs both fields filled and the privacy box checked. The captcha button
     * needs a non-empty phone field and no running countdown, so it stays disabled from creation
     * until a number is typed.
     */
    private void resetRegisterBtnState() {
        if (!phoneForm.checkIsEmpty() && !captchaForm.checkIsEmpty() && privacyCheckView.isChecked()) {
            registerButton.setEnabled(true);
        } else {
            registerButton.setEnabled(false);
        }
        if (phoneForm.checkIsEmpty() || captchaTimer != null) {
            captchaButton.setEnabled(false);
        } else {
            captchaButton.setEnabled(true);
        }
    }

    /**
     * Runs all the checks before deciding, so every failing field shows its error at once,
     * followed by one summary toast. The register button is disabled before the request to block
     * repeat submissions, and only onSignUpFailed enables it again.
     */
    private void register() {
        boolean checkResult = checkMobile(phoneForm);
        if (!privacyCheckView.isChecked()) {
            checkResult = false;
            privacyCheckErrorView.setVisibility(View.VISIBLE);
        } else {
            privacyCheckErrorView.setVisibility(View.GONE);
        }
        String captcha = captchaForm.getText();
        if (StringUtils.isBlank(captcha)) {
            captchaForm.setErrorMsg(getString(R.string.epassport_register_error_need_captcha));
            captchaForm.setErrorViewState();
            checkResult = false;
        }
        if (!checkResult) {
            ToastUtil.show(getContext(), getString(R.string.epassport_sign_up_info_error));
            return;
        }
        // Spaces are stripped before sending, so "12 34" becomes "1234". The captcha is sent as
        // typed.
        String phone = phoneForm.getText().replace(" ", "");
        registerButton.setEnabled(false);
        signUpPresenter.signUp(interCode, phone, captcha);
    }

    /**
     * Returns false for a null form, and for a number that is blank once spaces are removed; in
     * that blank case it also marks the field with an error. No format or length check is made, so
     * any non-blank text passes.
     */
    public boolean checkMobile(EPassportFormEditText editText) {
        if (editText != null) {
            String mobile = editText.getText();
            mobile = mobile.replace(" ", "");
            if (StringUtils.isBlank(mobile)) {
                editText.setErrorMsg(editText.getContext().getString(R.string.epassport_register_error_need_phone));
                editText.setErrorViewState();
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Sends the SMS request with the current calling code. An empty phone field shows the field
     * error and sends nothing.
     */
    private void getCaptcha() {
        if (!checkMobile(phoneForm)) {
            return;
        }
        String phone = phoneForm.getText().replace(" ", "");
        signUpPresenter.sendSms(interCode, phone);
    }

    @Override
    public void onSendSmsSuccess() {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // The hook call here does not change the flow; the toast and countdown follow it in every
        // case.
        EpassportPlugins.getInstance().getEPassportRegisterHookV2().onSendSmsSuccess(getActivity());
        if (getContext() != null) {
            ToastUtil.show(getContext(), StringUtils.getString(R.string.epassport_sms_send_success));
        }
        // Cancelling any running timer before replacing it leaves a single countdown updating the
        // button.
        if (captchaTimer != null) {
            captchaTimer.cancel();
        }
        captchaTimer = new CaptchaTimer(this);
        captchaTimer.start();
    }

    @Override
    public void onSendSmsFailed(Throwable e) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        if (EpassportPlugins.getInstance().getEPassportNewSignUpHook().onSendMsgError(getActivity(), e)) {
            return;
        }
        if (signUpCallBack.onSendMsgError(e)) {
            return;
        }
        // Server errors show their own error message, and other exceptions show getMessage. A null
        // throwable shows nothing.
        if (e instanceof ServerException) {
            ServerException ex = (ServerException) e;
            if (ex != null) {
                showToast(ex.getErrorMsg());
            }
        } else {
            if (e != null) {
                showToast(e.getMessage());
            }
        }
    }

    @Override
    public void onSignUpSuccess(TokenBaseModel registerInfoModel) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // Two hook overloads are tried in turn; the first also receives the calling code and the
        // stripped phone. The success toast appears only if both hooks and signUpCallBack decline.
        String phone = phoneForm.getText().replace(" ", "");
        if (EpassportPlugins.getInstance().getEPassportNewSignUpHook().onSignUpSuccess(getActivity(), registerInfoModel, interCode, phone)) {
            return;
        }
        if (EpassportPlugins.getInstance().getEPassportNewSignUpHook().onSignUpSuccess(getActivity(), registerInfoModel)) {
            return;
        }
        if (signUpCallBack.onSignUpSuccess(registerInfoModel)) {
            return;
        }
        ToastUtil.show(getContext(), getString(R.string.epassport_register_success));
    }

    @Override
    public void onSignUpFailed(Throwable e) {
        // Re-enabled before the lifecycle check, so the button is usable again whichever branch
        // follows.
        registerButton.setEnabled(true);
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        if (EpassportPlugins.getInstance().getEPassportNewSignUpHook().onSignUpFail(getActivity(), e)) {
            return;
        }
        if (signUpCallBack.onSignUpFail(e)) {
            return;
        }
        // A server error with an empty message shows no toast at all. Any other failure shows the
        // generic failure text.
        if (e instanceof ServerException) {
            ServerException ex = (ServerException) e;
            if (ex != null && !TextUtils.isEmpty(ex.message)) {
                ToastUtil.show(getContext(), ex.message);
            }
        } else {
            ToastUtil.show(getContext(), getString(R.string.epassport_register_failed));
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        signUpPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep updating
        // the captcha button after the fragment is destroyed.
        if (captchaTimer != null) {
            captchaTimer.cancel();
        }
        super.onDestroy();
        signUpPresenter.onDestroy();
    }

    /**
     * Called for both the phone and captcha fields, since initView registers this fragment as the
     * listener of each.
     */
    @Override
    public void afterTextChange(Editable s) {
        resetRegisterBtnState();
    }

    /**
     * 60-second countdown, ticking once per second, that drives the captcha button's label, colour
     * and enabled state. The fragment is held through a WeakReference, so a pending timer does not
     * keep it reachable, and callbacks return early once it has been collected.
     */
    public static class CaptchaTimer extends CountDownTimer {
        private static final long RETRY_TIME = 60000;
        private static final long DEFAULT_INTERVAL = 1000;

        private WeakReference<EPassportSignUpFragment> weakReference;

        public CaptchaTimer(EPassportSignUpFragment registerFragment) {
            super(RETRY_TIME, DEFAULT_INTERVAL);
            weakReference = new WeakReference<>(registerFragment);
        }

        @Override
        public void onFinish() {
            if (weakReference == null) {
                return;
            }
            EPassportSignUpFragment registerFragment = weakReference.get();
            if (registerFragment == null) {
                return;
            }
            registerFragment.captchaButton.setText(registerFragment.getString(R.string.epassport_sign_up_reget_mv));
            registerFragment.captchaButton.setTextColor(ContextCompat.getColorStateList(registerFragment.getContext(), R.color.epassport_sign_up_color_get_captcha));
            registerFragment.captchaButton.setEnabled(true);
            registerFragment.captchaTimer = null;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (weakReference == null) {
                return;
            }
            EPassportSignUpFragment registerFragment = weakReference.get();
            if (registerFragment == null) {
                return;
            }
            registerFragment.captchaButton.setTextColor(ContextCompat.getColor(registerFragment.getContext(), R.color.color_999999));
            registerFragment.captchaButton.setEnabled(false);
            registerFragment.captchaButton.setText(String.format(registerFragment.getString(R.string.epassport_sign_up_reget_mv_time),
                    String.valueOf(millisUntilFinished / 1000)));
        }
    }
}
