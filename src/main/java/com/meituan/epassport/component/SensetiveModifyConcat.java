package com.meituan.epassport.component;

import java.util.HashMap;

/**
 * View and presenter of the sensitive-info modify dialog: the presenter sends the changed login,
 * shop name and contact, the view shows progress and the result.
 */
public interface SensetiveModifyConcat {
    interface View {
        void showProgress();

        void dissProgress();

        void onSuccess();

        void onFail(String error);

        boolean isAlive();
    }

    interface Presenter {
        void modify(HashMap<String, String> params);

        void destroy();
    }
}
