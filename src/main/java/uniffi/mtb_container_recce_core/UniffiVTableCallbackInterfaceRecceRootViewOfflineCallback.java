/*
 * Native-to-Java bridge for RecceRootViewOfflineCallback objects, built like the other vtable
 * classes. register hands this class to the native init function, and each static method resolves
 * its handle through FfiConverterTypeRecceRootViewOfflineCallback.handleMap and calls the Java
 * object. uniffifree removes the handle's entry from that map.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.UniffiKeep;

/**
 * @suppress
 */
@UniffiKeep
public final class UniffiVTableCallbackInterfaceRecceRootViewOfflineCallback {

    /**
     * Passes the class object to this interface's own native init function.
     */
    public static void register(){
        UniffiLib.uniffi_mtb_container_recce_core_fn_init_callback_vtable_reccerootviewofflinecallback(UniffiVTableCallbackInterfaceRecceRootViewOfflineCallback.class);
    }

    /**
     * All three lifts run inside the try in argument order, url and b64content as Strings and
     * source as an OfflineSource. A lift that throws is therefore reported as status 2 rather than
     * propagated.
     */
    @UniffiKeep
    public static void
    on_success(
        long uniffi_handle,
        byte[] url,
        byte[] b64content,
        byte[] source,
        Void callbackNullReturn,
        byte[][]uniffiCallStatus
    ) {
                RecceRootViewOfflineCallback uniffiObj = FfiConverterTypeRecceRootViewOfflineCallback.INSTANCE.handleMap.get(uniffi_handle);
        try {
            
    uniffiObj.onSuccess(FfiConverterString.INSTANCE.lift(url), FfiConverterString.INSTANCE.lift(b64content), FfiConverterTypeOfflineSource.INSTANCE.lift(source));
    {
            // Callback return Void
    };
        
          } catch (Exception e) {
              byte[] buffer = FfiConverterString.INSTANCE.lower(e.toString());
              byte[] bufferWithStatus = new byte[buffer.length + 1];
              bufferWithStatus[0] = 2;
              System.arraycopy(buffer,0,bufferWithStatus,1,buffer.length);
              uniffiCallStatus[0] = bufferWithStatus;
        }
        
    }
    

    /**
     * Carries one String argument; errors come back through uniffiCallStatus[0] with the same
     * status-2 prefix.
     */
    @UniffiKeep
    public static void
    on_failed(
        long uniffi_handle,
        byte[] message,
        Void callbackNullReturn,
        byte[][]uniffiCallStatus
    ) {
                RecceRootViewOfflineCallback uniffiObj = FfiConverterTypeRecceRootViewOfflineCallback.INSTANCE.handleMap.get(uniffi_handle);
        try {
            
    uniffiObj.onFailed(FfiConverterString.INSTANCE.lift(message));
    {
            // Callback return Void
    };
        
          } catch (Exception e) {
              byte[] buffer = FfiConverterString.INSTANCE.lower(e.toString());
              byte[] bufferWithStatus = new byte[buffer.length + 1];
              bufferWithStatus[0] = 2;
              System.arraycopy(buffer,0,bufferWithStatus,1,buffer.length);
              uniffiCallStatus[0] = bufferWithStatus;
        }
        
    }
    

    /**
     * Drops the handle's map entry. It has no status array, so nothing is reported back.
     */
    @UniffiKeep
    public static void
    uniffifree(
        long uniffi_handle
    ) {
            FfiConverterTypeRecceRootViewOfflineCallback.INSTANCE.handleMap.remove(uniffi_handle);
    }
    
}
