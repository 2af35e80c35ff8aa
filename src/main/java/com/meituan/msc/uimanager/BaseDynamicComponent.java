package com.meituan.msc.uimanager;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

/**
 * Hit tests on the renderer's views: finds the tag (view id) of the innermost visible view under a
 * point given in the coordinates of a root view group.
 */
public final class BaseDynamicComponent {

    private BaseDynamicComponent() {
    }

    public static int findTargetViewIndex(float eventX, float eventY, ViewGroup viewGroup) {
        return findTargetTagForTouch(eventX, eventY, viewGroup, new float[2], null);
    }

    public static int findViewTagAt(float eventX, float eventY, ViewGroup viewGroup) {
        return findTargetTagForTouch(eventX, eventY, viewGroup, new float[2], null);
    }

    /**
     * The tag of the innermost view under (eventX, eventY); the root's own id when no child is hit.
     * viewCoords gets the point in that view's coordinates; nativeViewId, when given, gets its
     * id in its first element.
     */
    public static int findTargetTagForTouch(float eventX, float eventY, ViewGroup viewGroup, float[] viewCoords,
                                            int[] nativeViewId) {
        viewCoords[0] = eventX;
        viewCoords[1] = eventY;
        View target = findTouchTargetView(viewCoords, viewGroup);
        if (target == null) {
            target = viewGroup;
        }
        if (nativeViewId != null && nativeViewId.length > 0) {
            nativeViewId[0] = target.getId();
        }
        return target.getId();
    }

    private static View findTouchTargetView(float[] coords, ViewGroup viewGroup) {
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            View child = viewGroup.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            float[] local = toChildCoords(coords, viewGroup, child);
            if (local[0] < 0 || local[1] < 0 || local[0] >= child.getWidth() || local[1] >= child.getHeight()) {
                continue;
            }
            coords[0] = local[0];
            coords[1] = local[1];
            if (child instanceof ViewGroup) {
                View inner = findTouchTargetView(coords, (ViewGroup) child);
                return inner != null ? inner : child;
            }
            return child;
        }
        return null;
    }

    private static float[] toChildCoords(float[] coords, ViewGroup parent, View child) {
        float[] local = {coords[0] + parent.getScrollX() - child.getLeft(), coords[1] + parent.getScrollY() - child.getTop()};
        Matrix matrix = child.getMatrix();
        if (!matrix.isIdentity()) {
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            inverse.mapPoints(local);
        }
        return local;
    }
}
