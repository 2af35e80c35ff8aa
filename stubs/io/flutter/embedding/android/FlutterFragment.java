/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * a fragment showing a FlutterEngine's UI in a FlutterView. It takes the engine from
 * provideFlutterEngine (by default its FlutterFragmentActivity's) or makes its own, and the
 * overridable methods below decide how it is used. The stand-in engine draws nothing, so the view
 * stays empty (or shows the splash screen).
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.platform.PlatformPlugin;

public class FlutterFragment extends Fragment {

    private FlutterHostDelegate delegate;

    private final FlutterHostDelegate.Host host = new FlutterHostDelegate.Host() {
        @Override
        public Activity getActivity() {
            return FlutterFragment.this.getActivity();
        }

        @Override
        public android.arch.lifecycle.Lifecycle getLifecycle() {
            return FlutterFragment.this.getLifecycle();
        }

        @Override
        public ExclusiveAppComponent<Activity> getExclusiveAppComponent() {
            return exclusiveAppComponent;
        }

        @Override
        public FlutterEngine provideFlutterEngine(Context context) {
            return FlutterFragment.this.provideFlutterEngine(context);
        }

        @Override
        public void configureFlutterEngine(FlutterEngine flutterEngine) {
            FlutterFragment.this.configureFlutterEngine(flutterEngine);
        }

        @Override
        public PlatformPlugin providePlatformPlugin(Activity activity, FlutterEngine flutterEngine) {
            return FlutterFragment.this.providePlatformPlugin(activity, flutterEngine);
        }

        @Override
        public boolean shouldAttachEngineToActivity() {
            return FlutterFragment.this.shouldAttachEngineToActivity();
        }

        @Override
        public boolean shouldDestroyEngineWithHost() {
            return FlutterFragment.this.shouldDestroyEngineWithHost();
        }

        @Override
        public RenderMode getRenderMode() {
            return FlutterFragment.this.getRenderMode();
        }

        @Override
        public SplashScreen provideSplashScreen() {
            return FlutterFragment.this.provideSplashScreen();
        }

        @Override
        public void onFlutterTextureViewCreated(FlutterTextureView flutterTextureView) {
            FlutterFragment.this.onFlutterTextureViewCreated(flutterTextureView);
        }

        @Override
        public void onFlutterUiDisplayed() {
            FlutterFragment.this.onFlutterUiDisplayed();
        }
    };

    /** How this fragment holds the engine against other hosts of it. */
    private final ExclusiveAppComponent<Activity> exclusiveAppComponent = new ExclusiveAppComponent<Activity>() {
        @Override
        public void detachFromFlutterEngine() {
            FlutterFragment.this.detachFromFlutterEngine();
        }

        @Override
        public Activity getAppComponent() {
            return FlutterFragment.this.getActivity();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        delegate = new FlutterHostDelegate(host);
        delegate.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return delegate.onCreateView(inflater.getContext(), savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        delegate.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.onResume();
    }

    /** Called by the host activity after it has resumed. */
    public void onPostResume() {
        delegate.onPostResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        delegate.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        delegate.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Activity activity = getActivity();
        delegate.onDetach(activity != null && activity.isChangingConfigurations());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        delegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        delegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** The engine shown, or null before onAttach and after onDetach. */
    public FlutterEngine getFlutterEngine() {
        return delegate == null ? null : delegate.getFlutterEngine();
    }

    /** The engine to show; null makes the fragment create its own. */
    public FlutterEngine provideFlutterEngine(Context context) {
        Activity activity = getActivity();
        if (activity instanceof FlutterFragmentActivity) {
            return ((FlutterFragmentActivity) activity).provideFlutterEngine(context);
        }
        return null;
    }

    /** Last set-up of the engine (e.g. adding plugins), once attached. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        Activity activity = getActivity();
        if (activity instanceof FlutterFragmentActivity) {
            ((FlutterFragmentActivity) activity).configureFlutterEngine(flutterEngine);
        }
    }

    public PlatformPlugin providePlatformPlugin(Activity activity, FlutterEngine flutterEngine) {
        if (activity == null) {
            return null;
        }
        return new PlatformPlugin(activity, flutterEngine.getPlatformChannel());
    }

    /** Whether the engine's plugins get this fragment's activity. */
    public boolean shouldAttachEngineToActivity() {
        Activity activity = getActivity();
        if (activity instanceof FlutterFragmentActivity) {
            return ((FlutterFragmentActivity) activity).shouldAttachEngineToActivity();
        }
        return true;
    }

    /** Whether the engine is destroyed with this fragment; by default only an engine of its own. */
    public boolean shouldDestroyEngineWithHost() {
        Activity activity = getActivity();
        if (activity instanceof FlutterFragmentActivity) {
            return ((FlutterFragmentActivity) activity).shouldDestroyEngineWithHost();
        }
        return ownsEngine();
    }

    public RenderMode getRenderMode() {
        Activity activity = getActivity();
        if (activity instanceof FlutterFragmentActivity) {
            return ((FlutterFragmentActivity) activity).getRenderMode();
        }
        return RenderMode.surface;
    }

    /** The splash screen shown until Flutter draws: the host activity's, if it provides one. */
    public SplashScreen provideSplashScreen() {
        Activity activity = getActivity();
        if (activity instanceof SplashScreenProvider) {
            return ((SplashScreenProvider) activity).provideSplashScreen();
        }
        return null;
    }

    /** Another host has taken the engine: this fragment stops showing it. */
    public void detachFromFlutterEngine() {
        if (delegate != null) {
            delegate.release();
        }
    }

    public void onFlutterTextureViewCreated(FlutterTextureView flutterTextureView) {
    }

    public void onFlutterUiDisplayed() {
    }

    boolean ownsEngine() {
        return delegate != null && delegate.ownsEngine();
    }
}
