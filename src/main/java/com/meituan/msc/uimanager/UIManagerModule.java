package com.meituan.msc.uimanager;

import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.jse.bridge.ReadableMap;
import com.meituan.msc.mmpviews.lazyload.LazyLoadController;
import com.meituan.msc.mmpviews.scroll.custom.manager.CustomScrollManager;
import com.meituan.msc.uimanager.events.BaseEventDispatcher;
import com.meituan.msc.uimanager.events.RCTEventEmitter;
import com.meituan.msc.uimanager.wxs.WxsController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The page-facing side of the UI manager: hands view work to the UIImplementation and events to
 * the event dispatcher.
 */
public class UIManagerModule {
    private final UIImplementation uiImplementation;
    private final BaseEventDispatcher eventDispatcher;
    private UIViewOperationQueue prependQueue;
    private final List<UIEventListener> uiEventListeners = new CopyOnWriteArrayList<>();
    /** The page's lazy-load lists, each with its controller by tag. */
    public LazyLoadController lazyLoadController;
    /** The page's custom scroll views (lists laid out natively), each with its controller by tag. */
    public CustomScrollManager customScrollManager;
    /** The page's wxs (the view scripts run on the wxs thread) and their view lookups. */
    public WxsController wxsController;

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

    /** Where the size changes of auto-sized components go: the same dispatcher as the view events. */
    public BaseEventDispatcher getSizeEventDispatcher() {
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

    /** Same as UIImplementation.createView. */
    public void createView(int tag, String className, int rootTag, ReadableMap props) {
        uiImplementation.createView(tag, className, rootTag, props);
    }

    /** Same as UIImplementation.manageChildren. */
    public void manageChildren(int viewTag, ReadableArray moveFrom, ReadableArray moveTo, ReadableArray addChildTags,
                               ReadableArray addAtIndices, ReadableArray removeFrom) {
        uiImplementation.manageChildren(viewTag, moveFrom, moveTo, addChildTags, addAtIndices, removeFrom);
    }

    /** Same as dispatchViewUpdates. */
    public void flushUpdates(int batchId) {
        dispatchViewUpdates(batchId);
    }

    /** Same as UIImplementation.setChildren. */
    public void setChildren(int viewTag, ReadableArray childTags) {
        uiImplementation.setChildren(viewTag, childTags);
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

    public void addUIEventListener(UIEventListener listener) {
        if (listener != null && !uiEventListeners.contains(listener)) {
            uiEventListeners.add(listener);
        }
    }

    public void removeUIEventListener(UIEventListener listener) {
        uiEventListeners.remove(listener);
    }

    /**
     * Sends the queued view operations to the UI thread; once they have run there, the UI event
     * listeners are told batchId.
     */
    public void dispatchViewUpdates(final int batchId) {
        if (!uiEventListeners.isEmpty()) {
            addUIBlock(new UIBlock() {
                @Override
                public void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
                    for (UIEventListener listener : uiEventListeners) {
                        listener.onUIUpdate(batchId);
                    }
                    for (UIEventListener listener : uiEventListeners) {
                        listener.onUIUpdateComplete();
                    }
                }
            });
        }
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
