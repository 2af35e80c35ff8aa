// Stand-in for com.meituan.android.privacy.locate.PrivacyLocationFactory: the privacy SDK's location loader factory (not the original).
package com.meituan.android.privacy.locate;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.content.Loader;

import com.meituan.android.common.locate.LoadConfig;
import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.common.locate.LocationLoaderFactoryImpl;
import com.meituan.android.common.locate.MasterLocator;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.locate.lifecycle.LifecycleAware;
import com.meituan.android.privacy.locate.lifecycle.LoadLogger;
import com.meituan.android.privacy.locate.lifecycle.LocateLifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Creates location loaders for one privacy scene (token). A loader is handed out only while the
 * "Locate.once" permission is granted for that scene; otherwise the result is null.
 */
public class PrivacyLocationFactory implements LocationLoaderFactory {
    public static final String PERMISSION_LOCATE = "Locate.once";

    public final String scene;
    public final MasterLocator masterLocator;
    public final LocateLifecycle lifecycle;
    public final LocationLoaderFactory delegate;

    public PrivacyLocationFactory(String scene, MasterLocator masterLocator, LocateLifecycle lifecycle) {
        this.scene = scene;
        this.masterLocator = masterLocator;
        this.lifecycle = lifecycle;
        this.delegate = new LocationLoaderFactoryImpl(masterLocator);
    }

    /**
     * A factory for scene started from activity; no lifecycle is tracked for the activity here.
     */
    public static PrivacyLocationFactory create(Activity activity, String scene, MasterLocator masterLocator) {
        return new PrivacyLocationFactory(scene, masterLocator, null);
    }

    /**
     * A factory for scene whose loaders are logged by loadLogger.
     */
    public static PrivacyLocationFactory create(LoadLogger loadLogger, String scene, MasterLocator masterLocator) {
        return new PrivacyLocationFactory(scene, masterLocator, loadLogger);
    }

    /**
     * A factory for scene whose loaders are tied to a lifecycle that is handed to aware, so that
     * its owner can stop them.
     */
    public static PrivacyLocationFactory createWithLifecycle(LifecycleAware aware, String scene, MasterLocator masterLocator) {
        LoaderLifecycle lifecycle = new LoaderLifecycle();
        aware.setLifecycle(lifecycle);
        return new PrivacyLocationFactory(scene, masterLocator, lifecycle);
    }

    /**
     * Same as createLocationLoader with a load config; a loader made by a factory from
     * createWithLifecycle is stopped with its lifecycle.
     */
    public Loader<MtLocation> newLocationLoader(Context context, LoadStrategy strategy, LoadConfig config) {
        Loader<MtLocation> loader = createLocationLoader(context, strategy, config);
        if (loader != null && lifecycle instanceof LoaderLifecycle) {
            ((LoaderLifecycle) lifecycle).loaders.add(loader);
        }
        return loader;
    }

    /** Lifecycle of createWithLifecycle: stop stops every loader made under it. */
    private static final class LoaderLifecycle implements LocateLifecycle {
        final List<Loader<MtLocation>> loaders = new CopyOnWriteArrayList<>();

        @Override
        public void stop() {
            for (Loader<MtLocation> loader : loaders) {
                loader.stopLoading();
            }
            loaders.clear();
        }
    }

    /**
     * Same as createLocationLoader with a load config and the looper results are delivered on.
     */
    public Loader<MtLocation> createLoader(Context context, LoadStrategy strategy, LoadConfig config, Looper looper) {
        return createLocationLoader(context, strategy, config, looper);
    }

    /**
     * Same as createLocationLoader with a load config.
     */
    public Loader<MtLocation> createLoader(Context context, LoadStrategy strategy, LoadConfig config) {
        return createLocationLoader(context, strategy, config);
    }

    public boolean isPermissionGranted(Context context) {
        try {
            IPermissionGuard guard = Privacy.createPermissionGuard();
            return guard != null && guard.checkPermission(context, PERMISSION_LOCATE, scene) > 0;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public Loader<MtLocation> createLocationLoader(Context context, LoadStrategy strategy) {
        return isPermissionGranted(context) ? delegate.createLocationLoader(context, strategy) : null;
    }

    @Override
    public Loader<MtLocation> createLocationLoader(Context context, LoadStrategy strategy, String businessId) {
        return isPermissionGranted(context) ? delegate.createLocationLoader(context, strategy, businessId) : null;
    }

    @Override
    public Loader<MtLocation> createLocationLoader(Context context, LoadStrategy strategy, LoadConfig config) {
        return isPermissionGranted(context) ? delegate.createLocationLoader(context, strategy, config) : null;
    }

    @Override
    public Loader<MtLocation> createLocationLoader(Context context, LoadStrategy strategy, LoadConfig config, Looper looper) {
        return isPermissionGranted(context) ? delegate.createLocationLoader(context, strategy, config, looper) : null;
    }
}
