package com.meituan.mmp.lib.update;

/**
 * Properties of a mini program version: its id and version, its main package, the time of its
 * last update check and its publish id, with the app's external configuration.
 */
public class MMPAppProp {
    public String appid;
    public String version;
    public String publishId;
    public long checkTime;
    public MMPPackageInfo mainPackage;
    public ExternalConfig externalConfig;
    public SdkInfo mmpSdk;

    public String getPublishId() {
        return publishId;
    }

    /** The MMP base library a version was built for. */
    public static class SdkInfo {
        public String version;
    }

    public static class ExternalConfig {
        public RequestPrefetchConfig requestPrefetchConfig;

        /** Request prefetch settings; timeout is in milliseconds. */
        public static class RequestPrefetchConfig {
            public long timeout;
        }
    }
}
