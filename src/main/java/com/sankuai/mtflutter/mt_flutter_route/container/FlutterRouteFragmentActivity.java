/*
 * Activity that hosts a single FlutterRouteFragment and routes page configuration, results and
 * pageless pushes through RouteManager. onCreate parses the launch intent into pageConfig before
 * super.onCreate, because the superclass creates the fragment during that call and
 * createFlutterFragment copies pageConfig into the fragment builder. Queries for the page id,
 * FlutterView and platform plugin are passed to that fragment, which is found by the
 * "flutter_fragment" tag when the field is empty. Results from launched activities go to the
 * container manager's result dispatcher, and the nested builder assembles the launch intent
 * extras.
 */
package com.sankuai.mtflutter.mt_flutter_route.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.metrics.TagsProvider;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.RouteLog;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.android.SplashScreen;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.platform.PlatformPlugin;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class FlutterRouteFragmentActivity extends FlutterFragmentActivity
        implements FlutterPageContainer, TagsProvider {

    static {
        Paladin.record(-6328532150041917044L);
    }

    /**
     * Set by createFlutterFragment, or filled lazily by getFlutterRouteFragment from the fragment
     * manager.
     */
    public FlutterRouteFragment flutterRouteFragment;
    public PageConfig pageConfig;
    public int resultCode = 0;
    public Serializable resultData;



    @Override
    @NonNull
    public Activity getAppComponent() {
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Undoes the wrapping applied in onSaveInstanceState before the superclass reads the saved
        // state.
        if (savedInstanceState != null) {
            BundleWrapper.unwrapBundle(savedInstanceState);
        }
        // This must come before super.onCreate, because createFlutterFragment, called from there,
        // dereferences pageConfig.
        this.pageConfig = PageConfig.fromIntent(this.getIntent());
        super.onCreate(savedInstanceState);
    }

    /**
     * The parsed URL becomes the intent's data URI.
     */
    public static FlutterRouteFragmentActivityBuilder withContainerUrl(@NonNull String url) {
        FlutterRouteFragmentActivityBuilder builder = new FlutterRouteFragmentActivityBuilder(FlutterRouteFragmentActivity.class);
        builder.uri = Uri.parse(url);
        return builder;
    }

    private FlutterRouteFragment getFlutterRouteFragment() {
        // If createFlutterFragment has not run on this instance, the fragment is looked up by its
        // tag. If the lookup finds nothing or a different type, the method returns null, and each
        // delegating method then returns null.
        if (null == this.flutterRouteFragment) {
            Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("flutter_fragment");
            if (fragment instanceof FlutterRouteFragment) {
                this.flutterRouteFragment = (FlutterRouteFragment) fragment;
            }
        }
        return this.flutterRouteFragment;
    }

    @NonNull
    @Override
    public FlutterFragment createFlutterFragment() {
        FlutterRouteFragment.FlutterRouteFragmentBuilder builder =
                new FlutterRouteFragment.FlutterRouteFragmentBuilder(FlutterRouteFragment.class);
        // The intent's data URI takes precedence in buildArguments, so the copied page name and
        // channel matter only for launches without a URI.
        builder.uri = this.getIntent().getData();
        builder.channel = this.pageConfig.channel;
        builder.pageName = this.pageConfig.pageName;
        builder.requestCode = this.pageConfig.requestCode;
        builder.data = this.pageConfig.data;
        this.flutterRouteFragment = builder.build();
        return this.flutterRouteFragment;
    }

    @Override
    public FlutterView getFlutterView() {
        FlutterRouteFragment flutterRouteFragment = this.getFlutterRouteFragment();
        if (flutterRouteFragment != null) {
            return flutterRouteFragment.getFlutterView();
        }
        return null;
    }

    @NonNull
    @Override
      public RenderMode getRenderMode() {
        // Fixed texture mode; FlutterRouteFragment.getRenderMode returns this value when hosted
        // here.
        return RenderMode.texture;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Wrapping runs after super so the bundle already holds the superclass and fragment state.
        BundleWrapper.wrapBundle(outState);
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        // Only intents that name a page replace pageConfig; any other new intent keeps the current
        // configuration.
        if (intent.hasExtra("mtf_page")) {
            this.pageConfig = PageConfig.fromIntent(intent);
        }
        super.onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // The result is read under "resultData", the key both setResult implementations write. It
        // is null when no intent comes back.
        Serializable result = null;
        if(data != null) {
            result = data.getSerializableExtra("resultData");
        }
        // Every result is passed on keyed by requestCode, whether or not the launched activity was
        // a Flutter page.
        RouteManager.getInstance().containerManager.resultDispatcher.dispatchResult(requestCode, resultCode, result);
        RouteLog.logMessage("MTFlutterFragmentActivity: requestCode: " + requestCode + " - resultCode: " + resultCode + " - result: " + result);
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
    }

    @Override
    public void detachFromFlutterEngine() {
    }

    @Override
    public boolean shouldAttachEngineToActivity() {
        return false;
    }


    @NonNull
    @Override
    public FlutterActivityLaunchConfigs.BackgroundMode getBackgroundMode() {
        final FlutterActivityLaunchConfigs.BackgroundMode backgroundMode = super.getBackgroundMode();
        final PageConfig pageConfig = this.getPageConfig();
        // A transparent page config overrides the superclass's background mode; otherwise the
        // default is kept.
        return pageConfig != null && pageConfig.transparent ? FlutterActivityLaunchConfigs.BackgroundMode.transparent : backgroundMode;
    }

    @Nullable
    @Override
    public FlutterEngine provideFlutterEngine(@NonNull Context context) {
        return RouteManager.getInstance().getEngine();
    }

    @Override
    public String getPageId() {
        final FlutterRouteFragment flutterRouteFragment = this.getFlutterRouteFragment();
        if (null != flutterRouteFragment) {
            return flutterRouteFragment.getPageId();
        }
        return null;
    }

    @Override
    public PageConfig getPageConfig() {
        return this.pageConfig;
    }

    @Override
    public void closePage() {
        this.finish();
    }

    @Override
    public void setResult(int resultCode, @Nullable Serializable data) {
        this.resultCode = resultCode;
        this.resultData = data;

        // Same intent layout as FlutterRouteFragment.setResult, so callers read either host the
        // same way.
        final Intent result = new Intent().putExtra("resultCode", resultCode);
        if (data != null) {
            result.putExtra("resultData", data);
        }
        super.setResult(resultCode, result);
    }

    @Override
    public void getResult(@NonNull ResultCallback callback) {
        callback.onResult(this.resultCode, this.resultData);
    }

    @Override
    public PlatformPlugin getPlatformPlugin() {
        final FlutterRouteFragment flutterRouteFragment = this.getFlutterRouteFragment();
        if (flutterRouteFragment != null) {
            return flutterRouteFragment.getPlatformPlugin();
        }
        return null;
    }

    @Override
    public boolean acceptingPagelessRoutes() {
        // All four conditions must hold: the activity is not finishing, its fragment is found,
        // RouteManager's current activity is this one, and this page id is the top page in the
        // container manager.
        return (!this.isFinishing() && this.getFlutterRouteFragment() != null) && (RouteManager.getInstance().getCurrentActivity() == this) && RouteManager.getInstance().containerManager.isTopPage(this.getPageId());
    }

    @Override
    public void pushPagelessRoute(PageConfig pageConfig) {
        RouteManager.getInstance().containerManager.pushPagelessRoute(pageConfig, this.getPageId());
    }

    @Override
    public Map<String, Object> getTags(String key) {
        Map<String, Object> result = new HashMap<>();

        PageConfig pageConfig = this.getPageConfig();
        if (pageConfig != null) {
            result.put("flutterPageName", pageConfig.pageName);
            // The KITKAT check guards java.util.Objects, which that API level introduced.
            // requireNonNull throws if "flap_id" maps to null.
            if (pageConfig.params != null && pageConfig.params.containsKey("flap_id") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                result.put("flapId", Objects.requireNonNull(pageConfig.params.get("flap_id")));
            }
        }

        return result;
    }

    @Nullable
    @Override
    public SplashScreen provideSplashScreen() {
        // Any exception from the superclass yields no splash screen instead of failing the launch.
        try {
            return super.provideSplashScreen();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean shouldDestroyEngineWithHost() {
        // The engine is kept when this activity is destroyed, matching provideFlutterEngine's use
        // of RouteManager's engine.
        return false;
    }

    public static final class FlutterRouteFragmentActivityBuilder {
        public Class<? extends FlutterRouteFragmentActivity> targetClass;
        public String pageName;
        public String channel;
        public Uri uri;
        public Serializable data;
        public int requestCode;

        public FlutterRouteFragmentActivityBuilder(@NonNull Class<? extends FlutterRouteFragmentActivity> targetClass) {
            this.targetClass = targetClass;
        }

        @NonNull
        private FlutterRouteFragmentActivityBuilder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        @NonNull
        private FlutterRouteFragmentActivityBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        @NonNull
        private FlutterRouteFragmentActivityBuilder setUri(@NonNull Uri uri) {
            this.uri = uri;
            return this;
        }

        @NonNull
        private FlutterRouteFragmentActivityBuilder setData(Serializable data) {
            this.data = data;
            return this;
        }

        @NonNull
        private FlutterRouteFragmentActivityBuilder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        @NonNull
        private Intent buildIntent(@NonNull Context context) {
            // Page, channel and requestCode extras are always written, even when null or 0. The
            // URI and data are added only when non-null.
            Intent intent =
                    new Intent(context, targetClass)
                            .putExtra("mtf_page", this.pageName)
                            .putExtra("mtf_channel", this.channel)
                            .putExtra("requestCode", this.requestCode);
            if (this.uri != null) {
                intent.setData(this.uri);
            }
            if (this.data != null) {
                intent.putExtra("data", this.data);
            }
            return intent;
        }
    }
}
