package com.meituan.epassport.libcore.modules.modifysubaccount;

import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.libcore.network.bean.SubAccountBean;

/**
 * Callbacks of EPassportModifySubAccountPresenter: query and modify results.
 */
public interface IEPassportModifySubAccountView extends IView {
    void onQuerySubAccInfoSuccess(SubAccountBean.BizAcctInfoTOBean bizAcctInfoTOBean);

    void onQuerySubAccInfoFailed(Throwable error);

    void onModifySubAccSuccess();

    void onModifySubAccFailed(Throwable error);
}
