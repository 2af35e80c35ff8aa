package com.meituan.epassport.modules.login;

import com.meituan.epassport.base.BaseView;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.User;

/**
 * View and presenter of the MobileLogin screen.
 */
public interface MobileLoginContract {
    interface View extends BaseView {
        void setBehaviorMark(int behaviorMark);

        void countdown(int sec);

        int getBehaviorMark();

        void loginFailure(Throwable throwable);

        void loginSuccess(User user);

        void redirectToChangePwd(int behavior);

        void saveAccountInfo(User user);

        void smsAlreadySend();
    }

    interface Presenter {
        void doLoginWithMobile(MobileLoginInfo loginInfo);

        void sendRetrieveCode(RetrieveInfo retrieveInfo);

        void unSubscribe();
    }
}
