package com.meituan.epassport.modules.password.contract;

import android.support.v4.app.FragmentActivity;

/**
 * View and presenter of the VerifyTenantAndAccount screen.
 */
public interface VerifyTenantAndAccountContract {
    interface View extends FindPasswordBaseView {
        FragmentActivity getFragmentActivity();

        void onVerifySuccess();
    }

    interface Presenter {
        void sendSmsByTenantAndAccount(String partKey, String login);

        void onDestroy();
    }
}
