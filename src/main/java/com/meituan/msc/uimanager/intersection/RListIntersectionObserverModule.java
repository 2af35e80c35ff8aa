/*
 * Tracks intersection observers registered on PerfListView lists and reports, as
 * "r_list_Intersection_change" events, how much of each target view inside list items is visible
 * within a reference rectangle. addObserver parses the JSON request into an ObserverConfig, stores
 * it in observersByViewId under the list's id, and attaches scroll, UI-event and list-scroll
 * callbacks that lead to observeViewFiltered or straight to sendIntersectionChange.
 * sendIntersectionChange measures the root and relative rects, gathers per-item results through
 * collectItemResults, buildItemResult and findItemResultByClass, adds exit results for tracked
 * items missing from the current scan, and emits one message. Each config remembers the last ratio
 * of every target in ratiosByNode, so what a call reports depends on earlier calls. When
 * relativeRectEnabled, the constructor also refreshes non-list observers on scroll or change
 * events from other views and on every UI update.
 */
package com.meituan.msc.uimanager.intersection;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderConfig;
import com.meituan.msc.config.MSCRenderRealtimeConfig;
import com.meituan.msc.jse.bridge.MSCWritableMap;
import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.mmpviews.perflist.OnListScrollListener;
import com.meituan.msc.mmpviews.perflist.event.RListEventEmitter;
import com.meituan.msc.mmpviews.perflist.node.ListNode;
import com.meituan.msc.mmpviews.perflist.node.NodeTree;
import com.meituan.msc.mmpviews.perflist.view.PerfListView;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.NativeViewHierarchyManager;
import com.meituan.msc.uimanager.UIEventListener;
import com.meituan.msc.uimanager.events.BaseEventDispatcher;
import com.meituan.msc.uimanager.events.Event;
import com.meituan.msc.uimanager.events.EventDispatcherListener;
import com.meituan.msc.uimanager.events.ViewEvent;
import com.meituan.msc.uimanager.rlist.RListNativeViewHierarchyManager;
import com.meituan.msc.uimanager.rlist.RListOperationsQueue;
import com.meituan.msc.uimanager.util.RenderErrorReporter;
import com.meituan.msc.views.ReactRootView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on the inherited getViewRect, computeIntersection, buildRelativeRectJson and emitEvent
 * for measuring and sending.
 */
public final class RListIntersectionObserverModule extends IntersectionHelper2 {

    /**
     * JSON keys read from an observer request in parseObserverConfig.
     */
    public static final String KEY_OBSERVER_TYPE = "observerType";
    public static final String KEY_MARGINS = "margins";
    public static final String KEY_RELATIVE_TAG = "relativeTag";

    /**
     * Values of observerType: empty or "list" measures against the list itself, "viewport" against
     * the root view held in viewportRef, and "customize" against the view found by relativeTag.
     */
    public static final String KEY_LIST = "list";
    public static final String KEY_VIEWPORT = "viewport";
    public static final String KEY_CUSTOMIZE = "customize";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When true, collectItemResults also scans the list's siblings in its parent view for item
     * views carrying an item tag, besides the list's own children.
     */
    public boolean parentScanEnabled;

    /**
     * When false, the constructor stops early, so viewportRef and the global listeners are never
     * set up, and sendIntersectionChange measures every observer against the list's own rect with
     * no margins.
     */
    public boolean relativeRectEnabled;

    /**
     * Weak reference to the root view resolved from the root tag; stays null if the constructor
     * returns before reaching that step.
     */
    public WeakReference<View> viewportRef;

    /**
     * Chooses which global events trigger a refresh in the constructor's dispatcher listener.
     */
    public boolean swiperObserverFix;

