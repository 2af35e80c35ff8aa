/*
 * Binds RetailVideoUploadView's thumbnail, duration badge container and duration text from the
 * inflated layout by id, and unbind nulls those three fields again. No listeners are attached
 * here, so unbind has nothing else to release, and a second unbind throws.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;

import pnf.this_.object.does.not.Exist;

public class RetailVideoUploadView_ViewBinding implements Unbinder {
    /**
     * When PatchProxy finds a patch registered here, that patch replaces the constructor or unbind
     * body it guards.
     */
    public static ChangeQuickRedirect patchRedirect;
    private RetailVideoUploadView target;

    /**
     * Searches the target's own hierarchy. The PatchProxy check runs only after that binding is
     * done.
     */
    @UiThread
    private RetailVideoUploadView_ViewBinding(RetailVideoUploadView target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "2454a055b6ffead812814e9a1377bd87", 6917529027641081856L, new Class[]{RetailVideoUploadView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "2454a055b6ffead812814e9a1377bd87", new Class[]{RetailVideoUploadView.class}, Void.TYPE);
        }
    }

    @UiThread
    public RetailVideoUploadView_ViewBinding(RetailVideoUploadView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "173b77b40e70a8a596c59f76f3265d8a", 6917529027641081856L, new Class[]{RetailVideoUploadView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "173b77b40e70a8a596c59f76f3265d8a", new Class[]{RetailVideoUploadView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        // Each lookup throws if its id is missing or its view has another type, naming the field
        // in the message.
        target.uploadIV = Utils.findRequiredViewAsType(source, R.id.retail_iv_upload, "field 'uploadIV'", ImageView.class);
        target.conerCL = Utils.findRequiredViewAsType(source, R.id.retail_video_corner, "field 'conerCL'", ConstraintLayout.class);
        target.videoLengthTV = Utils.findRequiredViewAsType(source, R.id.retail_video_length, "field 'videoLengthTV'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "74f715ad83d0f4319f683eb1a5c9ba02", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "74f715ad83d0f4319f683eb1a5c9ba02", new Class[0], Void.TYPE);
            return;
        }
        RetailVideoUploadView target = this.target;
        // The first call nulls this.target, so a repeat call fails here before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.uploadIV = null;
        target.conerCL = null;
        target.videoLengthTV = null;

    }
}
