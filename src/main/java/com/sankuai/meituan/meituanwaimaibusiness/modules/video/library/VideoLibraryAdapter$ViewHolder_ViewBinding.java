/*
 * Binds and unbinds the thumbnail ImageView and duration TextView of a
 * VideoLibraryAdapter.ViewHolder in ButterKnife's Unbinder shape. The constructor looks both views
 * up in the row view and stores them on the holder. unbind() clears them and the stored target, so
 * it can run only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.video.library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class VideoLibraryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the holder whose view fields this binding set. It becomes null once unbind() has run,
     * which makes a second unbind() throw.
     */
    private VideoLibraryAdapter.ViewHolder target;

    @UiThread
    public VideoLibraryAdapter$ViewHolder_ViewBinding(VideoLibraryAdapter.ViewHolder viewHolder, View view) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "3ba28f328dfa54ebdbae807abc28b5d9", 6917529027641081856L, new Class[]{VideoLibraryAdapter.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "3ba28f328dfa54ebdbae807abc28b5d9", new Class[]{VideoLibraryAdapter.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = viewHolder;
        // findRequiredViewAsType fails if the id is absent from the row view or the view is not of
        // the given type. The quoted field name is only used in that failure's message.
        viewHolder.imgThumb = Utils.findRequiredViewAsType(view, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
        viewHolder.tvDuration = Utils.findRequiredViewAsType(view, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15a967e2aaabf431bb5d962dcea4ac8c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15a967e2aaabf431bb5d962dcea4ac8c", new Class[0], Void.TYPE);
            return;
        }
        // A null target means the bindings were already cleared, so a repeated unbind throws
        // rather than being silently ignored.
        VideoLibraryAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.imgThumb = null;
        viewHolder.tvDuration = null;
    }
}
