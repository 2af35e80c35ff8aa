package com.sankuai.wme.flutter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.serviceloader.ServiceLoader;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.mtflutter.mt_flutter_route.config.DefaultRouteConfig;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.ModuleInfo2;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.reporters.Reporter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;

import io.flutter.embedding.engine.plugins.PluginRegistry;

import java.util.Map;

/**
 * The app's Flutter route configuration: identity and environment values are read from the app on
 * each call, and Flutter pages open under the app's mtf scheme.
 */
public final class FlutterRouteConfig extends DefaultRouteConfig {
    public static final String SCHEME_URL = "itakeawaybiz://app.example/mtf";

    public final Context context;
    public final Reporter2 reporter;
    /** The module info FlutterBoostTask read from the assets; null when that has not finished or failed. */
    public final ModuleInfo2 boostInstance;

    public FlutterRouteConfig(Context context, Reporter2 reporter, ModuleInfo2 boostInstance) {
        this.context = context;
        this.reporter = reporter;
        this.boostInstance = boostInstance;
    }

    @NonNull
    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getAppKey() {
        return "waimai_e";
    }

    @Override
    public int getVersionCode() {
        return DeviceInfo2.appCode;
    }

    @Override
    public String getProjectName() {
        return "waimai_e_android";
    }

    @Override
    public String getUserId() {
        return UserCenter2.getAcctId();
    }

    @Override
    public String getUuid() {
        return DeviceInfo2.getSessionId();
    }

    @Override
    public boolean isBetaUrl() {
        return !AppEnv.isCurrentEnv();
    }

    @Override
    public boolean isLogEnabled() {
        return AppEnv.isDebugMode();
    }

    @Override
    public boolean isTopContainerEnabled() {
        return true;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return null;
    }

    /**
     * The app's plugins, on the shared engine when it is created, so that every Flutter page (the
     * main screen's tabs as well as the container screen) reaches them: the container's own set and
     * every IFlutterPlugin service.
     */
    @Override
    public void registerPlugins(@NonNull PluginRegistry registry) {
        FlutterBaseContainerActivity.registerPlugin(registry);
        for (IFlutterPlugin plugin : ServiceLoader.getServices(IFlutterPlugin.class, null)) {
            registry.add(plugin);
        }
    }

    @Nullable
    @Override
    public String[] getDartVmArgs() {
        return null;
    }

    /**
     * The module info passed in, or, when FlutterBoostTask has not provided one, the one read from
     * the assets now.
     */
    @NonNull
    @Override
    public ModuleInfo2 getBoostConfig() {
        return boostInstance != null ? boostInstance : ModuleInfo2.readFromAssets(context);
    }

    @NonNull
    @Override
    public String getEntryRoute() {
        return "/";
    }

    @NonNull
    @Override
    public String getSchemeUrl() {
        return SCHEME_URL;
    }

    @Override
    public Reporter2 getReporter() {
        return reporter;
    }
}
