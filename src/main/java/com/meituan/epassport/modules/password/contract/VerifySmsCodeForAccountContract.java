package com.meituan.epassport.modules.password.contract;

import android.support.v4.app.FragmentActivity;
import java.util.Map;

/**
 * View and presenter of the VerifySmsCodeForAccount screen.
 */
public interface VerifySmsCodeForAccountContract {
    interface View extends FindPasswordBaseView {
        FragmentActivity getFragmentActivity();

        void onRequestMaskMobile(String maskMobile);

        void onSendSms();

        void onVerifySuccess();
    }

    interface Presenter {
        void requestMaskMobile(Map<String, String> map);

        void sendSmsForAccount(Map<String, String> map);

        void verifySmsCode(Map<String, String> map);

        void onDestroy();
    }
}
