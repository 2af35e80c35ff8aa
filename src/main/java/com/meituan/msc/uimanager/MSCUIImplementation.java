package com.meituan.msc.uimanager;

import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.uimanager.events.BaseEventDispatcher;
import com.meituan.msc.uimanager.wxs.WxsMessage;

import java.util.List;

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

    /** Same as setChildren. */
    public void manageChildren(int viewTag, ReadableArray childTags) {
        setChildren(viewTag, childTags);
    }

    /** Position of node among its parent's children; -1 for a node without a parent. */
    public int computeIndex(ShadowNode node) {
        ShadowNode parent = node.getParent();
        return parent == null ? -1 : parent.indexOf(node);
    }

    /**
     * Walks the subtree of node (depth levels below where the walk began, at index among its
     * parent's children, parent null at the start) and adds an entry to out for each node with a
     * pending update. With dispatch, the view work of those nodes is queued and their updates are
     * marked seen.
     */
    public void collectOperations(int depth, ShadowNode node, int index, ShadowNode parent, boolean dispatch,
                                  List<ShadowNodeProcessor.Entry> out) {
        if (node.hasPendingUpdate()) {
            out.add(new ShadowNodeProcessor.Entry(node, depth, index, parent == null ? -1 : parent.getReactTag()));
            if (dispatch && node instanceof MPLayoutShadowNode) {
                ((MPLayoutShadowNode) node).addViewOperations(operationQueue);
                ((MPLayoutShadowNode) node).markUpdateSeen();
            }
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            collectOperations(depth + 1, node.getChildAt(i), i, node, dispatch, out);
        }
    }
}
