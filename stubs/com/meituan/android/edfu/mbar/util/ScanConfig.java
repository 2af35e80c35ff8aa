// Stand-in for com.meituan.android.edfu.mbar.util.ScanConfig of the edfu mbar scan library (not the original): the scanner's app key and token, set through a Builder.
package com.meituan.android.edfu.mbar.util;

public class ScanConfig {

    public final String appKey;
    public final String token;
    // Token the scanner hands to the privacy layer when it opens the camera.
    public final String privacyToken;

    private ScanConfig(Builder builder) {
        this.appKey = builder.appKey;
        this.token = builder.token;
        this.privacyToken = builder.privacyToken;
    }

    public static class Builder {
        public String appKey;
        public String token;
        public String privacyToken;

        public ScanConfig build() {
            return new ScanConfig(this);
        }
    }
}
