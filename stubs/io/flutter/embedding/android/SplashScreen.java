/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * what a Flutter host shows until Flutter draws its first frame.
 */
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface SplashScreen {

    View createSplashView(Context context, Bundle savedInstanceState);

    /** Flutter has drawn its first frame: hide the splash, then run onTransitionComplete. */
    void transitionToFlutter(Runnable onTransitionComplete);
}
