package com.meituan.msc.uimanager;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.meituan.msc.config.MSCRenderConfig;
import com.meituan.msc.jse.bridge.MSCWritableArray;
import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.jse.bridge.ReadableMap;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.uimanager.events.BaseEventDispatcher;
import com.meituan.msc.uimanager.wxs.WxsChildrenCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The page's shadow tree (by tag, in shadowNodeRegistry) and the queue of operations that bring
 * the native views in line with it.
 */
public class UIImplementation {
    public final ShadowNodeRegistry shadowNodeRegistry = new ShadowNodeRegistry();
    public final UIViewOperationQueue operationQueue;
    public final BaseEventDispatcher eventDispatcher;
    /** The children of each view as the wxs side last saw them. */
    public final WxsChildrenCache wxsChildrenCache = new WxsChildrenCache();
    /** The view managers of the page's components, handed to the view hierarchy managers made for it. */
    public final List<Object> viewManagers = new ArrayList<>();
    /** The tags whose native views are to be updated after the next layout. */
    public final NativeViewHierarchyOptimizer nativeViewHierarchyOptimizer = new NativeViewHierarchyOptimizer();

    public UIImplementation(UIViewOperationQueue operationQueue, BaseEventDispatcher eventDispatcher) {
        this.operationQueue = operationQueue;
        this.eventDispatcher = eventDispatcher;
    }

    /**
     * Makes the root node of rootView under tag, in context, and makes rootView the native view of
     * tag; call on the UI thread.
     */
    public void registerRootView(View rootView, int tag, MSCContext context) {
        MPLayoutShadowNode root = new MPLayoutShadowNode();
        root.setReactTag(tag);
        root.setViewClassName("Root");
        root.setContext(context);
        shadowNodeRegistry.addRootNode(root);
        operationQueue.getNativeViewHierarchyManager().registerView(tag, rootView, "Root");
    }

    /**
     * Sizes the root node of tag as its view was measured: an exact or at-most spec gives the size
     * on that axis, an unspecified one leaves the axis free. Unknown tags are skipped.
     */
    public void updateRootSize(int tag, int widthMeasureSpec, int heightMeasureSpec) {
        ShadowNode root = resolveShadowNode(tag);
        if (!(root instanceof MPLayoutShadowNode)) {
            return;
        }
        MPLayoutShadowNode node = (MPLayoutShadowNode) root;
        float width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? com.facebook.yoga.YogaConstants.UNDEFINED : MeasureSpec.getSize(widthMeasureSpec);
        float height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? com.facebook.yoga.YogaConstants.UNDEFINED : MeasureSpec.getSize(heightMeasureSpec);
        node.setSize(width, height);
        node.markLayoutDirty();
    }

    /** The shadow node of tag, or null. */
    public ShadowNode resolveShadowNode(int tag) {
        return shadowNodeRegistry.getNode(tag);
    }

    public ShadowNode findShadowNode(int tag) {
        return resolveShadowNode(tag);
    }

    public ShadowNode getShadowNode(int tag) {
        return resolveShadowNode(tag);
    }

    /** Tag of the parent of tag's shadow node; -1 when it has none or tag is unknown. */
    public int getParentTag(int tag) {
        ShadowNode node = resolveShadowNode(tag);
        ShadowNode parent = node == null ? null : node.getParent();
        return parent == null ? -1 : parent.getReactTag();
    }

    /** Takes node out of the registry (its children stay registered). */
    public void removeShadowNode(ShadowNode node) {
        shadowNodeRegistry.removeNode(node.getReactTag());
    }

    /** The native view of tag, or null; call on the UI thread. */
    public View resolveView(int tag) {
        return operationQueue.getNativeViewHierarchyManager().resolveView(tag);
    }

    public View findViewByTag(int tag) {
        return resolveView(tag);
    }

    public View getViewByTag(int tag) {
        return resolveView(tag);
    }

    /** Queues block to run on the UI thread after the operations queued before it. */
    public void addUIBlock(UIBlock block) {
        operationQueue.enqueueUIBlock(block);
    }

    /**
     * Whether frames measured outside a layout pass are still waiting to be sent (the queue's
     * needsLayout); the custom scroll controllers then dispatch with a layout.
     */
    /** Whether lazy lists take their parent's laid-out size (the render config's switch). */
    public boolean useDynamicFatherSize() {
        return MSCRenderConfig.enableDynamicFatherSize();
    }

    public boolean isFrozen() {
        return operationQueue.needsLayout;
    }

