/*
 * Lets native code read the message and stack strings of Java ErrorInfo objects held in
 * FfiConverterTypeErrorInfo's handleMap, keyed by handle. Each getter lowers its string into
 * outReturn[0], or on an exception leaves outReturn unset and fills outError[0]; uniffifree
 * removes the entry.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceErrorInfo {
    public static void register() {
        UniffiLib.uniffi_mtb_container_recce_core_fn_init_callback_vtable_errorinfo(UniffiVTableCallbackInterfaceErrorInfo.class);
    }

    @UniffiKeep
    public static void message(
            long uniffiHandle, byte[][] outReturn, byte[][] outError
    ) {
        // The lookup sits outside the try, so a failure there is not packed into outError.
        var uniffiObject = FfiConverterTypeErrorInfo.INSTANCE.handleMap.get(uniffiHandle);

        try {
            String value = uniffiObject.getMessage();
            outReturn[0] = FfiConverterString.INSTANCE.lower(value);
        } catch (Exception e) {
            byte[] error = FfiConverterString.INSTANCE.lower(e.toString());
            // The error array is one leading byte with value 2 plus the lowered exception text, so
            // a 10-byte text gives 11 bytes.
            outError[0] = new byte[1+error.length];
            outError[0][0] = 2;
            System.arraycopy(error, 0, outError[0], 1, error.length);
        }
    }

    @UniffiKeep
    public static void stack(
            long uniffiHandle, byte[][] outReturn, byte[][] outError
    ) {
        var uniffiObject = FfiConverterTypeErrorInfo.INSTANCE.handleMap.get(uniffiHandle);

        try {
            String value = uniffiObject.getStack();
            outReturn[0] = FfiConverterString.INSTANCE.lower(value);
        } catch (Exception e) {
            byte[] error = FfiConverterString.INSTANCE.lower(e.toString());
            outError[0] = new byte[1+error.length];
            outError[0][0] = 2;
            System.arraycopy(error, 0, outError[0], 1, error.length);
        }
    }

    @UniffiKeep
    public static void uniffifree(long uniffiHandle) {
        FfiConverterTypeErrorInfo.INSTANCE.handleMap.remove(uniffiHandle);
    }
}
