/*
 * Wraps MtLocation loading behind the LocationLoader2 interface. createLocationLoader builds a
 * fresh instance and initLocationLoader sets up one of two paths: a LocationEngine for
 * gray-allowed custom sources, or a Loader from createLoader. requestLocation stores the listener
 * and starts that path, and getNormalParams stops it. Loader results arrive through
 * MSILocationLoader$2 into deliverLocation, which fills in failure messages and converts the
 * location with convertLocation, fillGeoInfo and fillExtras. Engine results arrive through
 * MSILocationLoader$1 and dispatchCallback. createLocationLoader must run before requestLocation,
 * because the loader and engine only exist after initialization.
 */
package com.meituan.msi.location;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.loader.LoadConfigImpl;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.locate.PrivacyLocationFactory;
import com.meituan.android.privacy.locate.lifecycle.LifecycleAware;
import com.meituan.android.privacy.locate.lifecycle.LocateLifecycle;
import com.meituan.android.singleton.SingletonProvider;
import com.meituan.msi.api.location.MsiLocation;
import com.meituan.msi.api.location.MsiLocationLoaderCreator;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.provider.LocationLoaderConfig;
import com.meituan.msi.util.MsiConfigLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MSILocationLoader implements LocationLoader2, MsiLocationLoaderCreator {
    public static final String TAG = "MTLocationLoader";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by requestLocation on the loader path and read by convertLocation to convert coordinates
     * for location_api requests.
     */
    public String token;

    /**
     * Stays null on the engine path or when createLoader fails; requestLocation then reports code
     * 5 instead of starting.
     */
    public Loader<MtLocation> locationLoader = null;

    /**
     * Volatile because results may be delivered on another thread. Readers copy it into a local
     * once, so if it is cleared between the null check and the call there is no
     * NullPointerException.
     */
    public volatile LocationResultListener callback = null;

    /**
     * Both fields are set only when the source passes the gray check; requestLocation and
     * getNormalParams check that source again to choose a path.
     */
    public String customLocationSource;
    public LocationEngine locationRequester;


    /**
     * Static so that MSILocationLoader$1 can reach the loader's current listener. The result is
     * dropped with a log line when no listener is set.
     */
    public static void dispatchCallback(MSILocationLoader loader, int code, MsiLocation location, String message) {
        Object[] objArr = {new Integer(code), location, message};
        ChangeQuickRedirect changeQuickRedirect = MSILocationLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, loader, changeQuickRedirect, false, "6c02490deca8ea40adc4b6ef93a350b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, loader, changeQuickRedirect, false, "6c02490deca8ea40adc4b6ef93a350b2");
        } else {
            LocationResultListener listener = loader.callback;
            if (listener != null) {
                listener.onLocationResult(code, location, message);
            } else {
                MsiLogger.log("location callback is null");
            }
        }
    }


    static {
        Paladin.record(1490685821754389865L);
    }

    public static final int STATE_IDLE = 0;
    public static final int STATE_STARTED = 1;

    /**
     * These values match the indoortype codes that fillExtras maps to "unknown", "outdoor" and
     * "indoor".
     */
    public static final int INDOOR_TYPE_UNKNOWN = -1;
    public static final int INDOOR_TYPE_OUTDOOR = 0;
    public static final int INDOOR_TYPE_INDOOR = 1;

    // Keeps the lifecycle handed over for background instant locating so it can be stopped later
    public static final class LocationLifecycleHolder implements LifecycleAware {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Null until setLifecycle is called; getNormalParams checks it before stopping.
         */
        public LocateLifecycle lifecycle;

        @Override
        public final void setLifecycle(@NonNull LocateLifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }
    }

    /**
     * Assigned only for the instant_background strategy.
     */
    public LocationLifecycleHolder lifecycleHolder;

    /**
     * Sets up exactly one path per instance. A gray-allowed source returns early with an engine,
     * and every other source builds a Loader and registers a listener on it.
     */
    private void initLocationLoader(@NonNull Activity context, @NonNull LocationLoaderConfig config) {
        Object[] objArr = {context, config};
        ChangeQuickRedirect changeQuickRedirect = MSILocationLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8c11c61c8d9cd49973b9ac45dff41918", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8c11c61c8d9cd49973b9ac45dff41918");
            return;
        }

        // Allowed sources go through the standalone location engine instead of the loader
        if (MsiConfigLoader.isLocationGrayAllowed(config.customLocationSource)) {
            customLocationSource = config.customLocationSource;
            locationRequester = new LocationEngine(config, new MSILocationLoader$1(this));
            return;
        }

         // Every value is passed as a string: numbers in decimal (a locationTimeout of 30000
         // becomes "30000"), booleans as "TRUE" or "FALSE", and a null businessId as "".
         LoadConfigImpl configImpl = new LoadConfigImpl();
         configImpl.set("locationTimeout", Integer.toString(config.locationTimeout));
         configImpl.set("isGearsResultNeedBearingForce", "TRUE");
         configImpl.set("IsGearsResultNeedBearingWhenGpsLost", "TRUE");
         configImpl.set("deliverInterval", Integer.toString(config.deliverInterval));
         configImpl.set("cacheValidTime", Integer.toString(config.cacheValidTime));
         configImpl.set("gpsMinDataTakeEffect", config.gpsMinDataTakeEffect ? "TRUE" : "FALSE");
         configImpl.set("gpsMinTime", Integer.toString(config.gpsMinTime));
         configImpl.set("gpsMinDistance", Integer.toString(config.gpsMinDistance));
         configImpl.set("business_id", config.businessId == null ? "" : config.businessId);
         configImpl.set("location_mode", config.locationMode);
         configImpl.set("gpsFixFirstWait", Integer.toString(config.gpsFixFirstWait));
         this.locationLoader = createLoader(context, config, configImpl);
        // No listener is registered on failure, so nothing is delivered; a later requestLocation
        // sees the null loader and answers with code 5.
        if (this.locationLoader == null) {
            MsiLogger.log("MTLocationLoader locationLoader is null, token:" + config.token);
            return;
        }

        // Registered under the current process id. Each completed load goes to
        // MSILocationLoader$2, which holds this config for conversion.
        this.locationLoader.registerListener(android.os.Process.myPid(), new MSILocationLoader$2(this, config));
    }

    @Nullable
    private Loader<MtLocation> createLoader(Activity activity, LocationLoaderConfig config, LoadConfigImpl configImpl) {
        Object[] objArr = {activity, config, configImpl};
        ChangeQuickRedirect changeQuickRedirect = MSILocationLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f27b906b42a9cb1ad0dbe6fccd13ce41", 4611686018427387904L)) {
            return (Loader) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f27b906b42a9cb1ad0dbe6fccd13ce41");
        }
        PrivacyLocationFactory factory;
        Loader<MtLocation> loader = null;
        switch (config.loadStrategy) {
            case normal:
                factory = PrivacyLocationFactory.create(activity, config.token, SingletonProvider.get());
                if (factory == null) {
                    MsiLogger.log("MTLocationLoader normal MtLocationLoaderWrapper is null");
                } else {
                    loader = factory.newLocationLoader(activity, LocationLoaderFactory.LoadStrategy.normal, configImpl);
                }
                MsiLogger.log("Create LocationLoader Type：normal");
                return loader;
            case timer:
                factory = PrivacyLocationFactory.create(activity, config.token, SingletonProvider.get());
                if (factory != null) {
                    loader = factory.newLocationLoader(activity, LocationLoaderFactory.LoadStrategy.timer, configImpl);
                }
                MsiLogger.log("Create LocationLoader Type: timer");
                return loader;
            case instant_forground:
                // 前台即时定位
                factory = PrivacyLocationFactory.create(activity, config.token, SingletonProvider.get());
                if (factory == null) {
                    MsiLogger.log("MTLocationLoader instant_forground MtLocationLoaderWrapper is null");
                    return null;
                } else {
                    // The foreground instant mode asks the factory for the timer strategy, as the
                    // background mode does.
                    return factory.newLocationLoader(activity, LocationLoaderFactory.LoadStrategy.timer, configImpl);
                }
            case instant_background:
                // 后台即时定位
                lifecycleHolder = new LocationLifecycleHolder();
                return PrivacyLocationFactory.createWithLifecycle(lifecycleHolder, config.token, SingletonProvider.get()).newLocationLoader(activity, LocationLoaderFactory.LoadStrategy.timer, configImpl);
            default:
                throw new IllegalStateException("Unexpected value: " + config.loadStrategy);
        }
    }

    @Override
    @NonNull
    public final LocationLoader2 createLocationLoader(@NonNull Activity context, @NonNull LocationLoaderConfig config) {
        Object[] objArr = {context, config};
        ChangeQuickRedirect changeQuickRedirect = MSILocationLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "98e8296cf40578097e02658284f1df74", 4611686018427387904L)) {
            return (LocationLoader2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "98e8296cf40578097e02658284f1df74");
        }

        // Initializes a new instance rather than this one, so the creator object itself never gets
        // a loader or engine.
        MSILocationLoader loader = new MSILocationLoader();
        loader.initLocationLoader(context, config);
        return loader;
    }

    private void notifyCallback(int code, @Nullable MsiLocation location, @Nullable String message) {
        Object[] objArr = {new Integer(code), location, message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c02490deca8ea40adc4b6ef93a350b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c02490deca8ea40adc4b6ef93a350b2");
        } else {
            LocationResultListener listener = this.callback;
            if (listener != null) {
                listener.onLocationResult(code, location, message);
            } else {
                MsiLogger.log("location callback is null");
            }
        }
    }

    /**
     * Fills in a message only when failMessage is null or empty. For example, code 3 with ""
     * becomes "STATUS_NETWORK_ERROR", while "auth denied" is kept as given. Codes outside 1 to 10,
     * including 0 for success, keep their null or empty message.
     */
    public final void deliverLocation(int code, @Nullable MtLocation location, String failMessage, LocationLoaderConfig config) {
        Object[] objArr = {new Integer(code), location, failMessage, config};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72b4d7c92430686683123bc1972dd0af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72b4d7c92430686683123bc1972dd0af");
            return;
        }

        if (TextUtils.isEmpty(failMessage)) {
            switch (code) {
                case 1:
                    failMessage = "STATUS_SINGLE_WIFI_WITHOUT_CELL";
                    break;
                case 2:
                    failMessage = "STATUS_INVALID_PARAMETERS";
                    break;
                case 3:
                    failMessage = "STATUS_NETWORK_ERROR";
                    break;
                case 4:
                    failMessage = "STATUS_JSON_ERROR";
                    break;
                case 5:
                    failMessage = "STATUS_SERVER_ERROR";
                    break;
                case 6:
                    failMessage = "STATUS_AUTH_FAILED";
                    break;
                case 7:
                    failMessage = "STATUS_CLIENT_EXCEPTION";
                    break;
                case 8:
                    failMessage = "STATUS_INIT_FAILED";
                    break;
                case 9:
                    failMessage = "STATUS_PERMISSONS_ERROR";
                    break;
                case 10:
                    failMessage = "STATUS_HTTP_HIJACK_RESPONSE";
                    break;
            }
        }

        // Reads the volatile callback once so the listener checked is the listener called.
        LocationResultListener listener = this.callback;
        if (listener != null) {
            if (location != null) {

                // A non-null location is converted whatever the code. MSILocationLoader$2 passes a
                // location only with code 0.
                listener.onLocationResult(code, convertLocation(location, config), failMessage);
            } else {
                listener.onLocationResult(code, null, failMessage);
            }
        } else {
            // Without a listener, for example after getNormalParams cleared it, the result is only
            // logged.
            MsiLogger.log("MTLocationLoader iLocation is null");
        }
    }

    @NonNull
    private MsiLocation convertLocation(@NonNull MtLocation mtLocation, LocationLoaderConfig config) {
        Object[] objArr = {mtLocation, config};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3133f2d7cc216dc5068a430dd8bdd74f", 4611686018427387904L)) {
            return (MsiLocation) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3133f2d7cc216dc5068a430dd8bdd74f");
        }
        LocationLoaderConfig.Source source = config.source;
        MsiLocation msiLocation = new MsiLocation();

        // For location_api requests, coordinates come from convertCoordinate using the stored
        // token. Index 0 of its result is read as longitude and index 1 as latitude. Other sources
        // copy the raw coordinates.
        if (source == LocationLoaderConfig.Source.location_api) {
            double[] coord = LocationUtils2.convertCoordinate(token, mtLocation);
            msiLocation.latitude = coord[1];
            msiLocation.longitude = coord[0];
        } else {
            msiLocation.latitude = mtLocation.getLatitude();
            msiLocation.longitude = mtLocation.getLongitude();
        }
        // Coordinate type 1 is labelled gcj02, and any other value is labelled wgs84.
        if (mtLocation.getCoordinateType() == 1) {
            msiLocation.type = "gcj02";
        } else {
            msiLocation.type = "wgs84";
        }
        msiLocation.bearing = mtLocation.getBearing();
        msiLocation.speed = mtLocation.getSpeed();
        msiLocation.accuracy = mtLocation.getAccuracy();
        msiLocation.altitude = mtLocation.getAltitude();
        // getVerticalAccuracyMeters needs API level 26, so older devices report 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            msiLocation.verticalAccuracy = mtLocation.getVerticalAccuracyMeters();
        } else {
            msiLocation.verticalAccuracy = 0;
        }
        msiLocation.errorCode = 0;
        msiLocation.provider = LocationUtils2.getLocationSource(mtLocation);
        msiLocation.gotTimestamp = LocationUtils2.getTimeGotLocation(mtLocation);
        msiLocation.mtTimestamp = LocationUtils2.getTime(mtLocation);
        msiLocation.adcode = LocationUtils2.getAdcode(mtLocation);
        msiLocation.floor = LocationUtils2.getFloor(mtLocation);
        msiLocation.businessId = config.businessId;
        // Status 0 is reported as 200, and any other status passes through unchanged, so 3 stays
        // 3.
        msiLocation.statusCode = mtLocation.getStatusCode() == 0 ? 200 : mtLocation.getStatusCode();
        msiLocation.sceneToken = config.token;

        // Geo data is filled when either geo or POI info is requested, since fillGeoInfo writes
        // both.
        if (config.needGeoInfo || config.needPoiInfo) {
            fillGeoInfo(msiLocation, mtLocation);
        }
        if (config.needExtraInfo) {
            fillExtras(msiLocation, mtLocation);
        }

        return msiLocation;
    }

    /**
     * Copies the extras bundle into the result. Missing keys fall back to "unknown" for fromWhere
     * and from, 0.0 for indoorscore and -1, meaning "unknown", for indoortype. An indoortype other
     * than -1, 0 or 1 leaves indoorType unset.
     */
    private void fillExtras(MsiLocation msiLocation, MtLocation mtLocation) {
        Object[] objArr = {msiLocation, mtLocation};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c361a96af32725206f977d9ced041f81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c361a96af32725206f977d9ced041f81");
            return;
        }
        if (mtLocation != null && mtLocation.getExtras() != null) {
            Bundle extras = mtLocation.getExtras();
            if (extras == null) {
                return;
            }
            // locationUseTime is filled only when extras exist.
            msiLocation.locationUseTime = mtLocation.getTime();
            msiLocation.fromWhere = extras.getString("fromWhere", "unknown");
            msiLocation.originFrom = extras.getString("from", "unknown");
            msiLocation.indoorScore = extras.getDouble("indoorscore");
            msiLocation.wifiInfo = extras.getParcelableArrayList("wifiInfo");
            switch (extras.getInt("indoortype", -1)) {
                case -1:
                    msiLocation.indoorType = "unknown";
                    break;
                case 0:
                    msiLocation.indoorType = "outdoor";
                    break;
                case 1:
                    msiLocation.indoorType = "indoor";
                    break;
                default:
                    break;
            }
            return;
        }
        // Reached when there are no extras, so locationUseTime and the other extra fields keep
        // their defaults.
        MsiLogger.log("geo info is null");
    }

    /**
     * Fills address, detail type, mall, AOIs and open city from MtLocation. The POI list is stored
     * as pois and also joined into the indoors id string.
     */
    private void fillGeoInfo(MsiLocation msiLocation, MtLocation mtLocation) {
        Object[] objArr = {msiLocation, mtLocation};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5a6bc41cdb090f163a26c8863eefe93b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5a6bc41cdb090f163a26c8863eefe93b");
            return;
        }
        if (mtLocation == null) {
            MsiLogger.log("geo info is null");
            return;
        }
        LocationUtils2.fillAddress(mtLocation, msiLocation);
        msiLocation.detailTypeName = LocationUtils2.getDetailTypeName(mtLocation);
        msiLocation.mall = LocationUtils2.getMall(mtLocation);
        // The list is fetched once so that pois and indoors describe the same POIs.
        List<MsiLocation.PoiInfo> poiList = LocationUtils2.getPoiInfoList(mtLocation);
        msiLocation.indoors = LocationUtils2.joinPoiIds(poiList);
        msiLocation.pois = poiList;
        msiLocation.aois = LocationUtils2.getAoiInfoList(mtLocation);
        msiLocation.openCity = LocationUtils2.getOpenCity(mtLocation);
    }

    @Override
    public final synchronized void getNormalParams() {
        if (MsiConfigLoader.isLocationGrayAllowed(customLocationSource)) {
            if (locationRequester != null) {
                locationRequester.stop();
            }
        } else {
            this.callback = null;
            // 停止定位
            if (this.locationLoader != null) {
                this.locationLoader.stopLoading();
                this.locationLoader = null;
            }
            if (null != this.lifecycleHolder && null != this.lifecycleHolder.lifecycle) {
                this.lifecycleHolder.lifecycle.stop();
            }
        }

    }

    @Override
    public final synchronized void requestLocation(LocationResultListener listener, String token) {
        Object[] objArr = {listener, token};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ee995d2257579cbcf5804cdae0502aa9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ee995d2257579cbcf5804cdae0502aa9");
            return;
        }

        this.callback = listener;

        if (MsiConfigLoader.isLocationGrayAllowed(customLocationSource)) {
            if (locationRequester != null) {
                // The engine gets the token directly; this.token is not updated on this path.
                locationRequester.requestLocation(token);
            }
        } else {
            // Saved for convertLocation, which converts coordinates with the latest requested
            // token.
            this.token = token;

            if (this.locationLoader == null) {
                MsiLogger.log("locationLoader is null");
                if (listener != null) {
                    // Reported with code 5 directly to the listener, so deliverLocation's message
                    // mapping is not applied.
                    listener.onLocationResult(5, null, "locationLoader is null");
                }
                return;
            }
            // 开始定位
            if (!this.locationLoader.isStarted()) {
                this.locationLoader.startLoading();
            }
        }
    }
}
