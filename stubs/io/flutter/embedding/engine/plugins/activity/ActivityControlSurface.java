/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * how a host attaches its engine to an activity (one host at a time) and hands it the activity's
 * results, which go on to the ActivityAware plugins.
 */
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;

import io.flutter.embedding.android.ExclusiveAppComponent;

public interface ActivityControlSurface {

    /** Attaches to the host's activity; a host attached before is told to let go of the engine. */
    void attachToActivity(ExclusiveAppComponent<Activity> exclusiveActivity, Lifecycle lifecycle);

    void detachFromActivityForConfigChanges();

    void detachFromActivity();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
