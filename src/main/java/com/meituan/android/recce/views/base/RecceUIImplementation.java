package com.meituan.android.recce.views.base;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.View.MeasureSpec;

import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.events.RecceEventDispatcher;
import com.meituan.android.recce.exception.IllegalViewOperationException;
import com.meituan.android.recce.views.RecceOnLayoutEvent;
import com.meituan.android.recce.views.base.message.RecceUIBlock;
import com.meituan.android.recce.views.base.message.RecceUIViewOperationQueue;
import com.meituan.android.recce.views.base.registry.RecceViewManagerRegistry;
import com.meituan.android.recce.views.base.root.IRecceRootView;
import com.meituan.android.recce.views.base.shadow.RecceShadowNode;
import com.meituan.android.recce.views.base.shadow.RecceShadowNodeImpl;
import com.meituan.android.recce.views.base.uimanager.NativeKind;
import com.meituan.android.recce.views.base.uimanager.ViewAtIndex;
import com.meituan.android.recce.views.base.viewmanager.RecceViewManager;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Owns the shadow tree of a Recce UI manager: creates shadow nodes, keeps parent/child links in
 * step with the script, lays the tree out with Yoga and turns the results into operations on the
 * UI operation queue. Every non-virtual node has its own native view (no layout-only flattening).
 */
public class RecceUIImplementation {

    /** Told on the UI thread when a layout pass of a root has been applied. */
    public interface LayoutUpdateListener {
        void onLayoutUpdated(RecceShadowNode root);
    }

    private static final Comparator<ViewAtIndex> VIEW_AT_INDEX_COMPARATOR = new Comparator<ViewAtIndex>() {
        @Override
        public int compare(ViewAtIndex lhs, ViewAtIndex rhs) {
            return lhs.mIndex - rhs.mIndex;
        }
    };

    private final RecceContext2 mRecceContext;
    private final RecceViewManagerRegistry mViewManagers;
    private final RecceEventDispatcher mEventDispatcher;
    private final RecceUIViewOperationQueue mOperationsQueue;
    private final RecceNativeViewHierarchyOptimizer mNativeViewHierarchyOptimizer;
    private final SparseArray<RecceShadowNodeImpl> mTagsToCSSNodes = new SparseArray<>();
    private final SparseBooleanArray mRootTags = new SparseBooleanArray();

    public RecceUIImplementation(
            RecceContext2 recceContext,
            RecceViewManagerRegistry viewManagers,
            RecceEventDispatcher eventDispatcher,
            int minTimeLeftInFrameForNonBatchedOperationMs) {
        mRecceContext = recceContext;
        mViewManagers = viewManagers;
        mEventDispatcher = eventDispatcher;
        mOperationsQueue = new RecceUIViewOperationQueue(
                recceContext,
                new RecceNativeViewHierarchyManager(viewManagers),
                minTimeLeftInFrameForNonBatchedOperationMs);
        mNativeViewHierarchyOptimizer = new RecceNativeViewHierarchyOptimizer(mOperationsQueue);
    }

    public RecceUIViewOperationQueue getOperationsQueue() {
        return mOperationsQueue;
    }

    public RecceUIViewOperationQueue getUIViewOperationQueue() {
        return mOperationsQueue;
    }

    // ---- shadow node registry ----

    public RecceShadowNodeImpl resolveShadowNode(int tag) {
        return mTagsToCSSNodes.get(tag);
    }

    public RecceShadowNodeImpl getRecceRootNode(int tag) {
        return mRootTags.get(tag) ? mTagsToCSSNodes.get(tag) : null;
    }

    private RecceShadowNodeImpl requireNode(int tag, String operation) {
        RecceShadowNodeImpl node = mTagsToCSSNodes.get(tag);
        if (node == null) {
            throw new IllegalViewOperationException("Trying to " + operation + " unknown view tag: " + tag);
        }
        return node;
    }

    // ---- roots ----

