/*
 * Tests a child of a ScrollView in two ways: whether it lies entirely inside the scrolled-to area,
 * and whether any part of it is visible. Both methods write into the Rect the caller passes in.
 * One Rect can be reused across calls, but each call overwrites its contents.
 */
package com.sankuai.meituan.retail.util;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ScrollView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewVisibilityUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5042157439340428898L);
    }

    /**
     * Only vertical bounds are compared, and the comparisons are strict. For example, with a
     * visible area from 100 to 900, a view spanning y 100 to 300 returns false because its top
     * edge equals the area's top.
     */
    public static boolean isViewWithinScrollBounds(@NonNull View view, @NonNull ScrollView scrollView, @NonNull Rect rect) {
        Object[] objArr = {view, scrollView, rect};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "761e0b4b257f5e7efa1d32fd67482ff7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "761e0b4b257f5e7efa1d32fd67482ff7")).booleanValue();
        }
        boolean z = false;
        scrollView.getDrawingRect(rect);
        float y = view.getY();
        float height = view.getHeight() + y;
        if (rect.top < y && rect.bottom > height) {
            z = true;
        }
        return z;
    }

    public static boolean isViewVisible(@NonNull View view, @NonNull ScrollView scrollView, @NonNull Rect rect) {
        boolean z = false;
        Object[] objArr = {view, scrollView, rect};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a63647e3321c20ab5bc2e606e907504e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a63647e3321c20ab5bc2e606e907504e")).booleanValue();
        }
        scrollView.getHitRect(rect);
        // Returns true when any part of the view is unclipped. rect then holds that part in the
        // view's own coordinates.
        if (view.getLocalVisibleRect(rect)) {
            z = true;
        }
        return z;
    }
}
