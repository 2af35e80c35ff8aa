package com.meituan.msc.uimanager;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.performance.OnlineRenderTrace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The page's native views by tag, with the view class name each was created for. Used on the UI
 * thread only.
 */
public class NativeViewHierarchyManager {
    private final SparseArray<View> tagsToViews = new SparseArray<>();
    private final SparseArray<String> tagsToClassNames = new SparseArray<>();
    private int rootTag = -1;
    /** The page's view managers (UIImplementation.viewManagers). */
    public final List<Object> viewManagers;
    /** Where the render timings of the views made here are recorded; may be null. */
    public final OnlineRenderTrace renderTrace;

    public NativeViewHierarchyManager() {
        this(new ArrayList<>(), null);
    }

    public NativeViewHierarchyManager(List<Object> viewManagers, OnlineRenderTrace renderTrace) {
        this.viewManagers = viewManagers;
        this.renderTrace = renderTrace;
    }

    /** The view of tag, or null when there is none (never created or already dropped). */
    public View resolveView(int tag) {
        return tagsToViews.get(tag);
    }

    public View getView(int tag) {
        return resolveView(tag);
    }

    public View findView(int tag) {
        return resolveView(tag);
    }

    /** Tag of the root view, -1 before one is registered. */
    public int getRootTag() {
        return rootTag;
    }

    public void setRootTag(int rootTag) {
        this.rootTag = rootTag;
    }

    public String getClassName(int tag) {
        return tagsToClassNames.get(tag);
    }

    /** Makes view the view of tag (a view created elsewhere or reused), with its view class name. */
    public void registerView(int tag, View view, String className) {
        UiThreadUtil.assertOnUiThread();
        view.setId(tag);
        tagsToViews.put(tag, view);
        tagsToClassNames.put(tag, className);
    }

    /**
     * Creates the view of tag for className. The renderer's views are plain containers here; the
     * props stay on the view as its tag for whoever binds them.
     */
    public void createView(Context themedContext, int tag, String className, EventPayload props) {
        UiThreadUtil.assertOnUiThread();
        View view = new FrameLayout(themedContext);
        view.setTag(props);
        registerView(tag, view, className);
    }

