/*
 * Bridges a native "open" callback to a Java Opener: register hands this class to UniffiLib, open
 * looks up the Opener stored under a handle, decodes the target string and calls it, reporting any
 * exception through errorOut, and uniffifree drops that handle's map entry.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceIRouter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9006950485858545134L);
    }

    public static void register() {
        UniffiLib.uniffi_kernel_rust_fn_init_callback_vtable_irouter(UniffiVTableCallbackInterfaceIRouter.class);
    }

    @UniffiKeep
    public static void open(long handle, byte[] targetBytes, Void result, byte[][] errorOut) {
        Opener opener = FfiConverterTypeIRouter.INSTANCE.handleMap.get(handle);
        // Decoding and the call both sit inside try, so a bad string, or a null Opener if the
        // lookup yields one, becomes an error in errorOut instead of propagating.
        try {
            opener.open(FfiConverterString.INSTANCE.lift(targetBytes));
        } catch (Exception e) {
            // Tag the error message with status 2 before handing it back
            byte[] messageBytes = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] errorBytes = new byte[messageBytes.length + 1];
            errorBytes[0] = 2;
            System.arraycopy(messageBytes, 0, errorBytes, 1, messageBytes.length);
            errorOut[0] = errorBytes;
        }
    }

    @UniffiKeep
    public static void uniffifree(long handle) {
        FfiConverterTypeIRouter.INSTANCE.handleMap.remove(handle);
    }
}
