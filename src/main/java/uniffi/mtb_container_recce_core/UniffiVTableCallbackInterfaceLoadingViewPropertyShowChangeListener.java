/*
 * Native entry points for LoadingViewPropertyShowChangeListener: register passes this class to the
 * native library, on_change forwards a show flag to the Java listener stored under a handle, and
 * uniffifree removes that handle. Listener exceptions are returned through outError, not rethrown.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceLoadingViewPropertyShowChangeListener {
    public static void register() {
        UniffiLib.uniffi_mtb_container_recce_core_fn_init_callback_vtable_loadingviewpropertyshowchangelistener(UniffiVTableCallbackInterfaceLoadingViewPropertyShowChangeListener.class);
    }

    @UniffiKeep
    public static void on_change(
            long uniffiHandle, byte show, Void nothing, byte[][] outError
    ) {
        var uniffiObject = FfiConverterTypeLoadingViewPropertyShowChangeListener.INSTANCE.handleMap.get(uniffiHandle);

        try {
            // The flag arrives as a byte and FfiConverterBoolean lifts it to a boolean before the
            // listener runs.
            uniffiObject.onChange(
                    FfiConverterBoolean.INSTANCE.lift(show)
            );
        } catch (Exception e) {
            byte[] error = FfiConverterString.INSTANCE.lower(e.toString());
            outError[0] = new byte[1+error.length];
            outError[0][0] = 2;
            System.arraycopy(error, 0, outError[0], 1, error.length);
        }
    }


    @UniffiKeep
    public static void uniffifree(long uniffiHandle) {
        FfiConverterTypeLoadingViewPropertyShowChangeListener.INSTANCE.handleMap.remove(uniffiHandle);
    }
}