    /**
     * Appends the nodes of childTags to the node of viewTag, and on the UI thread their views to
     * its view. Unknown tags are skipped.
     */
    public void setChildren(final int viewTag, ReadableArray childTags) {
        ShadowNode parent = resolveShadowNode(viewTag);
        if (parent == null) {
            return;
        }
        final int[] tags = new int[childTags.size()];
        for (int i = 0; i < tags.length; i++) {
            tags[i] = childTags.getInt(i);
            ShadowNode child = resolveShadowNode(tags[i]);
            if (child != null) {
                parent.addChildAt(child, parent.getChildCount());
            }
        }
        addUIBlock(new UIBlock() {
            @Override
            public void execute(NativeViewHierarchyManager manager) {
                View parentView = manager.resolveView(viewTag);
                if (!(parentView instanceof ViewGroup)) {
                    return;
                }
                for (int tag : tags) {
                    View childView = manager.resolveView(tag);
                    if (childView != null && childView.getParent() == null) {
                        ((ViewGroup) parentView).addView(childView);
                    }
                }
            }
        });
    }

    /**
     * Makes the shadow node of tag for className under the root rootTag (a plain layout node, in the
     * root's context), gives it props and queues creating its view.
     */
    public void createView(int tag, String className, int rootTag, ReadableMap props) {
        ShadowNode root = resolveShadowNode(rootTag);
        MPLayoutShadowNode node = new MPLayoutShadowNode();
        node.setReactTag(tag);
        node.setViewClassName(className);
        if (root != null) {
            node.setContext(root.getContext());
        }
        EventPayload payload = new EventPayload(props);
        node.updateProperties(payload);
        shadowNodeRegistry.addNode(node);
        operationQueue.createView(node.getContext(), rootTag, tag, className, payload);
    }

    /** Removes and drops every child of the node of viewTag, as manageChildren does with removeFrom. */
    public void clearChildren(int viewTag) {
        ShadowNode node = resolveShadowNode(viewTag);
        if (node == null) {
            return;
        }
        MSCWritableArray removeFrom = new MSCWritableArray();
        for (int i = 0; i < node.getChildCount(); i++) {
            removeFrom.pushInt(i);
        }
        manageChildren(viewTag, null, null, null, null, removeFrom);
    }

    /**
     * Changes the children of the node of viewTag, RN-style: the children at moveFrom[i] move to
     * moveTo[i], the nodes of addChildTags[i] are added at addAtIndices[i], and the children at
     * removeFrom are removed and dropped. Indices are those before the change; the same change is
     * queued for the views. Any array may be null.
     */
    public void manageChildren(int viewTag, ReadableArray moveFrom, ReadableArray moveTo, ReadableArray addChildTags,
                               ReadableArray addAtIndices, ReadableArray removeFrom) {
        ShadowNode node = resolveShadowNode(viewTag);
        if (!(node instanceof MPLayoutShadowNode)) {
            return;
        }
        MPLayoutShadowNode parent = (MPLayoutShadowNode) node;
        int numToMove = moveFrom == null ? 0 : moveFrom.size();
        int numToAdd = addChildTags == null ? 0 : addChildTags.size();
        int numToRemove = removeFrom == null ? 0 : removeFrom.size();
        List<UniffiCleaner> viewsToAdd = new ArrayList<>();
        int[] indicesToRemove = new int[numToMove + numToRemove];
        int[] tagsToDelete = new int[numToRemove];
        for (int i = 0; i < numToMove; i++) {
            int from = moveFrom.getInt(i);
            viewsToAdd.add(new UniffiCleaner(parent.getChildAt(from).getReactTag(), moveTo.getInt(i)));
            indicesToRemove[i] = from;
        }
        for (int i = 0; i < numToAdd; i++) {
            viewsToAdd.add(new UniffiCleaner(addChildTags.getInt(i), addAtIndices.getInt(i)));
        }
        for (int i = 0; i < numToRemove; i++) {
            int index = removeFrom.getInt(i);
            indicesToRemove[numToMove + i] = index;
            tagsToDelete[i] = parent.getChildAt(index).getReactTag();
        }
        Collections.sort(viewsToAdd, new Comparator<UniffiCleaner>() {
            @Override
            public int compare(UniffiCleaner a, UniffiCleaner b) {
                return a.index - b.index;
            }
        });
        Arrays.sort(indicesToRemove);
        for (int i = indicesToRemove.length - 1; i >= 0; i--) {
            parent.removeChildAt(indicesToRemove[i]);
        }
        for (UniffiCleaner add : viewsToAdd) {
            ShadowNode child = resolveShadowNode(add.tag);
            if (child != null) {
                parent.addChildAt(child, add.index);
            }
        }
        for (int tag : tagsToDelete) {
            ShadowNode deleted = resolveShadowNode(tag);
            if (deleted != null) {
                removeShadowNode(deleted);
            }
        }
        operationQueue.add(operationQueue.new ManageChildrenOperation(viewTag, indicesToRemove,
                viewsToAdd.toArray(new UniffiCleaner[0]), tagsToDelete));
    }
}
