package com.meituan.epassport.modules.password.contract;

import com.meituan.epassport.modules.password.model.AccInfo;
import java.util.Map;

/**
 * View and presenter of the AccountInfoList screen.
 */
public interface AccountInfoListContract {
    interface View extends FindPasswordBaseView {
        void onAccountInfo(AccInfo accInfo);
    }

    interface Presenter {
        void getAccountInfo(Map<String, String> map);

        void onDestroy();
    }
}
