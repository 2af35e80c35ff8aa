package com.meituan.android.common.locate.provider;

/** The host app's package and version, as the SDK names its client in requests. */
public class LocateSdkVersionProvider {

    private static volatile LocateSdkVersionProvider instance;

    public static LocateSdkVersionProvider getInstance() {
        if (instance == null) {
            synchronized (LocateSdkVersionProvider.class) {
                if (instance == null) {
                    instance = new LocateSdkVersionProvider();
                }
            }
        }
        return instance;
    }

    public String getAppPackageName() {
        return AppConfig2.getPackageName();
    }

    public String getAppVersion() {
        AppConfig2 config = AppConfig2.getInstance(AppContextHolder.getAppContext());
        return config != null ? config.appVersion : "";
    }
}
