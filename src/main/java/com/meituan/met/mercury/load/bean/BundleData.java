package com.meituan.met.mercury.load.bean;

import android.support.annotation.Keep;

/**
 * A bundle as the server lists it.
 */
@Keep
public class BundleData {
    public String bundleName;
    public String bundleVersion;

    public String getBundleName() {
        return bundleName;
    }

    public String getBundleVersion() {
        return bundleVersion;
    }

    @Override
    public String toString() {
        return "BundleData{bundleName=" + bundleName + ", bundleVersion=" + bundleVersion + "}";
    }
}
