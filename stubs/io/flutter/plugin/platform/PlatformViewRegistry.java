/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * where plugins register the factories of their platform view types.
 */
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {

    /** Registers the factory for the view type; false when the type already has one. */
    boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
