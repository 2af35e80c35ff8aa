/*
 * Hosts one routed Flutter page as a fragment that takes its engine from RouteManager's singleton
 * instead of creating one, and reports its lifecycle to the container manager. In onCreate it
 * registers itself and keeps the returned page id. On resume, when shown, or when it becomes
 * visible, it asks the manager to attach the render surface. On pause or hide it detaches its
 * FlutterView from the engine; the resume and pause paths act only while the manager counts it as
 * the current page. setArguments parses the arguments Bundle into pageConfig, and results from the
 * Flutter side are kept on the fragment and also copied to the host activity.
 */
package com.sankuai.mtflutter.mt_flutter_route.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.TagsProvider;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.RouteLog;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.platform.PlatformPlugin;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FlutterRouteFragment extends FlutterFragment
        implements FlutterPageContainer, TagsProvider {

    static {
        Paladin.record(3079374370679534615L);
    }

    /**
     * Stays null until getFlutterView finds it in the fragment's view tree.
     */
    public FlutterView flutterView;
    /**
     * Set true after registerPage and reset in onDestroy, so this instance registers again if it
     * is created again after being destroyed.
     */
    public boolean engineInitialized = false;
    public String pageId;
    public PageConfig pageConfig;
    public PlatformPlugin platformPlugin;
    /**
     * resultCode and resultData stay at 0 and null until setResult runs; getResult hands back
     * whatever they hold at that moment.
     */
    public int resultCode = 0;

    public Serializable resultData;


    @Override
    @NonNull
    public Activity getAppComponent() {
        return getActivity();
    }

    private static FlutterRouteFragmentBuilder newBuilder(@NonNull String pageName) {
        FlutterRouteFragmentBuilder builder = new FlutterRouteFragmentBuilder(FlutterRouteFragment.class);
        builder.pageName = pageName;
        return builder;
    }

    /**
     * Depth-first search that returns the first FlutterView in child order, or null. For example,
     * in a FrameLayout with a ProgressBar and then a FlutterView, the ProgressBar is neither type
     * and yields null, so the loop moves on and returns the FlutterView.
     */
    private FlutterView findFlutterView(View view) {
        if (view instanceof FlutterView) {
            return (FlutterView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                FlutterView flutterView = findFlutterView(viewGroup.getChildAt(i));
                if (flutterView != null) {
                    return flutterView;
                }
            }
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouteLog.logMessage("onCreate");
        // Register the page only once per lifetime and keep its id
        if (!this.engineInitialized) {
            this.pageId = RouteManager.getInstance().containerManager.registerPage(this);
            this.engineInitialized = true;
        }
    }

    @Override
    public void onResume() {
        RouteLog.logMessage("onResume");
        super.onResume();
        // Callbacks for a page the manager does not count as current are ignored, so a fragment
        // resumed behind another page does not take the render surface.
        if (!RouteManager.getInstance().containerManager.isCurrentPage(this)) {
            return;
        }

        // Both checks must pass: isHidden reflects show and hide transactions, and
        // getUserVisibleHint reflects pager-style visibility.
        if (!this.isHidden() && this.getUserVisibleHint()) {
            RouteManager.getInstance().containerManager.attachRenderSurface(this);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (!RouteManager.getInstance().containerManager.isCurrentPage(this)) {
            return;
        }

        if (!this.isHidden() && this.getUserVisibleHint()) {
            // flutterView is set only once getFlutterView has run with a view present, so it can
            // still be null here.
            if (this.flutterView != null) {
                this.flutterView.detachFromFlutterEngine();
            }
            if (this.getFlutterEngine() != null) {
                this.getFlutterEngine().getLifecycleChannel().appIsResumed();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.getFlutterEngine() != null) {
            this.getFlutterEngine().getLifecycleChannel().appIsResumed();
        }
    }

    @Override
    public FlutterView getFlutterView() {
        // Looked up only once, when a view exists; the container manager asks for it at ON_START,
        // before the first resume.
        if (null == this.flutterView && null != this.getView()) {
            this.flutterView = this.findFlutterView(this.getView());
        }
        return this.flutterView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag makes a later onCreate on this instance call registerPage again.
        this.engineInitialized = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs before the superclass so the surface is attached or detached ahead of
        // FlutterFragment's own handling of the change.
        this.notifyHiddenChanged(hidden);
        super.onHiddenChanged(hidden);
    }

    /**
     * Shared by onHiddenChanged and setUserVisibleHint. It does nothing while the fragment is not
     * added, because setUserVisibleHint can arrive before attachment. When the page is shown, the
     * stack is synced only if activatePage returns true, but attachRenderSurface is called on
     * every show.
     */
    private void notifyHiddenChanged(boolean hidden) {
        RouteLog.logMessage("onHiddenChangedNotify - hidden: " + hidden);
        if (this.isAdded()) {
            if (!hidden && RouteManager.getInstance().containerManager.activatePage(this)) {
                RouteManager.getInstance().containerManager.syncPageStack();
            }
            if (hidden) {
                if (this.flutterView != null) {
                    this.flutterView.detachFromFlutterEngine();
                }
            } else {
                RouteManager.getInstance().containerManager.attachRenderSurface(this);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A false hint is handled as hidden and a true hint as shown.
        this.notifyHiddenChanged(!isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Null or empty arguments set pageConfig to null, so getPageConfig and getTags then see no
        // configuration.
        if (args != null && !args.isEmpty()) {
            this.pageConfig = PageConfig.fromBundle(args);
        } else {
            this.pageConfig = null;
        }
    }

    @Nullable
    @Override
    public FlutterEngine provideFlutterEngine(@NonNull Context context) {
        // The activity uses the same engine source.
        return RouteManager.getInstance().getEngine();
    }

    @NonNull
    @Override
    public RenderMode getRenderMode() {
        // In FlutterRouteFragmentActivity this returns that activity's texture mode; any other
        // host also gets texture.
        if (this.getActivity() instanceof FlutterRouteFragmentActivity) {
            return ((FlutterRouteFragmentActivity) this.getActivity()).getRenderMode();
        }
        return RenderMode.texture;
    }

    @Nullable
    @Override
    public PlatformPlugin providePlatformPlugin(@Nullable Activity activity, @NonNull FlutterEngine flutterEngine) {
        // Keeps the plugin the superclass creates so getPlatformPlugin can return it; the field
        // stays null until the framework calls this.
        this.platformPlugin = super.providePlatformPlugin(activity, flutterEngine);
        return this.platformPlugin;
    }

    @Override
    public boolean shouldAttachEngineToActivity() {
        // Returning false stops FlutterFragment from attaching the engine to the host activity.
        return false;
    }

    @Override
    public void detachFromFlutterEngine() {
        // doNothing;
    }

    @Override
    public String getPageId() {
        return this.pageId;
    }

    @Override
    public PageConfig getPageConfig() {
        return this.pageConfig;
    }

    @NonNull
    private Activity getHostActivity() {
        return this.getActivity();
    }

    @Override
    public void closePage() {
        final FragmentActivity activity = this.getActivity();

        if (activity != null) {
            // Finishes the whole host activity, not only this fragment.
            activity.finish();
        }
    }

    @Override
    public void setResult(int resultCode, @Nullable Serializable data) {
        this.resultCode = resultCode;
        this.resultData = data;

        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // The result goes into an Intent under "resultCode" and "resultData";
            // FlutterRouteFragmentActivity.onActivityResult reads "resultData" from such an
            // intent.
            final Intent result = new Intent().putExtra("resultCode", resultCode);
            if (data != null) {
                result.putExtra("resultData", data);
            }
            activity.setResult(resultCode, result);
        }
    }

    @Override
    public void getResult(@NonNull ResultCallback callback) {
        callback.onResult(this.resultCode, this.resultData);
    }

    @Override
    public PlatformPlugin getPlatformPlugin() {
        return this.platformPlugin;
    }

    @Override
    public boolean acceptingPagelessRoutes() {
        // Pageless routes are accepted only through FlutterRouteFragmentActivity. In any other
        // host this returns false, and pushPagelessRoute does nothing.
        if (this.getActivity() instanceof FlutterRouteFragmentActivity) {
            return ((FlutterRouteFragmentActivity) this.getActivity()).acceptingPagelessRoutes();
        }
        return false;
    }

    @Override
    public void pushPagelessRoute(PageConfig pageConfig) {
        if (this.getActivity() instanceof FlutterRouteFragmentActivity) {
            ((FlutterRouteFragmentActivity) this.getActivity()).pushPagelessRoute(pageConfig);
        }
    }

    @Override
    public Map<String, Object> getTags(String key) {
        // The key argument is ignored. flutterPageName is added whenever a config exists, even if
        // its value is null; flapId is added only when params contain "flap_id".
        Map<String, Object> result = new HashMap<>();
        final PageConfig pageConfig = this.getPageConfig();
        if (pageConfig != null) {
            result.put("flutterPageName", pageConfig.pageName);
            if (pageConfig.params != null && pageConfig.params.containsKey("flap_id")) {
                result.put("flapId", pageConfig.params.get("flap_id"));
            }
        }
        return result;
    }

    /**
     * The fields are public and meant to be set directly, as
     * FlutterRouteFragmentActivity.createFlutterFragment does.
     */
    public static class FlutterRouteFragmentBuilder {
        public final Class<? extends FlutterRouteFragment> targetClass;
        public String pageName;
        public String channel;
        public Uri uri;
        public Serializable data;
        public int requestCode;

        public FlutterRouteFragmentBuilder(@NonNull Class<? extends FlutterRouteFragment> targetClass) {
            this.targetClass = targetClass;
        }

        @NonNull
        private FlutterRouteFragmentBuilder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        @NonNull
        private FlutterRouteFragmentBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        @NonNull
        private FlutterRouteFragmentBuilder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        @NonNull
        private FlutterRouteFragmentBuilder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        @NonNull
        private FlutterRouteFragmentBuilder setData(Serializable data) {
            this.data = data;
            return this;
        }

        @NonNull
        private Bundle buildArguments() {
            final Bundle args;

            // A URI takes precedence: when it is set, pageName and channel are ignored and the
            // bundle comes from uriToBundle. data and requestCode are added in both cases. For
            // example, with uri null, pageName "home" and channel null, the bundle holds mtf_page
            // "home", mtf_channel null and requestCode 0.
            if (this.uri != null) {
                args = PageConfig.uriToBundle(this.uri);
            } else {
                args = new Bundle();
                args.putString("mtf_page", this.pageName);
                args.putString("mtf_channel", this.channel);
            }

            if (this.data != null) {
                args.putSerializable("data", this.data);
            }
            args.putInt("requestCode", this.requestCode);
            return args;
        }

        public <T extends FlutterRouteFragment> T build() {
            try {
                // targetClass needs a no-argument constructor, and the cast to T is unchecked. Any
                // reflective failure surfaces as a RuntimeException with a fixed message.
                final T fragment = (T) this.targetClass.getDeclaredConstructor().newInstance();
                // The setArguments override also fills pageConfig from this bundle.
                fragment.setArguments(this.buildArguments());
                return fragment;
            } catch (Exception e) {
                throw new RuntimeException("Could not instantiate FlutterRouteFragment");
            }
        }
    }
}
