/*
 * Keeps two route mappings for each app: a plain one tied to the current publish id, and a
 * persistent one tied to a build id. The MSI API methods check the request against the app's
 * config paths. They convert it into an origin-to-RouteTarget map on appConfigModule (routeMap or
 * persistRouteMap) and store it as Gson JSON under the appId, each kind in its own
 * SharedPreferences file. Loading compares the stored version with the runtime's. Each API is
 * first gated by a MSCHornRollbackConfig flag, which fails the callback with fatal code 800000501.
 */
package com.meituan.msc.modules.api;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.api.msi.MSCApi;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.AppConfigModule;
import com.meituan.msi.annotations.MsiApiEnv;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.EmptyResponse;
import com.meituan.msi.bean.MsiCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * RouteMap维护一个key-value映射map，通过调用{@link #setRouteMapping(RouteMappingModule.Mappings, MsiCallback)}/
 * {@link #setRouteMappingSync(RouteMappingModule.Mappings, MsiCallback)}来构建
 */
@MsiApiEnv(name = "msc")
public class RouteMappingModule extends MSCApi {
    /**
     * Log tag for ReporterLogger entries from this module and from Mappings.
     */
    public static final String tag = "RouteMappingModule";

    /**
     * Preference file for setRouteMapping data, one JSON entry per appId, checked against the
     * publish id when read back.
     */
    public static final String routeMappingPrefName = "mscRouteMapping";
    /**
     * Separate preference file for the persistent mapping, also keyed by appId, so removing one
     * kind leaves the other in place.
     */
    public static final String persistPrefName = "mscRouteMappingPersist";
    /**
     * Key for the deprecated build-id accessors; it lives in the same file as the per-appId
     * persistent entries.
     */
    public static final String persistBuildIdKey = "mscRouteMappingPersistBuildId";

    private static SharedPreferences getPersistPreferences() {
        return MSCEnvHelper.getSharedPreferences(persistPrefName);
    }

    /**
     * Returns the stored persistent Mappings with no version check; Gson yields null when the app
     * has no entry.
     */
    public static Mappings loadPersistedMappings(String appId) {
        SharedPreferences pref = getPersistPreferences();
        String jsonStr = pref.getString(appId, null);

        Gson gson = new Gson();
        return gson.fromJson(jsonStr, new TypeToken<Mappings>() {
        }.getType());
    }

    private static SharedPreferences getRouteMappingPreferences() {
        return MSCEnvHelper.getSharedPreferences(routeMappingPrefName);
    }

    /**
     * Builds an origin-to-target map, logging and skipping entries with a null mapping, origin or
     * target; a null input or array gives an empty map. It writes the resolved booleans back into
     * each Mapping, so JSON serialized afterwards carries explicit values. A later entry with the
     * same origin overwrites an earlier one.
     */
    public static Map<String, RouteTarget> toRouteMap(Mappings mappings, boolean isPersist) {
        if (mappings == null || mappings.mappings == null) {
            return new HashMap<>();
        }
        Map<String, RouteTarget> map = new HashMap<>();
        for (Mappings.Mapping mapping : mappings.mappings) {
            if (mapping == null || mapping.origin == null || mapping.target == null) {
                ReporterLogger.log(tag, "getRouteMap", "mapping is illegal");
                continue;
            }

            // 未指定isTabDerived时，非持久化的映射默认为true，持久化的映射默认为false
            boolean isTabDerived = mapping.isTabDerived == null ? !isPersist : mapping.isTabDerived;
            // Absent means false; only an explicit true enables it.
            boolean onlyExternalRouter = Boolean.TRUE.equals(mapping.onlyExternalRouter);

            mapping.isTabDerived = isTabDerived;
            mapping.onlyExternalRouter = onlyExternalRouter;

            map.put(mapping.origin, new RouteTarget(mapping.target, isTabDerived, onlyExternalRouter));
        }
        return map;
    }

    /**
     * apply() writes asynchronously; the in-memory routeMap is not touched here.
     */
    public static void removeMappings(String appId) {
        getRouteMappingPreferences().edit().remove(appId).apply();
    }

    private static void removePersistedMappings(String appId) {
        getPersistPreferences().edit().remove(appId).apply();
    }

    /**
     * Returns stored mappings only when their publishId equals version; on a mismatch the entry is
     * also deleted and null is returned. Example: stored publishId "a", version "b" gives removal
     * and null, so a stale mapping disappears on its first read after a new publish.
     */
    @Nullable
    public static Mappings loadMappings(String appId, String version) {
        SharedPreferences pref = getRouteMappingPreferences();
        Gson gson = new Gson();
        Mappings mappings = gson.fromJson(pref.getString(appId, null), new TypeToken<Mappings>() {
        }.getType());
        if (mappings != null && mappings.checkIsValidVersionAndDeleteInvalidMappings(version, appId)) {
            return mappings;
        }
        return null;
    }

    /**
     * Single build id in the persist file, read as 0 when never set.
     */
    @Deprecated
    public static long getPersistBuildId() {
        SharedPreferences pref = getPersistPreferences();
        return pref.getLong(persistBuildIdKey, 0);
    }

    @Deprecated
    public static void setPersistBuildId(long buildId) {
        getPersistPreferences().edit().putLong(persistBuildIdKey, buildId).apply();
    }

    /**
     * The async and sync variants share applySetRouteMapping; the sync one also returns an empty
     * response after the callback has run.
     */
    @MsiApiMethod(env = "msc", name = "setRouteMapping", request = Mappings.class, scope = "msc")
    public void setRouteMapping(Mappings mappings, MsiCallback callback) {
        applySetRouteMapping(mappings, callback);
    }

    @MsiApiMethod(env = "msc", name = "setRouteMappingSync", request = Mappings.class, scope = "msc")
    public EmptyResponse setRouteMappingSync(Mappings mappings, MsiCallback callback) {
        applySetRouteMapping(mappings, callback);
        return EmptyResponse.INSTANCE;
    }

    /**
     * Updates the in-memory persistRouteMap before writing JSON; isPersist true makes entries
     * without isTabDerived resolve to false.
     */
    private static void saveRouteMapping(EngineContext context, Mappings mappings) {
        AppConfigModule appConfigModule = context.appConfigModule;

        appConfigModule.persistRouteMap = toRouteMap(mappings, true);

        SharedPreferences sharedPreferences = getPersistPreferences();
        sharedPreferences.edit().putString(context.getAppId(), new Gson().toJson(mappings)).apply();
    }

    /**
     * With the fix flag on, clears both the in-memory persistent map and the stored entry;
     * otherwise stores the shared empty Mappings, leaving an empty map and an entry with an empty
     * array.
     */
    public static void restoreRouteMapping(EngineContext context) {
        if (MSCHornRollbackConfig.isEnableFixRouteMappingValidVersion()) {
            context.appConfigModule.persistRouteMap = new HashMap<>();
            removePersistedMappings(context.getAppId());
        } else {
            saveRouteMapping(context, Mappings.getInstance());
        }
    }

    @MsiApiMethod(env = "msc", name = "getRouteMapping", response = Mappings.class, scope = "msc")
    public void getRouteMapping(MsiCallback callback) {
        getRouteMappingInternal(callback);
    }

    @MsiApiMethod(env = "msc", name = "getRouteMappingSync", response = Mappings.class, scope = "msc")
    public Mappings getRouteMappingSync(MsiCallback callback) {
        return getRouteMappingInternal(callback);
    }

    private Mappings getRouteMappingInternal(MsiCallback callback) {
        // Reports failure through the callback and returns null.
        if (MSCHornRollbackConfig.isRollbackSetRouteMapping()) {
            ReporterLogger.log(tag, "rollbackSetRouteMapping");
            callback.onFailure("set_route_mapping horn not open", ApiError.fatal(800000501));
            return null;
        }
        // Falls back to the shared empty instance, so callers get an empty array rather than null;
        // loadMappings may delete a stale entry as a side effect.
        Mappings mappings = loadMappings(engineContext.getAppId(), engineContext.appRuntime.getPublishId());
        if (mappings == null) {
            mappings = Mappings.getInstance();
        }
        callback.onSuccess(mappings);
        return mappings;
    }

    /**
     * Steps run in this order: rollback check, validation (which reports its own failure),
     * publishId stamp, in-memory routeMap, then storage.
     */
    private void applySetRouteMapping(Mappings mappings, MsiCallback callback) {
        if (MSCHornRollbackConfig.isRollbackSetRouteMapping()) {
            ReporterLogger.log(tag, "realSetRouteMapping");
            callback.onFailure("set_route_mapping horn not open", ApiError.fatal(800000501));
            return;
        }
        boolean validateResult = validateMappings(mappings, callback);
        if (!validateResult) {
            return;
        }
        AppConfigModule appConfigModule = engineContext.appConfigModule;
        // Stamped before serialization so the stored JSON carries the current publish id that
        // loadMappings later compares.
        mappings.publishId = engineContext.appRuntime.getPublishId();
        // isPersist false makes entries without isTabDerived resolve to true.
        appConfigModule.routeMap = toRouteMap(mappings, false);
        SharedPreferences sharedPreferences = getRouteMappingPreferences();
        sharedPreferences.edit().putString(engineContext.getAppId(), new Gson().toJson(mappings)).apply();
        callback.onSuccess(null);
    }

    /**
     * Gated by its own rollback flag, separate from the one for setRouteMapping.
     */
    @MsiApiMethod(env = "msc", name = "setRouteMappingPersist", request = Mappings.class, scope = "msc")
    public void setRouteMappingPersist(Mappings mappings, MsiCallback callback) {
        if (MSCHornRollbackConfig.isRollbackSetRouteMappingPersist()) {
            callback.onFailure("rollbackRouteMappingPersist", ApiError.fatal(800000501));
            return;
        }
        applySetRouteMappingPersist(mappings, callback);
    }

    @MsiApiMethod(env = "msc", name = "setRouteMappingPersistSync", request = Mappings.class, scope = "msc")
    public EmptyResponse setRouteMappingPersistSync(Mappings mappings, MsiCallback callback) {
        // On rollback the sync variant reports failure and still returns an empty response.
        if (MSCHornRollbackConfig.isRollbackSetRouteMappingPersist()) {
            callback.onFailure("rollbackRouteMappingPersist", ApiError.fatal(800000501));
            return EmptyResponse.INSTANCE;
        }
        applySetRouteMappingPersist(mappings, callback);
        return EmptyResponse.INSTANCE;
    }

    private void applySetRouteMappingPersist(Mappings mappings, MsiCallback callback) {
        boolean validateResult = validateMappings(mappings, callback);
        if (!validateResult) {
            return;
        }
        // Only with the fix flag on is buildId set from the runtime; otherwise it keeps the
        // request's value, and a null buildId passes isValidVersionPersist.
        if (MSCHornRollbackConfig.isEnableFixRouteMappingValidVersion()) {
            mappings.buildId = engineContext.appRuntime.getBuildId();
        }
        saveRouteMapping(engineContext, mappings);
        callback.onSuccess(null);
    }

    /**
     * Delegates to restoreRouteMapping, so what clearing does depends on the fix flag.
     */
    private void clearRouteMappingPersistInternal(MsiCallback callback) {
        restoreRouteMapping(engineContext);
        callback.onSuccess(null);
    }

    /**
     * Stops at the first bad entry and reports it. Code 800000605 is for a null entry or an empty
     * origin or target, and 800000604 when origin or target is not a path appConfigModule knows.
     * An empty array passes and returns true.
     */
    private boolean validateMappings(Mappings mappings, MsiCallback callback) {
        AppConfigModule appConfigModule = engineContext.appConfigModule;
        for (Mappings.Mapping m : mappings.mappings) {
            if (m == null || TextUtils.isEmpty(m.origin) || TextUtils.isEmpty(m.target)) {
                callback.onFailure("setRouteMapping config error, there is mapping/origin/target null in appConfig",
                        ApiError.error(800000605));
                return false;
            }
            if (!appConfigModule.hasPath(m.origin)) {
                callback.onFailure("setRouteMapping config error, there is no originPath " + m.origin + " in appConfig",
                        ApiError.error(800000604));
                return false;
            }
            if (!appConfigModule.hasPath(m.target)) {
                callback.onFailure("setRouteMapping config error, there is no targetPath " + m.target + " in appConfig",
                        ApiError.error(800000604));
                return false;
            }
        }
        return true;
    }

    @MsiApiMethod(env = "msc", name = "getRouteMappingPersist", response = Mappings.class, scope = "msc")
    public void getRouteMappingPersist(MsiCallback callback) {
        if (MSCHornRollbackConfig.isRollbackSetRouteMappingPersist()) {
            callback.onFailure("rollbackRouteMappingPersist", ApiError.fatal(800000501));
            return;
        }
        // The helper never reports failure, so success is always sent here once the rollback check
        // passes.
        callback.onSuccess(getRouteMappingPersistInternal(callback));
    }

    @MsiApiMethod(env = "msc", name = "getRouteMappingPersistSync", response = Mappings.class, scope = "msc")
    public Mappings getRouteMappingPersistSync(MsiCallback callback) {
        if (MSCHornRollbackConfig.isRollbackSetRouteMappingPersist()) {
            callback.onFailure("rollbackRouteMappingPersist", ApiError.fatal(800000501));
            // On rollback this returns the empty instance, whereas getRouteMappingSync returns
            // null.
            return Mappings.getInstance();
        }
        return getRouteMappingPersistInternal(callback);
    }

    /**
     * With the fix flag on, a stored entry whose buildId is newer than the runtime's, or any entry
     * when the runtime build id is null, is replaced by the empty instance. With the flag off any
     * stored entry is returned. The stored entry is never removed here.
     */
    private Mappings getRouteMappingPersistInternal(MsiCallback callback) {
        Mappings mappings = RouteMappingModule.loadPersistedMappings(engineContext.getAppId());
        if (MSCHornRollbackConfig.isEnableFixRouteMappingValidVersion()) {
            if (mappings == null || !mappings.isValidVersionPersist(engineContext.appRuntime.getBuildId())) {
                mappings = Mappings.getInstance();
            }
        } else {
            if (mappings == null) {
                mappings = Mappings.getInstance();
            }
        }

        return mappings;
    }

    @MsiApiMethod(env = "msc", name = "clearRouteMappingPersist", scope = "msc")
    public void clearRouteMappingPersist(MsiCallback callback) {
        if (MSCHornRollbackConfig.isRollbackSetRouteMappingPersist()) {
            callback.onFailure("rollbackRouteMappingPersist", ApiError.fatal(800000501));
            return;
        }
        clearRouteMappingPersistInternal(callback);
    }

    @MsiApiMethod(env = "msc", name = "clearRouteMappingPersistSync", scope = "msc")
    public EmptyResponse clearRouteMappingPersistSync(MsiCallback callback) {
        if (MSCHornRollbackConfig.isRollbackSetRouteMappingPersist()) {
            callback.onFailure("rollbackRouteMappingPersist", ApiError.fatal(800000501));
            return EmptyResponse.INSTANCE;
        }
        clearRouteMappingPersistInternal(callback);
        return EmptyResponse.INSTANCE;
    }

    /**
     * Request and response body of the MSI route APIs, and the JSON shape written to both
     * preference files.
     */
    @MsiSupport
    public static class Mappings {

        /**
         * Holds the single empty Mappings, created on first use of the holder; getInstance returns
         * this same object to every caller.
         */
        private static final class DefaultMappingsHolder {
            public static final Mappings emptyMappings = new Mappings(new Mapping[0]);

            public DefaultMappingsHolder() {
            }

            public static Mappings getEmptyMappings() {
                return emptyMappings;
            }
        }

        @MsiParamChecker(required = true)
        public Mapping[] mappings;
        /**
         * Set from the runtime publish id by applySetRouteMapping and compared by isValidVersion.
         */
        public String publishId;
        /**
         * Used by the persistent mapping and parsed as a long by isValidVersionPersist.
         */
        public String buildId;

        public Mappings(Mapping[] mappings) {
            this.mappings = mappings;
        }

        public static Mappings getInstance() {
            return DefaultMappingsHolder.getEmptyMappings();
        }

        /**
         * Compares the stored publishId with the given value; TextUtils.equals counts two nulls as
         * equal.
         */
        public boolean isValidVersion(String buildId) {
            return TextUtils.equals(publishId, buildId);
        }

        public boolean checkIsValidVersionAndDeleteInvalidMappings(String buildId, String appId) {
            boolean isValidVersion = isValidVersion(buildId);
            if (!isValidVersion) {
                removeMappings(appId);
            }
            return isValidVersion;
        }

        /**
         * A missing stored buildId counts as valid and a missing current one as invalid. Otherwise
         * both are parsed as longs, for example stored "120" with current "125" is valid and
         * current "110" is not. Non-numeric text makes Long.parseLong throw NumberFormatException.
         */
        public boolean isValidVersionPersist(String curBuildId) {
            if (buildId == null) {
                ReporterLogger.log(tag, "valid exBuildId is null");
                return true;
            } else if (curBuildId == null) {
                ReporterLogger.logError(tag, "invalid curBuildId is null");
                return false;
            }
            // 持久化的buildId不能大于当前的buildId
            return Long.parseLong(curBuildId) >= Long.parseLong(buildId);
        }

        @MsiSupport
        public static class Mapping {
            @MsiParamChecker(required = true)
            public String origin;
            @MsiParamChecker(required = true)
            public String target;
            /**
             * Boxed so an absent value stays null until toRouteMap fills in the default for the
             * persist or non-persist case.
             */
            public Boolean isTabDerived;
            public Boolean onlyExternalRouter;
        }
    }

    /**
     * mapping中origin所映射到的目标路由
     */
    public static final class RouteTarget {
        /**
         * Resolved target of one origin; both booleans are already defaulted by toRouteMap.
         */
        public final String target;
        public final boolean tabDerived;
        public final boolean onlyExternalRouter;

        public RouteTarget(String target, boolean tabDerived, boolean onlyExternalRouter) {
            this.target = target;
            this.tabDerived = tabDerived;
            this.onlyExternalRouter = onlyExternalRouter;
        }

        private String getTarget() {
            return this.target;
        }

        private boolean isTabDerived() {
            return this.tabDerived;
        }

        private boolean isOnlyExternalRouter() {
            return this.onlyExternalRouter;
        }
    }
}
