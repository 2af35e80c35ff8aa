/*
 * Connects LogoImageActivity's three annotated view fields to views in its layout and later
 * releases them. The constructor, reached through ButterKnife.bind, looks up each id in the source
 * view and casts it to the field's type. unbind sets the same fields to null and forgets the
 * target, so it can be called once only.
 */
package com.sankuai.wme.me.restaurant.logo.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.TouchImageView;

public class LogoImageActivity_ViewBinding<T extends LogoImageActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        PaladinResolver.register("a3de146f56bce57aa434d4d0a8226381");
    }

    @UiThread
    public LogoImageActivity_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "ca7eacd9fd67c62c2a6e5cea0a84669b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "ca7eacd9fd67c62c2a6e5cea0a84669b");
            return;
        }
        this.target = target;

        // Each lookup throws when the id is absent or has another type, with the quoted text
        // naming the field, so the activity layout must hold image, set_logo and title views.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", TouchImageView.class);
        target.mSetLogo = Utils.findRequiredViewAsType(source, R.id.set_logo, "field 'mSetLogo'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d22e1e894c8896ae42041f0c8cf1b742", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d22e1e894c8896ae42041f0c8cf1b742");
            return;
        }
        T target = this.target;
        // A second unbind finds target already null and fails instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mImageView = null;
        target.mSetLogo = null;
        target.mTitle = null;

        this.target = null;
    }
}
