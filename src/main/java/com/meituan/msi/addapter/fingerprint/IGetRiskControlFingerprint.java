/*
 * Serves the fingerprint MSI call by running a provider in another process and passing its result
 * back to the caller. The entry method wraps the context in a request and callback.
 * requestFingerprint then builds a FingerprintProvider and a remote ResultCallback, and hands both
 * to CrossProcessInvoker for an asynchronous call into the process named by IpcProcessConfig. On
 * the remote side, handle reads the fingerprint from the singleton manager. Back here, a feature
 * switch read once per request decides whether delivery goes through the strongly captured
 * callback or only through its weak reference.
 */
package com.meituan.msi.addapter.fingerprint;

import com.meituan.android.common.fingerprint.FingerprintManager;
import com.meituan.android.singleton.Singletons;
import com.meituan.msi.annotations.MsiApiDefaultImpl;
import com.meituan.msi.api.ApiCallback2;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.Callback2;
import com.meituan.msi.api.ipc.CrossProcessInvoker;
import com.meituan.msi.api.ipc.RemoteMethod;
import com.meituan.msi.api.ipc.ResultCallback;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.msi.bean.EmptyParam;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.bean.ValueHolder;
import com.meituan.msi.context.MsiContext;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.FeatureSwitch;
import com.meituan.msi.util.ipc.IpcProcessConfig;

import java.lang.ref.WeakReference;

/**
 * @Description 获取风控的 fingerprint Msi接口实现类
 */
public class IGetRiskControlFingerprint implements IMSIFingerprint {
    public static final int ERROR_CODE_FINGERPRINT_NULL = 20001;
    public static final int ERROR_CODE_FAILED = 20002; //获取失败

    /**
     * Key passed as-is to FeatureSwitch in requestFingerprint; its value is read once per request,
     * not once per reply.
     */
    public static final String WEAK_REFERENCE_SWITCH_KEY = "1233200_89475912_fix_weakreference";

    @Override
    @MsiApiDefaultImpl
    public void getRiskControlFingerprintMsi(MsiContext context) {
        ApiRequest2 request = new ApiRequest2((MsiCallback) context);
        ApiCallback2<FingerprintResult> apiCallback = new ApiCallback2<>(request);
        requestFingerprint(request, apiCallback);
    }

    public void requestFingerprint(ApiRequest2 request, Callback2<FingerprintResult> callback) {
        FingerprintProvider provider = new FingerprintProvider();

        // If the referent is collected before the remote reply arrives and the switch is off, the
        // reply is dropped and only the log line records it.
        final WeakReference<Callback2<FingerprintResult>> weakCallback = new WeakReference<>(callback);

        // when enabled, the strongly held callback is preferred over the weak one
        final boolean switchEnable = FeatureSwitch.isEnabled(WEAK_REFERENCE_SWITCH_KEY);

        // The anonymous class captures callback directly as well as weakCallback, so the callback
        // stays strongly reachable as long as this object is.
        ResultCallback<FingerprintResult> remoteCallback = new ResultCallback<FingerprintResult>() {
            @Override
            public Class<FingerprintResult> getType() {
                // Tells the invoker which class the remote result has.
                return FingerprintResult.class;
            }

            @Override
            public void onSuccess(FingerprintResult fingerprintResult) {
                Callback2<FingerprintResult> innerCallback = weakCallback.get();
                MsiLogger.log("getRiskControlFingerprint onSuccess weak callback is "
                        + (null == innerCallback ? "null" : "not null")
                        + "  original callback is " + (null == callback ? "null " : "not null")
                        + " switch is " + switchEnable);
                // Example: switch on and callback non-null delivers through callback and returns.
                // Switch off uses only the weak reference and skips delivery if it was cleared.
                if (switchEnable) {
                    if (callback != null) {
                        callback.onSuccess(fingerprintResult);
                        return;
                    }
                }

                if (innerCallback != null) {
                    innerCallback.onSuccess(fingerprintResult);
                }
            }

            @Override
            public void onError(int code, String msg) {
                Callback2<FingerprintResult> innerCallback = weakCallback.get();
                MsiLogger.log("getRiskControlFingerprint onFail callback is "
                        + (null == innerCallback ? "null" : "not null")
                        + "  original callback is " + (null == callback ? "null " : "not null")
                        + " switch is " + switchEnable);
                if (switchEnable) {
                    if (callback != null) {
                        // Both error branches report through request, never through the callback
                        // object. The remote code and message are combined with ERROR_CODE_FAILED.
                        // The callback checks only decide whether an error is reported at all.
                        request.onError(code, msg, ApiError.error(ERROR_CODE_FAILED));
                        return;
                    }
                }

                if (innerCallback != null) {
                    request.onError(code, msg, ApiError.error(ERROR_CODE_FAILED));
                }
            }
        };

        // Returns at once; the outcome arrives later on remoteCallback.
        CrossProcessInvoker.invokeAsync(IpcProcessConfig.getProcessName(), provider, remoteCallback);
    }

    /**
     * Executed in the target process; it needs no input, hence the shared EmptyParam instance.
     */
    public static final class FingerprintProvider implements RemoteMethod<EmptyParam> {
        @Override
        public EmptyParam getParam() {
            return EmptyParam.INSTANCE;
        }

        @Override
        public ValueHolder<FingerprintResult> handle(final EmptyParam param) {
            ValueHolder<FingerprintResult> result = new ValueHolder<>();
            FingerprintManager fingerprintManager = null;
            fingerprintManager = Singletons.getFingerprintManager();

            FingerprintResult fingerprintResult = new FingerprintResult();
            // A missing manager does not throw. The holder carries an empty FingerprintResult with
            // no fingerprint, enabled set to true, and the reason text in name.
            if (null == fingerprintManager) {
                result.enabled = true;
                result.name = "fingerprintManager is null";
                result.value = fingerprintResult;
            } else {
                // The manager's value is stored as returned; enabled and name keep their defaults.
                fingerprintResult.fingerprint = fingerprintManager.fingerprint();
                result.value = fingerprintResult;
            }
            return result;
        }
    }

}
