/*
 * Wraps the platform FingerprintManager for one authentication session and turns its callbacks
 * into FingerprintStateListener events. reset builds the manager, a CancellationSignal and, only
 * when a listener is given, the callback. startAuthentication zeroes the attempt counter and
 * starts listening, and cancel signals the platform and drops the callback. After cancel,
 * startAuthentication finds no callback and returns false, so the controller cannot be restarted.
 */
package com.meituan.android.pay.fingerprint.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressLint("NewApi")
final public class FingerprintControllerImpl implements FingerprintController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The number of failures at which a lockout is reported; failed matches and errors both count
     * toward it.
     */
    public static final int MAX_ATTEMPTS = 3;

    static {
        Paladin.record(3045983641197688447L);
    }

    public FingerprintManager fingerprintManager;
    public CancellationSignal cancellationSignal;
    public FingerprintManager.AuthenticationCallback authenticationCallback;

    public FingerprintStateListener listener;
    public Context context;

    /**
     * Reset to 0 at each startAuthentication and raised by onAuthenticationFailed and
     * onAuthenticationError.
     */
    public int failedAttempts = 0;

    public FingerprintControllerImpl(Context context, FingerprintStateListener listener) {
        Object[] objArr = {context, listener};
        ChangeQuickRedirect changeQuickRedirect = FingerprintControllerImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1052d438491ec4ffbab13425b2c46ebb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1052d438491ec4ffbab13425b2c46ebb");
            return;
        }
        this.context = context;
        this.listener = listener;
        reset();
    }

    private void reset() {
        this.fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        this.cancellationSignal = new CancellationSignal();
        // Without a listener no callback is made, and startAuthentication then returns false.
        this.authenticationCallback = this.listener != null ? new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();

                failedAttempts++;
                // Example: the first two failed touches only count; the third makes failedAttempts
                // equal 3, so onLockout fires and the session is canceled. A failure that arrives
                // after cancellation also reports lockout.
                if ((failedAttempts == MAX_ATTEMPTS) ||
                        isCanceled()) {
                    listener.onLockout();
                    cancel();
                }
            }

            @Override
            public void onAuthenticationSucceeded(
                    FingerprintManager.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // The platform result is not passed on; the listener receives null.
                listener.onSuccess(null);
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                super.onAuthenticationError(errMsgId, errString);
                // Errors share the counter with failed touches: after two failed touches, an error
                // other than lockout or cancel makes it 3 and reports onLockout instead of
                // onError.
                failedAttempts++;

                if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                    listener.onLockout();
                } else if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    listener.onCanceled();
                } else if (failedAttempts == MAX_ATTEMPTS) {
                    listener.onLockout();
                } else {
                    listener.onError();
                }

            }
        } : null;
    }

    @Override
    public boolean startAuthentication() {
        if (this.authenticationCallback == null || fingerprintManager == null)
            return false;
        else
            failedAttempts = 0;
        try {
            // No CryptoObject is passed, so success is not bound to any key; flags 0 and a null
            // handler leave delivery to the platform default.
            fingerprintManager.authenticate(null, cancellationSignal, 0, authenticationCallback, null);
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    @Override
    public void cancel() {
        if (this.cancellationSignal != null && !this.cancellationSignal.isCanceled()) {
            this.cancellationSignal.cancel();
        }
        // An already canceled signal is not canceled again; the context and callback are cleared
        // even on repeated calls.
        this.context = null;
        this.authenticationCallback = null;
    }

    @Override
    public boolean isCanceled() {
        // A missing signal counts as canceled.
        return cancellationSignal == null || cancellationSignal.isCanceled();
    }

    @Override
    public boolean hasEnrolledFingerprints() {
        boolean hasFingerprint = false;
        try {
            if (fingerprintManager != null
                    && fingerprintManager.hasEnrolledFingerprints()) {
                hasFingerprint = true;
            }
        } catch (Exception e) {

        }
        // False when the manager is missing or the query throws.
        return hasFingerprint;
    }

    @Override
    public boolean isHardwareDetected() {
        boolean hasHardware = false;
        try {
            if (fingerprintManager != null
                    && fingerprintManager.isHardwareDetected()) {
                hasHardware = true;
            }
        } catch (Exception ex) {

        }
        return hasHardware;
    }
}
