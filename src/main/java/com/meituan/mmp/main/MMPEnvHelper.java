package com.meituan.mmp.main;

import android.content.Context;

import com.meituan.mmp.lib.api.ApiImplSupplier;
import com.meituan.mmp.lib.api.report.MetricsModule;
import com.meituan.mmp.lib.api.location.MMPLocationLoaderCreator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds what the host app sets up for the mini-program runtime: its environment info, user
 * center, location loader and the custom APIs registered by name.
 */
public final class MMPEnvHelper {

    public static volatile IEnvInfo envInfo;
    public static volatile MMPUserCenter userCenter;
    public static volatile MMPLocationLoaderCreator locationLoaderCreator;
    public static volatile boolean checkUpdateFromTestEnv;
    public static final Map<String, ApiImplSupplier<?>> customApis = new ConcurrentHashMap<>();
    public static final Map<String, String[]> customApiPermissions = new ConcurrentHashMap<>();

    private MMPEnvHelper() {
    }

    public static void init(IEnvInfo info) {
        envInfo = info;
    }

    public static IEnvInfo getEnvInfo() {
        return envInfo;
    }

    public static Context getContext() {
        return envInfo == null ? null : envInfo.getApplicationContext();
    }

    /**
     * Registers an API that mini programs call by name. A null supplier registers nothing.
     */
    public static void registerCustomApi(String name, String[] permissions, ApiImplSupplier<?> supplier) {
        if (name == null || supplier == null) {
            return;
        }
        customApis.put(name, supplier);
        if (permissions != null) {
            customApiPermissions.put(name, permissions);
        }
    }

    public static void setMMPUserCenter(MMPUserCenter center) {
        userCenter = center;
    }

    public static MMPUserCenter getMMPUserCenter() {
        return userCenter;
    }

    public static void setLocationLoaderProvider(MMPLocationLoaderCreator creator) {
        locationLoaderCreator = creator;
    }

    public static void setCheckUpdateFromTestEnv(boolean fromTestEnv) {
        checkUpdateFromTestEnv = fromTestEnv;
    }

    /**
     * Logs runtime events of the mini-program container.
     */
    public interface Logger {
        void log(String name, String message, Map<String, Object> values);
    }

    private static final Logger LOGGER = new Logger() {
        @Override
        public void log(String name, String message, Map<String, Object> values) {
            MetricsModule.report(name, values);
        }
    };

    /**
     * A logger whose events go to the Babel log under the given name with the given values.
     */
    public static Logger getLogger() {
        return LOGGER;
    }
}
