/*
 * Keeps one shared registry of plugins and sends lifecycle events to the plugins whose
 * canSupportContainer accepts a given container name. Registration rejects a second plugin whose
 * name matches one already listed. Each event method wraps its plugin call in a PluginAction.
 * dispatch filters the plugins by container and passes each call to runSafely, which logs an
 * exception so the remaining plugins still run. Every loop walks the copy-on-write list's
 * snapshot, so plugins added or removed during a pass are not seen until the next pass.
 */
package com.meituan.android.recce.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.context.RecceContext;
import com.meituan.android.recce.context.RecceContext3;
import com.meituan.android.recce.views.base.root.RecceRootView;
import com.meituan.android.recce.views.base.viewmanager.RecceViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Recce插件管理器
 * <p>
 * 管理插件的注册、注销，并按容器名称向插件分发生命周期回调；单个插件回调出错时记录日志，不影响其他插件。
 */
public class ReccePluginManager {

    public static final String LOG_TAG = "ReccePluginManager";

    // 单例实例
    public static volatile ReccePluginManager instance;

    public Context context;

    // 线程安全的插件列表
    public final CopyOnWriteArrayList<ReccePlugin> plugins = new CopyOnWriteArrayList<>();

    static {
        Paladin.record(3687537408208132930L);
    }

    /**
     * 获取单例实例
     *
     * @return ReccePluginManager实例
     */
    public static ReccePluginManager getInstance() {
        // Double-checked locking: the volatile field lets a thread that skips the lock still see a
        // fully constructed instance, and the second null check inside the lock stops two racing
        // threads from each creating one.
        if (instance == null) {
            synchronized (ReccePluginManager.class) {
                if (instance == null) {
                    instance = new ReccePluginManager();
                }
            }
        }
        return instance;
    }

    public final void init(@NonNull Context context) {
        // No container filter applies here, so every registered plugin gets init; a plugin that
        // throws is logged and the loop moves on to the next.
        for (ReccePlugin plugin : plugins) {
            runSafely(plugin, () -> initPlugin(plugin, context), "init");
        }
    }

    private static void initPlugin(ReccePlugin plugin, Context context) {
        plugin.init(context);
    }

    /**
     * 注册插件
     *
     * @param plugin 要注册的插件
     * @return 是否注册成功
     */
    public final boolean register(@NonNull ReccePlugin plugin) {
        // @NonNull is only an annotation and is not enforced at runtime, so a null argument is
        // still caught here and reported as false.
        if (plugin == null) {
            Log.e(LOG_TAG, "Cannot register null plugin");
            return false;
        }

        // 检查是否已存在同名插件
        if (hasPlugin(plugin.getPluginName())) {
            Log.w(LOG_TAG, "Plugin already registered: " + plugin.getPluginName());
            return false;
        }

        // Plugins stay in registration order, and that order decides who runs first in every
        // dispatch and collector below.
        plugins.add(plugin);

        Log.d(LOG_TAG, "Plugin registered: " + plugin.getPluginName() + ", version: " + plugin.getPluginVersion());
        return true;
    }

    public void registerAll(@NonNull List<ReccePlugin> plug) {
        if (plug == null) return;
        // Results are ignored per item, so a null entry or a duplicate name is only logged by
        // register and the rest of the list is still registered.
        for (ReccePlugin plugin : plug) {
            register(plugin);
        }
    }

    /**
     * 根据插件名称注销插件
     *
     * @param pluginName 插件名称
     * @return 是否注销成功
     */
    private boolean unregisterByName(@NonNull String pluginName) {
        if (TextUtils.isEmpty(pluginName)) {
            Log.e(LOG_TAG, "Cannot unregister plugin with empty name");
            return false;
        }
        ReccePlugin plugin = findPlugin(pluginName);
        if (plugin != null) {
            // The match found by name is removed through equals, taking out the first equal
            // element in the list.
            plugins.remove(plugin);
            Log.d(LOG_TAG, "Plugin unregistered: " + pluginName);
            return true;
        }
        Log.w(LOG_TAG, "Plugin not found for unregistering: " + pluginName);
        return false;
    }

    private boolean unregister(@NonNull ReccePlugin plugin) {
        if (plugin == null) {
            Log.e(LOG_TAG, "Cannot unregister null plugin");
            return false;
        }

        // Removal goes by equals and not by name, so a different instance with the same name is
        // left in place unless its equals says otherwise.
        boolean removed = plugins.remove(plugin);
        if (removed) {
            Log.d(LOG_TAG, "Plugin unregistered: " + plugin.getPluginName());
        } else {
            Log.w(LOG_TAG, "Plugin not found for unregistering: " + plugin.getPluginName());
        }

        return removed;
    }

