/*
 * Loads a native library through SafeSoLoaderHelper and relays the outcome to a caller-supplied
 * LoadCallback. load installs DynLoaderImpl2's shared instance in LoaderController, then passes
 * the request to the helper along with an adapter callback. The adapter forwards success, failure
 * and event maps to the caller's callback when one is given. For pike requests that are not
 * silent, it also reports a cook_success or cook_failure event with the library name and ABI type
 * under the request's sessionId.
 */
package com.meituan.pin.loader.impl.biz;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.pin.loader.LoaderController;
import com.meituan.pin.loader.impl.DynLoaderImpl2;
import com.meituan.pin.loader.impl.bean.SafeSoLoaderRequest;
import com.meituan.pin.loader.impl.exception.ErrorInfo2;
import com.meituan.pin.loader.impl.utils.net.SoNetworkHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class SafeSoLoaderTask {
    static {
        Paladin.record(-585057513895972672L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Non-silent shortcut that passes silent as false, so pike requests report their outcome
     * events.
     */
    private static void loadDefault(Context context, String soName, SafeSoLoaderRequest safeSoLoaderRequest, String extra, LoadCallback loadCallback) {
        Object[] args = {context, soName, safeSoLoaderRequest, extra, loadCallback};
        // When PatchProxy reports a redirect for this method, the call is dispatched there and the
        // body below is skipped; the same guard opens load and two of the adapter methods.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e877b6f962865ce91c6a49575fee931b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "e877b6f962865ce91c6a49575fee931b");
            return;
        }
        load(false, context, soName, safeSoLoaderRequest, extra, loadCallback);
    }

    public static void load(final boolean silent, final Context context, final String soName, final SafeSoLoaderRequest safeSoLoaderRequest, String extra, final LoadCallback loadCallback) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object
        // argument array.
        Object[] args = {new Byte(silent ? (byte) 1 : (byte) 0), context, soName, safeSoLoaderRequest, extra, loadCallback};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ad6a4a72942b377ccb460911c5881495", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "ad6a4a72942b377ccb460911c5881495");
            return;
        }
        // Done on every call before loading starts, so LoaderController uses DynLoaderImpl2's
        // instance whichever path reached here.
        LoaderController.setImpl(DynLoaderImpl2.getInstance());
        SafeSoLoaderHelper.loadSo(silent, context, soName, safeSoLoaderRequest, extra, new SafeSoLoaderHelper.LoadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess() {
                // A null caller callback is allowed; in that case only the report below can run.
                if (loadCallback != null) {
                    loadCallback.onSuccess();
                }
                // Reporting needs resourceInfo to be set, since its abiType becomes the event
                // type; silent loads never report.
                if (safeSoLoaderRequest.isPike && !silent) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("name", soName);
                    hashMap.put("type", safeSoLoaderRequest.resourceInfo.abiType);
                    SoNetworkHolder.getInstance().network.reportEventWithParams("cook_success", hashMap, safeSoLoaderRequest.sessionId);
                }
            }

            @Override
            public final void onError(ErrorInfo2 errorInfo2) {
                Object[] callArgs = {errorInfo2};
                if (PatchProxy.isSupport(callArgs, this, changeQuickRedirect, false, "e6ca896c726fd2d5d0b31bf9336b7331", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(callArgs, this, changeQuickRedirect, false, "e6ca896c726fd2d5d0b31bf9336b7331");
                    return;
                }
                // Failure goes to onFailure with the helper's ErrorInfo2 unchanged.
                if (loadCallback != null) {
                    loadCallback.onFailure(errorInfo2);
                }
                if (safeSoLoaderRequest.isPike && !silent) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("name", soName);
                    hashMap.put("type", safeSoLoaderRequest.resourceInfo.abiType);
                    SoNetworkHolder.getInstance().network.reportEventWithParams("cook_failure", hashMap, safeSoLoaderRequest.sessionId);
                }
            }

            @Override
            public final void onEvent(Map<String, Object> map) {
                Object[] callArgs = {map};
                if (PatchProxy.isSupport(callArgs, this, changeQuickRedirect, false, "787c3e0abd0b4503fa24a2b6e81be832", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(callArgs, this, changeQuickRedirect, false, "787c3e0abd0b4503fa24a2b6e81be832");
                } else if (loadCallback != null) {
                    loadCallback.onData(map);
                }
            }
        });
    }

    /**
     * Caller-facing callback: onFailure and onSuccess must be implemented, while onData is
     * optional.
     */
    public static abstract class LoadCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        public abstract void onFailure(ErrorInfo2 errorInfo2);

        public abstract void onSuccess();

        public void onData(Map<String, Object> map) {
        }
    }
}
