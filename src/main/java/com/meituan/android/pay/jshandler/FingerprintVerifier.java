/*
 * Runs fingerprint authentication for a web page and reports each outcome as a numeric code
 * through the JsCallbackHandler registered for the activity in ActivityJsHandlers. getInstance
 * keeps one verifier per Context, and building one first makes sure a key exists for the token
 * from FingerprintBridge. authenticate asks FingerprintControllerFactory for a controller, with a
 * FingerprintCallback as its listener, and keeps it in manager until a later start replaces it.
 * The callback turns each controller event into a callBackFingerprintData call. In many methods a
 * PatchProxy check comes first, and when it reports support the call goes to
 * PatchProxy.accessDispatch instead of the body.
 */
package com.meituan.android.pay.jshandler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.fingerprint.util.FingerprintKeyHelper;
import com.meituan.android.pay.fingerprint.util.FingerprintFragmentUtil;
import com.meituan.android.pay.fingerprint.FingerprintBridge;
import com.meituan.android.pay.fingerprint.manager.FingerprintController;
import com.meituan.android.pay.fingerprint.manager.FingerprintControllerFactory;
import com.meituan.android.pay.fingerprint.manager.FingerprintStateListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class FingerprintVerifier {
    public static final boolean DEBUG = false;
    /**
     * Named result codes; the callBackFingerprintData calls in this file pass their numbers as
     * literals, so changing a value here does not change what is sent.
     */
    public static final int RESULT_CANCELED = 5;
    public static final int RESULT_ERROR = 3;
    public static final int RESULT_FAILED = 1;
    public static final int RESULT_HELP = 2;
    public static final int RESULT_LOCKED = 4;
    public static final int RESULT_SUCCESS = 0;
    public static final String TAG = "VerifyFingerprint";
    /**
     * One verifier per Context; once a Context is no longer strongly reachable its entry is
     * dropped, and a later getInstance builds a fresh verifier that checks the key again.
     */
    public static final Map<Context, FingerprintVerifier> instances;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * fingerprintType and description are read in startAuthentication and passed to
     * createController each time a session starts; unset, they hold 0 and null.
     */
    public int fingerprintType;
    public String description;
    /**
     * The current controller, or null when none was created or the last one failed to start;
     * authenticate starts a new session only when this is null or reports isCanceled().
     */
    public FingerprintController manager;
    public String scene;

    static {
        Paladin.record(5072256201288166199L);
        instances = new WeakHashMap<>();
    }

    public FingerprintVerifier() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c434954d9673d5779242a5106754bc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c434954d9673d5779242a5106754bc1");
            return;
        }
        // Each new verifier checks the key before use, so the first getInstance for a Context may
        // generate it.
        ensureInitialized();
    }

    private void ensureInitialized() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c434954d9673d5779242a5106754bc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c434954d9673d5779242a5106754bc1");
        } else if (!FingerprintKeyHelper.keyExists(FingerprintBridge.getToken())) {
            FingerprintKeyHelper.generateKey(FingerprintBridge.getToken());
        }
    }

    private void setFingerprintType(int i) {
        this.fingerprintType = i;
    }

    private void setDescription(String str) {
        this.description = str;
    }

    private void setScene(String str) {
        this.scene = str;
    }

    private boolean isAuthenticating() {
        FingerprintController fingerprintController = this.manager;
        // True only when a controller exists and reports isCanceled(); false when there is no
        // controller.
        return fingerprintController != null && fingerprintController.isCanceled();
    }

    public static FingerprintVerifier getInstance(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "46bf199822b9c004efe3cc0b8d8d76ed", 4611686018427387904L)) {
            return (FingerprintVerifier) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "46bf199822b9c004efe3cc0b8d8d76ed");
        } else if (context == null) {
            return null;
        } else {
            FingerprintVerifier fingerprintVerifier = instances.get(context);
            // The first call for a Context builds and caches a verifier, and later calls with an
            // equal Context get that same instance.
            if (fingerprintVerifier == null) {
                fingerprintVerifier = new FingerprintVerifier();
                instances.put(context, fingerprintVerifier);
            }
            return fingerprintVerifier;
        }
    }

    public final void authenticate(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "96d06a80fb1cd1b9895a1ade25ba7b4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "96d06a80fb1cd1b9895a1ade25ba7b4b");
            return;
        }
        FingerprintController fingerprintController = this.manager;
        // Only start a new session when none exists or the previous one was canceled
        if (fingerprintController == null || (fingerprintController != null && fingerprintController.isCanceled())) {
            // When the start fails, the activity's handler gets code 3 with flag false and no
            // data. When a live, uncanceled session already exists, nothing is started and nothing
            // is sent.
            boolean startAuthentication = startAuthentication(activity);
            if (!startAuthentication && ActivityJsHandlers.getHandler(activity) != null) {
                ActivityJsHandlers.getHandler(activity).callBackFingerprintData(3, false, null);
            }
        }
    }

    public final void cancel() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "540fb81cecdacb01ef559d1555663445", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "540fb81cecdacb01ef559d1555663445");
            return;
        }
        // Does nothing without a controller. manager is not cleared here, so the next authenticate
        // starts over only if the controller then reports isCanceled().
        FingerprintController fingerprintController = this.manager;
        if (fingerprintController != null) {
            fingerprintController.cancel();
        }
    }

    @SuppressLint({"NewApi"})
    private boolean startAuthentication(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "25b3e9efb27cfdc6c440971e66b4f103", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "25b3e9efb27cfdc6c440971e66b4f103")).booleanValue();
        }
        // Replaces any previous controller. If the new controller is created but fails to start,
        // it is not kept, so a later authenticate call can start a new session.
        this.manager = FingerprintControllerFactory.createController(new FingerprintCallback(activity, this), this.fingerprintType, this.description);
        FingerprintController fingerprintController = this.manager;
        // A null from the factory is handled the same as a failed startAuthentication() call.
        if (fingerprintController == null || !fingerprintController.startAuthentication()) {
            this.manager = null;
            return false;
        }
        return true;
    }

    /**
     * Listener handed to the controller. It holds the activity and the verifier only weakly, so
     * once either has been collected the lookups below return null and the matching events are
     * dropped without a callback.
     */
    static final class FingerprintCallback implements FingerprintStateListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<Activity> activityRef;
        public WeakReference<FingerprintVerifier> verifierRef;

        public FingerprintCallback(Activity activity, FingerprintVerifier fingerprintVerifier) {
            Object[] objArr = {activity, fingerprintVerifier};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "26a4511c669661e9fe3ac059ee1acc8d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "26a4511c669661e9fe3ac059ee1acc8d");
                return;
            }
            this.activityRef = new WeakReference<>(activity);
            this.verifierRef = new WeakReference<>(fingerprintVerifier);
        }

        @Override
        public final void onStart() {
            // Sends code 1 with flag false and no data when the controller reports that the
            // session has started.
            JsCallbackHandler handler = getHandler();
            if (handler != null) {
                handler.callBackFingerprintData(1, false, null);
            }
        }

        @Override
        public final void onError() {
            // Sends the same values as authenticate does when no session could be started, so the
            // page receives identical data for both cases.
            JsCallbackHandler handler = getHandler();
            if (handler != null) {
                handler.callBackFingerprintData(3, false, null);
            }
        }

        @Override
        public final void onCanceled() {
            // Sends no code. When both the handler and the verifier are still reachable, it
            // cancels the verifier's controller and pops the fingerprint fragment. The activity
            // must be a FragmentActivity, or the cast throws ClassCastException.
            JsCallbackHandler handler = getHandler();
            FingerprintVerifier verifier = getVerifier();
            if (handler != null && verifier != null) {
                verifier.cancel();
                Activity activity = this.activityRef.get();
                if (activity != null) {
                    FingerprintFragmentUtil.popFragment((FragmentActivity) activity);
                }
            }
        }

        @Override
        @SuppressLint({"NewApi"})
        public final void onSuccess(FingerprintManager.AuthenticationResult authenticationResult) {
            Object[] objArr = {authenticationResult};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a668bed8709befc2cdbd45a06367e65", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6a668bed8709befc2cdbd45a06367e65");
                return;
            }
            // Reports only while the verifier is still reachable. The handler gets code 0 with an
            // empty, non-null map, while every other call in this file passes null data.
            if (getVerifier() != null) {
                HashMap<String, String> hashMap = new HashMap<>();
                JsCallbackHandler handler = getHandler();
                if (handler != null) {
                    handler.callBackFingerprintData(0, false, hashMap);
                }
            }
        }

        @Override
        public final void onLockout() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d46b1a07a2245d93f7f1bb3653d8e97", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d46b1a07a2245d93f7f1bb3653d8e97");
                return;
            }
            // Sends code 3 like onError but with the flag set to true; this is the only call in
            // this file that passes true, which tells lockout apart from other errors.
            JsCallbackHandler handler = getHandler();
            if (handler != null) {
                handler.callBackFingerprintData(3, true, null);
            }
        }

        @Override
        public final void onNotAvailable() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7557c6504c1a6b67ef42bf576a212405", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7557c6504c1a6b67ef42bf576a212405");
                return;
            }
            // Sends code 4 with flag false and no data when the controller reports that
            // fingerprint use is not available.
            JsCallbackHandler handler = getHandler();
            if (handler != null) {
                handler.callBackFingerprintData(4, false, null);
            }
        }

        private JsCallbackHandler getHandler() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8bcda97eaf92165690bb9c464eb91b87", 4611686018427387904L)) {
                return (JsCallbackHandler) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8bcda97eaf92165690bb9c464eb91b87");
            }
            // A missing reference or a collected activity becomes a lookup with null. setHandler
            // never stores a null key, so that lookup normally finds nothing and the event is
            // dropped.
            WeakReference<Activity> weakReference = this.activityRef;
            return ActivityJsHandlers.getHandler(weakReference != null ? weakReference.get() : null);
        }

        private FingerprintVerifier getVerifier() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cf4f3fcc1c77817aac8fc3c151f9ae2d", 4611686018427387904L)) {
                return (FingerprintVerifier) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cf4f3fcc1c77817aac8fc3c151f9ae2d");
            }
            // Returns null when the reference is absent or the verifier has been collected;
            // onCanceled and onSuccess then skip their work.
            WeakReference<FingerprintVerifier> weakReference = this.verifierRef;
            if (weakReference != null) {
                return weakReference.get();
            }
            return null;
        }
    }
}
