/*
 * Receives native calls for WebviewLifecycleProvider objects. After register hands this class to
 * the native init function, each static method takes a long handle, resolves it through
 * FfiConverterTypeWebviewLifecycleProvider.handleMap and calls the matching Java method. on_show,
 * on_hide and on_destroy take nothing but the handle. on_back_pressed writes a lowered Boolean
 * into its out array, and bind_lifecycle lifts a second handle into another provider before the
 * call. An Exception from the Java side is written to uniffiCallStatus[0] as byte 2 followed by
 * the lowered exception text.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.UniffiKeep;

/**
 * @suppress
 */
@UniffiKeep
public final class UniffiVTableCallbackInterfaceWebviewLifecycleProvider {

    /**
     * Uses the init function for this interface, distinct from the ones in the other vtable
     * classes.
     */
    public static void register(){
        UniffiLib.uniffi_mtb_container_recce_core_fn_init_callback_vtable_webviewlifecycleprovider(UniffiVTableCallbackInterfaceWebviewLifecycleProvider.class);
    }

    /**
     * The status stays untouched on success; uniffiCallStatus[0] is replaced only when the Java
     * call throws an Exception.
     */
    @UniffiKeep
    public static void
    on_show(
        long uniffi_handle,
        Void callbackNullReturn,
        byte[][]uniffiCallStatus
    ) {
                WebviewLifecycleProvider uniffiObj = FfiConverterTypeWebviewLifecycleProvider.INSTANCE.handleMap.get(uniffi_handle);
        try {
            
    uniffiObj.onShow();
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
     * Takes no arguments besides the handle; errors use the same status-2 encoding.
     */
    @UniffiKeep
    public static void
    on_hide(
        long uniffi_handle,
        Void callbackNullReturn,
        byte[][]uniffiCallStatus
    ) {
                WebviewLifecycleProvider uniffiObj = FfiConverterTypeWebviewLifecycleProvider.INSTANCE.handleMap.get(uniffi_handle);
        try {
            
    uniffiObj.onHide();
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
     * As in every method here, the lookup precedes the try, so the catch covers only the call
     * itself.
     */
    @UniffiKeep
    public static void
    on_destroy(
        long uniffi_handle,
        Void callbackNullReturn,
        byte[][]uniffiCallStatus
    ) {
                WebviewLifecycleProvider uniffiObj = FfiConverterTypeWebviewLifecycleProvider.INSTANCE.handleMap.get(uniffi_handle);
        try {
            
    uniffiObj.onDestroy();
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
     * The Boolean result goes to uniffiOutReturn[0] as the lowered byte. If onBackPressed throws,
     * slot 0 keeps its prior contents and the status carries the error.
     */
    @UniffiKeep
    public static void
    on_back_pressed(
        long uniffi_handle,
        byte[] uniffiOutReturn,
        byte[][]uniffiCallStatus
    ) {
                WebviewLifecycleProvider uniffiObj = FfiConverterTypeWebviewLifecycleProvider.INSTANCE.handleMap.get(uniffi_handle);
        try {
            
    Boolean returnValue = uniffiObj.onBackPressed();
    {
            uniffiOutReturn[0] = FfiConverterBoolean.INSTANCE.lower(returnValue);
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
     * arg1 is a handle, not bytes. It is lifted through the same converter as this interface, so
     * the argument handed to bindLifecycle is itself a WebviewLifecycleProvider.
     */
    @UniffiKeep
    public static void
    bind_lifecycle(
        long uniffi_handle,
        long arg1,
        Void callbackNullReturn,
        byte[][]uniffiCallStatus
    ) {
                WebviewLifecycleProvider uniffiObj = FfiConverterTypeWebviewLifecycleProvider.INSTANCE.handleMap.get(uniffi_handle);
        try {
            
    uniffiObj.bindLifecycle(FfiConverterTypeWebviewLifecycleProvider.INSTANCE.lift(arg1));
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
     * Removes the handle's entry from FfiConverterTypeWebviewLifecycleProvider.handleMap, the same
     * map every method here reads from.
     */
    @UniffiKeep
    public static void
    uniffifree(
        long uniffi_handle
    ) {
            FfiConverterTypeWebviewLifecycleProvider.INSTANCE.handleMap.remove(uniffi_handle);
    }
    
}
