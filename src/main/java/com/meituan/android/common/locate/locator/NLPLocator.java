/*
 * Locator backed by the system network (NLP) provider, created once through getInstance. onStart
 * checks isNlpEnabled and registers this object as a LocationListener on a handler thread or on
 * FakeMainThread. Each network fix goes through onLocationChanged: its coordinates are converted,
 * its extras tagged, it is reverse-geocoded, and it may be sent to listeners. The fix is then
 * stored as lastLocation, which getCachedLocation serves, and reportLocation records it on a
 * background thread. By default the first fix posts stop(), so one onStart normally yields a
 * single point.
 */
package com.meituan.android.common.locate.locator;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.cache.LocationProvider;
import com.meituan.android.common.locate.controller.LastLocationController;
import com.meituan.android.common.locate.geo.GeoRequester;
import com.meituan.android.common.locate.model.LocatePoint;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.reporter.LocateConfig;
import com.meituan.android.common.locate.reporter.LocatePreferences;
import com.meituan.android.common.locate.reporter.OverseaConfig;
import com.meituan.android.common.locate.reporter.ReporterConfig;
import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.common.locate.util.BackgroundExecutor;
import com.meituan.android.common.locate.util.CoordinateTransformUtils;
import com.meituan.android.common.locate.util.FakeMainThread;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.locate.util.PermissionUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.LocationManagerProxy;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.collect.CollectorManager;
import com.sankuai.meituan.mapfoundation.threadcenter.LooperThread;

import org.json.JSONObject;

