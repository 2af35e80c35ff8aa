/*
 * Lets native code call into Java BusinessPayPortalCallback objects. register passes this class to
 * UniffiLib. After that, the native side calls on_processed with the handle that lowering the
 * callback produced, and calls uniffifree when it drops that handle. Both methods use the
 * handleMap of FfiConverterTypeBusinessPayPortalCallback.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.UniffiKeep;

@UniffiKeep public final class UniffiVTableCallbackInterfaceBusinessPayPortalCallback {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
  static {
    Paladin.record(-6628050836725719098L);
}public static void register() { UniffiLib.uniffi_bridge_ffi_fn_init_callback_vtable_businesspayportalcallback(UniffiVTableCallbackInterfaceBusinessPayPortalCallback .class); }
@UniffiKeep public static void on_processed(long uniffiHandle,byte[] result, Void uniffiOutReturn,byte[][] uniffiCallStatus) {
        Object[] args = {new Long(uniffiHandle), result, uniffiOutReturn, uniffiCallStatus};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "836642a1459895bbdb321e9472c2615d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "836642a1459895bbdb321e9472c2615d");
            return;
        }
        // If the lookup yields null, the NullPointerException occurs at the call inside the try
        // below and is reported like any other exception.
        BusinessPayPortalCallback uniffiObj =  FfiConverterTypeBusinessPayPortalCallback.INSTANCE.handleMap.get(uniffiHandle);
        // Lifting result happens inside the try, so a buffer that fails to decode also comes back
        // as status 2.
        try {
            uniffiObj.onProcessed(FfiConverterTypeBusinessPayPortalResult.INSTANCE.lift(result));
        } catch (Exception e) {
            // status code 2 followed by the error message
            byte[] bytes = FfiConverterString.INSTANCE.lower(e.toString());
            // For example, if the lowered message is 30 bytes, the status array becomes 31 bytes,
            // with byte 0 the code and bytes 1 to 30 the message.
            uniffiCallStatus[0] =  new byte[bytes.length+1];
            uniffiCallStatus[0][0] =  2;
            System.arraycopy(bytes, 0, uniffiCallStatus[0], 1, bytes.length);
        }
    }
/**
 * Called by native code once it no longer needs the object; afterwards the handle no longer finds
 * this callback in the map.
 */
@UniffiKeep public static void uniffifree(long handle) {
          FfiConverterTypeBusinessPayPortalCallback.INSTANCE.handleMap.remove(handle);
    }
    }
