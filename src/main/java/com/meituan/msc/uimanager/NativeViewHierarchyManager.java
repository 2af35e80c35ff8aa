package com.meituan.msc.uimanager;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.mmpviews.image.MPImageShadowNode;

/**
 * The page's native views by tag, with the view class name each was created for. Used on the UI
 * thread only.
 */
public class NativeViewHierarchyManager {
    private final SparseArray<View> tagsToViews = new SparseArray<>();
    private final SparseArray<String> tagsToClassNames = new SparseArray<>();
    private int rootTag = -1;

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

    /**
     * Gives the view of tag data beyond its props: an image's laid-out size becomes the view's
     * minimum size. A tag without a view is ignored.
     */
    public void updateViewExtraData(int tag, Object extraData) {
        UiThreadUtil.assertOnUiThread();
        View view = resolveView(tag);
        if (view == null) {
            return;
        }
        if (extraData instanceof MPImageShadowNode.ImageSize) {
            MPImageShadowNode.ImageSize size = (MPImageShadowNode.ImageSize) extraData;
            view.setMinimumWidth((int) size.width);
            view.setMinimumHeight((int) size.height);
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
