/*
 * Connects the fragment's four view fields to views in an inflated layout, and clears them again
 * later. The constructor looks up each view by id, through Utils.findRequiredViewAsType, which
 * fails if a view is absent or has the wrong type, and it keeps the fragment so the same fields
 * can be reset. unbind nulls those four fields, and it can succeed only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class AlbumPictureFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private AlbumPictureFragment target;

    @UiThread
    public AlbumPictureFragment_ViewBinding(AlbumPictureFragment target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "964ef869dd37c60aa07a75f076726352", 6917529027641081856L, new Class[]{AlbumPictureFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "964ef869dd37c60aa07a75f076726352", new Class[]{AlbumPictureFragment.class, View.class}, Void.TYPE);
        } else {
            // target is kept so that unbind can clear the same fields it set.
            this.target = target;
            target.mPictureSearch = Utils.findRequiredViewAsType(source, R.id.picture_search, "field 'mPictureSearch'", TextView.class);
            target.mAlbumGv = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mAlbumGv'", GridView.class);
            target.mPullRecycle = Utils.findRequiredViewAsType(source, R.id.pull_recycle, "field 'mPullRecycle'", PullToRefreshView.class);
            target.mNoResultEmptyView = Utils.findRequiredViewAsType(source, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a00caa55f7f39fce81483bb76c8d6e57", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a00caa55f7f39fce81483bb76c8d6e57", new Class[0], Void.TYPE);
        } else {
            AlbumPictureFragment target = this.target;
            // A second unbind throws, because the first call nulls target.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target = null;
                target.mPictureSearch = null;
                target.mAlbumGv = null;
                target.mPullRecycle = null;
                target.mNoResultEmptyView = null;
            }
        }
    }
}
