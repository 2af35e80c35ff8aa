package com.meituan.epassport.manage.customerv2.verification;

import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.manage.customerv2.model.CategoryInfo;

/**
 * The choice of how to verify the found account.
 */
public interface IFindAccountVerificationView extends IView {

    void onFindCategorySuccess(CategoryInfo data);

    void onFindCategoryFailed(Throwable e);
}