    /**
     * For every registered list that still resolves to a PerfListView, re-measures each observer
     * whose type is neither empty nor "list", passing a null item view so a full scan with exit
     * results runs. List-relative observers are left to the per-list scroll callbacks added in
     * addObserver.
     */
    public static void refreshAllObservers(RListIntersectionObserverModule module) {
        // When PatchProxy reports support, the call is handed to accessDispatch and the rest of
        // the body is skipped; the same guard opens most methods here.
        if (PatchProxy.isSupport(new Object[]{}, module, changeQuickRedirect, false, "ca5345f83bd20e0865f2ce2224e93d89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, module, changeQuickRedirect, false, "ca5345f83bd20e0865f2ce2224e93d89");
            return;
        }
        for (Map.Entry<Integer, List<ObserverConfig>> entry : module.observersByViewId.entrySet()) {
            int viewId = entry.getKey();
            // A stale id may resolve to null or to another view type, which the instanceof check
            // skips.
            View view = module.reactContext5.getUIImplementation().resolveView(viewId);
            if (!(view instanceof PerfListView)) {
                continue;
            }
            PerfListView rListView = (PerfListView) view;
            List<ObserverConfig> configs = entry.getValue();
            if (configs == null || configs.size() == 0) {
                continue;
            }
            for (ObserverConfig config : configs) {
                String type = config.observerType;
                if (TextUtils.isEmpty(type) || KEY_LIST.equals(type)) {
                    continue;
                }
                module.sendIntersectionChange(rListView, null, config);
            }
        }
    }

    static {
        Paladin.record(-4316163130532679352L);
    }

    /**
     * Keyed by the list view's id; each value holds that list's configs in the order they were
     * added. Plain HashMap with no locking.
     */
    public Map<Integer, List<ObserverConfig>> observersByViewId;

    /**
     * Supplies the dataset JSON string for a target; may be null, in which case no "dataset" field
     * is added.
     */
    public DatasetProvider datasetProvider;
    public ReactApplicationContext reactContext5;

    /**
     * Creates the observer map and reads the feature flags, then, only with relativeRectEnabled
     * and a ready view hierarchy, records the root view and registers the global listeners.
     */
    public RListIntersectionObserverModule(ReactApplicationContext context, DatasetProvider uiManager) {
        super(context);

        if (PatchProxy.isSupport(new Object[]{context, uiManager}, this, changeQuickRedirect, false, "742ebfa3d416329fc77436d70369360f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, uiManager}, this, changeQuickRedirect, false, "742ebfa3d416329fc77436d70369360f");
            return;
        }
        observersByViewId = new HashMap<>();

        this.reactContext5 = context;
        datasetProvider = uiManager;

        // Read once here; later changes to the render config do not affect this instance.
        this.parentScanEnabled = MSCRenderConfig.getEnableRListStickyObserver();

        this.relativeRectEnabled = MSCRenderConfig.getEnableRListIntersectionCustom();
        // Returning here leaves viewportRef null, swiperObserverFix false and no global listeners
        // registered.
        if (!relativeRectEnabled) {
            return;
        }

        // Every link of this chain is dereferenced below, so any missing one is reported and setup
        // stops.
        if (context == null || context.getUIImplementation() == null || context.getUIImplementation().operationsQueue == null
                || context.getUIImplementation().operationsQueue.getNativeViewHierarchyManager() == null) {
            RenderErrorReporter.reportMessage(context, "[IntersectionObserverModule] is not prepared.");
            return;
        }
        NativeViewHierarchyManager nativeViewHierarchyManager = (NativeViewHierarchyManager) context.getUIManagerModule().getUIImplementation().operationsQueue.getNativeViewHierarchyManager();
        int rootTag = nativeViewHierarchyManager.getRootTag();
        // Without a root view no listeners are registered and viewportRef stays null, so
        // "viewport" observers later return early in sendIntersectionChange.
        if (nativeViewHierarchyManager.resolveView(rootTag) == null) {
            return;
        }
        viewportRef = new WeakReference<>(nativeViewHierarchyManager.resolveView(rootTag));
        this.swiperObserverFix = context.getRuntimeDelegate().enableSwiperObserverFix();
        BaseEventDispatcher eventDispatcher = context.getUIManagerModule().getEventDispatcher();
        if (eventDispatcher != null) {
            // Refreshes non-list observers when some other view scrolls or changes, since that can
            // move the list relative to the viewport or a custom view.
            eventDispatcher.addListener(new EventDispatcherListener() {
                @Override
                public void onEventDispatch(Event event) {
                    if (isSwiperObserverFixEnabled(RListIntersectionObserverModule.this)) {
                        // With the swiper flag, only "onScroll" events or SwiperChangeEvent
                        // instances pass; otherwise events pass by the names "onScroll" or
                        // "onChange".
                        if (!"onScroll".equals(event.getEventName()) && !(event instanceof SwiperChangeEvent)) {
                            return;
                        }
                    } else if (!"onScroll".equals(event.getEventName()) && !"onChange".equals(event.getEventName())) {
                        return;
                    }
                    int r = event.viewTag;
                    View view = nativeViewHierarchyManager.findView(r);
                    // Events from a PerfListView are skipped here; that list's own scroll is
                    // handled by the callbacks attached in addObserver.
                    if (view instanceof PerfListView) {
                        return;
                    }
                    refreshAllObservers(RListIntersectionObserverModule.this);
                }
            });
        }
        // Every UI update for any tag re-measures all non-list observers; onUIUpdateComplete does
        // nothing.
        context.getUIManagerModule().addUIEventListener(new UIEventListener() {
            @Override
            public void onUIUpdate(int tag) {
                if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "8a9961293514a9af373dd0c3b6218b03", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "8a9961293514a9af373dd0c3b6218b03");
                    return;
                }
                refreshAllObservers(RListIntersectionObserverModule.this);
            }

            @Override
            public void onUIUpdateComplete() {

            }
        });
    }

    public static boolean isSwiperObserverFixEnabled(RListIntersectionObserverModule module) {

        return module.swiperObserverFix;
    }


    /**
     * Registers one observer from a JSON request; it is ignored when data is null or its "viewId"
     * does not resolve to a PerfListView.
     */
    public final void addObserver(JSONObject data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "8323af3d421cf9a3de5053c07e4d5ba1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "8323af3d421cf9a3de5053c07e4d5ba1");
            return;
        }
        if (data == null) {

            return;
        }
        int viewId = data.optInt("viewId");
        if (!(reactContext5.getUIImplementation().resolveView(viewId) instanceof PerfListView)) {

            return;
        }
        final PerfListView rListView = (PerfListView) reactContext5.getUIImplementation().resolveView(viewId);

