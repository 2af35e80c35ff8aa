/*
 * Connects PosterPreviewLayout's six annotated view fields to the children of an inflated view,
 * and can later clear them. The public constructor looks up each child by id in the source view
 * and stores it on the target layout. It keeps the target so that unbind can set every field back
 * to null. The single-argument constructor uses the layout itself as the source, which matches how
 * init binds the layout it inflated into itself. unbind may run only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class PosterPreviewLayout_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private PosterPreviewLayout target;

    /**
     * The layout is itself a View, so it also serves as the source searched for the child views.
     */
    @UiThread
    private PosterPreviewLayout_ViewBinding(PosterPreviewLayout target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "28c5aa912e4e94db309efa17ab6e6d5d", 6917529027641081856L, new Class[]{PosterPreviewLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "28c5aa912e4e94db309efa17ab6e6d5d", new Class[]{PosterPreviewLayout.class}, Void.TYPE);
        }
    }

    @UiThread
    public PosterPreviewLayout_ViewBinding(PosterPreviewLayout target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "f1bcbde9da4028e294620d34c4031fc3", 6917529027641081856L, new Class[]{PosterPreviewLayout.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "f1bcbde9da4028e294620d34c4031fc3", new Class[]{PosterPreviewLayout.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if an id is missing from source or the view is not of the
        // requested class; the field name string appears in that error.
        target.mIvSign = Utils.findRequiredViewAsType(source, R.id.image_sign, "field 'mIvSign'", ImageView.class);
        target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'mIvPlay'", ImageView.class);
        target.mFlPoster = Utils.findRequiredViewAsType(source, R.id.fl_poster, "field 'mFlPoster'", FrameLayout.class);
        target.mIvPoster = Utils.findRequiredViewAsType(source, R.id.image_poster, "field 'mIvPoster'", ImageView.class);
        target.mIvShopName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mIvShopName'", TextView.class);
        target.mIvShopLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'mIvShopLogo'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9c340f75918b05090e01ab4e12c59d79", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9c340f75918b05090e01ab4e12c59d79", new Class[0], Void.TYPE);
            return;
        }
        // Copied to a local variable so the binding's own reference can be cleared before the view
        // fields are nulled.
        PosterPreviewLayout target = this.target;
        if (target == null) {
            // A second unbind fails loudly instead of being ignored.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this the layout's view fields are null, so bindPreviewTo or setPosterTopMargin
        // would throw a NullPointerException if called again.
        target.mIvSign = null;
        target.mIvPlay = null;
        target.mFlPoster = null;
        target.mIvPoster = null;
        target.mIvShopName = null;
        target.mIvShopLogo = null;
    }
}
