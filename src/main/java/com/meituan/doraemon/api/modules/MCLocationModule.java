/*
 * Exposes location functions to a JavaScript container under the module name "MCLBSModule". Every
 * call first asks the context for fine and coarse location permission, then is routed by method
 * key. The start and stop calls set the volatile flags that onLocationChange listeners read, and a
 * lifecycle listener keeps pageForeground current so that foreground-only updates are refused
 * while the page is paused. getLocation and getCityInfo are one-shot lookups whose listeners build
 * result maps through getResult and getCityResult.
 */
package com.meituan.doraemon.api.modules;

import android.Manifest;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.locate.AddressResult;
import com.meituan.android.common.locate.GeoCoder;
import com.meituan.android.common.locate.GeoCoderImplRetrofit;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IContainerLifecycleEventListener;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.location.ILocationListener;
import com.meituan.doraemon.api.location.MCLocationManager;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.modules.inject.IInjectGetLocation;
import com.meituan.doraemon.api.permission.IPermissionCallback;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.doraemon.sdk.MCEnviroment;

public class MCLocationModule extends MCBaseModule {

    static {
        b.a("410da17437b319bf2cb25f45059ef584");
    }

    /**
     * Set by startLocationUpdate and cleared by the background start and by stop. While true,
     * location changes that arrive when pageForeground is false are answered with a context error
     * instead of an event.
     */
    private volatile boolean isForegroundEnable;
    /**
     * Starts false and only becomes true on onHostResume, so foreground-only updates are refused
     * until the container reports a resume.
     */
    private volatile boolean pageForeground;
    /**
     * Gate for onLocationChange. Stop sets it to false, but offLocationChange leaves it alone, so
     * a listener can be registered again without another start call.
     */
    private volatile boolean isStart;

    private String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private IContainerLifecycleEventListener lifecycleEventListener;

    /**
     * Registers the lifecycle listener at construction, so pause, resume and destroy are tracked
     * before any API call.
     */
    public MCLocationModule(MCContext MCContext) {
        super(MCContext);
        isForegroundEnable = false;
        pageForeground = false;
        isStart = false;
        addPageChange();
    }

    /**
     * Every method key, including stop and off, goes through the same "getLocation" permission
     * request. The actual work runs only from onGranted; a denial passes its code and message
     * straight to the callback.
     */
    @Override
    public void invoke(@NonNull final String methodKey, final IModuleMethodArgumentMap argMap, final IModuleResultCallback callback) {
        getMCContext().requestAPIPermissons("getLocation", permissions, new IPermissionCallback() {
            @Override
            public void onGranted(String group) {
                assignAPI(methodKey, argMap, callback);
            }

            @Override
            public void onDenied(int errorCode, String message) {
                callback.fail(errorCode, message);
            }
        });
    }

    /**
     * Unknown keys report a missing-function error and are also logged with the module name.
     */
    private void assignAPI(@NonNull String methodKey, IModuleMethodArgumentMap argMap, IModuleResultCallback callback){
        switch (methodKey) {
            case "startLocationUpdate":
                startLocationUpdate(callback);
                break;
            case "startLocationUpdateBackground":
                startLocationUpdateBackground(callback);
                break;
            case "stopLocationUpdate":
                stopLocationUpdate(callback);
                break;
            case "onLocationChange":
                onLocationChange(argMap, callback);
                break;
            case "offLocationChange":
                offLocationChange(callback);
                break;
            case "getLocation":
                getLocation(argMap, callback);
                break;
            case "getCityInfo":
                getCityInfo(argMap, callback);
                break;
            default:
                ErrorCodeMsg.notExistFunctionCallBack(methodKey, callback);
                MCLog.codeLog(getModuleName(), "MethodKey:" + methodKey);
                break;
        }
    }

    /**
     * Synchronized with the other start and stop methods so the two flags change together.
     * onHostDestroy's stop call takes the same lock.
     */
    private synchronized void startLocationUpdate(IModuleResultCallback callback) {
        isForegroundEnable = true;
        isStart = true;
        // Uses the single cached listener instance, so calling this repeatedly never creates a
        // second listener object.
        addPageChange();
        ErrorCodeMsg.defSuccessCallBack(callback);
    }

    private synchronized void startLocationUpdateBackground(IModuleResultCallback callback) {
        isForegroundEnable = false;
        isStart = true;
        addPageChange();
        ErrorCodeMsg.defSuccessCallBack(callback);
    }

