/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * the plugins added to one engine, at most one per plugin class.
 */
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {

    /** Adds the plugin and attaches it to the engine; a second plugin of the same class is ignored. */
    void add(FlutterPlugin plugin);

    boolean has(Class<? extends FlutterPlugin> pluginClass);

    FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass);
}
