/*
 * Detaches a view from its ViewGroup parent so that it can be added somewhere else, since Android
 * refuses to add a view that already has a parent. The same view is returned, so the call can be
 * nested directly inside addView.
 */
package com.meituan.msi.pip;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6212680521373069661L);
    }

    public static View detachFromParent(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = ViewUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "fc4ee56007ef6b8e84b4ad764307c5b7",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, null, redirect, true,
                    "fc4ee56007ef6b8e84b4ad764307c5b7");
        }
        ViewParent parent = view.getParent();
        // A parent that is not a ViewGroup is left alone, and the view is still returned still
        // attached. A null view fails at getParent.
        if (parent != null && parent instanceof ViewGroup) {
            // remove from parent
            ViewGroup group = (ViewGroup) parent;
            group.removeView(view);
        }
        return view;
    }
}
