/*
 * This controller connects a registration owner to SignUpPresenter. Its public methods check their
 * inputs and then forward them to the presenter. The presenter reports back through the inner
 * SignUpView, which passes countdowns, results, toasts, loading state and captcha prompts on to
 * the owner. The constructor creates the view and presenter, so every public method can be called
 * right after construction. onDestroy drops the owner, and most view callbacks check isAlive
 * before they use it.
 */
package com.meituan.epassport.component.register;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.V2SdkDelegate;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.core.basis.BasicViewController;
import com.meituan.epassport.core.error.ExceptionHandler;
import com.meituan.epassport.core.extra.Utils;
import com.meituan.epassport.dialog.CaptchaDialogFragment;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.signup.SignUpContract;
import com.meituan.epassport.modules.signup.presenter.SignUpPresenter;
import com.meituan.epassport.utils.ToastUtil;

import rx.Observable;

public class EpassportRegisterController extends BasicViewController {
    private SignUpContract.View signUpView;

    private SignUpContract.Presenter signUpPresenter;

    private RegisterViewControllerOwner<User> controllerOwner;

    public EpassportRegisterController(RegisterViewControllerOwner<User> owner) {
        this.controllerOwner = owner;
        // If this call were removed, signUpPresenter would stay null and the first sendSMS or
        // registerAccount would throw.
        onCreate();
    }

    @Override
    public void onCreate() {
        signUpView = new SignUpView();
        signUpPresenter = createPresenter();
    }

    @Override
    public void onPause() {
        // Pausing unsubscribes the presenter, which cancels any sign-up or SMS request still in
        // progress.
        signUpPresenter.unSubscribe();
    }

    @Override
    public void onDestroy() {
        controllerOwner = null;
    }

    public void sendSMS(String phone) {
        // The country code defaults to "86" when the caller does not give one.
        sendSMS(phone, "86");
    }

    public void registerAccount(String phone, String password, String validCode) {
        registerAccount("86", phone, password, validCode);
    }

    public void sendSMS(String phone, String internationalCode) {
        // A blank phone number or country code is dropped without any message to the user.
        if (Utils.isEmpty(phone, internationalCode)) {
            return;
        }
        signUpPresenter.sendSmsCode(phone, internationalCode);
    }

    /**
     * The three-argument overload passes its password in as mMsgCode. If any of the four values is
     * empty, the call returns without doing anything.
     */
    public void registerAccount(String internationalCode, String phone, String mMsgCode, String validCode) {
        if (Utils.isEmpty(internationalCode, phone, mMsgCode, validCode)) {
            return;
        }
        signUpPresenter.signUp(internationalCode, phone, mMsgCode, validCode);
    }

    private SignUpContract.Presenter createPresenter() {
        return new SignUpPresenter(signUpView, SchedulerProvider.getInstance());
    }

    /**
     * SignUpView adapts the presenter's callbacks to controllerOwner and turns presenter events
     * into calls on the owner.
     */
    private class SignUpView implements SignUpContract.View {

        private CaptchaDialogFragment mCaptchaFragment;

        @Override
        public void countdownMsgCode() {
            // This callback does not check isAlive, so it uses controllerOwner directly.
            controllerOwner.execCountDown();
        }

        @Override
        public void signUpSuccess(User user) {
            if (!isAlive()) {
                return;
            }
            controllerOwner.onPostSuccess(user);
        }

        @Override
        public void signUpFailure(Throwable e) {
            if (!isAlive()) {
                return;
            }
            // showUserError gives the owner the error and returns it as an EpassportException.
            // That exception is then passed to onPostFailure.
            EpassportException userError = ExceptionHandler.showUserError(controllerOwner, e);
            controllerOwner.onPostFailure(userError);
        }

        @Override
        public void handleThrowable(Throwable e) {
            // This callback also skips the isAlive check that signUpFailure does.
            ExceptionHandler.showUserError(controllerOwner, e);
        }

        @Override
        public void showToast(int resourceId) {
            if (!isAlive()) {
                return;
            }
            // The resource id is resolved through the owner's activity. The string overload then
            // checks isAlive again.
            showToast(controllerOwner.getActivity().getString(resourceId));
        }

        @Override
        public void showToast(String message) {
            if (!isAlive()) {
                return;
            }
            // The toast uses the application context, not the activity.
            ToastUtil.show(V2SdkDelegate.application, message);
        }

        @Override
        public void showProgress(boolean isShow) {
            if (!isAlive()) {
                return;
            }
            if (isShow) {
                controllerOwner.showLoading();
            } else {
                controllerOwner.dismissLoading();
            }
        }

        @Override
        public void showCaptchaDialogFragment(int type, int length, String remainTimes) {
            if (!isAlive()) {
                return;
            }
            // The fragment is kept so that getCaptchaObservable can read what the user enters.
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved.
            mCaptchaFragment = CaptchaDialogFragment.getInstance(type, length, remainTimes);
            controllerOwner
                    .getOwnerFragmentManager()
                    .beginTransaction()
                    .add(mCaptchaFragment, "captcha")
                    .commitAllowingStateLoss();
        }

        @Override
        public boolean isConnected() {
            // This always reports that there is no connection.
            return false;
        }

        @Override
        public Observable<String> getCaptchaObservable() {
            // If no captcha dialog has been shown yet, this returns an empty Observable that
            // completes without emitting anything.
            return mCaptchaFragment == null ? Observable.<String>empty() : mCaptchaFragment.captchaObservable();
        }

        @Override
        public void showNextPager() {

        }

        @Override
        public void showErrorDialog(String errorMsg, int errorCode) {

        }

        @Override
        public void showPhoneNoBindDialog() {

        }
    }

    /**
     * This asks Utils whether the current owner can still be used. The owner is null once
     * onDestroy has run.
     */
    public boolean isAlive() {
        return Utils.isAlive(this.controllerOwner);
    }

}
