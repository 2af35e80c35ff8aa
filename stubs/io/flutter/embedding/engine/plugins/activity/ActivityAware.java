/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * a FlutterPlugin that wants to know the activity its engine is attached to.
 */
package io.flutter.embedding.engine.plugins.activity;

public interface ActivityAware {

    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
