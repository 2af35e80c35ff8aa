package com.meituan.epassport.modules.password.contract;

import android.support.v4.app.FragmentActivity;

/**
 * View and presenter of the VerifySms screen.
 */
public interface VerifySmsContract {
    interface View extends FindPasswordBaseView {
        void countDown();

        FragmentActivity getFragmentActivity();

        void onVerifySuccess();
    }

    interface Presenter {
        void sendSmsCode(String intercode, String mobile);

        void verifySmsCode(String intercode, String mobile, String smsCode);

        void onDestroy();
    }
}
