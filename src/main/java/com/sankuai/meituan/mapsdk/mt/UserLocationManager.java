/*
 * Drives the map's user-location marker by pushing style settings and each incoming fix to the
 * native engine, and it relays fixes to a registered callback on the main thread. Sensor work runs
 * only while the manager is enabled and the location type is 4, 5 or 6. The locating flag keeps
 * start and stop from being issued twice. resume, pause and destroy tie that work to the owner's
 * lifecycle.
 */
package com.sankuai.meituan.mapsdk.mt;

import android.animation.Animator;
import android.content.Context;
import android.location.Location;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapsdk.api.model.animation.AnimatorFactory;
import com.sankuai.meituan.mapsdk.mapcore.report.ReportManager;
import com.sankuai.meituan.mapsdk.mapcore.utils.LatLngChecker;
import com.sankuai.meituan.mapsdk.mapcore.utils.MainThreadExecutor;
import com.sankuai.meituan.mapsdk.maps.business.LocationSensorListener;
import com.sankuai.meituan.mapsdk.maps.business.LocationSensorManager;
import com.sankuai.meituan.mapsdk.maps.interfaces.LocationCallbacks;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.MapLocation;
import com.sankuai.meituan.mapsdk.maps.model.MyLocationStyle;
import com.sankuai.meituan.mapsdk.maps.model.animation.Animation;
import com.sankuai.meituan.mapsdk.maps.model.animation.FrameAnimation;
import com.sankuai.meituan.mapsdk.mt.engine.INativeEngine;

/**
 * 用户位置管理器
 */
public final class UserLocationManager implements LocationCallbacks.MapLocationListener, LocationSensorListener {

    static {
        Paladin.record(-9195070369171732762L);
    }

    /**
     * Latest fix, replaced on every non-null MapLocation update; the main-thread callback reads it
     * when it runs, not when it was posted.
     */
    public MapLocation mapLocation;
    /**
     * Set only by the Location overload of onLocationChanged, so it stays null when fixes arrive
     * only as MapLocation.
     */
    public Location location;
    public LocationCallbacks.LocationCallback locationCallback;

    public Context context;
    public INativeEngine nativeEngine;
    public String mapId;
    public LocationSensorManager locationBusiness;

    /**
     * Starts as MyLocationStyle's default type and then follows each style passed to
     * setLocationStyle; it decides whether sensor work may run.
     */
    public int locationType;
    public Animator animator;
    public boolean enabled = false;
    public MyLocationStyle locationStyle;
    public boolean locating = false;

    public UserLocationManager(Context context, INativeEngine nativeEngine, String mapId) {
        this.context = context;
        this.nativeEngine = nativeEngine;
        this.mapId = mapId;
        MyLocationStyle defaultConfig = new MyLocationStyle();
        this.locationType = defaultConfig.getMyLocationType();
        // The sensor manager gets the application context and reports back to this object through
        // LocationSensorListener.
        this.locationBusiness = new LocationSensorManager(context.getApplicationContext(), defaultConfig.getBid(), this);
    }

    private void startLocating() {
        // All three conditions must hold. For example, enabling while the type is 1 starts nothing
        // until a style with type 5 arrives.
        if (enabled && isTrackingType(locationType) && !locating) {
            locationBusiness.start();
            locating = true;
        }
    }

    private void stopLocating() {
        // The flag lets stop reach the sensor manager only after a matching start.
        if (locating) {
            locationBusiness.stop();
            locating = false;
        }
    }

    public void resume() {
        startLocating();
    }

    public void pause() {
        stopLocating();
    }

    public void destroy() {
        stopLocating();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        locationCallback = null;
    }

    public void setLocationEnabled(boolean enabled) {
        this.enabled = enabled;
        nativeEngine.setLocationEnabled(enabled);
        if (enabled) {
            startLocating();
        } else {
            stopLocating();
        }
    }

    private boolean isEnabled() {
        return enabled;
    }

