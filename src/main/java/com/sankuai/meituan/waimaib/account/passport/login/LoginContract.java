package com.sankuai.meituan.waimaib.account.passport.login;

import com.sankuai.meituan.waimaib.account.passport.login.bean.LoginInfo;

/**
 * The business login that follows the epassport login: LoginPresenter (a LoginView) turns the
 * epassport token into the app's session and store list, and drives a screen that is a
 * LoginContract.LoginPresenter (the login fragment, the store chooser, the account switch page).
 */
public interface LoginContract {

    /**
     * The screen side of the business login: its progress and the follow-up steps it has to show.
     */
    interface LoginPresenter {

        void showProgressBar(String message);

        void hideProgressBar();

        /**
         * The login comes from a new device: verify it with a code sent to loginInfo.bindPhone.
         */
        void goCheckDevices(LoginInfo loginInfo);

        /**
         * The account's only store cannot be entered. Screens without a single-store error view
         * (the older ELoginActivity) keep this no-op.
         */
        default void showSinglePoiError() {
        }

        void showCaptcha();
    }

    /**
     * A screen that hosts the business login.
     */
    interface View extends LoginPresenter {
    }

    /**
     * The business login itself.
     */
    interface LoginView {

        /**
         * Exchanges the epassport access token for the app session; callback hears the outcome.
         */
        void requestCaptcha(String accessToken, int bizAcctId, LoginCallback callback);

        /**
         * Logs in with a session the H5 login page already obtained.
         */
        void onLoginFailed(String bsid, String ticket);

        void onNeedVerify(LoginInfo loginInfo);

        void onLoginSuccess(LoginInfo loginInfo);
    }
}
