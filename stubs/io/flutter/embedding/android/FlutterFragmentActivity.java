/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * an activity whose content is one FlutterFragment (tag "flutter_fragment"). The fragment asks
 * this activity for its engine and settings through the overridable methods below, and gets the
 * activity's results.
 */
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity implements SplashScreenProvider {

    private static final String TAG_FLUTTER_FRAGMENT = "flutter_fragment";
    /** Id of the fragment's container view; fixed so a restored fragment finds it again. */
    private static final int FRAGMENT_CONTAINER_ID = 0x00f1a7e1;

    private FlutterFragment flutterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getBackgroundMode() == FlutterActivityLaunchConfigs.BackgroundMode.transparent) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(FRAGMENT_CONTAINER_ID);
        setContentView(container);
        Fragment restored = getSupportFragmentManager().findFragmentByTag(TAG_FLUTTER_FRAGMENT);
        if (restored instanceof FlutterFragment) {
            flutterFragment = (FlutterFragment) restored;
        } else {
            flutterFragment = createFlutterFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(FRAGMENT_CONTAINER_ID, flutterFragment, TAG_FLUTTER_FRAGMENT)
                    .commit();
        }
    }

    /** The fragment this activity shows; made once, unless restored. */
    public FlutterFragment createFlutterFragment() {
        return new FlutterFragment();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (flutterFragment != null) {
            flutterFragment.onPostResume();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (flutterFragment != null) {
            flutterFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (flutterFragment != null) {
            flutterFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** The engine for the fragment; null makes the fragment create its own. */
    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    /** Last set-up of the engine (e.g. adding plugins), once attached. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public boolean shouldAttachEngineToActivity() {
        return true;
    }

    /** Whether the engine is destroyed with this activity; by default only the fragment's own. */
    public boolean shouldDestroyEngineWithHost() {
        return flutterFragment != null && flutterFragment.ownsEngine();
    }

    public FlutterActivityLaunchConfigs.BackgroundMode getBackgroundMode() {
        return FlutterActivityLaunchConfigs.BackgroundMode.opaque;
    }

    /** A transparent background needs a texture; otherwise a surface. */
    public RenderMode getRenderMode() {
        return getBackgroundMode() == FlutterActivityLaunchConfigs.BackgroundMode.transparent
                ? RenderMode.texture : RenderMode.surface;
    }

    /** No splash screen unless a subclass provides one. */
    @Override
    public SplashScreen provideSplashScreen() {
        return null;
    }
}
