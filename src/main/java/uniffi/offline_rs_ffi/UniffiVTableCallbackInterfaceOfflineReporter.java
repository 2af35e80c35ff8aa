/*
 * Forwards native report calls into a Java OfflineReporter, found by handle. single_report_lx and
 * single_report_raptor have the same shape: each lifts a string name, a string map and an optional
 * float, then calls reportLx or reportRaptor. Any Exception becomes a status buffer with code 2,
 * and uniffifree removes the reporter's handle.
 */
package uniffi.offline_rs_ffi;

import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceOfflineReporter {
    public static void register() {
        UniffiLib.uniffi_offline_rs_ffi_fn_init_callback_vtable_offlinereporter(UniffiVTableCallbackInterfaceOfflineReporter.class);
    }

    @UniffiKeep
    public static void single_report_lx(long uniffiHandle, byte[] name, byte[] params, byte[] value, Void uniffiOutReturn, byte[][] uniffiCallStatus) {
        OfflineReporter reporter = FfiConverterTypeOfflineReporter.INSTANCE.handleMap.get(uniffiHandle);
        try {
            reporter.reportLx(FfiConverterString.INSTANCE.lift(name),FfiConverterMapStringString.INSTANCE.lift(params),FfiConverterOptionalFloat.INSTANCE.lift(value));
            
        } catch (Exception e) {
            // Unexpected error
            byte[] message = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] buffer = new byte[message.length + 1];
            buffer[0] = 2; // unexpected error
            System.arraycopy(message, 0, buffer, 1, message.length);
            uniffiCallStatus[0] = buffer;
            
        }
        
    }

    @UniffiKeep
    public static void single_report_raptor(long uniffiHandle, byte[] name, byte[] params, byte[] value, Void uniffiOutReturn, byte[][] uniffiCallStatus) {
        OfflineReporter reporter = FfiConverterTypeOfflineReporter.INSTANCE.handleMap.get(uniffiHandle);
        try {
            reporter.reportRaptor(FfiConverterString.INSTANCE.lift(name),FfiConverterMapStringString.INSTANCE.lift(params),FfiConverterOptionalFloat.INSTANCE.lift(value));
            
        } catch (Exception e) {
            // Unexpected error
            byte[] message = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] buffer = new byte[message.length + 1];
            buffer[0] = 2; // unexpected error
            System.arraycopy(message, 0, buffer, 1, message.length);
            uniffiCallStatus[0] = buffer;
            
        }
        
    }

    @UniffiKeep
    public static void uniffifree(long uniffiHandle) {
        // Removing an already-freed handle throws InternalException from HandleMap.remove.
        FfiConverterTypeOfflineReporter.INSTANCE.handleMap.remove(uniffiHandle);
        
    }
}
