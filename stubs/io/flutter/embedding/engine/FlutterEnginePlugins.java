/*
 * Part of the stand-in for the Flutter embedding (not served by any registry): one engine's
 * plugins and its attachment to an activity. Plugins are attached to the engine when added and
 * detached when removed; while a host's activity is attached, ActivityAware plugins get a binding
 * to it, and the activity's results go to the listeners registered on that binding.
 */
package io.flutter.embedding.engine;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;

import io.flutter.embedding.android.ExclusiveAppComponent;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

final class FlutterEnginePlugins implements PluginRegistry, ActivityControlSurface {

    private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final FlutterPlugin.FlutterPluginBinding pluginBinding;
    private ExclusiveAppComponent<Activity> exclusiveActivity;
    private Binding activityBinding;
    private boolean detachedForConfigChanges;

    FlutterEnginePlugins(Context applicationContext, FlutterEngine engine, PlatformViewRegistry platformViewRegistry) {
        pluginBinding = new FlutterPlugin.FlutterPluginBinding(applicationContext,
                engine.getDartExecutor(), platformViewRegistry);
    }

    @Override
    public void add(FlutterPlugin plugin) {
        if (has(plugin.getClass())) {
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(pluginBinding);
        if (plugin instanceof ActivityAware && activityBinding != null) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    @Override
    public boolean has(Class<? extends FlutterPlugin> pluginClass) {
        return plugins.containsKey(pluginClass);
    }

    @Override
    public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
        return plugins.get(pluginClass);
    }

    /** Detaches the plugin of that class from the engine and drops it. */
    private void remove(Class<? extends FlutterPlugin> pluginClass) {
        FlutterPlugin plugin = plugins.remove(pluginClass);
        if (plugin == null) {
            return;
        }
        if (plugin instanceof ActivityAware && activityBinding != null) {
            ((ActivityAware) plugin).onDetachedFromActivity();
        }
        plugin.onDetachedFromEngine(pluginBinding);
    }

    @Override
    public void attachToActivity(ExclusiveAppComponent<Activity> exclusive, Lifecycle lifecycle) {
        if (exclusiveActivity != null && exclusiveActivity != exclusive) {
            // The engine serves one host at a time: the previous host lets go first.
            exclusiveActivity.detachFromFlutterEngine();
        }
        if (activityBinding != null) {
            detachFromActivity();
        }
        exclusiveActivity = exclusive;
        activityBinding = new Binding(exclusive.getAppComponent());
        boolean reattaching = detachedForConfigChanges;
        detachedForConfigChanges = false;
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            if (plugin instanceof ActivityAware) {
                if (reattaching) {
                    ((ActivityAware) plugin).onReattachedToActivityForConfigChanges(activityBinding);
                } else {
                    ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
                }
            }
        }
    }

    @Override
    public void detachFromActivityForConfigChanges() {
        if (activityBinding == null) {
            return;
        }
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivityForConfigChanges();
            }
        }
        detachedForConfigChanges = true;
        activityBinding = null;
        exclusiveActivity = null;
    }

    @Override
    public void detachFromActivity() {
        if (activityBinding == null) {
            return;
        }
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        detachedForConfigChanges = false;
        activityBinding = null;
        exclusiveActivity = null;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityBinding == null) {
            return false;
        }
        boolean handled = false;
        for (io.flutter.plugin.common.PluginRegistry.ActivityResultListener listener : activityBinding.activityResultListeners) {
            handled = listener.onActivityResult(requestCode, resultCode, data) || handled;
        }
        return handled;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (activityBinding == null) {
            return false;
        }
        boolean handled = false;
        for (io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener listener : activityBinding.permissionsResultListeners) {
            handled = listener.onRequestPermissionsResult(requestCode, permissions, grantResults) || handled;
        }
        return handled;
    }

    /** Detaches from the activity, then every plugin from the engine. */
    void destroy() {
        detachFromActivity();
        List<Class<? extends FlutterPlugin>> pluginClasses = new ArrayList<>(plugins.keySet());
        for (Class<? extends FlutterPlugin> pluginClass : pluginClasses) {
            remove(pluginClass);
        }
    }

    private static final class Binding implements ActivityPluginBinding {
        private final Activity activity;
        final Set<io.flutter.plugin.common.PluginRegistry.ActivityResultListener> activityResultListeners = new CopyOnWriteArraySet<>();
        final Set<io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener> permissionsResultListeners = new CopyOnWriteArraySet<>();

        Binding(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void addActivityResultListener(io.flutter.plugin.common.PluginRegistry.ActivityResultListener listener) {
            activityResultListeners.add(listener);
        }

        @Override
        public void removeActivityResultListener(io.flutter.plugin.common.PluginRegistry.ActivityResultListener listener) {
            activityResultListeners.remove(listener);
        }

        @Override
        public void addRequestPermissionsResultListener(io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener listener) {
            permissionsResultListeners.add(listener);
        }

        @Override
        public void removeRequestPermissionsResultListener(io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener listener) {
            permissionsResultListeners.remove(listener);
        }
    }
}
