package com.meituan.msc.uimanager;

import android.view.View;

import com.meituan.msc.uimanager.events.BaseEventDispatcher;
import com.meituan.msc.uimanager.wxs.WxsChildrenCache;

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

    public UIImplementation(UIViewOperationQueue operationQueue, BaseEventDispatcher eventDispatcher) {
        this.operationQueue = operationQueue;
        this.eventDispatcher = eventDispatcher;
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
}
