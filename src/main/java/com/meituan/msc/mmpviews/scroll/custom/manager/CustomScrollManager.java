/*
 * Tracks which scroll views show their content through a custom scroll controller, and keeps each
 * controller's item tags in step with the shadow tree. registerScrollView creates one controller
 * per qualifying scroll view tag. setScrollChildren and spliceChildren then maintain that
 * controller's rootTags, and updateVisibility and notifyItemsChanged pass dirty marks to whichever
 * controller accepts a tag. refreshAllControllers rebuilds each controller: it flattens rootTags
 * into item tags, expanding grid, list and sticky-section nodes, and diffs the result against the
 * current itemTags before dispatching updates. The methods that change state do nothing, or return
 * false, while the runtime delegate's enableCustomList is off.
 */
package com.meituan.msc.mmpviews.scroll.custom.manager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.jse.bridge.MSCReadableArray;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.jse.bridge.ReadableMap;
import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.mmpviews.scroll.MPScrollShadowNode;
import com.meituan.msc.mmpviews.scroll.custom.MSCScrollGridShadowNode;
import com.meituan.msc.mmpviews.scroll.custom.MSCScrollListShadowNode;
import com.meituan.msc.mmpviews.scroll.custom.MSCVirtualShadowNode;
import com.meituan.msc.mmpviews.scroll.sticky.StickyHeaderHandler;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.performance.OnlineRenderTrace;
import com.meituan.msc.uimanager.NativeViewHierarchyManager;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.ShadowNodeProcessor;
import com.meituan.msc.uimanager.UniffiCleaner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

/**
 * 自定义滚动总管家
 */

public final class CustomScrollManager {
    /**
     * When set, each method that checks it first asks PatchProxy whether to dispatch the call
     * there. If so, it returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Registers this class with Paladin when the class is loaded.
        Paladin.record(7322117856482046075L);
    }

    /**
     * Keyed by scroll view tag. Loops use valueAt, which visits controllers in ascending tag
     * order, so "first match" in the scans below means the lowest tag.
     */
    public SparseArray<MSCCustomScrollController> controllers;
    /**
     * Only the presence of a key matters. Values are always stored as true, and isCustomScrollView
     * checks indexOfKey, not the value.
     */
    public SparseBooleanArray customScrollFlags;
    public NativeViewHierarchyManager viewHierarchyManager;
    public ReactContext reactContext;
    /**
     * Filled by registerScrollView independently of customScrollFlags, so a tag can be lazy
     * without having a controller. This class only adds to it.
     */
    public Set<Integer> lazyScrollIds = new HashSet<>();
    @NonNull
    public OnlineRenderTrace performanceMonitor;

