/*
 * Connects VideoTotalActivity's two @BindView fields to views in its layout and clears them again
 * in unbind. ButterKnife.bind(this) in onCreate reaches this class, and its constructor must run
 * after setContentView so that the ids resolve.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.tab.PageTab;

public class VideoTotalActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields are bound; unbind sets this to null so that a second unbind call is
     * detected.
     */
    private VideoTotalActivity target;

    @UiThread
    private VideoTotalActivity_ViewBinding(VideoTotalActivity target) {
        // Looks views up from the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "beb2a05fdef7ed6ea69cc8a769c06812", 6917529027641081856L, new Class[]{VideoTotalActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "beb2a05fdef7ed6ea69cc8a769c06812", new Class[]{VideoTotalActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public VideoTotalActivity_ViewBinding(VideoTotalActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "6e3e211fa89f6db7d5949479322833bf", 6917529027641081856L, new Class[]{VideoTotalActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "6e3e211fa89f6db7d5949479322833bf", new Class[]{VideoTotalActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the quoted field name appears in that error.
        target.mVideoHeader = Utils.findRequiredViewAsType(source, R.id.video_header, "field 'mVideoHeader'", PageTab.class);
        target.mVideoVp = Utils.findRequiredViewAsType(source, R.id.video_vp, "field 'mVideoVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51f02dd3e2a0eebf2adbc7971cd1a264", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51f02dd3e2a0eebf2adbc7971cd1a264", new Class[0], Void.TYPE);
            return;
        }
        VideoTotalActivity target = this.target;
        // A second unbind call fails fast here instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the fields releases the activity's references to the view tree.
        this.target = null;
        target.mVideoHeader = null;
        target.mVideoVp = null;
    }
}
