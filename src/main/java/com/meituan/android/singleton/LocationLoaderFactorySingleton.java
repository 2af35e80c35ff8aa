/*
 * Wires up location loading. A LazySingleton holds a DefaultLocationLoaderFactory built on the
 * MasterLocator from SingletonProvider, and createLocator hands out a DefaultLocator for a named
 * scene, optionally tied to a LocationLifecycle. The factory's createLoader methods fill in a
 * default LoadConfig when none is given, push the config into the strategy, and then build an
 * AnalyseLocationLoader on the application context. That loader passes locations through
 * unchanged, except when the device brand matches a fixed literal and CustomLocationProxy reports
 * custom locations enabled; in that case the proxy's location is delivered instead.
 */
package com.meituan.android.singleton;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.meituan.android.base.SystemInfo;
import com.meituan.android.common.locate.LoadConfig;
import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.common.locate.LocationLoaderFactoryImpl;
import com.meituan.android.common.locate.MasterLocator;
import com.meituan.android.common.locate.loader.BaseLocationStrategy;
import com.meituan.android.common.locate.loader.LoadConfigImpl;
import com.meituan.android.common.locate.loader.LocationLoader;
import com.meituan.android.common.locate.loader.LocationStrategy;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.locate.PrivacyLocationFactory;
import com.meituan.android.privacy.locate.lifecycle.LocationLifecycle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.dev.customLocation.CustomLocationProxy;

public final class LocationLoaderFactorySingleton {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once in the static initializer. The factory it yields is bound to whichever
     * MasterLocator SingletonProvider.get() returned when create() ran.
     */
    public static final LazySingleton<LocationLoaderFactory> factory;

