/*
 * Routes native log calls to a Java Logan2 object kept in FfiConverterTypeILogan's handleMap.
 * register() gives this class to the native vtable initializer. log then lifts an integer level, a
 * tag string and a sequence of detail strings and forwards them, while uniffifree removes the
 * handle's entry. Both methods first check PatchProxy and defer entirely to accessDispatch when a
 * redirect is present.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceILogan {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void register() {
        UniffiLib.uniffi_kernel_rust_fn_init_callback_vtable_ilogan(UniffiVTableCallbackInterfaceILogan.class);
    }

    @UniffiKeep
    public static void log(long uniffiHandle, int level, byte[] tag, byte[] details, Void uniffiOutReturn, byte[][] uniffiCallStatus) {
        if (PatchProxy.isSupport(new Object[]{new Long(uniffiHandle), new Integer(level), tag, details, uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "9740226351d925caaea0d41c83691121", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uniffiHandle), new Integer(level), tag, details, uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "9740226351d925caaea0d41c83691121");
            return;
        }
        Logan2 uniffiObj = FfiConverterTypeILogan.INSTANCE.handleMap.get(uniffiHandle);
        try {
            // details is lifted with FfiConverterSequenceString, so Logan2.log receives a sequence
            // of strings rather than one string.
            uniffiObj.log(FfiConverterInteger.INSTANCE.lift(level), FfiConverterString.INSTANCE.lift(tag), FfiConverterSequenceString.INSTANCE.lift(details));
        } catch (Exception e) {
            // Exception while handling call, write to the uniffiCallStatus and return.
            byte[] tmp = FfiConverterString.INSTANCE.lower(e.toString());
            // Same error encoding as the other callbacks: status byte 2 followed by the lowered
            // exception text.
            byte[] buf = new byte[tmp.length + 1];
            buf[0] = 2;
            System.arraycopy(tmp, 0, buf, 1, tmp.length);
            uniffiCallStatus[0] = buf;
            return;
        }
    }

    @UniffiKeep
    public static void uniffifree(long uniffiHandle) {
        // Unlike uniffifree in the other callback classes here, this one can be redirected through
        // PatchProxy before the handle is removed.
        if (PatchProxy.isSupport(new Object[]{new Long(uniffiHandle)}, null, changeQuickRedirect, true, "88f0b698a04ad9f5d8b11db7e60cc11c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uniffiHandle)}, null, changeQuickRedirect, true, "88f0b698a04ad9f5d8b11db7e60cc11c");
            return;
        }
        FfiConverterTypeILogan.INSTANCE.handleMap.remove(uniffiHandle);
    }

    static {
        Paladin.record(-5845398838212287675L);
    }
}