        ObserverConfig config = parseObserverConfig(data);
        // Chooses the reference view: the view for relativeTag for "customize", the root view for
        // "viewport", else the list itself. Only these cases set relativeToList false.
        if (relativeRectEnabled) {
            config.relativeToList = TextUtils.isEmpty(config.observerType) || KEY_LIST.equals(config.observerType);

            if (KEY_CUSTOMIZE.equals(config.observerType)) {
                // If findView returns null, the weak reference holds null and
                // sendIntersectionChange returns early for this observer.
                config.relativeViewRef = new WeakReference<>(reactContext5.getUIImplementation().findView(config.relativeTag));
            } else if (KEY_VIEWPORT.equals(config.observerType)) {
                config.relativeViewRef = viewportRef;
            } else {
                config.relativeViewRef = new WeakReference<>(rListView);
            }


        }

        // Stored under the list's own id, which observeViewFiltered uses for lookup;
        // removeObserver looks up the request's "viewId" instead.
        List<ObserverConfig> configs = observersByViewId.get(rListView.getId());
        if (configs == null) {
            configs = new ArrayList<>();
            observersByViewId.put(rListView.getId(), configs);
        }
        configs.add(config);

        // These listeners are added on every addObserver call, not once per list, so a list with
        // two observers gets two of each, and each callback runs all of that list's configs.
        rListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Continuous scrolling updates only realtime observers; the idle state below
                // updates only the non-realtime ones, so those report once per settled scroll.
                dispatchObserveFiltered(RListIntersectionObserverModule.this, (PerfListView) recyclerView, null, true);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    dispatchObserveFiltered(RListIntersectionObserverModule.this, (PerfListView) recyclerView, null, false);
                }
            }
        });

        rListView.addUiEventCallback(new EventDispatcherListener() {
            @Override
            public void onEventDispatch(Event event) {
                // Only "onScroll" and "onAnimationfinish" ViewEvents from views whose context uses
                // an RListEventEmitter pass; the event's view becomes the item view, so only its
                // containing item is measured and no exit results are computed.
                if (!event.getEventName().equals("onScroll") && !event.getEventName().equals("onAnimationfinish")) {
                    return;
                }
                if (!(event instanceof ViewEvent)) {
                    return;
                }
                View view = ((ViewEvent) event).getView();
                if (view == null || !(view.getContext() instanceof ReactContext)) {
                    return;
                }

                if (((ReactContext) view.getContext()).getUIManagerModule().getEventDispatcher().eventEmitter instanceof RListEventEmitter) {
                    dispatchObserve(RListIntersectionObserverModule.this, rListView, view);
                }
            }
        });
        // A list scroll notification measures all of the list's configs regardless of the realtime
        // flag.
        rListView.addOnListScrollListener(new OnListScrollListener() {
            @Override
            public void onListScroll() {
                dispatchObserve(RListIntersectionObserverModule.this, rListView, null);
            }
        });
        // Posts an initial measurement for just the new config on the UI thread, so targets
        // already visible are reported without waiting for a scroll.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dispatchObserveConfig(RListIntersectionObserverModule.this, rListView, null, config);
            }
        });
    }

    /**
     * Builds a config from the request; missing fields get org.json defaults (0, empty string,
     * false). Thresholds outside [0, 1] are dropped and an empty result becomes [0]; for example
     * [-0.5, 0.3, 2] yields [0.3].
     */
    private ObserverConfig parseObserverConfig(JSONObject data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b0922584b27e3d9575d40d07fb668253", 4611686018427387904L)) {
            return (ObserverConfig) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b0922584b27e3d9575d40d07fb668253");
        }
        ObserverConfig config = new ObserverConfig();
        config.pageId = data.optInt("pageId");
        config.viewId = data.optInt("viewId");
        config.observerId = data.optString("observerId");
        config.realtimeObserver = data.optBoolean("realtimeObserver");
        config.observerType = data.optString(KEY_OBSERVER_TYPE);
        config.relativeTag = data.optInt(KEY_RELATIVE_TAG);
        config.margins = data.optJSONObject(KEY_MARGINS);

        JSONArray thresholds = data.optJSONArray("thresholds");

        JSONArray newThresholds = new JSONArray();
        if (thresholds != null) {
            try {
                for (int i = 0; i < thresholds.length(); i++) {
                    // optDouble returns NaN for a non-numeric entry, and NaN fails both
                    // comparisons, so such entries are dropped.
                    double threshold = (double) thresholds.optDouble(i);
                    if (0.0 <= threshold && threshold <= 1.0) {
                        newThresholds.put(threshold);
                    }
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
        if (newThresholds.length() == 0) {
            newThresholds.put(0);
        }
        config.thresholds = newThresholds;

        // A missing "initialRatio" reads as NaN, which fails the range test and becomes 0; 1.5
        // also becomes 0.
        double initialRatio = data.optDouble("initialRatio");
        config.initialRatio = (float) (0.0 <= initialRatio && initialRatio <= 1.0 ? initialRatio : 0.0);
        config.targetSelector = data.optString("targetSelector");

        return config;
    }

    /**
     * Per-observer settings plus the mutable measuring state that sendIntersectionChange and
     * buildItemResult update on each pass.
     */
    private static final class ObserverConfig {
        public int pageId;
        public int viewId;
        public String observerId;
        public String targetSelector;
        // 阈值数组
        public JSONArray thresholds;
        /**
         * Seeds the last ratio of a newly seen target when greater than 0; otherwise -1 is used.
         */
        public float initialRatio;
        public boolean realtimeObserver;

        public String observerType;
        public JSONObject margins;

        /**
         * Used only for the "customize" type, to find the reference view.
         */
        public int relativeTag;

        public WeakReference<View> relativeViewRef;

        // bounds of the relative view, expanded by the margins
        public Location2 relativeRect;

        /**
         * Root rect sent alongside relativeRect: the reference view's unmargined rect when
         * relativeToList, else the viewport rect, which keeps its previous value (or null) if the
         * viewport is gone.
         */
        public Location2 rootRect;

        /**
         * Stays true unless addObserver recomputes it under relativeRectEnabled.
         */
        public boolean relativeToList = true;

        /**
         * Last known ratios per item node; a WeakHashMap, so entries can vanish once a node is no
         * longer referenced elsewhere, and collectExitResults also removes nodes dropped from the
         * list.
         */
        public Map<NodeTree.ItemNode, NodeRatios> ratiosByNode = new WeakHashMap<>();
    }

    private static final class NodeRatios {
        /**
         * Target view id to last intersection ratio; -1 marks a target not counted as
         * intersecting, which exit handling never reports.
         */
        public Map<Integer, Float> ratios;
    }

    /**
     * Instance form of refreshAllObservers with the same loop: full re-measure of every observer
     * not relative to its list.
     */
    private void checkAllObservers() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ca5345f83bd20e0865f2ce2224e93d89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ca5345f83bd20e0865f2ce2224e93d89");
            return;
        }
        for (Map.Entry<Integer, List<ObserverConfig>> entry : observersByViewId.entrySet()) {
            int viewId = entry.getKey();
            View view = reactContext5.getUIImplementation().resolveView(viewId);
            if (!(view instanceof PerfListView)) {
                continue;
            }
            PerfListView rListView = (PerfListView) view;
            List<ObserverConfig> configs = entry.getValue();
            if (configs == null || configs.size() == 0) {
                continue;
            }
            for (ObserverConfig config : configs) {
                String type = config.observerType;
                if (TextUtils.isEmpty(type) || KEY_LIST.equals(type)) {
                    continue;
                }
                sendIntersectionChange(rListView, null, config);
            }
        }
    }


    /**
     * Measures all configs of the list regardless of the realtime flag; a non-null view limits the
     * pass to the item containing it.
     */
    public static void dispatchObserve(RListIntersectionObserverModule module, final PerfListView rListView, final View view) {
        if (PatchProxy.isSupport(new Object[]{rListView, view}, module, changeQuickRedirect, false, "1dfad03947f8c7a2cc8ae488e22b5b67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rListView, view}, module, changeQuickRedirect, false, "1dfad03947f8c7a2cc8ae488e22b5b67");
            return;
        }
        module.observeViewFiltered(rListView, view, null);
    }

    private void observeView(PerfListView rListView, View itemView) {
        if (PatchProxy.isSupport(new Object[]{rListView, itemView}, this, changeQuickRedirect, false, "1dfad03947f8c7a2cc8ae488e22b5b67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rListView, itemView}, this, changeQuickRedirect, false, "1dfad03947f8c7a2cc8ae488e22b5b67");
            return;
        }
        observeViewFiltered(rListView, itemView, null);
    }

    /**
     * Static entry used from the scroll listener; a Boolean filter of null means no filtering.
     */
    public static void dispatchObserveFiltered(RListIntersectionObserverModule module, final PerfListView rListView, final View itemView, Boolean realtimeObserver) {
        module.observeViewFiltered(rListView, itemView, realtimeObserver);
    }

    /**
     * Runs sendIntersectionChange for each config of the list whose realtime flag matches the
     * filter; for example true keeps only configs with realtimeObserver set, and null keeps all.
     */
    private void observeViewFiltered(final PerfListView rListView, final View itemView, Boolean realtimeObserver) {
        if (PatchProxy.isSupport(new Object[]{rListView, itemView, realtimeObserver}, this, changeQuickRedirect, false, "b890084c735b0eec66931c7638a3d04a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rListView, itemView, realtimeObserver}, this, changeQuickRedirect, false, "b890084c735b0eec66931c7638a3d04a");
            return;
        }
        if (rListView == null) {
            return;
        }
        List<ObserverConfig> configs = observersByViewId.get(rListView.getId());
        if (configs == null || configs.size() == 0) {
            return;
        }
        for (ObserverConfig config : configs) {
            if (realtimeObserver != null && config.realtimeObserver != realtimeObserver) {
                continue;
            }
            sendIntersectionChange(rListView, itemView, config);
        }
    }

    /**
     * Measures one config and emits a single event with all of its changes; configs with an empty
     * targetSelector never report.
     */
    private void sendIntersectionChange(PerfListView rListView, View itemView, ObserverConfig config) {
        if (PatchProxy.isSupport(new Object[]{rListView, itemView, config}, this, changeQuickRedirect, false, "aded4b51843fb15633fbe9f7e1a09507", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rListView, itemView, config}, this, changeQuickRedirect, false, "aded4b51843fb15633fbe9f7e1a09507");
            return;
        }
        if (rListView == null || config == null || TextUtils.isEmpty(config.targetSelector)) {
            return;
        }

        if (relativeRectEnabled) {
            View v = null;
            // Stops when the reference view was never found or has been collected.
            if (config.relativeViewRef == null || (v = config.relativeViewRef.get()) == null) {
                return;
            }
            // applyMargins changes and returns the rect it is given, so rootRect is taken from a
            // second getViewRect call rather than reusing the margined rect.
            config.relativeRect = applyMargins(getViewRect(v), config);
            if (config.relativeToList) {
                config.rootRect = getViewRect(v);
            } else {
                View viewport = viewportRef != null ? viewportRef.get() : null;
                if (viewport != null) {
                    config.rootRect = getViewRect(viewport);
                }
            }
        } else {
            // Without the relative-rect feature, root and relative rects are the same list rect
            // and margins are ignored.
            config.rootRect = getViewRect(rListView);
            config.relativeRect = config.rootRect;
        }

        JSONArray results = new JSONArray();

        List<ItemResult> itemResults = collectItemResults(rListView, itemView, config);

        List<NodeTree.ItemNode> nodes = new ArrayList<>();
        for (ItemResult itemResult : itemResults) {
            // Item nodes are gathered only on a full scan; they tell collectExitResults which
            // tracked nodes are still visible.
            if (itemView == null) {
                nodes.add(itemResult.node);
            }
            if (itemResult.results != null) {
                for (int i = 0; i < itemResult.results.length(); i++) {
                    results.put(itemResult.results.opt(i));
                }
            }
        }

        // Exits are computed only on a full scan, since a single-item pass cannot tell which other
        // items left.
        if (itemView == null) {
            JSONArray exitResults = collectExitResults(rListView, config, nodes);
            if (exitResults != null) {
                for (int i = 0; i < exitResults.length(); i++) {
                    results.put(exitResults.opt(i));
                }
            }
        }

        // Nothing is emitted when no target crossed a threshold and no item exited.
        if (results.length() <= 0) {
            return;
        }

        JSONObject messageData = new JSONObject();
        try {
            messageData.put("observerId", config.observerId);

            messageData.put("relativeRect", buildRelativeRectJson(config.rootRect, config.relativeRect));
            messageData.put("results", results);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        // Sends observerId, the root and relative rects and the combined results under the
        // "r_list_Intersection_change" event name.
        emitEvent(new MSCWritableMap(messageData), "r_list_Intersection_change");
    }

    /**
     * With an item view, measures only the list item containing it; otherwise measures the list's
     * children and, when parentScanEnabled, tagged sibling item views too.
     */
    private List<ItemResult> collectItemResults(PerfListView rListView, View itemView, ObserverConfig config) {
        if (PatchProxy.isSupport(new Object[]{rListView, itemView, config}, this, changeQuickRedirect, false, "cfa55ef8e71b91bc7799f678adfc2fae", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{rListView, itemView, config}, this, changeQuickRedirect, false, "cfa55ef8e71b91bc7799f678adfc2fae");
        }
        List<ItemResult> results = new ArrayList<>();

        if (itemView != null) {
            final View actualItemView = findItemView(rListView, itemView);
            if (actualItemView == null) {
                ReporterLogger.log("RListIntersectionObserverModule", "itemView is null");
                return results;
            }
            ItemResult result = buildItemResult(rListView, actualItemView, config);
            if (result != null) {
                results.add(result);
            }
        } else {
            // Index of the last matching sibling item; a list child with the same index is skipped
            // so one item is not reported twice. Only the last sibling's index is remembered.
            int specialIndex = -1;
            if (parentScanEnabled) {
                if (rListView.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) rListView.getParent();
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View child = parent.getChildAt(i);
                        if (child.getTag(R.id.native_item_tag) instanceof PerfListView.ItemTag) {
                            ItemResult result = buildItemResult(rListView, child, config);
                            if (result != null) {
                                results.add(result);
                                specialIndex = result.index;
                            }
                        }
                    }
                }
            }

            for (int i = 0; i < rListView.getChildCount(); i++) {
                ItemResult result = buildItemResult(rListView, rListView.getChildAt(i), config);
                if (result != null && result.index != specialIndex) {
                    results.add(result);
                }
            }
        }

        return results;
    }

    /**
     * Walks up from the given view to the nearest ancestor carrying an item tag, stopping at a
     * root view or a non-View parent, and returns it only if that tag names this list's id;
     * otherwise null.
     */
    private View findItemView(PerfListView rListView, View itemView) {
        if (PatchProxy.isSupport(new Object[]{rListView, itemView}, this, changeQuickRedirect, false, "d963e17a2a2224cae20f62a850ad1b9a", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{rListView, itemView}, this, changeQuickRedirect, false, "d963e17a2a2224cae20f62a850ad1b9a");
        }
        View parentView = itemView;
        View nativeItemView = null;
        while (parentView != null) {
            if (parentView.getTag(R.id.native_item_tag) != null) {
                nativeItemView = parentView;
                break;
            }

            if (isRootView(parentView)) {
                break;
            }
            if (parentView.getParent() instanceof View) {
                parentView = (View) parentView.getParent();
            } else {
                parentView = null;
            }
        }
        if (nativeItemView == null) {
            return null;
        }

        PerfListView.ItemTag cellTag = (PerfListView.ItemTag) nativeItemView.getTag(R.id.native_item_tag);
        if (cellTag == null || cellTag.listViewId != rListView.getId()) {
            return null;
        }

        return nativeItemView;
    }

    /**
     * Finds the item's target views and, for each, compares the new ratio with the stored one
     * through computeIntersection, recording the new ratio and collecting any event JSON. Returns
     * null when the item has no matching targets.
     */
    private ItemResult buildItemResult(PerfListView rListView, View itemView, ObserverConfig config) {
        if (PatchProxy.isSupport(new Object[]{rListView, itemView, config}, this, changeQuickRedirect, false, "b29d633cf7da55caf0d09f7994dbcf13", 4611686018427387904L)) {
            return (ItemResult) PatchProxy.accessDispatch(new Object[]{rListView, itemView, config}, this, changeQuickRedirect, false, "b29d633cf7da55caf0d09f7994dbcf13");
        }
        String targetSelector = config.targetSelector;

        ItemResult result = findItemResultByClass(rListView, itemView, targetSelector);
        if (result == null || result.node == null || result.targets == null || result.targets.size() == 0) {
            return null;
        }

        NodeRatios nodeRatios = config.ratiosByNode.get(result.node);
        if (nodeRatios == null) {
            nodeRatios = new NodeRatios();
            nodeRatios.ratios = new HashMap<>();
            config.ratiosByNode.put(result.node, nodeRatios);
        }


        JSONArray datas = new JSONArray();
        for (View target : result.targets) {
            float lastRatio;
            // First sighting seeds the stored ratio: initialRatio 0.5 gives 0.5, while 0 gives -1.
            if (nodeRatios.ratios.containsKey(target.getId())) {
                lastRatio = nodeRatios.ratios.get(target.getId());
            } else {
                lastRatio = config.initialRatio > 0 ? config.initialRatio : -1;
                nodeRatios.ratios.put(target.getId(), lastRatio);
            }
            // A null pair skips the target and keeps its stored ratio; a null second value means
            // the ratio is updated but there is nothing to report.
            Pair<Float, JSONObject> targetResult = computeIntersection(config.rootRect, target, config.relativeRect, config.thresholds, lastRatio, false);
            if (targetResult == null) {
                continue;
            }

            // Stored before the report check so the next pass compares against the latest ratio
            // even without an event.
            nodeRatios.ratios.put(target.getId(), targetResult.first);
            if (targetResult.second == null) {
                continue;
            }

            try {
                targetResult.second.put("time", System.currentTimeMillis());
                targetResult.second.put("itemIndex", result.index);
                if (datasetProvider != null) {
                    // A malformed dataset string throws JSONException, caught below; the event is
                    // still added with "time" and "itemIndex" but no "dataset".
                    String dataset = datasetProvider.getDataset(config.pageId, config.viewId, result.index, target.getId());
                    if (!TextUtils.isEmpty(dataset)) {
                        JSONObject datasetJson = new JSONObject(dataset);
                        targetResult.second.put("dataset", datasetJson);
                    }
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
            }

            datas.put(targetResult.second);
        }

        result.results = datas;
        return result;
    }

    /**
     * One list item's node, its position in the list, its matching target views, and the event
     * JSON built for them.
     */
    private static final class ItemResult {
        public NodeTree.ItemNode node;
        public int index;
        public List<View> targets;
        public JSONArray results;
    }

    /**
     * Resolves the item tag and list index of an item view, then collects views of the item's
     * nodes whose class matches the prefix plus selector. Returns null when the tag, node, index
     * or per-item hierarchy manager is missing.
     */
    private ItemResult findItemResultByClass(PerfListView rListView, View itemView, String targetSelector) {
        if (PatchProxy.isSupport(new Object[]{rListView, itemView, targetSelector}, this, changeQuickRedirect, false, "505652ec151a8859174e05ca6e3b0487", 4611686018427387904L)) {
            return (ItemResult) PatchProxy.accessDispatch(new Object[]{rListView, itemView, targetSelector}, this, changeQuickRedirect, false, "505652ec151a8859174e05ca6e3b0487");
        }
        if (!(itemView.getTag(R.id.native_item_tag) instanceof PerfListView.ItemTag)) {
            return null;
        }
        PerfListView.ItemTag tag = (PerfListView.ItemTag) itemView.getTag(R.id.native_item_tag);
        if (tag == null || tag.itemNode == null) {
            return null;
        }
        // A negative index means the node is no longer part of the list, so the item is ignored.
        int index = rListView.getNodeIndex(tag.itemNode);
        if (index < 0) {
            return null;
        }
        if (tag.itemNode.nodes == null || tag.uiImplementation == null || tag.uiImplementation.operationsQueue == null) {
            return null;
        }

        // Each item view has its own hierarchy manager, looked up by the item view's hash code,
        // which maps node view tags to views.
        NativeViewHierarchyManager manager = (NativeViewHierarchyManager) ((RListOperationsQueue) tag.uiImplementation.operationsQueue).getNativeViewHierarchyManager(itemView.hashCode());
        if (!(manager instanceof RListNativeViewHierarchyManager)) {
            return null;
        }

        List<View> targets = new ArrayList<>();
        for (Map.Entry<Integer, ListNode> entry : tag.itemNode.nodes.entrySet()) {
            ListNode node = entry.getValue();
            // The class and class prefix each come from overrideProps when non-empty there, else
            // from props.
            String specialSelector = node.overrideProps == null ? null : node.overrideProps.optString("class");
            String type = TextUtils.isEmpty(specialSelector) ? (node.props == null ? null : node.props.optString("class")) : specialSelector;
            specialSelector = node.overrideProps == null ? null : node.overrideProps.optString("classPrefix");
            String prefix = TextUtils.isEmpty(specialSelector) ? (node.props == null ? null : node.props.optString("classPrefix")) : specialSelector;
            boolean enableRListMultipleClassnameFix = false;
            if (reactContext5 != null && reactContext5.getRuntimeDelegate() != null) {
                enableRListMultipleClassnameFix = reactContext5.getRuntimeDelegate().enableRListMultipleClassnameFix();
            }
            // With the multi-class flag, the class string is split on whitespace and any token
            // equal to prefix plus selector matches; for prefix "x-", selector "card" and class
            // "x-card x-big", the token "x-card" matches. Without it, the whole class must equal
            // "x-card", so that class would not match.
            if (enableRListMultipleClassnameFix) {
                type = type == null ? "" : type;
                List<String> typeList;
                if (MSCRenderRealtimeConfig.enableRegexClassSplit()) {
                    // The regex splits on each single whitespace character, so leading or repeated
                    // spaces produce empty tokens.
                    typeList = Arrays.asList(type.split("\\s"));
                } else {
                    // Manual split that skips empty tokens between whitespace runs and keeps the
                    // trailing token.
                    char[] charArray = type.toCharArray();
                    int start = 0;
                    typeList = new ArrayList<>();
                    for (int i = 0; i < charArray.length; i++) {
                        if (Character.isWhitespace(charArray[i])) {
                            String typeI = type.substring(start, i);
                            if (!TextUtils.isEmpty(typeI)) {
                                typeList.add(typeI);
                            }
                            start = i + 1;
                        }
                    }
                    if (start < type.length()) {
                        String typeI = type.substring(start);
                        typeList.add(typeI);
                    }
                }
                String fullSelect = prefix + targetSelector;
                for (String t : typeList) {
                    if (TextUtils.equals(fullSelect, t)) {
                        View t_view = manager.resolveView(node.viewTag);
                        if (t_view != null) {
                            targets.add(t_view);
                        }
                        // Stops after the first matching token so a node is added at most once.
                        break;
                    }
                }
            } else {
                if ((prefix + targetSelector).equals(type)) {
                    View t_view = manager.resolveView(node.viewTag);
                    if (t_view != null) {
                        targets.add(t_view);
                    }
                }
            }
        }

        ItemResult result = new ItemResult();
        result.node = tag.itemNode;
        result.index = index;
        result.targets = targets;
        return result;
    }

    /**
     * For tracked nodes missing from the current scan but still in the list, reports ratio 0 for
     * targets that pass the threshold test, then resets their ratios to -1 so each exit is
     * reported only once; nodes no longer in the list are dropped.
     */
    private JSONArray collectExitResults(PerfListView rListView, ObserverConfig config, List<NodeTree.ItemNode> nodes) {
        if (PatchProxy.isSupport(new Object[]{rListView, config, nodes}, this, changeQuickRedirect, false, "d4da4b57aca7024ee58db9a3d6ee2dc4", 4611686018427387904L)) {
            return (JSONArray) PatchProxy.accessDispatch(new Object[]{rListView, config, nodes}, this, changeQuickRedirect, false, "d4da4b57aca7024ee58db9a3d6ee2dc4");
        }
        JSONArray results = new JSONArray();
        List<NodeTree.ItemNode> removes = new ArrayList<>();
        for (Map.Entry<NodeTree.ItemNode, NodeRatios> nodeEntry : config.ratiosByNode.entrySet()) {
            NodeTree.ItemNode node = nodeEntry.getKey();
            NodeRatios nodeRatios = nodeEntry.getValue();
            if (node == null) {
                continue;
            }

            // Nodes seen in this scan were already handled by buildItemResult.
            if (nodes.contains(node)) {
                continue;
            }

            int index = rListView.getNodeIndex(node);
            if (index < 0) {
                removes.add(node);
                continue;
            }

            Map<Integer, Float> ratios = nodeRatios.ratios;
            if (ratios == null) {
                continue;
            }
            for (Map.Entry<Integer, Float> entry : ratios.entrySet()) {
                float toRatio = entry.getValue();
                boolean needCallback = false;
                if (toRatio != -1) {
                    for (int i = 0; i < config.thresholds.length(); i++) {
                        float threshold = (float) config.thresholds.optDouble(i);
                        // For example, with thresholds [0] and a stored ratio of 0.4, 0.4 > 0 and
                        // 0 >= -1 hold, so a 0 ratio is reported.
                        if (toRatio < threshold && threshold <= -1 || toRatio > threshold && threshold >= -1) {
                            needCallback = true;
                            break;
                        }
                    }
                }

                if (needCallback) {
                    try {
                        JSONObject newRatio = new JSONObject();
                        newRatio.put("intersectionRatio", 0);
                        newRatio.put("time", System.currentTimeMillis());
                        newRatio.put("itemIndex", index);
                        if (datasetProvider != null) {
                            String dataset = datasetProvider.getDataset(config.pageId, config.viewId, index, entry.getKey());
                            if (!TextUtils.isEmpty(dataset)) {
                                JSONObject datasetJson = new JSONObject(dataset);
                                newRatio.put("dataset", datasetJson);
                            }
                        }

                        results.put(newRatio);
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
            }

            // Reset runs whether or not a callback fired, so a node that stays off screen reports
            // nothing on later passes.
            for (Integer id : ratios.keySet()) {
                ratios.put(id, -1f);
            }
        }

        // Removal happens after the loop to avoid changing the map while iterating over it.
        for (NodeTree.ItemNode node : removes) {
            config.ratiosByNode.remove(node);
        }
        return results;
    }


    /**
     * Removes the first config under the request's "viewId" whose observerId matches. The
     * listeners added in addObserver stay attached and simply find fewer configs; an emptied list
     * is left in the map.
     */
    public final void removeObserver(JSONObject data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "4df5674253093e37261b92f0aae484a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "4df5674253093e37261b92f0aae484a1");
            return;
        }

        int viewId = data.optInt("viewId");
        String observerId = data.optString("observerId");
        List<ObserverConfig> configs = observersByViewId.get(viewId);
        if (configs == null) {
            return;
        }

        ObserverConfig config = null;
        for (ObserverConfig item : configs) {
            if (TextUtils.equals(item.observerId, observerId)) {
                config = item;
                break;
            }
        }

        if (config != null) {
            configs.remove(config);
        }
    }

    /**
     * Expands the rect outward by the converted margins: left and top are subtracted, right and
     * bottom added, so a left margin of 20px turns left 100 into 80; negative values shrink it.
     * The given rect is changed in place and returned.
     */
    private Location2 applyMargins(Location2 viewLocation, ObserverConfig config) {
        if (PatchProxy.isSupport(new Object[]{viewLocation, config}, this, changeQuickRedirect, false, "40a5d5f00cde51d610d3f979ad02f7f0", 4611686018427387904L)) {
            return (Location2) PatchProxy.accessDispatch(new Object[]{viewLocation, config}, this, changeQuickRedirect, false, "40a5d5f00cde51d610d3f979ad02f7f0");
        }
        if (config.margins == null) {
            return viewLocation;
        }
        int left = (int) MSCViewUtil.toPxInt(config.margins.opt("left"));
        int right = (int) MSCViewUtil.toPxInt(config.margins.opt("right"));
        int top = (int) MSCViewUtil.toPxInt(config.margins.opt("top"));
        int bottom = (int) MSCViewUtil.toPxInt(config.margins.opt("bottom"));

        viewLocation.left = viewLocation.left - left;
        viewLocation.right = viewLocation.right + right;
        viewLocation.top = viewLocation.top - top;
        viewLocation.bottom = viewLocation.bottom + bottom;
        return viewLocation;
    }

    /**
     * Marks the top of the parent walk in findItemView: a view whose simple class name is
     * "MSCRNView" or any ReactRootView.
     */
    private boolean isRootView(View candidate) {
        if (PatchProxy.isSupport(new Object[]{candidate}, this, changeQuickRedirect, false, "3c7192849a8a513b750a6fe3b3b18e0e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{candidate}, this, changeQuickRedirect, false, "3c7192849a8a513b750a6fe3b3b18e0e");
        }
        if (candidate == null) {
            return false;
        }
        return candidate.getClass().getSimpleName().equals("MSCRNView") || (candidate instanceof ReactRootView);
    }


    /**
     * Measures a single config, used for the first report right after an observer is added.
     */
    public static void dispatchObserveConfig(RListIntersectionObserverModule module, PerfListView rListView, View itemView, ObserverConfig config) {
        module.sendIntersectionChange(rListView, itemView, config);
    }

    /**
     * Returns the dataset JSON string for a target inside a list item; empty or null results are
     * ignored by callers.
     */
    public interface DatasetProvider {

        String getDataset(int pageId, int viewId, int index, int targetId);
    }
}
