package com.meituan.epassport.manage.forgot.contract;

import com.meituan.epassport.base.ui.IView;

/**
 * Contract of the forgot-password reset step: a new password set with the SMS code or a ticket.
 */
public interface ResetPasswordConstract {

    interface View extends IView {

        void resetSuccess();

        void resetFail(Throwable th);
    }

    interface Presenter {

        void resetPassword(String login, String smsCode, String password);

        void resetPasswordByTicket(String ticket, String password);

        void onDestroy();
    }
}
