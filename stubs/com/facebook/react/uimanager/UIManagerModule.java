// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.events.EventDispatcher;

import java.util.List;

/**
 * The native module that owns the native views of a React instance: it knows them by tag, runs
 * UI blocks against them on the UI thread and dispatches their events. With no JS side, views
 * reach it only through createView and root views.
 */
public class UIManagerModule extends ReactContextBaseJavaModule {

    /** Looks view managers up by name, for a module that creates them lazily. */
    public interface ViewManagerResolver {
        ViewManager getViewManager(String viewManagerName);

        List<String> getViewManagerNames();
    }

    private final EventDispatcher mEventDispatcher;
    private final NativeViewHierarchyManager mNativeViewHierarchyManager;
    private final UIViewOperationQueue mOperationsQueue;

    public UIManagerModule(ReactApplicationContext reactContext, List<ViewManager> viewManagerList) {
        super(reactContext);
        DisplayMetricsHolder.initDisplayMetricsIfNotInitialized(reactContext);
        mEventDispatcher = new EventDispatcher(reactContext);
        mNativeViewHierarchyManager = new NativeViewHierarchyManager(new ViewManagerRegistry(viewManagerList));
        mOperationsQueue = new UIViewOperationQueue(mNativeViewHierarchyManager);
    }

    @Override
    public String getName() {
        return "UIManager";
    }

    public EventDispatcher getEventDispatcher() {
        return mEventDispatcher;
    }

    /** Runs the block on the UI thread, after the UI work queued before it. */
    public void addUIBlock(UIBlock block) {
        mOperationsQueue.enqueueUIBlock(block);
        mOperationsQueue.dispatchViewUpdates();
    }

    /** The view of a tag; UI thread only. */
    public UIImplementation getUIImplementation() {
        return new UIImplementation(mOperationsQueue);
    }

    public View resolveView(int tag) {
        return mNativeViewHierarchyManager.resolveView(tag);
    }

    /** Makes a view of the named manager under a tag, as a JS render would. */
    public View createView(ThemedReactContext themedContext, int tag, String className) {
        return mNativeViewHierarchyManager.createView(themedContext, tag, className);
    }
}