    static {
        Paladin.record(-9154642350769314785L);
        factory = new LazySingleton<LocationLoaderFactory>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final LocationLoaderFactory create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93e44a25d8defac4fa7f5ad5cd57fc86", 4611686018427387904L)) {
                    return (LocationLoaderFactory) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93e44a25d8defac4fa7f5ad5cd57fc86");
                }
                return new DefaultLocationLoaderFactory(SingletonProvider.get());
            }

            private LocationLoaderFactory createInstance() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93e44a25d8defac4fa7f5ad5cd57fc86", 4611686018427387904L)) {
                    return (LocationLoaderFactory) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93e44a25d8defac4fa7f5ad5cd57fc86");
                }
                return new DefaultLocationLoaderFactory(SingletonProvider.get());
            }
        };
    }

    @Deprecated
    private static LocationLoaderFactory getLocationLoaderFactory() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8eddf1558b40fe59181528fa71846136", 4611686018427387904L)) {
            return (LocationLoaderFactory) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8eddf1558b40fe59181528fa71846136");
        }
        // Reads the shared factory from the LazySingleton instead of building a new one.
        return factory.get();
    }

    /**
     * Returns a new DefaultLocator on every call, built from scene and the SingletonProvider
     * locator with a null lifecycle. The two-argument overload below passes a LocationLifecycle
     * instead.
     */
    public static PrivacyLocationFactory createLocator(final String scene) {
        if (PatchProxy.isSupport(new Object[]{scene}, null, changeQuickRedirect, true, "9d298c7d47f5a01057676c7bfca7dfb8", 4611686018427387904L)) {
            return (PrivacyLocationFactory) PatchProxy.accessDispatch(new Object[]{scene}, null, changeQuickRedirect, true, "9d298c7d47f5a01057676c7bfca7dfb8");
        }
        return new DefaultLocator(scene,
                SingletonProvider.get(),
                null);
    }

    private static PrivacyLocationFactory createLocator(final LocationLifecycle lifecycle, final String scene) {
        if (PatchProxy.isSupport(new Object[]{lifecycle, scene}, null, changeQuickRedirect, true, "d6bacdd2e6d29271ab77dddd97a417c0", 4611686018427387904L)) {
            return (PrivacyLocationFactory) PatchProxy.accessDispatch(new Object[]{lifecycle, scene}, null, changeQuickRedirect, true, "d6bacdd2e6d29271ab77dddd97a417c0");
        }
        return new DefaultLocator(scene,
                SingletonProvider.get(),
                lifecycle);
    }

    /**
     * LocationLoaderFactoryImpl subclass whose createLoader overloads build AnalyseLocationLoader
     * instances, so the brand check in deliverResult applies to loaders made through this factory.
     */
    static final class DefaultLocationLoaderFactory extends LocationLoaderFactoryImpl {

        public static ChangeQuickRedirect changeQuickRedirect;

        public DefaultLocationLoaderFactory(MasterLocator masterLocator) {
            // Java requires the superclass constructor to run first, so the patch hook can act
            // only after the base factory is already set up with masterLocator.
            super(masterLocator);
            if (PatchProxy.isSupport(new Object[]{masterLocator}, this, changeQuickRedirect, false, "0be5fc92dee5f9fd225dedb064c9a52f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{masterLocator}, this, changeQuickRedirect, false, "0be5fc92dee5f9fd225dedb064c9a52f");
            }
        }

        public LocationLoader createLoader(Context context, final MasterLocator masterLocator, final BaseLocationStrategy locationStrategy, LoadConfig loadConfig) {
            if (PatchProxy.isSupport(new Object[]{context, masterLocator, locationStrategy, loadConfig}, this, changeQuickRedirect, false, "e28fa45f4e4e2dfdfc3a0a65df3a0ffb", 4611686018427387904L)) {
                return (LocationLoader) PatchProxy.accessDispatch(new Object[]{context, masterLocator, locationStrategy, loadConfig}, this, changeQuickRedirect, false, "e28fa45f4e4e2dfdfc3a0a65df3a0ffb");
            }
            // A caller-supplied config is used as given. Only a null one is replaced, with a new
            // LoadConfigImpl carrying the two defaults below.
            if (loadConfig == null) {
                loadConfig = new LoadConfigImpl();
                loadConfig.set("locationTimeout", "15000");
                loadConfig.set("business_id", "biz_default");

            }
            // The loader receives only the strategy, so setting the config here, before
            // construction, is how the config reaches it. The caller's strategy object is changed
            // in place.
            locationStrategy.setConfig(loadConfig);
            // The application context is passed rather than context, so the loader does not keep a
            // reference to a short-lived context such as an Activity.
            return new AnalyseLocationLoader(context.getApplicationContext(), masterLocator, locationStrategy);
        }

        public LocationLoader createLoader(Context context, final MasterLocator masterLocator, final BaseLocationStrategy locationStrategy, LoadConfig loadConfig, Looper looper) {
            if (PatchProxy.isSupport(new Object[]{context, masterLocator, locationStrategy, loadConfig, looper}, this, changeQuickRedirect, false, "d47dcfa004ae8b2f5565da60850d643c", 4611686018427387904L)) {
                return (LocationLoader) PatchProxy.accessDispatch(new Object[]{context, masterLocator, locationStrategy, loadConfig, looper}, this, changeQuickRedirect, false, "d47dcfa004ae8b2f5565da60850d643c");
            }
            // Same null handling as the four-argument overload: only a missing config gets the
            // default timeout and business id.
            if (loadConfig == null) {
                loadConfig = new LoadConfigImpl();
                loadConfig.set("locationTimeout", "15000");
                loadConfig.set("business_id", "biz_default");
            }
            locationStrategy.setConfig(loadConfig);

            // A loader that fails to construct yields null instead of an exception
            LocationLoader locationLoader = null;
            try {
                // looper is forwarded to LocationLoader's four-argument constructor. Callers of
                // this overload must check the returned loader for null.
                locationLoader = new AnalyseLocationLoader(context.getApplicationContext(), masterLocator, locationStrategy, looper);
            } catch (Exception e) {
            }
            return locationLoader;
        }


    }

    /**
     * LocationLoader subclass that only intercepts deliverResult; construction and loading go
     * straight to LocationLoader.
     */
    static class AnalyseLocationLoader extends LocationLoader {

        public static ChangeQuickRedirect changeQuickRedirect;

        public AnalyseLocationLoader(Context context, MasterLocator locator, LocationStrategy locationStrategy) {
            super(context, locator, locationStrategy);
            if (PatchProxy.isSupport(new Object[]{context, locator, locationStrategy}, this, changeQuickRedirect, false, "390e617d74d2c2cc2093344f6a1d3f88", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context, locator, locationStrategy}, this, changeQuickRedirect, false, "390e617d74d2c2cc2093344f6a1d3f88");
            }
        }

        public AnalyseLocationLoader(Context context, MasterLocator locator, LocationStrategy locationStrategy, Looper looper) {
            super(context, locator, locationStrategy, looper);
            if (PatchProxy.isSupport(new Object[]{context, locator, locationStrategy, looper}, this, changeQuickRedirect, false, "667bc4ae1e0cc53defab2f8cab607cc5", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context, locator, locationStrategy, looper}, this, changeQuickRedirect, false, "667bc4ae1e0cc53defab2f8cab607cc5");
            }
        }

        @Override
        public void onStartLoading() {
            super.onStartLoading();
        }

        @Override
        public void deliverResult(Location location) {
            if (PatchProxy.isSupport(new Object[]{location}, this, changeQuickRedirect, false, "fd3374c3fba4df21d8242d8cf53f8785", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{location}, this, changeQuickRedirect, false, "fd3374c3fba4df21d8242d8cf53f8785");
                return;
            }
            // Calling equals on the literal means a null SystemInfo.brandName simply fails the
            // test. Because && short-circuits, CustomLocationProxy is consulted only after the
            // brand matches.
            if ("meituaninternaltest".equals(SystemInfo.brandName) && CustomLocationProxy.isCustomLocationEnabled()) {
                // The incoming location is discarded; whatever CustomLocationProxy.getLocation()
                // returns is what super.deliverResult receives.
                location = CustomLocationProxy.getLocation();
            }
            super.deliverResult(location);
        }

    }
}
