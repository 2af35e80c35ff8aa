package com.meituan.epassport.modules.reset.account;

import com.meituan.epassport.base.BaseView;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.model.IntResult;

/**
 * View and presenter of the ChangeAccount screen.
 */
public interface ChangeAccountContract {
    interface View extends BaseView {
        void changeFailed(BizApiResponse<IntResult> response);

        void changeSuccess();
    }

    interface Presenter {
        void changeAccount(String newAccount);

        void unSubscribe();
    }
}
