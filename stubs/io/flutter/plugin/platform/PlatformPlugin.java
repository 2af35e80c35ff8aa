/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * serves the Dart side's platform requests for one activity. On "leave the page" it finishes the
 * activity. The Dart side of the stand-in engine never asks for system UI (status and navigation
 * bar) changes, so updateSystemUiOverlays leaves the window as it is.
 */
package io.flutter.plugin.platform;

import android.app.Activity;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

public class PlatformPlugin {

    private final Activity activity;
    private final PlatformChannel platformChannel;
    // Read by reflection in the app (CustomPlatformPlugin): keep the name.
    private final PlatformChannel.PlatformMessageHandler mPlatformMessageHandler = new PlatformChannel.PlatformMessageHandler() {
        @Override
        public void popSystemNavigator() {
            activity.finish();
        }
    };

    public PlatformPlugin(Activity activity, PlatformChannel platformChannel) {
        this.activity = activity;
        this.platformChannel = platformChannel;
        this.platformChannel.setPlatformMessageHandler(mPlatformMessageHandler);
    }

    /** Re-applies the system UI settings the Dart side asked for; it asks for none here. */
    public void updateSystemUiOverlays() {
    }

    /** Stops serving the activity. */
    public void destroy() {
        platformChannel.setPlatformMessageHandler(null);
    }
}
