package com.sankuai.meituan.meituanwaimaibusiness.modules.eaccount;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.epassport.modules.login.model.User;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.LoginAccountRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.LoginMobileRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.LoginResponse;
import com.sankuai.meituan.mtnetwork.DataCallback2;
import com.sankuai.meituan.mtnetwork.response.ErrorResponse;
import com.sankuai.meituan.waimaib.account.passport.login.LoginCallback;
import com.sankuai.meituan.waimaib.account.passport.login.LoginContract;
import com.sankuai.meituan.waimaib.account.passport.login.LoginPresenter;
import com.sankuai.meituan.waimaib.account.passport.login.bean.LoginInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.GsonUtil2;
import com.sankuai.wme.utils.ToastUtils;

import java.lang.ref.WeakReference;

/**
 * Login steps of the login screens. Account and mobile logins go through their own requests; an
 * EPassport user logs in by its access token. Once the server has answered with a LoginInfo, the
 * account's shops are checked and the app entered by LoginPresenter, as for the other login
 * screens.
 */
public class LoginPresenter2 {
    public static final String TAG = "LoginPresenter2";
    /** The account has to pass the device check; the error data holds the LoginInfo. */
    public static final int CODE_NEED_DEVICE_CHECK = LoginPresenter.CODE_NEED_DEVICE_CHECK;
    /** The picture captcha is required. */
    public static final int CODE_NEED_CAPTCHA = 2012;

    private final WeakReference<Activity> activityRef;
    private final WeakReference<LoginContract2.LoginView> viewRef;
    private final String requestTag;
    private final LoginPresenter loginPresenter;

    public LoginPresenter2(Activity activity, LoginContract2.LoginView view, String tag) {
        this.activityRef = new WeakReference<>(activity);
        this.viewRef = new WeakReference<>(view);
        this.requestTag = tag;
        this.loginPresenter = new LoginPresenter(activity, new ViewAdapter(view), tag);
    }

    private LoginContract2.LoginView getView() {
        return viewRef.get();
    }

    public void loginWithAccount(String username, String password, String captcha) {
        showProgress();
        new LoginAccountRequestBuilder(requestTag)
                .setUsername(username)
                .setPassword(password)
                .setCaptcha(captcha)
                .setDataCallBack(new LoginResultCallback())
                .build()
                .submit();
    }

    public void loginWithMobile(String mobile, String smsVerifyCode) {
        showProgress();
        new LoginMobileRequestBuilder(requestTag)
                .setMobileNumber(mobile)
                .setSmsVerifyCode(smsVerifyCode)
                .setDataCallBack(new LoginResultCallback())
                .build()
                .submit();
    }

    /**
     * Logs in with the access token of a user EPassport has logged in or signed up.
     */
    public void loginWithUser(User user) {
        if (user == null) {
            return;
        }
        loginPresenter.requestCaptcha(user.getAccessToken(), user.getBizAcctId(), LoginCallback.NO_OP_LISTENER);
    }

    public void onUserLoggedIn(User user) {
        loginWithUser(user);
    }

    /**
     * Goes on with a login the server has accepted, e.g. after the device check.
     */
    public void loginWithInfo(LoginInfo loginInfo) {
        loginPresenter.onLoginSuccess(loginInfo);
    }

    public void onLoginInfoResult(LoginInfo loginInfo) {
        loginWithInfo(loginInfo);
    }

    private void showProgress() {
        LoginContract2.LoginView view = getView();
        Activity activity = activityRef.get();
        if (view != null && activity != null) {
            view.showProgressBar(activity.getString(R.string.message_login_logining));
        }
    }

    /**
     * Result of the account and mobile logins: an accepted login is saved and then checked like
     * any other; a device check or a captcha goes back to the screen, other errors are shown.
     */
    private final class LoginResultCallback implements DataCallback2<LoginResponse> {

        @Override
        public void onSuccess(LoginResponse response) {
            LoginContract2.LoginView view = getView();
            if (view != null) {
                view.hideProgressBar();
            }
            if (response == null || response.data == null) {
                AppLogger.logInfo(TAG, "login response has no data");
                return;
            }
            LoginInfo loginInfo = response.data;
            UserCenter2.saveUserInfo(com.sankuai.meituan.waimaib.account.user.bean.User.createUser(loginInfo));
            loginPresenter.onNeedVerify(loginInfo);
        }

        @Override
        public void onError(ErrorResponse errorResponse) {
            LoginContract2.LoginView view = getView();
            if (view == null) {
                return;
            }
            view.hideProgressBar();
            if (errorResponse == null) {
                return;
            }
            AppLogger.logInfo(TAG, "login error code=" + errorResponse.code + ", message=" + errorResponse.message);
            if (errorResponse.code == CODE_NEED_DEVICE_CHECK && !TextUtils.isEmpty(errorResponse.data)) {
                LoginInfo loginInfo = null;
                try {
                    loginInfo = GsonUtil2.fromJson(errorResponse.data, LoginInfo.class);
                } catch (Exception e) {
                    AppLogger.logInfo(TAG, "device check data unreadable: " + e);
                }
                if (loginInfo != null) {
                    view.goCheckDevices(loginInfo);
                    return;
                }
            }
            if (errorResponse.code == CODE_NEED_CAPTCHA) {
                view.showCaptcha();
            }
            if (!TextUtils.isEmpty(errorResponse.message)) {
                ToastUtils.showToast(errorResponse.message);
            }
        }
    }

    /**
     * The login screen as LoginPresenter sees it. These screens have no single-shop error view, so
     * that error is only logged.
     */
    private static final class ViewAdapter implements LoginContract.LoginPresenter {
        private final WeakReference<LoginContract2.LoginView> viewRef;

        ViewAdapter(LoginContract2.LoginView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void showProgressBar(String message) {
            LoginContract2.LoginView view = viewRef.get();
            if (view != null) {
                view.showProgressBar(message);
            }
        }

        @Override
        public void hideProgressBar() {
            LoginContract2.LoginView view = viewRef.get();
            if (view != null) {
                view.hideProgressBar();
            }
        }

        @Override
        public void goCheckDevices(LoginInfo loginInfo) {
            LoginContract2.LoginView view = viewRef.get();
            if (view != null) {
                view.goCheckDevices(loginInfo);
            }
        }

        @Override
        public void showSinglePoiError() {
            AppLogger.logInfo(TAG, "the shop's data could not be loaded");
        }

        @Override
        public void showCaptcha() {
            LoginContract2.LoginView view = viewRef.get();
            if (view != null) {
                view.showCaptcha();
            }
        }
    }
}
