/*
 * Forwards a click on one video-library row to the adapter's item listener, passing the
 * VideoThumbInfo that row was bound with. The adapter creates a new instance on each bind, so each
 * row's click carries its own item.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.video.library;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class ItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VideoLibraryAdapter adapter;
    public final VideoThumbInfo info;

    public ItemClickListener(VideoLibraryAdapter videoLibraryAdapter, VideoThumbInfo videoThumbInfo) {
        this.adapter = videoLibraryAdapter;
        this.info = videoThumbInfo;
    }

    @Override
    public final void onClick(View view) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // When a patch is registered, the click is handed to it and the adapter's listener is not
        // called.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bc5d4b7f2077da7d842c84b3c7db4e6a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bc5d4b7f2077da7d842c84b3c7db4e6a", new Class[]{View.class}, Void.TYPE);
        } else if (VideoLibraryAdapter.getListener(this.adapter) != null) {
            VideoLibraryAdapter.getListener(this.adapter).onItemClick(this.info);
        }
    }
}