public class NLPLocator extends AbstractLocator implements android.location.LocationListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-908523419792667921L);
    }

    public volatile static NLPLocator instance = null;
    public final LocationManagerProxy locationManager;
    public final LastLocationController locatePointController;
    public Context context;
    public LooperThread handlerThread;
    public Handler handler;
    public MtLocation lastLocation;
    public boolean onlyFirstPointStrategy = true;//收到首个定位点后是否停止NLP定位
    public long nlpStartTime = 0;//nlp定位开始时间，与定位点绑定
    public boolean firstPointPending = true;//标记是否为nlp定位通道返回的第一个定位点，与定位点绑定
    /**
     * Field initializers run before the constructor body, so createDefaultLocation runs while
     * context is still null and must not use it.
     */
    public final Location defaultLocation = createDefaultLocation();

    public NLPLocator(Context context) {
        this.context = context;
        locationManager = Privacy.createLocationManager(AppContextHolder.getAppContext(), "pt-c140c5921e4d3392");
        locatePointController = LastLocationController.getInstance();
        if (handlerThread == null) {
            handlerThread = new LooperThread("on_nlp_location_changed");
        }

        // The thread is created a few lines above and is not yet alive, so the handler is normally
        // built here; shouldUseFakeMainThread checks for a null handler in case it is not.
        if (!handlerThread.isAlive()) {
            handlerThread.start();
            if (handler == null) {
                handler = new Handler(handlerThread.getLooper());
            }
        }
        // Android 12 粗精度权限下，使用系统缓存的网络定位点
        if (!PermissionUtil.hasCoarsePermission(context) || !PermissionUtil.isAndroid12Runtime(context)) {
            // Unless the app has coarse permission on an Android 12 runtime, the constructor stops
            // here and lastLocation stays null until the first live fix.
            return;
        }
        try {
            // Seeds lastLocation with the system's cached network fix, tagged "system_cache";
            // gpslat and gpslng keep the raw coordinates from before the conversion. Any exception
            // is swallowed and leaves lastLocation unset.
            MtLocation location = LocationProvider.getInstance(context).getLocation(LocationManager
                    .NETWORK_PROVIDER);
            if (location != null) {
                location.setFrom("system_cache");
                if (location.getExtras() == null) {
                    location.setExtras(new Bundle());
                }
                Bundle b = location.getExtras();
                b.putString("from", "system_cache");
                b.putDouble("gpslat", location.getLatitude());
                b.putDouble("gpslng", location.getLongitude());
                CoordinateTransformUtils.setLocationCoordinate(location, location.getLatitude(), location.getLongitude());
                GeoRequester.getInstance().checkAndGetReGeoLocation(location, b, context, false);
                lastLocation = location;
            }
        } catch (Exception e) {

        }
    }

    public static NLPLocator getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "f82434b1676e3e714bd4740c907b72b6", 4611686018427387904L)) {
            return (NLPLocator) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "f82434b1676e3e714bd4740c907b72b6");
        }
        if (instance == null) {
            synchronized (SystemLocator.class) {
                if (instance == null) {
                    instance = new NLPLocator(context);
                }
            }
        }
        return instance;
    }

    @Override
    public int onStart() {
        // isNlpEnabled also refreshes onlyFirstPointStrategy from preferences, which
        // onLocationChanged reads later.
        boolean isNlpEnabled = isNlpEnabled();
        LogUtils2.log("NLPLocator start ENABLE_NLP_DEFAULT_STRATEGY isNlpEnabled: " + isNlpEnabled);
        if (isNlpEnabled) {
            // Resetting these per start ties nlpStartTime and the isfirstnlp flag to the first fix
            // of this session.
            nlpStartTime = System.currentTimeMillis();
            firstPointPending = true;
            requestLocation();
        }
        // Returns 6 whether or not a request was actually made.
        return 6;
    }

    @Override
    public void onStop() {
        try {
            LogUtils.log("NLPLocator 清空 handlerThread  Looper");
            // Only unregisters the listener; the handler thread keeps running. Failures are
            // logged, not thrown.
            locationManager.removeUpdates(this);
        } catch (Exception e) {
            LogUtils2.log("NLPLocator  stop exception = " + e.getMessage(), 3);
        }
    }

    @Override
    public void forceRequest() {

    }

    @Override
    public void onLocationChanged(Location location) {
        // stop() is posted to FakeMainThread rather than called directly, so it runs later and the
        // current fix is still fully processed below.
        if (onlyFirstPointStrategy) {
            FakeMainThread.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    stop();//收到首个NLP定位点后关闭NLP定位
                }
            });
        }

        try {
            // The collector receives the raw Location tagged "nlp" before any provider check, so
            // non-network fixes reach it too.
            if (location != null && OverseaConfig.getInstance(context).isNlpLocatorTriggerCollector()) {
                Bundle bundle;
                if (location.getExtras() == null) {
                    bundle = new Bundle();
                } else {
                    bundle = location.getExtras();
                }
                bundle.putString("locationType", "nlp");
                location.setExtras(bundle);
                CollectorManager.getInstance().onLocationChanged(location);
            }

            final MtLocation mtLocation = new MtLocation(location);
            LogUtils2.log("NLPLocator receive new Location " + LocationUtils.isValidLatLon(mtLocation), 2);
            // A fix from any other provider is dropped after the collector step: lastLocation is
            // not updated and no listener is notified.
            if (!"network".equals(mtLocation.getProvider())) {
                //接收到其他类型的数据
                LogUtils.log("NLPLocator location got provider is " + mtLocation.getProvider());
                return;
            }

            // This replaces the coordinates on mtLocation. The raw values remain available from
            // location and are written into gpslat and gpslng below.
            CoordinateTransformUtils.setLocationCoordinate(mtLocation, mtLocation.getLatitude(), mtLocation.getLongitude());
            mtLocation.setProvider(mtLocation.getProvider());
            mtLocation.setStatusCode(0);

            // The fix time is overwritten with the receipt time, so getCachedLocation measures its
            // 120 s window from when the fix arrived.
            mtLocation.setTime(System.currentTimeMillis());

            if (mtLocation.getExtras() == null) {
                mtLocation.setExtras(new Bundle());
            }

            mtLocation.setFrom("network");
            Bundle bundle = mtLocation.getExtras();
            bundle.putString("locationType", "network");
            bundle.putString("from", "network");
            bundle.putDouble("gpslat", location.getLatitude());
            bundle.putDouble("gpslng", location.getLongitude());
            LogUtils.log("NLPLocator System nlp coordinates: " + bundle.getDouble("gpslat") + " " + bundle.getDouble("gpslng"));
            bundle.putInt("step", 1);
            bundle.putInt("type", 6);
            bundle.putLong("time_got_location", System.currentTimeMillis());
            // Only the first fix after onStart gets isfirstnlp=1; later fixes leave the key
            // absent.
            if (firstPointPending) {
                firstPointPending = false;
                bundle.putInt("isfirstnlp", 1);
            }
            bundle.putLong("nlpstarttime", nlpStartTime);
            // Reverse geocoding fills the address and extras that reportLocation later reads for
            // poiId and the POI JSON.
            GeoRequester.getInstance().checkAndGetReGeoLocation(mtLocation, bundle, AppContextHolder.getAppContext(), false);
            LogUtils2.log(mtLocation, "NLPLocator ", null, 3);

            // 根据配置决定是否上报nlp定位点
            if (OverseaConfig.getInstance(context).isNlpLocatorTriggerSelector()) {
                notifyLocatorMsg(mtLocation);
            }
            lastLocation = mtLocation;
            // Recording runs on a background executor. It is given the original Location, so the
            // stored point keeps the provider's own time and raw coordinates.
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    reportLocation(location, mtLocation);
                }
            });
        } catch (Exception e) {
            LogUtils2.log("NLPLocator onLocationChanged:: Exception = " + e.getMessage(), 3);
            // On any failure, listeners receive the prebuilt default location (provider
            // "nlpdefault", step 1, type 6) wrapped with code 7.
            notifyLocatorMsg(new MtLocation(defaultLocation, 7));
        }

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    public MtLocation getCachedLocation() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "7841eba7e35f0146e8ad4fa427240ee2", 4611686018427387904L)) {
            return (MtLocation) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "7841eba7e35f0146e8ad4fa427240ee2");
        }
        if (lastLocation == null) {
            return null;
        }
        // Builds a new MtLocation from lastLocation, so the caller does not get the stored field
        // itself.
        MtLocation location = new MtLocation(lastLocation);
        boolean isValidLocation = LocationUtils.isValidLatLon(location);
        // The fix is fresh if it is under 120000 ms (2 minutes) old: received at T, it is served
        // until T+119999 and rejected at T+120000.
        boolean isInTime = System.currentTimeMillis() - location.getTime() < 120000;
        // With coarse permission on an Android 12 runtime, age is ignored, so the system-cache fix
        // seeded in the constructor stays usable.
        if (PermissionUtil.hasCoarsePermission(context) && PermissionUtil.isAndroid12Runtime(context)) {
            isInTime = true;
        }
        // A valid, fresh location is still withheld when NLP is disabled; this call also refreshes
        // onlyFirstPointStrategy.
        boolean isNlpEnabled = isNlpEnabled();
        if (isValidLocation && isInTime && isNlpEnabled) {
            LogUtils2.log("NLPLocator NLPLocator getCachedLocation: " + location.toString());
            return location;
        } else {
            LogUtils2.log("NLPLocator getCachedLocation isValidLocation: " + isValidLocation + " isInTime: " + isInTime + " isNlpEnabled: " + isNlpEnabled);
        }
        return null;
    }

    private void reportLocation(Location nlpLocation, MtLocation mtLocation) {
        // Without the controller nothing is recorded.
        if (locatePointController == null) {
            return;
        }
        MtLocation location = new MtLocation(nlpLocation);

        /*
         * 将反查得到的详细POIID设置到NLP点上
         */
        String poiId = mtLocation.getMtAddress() == null ? null : mtLocation.getMtAddress().getFormattedDetailId();

        // poiId is null when reverse geocoding gave no address.
        LocatePoint.NlpPoint nlpPoint = new LocatePoint.NlpPoint(location.getTime(), location.getLatitude(),
                location.getLongitude(), location.getAccuracy(), poiId);

        if (LocateConfig.getInstance().enableAltitude) {
            // Rounded to one decimal. For example, 123.46 m becomes
            // round(1234.6)=1235, then 123.5.
            nlpPoint.setAltitude(Math.round(location.getAltitude() * 10.0) / 10.0);
        }
        /*POI信息反传, 插入到nlp点中*/
        String poiInfo = getPoiInfo(mtLocation.getExtras());
        // An empty result from getPoiInfo leaves nlpPoint.poi unset.
        if (!TextUtils.isEmpty(poiInfo)) {
            nlpPoint.poi = poiInfo;
        }

        locatePointController.addLocatePoint(nlpPoint);
    }

    private void requestLocation() {

        // Defaults allow an update at most every 30000 ms with no minimum distance when
        // preferences hold no value.
        long nlpMinTime = LocatePreferences.getPreferences().getLong("nlpMinTime", 30000L);
        float nlpMinDis = LocatePreferences.getPreferences().getFloat("nlpMinDistance", 0.0F);
        LogUtils2.log("NLPLocator  start request nlpMinTime: " + nlpMinTime + " nlpMinDistance: " + nlpMinDis);
        // If the network provider is disabled, no request is made and nothing is logged, while
        // onStart still returns 6.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            LogUtils2.log("NLPLocator  start request NETWORK_PROVIDER", 3);
            try {
                // Callbacks arrive on FakeMainThread's looper or on the dedicated handler thread,
                // depending on shouldUseFakeMainThread.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, nlpMinTime, nlpMinDis, this,
                        shouldUseFakeMainThread() ? FakeMainThread.getInstance().getLooper() : handler.getLooper());
            } catch (Exception e) {
                LogUtils2.log("NLPLocator  start request NETWORK_PROVIDER exception = " + e.getMessage(), 3);
            }
        }
    }

    private boolean shouldUseFakeMainThread() {
        // Falls back to FakeMainThread when the dedicated thread or handler is missing or not
        // alive, or when nlpUseHandlerThread is off in the config.
        boolean useFakeThread = handlerThread == null || handler == null || !handlerThread.isAlive() || !ReporterConfig.getInstance().nlpUseHandlerThread;
        LogUtils2.log("NLPLocator useFakeMainThread: " + useFakeThread, 2);
        return useFakeThread;
    }

    public boolean isNlpEnabled() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "dc6983fb53b29ba69e76c1ae5019d24d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "dc6983fb53b29ba69e76c1ae5019d24d");
        }
        boolean isNlpStrategyOpenByHorn;
        boolean hasPermission;
        boolean isProviderEnabled;
        SharedPreferences sharedPreferences = LocatePreferences.getPreferences();
        // Missing preferences turn NLP off, but onlyFirstPointStrategy defaults to true below.
        if (sharedPreferences == null) {
            isNlpStrategyOpenByHorn = false;
        } else {
            // The switch defaults to on when the key is absent.
            isNlpStrategyOpenByHorn = sharedPreferences.getBoolean("enable_nlp_default_strategy", true);
        }
        hasPermission = PermissionUtil.hasCoarseOrFinePermission(context);
        isProviderEnabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // A side effect that onLocationChanged relies on: every call re-reads the
        // stop-after-first-fix setting.
        onlyFirstPointStrategy = (sharedPreferences == null) ? true : sharedPreferences.getBoolean("enable_nlp_only_first_point_strategy", true);
        LogUtils2.log("NLPLocator isHornOpen: " + isNlpStrategyOpenByHorn + " isProviderEnabled: " + isProviderEnabled + " isHornOnlyFirstPointOpen: " + onlyFirstPointStrategy, 1);
        // NLP counts as enabled only when the switch, coarse or fine permission and the network
        // provider are all on.
        return isNlpStrategyOpenByHorn && hasPermission && isProviderEnabled;
    }

    private Location createDefaultLocation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a7e4ea8bc98577f8322745cf758aa3f", 4611686018427387904L)) {
            return (Location) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a7e4ea8bc98577f8322745cf758aa3f");
        }
        // The extras carry step 1 and type 6, the same values onLocationChanged writes into real
        // fixes.
        Location defaultLocation = new Location("nlpdefault");
        Bundle b = new Bundle();
        b.putInt("step", 1);
        b.putInt("type", 6);
        defaultLocation.setExtras(b);
        return defaultLocation;
    }

    /** The reverse-geocoded POI in the extras ("id", "name", "typeCode") as JSON; "" without an id. */
    private String getPoiInfo(Bundle extras) {
        if (extras == null || TextUtils.isEmpty(extras.getString("id"))) {
            return "";
        }
        // JSONObject.put throws the checked JSONException, which this catch turns into "".
        try {
            JSONObject poi = new JSONObject();
            poi.put("id", extras.getString("id"));
            // A missing name or typeCode is written as "" so the JSON always has all three keys.
            poi.put("name", extras.getString("name", ""));
            poi.put("typeCode", extras.getString("typeCode", ""));
            return poi.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