    /**
     * Listeners are keyed by mini-app id, so this removes the listener that onLocationChange
     * registered for this app.
     */
    private synchronized void stopLocationUpdate(IModuleResultCallback callback) {
        isForegroundEnable = false;
        isStart = false;
        MCLocationManager.getInstance().unRegisterListener(getMiniAppEvn().getMiniAppId());
        ErrorCodeMsg.defSuccessCallBack(callback);
    }

    /**
     * The registered listener calls success on the same callback for every location change, not
     * just once, and also emits each fix to JS as an event.
     */
    private void onLocationChange(final IModuleMethodArgumentMap argMap, final IModuleResultCallback callback) {
        if (callback == null) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        if (!isStart) {
            callback.fail(-1, "请先调用startLocationUpdate/startLocationUpdateBackground");
            return;
        }

        MCLocationManager.getInstance().registerListener(getMiniAppEvn().getMiniAppId(), new ILocationListener() {
            @Override
            public void onChange(Location location) {
                // Only a foreground-mode start with a paused page is rejected. After
                // startLocationUpdateBackground the flag is false, so changes pass through
                // regardless of page state.
                if (isForegroundEnable && !pageForeground) {
                    ErrorCodeMsg.contextErrorCallBack(callback);
                    return;
                }
                // The type is read again on each change, so the argMap given at registration
                // decides the coordinate system for every later event.
                String type = "gcj02";
                if (argMap != null && argMap.hasKey("type")) {
                    type = argMap.getString("type");
                }
                getMCContext().<IModuleMethodArgumentMap>emitEventMessageToJS("MCLBSModule.onLocationChange", getResult(type,location));
                ErrorCodeMsg.defSuccessCallBack(callback);
            }
        });
    }

    private void offLocationChange(IModuleResultCallback callback) {
        MCLocationManager.getInstance().unRegisterListener(getMiniAppEvn().getMiniAppId());
        ErrorCodeMsg.defSuccessCallBack(callback);
    }

    /**
     * The timeout argument is in seconds and becomes milliseconds; for example 5 becomes 5000. The
     * value -1, which is also the default, is passed through unchanged.
     */
    private void getLocation(IModuleMethodArgumentMap argMap, final IModuleResultCallback callback) {
        int timeout = -1;
        boolean cache = false;
        String type = "gcj02";

        if (argMap != null) {
            if (argMap.hasKey("timeout")) {
                timeout = argMap.getInt("timeout");
                if (timeout != -1) {
                    timeout = timeout * 1000;
                }
            }
            if (argMap.hasKey("cache")) {
                cache = argMap.getBoolean("cache");
            }
            if (argMap.hasKey("type")) {
                type = argMap.getString("type");
            }
        }

        final String finalType = type;

        ILocationListener locationListener = new ILocationListener() {
            @Override
            public void onChange(Location location) {
                if (location == null) {
                    ErrorCodeMsg.errorCallBack(3300, callback);
                    return;
                }
                callback.success(getResult(finalType,location));
            }
        };

        // An injected provider, when one is set in the environment, replaces the location manager
        // completely and receives the type as well as the timeout and cache values.
        if (MCEnviroment.getInjectGetLocation() != null) {
            IInjectGetLocation.GetLocationParams params = new IInjectGetLocation.GetLocationParams(type, timeout, cache);
            MCEnviroment.getInjectGetLocation().getLocation(params, locationListener);
        } else {
            MCLocationManager.getInstance().startLocation(cache, timeout, locationListener);
        }
    }

