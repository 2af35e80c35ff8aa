package com.meituan.epassport.manage.customerv2.verification.telicense;

/**
 * Starts the electronic licence check, reads the licence and submits it.
 */
public interface IFindAccountVerficationTelicensePresenter {

    void getTelicenseFindVerify(String accountId, String findCategory);

    void getELicense(String sequence);

    void submitVerifiyInfo(String accountId, String findCategory, String sequence);
}
