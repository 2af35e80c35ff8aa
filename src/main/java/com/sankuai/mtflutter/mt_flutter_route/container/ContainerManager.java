/*
 * Tracks the Flutter page containers that share one engine, taken each time from
 * RouteManager.getInstance().getEngine(), and keeps their order as a stack of string ids. It
 * reports that stack and each page's lifecycle to the Dart side over a MethodChannel. registerPage
 * gives a page an id and attaches a PageSyncer. The PageSyncer's lifecycle callbacks move the page
 * to the top, switch the engine's activity binding and FlutterView to it, and send
 * onPageStackUpdate and onPageLifecycle calls. The shared state is pageIds (bottom to top),
 * pagesById (id to page) and currentPage (the one page the engine is bound to); every channel call
 * is skipped until setChannel supplies a channel. Most methods start with a PatchProxy.isSupport
 * check that, when true, hands the call to PatchProxy.accessDispatch and skips the body.
 */
package com.sankuai.mtflutter.mt_flutter_route.container;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.RouteLog;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datacollectors.Event;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datacollectors.EventCollectorHub;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.embedding.engine.renderer.RenderSurface;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformPlugin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ContainerManager {
    /**
     * Read by every PatchProxy.isSupport guard in the outer class; the anonymous classes and
     * PageSyncer each declare their own field of this name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Query key whose value bundleFromUri also copies into the Bundle as a plain string under the
     * same key.
     */
    public static final String PAGE_KEY = "mtf_page";
    /**
     * Bundle key under which bundleFromUri stores the HashMap of all query parameters, including
     * the page and opaque keys.
     */
    public static final String PAGE_PARAM_KEY = "mtf_page_param";
    /**
     * Query key that bundleFromUri turns into a boolean; when the key is absent, no boolean is
     * stored at all.
     */
    public static final String OPAQUE_KEY = "mtf_opaque";

    static {
        // Runs once when the class is loaded and records a fixed string with PaladinResolver.
        PaladinResolver.record("27eebd7485658ce4ae89a47146fd45f7");
    }

    /**
     * Completion hook for notifyPageStackUpdate; it runs once Dart answers, whether the answer is
     * success, error or not implemented.
     */
    public interface DoneCallback {
        void onDone();
    }

    /**
     * Receives the outcome of a container opened by openContainer, matched by the integer request
     * code it was stored under.
     */
    public interface ResultCallback {
        void onResult(int requestCode, Object resultData);
    }

    /**
     * Null until setChannel is called; while null, pushPagelessRoute, notifyPageStackUpdate and
     * notifyLifecycle send nothing, so DoneCallbacks never run.
     */
    MethodChannel channel;
    /**
     * openContainer stores each ResultCallback in this dispatcher's callbacks map, keyed by the
     * request code it hands out.
     */
    public final ResultDispatcher resultDispatcher = new ResultDispatcher();
    /**
     * Channel names Flutter reported for pages, keyed by "channel-pageName".
     */
    public final Map<String, String> patchedChannels = new HashMap<>();
    /**
     * Request codes start at 1 and grow by one for each openContainer call, so each code keys one
     * callback in resultDispatcher.
     */
    private int nextRequestCode = 1;
    /**
     * Page ids ordered bottom to top. registerPage inserts at index 0 and activatePage moves an id
     * to the end, so the last element is the top page. isTopPage, getTopPageName and closePageById
     * read that last element, and the list is sent to Dart as "ids".
     */
    private List<String> pageIds;
    /**
     * Maps an id to its container; entries are added by registerPage and removed together with the
     * pageIds entry when the page is unregistered.
     */
    private Map<String, FlutterPageContainer> pagesById;
    /**
     * The page the engine's activity control surface and FlutterView are bound to;
     * switchCurrentPage sets it and unregistering that same page clears it to null.
     */
    private FlutterPageContainer currentPage;

    /**
     * Same lookup as resolvePageName, in static form taking the manager as an argument; PageSyncer
     * uses this one. Returns "" for a null page. A page named "flap" with params is reported by
     * its "flap_id" param, which is null when that key is missing. Example: pageName "flap" with
     * params {flap_id: "x"} gives "x"; pageName "home" gives "home".
     */
    public static String resolvePageNameOf(ContainerManager containerManager, FlutterPageContainer hostPage) {
        if (PatchProxy.isSupport(new Object[]{hostPage}, containerManager, changeQuickRedirect, false, "19b1e369e81a0b528016e6c7acf2b56d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{hostPage}, containerManager, changeQuickRedirect, false, "19b1e369e81a0b528016e6c7acf2b56d");
        }
        String originName;
        if (hostPage == null) {
            return "";
        } else {
            originName = hostPage.getPageConfig().pageName;
            RouteLog.logMessage("originName: " + originName);
            if ("flap".equals(originName) && hostPage.getPageConfig().params != null) {
                originName = hostPage.getPageConfig().params.get("flap_id");
                RouteLog.logMessage("flapPage: " + originName);
            }
        }

        return originName;
    }

    /**
     * Static accessor for currentPage used by PageSyncer; returns null once the current page has
     * been unregistered.
     */
    public static FlutterPageContainer getCurrentPage(ContainerManager containerManager) {
        return containerManager.currentPage;
    }

    /**
     * Dispatches a PAGE_LOAD_END event for the id to the EventCollectorHub singleton, pairing with
     * the PAGE_LOAD_BEGIN that registerPage sends. PageSyncer calls it after Dart answers the
     * stack update sent on the page's first start.
     */
    public static void reportPageLoadEnd(ContainerManager containerManager, String pageId) {
        if (PatchProxy.isSupport(new Object[] { pageId }, containerManager, changeQuickRedirect, false, "de6beb69be89ce5e8108557a993cc678", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { pageId }, containerManager, changeQuickRedirect, false, "de6beb69be89ce5e8108557a993cc678");
            return;
        }
        final Event event = new Event(Event.EventType.PAGE_LOAD_TIME, "PAGE_LOAD_END", pageId);
        EventCollectorHub.getInstance().dispatch(event);
    }

    /**
     * Static route into restartRenderer, used from PageSyncer.onStop.
     */
    public static void restartPageRenderer(ContainerManager containerManager, final FlutterPageContainer hostPage) {
        containerManager.restartRenderer(hostPage);
    }

    /**
     * Drops the page's id from both pageIds and pagesById; an id that is not present is simply not
     * removed. If the page was current, the engine's plugins are detached from its activity
     * binding and currentPage becomes null. PageSyncer.onDestroy then checks that null to choose
     * how to resend the stack. hostPage is dereferenced, so it must not be null.
     */
    public static void unregisterPageOf(ContainerManager containerManager, FlutterPageContainer hostPage) {
        if (PatchProxy.isSupport(new Object[]{hostPage}, containerManager, changeQuickRedirect, false, "d58684429892397906fcbb1e0048d60a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hostPage}, containerManager, changeQuickRedirect, false, "d58684429892397906fcbb1e0048d60a");
        } else {
            String pageId = hostPage.getPageId();
            containerManager.pageIds.remove(pageId);
            containerManager.pagesById.remove(pageId);
            if (containerManager.currentPage == hostPage) {
                FlutterEngine flutterEngine = RouteManager.getInstance().getEngine();
                flutterEngine.getActivityControlSurface().detachFromActivity();
                containerManager.currentPage = null;
            }

        }
    }

    /**
     * Builds page arguments from the URI query. Every parameter goes into a HashMap stored under
     * PAGE_PARAM_KEY, and mtf_page and mtf_opaque are also copied to their own keys. Example:
     * ?mtf_page=home&mtf_opaque=0&a=1 gives PAGE_KEY "home", OPAQUE_KEY false and a map of all
     * three pairs. For a repeated key getQueryParameter yields the first value. An opaque URI
     * makes getQueryParameterNames throw UnsupportedOperationException.
     */
    @NonNull
    public static Bundle bundleFromUri(@NonNull Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, "42ac75a03b44688ed6922abee927e0f3", 4611686018427387904L)) {
            return (Bundle)PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, "42ac75a03b44688ed6922abee927e0f3");
        }
        RouteLog.logMessage("Uri: " + uri.toString());
        Bundle pageParams = new Bundle();
        HashMap<String, Object> paramMap = new HashMap();
        Iterator iterator =uri.getQueryParameterNames().iterator();
        while (iterator.hasNext()) {
            String key = (String)iterator.next();
            paramMap.put(key, uri.getQueryParameter(key));
            if (TextUtils.equals(key, PAGE_KEY)) {
                pageParams.putString(PAGE_KEY, uri.getQueryParameter(key));
            } else if (TextUtils.equals(key, OPAQUE_KEY)) {
                String op = uri.getQueryParameter(key);
                // Any value other than exactly "0" or "false" turns opacity on; "1" and "true"
                // give true, and because the comparison is case-sensitive "FALSE" also gives true.
                pageParams.putBoolean(OPAQUE_KEY, !TextUtils.equals(op, "0") && !TextUtils.equals(op, "false"));
            }
        }
        // Values stay the raw query strings; the HashMap is stored as a Serializable.
        pageParams.putSerializable(PAGE_PARAM_KEY, paramMap);
        return pageParams;
    }

    /**
     * Ids are decimal strings drawn from a static counter shared by every ContainerManager
     * instance: "0", "1", "2" and so on for the life of the process.
     */
    private static String nextPageId() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c52e873e0105d1f0de50271cd30e9f8a", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c52e873e0105d1f0de50271cd30e9f8a");
        }
        return String.valueOf(pageIdCounter++);
    }

    /**
     * Next number nextPageId hands out; because it is static, ids stay distinct across managers.
     */
    private static int pageIdCounter = 0;

    /**
     * Starts with an empty id list and id map; channel stays null until setChannel is called.
     */
    public ContainerManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c598dce08b8fd63e3f60463a9020111f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c598dce08b8fd63e3f60463a9020111f");
        } else {
            this.pageIds = new ArrayList();
            this.pagesById = new HashMap();
        }
    }

    public final void setChannel(MethodChannel channel) {
        this.channel = channel;
    }

    /**
     * Assigns a fresh id, inserts it at the bottom of pageIds, maps it to the page, attaches a
     * PageSyncer so the page's lifecycle drives activation and stack updates, and reports
     * PAGE_LOAD_BEGIN. The page reaches the top only when its ON_START reaches activatePage.
     * Example: pageIds ["0","1"] and a new page gets "2", giving ["2","0","1"]. Registering the
     * same page twice gives it two ids and two observers.
     */
    public final String registerPage(@NonNull FlutterPageContainer hostPage) {
        if (PatchProxy.isSupport(new Object[]{hostPage}, this, changeQuickRedirect, false, "590c9329c911ac1a45962001f798611b", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[]{hostPage}, this, changeQuickRedirect, false, "590c9329c911ac1a45962001f798611b");
        } else {
            String pageId = nextPageId();
            RouteLog.logMessage("registerNewPage 当前页面的 pageId: " + pageId);
            this.pageIds.add(0, pageId);
            this.pagesById.put(pageId, hostPage);
            hostPage.getLifecycle().addObserver(new PageSyncer(hostPage));
            this.reportPageLoadBeginById(pageId);
            return pageId;
        }
    }

    /**
     * Returns the PageConfig of a registered page, or null for an id that is not in pagesById.
     */
    public final PageConfig getContainer(@NonNull String pageId) {
        if (PatchProxy.isSupport(new Object[]{pageId}, this, changeQuickRedirect, false, "9f9dc5806a8b0dc94c2851e0af44e332", 4611686018427387904L)) {
            return (PageConfig)PatchProxy.accessDispatch(new Object[]{pageId}, this, changeQuickRedirect, false, "9f9dc5806a8b0dc94c2851e0af44e332");
        } else {
            FlutterPageContainer hostPage = (FlutterPageContainer)this.pagesById.get(pageId);
            return hostPage != null ? hostPage.getPageConfig() : null;
        }
    }

    /**
     * Instance form of unregisterPageOf, with the same removal and detach steps.
     */
    private void unregisterPage(@NonNull FlutterPageContainer hostPage) {
        if (PatchProxy.isSupport(new Object[]{hostPage}, this, changeQuickRedirect, false, "d58684429892397906fcbb1e0048d60a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hostPage}, this, changeQuickRedirect, false, "d58684429892397906fcbb1e0048d60a");
        } else {
            String pageId = hostPage.getPageId();
            this.pageIds.remove(pageId);
            this.pagesById.remove(pageId);
            if (this.currentPage == hostPage) {
                FlutterEngine flutterEngine = RouteManager.getInstance().getEngine();
                flutterEngine.getActivityControlSurface().detachFromActivity();
                this.currentPage = null;
            }
        }
    }

    /**
     * Makes the page current and moves its id to the top of pageIds. Returns false when the id was
     * already last and true when it was moved; PageSyncer.onResume resends the stack only on true.
     * Example: ["0","2","1"] activating "2" gives ["0","1","2"] and true. An id missing from
     * pageIds is appended and also returns true.
     */
    public final boolean activatePage(@NonNull FlutterPageContainer hostPage) {
        if (PatchProxy.isSupport(new Object[]{hostPage}, this, changeQuickRedirect, false, "d5b1b2a2510ca89b62938de758eba67e", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{hostPage}, this, changeQuickRedirect, false, "d5b1b2a2510ca89b62938de758eba67e");
        } else {
            // Runs before the stack check, so the engine follows this page even when the order
            // does not change.
            this.switchCurrentPage(hostPage);
            String pageId = hostPage.getPageId();
            if (this.isTopPage(pageId)) {
                return false;
            } else {
                this.pageIds.remove(pageId);
                this.pageIds.add(pageId);
                return true;
            }
        }
    }

    /**
     * Rebinds the page's FlutterView to the engine by detaching and then reattaching it, and makes
     * the surface fully opaque again. It then reapplies the page's system UI overlays. A page
     * without a surface skips the rebind but still updates overlays. onDestroy calls this after
     * Dart answers, so the page that stays current draws again.
     */
    public final void attachRenderSurface(@NonNull FlutterPageContainer hostPage) {
        if (PatchProxy.isSupport(new Object[]{hostPage}, this, changeQuickRedirect, false, "09918a7b64e9f36237d3fae8f8727588", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hostPage}, this, changeQuickRedirect, false, "09918a7b64e9f36237d3fae8f8727588");
        } else {
            View hostRenderSurface = (View)renderSurfaceOf(hostPage);
            if (hostRenderSurface != null) {
                // The render surface's parent is taken to be a FlutterView; any other parent type
                // makes this cast throw ClassCastException.
                FlutterView hostFlutterView = (FlutterView)hostRenderSurface.getParent();
                if (hostFlutterView != null) {
                    hostFlutterView.detachFromFlutterEngine();
                    hostRenderSurface.setAlpha(1.0F);
                    hostFlutterView.attachToFlutterEngine(RouteManager.getInstance().getEngine());
                }
            }

            PlatformPlugin platformPlugin = hostPage.getPlatformPlugin();
            if (platformPlugin != null) {
                platformPlugin.updateSystemUiOverlays();
            }
        }
    }

    /**
     * Reattaches the current page's surface to the engine renderer; with no current page,
     * restartRenderer only prints and returns.
     */
    public final void restartCurrentPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "893fd2d3a3cbbb5109a3733c302a225d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "893fd2d3a3cbbb5109a3733c302a225d");
        } else {
            this.restartRenderer(this.currentPage);
        }
    }

    /**
     * Attaches the page's render surface to the engine's renderer without touching the FlutterView
     * binding or the activity control surface. A null page prints a message and returns, and a
     * page without a surface changes nothing.
     */
    private void restartRenderer(@NonNull FlutterPageContainer hostPage) {
        if (PatchProxy.isSupport(new Object[]{hostPage}, this, changeQuickRedirect, false, "495b949247d12a9733cf9f0ecd124b73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hostPage}, this, changeQuickRedirect, false, "495b949247d12a9733cf9f0ecd124b73");
        } else {
            System.out.println("robust.modify restartRenderer");
            if (hostPage == null) {
                System.out.println("robust.modify page == null");
                return;
            }
            FlutterEngine flutterEngine = RouteManager.getInstance().getEngine();
            RenderSurface renderSurface = renderSurfaceOf(hostPage);
            if (renderSurface != null) {
                renderSurface.attachToRenderer(flutterEngine.getRenderer());
            }
        }

    }

    /**
     * Hands the engine from the current page to hostPage, and does nothing when hostPage is
     * already current. A fragment-based current page first detaches its own view from the engine.
     * The engine's activity control surface is then attached to hostPage with its lifecycle, and
     * hostPage's FlutterView is detached and reattached to the engine. currentPage is updated
     * last, so an exception in the steps above leaves the old page recorded.
     */
    private void switchCurrentPage(@NonNull FlutterPageContainer hostPage) {
        if (PatchProxy.isSupport(new Object[]{hostPage}, this, changeQuickRedirect, false, "dad76a1fa5122fa1d43fdab64611c011", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hostPage}, this, changeQuickRedirect, false, "dad76a1fa5122fa1d43fdab64611c011");
        } else if (this.currentPage != hostPage) {
            if (this.currentPage instanceof FlutterRouteFragment) {
                ((FlutterRouteFragment)this.currentPage).detachFromFlutterEngine();
            }

            FlutterEngine flutterEngine = RouteManager.getInstance().getEngine();
            Lifecycle hostLifecycle = hostPage.getLifecycle();
            ActivityControlSurface hostActivityControlSurface = flutterEngine.getActivityControlSurface();
            hostActivityControlSurface.attachToActivity(hostPage, hostLifecycle);
            // Requires hostPage to have a FlutterView whose first child is a RenderSurface;
            // without one, renderSurfaceOf returns null and this dereference throws
            // NullPointerException.
            FlutterView flutterView = (FlutterView)((View)renderSurfaceOf(hostPage)).getParent();
            flutterView.detachFromFlutterEngine();
            flutterView.attachToFlutterEngine(flutterEngine);
            PlatformPlugin platformPlugin = hostPage.getPlatformPlugin();
            if (platformPlugin != null) {
                platformPlugin.updateSystemUiOverlays();
            }

            this.currentPage = hostPage;
        }
    }

    /**
     * The page's render surface is the child of its FlutterView; null without a view or surface.
     */
    private static RenderSurface renderSurfaceOf(FlutterPageContainer page) {
        FlutterView flutterView = page.getFlutterView();
        // Only child 0 is checked; a RenderSurface at any other index is not found.
        if (flutterView == null || flutterView.getChildCount() == 0 || !(flutterView.getChildAt(0) instanceof RenderSurface)) {
            return null;
        }
        return (RenderSurface) flutterView.getChildAt(0);
    }

    /**
     * Hands a route without its own page to Flutter, on top of the page with this id.
     */
    public final void pushPagelessRoute(PageConfig config, String pageId) {
        if (this.channel != null) {
            // The page id is added to the map from config.toMap() under "pageId", replacing any
            // entry of that name from the config.
            Map<String, Object> args = config.toMap();
            args.put("pageId", pageId);
            // Sent without a result handler, so nothing here learns whether Dart accepted the
            // route.
            this.channel.invokeMethod("pushPagelessRoute", args);
        }
    }

    /**
     * The module of a page: the channel Flutter patched for it, else its own channel, else
     * defaultChannel.
     */
    public final String getModuleName(PageConfig pageConfig, String defaultChannel) {
        // The key is built as channel-pageName, and a null channel becomes the text "null" in it.
        // Example: channel "a" with pageName "p" looks up "a-p"; with no non-empty entry the
        // result is "a", and with an empty channel it is defaultChannel.
        String patched = this.patchedChannels.get(pageConfig.channel + "-" + pageConfig.pageName);
        if (!TextUtils.isEmpty(patched)) {
            return patched;
        }
        return TextUtils.isEmpty(pageConfig.channel) ? defaultChannel : pageConfig.channel;
    }

    public final boolean isCurrentPage(FlutterPageContainer page) {
        return this.currentPage == page;
    }

    /**
     * Resends the stack with rightNow false and no callback, so the caller does not wait for Dart.
     */
    public final void syncPageStack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "077f736e7b6b6fc8e8839ab12f057803", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "077f736e7b6b6fc8e8839ab12f057803");
        } else {
            this.notifyPageStackUpdate(false, (DoneCallback)null);
        }
    }

    /**
     * Sends onPageStackUpdate with the ids ordered bottom to top and the rightNow flag. The
     * callback runs on success, error and notImplemented alike, so callers continue whatever Dart
     * answers; it never runs while channel is null. onDestroy passes rightNow true when no page is
     * left current.
     */
    public final void notifyPageStackUpdate(boolean rightNow, final DoneCallback callback) {
        if (PatchProxy.isSupport(new Object[]{new Byte(rightNow ? (byte) 1 : (byte) 0), callback}, this, changeQuickRedirect, false, "790ec431f011403938b49b04ffc3a406", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(rightNow ? (byte) 1 : (byte) 0), callback}, this, changeQuickRedirect, false, "790ec431f011403938b49b04ffc3a406");
        } else if (this.channel != null) {
            HashMap<String, Object> args = new HashMap();
            args.put("ids", this.pageIds);
            args.put("rightNow", rightNow);
            this.channel.invokeMethod("onPageStackUpdate", args, new MethodChannel.Result() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void success(@Nullable Object result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "89a2f44b4846b815a2aa2787d53f0280", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "89a2f44b4846b815a2aa2787d53f0280");
                    } else {
                        if (callback != null) {
                            callback.onDone();
                        }

                    }
                }

                @Override
                public final void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                    if (PatchProxy.isSupport(new Object[]{errorCode, errorMessage, errorDetails}, this, changeQuickRedirect, false, "b710c0bd750eccf7b3cf5ff8f055d99f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{errorCode, errorMessage, errorDetails}, this, changeQuickRedirect, false, "b710c0bd750eccf7b3cf5ff8f055d99f");
                    } else {
                        if (callback != null) {
                            callback.onDone();
                        }

                    }
                }

                @Override
                public final void notImplemented() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b49fbd369cfb394ad1417c97285ae7d1", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b49fbd369cfb394ad1417c97285ae7d1");
                    } else {
                        if (callback != null) {
                            callback.onDone();
                        }

                    }
                }
            });
        }
    }

    /**
     * Forwards a phase string as onPageLifecycle; PageSyncer passes "resumed", "inactive",
     * "paused" and "detached". Only the current page's phases are sent, so phases of pages the
     * engine is not bound to are dropped.
     */
    public final void notifyLifecycle(@NonNull FlutterPageContainer hostPage, @NonNull String phase) {
        if (PatchProxy.isSupport(new Object[]{hostPage, phase}, this, changeQuickRedirect, false, "7065d672c4f8c7e89b1b6e3fc16214e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hostPage, phase}, this, changeQuickRedirect, false, "7065d672c4f8c7e89b1b6e3fc16214e1");
        } else {
            if (hostPage == this.currentPage && this.channel != null) {
                this.channel.invokeMethod("onPageLifecycle", phase);
            }

        }
    }

    /**
     * Opens a URL with a fresh request code and stores callback under that code. If the foreground
     * activity is neither a FlutterRouteBaseActivity nor a RouteProxyActivity, a null activity
     * included, it starts RouteProxyActivity with url, requestCode and, when Serializable, data
     * extras. Otherwise RouteManager's config opens the route from that activity. Non-Serializable
     * data is dropped in the first branch but passed on in the second.
     */
    private void openContainer(@NonNull Context context, @NonNull String url, @Nullable Object data, @NonNull ResultCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, url, data, callback}, this, changeQuickRedirect, false, "d9c81b1eec0c74c18135c2cd9022aa5c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, url, data, callback}, this, changeQuickRedirect, false, "d9c81b1eec0c74c18135c2cd9022aa5c");
        } else {
            // Post-increment, so the first call uses 1 and leaves 2 for the next.
            int requestCode = nextRequestCode++;
            this.resultDispatcher.callbacks.put(requestCode, callback);
            RouteLog.logMessage("openContainer requestCode: " + requestCode);

            Activity foregroundActivity = RouteManager.getInstance().getCurrentActivity();
            if (!(foregroundActivity instanceof FlutterRouteBaseActivity) && !(foregroundActivity instanceof RouteProxyActivity)) {
                RouteLog.logMessage("openContainer from native activity");
                Intent intent = new Intent(context, RouteProxyActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("requestCode", requestCode);
                if (data instanceof Serializable) {
                    intent.putExtra("data", (Serializable)data);
                }

                context.startActivity(intent);
            } else {
                RouteLog.logMessage("openContainer from flutter activity");
                RouteManager.getInstance().config.openRoute(foregroundActivity, url, data, requestCode);
            }

        }
    }

    /**
     * Sets the Android activity result for the page: on the page itself when it is a
     * FlutterRouteBaseActivity, or on a FlutterRouteFragment's host activity. Serializable data
     * goes into an Intent extra "resultData"; any other data, null included, is dropped and only
     * the code is set. Unknown ids return quietly, and other container types only log.
     */
    public final void setResult(@NonNull String pageId, int resultCode, @Nullable Object resultData) {
        if (PatchProxy.isSupport(new Object[]{pageId, new Integer(resultCode), resultData}, this, changeQuickRedirect, false, "e6d43fa8f681866d70d151b37f125148", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageId, new Integer(resultCode), resultData}, this, changeQuickRedirect, false, "e6d43fa8f681866d70d151b37f125148");
        } else {
            RouteLog.logMessage("setResult pageId: " + pageId);
            FlutterPageContainer hostPage = (FlutterPageContainer)this.pagesById.get(pageId);
            if (hostPage == null) {
                return;
            }

            Activity page = null;

            if (hostPage instanceof FlutterRouteBaseActivity) {
                page = (Activity)hostPage;
            } else if (hostPage instanceof FlutterRouteFragment) {
                // getActivity is null for a fragment that is not attached, and then no result is
                // set.
                page = ((FlutterRouteFragment)hostPage).getActivity();
            } else {
                RouteLog.logMessage("invalid page to close: " + pageId);
            }

            if (page != null) {
                if (resultData instanceof Serializable) {
                    page.setResult(resultCode, (new Intent()).putExtra("resultData", (Serializable)resultData));
                } else {
                    page.setResult(resultCode);
                }
            }

        }
    }

    /**
     * Closes the page with the given id, or the top page when the id is null, through
     * RouteManager's config.closeContainer. Returns false when no page is found, as for an empty
     * stack or an unknown id; true only means closeContainer was called. Only null selects the top
     * page; an empty string is looked up as an id.
     */
    public final boolean closePageById(@Nullable String pageId) {
        if (PatchProxy.isSupport(new Object[]{pageId}, this, changeQuickRedirect, false, "d017a195bd65dbb8cb41dfd94f7532b2", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{pageId}, this, changeQuickRedirect, false, "d017a195bd65dbb8cb41dfd94f7532b2");
        } else {
            RouteLog.logMessage("closePageById pageId: " + pageId);
            FlutterPageContainer page;
            if (pageId == null) {
                int count = this.pageIds.size();
                if (count > 0) {
                    page = (FlutterPageContainer)this.pagesById.get(this.pageIds.get(count - 1));
                } else {
                    page = null;
                }
            } else {
                page = (FlutterPageContainer)this.pagesById.get(pageId);
            }

            if (page == null) {
                return false;
            } else {
                RouteManager.getInstance().config.closeContainer(page);
                return true;
            }
        }
    }

    /**
     * True only when the stack is non-empty and its last id equals pageId. Example: ["0","1"]
     * gives true for "1" and false for "0".
     */
    public final boolean isTopPage(String pageId) {
        if (PatchProxy.isSupport(new Object[]{pageId}, this, changeQuickRedirect, false, "6203007005f208d0b2cfd06796ecabfd", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{pageId}, this, changeQuickRedirect, false, "6203007005f208d0b2cfd06796ecabfd");
        } else {
            int count = this.pageIds.size();
            return count > 0 && TextUtils.equals((CharSequence)this.pageIds.get(count - 1), pageId);
        }
    }

    /**
     * Raw pageName of the page whose id is last in pageIds, without the flap_id substitution of
     * resolvePageName. Returns "Unknown Page" for an empty stack or a last id with no mapped page.
     */
    public final String getTopPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8d34de93553dfdf80a5067c6aa3462f", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8d34de93553dfdf80a5067c6aa3462f");
        } else {
            int count = this.pageIds.size();
            if (count > 0) {
                FlutterPageContainer page = (FlutterPageContainer)this.pagesById.get((String)this.pageIds.get(count - 1));
                if (page != null) {
                    return page.getPageConfig().pageName;
                }
            }
            return "Unknown Page";
        }
    }

    /**
     * Instance form of resolvePageNameOf with the same null and "flap" rules.
     */
    private String resolvePageName(FlutterPageContainer hostPage) {
        if (PatchProxy.isSupport(new Object[]{hostPage}, this, changeQuickRedirect, false, "19b1e369e81a0b528016e6c7acf2b56d", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[]{hostPage}, this, changeQuickRedirect, false, "19b1e369e81a0b528016e6c7acf2b56d");
        } else {
            String originName;
            if (hostPage == null) {
                return "";
            } else {
                originName = hostPage.getPageConfig().pageName;
                RouteLog.logMessage("originName: " + originName);
                if ("flap".equals(originName) && hostPage.getPageConfig().params != null) {
                    originName = hostPage.getPageConfig().params.get("flap_id");
                    RouteLog.logMessage("flapPage: " + originName);
                }

                return originName;
            }
        }
    }

    /**
     * A null or empty id falls back to getTopPageName; any other id gives the mapped page's raw
     * pageName, or "Unknown Page" when unmapped.
     */
    public final String getPageNameById(String pageId) {
        if (PatchProxy.isSupport(new Object[]{pageId}, this, changeQuickRedirect, false, "d5ba0f22c7dccd390b1f4667ab986b5a", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[]{pageId}, this, changeQuickRedirect, false, "d5ba0f22c7dccd390b1f4667ab986b5a");
        } else if (TextUtils.isEmpty(pageId)) {
            return this.getTopPageName();
        } else {
            FlutterPageContainer page = (FlutterPageContainer)this.pagesById.get(pageId);
            return page == null ? "Unknown Page" : page.getPageConfig().pageName;
        }
    }


    /**
     * Dispatches PAGE_LOAD_BEGIN for the id; registerPage calls it right after the page is mapped
     * and observed.
     */
    private void reportPageLoadBeginById(String pageId) {
        if (PatchProxy.isSupport(new Object[]{pageId}, this, changeQuickRedirect, false, "7e70bce04855c18baa980e476fe28124", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageId}, this, changeQuickRedirect, false, "7e70bce04855c18baa980e476fe28124");
        } else {
            final Event event = new Event(Event.EventType.PAGE_LOAD_TIME, "PAGE_LOAD_BEGIN", pageId);
            EventCollectorHub.getInstance().dispatch(event);
        }
    }

    /**
     * Instance form of reportPageLoadEnd, dispatching the same PAGE_LOAD_END event.
     */
    private void reportPageLoadEndById(String pageId) {
        if (PatchProxy.isSupport(new Object[]{pageId}, this, changeQuickRedirect, false, "de6beb69be89ce5e8108557a993cc678", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageId}, this, changeQuickRedirect, false, "de6beb69be89ce5e8108557a993cc678");
        } else {
            Event event = new Event(Event.EventType.PAGE_LOAD_TIME, "PAGE_LOAD_END", pageId);
            EventCollectorHub.getInstance().dispatch(event);
        }
    }

    /**
     * Per-page lifecycle observer added by registerPage. It turns the page's Android lifecycle
     * into activation, stack syncs and Dart lifecycle phases. hasStarted separates the first
     * ON_START, which also reports load end, from later ones. pageName is resolved once, for log
     * lines. Start, resume and pause events from a hidden Fragment are ignored.
     */
    private class PageSyncer implements LifecycleObserver {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean hasStarted;
        private FlutterPageContainer hostPage;
        private String pageName;

        private PageSyncer(FlutterPageContainer host) {
            if (PatchProxy.isSupport(new Object[]{ContainerManager.this, host}, this, changeQuickRedirect, false, "c06a8ce52b799b3a23e74a0dfe18b9be", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ContainerManager.this, host}, this, changeQuickRedirect, false, "c06a8ce52b799b3a23e74a0dfe18b9be");
            } else {
                this.hasStarted = false;
                this.hostPage = host;
                // Resolved once here, so later changes to the page config do not change the name
                // used in logs.
                this.pageName = ContainerManager.resolvePageNameOf(ContainerManager.this,this.hostPage);
            }
        }

        /**
         * Each visible start activates the page and sends the stack to Dart. The first one waits
         * for Dart's answer before reporting PAGE_LOAD_END; later ones use syncPageStack without a
         * callback.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onStart(LifecycleOwner owner) {
            if (PatchProxy.isSupport(new Object[]{owner}, this, changeQuickRedirect, false, "5e01fc3795860438242b2d8f82f81be6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{owner}, this, changeQuickRedirect, false, "5e01fc3795860438242b2d8f82f81be6");
            } else {
                RouteLog.logMessage(this.pageName + ": onStart");
                // A hidden fragment counts as not visible, so it neither takes over the engine nor
                // changes the stack order.
                if (!(owner instanceof Fragment) || !((Fragment)owner).isHidden()) {
                    if (!this.hasStarted) {
                        // 首次启动：页面栈同步完成后再上报加载结束
                        ContainerManager.this.activatePage(this.hostPage);
                        // The callback runs on any Dart answer, errors included, so load end is
                        // reported either way; with no channel it is never reported.
                        ContainerManager.this.notifyPageStackUpdate(false, new DoneCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onDone() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "adb1b1f339773b43b325c78f41543429", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "adb1b1f339773b43b325c78f41543429");
                                } else {
                                    ContainerManager.reportPageLoadEnd(ContainerManager.this,PageSyncer.this.hostPage.getPageId());
                                }
                            }
                        });
                        // Set as soon as the request is sent, so a second ON_START takes the else
                        // branch even if Dart has not answered yet.
                        this.hasStarted = true;
                    } else {
                        ContainerManager.this.activatePage(this.hostPage);
                        ContainerManager.this.syncPageStack();
                    }

                }
            }
        }

        /**
         * Reactivates the page on each visible resume. The stack is resent only when activatePage
         * actually moved the id. Then "resumed" is sent, which notifyLifecycle forwards because
         * activatePage has just made this page current.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        private void onResume(LifecycleOwner owner) {
            if (PatchProxy.isSupport(new Object[]{owner}, this, changeQuickRedirect, false, "8d67525a9d4d71a22d920202c2e05e96", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{owner}, this, changeQuickRedirect, false, "8d67525a9d4d71a22d920202c2e05e96");
            } else {
                RouteLog.logMessage(this.pageName + ": onResume");
                if (!(owner instanceof Fragment) || !((Fragment)owner).isHidden()) {
                    if (ContainerManager.this.activatePage(this.hostPage)) {
                        ContainerManager.this.syncPageStack();
                    }

                    ContainerManager.this.notifyLifecycle(this.hostPage, "resumed");
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        private void onPause(LifecycleOwner owner) {
            if (PatchProxy.isSupport(new Object[]{owner}, this, changeQuickRedirect, false, "e3690ef05f26e8c3f3dcbf6179ba2be3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{owner}, this, changeQuickRedirect, false, "e3690ef05f26e8c3f3dcbf6179ba2be3");
            } else {
                RouteLog.logMessage(this.pageName + ": onPause");
                if (!(owner instanceof Fragment) || !((Fragment)owner).isHidden()) {
                    // notifyLifecycle drops this phase unless this page is current.
                    ContainerManager.this.notifyLifecycle(this.hostPage, "inactive");
                }
            }
        }

        /**
         * When a different page is current and at least STARTED, its render surface is reattached
         * to the engine renderer as this page stops, even if this page is hidden. A visible stop
         * then reports "paused", which is sent only if this page is still current.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private void onStop(LifecycleOwner owner) {
            if (PatchProxy.isSupport(new Object[]{owner}, this, changeQuickRedirect, false, "d28a33fef175786bd27dc9a1e391bd92", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{owner}, this, changeQuickRedirect, false, "d28a33fef175786bd27dc9a1e391bd92");
            } else {
                RouteLog.logMessage(this.pageName + ": onStop");
                if (ContainerManager.getCurrentPage(ContainerManager.this) != null && this.hostPage != ContainerManager.getCurrentPage(ContainerManager.this) && ContainerManager.getCurrentPage(ContainerManager.this).getLifecycle().getCurrentState().isAtLeast(android.arch.lifecycle.Lifecycle.State.STARTED)) {
                    RouteLog.logMessage(ContainerManager.resolvePageNameOf(ContainerManager.this,ContainerManager.getCurrentPage(ContainerManager.this)) + ": restartRenderer");
                    ContainerManager.restartPageRenderer(ContainerManager.this, ContainerManager.getCurrentPage(ContainerManager.this));
                }

                if (!(owner instanceof Fragment) || !((Fragment)owner).isHidden()) {
                    ContainerManager.this.notifyLifecycle(this.hostPage, "paused");
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        private void onDestroy(LifecycleOwner owner) {
            if (PatchProxy.isSupport(new Object[]{owner}, this, changeQuickRedirect, false, "1ba8053ba27bbb588cebfeb299b7146f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{owner}, this, changeQuickRedirect, false, "1ba8053ba27bbb588cebfeb299b7146f");
            } else {
                RouteLog.logMessage(this.pageName + ": onDestroy");
                // Must run before unregisterPageOf; afterwards this page is no longer current and
                // the "detached" phase would be dropped.
                ContainerManager.this.notifyLifecycle(this.hostPage, "detached");
                // The id is removed before the stack is resent below, so Dart receives the list
                // without this page.
                ContainerManager.unregisterPageOf(ContainerManager.this, this.hostPage);
                this.hostPage.getLifecycle().removeObserver(this);

                FlutterEngine flutterEngine = RouteManager.getInstance().getEngine();
                // Runs on every destroy, even when the destroyed page was not the current one.
                flutterEngine.getRenderer().stopRenderingToSurface();
                // currentPage is null here when the destroyed page was current, or when none was
                // set, so there is no surface to restore and the stack goes with rightNow true.
                if (ContainerManager.getCurrentPage(ContainerManager.this) == null) {
                    ContainerManager.this.notifyPageStackUpdate(true, (DoneCallback)null);
                } else {
                    ContainerManager.this.notifyPageStackUpdate(false, new DoneCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onDone() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd9db7419bd596cb72ee6f3075d2cc99", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd9db7419bd596cb72ee6f3075d2cc99");
                            } else {
                                // currentPage is read again when Dart answers, since another page
                                // may have become current or been destroyed in between.
                                if (ContainerManager.getCurrentPage(ContainerManager.this) != null) {
                                    ContainerManager.this.attachRenderSurface(ContainerManager.getCurrentPage(ContainerManager.this));
                                    if (ContainerManager.getCurrentPage(ContainerManager.this).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                                        // Only a RESUMED page sends appIsResumed on the engine's
                                        // lifecycle channel; a page that is merely STARTED gets
                                        // its surface back without that signal.
                                        RouteManager.getInstance().getEngine().getLifecycleChannel().appIsResumed();
                                    }
                                }

                            }
                        }
                    });
                }

            }
        }
    }
}
