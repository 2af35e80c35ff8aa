/*
 * Connects VideoLibraryActivity's three view fields to the views in its layout and clears them
 * again. A binding is built either from the activity, using its window's decor view as the root,
 * or from an explicit view. unbind then nulls the fields and the stored activity, and it may
 * succeed only once per binding.
 */
package com.sankuai.wme.video.library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;

public class VideoLibraryActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound activity from construction until unbind. A null value marks the bindings as
     * cleared.
     */
    public VideoLibraryActivity activity;

    static {
        Paladin.record(-3530197834091787309L);
    }

    @UiThread
    private VideoLibraryActivity_ViewBinding(VideoLibraryActivity videoLibraryActivity) {
        // Java requires the delegating constructor call to come first, so the full binding is
        // already done before the patch check below runs.
        this(videoLibraryActivity, videoLibraryActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{videoLibraryActivity}, this, changeQuickRedirect, false, "2b998afa171c21e695a98cf75ef57e44", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{videoLibraryActivity}, this, changeQuickRedirect, false, "2b998afa171c21e695a98cf75ef57e44");
            return;
        }
    }

    @UiThread
    public VideoLibraryActivity_ViewBinding(VideoLibraryActivity videoLibraryActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{videoLibraryActivity, view}, this, changeQuickRedirect, false, "a633722d42a31a05ef13429caf7a1a66", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{videoLibraryActivity, view}, this, changeQuickRedirect, false, "a633722d42a31a05ef13429caf7a1a66");
            return;
        }
        this.activity = videoLibraryActivity;
        // Each lookup is required: findRequiredViewAsType fails if the id is missing under the
        // root or the view is not of the given type. The quoted field name appears in that
        // failure.
        videoLibraryActivity.videoLibrary = Utils.findRequiredViewAsType(view, R.id.video_library, "field 'videoLibrary'", RecyclerView.class);
        videoLibraryActivity.empty = Utils.findRequiredViewAsType(view, R.id.empty, "field 'empty'", EmptyView.class);
        videoLibraryActivity.tvVideoFilterTip = Utils.findRequiredViewAsType(view, R.id.tv_video_filter_tip, "field 'tvVideoFilterTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoLibraryActivity videoLibraryActivity = this.activity;
        if (videoLibraryActivity == null) {
            // Reached by a second unbind call, or by one after the patch path skipped setting
            // activity.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Nulling the view fields drops the activity's references to the views, so they can be
        // freed once unbound.
        videoLibraryActivity.videoLibrary = null;
        videoLibraryActivity.empty = null;
        videoLibraryActivity.tvVideoFilterTip = null;
    }
}
