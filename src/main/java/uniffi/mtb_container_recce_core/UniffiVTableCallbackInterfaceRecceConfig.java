/*
 * Native entry points that let native code query a Java RecceConfig kept in
 * FfiConverterTypeRecceConfig's handleMap: app name, region, user id, city id, SDK version, uuid,
 * device model and debug flag. Each getter looks up the object by handle, lowers the result into
 * outReturn[0] and, if the getter throws, fills outError[0] with a byte 2 and the lowered
 * exception text instead; uniffifree removes the entry.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceRecceConfig {
    public static void register() {
        UniffiLib.uniffi_mtb_container_recce_core_fn_init_callback_vtable_recceconfig(UniffiVTableCallbackInterfaceRecceConfig.class);
    }

    @UniffiKeep
    public static void get_app_name(
            long uniffiHandle, byte[][] outReturn, byte[][] outError
    ) {
        // The handle lookup is outside the try, so a failure there escapes instead of reaching
        // outError.
        var uniffiObject = FfiConverterTypeRecceConfig.INSTANCE.handleMap.get(uniffiHandle);

        try {
            // Strings go back lowered through FfiConverterString into the first slot of outReturn.
            String value = uniffiObject.getAppName();
            outReturn[0] = FfiConverterString.INSTANCE.lower(value);
        } catch (Exception e) {
            byte[] error = FfiConverterString.INSTANCE.lower(e.toString());
            // Error layout is one byte holding 2 then the message bytes, so a 20-byte message
            // needs a 21-byte array.
            outError[0] = new byte[1+error.length];
            outError[0][0] = 2;
            System.arraycopy(error, 0, outError[0], 1, error.length);
        }
    }

    @UniffiKeep
    public static void get_recce_region(
            long uniffiHandle, byte[][] outReturn, byte[][] outError
    ) {
        var uniffiObject = FfiConverterTypeRecceConfig.INSTANCE.handleMap.get(uniffiHandle);

        try {
            // Same shape as get_app_name; only the getter differs, and on failure outReturn[0] is
            // left unset.
            String value = uniffiObject.getRecceRegion();
            outReturn[0] = FfiConverterString.INSTANCE.lower(value);
        } catch (Exception e) {
            byte[] error = FfiConverterString.INSTANCE.lower(e.toString());
            outError[0] = new byte[1+error.length];
            outError[0][0] = 2;
            System.arraycopy(error, 0, outError[0], 1, error.length);
        }
    }

    @UniffiKeep
    public static void get_user_id(
            long uniffiHandle, byte[][] outReturn, byte[][] outError
    ) {
        var uniffiObject = FfiConverterTypeRecceConfig.INSTANCE.handleMap.get(uniffiHandle);

        try {
            // The user id string is lowered as is; nothing here checks its content or format.
            String value = uniffiObject.getUserId();
            outReturn[0] = FfiConverterString.INSTANCE.lower(value);
        } catch (Exception e) {
            byte[] error = FfiConverterString.INSTANCE.lower(e.toString());
            outError[0] = new byte[1+error.length];
            outError[0][0] = 2;
            System.arraycopy(error, 0, outError[0], 1, error.length);
        }
    }

    @UniffiKeep
    public static void get_city_id(
            long uniffiHandle, byte[][] outReturn, byte[][] outError
    ) {
        var uniffiObject = FfiConverterTypeRecceConfig.INSTANCE.handleMap.get(uniffiHandle);

        try {
            // City id comes back as a string, not a number, like the other identifiers here.
            String value = uniffiObject.getCityId();
            outReturn[0] = FfiConverterString.INSTANCE.lower(value);
        } catch (Exception e) {
            byte[] error = FfiConverterString.INSTANCE.lower(e.toString());
            outError[0] = new byte[1+error.length];
            outError[0][0] = 2;
            System.arraycopy(error, 0, outError[0], 1, error.length);
        }
    }

    @UniffiKeep
    public static void get_recce_sdk_version(
            long uniffiHandle, byte[][] outReturn, byte[][] outError
    ) {
        var uniffiObject = FfiConverterTypeRecceConfig.INSTANCE.handleMap.get(uniffiHandle);

        try {
            // The SDK version string is lowered unchanged by FfiConverterString.
            String value = uniffiObject.getRecceSdkVersion();
            outReturn[0] = FfiConverterString.INSTANCE.lower(value);
        } catch (Exception e) {
            byte[] error = FfiConverterString.INSTANCE.lower(e.toString());
            outError[0] = new byte[1+error.length];
            outError[0][0] = 2;
            System.arraycopy(error, 0, outError[0], 1, error.length);
        }
    }

    @UniffiKeep
    public static void get_uuid(
            long uniffiHandle, byte[][] outReturn, byte[][] outError
    ) {
        var uniffiObject = FfiConverterTypeRecceConfig.INSTANCE.handleMap.get(uniffiHandle);

        try {
            // The uuid value is passed on as a string without parsing.
            String value = uniffiObject.getUuid();
            outReturn[0] = FfiConverterString.INSTANCE.lower(value);
        } catch (Exception e) {
            byte[] error = FfiConverterString.INSTANCE.lower(e.toString());
            outError[0] = new byte[1+error.length];
            outError[0][0] = 2;
            System.arraycopy(error, 0, outError[0], 1, error.length);
        }
    }

    @UniffiKeep
    public static void get_device_model(
            long uniffiHandle, byte[][] outReturn, byte[][] outError
    ) {
        var uniffiObject = FfiConverterTypeRecceConfig.INSTANCE.handleMap.get(uniffiHandle);

        try {
            // Device model follows the same lookup, lower and error path as the other string
            // getters.
            String value = uniffiObject.getDeviceModel();
            outReturn[0] = FfiConverterString.INSTANCE.lower(value);
        } catch (Exception e) {
            byte[] error = FfiConverterString.INSTANCE.lower(e.toString());
            outError[0] = new byte[1+error.length];
            outError[0][0] = 2;
            System.arraycopy(error, 0, outError[0], 1, error.length);
        }
    }

    @UniffiKeep
    public static void is_debug(
            long uniffiHandle, byte[] outReturn, byte[][] outError
    ) {
        var uniffiObject = FfiConverterTypeRecceConfig.INSTANCE.handleMap.get(uniffiHandle);

        try {
            Boolean value = uniffiObject.isDebug();
            // The boolean is lowered by FfiConverterBoolean into the one byte at outReturn[0].
            outReturn[0] = FfiConverterBoolean.INSTANCE.lower(value);
        } catch (Exception e) {
            byte[] error = FfiConverterString.INSTANCE.lower(e.toString());
            outError[0] = new byte[1+error.length];
            outError[0][0] = 2;
            System.arraycopy(error, 0, outError[0], 1, error.length);
        }
    }

    /**
     * Removes the config's entry; later lookups for this handle no longer reach that object.
     */
    @UniffiKeep
    public static void uniffifree(long uniffiHandle) {
        FfiConverterTypeRecceConfig.INSTANCE.handleMap.remove(uniffiHandle);
    }
}
