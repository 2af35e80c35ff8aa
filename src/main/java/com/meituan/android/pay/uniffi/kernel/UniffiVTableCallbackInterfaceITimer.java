/*
 * Bridges native timer callbacks to a Java Timer2 registered under a handle in
 * FfiConverterTypeITimer's shared handle map. schedule lifts a delay and a callback handle, asks
 * the timer to schedule it, and returns the timer's Long id in a long[] slot. invalid_timer passes
 * such an id to cancelTimer and returns its Boolean as one byte. Failures fill only the error slot
 * with the status byte and encoded message, register must run first, and uniffifree drops a
 * handle.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.UniffiKeep;

/**
 * Callbacks invoked from native code for the timer interface. On failure the error slot receives
 * a buffer whose first byte is the status 2, followed by the encoded exception message.
 */
@UniffiKeep
public final class UniffiVTableCallbackInterfaceITimer {
    /**
     * Patch redirect consulted by both timer callbacks before their normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8598840622626847023L);
    }

    /**
     * Must run before native code calls into the timer interface; the native init function
     * receives this class object.
     */
    public static void register() {
        UniffiLib.uniffi_kernel_rust_fn_init_callback_vtable_itimer(UniffiVTableCallbackInterfaceITimer.class);
    }

    /**
     * Cancels by id: the id is lifted through FfiConverterLong, the converter that also lowers the
     * id schedule returns, so an id from schedule can be handed back here.
     */
    @UniffiKeep
    public static void invalid_timer(long handle, long timerId, byte[] outReturn, byte[][] outError) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(handle), new Long(timerId), outReturn, outError}, null, changeQuickRedirect2, true, "1ee05b12cfd1cc66d6743d5854c7f139", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(handle), new Long(timerId), outReturn, outError}, null, changeQuickRedirect2, true, "1ee05b12cfd1cc66d6743d5854c7f139");
            return;
        }
        Timer2 timer = FfiConverterTypeITimer.INSTANCE.handleMap.get(handle);
        try {
            Boolean result = timer.cancelTimer(FfiConverterLong.INSTANCE.lift(Long.valueOf(timerId)));
            outReturn[0] = FfiConverterBoolean.INSTANCE.lower(result);
        } catch (Exception e) {
            byte[] message = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] errorBuffer = new byte[message.length + 1];
            errorBuffer[0] = 2;
            System.arraycopy(message, 0, errorBuffer, 1, message.length);
            outError[0] = errorBuffer;
        }
    }

    @UniffiKeep
    public static void schedule(long handle, int delay, long callbackHandle, long[] outReturn, byte[][] outError) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(handle), new Integer(delay), new Long(callbackHandle), outReturn, outError}, null, changeQuickRedirect2, true, "c31bfda98ee6d27f2bedf9e220d5567a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(handle), new Integer(delay), new Long(callbackHandle), outReturn, outError}, null, changeQuickRedirect2, true, "c31bfda98ee6d27f2bedf9e220d5567a");
            return;
        }
        Timer2 timer = FfiConverterTypeITimer.INSTANCE.handleMap.get(handle);
        try {
            // callbackHandle is a separate handle, turned by FfiConverterTypeITimerCallback into
            // the callback object passed to scheduleTimer along with the lifted delay.
            Long result = timer.scheduleTimer(FfiConverterInteger.INSTANCE.lift(Integer.valueOf(delay)), FfiConverterTypeITimerCallback.INSTANCE.lift(callbackHandle));
            outReturn[0] = FfiConverterLong.INSTANCE.lower(result);
        } catch (Exception e) {
            byte[] message = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] errorBuffer = new byte[message.length + 1];
            errorBuffer[0] = 2;
            System.arraycopy(message, 0, errorBuffer, 1, message.length);
            outError[0] = errorBuffer;
        }
    }

    /**
     * Removes only the timer's own handle from its map; callback handles given to schedule are not
     * touched here.
     */
    @UniffiKeep
    public static void uniffifree(long handle) {
        FfiConverterTypeITimer.INSTANCE.handleMap.remove(handle);
    }
}
