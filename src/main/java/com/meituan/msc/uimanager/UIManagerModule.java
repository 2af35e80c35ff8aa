package com.meituan.msc.uimanager;

import com.meituan.msc.jse.bridge.ReadableMap;
import com.meituan.msc.uimanager.events.BaseEventDispatcher;
import com.meituan.msc.uimanager.events.RCTEventEmitter;

/**
 * The page-facing side of the UI manager: hands view work to the UIImplementation and events to
 * the event dispatcher.
 */
public class UIManagerModule {
    private final UIImplementation uiImplementation;
    private final BaseEventDispatcher eventDispatcher;
    private UIViewOperationQueue prependQueue;

    public UIManagerModule(UIImplementation uiImplementation, BaseEventDispatcher eventDispatcher) {
        this.uiImplementation = uiImplementation;
        this.eventDispatcher = eventDispatcher;
    }

    public UIImplementation getUIImplementation() {
        return uiImplementation;
    }

    public BaseEventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    public RCTEventEmitter getEventEmitter() {
        return eventDispatcher.eventEmitter;
    }

    public ShadowNodeRegistry getShadowNodeRegistry() {
        return uiImplementation.shadowNodeRegistry;
    }

    public NativeViewHierarchyManager getNativeViewHierarchyManager() {
        return uiImplementation.operationQueue.getNativeViewHierarchyManager();
    }

    /**
     * The manager of this module's native views; a list renders its items under a
     * {@link com.meituan.msc.uimanager.list.ListViewManager}.
     */
    public NativeViewHierarchyManager getViewManager() {
        return getNativeViewHierarchyManager();
    }

    /** Gives the shadow node of tag the props and queues the same update for its view. */
    public void updateView(int tag, String className, ReadableMap props) {
        EventPayload payload = new EventPayload(props);
        ShadowNode node = uiImplementation.resolveShadowNode(tag);
        if (node != null) {
            node.updateProperties(payload);
        }
        uiImplementation.operationQueue.updateView(tag, className, payload);
    }

    /** Queues block to run on the UI thread after the operations queued before it. */
    public void addUIBlock(UIBlock block) {
        uiImplementation.addUIBlock(block);
    }

    /**
     * A queue on the same views whose work runs before the main queue's at each dispatch, for
     * blocks that must see the views as they were before the pending operations.
     */
    public synchronized UIViewOperationQueue getPrependQueue() {
        if (prependQueue == null) {
            prependQueue = new UIViewOperationQueue(getNativeViewHierarchyManager());
        }
        return prependQueue;
    }

    /** Sends the queued view operations to the UI thread (batchId is only for tracing). */
    public void dispatchViewUpdates(int batchId) {
        UIViewOperationQueue prepend;
        synchronized (this) {
            prepend = prependQueue;
        }
        if (prepend != null) {
            prepend.dispatchViewUpdates();
        }
        uiImplementation.operationQueue.dispatchViewUpdates();
    }
}
