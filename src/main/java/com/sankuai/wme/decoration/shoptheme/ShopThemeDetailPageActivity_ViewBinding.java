/*
 * Binds the root view of ShopThemeDetailPageActivity and undoes that binding: the constructor
 * finds detail_page_root in the source view and stores it in the target's mRoot, and unbind clears
 * mRoot and the target reference.
 */
package com.sankuai.wme.decoration.shoptheme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ShopThemeDetailPageActivity_ViewBinding<T extends ShopThemeDetailPageActivity> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("443e0a2a185d872011c78ab78418f4a6");
    }

    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
     */
    protected T target;

    @UiThread
    public ShopThemeDetailPageActivity_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "3f4016adba792632dcd61bc4be5e7f2d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "3f4016adba792632dcd61bc4be5e7f2d");
            return;
        }
        this.target = target;

        // findRequiredView throws when the id is not under source, naming the field from the
        // description string.
        target.mRoot = Utils.findRequiredView(source, R.id.detail_page_root, "field 'mRoot'");
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d25211559f989ce223617c0cbf0e732", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d25211559f989ce223617c0cbf0e732");
            return;
        }
        T target = this.target;
        // A second unbind throws rather than doing nothing, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRoot = null;

        this.target = null;
    }
}
