/*
 * Runs a dialog-style screen for logging in with a code that is read out by a voice call. The user
 * enters a phone number, requests the voice code, types the code and submits. Clicks go to an
 * EPassportVoiceLoginPresenter built in init, which receives a MobileLoginInfo assembled from the
 * current inputs by produceMobile. The presenter reports back through the IEPassportVoiceLoginView
 * methods. Login results and voice-code failures go to the EPassportVoiceLoginCallBack first, and
 * the fragment shows its own toast or finishes the activity only when that callback returns false.
 */
package com.meituan.epassport.libcore.modules.voice;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.b;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.V2SdkDelegate;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.base.constants.BizConstants;
import com.meituan.epassport.core.controller.extra.ParamMeasureSpec;
import com.meituan.epassport.core.error.PassportErrorHandler;
import com.meituan.epassport.core.view.InputClearText;
import com.meituan.epassport.core.view.TickerInputText;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.core.view.business.SimpleActionBar;
import com.meituan.epassport.libcore.modules.base.CommonDialogFragment;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.plugins.callbacks.EPassportVoiceLoginCallBack;
import com.meituan.epassport.utils.LifecycleUtils;
import com.meituan.epassport.utils.StringUtils;
import com.meituan.epassport.utils.ToastUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 语音验证码登录
 */

public class EPassportVoiceLoginFragment extends CommonDialogFragment implements IEPassportVoiceLoginView {
    private static final String TAG = EPassportVoiceLoginFragment.class.getSimpleName();

    private SimpleActionBar mToolbar;
    private Button mobileButton;
    private EditText verificationCode;
    private TextView internCode;
    private InputClearText phoneNumber;
    private TickerInputText phoneNumInputView;
    /**
     * Receives every login and voice-code result. It is non-null after the constructor, init and
     * onDismiss, and the setter ignores null, so the handlers can call it without a null check.
     */
    private EPassportVoiceLoginCallBack mVoiceLoginCallBack;
    /**
     * Assigned only in init, which runs from onCreateView; onPause, onDestroy and onHiddenChanged
     * forward to it.
     */
    private EPassportVoiceLoginPresenter mPresenter;

    public EPassportVoiceLoginFragment() {
        mVoiceLoginCallBack = new EPassportVoiceLoginCallBack();
    }


