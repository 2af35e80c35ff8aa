/*
 * Creates location loaders through PrivacyLocationFactory and makes sure every request carries a
 * LoadConfig. Each overload ends in the matching superclass method. When the caller supplies no
 * config, one is built with locationTimeout 15000 and business_id biz_default.
 */
package com.meituan.android.singleton;

import android.content.Context;
import android.os.Looper;
import android.support.v4.content.Loader;

import com.meituan.android.common.locate.LoadConfig;
import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.common.locate.MasterLocator;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.loader.LoadConfigImpl;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.locate.PrivacyLocationFactory;
import com.meituan.android.privacy.locate.lifecycle.LocateLifecycle;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Location loader factory that falls back to a default config when none is given.
 */
public final class DefaultLocator extends PrivacyLocationFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5380140475170367436L);
    }

    /**
     * Passes its arguments to PrivacyLocationFactory unchanged; this class keeps no state of its
     * own.
     */
    public DefaultLocator(String str, MasterLocator masterLocator, LocateLifecycle lifecycle) {
        super(str, masterLocator, lifecycle);
    }

    @android.support.annotation.Nullable
    @Override
    public final Loader<MtLocation> createLocationLoader(Context context, LocationLoaderFactory.LoadStrategy loadStrategy) {
        // This overload takes no config, so a fresh default is always built and handed to the
        // three-argument superclass method.
        LoadConfig loadConfig = new LoadConfigImpl();
        loadConfig.set("locationTimeout", "15000");
        loadConfig.set("business_id", "biz_default");
        return super.createLocationLoader(context, loadStrategy, loadConfig);
    }

    @android.support.annotation.Nullable
    @Override
    public final Loader<MtLocation> createLocationLoader(Context context, LocationLoaderFactory.LoadStrategy loadStrategy, String str) {
        LoadConfig loadConfig = new LoadConfigImpl();
        loadConfig.set("locationTimeout", "15000");
        loadConfig.set("business_id", "biz_default");
        // Overwrites the biz_default set just above, so for str "abc" the loader gets business_id
        // "abc" with locationTimeout still "15000".
        loadConfig.set("business_id", str);
        return super.createLocationLoader(context, loadStrategy, loadConfig);
    }

    @Override
    @android.support.annotation.Nullable
    public final Loader<MtLocation> createLocationLoader(Context context, LocationLoaderFactory.LoadStrategy loadStrategy, LoadConfig loadConfig) {
        // A non-null config is forwarded as given, without adding a timeout or business id; only
        // null is replaced by the default.
        if (loadConfig == null) {
            loadConfig = new LoadConfigImpl();
            loadConfig.set("locationTimeout", "15000");
            loadConfig.set("business_id", "biz_default");
        }
        return super.createLocationLoader(context, loadStrategy, loadConfig);
    }

    @Override
    @android.support.annotation.Nullable
    public final Loader<MtLocation> createLocationLoader(Context context, LocationLoaderFactory.LoadStrategy loadStrategy, LoadConfig loadConfig, Looper looper) {
        // Same null handling as the three-argument overload, with the looper forwarded unchanged.
        if (loadConfig == null) {
            loadConfig = new LoadConfigImpl();
            loadConfig.set("locationTimeout", "15000");
            loadConfig.set("business_id", "biz_default");
        }
        return super.createLocationLoader(context, loadStrategy, loadConfig, looper);
    }
}