	/**
     * 获取所有已注册的插件
     *
     * @return 插件列表
     */
    private @NonNull List<ReccePlugin> getPlugins() {
        // Copying first and then wrapping gives the caller a fixed snapshot that later register or
        // unregister calls do not change, and that the caller cannot modify.
        return Collections.unmodifiableList(new ArrayList<>(plugins));
    }

    /**
     * 遍历当前已注册插件，收集 {@link ReccePlugin#canSupportContainer(String)} 为真的插件。
     *
     * @param container 容器名称
     * @return 支持该容器的插件列表
     */
    public final @NonNull List<ReccePlugin> getPluginsForContainer(@NonNull String container) {
        // Always a new mutable list, empty when no plugin accepts the container.
        List<ReccePlugin> matchingPlugins = new ArrayList<>();

        for (ReccePlugin plugin : plugins) {
            if (plugin.canSupportContainer(container)) {
                matchingPlugins.add(plugin);
            }
        }

        return matchingPlugins;
    }

    /**
     * 根据名称查找插件
     *
     * @param pluginName 插件名称
     * @return 插件实例，如果不存在则返回null
     */
    private @Nullable ReccePlugin findPlugin(@NonNull String pluginName) {
        if (TextUtils.isEmpty(pluginName)) {
            return null;
        }

        for (ReccePlugin plugin : plugins) {
            // TextUtils.equals tolerates a null plugin name, so such a plugin is skipped rather
            // than throwing; the first match in registration order is returned.
            if (TextUtils.equals(plugin.getPluginName(), pluginName)) {
                return plugin;
            }
        }
        return null;
    }

    /**
     * 收集指定容器支持的自定义API
     *
     * @param container 容器名称
     * @return 自定义API映射
     */
    private @NonNull Map<String, CustomApi> collectCustomApis(@NonNull String container) {
        Map<String, CustomApi> customApis = new HashMap<>();

        // 遍历支持该容器的插件，收集自定义API
        for (ReccePlugin plugin : plugins) {
            if (plugin.canSupportContainer(container)) {
                Map<String, CustomApi> pluginApis = plugin.getCustomApis();
                if (pluginApis != null && !pluginApis.isEmpty()) {
                    // putAll lets later plugins overwrite earlier ones with the same key. For
                    // example, if plugins A then B both supply "share", the map ends up holding
                    // B's API.
                    customApis.putAll(pluginApis);
                }
            }
        }

        return customApis;
    }

    /**
     * 收集指定容器支持的ViewManager
     *
     * @param context      容器名称
     * @param recceContext Recce上下文
     * @return ViewManager列表
     */
    private @NonNull List<RecceViewManager> collectViewManagers(@NonNull String context, @NonNull RecceContext recceContext) {
        // The parameter named context is actually the container name used for filtering. Lists are
        // concatenated in registration order and duplicates are kept.
        List<RecceViewManager> allViewManagers = new ArrayList<>();

        // 遍历支持该容器的插件，收集ViewManager
        for (ReccePlugin plugin : plugins) {
            if (plugin.canSupportContainer(context)) {
                // Each plugin builds its view managers from the recceContext passed in, and a null
                // or empty result simply adds nothing.
                List<RecceViewManager> pluginViewManagers = plugin.getViewManagers(recceContext);
                if (pluginViewManagers != null && !pluginViewManagers.isEmpty()) {
                    allViewManagers.addAll(pluginViewManagers);
                }
            }
        }

        return allViewManagers;
    }

    private void onRootViewInit(@Nullable String id, @NonNull RecceRootView rootView) {
        // id is passed to dispatch as the container name, so a null id sends onRootViewInit to
        // every plugin.
        dispatch(id, plugin -> notifyRootViewInit(rootView, plugin), "onRootViewInit");
    }

    private static void notifyRootViewInit(RecceRootView rootView, ReccePlugin plugin) {
        plugin.onRootViewInit(rootView);
    }

    /**
     * 触发 loadUrl 事件
     */
    private void onLoadUrl(RecceContext3 recceContext, @Nullable String containerName, @NonNull String url) {
        // Every lifecycle method below follows the same shape: it captures its arguments in a
        // lambda and lets dispatch handle filtering and error isolation, so adding a hook only
        // needs a new wrapper and a matching call.
        dispatch(containerName, plugin -> callOnLoadUrl(recceContext, url, plugin), "onLoadUrl");
    }

    private static void callOnLoadUrl(RecceContext3 recceContext, String url, ReccePlugin plugin) {
        plugin.onLoadUrl(recceContext, url);
    }

    /**
     * 触发 SO 就绪事件
     */
    private void onSoReady(RecceContext3 recceContext, @Nullable String containerName) {
        dispatch(containerName, plugin -> callOnSoReady(recceContext, plugin), "onSoReady");
    }