    /**
     * Returns true once the add transaction is queued. It returns false without a toast when the
     * manager is null or destroyed, and returns false with a toast when any step throws.
     */
    public static boolean of(final FragmentManager manager, final Bundle arguments,
                             EPassportVoiceLoginCallBack voiceLoginCallBack) {
        if (manager == null || manager.isDestroyed()) return false;
        try {
            // Flushes earlier commits so that an instance added but not yet committed is found by
            // the tag lookup below and removed, leaving one visible instance.
            manager.executePendingTransactions();
            EPassportVoiceLoginFragment fragmentByTag = (EPassportVoiceLoginFragment) manager.findFragmentByTag(EPassportVoiceLoginFragment.class.getSimpleName());
            if (fragmentByTag != null) {
                manager.beginTransaction().remove(fragmentByTag).commitAllowingStateLoss();
            }
            // Reflection calls the public no-arg constructor, which installs a default callback.
            // setVoiceLoginCallBack replaces it only when the caller passed a non-null one.
            EPassportVoiceLoginFragment fragment = EPassportVoiceLoginFragment.class.newInstance();
            fragment.setVoiceLoginCallBack(voiceLoginCallBack);
            fragment.setArguments(arguments);
            // commitAllowingStateLoss lets this run after the host saved its state instead of
            // throwing. The add can then be lost if the activity is restored.
            manager.beginTransaction()
                    .add(fragment, EPassportVoiceLoginFragment.class.getSimpleName())
                    .commitAllowingStateLoss();

            return true;
        } catch (Throwable t) {
            Log.e(TAG, "of: cannot show SMS verification fragment ", t);

            String message = V2SdkDelegate.application.getString(R.string.epassport_open_voice_code_fail);

            ToastUtil.show(V2SdkDelegate.application, message);

            return false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(b.a(R.layout.epassport_v2_login_voice), container, false);
        // Runs before the background is applied: it creates the presenter, wires the views and
        // ensures a callback exists.
        init(view);
        ViewGroup root = view.findViewById(R.id.root);
        ViewUtils.setApplicationBackground(root);
        return view;
    }

    private void init(View view) {
        mPresenter = new EPassportVoiceLoginPresenter(this);
        initMobileView(view);
        initViewAction();
        // Runs after the views are bound, so a callback is present before any presenter result can
        // arrive.
        checkCallBack();
    }

    private void checkCallBack() {
        if (mVoiceLoginCallBack == null) {
            mVoiceLoginCallBack = new EPassportVoiceLoginCallBack();
        }
    }

    private void initMobileView(View view) {
        mobileButton = view.findViewById(R.id.mobile_controller_btn);
        internCode = view.findViewById(R.id.international_code);
        verificationCode = view.findViewById(R.id.sms_code);
        phoneNumInputView = view.findViewById(R.id.container_phone);
        phoneNumber = view.findViewById(R.id.phone_number);
        // The ticker container's button serves as the request-voice-code button, so its countdown
        // text is set here.
        phoneNumInputView.setCountDownButtonText(R.string.epassport_retrieve_voice_code);
        mToolbar = view.findViewById(R.id.weak_action_bar);

        //国际区号仅在登录模式允许选择区域时显示
        int show = ParamMeasureSpec.isRegionVisible(mode()) ? View.VISIBLE : View.GONE;
        internCode.setVisibility(show);
        //获取验证码监听
        phoneNumInputView.setOnButtonClickListener(this::onMobileButtonClick);
        //点击登录按钮
        RxView.clicks(mobileButton)
                .throttleFirst(1, TimeUnit.SECONDS)//防快速双击
                .subscribe(this::onMobileVoiceLogin);
        //:手机号输入框 + 验证码输入框有数据的时候 才能点击后面的按钮
        Observable.combineLatest(RxTextView.textChanges(phoneNumber), RxTextView.textChanges(verificationCode), EPassportVoiceLoginFragment::isMobileAndCodeFilled)
                .subscribe(this::setMobileButtonEnabled);
    }

    /**
     * Sends the full MobileLoginInfo, including whatever is in the code field, which may still be
     * empty when the code is requested.
     */
    final void onMobileButtonClick(View view) {
        //语音验证，获取认证码
        mPresenter.mobileVoiceVerify(produceMobile());
    }

    final void onMobileVoiceLogin(Void v) {
        //登录
        mPresenter.voiceLogin(produceMobile());
    }

    /**
     * Used by combineLatest, which emits only after both text streams have emitted.
     * RxTextView.textChanges emits the current text on subscribe, so the button state is set
     * immediately. Example: mobile "123" with code "" gives false and the button stays disabled.
     */
    static Boolean isMobileAndCodeFilled(CharSequence mobile, CharSequence smsCode) {
        return StringUtils.isAllNotEmpty(mobile, smsCode);
    }

    final void setMobileButtonEnabled(Boolean enabled) {
        mobileButton.setEnabled(enabled);
    }

    /**
     * The mobile number is read from the ticker container, while the enable check above watches
     * the phone_number field. The intern code and part type both depend on the current mode().
     */
    public MobileLoginInfo produceMobile() {
        MobileLoginInfo loginInfo = new MobileLoginInfo();
        // Stays 0 when the mode uses the local part type. Otherwise it is taken from the global
        // account params.
        int partType = 0;
        if (!ParamMeasureSpec.isLocalPartType(mode())) {
            partType = AccountGlobal.INSTANCE.getAccountParams().getPartType();
        }
        //区号可见时使用输入的区号，否则使用默认区号
        if (ParamMeasureSpec.isRegionVisible(mode())) {
            // The text of the intern code view is converted by BizConstants.toNumberInt, because
            // the request carries it as an int.
            loginInfo.setInterCode(BizConstants.toNumberInt(internCode.getText().toString()));
        } else {
            loginInfo.setInterCode(BizConstants.getDefaultInterCode());
        }
        loginInfo.setSmsCode(verificationCode.getText().toString());
        loginInfo.setMobile(phoneNumInputView.getText());
        loginInfo.setPartType(partType);

        return loginInfo;
    }

    private void initViewAction() {
        mToolbar.setLeftImage(this::onToolbarLeftClick);
    }

    final void onToolbarLeftClick(View view) {

        closeFragment();
    }

    /**
     * Does nothing once detached. dismissAllowingStateLoss avoids the state-loss exception after
     * onSaveInstanceState, and any other failure is logged instead of thrown.
     */
    private void closeFragment() {
        if (getActivity() == null) return;
        try {
            dismissAllowingStateLoss();
        } catch (Throwable e) {
            Log.e(TAG, "initViewAction: ", e);
        }
    }

    /**
     * Re-read on every call, so produceMobile uses the current mode. The intern code visibility,
     * by contrast, is decided once in initMobileView.
     */
    public int mode() {
        return ParamMeasureSpec.produceLoginMode();
    }

    /**
     * 登录成功
     */
    @Override
    public void onLoginSuccess(User user) {
        // When the activity is finishing, only a toast is shown and the callback is skipped.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            ToastUtil.show(V2SdkDelegate.application, getString(R.string.epassport_error_activity_finish));
            return;
        }
        // True means the callback handled the login. False falls back to a success toast and
        // closes the host activity.
        boolean hasCallBack = mVoiceLoginCallBack.onLoginSuccess(user);
        if (!hasCallBack) {
            ToastUtil.show(V2SdkDelegate.application, getString(R.string.epassport_login_success));
            getActivity().finish();
        }
    }


