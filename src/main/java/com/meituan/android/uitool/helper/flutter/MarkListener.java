package com.meituan.android.uitool.helper.flutter;

/**
 * Listener of FlutterMarkManager: the Flutter plugin implements the show/hide commands it sends to the
 * Dart side; the manager's notifications (reset, refresh, region, Flutter mode, exit) do nothing unless
 * an implementer overrides them.
 */
public interface MarkListener {
    void hideAll();

    void showWidgetCapture();

    void showWidgetDistance();

    void showGestureAutocheck();

    void showGestureDetector();

    default void onReset() {
    }

    default void onRefresh() {
    }

    default void onRegion() {
    }

    default void onFlutterMode() {
    }

    default void onExit() {
    }
}