    public <T extends View> void registerRootView(T rootView, int tag, RecceContext2 context) {
        RecceShadowNodeImpl rootCSSNode = new RecceShadowNodeImpl();
        rootCSSNode.setViewClassName("Root");
        rootCSSNode.setReactTag(tag);
        rootCSSNode.setRootTag(tag);
        rootCSSNode.setThemedContext(context);
        if (rootView instanceof IRecceRootView) {
            IRecceRootView recceRootView = (IRecceRootView) rootView;
            updateRootView(rootCSSNode, recceRootView.getWidthMeasureSpec(), recceRootView.getHeightMeasureSpec());
        }
        mTagsToCSSNodes.put(tag, rootCSSNode);
        mRootTags.put(tag, true);
        mOperationsQueue.addRootView(tag, rootView);
    }

    public void removeRootView(int rootViewTag) {
        mTagsToCSSNodes.remove(rootViewTag);
        mRootTags.delete(rootViewTag);
        mOperationsQueue.enqueueRemoveRootView(rootViewTag);
    }

    public void updateRootView(int tag, int widthMeasureSpec, int heightMeasureSpec) {
        RecceShadowNodeImpl rootCSSNode = getRecceRootNode(tag);
        if (rootCSSNode == null) {
            return;
        }
        updateRootView(rootCSSNode, widthMeasureSpec, heightMeasureSpec);
    }

