/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * a host (activity or fragment) that has its engine to itself while attached; when another host
 * attaches the engine, this one is asked to let go of it.
 */
package io.flutter.embedding.android;

public interface ExclusiveAppComponent<T> {

    /** Another host takes the engine: stop using it. */
    void detachFromFlutterEngine();

    /** The component (e.g. the activity) the engine is attached to through this host. */
    T getAppComponent();
}
