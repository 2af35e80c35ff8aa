/*
 * Handles the reply to LoginPresenter's encryption-key request and turns it into the password
 * login call. The observer keeps the account, the raw password, the risk context and the request
 * start time from construction until onResult runs. With a usable key, it encrypts the password in
 * the way passwordMode selects and calls presenter.loginWithPassword. Otherwise it sends the
 * password unchanged with an empty key, or reports the failure through presenter.view. Its
 * subscription goes into the presenter's disposables, which LoginPresenter's own requests also
 * use.
 */
package com.meituan.ssologin.presenter;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.entity.RiskRuleLoginContext;
import com.meituan.ssologin.entity.response.EncryptionKeyResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.utils.AesUtil;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.Md5Util;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;

public final class EncryptionKeyObserver extends KNetObserver<EncryptionKeyResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Uptime in milliseconds, taken by the presenter before subscribing, so the reported
         * timing covers the whole key request.
         */
        private final long startTime;
        /**
         * The password as typed; onResult decides whether it is sent encrypted or as is.
         */
        private final String account, password;
        private final RiskRuleLoginContext context;
        private final LoginPresenter presenter;

        public EncryptionKeyObserver(LoginPresenter presenter, long startTime, String account, String password, RiskRuleLoginContext context) {
            this.presenter = presenter;
            this.startTime = startTime;
            this.account = account;
            this.password = password;
            this.context = context;
        }

        @Override
        public void onResult(EncryptionKeyResponse response) {
            // When PatchProxy reports a replacement for this method, the call is handed to it and
            // the body below does not run; the same guard opens every method here.
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "7310a77f0762044416b3361485d9c457", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "7310a77f0762044416b3361485d9c457");
                return;
            }
            CommonUtils.logMessage("LoginPresenter", "EncryptionKeyResponse=" + response.getMsg());
            // Timing is reported before the code is checked, so failed replies are timed as well,
            // under their own response code.
            LoginEventTracker.reportTiming("sso_get_encryption_key", response.getCode(), startTime);
            if (response.getCode() == 200) {
                // Any Throwable in this block ends the login with code -1 instead of falling back
                // to the plain password. That covers a null data object reaching getEncryptionKey,
                // an error from the AES or MD5 helpers, or one thrown synchronously by
                // loginWithPassword.
                try {
                    if(!TextUtils.isEmpty(response.getData().getEncryptionKey())){
                        if(response.getData().getPasswordMode() == 1){
                            // Mode 1: the raw password is AES-encrypted in ECB mode with the
                            // server's secret and Base64-encoded, and the server's key is sent
                            // alongside it.
                            presenter.loginWithPassword(account, AesUtil.encryptEcbBase64(password, response.getData().getEncryptionSecret()), response.getData().getEncryptionKey(), context);
                            return;
                        }else if(response.getData().getPasswordMode() == 2){
                            // Mode 2: the password bytes (default charset) are MD5-hashed and
                            // hex-encoded, and that hex string is then encrypted as in mode 1.
                            presenter.loginWithPassword(account, AesUtil.encryptEcbBase64(CommonUtils.bytesToHex(Md5Util.md5(password.getBytes())), response.getData().getEncryptionSecret()), response.getData().getEncryptionKey(), context);
                            return;
                        }
                    }
                }catch (Throwable e){
                    CommonUtils.logException(e);
                    presenter.view.onLoginFailed(-1, e.getMessage(), "login/getEncryptionKey");
                    return;
                }

                // Reached when the key is empty or passwordMode is neither 1 nor 2: the password
                // goes out as given, with an empty key.
                presenter.loginWithPassword(account, password, "", context);
            } else {
                // A non-200 reply forwards the server's own code and message to the view.
                presenter.view.onLoginFailed(response.getCode(), response.getMsg(), "login/getEncryptionKey");
            }
        }

        @Override
        public void onFailure(String msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "79714338669e12ed49cbd5b6156d6216", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "79714338669e12ed49cbd5b6156d6216");
                return;
            }
            // Transport failures are timed with the fixed code 3 and shown with -1, as
            // LoginPresenter's own requests do.
            LoginEventTracker.reportTiming("sso_get_encryption_key", 3, startTime);
            presenter.view.onLoginFailed(-1, msg, "login/getEncryptionKey");
        }

        @Override
        public void onStart(io.reactivex.disposables.Disposable responseDisposable) {
            if (PatchProxy.isSupport(new Object[]{responseDisposable}, this, changeQuickRedirect, false, "74b238a1ba0d0d4089c8569c21159eec", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{responseDisposable}, this, changeQuickRedirect, false, "74b238a1ba0d0d4089c8569c21159eec");
                return;
            }
            // Added to the presenter's shared container, so this request is held together with the
            // presenter's other subscriptions.
            presenter.disposables.add(responseDisposable);
        }

    }
