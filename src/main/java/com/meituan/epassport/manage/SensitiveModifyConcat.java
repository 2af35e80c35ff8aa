package com.meituan.epassport.manage;

import java.util.Map;

/**
 * Contract of the sensitive-words modify dialog: the login, shop name or contact rejected as
 * sensitive is changed, and the dialog shows the progress and the result.
 */
public interface SensitiveModifyConcat {

    interface View {

        void showProgress();

        void dissProgress();

        void onSuccess();

        void onFail(String msg);

        boolean isAlive();
    }

    interface Presenter {

        void modifyLogin(String login);

        void modifyName(String displayName);

        void modifyContact(String contactPhone);

        void modify(Map<String, String> data);

        void destroy();
    }
}
