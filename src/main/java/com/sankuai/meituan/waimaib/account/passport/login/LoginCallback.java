package com.sankuai.meituan.waimaib.account.passport.login;

/**
 * Outcome of a business login started with LoginContract.LoginView.requestCaptcha.
 */
public interface LoginCallback {

    /**
     * For callers that need no outcome.
     */
    LoginCallback NO_OP_LISTENER = new LoginCallback() {
        @Override
        public void onConfirm() {
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * The app session exists and the store is chosen.
     */
    void onConfirm();

    /**
     * The business login failed or was abandoned.
     */
    void onCancel();
}
