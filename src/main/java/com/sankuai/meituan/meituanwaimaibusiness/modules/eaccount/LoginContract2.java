package com.sankuai.meituan.meituanwaimaibusiness.modules.eaccount;

import com.sankuai.meituan.waimaib.account.passport.login.bean.LoginInfo;

/**
 * What the login screens (LoginActivity, ELoginActivity) show for LoginPresenter2.
 */
public interface LoginContract2 {

    interface LoginView {

        void showProgressBar(String message);

        void hideProgressBar();

        /**
         * The account has to pass the device check first; loginInfo carries the bound phone and is
         * handed back to the presenter once the check is done.
         */
        void goCheckDevices(LoginInfo loginInfo);

        /**
         * The account login has to be repeated with the picture captcha.
         */
        void showCaptcha();
    }
}
