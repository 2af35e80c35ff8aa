package uniffi.mtb_container_recce_core;

/**
 * The app and device values the native core reads through UniffiVTableCallbackInterfaceRecceConfig;
 * RecceConfigImpl implements it over a native handle.
 */
public interface RecceConfig {
    String getAppName();

    String getRecceRegion();

    String getUserId();

    String getCityId();

    String getRecceSdkVersion();

    String getUuid();

    String getDeviceModel();

    Boolean isDebug();
}
