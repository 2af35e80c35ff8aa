/*
 * Exposes static entry points that native code calls to reach a Java LogSink object. register()
 * hands this class to the native vtable initializer. After that, each callback looks up the
 * LogSink stored under the given handle in FfiConverterTypeIDebug's handleMap, lifts the
 * byte-array arguments into Java values and calls the matching method. Failures while lifting or
 * calling become an error status in uniffiCallStatus instead of being thrown, and uniffifree
 * removes the handle's entry from the same map.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceIDebug {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passes this class to the native vtable initializer, which comes before native code
     * dispatches into the methods below.
     */
    public static void register() {
        UniffiLib.uniffi_kernel_rust_fn_init_callback_vtable_idebug(UniffiVTableCallbackInterfaceIDebug.class);
    }

    @UniffiKeep
    public static void fin_log(long uniffiHandle, long timestamp, byte[] bizTag, byte[] message, byte[] level, byte[] category, byte[] extra, Void uniffiOutReturn, byte[][] uniffiCallStatus) {
        // If PatchProxy reports a redirect for this method, accessDispatch runs in place of the
        // body below and the method returns.
        if (PatchProxy.isSupport(new Object[]{new Long(uniffiHandle), new Long(timestamp), bizTag, message, level, category, extra, uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "c66cbe355d1168a1b3aa467ae9537649", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uniffiHandle), new Long(timestamp), bizTag, message, level, category, extra, uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "c66cbe355d1168a1b3aa467ae9537649");
            return;
        }
        // Looked up outside the try, so only errors from lifting arguments or from logFin itself
        // are reported through uniffiCallStatus.
        LogSink uniffiObj = FfiConverterTypeIDebug.INSTANCE.handleMap.get(uniffiHandle);
        try {
            // Each argument is lifted by its own converter: the timestamp as a long, level through
            // FfiConverterTypeFINLoggerLevel, and extra as a string-to-string map.
            uniffiObj.logFin(FfiConverterLong.INSTANCE.lift(timestamp), FfiConverterString.INSTANCE.lift(bizTag), FfiConverterString.INSTANCE.lift(message), FfiConverterTypeFINLoggerLevel.INSTANCE.lift(level), FfiConverterString.INSTANCE.lift(category), FfiConverterMapStringString.INSTANCE.lift(extra));
        } catch (Exception e) {
            // Exception while handling call, write to the uniffiCallStatus and return.
            byte[] tmp = FfiConverterString.INSTANCE.lower(e.toString());
            // The status buffer is the lowered exception text behind one leading byte of 2; for a
            // 5-byte message, buf is 6 bytes, buf[0] is 2 and bytes 1 to 5 copy tmp.
            byte[] buf = new byte[tmp.length + 1];
            buf[0] = 2;
            System.arraycopy(tmp, 0, buf, 1, tmp.length);
            // Only element 0 of uniffiCallStatus is written, and only on failure; a successful
            // call leaves it untouched.
            uniffiCallStatus[0] = buf;
            return;
        }
    }

    @UniffiKeep
    public static void log(long uniffiHandle, byte[] message, Void uniffiOutReturn, byte[][] uniffiCallStatus) {
        if (PatchProxy.isSupport(new Object[]{new Long(uniffiHandle), message, uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "0745628bebb8cda5bf7351270dc060c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uniffiHandle), message, uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "0745628bebb8cda5bf7351270dc060c6");
            return;
        }
        LogSink uniffiObj = FfiConverterTypeIDebug.INSTANCE.handleMap.get(uniffiHandle);
        try {
            // Lifts the single message argument and forwards it to log, encoding errors into
            // uniffiCallStatus the same way as fin_log.
            uniffiObj.log(FfiConverterString.INSTANCE.lift(message));
        } catch (Exception e) {
            // Exception while handling call, write to the uniffiCallStatus and return.
            byte[] tmp = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] buf = new byte[tmp.length + 1];
            buf[0] = 2;
            System.arraycopy(tmp, 0, buf, 1, tmp.length);
            uniffiCallStatus[0] = buf;
            return;
        }
    }

    @UniffiKeep
    public static void toast(long uniffiHandle, byte[] message, Void uniffiOutReturn, byte[][] uniffiCallStatus) {
        if (PatchProxy.isSupport(new Object[]{new Long(uniffiHandle), message, uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "d495c7c12e5e24e07ba456456ca96a0d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uniffiHandle), message, uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "d495c7c12e5e24e07ba456456ca96a0d");
            return;
        }
        LogSink uniffiObj = FfiConverterTypeIDebug.INSTANCE.handleMap.get(uniffiHandle);
        try {
            // Same pattern as log, but the lifted message goes to showToast.
            uniffiObj.showToast(FfiConverterString.INSTANCE.lift(message));
        } catch (Exception e) {
            // Exception while handling call, write to the uniffiCallStatus and return.
            byte[] tmp = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] buf = new byte[tmp.length + 1];
            buf[0] = 2;
            System.arraycopy(tmp, 0, buf, 1, tmp.length);
            uniffiCallStatus[0] = buf;
            return;
        }
    }

    @UniffiKeep
    public static void uniffifree(long uniffiHandle) {
        // Removes the handle's entry from the map that the three dispatch methods read from.
        FfiConverterTypeIDebug.INSTANCE.handleMap.remove(uniffiHandle);
    }

    static {
        Paladin.record(-885235292384933145L);
    }
}
