// Stand-in for the MMP engine's container controller (engine internal that no file holds; not the original): only what this app calls.
package com.meituan.mmp.lib;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import com.meituan.mmp.lib.devtools.DevToolsSession;
import com.meituan.mmp.lib.engine.AppEngine;
import com.meituan.mmp.lib.engine.AppRuntime;
import com.meituan.mmp.lib.engine.AppService;
import com.meituan.mmp.lib.engine.PackageLoadHelper;
import com.meituan.mmp.lib.engine.BaseAppLoader;
import com.meituan.mmp.lib.update.MMPAppProp;
import com.meituan.robust.ChangeQuickRedirect;

public class ContainerController {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Activity activity;
    public String appId;
    public String srcAppId;
    public String resultData;
    public ContainerHost container;
    public AppEngine appEngine;
    public AppService appService;
    public LaunchConfig launchConfig;
    public DevToolsSession devToolsSession;
    public boolean devToolsEnabled;
    public PackageLoadHelper.Stats packageStats;
    public static final String STAGE_APP_PROP_LOADED = "appPropLoaded";
    public static final String STAGE_PACKAGES_PREPARED = "packagesPrepared";
    private static final LaunchTracker LAUNCH_TRACKER = new LaunchTracker();
    private String pendingLaunchPage;
    private boolean launched;
    private final DevToolsBridge devToolsBridge = new DevToolsBridge(this);
    public BaseAppLoader appLoader = new BaseAppLoader();
    public AppRuntime appRuntime = new AppRuntime();
    public final Reporter reporter = new Reporter();
    public volatile boolean serviceReady;
    public boolean pagePrepared;

    private MMPAppProp appProp;
    private boolean packagesPrepared;
    private boolean subPackageLoaded;
    private boolean systemDialogReceiverRegistered;
    private final BroadcastReceiver systemDialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    public static void bindActivity(Activity activity) {
    }

    public static MMPAppProp getAppProp(ContainerController controller) {
        return controller.appProp;
    }

    public static boolean isPackagesPrepared(ContainerController controller) {
        return controller.packagesPrepared;
    }

    public static void setPackagesPrepared(ContainerController controller, boolean prepared) {
        controller.packagesPrepared = prepared;
    }

    public static boolean isSubPackageLoaded(ContainerController controller) {
        return controller.subPackageLoaded;
    }

    public static void setSubPackageLoaded(ContainerController controller, boolean loaded) {
        controller.subPackageLoaded = loaded;
    }

    public static BroadcastReceiver getSystemDialogReceiver(ContainerController controller) {
        return controller.systemDialogReceiver;
    }

    public static void onSystemDialogReceiverRegistered(ContainerController controller) {
        controller.systemDialogReceiverRegistered = true;
    }

    public static void onAppPropTask(ContainerController controller, MMPAppProp prop) {
        controller.onAppPropUpdated(prop);
    }

    public void onAppPropUpdated(MMPAppProp prop) {
        this.appProp = prop;
    }

    public static void onBasicTask(ContainerController controller) {
    }

    public static void onInitTask(ContainerController controller) {
    }

    public static void onNameTask(ContainerController controller, String value) {
    }

    public static void onStringTask(ContainerController controller, String value) {
    }

    public static void onTimeTask(ContainerController controller, long time) {
    }

    public static void onActivityResultTask(ContainerController controller, int requestCode, int resultCode, Intent data) {
    }

    public static void onFinishTask(ContainerController controller) {
        if (controller.activity != null && !controller.activity.isFinishing()) {
            controller.activity.finish();
        }
    }

    public static void onReleaseTask(ContainerController controller) {
    }

    public static void onDestroyTask(ContainerController controller) {
        if (controller.systemDialogReceiverRegistered && controller.activity != null) {
            try {
                controller.activity.unregisterReceiver(controller.systemDialogReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            controller.systemDialogReceiverRegistered = false;
        }
    }

    public static LaunchTracker getLaunchTracker() {
        return LAUNCH_TRACKER;
    }

    public static boolean hasPendingLaunch(ContainerController controller) {
        return controller.pendingLaunchPage != null && !controller.launched;
    }

    public static String getPendingLaunchPage(ContainerController controller) {
        return controller.pendingLaunchPage;
    }

    public static void launchPage(ContainerController controller, String page) {
        controller.launched = true;
    }

    public static void preparePage(ContainerController controller, String page) {
        controller.pagePrepared = true;
    }

    public static void checkLaunchReady(ContainerController controller) {
    }

    public static void hideLoadingView(ContainerController controller) {
    }

    public static void onLoadingHidden(ContainerController controller) {
    }

    public static void reportLoadError(ContainerController controller, String message, Exception exception) {
        controller.reporter.addTag("loadError", message);
    }

    public static DevToolsBridge getDevToolsBridge(ContainerController controller) {
        return controller.devToolsBridge;
    }

    public boolean shouldShowErrorPage() {
        return false;
    }

    public void showErrorPage(int code, String message) {
    }

    public void handleLoadError(int code, String message, Exception exception) {
    }

    public void launchWithDevTools() {
        launchDirectly();
    }

    public void launchDirectly() {
    }

    public Intent getLaunchIntent() {
        return activity == null ? null : activity.getIntent();
    }

    public Intent getIntent() {
        return getLaunchIntent();
    }

    /** A widget container lives inside another page instead of owning its activity. */
    public boolean isWidget() {
        return container != null && !container.isActivity();
    }

    public void close() {
        if (activity != null) {
            activity.finish();
        }
    }

    public void onNavigateBackFromMiniProgram(String srcAppId, String extraData) {
    }

    /** Launch report of this container: tags, points and durations keyed by metric name. */
    public static class Reporter {
        public String launchEventKey = "mmp.launch.duration";
        public final Map<String, Object> tags = new HashMap<>();
        public final Map<String, Long> durationStarts = new HashMap<>();
        public final Map<String, Long> durations = new HashMap<>();
        public final Map<String, Long> points = new HashMap<>();

        public void addTag(String key, Object value) {
            tags.put(key, value);
        }

        public void markPoint(String key) {
            points.put(key, System.currentTimeMillis());
        }

        public void reportPoint(String key, Map params) {
            markPoint(key);
        }

        public void beginDuration(String key) {
            durationStarts.put(key, System.currentTimeMillis());
        }

        public void endDuration(String key) {
            Long start = durationStarts.remove(key);
            if (start != null) {
                durations.put(key, System.currentTimeMillis() - start);
            }
        }

        public void recordDuration(String key, long duration, Map params) {
            durations.put(key, duration);
        }
    }

    /** Marks the stages of a launch with the time they were reached. */
    public static class LaunchTracker {
        public final Map<String, Long> marks = new HashMap<>();

        public void mark(String stage) {
            marks.put(stage, System.currentTimeMillis());
        }
    }

    /** Launch settings of the container. */
    public static class LaunchConfig {
        public boolean debug;

        public boolean isDebug() {
            return debug;
        }
    }

    /** Link to the dev tools; service info waits in pendingServiceInfo until a client is there. */
    public static class DevToolsBridge {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ContainerController this$0;
        public JSONObject pendingServiceInfo;

        public DevToolsBridge(ContainerController controller) {
            this.this$0 = controller;
        }
    }
}
