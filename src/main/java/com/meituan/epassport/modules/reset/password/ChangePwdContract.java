package com.meituan.epassport.modules.reset.password;

import com.meituan.epassport.base.BaseView;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.model.IntResult;

/**
 * View and presenter of the ChangePwd screen.
 */
public interface ChangePwdContract {
    interface View extends BaseView {
        void changeFailed(BizApiResponse<IntResult> response);

        void changeSuccess();
    }

    interface Presenter {
        void changePassword(String originPwd, String newPwd);

        void unSubscribe();
    }
}
