package com.meituan.epassport.manage.customerv2.verification.telicense;

import com.meituan.epassport.base.ui.IView;

/**
 * Verification by electronic business licence.
 */
public interface IFindAccountVerficationTelicenseView extends IView {

    void onSubmitVerifiyInfoFailed(Throwable throwable);

    void onGetTelicenseFindVerifyFailed(Throwable throwable);

    void onGetELicenseSuccess();

    void onGetELicenseFailed(Throwable throwable);
}