    public void setLocationStyle(MyLocationStyle myLocationStyle) {
        // A null style leaves the previous style, type and engine settings untouched.
        if (myLocationStyle == null) {
            return;
        }
        this.locationStyle = myLocationStyle;

        this.locationType = myLocationStyle.getMyLocationType();

        nativeEngine.setLocationVisible(myLocationStyle.isMyLocationShowing());
        // While a frame animation runs, its animator supplies the icon through PictorialIcon, so
        // the static icon is pushed only when there is no animation.
        boolean hasAnimation = applyAnimation(myLocationStyle);
        if (!hasAnimation) {
            nativeEngine.setLocationIcon(myLocationStyle.getMyLocationIcon());
        }
        nativeEngine.setLocationIconAnchor(myLocationStyle.getAnchorU(), myLocationStyle.getAnchorV());
        nativeEngine.setLocationZIndex(myLocationStyle.getZIndex());
        nativeEngine.setLocationType(myLocationStyle.getMyLocationType());
        // 独立渲染模式
        nativeEngine.setLocationIconIgnorePlacement(myLocationStyle.isIconIgnorePlacement());
        // 精度圈
        nativeEngine.setLocationAccuracyVisible(myLocationStyle.isCircleShow());
        nativeEngine.setLocationAccuracyFillColor(myLocationStyle.getRadiusFillColor());
        nativeEngine.setLocationAccuracyBorderColor(myLocationStyle.getStrokeColor());
        nativeEngine.setLocationAccuracyBorderWidth(myLocationStyle.getStrokeWidth());
        nativeEngine.setLocationAccuracyRadiusCeiling(myLocationStyle.getRadiusCeiling());

        // startLocating still checks enabled, so a tracking style alone does not start sensors on
        // a disabled manager.
        if (isTrackingType(locationType)) {
            startLocating();
        } else {
            stopLocating();
        }
    }


    /**
     * Any earlier animator is cancelled in both branches, so only the newest style's animation
     * runs. Returns true whenever the style has a FrameAnimation with frame icons.
     */
    private boolean applyAnimation(final MyLocationStyle style) {
        Animation animation = style.getAnimation();
        if(animation instanceof FrameAnimation && ((FrameAnimation) animation).getFrameIcons() != null) {
            if(animator != null) {
                animator.cancel();
                animator = null;
            }
            animator = AnimatorFactory.create(new PictorialIcon(this), animation);
            if(animator != null) {
                animator.start();
            }
            return true;
        } else {
            if(animator != null) {
                animator.cancel();
                animator = null;
            }
            return false;
        }
    }

    private MyLocationStyle getLocationStyle() {
        return locationStyle;
    }


    @Override
    public void onLocationChanged(final MapLocation location) {
        if (location == null) {
            return;
        }
        mapLocation = location;
        final LatLng userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        nativeEngine.setLocationLatLng(userLatLng);
        nativeEngine.setLocationAccuracyRadius(location.getAccuracy());

        // For types other than 4, 5 and 6 this class keeps the sensor manager stopped, so the
        // heading comes from the fix's bearing instead.
        if (!isTrackingType(locationType)) {
            onCompassChanged(location.getBearing());
        }

        // Only reports invalid coordinates; the fix has already been passed to the engine either
        // way.
        checkLatLng(userLatLng);

        // The callback is checked when the task runs, so a destroy that lands before it suppresses
        // the callback.
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (locationCallback == null) {
                    return;
                }
                // Listeners that accept MapLocation get the wrapped fix, while plain callbacks get
                // the raw Location last stored by the other overload.
                if (locationCallback instanceof LocationCallbacks.MapLocationListener) {
                    ((LocationCallbacks.MapLocationListener) locationCallback).onLocationChanged(mapLocation);
                } else {
                    locationCallback.onLocationChanged(UserLocationManager.this.location);
                }
            }
        });
    }

    private void checkLatLng(LatLng userLatLng) {
        if (!LatLngChecker.isInvalid(userLatLng)) {
            return;
        }
        // Sends an exception report carrying the map id and the invalid coordinates.
        ReportManager.report(
                5,
                context,
                23,
                mapId,
                "MTUserLocation#checkUserLatLng",
                4001,
                "User location invalid, is " + userLatLng,
                "MTMapAndroidInteractiveExceptionStatus",
                1.0f);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location == null) {
            return;
        }
        this.location = location;
        // The raw fix is stored before delegating so that the MapLocation path can hand it to
        // plain callbacks.
        onLocationChanged(toMapLocation(location));
    }


    @Override
    public void onCompassChanged(float angle) {
        nativeEngine.setUserHeading(angle);
    }

    @Override
    public void onCompassAccuracyChange(int accuracy) {

    }

    private void setLocationCallback(LocationCallbacks.LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    private Location currentLocation() {
        return location;
    }

    private MapLocation currentMapLocation() {
        return mapLocation;
    }

    private static MapLocation toMapLocation(final Location location) {
        if(location == null) {
            return null;
        }
        return new MapLocationAdapter(location);
    }

    // 定位类型 4、5、6 需要方向传感器
    private boolean isTrackingType(int mode) {
        return mode == 4 ||
                mode == 5 ||
                mode == 6;
    }



}
