/*
 * Bridges native error reports to a Java ExceptionReporter held in
 * FfiConverterTypeIExceptionReporter's handleMap. After register() passes this class to the native
 * vtable initializer, report lifts the message bytes to a String and forwards it. Any exception
 * from that is encoded into uniffiCallStatus[0] rather than thrown, and uniffifree removes the
 * handle's entry.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceIExceptionReporter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void register() {
        UniffiLib.uniffi_kernel_rust_fn_init_callback_vtable_iexceptionreporter(UniffiVTableCallbackInterfaceIExceptionReporter.class);
    }

    @UniffiKeep
    public static void report(long uniffiHandle, byte[] message, Void uniffiOutReturn, byte[][] uniffiCallStatus) {
        if (PatchProxy.isSupport(new Object[]{new Long(uniffiHandle), message, uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "0dbe5802ab21d33b8ddd5e386b4fcab1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uniffiHandle), message, uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "0dbe5802ab21d33b8ddd5e386b4fcab1");
            return;
        }
        // Looked up before the try, so only errors from lifting and from report become an error
        // status.
        ExceptionReporter uniffiObj = FfiConverterTypeIExceptionReporter.INSTANCE.handleMap.get(uniffiHandle);
        try {
            uniffiObj.report(FfiConverterString.INSTANCE.lift(message));
        } catch (Exception e) {
            // Exception while handling call, write to the uniffiCallStatus and return.
            byte[] tmp = FfiConverterString.INSTANCE.lower(e.toString());
            // buf is one byte longer than tmp to make room for the leading status byte 2.
            byte[] buf = new byte[tmp.length + 1];
            buf[0] = 2;
            System.arraycopy(tmp, 0, buf, 1, tmp.length);
            uniffiCallStatus[0] = buf;
            return;
        }
    }

    @UniffiKeep
    public static void uniffifree(long uniffiHandle) {
        FfiConverterTypeIExceptionReporter.INSTANCE.handleMap.remove(uniffiHandle);
    }

    static {
        Paladin.record(5374077941475777730L);
    }
}