    /**
     * Defaults to the "mt" city id type. Any other cityIdType value reads the "cityid_dp" extra
     * instead. Timeout and cache are handled the same way as in getLocation.
     */
    private void getCityInfo(IModuleMethodArgumentMap argMap, final IModuleResultCallback callback) {
        int timeout = -1;
        boolean cache = false;
        String type = "mt";
        if (argMap != null) {
            if (argMap.hasKey("timeout")) {
                timeout = argMap.getInt("timeout");
                if (timeout != -1) {
                    timeout = timeout * 1000;
                }
            }
            if (argMap.hasKey("cache")) {
                cache = argMap.getBoolean("cache");
            }
            if (argMap.hasKey("cityIdType")) {
                type = argMap.getString("cityIdType");
            }
        }
        final String finalCityType = type;
        MCLocationManager.getInstance().startLocation(type, cache, timeout, new ILocationListener() {
            @Override
            public void onChange(final Location location) {
                if (location == null) {
                    ErrorCodeMsg.errorCallBack(3300, callback);
                    return;
                }
                final Bundle args = location.getExtras();
                // Both the city id and the address names come from the extras, so a fix without
                // extras is reported as error 3300.
                if (args == null) {
                    ErrorCodeMsg.errorCallBack(3300, callback);
                    return;
                }
                long cityid;
                if ("mt".equals(finalCityType)) {
                    // 城市ID：cityid_mt
                    cityid = args.getLong("cityid_mt");
                } else {
                    // 城市ID：cityid_dp
                    cityid = args.getLong("cityid_dp");
                }
                // Only a stored value of -1 starts the reverse geocoding path. Any other value,
                // including 0, is returned as it is.
                if (cityid == -1) {
                    // 定位结果无城市ID时通过逆地理编码获取
                    MCThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            // If geocoding throws or returns a nonzero error code, cityId stays -1
                            // and success is still reported. The address fields then come from the
                            // original location extras.
                            GeoCoder mGeoCoder = new GeoCoderImplRetrofit();
                            int cityId = -1;
                            try {
                                AddressResult addressResult = mGeoCoder.getAddress(location);
                                if (addressResult != null && addressResult.getErrorCode() == 0) {
                                    cityId = addressResult.getCityId();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            callback.success(getCityResult(cityId, finalCityType, args));
                        }
                    });
                } else {
                    callback.success(getCityResult(cityid, finalCityType, args));
                }
            }
        });
    }

    /**
     * Narrows the long id to an int for the map. The five name fields are copied from the extras
     * under renamed keys, such as "province" to "provinceName".
     */
    private IModuleMethodArgumentMap getCityResult(long cityid, String cityidType, Bundle args) {
        int cityId = (int) cityid;
        IModuleMethodArgumentMap result = getModuleArgumentFactory().createMethodArgumentMapInstance();
        result.putInt("cityId", cityId);
        result.putString("cityIdType", cityidType);
        result.putString("provinceName", args.getString("province"));
        result.putString("cityName", args.getString("city"));
        result.putString("districtName", args.getString("district"));
        result.putString("detail", args.getString("detail"));
        result.putString("countryName", args.getString("country"));
        return result;
    }

    private IModuleMethodArgumentMap getResult(String type, Location location) {
        IModuleMethodArgumentMap paramMap;
        // The comparison is exact, so only "gcj02" or "GCJ02" use the platform coordinates. Any
        // other value, such as "wgs84" or "Gcj02", reads the "gpslat" and "gpslng" extras, and a
        // fix with no extras then gives latitude and longitude of 0.
        boolean isWgs = !(TextUtils.equals(type, "GCJ02") || TextUtils.equals(type, "gcj02"));
        double latitude = 0;
        double longitude = 0;
        if (isWgs) {
            Bundle extras = location.getExtras();
            if (extras != null) {
                latitude = extras.getDouble("gpslat");
                longitude = extras.getDouble("gpslng");
            }
        } else {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        paramMap = getModuleArgumentFactory().createMethodArgumentMapInstance();
        double speed = location.getSpeed();
        double accuracy = location.getAccuracy();
        double altitude = location.getAltitude();
        double verticalAccuracy = 0;
        // getVerticalAccuracyMeters exists only from API 26 (Android O), so older devices report
        // 0.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            verticalAccuracy = location.getVerticalAccuracyMeters();
        }
        // Uses the same getAccuracy value as "accuracy", so the two fields are always equal.
        double horizontalAccuracy = location.getAccuracy();
        paramMap.putDouble("latitude", latitude);
        paramMap.putDouble("longitude", longitude);
        paramMap.putDouble("speed", speed);
        paramMap.putDouble("accuracy", accuracy);
        paramMap.putDouble("altitude", altitude);
        paramMap.putDouble("verticalAccuracy", verticalAccuracy);
        paramMap.putDouble("horizontalAccuracy", horizontalAccuracy);
        return paramMap;
    }

    @NonNull
    @Override
    public String getModuleName() {
        return "MCLBSModule";
    }

    @Override
    public int getScheduleMode() {
        return 1;
    }

    /**
     * The listener is created lazily and cached in the field, so this method and onHostDestroy's
     * removal always work with the same instance.
     */
    private void addPageChange() {
        if (lifecycleEventListener == null) {
            lifecycleEventListener = new IContainerLifecycleEventListener() {
                @Override
                public void onHostResume() {
                    pageForeground = true;
                }

                @Override
                public void onHostPause() {
                    pageForeground = false;
                }

                @Override
                public void onHostDestroy() {
                    // Stops updates only when the location manager reports it is initialized. The
                    // listener then removes itself from the context either way.
                    if (MCLocationManager.isInit()) {
                        stopLocationUpdate(null);
                    }
                    getMCContext().removeLifecycleEventListener(lifecycleEventListener);
                }

                @Override
                public void onHostCreate() {

                }
            };
        }
        getMCContext().addLifecycleEventListener(lifecycleEventListener);
    }
}
