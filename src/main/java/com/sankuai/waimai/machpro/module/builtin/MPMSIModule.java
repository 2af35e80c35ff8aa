/*
 * Connects a MachPro JS instance to the MSI API portal. JS calls invoke or invokeSync with a
 * request string, which is wrapped in an ApiRequest3 and handed to an ApiPortal that initApiPortal
 * builds once. The portal gets its activity, application context, lifecycle state, page host and
 * event dispatcher through anonymous adapters, and these read the module's MPContext at call time.
 * Lifecycle callbacks registered on the Application forward the host activity's resume, pause and
 * destroy to mLifecycleRegistry and the portal, and they are unregistered when the instance is
 * destroyed. MSI events travel back to JS as "msi.event".
 */
package com.sankuai.waimai.machpro.module.builtin;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleRegistry;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.msi.ApiPortal;
import com.meituan.msi.api.ApiCallback;
import com.meituan.msi.bean.ApiRequest3;
import com.meituan.msi.bean.BroadcastEvent;
import com.meituan.msi.bean.ContainerInfo;
import com.meituan.msi.bean.EventType;
import com.meituan.msi.context.ActivityContext;
import com.meituan.msi.context.ActivityResultCallback;
import com.meituan.msi.context.ContainerInfoProvider;
import com.meituan.msi.context.PageHost;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.page.ComponentOptions;
import com.meituan.msi.page.IPage;
import com.meituan.msi.page.KeyBoardProvider;
import com.meituan.msi.page.PageContainer;
import com.sankuai.waimai.machpro.MachProAppInfo;
import com.sankuai.waimai.machpro.MachProConfig;
import com.sankuai.waimai.machpro.MachProEngine;
import com.sankuai.waimai.machpro.base.JSMethod;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.bridge.MPJSCallBack;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.instance.MPInstanceHooks;
import com.sankuai.waimai.machpro.module.MPModule;
import com.sankuai.waimai.machpro.util.CssValueParser;

public class MPMSIModule extends MPModule {
    /**
     * Read by getLifecycleState and by the lifecycle callbacks, and every use checks for null.
     * While it is null, the portal gets a null lifecycle state and only apiPortal.lifecycle
     * receives the forwarded events.
     */
    public LifecycleRegistry mLifecycleRegistry = null;
    /**
     * Set once by initApiPortal. It stays null after construction with a null MPContext until the
     * first invoke or invokeSync builds it.
     */
    public ApiPortal apiPortal;

