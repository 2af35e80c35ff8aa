/*
 * Static entry points that native code calls to run a Java RecceConfig. register hands this class
 * to the native side. Each getter looks the object up by uniffiHandle in
 * FfiConverterTypeRecceConfig.INSTANCE.handleMap, calls the matching method and lowers the result
 * into slot 0 of uniffiOutReturn; an Exception instead becomes an error buffer in
 * uniffiCallStatus. uniffifree removes the handle's entry from that map.
 */
package uniffi.rmp_recce;

import com.belnonex.lib.SimpleOptional;
import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceRecceConfig {

    /**
     * Called from UniffiLib's static block right after the library loads; the Class object gives
     * the native side access to the static methods here.
     */
    public static void register() {
        UniffiLib.uniffi_rmp_recce_fn_init_callback_vtable_recceconfig(UniffiVTableCallbackInterfaceRecceConfig.class);
    }

    /**
     * The lookup sits outside the try, so a failure there propagates rather than becoming an error
     * buffer. On success only uniffiOutReturn is written and uniffiCallStatus keeps whatever the
     * caller placed there.
     */
    @UniffiKeep
    public static void get_app_name(long uniffiHandle, byte[][] uniffiOutReturn, byte[][] uniffiCallStatus) {
        RecceConfig uniffiObj = FfiConverterTypeRecceConfig.INSTANCE.handleMap.get(uniffiHandle);
        try {
            String kotlinCallbackResult = uniffiObj.getAppName();
            uniffiOutReturn[0] = FfiConverterString.INSTANCE.lower(kotlinCallbackResult);
        } catch (Exception uniffiKotlinCallbackException) {
            byte[] uniffiSerializedException = FfiConverterString.INSTANCE.lower(uniffiKotlinCallbackException.toString());
            // Error layout is one code byte followed by the lowered message. Example: a 10-byte
            // lowered message gives an 11-byte buffer, code at index 0, message at indexes 1 to
            // 10.
            byte[] uniffiStatusErrorBuf = new byte[uniffiSerializedException.length + 1];
            // 2 equals CALLBACK_UNEXPECTED_ERROR in FfiConverterCallback.
            uniffiStatusErrorBuf[0] = 2;
            System.arraycopy(uniffiSerializedException, 0, uniffiStatusErrorBuf, 1, uniffiSerializedException.length);
            // The buffer's size depends on the message, so the whole inner array is replaced
            // rather than filled in.
            uniffiCallStatus[0] = uniffiStatusErrorBuf;
        }
    }

    /**
     * The result is lowered with FfiConverterOptionalString, but the error message still goes
     * through the plain string converter.
     */
    @UniffiKeep
    public static void get_recce_region(long uniffiHandle, byte[][] uniffiOutReturn, byte[][] uniffiCallStatus) {
        RecceConfig uniffiObj = FfiConverterTypeRecceConfig.INSTANCE.handleMap.get(uniffiHandle);
        try {
            SimpleOptional<String> kotlinCallbackResult = uniffiObj.getRecceRegion();
            uniffiOutReturn[0] = FfiConverterOptionalString.INSTANCE.lower(kotlinCallbackResult);
        } catch (Exception uniffiKotlinCallbackException) {
            byte[] uniffiSerializedException = FfiConverterString.INSTANCE.lower(uniffiKotlinCallbackException.toString());
            byte[] uniffiStatusErrorBuf = new byte[uniffiSerializedException.length + 1];
            uniffiStatusErrorBuf[0] = 2;
            System.arraycopy(uniffiSerializedException, 0, uniffiStatusErrorBuf, 1, uniffiSerializedException.length);
            uniffiCallStatus[0] = uniffiStatusErrorBuf;
        }
    }

    /**
     * Same lookup, lowering and error layout as get_app_name, delegating to getUserId.
     */
    @UniffiKeep
    public static void get_user_id(long uniffiHandle, byte[][] uniffiOutReturn, byte[][] uniffiCallStatus) {
        RecceConfig uniffiObj = FfiConverterTypeRecceConfig.INSTANCE.handleMap.get(uniffiHandle);
        try {
            String kotlinCallbackResult = uniffiObj.getUserId();
            uniffiOutReturn[0] = FfiConverterString.INSTANCE.lower(kotlinCallbackResult);
        } catch (Exception uniffiKotlinCallbackException) {
            byte[] uniffiSerializedException = FfiConverterString.INSTANCE.lower(uniffiKotlinCallbackException.toString());
            byte[] uniffiStatusErrorBuf = new byte[uniffiSerializedException.length + 1];
            uniffiStatusErrorBuf[0] = 2;
            System.arraycopy(uniffiSerializedException, 0, uniffiStatusErrorBuf, 1, uniffiSerializedException.length);
            uniffiCallStatus[0] = uniffiStatusErrorBuf;
        }
    }

    /**
     * Delegates to getCityId with the same string lowering and error buffer.
     */
    @UniffiKeep
    public static void get_city_id(long uniffiHandle, byte[][] uniffiOutReturn, byte[][] uniffiCallStatus) {
        RecceConfig uniffiObj = FfiConverterTypeRecceConfig.INSTANCE.handleMap.get(uniffiHandle);
        try {
            String kotlinCallbackResult = uniffiObj.getCityId();
            uniffiOutReturn[0] = FfiConverterString.INSTANCE.lower(kotlinCallbackResult);
        } catch (Exception uniffiKotlinCallbackException) {
            byte[] uniffiSerializedException = FfiConverterString.INSTANCE.lower(uniffiKotlinCallbackException.toString());
            byte[] uniffiStatusErrorBuf = new byte[uniffiSerializedException.length + 1];
            uniffiStatusErrorBuf[0] = 2;
            System.arraycopy(uniffiSerializedException, 0, uniffiStatusErrorBuf, 1, uniffiSerializedException.length);
            uniffiCallStatus[0] = uniffiStatusErrorBuf;
        }
    }

    /**
     * Delegates to getRecceSdkVersion; the lookup failure and Exception handling match
     * get_app_name.
     */
    @UniffiKeep
    public static void get_recce_sdk_version(long uniffiHandle, byte[][] uniffiOutReturn, byte[][] uniffiCallStatus) {
        RecceConfig uniffiObj = FfiConverterTypeRecceConfig.INSTANCE.handleMap.get(uniffiHandle);
        try {
            String kotlinCallbackResult = uniffiObj.getRecceSdkVersion();
            uniffiOutReturn[0] = FfiConverterString.INSTANCE.lower(kotlinCallbackResult);
        } catch (Exception uniffiKotlinCallbackException) {
            byte[] uniffiSerializedException = FfiConverterString.INSTANCE.lower(uniffiKotlinCallbackException.toString());
            byte[] uniffiStatusErrorBuf = new byte[uniffiSerializedException.length + 1];
            uniffiStatusErrorBuf[0] = 2;
            System.arraycopy(uniffiSerializedException, 0, uniffiStatusErrorBuf, 1, uniffiSerializedException.length);
            uniffiCallStatus[0] = uniffiStatusErrorBuf;
        }
    }

    /**
     * Delegates to getPropMajorVersion with the same steps as the other string getters.
     */
    @UniffiKeep
    public static void get_prop_major_version(long uniffiHandle, byte[][] uniffiOutReturn, byte[][] uniffiCallStatus) {
        RecceConfig uniffiObj = FfiConverterTypeRecceConfig.INSTANCE.handleMap.get(uniffiHandle);
        try {
            String kotlinCallbackResult = uniffiObj.getPropMajorVersion();
            uniffiOutReturn[0] = FfiConverterString.INSTANCE.lower(kotlinCallbackResult);
        } catch (Exception uniffiKotlinCallbackException) {
            byte[] uniffiSerializedException = FfiConverterString.INSTANCE.lower(uniffiKotlinCallbackException.toString());
            byte[] uniffiStatusErrorBuf = new byte[uniffiSerializedException.length + 1];
            uniffiStatusErrorBuf[0] = 2;
            System.arraycopy(uniffiSerializedException, 0, uniffiStatusErrorBuf, 1, uniffiSerializedException.length);
            uniffiCallStatus[0] = uniffiStatusErrorBuf;
        }
    }

    /**
     * Delegates to getPropMinorVersion with the same steps as the other string getters.
     */
    @UniffiKeep
    public static void get_prop_minor_version(long uniffiHandle, byte[][] uniffiOutReturn, byte[][] uniffiCallStatus) {
        RecceConfig uniffiObj = FfiConverterTypeRecceConfig.INSTANCE.handleMap.get(uniffiHandle);
        try {
            String kotlinCallbackResult = uniffiObj.getPropMinorVersion();
            uniffiOutReturn[0] = FfiConverterString.INSTANCE.lower(kotlinCallbackResult);
        } catch (Exception uniffiKotlinCallbackException) {
            byte[] uniffiSerializedException = FfiConverterString.INSTANCE.lower(uniffiKotlinCallbackException.toString());
            byte[] uniffiStatusErrorBuf = new byte[uniffiSerializedException.length + 1];
            uniffiStatusErrorBuf[0] = 2;
            System.arraycopy(uniffiSerializedException, 0, uniffiStatusErrorBuf, 1, uniffiSerializedException.length);
            uniffiCallStatus[0] = uniffiStatusErrorBuf;
        }
    }

    /**
     * Delegates to getUuid; the result is lowered as a plain string.
     */
    @UniffiKeep
    public static void get_uuid(long uniffiHandle, byte[][] uniffiOutReturn, byte[][] uniffiCallStatus) {
        RecceConfig uniffiObj = FfiConverterTypeRecceConfig.INSTANCE.handleMap.get(uniffiHandle);
        try {
            String kotlinCallbackResult = uniffiObj.getUuid();
            uniffiOutReturn[0] = FfiConverterString.INSTANCE.lower(kotlinCallbackResult);
        } catch (Exception uniffiKotlinCallbackException) {
            byte[] uniffiSerializedException = FfiConverterString.INSTANCE.lower(uniffiKotlinCallbackException.toString());
            byte[] uniffiStatusErrorBuf = new byte[uniffiSerializedException.length + 1];
            uniffiStatusErrorBuf[0] = 2;
            System.arraycopy(uniffiSerializedException, 0, uniffiStatusErrorBuf, 1, uniffiSerializedException.length);
            uniffiCallStatus[0] = uniffiStatusErrorBuf;
        }
    }

    /**
     * Delegates to getDeviceModel; error code 2 and the message layout match the others.
     */
    @UniffiKeep
    public static void get_device_model(long uniffiHandle, byte[][] uniffiOutReturn, byte[][] uniffiCallStatus) {
        RecceConfig uniffiObj = FfiConverterTypeRecceConfig.INSTANCE.handleMap.get(uniffiHandle);
        try {
            String kotlinCallbackResult = uniffiObj.getDeviceModel();
            uniffiOutReturn[0] = FfiConverterString.INSTANCE.lower(kotlinCallbackResult);
        } catch (Exception uniffiKotlinCallbackException) {
            byte[] uniffiSerializedException = FfiConverterString.INSTANCE.lower(uniffiKotlinCallbackException.toString());
            byte[] uniffiStatusErrorBuf = new byte[uniffiSerializedException.length + 1];
            uniffiStatusErrorBuf[0] = 2;
            System.arraycopy(uniffiSerializedException, 0, uniffiStatusErrorBuf, 1, uniffiSerializedException.length);
            uniffiCallStatus[0] = uniffiStatusErrorBuf;
        }
    }

    /**
     * Here uniffiOutReturn is a byte[] rather than byte[][], so slot 0 holds the lowered Boolean
     * directly as one byte.
     */
    @UniffiKeep
    public static void is_debug(long uniffiHandle, byte[] uniffiOutReturn, byte[][] uniffiCallStatus) {
        RecceConfig uniffiObj = FfiConverterTypeRecceConfig.INSTANCE.handleMap.get(uniffiHandle);
        try {
            Boolean kotlinCallbackResult = uniffiObj.isDebug();
            uniffiOutReturn[0] = FfiConverterBoolean.INSTANCE.lower(kotlinCallbackResult);
        } catch (Exception uniffiKotlinCallbackException) {
            byte[] uniffiSerializedException = FfiConverterString.INSTANCE.lower(uniffiKotlinCallbackException.toString());
            byte[] uniffiStatusErrorBuf = new byte[uniffiSerializedException.length + 1];
            uniffiStatusErrorBuf[0] = 2;
            System.arraycopy(uniffiSerializedException, 0, uniffiStatusErrorBuf, 1, uniffiSerializedException.length);
            uniffiCallStatus[0] = uniffiStatusErrorBuf;
        }
    }

    /**
     * Removes the entry from the same map the getters read, so this handle no longer maps to the
     * object afterwards.
     */
    @UniffiKeep
    public static void uniffifree(long uniffiHandle) {
        FfiConverterTypeRecceConfig.INSTANCE.handleMap.remove(uniffiHandle);
    }

}
