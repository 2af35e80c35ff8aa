/*
 * Binds the preview fragment's image, action bar and preview layout fields to views found by id in
 * the given source view, and unbind sets them back to null. The stored fragment reference marks
 * the binding as live. unbind clears it first, so a second call throws instead of clearing twice.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;

import pnf.this_.object.does.not.Exist;

public class SpecialPosterPreviewFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null only between construction and unbind.
     */
    private SpecialPosterPreviewFragment fragment;

    @UiThread
    public SpecialPosterPreviewFragment_ViewBinding(SpecialPosterPreviewFragment target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "84f1c9c83a41999f3c9699afbef1bf74", 6917529027641081856L, new Class[]{SpecialPosterPreviewFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "84f1c9c83a41999f3c9699afbef1bf74", new Class[]{SpecialPosterPreviewFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.fragment = target;
        // Each lookup throws if the id is missing from the source view or the view has a different
        // type, and the quoted field name appears in that error.
        target.mIvShopFood = Utils.findRequiredViewAsType(source, R.id.image_food, "field 'mIvShopFood'", ImageView.class);
        target.mActionBar = Utils.findRequiredViewAsType(source, R.id.common_action_bar, "field 'mActionBar'", CommonActionBar.class);
        target.mPreviewLayout = Utils.findRequiredViewAsType(source, R.id.poster_preview_layout, "field 'mPreviewLayout'", PosterPreviewLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e9a07113096ba0e875bcc3e27a910150", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e9a07113096ba0e875bcc3e27a910150", new Class[0], Void.TYPE);
            return;
        }
        SpecialPosterPreviewFragment target = this.fragment;
        // A null fragment means this binding was already unbound.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        target.mIvShopFood = null;
        target.mActionBar = null;
        target.mPreviewLayout = null;
    }
}
