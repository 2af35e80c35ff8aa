package com.meituan.epassport.modules.login;

import com.meituan.epassport.base.BaseView;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.errorhanding.ErrorEnvelope;

/**
 * View and presenter of the AccountLogin screen.
 */
public interface AccountLoginContract {
    interface View extends BaseView {
        boolean isChecked();

        void setBehaviorMark(int behaviorMark);

        int getBehaviorMark();

        void loginFailure(Throwable throwable);

        void loginSuccess(User user);

        void redirectToChangePwd(int behavior);

        void saveAccountInfo(User user);

        void savePwdInfo(AccountLoginInfo accountLoginInfo);

        void startSmsVerifyActivity(String mobile, String username, String tenantId, String maskMobile);

        void startSmsVerifyActivity(String mobile, String username, String tenantId, String maskMobile, String bgSource, String partType);

        void uploadErrorEnvelope(ErrorEnvelope errorEnvelope);
    }

    interface Presenter {
        void doLoginWithAccount(AccountLoginInfo accountLoginInfo);

        void unSubscribe();
    }
}
