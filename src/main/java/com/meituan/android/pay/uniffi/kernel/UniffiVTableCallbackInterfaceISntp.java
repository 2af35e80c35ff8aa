/*
 * Answers a native request for the current time in milliseconds. current_time_millis finds the
 * TimeSource stored under the handle and lowers its Double answer into resultOut[0]. On any
 * Exception it leaves resultOut untouched and fills errorOut[0] instead. A patch hook may take
 * over the whole call before any of that happens. register hands the class to UniffiLib's vtable
 * setup, and uniffifree removes the handle's entry.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceISntp {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5521729727382033916L);
    }

    public static void register() {
        UniffiLib.uniffi_kernel_rust_fn_init_callback_vtable_isntp(UniffiVTableCallbackInterfaceISntp.class);
    }

    @UniffiKeep
    public static void current_time_millis(long handle, double[] resultOut, byte[][] errorOut) {
        Object[] patchArgs = {new Long(handle), resultOut, errorOut};
        // Copying the static field into a local keeps isSupport and accessDispatch on the same
        // value if the field is reassigned between them.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect2, true, "bf220c84f8161c394f249ca83f1a1b24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect2, true, "bf220c84f8161c394f249ca83f1a1b24");
            return;
        }
        TimeSource timeSource = FfiConverterTypeISntp.INSTANCE.handleMap.get(handle);
        try {
            Double currentTimeMillis = timeSource.currentTimeMillis();
            resultOut[0] = FfiConverterDouble.INSTANCE.lower(currentTimeMillis);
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
        FfiConverterTypeISntp.INSTANCE.handleMap.remove(handle);
    }
}
