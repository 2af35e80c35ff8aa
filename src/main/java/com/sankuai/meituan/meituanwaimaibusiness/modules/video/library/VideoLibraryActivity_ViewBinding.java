/*
 * Binder for VideoLibraryActivity that finds its grid, empty view and tip text by id under a root
 * view and stores them in the activity's public fields. unbind clears those fields again. The
 * binder works once: unbind drops its target, and a second call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.video.library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;

public class VideoLibraryActivity_ViewBinding implements Unbinder {
    private VideoLibraryActivity target;

    @UiThread
    private VideoLibraryActivity_ViewBinding(VideoLibraryActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoLibraryActivity_ViewBinding(VideoLibraryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and
        // names the field in the message.
        target.videoLibrary = Utils.findRequiredViewAsType(source, R.id.video_library, "field 'videoLibrary'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
        target.tvVideoFilterTip = Utils.findRequiredViewAsType(source, R.id.tv_video_filter_tip, "field 'tvVideoFilterTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoLibraryActivity target = this.target;
        // The target is nulled on the first unbind, so a repeat call ends up here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoLibrary = null;
        target.empty = null;
        target.tvVideoFilterTip = null;
    }
}
