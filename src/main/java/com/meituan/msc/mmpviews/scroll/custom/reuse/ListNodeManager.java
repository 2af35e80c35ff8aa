/*
 * Records a list item's UI operations as a tree of ListNode objects, then turns one recorded tree
 * into another on screen by diffing it against live native views, so views can move between list
 * items instead of being rebuilt. prepareReusable replays create, layout, property, extra-data and
 * child-management operations into a tag-to-node map. diffNodes and diffNodesWithRecording walk an
 * old and a new root together: they retag the old views to the new tags, push changed props, extra
 * data and layout, and remove, recycle or create children. Each view-touching step either runs at
 * once on the NativeViewHierarchyManager or, in record mode, is appended as a deferred operation
 * to a caller-supplied list. Views torn down by a direct diff go into reusePool, keyed by class
 * name, and createOrReuseView takes them back out. detachItem and retrieveDetachedViews separately
 * park and return the views of a whole item, keyed by that item's root view.
 */
package com.meituan.msc.mmpviews.scroll.custom.reuse;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.jse.bridge.MSCReadableMap;
import com.meituan.msc.jse.bridge.MSCWritableMap;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.perflist.node.ListNode;
import com.meituan.msc.mmpviews.scroll.custom.MSCCustomScrollView;
import com.meituan.msc.mmpviews.scroll.custom.manager.MSCCustomScrollController;
import com.meituan.msc.mmpviews.scroll.custom.prerender.CustomPreRenderItem;
import com.meituan.msc.mmpviews.scroll.custom.prerender.PositionedErrorReporter;
import com.meituan.msc.modules.reporter.MessageFormatter;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.NativeViewHierarchyManager;
import com.meituan.msc.uimanager.UIViewOperationQueue;
import com.meituan.msc.uimanager.UniffiCleaner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the page flags read at construction, it keeps two mutable caches, reusePool and
 * detachedItemViews, that persist across every call on the same instance.
 */
public final class ListNodeManager {

    static {
        Paladin.record(-8467008039580119602L);
    }

    public final ReactContext reactContext;

    /**
     * Reads the page-level switches once, so later config changes for the page are not seen by
     * this instance.
     */
    public ListNodeManager(ReactContext reactContext) {
        this.reactContext = reactContext;
        // When true, diffViewNode sends only changed props through diffProps; when false, it sends
        // the whole new prop set on every diff.
        this.enablePropsMerge = MSCRenderPageConfig.isPropsMergeEnabled(reactContext.getRuntimeDelegate().getPageId());
        // When true, diffNodesWithRecording skips re-registering the views it collected after the
        // walk.
        this.customReuseDisabled = reactContext.getRuntimeDelegate().disableCustomReuseFix();
        if (reactContext.getRuntimeDelegate() != null) {
            // Keeps MSCImage views out of the reuse pool when they are recycled; the flag stays
            // false unless this branch runs.
            excludeImages = MSCRenderPageConfig.isCustomImageFixEnabled(reactContext.getRuntimeDelegate().getPageId(),
                    reactContext.getRuntimeDelegate().getAppId(), reactContext.getRuntimeDelegate().getPagePath());
        }
    }

    public final String tag = "ListNodeManager";

    /**
     * diffProps writes each compared pair here; being static, the values are shared by every
     * instance and hold the last pair compared.
     */
    public static Object oldValue, newValue;

    public boolean enablePropsMerge;
    /**
     * Maps a view class name to detached views that can be reused. recycleViewNode fills it in
     * direct mode, and createOrReuseView drains it from the front.
     */
    public final Map<String, List<ReusableView>> reusePool = new HashMap<>();
    public boolean customReuseDisabled = false;
    public boolean excludeImages = false;

    /**
     * With a null preNode, a fresh wrapper with an empty map is made, so the first call builds and
     * later calls extend the snapshot. rootNode is taken from rootViewTag only while it is still
     * null: if that tag is absent on the first call, the root stays null and the next call tries
     * again. Once set, the root is kept even if later ops change the map.
     */
    public final CustomNodeWrapper prepareReusable(CustomNodeWrapper preNode, int rootViewTag, List<? extends UIViewOperationQueue.UIOperation> ops, Map<Integer, JSONObject> scrollProps) {
        if (preNode == null) {
            preNode = new CustomNodeWrapper();
            preNode.nodes = new HashMap<>();
        }
        applyOperations(preNode.nodes, ops, scrollProps);
        if (preNode.rootNode == null) {
            preNode.rootNode = preNode.nodes.get(rootViewTag);
        }
        return preNode;
    }

