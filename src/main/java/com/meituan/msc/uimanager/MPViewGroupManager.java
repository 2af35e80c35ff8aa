/*
 * Manages children of ViewGroup-based views by adding, reading and removing them directly on the
 * Android ViewGroup. Shadow nodes are always plain MPLayoutShadowNode instances, and the manager
 * reports no custom layout and is never dirty. addViews and the remove methods assert they run on
 * the UI thread, while a single addView does not.
 */
package com.meituan.msc.uimanager;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;

import java.util.List;
import java.util.WeakHashMap;

/**
 * View manager for views extending {@link ViewGroup}; takes care of adding and removing
 * children from the hierarchy.
 */
public abstract class MPViewGroupManager<T extends ViewGroup> extends MPBaseViewManager
        implements Dirtyable, ChildViewManager<T> {
    @Override
    public final void onChildUpdated(View parentView, Object node) {
        ViewGroup refLayout = (ViewGroup) parentView;

    }


    @Override
    public final boolean needsCustomLayout() {
        return false;
    }

    @Override
    public final ShadowNode createShadowNode() {
        return newShadowNode();
    }

    private MPLayoutShadowNode newShadowNode() {
        return new MPLayoutShadowNode();
    }

    @Override
    public final Class<? extends MPLayoutShadowNode> getShadowNodeClass() {
        return MPLayoutShadowNode.class;
    }

    @Override
    public final void addView(T parent, View child, int index) {
        parent.addView(child, index);
    }


    @Override
    public final void addViews(T parent, List<View> viewList) {
        UiThreadUtil.assertOnUiThread();
        // Children go in at positions 0 to n-1 in list order, so existing children end up after
        // them; a parent holding [X] given [A, B] becomes [A, B, X].
        final int childCount = viewList.size();
        for (int i = 0; i < childCount; ++i) {
            addView(parent, viewList.get(i), i);
        }
    }

    /**
     * Weak map of indices for views.
     */
    public static WeakHashMap<View, Integer> viewIndices = new WeakHashMap<>();

    /**
     * The map holds its keys weakly, so an entry disappears once its View is otherwise
     * unreachable.
     */
    private static void putViewIndex(View childView, int i) {
        viewIndices.put(childView, i);
    }

    @Nullable
    private static Integer getViewIndex(View childView) {
        return viewIndices.get(childView);
    }

    @Override
    public final int getChildCount(T parent) {
        return parent.getChildCount();
    }


    @Override
    public final View getChildAt(T parent, int index) {
        return parent.getChildAt(index);
    }

    @Override
    public final void removeViewAt(T parent, int index) {
        UiThreadUtil.assertOnUiThread();
        parent.removeViewAt(index);
    }

    @Override
    public final void removeView(T parent, View view) {
        UiThreadUtil.assertOnUiThread();
        // Matches by reference and removes only the first hit; a view that is not a child leaves
        // the parent unchanged.
        for (int i = 0; i < getChildCount(parent); i++) {
            if (getChildAt(parent, i) == view) {
                removeViewAt(parent, i);
                break;
            }
        }
    }

    @Override
    public final void removeAllViews(T parent) {
        UiThreadUtil.assertOnUiThread();
        int childCount = getChildCount(parent);
        // Going from the last index down keeps every remaining index valid, whereas ascending
        // order would skip children as later ones shift left.
        for (int i = childCount - 1; i >= 0; i--) {
            removeViewAt(parent, i);
        }
    }

    private void onChildUpdated(T parent, Object node) {

    }

    @Override
    public final boolean isDirty() {
        return false;
    }

}
