package com.meituan.epassport.modules.login;

import com.meituan.epassport.base.BaseView;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.User;

/**
 * Account and mobile login on one view (BizLoginView / LoginPresenter): the union of
 * AccountLoginContract and MobileLoginContract as that view uses it.
 */
public interface LoginContract {
    interface View extends BaseView {
        void countdown(int seconds);

        void smsAlreadySend();

        void loginSuccess(User user);

        void loginFailure(Throwable t);

        void redirectToChangePwd();

        void saveAccountInfo(User user);

        void saveAccountToHistory(String login);

        void startSmsVerifyActivity(String login, String password, String hidden, String partKey);
    }

    interface Presenter {
        void doLoginWithAccount(AccountLoginInfo accountLoginInfo);

        void doLoginWithMobile(MobileLoginInfo mobileLoginInfo);

        void sendRetrieveCode(RetrieveInfo retrieveInfo);

        void unSubscribe();
    }
}
