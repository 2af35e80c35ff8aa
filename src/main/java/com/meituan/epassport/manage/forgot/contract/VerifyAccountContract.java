package com.meituan.epassport.manage.forgot.contract;

import com.meituan.epassport.base.ui.IView;

/**
 * Contract of the forgot-password account step: an SMS code sent to the phone of a login name.
 */
public interface VerifyAccountContract {

    interface View extends IView {

        void onVerifySuccess();

        void onVerifyFail(Throwable th);
    }

    interface Presenter {

        void sendSmsByAccount(String login);

        void onDestroy();
    }
}