    /**
     * Changes the children of the view of tag: removes those at indicesToRemove, forgets the views
     * of tagsToDelete and adds the views of viewsToAdd at their indices. Null parts are skipped.
     */
    public void manageChildren(int tag, int[] indicesToRemove, UniffiCleaner[] viewsToAdd, int[] tagsToDelete) {
        UiThreadUtil.assertOnUiThread();
        View parentView = resolveView(tag);
        if (!(parentView instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) parentView;
        removeChildren(parent, indicesToRemove);
        if (tagsToDelete != null) {
            for (int tagToDelete : tagsToDelete) {
                View view = resolveView(tagToDelete);
                if (view != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                dropView(tagToDelete);
            }
        }
        if (viewsToAdd != null) {
            for (UniffiCleaner child : viewsToAdd) {
                View view = resolveView(child.tag);
                if (view == null) {
                    continue;
                }
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                parent.addView(view, Math.min(child.index, parent.getChildCount()));
            }
        }
    }

    /**
     * Removes the children at indicesToRemove from viewToManage, the view that stands for tag (it
     * may not be registered under tag yet). The removed views stay registered.
     */
    public void manageChildrenCustom(int tag, ViewGroup viewToManage, String className, int[] indicesToRemove) {
        UiThreadUtil.assertOnUiThread();
        if (viewToManage == null) {
            return;
        }
        removeChildren(viewToManage, indicesToRemove);
    }

    private static void removeChildren(ViewGroup parent, int[] indicesToRemove) {
        if (indicesToRemove == null) {
            return;
        }
        int[] indices = indicesToRemove.clone();
        Arrays.sort(indices);
        for (int i = indices.length - 1; i >= 0; i--) {
            if (indices[i] >= 0 && indices[i] < parent.getChildCount()) {
                parent.removeViewAt(indices[i]);
            }
        }
    }

    /** Moves the child of the view of tag at i to moveToIndices[i]. */
    public void moveChildren(int tag, int[] moveToIndices) {
        UiThreadUtil.assertOnUiThread();
        View parentView = resolveView(tag);
        if (!(parentView instanceof ViewGroup) || moveToIndices == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) parentView;
        int count = Math.min(moveToIndices.length, parent.getChildCount());
        View[] ordered = new View[parent.getChildCount()];
        for (int i = 0; i < count; i++) {
            ordered[moveToIndices[i]] = parent.getChildAt(i);
        }
        int slot = 0;
        for (int i = count; i < ordered.length; i++) {
            while (ordered[slot] != null) {
                slot++;
            }
            ordered[slot] = parent.getChildAt(i);
        }
        parent.removeAllViews();
        for (View view : ordered) {
            if (view != null) {
                parent.addView(view);
            }
        }
    }

    /**
     * Takes the view of tag off the tag (to be cached and registered again under a new tag later)
     * and returns it; the view stays where it is in its parent. Null when tag has no view.
     */
    public View detachView(int tag) {
        UiThreadUtil.assertOnUiThread();
        View view = resolveView(tag);
        if (view != null) {
            dropViewTag(tag);
        }
        return view;
    }

    /** Moves view (reused for another node) to newTag; its old tag no longer resolves to it. */
    public void changeViewTag(int newTag, View view, String className) {
        UiThreadUtil.assertOnUiThread();
        int oldTag = view.getId();
        if (oldTag != newTag && tagsToViews.get(oldTag) == view) {
            tagsToViews.remove(oldTag);
            tagsToClassNames.remove(oldTag);
        }
        registerView(newTag, view, className);
    }

    /**
     * Places the view of tag at x, y (relative to its parent) with the given size. A tag without a
     * view is ignored.
     */
    public void updateLayout(int parentTag, int tag, int x, int y, int width, int height, String className) {
        UiThreadUtil.assertOnUiThread();
        View view = resolveView(tag);
        if (view == null) {
            return;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(x, y, x + width, y + height);
    }

    /** Gives the view of tag its new props (kept on the view as its tag); a tag without a view is ignored. */
    public void updateProperties(int tag, String className, EventPayload props) {
        UiThreadUtil.assertOnUiThread();
        View view = resolveView(tag);
        if (view != null) {
            view.setTag(props);
        }
    }

    /** Data beyond a view's props that applies itself to the view (an image's laid-out size, ...). */
    public interface ViewExtraData {
        void applyTo(View view);
    }

    /**
     * Gives the view of tag data beyond its props; data that is a ViewExtraData applies itself. A
     * tag without a view is ignored.
     */
    public void updateViewExtraData(int tag, Object extraData) {
        UiThreadUtil.assertOnUiThread();
        View view = resolveView(tag);
        if (view != null && extraData instanceof ViewExtraData) {
            ((ViewExtraData) extraData).applyTo(view);
        }
    }

    /** Takes the view of tag out of its parent; it stays registered. */
    public void removeView(int tag) {
        UiThreadUtil.assertOnUiThread();
        View view = resolveView(tag);
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /** Forgets tag (its view is not touched). */
    public void dropViewTag(int tag) {
        tagsToViews.remove(tag);
        tagsToClassNames.remove(tag);
    }

    public void dropView(int tag) {
        View view = resolveView(tag);
        if (view != null) {
            dropView(view);
        } else {
            dropViewTag(tag);
        }
    }

    /** Forgets view and, for a view group, all its descendants that are registered. */
    public void dropView(View view) {
        UiThreadUtil.assertOnUiThread();
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (tagsToViews.get(child.getId()) == child) {
                    dropView(child);
                }
            }
        }
        int tag = view.getId();
        if (tagsToViews.get(tag) == view) {
            dropViewTag(tag);
        }
    }
}
