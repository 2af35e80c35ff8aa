package com.meituan.msc.uimanager;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.uimanager.events.BaseEventDispatcher;
import com.meituan.msc.uimanager.wxs.WxsMessage;

/**
 * The UI implementation of an MSC page: after a node has been measured on its own (a list item, a
 * swiper page, a node a wxs script changed), its new frames go to the operation queue from here.
 */
public class MSCUIImplementation extends UIImplementation {

    public MSCUIImplementation(UIViewOperationQueue operationQueue, BaseEventDispatcher eventDispatcher) {
        super(operationQueue, eventDispatcher);
    }

    /**
     * Queues the frames Yoga worked out for the subtree of tag, with the view work that goes with
     * them. rootTag is the root the subtree belongs to (-1: none given); message is the wxs message
     * that led to the layout, or null.
     */
    public void applyLayoutUpdates(int tag, int rootTag, WxsMessage message) {
        ShadowNode node = resolveShadowNode(tag);
        if (node instanceof MPLayoutShadowNode) {
            ((MPLayoutShadowNode) node).dispatchUpdates(0, 0, operationQueue, null);
        }
    }

    /** Marks the node of tag dirty; with dispatch, its new layout is queued at once. */
    public void markNodeDirty(int tag, int rootTag, boolean dispatch) {
        ShadowNode node = resolveShadowNode(tag);
        if (node == null) {
            return;
        }
        node.markDirty();
        if (dispatch) {
            applyLayoutUpdates(tag, rootTag, null);
        }
    }

    /** Marks the node of tag and its whole subtree dirty; with dispatch, the layout is queued. */
    public void markNodeDirtyTree(int tag, int rootTag, boolean dispatch) {
        ShadowNode node = resolveShadowNode(tag);
        if (node == null) {
            return;
        }
        markTreeDirty(node);
        if (dispatch) {
            applyLayoutUpdates(tag, rootTag, null);
        }
    }

    private static void markTreeDirty(ShadowNode node) {
        node.markDirty();
        for (int i = 0; i < node.getChildCount(); i++) {
            markTreeDirty(node.getChildAt(i));
        }
    }

    /** What the page's UI is doing, for the css engine's error reports: the operations still queued. */
    public String getRunStatus() {
        return "queued=" + operationQueue.size();
    }

    /** Queues the layout of the view the message is addressed to (its tag). */
    public void dispatchWxsMessage(WxsMessage message) {
        applyLayoutUpdates(message.tag, -1, message);
    }

    /**
     * Appends the nodes of childTags to the node of viewTag, and on the UI thread their views to
     * its view. Unknown tags are skipped.
     */
    public void manageChildren(final int viewTag, ReadableArray childTags) {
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
}
