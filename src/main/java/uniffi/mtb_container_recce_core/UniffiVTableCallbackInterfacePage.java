/*
 * Native entry points for the Page interface, each finding the Java Page in FfiConverterTypePage's
 * handleMap by handle before calling it. start and finish pass a string lifted from bytes;
 * set_timeout passes a Callback lifted from a handle plus a long. Exceptions from the Page come
 * back through outError as a byte 2 followed by the lowered message, and uniffifree drops the
 * entry.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfacePage {
    public static void register() {
        UniffiLib.uniffi_mtb_container_recce_core_fn_init_callback_vtable_page(UniffiVTableCallbackInterfacePage.class);
    }

    @UniffiKeep
    public static void start(
            long uniffiHandle, byte[] callbackdataBufferBytes, Void nothing, byte[][] outError
    ) {
        var uniffiObject = FfiConverterTypePage.INSTANCE.handleMap.get(uniffiHandle);

        try {
            // The callback data is lifted from its byte form to a String before start sees it.
            uniffiObject.start(
                    FfiConverterString.INSTANCE.lift(callbackdataBufferBytes)
            );
        } catch (Exception e) {
            byte[] error = FfiConverterString.INSTANCE.lower(e.toString());
            outError[0] = new byte[1+error.length];
            outError[0][0] = 2;
            System.arraycopy(error, 0, outError[0], 1, error.length);
        }
    }


    @UniffiKeep
    public static void finish(
            long uniffiHandle, byte[] callbackdataBufferBytes, Void nothing, byte[][] outError
    ) {
        var uniffiObject = FfiConverterTypePage.INSTANCE.handleMap.get(uniffiHandle);

        try {
            // As in start, a lift failure here also lands in outError, since it happens inside the
            // try.
            uniffiObject.finish(
                    FfiConverterString.INSTANCE.lift(callbackdataBufferBytes)
            );
        } catch (Exception e) {
            byte[] error = FfiConverterString.INSTANCE.lower(e.toString());
            outError[0] = new byte[1+error.length];
            outError[0][0] = 2;
            System.arraycopy(error, 0, outError[0], 1, error.length);
        }
    }


    @UniffiKeep
    public static void set_timeout(
            long uniffiHandle, long callbackCallbackHandle, long timeout, Void nothing, byte[][] outError
    ) {
        var uniffiObject = FfiConverterTypePage.INSTANCE.handleMap.get(uniffiHandle);

        try {
            // The callback handle becomes a Callback object through its converter, and timeout
            // passes through FfiConverterLong.
            uniffiObject.setTimeout(
                    FfiConverterTypeCallback.INSTANCE.lift(callbackCallbackHandle),
                    FfiConverterLong.INSTANCE.lift(timeout)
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
        // After removal, a call with this handle finds no Page stored under it.
        FfiConverterTypePage.INSTANCE.handleMap.remove(uniffiHandle);
    }
}
