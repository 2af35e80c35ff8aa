/*
 * Binds the root_ly view of an OptimizePictureSuggestActivity layout to its mRoot field through
 * ButterKnife and clears it on unbind, and a second unbind throws. Both methods run a
 * PatchProxy-registered replacement instead of their body when one is present.
 */
package com.sankuai.wme.wmproduct.food.optimizepicture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OptimizePictureSuggestActivity_ViewBinding<T extends OptimizePictureSuggestActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        PaladinResolver.register("e627285e3ece5e4e0113090d3445f220");
    }

    @UiThread
    public OptimizePictureSuggestActivity_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "084a399c90f660fc1da3635ff8f47a55", 6917529027641081856L)) {
            this.target = t;
            // findRequiredView throws when root_ly is missing; no cast is needed because mRoot is
            // a plain View.
            t.mRoot = Utils.findRequiredView(view, R.id.root_ly, "field 'mRoot'");
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "084a399c90f660fc1da3635ff8f47a55");
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "562bf0c9011f2c4b87192baa736d3ea7", 4611686018427387904L)) {
            T t = this.target;
            if (t != null) {
                t.mRoot = null;
                this.target = null;
                return;
            }
            // Only reached when unbind runs after the bindings were already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "562bf0c9011f2c4b87192baa736d3ea7");
    }
}
