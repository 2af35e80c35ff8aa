/*
 * Gets the device fingerprint for MSI by running FingerprintHandler in the process named by
 * IpcProcessConfig and returning its result asynchronously. requestFingerprint wraps the caller's
 * callback in a WeakReference and an IPC ResultCallback, then hands both to
 * CrossProcessInvoker.invokeAsync. In the target process, FingerprintHandler reads the fingerprint
 * from the singleton FingerprintManager and wraps it in a ValueHolder; back in the caller, success
 * is forwarded to the callback and errors to the ApiRequest2.
 */
package com.meituan.android.ptcommonim;

import com.meituan.android.common.fingerprint.FingerprintManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.Singletons;
import com.meituan.msi.addapter.fingerprint.FingerprintResult;
import com.meituan.msi.addapter.fingerprint.IGetRiskControlFingerprint;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.Callback2;
import com.meituan.msi.api.ipc.CrossProcessInvoker;
import com.meituan.msi.api.ipc.RemoteMethod;
import com.meituan.msi.api.ipc.ResultCallback;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.msi.bean.EmptyParam;
import com.meituan.msi.bean.ValueHolder;
import com.meituan.msi.util.ipc.IpcProcessConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 通用IM:
 *      获取设备指纹（跨进程获取）
 */
public class WMIMGetRiskControlFingerprint extends IGetRiskControlFingerprint {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6533265066976289183L);
    }

    @Override
    public final void requestFingerprint(ApiRequest2 apiRequest, final Callback2<FingerprintResult> callback) {
        Object[] args = {apiRequest, callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b1ee4916259dacf8384dca9bca830463",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b1ee4916259dacf8384dca9bca830463");
            return;
        }
        FingerprintHandler handler = new FingerprintHandler();
        // The callback is held only weakly, so if it is garbage-collected before the IPC reply,
        // the result or error is dropped without notice.
        final WeakReference<Callback2<FingerprintResult>> callbackRef = new WeakReference<Callback2<FingerprintResult>>(callback);

        // Adapts the IPC result interface to the MSI callback; getType tells the IPC layer to read
        // the reply as a FingerprintResult.
        ResultCallback<FingerprintResult> callback2 = new ResultCallback<FingerprintResult>() {
            @Override
            public void onSuccess(FingerprintResult fingerprintResult) {
                deliverResult(fingerprintResult);
            }

            private void deliverResult(FingerprintResult result) {
                Callback2<FingerprintResult> callback = callbackRef.get();
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Errors are reported through apiRequest with error 20002 and the IPC error code
                // and message, and only while the weak callback is still reachable.
                Callback2<FingerprintResult> callback = callbackRef.get();
                if (callback != null) {
                    apiRequest.onError(errorCode, errorMessage, ApiError.error(20002));
                }
            }

            @Override
            public Class<FingerprintResult> getType() {
                return FingerprintResult.class;
            }
        };

        CrossProcessInvoker.invokeAsync(IpcProcessConfig.getProcessName(), handler, callback2);
    }

    // 在另一进程中执行的获取指纹方法
    public static final class FingerprintHandler implements RemoteMethod<EmptyParam>{

        /**
         * Robust patch hook for the nested class, separate from the outer class's field.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final ValueHolder<FingerprintResult> handle(EmptyParam emptyParam) {
            // Called in the target process; the parameter carries no data.
            return fetchFingerprint(emptyParam);
        }

        @SuppressWarnings("unchecked")
        private ValueHolder<FingerprintResult> fetchFingerprint(EmptyParam emptyParam) {
            Object[] args = {emptyParam};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1aa0e7a9b4f10dd3c42c1bda550b87de",
                    4611686018427387904L)) {
                return (ValueHolder<FingerprintResult>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                        "1aa0e7a9b4f10dd3c42c1bda550b87de");
            }
            // A null FingerprintManager is not an error: the holder returns with enabled true, an
            // explanatory name, and a result whose fingerprint is unset.
            ValueHolder<FingerprintResult> valueHolder = new ValueHolder<>();
            final FingerprintManager fingerprintManager = Singletons.getFingerprintManager();
            FingerprintResult fingerprintResult = new FingerprintResult();

            if (fingerprintManager == null) {
                valueHolder.enabled = true;
                valueHolder.name = "fingerprintManager is null";
                valueHolder.value = fingerprintResult;
                return valueHolder;
            }

            // On the normal path only value is set, and enabled and name keep their defaults.
            fingerprintResult.fingerprint = fingerprintManager.fingerprint();
            valueHolder.value = fingerprintResult;

            return valueHolder;
        }

        private EmptyParam getEmptyParam() {
            return EmptyParam.INSTANCE;
        }

        @Override
        public final EmptyParam getParam() {
            // Returns the shared EmptyParam instance, since this remote method needs no input.
            return EmptyParam.INSTANCE;
        }
    }
}
