/*
 * Dispatches native calls into a Java IRecceOfflineInstance, found by handle in
 * FfiConverterTypeIRecceOfflineInstance. prefetch and get_resource_path return nothing, and
 * get_resource_path delivers its result through a lifted IOfflineCallback. check_bundle_cache
 * writes a lowered boolean into its out slot. Every method turns an Exception into a status buffer
 * whose first byte is 2, and uniffifree drops the entry.
 */
package uniffi.offline_rs_ffi;

import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceIRecceOfflineInstance {
    public static void register() {
        UniffiLib.uniffi_offline_rs_ffi_fn_init_callback_vtable_irecceofflineinstance(UniffiVTableCallbackInterfaceIRecceOfflineInstance.class);
    }

    @UniffiKeep
    public static void prefetch(long uniffiHandle, Void uniffiOutReturn, byte[][] uniffiCallStatus) {
        IRecceOfflineInstance instance = FfiConverterTypeIRecceOfflineInstance.INSTANCE.handleMap.get(uniffiHandle);
        try {
            instance.prefetch();
            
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
    public static void get_resource_path(long uniffiHandle, byte[] info, byte[] params, long callback, Void uniffiOutReturn, byte[][] uniffiCallStatus) {
        IRecceOfflineInstance instance = FfiConverterTypeIRecceOfflineInstance.INSTANCE.handleMap.get(uniffiHandle);
        try {
            instance.getResourcePath(FfiConverterTypeOfflineInfo.INSTANCE.lift(info),FfiConverterMapStringString.INSTANCE.lift(params),FfiConverterTypeIOfflineCallback.INSTANCE.lift(callback));
            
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
    public static void check_bundle_cache(long uniffiHandle, byte[] bundleId, byte[] variant, byte[] uniffiOutReturn, byte[][] uniffiCallStatus) {
        IRecceOfflineInstance instance = FfiConverterTypeIRecceOfflineInstance.INSTANCE.handleMap.get(uniffiHandle);
        try {
            
            uniffiOutReturn[0] = FfiConverterBoolean.INSTANCE.lower(instance.checkBundleCache(FfiConverterString.INSTANCE.lift(bundleId),FfiConverterString.INSTANCE.lift(variant)));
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
        // The removal goes through HandleMap.remove, so freeing the same handle twice throws
        // InternalException.
        FfiConverterTypeIRecceOfflineInstance.INSTANCE.handleMap.remove(uniffiHandle);
        
    }
}
