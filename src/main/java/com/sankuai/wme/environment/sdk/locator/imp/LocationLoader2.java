/*
 * Wraps a location loader built through a privacy-aware factory and forwards each completed load
 * to one callback. The constructor builds the load-complete listener and creates the loader, but
 * loading begins only when setListener registers that listener and starts it. release unregisters
 * the listener, stops loading and drops both the loader and the callback. The loader is built on
 * the shared master locator held by MasterLocatorHolder, so that holder's init has to have run
 * first.
 */
package com.sankuai.wme.environment.sdk.locator.imp;

import android.app.Activity;
import android.support.v4.content.Loader;

import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.loader.LoadConfigImpl;
import com.meituan.android.privacy.locate.PrivacyLocationFactory;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import org.jetbrains.annotations.NotNull;

public class LocationLoader2 {
    private static final String TAG = LocationLoader2.class.getSimpleName();
    private Loader<MtLocation> loader;
    private LocationCallback listener;
    private Loader.OnLoadCompleteListener<MtLocation> loadCompleteListener;

    public LocationLoader2(final Activity activity, final String pageId) {
        // The anonymous listener reads the listener field when each result arrives, so results go
        // to the current callback and stop reaching anyone once release nulls it; a null location
        // is still forwarded, and only its logging is skipped.
        loadCompleteListener = new Loader.OnLoadCompleteListener<MtLocation>() {
            @Override
            public void onLoadComplete(@NotNull Loader<MtLocation> loader, MtLocation resultLocation) {
                if (resultLocation != null) {
                    AppLogger.logVerbose(TAG, "resultLocation: " + resultLocation.toString());
                }
                if (listener != null) {
                    listener.onLocationResult(resultLocation);
                }
            }
        };
        startLoading(activity, pageId);
    }

    private void startLoading(Activity activity, String pageId) {
        // The page id does two jobs: it is the privacy factory's page identifier and the
        // business_id value in the load config.
        PrivacyLocationFactory privacy = PrivacyLocationFactory.create(activity, pageId, MasterLocatorHolder.getInstance().masterLocator);
        LoadConfigImpl loadConfig = new LoadConfigImpl();
        loadConfig.set("business_id", pageId);
        this.loader = privacy.createLocationLoader(
                AppEnv.getAppContext(),
                LocationLoaderFactory.LoadStrategy.instant,
                loadConfig);
    }

    /**
     * Registering and starting happen here, not in the constructor, so no result can arrive before
     * a callback exists; after release the loader is null, so only the callback is stored and
     * nothing loads.
     */
    public final synchronized void setListener(LocationCallback locationCallback) {
        this.listener = locationCallback;
        if (loader != null) {
            loader.registerListener(0, loadCompleteListener);
            loader.startLoading();
        }
    }

    /**
     * Shares the instance lock with setListener so the two cannot interleave; nulling the loader
     * makes any later setListener or release skip the loader entirely.
     */
    public final synchronized void release() {
        if (loader != null) {
            loader.unregisterListener(loadCompleteListener);
            loader.stopLoading();
            loader = null;
        }
        listener = null;
    }

    public interface LocationCallback {
        void onLocationResult(MtLocation mtLocation);
    }
}