    /** EXACTLY fixes the root's size, AT_MOST caps it, UNSPECIFIED leaves it to the content. */
    public void updateRootView(RecceShadowNodeImpl rootCSSNode, int widthMeasureSpec, int heightMeasureSpec) {
        rootCSSNode.setMeasureSpecs(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            rootCSSNode.setStyleWidth(widthSize);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            rootCSSNode.mYogaNode.setMaxWidth(widthSize);
        } else {
            rootCSSNode.mYogaNode.setWidthAuto();
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            rootCSSNode.setStyleHeight(heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            rootCSSNode.mYogaNode.setMaxHeight(heightSize);
        } else {
            rootCSSNode.mYogaNode.setHeightAuto();
        }
    }

    // ---- nodes ----

    public RecceShadowNodeImpl createShadowNode(int tag, String className, int classId, int rootViewTag) {
        RecceViewManager viewManager = mViewManagers.getByIdx(classId);
        RecceShadowNodeImpl cssNode = viewManager.createShadowNodeInstance();
        RecceShadowNodeImpl rootNode = requireNode(rootViewTag, "create a view under");
        cssNode.setReactTag(tag);
        cssNode.setViewClassName(className);
        cssNode.setRootTag(rootNode.getReactTag());
        cssNode.setThemedContext(rootNode.getThemedContext());
        mTagsToCSSNodes.put(tag, cssNode);
        return cssNode;
    }

    public void updateNodeSize(int nodeViewTag, int newWidth, int newHeight) {
        RecceShadowNodeImpl cssNode = mTagsToCSSNodes.get(nodeViewTag);
        if (cssNode == null) {
            return;
        }
        cssNode.setStyleWidth(newWidth);
        cssNode.setStyleHeight(newHeight);
        dispatchViewUpdatesIfNeeded();
    }

    public void setViewLocalData(int tag, Object data) {
        RecceShadowNodeImpl shadowNode = mTagsToCSSNodes.get(tag);
        if (shadowNode == null) {
            return;
        }
        shadowNode.setLocalData(data);
        dispatchViewUpdatesIfNeeded();
    }

    /** Whether children added to this node get native views added to its native view. */
    private static boolean holdsNativeChildren(RecceShadowNodeImpl parent, RecceShadowNodeImpl child) {
        return parent.getNativeKind() == NativeKind.PARENT
                && !child.isVirtual()
                && child.getNativeKind() != NativeKind.NONE;
    }

    public void setChildren(int viewTag, int[] childrenTags) {
        RecceShadowNodeImpl cssNodeToManage = requireNode(viewTag, "set children of");
        int nativeCount = 0;
        ViewAtIndex[] viewsToAdd = new ViewAtIndex[childrenTags.length];
        for (int i = 0; i < childrenTags.length; i++) {
            RecceShadowNodeImpl cssNodeToAdd = requireNode(childrenTags[i], "add");
            cssNodeToManage.addChildAt(cssNodeToAdd, i);
            if (holdsNativeChildren(cssNodeToManage, cssNodeToAdd)) {
                viewsToAdd[nativeCount] = new ViewAtIndex(childrenTags[i], nativeCount);
                nativeCount++;
            }
        }
        if (nativeCount > 0) {
            mOperationsQueue.enqueueManageChildren(viewTag, null, Arrays.copyOf(viewsToAdd, nativeCount), null);
        }
    }

    public void manageChildren(
            int viewTag,
            int[] moveFrom,
            int[] moveTo,
            int[] addChildTags,
            int[] addAtIndices,
            int[] removeFrom) {
        RecceShadowNodeImpl cssNodeToManage = requireNode(viewTag, "manage children of");

        int numToMove = moveFrom == null ? 0 : moveFrom.length;
        int numToAdd = addChildTags == null ? 0 : addChildTags.length;
        int numToRemove = removeFrom == null ? 0 : removeFrom.length;

        if (numToMove != 0 && (moveTo == null || numToMove != moveTo.length)) {
            throw new IllegalViewOperationException("Size of moveFrom != size of moveTo!");
        }
        if (numToAdd != 0 && (addAtIndices == null || numToAdd != addAtIndices.length)) {
            throw new IllegalViewOperationException("Size of addChildTags != size of addAtIndices!");
        }

        // moves are a remove plus an add of the same view
        ViewAtIndex[] viewsToAdd = new ViewAtIndex[numToMove + numToAdd];
        int[] indicesToRemove = new int[numToMove + numToRemove];
        int[] tagsToDelete = new int[numToRemove];

        for (int i = 0; i < numToMove; i++) {
            int moveFromIndex = moveFrom[i];
            int tagToMove = cssNodeToManage.getChildAt(moveFromIndex).getReactTag();
            viewsToAdd[i] = new ViewAtIndex(tagToMove, moveTo[i]);
            indicesToRemove[i] = moveFromIndex;
        }
        for (int i = 0; i < numToAdd; i++) {
            viewsToAdd[numToMove + i] = new ViewAtIndex(addChildTags[i], addAtIndices[i]);
        }
        for (int i = 0; i < numToRemove; i++) {
            int indexToRemove = removeFrom[i];
            indicesToRemove[numToMove + i] = indexToRemove;
            tagsToDelete[i] = cssNodeToManage.getChildAt(indexToRemove).getReactTag();
        }

        Arrays.sort(viewsToAdd, VIEW_AT_INDEX_COMPARATOR);
        Arrays.sort(indicesToRemove);

        // Shadow tree: removals from the highest index down, then adds in ascending index order.
        int lastIndexRemoved = -1;
        for (int i = indicesToRemove.length - 1; i >= 0; i--) {
            int indexToRemove = indicesToRemove[i];
            if (indexToRemove == lastIndexRemoved) {
                throw new IllegalViewOperationException("Repeated indices in Removal list for view tag: " + viewTag);
            }
            cssNodeToManage.removeChildAt(indexToRemove);
            lastIndexRemoved = indexToRemove;
        }
        for (ViewAtIndex viewAtIndex : viewsToAdd) {
            RecceShadowNodeImpl cssNodeToAdd = requireNode(viewAtIndex.mTag, "add");
            cssNodeToManage.addChildAt(cssNodeToAdd, viewAtIndex.mIndex);
        }

        // Native views exist only under PARENT nodes; text nodes keep their children in spans.
        if (cssNodeToManage.getNativeKind() == NativeKind.PARENT) {
            mOperationsQueue.enqueueManageChildren(
                    viewTag,
                    indicesToRemove.length > 0 ? indicesToRemove : null,
                    viewsToAdd.length > 0 ? viewsToAdd : null,
                    tagsToDelete.length > 0 ? tagsToDelete : null);
        }

        for (int tagToDelete : tagsToDelete) {
            RecceShadowNodeImpl nodeToRemove = mTagsToCSSNodes.get(tagToDelete);
            if (nodeToRemove != null) {
                removeShadowNode(nodeToRemove);
            }
        }
    }

    /** Unregisters a node and its whole subtree and frees their Yoga nodes. */
    private void removeShadowNode(RecceShadowNodeImpl nodeToRemove) {
        mTagsToCSSNodes.remove(nodeToRemove.getReactTag());
        for (int i = nodeToRemove.getChildCount() - 1; i >= 0; i--) {
            removeShadowNode(nodeToRemove.getChildAt(i));
        }
        nodeToRemove.removeAndDisposeAllChildren();
    }

    // ---- layout ----

    private void dispatchViewUpdatesIfNeeded() {
        if (mOperationsQueue.isEmpty()) {
            dispatchViewUpdates();
        }
    }

    /** Lays out every root that has measure specs and queues the resulting view updates. */
    public void dispatchViewUpdates() {
        for (int i = 0; i < mRootTags.size(); i++) {
            if (!mRootTags.valueAt(i)) {
                continue;
            }
            RecceShadowNodeImpl cssRoot = mTagsToCSSNodes.get(mRootTags.keyAt(i));
            if (cssRoot == null || cssRoot.getWidthMeasureSpec() == null || cssRoot.getHeightMeasureSpec() == null) {
                continue;
            }
            notifyOnBeforeLayoutRecursive(cssRoot);
            cssRoot.calculateLayout();
            applyUpdatesRecursive(cssRoot, 0f, 0f);
        }
        mOperationsQueue.dispatchViewUpdates();
    }

    private void notifyOnBeforeLayoutRecursive(RecceShadowNodeImpl cssNode) {
        if (!cssNode.hasUpdates()) {
            return;
        }
        for (int i = 0; i < cssNode.getChildCount(); i++) {
            notifyOnBeforeLayoutRecursive(cssNode.getChildAt(i));
        }
        cssNode.onBeforeLayout(mNativeViewHierarchyOptimizer);
    }

    private void applyUpdatesRecursive(RecceShadowNodeImpl cssNode, float absoluteX, float absoluteY) {
        if (!cssNode.hasUpdates()) {
            return;
        }
        Iterable<? extends RecceShadowNode> cssChildren = cssNode.calculateLayoutOnChildren();
        if (cssChildren != null) {
            for (RecceShadowNode cssChild : cssChildren) {
                applyUpdatesRecursive((RecceShadowNodeImpl) cssChild,
                        absoluteX + cssNode.getLayoutX(),
                        absoluteY + cssNode.getLayoutY());
            }
        }
        int tag = cssNode.getReactTag();
        if (!mRootTags.get(tag)) {
            boolean frameDidChange = cssNode.dispatchUpdates(absoluteX, absoluteY, mOperationsQueue, mNativeViewHierarchyOptimizer);
            if (frameDidChange && cssNode.shouldNotifyOnLayout()) {
                mEventDispatcher.dispatch(RecceOnLayoutEvent.obtain(
                        tag,
                        cssNode.getScreenX(),
                        cssNode.getScreenY(),
                        cssNode.getScreenWidth(),
                        cssNode.getScreenHeight()));
            }
        }
        cssNode.markUpdateSeen();
    }

    // ---- UI blocks / lifecycle ----

    public void addUIBlock(RecceUIBlock block) {
        mOperationsQueue.enqueueUIBlock(block);
    }

    public void prependUIBlock(RecceUIBlock block) {
        mOperationsQueue.prependUIBlock(block);
    }

    public void onHostResume() {
        mOperationsQueue.resumeFrameCallback();
    }

    public void onHostPause() {
        mOperationsQueue.pauseFrameCallback();
    }

    public void onHostDestroy() {
    }
}
