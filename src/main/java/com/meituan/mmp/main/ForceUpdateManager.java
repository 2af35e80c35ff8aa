/*
 * Decides whether a mini-program at a given business version must be force-updated, by asking a
 * ForceUpdateHandler looked up through ServiceLoader by appId. A lazily created singleton keeps a
 * concurrent cache from appId to the first handler found. An appId with a handler is looked up
 * only once, while one without a handler is looked up again on each check. Errors thrown by a
 * handler are logged and count as "no update". Two private methods build trace reports: one for a
 * needed update and one for a failed update.
 */
package com.meituan.mmp.main;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.DebugHelper;
import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.mmp.lib.trace.TraceReporter;
import com.meituan.mmp.lib.ForceUpdateHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 强更小程序
 */
public class ForceUpdateManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile lets double-checked locking publish a fully built instance to other threads.
     */
    public static volatile ForceUpdateManager instance = null;

    static {
        Paladin.record(5564002455837301967L);
    }

    /**
     * Holds only non-null handlers, since a ConcurrentHashMap rejects null values.
     */
    public final ConcurrentHashMap<String, ForceUpdateHandler> serviceCache = new ConcurrentHashMap<>();
    public final String tag = "ForceUpdateManager";

    public ForceUpdateManager() {

    }

    public static ForceUpdateManager getInstance() {
        // If a Robust patch redirect is present, the call goes to PatchProxy.accessDispatch and
        // its result is returned instead of running the code below.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f552743c5c036a48dfa6fc3313449ee6",
                4611686018427387904L)) {
            return (ForceUpdateManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "f552743c5c036a48dfa6fc3313449ee6");
        }

        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ForceUpdateManager.class) {
                if (instance == null) {
                    instance = new ForceUpdateManager();
                }
            }
        }

        return instance;
    }

    /**
     * 检查小程序是否需要强更
     *
     * @param appId   小程序id
     * @param bizVersion 小程序包版本
     * @return true，要强更
     */
    public final boolean checkForceUpdate(String appId, String bizVersion) {
        if (PatchProxy.isSupport(new Object[]{appId, bizVersion}, this, changeQuickRedirect, false,
                "f01a49bde67ce913b3e7df995d2886f7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{appId, bizVersion}, this, changeQuickRedirect, false,
                    "f01a49bde67ce913b3e7df995d2886f7");
        }

        // A null or empty appId returns false before any lookup.
        if (TextUtils.isEmpty(appId)) {
            return false;
        }

        ForceUpdateHandler service = null;

        if (serviceCache.containsKey(appId) && serviceCache.get(appId) != null) {
            service = serviceCache.get(appId);
        } else {

            // The appId is the key that selects handlers registered for that mini-program.
            List<ForceUpdateHandler> services = ServiceLoader.getServices(ForceUpdateHandler.class, appId);
            if (services != null && services.size() > 0) {
                service = services.get(0);

                // In debug builds, more than one handler is an error. Otherwise the first one is
                // used.
                if (DebugHelper.isDebug() && services.size() > 1) {
                    throw new IllegalStateException("同一小程序，应该只有一个接口实现！");
                }

            }
            // Only a found handler is cached, so an appId with none is looked up again next time.
            if (service != null) {
                serviceCache.put(appId, service);
            }
        }

        if (service != null) {
            try {
                // The handler alone decides from bizVersion. Any Exception it throws is logged
                // under tag, and the method falls through to false.
                if (service.needForceUpdate(bizVersion)) {
                    return true;
                }
            } catch (Exception e) {
                TraceLogger.logError(tag, e);
            }
        }

        return false;
    }

    /**
     * 上报业务方需要强更的事件
     *
     * @param appId   小程序id
     * @param bizVersion 业务方小程序版本
     */
    private void reportBizNeedForceUpdate(String appId, String bizVersion) {
        if (PatchProxy.isSupport(new Object[]{appId, bizVersion}, this, changeQuickRedirect, false,
                "ec0e0b8aada3d4d5a7d442f545ecc975", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{appId, bizVersion}, this, changeQuickRedirect, false,
                    "ec0e0b8aada3d4d5a7d442f545ecc975");
            return;
        }
        // The event is attributed to appId and tagged with a scene name and the business version.
        final TraceReporter traceReporter = new TraceReporter(MMPEnvHelper.getContext(), appId);
        final Map<String, Object> params = new HashMap<>();
        params.put("scene", "bizNeedForceAppUpdateApp");
        params.put("bizVersion", bizVersion);
        traceReporter.report("mmp.biz.need.force.update", params);
    }

    /**
     * 上报强更失败信息
     *
     * @param appId          Mmp id.
     * @param bizVersion        Mmp version.
     * @param cacheAppId     APP 上缓存的 app.
     * @param cacheAppVersion APP 上缓存的版本信息
     */
    private void reportForceUpdateFailed(final String appId, final String bizVersion, final String cacheAppId,
                                         final String cacheAppVersion) {
        if (PatchProxy.isSupport(new Object[]{appId, bizVersion, cacheAppId, cacheAppVersion}, this, changeQuickRedirect,
                false, "a3837ceb8d3ac8c9115e86475e4a73e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{appId, bizVersion, cacheAppId, cacheAppVersion}, this,
                    changeQuickRedirect, false, "a3837ceb8d3ac8c9115e86475e4a73e5");
            return;
        } else {
            // Without a cached appId nothing is reported. The event is attributed to cacheAppId
            // and carries both the requested and the cached id and version.
            if (cacheAppId == null) {
                return;
            }
            final TraceReporter traceReporter = new TraceReporter(MMPEnvHelper.getContext(), cacheAppId);
            final Map<String, Object> params = new HashMap<>();
            params.put("scene", "bizNeedForceAppUpdateAppFail");
            params.put("msg", "needForceUpdate");
            params.put("appId", appId);
            params.put("version", bizVersion);
            params.put("cacheAppId", cacheAppId);
            params.put("cacheVersion", cacheAppVersion);
            traceReporter.report("mmp.force.verison.update.failed", params);
        }
    }

    /**
     * Keeps only the wrapped exception's message, not the exception as its cause.
     */
    public static class ForceUpdateException extends Exception {

        public static ChangeQuickRedirect changeQuickRedirect;

        public ForceUpdateException(Exception e) {
            super(e != null ? e.getMessage() : "");
        }
    }
}
