/*
 * Native entry points for PageContext: start looks up the Java object by handle and calls it with
 * a PageConfig lifted from bytes and a PageResultCallback lifted from a handle, and uniffifree
 * removes the entry. Exceptions are sent back through outError.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfacePageContext {
    public static void register() {
        UniffiLib.uniffi_mtb_container_recce_core_fn_init_callback_vtable_pagecontext(UniffiVTableCallbackInterfacePageContext.class);
    }

    @UniffiKeep
    public static void start(
            long uniffiHandle, byte[] pageConfigBufferBytes, long callbackCallbackHandle, Void nothing, byte[][] outError
    ) {
        var uniffiObject = FfiConverterTypePageContext.INSTANCE.handleMap.get(uniffiHandle);

        try {
            // Both lifts run inside the try, so bad config bytes are reported through outError
            // like a start failure.
            uniffiObject.start(
                    FfiConverterTypePageConfig.INSTANCE.lift(pageConfigBufferBytes),
                    FfiConverterTypePageResultCallback.INSTANCE.lift(callbackCallbackHandle)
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
        FfiConverterTypePageContext.INSTANCE.handleMap.remove(uniffiHandle);
    }
}
