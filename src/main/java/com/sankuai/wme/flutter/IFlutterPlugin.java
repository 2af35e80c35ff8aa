/*
 * Adds a registrar-based registerWith entry point to the embedding FlutterPlugin interface, with a
 * shared PLUGIN_TAG constant.
 */
package com.sankuai.wme.flutter;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.PluginRegistry;

public interface IFlutterPlugin extends FlutterPlugin {
    String PLUGIN_TAG = "IFlutterPlugin";

    @SuppressWarnings("deprecation")
    void registerWith(PluginRegistry.Registrar registrar);

}
