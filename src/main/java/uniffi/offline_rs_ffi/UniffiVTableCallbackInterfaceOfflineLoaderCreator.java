/*
 * Lets the native side ask a Java OfflineLoaderCreator, found by handle, for a new
 * IRecceOfflineInstance. The optional reporter is lifted from bytes, the returned instance is
 * lowered to a long in slot 0, and exceptions become a status buffer with code 2.
 */
package uniffi.offline_rs_ffi;

import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceOfflineLoaderCreator {
    public static void register() {
        UniffiLib.uniffi_offline_rs_ffi_fn_init_callback_vtable_offlineloadercreator(UniffiVTableCallbackInterfaceOfflineLoaderCreator.class);
    }

    @UniffiKeep
    public static void create_offline_instance_ffi(long uniffiHandle, byte[] reporter, long[] uniffiOutReturn, byte[][] uniffiCallStatus) {
        OfflineLoaderCreator creator = FfiConverterTypeOfflineLoaderCreator.INSTANCE.handleMap.get(uniffiHandle);
        try {
            // The reporter lifts through an optional converter, so the creator may receive no
            // reporter; the result goes through FfiConverterTypeIRecceOfflineInstance.lower into
            // slot 0.
            uniffiOutReturn[0] = FfiConverterTypeIRecceOfflineInstance.INSTANCE.lower(creator.createOfflineInstance(FfiConverterOptionalTypeOfflineReporter.INSTANCE.lift(reporter)));
            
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
        // Only the creator's entry is removed; instances it produced are lowered separately.
        FfiConverterTypeOfflineLoaderCreator.INSTANCE.handleMap.remove(uniffiHandle);
        
    }
}
