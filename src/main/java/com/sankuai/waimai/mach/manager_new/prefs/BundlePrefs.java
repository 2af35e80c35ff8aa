/*
 * Pairs one BundleInfo with an Android Bundle of typed extras. Each getter returns a fixed default
 * when the key is absent: an empty string, -1 or false. The info field is public and may be null.
 */
package com.sankuai.waimai.mach.manager_new.prefs;

import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.manager.download.update.BundleInfo;
import com.sankuai.waimai.mach.manager_new.common.BundleChecks;

/**
 * Holds a bundle's info together with key/value extras.
 */
public final class BundlePrefs {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BundleInfo bundleInfo;
    /**
     * Created eagerly, so the put and get methods see a non-null Bundle unless a caller reassigns
     * this public field.
     */
    public Bundle extras = new Bundle();

    static {
        Paladin.record(-5211306047286005937L);
    }

    private BundleInfo getBundleInfo() {
        return bundleInfo;
    }

    private void setBundleInfo(BundleInfo bundleInfo) {
        this.bundleInfo = bundleInfo;
    }

    public final String getBundleInfoText() {
        BundleInfo info = this.bundleInfo;
        // A null info gives an empty string rather than reaching BundleChecks.toText.
        return info != null ? BundleChecks.toText(info) : "";
    }

    public final String getString(String key) {
        return extras.getString(key, "");
    }

    private int getInt(String key) {
        return extras.getInt(key, -1);
    }

    private void putInt(String key, int newValue) {
        extras.putInt(key, newValue);
    }

    public final void putString(String key, String newValue) {
        extras.putString(key, newValue);
    }

    private void putBoolean(String key, boolean newValue) {
        extras.putBoolean(key, newValue);
    }

    public final boolean getBoolean(String key) {
        return extras.getBoolean(key, false);
    }
}