    /**
     * 登录失败
     */
    @Override
    public void onLoginFailed(Throwable e) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            ToastUtil.show(V2SdkDelegate.application, getString(R.string.epassport_error_activity_finish));
            return;
        }
        // The raw error is mapped to an EpassportException, which may be null. That is why the
        // toast below checks it before use.
        EpassportException epassportException = PassportErrorHandler.singleInstance().caughtException(e);
        boolean hasCallBack = mVoiceLoginCallBack.onLoginFailure(epassportException);
        if (!hasCallBack) {
            if (epassportException != null && epassportException.isShow()) {
                ToastUtil.show(V2SdkDelegate.application, epassportException.getShowMessage());
            }
        }
    }

    /**
     * 获取语音验证码成功
     */
    @Override
    public void onVoiceVerifySuccess(SendSmsResult sendSmsResult) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            ToastUtil.show(V2SdkDelegate.application, getString(R.string.epassport_error_activity_finish));
            return;
        }

        // Only a result of 1 counts as sent and starts the countdown. A null result or any other
        // value shows the failure toast. The callback is still called with the raw result in both
        // cases.
        if (sendSmsResult != null && sendSmsResult.getResult() == 1) {
            phoneNumInputView.startTicker();
            ToastUtil.show(V2SdkDelegate.application, getString(R.string.epassport_retrieve_voice_code_send));
        } else {
            ToastUtil.show(V2SdkDelegate.application, getString(R.string.epassport_retrieve_voice_code_fail));
        }
        mVoiceLoginCallBack.voiceVerifySuccess(sendSmsResult);
    }

    /**
     * 获取语音验证码失败
     */
    @Override
    public void onVoiceVerifyFailed(Throwable e) {
        // Unlike the other handlers, this one returns silently with no toast when the activity is
        // finishing.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        EpassportException epassportException = PassportErrorHandler.singleInstance().caughtException(e);
        // A false return means the callback did not handle the error, so the mapped message is
        // shown if it is marked for display.
        boolean hasCallBack = mVoiceLoginCallBack.voiceVerifyFailure(epassportException);
        if (!hasCallBack) {
            if (epassportException != null && epassportException.isShow()) {
                ToastUtil.show(V2SdkDelegate.application, epassportException.getShowMessage());
            }
        }
    }


    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    public EPassportVoiceLoginCallBack getVoiceLoginCallBack() {
        return mVoiceLoginCallBack;
    }

    /**
     * A null argument is ignored so the current callback, default or supplied, stays in place.
     */
    public void setVoiceLoginCallBack(EPassportVoiceLoginCallBack voiceLoginCallBack) {
        if (voiceLoginCallBack != null) {
            mVoiceLoginCallBack = voiceLoginCallBack;
        }

    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Drops the callback reference once dismissed. A default is restored at once through
        // checkCallBack so late results still have a target.
        mVoiceLoginCallBack = null;
        checkCallBack();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause so the presenter can act on it; this assumes onCreateView has already
        // created the presenter.
        mPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwarded after super.onDestroy so the presenter can end its work with the fragment.
        mPresenter.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the new hidden state straight to the presenter.
        mPresenter.onHiddenChanged(hidden);
    }


}
