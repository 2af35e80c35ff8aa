/*
 * Maps string module names to launch-config classes and hands fresh instances to the Aurora
 * scheduler. A caller gets the singleton, whose constructor fills the shared name-to-class map,
 * then calls startModule or startModuleWithConfig. Each of these looks up the class, creates an
 * instance through its no-argument constructor and passes it to AuroraLauncher, which wraps it in
 * an AuroraConfigTask queued according to its launch config. executeOpportunity later starts a
 * scheduler stage so that stage's queued tasks can run. Lookup and creation failures are caught
 * and printed, so a bad name schedules nothing and does not reach the caller.
 */
package com.sankuai.wme.launcher;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.sankuai.wme.environment.sdk.knb.imp.KnbConfigTask;
import com.sankuai.wme.environment.sdk.metricx.imp.BabelConfig2;
import com.sankuai.wme.environment.sdk.metricx.imp.CrashReporterConfig;
import com.sankuai.wme.environment.sdk.metricx.imp.MetricsConfig;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.environment.sdk.other.CipStorageConfig;
import com.sankuai.wme.environment.sdk.other.HornConfig;
import com.sankuai.wme.environment.sdk.other.LoganConfig;
import com.sankuai.wme.environment.sdk.other.MTGuardConfig;
import com.sankuai.wme.environment.sdk.other.MTLocationConfig;
import com.sankuai.wme.environment.sdk.other.MockConfig;
import com.sankuai.wme.environment.sdk.other.PrivacyConfig;
import com.sankuai.wme.environment.sdk.other.TopAppInitTask;
import com.sankuai.wme.environment.sdk.other.UpdateDDInitTask;
import com.sankuai.wme.environment.sdk.other.UuidInitTask;
import com.sankuai.wme.environment.sdk.other.appinfo.AppInfoInitTask;
import com.sankuai.wme.environment.sdk.push.imp.PushLaunchConfig;
import com.sankuai.wme.launcher.aurora.AuroraLauncher;
import com.sankuai.wme.launcher.config.BaseLaunchConfig;
import com.sankuai.wme.launcher.config.LaunchConfig;
import com.sankuai.wme.launcher.constant.NameConstant;
import com.sankuai.wme.launcher.constant.OpportunityConstant;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AppLauncher {
    public AppLauncher wrapper;

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads that both saw null from each building
     * one.
     */
    public static AppLauncher getInstance() {
        if (instance == null) {
            synchronized (AppLauncher.class) {
                if (instance == null) {
                    instance = new AppLauncher();
                }
            }
        }
        return instance;
    }

    /**
     * Volatile so a thread that reads a non-null instance outside the lock also sees the fully
     * constructed object.
     */
    public static volatile AppLauncher instance = null;

    public static final Map<String, Class<? extends BaseLaunchConfig>> moduleClasses = new HashMap<>();

    /**
     * Fills the static map; because the map is shared, each construction repeats the same puts,
     * and a put with an existing key replaces the earlier class.
     */
    public AppLauncher() {
        moduleClasses.put("Horn", HornConfig.class);
        moduleClasses.put("UUID", UuidInitTask.class);
        moduleClasses.put("NetWork", NetworkInitTask.class);
        moduleClasses.put("MTGuard", MTGuardConfig.class);
        moduleClasses.put("CipStorage", CipStorageConfig.class);
        moduleClasses.put("MTLocation", MTLocationConfig.class);
        moduleClasses.put("Knb", KnbConfigTask.class);
        moduleClasses.put("Push", PushLaunchConfig.class);
        moduleClasses.put("TopApp", TopAppInitTask.class);
        moduleClasses.put("AppInfo", AppInfoInitTask.class);
        moduleClasses.put("Privacy", PrivacyConfig.class);
        moduleClasses.put("Mock", MockConfig.class);
        moduleClasses.put("UpdateDD", UpdateDDInitTask.class);
        moduleClasses.put("Logan", LoganConfig.class);
        moduleClasses.put("CrashReporter", CrashReporterConfig.class);
        moduleClasses.put("Babel", BabelConfig2.class);
        moduleClasses.put("Metrics", MetricsConfig.class);
    }

    private void registerModule(String configName, Class<? extends BaseLaunchConfig> clazz) {
        moduleClasses.put(configName, clazz);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final void startModuleWithConfig(@NameConstant String configName, LaunchConfig launchConfig) {
        try {
            // An unregistered name yields null from the map, so requireNonNull throws
            // NullPointerException, which the catch below prints before returning without
            // scheduling anything.
            Class<? extends BaseLaunchConfig> clazz = Objects.requireNonNull(moduleClasses.get(configName));
            // The caller's launchConfig decides queue, priority and dependencies, while the new
            // instance supplies the initialize work.
            dispatchToAurora(launchConfig, clazz.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final void startModule(@NameConstant String configName) {
        try {
            Class<? extends BaseLaunchConfig> clazz = Objects.requireNonNull(moduleClasses.get(configName));
            BaseLaunchConfig config = clazz.newInstance();
            // With no separate launch config, the module instance is passed as both the scheduling
            // settings and the work, which compiles because BaseLaunchConfig is assignable to
            // LaunchConfig.
            dispatchToAurora(config, config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void registerDefaultModules() {
        startModule("Horn");
        startModule("UUID");
        startModule("Push");
        startModule("NetWork");
        startModule("MTGuard");
        startModule("MTLocation");
        startModule("Knb");
        startModule("TopApp");
        startModule("AppInfo");
        startModule("Privacy");
        startModule("Mock");
        startModule("UpdateDD");
        startModule("Logan");
        startModule("CrashReporter");
        startModule("Babel");
        startModule("Metrics");
        startModule("CipStorage");
    }

    private void dispatchToAurora(LaunchConfig launchConfig, BaseLaunchConfig config) {
        AuroraLauncher.getInstance().executeConfig(launchConfig, config);
    }

    public final void executeOpportunity(@OpportunityConstant final int opportunity) {
        AuroraLauncher.getInstance().executeOpportunity(opportunity);
    }
}
