package com.meituan.epassport.manage.customerv2.verification.face;

import com.meituan.epassport.base.ui.IView;

/**
 * A screen that starts face verification through FindAccountVerficationFaceManage.
 */
public interface IFindAccountVerficationFaceManageView extends IView {

    void onSubmitVerifiyInfoSuccess();
}
