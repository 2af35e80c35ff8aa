/*
 * Dispatches native calls on a PayBridgePage handle to the Java BusinessPayPortalListener stored
 * under that handle in the handleMap of FfiConverterTypePayBridgePage. Each of open, finish and
 * run_on_ui_thread first offers the call to PatchProxy. It then lifts its argument and calls one
 * listener method. Any exception becomes a status array holding code 2 followed by the lowered
 * exception text. uniffifree removes the handle once native code releases it.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.UniffiKeep;

@UniffiKeep public final class UniffiVTableCallbackInterfacePayBridgePage {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
  static {
    Paladin.record(4544990380231522087L);
}public static void register() { UniffiLib.uniffi_bridge_ffi_fn_init_callback_vtable_paybridgepage(UniffiVTableCallbackInterfacePayBridgePage .class); }
/**
 * Lifts message to a String and passes it to the listener's onError.
 */
@UniffiKeep public static void open(long uniffiHandle,byte[] message, Void uniffiOutReturn,byte[][] uniffiCallStatus) {
        Object[] args = {new Long(uniffiHandle), message, uniffiOutReturn, uniffiCallStatus};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "08633b8896f9b40929f799c7563f4924", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "08633b8896f9b40929f799c7563f4924");
            return;
        }
        // If the lookup yields null, the NullPointerException occurs only at the call inside the
        // try, so it too comes back as status 2.
        BusinessPayPortalListener uniffiObj =  FfiConverterTypePayBridgePage.INSTANCE.handleMap.get(uniffiHandle);
        try {
            // Lifting happens inside the try, so a message that fails to decode is reported
            // through the status array just like an exception from onError.
            uniffiObj.onError(FfiConverterString.INSTANCE.lift(message));
        } catch (Exception e) {
            // status code 2 followed by the error message
            byte[] bytes = FfiConverterString.INSTANCE.lower(e.toString());
            uniffiCallStatus[0] =  new byte[bytes.length+1];
            uniffiCallStatus[0][0] =  2;
            System.arraycopy(bytes, 0, uniffiCallStatus[0], 1, bytes.length);
        }
    }
/**
 * Same shape as open, but the lifted message goes to onStatus.
 */
@UniffiKeep public static void finish(long uniffiHandle,byte[] message, Void uniffiOutReturn,byte[][] uniffiCallStatus) {
        Object[] args = {new Long(uniffiHandle), message, uniffiOutReturn, uniffiCallStatus};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "45d33c011370d1fde243ec95d7a0c3d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "45d33c011370d1fde243ec95d7a0c3d9");
            return;
        }
        BusinessPayPortalListener uniffiObj =  FfiConverterTypePayBridgePage.INSTANCE.handleMap.get(uniffiHandle);
        try {
            uniffiObj.onStatus(FfiConverterString.INSTANCE.lift(message));
        } catch (Exception e) {
            byte[] bytes = FfiConverterString.INSTANCE.lower(e.toString());
            // For example, an exception whose text lowers to 12 bytes yields a 13-byte status
            // array, with byte 0 set to 2 and bytes 1 to 12 holding the text.
            uniffiCallStatus[0] =  new byte[bytes.length+1];
            uniffiCallStatus[0][0] =  2;
            System.arraycopy(bytes, 0, uniffiCallStatus[0], 1, bytes.length);
        }
    }
/**
 * handler is a long handle, not a byte array. It is lifted with FfiConverterTypeThreadRunnable
 * into the object handed to onResult.
 */
@UniffiKeep public static void run_on_ui_thread(long uniffiHandle,long handler, Void uniffiOutReturn,byte[][] uniffiCallStatus) {
        Object[] args = {new Long(uniffiHandle), new Long(handler), uniffiOutReturn, uniffiCallStatus};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "046ee6cf13961b77fdf62ae56726098d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "046ee6cf13961b77fdf62ae56726098d");
            return;
        }
        BusinessPayPortalListener uniffiObj =  FfiConverterTypePayBridgePage.INSTANCE.handleMap.get(uniffiHandle);
        try {
            // An exception thrown by onResult or by lifting the handle is encoded the same way as
            // in open and finish.
            uniffiObj.onResult(FfiConverterTypeThreadRunnable.INSTANCE.lift(handler));
        } catch (Exception e) {
            byte[] bytes = FfiConverterString.INSTANCE.lower(e.toString());
            uniffiCallStatus[0] =  new byte[bytes.length+1];
            uniffiCallStatus[0][0] =  2;
            System.arraycopy(bytes, 0, uniffiCallStatus[0], 1, bytes.length);
        }
    }
/**
 * After removal, open, finish and run_on_ui_thread no longer find this listener under the handle.
 */
@UniffiKeep public static void uniffifree(long handle) {
          FfiConverterTypePayBridgePage.INSTANCE.handleMap.remove(handle);
    }
    }
