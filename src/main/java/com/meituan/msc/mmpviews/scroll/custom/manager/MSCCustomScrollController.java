/*
 * Lays out the items of a custom scroll view off the UI queue and hands the results to a
 * StickyAdapter through posted UI blocks. addItem and removeItemAt keep itemTags and the per-item
 * ItemRecord map in step with the shadow tree. dispatchUpdatesInner, dispatchScrollInner,
 * dispatchScrollTopInner and scrollIntoView each measure items until a distance threshold is
 * covered, stacking them into one or more lanes with advanceCursor. They then post applyItems or
 * applyItemsAndHeaders, which diffs the new CustomItem list against items and reports added,
 * removed and changed positions to the listener. An event listener records scroll, swiper and
 * user-state values per view tag into itemJsonData, which getItemJson and setItemJson read and
 * merge. Fields such as items, itemCount and scrollRange are written inside posted blocks, while
 * itemTags, itemStates and reuseInfos are written directly by the calling code.
 */
package com.meituan.msc.mmpviews.scroll.custom.manager;

import android.graphics.Rect;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.annotations.Expose;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.support.java.util.function.Consumer;
import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.config.MSCRenderRealtimeConfig;
import com.meituan.msc.jse.bridge.IRuntimeDelegate;
import com.meituan.msc.jse.bridge.MSCReadableMap;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.ReadableMap;
import com.meituan.msc.mmpviews.list.msclist.data.ItemPositions;
import com.meituan.msc.mmpviews.perflist.node.ListNode;
import com.meituan.msc.mmpviews.scroll.MPScrollShadowNode;
import com.meituan.msc.mmpviews.scroll.ScrollIdMatcher;
import com.meituan.msc.mmpviews.scroll.custom.MSCCustomScrollView;
import com.meituan.msc.mmpviews.scroll.custom.MSCScrollGridShadowNode;
import com.meituan.msc.mmpviews.scroll.custom.MSCScrollListShadowNode;
import com.meituan.msc.mmpviews.scroll.custom.StickyAdapter;
import com.meituan.msc.mmpviews.scroll.custom.UserStateEvent;
import com.meituan.msc.mmpviews.scroll.custom.prerender.CustomPreRenderItem;
import com.meituan.msc.mmpviews.scroll.custom.reuse.CustomNodeWrapper;
import com.meituan.msc.mmpviews.scroll.custom.reuse.ListNodeManager;
import com.meituan.msc.mmpviews.scroll.sticky.MSCStickyHeaderShadowNode;
import com.meituan.msc.mmpviews.scroll.sticky.MSCStickySectionViewManager;
import com.meituan.msc.mmpviews.scroll.sticky.MultiStickyHeader;
import com.meituan.msc.mmpviews.scroll.sticky.MultiStickyMSCStickySectionShadowNode;
import com.meituan.msc.mmpviews.scroll.sticky.StickyHeaderGroup;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.swiper.event.SwiperEvent;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.performance.OnlineRenderTrace;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.EdgeInsets;
import com.meituan.msc.uimanager.MSCUIImplementation;
import com.meituan.msc.uimanager.NativeViewHierarchyManager;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.UIImplementation;
import com.meituan.msc.uimanager.UIViewOperationQueue;
import com.meituan.msc.uimanager.UIBlock;
import com.meituan.msc.uimanager.events.Event;
import com.meituan.msc.uimanager.events.EventDispatcherListener;
import com.meituan.msc.uimanager.util.ErrorReporter;
import com.meituan.msc.uimanager.wxs.WxsMessage;
import com.meituan.msc.utils.ListUtils;
import com.meituan.msc.utils.RectUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class MSCCustomScrollController {

    /**
     * Update kinds passed as type or cursorType through layout and into applyItemsAndHeaders.
     * UPDATE_STICKY also makes traverseCustomItems re-measure every item and ignore its threshold.
     * UPDATE_NONE, UPDATE_RESET and UPDATE_STICKY make applyItemsAndHeaders ask the listener to
     * reuse views.
     */
    public static final int UPDATE_NONE = 0;
    public static final int UPDATE_SCROLL = 1;
    public static final int UPDATE_INTO_VIEW = 2;
    /**
     * When PatchProxy.isSupport reports a redirect for a method, the guard at the top of that
     * method returns what PatchProxy.accessDispatch gives and skips the body; otherwise the body
     * runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int UPDATE_SCROLL_TOP = 3;
    public static final int UPDATE_RESET = 4;
    public static final int UPDATE_STICKY = 5;
    public static final int UPDATE_WXS = 6;
    public static final String TAG = "MSCCustomScrollController";
    /**
     * Keys copied from onScroll event data and from UserStateEvent data into itemJsonData; with
     * the scroll-left fix on, only the keys actually present are copied.
     */
    public static List<String> SCROLL_KEYS;

    /**
     * Size of itemTags after the last add or remove, assigned inside a posted block so UI-side
     * readers see it in queue order; calcScrollRange compares items.size() against it to decide
     * whether every item has been applied.
     */
    public int itemCount;
    /**
     * Created lazily by calcScrollRange on the first posted apply; checkLoadMore does nothing
     * while it is still null.
     */
    public ScrollRange scrollRange;
    /**
     * Stays null until initPendingUpdates runs; while delayedUpdate is on, removeItemViews appends
     * deferred drops here, and dispatchUpdatesInner snapshots it for its posted apply.
     */
    public List<PendingUpdate> pendingUpdates;
    // last dispatched visibility range
    public int visibleStartIndex;
    /**
     * updateVisibleRange stores ItemPositions.lastVisible here and firstHeader and lastHeader in
     * the two fields below; the four values are only compared with the next positions to detect a
     * change.
     */
    public int visibleStartOffset;
    public int visibleEndIndex;
    public int visibleEndOffset;
    /**
     * Shared cursor and per-lane end offsets used by calcScrollRange; resetLayoutCursor zeroes
     * them, and updateLayoutMode sets itemOffsets to null so the next reset allocates it with the
     * new columnCount.
     */
    public LayoutCursor layoutCursor;
    public int[] itemOffsets;
    /**
     * UI-side receiver of laid-out items, sticky ranges and removals; most posted blocks skip
     * their work when it is null.
     */
    public StickyAdapter renderListener;
    /**
     * Content height reached by the last layout pass. dispatchUpdatesInner takes it as a lower
     * bound for its threshold, so a re-layout covers at least as much as before;
     * dispatchScrollInner extends it by one more threshold.
     */
    public int contentEnd;
    /**
     * Multiplier on the viewport height that sets how far ahead items are laid out: with an 800px
     * viewport and 2.0 the distance is 1600px, floored at minPreloadSize.
     * setPreloadContentSizeRatio keeps it at 1 or above.
     */
    public float preloadRatio = 2.0F;
    /**
     * Fraction of the preload distance that checkLoadMore treats as close enough to the end to
     * request more items.
     */
    public float loadMoreThreshold = 1.0F;
    /**
     * Used by collectPreRenderItems: an item is flagged visible when its top lies beyond range
     * times this ratio.
     */
    public float visibleRatio = 1.0F;
    /**
     * Number of viewport heights that dispatchVisibleItems asks collectPreRenderItems to cover.
     */
    public int cacheMultiplier = 1;
    /**
     * Multiplier on the pre-render range passed to computeRenderRange for each collected item's
     * prefetch bounds.
     */
    public int renderRangeMultiplier = 1;
    /**
     * Floor in pixels for every preload and load-more distance, so a zero-height or tiny viewport
     * still lays out some content.
     */
    public int minPreloadSize = DensityUtil2.dpToPx(50.0F);
    public boolean flagEnabled = false;
    public String layoutMode = null;
    /**
     * Grid tags seen on the previous checkGridsChanged call; a different list, compared element by
     * element, marks the grids as changed.
     */
    public List<Integer> gridIndexes = new ArrayList<>();
    /**
     * Tags of the scroll view's top-level children; updateLayoutMode, layoutStickyNodes through
     * getChildNodeAt and reset walk these rather than itemTags.
     */
    public final List<Integer> rootTags = new ArrayList<>();
    /**
     * Ordered tags of every item node; a tag's position here is its item index, and all layout
     * loops walk this list from the start index they are given.
     */
    public final List<Integer> itemTags = new ArrayList<>();
    /**
     * Set once a first pass covers the viewport height; after that, dispatchUpdatesInner lays out
     * straight up to the full preload threshold instead of posting a first screen early.
     */
    public boolean fullyMeasured = false;
    /**
     * Reuse wrapper per item tag, written by updateRenderedItem after updateNodeJson; removeItemAt
     * reads its isDetached and isMounted flags before dropping it.
     */
    public final Map<Integer, CustomNodeWrapper> reuseInfos = new HashMap<>();
    /**
     * Raised by markContentEnd and cleared at the start of each dispatchUpdatesInner that gets
     * past its early returns; while raised, the load-more work queued by checkLoadMore is skipped
     * unless itemTypeNpeFixDisabled is set.
     */
    public volatile boolean dirty = false;
    /**
     * Every tag under the root nodes, rebuilt wholesale by reset and read by isStickyTag.
     */
    public Set<Integer> stickyTags = new HashSet<>();
    /**
     * List applied last on the UI side; applyItemsAndHeaders replaces it as a whole, and the
     * dispatch methods read its size as the count of items already shown.
     */
    public List<CustomItem> items = new ArrayList<>();
    /**
     * Live grid cell data updated while items are laid out; applyItemsAndHeaders copies it into
     * gridInfoSnapshot so UI-side readers see the state that matches items.
     */
    public final GridViewsInfo gridViewsInfo = new GridViewsInfo();
    public GridViewsInfo gridInfoSnapshot = null;
    /**
     * items.size() at the moment load-more was last requested, so the same count does not trigger
     * a second request; posted applies reset it to -1.
     */
    public int lastRequestedCount = -1;
    /**
     * Lane count used to size every lane-offset array; updateLayoutMode sets it to the largest
     * grid crossAxisCount found, or 2 when there are no root tags.
     */
    public volatile int columnCount = 2;
    /**
     * JSON state per view tag taken from scroll, swiper and user-state events and from
     * updateStickyGroupsOf; getItemJson and setItemJson use their index argument as the key into
     * this same map.
     */
    public final Map<Integer, JSONObject> itemJsonData = new HashMap<>();
    /**
     * Keys that came from a UserStateEvent; getItemJson strips them from the next read of that tag
     * and then forgets them.
     */
    public Map<Integer, Set<String>> pendingKeys = new HashMap<>();
    /**
     * Raised when applyItemsAndHeaders reports changes, so the next dispatchVisibleItems
     * pre-renders even if the visible range did not move.
     */
    public boolean needsDispatch = false;
    /**
     * The flags below are set once in the constructor from runtime delegate switches or page
     * config and then select between alternative branches in layout, apply and removal.
     */
    public boolean disableUpdateOptimize = false;
    public boolean flatLayout = false;
    public boolean scrollLeftFixDisabled = false;
    public boolean gridMode = false;
    public boolean skipDiffNotify = false;
    public boolean flushFixDisabled = false;
    public boolean preRenderEnabled = false;
    public boolean itemTypeNpeFixDisabled = false;
    public boolean skipHeightCheck = false;
    public boolean useBatchRender = false;
    public boolean cacheTagFixEnabled = false;
    public boolean keepPlaceholder = false;
    public boolean keepReuseCache = false;
    public boolean notifyListener = true;
    public boolean useSimpleLayout = false;
    /**
     * When on, removeItemViews queues drops into pendingUpdates and the posted apply in
     * dispatchUpdatesInner runs them after the items are applied.
     */
    public boolean delayedUpdate = false;
    /**
     * When on, item-count updates and early first-screen applies go through the prepend queue, and
     * a partial first pass re-runs dispatchUpdatesInner on the native modules thread instead of
     * continuing inline.
     */
    public boolean uiSequenceFixEnabled = false;
    /**
     * When on, updateRenderedItem collects per-view JSON into each item's itemJsonMap, and
     * getItemJson returns stored JSON without stripping pending user-state keys.
     */
    public boolean useDirectJson = false;
    public boolean strictStickyMode = false;
    /**
     * GridInfo chosen by the last updateLayoutMode that changed the mode or column count;
     * getLayoutMode derives "linear" or "masonry" from it.
     */
    public MSCCustomScrollView.GridInfo scrollMode = null;
    /**
     * Every view tag that fillReuseInfo has collected under an item; eventListener records events
     * only for these tags and markItemDirty only marks leaf nodes found here.
     */
    public final Set<Integer> visibleTags = new HashSet<>();
    /**
     * ItemRecord per item tag holding its view tags and dirty flag; created by addItem and removed
     * by removeItemAt and release.
     */
    public final Map<Integer, ItemRecord> itemStates = new HashMap<>();
    public final ReactContext reactContext;
    public final boolean nativeLayout;
    /**
     * Only set when nativeLayout is on and both the native-layout and grid-info page features are
     * enabled; it stays false otherwise.
     */
    public boolean gridInfoEnabled;
    public final boolean listGridEnabled;
    public final boolean masonryEnabled;
    /**
     * Selects the starting GridInfo in updateLayoutMode: masonry with two columns when on, linear
     * with one column when off.
     */
    public final boolean masonryLayout;
    public final MSCUIImplementation uiImplementation;
    /**
     * Tag of the scroll view itself; its shadow node supplies the layout width, viewport height
     * and container padding for every pass.
     */
    public final int parentTag;
    @NonNull
    public final OnlineRenderTrace perfMonitor;
    public final ListNodeManager reuseManager;
    /**
     * Registered with the event dispatcher in the constructor and removed in release.
     */
    public final EventDispatcherListener eventListener;
    /**
     * Gates clampItemInsets; when off, item margins keep their top and bottom values.
     */
    public final boolean clipPatchEnabled;

    static {
        Paladin.record(-1304420655074624241L);
        // Fixed-size list, so SCROLL_KEYS cannot grow or shrink after class initialization.
        SCROLL_KEYS = Arrays.asList(new String[]{"scrollLeft", "scrollTop"});
    }

    /**
     * Reads the feature switches once, so later changes to page config do not reach an existing
     * controller, and registers eventListener, which only release removes.
     */
    public MSCCustomScrollController(ReactContext reactContext, int parentTag, boolean nativeLayout, OnlineRenderTrace perfMonitor) {
        // Checked first because every later step dereferences reactContext through its runtime
        // delegate or UI implementation.
        if (reactContext == null) {
            throw new RuntimeException("reactContext can not be null");
        }
        this.reactContext = reactContext;
        this.nativeLayout = nativeLayout;
        // Grid info is considered only when the caller asked for native layout and the page also
        // enables it; otherwise gridInfoEnabled keeps its false default.
        if (this.nativeLayout && MSCRenderPageConfig.isPageFeatureEnabled(reactContext, false, MSCRenderPageConfig::enableNativeLayout)) {
            this.gridInfoEnabled = MSCRenderPageConfig.isPageFeatureEnabled(reactContext, false, MSCRenderPageConfig::enableGridInfo);
        }
        listGridEnabled = MSCRenderPageConfig.isPageFeatureEnabled(reactContext, false, MSCRenderPageConfig::enableListGrid);
        masonryEnabled = MSCRenderPageConfig.isPageFeatureEnabled(reactContext, false, MSCRenderPageConfig::enableMasonry);
        masonryLayout = MSCRenderPageConfig.enableMasonryLayout(reactContext.getRuntimeDelegate().getPageId(),
                reactContext.getRuntimeDelegate().getAppId(), reactContext.getRuntimeDelegate().getPagePath());

        // Cast to MSCUIImplementation because the controller uses its shadow-node lookup,
        // operation queue and WXS dispatch.
        uiImplementation = (MSCUIImplementation) reactContext.getUIImplementation();
        this.parentTag = parentTag;
        this.perfMonitor = perfMonitor;

        this.reuseManager = new ListNodeManager(reactContext);

        this.scrollLeftFixDisabled = reactContext.getRuntimeDelegate().disableCustomScrollLeftFix();
        this.itemTypeNpeFixDisabled = reactContext.getRuntimeDelegate().disableItemTypeNPEFix();
        this.cacheTagFixEnabled = reactContext.getRuntimeDelegate().enableCustomCacheTagFix();
        this.keepPlaceholder = MSCRenderPageConfig.isPageFeatureEnabled(reactContext, false, MSCRenderPageConfig::enableKeepPlaceholder);

        // Records view state for views that belong to laid-out items so it can be read back
        // through getItemJson when those views are reused or rebuilt.
        this.eventListener = new EventDispatcherListener() {
            @Override
            public final void onEventDispatch(Event event) {
                // only events of views inside the items are tracked
                if (!visibleTags.contains(event.viewTag)) {
                    return;
                }

                // Only scroll events, swiper events and user-state events are recorded; any other
                // event for a tracked view is ignored.
                if ("onScroll".equals(event.getEventName()) || event instanceof SwiperEvent || event instanceof UserStateEvent) {
                    // The per-tag JSON object is created on first use and then updated in place,
                    // so later events overwrite earlier values key by key.
                    JSONObject itemJson = itemJsonData.get(event.viewTag);
                    if (itemJson == null) {
                        itemJson = new JSONObject();
                        itemJsonData.put(event.viewTag, itemJson);
                    }

                    try {
                        if ("onScroll".equals(event.getEventName())) {
                            // With the fix disabled both keys are read unconditionally; with it
                            // enabled only the keys present in the event data are copied, so an
                            // event carrying one axis leaves the other stored value untouched.
                            if (scrollLeftFixDisabled) {
                                itemJson.put("scrollLeft", event.getEventData().getDouble("scrollLeft"));
                                itemJson.put("scrollTop", event.getEventData().getDouble("scrollTop"));
                            } else {
                                for (String scrollKey : SCROLL_KEYS) {
                                    if (event.getEventData().hasKey(scrollKey)) {
                                        itemJson.put(scrollKey, event.getEventData().getDouble(scrollKey));
                                    }
                                }
                            }
                        } else if (event instanceof SwiperEvent) {
                            // Swiper events only contribute the current page value.
                            itemJson.put("current", event.getEventData().getDouble("current"));
                        } else if (event instanceof UserStateEvent) {
                            // User-state values for the scroll keys are stored and also recorded
                            // in pendingKeys, so the next getItemJson for this tag returns the
                            // object without them.
                            JSONObject data = ((UserStateEvent) event).data;
                            if (data != null) {
                                Set<String> pendingKeySet = pendingKeys.get(event.viewTag);
                                if (pendingKeySet == null) {
                                    pendingKeySet = new HashSet<String>();
                                    pendingKeys.put(event.viewTag, pendingKeySet);
                                }
                                for (String userStateKey : SCROLL_KEYS) {
                                    if (data.has(userStateKey)) {
                                        itemJson.put(userStateKey, data.opt(userStateKey));
                                        pendingKeySet.add(userStateKey);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Registered on the UI implementation's dispatcher; release removes it through
        // uiImplementation, which holds the same implementation object.
        reactContext.getUIImplementation().eventDispatcher.addListener(this.eventListener);
        IRuntimeDelegate runtimeDelegate = reactContext.getRuntimeDelegate();

        disableUpdateOptimize = reactContext.getRuntimeDelegate().disableCustomUpdateOptimize();

        // The following page-config lookups are keyed by page id, app id and page path of the
        // current runtime, so two controllers on different pages can differ.
        this.flatLayout = MSCRenderPageConfig.enableFlatLayout(runtimeDelegate.getPageId(), runtimeDelegate.getAppId(), runtimeDelegate.getPagePath());

        this.gridMode = MSCRenderPageConfig.enableGridMode(runtimeDelegate.getPageId(), runtimeDelegate.getAppId(), runtimeDelegate.getPagePath());

        this.skipDiffNotify = MSCRenderPageConfig.enableSkipDiffNotify(runtimeDelegate.getPageId(), runtimeDelegate.getAppId(), runtimeDelegate.getPagePath());

        this.flushFixDisabled = reactContext.getRuntimeDelegate().disableCustomFlushFix();
        this.preRenderEnabled = reactContext.getRuntimeDelegate().enableCustomListPreRender();

        skipHeightCheck = MSCRenderPageConfig.enableSkipHeightCheck(runtimeDelegate.getPageId(), runtimeDelegate.getAppId(), runtimeDelegate.getPagePath());
        useBatchRender = MSCRenderPageConfig.enableBatchRender(runtimeDelegate.getPageId(), runtimeDelegate.getAppId(), runtimeDelegate.getPagePath());

        this.keepReuseCache = MSCRenderPageConfig.enableKeepReuseCache(runtimeDelegate.getPageId(), runtimeDelegate.getAppId(), runtimeDelegate.getPagePath());
        // This switch is keyed by page id alone, unlike its neighbours.
        this.notifyListener = MSCRenderPageConfig.enableNotifyListener(runtimeDelegate.getPageId());

        this.useSimpleLayout = MSCRenderPageConfig.enableSimpleLayout(runtimeDelegate.getPageId(), runtimeDelegate.getAppId(), runtimeDelegate.getPagePath());

        this.clipPatchEnabled = MSCRenderPageConfig.enableClipPatch(runtimeDelegate.getPageId(), runtimeDelegate.getAppId(), runtimeDelegate.getPagePath());
        this.delayedUpdate = MSCRenderPageConfig.enableDelayedUpdate(runtimeDelegate.getPageId(), runtimeDelegate.getAppId(), runtimeDelegate.getPagePath());

        this.uiSequenceFixEnabled = runtimeDelegate.enableCustomUISequenceFix();
        this.useDirectJson = MSCRenderPageConfig.enableDirectJson(runtimeDelegate.getPageId(), runtimeDelegate.getAppId(), runtimeDelegate.getPagePath());

        this.strictStickyMode = MSCRenderPageConfig.enableStrictStickyMode(runtimeDelegate.getPageId(), runtimeDelegate.getAppId(), runtimeDelegate.getPagePath());
    }

    /**
     * Takes pixels directly; every threshold computed afterwards uses the new floor.
     */
    private void setMinPreloadSize(int minPreloadSize) {
        this.minPreloadSize = minPreloadSize;
    }

    /**
     * Negative values are reported and clamped to 0; with 0, checkLoadMore's loadMoreDistance
     * falls back to minPreloadSize.
     */
    private void setLoadMoreThreshold(double loadMoreThreshold) {
        if (loadMoreThreshold < 0) {
            ErrorReporter.report(this.reactContext, "[CustomScrollView] triggerLoadMoreThreshold < 0");
            loadMoreThreshold = 0;
        }
        this.loadMoreThreshold = (float) loadMoreThreshold;
    }

    /**
     * Values below 1 are reported and clamped to 1 so the layout distance is at least one
     * viewport; for example 0.5 becomes 1 and an 800px viewport lays out 800px.
     */
    private void setPreloadContentSizeRatio(double preloadRatio) {
        if (preloadRatio < 1) {
            reactContext.getRuntimeDelegate().handleException(new Exception("preloadContentSizeRatio 应该设置大于1的值，当前值" + preloadRatio));
            preloadRatio = 1;
        }
        this.preloadRatio = (float) preloadRatio;
    }

    /**
     * Walks the snapshot taken in applyItemsAndHeaders rather than the live gridViewsInfo, so the
     * cells match the items last applied; before the first apply with grid info it visits nothing.
     */
    public final void forEachGridSection(Consumer<GridViewsInfo.Cell> consumer) {
        if (PatchProxy.isSupport(new Object[]{consumer}, this, changeQuickRedirect, false, "b87d41b0c688edb57fbd90887f65d49a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{consumer}, this, changeQuickRedirect, false, "b87d41b0c688edb57fbd90887f65d49a");
            return;
        }
        GridViewsInfo snapshot = gridInfoSnapshot;
        if (snapshot == null) {
            return;
        }
        snapshot.forEachCell(consumer);
    }

    /**
     * Lane arrays created after this call use the new count.
     */
    private void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    /**
     * Most posted blocks check this listener for null, so setting it late only loses work that was
     * already run without it.
     */
    private void setRenderListener(StickyAdapter renderListener) {
        this.renderListener = renderListener;
    }

    /**
     * Inserts an item at index, shifting later item indexes; the shadow node must already exist or
     * this throws.
     */
    public final void addItem(int containerTag, int index, int tag) {
        ShadowNode node = uiImplementation.findShadowNode(tag);
        if (node == null) {
            throw new RuntimeException("reactShadowNode is null");
        }
        // Grid cell data receives the node at the same index as itemTags so the two stay aligned.
        if (gridInfoEnabled) {
            gridViewsInfo.addNode(node, index);
        }
        itemTags.add(index, Integer.valueOf(tag));
        int count = itemTags.size();
        // An existing record is kept, so a tag that is re-added keeps its collected view tags and
        // dirty flag.
        if (!itemStates.containsKey(tag)) {
            createItemRecord(tag);
        }
        // The new count is captured now and written on the UI queue, so UI-side readers see it in
        // the same order as the item applies posted around it.
        postRunnable(new Runnable() {
            @Override
            public final void run() {
                itemCount = count;
            }
        }, uiSequenceFixEnabled);
    }

    /**
     * Derived from scrollMode, so it reads "linear" until updateLayoutMode has chosen a mode.
     */
    public final String getLayoutMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da8b822c97a38c9f9906522560e059d6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da8b822c97a38c9f9906522560e059d6");
        }
        return layoutModeOf(scrollMode);
    }

    /**
     * Null info counts as linear; info with a grid layout is "masonry", for example a root
     * containing any grid node.
     */
    private String layoutModeOf(MSCCustomScrollView.GridInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "ddb1b68b4c8e0975f19e64827389b5b6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "ddb1b68b4c8e0975f19e64827389b5b6");
        }
        if (info == null) {
            return "linear";
        }
        return info.hasGridLayout ? "masonry" : "linear";
    }

    /**
     * Recomputes the grid mode and column count from the root nodes and, when either changed,
     * resets lane state and posts a refresh to the listener.
     */
    public final void updateLayoutMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45c924af7e82316e13bd7011a7063642", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45c924af7e82316e13bd7011a7063642");
            return;
        }
        List<Integer> tags = this.rootTags;
        // Default column count used when there are no root tags; with roots, it is replaced by the
        // largest crossAxisCount found.
        int columns = 2;
        MSCCustomScrollView.GridInfo info;
        // The starting GridInfo sets the floor for maxColumnCount: 2 with masonry layout, 1
        // without, before any grid node raises it.
        if (masonryLayout) {
            info = new MSCCustomScrollView.GridInfo(true, 2);
        } else {
            info = new MSCCustomScrollView.GridInfo(false, 1);
        }
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                int tag = tags.get(i).intValue();
                collectLayoutInfo(uiImplementation.findShadowNode(tag), info);
            }
            columns = info.maxColumnCount;
        }
        // Compares the stored mode string with the one just computed; for example a page whose
        // only grid changes crossAxisCount from 2 to 3 keeps "masonry" but still triggers the
        // reset because columns differ.
        if (!TextUtils.equals(layoutMode, layoutModeOf(info)) || columns != columnCount) {
            scrollMode = info;
            columnCount = columns;
            gridViewsInfo.setColumnCount(columns);
            // Dropping the lane array makes resetLayoutCursor allocate one sized to the new column
            // count instead of reusing the old width.
            itemOffsets = null;
            resetLayoutCursor();
            // Read after scrollMode is assigned so the stored string matches the info just
            // adopted.
            layoutMode = getLayoutMode();
            postRunnable(new Runnable() {
                @Override
                public final void run() {
                    if (renderListener != null) {
                        renderListener.refresh();
                    }
                }
            }, false);
        }
    }

    /**
     * Raises info.maxColumnCount to the largest crossAxisCount among grid nodes found at this
     * level or inside sticky sections; for example a section holding grids of 2 and 4 columns
     * yields 4. Other nodes are not descended into.
     */
    public final void collectLayoutInfo(ShadowNode node, MSCCustomScrollView.GridInfo info) {
        if (PatchProxy.isSupport(new Object[]{node, info}, this, changeQuickRedirect, false, "f8904412f1bbe10dc60d2ec41a207123", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{node, info}, this, changeQuickRedirect, false, "f8904412f1bbe10dc60d2ec41a207123");
            return;
        }
        if (node instanceof MSCScrollGridShadowNode) {
            info.hasGridLayout = true;
            int count = ((MSCScrollGridShadowNode) node).crossAxisCount;
            if (count > info.maxColumnCount) {
                info.maxColumnCount = count;
            }
        } else if ("MSCStickySection".equals(node.getViewClass())) {
            for (int i = 0; i < node.getChildCount(); i++) {
                collectLayoutInfo(node.getChildAt(i), info);
            }
        }
    }

    /**
     * Removes the item at index from itemTags at once and posts the new count; with dropViews the
     * item's record, grid cell, shadow node and native views are removed as well.
     */
    public final void removeItemAt(int index, boolean dropViews) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index), Byte.valueOf(dropViews ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "995e66e9c0cec5889017dc588e68780a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index), Byte.valueOf(dropViews ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "995e66e9c0cec5889017dc588e68780a");
            return;
        }
        int tag = itemTags.remove(index).intValue();
        int count = itemTags.size();
        postRunnable(new Runnable() {
            @Override
            public final void run() {
                itemCount = count;
            }
        }, uiSequenceFixEnabled);
        if (dropViews) {
            // With keepReuseCache the reuse wrapper stays in reuseInfos, so only the record, grid
            // cell, shadow node and views go.
            if (keepReuseCache) {
                itemStates.remove(Integer.valueOf(tag));
                if (gridInfoEnabled) {
                    gridViewsInfo.removeNode(tag);
                }
                ShadowNode node = reactContext.getUIImplementation().findShadowNode(tag);
                if (node == null) {
                    return;
                }
                // A node with a cache key is treated as cached: only its view tags are dropped
                // rather than the whole native view.
                removeItemNode(node, !TextUtils.isEmpty(getCacheKeyOf(node)), false);
            } else {
                // The record is removed first but kept in a local, since its collected view tags
                // are needed when the shadow node is already gone.
                ItemRecord record = itemStates.remove(Integer.valueOf(tag));
                if (gridInfoEnabled) {
                    gridViewsInfo.removeNode(tag);
                }
                ShadowNode node = reactContext.getUIImplementation().findShadowNode(tag);
                CustomNodeWrapper wrapper = reuseInfos.get(tag);
                // isDetached and isMounted are set in updateRenderedItem from hasTypeKey and
                // stickyHeader, so the listener is told about the removal only for items that had
                // neither a type key nor a sticky header.
                boolean notifyRemoved = wrapper != null && !wrapper.isDetached && !wrapper.isMounted;
                if (node != null) {
                    removeItemViews(node, tag, null, !TextUtils.isEmpty(getCacheKeyOf(node)), false);
                } else {
                    // Without a shadow node or reuse wrapper there is nothing left to drop, so the
                    // method ends here.
                    if (wrapper == null) {
                        return;
                    }
                    String nodeName = wrapper.nodeName;
                    // With the shadow node gone, the view tags come from the record and the cached
                    // decision from the wrapper's node name.
                    removeItemViews(null, tag, new HashSet<>(record.viewTags), !TextUtils.isEmpty(nodeName), false);
                }
                reuseInfos.remove(Integer.valueOf(tag));
                if (notifyListener && notifyRemoved) {
                    postRunnable(new Runnable() {
                        @Override
                        public final void run() {
                            if (renderListener != null) {
                                renderListener.removeStickyAt(tag);
                            }
                        }
                    }, false);
                }
            }
        }
    }

    /**
     * Reports whether grid layout changed since the last call: a different grid tag list, changed
     * grid info, or any grid whose axis counts, gaps, padding or owning section changed. The
     * per-grid flags are cleared as they are read.
     */
    private boolean checkGridsChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b70c9cadeb5f8a2233d1bd0146e4dda4", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b70c9cadeb5f8a2233d1bd0146e4dda4");
        }
        if (!gridInfoEnabled) {
            return false;
        }
        boolean gridsChanged = gridViewsInfo.isChanged();
        List<Integer> list = gridViewsInfo.getGridTags();
        boolean isChanged;
        if (!gridsChanged && ListUtils.isEqual(gridIndexes, list)) {
            isChanged = false;
        } else {
            isChanged = true;
        }
        // Stored before the per-grid check so the next call compares against this list whatever
        // the result.
        gridIndexes = list;

        if (!list.isEmpty()) {
            for (Integer id : list) {
                ShadowNode node = uiImplementation.findShadowNode(id.intValue());
                if (!(node instanceof MSCScrollGridShadowNode)) {
                    continue;
                }
                MSCScrollGridShadowNode gridNode = (MSCScrollGridShadowNode) node;
                // Once one grid has needed an update, later grids skip this check, keep their
                // dirty flags for the next call and leave the result true.
                if (!isChanged) {
                    boolean needsUpdate;
                    if (PatchProxy.isSupport(new Object[0], gridNode, MSCScrollGridShadowNode.changeQuickRedirect, false, "e6eebee1ce2d556cad54ddeea5c5e1f4", 4611686018427387904L)) {
                        needsUpdate = (Boolean) PatchProxy.accessDispatch(new Object[0], gridNode, MSCScrollGridShadowNode.changeQuickRedirect, false, "e6eebee1ce2d556cad54ddeea5c5e1f4");
                    } else {
                        if (!gridNode.crossAxisCountDirty && !gridNode.mainAxisGapDirty && !gridNode.crossAxisGapDirty && !gridNode.paddingDirty) {
                            boolean sectionUpdated;
                            if (PatchProxy.isSupport(new Object[0], gridNode, MSCScrollGridShadowNode.changeQuickRedirect, false, "cb971c6eae8b8f321589811191602d36", 4611686018427387904L)) {
                                sectionUpdated = (Boolean) PatchProxy.accessDispatch(new Object[0], gridNode, MSCScrollGridShadowNode.changeQuickRedirect, false, "cb971c6eae8b8f321589811191602d36");
                            } else {
                                // A grid inside a multi-sticky section also counts as changed when
                                // that section has a pending update, which consumePendingUpdate
                                // takes.
                                sectionUpdated = gridNode.parentSection instanceof MultiStickyMSCStickySectionShadowNode
                                        && ((MultiStickyMSCStickySectionShadowNode) gridNode.parentSection).consumePendingUpdate();
                            }
                            needsUpdate = sectionUpdated;
                        } else {
                            needsUpdate = true;
                        }
                        // The flags are cleared only after they were read above, so one change is
                        // reported once.
                        gridNode.crossAxisCountDirty = false;
                        gridNode.mainAxisGapDirty = false;
                        gridNode.crossAxisGapDirty = false;
                        gridNode.paddingDirty = false;
                    }
                    if (!needsUpdate) {
                        isChanged = false;
                        continue;
                    }
                }
                isChanged = true;
            }
        }
        return isChanged;
    }

    /**
     * Replaces the list, so deferred removals collected before this call are dropped; with
     * delayedUpdate on, removals are deferred only after this has run.
     */
    public final void initPendingUpdates() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d7ad0fd6183b8e957cfca3e3d2c6850", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d7ad0fd6183b8e957cfca3e3d2c6850");
            return;
        }
        this.pendingUpdates = new ArrayList<>();
    }

    /**
     * Same as dispatchUpdates without a WXS message, but its posted blocks may go to the prepend
     * queue when uiSequenceFixEnabled is on.
     */
    private void dispatchUpdatesBeforeCreate(boolean needsLayout) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(needsLayout ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8157717605ec9807015bf3e860ddf898", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(needsLayout ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8157717605ec9807015bf3e860ddf898");
            return;
        }
        this.dispatchUpdatesInner(needsLayout, null, true);
    }

    /**
     * Entry point for content changes; a non-null message restricts the pass to a WXS update of
     * the item that owns message.targetTag.
     */
    public final void dispatchUpdates(boolean needsLayout, WxsMessage message) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(needsLayout ? (byte) 1 : (byte) 0), message}, this, changeQuickRedirect, false, "501905d5d3c0e7476a4e41dd6dac8ab3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(needsLayout ? (byte) 1 : (byte) 0), message}, this, changeQuickRedirect, false, "501905d5d3c0e7476a4e41dd6dac8ab3");
            return;
        }
        this.dispatchUpdatesInner(needsLayout, message, false);
    }

    /**
     * Lays out items from index 0 up to a threshold, works out any pending scroll anchor, and
     * posts one block that applies the items and sticky headers, runs deferred drops, sets the
     * scroll range and checks visibility and load-more. On a first pass it may post the first
     * screen early and continue.
     */
    public final void dispatchUpdatesInner(boolean needsLayout, WxsMessage message, boolean preCreateSet) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(needsLayout ? (byte) 1 : (byte) 0), message, Byte.valueOf(preCreateSet ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7c5ddef4d2636f5cab0f03114c609633", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(needsLayout ? (byte) 1 : (byte) 0), message, Byte.valueOf(preCreateSet ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7c5ddef4d2636f5cab0f03114c609633");
            return;
        }

        // Without the scroll view's own shadow node there is no width or height to lay out
        // against.
        ShadowNode rootNode = uiImplementation.findShadowNode(parentTag);
        if (rootNode == null) {
            ErrorReporter.report(reactContext, "[CustomScrollView] dispatchCustomViewUpdatesWhenBdc parentShadowNode is null.");
            return;
        }

        // A WXS message only proceeds when its target belongs to a laid-out item; markItemDirty
        // also marks that item's record dirty so the traversal re-measures it.
        if (message != null && !markItemDirty(message.targetTag, false)) {
            return;
        }

        // Grid cells take their state and padding from the grid nodes before any item is measured.
        if (nativeLayout && gridInfoEnabled) {
            gridViewsInfo.updateGrids((tag, cell) -> updateGridCell(this, tag, cell));
        }

        // A zero or negative height ends the pass before dirty is cleared, so a queued load-more
        // stays suppressed until a pass with a real height runs.
        int scrollViewHeight = (int) rootNode.getLayoutHeight();
        if (scrollViewHeight <= 0) {
            return;
        }

        boolean isChanged = checkGridsChanged();
        // A WXS message wins over grid changes; with changed grids the pass runs as UPDATE_STICKY,
        // which re-measures every item regardless of threshold.
        int type = (message != null ? UPDATE_WXS : (isChanged ? UPDATE_STICKY : UPDATE_NONE));

        dirty = false;

        StickyHeaderGroup rootGroup = new StickyHeaderGroup(null, null, parentTag, true);

        if (nativeLayout) {
            // Builds the sticky header tree over the root children before items are applied, so
            // the posted block can flag headers whose items changed.
            this.layoutStickyNodes(rootGroup, rootGroup, rootTags.size(), index -> getChildNodeAt(this, index));
        }

        // The threshold is the larger of the preload distance and the content already laid out: an
        // 800px viewport with ratio 2, a 150px floor and contentEnd 2400 gives max(1600, 2400) =
        // 2400.
        int threshold = Math.max((int) Math.max(minPreloadSize, scrollViewHeight * preloadRatio), contentEnd);

        final List<CustomItem> updatedItems = new ArrayList<>();

        ScrollAnchor anchor = null;
        int laid;

        if (message != null) {
            laid = layoutItemsWithMessage(0, threshold, updatedItems, UPDATE_WXS, message) + 0;
        } else if (fullyMeasured && !isChanged) {
            laid = layoutItemsWithMessage(0, threshold, updatedItems, type, null) + 0;
        } else {
            // First pass: only one viewport height is laid out before the first screen can be
            // posted.
            laid = 0 + layoutItemsWithMessage(0, scrollViewHeight, updatedItems, type, null);
            // fullyMeasured becomes true only if that first pass filled the viewport; with fewer
            // items it stays false and the next pass takes this branch again.
            if (laid >= scrollViewHeight) {
                fullyMeasured = true;
            }
            int lastIndex;
            if (updatedItems.size() > 0) {
                lastIndex = updatedItems.get(updatedItems.size() - 1).index;
            } else {
                lastIndex = 0;
            }
            // If the first screen did not reach the last item, that screen is posted now and
            // layout continues up to the preload threshold.
            if (lastIndex < itemTags.size() - 1) {
                // A copy is posted because updatedItems keeps growing below, while the early block
                // must apply only the first screen.
                final List<CustomItem> snapshot = new ArrayList<>(updatedItems);
                clampItemInsets(snapshot);
                final int snapshotType = type;
                postRunnable(new Runnable() {
                    @Override
                    public final void run() {
                        applyItems(snapshot, rootGroup, snapshotType);
                        lastRequestedCount = -1;
                    }
                }, preCreateSet && uiSequenceFixEnabled);
                // Grid mode continues inline from the next index with the remaining distance,
                // adding the extra height to laid.
                if (gridMode) {
                    laid += layoutItemsUntil(lastIndex + 1, threshold - laid, updatedItems, type);
                } else if (uiSequenceFixEnabled) {
                    reactContext.runOnNativeModulesQueueThread(new Runnable() {
                        @Override
                        public final void run() {
                            dispatchUpdatesInner(needsLayout, null, false);
                        }
                    });
                } else {
                    // Otherwise layout resumes at the next index, starting in the lane recorded on
                    // the last laid item, for the distance still missing to the threshold.
                    laid += traverseCalculationItems(lastIndex + 1, updatedItems.size() > 0 ? updatedItems.get(updatedItems.size() - 1).spanLength : 0, threshold - laid, updatedItems, type);
                }
            }
        }

        // A scroll-into-view request takes precedence over a scroll-top request; whichever yields
        // an anchor clears both dirty flags so it is applied once, and its offset replaces laid as
        // the content end.
        if (!useSimpleLayout && rootNode instanceof MPScrollShadowNode) {
            MPScrollShadowNode scrollNode = (MPScrollShadowNode) rootNode;
            anchor = this.computeGridAnchor(scrollNode, laid, updatedItems.size(), updatedItems);
            if (anchor == null) {
                anchor = this.computeStickyAnchor(scrollNode, laid, updatedItems.size(), updatedItems);
            }
            if (anchor != null) {
                scrollNode.scrollIntoViewDirty = false;
                scrollNode.scrollTopDirty = false;
                laid = anchor.offset;
            }
        }

        this.contentEnd = laid;
        // Clamping only zeroes edges, so items already clamped as part of the early snapshot are
        // unchanged by a second pass.
        clampItemInsets(updatedItems);
        // Taken now so removals queued after this pass are not run by this pass's apply.
        final List<PendingUpdate> pendingUpdatesSnapshot = pendingUpdates != null ? new ArrayList<>(pendingUpdates) : new ArrayList<>();
        final int cursorType = type;
        final ScrollAnchor finalAnchor = anchor;
        postRunnable(new Runnable() {
            @Override
            public final void run() {
                if (renderListener == null) {
                    return;
                }
                // The listener's sticky map gives the sizes it already knows, letting
                // applyItemsAndHeaders run held view operations only for items whose size did not
                // change.
                Map<Integer, CustomItem> map = renderListener.toStickyMap(updatedItems);
                applyItemsAndHeaders(updatedItems, rootGroup, map, cursorType);
                if (delayedUpdate) {
                    applyPendingUpdates(pendingUpdatesSnapshot);
                }
                // Cleared after each apply so checkLoadMore may request more even when the count
                // matches an earlier request.
                lastRequestedCount = -1;
                // The scroll range is only computed here the first time; later calls come from
                // elsewhere.
                if (scrollRange == null) {
                    calcScrollRange(renderListener.getListVisibilityData(), scrollViewHeight, false);
                }
                if (!useSimpleLayout && finalAnchor != null) {
                    renderListener.updateStickyRange(finalAnchor.stickyHeight, finalAnchor.index, finalAnchor.innerOffset);
                }
                dispatchVisibleItemsIfChanged(scrollViewHeight, 0, false, false);
                checkLoadMore(scrollViewHeight);
            }
        }, preCreateSet && uiSequenceFixEnabled);
    }

    /**
     * Copies state and padding from a grid node into its cell; list nodes are copied only when
     * list-grid support is enabled, and any other node leaves the cell unchanged.
     */
    public static void updateGridCell(MSCCustomScrollController controller, Integer tag, GridViewsInfo.Cell cell) {
        if (PatchProxy.isSupport(new Object[]{controller, tag, cell}, null, changeQuickRedirect, true, "792e05d5414e1a41980d029196f658c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{controller, tag, cell}, null, changeQuickRedirect, true, "792e05d5414e1a41980d029196f658c4");
            return;
        }
        ShadowNode shadowNode = controller.uiImplementation.findShadowNode(tag.intValue());
        if (shadowNode instanceof MSCScrollGridShadowNode) {
            MSCScrollGridShadowNode gridNode = (MSCScrollGridShadowNode) shadowNode;
            cell.state = gridNode.state;
            cell.setPadding(gridNode.getPadding());
        } else if (shadowNode instanceof MSCScrollListShadowNode && controller.listGridEnabled) {
            MSCScrollListShadowNode listNode = (MSCScrollListShadowNode) shadowNode;
            cell.state = listNode.state;
            cell.setPadding(listNode.getPadding());
        }
    }

    /**
     * Looks up the root child at index in rootTags; the result is null when that tag has no shadow
     * node.
     */
    public static ShadowNode getChildNodeAt(MSCCustomScrollController controller, int index) {
        if (PatchProxy.isSupport(new Object[]{controller, Integer.valueOf(index)}, null, changeQuickRedirect, true, "bee6ee95909d6c7e2d7ccf8b542ddeec", 4611686018427387904L)) {
            return (ShadowNode) PatchProxy.accessDispatch(new Object[]{controller, Integer.valueOf(index)}, null, changeQuickRedirect, true, "bee6ee95909d6c7e2d7ccf8b542ddeec");
        }
        return controller.uiImplementation.findShadowNode(controller.rootTags.get(index).intValue());
    }

    /**
     * Resolves a pending scrollTop into an anchor: lays out enough items to reach scrollTop plus
     * the preload distance, then finds the first item whose bottom passes scrollTop. For
     * single-column heights 300, 300, 300 and scrollTop 450, item 1 ends at 600 and starts at 300,
     * giving index 1 and inner offset 150.
     */
    private ScrollAnchor computeStickyAnchor(MPScrollShadowNode scrollNode, int laid,
                                             int startIndex, List<CustomItem> updatedItems) {
        if (PatchProxy.isSupport(new Object[]{scrollNode, Integer.valueOf(laid), Integer.valueOf(startIndex), updatedItems}, this, changeQuickRedirect, false, "9227d24e15817a442511fa1d5f4309d8", 4611686018427387904L)) {
            return (ScrollAnchor) PatchProxy.accessDispatch(new Object[]{scrollNode, Integer.valueOf(laid), Integer.valueOf(startIndex), updatedItems}, this, changeQuickRedirect, false, "9227d24e15817a442511fa1d5f4309d8");
        }
        if (!scrollNode.scrollTopDirty) {
            return null;
        }
        int scrollTop = scrollNode.scrollTopValue;
        int viewHeight = (int) scrollNode.getLayoutHeight();
        int bottom = (int) Math.max(minPreloadSize, viewHeight * preloadRatio) + scrollTop;
        // More items are laid out only if the content so far ends above scrollTop plus the preload
        // distance; they are appended to updatedItems.
        int laidOffset = laid < bottom ? laid + layoutItemsUntil(startIndex, bottom - laid, updatedItems, UPDATE_SCROLL_TOP) : laid;

        LayoutCursor cursor = new LayoutCursor(0, 0);
        int[] laneOffsets = new int[columnCount];
        int targetIndex = 0;
        int innerOffset;
        while (true) {
            if (targetIndex >= updatedItems.size()) {
                innerOffset = -1;
                targetIndex = -1;
                break;
            }
            CustomItem item = updatedItems.get(targetIndex);
            advanceCursor(item, cursor, laneOffsets);
            if (cursor.offset > scrollTop) {
                // Inner offset is scrollTop minus the top of the item in its own lane, where the
                // top is that lane's end minus the item height.
                innerOffset = scrollTop - (laneOffsets[item.columnIndex] - item.height);
                break;
            }
            targetIndex++;
        }

        int resultOffset = 0;
        // When no item passes scrollTop, the anchor falls back to the last index of the applied
        // items list with inner offset 0.
        if (targetIndex < 0) {
            targetIndex = items.size() - 1;
        } else {
            resultOffset = innerOffset;
        }
        return new ScrollAnchor(laidOffset, scrollTop, targetIndex, resultOffset);
    }

    /**
     * Resolves a pending scroll-into-view target into an anchor: finds the first item whose
     * subtree matches the target, lays out items until one viewport past it, and measures the
     * matched view's offset inside its item.
     */
    private ScrollAnchor computeGridAnchor(MPScrollShadowNode scrollNode, int laid,
                                           int startIndex, List<CustomItem> updatedItems) {
        if (PatchProxy.isSupport(new Object[]{scrollNode, Integer.valueOf(laid), Integer.valueOf(startIndex), updatedItems}, this, changeQuickRedirect, false, "212dfbcbcf0dd8322d4a541e85e75f29", 4611686018427387904L)) {
            return (ScrollAnchor) PatchProxy.accessDispatch(new Object[]{scrollNode, Integer.valueOf(laid), Integer.valueOf(startIndex), updatedItems}, this, changeQuickRedirect, false, "212dfbcbcf0dd8322d4a541e85e75f29");
        }
        if (!scrollNode.scrollIntoViewDirty) {
            return null;
        }
        String target = scrollNode.scrollIntoViewTarget;
        if (TextUtils.isEmpty(target)) {
            return null;
        }
        double offset = scrollNode.scrollIntoViewOffsetValue;

        // A target starting with a digit is not looked up and yields no anchor.
        char ch = target.charAt(0);
        if (ch >= '0' && ch <= '9') {
            return null;
        }

        int anchorIndex = 0;
        int matchTag = -1;
        ShadowNode cell;
        while (true) {
            if (anchorIndex >= itemTags.size()) {
                cell = null;
                anchorIndex = -1;
                break;
            }
            int cellTag = itemTags.get(anchorIndex).intValue();
            cell = reactContext.getUIImplementation().findShadowNode(cellTag);
            if (cell != null) {
                matchTag = ScrollIdMatcher.matchIndex(target, cell);
                // The search stops at the first item whose subtree returns a positive match tag.
                if (matchTag > 0) {
                    break;
                }
            }
            anchorIndex++;
        }
        if (matchTag < 0) {
            return null;
        }

        int contentWidth = (int) scrollNode.getLayoutWidth();
        int viewportHeight = (int) scrollNode.getLayoutHeight();
        EdgeInsets emptyInsets = new EdgeInsets();

        LayoutCursor cursor = new LayoutCursor(0, 0);
        int[] laneOffsets = new int[columnCount];

        // Extra items are laid out only when the target lies past the items already laid;
        // otherwise the cursor simply takes the laid content end.
        if (anchorIndex > startIndex) {
            int boundary = 0;
            for (int j = startIndex; j < itemTags.size(); j++) {
                // Items past the anchor are still laid until the cursor reaches one viewport below
                // the anchor's end: if the anchor ends at 2000 with an 800px viewport, layout
                // stops once the offset reaches 2800.
                if (j > anchorIndex && cursor.offset >= boundary) {
                    break;
                }
                int tag = itemTags.get(j).intValue();
                CustomItem item = new CustomItem(tag, j);
                fillItemLayout(item);
                // Items that already have a reuse wrapper keep their current layout size instead
                // of being measured again.
                if (reuseInfos.containsKey(tag)) {
                    ShadowNode node = uiImplementation.findShadowNode(tag);
                    item.width = (int) node.getLayoutWidth();
                    item.height = (int) node.getLayoutHeight();
                    item.measured = true;
                } else {
                    updateRenderedItem(j, item, contentWidth, emptyInsets, UPDATE_INTO_VIEW, null);
                }
                if (!gridMode) {
                    item.tagSet = new HashSet<>(itemStates.get(Integer.valueOf(item.tag)).viewTags);
                    item.reuseInfo = reuseInfos.get(item.tag);
                }
                advanceCursor(item, cursor, laneOffsets);
                updatedItems.add(item);
                boundary = j == anchorIndex ? cursor.offset + viewportHeight : boundary;
            }
        } else {
            cursor.offset = laid;
        }

        // offset of the matched view inside its item
        ShadowNode node = reactContext.getUIImplementation().findShadowNode(matchTag);
        int cellOutputOffset = 0;
        // Sums layoutY from the matched view up to, but not including, the item root: a view at y
        // 40 inside a child at y 100 gives 140.
        for (; node != null && node != cell; node = node.getParent()) {
            cellOutputOffset += node.getLayoutY();
        }

        // The item's top is computed by restacking the first anchorIndex items of updatedItems
        // with sumItemHeights.
        int cellContentY = sumItemHeights(0, anchorIndex, updatedItems) + cellOutputOffset;

        return new ScrollAnchor(
                cursor.offset,
                (int) (cellContentY + offset),
                anchorIndex,
                (int) (cellOutputOffset + offset));
    }

    /**
     * Stores the new range and returns whether any of the four tracked values differ from the
     * stored ones.
     */
    private boolean updateVisibleRange(ItemPositions range) {
        if (PatchProxy.isSupport(new Object[]{range}, this, changeQuickRedirect, false, "655eeef89bde8f1b49af35756fa9ccf8", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{range}, this, changeQuickRedirect, false, "655eeef89bde8f1b49af35756fa9ccf8");
        }
        boolean needDispatch = range.firstVisible != this.visibleStartIndex || range.lastVisible != this.visibleStartOffset || range.firstHeader != this.visibleEndIndex || range.lastHeader != this.visibleEndOffset;
        this.visibleStartIndex = range.firstVisible;
        this.visibleStartOffset = range.lastVisible;
        this.visibleEndIndex = range.firstHeader;
        this.visibleEndOffset = range.lastHeader;
        return needDispatch;
    }

    /**
     * Pre-renders items beyond the visible edge in the scroll direction: downward (movedDistance 0
     * or more) from the last visible item, upward from the first. Runs only when the visible range
     * changed or needsDispatch was raised.
     */
    private void dispatchVisibleItems(int movedDistance, int scrollViewHeight) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(movedDistance), Integer.valueOf(scrollViewHeight)}, this, changeQuickRedirect, false, "ab7f7904f809b9be9eb7c457695056ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(movedDistance), Integer.valueOf(scrollViewHeight)}, this, changeQuickRedirect, false, "ab7f7904f809b9be9eb7c457695056ac");
            return;
        }
        if (!preRenderEnabled) {
            return;
        }
        ItemPositions positions = renderListener.getListVisibilityData();
        boolean shouldDispatch = updateVisibleRange(positions);
        if (!shouldDispatch && !needsDispatch) {
            return;
        }
        needsDispatch = false;

        // For a downward move with an 800px viewport and a last header value of 200, offset is
        // 600; upward, it is the negative of the first header value.
        int start = movedDistance >= 0 ? positions.lastVisible : positions.firstVisible;
        int head;
        if (movedDistance >= 0) {
            head = positions.lastHeader;
        } else {
            head = positions.firstHeader;
        }
        int offset = movedDistance >= 0 ? scrollViewHeight - head : -head;
        if (start >= 0 && start < items.size()) {
            List<CustomItem> newList = new ArrayList<CustomItem>();
            // Collects items covering cacheMultiplier viewports from the edge item; a result of -1
            // means the list ran out before the range was covered and nothing is sent.
            int end = collectPreRenderItems(start, scrollViewHeight * cacheMultiplier, offset, items, movedDistance < 0, newList);
            if (end >= 0 && end < items.size() && !newList.isEmpty()) {
                List<CustomItem> processedList = new ArrayList<>();
                for (int i = 0; i < newList.size(); i++) {
                    CustomItem item = newList.get(i);
                    // Only items with a type key that were not pre-rendered yet are marked and
                    // sent, so each item is sent once until recycleItem or a diff clears its flag.
                    if (item != null && item.hasTypeKey && !item.preRendered) {
                        item.preRendered = true;
                        processedList.add(item);
                    }
                }
                if (processedList.isEmpty()) {
                    return;
                }
                renderListener.resetItems(processedList);
            }
        }
    }

    /**
     * Walks up from start and returns the tag of the first node, itself included, that is a scroll
     * shadow node or an MSCStickySectionViewManager; -1 when a lookup or parent is missing.
     */
    private static int findScrollAncestorTag(UIImplementation uiImplementation, int start) {
        int tag = start;
        while (true) {
            if (PatchProxy.isSupport(new Object[]{uiImplementation, Integer.valueOf(tag)}, null, changeQuickRedirect, true, "998683ddec6801ec95a6f127476e92fe", 4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{uiImplementation, Integer.valueOf(tag)}, null, changeQuickRedirect, true, "998683ddec6801ec95a6f127476e92fe");
            }
            ShadowNode node = uiImplementation.findShadowNode(tag);
            if (node == null) {
                return -1;
            }
            if (node instanceof MPScrollShadowNode || node instanceof MSCStickySectionViewManager) {
                return node.getReactTag();
            }
            ShadowNode parent = node.getParent();
            if (parent == null) {
                return -1;
            }
            tag = parent.getReactTag();
        }
    }

    /**
     * Builds the sticky header tree for childCount children given by provider: sections become
     * nested groups, sticky headers become leaves, and every other child moves the group's end
     * marker. Returns the tag recorded as the group's last item.
     */
    private int layoutStickyNodes(StickyHeaderGroup rootGroup, StickyHeaderGroup currentGroup, int childCount,
                                  NodeProvider provider) {
        if (PatchProxy.isSupport(new Object[]{rootGroup, currentGroup, Integer.valueOf(childCount), provider}, this, changeQuickRedirect, false, "2aa903ff5d74a9d502a81c9b6fd32dc3", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{rootGroup, currentGroup, Integer.valueOf(childCount), provider}, this, changeQuickRedirect, false, "2aa903ff5d74a9d502a81c9b6fd32dc3");
        }
        for (int i = 0; i < childCount; i++) {
            ShadowNode child = provider.getNodeAt(i);
            if (child != null) {
                int tag = child.getReactTag();
                if (child instanceof MultiStickyMSCStickySectionShadowNode) {
                    // A section gets its own group whose pinning follows its pushPinnedHeader
                    // flag; the recursion result becomes this group's end marker.
                    StickyHeaderGroup innerGroup = new StickyHeaderGroup(rootGroup, currentGroup, tag, ((MultiStickyMSCStickySectionShadowNode) child).pushPinnedHeader);
                    currentGroup.groupIndex = this.layoutStickyNodes(rootGroup, innerGroup, child.getChildCount(), child::getChildAt);
                    // The inner group's sort key is the item index of its last tag, or -1 when
                    // that tag is not an item.
                    innerGroup.sortKey = this.itemTags.indexOf(innerGroup.groupIndex);
                    currentGroup.setPinState(innerGroup.pinned, innerGroup.pinOffset);
                    currentGroup.addChild(innerGroup);
                } else if (child instanceof MSCStickyHeaderShadowNode) {
                    MSCStickyHeaderShadowNode stickyHeader = (MSCStickyHeaderShadowNode) child;
                    // A header records its item index, both as index and position, and a key hash
                    // from its cache key or tag, and it also becomes the group's end marker.
                    MultiStickyHeader header = new MultiStickyHeader(currentGroup, tag, stickyHeader.offsetTop, stickyHeader.bindStickOnTop);
                    header.index = this.itemTags.indexOf(tag);
                    header.position = header.index;
                    header.keyHash = this.getNodeKeyOrTag(stickyHeader);
                    currentGroup.addChild(header);
                    currentGroup.groupIndex = tag;
                    currentGroup.sortKey = header.index;
                } else if (isItemContainerNode(child) && child.getChildCount() > 0) {
                    if (this.findLastNonSectionIndex(child) != -1) {
                        currentGroup.groupIndex = child.getChildAt(child.getChildCount() - 1).getReactTag();
                        currentGroup.sortKey = this.itemTags.indexOf(currentGroup.groupIndex);
                        if (child instanceof MSCScrollGridShadowNode) {
                            currentGroup.setPinState(true, child.getReactTag());
                        }
                    }
                } else {
                    currentGroup.groupIndex = tag;
                    currentGroup.sortKey = this.itemTags.indexOf(tag);
                    currentGroup.setPinState(false, -1);
                }
            }
        }

        return currentGroup.groupIndex;
    }

    /**
     * Returns the item index recorded for tag in the grid snapshot, or -1 without grid info,
     * snapshot or entry.
     */
    public int getGridIndex(int tag) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(tag)}, this, changeQuickRedirect, false, "bb99dfa60bf810c72795418a37e86c98", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(tag)}, this, changeQuickRedirect, false, "bb99dfa60bf810c72795418a37e86c98");
        }
        if (gridInfoEnabled) {
            GridViewsInfo snapshot = gridInfoSnapshot;
            if (snapshot != null) {
                CustomItem result = snapshot.getItem(tag);
                if (result == null) {
                    return -1;
                }
                return result.index;
            }
        }
        return -1;
    }

    /**
     * Returns the tag, not the index, of the last child that is not a list, grid or sticky
     * section; -1 when every child is one.
     */
    private int findLastNonSectionIndex(ShadowNode node) {
        if (PatchProxy.isSupport(new Object[]{node}, this, changeQuickRedirect, false, "c56f33629c906f789058cf287a685885", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{node}, this, changeQuickRedirect, false, "c56f33629c906f789058cf287a685885");
        }
        for (int i = node.getChildCount() - 1; i >= 0; --i) {
            ShadowNode child = node.getChildAt(i);
            if (!isItemContainerNode(child)) {
                return child.getReactTag();
            }
        }
        return -1;
    }

    private static boolean isItemContainerNode(ShadowNode child) {
        if (PatchProxy.isSupport(new Object[]{child}, null, changeQuickRedirect, true, "250b176ed1102983d451cb43c097787d", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{child}, null, changeQuickRedirect, true, "250b176ed1102983d451cb43c097787d");
        }
        return child instanceof MultiStickyMSCStickySectionShadowNode || child instanceof MSCScrollListShadowNode || child instanceof MSCScrollGridShadowNode;
    }

    /**
     * Handles a scroll-top jump: if the applied items already cover scrollTop plus the preload
     * distance, the listener gets the anchor right away; otherwise more layout is queued on the
     * native modules thread. With ten 200px items, an 800px view, ratio 2 and scrollTop 300,
     * coverage holds and the anchor is item 1 at inner offset 100.
     */
    public final void dispatchScrollTop(int scrollTop) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(scrollTop)}, this, changeQuickRedirect, false, "cbfd2dad3e914b2beda291b9ba8de1f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(scrollTop)}, this, changeQuickRedirect, false, "cbfd2dad3e914b2beda291b9ba8de1f4");
            return;
        }
        View view = reactContext.getUIImplementation().resolveView(parentTag);
        if (view == null) {
            ErrorReporter.report(reactContext, "[CustomScrollView] dispatchCustomViewUpdatesWhenScrollTop parentView is null.");
            return;
        }
        int height = view.getHeight();
        // The distance is based on the attached view's current height, not the shadow node height
        // used by the queued path.
        int threshold = (int) Math.max(this.minPreloadSize, height * preloadRatio);
        LayoutCursor cursor = new LayoutCursor(0, 0);
        int[] laneOffsets = new int[columnCount];
        int i = 0;
        int anchorIndex = -1;
        int innerOffset = -1;
        boolean covered = true;
        while (true) {
            if (i >= items.size()) {
                covered = false;
                break;
            }
            CustomItem item = items.get(i);
            advanceCursor(item, cursor, laneOffsets);
            // The walk stops once an item ends beyond scrollTop plus the preload distance, which
            // counts as covered.
            if (cursor.offset > scrollTop + threshold) {
                break;
            }
            // The first item ending past scrollTop is the anchor; inner offset is scrollTop minus
            // that item's top in its own lane.
            if (cursor.offset > scrollTop && anchorIndex < 0) {
                innerOffset = scrollTop - (laneOffsets[item.columnIndex] - item.height);
                anchorIndex = i;
            }
            i++;
        }
        if (covered) {
            StickyAdapter listener = this.renderListener;
            if (listener != null) {
                listener.updateStickyRange(scrollTop, anchorIndex, innerOffset);
            }
        } else {
            // The count of applied items is captured so the queued layout knows which items it may
            // reuse.
            int count = items.size();
            reactContext.runOnNativeModulesQueueThread(new Runnable() {
                @Override
                public final void run() {
                    dispatchScrollTopInner(scrollTop, count);
                }
            });
        }
    }

    /**
     * Lays out enough items to reach scrollTop plus the preload distance and posts an apply
     * followed by a sticky range update with no anchor.
     */
    private void dispatchScrollTopInner(int scrollTop, int count) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(scrollTop), Integer.valueOf(count)}, this, changeQuickRedirect, false, "66006976085e7c027dcaceeaec2159a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(scrollTop), Integer.valueOf(count)}, this, changeQuickRedirect, false, "66006976085e7c027dcaceeaec2159a2");
            return;
        }
        ShadowNode rootNode = uiImplementation.findShadowNode(parentTag);
        if (rootNode == null) {
            ErrorReporter.report(reactContext, "[CustomScrollView] dispatchCustomViewUpdatesWhenScrollTopInner parentShadowNode is null.");
            return;
        }
        int height = (int) rootNode.getLayoutHeight();
        // A zero height is reported and ends the call unless the height check is skipped.
        if (!skipHeightCheck && height <= 0) {
            reactContext.getRuntimeDelegate().reportMessage("scrollViewHeight error when dispatchCustomViewUpdatesWhenScrollTopInner");
            return;
        }
        int threshold = (int) Math.max(this.minPreloadSize, height * preloadRatio);
        List<CustomItem> list = new ArrayList<>();
        int laid;
        if (gridMode) {
            // Grid mode lays out the remaining distance beyond contentEnd: with threshold 1600,
            // scrollTop 3000 and contentEnd 2500 the limit is 2100.
            int limit = Math.max(threshold, scrollTop + threshold - contentEnd);
            LayoutCursor cursor = new LayoutCursor(0, 0);
            int[] laneOffsets = new int[columnCount];
            int offset = 0;
            for (int i = 0; i < count; i++) {
                CustomItem item = new CustomItem(itemTags.get(i).intValue(), i);
                ShadowNode node = uiImplementation.findShadowNode(item.tag);
                // The first count items were applied before, so their current layout sizes are
                // reused instead of measuring them again.
                item.width = (int) node.getLayoutWidth();
                item.height = (int) node.getLayoutHeight();
                item.measured = true;
                fillItemLayout(item);
                list.add(item);
                // With flat layout the offset is recomputed from the applied items list on every
                // iteration; otherwise the lanes are advanced item by item.
                if (flatLayout) {
                    offset = sumItemHeights(0, count, items);
                } else {
                    advanceCursor(item, cursor, laneOffsets);
                    offset = cursor.offset;
                }
            }
            laid = offset + layoutItemsUntil(count, limit, list, UPDATE_SCROLL_TOP);
        } else {
            // Outside grid mode everything is laid out again from index 0 up to scrollTop plus the
            // threshold.
            laid = layoutItemsUntil(0, Math.max(threshold, scrollTop + threshold), list, UPDATE_SCROLL_TOP) + 0;
        }
        contentEnd = laid;
        postRunnable(new Runnable() {
            @Override
            public void run() {
                applyItems(list, null, UPDATE_SCROLL_TOP);
                if (renderListener != null) {
                    renderListener.updateStickyRange(scrollTop, -1, -1);
                }
            }
        }, false);
    }

    /**
     * Requests more items when the visible top plus the viewport comes within the load-more
     * distance of the content end. With endOffset 3000, an 800px view, ratio 2 and
     * loadMoreThreshold 1, the distance is 1600, so it fires once startOffset exceeds 600.
     */
    public final void checkLoadMore(int scrollViewHeight) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(scrollViewHeight)}, this, changeQuickRedirect, false, "6eb957003cf5a61af3f1ba094f79588f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(scrollViewHeight)}, this, changeQuickRedirect, false, "6eb957003cf5a61af3f1ba094f79588f");
            return;
        }
        if (scrollRange != null && items.size() != lastRequestedCount) {
            int count = items.size();
            int contentHeight = scrollRange.endOffset;
            int threshold = (int) Math.max(this.minPreloadSize, scrollViewHeight * preloadRatio);
            // In grid mode nothing is requested while the content is shorter than one preload
            // distance.
            if (gridMode && contentHeight < threshold) {
                return;
            }
            int loadMoreDistance = (int) Math.max(this.minPreloadSize, threshold * loadMoreThreshold);
            if (scrollRange.startOffset + scrollViewHeight > contentHeight - loadMoreDistance) {
                // Recorded before queuing so a second call with the same item count does not queue
                // again.
                lastRequestedCount = count;
                reactContext.runOnNativeModulesQueueThread(new Runnable() {
                    @Override
                    public final void run() {
                        // While a content update is pending (dirty), the queued load-more is
                        // skipped unless the NPE fix is disabled.
                        if (!itemTypeNpeFixDisabled && dirty) {
                            return;
                        }
                        dispatchScrollInner(count);
                    }
                });
            }
        }
    }

    /**
     * Visibility dispatch can be suppressed entirely by the caller through skip.
     */
    public final void dispatchVisibleItemsIfChanged(int scrollViewHeight, int movedDistance, boolean skip, boolean skipIdle) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(scrollViewHeight), Integer.valueOf(movedDistance), Byte.valueOf(skip ? (byte) 1 : (byte) 0), Byte.valueOf(skipIdle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7e3ff72379d16c6e9328b234abef007b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(scrollViewHeight), Integer.valueOf(movedDistance), Byte.valueOf(skip ? (byte) 1 : (byte) 0), Byte.valueOf(skipIdle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7e3ff72379d16c6e9328b234abef007b");
            return;
        }
        if (!skip) {
            dispatchVisibleItemsIfNeeded(scrollViewHeight, movedDistance, skipIdle);
        }
    }

    private void dispatchVisibleItemsIfNeeded(int scrollViewHeight, int movedDistance, boolean skipIdle) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(scrollViewHeight), Integer.valueOf(movedDistance), Byte.valueOf(skipIdle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "be67b0aaf4c2478769ad49fd5a2c89b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(scrollViewHeight), Integer.valueOf(movedDistance), Byte.valueOf(skipIdle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "be67b0aaf4c2478769ad49fd5a2c89b7");
            return;
        }
        if (!preRenderEnabled) {
            return;
        }
        // A zero movement counts as idle and is ignored when skipIdle is set.
        if (movedDistance == 0 && skipIdle) {
            return;
        }
        dispatchVisibleItems(movedDistance, scrollViewHeight);
    }

    /**
     * Lays out items beyond the count already applied and posts them; it stops at once when count
     * already covers every item tag.
     */
    private void dispatchScrollInner(int count) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(count)}, this, changeQuickRedirect, false, "0746d7c201e669e557fedb7ad76b4eda", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(count)}, this, changeQuickRedirect, false, "0746d7c201e669e557fedb7ad76b4eda");
            return;
        }
        ShadowNode rootNode = uiImplementation.findShadowNode(parentTag);
        if (rootNode == null) {
            ErrorReporter.report(reactContext, "[CustomScrollView] dispatchCustomViewUpdatesWhenScrollInner parentShadowNode is null.");
            return;
        }
        int height = (int) rootNode.getLayoutHeight();
        if (count >= itemTags.size()) {
            return;
        }
        int threshold = (int) Math.max(this.minPreloadSize, height * preloadRatio);
        List<CustomItem> list = new ArrayList<>();
        if (gridMode) {
            LayoutCursor cursor = new LayoutCursor(0, 0);
            int[] laneOffsets = new int[columnCount];
            // In grid mode the first count items reuse their current layout sizes and only the
            // lanes are advanced, before one more threshold of new items is laid out.
            for (int i = 0; i < count; i++) {
                CustomItem item = new CustomItem(itemTags.get(i).intValue(), i);
                ShadowNode node = uiImplementation.findShadowNode(item.tag);
                item.width = (int) node.getLayoutWidth();
                item.height = (int) node.getLayoutHeight();
                item.measured = true;
                fillItemLayout(item);
                list.add(item);
                advanceCursor(item, cursor, laneOffsets);
            }
            cursor.offset += layoutItemsUntil(count, threshold, list, UPDATE_SCROLL);
            contentEnd = cursor.offset;
        } else {
            // Outside grid mode the whole list is laid out again from index 0 up to one threshold
            // past the previous content end.
            contentEnd = layoutItemsUntil(0, contentEnd + threshold, list, UPDATE_SCROLL);
        }
        clampItemInsets(list);
        postRunnable(new Runnable() {
            @Override
            public void run() {
                applyItems(list, null, UPDATE_SCROLL);
            }
        }, false);
    }

    /**
     * Public entry for scrolling to a target id: on the native modules thread it finds the first
     * item matching target, lays out items up to one viewport past it, and posts an apply with a
     * sticky range pointing at the target.
     */
    public final void scrollIntoView(String target, double offset) {
        if (PatchProxy.isSupport(new Object[]{target, Double.valueOf(offset)}, this, changeQuickRedirect, false, "5fbebb3b7b924d1f415c614c4c5236af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, Double.valueOf(offset)}, this, changeQuickRedirect, false, "5fbebb3b7b924d1f415c614c4c5236af");
            return;
        }
        if (TextUtils.isEmpty(target)) {
            return;
        }
        char ch = target.charAt(0);
        // A target starting with a digit is ignored, as in computeGridAnchor.
        if (ch >= '0' && ch <= '9') {
            return;
        }
        reactContext.runOnNativeModulesQueueThread(new Runnable() {
            @Override
            public final void run() {
                int anchorIndex = 0;
                int matchTag = -1;
                ShadowNode cell;
                while (true) {
                    if (anchorIndex >= itemTags.size()) {
                        cell = null;
                        anchorIndex = -1;
                        break;
                    }
                    int cellTag = itemTags.get(anchorIndex).intValue();
                    cell = reactContext.getUIImplementation().findShadowNode(cellTag);
                    if (cell != null) {
                        matchTag = ScrollIdMatcher.matchIndex(target, cell);
                        if (matchTag > 0) {
                            break;
                        }
                    }
                    anchorIndex++;
                }
                if (matchTag < 0) {
                    return;
                }
                // The scroll view's shadow node is cast to MPLayoutShadowNode to read its width
                // and height.
                MPLayoutShadowNode rootNode = (MPLayoutShadowNode) uiImplementation.findShadowNode(parentTag);
                int contentWidth = (int) rootNode.getLayoutWidth();
                EdgeInsets emptyInsets = new EdgeInsets();
                int viewportHeight = (int) rootNode.getLayoutHeight();
                if (!skipHeightCheck && viewportHeight <= 0) {
                    reactContext.getRuntimeDelegate().reportMessage("scrollViewHeight error dispatchCustomViewUpdatesWhenScrollIntoView");
                    return;
                }
                LayoutCursor cursor = new LayoutCursor(0, 0);
                int[] laneOffsets = new int[columnCount];
                List<CustomItem> list = new ArrayList<>();
                int boundary = 0;
                // The loop lays out every item up to the anchor and then keeps going until the
                // cursor reaches the boundary one viewport below the anchor's end.
                for (int i = 0; i < itemTags.size() && (i <= anchorIndex || cursor.offset < boundary); i++) {
                    int tag = itemTags.get(i).intValue();
                    CustomItem item = new CustomItem(tag, i);
                    fillItemLayout(item);
                    // Items that already have a reuse wrapper keep their layout size; others are
                    // measured again as UPDATE_INTO_VIEW.
                    if (reuseInfos.containsKey(tag)) {
                        ShadowNode node = uiImplementation.findShadowNode(tag);
                        item.width = (int) node.getLayoutWidth();
                        item.height = (int) node.getLayoutHeight();
                        item.measured = true;
                    } else {
                        updateRenderedItem(i, item, contentWidth, emptyInsets, UPDATE_INTO_VIEW, null);
                    }
                    if (!gridMode) {
                        item.tagSet = new HashSet<>(itemStates.get(Integer.valueOf(item.tag)).viewTags);
                        item.reuseInfo = reuseInfos.get(item.tag);
                    }
                    advanceCursor(item, cursor, laneOffsets);
                    list.add(item);
                    if (i == anchorIndex) {
                        boundary = cursor.offset + viewportHeight;
                    }
                }
                contentEnd = cursor.offset;
                ShadowNode node = reactContext.getUIImplementation().findShadowNode(matchTag);
                int innerOffset = 0;
                for (; node != null && node != cell; node = node.getParent()) {
                    innerOffset += node.getLayoutY();
                }
                // The target's content position is the anchor item's top, restacked from the laid
                // list, plus the view's offset inside the item.
                int contentY = sumItemHeights(0, anchorIndex, list) + innerOffset;
                clampItemInsets(list);
                int index = anchorIndex;
                int cellOffset = innerOffset;
                postUIRunnable(new Runnable() {
                    @Override
                    public final void run() {
                        applyItems(list, null, UPDATE_INTO_VIEW);
                        if (renderListener != null) {
                            // Whether the caller's offset is added to both the content position
                            // and the inner offset depends on a realtime config switch read when
                            // the block runs.
                            if (MSCRenderRealtimeConfig.enableScrollIntoViewOffset()) {
                                renderListener.updateStickyRange((int) (contentY + offset), index, (int) (cellOffset + offset));
                            } else {
                                renderListener.updateStickyRange(contentY, index, cellOffset);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Lays out from startIndex with an optional WXS message, starting in the lane stored on the
     * applied item at startIndex or lane 0 at the start or past the end.
     */
    private int layoutItemsWithMessage(int startIndex, int threshold,
                                       List<CustomItem> out, int cursorType, WxsMessage message) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(startIndex), Integer.valueOf(threshold), out, Integer.valueOf(cursorType), message}, this, changeQuickRedirect, false, "dd172027d3f65702cfd8e4cec657fc7e", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(startIndex), Integer.valueOf(threshold), out, Integer.valueOf(cursorType), message}, this, changeQuickRedirect, false, "dd172027d3f65702cfd8e4cec657fc7e");
        }
        return this.traverseCustomItems(startIndex, startIndex == 0 || this.items.size() <= startIndex ? 0 : this.items.get(startIndex).spanLength, threshold, out, cursorType, cursorType == UPDATE_STICKY, message);
    }

    /**
     * Same as layoutItemsWithMessage without a message.
     */
    private int layoutItemsUntil(int startIndex, int threshold,
                                 List<CustomItem> out, int cursorType) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(startIndex), Integer.valueOf(threshold), out, Integer.valueOf(cursorType)}, this, changeQuickRedirect, false, "e41055878cff66c74afc0bf2631fa877", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(startIndex), Integer.valueOf(threshold), out, Integer.valueOf(cursorType)}, this, changeQuickRedirect, false, "e41055878cff66c74afc0bf2631fa877");
        }
        return this.traverseCalculationItems(startIndex, startIndex == 0 || this.items.size() <= startIndex ? 0 : this.items.get(startIndex).spanLength, threshold, out, cursorType);
    }

    private int traverseCalculationItems(int startIndex, int lane,
                                         int threshold, List<CustomItem> out,
                                         int cursorType) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(startIndex), Integer.valueOf(lane), Integer.valueOf(threshold), out, Integer.valueOf(cursorType)}, this, changeQuickRedirect, false, "356460d9cc7e7289d4492ab7db2bc03a", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(startIndex), Integer.valueOf(lane), Integer.valueOf(threshold), out, Integer.valueOf(cursorType)}, this, changeQuickRedirect, false, "356460d9cc7e7289d4492ab7db2bc03a");
        }
        return this.traverseCustomItems(startIndex, lane, threshold, out, cursorType, cursorType == UPDATE_STICKY, null);
    }

    /**
     * Measures or reuses each item from startIndex, stacks them from offset 0 and returns the
     * height covered. The threshold is checked before each item, so the item crossing it is
     * included: with 300px items and threshold 800, three items are laid and 900 is returned. With
     * isMarkDirty every remaining item is re-measured.
     */
    private int traverseCustomItems(int startIndex, int lane,
                                    int threshold, List<CustomItem> out,
                                    int cursorType, boolean isMarkDirty,
                                    WxsMessage message) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(startIndex), Integer.valueOf(lane), Integer.valueOf(threshold), out, Integer.valueOf(cursorType), Byte.valueOf(isMarkDirty ? (byte) 1 : (byte) 0), message}, this, changeQuickRedirect, false, "97c87213037b8fa2a51137f9f2056f69", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(startIndex), Integer.valueOf(lane), Integer.valueOf(threshold), out, Integer.valueOf(cursorType), Byte.valueOf(isMarkDirty ? (byte) 1 : (byte) 0), message}, this, changeQuickRedirect, false, "97c87213037b8fa2a51137f9f2056f69");
        }
        // A zero or negative threshold is reported with its update type and lays out nothing.
        if (threshold <= 0) {
            ErrorReporter.reportWithType(this.reactContext, "[CustomScrollView] traverseCalculationCustomItem threshold <= 0.", Integer.valueOf(cursorType));
            return 0;
        }
        int width = (int) ((MPLayoutShadowNode) this.uiImplementation.findShadowNode(this.parentTag)).getLayoutWidth();
        EdgeInsets parentEdge = new EdgeInsets();

        LayoutCursor cursor = new LayoutCursor(lane, 0);
        int[] columnHeights = new int[this.columnCount];

        for (int index = startIndex; index < this.itemTags.size(); ++index) {
            int tag = this.itemTags.get(index).intValue();
            if (cursor.offset >= threshold && !isMarkDirty) {
                break;
            }

            // addItem creates a record for every tag it inserts, and the lookup below relies on
            // that.
            ItemRecord record = this.itemStates.get(tag);

            CustomItem item = new CustomItem(tag, index);

            fillItemLayout(item);
            ShadowNode child = this.uiImplementation.findShadowNode(tag);

            // Clean records reuse the node's current layout size; dirty records, or any record in
            // a sticky update, are measured again.
            if (!record.dirty && !isMarkDirty) {
                item.width = (int) child.getLayoutWidth();
                item.height = (int) child.getLayoutHeight();
                item.measured = true;
            } else {
                updateRenderedItem(index, item, width, parentEdge, cursorType, message);
            }

            // Padding comes from the node's general insets in native layout and is zero otherwise.
            if (this.nativeLayout && child instanceof MPLayoutShadowNode) {
                item.insets.paddingRect = RectUtils.toRect(((MPLayoutShadowNode) child).generalInsets);
            } else {
                item.insets.paddingRect = new Rect(0, 0, 0, 0);
            }

            // Outside grid mode each item keeps its own copy of the view tag set and reuse wrapper
            // for later operation lookups.
            if (!this.gridMode) {
                item.tagSet = new HashSet<>(this.itemStates.get(Integer.valueOf(item.tag)).viewTags);
                item.reuseInfo = this.reuseInfos.get(item.tag);
            }
            advanceCursor(item, cursor, columnHeights);
            out.add(item);
        }

        return cursor.offset;
    }

    /**
     * Restacks items startIndex to endIndex, with endIndex clamped to the list size, and returns
     * the resulting content height: three single-span items of 100, 200 and 150 give 450.
     */
    private int sumItemHeights(int startIndex, int endIndex,
                               List<CustomItem> items) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(startIndex), Integer.valueOf(endIndex), items}, this, changeQuickRedirect, false, "bbb6e81def04f08cd8b4d0845df8ddff", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(startIndex), Integer.valueOf(endIndex), items}, this, changeQuickRedirect, false, "bbb6e81def04f08cd8b4d0845df8ddff");
        }
        if (endIndex > items.size()) {
            endIndex = items.size();
        }

        int lane = startIndex == 0 || items.size() <= startIndex ? 0 : items.get(startIndex).spanLength;
        LayoutCursor cursor = new LayoutCursor(lane, 0);
        int[] columnHeights = new int[this.columnCount];

        for (int i = startIndex; i < endIndex; ++i) {
            advanceCursor(items.get(i), cursor, columnHeights);
        }

        return cursor.offset;
    }

    // marks the items around the visible range for pre-rendering
    private int collectPreRenderItems(int start, int range,
                                      int extraOffset, List<CustomItem> items,
                                      boolean reverse, List<CustomItem> out) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(start), Integer.valueOf(range), Integer.valueOf(extraOffset), items, Byte.valueOf(reverse ? (byte) 1 : (byte) 0), out}, this, changeQuickRedirect, false, "193e28446f5bd9f65f18cc15f1a367d5", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(start), Integer.valueOf(range), Integer.valueOf(extraOffset), items, Byte.valueOf(reverse ? (byte) 1 : (byte) 0), out}, this, changeQuickRedirect, false, "193e28446f5bd9f65f18cc15f1a367d5");
        }
        // start is clamped to the list size; the offset of the items before start is computed once
        // and added to each item's visibility test.
        if (start > items.size()) {
            start = items.size();
        }

        int initialOffset = sumItemHeights(0, Math.max(start, 0), items);
        int lane = start == 0 || items.size() <= start ? 0 : items.get(start).spanLength;
        LayoutCursor currentCursor = new LayoutCursor(lane, 0);
        int[] columnHeights = new int[this.columnCount];
        int result = -1;
        // The reverse walk goes from start toward index 0 and returns the index where the range is
        // covered, or -1 if index 0 is reached first.
        if (reverse) {
            for (int i = start; i >= 0; i--) {
                CustomItem item = items.get(i);
                this.advanceCursor(item, currentCursor, columnHeights);
                // When extraOffset is positive the starting item itself is not collected, though
                // its height still counts toward the range.
                if (extraOffset <= 0 || start != i) {
                    // An item is flagged visible when its top, measured from content start, lies
                    // beyond range times visibleRatio.
                    item.visibleFlag = currentCursor.offset + initialOffset - item.height > range * this.visibleRatio;
                    int[] renderRange = this.computeRenderRange(item, items, this.renderRangeMultiplier * range);
                    item.prefetchStart = renderRange[0];
                    item.prefetchEnd = renderRange[1];
                    out.add(item);
                }
                if (currentCursor.offset >= range + extraOffset) {
                    return i;
                }
            }
            return result;
        }
        for (int i = start; i < items.size(); i++) {
            CustomItem item = items.get(i);
            this.advanceCursor(item, currentCursor, columnHeights);
            if (extraOffset <= 0 || start != i) {
                item.visibleFlag = currentCursor.offset + initialOffset - item.height > range * this.visibleRatio;
                int[] renderRange = this.computeRenderRange(item, items, this.renderRangeMultiplier * range);
                item.prefetchStart = renderRange[0];
                item.prefetchEnd = renderRange[1];
                out.add(item);
            }
            if (currentCursor.offset >= range + extraOffset) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Returns item indexes [start, end] roughly threshold pixels before and after item, each -1
     * when out of range. With two lanes, 100px single-span items, threshold 250 and item 5, the
     * forward walk passes the threshold at item 8, giving end 10, and the backward walk at item 2,
     * giving start 0.
     */
    private int[] computeRenderRange(CustomItem item, List<CustomItem> items,
                                     int threshold) {
        if (PatchProxy.isSupport(new Object[]{item, items, Integer.valueOf(threshold)}, this, changeQuickRedirect, false, "11f05f91c2312243ade2383b2253735b", 4611686018427387904L)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{item, items, Integer.valueOf(threshold)}, this, changeQuickRedirect, false, "11f05f91c2312243ade2383b2253735b");
        }
        int[] result = new int[2];
        int start = item.index;
        int startResult = -1;
        if (start >= 0 && start < items.size()) {
            int lane = item.columnIndex;
            LayoutCursor cursor = new LayoutCursor(lane, 0);
            int[] columnHeights = new int[this.columnCount];
            int forwardIndex = start;
            int offset = 0;
            int endResult;
            while (true) {
                if (forwardIndex >= items.size()) {
                    endResult = -1;
                    break;
                }
                CustomItem forwardItem = items.get(forwardIndex);
                this.advanceCursor(forwardItem, cursor, columnHeights);
                if (forwardIndex == start) {
                    offset = cursor.offset;
                }
                if (cursor.offset - offset <= threshold) {
                    forwardIndex++;
                    continue;
                }
                // The end index is pushed past the rest of the lane row by adding columnCount
                // minus the column of the item that crossed the threshold.
                endResult = forwardIndex + this.columnCount - forwardItem.columnIndex;
                if (endResult >= items.size()) {
                    endResult = -1;
                }
                break;
            }

            int[] backwardHeights = new int[this.columnCount];
            LayoutCursor backwardCursor = new LayoutCursor(lane, 0);
            int backwardIndex = start;
            int backwardOffset = 0;
            while (backwardIndex >= 0) {
                CustomItem backwardItem = items.get(backwardIndex);
                this.advanceCursor(backwardItem, backwardCursor, backwardHeights);
                if (backwardIndex == start) {
                    backwardOffset = backwardCursor.offset;
                }
                if (backwardCursor.offset - backwardOffset <= threshold) {
                    backwardIndex--;
                    continue;
                }
                // The start index is pulled back by columnCount plus that item's column and kept
                // only if it stays at 0 or above.
                int tempStart = backwardIndex - this.columnCount - backwardItem.columnIndex;
                if (tempStart >= 0) {
                    startResult = tempStart;
                }
                break;
            }
            result[0] = startResult;
            result[1] = endResult;
            return result;
        }
        result[0] = -1;
        result[1] = -1;
        return result;
    }

    /**
     * Applies items with no known sizes from the listener, building a fresh root group when the
     * caller has none.
     */
    private void applyItems(List<CustomItem> items, StickyHeaderGroup root, int type) {
        if (PatchProxy.isSupport(new Object[]{items, root, Integer.valueOf(type)}, this, changeQuickRedirect, false, "6759a4bf809bad2c968d62066adb8b7b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items, root, Integer.valueOf(type)}, this, changeQuickRedirect, false, "6759a4bf809bad2c968d62066adb8b7b");
            return;
        }
        this.applyItemsAndHeaders(items, root == null ? new StickyHeaderGroup(null, null, parentTag, true) : root, null, type);
    }

    /**
     * Applies a new item list on the UI side: runs held view operations for items whose size the
     * listener already knows unchanged, diffs the list against items by tag, carries pre-render
     * state over, replaces items and tells the listener which positions were added, changed or
     * removed.
     */
    private void applyItemsAndHeaders(List<CustomItem> newList, @NonNull StickyHeaderGroup root,
                                      Map<Integer, CustomItem> changes, int type) {
        if (PatchProxy.isSupport(new Object[]{newList, root, changes, Integer.valueOf(type)}, this, changeQuickRedirect, false, "f73479d47a43b503ea67a3b2221c2ab0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{newList, root, changes, Integer.valueOf(type)}, this, changeQuickRedirect, false, "f73479d47a43b503ea67a3b2221c2ab0");
            return;
        }
        long startTime = System.nanoTime();
        if (changes != null && changes.size() > 0) {
            Map<Integer, CustomItem> customItemMap = new HashMap<>();
            for (CustomItem item : newList) {
                // Only items that reuse an existing wrapper and hold operations are considered;
                // items with a new wrapper go through the regular diff.
                if (!item.newReuseInfo && item.pendingOperations != null && item.pendingOperations.size() > 0) {
                    CustomItem customItem = changes.get(item.tag);
                    if (customItem != null && customItem.width == item.width && customItem.height == item.height) {
                        for (UIViewOperationQueue.ViewOperation operation : item.pendingOperations) {
                            operation.execute();
                        }
                        customItemMap.put(item.tag, item);
                        item.pendingOperations.clear();
                        // The precedence is (masonryEnabled and strictStickyMode) or not a sticky
                        // header, so outside strict masonry a sticky header keeps its operation
                        // flags.
                        if (masonryEnabled && strictStickyMode || !item.stickyHeader) {
                            item.hasOperations = false;
                            item.need_reset = false;
                        }
                    }
                }
            }
            if (!skipDiffNotify) {
                StickyAdapter listener = this.renderListener;
                if (listener != null) {
                    listener.setStickyData(customItemMap);
                }
            }
        }

        List<Integer> removeTags = new ArrayList<>();
        List<Integer> diffTags = new ArrayList<>();
        List<Integer> newTags = new ArrayList<>();
        List<Integer> oldTags = new ArrayList<>();
        Map<Integer, CustomItem> oldItems = new HashMap<>();
        for (CustomItem oldItem : items) {
            oldTags.add(Integer.valueOf(oldItem.tag));
            oldItems.put(oldItem.tag, oldItem);
        }

        // Headers are only flagged when the root group has leaf headers; a header is dirty when
        // its item has operations, a new wrapper, or the pass is a sticky update.
        boolean needSort = root.hasLeaf();
        for (int i = 0; i < newList.size(); ++i) {
            CustomItem newItem = newList.get(i);
            this.updateStickyGroupsOf(newItem);
            if (needSort) {
                MultiStickyHeader header = root.getHeader(newItem.tag);
                if (header != null && (newItem.hasOperations || newItem.newReuseInfo || type == UPDATE_STICKY)) {
                    header.dirty = true;
                }
            }
            // newTags holds positions in the new list; a new item without cached reuse info takes
            // it from reuseInfos in grid mode or from its own wrapper otherwise.
            if (!oldTags.contains(newItem.tag)) {
                newTags.add(Integer.valueOf(i));
                if (newItem.cachedReuseInfo == null) {
                    if (gridMode) {
                        newItem.cachedReuseInfo = reuseInfos.get(newItem.tag);
                    } else {
                        newItem.cachedReuseInfo = newItem.reuseInfo;
                    }
                }
            } else {
                CustomItem oldFindItem = oldItems.get(newItem.tag);
                // An unmeasured item seen before counts as changed if it has operations and the
                // optimization is off, it is a sticky header, no size map was given, the listener
                // knows it, or its size differs from the old item.
                if (!newItem.measured) {
                    if (newItem.hasOperations && newItem != oldFindItem
                            && (disableUpdateOptimize || newItem.stickyHeader || changes == null || changes.containsKey(newItem.tag) || (newItem.width != oldFindItem.width || newItem.height != oldFindItem.height))) {
                        diffTags.add(Integer.valueOf(i));
                    }
                    newItem.measured = true;
                }
                if (newItem.cachedReuseInfo == null) {
                    newItem.cachedReuseInfo = oldFindItem.cachedReuseInfo;
                }
                if (preRenderEnabled) {
                    // carry the pre-render state over from the previous item
                    newItem.preRendered = oldFindItem.preRendered;
                    newItem.cachedOffset = oldFindItem.cachedOffset;
                    newItem.preRenderItem = oldFindItem.preRenderItem;
                    newItem.visibleFlag = oldFindItem.visibleFlag;
                    newItem.prefetchStart = oldFindItem.prefetchStart;
                    newItem.prefetchEnd = oldFindItem.prefetchEnd;
                    // An item already pre-rendered that now needs a reset is handed back to the
                    // listener so its pre-render is redone.
                    if (newItem.preRendered && newItem.need_reset) {
                        this.renderListener.addStickyItem(newItem);
                        newItem.need_reset = false;
                    }
                }
            }
            // Removing matched tags leaves oldTags holding only the tags that disappeared from the
            // new list.
            oldTags.remove(Integer.valueOf(newItem.tag));
        }

        // removeTags holds positions in the old list, computed before items is replaced.
        for (int i = 0; i < items.size(); ++i) {
            if (oldTags.contains(items.get(i).tag)) {
                removeTags.add(Integer.valueOf(i));
            }
        }

        items = newList;
        if (gridInfoEnabled) {
            gridInfoSnapshot = gridViewsInfo.snapshot();
        }

        for (int i = 0; i < items.size(); ++i) {
            CustomItem item = items.get(i);
            item.pendingOperations = null;
            // Items at a removed or changed position lose their pre-render state, so
            // dispatchVisibleItems may send them again.
            if (preRenderEnabled && (removeTags.contains(i) || diffTags.contains(i))) {
                item.preRendered = false;
                item.preRenderItem = null;
                item.cachedOffset = 0;
                ReporterLogger.log(TAG, null, "setData 更新item信息,设置preRenderItem=null:",
                        removeTags.contains(Integer.valueOf(i)) ? "remove" : "-",
                        diffTags.contains(Integer.valueOf(i)) ? "diff" : "-", "i:", Integer.valueOf(i), "index:",
                        Integer.valueOf(item.index), "tag:", Integer.valueOf(item.tag));
            }
        }

        // Full applies and sticky updates ask the listener to reuse views; scroll, scroll-top and
        // scroll-into-view applies do not.
        boolean needReuse = type == UPDATE_NONE || type == UPDATE_RESET || type == UPDATE_STICKY;
        // The listener is notified whenever anything was added, removed or changed, and in native
        // layout also for full or sticky applies and whenever headers exist; needsDispatch forces
        // the next pre-render pass.
        if (removeTags.size() > 0 || newTags.size() > 0 || (diffTags.size() > 0 || nativeLayout && (needReuse || root.hasLeaf()))) {
            needsDispatch = true;
            StickyAdapter listener = this.renderListener;
            if (listener != null) {
                listener.refreshStickyState(removeTags, newTags, diffTags, root, needReuse, type == UPDATE_STICKY);
            }
        }

        perfMonitor.recordUpdate(-1, 7, startTime);
    }

    /**
     * Measures one item's shadow node at its available width, marks it dirty, collects the view
     * operations produced for its views and either queues them for the UI, holds them on the item,
     * and builds the item's reuse wrapper.
     */
    private void updateRenderedItem(int index, CustomItem item, int contentWidth,
                                    EdgeInsets parentInsets, int type, WxsMessage message) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index), item, Integer.valueOf(contentWidth), parentInsets, Integer.valueOf(type), message}, this, changeQuickRedirect, false, "a4b4fb72effde82473cbd7ab7e7922b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index), item, Integer.valueOf(contentWidth), parentInsets, Integer.valueOf(type), message}, this, changeQuickRedirect, false, "a4b4fb72effde82473cbd7ab7e7922b2");
            return;
        }
        long startTime = System.nanoTime();

        ShadowNode root = uiImplementation.findShadowNode(item.tag);
        if (root == null) {
            ErrorReporter.report(reactContext, "[CustomScrollView] dispatchCustomItem rootShadowNode is null.");
            return;
        }
        root.setNeedsLayout(true);
        int measureWidth;
        if (nativeLayout) {
            if (gridInfoEnabled) {
                // With grid info the width loses the parent's left and right edges, the item's
                // horizontal insets and the gaps between spans: 1080 minus 48 of insets minus one
                // 10px gap gives 1022, or 511 per column for two spans.
                int gap = parentInsets == null ? 0 : (int) (parentInsets.getEdge(0) + parentInsets.getEdge(2));
                measureWidth = contentWidth - gap - item.insets.getHorizontalInset() - item.insets.rowGap * (Math.max(item.spanCount, 1) - 1);
            } else {
                measureWidth = contentWidth - item.insets.getHorizontalInset();
            }
        } else if (item.insets.marginRect == null) {
            // Outside native layout only the margin rect is subtracted; without one the full width
            // is used.
            measureWidth = contentWidth;
        } else {
            measureWidth = contentWidth - item.insets.marginRect.left - item.insets.marginRect.right;
        }

        // Width is an upper bound divided among the item's spans and height is unconstrained, so
        // the node takes its natural height.
        root.measure(
                View.MeasureSpec.makeMeasureSpec(measureWidth / item.spanCount, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        uiImplementation.operationQueue.needsLayout = true;

        // A WXS message is retargeted at this item and dispatched; otherwise the item, or its
        // whole tree with batch render, is marked dirty.
        if (message != null) {
            message.tag = item.tag;
            uiImplementation.dispatchWxsMessage(message);
        } else if (!useBatchRender) {
            uiImplementation.markNodeDirty(item.tag, -1, true);
        } else {
            uiImplementation.markNodeDirtyTree(item.tag, -1, true);
        }
        // The record's view tags are refreshed before collecting operations so newly created child
        // views are included.
        this.fillReuseInfo(item.tag);

        Set<Integer> tagSet = itemStates.get(item.tag).viewTags;
        List<UIViewOperationQueue.ViewOperation> operations = uiImplementation.operationQueue.collectOperations(tagSet);

        item.width = (int) root.getLayoutWidth();
        item.height = (int) root.getLayoutHeight();
        item.hasOperations = operations != null && operations.size() > 0;
        if (item.hasOperations) {
            item.need_reset = true;
        }
        if (operations != null && operations.size() > 0) {
            CustomNodeWrapper reuse = reuseInfos.get(item.tag);
            // Items without a type key, and in masonry also not sticky headers, have their
            // operations queued for the UI right away; the others hold them for
            // applyItemsAndHeaders to run when the size is unchanged.
            if (masonryEnabled ? !item.hasTypeKey && !item.stickyHeader : TextUtils.isEmpty(item.typeKey)) {
                boolean forceArrange = reuse == null || keepPlaceholder || !item.reusable;
                boolean detach = reuse == null;
                postRunnable(new Runnable() {
                    @Override
                    public final void run() {
                        UIViewOperationQueue queue = reactContext.getUIImplementation().operationQueue;
                        // Operations run when arrangement is forced (no wrapper, keepPlaceholder,
                        // or a non-reusable item) or the item's view already exists.
                        if (forceArrange || queue.getNativeViewHierarchyManager().resolveView(item.tag) != null) {
                            if (flushFixDisabled) {
                                queue.enqueueOperations(operations, true);
                            } else {
                                queue.enqueueOperations(operations, detach);
                            }
                        }
                    }
                }, false);
            } else {
                item.pendingOperations = operations;
            }

            if (useDirectJson) {
                item.itemJsonMap = new HashMap<Integer, JSONObject>();
                this.updateNodeJson(reuse, item, operations, item.itemJsonMap);
            } else {
                this.updateNodeJson(reuse, item, operations, null);
            }

            // updateNodeJson has just set cachedReuseInfo; its name and flags are what
            // removeItemAt later reads to decide how to drop the item.
            item.cachedReuseInfo.nodeName = item.typeKey;
            item.cachedReuseInfo.isDetached = item.hasTypeKey;
            item.cachedReuseInfo.isMounted = item.stickyHeader;

            reuseInfos.put(item.tag, item.cachedReuseInfo);

            perfMonitor.recordRender(-1, 8, startTime);
            return;
        }
        perfMonitor.recordRender(-1, 8, startTime);
    }

    /**
     * Merges each view's collected JSON into itemJsonData key by key, skipping empty objects; a
     * JSON failure is rethrown unchecked.
     */
    private void updateStickyGroupsOf(CustomItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "96491280e40c6694e3ae1e46c25dbd59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "96491280e40c6694e3ae1e46c25dbd59");
            return;
        }
        if (item.itemJsonMap != null) {
            try {
                for (Map.Entry<Integer, JSONObject> entry : item.itemJsonMap.entrySet()) {
                    JSONObject oldObj = entry.getValue();
                    if (oldObj == null || oldObj.length() <= 0) {
                        continue;
                    }
                    JSONObject finalJson = itemJsonData.get(entry.getKey());
                    if (finalJson == null) {
                        finalJson = new JSONObject();
                        itemJsonData.put(entry.getKey(), finalJson);
                    }
                    Iterator<String> iterator = oldObj.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        finalJson.put(key, oldObj.opt(key));
                    }
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Without a cached wrapper a new one is prepared from the operations and flagged as new; with
     * one, a new wrapper is built around rootNode.copy(), indexed by tag, prepared and stored on
     * the item in place of the cached one.
     */
    private void updateNodeJson(CustomNodeWrapper cached, CustomItem item,
                                List<UIViewOperationQueue.ViewOperation> operations, Map<Integer, JSONObject> jsonHolder) {
        if (PatchProxy.isSupport(new Object[]{cached, item, operations, jsonHolder}, this, changeQuickRedirect, false, "464f7ed2672e93ccd955aabdfcb6532c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cached, item, operations, jsonHolder}, this, changeQuickRedirect, false, "464f7ed2672e93ccd955aabdfcb6532c");
            return;
        }
        if (cached == null) {
            item.cachedReuseInfo = reuseManager.prepareReusable(null, item.tag, operations, jsonHolder);
            item.newReuseInfo = true;
        } else {
            CustomNodeWrapper local = new CustomNodeWrapper();
            local.rootNode = cached.rootNode.copy();
            local.nodes = new HashMap<>();
            this.collectPerfNodes(local.rootNode, local.nodes);
            reuseManager.prepareReusable(local, item.tag, operations, jsonHolder);
            item.cachedReuseInfo = local;
        }
    }

    /**
     * Posts to the regular UI block queue.
     */
    private void postUIRunnable(Runnable runnable) {
        postRunnable(runnable, false);
    }

    /**
     * With prepend the block goes to the prepend queue; otherwise it is added as a regular UI
     * block. The runnable ignores the view hierarchy manager it is given.
     */
    private void postRunnable(Runnable runnable, boolean prepend) {
        if (PatchProxy.isSupport(new Object[]{runnable, Byte.valueOf(prepend ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0644060086698d7562ea23cb8d17878c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{runnable, Byte.valueOf(prepend ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0644060086698d7562ea23cb8d17878c");
            return;
        }
        if (prepend) {
            reactContext.getUIManagerModule().getPrependQueue().enqueueUIBlock(new UIBlock() {
                @Override
                public final void execute(NativeViewHierarchyManager manager) {
                    runnable.run();
                }
            });
            return;
        }
        reactContext.getUIManagerModule().addUIBlock(new UIBlock() {
            @Override
            public final void execute(NativeViewHierarchyManager manager) {
                runnable.run();
            }
        });
    }

    /**
     * Indexes a node tree by tag, depth first; a repeated tag keeps the last node visited.
     */
    private void collectPerfNodes(ListNode node, Map<Integer, ListNode> out) {
        out.put(node.tag, node);
        if (node.children != null && node.children.size() > 0) {
            for (ListNode child : node.children) {
                collectPerfNodes(child, out);
            }
        }
    }

    /**
     * Restacks the applied items on the shared cursor to find the content start of the first
     * visible item and the content end. With five 200px items, firstVisible 2 and firstHeader 50,
     * startOffset is 350 and endOffset 1000; hasMore needs checkEnd, every item applied and
     * startOffset at least 1000 minus the viewport minus minPreloadSize.
     */
    public final ScrollRange calcScrollRange(ItemPositions range, int scrollViewHeight, boolean checkEnd) {
        if (PatchProxy.isSupport(new Object[]{range, Integer.valueOf(scrollViewHeight), Byte.valueOf(checkEnd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "eab7ef5575923bc8d262b845663f5e2e", 4611686018427387904L)) {
            return (ScrollRange) PatchProxy.accessDispatch(new Object[]{range, Integer.valueOf(scrollViewHeight), Byte.valueOf(checkEnd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "eab7ef5575923bc8d262b845663f5e2e");
        }
        if (scrollRange == null) {
            scrollRange = new ScrollRange();
        }
        resetLayoutCursor();
        int firstVisible = range.firstVisible;
        if (firstVisible > items.size()) {
            firstVisible = items.size();
        }
        boolean allLoaded = checkEnd && items.size() == itemCount;
        int offset = 0;
        for (int i = 0; i < items.size(); i++) {
            CustomItem item = items.get(i);
            advanceCursor(item, layoutCursor, itemOffsets);
            if (i < firstVisible) {
                // The start is read from the lane array at the item's spanLength, which stays 0
                // for single-span items.
                offset = itemOffsets[item.spanLength];
            }
        }
        scrollRange.startOffset = offset - range.firstHeader;
        ScrollRange result = scrollRange;
        result.hasMore = allLoaded && result.startOffset >= layoutCursor.offset - scrollViewHeight - minPreloadSize;
        scrollRange.endOffset = layoutCursor.offset;
        return scrollRange;
    }

    /**
     * Sums the heights of items from firstVisible up to endIndex, skipping indexes outside items,
     * and adds extraOffset and firstHeader: heights 100 and 200 with extraOffset 10 and
     * firstHeader 5 give 315.
     */
    public final int calcOffsetBetween(ItemPositions range, int endIndex, int extraOffset) {
        int height = 0;
        for (int i = range.firstVisible; i < endIndex; i++) {
            if (i >= 0 && i < items.size()) {
                height += items.get(i).height;
            }
        }
        return height + (extraOffset + range.firstHeader);
    }

    /**
     * Zeroes the shared cursor and lane array, creating them when missing; an existing array keeps
     * its length.
     */
    private void resetLayoutCursor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9fc8590a3832f88658e89edb24bb0b19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9fc8590a3832f88658e89edb24bb0b19");
            return;
        }
        LayoutCursor cursor = this.layoutCursor;
        if (cursor == null) {
            this.layoutCursor = new LayoutCursor(0, 0);
        } else {
            cursor.lane = 0;
            cursor.offset = 0;
        }
        if (itemOffsets == null) {
            itemOffsets = new int[columnCount];
        } else {
            for (int i = 0; i < columnCount; i++) {
                itemOffsets[i] = 0;
            }
        }
    }

    private boolean isFlatLayout() {
        return flatLayout;
    }

    /**
     * Clears the pre-render state of the applied item matching item's tag, looked up first at
     * item.index and then by scanning, and sets its cachedOffset to 4. Does nothing without
     * pre-render or for a null or out-of-range item.
     */
    public final void recycleItem(CustomItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "d124f6a31a3e7f3c3b88384e38a64dcf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "d124f6a31a3e7f3c3b88384e38a64dcf");
            return;
        }

        if (!preRenderEnabled) return;

        if (item == null) return;
        int index = item.index;
        if (index < 0 || index >= items.size()) {
            return;
        }
        // the tag at the index may have changed, then look the item up by tag
        if (items.get(index).tag != item.tag) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).tag == item.tag) {
                    items.get(i).preRendered = false;
                    items.get(i).cachedOffset = 4;
                    items.get(i).preRenderItem = null;
                    ReporterLogger.log(TAG, null, "recycleItem 更新item信息--1,设置preRenderItem=null, position:", Integer.valueOf(index), "tag:", Integer.valueOf(item.tag));
                    return;
                }
            }
            return;
        }

        items.get(index).preRendered = false;
        items.get(index).cachedOffset = 4;
        items.get(index).preRenderItem = null;
        ReporterLogger.log(TAG, null, "recycleItem 更新item信息,设置preRenderItem=null, position:", Integer.valueOf(index), "tag:", Integer.valueOf(item.tag));
    }

    /**
     * Same start computation as calcScrollRange but with a local cursor, so shared state is
     * untouched.
     */
    public final int calcItemIndexOffsetFor(ItemPositions range) {
        int firstVisible = range.firstVisible;
        if (firstVisible > items.size()) {
            firstVisible = items.size();
        }
        LayoutCursor cursor = new LayoutCursor(0, 0);
        int[] laneOffsets = new int[columnCount];
        int offset = 0;
        for (int i = 0; i < firstVisible; i++) {
            CustomItem item = items.get(i);
            advanceCursor(item, cursor, laneOffsets);
            offset = laneOffsets[item.spanLength];
        }
        return offset - range.firstHeader;
    }

    public final int getItemCount() {
        return items.size();
    }

    /**
     * Returns null for an index outside the applied items.
     */
    public final CustomItem getItemAt(int index) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, "babb98adf0c8fa3d2b0c8c712572cb82", 4611686018427387904L)) {
            return (CustomItem) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, "babb98adf0c8fa3d2b0c8c712572cb82");
        }
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    private int indexOfTag(int tag) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(tag)}, this, changeQuickRedirect, false, "d318d676cfa66505754b787399de4630", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(tag)}, this, changeQuickRedirect, false, "d318d676cfa66505754b787399de4630");
        }
        for (int i = 0; i < this.items.size(); ++i) {
            if (this.items.get(i).tag == tag) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Copies every prop key into the reuse node for tag inside the wrapper of the item that owns
     * tag. The scan stops at the first owning record whether or not a wrapper or node was found.
     */
    public final void setItemProps(int tag, ReadableMap props) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(tag), props}, this, changeQuickRedirect, false, "2a71b5fa1e6d7896f746916aca764f24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(tag), props}, this, changeQuickRedirect, false, "2a71b5fa1e6d7896f746916aca764f24");
            return;
        }
        if (props == null) {
            return;
        }
        for (ItemRecord record : itemStates.values()) {
            if (record.viewTags.contains(tag)) {
                CustomNodeWrapper wrapper = reuseInfos.get(record.tag);
                if (wrapper != null && wrapper.nodes != null) {
                    ListNode node = wrapper.nodes.get(tag);
                    if (node != null) {
                        // props must be an MSCReadableMap, since its underlying JSON is read
                        // directly.
                        JSONObject data = ((MSCReadableMap) props).getRealData();
                        Iterator<String> propIterator = data.keys();
                        while (propIterator.hasNext()) {
                            try {
                                String key = propIterator.next();
                                node.props.put(key, data.opt(key));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    private int getTagAt(int index) {
        return items.get(index).tag;
    }

    private ListNodeManager getReuseManager() {
        return reuseManager;
    }

    private ListNode findPerfNode(int tag) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(tag)}, this, changeQuickRedirect, false, "46b2c59aae6124db351b7a24eb7c23c4", 4611686018427387904L)) {
            return (ListNode) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(tag)}, this, changeQuickRedirect, false, "46b2c59aae6124db351b7a24eb7c23c4");
        }
        for (CustomNodeWrapper wrapper : reuseInfos.values()) {
            if (wrapper != null && wrapper.nodes != null && wrapper.nodes.containsKey(tag)) {
                return wrapper.nodes.get(tag);
            }
        }
        return null;
    }

    /**
     * Places one item. A single-span item spans the whole width: the cursor moves down by its
     * height and every lane ends there. A multi-span item goes into the current lane; the cursor
     * then reports the tallest lane end and moves to the shortest lane. With lanes [0, 0], a 300px
     * item with gap 10 gives [310, 0], offset 310, next lane 1.
     */
    private void advanceCursor(CustomItem item, LayoutCursor cursor, int[] laneOffsets) {
        if (PatchProxy.isSupport(new Object[]{item, cursor, laneOffsets}, this, changeQuickRedirect, false, "09c302d37639d773229f4dda15489bde", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item, cursor, laneOffsets}, this, changeQuickRedirect, false, "09c302d37639d773229f4dda15489bde");
            return;
        }
        if (item.spanCount <= 1) {
            cursor.lane = 0;
            cursor.offset += item.height;
            for (int i = 0; i < columnCount; i++) {
                laneOffsets[i] = cursor.offset;
            }
        } else {
            laneOffsets[cursor.lane] += item.height + item.insets.columnGap; // 当前 item 结束位置
            item.columnIndex = cursor.lane;

            int maxOffset = 0, minIndex = 0;
            for (int i = 0; i < columnCount; i++) {
                if (laneOffsets[i] > maxOffset) maxOffset = laneOffsets[i];
                // Ties keep the lower lane index because only a strictly shorter lane replaces
                // minIndex.
                if (laneOffsets[i] < laneOffsets[minIndex]) minIndex = i;
            }

            cursor.offset = maxOffset;
            cursor.lane = minIndex;

            // spanLength stores the lane the next item starts in, which layout later reads back to
            // resume from this item.
            item.spanLength = cursor.lane;
        }
        // Grid cell data is only updated off the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }
        if (gridInfoEnabled) {
            gridViewsInfo.updateCell(item);
        }
    }

    /**
     * Raises dirty, which suspends queued load-more work until the next dispatchUpdatesInner
     * clears it.
     */
    private void markContentEnd() {
        dirty = true;
    }

    /**
     * Rebuilds stickyTags from every tag under the root nodes, replacing the previous set; does
     * nothing when the NPE fix is disabled.
     */
    public final void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a7ab878542b5207fca08d7d3cc71050", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a7ab878542b5207fca08d7d3cc71050");
            return;
        }
        if (itemTypeNpeFixDisabled) {
            return;
        }
        HashSet<Integer> allTags = new HashSet<Integer>();

        for (int i = 0; i < rootTags.size(); i++) {
            ShadowNode rootNode = uiImplementation.findShadowNode(rootTags.get(i).intValue());
            if (rootNode != null) {
                collectChildTags(rootNode, allTags);
            }
        }
        stickyTags = allTags;
    }

    /**
     * A new record starts dirty with no view tags, so the first traversal measures the item.
     */
    private void createItemRecord(int tag) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(tag)}, this, changeQuickRedirect, false, "59f77d2e431977d418549c5bd0e0e6e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(tag)}, this, changeQuickRedirect, false, "59f77d2e431977d418549c5bd0e0e6e0");
            return;
        }
        ItemRecord record = new ItemRecord(tag);
        itemStates.put(record.tag, record);
    }

    /**
     * Marks the item owning tag dirty and reports whether one was marked. Containers recurse into
     * their children, except that in strict sticky mode a non-recursive call treats the node as a
     * leaf. A leaf counts only if its tag is in visibleTags and some record holds it.
     */
    public final boolean markItemDirty(int tag, boolean recursive) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(tag), Byte.valueOf(recursive ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "186443639ffa416d44ac30dc3ef6068a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(tag), Byte.valueOf(recursive ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "186443639ffa416d44ac30dc3ef6068a");
        }
        ShadowNode node = uiImplementation.findShadowNode(tag);
        if (node == null) {
            return false;
        }
        if (strictStickyMode && !recursive || !isItemContainerNode(node)) {
            if (!visibleTags.contains(tag)) {
                return false;
            }
            for (ItemRecord record : itemStates.values()) {
                if (record.viewTags.contains(tag)) {
                    record.dirty = true;
                    return true;
                }
            }
            return false;
        }
        int childCount = node.getChildCount();
        boolean marked = false;
        for (int i = 0; i < childCount; i++) {
            marked |= markItemDirty(node.getChildAt(i).getReactTag(), true);
        }
        return marked;
    }

    /**
     * Refreshes the record's view tags from the shadow tree, merging into the old set with the
     * cache-tag fix or replacing it otherwise, clears the dirty flag and adds the tags to
     * visibleTags. The record must exist.
     */
    private void fillReuseInfo(int tag) {
        ItemRecord record = itemStates.get(tag);
        if (cacheTagFixEnabled && record.viewTags != null) {
            record.viewTags.addAll(collectTags(tag));
        } else {
            record.viewTags = collectTags(tag);
        }
        record.dirty = false;
        visibleTags.addAll(record.viewTags);
    }

    /**
     * Looks up queued operations by the record's view tags in grid mode, where items carry no tag
     * set, and by the item's own tag set otherwise.
     */
    public final List<UIViewOperationQueue.ViewOperation> getItemOperations(CustomItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "2f77b3ecf8e2aea6e0a9932918ae4239", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "2f77b3ecf8e2aea6e0a9932918ae4239");
        }
        if (gridMode) {
            ItemRecord record = itemStates.get(item.tag);
            if (record == null) {
                return new ArrayList<>();
            }
            return uiImplementation.operationQueue.findOperations(record.viewTags);
        }
        return uiImplementation.operationQueue.findOperations(item.tagSet);
    }

    /**
     * Includes the node's own tag; returns an empty set when the node is missing.
     */
    private Set<Integer> collectTags(int tag) {
        HashSet<Integer> tags = new HashSet<>();
        ShadowNode node = reactContext.getUIImplementation().findShadowNode(tag);
        if (node == null) {
            return tags;
        }
        collectChildTags(node, tags);
        return tags;
    }

    private void collectChildTags(ShadowNode node, Set<Integer> tags) {
        if (node == null) {
            return;
        }
        tags.add(node.getReactTag());
        for (int i = 0; i < node.getChildCount(); i++) {
            collectChildTags(node.getChildAt(i), tags);
        }
    }

    /**
     * Clears records and, unless keepReuseCache, reuse wrappers; posts an empty RESET apply so the
     * listener drops every item; unregisters eventListener; then removes each item node still
     * present. itemTags itself is left as it was.
     */
    public final void release() {
        itemStates.clear();
        if (!keepReuseCache) {
            reuseInfos.clear();
        }
        postRunnable(new Runnable() {
            @Override
            public final void run() {
                itemCount = 0;
                applyItems(new ArrayList<>(), new StickyHeaderGroup(null, null, parentTag, true), UPDATE_RESET);
            }
        }, false);
        uiImplementation.eventDispatcher.removeListener(eventListener);
        for (Integer tag : itemTags) {
            ShadowNode node = uiImplementation.findShadowNode(tag.intValue());
            if (node == null) {
                continue;
            }
            removeItemNode(node, !TextUtils.isEmpty(getCacheKeyOf(node)), true);
        }
    }

    /**
     * Runs deferred drops in order, skipping null entries.
     */
    private void applyPendingUpdates(List<PendingUpdate> updates) {
        if (PatchProxy.isSupport(new Object[]{updates}, this, changeQuickRedirect, false, "38cd6fed36216397d300a7f6ae0682e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{updates}, this, changeQuickRedirect, false, "38cd6fed36216397d300a7f6ae0682e5");
            return;
        }
        if (updates == null) {
            return;
        }
        for (PendingUpdate update : updates) {
            if (update == null) {
                continue;
            }
            applyPendingUpdate(update.tag, update.viewTags, update.isRemoval);
        }
    }

    /**
     * isRemoval carries the cached flag from removeItemViews: true drops only the view tags, false
     * drops the item's root view and its tags, and only if the view resolves.
     */
    private void applyPendingUpdate(int tag, Set<Integer> viewTags, boolean isRemoval) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(tag), viewTags, Byte.valueOf(isRemoval ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "91803c79f762b9fee73d9f033fdb8a4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(tag), viewTags, Byte.valueOf(isRemoval ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "91803c79f762b9fee73d9f033fdb8a4f");
            return;
        }
        if (isRemoval) {
            uiImplementation.operationQueue.enqueueUIBlock(new UIBlock() {
                @Override
                public final void execute(NativeViewHierarchyManager manager) {
                    for (Integer viewTag : viewTags) {
                        manager.dropViewTag(viewTag);
                    }
                }
            });
        } else {
            uiImplementation.operationQueue.enqueueUIBlock(new UIBlock() {
                @Override
                public final void execute(NativeViewHierarchyManager manager) {
                    View view = manager.resolveView(tag);
                    if (view != null) {
                        manager.dropView(view);
                        for (Integer viewTag : viewTags) {
                            manager.dropViewTag(viewTag);
                        }
                    }
                }
            });
        }
        if (notifyListener) {
            postRunnable(new Runnable() {
                @Override
                public final void run() {
                    if (renderListener != null) {
                        renderListener.removeStickyAt(tag);
                    }
                }
            }, false);
        }
    }

    /**
     * Drops a node using its own tag; the view tags are collected inside removeItemViews.
     */
    private void removeItemNode(ShadowNode node, boolean cached, boolean releasing) {
        if (PatchProxy.isSupport(new Object[]{node, Byte.valueOf(cached ? (byte) 1 : (byte) 0), Byte.valueOf(releasing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6caca590883e5b36531a5f793d02a65a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{node, Byte.valueOf(cached ? (byte) 1 : (byte) 0), Byte.valueOf(releasing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6caca590883e5b36531a5f793d02a65a");
            return;
        }
        removeItemViews(node, node.getReactTag(), null, cached, releasing);
    }

    /**
     * Tags are collected before the shadow node is removed, since removal detaches the subtree
     * they come from. With delayedUpdate the drop is deferred into pendingUpdates; otherwise
     * cached items drop only their view tags and others drop the root view as well.
     */
    private void removeItemViews(ShadowNode node, int tag, Set<Integer> viewTags, boolean cached, boolean releasing) {
        if (PatchProxy.isSupport(new Object[]{node, Integer.valueOf(tag), viewTags, Byte.valueOf(cached ? (byte) 1 : (byte) 0), Byte.valueOf(releasing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5ad1cb3f50ec45d08e78f06f254437d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{node, Integer.valueOf(tag), viewTags, Byte.valueOf(cached ? (byte) 1 : (byte) 0), Byte.valueOf(releasing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5ad1cb3f50ec45d08e78f06f254437d1");
            return;
        }
        if (node != null) {
            viewTags = collectTags(node.getReactTag());
            uiImplementation.removeShadowNode(node);
        }
        if (viewTags == null) {
            return;
        }
        if (delayedUpdate) {
            if (pendingUpdates != null) {
                pendingUpdates.add(new PendingUpdate(tag, new HashSet<>(viewTags), cached));
            }
            return;
        }
        Set<Integer> tags = viewTags;
        if (cached) {
            uiImplementation.operationQueue.enqueueUIBlock(new UIBlock() {
                @Override
                public final void execute(NativeViewHierarchyManager manager) {
                    for (Integer viewTag : tags) {
                        manager.dropViewTag(viewTag);
                    }
                }
            });
        } else {
            uiImplementation.operationQueue.enqueueUIBlock(new UIBlock() {
                @Override
                public final void execute(NativeViewHierarchyManager manager) {
                    View view = manager.resolveView(tag);
                    if (view != null) {
                        manager.dropView(view);
                        for (Integer viewTag : tags) {
                            manager.dropViewTag(viewTag);
                        }
                    }
                }
            });
        }
    }

    /**
     * Reports whether the values could form a run without gaps, ignoring zeros after the first
     * element when tracking min and max: [3, 5, 4] gives 2 ≤ 2, true; [3, 0, 7] gives 4 ≤ 2,
     * false. The list needs at least one element.
     */
    public final boolean isContinuous(List<Integer> list) {
        int min = list.get(0).intValue();
        int max = list.get(0).intValue();
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i).intValue() < min && list.get(i).intValue() != 0) {
                min = list.get(i).intValue();
            }
            if (list.get(i).intValue() > max && list.get(i).intValue() != 0) {
                max = list.get(i).intValue();
            }
        }
        return max - min <= list.size() - 1;
    }

    /**
     * Fills an item's layout inputs from its shadow node: sticky header data, container padding,
     * cache key, and the margins, gaps, position and span count of its parent grid or list. In
     * masonry, sticky headers are handled before the parent, so a grid or list margin replaces the
     * header's; otherwise they are handled after and the header's padding wins.
     */
    private void fillItemLayout(CustomItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "2fd6e2be0965bb9baeae8d761aba40cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "2fd6e2be0965bb9baeae8d761aba40cc");
            return;
        }
        MPLayoutShadowNode node = (MPLayoutShadowNode) reactContext.getUIImplementation().findShadowNode(item.tag);
        if (node == null) {
            return;
        }
        if (masonryEnabled && node instanceof MSCStickyHeaderShadowNode) {
            item.stickyHeader = true;
            MSCStickyHeaderShadowNode header = (MSCStickyHeaderShadowNode) node;
            item.stickyTopOffset = header.offsetTop;
            if (nativeLayout) {
                item.insets.marginRect = header.getPaddingRect();
            }
        }
        EdgeInsets padding = ((MPLayoutShadowNode) reactContext.getUIImplementation().findShadowNode(parentTag)).paddingInsets;
        item.insets.containerRect = new Rect((int) padding.getEdge(0), (int) padding.getEdge(1), (int) padding.getEdge(2), (int) padding.getEdge(3));
        item.typeKey = getCacheKeyOf(node);
        if (masonryEnabled) {
            // In masonry a sticky header never counts as having a type key, so its operations are
            // queued directly in updateRenderedItem.
            item.hasTypeKey = !TextUtils.isEmpty(item.typeKey) && !item.stickyHeader;
        } else {
            item.hasTypeKey = !TextUtils.isEmpty(item.typeKey);
        }
        ShadowNode parent = node.parentSection;
        if (parent instanceof MSCScrollGridShadowNode) {
            MSCScrollGridShadowNode gridNode = (MSCScrollGridShadowNode) parent;
            int childCount = gridNode.getChildCount();
            int position = gridNode.indexOfChild(node);
            item.reusable = gridNode.enableDispose;
            // With grid info the main-axis gap is stored as the column gap; without it the two
            // gaps are swapped.
            if (gridInfoEnabled) {
                item.insets.columnGap = gridNode.mainAxisGap;
                item.insets.rowGap = gridNode.crossAxisGap;
            } else {
                item.insets.columnGap = gridNode.crossAxisGap;
                item.insets.rowGap = gridNode.mainAxisGap;
            }
            if (nativeLayout) {
                if (gridInfoEnabled) {
                    item.insets.marginRect = RectUtils.add(new Rect(), gridNode.getPadding());
                } else {
                    // Without grid info the padding is split according to the item's position
                    // among childCount siblings.
                    item.insets.marginRect = RectUtils.addForItem(new Rect(), gridNode.getPadding(), childCount, position);
                }
            } else {
                item.insets.marginRect = gridNode.padding == null ? null : new Rect(gridNode.padding);
            }
            item.insets.indexInGroup = gridNode.indexOfChild(node);
            item.insets.groupSize = gridNode.getChildCount();
            item.spanCount = gridNode.crossAxisCount;
            item.gridItem = true;
            item.gridTag = parent.getReactTag();
        } else if (parent instanceof MSCScrollListShadowNode) {
            MSCScrollListShadowNode listNode = (MSCScrollListShadowNode) parent;
            int childCount = listNode.getChildCount();
            int position = listNode.indexOfChild(node);
            item.reusable = listNode.disposeEnabled;
            if (nativeLayout) {
                if (gridInfoEnabled) {
                    item.insets.marginRect = RectUtils.add(new Rect(), listNode.getPadding());
                } else {
                    item.insets.marginRect = RectUtils.addForItem(new Rect(), listNode.getPadding(), childCount, position);
                }
            } else {
                item.insets.marginRect = listNode.padding == null ? null : new Rect(listNode.padding);
            }
            item.insets.indexInGroup = listNode.indexOfChild(node);
            item.insets.groupSize = listNode.getChildCount();
        }
        if (!masonryEnabled && node instanceof MSCStickyHeaderShadowNode) {
            item.stickyHeader = true;
            MSCStickyHeaderShadowNode header = (MSCStickyHeaderShadowNode) node;
            item.stickyTopOffset = header.offsetTop;
            if (nativeLayout) {
                item.insets.marginRect = header.getPaddingRect();
            }
        }
    }

    // drops the inner vertical margins of items that are not at the edge of their group
    private void clampItemInsets(List<CustomItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "85f6887e689b62f2ca1c1740dcde1a73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "85f6887e689b62f2ca1c1740dcde1a73");
            return;
        }
        // Edits marginRect in place; outside native layout, that Rect is a copy of the section
        // node's paddingRect. Example for a three-item list group: the first keeps its top, the last
        // keeps its bottom, and the middle one loses both.
        if (!clipPatchEnabled) {
            return;
        }
        // Grid items are grouped by rows of spanCount: with spanCount 2 and six items, indexes 0
        // and 1 lose their bottom, 4 and 5 lose their top, and 2 and 3 lose both. A group of one
        // row or a single list item loses only its bottom.
        for (int i = 0; i < list.size(); i++) {
            CustomItem item = list.get(i);
            if (item.insets != null && item.insets.marginRect != null) {
                if (item.gridItem) {
                    if (item.insets.indexInGroup < item.spanCount) {
                        item.insets.marginRect.bottom = 0;
                    } else if (item.insets.indexInGroup >= item.insets.groupSize - item.spanCount) {
                        item.insets.marginRect.top = 0;
                    } else {
                        item.insets.marginRect.top = 0;
                        item.insets.marginRect.bottom = 0;
                    }
                } else if (item.insets.indexInGroup == 0) {
                    item.insets.marginRect.bottom = 0;
                } else if (item.insets.indexInGroup == item.insets.groupSize - 1) {
                    item.insets.marginRect.top = 0;
                } else {
                    item.insets.marginRect.top = 0;
                    item.insets.marginRect.bottom = 0;
                }
            }
        }
    }

    /**
     * A sticky header takes the cache key of its first child, or none in masonry or when
     * childless; other nodes use their own key.
     */
    private String getCacheKeyOf(ShadowNode node) {
        if (PatchProxy.isSupport(new Object[]{node}, this, changeQuickRedirect, false, "5bcf9ceeb5a6cc33f8b48d01fe593ed5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{node}, this, changeQuickRedirect, false, "5bcf9ceeb5a6cc33f8b48d01fe593ed5");
        }
        if (node instanceof MSCStickyHeaderShadowNode) {
            if (!masonryEnabled && node.getChildCount() > 0) {
                ShadowNode child = node.getChildAt(0);
                if (child != null) {
                    return child.getCacheKey();
                }
            }
            return null;
        }
        return node.getCacheKey();
    }

    /**
     * Returns the stored JSON for a view tag. Unless useDirectJson is set, keys recorded from a
     * user-state event are stripped once: stored {scrollTop: 100, a: 1} with pending scrollTop
     * returns {a: 1}, and the next call returns both keys.
     */
    public final JSONObject getItemJson(int index) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, "ccf63edae58936d361ee669788384271", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, "ccf63edae58936d361ee669788384271");
        }
        if (useDirectJson) {
            return itemJsonData.get(index);
        }
        JSONObject result = itemJsonData.get(index);
        if (result == null) return null;
        if (!pendingKeys.containsKey(index)) return result;

        Set<String> temp = pendingKeys.get(index);
        pendingKeys.remove(Integer.valueOf(index));
        if (temp == null || temp.size() <= 0) return result;

        JSONObject finalJson = new JSONObject();
        Iterator<String> iterator = result.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (!temp.contains(key)) {
                try {
                    finalJson.put(key, result.opt(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return finalJson;
    }

    /**
     * Tests against every view tag collected for any item.
     */
    public final boolean containsVisibleTag(int tag) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(tag)}, this, changeQuickRedirect, false, "50b432aabe191c95c3f30c8fb291ebe6", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(tag)}, this, changeQuickRedirect, false, "50b432aabe191c95c3f30c8fb291ebe6");
        }
        return visibleTags.contains(tag);
    }

    /**
     * Tests against the set last built by reset.
     */
    public final boolean isStickyTag(int tag) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(tag)}, this, changeQuickRedirect, false, "1538132f10672739eea1a228b7f3ec3e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(tag)}, this, changeQuickRedirect, false, "1538132f10672739eea1a228b7f3ec3e");
        }
        return stickyTags.contains(tag);
    }

    /**
     * Merges json into the stored object for that key, overwriting matching keys and keeping the
     * others.
     */
    public final void setItemJson(int index, JSONObject json) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index), json}, this, changeQuickRedirect, false, "6bed30585a47b676145c6091e540fdf0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index), json}, this, changeQuickRedirect, false, "6bed30585a47b676145c6091e540fdf0");
            return;
        }
        JSONObject finalJson = itemJsonData.get(index);
        if (finalJson == null) {
            finalJson = new JSONObject();
            itemJsonData.put(index, finalJson);
        }

        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                finalJson.put(key, json.opt(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Items with a type key share the key's hash; others are keyed by their tag.
     */
    public static int getItemKey(CustomItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, null, changeQuickRedirect, true, "819e13a98d2af73cc229950faf2d0fb7", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{item}, null, changeQuickRedirect, true, "819e13a98d2af73cc229950faf2d0fb7");
        }
        return item.hasTypeKey ? item.typeKey.hashCode() : item.tag;
    }

    /**
     * Same rule as getItemKey, applied to a node's cache key.
     */
    private int getNodeKeyOrTag(ShadowNode node) {
        if (PatchProxy.isSupport(new Object[]{node}, this, changeQuickRedirect, false, "2c07e7e6cdba90c8a594b18f13698782", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{node}, this, changeQuickRedirect, false, "2c07e7e6cdba90c8a594b18f13698782");
        }
        String key = getCacheKeyOf(node);
        return !TextUtils.isEmpty(key) ? key.hashCode() : node.getReactTag();
    }

    private void setFlagEnabled(boolean enable) {
        flagEnabled = enable;
    }

    private boolean isFlagEnabled() {
        return flagEnabled;
    }

    private int getColumnCount() {
        return columnCount;
    }

    /**
     * True only when reuse wrappers are not kept and listener notification is enabled.
     */
    private boolean shouldNotifyListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d614bd8eb7f40990da5d29a6737e580", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d614bd8eb7f40990da5d29a6737e580");
        }
        return !keepReuseCache && notifyListener;
    }

    private boolean isUseSimpleLayout() {
        return useSimpleLayout;
    }

    /**
     * A deferred drop: the item tag, a copy of its view tags, and the cached flag from
     * removeItemViews stored as isRemoval.
     */
    public static final class PendingUpdate {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int tag;
        public Set<Integer> viewTags;
        public boolean isRemoval;

        public PendingUpdate(int tag, Set<Integer> viewTags, boolean isRemoval) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(tag), viewTags, Byte.valueOf(isRemoval ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c5bf5a41d6d87f6dffbc70542d01b103", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(tag), viewTags, Byte.valueOf(isRemoval ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c5bf5a41d6d87f6dffbc70542d01b103");
                return;
            }
            this.tag = tag;
            this.viewTags = viewTags;
            this.isRemoval = isRemoval;
        }
    }

    /**
     * offset is the content end to store in contentEnd, stickyHeight the scroll position passed to
     * updateStickyRange, index the anchor item and innerOffset the position inside it.
     */
    private static final class ScrollAnchor {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int offset;
        public int stickyHeight;
        public int index;
        public int innerOffset;

        public ScrollAnchor(int offset, int stickyHeight, int index, int innerOffset) {
            this.offset = offset;
            this.stickyHeight = stickyHeight;
            this.index = index;
            this.innerOffset = innerOffset;
        }
    }

    /**
     * Per-item state: the view tags collected under the item and whether it must be measured
     * again.
     */
    private static final class ItemRecord {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Set<Integer> viewTags = new HashSet<>();
        public boolean dirty = true;
        public int tag;

        public ItemRecord(int tag) {
            this.tag = tag;
        }
    }

    /**
     * lane is the lane the next multi-span item goes into; offset is the content bottom reached so
     * far.
     */
    static final class LayoutCursor {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int lane;
        public int offset;

        public LayoutCursor(int lane, int offset) {
            this.lane = lane;
            this.offset = offset;
        }
    }

    /**
     * Spacing around one item: margin comes from its grid, list or header, padding from its own
     * node; containerRect holds the scroll view's padding and is not included in any of the sums
     * below.
     */
    public static final class ItemInsets {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Expose
        public int rowGap;
        @Expose
        public int columnGap;
        public Rect containerRect;
        @Expose
        public Rect marginRect;
        @Expose
        public Rect paddingRect;
        public int indexInGroup;
        public int groupSize;

        private int getLeftInset() {
            int left = 0;
            if (marginRect != null) {
                left += marginRect.left;
            }
            if (paddingRect != null) {
                left += paddingRect.left;
            }
            return left;
        }

        private int getRightInset() {
            int right = 0;
            if (marginRect != null) {
                right += marginRect.right;
            }
            if (paddingRect != null) {
                right += paddingRect.right;
            }
            return right;
        }

        public final int getTopInset() {
            int top = 0;
            if (marginRect != null) {
                top += marginRect.top;
            }
            if (paddingRect != null) {
                top += paddingRect.top;
            }
            return top;
        }

        public final int getBottomInset() {
            int bottom = 0;
            if (marginRect != null) {
                bottom += marginRect.bottom;
            }
            if (paddingRect != null) {
                bottom += paddingRect.bottom;
            }
            return bottom;
        }

        public final int getVerticalInset() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0aaaa670d601c98778c0f95162c2334", 4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0aaaa670d601c98778c0f95162c2334");
            }
            return this.getTopInset() + this.getBottomInset();
        }

        public final Rect getRect() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a2d8b571ac67b8122980343629ea27b", 4611686018427387904L)) {
                return (Rect) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a2d8b571ac67b8122980343629ea27b");
            }
            int leftInset = 0;
            int topInset = 0;
            int rightInset = 0;
            int bottomInset = 0;

            if (marginRect != null) {
                leftInset += marginRect.left;
                topInset += marginRect.top;
                rightInset += marginRect.right;
                bottomInset += marginRect.bottom;
            }

            if (paddingRect != null) {
                leftInset += paddingRect.left;
                topInset += paddingRect.top;
                rightInset += paddingRect.right;
                bottomInset += paddingRect.bottom;
            }

            return new Rect(leftInset, topInset, rightInset, bottomInset);
        }

        /**
         * Counts padding only, leaving the margin out.
         */
        public final int getExtraVerticalInset() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01114bcd2c35ae30f5c9678d4c375e76", 4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01114bcd2c35ae30f5c9678d4c375e76");
            }
            if (this.paddingRect == null) {
                return 0;
            }
            return this.paddingRect.top + this.paddingRect.bottom;
        }

        public final int getHorizontalInset() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0562f407e0ccb70dcf18b48fbe181bde", 4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0562f407e0ccb70dcf18b48fbe181bde");
            }
            int leftInset = 0;
            int rightInset = 0;

            if (this.marginRect != null) {
                leftInset += this.marginRect.left;
                rightInset += this.marginRect.right;
            }

            if (this.paddingRect != null) {
                leftInset += this.paddingRect.left;
                rightInset += this.paddingRect.right;
            }

            return leftInset + rightInset;
        }
    }

    /**
     * One laid-out item: its size, lane, insets, reuse wrapper, held view operations and
     * pre-render state, carried from layout into applyItemsAndHeaders and the listener.
     */
    public static final class CustomItem implements Cloneable {
        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_HEADER = 1;
        public static final int TYPE_GRID = 2;
        public static final int TYPE_LIST = 3;
        public static final int TYPE_STICKY = 4;
        public static ChangeQuickRedirect changeQuickRedirect;
        public CustomPreRenderItem preRenderItem;
        public boolean gridItem;
        public int gridTag;
        @Expose
        public int width;
        @Expose
        public int height;
        public boolean measured;
        public boolean stickyHeader;
        public double stickyTopOffset;
        public String typeKey;
        public CustomNodeWrapper cachedReuseInfo;
        public CustomNodeWrapper reuseInfo;
        /**
         * Operations held until applyItemsAndHeaders finds the item's size unchanged; set to null
         * for every item once applied.
         */
        public List<UIViewOperationQueue.ViewOperation> pendingOperations;
        public Map<Integer, JSONObject> itemJsonMap;
        public Set<Integer> tagSet;
        public boolean hasOperations = false;
        public int spanCount = 1;
        @Expose
        public int columnIndex = 0;
        public boolean fullSpan = false;
        public boolean spanBoundary = false;
        /**
         * Grid cells that take their column insets from GridItemDecoration.
         */
        public boolean spanFilled = false;
        public boolean fixedSpan = false;
        @Expose
        public SpanLocation startLocation = SpanLocation.MIDDLE;
        @Expose
        public SpanLocation endLocation = SpanLocation.MIDDLE;
        /**
         * Lane the next item starts in, written by advanceCursor for multi-span items and read
         * back as a starting lane and as an index into lane arrays; it stays 0 for single-span
         * items.
         */
        public int spanLength = 0;
        public boolean reusable = false;
        public boolean hasTypeKey = false;
        public boolean newReuseInfo = false;
        public boolean visibleFlag = true;
        public int prefetchStart = -1;
        public int prefetchEnd = -1;
        public boolean preRendered = false;
        /** Set when a pre-rendered item has to be laid out again, so its pre-render task is queued anew. */
        public boolean preRenderRelayout;
        public boolean need_reset = false;
        /**
         * Reset to 0 when an item's pre-render is cleared in applyItemsAndHeaders and set to 4 by
         * recycleItem.
         */
        public int cachedOffset = 0;
        public int tag;
        @Expose
        public int index;
        @Expose
        public ItemInsets insets;

        /**
         * Each item gets fresh insets, so clampItemInsets edits only rects the item itself holds.
         */
        public CustomItem(int tag, int index) {
            this.tag = tag;
            this.index = index;
            this.insets = new ItemInsets();
        }

        @Override
        public final String toString() {
            return "CustomItem(" + hashCode() + "){" +
                    "tag=" + tag +
                    ", index=" + index +
                    '}';
        }
    }

    /**
     * startOffset is the content position of the first visible item less the first header value,
     * endOffset the total content height, and hasMore whether every item is applied and the top is
     * near the end.
     */
    public static final class ScrollRange {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int startOffset;
        public int endOffset;
        public boolean hasMore;
    }

    /**
     * Lets layoutStickyNodes walk the root children and a section's children with the same code.
     */
    public interface NodeProvider {
        ShadowNode getNodeAt(int index);
    }

    /**
     * Source-only marker without members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DataChangedType {
    }
}
