/*
 * Runs single-fix location requests on a Loader of MtLocation obtained through LocatorManager.
 * startOnceLocation2 lazily sets up the factory, the one-shot loader and its listener, registers
 * the listener under a fresh request id, and starts loading. The listener turns the first non-null
 * fix into a LocationInfo tagged with the Meituan provider label and hands it to the callback. It
 * then tears down the loader and listener, so the next request builds new ones. stopLocation
 * releases both the one-shot loader and the locationLoader pair.
 */
package com.meituan.banma.matrix.location;

import android.app.Activity;
import android.support.v4.content.Loader;

import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.locate.PrivacyLocationFactory;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.banma.matrix.Matrix2;
import com.meituan.banma.matrix.config.ReportConfig2;
import com.meituan.banma.matrix.log.MatrixLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MeituanLocationService implements LocationService {
    public static final String TAG = "LocateMT";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6918132072826259225L);
    }

    public Loader.OnLoadCompleteListener<MtLocation> locationListener;
    public Loader<MtLocation> locationLoader;
    public PrivacyLocationFactory locatorFactory;
    public Loader.OnLoadCompleteListener<MtLocation> onceListener;
    public Loader<MtLocation> onceLoader;
    /**
     * Next listener id for registerListener; it starts at 1 and is incremented after each
     * registration.
     */
    public int requestCounter;
    public LocationCallback callback;

    private MeituanLocationService(LocationCallback callback) {
        Object[] objArr = {callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0bfaeba411a13f3f42f00aa033874db8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0bfaeba411a13f3f42f00aa033874db8");
            return;
        }
        this.requestCounter = 1;
        this.callback = callback;
    }

    /**
     * The callback given here is kept for the service's lifetime; the shown code assigns it only
     * in the constructor.
     */
    public static MeituanLocationService create(LocationCallback callback) {
        Object[] objArr = {callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b14f43507e911ee4ecb6a557055d4a9b", 4611686018427387904L)) {
            return (MeituanLocationService) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b14f43507e911ee4ecb6a557055d4a9b");
        }
        return new MeituanLocationService(callback);
    }

    @Override
    public final void startOnceLocation2(Activity activity, String str) {
        Object[] objArr = {activity, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5946227906aaa884ee96f6f864dd8bc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5946227906aaa884ee96f6f864dd8bc0");
            return;
        }
        // Setup is retried on each call while the factory is still null, for example after
        // initLocator failed.
        if (this.locatorFactory == null) {
            initLocator(activity, str);
        }
        // initLocator swallows its own failures, so a null factory here means setup failed and the
        // request is dropped with only a debug log.
        if (this.locatorFactory == null) {
            Logger2.logDebug(TAG, "startOnceLocation() mLoaderFactory is null");
            return;
        }
        // Created with the normal load strategy and reused across calls until a delivered fix or
        // stopLocation clears it.
        if (this.onceLoader == null) {
            this.onceLoader = this.locatorFactory.createLocationLoader(activity, LocationLoaderFactory.LoadStrategy.normal);
        }
        if (this.onceLoader == null) {
            Logger2.logDebug(TAG, "startOnceLocation() mOnceLoader is null");
            return;
        }
        if (this.onceListener == null) {
            this.onceListener = new Loader.OnLoadCompleteListener<MtLocation>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLoadComplete(Loader<MtLocation> loader, MtLocation location) {
                    // A null result is logged and the method returns without calling back, so the
                    // loader stays registered and started.
                    if (location == null) {
                        Logger2.logError(MeituanLocationService.TAG, "get meituan location is null");
                        return;
                    }
                    MatrixLog.debugObject(MeituanLocationService.TAG, "lng:" + location.getLongitude() + ",lat:" + location.getLatitude());
                    if (MeituanLocationService.this.callback != null) {
                        MeituanLocationService.this.callback.onLocation(new LocationInfo(location, LocationInfo.PROVIDER_MEITUAN));
                    }
                    // Cleanup runs after the callback, so the fix is delivered first; nulling both
                    // fields makes the next startOnceLocation2 create a fresh loader and listener.
                    MeituanLocationService.this.onceLoader.unregisterListener(this);
                    MeituanLocationService.this.onceLoader.stopLoading();
                    MeituanLocationService.this.onceListener = null;
                    MeituanLocationService.this.onceLoader = null;
                }
            };
        }
        // restart the listener id before it reaches Integer.MAX_VALUE
        if (this.requestCounter == 2147483646) {
            // With this reset, the ids passed to registerListener run from 1 to 2147483645; after
            // that id is used the counter reads 2147483646, and the next call registers 1 again.
            this.requestCounter = 1;
        }
        try {
            // A Loader holds one listener at a time, so a started loader has its current listener
            // removed before it is registered again under the new id.
            if (this.onceLoader.isStarted()) {
                this.onceLoader.unregisterListener(this.onceListener);
            }
            Loader<MtLocation> loader = this.onceLoader;
            int i = this.requestCounter;
            // Post-increment: the current counter value, for example 1, becomes this request's id,
            // and the field moves on to 2.
            this.requestCounter = i + 1;
            loader.registerListener(i, this.onceListener);
            this.onceLoader.startLoading();
        } catch (Exception e) {
            Logger2.logError(TAG, "start meituan once location error,msg" + e.getMessage());
        }
    }

    /**
     * Releases locationLoader and locationListener, and also a one-shot loader still waiting for a
     * fix.
     */
    @Override
    public final void stopLocation() {
        if (this.onceLoader != null) {
            // Unregistering is tried only while a listener exists and the loader is started; a
            // failure is logged and stopping still goes ahead.
            if (this.onceListener != null && this.onceLoader.isStarted()) {
                try {
                    this.onceLoader.unregisterListener(this.onceListener);
                } catch (Exception e) {
                    Logger2.logError(TAG, "stop meituan once location, unregister error,msg" + e.getLocalizedMessage());
                }
            }
            // Stopped and dropped unconditionally, so the next one-shot request rebuilds the
            // loader.
            this.onceLoader.stopLoading();
            this.onceListener = null;
            this.onceLoader = null;
        }
        if (this.locationLoader != null) {
            if (!(this.locationListener == null || !this.locationLoader.isStarted() || this.locationLoader == null)) {
                try {
                    this.locationLoader.unregisterListener(this.locationListener);
                } catch (Exception e) {
                    Logger2.logError(TAG, "stop meituan location, unregister error,msg" + e.getLocalizedMessage());
                }
            }
            this.locationLoader.stopLoading();
            this.locationListener = null;
            this.locationLoader = null;
            Logger2.logDebug(TAG, "stop mt location success");
        }
    }

    private void initLocator(Activity activity, String bizKey) {
        try {
            // The channel is set before the factory and its locator are created.
            LocationUtils.setChannel(LocationUtils.CHANNEL.MEITUAN);
            this.locatorFactory = LocatorManager.getInstance().createLoaderFactory(activity, bizKey);
            // Debug mode 1 also turns on the location library's own logging.
            if (ReportConfig2.debug == 1) {
                LogUtils.setLogEnabled(true);
                Logger2.logDebug(TAG, "meituan locate inited in debug");
            } else {
                Logger2.logDebug(TAG, "meituan locate inited");
            }
        } catch (Throwable e) {
            Logger2.logError(TAG, e.getMessage());
        }
    }
}
