/*
 * Reports a verification outcome through three callbacks: an exception, a success carrying bank
 * details, or an alert message.
 */
package com.meituan.android.paybase.password.verifypassword;

public interface PasswordVerifyCallback {
    boolean handleException(Exception e);

    void onSuccess(String tailNoMask, String bankLogoUrl, String bankName);

    void showMessage(String alert);
}
