/*
 * Part of the stand-in for the Flutter embedding (not served by any registry): the work that
 * FlutterActivity and FlutterFragment share. It gets the host's engine (or makes one of its own),
 * attaches it to the host's activity, builds the FlutterView (with the host's splash screen over
 * it until Flutter draws), starts the Dart entrypoint, reports the lifecycle to the engine, and
 * passes the activity's results to the engine's plugins.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;
import io.flutter.plugin.platform.PlatformPlugin;

final class FlutterHostDelegate {

    /** What the delegate asks of its activity or fragment. */
    interface Host {
        Activity getActivity();

        Lifecycle getLifecycle();

        ExclusiveAppComponent<Activity> getExclusiveAppComponent();

        FlutterEngine provideFlutterEngine(Context context);

        void configureFlutterEngine(FlutterEngine flutterEngine);

        PlatformPlugin providePlatformPlugin(Activity activity, FlutterEngine flutterEngine);

        boolean shouldAttachEngineToActivity();

        boolean shouldDestroyEngineWithHost();

        RenderMode getRenderMode();

        SplashScreen provideSplashScreen();

        void onFlutterTextureViewCreated(FlutterTextureView flutterTextureView);

        void onFlutterUiDisplayed();
    }

    private final Host host;
    private FlutterEngine flutterEngine;
    private boolean ownEngine;
    private boolean attachedToActivity;
    private PlatformPlugin platformPlugin;
    private FlutterView flutterView;

    private final FlutterUiDisplayListener uiListener = new FlutterUiDisplayListener() {
        @Override
        public void onFlutterUiDisplayed() {
            host.onFlutterUiDisplayed();
        }

        @Override
        public void onFlutterUiNoLongerDisplayed() {
        }
    };

    FlutterHostDelegate(Host host) {
        this.host = host;
    }

    FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    boolean ownsEngine() {
        return ownEngine;
    }

    void onAttach(Context context) {
        flutterEngine = host.provideFlutterEngine(context);
        ownEngine = flutterEngine == null;
        if (ownEngine) {
            flutterEngine = new FlutterEngine(context);
        }
        if (host.shouldAttachEngineToActivity()) {
            flutterEngine.getActivityControlSurface().attachToActivity(host.getExclusiveAppComponent(), host.getLifecycle());
            attachedToActivity = true;
        }
        platformPlugin = host.providePlatformPlugin(host.getActivity(), flutterEngine);
        host.configureFlutterEngine(flutterEngine);
    }

    View onCreateView(Context context, Bundle savedInstanceState) {
        // One kind of surface serves both render modes: the stand-in engine draws into neither.
        FlutterTextureView renderSurface = new FlutterTextureView(context);
        if (host.getRenderMode() == RenderMode.texture) {
            host.onFlutterTextureViewCreated(renderSurface);
        }
        flutterView = new FlutterView(context, renderSurface);
        flutterView.addOnFirstFrameRenderedListener(uiListener);
        if (flutterEngine != null) {
            flutterView.attachToFlutterEngine(flutterEngine);
        }
        final SplashScreen splashScreen = host.provideSplashScreen();
        if (splashScreen == null) {
            return flutterView;
        }
        final FrameLayout container = new FrameLayout(context);
        container.addView(flutterView);
        final View splashView = splashScreen.createSplashView(context, savedInstanceState);
        container.addView(splashView);
        flutterView.addOnFirstFrameRenderedListener(new FlutterUiDisplayListener() {
            @Override
            public void onFlutterUiDisplayed() {
                flutterView.removeOnFirstFrameRenderedListener(this);
                splashScreen.transitionToFlutter(new Runnable() {
                    @Override
                    public void run() {
                        container.removeView(splashView);
                    }
                });
            }

            @Override
            public void onFlutterUiNoLongerDisplayed() {
            }
        });
        return container;
    }

    void onStart() {
        if (flutterEngine != null && !flutterEngine.getDartExecutor().isExecutingDart()) {
            flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        }
    }

    void onResume() {
        if (flutterEngine != null) {
            flutterEngine.getLifecycleChannel().appIsResumed();
        }
    }

    void onPostResume() {
        if (platformPlugin != null) {
            platformPlugin.updateSystemUiOverlays();
        }
    }

    void onPause() {
        if (flutterEngine != null) {
            flutterEngine.getLifecycleChannel().appIsInactive();
        }
    }

    void onStop() {
        if (flutterEngine != null) {
            flutterEngine.getLifecycleChannel().appIsPaused();
        }
    }

    void onDestroyView() {
        if (flutterView != null) {
            flutterView.removeOnFirstFrameRenderedListener(uiListener);
            flutterView.detachFromFlutterEngine();
        }
    }

    void onDetach(boolean changingConfigurations) {
        if (flutterEngine == null) {
            return;
        }
        if (attachedToActivity) {
            if (changingConfigurations) {
                flutterEngine.getActivityControlSurface().detachFromActivityForConfigChanges();
            } else {
                flutterEngine.getActivityControlSurface().detachFromActivity();
            }
            attachedToActivity = false;
        }
        if (platformPlugin != null) {
            platformPlugin.destroy();
            platformPlugin = null;
        }
        if (host.shouldDestroyEngineWithHost()) {
            flutterEngine.destroy();
        }
        flutterEngine = null;
    }

    /** Another host has taken the engine: stop showing it and serving its platform requests. */
    void release() {
        if (flutterView != null) {
            flutterView.detachFromFlutterEngine();
        }
        if (platformPlugin != null) {
            platformPlugin.destroy();
            platformPlugin = null;
        }
        attachedToActivity = false;
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (flutterEngine != null) {
            flutterEngine.getActivityControlSurface().onActivityResult(requestCode, resultCode, data);
        }
    }

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (flutterEngine != null) {
            flutterEngine.getActivityControlSurface().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
