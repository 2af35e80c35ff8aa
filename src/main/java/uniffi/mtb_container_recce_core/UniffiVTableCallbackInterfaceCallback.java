/*
 * Native entry points for the Callback interface: register hands this class to the native library,
 * call runs release on the Java object stored under the given handle, and uniffifree removes that
 * handle. An exception from release is not rethrown; it goes back through outError as a byte 2
 * followed by the lowered message.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceCallback {
    public static void register() {
        UniffiLib.uniffi_mtb_container_recce_core_fn_init_callback_vtable_callback(UniffiVTableCallbackInterfaceCallback.class);
    }

    @UniffiKeep
    public static void call(
            long uniffiHandle, Void nothing, byte[][] outError
    ) {
        var uniffiObject = FfiConverterTypeCallback.INSTANCE.handleMap.get(uniffiHandle);

        try {
            uniffiObject.release();
        } catch (Exception e) {
            byte[] error = FfiConverterString.INSTANCE.lower(e.toString());
            outError[0] = new byte[1+error.length];
            outError[0][0] = 2;
            System.arraycopy(error, 0, outError[0], 1, error.length);
        }
    }

    @UniffiKeep
    public static void uniffifree(long uniffiHandle) {
        FfiConverterTypeCallback.INSTANCE.handleMap.remove(uniffiHandle);
    }
}
