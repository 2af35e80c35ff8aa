/*
 * Plain holder pairing a bundle id with a version; the constructor stores both arguments as given,
 * without checks, and the public fields stay mutable afterwards.
 */
package com.meituan.android.mrn.update;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class BundleInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String version;

    static {
        Paladin.record("b7fbae854e5948ca1719a3abb76bfc4f");
    }

    public BundleInfo(String bundleId, String bundleVersion) {
        this.id = bundleId;
        this.version = bundleVersion;
    }
}