    /**
     * The view hierarchy manager is not built here. getViewHierarchyManager creates it on first
     * use.
     */
    public CustomScrollManager(ReactContext reactContext, OnlineRenderTrace performanceMonitor) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{reactContext, performanceMonitor}, this, changeQuickRedirect, false, "625b817f59ca49222e104c5ff87f5ebb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{reactContext, performanceMonitor}, this, changeQuickRedirect, false, "625b817f59ca49222e104c5ff87f5ebb");
            return;
        }
        this.reactContext = reactContext;
        this.customScrollFlags = new SparseBooleanArray();
        this.controllers = new SparseArray<>();
        this.performanceMonitor = performanceMonitor;
    }

    /**
     * 获取NativeViewHierarchyManager，首次调用时创建
     */
    public final NativeViewHierarchyManager getViewHierarchyManager() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "332bbd9c9ef543a83afa66f475b71c6b", 4611686018427387904L)) {
            return (NativeViewHierarchyManager) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "332bbd9c9ef543a83afa66f475b71c6b");
        }
        // The lazy initialization below is unsynchronized, so access is confined to the UI thread.
        UiThreadUtil.assertOnUiThread();
        if (viewHierarchyManager == null) {
            viewHierarchyManager = new NativeViewHierarchyManager(reactContext.getUIImplementation().viewManagers, performanceMonitor);
        }
        return viewHierarchyManager;
    }

    /**
     * 注册一个scrollView，建立自定义滚动controller
     */
    public final void registerScrollView(int tag, String className, ReadableMap properties) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Integer.valueOf(tag), className, properties}, this, changeQuickRedirect, false, "c9a8b92c2bca6461d5fcf815fa7f8ef5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(tag), className, properties}, this, changeQuickRedirect, false, "c9a8b92c2bca6461d5fcf815fa7f8ef5");
            return;
        }
        // With the feature off, the tag is recorded neither as lazy nor as custom, and later
        // lookups treat it as an ordinary scroll view.
        if (!this.isFeatureEnabled()) {
            return;
        }
        // The lazy check runs independently of the custom check, so one registration may land in
        // both structures.
        if (isLazyScrollProp(properties)) {
            lazyScrollIds.add(tag);
        }
        if (isCustomScrollProps(className, properties)) {
            customScrollFlags.put(tag, true);
            // Sticky support is passed to the constructor from the cached isStickyEnabled result,
            // so every controller of this manager gets the same value.
            controllers.put(tag,
                    new MSCCustomScrollController(reactContext, tag, this.isStickyEnabled(), performanceMonitor));
        }
    }

    public boolean enabled = true;
    public volatile boolean ready = false;
    /**
     * These nullable caches mean "not computed yet" while null. Each is filled on first use and
     * kept for the manager's lifetime.
     */
    public Boolean stickyCache = null;
    public Boolean customEnabled = null;
    public Boolean lazyListEnabled = null;

    private boolean isStickyEnabled() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "530f0cdb7cae64c1e2c6786892191dd4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "530f0cdb7cae64c1e2c6786892191dd4");
        }
        if (stickyCache == null) {
            // Computed once. Later calls return the cached value even if the context changes.
            stickyCache = StickyHeaderHandler.isSupportedContext(reactContext);
        }
        return stickyCache;
    }

    private boolean isCustomEnabled() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0168f7c3bd12799ea3fa809694140a7a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0168f7c3bd12799ea3fa809694140a7a");
        }
        // Sticky support is a prerequisite. Because stickyCache is cached, a false result keeps
        // this method false for good, and the gates below are then never consulted.
        if (!isStickyEnabled()) {
            return false;
        }
        if (customEnabled == null) {
            // Both gates must pass. The combined result is cached, so each gate is queried at most
            // once per manager.
            customEnabled = MSCRenderPageConfig.isPageFeatureEnabled(reactContext, false, CustomEnabledGate.getInstance())
                    && MSCRenderPageConfig.isPageFeatureEnabled(reactContext, false, CustomEnabledExtraGate.getInstance());
        }
        return customEnabled;
    }

    private boolean isLazyListEnabled() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af4456d99e60e8c7d5448d87f8bc7a48", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af4456d99e60e8c7d5448d87f8bc7a48");
        }
        if (lazyListEnabled == null) {
            lazyListEnabled = MSCRenderPageConfig.isPageFeatureEnabled(reactContext, false, LazyListEnabledGate.getInstance());
        }
        return lazyListEnabled;
    }

    public boolean hasPending = false;

    public boolean attached = false;

    /**
     * 将controller绑定到对应的scrollView节点上
     */
    private void attachController(int scrollTag) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Integer.valueOf(scrollTag)}, this, changeQuickRedirect, false, "6a0c23e6e5953ade17dd54243b369fee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(scrollTag)}, this, changeQuickRedirect, false, "6a0c23e6e5953ade17dd54243b369fee");
            return;
        }
        // Nothing happens for a tag without a controller, or when the resolved node is not an
        // MPScrollShadowNode.
        MSCCustomScrollController controller = getController(scrollTag);
        if (controller == null) {
            return;
        }
        ShadowNode renderNode = reactContext.getUIImplementation().resolveShadowNode(scrollTag);
        if (renderNode instanceof MPScrollShadowNode) {
            ((MPScrollShadowNode) renderNode).customController = controller;
        }
    }

    public final boolean setScrollChildren(int tag, ReadableArray nodeList) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Integer.valueOf(tag), nodeList}, this, changeQuickRedirect, false, "2b1e6970eafe4f86b9b8676239c217fc", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(tag), nodeList}, this, changeQuickRedirect, false, "2b1e6970eafe4f86b9b8676239c217fc");
        }
        if (!this.isFeatureEnabled()) {
            return false;
        }
        // Non-custom scroll views return false without touching anything.
        if (isCustomScrollView(tag)) {
            MSCCustomScrollController controller = getController(tag);
            for (int i = 0; i < nodeList.size(); i++) {
                int childTag = nodeList.getInt(i);
                // Only the first child is checked for a refresher.
                if (i == 0) {
                    ShadowNode childNode = reactContext.getUIImplementation().resolveShadowNode(childTag);
                    // A leading refresher becomes the scroll view's only real child through
                    // setChildren. It is still appended to rootTags below, and collectViewTags
                    // later skips it.
                    if (childNode != null && "refresher".equals(childNode.getNodeType())) {
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(childTag);
                        reactContext.getUIImplementation()
                                .setChildren(tag, new MSCReadableArray(jsonArray));
                    }
                }
                // Appended in nodeList order, so rootTags mirrors the order the children were
                // given in.
                controller.rootTags.add(childTag);
            }
            return true;
        }
        return false;
    }

    public final boolean spliceChildren(int tag, @Nullable ReadableArray childList,
                                        @Nullable ReadableArray deletedTags,
                                        @Nullable ReadableArray addedTags,
                                        @Nullable ReadableArray addedIndices,
                                        @Nullable ReadableArray avoidMountingTags) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Integer.valueOf(tag), childList, deletedTags, addedTags, addedIndices, avoidMountingTags}, this, changeQuickRedirect, false, "5097778fbec6d09a2c3ca6002f44b661", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(tag), childList, deletedTags, addedTags, addedIndices, avoidMountingTags}, this, changeQuickRedirect, false, "5097778fbec6d09a2c3ca6002f44b661");
        }
        if (!this.isFeatureEnabled()) {
            return false;
        }
        if (isCustomScrollView(tag)) {
            MSCCustomScrollController controller = getController(tag);
            // Removals run before insertions, so addedIndices are applied to the already shortened
            // rootTags.
            if (avoidMountingTags != null) {
                if (avoidMountingTags.size() > 0) {
                    for (int i = 0; i < avoidMountingTags.size(); i++) {
                        // 按下标移除
                        controller.rootTags.remove(avoidMountingTags.getInt(i));
                    }
                }
            }
            if (addedTags != null && addedIndices != null) {
                // If the two arrays differ in length, every insertion is skipped, although the
                // removals above have already been applied.
                if (addedTags.size() == addedIndices.size()) {
                    for (int i = 0; i < addedTags.size(); i++) {
                        int addedTag = addedTags.getInt(i);
                        int addedIndex = addedIndices.getInt(i);
                        // Each insertion shifts the later entries. With rootTags [10, 20], added
                        // tags [30] at indices [1] give [10, 30, 20]. Pairs are applied in array
                        // order, so later indices count the earlier insertions.
                        controller.rootTags.add(addedIndex, addedTag);
                    }
                }
            }
            return true;
        }
        return false;
    }

    public final void updateVisibility(int tag, boolean isDeleted) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Integer.valueOf(tag), Byte.valueOf(isDeleted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0d16d63d0f27a843588b15aca9aee553", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(tag), Byte.valueOf(isDeleted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0d16d63d0f27a843588b15aca9aee553");
            return;
        }
        if (!this.isFeatureEnabled()) {
            return;
        }
        // Dirty marking happens only for deletions, and only while the delegate's
        // disableItemTypeNPEFix returns false.
        if (isDeleted && !reactContext.getRuntimeDelegate().disableItemTypeNPEFix()) {
            if (isCustomScrollView(tag)) {
                // The deleted tag is itself a custom scroll view, so its own controller is marked
                // dirty.
                getController(tag).dirty = true;
            } else {
                ShadowNode shadowNode = reactContext.getUIImplementation().resolveShadowNode(tag);
                // A deleted virtual node marks only the first controller whose sticky tags include
                // it.
                if (shadowNode instanceof MSCVirtualShadowNode) {
                    for (int i = 0; i < controllers.size(); ++i) {
                        MSCCustomScrollController controller = controllers.valueAt(i);
                        if (controller.isStickyTag(tag)) {
                            controller.dirty = true;
                            break;
                        }
                    }
                }
            }
        }
        // Runs for every call, deleted or not. Each controller is offered the tag with visible =
        // !isDeleted, and the scan stops at the first controller whose markItemDirty returns true.
        for (int i = 0; i < controllers.size(); ++i) {
            MSCCustomScrollController controller = controllers.valueAt(i);
            if (controller.markItemDirty(tag, !isDeleted)) {
                break;
            }
        }
    }

    /**
     * 通知各controller对应的节点发生了变化
     */
    public final void notifyItemsChanged(List<Integer> compTags) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{compTags}, this, changeQuickRedirect, false, "a3f053de87b19a1710a1c6cdbe091407", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{compTags}, this, changeQuickRedirect, false, "a3f053de87b19a1710a1c6cdbe091407");
            return;
        }
        if (!this.isFeatureEnabled()) {
            return;
        }
        // Each changed tag is offered to the controllers in ascending tag order, with visible =
        // false, until one accepts it. Later controllers never see that tag.
        for (int compTag : compTags) {
            for (int j = 0; j < controllers.size(); ++j) {
                MSCCustomScrollController controller = controllers.valueAt(j);
                if (controller.markItemDirty(compTag, false)) {
                    break;
                }
            }
        }
    }

    /**
     * 刷新所有自定义滚动controller：重新对比子节点并派发更新
     */
    public final void refreshAllControllers() {
        if (!this.isFeatureEnabled()) {
            return;
        }
        // Read once before the loop, so every controller is dispatched with the same frozen state.
        boolean frozen = reactContext.getUIImplementation().isFrozen();
        for (int i = 0; i < controllers.size(); ++i) {
            MSCCustomScrollController controller = controllers.valueAt(i);
            // The order matters: pending updates are initialized and the controller is reset, then
            // diffChildren rebuilds its itemTags, and only then are updates dispatched.
            controller.initPendingUpdates();
            controller.reset();
            diffChildren(controller.parentTag);
            controller.dispatchUpdatesInner(frozen, null, true);
        }
    }

    private void removeScrollView(int parentTag) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Integer.valueOf(parentTag)}, this, changeQuickRedirect, false, "0180a7e64989ef8f5b33490cbeab9972", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(parentTag)}, this, changeQuickRedirect, false, "0180a7e64989ef8f5b33490cbeab9972");
            return;
        }
        // The flag is dropped even if no controller exists. An existing controller is reset before
        // its entry is deleted.
        customScrollFlags.delete(parentTag);
        MSCCustomScrollController controller = controllers.get(parentTag);
        if (controller != null) {
            controller.reset();
            controllers.delete(parentTag);
        }
    }

    private void diffChildren(int scrollTag) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Integer.valueOf(scrollTag)}, this, changeQuickRedirect, false, "21ec8f2eac2c69d6ff3224e3d0d064f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(scrollTag)}, this, changeQuickRedirect, false, "21ec8f2eac2c69d6ff3224e3d0d064f4");
            return;
        }
        MSCCustomScrollController controller = this.getController(scrollTag);
        // Both calls return the same controller. children refers to that controller's itemTags
        // list itself, not a copy.
        MSCCustomScrollController mscController = this.getController(scrollTag);
        List<Integer> children = mscController.itemTags;
        // tags is the target item order, built fresh from rootTags.
        List<Integer> tags = collectViewTags(controller.rootTags, controller);

        List<Integer> toRemoveIndexes = new ArrayList<>();
        List<Integer> toRemoveTags = new ArrayList<>();
        List<UniffiCleaner> toInsertTags = new ArrayList<>();

        int i = 0, j = 0;

        // 顺序对比现有itemTags与新收集的tags，得出需要移除和插入的项
        while (i < children.size() && j < tags.size()) {
            int childrenTag = children.get(i);
            int tag = tags.get(j);
            // On a mismatch, the current child is scheduled for removal and only i advances. The
            // same target tag is then compared with the next child. For children [1,2,3] and tags
            // [1,3,4], child 2 is dropped, 3 matches 3, and 4 is left over.
            if (childrenTag != tag) {
                toRemoveIndexes.add(i);
                toRemoveTags.add(childrenTag);
                i++;
                continue;
            }
            i++;
            j++;
        }

        // Children left after the target list runs out are all scheduled for removal.
        while (i < children.size()) {
            int childrenTag = children.get(i);
            toRemoveIndexes.add(i);
            toRemoveTags.add(childrenTag);
            i++;
        }

        // Leftover targets are inserted at their target index j. If such a tag was also scheduled
        // for removal, it is taken out of toRemoveTags. For [1,2] becoming [2,1], tag 1 is removed
        // at index 0 and reinserted at index 1.
        while (j < tags.size()) {
            int tag = tags.get(j);
            toInsertTags.add(new UniffiCleaner(tag, j));
            if (toRemoveTags.contains(tag)) {
                toRemoveTags.remove((Integer) tag);
            }
            j++;
        }

        // Removals run from the highest index down, so each removal leaves the indices still
        // pending valid. In the [1,2,3] to [1,3,4] case, index 1 is removed, then tag 4 is added
        // at index 2.
        for (i = toRemoveIndexes.size() - 1; i >= 0; i--) {
            int indexToRemove = toRemoveIndexes.get(i);
            // Out-of-range indices are logged and skipped instead of being passed to removeItemAt.
            if (indexToRemove < 0) {
                ReporterLogger.d("indexToRemove < 0");
                continue;
            }

            if (indexToRemove >= controller.itemTags.size()) {
                ReporterLogger.d("indexToRemove > last");
                continue;
            }

            // The flag is true only for a removed tag that is not being reinserted. In the [1,2]
            // to [2,1] example, tag 1 is removed with false because it was taken out of
            // toRemoveTags.
            boolean removingForMove = toRemoveTags.contains(children.get(indexToRemove));
            controller.removeItemAt(indexToRemove, removingForMove);
        }

        // Insertions run after all removals, in ascending target index.
        Iterator<UniffiCleaner> iterator = toInsertTags.iterator();
        while (iterator.hasNext()) {
            UniffiCleaner insertTag = iterator.next();
            controller.addItem(scrollTag, insertTag.index, insertTag.tag);
        }

        // 按页面配置决定是否刷新布局模式
        if (MSCRenderPageConfig.isLayoutTypeChangeAllowed(
                reactContext.getRuntimeDelegate().getPageId(),
                reactContext.getRuntimeDelegate().getAppId(),
                reactContext.getRuntimeDelegate().getPagePath()
        )) {
            controller.updateLayoutMode();
        }
    }

    /**
     * 收集刷新元素的tag，包含吸顶视图内部
     */
    private List<Integer> collectViewTags(List<Integer> rootTags, MSCCustomScrollController controller) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{rootTags, controller}, this, changeQuickRedirect, false, "5884ddfbe45a5aa714ee7011dfabed6c", 4611686018427387904L)) {
            return (List<Integer>) PatchProxy.accessDispatch(new Object[]{rootTags, controller}, this, changeQuickRedirect, false, "5884ddfbe45a5aa714ee7011dfabed6c");
        }
        // For rootTags [refresher, 5, 6], only 5 and 6 are expanded into item tags.
        List<Integer> newTags = new ArrayList<>();
        for (int i = 0; i < rootTags.size(); i++) {
            int nodeId = rootTags.get(i);
            // Only index 0 is checked for a refresher. A node that resolves to null at any
            // position is skipped, here or at the check below.
            if (i == 0) {
                ShadowNode node = reactContext.getUIImplementation().resolveShadowNode(nodeId);
                if (node == null) {
                    continue;
                }
                if ("refresher".equals(node.getNodeType())) {
                    // 首个refresher节点不参与收集
                    continue;
                }
            }
            ShadowNode node1 = reactContext.getUIImplementation().resolveShadowNode(nodeId);
            if (node1 != null) {
                collectTagsRecursive(node1, newTags, controller);
            }
        }
        return newTags;
    }

    /**
     * 递归收集视图tag，吸顶分区向下展开
     */
    private void collectTagsRecursive(ShadowNode shadowNode, List<Integer> tags, MSCCustomScrollController controller) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{shadowNode, tags, controller}, this, changeQuickRedirect, false, "62bff79682d08d9ecf4604059882250f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{shadowNode, tags, controller}, this, changeQuickRedirect, false, "62bff79682d08d9ecf4604059882250f");
            return;
        }
        // A grid or list contributes its direct children as items, not its own tag. The children
        // are not expanded further.
        if ("MSCGridView".equals(shadowNode.getViewClass()) || "MSCListView".equals(shadowNode.getViewClass())) {
            for (int i = 0; i < shadowNode.getChildCount(); ++i) {
                tags.add(shadowNode.getChildAt(i).getReactTag());
            }
            // Grid nodes are processed whenever custom scrolling is enabled. List nodes are
            // processed only if the lazy-list gate is also on.
            if (this.isCustomEnabled()) {
                if (shadowNode instanceof MSCScrollGridShadowNode
                        || (shadowNode instanceof MSCScrollListShadowNode && this.isLazyListEnabled())) {
                    // Marks the node for update, then gathers its operations through the
                    // controller's uiImplementation, starting from the computed index.
                    shadowNode.setNeedsUpdate(true);
                    int tag = controller.uiImplementation.computeIndex(shadowNode);
                    List<ShadowNodeProcessor.Entry> opList = new ArrayList<>();
                    controller.uiImplementation.collectOperations(0, shadowNode, tag, null, true, opList);
                }
            }
        } else if ("MSCStickySection".equals(shadowNode.getViewClass())) {
            // Sticky sections are transparent: their children are flattened recursively and the
            // section's own tag is not added.
            for (int i = 0; i < shadowNode.getChildCount(); ++i) {
                collectTagsRecursive(shadowNode.getChildAt(i), tags, controller);
            }
        } else {
            // Any other node counts as a single item, without looking at its children.
            tags.add(shadowNode.getReactTag());
        }
    }

    /**
     * 判定是否为自定义滚动控制的Flow
     *
     * @param tag scrollView的tag
     * @return 是否需要自定义滚动控制
     */
    private boolean isCustomScrollView(int tag) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "c27ab7e539041d37b84fb0c21a4a86a4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "c27ab7e539041d37b84fb0c21a4a86a4");
        }
        // True once the tag is registered, until removeScrollView deletes it.
        return customScrollFlags.indexOfKey(tag) >= 0;
    }

    public final boolean isInLazyScroll(int tag) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "384b09a2ac9a624e72ec316a9465cbdc", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "384b09a2ac9a624e72ec316a9465cbdc");
        }
        // Membership only, with no check of the feature switch.
        return lazyScrollIds.contains(tag);
    }

    /**
     * 根据tag获取对应的controller
     *
     * @param scrollTag tag
     * @return MSCCustomScrollController
     */
    public final MSCCustomScrollController getController(int scrollTag) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{scrollTag}, this, changeQuickRedirect, false, "051f3dc70b20ca3c9a75aa41c7e99965", 4611686018427387904L)) {
            return (MSCCustomScrollController) PatchProxy.accessDispatch(new Object[]{scrollTag}, this, changeQuickRedirect, false, "051f3dc70b20ca3c9a75aa41c7e99965");
        }
        // Returns null for tags without a controller. Callers in this class that follow
        // isCustomScrollView rely on the flag and the controller being stored together.
        return controllers.get(scrollTag);
    }

    public final MSCCustomScrollController findControllerByChild(int scrollTag) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{scrollTag}, this, changeQuickRedirect, false, "55884a89bd68ae41bada525a12506e13", 4611686018427387904L)) {
            return (MSCCustomScrollController) PatchProxy.accessDispatch(new Object[]{scrollTag}, this, changeQuickRedirect, false, "55884a89bd68ae41bada525a12506e13");
        }
        // Returns the lowest-tag controller that reports the tag as visible, or null if none does.
        for (int i = 0; i < controllers.size(); ++i) {
            MSCCustomScrollController controller = controllers.valueAt(i);
            if (controller.containsVisibleTag(scrollTag)) {
                return controller;
            }
        }
        return null;
    }

    private boolean isLazyScrollProp(ReadableMap properties) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{properties}, this, changeQuickRedirect, false, "096a4c2af45b73ee3184e28289846a86", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{properties}, this, changeQuickRedirect, false, "096a4c2af45b73ee3184e28289846a86");
        }
        // A missing key means false. getBoolean is only read when the key exists.
        return properties.hasKey("isInLazyScroll") && properties.getBoolean("isInLazyScroll");
    }

    /**
     * 注册Props，判断当前是否为自定义滚动元素
     *
     * @param className  组件name
     * @param properties prop
     * @return 是否为自定义滚动组件
     */
    private boolean isCustomScrollProps(String className, ReadableMap properties) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{className, properties}, this, changeQuickRedirect, false, "c00a9a3da8a3028fcb486dc34025574a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{className, properties}, this, changeQuickRedirect, false, "c00a9a3da8a3028fcb486dc34025574a");
        }
        // Both conditions are needed: a non-scroll class, a missing type, or any type other than
        // "custom" gives false.
        return "MSCScrollView".equals(className) &&
                properties.hasKey("type") && "custom".equals(properties.getString("type"));
    }

    private boolean isFeatureEnabled() {
        // Read from the runtime delegate on every call, not cached like the gates above.
        return reactContext.getRuntimeDelegate().enableCustomList();
    }

}
