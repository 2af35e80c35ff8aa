// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager;

import android.util.SparseArray;
import android.view.View;
import android.view.View.MeasureSpec;

/**
 * Keeps the native views React code made, by tag (a view's tag is also its id), with the view
 * manager of each. Used on the UI thread only.
 */
public class NativeViewHierarchyManager {

    /** A view that wants to know when it has been mounted into the hierarchy. */
    public interface a {
        void onMount();
    }

    private final SparseArray<View> mTagsToViews = new SparseArray<>();
    private final SparseArray<ViewManager> mTagsToViewManagers = new SparseArray<>();
    private final ViewManagerRegistry mViewManagers;

    public NativeViewHierarchyManager(ViewManagerRegistry viewManagers) {
        mViewManagers = viewManagers;
    }

    /** Makes a view with the manager registered as className, under the given tag. */
    public synchronized View createView(ThemedReactContext themedContext, int tag, String className) {
        ViewManager viewManager = mViewManagers.get(className);
        View view = viewManager.createView(tag, themedContext, null);
        mTagsToViews.put(tag, view);
        mTagsToViewManagers.put(tag, viewManager);
        if (view instanceof a) {
            ((a) view).onMount();
        }
        return view;
    }

    public synchronized View resolveView(int tag) {
        View view = mTagsToViews.get(tag);
        if (view == null) {
            throw new IllegalViewOperationException("Trying to resolve view with tag " + tag + " which doesn't exist");
        }
        return view;
    }

    /** resolveView(int). */
    public View e(int tag) {
        return resolveView(tag);
    }

    public synchronized ViewManager resolveViewManager(int tag) {
        ViewManager viewManager = mTagsToViewManagers.get(tag);
        if (viewManager == null) {
            throw new IllegalViewOperationException("ViewManager for tag " + tag + " could not be found");
        }
        return viewManager;
    }

    /** Measures and places the view at (x, y) with the given size, inside its parent. */
    public synchronized void updateLayout(int parentTag, int tag, int x, int y, int width, int height) {
        View view = resolveView(tag);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(x, y, x + width, y + height);
    }

    @SuppressWarnings("unchecked")
    public synchronized void updateViewExtraData(int tag, Object extraData) {
        resolveViewManager(tag).updateExtraData(resolveView(tag), extraData);
    }
}
