/*
 * Bridges native calls into a Java RecceRootViewInterface object. register passes this class to
 * the native vtable init function, and the native side then calls its static methods with a long
 * handle. Each method looks the handle up in the FfiConverterTypeRecceRootViewInterface handleMap,
 * lifts any byte-array arguments and calls the Java object; a Boolean result is lowered into a
 * one-slot out array. An Exception thrown inside the try is turned into a status array instead of
 * crossing back to native code. uniffifree drops the handle's entry from the map.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.UniffiKeep;

/**
 * @suppress
 */
@UniffiKeep
public final class UniffiVTableCallbackInterfaceRecceRootViewInterface {

    /**
     * Passes this class object, not an instance, to the native vtable init function.
     */
    public static void register(){
        UniffiLib.uniffi_mtb_container_recce_core_fn_init_callback_vtable_reccerootviewinterface(UniffiVTableCallbackInterfaceRecceRootViewInterface.class);
    }

    /**
     * uniffiOutReturn is a one-element array used as an out parameter. On success slot 0 receives
     * the Boolean lowered to a byte; on an exception it keeps what it held.
     */
    @UniffiKeep
    public static void
    on_back_pressed(
        long uniffi_handle,
        byte[] uniffiOutReturn,
        byte[][]uniffiCallStatus
    ) {
                // The lookup sits before the try, so only exceptions from the call and the
                // conversions inside the try are encoded into the status.
                RecceRootViewInterface uniffiObj = FfiConverterTypeRecceRootViewInterface.INSTANCE.handleMap.get(uniffi_handle);
        try {
            
    Boolean returnValue = uniffiObj.onBackPressed();
    {
            uniffiOutReturn[0] = FfiConverterBoolean.INSTANCE.lower(returnValue);
    };
        
          } catch (Exception e) {
              // The exception text is lowered to bytes and prefixed with status byte 2. For a
              // 5-byte message the new array is 6 bytes, [2, m0..m4]. It replaces
              // uniffiCallStatus[0], where the native caller sees it through the outer array.
              byte[] buffer = FfiConverterString.INSTANCE.lower(e.toString());
              byte[] bufferWithStatus = new byte[buffer.length + 1];
              bufferWithStatus[0] = 2;
              System.arraycopy(buffer,0,bufferWithStatus,1,buffer.length);
              uniffiCallStatus[0] = bufferWithStatus;
        }
        
    }
    

    /**
     * Void callbacks follow the same shape but write nothing back. uniffiCallStatus changes only
     * when the call throws.
     */
    @UniffiKeep
    public static void
    to_foreground(
        long uniffi_handle,
        Void callbackNullReturn,
        byte[][]uniffiCallStatus
    ) {
                RecceRootViewInterface uniffiObj = FfiConverterTypeRecceRootViewInterface.INSTANCE.handleMap.get(uniffi_handle);
        try {
            
    uniffiObj.onLoadStarted();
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
    

    @UniffiKeep
    public static void
    to_background(
        long uniffi_handle,
        Void callbackNullReturn,
        byte[][]uniffiCallStatus
    ) {
                RecceRootViewInterface uniffiObj = FfiConverterTypeRecceRootViewInterface.INSTANCE.handleMap.get(uniffi_handle);
        try {
            
    uniffiObj.onError();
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
     * Catches Exception only, so an Error thrown by the Java object is not encoded and leaves this
     * method.
     */
    @UniffiKeep
    public static void
    appear(
        long uniffi_handle,
        Void callbackNullReturn,
        byte[][]uniffiCallStatus
    ) {
                RecceRootViewInterface uniffiObj = FfiConverterTypeRecceRootViewInterface.INSTANCE.handleMap.get(uniffi_handle);
        try {
            
    uniffiObj.onReady();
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
    

    @UniffiKeep
    public static void
    disappear(
        long uniffi_handle,
        Void callbackNullReturn,
        byte[][]uniffiCallStatus
    ) {
                RecceRootViewInterface uniffiObj = FfiConverterTypeRecceRootViewInterface.INSTANCE.handleMap.get(uniffi_handle);
        try {
            
    uniffiObj.onClose();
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
    

    @UniffiKeep
    public static void
    destroy(
        long uniffi_handle,
        Void callbackNullReturn,
        byte[][]uniffiCallStatus
    ) {
                RecceRootViewInterface uniffiObj = FfiConverterTypeRecceRootViewInterface.INSTANCE.handleMap.get(uniffi_handle);
        try {
            
    uniffiObj.onRefresh();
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
     * arg1 arrives as bytes and is lifted into a RecceRootViewSize inside the try, so a failing
     * lift is reported through the status like a failing callback.
     */
    @UniffiKeep
    public static void
    set_width(
        long uniffi_handle,
        byte[] arg1,
        Void callbackNullReturn,
        byte[][]uniffiCallStatus
    ) {
                RecceRootViewInterface uniffiObj = FfiConverterTypeRecceRootViewInterface.INSTANCE.handleMap.get(uniffi_handle);
        try {
            
    uniffiObj.onContentSizeChanged(FfiConverterTypeRecceRootViewSize.INSTANCE.lift(arg1));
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
     * Like set_width, one RecceRootViewSize argument is lifted from arg1 before the Java object is
     * called.
     */
    @UniffiKeep
    public static void
    set_height(
        long uniffi_handle,
        byte[] arg1,
        Void callbackNullReturn,
        byte[][]uniffiCallStatus
    ) {
                RecceRootViewInterface uniffiObj = FfiConverterTypeRecceRootViewInterface.INSTANCE.handleMap.get(uniffi_handle);
        try {
            
    uniffiObj.onRootSizeChanged(FfiConverterTypeRecceRootViewSize.INSTANCE.lift(arg1));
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
     * Takes no status array. Removing the entry drops the map's reference to the Java object for
     * that handle.
     */
    @UniffiKeep
    public static void
    uniffifree(
        long uniffi_handle
    ) {
            FfiConverterTypeRecceRootViewInterface.INSTANCE.handleMap.remove(uniffi_handle);
    }
    
}