    /**
     * Operations are applied in list order, so a node must be created before any update or child
     * op names its tag. Ops for unknown tags are logged and skipped, entries that are not
     * ViewOperations are ignored, and any view operation type not handled below throws.
     */
    private void applyOperations(Map<Integer, ListNode> nodesByTag, List<? extends UIViewOperationQueue.UIOperation> ops, Map<Integer, JSONObject> scrollProps) {
        for (UIViewOperationQueue.UIOperation viewOperation : ops) {
            if (!(viewOperation instanceof UIViewOperationQueue.ViewOperation)) {
                continue;
            }
            if (viewOperation instanceof UIViewOperationQueue.CreateViewOperation) {
                ListNode listNode = new ListNode();
                listNode.tag = ((UIViewOperationQueue.CreateViewOperation) viewOperation).mTag;
                listNode.themedContext = ((UIViewOperationQueue.CreateViewOperation) viewOperation).getThemedContext();
                listNode.className = ((UIViewOperationQueue.CreateViewOperation) viewOperation).getClassName();
                // With a scrollProps map, scroll keys of MSCScrollView nodes are moved out of the
                // initial props into the per-tag record before the props are stored. Without the
                // map, the props are stored as they are.
                if (scrollProps != null) {
                    JSONObject propObj = ((MSCReadableMap) ((UIViewOperationQueue.CreateViewOperation) viewOperation).getInitialProps().backingMap).getRealData();
                    extractScrollProps(listNode, propObj, scrollProps);
                    listNode.props = propObj;
                } else {
                    listNode.props = ((MSCReadableMap) ((UIViewOperationQueue.CreateViewOperation) viewOperation).getInitialProps().backingMap).getRealData();
                }
                // A second create for the same tag replaces the earlier node in the map.
                nodesByTag.put(listNode.tag, listNode);
            } else {
                ListNode preNode = nodesByTag.get(((UIViewOperationQueue.ViewOperation) viewOperation).mTag);
                if (preNode == null) {
                    ReporterLogger.log(tag, "list node can not found !!");
                    continue;
                }
                if (viewOperation instanceof UIViewOperationQueue.UpdateViewExtraData) {
                    // Extra data is replaced as a whole, not merged.
                    preNode.extraData = ((UIViewOperationQueue.UpdateViewExtraData) viewOperation).getExtraData();
                } else if (viewOperation instanceof UIViewOperationQueue.UpdateLayoutOperation) {
                    UIViewOperationQueue.UpdateLayoutOperation updateLayoutOperation = (UIViewOperationQueue.UpdateLayoutOperation) viewOperation;
                    // All layout fields are overwritten by the latest layout op for the tag.
                    preNode.rootTag = updateLayoutOperation.getRootTag();
                    preNode.parentTag = updateLayoutOperation.getParentTag();
                    preNode.x = updateLayoutOperation.getX();
                    preNode.y = updateLayoutOperation.getY();
                    preNode.width = updateLayoutOperation.getWidth();
                    preNode.height = updateLayoutOperation.getHeight();
                } else if (viewOperation instanceof UIViewOperationQueue.UpdatePropertiesOperation) {
                    // Scroll keys are stripped first. The old props then fill in any key the
                    // update lacks, so the update wins on conflicts and keys are never removed.
                    // For example, old {a:1,b:2} with update {b:3} gives {a:1,b:3}, and the update
                    // object itself becomes the stored props.
                    JSONObject newProp = ((MSCReadableMap) ((UIViewOperationQueue.UpdatePropertiesOperation) viewOperation).getProps().backingMap).getRealData();
                    if (scrollProps != null) {
                        extractScrollProps(preNode, newProp, scrollProps);
                    }
                    preNode.props = mergeMissingKeys(preNode.props, newProp);
                } else if (viewOperation instanceof UIViewOperationQueue.ManageChildrenOperation) {
                    UIViewOperationQueue.ManageChildrenOperation manageChildrenOperation = (UIViewOperationQueue.ManageChildrenOperation) viewOperation;
                    int[] indicesToRemove = manageChildrenOperation.getIndicesToRemove();
                    UniffiCleaner[] viewsToAdd = manageChildrenOperation.getViewsToAdd();
                    int[] tagsToDelete = manageChildrenOperation.getTagsToDelete();
                    // Indices are walked from last to first, so each removal cannot shift an index
                    // still to be removed. lastVisitedIndex requires the indices to run strictly
                    // downward: an entry that is negative, at or beyond the current size, or not
                    // below the previous one is skipped with a warning. For example, with 5
                    // children, [1,3] removes 3 and then 1, while [3,3] removes 3 once and skips
                    // the second.
                    if (indicesToRemove != null && indicesToRemove.length > 0) {
                        // Starting at the current size means the first index only has to be below
                        // the child count.
                        int lastVisitedIndex = preNode.children.size();
                        for (int i = indicesToRemove.length - 1; i >= 0; i--) {
                            int indexToRemove = indicesToRemove[i];

                            if (indexToRemove < 0) {
                                ReporterLogger.warn("");
                                continue;
                            }
                            if (indexToRemove >= preNode.children.size()) {
                                ReporterLogger.warn("");
                                continue;
                            }
                            if (indexToRemove >= lastVisitedIndex) {
                                ReporterLogger.warn("");
                                continue;
                            }
                            lastVisitedIndex = indexToRemove;

                            preNode.children.remove(indexToRemove);
                        }
                    }

                    // Adds run after removals and in array order, so each index refers to the list
                    // as already grown by the adds before it. Tags not in the map are logged and
                    // skipped.
                    if (viewsToAdd != null) {
                        for (int i = 0; i < viewsToAdd.length; ++i) {
                            UniffiCleaner viewAtIndex = viewsToAdd[i];
                            ListNode viewToAdd = nodesByTag.get(viewAtIndex.tag);
                            if (viewToAdd == null) {
                                ReporterLogger.log(tag, "Trying to add unknown view tag: " + viewAtIndex.tag);
                                continue;
                            }
                            preNode.children.add(viewAtIndex.index, viewToAdd);
                        }
                    }

                    // Deleted tags leave the map only; the parent's children list changes only
                    // through indicesToRemove.
                    if (tagsToDelete != null && tagsToDelete.length > 0) {
                        for (int i = 0; i < tagsToDelete.length; ++i) {
                            nodesByTag.remove(tagsToDelete[i]);
                        }
                    }

                } else if (viewOperation instanceof UIViewOperationQueue.WxsCacheOperation) {
                    // nothing to record for wxs cache operations
                } else {
                    // 每种事件都单独处理
                    throw new RuntimeException("unsupport Operation " + viewOperation.getClass().getSimpleName());
                }

            }
        }
    }


