/*
 * Static entry points that native code invokes for the OfflineReporter callback interface.
 * register() hands this class to the native vtable initializer. After that, each report call looks
 * up the Java reporter by handle in the converter's handleMap, lifts the byte arguments, and
 * invokes it. Failures go back through the status array rather than being thrown, and uniffifree
 * drops the handle's map entry.
 */
package uniffi.offline_rs;

import com.belnonex.lib.UniffiKeep;

/**
 * Static entry points called from Rust for the OfflineReporter callback interface.
 */
@UniffiKeep
public final class UniffiVTableCallbackInterfaceOfflineReporter {
    // Registers the callback vtable with the Rust side.
    public static void register() {
        UniffiLib.uniffi_offline_rs_fn_init_callback_vtable_offlinereporter(UniffiVTableCallbackInterfaceOfflineReporter.class);
    }

    @UniffiKeep
    public static void single_report_lx(
        long uniffiHandle,
        byte[] nameArg,
        byte[] paramsArg,
        byte[] rateArg,
        Void entryArg,
        byte[][] uniffiCallStatus
    ) {
        // The handle indexes the reporter stored earlier in the converter's handleMap.
        OfflineReporter kotlinCallbackInterface = FfiConverterTypeOfflineReporter.INSTANCE.handleMap.get(uniffiHandle);

        try {
            kotlinCallbackInterface.reportLx(
                FfiConverterString.INSTANCE.lift(nameArg),
                FfiConverterMapStringString.INSTANCE.lift(paramsArg),
                FfiConverterOptionalFloat.INSTANCE.lift(rateArg)
            );
        } catch (Exception e) {
            // Status layout: byte 0 is 2, the panic code createOfflineInstance also decodes,
            // followed by the lowered exception text. For example, 5 text bytes yield a 6-byte
            // array. Only Exception is caught, so an Error propagates to the caller.
            byte[] bytes = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] ret     = new byte[1 + bytes.length];
            ret[0] = 2;
            System.arraycopy(bytes, 0, ret, 1, bytes.length);
            uniffiCallStatus[0] = ret;
        }
    }

    @UniffiKeep
    public static void single_report_raptor(
        long uniffiHandle,
        byte[] nameArg,
        byte[] paramsArg,
        byte[] rateArg,
        Void entryArg,
        byte[][] uniffiCallStatus
    ) {
        OfflineReporter kotlinCallbackInterface = FfiConverterTypeOfflineReporter.INSTANCE.handleMap.get(uniffiHandle);

        try {
            kotlinCallbackInterface.reportRaptor(
                FfiConverterString.INSTANCE.lift(nameArg),
                FfiConverterMapStringString.INSTANCE.lift(paramsArg),
                FfiConverterOptionalFloat.INSTANCE.lift(rateArg)
            );
        } catch (Exception e) {
            // Same panic encoding as the LX entry point.
            byte[] bytes = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] ret     = new byte[1 + bytes.length];
            ret[0] = 2;
            System.arraycopy(bytes, 0, ret, 1, bytes.length);
            uniffiCallStatus[0] = ret;
        }
    }

    @UniffiKeep
    public static void uniffifree(long uniffiHandle) {
        FfiConverterTypeOfflineReporter.INSTANCE.handleMap.remove(uniffiHandle);
    }
}
