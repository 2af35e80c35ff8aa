package com.meituan.android.paybase.fingerprint.manager;

import android.hardware.fingerprint.FingerprintManager;

import com.meituan.android.pay.fingerprint.manager.FingerprintController;
import com.meituan.android.pay.fingerprint.manager.FingerprintControllerFactory;
import com.meituan.android.pay.fingerprint.manager.FingerprintStateListener;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * One fingerprint check for a pay page, run by the pay fingerprint controller of the given process
 * (FingerprintStatus.USE_GOOGLE / USE_SOTER) and reported to a FingerprintPayCallback: success as
 * onAuthenticated, an error short of lockout as onFailed, lockout as onVerifyFail, no usable sensor
 * as onSensorError.
 */
public class FingerprintPayImpl implements FingerprintStateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FingerprintPayCallback callback;
    private final FingerprintController controller;

    FingerprintPayImpl(FingerprintPayCallback callback, int process, String scene) {
        this.callback = callback;
        this.controller = FingerprintControllerFactory.createController(this, process, scene);
    }

    boolean hasController() {
        return controller != null;
    }

    public boolean start() {
        return controller != null && controller.startAuthentication();
    }

    public void cancel() {
        if (controller != null) {
            controller.cancel();
        }
    }

    public boolean isCanceled() {
        return controller == null || controller.isCanceled();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(FingerprintManager.AuthenticationResult result) {
        callback.onAuthenticated(result);
    }

    @Override
    public void onError() {
        callback.onFailed();
    }

    @Override
    public void onLockout() {
        callback.onVerifyFail();
    }

    @Override
    public void onNotAvailable() {
        callback.onSensorError();
    }

    @Override
    public void onCanceled() {
    }
}
