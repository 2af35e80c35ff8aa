/*
 * Loads a lazily rendered scroll list in batches bounded by height. Only enough items are laid out
 * to cover viewport height times preloadRatio, at least minPreloadSize, and more follow as the
 * user scrolls near the end or jumps to a scroll offset. dispatchBdcUpdates, dispatchScrollUpdates
 * and dispatchScrollTopUpdates lay out shadow nodes and build a new LazyItem list. postToUiManager
 * then hands that list to applyItemsUpdate, which diffs it against items by tag and reports
 * removed, inserted and updated indices to the callback. itemStates, pendingTags and loadedTags
 * decide which items are re-measured and whether their view operations run at once or wait for
 * that diff.
 */
package com.meituan.msc.mmpviews.lazyload;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.msc.jse.bridge.MSCReadableArray;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.list.msclist.data.ItemPositions;
import com.meituan.msc.performance.OnlineRenderTrace;
import com.meituan.msc.uimanager.MSCUIImplementation;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.NativeViewHierarchyManager;
import com.meituan.msc.uimanager.UIBlock;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.UIViewOperationQueue;
import com.meituan.msc.uimanager.util.RenderErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public final class LazyLoadController2 {
    // 预加载系数，会预加载screenHeight * preloadRatio的高度
    public float preloadRatio = 1.5f;
    // 触发加载更多的阈值系数
    public float loadMoreThreshold = 0.3f;
    // 最小的预加载高度
    public int minPreloadSize = DensityUtil2.dpToPx(50);
    // 已加载Item的总高度
    public int loadedHeight;
    // 是否已经初始化过BDC加载
    public boolean initialLoadDone;
    /**
     * Set when a refresher child is added at index 0; every later child index is then shifted down
     * by one before indexing lazyLoadItemTags.
     */
    public boolean hasRefresher = false;
    // 已经懒加载的Item的ReactTag
    public List<Integer> lazyLoadItemTags = new ArrayList();
    /**
     * Tags that have gone through dispatchLazyLoadItem at least once; a repeat layout of such a
     * tag keeps its operations on the LazyItem instead of running them immediately.
     */
    public Set<Integer> loadedTags = new HashSet();
    // 当前已加载到列表中的Item
    public List<LazyItem> items = new ArrayList();
    // 正在进行的滚动加载对应的Item数量，-1表示没有
    public int lastLoadedCount = -1;
    /**
     * Child count written on the UI manager side after each add, remove or clear; shouldLoadMore
     * only answers true once items holds this many entries.
     */
    public int lastListSize;

    /**
     * When true, removeChild also removes the item's shadow node and drops its native views.
     */
    public boolean recycleViews;
    public ReactContext reactContext;
    public MSCUIImplementation uiImplementation;
    public int parentTag;
    public LazyLoadAdapter callback;
    /**
     * Receives timing records from applyItemsUpdate and dispatchLazyLoadItem.
     */
    @NonNull
    public OnlineRenderTrace perfTracker;
    /**
     * Lets onScrollTop request more items even when the loaded height is below the preload
     * threshold, and lets dispatchScrollTopUpdates go on when curIndex is already at or past the
     * child count.
     */
    public boolean scrollTopFixEnabled;
    /**
     * Makes the final bdc block re-check the visible position through onScroll even while the
     * callback reports lazy load as enabled.
     */
    public boolean bdcBugFixEnabled;
    /**
     * Union of the subtree tags of every item laid out so far; markTagDirty ignores any tag
     * outside it.
     */
    public Set<Integer> pendingTags = new HashSet();
    /**
     * Keyed by item tag; addChild creates an entry alongside the tag, and removeChild and
     * clearItems remove both together, so every tag in lazyLoadItemTags has one.
     */
    public Map<Integer, LazyItemState> itemStates = new HashMap();

    /**
     * Per-item layout record: childTags is the item's subtree from its last layout, and dirty,
     * true on creation and after markTagDirty, makes traverseLazyItems re-measure the item instead
     * of reading its shadow node size.
     */
    private static final class LazyItemState {
        public int tag;
        public Set<Integer> childTags = new HashSet();
        public boolean dirty = true;
        public LazyItemState(int tag){
            this.tag = tag;
        }

    }

    /**
     * One entry of the list sent to the callback. offsetX is filled from the node's width, loaded
     * is true when the size came from an already laid-out node, and operations holds view
     * operations deferred until applyItemsUpdate dispatches them.
     */
    public static final class LazyItem {
        public int tag;
        public int index;
        public int height;
        public int offsetX;
        public boolean loaded;
        public List<UIViewOperationQueue.ViewOperation> operations;
        public boolean hasOperations = false;

        public LazyItem(int tag, int index) {
            this.tag = tag;
            this.index = index;
        }
    }

    /**
     * Static accessors let the package's Runnable classes read and change controller state; the
     * setters return the value they wrote.
     */
    public static int setLastListSize(LazyLoadController2 controller, int lastListSize) {
        controller.lastListSize = lastListSize;
        return lastListSize;
    }

    public static void runScrollTopUpdates(LazyLoadController2 controller, int scrollTop, int curIndex) {
        controller.dispatchScrollTopUpdates(scrollTop, curIndex);
    }

    public static void updateItems(LazyLoadController2 controller, List items, String source) {
        controller.applyItemsUpdate(items, source);
    }

    public static boolean isBdcBugFixEnabled(LazyLoadController2 controller) {
        return controller.bdcBugFixEnabled;
    }

    public static int setLastLoadedCount(LazyLoadController2 controller, int lastLoadedCount) {
        controller.lastLoadedCount = lastLoadedCount;
        return lastLoadedCount;
    }

    public static LazyLoadAdapter getLazyLoadCallback(LazyLoadController2 controller) {
        return controller.callback;
    }

    public static List getItems(LazyLoadController2 controller) {
        return controller.items;
    }

    public static void runScrollUpdates(LazyLoadController2 controller, int curIndex) {
        controller.dispatchScrollUpdates(curIndex);
    }

    public static ReactContext getReactContext(LazyLoadController2 controller) {
        return controller.reactContext;
    }

    public static MSCUIImplementation getUiImplementation(LazyLoadController2 controller) {
        return controller.uiImplementation;
    }

    /**
     * Throws when reactContext is null, after perfTracker is already stored; the two fix flags are
     * read here from the runtime delegate.
     */
    public LazyLoadController2(ReactContext reactContext, int parentTag, boolean recycleViews, @NonNull OnlineRenderTrace perfTracker) {
        this.perfTracker = perfTracker;
        if (reactContext == null) {
            throw new RuntimeException("reactContext can not be null");
        }
        this.bdcBugFixEnabled = reactContext.getRuntimeDelegate().enableLazyLoadBdcBugFix();
        this.scrollTopFixEnabled = reactContext.getRuntimeDelegate().enableLazyLoadScrollTopFix();
        this.recycleViews = recycleViews;
        this.reactContext = reactContext;
        this.uiImplementation = (MSCUIImplementation) reactContext.getUIImplementation();
        this.parentTag = parentTag;
    }

    private void setMinPreloadSize(int minPreloadSize) {
        this.minPreloadSize = minPreloadSize;
    }

    /**
     * Negative thresholds are reported and clamped to 0; with 0, onScroll's trigger margin falls
     * back to minPreloadSize.
     */
    private void setLoadMoreThreshold(double triggerLoadMoreThreshold) {
        if (triggerLoadMoreThreshold < 0) {
            triggerLoadMoreThreshold = 0;
            RenderErrorReporter.reportMessage(this.reactContext, "[LazyLoadScrollView] triggerLoadMoreThreshold < 0");
        }
        this.loadMoreThreshold = (float) triggerLoadMoreThreshold;
    }

    /**
     * Ratios below 1 go to the runtime delegate's exception handler and are replaced by 1, so
     * preloading covers at least one viewport height.
     */
    private void setPreloadRatio(double preloadContentSizeRatio) {
        if (preloadContentSizeRatio < 1) {
            reactContext.getRuntimeDelegate().handleException(new Exception("preloadContentSizeRatio 应该设置大于1的值，当前值" + preloadContentSizeRatio));
            preloadContentSizeRatio = 1;
        }
        this.preloadRatio = (float) preloadContentSizeRatio;
    }

    private void setCallback(LazyLoadAdapter callback) {
        this.callback = callback;
    }

    /**
     * Inserts a child tag into the lazy list at its position and creates a dirty state for it. A
     * missing shadow node throws, and so does a refresher at an index above 0.
     */
    public final void addChild(int viewId, int index, int child) {
        ShadowNode reactShadowNode = uiImplementation.findShadowNode(child);
        if (reactShadowNode == null) {
            throw new RuntimeException("reactShadowNode is null");
        } else if ("refresher".equals(reactShadowNode.getComponentName())) {
            if (index > 0) {
                throw new RuntimeException("refresher must be first and must be only");
            }
            hasRefresher = true;
            // A refresher is handed straight to manageChildren on viewId as a one-element array;
            // it never enters the lazy list or gets measured.
            JSONArray fakeArray = new JSONArray();
            fakeArray.put(child);
            uiImplementation.manageChildren(viewId, new MSCReadableArray(fakeArray));
        } else {
            // Example: with a refresher at 0, addChild at index 3 stores the tag at list position
            // 2.
            int actualIndex = hasRefresher ? index - 1 : index;
            lazyLoadItemTags.add(actualIndex, child);
            // Size captured now so the posted block writes the count as of this insert, not
            // whatever the list holds when it runs.
            int endIndexInner = lazyLoadItemTags.size();
            addItemState(child);
            postToUiManager(new Runnable() {
                @Override
                public void run() {
                    lastListSize = endIndexInner;
                }
            });
        }
    }

    /**
     * Index follows the same refresher shift as addChild; the removed tag's views are dropped only
     * when recycleViews is set, but its state is always removed.
     */
    public final void removeChild(final int index) {
        int tag = this.lazyLoadItemTags.remove(hasRefresher ? index - 1 : index);
        final int listSize = lazyLoadItemTags.size();
        if (recycleViews) {
            removeNativeViews(tag);
        }
        removeItemState(tag);
        postToUiManager(new Runnable() {
            @Override
            public void run() {
                lastListSize = listSize;
            }
        });
    }

    /**
     * Drops native views for every child regardless of recycleViews, then posts an empty update so
     * applyItemsUpdate reports each old item index as removed.
     */
    public final void clearItems() {
        for (int tag : lazyLoadItemTags) {
            removeNativeViews(tag);
        }
        itemStates.clear();
        lazyLoadItemTags.clear();
        postToUiManager(new Runnable() {
            @Override
            public void run() {
                lastListSize = 0;
                applyItemsUpdate(new ArrayList<LazyItem>(), "clear");
            }
        });
    }

    /**
     * Does nothing when the item's shadow node is already gone.
     */
    private void removeNativeViews(final int tag) {
        final ShadowNode shadowNode = uiImplementation.findShadowNode(tag);
        if (shadowNode == null) {
            return;
        }
        // Collected before removeShadowNode so the set describes the subtree as it stood; it
        // includes the item tag itself.
        final Set<Integer> childTags = collectChildTags(tag);
        uiImplementation.removeShadowNode(shadowNode);
        // View dropping is queued as a UIBlock, and tags with no registered view are skipped.
        uiImplementation.operationQueue.enqueueUIBlock(new UIBlock() {
            @Override
            public void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
                View itemView = nativeViewHierarchyManager.getView(tag);
                if (itemView != null) {
                    nativeViewHierarchyManager.dropView(itemView);
                }
                for (Integer child : childTags) {
                    View childView = nativeViewHierarchyManager.getView(child);
                    if (childView != null) {
                        nativeViewHierarchyManager.dropView(childView);
                    }
                }
            }
        });
    }

    /**
     * Fills the list for the current viewport and requires a parent shadow node of positive
     * height; a zero or negative height is reported only when isExtended is set.
     */
    public final void dispatchBdcUpdates(boolean isExtended) {
        ShadowNode shadowNode = uiImplementation.findShadowNode(parentTag);
        if (shadowNode == null) {
            return;
        }
        int viewHeight = (int) shadowNode.getHeight();
        if (viewHeight <= 0) {
            if (isExtended) {
                RenderErrorReporter.reportMessage(reactContext, "[LazyLoadScrollView] dispatchLazyLoadViewUpdatesWhenBdc scrollViewHeight <= 0.");
            }
            return;
        }
        // Example: viewHeight 800 and preloadRatio 1.5 give 1200, unless minPreloadSize is larger.
        int preloadThreshold = (int) Math.max(minPreloadSize, viewHeight * preloadRatio);
        int loadedItemIndex = 0;
        // A later pass never aims lower than what earlier passes already loaded.
        int currentLoadedHeight = Math.max(preloadThreshold, loadedHeight);
        final List<LazyItem> layoutItems = new ArrayList();
        // The first pass fills one viewport and keeps layout snapshots so their operations execute
        // at once; initialLoadDone is only set once that screen is actually covered.
        if (!initialLoadDone) {
            int prevLoadedHeight = traverseLazyItems(loadedItemIndex, viewHeight, layoutItems, true, "bdc");
            if (prevLoadedHeight >= viewHeight) {
                initialLoadDone = true;
            }
            // Index of the last item laid out, or 0 if none were.
            loadedItemIndex = layoutItems.size() > 0 ? layoutItems.get(layoutItems.size() - 1).index : 0;
            // When more children remain, a copy of the first screen is posted right away, because
            // layoutItems keeps growing, and the rest up to currentLoadedHeight is computed next.
            // Example: a first screen of 850 against a target of 1200 leaves 350 to fill; if the
            // first screen already reaches 1200, the remaining target is not positive, and
            // traverseLazyItems reports it and adds 0.
            if (loadedItemIndex < lazyLoadItemTags.size() - 1) {
                final ArrayList<LazyItem> snapshot = new ArrayList(layoutItems);
                postToUiManager(new Runnable() {
                    @Override
                    public void run() {
                        applyItemsUpdate(snapshot, "bdc");
                        lastLoadedCount = -1;
                    }
                });
                prevLoadedHeight += traverseLazyItems(loadedItemIndex + 1, currentLoadedHeight - prevLoadedHeight, layoutItems, false, "bdc");
            }
            loadedHeight = prevLoadedHeight;
        } else {
            // Later passes re-walk from index 0: clean items reuse their shadow node size and only
            // dirty ones are re-measured.
            loadedHeight = traverseLazyItems(loadedItemIndex, currentLoadedHeight, layoutItems, false, "bdc");
        }
        postToUiManager(new Runnable() {
            @Override
            public void run() {
                // Requires callback to be set by the time this block runs.
                applyItemsUpdate(layoutItems, "bdc");
                lastLoadedCount = -1;
                // 按当前可见位置检查是否需要继续加载
                if (bdcBugFixEnabled || !callback.isLazyLoadEnabled()) {
                    onScroll(callback.getListVisibilityData());
                }
            }
        });
    }

    /**
     * Handles a jump to scrollTop using the native parent view's height. If the loaded items
     * already reach past scrollTop plus the preload area, the callback gets the item holding
     * scrollTop and the offset into it. Otherwise more items are requested on the native modules
     * queue thread, but only when scrollTopFixEnabled is set or the loaded height already covers
     * the preload threshold.
     */
    public final void onScrollTop(final int scrollTop) {
        View parentView = reactContext.getUIImplementation().getViewByTag(parentTag);
        if (parentView == null) {
            RenderErrorReporter.reportMessage(reactContext, "[LazyLoadScrollView] dispatchLazyLoadViewUpdatesWhenScrollTop parentView is null.");
            return;
        }
        int viewHeight = parentView.getHeight();
        int preloadThreshold = (int) Math.max(minPreloadSize, viewHeight * preloadRatio);
        int index = -1;
        int offset = -1;
        boolean found = false;
        int currentLoadedHeight = 0;
        // 查找scrollTop所在的Item及偏移，已加载内容覆盖预加载区域时直接回调
        for (int i = 0; i < items.size(); i++) {
            LazyLoadController2.LazyItem item = items.get(i);
            currentLoadedHeight += item.height;
            if (currentLoadedHeight > scrollTop + preloadThreshold) {
                found = true;
                break;
            }
            if (currentLoadedHeight > scrollTop && offset < 0) {
                // Example: with item heights of 400 and scrollTop 900, this is reached at i = 2
                // with offset 900 - 800 = 100; with a threshold of 1200 the loop then ends as
                // found once the total passes 2100, at i = 5.
                offset = scrollTop - (currentLoadedHeight - item.height);
                index = i;
            }
        }
        if (found) {
            if (callback != null) {
                callback.onItemRangeChanged(scrollTop, index, offset);
            }
            return;
        }
        if (scrollTopFixEnabled || currentLoadedHeight >= preloadThreshold) {
            // Every item already in items is treated as loaded, and loading resumes from this
            // index.
            final int fEndIndex = items.size();
            reactContext.runOnNativeModulesQueueThread(new Runnable() {
                @Override
                public void run() {
                    dispatchScrollTopUpdates(scrollTop, fEndIndex);
                }
            });
        }
    }

    private void dispatchScrollTopUpdates(int scrollTop, int curIndex) {
        ShadowNode parentShadowNode = uiImplementation.findShadowNode(parentTag);
        if (parentShadowNode == null) {
            RenderErrorReporter.reportMessage(reactContext, "[LazyLoadScrollView] dispatchLazyLoadViewUpdatesWhenScrollTopInner parentShadowNode is null.");
            return;
        }
        int viewHeight = (int) parentShadowNode.getHeight();
        int preloadThreshold = (int) Math.max(minPreloadSize, viewHeight * preloadRatio);
        // 需要加载的高度至少覆盖scrollTop之后的预加载区域
        int targetLoadedHeight = Math.max(preloadThreshold, scrollTop + preloadThreshold - loadedHeight);
        // Example: threshold 1200, scrollTop 3000 and loadedHeight 2000 give targetLoadedHeight
        // max(1200, 2200) = 2200 of new height past curIndex.
        int endIndex = curIndex;

        // Without the scroll-top fix, a curIndex with no children left to load is reported and
        // dropped; with it, the pass still rebuilds the list and posts it.
        if (!scrollTopFixEnabled && endIndex >= lazyLoadItemTags.size()) {
            RenderErrorReporter.reportMessage(reactContext, "[LazyLoadScrollView] dispatchLazyLoadViewUpdatesWhenScrollTopInner curIndex >= lazyLoadItemTagList.size().");
            return;
        }

        final List<LazyItem> layoutItems = new ArrayList();
        int prevLoadedHeight = 0;
        // curIndex之前的Item已加载，直接读取其尺寸
        for (int i = 0; i < endIndex; i = i + 1) {
            // Assumes each earlier tag still has a shadow node; its size is read, not re-measured.
            int tag = lazyLoadItemTags.get(i);
            LazyItem lazyLoadItem = new LazyItem(tag, i);
            ShadowNode shadowNode = uiImplementation.findShadowNode(lazyLoadItem.tag);
            lazyLoadItem.offsetX = (int) shadowNode.getWidth();
            lazyLoadItem.height = (int)shadowNode.getHeight();
            lazyLoadItem.loaded = true;
            layoutItems.add(lazyLoadItem);
            prevLoadedHeight += lazyLoadItem.height;
        }

        // traverseLazyItems returns only the height added from endIndex on, so the prefix height
        // is added back to give the list total kept in loadedHeight.
        int currentLoadedHeight = prevLoadedHeight + traverseLazyItems(endIndex, targetLoadedHeight, layoutItems, false, "scrollTop");
        loadedHeight = currentLoadedHeight;

        // ScrollTopRunnable applies the list and then reports the item at scrollTop.
        postToUiManager(new ScrollTopRunnable(this, layoutItems, scrollTop));
    }

    /**
     * Requests the next batch when the viewport bottom comes within the load-more margin of the
     * end of the loaded content. Null positions are ignored. Nothing is requested while a load for
     * the same item count is pending or while the loaded height is below the preload threshold.
     */
    public final void onScroll(final ItemPositions itemPositions) {
        if (itemPositions == null) {
            return;
        }
        View parentView = reactContext.getUIImplementation().getViewByTag(parentTag);
        if (parentView == null) {
            RenderErrorReporter.reportMessage(reactContext, "[LazyLoadScrollView] dispatchLazyLoadViewUpdatesWhenScroll parentView is null.");
            return;
        }
        int curIndex = items.size();
        // lastLoadedCount equals the current count while a scroll load for it is in flight; the
        // posted ScrollRunnable resets it to -1.
        if (curIndex == lastLoadedCount) return;
        int viewHeight = parentView.getHeight();
        int visibleOffset = getItemOffset(itemPositions);
        int totalHeight = 0;
        for (int i = 0; i < items.size(); i++) {
            totalHeight += items.get(i).height;
        }
        int preloadThreshold = (int) Math.max(minPreloadSize, viewHeight * preloadRatio);
        if (totalHeight < preloadThreshold) {
            return;
        }
        // Example: a total of 3000 with loadMoreThreshold 0.3 gives a margin of 900, so a viewport
        // bottom past 2100 triggers loading.
        if (visibleOffset + viewHeight > totalHeight - (int) Math.max(minPreloadSize, totalHeight * loadMoreThreshold)) {
            // Set before posting so further scroll events at this count do not queue duplicate
            // loads.
            lastLoadedCount = curIndex;
            final int fCurIndex = curIndex;
            reactContext.runOnNativeModulesQueueThread(new Runnable() {
                @Override
                public void run() {
                    dispatchScrollUpdates(fCurIndex);
                }
            });
        }
    }

    /**
     * Rebuilds the first curIndex items from their shadow node sizes, appends up to one preload
     * threshold of new height and posts the whole list through ScrollRunnable. Does nothing once
     * curIndex reaches the child count.
     */
    private void dispatchScrollUpdates(int curIndex) {
        ShadowNode parentShadowNode = uiImplementation.findShadowNode(parentTag);
        if (parentShadowNode == null) {
            RenderErrorReporter.reportMessage(reactContext, "[LazyLoadScrollView] dispatchLazyLoadViewUpdatesWhenScrollInner parentShadowNode is null.");
            return;
        }
        int viewHeight = (int) parentShadowNode.getHeight();
        if (curIndex >= lazyLoadItemTags.size()) {
            return;
        }
        int preloadThreshold = (int) Math.max(minPreloadSize, viewHeight * preloadRatio);
        final List<LazyItem> layoutItems = new ArrayList();
        int prevLoadedHeight = 0;
        // curIndex之前的Item已加载，直接读取其尺寸
        for (int i = 0; i < curIndex; i = i + 1) {
            int tag = lazyLoadItemTags.get(i);
            LazyItem lazyLoadItem = new LazyItem(tag, i);
            ShadowNode shadowNode = this.uiImplementation.findShadowNode(lazyLoadItem.tag);
            lazyLoadItem.offsetX = (int) shadowNode.getWidth();
            lazyLoadItem.height = (int)shadowNode.getHeight();
            lazyLoadItem.loaded = true;
            layoutItems.add(lazyLoadItem);
            prevLoadedHeight += lazyLoadItem.height;
        }

        int currentLoadedHeight = prevLoadedHeight + traverseLazyItems(curIndex, preloadThreshold, layoutItems, false, "scroll");
        // loadedHeight covers the prefix plus the new batch, so a later bdc pass keeps at least
        // this much.
        loadedHeight = currentLoadedHeight;
        postToUiManager(new ScrollRunnable(this, layoutItems));
    }

    /**
     * Walks children from baseIndex, appending a LazyItem for each, until the added height reaches
     * targetLoadedHeight, and returns only that added height. The check comes before each item, so
     * the last one can overshoot: a target of 1200 with items 500 high takes three items and
     * returns 1500. A target of zero or less is reported and returns 0 with nothing appended.
     */
    private int traverseLazyItems(int baseIndex, int targetLoadedHeight, List<LazyItem> layoutItems, boolean keepLayoutSnapshot, String source) {
        if (targetLoadedHeight <= 0) {
            RenderErrorReporter.reportMessage(reactContext, "[LazyLoadScrollView] traverseCalculationLazyLoadItem threshold <= 0.", source);
            return 0;
        }
        int loadedHeight = 0;
        // The parent width caps every item measured in this pass; the parent shadow node must
        // exist.
        int viewWidth = (int) this.uiImplementation.findShadowNode(parentTag).getWidth();
        for (int i = baseIndex; i < lazyLoadItemTags.size(); i = i + 1) {
            int tag = lazyLoadItemTags.get(i);
            if (loadedHeight >= targetLoadedHeight) break;
            // Present for every listed tag, since addChild creates it alongside the tag.
            LazyItemState itemState = itemStates.get(tag);
            LazyLoadController2.LazyItem lazyItem = new LazyLoadController2.LazyItem(tag, i);
            if (itemState.dirty) {
                // If the item's shadow node is missing, dispatchLazyLoadItem leaves the height at
                // 0 and the item is still appended.
                dispatchLazyLoadItem(i, lazyItem, viewWidth, source, keepLayoutSnapshot);
            } else {
                ShadowNode shadowNode = this.uiImplementation.findShadowNode(tag);
                lazyItem.offsetX = (int) shadowNode.getWidth();
                lazyItem.height = (int)shadowNode.getHeight();
                lazyItem.loaded = true;
            }
            loadedHeight += lazyItem.height;
            layoutItems.add(lazyItem);
        }
        return loadedHeight;
    }

    /**
     * Replaces items with the new list and reports a diff by tag: removed indices refer to the old
     * list, inserted and updated ones to the new list. Example: old tags 10, 11, 12 and new items
     * 10 (loaded), 11 (not loaded, with operations) and 13 give updated [1], inserted [2] and
     * removed [2]. Requires callback to be set.
     */
    private void applyItemsUpdate(final List<LazyLoadController2.LazyItem> itemss, String source) {
        long start = System.nanoTime();
        List<Integer> removedIndex = new ArrayList();
        List<Integer> updatedIndex = new ArrayList();
        List<Integer> insertedIndex = new ArrayList();

        List<Integer> oldTags = new ArrayList();
        for (LazyItem item : this.items) {
            oldTags.add(item.tag);
        }
        for (int i = 0; i < itemss.size(); i++) {
            int newIndex = i;
            LazyItem newItem = itemss.get(i);
            if (newItem.operations != null && newItem.operations.size() > 0) {
                // Operations that dispatchLazyLoadItem deferred for already loaded tags run here,
                // just before the change is reported.
                reactContext.getUIImplementation().operationQueue.dispatchOperations(newItem.operations);
            }
            // A tag already shown but re-measured (loaded false) is reported as updated only if
            // its layout produced operations; either way it is then marked loaded.
            if (!oldTags.contains(newItem.tag)) {
                insertedIndex.add(newIndex);
            } else if (!newItem.loaded){
                if (newItem.hasOperations) {
                    updatedIndex.add(newIndex);
                }
                newItem.loaded = true;
            }
            // The Integer cast selects List.remove(Object), so the tag value is removed rather
            // than an index; tags left afterwards were dropped from the list.
            oldTags.remove((Integer) newItem.tag);
        }
        for (int i = 0; i < items.size(); i++) {
            int index = i;
            LazyLoadController2.LazyItem newItem = items.get(i);
            if (oldTags.contains(newItem.tag)) {
                removedIndex .add(index);
            }
        }
        this.items = itemss;
        callback.onItemsChanged(removedIndex, insertedIndex, updatedIndex);
        perfTracker.recordUpdate(-1, 7, start);
    }

    /**
     * Measures and lays out one item's shadow subtree, fills its width, height and hasOperations,
     * and refreshes its state. The batched operations are posted to ExecuteOperationsRunnable on a
     * tag's first layout or when saveLayoutSnapshot is set; otherwise they stay on the item for
     * applyItemsUpdate. A missing root shadow node is reported and leaves the item unmeasured and
     * its state dirty.
     */
    private void dispatchLazyLoadItem(int index, LazyItem lazyLoadItem, int viewWidth, String source, boolean saveLayoutSnapshot) {
        long start = System.nanoTime();
        ShadowNode rootShadowNode = this.uiImplementation.findShadowNode(lazyLoadItem.tag);
        if (rootShadowNode == null) {
            RenderErrorReporter.reportMessage(reactContext, "[LazyLoadScrollView] dispatchLazyLoadItem rootShadowNode is null.");
            return;
        }
        // 以父容器宽度为上限测量该Item
        rootShadowNode.setNeedsLayout(true);
        // Width is capped at the parent's width and height is unbounded, so the item takes its
        // natural height.
        rootShadowNode.measure(View.MeasureSpec.makeMeasureSpec(viewWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // While batching, the operations produced by applyLayoutUpdates are collected by
        // flushIsBatching instead of being dispatched.
        this.uiImplementation.operationQueue.setIsBatching(true);
        this.uiImplementation.applyLayoutUpdates(lazyLoadItem.tag, -1, null);
        List<UIViewOperationQueue.ViewOperation> operations = this.uiImplementation.operationQueue.flushIsBatching();
        lazyLoadItem.offsetX = (int) rootShadowNode.getWidth();
        lazyLoadItem.height = (int)rootShadowNode.getHeight();
        lazyLoadItem.hasOperations = operations != null && operations.size() > 0;
        // Marks the item clean and records its subtree tags, which also join pendingTags for
        // markTagDirty.
        refreshItemState(lazyLoadItem.tag);
        Set<Integer> childrenTags = itemStates.get(lazyLoadItem.tag).childTags;
        if (saveLayoutSnapshot || !loadedTags.contains(lazyLoadItem.tag)) {
            postToUiManager(new ExecuteOperationsRunnable(this, operations, saveLayoutSnapshot, childrenTags));
        } else {
            lazyLoadItem.operations = operations;
        }
        loadedTags.add(lazyLoadItem.tag);
        perfTracker.recordRender(-1, 8, start);
    }

    /**
     * Wraps a task in a UIBlock on the UI manager module; in this class, changes to items and
     * writes to lastListSize are made through here.
     */
    private void postToUiManager(final Runnable task) {
        reactContext.getUIManagerModule().addUIBlock(new UIBlock() {
            @Override
            public void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
                task.run();
            }
        });
    }

    /**
     * Answers only once every child is in items, that is, when the count matches lastListSize; it
     * is then true when scrollOffset is within threshold of the bottom. Example: a total height of
     * 3000, visibleHeight 800 and threshold 100 need a scrollOffset of at least 2100.
     */
    public final boolean shouldLoadMore(int threshold, int scrollOffset, int visibleHeight) {
        if (this.items.size() == lastListSize) {
            int viewHeight = 0;
            for (int i = 0; i < items.size(); i++) {
                viewHeight += items.get(i).height;
            }
            return scrollOffset >=  viewHeight - visibleHeight - threshold;
        }
        return false;
    }

    private int getItemCount() {
        return this.items.size();
    }

    /**
     * Sums the heights of the items before firstVisible and subtracts firstHeader. Example: three
     * items 400 high above it and firstHeader 150 give 1050. firstVisible must not exceed
     * items.size().
     */
    public final int getItemOffset(ItemPositions positions) {
        int offset = 0;
        for (int i = 0; i < positions.firstVisible; i++) {
            offset += items.get(i).height;
        }
        return offset - positions.firstHeader;
    }

    /**
     * Sums the heights from firstVisible up to endIndex, skipping indices outside items, then adds
     * extraOffset and firstHeader.
     */
    public final int getOffsetAt(ItemPositions positions, int endIndex, int extraOffset) {
        int offset = 0;
        for (int i = positions.firstVisible; i < endIndex; i++) {
            if (i >= 0 && i < this.items.size()) {
                offset += items.get(i).height;
            }
        }
        offset += extraOffset + positions.firstHeader;
        return offset;
    }

    public final LazyItem getItem(int index) {
        return items.get(index);
    }

    private int getItemTag(int index) {
        return items.get(index).tag;
    }

    private void addItemState(int tag) {
        LazyItemState state = new LazyItemState(tag);
        itemStates.put(state.tag, state);
    }

    private void removeItemState(int tag) {
        itemStates.remove(tag);
    }

    /**
     * Marks dirty the first item state whose subtree contains tag, so the next traversal
     * re-measures that item. Returns false for tags outside pendingTags or found in no current
     * item subtree.
     */
    public final boolean markTagDirty(int tag) {
        if (!pendingTags.contains(tag)) {
            return false;
        }
        for (LazyItemState item : itemStates.values()) {
            if (item.childTags.contains(tag)) {
                item.dirty = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Requires an existing state for tag.
     */
    private void refreshItemState(int tag) {
        LazyItemState state = itemStates.get(tag);
        state.childTags = collectChildTags(tag);
        state.dirty = false;
        pendingTags.addAll(state.childTags);
    }

    /**
     * Returns an empty list for an unknown item; otherwise the queue's operations for the item's
     * recorded subtree tags.
     */
    public final List<UIViewOperationQueue.ViewOperation> getPendingOperations(int tag) {
        LazyItemState state = itemStates.get(tag);
        if (state == null) {
            return new ArrayList();
        }
        List<UIViewOperationQueue.ViewOperation> viewOperations = uiImplementation.operationQueue.findOperations(state.childTags);
        return viewOperations;
    }

    /**
     * Returns the tag and all its descendants, or an empty set if its shadow node is missing.
     */
    private Set<Integer> collectChildTags(int tag) {
        Set<Integer> tagSet = new HashSet();
        ShadowNode shadowNode = reactContext.getUIImplementation().findShadowNode(tag);
        if (shadowNode == null) {
            return tagSet;
        }
        collectTagsRecursively(shadowNode, tagSet);
        return tagSet;
    }

    private void collectTagsRecursively(ShadowNode shadowNode, Set<Integer> tagSet) {
        if (shadowNode == null) {
            return;
        }
        tagSet.add(shadowNode.getReactTag());
        for (int i = 0; i < shadowNode.getChildCount(); i++) {
            collectTagsRecursively(shadowNode.getChildAt(i), tagSet);
        }
    }

    /**
     * Checks that the values span no more than the list length. min and max start at the first
     * element, later zeros are ignored, and max - min must then be at most size - 1. Example: 3,
     * 4, 5 gives 2 ≤ 2, true; 3, 7 gives 4 > 1, false. An empty list throws on get(0).
     */
    public final boolean isContiguousRange(List<Integer> listVisibilityData) {
        int min = listVisibilityData.get(0);
        int max = listVisibilityData.get(0);
        for (int i = 1; i < listVisibilityData.size(); i++) {
            if (listVisibilityData.get(i) < min && listVisibilityData.get(i) != 0) {
                min = listVisibilityData.get(i);
            }
            if (listVisibilityData.get(i) > max && listVisibilityData.get(i) != 0) {
                max = listVisibilityData.get(i);
            }
        }
        int range = max - min;
        return range <= listVisibilityData.size() - 1;
    }
}
