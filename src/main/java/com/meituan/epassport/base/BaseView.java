package com.meituan.epassport.base;

import android.support.annotation.StringRes;

import rx.Observable;

/**
 * What the passport presenters need from a screen: progress, captcha dialog, error dialogs,
 * toasts and the network state.
 */
public interface BaseView {
    void showProgress(boolean show);

    Observable<String> getCaptchaObservable();

    void showCaptchaDialogFragment(int captchaLength, int severity, String encodeCode);

    void showPhoneNoBindDialog();

    void showErrorDialog(String title, int noServicePhoneId);

    void showToast(@StringRes int msgId);

    void showToast(String msg);

    boolean isConnected();
}
