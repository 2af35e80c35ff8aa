/*
 * Hosts Flutter pages in an activity that uses the engine held by RouteManager instead of creating
 * its own. On creation it reads its PageConfig from the intent and registers with the container
 * manager to get a page id. From then on the manager's isCurrentPage and isTopPage answers decide
 * when this activity attaches the render surface, detaches its FlutterView or accepts pageless
 * routes. Results flow two ways: setResult stores a code and data for getResult and the launching
 * activity, and onActivityResult forwards results from activities started here to the manager's
 * dispatcher. The nested Builder describes a launch intent for this class or a subclass.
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
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.TagsProvider;

import com.sankuai.mtflutter.mt_flutter_route.config.RouteKeys;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.RouteLog;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.platform.PlatformPlugin;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class FlutterRouteBaseActivity extends FlutterActivity implements FlutterPageContainer, TagsProvider {

    static {
        Paladin.record(-3701603777746729865L);
    }

    /**
     * Kept from providePlatformPlugin so that getPlatformPlugin can return it; it stays null until
     * the superclass asks for a plugin.
     */
    public PlatformPlugin platformPlugin;
    public FlutterView flutterView;
    /**
     * Assigned by registerPage in onCreate; it is the key passed on for isTopPage and
     * pushPagelessRoute.
     */
    public String pageId;
    public PageConfig pageConfig;
    /**
     * resultCode starts at 0 and resultData at null, and those are what getResult reports if
     * setResult was never called.
     */
    public Serializable resultData;
    public int resultCode = 0;

    /**
     * Only the URI is set here; pageName, channel and data stay null and requestCode stays 0 until
     * the caller fills them.
     */
    public static Builder withContainerUrl(@NonNull String url) {
        Builder builder = new Builder(FlutterRouteBaseActivity.class);
        builder.setUri(Uri.parse(url));
        return builder;
    }

    /**
     * Depth-first search that returns the first FlutterView found in child order, or null when the
     * tree holds none.
     */
    private FlutterView findFlutterView(View view) {
        if (view instanceof FlutterView) {
            return (FlutterView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                FlutterView flutterView = findFlutterView(group.getChildAt(i));
                if (flutterView != null) {
                    return flutterView;
                }
            }
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Undoes the wrapBundle done in onSaveInstanceState before the superclass reads the saved
        // state.
        if (savedInstanceState != null) {
            BundleWrapper.unwrapBundle(savedInstanceState);
        }
        // The config and page id are set before super.onCreate, so hooks the superclass calls
        // while creating, such as getBackgroundMode, already see them.
        pageConfig = PageConfig.fromIntent(getIntent());
        pageId = RouteManager.getInstance().containerManager.registerPage(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the page the manager considers current takes the shared render surface.
        if (RouteManager.getInstance().containerManager.isCurrentPage(this)) {
            RouteManager.getInstance().containerManager.attachRenderSurface(this);
        }
    }

    @Override
    public FlutterView getFlutterView() {
        // The view is looked up on first use (the container manager asks at ON_START), once the
        // superclass has built the content view. It stays null if no FlutterView exists.
        if (flutterView == null) {
            flutterView = findFlutterView(getWindow().getDecorView());
        }
        return flutterView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view is detached only when this is the current page and a FlutterView was found; the
        // engine is then sent appIsResumed after the superclass's own pause handling, so resumed
        // is the last state it gets here.
        if (RouteManager.getInstance().containerManager.isCurrentPage(this) && flutterView != null) {
            flutterView.detachFromFlutterEngine();
            if (getFlutterEngine() != null) {
                getFlutterEngine().getLifecycleChannel().appIsResumed();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // As in onPause, the engine is reported resumed after the superclass has handled the stop.
        if (getFlutterEngine() != null) {
            getFlutterEngine().getLifecycleChannel().appIsResumed();
        }
    }

    @Override
    public void onDestroy() {
        // The engine is fetched before super.onDestroy tears down the superclass state, and the
        // saved reference is used to report resumed afterwards.
        FlutterEngine engine = getFlutterEngine();
        super.onDestroy();
        if (engine != null) {
            engine.getLifecycleChannel().appIsResumed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Wrapped after the superclass has written into outState, so its entries are included;
        // onCreate reverses this with unwrapBundle.
        BundleWrapper.wrapBundle(outState);
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        // An intent without mtf_page keeps the current config, so only route launches replace the
        // page description.
        if (intent.hasExtra("mtf_page")) {
            this.pageConfig = PageConfig.fromIntent(intent);
        }
        super.onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Missing data gives a null result, and the request and result codes are forwarded
        // unchanged with it to the manager's dispatcher.
        Serializable result = data != null ? data.getSerializableExtra(RouteKeys.KEY_RESULT_DATA) : null;
        RouteManager.getInstance().containerManager.resultDispatcher.dispatchResult(requestCode, resultCode, result);
        RouteLog.logMessage("FlutterRouteBaseActivity: requestCode: "
                + requestCode + " - resultCode: "
                + resultCode + " - result: "
                + result);
    }

    @NonNull
    @Override
    public FlutterActivityLaunchConfigs.BackgroundMode getBackgroundMode() {
        // Transparent only when the page config asks for it; otherwise the superclass mode is
        // kept, including when no config exists.
        FlutterActivityLaunchConfigs.BackgroundMode mode = super.getBackgroundMode();
        return getPageConfig() != null && getPageConfig().transparent
                ? FlutterActivityLaunchConfigs.BackgroundMode.transparent : mode;
    }

    @Nullable
    @Override
    public FlutterEngine provideFlutterEngine(@NonNull Context context) {
        // Each instance returns whatever engine RouteManager currently holds instead of building
        // one from the context.
        return RouteManager.getInstance().getEngine();
    }

    @Nullable @Override
    public PlatformPlugin providePlatformPlugin(@Nullable Activity activity, @NonNull FlutterEngine flutterEngine) {
        this.platformPlugin = super.providePlatformPlugin(activity, flutterEngine);
        return this.platformPlugin;
    }

    /**
     * This empty override and the one below skip the superclass handling, so this activity neither
     * configures nor detaches the engine it borrows.
     */
    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        //no-op
    }

    @Override
    public void detachFromFlutterEngine() {
        //no-op
    }

    @NonNull
    @Override
    public Activity getAppComponent() {
        return this;
    }

    @Override
    public String getPageId() {
        return pageId;
    }

    @Override
    public PageConfig getPageConfig() {
        return pageConfig;
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void setResult(int resultCode, @Nullable Serializable resultData) {
        this.resultCode = resultCode;
        this.resultData = resultData;
        Intent intent = new Intent().putExtra(RouteKeys.KEY_RESULT_CODE, resultCode);
        if (resultData != null) {
            intent.putExtra(RouteKeys.KEY_RESULT_DATA, resultData);
        }
        // This resolves to Activity.setResult(int, Intent), not back to this method.
        setResult(resultCode, intent);
    }

    @Override
    public void getResult(@NonNull ResultCallback callback) {
        callback.onResult(resultCode, resultData);
    }

    @Override
    public PlatformPlugin getPlatformPlugin() {
        return platformPlugin;
    }

    @Override
    public boolean shouldAttachEngineToActivity() {
        // Returning false tells the superclass not to attach the engine's activity control surface
        // to this activity.
        return false;
    }

    @Override
    public boolean acceptingPagelessRoutes() {
        // All three conditions must hold: the activity is not finishing, it is the manager's
        // current activity, and its page id is the manager's top page. For example, a top activity
        // that is finishing refuses the route.
        return !isFinishing()
                && RouteManager.getInstance().getCurrentActivity() == this
                && RouteManager.getInstance().containerManager.isTopPage(getPageId());
    }

    @Override
    public void pushPagelessRoute(PageConfig config) {
        // The container manager does the push, tagged with this page's id.
        RouteManager.getInstance().containerManager.pushPagelessRoute(config, getPageId());
    }

    @Override
    public Map<String, Object> getTags(String pageName) {
        // flutterPageName is added whenever a config exists, even when its pageName is null.
        // flapId needs the flap_id param and API 19 or later, where java.util.Objects is
        // available.
        Map<String, Object> tags = new HashMap<>();
        PageConfig pageConfig = getPageConfig();
        if (pageConfig != null) {
            tags.put("flutterPageName", pageConfig.pageName);
            if (pageConfig.params != null && pageConfig.params.containsKey("flap_id")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    tags.put("flapId", Objects.requireNonNull(pageConfig.params.get("flap_id")));
                }
            }

        }
        return tags;
    }

    @NonNull
    @Override
    public RenderMode getRenderMode() {
        // Texture rendering is used whatever the intent asks for.
        return RenderMode.texture;
    }

    /**
     * Public fields let callers such as openRoute read and fill the builder directly; the setters
     * and buildIntent are private, so only the outer class can call them.
     */
    public static final class Builder {
        public Class<? extends FlutterRouteBaseActivity> activityClass;
        public String pageName;
        public String channel;
        public Uri uri;
        public Serializable data;
        public int requestCode;

        public Builder(@NonNull Class<? extends FlutterRouteBaseActivity> activityClass) {
            this.activityClass = activityClass;
        }
        private Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        private Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        private Builder setUri(@NonNull Uri uri) {
            this.uri = uri;
            return this;
        }

        private Builder setData(Serializable data) {
            this.data = data;
            return this;
        }

        private Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        @NonNull
        private Intent buildIntent(@NonNull Context context) {
            // Uses the same extra keys that openRoute writes and onNewIntent checks for.
            Intent intent = new Intent(context, activityClass)
                    .putExtra("mtf_page", pageName)
                    .putExtra("mtf_channel", channel)
                    .putExtra(RouteKeys.KEY_REQUEST_CODE, requestCode);
            if (uri != null) {
                intent.setData(uri);
            }
            if (data != null) {
                intent.putExtra(RouteKeys.KEY_DATA, data);
            }
            return intent;
        }
    }
}
