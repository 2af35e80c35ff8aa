/*
 * Passes native report calls to a Java IRaptor object looked up by handle in
 * FfiConverterTypeIRaptor's handleMap. report lifts two strings, a sequence of floats and a
 * string-to-string map and forwards them in that order. Any exception is encoded into
 * uniffiCallStatus[0]. register() hands this class to the native vtable initializer, and
 * uniffifree drops the handle's entry.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceIRaptor {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void register() {
        UniffiLib.uniffi_kernel_rust_fn_init_callback_vtable_iraptor(UniffiVTableCallbackInterfaceIRaptor.class);
    }

    @UniffiKeep
    public static void report(long uniffiHandle, byte[] category, byte[] action, byte[] values, byte[] extras, Void uniffiOutReturn, byte[][] uniffiCallStatus) {
        if (PatchProxy.isSupport(new Object[]{new Long(uniffiHandle), category, action, values, extras, uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "767ec4ca924617ceecf7edcc88f9bc37", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uniffiHandle), category, action, values, extras, uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "767ec4ca924617ceecf7edcc88f9bc37");
            return;
        }
        IRaptor uniffiObj = FfiConverterTypeIRaptor.INSTANCE.handleMap.get(uniffiHandle);
        try {
            // Argument order matters: category and action are strings, values is lifted with
            // FfiConverterSequenceFloat, and extras with FfiConverterMapStringString.
            uniffiObj.report(FfiConverterString.INSTANCE.lift(category), FfiConverterString.INSTANCE.lift(action), FfiConverterSequenceFloat.INSTANCE.lift(values), FfiConverterMapStringString.INSTANCE.lift(extras));
        } catch (Exception e) {
            // Exception while handling call, write to the uniffiCallStatus and return.
            byte[] tmp = FfiConverterString.INSTANCE.lower(e.toString());
            // A one-byte prefix of 2 comes before the lowered message in the status buffer.
            byte[] buf = new byte[tmp.length + 1];
            buf[0] = 2;
            System.arraycopy(tmp, 0, buf, 1, tmp.length);
            uniffiCallStatus[0] = buf;
            return;
        }
    }

    @UniffiKeep
    public static void uniffifree(long uniffiHandle) {
        FfiConverterTypeIRaptor.INSTANCE.handleMap.remove(uniffiHandle);
    }

    static {
        Paladin.record(-9094722113403636762L);
    }
}