    public MPMSIModule(MPContext mpContext) {
        super(mpContext);
        // With a null MPContext, no callbacks or hooks are registered and the portal is not built
        // here.
        if (mpContext != null) {
            // Stop listening to activity lifecycle once the instance is torn down
            mpContext.getInstance().addHooks(new MPInstanceHooks() {
                @Override
                public void onInstanceDestroy() {
                    // Unregistering depends on the same instanceof test as registering, so a
                    // non-activity context skips both.
                    if (mpContext.getContext() instanceof Activity) {
                        ((Activity) mpContext.getContext()).getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                    }
                }
            });

            // Registration is on the Application, so events from any activity of the app reach
            // lifecycleCallbacks, and the handlers ignore events from other activities.
            if (mpContext.getContext() instanceof Activity) {
                ((Activity) mpContext.getContext()).getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
            // Builds the portal eagerly and fires its onCreate. invoke and invokeSync fall back to
            // this same call if the portal is still null.
            initApiPortal();
        }
    }

    /**
     * True only for the activity this module's MPContext runs in.
     */
    private boolean isHostActivity(Activity activity) {
        // Compares by reference against the MPContext's context, so a null MPContext makes every
        // lifecycle event be ignored.
        return getMachContext() != null && activity == getMachContext().getContext();
    }

    // Forwards resume, pause and destroy to the lifecycle registry and the MSI portal
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // If another activity of the app resumes, the handler returns here, so the registry
            // and the portal see only the host activity's transitions.
            if (!isHostActivity(activity)) {
                return;
            }
            if (mLifecycleRegistry != null) {
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            }
            if (apiPortal != null) {
                apiPortal.lifecycle.onResume();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (!isHostActivity(activity)) {
                return;
            }
            if (mLifecycleRegistry != null) {
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }
            if (apiPortal != null) {
                apiPortal.lifecycle.onPause();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (!isHostActivity(activity)) {
                return;
            }
            if (mLifecycleRegistry != null) {
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            }
            if (apiPortal != null) {
                apiPortal.lifecycle.onDestroy();
            }
        }
    };


    // Page host for MSI components; added views go into the instance's root container
    public IPage mMachProPage = new IPage() {

        @Override
        public void addComponentView(int pageId, View componentView, ComponentCallback callback) {
            if (componentView == null) {
                return;
            }
            // Detaching first is required because ViewGroup.addView throws IllegalStateException
            // for a view that still has a parent.
            if (componentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) componentView.getParent()).removeView(componentView);
            }
            // If the MPContext is gone, the view has already been removed from its old parent but
            // is not added anywhere.
            if (getMachContext() != null) {
                // pageId and callback are not consulted, so every component view lands in the same
                // root container.
                getMachContext().getInstance().rootContainer.addView(componentView);
                componentView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void removeComponentView(int pageId, View componentView, ComponentCallback callback) {

        }

        // This lookup and the ones below all return null, so the portal gets no component lookup,
        // page path, page container or keyboard provider from this page.
        @Override
        public View getComponentView(int pageId, ComponentCallback callback) {
            return null;
        }

        @Override
        public View createComponentView(int pageId, String path, ComponentOptions options) {
            return null;
        }

        @Override
        public String getPagePath() {
            return null;
        }

        @Override
        public PageContainer getPageContainer() {
            return null;
        }

        @Override
        public KeyBoardProvider getKeyBoardProvider() {
            return null;
        }
    };

    private void initApiPortal() {
        // The guard keeps repeated calls from building a second portal or firing onCreate again.
        if (apiPortal != null) {
            return;
        }

        ApiPortal.Builder builder = new ApiPortal.Builder();
        builder.setContainerInfoProvider(new ContainerInfoProvider() {
            @Override
            public ContainerInfo getContainerInfo() {
                // Read from the engine singleton on each call, so the portal always sees the
                // current appInfo, with "Mach" as the container name.
                MachProAppInfo appInfo = MachProEngine.getInstance().appInfo;
                return new ContainerInfo(appInfo.version, "Mach", appInfo.appId);
            }
        });
        builder.setActivityContext(new ActivityContext() {
            @Override
            public Activity getActivity() {
                // Returns null when there is no MPContext or its context is not an Activity.
                return getMachContext() != null && getMachContext().getContext() instanceof Activity ? (Activity) getMachContext().getContext() : null;
            }

            @Override
            public Context getContext() {

                // Hands the portal the application context derived from the MPContext's context,
                // not that context itself.
                return getMachContext() != null && getMachContext().getContext() != null ? getMachContext().getContext().getApplicationContext() : null;
            }

            @Override
            public Lifecycle.State getLifecycleState() {
                return mLifecycleRegistry == null ? null : mLifecycleRegistry.getCurrentState();
            }


            // Empty, so the given ActivityResultCallback is never called.
            @Override
            public void startActivityForResult(int requestCode, Intent intent, ActivityResultCallback callback) {

            }
        });

        // Relays MSI events to JS when the feature switch is on
        builder.eventDispatcher = new EventDispatcher() {
            @Override
            public void dispatch(EventType eventType, String groupId, final String msg, BroadcastEvent broadCastEvent) {
                // Drops the event unless all three hold: the msiNewFeature switch is on, the
                // MPContext exists and its JS context exists. eventType, groupId and
                // broadCastEvent are not forwarded.
                if (!MachProConfig.getInstance().msiNewFeature || getMachContext() == null || getMachContext().getJSContext() == null) {
                    return;
                }
                MachMap map = new MachMap();
                // Only the message string reaches JS, under the key "msg".
                map.put("msg", msg);
                getMachContext().getJSContext().sendEvent("msi.event", map);
            }

            @Override
            public void dispatchInner(String groupId, String msg) {

            }
        };

        builder.setPageHost(new PageHost() {

            @Override
            public IPage getCurrentPage() {
                // The current page is always the single mMachProPage, while getPage by id below
                // returns null.
                return mMachProPage;
            }

            @Override
            public IPage getPage(int pageId) {

                return null;
            }


            @Override
            public Bitmap getSnapshot() {
                return null;
            }

            @Override
            public String getPageName() {

                return null;
            }
        });

        apiPortal = builder.build();
        // Only onCreate is fired from here. Later resume, pause and destroy arrive through
        // lifecycleCallbacks.
        apiPortal.lifecycle.onCreate();
    }


    @JSMethod(methodName = "invoke")
    public void invoke(String apiName, final MPJSCallBack back) {
        // Covers the case where the constructor skipped initApiPortal because the MPContext was
        // null.
        if (apiPortal == null) {
            initApiPortal();
        }
        ApiRequest3.Builder builder = new ApiRequest3.Builder().setTimestamp(System.currentTimeMillis());
        // The whole string from JS becomes the request data, and the module does not parse it.
        builder.requestData = apiName;
        ApiRequest3 apiRequest = builder.build();
        // Both outcomes are delivered to JS on the main thread
        apiPortal.invoke(apiRequest, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // The result is cast to String before posting. A null result passes the cast and
                // reaches JS as null.
                final String s = (String) (data);
                CssValueParser.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (back != null) {
                            back.invoke(s);
                        }
                    }
                });

            }

            @Override
            public void onFail(Object data) {
                // Failures go through the same JS callback as successes, so JS has to tell them
                // apart from the string's content.
                final String s = (String) (data);
                CssValueParser.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (back != null) {
                            back.invoke(s);
                        }
                    }
                });
            }
        });
    }

    @JSMethod(methodName = "invokeSync")
    public String invokeSync(String apiName) {
        if (apiPortal == null) {
            initApiPortal();
        }
        ApiRequest3.Builder builder = new ApiRequest3.Builder().setTimestamp(System.currentTimeMillis());
        builder.requestData = apiName;
        ApiRequest3 apiRequest = builder.build();
        // Runs on the caller's thread and returns the portal's result straight to JS, with no hop
        // to the main handler.
        return apiPortal.invokeSync(apiRequest);
    }
}
