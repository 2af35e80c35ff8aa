/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * an Android view shown inside a Flutter page.
 */
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {

    View getView();

    void dispose();

    default void onInputConnectionLocked() {
    }

    default void onInputConnectionUnlocked() {
    }
}
