package com.meituan.ssologin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.DialogHelper;

/**
 * 图形验证码的回调
 */
public final class ImgAuthCallback implements DialogHelper.ConfirmListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final PwdLoginObserver observer;

    public ImgAuthCallback(PwdLoginObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onConfirm() {
        try {
            // Confirming re-sends the same account and password through the original callback.
            // Exceptions are logged, and the login ends with onFailed(null).
            SsoLoginManager.retryLogin(observer.manager, observer.activity, observer.account, observer.password, observer.loginType, observer.callback);
        } catch (Exception e) {
            CommonUtils.logException(e);
            observer.callback.onFailed(null);
        }
    }

    @Override
    public final void onCancel() {
        // Cancelling the image code ends the login with onFailed(null).
        observer.callback.onFailed(null);
    }
}
