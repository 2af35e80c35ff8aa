/*
 * Finds the nearest enclosing IRecceRootView of a view by walking up its parent chain, returning
 * null when the chain ends without one.
 */
package com.meituan.android.recce.views.base.root;

import android.view.View;
import android.view.ViewParent;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.exception.Assertions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecceRootViewUtil{
    // Robust hot-patch hook; when set, calls are dispatched to the patch instead.
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8792157728362159637L);
    }

    /**
     * The view must be non-null, since a null reference fails the instanceof test and then throws
     * on getParent; a view that itself implements IRecceRootView is returned unchanged.
     */
    public static IRecceRootView getRootView(final View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = RecceRootViewUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b1849abe83235dac0c5d8b5ea08e5147",
                4611686018427387904L)) {
            return (IRecceRootView) PatchProxy.accessDispatch(args, null, redirect, true,
                    "b1849abe83235dac0c5d8b5ea08e5147");
        }
        View amRoot = view;
        while (!(amRoot instanceof IRecceRootView)) {
            ViewParent current = amRoot.getParent();
            // A null parent means the top of the chain was reached with no match, for example on a
            // detached view.
            if (current == null) {
                return null;
            }
            // The cast below needs the parent to be a View, so the condition is passed to
            // Assertions before the loop climbs one level.
            Assertions.assertCondition(current instanceof View);
            amRoot = (View) current;
        }
        return (IRecceRootView) amRoot;
    }
}
