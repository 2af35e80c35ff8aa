/*
 * Serves calls from the native side into a Java AndroidAssets. register hands this class to the
 * native library. Each static method finds the target through the handle map in
 * FfiConverterTypeAndroidAssets, lifts its byte arguments, calls the Java method and lowers any
 * result into slot 0 of the out array. Exceptions become a status buffer instead of propagating,
 * and uniffifree drops the handle's entry.
 */
package uniffi.offline_rs_ffi;

import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceAndroidAssets {
    public static void register() {
        UniffiLib.uniffi_offline_rs_ffi_fn_init_callback_vtable_androidassets(UniffiVTableCallbackInterfaceAndroidAssets.class);
    }

    @UniffiKeep
    public static void read_assets(long uniffiHandle, long callback, Void uniffiOutReturn, byte[][] uniffiCallStatus) {
        // The lookup sits before the try, so an unknown handle's InternalException goes to the
        // caller instead of into the status array.
        AndroidAssets assets = FfiConverterTypeAndroidAssets.INSTANCE.handleMap.get(uniffiHandle);
        try {
            assets.readAssets(FfiConverterTypeAndroidAssetsReadCallback.INSTANCE.lift(callback));
            
        } catch (Exception e) {
            // Unexpected error
            byte[] message = FfiConverterString.INSTANCE.lower(e.toString());
            // The status buffer holds code 2 in byte 0 followed by the message; a 10-byte message
            // gives an 11-byte buffer with the message copied in from offset 1.
            byte[] buffer = new byte[message.length + 1];
            buffer[0] = 2; // unexpected error
            System.arraycopy(message, 0, buffer, 1, message.length);
            uniffiCallStatus[0] = buffer;
            
        }
        
    }

    @UniffiKeep
    public static void read_assets_available(long uniffiHandle, byte[] folder, byte[][] uniffiOutReturn, byte[][] uniffiCallStatus) {
        AndroidAssets assets = FfiConverterTypeAndroidAssets.INSTANCE.handleMap.get(uniffiHandle);
        try {
            
            // On success slot 0 holds the lowered file list; on an exception it is left unwritten.
            uniffiOutReturn[0] = FfiConverterSequenceTypeAssetsFile.INSTANCE.lower(assets.readAssetsAvailable(FfiConverterString.INSTANCE.lift(folder)));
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
        FfiConverterTypeAndroidAssets.INSTANCE.handleMap.remove(uniffiHandle);
        
    }
}
