package com.meituan.epassport.manage.customerv2.verification.face;

/**
 * Starts face verification (for the account holder or its legal person) and submits its result.
 */
public interface IFindAccountVerficationFacePresenter {

    void getFaceFindVerify(String accountId, String findCategory, String legalPersonName, String legalPersonIDNumber);

    void getFaceFindVerify(String accountId, String findCategory);

    void submitVerifiyInfo(String accountId, String findCategory, String legalPersonName, String legalPersonIDNumber,
            String requestCode, String responseCode);
}
