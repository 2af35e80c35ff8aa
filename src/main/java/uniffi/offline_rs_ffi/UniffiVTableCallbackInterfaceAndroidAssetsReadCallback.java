/*
 * Dispatches the native read-callback into a Java AndroidAssetsReadCallback, found by handle. The
 * file list arrives as bytes and is lifted into AssetsFile objects before onAssetsRead runs.
 * Exceptions become a status buffer with code 2.
 */
package uniffi.offline_rs_ffi;

import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceAndroidAssetsReadCallback {
    public static void register() {
        UniffiLib.uniffi_offline_rs_ffi_fn_init_callback_vtable_androidassetsreadcallback(UniffiVTableCallbackInterfaceAndroidAssetsReadCallback.class);
    }

    @UniffiKeep
    public static void callback(long uniffiHandle, byte[] files, Void uniffiOutReturn, byte[][] uniffiCallStatus) {
        AndroidAssetsReadCallback readCallback = FfiConverterTypeAndroidAssetsReadCallback.INSTANCE.handleMap.get(uniffiHandle);
        try {
            // Only Exception is caught, so an Error thrown by onAssetsRead still propagates.
            readCallback.onAssetsRead(FfiConverterSequenceTypeAssetsFile.INSTANCE.lift(files));
            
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
        // A second free of the same handle throws InternalException from HandleMap.remove.
        FfiConverterTypeAndroidAssetsReadCallback.INSTANCE.handleMap.remove(uniffiHandle);
        
    }
}