    private static void callOnSoReady(RecceContext3 recceContext, ReccePlugin plugin) {
        plugin.onSoReady(recceContext);
    }

    /**
     * 触发资源就绪事件
     */
    private void onResourceReady(RecceContext3 recceContext, @Nullable String containerName,
                                      String bundleName, String bundleUrl) {
        // bundleName and bundleUrl are forwarded as given, without null checks.
        dispatch(containerName, plugin -> callOnResourceReady(recceContext, bundleName, bundleUrl, plugin),
                "onResourceReady");
    }

    private static void callOnResourceReady(RecceContext3 recceContext, String bundleName, String bundleUrl,
                                            ReccePlugin plugin) {
        plugin.onResourceReady(recceContext, bundleName, bundleUrl);
    }

    private void onBundleInitFinished(RecceContext3 recceContext, @Nullable String containerName) {
        dispatch(containerName, plugin -> callOnBundleInitFinished(recceContext, plugin),
                "onBundleInitFinished");
    }

    private static void callOnBundleInitFinished(RecceContext3 recceContext, ReccePlugin plugin) {
        plugin.onBundleInitFinished(recceContext);
    }

    private void onBundleMainFinished(RecceContext3 recceContext, @Nullable String containerName) {
        dispatch(containerName, plugin -> callOnBundleMainFinished(recceContext, plugin),
                "onBundleMainFinished");
    }

    private static void callOnBundleMainFinished(RecceContext3 recceContext, ReccePlugin plugin) {
        plugin.onBundleMainFinished(recceContext);
    }

    /**
     * 触发渲染完成事件
     */
    private void onRenderFinished(RecceContext3 recceContext, @Nullable String containerName,
                                       @NonNull String bundleName) {
        dispatch(containerName, plugin -> callOnRenderFinished(recceContext, bundleName, plugin),
                "onRenderFinished");
    }

    private static void callOnRenderFinished(RecceContext3 recceContext, String bundleName, ReccePlugin plugin) {
        plugin.onRenderFinished(recceContext, bundleName);
    }

    /**
     * 触发页面展示事件
     */
    private void onPageShow(RecceContext3 recceContext, @Nullable String containerName) {
        dispatch(containerName, plugin -> callOnPageShow(recceContext, plugin), "onPageShow");
    }

    private static void callOnPageShow(RecceContext3 recceContext, ReccePlugin plugin) {
        plugin.onPageShow(recceContext);
    }

    /**
     * 触发销毁事件
     */
    private void onDestroy(RecceContext3 recceContext, @Nullable String containerName) {
        // onDestroy only notifies the plugins and leaves the registry unchanged; plugins are
        // removed only through the unregister methods or clearPlugins.
        dispatch(containerName, plugin -> callOnDestroy(recceContext, plugin), "onDestroy");
    }

    private static void callOnDestroy(RecceContext3 recceContext, ReccePlugin plugin) {
        plugin.onDestroy(recceContext);
    }

    /**
     * 清空所有插件
     */
    private void clearPlugins() {
        // After this, later dispatches reach no plugin and the collectors return empty results
        // until plugins are registered again.
        plugins.clear();
        Log.d(LOG_TAG, "All plugins cleared");
    }

    /**
     * 检查插件是否已注册
     *
     * @param pluginName 插件名称
     * @return 是否已注册
     */
    private boolean hasPlugin(String pluginName) {
        return findPlugin(pluginName) != null;
    }

    private void runSafely(
            ReccePlugin plugin,
            Runnable action,
            String hookName) {
        try {
            // Only Exception is caught, so an Error thrown by a plugin still propagates and stops
            // the rest of the loop.
            action.run();
        } catch (Exception e) {
            // The log names both the hook and the plugin; getPluginName is called again here, so a
            // plugin whose name getter throws would escape this handler.
            Log.e(LOG_TAG,
                    "Error executing " + hookName
                            + " on plugin: "
                            + plugin.getPluginName(),
                    e);
        }
    }

    // containerName 为 null 时分发给所有插件
    private void dispatch(
            String containerName,
            PluginAction action,
            String hookName) {
        for (ReccePlugin plugin : plugins) {
            // With a non-null name, plugins that reject the container are skipped. For example,
            // with plugins A (supports "x") and B (supports "y"), dispatching "x" calls only A,
            // while dispatching null calls both.
            if (containerName != null && !plugin.canSupportContainer(containerName)) {
                continue;
            }
            // Each plugin gets its own try block, so plugin A failing on onPageShow does not stop
            // plugin B from receiving it.
            runSafely(plugin, () -> invokePlugin(action, plugin), hookName);
        }
    }

    private static void invokePlugin(PluginAction action, ReccePlugin plugin) {
        action.execute(plugin);
    }

    @FunctionalInterface
    private interface PluginAction {
        void execute(ReccePlugin plugin);
    }
}
