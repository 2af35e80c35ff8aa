/*
 * Holds one named feature's switch flags: an overall enabled flag plus collect, upload and sample
 * flags, all seeded from the constructor's single value. The setters return this for chaining,
 * setAll sets all four flags at once, and register stores the config in the FeatureConfigManager
 * singleton's map under its name.
 */
package com.meituan.metrics.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FeatureConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public boolean enabled;
    public boolean collectEnabled;
    public boolean uploadEnabled;
    public boolean sampleEnabled;

    public FeatureConfig(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
        this.collectEnabled = enabled;
        this.uploadEnabled = enabled;
        this.sampleEnabled = enabled;
    }

    private FeatureConfig setAll(boolean value) {
        // The flag is boxed as a Byte of 1 or 0 for the patch dispatch arguments; without a
        // redirect it sets all four flags and returns this.
        Object[] os = {new Byte(value ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "745c6eaffebf9f715559071d2ec45d9d",
                4611686018427387904L)) {
            return (FeatureConfig) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                    "745c6eaffebf9f715559071d2ec45d9d");
        }
        enabled = value;
        collectEnabled = value;
        uploadEnabled = value;
        sampleEnabled = value;
        return this;
    }

    private FeatureConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    private FeatureConfig setCollectEnabled(boolean collectEnabled) {
        this.collectEnabled = collectEnabled;
        return this;
    }

    private FeatureConfig setUploadEnabled(boolean uploadEnabled) {
        this.uploadEnabled = uploadEnabled;
        return this;
    }

    private FeatureConfig setSampleEnabled(boolean sampleEnabled) {
        this.sampleEnabled = sampleEnabled;
        return this;
    }

    private String getName() {
        return name;
    }

    private boolean isEnabled() {
        return enabled;
    }

    private boolean isCollectEnabled() {
        return collectEnabled;
    }

    private boolean isUploadEnabled() {
        return uploadEnabled;
    }

    private boolean isSampleEnabled() {
        return sampleEnabled;
    }

    /**
     * Sampling is left out of this check, so with sampleEnabled false and the other three flags
     * true it still returns true.
     */
    private boolean isAllEnabled() {
        return enabled && collectEnabled && uploadEnabled;
    }

    private void register() {
        FeatureConfigManager manager = FeatureConfigManager.getInstance();
        Object[] os = {this};
        // The redirect check uses the manager's redirect field with the manager as target, so this
        // step is routed like a manager method.
        ChangeQuickRedirect changeQuickRedirect1 = FeatureConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, manager, changeQuickRedirect1, false, "6862a048f19c40a3e67e8f3b784a0e3f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, manager, changeQuickRedirect1, false, "6862a048f19c40a3e67e8f3b784a0e3f");
        } else {
            // The name is the key, so registering a second config with the same name replaces the
            // first.
            manager.featureConfigs.put(name, this);
        }
    }
}
