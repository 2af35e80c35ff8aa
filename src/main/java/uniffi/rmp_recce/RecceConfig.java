package uniffi.rmp_recce;

import com.belnonex.lib.SimpleOptional;

/**
 * The values the native rmp_recce core reads through UniffiVTableCallbackInterfaceRecceConfig;
 * RecceConfigImpl implements it over a native handle. Method names follow the native
 * uniffi_rmp_recce_fn_method_recceconfig_* functions in UniffiLib.
 */
public interface RecceConfig {
    String getAppName();

    SimpleOptional<String> getRecceRegion();

    String getUserId();

    String getCityId();

    String getRecceSdkVersion();

    String getPropMajorVersion();

    String getPropMinorVersion();

    String getUuid();

    String getDeviceModel();

    Boolean isDebug();
}
