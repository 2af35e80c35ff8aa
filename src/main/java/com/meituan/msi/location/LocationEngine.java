/*
 * Wraps the location SDK behind one callback interface. The constructor builds a single request
 * and listener from the config. requestLocation registers them, as a one-shot update in normal
 * mode or as continuous updates otherwise. Each fix delivered to the listener goes through
 * handleLocation, which converts it with the caller's token and reports it to LocationCallback
 * with a status code. The started flag is shared by requestLocation, stop and handleLocation: in
 * normal mode the first non-null fix stops updates, and stop does nothing until a request has
 * succeeded.
 */
package com.meituan.msi.location;

import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.msi.api.location.MsiLocation;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.provider.LocationLoaderConfig;
import com.sankuai.meituan.location.api.MTLocation;
import com.sankuai.meituan.location.api.MTLocationListener;
import com.sankuai.meituan.location.api.MTLocationManager;
import com.sankuai.meituan.location.api.MTLocationRequest;

/**
 * 基于定位SDK封装的定位引擎类，提供统一的定位功能接口
 */
public final class LocationEngine {

    /**
     * Set only after the SDK call to register returned normally, and cleared only after removal
     * returned normally, so stop skips work when nothing is registered.
     */
    public boolean started;
    public LocationCallback callback;
    
    /**
     * 定位SDK的核心组件
     */
    public MTLocationManager locationManager;
    public MTLocationRequest locationRequest;
    public MTLocationListener locationListener;
    
    /**
     * 定位配置与当前调用者 token
     */
    public LocationLoaderConfig config;
    /**
     * Token of the latest requestLocation call, passed to the converter with every result; the SDK
     * request itself is keyed by config.token, or by config.defaultToken when that is empty.
     */
    public String token;

    /**
     * 构造方法
     *
     * @param config 定位配置
     * @param callback 定位结果回调
     */
    public LocationEngine(@NonNull LocationLoaderConfig config,
                          @NonNull LocationCallback callback) {
        started = false;
        this.callback = callback;
        this.config = config;
        
        // 初始化定位SDK
        try {
            // Any exception here is only logged and can leave locationManager, locationRequest or
            // locationListener null; a later requestLocation then throws inside its try and is
            // reported as SERVER_ERROR.
            initLocation(config);
            MsiLogger.log("NewLocationEngine initialized for token: " + config.token);
        } catch (Exception e) {
            MsiLogger.log("Failed to initialize NewLocationEngine: " + e.getMessage());
        }
    }

    /**
     * 开始定位
     *
     * @param token 区分定位调用者的 token，转换定位结果时透传
     */
    public final void requestLocation(@NonNull String token) {
        try {
            // Stored before registering so that a result delivered right away is converted with
            // this caller's token.
            this.token = token;
            
            // 根据定位策略选择请求方式
            if (config.loadStrategy == LocationLoaderConfig.LoadStrategy.normal) {
                // 单次定位
                locationManager.requestSingleMTLocationUpdate(locationRequest, locationListener, Looper.getMainLooper());
            } else {
                // 持续定位
                locationManager.requestMTLocationUpdates(locationRequest, locationListener, Looper.getMainLooper());
            }
            
            // Reached only when registration did not throw, so a failed start leaves started false
            // and a later stop returns early.
            started = true;
            MsiLogger.log("Location request started with strategy: " + config.loadStrategy);
        } catch (Exception e) {
            if (callback != null) {
                callback.onLocationResult(
                        MTLocation.LocationStatus.SERVER_ERROR.getValue(),
                        null,
                        "Failed to start location: " + e.getMessage()
                );
            }
        }
    }

    /**
     * 停止定位，移除定位监听
     */
    public final void stop() {
        if (!started) {
            return;
        }
        
        try {
            if (locationManager != null && locationListener != null) {
                // The null checks cover a constructor whose initialization threw partway.
                locationManager.removeMTLocationUpdates(locationListener);
            }
            // Stays true if removal throws, so a later stop tries the removal again.
            started = false;
        } catch (Exception e) {
            MsiLogger.log("Failed to stop location: " + e.getMessage());
        }
    }

    /**
     * 初始化定位SDK
     * @param config 定位配置
     */
    private void initLocation(LocationLoaderConfig config) {
        // 获取定位管理器实例
        locationManager = MTLocationManager.instance();
        
        // 创建定位请求 - 使用token作为业务标识，为空时使用默认值
        locationRequest = new MTLocationRequest(TextUtils.isEmpty(config.token) ? config.defaultToken : config.token);
        
        // 应用定位请求配置（额外信息、时间/距离间隔、超时）
        applyRequestConfig(config);
        
        // 创建定位回调监听器
        createListener();
    }

    /**
     * 应用定位请求配置
     * @param config 定位配置参数
     */
    private void applyRequestConfig(LocationLoaderConfig config) {
        // 需要额外信息
        locationRequest.setNeedExtraInfo(true);
        
        // 设置最小时间间隔
        locationRequest.setMinTimeInterval(config.minTimeInterval);
        
        // 设置最小距离间隔
        locationRequest.setMinDistanceInterval(config.minDistanceInterval);
        
        // The cast narrows the configured timeout to int before it reaches the request.
        locationRequest.setTimeout((int) config.timeout);
    }

    /**
     * 创建定位回调监听器
     */
    private void createListener() {
        // Created once and reused for every registration, so removeMTLocationUpdates in stop
        // unregisters the same object that was registered.
        locationListener = new MTLocationListener() {
            @Override
            public void onMTLocationChanged(MTLocation location) {
                // 处理定位结果
                handleLocation(location);
            }

        };
    }

    /**
     * 通用的定位结果处理方法
     * @param location 基础定位数据
     */
    private void handleLocation(MTLocation location) {
        try {
            if (location != null) {
                // 将MTLocation转换为MsiLocation
                MsiLocation msiLocation = LocationConverter.toMsiLocation(location, config, token);
                
                // 通过回调返回定位结果
                if (callback != null) {
                    // The result reaches the caller before the normal-mode stop below, and that
                    // stop only unregisters while started is true.
                    callback.onLocationResult(
                            MTLocation.LocationStatus.SUCCESS.getValue(),
                            msiLocation,
                            null
                    );
                } else {
                    MsiLogger.log("callback is null, location data lost");
                }
                
                // 处理单次定位逻辑
                if (config.loadStrategy == LocationLoaderConfig.LoadStrategy.normal) {
                    // 对于单次定位，完成后自动停止
                    stop();
                }
            } else {
                // 定位结果为null
                if (callback != null) {
                    // A null fix reports SERVER_ERROR without calling stop, so the registration
                    // stays in place in either mode.
                    callback.onLocationResult(
                            MTLocation.LocationStatus.SERVER_ERROR.getValue(),
                            null,
                            "MTLocation is null"
                    );
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                // Exceptions from conversion or from the callback land here; if onLocationResult
                // itself threw, it is invoked a second time, now with SERVER_ERROR.
                callback.onLocationResult(
                        MTLocation.LocationStatus.SERVER_ERROR.getValue(),
                        null,
                        "Location processing error: " + e.getMessage()
                );
            }
        }
    }
}
