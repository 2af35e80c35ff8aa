package com.sankuai.mtflutter.mt_flutter_route.config;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.mtflutter.mt_flutter_route.container.FlutterPageContainer;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.ModuleInfo2;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.reporters.Reporter2;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;

import java.util.Map;

/**
 * 路由配置：由接入方提供，RouteManager.init 时传入。DefaultRouteConfig 给出默认实现。
 */
public interface RouteConfigProvider {

    /**
     * Flutter 引擎启动时机
     */
    enum EngineStartStrategy {
        /** RouteManager 初始化时立即启动 */
        IMMEDIATELY,
        /** 任意 Activity 创建时启动 */
        ANY_ACTIVITY_CREATED,
        /** Flutter 容器 Activity 创建时启动 */
        FLUTTER_ACTIVITY_CREATED
    }

    /**
     * Flutter 容器类型
     */
    enum FlutterContainerType {
        STANDARD,
        FRAGMENT_ACTIVITY
    }

    @NonNull
    Context getContext();

    String getAppKey();

    int getVersionCode();

    String getProjectName();

    String getUserId();

    String getUuid();

    boolean isBetaUrl();

    boolean isLogEnabled();

    boolean isTopContainerEnabled();

    Map<String, Object> getExtraInfo();

    void logError(String msg, Throwable e);

    void registerPlugins(@NonNull PluginRegistry flutterEngine);

    @NonNull
    DartExecutor.DartEntrypoint getDartEntrypoint();

    @Nullable
    String[] getDartVmArgs();

    @NonNull
    ModuleInfo2 getBoostConfig();

    void openRoute(@NonNull Context context, @NonNull String url, @Nullable Object params, int requestCode);

    void closeContainer(@NonNull FlutterPageContainer container);

    @NonNull
    EngineStartStrategy getEngineStartStrategy();

    @NonNull
    FlutterContainerType getContainerType();

    boolean shouldReuseEngine();

    @Nullable
    String[] getPreloadRoutes();

    @Nullable
    String getInitialParams();

    @NonNull
    String getEntryRoute();

    @NonNull
    String getDefaultRoute();

    @NonNull
    String getSchemeUrl();

    Map<String, Object> getGlobalParams();

    Reporter2 getReporter();

    /**
     * Name of the app the Flutter pages run in (FlapPlugin.getAppName); the project name unless the
     * host says otherwise.
     */
    default String getAppName() {
        return getProjectName();
    }

    /**
     * CAT app id and service name the Flutter metrics are reported under (FlapPlugin); 0 and the
     * uuid unless the host gives its own.
     */
    default int getAppId() {
        return 0;
    }

    default String getServiceName() {
        return getUuid();
    }
}
