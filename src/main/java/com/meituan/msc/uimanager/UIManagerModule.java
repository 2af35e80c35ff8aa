package com.meituan.msc.uimanager;

import com.meituan.msc.uimanager.events.BaseEventDispatcher;
import com.meituan.msc.uimanager.events.RCTEventEmitter;

/**
 * The page-facing side of the UI manager: hands view work to the UIImplementation and events to
 * the event dispatcher.
 */
public class UIManagerModule {
    private final UIImplementation uiImplementation;
    private final BaseEventDispatcher eventDispatcher;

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

    /** Queues block to run on the UI thread after the operations queued before it. */
    public void addUIBlock(UIBlock block) {
        uiImplementation.addUIBlock(block);
    }

    /** Sends the queued view operations to the UI thread (batchId is only for tracing). */
    public void dispatchViewUpdates(int batchId) {
        uiImplementation.operationQueue.dispatchViewUpdates();
    }
}
