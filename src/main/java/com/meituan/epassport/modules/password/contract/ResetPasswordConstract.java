package com.meituan.epassport.modules.password.contract;

import java.util.Map;

/**
 * View and presenter of the ResetPassword screen.
 */
public interface ResetPasswordConstract {
    interface View extends FindPasswordBaseView {
        void resetSuccess();
    }

    interface Presenter {
        void resetPassword(Map<String, String> map);

        void onDestroy();
    }
}
