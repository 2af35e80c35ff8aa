/*
 * Dispatches native responses into a Java IOfflineCallback, found by handle. on_response lifts a
 * byte into a boolean and bytes into an OfflineResource, then calls onResponse; exceptions become
 * a status buffer with code 2.
 */
package uniffi.offline_rs_ffi;

import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceIOfflineCallback {
    public static void register() {
        UniffiLib.uniffi_offline_rs_ffi_fn_init_callback_vtable_iofflinecallback(UniffiVTableCallbackInterfaceIOfflineCallback.class);
    }

    @UniffiKeep
    public static void on_response(long uniffiHandle, byte success, byte[] offlineResource, Void uniffiOutReturn, byte[][] uniffiCallStatus) {
        IOfflineCallback offlineCallback = FfiConverterTypeIOfflineCallback.INSTANCE.handleMap.get(uniffiHandle);
        try {
            // The success byte goes through FfiConverterBoolean.lift instead of being compared
            // directly, so the decoding stays with the converter.
            offlineCallback.onResponse(FfiConverterBoolean.INSTANCE.lift(success),FfiConverterTypeOfflineResource.INSTANCE.lift(offlineResource));
            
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
        // The handle is removed for good, so a later on_response with it throws InternalException
        // before the try.
        FfiConverterTypeIOfflineCallback.INSTANCE.handleMap.remove(uniffiHandle);
        
    }
}