    /**
     * Only MSCScrollView nodes are affected. Each SCROLL_KEYS key present in newProps is copied
     * into the tag's record (created on first use) and removed from newProps, so a later update
     * overwrites an earlier value for the same key. A JSONException is rethrown unchecked.
     */
    private void extractScrollProps(ListNode recordNode, JSONObject newProps, Map<Integer, JSONObject> scrollPropRecordedMap) {
        if ("MSCScrollView".equals(recordNode.className)) {
            JSONObject scrollPropPreNode = scrollPropRecordedMap.get(recordNode.tag);
            if (scrollPropPreNode == null) {
                scrollPropPreNode = new JSONObject();
                scrollPropRecordedMap.put(recordNode.tag, scrollPropPreNode);
            }
            for (String key : MSCCustomScrollController.SCROLL_KEYS) {
                if (newProps.has(key)) {
                    try {
                        scrollPropPreNode.put(key, newProps.opt(key));
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    newProps.remove(key);
                }
            }
        }
    }

    /**
     * Direct mode: no operation list, no recovered views and no error reporter are used.
     */
    public final void diffNodes(CustomNodeWrapper listWrapperPre, CustomNodeWrapper listWrapper, NativeViewHierarchyManager nativeViewHierarchyManager, Map<Integer, View> viewTree, int rootTag, int parentTag, boolean preRender) {
        diffNodesWithRecording(listWrapperPre, listWrapper, nativeViewHierarchyManager, viewTree, rootTag, parentTag, false, null, null, null, preRender);
    }


    /**
     * The two roots are diffed first. In direct mode, recordViews gathers views retagged during
     * the walk and, because createOrReuseView is handed this same map, views created or reused for
     * added children. Afterwards, unless customReuseDisabled is set, any of those tags the manager
     * no longer resolves is registered again with the view and the new node's class.
     */
    public final void diffNodesWithRecording(CustomNodeWrapper listWrapperPre, CustomNodeWrapper listWrapper, NativeViewHierarchyManager nativeViewHierarchyManager, Map<Integer, View> viewTree, int rootTag, int parentTag, boolean recordMode, ArrayList<UIViewOperationQueue.ViewOperation> viewOperations, SparseArray<View> recoverViews, PositionedErrorReporter errorReporter, boolean preRender) {
        ListNode oldNode = listWrapperPre.rootNode;
        ListNode newNode = listWrapper.rootNode;
        Map<Integer, View> recordViews = new HashMap<>();
        diffViewNode(nativeViewHierarchyManager, oldNode, newNode, viewTree, recordViews, rootTag, parentTag, recordMode, viewOperations, recoverViews, errorReporter, preRender);
        if (!customReuseDisabled) {
            for (Map.Entry<Integer, View> entry : recordViews.entrySet()) {
                // Tags missing from the new wrapper's map are logged and skipped.
                ListNode listNode = listWrapper.nodes.get(entry.getKey());
                if (listNode == null) {
                    ReporterLogger.log(tag, "listNode null");
                    continue;
                }
                if (nativeViewHierarchyManager.resolveView((entry.getKey().intValue())) == null) {
                    nativeViewHierarchyManager.registerView(entry.getKey(), entry.getValue(), listNode.className);
                }
            }
        }
    }

    /**
     * Runs in a fixed order: retag, props, extra data, layout, children. The old view is looked up
     * in viewTree by the old tag, so viewTree must be keyed by old tags. If no view is found, the
     * error is reported (also through errorReporter in record mode) and the whole subtree is
     * skipped.
     */
    private void diffViewNode(NativeViewHierarchyManager nativeViewHierarchyManager, ListNode oldNode, ListNode newNode, Map<Integer, View> viewTree, Map<Integer, View> recordViews, int rootTag, int parentTag, boolean recordMode, ArrayList<UIViewOperationQueue.ViewOperation> viewOperations, SparseArray<View> recoverViews, PositionedErrorReporter errorReporter, boolean preRender) {
        // 1.新老节点至少有一个为null, 直接返回
        if (oldNode == null || newNode == null) {
            return;
        }

        // A null here means the snapshot and the live tree disagree for this tag.
        View viewToDiff = viewTree.get(oldNode.tag);

        if (viewToDiff == null) {
            reportError("diffViewNodeInner error", oldNode.tag);
            if (recordMode) {
                errorReporter.reportError(new Exception("diffViewNodeInner error"), oldNode.tag);
            }
            return;
        }

        // Bundle tag 使用新的tag，不然属性无法更新
        if (recordMode) {
            // There are three retag paths. Record mode defers a ChangeTagOperation. If
            // recoverViews holds a view for the old tag, that view is registered under the new tag
            // and removed from recoverViews. Otherwise the manager retags viewToDiff, and the view
            // is remembered for re-registration after the walk.
            viewOperations.add(new CustomPreRenderItem.ChangeTagOperation(nativeViewHierarchyManager, newNode.tag, viewToDiff, oldNode.className, oldNode.tag, recoverViews, errorReporter));
        } else if (recoverViews != null && recoverViews.get(oldNode.tag) != null) {
            View view = recoverViews.get(oldNode.tag);
            nativeViewHierarchyManager.registerView(newNode.tag, view, oldNode.className);
            // Compares viewToDiff's id with the new tag and reports any mismatch; no retag is
            // attempted on this path.
            if (viewToDiff.getId() != newNode.tag) {
                reportError("changeTag 失败, viewId:", viewToDiff.getId(), "tag:", newNode.tag);
            }
            recoverViews.remove(oldNode.tag);
        } else {
            nativeViewHierarchyManager.changeViewTag(newNode.tag, viewToDiff, oldNode.className);
            recordViews.put(newNode.tag, viewToDiff);
        }


        // 2.更新props
        if (newNode.props != null) {
            // With merging, only keys that are new or whose value changed are sent, and keys
            // missing from the new props are not cleared on the view. Without merging, the full
            // new props go out each time.
            if (enablePropsMerge) {
                JSONObject diffProps = diffProps(oldNode.props, newNode.props, preRender);
                if (recordMode) {
                    viewOperations.add(new CustomPreRenderItem.PreUpdatePropertiesOperation(nativeViewHierarchyManager, newNode.tag, newNode.className, new EventPayload(new MSCReadableMap(diffProps)), errorReporter));
                } else {
                    nativeViewHierarchyManager.updateProperties(newNode.tag, newNode.className, new EventPayload(new MSCReadableMap(diffProps)));
                }
            } else {
                if (recordMode) {
                    viewOperations.add(new CustomPreRenderItem.PreUpdatePropertiesOperation(nativeViewHierarchyManager, newNode.tag, newNode.className, new EventPayload(new MSCReadableMap(newNode.props)), errorReporter));
                } else {
                    nativeViewHierarchyManager.updateProperties(newNode.tag, newNode.className, new EventPayload(new MSCReadableMap(newNode.props)));
                }
            }
        }

        // 3.更新extradata
        if (oldNode.extraData != newNode.extraData && newNode.extraData != null) {
            if (recordMode) {
                viewOperations.add(new CustomPreRenderItem.PreUpdateViewExtraDataOperation(nativeViewHierarchyManager, newNode.tag, newNode.extraData, errorReporter));
            } else {
                nativeViewHierarchyManager.updateViewExtraData(newNode.tag, newNode.extraData);
            }
        }

        // 4.更新layout参数
        if (oldNode.x != newNode.x || oldNode.y != newNode.y || oldNode.width != newNode.width || oldNode.height != newNode.height) {
            if (recordMode) {
                viewOperations.add(new CustomPreRenderItem.PreUpdateLayoutOperation(nativeViewHierarchyManager, parentTag, newNode.tag, newNode.x, newNode.y, newNode.width, newNode.height, newNode.className, errorReporter));
            } else {
                nativeViewHierarchyManager.updateLayout(parentTag, newNode.tag, newNode.x, newNode.y, newNode.width, newNode.height, newNode.className);
            }
        }

        // 5.子树的递归diff，这里做
        // 情况1 老节点没有子节点，新节点有，把新节点都加入且不丢弃任何节点
        // 情况2 老节点有子节点，新节点没有，把老节点都都丢弃 不加入任何新节点
        // 情况3 老节点有一些节点，新节点有一些节点
        if (isLeaf(oldNode) && isLeaf(newNode)) {
            // 情况0  老节点和新节点都是叶子节点直接返回
            return;
        }
        // 情况1 老节点没有子节点 新节点有 直接把所有新节点都加入
        if (isLeaf(oldNode)) {
            // Old node had no children: every new child subtree is created or taken from the pool,
            // then all are attached in one manageChildren call at positions 0 to n-1.
            if (newNode.children != null && newNode.children.size() > 0) {
                List<UniffiCleaner> addToNonLeaf = new ArrayList<>();
                for (int i = 0; i < newNode.children.size(); i++) {
                    createOrReuseView(newNode.children.get(i), nativeViewHierarchyManager, recordViews, recordMode, viewOperations, errorReporter);
                    addToNonLeaf.add(new UniffiCleaner(newNode.children.get(i).tag, i));
                }
                if (recordMode) {
                    viewOperations.add(new CustomPreRenderItem.PreManageChildrenOperation(reactContext, nativeViewHierarchyManager, newNode.tag, null, addToNonLeaf.toArray(new UniffiCleaner[addToNonLeaf.size()]), null, errorReporter));
                } else {
                    nativeViewHierarchyManager.manageChildren(newNode.tag, null, addToNonLeaf.toArray(new UniffiCleaner[addToNonLeaf.size()]), null);
                }
            }
        } else if (isLeaf(newNode)) {  // 情况2 老节点有子节点，新节点没有，把老节点都都回收 先删除再回收 
            // 删除操作
            int[] indicesToRemove = new int[oldNode.children.size()];
            // New node has no children: every old child index is removed in one call, then each
            // old child subtree is recycled. In direct mode this means the views are off this
            // parent before they reach the pool.
            for (int i = 0; i < oldNode.children.size(); i++) {
                indicesToRemove[i] = i;
            }
            if (recordMode) {
                viewOperations.add(new CustomPreRenderItem.PreManageChildrenCustomOperation(reactContext, nativeViewHierarchyManager, newNode.tag, (ViewGroup) viewToDiff, newNode.className, indicesToRemove, errorReporter));
            } else {
                nativeViewHierarchyManager.manageChildrenCustom(newNode.tag, (ViewGroup) viewToDiff, newNode.className, indicesToRemove);
            }

            // 回收操作
            for (int i : indicesToRemove) {
                recycleViewNode(nativeViewHierarchyManager, oldNode.children.get(i), viewTree, recordMode, viewOperations, errorReporter);
            }

        } else { // 老节点有一些节点，新节点有一些节点
            // 遍历一遍比较类型是否相同 相同则继续比较 类型不同移除节点
            List<Integer> removeFromNonLeaf = new ArrayList<>();
            List<UniffiCleaner> addToNonLeaf = new ArrayList<>();
            List<NodePair> continueToCompare = new ArrayList<>();
            List<Integer> needToAdd = new ArrayList<>();

            // Children are matched purely by position, with no move detection. For example, old
            // [View,Text,Image] and new [View,Image]: position 0 has the same class and is diffed
            // in place, Text versus Image at position 1 removes old 1 and adds new 1, and the
            // leftover old Image is removed. That gives removeFromNonLeaf [1,2], needToAdd [1] and
            // one pair to compare.
            int i = 0, j = 0;
            // 情况3 新老节点都有，采用新老节点均为单子节点的遍历策略，暂不考虑移动，交换等操作
            // 第一次遍历，只比较新老存在的部分类型一致，继续比较，否则删除老节点，加入新节点，暂不考虑移动交换
            for (; i < oldNode.children.size() && j < newNode.children.size(); i++, j++) {
                ListNode childOld = oldNode.children.get(i);
                ListNode childNew = newNode.children.get(j);
                if (TextUtils.equals(childOld.className, childNew.className)) {
                    continueToCompare.add(new NodePair(childOld, childNew));
                } else {
                    removeFromNonLeaf.add(i);
                    needToAdd.add(j);
                }
            }

            // Old children beyond the new list's length are all removed.
            for (; i < oldNode.children.size(); i++) {
                // 新的部分节点遍历完了，剩下的旧节点都是空
                removeFromNonLeaf.add(i);
            }

            // The removal indices are ascending and go to the view in one manageChildrenCustom
            // call.
            int[] indicesToRemove = new int[removeFromNonLeaf.size()];
            for (int k = 0; k < removeFromNonLeaf.size(); k++) {
                indicesToRemove[k] = removeFromNonLeaf.get(k);
            }
            if (recordMode) {
                viewOperations.add(new CustomPreRenderItem.PreManageChildrenCustomOperation(reactContext, nativeViewHierarchyManager, newNode.tag, (ViewGroup) viewToDiff, newNode.className, indicesToRemove, errorReporter));
            } else {
                nativeViewHierarchyManager.manageChildrenCustom(newNode.tag, (ViewGroup) viewToDiff, newNode.className, indicesToRemove);
            }


            // 后回收
            for (int index : removeFromNonLeaf) {
                // Recycling follows the removal call, so in direct mode each view is detached from
                // this parent before it is dropped and pooled.
                recycleViewNode(nativeViewHierarchyManager, oldNode.children.get(index), viewTree, recordMode, viewOperations, errorReporter);
            }

            // 遍历一遍进行新老都有的子节点的diff
            for (NodePair nodePair : continueToCompare) {
                // Matching pairs recurse with this node's new tag as the parent tag. This runs
                // after removals and before additions.
                diffViewNode(nativeViewHierarchyManager, nodePair.oldNode, nodePair.newNode, viewTree, recordViews, rootTag, newNode.tag, recordMode, viewOperations, recoverViews, errorReporter, preRender);
            }

            // 第三次遍历，如果新的节点还有剩余，添加到后方
            for (; j < newNode.children.size(); j++) {
                // 老的部分节点遍历完了，剩下的新节点都是新的
                needToAdd.add(j);
            }
            // 后添加
            for (int index : needToAdd) {
                // needToAdd holds mismatch positions in ascending order followed by tail
                // positions, so each UniffiCleaner index is the child's position in the new list.
                // In the example above, it attaches the new Image at index 1.
                ListNode childOld = newNode.children.get(index);
                createOrReuseView(childOld, nativeViewHierarchyManager, recordViews, recordMode, viewOperations, errorReporter);
                addToNonLeaf.add(new UniffiCleaner(childOld.tag, index));
            }
            if (recordMode) {
                // The attach is issued even when the add list is empty.
                viewOperations.add(new CustomPreRenderItem.PreManageChildrenOperation(reactContext, nativeViewHierarchyManager, newNode.tag, null, addToNonLeaf.toArray(new UniffiCleaner[addToNonLeaf.size()]), null, errorReporter));
            } else {
                nativeViewHierarchyManager.manageChildren(newNode.tag, null, addToNonLeaf.toArray(new UniffiCleaner[addToNonLeaf.size()]), null);
            }
        }
    }

    /**
     * Tears a subtree down depth-first: a node's children are removed from its view and recycled
     * before the node itself. In record mode only removal operations are recorded and nothing
     * enters the pool. In direct mode each view is dropped and pooled by class name.
     */
    private void recycleViewNode(NativeViewHierarchyManager nativeViewHierarchyManager, ListNode node, Map<Integer, View> viewTree, boolean recordMode, List<UIViewOperationQueue.ViewOperation> viewOperations, PositionedErrorReporter errorReporter) {
        if (node.children != null && node.children.size() > 0) {
            int[] indicesToRemove = new int[node.children.size()];
            for (int i = 0; i < node.children.size(); i++) {
                indicesToRemove[i] = i;
            }
            if (recordMode) {
                // The parent view comes from viewTree by tag and must be a ViewGroup, since it has
                // children.
                viewOperations.add(new CustomPreRenderItem.PreManageChildrenCustomOperation(reactContext, nativeViewHierarchyManager, node.tag, (ViewGroup) viewTree.get(node.tag), node.className, indicesToRemove, errorReporter));
            } else {
                nativeViewHierarchyManager.manageChildrenCustom(node.tag, (ViewGroup) viewTree.get(node.tag), node.className, indicesToRemove);
            }

            for (int i = 0; i < node.children.size(); i++) {
                recycleViewNode(nativeViewHierarchyManager, node.children.get(i), viewTree, recordMode, viewOperations, errorReporter);
            }
        }

        if (recordMode) {
            viewOperations.add(new CustomPreRenderItem.PreRemoveViewOperation(node.tag, nativeViewHierarchyManager, viewTree.get(node.tag), errorReporter));
        } else {
            List<ReusableView> reuseList = getReusePool(reusePool, node);
            View viewToRecycle = viewTree.get(node.tag);
            // The tag is dropped only while the manager still maps it to this very view, so a tag
            // already re-registered to another view is left alone.
            if (viewToRecycle == nativeViewHierarchyManager.resolveView(node.tag)) {
                nativeViewHierarchyManager.dropView(node.tag);
            }
            // With excludeImages on, MSCImage views are not pooled and so are never reused; other
            // classes are pooled in both branches.
            if (excludeImages) {
                if (!TextUtils.equals(node.className, "MSCImage")) {
                    reuseList.add(new ReusableView(viewToRecycle, node.className));// 缓存view 引用，如果二次使用有问题 需要删除 可能引起内存泄漏
                }
            } else {
                reuseList.add(new ReusableView(viewToRecycle, node.className));// 缓存view 引用，如果二次使用有问题 需要删除 可能引起内存泄漏
            }
        }
    }

    /**
     * Creates the list for a class name on first use, so callers always receive a list they can
     * add to.
     */
    private List<ReusableView> getReusePool(Map<String, List<ReusableView>> reusePool, ListNode node) {
        List<ReusableView> reuseList = reusePool.get(node.className);
        if (reuseList == null) {
            reuseList = new ArrayList<>();
            reusePool.put(node.className, reuseList);
        }
        return reuseList;
    }

    /**
     * Builds a new node's subtree, taking the oldest pooled view of the same class when one exists
     * and otherwise creating one. In direct mode, each resulting view is stored in the given map
     * under the node's tag. Children are built and attached before this node's layout is set.
     */
    private void createOrReuseView(ListNode node, NativeViewHierarchyManager nativeViewHierarchyManager, Map<Integer, View> viewTree, boolean recordMode, ArrayList<UIViewOperationQueue.ViewOperation> viewOperations, PositionedErrorReporter errorReporter) {
        if (node == null) {
            return;
        }
        View reuse = null;
        if (reusePool.get(node.className) != null) {
            List<ReusableView> reusableViews = reusePool.get(node.className);
            if (reusableViews != null && reusableViews.size() > 0) {
                // remove(0) takes the oldest entry first. This happens in record mode too, so a
                // recorded PreAddViewOperation holds a view that is no longer in the pool.
                ReusableView reusable = reusableViews.remove(0);
                if (reusable != null) {
                    reuse = reusable.view;
                }
            }
        }
        if (reuse == null) {
            // cannot reuse
            if (recordMode) {
                viewOperations.add(new CustomPreRenderItem.PreCreateViewOperation(node, nativeViewHierarchyManager, errorReporter));
            } else {
                nativeViewHierarchyManager.createView(node.themedContext, node.tag, node.className, new EventPayload(new MSCWritableMap(node.props)));
                // The map receives whatever the manager resolves for the new tag after creation.
                viewTree.put(node.tag, nativeViewHierarchyManager.resolveView(node.tag));
            }
        } else {
            if (recordMode) {
                viewOperations.add(new CustomPreRenderItem.PreAddViewOperation(nativeViewHierarchyManager, node.tag, reuse, node.className, errorReporter));
            } else {
                nativeViewHierarchyManager.registerView(node.tag, reuse, node.className);
                viewTree.put(node.tag, reuse);
            }

            // A reused view gets the node's full props, not a diff, because registerView carries
            // no props, unlike createView.
            if (node.props != null) {
                if (recordMode) {
                    viewOperations.add(new CustomPreRenderItem.PreUpdatePropertiesOperation(nativeViewHierarchyManager, node.tag, node.className, new EventPayload(new MSCReadableMap(node.props)), errorReporter));
                } else {
                    nativeViewHierarchyManager.updateProperties(node.tag, node.className, new EventPayload(new MSCReadableMap(node.props)));
                }
            }
        }

        if (node.extraData != null) {
            if (recordMode) {
                viewOperations.add(new CustomPreRenderItem.PreUpdateViewExtraDataOperation(nativeViewHierarchyManager, node.tag, node.extraData, errorReporter));
            } else {
                nativeViewHierarchyManager.updateViewExtraData(node.tag, node.extraData);
            }
        }
        if (node.children != null && node.children.size() > 0) {
            List<UniffiCleaner> addToNonLeaf = new ArrayList<>();
            for (int i = 0; i < node.children.size(); i++) {
                createOrReuseView(node.children.get(i), nativeViewHierarchyManager, viewTree, recordMode, viewOperations, errorReporter);
                addToNonLeaf.add(new UniffiCleaner(node.children.get(i).tag, i));
            }
            if (recordMode) {
                viewOperations.add(new CustomPreRenderItem.PreManageChildrenOperation(reactContext, nativeViewHierarchyManager, node.tag, null, addToNonLeaf.toArray(new UniffiCleaner[addToNonLeaf.size()]), null, errorReporter));
            } else {
                nativeViewHierarchyManager.manageChildren(node.tag, null, addToNonLeaf.toArray(new UniffiCleaner[addToNonLeaf.size()]), null);
            }
        }
        if (recordMode) {
            // Layout uses the node's own recorded parentTag, whereas diffViewNode uses the
            // parentTag passed down by its caller.
            viewOperations.add(new CustomPreRenderItem.PreUpdateLayoutOperation(nativeViewHierarchyManager, node.parentTag, node.tag, node.x, node.y, node.width, node.height, node.className, errorReporter));
        } else {
            nativeViewHierarchyManager.updateLayout(node.parentTag, node.tag, node.x, node.y, node.width, node.height, node.className);
        }
    }

    // 递归生成view树
    public final View createViewTree(ListNode node, NativeViewHierarchyManager nativeViewHierarchyManager) {
        // Direct-mode build; returns the root view the manager resolves once the tree is created.
        return createViewTreeWithOps(node, nativeViewHierarchyManager, false, null, null);
    }

    /**
     * A null node or manager throws. In record mode nothing is created yet, so the returned view
     * is whatever the manager already holds for the root tag.
     */
    public final View createViewTreeWithOps(ListNode node, NativeViewHierarchyManager nativeViewHierarchyManager, boolean recordMode, ArrayList<UIViewOperationQueue.ViewOperation> viewOperations, PositionedErrorReporter errorReporter) {
        if (node == null || nativeViewHierarchyManager == null) {
            throw new RuntimeException("listNode or nativeViewHierarchyManager is null ");
        }
        createViewRecursive(node, nativeViewHierarchyManager, recordMode, viewOperations, errorReporter);
        return nativeViewHierarchyManager.resolveView(node.tag);
    }

    // 内部递归实现
    private void createViewRecursive(ListNode node, NativeViewHierarchyManager nativeViewHierarchyManager, boolean recordMode, ArrayList<UIViewOperationQueue.ViewOperation> viewOperations, PositionedErrorReporter errorReporter) {
        // Unlike createOrReuseView, this never consults the pool. For each node it issues create,
        // then extra data, then children (recursively, followed by one attach call), then layout.
        if (node == null) {
            return;
        }
        if (recordMode) {
            viewOperations.add(new CustomPreRenderItem.PreCreateViewOperation(node, nativeViewHierarchyManager, errorReporter));
        } else {
            nativeViewHierarchyManager.createView(node.themedContext, node.tag, node.className, new EventPayload(new MSCReadableMap(node.props)));
        }
        if (node.extraData != null) {
            if (recordMode) {
                viewOperations.add(new CustomPreRenderItem.PreUpdateViewExtraDataOperation(nativeViewHierarchyManager, node.tag, node.extraData, errorReporter));
            } else {
                nativeViewHierarchyManager.updateViewExtraData(node.tag, node.extraData);
            }
        }
        if (node.children != null && node.children.size() > 0) {
            List<UniffiCleaner> addToNonLeaf = new ArrayList<>();
            for (int i = 0; i < node.children.size(); i++) {
                createViewRecursive(node.children.get(i), nativeViewHierarchyManager, recordMode, viewOperations, errorReporter);
                addToNonLeaf.add(new UniffiCleaner(node.children.get(i).tag, i));
            }

            if (recordMode) {
                viewOperations.add(new CustomPreRenderItem.PreManageChildrenOperation(reactContext, nativeViewHierarchyManager, node.tag, null, addToNonLeaf.toArray(new UniffiCleaner[addToNonLeaf.size()]), null, errorReporter));
            } else {
                nativeViewHierarchyManager.manageChildren(node.tag, null, addToNonLeaf.toArray(new UniffiCleaner[addToNonLeaf.size()]), null);
            }
        }
        if (recordMode) {
            viewOperations.add(new CustomPreRenderItem.PreUpdateLayoutOperation(nativeViewHierarchyManager, node.parentTag, node.tag, node.x, node.y, node.width, node.height, node.className, errorReporter));
        } else {
            nativeViewHierarchyManager.updateLayout(node.parentTag, node.tag, node.x, node.y, node.width, node.height, node.className);
        }
    }

    // 遍历，构建tag——View的map
    public final Map<Integer, View> collectViews(NativeViewHierarchyManager nativeViewHierarchyManager, ListNode preRenderListNode) {
        // Maps every tag in the subtree to the manager's current view for that tag.
        Map<Integer, View> recordViews = new HashMap<>();
        collectViewsRecursive(nativeViewHierarchyManager, preRenderListNode, recordViews);
        return recordViews;
    }

    private void collectViewsRecursive(NativeViewHierarchyManager nativeViewHierarchyManager, ListNode node, Map<Integer, View> recordViews) {
        // A tag the manager cannot resolve is reported, yet it still goes into the map with a null
        // view.
        if (nativeViewHierarchyManager.resolveView(node.tag) == null) {
            reportError("traverseNode error");
        }
        recordViews.put(node.tag, nativeViewHierarchyManager.resolveView(node.tag));
        if (node.children != null && node.children.size() > 0) {
            for (int i = 0; i < node.children.size(); i++) {
                collectViewsRecursive(nativeViewHierarchyManager, node.children.get(i), recordViews);
            }
        }
    }

    /**
     * Copies each key of standard that target lacks into target and returns target itself,
     * mutated. A JSONException on one key is printed and the loop moves on. For example, standard
     * {a:1} and target {b:2} give {a:1,b:2}.
     */
    private static JSONObject mergeMissingKeys(JSONObject standard, JSONObject target) {
        Iterator iterator = standard.keys();
        String key = "";
        while (iterator.hasNext()) {
            try {
                key = (String) iterator.next();
                if (!target.has(key)) {
                    target.put(key, standard.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return target;
    }

    /**
     * With no old props, the new props object itself is returned. Otherwise a new object holds
     * every new-prop key that was absent before or whose value differs by equals; keys present
     * only in the old props are not reported. For example, old {a:1,b:2} and new {a:1,b:3,c:4}
     * give {b:3,c:4}.
     */
    private static JSONObject diffProps(JSONObject oldProps, JSONObject newProps, boolean preRender) {
        if (oldProps == null) {
            return newProps;
        }
        JSONObject diffObj = new JSONObject();
        Iterator iterator = newProps.keys();
        String key;
        try {
            while (iterator.hasNext()) {
                key = (String) iterator.next();
                oldValue = oldProps.opt(key);
                newValue = newProps.opt(key);
                // This check comes before the preRender filter, so a scroll key that had no old
                // value is still sent during prerender.
                if (oldValue == null) { //老节点未定义属性,则判定为更新
                    diffObj.put(key, newValue);
                } else {
                    //removed,只在根节点更新一处ScrollVIew（MSCCustomScrollView），不更新子ScrollView的scroll属性；
                    if (preRender && (MSCCustomScrollController.SCROLL_KEYS.contains(key))) {
                        continue;
                    }
                    // The reference check short-circuits the same object, and equals then decides
                    // for distinct objects.
                    if (oldValue != newValue) { //数字 or 引用相同, false
                        if (!oldValue.equals(newValue)) { //对象引用不同,才判断内容的值
                            diffObj.put(key, newValue);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return diffObj;
    }

    /**
     * Null and empty child lists both count as a leaf.
     */
    private boolean isLeaf(ListNode node) {
        return node.children == null || node.children.size() == 0;
    }

    /**
     * A pool entry pairing a detached view with the class name it was created for.
     */
    public static final class ReusableView {
        public ReusableView(View view, String viewType) {
            this.view = view;
            this.viewType = viewType;
        }

        public View view;
        public String viewType;
    }

    /**
     * Pairs same-class old and new children at the same position, queued for a recursive diff
     * after removals.
     */
    public static final class NodePair {
        public NodePair(ListNode old, ListNode newNode) {
            this.oldNode = old;
            this.newNode = newNode;
        }

        public ListNode oldNode;
        public ListNode newNode;
    }

    /**
     * Formats the arguments with MessageFormatter and sends them through the runtime delegate;
     * nothing is sent when there is no context.
     */
    private void reportError(Object... args) {
        ReactContext context = reactContext;
        if (context == null) {
            return;
        }
        context.getRuntimeDelegate().reportMessage(MessageFormatter.format(args));
    }

    // 回收掉不再显示的列表项里面的所有view，并存储起来
    public final void detachItem(int toDetachTag, MSCCustomScrollView.ItemTag itemToDetach, NativeViewHierarchyManager viewManager) {
        int itemRootViewTag = itemToDetach.item.reuseInfo.rootNode.tag;
        View itemRootView = viewManager.resolveView(itemRootViewTag);
        if (itemRootView == null) {
            reportError("detachItemTagsToViews 回收的itemRootView为空, tag:", itemRootViewTag);
            return;
        }
        if (detachedItemViews.containsKey(itemRootView)) {
            reportError("detachItemTagsToViews 重复回收, tag:", itemRootViewTag);
        }
        SparseArray<View> detachedViews = new SparseArray<>();
        detachViewRecursive(itemToDetach.item.reuseInfo.rootNode, viewManager, detachedViews);
        detachedItemViews.put(itemRootView, detachedViews);
    }

    /**
     * Post-order: children are detached before their parent. Only tags the manager currently
     * resolves are detached. A tag seen twice within one item is reported, and the first view is
     * kept.
     */
    private void detachViewRecursive(ListNode node, NativeViewHierarchyManager viewManager, SparseArray<View> detachedViews) {
        if (node == null) {
            return;
        }
        if (node.children != null && node.children.size() > 0) {
            for (int i = 0; i < node.children.size(); ++i) {
                detachViewRecursive(node.children.get(i), viewManager, detachedViews);
            }
        }

        View view = viewManager.resolveView(node.tag);
        if (view != null) {
            View oldView = detachedViews.get(node.tag);
            if (oldView == null) {
                // The view stored is the one detachView returns, not the one resolved just above.
                View viewToCache = viewManager.detachView(node.tag);
                // 相同viewTag仅存储一次
                detachedViews.put(node.tag, viewToCache);
            } else {
                reportError("detachViewRecursion tag重复卸载!:", node.tag, "oldView:", oldView.hashCode(), ",新view:", view.hashCode());
            }
        }
    }

    /**
     * Entries are keyed by the item's root view and stay until retrieveDetachedViews removes them.
     */
    public HashMap<View, SparseArray<View>> detachedItemViews = new HashMap<>();

    // 取出不再显示的列表项里面的所有view
    public final SparseArray<View> retrieveDetachedViews(int tag, View item) {
        if (item == null) {
            return null;
        }

        SparseArray<View> retrievedViews = null;
        if (detachedItemViews.containsKey(item)) {
            retrievedViews = detachedItemViews.remove(item);
        }
        return retrievedViews;
    }

}
