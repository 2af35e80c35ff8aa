/*
 * Finds the preview activity's upload text view and video wrapper under a source view, stores them
 * in its fields, and clears them again on unbind.
 */
package com.sankuai.wme.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.video.view.WMBaseVideoViewWrapper;

public class PreviewVideoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PreviewVideoActivity target;

    static {
        Paladin.record(5262344367292650381L);
    }

    @UiThread
    private PreviewVideoActivity_ViewBinding(PreviewVideoActivity target) {
        // Uses the window's decor view as the source, so both ids are searched across the whole
        // window. Binding is already finished before the patch check below runs, and that check
        // has no early return.
        this(target, target.getWindow().getDecorView());

        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "66b89ac775de9a4de568b81011c30e3e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "66b89ac775de9a4de568b81011c30e3e");
        }
    }

    @UiThread
    public PreviewVideoActivity_ViewBinding(PreviewVideoActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b338802aeceb572b41f6c55c92cbdaf6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b338802aeceb572b41f6c55c92cbdaf6");
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
        // the wrong type; the quoted text names the field in that message.
        target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
        target.vvVideo = Utils.findRequiredViewAsType(source, R.id.vv_video, "field 'vvVideo'", WMBaseVideoViewWrapper.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PreviewVideoActivity target = this.target;
        if (target == null) {
            // A second unbind fails here, because the first one already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the activity's references to both views.
        target.tvUpload = null;
        target.vvVideo = null;
    }
}
