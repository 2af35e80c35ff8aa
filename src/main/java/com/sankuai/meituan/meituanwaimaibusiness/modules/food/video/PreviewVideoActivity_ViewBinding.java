/*
 * Connects PreviewVideoActivity's tvUpload and vvVideo fields to views in its layout and later
 * clears them. Both constructors resolve the two views from a source view and throw if either is
 * absent or of the wrong type. unbind nulls the fields and may run only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.view.WMBaseVideoViewWrapper;

public class PreviewVideoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PreviewVideoActivity target;

    /**
     * Used when no source view is given: the window's decor view becomes the root to search. Java
     * requires the delegated constructor to run first, so binding is already done before this
     * patch check.
     */
    @UiThread
    private PreviewVideoActivity_ViewBinding(PreviewVideoActivity target) {
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "2239830833da06e9268b217b29e8374d", 6917529027641081856L, new Class[]{PreviewVideoActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "2239830833da06e9268b217b29e8374d", new Class[]{PreviewVideoActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public PreviewVideoActivity_ViewBinding(PreviewVideoActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "ca3659bd5f7f49ef01249d6515df20df", 6917529027641081856L, new Class[]{PreviewVideoActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "ca3659bd5f7f49ef01249d6515df20df", new Class[]{PreviewVideoActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // The description string appears in the error thrown when the id is not found under source
        // or the view is not of the requested class.
        target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
        target.vvVideo = Utils.findRequiredViewAsType(source, R.id.vv_video, "field 'vvVideo'", WMBaseVideoViewWrapper.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5a7b89c657c1d779be0fb7844837fc2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5a7b89c657c1d779be0fb7844837fc2", new Class[0], Void.TYPE);
            return;
        }
        // target is copied and then cleared before the fields are nulled. A second unbind
        // therefore finds null and throws instead of touching the activity again.
        PreviewVideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvUpload = null;
        target.vvVideo = null;
    }
}
