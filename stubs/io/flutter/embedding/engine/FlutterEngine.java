/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers.
 * The real engine runs the Dart VM and draws Flutter frames; this stand-in runs no Dart and draws
 * nothing. What works without the engine does work: its DartExecutor passes channel messages
 * between the handlers registered on it, its plugin registry attaches plugins and hands them the
 * attached activity and its results, and its lifecycle channel reports the app's state.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.systemchannels.LifecycleChannel;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class FlutterEngine {

    /** The class a Flutter build generates to register the app's plugins on an engine. */
    private static final String GENERATED_PLUGIN_REGISTRANT = "io.flutter.plugins.GeneratedPluginRegistrant";

    private final DartExecutor dartExecutor;
    private final FlutterRenderer renderer;
    private final LifecycleChannel lifecycleChannel;
    private final PlatformChannel platformChannel;
    private final FlutterEnginePlugins plugins;

    /** An engine of its own, with the process's Flutter loader, that registers the generated plugins. */
    public FlutterEngine(Context context) {
        this(context, FlutterInjector.instance().flutterLoader(), new FlutterJNI(), null, true);
    }

    public FlutterEngine(Context context, FlutterLoader flutterLoader, FlutterJNI flutterJNI,
            String[] dartVmArgs, boolean automaticallyRegisterPlugins) {
        flutterLoader.startInitialization(context.getApplicationContext());
        flutterLoader.ensureInitializationComplete(context, dartVmArgs);
        dartExecutor = new DartExecutor();
        renderer = new FlutterRenderer(flutterJNI);
        lifecycleChannel = new LifecycleChannel(dartExecutor);
        platformChannel = new PlatformChannel(dartExecutor);
        plugins = new FlutterEnginePlugins(context.getApplicationContext(), this, new PlatformViews());
        if (automaticallyRegisterPlugins) {
            registerGeneratedPlugins();
        }
    }

    private void registerGeneratedPlugins() {
        Method registerWith;
        try {
            registerWith = Class.forName(GENERATED_PLUGIN_REGISTRANT).getDeclaredMethod("registerWith", FlutterEngine.class);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // The app has no generated registrant: there is nothing to register.
            return;
        }
        try {
            registerWith.invoke(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not register the generated plugins", e);
        }
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public FlutterRenderer getRenderer() {
        return renderer;
    }

    public LifecycleChannel getLifecycleChannel() {
        return lifecycleChannel;
    }

    public PlatformChannel getPlatformChannel() {
        return platformChannel;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public ActivityControlSurface getActivityControlSurface() {
        return plugins;
    }

    /** Detaches from any activity, detaches every plugin and stops rendering. */
    public void destroy() {
        plugins.destroy();
        renderer.stopRenderingToSurface();
    }

    /** The view types plugins registered; the stand-in engine never asks for a platform view. */
    private static final class PlatformViews implements PlatformViewRegistry {
        private final Map<String, PlatformViewFactory> factories = new HashMap<>();

        @Override
        public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
            if (factories.containsKey(viewTypeId)) {
                return false;
            }
            factories.put(viewTypeId, factory);
            return true;
        }
    }
}
