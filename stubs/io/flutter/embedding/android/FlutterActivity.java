/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * an activity whose content is a FlutterView showing a FlutterEngine's UI. It takes the engine
 * from provideFlutterEngine or makes its own, and the overridable methods below decide how it is
 * used. The stand-in engine draws nothing, so the view stays empty (or shows the splash screen).
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.platform.PlatformPlugin;

public class FlutterActivity extends Activity implements LifecycleOwner, ExclusiveAppComponent<Activity> {

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private FlutterHostDelegate delegate;

    private final FlutterHostDelegate.Host host = new FlutterHostDelegate.Host() {
        @Override
        public Activity getActivity() {
            return FlutterActivity.this;
        }

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        @Override
        public ExclusiveAppComponent<Activity> getExclusiveAppComponent() {
            return FlutterActivity.this;
        }

        @Override
        public FlutterEngine provideFlutterEngine(Context context) {
            return FlutterActivity.this.provideFlutterEngine(context);
        }

        @Override
        public void configureFlutterEngine(FlutterEngine flutterEngine) {
            FlutterActivity.this.configureFlutterEngine(flutterEngine);
        }

        @Override
        public PlatformPlugin providePlatformPlugin(Activity activity, FlutterEngine flutterEngine) {
            return FlutterActivity.this.providePlatformPlugin(activity, flutterEngine);
        }

        @Override
        public boolean shouldAttachEngineToActivity() {
            return FlutterActivity.this.shouldAttachEngineToActivity();
        }

        @Override
        public boolean shouldDestroyEngineWithHost() {
            return FlutterActivity.this.shouldDestroyEngineWithHost();
        }

        @Override
        public RenderMode getRenderMode() {
            return FlutterActivity.this.getRenderMode();
        }

        @Override
        public SplashScreen provideSplashScreen() {
            return FlutterActivity.this.provideSplashScreen();
        }

        @Override
        public void onFlutterTextureViewCreated(FlutterTextureView flutterTextureView) {
        }

        @Override
        public void onFlutterUiDisplayed() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        if (getBackgroundMode() == FlutterActivityLaunchConfigs.BackgroundMode.transparent) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        delegate = new FlutterHostDelegate(host);
        delegate.onAttach(this);
        setContentView(delegate.onCreateView(this, savedInstanceState));
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        delegate.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        delegate.onResume();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        delegate.onPostResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        delegate.onPause();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        delegate.onStop();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            delegate.onDestroyView();
            delegate.onDetach(isChangingConfigurations());
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        delegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        delegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public Activity getAppComponent() {
        return this;
    }

    /** Another host has taken the engine: this activity stops showing it. */
    @Override
    public void detachFromFlutterEngine() {
        delegate.release();
    }

    /** The engine shown, or null before onCreate and after onDestroy. */
    public FlutterEngine getFlutterEngine() {
        return delegate == null ? null : delegate.getFlutterEngine();
    }

    /** The engine to show; null makes the activity create its own. */
    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    /** Last set-up of the engine (e.g. adding plugins), once attached. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public PlatformPlugin providePlatformPlugin(Activity activity, FlutterEngine flutterEngine) {
        if (activity == null) {
            return null;
        }
        return new PlatformPlugin(activity, flutterEngine.getPlatformChannel());
    }

    /** Whether the engine's plugins get this activity. */
    public boolean shouldAttachEngineToActivity() {
        return true;
    }

    /** Whether the engine is destroyed with this activity; by default only an engine of its own. */
    public boolean shouldDestroyEngineWithHost() {
        return delegate != null && delegate.ownsEngine();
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
    public SplashScreen provideSplashScreen() {
        return null;
    }
}
