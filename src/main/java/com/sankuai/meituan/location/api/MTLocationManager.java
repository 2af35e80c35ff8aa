/*
 * Routes each public location call to one of two backends, a native-engine manager or a legacy
 * manager, chosen per call from a per-token API switch and a flag saying whether the native
 * library may load. A lazily created singleton holds both backends, and routing first runs init if
 * it has not yet run. Init starts the engine on a worker thread and sets up the legacy side on the
 * caller's thread. Calls that reach the engine before it has loaded are posted to that worker
 * thread, while setters update both backends. Timings kept in static fields are passed along with
 * location fingerprint requests.
 */
package com.sankuai.meituan.location.api;

import android.content.Context;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.location.core.ContextProvider;
import com.sankuai.meituan.location.core.InnerLocateStatusManager;
import com.sankuai.meituan.location.core.InnerMTLocationManager;
import com.sankuai.meituan.location.core.config.APISwitchConfig;
import com.sankuai.meituan.location.core.interfaces.IMTLocationManager;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.thread.WorkThread;
import com.sankuai.meituan.location.core.utils.Reflect;
import com.sankuai.meituan.location.old.OldMTLocationManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MTLocationManager {

    //单例
    public static volatile MTLocationManager instance;
    /**
     * 用于存储所有团队通用的 token
     */
    public static final String COMMON_API_TOKEN = "commonAPI";

    //总体异步初始化状态
    public static AtomicBoolean inited = new AtomicBoolean(false);

    //instance() 耗时
    public static volatile long instanceTime = 0;

    /**
     * Overwritten on every instance() call, not only the first one.
     */
    public static volatile long instanceStartTime = 0;

    //init耗时
    public static volatile long initStart = 0;
    /**
     * initOldEnd is written on the caller's thread at the end of init(); initNewEnd is written on
     * the worker thread, so it can still be 0 or later than initOldEnd when read.
     */
    public static volatile long initOldEnd = 0;
    public static volatile long initNewEnd = 0;

    //getLM()耗时
    public static volatile long getLMStart = 0;
    /**
     * Overwritten by every routed call, so these hold the timings of the most recent routing.
     */
    public static volatile long getLMEnd = 0;

    //内核/旧代码 双分支
    public IMTLocationManager innerLocationManager;
    /**
     * Both backends are singletons fetched in the constructor; public methods pick between them
     * per call.
     */
    public IMTLocationManager oldLocationManager;

    /**
     * Stays null until init() runs.
     */
    public Context context;
    // so 是否能被加载
    public boolean canLoadSo = false;

    public MTLocationManager() {
        // init dependencies
        innerLocationManager = InnerMTLocationManager.instance();
        oldLocationManager = OldMTLocationManager.instance();
    }

    /**
     * Selects the backend for one call: the engine backend only when both canLoadSo and the
     * token's new-API switch are true, otherwise legacy. For example, canLoadSo true and isNewApi
     * false gives the legacy backend. The literal test token always gets the engine backend.
     */
    private IMTLocationManager locationManager(String token, String methodName) {

        //开始时间
        getLMStart = System.currentTimeMillis();

        // Class lock, the same one instance() uses; it guarantees that lazy init runs once even
        // when several callers arrive before init().
        synchronized (MTLocationManager.class) {
            if (!inited.get()) {
                // Before any init() the context field is null, so the global context provider
                // supplies one.
                init(context != null ? context : ContextProvider.getContext());
            }
        }
        // Read again on every call, so a change in the config takes effect on the next routed
        // call.
        canLoadSo = APISwitchConfig.getInstance().canLoadSo();

        boolean isNewApi = APISwitchConfig.getInstance().isNewApi(token);
        LocateLog.log(4, "MTLocationManager::" + methodName + " isNewApi=" + isNewApi
          + (canLoadSo ? "" : " but canLoadSo = " + canLoadSo));
        IMTLocationManager mtLocationManager = (canLoadSo && isNewApi ? innerLocationManager : oldLocationManager);

        //结束时间
        getLMEnd = System.currentTimeMillis();

        //测试用
        if (TextUtils.equals("CXXLocateTime", token)) {
            // This comes after the end timestamp, so test calls are still timed.
            return innerLocationManager;
        }

        return mtLocationManager;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Lazy singleton using double-checked locking.
     */
    public static MTLocationManager instance() {

        instanceStartTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (MTLocationManager.class) {
                if (instance == null) {
                    instance = new MTLocationManager();
                }
            }
        }

        // Measures only this call, which is close to zero once the instance exists.
        instanceTime = System.currentTimeMillis() - instanceStartTime;

        return instance;
    }

    /**
     * No-op after the first success. inited turns true as soon as legacy init returns, possibly
     * before the posted engine init has run.
     */
    public final synchronized void init(@NonNull final Context context) {
        if (inited.get()) {
            return;
        }
        initStart = System.currentTimeMillis();

        // A null argument falls back to the provider context despite the annotation.
        this.context = context != null ? context : ContextProvider.getContext();

        //初始化内核部分
        final MTLocationManager manager = this;
        WorkThread.getInstance().post(
          () -> {
              manager.innerLocationManager.init(manager.context);
              initNewEnd = System.currentTimeMillis();
          }
        );

        //初始化老代码部分
        oldLocationManager.init(this.context);

        inited.set(true);

        initOldEnd = System.currentTimeMillis();
    }

    /**
     * Passed straight to both backends without checking whether the engine has loaded.
     */
    public final void setAuthKey(@NonNull String secretKey) {
        if (null != innerLocationManager) {
            innerLocationManager.setAuthKey(secretKey);
        }
        if (null != oldLocationManager) {
            oldLocationManager.setAuthKey(secretKey);
        }
    }

    /**
     * Updates the engine now if it has loaded, otherwise defers the update to the worker thread;
     * the legacy backend is always updated inline.
     */
    public final void setUUID(@NonNull LocationConstants.CHANNEL channel, @NonNull String uuid) {
        final MTLocationManager manager = this;
        // 引擎未加载时放到工作线程中执行
        if (InnerMTLocationManager.engineLoaded()) {
            innerLocationManager.setUUID(channel, uuid);
        } else {
            WorkThread.getInstance().post(
              () -> {
                  manager.innerLocationManager.setUUID(channel, uuid);
              }
            );
        }
        oldLocationManager.setUUID(channel, uuid);
    }

    public final void setUserId(@NonNull LocationConstants.CHANNEL channel, @NonNull String userId) {
        final MTLocationManager manager = this;
        // 引擎未加载时放到工作线程中执行
        if (InnerMTLocationManager.engineLoaded()) {
            innerLocationManager.setUserID(channel, userId);
        } else {
            WorkThread.getInstance().post(
              () -> {
                  manager.innerLocationManager.setUserID(channel, userId);
              }
            );
        }
        oldLocationManager.setUserID(channel, userId);
    }

    /**
     * Same deferral pattern as setUUID, applied to the language setting.
     */
    public final void setLanguage(final String language) {
        // 引擎未加载时放到工作线程中执行
        if (InnerMTLocationManager.engineLoaded()) {
            innerLocationManager.setLanguage(language);
        } else {
            WorkThread.getInstance().post(
              () -> {
                  innerLocationManager.setLanguage(language);
              }
            );
        }
        oldLocationManager.setLanguage(language);
    }

    /**
     * An empty token throws. Routing still runs, which can trigger init, but an unloaded engine
     * forces the legacy backend so this synchronous read never waits for it.
     */
    public final MTLocation getMTLocation(@NonNull String privacyToken) {
        if (TextUtils.isEmpty(privacyToken)) {
            throw new RuntimeException("隐私 Token 不可以传空！");
        }

        IMTLocationManager manager = locationManager(privacyToken, "getMTLocation");

        return (!InnerMTLocationManager.engineLoaded() ? oldLocationManager : manager)
                .getMTLocation(privacyToken);
    }

    /**
     * Same token check and fallback to legacy as getMTLocation.
     */
    public final MTLocation getLastMTorSystemLocation(@NonNull String privacyToken) {
        if (TextUtils.isEmpty(privacyToken)) {
            throw new RuntimeException("隐私 Token 不可以传空！");
        }

        IMTLocationManager manager = locationManager(privacyToken, "getLastMTorSystemLocation");

        return (!InnerMTLocationManager.engineLoaded() ? oldLocationManager : manager)
                .getLastMTorSystemLocation(privacyToken);
    }

    /**
     * A null request returns silently while an empty token throws; the looper is passed through
     * unchanged.
     */
    public final void requestSingleMTLocationUpdate(@NonNull MTLocationRequest request,
                                              @NonNull MTLocationListener listener,
                                              Looper looper) {
        if (request == null) {
            return;
        }

        if (TextUtils.isEmpty(request.getPrivacyToken())) {
            throw new RuntimeException("隐私 Token 不可以传空！");
        }

        IMTLocationManager manager = locationManager(request.getPrivacyToken(), "requestSingleMTLocationUpdate");

        //测试用 token 替换为固定的隐私 token
        if (TextUtils.equals("CXXLocateTime", request.getPrivacyToken())) {
            try {
                // Uses reflection to overwrite the request's privacyToken field with a fixed
                // token. On failure it logs at level 6 and continues with the test token.
                Reflect.setObjProperty(request, "privacyToken", "pt-c140c5921e4d3392");
            } catch (Exception e) {
                LocateLog.log(6, "替换 privacyToken 出错:" + e.getLocalizedMessage(), true);
            }
        }
        //内核引擎未加载时放到工作线程中执行
        if (manager instanceof InnerMTLocationManager && !InnerMTLocationManager.engineLoaded()) {
            WorkThread.getInstance().post(
              () -> {
                  manager.requestSingleMTLocationUpdate(request, listener, looper);
              }
            );
        } else {
            manager.requestSingleMTLocationUpdate(request, listener, looper);
        }
    }

    /**
     * Same flow as the single request, without the test-token substitution.
     */
    public final void requestMTLocationUpdates(@NonNull MTLocationRequest request,
                                         @NonNull MTLocationListener listener,
                                         Looper looper) {
        if (request == null) {
            return;
        }

        if (TextUtils.isEmpty(request.getPrivacyToken())) {
            throw new RuntimeException("隐私 Token 不可以传空！");
        }

        IMTLocationManager manager = locationManager(request.getPrivacyToken(), "requestMTLocationUpdates");

        //内核引擎未加载时放到工作线程中执行
        if (manager instanceof InnerMTLocationManager && !InnerMTLocationManager.engineLoaded()) {
            WorkThread.getInstance().post(
              () -> {
                  manager.requestMTLocationUpdates(request, listener, looper);
              }
            );
        } else {
            manager.requestMTLocationUpdates(request, listener, looper);
        }
    }

    /**
     * Removes the listener from both backends whichever one registered it; the engine removal is
     * deferred while the engine is unloaded.
     */
    public final void removeMTLocationUpdates(@NonNull MTLocationListener listener) {
        // 引擎未加载时放到工作线程中执行
        final MTLocationManager manager = this;
        if (InnerMTLocationManager.engineLoaded()) {
            innerLocationManager.removeMTLocationUpdates(listener);
        } else {
            WorkThread.getInstance().post(
              () -> {
                  manager.innerLocationManager.removeMTLocationUpdates(listener);
              }
            );
        }
        oldLocationManager.removeMTLocationUpdates(listener);
    }

    /**
     * Builds diagnostic options only when anti-cheating info is not requested; in that case the
     * backend gets an empty map.
     */
    public final String locationFingerprint(@NonNull String privacyToken, boolean isNeedAntiCheatingInfo) {

        long bizGetStart = System.currentTimeMillis();
        Map<String, String> map = new HashMap<>();

        if (TextUtils.isEmpty(privacyToken)) {
            throw new RuntimeException("隐私 Token 不可以传空！");
        }

        // These values are captured before routing, so getLMStart and the init timings recorded
        // below come after bizGetStart.
        if (!isNeedAntiCheatingInfo) {
            map.put("token", privacyToken);
            map.put("instanceStart", String.valueOf(instanceStartTime));
            map.put("initMTLM", String.valueOf(inited.get()));
            map.put("instanceTime", String.valueOf(instanceTime));
            map.put("bizGetStart", String.valueOf(bizGetStart));
            map.put("soLoaded", String.valueOf(InnerMTLocationManager.engineLoaded()));
        }
        IMTLocationManager manager = locationManager(privacyToken, "locationFingerprint");

        // An unloaded engine forces the legacy backend, as in getMTLocation.
        manager = InnerMTLocationManager.engineLoaded() ? manager : oldLocationManager;

        if (!isNeedAntiCheatingInfo) {
            map.put("getLMStart", String.valueOf(getLMStart));
            map.put("getLMEnd", String.valueOf(getLMEnd));
            map.put("initStart", String.valueOf(initStart));
            map.put("initNewEnd", String.valueOf(initNewEnd));
            map.put("initOldEnd", String.valueOf(initOldEnd));
            map.put("soLoadedTime", String.valueOf(InnerMTLocationManager.soLoadTime()));
            // preCallFun is the last timestamp taken before handing off to the backend.
            map.put("preCallFun", String.valueOf(System.currentTimeMillis()));
        }

        return manager.locationFingerprint(privacyToken, isNeedAntiCheatingInfo, map);
    }

    private String locationFingerprint(@NonNull String privacyToken,
                                       boolean isNeedAntiCheatingInfo,
                                       Map<String, String> options) {
        return null;
    }

    /**
     * Uses the shared common token, so one switch covers all callers.
     */
    public final Coordinate coordinateConvert(double rawLat, double rawLng, @NonNull MTLocation.CoordinateType to) {
        IMTLocationManager manager = locationManager(MTLocationManager.COMMON_API_TOKEN, "coordinateConvert");

        manager = InnerMTLocationManager.engineLoaded() ? manager : oldLocationManager;

        return manager.coordinateConvert(rawLat, rawLng, to);
    }

    /**
     * Routed the same way as coordinateConvert and returns the backend's result as a long.
     */
    public final long distance(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        IMTLocationManager manager = locationManager(MTLocationManager.COMMON_API_TOKEN, "distance");

        manager = InnerMTLocationManager.engineLoaded() ? manager : oldLocationManager;

        return manager.distance(startLatitude, startLongitude, endLatitude, endLongitude);
    }

    /**
     * Goes straight to the status manager, with no routing and no lazy init.
     */
    public final void addMTLocationStatusListener(MTLocationStatusListener listener) {
        InnerLocateStatusManager.getInstance().addMTLocationStatusListener(listener);
    }

    public final void removeMTLocationStatusListener(MTLocationStatusListener listener) {
        InnerLocateStatusManager.getInstance().removeMTLocationStatusListener(listener);
    }
}
